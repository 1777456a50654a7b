/*
 * Shows the function rows for the current elevator app in a vertical RecyclerView, and keeps the
 * camera video and map rows in step with visibility and the fragment lifecycle. onAppChanged
 * rebuilds the whole row list from an AppInfo: a fixed set of function ids, then one extra row per
 * camera when the logged-in user's matching function system allows it, then a last fixed row. It
 * then installs a fresh adapter and scroll tracker. The tracker reports which adapter positions
 * are on screen, and onStart, onStop, onPause and onResume act only on those rows, and only while
 * userVisible, which lazyLoad sets, is true. Each CameraInfo carries its own playing state across
 * hide and show.
 */
package app.elevator.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.common.bean.FunctionSystem;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.FunctionListAdapter;
import com.solvebex.lcc.util.VideoPlayerHost;

import app.util.UserManager;
import app.util.VisibilityTrackingListener;
import app.elevator.ElevatorCallback;
import app.elevator.ElevatorViewHolder;
import app.elevator.MapViewHolder;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

/*
 * ElevatorList 界面展示一台电梯所有的功能模块
 *
 * */

public class SystemListFragment2 extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    private LinearLayoutManager layoutManager;
    private FunctionListAdapter adapter;
    /**
     * Instance state from onCreate, handed to each adapter built in onAppChanged.
     */
    private Bundle savedState;
    /**
     * Set from the argument written by newInstance; 1 and 2 each select one function system, and
     * any other value, including the default 0, selects none, so no camera rows are added.
     */
    private int displayType;

    /**
     * True when the system's function list contains "M1004". This is the switch that lets
     * onAppChanged add one row per camera.
     */
    private static Boolean supportsM1004(FunctionSystem functionSystem) {
        return functionSystem.getFunctions().contains("M1004");
    }

    /**
     * With displayType 2, only a system whose id is "AS1003" matches; the constant sits on the
     * left of equals, so a null id just gives false.
     */
    boolean matchesDisplayType(FunctionSystem functionSystem) {
        if (displayType == 1) {
            return "AS1002".equals(functionSystem.getId());
        } else if (displayType == 2) {
            return "AS1003".equals(functionSystem.getId());
        }
        return false;
    }

    /**
     * Gives the adapter the activity only while the fragment is added; after that it returns null
     * rather than the old activity.
     */
    private Activity safeActivity() {
        return isAdded() ? getActivity() : null;
    }

    /**
     * The type stored here is read back in onCreate into displayType.
     */
    public static SystemListFragment2 newInstance(int intExtraType) {
        Bundle args = new Bundle();
        args.putInt("system_display_type", intExtraType);
        SystemListFragment2 fragment = new SystemListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lift_list;
    }

    @Override
    protected void initViews() {
        emptyView = rootView.findViewById(R.id.empty_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Only the layout manager is set here; the adapter arrives with the first onAppChanged.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Rows here are built only from AppInfo in onAppChanged, and loaded lists are ignored.
     */
    @Override
    protected void bindData(List<TypeListBean> data) {

    }

    @Override
    public void onAppChanged(AppInfo appInfo) {
        // emptyView is null until initViews has run.
        if (emptyView != null) {
            //清除emptyView
            emptyView.setVisibility(View.GONE);
        }

        // Rows are added in a fixed order: function ids 2, 17, 6 and 7, then the camera rows, then
        // 10.
        List<TypeListBean> dataList = new ArrayList<>();

        TypeListBean info1 = new TypeListBean();
        info1.setAppInfo(appInfo);
        info1.setFunctionId(2);
        dataList.add(info1);

        TypeListBean info2 = new TypeListBean();
        info2.setAppInfo(appInfo);
        info2.setFunctionId(17);
        dataList.add(info2);

        TypeListBean info3 = new TypeListBean();
        info3.setAppInfo(appInfo);
        info3.setFunctionId(6);
        dataList.add(info3);

        TypeListBean info4 = new TypeListBean();
        info4.setAppInfo(appInfo);
        info4.setFunctionId(7);
        dataList.add(info4);

        LoginUser loginUser = null;
        Context context = getContext();
        if (context != null) {
            loginUser = UserManager.getInstance(context).getUser();
        }

        // Finds a function system of the user that matches displayType and checks it for "M1004";
        // no context, no user or no match gives false. If several systems match, findAny may check
        // any one of them. Example: displayType 1, a user whose AS1002 system lists M1004, and an
        // app with two cameras give seven rows: 2, 17, 6, 7, 9, 9, 10.
        Boolean doFor = loginUser != null ?
                loginUser.getFunctionSystems().stream()
                        .filter(this::matchesDisplayType)
                        .findAny().map(SystemListFragment2::supportsM1004)
                        .orElse(Boolean.FALSE) : Boolean.FALSE;

        if (doFor && appInfo.getCameras() != null) {
            for (CameraInfo c : appInfo.getCameras()) {
                TypeListBean info = new TypeListBean();
                info.setAppInfo(appInfo);
                info.setFunctionId(9);
                info.setCamera(c);
                dataList.add(info);
            }
        }

        TypeListBean info4444 = new TypeListBean();
        info4444.setAppInfo(appInfo);
        info4444.setFunctionId(10);
        dataList.add(info4444);

        // A new tracker is made for each rebuilt list. Clearing the scroll listeners first removes
        // the previous tracker, so old and new trackers never both react to scrolling.
        visibilityTracker = createVisibilityTracker();
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(visibilityTracker);

        // A new adapter replaces the old one on every app change instead of updating it.
        adapter = new FunctionListAdapter(context, dataList,savedState);
        adapter.setClickListener(this::safeActivity);
        recyclerView.setAdapter(adapter);
        // The listener is asked to refresh only after the new adapter is in place.
        if (getListener() != null) {
            getListener().refresh();
        }
    }

    @Override
    public void onTypeUpdated(TypeListBean elevatorOrder) {
        super.onTypeUpdated(elevatorOrder);
        if (elevatorOrder == null) {
            return;
        }
        // Updates are merged only into an existing adapter, and only when they carry the id of the
        // elevator the listener currently shows; all others are dropped.
        if (adapter != null
                && getListener() != null
                && getListener().getCurrentApp() != null
                && elevatorOrder.getElevatorId().equals(getListener().getCurrentApp().getEle_id())
        ) {
            adapter.mergeBean(elevatorOrder);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the adapter, which is created later in onAppChanged.
        savedState = savedInstanceState;
        Bundle args = getArguments();
        if (args != null) {
            displayType = args.getInt("system_display_type", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // only rows with a bound holder get released. Because of the else-if chain, the first
            // holder type that matches decides the action.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof ElevatorCallback) {
                    View itemView = ((ElevatorCallback) viewHolder).getView();
                    if (itemView instanceof VideoPlayerHost) {
                        ((VideoPlayerHost) itemView).onReleasePlayer();
                    }
                } else if (viewHolder instanceof MapViewHolder) {
                    ((MapViewHolder) viewHolder).destroyMap();
                } else if (viewHolder instanceof ElevatorViewHolder) {
                    ((ElevatorViewHolder) viewHolder).release();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only map rows react to pause and resume; video rows are handled in onStart and onStop
        // and by the tracker.
        if (visibilityTracker != null && userVisible) {
            // The tracker's visible items are used as adapter positions.
            for (Integer itemId : visibilityTracker.getVisibleItems()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(itemId);
                if (viewHolder instanceof MapViewHolder) {
                    ((MapViewHolder) viewHolder).pauseMap();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibilityTracker != null && userVisible) {
            for (Integer itemId : visibilityTracker.getVisibleItems()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(itemId);
                if (viewHolder instanceof MapViewHolder) {
                    ((MapViewHolder) viewHolder).resumeMap();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            // Every map row with a bound holder writes its state into the same outState.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof MapViewHolder) {
                    ((MapViewHolder) viewHolder).saveMapState(outState);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dim-flag change is wrapped so that a window failure only prints a stack trace and
        // does not stop the row restart below.
        try {
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (visibilityTracker != null && userVisible) {
            for (Integer itemId : visibilityTracker.getVisibleItems()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(itemId);
                // Video rows resume with the flag saved in onStop, so a player that was paused
                // when the fragment stopped stays paused; map rows get lowMemory.
                if (viewHolder instanceof ElevatorCallback) {
                    View itemView = ((ElevatorCallback) viewHolder).getView();
                    if (itemView instanceof VideoPlayerHost) {
                        TypeListBean itemData = adapter.getItem(itemId);
                        if (itemData == null) {
                            return;
                        }
                        CameraInfo camera = itemData.getCamera();
                        if (camera == null) {
                            return;
                        }
                        ((VideoPlayerHost) itemView).onPlayerVisibleChange(true, camera.isPlayingBeforeInvisible());
                    }
                } else if (viewHolder instanceof MapViewHolder) {
                    ((MapViewHolder) viewHolder).lowMemory();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (visibilityTracker != null && userVisible) {
            for (Integer itemId : visibilityTracker.getVisibleItems()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(itemId);
                if (viewHolder instanceof ElevatorCallback) {
                    View itemView = ((ElevatorCallback) viewHolder).getView();
                    if (itemView instanceof VideoPlayerHost) {
                        VideoPlayerHost playerHost = (VideoPlayerHost) itemView;
                        // The live state is read before the player is told it is hidden, and is
                        // stored on the camera for onStart. Example: playing true here means
                        // onStart later passes true as the resume flag.
                        boolean playing = playerHost.isPlaying();
                        TypeListBean itemData = adapter.getItem(itemId);
                        if (itemData == null) {
                            return;
                        }
                        CameraInfo camera = itemData.getCamera();
                        if (camera == null) {
                            return;
                        }
                        camera.setPlayingBeforeInvisible(playing);
                        playerHost.onPlayerVisibleChange(false, playing);
                    }
                } else if (viewHolder instanceof MapViewHolder) {
                    ((MapViewHolder) viewHolder).stopMap();
                }
            }
        }
    }

    @Override
    protected void lazyLoad(boolean isVisibleToUser) {
        // userVisible is set before the loop, and it also gates every later lifecycle pass.
        this.userVisible = isVisibleToUser;
        if (visibilityTracker != null) {
            for (Integer itemId : visibilityTracker.getVisibleItems()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(itemId);
                if (viewHolder instanceof ElevatorCallback) {
                    View itemView = ((ElevatorCallback) viewHolder).getView();
                    if (itemView instanceof VideoPlayerHost) {
                        TypeListBean itemData = adapter.getItem(itemId);
                        if (itemData == null) {
                            return;
                        }
                        CameraInfo camera = itemData.getCamera();
                        if (camera == null) {
                            return;
                        }
                        // Becoming visible replays the stored flag, and becoming hidden captures
                        // the live state, so a hide followed by a show restores whatever was
                        // playing.
                        boolean playing = this.userVisible
                                ? camera.isPlayingBeforeInvisible() : ((VideoPlayerHost) itemView).isPlaying();
                        camera.setPlayingBeforeInvisible(playing);
                        ((VideoPlayerHost) itemView).onPlayerVisibleChange(this.userVisible, playing);
                    }
                } else if (viewHolder instanceof MapViewHolder) {
                    // When shown, a map gets lowMemory and then resumeMap; when hidden, it is
                    // paused and then stopped.
                    if (isVisibleToUser) {
                        ((MapViewHolder) viewHolder).lowMemory();
                        ((MapViewHolder) viewHolder).resumeMap();
                    } else {
                        ((MapViewHolder) viewHolder).pauseMap();
                        ((MapViewHolder) viewHolder).stopMap();
                    }
                }
            }
        }
    }

    /**
     * Stays null until the first onAppChanged, and until then the lifecycle methods leave rows
     * untouched.
     */
    private VisibilityTrackingListener visibilityTracker;
    /**
     * Starts false, so the lifecycle methods leave rows alone until lazyLoad reports the fragment
     * visible.
     */
    private boolean userVisible;

    private VisibilityTrackingListener createVisibilityTracker() {
        return new VisibilityTrackingListener() {
            @Override
            protected void onItemVisibilityChanged(View view, boolean visible, int position) {
                // The holder is found from the view, while the row data is looked up by position
                // in the adapter.
                RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(view);
                if (viewHolder instanceof ElevatorCallback) {
                    View itemView = ((ElevatorCallback) viewHolder).getView();
                    if (itemView instanceof VideoPlayerHost) {
                        TypeListBean itemData = adapter.getItem(position);
                        if (itemData == null) {
                            return;
                        }
                        CameraInfo camera = itemData.getCamera();
                        if (camera == null) {
                            return;
                        }
                        // Follows the same rule as lazyLoad: replay the stored flag when
                        // visible, store the live state when hidden.
                        boolean playing = visible
                                ? camera.isPlayingBeforeInvisible() : ((VideoPlayerHost) itemView).isPlaying();
                        camera.setPlayingBeforeInvisible(playing);
                        ((VideoPlayerHost) itemView).onPlayerVisibleChange(visible, playing);
                    }
                } else if (viewHolder instanceof MapViewHolder) {
                    if (visible) {
                        ((MapViewHolder) viewHolder).lowMemory();
                        ((MapViewHolder) viewHolder).resumeMap();
                    } else {
                        ((MapViewHolder) viewHolder).pauseMap();
                        ((MapViewHolder) viewHolder).stopMap();
                    }
                }
            }
        };
    }
}
