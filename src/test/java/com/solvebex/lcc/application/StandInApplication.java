package com.solvebex.lcc.application;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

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
 * retries as written. Robolectric has no Android Keystore; StandInKeyStore stands in for it.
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
        Security.removeProvider("AndroidKeyStore"); // a fresh one for this sandbox's classes
        Security.addProvider(new StandInKeyStore());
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

    /**
     * A stand-in for the "AndroidKeyStore" provider, which Robolectric lacks: KeyStore
     * "AndroidKeyStore" holds in memory, by alias, the plain AES keys that its KeyGenerator "AES"
     * makes for a KeyGenParameterSpec; the default providers' Cipher uses them.
     */
    static class StandInKeyStore extends Provider {
        private final Map<String, Key> keys = new HashMap<>();

        StandInKeyStore() {
            super("AndroidKeyStore", "1", "stand-in Android Keystore");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", "", null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", "", null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        private class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected void engineInit(SecureRandom random) {
                throw new UnsupportedOperationException();
            }

            @Override
            protected void engineInit(int keySize, SecureRandom random) {
                throw new UnsupportedOperationException();
            }

            @Override
            protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                keys.put(alias, key);
                return key;
            }
        }

        private class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public int engineSize() { return keys.size(); }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public void engineLoad(InputStream stream, char[] password) { }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        }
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
