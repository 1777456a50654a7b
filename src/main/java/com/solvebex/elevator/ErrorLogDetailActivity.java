/*
 * Shows one error record at a time from a list passed in the launching intent, with prev and next
 * buttons to step through it. onCreate reads the elevator id, start index and list. initViews then
 * builds four pager pages and requests the record's detail, and loadLocationSolution requests
 * location, parts and solution data for the same record. Each prev or next step moves errorIndex
 * and repeats both requests, whose callbacks push results into the page fragments held in fields.
 * Pager titles, tab icons and fragments are matched by position, so those lists must stay in the
 * same order.
 */
package com.solvebex.elevator;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.google.android.material.tabs.TabLayout;
import com.solvebex.common.activity.SettingsSupportActivity;
import com.solvebex.lcc.bean.ErrorDetailInfo;
import com.solvebex.lcc.bean.FullErrorInfo;
import com.solvebex.lcc.bean.LocationSolutionBean;

import app.config.ServerConfig;
import app.elevator.ui.BannerFragment;
import app.elevator.ui.ErrorDetailFragment;
import app.elevator.ui.HelpContentFragment;
import app.elevator.ui.SolutionFragment;
import network.ApiClient;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 错误记录详情
 */
public class ErrorLogDetailActivity extends SettingsSupportActivity implements View.OnClickListener {

    private TextView countText;
    private TextView timeText;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageButton backButton;
    private ImageButton prevButton;
    private ImageButton nextButton;
    /**
     * Position of the shown record in errorList. It is -1 until read from the intent, and the prev
     * and next handlers keep it within 0..size-1.
     */
    private int errorIndex = -1;
    private String elevatorId;
    private List<ErrorDetailInfo> errorList;
    /**
     * Created on first use by formatTime and reused after that.
     */
    private DateFormat dateFormat;

    private List<String> tabTitles = new ArrayList<>();
    private List<Integer> tabIcons = new ArrayList<>();

    private BannerFragment locationFragment;
    private HelpContentFragment partsFragment;
    private SolutionFragment solutionFragment;
    private ErrorDetailFragment errorDetailFragment;

    /**
     * Posts the elevator id, the record's server time and the language code to the single-error
     * endpoint. Both callbacks refresh the counter: for example, index 2 of 7 records reads "3 /
     * 7". When the call fails, the result is unsuccessful or the data is missing, the time line
     * shows the processing text and the detail page is cleared with nulls.
     */
    private void loadErrorDetail(ErrorDetailInfo errorDetailInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("elevatorId", this.elevatorId);
        params.put("time", errorDetailInfo.getServerTime() + "");
        params.put("types", getLanguageCode());

        String url = ServerConfig.getServerUrl() + "lcwe/v2/app/singleError";
        ApiClient.post(url, params, new ProgressSubscriber<FullErrorInfo>(this, true) {
            @Override
            protected void onAlError(int code, String message) {
                countText.setText((errorIndex + 1) + " / " + errorList.size());
                timeText.setText(getString(R.string.service_center_processing));
                if (errorDetailFragment != null) {
                    errorDetailFragment.showErrorDetail(null, null);
                }
            }

            @Override
            protected void onAlSuccess(ApiResult<FullErrorInfo> result) {
                countText.setText((errorIndex + 1) + " / " + errorList.size());
                if (result == null || !result.isSuccessful() || result.getData() == null) {
                    timeText.setText(getString(R.string.service_center_processing));
                    if (errorDetailFragment != null) {
                        errorDetailFragment.showErrorDetail(null, null);
                    }
                } else {
                    // The displayed time comes from the server's detail, not from the list item
                    // whose time was sent.
                    timeText.setText(formatTime(new Date(result.getData().getErrorDetail().getServerTime())));
                    if (errorDetailFragment != null) {
                        errorDetailFragment.showErrorDetail(result.getData().getErrorDetail(), result.getData().getErrorScheme());
                    }
                }
            }
        });
    }

