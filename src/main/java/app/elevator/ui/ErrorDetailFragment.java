/*
 * Shows one elevator fault record on a detail screen. showErrorDetail takes an ErrorDetailInfo and
 * an optional ErrorSchemeInfo and writes each value into the views of the inflated
 * ErrorDetailBinding, or resets them all to a dash when the info is null. Raw integer states are
 * decoded with bit masks into text highlights, icons, vector path alphas and spanned text, and
 * named states are looked up through ControllerProperties. onCreateView must run first, because it
 * creates the binding, the property lookup and the number and date formats that the update methods
 * read.
 */
package app.elevator.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.binding.ErrorDetailBinding;

import com.bumptech.glide.Glide;
import com.solvebex.elevator.R;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.bean.ErrorDetailInfo;
import com.solvebex.lcc.bean.ErrorSchemeInfo;
import com.solvebex.lcc.util.ControllerProperties;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * A view-only fragment: it keeps no record of its own, so each showErrorDetail call repaints every
 * field from the info it is given.
 */
public class ErrorDetailFragment extends Fragment {

    /**
     * Assigned in onCreateView and dereferenced by every update method, so calling showErrorDetail
     * or clearFields before the view exists fails on a null binding.
     */
    private ErrorDetailBinding binding;

    /**
     * Stays null when LccApplication.getInstance() returns null. Every lookup checks for null
     * first and falls back to a dash, or to the numbered node label for node ids.
     */
    private ControllerProperties controllerProperties;

    /**
     * Uses the default locale and keeps at least two fraction digits, so a speed of 1.5 is shown
     * as "1.50" in an English locale.
     */
    private NumberFormat numberFormat;
    /**
     * Medium date and medium time style in the default locale; formatDate reads it.
     */
    private DateFormat dateFormat;

    /**
     * A null or empty list gives the dash string. Otherwise each property's toString is joined
     * with ", ", so two properties named A and B give "A, B".
     */
    private String formatPropertyNames(List<ControllerProperties.Property> properties) {
        if (properties == null || properties.isEmpty())
            return getString(R.string.dash);
        return properties.stream().map(property -> property.toString()).collect(Collectors.joining(", "));
    }

    /**
     * Bits are tested in a fixed priority, 8 then 4 then 1 then 2, and the first match wins. State
     * 9 has bits 8 and 1 set and shows the high icon. State 0 falls through to the down icon,
     * which clearFields relies on.
     */
    private void loadIoIcon(ImageView imageView, int state) {
        if ((state & 8) == 8) {
            Glide.with(this).load(R.drawable.ic_io_high).into(imageView);
        } else if ((state & 4) == 4) {
            Glide.with(this).load(R.drawable.ic_io_hold).into(imageView);
        } else if ((state & 1) == 1) {
            Glide.with(this).load(R.drawable.ic_io_up).into(imageView);
        } else if ((state & 2) == 2) {
            Glide.with(this).load(R.drawable.ic_io_down).into(imageView);
        } else {
            Glide.with(this).load(R.drawable.ic_io_down).into(imageView);
        }
    }

    /**
     * A true flag makes the "disabled_line" stroke fully transparent and a false flag makes it
     * opaque. A view without a path of that name is left unchanged.
     */
    private void setDisabledLineAlpha(RichPathView pathView, boolean visible) {
        RichPath path = pathView.findRichPathByName("disabled_line");
        if (path != null) {
            path.setStrokeAlpha(visible ? 0.f : 1.f);
        }
    }

    /**
     * Null shows only the empty placeholder. Otherwise the three views are shown, and bits 2, 4
     * and 8 each hide the line on the first, second and third view. State 6 hides the lines on the
     * first and second views and draws the line on the third. Bit 1 is never read.
     */
    private void updateLandingCallState(Integer state) {
        if (state == null) {
            binding.landingCallEmptyView.setVisibility(View.VISIBLE);
            binding.landingCallFirstView.setVisibility(View.GONE);
            binding.landingCallSecondView.setVisibility(View.GONE);
            binding.landingCallThirdView.setVisibility(View.GONE);
            return;
        }

        binding.landingCallEmptyView.setVisibility(View.GONE);
        binding.landingCallFirstView.setVisibility(View.VISIBLE);
        binding.landingCallSecondView.setVisibility(View.VISIBLE);
        binding.landingCallThirdView.setVisibility(View.VISIBLE);
        // Zero has no bits set, so every line stays drawn.
        if (state == 0) {
            setDisabledLineAlpha(binding.landingCallFirstView, false);
            setDisabledLineAlpha(binding.landingCallSecondView, false);
            setDisabledLineAlpha(binding.landingCallThirdView, false);
        } else {
            setDisabledLineAlpha(binding.landingCallFirstView, (state & 2) == 2);
            setDisabledLineAlpha(binding.landingCallSecondView, (state & 4) == 4);
            setDisabledLineAlpha(binding.landingCallThirdView, (state & 8) == 8);
        }
    }

