/*
 * Shows one elevator's card and keeps it current. setAppInfo fills name, number and status and
 * blanks the floor; updateTypeList applies live updates, changing only the fields an update
 * carries. Both go through bindView, which runs the view update at once or queues it while binding
 * is disabled; setBindingEnabled(true) replays the queue in arrival order and empties it. The bind
 * methods simply forward to these two. The views found by initView must exist before any update
 * runs, since every update writes to them.
 */
package app.elevator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.util.ElevatorTypeMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The elevator card the one-elevator pages put on top: name, number, current floor, direction,
 * door and status. While binding is disabled the views are left alone and what is bound is kept;
 * enabling it shows all of it at once.
 */
public class ElevatorInfoHolder extends com.solvebex.lcc.adapter.ElevatorInfoHolder {
    /** Status texts and colours in ElevatorType order. */
    private static final int[] TYPE_TEXTS = {R.string.elevator_type_online, R.string.elevator_type_fault,
            R.string.elevator_type_offline, R.string.elevator_type_maintenance, R.string.elevator_type_inactive,
            R.string.elevator_type_malfunction};
    /**
     * Both arrays are indexed by ElevatorType.ordinal(), so they must follow the enum's
     * declaration order with one entry per constant; a constant past their end throws
     * ArrayIndexOutOfBoundsException in showType.
     */
    private static final int[] TYPE_COLORS = {R.color.colorOnline, R.color.colorFault, R.color.colorOffline,
            R.color.colorMaintenance, R.color.colorInactive, R.color.colorMalfunction};

    /**
     * Deferred updates, each capturing its own data, so repeated updates are all replayed in order
     * rather than merged, and the last one wins on each view.
     */
    private final List<Runnable> pendingBinds = new ArrayList<>();
    private boolean bindingEnabled = true;
    private TextView nameText;
    private TextView numberText;
    private TextView floorText;
    private TextView statusText;
    private ImageView directionIcon;
    private ImageView doorIcon;

    public ElevatorInfoHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_elevator_info, parent, false));
    }

    @Override
    public void initView(View view) {
        nameText = view.findViewById(R.id.tv_elevator_name);
        numberText = view.findViewById(R.id.tv_elevator_no);
        floorText = view.findViewById(R.id.tv_current_floor_name);
        statusText = view.findViewById(R.id.tv_elevator_type);
        directionIcon = view.findViewById(R.id.iv_elevator_direction);
        doorIcon = view.findViewById(R.id.iv_ele_door);
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        super.setAppInfo(appInfo);
        // The lambda captures appInfo, so a deferred bind shows this object's values; the floor
        // stays blank until a live update supplies one.
        bindView(() -> {
            nameText.setText(appInfo.getEle_name().getLanguage());
            // Number shown with a # prefix, so an ele_no of 3 shows #3.
            numberText.setText("#" + appInfo.getEle_no());
            floorText.setText("");
            showType(appInfo.getElevatorType());
        });
    }

    /**
     * A live update holds only the documents that changed; fields it leaves unset keep their view.
     */
    @Override
    public void updateTypeList(TypeListBean typeList) {
        super.updateTypeList(typeList);
        bindView(() -> {
            if (typeList.getFlr() != null) {
                floorText.setText(typeList.getFlr().getFlr_n());
            }
            if (!TextUtils.isEmpty(typeList.getDir())) {
                // dir "up" shows the up arrow, "dwn" the down arrow, and any other non-empty value
                // the stop icon; a null or empty dir leaves the icon unchanged.
                directionIcon.setImageResource("up".equals(typeList.getDir()) ? R.drawable.elevator_arrow_up
                        : "dwn".equals(typeList.getDir()) ? R.drawable.elevator_arrow_down : R.drawable.ic_elevator_stop);
            }
            if (!TextUtils.isEmpty(typeList.getDr_stat())) {
                String door = typeList.getDr_stat();
                // Door codes: "op" opened, "opng" opening, "clsg" closing, any other non-empty
                // code closed.
                doorIcon.setImageResource("op".equals(door) ? R.drawable.status_opened : "opng".equals(door)
                        ? R.drawable.status_opening : "clsg".equals(door) ? R.drawable.status_closing : R.drawable.status_closed);
            }
            // The status is derived from the whole update; a null result leaves the status text
            // unchanged through showType's early return.
            showType(ElevatorTypeMapper.toElevatorType(typeList));
        });
    }

    private void showType(ElevatorType type) {
        if (type == null) {
            return;
        }
        statusText.setText(TYPE_TEXTS[type.ordinal()]);
        // Text and colour come from the same ordinal, so they always match each other.
        statusText.setTextColor(context.getResources().getColor(TYPE_COLORS[type.ordinal()]));
    }

    private void bindView(Runnable bind) {
        if (bindingEnabled) {
            bind.run();
        } else {
            pendingBinds.add(bind);
        }
    }

    /**
     * Disabling only stops new updates from running at once; enabling runs every queued update in
     * order and then clears the list, so each runs exactly once.
     */
    public void setBindingEnabled(boolean enabled) {
        bindingEnabled = enabled;
        if (enabled) {
            for (Runnable bind : pendingBinds) {
                bind.run();
            }
            pendingBinds.clear();
        }
    }

    public boolean isBoundTo(String eleId) {
        // elevatorId comes from the base holder; a null argument never matches.
        return eleId != null && eleId.equals(elevatorId);
    }

    public void bind(AppInfo appInfo) {
        setAppInfo(appInfo);
    }

    public void bindElevator(AppInfo appInfo) {
        setAppInfo(appInfo);
    }

    public void bindAppInfo(AppInfo appInfo) {
        setAppInfo(appInfo);
    }

    public void bindType(TypeListBean typeList) {
        updateTypeList(typeList);
    }

    public void bindTypeList(TypeListBean typeList) {
        updateTypeList(typeList);
    }
}
