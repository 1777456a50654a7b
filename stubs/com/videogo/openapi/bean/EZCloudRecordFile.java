// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class
// com.videogo.openapi.bean.EZCloudRecordFile: no registry serves it. A recording in the vendor's
// cloud, from its start to its stop time.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZCloudRecordFile {
    private Calendar startTime;
    private Calendar stopTime;

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }
}
