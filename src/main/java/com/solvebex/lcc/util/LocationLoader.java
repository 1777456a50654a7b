/*
 * Fetches ReplaceLocationBean records from the server and hands them to a caller-supplied
 * callback. loadLocations builds a Retrofit client from the shared HTTP client, the host URL and
 * the converter providers. It calls ApiService.getLocation on the IO scheduler and receives the
 * result on the scheduler from AndroidSchedulers.get(). The result's data is turned back into JSON
 * text and reparsed with fastjson into the bean list.
 */
package com.solvebex.lcc.util;

import android.content.Context;
import android.util.Log;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonElement;
import com.solvebex.lcc.bean.ReplaceLocationBean;

import api.ApiService;
import app.config.ServerConfig;
import converter.ConverterFactories;
import converter.GsonConverterFactoryProvider;
import io.reactivex.disposables.Disposable;
import mainthread.AndroidSchedulers;
import http.HttpClientProvider;
import observer.ApiObserver;
import schedulers.IoScheduler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class LocationLoader {
    /**
     * Receives a freshly built ArrayList, which may be empty when the server returns an empty
     * array.
     */
    public interface LocationCallback {
        void onLocationsLoaded(List<ReplaceLocationBean> replaceLocationBeans);
    }

    /**
     * Builds a new Retrofit client on every call. The callback fires only for a successful result,
     * on the scheduler from AndroidSchedulers.get().
     */
    public static void loadLocations(Context context, LocationCallback callback) {
        new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build()
                .create(ApiService.class)
                .getLocation()
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.get())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {
                    // The Disposable is dropped, so nothing in this class can cancel the request
                    // once it starts.
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ApiResult<JsonElement> result) {
                        // Every response is logged at error level, whatever its outcome, before
                        // the success check.
                        Log.e("jdoe", "getLocation.toString==" + result.toString());
                        if (result.isSuccessful()) {
                            List<ReplaceLocationBean> replaceLocationBeans = new ArrayList<>();
                            // A parse failure is logged and the callback is not invoked, as for
                            // any unsuccessful result.
                            try {
                                // getData() is rendered with toString and parsed by fastjson
                                // rather than Gson. A null payload or non-array text throws inside
                                // this try.
                                replaceLocationBeans.addAll(
                                        com.alibaba.fastjson.JSON.parseArray(
                                                result.getData().toString(),
                                                ReplaceLocationBean.class
                                        )
                                );
                            } catch (Exception e) {
                                Log.e("jdoe", "getLocation parse failed", e);
                                return;
                            }

                            // A null callback is allowed; the request still runs and only logs.
                            if (callback != null) {
                                callback.onLocationsLoaded(replaceLocationBeans);
                            }
                        }
                    }

                    // Network and conversion errors end here silently, so on failure the callback
                    // never fires.
                    @Override
                    public void onError(Throwable t) {}

                    @Override
                    public void onComplete() {}
                });
    }
}
