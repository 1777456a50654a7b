/*
 * Shows the counters of one object location for the current elevator in a pull-to-refresh list,
 * and opens a detail screen for the tapped counter. A load starts in onViewCreated and again on
 * each pull-down. loadData cancels any pending request, fetchCounters runs a blocking HTTP GET on
 * the io scheduler, sortCounters orders the result off the main thread, and the result callbacks
 * apply it on the main thread. The sort flags come from the arguments and can be changed later
 * through applySort; every later sort reads the current fields. The resumed flag, kept by onResume
 * and onPause, decides whether result toasts are shown.
 */
package app.elevator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.al.http.bean.ApiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ibm.icu.text.Collator;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.elevator.LpmsComponentListActivity;
import com.solvebex.elevator.LpmsCounterQuantityActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.LpmsCounterAdapter;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.bean.LpmsObjectLocation;
import com.solvebex.lcc.bean.QueryListResult;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.SpacingItemDecoration;

import app.binding.RefreshListBinding;
import app.binding.SimpleLinearBinding;
import app.config.ServerConfig;
import io.reactivex.rxjava3.core.Single;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 显示指定对象位置的部件计数列表
 */
public class CounterListFragment extends Fragment {
    private LpmsCounterAdapter counterAdapter;
    private RefreshListBinding binding;
    /**
     * Read from the arguments in initValue; a null location makes the request send location -1.
     */
    private LpmsObjectLocation location;
    /**
     * 按名称排序, 否则按数量排序
     */
    private boolean sortByName;
    /**
     * 升序排序? 否则降序
     */
    private boolean sortAscending;

    /**
     * Subscription of the latest load; replaced by each loadData call and disposed in onDestroy.
     */
    private Disposable disposable;

    /** Fragment对用户可见 */
    private boolean resumed;

    /**
     * 选中对象位置构造实例
     *
     * @param location
     * @param sortByName   按名称排序
     * @param sortAscending 升序排序
     * @return 实例
     */
    public static CounterListFragment newInstance(LpmsObjectLocation location, boolean sortByName, boolean sortAscending) {
        // Arguments survive fragment re-creation; initValue reads the same three keys back in
        // onCreateView.
        Bundle args = new Bundle();
        args.putSerializable("lpms_object_location", location);
        args.putBoolean("sort_by_name", sortByName);
        args.putBoolean("sort_asc", sortAscending);

        CounterListFragment fragment = new CounterListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openCounterDetail(position);
    }

    /**
     * 点击部件
     * @param position 索引
     */
    private void openCounterDetail(int position) {
        // 部件对象
        LpmsCounter counter = counterAdapter.getItem(position);
        // No item at this position, so nothing is opened.
        if (counter == null) return;

        // Context
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity to start from.
        if (activity == null) return;

        // Counters that include a quantity open the quantity screen and all others open the
        // component list; either screen gets the counter under the extra lpms_counter.
        final Intent intent;
        // 是否包含数量
        if (counter.isIncludeQuantity())
            intent = new Intent(activity, LpmsCounterQuantityActivity.class);
        else
            intent = new Intent(activity, LpmsComponentListActivity.class);
        intent.putExtra("lpms_counter", counter);

        startActivity(intent);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout event) {
        // refresh is true, so the result callbacks finish the refresh header; silent is false, so
        // a success toast may show.
        loadData(true, false);
    }

