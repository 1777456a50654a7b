/*
 * Fixes AlInfo<?> as a runtime-readable generic type through a TypeToken subclass, holding the
 * owning activity.
 */
package com.solvebex.elevator;

import com.al.http.bean.AlInfo;
import com.google.common.reflect.TypeToken;

class RescueRefreshCallback extends TypeToken<AlInfo<?>> {

    final RescueTicketDetailActivity owner;

    RescueRefreshCallback(RescueTicketDetailActivity owner) {
        this.owner = owner;
    }

}
