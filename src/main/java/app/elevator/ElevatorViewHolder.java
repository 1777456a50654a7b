/*
 * Binds one elevator's fixed profile and its live telemetry to a list item view, and keeps that
 * item current as new readings arrive. setAppInfo fills the fixed fields, parses the coordinates
 * and resets per-elevator state when the elevator id changes. updateInfo or updateTypeList then
 * push each reading into the speed and height animators, floor and route text, switch colours,
 * safety circuits and door states. updateStatus switches the status area between a live-reading
 * layout and a stretched status banner, and repaints only when the type changes. A one-shot timer
 * turns on door animations two seconds after construction, and release cancels that timer and both
 * animators.
 */
package app.elevator;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ElevatorDoorAdapter;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.adapter.SafetyCircuitAdapter;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.bean.ElevatorDoor;
import com.solvebex.lcc.bean.SafetyCircuit;
import com.solvebex.lcc.util.ControllerProperties;
import com.solvebex.lcc.util.ElevatorTypeMapper;
import geo.CoordinateUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ElevatorViewHolder extends ElevatorInfoHolder {

    /**
     * Formats speed and height with the default locale; the Context constructor fixes it to
     * exactly two fraction digits, so 1.5 shows as 1.50.
     */
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance();
    /**
     * Last status applied by updateStatus; setAppInfo clears it so the next status for a new
     * elevator is always repainted.
     */
    private ElevatorType elevatorType;

    private TextView nameText;
    private TextView numberText;
    private TextView idText;
    private TextView locationText;
    private TextView loadText;
    private TextView speedRatingText;
    private TextView floorCountText;
    private TextView floorNameText;
    private TextView floorRouteText;
    private ImageView directionIcon;
    private View divider;
    private TextView speedText;
    private TextView heightText;
    private TextView floorIndexText;
    private TextView typeText;

    private TextView statusText;
    private ImageView statusIcon;
    private View statusContainer;

    private TextView sw1Item5;
    private TextView sw1Item4;
    private TextView sw1Item3;
    private TextView sw1Item2;
    private TextView sw1Item1;
    private TextView sw1Item0;

    private TextView sw2Item2;
    private TextView sw2Item1;
    private TextView sw2Item0;

    private Button stateButton;
    private Button modeButton;

    private View detailsPanel;
    /**
     * When false, the details panel is pinned visible and taps on the name do nothing.
     */
    private boolean expandable = true;

    /**
     * Last mode and state shown on the buttons, compared by equals so an unchanged code does not
     * reset the text or tooltip.
     */
    private ControllerProperties.Property modeProperty;
    private ControllerProperties.Property stateProperty;

    /**
     * One-shot timer that enables door animations; scheduleRefresh and release cancel it, and only
     * release sets it to null.
     */
    private Timer refreshTimer;
    private ElevatorDoorAdapter doorAdapter;
    private SafetyCircuitAdapter safetyAdapter;

    /**
     * Id of the elevator currently bound; setAppInfo skips all of its work when the same id
     * arrives again.
     */
    private String eleId;
    private String elevatorName;

    /**
     * True only when the parsed coordinates pass CoordinateUtil.isValid after conversion; openMap
     * uses it to choose between a plain point and a labelled query.
     */
    private boolean hasGeoLocation;
    private double latitude;
    private double longitude;

    /**
     * Reused animators: each is created on its first animated change and later retargeted from
     * wherever it currently stands.
     */
    private ValueAnimator speedAnimator;
    private ValueAnimator heightAnimator;
    /**
     * Last values applied, in metres per second and metres; setAppInfo sets both to -1 so the
     * first reading for a new elevator always counts as a change.
     */
    private double lastSpeed;
    private double lastHeight;

    /**
     * Controller property table from the application; it stays null when no LccApplication
     * instance exists, and updateMode and updateState then do nothing.
     */
    private ControllerProperties properties;

    public ElevatorViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_elevator_2, parent, false));

        // Door changes appear instantly until the timer below fires 2000 ms later and switches
        // them to 1000 ms animations.
        scheduleRefresh(false);
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread; it cancels this same timer and turns
                // on door animation.
                scheduleRefresh(true);
            }
        }, 2000);

        // Fixed two-decimal output for every speed and height string, so 0 becomes 0.00.
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * circuitIndex must be 0 to 2, the three circuits created in initView.
     */
    private void setSafetyCircuitStatus(int circuitIndex, boolean statues) {
        // Changes the adapter's item in place and notifies only that row; the list has no item
        // animator, so the row redraws without a change effect.
        safetyAdapter.getItems().get(circuitIndex).setStatues(statues);
        safetyAdapter.notifyItemChanged(circuitIndex);
    }

    /**
     * A code counts as active only when it is positive and its low 8 bits are not all zero: 5
     * gives true, 256 gives false because its low byte is 0, and 0 or -3 give false.
     */
    private boolean isActiveCode(int code) {
        if (0 >= code) {
            return false;
        }

        byte lowByte = (byte) code;
        byte masked = (byte) (lowByte & 0xff);
        return masked != 0;
    }

    private List<ElevatorDoor> createDoors(int doorCount) {
        List<ElevatorDoor> doors = new ArrayList<>();
        for (int i = 0; i < doorCount; i++) {
            // Builds doorCount doors labelled with the door string plus a 1-based number, so 3
            // gives labels ending in 1, 2 and 3; state 2 is the code updateInfo uses for cl.
            doors.add(new ElevatorDoor(context.getString(R.string.doork) + " " + (i + 1), 2));
        }
        return doors;
    }

    private void updateSpeedAndHeight(ElevatorInfo.SpdHt spdHt) {
        if (null == spdHt) {
            return;
        }

        // Negative readings are clamped to 0 and a value equal to the last one is skipped, so
        // unchanged telemetry never restarts an animation.
        double spd = Math.max(0d, spdHt.getSpd());
        if (spd != lastSpeed) {
            // A stop is written at once instead of animating down, and any running speed animation
            // is cancelled so it cannot overwrite the 0.00.
            if (spd == 0d) {
                if (null != speedAnimator) {
                    speedAnimator.cancel();
                }
                speedText.setText(numberFormat.format(spd) + "m/s");
            } else {
                if (null == speedAnimator) {
                    // The first animated speed gets zero duration, so its value appears at once.
                    speedAnimator = ValueAnimator.ofFloat((float) spd);
                    speedAnimator.setDuration(0);
                    speedAnimator.addUpdateListener(animation -> showSpeed(animation));
                } else {
                    // Continues from the value on screen when mid-animation, else from the last
                    // reading; max turns the -1 reset into 0. For example, last 1.0 and new 1.5
                    // animate from 1.00 to 1.50 over 2 s.
                    float from = speedAnimator.isRunning() ? (Float) speedAnimator.getAnimatedValue() : (float) Math.max(0d, lastSpeed);
                    speedAnimator.cancel();
                    speedAnimator.setFloatValues(from, (float) spd);
                    speedAnimator.setDuration(2000);
                }
                speedAnimator.start();
            }
            lastSpeed = spd;
        }

        double ht = Math.max(0d, spdHt.getHt());
        if (ht != lastHeight) {
            // A jump of more than 1 m is written directly instead of animated: after setAppInfo
            // lastHeight is -1, so a first height of 3.2 differs by 4.2 and appears at once, while
            // 12.4 to 12.9 animates over 2 s.
            if (Math.abs(ht - lastHeight) > 1) {
                if (null != heightAnimator) {
                    heightAnimator.cancel();
                }
                heightText.setText(numberFormat.format(ht) + "m");
            } else {
                if (null == heightAnimator) {
                    heightAnimator = ValueAnimator.ofFloat((float) ht);
                    heightAnimator.setDuration(0);
                    heightAnimator.addUpdateListener(animation -> showHeight(animation));
                } else {
                    // Same start rule as for speed: the current animated value if running, else
                    // the last height clamped at 0.
                    float from = heightAnimator.isRunning() ? (Float) heightAnimator.getAnimatedValue() : (float) Math.max(0d, lastHeight);
                    heightAnimator.cancel();
                    heightAnimator.setFloatValues(from, (float) ht);
                    heightAnimator.setDuration(2000);
                }
                heightAnimator.start();
            }
            lastHeight = ht;
        }
    }

    private void showSpeed(ValueAnimator animation) {
        // Called on each animation frame; formats the animated Float with the shared two-digit
        // format.
        String s = numberFormat.format(animation.getAnimatedValue());
        speedText.setText(s + "m/s");
    }

    private void showHeight(ValueAnimator animation) {
        String s = numberFormat.format(animation.getAnimatedValue());
        heightText.setText(s + "m");
    }

    private void setSwitchState(TextView v, boolean state) {
        Resources resources = context.getResources();
        // Selected state and textColor1 mean the switch reads 1; any other value gets textColor2
        // and is deselected.
        if (state) {
            v.setTextColor(resources.getColor(R.color.textColor1));
        } else {
            v.setTextColor(resources.getColor(R.color.textColor2));
        }
        v.setSelected(state);
    }

    private void setDoorState(int doorIndex, int state) {
        // Out-of-range indexes are ignored, so a reading for a third door is dropped while only
        // two doors exist; the row is notified only when its state actually changes.
        if (doorIndex >= 0 && doorIndex < doorAdapter.getItemCount()) {
            ElevatorDoor elevatorDoor = doorAdapter.getDoors().get(doorIndex);
            if (null != elevatorDoor) {
                if (elevatorDoor.getDoorState() != state) {
                    doorAdapter.getDoors().get(doorIndex).setDoorState(state);
                    doorAdapter.notifyItemChanged(doorIndex);
                }
            }
        }
    }

    @Override
    public void updateTypeList(TypeListBean t) {
        super.updateTypeList(t);
        // The bean serves both as the live reading and, through getAppInfo, as the profile for the
        // route and door count; the status comes from ElevatorTypeMapper.
        updateInfo(t, t.getAppInfo());
        updateStatus(ElevatorTypeMapper.toElevatorType(t));
    }

    @Override
    public void setAppInfo(AppInfo info) {
        super.setAppInfo(info);

        if (null == info) {
            return;
        }

        // Rebinding the same elevator keeps its animators, last values and status; only a new id
        // resets them.
        if(info.getEle_id().equals(eleId)) {
            return;
        }

        eleId = info.getEle_id();

        // Forces updateStatus below to repaint even when the new elevator has the same type as the
        // old one.
        elevatorType = null;

        // -1 can never equal a clamped reading, so the next speed always applies; the running
        // animation is stopped so old values do not land on the new elevator.
        lastSpeed = -1;
        if (speedAnimator != null) {
            speedAnimator.cancel();
        }

        lastHeight = -1;
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }

        // The name is also kept in elevatorName as the label for the map query in openMap.
        nameText.setText((elevatorName = info.getEle_name().getLanguage()));
        numberText.setText("#" + info.getEle_no());
        idText.setText("" + info.getEle_id());

        locationText.setText(info.getLocation().getLocation());
        speedRatingText.setText(info.getRated_speed_ms() + "m/s");
        loadText.setText(info.getLoad_kg() + "kg");
        // The count is the size of the floor name list; the ' Floors' suffix is fixed English
        // text.
        floorCountText.setText(info.getFloor_names().size() + " Floors");

        // Applies the profile's type right away so the layout matches before any live reading
        // arrives.
        updateStatus(info.getElevatorType());

        // Expects "lat,lon". With fewer than two parts, or a part that is not a number,
        // hasGeoLocation is cleared and latitude and longitude are reset to 0.
        String[] locLat = info.getLocation().getLog_lat().split(",");
        // Parts after the second are ignored, so '31.2,121.5,10' still uses 31.2 and 121.5.
        if (locLat.length >= 2) {
            double lat, lon;
            try {
                lat = Double.parseDouble(locLat[0]);
                lon = Double.parseDouble(locLat[1]);
            } catch (NumberFormatException e) {
                hasGeoLocation = false;
                latitude = 0;
                longitude = 0;
                return;
            }

            // The converted pair is kept only if it is valid; otherwise the raw parsed numbers are
            // kept for the map query and hasGeoLocation is false.
            double[] c = CoordinateUtil.convert(lat, lon);
            if (hasGeoLocation = CoordinateUtil.isValid(c[0], c[1])) {
                latitude = c[0];
                longitude = c[1];
            } else {
                latitude = lat;
                longitude = lon;
            }
        } else {
            hasGeoLocation = false;
            latitude = 0;
            longitude = 0;
        }
    }

    @Override
    public void initView(View root) {
        // getInstance may return null, and properties then stays null.
        LccApplication application = LccApplication.getInstance();
        if (null != application) {
            properties = application.getControllerProperties();
        }

        nameText = root.findViewById(R.id.tv_name);
        // A tap on the name toggles the details panel; a tap on the location opens a map app.
        nameText.setOnClickListener(this::onNameClick);
        detailsPanel = root.findViewById(R.id.panel_advanced_ele_info);
        numberText = root.findViewById(R.id.tv_number);
        idText = root.findViewById(R.id.tv_id);
        locationText = root.findViewById(R.id.tv_location);
        locationText.setOnClickListener(this::onLocationClick);
        loadText = root.findViewById(R.id.tv_load);
        speedRatingText = root.findViewById(R.id.tv_speed_rating);
        floorCountText = root.findViewById(R.id.tv_count);
        floorNameText = root.findViewById(R.id.tv_floor_name);
        floorRouteText = root.findViewById(R.id.tv_floor_route);
        directionIcon = root.findViewById(R.id.iv_direction);
        divider = root.findViewById(R.id.divider);
        speedText = root.findViewById(R.id.tv_speed);
        heightText = root.findViewById(R.id.tv_height);
        floorIndexText = root.findViewById(R.id.tv_floor_index);
        typeText = root.findViewById(R.id.tv_type);
        statusText = root.findViewById(R.id.tv_status);
        statusIcon = root.findViewById(R.id.iv_status_icon);
        statusContainer = root.findViewById(R.id.fl_status_container);

        // Starts with three doors; updateInfo rebuilds the list when the profile reports a
        // different positive count.
        doorAdapter = new ElevatorDoorAdapter(context, createDoors(3));
        RecyclerView doorRecyclerView = root.findViewById(R.id.rv_door);
        doorRecyclerView.setAdapter(doorAdapter);
        // No item animator, so notifyItemChanged redraws rows without RecyclerView's default
        // change crossfade.
        doorRecyclerView.setItemAnimator(null);
        doorRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        List<SafetyCircuit> safetyCircuitList = new ArrayList<>();
        // The three circuits fill the indexes 0 to 2 that setSafetyCircuitStatus relies on, and
        // all start off.
        safetyCircuitList.add(new SafetyCircuit("SC1", false));
        safetyCircuitList.add(new SafetyCircuit("SC2", false));
        safetyCircuitList.add(new SafetyCircuit("SC3", false));
        safetyAdapter = new SafetyCircuitAdapter(context, safetyCircuitList);
        RecyclerView safetyRecyclerView = root.findViewById(R.id.rv_safety);
        safetyRecyclerView.setAdapter(safetyAdapter);
        safetyRecyclerView.setItemAnimator(null);
        safetyRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        sw1Item0 = root.findViewById(R.id.tv_sw1_0);
        sw1Item1 = root.findViewById(R.id.tv_sw1_1);
        sw1Item2 = root.findViewById(R.id.tv_sw1_2);
        sw2Item1 = root.findViewById(R.id.tv_sw2_1);
        sw2Item0 = root.findViewById(R.id.tv_sw2_0);
        // sw2Item2 is bound to the tv_sw3_0 view.
        sw2Item2 = root.findViewById(R.id.tv_sw3_0);
        sw1Item5 = root.findViewById(R.id.tv_sw1_5);
        sw1Item4 = root.findViewById(R.id.tv_sw1_4);
        sw1Item3 = root.findViewById(R.id.tv_sw1_3);

        stateButton = root.findViewById(R.id.btn_state);
        modeButton = root.findViewById(R.id.btn_mode);
    }

    private void onLocationClick(View view) {
        openMap();
    }

    private void onNameClick(View view) {
        // Toggles between VISIBLE and GONE only; a panel in any other state, such as INVISIBLE,
        // becomes VISIBLE.
        if (expandable) {
            detailsPanel.setVisibility(detailsPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * While expandable, a tap on the name folds the door, switch and safety-circuit details away
     * or back; otherwise they stay shown.
     */
    public void setExpandable(boolean expandable) {
        // Turning expansion off also reopens a panel the user had folded; turning it on leaves the
        // current visibility as it is.
        this.expandable = expandable;
        if (!expandable) {
            detailsPanel.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("DefaultLocale")
    private void openMap() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (hasGeoLocation) {
            // Locale.US keeps a dot as the decimal separator in the URI whatever the device
            // locale; %f gives six decimals, so 31.2,121.5 becomes geo:31.200000,121.500000.
            intent.setData(Uri.parse(String.format(Locale.US, "geo:%f,%f", latitude, longitude)));
        } else {
            // Without valid coordinates, the query form is used with the elevator name as its
            // label; the name is URI-encoded so spaces or parentheses cannot break the query.
            intent.setData(Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", latitude, longitude, Uri.encode(elevatorName))));
        }

        // Checks for a handler first because startActivity throws when no activity matches; the
        // user gets a toast instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getResources().getText(R.string.no_maps_application), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateDirection(String dir) {
        // up, dwn, still
        switch (dir) {
            // Unknown direction strings leave the icon and route unchanged; only still clears the
            // route text.
            case "up":
                directionIcon.setImageResource(R.drawable.elevator_arrow_up);
                break;
            case "dwn":
                directionIcon.setImageResource(R.drawable.elevator_arrow_down);
                break;
            case "still":
                floorRouteText.setText("");
                directionIcon.setImageResource(R.drawable.ic_elevator_stop);
                break;
        }
    }

    private void updateStatus(ElevatorType elevatorType) {
        // Null keeps the current layout, and comparing enum identity skips the repaint when the
        // type is unchanged.
        if (null == elevatorType || elevatorType == this.elevatorType) {
            return;
        }

        this.elevatorType = elevatorType;
        switch (elevatorType) {
            case NORMAL: {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusContainer.getLayoutParams();
                // 85 dp is converted with the display density, giving 170 px at density 2.0;
                // bottomToBottom -1 removes the bottom constraint so the fixed height applies.
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85.0f, context.getResources().getDisplayMetrics());
                layoutParams.bottomToBottom = -1;
                statusContainer.setLayoutParams(layoutParams);

                // NORMAL shows no status badge, only the live floor, route, direction, type and
                // index views.
                statusText.setVisibility(View.GONE);
                statusIcon.setVisibility(View.GONE);
                floorNameText.setVisibility(View.VISIBLE);
                floorRouteText.setVisibility(View.VISIBLE);
                directionIcon.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                typeText.setVisibility(View.VISIBLE);
                floorIndexText.setVisibility(View.VISIBLE);
                break;
            }
            case MAINTENANCE: {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusContainer.getLayoutParams();
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85.0f, context.getResources().getDisplayMetrics());
                layoutParams.bottomToBottom = -1;
                statusContainer.setLayoutParams(layoutParams);

                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.elevator_status_maintenance);
                ViewCompat.setBackgroundTintList(statusText,
                        ResourcesCompat.getColorStateList(context.getResources(),
                                R.color.elevator_status_maintenance,
                                context.getTheme()));
                statusIcon.setVisibility(View.GONE);
                floorNameText.setVisibility(View.VISIBLE);
                floorRouteText.setVisibility(View.VISIBLE);
                directionIcon.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                typeText.setVisibility(View.VISIBLE);
                floorIndexText.setVisibility(View.VISIBLE);
                break;
            }
            case FAULT: {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusContainer.getLayoutParams();
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85.0f, context.getResources().getDisplayMetrics());
                layoutParams.bottomToBottom = -1;
                statusContainer.setLayoutParams(layoutParams);

                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.elevator_status_fault);
                ViewCompat.setBackgroundTintList(statusText,
                        ResourcesCompat.getColorStateList(context.getResources(),
                                R.color.elevator_status_fault,
                                context.getTheme()));
                statusIcon.setVisibility(View.GONE);
                floorNameText.setVisibility(View.VISIBLE);
                floorRouteText.setVisibility(View.VISIBLE);
                directionIcon.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                typeText.setVisibility(View.VISIBLE);
                floorIndexText.setVisibility(View.VISIBLE);
                break;
            }
            case MALFUNCTION: {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusContainer.getLayoutParams();
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85.0f, context.getResources().getDisplayMetrics());
                layoutParams.bottomToBottom = -1;
                statusContainer.setLayoutParams(layoutParams);

                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.elevator_status_out_of_service);
                ViewCompat.setBackgroundTintList(statusText,
                        ResourcesCompat.getColorStateList(context.getResources(),
                                R.color.elevator_status_out_of_service,
                                context.getTheme()));
                statusIcon.setVisibility(View.GONE);
                floorNameText.setVisibility(View.VISIBLE);
                floorRouteText.setVisibility(View.VISIBLE);
                directionIcon.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                typeText.setVisibility(View.VISIBLE);
                floorIndexText.setVisibility(View.VISIBLE);
                break;
            }
            case OFFLINE: {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusContainer.getLayoutParams();
                // Height 0 is match-constraints in ConstraintLayout, so with this bottom
                // constraint the container stretches down to the tv_sw1_3 view.
                layoutParams.height = 0;
                layoutParams.bottomToBottom = R.id.tv_sw1_3;
                statusContainer.setLayoutParams(layoutParams);

                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.elevator_status_off_line);
                ViewCompat.setBackgroundTintList(statusText,
                        ResourcesCompat.getColorStateList(context.getResources(),
                                R.color.elevator_status_off_line,
                                context.getTheme()));
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.ic_elevator_status_offline);
                ViewCompat.setBackgroundTintList(statusIcon,
                        ResourcesCompat.getColorStateList(context.getResources(),
                                R.color.elevator_status_off_line_icon_tint,
                                context.getTheme()));
                // The live floor and motion views are hidden in this state; every other type
                // except INACTIVE shows them again.
                floorNameText.setVisibility(View.GONE);
                floorRouteText.setVisibility(View.GONE);
                directionIcon.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                typeText.setVisibility(View.GONE);
                floorIndexText.setVisibility(View.GONE);
                break;
            }
            case INACTIVE: {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusContainer.getLayoutParams();
                // Same stretched layout as OFFLINE, with the inactive text, icon and tints.
                layoutParams.height = 0;
                layoutParams.bottomToBottom = R.id.tv_sw1_3;
                statusContainer.setLayoutParams(layoutParams);

                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.elevator_status_inactive);
                ViewCompat.setBackgroundTintList(statusText,
                        ResourcesCompat.getColorStateList(context.getResources(),
                                R.color.elevator_status_inactive,
                                context.getTheme()));
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.ic_elevator_status_inactive);
                ViewCompat.setBackgroundTintList(statusIcon,
                        ResourcesCompat.getColorStateList(context.getResources(),
                                R.color.elevator_status_inactive_icon_tint,
                                context.getTheme()));
                floorNameText.setVisibility(View.GONE);
                floorRouteText.setVisibility(View.GONE);
                directionIcon.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                typeText.setVisibility(View.GONE);
                floorIndexText.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        // Moves a running animation straight to its final value so the refreshed view shows the
        // last reading at once rather than a frame in between.
        if (null != speedAnimator && speedAnimator.isRunning()) {
            speedAnimator.cancel();
            speedText.setText(numberFormat.format(lastSpeed) + "m/s");
        }

        if (null != heightAnimator && heightAnimator.isRunning()) {
            heightAnimator.cancel();
            heightText.setText(numberFormat.format(lastHeight) + "m");
        }
    }

    public void release() {
        // Cancels the pending timer and both animators; the timer field becomes null, while the
        // animators stay allocated.
        if (null != refreshTimer) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (null != speedAnimator) {
            speedAnimator.cancel();
        }

        if (null != heightAnimator) {
            heightAnimator.cancel();
        }
    }

    public void scheduleRefresh(boolean on) {
        // Cancels the pending timer in either case, so an early call ends the 2 s delay; true
        // gives 1000 ms door animations and false makes door changes instant until the next call.
        if (null != refreshTimer) {
            refreshTimer.cancel();
        }

        if (on) {
            doorAdapter.setAnimationDuration(1000);
        } else {
            doorAdapter.setAnimationDuration(0);
        }
    }

    public void updateInfo(ElevatorInfo elevatorInfo, AppInfo appInfo) {
        // Each reading section below is skipped when its data is null or empty, so a partial
        // reading updates only the parts it carries.
        updateSpeedAndHeight(elevatorInfo.getSpd_ht());

        if (null != elevatorInfo.getFlr()) {
            floorNameText.setText(elevatorInfo.getFlr().getFlr_n());
            // A negative index leaves the previous index text in place while the floor name still
            // updates.
            if (elevatorInfo.getFlr().getIdx() >= 0) {
                floorIndexText.setText("" + elevatorInfo.getFlr().getIdx());
            }
        }

        // 楼层运行信息
        ElevatorInfo.RunFloor runFloor = elevatorInfo.getRun_fl();
        if (null != runFloor && null != appInfo) {
            List<String> floorNames = appInfo.getFloor_names();
            int tgt_idx = runFloor.getTgt_idx();
            int st_idx = runFloor.getSt_idx();
            // Both indexes must fall inside floor_names: with five names, st_idx 0 and tgt_idx 4
            // show the first and last names joined by an arrow, while tgt_idx 5 leaves the old
            // route.
            if (st_idx >= 0 && st_idx < floorNames.size() && tgt_idx >= 0 && tgt_idx < floorNames.size()) {
                floorRouteText.setText(floorNames.get(st_idx) + " → " + floorNames.get(tgt_idx));
            }
        }

        // 电梯运行方向, up, dwn, still
        if (!TextUtils.isEmpty(elevatorInfo.getDir())) {
            updateDirection(elevatorInfo.getDir());
        }

        // 运行模式
        if (null != elevatorInfo.getNew_mode()) {
            int mode = elevatorInfo.getNew_mode().getMode();
            updateMode(mode);
        }

        if (null != elevatorInfo.getNew_state()) {
            int state = elevatorInfo.getNew_state().getState();
            updateState(state);
        }

        if (null != elevatorInfo.getSw1() && elevatorInfo.getSw1().size() > 0) {
            // A switch counts as on only when its value is exactly 1; sw1 positions 0 to 5 map to
            // sw1Item0 to sw1Item5.
            setSwitchState(sw1Item0, elevatorInfo.getSw1().get(0) == 1);
            setSwitchState(sw1Item1, elevatorInfo.getSw1().get(1) == 1);
            setSwitchState(sw1Item2, elevatorInfo.getSw1().get(2) == 1);
            setSwitchState(sw1Item3, elevatorInfo.getSw1().get(3) == 1);
            setSwitchState(sw1Item4, elevatorInfo.getSw1().get(4) == 1);
            setSwitchState(sw1Item5, elevatorInfo.getSw1().get(5) == 1);
        }

        if (null != elevatorInfo.getSw2() && elevatorInfo.getSw2().size() > 0) {
            setSwitchState(sw2Item0, elevatorInfo.getSw2().get(0) == 1);
            setSwitchState(sw2Item1, elevatorInfo.getSw2().get(1) == 1);
            setSwitchState(sw2Item2, elevatorInfo.getSw2().get(2) == 1);
        }

        // 安全回路
        if (null != elevatorInfo.getSc() && elevatorInfo.getSc().size() > 0) {
            // SC1 is active if any of the first three codes is active, and SC2 and SC3 each follow
            // a single code: codes [0, 256, 3, 0, 1] give SC1 true from the 3, SC2 false and SC3
            // true.
            boolean sc1 = isActiveCode(elevatorInfo.getSc().get(0)) || isActiveCode(elevatorInfo.getSc().get(1)) || isActiveCode(elevatorInfo.getSc().get(2));
            boolean sc2 = isActiveCode(elevatorInfo.getSc().get(3));
            boolean sc3 = isActiveCode(elevatorInfo.getSc().get(4));
            setSafetyCircuitStatus(0, sc1);
            setSafetyCircuitStatus(1, sc2);
            setSafetyCircuitStatus(2, sc3);
        }

        // Rebuilds the door list only for a positive count that differs from the current one: 2
        // replaces three doors with two, while 0 keeps the list. This runs before the door states
        // below, so they land on the new list.
        if (null != appInfo && appInfo.getDoor() > 0 && appInfo.getDoor() != doorAdapter.getItemCount()) {
            doorAdapter.getDoors().clear();
            doorAdapter.getDoors().addAll(createDoors(appInfo.getDoor()));
            doorAdapter.notifyDataSetChanged();
        }

        // 电梯门状态
        if (!TextUtils.isEmpty(elevatorInfo.getDr_stat())) {
            String dr_stat = elevatorInfo.getDr_stat();
            // Door state codes are op 0, opng 1, cl 2, clsg 3, rvsg 4, error 5 and stop 6; unknown
            // strings leave the door unchanged.
            switch (dr_stat) {
                case "op":    // 开门
                    setDoorState(0, 0);
                    break;
                case "cl":    // 关门
                    setDoorState(0, 2);
                    break;
                case "opng":    // 开门
                    setDoorState(0, 1);
                    break;
                case "clsg":    // 关门
                    setDoorState(0, 3);
                    break;
                case "stop":
                    setDoorState(0, 6);
                    break;
                case "rvsg":   // 逆向开门
                    setDoorState(0, 4);
                    break;
                case "error":  // 门状态错误
                    setDoorState(0, 5);
                    break;
            }
        }

        if (!TextUtils.isEmpty(elevatorInfo.getDr_stat_two())) {
            String dr_stat_two = elevatorInfo.getDr_stat_two();
            // The second door uses the same codes; setDoorState drops it when fewer than two doors
            // exist.
            switch (dr_stat_two) {
                case "op":    // 开门
                    setDoorState(1, 0);
                    break;
                case "cl":    // 关门
                    setDoorState(1, 2);
                    break;
                case "opng":    // 开门
                    setDoorState(1, 1);
                    break;
                case "clsg":    // 关门
                    setDoorState(1, 3);
                    break;
                case "stop":
                    setDoorState(1, 6);
                    break;
                case "rvsg":   // 逆向开门
                    setDoorState(1, 4);
                    break;
                case "error":  // 门状态错误
                    setDoorState(1, 5);
                    break;
            }
        }

        if (!TextUtils.isEmpty(elevatorInfo.getDr_stat_three())) {
            String dr_stat_three = elevatorInfo.getDr_stat_three();
            // The third door uses the same codes and is dropped when fewer than three doors exist.
            switch (dr_stat_three) {
                case "op":    // 开门
                    setDoorState(2, 0);
                    break;
                case "cl":    // 关门
                    setDoorState(2, 2);
                    break;
                case "opng":    // 开门
                    setDoorState(2, 1);
                    break;
                case "clsg":    // 关门
                    setDoorState(2, 3);
                    break;
                case "stop":
                    setDoorState(2, 6);
                    break;
                case "rvsg":   // 逆向开门
                    setDoorState(2, 4);
                    break;
                case "error":  // 门状态错误
                    setDoorState(2, 5);
                    break;
            }
        }
    }

    public void updateMode(int mode) {
        // Looks up the mode code in the controller table; an unknown code or a missing table
        // leaves the button as it is.
        ControllerProperties.Property property = properties == null ? null : properties.getMcuMode(mode);
        if (null != property && !property.equals(modeProperty)) {
            // 运行模式
            modeButton.setText(property.toString());
            // The tooltip shows the property's notes, or is cleared when it has none.
            TooltipCompat.setTooltipText(modeButton, property.notes != null ? property.notes.toString() : null);
            modeProperty = property;
        }
    }

    public void updateState(int state) {
        // Same rules as updateMode, using the state table and the state button.
        ControllerProperties.Property property = properties == null ? null : properties.getMcuState(state);
        if (null != property && !property.equals(stateProperty)) {
            stateButton.setText(property.toString());
            TooltipCompat.setTooltipText(stateButton, property.notes != null ? property.notes.toString() : null);
            stateProperty = property;
        }
    }

    /**
     * Same timer setup as the Context constructor, but here numberFormat keeps its default
     * fraction digits.
     */
    public ElevatorViewHolder(View itemView) {
        super(itemView);

        scheduleRefresh(false);
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                scheduleRefresh(true);
            }
        }, 2000);
    }
}
