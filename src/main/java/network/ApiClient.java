package network;

import com.al.http.bean.ApiResult;
import com.al.http.bean.DownLoadProgress;
import com.al.http.subscriber.DownloadSubscriber;
import com.al.http.subscriber.ProgressSubscriber;
import com.google.gson.reflect.TypeToken;

import callback.ProgressListener;
import http.BaseUrlManager;
import http.HttpClientProvider;
import json.JsonUtils;
import mainthread.AndroidSchedulers;
import schedulers.IoScheduler;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls of the app server that answer an ApiResult. A url without a scheme is relative to
 * BaseUrlManager's base. The answer, whatever its code, reaches the subscriber's onAlSuccess on
 * the main thread; a failed call (no answer, an HTTP error status, a body that is not an
 * ApiResult) reaches onAlError.
 */
public class ApiClient {

    /**
     * GET with the params as query parameters.
     */
    public static <T> void get(String url, Map<String, ?> params, ProgressSubscriber<T> subscriber) {
        HttpUrl.Builder builder = HttpUrl.get(resolve(url)).newBuilder();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        call(new Request.Builder().url(builder.build()).build(), subscriber);
    }

    /**
     * POST with the params as a form.
     */
    public static <T> void post(String url, Map<String, ?> params, ProgressSubscriber<T> subscriber) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        call(new Request.Builder().url(resolve(url)).post(form.build()).build(), subscriber);
    }

    public static <T> void request(String url, Map<String, ?> params, ProgressSubscriber<T> subscriber) {
        post(url, params, subscriber);
    }

    /**
     * Saves the file at url under fileName in the storage root; the subscriber gets the progress
     * on each chunk and onComplete at the end.
     */
    public static void downloadFile(String url, String fileName, ProgressListener listener,
                                    ProgressSubscriber<DownLoadProgress> subscriber) {
        Observable.fromCallable(() -> execute(new Request.Builder().url(url).build()))
                .flatMap(body -> Observable.create(new DownloadSubscriber(body, fileName)))
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static <T> void call(Request request, ProgressSubscriber<T> subscriber) {
        Type type = TypeToken.getParameterized(ApiResult.class, dataType(subscriber)).getType();
        Observable.fromCallable(() -> JsonUtils.getGson().<ApiResult<T>>fromJson(execute(request).string(), type))
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static String resolve(String url) {
        return url.startsWith("http") ? url : BaseUrlManager.getInstance().getBaseUrl() + url;
    }

    private static ResponseBody execute(Request request) throws IOException {
        Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        return response.body();
    }

    /**
     * The T of the ProgressSubscriber<T> the subscriber's class extends.
     */
    private static Type dataType(ProgressSubscriber<?> subscriber) {
        Class<?> c = subscriber.getClass();
        while (c.getSuperclass() != ProgressSubscriber.class) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
