/*
 * Lists the current elevator's counters by location. A header acts as the all entry, and seven
 * location tabs sit above a ViewPager2 whose page 0 is the all view and whose pages 1 to 7 follow
 * the tabs. Tab clicks move the pager through selectTab, and swipes either select a tab or click
 * the header; both paths recolour the texts so that one entry looks selected. A popup with two
 * radio groups feeds sort flags to LocationPagerAdapter. A background request made on create fills
 * the tab badges and the header total.
 */
package com.solvebex.elevator;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import schedulers.Schedulers;

import com.al.http.bean.ApiResult;
import com.google.android.material.tabs.TabLayout;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.lcc.adapter.LocationPagerAdapter;
import com.solvebex.lcc.bean.LpmsObjectLocation;
import com.solvebex.lcc.bean.LpmsObjectLocationResult;
import com.solvebex.lcc.util.ElevatorRepository;

import app.config.ServerConfig;

import api.ApiException;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.Objects;

import json.JsonUtils;

import mainthread.MainThreadScheduler;

import http.HttpClientProvider;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;

import app.util.ThemeAttrs;

import app.binding.RadioGroupBinding;
import app.binding.TabItemBinding;
import app.binding.TabbedImageHeaderBinding;

public class LpmsCounterListActivity extends AppSettingsSupportActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private TabbedImageHeaderBinding binding;
    private RadioGroupBinding sortPanel;
    private LocationPagerAdapter pagerAdapter;

    /**
     * Tabs use a custom view so that updateTabBadge and applyTabTextColor can find tv_item_name
     * and tv_item_count later; the tag holds the tab's location.
     */
    private TabLayout.Tab createTab(TabLayout tabLayout, int titleRes, LpmsObjectLocation lpmsObjectLocation) {
        final TabItemBinding bindingItem = TabItemBinding.inflate(getLayoutInflater(),
                new FrameLayout(this), false);
        bindingItem.tvItemName.setText(titleRes);
        final TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(bindingItem.getRoot());
        tab.setTag(lpmsObjectLocation);
        return tab;
    }

    private void initSortPanel() {
        // All animations are off and the popup opens below the tapped view. The width cap is 150dp
        // converted to pixels, e.g. 300 px at a display density of 2.0.
        final BasePopupWindow window = QuickPopupBuilder.with(this)
                .contentView(R.layout.radio_group)
                .build()
                .setDismissAnimation(null)
                .setDismissAnimator(null)
                .setMaskViewDismissAnimation(null)
                .setMaskViewShowAnimation(null)
                .setShowAnimation(null)
                .setShowAnimator(null)
                .setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        150.0f, getResources().getDisplayMetrics()))
                .setPopupGravity(Gravity.BOTTOM)
                .setBackgroundColor(Color.TRANSPARENT);

        binding.rightImage.setOnClickListener(window::showPopupWindow);

        sortPanel = RadioGroupBinding.bind(window.getContentView());
        // radioTwo is checked before groupOne has a listener, and radioOne before groupTwo has
        // one. Setting the defaults therefore runs no handler while pagerAdapter, which initTabs
        // creates later, is still null.
        sortPanel.radioTwo.setChecked(true);
        sortPanel.groupOne.setOnCheckedChangeListener(this::onSortKeyChanged);
        sortPanel.radioOne.setChecked(true);
        sortPanel.groupTwo.setOnCheckedChangeListener(this::onSortTypeChanged);
    }

    /**
     * initSortPanel runs first because the adapter built below reads the radio states.
     */
    private void initTabs() {
        binding.leftImage.setOnClickListener(this::onBackClick);

        initSortPanel();

        // Tab positions 0 to 6 follow this order, and both updateCounts and the page callback
        // depend on it.
        binding.tabLayout.addTab(createTab(binding.tabLayout,
                R.string.lpms_obj_loc_elevator, LpmsObjectLocation.ELEVATOR));
        binding.tabLayout.addTab(createTab(binding.tabLayout,
                R.string.lpms_obj_loc_machine_room, LpmsObjectLocation.MACHINE_ROOM));
        binding.tabLayout.addTab(createTab(binding.tabLayout,
                R.string.lpms_obj_loc_shaft, LpmsObjectLocation.SHAFT));
        binding.tabLayout.addTab(createTab(binding.tabLayout,
                R.string.lpms_obj_loc_landings, LpmsObjectLocation.LANDINGS));
        binding.tabLayout.addTab(createTab(binding.tabLayout,
                R.string.lpms_obj_loc_car_top, LpmsObjectLocation.CAR_TOP));
        binding.tabLayout.addTab(createTab(binding.tabLayout,
                R.string.lpms_obj_loc_car_inside, LpmsObjectLocation.CAR_INSIDE));
        binding.tabLayout.addTab(createTab(binding.tabLayout,
                R.string.lpms_obj_loc_pit, LpmsObjectLocation.PIT));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onTabSelectionChanged(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabSelectionChanged(tab, true);
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }
        });

        // TabLayout selects the first tab added. Clearing that selection now, with the listener
        // attached, fires onTabUnselected so the tab loses its highlight.
        binding.tabLayout.selectTab(null);
        binding.contentLayout.setOnClickListener(this::onAllClick);

        pagerAdapter = new LocationPagerAdapter(this, sortPanel.radioTwo.isChecked(), sortPanel.radioOne.isChecked());
        binding.pager.setAdapter(pagerAdapter);
        // Page p selects tab p - 1. For example, page 3 selects the shaft tab at position 2, whose
        // onTabSelected then asks for page 3 again.
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 shows all locations, the following pages map to the tabs
                if (position > 0) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position - 1));
                } else {
                    // Reuses onAllClick, so swiping to page 0 highlights the header just as a
                    // click would.
                    binding.contentLayout.performClick();
                }
            }
        });
    }

    /**
     * Both sort handlers send the state of both groups, so the adapter always gets the key and the
     * order together; checkedId only feeds the log line.
     */
    private void onSortKeyChanged(RadioGroup radioGroup, int checkedId) {
        Log.i(getClass().getSimpleName(), "[initSortPanel] rgSortKey " + (checkedId == sortPanel.radioTwo.getId()));
        pagerAdapter.updateFlags(sortPanel.radioTwo.isChecked(), sortPanel.radioOne.isChecked());
    }

    private void onSortTypeChanged(RadioGroup radioGroup, int checkedId) {
        Log.i(getClass().getSimpleName(), "[initSortPanel] rgSortType " + (checkedId == sortPanel.radioOne.getId()));
        pagerAdapter.updateFlags(sortPanel.radioTwo.isChecked(), sortPanel.radioOne.isChecked());
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Clears any selected tab, which fires onTabUnselected, then highlights the header and shows
     * page 0.
     */
    private void onAllClick(View view) {
        binding.tabLayout.selectTab(null);
        applyTabTextColor(binding.titleText, binding.subtitleText, true);
        selectTab(-1);
    }

    /**
     * A null tab stands for the header total. Indices 0 to 6 must match the addTab order in
     * initTabs, e.g. index 2 is the shaft tab.
     */
    private void updateCounts(LpmsObjectLocationResult result) {
        updateTabBadge(null, result.getTotalCount());
        updateTabBadge(binding.tabLayout.getTabAt(0), result.getElevatorCount());
        updateTabBadge(binding.tabLayout.getTabAt(1), result.getMachineRoomCount());
        updateTabBadge(binding.tabLayout.getTabAt(2), result.getShaftCount());
        updateTabBadge(binding.tabLayout.getTabAt(3), result.getLandingsCount());
        updateTabBadge(binding.tabLayout.getTabAt(4), result.getCarTopCount());
        updateTabBadge(binding.tabLayout.getTabAt(5), result.getCarInsideCount());
        updateTabBadge(binding.tabLayout.getTabAt(6), result.getPitCount());
    }

    /**
     * Blocking GET for the counts. A failed status, a missing body, a null parse result or an
     * unsuccessful ApiResult each end in onError and return; otherwise the data goes to onSuccess.
     */
    private void requestLocationCounts(String elevatorId, SingleEmitter callback) throws IOException {
        Objects.requireNonNull(elevatorId, "Elevator ID can't be null");

        // The response is closed on every return path. An IOException from execute leaves the
        // method, and Single.create turns it into onError.
        try (Response response = HttpClientProvider.getInstance().getClient().newCall(new Request.Builder()
                .url(ServerConfig.getRootUrl() + "lcwe-java/v1/part/countLocationCounter/" + elevatorId)
                .get().build()).execute()) {

            if (!response.isSuccessful()) {
                callback.onError(new IllegalStateException("Network request failed. " + response.code() + " " + response.message()));
                return;
            }

            final ResponseBody responseBody = response.body();
            if (responseBody == null) {
                callback.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }

            final ApiResult<LpmsObjectLocationResult> result = JsonUtils.getGson().fromJson(responseBody.string(),
                    new LocationResultTypeToken(this).getType());

            if (result == null) {
                callback.onError(new IllegalStateException("Result is null"));
                return;
            }

            if (!result.isSuccessful()) {
                callback.onError(new ApiException(result.getCode(), this));
                return;
            }

            callback.onSuccess(result.getData());
        }
    }

    /**
     * With no current elevator, nothing is requested and no count is written.
     */
    private void loadCounts() {
        final AppInfo elevator = ElevatorRepository.getInstance().getCurrentElevator();
        if (elevator == null) {
            return;
        }

        // Results reach updateCounts on the main thread. Errors are only printed, so the badges
        // stay as they were.
        disposables.add(createLocationSingle(elevator.getEle_id())
                .observeOn(MainThreadScheduler.get())
                .subscribe(this::updateCounts, Throwable::printStackTrace));
    }

    private Single<LpmsObjectLocationResult> createLocationSingle(String elevatorId) {
        return Single.<LpmsObjectLocationResult>create(value -> requestLocationCounts(elevatorId, value))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Page 0 is the all view, so -1 gives page 0 and tab 6 (pit) gives page 7.
     */
    private void selectTab(int index) {
        binding.pager.setCurrentItem(index + 1);
    }

    private void updateTabBadge(TabLayout.Tab tab, int count) {
        if (tab != null) {
            final View view = tab.getCustomView();
            if (view != null) {
                final TextView textView = view.findViewById(R.id.tv_item_count);
                textView.setText(Integer.toString(count));
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.subtitleText.setText(Integer.toString(count));
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A selected entry uses the theme's colorOnPrimary, with black passed as fallback, for its
     * text and its badge tint. An unselected entry uses primary_text_3 and primary_text_4.
     */
    private void applyTabTextColor(TextView title, TextView subtitle, boolean select) {
        if (select) {
            int colorOnPrimary = ThemeAttrs.resolveColorAttr(this,
                    com.google.android.material.R.attr.colorOnPrimary, Color.BLACK);
            title.setTextColor(colorOnPrimary);
            ViewCompat.setBackgroundTintList(subtitle, ColorStateList.valueOf(colorOnPrimary));
        } else {
            title.setTextColor(getResources().getColor(R.color.primary_text_3));
            ViewCompat.setBackgroundTintList(subtitle, ColorStateList.valueOf(
                    getResources().getColor(R.color.primary_text_4)));
        }
    }

    /**
     * Selecting a tab also takes the highlight off the header. Unselecting a tab leaves the header
     * to onAllClick.
     */
    private void onTabSelectionChanged(TabLayout.Tab tab, boolean select) {
        final View view = tab.getCustomView();
        if (view != null) {
            applyTabTextColor(view.findViewById(R.id.tv_item_name),
                    view.findViewById(R.id.tv_item_count), select);

        }

        if (select) {
            applyTabTextColor(binding.titleText, binding.subtitleText, false);
        }
    }

    /**
     * binding must exist before initTabs runs, and pagerAdapter must exist before the header click
     * selects page 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabbedImageHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initTabs();
        binding.contentLayout.performClick();
        loadCounts();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a pending count request so that updateCounts is not called after
        // destroy.
        disposables.dispose();
        super.onDestroy();
    }
}
