/*
 * Lists passenger warnings for the elevator passed in the "elevator" extra and opens a detail
 * screen for a tapped row. onCreate reads the extra, then initViews wires the adapter to
 * warningList and schedules the first load 300 ms later. The refresh button calls the same
 * loadWarnings. Each load replaces the list contents in place, and any failure leaves the list
 * empty.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.lcc.adapter.CloudLogAdapter;
import com.solvebex.lcc.bean.PassengerWarning;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiClient;

import app.config.ServerConfig;

/**
 * 乘客告警日志(v2)
 */
public class PassengerWarningActivity extends AppSettingsSupportActivity implements View.OnClickListener {

    private AppInfo elevator;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than reassigned; a new list
     * object would never reach the adapter.
     */
    private final List<PassengerWarning> warningList = new ArrayList<>();
    private CloudLogAdapter adapter;

    private void readElevatorExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            elevator = intent.getParcelableExtra("elevator");
        }
    }

    private void initViews() {
        adapter = new CloudLogAdapter(warningList);
        // Inflating with a root attaches the layout to the new LinearLayout and returns that
        // LinearLayout, which becomes the empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_log, new LinearLayout(this));
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter, view, position) -> openWarningDetail(adapter, view, position));
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.postDelayed(() -> loadWarnings(), 300);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btn_filter_refresh).setOnClickListener(this);
    }

    /**
     * The lambda parameter shadows the field, so the item is fetched through this.adapter; "log"
     * and "elevator" are the keys the detail screen reads.
     */
    private void openWarningDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, PassengerWarningDetailActivity.class);
        intent.putExtra("log", this.adapter.getItem(position));
        intent.putExtra("elevator", elevator);
        startActivity(intent);
    }

    private void loadWarnings() {
        // Without an elevator nothing is requested and the current rows stay.
        if (elevator == null) {
            Log.e("PassengerWarning", "refresh: elevator == null");
            return;
        }
        Map params = new HashMap<>();
        params.put("eleId", elevator.getEle_id());
        ApiClient.request(ServerConfig.getServiceUrl() + "v2/search/warning", params, new ProgressSubscriber<List<PassengerWarning>>(this, true) {
            @Override
            protected void onAlError(int code, String msg) {
                Log.e("PassengerWarning", "refresh onAlError: " + code + " " + msg);
                warningList.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onAlSuccess(ApiResult<List<PassengerWarning>> response) {
                // A response that is unsuccessful or carries null data goes to onAlError with code
                // -1, which clears the list, so stale rows never survive a failed refresh.
                if (!response.isSuccessful()) {
                    onAlError(-1, response.getMsg());
                    return;
                }
                if (response.getData() == null) {
                    onAlError(-1, "response.getResult()==null");
                    return;
                }
                warningList.clear();
                warningList.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        } else if (v.getId() == R.id.btn_filter_refresh) {
            loadWarnings();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lcc_activity_log_fragment);
        readElevatorExtra();
        initViews();
    }
}
