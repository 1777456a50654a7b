/*
 * Menu screen that shows its layout through a view binding and wires three buttons. One button
 * closes the screen. The other two open the part pairing lookup and the part status check screens
 * with plain intents that carry no extras and ask for no result back.
 */
package com.solvebex.lcc.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvebex.elevator.AppSettingsSupportActivity;

import binding.MainPartsPairedBinding;

/**
 * 电梯配件-主界面
 */
public class MainPartsPairedActivity extends AppSettingsSupportActivity {

    private MainPartsPairedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainPartsPairedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // Method references keep each click handler a small private method that takes the clicked
        // View.
        binding.closeButton.setOnClickListener(this::closePage);
        binding.pairPartButton.setOnClickListener(this::openPairPartEle);
        binding.statusCheckButton.setOnClickListener(this::openPartStatusCheck);

    }

    private void closePage(View view){
        finish();
    }

    // 配件配对
    private void openPairPartEle(View view){
        // Started without request code or extras, so whatever that screen does is not reported
        // back here.
        startActivity(new Intent(this, PairPartEleActivity.class));
    }

    // 配件状态查询
    private void openPartStatusCheck(View view){
        startActivity(new Intent(this, PartStatusCheckActivity.class));
    }

}
