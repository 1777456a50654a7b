/*
 * Shows LPMS component counts per elevator location in a header with an "All" item and six
 * location tabs. Below the header, a ViewPager2 pages the components: page 0 is All and page n+1
 * is tab n. Launch extras give an optional counter, which switches the header to show its name and
 * value and is passed to the pager adapter and the count request. They also give an optional
 * starting location. Tab selections and page swipes drive each other through showPage and
 * onPageSelected, while the All item sits outside the TabLayout and is styled by hand. Counts are
 * fetched on a worker thread and written into the tab badges on the main thread.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.al.http.bean.ApiResult;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.lcc.adapter.CounterPagerAdapter;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.bean.LpmsObjectLocation;
import com.solvebex.lcc.bean.LpmsObjectLocationResult;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.ObjectUnitFormatter;

import java.io.IOException;
import java.util.Objects;

import app.util.StringUtils2;
import app.util.ThemeAttrs;
import app.config.ServerConfig;
import app.binding.TabItemBinding;
import app.binding.TabbedHeaderBinding;

import mainthread.MainThreadScheduler;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import http.HttpClientProvider;

import api.ApiException;

import schedulers.Schedulers;

import json.JsonUtils;

/**
 * Lists LPMS components grouped by object location, optionally for a single counter.
 */
public class LpmsComponentListActivity extends AppSettingsSupportActivity {

    /**
     * Holds the count request so onDestroy can drop it before it writes into views of a finished
     * activity.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    private TabbedHeaderBinding binding;
    /**
     * Optional; when null the header shows the generic title and the count request sends
     * counterIndex -1.
     */
    private LpmsCounter counter;
    /**
     * Requested starting location; when null onCreate starts on the All page instead.
     */
    private LpmsObjectLocation objectLocation;

    /**
     * The location enum is stored as the tab's tag, which selectInitialTab compares by identity
     * against the requested location.
     */
    private TabLayout.Tab createTab(TabLayout tabLayout, int textRes, LpmsObjectLocation location) {
        TabItemBinding tabBinding = TabItemBinding.inflate(getLayoutInflater(), new FrameLayout(this), false);
        tabBinding.tvItemName.setText(textRes);

        TabLayout.Tab newTab = tabLayout.newTab();
        newTab.setCustomView(tabBinding.getRoot());
        newTab.setTag(location);
        return newTab;
    }

    /**
     * Either extra may be absent, in which case the field stays null and the generic UI or All
     * page is used.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;

        objectLocation = (LpmsObjectLocation) intent.getSerializableExtra("lpms_object_location");
        counter = intent.getParcelableExtra("lpms_counter");
    }

    private void setupViews() {
        binding.ivClose.setOnClickListener(this::onCloseClicked);

        if (counter != null) {
            // Counter info UI
            binding.tvTitle.setText(R.string.normal_value);
            binding.tvCounterName.setText(StringUtils2.stringOrDefault(counter.getName(), getString(R.string.component_info_no_name)));
            binding.tvCounterValue.setText(ObjectUnitFormatter.formatValue(getResources(), counter.getValue(), counter.getValueUnit()));
            binding.layoutCounter.setVisibility(View.VISIBLE);
        } else {
            // Generic UI
            binding.tvTitle.setText(R.string.lpms_components);
            binding.layoutCounter.setVisibility(View.GONE);
        }

        // Tabs
        binding.tabLayout.addTab(createTab(binding.tabLayout, R.string.machine_room, LpmsObjectLocation.MACHINE_ROOM));
        binding.tabLayout.addTab(createTab(binding.tabLayout, R.string.shaft, LpmsObjectLocation.SHAFT));
        binding.tabLayout.addTab(createTab(binding.tabLayout, R.string.landings, LpmsObjectLocation.LANDINGS));
        binding.tabLayout.addTab(createTab(binding.tabLayout, R.string.car_top, LpmsObjectLocation.CAR_TOP));
        binding.tabLayout.addTab(createTab(binding.tabLayout, R.string.car_inside, LpmsObjectLocation.CAR_INSIDE));
        binding.tabLayout.addTab(createTab(binding.tabLayout, R.string.pit, LpmsObjectLocation.PIT));
        // onTabUnselected restyles a tab as unselected. onTabSelected restyles it as selected, which also
        // unstyles All, and shows its page. onTabReselected only shows the page again.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabSelection(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabSelection(tab, true);
                showPage(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }
        });
        // Start without a selected tab
        binding.tabLayout.selectTab(null);

        // All button
        binding.layoutAll.setOnClickListener(this::onAllClicked);

        // Components pager
        binding.viewPager.setAdapter(new CounterPagerAdapter(this, counter));
        // Keeps the header in step with swipes: page p maps back to tab p - 1, so page 3 selects
        // tab 2 (landings). Page 0 has no tab, so the All item is clicked, which clears the tab
        // selection and restyles All.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position > 0) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position - 1));
                } else {
                    binding.layoutAll.performClick();
                }
            }
        });
    }

    private void onCloseClicked(View button) {
        finish();
    }

    /**
     * Clearing the selection fires onTabUnselected for the previously selected tab, then All is
     * styled as selected and showPage(-1) moves to page 0.
     */
    private void onAllClicked(View button) {
        binding.tabLayout.selectTab(null);
        applyTabStyle(binding.tvAllName, binding.tvAllCount, true);

        showPage(-1);
    }

