package oa;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One file per day, externalFilesDir/LCC/crash/crash_yyyyMMdd.log (internal files dir when there
 * is no external storage), so the crashes of one day are appended to the same file.
 */
public class DefaultCrashFileFactory implements CrashFileFactory {
    @Override
    public File createCrashFile(Context context, Throwable throwable, Thread thread, long timestamp) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(timestamp);
        return new File(dir, "LCC/crash/crash_" + day + ".log");
    }
}
