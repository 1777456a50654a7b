/*
 * Shows a centred dialog of labelled entries (a title plus up to four key/value pairs) that
 * callers fill in through the setData overloads. onCreate inflates the layout, sizes the window,
 * binds every view in initView and hides entries 2 and 3. After that, a setData variant sets the
 * title, key labels and values and, in the three- and four-value forms, changes which entry
 * layouts are visible. Visibility set by one call stays until another call changes it, because
 * nothing resets it between calls. The cancel view is the only click handled, and it dismisses the
 * dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class InformationDialog extends Dialog implements View.OnClickListener{

    /**
     * Kept so that onCreate can reach the window service and setData can read string resources.
     */
    private Context context;
    private TextView information_dialog_cancel,information_dialog_title;
    /**
     * Entries are indexed 0 to 3: keyN holds the label, valueN holds the value, and layoutN is the
     * view whose visibility shows or hides entry N.
     */
    private TextView information_dialog_key0,information_dialog_key1,information_dialog_key2,information_dialog_key3;
    private TextView information_dialog_value0,information_dialog_value1,information_dialog_value2,information_dialog_value3;
    private LinearLayout information_dialog_layout0,information_dialog_layout1,information_dialog_layout2,information_dialog_layout3;

    public InformationDialog(Context context) {
        super(context);
        this.context=context;
    }

    public InformationDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }

    protected InformationDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_information);
        // Sizes the dialog to 95% of the display width, truncated to an int; a 1080 px wide
        // display gives 1026 px.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width= (int) (width*0.95);
        // A touch outside the window does not close the dialog, so the cancel view is the
        // on-screen way to close it.
        setCanceledOnTouchOutside(false);
        // The views are bound here, so every setData overload needs onCreate to have run first
        // (for example after show()); until then the view fields are null.
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView(){
        information_dialog_layout0 = findViewById(R.id.information_dialog_layout0);
        information_dialog_layout1 = findViewById(R.id.information_dialog_layout1);
        information_dialog_layout2 = findViewById(R.id.information_dialog_layout2);
        information_dialog_layout3 = findViewById(R.id.information_dialog_layout3);
        information_dialog_title = findViewById(R.id.information_dialog_title);
        information_dialog_key0 = findViewById(R.id.information_dialog_key0);
        information_dialog_key1 = findViewById(R.id.information_dialog_key1);
        information_dialog_key2 = findViewById(R.id.information_dialog_key2);
        information_dialog_key3 = findViewById(R.id.information_dialog_key3);
        information_dialog_value0 = findViewById(R.id.information_dialog_value0);
        information_dialog_value1 = findViewById(R.id.information_dialog_value1);
        information_dialog_value2 = findViewById(R.id.information_dialog_value2);
        information_dialog_value3 = findViewById(R.id.information_dialog_value3);
        information_dialog_cancel = findViewById(R.id.information_dialog_cancel);
        // Only entries 0 and 1 show by default, which fits the two-value setData forms.
        information_dialog_layout2.setVisibility(View.GONE);
        information_dialog_layout3.setVisibility(View.GONE);
        information_dialog_cancel.setOnClickListener(this);
    }

    /**
     * Sets free-form title and labels for entries 0 and 1 and does not touch visibility, so it
     * relies on the default two-entry layout from initView.
     */
    public void setData(String title,String key0,String value0,String key1,String value1){
        information_dialog_title.setText(title);
        information_dialog_key0.setText(key0);
        information_dialog_key1.setText(key1);
        information_dialog_value0.setText(value0);
        information_dialog_value1.setText(value1);
    }

    /**
     * Picks the title and key labels from the type: 0, 1 or 2. Any other type leaves the labels as
     * they were and only updates the two values.
     */
    public void setData(int type,String value0,String value1){
        if(type == 0){
            information_dialog_title.setText(context.getResources().getString(R.string.bcpu_version));
            information_dialog_key0.setText(R.string.model_serial_number);
            information_dialog_key1.setText(R.string.firmware);
        }else if(type == 1){
            information_dialog_title.setText(context.getResources().getString(R.string.imainboard_version));
            information_dialog_key0.setText(R.string.model);
            information_dialog_key1.setText(R.string.serial_number);
        }else if(type == 2){
            information_dialog_title.setText(context.getResources().getString(R.string.device_information));
            information_dialog_key0.setText(R.string.self_serial_number);
            information_dialog_key1.setText(R.string.remote_serial_number);
        }
        // Values are written whatever the type, so an unknown type still shows new values under
        // the old labels.
        information_dialog_value0.setText(value0);
        information_dialog_value1.setText(value1);
    }


    /**
     * The three-value form knows only types 0 and 1; for other types it keeps the earlier title
     * and labels but still shows three entries.
     */
    public void setData(int type,String value0,String value1,String value2){
        if(type == 0){
            information_dialog_title.setText(context.getResources().getString(R.string.bcpu_version));
            information_dialog_key0.setText(R.string.model_serial_number);
            information_dialog_key1.setText(R.string.model);
            information_dialog_key2.setText(R.string.firmware);
        }else if(type == 1){
            information_dialog_title.setText(context.getResources().getString(R.string.imainboard_version));
            information_dialog_key0.setText(R.string.model_serial_number);
            information_dialog_key1.setText(R.string.model);
            information_dialog_key2.setText(R.string.serial_number);
        }

        // Entries 0 to 2 are shown and entry 3 is hidden explicitly, which undoes any layout left
        // by the four-value form on the same instance.
        information_dialog_layout0.setVisibility(View.VISIBLE);
        information_dialog_layout1.setVisibility(View.VISIBLE);
        information_dialog_layout2.setVisibility(View.VISIBLE);
        information_dialog_layout3.setVisibility(View.GONE);

        information_dialog_value0.setText(value0);
        information_dialog_value1.setText(value1);
        information_dialog_value2.setText(value2);
    }

    public void setData(int type,String value0,String value1,String value2,String value3){
        // Entry 0 is hidden, so value0 is set below but not seen. Entries 2 and 3 are shown, and
        // entry 1 keeps whatever visibility it already had.
        information_dialog_layout0.setVisibility(View.GONE);
        information_dialog_layout2.setVisibility(View.VISIBLE);
        information_dialog_layout3.setVisibility(View.VISIBLE);

        // The type argument is not read; this form always uses the same title and labels.
        information_dialog_title.setText(R.string.ihall_version);
        information_dialog_key0.setText(R.string.ihall_model_serial_number);
        information_dialog_key1.setText(R.string.device_name);
        information_dialog_key2.setText(R.string.ihall_firmware);
        //device serial number
        if(value2.contains("COP")){
            // The label of entry 3 depends on value2: if it contains "COP", a PCB-version label is
            // used, otherwise a device-serial label. value2 must be non-null for the contains
            // call.
            information_dialog_key3.setText(R.string.ihall_pcb_version);
        }else{
            information_dialog_key3.setText(R.string.device_serial_number);
        }


        information_dialog_value0.setText(value0);
        information_dialog_value1.setText(value1);
        information_dialog_value2.setText(value2);
        information_dialog_value3.setText(value3);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view registers this listener, so any other id falls through the switch
        // without effect.
        switch (v.getId()){
            case R.id.information_dialog_cancel:
                dismiss();
                break;
        }
    }

}