    /**
     * Selects the tab whose tag is the same enum constant as the requested location; if none
     * matches, no tab is selected and All is not styled either.
     */
    private void selectInitialTab() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && objectLocation == tab.getTag()) {
                binding.tabLayout.selectTab(tab);
            }
        }
    }

    /**
     * Indices 0 to 5 follow the order the tabs were added in setupViews, machine room through pit;
     * the null tab stands for the All badge.
     */
    private void updateTabCounts(LpmsObjectLocationResult result) {
        setTabCount(null, result.getTotalCount());
        setTabCount(binding.tabLayout.getTabAt(0), result.getMachineRoomCount());
        setTabCount(binding.tabLayout.getTabAt(1), result.getShaftCount());
        setTabCount(binding.tabLayout.getTabAt(2), result.getLandingsCount());
        setTabCount(binding.tabLayout.getTabAt(3), result.getCarTopCount());
        setTabCount(binding.tabLayout.getTabAt(4), result.getCarInsideCount());
        setTabCount(binding.tabLayout.getTabAt(5), result.getPitCount());
    }

    /**
     * Makes a blocking OkHttp call, which createLocationSingle runs on the worker scheduler. HTTP
     * failure, a missing body, a null parse result or an API error code are reported through
     * onError, and a successful ApiResult emits its data. An IOException from the call or from
     * reading the body is thrown out to Single.create, which reports it as an error as well.
     */
    private void fetchLocationCounts(String elevatorId, SingleEmitter<LpmsObjectLocationResult> callback) throws IOException {
        Objects.requireNonNull(elevatorId, "Elevator ID can't be null");

        OkHttpClient httpClient = HttpClientProvider.getInstance().getClient();

        // counterIndex is -1 when no counter was passed, otherwise the counter's own index.
        HttpUrl url = HttpUrl.get(ServerConfig.getRootUrl() + "lcwe-java/v1/part/countLocationComponent").newBuilder()
                .addQueryParameter("elevatorId", elevatorId)
                .addQueryParameter("counterIndex", counter == null ? "-1" : String.valueOf(counter.getIndex()))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // try-with-resources closes the response on every path, including the early returns after
        // onError.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                callback.onError(new IllegalStateException("Network request failed. "
                        + response.code() + " " + response.message()));
                return;
            }

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                callback.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }

            ApiResult<LpmsObjectLocationResult> result = JsonUtils.getGson().fromJson(responseBody.string(),
                    new TypeToken<ApiResult<LpmsObjectLocationResult>>() {
                    }.getType());
            if (result == null) {
                callback.onError(new IllegalStateException("Result is null"));
            } else if (!result.isSuccessful()) {
                callback.onError(new ApiException(result.getCode(), this));
            } else {
                callback.onSuccess(result.getData());
            }
        }
    }

    /**
     * Without a current elevator nothing is requested and the badges stay hidden; a failed request
     * is only printed, leaving the badges as they were.
     */
    private void loadLocations() {
        AppInfo currentElevator = ElevatorRepository.getInstance().getCurrentElevator();
        if (currentElevator == null) return;

        disposables.add(createLocationSingle(currentElevator.getEle_id())
                .observeOn(MainThreadScheduler.get())
                .subscribe(this::updateTabCounts, Throwable::printStackTrace));
    }

    /**
     * Nothing is requested until subscription; the fetch then runs on the worker scheduler, and
     * loadLocations moves the result to the main thread.
     */
    private Single<LpmsObjectLocationResult> createLocationSingle(String elevatorId) {
        return Single.<LpmsObjectLocationResult>create(callback -> fetchLocationCounts(elevatorId, callback))
                .subscribeOn(Schedulers.worker());
    }

    /**
     * Converts a tab index to a pager page by adding one, so -1 (All) shows page 0 and tab 5 (pit)
     * shows page 6.
     */
    private void showPage(int position) {
        binding.viewPager.setCurrentItem(position + 1);
    }

    /**
     * A null tab writes the All count; a tab without a custom view is skipped. Each badge becomes
     * visible only once its count arrives.
     */
    private void setTabCount(TabLayout.Tab tab, int count) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.tv_item_count);
                textView.setText(Integer.toString(count));
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvAllCount.setText(Integer.toString(count));
            binding.tvAllCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selected styling uses the theme's colorAccent, or black if the attribute can't be resolved,
     * for both the label text and the count badge's background tint; unselected styling uses fixed
     * color resources.
     */
    private void applyTabStyle(TextView textView, TextView textViewCount, boolean selected) {
        if (selected) {
            int textColor = ThemeAttrs.resolveColorAttr(this, R.attr.colorAccent, Color.BLACK);
            textView.setTextColor(textColor);
            ViewCompat.setBackgroundTintList(textViewCount, ColorStateList.valueOf(textColor));
        } else {
            textView.setTextColor(getResources().getColor(R.color.tab_label_color));
            ViewCompat.setBackgroundTintList(textViewCount, ColorStateList.valueOf(getResources().getColor(R.color.tab_label_color_selected)));
        }
    }

    /**
     * Restyles the label and badge found in the tab's custom view, which createTab always sets; a
     * selection also resets All to unselected styling.
     */
    private void updateTabSelection(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            applyTabStyle(customView.findViewById(R.id.tv_item_name),
                    customView.findViewById(R.id.tv_item_count),
                    selected);
        }

        // A selected tab deselects the "All" item.
        if (selected) {
            applyTabStyle(binding.tvAllName, binding.tvAllCount, false);
        }
    }

    /**
     * The binding and the extras must be ready before setupViews. A requested location is selected
     * in a task posted to the tab layout, which runs after onCreate; otherwise All is clicked to
     * style it and show page 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabbedHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize objects
        readIntentExtras();
        setupViews();

        if (objectLocation != null) {
            binding.tabLayout.post(this::selectInitialTab);
        } else {
            binding.layoutAll.performClick();
        }

        loadLocations();
    }

    @Override
    protected void onDestroy() {
        // Clearing the disposables stops a late count response from reaching this activity's views
        // after it is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
