/*
 * Gives the picker a fragment that filters files by extension and returns file URIs, starting at
 * external storage when no folder is given.
 */
package com.solvebex.elevator;

import android.net.Uri;
import android.os.Environment;

import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.FilePickerFragment;

import java.io.File;

// File picker that lists only .lccbc files; folders follow the default rules.
public class MyFilePickerActivity extends FilePickerActivity {
    @Override
    protected AbstractFilePickerFragment<File> getFragment(String folderPath, int mode, boolean allowMultiple, boolean allowCreateDir, boolean allowExistingFile, boolean singleClick) {
        FilePickerFragment fragment = new LccbcFileFragment();
        // A null start folder falls back to the external storage root.
        if(folderPath == null) {
            folderPath = Environment.getExternalStorageDirectory().getPath();
        }
        fragment.setArgs(folderPath, mode, allowMultiple, allowCreateDir,
                allowExistingFile, singleClick);
        return fragment;
    }

    public static class LccbcFileFragment extends FilePickerFragment{
        @Override
        protected boolean isItemVisible(File file) {
            // The match is case-sensitive on the end of the name, e.g. "a.lccbc" is shown but
            // "a.LCCBC" is not; directories fall through to the default visibility.
            if(file.isFile()){
                return file.getName().endsWith(".lccbc");
            }

            return super.isItemVisible(file);
        }

        @Override
        public Uri toUri(File file) {
            // Returns a plain file Uri for the chosen file.
            return Uri.fromFile(file);
        }
    }
}
