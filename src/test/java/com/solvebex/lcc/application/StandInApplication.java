package com.solvebex.lcc.application;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.util.AppSettings;
import http.HttpClientProvider;
import okhttp3.HttpUrl;
import okhttp3.Request;
import standin.server.StandInServer;

/**
 * The app as a user starts it with the custom server setting pointed at a stand-in server (started
 * afresh for each test, on 127.0.0.1): LccApplication.onCreate then reads server=custom and the
 * three hosts; the time service's host (time_host) is that server too. The camera clouds' hosts,
 * constants in the code, answer from the server that the api_host setting names (a test that starts its own server points it there). The AMQP host is the broker given as -Drabbit_mq_host, else a closed port, so the client
 * retries as written.
 */
public class StandInApplication extends LccApplication {
    public static StandInServer server;
    private static boolean redirected;

    @Override
    public void onCreate() {
        if (server != null) server.stop();
        try {
            server = StandInServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("server", "custom")
                .putString("api_host", server.url())
                .putString("meteor_host", server.meteorUrl())
                .putString("time_host", server.url())
                .putString("rabbit_mq_host", System.getProperty("rabbit_mq_host", "amqp://127.0.0.1:9"))
                .commit();
        if (!redirected) {
            redirected = true;
            HttpClientProvider.getInstance().addInterceptor(chain -> {
                Request request = chain.request();
                if (request.url().host().equals("open.ys7.com") || request.url().host().equals("openapi.lorreno.cn")) {
                    HttpUrl to = HttpUrl.get(AppSettings.getPrefs().getString("api_host", server.url())).newBuilder().encodedPath(request.url().encodedPath()).build();
                    request = request.newBuilder().url(to).build();
                }
                return chain.proceed(request);
            });
        }
        super.onCreate();
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    public static void waitOnMain(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in 5 s", condition.getAsBoolean());
    }
}
