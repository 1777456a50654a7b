/*
 * Lists the cameras of every known app in a grid and keeps each on-screen item's video player in
 * step with fragment visibility and lifecycle. initViews builds a flat list of camera entries, the
 * adapter, and a scroll listener that tracks which items are on screen. lazyLoad, onStop and the
 * scroll listener follow one pattern. On hiding, they record in the CameraInfo whether the player
 * is playing and report the player as hidden. On showing, they report it visible with that
 * recorded flag. The visible flag set by lazyLoad gates the scroll listener, onStart and onStop.
 * lazyLoad relies on initViews having created the tracker and adapter.
 */
package app.elevator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils;
import app.util.ParcelUtils;
import app.util.VisibilityTrackingListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.LoginActivity;
import com.solvebex.elevator.R;
import com.solvebex.elevator.RecordActivity;
import com.solvebex.lcc.adapter.CameraAdapter;
import com.solvebex.lcc.util.VideoPlayerHost;
import com.solvebex.lcc.view.CameraSettingsDialog;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

/**
 * 摄像头列表 Fragment
 */
public class CameraFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CameraAdapter adapter;
    private ArrayList<CameraInfo> cameras;
    private VisibilityTrackingListener exposureTracker;
    private LinearLayout emptyView;
    private GridLayoutManager layoutManager;
    private boolean visible;

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onAppChanged(AppInfo app) {
        // 摄像头数据跟随初始化刷新，不需要响应 App 切换
    }

    @Override
    protected void bindData(List<TypeListBean> types) {
        // 摄像头不使用 TypeList
    }

    /**
     * This walks only the items the tracker reports as on screen and stops at the first position
     * whose holder or camera is missing. On becoming visible it replays the saved flag; on hiding
     * it saves the live isPlaying state first.
     */
    @Override
    protected void lazyLoad(boolean isVisible) {
        LogUtils.logError("CameraFragment:" + isVisible);
        this.visible = isVisible;
        for (Integer position : exposureTracker.getVisibleItems()) {
            CameraInfo camera = adapter.getItem(position);
            RecyclerView.ViewHolder itemHolder =
                    recyclerView.findViewHolderForAdapterPosition(position);
            if (itemHolder == null || camera == null) {
                break;
            }
            View videoView = itemHolder.itemView.findViewById(R.id.exo_play);
            if (videoView instanceof VideoPlayerHost) {
                boolean playing = isVisible ?
                        camera.isPlayingBeforeInvisible() :
                        ((VideoPlayerHost) videoView).isPlaying();
                camera.setPlayingBeforeInvisible(playing);
                ((VideoPlayerHost) videoView).onPlayerVisibleChange(isVisible, playing);
            }
        }
    }

    @Override
    protected void initViews() {
        Context context = getContext();
        // Without a context, no views, tracker or adapter are set up.
        if (context == null) {
            return;
        }
        recyclerView = rootView.findViewById(R.id.recyclerview);
        // 添加VisibilityTrackingListener来监听item的曝光状态
        exposureTracker = new VisibilityTrackingListener() {
            @Override
            protected void onItemVisibilityChanged(View view, boolean visible, int position) {
                // While the fragment is hidden, scrolling must not overwrite the state saved by
                // lazyLoad.
                if (!CameraFragment.this.visible) return;
                CameraInfo camera = adapter.getItem(position);
                View videoView = view.findViewById(R.id.exo_play);
                if (videoView instanceof VideoPlayerHost && camera != null) {
                    // Here visible is the item's own on-screen state, not the fragment flag.
                    // Scrolling an item in restores its saved flag; scrolling it out saves the
                    // live one.
                    boolean playing = visible ?
                            camera.isPlayingBeforeInvisible() :
                            ((VideoPlayerHost) videoView).isPlaying();
                    camera.setPlayingBeforeInvisible(playing);
                    ((VideoPlayerHost) videoView).onPlayerVisibleChange(visible, playing);
                }
            }
        };
        recyclerView.addOnScrollListener(exposureTracker);
        layoutManager = new GridLayoutManager(this.context, getSpanCount(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Cameras from all apps are flattened into one list in app order. An app whose camera list
        // is null adds nothing, and a null result from ParcelUtils.copy is skipped.
        cameras = new ArrayList<>();
        if (getListener() != null && getListener().getAllApps() != null) {
            for (AppInfo appInfo : getListener().getAllApps()) {
                List<CameraInfo> appCameras = appInfo.getCameras();
                if (appCameras != null) {
                    for (CameraInfo camera : appCameras) {
                        CameraInfo cameraCopy = ParcelUtils.copy(camera);
                        if (cameraCopy == null) {
                            continue;
                        }
                        cameras.add(cameraCopy);
                    }
                }
            }
        }
        // The adapter gets null instead of an activity once the fragment is no longer added.
        adapter = new CameraAdapter(cameras) {
            @Override
            public Activity getActivity() {
                if (CameraFragment.this.isAdded()) {
                    return CameraFragment.this.getActivity();
                }
                return null;
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // The lambda's adapter parameter shadows the field; onItemChildClick reads the item from
        // the field instead.
        adapter.setOnItemChildClickListener(
                (adapter,
                 view,
                 position) -> onItemChildClick(context, adapter, view, position));
        emptyView = rootView.findViewById(R.id.empty_view);
        // The empty view reflects only the list as built here; it is not updated later.
        emptyView.setVisibility(cameras.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Portrait gives one column. Landscape gives 2 at densityDpi up to 160 (DENSITY_DEFAULT) and 3
     * above that, so a 240 dpi landscape screen shows three columns.
     */
    protected int getSpanCount() {
        if (isPortrait()) {
            return 1;
        }
        return getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_DEFAULT ? 2 : 3;
    }

    /**
     * This compares the default display's width and height. A square display counts as portrait,
     * and portrait is also assumed when no WindowManager is returned.
     */
    protected boolean isPortrait() {
        boolean isPortrait = true;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            if (point.x > point.y) {
                isPortrait = false;
            }
        }
        return isPortrait;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Columns are recomputed on rotation while the same adapter and list are kept.
        layoutManager.setSpanCount(getSpanCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only players of items the tracker lists as visible are released. A null adapter means
        // initViews never built the list.
        if (adapter != null) {
            List<Integer> positions = exposureTracker.getVisibleItems();
            for (Integer position : positions) {
                RecyclerView.ViewHolder itemHolder =
                        recyclerView.findViewHolderForAdapterPosition(position);
                if (itemHolder != null) {
                    View videoView =
                            itemHolder.itemView.findViewById(R.id.exo_play);
                    if (videoView instanceof VideoPlayerHost) {
                        ((VideoPlayerHost) videoView).onReleasePlayer();
                    }
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only acts while the fragment is visible. When hidden, lazyLoad has already
        // saved state and paused the players.
        if (!visible) return;
        List<Integer> positions = exposureTracker.getVisibleItems();
        // Each on-screen item is reported visible with its saved flag. The first missing holder or
        // camera ends the method for all later positions.
        for (Integer position : positions) {
            CameraInfo camera = adapter.getItem(position);
            RecyclerView.ViewHolder itemHolder =
                    recyclerView.findViewHolderForAdapterPosition(position);
            if (itemHolder == null || camera == null) {
                return;
            }
            View videoView =
                    itemHolder.itemView.findViewById(R.id.exo_play);
            if (videoView instanceof VideoPlayerHost) {
                ((VideoPlayerHost) videoView).onPlayerVisibleChange(true,
                        camera.isPlayingBeforeInvisible());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!visible) return;
        List<Integer> positions = exposureTracker.getVisibleItems();
        // Each on-screen player's playing state is saved before it is reported hidden, so onStart
        // can restore the same state.
        for (Integer position : positions) {
            CameraInfo camera = adapter.getItem(position);
            RecyclerView.ViewHolder itemHolder =
                    recyclerView.findViewHolderForAdapterPosition(position);
            if (itemHolder == null || camera == null) {
                return;
            }
            View videoView =
                    itemHolder.itemView.findViewById(R.id.exo_play);
            if (videoView instanceof VideoPlayerHost) {
                boolean playing = ((VideoPlayerHost) videoView).isPlaying();
                camera.setPlayingBeforeInvisible(playing);
                ((VideoPlayerHost) videoView).onPlayerVisibleChange(false, playing);
            }
        }
    }

    private void onItemChildClick(Context context, BaseQuickAdapter adapter, View view, int position) {
        CameraInfo item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        final int id = view.getId();
        // The record button opens RecordActivity with the camera passed as the camera extra.
        if (id == R.id.record) {
            Intent intent = new Intent(view.getContext(), RecordActivity.class);
            intent.putExtra("camera", item);
            view.getContext().startActivity(intent);
        } else if (id == R.id.settings) {
            // Settings needs an activity context, because confirming the dialog finishes that
            // activity in logoutAndRestart.
            if (context instanceof Activity) {
                CameraSettingsDialog fragment = CameraSettingsDialog.newInstance(item);
                fragment.setOnConfirmListener(() -> logoutAndRestart(context));
                fragment.show(getChildFragmentManager(), "CameraSettingsDialog");
            }
        } else if (id == R.id.more) {
            // The more button selects the first app whose ele_id equals the camera's and makes it
            // current through the listener. Apps without an ele_id are skipped.
            if (getListener().getAllApps() == null) {
                return;
            }
            for (AppInfo app : getListener().getAllApps()) {
                if (app.getEle_id() == null) {
                    continue;
                }
                if (app.getEle_id().equals(item.getEle_id())) {
                    getListener().setCurrentApp(app);
                    break;
                }
            }
        }
    }

    /**
     * Finishes the calling activity and starts LoginActivity with NEW_TASK and CLEAR_TASK, which
     * clears the existing task so back cannot return to earlier screens.
     */
    private static void logoutAndRestart(Context context) {
        ((Activity) context).finish();
        Intent mDivergeIntent = new Intent(context, LoginActivity.class);
        mDivergeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mDivergeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mDivergeIntent);
    }

}
