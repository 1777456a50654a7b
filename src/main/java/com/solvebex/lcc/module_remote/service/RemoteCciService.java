/*
 * Runs as a bound Android service that finds CCI devices through network service discovery and
 * sends them remote commands over each device's own Wi-Fi hotspot. discoverCcis turns discovered
 * P2pService entries that carry all three identity attributes into Cci objects. sendRemoteCommand
 * joins the hotspot named in those attributes, opens a TransferClient over that network, sends the
 * command as JSON and emits the confirm message. The connection and the transfer subscription pass
 * from the send step to the cleanup step through one-element arrays, so doFinally can release both
 * however the Single ends. onCreate must run first, since it builds the connector, discoverer and
 * WifiManager.
 */
package com.solvebex.lcc.module_remote.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.solvebex.lcc.module_remote.R;
import com.solvebex.lcc.module_remote.model.Cci;
import com.solvebex.lcc.module_remote.model.RemoteCommand;
import com.solvebex.library_net_transfer.discover.P2pService;
import com.solvebex.library_net_transfer.discover.WifiConnection;

import transfer.result.TransferConfirm;
import transfer.result.TransferResult;

import app.transfer.TransferClient;

import connectivity.ServiceDiscoverer;
import connectivity.WifiConnector;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;
import schedulers.Schedulers;

/**
 * 控制远程 CCI 的服务：发现 CCI 设备，并连接其热点后发送远程指令。
 */
public class RemoteCciService extends Service {

    /**
     * 管理 CCI 热点连接
     */
    private WifiConnector connector;

    /**
     * 发现服务
     */
    private ServiceDiscoverer discoverer;

    private WifiManager wifiManager;
    
    /**
     * Starts with a fixed default and is replaced by the localized string in onCreate, before
     * onBind builds the notification.
     */
    private static String channelName = "RemoteCciService";

    /**
     * On Android O and later a notification needs a channel, so the channel is created before the
     * builder refers to its ID.
     */
    private Notification createNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("elevator_state_notification", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, "elevator_state_notification")
                .setSmallIcon(R.drawable.ic_p2p)
                .setContentTitle(getString(R.string.remo_msg_remote_cci_service_notification_title))
                .setContentText(getString(R.string.remo_msg_remote_cci_service_notification_content))
                .build();

