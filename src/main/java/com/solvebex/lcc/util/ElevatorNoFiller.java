/*
 * Looks up the elevator number for a scanned floor QR code over the network and writes it into an
 * EditText. A loading dialog is shown before the request and dismissed when the stream completes
 * or errors. The request runs on the IO scheduler and results arrive on the main thread, so the
 * EditText and toast are only touched on the UI thread. The callback reports success only after
 * the text and cursor are set, and failure when the server code is not 100 or setting the cursor
 * throws.
 */
package com.solvebex.lcc.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import api.BindDeviceApi;

import app.config.ServerConfig;

import converter.GsonConverterFactoryProvider;

import converter.ConverterFactories;

import http.HttpClientProvider;

import io.reactivex.disposables.Disposable;

import app.loading.CircleLoadingDialog;

import mainthread.AndroidSchedulers;

import observer.ApiObserver;

import schedulers.IoScheduler;

import app.util.ToastUtils;

import com.solvebex.librarylcplayer.entity.FloorQrCodeBean;

import retrofit2.Retrofit;

public class ElevatorNoFiller {
    public interface FillCallback {
        void onSuccess();
        void onFailure();
    }

    public static void fillElevatorNo(Context context, String scanResult, EditText editText, FillCallback callback) {
        // A null or empty scan result returns at once: no dialog, no request and no callback.
        if (TextUtils.isEmpty(scanResult)) {
            return;
        }
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(context);
        loadingDialog.show();

        // A new Retrofit instance is built on each call, reusing the shared HTTP client and the
        // configured base URL.
        Retrofit retrofit = new Retrofit
                .Builder()
                .client(HttpClientProvider.getInstance()
                        .getClient())
                .baseUrl(ServerConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        BindDeviceApi bindDeviceApi = retrofit.create(BindDeviceApi.class);
        bindDeviceApi.queryFloorQrCode(scanResult)
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<FloorQrCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FloorQrCodeBean floorQrCodeBean) {
                        Log.e("jordan", "floorQrCodeBean：" + floorQrCodeBean.getCode());
                        // Code 100 counts as success; any other code reports failure and shows the
                        // server message centered.
                        if (floorQrCodeBean.getCode() == 100) {
                            // Appending an empty string turns a null ele_no into the text null
                            // instead of throwing here.
                            editText.setText(floorQrCodeBean.getData().getEle_no() + "");
                            try {
                                // The cursor goes after the last character; if ele_no is null this
                                // length call throws, so the catch reports failure even though the
                                // text null was already set.
                                int length = floorQrCodeBean.getData().getEle_no().length();
                                editText.setSelection(length);
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } catch (Exception e) {
                                Log.e("jordan", "e：" + e.getMessage());
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            // The msg plus empty string keeps a null message from reaching the
                            // toast as null; it shows the text null instead.
                            ToastUtils.showCenteredToast(context, floorQrCodeBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("jordan", "e：" + e.getMessage());
                        // An error ends the stream without onComplete, so the dialog must be
                        // dismissed here too; on this path the callback is not invoked.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }
}
