/*
 * Shows a centered dialog listing elevators and reports the chosen one to a caller-supplied
 * listener. The caller builds it with a list of beans, sets an OnItemClickListener, then shows it;
 * onCreate sizes the window from the screen, then initView binds the list and cancel button, then
 * initData attaches the adapter and the row-click handler. The dialog closes on the cancel button
 * or, when a listener is set, after a row is chosen; tapping outside does not close it.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.EleListAdapter;
import com.solvebex.lcc.bean.EleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯列表
 */

public class EleListDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the chosen row; while it is null, row taps do nothing and the dialog stays open.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the row's elevator id, its number and the row index in the list.
         */
        void onItemClick(String eleId, String elevator_no, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //定义两个视图
    private ListView ele_list;
    private TextView ele_list_cancel;
    /**
     * Starts empty, so dialogs built without a list show no rows; the list constructor replaces it
     * with the caller's list.
     */
    private List<EleListBean.ListBean> listBeanList = new ArrayList<>();
    private Context context;


    public EleListDialog(@NonNull Context context, List<EleListBean.ListBean> list) {
        super(context);
        this.context = context;
        listBeanList = list;
    }

    public EleListDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    protected EleListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public EleListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Needs ele_list from initView first; the adapter and the click handler both read
     * listBeanList, so a row index maps straight to a bean.
     */
    private void initData() {
        EleListAdapter eleListAdapter = new EleListAdapter(context, listBeanList);
        ele_list.setAdapter(eleListAdapter);
        //子项item点击事件
        ele_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (onItemClickListener != null) {
                    // The position indexes listBeanList directly, which is the same list handed to
                    // the adapter.
                    onItemClickListener.onItemClick(listBeanList.get(position).getEle_id(), listBeanList.get(position).getEle_no(), position);
                    // Closing only after the callback lets the listener act before the dialog goes
                    // away; this sits inside the null check, so with no listener the dialog stays
                    // open.
                    dismiss();
                }
            }
        });

    }

    private void initView() {
        ele_list = findViewById(R.id.ele_list);
        ele_list_cancel = findViewById(R.id.ele_list_cancel);
        ele_list_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button registers this handler, so other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.ele_list_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ele_list_item);

        // Window size is a fraction of the default display, e.g. 1080x1920 gives 918 wide and 1152
        // high.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        int width = d.getWidth();
        int height = d.getHeight();

        Window window = getWindow();

        //获取对话框当前的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        // 居中显示
        window.setGravity(Gravity.CENTER);
        // 宽度设置为屏幕的0.85，高度设置为屏幕的0.6
        lp.width = (int) (width * 0.85); // 宽度
        lp.height = (int) (height * 0.6); // 高度

        //点击空白区域不关闭
        setCanceledOnTouchOutside(false);
        // The views must be looked up after setContentView and before initData, which uses
        // ele_list.
        initView();

        //数据填充
        initData();

    }


}
