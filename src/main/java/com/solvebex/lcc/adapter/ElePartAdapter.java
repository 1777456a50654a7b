/*
 * Lists elevator parts in an AdapterView. Each row shows a picture and a name picked by the
 * current language, plus the part number. Depending on mode and on whether the part has a hardware
 * ID, a row shows either a hardware-ID row with a submit button or a detail button. The detail
 * button opens PairPartDetailActivity for result with request code 1, passing the row's bean,
 * elevator ID and elevator number. The submit button asks for confirmation, then posts the part as
 * JSON through a newly built Retrofit service, with a loading dialog during the request and a
 * result dialog after it. Dismissing the success dialog calls the OnRefreshListener, if one is
 * set.
 */
package com.solvebex.lcc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.http.bean.ApiResult;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ElePartDetailBean;
import com.solvebex.lcc.maintenance.PairPartDetailActivity;
import com.solvebex.lcc.util.LocaleUtil;
import com.solvebex.lcc.view.CameraDialog;
import com.solvebex.lcc.view.KeepDoTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import org.json.JSONObject;

import app.listener.OnRefreshListener;
import app.config.ServerConfig;
import app.loading.CircleLoadingDialog;
import app.util.UserManager;
import converter.GsonConverterFactoryProvider;
import converter.ConverterFactories;
import http.HttpClientProvider;
import schedulers.IoScheduler;
import mainthread.AndroidSchedulers;
import observer.ApiObserver;
import api.ApiService;

/**
 * 电梯配件adapter
 */
public class ElePartAdapter extends BaseAdapter {
    /**
     * Must be an Activity whenever the detail button is used, because its click handler casts it
     * to start the activity for result; it also inflates rows and builds every dialog.
     */
    private Context context;
    /**
     * Holds the caller's list itself, so getCount and getView follow any later changes the caller
     * makes to it.
     */
    private List<ElePartDetailBean> parts = new ArrayList<>();
    /**
     * Chooses which row controls appear: 0 decides per part from its hardware ID, 1 always shows
     * the hardware ID and submit button, 2 always shows only the detail button.
     */
    private int mode;
    /**
     * Passed unchanged to the detail screen and into each submit request.
     */
    private String eleNo;
    /**
     * Called only after a successful submit, when the user dismisses the success dialog; may stay
     * null.
     */
    private OnRefreshListener refreshListener;

