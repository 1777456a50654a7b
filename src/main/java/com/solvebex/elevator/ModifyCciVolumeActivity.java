/*
 * Lets the user view and change the three volume levels and the config-volume switch of one CCI
 * passed in the launching intent under "cci". onCreate binds RemoteCciService and loads the
 * current volume over HTTP; the result, or a default on failure, is stored in cciVolume and shown
 * by setupControls. Saving copies the switch and spinners back into cciVolume and asks for
 * confirmation. It then posts the update to the server and, whether or not that post succeeds,
 * sends the same volume to the device through the bound service, showing the device reply in a
 * summary dialog whose OK button closes the screen.
 */
package com.solvebex.elevator;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.SpinnerPanelBinding;
import binding.StatusNameMapper;
import app.config.ServerConfig;
import app.loading.CircleLoadingDialog;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.solvebex.lcc.bean.CciVolume;
import com.solvebex.lcc.module_remote.model.Cci;
import com.solvebex.lcc.module_remote.model.RemoteCommand;
import com.solvebex.lcc.module_remote.service.RemoteCciService;

import java.util.HashMap;
import java.util.Map;

import json.JsonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import network.ApiClient;

public class ModifyCciVolumeActivity extends AppSettingsSupportActivity {

    /**
     * Holds the load and save subscriptions so onDestroy can dispose them and no callback runs on
     * the activity after it is destroyed.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    private Cci cci;

    /**
     * Working copy of the device volume; set by onVolumeLoaded and overwritten by showSaveDialog
     * before each save, so setupControls and sendVolumeUpdate depend on the load having finished
     * first.
     */
    private CciVolume cciVolume;
    private SpinnerPanelBinding binding;
    /**
     * Assigned and cleared only by serviceConnection; it stays null until the asynchronous bind
     * connects, and sendVolumeUpdate does nothing while it is null.
     */
    private RemoteCciService.LocalBinder cciService;
    private ServiceConnection serviceConnection;

