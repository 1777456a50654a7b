/*
 * Connects the HTTP client callback to the SingleEmitter created in
 * ModifyCciVolumeActivity.loadVolume. A successful result emits its data; a transport error or an
 * unsuccessful result emits an ApiException carrying the code and message.
 */
package com.solvebex.elevator;

import api.ApiException;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.lcc.bean.CciVolume;

import io.reactivex.rxjava3.core.SingleEmitter;

class VolumeLoadSubscriber extends ProgressSubscriber<CciVolume> {
    final SingleEmitter callback;
    final ModifyCciVolumeActivity activity;

    VolumeLoadSubscriber(ModifyCciVolumeActivity activity,SingleEmitter callback) {
        this.activity = activity;

        this.callback = callback;
    }


    @Override
    protected void onAlError(int code, String msg) {

        callback.onError(new ApiException(code, msg));
    }

    @Override
    protected void onAlSuccess(ApiResult<CciVolume> result) {
        if(!result.isSuccessful()) {

            // An unsuccessful result goes through the error path, so both kinds of failure reach
            // the Single the same way.
            onAlError(result.getCode(),result.getMsg());
            return;

        }

        CciVolume volume = result.getData();


        callback.onSuccess(volume);
    }

}
