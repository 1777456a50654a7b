/*
 * Shows a confirm or cancel icon beside a message and offers cancel and continue buttons. Only the
 * (context, state, text) constructor sets the icon choice and message; the others leave state
 * false and text null. onCreate sets the layout and sizes the window to 90% of the display width.
 * It then binds views before initData fills them. Continue calls the optional listener and always
 * dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class ContinueTipDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView continue_tip_dialog_icon;
    private TextView continue_tip_dialog_text, continue_tip_dialog_cancel, continue_tip_dialog_ok;
    /**
     * true selects the confirm icon and false selects the cancel icon; false is also the default
     * when another constructor is used.
     */
    private boolean state;
    private String text;

    private OnClickContinueListener onClickContinueListener;

    public ContinueTipDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ContinueTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ContinueTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public ContinueTipDialog(Context context,boolean state,String text) {
        super(context);
        this.context = context;
        this.state = state;
        this.text = text;
    }


    /**
     * Needs the views found by initView, which onCreate runs just before this.
     */
    private void initData() {
        if (state) {
            continue_tip_dialog_icon.setImageResource(R.drawable.tip_confirm);
        }else {
            continue_tip_dialog_icon.setImageResource(R.drawable.tip_cancel);
        }
        // String concatenation turns a null text, as left by the other constructors, into the word
        // "null" on screen.
        continue_tip_dialog_text.setText(""+text);
    }

    private void initView() {
        continue_tip_dialog_icon = findViewById(R.id.continue_tip_dialog_icon);
        continue_tip_dialog_text = findViewById(R.id.continue_tip_dialog_text);
        continue_tip_dialog_cancel = findViewById(R.id.continue_tip_dialog_cancel);
        continue_tip_dialog_ok = findViewById(R.id.continue_tip_dialog_ok);
        continue_tip_dialog_cancel.setOnClickListener(this);
        continue_tip_dialog_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_tip_dialog_cancel:
                dismiss();
                break;
            // Unlike the other dialogs here, continue dismisses even when no listener is set.
            case R.id.continue_tip_dialog_ok:
                if (onClickContinueListener != null) {
                    onClickContinueListener.onClickContinue();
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
        setContentView(R.layout.dialog_continue_tip);
        WindowManager m = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        // Example: a display 1080 px wide gives (int)(1080 * 0.9) = 972 px.
        p.width = (int) (d.getWidth() * 0.9);
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    /**
     * 自定以接口
     **/
    public interface OnClickContinueListener {
        public void onClickContinue();
    }

    /**
     * Replaces any earlier listener; null makes continue simply close the dialog.
     */
    public void setOnClickContinueListener(ContinueTipDialog.OnClickContinueListener onClickScanListener) {
        this.onClickContinueListener = onClickScanListener;
    }
}
