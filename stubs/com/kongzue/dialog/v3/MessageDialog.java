// Stand-in for kongzue DialogV3 (com.kongzue.dialog, JitPack only), class
// com.kongzue.dialog.v3.MessageDialog: a dialog with a title, a message, a custom view and OK /
// cancel buttons, shown as a platform AlertDialog. Written from the app's callers; only the
// members they use.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

import java.lang.ref.WeakReference;

public class MessageDialog extends BaseDialog {

    /** Fills the custom view once it is inflated. */
    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }

    protected WeakReference<AppCompatActivity> context;
    private CharSequence title;
    private CharSequence message;
    private int customViewId;
    private OnBindView onBindView;
    private CharSequence okText;
    private OnDialogButtonClickListener okListener;
    private CharSequence cancelText;
    private boolean cancelable = true;
    private OnDismissListener onDismissListener;
    private AlertDialog dialog;

    protected MessageDialog() {
    }

    public static MessageDialog build(AppCompatActivity activity) {
        MessageDialog dialog = new MessageDialog();
        dialog.context = new WeakReference<>(activity);
        return dialog;
    }

    private CharSequence text(int resId) {
        return context.get().getText(resId);
    }

    public MessageDialog setTitle(int titleResId) {
        this.title = text(titleResId);
        return this;
    }

    public MessageDialog setMessage(int messageResId) {
        this.message = text(messageResId);
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageDialog setCustomView(int layoutResId, OnBindView onBindView) {
        this.customViewId = layoutResId;
        this.onBindView = onBindView;
        return this;
    }

    public MessageDialog setOkButton(int textResId) {
        return setOkButton(textResId, null);
    }

    public MessageDialog setOkButton(int textResId, OnDialogButtonClickListener listener) {
        this.okText = text(textResId);
        this.okListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(int textResId) {
        this.cancelText = text(textResId);
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show() {
        AppCompatActivity activity = context.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title).setMessage(message).setCancelable(cancelable);
        if (customViewId != 0) {
            View view = LayoutInflater.from(activity).inflate(customViewId, null);
            if (onBindView != null) {
                onBindView.onBind(this, view);
            }
            builder.setView(view);
        }
        if (okText != null) {
            builder.setPositiveButton(okText, null);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        dialog = builder.create();
        dialog.setOnDismissListener(this::onDismiss);
        dialog.show();
        if (okText != null) {
            // Set after show, so that a listener returning true keeps the dialog open.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this::onOkClick);
        }
    }

    private void onOkClick(View v) {
        if (okListener == null || !okListener.onClick(this, v)) {
            doDismiss();
        }
    }

    private void onDismiss(DialogInterface dialogInterface) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
