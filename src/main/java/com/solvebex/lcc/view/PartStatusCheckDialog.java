/*
 * Shows a part's status (picture, part number, localized name, hardware ID and paired elevator)
 * and lets the user unpair it. setData stores the bean and fills the views at once through
 * initData, so it has to be called after show() has run onCreate. The unpair button starts hidden
 * and appears only for a bean with an elevator number; tapping it asks for confirmation, then
 * unpair posts the stored bean to the server. Completion or error of that request closes both the
 * spinner and this dialog, and dismissing a success dialog triggers the OnRefreshListener.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.http.bean.ApiResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.PairProductionBean;
import com.solvebex.lcc.bean.PartStatusBean;
import com.solvebex.lcc.bean.Picture;
import com.solvebex.lcc.util.LocaleUtil;

import observer.ApiObserver;

import converter.ConverterFactories;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import app.util.UserManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.loading.CircleLoadingDialog;

import api.ApiService;

import retrofit2.Retrofit;

import http.HttpClientProvider;

import app.listener.OnRefreshListener;

import app.config.ServerConfig;

import converter.GsonConverterFactoryProvider;

public class PartStatusCheckDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private ImageView part_status_check_dialog_icon;
    private TextView part_status_check_dialog_no;
    private TextView part_status_check_dialog_name;
    private TextView part_status_check_dialog_id_text;
    private TextView part_status_check_dialog_id;
    private TextView part_status_check_dialog_ele_no;
    private TextView part_status_check_unpair;
    private TextView part_status_check_ok;
    /**
     * Read both by initData, to fill the views, and by unpair, which sends its fields as the
     * request body.
     */
    private PartStatusBean partStatusBean;
    /**
     * Optional; invoked only when the user dismisses the unpair-success dialog.
     */
    private OnRefreshListener onRefreshListener;

    public PartStatusCheckDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PartStatusCheckDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public PartStatusCheckDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_status_check_dialog);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is 95% of the display width, truncated to an int: a 1080-pixel display gives
        // 1026.
        layoutParams.width = (int) (width * 0.95);
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        part_status_check_dialog_icon = findViewById(R.id.part_status_check_dialog_icon);
        part_status_check_dialog_no = findViewById(R.id.part_status_check_dialog_no);
        part_status_check_dialog_name = findViewById(R.id.part_status_check_dialog_name);
        part_status_check_dialog_id_text = findViewById(R.id.part_status_check_dialog_id_text);
        part_status_check_dialog_id = findViewById(R.id.part_status_check_dialog_id);
        part_status_check_dialog_ele_no = findViewById(R.id.part_status_check_dialog_ele_no);
        part_status_check_unpair = findViewById(R.id.part_status_check_unpair);
        part_status_check_ok = findViewById(R.id.part_status_check_ok);

        part_status_check_unpair.setOnClickListener(this);
        part_status_check_ok.setOnClickListener(this);

        // Hidden by default, so a dialog without data offers no unpair action; initData reveals it
        // only when the bean has an elevator number.
        part_status_check_unpair.setVisibility(View.GONE);
    }

    /**
     * Must run after show(), because initData writes straight into the views without null checks.
     */
    public void setData(PartStatusBean partStatusBean){
        this.partStatusBean = partStatusBean;
        initData();
    }

    private void initData() {
        // A null bean leaves the views as laid out, with the unpair button still hidden.
        if (partStatusBean == null){
            return;
        }
        String url = "";
        // Takes the first picture of the list for language code 2 (Chinese), 3 (German) or 1
        // (English). An empty matching list or another code leaves url empty, while the name below
        // still follows the code. There is no try block, so a null in these nested getters
        // propagates to the caller of setData.
        if (LocaleUtil.getLanguageCode() == 2 && partStatusBean.getVersionResources().getPictures().getChineseList().size() >= 1){
            url = ((Picture) partStatusBean.getVersionResources().getPictures().getChineseList().get(0)).getUrl();
        }else if (LocaleUtil.getLanguageCode() == 3 && partStatusBean.getVersionResources().getPictures().getGermanList().size() >= 1){
            url = ((Picture) partStatusBean.getVersionResources().getPictures().getGermanList().get(0)).getUrl();
        }else if (LocaleUtil.getLanguageCode() == 1 && partStatusBean.getVersionResources().getPictures().getEnglishList().size() >= 1){
            url = ((Picture) partStatusBean.getVersionResources().getPictures().getEnglishList().get(0)).getUrl();
        }
        Glide.with(context).load(url).placeholder(R.drawable.img_loading).error(R.drawable.img_broken_image).into(part_status_check_dialog_icon);
        // An empty or null hardware ID hides both the label and the value; the value is still set
        // below, as the text "null" when the ID is null.
        if (TextUtils.isEmpty(partStatusBean.getHardwareId())){
            part_status_check_dialog_id_text.setVisibility(View.GONE);
            part_status_check_dialog_id.setVisibility(View.GONE);
        }else {
            part_status_check_dialog_id_text.setVisibility(View.VISIBLE);
            part_status_check_dialog_id.setVisibility(View.VISIBLE);
        }
        part_status_check_dialog_no.setText(""+partStatusBean.getPdmPartNo());
        part_status_check_dialog_id.setText(""+partStatusBean.getHardwareId());

        // Codes other than 2 or 3 show the English name, and setTextViewData replaces an empty
        // name with the not-set string.
        if (LocaleUtil.getLanguageCode() == 2){
            setTextViewData(part_status_check_dialog_name,partStatusBean.getPartName().getZhCn());
        }else if (LocaleUtil.getLanguageCode() == 3){
            setTextViewData(part_status_check_dialog_name,partStatusBean.getPartName().getDeDe());
        }else {
            setTextViewData(part_status_check_dialog_name,partStatusBean.getPartName().getEnUs());
        }

        // An empty elevator number shows the part as not paired, and the part cannot be unpaired
        // from here.
        if (TextUtils.isEmpty(partStatusBean.getEleNo())){
            part_status_check_dialog_ele_no.setText(""+context.getString(R.string.elevator_not_paired));
            part_status_check_unpair.setVisibility(View.GONE);
        }else {
            part_status_check_dialog_ele_no.setText(""+partStatusBean.getEleNo());
            part_status_check_unpair.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()){
          case R.id.part_status_check_unpair:
              // Only the confirm dialog's OK triggers the request; closing it any other way sends
              // nothing.
              KeepDoTipDialog keepDoTipDialog = new KeepDoTipDialog(context,false,context.getString(R.string.unpair_tip1));
              keepDoTipDialog.show();
              keepDoTipDialog.setOnClickOkListener(new KeepDoTipDialog.OnClickOkListener() {
                  @Override
                  public void onClickOk() {
                      unpair();
                  }
              });
              break;
          case R.id.part_status_check_ok:
              dismiss();
              break;
      }
    }

    /**
     * Posts eleNo, eleId, partNo, hardwareId and componentId from the stored bean, each as a
     * string, with ""+ turning nulls into "null". The createUserId sent is the signed-in user's ID
     * from UserManager, not the bean's createUserId that the log line prints.
     */
    private void unpair() {
        Log.e("huang","");
        Map params = new HashMap();
        //创建一个新的HashMap
        Log.e("huang","eleNo:"+partStatusBean.getEleNo());
        Log.e("huang","eleId:"+partStatusBean.getEleId());
        Log.e("huang","createUserId:"+partStatusBean.getCreateUserId());
        Log.e("huang","partNo:"+partStatusBean.getPdmPartNo());
        Log.e("huang","hardwareId:"+partStatusBean.getHardwareId());
        Log.e("huang","componentId:"+partStatusBean.getComponentId());
        params.put("eleNo",""+ partStatusBean.getEleNo());
        params.put("eleId",""+ partStatusBean.getEleId());
        params.put("createUserId",""+ UserManager.getInstance(context).getUser().getId());
        params.put("partNo",""+ partStatusBean.getPdmPartNo());
        params.put("hardwareId",""+ partStatusBean.getHardwareId());
        params.put("componentId",""+ partStatusBean.getComponentId());

        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(context);
        circleLoadingDialog.show();

        // A new ApiService is built on every call, on the shared OkHttp client and the main server
        // URL.
        ApiService apiService = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getMainUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build().create(ApiService.class);

        JSONObject entity = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),entity.toString());
        //执行操作
        apiService.unpairPart(body)
                //IO线程
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                //显示在主线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult<JsonElement> JsonObjectApiResult) {
                        Log.e("huang", "JsonObject==" + JsonObjectApiResult.toString());
                        if (JsonObjectApiResult.isSuccessful()){
                            // The returned data is parsed into a PairProductionBean only for
                            // logging. A parse failure or null data is caught, and the success
                            // dialog is shown either way.
                            try {
                                PairProductionBean pairProductionBean = new Gson().fromJson(JsonObjectApiResult.getData().toString(),
                                        PairProductionBean.class);
                                Log.e("huang", "pairProductionBean==" + pairProductionBean.toString());
                            }catch (Exception e){
                                Log.e("huang","exception=="+e.getMessage());
                            }

                            CameraDialog cameraDialog = new CameraDialog(context,true,context.getString(R.string.unpair_success));
                            cameraDialog.show();
                            // Refresh happens when the user dismisses the success dialog, not when
                            // the result arrives.
                            cameraDialog.setOnClickDismissListener(new CameraDialog.OnClickDismissListener() {
                                @Override
                                public void onClickDismiss() {
                                   if (onRefreshListener != null){
                                       onRefreshListener.onRefresh();
                                   }
                                }
                            });
                        }else {
                            // A failure shows the server message in a CameraDialog created with
                            // false rather than true, and the refresh listener is not called.
                            CameraDialog cameraDialog = new CameraDialog(context,false,""+JsonObjectApiResult.getMsg());
                            cameraDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("huang", "JsonObject==" + e.toString());
                        circleLoadingDialog.dismiss();
                        // On error this dialog closes together with the spinner, and no message is
                        // shown to the user.
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                        // Rx delivers onNext before onComplete, so the result dialog is already
                        // showing, in its own window, when this dialog closes.
                        dismiss();
                    }
                });
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener){
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Public helper for any TextView: null or empty text shows the localized not-set string
     * instead of leaving the view blank.
     */
    public void setTextViewData(TextView textView,String text){
        if (TextUtils.isEmpty(text)){
            textView.setText(context.getString(R.string.not_set));
        }else {
            textView.setText(text);
        }
    }

}
