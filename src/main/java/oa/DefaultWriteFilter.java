package oa;

import android.content.Context;

/**
 * Every crash is written to its crash file.
 */
public class DefaultWriteFilter implements CrashFilter {
    @Override
    public boolean accept(Context context, Throwable throwable, Thread thread, long timestamp) {
        return true;
    }
}
