package app.elevator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Speed gauge with a seek bar for choosing a reset speed. valueMap maps seek-bar progress text to
 * the speed it stands for, and the button looks a value up by getProgressFloat() as a string.
 */
public class SpeedViewHolder extends ElevatorInfoHolder {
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
    private ArrayMap<String, Float> valueMap;

    @SuppressLint("DefaultLocale")
    public void setSpeedRange(float f) {
        // A non-positive maximum is ignored. The bar label uses one decimal and the description
        // two, so 1.75 gives "1.8" and "1.75".
        if (((double) f) <= 0.0d) {
            return;
        }
        this.speedView.setMaxSpeed(f);
        this.speedView.setTickNumber(2);
        this.bubbleSeekBar.setMarkText(String.format("%.1f", new Object[]{Float.valueOf(f)}), ContextCompat.getColor(this.context, R.color.color_status_bar));
        this.bubbleSeekBar.invalidate();
        this.tv.setText(this.context.getResources().getString(R.string.reset_speed_desc, new Object[]{String.format("%.2f", new Object[]{Float.valueOf(f)})}));
    }

    public void setSpeed(float f) {
        // Animates the needle to the new speed over 500 ms.
        this.speedView.speedTo(f, 500);
    }

    public void updateButton(int i) {
        // Only IDLE and RUNNING leave the button enabled, with white (-1) text. Other states
        // disable it with black text. Any unlisted state, including STATE_DONE, shows the
        // completed label.
        this.state = i;
        if (i == STATE_IDLE || i == STATE_RUNNING) {
            this.button.setEnabled(true);
            this.button.setTextColor(-1);
        } else {
            this.button.setEnabled(false);
            this.button.setTextColor(-16777216);
        }
        this.button.setText(this.context.getResources().getString(i == STATE_IDLE ? R.string.reset_speed_confirm_button : i == STATE_PENDING ? R.string.reset_speed_pending : i == STATE_CANCELED ? R.string.reset_speed_canceled : i == STATE_RUNNING ? R.string.reset_speed_running : i == STATE_PAUSED ? R.string.reset_speed_paused : R.string.reset_speed_completed));
    }

