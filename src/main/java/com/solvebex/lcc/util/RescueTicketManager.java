/*
 * Keeps an in-memory cache of rescue tickets fed by UPDATE_RESCUE_TICKET events and offers RxJava
 * wrappers over the ticket service's HTTP endpoints. The singleton subscribes to the event bus on
 * construction; each incoming ticket goes through ParcelUtils.copy, is merged into any cached
 * ticket with the same id, and a RESCUE_TICKET_CHANGED event is posted only when the ticket is new
 * or the merge changed it. Cache reads return values passed through ParcelUtils.copy. The static
 * request methods make blocking OkHttp calls on the IO scheduler, unwrap the AlInfo envelope, and
 * emit the result or an error.
 */
package com.solvebex.lcc.util;

import android.util.Log;

import com.al.http.bean.AlInfo;
import com.google.gson.JsonObject;
import com.solvebex.lcc.bean.PageQueryResult;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;

import androidx.collection.ArrayMap;

import app.config.ServerConfig;

import event.AppEvent;
import event.EventBus;
import event.EventType;

import api.ApiException;

import http.HttpClientProvider;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.List;

import json.JsonUtils;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;

import schedulers.Schedulers;

import app.util.ParcelUtils;

/**
 * 用于获取救援工单
 */
public class RescueTicketManager {
    /**
     * Keyed by ticket id; ArrayMap is not thread-safe, so every access goes through synchronized
     * methods.
     */
    private final ArrayMap<String, RescueTicket> ticketCache = new ArrayMap<>();

    public static RescueTicketManager getInstance() {
        return RescueTicketManagerHolder.instance;
    }

    /**
     * The event subscription starts when getInstance first loads the holder class.
     */
    private RescueTicketManager() {
        subscribeEvents();
    }

    private static boolean isUpdateRescueTicketEvent(AppEvent event) {
        return event.getType() == EventType.UPDATE_RESCUE_TICKET;
    }

    /**
     * Events carrying other data are logged and dropped rather than failing the stream.
     */
    private void onTicketEvent(AppEvent event) {
        if (event.getData() instanceof RescueTicket) {
            cacheTicket(ParcelUtils.copy((RescueTicket) event.getData()));
        } else {
            Log.w("RescueTicketManager", "事件的数据必须为RescueTicket " + event);
        }
    }

    /**
     * For a known id, the cached ticket is copied with the RescueTicket copy constructor and
     * merged with the new one; cache and listeners are updated only when the result differs, so
     * repeated identical events post nothing.
     */
    private synchronized void cacheTicket(RescueTicket newTicket) {
        RescueTicket oldTicket = this.ticketCache.get(newTicket.getId());
        if (oldTicket == null) {
            this.ticketCache.put(newTicket.getId(), newTicket);
            EventBus.getInstance()//告诉所有人有新的工单
                    .post(AppEvent.create(EventType.RESCUE_TICKET_CHANGED, ParcelUtils.copy(newTicket)));
        } else {
            RescueTicket result = new RescueTicket(oldTicket)
                    .merge(newTicket);
            if (!oldTicket.equals(result)) {
                this.ticketCache.put(newTicket.getId(), result);
                EventBus.getInstance()
                        .post(AppEvent.create(EventType.RESCUE_TICKET_CHANGED, ParcelUtils.copy(result)));
            }
        }

    }

