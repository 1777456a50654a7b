/*
 * Keeps a newest-first list of elevator warnings for a dialog that the user cannot cancel, shown
 * in a RecyclerView beside a count label. Callers pass elevator data to addWarning. It sends MCU
 * data down the C6 path and passenger-warning data down the passenger path, drops repeats that
 * match cached copies, and then inserts, updates and moves up, or removes an entry. Before the
 * view exists, entries go straight into warningList. Afterwards they go through an adapter built
 * over that same list, and the count label is read from warningList. Emptying the list from the UI
 * dismisses the dialog, and every dismissal runs the callback given to setOnDismissListener.
 */
package com.solvebex.lcc.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.McuInfo;
import com.solvebex.common.bean.MeteorPassengerWarning;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ElevatorWarningAdapter;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.bean.ElevatorWarning;
import com.solvebex.lcc.meteor.MeteorManager;
import com.solvebex.lcc.util.ControllerProperties;
import com.solvebex.lcc.util.PassengerWarningCache;

import java.util.ArrayList;
import java.util.List;

import app.util.AppSettings;

public class ElevatorWarningDialog extends DialogFragment {
    /**
     * Index 0 is the newest entry. Both add paths call findSameWarning first, so there is at most
     * one entry per elevator id and list type (2 for C6, 3 to 8 for passenger warnings).
     */
    private final List<ElevatorWarning> warningList = new ArrayList<>();
    private RecyclerView rvElevators;
    private ElevatorWarningAdapter adapter;
    private ControllerProperties controllerProperties;
    private TextView tvCount;
    private Runnable onDismiss;

