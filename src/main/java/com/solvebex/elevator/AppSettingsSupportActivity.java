/*
 * Base activity that sets AppConstants.defaultMode from MapSettings.getMapType() before the
 * parent's onCreate runs, so a subclass calling super.onCreate starts with that value set.
 */
package com.solvebex.elevator;

import android.os.Bundle;

import com.solvebex.common.activity.SettingsSupportActivity;
import com.solvebex.lcc.util.AppConstants;
import com.solvebex.lcc.util.MapSettings;

public class AppSettingsSupportActivity extends SettingsSupportActivity {

    private void initSettings(){
        AppConstants.defaultMode  = MapSettings.getMapType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSettings();
        super.onCreate(savedInstanceState);
    }
}