    /**
     * Uses the default locale's medium date and time style.
     */
    private String formatTime(Date date) {
        if (dateFormat == null) {
            dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
        }
        return dateFormat.format(date);
    }

    /**
     * Builds the lookup from the current record. The error type becomes upper-case hex with a 0x
     * prefix, e.g. 26 gives "0x1A", and the node id is padded to two hex digits, e.g. 5 gives
     * "0x05" while 18 gives "0x12". Results fill the location, parts and solution pages, and any
     * failure sends null to all three.
     */
    private void loadLocationSolution() {
        int mcuErrorType = errorList.get(errorIndex).getMcuErrorType();
        int nodeId = errorList.get(errorIndex).getNodeId();
        String codeId = "0x" + Integer.toHexString(mcuErrorType).toUpperCase();
        String oringinalNodeId = Integer.toHexString(nodeId).toUpperCase();
        Map<String, Object> map = new HashMap<>();
        map.put("codeId", codeId);
        map.put("language", getLanguageIndex());
        String errorNodeId;
        // Only a one-digit hex id gets the leading zero; longer values, such as the eight digits
        // of a negative id, are kept as they are.
        if (TextUtils.isEmpty(oringinalNodeId) || oringinalNodeId.length() != 1) {
            errorNodeId = "0x" + oringinalNodeId;
        } else {
            errorNodeId = "0x0" + oringinalNodeId;
        }
        map.put("nodeId", errorNodeId);

        Log.e("errlog", "codeId=" + codeId + ",nodeId=" + errorNodeId);
        ApiClient.request(ServerConfig.getSiteUrl() + "lcwe/v2/app/errorLog/getLocationSolution", map, new ProgressSubscriber<LocationSolutionBean>(this, true) {
            @Override
            protected void onAlError(int code, String message) {
                Log.e("errlog", "code=" + code + ",message=" + message);
                if (locationFragment != null) {
                    locationFragment.setBannerUrls(null);
                }
                if (partsFragment != null) {
                    partsFragment.bind(null);
                }
                if (solutionFragment != null) {
                    solutionFragment.showSolution(null);
                }
            }

            @Override
            protected void onAlSuccess(ApiResult<LocationSolutionBean> result) {
                Log.e("errlog", "response=" + result.getData());
                // An exception while filling the pages stops the remaining updates and is only
                // logged, not passed on.
                try {
                    if (!result.isSuccessful() || result.getData() == null) {
                        if (locationFragment != null) {
                            locationFragment.setBannerUrls(null);
                        }
                        if (partsFragment != null) {
                            partsFragment.bind(null);
                        }
                        if (solutionFragment != null) {
                            solutionFragment.showSolution(null);
                        }
                    } else {
                        if (locationFragment != null) {
                            locationFragment.setBannerUrls(result.getData().getLocation());
                        }
                        if (partsFragment != null) {
                            partsFragment.bind(result.getData().getParts());
                        }
                        if (solutionFragment != null) {
                            solutionFragment.showSolution(result.getData().getSolution());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("errlog", "e==" + e.getMessage());
                }
            }
        });
    }

    /**
     * Language code for the detail request: Chinese maps to "cn", German to "de", and any other
     * language to "us".
     */
    private String getLanguageCode() {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("zh")) {
            return "cn";
        }
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("de")) {
            return "de";
        }
        return "us";
    }

