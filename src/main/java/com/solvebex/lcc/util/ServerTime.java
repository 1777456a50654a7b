/*
 * Keeps an estimate of the server's clock. syncTime fetches the time over HTTP on a background
 * thread and retries on failure. saveServerTime stores that time along with the monotonic
 * elapsedRealtime at that moment, and getCurrentTime adds the time elapsed since, so changes to
 * the device clock do not shift it. Before a successful sync, it returns the device clock with
 * false as the second value.
 */
package com.solvebex.lcc.util;

import android.os.SystemClock;
import android.util.JsonReader;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import app.util.AppSettings;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;
import schedulers.Schedulers;

public class ServerTime {
    /**
     * Static state, read and written only inside the singleton's synchronized methods.
     */
    private static Long cachedServerTime = null;
    private static long elapsedBaseTime;

    public static ServerTime getInstance() {
        return Holder.instance;
    }

    private ServerTime() {
    }

    private Single<Long> fetchServerTime() {
        // Anything requestServerTime throws, including IOException, reaches subscribers as an
        // error, which syncTime retries.
        return Single.<Long>create(callback -> requestServerTime(callback))
                .subscribeOn(Schedulers.background());  // 指定线程
    }

    private static void requestServerTime(SingleEmitter callback) throws IOException {
        // POST with 5-second connect and read timeouts and caching turned off.
        // The time service's address is the setting time_host, the constant by default.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppSettings.getPrefs().getString("time_host", "https://www.timeserver.example/") + "v1/service/time").openConnection();
        connection.setRequestMethod("POST");
        connection.setReadTimeout(5 * 1000);
        connection.setConnectTimeout(5 * 1000);
        connection.setUseCaches(false);
        connection.connect();
        try (final InputStream input = connection.getInputStream();
             final InputStream error = connection.getErrorStream()) {
            // When an error stream exists, its text is reported as the error and the input is not
            // read.
            if (error != null) {
                try (final BufferedReader reader = new BufferedReader(new InputStreamReader(error))) {
                    final StringBuilder errorResponse = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        errorResponse.append(line).append("\n");
                    }
                    callback.onError(new IllegalStateException("v1/service/time failed. " + errorResponse));
                }
            } else if (input != null) {
                final StringBuilder response = new StringBuilder();
                try (final BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line).append("\n");
                    }
                }
                // Defaults to the device time, so a successful reply without data.time yields the
                // device clock.
                long serverTime = System.currentTimeMillis();

                // Stays 0 when the reply has no code, which is then reported as an error.
                int code = 0;
                final JsonReader jsonReader = new JsonReader(new StringReader(response.toString()));
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String next = jsonReader.nextName();
                    if (next.equals("code")) {
                        code = jsonReader.nextInt();
                    } else if (next.equals("data")) {
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            if (jsonReader.nextName().equals("time")) {
                                serverTime = jsonReader.nextLong();
                            } else {
                                jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                jsonReader.close();
                // Only codes 1000 and 100 count as success.
                if (code == 1000 || code == 100) {
                    callback.onSuccess(serverTime);
                } else {
                    callback.onError(new IllegalStateException("v1/service/time failed. code: " + code));
                }
            } else {
                callback.onError(new IllegalStateException("v1/service/time failed. no input"));
            }
        }
    }

    private synchronized void saveServerTime(Long time) {
        Log.i(getClass().getSimpleName(), "time: " + new Date(time));
        cachedServerTime = time;
        elapsedBaseTime = SystemClock.elapsedRealtime();
    }

    public synchronized Pair<Long, Boolean> getCurrentTime() {
        if (cachedServerTime == null) {
            return new Pair<>(System.currentTimeMillis(), false);
        }
        // Example: a time of 1,000,000 saved at elapsed 50,000 gives 1,003,500 and true when read
        // at elapsed 53,500.
        long offset = SystemClock.elapsedRealtime() - elapsedBaseTime;
        return new Pair<>(cachedServerTime + offset, true);
    }

    public void syncTime() {
        // retry(5L) resubscribes up to five times, so at most six requests are made; a final
        // failure is only printed and the cache stays as it was.
        fetchServerTime()
                .retry(5L)
                .subscribe(this::saveServerTime, Throwable::printStackTrace);
    }

    private static class Holder {
        private static final ServerTime instance = new ServerTime();
    }
}
