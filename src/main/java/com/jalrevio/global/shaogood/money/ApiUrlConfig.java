package com.jalrevio.global.shaogood.money;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;

/**
 * The two server hosts: wwwHost for the appApi paths, bmsHost for the /api and /game paths. Both
 * start from the server_url setting until the stored hosts or the domain reply replace them.
 */
public class ApiUrlConfig {

    public static String wwwHost = serverUrl();
    public static String bmsHost = serverUrl();

    /**
     * The server address setting (res/values/config.xml). Read through the application context,
     * which Application.onCreate sets first.
     */
    static String serverUrl() {
        return ShaogoodApplication.getAppContext().getString(R.string.server_url);
    }

    public static String wwwUrl(String path) {
        return join(wwwHost, path);
    }

    public static String bmsUrl(String path) {
        return join(bmsHost, path);
    }

    /**
     * host + path. A null path, or one that is already an absolute http(s) address, comes back as
     * it is.
     */
    private static String join(String host, String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return host + path;
    }
}
