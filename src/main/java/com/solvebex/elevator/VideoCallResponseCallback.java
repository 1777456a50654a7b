/*
 * Subclassing TypeToken keeps the full AlInfo<VideoCallResponse> parameter readable at runtime,
 * while the constructor stores the rescue ticket detail activity that created it.
 */
package com.solvebex.elevator;

import com.al.http.bean.AlInfo;
import com.google.common.reflect.TypeToken;
import com.solvebex.lcc.bean.VideoCallResponse;

// Captures the generic type AlInfo<VideoCallResponse>
class VideoCallResponseCallback extends TypeToken<AlInfo<VideoCallResponse>> {

    final RescueTicketDetailActivity owner;

    VideoCallResponseCallback(RescueTicketDetailActivity owner) {
        this.owner = owner;
    }

}
