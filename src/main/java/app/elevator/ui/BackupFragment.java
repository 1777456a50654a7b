/*
 * Builds a settings screen with two entries that copy the app's database directory to and from one
 * .lccbc zip archive. Export zips LCC/database from the app's external files directory into
 * LCC/backups under external storage, on a worker thread. Import first opens a file picker; then
 * onActivityResult unzips the chosen archive back into that database directory on another worker
 * thread. Both threads report only through BackupHandler, using message codes 1 to 4, which
 * dismiss the shared progress dialog and show a Snackbar. onCreatePreferences must run first,
 * since it creates the dialog and handler that the listeners use.
 */
package app.elevator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.loading.CircleLoadingDialog;
import app.util.FileUtils;
import app.util.ThemeAttrs;
import app.util.UriUtils;

import com.google.android.material.snackbar.Snackbar;
import com.solvebex.elevator.MyFilePickerActivity;
import com.solvebex.elevator.SettingsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import com.solvebex.elevator.R;

public class BackupFragment extends PreferenceFragmentCompat {
    /**
     * The pattern gives four digits of month and day, an underscore, then six digits of hour,
     * minute and second; the year is not part of the name.
     */
    private DateFormat timestampFormat = new SimpleDateFormat("MMdd_HHmmss", Locale.getDefault());
    /**
     * Created in onCreatePreferences on the calling thread, so its messages are handled on that
     * thread's looper while worker threads only post to it.
     */
    private Handler handler;
    /**
     * One dialog is reused by both export and import: it is shown before a worker starts and
     * dismissed by each handled message.
     */
    private CircleLoadingDialog progressDialog;

    /**
     * Holds the fragment weakly so a queued message does not keep it alive; when the fragment is
     * gone or has no context, the message is dropped and the dialog is left as it is.
     */
    private static class BackupHandler extends Handler {
        private WeakReference<BackupFragment> ownerRef;

        public BackupHandler(BackupFragment owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            BackupFragment owner = ownerRef.get();
            if (owner == null || owner.getContext() == null) return;
            // Codes are 1 for export done, with msg.obj holding the backup's absolute path, 2 for
            // export failed, 3 for import done and 4 for import failed; any other code is ignored.
            switch (msg.what) {
                case 1:
                    owner.progressDialog.dismiss();
                    // The Snackbar needs a view; without one, only the dialog is dismissed.
                    if (owner.getView() != null) {
                        Snackbar.make(owner.getView(), owner.getString(R.string.export_success, msg.obj.toString()), Snackbar.LENGTH_LONG)
                                .show();
                    }
                    break;
                case 2:
                    owner.progressDialog.dismiss();
                    if (owner.getView() != null) {
                        Snackbar.make(owner.getView(), R.string.export_failed, Snackbar.LENGTH_LONG)
                                .show();
                    }
                    break;
                case 3:
                    owner.progressDialog.dismiss();
                    if (owner.getView() != null) {
                        Snackbar.make(owner.getView(), R.string.import_success, Snackbar.LENGTH_LONG)
                                .show();
                    }
                    // Tells the hosting SettingsActivity that data was restored; under any other
                    // host, only the Snackbar shows.
                    if (owner.getActivity() instanceof SettingsActivity) {
                        ((SettingsActivity) owner.getActivity()).setRestoreData(true);
                    }
                    break;
                case 4:
                    owner.progressDialog.dismiss();
                    if (owner.getView() != null) {
                        Snackbar.make(owner.getView(), R.string.import_failed, Snackbar.LENGTH_LONG)
                                .show();
                    }
                    break;
            }
        }
    }

    /**
     * Runs on ExportThread and returns the written archive. Returns null when there is no context,
     * no external files directory or no database directory to copy, when the backups directory
     * cannot be created, or when zipping fails.
     */
    private File exportBackup() {
        Context context = getContext();
        if (context == null) return null;
        //Android/data/packagename/files
        File databaseDir = context.getExternalFilesDir(null);
        if (databaseDir == null) return null;
        // The source is LCC/database inside the app's external files directory, the same directory
        // that importBackup writes to.
        databaseDir = new File(databaseDir, "LCC/database");
        if (!databaseDir.exists()) return null;
        // Backups go under the shared external storage root; the same path appears in the export
        // summary and in the picker's start path.
        File backupDir = new File(Environment.getExternalStorageDirectory(), "LCC/backups");
        if (!backupDir.exists()) {
            if (!backupDir.mkdirs()) {
                return null;
            }
        }
        String backupFileName = "backup_" + timestampFormat.format(new Date()) + ".lccbc";
        // The name returned by FileUtils.uniqueFileName, not the raw timestamp name, is the one
        // used for the file created in backupDir.
        backupFileName = FileUtils.uniqueFileName(backupDir, backupFileName);
        File backupFile = new File(backupDir, backupFileName);
        if (zipTo(databaseDir, backupFile)) {
            return backupFile;
        }
        return null;
    }

