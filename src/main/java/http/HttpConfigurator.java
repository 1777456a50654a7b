package http;

/**
 * The name LoginActivity sets the relative-path base under: the same BaseUrlManager.
 */
public class HttpConfigurator {

    public static BaseUrlManager getInstance() {
        return BaseUrlManager.getInstance();
    }
}
