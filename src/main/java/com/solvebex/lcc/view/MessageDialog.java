/*
 * Builds a subclass of the library's message dialog that adds left and right padding to its root
 * box. build creates the instance under a class-wide lock, holds the activity through a weak
 * reference, copies the global button drawables and then picks a layout by the dialog's style.
 * setPadding stores the two paddings and calls refreshView, which reapplies them after the
 * library's own refresh, so every later refresh keeps them.
 */
package com.solvebex.lcc.view;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import com.solvebex.elevator.R;

public class MessageDialog extends com.kongzue.dialog.v3.MessageDialog {
    /**
     * Left and right padding in pixels applied to boxRoot on each refresh; both start at 0, so
     * padding is unchanged until setPadding is called.
     */
    private int paddingLeft;
    private int paddingRight;

    protected MessageDialog() {
    }

    /**
     * @return 链式创建
     */
    public static MessageDialog build(AppCompatActivity activity) {
        synchronized (MessageDialog.class) {
            MessageDialog dialog = new MessageDialog();
            dialog.log("装载对话框: " + dialog);
            dialog.context = new WeakReference<>(activity);
            dialog.okButtonDrawable = com.kongzue.dialog.util.DialogSettings.okButtonDrawable;
            dialog.cancelButtonDrawable = com.kongzue.dialog.util.DialogSettings.cancelButtonDrawable;
            dialog.otherButtonDrawable = com.kongzue.dialog.util.DialogSettings.otherButtonDrawable;
            // Material style calls build with no layout id; any style value outside the four cases
            // falls to default, and build is not called.
            switch (dialog.style) {
                case STYLE_IOS:
                    dialog.build(dialog, R.layout.dialog_message_ios);
                    break;

                case STYLE_MATERIAL:
                    dialog.build(dialog);
                    break;

                case STYLE_MIUI:
                    dialog.build(dialog, R.layout.dialog_message_miui);
                    break;

                case STYLE_KONGZUE:
                    dialog.build(dialog, R.layout.dialog_message_kongzue);
                    break;

                default:
                    break;
            }

            return dialog;
        }
    }
    @Override
    public void refreshView() {
        super.refreshView();
        // boxRoot may be null before the view exists; then setPadding only stores the values, and
        // a later refresh applies them.
        if (boxRoot != null)
            boxRoot.setPadding(paddingLeft, boxRoot.getPaddingTop(), paddingRight, boxRoot.getPaddingBottom());
    }
    public MessageDialog setPadding(int paddingLeft,int paddingRight) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        refreshView();
        return this;
    }
}
