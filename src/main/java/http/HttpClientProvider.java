package http;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The one OkHttp client every request of the app goes through. The logging interceptors log
 * while debug output is on.
 */
public class HttpClientProvider {

    private static final HttpClientProvider instance = new HttpClientProvider();

    private OkHttpClient client = new OkHttpClient();
    private volatile boolean debug;

    public static HttpClientProvider getInstance() {
        return instance;
    }

    public synchronized OkHttpClient getClient() {
        return client;
    }

    public OkHttpClient getOkHttpClient() {
        return getClient();
    }

    public synchronized void addInterceptor(Interceptor interceptor) {
        client = client.newBuilder().addInterceptor(interceptor).build();
    }

    public boolean isDebugEnabled() {
        return debug;
    }

    public void setDebugEnabled(boolean debug) {
        this.debug = debug;
    }

    public void setDebugMode(boolean debug) {
        setDebugEnabled(debug);
    }
}
