/*
 * Closes active rescue tickets once their last update is at least 30 minutes old by the server
 * clock. onCreate starts a worker HandlerThread and posts the first check after 10 seconds, and
 * each onStartCommand restarts that 10-second countdown. ClearHandler runs on that thread and
 * filters the ticket list through TicketClearFilter, which calls back into isActiveStatus. It
 * checks each stale ticket against the server copy and closes the rest, using blocking calls. It
 * then posts itself again after 60 seconds, so the loop lasts until onDestroy removes pending
 * messages and quits the thread.
 */
package com.solvebex.lcc.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;
import com.solvebex.lcc.util.RescueTicketManager;
import com.solvebex.lcc.util.ServerTime;

import app.util.ParcelUtils;
import app.util.UserManager;

import event.AppEvent;
import event.EventBus;
import event.EventType;

import api.ApiException;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

/*
 * 自动关闭超过30分钟未更新的进行中工单
 */
public class RescueTicketClearService extends Service {

    private static final String TAG = "RescueTicketClear";
    /**
     * Dedicated looper thread, so the blocking network calls made in ClearHandler run off the main
     * thread.
     */
    private HandlerThread clearThread;
    private ClearHandler clearHandler;
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    /**
     * Active means PENDING, ACCEPTED, ON_THE_WAY or RESCUING, and only tickets in these states are
     * auto-close candidates.
     */
    private boolean isActiveStatus(RescueTicketStatus status) {
        return status == RescueTicketStatus.PENDING || status == RescueTicketStatus.ACCEPTED
                || status == RescueTicketStatus.ON_THE_WAY || status == RescueTicketStatus.RESCUING;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "[onCreate]");
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        clearThread = new HandlerThread("TicketCLear");
        clearThread.start();
        // The handler is built on clearThread's looper, so handleMessage runs on the worker
        // thread.
        clearHandler = new ClearHandler(this, clearThread.getLooper());
        // The first check runs 10 seconds after creation.
        clearHandler.sendEmptyMessageDelayed(ClearHandler.MSG_CLEAR, 10 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "[onDestroy]");
        // Pending messages are removed before the looper quits, so no queued check is left behind.
        clearHandler.removeCallbacksAndMessages(null);
        clearThread.quit();
        disposables.dispose();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "[onStartCommand]");
        // 重新计时
        clearHandler.removeMessages(ClearHandler.MSG_CLEAR);
        clearHandler.sendEmptyMessageDelayed(ClearHandler.MSG_CLEAR, 10 * 1000);
        // A start only pushes the next check back to 10 seconds from now; it never runs a check
        // immediately.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Holds the service through a weak reference, so queued messages do not keep a strong
     * reference to it.
     */
    static class ClearHandler extends Handler {

        private static final int MSG_CLEAR = 1;
        private final WeakReference<RescueTicketClearService> serviceRef;

        public ClearHandler(RescueTicketClearService service, Looper looper) {
            super(looper);
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            RescueTicketClearService service = serviceRef.get();
            if (service == null) {
                Log.d(TAG, "[handleMessage] service == null");
                // 重启定时器
                sendEmptyMessageDelayed(MSG_CLEAR, 60 * 1000);
                return;
            }
            // Only MSG_CLEAR is handled; any other message is dropped without scheduling another
            // pass.
            if (msg.what != MSG_CLEAR) {
                return;
            }
            // Keeps only active tickets, via TicketClearFilter, then matchesTicket, then
            // isActiveStatus.
            List<RescueTicket> tickets = RescueTicketManager.getInstance().getAllTickets().stream()
                    .filter(new TicketClearFilter(service))
                    .collect(Collectors.toList());
            // Every early exit below schedules the next pass in 60 seconds, so the loop keeps
            // going even when nothing is done.
            if (tickets.isEmpty()) {
                Log.d(TAG, "[handleMessage] tickets.isEmpty");
                sendEmptyMessageDelayed(MSG_CLEAR, 60 * 1000);
                return;
            }

            LoginUser loginUser = UserManager.getInstance(service).getUser();
            if (loginUser == null) {
                Log.d(TAG, "[handleMessage] loginUser == null");
                sendEmptyMessageDelayed(MSG_CLEAR, 60 * 1000);
                return;
            }

            // 使用服务器时间判断
            long serverTime = (Long) ServerTime.getInstance().getCurrentTime().first;
            // 超出30分钟则关闭工单
            for (RescueTicket ticket : tickets) {
                // A ticket with no positive update time has no computable age and is skipped on
                // every pass.
                if (ticket.getUpdateTime() <= 0) {
                    Log.d(TAG, "[handleMessage] ticket.getUpdateTime() <= 0");
                    continue;
                }
                // Age in milliseconds, for example server time 10:40:00 and update time 10:05:00
                // give 35 minutes, past the 1,800,000 ms limit, so the ticket goes on to the
                // server check.
                var passTime = serverTime - ticket.getUpdateTime();
                // Younger tickets are only logged. From 70 seconds before the limit up to the
                // limit, the close-soon message is logged; otherwise the remaining whole minutes
                // are logged, e.g. 12 minutes old gives (1,800,000 - 720,000)/1000/60 = 18.
                if (passTime < 30 * 60 * 1000) {
                    if (passTime >= (30 * 60 * 1000) - 70 * 1000) {
                        Log.i(TAG, "1分钟后自动关闭工单 " + ticket.getId());
                        continue;
                    }
                    Log.i(TAG, "预计" + ((30 * 60 * 1000) - passTime) / 1000 / 60 + "分钟后关闭工单 " + ticket.getId() + " 该工单的修改时间=" + new Date(ticket.getUpdateTime()));
                    continue;
                }

                // 先查询服务器的工单 与本地不一致时以服务器为准
                var updateSuccess = new AtomicBoolean(false);
                // Waits on this worker thread for the server copy. AtomicBoolean serves as a
                // mutable flag the lambda can set. If the remote ticket differs, a copy is posted
                // so the local one is refreshed. The close is then skipped when the remote update
                // time is invalid or under 30 minutes old. An equal remote ticket or no emission
                // leaves the flag false, and the ticket is closed.
                RescueTicketManager.requestTicket(ticket.getId()).blockingSubscribe(remoteTicket -> {
                    if (!remoteTicket.equals(ticket)) {
                        // 发送事件通知 更新本地的状态
                        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(remoteTicket)));
                        var diffTime = serverTime - remoteTicket.getUpdateTime();
                        if (remoteTicket.getUpdateTime() <= 0) {
                            Log.w(TAG, "服务器工单的修改时间有误 " + remoteTicket.getUpdateTime());
                            updateSuccess.set(true);
                        } else if (diffTime < 30 * 60 * 1000) {
                            Log.i(TAG, "本地工单和服务器工单有差异，实际未到关闭时间 " + ticket.getId() + " 本地修改时间=" + new Date(ticket.getUpdateTime()) + " 服务器修改时间=" + new Date(remoteTicket.getUpdateTime()) + " 当前服务器时间=" + new Date(serverTime) + " 实际相差时间=" + diffTime);
                            updateSuccess.set(true);
                        }
                    }
                });
                if (updateSuccess.get()) {
                    continue;
                }

                Log.i(TAG, "自动关闭工单 " + ticket.getId());
                // Sets the ticket to CLOSED as the logged-in user, blocking until done. An
                // ApiException with code 352 counts as completion. Any other error is only logged,
                // and the loop moves on to the next ticket.
                RescueTicketManager.updateTicketStatus(loginUser.getId(), ticket.getId(), RescueTicketStatus.CLOSED)
                        .onErrorComplete(e -> e instanceof ApiException && ((ApiException) e).getCode() == 352)
                        .doOnComplete(() -> {
                            var newTicket = RescueTicketManager.getInstance().getTicket(ticket.getId());
                            // On completion the cached ticket is marked CLOSED locally and
                            // broadcast as a copy. A missing cached ticket, or one already CLOSED,
                            // posts no event.
                            if (newTicket != null && newTicket.getStatus() != RescueTicketStatus.CLOSED) {
                                newTicket.setStatus(RescueTicketStatus.CLOSED);
                                EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(newTicket)));
                            }
                        })
                        .blockingSubscribe(() -> { }, e -> Log.w(TAG, "自动关闭工单失败 " + ticket.getId(), e));
            }
            // 重启定时器
            sendEmptyMessageDelayed(MSG_CLEAR, 60 * 1000);
        }

        /**
         * Predicate entry point used by TicketClearFilter; it reads the ticket status and defers
         * to the service's isActiveStatus.
         */
        public static boolean matchesTicket(RescueTicketClearService service, RescueTicket ticket) {
            return isTicketActive(service, ticket);
        }

        private static boolean isTicketActive(RescueTicketClearService service, RescueTicket ticket) {
            return service.isActiveStatus(ticket.getStatus());
        }
    }
}