    /**
     * Numeric language for the solution request and the tab icons: Chinese is 2, German is 3, and
     * all others are 1.
     */
    private int getLanguageIndex() {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("zh")) {
            return 2;
        }
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("de")) {
            return 3;
        }
        return 1;
    }

    private void initViews() {
        countText = findViewById(R.id.count);
        timeText = findViewById(R.id.time);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);

        backButton = findViewById(R.id.back);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        backButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Each button starts enabled only when a neighbouring record exists: for example, index 0
        // of 3 disables prev and enables next.
        prevButton.setEnabled(errorIndex > 0);
        nextButton.setEnabled(errorIndex < errorList.size() - 1);

        // A limit of 4 covers every other page of the four, so all fragments stay created and can
        // take data while off screen.
        viewPager.setOffscreenPageLimit(4);
        tabTitles.add(getString(R.string.manual));
        tabTitles.add(getString(R.string.solution));
        tabTitles.add(getString(R.string.video));
        tabTitles.add(getString(R.string.record));

        //添加fragment
        final List<Fragment> fragments = new ArrayList<>();
        // Pages restored with the activity are taken back, since the pager shows those and not new ones.
        locationFragment = restoredPage(0) instanceof BannerFragment ? (BannerFragment) restoredPage(0) : new BannerFragment();
        partsFragment = restoredPage(1) instanceof HelpContentFragment ? (HelpContentFragment) restoredPage(1) : new HelpContentFragment();
        solutionFragment = restoredPage(2) instanceof SolutionFragment ? (SolutionFragment) restoredPage(2) : new SolutionFragment();
        errorDetailFragment = restoredPage(3) instanceof ErrorDetailFragment ? (ErrorDetailFragment) restoredPage(3) : new ErrorDetailFragment();

        fragments.add(locationFragment);
        fragments.add(partsFragment);
        fragments.add(solutionFragment);
        fragments.add(errorDetailFragment);

        //展示错误详情
        loadErrorDetail(errorList.get(errorIndex));

        // Pages come from the prebuilt list, so the fields above stay the same instances the
        // loaders update; titles come from tabTitles at the same position.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (partsFragment != null) {
                    partsFragment.pauseVideos();
                }
                if (solutionFragment != null) {
                    solutionFragment.pauseVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabIcons.add(R.drawable.ic_tab_location);
        tabIcons.add(R.drawable.ic_tab_parts);
        tabIcons.add(R.drawable.ic_tab_solution);
        tabIcons.add(R.drawable.ic_tab_video);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Must run after setupWithViewPager has created the four tabs; before that, getTabAt would
        // return null.
        setupTabs();
    }

    /**
     * Needs viewPager to be found already, because the tag includes its view id.
     */
    private Fragment restoredPage(int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
    }

    private void setupTabs() {
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));
        tabLayout.getTabAt(2).setCustomView(getTabView(2));
        tabLayout.getTabAt(3).setCustomView(getTabView(3));
    }

    /**
     * Builds a tab view with the title and icon at that position; the icon shows only for Chinese,
     * language index 2.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_view, null);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(tabTitles.get(position));
        ImageView icon = view.findViewById(R.id.icon);
        icon.setImageResource(tabIcons.get(position));
        if (getLanguageIndex() == 2) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_detail);
        // The list and index must be set before initViews, which reads them straight away.
        if (getIntent() != null) {
            elevatorId = getIntent().getStringExtra("elevator_id");
            errorIndex = getIntent().getIntExtra("error_index", -1);
            errorList = getIntent().getParcelableArrayListExtra("error_list");
        }
        initViews();
        loadLocationSolution();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
            }
            break;
            case R.id.prev: {
                if (errorIndex <= 0) {
                    return;
                }
                // Enabled states are set from the index before it moves. Stepping back from 2
                // keeps prev on (2 > 1), while stepping from 1 turns it off because the new index
                // is 0.
                prevButton.setEnabled(errorIndex > 1);
                nextButton.setEnabled(errorIndex < errorList.size());
                --errorIndex;
                loadErrorDetail(errorList.get(errorIndex));
                loadLocationSolution();
            }
            break;
            case R.id.next: {
                if (errorIndex >= errorList.size() - 1) {
                    return;
                }
                // Also set before the step: with 5 records, moving from 3 to 4 checks 3 < 3, which
                // is false, so next turns off at the last record, and prev is enabled again.
                prevButton.setEnabled(errorIndex >= 0);
                nextButton.setEnabled(errorIndex < errorList.size() - 2);
                ++errorIndex;
                loadErrorDetail(errorList.get(errorIndex));
                loadLocationSolution();
            }
            break;
        }
    }
}
