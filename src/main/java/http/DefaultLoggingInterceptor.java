package http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each call, headers and bodies, through OkHttp's platform logger (the Android log) while
 * HttpClientProvider's debug output is on.
 */
public class DefaultLoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor logger;

    public DefaultLoggingInterceptor() {
        this(HttpLoggingInterceptor.Logger.DEFAULT);
    }

    protected DefaultLoggingInterceptor(HttpLoggingInterceptor.Logger logger) {
        this.logger = new HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (HttpClientProvider.getInstance().isDebugEnabled()) {
            return logger.intercept(chain);
        }
        return chain.proceed(chain.request());
    }
}
