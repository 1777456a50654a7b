/*
 * Connects the HTTP callback for the volume update post to the CompletableEmitter from
 * ModifyCciVolumeActivity.updateVolumeCompletable; it ignores the response data and signals only
 * success or failure.
 */
package com.solvebex.elevator;

import api.ApiException;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;

import io.reactivex.rxjava3.core.CompletableEmitter;

class VolumeUpdateSubscriber extends ProgressSubscriber<Object> {

    final CompletableEmitter emitter;
    final ModifyCciVolumeActivity activity;

    VolumeUpdateSubscriber(ModifyCciVolumeActivity activity,CompletableEmitter emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    protected void onAlError(int code, String msg) {
        emitter.onError(new ApiException(code, msg));
    }

    @Override
    protected void onAlSuccess(ApiResult<Object> result) {

         // An unsuccessful result becomes an ApiException, which sendVolumeUpdate then turns into
         // completion through onErrorComplete.
         if(!result.isSuccessful()) {

             onAlError(result.getCode(),result.getMsg());

             return;
         }

         emitter.onComplete();
    }

}
