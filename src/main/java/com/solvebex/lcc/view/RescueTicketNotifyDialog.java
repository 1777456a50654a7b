/*
 * Shows the rescue tickets that are waiting for an answer one at a time, and lets the user accept
 * or reject the ticket at the head of the queue. newInstance removes duplicate ids from the given
 * tickets and stores them in the fragment arguments. onCreateDialog loads those tickets, or the
 * queue saved by onSaveInstanceState, into the queue, and initView binds the head ticket to the
 * view and the buttons. changeTicketStatus sends the update, syncs the shared ticket list in
 * RescueTicketManager and posts update events, then drops the ticket and either shows the next one
 * or finishes and dismisses. newTicket and removeTicket change the queue while the dialog is open,
 * and an event-bus subscription drops tickets whose status changed from PENDING elsewhere.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;
import com.google.common.base.Strings;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;
import com.solvebex.lcc.util.RescueTicketManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

import api.ApiException;
import app.binding.ActionButtonsBinding;
import event.AppEvent;
import event.EventBus;
import event.EventType;
import mainthread.MainThreadScheduler;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.util.ParcelUtils;
import app.util.UserManager;

// 抢修工单通知提示
public class RescueTicketNotifyDialog extends DialogFragment {

    private static final String TAG = "TicketNotifyDialog";

    /**
     * 工单参数的键
     */
    private static final String KEY_TICKETS = "tickets";

    private ActionButtonsBinding binding;
    private AlertDialog dialog;
    /**
     * FIFO queue of tickets that still need an answer; its head is the ticket on screen. Event
     * callbacks and request results in this class are observed on the main scheduler before they
     * touch it.
     */
    private final Queue<RescueTicket> tickets = new LinkedList<>();

    /**
     * Called once the last queued ticket is handled: with that ticket on success, or with null
     * when the closed-ticket error path emptied the queue.
     */
    private Consumer<RescueTicket> onFinishListener;

    /**
     * Holds the event-bus subscription and every pending status request; it is created in onCreate
     * and disposed in onDetach.
     */
    private CompositeDisposable disposables;

    /**
     * Keeps the first ticket for each id and drops later ones, so tickets with ids A, B, A become
     * the list [A, B]; getId() of kept tickets is dereferenced, so those ids must not be null.
     */
    public static RescueTicketNotifyDialog newInstance(@NonNull RescueTicket... tickets) {
        ArrayList<RescueTicket> noRepeatedList = new ArrayList<>();
        for (RescueTicket ticket : tickets) {
            if (noRepeatedList
                    .stream()
                    .noneMatch(item -> item.getId().equals(ticket.getId()))) {
                noRepeatedList.add(ticket);
            }
        }

        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_TICKETS, noRepeatedList);
        RescueTicketNotifyDialog fragment = new RescueTicketNotifyDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = ActionButtonsBinding.inflate(getLayoutInflater());

        dialog = new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MaterialAlertDialog)
                .setIcon(R.drawable.ic_info)
                .setView(binding.getRoot())
                .create();

        // The dialog cannot be dismissed by an outside touch or by back; it closes only once the
        // queue is handled.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        //获取参数
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getArguments();
        if (arguments != null) {
            ArrayList<RescueTicket> ticketList = arguments.getParcelableArrayList(KEY_TICKETS);
            if (ticketList != null) {
                // After a recreation the queue saved in onSaveInstanceState is restored instead
                // of the tickets passed to newInstance.
                tickets.addAll(ticketList);
            }
        }

        // initView runs only when there is a head ticket to bind; with no tickets the view stays
        // unbound.
        if (!tickets.isEmpty()) initView();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new CompositeDisposable is created on each onCreate, before listenEventBus adds to it,
        // so a recreated fragment can subscribe again after onDetach disposed the old one.
        disposables = new CompositeDisposable();
        listenEventBus();
    }

    /**
     * The filter passes only RESCUE_TICKET_CHANGED events, so the UPDATE_RESCUE_TICKET events this
     * class posts never come back here. retry() resubscribes after an error so the subscription
     * outlives a failing event, and each ticket is copied with ParcelUtils.copy before
     * onTicketChanged sees it.
     */
    private void listenEventBus() {
        // 工单发生变化才做出相应修改
        Disposable subscribe = EventBus.getInstance()
                .toObservable()
                .filter(appEvent -> appEvent.getType() == EventType.RESCUE_TICKET_CHANGED)
                .observeOn(MainThreadScheduler.mainThread())
                .doOnNext(appEvent -> {
                    // Events whose data is not a RescueTicket, null included, are logged and
                    // skipped.
                    if (appEvent.getData() instanceof RescueTicket) {
                        RescueTicket appEventData = (RescueTicket) appEvent.getData();
                        onTicketChanged(ParcelUtils.copy(appEventData));
                    } else {
                        Log.w(TAG, "事件的数据必须为RescueTicket " + appEvent);
                    }
                })
                .doOnError(Throwable::printStackTrace)
                .retry()
                .subscribe();

        disposables.add(subscribe);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing here stops the event subscription and any running status request, so their
        // callbacks no longer touch this fragment's views.
        disposables.dispose();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The remaining queue, head first, is written under the same key newInstance uses, so
        // onCreateDialog reads either source the same way.
        outState.putParcelableArrayList(KEY_TICKETS, new ArrayList<>(tickets));
    }

    /**
     * A PENDING ticket still needs an answer, so it stays queued; any other status drops every
     * queued ticket with the same id. Iterating the snapshot from getTickets lets removeTicket
     * change the real queue without disturbing the stream.
     */
    private void onTicketChanged(@NonNull RescueTicket otherTicket) {
        if (otherTicket.getStatus() == RescueTicketStatus.PENDING) {
            return;
        }
        // 不再待处理的工单移出队列
        getTickets()
                .stream()
                .filter(thisTicket -> Objects.equals(thisTicket.getId(), otherTicket.getId()))
                .forEach(this::removeTicket);
    }

    /**
     * Returns a snapshot: changes to the returned queue do not affect the dialog, though the
     * ticket objects themselves are shared.
     */
    public Queue<RescueTicket> getTickets() {
        return new LinkedList<>(tickets);
    }

    private void initView() {

        // The head is shown without being removed; it leaves the queue only after a successful
        // response or the closed-ticket error.
        RescueTicket ticket = tickets.peek();
        if (ticket == null) {
            return;
        }

        // With more than one ticket waiting, the title carries the queue length; for example, 3
        // queued tickets pass 3 into the format string.
        if (tickets.size() == 1) {
            dialog.setTitle(R.string.prompt_handle_rescue_ticket);
        } else {
            dialog.setTitle(getString(R.string.format_prompt_handle_rescue_tickets_in_queue, tickets.size()));
        }


        binding.nameText.setText(ticket.getElevatorName() == null
                ? getString(R.string.information_unknown) : ticket.getElevatorName().toString());

        binding.idText.setText(ticket.getElevatorId() == null
                ? getString(R.string.information_unknown) : ticket.getElevatorId());

        binding.addressText.setText(ticket.getLocation() == null
                ? getString(R.string.information_unknown) : ticket.getLocation().toString());

        // Both listeners capture this head ticket, and each later initView call for a new head
        // replaces them, so a click acts on the ticket currently shown.
        binding.confirmButton.setOnClickListener((view) ->
                changeTicketStatus(binding.confirmButton, binding.cancelButton, ticket, RescueTicketStatus.ACCEPTED));

        binding.cancelButton.setOnClickListener((view) ->
                changeTicketStatus(binding.cancelButton, binding.confirmButton, ticket, RescueTicketStatus.REJECTED));
    }

    private void changeTicketStatus(@NonNull MaterialButton thisBtn,
                                    @NonNull MaterialButton otherBtn,
                                    @NonNull RescueTicket ticket,
                                    RescueTicketStatus status) {
        // Without a logged-in user the click does nothing: no request is sent, no progress is
        // shown and the buttons stay as they are.
        LoginUser loginUser = UserManager.getInstance(requireContext()).getUser();
        if (loginUser == null) {
            return;
        }

        CircularProgressIndicatorSpec drawable = new CircularProgressIndicatorSpec(requireContext(), null, 0,
                R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall);

        // The spinner takes the clicked button's text color so that it stays visible on that
        // button.
        drawable.indicatorColors = new int[]{thisBtn.getCurrentTextColor()};

        IndeterminateDrawable<CircularProgressIndicatorSpec> progressDrawable = IndeterminateDrawable.createCircularDrawable(requireContext(), drawable);

        // Both buttons are disabled while the request runs, so no second request for this ticket
        // can start.
        thisBtn.setEnabled(false);
        thisBtn.setIcon(progressDrawable);
        otherBtn.setEnabled(false);

        Disposable disposable = RescueTicketManager.updateTicketStatus(loginUser.getId(), ticket.getId(), status)
                .observeOn(MainThreadScheduler.mainThread())
                .doFinally(() -> {
                    // doFinally runs after the subscriber's callback on success, failure or
                    // disposal. When initView has already moved to the next ticket, the buttons it
                    // re-enables act on that ticket.
                    thisBtn.setEnabled(true);
                    thisBtn.setIcon(null);
                    otherBtn.setEnabled(true);
                })
                .subscribe(() -> {

                    // 更新所有工单的状态
                    ticket.setStatus(status);
                    // Every copy of this ticket in the manager's list gets the new status. An
                    // UPDATE_RESCUE_TICKET event with a parcel copy is posted only for copies
                    // whose status actually changed.
                    RescueTicketManager.getInstance()
                            .getAllTickets()
                            .stream()
                            .filter(t -> t.getId().equals(ticket.getId()))
                            .forEach(t -> {
                                if (t.getStatus() != status) {
                                    t.setStatus(status);
                                    EventBus.getInstance()
                                            .post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(t)));
                                }
                            });

                    //移出当前工单
                    tickets.remove(ticket);
                    //如果还有工单未处理
                    if (!tickets.isEmpty()) {
                        //开始处理下一个工单
                        initView();
                        // Returning here keeps the dialog open and skips the finish listener until
                        // the queue is empty.
                        return;
                    }

                    if (onFinishListener != null) {
                        onFinishListener.accept(ticket);
                    }
                    // dismissAllowingStateLoss lets this callback dismiss even when it arrives
                    // after the fragment's state was saved.
                    dismissAllowingStateLoss();
                }, e -> {
                    Log.w(TAG, "修改工单状态失败", e);

                    // 处理不可修改的工单
                    String message = null;
                    // Only an ApiException supplies a server message and a code; other errors fall
                    // back to the generic text below.
                    if (e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        message = exception.getMsg();
                        int code = exception.getCode();
                        // 修改失败是因为工单已关闭
                        if (code == 352) {
                            // For this code the ticket is forced to CLOSED in the manager's list
                            // and dropped from the queue. The dialog then advances or finishes as
                            // on success, except that the listener gets null.
                            RescueTicketManager.getInstance()
                                    .getAllTickets()
                                    .stream()
                                    .filter(t -> t.getId().equals(ticket.getId()))
                                    .forEach(t -> {
                                        if (t.getStatus() != RescueTicketStatus.CLOSED) {
                                            t.setStatus(RescueTicketStatus.CLOSED);
                                            EventBus.getInstance()
                                                    .post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(t)));
                                        }
                                    });

                            //移出当前工单
                            tickets.remove(ticket);
                            //如果还有工单未处理
                            if (!tickets.isEmpty()) {
                                //开始处理下一个工单
                                initView();
                            } else {
                                if (onFinishListener != null) {
                                    onFinishListener.accept(null);
                                }
                                dismissAllowingStateLoss();
                            }

                        }
                    }

                    // The toast appears for every failure, including after the closed-ticket
                    // branch has advanced or dismissed.
                    if (Strings.isNullOrEmpty(message)) {
                        message = getString(R.string.prompt_modification_failed);
                    }

                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                });

        disposables.add(disposable);
    }

    /**
     * Appends a ticket at the tail unless its id is already queued. The head ticket and its
     * buttons stay as they are; only the title count changes.
     */
    public void newTicket(RescueTicket ticket) {

        // 重复报修则不添加
        if (tickets.stream().anyMatch(
                item -> item.getId().equals(ticket.getId())
        )) {
            return;
        }

        tickets.offer(ticket);

        // While the dialog is not showing, the ticket is only queued and the title is left alone.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }

        if (tickets.size() <= 1) {
            dialog.setTitle(R.string.prompt_handle_rescue_ticket);
        } else {
            dialog.setTitle(getString(R.string.format_prompt_handle_rescue_tickets_in_queue, tickets.size()));
        }
    }

    /**
     * Removal relies on RescueTicket's equals. The head is read first because the view needs
     * rebinding only when the removed ticket was the one on screen; for example, in queue [A, B],
     * removing A binds B, while removing B leaves A displayed.
     */
    public void removeTicket(RescueTicket ticket) {
        RescueTicket oldTicket = tickets.peek();
        // 不包含此工单将不处理
        if (!tickets.remove(ticket)) {
            return;
        }
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (oldTicket == null) {
            return;
        }
        if (Objects.equals(oldTicket.getId(), ticket.getId())) {
            initView();
        }
    }

    /**
     * 设置监听器在相关动作完成后回调。<br>
     * 当工单请求错误或者处理完全部工单时调用，未处理完的工单不会调用。<br>
     * <p>
     * 请注意：参数可能会缺省
     *
     * @param listener 操作完成的回调
     */
    public void setOnFinishListener(Consumer<RescueTicket> listener) {
        // On success the listener receives the last handled ticket; on the closed-ticket error
        // path it receives null.
        this.onFinishListener = listener;
    }
}
