/*
 * Keeps one RabbitMQ connection and channel for the app and runs every broker call (connect,
 * close, publish, bind, unbind) on one single-thread executor through RxJava. start closes any
 * previous pair and then reconnects every 10 seconds until it succeeds; send, subscribe and
 * unsubscribe need start to have run first, because they add to the disposables it creates.
 * Deliveries are decoded from UTF-8 JSON and typed through MessageTypes. They are pushed into a
 * PublishSubject and passed to the registered listeners on the Android main thread. Live bindings
 * are stored per exchange so they can be declared and consumed again when a closed channel is
 * replaced.
 */
package com.solvebex.lcc.rabbitmq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import app.config.ServerConfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.bean.RabbitMqMessage;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.ShutdownSignalException;
import com.rabbitmq.client.Delivery;

import com.rabbitmq.client.impl.recovery.AutorecoveringConnection;

import kotlin.Triple;

import java.util.TimeZone;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public class RabbitMqManager {
    private final static String TAG = "RabbitMqManager";

    /**
     * One thread for all broker work, so the close in start finishes before the next connect
     * begins, and publishes, binds and unbinds run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set by onConnected and nulled by clearConnection; while they are null, publish, bind and
     * unbind fail with IllegalStateException.
     */
    private Connection connection;
    private Channel channel;
    /**
     * Iterated by dispatchMessage in registration order; a listener added twice is called twice
     * per message.
     */
    private final List<MessageListener> listeners = new ArrayList<>();
    /**
     * Keyed by exchange name (null becomes ""); each list holds live bindings with their broker
     * queue name and consumer tag, rewritten in place by replaceChannel and pruned by unbindQueue.
     */
    private final Map<String, List<Binding>> bindingsByExchange = new HashMap<>();
    /**
     * Filled from the client's consumer threads by handleMessage and read on the main thread
     * through the subscription made in onConnected.
     */
    private final io.reactivex.rxjava3.subjects.PublishSubject<MessageEnvelope> messageSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    private io.reactivex.rxjava3.disposables.Disposable messageSubscription;
    /**
     * Holds in-flight subscribe operations keyed by (queue, exchange, routingKey) with nulls
     * turned into "", until addBinding removes them. It is synchronized because doOnSubscribe runs
     * on the caller's thread and doOnSuccess runs on the executor.
     */
    private final Map<Triple<String, String, String>, io.reactivex.rxjava3.disposables.Disposable> bindingSubscriptions = java.util.Collections.synchronizedMap(new androidx.collection.ArrayMap<>());
    private final Map<String, io.reactivex.rxjava3.disposables.Disposable> queueSubscriptions = new androidx.collection.ArrayMap<>();
    /**
     * Created by start. Every send, subscribe and unsubscribe adds its subscription here, so the
     * next start disposes them along with the old connect chain.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    /**
     * SingletonHolder's class initialization runs once, so every call returns the same instance,
     * created on the first call.
     */
    public static RabbitMqManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RabbitMqManager() {
    }

    /**
     * Disposing the previous container first stops an earlier connect that is still retrying, so
     * two connect loops never run at once.
     */
    public void start() {
        io.reactivex.rxjava3.disposables.CompositeDisposable prev = this.disposables;

        if (prev != null)
            prev.dispose();

        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // The current connection and channel are captured when the chain is built, so the close
        // acts on the pair that was live when start was called, and clearConnection nulls the
        // fields before the new connect.
        this.disposables.add(
            disconnectObservable(this.connection, this.channel)
                .doOnComplete(this::clearConnection)
                .andThen(connectObservable())
                .subscribe(this::onConnected)
        );
    }

    public void addMessageListener(MessageListener listener) {
        this.listeners.add(listener);
    }

    /**
     * No retry: an error from publishMessage ends this send, and subscribe() here gives no error
     * consumer.
     */
    public void send(String exchange, String routingKey, String message) {
        this.disposables.add(
            sendObservable(exchange, routingKey, message)
                .subscribe()
        );
    }

    /**
     * A null queue makes consumeQueue declare a server-named queue; a failed bind is retried every
     * 10 seconds until it succeeds or is disposed.
     */
    public void subscribe(String exchange, String routingKey) {
        this.disposables.add(
            subscribeObservable(null, exchange, routingKey).
                subscribe()
        );
    }

    /**
     * A null routingKey matches every stored binding on the exchange, so unsubscribe(exchange,
     * null) drops all of them.
     */
    public void unsubscribe(String exchange, String routingKey) {
        this.disposables.add(
            unbindObservable(null, exchange, routingKey)
                .subscribe()
        );
    }

    public void removeMessageListener(MessageListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Each error is logged and turned into a re-subscription 10 seconds later, with no limit on
     * attempts; raw types let it serve as a retryWhen handler.
     */
    private static org.reactivestreams.Publisher retryConnection(io.reactivex.rxjava3.core.Flowable handler) {
        return handler
            .doOnNext((io.reactivex.rxjava3.functions.Consumer<Throwable>) RabbitMqManager::logConnectError)
            .delay(10, TimeUnit.SECONDS);
    }

    /**
     * Runs on the executor. The vhost, username and password come from ServerConfig's client name,
     * client id and app key; a 30 s connect timeout, a 20 s heartbeat and automatic recovery are
     * set.
     */
    private void connect(SingleEmitter<Pair<Connection, Channel>> callback)
        throws URISyntaxException, KeyManagementException, NoSuchAlgorithmException, IOException, TimeoutException {
        // 创建连接工厂
        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(ServerConfig.getRabbitMqUrl());
        factory.setVirtualHost(ServerConfig.getClientName());
        factory.setUsername(ServerConfig.getClientId());
        factory.setPassword(ServerConfig.getAppKey());
        factory.setConnectionTimeout(30 * 1000);
        factory.setRequestedHeartbeat(20);
        factory.setAutomaticRecoveryEnabled(true);
        Log.i(TAG, "尝试连接RabbitMQ: " + factory.getHost() + ":" + factory.getPort());
        // buildClientName gives each connection a distinct client-provided name.
        Connection conn = factory.newConnection(buildClientName());
        Channel ch;
        // If channel creation fails, the new connection is aborted so that a retry does not leave
        // it open; the exception still propagates, so the Single errors and retryConnection
        // schedules the next attempt.
        try {
            ch = conn.createChannel();
        } catch (IOException | RuntimeException e) {
            conn.abort();
            throw e;
        }
        callback.onSuccess(new Pair<>(conn, ch));
    }

    private static void logConnected(Pair<Connection, Channel> pair) {
        Log.i(TAG, "连接RabbitMQ成功");
    }

    private static void logConnectError(Throwable t) {
        Log.w(TAG, "连接RabbitMQ失败，10s后重试", t);
    }

    /**
     * Acts only when both the connection and the channel are non-null, and completes in every
     * branch that does not throw, so start always moves on to connect. The channel is closed
     * before its connection. A connection that is no longer open is aborted, because the Java
     * client throws when close is called on an already closed connection.
     */
    private static void closeConnection(Connection conn, Channel channel, CompletableEmitter callback)
        throws IOException, TimeoutException {
        if (conn != null && channel != null) {
            Log.i(TAG, "尝试断开RabbitMQ: " + conn.getAddress().getHostAddress() + ":" + conn.getPort());
            if (channel.isOpen())
                channel.close();
            if (conn.isOpen())
                conn.close();
            else
                conn.abort();
            callback.onComplete();
        } else {
            callback.onComplete();
        }
    }

    private static void logDisconnected() {
        Log.i(TAG, "断开RabbitMQ成功");
    }

    /**
     * Runs after the disconnect completes, so any publish or bind between here and onConnected
     * fails fast instead of using a closed pair.
     */
    private void clearConnection() {
        this.connection = null;
        this.channel = null;
    }

    private static void logConnectionShutdown(ShutdownSignalException reason) {
        Log.w(TAG, "连接断开", reason);
    }

    /**
     * Runs on the main thread; msgType is the message's issued type and may be null.
     */
    private void dispatchMessage(MessageEnvelope envelope) {
        for (MessageListener l : this.listeners) {
            l.onMessage(envelope.queue, envelope.exchange, envelope.routingKey, envelope.message.getIssuedType(), envelope.message);
        }
    }

    /**
     * Runs on the executor once connect succeeds. The connection is stored before the channel, and
     * each call replaces the subject subscription.
     */
    private void onConnected(Pair<Connection, Channel> pair) {
        this.connection = pair.first;
        this.connection.addShutdownListener(RabbitMqManager::logConnectionShutdown);

        // ReconnectListener is attached only when the connection is an AutorecoveringConnection. Other connections get
        // just the shutdown log.
        if (this.connection instanceof AutorecoveringConnection)
            ((AutorecoveringConnection) this.connection).addRecoveryListener(new ReconnectListener(this));

        this.channel = pair.second;

        io.reactivex.rxjava3.disposables.Disposable msg = this.messageSubscription;

        if (msg != null)
            msg.dispose();

        // Disposing the old subscription first keeps each message from being delivered once per
        // reconnect. retry() re-subscribes when a listener throws, so later messages still arrive,
        // but the remaining listeners never get the message that threw.
        this.messageSubscription = this.messageSubject
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext(this::dispatchMessage)
            .retry()
            .subscribe();
    }

    /**
     * exchange is the caller's value and may be null. logExchange is the same value with null
     * turned into "", and it is used only in the log.
     */
    private void publishMessage(String logExchange, String routingKey, String message, String exchange, CompletableEmitter callback) throws IOException {
        Channel currentChannel = this.channel;
        // The channel is null until onConnected has run. A closed channel is replaced from the
        // current connection, with the stored bindings consumed again, before publishing.
        if (currentChannel == null)
            throw new IllegalStateException("Channel not created");
        if (!currentChannel.isOpen())
            replaceChannel();
        Log.i(TAG, "send[" + logExchange + "|" + routingKey + "]: " + message);
        // this.channel is used instead of currentChannel because replaceChannel may just have
        // swapped it. No properties and no mandatory flag are set, so the broker drops a message
        // that no queue binds.
        this.channel.basicPublish(exchange, routingKey, null, message.getBytes("utf8"));

        // Publisher confirms are not enabled, so completion means the client accepted the frame,
        // not that the broker stored it.
        callback.onComplete();
    }

    /**
     * Consumers die with a closed channel, and the broker deletes their server-named queues, so
     * each stored binding is declared, bound and consumed again on the new channel, and its entry
     * takes the new queue name and consumer tag that unbindQueue will need. Its callers run on the
     * executor, like addBinding and unbindQueue, so the entries do not change under it.
     */
    private void replaceChannel() throws IOException {
        this.channel = this.connection.createChannel();

        for (List<Binding> l : this.bindingsByExchange.values()) {
            for (int i = 0; i < l.size(); i++) {
                Binding b = l.get(i);
                // Passing "" makes consumeQueue declare a new server-named queue even if the
                // stored binding used a given name. consumeQueue calls onSuccess before returning,
                // so blockingGet on the executor returns at once. For example, (e, q1, k, tag1)
                // becomes (e, q2, k, tag2).
                l.set(i, Single.<Binding>create(callback -> this.consumeQueue("", b.exchange, b.bindingKey, callback)).blockingGet());
            }
        }
    }

    /**
     * Called on the client's consumer thread; the consumer tag is unused and only the body is
     * passed on.
     */
    private void onBindingMessage(String queueName, String exchange, String routingKey, String consumerTag, Delivery delivery) {
        this.handleMessage(queueName, exchange, routingKey, delivery.getBody());
    }

    /**
     * Does nothing, so a binding cancelled by the broker stays in bindingsByExchange.
     */
    private static void onConsumerCancelled(String consumerTag) {

    }

    /**
     * Runs on the executor. With an empty queue, queueDeclare() with no arguments asks for a
     * server-named, exclusive, auto-delete, non-durable queue. Auto-ack is on, so every delivery
     * is acknowledged on receipt, including ones that handleMessage then drops.
     */
    private void consumeQueue(
        String queue, String exchange, String routingKey, SingleEmitter<Binding> callback)
        throws IOException {
        Log.i(TAG, "尝试订阅交换器 queue: " + queue + " exchange: " + exchange + " bindingKey: " + routingKey);

        Channel currentChannel = this.channel;

        if (currentChannel == null)
            throw new IllegalStateException("Channel not created");

        if (!currentChannel.isOpen())
            replaceChannel();

        String queueName = queue;

        if (queueName.isEmpty()) {
            // 未指定队列时声明一个新队列
            queueName = this.channel.queueDeclare().getQueue();
        }

        this.channel.queueBind(queueName, exchange, routingKey);

        // An effectively final copy so the delivery lambda can capture the chosen queue name.
        String boundQueue = queueName;
        String consumerTag =
            this.channel.basicConsume(
                queueName,
                true,
                (tag, delivery) -> onBindingMessage(boundQueue, exchange, routingKey, tag, delivery),
                RabbitMqManager::onConsumerCancelled);
        callback.onSuccess(new Binding(exchange, queueName, routingKey, consumerTag));
    }

    /**
     * The first subscription for a key wins; a second subscribe with the same key while the first
     * is pending is not recorded, so removeBindingSubscription disposes only the first.
     */
    private void putSubscription(Triple<String, String, String> key, io.reactivex.rxjava3.disposables.Disposable disposable) {
        io.reactivex.rxjava3.disposables.Disposable d = this.bindingSubscriptions.get(key);

        if (d == null) {
            this.bindingSubscriptions.put(key, disposable);
        }
    }

    private void removeSubscription(Triple<String, String, String> key) {
        this.bindingSubscriptions.remove(key);
    }

    /**
     * Runs on the executor after a successful bind. Subscribing the same exchange and key twice
     * stores two bindings with separate queues, and a matching unbind removes both.
     */
    private void addBinding(String exchange, Triple<String, String, String> key, Binding b) {
        Log.i(TAG, "订阅交换器成功: " + b);

        List<Binding> l = this.bindingsByExchange.get(exchange);

        if (l == null)
            this.bindingsByExchange.put(exchange, l = new ArrayList<>());

        l.add(b);
        this.bindingSubscriptions.remove(key);
    }

    private static void logBindError(Throwable t) {
        Log.w(TAG, "订阅交换器失败，10s后重试", t);
    }

    /**
     * Same schedule as retryConnection: log, wait 10 seconds, resubscribe, with no limit on
     * attempts.
     */
    private static org.reactivestreams.Publisher retryBinding(io.reactivex.rxjava3.core.Flowable handler) {
        return handler
            .doOnNext((io.reactivex.rxjava3.functions.Consumer<Throwable>) RabbitMqManager::logBindError)
            .delay(10, TimeUnit.SECONDS);
    }

    /**
     * A null queue or routingKey acts as a wildcard. With (q1,"a") and (q2,"b") on exchange e,
     * unbind(e,"a") removes only q1, while unbind(e,null) removes both and drops e's list. Each
     * consumer is cancelled before its queue is unbound, so deliveries stop first.
     */
    private void unbindQueue(
        String queue, String exchange, String routingKey, CompletableEmitter callback)
        throws IOException {
        Log.i(TAG, "尝试取消订阅交换器 queue: " + queue + " exchange: " + exchange + " bindingKey: " + routingKey);

        Channel currentChannel = this.channel;

        if (currentChannel == null)
            throw new IllegalStateException("Channel not created");

        if (!currentChannel.isOpen())
            replaceChannel();

        List<Binding> l = this.bindingsByExchange.get(exchange);

        // Nothing is stored for this exchange, so it completes without calling the broker.
        if (l == null) {
            callback.onComplete();
            return;
        }

        // Iterator.remove lets matches be dropped during the scan without a
        // ConcurrentModificationException.
        Iterator<Binding> it = l.iterator();

        Binding b;
        boolean matchQueue;
        boolean matchRoutingKey;
        while (it.hasNext()) {
            b = it.next();
            matchQueue = queue == null || queue.equals(b.queue);
            matchRoutingKey = routingKey == null || routingKey.equals(b.bindingKey);

            if (matchQueue && matchRoutingKey) {
                this.channel.basicCancel(b.consumerTag);
                this.channel.queueUnbind(b.queue, exchange, b.bindingKey);
                it.remove();
            }
        }

        if (l.isEmpty()) {
            this.bindingsByExchange.remove(exchange);
        }

        callback.onComplete();
    }

    /**
     * Disposes a subscribe that is still retrying for the same key, so it cannot bind after this
     * unsubscribe. The incoming disposable is replaced by the map entry, queue and routingKey are
     * turned from null into "", and exchange is used as given.
     */
    private void removeBindingSubscription(String queue, String routingKey, String exchange, io.reactivex.rxjava3.disposables.Disposable disposable) {
        String queueNotNull = queue == null ? "" : queue;
        String routingKeyNotNull = routingKey == null ? "" : routingKey;
        Triple<String, String, String> key = new Triple<>(queueNotNull, exchange, routingKeyNotNull);
        disposable = this.bindingSubscriptions.remove(key);

        if (disposable != null) {
            disposable.dispose();
        }
    }

    private static void logUnbindSuccess(String queue, String exchange, String routingKey) {
        Log.i(TAG, "取消订阅交换器成功 queue: " + queue + " exchange: " + exchange + " bindingKey: " + routingKey);
    }

    private static void logUnbindError(Throwable t) {
        Log.w(TAG, "取消订阅交换器失败", t);
    }

    /**
     * Runs on the client's consumer thread; the charset name "utf8" is accepted by the JVM.
     */
    private void handleMessage(String queue, String exchange, String routingKey, byte[] body) {
        String message;
        try {
            message = new String(body, "utf8");
        } catch (UnsupportedEncodingException ex) {
            Log.w(TAG, "消息转码失败", ex);
            return;
        }

        Log.i(TAG, "msg[" + exchange + "|" + routingKey + "|" + queue + "]: " + message);

        // A blank or unparseable body yields null and never reaches the listeners.
        RabbitMqMessage<?> msg = parseMessage(message);
        if (msg != null)
            this.messageSubject.onNext(new MessageEnvelope(exchange, queue, routingKey, msg));
    }

    /**
     * Works in two passes. First the envelope is parsed with its body as Object, so Gson builds
     * maps and lists. If the issued type is registered in MessageTypes, the body is turned back
     * into a JSON tree and read into that class: a body with type "ticket-emergency-rescue"
     * becomes a NewTicketMessage, while an unregistered type keeps the map. Any exception,
     * including input that parses to null, is logged and yields null.
     */
    private <T> RabbitMqMessage<T> parseMessage(String message) {
        if (message == null || message.trim().isEmpty())
            return null;

        try {
            Gson gson = json.JsonUtils.getGson();
            RabbitMqMessage<Object> msg = gson.fromJson(message, new com.google.common.reflect.TypeToken<RabbitMqMessage<Object>>() {
            }.getType());

            if (msg.getIssuedType() == null || msg.getBody() == null)
                return (RabbitMqMessage<T>) msg;

            Class<?> bodyType = MessageTypes.messageTypes.get(msg.getIssuedType());

            if (bodyType == null)
                return (RabbitMqMessage<T>) msg;

            JsonElement bodyTree = gson.toJsonTree(msg.getBody());

            Object body = gson.fromJson(bodyTree, bodyType);
            msg.setBody(body);

            return (RabbitMqMessage<T>) msg;
        } catch (Exception e) {
            Log.w(TAG, "解析RabbitMQ信息失败", e);
        }

        return null;
    }

    /**
     * exchangeStr exists only for the log line; the caller's exchange, null included, goes to
     * basicPublish.
     */
    private Completable sendObservable(String exchange, String routingKey, String message) {
        String exchangeStr = exchange == null ? "" : exchange;

        return Completable.create(callback -> this.publishMessage(exchangeStr, routingKey, message, exchange, callback))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(this.executor));
    }

    /**
     * The operator order matters. doOnSuccess sits before retryWhen, so only the attempt that
     * succeeds stores its binding. doOnSubscribe sits outside the retry, so it runs once and
     * records the disposable that cancels the whole retry loop, which removeBindingSubscription
     * uses.
     */
    private Single<Binding> subscribeObservable(String queue, String exchange, String routingKey) {
        String queueStr = queue == null ? "" : queue;
        String exchangeStr = exchange == null ? "" : exchange;
        String routingKeyStr = routingKey == null ? "" : routingKey;
        Triple<String, String, String> key = new Triple<>(queueStr, exchangeStr, routingKeyStr);
        return Single.<Binding>create(callback -> this.consumeQueue(queueStr, exchangeStr, routingKeyStr, callback))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(this.executor))
            .doOnSuccess(binding -> this.addBinding(exchangeStr, key, binding))
            .retryWhen(RabbitMqManager::retryBinding)
            .doOnSubscribe(disposable -> this.putSubscription(key, disposable))
            .doOnDispose(() -> this.removeSubscription(key));
    }

    /**
     * doOnSubscribe disposes any pending subscribe for the same key before the unbind runs on the
     * executor; a failed unbind is logged and not retried.
     */
    private Completable unbindObservable(String queue, String exchange, String routingKey) {
        return Completable.create(callback -> this.unbindQueue(queue, exchange, routingKey, callback))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(this.executor))
            .doOnSubscribe(disposable -> this.removeBindingSubscription(queue, routingKey, exchange, disposable))
            .doOnComplete(() -> logUnbindSuccess(queue, exchange, routingKey))
            .doOnError(RabbitMqManager::logUnbindError);
    }

    /**
     * Each attempt runs connect on the executor; a failure is logged and retried every 10 seconds
     * with no limit, and logConnected runs once per successful attempt.
     */
    private Single<Pair<Connection, Channel>> connectObservable() {
        return Single.create(this::connect)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(this.executor))
            .doOnSuccess(RabbitMqManager::logConnected)
            .retryWhen(RabbitMqManager::retryConnection);
    }

    private Completable disconnectObservable(Connection connection, Channel channel) {
        return Completable.create(callback -> RabbitMqManager.closeConnection(connection, channel, callback))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(this.executor))
            .doOnComplete(RabbitMqManager::logDisconnected);
    }

    /**
     * Builds package-version-manufacturer-model-dateTtimeZ-rrr in UTC with a zero-padded random
     * number from 000 to 999 (7 becomes "007"), so devices connecting in the same second still get
     * distinct names. A null context falls back to "lcc".
     */
    @SuppressLint("DefaultLocale")
    private String buildClientName() {
        Context context = LccApplication.getInstance();
        String packageName = context == null ? "lcc" : context.getPackageName();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "unknown";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "unknown";
        }
        String version = "v1.18.1";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
        String date = dateFormat.format(new Date());
        String time = timeFormat.format(new Date());
        Random random = new Random();
        int rand = random.nextInt(1000);
        return packageName + "-" + version + "-" + manufacturer + "-" + model + "-" + date + "T" + time + "Z" + "-" + String.format("%03d", rand);
    }

    private static class SingletonHolder {
        private static final RabbitMqManager INSTANCE = new RabbitMqManager();
    }

    /**
     * One live consumed binding: queue is the broker's queue name and consumerTag is what
     * basicCancel needs in unbindQueue.
     */
    private static class Binding {
        public final String exchange;
        public final String queue;
        public final String bindingKey;
        public final String consumerTag;

        public Binding(String exchange, String queue, String bindingKey, String consumerTag) {
            this.exchange = exchange;
            this.queue = queue;
            this.bindingKey = bindingKey;
            this.consumerTag = consumerTag;
        }

        @Override
        public String toString() {
            return "Binding{" +
                "exchange='" + exchange + '\'' +
                ", queue='" + queue + '\'' +
                ", bindingKey='" + bindingKey + '\'' +
                ", consumerTag='" + consumerTag + '\'' +
                '}';
        }
    }

    /**
     * Carries a parsed message with the exchange, queue and routing key it came from, through the
     * subject to the main thread.
     */
    private static class MessageEnvelope {
        public final String exchange;
        public final String queue;
        public final String routingKey;
        public final RabbitMqMessage<?> message;

        public MessageEnvelope(String exchange, String queue, String routingKey, RabbitMqMessage<?> message) {
            this.exchange = exchange;
            this.queue = queue;
            this.routingKey = routingKey;
            this.message = message;
        }
    }

    /**
     * Called on the main thread for each parsed message, after onConnected has subscribed the
     * subject; msgType equals message.getIssuedType().
     */
    public interface MessageListener {
        void onMessage(String queue, String exchange, String routingKey, String msgType, RabbitMqMessage<?> message);
    }
}
