/*
 * Main screen that loads the logged-in user's elevators from the server and keeps the selected
 * elevator in step across the drawer list, the page bar, the fragment pager, ElevatorRepository,
 * ElevatorCaller and MeteorManager. onCreate reads the user and intent extras and binds the views;
 * loadAppInfos then fetches and prepares elevators off the main thread, and onElevatorsLoaded
 * builds the pages and picks a default elevator. MainHandler connects MeteorManager 1.5 s after
 * the pages are set up, and from then on onDataUpdate updates statuses and may raise a warning
 * dialog with a looping sound, queued in pendingActions while the activity is stopped. Results
 * from SettingsActivity are uploaded to the server before local changes are applied, and scanned
 * or typed codes add elevators through the server.
 */
package com.solvebex.elevator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.al.http.bean.ApiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.AppInfoDao;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.FunctionSystem;
import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.common.bean.LocationInfo;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.PagesInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.common.bean.UserSetting;
import com.solvebex.lcc.adapter.SearchAdapter;
import com.solvebex.lcc.adapter.AppPagerAdapter;
import com.solvebex.lcc.adapter.AppInfoAdapter;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.bean.SearchResult;
import com.solvebex.lcc.broadcast.NetworkChangeReceiver;
import com.solvebex.lcc.fragment.OverallFragment;
import com.solvebex.lcc.meteor.MeteorManager;
import com.solvebex.lcc.util.AppConstants;
import com.solvebex.lcc.util.ElevatorCaller;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.ElevatorTypeUtils;
import com.solvebex.lcc.util.MapSettings;
import com.solvebex.lcc.view.CciidDialog;
import com.solvebex.lcc.view.ElevatorWarningDialog;
import com.solvebex.lcc.view.PageView;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.Objects;
import java.util.function.Predicate;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import org.greenrobot.greendao.AbstractDao;

import api.ApiException;

import ui.fragment.BaseFragment;

import appinfo.AppInfoStore;

import app.config.ServerConfig;

import app.storage.DatabaseManager;

import http.HttpClientProvider;

import schedulers.Schedulers;

import json.JsonUtils;

import listener.DataListener;

import app.loading.CircleLoadingDialog;

import mainthread.MainThreadScheduler;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.AppSettings;
import tools.AppVersionUtils;
import app.util.InputMethodUtils;
import app.util.LogUtils;
import app.util.PermissionUtils;
import app.util.ThemeAttrs;
import app.util.UserManager;

import treeadapter.TypeListAdapter;

import treelistener.OnTreeItemClickListener;

import treenode.AreaNode;

import treeutil.TreeUtils;

import app.elevator.ui.CameraFragment;
import app.elevator.ui.ElevatorCountFragment;
import app.elevator.ui.ErrorLogFragment;
import app.elevator.ui.MapFragment;
import app.elevator.ui.SpeedChartFragment;
import app.elevator.ui.SystemListFragment;
import app.elevator.ui.SystemListFragment2;
import app.elevator.ui.SystemPagerFragment;

import com.yzq.zxinglibrary.bean.ZxingConfig;

/**
 * AppInfoStore is served by getAllApps, getCurrentApp and setCurrentApp; DataListener by
 * onDataUpdate, which only starts receiving once MainHandler registers this activity after the
 * first load.
 */
public class LCCMainActivity extends AppSettingsSupportActivity implements AppInfoStore, View.OnClickListener, DataListener {

    private DrawerLayout drawerLayout;
    private LinearLayout pageContainer;
    private Toolbar toolbar;
    private TextView titleText;
    private ImageView addIcon;
    private ImageView voiceIcon;
    private ListView elevatorList;
    private TypeListAdapter typeListAdapter;
    private CircleLoadingDialog loadingDialog;
    /**
     * Taken from the intent extra system_display_type, which defaults to 3 when the extra is
     * missing. It decides which pages buildPages creates, which function system counts in
     * isAvailableSystem, isControlSystem and isDisplaySystem, and whether the add icon is shown
     * (only for 1).
     */
    private int displayType;
    private ImageView sortIcon;
    private LoginUser user;
    private ImageView statusIcon;
    private NetworkChangeReceiver networkReceiver;
    private IntentFilter networkFilter;

    /**
     * Shows a loading dialog that cannot be cancelled, then fetches the elevator list and builds
     * the area tree off the main thread. The dialog is dismissed by MainHandler once pages are set
     * up. If the load fails, the error is shown, the dialog is dismissed and applyTypeTree is not
     * called.
     */
    private void loadAppInfos() {
        // Kept in a field so that MainHandler and onDestroy can dismiss it later.
        loadingDialog = new CircleLoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // subscribeOn inside fetchAppInfos puts the fetch, prepareElevatorInfos (which calls the
        // camera SDK and the database) and buildTypeTreeResult on the background scheduler.
        // Everything after observeOn runs on the main thread, so onLoadFailed can show a toast and
        // dismiss the dialog. onErrorComplete then turns the error into completion, which is why
        // subscribe needs no error handler and applyTypeTree only runs on success.
        final io.reactivex.rxjava3.disposables.Disposable d = fetchAppInfos(user.getId())
                .doOnSuccess(this::prepareElevatorInfos)
                .map(this::buildTypeTreeResult)
                .observeOn(MainThreadScheduler.get())
                .doOnError(this::onLoadFailed)
                .onErrorComplete()
                .subscribe(this::applyTypeTree);
        // Disposed in onDestroy, so a load still running when the activity goes away never reaches
        // onElevatorsLoaded.
        disposables.add(d);
    }

