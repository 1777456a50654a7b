package oa;

import android.content.Context;

/**
 * Decides whether CrashHandler handles a crash (writes its file, or uploads its report).
 */
public interface CrashFilter {
    boolean accept(Context context, Throwable throwable, Thread thread, long timestamp);
}
