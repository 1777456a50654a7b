/*
 * Sends one log entry to the server's logs endpoint. The entry carries the current time in epoch
 * milliseconds, a user ID read from the lcc_first preferences, the elevator number and the
 * message. The outcome is only written to the local error log; nothing is returned or retried.
 */
package com.solvebex.lcc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;

import app.util.LogUtils;
import network.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class LogUploader {

    public static void uploadLog(Context ctx, String elevatorNumber, String message) {

        SharedPreferences pref =
                ctx.getSharedPreferences("lcc_first", Context.MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        String time = currentTimeString();
        LogUtils.logError("time:" + time);
        map.put("time", time);           // 当前最新的时间

        // An empty string is sent when FirstAppA has never been stored.
        map.put("userId",pref.getString("FirstAppA",""));

        // 电梯号
        map.put("elevatorId", elevatorNumber);
        map.put("msg", message);
        ApiClient.post("logs", map,new ProgressSubscriber<String>() {
            @Override
            protected void onAlError(int code, String message) {
                LogUtils.logError("提交log失败mesage" + message);
            }

            @Override
            protected void onAlSuccess(ApiResult<String> result) {
                LogUtils.logError("提交成功:" + result.getData());
                if (result.isSuccessful()) {
                    LogUtils.logError(result.getData());
                }
            }

        });
    }

    public static String currentTimeString() {
        // Concatenating with an empty string turns the millisecond count into its decimal text.
        return System.currentTimeMillis() + "";
    }

}
