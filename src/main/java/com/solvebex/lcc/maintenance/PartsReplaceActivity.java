/*
 * Runs a part replacement as a three-step flow in one container: pick an elevator, choose parts,
 * then confirm. step holds the current stage. It moves forward when a step fragment calls its
 * switch listener, and backward when the back key goes through onBackPressedStep. Moving forward
 * copies data from earlier fragments into the next fragment's arguments, so each step reads what
 * the one before it produced. switchFragment hides the current fragment and adds or shows the next
 * one, so going back returns to a fragment as it was left.
 */
package com.solvebex.lcc.maintenance;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solvebex.elevator.AppSettingsSupportActivity;
import com.solvebex.elevator.R;

import java.io.Serializable;

import app.binding.ReplaceActivityBinding;

public class PartsReplaceActivity extends AppSettingsSupportActivity {

    /**
     * Stage index read by onBackPressedStep: 0 is the elevator search, 1 the part list, 2 the
     * confirmation.
     */
    private int step;

    private ReplaceActivityBinding binding;
    private ElevatorSearchFragment selectFragment;
    private ReplacePartsFragment listFragment;
    private ReplaceSubmitFragment confirmFragment;
    /**
     * The fragment on screen. switchFragment hides it before showing the next fragment, then
     * points this field at the new one.
     */
    private Fragment currentFragment;

    private void initListeners() {
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("PartsLog", "edit=");
            }
        });
        binding.backButton.setOnClickListener(this::onBackClick);
        selectFragment = new ElevatorSearchFragment();
        listFragment = new ReplacePartsFragment();
        confirmFragment = new ReplaceSubmitFragment();
        // The first two steps' listeners each advance to the following step. The confirm step's
        // listener does nothing, so the flow goes no further from there.
        selectFragment.setOnSwitchFragmentListener(() -> showPartSelectStep());
        listFragment.setOnSwitchFragmentListener(() -> showConfirmStep());
        confirmFragment.setOnSwitchFragmentListener(new SwitchFragmentListener() {
            @Override
            public void onSwitch() {

            }
        });
        // The flow opens on the search fragment, with step still at its default of 0.
        switchFragment(selectFragment);
        binding.titleText.setText(R.string.replace_select_title);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showPartSelectStep() {
        switchFragment(listFragment);
        binding.titleText.setText(R.string.replace_part_select_title);
        binding.stepIndicator.setStep(1);
        step = 1;
        Bundle bundle = new Bundle();
        // The elevator number, id and detail chosen in step 0 are handed on under "eleNo", "eleId"
        // and "data".
        bundle.putString("eleNo", selectFragment.getConfirmedNo());
        bundle.putString("eleId", selectFragment.getEleId());
        bundle.putSerializable("data", selectFragment.getElevatorDetail());
        listFragment.setArguments(bundle);
    }

    private void showConfirmStep() {
        switchFragment(confirmFragment);
        binding.titleText.setText(R.string.replace_confirm_title);
        binding.stepIndicator.setStep(2);
        step = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", selectFragment.getElevatorDetail());
        // The selected parts are cast to Serializable to go into the bundle, so getSelectedParts
        // must return a serializable list type.
        bundle.putSerializable("listData", (Serializable) listFragment.getSelectedParts());
        confirmFragment.setArguments(bundle);
    }

    //请求权限
    private void requestPermissions() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment not yet in the manager is added to R.id.tab_content, and one already added is
        // only shown, so its views and input stay as they were. In both cases the previous
        // fragment is hidden, never removed.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.tab_content, fragment)
                    .commit();
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(fragment)
                    .commit();
        }
        currentFragment = fragment;
    }

    public void onBackPressedStep() {
        // Back moves one step down. Step 0 finishes the activity, 1 returns to the search and 2
        // returns to the part list, and the title and step indicator are reset to match.
        if (step == 0) {
            finish();
        } else if (step == 1) {
            switchFragment(selectFragment);
            binding.titleText.setText(R.string.replace_select_title);
            binding.stepIndicator.setStep(0);
            step = 0;
        } else if (step == 2) {
            switchFragment(listFragment);
            binding.titleText.setText(R.string.replace_part_select_title);
            binding.stepIndicator.setStep(1);
            step = 1;
        } else if (step == 3) {
            switchFragment(confirmFragment);
            binding.titleText.setText(R.string.replace_confirm_title);
            binding.stepIndicator.setStep(2);
            step = 2;
        }
    }

    //检测摄像头权限
    public void checkPermissions() {
        // Runtime requests are made only from API 23 (M) upward, and only when any of the three
        // permissions is missing.
        boolean lessM = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!lessM && !hasPermission) {
            requestPermissions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReplaceActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        checkPermissions();
        if (savedInstanceState != null) {
            // The flow restarts at step 0, so step fragments kept by the manager are dropped first.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                // Only fragments placed in the step container are removed. Other fragments held by
                // the manager stay.
                if (restored.getId() == R.id.tab_content) {
                    transaction.remove(restored);
                }
            }
            transaction.commit();
        }
        // The removal commit is queued before initListeners adds the new fragments, so the old
        // ones go first.
        initListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on its down event and routed through onBackPressedStep, so it
        // walks back one step instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressedStep();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callback each step fragment uses to ask the activity for the next step.
     */
    public interface SwitchFragmentListener {

        void onSwitch();
    }
}
