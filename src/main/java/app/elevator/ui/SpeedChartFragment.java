/*
 * Shows the live speed and height of the currently selected elevator as two scrolling line charts,
 * with text readouts, a floor number, a direction icon and a status icon. onTypeUpdated drops
 * updates for other elevators, then gives each speed and height sample one shared timestamp and
 * passes it to appendSpeed and appendHeight. Those methods drop implausible jumps and hand the
 * rest to addSpeedEntry and addHeightEntry, which create each chart's series on the first sample.
 * X values are seconds since each chart's first sample; the axis formatters turn them back into
 * clock time using the stored start times. onAppChanged resets that state and reads the rated
 * speed used by the height filter, and initViews must have run before either callback because both
 * touch the views.
 */
package app.elevator.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.util.ElevatorTypeMapper;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import ui.fragment.BaseFragment;

/**
 * 曲线（速度、高度）
 */
public class SpeedChartFragment extends BaseFragment {

    private LineChart speedChart;
    private LineChart altitudeChart;
    private TextView speedText;
    private TextView heightText;
    private TextView floorText;
    private ImageView directionIcon;
    private ImageView statusIcon;
    private TextView speedLabel;
    private TextView heightLabel;
    private TextView floorLabel;

    /**
     * Epoch milliseconds of the first plotted point in each chart, or -1 when none exists yet. The
     * add*Entry methods set it, onAppChanged resets it, and the X axis formatters add each label's
     * seconds to it.
     */
    private long speedStartTime = -1;
    private long heightStartTime = -1;

    /**
     * Position of the series inside the chart's LineData that receives new points; -1 means the
     * next sample must create a new series.
     */
    private int speedSeriesIndex = -1;
    private int heightSeriesIndex = -1;

    /**
     * Rated speed in m/s from the current app, or -1 when it is missing, cannot be parsed or is
     * not positive; only the height jump check in appendHeight reads it.
     */
    private float ratedSpeed = -1f;

    private DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private NumberFormat speedFormat;
    private NumberFormat heightFormat;

    /**
     * Both formats round to at most two fraction digits in the default locale, e.g. 1.236 is shown
     * as 1.24.
     */
    public SpeedChartFragment() {
        speedFormat = NumberFormat.getInstance();
        speedFormat.setMaximumFractionDigits(2);
        heightFormat = NumberFormat.getInstance();
        heightFormat.setMaximumFractionDigits(2);
    }

    /**
     * 初始化，不需要传入参数
     */
    public static SpeedChartFragment newInstance() {
        Bundle args = new Bundle();
        SpeedChartFragment fragment = new SpeedChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speed_chart;
    }