    /**
     * Always called on the main thread, because it is placed after observeOn in loadAppInfos.
     */
    private void onLoadFailed(Throwable throwable) {
        showLoadError(throwable);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Must run after readIntentExtras, because it reads user and displayType; it also creates the
     * SoundPool and loads the warning sound used by the warning dialog logic.
     */
    private void bindViews() {
        statusIcon = findViewById(R.id.lift_state);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Swiping cannot open the drawer; it opens only through the nav_menu click handler below,
        // and closes again when a page or an elevator is chosen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        pageContainer = findViewById(R.id.page_container);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.title);
        elevatorList = findViewById(R.id.list);
        viewPager = findViewById(R.id.view_pager);
        // Pager state is not saved, matching onSaveInstanceState, which drops fragment state;
        // pages are always rebuilt by setupPages after a fresh load.
        viewPager.setSaveEnabled(false);
        viewPager.setSaveFromParentEnabled(false);
        sortIcon = findViewById(R.id.filter_icon);
        String userName = user.getUserName();
        TextView userNameView = findViewById(R.id.user_account);
        // Greets with the user name, or with the account when the name is null or empty.
        String hello = getString(R.string.account_hello, TextUtils.isEmpty(userName) ? user.getAccount() : userName);
        userNameView.setText(hello);
        networkTip = findViewById(R.id.network_tip);

        // An open search box is hidden first so that the drawer and the search results never show
        // together.
        findViewById(R.id.nav_menu).setOnClickListener(v -> {
            if (searchView.getVisibility() == View.VISIBLE) {
                searchView.setIconified(false);
                searchView.setVisibility(View.GONE);
                searchResultLayout.setVisibility(View.GONE);
            }
            drawerLayout.openDrawer(Gravity.START);
        });
        findViewById(R.id.setting_layout).setOnClickListener(v -> {
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtra("system_display_type", displayType);
            // Request code 2 is matched in onActivityResult, which uploads the settings and then
            // applies the returned flags.
            startActivityForResult(intent, 2);
        });
        String versionName = AppVersionUtils.getVersionName(getApplicationContext());
        ((TextView) findViewById(R.id.version_name)).setText("V" + versionName);
        //add icon
        addIcon = findViewById(R.id.add_icon);
        // The add icon is only shown for displayType 1; it opens the CciidDialog.
        addIcon.setVisibility(displayType == 1 ? View.VISIBLE : View.GONE);
        addIcon.setOnClickListener(this::showCciidDialog);
        //voice
        voiceIcon = findViewById(R.id.voice_icon);
        voiceIcon.setOnClickListener(this::startVoice);
        //search view
        searchResultLayout = findViewById(R.id.search_result_layout);
        searchRecycler = findViewById(R.id.search_recycler);
        searchRecycler.setWillNotDraw(false);
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; filterSearch fills it on each text change.
        searchAdapter = new SearchAdapter(null);
        searchAdapter.bindToRecyclerView(searchRecycler);
        searchAdapter.setEmptyView(R.layout.list_view_empty);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResult result = searchAdapter.getItem(position);
                if (result != null) {
                    searchView.setIconified(false);
                    searchView.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.GONE);
                    // setCurrentApp highlights the elevator in the list, selects it and saves it
                    // as the last elevator.
                    setCurrentApp(result.getElevator());
                }
            }
        });

        searchView = findViewById(R.id.search_view);
        searchView.setSubmitButtonEnabled(false);
        // Returning true keeps SearchView from running its own close handling; the box and results
        // are hidden instead.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchView.setIconified(false);
                searchView.setVisibility(View.GONE);
                searchResultLayout.setVisibility(View.GONE);
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering happens live in onQueryTextChange, so submit is left to SearchView's
                // default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterSearch(newText);
                return true;
            }
        });

        // Reads SearchView's private mSearchSrcTextView field to set an 18 dip text size; if the
        // field cannot be read, the stack trace is printed and the default size stays.
        try {
            Field field = searchView.getClass().getDeclaredField("mSearchSrcTextView");
            field.setAccessible(true);
            SearchView.SearchAutoComplete mSearchSrcTextView = (SearchView.SearchAutoComplete) field.get(searchView);
            mSearchSrcTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);//设置大小
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.search_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchView.getVisibility() == View.VISIBLE) {
                    searchView.setIconified(false);
                    searchView.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.GONE);
                } else {
                    searchView.setIconified(true);
                    searchView.setVisibility(View.VISIBLE);
                    searchView.requestFocus();
                }
            }
        });
        sortIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view tag works as a toggle. A null tag means the flat list is shown: the
                // first click tints the icon, swaps in the area tree with setupTypeTree and stores
                // the view id as the tag. The next click restores the text color, rebuilds the
                // flat list and clears the tag.
                if (v.getTag() == null) {
                    int color = ThemeAttrs.resolveColorAttr(LCCMainActivity.this, R.attr._search_icon_bg, Color.BLACK);
                    ImageViewCompat.setImageTintList(sortIcon, ColorStateList.valueOf(color));
                    setupTypeTree();
                    v.setTag(v.getId());
                } else {
                    int color = ThemeAttrs.resolveColorAttr(LCCMainActivity.this, R.attr._color_text_primary, Color.BLACK);
                    ImageViewCompat.setImageTintList(sortIcon, ColorStateList.valueOf(color));
                    refreshElevatorList();
                    v.setTag(null);
                }
            }
        });
        findViewById(R.id.button_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live-data connection is closed and this listener removed before the stored
                // user is cleared.
                if (MeteorManager.getInstance() != null) {
                    MeteorManager.getInstance().disconnect();
                    MeteorManager.getInstance().removeListener(LCCMainActivity.this);
                }
                UserManager.getInstance(LCCMainActivity.this).clearUser();

                Intent intent = new Intent(LCCMainActivity.this, LoginActivity.class);
                // Clearing the task means Back cannot return here after logout; disable_auto_login
                // is passed to LoginActivity along with it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("disable_auto_login", true);
                startActivity(intent);
                finish();
            }
        });
        // One stream at most, on the music stream; soundId is played in a loop (loop count -1) by
        // the warning logic and stopped in onStop or when the warning dialog is dismissed.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundId = soundPool.load(this, R.raw.warning_fault, 1);
    }

    /**
     * Builds the page list in bar order: Home, Calling, Logs, Parts, Control, Map, Cameras,
     * Elevators, each included only under its own condition. For example displayType 1 with an
     * AS1002 system holding C1003 and M1004 gives page ids 1, 2, 3, 8, 7, 4, 5, 6. displayType 3
     * gives only page 2, because no system matches isAvailableSystem or isDisplaySystem there and
     * Map and Elevators are left out. An empty elevator list gives no pages at all.
     */
    private List<PagesInfo> buildPages() {
        List<PagesInfo> pagesInfos = new ArrayList<>();
        if (elevatorInfos.isEmpty()) {
            return pagesInfos;
        }

        boolean isInspect = displayType == 1;
        boolean isViewMode = displayType == 3;
        PagesInfo detail;
        //1. first page
        if (isInspect) {
            detail = new PagesInfo();
            detail.setLcc_page_id(String.valueOf(1));
            detail.setLanguages(new LanguagesInfo(0, "Home", "首页", "首页", "Home"));
            pagesInfos.add(detail);
        }

        //2. calling page
        detail = new PagesInfo();
        detail.setLcc_page_id(String.valueOf(2));
        detail.setLanguages(new LanguagesInfo(0, "Calling", "呼梯", "呼梯", "Calling"));
        pagesInfos.add(detail);

        //3. logs page
        if (isInspect) {
            detail = new PagesInfo();
            detail.setLcc_page_id(String.valueOf(3));
            detail.setLanguages(new LanguagesInfo(0, "Logs", "日志", "日志", "Logs"));
            pagesInfos.add(detail);
        }

        //3.1 parts page
        if (isInspect) {
            detail = new PagesInfo();
            detail.setLcc_page_id(String.valueOf(8));
            detail.setLanguages(new LanguagesInfo(0, "Parts", "部件", "部件", "Parts"));
            pagesInfos.add(detail);
        }

        //4. control page
        boolean enableControl = user.getFunctionSystems().stream()
                .filter((system)-> isAvailableSystem(system))
                .findAny()
                .map(LCCMainActivity::hasControlFunctionCodes)
                .orElse(Boolean.FALSE);
        if (enableControl) {
            detail = new PagesInfo();
            detail.setLcc_page_id(String.valueOf(7));
            detail.setLanguages(new LanguagesInfo(0, "Control", "控制", "控制", "Control"));
            pagesInfos.add(detail);
        }

        //5. map page
        if (!isViewMode) {
            detail = new PagesInfo();
            detail.setLcc_page_id(String.valueOf(4));
            detail.setLanguages(new LanguagesInfo(0, "Map", "地图", "地图", "Map"));
            pagesInfos.add(detail);
        }

        //6. cameras page
        boolean enableCamera = user.getFunctionSystems().stream()
                .filter((system)-> isDisplaySystem(system))
                .findAny()
                .map(LCCMainActivity::hasM1004)
                .orElse(Boolean.FALSE);
        if (enableCamera) {
            detail = new PagesInfo();
            detail.setLcc_page_id(String.valueOf(5));
            detail.setLanguages(new LanguagesInfo(0, "Cameras", "视频", "视频", "Cameras"));
            pagesInfos.add(detail);
        }

        //7. overall page
        if (!isViewMode) {
            detail = new PagesInfo();
            detail.setLcc_page_id(String.valueOf(6));
            detail.setLanguages(new LanguagesInfo(0, "Elevators", "电梯", "电梯", "Elevators"));
            pagesInfos.add(detail);
        }
        return pagesInfos;
    }

    /**
     * Picks the system for the Control page: AS1002 for displayType 1, AS1003 for displayType 2,
     * none otherwise.
     */
    boolean isAvailableSystem(FunctionSystem system) {
        if (displayType == 1) {
            return "AS1002".equals(system.getId());
        } else if (displayType == 2) {
            return "AS1003".equals(system.getId());
        }
        return false;
    }

    /**
     * Used for the voice icon; unlike isAvailableSystem it also accepts AS1006 when displayType is
     * 3.
     */
    boolean isControlSystem(FunctionSystem system) {
        if (displayType == 1) {
            return "AS1002".equals(system.getId());
        } else if (displayType == 2) {
            return "AS1003".equals(system.getId());
        } else if (displayType == 3) {
            return "AS1006".equals(system.getId());
        }
        return false;
    }

    /**
     * Used for the Cameras page; it accepts the same ids as isAvailableSystem.
     */
    boolean isDisplaySystem(FunctionSystem system) {
        if (displayType == 1) {
            return "AS1002".equals(system.getId());
        } else if (displayType == 2) {
            return "AS1003".equals(system.getId());
        }
        return false;
    }

    /**
     * Returns a boxed Boolean so it can be used in Optional.map in buildPages.
     */
    private static Boolean hasControlFunctionCodes(FunctionSystem system) {
        List<String> codes = system.getFunctions();
        return codes.contains("C1003") || codes.contains("C1004") || codes.contains("C1005")
            || codes.contains("C1006");
    }
    /**
     * StringEqualsPredicate calls expected.equals(code), so null entries in the function list
     * count as no match instead of throwing.
     */
    static boolean hasC1007(FunctionSystem system) {
        return system.getFunctions().stream()
                .anyMatch(new StringEqualsPredicate("C1007"));
    }

    private static Boolean hasM1004(FunctionSystem system) {
        return system.getFunctions().contains("M1004");
    }

    /**
     * Rebuilds the page bar and the pager from scratch on every load. Each PageView's id is its
     * index in pagesInfos, which onClick and selectPage use as the pager position. The fragment
     * for each page is chosen by its lcc page id.
     */
    private void setupPages(List<PagesInfo> pagesInfos) {
        currentPage = 0;
        selectedPage = 0;
        if (pageViews.size() > 0) {
            for (int i = 0; i < pageViews.size(); i++) {
                pageContainer.removeView(pageViews.get(i));
            }
        }
        pageViews.clear();
        fragments.clear();
        viewPager.removeAllViews();
        for (int i = 0; i < pagesInfos.size(); i++) {
            PagesInfo pagesInfo = pagesInfos.get(i);
            PageView pageView = new PageView(this);
            pageView.initPageInfo(pagesInfo);
            // The view id doubles as the page index; onClick passes it straight to selectPage.
            pageView.setId(i);
            pageView.setOnClickListener(this);
            int orientation = getResources().getConfiguration().orientation;
            // The weight of 1 spreads the page buttons evenly along the bar. In landscape the
            // height is 0 so they share the height; in portrait the width is 0 so they share the
            // width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    orientation == Configuration.ORIENTATION_LANDSCAPE ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                    orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    1);
            pageContainer.addView(pageView, lp);
            pageViews.put(i, pageView);

            int pageId = Integer.parseInt(pagesInfos.get(i).getLcc_page_id());
            switch (pageId) {
                case 1: {
                    fragments.add(SystemListFragment2.newInstance(displayType));
                    break;
                }
                case 2: {
                    fragments.add(SystemListFragment.newInstance(displayType));
                    break;
                }
                case 3: {
                    fragments.add(ErrorLogFragment.newInstance());
                    break;
                }
                case 4: {
                    fragments.add(MapFragment.newInstance(AppConstants.defaultMode));
                    break;
                }
                case 99: {
                    fragments.add(SpeedChartFragment.newInstance());
                    break;
                }
                case 5: {
                    fragments.add(CameraFragment.newInstance());
                    break;
                }
                case 6: {
                    fragments.add(OverallFragment.newInstance());
                    break;
                }
                case 7: {
                    fragments.add(SystemPagerFragment.newInstance(displayType));
                    break;
                }
                case 8: {
                    fragments.add(new ElevatorCountFragment());
                    break;
                }
                default:
                    break;
            }
        }
        LogUtils.logError("layout:" + pageContainer.getChildCount());
        // With one page or none there is nothing to switch between, so the bar is hidden.
        if (pageContainer.getChildCount() <= 1) {
            pageContainer.setVisibility(View.GONE);
        } else {
            pageContainer.setVisibility(View.VISIBLE);
        }
        if (pageViews.size() > 0) {
            pageViews.get(currentPage).setSelected(true);
        }
        pagerAdapter = new AppPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of page count minus one keeps every page's fragment alive while switching pages.
        viewPager.setOffscreenPageLimit(pagesInfos.size() - 1);

        // Message 0 reaches MainHandler 1.5 s later; it connects MeteorManager with the loaded
        // elevators and dismisses the loading dialog from loadAppInfos.
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    /**
     * Replaces the drawer list's adapter with a tree of areas built by buildTypeTree; a leaf click
     * syncs the flat adapter's selected index by ele_id, so the highlight is right when the user
     * switches back to the flat list.
     */
    private void setupTypeTree() {
        typeListAdapter = new TypeListAdapter(elevatorList, this, false, typeTree, 0, R.mipmap.tree_expanded, R.mipmap.tree_collapsed);
        elevatorList.setAdapter(typeListAdapter);
        typeListAdapter.setOnTreeItemClickListener(new OnTreeItemClickListener() {
            @Override
            public void onLeafClick(AppInfo info) {
                if (getAllApps() == null) {
                    return;
                }
                for (int i = 0; i < getAllApps().size(); i++) {
                    if (info.getEle_id().equals(getAllApps().get(i).getEle_id())) {
                        elevatorAdapter.setSelectedPosition(i);
                        break;
                    }
                }
                selectElevatorInfo(info);
                saveLastElevator(info.getEle_id());
            }

            @Override
            public void onNodeClick() {
            }
        });
    }

    /**
     * Builds a fresh flat adapter over elevatorInfos each time; an item click selects that
     * elevator and saves its id as the last one.
     */
    public void refreshElevatorList() {
        elevatorAdapter = new AppInfoAdapter(this, elevatorInfos);
        elevatorList.setAdapter(elevatorAdapter);
        elevatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                elevatorAdapter.setSelectedPosition(position);
                selectElevatorInfo(elevatorAdapter.getItem(position));
                saveLastElevator(elevatorAdapter.getItem(position).getEle_id());
            }
        });
    }

    /**
     * Runs on the main thread with the prepared list and the tree built off the main thread. The
     * tree was built before this sort, so its order follows the server's order while the flat list
     * uses AppInfo's natural order. Pages must be set up before any elevator is selected, because
     * selectElevatorInfo uses pagerAdapter.
     */
    private void onElevatorsLoaded(List<AppInfo> elevators, List<AreaNode> typeTree) {
        // Sorts the same list object that is then shared with ElevatorRepository.
        Collections.sort(elevators);
        elevatorInfos = elevators;
        //init ElevatorRepository
        ElevatorRepository.getInstance().setElevators(elevators);
        this.typeTree = typeTree;
        refreshElevatorList();
        long startTime = System.currentTimeMillis();
        List<PagesInfo> pagesInfos = buildPages();
        setupPages(pagesInfos);
        LogUtils.logError("function last time is2 " + (System.currentTimeMillis() - startTime));
        statusIcon.setImageResource(R.mipmap.appai_item_status_large);

        if (elevatorInfos.isEmpty()) {
            voiceIcon.setVisibility(View.GONE);
            findViewById(R.id.tip_no_boarding).setVisibility(View.VISIBLE);
            findViewById(R.id.tip_horizontal).setVisibility(View.VISIBLE);
        } else {
            // The voice icon is shown when any system accepted by isControlSystem has the C1007
            // function.
            boolean enableVoice = user.getFunctionSystems().stream()
                    .filter((system)-> isControlSystem(system))
                    .anyMatch(LCCMainActivity::hasC1007);
            voiceIcon.setVisibility(enableVoice ? View.VISIBLE : View.GONE);
            findViewById(R.id.tip_no_boarding).setVisibility(View.GONE);
            findViewById(R.id.tip_horizontal).setVisibility(View.GONE);
        }

        // A default elevator is picked in this order: the default_elevator_id extra, then the id
        // saved in preferences, then the first elevator of the sorted list. For example, with no
        // extra and a saved id that is no longer in the list, index 0 is selected. Nothing is
        // selected when the list is empty.
        int defaultElevatorIndex = -1;
        AppInfo defaultElevator = null;
        if (defaultElevatorId != null) {
            for (int i = 0; i < elevatorInfos.size(); i++) {
                AppInfo info = elevatorInfos.get(i);
                if (info.getEle_id() != null && defaultElevatorId.equals(info.getEle_id())) {
                    defaultElevator = info;
                    defaultElevatorIndex = i;
                    break;
                }
            }
        }
        if (defaultElevator == null) {
            String lastId = lastElevatorId();
            if (lastId != null) {
                for (int i = 0; i < elevatorInfos.size(); i++) {
                    AppInfo info = elevatorInfos.get(i);
                    if (info.getEle_id() != null && info.getEle_id().equals(lastId)) {
                        defaultElevator = info;
                        defaultElevatorIndex = i;
                        break;
                    }
                }
            }
        }
        if (defaultElevator == null && !elevatorInfos.isEmpty()) {
            defaultElevator = elevatorInfos.get(0);
            defaultElevatorIndex = 0;
        }
        if (defaultElevator != null) {
            elevatorAdapter.setSelectedPosition(defaultElevatorIndex);
            selectElevatorInfo(defaultElevator);
            saveLastElevator(defaultElevator.getEle_id());
        }
        // selectPageById clicks the Elevators page (id 6) when it exists; when it does not, as
        // with displayType 3, nothing changes.
        if (AppSettings.isFirstElevatorPage()) {
            selectPageById(6);
        }
    }

    /**
     * Runs on the background scheduler as part of loadAppInfos, before the list reaches the main
     * thread.
     */
    private void prepareElevatorInfos(List<AppInfo> elevators) {
        elevators.stream().forEach(this::prepareElevatorInfo);
    }

    /**
     * Fills in data for one elevator before it is shown. Cameras get the elevator name;
     * manufacture 2 cameras are marked with network 1, and manufacture 1 cameras ask EZOpenSDK for
     * talk capability, with any failure ignored. A non-empty custom name stored in the local
     * database replaces the server's. Every elevator then starts as INACTIVE until live data from
     * onDataUpdate sets its real status.
     */
    void prepareElevatorInfo(AppInfo info) {
        List<CameraInfo> cameras = info.getCameras();
        if (cameras != null) {
            for (CameraInfo camera : info.getCameras()) {
                camera.setEle_name(info.getEle_name().toString());
                int manufacture = camera.getManufacture();
                if (manufacture == 2) {
                    camera.setNetwork(1);
                    continue;
                }
                if (manufacture == 1) {
                    try {
                        // A blocking SDK call, which is why this method only runs off the main
                        // thread.
                        EZDeviceInfo deviceInfo = EZOpenSDK.getInstance().getDeviceInfo(camera.getSerial_number());
                        if (deviceInfo != null) {
                            camera.setTalkCapability(deviceInfo.isSupportTalk().getCapability());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        AppInfo storedInfo = null;
        try {
            // The database lookup is skipped when DatabaseManager is not initialized; any query
            // error is printed and the server's custom name is kept.
            if (DatabaseManager.isInitialized()) {
                AbstractDao appInfoDao = DatabaseManager.getSession().getAppInfoDao();
                if (appInfoDao != null) {
                    storedInfo = (AppInfo) appInfoDao.queryBuilder()
                            .where(AppInfoDao.Properties.Ele_id.eq(info.getEle_id())).unique();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (storedInfo != null && !TextUtils.isEmpty(storedInfo.getEle_custom_name())) {
            info.setEle_custom_name(storedInfo.getEle_custom_name());
        }
        if (info.getLocation() != null && info.getLocation().getLog_lat() != null) {
            // The first part is compared with ±90 and the second with ±180. For "90,120.5" the
            // value is rewritten as "89.999999999999,120.5". A value without a comma or with
            // non-numeric parts throws inside the try; the trace is printed and the location is
            // left as it was.
            String[] coordinates = info.getLocation().getLog_lat().split(",");
            try {
                // values exactly on the poles or the date line are moved slightly inside the valid range
                boolean changed = false;
                double first = Double.parseDouble(coordinates[0]);
                if (first == 90.0) {
                    first = 89.999999999999;
                    changed = true;
                } else if (first == -90.0) {
                    first = -89.999999999999;
                    changed = true;
                }
                double second = Double.parseDouble(coordinates[1]);
                if (second == 180.0) {
                    second = 179.999999999999;
                    changed = true;
                } else if (second == -180.0) {
                    second = -179.999999999999;
                    changed = true;
                }
                // The string is only rebuilt when a value was moved, so other values keep their
                // original formatting.
                if (changed) {
                    info.getLocation().setLog_lat(first + "," + second);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        info.setElevatorType(ElevatorType.INACTIVE);
    }

    /**
     * When the intent is null, displayType stays at 0 and defaultElevatorId stays null.
     */
    private void readIntentExtras() {
        user = UserManager.getInstance(this).getUser();
        Intent intent = getIntent();
        if (intent != null) {
            displayType = intent.getIntExtra("system_display_type", 3);
            defaultElevatorId = intent.getStringExtra("default_elevator_id");
        }
    }

    /**
     * Used from doFinally in confirmAddElevator, so the loading dialog and the confirm dialog
     * close on both success and failure.
     */
    private static void dismissBoth(CircleLoadingDialog dialog, DialogInterface dialogInterface) {
        dialog.dismiss();
        dialogInterface.dismiss();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void showCciidDialog(View v) {
        CciidDialog dialog = new CciidDialog(this);
        dialog.show();
        // The listener is set after show(); either choice starts an activity whose result returns
        // under scanRequestCode.
        dialog.setOnSelectListener(new CciidSelectListener(this));
    }

    private void startVoice(View v) {
        Intent intent = new Intent(this, VoiceActivity.class);
        intent.putExtra("elevator", currentElevator);
        intent.putExtra("system_display_type", displayType);
        startActivity(intent);
    }

    /**
     * Accepts only codes made of digits. For example "004512" goes on to the confirm dialog, while
     * "AB12" shows the scan error when scanRequestSource is 0 and the input error when it is 1. An
     * empty code or a missing logged-in user ends the handling without a message.
     */
    private void handleScanResult(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (!code.matches("\\d+") && scanRequestSource == 0) {
            Toast.makeText(this, R.string.error_add_qrcode_elevator_invalid_cci_id, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!code.matches("\\d+") && scanRequestSource == 1) {
            Toast.makeText(this, R.string.error_add_input_elevator_invalid_cci_id, Toast.LENGTH_SHORT).show();
            return;
        }
        LoginUser loginUser = UserManager.getInstance(this).getUser();
        if (loginUser == null) {
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.msg_add_qrcode_elevator_dialog_title).setMessage(getString(R.string.msg_add_qrcode_elevator_dialog_content, code))
                .setPositiveButton(R.string.action_confirm, (dialog, which) -> confirmAddElevator(code, loginUser, dialog, which))
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> cancelDialog(dialog, which)).show();
    }

    /**
     * The loading dialog cannot be cancelled; the request runs on the background scheduler and its
     * result is handled on the main thread, with errors shown by showLoadError.
     */
    private void confirmAddElevator(String code, LoginUser loginUser, DialogInterface dialogInterface, int which) {
        CircleLoadingDialog dialog = new CircleLoadingDialog(this);
        dialog.setCancelable(false);
        dialog.show();
        addElevatorObservable(code, loginUser.getId())
                .observeOn(MainThreadScheduler.get())
                .doFinally(() -> dismissBoth(dialog, dialogInterface))
                .subscribe(this::onElevatorAdded, this::showLoadError);
    }

    private void onElevatorAdded(Pair<String, Boolean> result) {
        handleAddResult(result.first, result.second);
    }

    /**
     * exist is true for server code 702. In that case the elevator is selected if it is already in
     * the loaded list. Otherwise the new id is put into the intent as default_elevator_id before
     * recreate(), so the reload in onCreate makes onElevatorsLoaded select the new elevator first.
     */
    private void handleAddResult(String response, boolean exist) {
        if (exist) {
            Toast.makeText(this, R.string.add_elevator_exists, Toast.LENGTH_SHORT).show();
            if (elevatorInfos != null) {
                for (AppInfo i : elevatorInfos) {
                    if (response.equals(i.getEle_id())) {
                        setCurrentApp(i);
                        break;
                    }
                }
            }
            return;
        }
        Toast.makeText(this, R.string.add_success, Toast.LENGTH_SHORT).show();
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("default_elevator_id", response);
        setIntent(intent);
        recreate();
    }

    /**
     * Called from onDestroy. Only when the window's class has exactly that name is Window's
     * private mContext set to null through reflection, so the window no longer points to this
     * activity. The input method's last served view is cleared in every case.
     */
    private void clearWindowContext() {
        try {
            Window w = getWindow();
            Class cls = w.getClass();
            if (cls.getName().equals("com.android.internal.policy.HwPhoneWindow")) {
                Field field = Window.class.getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(w, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputMethodUtils.clearLastServedView(this);
    }

    /**
     * Shared by the elevator load, the add request and their failures: an ApiException shows its
     * own message, anything else shows a generic load failure text.
     */
    private void showLoadError(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            Toast.makeText(LCCMainActivity.this, ((ApiException) throwable).getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(LCCMainActivity.this, R.string.load_elevator_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the looping sound and drops the dialog, so the next live warning builds a new
     * ElevatorWarningDialog.
     */
    private void onWarningDialogDismissed() {
        if (soundPlaying) {
            soundPool.stop(streamId);
            soundPlaying = false;
        }
        warningDialog = null;
    }

    /**
     * Deferred form of the display steps in handleWarning, run from onStart. result and dialog are
     * the values captured when the action was queued. Result 2 with no warnings left dismisses the
     * dialog, but only if it is attached to a fragment manager. Otherwise the dialog is shown
     * unless it is already added or the captured dialog is showing, and the looping sound starts
     * if it is not yet playing.
     */
    private void showWarningDialog(int result, Dialog dialog) {
        ElevatorWarningDialog current = warningDialog;
        if (current == null) {
            return;
        }
        if (result == 2 && current.getWarningSize() == 0) {
            if (warningDialog.getFragmentManager() != null) {
                warningDialog.dismiss();
            }
            return;
        }
        if (!warningDialog.isAdded() && (dialog == null || !dialog.isShowing())) {
            warningDialog.showNow(getSupportFragmentManager(), "ElevatorWarningDialog");
        }
        if (!soundPlaying) {
            streamId = soundPool.play(soundId, 1.0F, 1.0F, 1, -1, 1.0F);
            soundPlaying = true;
        }
    }

    /**
     * Only live beans count: data marked as coming from the local or the server database never
     * raises a warning. The elevator must be in the loaded list; addWarning's result then decides
     * what happens, with 0 meaning nothing to show. When the activity is stopped, the display
     * steps are queued in pendingActions instead of touching fragments.
     */
    private void handleWarning(TypeListBean bean) {
        if (bean == null) {
            return;
        }
        if (!bean.isFromLocalDatabase() && !bean.isFromServerDatabase()) {
            String elevatorId = bean.getElevatorId();
            AppInfo elevator = null;
            if (elevatorId != null) {
                for (AppInfo info : elevatorInfos) {
                    if (info.getEle_id().equals(elevatorId)) {
                        elevator = info;
                        break;
                    }
                }
            }
            if (elevator == null) {
                return;
            }
            if (warningDialog == null) {
                warningDialog = new ElevatorWarningDialog();
                warningDialog.setOnDismissListener(() -> onWarningDialogDismissed());
            }
            // Captured before addWarning, and passed on unchanged to the queued action.
            Dialog dialog = warningDialog.getDialog();
            int result = warningDialog.addWarning(this, elevator, bean, displayType);
            if (result == 0) {
                return;
            }
            if (paused) {
                // shown once the activity is started again
                pendingActions.add(() -> showWarningDialog(result, dialog));
            } else {
                if (result == 2 && warningDialog.getWarningSize() == 0) {
                    if (warningDialog.getFragmentManager() != null) {
                        warningDialog.dismiss();
                    }
                    return;
                }
                if (!warningDialog.isAdded() && (dialog == null || !dialog.isShowing())) {
                    warningDialog.showNow(getSupportFragmentManager(), "ElevatorWarningDialog");
                }
                if (!soundPlaying) {
                    streamId = soundPool.play(soundId, 1.0F, 1.0F, 1, -1, 1.0F);
                    soundPlaying = true;
                }
            }
        }
    }

    /**
     * Pushes the choice to ElevatorRepository, ElevatorCaller, the pager adapter and
     * MeteorManager's local collection, then closes the drawer and goes back to the first page.
     * pagerAdapter must already exist, so setupPages has to run before the first selection. The
     * title is set here because selectPage(0) does nothing when page 0 is already shown.
     */
    private void selectElevatorInfo(final AppInfo info) {
        currentElevator = info;
        ElevatorRepository.getInstance().selectElevator(info.getEle_id());
        ElevatorCaller.getInstance().bindElevator(this, info);
        drawerLayout.closeDrawer(Gravity.START);
        titleText.setText(currentElevator.getEle_name().getLanguage());
        pagerAdapter.updateAppInfo(currentElevator);
        selectPage(0);
        MeteorManager.getInstance().loadLocalCollection(info.getEle_id());
    }

    /**
     * Ignores an index past the last page and the page already shown. Otherwise it switches pages
     * without animation and moves the selection from selectedPage to the new index. The title
     * depends on the page id: ids 1, 2, 3 and 7 show the elevator name and a tinted status icon,
     * ids 4, 5 and 6 show the page's own name and hide the icon, and other ids leave the header as
     * it is.
     */
    private void selectPage(int index) {
        if (index >= pageViews.size()) {
            return;
        }
        if (viewPager.getCurrentItem() == index) {
            return;
        }
        viewPager.setCurrentItem(index, false);
        pageViews.get(selectedPage).setSelected(false);
        PageView pageView = pageViews.get(index);
        pageView.setSelected(true);
        if (pageViews.get(index).getPageInfo() != null) {
            LogUtils.logError("page_Id" + pageViews.get(index).getPageInfo().getLcc_page_id());
            String pageId = pageViews.get(index).getPageInfo().getLcc_page_id();
            switch (pageId) {
                case "1":
                case "2":
                case "3":
                case "7":
                    titleText.setText(currentElevator.getEle_name().getLanguage());
                    statusIcon.setVisibility(View.VISIBLE);
                    updateStatusIcon(currentElevator.getElevatorType());
                    break;
                case "4":
                case "5":
                case "6":
                    statusIcon.setVisibility(View.GONE);
                    titleText.setText(pageViews.get(index).getPageInfo().getLanguages().getLanguage());
                    break;
                default:
                    break;
            }
        }
        selectedPage = index;
    }

    /**
     * Goes through performClick so that onClick also closes the drawer and updates currentPage.
     * Returns false when no page has that id; any exception, such as a page without PagesInfo,
     * also gives false.
     */
    public boolean selectPageById(int pageId) {
        try {
            for (int i = 0; i < pageViews.size(); i++) {
                if (pageViews.get(i).getPageInfo().getLcc_page_id().equals(Integer.toString(pageId))) {
                    pageViews.get(i).performClick();
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * getPreferences uses a preferences file private to this activity; lastElevatorId reads the
     * same key when choosing the default elevator.
     */
    private void saveLastElevator(String elevatorId) {
        getPreferences(MODE_PRIVATE).edit().putString("last_elevator", elevatorId).apply();
    }

    private String lastElevatorId() {
        return getPreferences(MODE_PRIVATE).getString("last_elevator", null);
    }

    /**
     * Case-insensitive match using the default locale's lowercase. A custom name match is added as
     * true and skips the name check, so each elevator appears at most once. For example "hall"
     * finds a custom name "Hall A" as (info, true) and a name "Main Hall" as (info, false).
     * Results are sorted by SearchResult's own order; an empty text hides the results, and nothing
     * happens before the elevators are loaded.
     */
    private void filterSearch(String text) {
        if (TextUtils.isEmpty(text)) {
            searchResultLayout.setVisibility(View.GONE);
            return;
        }
        if (elevatorInfos != null) {
            String keyword = text.toLowerCase();
            List<SearchResult> results = new ArrayList<>();
            for (AppInfo info : elevatorInfos) {
                if (info.getEle_custom_name() != null && info.getEle_custom_name().toLowerCase().contains(keyword)) {
                    results.add(new SearchResult(info, true));
                    continue;
                }
                if (info.getEle_name().getLanguage().toLowerCase().contains(keyword)) {
                    results.add(new SearchResult(info, false));
                }
            }
            Collections.sort(results);
            searchAdapter.setNewData(results);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single.create runs the blocking request on the background scheduler; an IOException thrown
     * by fetchUserElevators becomes the Single's error.
     */
    private Single<List<AppInfo>> fetchAppInfos(final String uid) {
        return Single.<List<AppInfo>>create(callback -> LCCMainActivity.this.fetchUserElevators(uid, callback)).subscribeOn(Schedulers.get());
    }

    /**
     * Blocking GET of the user's settings. Every failure goes to the emitter: a non-2xx status
     * (after closing the response), a null body, an unparsable result or an unsuccessful
     * ApiResult, which becomes an ApiException. On success the data object's elevators array is
     * parsed into AppInfo objects.
     */
    private void fetchUserElevators(String uid, SingleEmitter<List<AppInfo>> callback) throws IOException {
        Response response = HttpClientProvider.getInstance().getClient()
                .newCall(new Request.Builder().url(ServerConfig.getServerUrl() + "lcwe/v3/app/getusersetting/" + uid).get().build())
                .execute();
        if (!response.isSuccessful()) {
            response.close();
            callback.onError(new IllegalStateException("Network request failed. " + response.code() + " " + response.message()));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            callback.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }
        ApiResult result = JsonUtils.getGson().fromJson(body.string(), new ApiResultJsonTypeToken().getType());
        if (result == null) {
            callback.onError(new IllegalStateException("Result is null"));
            return;
        }
        if (!result.isSuccessful()) {
            callback.onError(new ApiException(result.getCode(), this));
            return;
        }
        JsonElement elevatorsJson = ((JsonObject) result.getData()).get("elevators");
        List<AppInfo> elevators = JsonUtils.getGson().fromJson(elevatorsJson, new AppInfoListTypeToken().getType());
        callback.onSuccess(elevators);
    }

    /**
     * Runs callAddElevatorApi on the background scheduler; exceptions it throws become the
     * Single's error.
     */
    private Single<Pair<String, Boolean>> addElevatorObservable(String cii, String uid) {
        return Single.<Pair<String, Boolean>>create(callback -> LCCMainActivity.callAddElevatorApi(cii, uid, callback)).subscribeOn(Schedulers.get());
    }

    /**
     * Blocking form POST of cci_id and user_id; a null argument throws at requireNonNull. Codes
     * 702 and 100 both succeed with the returned elevator id, paired with true only for 702. Any
     * other code becomes an ApiException with the server's msg, and a non-2xx status or an empty
     * id is thrown as an exception.
     */
    private static void callAddElevatorApi(final String cii, final String uid, final SingleEmitter<Pair<String, Boolean>> callback) throws IOException {
        final OkHttpClient okHttpClient = HttpClientProvider.getInstance().getClient();
        Request request = new Request.Builder().url(ServerConfig.getServerUrl() + "lcwe/v2/app/elevator/add")
                .post(new FormBody.Builder().add("cci_id", Objects.requireNonNull(cii)).add("user_id", Objects.requireNonNull(uid)).build())
                .build();
        Response response = okHttpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            final JsonObject jsonObject = JsonUtils.getGson().fromJson(Objects.requireNonNull(response.body()).string(), JsonObject.class);
            int code = jsonObject.get("code").getAsInt();
            JsonElement json = jsonObject.get("data");
            String msg = jsonObject.get("msg").getAsString();
            if (code == 702 || code == 100) {
                String elevatorId = String.valueOf(json.getAsString());
                if (TextUtils.isEmpty(elevatorId)) {
                    throw new IllegalArgumentException("elevator id can't be null");
                }
                callback.onSuccess(new Pair<>(elevatorId, code == 702));
            } else {
                callback.onError(new ApiException(code, msg));
            }
        } else {
            response.close();
            throw new IllegalStateException("Network failed: " + response.request().url() + "\n" + response.code() + " " + response.message());
        }
    }

    /**
     * Runs on the background scheduler in loadAppInfos, so the tree is ready before the main
     * thread handles the result.
     */
    private Pair<List<AppInfo>, List<AreaNode>> buildTypeTreeResult(List<AppInfo> elevators) {
        List<AreaNode> typeTree = buildTypeTree(elevators);
        return new Pair<>(elevators, typeTree);
    }

    private void applyTypeTree(Pair<List<AppInfo>, List<AreaNode>> rawTree) {
        onElevatorsLoaded(rawTree.first, rawTree.second);
    }

    /**
     * Breadth-first search that returns the first scrollable view found while walking each level
     * and its direct children. If none is found it recurses on the next level, and returns null
     * once a level has no children left.
     */
    private View findScrollableView(List<View> targets) {
        List<View> newCandidates = new ArrayList<>();
        for (View v : targets) {
            if (isScrollableView(v)) {
                return v;
            }
            if (!(v instanceof ViewGroup)) {
                continue;
            }
            ViewGroup container = (ViewGroup) v;
            for (int i = 0; i < container.getChildCount(); i++) {
                v = container.getChildAt(i);
                if (isScrollableView(v)) {
                    return v;
                }
                newCandidates.add(v);
            }
        }
        if (!newCandidates.isEmpty()) {
            return findScrollableView(newCandidates);
        }
        return null;
    }

    private boolean isScrollableView(View v) {
        return v instanceof RecyclerView || v instanceof ListView || v instanceof ScrollView || v instanceof NestedScrollView;
    }

    /**
     * dir is a distance in pixels; a ListView scrolls it over 300 ms, the other types with their
     * own smooth scroll. Nothing happens before the pager has children or when the current page
     * holds no scrollable view.
     */
    private void scrollCurrentPage(int dir) {
        if (viewPager == null || viewPager.getChildCount() == 0) {
            return;
        }
        View currentView = viewPager.getChildAt(viewPager.getCurrentItem());
        List<View> candidates = Collections.singletonList(currentView);
        View scrollable = findScrollableView(candidates);
        if (scrollable == null) {
            return;
        }
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).smoothScrollBy(0, dir);
        } else if (scrollable instanceof ListView) {
            ((ListView) scrollable).smoothScrollBy(dir, 300);
        } else if (scrollable instanceof ScrollView) {
            ((ScrollView) scrollable).smoothScrollBy(0, dir);
        } else if (scrollable instanceof NestedScrollView) {
            ((NestedScrollView) scrollable).smoothScrollBy(0, dir);
        }
    }

    /**
     * Groups elevators under country, province and city nodes, reusing a node when a sibling of
     * the same name exists and using "N/A" for null names. Root nodes get the parent id "-1", the
     * others their parent's name. Each elevator becomes its own street leaf, even when two share a
     * street. Elevators without a location are left out of the tree. For example, two elevators in
     * the same city give one country, province and city chain with two leaves.
     */
    private List<AreaNode> buildTypeTree(List<AppInfo> elevators) {
        List<AreaNode> typeTree = new ArrayList<>();
        for (int i = 0; i < elevators.size(); i++) {
            AppInfo appInfo = elevators.get(i);
            LocationInfo location = appInfo.getLocation();
            if (location == null) {
                continue;
            }
            //country
            String country = location.getCountry();
            if (country == null) {
                country = "N/A";
            }
            AreaNode countryNode = TreeUtils.findNode(typeTree, country, 0);
            if (countryNode == null) {
                countryNode = new AreaNode(country, "-1", country);
                typeTree.add(countryNode);
            }
            //province
            String province = location.getProvince();
            if (province == null) {
                province = "N/A";
            }

            AreaNode provinceNode = TreeUtils.findNode(countryNode.getChildren(), province, 0);
            if (provinceNode == null) {
                provinceNode = new AreaNode(province, country, province);
                provinceNode.setParent(countryNode);
                countryNode.getChildren().add(provinceNode);
            }
            //city
            String city = location.getCity();
            if (city == null) {
                city = "N/A";
            }
            AreaNode cityNode = TreeUtils.findNode(provinceNode.getChildren(), city, 0);
            if (cityNode == null) {
                cityNode = new AreaNode(city, province, city);
                cityNode.setParent(provinceNode);
                provinceNode.getChildren().add(cityNode);
            }
            //street
            AreaNode streetNode = new AreaNode(location.getStreet(), city, location.getStreet(), appInfo);
            streetNode.setParent(cityNode);
            cityNode.getChildren().add(streetNode);
        }
        return typeTree;
    }

    /**
     * Uploads on the background scheduler and reports on the main thread, where the settings
     * dialog is dismissed.
     */
    private Completable saveSettings() {
        return Completable.create(this::uploadSettings)
                .subscribeOn(Schedulers.get())
                .observeOn(MainThreadScheduler.get());
    }

    /**
     * Collects local settings into a UserSetting and posts it as JSON. Language is 3 for "de", 1
     * for "zh", 2 for any other language and 0 when there is no locale. The overall order maps
     * NORMAL 1, FAULT 2, OFFLINE 3, INACTIVE 4, MAINTENANCE 5, MALFUNCTION 6, so [FAULT, NORMAL]
     * becomes [2, 1]. Exceptions thrown here become the Completable's error, and onComplete is
     * reached only after a successful response.
     */
    private void uploadSettings(CompletableEmitter emitter) throws IOException, ApiException {
        UserSetting settings = new UserSetting();
        Locale locale = AppSettings.getLocale();
        int langValue = 0;
        if (locale != null) {
            if (locale.getLanguage().equals("de")) {
                langValue = 3;
            } else if (locale.getLanguage().equals("zh")) {
                langValue = 1;
            } else {
                langValue = 2;
            }
        }
        settings.setLanguage(langValue);
        List<ElevatorType> overallOrder = AppSettings.getOverallOrder();
        int[] elevatorTypes = new int[overallOrder.size()];
        for (int i = 0; i < overallOrder.size(); i++) {
            switch (overallOrder.get(i)) {
                case NORMAL:
                    elevatorTypes[i] = 1;
                    break;
                case MAINTENANCE:
                    elevatorTypes[i] = 5;
                    break;
                case FAULT:
                    elevatorTypes[i] = 2;
                    break;
                case MALFUNCTION:
                    elevatorTypes[i] = 6;
                    break;
                case OFFLINE:
                    elevatorTypes[i] = 3;
                    break;
                case INACTIVE:
                    elevatorTypes[i] = 4;
                    break;
            }
        }
        settings.setOverallOrder(elevatorTypes);
        // Theme is sent one higher than the local value; map type 2 is sent as 1 and any other
        // type as 2.
        settings.setTheme(AppSettings.getTheme() + 1);
        settings.setMapProvider(MapSettings.getMapType() == 2 ? 1 : 2);
        settings.setShowOverallSpeed(AppSettings.isShowSpeed(this));
        settings.setShowC6WarningDialog(AppSettings.isAlertC6Enabled());
        settings.setShowPassengerWarningDialog(AppSettings.isAlertPassengerEnabled());
        settings.setShowC6Notification(AppSettings.isAlertC6NotificationEnabled());
        settings.setShowPassengerNotification(AppSettings.isAlertPassengerNotificationEnabled());
        settings.setAutoScrollElevator(AppSettings.isOverallAutoScroll());
        settings.setStartOnBoot(AppSettings.isAutoStartEnabled());
        // Converted from milliseconds to whole seconds, for example 90000 ms becomes 90.
        settings.setMeteorReconnectInterval((int) (AppSettings.getRebootIntervalMs() / 1000));

        Request request = new Request.Builder()
                .url(ServerConfig.getServerUrl() + "lcwe/v3/app/userssettingupdate/" + user.getId())
                .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.getGson().toJson(settings)))
                .build();
        OkHttpClient httpClient = HttpClientProvider.getInstance().getClient();
        Response response = httpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            String responseBody = Objects.requireNonNull(response.body()).string();
            ApiResult result = JsonUtils.getGson().fromJson(responseBody, new ApiResultObjectTypeToken().getType());
            if (!result.isSuccessful()) {
                throw new ApiException(result.getCode(), this);
            }
        } else {
            response.close();
            throw new IllegalStateException(response.code() + " " + request.url());
        }
        emitter.onComplete();
    }

    private void onSettingsSaved(CircleLoadingDialog dialog, Intent intent) {
        dialog.dismiss();
        applySettingsResult(intent);
    }

    /**
     * Failures are only printed: the settings still take effect locally, just as on success.
     */
    private void onSettingsSaveFailed(CircleLoadingDialog dialog, Intent intent, Throwable throwable) {
        throwable.printStackTrace();
        dialog.dismiss();
        applySettingsResult(intent);
    }

    /**
     * need_start may already ask for a restart, and a changed language or theme can add to it
     * through the inherited helpers. restore_data closes the database and always sends the
     * broadcast; without it the broadcast is sent only when a restart is needed.
     */
    private void applySettingsResult(Intent intent) {
        boolean needRestart = intent.getBooleanExtra("need_start", false);
        if (intent.getBooleanExtra("change_language", false)) {
            needRestart |= applyLegacyLocale();
        }
        if (intent.getBooleanExtra("change_theme", false)) {
            needRestart |= shouldRecreateTheme();
        }
        if (intent.getBooleanExtra("restore_data", false)) {
            DatabaseManager.close2();
        } else if (!needRestart) {
            return;
        }
        sendBroadcast(new Intent("com.solvebex.lcc.change_app_settings"));
    }

    @Override
    public List<AppInfo> getAllApps() {
        return elevatorInfos;
    }

    /**
     * D-pad up and down scroll the current page by 200 px but still pass the event on to super.
     * Left and right wrap around the pages and consume the event; for example with four pages,
     * left on page 0 goes to page 3.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    scrollCurrentPage(-200);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    scrollCurrentPage(200);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (pageViews.size() != 0) {
                        if (selectedPage == 0) {
                            selectPage(pageViews.size() - 1);
                        } else {
                            selectPage(selectedPage - 1);
                        }
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (pageViews.size() != 0) {
                        if (selectedPage >= pageViews.size() - 1) {
                            selectPage(0);
                        } else {
                            selectPage(selectedPage + 1);
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The current elevator's floor and status icon are updated only when the bean is for it. Every
     * bean is passed to the pager adapter, and the matching elevator in the list gets its new
     * status; it keeps its old status when ElevatorTypeUtils gives null.
     */
    @Override
    public void onDataUpdate(TypeListBean bean) {
        handleWarning(bean);
        if (getCurrentApp() != null && bean.getElevatorId().equals(getCurrentApp().getEle_id())) {
            if (bean.getFlr() != null) {
                currentFloor = bean.getFlr().getFlr_n();
            }
            updateStatusIcon(ElevatorTypeUtils.getElevatorType(bean));
        }
        pagerAdapter.updateTypeList(bean);
        for (AppInfo info : elevatorInfos) {
            if (!info.getEle_id().equals(bean.getElevatorId())) {
                continue;
            }
            ElevatorType type = ElevatorTypeUtils.getElevatorType(bean);
            if (type != null) {
                info.setElevatorType(type);
            }
            break;
        }
    }

    @Override
    public AppInfo getCurrentApp() {
        return currentElevator;
    }

    /**
     * Tints the header status icon with the color resource for each status; a null status leaves
     * the tint as it was.
     */
    public void updateStatusIcon(ElevatorType type) {
        if (type == null) {
            return;
        }
        switch (type) {
            case NORMAL:
                ImageViewCompat.setImageTintList(statusIcon, ResourcesCompat.getColorStateList(getResources(), R.color.colorElevatorTypeNormal, getTheme()));
                break;
            case MAINTENANCE:
                ImageViewCompat.setImageTintList(statusIcon, ResourcesCompat.getColorStateList(getResources(), R.color.colorElevatorTypeMaintenance, getTheme()));
                break;
            case FAULT:
                ImageViewCompat.setImageTintList(statusIcon, ResourcesCompat.getColorStateList(getResources(), R.color.colorElevatorTypeFault, getTheme()));
                break;
            case MALFUNCTION:
                ImageViewCompat.setImageTintList(statusIcon, ResourcesCompat.getColorStateList(getResources(), R.color.colorElevatorTypeMalfunction, getTheme()));
                break;
            case OFFLINE:
                ImageViewCompat.setImageTintList(statusIcon, ResourcesCompat.getColorStateList(getResources(), R.color.colorElevatorTypeOffline, getTheme()));
                break;
            case INACTIVE:
                ImageViewCompat.setImageTintList(statusIcon, ResourcesCompat.getColorStateList(getResources(), R.color.colorElevatorTypeInactive, getTheme()));
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
    }

    /**
     * Request 2 comes from SettingsActivity and always uploads the settings first, under a dialog
     * that cannot be cancelled. The scanner and the input screen both return under
     * scanRequestCode, and their text is read from the codedContent extra only for RESULT_OK with
     * data.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 2) {
            if (requestCode == scanRequestCode && resultCode == RESULT_OK && data != null) {
                handleScanResult(data.getStringExtra("codedContent"));
            }
        } else {
            CircleLoadingDialog dialog = new CircleLoadingDialog(this);
            dialog.show();
            dialog.setCancelable(false);
            saveSettings().subscribe(() -> onSettingsSaved(dialog, data), e -> onSettingsSaveFailed(dialog, data, e));
        }
    }

    /**
     * The clicked view's id is its page index from setupPages; currentPage records it before the
     * switch.
     */
    @Override
    public void onClick(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        selectPage(currentPage = view.getId());
    }

    /**
     * When no user is stored, the activity goes to login at once and passes default_elevator_id
     * on, so the chosen elevator is not lost. The network receiver is created after bindViews
     * because it needs networkTip.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lcc_main);
        readIntentExtras();
        if (user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("default_elevator_id", defaultElevatorId);
            startActivity(intent);
            finish();
            return;
        }
        bindViews();
        loadAppInfos();
        networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkChangeReceiver(networkTip);
        registerReceiver(networkReceiver, networkFilter);
        LccApplication application = LccApplication.getInstance();
        if (application != null) {
            application.scheduleTimer(AppSettings.getRebootIntervalMs());
        }
    }

    /**
     * Runs even when onCreate stopped early for a missing user, hence the null checks. Removing
     * handler messages keeps a pending message 0 from connecting MeteorManager after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (MeteorManager.getInstance() != null) {
            MeteorManager.getInstance().disconnect();
            MeteorManager.getInstance().removeListener(this);
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (soundPool != null) {
            soundPool.release();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        clearWindowContext();
        LccApplication application = LccApplication.getInstance();
        if (application != null) {
            application.cancelTimer();
        }
        LogUtils.logError("--destroy");
    }

    /**
     * Back closes an open search box before it does anything else.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && searchView.getVisibility() == View.VISIBLE) {
            searchView.setIconified(false);
            searchView.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If the elevators are already loaded, the requested elevator is selected at once. If they are
     * not, defaultElevatorId stays set and onElevatorsLoaded picks it up.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("default_elevator_id") && (defaultElevatorId = intent.getStringExtra("default_elevator_id")) != null
                && elevatorInfos != null) {
            for (int i = 0; i < elevatorInfos.size(); i++) {
                AppInfo info = elevatorInfos.get(i);
                if (info.getEle_id() != null && defaultElevatorId.equals(info.getEle_id())) {
                    setCurrentApp(info);
                    return;
                }
            }
        }
    }

    /**
     * Request code 1 comes from CciidSelectListener.onSelectScan; once every permission is granted
     * the scanner opens with the same settings used there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && PermissionUtils.allGranted(grantResults)) {
            scanRequestSource = 0;
            Intent intent = new Intent(this, CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setDecodeBarCode(false);
            config.setFullScreenScan(false);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, scanRequestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MeteorManager.getInstance() != null && !MeteorManager.getInstance().getMeteor().isConnected()) {
            MeteorManager.getInstance().getMeteor().reconnect();
        }
    }

    /**
     * Removes the saved fragment state, so a recreated activity does not restore old fragments;
     * setupPages creates new ones after the reload.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.remove("android:support:fragments");
        outState.remove("android:fragments");
    }

    /**
     * A sound that was playing when the activity stopped is started again with a new stream id;
     * queued warning actions then run in order.
     */
    @Override
    protected void onStart() {
        super.onStart();
        paused = false;
        if (soundPlaying) {
            streamId = soundPool.play(soundId, 1.0F, 1.0F, 1, -1, 1.0F);
        }
        while (!pendingActions.isEmpty()) {
            pendingActions.poll().run();
        }
    }

    /**
     * soundPlaying stays true, so onStart knows to restart the loop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
        if (soundPlaying) {
            soundPool.stop(streamId);
        }
    }

    /**
     * Used by search, the add-elevator result and onNewIntent; the flat list is highlighted by
     * matching ele_id, and nothing happens before the elevators are loaded.
     */
    @Override
    public void setCurrentApp(AppInfo info) {
        if (getAllApps() == null) {
            return;
        }
        for (int i = 0; i < getAllApps().size(); i++) {
            if (info.getEle_id().equals(getAllApps().get(i).getEle_id())) {
                elevatorAdapter.setSelectedPosition(i);
                break;
            }
        }
        selectElevatorInfo(info);
        saveLastElevator(info.getEle_id());
    }

    /**
     * Null until the first load completes, then the sorted list that is shared with
     * ElevatorRepository.
     */
    private List<AppInfo> elevatorInfos;
    private SoundPool soundPool;
    private int soundId;
    private int streamId;
    /**
     * True from the moment the looping sound starts until the warning dialog is dismissed.
     */
    private boolean soundPlaying;
    /**
     * True between onStop and onStart; while it is set, warnings are queued instead of shown.
     */
    private boolean paused;
    /**
     * Read from the intent in readIntentExtras and onNewIntent, and tried first when
     * onElevatorsLoaded picks the default elevator.
     */
    private String defaultElevatorId;
    private String currentFloor;
    private LinearLayout networkTip;
    private View searchResultLayout;
    private SearchView searchView;
    private RecyclerView searchRecycler;
    private SearchAdapter searchAdapter;
    private List<AreaNode> typeTree;
    private ElevatorWarningDialog warningDialog; /// dialog for showing warning
    /**
     * The request code that CciidSelectListener, too, starts the scanner and input screens with.
     */
    final int scanRequestCode = 111;
    /**
     * Order of page fragments for {@link PageView}
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Head bar page views
     */
    private final SparseArray<PageView> pageViews = new SparseArray<>();
    /**
     * Page switching
     */
    private ViewPager viewPager;
    private AppPagerAdapter pagerAdapter;
    /**
     * Index of the last page clicked; selectedPage tracks the page actually shown, including D-pad
     * changes.
     */
    public int currentPage = 0;
    private int selectedPage = 0;

    private AppInfoAdapter elevatorAdapter;
    /**
     * Warning display steps queued while paused, drained in onStart.
     */
    private Queue<Runnable> pendingActions = new ArrayDeque();


    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * 0 when the scanner was started and 1 for manual input; handleScanResult uses it to pick the
     * error message.
     */
    int scanRequestSource;
    private AppInfo currentElevator;
    /**
     * Holds the activity through a WeakReference, so the delayed message from setupPages does not
     * keep a destroyed activity reachable.
     */
    private static class MainHandler extends Handler {
        private WeakReference<LCCMainActivity> activityWeakReference;

        public MainHandler(LCCMainActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (activityWeakReference.get() != null) {
                LCCMainActivity mainActivity = activityWeakReference.get();
                // Message 0, sent by setupPages, is the only message handled.
                if (msg.what == 0) {
                    Log.i("LCCMainActivity", "AlMeteor.getInstance: ");
                    MeteorManager.getInstance().addListener(mainActivity);
                    MeteorManager.getInstance().connect(mainActivity.elevatorInfos);
                    if (mainActivity.loadingDialog != null && mainActivity.loadingDialog.isShowing()) {
                        mainActivity.loadingDialog.dismiss();
                    }
                }
            }
        }
    }

    private MainHandler handler = new MainHandler(this);

    /**
     * Matches function codes against a fixed expected value for hasC1007.
     */
    private static class StringEqualsPredicate implements Predicate<String> {
        final String expected;

        StringEqualsPredicate(String expected) {
            this.expected = expected;
        }

        @Override
        public boolean test(String code) {
            return this.expected.equals(code);
        }
    }
}