    /**
     * Accepts only a Uri that UriUtils.getFile turns into a file whose name ends in .lccbc;
     * otherwise returns false without touching the database directory. Existing files that the
     * archive lacks stay in place, and files with the same name are overwritten.
     */
    private boolean importBackup(Context context, Uri backupUri) {
        if (backupUri == null) return false;
        File file = UriUtils.getFile(context, backupUri);
        if (file == null || !file.getName().endsWith(".lccbc")) return false;

        //Android/data/packagename/files
        File databaseDir = context.getExternalFilesDir(null);
        if (databaseDir == null) return false;
        databaseDir = new File(databaseDir, "LCC/database");
        // Created when missing, so an import also works when there is no database directory yet.
        if (!databaseDir.exists()) {
            if (!databaseDir.mkdirs()) {
                return false;
            }
        }
        return unzipTo(file, databaseDir);
    }

    /**
     * Returns true only when every file was written and the stream was finished and closed; any
     * IOException closes the stream and yields false.
     */
    private boolean zipTo(File sourceDir, File zipFile) {
        ZipOutputStream outputStream = null;
        try {
            outputStream = new ZipOutputStream(new FileOutputStream(zipFile));
            addToZip(outputStream, sourceDir, "");
            // finish writes the remaining zip data, including the central directory, and close
            // then releases the file.
            outputStream.finish();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Walks appendFile recursively; each regular file becomes one entry named by its path relative
     * to the zipped root, built up in parent. Example: database/a.db becomes "a.db", and
     * database/sub/b.db becomes "sub" + File.separator + "b.db". Directories that hold no files
     * add no entries.
     */
    private void addToZip(ZipOutputStream outputStream, File appendFile, String parent) throws IOException {
        File[] files = appendFile.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                ZipEntry entry = new ZipEntry(parent + file.getName());
                outputStream.putNextEntry(entry);
                // Copies in 1 KB chunks until read returns -1; finally closes the file even when a
                // write fails, and the exception still reaches zipTo.
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    byte[] data = new byte[1024];
                    int len = inputStream.read(data);
                    while (len > 0) {
                        outputStream.write(data, 0, len);
                        len = inputStream.read(data);
                    }
                } finally {
                    inputStream.close();
                }
                outputStream.closeEntry();
            } else if (file.isDirectory()) {
                addToZip(outputStream, file, parent + file.getName() + File.separator);
            }
        }
    }

    /**
     * Extracts each entry into destDir. An entry that is rejected or cannot be created is skipped
     * and recorded, extraction goes on, and the result is false if any entry was skipped. An
     * IOException stops at once and returns false, leaving the files already written.
     */
    private boolean unzipTo(File zipFile, File destDir) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry = zipInputStream.getNextEntry();
            boolean hasError = false;
            // Uses the canonical path plus a trailing separator, so a sibling such as database2
            // fails the prefix test. Example: entry ../other under /x/LCC/database resolves to
            // /x/LCC/other, which lacks the prefix /x/LCC/database/, so it is skipped.
            String destPath = destDir.getCanonicalPath() + File.separator;
            while (entry != null) {
                File targetFile = new File(destDir, entry.getName());
                // 拒绝解压到目标目录之外的条目
                if (!targetFile.getCanonicalPath().startsWith(destPath)) {
                    hasError = true;
                    zipInputStream.closeEntry();
                    entry = zipInputStream.getNextEntry();
                    continue;
                }
                if (entry.isDirectory() && !targetFile.exists()) {
                    if (!targetFile.mkdirs()) {
                        hasError = true;
                        zipInputStream.closeEntry();
                        entry = zipInputStream.getNextEntry();
                        continue;
                    }
                }
                // FileUtils.createFile must report success before any bytes are written; a false
                // result counts as an error and the entry is skipped.
                if (!FileUtils.createFile(targetFile)) {
                    hasError = true;
                    zipInputStream.closeEntry();
                    entry = zipInputStream.getNextEntry();
                    continue;
                }
                FileOutputStream outputStream = new FileOutputStream(targetFile);
                try {
                    byte[] data = new byte[1024];
                    // Reads from the zip stream return only the current entry's bytes, so the loop
                    // stops at that entry's end.
                    int len = zipInputStream.read(data);
                    while (len > 0) {
                        outputStream.write(data, 0, len);
                        len = zipInputStream.read(data);
                    }
                } finally {
                    outputStream.close();
                }
                zipInputStream.closeEntry();
                entry = zipInputStream.getNextEntry();
            }
            return !hasError;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Without a context the screen is not built, and the dialog and handler stay null.
        Context context = getPreferenceManager().getContext();
        if (context == null) return;
        progressDialog = new CircleLoadingDialog(context);
        handler = new BackupHandler(this);
        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(context);

        PreferenceCategory category = new PreferenceCategory(context);
        category.setTitle(R.string.data_backup_or_restore);
        preferenceScreen.addPreference(category);

        // The vector icon is tinted with the theme's colorItemSelected, with opaque black passed
        // as the fallback colour; a null drawable leaves the preference without an icon.
        Drawable icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_export, context.getTheme());
        if (icon != null)
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(context, R.attr.colorItemSelected, 0xFF000000));
        Preference exportPref = new Preference(context);
        exportPref.setTitle(R.string.data_export);
        exportPref.setIcon(icon);
        // The summary shows the absolute backups path that exportBackup writes to.
        exportPref.setSummary(getString(R.string.summary_data_export, new File(Environment.getExternalStorageDirectory(), "LCC/backups").getAbsolutePath()));
        exportPref.setOnPreferenceClickListener(exportClickListener());
        category.addPreference(exportPref);

        icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_import, context.getTheme());
        if (icon != null)
            DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(context, R.attr.colorItemSelected, 0xFF000000));
        Preference importPref = new Preference(context);
        importPref.setWidgetLayoutResource(R.layout.simple_preference);
        importPref.setTitle(R.string.data_import);
        importPref.setIcon(icon);
        importPref.setSummary(R.string.summary_data_import);
        importPref.setOnPreferenceClickListener(importClickListener());
        category.addPreference(importPref);

        setPreferenceScreen(preferenceScreen);
    }

    /**
     * Shows the dialog, then runs exportBackup on a thread named ExportThread and posts message 1
     * with the file path, or message 2. Returning false leaves the click reported as not handled.
     */
    private Preference.OnPreferenceClickListener exportClickListener() {
        return new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File backupFile = exportBackup();
                        if (backupFile != null) {
                            handler.obtainMessage(1, backupFile.getAbsolutePath()).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                }, "ExportThread").start();
                return false;
            }
        };
    }

    /**
     * Opens MyFilePickerActivity for a single pick without directory creation. It starts in the
     * backups directory if that exists, and in the storage root otherwise; request code 1 is the
     * one onActivityResult matches.
     */
    private Preference.OnPreferenceClickListener importClickListener() {
        return new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Context context = getContext();
                if (context == null) return false;
                Intent chooser = new Intent(context, MyFilePickerActivity.class);
                chooser.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                chooser.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
                chooser.putExtra("nononsense.intent.MODE", 0);
                File startPath = new File(Environment.getExternalStorageDirectory(), "LCC/backups");
                chooser.putExtra("nononsense.intent.START_PATH", startPath.exists() ? startPath.getAbsolutePath() : Environment.getExternalStorageDirectory().getAbsolutePath());
                startActivityForResult(chooser, 1);
                return false;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = getContext();
        if (context == null) return;
        // Only request 1 with RESULT_OK is handled, so a cancelled pick does nothing. The import
        // runs on a worker thread, and its result goes through the handler as message 3 or
        // 4.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The context is captured here and handed to the worker, since importBackup needs
                // it for UriUtils and for the external files directory.
                final Context importContext = context;
                // A null Uri reaches importBackup, which returns false, so message 4 is posted.
                final Uri backupUri = data.getData();
                progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(importBackup(importContext, backupUri) ? 3 : 4);
                    }
                }, "ImportThread").start();
            }
        }
    }
}