    @SuppressLint({"DefaultLocale"})
    public void setSeekRange(final float f) {
        if (f < 0.0f) {
            return;
        }
        if (f <= 0.1f) {
            this.bubbleSeekBar.getConfigBuilder().setMin(0.0f).setMax(f).setProgress(this.bubbleSeekBar.getProgressFloat()).setSectionCount(1).apply();
        } else if (f <= 0.5f) {
            BigDecimal bigDecimal = new BigDecimal(Float.toString(f));
            BigDecimal bigDecimal2 = new BigDecimal("0.1");
            this.bubbleSeekBar.getConfigBuilder().setMin(0.1f).setMax(f).setProgress(this.bubbleSeekBar.getProgressFloat()).setSectionCount((int) Math.ceil(bigDecimal.subtract(bigDecimal2).divide(bigDecimal2, 2, 0).doubleValue())).apply();
        } else {
            BigDecimal bigDecimal3 = new BigDecimal(Float.toString(f));
            BigDecimal bigDecimal4 = new BigDecimal("0.5");
            this.bubbleSeekBar.getConfigBuilder().setMin(0.5f).setMax(f).setProgress(this.bubbleSeekBar.getProgressFloat()).setSectionCount((int) Math.ceil(bigDecimal3.subtract(bigDecimal4).divide(bigDecimal4, 2, 0).doubleValue())).apply();
        }
        // Each section's incoming label is first recorded in valueMap against its value; clearing
        // first drops the previous range's keys. Then the labels are rewritten. Inner labels are
        // min + i * step, where step is 0.1 when max <= 0.5 and 0.5 otherwise. The last label is
        // max, with two decimals when max * 10 is not whole. For example, min 0.5 and max 1.75
        // over 3 sections give 0.5, 1.0, 1.5, 1.75.
        this.bubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            @SuppressLint("DefaultLocale")
            public SparseArray<String> onCustomize(int i, SparseArray<String> sparseArray) {
                BigDecimal bigDecimal = new BigDecimal("0.1");
                BigDecimal bigDecimal2 = new BigDecimal("0.5");
                BigDecimal bigDecimal3 = new BigDecimal(Float.toString(SpeedViewHolder.this.bubbleSeekBar.getMin()));
                SpeedViewHolder.this.valueMap.clear();
                SpeedViewHolder.this.valueMap.put((String) sparseArray.get(0), SpeedViewHolder.this.bubbleSeekBar.getMin());
                sparseArray.put(0, String.format("%.1f", new Object[]{Float.valueOf(SpeedViewHolder.this.bubbleSeekBar.getMin())}));
                int i2 = 1;
                while (i2 <= i) {
                    if (i2 == i) {
                        SpeedViewHolder.this.valueMap.put((String) sparseArray.get(i2), SpeedViewHolder.this.bubbleSeekBar.getMax());
                        if (((double) (SpeedViewHolder.this.bubbleSeekBar.getMax() * 10.0f)) % 1.0d != 0.0d) {
                            sparseArray.put(i2, String.format("%.2f", new Object[]{Float.valueOf(SpeedViewHolder.this.bubbleSeekBar.getMax())}));
                        } else {
                            sparseArray.put(i2, String.format("%.1f", new Object[]{Float.valueOf(SpeedViewHolder.this.bubbleSeekBar.getMax())}));
                        }
                    } else if (SpeedViewHolder.this.bubbleSeekBar.getMax() <= 0.5f) {
                        BigDecimal add = bigDecimal3.add(bigDecimal.multiply(new BigDecimal(i2)));
                        SpeedViewHolder.this.valueMap.put((String) sparseArray.get(i2), add.floatValue());
                        sparseArray.put(i2, String.format("%.1f", new Object[]{Float.valueOf(add.floatValue())}));
                    } else {
                        BigDecimal add2 = bigDecimal3.add(bigDecimal2.multiply(new BigDecimal(i2)));
                        SpeedViewHolder.this.valueMap.put((String) sparseArray.get(i2), add2.floatValue());
                        sparseArray.put(i2, String.format("%.1f", new Object[]{Float.valueOf(add2.floatValue())}));
                    }
                    i2++;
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
        this.speedView = (SpeedView) view.findViewById(R.id.speedView);
        this.speedView.setSpeedTextFormat(2);
        this.bubbleSeekBar = (BubbleSeekBar) view.findViewById(R.id.seekBar);
        this.tv = (TextView) view.findViewById(R.id.tv_speed);
        this.button = (Button) view.findViewById(R.id.btnSpeed);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"DefaultLocale"})
            public void onClick(View v) {
                if (SpeedViewHolder.this.state == SpeedViewHolder.STATE_IDLE) {
                    // The progress text must match a valueMap key exactly, such as "1.5";
                    // otherwise the tap does nothing. In RUNNING state a tap calls onStop instead.
                    final Float f = (Float) SpeedViewHolder.this.valueMap.get("" + SpeedViewHolder.this.bubbleSeekBar.getProgressFloat());
                    if (f == null) {
                        return;
                    }
                    new AlertDialog.Builder(v.getContext()).setTitle(R.string.reset_speed_title).setMessage(view.getResources().getString(R.string.reset_speed_msg, new Object[]{f.toString()})).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (SpeedViewHolder.this.listener != null) {
                                SpeedViewHolder.this.listener.onSelect(f.floatValue());
                            }
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                } else if (SpeedViewHolder.this.state == SpeedViewHolder.STATE_RUNNING && SpeedViewHolder.this.listener != null) {
                    SpeedViewHolder.this.listener.onStop();
                }
            }
        });
        // Seeds the keys "0.5" to "6.5" in steps of 0.5, so lookups work before setSeekRange
        // relabels the bar.
        this.valueMap = new ArrayMap<>();
        BigDecimal bigDecimal = new BigDecimal("0.5");
        for (int i = 1; i < 14; i++) {
            double d = (double) i;
            Double.isNaN(d);
            this.valueMap.put("" + (d * 0.5d), new BigDecimal(i).multiply(bigDecimal).floatValue());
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
