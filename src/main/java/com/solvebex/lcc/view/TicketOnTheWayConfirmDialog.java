/*
 * Asks the user to confirm that a rescue ticket is now on the way and, on Yes, sends the
 * ON_THE_WAY status to the server through RescueTicketManager. newInstance puts the ticket in the
 * fragment arguments, and onCreateDialog reads it back; the button handlers are attached only once
 * the dialog is shown. While the request runs, both buttons are disabled and the dialog cannot be
 * cancelled. On success, or on error code 352, the matching cached tickets are updated, an update
 * event is posted, the listener gets the resulting status and the dialog closes. A pending request
 * is disposed when the fragment detaches.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.ParcelUtils;
import app.util.UserManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.common.base.Strings;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.RescueTicket;
import com.solvebex.lcc.bean.RescueTicketStatus;
import com.solvebex.lcc.util.RescueTicketManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import mainthread.MainThreadScheduler;
import api.ApiException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import event.AppEvent;
import event.EventBus;
import event.EventType;

/**
 * 标志单子为在途状态
 */

public class TicketOnTheWayConfirmDialog extends DialogFragment {

    /**
     * Passing the ticket through the arguments lets the framework restore it when it recreates the
     * fragment; the listener is not stored there and must be set again.
     */
    public static TicketOnTheWayConfirmDialog newInstance(RescueTicket ticket) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_TICKET, ticket);
        TicketOnTheWayConfirmDialog dialog = new TicketOnTheWayConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private static final String KEY_TICKET = "ticket";
    private final CompositeDisposable disposables = new CompositeDisposable();

    private RescueTicket ticket;
    private AlertDialog dialog;
    private MaterialButton btnYes;
    private MaterialButton btnNo;

    /**
     * Receives the final status: the ticket's current status on No, ON_THE_WAY on success and
     * CLOSED on error code 352. Nothing is reported on other errors.
     */
    private androidx.core.util.Consumer<RescueTicketStatus> onFinishListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // initView replaces the null button listeners with listeners set directly on the buttons,
        // which stops AlertDialog from dismissing on click, so the dialog can stay open during the
        // request.
        dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.dialog_on_the_way_confirm_title)
                .setMessage(R.string.dialog_on_the_way_confirm_msg)
                .setPositiveButton(R.string.dialog_on_the_way_confirm_btn_yes, null)
                .setNegativeButton(R.string.dialog_on_the_way_confirm_btn_no, null)
                .create();

        // getButton returns the buttons only after the dialog has been shown, so the wiring waits
        // for the show event.
        dialog.setOnShowListener(di -> initView());

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(KEY_TICKET)) {
                ticket = args.getParcelable(KEY_TICKET);
            }
        }
        return dialog;
    }

    private void initView() {
        btnYes = (MaterialButton) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnYes.setOnClickListener(v -> changeTicketStatus());
        btnNo = (MaterialButton) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNo.setOnClickListener(v -> {
            if (onFinishListener != null) {
                onFinishListener.accept(ticket.getStatus());
            }
            dismiss();
        });
    }

    private void changeTicketStatus() {

        // Without a logged-in user, the click does nothing and the dialog stays open.
        LoginUser user = UserManager.getInstance(requireContext()).getUser();
        if (user == null) {
            return;
        }

        //显示加载转动
        CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(requireContext(), null,
                0, R.style.Widget_MaterialComponents_ProgressIndicator_ExtraSmall);
        // The spinner takes the Yes button's text color so it matches the label beside it.
        spec.indicatorColors = new int[]{btnYes.getCurrentTextColor()};

        com.google.android.material.progressindicator.IndeterminateDrawable<CircularProgressIndicatorSpec> drawable =
                com.google.android.material.progressindicator.IndeterminateDrawable.createCircularDrawable(
                        requireContext(), spec);

        btnYes.setIcon(drawable);
        btnYes.setEnabled(false);
        btnNo.setEnabled(false);
        dialog.setCanceledOnTouchOutside(false);
        // Blocks both outside taps and the back button, so the dialog cannot be dismissed
        // mid-request; doAfterTerminate undoes this after either success or error.
        setCancelable(false);


        // Results are observed on the main thread because the handlers touch views and the
        // fragment.
        Disposable disposable = RescueTicketManager.updateTicketStatus(user.getId(),
                ticket.getId(),
                RescueTicketStatus.ON_THE_WAY)
                .observeOn(MainThreadScheduler.mainThread())
                .doAfterTerminate(() -> {
                    btnYes.setEnabled(true);
                    btnYes.setIcon(null);
                    btnNo.setEnabled(true);
                    dialog.setCanceledOnTouchOutside(true);
                    setCancelable(true);
                })
                .subscribe(()-> {
                    //将列表中本单标为在途
                    RescueTicketManager.getInstance().getAllTickets().stream()
                            .filter(item -> item.getId().equals(ticket.getId()))
                            .forEach(item -> {
                                // An event is posted only when the status actually changes, so a
                                // repeated confirmation does not announce the same change twice.
                                if (item.getStatus() != RescueTicketStatus.ON_THE_WAY) {
                                    item.setStatus(RescueTicketStatus.ON_THE_WAY);
                                    EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET,
                                            (RescueTicket) ParcelUtils.copy(item)));
                                }
                            });
                    if (onFinishListener != null) {
                        onFinishListener.accept(RescueTicketStatus.ON_THE_WAY);
                    }
                    // dismissAllowingStateLoss is used because the response can arrive after the
                    // host has saved its state, when a plain dismiss would throw.
                    dismissAllowingStateLoss();
                }, e -> {
                    e.printStackTrace();
                    String msg = null;

                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;

                        msg = apiException.getMsg();

                        // Error code 352 is handled as a closed ticket: cached copies become
                        // CLOSED and the dialog closes, but the toast below is still shown.
                        if (apiException.getCode() == 352) {
                            //将列表中本单标为已关闭
                            RescueTicketManager.getInstance().getAllTickets().stream()
                                    .filter(item -> item.getId().equals(ticket.getId()))
                                    .forEach(item -> {
                                        if (item.getStatus() != RescueTicketStatus.CLOSED) {
                                            item.setStatus(RescueTicketStatus.CLOSED);
                                            EventBus.getInstance().post(AppEvent.create(EventType.UPDATE_RESCUE_TICKET,
                                                    (RescueTicket) ParcelUtils.copy(item)));
                                        }
                                    });
                            if (onFinishListener != null) {
                                onFinishListener.accept(RescueTicketStatus.CLOSED);
                            }
                            dismissAllowingStateLoss();
                        }
                    }
                    // Falls back to error_unknown for errors that are not ApiException and for API
                    // errors with an empty message.
                    if (Strings.isNullOrEmpty(msg)) {
                        msg = getString(R.string.error_unknown);
                    }
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
                });

        disposables.add(disposable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing stops a pending request from calling back into a detached fragment, where
        // requireContext would throw.
        disposables.dispose();
    }

    public void setOnFinishListener(androidx.core.util.Consumer<RescueTicketStatus> onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
