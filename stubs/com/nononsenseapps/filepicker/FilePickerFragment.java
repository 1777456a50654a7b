// Stand-in for NoNonsense-FilePicker (spacecowboy), class
// com.nononsenseapps.filepicker.FilePickerFragment: the served 4.2.1 is built on the old support
// library. Written from the app's callers; only the members they use.
package com.nononsenseapps.filepicker;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks from the device's file system: folders first, then files, each by name; hidden entries are
 * not shown.
 */
public class FilePickerFragment extends AbstractFilePickerFragment<File> {

    @Override
    protected File getPath(String path) {
        return new File(path);
    }

    @Override
    protected File getParent(File path) {
        return path.getParentFile();
    }

    @Override
    protected boolean isDir(File path) {
        return path.isDirectory();
    }

    @Override
    protected String getName(File path) {
        return path.getName();
    }

    @Override
    protected List<File> listChildren(File path) {
        File[] files = path.listFiles(file -> !file.isHidden());
        List<File> children = new ArrayList<>(files == null ? new ArrayList<>() : Arrays.asList(files));
        children.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareTo(b.getName()));
        return children;
    }

    @Override
    public Uri toUri(File file) {
        return Uri.fromFile(file);
    }
}
