/*
 * Menu screen for production maintenance engineers, with entries for SIM card editing, device
 * registration and logout. Each click goes through the single onClick switch on view ids. The
 * parts-pairing entry keeps its click handler, but its layout is hidden in initViews.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solvebex.common.activity.SettingsSupportActivity;
import com.solvebex.lcc.maintenance.MainPartsPairedActivity;

/** 生产维修工程师页面*/
public class ProductionEngineerActivity extends SettingsSupportActivity implements View.OnClickListener{
    private LinearLayout partsLayout, simCardLayout, registerLayout;
    private void initViews() {
        findViewById(R.id.btnBack).setOnClickListener(this);
        partsLayout = findViewById(R.id.layout_parts_change);
        simCardLayout = findViewById(R.id.layout_edit_sim_card);
        registerLayout = findViewById(R.id.layout_register);
        partsLayout.setOnClickListener(this);
        simCardLayout.setOnClickListener(this);
        registerLayout.setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        // Hidden, so the parts-pairing branch in onClick cannot be reached from this screen.
        partsLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_engineer);
        initViews();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;

            //主要部件配对
            case R.id.layout_parts_change:
                Intent intent = new Intent(ProductionEngineerActivity.this, MainPartsPairedActivity.class);
                startActivity(intent);
                break;
            //SIM卡
            case R.id.layout_edit_sim_card:
                Intent simIntent = new Intent(ProductionEngineerActivity.this, McirSimCardActivity.class);
                // Both child screens receive "type" 1 from here.
                simIntent.putExtra("type",1);
                startActivity(simIntent);
                break;
            //注册大华平台设备
            case R.id.layout_register:
                Intent daHuaIntent = new Intent(ProductionEngineerActivity.this, RegisterDahuaDevActivity.class);
                daHuaIntent.putExtra("type",1);
                startActivity(daHuaIntent);
                break;
            case R.id.tv_logout:
                // NEW_TASK together with CLEAR_TASK removes every activity in the task before the
                // login screen opens; "disable_auto_login" is handed to that screen as true.
                Intent i = new Intent(ProductionEngineerActivity.this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("disable_auto_login", true);
                startActivity(i);
                finish();
                break;
        }

    }
}
