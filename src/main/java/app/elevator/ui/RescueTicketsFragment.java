/*
 * Fragment listing rescue tickets limited to the statuses passed to newInstance. onCreateView
 * reads those filters, wires a RefreshLoader that pages data into the adapter, and subscribes to
 * RESCUE_TICKET_CHANGED events; the loader and the event handlers share the adapter, total and
 * countListener. A changed ticket that still matches the filters is updated or inserted in filter
 * order; otherwise it is removed and fetched again. Tapping a pending ticket opens a notify dialog
 * first, and any other ticket opens its detail screen.
 */
package app.elevator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import databinding.RescueTicketsBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvebex.elevator.RescueTicketDetailActivity;
import com.solvebex.lcc.adapter.RescueTicketAdapter;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;
import com.solvebex.lcc.util.RescueTicketManager;
import com.solvebex.lcc.view.RescueTicketNotifyDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.Objects;

import java.util.Arrays;
import java.util.List;

import mainthread.MainThreadScheduler;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import event.AppEvent;
import event.EventBus;
import event.EventType;

import app.util.ParcelUtils;

/**
 * Fields are package-private because RefreshLoader writes adapter, binding, currentPage, total and
 * loadDisposable directly.
 */
public class RescueTicketsFragment extends Fragment {

    static final String TAG = "RescueTicketsFragment";
    static final String PAGE_STATUS = "ticket_status_filters";

    RescueTicketsBinding binding;

    final CompositeDisposable disposables = new CompositeDisposable();

    RescueTicketAdapter adapter;

    RescueTicketStatus[] statusFilters;

    /**
     * The one page request in flight, shared by refresh and load-more; it stays outside
     * disposables so it can be replaced and cleared on its own.
     */
    Disposable loadDisposable;

    Disposable eventDisposable;

    int currentPage = 1;

    /**
     * Total from the last page response, then adjusted locally when event handling removes or
     * inserts a row.
     */
    int total;

    Consumer<Integer> countListener;

    public void setCountListener(Consumer<Integer> countListener) {
        this.countListener = countListener;
    }

    public static RescueTicketsFragment newInstance(RescueTicketStatus... statuses) {
        RescueTicketsFragment fragment = new RescueTicketsFragment();

        Bundle args = new Bundle();
        // Calling with no statuses stores an empty array, which lets every status pass
        // onTicketChanged's filter.
        args.putSerializable(PAGE_STATUS, statuses);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RescueTicketsBinding.inflate(getLayoutInflater());

        // 初始化参数
        initValue();
        // 初始化View
        initView();
        // 监听事件
        listenEventBus();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts a refresh as soon as the view exists; onStart also calls refresh, and the
        // loader's dispose-before-request means only the later request updates the list.
        binding.refreshLayout.autoRefresh(0, 1, 1, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // loadDisposable is disposed explicitly because it is never added to the composite.
        if (loadDisposable != null) loadDisposable.dispose();
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();

        refresh();
    }

    /**
     * 初始化参数值
     */
    private void initValue() {
        Bundle args = getArguments();
        if (args != null) statusFilters = (RescueTicketStatus[]) args.getSerializable(PAGE_STATUS);
        // Defaults to an empty array, so the length check and Arrays.asList in the event handlers
        // never see null.
        if (statusFilters == null) statusFilters = new RescueTicketStatus[0];
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 列表
        binding.refreshLayout.setOnRefreshLoadMoreListener(createPageLoader());

        adapter = new RescueTicketAdapter(null);

        adapter.setOnItemClickListener(this::onItemClick);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // 禁用ItemAnimator, 去掉item更新的闪烁问题
        RecyclerView.ItemAnimator ia = binding.recyclerView.getItemAnimator();
        // Only change animations are turned off, so setData on an existing row rebinds without
        // flicker.
        if (ia instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) ia).setSupportsChangeAnimations(false);
        }

