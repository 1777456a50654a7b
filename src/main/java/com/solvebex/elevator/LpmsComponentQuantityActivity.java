/*
 * Shows the quantities of one LPMS component, passed in as the lpms_component extra, in a sortable
 * table keyed by related floor, user selection or door. loadData fetches the part detail list for
 * the current elevator on a worker thread. toTableData then turns the list on that thread into
 * columns, row headers and row cells via buildColumns and buildTable. The result is shown on the
 * main thread, while doFinally settles the veil, the empty state and the refresh control.
 * Pull-to-refresh reruns the same load, and each new load disposes the previous one, so only one
 * runs at a time.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.al.http.bean.ApiResult;
import com.google.common.collect.TreeBasedTable;
import com.google.common.collect.Table;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.lcc.adapter.ObjectQuantityAdapter;
import com.solvebex.lcc.bean.LpmsComponent;
import com.solvebex.lcc.bean.LpmsObjectQuantityColumn;
import com.solvebex.lcc.bean.LpmsObjectQuantityRowHeader;
import com.solvebex.lcc.bean.QueryListResult;
import com.solvebex.lcc.util.ElevatorRepository;

import kotlin.Triple;

import com.evrencoskun.tableview.listener.ITableViewListener;

import com.evrencoskun.tableview.sort.SortState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import app.util.ParcelUtils;
import app.util.StringUtils2;
import app.config.ServerConfig;
import app.binding.RefreshableTableBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;

import mainthread.MainThreadScheduler;

import schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import http.HttpClientProvider;

import api.ApiException;

import json.JsonUtils;

public class LpmsComponentQuantityActivity extends AppSettingsSupportActivity {

    /**
     * The one running load; replaced on each loadData and disposed in onDestroy.
     */
    private io.reactivex.rxjava3.disposables.Disposable disposable;

    private ObjectQuantityAdapter tableAdapter;
    private RefreshableTableBinding binding;

    private LpmsComponent component;
    /**
     * Last fetched list; hideLoading uses it to choose between table and empty view, and it keeps
     * the previous list when a load fails.
     */
    private List<LpmsComponent> componentList;

    /**
     * The component read here supplies the title and the database id used both for the request and
     * for every fetched component.
     */
    private void readIntentComponent() {
        Intent intent = getIntent();
        if (intent != null) {
            component = intent.getParcelableExtra("lpms_component");
        }
    }

    /**
     * Must run after readIntentComponent, since the title is taken from the component.
     */
    private void setupTable() {
        // Toolbar
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.tvTitle.setText(StringUtils2.stringOrDefault(component.getComponentName(),
                getString(R.string.component_info_no_name)));

        // Table
        tableAdapter = new ObjectQuantityAdapter();
        binding.tableView.setAdapter(tableAdapter);
        binding.tableView.setIgnoreSelectionColors(true);
        binding.tableView.setTableViewListener(new ITableViewListener() {
            @Override
            public void onCellClicked(RecyclerView.ViewHolder cellView, int columnPosition, int rowPosition) {
                View leftLayout = cellView.itemView.findViewById(R.id.iv_go_to_detail);
                // Only cells whose go-to-detail icon is visible open the detail screen; clicks on
                // other cells are ignored.
                if (leftLayout.getVisibility() != View.VISIBLE) return;

                Intent intent = new Intent(LpmsComponentQuantityActivity.this, LpmsComponentActivity.class);
                // The cell item is cast to Parcelable to be passed as the same lpms_component
                // extra this screen reads.
                intent.putExtra("lpms_component", (Parcelable) tableAdapter.getCellItem(columnPosition, rowPosition));
                startActivity(intent);
            }

            @Override
            public void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column) {
                SortState order = binding.tableView.getSortingStatus(column);
                // Click cycle: unsorted and ascending both go to descending, descending goes to
                // ascending, so a first click always sorts descending.
                binding.tableView.sortColumn(column,
                        order == SortState.UNSORTED ? SortState.DESCENDING
                                : (order == SortState.ASCENDING) ? SortState.DESCENDING : SortState.ASCENDING);
            }
        });
        // The width is read in a posted task, after the table has been laid out; a width of zero
        // is ignored.
        binding.tableView.post(this::adjustTableWidth);

        // Retry
        binding.refreshLayout.setOnRefreshListener(this::onRetryClicked);
    }

    /**
     * Used as the predicate in buildColumns to detect that only per-door columns were found.
     */
    static boolean isDoorNumberColumn(LpmsObjectQuantityColumn columnData) {
        return columnData == LpmsObjectQuantityColumn.DOOR1
                || columnData == LpmsObjectQuantityColumn.DOOR2
                || columnData == LpmsObjectQuantityColumn.DOOR3;
    }

    private void onBackClicked(View button) {
        finish();
    }

    private void adjustTableWidth() {
        int availableSpaceX = binding.tableView.getWidth();
        if (availableSpaceX > 0) {
            tableAdapter.setWidth(availableSpaceX);
        }
    }

    /**
     * Pull-to-refresh counts as a refreshed load not on the main screen, so it ends the refresh
     * animation and shows the refreshed toast.
     */
    private void onRetryClicked(RefreshLayout event) {
        loadData(true, false);
    }

    /**
     * Collects which kinds of relation occur across all components, kept in enum declaration order
     * by the TreeSet. Components on floors 2 and 4 plus one on door 1 give FLOOR and DOOR1, which
     * stay as two columns. Components related only to doors 1 and 2 give DOOR1 and DOOR2, which
     * collapse to DOOR and then gain VALUE. An empty list also ends as DOOR plus VALUE, because
     * allMatch on an empty set is true.
     */
    private List<LpmsObjectQuantityColumn> buildColumns(List<LpmsComponent> componentList) {
        Set<LpmsObjectQuantityColumn> columnSet = new TreeSet<>(Enum::compareTo);
        for (LpmsComponent component : componentList) {
            if (component.getRelatedFloorNo() > 0) {
                columnSet.add(LpmsObjectQuantityColumn.FLOOR);
            }

            if (component.getUserSelectionIndex() >= 0) {
                columnSet.add(LpmsObjectQuantityColumn.USER_SELECTION);
            }

            if (component.getRelatedDoorNo() == 1) {
                columnSet.add(LpmsObjectQuantityColumn.DOOR1);
            }

            if (component.getRelatedDoorNo() == 2) {
                columnSet.add(LpmsObjectQuantityColumn.DOOR2);
            }

            if (component.getRelatedDoorNo() == 3) {
                columnSet.add(LpmsObjectQuantityColumn.DOOR3);
            }
        }

        // Only door number columns (or none at all): show a single door column instead.
        if (columnSet.stream().allMatch(LpmsComponentQuantityActivity::isDoorNumberColumn)) {
            columnSet.clear();
            columnSet.add(LpmsObjectQuantityColumn.DOOR);
        }

        // A single column gets a value column next to it.
        if (columnSet.size() == 1) {
            columnSet.add(LpmsObjectQuantityColumn.VALUE);
        }

        return new ArrayList<>(columnSet);
    }

    /**
     * Places each component into one cell per column. The row key comes from the first column:
     * floor number, user selection index or door number, while a per-door first column puts every
     * matching component in row 0. Components without such a key get row i + 10000, which sorts
     * after any real key below 10000. With FLOOR first, a component at index 2 with no floor lands
     * in row 10002, and two components on floor 3 share row 3, where only the first is kept in
     * each column.
     */
    private Table<Integer, LpmsObjectQuantityColumn, LpmsComponent> buildTable(List<LpmsComponent> componentList,
                                                                              List<LpmsObjectQuantityColumn> columns) {
        // Rows and columns are kept sorted
        Table<Integer, LpmsObjectQuantityColumn, LpmsComponent> table = TreeBasedTable
                .create(Integer::compareTo, Enum::compareTo);
        if (componentList.isEmpty() || columns.isEmpty()) {
            return table;
        }

        // The first column decides the row key of each component.
        LpmsObjectQuantityColumn relatedColumn = columns.get(0);
        for (LpmsObjectQuantityColumn column : columns) {
            for (int i = 0; i < componentList.size(); i++) {
                LpmsComponent component = ParcelUtils.copy(componentList.get(i));
                Integer rowKey = null;
                // The switch depends only on the first column, so every column pass computes the
                // same row key for a given component; kinds without a case, such as VALUE, leave
                // the key null.
                switch (relatedColumn) {
                    case FLOOR:
                        rowKey = component.getRelatedFloorNo() > 0
                                ? component.getRelatedFloorNo()
                                : null;
                        break;
                    case USER_SELECTION:
                        rowKey = component.getUserSelectionIndex() >= 0
                                ? component.getUserSelectionIndex()
                                : null;
                        break;
                    case DOOR:
                        rowKey = component.getRelatedDoorNo() > 0
                                ? component.getRelatedDoorNo()
                                : null;
                        break;
                    case DOOR1:
                        // Every door-1 component maps to row 0, so each column keeps only the
                        // first of them.
                        rowKey = component.getRelatedDoorNo() == 1 ? 0 : null;
                        break;
                    case DOOR2:
                        rowKey = component.getRelatedDoorNo() == 2 ? 0 : null;
                        break;
                    case DOOR3:
                        rowKey = component.getRelatedDoorNo() == 3 ? 0 : null;
                        break;
                }

                // Door number columns only take components of their own door
                if ((column != LpmsObjectQuantityColumn.DOOR1
                        || component.getRelatedDoorNo() == 1)
                        && (column != LpmsObjectQuantityColumn.DOOR2
                        || component.getRelatedDoorNo() == 2)
                        && (column != LpmsObjectQuantityColumn.DOOR3
                        || component.getRelatedDoorNo() == 3)) {

                    // Usage values are not shown in these columns
                    if (column == LpmsObjectQuantityColumn.FLOOR
                            || column == LpmsObjectQuantityColumn.USER_SELECTION
                            || column == LpmsObjectQuantityColumn.DOOR) {
                        component.setCurrentUsage(-1L);
                        component.setWarningUsage(-1L);
                        component.setExpectedUsage(-1L);
                        component.setRemainUsagePercentage(-1F);
                    }

                    // Generate a temporary row key based on its position (+10000)
                    if (rowKey == null) {
                        rowKey = i + 10000;
                    }

                    // Keep the first component for each cell
                    if (table.get(rowKey, column) == null) {
                        table.put(rowKey, column, component);
                    }
                }
            }
        }

        return table;
    }

    /**
     * Makes a blocking OkHttp call, which createFetchSingle runs on the worker scheduler. A failed
     * status, a missing body, a null parse result or an API error code are reported through
     * onError. An IOException, or the NullPointerException from requireNonNull when the root URL
     * does not parse, is thrown out to Single.create, which reports it as an error. On success the
     * list inside the result's data is emitted.
     */
    private void fetchPartDetails(String elevatorId, String databaseId,
                                  SingleEmitter<List<LpmsComponent>> callback) throws IOException {
        OkHttpClient httpClient = HttpClientProvider.getInstance().getClient();

        HttpUrl baseUrl = HttpUrl.parse(ServerConfig.getRootUrl()
                + "lcwe-java/v1/part/listPartDetail");
        Objects.requireNonNull(baseUrl);
        HttpUrl url = baseUrl.newBuilder()
                .addQueryParameter("elevatorId", elevatorId)
                .addQueryParameter("partId", databaseId)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                callback.onError(new IllegalStateException("Network request failed. "
                        + response.code() + " " + response.message()));
                return;
            }

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                callback.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }

            ApiResult<QueryListResult<LpmsComponent>> result = JsonUtils.getGson()
                    .fromJson(responseBody.string(), new TypeToken<ApiResult<QueryListResult<LpmsComponent>>>() {
                    }.getType());
            if (result == null) {
                callback.onError(new IllegalStateException("Result is null"));
            } else if (!result.isSuccessful()) {
                callback.onError(new ApiException(result.getCode(), this));
            } else {
                callback.onSuccess(result.getData().getList());
            }
        }
    }

    /**
     * Gives every fetched component the database id of the component this screen was opened with,
     * so a component opened from a cell carries it.
     */
    void setComponentDatabaseId(LpmsComponent component) {
        component.setDatabaseId(this.component.getDatabaseId());
    }

    /**
     * Row headers show the raw row key, so rows with positional keys read as numbers from 10000
     * upward.
     */
    private static LpmsObjectQuantityRowHeader createRowHeader(Integer value) {
        return new LpmsObjectQuantityRowHeader(value.toString());
    }

    /**
     * Runs inside map before observeOn, so on the worker thread. Each row list follows the column
     * order, with null where a row has no component for that column, which keeps cells aligned
     * with the column headers. Rows follow the ascending key order of the TreeBasedTable, the same
     * order used for rowHeaders.
     */
    private Triple<List<LpmsObjectQuantityColumn>, List<LpmsObjectQuantityRowHeader>, List<List<LpmsComponent>>> toTableData(List<LpmsComponent> componentList) {
        this.componentList = componentList;
        componentList.stream().forEach(this::setComponentDatabaseId);

        List<LpmsObjectQuantityColumn> columns = buildColumns(componentList);
        Table<Integer, LpmsObjectQuantityColumn, LpmsComponent> table = buildTable(componentList, columns);
        List<LpmsObjectQuantityRowHeader> rowHeaders = table.rowKeySet().stream()
                .map(LpmsComponentQuantityActivity::createRowHeader)
                .collect(Collectors.toList());

        List<List<LpmsComponent>> rowCells = new ArrayList<>();
        for (Integer rowKey : table.rowKeySet()) {
            List<LpmsComponent> rowLine = new ArrayList<>();
            rowCells.add(rowLine);

            for (LpmsObjectQuantityColumn column : columns) {
                rowLine.add(table.get(rowKey, column));
            }
        }

        return new Triple<>(columns, rowHeaders, rowCells);
    }

    /**
     * Runs through doFinally after success or error. With no list yet, or an empty one, header and
     * table are hidden in favour of the empty view. The veil is removed only after a load that
     * showed it, and refresh is enabled again only after a load that disabled it.
     */
    private void hideLoading(boolean firstRun, boolean refreshed) {
        if (componentList == null || componentList.isEmpty()) {
            binding.layoutHeader.setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.layoutHeader.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        }

        if (firstRun) {
            binding.veilLayout.unVeil();
        }

        if (!refreshed) {
            binding.refreshLayout.setEnableRefresh(true);
        }
    }

    private void showTableData(boolean refreshed, boolean onMainScreen, Triple<List<LpmsObjectQuantityColumn>, List<LpmsObjectQuantityRowHeader>, List<List<LpmsComponent>>> tableData) {
        // Column widths cached from the previous data are cleared, and every column is set back to UNSORTED,
        // before the new items are shown.
        binding.tableView.getColumnHeaderLayoutManager().clearCachedWidths();
        binding.tableView.getCellLayoutManager().clearCachedWidths();

        tableAdapter.setAllItems(tableData.getFirst(), tableData.getSecond(), tableData.getThird());
        for (int i = 0; i < tableData.getFirst().size(); i++) {
            binding.tableView.sortColumn(i, SortState.UNSORTED);
        }

        // The quantity is the number of fetched components, not the number of rows, which can be
        // smaller when several components fall into the same row.
        binding.tvQuantity.setText(getString(R.string.table_title_quantity, componentList.size()));

        if (refreshed) {
            binding.refreshLayout.finishRefresh(true);
        }

        // Only loads not started from onCreate, that is refreshes, show the refreshed toast.
        if (!onMainScreen) {
            Toast.makeText(this, R.string.info_data_refreshed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * finishRefresh(false) ends the pull-to-refresh animation as failed; the table keeps whatever
     * it showed before.
     */
    private void showError(boolean refreshed, Throwable e) {
        e.printStackTrace();
        if (refreshed) {
            binding.refreshLayout.finishRefresh(false);
        }
        Toast.makeText(this, R.string.error_connection_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing is requested until subscription; the fetch then runs on the worker scheduler.
     */
    private Single<List<LpmsComponent>> createFetchSingle(String elevatorId, String databaseId) {
        return Single.<List<LpmsComponent>>create(callback -> fetchPartDetails(elevatorId, databaseId, callback))
                .subscribeOn(Schedulers.worker());
    }

    /**
     * refreshed marks a pull-to-refresh load, whose animation is finished on every path, including
     * the early return without a current elevator. onMainScreen is true only for the initial load
     * from onCreate and suppresses the refreshed toast.
     */
    private void loadData(boolean refreshed, boolean onMainScreen) {
        AppInfo currentElevator = ElevatorRepository.getInstance().getCurrentElevator();
        if (currentElevator == null) {
            if (refreshed) {
                binding.refreshLayout.finishRefresh(false);
            }
            return;
        }

        // An empty cell adapter means nothing has been shown yet, so the skeleton veil is shown
        // and later removed by hideLoading; once a load has filled the table, later loads skip the
        // veil.
        boolean firstRun = tableAdapter.getCellRecyclerViewAdapter().getItemCount() == 0;
        if (firstRun) {
            binding.veilLayout.veil();
        }

        // Non-refresh loads disable pull-to-refresh until hideLoading enables it again.
        if (!refreshed) {
            binding.refreshLayout.setEnableRefresh(false);
        }

        {// Dispose the previous task if it's running
            if (disposable != null) {
                disposable.dispose();
            }

            // map(toTableData) comes before observeOn, so the table is built on the worker thread;
            // the doFinally and subscribe lambdas capture this call's firstRun, refreshed and
            // onMainScreen values.
            disposable = createFetchSingle(currentElevator.getEle_id(), component.getDatabaseId())
                    .map(this::toTableData)
                    .observeOn(MainThreadScheduler.get())
                    .doFinally(() -> hideLoading(firstRun, refreshed))
                    .subscribe(table -> showTableData(refreshed, onMainScreen, table), e -> showError(refreshed, e));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshableTableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize objects
        readIntentComponent();
        setupTable();

        // Initial load: not a refresh and on the main screen, so no toast, and refresh stays
        // disabled until it ends.
        loadData(false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dispose the task
        if (disposable != null) {
            // Disposing keeps a pending load from delivering its table or error to this activity's
            // views after destruction.
            disposable.dispose();
        }
    }
}
