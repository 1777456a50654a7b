package http;

import java.util.logging.Logger;

/**
 * Logs each call through java.util.logging (logger "http") while HttpClientProvider's debug output
 * is on.
 */
public class JavaHttpLogger extends DefaultLoggingInterceptor {

    public JavaHttpLogger() {
        super(Logger.getLogger("http")::info);
    }
}
