/*
 * Menu screen for part replacement that shows its binding's layout and wires three buttons. Close
 * finishes the activity. The other two start the part help and part replacement screens with bare
 * intents that carry no extras and expect no result.
 */
package com.solvebex.lcc.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvebex.elevator.AppSettingsSupportActivity;

import binding.MainPartsReplaceBinding;

/**
 * 配件更换-主界面
 */
public class MainPartsReplaceActivity extends AppSettingsSupportActivity {

    private MainPartsReplaceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainPartsReplaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // Each listener is a method reference to a private handler below that takes the clicked
        // View.
        binding.closeButton.setOnClickListener(this::closePage);
        binding.partsHelpButton.setOnClickListener(this::openPartsHelp);
        binding.partsReplaceButton.setOnClickListener(this::openPartsReplace);
    }

    /**
     * Finishing returns to whichever screen launched this menu.
     */
    private void closePage(View view){
        finish();
    }

    // 配件查询
    private void openPartsHelp(View view){
        startActivity(new Intent(this, PartsHelpActivity.class));
    }

    // 配件更换
    private void openPartsReplace(View view){
        startActivity(new Intent(this, PartsReplaceActivity.class));

    }


}
