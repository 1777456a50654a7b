/*
 * Handles picks in the server spinner: the last entry opens the custom-server dialog, and any
 * other position stores its server key in app settings and applies the matching environment at
 * once. selectedPosition remembers the pick in effect and is passed to the dialog, so cancelling
 * it can return the spinner there.
 */
package com.solvebex.elevator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.util.AppSettings;

class ServerSelectionListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;
    final int initialPosition;
    final ArrayAdapter<String> adapter;
    private int selectedPosition;

    ServerSelectionListener(LoginActivity activity, int position, ArrayAdapter<String> adapter) {
        this.activity = activity;
        this.initialPosition = position;
        this.adapter = adapter;
        this.selectedPosition = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing custom changes nothing here; saveCustomServer stores and applies the custom
        // hosts when OK is pressed.
        if (position == adapter.getCount() - 1) {
            activity.showServerDialog(selectedPosition);
        } else {
            String server;
            if (position == 0) {
                server = "release";
            } else if (position == 1) {
                server = "pre_release";
            } else if (position == 2) {
                server = "test";
            } else if (position == 3) {
                server = "dev";
            } else {
                server = "release";
            }
            AppSettings.getPrefs().edit()
                    .putString("server", server)
                    .apply();
            activity.applyServerEnvironment(position);
        }
        // Updated for both branches, including custom, so later picks pass the latest position to
        // the dialog.
        selectedPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
