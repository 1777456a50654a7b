/*
 * Looks up one elevator by a number the user types or gets from a QR scan, shows its name and
 * address, and lets the user confirm it. The search button and a successful scan fill both lead to
 * queryElevator. It calls getElevator on a background scheduler, then on the main thread writes
 * the parsed detail, id and confirmed number into fields. The confirm button calls the host's
 * switch listener only while the input still matches the last answered query; the host then reads
 * the stored values through the getters. Pending lookups are cleared when the view is destroyed.
 */
package com.solvebex.lcc.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import converter.ConverterFactories;

import api.ApiService;

import com.al.http.bean.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solvebex.elevator.CaptureActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ElevatorDetailBean;
import com.solvebex.lcc.util.ElevatorNoFiller;
import com.solvebex.lcc.util.LocaleUtil;
import com.solvebex.lcc.view.CopHelpDialog;

import app.util.ToastUtils;

import app.config.ServerConfig;

import converter.GsonConverterFactoryProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.HashMap;
import java.util.Map;

import app.loading.CircleLoadingDialog;

import http.HttpClientProvider;

import observer.ApiObserver;

import retrofit2.Retrofit;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import schedulers.IoScheduler;

public class ElevatorSearchFragment extends Fragment {

    private PartsReplaceActivity.SwitchFragmentListener switchListener;
    private EditText elevatorNoInput;
    private TextView elevatorNameText;
    private TextView addressText;
    private TextView scanButton;
    private TextView searchButton;
    private LinearLayout detailLayout;
    private TextView confirmButton;
    private ImageView helpIcon;
    /**
     * Trimmed input at the moment the last response arrived, whether the server accepted it or
     * not. It stays empty until the first response, and while it is empty the confirm check lets
     * the user through.
     */
    private String lastQueriedNo = "";
    /**
     * eleId and confirmedNo are written only after a response parses into a detail, so a later
     * failed lookup leaves the values of the last successful one.
     */
    private String eleId;
    private String confirmedNo;
    private ElevatorDetailBean elevatorDetail;
    /**
     * Holds each lookup's subscription plus an action that closes its loader, so clearing it drops
     * pending results and closes any loading dialog still open.
     */
    private final CompositeDisposable lookupDisposables = new CompositeDisposable();
    public View rootView;
    public Context context;