    /**
     * Old value rows are removed first so that repeated calls do not stack rows. Only states 16
     * and 32 add rows, three each, with voltages from getMcpuVoltage1 to getMcpuVoltage3. A value
     * outside the listed cases leaves the state text as it was and adds no rows.
     */
    private void updateMcpuVoltage(@NonNull ErrorDetailInfo info) {
        binding.mcpuVoltageLayout.removeAllViews();
        switch (info.getMcpuVotageState()) {
        case 0:
            binding.mcpuVoltageStateText.setText(R.string.turn_off);
            break;
        case 1:
            binding.mcpuVoltageStateText.setText(getString(R.string.fmt_L_phase, "N"));
            break;
        case 2:
            binding.mcpuVoltageStateText.setText(getString(R.string.fmt_L_phase, "L1"));
            break;
        case 4:
            binding.mcpuVoltageStateText.setText(getString(R.string.fmt_L_phase, "L2"));
            break;
        case 8:
            binding.mcpuVoltageStateText.setText(getString(R.string.fmt_L_phase, "L3"));
            break;
        case 16:
            binding.mcpuVoltageStateText.setText(getString(R.string.fmt_L_phase, "LN"));
            binding.mcpuVoltageLayout.addView(createValueView("L1 & N - " + info.getMcpuVoltage1() + "v"));
            binding.mcpuVoltageLayout.addView(createValueView("L2 & N - " + info.getMcpuVoltage2() + "v"));
            binding.mcpuVoltageLayout.addView(createValueView("L3 & N - " + info.getMcpuVoltage3() + "v"));
            break;
        case 32:
            binding.mcpuVoltageStateText.setText(getString(R.string.fmt_L_phase, "LL"));
            binding.mcpuVoltageLayout.addView(createValueView("L1 & L3 - " + info.getMcpuVoltage1() + "v"));
            binding.mcpuVoltageLayout.addView(createValueView("L2 & L3 - " + info.getMcpuVoltage2() + "v"));
            binding.mcpuVoltageLayout.addView(createValueView("L1 & L2 - " + info.getMcpuVoltage3() + "v"));
            break;
        }

        // The row container is visible only when rows were just added, which happens for states 16
        // and 32.
        binding.mcpuVoltageLayout.setVisibility(binding.mcpuVoltageLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets both the text colour and the selected flag, so any selector drawable keyed on the
     * selected state follows the same on/off value as the colour.
     */
    private void setSensorStateHighlight(TextView textView, boolean on) {
        textView.setTextColor(getResources().getColor(on ? R.color.highlight_on : R.color.highlight_off));
        textView.setSelected(on);
    }

    /**
     * Does nothing unless both the "button" and "background" paths exist. The background fill is
     * always made transparent, and the button fill is opaque only when on.
     */
    private void setButtonState(RichPathView pathView, boolean on) {
        RichPath button = pathView.findRichPathByName("button");
        RichPath background = pathView.findRichPathByName("background");
        if (button == null || background == null) {
            return;
        }

        background.setFillAlpha(0f);
        button.setFillAlpha(on ? 1f : 0f);
    }

    /**
     * Resets every field to a dash or an off state. It goes through the same helpers with null,
     * false or 0, so the empty look follows the same rules as a filled record: only the
     * landing-call placeholder is shown, and each door IO shows the state-0 icon.
     */
    private void clearFields() {
        binding.mcuTimeText.setText(R.string.dash);
        binding.mcuErrorDisplayNameText.setText(R.string.dash);
        binding.mcuErrorNameText.setText(R.string.dash);
        binding.mcuErrorCodeText.setText(R.string.dash);
        binding.mcuSubErrorCodeText.setText(R.string.dash);
        binding.nodeIdText.setText(R.string.dash);
        binding.hseStateText.setText(R.string.dash);
        binding.relevelStateText.setText(R.string.dash);
        binding.loadStateText.setText(R.string.dash);
        binding.currentFloorText.setText(R.string.dash);
        // A null drawable removes the direction icon, so no stale arrow is left.
        binding.directionImage.setImageDrawable(null);
        binding.floorRouteText.setText(R.string.dash);
        binding.carLightStateText.setText(R.string.dash);
        binding.carCallStateText.setText(R.string.dash);

        updateLandingCallState(null);

        setSensorStateHighlight(binding.sensorSwitchBit8Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit9Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit10Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit12Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit13Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit14Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit0Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit1Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit2Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit5Text, false);
        setSensorStateHighlight(binding.sensorSwitchBit7Text, false);

        setButtonState(binding.safetyCircuit1View, false);
        setButtonState(binding.safetyCircuit2View, false);
        setButtonState(binding.safetyCircuit3View, false);
        binding.safetyCircuit1Text.setText(R.string.dash);
        binding.safetyCircuit2Text.setText(R.string.dash);
        binding.safetyCircuit3Text.setText(R.string.dash);

        binding.doorStateText.setText(R.string.dash);

        loadIoIcon(binding.doorIo1Image, 0);
        loadIoIcon(binding.doorIo2Image, 0);
        loadIoIcon(binding.doorIo3Image, 0);
        binding.doorIo1Text.setText(R.string.dash);
        binding.doorIo2Text.setText(R.string.dash);
        binding.doorIo3Text.setText(R.string.dash);

        binding.mcpuTimeText.setText(R.string.dash);
        binding.mcpuVoltageStateText.setText(R.string.dash);

        // Removes the value rows as well as hiding the container, so a later record starts with no
        // rows.
        binding.mcpuVoltageLayout.removeAllViews();
        binding.mcpuVoltageLayout.setVisibility(View.GONE);

        binding.driveStateText.setText(R.string.dash);
        binding.driveErrorCodeText.setText(R.string.dash);
        binding.driveSubErrorCodeText.setText(R.string.dash);
        binding.driveFaultCodeText.setText(R.string.dash);
        binding.setSpeedText.setText(R.string.dash);
        binding.actualSpeedText.setText(R.string.dash);
        binding.positionText.setText(R.string.dash);
        binding.driveDcVoltageText.setText(R.string.dash);
        binding.driveOutVoltageText.setText(R.string.dash);
        binding.driveOutCurrentText.setText(R.string.dash);
        binding.driveOutFrequencyText.setText(R.string.dash);
        binding.driveOutTorqueText.setText(R.string.dash);
        binding.driveTorqueCurrentText.setText(R.string.dash);
        binding.driveOutPowerText.setText(R.string.dash);
        binding.overheatHighBitsText.setText(R.string.dash);
        binding.overheatLowBitsText.setText(R.string.dash);
    }

    /**
     * Returns null when the fragment has no activity. The 48 by 48 pixel bounds are required
     * because ImageSpan sizes and draws the drawable from its bounds, and a drawable without
     * bounds would take no space.
     */
    private Drawable getStatusDrawable(boolean on) {
        Context context = getActivity();
        if (context == null) {
            return null;
        }

        Drawable image = VectorDrawableCompat.create(getResources(), on ? R.drawable.ic_status_on : R.drawable.ic_status_off,
                context.getTheme());
        if (image != null) {
            image.setBounds(0, 0, 48, 48);
        }
        return image;
    }

    /**
     * Builds one centred row for the MCPU voltage list. The 8 dp top margin is converted to pixels
     * through the display metrics, so at density 2.0 it becomes 16 pixels.
     */
    private TextView createValueView(String text) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.highlight_off));
        textView.setText(text);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Expects a zero-based month, as Calendar uses, and formats the result with the shared medium
     * date-time format.
     */
    private String formatDate(int year, int month, int date, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, date, hour, minute, second);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Null gives a dash, 0 gives the "setting" text, and any other value gives the "clear" text.
     */
    private String carCallText(Integer state) {
        if (state == null) {
            return getString(R.string.dash);
        } else if (state == 0) {
            return getString(R.string.setting);
        }

        return getString(R.string.clear);
    }

