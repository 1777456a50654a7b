/*
 * Holds the views of the controller error record screen as fields so that a fragment can fill them
 * from one record. The constructor looks up every view by id on the ScrollView root in a single
 * pass. Unlike the ViewBindings-based classes, nothing checks the results, so a field is null when
 * the layout has no matching id. inflate builds the tree and calls bind, and bind only casts the
 * root and runs the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.richpath.RichPathView;
import com.solvebex.elevator.R;

/**
 * View binding of layout error_detail: the record of one controller error (ErrorDetailFragment).
 */
public final class ErrorDetailBinding {
    /**
     * The root must be a ScrollView, because bind casts to it.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * The mcu fields hold the record time, the error's display name, its name, code and sub-code,
     * and the node id.
     */
    @NonNull
    public final TextView mcuTimeText;
    @NonNull
    public final TextView mcuErrorDisplayNameText;
    @NonNull
    public final TextView mcuErrorNameText;
    @NonNull
    public final TextView mcuErrorCodeText;
    @NonNull
    public final TextView mcuSubErrorCodeText;
    @NonNull
    public final TextView nodeIdText;
    /**
     * hseStateText through carCallStateText show car state: the hse, relevel and load states, the
     * current floor, the direction image, the floor route, and the car light and call states.
     */
    @NonNull
    public final TextView hseStateText;
    @NonNull
    public final TextView relevelStateText;
    @NonNull
    public final TextView loadStateText;
    @NonNull
    public final TextView currentFloorText;
    @NonNull
    public final ImageView directionImage;
    @NonNull
    public final TextView floorRouteText;
    @NonNull
    public final TextView carLightStateText;
    @NonNull
    public final TextView carCallStateText;
    /**
     * Landing calls use one text view for the empty case and three RichPathView drawings, first to
     * third.
     */
    @NonNull
    public final TextView landingCallEmptyView;
    @NonNull
    public final RichPathView landingCallFirstView;
    @NonNull
    public final RichPathView landingCallSecondView;
    @NonNull
    public final RichPathView landingCallThirdView;
    /**
     * Sensor switch views exist for bits 8, 9, 10, 12, 13, 14, 0, 1, 2, 5 and 7, in this field
     * order; other bit numbers have no view here.
     */
    @NonNull
    public final TextView sensorSwitchBit8Text;
    @NonNull
    public final TextView sensorSwitchBit9Text;
    @NonNull
    public final TextView sensorSwitchBit10Text;
    @NonNull
    public final TextView sensorSwitchBit12Text;
    @NonNull
    public final TextView sensorSwitchBit13Text;
    @NonNull
    public final TextView sensorSwitchBit14Text;
    /**
     * The bit 0 to 7 fields come after the bit 8 to 14 fields, in both declaration and lookup
     * order.
     */
    @NonNull
    public final TextView sensorSwitchBit0Text;
    @NonNull
    public final TextView sensorSwitchBit1Text;
    @NonNull
    public final TextView sensorSwitchBit2Text;
    @NonNull
    public final TextView sensorSwitchBit5Text;
    @NonNull
    public final TextView sensorSwitchBit7Text;
    /**
     * Each of the three safety circuits has a RichPathView drawing paired with a text view.
     */
    @NonNull
    public final RichPathView safetyCircuit1View;
    @NonNull
    public final TextView safetyCircuit1Text;
    @NonNull
    public final RichPathView safetyCircuit2View;
    @NonNull
    public final TextView safetyCircuit2Text;
    @NonNull
    public final RichPathView safetyCircuit3View;
    @NonNull
    public final TextView safetyCircuit3Text;
    /**
     * Door state text comes first, then three door io entries, each pairing an image with a text
     * view.
     */
    @NonNull
    public final TextView doorStateText;
    @NonNull
    public final ImageView doorIo1Image;
    @NonNull
    public final TextView doorIo1Text;
    @NonNull
    public final ImageView doorIo2Image;
    @NonNull
    public final TextView doorIo2Text;
    @NonNull
    public final ImageView doorIo3Image;
    @NonNull
    public final TextView doorIo3Text;
    /**
     * The mcpu group holds its time, its voltage state text, and mcpuVoltageLayout, the only
     * LinearLayout field.
     */
    @NonNull
    public final TextView mcpuTimeText;
    @NonNull
    public final TextView mcpuVoltageStateText;
    @NonNull
    public final LinearLayout mcpuVoltageLayout;
    /**
     * The drive group holds state, error code, sub-code and fault code, then set and actual speed
     * and position, then the drive's DC voltage and its output voltage, current, frequency,
     * torque, torque current and power.
     */
    @NonNull
    public final TextView driveStateText;
    @NonNull
    public final TextView driveErrorCodeText;
    @NonNull
    public final TextView driveSubErrorCodeText;
    @NonNull
    public final TextView driveFaultCodeText;
    @NonNull
    public final TextView setSpeedText;
    @NonNull
    public final TextView actualSpeedText;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView driveDcVoltageText;
    @NonNull
    public final TextView driveOutVoltageText;
    @NonNull
    public final TextView driveOutCurrentText;
    @NonNull
    public final TextView driveOutFrequencyText;
    @NonNull
    public final TextView driveOutTorqueText;
    @NonNull
    public final TextView driveTorqueCurrentText;
    @NonNull
    public final TextView driveOutPowerText;
    /**
     * Overheat is split into a high-bits text view and a low-bits text view.
     */
    @NonNull
    public final TextView overheatHighBitsText;
    @NonNull
    public final TextView overheatLowBitsText;

