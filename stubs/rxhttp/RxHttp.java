/*
 * Stand-in for RxHttp (not served): the request builder the app calls, over OkHttp. A path
 * without a scheme is joined to ApiConfig.baseUrl, as the generated RxHttp class does, or to the
 * base that the system property api.baseUrl names.
 */
package rxhttp;

import cat.park.pten.entity.ApiConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public abstract class RxHttp {

    static final OkHttpClient CLIENT = new OkHttpClient();

    final HttpUrl.Builder url;

    RxHttp(String path) {
        String base = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
        url = HttpUrl.get(path.startsWith("http") ? path : base + path).newBuilder();
    }

    /** A GET request to the path. */
    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(path);
    }

    /** Adds a query parameter. */
    public RxHttp add(String key, Object value) {
        url.addQueryParameter(key, String.valueOf(value));
        return this;
    }
}