        return notification;
    }

    /**
     * Only a TransferConfirm settles the Single; any other result is just logged. A failed confirm
     * becomes an IllegalStateException carrying its message, and a successful one becomes the
     * emitted value. tryOnError drops an error that arrives after the Single has already ended
     * instead of sending it to the global handler.
     */
    private static void onTransferEvent(SingleEmitter callback, TransferResult transferResult) {
        Log.d("RemoteCciService", "P2P TRANSFER: " + transferResult);

        if (transferResult instanceof TransferConfirm) {
            TransferConfirm confirm = (TransferConfirm) transferResult;
            if (!confirm.isSuccess()) {
                callback.tryOnError(new IllegalStateException(confirm.getMessage()));
            } else {
                callback.onSuccess(confirm.getMessage());
            }
        }
    }

    private static void logCommandSent(RemoteCommand command) {
        Log.i("RemoteCciService", "指令已发送: " + command);
    }

    /**
     * 发送远程指令
     * @param cci       CCI 设备
     * @param connectionBuf 连接上的网络，须为<code>WifiConnection[1]</code>
     * @param disposableBuf 传输结果监听，须为<code>Disposable[1]</code>
     * @param command   指令
     * @param callback  发送结果回调
     */
    private void sendCommand(Cci cci,
                             WifiConnection[] connectionBuf, Disposable[] disposableBuf,
                             RemoteCommand command, SingleEmitter callback) {
        // 连接到 CCI 的 Wi-Fi 热点
        Map<String, String> allInfo = cci.getP2pService().getAttributes();

        // The password may be missing. A missing SSID, IP or port makes requireNonNull below
        // throw, and Single.create delivers that exception to the subscriber as an error.
        String cciSsid = allInfo.get("n");
        String cciPwd = allInfo.get("a");
        String cciIp = allInfo.get("i");
        String cciPort = allInfo.get("p");

        Objects.requireNonNull(cciSsid);
        Objects.requireNonNull(cciIp);
        Objects.requireNonNull(cciPort);

        Single<WifiConnection> connectionRs = connector.connect(cciSsid, cciPwd);

        // On Android Q and later the connect attempt is capped at 30 seconds, after which
        // blockingGet throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectionRs = connectionRs
                    .timeout(30L, TimeUnit.SECONDS);
        }

        // Blocks until the hotspot is joined. sendRemoteCommand subscribes on the io scheduler, so
        // this wait stays off the caller's thread.
        WifiConnection connection = connectionRs.blockingGet();
        // Stored before the client is built, so if parseInt rejects a non-numeric port,
        // disposeConnection still has a connection to close.
        connectionBuf[0] = connection;

        // 通过该网络连接 CCI 并发送指令
        TransferClient client = TransferClient.builder()
                .setRemoteIp(cciIp).setRemotePort(Integer.parseInt(cciPort))
                .setNetwork(connection.getNetwork())
                .build();

        // Completion of the send only logs. The Single's value comes from the TransferConfirm
        // through onTransferEvent, and keeping the Disposable lets cleanup stop the transfer.
        disposableBuf[0] = client.sendText(
                JsonUtils.getGson().toJson(command),
                transferResult -> onTransferEvent(callback, transferResult)
        )
                .subscribe(
                        () -> logCommandSent(command),
                        callback::tryOnError
                );
    }

    /**
     * 终止指令传输、断开 Wi-Fi 连接
     * @param disposableBuf 传输结果监听，须为<code>Disposable[1]</code>
     * @param connectionBuf 连接上的网络，须为<code>WifiConnection[1]</code>
     */
    private void disposeConnection(
            Disposable[] disposableBuf, WifiConnection[] connectionBuf
    ) {
        // Either slot is still null if sendCommand failed before filling it, which is why both are
        // null-checked.
        Disposable disposable = disposableBuf[0];

        // 断开连接
        WifiConnection connection = connectionBuf[0];

        // 关闭传输监听
        if (disposable != null) {
            disposable.dispose();
        }

        // 关闭远程连接
        if (connection != null) {
            try {
                // Disconnect errors are turned into completion and synchronous exceptions are
                // printed, so the doFinally cleanup does not throw. It does block until the
                // disconnect finishes.
                Completable completable = connector.disconnect(connection);

                completable
                        .onErrorComplete()
                        .blockingAwait();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 使用 Wifi 连接并发送远程指令，并等待指令传输结果
     * @param cci       CCI 设备
     * @param command 发送的指令
     * @return  指令传输结果中的消息
     */
    public Single<String> sendRemoteCommand(Cci cci, RemoteCommand<?> command) {
        // New slots for each call, captured by both lambdas: sendCommand fills them and doFinally
        // reads them.
        Disposable[] disposableBuf = new Disposable[]{null};
        WifiConnection[] connection = new WifiConnection[]{null};

        // doFinally runs after success, error or disposal, so the hotspot is left in each of those
        // cases.
        return Single
                // 连接 Wi-Fi
                .<String>create(sub -> sendCommand(cci, connection, disposableBuf, command, sub))
                // 完成时断开连接
                .doFinally(() -> disposeConnection(disposableBuf, connection))

                .subscribeOn(Schedulers.io());
    }

    /**
     * A service counts as a CCI only if the ci, cn and ei attributes are all present and
     * non-empty. TextUtils.isEmpty treats a missing key like an empty value.
     */
    private static boolean isValidService(P2pService service) {
        Map<String, String> serviceInfo = service.getAttributes();

        String cciId = serviceInfo.get("ci");
        String cciName = serviceInfo.get("cn");
        String elevatorId = serviceInfo.get("ei");

        return !TextUtils.isEmpty(cciId)
                && !TextUtils.isEmpty(cciName)
                && !TextUtils.isEmpty(elevatorId);
    }

    /**
     * Keeps the whole P2pService as well as the identity attributes, because sendCommand later
     * reads the hotspot and address keys from it.
     */
    private static Cci toCci(P2pService service) {
        Map<String, String> serviceInfo = service.getAttributes();

        Cci cci = new Cci();

        cci.setP2pService(service);
        cci.setCciId(serviceInfo.get("ci"));
        cci.setCciName(serviceInfo.get("cn"));
        cci.setElevatorId(serviceInfo.get("ei"));

        return cci;
    }

    /**
     * 开始发现 CCI 设备服务，使用 WiFi 进行通信
     * @return 发现的 CCI 设备
     */
    public Observable<Cci> discoverCcis() {
        // Fails at once when Wi-Fi is off, without touching the discoverer.
        if (!wifiManager.isWifiEnabled()) {
            return Observable.error(new IllegalStateException("WIFI not active"));
        }

        // 停止本地网络服务发现
        stopDiscovery();

        // Only entries that pass isValidService reach map, so each emitted Cci has a non-empty ID,
        // name and elevator ID.
        Observable<Cci> ccis = discoverer
                .discover("c", "_c._tcp")
                .filter(RemoteCciService::isValidService)
                .map(RemoteCciService::toCci);

        return ccis;
    }

    /**
     * 停止服务发现
     */
    public Completable stopDiscovery() {
        return discoverer.stopDiscovery();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind moves the service to the foreground with the notification built on the channel
        // above.
        startForeground(1124, createNotification());

        return new LocalBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Built here because they need the service as a Context. The public methods assume these
        // fields are set.
        connector = new WifiConnector(this);
        discoverer = new ServiceDiscoverer(this);

        wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        channelName = getString(R.string.remo_msg_remote_cci_service_channel_name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDiscovery();
    }

    /**
     * Returned from onBind so clients in the same process can call the service directly. The weak
     * reference does not keep the service alive, so getService can return null once it has been
     * collected.
     */
    public static class LocalBinder extends Binder {

        private final WeakReference<RemoteCciService> serviceRef;

        public LocalBinder(RemoteCciService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        public RemoteCciService getService() {
            return serviceRef.get();
        }
    }
}
