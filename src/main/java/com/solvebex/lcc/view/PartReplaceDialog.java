/*
 * Shows a centered, fixed-width notice with a picture, an optional text and one OK button that
 * only dismisses it. setPicture and setText write into views that are looked up in onCreate, so
 * they take effect only after show() has created the dialog; before that, both do nothing.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class PartReplaceDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView part_replace_dialog_picture;
    private TextView part_replace_dialog_text;
    private TextView part_replace_dialog_ok;
    private String picture;
    private String text;

    public PartReplaceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PartReplaceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public PartReplaceDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_replace_dialog);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is 95% of the display width, truncated: a 720-pixel display gives 684.
        layoutParams.width = (int) (width * 0.95);
        // Touches outside the dialog do not dismiss it; the OK button does.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        part_replace_dialog_picture = findViewById(R.id.part_replace_dialog_picture);
        part_replace_dialog_text = findViewById(R.id.part_replace_dialog_text);
        part_replace_dialog_ok = findViewById(R.id.part_replace_dialog_ok);

        part_replace_dialog_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.part_replace_dialog_ok) {
            dismiss();
        }
    }

    /**
     * resId must name a drawable resource; the null check makes a call before show() a no-op
     * instead of a crash.
     */
    public void setPicture(int resId){
       if (part_replace_dialog_picture != null){
           part_replace_dialog_picture.setImageResource(resId);
       }
    }

    /**
     * Empty or null text hides the text view. Non-empty text only replaces the string and leaves
     * visibility as it is, so a view hidden by an earlier empty call stays hidden.
     */
    public void setText(String text){
        if (TextUtils.isEmpty(text)){
            if (part_replace_dialog_text != null){
                part_replace_dialog_text.setVisibility(View.GONE);
                return;
            }
        }
        if (!TextUtils.isEmpty(text)){
            if (part_replace_dialog_text != null){
                part_replace_dialog_text.setText(text);
            }
        }
    }
}