    /**
     * Wraps the callback-based HTTP request in a Single: the request is issued on the io scheduler
     * when subscribed, and its success or failure reaches subscribers on the main thread.
     */
    private Single<CciVolume> loadVolume(String cciId) {
        return Single
                .<CciVolume>create(callback ->
                        requestVolume(cciId, callback)
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }


    /**
     * Issues a GET to the getvolume endpoint with an empty parameter map; VolumeLoadSubscriber
     * then completes callback with the returned CciVolume or fails it with an ApiException.
     */
    private void requestVolume(String cciId, SingleEmitter callback) {

         String url = ServerConfig.getHostUrl() + "jse/v1/api/cci/getvolume/" + cciId;
         Map<String, Object> params = new HashMap<>();

         ApiClient.get(url, params, new VolumeLoadSubscriber(this,callback));
    }


    private void showUpdateError(CircleLoadingDialog dialog, Throwable throwable) {
        throwable.printStackTrace();

        dialog.dismiss();

        // The class is compared by its exact name, so only that connection exception shows the
        // offline message; every other failure, subclasses included, shows the timeout message.
        if(throwable.getClass().getName().equals("io.netty.channel.AbstractChannel$AnnotatedConnectException")) {

            Toast.makeText(ModifyCciVolumeActivity.this, R.string.cci_ang_offline, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ModifyCciVolumeActivity.this, R.string.timeout_message, Toast.LENGTH_SHORT).show();
        }

    }

    private void showConfirmDialog(CircleLoadingDialog dialog, CciVolume volume) {
        dialog.dismiss();

        MessageDialog.build(this)
                .setTitle(R.string.cci_set_volume_complete_title)
                .setMessage(R.string.cci_set_volume_complete)
                .setCustomView(R.layout.slow_confirm_volume_dialog, (dialog1, v) -> {
                    bindDialogVolume(volume, dialog1, v);
                })
                .setOkButton(R.string.yes, (baseDialog, v) -> {
                    return onDialogOkFinish(baseDialog, v);
                })
                .setCancelable(false)
        .show();
    }

    /**
     * Fallback used by onErrorReturn in onCreate when loading fails: config volume enabled and all
     * three levels set to 5.
     */
    private static CciVolume defaultVolume(Throwable throwable) {
        CciVolume result = new CciVolume();
        result.setEnableConfigVolume(true);

        result.setVolume(new CciVolume.Volume(5, 5,5));

        return result;
    }

    private void onLoadError(CircleLoadingDialog dialog, Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(ModifyCciVolumeActivity.this, R.string.timeout_message, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void setupControls() {
        binding.icon.setOnClickListener((v)->onCancelClick(v));
        binding.actionButton.setOnClickListener((v)->onSaveClick(v));



        binding.switch1.setChecked(cciVolume.isEnableConfigVolume());

        // Each spinner gets its own adapter over the same levels array, and the selected position
        // is used directly as the level both here and in showSaveDialog.
        ArrayAdapter<CharSequence> mediaAdapter = ArrayAdapter.createFromResource(this,  R.array.levels, R.layout.custom_spinner_dropdown_item);
        binding.spinner3.setAdapter(mediaAdapter);
        int mediaVolume = cciVolume.getVolume().getMediaVolume();

        // Clamps the level to a spinner index from 0 to 9 before selecting, e.g. a stored 12
        // selects index 9 and -1 selects index 0; floor and alarm below get the same clamp.
        mediaVolume = Math.max(0, Math.min(mediaVolume, 9));

        binding.spinner3.setSelection(mediaVolume);


        ArrayAdapter<CharSequence> floorAdapter = ArrayAdapter.createFromResource(this, R.array.levels, R.layout.custom_spinner_dropdown_item);
        binding.spinner2.setAdapter(floorAdapter);
        int floorVolume = cciVolume.getVolume().getFloorVolume();

        floorVolume = Math.max(0, Math.min(floorVolume, 9));

        binding.spinner2.setSelection(floorVolume);

        ArrayAdapter<CharSequence> alarmAdapter = ArrayAdapter.createFromResource(this,   R.array.levels, R.layout.custom_spinner_dropdown_item);
        binding.spinner1.setAdapter(alarmAdapter);
        int alarmVolume = cciVolume.getVolume().getAlarmVolume();

        alarmVolume = Math.max(0, Math.min(alarmVolume, 9));
        binding.spinner1.setSelection(alarmVolume);

    }

    private boolean onDialogOkFinish(BaseDialog baseDialog, View v) {
        finish();
        return false;
    }

    private void bindDialogVolume(CciVolume volume, MessageDialog dialog, View view) {

        bindVolumeViews(volume, view);
    }

    /**
     * Fills the summary dialog's custom view: the source line comes from isEnableConfigVolume
     * (true gives the server text, false the local text), and each level is shown as a number, or
     * as the unknown string when the volume object is null.
     */
    private void bindVolumeViews(CciVolume volume, View view) {

        StatusNameMapper mapper = StatusNameMapper.bind(view);

        boolean darkMode = volume.isEnableConfigVolume();

        mapper.sourceText.setText(darkMode ? R.string.data_from_server : R.string.data_from_local);

        CciVolume.Volume vol = volume.getVolume();


        mapper.mediaVolumeText.setText(vol != null ? Integer.toString(vol.getMediaVolume()) : getString(R.string.other_unknown));
        mapper.floorVolumeText.setText(vol != null ? Integer.toString(vol.getFloorVolume()) : getString(R.string.other_unknown));
        mapper.alarmVolumeText.setText(vol != null ? Integer.toString(vol.getAlarmVolume()) : getString(R.string.other_unknown));
    }

    /**
     * Binding is asynchronous: cciService is only assigned once onServiceConnected runs, and is
     * reset to null if the service connection is lost.
     */
    private void bindCciService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                cciService = (RemoteCciService.LocalBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                cciService = null;
            }
        };

        Intent intent = new Intent(this, RemoteCciService.class);

        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbind happens
        // in onDestroy.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void unbindCciService() {
        unbindService(serviceConnection);
    }

    /**
     * Puts the CCI's "n" attribute from its P2P service into the save dialog's message view.
     */
    private void bindDialogTitle(MessageDialog dialog,View v) {

        ((TextView)v.findViewById(R.id.message)).setText(cci.getP2pService().getAttributes().get("n"));
    }

    /**
     * Returns silently, without showing a loading dialog, if the service is not yet connected or
     * the binder returns no service.
     */
    private void sendVolumeUpdate() {
        if (cciService == null) {
            return;
        }

        RemoteCciService service = cciService.getService();

        if (service == null) {
            return;
        }

        CircleLoadingDialog dialog = new CircleLoadingDialog(this);

        dialog.show();

        // Command type 2 carries the edited cciVolume as its payload.
        RemoteCommand command = new RemoteCommand<>(2, cciVolume);

       io.reactivex.rxjava3.core.Completable completable =  updateVolumeCompletable(cci.getCciId(), cciVolume);

        // onErrorComplete turns a failed server update into completion, so the device command is
        // still sent. Only errors from the command or from parsing its reply reach
        // showUpdateError. The reply string is parsed on the io thread and the dialog is shown on
        // the main thread.
        io.reactivex.rxjava3.disposables.Disposable disposable = completable.onErrorComplete()
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .andThen(service.sendRemoteCommand(cci, command))
                .map(ModifyCciVolumeActivity::parseVolume)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    showConfirmDialog(dialog, v);
                }, th -> {
                    showUpdateError(dialog, th);
                });

