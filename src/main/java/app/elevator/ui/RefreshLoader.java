/*
 * Pull-to-refresh and load-more listener for RescueTicketsFragment that fetches the logged-in
 * user's rescue tickets in pages of 12, filtered by the fragment's statusFilters, and applies the
 * results on the main thread. Refresh replaces the list with page 1 and fetches again any ticket
 * that dropped out of it, while load-more merges a page in by ticket id. Both paths share
 * fragment.loadDisposable, so starting either one cancels the other. Both write total, notify
 * countListener and show the error layout only when the list is empty.
 */
package app.elevator.ui;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.solvebex.common.bean.LoginUser;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.PageQueryResult;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.util.RescueTicketManager;


import java.util.List;

import app.util.ParcelUtils;
import app.util.UserManager;

import mainthread.MainThreadScheduler;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import event.AppEvent;
import event.EventBus;
import event.EventType;

/**
 * OnRefreshLoadMoreListener for RescueTicketsFragment. It requests pages of 12 and writes the
 * fragment's list, page and total fields directly.
 */
class RefreshLoader implements OnRefreshLoadMoreListener {

    /**
     * Host whose adapter, binding and paging fields are read and written directly; the
     * requireContext calls assume it is still attached.
     */
    final RescueTicketsFragment fragment;

    RefreshLoader(RescueTicketsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        LoginUser user = UserManager.getInstance(fragment.requireContext()).getUser();
        // With no logged-in user it returns without calling finishRefresh.
        if (user == null) return;

        fragment.currentPage = 1;

        // Disposing cancels whichever refresh or load-more is in flight, so only the newest result
        // reaches the list; the disposed chain's doFinally clears the field before the new request
        // is stored.
        if (fragment.loadDisposable != null) fragment.loadDisposable.dispose();
        fragment.loadDisposable = RescueTicketManager.requestTicketPage(user.getId(),
                        fragment.currentPage, 12, fragment.statusFilters)
                .observeOn(MainThreadScheduler.mainThread())
                .doFinally(this::clearRefreshDisposable)
                .subscribe(ret -> onRefreshSuccess(event, ret), err -> onRefreshError(event, err));
    }

    private void clearRefreshDisposable() {
        fragment.loadDisposable = null;
    }

    private void onRefreshSuccess(RefreshLayout event, PageQueryResult ret) {
        // Taken before setNewData, so the tickets shown before the refresh can be compared with
        // the new page afterwards.
        List<RescueTicket> oldData = fragment.adapter.getData();

        fragment.adapter.setNewData(ret.getList());

        if (fragment.adapter.getEmptyView() == null) {
            // Set only once data has arrived, so the placeholder is not attached while the first
            // request is still pending.
            fragment.adapter.setEmptyView(R.layout.empty_view, new FrameLayout(fragment.requireContext()));
        }

        for (RescueTicket ticket : (List<RescueTicket>) ret.getList()) {
            // Each ticket is posted as a parcel copy, so listeners never share the adapter's
            // instance.
            EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(ticket)));
        }

        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
        fragment.binding.errorLayout.getRoot().setVisibility(View.GONE);

        event.finishRefresh();

        fragment.total = ret.getTotal();
        if (fragment.countListener != null) fragment.countListener.accept(ret.getTotal());

        // Example: the list showed A, B, C and page 1 now holds A, C, D; B is fetched again by id
        // and its fresh state is posted, but B is not put back into this list.
        if (!oldData.isEmpty()) {
            // 旧列表中不在新结果里的工单, 重新拉取工单信息
            oldData.stream().filter(ticket -> notInResult(ret, ticket)).forEach(this::refetchTicket);
        }
    }

    static boolean notInResult(PageQueryResult ret, RescueTicket ticket) {
        return ((List<RescueTicket>) ret.getList()).stream().noneMatch(item -> isSameTicket(ticket, item));
    }

    void refetchTicket(RescueTicket ticket) {
        // Kept in the fragment's CompositeDisposable, so onDestroy cancels it.
        fragment.disposables.add(RescueTicketManager.requestTicket(ticket.getId()).subscribe(RefreshLoader::postTicketUpdate));
    }

    private static void postTicketUpdate(RescueTicket ticket) {
        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ticket));
    }

    static boolean isSameTicket(RescueTicket ticket, RescueTicket ret) {
        return ret.getId().equals(ticket.getId());
    }

    private void onRefreshError(RefreshLayout event, Throwable throwable) {
        Log.w(RescueTicketsFragment.TAG, "查询工单列表失败", throwable);
        event.finishRefresh(false);

        // When rows are already on screen they stay visible, and only the header reports the
        // failure.
        if (fragment.adapter.getData().isEmpty()) {
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        LoginUser user = UserManager.getInstance(fragment.requireContext()).getUser();
        if (user == null) return;

        if (fragment.loadDisposable != null) fragment.loadDisposable.dispose();

        // Re-requests the current page when it was short. Example: 24 rows with currentPage 2 give
        // page 3; 30 rows with currentPage 3 give page 3 again, and the repeated rows are merged
        // by id.
        int page = fragment.adapter.getData().size() % 12 == 0 ?
                fragment.currentPage + 1 : fragment.currentPage;
        fragment.loadDisposable = RescueTicketManager.requestTicketPage(user.getId(),
                        page, 12, fragment.statusFilters)
                .observeOn(MainThreadScheduler.mainThread())
                .doFinally(this::clearLoadDisposable)
                .subscribe(ret -> onLoadMoreSuccess(event, ret), err -> onLoadMoreError(event, err));
    }

    private void clearLoadDisposable() {
        fragment.loadDisposable = null;
    }

    void addOrReplaceTicket(RescueTicket ticket) {
        List<RescueTicket> data = fragment.adapter.getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            // The first id match is replaced in place; a ticket with no match is appended.
            if (data.get(i).getId().equals(ticket.getId())) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            fragment.adapter.setData(index, ticket);
        } else {
            fragment.adapter.addData(ticket);
        }

        EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(ticket)));
    }

    private void onLoadMoreSuccess(RefreshLayout event, PageQueryResult ret) {
        ((List<RescueTicket>) ret.getList()).stream().forEach(this::addOrReplaceTicket);

        // Derived from the row count rather than incremented: 30 rows give ceil(2.5) = 3.
        fragment.currentPage = (int) Math.ceil(fragment.adapter.getData().size() / 12.0);

        if (fragment.adapter.getEmptyView() == null) {
            fragment.adapter.setEmptyView(R.layout.empty_view, new FrameLayout(fragment.requireContext()));
        }

        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
        fragment.binding.errorLayout.getRoot().setVisibility(View.GONE);

        event.finishLoadMore();

        // The server's total overwrites any local adjustment the fragment made.
        fragment.total = ret.getTotal();
        if (fragment.countListener != null) fragment.countListener.accept(ret.getTotal());
    }

    private void onLoadMoreError(RefreshLayout event, Throwable throwable) {
        Log.w(RescueTicketsFragment.TAG, "查询工单列表失败", throwable);
        event.finishLoadMore(false);

        if (fragment.adapter.getData().isEmpty()) {
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
