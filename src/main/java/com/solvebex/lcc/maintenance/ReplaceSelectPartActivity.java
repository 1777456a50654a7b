/*
 * Lets the user pick replacement parts for one elevator by location and component type, then
 * returns the chosen ones. Locations come from the "location" intent extra or, when that is
 * missing or empty, from LocationLoader, and fill the spinner in the language LocaleUtil reports.
 * Three type buttons set componentType (mechanical 2, electrical 1, electronics 0) and highlight
 * the chosen button. Search posts eleId, the selected location's key and the type to
 * getElevatorPart, then replaces parts with the returned list. Confirm returns the selected parts
 * as the "data" extra with RESULT_OK.
 */
package com.solvebex.lcc.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.al.http.bean.ApiResult;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.solvebex.elevator.AppSettingsSupportActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ReplaceSelectPartAdapter;
import com.solvebex.lcc.adapter.PartNameAdapter;
import com.solvebex.lcc.bean.ReplaceLocationBean;
import com.solvebex.lcc.bean.ReplaceSelectPartBean;
import com.solvebex.lcc.util.LocaleUtil;
import com.solvebex.lcc.util.LocationLoader;

import observer.ApiObserver;

import converter.ConverterFactories;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Retrofit;

import http.HttpClientProvider;

import app.binding.SpinnerListBinding;
import app.config.ServerConfig;
import app.util.ThemeAttrs;

import api.ApiService;

import converter.GsonConverterFactoryProvider;

import mainthread.AndroidSchedulers;

import schedulers.IoScheduler;

public class ReplaceSelectPartActivity extends AppSettingsSupportActivity {

