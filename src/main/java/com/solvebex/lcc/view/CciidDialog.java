/*
 * Presents three choices: scan, input, or cancel. onCreate sets the layout, centres the window,
 * sets its width to 80% of the display width and turns off closing on an outside tap. Scan and
 * input forward to the OnSelectListener and then dismiss. If no listener is set, those two taps do
 * nothing and the dialog stays open.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class CciidDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept from the constructor because onCreate needs it to reach the window service.
     */
    private Context context;
    private LinearLayout cci_dialog_scan,cci_dialog_input;
    private TextView cci_dialog_cancel;

    private OnSelectListener onSelectListener;

    public CciidDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CciidDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CciidDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public CciidDialog(Context context, boolean state, String text) {
        super(context);
        this.context = context;
    }


    private void initData() {

    }

    /**
     * Views are looked up in the content set by setContentView, so this must run after it in
     * onCreate.
     */
    private void initView() {
        cci_dialog_scan = findViewById(R.id.cci_dialog_scan);
        cci_dialog_input = findViewById(R.id.cci_dialog_input);
        cci_dialog_cancel = findViewById(R.id.cci_dialog_cancel);
        cci_dialog_scan.setOnClickListener(this);
        cci_dialog_input.setOnClickListener(this);
        cci_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cci_dialog_cancel:
                dismiss();
                break;
            case R.id.cci_dialog_scan:
                // Dismissal sits inside the null check, so without a listener the dialog stays
                // open on this tap.
                if (onSelectListener != null) {
                    onSelectListener.onSelectScan();
                    dismiss();
                }
                break;
            case R.id.cci_dialog_input:
                if (onSelectListener != null) {
                    onSelectListener.onSelectInput();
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
        setContentView(R.layout.dialog_cci_id);
        WindowManager m = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        // Example: a display 1080 px wide gives (int)(1080 * 0.8) = 864 px.
        p.width = (int) (d.getWidth() * 0.8);
        // A tap outside the dialog does not close it, so the user must pick one of the three
        // options.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    /**
     * 自定以接口
     **/
    public interface OnSelectListener {
        public void onSelectScan();

        public void onSelectInput();
    }

    /**
     * Set this before the user can tap, because the click handler reads it at tap time.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
