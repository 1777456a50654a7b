package oa;

import android.content.Context;

/**
 * Turns a crash into a report and sends a report to the server.
 */
public interface CrashReporter {

    String buildReport(Context context, Throwable throwable, Thread thread, long timestamp);

    /** Blocks until the server has answered; true when it took the report. */
    boolean upload(Context context, String report, boolean inFront);
}
