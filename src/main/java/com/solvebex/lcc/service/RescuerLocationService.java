/*
 * Runs as a foreground service that tracks the rescuer's position with the AMap location client.
 * Each fix is published over RabbitMQ for every ticket whose status is ON_THE_WAY. Two counters
 * driven by onStartCommand actions control its life: monitorCount keeps an EventBus subscription
 * that reacts to ticket changes, and locationRequests keeps location running on explicit request.
 * Location, with its notification, runs while any ticket is on the way or a request is open, and
 * the service stops itself once both counters reach zero. Bound clients reach the service through
 * LocationBinder and receive fixes through LocationListener.
 */
package com.solvebex.lcc.service;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;
import com.solvebex.lcc.bean.RescuerLocationMessage;
import com.solvebex.lcc.rabbitmq.RabbitMqManager;
import com.solvebex.lcc.util.RescueTicketManager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.collection.ArrayMap;

import app.util.ParcelUtils;
import app.util.PermissionUtils;

import event.AppEvent;
import event.EventBus;
import event.EventType;

import mainthread.MainThreadScheduler;

import json.JsonUtils;
import com.solvebex.elevator.R;

/*
 * 维修工上传位置服务
 */
public class RescuerLocationService extends Service {

    private static final String TAG = "RescuerLocationService";
    private static final String ACTION_START_MONITOR_TICKET = "start_monitor_ticket";
    private static final String ACTION_STOP_MONITOR_TICKET = "stop_monitor_ticket";
    private static final String ACTION_START_LOCATION = "start_location";
    private static final String ACTION_STOP_LOCATION = "stop_location";
    private static final String CHANNEL_ID = "com.solvebex.lcc.channel.rescuer_location";
    /**
     * Start-monitor requests not yet matched by a stop; clamped so it never drops below zero.
     */
    private int monitorCount;
    /**
     * Open explicit location requests, also clamped at zero; while non-zero, ticket changes cannot
     * stop location.
     */
    private int locationRequests;
    private AMapLocationClient locationClient;
    private float accuracy;
    /**
     * Null until the first successful fix; accuracy and bearing are set from the same fix.
     */
    private LatLng lastLocation;
    /**
     * Iterated over a copy on each fix, so a listener may unregister itself during its callback.
     */
    private final List<LocationListener> listeners = new ArrayList<>();
    // key = ticketId
    private final ArrayMap<String, LatLng> ticketLocations = new ArrayMap<>();
    /**
     * Non-null while the ticket-event subscription is live; doFinally resets it to null, which
     * lets startMonitoring subscribe again.
     */
    private Disposable monitorDisposable;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private float bearing;

    /**
     * Disposing triggers the subscription's doFinally, which also clears monitorDisposable.
     */
    private void cancelMonitor() {
        if (monitorDisposable != null) {
            monitorDisposable.dispose();
        }
    }

    /**
     * Starts updates when any ticket is ON_THE_WAY; otherwise stops them only if no explicit
     * request is open.
     */
    private void updateLocationState() {
        boolean hasTicketOnTheWay = RescueTicketManager.getInstance().getAllTickets().stream().anyMatch(RescuerLocationService::isHeadingToScene);
        if (hasTicketOnTheWay) {
            startLocationUpdates();
        } else if (locationRequests == 0) {
            stopLocationUpdates();
        }
    }

