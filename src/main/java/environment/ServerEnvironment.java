package environment;

/**
 * The server set the app talks to, chosen by the default preference "server" (LoginActivity's
 * server selector). ServerConfig builds every base URL from it.
 */
public enum ServerEnvironment {
    RELEASE,
    PRE_RELEASE,
    DEVELOP,
    TEST,
    CUSTOM
}
