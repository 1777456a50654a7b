/*
 * Shows every elevator in a grid, grouped under status headers in the user's saved order, with a
 * count per status and tap targets that scroll to each group. initViews builds a flat list of
 * header rows and elevator rows from the listener's apps. Live updates then arrive through
 * onTypeUpdated. When an elevator's status changes, its row is moved between groups in place by
 * placeHeaderAndItem, removeEmptyHeaders and moveItem, and the counters are adjusted by plus or
 * minus one instead of being recounted. The adapter's data list is the shared state: header
 * positions are read back from it, and each header carries a placeholder AppInfo whose elevator
 * type names its group. A long press opens a rename dialog, and its result is written to the
 * adapter, the listener's list and the database.
 */
package com.solvebex.lcc.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.AppInfoDao;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.OverallAdapter;
import com.solvebex.lcc.bean.OverallSection;
import com.solvebex.lcc.util.ElevatorTypeMapper;
import com.solvebex.lcc.view.RenameDialog;

import org.greenrobot.greendao.AbstractDao;

import app.binding.FragmentOverallBinding;
import app.storage.DatabaseManager;
import app.util.AppSettings;

import ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverallFragment extends BaseFragment {

    private FragmentOverallBinding binding;

    /**
     * 列表适配器
     */
    private OverallAdapter overallAdapter;

    /**
     * Comes from the show-speed setting. It is passed to the adapter, and it also makes speed-only
     * changes trigger a redraw in updateFields.
     */
    private boolean compactMode;

    /**
     * Display order of the status groups. buildSections emits groups only for the types in this
     * list, and placeHeaderAndItem uses each type's index here to decide where a new header goes.
     */
    private List<ElevatorType> elevatorTypeOrder;

    private RenameDialog renameDialog;

    /**
     * Kept as a field so adjustSpanCount can change the column count after layout and
     * scrollToHeader can start smooth scrolls directly.
     */
    private SafeGridLayoutManager layoutManager;

    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Groups the listener's apps by status and then, for each status in elevatorTypeOrder that has
     * at least one app, emits a header followed by that status's apps in list order. Each app is
     * replaced by its getClone() result before grouping, so rows hold those objects;
     * renameElevator updates the listener's list separately. Example: A(NORMAL), B(no type),
     * C(NORMAL) with order [NORMAL, INACTIVE] give [NORMAL header, A, C, INACTIVE header, B].
     */
    private List<OverallSection> buildSections() {
        Map<ElevatorType, List<AppInfo>> elevatorTypeItemsMap = new HashMap<>();

        if (getListener() != null && getListener().getAllApps() != null) {
            for (AppInfo appInfo : getListener().getAllApps()) {
                appInfo = appInfo.getClone();
                ElevatorType elevatorType = appInfo.getElevatorType();
                if (elevatorType == null) { // 没更新之前就是无效
                    elevatorType = ElevatorType.INACTIVE;
                    appInfo.setElevatorType(elevatorType);
                }

                List<AppInfo> elevators = elevatorTypeItemsMap.get(elevatorType);
                if (elevators == null) {
                    elevators = new ArrayList<>();
                    elevatorTypeItemsMap.put(elevatorType, elevators);
                }

                elevators.add(appInfo);
            }
        }

        List<OverallSection> sections = new ArrayList<>();

        for (ElevatorType elevatorType : elevatorTypeOrder) {
            List<AppInfo> elevators = elevatorTypeItemsMap.get(elevatorType);
            if (elevators != null) {
                sections.add(createHeaderSection(elevatorType));

                for (AppInfo appInfo : elevators) {
                    sections.add(new OverallSection(wrapBean(appInfo)));
                }
            }
        }

        return sections;
    }

    /**
     * Header rows do nothing; an elevator row becomes the listener's current app.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        @SuppressWarnings("unchecked")
        OverallSection overallSection = (OverallSection) adapter.getData().get(position);
        if (!overallSection.isHeader) {
            if (getListener() != null) {
                TypeListBean wrapper = overallSection.t;
                getListener().setCurrentApp(wrapper.getAppInfo());
            }
        }
    }

    /**
     * Returns true, consuming the long press, only when the rename dialog was actually shown;
     * headers and rows without an AppInfo fall through.
     */
    private boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        @SuppressWarnings("unchecked")
        OverallSection overallSection = (OverallSection) overallAdapter.getItem(position);
        if (overallSection != null && !overallSection.isHeader) {
            AppInfo appInfo = overallSection.t.getAppInfo();
            if (appInfo != null) {
                renameDialog.setElevator(overallSection.t.getAppInfo());
                renameDialog.show(getChildFragmentManager(), "RenameDialog");
                return true;
            }
        }
        return false;
    }

    private void renameElevator(AppInfo ele, String newEleName) {
        // An empty name, or one equal to the elevator's default name, clears the custom name to
        // null instead of storing it. For example, a default name of "Lift 1" with "Lift 1"
        // entered resets the custom name.
        boolean isCustomName = !TextUtils.isEmpty(newEleName) && !ele.getEle_name().getLanguage().equals(newEleName);

        for (int i = 0; i < overallAdapter.getData().size(); i++) {
            @SuppressWarnings("unchecked")
            OverallSection section = (OverallSection) overallAdapter.getItem(i);
            if (section != null && !section.isHeader) {
                if (section.t.getAppInfo().getEle_id().equals(ele.getEle_id())) {
                    section.t.getAppInfo().setEle_custom_name(isCustomName ? newEleName : null);
                    overallAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        // The listener's list holds separate objects from the adapter rows, so the rename is
        // applied there as well.
        if (getListener() != null && getListener().getAllApps() != null) {
            for (int i = 0; i < getListener().getAllApps().size(); i++) {
                AppInfo info = getListener().getAllApps().get(i);
                if (info.getEle_id().equals(ele.getEle_id())) {
                    info.setEle_custom_name(isCustomName ? newEleName : null);
                    break;
                }
            }
        }

        // If DatabaseManager is not initialized, only the in-memory rename happens. Otherwise the
        // stored row with the same ele_id is updated, or the given object is inserted when no such
        // row exists.
        if (DatabaseManager.isInitialized()) {
            AbstractDao appInfoDao = DatabaseManager.getSession().getAppInfoDao();
            AppInfo appInfoDb = (AppInfo) appInfoDao
                    .queryBuilder()
                    .where(AppInfoDao.Properties.Ele_id.eq(ele.getEle_id()))
                    .unique();
            if (appInfoDb != null) {
                appInfoDb.setEle_custom_name(isCustomName ? newEleName : null);
                appInfoDao.update(appInfoDb);
            } else {
                ele.setEle_custom_name(isCustomName ? newEleName : null);
                appInfoDao.insertOrReplace(ele);
            }
        }
    }

    private void scrollToTop(View v) {
        // Skips the scroll when the list has no rows, since there is no position 0 to reach.
        if (overallAdapter.getItemCount() > 0) {
            binding.rvOverall.smoothScrollToPosition(0);
        }
    }

    /**
     * Each status area scrolls to the header of its group; all six delegate to scrollToHeader.
     */
    private void onNormalClick(View v) {
        scrollToHeader(ElevatorType.NORMAL);
    }

    private void onMaintenanceClick(View v) {
        scrollToHeader(ElevatorType.MAINTENANCE);
    }

    private void onFaultClick(View v) {
        scrollToHeader(ElevatorType.FAULT);
    }

    private void onMalfunctionClick(View v) {
        scrollToHeader(ElevatorType.MALFUNCTION);
    }

    private void onOfflineClick(View v) {
        scrollToHeader(ElevatorType.OFFLINE);
    }

    private void onInactiveClick(View v) {
        scrollToHeader(ElevatorType.INACTIVE);
    }

    public static OverallFragment newInstance() {
        return new OverallFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overall;
    }

    @Override
    protected void initViews() {
        // Returns before anything is bound when there is no context; updateElevator checks for a
        // null adapter to cope with that case.
        if (getContext() == null) {
            return;
        }

        binding = FragmentOverallBinding.bind(rootView);
        elevatorTypeOrder = AppSettings.getOverallOrder();
        compactMode = AppSettings.isShowSpeed(getContext());

        List<OverallSection> sections = buildSections();
        // The empty view reflects only the initial build; later updates do not toggle it.
        binding.layoutEmpty.emptyView.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);

        // SNAP_TO_START makes scrollToHeader place the target header at the top edge instead of
        // just bringing it into view.
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // Starts with 3 columns; adjustSpanCount replaces this value once the list has a measured
        // width.
        layoutManager = new SafeGridLayoutManager(getContext(), 3);

        overallAdapter = new OverallAdapter(sections, compactMode);
        overallAdapter.setOnItemClickListener(this::onItemClick);
        overallAdapter.setOnItemLongClickListener(this::onItemLongClick);

        binding.rvOverall.setLayoutManager(layoutManager);
        binding.rvOverall.setAdapter(overallAdapter);
        // With the item animator removed, the moves, inserts and removals from status updates are
        // shown without animation.
        binding.rvOverall.setItemAnimator(null);

        renameDialog = new RenameDialog();
        renameDialog.setOnConfirmRenameListener(this::renameElevator);

        binding.btnTop.setOnClickListener(this::scrollToTop);
        binding.layoutNormal.setOnClickListener(this::onNormalClick);
        binding.layoutMaintenance.setOnClickListener(this::onMaintenanceClick);
        binding.layoutFault.setOnClickListener(this::onFaultClick);
        binding.layoutMalfunction.setOnClickListener(this::onMalfunctionClick);
        binding.layoutOffline.setOnClickListener(this::onOfflineClick);
        binding.layoutInactive.setOnClickListener(this::onInactiveClick);

        // Counters are set from the freshly built list here; after this they change only through
        // updateCount.
        refreshCounts();

        adjustSpanCount();
    }

    @Override
    protected void lazyLoad(boolean forceRefresh) {

    }

    @Override
    protected void bindData(List<TypeListBean> beans) {

    }

    /**
     * Each pushed status update is applied to the existing rows rather than rebuilding the list.
     */
    @Override
    public void onTypeUpdated(TypeListBean bean) {
        super.onTypeUpdated(bean);
        updateElevator(bean);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The width can change on rotation or resize, so the column count is computed again.
        adjustSpanCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 将 item 移动到对应分类中（分类 header 不存在时先添加 header），返回移动后的位置
     */
    private int placeHeaderAndItem(ElevatorType elevatorType, int itemPosition) {
        // Header positions are read once. An existing group spans from just after its header to
        // just before the next header, or to the end of the list when it is the last group.
        List<Integer> sectionPositions = overallAdapter.getHeaderPositions();
        OverallSection section = null;
        // 已有该分类时，在分类内寻找放置 item 的位置
        for (int i = 0; i < sectionPositions.size(); i++) {
            section = (OverallSection) overallAdapter.getItem(sectionPositions.get(i));
            if (section != null && section.t.getAppInfo().getElevatorType() == elevatorType) {
                int startPosition; // 当前分组第一个元素位置
                int endPosition; // 当前分组最后一个元素位置，不包括 header
                int targetPosition; // 默认放置位置：下一组 header 位置，最后一组时为列表末尾
                // 如果这一组是最后一组了，将列表的最后一个元素设为最后一个元素
                if (i == sectionPositions.size() - 1) {
                    startPosition = sectionPositions.get(i) + 1;
                    endPosition = overallAdapter.getData().size() - 1;
                    targetPosition = overallAdapter.getData().size();
                } else {
                    startPosition = sectionPositions.get(i) + 1;
                    endPosition = sectionPositions.get(i + 1) - 1;
                    targetPosition = sectionPositions.get(i + 1);
                }

                int tp;
                OverallSection tempSection;
                // 在两点之间搜索最合适的位置, 在同种类型的电梯中超过比较位置的组将停留在后面
                OverallSection currentSection = (OverallSection) overallAdapter.getItem(itemPosition);
                if (currentSection != null) {
                    // Takes the slot of the first row in the group that the moving row sorts at or
                    // before (compareTo <= 0); if there is no such row, the default slot at the
                    // group's end stays. Example: group rows 5..7, next header at 8, moving row at
                    // 2 that ranks before row 6 gives targetPosition 6.
                    for (tp = startPosition; tp <= endPosition; tp++) {
                        tempSection = (OverallSection) overallAdapter.getItem(tp);
                        if (tempSection != null && currentSection.t.getAppInfo().compareTo(tempSection.t.getAppInfo()) <= 0) {
                            targetPosition = tp;
                            break;
                        }
                    }
                }

                // 向后移动时，原位置移走后目标位置前移一位
                if (itemPosition < targetPosition) {
                    // Continuing the example, 6 becomes 5, because taking row 2 out shifts the
                    // group left, and inserting at 5 puts the row just before the old row 6.
                    targetPosition--;
                    moveItem(itemPosition, targetPosition);
                } else {
                    moveItem(itemPosition, targetPosition);
                }

                return targetPosition;
            }
        }
        // 没有添加这个分类
        section = createHeaderSection(elevatorType);
        for (int i : overallAdapter.getHeaderPositions()) {
            ElevatorType type = ((OverallSection) overallAdapter.getItem(i)).t.getAppInfo().getElevatorType();
            if (elevatorTypeOrder.indexOf(elevatorType) < elevatorTypeOrder.indexOf(type)) {
                OverallSection currentOverallSection = overallAdapter.getItem(itemPosition);
                overallAdapter.getData().add(i, section);
                overallAdapter.notifyItemInserted(i);
                // Inserting the header shifts the moving row if it sat at or after i, so its index
                // is looked up again by identity. A row before the header is moved to i, and the
                // header slides to i-1 in front of it; a row after the header is moved to i+1,
                // directly behind it.
                if (overallAdapter.getData().indexOf(currentOverallSection) < i + 1) {
                    moveItem(overallAdapter.getData().indexOf(currentOverallSection), i);
                    return i;
                } else {
                    moveItem(overallAdapter.getData().indexOf(currentOverallSection), i + 1);
                    return i + 1;
                }
            }
        }
        // 还是没有，添加到末尾
        overallAdapter.getData().add(section);
        overallAdapter.notifyItemInserted(overallAdapter.getData().size() - 1);
        moveItem(itemPosition, overallAdapter.getData().size() - 1);
        return overallAdapter.getData().size() - 1;
    }

    private TypeListBean wrapBean(AppInfo appInfo) {
        // A null app still yields a bean, so every row keeps a non-null t.
        if (appInfo == null) {
            return new TypeListBean();
        }
        TypeListBean bean = new TypeListBean();
        bean.setAppInfo(appInfo);
        bean.setElevatorId(appInfo.getEle_id());
        return bean;
    }

    /**
     * Headers carry a placeholder AppInfo that holds only the elevator type, so
     * section.t.getAppInfo().getElevatorType() works on header rows as well as elevator rows. This
     * is how placeHeaderAndItem, refreshCounts and scrollToHeader find groups. Every type other
     * than the five named here, including INACTIVE, gets the expired label.
     */
    private OverallSection createHeaderSection(ElevatorType elevatorType) {
        @StringRes int nameStrRes;
        if (elevatorType == ElevatorType.NORMAL) {
            nameStrRes = R.string.string_runnable;
        } else if (elevatorType == ElevatorType.MAINTENANCE) {
            nameStrRes = R.string.string_maintenance;
        } else if (elevatorType == ElevatorType.FAULT) {
            nameStrRes = R.string.string_warning;
        } else if (elevatorType == ElevatorType.MALFUNCTION) {
            nameStrRes = R.string.string_error;
        } else if (elevatorType == ElevatorType.OFFLINE) {
            nameStrRes = R.string.string_offline_device;
        } else {
            nameStrRes = R.string.string_expired;
        }

        AppInfo appInfo = new AppInfo();
        appInfo.setElevatorType(elevatorType);
        TypeListBean wrapper = new TypeListBean();
        wrapper.setAppInfo(appInfo);
        OverallSection section = new OverallSection(true, context.getResources().getString(nameStrRes));
        section.t = wrapper;
        return section;
    }

    private void adjustSpanCount() {
        // this will only be called once
        binding.rvOverall.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenWidth = binding.rvOverall.getWidth();
                View rootView = LayoutInflater.from(context).inflate(R.layout.item_overall_header, new FrameLayout(context), false);
                // A spec of 0 is UNSPECIFIED with size 0 on both axes, so the header reports its
                // wrap-content size.
                rootView.measure(0, 0);
                // A width of 0, meaning the list has not been laid out, falls back to one column;
                // Math.max keeps at least one column when a header is wider than the list.
                int spanCount = screenWidth == 0 ? 1 : Math.max(1, screenWidth / rootView.getMeasuredWidth());
                layoutManager.setSpanCount(spanCount);
                binding.rvOverall.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Rebinds every row so the cells are drawn for the new column count.
                overallAdapter.notifyDataSetChanged();
            }
        });
    }

    private void updateElevator(TypeListBean bean) {
        if (overallAdapter == null) {
            return;
        }

        // The first row is compared by identity before and after the update; the list scrolls to
        // the top only when a different row ended up first, and only if auto-scroll is enabled.
        OverallSection firstBefore = overallAdapter.getItem(0);

        for (int i = 0; i < overallAdapter.getData().size(); i++) {
            @SuppressWarnings("unchecked")
            OverallSection section = (OverallSection) overallAdapter.getItem(i);
            if (section != null && !section.isHeader) {
                TypeListBean wrapper = section.t;
                // Only the first row with a matching ele_id is updated; the loop stops there.
                if (wrapper.getAppInfo().getEle_id().equals(bean.getElevatorId())) {
                    int moved = updateElevatorType(bean, wrapper, i);
                    // moved is -1 when the row stayed in place, so the fields are written at its
                    // original index.
                    updateFields(bean, wrapper, moved >= 0 ? moved : i);
                    break;
                }
            }
        }

        OverallSection firstAfter = overallAdapter.getItem(0);

        // 第一项变动才执行自动滚动
        if (firstBefore != null && firstAfter != null && firstBefore != firstAfter) {
            if (AppSettings.isOverallAutoScroll()) {
                binding.rvOverall.smoothScrollToPosition(0);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshCounts() {
        // The total is all rows minus headers. Each group's count is the distance to the next
        // header, or to the list end for the last group, minus one. For example, headers at 0 and
        // 4 in a 7-row list give 3 and 2. Statuses without a header keep "0".
        binding.tvTotalCount.setText(Integer.toString(overallAdapter.getItemCount() - overallAdapter.countHeaders()));
        binding.tvNormalCount.setText("0");
        binding.tvMaintenanceCount.setText("0");
        binding.tvFaultCount.setText("0");
        binding.tvMalfunctionCount.setText("0");
        binding.tvOfflineCount.setText("0");
        binding.tvInactiveCount.setText("0");

        List<Integer> sectionPositions = overallAdapter.getHeaderPositions();
        for (int p = 0; p < sectionPositions.size(); p++) {
            int position = sectionPositions.get(p);
            int count = (
                    p == sectionPositions.size() - 1
                            ? overallAdapter.getItemCount()
                            : sectionPositions.get(p + 1)
            ) - position - 1;
            OverallSection section = (OverallSection) overallAdapter.getItem(position);
            if (section != null) {
                ElevatorType elevatorType = section.t.getAppInfo().getElevatorType();

                switch (elevatorType) {
                    case NORMAL:
                        binding.tvNormalCount.setText(Integer.toString(count));
                        break;
                    case MAINTENANCE:
                        binding.tvMaintenanceCount.setText(Integer.toString(count));
                        break;
                    case FAULT:
                        binding.tvFaultCount.setText(Integer.toString(count));
                        break;
                    case MALFUNCTION:
                        binding.tvMalfunctionCount.setText(Integer.toString(count));
                        break;
                    case OFFLINE:
                        binding.tvOfflineCount.setText(Integer.toString(count));
                        break;
                    case INACTIVE:
                        binding.tvInactiveCount.setText(Integer.toString(count));
                        break;
                }
            }
        }
    }

    /**
     * @return 返回移动后的位置，-1 为未移动
     */
    private int updateElevatorType(TypeListBean newWrapper, TypeListBean oldWrapper, int position) {
        // An update that maps to no status leaves the row where it is and returns -1.
        ElevatorType newElevatorType = ElevatorTypeMapper.toElevatorType(newWrapper);
        ElevatorType oldElevatorType = oldWrapper.getAppInfo().getElevatorType();
        if (newElevatorType == null) {
            return -1;
        }

        // When the status is unchanged, only mode, state and elevator data are copied over; the
        // row does not move and no counter changes.
        if (newElevatorType == oldElevatorType) {
            oldWrapper.setNew_mode(newWrapper.getNew_mode());
            oldWrapper.setNew_state(newWrapper.getNew_state());
            oldWrapper.setElev(newWrapper.getElev());
        } else {
            Log.d("OverallFragment", oldWrapper.getAppInfo().getEle_name() + " " + oldElevatorType + "->" + newElevatorType + " ele:" + newWrapper.getElev() + " state:" + (newWrapper.getNew_state() == null ? null : newWrapper.getNew_state().getState()));
            // The row is moved first. Its AppInfo then takes the new type and is redrawn at its
            // new index.
            int moved = placeHeaderAndItem(newElevatorType, position);
            oldWrapper.getAppInfo().setElevatorType(newElevatorType);
            overallAdapter.notifyItemChanged(moved);
            // Removing headers left empty by the move can shift the moved row up, so the index
            // returned here replaces moved.
            moved = removeEmptyHeaders(moved);
            // The counters are adjusted by one in each direction instead of being recounted from
            // the list.
            updateCount(newElevatorType, 1);
            updateCount(oldElevatorType, -1);
            return moved;
        }

        return -1;
    }

    /**
     * 更新楼层、方向、门状态和速度，有可见变化时局部刷新
     */
    private void updateFields(TypeListBean newWrapper, TypeListBean oldWrapper, int position) {
        // Only fields that are non-null in the update overwrite the row, so a partial update keeps
        // the earlier values.
        boolean changed = false;
        if (newWrapper.getFlr() != null) {
            oldWrapper.setFlr(newWrapper.getFlr());
            changed = true;
        }
        if (newWrapper.getDir() != null) {
            oldWrapper.setDir(newWrapper.getDir());
            changed = true;
        }
        if (newWrapper.getDr_stat() != null) {
            oldWrapper.setDr_stat(newWrapper.getDr_stat());
            changed = true;
        }
        if (newWrapper.getSpd_ht() != null) {
            oldWrapper.setSpd_ht(newWrapper.getSpd_ht());
            // A speed change alone causes a redraw only in compact mode, where speed is shown.
            changed = changed || compactMode;
        }
        if (changed) {
            // Passes a payload, so the adapter's payload-aware bind path can refresh the row
            // without a full rebind.
            overallAdapter.notifyItemChanged(position, 1);
        }
    }

    @NonNull
    private String addToCount(@NonNull String currentCount, int offset) {
        try {
            // Counter text that does not parse as a number is treated as 0. Otherwise the offset
            // is added to it; for example, "3" with -1 gives "2".
            return Integer.toString(Integer.parseInt(currentCount) + offset);
        } catch (Exception e) {
            return Integer.toString(offset);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateCount(ElevatorType elevatorType, int offset) {
        // After refreshCounts, the per-status counts exist only as the text of these TextViews, so
        // each change edits that text directly.
        switch (elevatorType) {
            case NORMAL:
                binding.tvNormalCount.setText(addToCount(binding.tvNormalCount.getText().toString(), offset));
                break;
            case MAINTENANCE:
                binding.tvMaintenanceCount.setText(addToCount(binding.tvMaintenanceCount.getText().toString(), offset));
                break;
            case FAULT:
                binding.tvFaultCount.setText(addToCount(binding.tvFaultCount.getText().toString(), offset));
                break;
            case MALFUNCTION:
                binding.tvMalfunctionCount.setText(addToCount(binding.tvMalfunctionCount.getText().toString(), offset));
                break;
            case OFFLINE:
                binding.tvOfflineCount.setText(addToCount(binding.tvOfflineCount.getText().toString(), offset));
                break;
            case INACTIVE:
                binding.tvInactiveCount.setText(addToCount(binding.tvInactiveCount.getText().toString(), offset));
                break;
            default:
        }
    }

    private void scrollToHeader(ElevatorType elevatorType) {
        if (elevatorType == null) {
            return;
        }

        // Uses the shared SNAP_TO_START scroller, so the header lands at the top; a status with no
        // header leads to no scroll.
        for (int postion : overallAdapter.getHeaderPositions()) {
            OverallSection item = (OverallSection) overallAdapter.getItem(postion);
            if (item != null && item.isHeader && item.t.getAppInfo().getElevatorType() == elevatorType) {
                smoothScroller.setTargetPosition(postion);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            }
        }
    }

    private int removeEmptyHeaders(int movedTarget) {
        // A header is empty when the next header comes right after it, or when it is the last row
        // in the list. Each removal lowers the later cached positions by one to keep them in line
        // with the data. movedTarget also drops by one if it lay after the removed header.
        // Example: headers [0, 1, 5] with movedTarget 3 remove the header at 0, the rest shift to
        // 0 and 4, and 2 is returned.
        List<Integer> positions = overallAdapter.getHeaderPositions();
        int ap;
        for (int i = 0; i < positions.size(); i++) {
            if (i != positions.size() - 1) {
                if (positions.get(i + 1) - positions.get(i) == 1) {
                    overallAdapter.getData().remove((int) positions.get(i));
                    overallAdapter.notifyItemRemoved(positions.get(i));
                    for (int a = i + 1; a < positions.size(); a++) {
                        ap = positions.get(a);
                        ap = ap - 1;
                        positions.set(a, ap);
                    }
                    if (movedTarget > positions.get(i)) {
                        movedTarget--;
                    }
                }
            } else {
                if (positions.get(i) == overallAdapter.getData().size() - 1) {
                    overallAdapter.getData().remove((int) positions.get(i));
                    overallAdapter.notifyItemRemoved(positions.get(i));
                }
            }
        }
        return movedTarget;
    }

    private void moveItem(int from, int to) {
        // Adjacent swaps shift every row between from and to by one step, the same result as a
        // remove followed by an insert. One notifyItemMoved then reports the whole move. For
        // example, moving 2 to 5 leaves the old rows 3..5 at 2..4.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(overallAdapter.getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(overallAdapter.getData(), i, i - 1);
            }
        }
        overallAdapter.notifyItemMoved(from, to);
    }

    /**
     * Grid layout manager with predictive item animations turned off. An IndexOutOfBoundsException
     * thrown while laying out children is caught and printed, so it does not propagate.
     */
    public static class SafeGridLayoutManager extends GridLayoutManager {

        public SafeGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public SafeGridLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
