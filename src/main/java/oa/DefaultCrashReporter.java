/*
 * The two methods are independent: a caller builds the report string first and then hands it to
 * upload. upload runs the HTTP call through the shared OkHttp client on the calling thread and
 * turns every failure into false, so it never throws.
 */
package oa;

import android.content.Context;
import android.os.Build;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonObject;

import app.config.ServerConfig;
import http.HttpClientProvider;
import json.JsonUtils;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import pa.StackTraceUtils;

/**
 * The report is JSON (time, thread, device, app version, stack trace); it is posted as the form
 * field "content" to the app API's "crash" path, beside LogUploader's "logs", with the logged-in
 * account as userId.
 */
public class DefaultCrashReporter implements CrashReporter {

    @Override
    public String buildReport(Context context, Throwable throwable, Thread thread, long timestamp) {
        JsonObject report = new JsonObject();
        report.addProperty("time", timestamp);
        report.addProperty("thread", thread.getName());
        report.addProperty("device", Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
        report.addProperty("app", "1.18.1");
        report.addProperty("stackTrace", StackTraceUtils.getStackTrace(throwable));
        return report.toString();
    }

    @Override
    public boolean upload(Context context, String report, boolean inFront) {
        FormBody body = new FormBody.Builder()
                .add("userId", context.getSharedPreferences("lcc_first", Context.MODE_PRIVATE).getString("FirstAppA", ""))
                .add("content", report)
                .build();
        Request request = new Request.Builder().url(ServerConfig.getApiBaseUrl() + "crash").post(body).build();
        // try-with-resources closes the response on every path, including the early return false.
        try (Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute()) {
            // An HTTP error status or a missing body both count as the server not taking the
            // report.
            if (!response.isSuccessful() || response.body() == null) return false;
            // Read as a raw ApiResult; only its success flag is used, and its data is ignored.
            ApiResult<?> result = JsonUtils.getGson().fromJson(response.body().string(), ApiResult.class);
            return result != null && result.isSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