    /**
     * Blocking GET for one ticket on the calling thread; a non-2xx response throws
     * IllegalStateException with code, message and URL, a failed envelope throws ApiException, and
     * Single.create routes both to onError.
     */
    private static void fetchTicket(String ticketId, SingleEmitter<RescueTicket> callback) throws IOException, ApiException {
        Request request = new Request.Builder()
                .url(ServerConfig.getServiceBaseUrl() + "ea/v1/ticket/" + ticketId)
                .get()
                .build();
        Call call = HttpClientProvider.getInstance()
                .getClient()
                .newCall(request);
        // try-with-resources closes the response and its body on every path, including the throws.
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Network exception: " + response.code() + " " + response.message() + " " + response.request().url());
            }
            // requireNonNull turns a missing body into a NullPointerException; the type token
            // supplies the generic type Gson needs.
            AlInfo<RescueTicket> result = JsonUtils.getGson()
                    .fromJson(Objects.requireNonNull(response.body()).string(),
                            new RescueTicketTypeToken().getType());//解析
            if (result.success()) {
                callback.onSuccess(result.getResult());
            } else {
                throw new ApiException(result.getCode(), result.getReason());
            }
        }
    }

    public static String formatTicketStatus(RescueTicketStatus status) {
        return formatStatus(status);
    }

    /**
     * Status is sent as its numeric value, so a status whose value() is 3 becomes "3".
     */
    private static String formatStatus(RescueTicketStatus s) {
        return Integer.toString(s.value());
    }

    /**
     * Same request, parse and error flow as fetchTicket, but for one page of a user's tickets
     * filtered by status.
     */
    private static void fetchTicketPage(String userId,
                                        int page,
                                        int pageSize,
                                        RescueTicketStatus[] status,//工单的状态
                                        SingleEmitter<PageQueryResult<RescueTicket>> callback) throws IOException, ApiException {
        Request request = new Request.Builder()
                .url(HttpUrl.get(ServerConfig.getServiceBaseUrl() + "ea/v1/ticket/list")
                        .newBuilder()
                        .addQueryParameter("userId", userId)
                        .addQueryParameter("page", Integer.toString(page))//第几页
                        .addQueryParameter("size", Integer.toString(pageSize))
                        .addQueryParameter("currentStatus",
                                Arrays.stream(status)
                                        .map(new StatusNameMapper())
                                        .collect(Collectors.joining(",")))
                        .build())
                .get()
                .build();
        Call call = HttpClientProvider.getInstance()
                .getClient()
                .newCall(request);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Network exception: " + response.code() + " " + response.message() + " " + response.request().url());
            }
            AlInfo<PageQueryResult<RescueTicket>> result = JsonUtils.getGson()
                    .fromJson(Objects.requireNonNull(response.body()).string(),
                            new PageQueryResultTypeToken().getType());//解析
            if (result.success()) {
                callback.onSuccess(result.getResult());
            } else {
                throw new ApiException(result.getCode(), result.getReason());
            }
        }
    }

    public static Single<RescueTicket> requestTicket(String ticketId) {
        // Nothing is sent until subscription, and each subscription issues a new request on the IO
        // scheduler.
        return Single.<RescueTicket>create(callback -> fetchTicket(ticketId, callback))
                .subscribeOn(Schedulers.io());
    }

    public static Single<PageQueryResult<RescueTicket>> requestTicketPage(
            String userId,
            int page,
            int pageSize,
            RescueTicketStatus... status
    ) {
        return Single.<PageQueryResult<RescueTicket>>create(callback -> fetchTicketPage(userId, page, pageSize, status, callback))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Handlers run on the IO scheduler, hence the synchronized cache methods; retry resubscribes
     * after any error so one failure does not stop caching, and the subscription is never
     * disposed.
     */
    private void subscribeEvents() {
        EventBus.getInstance()
                .toObservable()
                .filter(RescueTicketManager::isUpdateRescueTicketEvent)
                .observeOn(Schedulers.io())
                .doOnNext(this::onTicketEvent)
                .doOnError(Throwable::printStackTrace)
                .retry()
                .subscribe();
    }

    /**
     * Returns null for an unknown id, otherwise the cached ticket passed through ParcelUtils.copy.
     */
    public synchronized RescueTicket getTicket(String id) {
        RescueTicket ticket = this.ticketCache.get(id);
        return ticket == null ? null : ParcelUtils.copy(ticket);
    }

    /**
     * Built under the lock in the map's iteration order, each ticket mapped by TicketCopyMapper.
     */
    public synchronized List<RescueTicket> getAllTickets() {
        return this.ticketCache
                        .values().stream()
                .map(new TicketCopyMapper())
                .collect(Collectors.toList());
    }

    /**
     * Completes when the server accepts the new status; the local cache is not updated by this
     * call.
     */
    public static Completable updateTicketStatus(String userId, String ticketId, RescueTicketStatus ticketStatus) {
        return Completable.create(e -> {
            putTicketStatus(userId, ticketStatus, ticketId, e);
        }).subscribeOn(Schedulers.io());
    }

    private static void putTicketStatus(String userId, RescueTicketStatus ticketStatus, String ticketId, CompletableEmitter emitter) throws IOException, ApiException {
        JsonObject body = new JsonObject();
        body.addProperty("operationId", userId);
        // userType goes out as the string 0, while currentStatus goes out as a JSON number.
        body.addProperty("userType", "0");
        body.addProperty("currentStatus", ticketStatus.value());
        Request request = new Request.Builder()
                .url(ServerConfig.getServiceBaseUrl() + "ea/v1/ticket/" + ticketId)
                .put(RequestBody.create(MediaType.parse("application/json"), JsonUtils.getGson().toJson(body)))
                .build();
        Call call = HttpClientProvider.getInstance()
                .getClient()
                .newCall(request);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Network exception: " + response.code() + " " + response.message() + " " + response.request().url());
            }
            AlInfo<?> result = JsonUtils.getGson()
                    .fromJson(Objects.requireNonNull(response.body()).string(),
                            new AlInfoTypeToken().getType());//解析
            if (result.success()) {
                emitter.onComplete();
            } else {
                throw new ApiException(result.getCode(), result.getReason());
            }
        }
    }

    /**
     * Holder idiom: creating the instance, and with it the event subscription, waits until
     * getInstance is first called.
     */
    private static final class RescueTicketManagerHolder {
        private static final RescueTicketManager instance = new RescueTicketManager();
    }
}