    /**
     * All 61 view lookups run here, each once, so callers read the fields afterwards instead of
     * searching again.
     */
    private ErrorDetailBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        // findViewById searches the whole tree under the ScrollView, so each id must be unique
        // within this layout for the intended view to be found.
        this.mcuTimeText = rootView.findViewById(R.id.mcu_time_text);
        this.mcuErrorDisplayNameText = rootView.findViewById(R.id.mcu_error_display_name_text);
        this.mcuErrorNameText = rootView.findViewById(R.id.mcu_error_name_text);
        this.mcuErrorCodeText = rootView.findViewById(R.id.mcu_error_code_text);
        this.mcuSubErrorCodeText = rootView.findViewById(R.id.mcu_sub_error_code_text);
        this.nodeIdText = rootView.findViewById(R.id.node_id_text);
        this.hseStateText = rootView.findViewById(R.id.hse_state_text);
        this.relevelStateText = rootView.findViewById(R.id.relevel_state_text);
        this.loadStateText = rootView.findViewById(R.id.load_state_text);
        this.currentFloorText = rootView.findViewById(R.id.current_floor_text);
        this.directionImage = rootView.findViewById(R.id.direction_image);
        this.floorRouteText = rootView.findViewById(R.id.floor_route_text);
        this.carLightStateText = rootView.findViewById(R.id.car_light_state_text);
        this.carCallStateText = rootView.findViewById(R.id.car_call_state_text);
        this.landingCallEmptyView = rootView.findViewById(R.id.landing_call_empty_view);
        this.landingCallFirstView = rootView.findViewById(R.id.landing_call_first_view);
        this.landingCallSecondView = rootView.findViewById(R.id.landing_call_second_view);
        this.landingCallThirdView = rootView.findViewById(R.id.landing_call_third_view);
        this.sensorSwitchBit8Text = rootView.findViewById(R.id.sensor_switch_bit_8_text);
        this.sensorSwitchBit9Text = rootView.findViewById(R.id.sensor_switch_bit_9_text);
        this.sensorSwitchBit10Text = rootView.findViewById(R.id.sensor_switch_bit_10_text);
        this.sensorSwitchBit12Text = rootView.findViewById(R.id.sensor_switch_bit_12_text);
        this.sensorSwitchBit13Text = rootView.findViewById(R.id.sensor_switch_bit_13_text);
        this.sensorSwitchBit14Text = rootView.findViewById(R.id.sensor_switch_bit_14_text);
        this.sensorSwitchBit0Text = rootView.findViewById(R.id.sensor_switch_bit_0_text);
        this.sensorSwitchBit1Text = rootView.findViewById(R.id.sensor_switch_bit_1_text);
        this.sensorSwitchBit2Text = rootView.findViewById(R.id.sensor_switch_bit_2_text);
        this.sensorSwitchBit5Text = rootView.findViewById(R.id.sensor_switch_bit_5_text);
        this.sensorSwitchBit7Text = rootView.findViewById(R.id.sensor_switch_bit_7_text);
        // The view and text of each safety circuit are looked up as a pair, view before text,
        // matching the field order.
        this.safetyCircuit1View = rootView.findViewById(R.id.safety_circuit_1_view);
        this.safetyCircuit1Text = rootView.findViewById(R.id.safety_circuit_1_text);
        this.safetyCircuit2View = rootView.findViewById(R.id.safety_circuit_2_view);
        this.safetyCircuit2Text = rootView.findViewById(R.id.safety_circuit_2_text);
        this.safetyCircuit3View = rootView.findViewById(R.id.safety_circuit_3_view);
        this.safetyCircuit3Text = rootView.findViewById(R.id.safety_circuit_3_text);
        this.doorStateText = rootView.findViewById(R.id.door_state_text);
        this.doorIo1Image = rootView.findViewById(R.id.door_io_1_image);
        this.doorIo1Text = rootView.findViewById(R.id.door_io_1_text);
        this.doorIo2Image = rootView.findViewById(R.id.door_io_2_image);
        this.doorIo2Text = rootView.findViewById(R.id.door_io_2_text);
        this.doorIo3Image = rootView.findViewById(R.id.door_io_3_image);
        this.doorIo3Text = rootView.findViewById(R.id.door_io_3_text);
        this.mcpuTimeText = rootView.findViewById(R.id.mcpu_time_text);
        this.mcpuVoltageStateText = rootView.findViewById(R.id.mcpu_voltage_state_text);
        // The target type comes from the field, so the view with this id must be a LinearLayout or
        // the assignment throws ClassCastException.
        this.mcpuVoltageLayout = rootView.findViewById(R.id.mcpu_voltage_layout);
        this.driveStateText = rootView.findViewById(R.id.drive_state_text);
        this.driveErrorCodeText = rootView.findViewById(R.id.drive_error_code_text);
        this.driveSubErrorCodeText = rootView.findViewById(R.id.drive_sub_error_code_text);
        this.driveFaultCodeText = rootView.findViewById(R.id.drive_fault_code_text);
        this.setSpeedText = rootView.findViewById(R.id.set_speed_text);
        this.actualSpeedText = rootView.findViewById(R.id.actual_speed_text);
        this.positionText = rootView.findViewById(R.id.position_text);
        this.driveDcVoltageText = rootView.findViewById(R.id.drive_dc_voltage_text);
        this.driveOutVoltageText = rootView.findViewById(R.id.drive_out_voltage_text);
        this.driveOutCurrentText = rootView.findViewById(R.id.drive_out_current_text);
        this.driveOutFrequencyText = rootView.findViewById(R.id.drive_out_frequency_text);
        this.driveOutTorqueText = rootView.findViewById(R.id.drive_out_torque_text);
        this.driveTorqueCurrentText = rootView.findViewById(R.id.drive_torque_current_text);
        this.driveOutPowerText = rootView.findViewById(R.id.drive_out_power_text);
        this.overheatHighBitsText = rootView.findViewById(R.id.overheat_high_bits_text);
        this.overheatLowBitsText = rootView.findViewById(R.id.overheat_low_bits_text);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists. A call with attachToParent set to true needs a
     * non-null parent, because addView is called on it.
     */
    @NonNull
    public static ErrorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned View is the ScrollView itself. Attaching here
        // would return the parent and make the cast in bind fail.
        View root = inflater.inflate(R.layout.error_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorDetailBinding bind(@NonNull View rootView) {
        // bind does no checks of its own: a root that is not a ScrollView throws
        // ClassCastException, and absent children leave null fields.
        return new ErrorDetailBinding((ScrollView) rootView);
    }
}