    /**
     * Validates the input, shows a loader and sends the trimmed number as the eleNo field. Because
     * of observeOn, the observer below applies the result on the main thread.
     */
    private void queryElevator() {
        // A blank or whitespace-only input never reaches the server; it shows the prompt and hides
        // any previous detail.
        if (elevatorNoInput.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenteredToast(getActivity(), getResources().getString(R.string.elevator_no_or_cop_display));
            detailLayout.setVisibility(View.GONE);
            return;
        }
        String no = elevatorNoInput.getText().toString().trim();
        final CircleLoadingDialog dialog = new CircleLoadingDialog(getActivity());
        dialog.show();
        // A new Retrofit client is built for every query from the shared HTTP client and the main
        // server URL.
        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getMainUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("eleNo", no);
        apiService.getElevator(map).subscribeOn(IoScheduler.create()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {
                    @Override
                    public void onNext(ApiResult<JsonElement> result) {
                        Log.e("alder", "JsonObject.toString==" + result.toString());
                        // Read again from the field rather than reusing no, so it holds whatever
                        // the input shows when the response arrives.
                        lastQueriedNo = elevatorNoInput.getText().toString().trim();
                        if (result.isSuccessful()) {
                            // Any parse exception clears elevatorDetail, so no detail from an
                            // earlier lookup is kept.
                            try {
                                Gson gson = new Gson();
                                elevatorDetail = gson.fromJson(result.getData().toString(), ElevatorDetailBean.class);
                            } catch (Exception e) {
                                elevatorDetail = null;
                            }
                            if (elevatorDetail != null) {
                                detailLayout.setVisibility(View.VISIBLE);
                                // Language code 2 shows getZh_cn, 3 shows getDe_de, and any other
                                // value falls back to getEn_us.
                                if (LocaleUtil.getLanguageCode() == 2) {
                                    elevatorNameText.setText("" + elevatorDetail.getEle_name().getZh_cn());
                                } else if (LocaleUtil.getLanguageCode() == 3) {
                                    elevatorNameText.setText("" + elevatorDetail.getEle_name().getDe_de());
                                } else {
                                    elevatorNameText.setText("" + elevatorDetail.getEle_name().getEn_us());
                                }
                                // The six location parts are joined with no separators, in the
                                // order country, province, city, district, street, building name.
                                addressText.setText(elevatorDetail.getLocation().getCountry() + elevatorDetail.getLocation().getProvince() + elevatorDetail.getLocation().getCity() + elevatorDetail.getLocation().getDistrict() + elevatorDetail.getLocation().getStreet() + elevatorDetail.getLocation().getBuilding_name());
                                eleId = elevatorDetail.getEle_id();
                                // Taken from the input at response time; the confirm button
                                // compares the input with lastQueriedNo, not with this field.
                                confirmedNo = elevatorNoInput.getText().toString().trim();
                            } else {
                                // Parse failure or missing data: the panel is hidden and both
                                // texts are reset to the not-available string, so stale values
                                // never show if the panel reappears.
                                detailLayout.setVisibility(View.GONE);
                                elevatorNameText.setText("" + getString(R.string.value_not_available));
                                addressText.setText("" + getString(R.string.value_not_available));
                            }
                        } else {
                            // A refused lookup shows the server message; elevatorDetail, eleId and
                            // confirmedNo keep their previous values here.
                            ToastUtils.showCenteredToast(getActivity(), "" + result.getMsg());
                            detailLayout.setVisibility(View.GONE);
                            elevatorNameText.setText("" + getString(R.string.value_not_available));
                            addressText.setText("" + getString(R.string.value_not_available));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the loader must be
                        // dismissed here as well.
                        Log.e("alder", "JsonObject=" + e.toString());
                        dialog.dismiss();
                        detailLayout.setVisibility(View.GONE);
                        elevatorNameText.setText("" + getString(R.string.value_not_available));
                        addressText.setText("" + getString(R.string.value_not_available));
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        lookupDisposables.add(d);
                        // Disposing this action dismisses the dialog, which lets clear() in
                        // onDestroyView close the loader of a request that never finished.
                        lookupDisposables.add(Disposables.fromAction(dialog::dismiss));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // clear() disposes everything held but leaves the composite usable, so a recreated view
        // can add new lookups to the same field.
        lookupDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Null until a response parses, and null again after a successful response fails to parse.
     */
    public ElevatorDetailBean getElevatorDetail() {
        return elevatorDetail;
    }

    public String getEleId() {
        return eleId;
    }

    public String getConfirmedNo() {
        return confirmedNo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned intent with data is handled, whatever the request code; the scanned text
        // comes from the codedContent extra.
        if (null != data) {
            String content = data.getStringExtra("codedContent");
            // ElevatorNoFiller decides whether the scanned content fills the input. On success the
            // lookup runs at once; on failure the input and the shown detail are cleared.
            ElevatorNoFiller.fillElevatorNo(getActivity(), content, elevatorNoInput, new ElevatorNoFiller.FillCallback() {
                @Override
                public void onSuccess() {
                    queryElevator();
                }

                @Override
                public void onFailure() {
                    elevatorNoInput.setText("");
                    detailLayout.setVisibility(View.GONE);
                    elevatorNameText.setText("" + getString(R.string.value_not_available));
                    addressText.setText("" + getString(R.string.value_not_available));
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view must be inflated before initView, which finds every widget through rootView.
        rootView = inflater.inflate(R.layout.fragment_elevator_search, container, false);
        context = getContext();
        initView();
        return rootView;
    }

    private void showHelpDialog(View v) {
        new CopHelpDialog(getActivity()).show();
    }

    private void initView() {
        scanButton = rootView.findViewById(R.id.tv_scan);
        elevatorNoInput = rootView.findViewById(R.id.et_elevator_no);
        helpIcon = rootView.findViewById(R.id.iv_help);
        searchButton = rootView.findViewById(R.id.tv_search);
        elevatorNameText = rootView.findViewById(R.id.tv_elevator_name);
        addressText = rootView.findViewById(R.id.tv_address);
        detailLayout = rootView.findViewById(R.id.layout_detail);
        confirmButton = rootView.findViewById(R.id.tv_confirm);

        // The detail panel stays hidden until a lookup parses.
        detailLayout.setVisibility(View.GONE);
        helpIcon.setOnClickListener(v -> showHelpDialog(v));
        scanButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            // The scanner opens with bar-code decoding off and not full-screen; its result comes
            // back through onActivityResult.
            config.setDecodeBarCode(false);
            config.setFullScreenScan(false);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, 112);
        });
        searchButton.setOnClickListener(v -> queryElevator());
        confirmButton.setOnClickListener(view -> {
            // The number was edited after the last query
            if (!TextUtils.isEmpty(lastQueriedNo)
                    && !elevatorNoInput.getText().toString().trim().equals(lastQueriedNo)) {
                ToastUtils.showCenteredToast(getActivity(), getString(R.string.data_change_tip));
                return;
            }
            // With no listener set, a passing confirm does nothing.
            if (switchListener != null) {
                switchListener.onSwitch();
            }
        });
    }

    /**
     * The host sets this to be told when the user confirms an elevator.
     */
    public void setOnSwitchFragmentListener(PartsReplaceActivity.SwitchFragmentListener listener) {
        this.switchListener = listener;
    }
}
