package app.config;

import app.util.AppSettings;

import environment.ServerEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

/**
 * The server addresses of the current environment. Every HTTP base ends with "/" (callers append
 * paths such as "ls/v1/user/login"); the Meteor and AMQP hosts carry no trailing "/". CUSTOM reads
 * the hosts LoginActivity's server dialog stores in the default preferences, the other
 * environments read them from server_config.properties.
 */
public class ServerConfig {

    public static ServerEnvironment environment = ServerEnvironment.RELEASE;

    private static Properties settings;

    /**
     * The "env.key" entry of server_config.properties, or the plain "key" entry shared by all
     * environments.
     */
    private static synchronized String setting(String key) {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = ServerConfig.class.getResourceAsStream("/server_config.properties")) {
                settings.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String env = environment.name().toLowerCase(Locale.ROOT);
        return settings.getProperty(env + "." + key, settings.getProperty(key));
    }

    private static String host(String key) {
        if (environment == ServerEnvironment.CUSTOM) {
            return AppSettings.getPrefs().getString(key, "");
        }
        return setting(key);
    }

    public static String getHostUrl() {
        return host("api_host");
    }

    public static String getServerUrl() {
        return getHostUrl();
    }

    public static String getBaseUrl() {
        return getHostUrl();
    }

    public static String getMainUrl() {
        return getHostUrl();
    }

    public static String getRootUrl() {
        return getHostUrl();
    }

    public static String getAppUrl() {
        return getHostUrl();
    }

    public static String getServiceBaseUrl() {
        return getHostUrl();
    }

    public static String getPortalUrl() {
        return getHostUrl();
    }

    public static String getCsBaseUrl() {
        return getHostUrl();
    }

    public static String getSiteUrl() {
        return getHostUrl();
    }

    public static String getServiceUrl() {
        return getHostUrl();
    }

    public static String getLcweBaseUrl() {
        return getHostUrl();
    }

    /**
     * Base of ApiClient's relative paths ("allerror", "singleError", "statistics", "logs"): the
     * version 1 app API, beside the "lcwe/v2/app/" paths the V2 screens use.
     */
    public static String getApiBaseUrl() {
        return getHostUrl() + "lcwe/v1/app/";
    }

    /**
     * The Meteor DDP endpoint of the live data host.
     */
    public static String getWebSocketUrl() {
        return host("meteor_host") + "/websocket";
    }

    public static String getRabbitMqUrl() {
        return host("rabbit_mq_host");
    }

    /**
     * The AMQP virtual host.
     */
    public static String getClientName() {
        return setting("rabbit_mq_vhost");
    }

    /**
     * The AMQP user name.
     */
    public static String getClientId() {
        return setting("rabbit_mq_user");
    }

    /**
     * The AMQP password.
     */
    public static String getAppKey() {
        return setting("rabbit_mq_password");
    }
}
