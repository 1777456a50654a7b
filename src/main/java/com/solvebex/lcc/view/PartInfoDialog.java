/*
 * Shows one part's picture, localized name, part number and hardware ID and, on OK, asks the
 * server to pair that part with an elevator. The caller fills the views through setData or
 * setNoData after show() has run onCreate, because the views are looked up there. The same bean
 * then supplies the pairing request that pairPart builds. A success result shows a confirmation
 * whose dismissal calls the OnRefreshListener; result code 322 leads through a PairPartDialog and
 * a confirmation to unpair, which on success calls pairPart again. Both requests run on the Rx IO
 * scheduler and report back on the Android main thread.
 */
package com.solvebex.lcc.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.solvebex.lcc.bean.PairPartBean;
import com.solvebex.lcc.bean.PartStatusBean;
import com.solvebex.lcc.bean.Picture;
import com.solvebex.lcc.util.LocaleUtil;

import observer.ApiObserver;

import converter.ConverterFactories;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import app.util.ToastUtils;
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

/**
 * Implements the click listener itself, so both buttons route through one onClick that switches on
 * the view ID.
 */
public class PartInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView part_info_dialog_icon;
    private TextView part_info_dialog_name;
    private TextView part_info_dialog_no;
    private TextView part_info_dialog_id;
    private TextView part_info_dialog_cancel;
    private TextView part_info_dialog_ok;
    /**
     * Set by setData or setNoData and read again by pairPart when OK is tapped, so one of them
     * must have stored a non-null bean before the user presses OK.
     */
    private PartStatusBean partStatusBean;
    /**
     * Optional; when null, dismissing the success dialog triggers no callback.
     */
    private OnRefreshListener onRefreshListener;
    private TextView part_info_dialog_id_title;
    private int type;

    public PartInfoDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    protected PartInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public PartInfoDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_info_dialog);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The window is 95% of the display width, truncated to an int: a 1080-pixel display gives
        // 1026. The value is written into the window's own attribute object.
        layoutParams.width = (int) (width * 0.95);
        // Touches outside the dialog do not dismiss it.
        this.setCanceledOnTouchOutside(false);
        // initView must follow setContentView, because findViewById only finds views once the
        // layout is inflated.
        initView();
    }

    private void initView() {
        part_info_dialog_icon = findViewById(R.id.part_info_dialog_icon);
        part_info_dialog_name = findViewById(R.id.part_info_dialog_name);
        part_info_dialog_no = findViewById(R.id.part_info_dialog_no);
        part_info_dialog_id = findViewById(R.id.part_info_dialog_id);
        part_info_dialog_id_title = findViewById(R.id.part_info_dialog_id_title);
        part_info_dialog_cancel = findViewById(R.id.part_info_dialog_cancel);
        part_info_dialog_ok = findViewById(R.id.part_info_dialog_ok);

        part_info_dialog_cancel.setOnClickListener(this);
        part_info_dialog_ok.setOnClickListener(this);
    }

    /**
     * The annotation covers switching on R.id values, which are not compile-time constants in
     * library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_info_dialog_cancel:
                dismiss();
                break;
            // OK starts pairing but does not dismiss this dialog; it stays open under the loading
            // spinner and the result dialogs.
            case R.id.part_info_dialog_ok:
                pairPart();
                break;
        }
    }

    /**
     * Stores the bean and blanks eleId and componentId on the caller's own bean object, so a later
     * pairPart sends them as empty strings. Only the part number and hardware ID are shown; the
     * name view is left untouched.
     */
    public void setNoData(PartStatusBean partStatusBean){
        this.partStatusBean = partStatusBean;
        partStatusBean.setEleId("");
        partStatusBean.setComponentId("");
        try {
            String url = "";
            // No picture URL is taken from the bean here; Glide is given an empty string along
            // with the loading and broken-image drawables.
            Glide.with(context).load(url).placeholder(R.drawable.img_loading).error(R.drawable.img_broken_image).into(part_info_dialog_icon);
            // The ""+ concatenation turns a null into the text "null" instead of throwing.
            part_info_dialog_no.setText(""+partStatusBean.getPdmPartNo());
            part_info_dialog_id.setText(""+partStatusBean.getHardwareId());
        }catch (Exception e){
            Log.e("huang","exception.getMessage="+e.getMessage());
        }
    }

    /**
     * The bean is stored before the null check, so passing null also clears the bean that pairPart
     * reads.
     */
    public void setData(PartStatusBean partStatusBean){
        this.partStatusBean = partStatusBean;
        if (partStatusBean == null){
            return;
        }
        try {
            String url = "";
            // Takes the first picture of the list that matches the language code: 2 uses the
            // Chinese list, 3 the German list and 1 the English list. If the matching list is
            // empty or the code is another value, url stays empty. For example, code 3 with an
            // empty German list loads "" but still shows the German name below.
            if (LocaleUtil.getLanguageCode() == 2 && partStatusBean.getVersionResources().getPictures().getChineseList().size() >= 1){
                url = ((Picture) partStatusBean.getVersionResources().getPictures().getChineseList().get(0)).getUrl();
            }else if (LocaleUtil.getLanguageCode() == 3 && partStatusBean.getVersionResources().getPictures().getGermanList().size() >= 1){
                url = ((Picture) partStatusBean.getVersionResources().getPictures().getGermanList().get(0)).getUrl();
            }else if (LocaleUtil.getLanguageCode() == 1 && partStatusBean.getVersionResources().getPictures().getEnglishList().size() >= 1){
                url = ((Picture) partStatusBean.getVersionResources().getPictures().getEnglishList().get(0)).getUrl();
            }
            Glide.with(context).load(url).placeholder(R.drawable.img_loading).error(R.drawable.img_broken_image).into(part_info_dialog_icon);
            // Names fall back differently from pictures: any code other than 2 or 3, not only 1,
            // shows the English name.
            if (LocaleUtil.getLanguageCode() == 2){
                part_info_dialog_name.setText(""+partStatusBean.getPartName().getZhCn());
            }else if (LocaleUtil.getLanguageCode() == 3){
                part_info_dialog_name.setText(""+partStatusBean.getPartName().getDeDe());
            }else {
                part_info_dialog_name.setText(""+partStatusBean.getPartName().getEnUs());
            }
            part_info_dialog_no.setText(""+partStatusBean.getPdmPartNo());
            part_info_dialog_id.setText(""+partStatusBean.getHardwareId());
        }catch (Exception e){
            Log.e("huang","e.getMessage="+e.getMessage());
        }
    }

    /**
     * Builds a fresh Retrofit ApiService on every call, on the shared OkHttp client and the main
     * server URL, and posts the stored bean as JSON. Each call shows its own CircleLoadingDialog,
     * which only onError or onComplete closes.
     */
    private void pairPart() {
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(context);
        circleLoadingDialog.show();

        ApiService apiService = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getMainUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build().create(ApiService.class);

        // Every value is forced to a String with ""+, so the JSON body holds only strings, e.g.
        // "hardwareId":"null" when the bean's hardware ID is null. The user ID comes from
        // UserManager's signed-in user, not from the bean.
        Map   params = new HashMap();
        //创建一个新的HashMap
        params.put("eleNo", ""+partStatusBean.getEleNo());
        params.put("eleId", ""+partStatusBean.getEleId());
        params.put("createUserId", ""+ UserManager.getInstance(context).getUser().getId());
        params.put("partNo", ""+partStatusBean.getPdmPartNo());
        params.put("hardwareId", ""+partStatusBean.getHardwareId());
        params.put("componentId", ""+partStatusBean.getComponentId());

        Log.e("huang","eleNo："+partStatusBean.getEleNo());
        Log.e("huang","eleId："+partStatusBean.getEleId());
        Log.e("huang","createUserId："+UserManager.getInstance(context).getUser().getId());
        Log.e("huang","partNo："+partStatusBean.getPdmPartNo());
        Log.e("huang","hardwareId："+partStatusBean.getHardwareId());
        Log.e("huang","componentId："+partStatusBean.getComponentId());

        // JSONObject(Map) copies the entries into a JSON object, and its toString is sent as a
        // UTF-8 JSON request body.
        JSONObject entity = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),entity.toString());
        //执行操作
        apiService.pairPart(body)
                //IO线程
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                //显示在主线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {

                    // The Disposable is not kept, so closing this dialog does not cancel the
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult<JsonElement> JsonObjectApiResult) {
                        Log.e("huang", "JsonObject.getCode==" + JsonObjectApiResult.getCode());
                        Log.e("huang", "JsonObject.toString==" + JsonObjectApiResult.toString());
                        // There are three outcomes: success shows a confirmation, code 322 starts
                        // the unpair-and-retry path, and any other code shows the server message.
                        if (JsonObjectApiResult.isSuccessful()){
                            CameraDialog cameraDialog = new CameraDialog(context,true,context.getString(R.string.pair_success));
                            cameraDialog.show();
                            // The refresh callback fires only when the user dismisses the success
                            // dialog, not when the result arrives.
                            cameraDialog.setOnClickDismissListener(new CameraDialog.OnClickDismissListener() {
                                @Override
                                public void onClickDismiss() {
                                    if (onRefreshListener != null){
                                        onRefreshListener.onRefresh();
                                    }
                                }
                            });
                        }else if (JsonObjectApiResult.getCode() == 322){
                            PairPartBean pairPartBean = null;
                            try {
                                // For code 322, the result data is turned back into a string and
                                // parsed into a PairPartBean. If the data is null or parsing
                                // fails, the exception is caught, pairPartBean stays null and
                                // nothing more is shown.
                                pairPartBean = new Gson().fromJson(JsonObjectApiResult.getData().toString(),PairPartBean.class);
                                Log.e("huang", "partStatusBean==" + partStatusBean.toString());
                                Log.e("huang", "getMsg==" + JsonObjectApiResult.getMsg());
                            }catch (Exception e){
                                Log.e("huang","exception=="+e.getMessage());
                            }
                            if (pairPartBean != null){
                                PairPartDialog pairPartDialog = new PairPartDialog(context,pairPartBean);
                                pairPartDialog.show();
                                // Copied to an effectively final local so the nested anonymous
                                // listeners can capture it.
                                PairPartBean finalPairPartBean = pairPartBean;
                                pairPartDialog.setOnClickDismissListener(new PairPartDialog.OnClickDismissListener() {
                                    @Override
                                    public void onClickDismiss() {
                                        // Dismissing the PairPartDialog asks for confirmation
                                        // before anything is sent; only that dialog's OK leads to
                                        // unpair with the bean the server returned.
                                        KeepDoTipDialog keepDoTipDialog = new KeepDoTipDialog(context,false,context.getResources().getString(R.string.unpair_tip));
                                        keepDoTipDialog.show();
                                        keepDoTipDialog.setOnClickOkListener(new KeepDoTipDialog.OnClickOkListener() {
                                            @Override
                                            public void onClickOk() {
                                                unpair(finalPairPartBean);
                                            }
                                        });
                                    }
                                });
                            }



                        }else {
                            // Other result codes show the server's message; ""+ turns a null
                            // message into "null".
                            CameraDialog cameraDialog = new CameraDialog(context,true,""+JsonObjectApiResult.getMsg());
                            cameraDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("huang", "JsonObject=" + e.toString());
                        // The spinner closes on both error and completion; the result dialogs
                        // opened in onNext are separate and stay open.
                        circleLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the unpair request from the server-supplied PairPartBean, not the stored part bean:
     * eleNo, partNo and hardwareId come from pairPartBean, and createUserId from the signed-in
     * user. On success it calls pairPart again with the stored bean, so the original pairing is
     * retried automatically; a failure only shows a centered toast.
     */
    private void unpair(PairPartBean pairPartBean) {
        Log.e("huang","");
        Map params = new HashMap();
        //创建一个新的HashMap
        params.put("eleNo",""+ pairPartBean.getEleNo());
        params.put("createUserId",""+UserManager.getInstance(context).getUser().getId());
        params.put("partNo",""+ pairPartBean.getPartNo());
        params.put("hardwareId",""+ pairPartBean.getHardwareId());
        Log.e("huang","eleNo:"+pairPartBean.getEleNo());
        Log.e("huang","createUserId:"+UserManager.getInstance(context).getUser().getId());
        Log.e("huang","partNo:"+pairPartBean.getPartNo());
        Log.e("huang","hardwareId:"+pairPartBean.getHardwareId());

        // This spinner is separate from pairPart's own. On success pairPart opens a second
        // spinner, while this one closes in onComplete.
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(context);
        circleLoadingDialog.show();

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
                            pairPart();
                        }else {
                            ToastUtils.showCenteredToast(context,""+JsonObjectApiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("huang", "JsonObject==" + e.toString());
                        circleLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Can be set at any point before the success dialog is dismissed, because the field is read
     * only at that moment.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener){
        this.onRefreshListener = onRefreshListener;
    }

}
