/*
 * Entry screen for editing one CCI record. It reads the Cci parcelable from the launching intent's
 * "cci" extra. On button presses it forwards that same object, under the same key, to the camera
 * or volume editing screen, or it closes.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import binding.CciBinding;

import com.solvebex.lcc.module_remote.model.Cci;

public class ModifyCciActivity extends AppSettingsSupportActivity {
    private CciBinding binding;
    private Cci cci;

    private void onCameraButtonClicked(View view) {
        Intent intent = new Intent(this, ModifyCciCameraActivity.class);
        intent.putExtra("cci", cci);
        startActivity(intent);
    }

    private void onVolumeButtonClicked(View view) {
        Intent intent = new Intent(this, ModifyCciVolumeActivity.class);
        intent.putExtra("cci", cci);
        startActivity(intent);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CciBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent is null, cci stays null, and null is what the camera and volume
            // screens receive.
            cci = intent.getParcelableExtra("cci");
        }
        bindListeners();
    }

    private void bindListeners() {
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.cameraButton.setOnClickListener(this::onCameraButtonClicked);
        binding.volumeButton.setOnClickListener(this::onVolumeButtonClicked);
    }
}