    /**
     * High-accuracy mode with sensors and a 10-second interval, with fixes delivered to
     * onLocationChanged. If setup throws, locationClient stays null and start and stop do nothing.
     */
    private void initLocationClient() {
        try {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setSensorEnable(true);
            option.setInterval(10 * 1000);
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this::onLocationChanged);
        } catch (Exception e) {
            Log.w(TAG, "初始化定位服务失败", e);
        }
    }

    /**
     * Same ON_THE_WAY test as isEnRoute and isHeadingToScene; used here to pick the tickets whose
     * position is published.
     */
    public static boolean isOnTheWay(RescueTicket ticket) {
        return isOnTheWayStatus(ticket);
    }

    public static void publishTicketLocation(RescuerLocationService service, RescueTicket t) {
        service.publishLocation(t);
    }

    public static boolean isEnRoute(RescueTicket ticket) {
        return isTicketMoving(ticket);
    }

    public static boolean isHeadingToScene(RescueTicket ticket) {
        return isOnWayStatus(ticket);
    }

    /**
     * Leaving ON_THE_WAY drops the ticket's stored start point. While on the way, each event
     * overwrites the start with the latest fix, if one exists. Either way, whether location should
     * run is then re-evaluated.
     */
    private void updateTicketCache(RescueTicket t) {
        if (t.getStatus() != RescueTicketStatus.ON_THE_WAY) {
            // 如果不是在路上就移除
            ticketLocations.remove(t.getId());
        } else if (lastLocation != null) {
            // 在路上
            ticketLocations.put(t.getId(), lastLocation);
        }
        updateLocationState();
    }

    private static boolean isTicketMoving(RescueTicket ticket) {
        return ticket.getStatus() == RescueTicketStatus.ON_THE_WAY;
    }

    private static boolean isOnTheWayStatus(RescueTicket it) {
        return it.getStatus() == RescueTicketStatus.ON_THE_WAY;
    }

    /**
     * The first publish for a ticket without a stored start records the current fix as its start.
     * Later messages then carry a fixed start and a moving current position.
     */
    private void publishLocation(RescueTicket t) {
        var startLocation = ticketLocations.get(t.getId());
        if (startLocation == null) {
            startLocation = lastLocation;
            // 设置起始位置
            ticketLocations.put(t.getId(), lastLocation);
        }
        sendLocationMessage(t, startLocation, lastLocation, bearing);
    }

    private static boolean isOnWayStatus(RescueTicket it) {
        return it.getStatus() == RescueTicketStatus.ON_THE_WAY;
    }

    private static boolean isTicketChangedEvent(AppEvent e) {
        return e.getType() == EventType.RESCUE_TICKET_CHANGED;
    }

    /**
     * Works on a copy of the event payload; a payload that is not a ticket is logged and ignored.
     */
    private void onTicketEvent(AppEvent e) {
        if (e.getData() instanceof RescueTicket) {
            RescueTicket t = ParcelUtils.copy((RescueTicket) e.getData());
            updateTicketCache(t);
        } else {
            Log.w(TAG, "事件的数据必须为RescueTicket " + e);
        }
    }

    private void clearMonitorDisposable() {
        monitorDisposable = null;
    }

    /**
     * A fix with a non-zero error code is dropped, leaving the previous position in place. A good
     * fix updates position, accuracy and bearing before publishing, since publishLocation reads
     * those fields.
     */
    private void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() != 0) {
            Log.w(TAG, "获取定位结果失败 [" + location.getErrorCode() + "] " + location.getErrorInfo());
            return;
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        lastLocation = latLng;
        accuracy = location.getAccuracy();
        bearing = location.getBearing();
        // 发送所有前往现场的工单位置
        RescueTicketManager.getInstance().getAllTickets().stream()
                .filter(RescuerLocationService::isOnTheWay)
                .forEach(ticket -> publishTicketLocation(this, ticket));

        for (LocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationUpdate(lastLocation, accuracy);
        }
    }

    /**
     * Checks ON_THE_WAY again so only on-the-way tickets are sent. The message carries rescuer,
     * servicer, ticket and elevator ids, the start, target and current coordinates, and the
     * bearing. It is serialized to JSON and passed to RabbitMqManager with the same string as both
     * arguments.
     */
    private void sendLocationMessage(RescueTicket ticket, LatLng startLocation, LatLng endLocation, float bearing) {
        if (ticket == null || ticket.getStatus() != RescueTicketStatus.ON_THE_WAY) {
            return;
        }

        RescuerLocationMessage msg = new RescuerLocationMessage();
        msg.setRescuerId(String.valueOf(ticket.getRescuerId()));
        // 服务商id
        msg.setServicerId(String.valueOf(ticket.getServicerId()));
        msg.setAlarmId(ticket.getId());
        msg.setElevatorId(ticket.getElevatorId());
        msg.setStartLocation(new RescuerLocationMessage.LatLng(startLocation.latitude, startLocation.longitude));
        msg.setTargetLocation(new RescuerLocationMessage.LatLng(ticket.getLatitude(), ticket.getLongitude()));
        msg.setCurrentLocation(new RescuerLocationMessage.LatLng(endLocation.latitude, endLocation.longitude));
        msg.setDirection(bearing);
        RabbitMqManager.getInstance().send("server.client.locus_free", "server.client.locus_free", JsonUtils.getGson().toJson(msg));
    }

    /**
     * Runs each time location starts. The ongoing notification keeps the service in the foreground
     * until stopLocationUpdates removes it.
     */
    private void startForegroundNotification() {
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, 4).setName(getString(R.string.msg_rescuer_location_service_title)).build());
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.msg_rescuer_location_service_title))
                .setContentText(getString(R.string.msg_rescuer_location_service_content))
                .setSmallIcon(R.mipmap.ic_rescuer_location_notification)
                .setOngoing(true)
                .build();
        startForeground(568, notification);
    }

    /**
     * Without fine location permission nothing starts, not even the foreground notification.
     */
    private void startLocationUpdates() {
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.w(TAG, "无定位权限");
            return;
        }
        if (locationClient != null) {
            Log.i(TAG, "开启定位");
            locationClient.startLocation();
            startForegroundNotification();
        }
    }

    /**
     * Only one subscription at a time. Ticket-change events are handled on the main thread, and
     * retry() resubscribes after any error, so the subscription ends only through disposal.
     */
    private void startMonitoring() {
        if (monitorDisposable != null) {
            return;
        }
        monitorDisposable = EventBus.getInstance().toObservable()
                .filter(RescuerLocationService::isTicketChangedEvent)
                .observeOn(MainThreadScheduler.main())
                .doOnNext(this::onTicketEvent)
                .doOnError(Throwable::printStackTrace)
                .retry()
                .doFinally(this::clearMonitorDisposable)
                .subscribe();
    }

    private void stopLocationUpdates() {
        if (locationClient != null) {
            Log.i(TAG, "停止定位");
            locationClient.stopLocation();
            // Passing true also removes the notification.
            stopForeground(true);
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per fix.
     */
    public void addLocationChangedListener(LocationListener listener) {
        listeners.add(listener);
    }

    public LatLng getLastLocation() {
        return lastLocation;
    }

    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder that holds the service weakly.
        return new LocationBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        initLocationClient();
    }

    @Override
    public void onDestroy() {
        // Ends the ticket subscription and stops location before releasing the client.
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        disposables.dispose();
        cancelMonitor();
        stopLocationUpdates();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action is ignored, and the default start mode is returned.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_START_MONITOR_TICKET:
                    // Each request raises the count, but only the first one actually subscribes.
                    monitorCount++;
                    startMonitoring();
                    updateLocationState();
                    break;
                case ACTION_STOP_MONITOR_TICKET:
                    // Location is not stopped here; the service stops itself only when no location
                    // request is open either.
                    monitorCount = Math.max(0, monitorCount - 1);
                    if (monitorCount == 0) {
                        cancelMonitor();
                        if (locationRequests == 0) {
                            stopSelf();
                        }
                    }
                    break;
                case ACTION_START_LOCATION:
                    // Explicit request: location starts even when no ticket is on the way.
                    locationRequests++;
                    // 手动开启定位
                    startLocationUpdates();
                    break;
                case ACTION_STOP_LOCATION:
                    // Location stays on while any ticket is ON_THE_WAY, even after the last
                    // request ends.
                    locationRequests = Math.max(0, locationRequests - 1);
                    // 没有任何请求了停止定位
                    boolean hasAnyTicket = RescueTicketManager.getInstance().getAllTickets().stream()
                            .anyMatch(RescuerLocationService::isEnRoute);
                    // 有工单在前往现场时不能停止定位
                    if (locationRequests == 0 && !hasAnyTicket) {
                        stopLocationUpdates();
                        if (monitorCount == 0) {
                            stopSelf();
                        }
                    }
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void removeLocationChangedListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Called for each successful fix, with the accuracy reported by that fix.
     */
    public interface LocationListener {
        void onLocationUpdate(LatLng latLng, float accuracy);
    }

    /**
     * Because the reference is weak, getService returns null once the service object has been
     * collected.
     */
    public static class LocationBinder extends Binder {
        private final WeakReference<RescuerLocationService> serviceRef;

        public LocationBinder(RescuerLocationService service) {
            serviceRef = new WeakReference<>(service);
        }

        public RescuerLocationService getService() {
            return serviceRef.get();
        }
    }
}