    private SpinnerListBinding binding;
    /**
     * Kept in the same order as locationNames and therefore the spinner, so the spinner's selected
     * position picks the location whose key is sent.
     */
    private List<ReplaceLocationBean> locations = new ArrayList<>();
    private ReplaceSelectPartAdapter adapter;
    private List<String> locationNames = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place instead of
     * being replaced.
     */
    private List<ReplaceSelectPartBean> parts = new ArrayList<>();
    /**
     * Starts at 2, matching the mechanical button that onCreate highlights.
     */
    private int componentType = 2;
    private String eleId = "";
    PartNameAdapter locationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpinnerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icon.setOnClickListener(this::onBackClick);
        // Unchecked cast of the serialized extra. It is null when the extra is absent, and
        // setupLocations then loads the locations instead.
        locations = (List<ReplaceLocationBean>) getIntent().getSerializableExtra("location");
        eleId = getIntent().getStringExtra("eleId");
        setupViews();
        setupLocations();
        highlightComponentType(ComponentType.Mechanical);
    }

    private void setupLocations() {
        // A non-empty extra is used directly. Otherwise LocationLoader supplies the locations to
        // addLocations, which fills both lists.
        if (locations != null && locations.size() != 0) {
            if (locations != null && locations.size() > 0) {
                for (ReplaceLocationBean locationBean : locations) {
                    // Language code 2 picks the zhCn name, 3 the deDe name, and any other code the
                    // enUs name.
                    if (LocaleUtil.getLanguageCode() == 2) {
                        locationNames.add(locationBean.getZhCn());
                    } else if (LocaleUtil.getLanguageCode() == 3) {
                        locationNames.add(locationBean.getDeDe());
                    } else {
                        locationNames.add(locationBean.getEnUs());
                    }
                }
            }
        } else {
            // The spinner adapter is created right after this call. addLocations notifies it
            // whenever it already exists by the time locations arrive.
            LocationLoader.loadLocations(this, this::addLocations);
        }

        // locationNames is passed as the same list object, so names added later in addLocations
        // appear after notifyDataSetChanged.
        locationAdapter = new PartNameAdapter(this, locationNames);
        binding.spinner.setAdapter(locationAdapter);
    }

    private void refreshParts() {
        // A non-empty result shows the list, its header and the confirm button, then scrolls to
        // the top. An empty one hides them and shows a toast.
        if (parts != null && parts.size() != 0) {
            binding.fifthText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.fourthText.setVisibility(View.VISIBLE);
            binding.recyclerView.scrollToPosition(0);
        } else {
            Toast.makeText(this, getString(R.string.parts_empty), Toast.LENGTH_SHORT).show();
            binding.fifthText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.fourthText.setVisibility(View.GONE);
        }

        // The adapter is created on the first search and only notified after that, since it holds
        // the same parts list.
        if (adapter == null) {
            adapter = new ReplaceSelectPartAdapter(this, parts);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupViews() {
        binding.thirdText.setOnClickListener(this::onMechanicalClick);
        binding.firstText.setOnClickListener(this::onElectricalClick);
        binding.secondText.setOnClickListener(this::onElectronicsClick);
        binding.sixthText.setOnClickListener(this::onSearchClick);
        binding.fourthText.setOnClickListener(this::onConfirmClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The results area and confirm button start hidden until a search returns parts.
        binding.fifthText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.fourthText.setVisibility(View.GONE);
    }

    private void addLocations(List<ReplaceLocationBean> locationBeans) {
        // When the intent supplied no list, one is created here so that spinner positions still
        // map to locations.
        if (locations == null) {
            locations = new ArrayList<>();
        }
        locations.addAll(locationBeans);
        for (ReplaceLocationBean locationBean : locationBeans) {
            if (LocaleUtil.getLanguageCode() == 2) {
                locationNames.add(locationBean.getZhCn());
            } else if (LocaleUtil.getLanguageCode() == 3) {
                locationNames.add(locationBean.getDeDe());
            } else {
                locationNames.add(locationBean.getEnUs());
            }
        }
        if (locationAdapter != null) {
            locationAdapter.notifyDataSetChanged();
        }
    }

    private void onMechanicalClick(View view) {
        this.highlightComponentType(ComponentType.Mechanical);
        componentType = 2;
    }

    private void onElectricalClick(View view) {
        this.highlightComponentType(ComponentType.Electrical);
        componentType = 1;
    }

    private void onElectronicsClick(View view) {
        this.highlightComponentType(ComponentType.Electronics);
        componentType = 0;
    }

    private void onSearchClick(View view) {
        queryParts();
    }

    private void onConfirmClick(View view) {
        // Works on a copy, so removing unselected beans leaves parts and the adapter untouched.
        // Example: three parts with only the second selected give a one-item list.
        ArrayList<ReplaceSelectPartBean> listData = new ArrayList<>();
        listData.addAll(parts);
        for (Iterator<ReplaceSelectPartBean> itr = listData.iterator(); itr.hasNext(); ) {
            ReplaceSelectPartBean bean = itr.next();
            if (!bean.isSelcet()) {
                itr.remove();
            }
        }
        // With nothing selected, nothing happens: no result is set and the screen stays open.
        if (listData.size() > 0) {
            Intent intent = new Intent();
            // ArrayList is Serializable, so the list goes in as a serializable extra, which
            // requires the beans to be serializable too.
            intent.putExtra("data", listData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void queryParts() {
        Log.e("PartsLog", "url:" + (ServerConfig.getBaseUrl() + "cs/v1/maintenance/getElevatorPart"));
        Log.e("PartsLog", "eleId()=" + eleId);
        Log.e("PartsLog", "locationKey=" + locations.get(binding.spinner.getSelectedItemPosition()).getKey());
        Log.e("PartsLog", "componentType=" + componentType);

        HashMap<String, Object> map = new HashMap<>();
        map.put("eleId", eleId);
        // The key comes from the location at the spinner's selected index, which relies on
        // locations and locationNames sharing one order.
        map.put("locationKey", locations.get(binding.spinner.getSelectedItemPosition()).getKey());
        map.put("componentType", componentType);

        // Unlike the part-status query, this request uses ServerConfig.getServiceBaseUrl() as its
        // base.
        Retrofit.Builder builder = new Retrofit.Builder().client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getServiceBaseUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create());

        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getElevatorPart(map)    // 调用接口
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())// 回调数据需要转换到主线程
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult<JsonElement> result) {
                        Log.e("PartsLog", "getLocation.toString==" + result.toString());
                        if (result.isSuccessful()) {
                            // The old list is cleared before parsing, so a parse failure leaves it
                            // empty and refreshParts shows the empty message.
                            parts.clear();
                            try {
                                List<ReplaceSelectPartBean> queryLocation = JSON.parseArray(result.getData().toString(), ReplaceSelectPartBean.class);
                                parts.addAll(queryLocation);
                            } catch (Exception e) {
                            }
                            // refreshParts runs only on success. An unsuccessful result or onError
                            // leaves the previous list on screen.
                            refreshParts();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * First resets all three buttons to their unselected background and the theme colour
     * app_color_44, falling back to 0xff00c896 when the attribute is unset. Then the chosen button
     * gets its selected background and white text.
     */
    private void highlightComponentType(ComponentType type) {
        binding.thirdText.setBackgroundResource(R.drawable.replace_part_mechanical_unselected_bg);
        binding.firstText.setBackgroundResource(R.drawable.replace_part_electrical_unselected_bg);
        binding.secondText.setBackgroundResource(R.drawable.replace_part_electronical_unselected_bg);

        binding.thirdText.setTextColor(ThemeAttrs.resolveColorAttr(this, R.attr.app_color_44, 0xff00c896));
        binding.firstText.setTextColor(ThemeAttrs.resolveColorAttr(this, R.attr.app_color_44, 0xff00c896));
        binding.secondText.setTextColor(ThemeAttrs.resolveColorAttr(this, R.attr.app_color_44, 0xff00c896));
        if (type == ComponentType.Mechanical) {
            binding.thirdText.setBackgroundResource(R.drawable.replace_part_mechanical_selected_bg);
            binding.thirdText.setTextColor(ContextCompat.getColor(this, R.color.white));

        } else if (type == ComponentType.Electrical) {
            binding.firstText.setBackgroundResource(R.drawable.replace_part_electrical_selected_bg);
            binding.firstText.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (type == ComponentType.Electronics) {
            binding.secondText.setBackgroundResource(R.drawable.replace_part_electronical_selected_bg);
            binding.secondText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Drives only the highlighting. The numeric type sent to the server is kept separately in
     * componentType.
     */
    enum ComponentType {
        Mechanical,
        Electrical,
        Electronics,
    }

}
