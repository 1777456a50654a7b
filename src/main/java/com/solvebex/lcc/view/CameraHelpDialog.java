/*
 * Full-width centered help dialog whose picture and message are chosen by a numeric state passed
 * to setData, with an OK button that only dismisses. setData uses the views that onCreate looks up
 * after setContentView, so it has to be called after the dialog has been created, for example
 * after show(). Codes 1 to 8 each pick a matching image and string, and any other code leaves the
 * views as they were. Touches outside the window do not close it.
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

public class CameraHelpDialog extends Dialog {
    /**
     * Used for the window-service lookup in onCreate and for the string resources in setData.
     */
    private Context context = null;
    private ImageView camera_help_dialog_picture;
    private TextView camera_help_dialog_text;
    private TextView camera_help_dialog_ok;

    public CameraHelpDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CameraHelpDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CameraHelpDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    private void initData() {

    }

    private void initView() {
        camera_help_dialog_picture = findViewById(R.id.camera_help_dialog_picture);
        camera_help_dialog_text = findViewById(R.id.camera_help_dialog_text);
        camera_help_dialog_ok = findViewById(R.id.camera_help_dialog_ok);

        camera_help_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_help_dialog);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The dialog takes the full display width.
        int width = display.getWidth();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = width;
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    /**
     * Maps a state code to an image and string: 1 no face, 2 hat, 3 protective cover, 4 same
     * picture not allowed, 5 glasses, 6 mask, 7 camera has no problem, 8 no smile. Codes outside 1
     * to 8 change nothing, so the previous content stays. The views are null until onCreate has
     * run.
     */
    public void setData(int state) {
        if (state == 1) {
            camera_help_dialog_picture.setImageResource(R.mipmap.no_face);
            camera_help_dialog_text.setText(context.getResources().getString(R.string.leave_face_recognition_area));
        } else if (state == 2) {
            camera_help_dialog_picture.setImageResource(R.mipmap.hat);
            camera_help_dialog_text.setText(context.getResources().getString(R.string.off_the_hat));
        } else if (state == 3) {
            camera_help_dialog_picture.setImageResource(R.mipmap.remove_protective_cover);
            camera_help_dialog_text.setText(context.getResources().getString(R.string.remove_protective_cover));
        } else if (state == 4) {
            camera_help_dialog_picture.setImageResource(R.mipmap.the_same_picture_is_not_allowed);
            camera_help_dialog_text.setText(context.getResources().getString(R.string.the_same_picture_is_not_allowed));
        } else if (state == 5) {
            camera_help_dialog_picture.setImageResource(R.mipmap.please_remove_glasses);
            camera_help_dialog_text.setText(context.getResources().getString(R.string.please_remove_glasses));
        } else if (state == 6) {
            camera_help_dialog_picture.setImageResource(R.mipmap.please_remove_mask);
            camera_help_dialog_text.setText(context.getResources().getString(R.string.please_remove_mask));
        } else if (state == 7) {
            camera_help_dialog_picture.setImageResource(R.mipmap.there_is_no_problem_with_the_camera);
            camera_help_dialog_text.setText(context.getResources().getString(R.string.there_is_no_problem_with_the_camera));
        } else if (state == 8) {
            camera_help_dialog_picture.setImageResource(R.mipmap.no_smile);
            camera_help_dialog_text.setText(context.getResources().getString(R.string.no_smile));
        }
    }
}
