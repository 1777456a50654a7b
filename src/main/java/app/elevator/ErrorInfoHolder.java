/*
 * Fills an error-state card from an ElevatorInfo. It maps the error type and drive code to
 * localized names and tooltips, splits the timestamp into date and time, formats speed and height,
 * and shows the running start and target floors. Four lookup tables are loaded from assets once
 * per process into static fields, and every instance shares them. An embedded ElevatorViewHolder
 * panel is updated together with the card. Three buttons forward to an ErrorStateListener as
 * previous, next and reset. The first two can be enabled and tinted by the owner.
 */
package app.elevator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.util.ControllerProperties;

import app.util.LanguageParser;
import app.util.ThemeAttrs;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ErrorInfoHolder extends ElevatorInfoHolder {

	/**
	 * These four tables are keyed by numeric code. They stay null until the first constructor runs
	 * and are then kept for every later instance.
	 */
	private static SparseArray<LanguagesInfo> errorTypes;
	private static SparseArray<LanguagesInfo> errorTypeExplanations;
	private static SparseArray<LanguagesInfo> devOptions;
	private static SparseArray<LanguagesInfo> devOptionExplanations;
	/**
	 * This formatter is shared by all instances. Each constructor sets it to at most two fraction
	 * digits, with the default HALF_EVEN rounding, so 0.125 shows as "0.12" and 2.0 as "2".
	 */
	private static NumberFormat numberFormat = NumberFormat.getNumberInstance();

	private TextView errorTypeView, dateView, timeView;
	private ImageButton firstButton, secondButton, thirdButton;
	private ElevatorViewHolder errStatePanel;
	private TextView phaseValueView;
	private TextView currentValueView;
	private TextView voltageValueView;
	private TextView powerValueView;
	private TextView tempValueView;
	private TextView speedValueView;
	private TextView driveErrorView;
	private TextView extraTextS;
	private TextView floorRangeView;
	private TextView runFloorView;
	private TextView propertyView;
	private TextView speedView;
	private TextView heightView;
	private TextView extraTextY;
	private ErrorStateListener errStateListener;

	private ControllerProperties properties;

	public ErrorInfoHolder(Context context, ViewGroup parent) {
		super(LayoutInflater.from(context).inflate(R.layout.view_err_state, parent, false));
		loadErrorTables(context);
		numberFormat.setMaximumFractionDigits(2);
	}

	private void loadErrorTables(Context context) {
		// Only errorTypes is tested, so all four tables load together on first use, and a null
		// result for errorTypes makes the next constructor load all four again.
		if (errorTypes == null) {
			errorTypes = LanguageParser.loadLanguages(context.getResources(), "i18n/error_types.txt");
			errorTypeExplanations = LanguageParser.loadLanguages(context.getResources(), "i18n/error_types_explanation.txt");
			devOptions = LanguageParser.loadLanguages(context.getResources(), "i18n/err_dev_options.txt");
			devOptionExplanations = LanguageParser.loadLanguages(context.getResources(), "i18n/err_dev_options_explanation.txt");
		}
	}

	@Override
	public void setAppInfo(AppInfo appInfo) {
		super.setAppInfo(appInfo);
		// errStatePanel is created in initView, so this override needs initView to have run first.
		errStatePanel.setAppInfo(appInfo);
	}

	@Override
	public void initView(View view) {

		LccApplication controller = LccApplication.getInstance();
		// Without an application instance, properties stays null and propertyView later shows
		// "---".
		if (controller != null) {
			properties = controller.getControllerProperties();
		}

		errorTypeView = view.findViewById(R.id.state);
		dateView = view.findViewById(R.id.date_view);
		timeView = view.findViewById(R.id.time_view);
		firstButton = view.findViewById(R.id.first_btn);
		firstButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each button does nothing until setOnErrStateChangeListener supplies a listener.
				// First goes to onPrev, second to onNext and third to onReset.
				if (errStateListener != null) {
					errStateListener.onPrev();
				}
			}
		});
		secondButton = view.findViewById(R.id.second_btn);
		secondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (errStateListener != null) {
					errStateListener.onNext();
				}
			}
		});
		thirdButton = view.findViewById(R.id.third_btn);
		thirdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (errStateListener != null) {
					errStateListener.onReset();
				}
			}
		});
		phaseValueView = view.findViewById(R.id.phase_value);
		currentValueView = view.findViewById(R.id.current_value);
		voltageValueView = view.findViewById(R.id.voltage_value);
		powerValueView = view.findViewById(R.id.power_value);
		tempValueView = view.findViewById(R.id.temp_value);
		speedValueView = view.findViewById(R.id.speed_value);
		driveErrorView = view.findViewById(R.id.driver_err);
		extraTextS = view.findViewById(R.id.extra_text_s);
		floorRangeView = view.findViewById(R.id.floor_range);
		runFloorView = view.findViewById(R.id.run_floor);
		propertyView = view.findViewById(R.id.property);
		speedView = view.findViewById(R.id.speed);
		heightView = view.findViewById(R.id.height);
		extraTextY = view.findViewById(R.id.extra_text_y);

		View panel = view.findViewById(R.id.err_state_panel);
		// Padding is cleared on the panel view before it is wrapped as an ElevatorViewHolder.
		panel.setPadding(0, 0, 0, 0);
		errStatePanel = new ElevatorViewHolder(view.findViewById(R.id.err_state_panel));

	}

	public ElevatorViewHolder getErrStatePanel() {
		return errStatePanel;
	}

	public void refreshPanel() {
		if (errStatePanel != null) {
			errStatePanel.release();
		}
	}

	private String formatValue(Object value) {
		// Null, "0" and "0.0" all become "---", and anything else is shown as is. For example,
		// formatValue(12) gives "12" and formatValue(0.0) gives "---".
		return value == null ? "---" : String.valueOf(value).equals("0") || String.valueOf(value).equals("0.0") ? "---" : value.toString();
	}

	@SuppressLint("DefaultLocale")
	public void bindErrorInfo(ElevatorInfo elevatorInfo, AppInfo appInfo) {

		// The embedded panel is updated on every call, even when there is no error stack.
		errStatePanel.updateInfo(elevatorInfo, appInfo);

		if (elevatorInfo.getErr() != null) {

			ElevatorInfo.ErrorStack err = elevatorInfo.getErr();

			// general info
			int typ = err.getTyp();
			// A code missing from the table, or a table that failed to load, shows "---". Passing
			// null to the tooltip clears one left from an earlier error.
			if (errorTypes != null && errorTypes.get(typ) != null) {
				errorTypeView.setText(errorTypes.get(typ).getLanguage());
			} else {
				errorTypeView.setText("---");
			}
			if (errorTypeExplanations != null && errorTypeExplanations.get(typ) != null) {
				androidx.appcompat.widget.TooltipCompat.setTooltipText(errorTypeView, errorTypeExplanations.get(typ).getLanguage());
			} else {
				androidx.appcompat.widget.TooltipCompat.setTooltipText(errorTypeView, null);
			}

			DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
			String dateTime = dateFormat.format(new Date(elevatorInfo.getTs()));
			// The pattern has a single space between date and time. The part before it fills
			// dateView ("yyyy.MM.dd") and the part after it fills timeView ("HH:mm:ss").
			dateView.setText(dateTime.substring(0, dateTime.indexOf(" ")));
			timeView.setText(dateTime.substring(dateTime.lastIndexOf(" ") + 1));

			// sensors info
			phaseValueView.setText(formatValue(0));
			voltageValueView.setText(formatValue(0));
			currentValueView.setText(formatValue(0));
			powerValueView.setText(formatValue(0));
			tempValueView.setText(formatValue(0));
			speedValueView.setText(formatValue(0));

			// The load option is looked up from err.getLd(). A null properties or an unknown code
			// shows "---".
			ControllerProperties.Property property = properties == null ? null : properties.getLoadOption(err.getLd());
			if (property != null) {
				propertyView.setText(property.toString());
			} else {
				propertyView.setText("---");
			}
			int driv = err.getDriv();
			if (devOptions != null && devOptions.get(driv) != null) {
				driveErrorView.setText(devOptions.get(driv).getLanguage());
			} else {
				driveErrorView.setText("---");
			}
			if (devOptionExplanations != null && devOptionExplanations.get(driv) != null) {
				androidx.appcompat.widget.TooltipCompat.setTooltipText(driveErrorView, devOptionExplanations.get(driv).getLanguage());
			} else {
				androidx.appcompat.widget.TooltipCompat.setTooltipText(driveErrorView, null);
			}

			// running info
			speedView.setText(numberFormat.format(err.getSpd()));
			heightView.setText(numberFormat.format(err.getHt()));

		}

		// Run floors are handled even without an error stack. The 0-based indices are shown
		// 1-based, so st_idx 0 and tgt_idx 4 give "1 → 5". Without run data the field is cleared.
		if (elevatorInfo.getRun_fl() != null) {
			int st = elevatorInfo.getRun_fl().getSt_idx() + 1;
			int tgt = elevatorInfo.getRun_fl().getTgt_idx() + 1;
			runFloorView.setText(st + " → " + tgt);
		} else {
			runFloorView.setText("");
		}

	}

	/**
	 * Only the first two buttons change here. The reset button keeps its state. The tint follows
	 * the same flag, so disabled icons take the unselected color.
	 */
	public void setButtonsEnabled(boolean first, boolean second) {
		firstButton.setEnabled(first);
		secondButton.setEnabled(second);
		tintIcon(firstButton.getDrawable(), first);
		tintIcon(secondButton.getDrawable(), second);
	}

	// tints with one of two theme color attributes, black when unresolved
	private void tintIcon(Drawable icon, boolean on) {
		if (on) {
			DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(context, R.attr.colorItemSelected, Color.BLACK));
		} else {
			DrawableCompat.setTint(icon, ThemeAttrs.resolveColorAttr(context, R.attr.colorItemUnselected, Color.BLACK));
		}
	}

	public void setOnErrStateChangeListener(ErrorStateListener l) {
		this.errStateListener = l;
	}

	/**
	 * Receives the three button clicks. The holder only forwards them and keeps no position of its
	 * own.
	 */
	public interface ErrorStateListener {

		void onPrev();

		void onNext();

		void onReset();
	}
}