    /**
     * 获取部件列表
     *
     * @param location 对象位置
     * @param eleId    电梯ID
     * @param callback 结果
     */
    private void fetchCounters(LpmsObjectLocation location, String eleId,
                               io.reactivex.rxjava3.core.SingleEmitter<List<LpmsCounter>> callback) throws IOException {
        // A null location is sent as -1.
        int loc = location != null ? location.value() : -1;
        Log.e("huang", "url:" + "lcwe" + "/v1/part/listCounter" + ",eleId:" + eleId + ",location:" + loc);
        HttpUrl url = HttpUrl.parse(ServerConfig.getBaseUrl()+"lcwe-java"+"/v1/part/listCounter");
        Objects.requireNonNull(url);
        url = url.newBuilder()
                .addQueryParameter("elevatorId", eleId)
                .addQueryParameter("location", Integer.toString(loc))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // execute blocks the thread; requestCounters subscribes on the io scheduler, and an
        // IOException thrown here reaches the subscriber as an error through Single.create.
        Response response = http.HttpClientProvider.getInstance().getClient()
                .newCall(request)
                .execute();
        // try-with-resources closes the response on every path, including the early error returns.
        try (response) {
            if (!response.isSuccessful()) {
                callback.onError(new IllegalStateException(
                        "Network request failed. " + response.code() + " " + response.message()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                callback.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }
            // CounterTypeToken carries the full generic type, so Gson can build the nested
            // ApiResult, QueryListResult and LpmsCounter objects.
            ApiResult<QueryListResult<LpmsCounter>> result = json.JsonUtils.getGson().fromJson(body.string(),
                    new CounterTypeToken(this).getType());
            if (result == null) {
                callback.onError(new IllegalStateException("Result is null"));
                return;
            }
            // A body that parses can still report failure; its code is passed on in the
            // ApiException.
            if (!result.isSuccessful()) {
                callback.onError(new api.ApiException(result.getCode(), getContext()));
                return;
            }
            callback.onSuccess(result.getData().getList());
        }
    }

    /**
     * Runs once per load through doFinally, after success or error.
     */
    private void onLoadFinished(boolean emptyList, boolean refresh) {
        // The empty view is set only once the first load has ended, so it does not show while the
        // first request is pending.
        if (counterAdapter.getEmptyView() == null) {
            counterAdapter.setEmptyView(SimpleLinearBinding.inflate(getLayoutInflater()).getRoot());
        }

        // Removes the veil that loadData showed because the list was empty when this load began.
        if (emptyList) {
            binding.recyclerView.unVeil();
        }

        // A non-refresh load disabled pull-to-refresh in loadData; this turns it back on.
        if (!refresh) {
            binding.refreshLayout.setEnableRefresh(true);
        }
    }

    private void onLoadSuccess(boolean refresh, boolean silent, List<LpmsCounter> counters) {
        counterAdapter.setNewData(counters);

        // Only a pull refresh started the header animation, so only a pull refresh ends it.
        if (refresh) {
            binding.refreshLayout.finishRefresh(true);
        }

        // Example: the first load from onViewCreated is silent and shows no toast; a pull refresh
        // while the fragment is resumed shows one.
        if (resumed && !silent)
            Toast.makeText(getContext(), R.string.update_list_success, Toast.LENGTH_SHORT).show();
    }

    private void onLoadError(boolean refresh, Throwable throwable) {
        throwable.printStackTrace();

        if (refresh) {
            binding.refreshLayout.finishRefresh(false);
        }

        // Unlike the success toast, this one ignores silent, so a failing first load still shows
        // it while the fragment is resumed.
        if (resumed)
            Toast.makeText(getContext(), R.string.update_list_failed, Toast.LENGTH_SHORT).show();
    }

    private Single<List<LpmsCounter>> requestCounters(String eleId, LpmsObjectLocation location) {
        // Each subscription calls fetchCounters once, with the elevator id and location given
        // here.
        return Single.<List<LpmsCounter>>create(callback -> fetchCounters(location, eleId, callback))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater);

        // initValue must run before any load, so that location and the sort flags are already set.
        initValue();
        initView();

        return binding.getRoot();
    }

    private void initValue() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            location = (LpmsObjectLocation) arguments.getSerializable("lpms_object_location");
            sortByName = arguments.getBoolean("sort_by_name");
            sortAscending = arguments.getBoolean("sort_asc");
        }
    }

    private void initView() {
        Context context = getContext();
        if (context == null) return;

        // Starts with no data; each finished load replaces the list through setNewData.
        counterAdapter = new LpmsCounterAdapter(null);
        counterAdapter.setOnItemClickListener(this::onItemClick);

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context, 12, 1, 3);
        // set RecyclerViews
        binding.recyclerView.getRecyclerView().addItemDecoration(itemDecoration);
        // The same decoration on the veiled list keeps the placeholder rows spaced like real rows.
        binding.recyclerView.getVeiledRecyclerView().addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(counterAdapter);
        binding.recyclerView.addVeiledItems(3);
        // onRefresh
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * refresh marks a load started by pull-down; silent suppresses the success toast.
     */
    private void loadData(boolean refresh, boolean silent) {
        AppInfo eleInfo = ElevatorRepository.getInstance().getCurrentElevator();
        // With no selected elevator, nothing is requested and the UI is left unchanged.
        if(eleInfo == null)
            return;

        // Captured before the request, so onLoadFinished unveils only what this call veiled.
        boolean empty = counterAdapter.getData().isEmpty();
        if (empty) binding.recyclerView.veil();
        // A pull-down cannot start a second load while a non-refresh load is running.
        if (!refresh) binding.refreshLayout.setEnableRefresh(false);

        // 如果前一个没完成则取消, 再启动下一个
        if (disposable != null)
            disposable.dispose();

        // map comes before observeOn, so sorting runs on the io thread; the success and error
        // callbacks and doFinally run on the main thread.
        disposable = requestCounters(eleInfo.getEle_id(), location)
                .map(this::sortCounters)
                .observeOn(MainThreadScheduler.get())
                .doFinally(() -> onLoadFinished(empty, refresh))
                .subscribe(counters -> onLoadSuccess(refresh, silent, counters),
                        throwable -> onLoadError(refresh, throwable));
    }

    /**
     * 应用排序方式
     *
     * @param sortByName   按名称
     * @param sortAscending 升序
     */
    public void applySort(boolean sortByName, boolean sortAscending) {
        // The flags are stored even when re-sorting is skipped, so the next sortCounters call uses
        // them.
        this.sortByName = sortByName;
        this.sortAscending = sortAscending;

        // 如果布局未完成或正在刷新, 则取消
        if (binding == null || binding.refreshLayout.isRefreshing() || binding.refreshLayout.isLoading())
            return;

        // sort
        counterAdapter.setNewData(sortCounters(counterAdapter.getData()));
    }

    /**
     * 根据参数排序
     *
     * @param list 要排序的集合
     */
    private List<LpmsCounter> sortCounters(List<LpmsCounter> list) {
        // Names are compared with a locale-aware Collator for the default locale.
        Comparator<LpmsCounter> stringComparator = Comparator.comparing(CounterListFragment::getCounterName,
                Collator.getInstance(Locale.getDefault()));
        if (!sortAscending)
            stringComparator = stringComparator.reversed();

        Comparator<LpmsCounter> intComparator = Comparator.comparing(CounterListFragment::getDisplayValue);
        if (!sortAscending)
            intComparator = intComparator.reversed();

        // The chosen key decides first and the other key breaks ties; descending reverses both
        // keys. Example: sorting by name descending orders counters named A and B as B then A, and
        // two counters named A by display value, high to low.
        Comparator<LpmsCounter> comparator = sortByName
                ? stringComparator.thenComparing(intComparator)
                : intComparator.thenComparing(stringComparator);

        List<LpmsCounter> sorted = list.stream()
                .sorted(comparator)
                .collect(Collectors.toList());

        // The log lists names only when sorting by name, and names with raw values when sorting by
        // value.
        Log.i(getClass().getSimpleName(), "[sortCounters] " +
                (sortByName ? "按名称排序" : "按值排序") + " " +
                (sortAscending ? "升序" : "降序") + "\n" +
                (sortByName
                        ? sorted.stream().map(CounterListFragment::describe).collect(Collectors.joining("\n"))
                        : sorted.stream().map(CounterListFragment::describe2).collect(Collectors.joining("\n")))
        );

        return sorted;
    }

    /**
     * Public static wrappers around the private helpers below.
     */
    public static String describe(LpmsCounter counter) {
        return getCounterTitle(counter);
    }

    public static String describe2(LpmsCounter counter) {
        return getNameWithValue(counter);
    }

    public static Integer displayValueOf(LpmsCounter counter) {
        return getDisplayValue(counter);
    }

    public static String nameOf(LpmsCounter counter) {
        return getCounterName(counter);
    }

    /**
     * Sort key: counters with a quantity become -1 and a raw value of -1 becomes -2. Example: A
     * with a quantity, B with -1, C with 5 and D with 0 sort ascending as B, A, D, C.
     */
    private static Integer getDisplayValue(LpmsCounter counter) {
        return counter.isIncludeQuantity()
                ? -1
                : (counter.getValue() == -1 ? -2 : counter.getValue());
    }

    private static String getCounterTitle(LpmsCounter counter) {
        return counter.getName().toString();
    }

    /**
     * Uses the raw value, not the display value used for sorting.
     */
    private static String getNameWithValue(LpmsCounter counter) {
        return counter.getName().toString() + " " + counter.getValue();
    }

    private static String getCounterName(LpmsCounter counter) {
        return counter.getName().toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on the load callbacks show no toasts.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a load that is still pending.
        if(disposable != null) disposable.dispose();
    }

    /**
     * The first load starts once the view exists. It is not a refresh, so pull-to-refresh stays
     * off until the load ends, and it is silent, so success shows no toast.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Auto load data
        loadData(false, true);
    }
}
