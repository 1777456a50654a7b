/*
 * Shows a fixed help layout whose only control is an OK button that dismisses it. onCreate centres
 * the window, sets its width to 95% of the display width and disables closing on an outside tap,
 * so OK is the only way out shown. The dialog has no listener and reports nothing back.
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

public class CopHelpDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView cop_dialog_ok;


    public CopHelpDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CopHelpDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CopHelpDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    private void initData() {

    }

    /**
     * Runs after setContentView in onCreate, because the button is looked up in that layout.
     */
    private void initView() {

        cop_dialog_ok = findViewById(R.id.cop_dialog_ok);

        cop_dialog_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cop_dialog_ok:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cop_help);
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


}
