/*
 * Base RxJava observer that can show a loading dialog while a request runs. When asked, the
 * context constructor creates the dialog and shows it at once. Results go to onAlSuccess and
 * failures go to onAlError with code -1, and both completion and failure dismiss the dialog.
 */
package com.al.http.subscriber;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.loading.CircleLoadingDialog;

import com.al.http.bean.ApiResult;

import callback.ApiObserver;

public abstract class ProgressSubscriber<T>  extends ApiObserver<T>  {

    /**
     * 加载框
     */
    private CircleLoadingDialog mDialog;


    protected abstract void onAlSuccess(ApiResult<T> t);
    protected abstract void onAlError(int code, String message);

    /**
     * 请求结束
     */
    @Override
    public void onComplete() {

        Log.e("onComplete","onComplete: ");

        dismissDialog();
    }

    /**
     * 请求失败
     */
    @Override
    public void onError(Throwable e) {

        // A throwable without a message still yields text through toString, which includes at
        // least its class name.
        onAlError(-1, e.getMessage() != null ? e.getMessage() : e.toString());
        dismissDialog();

    }

    /**
     * 请求成功
     */
    @Override
    public void onNext(ApiResult<T> tApiResult) {
        onAlSuccess(tApiResult);
    }

    /**
     * 隐藏加载框
     */
    protected void dismissDialog() {
        if (mDialog != null) {
            // The dismiss is skipped when the dialog's Activity is already finishing.
            if (mDialog.getContext() instanceof Activity) {
                if (!((Activity) mDialog.getContext()).isFinishing()) {
                    mDialog.dismiss();
                }
            } else {
                mDialog.dismiss();
            }
        }
    }

    public ProgressSubscriber() {

    }

    public ProgressSubscriber( Context context, boolean inProgressDialog) {
        if (context == null) return;
        if(inProgressDialog){
            mDialog = new CircleLoadingDialog(context);
            mDialog.show();
        }
    }


}
