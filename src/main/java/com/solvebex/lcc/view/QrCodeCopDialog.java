/*
 * A centered dialog that lets the user pick one entry from a spinner and confirm it. The selected
 * position is kept as a 1-based number in num. OK hands that number to the registered listener and
 * then closes the dialog. Cancel only closes it. In onCreate the layout is set, the window width
 * is derived from the display width, and the views are wired before anything can be tapped.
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
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class QrCodeCopDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so onCreate can look up the window service for the display width.
     */
    private Context context;

    private Spinner qr_code_cop_spinner;
    private TextView qr_code_cop_cancel, qr_code_cop_ok;

    /**
     * Starts at 1, matching the first spinner entry, so confirming before any selection event
     * reports 1.
     */
    private int num = 1;

    public QrCodeCopDialog(Context context) {
        super(context);
        this.context = context;
    }

    public QrCodeCopDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected QrCodeCopDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public QrCodeCopDialog(Context context, boolean isShowTime, String timeFix) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_lcop_dialog);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        Window dialogWindow = getWindow();
        // The width assigned to these attributes below is 95% of the display width, truncated to
        // an int; for example, 1080 px gives 1026 px.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置窗口宽度
        lp.width = (int) (width * 0.95);
        // Touches outside the window do not close it, so only the buttons decide the outcome.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initView() {
        qr_code_cop_spinner = findViewById(R.id.qr_code_cop_spinner);
        qr_code_cop_cancel = findViewById(R.id.qr_code_cop_cancel);
        qr_code_cop_ok = findViewById(R.id.qr_code_cop_ok);

        qr_code_cop_cancel.setOnClickListener(this);
        qr_code_cop_ok.setOnClickListener(this);

        qr_code_cop_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Spinner positions are zero-based, so the third entry (position 2) is reported as
                // 3.
                num = position+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qr_code_cop_cancel:
                dismiss();
                break;
            case R.id.qr_code_cop_ok:
                // With no listener set, OK neither reports nor dismisses, and the dialog stays
                // open.
                if (onSelectListener != null) {
                    onSelectListener.onSelect(num);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface OnSelectListener {
        void onSelect(int result);
    }

    private OnSelectListener onSelectListener;

    /**
     * Must be called before the user taps OK, or the selection is not delivered.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
