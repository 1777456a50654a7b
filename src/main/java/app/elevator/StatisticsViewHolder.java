/*
 * Shows an elevator's run count and run time from status updates. On a button press it posts the
 * elevator id and the elevator's floor names to the statistics endpoint. updateTypeList writes
 * straight into the views bound in initView, so initView must have run first.
 */
package app.elevator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.bean.StatisticsInfo;

import java.util.HashMap;
import java.util.Map;

import app.util.LogUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import network.ApiClient;

public class StatisticsViewHolder extends ElevatorInfoHolder {
    private TextView hoursView;
    private TextView minutesView;
    private TextView runCountView;
    private TextView titleView;

    private boolean isLoaded = false;

    @Override
    public void updateTypeList(TypeListBean typeListBean) {
        super.updateTypeList(typeListBean);
        // The run count is shown only when present and not the sentinel -1; otherwise the previous
        // text stays.
        if (!TextUtils.isEmpty(typeListBean.getRun_ct()) && !"-1".equals(typeListBean.getRun_ct())) {
            runCountView.setText("" + typeListBean.getRun_ct());
        }

        // Run time arrives in seconds. -1 means unknown and leaves the views unchanged; other
        // values are converted to milliseconds.
        if (typeListBean.getRun_se() == -1) {
            return;
        }
        formatDuration(typeListBean.getRun_se() * 1000);
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        super.setAppInfo(appInfo);
    }

    public StatisticsViewHolder(Context ctx, ViewGroup parent) {
        super(LayoutInflater.from(ctx).inflate(R.layout.item_no_history, parent, false));
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.logger_view);
        runCountView = view.findViewById(R.id.source_view);
        hoursView = view.findViewById(R.id.last_screen_view);
        minutesView = view.findViewById(R.id.last_call_view);

        view.findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if network is available
                if (NetworkUtils.isNetworkAvailable(context)) {
                    requestStatistics(context);
                } else {
                    ToastUtils.showCenteredToast(context, "\u7f51\u7edc\u5df2\u65ad\u5f00");
                }
            }
        });
    }

    /**
     * Splits into whole hours and leftover whole minutes, dropping seconds: 5,430,000 ms gives 1
     * hour and 30 minutes, returned as 1 H 30 M.
     */
    public String formatDuration(long millis) {
        long hours = millis / 3600000;
        long minutes = (millis % 3600000) / 60000;
        hoursView.setText("" + hours);
        minutesView.setText("" + minutes);
        return hours + " H " + minutes + " M ";
    }

    public void requestStatistics(Context ctx) {
        String floorNameList = "";
        for (int i = 0; i < getAppInfo().getFloor_names().size(); i++) {
            floorNameList = floorNameList + getAppInfo().getFloor_names().get(i) + ",";
        }
        // Floor names are joined with commas and the trailing comma is dropped, so B1, 1, 2 become
        // B1,1,2; no floors give an empty string.
        String floorNames = floorNameList.isEmpty() ? "" : floorNameList.substring(0, floorNameList.length() - 1);

        Map<String, Object> params = new HashMap<>();
        params.put("elevatorId", getAppInfo().getEle_id());
        params.put("floorName", floorNames);

        // The progress subscriber is built with the caller's context, and errors are only logged.
        ApiClient.post("statistics", params, new ProgressSubscriber<StatisticsInfo>(ctx, true) {

            @Override
            protected void onAlError(int errorCode, String message) {
                LogUtils.logError(message);
            }

            @Override
            protected void onAlSuccess(ApiResult<StatisticsInfo> apiResult) {
            }
        });

    }


}