    @Override
    protected void initViews() {
        // A granularity of 1 on the X axis keeps tick labels at least one second apart, matching
        // the seconds-based X values.
        speedChart = rootView.findViewById(R.id.speedChart);
        speedChart.setDescription(null);
        speedChart.getLegend().setDrawInside(true);
        speedChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        speedChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        speedChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        speedChart.getXAxis().setGranularity(1f);
        speedChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The value is seconds since speedStartTime, e.g. 2.5 with a start of T becomes T
                // + 2500 ms, printed as HH:mm:ss.
                return timeFormat.format(speedStartTime + (long) (value * 1000));
            }
        });
        // The Y axis is pinned at zero; onTypeUpdated clamps negative samples to zero, so no point
        // falls below it.
        speedChart.getAxisLeft().setAxisMinimum(0f);
        speedChart.getAxisLeft().setGranularity(0.01f);
        speedChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return speedFormat.format(value) + " m/s";
            }
        });
        speedChart.getAxisRight().setEnabled(false);

        speedChart.setNoDataTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorPrimary));
        speedChart.setNoDataText("暂无数据");
        speedChart.setDoubleTapToZoomEnabled(false);
        speedChart.invalidate();

        // The altitude chart is configured like the speed chart, but its labels use
        // heightStartTime and the " m" suffix.
        altitudeChart = rootView.findViewById(R.id.altitudeChart);
        altitudeChart.setDescription(null);
        altitudeChart.getLegend().setDrawInside(true);
        altitudeChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        altitudeChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        altitudeChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        altitudeChart.getXAxis().setGranularity(1f);
        altitudeChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return timeFormat.format(heightStartTime + (long) (value * 1000));
            }
        });
        altitudeChart.getAxisLeft().setAxisMinimum(0f);
        altitudeChart.getAxisLeft().setGranularity(0.01f);
        altitudeChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return heightFormat.format(value) + " m";
            }
        });
        altitudeChart.getAxisRight().setEnabled(false);

        altitudeChart.setNoDataTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textColorPrimary));
        altitudeChart.setNoDataText("暂无数据");
        altitudeChart.setDoubleTapToZoomEnabled(false);
        altitudeChart.invalidate();

        speedText = rootView.findViewById(R.id.speedText);
        speedLabel = rootView.findViewById(R.id.speedLabel);
        heightText = rootView.findViewById(R.id.heightText);
        heightLabel = rootView.findViewById(R.id.heightLabel);
        floorText = rootView.findViewById(R.id.floorText);
        floorLabel = rootView.findViewById(R.id.floorLabel);
        directionIcon = rootView.findViewById(R.id.directionIcon);
        statusIcon = rootView.findViewById(R.id.statusIcon);
    }

    @Override
    protected void lazyLoad(boolean visible) {

    }

    @Override
    public void onAppChanged(AppInfo ele) {
        // Each chart is cleared only when it holds data. Resetting the start time and series index
        // together means the next sample starts again at x = 0 in a new series, rather than
        // writing to an index that no longer exists.
        if (speedChart.getData() != null) {
            speedStartTime = -1;
            speedSeriesIndex = -1;
            speedChart.clear();
            speedChart.invalidate();
        }
        if (altitudeChart.getData() != null) {
            heightStartTime = -1;
            heightSeriesIndex = -1;
            altitudeChart.clear();
            altitudeChart.invalidate();
        }
        // Reads the rated speed, e.g. "2.5" gives 2.5, while "0", a negative number or unparsable
        // text gives -1.
        if (ele.getRated_speed_ms() != null) {
            try {
                float rs = Float.parseFloat(ele.getRated_speed_ms());
                ratedSpeed = rs > 0 ? rs : -1;
            } catch (Exception e) {
                ratedSpeed = -1;
            }
        } else {
            ratedSpeed = -1;
        }
        // Readouts go back to zero with the stop icon, and the status icon is hidden, as for an
        // elevator in normal state, until the first update arrives.
        speedText.setText("0 m/s");
        speedText.setVisibility(View.VISIBLE);
        speedLabel.setVisibility(View.VISIBLE);
        heightText.setText("0 m");
        heightText.setVisibility(View.VISIBLE);
        heightLabel.setVisibility(View.VISIBLE);
        floorText.setText("0");
        floorText.setVisibility(View.VISIBLE);
        floorLabel.setVisibility(View.VISIBLE);
        directionIcon.setImageResource(R.drawable.ic_elevator_direction_stop);
        directionIcon.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.GONE);
    }

    @Override
    protected void bindData(java.util.List<TypeListBean> elevatorList) {
        // Chart does not use list data
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTypeUpdated(TypeListBean updateInfo) {
        // Updates are ignored when there is no listener or no current app, or when they belong to
        // an elevator other than the current one.
        if (getListener() == null || getListener().getCurrentApp() == null) {
            return;
        }
        if (!updateInfo.getElevatorId().equals(getListener().getCurrentApp().getEle_id())) {
            return;
        }

        // 处理电梯状态
        ElevatorType type = ElevatorTypeMapper.toElevatorType(updateInfo);
        // A null type leaves visibility unchanged. NORMAL shows the readouts and hides the status
        // icon, and any other type does the reverse. Only FAULT and OFFLINE set the icon image;
        // any other type keeps whichever image was set last.
        if (type != null) {
            boolean normal = type == ElevatorType.NORMAL;
            statusIcon.setVisibility(normal ? View.GONE : View.VISIBLE);
            speedText.setVisibility(normal ? View.VISIBLE : View.GONE);
            heightText.setVisibility(normal ? View.VISIBLE : View.GONE);
            floorText.setVisibility(normal ? View.VISIBLE : View.GONE);
            speedLabel.setVisibility(normal ? View.VISIBLE : View.GONE);
            heightLabel.setVisibility(normal ? View.VISIBLE : View.GONE);
            floorLabel.setVisibility(normal ? View.VISIBLE : View.GONE);
            directionIcon.setVisibility(normal ? View.VISIBLE : View.GONE);
            if (type == ElevatorType.FAULT) {
                statusIcon.setImageResource(R.drawable.ic_elevator_status_fault);
            } else if (type == ElevatorType.OFFLINE) {
                statusIcon.setImageResource(R.drawable.ic_elevator_status_offline);
            }
        }

        // 更新速度和高度数据
        if (updateInfo.getSpd_ht() != null) {
            // The same timestamp goes to both charts, so a speed point and a height point from one
            // update are stamped with the same moment.
            long time = System.currentTimeMillis();

            // Negative values are clamped to zero. The text readout is updated before the chart
            // filter runs, so it shows the sample even when appendSpeed drops it from the chart.
            float speed = (float) Math.max(updateInfo.getSpd_ht().getSpd(), 0);
            speedText.setText(speedFormat.format(speed) + " m/s");
            appendSpeed(speed, time);

            float height = (float) Math.max(updateInfo.getSpd_ht().getHt(), 0);
            heightText.setText(heightFormat.format(height) + " m");
            appendHeight(height, time);
        }

        // 更新楼层
        if (updateInfo.getFlr() != null) {
            // The floor text is shown exactly as received.
            floorText.setText(updateInfo.getFlr().getFlr_n());
        }

        // 更新方向
        if (updateInfo.getDir() != null) {
            // Only the codes "up", "dwn" and "still" change the icon; any other value keeps the
            // previous one.
            switch (updateInfo.getDir()) {
                case "up":
                    directionIcon.setImageResource(R.drawable.ic_elevator_direction_up);
                    break;
                case "dwn":
                    directionIcon.setImageResource(R.drawable.ic_elevator_direction_down);
                    break;
                case "still":
                    directionIcon.setImageResource(R.drawable.ic_elevator_direction_stop);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Drops a height sample that moved further than twice the speed limit allows in the time since
     * the last plotted point. With ratedSpeed 2 and a last point 1 s earlier, the limit is 4 m, so
     * a jump from 10 m to 15 m is dropped. Without a rated speed, the highest value on the speed
     * chart is used as the limit, and if that is not positive, 1 m/s is used. onTypeUpdated
     * appends the speed first, so an accepted current speed already counts toward that highest
     * value.
     */
    public void appendHeight(float height, long time) {
        if (heightSeriesIndex >= 0) {
            IDataSet lastSet = ((ILineDataSet) ((LineData) altitudeChart.getData()).getDataSetByIndex(heightSeriesIndex));
            if (lastSet.getEntryCount() > 0) {
                Entry lastEntry = lastSet.getEntryForIndex(lastSet.getEntryCount() - 1);
                float timeDiff = (time - heightStartTime) / 1000f - lastEntry.getX();
                float distance = Math.abs(lastEntry.getY() - height);
                // 允许的最大高度差 = 速度上限 * 时间差 * 2；无额定速度时取速度曲线最大值，再无则取 1
                float maxDistance = ratedSpeed > 0 ? ratedSpeed * timeDiff * 2 : (speedChart.getYMax() > 0 ? speedChart.getYMax() * timeDiff * 2 : timeDiff * 2);
                if (distance > maxDistance) {
                    android.util.Log.w("SpeedChartFragment", "高度变化过快 " + lastEntry.getY() + " -> " + height + " in " + timeDiff + "s" + "\t当前差值: " + distance + " 最大差值: " + maxDistance);
                    return;
                }
            }
        }

        // Checks whether the view is already at the right edge before the point is added; only
        // then does the view follow the new point, so a user who has scrolled back stays where
        // they are.
        boolean isMax = Math.abs(altitudeChart.getHighestVisibleX() - altitudeChart.getXChartMax()) < 0.01;
        Entry entry = addHeightEntry(height, time);

        altitudeChart.notifyDataSetChanged();
        // After the data changes, the window is capped at 10 X units, which is 10 seconds of data.
        altitudeChart.setVisibleXRangeMaximum(10);
        altitudeChart.invalidate();
        if (isMax) altitudeChart.moveViewToX(entry.getX());
    }

    /**
     * Drops a speed sample that differs from the last plotted point by more than 0.3 m/s when less
     * than 1 s has passed. For example, 0.5 to 1.0 m/s after 0.4 s is dropped, while the same
     * change after 1.2 s is kept. The follow-the-edge scrolling works as in appendHeight.
     */
    public void appendSpeed(float speed, long time) {
        if (speedSeriesIndex >= 0) {
            IDataSet lastSet = ((ILineDataSet) ((LineData) speedChart.getData()).getDataSetByIndex(speedSeriesIndex));
            if (lastSet.getEntryCount() > 0) {
                Entry lastEntry = lastSet.getEntryForIndex(lastSet.getEntryCount() - 1);
                float timeDiff = (time - speedStartTime) / 1000f - lastEntry.getX();
                if (Math.abs(lastEntry.getY() - speed) > 0.3 && timeDiff < 1) {
                    android.util.Log.w("SpeedChartFragment", "速率变化过快 " + lastEntry.getY() + " -> " + speed + " in " + timeDiff + "s");
                    return;
                }
            }
        }

        boolean isMax = Math.abs(speedChart.getHighestVisibleX() - speedChart.getXChartMax()) < 0.01;
        Entry entry = addSpeedEntry(speed, time);

        speedChart.notifyDataSetChanged();
        speedChart.setVisibleXRangeMaximum(10);
        speedChart.invalidate();
        if (isMax) speedChart.moveViewToX(entry.getX());
    }

    /**
     * The first call fixes speedStartTime, so the first entry sits at x = 0; a sample 1500 ms
     * later gets x = 1.5. Each entry also carries its epoch time as data. When no series exists, a
     * new one is created and added to the chart's existing LineData if there is one, and its index
     * is stored as the last data set's position.
     */
    private Entry addSpeedEntry(float speed, long time) {
        if (speedStartTime < 0) speedStartTime = time;

        Entry entry = new Entry((time - speedStartTime) / 1000f, speed, time);
        if (speedSeriesIndex >= 0) {
            speedChart.getLineData().addEntry(entry, speedSeriesIndex);
        } else {
            LineDataSet speedSeries = new LineDataSet(new ArrayList<>(java.util.Collections.singletonList(entry)), "运行速度");
            speedSeries.setColor(android.graphics.Color.parseColor("#1976D2"));
            speedSeries.setCircleColor(android.graphics.Color.parseColor("#1976D2"));
            speedSeries.setDrawValues(false);

            if (speedChart.getData() != null) {
                ((LineData) speedChart.getData()).addDataSet(speedSeries);
            } else {
                speedChart.setData(new LineData(speedSeries));
            }

            speedSeriesIndex = ((LineData) speedChart.getData()).getDataSetCount() - 1;
        }
        return entry;
    }

    /**
     * Works like addSpeedEntry, using the altitude chart, heightStartTime and heightSeriesIndex.
     */
    private Entry addHeightEntry(float height, long time) {
        if (heightStartTime < 0) heightStartTime = time;

        Entry entry = new Entry((time - heightStartTime) / 1000f, height, time);
        if (heightSeriesIndex >= 0) {
            altitudeChart.getLineData().addEntry(entry, heightSeriesIndex);
        } else {
            LineDataSet heightSeries = new LineDataSet(new ArrayList<>(java.util.Collections.singletonList(entry)), "所处高度");
            heightSeries.setColor(android.graphics.Color.parseColor("#43A047"));
            heightSeries.setCircleColor(android.graphics.Color.parseColor("#43A047"));
            heightSeries.setDrawValues(false);

            if (altitudeChart.getData() != null) {
                ((LineData) altitudeChart.getData()).addDataSet(heightSeries);
            } else {
                altitudeChart.setData(new LineData(heightSeries));
            }

            heightSeriesIndex = ((LineData) altitudeChart.getData()).getDataSetCount() - 1;
        }
        return entry;
    }
}
