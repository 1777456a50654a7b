// Stand-in for NoNonsense-FilePicker (spacecowboy), class
// com.nononsenseapps.filepicker.FilePickerActivity: the served 4.2.1 is built on the old support
// library. Written from the app's callers; only the members they use.
package com.nononsenseapps.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows the picker fragment that getFragment builds from the intent's extras. The picked entry
 * comes back as the result's data; backing out gives RESULT_CANCELED.
 */
public class FilePickerActivity extends AppCompatActivity {
    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String EXTRA_MODE = "nononsense.intent.MODE";
    public static final String EXTRA_ALLOW_CREATE_DIR = "nononsense.intent.ALLOW_CREATE_DIR";
    public static final String EXTRA_ALLOW_MULTIPLE = "android.intent.extra.ALLOW_MULTIPLE";
    public static final String EXTRA_ALLOW_EXISTING_FILE = "android.intent.extra.ALLOW_EXISTING_FILE";
    public static final String EXTRA_SINGLE_CLICK = "nononsense.intent.SINGLE_CLICK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), getFragment(getIntent().getStringExtra(EXTRA_START_PATH),
                            getIntent().getIntExtra(EXTRA_MODE, AbstractFilePickerFragment.MODE_FILE),
                            getIntent().getBooleanExtra(EXTRA_ALLOW_MULTIPLE, false),
                            getIntent().getBooleanExtra(EXTRA_ALLOW_CREATE_DIR, false),
                            getIntent().getBooleanExtra(EXTRA_ALLOW_EXISTING_FILE, true),
                            getIntent().getBooleanExtra(EXTRA_SINGLE_CLICK, false)))
                    .commit();
        }
    }

    protected AbstractFilePickerFragment<File> getFragment(String startPath, int mode, boolean allowMultiple,
                                                          boolean allowCreateDir, boolean allowExistingFile,
                                                          boolean singleClick) {
        FilePickerFragment fragment = new FilePickerFragment();
        // The mode and allow flags go on to setArgs, which in this stub keeps only the start path,
        // so only single files can be picked; the library's fragment honours them, for example to
        // pick folders or several files.
        fragment.setArgs(startPath != null ? startPath : Environment.getExternalStorageDirectory().getPath(),
                mode, allowMultiple, allowCreateDir, allowExistingFile, singleClick);
        return fragment;
    }
}
