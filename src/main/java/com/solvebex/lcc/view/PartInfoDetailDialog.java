/*
 * Shows a part's picture, its name, its elevator number and elevator name, with a detail link that
 * opens PartsInfoDetailActivity for the same part. onCreate only sets the layout, sizes the window
 * to 95% of the screen width, allows outside-touch cancel and binds the views. The content comes
 * from setData, which stores the bean and fills the views at once. setData must therefore follow
 * onCreate, which runs on the first show, because initData writes into views that initView finds.
 * The detail link passes the bean as the "data" extra, then closes the dialog.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.PartStatusBean;
import com.solvebex.lcc.maintenance.PartsInfoDetailActivity;
import com.solvebex.lcc.util.LocaleUtil;
import com.solvebex.lcc.util.TextViewUtil;

public class PartInfoDetailDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView part_info_detail_dialog_icon;
    private TextView part_info_detail_dialog_part_name;
    private TextView part_info_detail_dialog_detail;
    private TextView part_info_detail_dialog_ele_no;
    private TextView part_info_detail_dialog_ele_name;
    private PartStatusBean partStatusBean;

    public PartInfoDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initData() {
        // A null bean leaves the views as the layout defines them.
        if (partStatusBean == null) {
            return;
        }
        // Picture URL: code 2 takes the first entry of the Chinese list, 3 the German and 1 the
        // English; an empty list or any other code leaves imgUrl empty.
        String imgUrl = "";
        if (LocaleUtil.getLanguageCode() == 2) {
            if (partStatusBean.getVersionResources().getPictures().getChineseList().size() >= 1) {
                imgUrl = partStatusBean.getVersionResources().getPictures().getChineseList().get(0).getUrl();
            }
        } else if(LocaleUtil.getLanguageCode() == 3){
            if (partStatusBean.getVersionResources().getPictures().getGermanList().size() >= 1){
                imgUrl = partStatusBean.getVersionResources().getPictures().getGermanList().get(0).getUrl();
            }
        }else if (LocaleUtil.getLanguageCode() == 1){
            if (partStatusBean.getVersionResources().getPictures().getEnglishList().size() >= 1){
                imgUrl = partStatusBean.getVersionResources().getPictures().getEnglishList().get(0).getUrl();
            }
        }
        // img_loading shows while the picture loads, and img_broken_image shows if the load fails.
        Glide.with(context).load(imgUrl).placeholder(R.drawable.img_loading).error(R.drawable.img_broken_image).into(part_info_detail_dialog_icon);
        if (LocaleUtil.getLanguageCode() == 2){
            // The part name uses the same choice as the elevator name below: 2 zh, 3 de, and any
            // other code en, unlike the picture, which has no English fallback.
            TextViewUtil.setTextOrDefault(context, part_info_detail_dialog_part_name, partStatusBean.getPartName().getZhCn() + "");
        }else if (LocaleUtil.getLanguageCode() == 3){
            TextViewUtil.setTextOrDefault(context, part_info_detail_dialog_part_name, partStatusBean.getPartName().getDeDe() + "");
        }else{
            TextViewUtil.setTextOrDefault(context, part_info_detail_dialog_part_name, partStatusBean.getPartName().getEnUs() + "");
        }
        // TextUtils.isEmpty also covers null, so a missing or empty elevator number shows the
        // not_pair_ele_no string instead.
        if (TextUtils.isEmpty(partStatusBean.getEleNo())) {
            part_info_detail_dialog_ele_no.setText("" + context.getString(R.string.not_pair_ele_no));
        } else {
            part_info_detail_dialog_ele_no.setText(partStatusBean.getEleNo() + "");
        }
        if (LocaleUtil.getLanguageCode() == 2){
            TextViewUtil.setTextOrDefault(context, part_info_detail_dialog_ele_name, partStatusBean.getEleName().getZh_cn() + "");
        }else if (LocaleUtil.getLanguageCode() == 3){
            TextViewUtil.setTextOrDefault(context, part_info_detail_dialog_ele_name, partStatusBean.getEleName().getDe_de() + "");
        }else{
            TextViewUtil.setTextOrDefault(context, part_info_detail_dialog_ele_name, partStatusBean.getEleName().getEn_us() + "");
        }
    }

    private void initView() {
        part_info_detail_dialog_icon = findViewById(R.id.part_info_detail_dialog_icon);
        part_info_detail_dialog_part_name = findViewById(R.id.part_info_detail_dialog_part_name);
        part_info_detail_dialog_detail = findViewById(R.id.part_info_detail_dialog_detail);
        part_info_detail_dialog_ele_no = findViewById(R.id.part_info_detail_dialog_ele_no);
        part_info_detail_dialog_ele_name = findViewById(R.id.part_info_detail_dialog_ele_name);
        part_info_detail_dialog_detail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_info_detail_dialog_detail:
                // The bean goes into the intent under the key "data", and the dialog closes after
                // starting the activity.
                Intent intent = new Intent(context, PartsInfoDetailActivity.class);
                intent.putExtra("data", partStatusBean);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_info_detail_dialog);
        //根据窗口尺寸调整宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = (int) (width * 0.95);
        // Unlike PairPartDialog, a touch outside closes this dialog.
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Calls initData at once, so initView must already have run; before that the view fields are
     * null.
     */
    public void setData(PartStatusBean partStatusBean) {
        this.partStatusBean = partStatusBean;
        initData();
    }
}
