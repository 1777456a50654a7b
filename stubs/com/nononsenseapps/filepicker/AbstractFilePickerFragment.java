// Stand-in for NoNonsense-FilePicker (spacecowboy), class
// com.nononsenseapps.filepicker.AbstractFilePickerFragment: the served 4.2.1 is built on the old
// support library. Written from the app's callers; only the members they use.
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the visible entries of a folder, parent first as "..". Tapping a folder opens it; tapping a
 * file ends the activity with RESULT_OK and the file's Uri as the result's data (the app picks
 * single files only).
 */
public abstract class AbstractFilePickerFragment<T> extends Fragment {
    public static final int MODE_FILE = 0;

    protected T currentPath;
    private final List<T> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setArgs(String startPath, int mode, boolean allowMultiple, boolean allowCreateDir,
                        boolean allowExistingFile, boolean singleClick) {
        this.currentPath = getPath(startPath);
    }

    protected abstract T getPath(String path);

    protected abstract T getParent(T path);

    protected abstract boolean isDir(T path);

    protected abstract String getName(T path);

    protected abstract List<T> listChildren(T path);

    public abstract Uri toUri(T path);

    protected boolean isItemVisible(T path) {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onEntryClick(entries.get(position)));
        refresh();
        return list;
    }

    private void onEntryClick(T entry) {
        if (isDir(entry)) {
            currentPath = entry;
            refresh();
        } else {
            requireActivity().setResult(Activity.RESULT_OK, new Intent().setData(toUri(entry)));
            requireActivity().finish();
        }
    }

    private void refresh() {
        entries.clear();
        adapter.clear();
        T parent = getParent(currentPath);
        if (parent != null) {
            entries.add(parent);
            adapter.add("..");
        }
        for (T child : listChildren(currentPath)) {
            if (isItemVisible(child)) {
                entries.add(child);
                adapter.add(getName(child));
            }
        }
    }
}
