/*
 * Centered dialog at 90% of the display width that shows one of two icons, chosen by a boolean,
 * with a message and an OK button. Tapping OK notifies the optional listener and then dismisses.
 * The state and text come only from the three-argument constructor; the other constructors leave
 * state false and text null, which shows the second icon and an empty message. onCreate sets the
 * layout, looks up the views and only then fills them, so initData must follow initView.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class CameraDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept from the constructor for the window-service lookup in onCreate.
     */
    private Context context=null;
    private boolean state;
    private String text;
    private ImageView camera_dialog_icon;
    private TextView camera_dialog_text;
    private TextView camera_dialog_ok;
    private OnClickDismissListener onClickDismissListener;

    public CameraDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CameraDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CameraDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public CameraDialog(Context context,boolean state,String text) {
        super(context);
        this.context = context;
        this.state = state;
        this.text = text;
    }

    private void initData() {
        // true picks the _02 drawable, false the _03 drawable.
        if(state){
            camera_dialog_icon.setImageResource(R.drawable.remove_protective_cover_02);
        }else {
            camera_dialog_icon.setImageResource(R.drawable.remove_protective_cover_03);
        }

        camera_dialog_text.setText(text != null ? text : "");

    }

    private void initView() {
        camera_dialog_icon = findViewById(R.id.camera_dialog_icon);
        camera_dialog_text = findViewById(R.id.camera_dialog_text);
        camera_dialog_ok = findViewById(R.id.camera_dialog_ok);
        camera_dialog_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.camera_dialog_ok) {
            if (onClickDismissListener != null) {
                onClickDismissListener.onClickDismiss();
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_dialog);
        // The dialog is 90% of the display width, e.g. a 1080 px wide display gives 972 px.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = (int) (width * 0.9);
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    /**
     * Runs before dismiss when OK is tapped, so the caller reacts while the dialog is still
     * showing.
     */
    public interface OnClickDismissListener {
        void onClickDismiss();
    }

    public void setOnClickDismissListener(OnClickDismissListener onClickDismissListener) {
        this.onClickDismissListener = onClickDismissListener;
    }
}
