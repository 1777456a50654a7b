/*
 * Shows a centered confirmation dialog with a fixed message from string resources and one OK
 * button. onCreate sets the layout, widens the window to most of the screen width, blocks closing
 * on outside taps, then binds the views. Pressing OK first calls the optional OnClickOkListener,
 * then dismisses, so the caller can act on the confirmation before the dialog closes.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvebex.elevator.R;

/**
 * 自定义梯号dialog
 */

public class ElevatorIdEditDialog extends Dialog implements View.OnClickListener {
    private TextView elevator_id_edit_dialog_text;
    private TextView elevator_id_edit_dialog_ok;
    private Context context;
    /**
     * Optional; when null, OK just closes the dialog.
     */
    private ElevatorIdEditDialog.OnClickOkListener onClickOkListener;


    public interface OnClickOkListener {
        void onClickOk();
    }

    public void setOnClickOkListener(ElevatorIdEditDialog.OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }


    public ElevatorIdEditDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ElevatorIdEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ElevatorIdEditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setData() {

    }

    private void initView() {
        elevator_id_edit_dialog_text = findViewById(R.id.elevator_id_edit_dialog_text);
        elevator_id_edit_dialog_ok = findViewById(R.id.elevator_id_edit_dialog_ok);
        elevator_id_edit_dialog_ok.setOnClickListener(this);

        // The text comes from a resource each time the views are bound, not from a caller value.
        elevator_id_edit_dialog_text.setText("" + context.getResources().getString(R.string.elevator_id_edit_check_custom_id_text));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.elevator_id_edit_dialog_ok:
                // The listener runs before dismiss, and dismiss runs whether or not a listener is
                // set.
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elevator_id_edit_dialog_item);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽用
        int width = d.getWidth();

        Window window = getWindow();

        //获取对话框当前的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        // 居中显示
        window.setGravity(Gravity.CENTER);
        // 宽度设置为屏幕的0.95
        lp.width = (int) (width * 0.95); // 宽度

        //点击空白区域不关闭
        setCanceledOnTouchOutside(false);
        // The views can only be found after setContentView has set the layout.
        initView();

    }

}
