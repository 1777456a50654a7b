/*
 * Asks the user to confirm deleting a QR code with cancel and delete buttons. onCreate sets the
 * layout, centres the window, sets its width to 95% of the display width and disables closing on
 * an outside tap. Cancel always dismisses. Delete calls OnClickDeleteListener and then dismisses,
 * but only when a listener is set; otherwise the tap does nothing and the dialog stays open.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class DeleteQrCodeDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView delete_qr_code_cancel, delete_qr_code_ok;

    private OnClickDeleteListener onClickDeleteListener;

    public DeleteQrCodeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DeleteQrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected DeleteQrCodeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    private void initData() {

    }

    /**
     * Runs after setContentView in onCreate, because both buttons are looked up in that layout.
     */
    private void initView() {

        delete_qr_code_cancel = findViewById(R.id.delete_qr_code_cancel);

        delete_qr_code_ok = findViewById(R.id.delete_qr_code_ok);

        delete_qr_code_cancel.setOnClickListener(this);
        delete_qr_code_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_qr_code_cancel:
                dismiss();
                break;
            case R.id.delete_qr_code_ok:
                // The dialog closes on delete only after the listener has run, and not at all
                // without a listener.
                if (onClickDeleteListener != null) {
                    onClickDeleteListener.onClickDelete();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_qr_code);
        WindowManager m = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        // Example: a display 1080 px wide gives (int)(1080 * 0.95) = 1026 px.
        p.width = (int) (d.getWidth() * 0.95);
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    /**
     * 自定以接口
     **/
    public interface OnClickDeleteListener {
        public void onClickDelete();
    }

    /**
     * Replaces any earlier listener; passing null leaves the delete button inert.
     */
    public void setOnClickDeleteListener(DeleteQrCodeDialog.OnClickDeleteListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }
}
