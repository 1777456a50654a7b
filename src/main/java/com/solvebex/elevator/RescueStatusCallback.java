/*
 * TypeToken subclass that records AlInfo<?> for runtime lookup and keeps a reference to its detail
 * activity.
 */
package com.solvebex.elevator;

import com.al.http.bean.AlInfo;
import com.google.common.reflect.TypeToken;

class RescueStatusCallback extends TypeToken<AlInfo<?>> {

    final RescueTicketDetailActivity owner;

    RescueStatusCallback(RescueTicketDetailActivity owner) {
        this.owner = owner;
    }

}