    public ElePartAdapter(Context context, List<ElePartDetailBean> parts, int mode, String eleNo) {
        this.context = context;
        this.parts = parts;
        this.mode = mode;
        this.eleNo = eleNo;

    }

    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and their child views cached in a PartViewHolder tag, so a
        // recycled convertView only needs rebinding.
        PartViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ele_part, null);
            holder = new PartViewHolder();
            holder.image = convertView.findViewById(R.id.image);
            holder.partNoView = convertView.findViewById(R.id.partNo);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.hardwareLabel = convertView.findViewById(R.id.label1);
            holder.hardwareRow = convertView.findViewById(R.id.barcodeLayout);
            holder.hardwareIdView = convertView.findViewById(R.id.barcode);
            holder.submitButton = convertView.findViewById(R.id.submit);
            holder.detailButton = convertView.findViewById(R.id.partDetail);
            convertView.setTag(holder);
        } else {
            holder = (PartViewHolder) convertView.getTag();
        }
        // Stays empty when the current language has no picture, or when the language code is not
        // 1, 2 or 3; Glide is then handed the empty string.
        String url = "";
        // Language code 2 reads the Chinese picture list, 3 the German and 1 the English, always
        // taking the first entry; the size check keeps get(0) from throwing on an empty list.
        if (LocaleUtil.getLanguageCode() == 2 && parts.get(position).getPartDetail().getVersionResources().getPictures().getChineseList().size() >= 1) {
            url = parts.get(position).getPartDetail().getVersionResources().getPictures().getChineseList().get(0).getUrl();
        } else if (LocaleUtil.getLanguageCode() == 3 && parts.get(position).getPartDetail().getVersionResources().getPictures().getGermanList().size() >= 1) {
            url = parts.get(position).getPartDetail().getVersionResources().getPictures().getGermanList().get(0).getUrl();
        } else if (LocaleUtil.getLanguageCode() == 1 && parts.get(position).getPartDetail().getVersionResources().getPictures().getEnglishList().size() >= 1) {
            url = parts.get(position).getPartDetail().getVersionResources().getPictures().getEnglishList().get(0).getUrl();
        }
        // Glide shows the placeholder while loading and the error image if the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_default_pic)
                .error(R.mipmap.icon_error_pic)
                .into(holder.image);

        holder.partNoView.setText(context.getResources().getString(R.string.PartNo) + parts.get(position).getPartDetail().getPdmPartNo());

        // Names use the same language codes, but any code other than 2 or 3 falls back to the
        // English name, whereas the picture has no fallback.
        if (LocaleUtil.getLanguageCode() == 2) {
            holder.nameView.setText(context.getResources().getString(R.string.PartName)+":" + parts.get(position).getPartDetail().getPartName().getZhCn());
        } else if (LocaleUtil.getLanguageCode() == 3) {
            holder.nameView.setText(context.getResources().getString(R.string.PartName) +":" + parts.get(position).getPartDetail().getPartName().getDeDe());
        } else {
            holder.nameView.setText(context.getResources().getString(R.string.PartName) + ":" + parts.get(position).getPartDetail().getPartName().getEnUs());
        }
        // For a mode other than 0, 1 or 2 none of these views are touched, so a recycled row keeps
        // the visibility it had before.
        if (mode == 0) {
            // In mode 0 a part with no hardware ID can only be opened in detail; a part with an ID
            // can be submitted.
            if (TextUtils.isEmpty(parts.get(position).getHardwareId())) {

                holder.hardwareLabel.setVisibility(View.GONE);
                holder.hardwareRow.setVisibility(View.GONE);
                holder.hardwareIdView.setVisibility(View.GONE);
                holder.submitButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
            } else {
                holder.hardwareLabel.setVisibility(View.VISIBLE);
                holder.hardwareRow.setVisibility(View.VISIBLE);
                holder.hardwareIdView.setVisibility(View.VISIBLE);
                holder.submitButton.setVisibility(View.VISIBLE);
                holder.detailButton.setVisibility(View.GONE);
            }
            // String concatenation turns a null hardware ID into the text "null"; in this mode
            // that only happens when the field is hidden above.
            holder.hardwareIdView.setText("" + parts.get(position).getHardwareId());
        } else if (mode == 1) {
            holder.hardwareLabel.setVisibility(View.VISIBLE);
            holder.hardwareRow.setVisibility(View.VISIBLE);
            holder.hardwareIdView.setVisibility(View.VISIBLE);
            holder.submitButton.setVisibility(View.VISIBLE);
            holder.detailButton.setVisibility(View.GONE);
            holder.hardwareIdView.setText("" + parts.get(position).getHardwareId());
        } else if (mode == 2) {
            holder.hardwareLabel.setVisibility(View.GONE);
            holder.hardwareRow.setVisibility(View.GONE);
            holder.hardwareIdView.setVisibility(View.GONE);
            holder.submitButton.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.hardwareIdView.setText("" + parts.get(position).getHardwareId());
        }
        // Listeners are set on every bind so a recycled row's buttons act on its current position,
        // not the one the row was created for.
        holder.detailButton.setOnClickListener(view -> {
            Intent intent = new Intent(context, PairPartDetailActivity.class);
            intent.putExtra("elePartDetailBean", parts.get(position));
            intent.putExtra("eleId", parts.get(position).getElevatorId());
            intent.putExtra("eleNo", eleNo);
            ((Activity) context).startActivityForResult(intent, 1);
        });
        holder.submitButton.setOnClickListener(view -> {
            // The clicked view is passed along but showConfirmDialog does not read it.
            showConfirmDialog(position, view);
        });
        return convertView;
    }

    /**
     * The submit runs only from the dialog's OK callback, so nothing is sent until the user
     * confirms.
     */
    private void showConfirmDialog(int position, View view) {
        KeepDoTipDialog keepDoTipDialog = new KeepDoTipDialog(context, false, context.getString(R.string.submit_part_tip));
        keepDoTipDialog.show();
        keepDoTipDialog.setOnClickOkListener(() -> {
            submitPart(position);
        });
    }

    /**
     * 提交配件
     */
    final void submitPart(int position) {
        Log.e("nolan", "");
        // Each value is prefixed with "" so numbers become decimal text and nulls become "null",
        // making every field of the JSON body a string.
        Map<String, String> map = new HashMap<>();
        map.put("eleNo", "" + eleNo);
        map.put("eleId", "" + parts.get(position).getElevatorId());
        // The creating user's ID comes from UserManager's current user.
        map.put("createUserId", "" + UserManager.getInstance(context).getUser().getId());
        map.put("partNo", "" + parts.get(position).getPartDetail().getPdmPartNo());
        map.put("hardwareId", "" + parts.get(position).getHardwareId());
        map.put("componentId", "" + parts.get(position).getPartDetail().getComponentId());
        Log.e("nolan", "eleNo:" + eleNo);
        Log.e("nolan", "eleId:" + parts.get(position).getElevatorId());
        Log.e("nolan", "createUserId:" + UserManager.getInstance(context).getUser().getId());
        Log.e("nolan", "partNo:" + parts.get(position).getPartDetail().getPdmPartNo());
        Log.e("nolan", "hardwareId:" + parts.get(position).getHardwareId());
        Log.e("nolan", "componentId:" + parts.get(position).getPartDetail().getComponentId());
        // Shown before the request starts and dismissed only from onError or onComplete, whichever
        // ends the stream.
        CircleLoadingDialog loadingDialog = new CircleLoadingDialog(context);
        loadingDialog.show();


        // 创建 retrofit 对象
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getMainUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        // 创建 网络请求接口 的实例
        ApiService request = retrofit.create(ApiService.class);

        // 对 发送请求 进行封装
        JSONObject json = new JSONObject(map);
        // The map becomes a JSON object and is sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());

        // The request runs on the IO scheduler and its callbacks on the Android main thread, so
        // the dialogs below can be created and shown directly.
        request.submitPart(body)
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidSchedulers.get())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ApiResult<JsonElement> value) {

                        Log.e("nolan", "JsonObject==" + value.toString());
                        // On success a success dialog is shown; otherwise the server's message is
                        // shown, or the text "null" if it sent none.
                        if (value.isSuccessful()) {
                            CameraDialog showDialog = new CameraDialog(context, true, context.getString(R.string.submitSuccess));
                            showDialog.show();
                            showDialog.setOnClickDismissListener(new CameraDialog.OnClickDismissListener() {
                                @Override
                                public void onClickDismiss() {
                                    // This lets the owner reload the parts after a submit; without
                                    // a listener the dialog just closes.
                                    if (refreshListener != null) {
                                        refreshListener.onRefresh();
                                    }
                                }
                            });
                        } else {
                            CameraDialog showDialog = new CameraDialog(context, false, "" + value.getMsg());
                            showDialog.show();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        //网络请求失败的异常回调
                        Log.e("nolan", "JsonObject==" + t.toString());
                        // A failed request is only logged; the user sees the loading dialog close
                        // with no message.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Caches one row's views so getView avoids repeated findViewById; hardwareRow is the container
     * around the hardware ID.
     */
    class PartViewHolder {
        ImageView image;
        TextView partNoView;
        TextView nameView;
        TextView hardwareLabel;
        TextView hardwareIdView;
        TextView submitButton;
        TextView detailButton;
        View hardwareRow;
    }

    /**
     * Replaces any earlier listener; the adapter keeps only one.
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
