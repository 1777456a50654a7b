/*
 * Shows a centred confirmation dialog with a warning icon, a message and cancel/OK buttons. The
 * icon colour and the message come from the three-argument constructor and are applied in onCreate
 * once the views are bound. OK calls the registered OnClickOkListener, if any, and then dismisses;
 * cancel only dismisses.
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

public class KeepDoTipDialog extends Dialog implements View.OnClickListener{

    private Context context;
    /**
     * true selects the red warning icon and false the green one. Constructors that do not take
     * this value leave it false.
     */
    private boolean type;
    private String text;
    private ImageView keep_do_dialog_icon;
    private TextView keep_do_dialog_text,keep_do_dialog_cancel,keep_do_dialog_ok;

    private OnClickOkListener onClickOkListener;

    public KeepDoTipDialog(Context context) {
        super(context);
        this.context=context;
    }

    public KeepDoTipDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }

    public KeepDoTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    /**
     * The only constructor that sets the icon type and the message. With the other constructors,
     * text stays null and the dialog shows "null".
     */
    public KeepDoTipDialog(Context context, boolean type,String text) {
        super(context);
        this.context=context;
        this.type=type;
        this.text=text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keep_do_tip);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // 95% of the display width, for example 1026 px on a 1080 px display; touches outside do
        // not close it.
        params.width= (int) (width*0.95);
        setCanceledOnTouchOutside(false);
        // initView has to run before initData because initData writes into the views it binds.
        initView();
        initData();
    }

    private void initData() {
        if(type){
            keep_do_dialog_icon.setImageResource(R.drawable.dialog_warning_icon_red);
        }else{
            keep_do_dialog_icon.setImageResource(R.drawable.dialog_warning_icon_green);
        }
        // String concatenation turns a null text into the literal "null" instead of passing null
        // to setText.
        keep_do_dialog_text.setText(""+text);
    }

    private void initView(){
        keep_do_dialog_icon = findViewById(R.id.keep_do_dialog_icon);
        keep_do_dialog_text = findViewById(R.id.keep_do_dialog_text);
        keep_do_dialog_cancel = findViewById(R.id.keep_do_dialog_cancel);
        keep_do_dialog_ok = findViewById(R.id.keep_do_dialog_ok);
        keep_do_dialog_cancel.setOnClickListener(this);
        keep_do_dialog_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.keep_do_dialog_cancel:
                dismiss();
                break;
            case R.id.keep_do_dialog_ok:
                // The listener is optional; OK still dismisses when none was registered.
                if (onClickOkListener!=null){
                    onClickOkListener.onClickOk();
                }
                dismiss();
                break;
        }
    }

    /**
     * Can be called before or after show(), because the listener is read only when OK is clicked.
     */
    public void setOnClickOkListener(OnClickOkListener listener){
        onClickOkListener=listener;
    }

    public interface OnClickOkListener{
        void onClickOk();
    }

}
