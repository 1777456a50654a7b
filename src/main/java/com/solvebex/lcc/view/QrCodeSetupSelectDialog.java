/*
 * A centered dialog offering two tappable option rows, mcir and sim, plus a cancel button. Each
 * option row forwards the choice to the registered listener through its own callback. Choosing an
 * option does not close the dialog, so the listener decides whether to dismiss it. Cancel only
 * dismisses. The window is given 80% of the display width and ignores touches outside it.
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

public class QrCodeSetupSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so onCreate can reach the window service and read the display width.
     */
    private Context context;

    private LinearLayout qr_code_setup_select_mcir, qr_code_setup_select_sim;
    private TextView qr_code_setup_select_cancel;

    public QrCodeSetupSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public QrCodeSetupSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected QrCodeSetupSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public QrCodeSetupSelectDialog(Context context, boolean isShowTime, String timeFix) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_setup_select_dialog);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        Window dialogWindow = getWindow();
        // The width set on these attributes is 80% of the display width, truncated; for example,
        // 1080 px gives 864 px.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置窗口宽度
        lp.width = (int) (width * 0.8);
        // Outside touches are ignored, so the dialog is left only through an option handled by the
        // listener or through cancel.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initView() {
        qr_code_setup_select_mcir = findViewById(R.id.qr_code_setup_select_mcir);
        qr_code_setup_select_sim = findViewById(R.id.qr_code_setup_select_sim);
        qr_code_setup_select_cancel = findViewById(R.id.qr_code_setup_select_cancel);

        // The option rows are LinearLayouts, so the whole row area is clickable, not just its
        // text.
        qr_code_setup_select_mcir.setOnClickListener(this);
        qr_code_setup_select_sim.setOnClickListener(this);
        qr_code_setup_select_cancel.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qr_code_setup_select_mcir:
                // The dialog stays open after either option. The caller's listener must dismiss it
                // if that is wanted.
                if (onSelectListener != null) {
                    onSelectListener.onSelectMcir();
                }
                break;
            case R.id.qr_code_setup_select_sim:
                if (onSelectListener != null) {
                    onSelectListener.onSelectSim();
                }
                break;
            // Cancel reports nothing to the listener.
            case R.id.qr_code_setup_select_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * One callback per option row, so callers need no result code to tell the two choices apart.
     */
    public interface OnSelectListener {
        void onSelectMcir();
        void onSelectSim();
    }

    private OnSelectListener onSelectListener;

    /**
     * With no listener set, option taps do nothing at all.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
