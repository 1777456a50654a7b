package http;

/**
 * Holds the base that network.ApiClient puts before relative paths such as "allerror".
 */
public class BaseUrlManager {

    private static final BaseUrlManager instance = new BaseUrlManager();

    private volatile String baseUrl;

    public static BaseUrlManager getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
