// Stand-in for DialogV3 (kongzue), class com.kongzue.dialog.v3.MessageDialog: no registry serves the
// library. Written from the app's callers; only the members they use.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * A title, a message and up to three buttons (ok, cancel, other). The layout given to build shows
 * them in the views @android:id/title, message, button1 (ok), button2 (cancel) and button3 (other).
 */
public class MessageDialog extends BaseDialog {

    /** Fills the custom view once it is inflated. */
    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }

    protected ViewGroup boxRoot;
    private CharSequence messageText;
    private int customViewId;
    private OnBindView onBindView;
    private boolean cancelable = true;
    private OnDismissListener onDismissListener;
    private int titleResId;
    private int messageResId;
    private int okButtonResId;
    private int cancelButtonResId;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    protected MessageDialog() {
    }

    /** A dialog over the activity, with the plain layout. */
    public static MessageDialog build(AppCompatActivity activity) {
        // The stub leaves layoutId at 0, so show uses the plain layout whatever the style is. The
        // library picks the dialog's layout from its style.
        MessageDialog dialog = new MessageDialog();
        dialog.context = new java.lang.ref.WeakReference<>(activity);
        return dialog;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.messageText = message;
        this.messageResId = 0;
        refreshView();
        return this;
    }

    /** Shows the layout below the message and hands it to onBindView once inflated. */
    public MessageDialog setCustomView(int layoutResId, OnBindView onBindView) {
        this.customViewId = layoutResId;
        this.onBindView = onBindView;
        return this;
    }

    public MessageDialog setCancelButton(int cancelButtonResId) {
        return setCancelButton(cancelButtonResId, null);
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * The style is stored here, but show never reads it in this stub. In the library it decides
     * how the dialog looks.
     */
    public MessageDialog setStyle(DialogSettings.STYLE style) {
        this.style = style;
        return this;
    }

    public MessageDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public MessageDialog setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        refreshView();
        return this;
    }

    public MessageDialog setTitle(int titleResId) {
        this.titleResId = titleResId;
        refreshView();
        return this;
    }

    public MessageDialog setMessage(int messageResId) {
        this.messageResId = messageResId;
        refreshView();
        return this;
    }

    public MessageDialog setOkButton(int okButtonResId) {
        return setOkButton(okButtonResId, null);
    }

    public MessageDialog setOkButton(int okButtonResId, OnDialogButtonClickListener listener) {
        this.okButtonResId = okButtonResId;
        this.onOkButtonClickListener = listener;
        refreshView();
        return this;
    }

    public MessageDialog setCancelButton(int cancelButtonResId, OnDialogButtonClickListener listener) {
        this.cancelButtonResId = cancelButtonResId;
        this.onCancelButtonClickListener = listener;
        refreshView();
        return this;
    }

    public MessageDialog show() {
        AppCompatActivity activity = context == null ? null : context.get();
        if (activity == null || activity.isFinishing()) {
            log("no activity to show " + this + " on");
            return this;
        }
        boxRoot = layoutId != 0
                ? (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null, false)
                : plainLayout(activity);
        if (customViewId != 0) {
            View custom = LayoutInflater.from(activity).inflate(customViewId, boxRoot, false);
            View message = boxRoot.findViewById(android.R.id.message);
            boxRoot.addView(custom, message == null ? boxRoot.getChildCount() : boxRoot.indexOfChild(message) + 1);
            if (onBindView != null) {
                onBindView.onBind(this, custom);
            }
        }
        dialog = new Dialog(activity);
        dialog.setContentView(boxRoot);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        if (align != ALIGN.DEFAULT && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(align == ALIGN.TOP ? Gravity.TOP : Gravity.BOTTOM);
        }
        refreshView();
        dialog.show();
        return this;
    }

    @Override
    public void refreshView() {
        if (boxRoot == null) {
            return;
        }
        if (backgroundResId != 0) {
            boxRoot.setBackgroundResource(backgroundResId);
        }
        showText(boxRoot.findViewById(android.R.id.title), titleResId);
        showText(boxRoot.findViewById(android.R.id.message), messageResId);
        if (messageText != null && boxRoot.findViewById(android.R.id.message) != null) {
            TextView message = boxRoot.findViewById(android.R.id.message);
            message.setVisibility(View.VISIBLE);
            message.setText(messageText);
        }
        bindButton(boxRoot.findViewById(android.R.id.button1), okButtonResId, okButtonDrawable, onOkButtonClickListener);
        bindButton(boxRoot.findViewById(android.R.id.button2), cancelButtonResId, cancelButtonDrawable, onCancelButtonClickListener);
        bindButton(boxRoot.findViewById(android.R.id.button3), 0, otherButtonDrawable, null);
    }

    private static void showText(TextView view, int resId) {
        if (view == null) {
            return;
        }
        view.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        if (resId != 0) {
            view.setText(resId);
        }
    }

    private void bindButton(TextView button, int resId, android.graphics.drawable.Drawable background,
                            OnDialogButtonClickListener listener) {
        if (button == null) {
            return;
        }
        showText(button, resId);
        if (background != null) {
            button.setBackground(background);
        }
        button.setOnClickListener(v -> {
            if (listener == null || !listener.onClick(this, v)) {
                doDismiss();
            }
        });
    }

    private static ViewGroup plainLayout(AppCompatActivity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setId(android.R.id.title);
        TextView message = new TextView(activity);
        message.setId(android.R.id.message);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        int[] ids = {android.R.id.button3, android.R.id.button2, android.R.id.button1};
        for (int id : ids) {
            Button button = new Button(activity);
            button.setId(id);
            buttons.addView(button);
        }
        root.addView(title);
        root.addView(message);
        root.addView(buttons);
        return root;
    }
}
