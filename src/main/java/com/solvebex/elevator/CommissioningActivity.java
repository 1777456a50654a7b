/*
 * Presents the commissioning menu: each row, found by view id, goes through the single onClick
 * switch to another screen. initViews must run after setContentView, because every lookup depends
 * on the inflated layout. Most rows start a fresh activity with no data. The QR row forwards this
 * screen's incoming extras, and logout restarts at the login screen in a new task.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvebex.lcc.maintenance.MainPartsReplaceActivity;

public class CommissioningActivity extends AppSettingsSupportActivity implements View.OnClickListener {

    private LinearLayout qrCodeSetupItem;
    private LinearLayout pairIotItem;
    private LinearLayout simCardItem;
    private LinearLayout registerDahuaItem;
    private LinearLayout pairGtIotItem;
    private LinearLayout partsReplaceItem;
    private TextView titleText;
    private LinearLayout hiddenOptionItem;

    /**
     * Registers this activity as the click listener for every row; a row whose id has no case in
     * onClick falls to the default branch and does nothing.
     */
    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        this.partsReplaceItem = findViewById(R.id.layout_replace);
        this.titleText = findViewById(R.id.title);
        this.qrCodeSetupItem = findViewById(R.id.layout_qr);
        this.pairIotItem = findViewById(R.id.layout_iot_sn);
        this.pairGtIotItem = findViewById(R.id.layout_iot_gt_sn);
        this.hiddenOptionItem = findViewById(R.id.layout_hide_option);
        this.simCardItem = findViewById(R.id.layout_sim);
        this.registerDahuaItem = findViewById(R.id.layout_dahua);
        this.qrCodeSetupItem.setOnClickListener(this);
        this.pairIotItem.setOnClickListener(this);
        this.pairGtIotItem.setOnClickListener(this);
        this.hiddenOptionItem.setOnClickListener(this);
        this.simCardItem.setOnClickListener(this);
        this.registerDahuaItem.setOnClickListener(this);
        this.findViewById(R.id.layout_cci).setOnClickListener(this);
        // The hidden-option row still gets a listener but is removed from the layout with GONE, so
        // it can't be tapped, and onClick has no case for it.
        this.hiddenOptionItem.setVisibility(View.GONE);
        this.findViewById(R.id.logout).setOnClickListener(this);
        this.findViewById(R.id.layout_replace).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_qr:
                // Copies all extras from the intent that opened this screen into the QR setup
                // intent; the null check skips the copy when there is no intent.
                Intent data = getIntent();
                Intent intent = new Intent(this, QrCodeSetupActivity.class);
                if (data != null) {
                    intent.putExtras(data);
                }
                startActivity(intent);
                break;
            case R.id.layout_iot_sn:
                startActivity(new Intent(this, PairIotActivity.class));
                break;
            case R.id.layout_iot_gt_sn:
                startActivity(new Intent(this, PairGtIotActivity.class));
                break;
            case R.id.layout_sim:
                startActivity(new Intent(this, McirSimCardActivity.class));
                break;
            case R.id.layout_dahua:
                startActivity(new Intent(this, RegisterDahuaDevActivity.class));
                break;
            case R.id.logout:
                // NEW_TASK together with CLEAR_TASK wipes the existing back stack, so back from
                // login can't return here. The login screen receives disable_auto_login set to
                // true, and finish ends this screen too.
                Intent logoutIntent = new Intent(this, LoginActivity.class);
                logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                logoutIntent.putExtra("disable_auto_login", true);
                startActivity(logoutIntent);
                finish();
                break;
            case R.id.layout_cci:
                startActivity(new Intent(this, DiscoverCciActivity.class));
                break;
            case R.id.layout_replace:
                startActivity(new Intent(this, MainPartsReplaceActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_commissioning);
        initViews();
    }
}
