/*
 * Lists the parts of the current elevator for one object location and counter, fetched from the
 * server and shown in a veiled RecyclerView with pull-to-refresh. newInstance puts location and
 * counter in the arguments, and onCreateView reads them back. onViewCreated starts the first load,
 * and each pull starts another. loadData builds a Single on the IO scheduler, observes it on the
 * main thread, and routes the list, any error and the final cleanup to showParts, showError and
 * showLoading. Tapping a part opens one of two detail activities.
 */
package app.elevator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.http.bean.ApiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.elevator.LpmsComponentActivity;
import com.solvebex.elevator.LpmsComponentQuantityActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.LpmsComponentAdapter;
import com.solvebex.lcc.bean.LpmsComponent;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.bean.LpmsObjectLocation;
import com.solvebex.lcc.bean.QueryListResult;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.SpacingItemDecoration;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.config.ServerConfig;
import app.binding.RefreshRecyclerBinding;
import app.binding.SimpleLinearBinding;

import http.HttpClientProvider;
import json.JsonUtils;
import api.ApiException;
import io.reactivex.rxjava3.core.Single;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;

public class PartListFragment extends Fragment {
    private RefreshRecyclerBinding binding;
    private LpmsObjectLocation location;
    private LpmsCounter counter;
    private LpmsComponentAdapter adapter;
    private Disposable disposable;
    /**
     * True between onResume and onPause; toasts are shown only then.
     */
    private boolean visible;

    public static PartListFragment newInstance(LpmsObjectLocation location, LpmsCounter counter) {
        Bundle args = new Bundle();
        // Location is stored as Serializable and counter as Parcelable, which is how initValue
        // reads them back.
        args.putSerializable("lpms_object_location", location);
        args.putParcelable("lpms_counter", counter);
        PartListFragment fragment = new PartListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshRecyclerBinding.inflate(inflater);
        // The arguments must be read before the view is built and before the first load in
        // onViewCreated uses them.
        initValue();
        initView();
        return binding.getRoot();
    }

    private void initValue() {
        Bundle args = getArguments();
        if (args != null) {
            location = (LpmsObjectLocation) args.getSerializable("lpms_object_location");
            counter = args.getParcelable("lpms_counter");
        }
    }

    private void initView() {
        Context context = getContext();
        if (context == null)
            return;
        adapter = new LpmsComponentAdapter(null);
        adapter.setOnItemClickListener(this::onItemClick);
        SpacingItemDecoration decoration = new SpacingItemDecoration(context, 12, LinearLayoutManager.VERTICAL, 3);
        // The same spacing goes on the real list and on the placeholder list shown while veiled.
        binding.recyclerView.getRecyclerView().addItemDecoration(decoration);
        binding.recyclerView.getVeiledRecyclerView().addItemDecoration(decoration);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addVeiledItems(3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openPartDetail(position);
    }

    private void openPartDetail(int position) {
        // A null item or a fragment with no activity opens nothing.
        LpmsComponent item = adapter.getItem(position);
        if (item == null)
            return;

        if (getActivity() == null)
            return;

        Intent intent;
        // Parts that include a quantity open the quantity screen and the rest open the plain one;
        // both get the part as an extra.
        if (!item.isIncludeQuantity())
            intent = new Intent(getContext(), LpmsComponentActivity.class);
        else {
            intent = new Intent(getContext(), LpmsComponentQuantityActivity.class);
        }
        intent.putExtra("lpms_component", item);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load passes hint true, which suppresses its success toast; pulls pass false.
        loadData(false, true);
    }

    private void onRefresh(RefreshLayout event) {
        loadData(true, false);
    }

    private void loadData(boolean refresh, boolean hint) {
        AppInfo appInfo = ElevatorRepository.getInstance().getCurrentElevator();
        // With no current elevator, nothing is requested and the view is left as it is.
        if (appInfo == null)
            return;
        // isEmpty is captured here, so showLoading unveils only when this call veiled.
        boolean isEmpty = adapter.getData().isEmpty();
        // 显示加载动画
        if (isEmpty) binding.recyclerView.veil();
        // During non-pull loads, pull-to-refresh is off until showLoading turns it back on.
        if (!refresh) binding.refreshLayout.setEnableRefresh(false);

        // The earlier request is disposed, so only the latest response reaches the adapter.
        if (disposable != null)
            disposable.dispose();

        disposable = buildRequest(appInfo.getEle_id(), location, counter)
                .observeOn(MainThreadScheduler.main())
                .doFinally(() -> showLoading(isEmpty, refresh))
                .subscribe((list) -> showParts(refresh, hint, list), ex -> showError(refresh, ex));
    }

    private Single<List<LpmsComponent>> buildRequest(String elevatorId, LpmsObjectLocation location,
                                                           LpmsCounter counter) {
        return Single.<List<LpmsComponent>>create(callback -> {
            // -1 is sent when location or counter is null.
            int lo = location != null ? location.value() : -1;
            int co = counter != null ? counter.getIndex() : -1;

            HttpUrl url = HttpUrl.parse(ServerConfig.getRootUrl() + "lcwe-java/v1/part/listPart")
                    .newBuilder()
                    .addQueryParameter("elevatorId", elevatorId)
                    .addQueryParameter("location", Integer.toString(lo))
                    .addQueryParameter("counterIndex", Integer.toString(co))
                    .build();

            Request request = new Request.Builder().url(url).get().build();

            try (Response response = HttpClientProvider.getInstance().getClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    callback.onError(new IllegalStateException("Network request failed. "
                            + response.code() + " " + response.message()));
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    callback.onError(new IllegalStateException("ResponseBody is null"));
                    return;
                }
                // PartListTypeToken carries the nested generic type, so Gson builds LpmsComponent
                // items and not plain maps.
                ApiResult<QueryListResult<LpmsComponent>> result = JsonUtils.getGson()
                        .fromJson(body.string(), new PartListTypeToken(this).getType());
                if (result == null) {
                    callback.onError(new IllegalStateException("Result is null"));
                    return;
                }

                if (!result.isSuccessful()) {
                    callback.onError(new ApiException(result.getCode(), getContext()));
                    return;
                }
                QueryListResult<LpmsComponent> data = result.getData();
                callback.onSuccess(data.getList());
            }
        }).subscribeOn(Schedulers.io());
    }

    private void showParts(boolean refresh, boolean hint, List<LpmsComponent> list) {
        // Replaces the whole list; finishRefresh is called only when a pull started the load.
        adapter.setNewData(list);
        if (refresh)
            binding.refreshLayout.finishRefresh(true);
        if (visible && !hint) {
            Toast.makeText(getContext(), R.string.data_fetched, Toast.LENGTH_SHORT).show();
        }
    }

    private void showError(boolean refresh, Throwable ex) {
        ex.printStackTrace();
        if (refresh)
            binding.refreshLayout.finishRefresh(false);
        if (visible) {
            Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
        }
    }

    private void showLoading(boolean isEmpty, boolean refresh) {
        // The empty view is attached only when the first load finishes, so before that an empty
        // list shows no empty view.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(SimpleLinearBinding.inflate(getLayoutInflater()).getRoot());
        }
        if (isEmpty)
            binding.recyclerView.unVeil();
        // Turns pull-to-refresh back on after loadData disabled it for a non-pull load.
        if (!refresh)
            binding.refreshLayout.setEnableRefresh(true);
    }
}
