/*
 * Stand-in for RxHttp's request without a body (not served): sends the GET on RxJava's io
 * scheduler and parses the answer with Gson.
 */
package rxhttp;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String path) {
        super(path);
    }

    /** The answer's body as an instance of type; an HTTP status other than 200 is an error. */
    public <T> Observable<T> asClass(Class<T> type) {
        Request request = new Request.Builder().url(url.build()).build();
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                if (response.code() != 200) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url());
                }
                return new Gson().fromJson(response.body().charStream(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
