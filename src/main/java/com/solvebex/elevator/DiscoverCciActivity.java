/*
 * Scans for CCI devices through a bound RemoteCciService and lists them in a dialog for selection.
 * onCreate binds the service and wires three buttons; the action button runs startScan, which
 * checks location permission, Wi-Fi and the binder before opening the scan dialog. The dialog's
 * custom-view callback subscribes to the service's discovery stream and appends each device as it
 * arrives. Dismissing the dialog or destroying the activity disposes that subscription, and
 * picking a device opens ModifyCciActivity with it.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.solvebex.lcc.adapter.P2pCciAdapter;
import com.solvebex.lcc.module_remote.model.Cci;
import com.solvebex.lcc.module_remote.service.RemoteCciService;

import app.binding.ButtonImagesBinding;
import mainthread.MainThreadScheduler;
import app.util.PermissionUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class DiscoverCciActivity extends AppSettingsSupportActivity {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ServiceConnection serviceConnection;
    /**
     * Set only while the service is connected. It is null before the first callback and after a
     * disconnect, and startScan treats null as not ready and returns.
     */
    private RemoteCciService.LocalBinder serviceBinder;
    private ButtonImagesBinding binding;

    private MessageDialog scanDialog;
    /**
     * Holds the one active discovery subscription; it is disposed when a new scan starts, when the
     * dialog is dismissed and in onDestroy.
     */
    private Disposable scanDisposable;

    private void bindRemoteService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                serviceBinder = (RemoteCciService.LocalBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceBinder = null;
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running. Binding completes
        // asynchronously, so a scan tapped before onServiceConnected does nothing.
        bindService(new Intent(this, RemoteCciService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindRemoteService() {
        unbindService(serviceConnection);
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it requests the
     * permission with code 112 and returns false, and onRequestPermissionsResult calls startScan
     * again once the user grants it.
     */
    private boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= 29) {
            if (!PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionUtils.requestPermissionsWithCode(this, 112, Manifest.permission.ACCESS_FINE_LOCATION);
                return false;
            }
        } else {
            if (!PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionUtils.requestPermissionsWithCode(this, 112, Manifest.permission.ACCESS_FINE_LOCATION);
                return false;
            }
        }
        return true;
    }

    private boolean isWifiEnabled() {
        Context context = getApplicationContext();
        return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
    }

    /**
     * Runs on a row tap, and a position with no item is ignored. The chosen Cci goes out as the
     * "cci" extra; dismissing the dialog afterwards also disposes the scan through its dismiss
     * listener.
     */
    private void onCciItemClicked(P2pCciAdapter p2pCciAdapter, MessageDialog customDialog, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Cci cci = p2pCciAdapter.getItem(position);
        if (cci == null) {
            return;
        }

        Intent intent = new Intent(this, ModifyCciActivity.class);
        intent.putExtra("cci", cci);
        startActivity(intent);
        customDialog.doDismiss();
    }

    /**
     * An error ends the discovery stream; the user sees a failure toast and the dialog closes,
     * which disposes the subscription.
     */
    private void onScanError(MessageDialog customDialog, Throwable error) {
        error.printStackTrace();
        Toast.makeText(this, R.string.discover_cci_fail, Toast.LENGTH_SHORT).show();
        customDialog.doDismiss();
    }

    private void showScanResult(RemoteCciService service, MessageDialog customDialog, View view) {
        TextView scanText = view.findViewById(R.id.scan_text);
        ProgressBar scanProgress = view.findViewById(R.id.scan_progress);

        RecyclerView cciList = view.findViewById(R.id.cci_list);
        cciList.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data, so the empty-scan layout shows until the first device arrives.
        P2pCciAdapter adapter = new P2pCciAdapter(null);
        adapter.bindToRecyclerView(cciList);
        adapter.setEmptyView(R.layout.empty_cci_scan);
        adapter.setOnItemClickListener((baseQuickAdapter, itemView, targetPosition) -> onCciItemClicked(adapter, customDialog, baseQuickAdapter, itemView, targetPosition));

        // Disposes any earlier scan so that two discovery streams never feed the UI at once.
        if (this.scanDisposable != null) {
            this.scanDisposable.dispose();
        }

        // Each result is moved to the main thread before it touches the adapter and views.
        this.scanDisposable = service.discoverCcis()
                .observeOn(MainThreadScheduler.get())
                .subscribe(cci -> addCciItem(adapter, scanProgress, scanText, cci), error -> onScanError(customDialog, error));
    }

    /**
     * The progress bar and scan text are hidden once the first device is added; later calls only
     * set GONE again.
     */
    private static void addCciItem(P2pCciAdapter p2pCciAdapter, ProgressBar bar, TextView text, Cci cci) {
        p2pCciAdapter.addData(cci);
        bar.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
    }

    private void disposeScan() {
        if (this.scanDisposable != null) {
            this.scanDisposable.dispose();
        }
    }

    /**
     * Shows a confirmation message with a custom layout. Its view callback and OK handler do
     * nothing, so this dialog does not itself start a new scan.
     */
    private void showConfirmDialog() {
        MessageDialog.build(this)
                .setTitle(R.string.tip)
                .setMessage(R.string.set_tip_rescan)
                .setCustomView(R.layout.dialog_rescan_confirm, DiscoverCciActivity::doNothingView)
                .setOkButton(R.string.btn_ok, DiscoverCciActivity::doNothingClick)
                .show();
    }

    private static void doNothingView(MessageDialog customDialog, View view) {

    }

    private static boolean doNothingClick(BaseDialog baseDialog, View view) {
        return false;
    }

    private void startScan() {
        if (!checkLocationPermission()) {
            return;
        }
        if (!isWifiEnabled()) {
            MessageDialog.build(this)
                    .setTitle(R.string.RemoteWiFiTitle)
                    .setMessage(R.string.RemoteWiFiMessage)
                    .setOkButton(R.string.btn_ok)
                    .show();
            return;
        }

        RemoteCciService.LocalBinder binder = this.serviceBinder;
        if (binder == null) {
            return;
        }

        RemoteCciService service = binder.getService();
        if (service == null) {
            return;
        }

        // The custom-view callback runs when the dialog builds its view, and that is where the
        // scan actually starts; the dismiss listener stops it.
        this.scanDialog = MessageDialog.build(this)
                .setTitle(R.string.Cheking)
                .setMessage(null)
                .setCustomView(R.layout.dialog_scanning, (customDialog, view) -> showScanResult(service, customDialog, view))
                .setOnDismissListener(this::disposeScan)
                .setOkButton(R.string.ok);

        this.scanDialog.show();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRescanClick(View view) {
        showConfirmDialog();
    }

    private void onScanClick(View view) {
        startScan();
    }

    private void bindClickListeners() {
        binding.leftImage.setOnClickListener(this::onBackClick);
        binding.rightImage.setOnClickListener(this::onRescanClick);
        binding.actionButton.setOnClickListener(this::onScanClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ButtonImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindRemoteService();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind made in onCreate.
        unbindRemoteService();
        if (this.scanDisposable != null) {
            this.scanDisposable.dispose();
        }
        this.compositeDisposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 112 matches the code used in checkLocationPermission; results for any other request code
        // are ignored here.
        if (requestCode == 112) {
            if (PermissionUtils.allGranted(grantResults)) {
                startScan();
            } else {
                Toast.makeText(this, R.string.gps_locate_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
