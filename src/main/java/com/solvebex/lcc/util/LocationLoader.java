package com.solvebex.lcc.util;

import android.content.Context;
import android.util.Log;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonElement;
import com.solvebex.lcc.bean.ReplaceLocationBean;

import api.ApiService;
import app.config.ServerConfig;
import factories.ConverterFactories;
import gson.GsonConverterFactoryProvider;
import io.reactivex.disposables.Disposable;
import mainthread.MainThreadScheduler;
import network.HttpClientProvider;
import observer.ApiObserver;
import scheduler.IoScheduler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class LocationLoader {
    public interface LocationCallback {
        void onLocationsLoaded(List<ReplaceLocationBean> replaceLocationBeans);
    }

    /**
     * Builds a new Retrofit client on every call. The callback fires only for a successful result,
     * on the scheduler from MainThreadScheduler.get().
     */
    public static void loadLocations(Context context, LocationCallback callback) {
        new Retrofit.Builder()
                .g(HttpClientProvider.getInstance().getClient())
                .c(ServerConfig.getHostUrl())
                .b(GsonConverterFactoryProvider.create())
                .a(ConverterFactories.create())
                .build()
                .create(ApiService.class)
                .getLocation()
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {
                    // The Disposable is not kept, so a caller cannot cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ApiResult<JsonElement> result) {
                        Log.e("jdoe", "getLocation.toString==" + result.toString());
                        if (result.isSuccessful()) {
                            List<ReplaceLocationBean> replaceLocationBeans = new ArrayList<>();
                            // A parse failure is swallowed, so the callback still receives an
                            // empty list.
                            try {
                                replaceLocationBeans.addAll(
                                        com.alibaba.fastjson.f_2.parseArray(
                                                result.getData().toString(),
                                                ReplaceLocationBean.class
                                        )
                                );
                            } catch (Exception e) {}

                            // With a null callback the parsed list is dropped.
                            if (callback != null) {
                                callback.onLocationsLoaded(replaceLocationBeans);
                            }
                        }
                    }

                    // Errors are swallowed and the callback is never invoked, so a caller gets no
                    // failure signal.
                    @Override
                    public void onError(Throwable t) {}

                    @Override
                    public void onComplete() {}
                });
    }
}
