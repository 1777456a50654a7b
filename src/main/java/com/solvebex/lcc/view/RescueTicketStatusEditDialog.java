/*
 * Lets the user move one rescue ticket to a new status by picking one of five cards. newInstance
 * stores the ticket in the arguments, and onCreateDialog reads it back. initView then wires the
 * cards so that only one is active, and shows the cards that fit the ticket's current status. The
 * confirm button runs changeTicketStatus, which maps the active card to a status, locks the dialog
 * and sends the update. On success it syncs every matching ticket in RescueTicketManager, posts
 * update events, calls the finish listener and dismisses.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.card.MaterialCardView;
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

import api.ApiException;
import databinding.StatusEditBinding;
import event.AppEvent;
import event.EventBus;
import event.EventType;
import mainthread.MainThreadScheduler;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.util.ParcelUtils;
import app.util.UserManager;

public class RescueTicketStatusEditDialog extends DialogFragment {

    private StatusEditBinding binding;
    private AlertDialog dialog;
    /**
     * Loaded from the arguments in onCreateDialog; initView and changeTicketStatus dereference it,
     * so it must not be null.
     */
    private RescueTicket ticket;

    private static final String KEY_TICKET = "ticket";

    /**
     * Receives the new status on success, or CLOSED when the request fails with the code handled
     * in the error branch.
     */
    private Consumer<RescueTicketStatus> onFinishListener;
    /**
     * Tracks the pending status request so that onDetach can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The ticket must not be null, since initView reads its status right after onCreateDialog
     * loads it.
     */
    public static RescueTicketStatusEditDialog newInstance(RescueTicket ticket) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_TICKET, ticket);
        RescueTicketStatusEditDialog fragment = new RescueTicketStatusEditDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = StatusEditBinding.inflate(getLayoutInflater());

        dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.change_status)
                .setView(binding.getRoot())
                .create();

        // Only the arguments are read, because the fragment's arguments bundle is restored with
        // the fragment after recreation.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_TICKET)) {
            ticket = arguments.getParcelable(KEY_TICKET);
        }

        initView();
        return dialog;
    }

    private void initView() {
        MaterialCardView[] views = new MaterialCardView[]{
                binding.openCard, binding.rejectedCard, binding.onTheWayCard, binding.rescuingCard, binding.closedCard
        };

        // 共用的选中事件
        for (int i = 0; i < views.length; i++) {
            // finalI gives each lambda its own effectively final index.
            int finalI = i;
            // A click activates that card and deactivates the rest, like radio buttons; for
            // example, clicking index 2 (onTheWayCard) leaves only that card active. Confirm is
            // enabled once any card is picked.
            views[i].setOnClickListener((view) -> {
                for (int index = 0; index < views.length; index++) {
                    views[index].setActivated(index == finalI);
                }
                binding.confirmButton.setEnabled(true);
            });
        }

        // 根据前一个状态设定界面
        if (ticket.getStatus() != null) {
            switch (ticket.getStatus()) {
                // Cards for steps the ticket has passed are hidden: OPEN and PENDING show all
                // five, ACCEPTED hides open, ON_THE_WAY also hides on-the-way, and RESCUING leaves
                // only closed.
                case OPEN:
                case PENDING: {
                    binding.openCard.setVisibility(View.VISIBLE);
                    binding.rejectedCard.setVisibility(View.VISIBLE);
                    binding.onTheWayCard.setVisibility(View.VISIBLE);
                    binding.rescuingCard.setVisibility(View.VISIBLE);
                    binding.closedCard.setVisibility(View.VISIBLE);
                }
                break;
                case ACCEPTED: {
                    binding.openCard.setVisibility(View.GONE);

                    binding.rejectedCard.setVisibility(View.VISIBLE);
                    binding.onTheWayCard.setVisibility(View.VISIBLE);
                    binding.rescuingCard.setVisibility(View.VISIBLE);
                    binding.closedCard.setVisibility(View.VISIBLE);
                }
                break;
                case ON_THE_WAY: {
                    binding.openCard.setVisibility(View.GONE);
                    binding.rejectedCard.setVisibility(View.VISIBLE);

                    binding.onTheWayCard.setVisibility(View.GONE);
                    binding.rescuingCard.setVisibility(View.VISIBLE);
                    binding.closedCard.setVisibility(View.VISIBLE);
                }
                break;
                case RESCUING: {
                    binding.openCard.setVisibility(View.GONE);
                    binding.rejectedCard.setVisibility(View.GONE);
                    binding.onTheWayCard.setVisibility(View.GONE);

                    binding.rescuingCard.setVisibility(View.GONE);
                    binding.closedCard.setVisibility(View.VISIBLE);

                }
                break;
                // Any other status, such as CLOSED or REJECTED, hides four cards, while openCard
                // keeps its layout visibility.
                default: {
                    binding.rejectedCard.setVisibility(View.GONE);
                    binding.onTheWayCard.setVisibility(View.GONE);
                    binding.rescuingCard.setVisibility(View.GONE);
                    binding.closedCard.setVisibility(View.GONE);
                }
            }
        }

        // Closing dismisses without sending a request or calling the listener.
        binding.closeButton.setOnClickListener((view) -> dialog.dismiss());

        binding.confirmButton.setOnClickListener((view) -> changeTicketStatus());
    }

    private void changeTicketStatus() {
        LoginUser user = UserManager.getInstance(requireContext()).getUser();
        if (user == null) {
            return;
        }

        CircularProgressIndicatorSpec drawable = new CircularProgressIndicatorSpec(requireContext(), null, 0,
                R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall);

        drawable.indicatorColors = new int[]{binding.confirmButton.getCurrentTextColor()};
        IndeterminateDrawable<CircularProgressIndicatorSpec> progressDrawable = IndeterminateDrawable.createCircularDrawable(requireContext(), drawable);

        // The checks follow card order, and the click handler keeps at most one card active.
        // openCard has no branch here, so choosing it leaves status null.
        RescueTicketStatus status = null;
        if (binding.rejectedCard.isActivated()) {
            status = RescueTicketStatus.REJECTED;
        } else if (binding.onTheWayCard.isActivated()) {
            status = RescueTicketStatus.ON_THE_WAY;
        } else if (binding.rescuingCard.isActivated()) {
            status = RescueTicketStatus.RESCUING;
        } else if (binding.closedCard.isActivated()) {
            status = RescueTicketStatus.CLOSED;
        }

        // With nothing selected, or only openCard, the method returns before locking the dialog or
        // sending anything.
        if (status == null) {
            return;
        }

        // From here the dialog is locked: both buttons are disabled and back or an outside touch
        // cannot cancel it, so it cannot close mid-request.
        binding.confirmButton.setIcon(progressDrawable);
        binding.confirmButton.setEnabled(false);
        binding.closeButton.setEnabled(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        // fStatus is the effectively final copy that the lambdas need.
        RescueTicketStatus fStatus = status;
        Disposable disposable = RescueTicketManager.updateTicketStatus(user.getId(), ticket.getId(), fStatus)
                .observeOn(MainThreadScheduler.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after success or failure, but not on disposal, and
                    // restores the buttons and cancelability; after success the dialog has already
                    // been dismissed.
                    binding.confirmButton.setEnabled(true);
                    binding.confirmButton.setIcon(null);
                    binding.closeButton.setEnabled(true);
                    dialog.setCanceledOnTouchOutside(true);
                    setCancelable(true);
                })
                .subscribe(() -> {
                    //全局更新
                    RescueTicketManager.getInstance()
                            .getAllTickets()
                            .stream()
                            .filter(item -> item.getId().equals(ticket.getId()))
                            .forEach(item -> {
                                // Only copies whose status differs are updated and announced with
                                // an UPDATE_RESCUE_TICKET event carrying a parcel copy, so
                                // repeating the same status posts nothing.
                                if (item.getStatus() != fStatus) {
                                    item.setStatus(fStatus);
                                    EventBus.getInstance()
                                            .post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(item)));
                                }
                            });

                    // The listener gets the status that was sent, then the dialog closes;
                    // dismissAllowingStateLoss tolerates a callback that arrives after the state
                    // was saved.
                    if (onFinishListener != null) {
                        onFinishListener.accept(fStatus);
                    }
                    dismissAllowingStateLoss();
                }, e -> {
                    e.printStackTrace();
                    String message = null;
                    // Only an ApiException carries a server message and a code; other errors use
                    // the generic text below.
                    if (e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        message = exception.getMsg();
                        int code = exception.getCode();
                        // 修改失败是因为工单已关闭
                        if (code == 352) {
                            // For this code the ticket is marked CLOSED in the manager's list, the
                            // listener gets CLOSED and the dialog closes.
                            RescueTicketManager.getInstance()
                                    .getAllTickets()
                                    .stream()
                                    .filter(item -> item.getId().equals(ticket.getId()))
                                    .forEach(item -> {
                                        if (item.getStatus() != RescueTicketStatus.CLOSED) {
                                            item.setStatus(RescueTicketStatus.CLOSED);
                                            EventBus.getInstance()
                                                    .post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET, ParcelUtils.copy(item)));
                                        }
                                    });
                            if (onFinishListener != null) {
                                onFinishListener.accept(RescueTicketStatus.CLOSED);
                            }
                            dismissAllowingStateLoss();

                        }
                    }

                    if (Strings.isNullOrEmpty(message)) {
                        message = getString(R.string.prompt_modification_failed);
                    }

                    // The toast appears on every failure, including after the closed-ticket branch
                    // has dismissed the dialog.
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                });

        disposables.add(disposable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing cancels a running request so that its callbacks no longer touch this
        // fragment's views.
        disposables.dispose();
    }

    /**
     * 设置监听器在相关动作完成后回调。<br>
     * 当状态修改成功或工单已关闭时调用。
     *
     * @param listener 操作完成的回调
     */
    public void setOnFinishListener(Consumer<RescueTicketStatus> listener) {
        this.onFinishListener = listener;
    }
}
