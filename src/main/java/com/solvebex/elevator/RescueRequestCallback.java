/*
 * A TypeToken subclass keeps its type argument past erasure for runtime use; the constructor
 * stores the detail activity.
 */
package com.solvebex.elevator;

import com.al.http.bean.AlInfo;
import com.google.common.reflect.TypeToken;

// Captures the generic type AlInfo<?>
class RescueRequestCallback extends TypeToken<AlInfo<?>> {

    final RescueTicketDetailActivity owner;

    RescueRequestCallback(RescueTicketDetailActivity owner) {
        this.owner = owner;
    }

}