        disposables.add(disposable);
    }


    /**
     * Server push as a Completable, started on the io scheduler when subscribed; it completes or
     * errors through VolumeUpdateSubscriber.
     */
    private io.reactivex.rxjava3.core.Completable updateVolumeCompletable(String cciId, CciVolume volume) {
        return io.reactivex.rxjava3.core.Completable
                .create((emitter) -> {
                    pushVolume(volume, cciId, emitter);
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }


    private void pushVolume(CciVolume updateVolume,
                            String cciId,
                            io.reactivex.rxjava3.core.CompletableEmitter emitter) {

        String url = ServerConfig.getHostUrl() + "jse/v1/api/cci/updatevolume/" +cciId;
        Map<String, Object> params = new HashMap<>();

        // Sends the switch state as a boolean and the three levels as a JSON string made by Gson,
        // not as a nested object.
        params.put("use_database_volume",updateVolume.isEnableConfigVolume());
        params.put("volume", JsonUtils.getGson().toJson(updateVolume.getVolume()));

        ApiClient.post(url, params, new VolumeUpdateSubscriber(this,emitter));

    }





    /**
     * Stores the loaded volume before binding the controls, because setupControls reads cciVolume.
     */
    private void onVolumeLoaded(CircleLoadingDialog dialog, CciVolume volume) {
        this.cciVolume = volume;
        setupControls();

        dialog.dismiss();
    }

    private boolean onSaveConfirm(BaseDialog baseDialog, View view) {
        sendVolumeUpdate();
        return false;
    }

    /**
     * Parses the device reply text into a CciVolume with the shared Gson instance.
     */
    private static CciVolume parseVolume(String responseText) {
        return JsonUtils.getGson().fromJson(responseText, CciVolume.class);
    }

    private void onCancelClick(View view) {

        finish();
    }


    private void onSaveClick(View view) {
        showSaveDialog();
    }

    private void showSaveDialog() {
        // The switch and spinner positions are copied into cciVolume before the dialog opens, so
        // cancelling leaves cciVolume edited but sends nothing.
        this.cciVolume.setEnableConfigVolume(binding.switch1.isChecked());

        // The arguments come from spinner3, spinner2 and spinner1, the same spinners setupControls
        // fills from the media, floor and alarm levels.
        this.cciVolume.setVolume(new CciVolume.Volume(binding.spinner3.getSelectedItemPosition(), binding.spinner2.getSelectedItemPosition(), binding.spinner1.getSelectedItemPosition()));

        MessageDialog.build(this)
                .setTitle(R.string.save_title)
                .setMessage( null)
                .setCustomView(R.layout.cci_connection_test_dialog, (dialog, v) -> {
                   bindDialogTitle(dialog, v);
                })
                .setCancelButton(R.string.cancel)
                .setOkButton(R.string.test_reconnection, (dialog, v) -> {
                    return onSaveConfirm(dialog, v);
                }).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = SpinnerPanelBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());



        Intent intent = getIntent();

        if (intent != null) {
            // Requires a Parcelable extra "cci"; it is used below to load the volume.
            this.cci = intent.getParcelableExtra("cci");
        }

        bindCciService();

        CircleLoadingDialog dialog = new CircleLoadingDialog(this);
        dialog.show();

        Single<CciVolume> volume = loadVolume(cci.getCciId());

        // onErrorReturn replaces any load failure with defaultVolume, so the controls still
        // appear, with every level at 5.
        disposables.add(volume
                .onErrorReturn(th -> defaultVolume(th))
                .subscribe(v -> {
                    onVolumeLoaded(dialog, v);
                },th -> {

                    onLoadError(dialog, th);
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending load and save work so their callbacks do not run on a destroyed
        // activity, then releases the binding made in onCreate.
        disposables.dispose();

        unbindCciService();
    }


}
