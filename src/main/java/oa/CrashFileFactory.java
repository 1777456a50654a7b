package oa;

import android.content.Context;

import java.io.File;

/**
 * Names the file a crash is appended to; null skips writing.
 */
public interface CrashFileFactory {
    File createCrashFile(Context context, Throwable throwable, Thread thread, long timestamp);
}
