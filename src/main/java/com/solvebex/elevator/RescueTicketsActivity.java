/*
 * Shows the user's rescue tickets in three tabbed pages and keeps a notify dialog listing tickets
 * that are still waiting to be accepted. onCreate builds the tabs and the dialog, registers a
 * RabbitMQ listener for the user, loads pending tickets and starts the location service, asking
 * for fine-location permission first if needed. Each new-ticket message or loaded page adds
 * tickets to the dialog. It then re-fetches the other tickets the dialog holds, drops those no
 * longer PENDING, and posts each fetched copy on the EventBus as UPDATE_RESCUE_TICKET. setupTabs
 * must run before the listener and the page load, since both use notifyDialog; onDestroy undoes
 * the subscriptions and sends a stop action to the service.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.binding.TabbedPagerBinding;
import app.binding.TextPairBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.adapter.StatusPagerAdapter;
import com.solvebex.lcc.bean.NewTicketMessage;
import com.solvebex.lcc.bean.PageQueryResult;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;
import com.solvebex.lcc.rabbitmq.RabbitMqManager;
import com.solvebex.lcc.service.RescuerLocationService;
import com.solvebex.lcc.util.RescueTicketManager;
import com.solvebex.lcc.view.RescueTicketNotifyDialog;

import event.AppEvent;
import event.EventBus;
import event.EventType;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import app.loading.CircleLoadingDialog;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;

import mainthread.MainThreadScheduler;

import app.elevator.ui.RescueTicketsFragment;

import app.util.ParcelUtils;
import app.util.PermissionUtils;
import app.util.UserManager;

public class RescueTicketsActivity extends AppCompatActivity {
    /**
     * Set in onCreate before setupTabs, which reads its tab layout and view pager, as does
     * updateTabBadge later.
     */
    private TabbedPagerBinding binding;
    /**
     * Holds the one-shot requests (each message's own ticket fetch and the pending-page load);
     * disposed once in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created in setupTabs; its ticket list is the state shared by the message handler, the page
     * load and the visibility checks.
     */
    private RescueTicketNotifyDialog notifyDialog;
    /**
     * Only the latest dialog refresh chain is kept: a new message or page disposes the previous
     * chain before replacing it, so at most one refresh held here runs at a time.
     */
    private Disposable ticketSubscription;
    /**
     * Kept so that unregisterMessageListener removes the same instance that was added.
     */
    private RabbitMqManager.MessageListener messageListener;

    /**
     * Only messages whose event type is "ticket-emergency-rescue" are handled; the body must be a
     * NewTicketMessage, while the elevator id comes from the message itself, and the local ticket
     * is marked PENDING before any server copy is fetched.
     */
    private RabbitMqManager.MessageListener createMessageListener() {
        return (exchange, queue, routingKey, eventType, message) -> {
            if ("ticket-emergency-rescue".equals(eventType)) {
                RescueTicket ticket = new RescueTicket();
                ticket.setId(((NewTicketMessage) message.getBody()).getTicketId());
                ticket.setElevatorName(((NewTicketMessage) message.getBody()).getElevatorName());
                ticket.setElevatorId(message.getEleId());
                ticket.setLocation(((NewTicketMessage) message.getBody()).getLocation());
                ticket.setStatus(RescueTicketStatus.PENDING);
                // The ticket enters the dialog before the refresh below, which is why that refresh
                // filters it out by id.
                notifyDialog.newTicket(ticket);
                // Fetches this ticket's server state and only posts a copy on the event bus; that
                // result does not touch the dialog.
                disposables.add(RescueTicketManager.requestTicket(ticket.getId()).subscribe(RescueTicketsActivity::publishTicketUpdate));
                if (ticketSubscription != null) {
                    ticketSubscription.dispose();
                }
                // Re-fetches every other dialog ticket in parallel (flatMapSingle, so results
                // arrive in completion order), handles each on the main thread, then syncs the
                // dialog once all complete. Example: dialog holds A, B and the new C; A and B are
                // fetched, B returns ACCEPTED and is removed, and the dialog is shown with A and
                // C.
                ticketSubscription = Observable.fromIterable(notifyDialog.getTickets())
                        .filter(item -> isOtherTicket(ticket, item))
                        .flatMapSingle(RescueTicketsActivity::loadTicketDetail)
                        .observeOn(MainThreadScheduler.mainThread())
                        .doOnComplete(this::updateDialogVisibility)
                        .subscribe(this::handleTicketStatusChanged);
            }
        };
    }

    /**
     * Posts a ParcelUtils.copy of the fetched ticket instead of the fetched instance itself.
     */
    private static void publishTicketUpdate(RescueTicket ticket) {
        RescueTicket newTicket = ParcelUtils.copy(ticket);
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, newTicket));
    }

    /**
     * True when the ids differ; calls equals on the item's id, so each dialog ticket needs a
     * non-null id.
     */
    private static boolean isOtherTicket(RescueTicket ticket, RescueTicket item) {
        return !item.getId().equals(ticket.getId());
    }

    /**
     * Adapts a ticket to its server fetch for flatMapSingle.
     */
    private static SingleSource<RescueTicket> loadTicketDetail(RescueTicket item) {
        return RescueTicketManager.requestTicket(item.getId());
    }

    /**
     * Shows the dialog when it has tickets and is not already showing, and dismisses it when it is
     * empty but showing. Both branches are skipped once state is saved, because fragment
     * transactions after that point throw; onResume calls this again so a skipped show is retried.
     */
    private void updateDialogVisibility() {
        if (!notifyDialog.getTickets().isEmpty()) {
            if (!getSupportFragmentManager().isStateSaved()
                    && (notifyDialog.getDialog() == null || !notifyDialog.getDialog().isShowing())) {
                notifyDialog.showNow(getSupportFragmentManager(), notifyDialog.getTag());
            }
        } else if (!getSupportFragmentManager().isStateSaved()
                && notifyDialog.getDialog() != null && notifyDialog.getDialog().isShowing()) {
            notifyDialog.dismiss();
        }
    }

    /**
     * A ticket that is no longer PENDING is removed from the dialog by id, while every fetched
     * ticket, removed or not, is posted as a copy so the tab pages can update.
     */
    private void handleTicketStatusChanged(RescueTicket ticket) {
        if (ticket.getStatus() != RescueTicketStatus.PENDING) {
            Log.i("RescueTicketsActivity", "新工单弹框内的工单状态已不是待接收，删除该工单 " + ticket.getId());
            notifyDialog.getTickets().stream()
                    .filter(shown -> matchesTicket(shown, ticket))
                    .forEach(shown -> removeTicketFromDialog(shown));
        }
        RescueTicket newTicket = ParcelUtils.copy(ticket);
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, newTicket));
    }

    /**
     * Objects.equals, so two null ids count as the same ticket.
     */
    static boolean matchesTicket(RescueTicket it, RescueTicket ticket) {
        return Objects.equals(it.getId(), ticket.getId());
    }

    /**
     * Delegates to the dialog, which owns its ticket list.
     */
    void removeTicketFromDialog(RescueTicket it) {
        notifyDialog.removeTicket(it);
    }

    /**
     * Does nothing without a logged-in user. A non-cancelable loading dialog blocks the screen
     * until the request ends; doFinally dismisses it on success and on error alike. The request
     * asks for PENDING tickets of this user with the arguments 1 and 99.
     */
    private void loadPendingTickets() {
        LoginUser user = UserManager.getInstance(this).getUser();
        if (user == null) {
            return;
        }
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        disposables.add(RescueTicketManager.requestTicketPage(user.getId(), 1, 99, RescueTicketStatus.PENDING)
                .observeOn(MainThreadScheduler.mainThread())
                .doFinally(loadingDialog::dismiss)
                .subscribe(this::onTicketsLoaded));
    }

    /**
     * Every loaded ticket is added to the dialog and posted as a copy. Only when the page is
     * non-empty are the remaining dialog tickets (for example one added by a message that arrived
     * before the page) re-fetched; with an empty page the dialog's visibility is left unchanged
     * here.
     */
    private void onTicketsLoaded(PageQueryResult<RescueTicket> data) {

        for (RescueTicket datum : data.getList()) {
            notifyDialog.newTicket(datum);
            EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(datum)));
        }
        if (!data.getList().isEmpty()) {
            if (ticketSubscription != null) {
                ticketSubscription.dispose();
            }
            // Example: the dialog holds X from a message and the page returns A and B; the dialog
            // now holds X, A and B, only X is re-fetched, and after that completes the dialog is
            // shown.
            ticketSubscription = Observable.fromIterable(notifyDialog.getTickets())
                    .filter(item -> !data.getList().stream().anyMatch(pageTicket -> isSameTicket(pageTicket, item)))
                    .flatMapSingle(RescueTicketsActivity::loadTicketDetailById)
                    .observeOn(MainThreadScheduler.mainThread())
                    .doOnComplete(this::syncDialogVisibility)
                    .subscribe(this::handleTicketUpdate);
        }
    }

    /**
     * Calls equals on the first ticket's id, so that id must be non-null.
     */
    static boolean isSameTicket(RescueTicket da, RescueTicket ticket) {
        return da.getId().equals(ticket.getId());
    }

    /**
     * Same fetch as loadTicketDetail, used by the page-load refresh.
     */
    private static SingleSource<RescueTicket> loadTicketDetailById(RescueTicket item) {
        return RescueTicketManager.requestTicket(item.getId());
    }

    /**
     * Same show and dismiss rules as updateDialogVisibility, including the skip while state is
     * saved.
     */
    private void syncDialogVisibility() {
        if (!notifyDialog.getTickets().isEmpty()) {
            if (!getSupportFragmentManager().isStateSaved()
                    && (notifyDialog.getDialog() == null || !notifyDialog.getDialog().isShowing())) {
                notifyDialog.showNow(getSupportFragmentManager(), notifyDialog.getTag());
            }
        } else if (!getSupportFragmentManager().isStateSaved()
                && notifyDialog.getDialog() != null && notifyDialog.getDialog().isShowing()) {
            notifyDialog.dismiss();
        }
    }

    /**
     * Same handling as handleTicketStatusChanged: non-PENDING tickets leave the dialog, and every
     * fetched ticket is posted as a copy.
     */
    private void handleTicketUpdate(RescueTicket ticket) {
        if (ticket.getStatus() != RescueTicketStatus.PENDING) {
            Log.i("RescueTicketsActivity", "新工单弹框内的工单状态已不是待接收，删除该工单 " + ticket.getId());
            notifyDialog.getTickets().stream()
                    .filter(shown -> isSameTicketId(shown, ticket))
                    .forEach(shown -> removeTicket(shown));
        }
        RescueTicket newTicket = ParcelUtils.copy(ticket);
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, newTicket));
    }

    /**
     * Null-tolerant id match used when removing tickets after a page refresh.
     */
    static boolean isSameTicketId(RescueTicket it, RescueTicket ticket) {
        return Objects.equals(it.getId(), ticket.getId());
    }

    /**
     * Delegates removal to the dialog.
     */
    void removeTicket(RescueTicket it) {
        notifyDialog.removeTicket(it);
    }

    private void setupTabs() {
        // 启用 Edge-to-Edge
        setupWindowInsets();

        // Only reselecting a tab does anything: it asks that tab's page to refresh, if the page
        // exists.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab p0) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab p0) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                RescueTicketsFragment fragment = findTabFragment(tab.getPosition());
                if (fragment != null) {
                    fragment.refresh();
                }
            }
        });
        StatusPagerAdapter adapter = new StatusPagerAdapter(this);
        // The adapter reports a page position and a count, which become that tab's badge.
        adapter.setListener(this::updateTabBadge);
        binding.viewPager.setAdapter(adapter);
        // Keeps every page attached at once, so each page exists for reselect refreshes and badge
        // reports even when off screen.
        binding.viewPager.setOffscreenPageLimit(adapter.getItemCount());
        // configureTabView gives each tab the custom view that updateTabBadge needs; without it
        // badge updates return early.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                RescueTicketsActivity::configureTabView).attach();
        // Created here, so it must exist before registerMessageListener and loadPendingTickets,
        // which both use it.
        notifyDialog = RescueTicketNotifyDialog.newInstance();
        // When the dialog finishes with a ticket, the detail screen opens only for an ACCEPTED
        // ticket.
        notifyDialog.setOnFinishListener(this::openTicketDetail);
    }

    /**
     * Returns silently if the tab or its custom view does not exist yet. Counts over 99 show "99+"
     * (120 shows "99+", 7 shows "7"); the badge is made visible here and never hidden, so a count
     * of 0 shows "0".
     */
    void updateTabBadge(Integer position, Integer size) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextPairBinding tabBinding = TextPairBinding.bind(customView);
        tabBinding.primaryText.setText(size > 99 ? "99+" : Integer.toString(size));
        tabBinding.primaryText.setVisibility(View.VISIBLE);
    }

    // 自定义 Tab 视图配置方法
    private static void configureTabView(TabLayout.Tab tab, int position) {
        // 使用 from 获取布局填充器
        TextPairBinding tabBinding = TextPairBinding.inflate(LayoutInflater.from(tab.view.getContext()), tab.view, false);
        // Inflated without attaching to the tab view, then set as the tab's custom view;
        // updateTabBadge binds to this same view later.
        tab.setCustomView(tabBinding.getRootView());
        // Only positions 0, 1 and 2 get a label; any other position keeps an empty secondary text.
        switch (position) {
            case 0:
                tabBinding.secondaryText.setText(R.string.msg_tab_all_ticket);
                break;
            case 1:
                tabBinding.secondaryText.setText(R.string.msg_tab_ongoing_ticket);
                break;
            case 2:
                tabBinding.secondaryText.setText(R.string.msg_tab_finish_ticket);
                break;
        }
    }

    /**
     * A null or non-ACCEPTED ticket is ignored; the detail screen receives only the id under
     * "ticket_id".
     */
    private void openTicketDetail(RescueTicket ticket) {
        if (ticket == null || ticket.getStatus() != RescueTicketStatus.ACCEPTED) {
            return;
        }
        Intent intent = new Intent(this, RescueTicketDetailActivity.class);
        intent.putExtra("ticket_id", ticket.getId());
        startActivity(intent);
    }

    private RescueTicketsFragment findTabFragment(int position) {
        // Relies on the pager adding each page fragment under the tag "f" plus its position;
        // returns null when that page has not been created, and assumes every page is a
        // RescueTicketsFragment.
        String tag = "f" + position;
        return (RescueTicketsFragment) getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabbedPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 初始化 Tabs 和 ViewPager
        setupTabs();

        // 注册 RabbitMQ 消息监听器
        registerMessageListener();

        // 加载所有待接收的工单
        loadPendingTickets();

        // Without fine-location permission the service start is deferred to
        // onRequestPermissionsResult with request code 1; with it the service starts now.
        if (!PermissionUtils.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION")) {
            PermissionUtils.requestPermissionsWithCode(this, 1, "android.permission.ACCESS_FINE_LOCATION");
        } else {
            // 已有权限，启动定位服务
            Intent intent = new Intent(this, RescuerLocationService.class);
            // Same action that onRequestPermissionsResult sends; onDestroy sends the matching stop
            // action.
            intent.setAction("start_monitor_ticket");
            startService(intent);
        }
    }

    /**
     * 配置 Edge-to-Edge 布局，ViewPager 的底部外边距只按 inset 设置一次
     */
    private void setupWindowInsets() {
        // 沉浸式状态栏
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // 设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Transparent status bar so content drawn behind it shows through, since the window no
            // longer fits system windows.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), binding.getRoot());
        // Light status bar appearance, meaning dark icons over the light content behind the
        // transparent bar.
        insetsController.setAppearanceLightStatusBars(true);
        // The first dispatch sets the pager's bottom margin to the system bars' bottom inset (a
        // 48px navigation bar gives bottomMargin 48); later dispatches change nothing. Every
        // dispatch returns CONSUMED, so children of the pager never receive insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager, new OnApplyWindowInsetsListener() {
            // Per-listener flag that limits the margin update to the first inset dispatch.
            private boolean insetsApplied = false;

            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                if (insetsApplied) {
                    return WindowInsetsCompat.CONSUMED;
                }
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
                params.bottomMargin = systemBars.bottom;
                binding.viewPager.setLayoutParams(params);
                insetsApplied = true;
                return WindowInsetsCompat.CONSUMED;
            }
        });
    }

    /**
     * 注册 RabbitMQ 消息监听器
     * 订阅 server.client.user，接收新工单通知
     */
    private void registerMessageListener() {
        // Without a logged-in user no listener is created and messageListener stays null.
        LoginUser user = UserManager.getInstance(this).getUser();
        if (user == null) {
            return;
        }

        // 创建消息监听器
        messageListener = createMessageListener();

        // 添加监听器到管理器
        RabbitMqManager.getInstance().addMessageListener(messageListener);

        // 订阅用户消息
        RabbitMqManager.getInstance().subscribe("server.client.user", user.getId());
    }

    /**
     * 取消注册 RabbitMQ 消息监听器
     */
    private void unregisterMessageListener() {
        // Returns early without a user, matching registerMessageListener, which also registered
        // nothing in that case.
        LoginUser user = UserManager.getInstance(this).getUser();
        if (user == null) {
            return;
        }

        // 取消订阅
        RabbitMqManager.getInstance().unsubscribe("server.client.user", user.getId());

        // 移除监听器
        RabbitMqManager.getInstance().removeMessageListener(messageListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries a dialog show or dismiss that was skipped while state was saved.
        updateDialogVisibility();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one used in onCreate; the service starts only when every requested
        // permission is granted.
        if (requestCode == 1) {
            if (PermissionUtils.allGranted(grantResults)) {
                Intent intent = new Intent(this, RescuerLocationService.class);
                intent.setAction("start_monitor_ticket");
                startService(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消 RabbitMQ 监听
        unregisterMessageListener();

        // 清理所有订阅
        disposables.dispose();
        // Needs its own dispose because the refresh chain is not added to disposables.
        if (ticketSubscription != null) {
            ticketSubscription.dispose();
        }
        // startService can throw IllegalStateException, for example when the app may not start
        // services from the background on Android 8 and later; it is swallowed so teardown still
        // finishes.
        try {
            // 当界面销毁时，发送停止更新信号
            Intent intent = new Intent(this, RescuerLocationService.class);
            intent.setAction("stop_monitor_ticket");
            startService(intent);
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
