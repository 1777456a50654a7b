/*
 * Asks the user to confirm pairing a part with an elevator, showing the elevator number and its
 * name in the current language, with cancel and OK buttons. onCreate sets the layout, widens the
 * window to 95% of the screen width, blocks outside-touch cancel, then binds the views and fills
 * the text. OK notifies the optional OnClickDismissListener and then dismisses; cancel only
 * dismisses. Only the constructor taking a PairPartBean sets the bean that initData reads.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.PairPartBean;
import com.solvebex.lcc.util.LocaleUtil;

public class PairPartDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for reading string resources and the window service in onCreate.
     */
    private Context context;
    private TextView pair_part_dialog_cancel;
    private TextView pair_part_dialog_ok;
    private TextView pair_part_dialog_ele_no;
    private TextView pair_part_dialog_ele_name;
    private PairPartBean pairPartBean;
    private OnClickDismissListener onClickDismissListener;

    public PairPartDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PairPartDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public PairPartDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public PairPartDialog(Context context, PairPartBean pairPartBean) {
        super(context);
        this.context = context;
        this.pairPartBean = pairPartBean;
    }

    /**
     * Each line is a label, a colon and a value; language code 2 picks the zh_cn name, 3 the de_de
     * name, and any other code the en_us name.
     */
    private void initData() {
        pair_part_dialog_ele_no.setText(context.getResources().getString(R.string.elevator_no) + ":" + pairPartBean.getEleNo());
        if (LocaleUtil.getLanguageCode() == 2) {
            pair_part_dialog_ele_name.setText(context.getResources().getString(R.string.label_elevator_name) + ":" + pairPartBean.getEleName().getZh_cn());
        } else if (LocaleUtil.getLanguageCode() == 3) {
            pair_part_dialog_ele_name.setText(context.getResources().getString(R.string.label_elevator_name) + ":" + pairPartBean.getEleName().getDe_de());
        } else {
            pair_part_dialog_ele_name.setText(context.getResources().getString(R.string.label_elevator_name) + ":" + pairPartBean.getEleName().getEn_us());
        }
    }

    private void initView() {
        pair_part_dialog_ele_no = findViewById(R.id.pair_part_dialog_ele_no);
        pair_part_dialog_ele_name = findViewById(R.id.pair_part_dialog_ele_name);
        pair_part_dialog_cancel = findViewById(R.id.pair_part_dialog_cancel);
        pair_part_dialog_ok = findViewById(R.id.pair_part_dialog_ok);
        pair_part_dialog_cancel.setOnClickListener(this);
        pair_part_dialog_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pair_part_dialog_cancel:
                dismiss();
                break;
            case R.id.pair_part_dialog_ok:
                // The listener is optional and runs before dismiss.
                if (onClickDismissListener != null) {
                    onClickDismissListener.onClickDismiss();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pair_part_dialog);
        //根据窗口尺寸调整宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // e.g. a 1080px wide display gives a dialog 1026px wide.
        int width = wm.getDefaultDisplay().getWidth();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = (int) (width * 0.95);
        // Outside touches don't close the dialog, so the user has to pick a button.
        this.setCanceledOnTouchOutside(false);
        // initView must come before initData, because initData writes into the text views it
        // finds.
        initView();
        initData();
    }

    public void setOnClickDismissListener(OnClickDismissListener onClickDismissListener) {
        this.onClickDismissListener = onClickDismissListener;
    }

    /**
     * Callback for the OK button, fired just before the dialog dismisses.
     */
    public interface OnClickDismissListener {
        void onClickDismiss();
    }
}