    /**
     * Builds four lines. Each line starts with a one-character placeholder that carries an on or
     * off status icon, followed by a space and a label. The span always covers only the
     * placeholder just appended, from length - 1 to length. State 5 turns on the icons for "open"
     * and "close latch area" and turns off the other two. The last line has no trailing newline.
     */
    private CharSequence doorIoText(Integer state) {
        if (state == null) {
            return getString(R.string.dash);
        }

        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(' ');
        text.setSpan(new ImageSpan(getStatusDrawable((state & 1) == 1)), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(' ').append(getString(R.string.open)).append("\n");

        text.append(' ');
        text.setSpan(new ImageSpan(getStatusDrawable((state & 2) == 2)), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(' ').append(getString(R.string.close)).append("\n");

        text.append(' ');
        text.setSpan(new ImageSpan(getStatusDrawable((state & 4) == 4)), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(' ').append(getString(R.string.close_latch_area)).append("\n");

        text.append(' ');
        text.setSpan(new ImageSpan(getStatusDrawable((state & 8) == 8)), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(' ').append(getString(R.string.open_unlock_area));
        return text;
    }

    /**
     * When on, the "overheat" text is coloured red across its whole length. When off, the plain
     * "normal" string is returned with no span.
     */
    private CharSequence overheatText(boolean on) {
        if (on) {
            SpannableString text = new SpannableString(getString(R.string.overheat));
            text.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return text;
        }
        return getString(R.string.normal);
    }

    /**
     * Returns without touching any view when the fragment is not attached. A null info clears
     * every field. Otherwise every field is overwritten, so nothing from an earlier record
     * remains.
     */
    public void showErrorDetail(@Nullable ErrorDetailInfo info, ErrorSchemeInfo scheme) {
        Context ctx = getContext();
        if (ctx == null)
            return;

        if (info == null) {
            clearFields();
            return;
        }

        // The stored year is an offset from 2000 and the stored month starts at 1, so 2000 is
        // added to the year and 1 is subtracted from the month to match Calendar, whose first
        // month is 0.
        binding.mcuTimeText.setText(formatDate(info.getMcuYear() + 2000, info.getMcuMonth() - 1, info.getMcuDate(), info.getMcuHour(), info.getMcuMinute(), info.getMcuSecond()));

        // A missing scheme turns the display name, the name and the code into dashes. Each of the
        // three fields is checked separately.
        if (scheme != null) {
            binding.mcuErrorDisplayNameText.setText(scheme.getMcuErrorDisplayName());
        } else {
            binding.mcuErrorDisplayNameText.setText(R.string.dash);
        }

        if (scheme != null) {
            binding.mcuErrorNameText.setText(scheme.getMcuErrorName());
        } else {
            binding.mcuErrorNameText.setText(R.string.dash);
        }

        if (scheme != null) {
            binding.mcuErrorCodeText.setText(scheme.getMcuErrorCode());
        } else {
            binding.mcuErrorCodeText.setText(R.string.dash);
        }

        // The sub error code is shown as a plain decimal number.
        binding.mcuSubErrorCodeText.setText(Integer.toString(info.getMcuSubErrorCode()));

        int nodeId = info.getNodeId();
        ControllerProperties.Property mcuNode = controllerProperties == null ? null : controllerProperties.getMcuNodeId(nodeId);
        // A name from ControllerProperties wins. Otherwise ids from 0x90 to 0xFD map to LU1 to
        // LU110, because 144 - 143 = 1 and 253 - 143 = 110. Any other id shows a dash.
        if (mcuNode != null) {
            binding.nodeIdText.setText(mcuNode.toString());
        } else if (nodeId >= 0x90 && nodeId < 0xFE) {
            // Unnamed nodes in this range are shown as numbered "LU" units
            binding.nodeIdText.setText("LU" + (nodeId - 143));
        } else {
            binding.nodeIdText.setText(R.string.dash);
        }

        ControllerProperties.Property mcpuState = controllerProperties == null ? null : controllerProperties.getModeHseState(info.getHseState());
        if (mcpuState != null) {
            binding.hseStateText.setText(mcpuState.toString());
        } else {
            binding.hseStateText.setText(R.string.dash);
        }

        // 0 shows the "auto" text, and any other value shows the "manual" text.
        binding.relevelStateText.setText(info.getRelevelState() == 0 ? R.string.auto : R.string.manual);

        ControllerProperties.Property loadState = controllerProperties == null ? null : controllerProperties.getLoadOption(info.getLoadState());
        if (loadState != null) {
            binding.loadStateText.setText(loadState.toString());
        } else {
            binding.loadStateText.setText(R.string.dash);
        }

        binding.currentFloorText.setText(Integer.toString(info.getCurrentFloor()));

        int direction = info.getDirection();
        // 2 shows the up icon and 1 the down icon. Any other value, including 0, shows the stop
        // icon.
        binding.directionImage.setImageResource(direction == 2 ? R.drawable.ic_up : (direction == 1 ? R.drawable.ic_down : R.drawable.ic_stop));

        int startFloor = info.getStartFloor();
        int targetFloor = info.getTargetFloor();
        // When both floors are 0 or below, the route shows only the "none" text. A start of 3 with
        // a target of 0 shows "3 -> " plus the "none" text. A start of 0 with a target of 5 shows
        // "0 -> 5".
        if (startFloor > 0 || targetFloor > 0) {
            if (targetFloor <= 0) {
                binding.floorRouteText.setText(startFloor + " -> " + getString(R.string.none));
            } else {
                binding.floorRouteText.setText(startFloor + " -> " + targetFloor);
            }
        } else {
            binding.floorRouteText.setText(R.string.none);
        }

        // 0 shows the "lighten" text, and any other value shows the "extinguish" text.
        binding.carLightStateText.setText(info.getCarLightState() == 0 ? R.string.lighten : R.string.extinguish);

        binding.carCallStateText.setText(carCallText(info.getCarCallState()));

        updateLandingCallState(info.getLandingCallState());

        // Eleven bits each drive one label: 0, 1, 2, 5, 7, 8, 9, 10, 12, 13 and 14. Bits 3, 4, 6,
        // 11 and those above 14 are not shown.
        int switchState = info.getSensorSwitchesState();

        setSensorStateHighlight(binding.sensorSwitchBit8Text, (switchState & 0x100) == 256);
        setSensorStateHighlight(binding.sensorSwitchBit9Text, (switchState & 0x200) == 512);
        setSensorStateHighlight(binding.sensorSwitchBit10Text, (switchState & 0x400) == 1024);
        setSensorStateHighlight(binding.sensorSwitchBit12Text, (switchState & 0x1000) == 4096);
        setSensorStateHighlight(binding.sensorSwitchBit13Text, (switchState & 0x2000) == 8192);
        setSensorStateHighlight(binding.sensorSwitchBit14Text, (switchState & 0x4000) == 16384);
        setSensorStateHighlight(binding.sensorSwitchBit0Text, (switchState & 0x1) == 1);
        setSensorStateHighlight(binding.sensorSwitchBit1Text, (switchState & 0x2) == 2);
        setSensorStateHighlight(binding.sensorSwitchBit2Text, (switchState & 0x4) == 4);
        setSensorStateHighlight(binding.sensorSwitchBit5Text, (switchState & 0x20) == 32);
        setSensorStateHighlight(binding.sensorSwitchBit7Text, (switchState & 0x80) == 128);

        int secCirState = info.getSafetyCircuitState();

        // Bits 0, 1 and 2 switch the three circuit buttons, so state 5 turns on circuits 1 and 3.
        // Each name lookup receives the whole state word, and a null or empty result becomes a
        // dash.
        setButtonState(binding.safetyCircuit1View, (secCirState & 0x1) == 1);
        setButtonState(binding.safetyCircuit2View, (secCirState & 0x2) == 2);
        setButtonState(binding.safetyCircuit3View, (secCirState & 0x4) == 4);
        binding.safetyCircuit1Text.setText(formatPropertyNames(controllerProperties == null ? null : controllerProperties.getSafetyCircuit1(secCirState)));
        binding.safetyCircuit2Text.setText(formatPropertyNames(controllerProperties == null ? null : controllerProperties.getSafetyCircuit2(secCirState)));
        binding.safetyCircuit3Text.setText(formatPropertyNames(controllerProperties == null ? null : controllerProperties.getSafetyCircuit3(secCirState)));

        ControllerProperties.Property doorState = controllerProperties == null ? null : controllerProperties.getDoorState(info.getDoorState());
        if (doorState != null) {
            binding.doorStateText.setText(doorState.toString());
        } else {
            binding.doorStateText.setText(R.string.dash);
        }

        // The third door IO gets no value from the record: it always shows the state-0 icon and a
        // dash.
        loadIoIcon(binding.doorIo1Image, info.getDoorIo1());
        loadIoIcon(binding.doorIo2Image, info.getDoorIo2());
        loadIoIcon(binding.doorIo3Image, 0);
        binding.doorIo1Text.setText(doorIoText(info.getDoorIo1()));
        binding.doorIo2Text.setText(doorIoText(info.getDoorIo2()));
        binding.doorIo3Text.setText(R.string.dash);

        // Shows the day, then hour, minute and second without zero padding, so the values 3, 9, 5
        // and 7 give "3 9:5:7".
        binding.mcpuTimeText.setText(String.format(Locale.getDefault(), "%d %d:%d:%d",
                info.getMcpuDate(), info.getMcpuHour(), info.getMcpuMinute(), info.getMcpuSecond()));

        updateMcpuVoltage(info);

        // The lookup receives the stored drive state minus one, so a stored 1 is looked up as key
        // 0.
        ControllerProperties.Property driveState = controllerProperties == null ? null : controllerProperties.getModeDriveState(info.getDriveState() - 1);
        if (driveState != null) {
            binding.driveStateText.setText(driveState.toString());
        } else {
            binding.driveStateText.setText(R.string.dash);
        }

        binding.driveErrorCodeText.setText(Integer.toString(info.getDriveErrorCode()));
        binding.driveSubErrorCodeText.setText(Integer.toString(info.getDriveSubErrorCode()));
        // Double.toString keeps a fractional part, so a code of 12 is shown as "12.0".
        binding.driveFaultCodeText.setText(Double.toString(info.getDriveFaultCode()));
        // Each measurement goes through the shared two-decimal format and is then placed into its
        // unit format string.
        binding.setSpeedText.setText(getString(R.string.fmt_m_s, numberFormat.format(info.getSetSpeed())));
        binding.actualSpeedText.setText(getString(R.string.fmt_m_s, numberFormat.format(info.getActualSpeed())));
        binding.positionText.setText(getString(R.string.fmt_m, numberFormat.format(info.getPosition())));
        binding.driveDcVoltageText.setText(getString(R.string.fmt_v, numberFormat.format(info.getDriveDcVoltage())));
        binding.driveOutVoltageText.setText(getString(R.string.fmt_v, numberFormat.format(info.getDriveOutVoltage())));
        binding.driveOutCurrentText.setText(getString(R.string.fmt_a, numberFormat.format(info.getDriveOutCurrent())));
        binding.driveOutFrequencyText.setText(getString(R.string.fmt_hz, numberFormat.format(info.getDriveOutFrequency())));
        binding.driveOutTorqueText.setText(getString(R.string.fmt_nm, numberFormat.format(info.getDriveOutTorque())));
        binding.driveTorqueCurrentText.setText(getString(R.string.fmt_a, numberFormat.format(info.getDriveTorqueCurrent())));
        binding.driveOutPowerText.setText(getString(R.string.fmt_kw, numberFormat.format(info.getDriveOutPower())));

        // Bits with masks 4 and 8 fill the high text, and masks 1 and 2 fill the low text. Each
        // text is two states joined by " / ", with any overheat part in red. Overheat 6 gives
        // "overheat / normal" for the high text and "normal / overheat" for the low text.
        int overheat = info.getOverheatState();
        binding.overheatHighBitsText.setText(new SpannableStringBuilder().append(overheatText((overheat & 0x4) == 0x4)).append(" / ").append(overheatText((overheat & 0x8) == 0x8)));
        binding.overheatLowBitsText.setText(new SpannableStringBuilder().append(overheatText((overheat & 0x1) == 0x1)).append(" / ").append(overheatText((overheat & 0x2) == 0x2)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attaching, because the fragment framework adds the returned root view
        // to the container itself.
        binding = ErrorDetailBinding.inflate(inflater, container, false);

        // The lookup object is read once per view creation, and the later null checks cover the
        // case where the application instance is null.
        LccApplication application = LccApplication.getInstance();
        if (application != null) {
            controllerProperties = application.getControllerProperties();
        }

        // The number format is created here rather than per call. It uses the locale in effect at
        // creation and at least two fraction digits.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);

        // Medium style is used for both the date part and the time part.
        dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

        return binding.getRoot();
    }
}
