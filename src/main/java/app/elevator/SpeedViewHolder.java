/*
 * Lets the user pick a target speed on a seek bar, shows the current speed on a gauge, and reports
 * choices to an OnEventListener. setSeekRange rebuilds the seek bar's sections and labels and
 * fills valueMap with each label's text and its numeric speed. The button's click handler looks up
 * the bar's current progress in that map. updateButton records the state that decides whether a
 * click asks to confirm a new speed or stops a running one. The setters rely on the views and map
 * that initView creates.
 */
package app.elevator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.anastr.speedviewlib.SpeedView;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.bubbleSeekBar.BubbleSeekBar;

import java.math.BigDecimal;

import androidx.collection.ArrayMap;

public class SpeedViewHolder extends ElevatorInfoHolder {
    /**
     * Button states passed to updateButton; clicks act only in STATE_IDLE and STATE_RUNNING.
     */
    public static int STATE_CANCELED = 5;
    public static int STATE_DONE = 3;
    public static int STATE_IDLE = 0;
    public static int STATE_PAUSED = 4;
    public static int STATE_PENDING = 1;
    public static int STATE_RUNNING = 2;
    private BubbleSeekBar bubbleSeekBar;
    private Button button;
    private OnEventListener listener;
    private TextView tv;
    private int state;
    private SpeedView speedView;
    /**
     * Maps seek-bar label strings to the speeds they stand for. initView seeds it with 0.5 to 6.5
     * in 0.5 steps, and it is cleared and refilled on each label customisation.
     */
    private ArrayMap<String, Float> valueMap;

    @SuppressLint("DefaultLocale")
    public void setSpeedRange(float maxSpeed) {
        // Non-positive maxima are ignored. The gauge gets two ticks; the mark text shows one
        // decimal and the description two, so 1.75 is marked 1.8 and described as 1.75.
        if (maxSpeed <= 0.0d) {
            return;
        }
        this.speedView.setMaxSpeed(maxSpeed);
        this.speedView.setTickNumber(2);
        this.bubbleSeekBar.setMarkText(String.format("%.1f", maxSpeed), ContextCompat.getColor(this.context, R.color.color_status_bar));
        this.bubbleSeekBar.invalidate();
        this.tv.setText(this.context.getResources().getString(R.string.reset_speed_desc, String.format("%.2f", maxSpeed)));
    }

    public void setSpeed(float speed) {
        // Animates the gauge to the new speed over 500 ms.
        this.speedView.speedTo(speed, 500);
    }

    public void updateButton(int newState) {
        // Only IDLE and RUNNING leave the button enabled, with white text. Other states
        // disable it with black text. Any unlisted state, including STATE_DONE, shows the
        // completed label.
        this.state = newState;
        if (newState == STATE_IDLE || newState == STATE_RUNNING) {
            this.button.setEnabled(true);
            this.button.setTextColor(Color.WHITE);
        } else {
            this.button.setEnabled(false);
            this.button.setTextColor(Color.BLACK);
        }
        this.button.setText(this.context.getResources().getString(newState == STATE_IDLE ? R.string.reset_speed_confirm_button : newState == STATE_PENDING ? R.string.reset_speed_pending : newState == STATE_CANCELED ? R.string.reset_speed_canceled : newState == STATE_RUNNING ? R.string.reset_speed_running : newState == STATE_PAUSED ? R.string.reset_speed_paused : R.string.reset_speed_completed));
    }

