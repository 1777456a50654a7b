/*
 * Shows a centred tip dialog with an optional icon, a message, a container that setData fills with
 * title/value rows, and cancel/OK buttons. setType has to come before the multi-argument setData
 * because that method reads type to decide which extra rows and buttons appear. Both setData forms
 * write into views bound in onCreate, so they need the dialog to have been created first. OK calls
 * the registered OnClickOkListener before dismissing, and cancel only dismisses.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvebex.elevator.R;

public class McirSimPairTipDialog extends Dialog implements View.OnClickListener{

    private Context context;
    /**
     * Read only by the multi-argument setData: 1 adds the extra rows and changes the buttons, and
     * any other value, including the default 0, adds only the first two rows.
     */
    private int type;
    private ImageView mcir_sim_pair_dialog_icon;
    private TextView mcir_sim_pair_dialog_text,mcir_sim_pair_dialog_cancel,mcir_sim_pair_dialog_ok,mcir_sim_pair_dialog_line;
    /**
     * Container that setData appends generated TextViews to; rows are only ever added, never
     * removed.
     */
    private LinearLayout mcir_sim_pair_dialog_layout;

    private OnClickOkListener onClickOkListener;


    public McirSimPairTipDialog(Context context) {
        super(context);
        this.context=context;
    }

    public McirSimPairTipDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }

    protected McirSimPairTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mcir_sim_pair_tip);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Window width is 95% of the display width, for example 1026 px on a 1080 px display;
        // touches outside do not dismiss.
        params.width= (int) (width*0.95);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView(){
        mcir_sim_pair_dialog_icon = findViewById(R.id.mcir_sim_pair_dialog_icon);
        mcir_sim_pair_dialog_text = findViewById(R.id.mcir_sim_pair_dialog_text);
        mcir_sim_pair_dialog_line = findViewById(R.id.mcir_sim_pair_dialog_line);
        mcir_sim_pair_dialog_layout = findViewById(R.id.mcir_sim_pair_dialog_layout);
        mcir_sim_pair_dialog_cancel = findViewById(R.id.mcir_sim_pair_dialog_cancel);
        mcir_sim_pair_dialog_ok = findViewById(R.id.mcir_sim_pair_dialog_ok);
        mcir_sim_pair_dialog_cancel.setOnClickListener(this);
        mcir_sim_pair_dialog_ok.setOnClickListener(this);
    }

    /**
     * Fixed-message form: it hides the icon and separator and shows one resource string, with no
     * extra rows.
     */
    public void setData(){
        mcir_sim_pair_dialog_icon.setVisibility(View.GONE);
        mcir_sim_pair_dialog_line.setVisibility(View.GONE);
        mcir_sim_pair_dialog_text.setText(""+context.getResources().getString(R.string.aid_significant_discrepancy_see_above_logging_out));
    }

    /**
     * Each non-empty value adds two TextViews, a resource label and the value, in dark text with
     * 10 px top and bottom padding. Null or empty values are skipped by TextUtils.isEmpty. Calling
     * this again on the same dialog appends another copy of the rows.
     */
    public void setData(String text,String gcp,String box,String cbp,String cop,String sgv,String fcc,String swi,String tim){
        mcir_sim_pair_dialog_text.setText(""+text);
        // The gcp and box rows are added for every type, before the type check.
        if(!TextUtils.isEmpty(gcp)){
            TextView title = new TextView(context);
            TextView itext = new TextView(context);
            title.setTextColor(0xff101010);
            itext.setTextColor(0xff101010);
            title.setPadding(0,10,0,10);
            itext.setPadding(0,10,0,10);
            title.setText(""+context.getResources().getString(R.string.gcp));
            itext.setText(""+gcp);
            mcir_sim_pair_dialog_layout.addView(title);
            mcir_sim_pair_dialog_layout.addView(itext);
        }
        if(!TextUtils.isEmpty(box)){
            TextView title = new TextView(context);
            TextView itext = new TextView(context);
            title.setTextColor(0xff101010);
            itext.setTextColor(0xff101010);
            title.setPadding(0,10,0,10);
            itext.setPadding(0,10,0,10);
            title.setText(""+context.getResources().getString(R.string.box_gcp));
            itext.setText(""+box);
            mcir_sim_pair_dialog_layout.addView(title);
            mcir_sim_pair_dialog_layout.addView(itext);
        }
        if(type == 0){

        }else if(type == 1){
            // With type 1, the six further values are appended in a fixed order, from cbp through
            // tim, each only if non-empty.
            if(!TextUtils.isEmpty(cbp)){
                TextView title = new TextView(context);
                TextView itext = new TextView(context);
                title.setTextColor(0xff101010);
                itext.setTextColor(0xff101010);
                title.setPadding(0,10,0,10);
                itext.setPadding(0,10,0,10);
                title.setText(""+context.getResources().getString(R.string.cbp));
                itext.setText(""+cbp);
                mcir_sim_pair_dialog_layout.addView(title);
                mcir_sim_pair_dialog_layout.addView(itext);
            }
            if(!TextUtils.isEmpty(cop)){
                TextView title = new TextView(context);
                TextView itext = new TextView(context);
                title.setTextColor(0xff101010);
                itext.setTextColor(0xff101010);
                title.setPadding(0,10,0,10);
                itext.setPadding(0,10,0,10);
                title.setText(""+context.getResources().getString(R.string.cop));
                itext.setText(""+cop);
                mcir_sim_pair_dialog_layout.addView(title);
                mcir_sim_pair_dialog_layout.addView(itext);
            }
            if(!TextUtils.isEmpty(sgv)){
                TextView title = new TextView(context);
                TextView itext = new TextView(context);
                title.setTextColor(0xff101010);
                itext.setTextColor(0xff101010);
                title.setPadding(0,10,0,10);
                itext.setPadding(0,10,0,10);
                title.setText(""+context.getResources().getString(R.string.sgv));
                itext.setText(""+sgv);
                mcir_sim_pair_dialog_layout.addView(title);
                mcir_sim_pair_dialog_layout.addView(itext);
            }
            if(!TextUtils.isEmpty(fcc)){
                TextView title = new TextView(context);
                TextView itext = new TextView(context);
                title.setTextColor(0xff101010);
                itext.setTextColor(0xff101010);
                title.setPadding(0,10,0,10);
                itext.setPadding(0,10,0,10);
                title.setText(""+context.getResources().getString(R.string.fcc));
                itext.setText(""+fcc);
                mcir_sim_pair_dialog_layout.addView(title);
                mcir_sim_pair_dialog_layout.addView(itext);
            }
            if(!TextUtils.isEmpty(swi)){
                TextView title = new TextView(context);
                TextView itext = new TextView(context);
                title.setTextColor(0xff101010);
                itext.setTextColor(0xff101010);
                title.setPadding(0,10,0,10);
                itext.setPadding(0,10,0,10);
                title.setText(""+context.getResources().getString(R.string.switch_));
                itext.setText(""+swi);
                mcir_sim_pair_dialog_layout.addView(title);
                mcir_sim_pair_dialog_layout.addView(itext);
            }
            if(!TextUtils.isEmpty(tim)){
                TextView title = new TextView(context);
                TextView itext = new TextView(context);
                title.setTextColor(0xff101010);
                itext.setTextColor(0xff101010);
                title.setPadding(0,10,0,10);
                itext.setPadding(0,10,0,10);
                title.setText(""+context.getResources().getString(R.string.tim));
                itext.setText(""+tim);
                mcir_sim_pair_dialog_layout.addView(title);
                mcir_sim_pair_dialog_layout.addView(itext);
            }
            // With type 1, cancel is shown with a cancel label, a "next" line is appended under
            // the rows and OK is hidden, so the dialog can then only be closed without calling the
            // listener.
            mcir_sim_pair_dialog_cancel.setText(""+context.getString(R.string.cancel));
            mcir_sim_pair_dialog_cancel.setVisibility(View.VISIBLE);
            TextView nex = new TextView(context);
            nex.setTextColor(0xff101010);
            nex.setPadding(0,10,0,10);
            nex.setText(""+context.getResources().getString(R.string.next));
            mcir_sim_pair_dialog_layout.addView(nex);
            // Hiding OK means onClickOkListener cannot fire in the type 1 layout.
            mcir_sim_pair_dialog_ok.setVisibility(View.GONE);
        }
    }

    /**
     * Call this before the multi-argument setData, because type is read only at that point.
     */
    public void setType(int type){
        this.type=type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mcir_sim_pair_dialog_cancel:
                dismiss();
                break;
            case R.id.mcir_sim_pair_dialog_ok:
                // The listener is optional; OK dismisses whether or not one is set.
                if (onClickOkListener!=null){
                    onClickOkListener.onClickOk();
                }
                dismiss();
                break;
        }
    }

    public void setOnClickOkListener(OnClickOkListener listener){
        onClickOkListener=listener;
    }

    public interface OnClickOkListener{
        void onClickOk();
    }
}
