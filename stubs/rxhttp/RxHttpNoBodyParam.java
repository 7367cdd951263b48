/*
 * Stand-in for RxHttp's request without a body (not served): sends the GET on RxJava's io
 * scheduler and parses the answer with Gson.
 */
package rxhttp;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String path) {
        super(path);
    }

    /**
     * The answer's body as an instance of type; an HTTP status other than 200, a lost connection
     * or an unreadable body is an error. Disposing cancels the call.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        Request request = new Request.Builder().url(url.build()).build();
        return Observable.<T>create(emitter -> {
            Call call = CLIENT.newCall(request);
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (response.code() != 200) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url());
                }
                T body = new Gson().fromJson(response.body().charStream(), type);
                if (body == null) {
                    throw new IOException("empty answer for " + request.url());
                }
                emitter.onNext(body);
                emitter.onComplete();
            } catch (IOException | RuntimeException e) {
                // after a dispose (cancelled call, interrupted thread) the error goes nowhere
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
