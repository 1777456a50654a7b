package com.solvebex.elevator;

import static com.solvebex.lcc.application.StandInApplication.server;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonElement;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.lcc.meteor.MeteorManager;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.view.ElevatorWarningDialog;

import java.util.ArrayList;
import java.util.List;

import app.elevator.ui.SystemListFragment2;
import appinfo.AppInfoStore;
import json.JsonUtils;
import listener.DataListener;

/**
 * What LCCMainActivity (not in the build yet) does for the live pages: it follows the logged-in
 * user's elevators on the live feed, selects one for the Home page (SystemListFragment2, display
 * type 1), hands each update to the page as MainPagerAdapter does, and shows live warnings in
 * ElevatorWarningDialog as its handleWarning does.
 */
public class LiveHost extends AppCompatActivity implements AppInfoStore, DataListener {
    final List<AppInfo> elevators = new ArrayList<>();
    final List<TypeListBean> updates = new ArrayList<>();
    SystemListFragment2 home;
    ElevatorWarningDialog warnings;
    private AppInfo current;

    /** Logs in as the engineer, as a user does, then opens the host. */
    static ActivityController<LiveHost> openAfterLogIn() {
        LoginJobsTest.grantStartPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginJobsTest.logIn(login, "engineer", "Lift#2024");
        LoginJobsTest.nextStarted(login);
        return Robolectric.buildActivity(LiveHost.class).setup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_Blue);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        home = SystemListFragment2.newInstance(1);
        getSupportFragmentManager().beginTransaction().add(root.getId(), home).commitNow();
    }

    /** The page's views exist from onStart on: the user's elevators are loaded then. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        for (JsonElement id : server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("elevators")) {
            elevators.add(JsonUtils.getGson().fromJson(server.data.getAsJsonObject("elevators").get(id.getAsString()), AppInfo.class));
        }
        ElevatorRepository.getInstance().setElevators(elevators);
        MeteorManager.getInstance().addListener(this);
        MeteorManager.getInstance().connect(elevators);
        setCurrentApp(elevators.get(0));
    }

    @Override
    protected void onDestroy() {
        MeteorManager.getInstance().removeListener(this);
        MeteorManager.getInstance().disconnect2();
        super.onDestroy();
    }

    @Override
    public AppInfo getCurrentApp() {
        return current;
    }

    @Override
    public void setCurrentApp(AppInfo appInfo) {
        current = appInfo;
        ElevatorRepository.getInstance().selectElevator(appInfo.getEle_id());
        home.onAppChanged(appInfo);
        MeteorManager.getInstance().loadLocalCollection(appInfo.getEle_id());
    }

    @Override
    public List<AppInfo> getAllApps() {
        return elevators;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onDataUpdate(TypeListBean bean) {
        updates.add(bean);
        if (!bean.isFromLocalDatabase() && !bean.isFromServerDatabase()) {
            for (AppInfo elevator : elevators) {
                if (!elevator.getEle_id().equals(bean.getElevatorId())) continue;
                if (warnings == null) {
                    warnings = new ElevatorWarningDialog();
                    warnings.setOnDismissListener(() -> warnings = null);
                }
                int result = warnings.addWarning(this, elevator, bean, 1);
                if (result == 2 && warnings.getWarningSize() == 0) {
                    if (warnings.isAdded()) warnings.dismiss();
                } else if (result != 0 && !warnings.isAdded()) {
                    warnings.showNow(getSupportFragmentManager(), "ElevatorWarningDialog");
                }
            }
        }
        home.onTypeUpdated(bean);
    }
}
