/*
 * Shows one counter's quantity breakdown for the current elevator as a sortable table. The counter
 * comes from the "lpms_counter" intent extra. loadData fetches the counter's detail list over HTTP
 * on the io scheduler, turns it there into columns, row headers and cells, and hands them to the
 * table adapter on the main thread. buildColumns picks the column set from floor and door numbers,
 * and buildCellMap places each counter at a row chosen by the first column. Pull-to-refresh reruns
 * the same load, and each new load cancels a request still running.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import schedulers.Schedulers;

import com.al.http.bean.ApiResult;
import com.google.common.collect.Table;
import com.google.common.collect.TreeBasedTable;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.lcc.adapter.CounterListAdapter;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.bean.LpmsObjectQuantityColumn;
import com.solvebex.lcc.bean.LpmsObjectQuantityRowHeader;
import com.solvebex.lcc.bean.QueryListResult;
import com.solvebex.lcc.util.ElevatorRepository;

import app.config.ServerConfig;

import api.ApiException;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import json.JsonUtils;

import com.evrencoskun.tableview.listener.ITableViewListener;

import mainthread.MainThreadScheduler;

import http.HttpClientProvider;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.evrencoskun.tableview.sort.SortState;

import kotlin.Triple;

import app.util.ParcelUtils;
import app.util.StringUtils2;

import app.binding.CounterQuantityActivityBinding;

public class LpmsCounterQuantityActivity extends AppSettingsSupportActivity {

    private CounterQuantityActivityBinding binding;
    private Disposable requestDisposable;

    private CounterListAdapter tableAdapter;
    private List<LpmsCounter> counters;
    private LpmsCounter counter;

    /**
     * The plain DOOR column does not count as a door column, which lets buildColumns collapse
     * DOOR1 to DOOR3 into it.
     */
    static boolean isDoorColumn(LpmsObjectQuantityColumn column) {
        return column == LpmsObjectQuantityColumn.DOOR1
                || column == LpmsObjectQuantityColumn.DOOR2
                || column == LpmsObjectQuantityColumn.DOOR3;
    }

    /**
     * Headers show the raw row key, so a counter without a key shows a number of 10000 or more.
     */
    private static LpmsObjectQuantityRowHeader newRowHeader(Integer value) {
        return new LpmsObjectQuantityRowHeader(value.toString());
    }

    /**
     * Adds FLOOR for any floor number above 0, and DOOR1 to DOOR3 for door numbers 1 to 3; the
     * TreeSet keeps them in enum declaration order. If only door columns were found, or none at
     * all (allMatch is true on an empty set), they collapse into one DOOR column, and a lone
     * column gets VALUE added. For example, doors 1 and 2 with no floors give DOOR plus VALUE, an
     * empty list gives the same, and floors plus door 1 give only FLOOR and DOOR1.
     */
    private List<LpmsObjectQuantityColumn> buildColumns(List<LpmsCounter> counters) {
        final Set<LpmsObjectQuantityColumn> columns = new TreeSet<>(Enum::compareTo);
        for (LpmsCounter item : counters) {
            if (item.getRelatedFloorNo() > 0) {
                columns.add(LpmsObjectQuantityColumn.FLOOR);
            }

            if (item.getRelatedDoorNo() == 1) {
                columns.add(LpmsObjectQuantityColumn.DOOR1);
            }

            if (item.getRelatedDoorNo() == 2) {
                columns.add(LpmsObjectQuantityColumn.DOOR2);
            }

            if (item.getRelatedDoorNo() == 3) {
                columns.add(LpmsObjectQuantityColumn.DOOR3);
            }
        }
        final boolean allDoor = columns.stream().allMatch(LpmsCounterQuantityActivity::isDoorColumn);
        if (allDoor) {
            columns.clear();
            columns.add(LpmsObjectQuantityColumn.DOOR);
        }

        if (columns.size() == 1) {
            columns.add(LpmsObjectQuantityColumn.VALUE);
        }
        return new ArrayList<>(columns);
    }

    /**
     * Builds a grid sorted by row key and by enum order. The first column picks each counter's
     * row: its floor number for FLOOR, its door number for DOOR, row 0 for the matching DOOR1 to
     * DOOR3, and otherwise no key. Each column then goes over all counters again. For example,
     * with FLOOR first, a counter on floor 5 at door 1 lands in (5, FLOOR) and (5, DOOR1).
     */
    private Table<Integer, LpmsObjectQuantityColumn, LpmsCounter> buildCellMap(List<LpmsCounter> counters,
            List<LpmsObjectQuantityColumn> columns) {

        final Table<Integer, LpmsObjectQuantityColumn, LpmsCounter>
                cellMap = TreeBasedTable.create(Integer::compareTo, Enum::compareTo);
        if (counters.isEmpty() || columns.isEmpty()) {
            return cellMap;
        }

        LpmsObjectQuantityColumn fixedColumn = columns.get(0);
        for (LpmsObjectQuantityColumn column : columns) {
            for (int i = 0; i < counters.size(); i++) {
                final LpmsCounter item = ParcelUtils.copy(counters.get(i));
                Integer row = null;
                switch (fixedColumn) {
                    case FLOOR:
                        if (item.getRelatedFloorNo() > 0) {
                            row = item.getRelatedFloorNo();
                        }
                        break;

                    case DOOR:
                        if (item.getRelatedDoorNo() > 0) {
                            row = item.getRelatedDoorNo();
                        }
                        break;

                    case DOOR1:
                        if (item.getRelatedDoorNo() == 1) {
                            row = 0;
                        }
                        break;

                    case DOOR2:
                        if (item.getRelatedDoorNo() == 2) {
                            row = 0;
                        }
                        break;

                    case DOOR3:
                        if (item.getRelatedDoorNo() == 3) {
                            row = 0;
                        }
                        break;

                    default:
                        break;
                }

                // A numbered door column only takes counters of that door; FLOOR, DOOR and VALUE
                // take every counter.
                if (column == LpmsObjectQuantityColumn.DOOR1 && item.getRelatedDoorNo() != 1) {
                    continue;
                }

                if (column == LpmsObjectQuantityColumn.DOOR2 && item.getRelatedDoorNo() != 2) {
                    continue;
                }

                if (column == LpmsObjectQuantityColumn.DOOR3 && item.getRelatedDoorNo() != 3) {
                    continue;
                }

                if (column == LpmsObjectQuantityColumn.FLOOR
                        || column == LpmsObjectQuantityColumn.DOOR) {
                    // Cells in the FLOOR or DOOR column carry the value -1, while VALUE and DOORn
                    // cells keep the counter's own value.
                    item.setValue(-1);
                }

                // Counters without a matching row key get a unique row after the regular ones
                if (row == null) {
                    // For example, the counter at index 3 with no key gets row 10003.
                    row = i + 10000;
                }

                // The first counter to reach a cell keeps it. With DOOR1 as the first column, all
                // door-1 counters share row 0, so only the earliest one fills each cell of that
                // row.
                if (cellMap.get(row, column) == null) {
                    cellMap.put(row, column, item);
                }
            }
        }
        return cellMap;
    }

    /**
     * counter must be set here, because setupTable and loadData read it right afterwards.
     */
    private void readIntent() {
        final Intent intent = getIntent();
        if (intent != null) {
            counter = intent.getParcelableExtra("lpms_counter");
        }
    }

    private void setupTable() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.titleText.setText(
                StringUtils2.stringOrDefault(counter.getName(), getString(R.string.quantity_info)));
        binding.detailButton.setOnClickListener(this::onDetailClick);

        this.tableAdapter = new CounterListAdapter();
        binding.tableView.setAdapter(tableAdapter);
        binding.tableView.setIgnoreSelectionColors(true);
        binding.tableView.setTableViewListener(new ITableViewListener() {
            @Override
            public void onColumnHeaderClicked(RecyclerView.ViewHolder viewHolder, int columnPosition) {
                // Unsorted or ascending goes to descending, and descending goes to ascending, so a
                // fresh column always starts descending.
                final SortState sortOrder = binding.tableView.getSortingStatus(columnPosition);
                binding.tableView.sortColumn(columnPosition, sortOrder == SortState.UNSORTED
                        ? SortState.DESCENDING
                        : (sortOrder == SortState.ASCENDING ? SortState.DESCENDING : SortState.ASCENDING));
            }
        });
        // Posted so that it runs after layout, when the table has a width; a width of 0 skips
        // setWidth.
        binding.tableView.post(this::updateColumnWidth);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onDetailClick(View view) {
        final Intent intent = new Intent(this, LpmsComponentListActivity.class);
        intent.putExtra("lpms_counter", counter);
        startActivity(intent);
    }

    private void updateColumnWidth() {
        final int width = binding.tableView.getWidth();
        if (width > 0) {
            tableAdapter.setWidth(width);
        }
    }

    private void onRefresh(RefreshLayout event) {
        loadData(true, false);
    }

    /**
     * Blocking GET with elevatorId and counterIndex as query parameters. Each failure path ends in
     * onError, and success emits the list inside the data wrapper.
     */
    private void requestCounterDetail(String elevatorId, String counterIndex,
            SingleEmitter callback) throws IOException {
        final HttpUrl url = HttpUrl.parse(ServerConfig.getRootUrl() +
                "lcwe-java/v1/part/listCounterDetail");
        // A root URL that HttpUrl.parse rejects becomes an NPE here, which Single.create passes on
        // as an error.
        Objects.requireNonNull(url);

        final HttpUrl requestUrl = url.newBuilder()
                .addQueryParameter("elevatorId", elevatorId)
                .addQueryParameter("counterIndex", counterIndex)
                .build();

        try (Response response = HttpClientProvider.getInstance().getClient().newCall(new Request.Builder()
                .url(requestUrl)
                .get()
                .build()).execute()) {

            if (!response.isSuccessful()) {
                callback.onError(new IllegalStateException("Network request failed. "
                        + response.code() + " " + response.message()));
                return;
            }

            final ResponseBody responseBody = response.body();
            if (responseBody == null) {
                callback.onError(new IllegalStateException("ResponseBody is null"));
                return;
            }

            final ApiResult<QueryListResult<LpmsCounter>> result = JsonUtils.getGson().fromJson(
                    responseBody.string(),
                    new CounterListTypeToken(this).getType());
            if (result == null) {
                callback.onError(new IllegalStateException("Result is null"));
                return;
            }

            if (!result.isSuccessful()) {
                callback.onError(new ApiException(result.getCode(), this));
                return;
            }

            callback.onSuccess(result.getData().getList());
        }
    }

    /**
     * The request starts on subscribe and runs on the io scheduler. The map in loadData also runs
     * there, because observeOn comes after it.
     */
    private Single<List<LpmsCounter>> createRequest(String elevatorId, String cnt_sn) {
        return Single.<List<LpmsCounter>>create(
                        result -> requestCounterDetail(elevatorId, cnt_sn, result))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Stores the list in counters for hideLoading and the summary, then packs the columns, row
     * headers and row-major cells into a Triple. Each row holds one entry per column, and an entry
     * is null where no counter was placed.
     */
    private Triple toTableData(List<LpmsCounter> list) {
        this.counters = list;

        final List<LpmsObjectQuantityColumn> columns = buildColumns(list);
        final Table<Integer, LpmsObjectQuantityColumn, LpmsCounter> cellMap = buildCellMap(list, columns);
        final List<LpmsObjectQuantityRowHeader> rows = cellMap.rowKeySet().stream()
                .map(LpmsCounterQuantityActivity::newRowHeader)
                .collect(Collectors.toList());
        final List<List<LpmsCounter>> cells = new ArrayList<>();

        for (Integer rowKey : cellMap.rowKeySet()) {
            final List<LpmsCounter> row = new ArrayList<>();
            cells.add(row);

            for (LpmsObjectQuantityColumn column : columns) {
                final LpmsCounter value = cellMap.get(rowKey, column);
                row.add(value);
            }
        }
        return new Triple<>(columns, rows, cells);
    }

    /**
     * Runs through doFinally after success, error or disposal. It shows the empty state when the
     * list is missing or empty, lifts the veil only if loadData raised it, and re-enables refresh
     * only if loadData disabled it.
     */
    private void hideLoading(boolean loading, boolean swipeRefresh) {
        if (counters == null || counters.isEmpty()) {
            binding.tableContainer.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.GONE);
            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.tableContainer.setVisibility(View.VISIBLE);
            binding.footerView.setVisibility(View.VISIBLE);
            binding.emptyState.getRoot().setVisibility(View.GONE);
        }

        if (loading) {
            binding.veilLayout.unVeil();
        }

        if (!swipeRefresh) {
            binding.swipeRefresh.setEnableRefresh(true);
        }
    }

    private void onDataLoaded(boolean swipeRefresh, boolean background, Triple triple) {
        // The cached widths belong to the old column set, so they are cleared before the new items
        // are measured.
        binding.tableView.getColumnHeaderLayoutManager().clearCachedWidths();
        binding.tableView.getCellLayoutManager().clearCachedWidths();
        tableAdapter.setAllItems((List) triple.getFirst(), (List) triple.getSecond(), (List) triple.getThird());

        // Resets every column's sort marker, so a reload starts unsorted.
        for (int i = 0; i < ((List) triple.getFirst()).size(); i++) {
            binding.tableView.sortColumn(i, SortState.UNSORTED);
        }

        binding.summaryText.setText(getString(R.string.n_counters, counters.size()));
        if (swipeRefresh) {
            binding.swipeRefresh.finishRefresh(true);
        }

        // The initial load from onCreate passes background true and shows no toast.
        if (!background) {
            Toast.makeText(this, R.string.load_complete, Toast.LENGTH_SHORT).show();
        }
    }

    private void onDataError(boolean swipeRefresh, Throwable error) {
        error.printStackTrace();

        if (swipeRefresh) {
            binding.swipeRefresh.finishRefresh(false);
        }

        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * swipeRefresh marks a load that the pull control started and that must be finished;
     * background suppresses the success toast. With no current elevator, the method only ends a
     * pending pull.
     */
    private void loadData(boolean swipeRefresh, boolean background) {
        AppInfo elevator = ElevatorRepository.getInstance().getCurrentElevator();
        if (elevator == null) {
            if (swipeRefresh) {
                binding.swipeRefresh.finishRefresh(false);
            }
            return;
        }

        // The veil appears only while the table is empty, so reloads keep the current table
        // visible.
        final boolean loading = tableAdapter.getCellRecyclerViewAdapter().getItemCount() == 0;
        if (loading) {
            binding.veilLayout.veil();
        }

        // Pulling is locked during a non-pull load; hideLoading unlocks it.
        if (!swipeRefresh) {
            binding.swipeRefresh.setEnableRefresh(false);
        }

        // Disposing the previous request stops its result from overwriting this one, and its
        // doFinally still runs hideLoading.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }

        requestDisposable = createRequest(elevator.getEle_id(),
                Integer.toString(counter.getIndex()))
                .map(this::toTableData)
                .observeOn(MainThreadScheduler.get())
                .doFinally(() -> hideLoading(loading, swipeRefresh))
                .subscribe(triple -> onDataLoaded(swipeRefresh, background, triple),
                        error -> onDataError(swipeRefresh, error));
    }

    /**
     * The counter must be read before setupTable uses its name, and the adapter must exist before
     * loadData checks its item count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CounterQuantityActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntent();
        setupTable();
        loadData(false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }
}