    @SuppressLint({"DefaultLocale"})
    public void setSeekRange(final float maxSpeed) {
        // There are three ranges: up to 0.1 a single section from 0, up to 0.5 steps of 0.1 from
        // 0.1, and above that steps of 0.5 from 0.5. The section count is (max - step) / step
        // rounded up, so 1.2 gives 0.7 / 0.5 = 1.4, hence 2 sections. Passing the current progress
        // back keeps the thumb's value.
        if (maxSpeed < 0.0f) {
            return;
        }
        if (maxSpeed <= 0.1f) {
            this.bubbleSeekBar.getConfigBuilder().setMin(0.0f).setMax(maxSpeed).setProgress(this.bubbleSeekBar.getProgressFloat()).setSectionCount(1).apply();
        } else if (maxSpeed <= 0.5f) {
            // A BigDecimal built from the float's string form avoids binary float error, so 0.3
            // stays exactly 0.3 in the division.
            BigDecimal max = new BigDecimal(Float.toString(maxSpeed));
            BigDecimal step = new BigDecimal("0.1");
            this.bubbleSeekBar.getConfigBuilder().setMin(0.1f).setMax(maxSpeed).setProgress(this.bubbleSeekBar.getProgressFloat()).setSectionCount((int) Math.ceil(max.subtract(step).divide(step, 2, 0).doubleValue())).apply();
        } else {
            BigDecimal max = new BigDecimal(Float.toString(maxSpeed));
            BigDecimal step = new BigDecimal("0.5");
            this.bubbleSeekBar.getConfigBuilder().setMin(0.5f).setMax(maxSpeed).setProgress(this.bubbleSeekBar.getProgressFloat()).setSectionCount((int) Math.ceil(max.subtract(step).divide(step, 2, 0).doubleValue())).apply();
        }
        this.bubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            @SuppressLint("DefaultLocale")
            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> sparseArray) {
                BigDecimal smallStep = new BigDecimal("0.1");
                BigDecimal largeStep = new BigDecimal("0.5");
                // Before each label is replaced, its original text is stored as a valueMap key
                // with the numeric value; this is how the click handler turns progress text back
                // into a speed.
                BigDecimal min = new BigDecimal(Float.toString(SpeedViewHolder.this.bubbleSeekBar.getMin()));
                SpeedViewHolder.this.valueMap.clear();
                SpeedViewHolder.this.valueMap.put(sparseArray.get(0), SpeedViewHolder.this.bubbleSeekBar.getMin());
                sparseArray.put(0, String.format("%.1f", SpeedViewHolder.this.bubbleSeekBar.getMin()));
                int section = 1;
                while (section <= sectionCount) {
                    // The last section shows the exact maximum: two decimals when it has a
                    // hundredths part, as 1.25, otherwise one, as 1.2. Middle sections are min
                    // plus section times the step, so max 2.0 gives 0.5, 1.0, 1.5, 2.0.
                    if (section == sectionCount) {
                        SpeedViewHolder.this.valueMap.put(sparseArray.get(section), SpeedViewHolder.this.bubbleSeekBar.getMax());
                        if ((SpeedViewHolder.this.bubbleSeekBar.getMax() * 10.0f) % 1.0d != 0.0d) {
                            sparseArray.put(section, String.format("%.2f", SpeedViewHolder.this.bubbleSeekBar.getMax()));
                        } else {
                            sparseArray.put(section, String.format("%.1f", SpeedViewHolder.this.bubbleSeekBar.getMax()));
                        }
                    } else if (SpeedViewHolder.this.bubbleSeekBar.getMax() <= 0.5f) {
                        BigDecimal value = min.add(smallStep.multiply(new BigDecimal(section)));
                        SpeedViewHolder.this.valueMap.put(sparseArray.get(section), value.floatValue());
                        sparseArray.put(section, String.format("%.1f", value.floatValue()));
                    } else {
                        BigDecimal value = min.add(largeStep.multiply(new BigDecimal(section)));
                        SpeedViewHolder.this.valueMap.put(sparseArray.get(section), value.floatValue());
                        sparseArray.put(section, String.format("%.1f", value.floatValue()));
                    }
                    section++;
                }
                return sparseArray;
            }
        });
    }

    public SpeedViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.item_app, viewGroup, false));
    }

    @Override
    public void initView(final View view) {
        this.speedView = view.findViewById(R.id.speedView);
        this.speedView.setSpeedTextFormat(2);
        this.bubbleSeekBar = view.findViewById(R.id.seekBar);
        this.tv = view.findViewById(R.id.tv_speed);
        this.button = view.findViewById(R.id.btnSpeed);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"DefaultLocale"})
            public void onClick(View v) {
                // Only the idle state opens a confirmation, and nothing happens when the progress
                // text has no valueMap entry. Confirming passes the speed to onSelect; in the
                // running state a click calls onStop instead.
                if (SpeedViewHolder.this.state == SpeedViewHolder.STATE_IDLE) {
                    final Float speed = SpeedViewHolder.this.valueMap.get("" + SpeedViewHolder.this.bubbleSeekBar.getProgressFloat());
                    if (speed == null) {
                        return;
                    }
                    new AlertDialog.Builder(v.getContext()).setTitle(R.string.reset_speed_title).setMessage(view.getResources().getString(R.string.reset_speed_msg, speed.toString())).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (SpeedViewHolder.this.listener != null) {
                                SpeedViewHolder.this.listener.onSelect(speed.floatValue());
                            }
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                } else if (SpeedViewHolder.this.state == SpeedViewHolder.STATE_RUNNING && SpeedViewHolder.this.listener != null) {
                    SpeedViewHolder.this.listener.onStop();
                }
            }
        });
        // Seeds keys 0.5 to 6.5 (i from 1 to 13, times 0.5). The keys come from a double and the
        // lookups from a float, and both print as 1.0, 2.5 and so on for these values.
        this.valueMap = new ArrayMap<>();
        BigDecimal step = new BigDecimal("0.5");
        for (int i = 1; i < 14; i++) {
            this.valueMap.put("" + (i * 0.5d), new BigDecimal(i).multiply(step).floatValue());
        }
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.listener = onEventListener;
    }

    public interface OnEventListener {
        void onStop();

        void onSelect(float speed);
    }

}
