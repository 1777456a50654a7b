package oa;

import android.content.Context;

/**
 * Every crash is uploaded unless a subclass's shouldUpload says no; accept asks shouldUpload.
 */
public class DefaultUploadFilter implements CrashFilter {
    @Override
    public boolean accept(Context context, Throwable throwable, Thread thread, long timestamp) {
        return shouldUpload(context, throwable, thread, timestamp);
    }

    public boolean shouldUpload(Context context, Throwable throwable, Thread thread, long timestamp) {
        return true;
    }
}
