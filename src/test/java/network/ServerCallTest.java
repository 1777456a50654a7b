/*
 * Runs a JDK HttpServer on a free local port and points the app's server settings at it as a
 * custom server. The tests then make real calls through ApiClient, a plain OkHttp call and a
 * Retrofit ApiService. They check both the request body the server got and what reached the
 * callbacks. Each test puts a status and JSON for each path into answers before calling, and the
 * handler records each URL-decoded body into received. Answers arrive on the main looper, so
 * waitOnMain idles it between short sleeps. The After step stops the server and resets the static
 * environment to RELEASE.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressRequestBody;
import com.al.http.subscriber.ProgressSubscriber;
import com.google.gson.JsonElement;
import com.solvebex.lcc.bean.ErrorStatistic;
import com.solvebex.lcc.util.LogUploader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import api.ApiService;
import app.config.ServerConfig;
import app.util.AppSettings;
import converter.ConverterFactories;
import converter.GsonConverterFactoryProvider;
import environment.ServerEnvironment;
import http.BaseUrlManager;
import http.HttpClientProvider;
import io.reactivex.disposables.Disposable;
import mainthread.AndroidSchedulers;
import observer.ApiObserver;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import schedulers.IoScheduler;

/**
 * The app's server calls, through network.ApiClient and through a Retrofit interface, reach the
 * custom server that the login screen's server dialog stores (a server on 127.0.0.1 here).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {

    /**
     * Bound anew for each test in startServer and stopped in stopServer, so each test gets its own
     * port.
     */
    private HttpServer server;
    /** Path -> request body of each call the server got. */
    private final Map<String, String> received = new ConcurrentHashMap<>();
    /** Path -> status and JSON the server answers. */
    private final Map<String, Object[]> answers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // URLs are built; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // A path with no answer gets 404 and "{}", which is how the getvolume call below
            // produces an error.
            Object[] answer = answers.getOrDefault(path, new Object[]{404, "{}"});
            byte[] out = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            // The body is recorded before the response headers are sent, so once a client sees the
            // answer its body is already in received; the upload test reads it right after execute
            // returns and relies on this order. A second call to the same path overwrites the
            // first.
            received.put(path, URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            exchange.sendResponseHeaders((Integer) answer[0], out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // What LoginActivity's server dialog and LccApplication.onCreate do for a custom server.
        AppSettings.init(RuntimeEnvironment.getApplication());
        // commit writes at once, so the host is stored before ServerConfig reads it two lines
        // down.
        AppSettings.getPrefs().edit().putString("server", "custom")
                .putString("api_host", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        ServerConfig.environment = ServerEnvironment.CUSTOM;
        // The environment must be CUSTOM before getApiBaseUrl is read, otherwise BaseUrlManager
        // would keep another server's URL.
        BaseUrlManager.getInstance().setBaseUrl(ServerConfig.getApiBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // ServerConfig.environment is static and outlives this test class, so it is reset after
        // every test.
        ServerConfig.environment = ServerEnvironment.RELEASE;
    }

    @Test
    public void logUploadPostsTheEntryToTheRelativeLogsPath() {
        answers.put("/lcwe/v1/app/logs", new Object[]{200, "{\"code\":100,\"data\":\"ok\"}"});
        LogUploader.uploadLog(RuntimeEnvironment.getApplication(), "E17", "off-log");
        waitOnMain(() -> received.containsKey("/lcwe/v1/app/logs"));
        String form = received.get("/lcwe/v1/app/logs");
        // contains is used because only these two form fields are fixed; their order and any other
        // fields are not checked.
        assertTrue(form, form.contains("elevatorId=E17") && form.contains("msg=off-log"));
    }

    /** An upload wrapped in a ProgressRequestBody reaches the server and tells its listener it is done. */
    @Test
    public void uploadReportsItsProgressToTheListener() throws Exception {
        answers.put("/upload", new Object[]{200, "{}"});
        // A lambda cannot assign locals, so the listener writes the bytes written into slot 0 and
        // the total length into slot 1.
        long[] progress = new long[2];
        RequestBody body = new ProgressRequestBody("upload", RequestBody.create(MediaType.parse("text/plain"), "x".repeat(5000)),
                (written, length) -> { progress[0] = written; progress[1] = length; });
        // execute runs on the test thread and returns only after the answer, so no looper wait is
        // needed; the absolute URL bypasses the base URL.
        HttpClientProvider.getInstance().getClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/upload").post(body).build()).execute().close();
        // 5000 "x" characters are 5000 UTF-8 bytes, so the server got the whole body, and the
        // listener's last report equals the full length.
        assertEquals(5000, received.get("/upload").length());
        assertEquals(5000, progress[0]);
        assertEquals(5000, progress[1]);
    }

    @Test
    public void answerIsParsedIntoTheSubscribersTypeAndAnHttpErrorReachesOnAlError() {
        answers.put("/lcwe/v2/app/err/statistical", new Object[]{200, "{\"code\":100,\"data\":[{\"key\":3,\"doc_count\":7}]}"});
        List<ErrorStatistic>[] data = new List[1];
        // The map is sent as a form body, which the server decodes to exactly "ele_id=E17", as
        // checked below.
        ApiClient.post(ServerConfig.getServerUrl() + "lcwe/v2/app/err/statistical", Map.of("ele_id", "E17"),
                new ProgressSubscriber<List<ErrorStatistic>>() {
                    @Override
                    protected void onAlSuccess(ApiResult<List<ErrorStatistic>> result) {
                        data[0] = result.getData();
                    }

                    @Override
                    protected void onAlError(int code, String message) {
                    }
                });
        waitOnMain(() -> data[0] != null);
        // The JSON field doc_count is read back through getHitCount, so 7 here checks that field
        // mapping.
        assertEquals(7, data[0].get(0).getHitCount());
        assertEquals("ele_id=E17", received.get("/lcwe/v2/app/err/statistical"));

        int[] errorCode = {0};
        // Nothing answers this path, so the server returns 404; errorCode starts at 0 so that the
        // wait ends on any code reported.
        ApiClient.get(ServerConfig.getHostUrl() + "jse/v1/api/cci/getvolume/C1", Map.of(), new ProgressSubscriber<Object>() {
            @Override
            protected void onAlSuccess(ApiResult<Object> result) {
            }

            @Override
            protected void onAlError(int code, String message) {
                errorCode[0] = code;
            }
        });
        waitOnMain(() -> errorCode[0] != 0);
        // An HTTP 404 reaches onAlError as -1, not as the HTTP status.
        assertEquals(-1, errorCode[0]);
    }

    @Test
    public void retrofitCallBuiltLikeTheCallersDeliversTheAnswerAndItsCode() {
        answers.put("/cs/v1/maintenance/getLocation", new Object[]{200, "{\"code\":100,\"data\":[{\"key\":\"L1\"}]}"});
        answers.put("/cs/v1/part/queryPartStatus", new Object[]{200, "{\"code\":1004,\"msg\":\"no data\"}"});
        // The Retrofit service uses the shared OkHttp client, the host URL as base, the app's Gson
        // converter and the RxJava call adapter.
        ApiService apiService = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build()
                .create(ApiService.class);
        ApiResult<JsonElement>[] location = new ApiResult[1];
        // Work runs on the IO scheduler and results are observed on the main thread, so nothing
        // arrives until waitOnMain idles the main looper.
        apiService.getLocation().subscribeOn(IoScheduler.get()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Recorder(location));
        ApiResult<JsonElement>[] status = new ApiResult[1];
        apiService.queryPartStatus("P1", "").subscribeOn(IoScheduler.get()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Recorder(status));
        waitOnMain(() -> location[0] != null && status[0] != null);
        assertEquals("L1", location[0].getData().getAsJsonArray().get(0).getAsJsonObject().get("key").getAsString());
        // An HTTP 200 whose JSON code is 1004 still arrives through onNext, not onError; only
        // isSuccessful and getCode tell it apart.
        assertFalse(status[0].isSuccessful());
        assertEquals(1004, status[0].getCode());
    }

    /**
     * Stores the single result in the one-slot array it is given, and turns any error into an
     * AssertionError so that a failed call fails the test.
     */
    private static class Recorder extends ApiObserver<ApiResult<JsonElement>> {
        private final ApiResult<JsonElement>[] into;

        Recorder(ApiResult<JsonElement>[] into) {
            this.into = into;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ApiResult<JsonElement> result) {
            into[0] = result;
        }

        @Override
        public void onError(Throwable e) {
            throw new AssertionError(e);
        }

        @Override
        public void onComplete() {
        }
    }

    /** Runs the main looper until the condition holds (the calls answer on the main thread). */
    private static void waitOnMain(BooleanSupplier condition) {
        // idle runs only what is already due on the main looper, and the 20 ms sleeps let the
        // network threads progress; at most 250 rounds give the 5 s limit.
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