    /**
     * When the application instance is missing, controllerProperties stays null, and
     * getMcuC6WarningText then always returns null.
     */
    public ElevatorWarningDialog() {
        LccApplication app = LccApplication.getInstance();
        if (app != null) {
            controllerProperties = app.getControllerProperties();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog and the fragment are both marked non-cancelable, so neither a touch outside
        // nor the back key closes it; only the item buttons, clear-all or dismiss() do.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        if (window != null) {
            // The title feature has to be requested before the dialog gets its content, and
            // DialogFragment sets that content after this method returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_warning, container, false);
        rvElevators = view.findViewById(R.id.rv_elevators);
        rvElevators.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over warningList, and the count label below is read from
        // warningList after adapter changes, so the two are expected to share one list.
        adapter = new ElevatorWarningAdapter(warningList);
        adapter.bindToRecyclerView(rvElevators);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                synchronized (this) {
                    // Out-of-range positions are clamped. With 3 items, position 5 removes index 2
                    // and position -1 removes index 0.
                    if (position >= adapter.getItemCount() && adapter.getItemCount() > 0) {
                        adapter.remove(adapter.getItemCount() - 1);
                    } else if (position < 0 && adapter.getItemCount() > 0) {
                        adapter.remove(0);
                    } else {
                        adapter.remove(position);
                    }
                }
                if (tvCount != null) {
                    tvCount.setText(warningList.size() + "");
                }
                // Removing the last warning closes the dialog.
                if (adapter.getItemCount() == 0) {
                    dismiss();
                }
            }
        });
        tvCount = view.findViewById(R.id.tv_count);
        tvCount.setText(warningList.size() + "");
        // The clear-all button first asks for confirmation. Only the positive button empties the
        // list, resets the count, and closes both the prompt and this dialog.
        final View.OnClickListener listener = button -> new AlertDialog.Builder(button.getContext())
                .setTitle(R.string.clear_warnings)
                .setMessage(R.string.clear_warnings_bg)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    synchronized (ElevatorWarningDialog.this) {
                        // The size has to be read before clear(), so the removal notice covers the
                        // old range. For example, 4 items give notifyItemRangeRemoved(0, 4).
                        final int itemCount = adapter.getData().size();
                        adapter.getData().clear();
                        adapter.notifyItemRangeRemoved(0, itemCount);
                    }
                    if (tvCount != null) {
                        tvCount.setText("0");
                    }
                    dialog.dismiss();
                    dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
        view.findViewById(R.id.action_button).setOnClickListener(listener);
        return view;
    }

    /**
     * Maps passenger warn types 1, 2, 3, 4, 6 and 7 to list types 3 to 8; any other type, such as
     * 5, returns 0 and changes nothing. Returns 0 when nothing changed, 1 when an entry was added
     * or updated, and 2 when an inactive warning closed a matching entry.
     */
    private int addPassengerWarning(final Context context, final AppInfo ele, final TypeListBean data) {
        final MeteorPassengerWarning warning = data.getPassengerWarn();
        int type = 0;
        final int warningType = warning.getWarnType();
        if (warningType == 1) {
            type = 3;
        } else if (warningType == 2) {
            type = 4;
        } else if (warningType == 3) {
            type = 5;
        } else if (warningType == 4) {
            type = 6;
        } else if (warningType == 6) {
            type = 7;
        } else if (warningType == 7) {
            type = 8;
        }
        if (type == 0) {
            return 0;
        }
        final Pair<Integer, ElevatorWarning> sameWarning = findSameWarning(ele, type);
        if (sameWarning != null) {
            // 如果查询到了和这个报警一样的报警，则做相应处理
            if (!warning.isActive()) {
                // 如果这是一个关闭报警的报警，那么就把之前的报警给关掉，并跳过添加报警步骤。
                synchronized (this) {
                    if (adapter != null) {
                        adapter.remove(sameWarning.first);
                    } else {
                        // intValue() selects List.remove(int), which removes by index; passing the
                        // Integer would call remove(Object) and match no entry.
                        warningList.remove(sameWarning.first.intValue());
                    }
                }
                if (tvCount != null) {
                    tvCount.setText(warningList.size() + "");
                }
                return 2;
            } else {
                // 如果只是同样的报警，更新报警内容并移到最前面。
                final ElevatorWarning elevatorWarning = sameWarning.second;
                elevatorWarning.setElevatorData(data);
                elevatorWarning.setTime(warning.getWarnTime());
                elevatorWarning.setMessage(getPassengerWarnText(context, warning));
                // Without an adapter the updated entry keeps its place and only its fields change.
                // With one, an entry at index 3 moves to 0 and the entries formerly at 0 to 2
                // shift down by one; notifyItemChanged(0) then redraws its new content.
                if (adapter != null) {
                    synchronized (this) {
                        adapter.getData().remove(elevatorWarning);
                        adapter.getData().add(0, elevatorWarning);
                        adapter.notifyItemMoved(sameWarning.first, 0);
                        adapter.notifyItemChanged(0);
                    }
                }
                return 1;
            }
        }

        // An inactive warning with no matching entry has nothing to close.
        if (!warning.isActive()) {
            return 0;
        }
        final ElevatorWarning elevatorWarning = new ElevatorWarning();
        elevatorWarning.setWarningType(type);
        elevatorWarning.setElevator(ele);
        elevatorWarning.setElevatorData(data);
        elevatorWarning.setTime(warning.getWarnTime());
        elevatorWarning.setMessage(getPassengerWarnText(context, warning));
        synchronized (this) {
            if (adapter != null) {
                adapter.addData(0, elevatorWarning);
            } else {
                warningList.add(0, elevatorWarning);
            }
        }
        if (tvCount != null) {
            tvCount.setText(warningList.size() + "");
        }
        return 1;
    }

    /**
     * Same update-or-insert logic as the passenger path, but under list type 2 and without any
     * active or inactive check. It does not refresh the count label; addWarning does that
     * afterwards.
     */
    private void addC6Warning(final AppInfo ele, final TypeListBean data) {
        final McuInfo c6Data = data.getMcu();
        final Pair<Integer, ElevatorWarning> sameWarning = findSameWarning(ele, 2);
        if (sameWarning != null) {
            final ElevatorWarning elevatorWarning = sameWarning.second;
            elevatorWarning.setElevatorData(data);
            elevatorWarning.setTime(c6Data.getTs());
            elevatorWarning.setTimeString(c6Data.getMcu_time());
            elevatorWarning.setMessage(getMcuC6WarningText(c6Data));
            if (adapter != null) {
                synchronized (this) {
                    adapter.getData().remove(elevatorWarning);
                    adapter.getData().add(0, elevatorWarning);
                    adapter.notifyItemMoved(sameWarning.first, 0);
                    adapter.notifyItemChanged(0);
                }
            }
        } else {
            final ElevatorWarning elevatorWarning = new ElevatorWarning();
            elevatorWarning.setWarningType(2);
            elevatorWarning.setElevator(ele);
            elevatorWarning.setElevatorData(data);
            elevatorWarning.setTime(c6Data.getTs());
            elevatorWarning.setTimeString(c6Data.getMcu_time());
            elevatorWarning.setMessage(getMcuC6WarningText(c6Data));
            synchronized (this) {
                if (adapter != null) {
                    adapter.addData(0, elevatorWarning);
                } else {
                    warningList.add(0, elevatorWarning);
                }
            }
        }
    }

    /**
     * Scans linearly for the first entry with an equal elevator id and the same list type, and
     * returns its index with the entry, or null. The index doubles as the adapter position.
     */
    private Pair<Integer, ElevatorWarning> findSameWarning(final AppInfo ele, final int type) {
        int pos = 0;
        for (final ElevatorWarning warning : warningList) {
            if (warning.getElevator().getEle_id().equals(ele.getEle_id()) && warning.getWarningType() == type) {
                return new Pair<>(pos, warning);
            }
            ++pos;
        }
        return null;
    }


    /**
     * 添加一个警报，必须在UI线程环境内
     *
     * @param context 用于获取文本 R.string
     * @param ele     电梯的AppInfo对象
     * @param data    电梯数据
     * @param reason  触发原因，C6报警只处理1，乘客报警处理1和2
     * @return 0 代表未处理，1 代表添加或更新成功，2 代表删除成功
     */
    @SuppressLint("SetTextI18n")
    public int addWarning(final Context context, final AppInfo ele, final TypeListBean data, final int reason) {
        if (ele == null || data == null) {
            return 0;
        }
        // When data carries both MCU info and a passenger warning, only the C6 branch runs.
        final McuInfo c6Data = data.getMcu();
        final MeteorPassengerWarning warning = data.getPassengerWarn();
        int result = 0;
        if (c6Data != null) {
            if ((reason != 1) || !AppSettings.isAlertC6Enabled()) {
                return 0;
            }
            // MCU data equal to the cached bean for this elevator under "mcu_c" is treated as
            // already seen and skipped.
            final ElevatorInfo senCache = MeteorManager.getInstance().readCachedBean(data.getElevatorId(), "mcu_c");
            if (senCache != null && c6Data.equals(senCache.getMcu())) {
                return 0;
            }
            // Once past the filters, the C6 path always reports 1, whether it inserted or updated.
            result = 1;
            addC6Warning(ele, data);
            if (tvCount != null) {
                tvCount.setText(Integer.toString(warningList.size()));
            }
        } else if (warning != null) {
            if ((reason != 1 && reason != 2) || !AppSettings.isAlertPassengerEnabled()) {
                return 0;
            }
            // 缓存乘客报警，与缓存相同的报警不再处理
            final LccApplication app = LccApplication.getInstance();
            if (app != null) {
                // The cache is keyed by elevator id and warn type, and the warning is stored
                // before the type mapping runs, so even unmapped types get cached. Without an
                // application instance there is no repeat check at all.
                final PassengerWarningCache senCache = app.getSessionManager();
                final MeteorPassengerWarning senCacheEquality = senCache.getWarning(ele.getEle_id(),
                        warning.getWarnType());
                if (senCacheEquality == null || !senCacheEquality.equals(warning)) {
                    senCache.putWarning(ele.getEle_id(), warning);
                } else {
                    return 0;
                }
            }
            result = addPassengerWarning(context, ele, data);
        }
        return result;
    }

    private String getMcuC6WarningText(final McuInfo mcuInfo) {
        final StringBuilder builder = new StringBuilder();
        if (mcuInfo != null && controllerProperties != null) {
            // The MCU error text is looked up from mcu_c. Only when mcu_c equals 42496 is a
            // drive-error text for code appended on a second line.
            final ControllerProperties.Property mcuError = controllerProperties.getMcuError(mcuInfo.getMcu_c());
            if (mcuError != null) {
                builder.append(mcuError.toString());
            }
            if (mcuInfo.getMcu_c() == 42496) {
                final ControllerProperties.Property driveError = controllerProperties.getModeDriveError(mcuInfo.getCode());
                if (driveError != null) {
                    builder.append("\n");
                    builder.append(driveError.toString());
                }
            }
        }
        // Returns null rather than an empty string when no text was found.
        return builder.length() == 0 ? null : builder.toString();
    }

    private String getPassengerWarnText(final Context context, final MeteorPassengerWarning warning) {
        if (warning == null) {
            return null;
        }
        final int warningType = warning.getWarnType();
        final String floorText = warning.getFloorName();
        // Type 1 uses the floor-specific message unless the floor name is null or "N/A". Every
        // other case picks a fixed string by type, falling back to the generic passenger warning.
        if (warningType == 1 && floorText != null && !floorText.equals("N/A")) {
            return context.getString(R.string.eev_exception_at_floor, floorText);
        }
        return context.getString(
                warningType == 1 ? R.string.eev_null :
                        warningType == 2 ? R.string.eev_cannot_leave_yard :
                                warningType == 3 ? R.string.eev_elevator_enter_passenger_mode :
                                        warningType == 4 ? R.string.eev_passenger_interrupted :
                                                warningType == 6 ? R.string.eev_emergency_state_when_passenger_ride_active :
                                                        warningType == 7 ? R.string.eev_passenger_not_in_passenger_mode :
                                                                R.string.passenger_warning
        );
    }

    public int getWarningSize() {
        return warningList.size();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback runs for every dismissal, whether it came from the last item removal,
        // clear-all, or an external dismiss.
        super.onDismiss(dialog);
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    public void setOnDismissListener(final Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }
}