        // 点击刷新
        binding.errorLayout.getRoot().setOnClickListener(v ->
                refresh()
        );
    }

    private OnRefreshLoadMoreListener createPageLoader() {
        return new RefreshLoader(this);
    }

    private void onItemClick(BaseQuickAdapter qa, View view, int i) {
        RescueTicket ticket = (RescueTicket) adapter.getData().get(i);
        if (ticket.getStatus() == RescueTicketStatus.PENDING) {
            // 接单, 弹出提示弹窗
            RescueTicketNotifyDialog dialog = RescueTicketNotifyDialog.newInstance(ticket);

            dialog.setOnFinishListener(tk -> openDetailIfAccepted(tk));

            dialog.show(getChildFragmentManager(), dialog.getTag());

        } else {
            // 打开工单详情页
            openDetail(ticket.getId());
        }
    }

    private void openDetailIfAccepted(RescueTicket ticket) {
        if (ticket == null) return;

        // Only an accepted result opens the detail screen; a null result or any other status
        // leaves the list showing.
        if (ticket.getStatus() == RescueTicketStatus.ACCEPTED) openDetail(ticket.getId());
    }

    private void openDetail(String ticketId) {
        Intent intent = new Intent(getContext(), RescueTicketDetailActivity.class);
        intent.putExtra("ticket_id", ticketId);
        startActivity(intent);
    }

    private void listenEventBus() {
        // Removing from the composite also disposes the old subscription, so a repeated
        // onCreateView does not leave duplicate handlers.
        if (eventDisposable != null) disposables.remove(eventDisposable);
        // retry resubscribes after any error, so an exception in onTicketEvent is printed and
        // listening goes on; the event that caused it is dropped.
        eventDisposable = EventBus.getInstance().toObservable().filter(RescueTicketsFragment::isTicketChangedEvent)
                .observeOn(MainThreadScheduler.mainThread())
                .doOnNext(this::onTicketEvent)
                .doOnError(Throwable::printStackTrace)
                .retry()
                .subscribe();
        disposables.add(eventDisposable);
    }

    private static boolean isTicketChangedEvent(AppEvent event) {
        return event.getType() == EventType.RESCUE_TICKET_CHANGED;
    }

    private void onTicketEvent(AppEvent event) {
        Object data = event.getData();
        if (data instanceof RescueTicket) {
            // Copied so the adapter row never shares an instance with the event's sender.
            RescueTicket ticket = ParcelUtils.copy((RescueTicket) data);
            onTicketChanged(ticket);
        } else {
            Log.w(TAG, "事件的数据必须为RescueTicket " + event);
        }
    }

    private void onTicketChanged(RescueTicket ticket) {
        // 判断是否在当前tab的, 不在则需要从列表里删除, 并重新拉取工单信息, 再切换展示
        if (statusFilters.length == 0 || Arrays.stream(statusFilters).anyMatch(status -> matchesStatus(ticket, status))) {
            upsertTicket(ticket);
        } else {
            removeTicket(ticket.getId());
            // 重新拉取工单信息
            disposables.add(RescueTicketManager.requestTicket(ticket.getId()).subscribe(RescueTicketsFragment::postTicketUpdate));
        }
    }

    private void removeTicket(String ticketId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            RescueTicket data = (RescueTicket) adapter.getData().get(i);
            if (data.getId().equals(ticketId)) {
                adapter.remove(i);

                // Decrements, then clamps, so a total already at 0 stays 0.
                total = Math.max(--total, 0);
                if (countListener != null) countListener.accept(total);

                break;
            }
        }
    }

    static boolean matchesStatus(RescueTicket data, RescueTicketStatus status) {
        return status == data.getStatus();
    }

    private void upsertTicket(RescueTicket ticket) {
        int index = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            RescueTicket data = (RescueTicket) adapter.getData().get(i);
            if (Objects.equals(data.getId(), ticket.getId())) {
                index = i;

                // A row equal by RescueTicket.equals is left untouched, so it gets no rebind and
                // no scroll.
                if (!data.equals(ticket)) {
                    adapter.setData(index, ticket);
                    if (ticket.getStatus() == RescueTicketStatus.PENDING) {
                        binding.recyclerView.smoothScrollToPosition(index);
                    }
                }

                break;
            }
        }

        if (index >= 0) return; // 工单已在列表中, return

        // 新增工单
        index = adapter.getData().size();

        // statusFilters是按顺序的, 找到适合ticket的位置
        List<RescueTicketStatus> list = Arrays.asList(statusFilters);

        // Index of the status in the filter order, or -1 when the status is absent. With empty
        // filters every row is also -1, so the ticket is appended. Example: with filters PENDING,
        // ACCEPTED and rows P, P, A, a new PENDING ticket has index 0 and goes in at position 2,
        // before the first ACCEPTED row.
        final int ticketIndex = list.indexOf(ticket.getStatus());

        for (int i = 0; i < adapter.getData().size(); i++) {
            RescueTicket data = (RescueTicket) adapter.getData().get(i);
            if (list.indexOf(data.getStatus()) > ticketIndex) {
                index = i;
                break;
            }
        }

        adapter.addData(index, ticket);
        if (ticket.getStatus() == RescueTicketStatus.PENDING) {
            binding.recyclerView.smoothScrollToPosition(index);
        }

        // The total rises only when the list already holds at least total rows. Example: a total
        // of 5 with 5 rows becomes 6 after the insert; a total of 20 with 12 rows loaded stays 20.
        if (adapter.getData().size() >= total) {
            total = total + 1;
            if (countListener != null) countListener.accept(total);
        }
    }

    public void refresh() {
        // Runs the same RefreshLoader.onRefresh path as a manual pull, through the layout's
        // listener.
        binding.refreshLayout.autoRefresh();
    }

    private static void postTicketUpdate(RescueTicket ticket) {
        // Posted without a parcel copy, since the fetched instance is not held by the adapter.
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ticket));
    }
}
