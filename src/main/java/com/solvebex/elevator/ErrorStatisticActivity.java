/*
 * Loads per-error-type hit statistics for one elevator from the server and shows them as a pie
 * chart and a scrolling list, with an option to export them to an .xls workbook. onCreate reads
 * the elevator and log version from the intent, loads localized error-type names, sets up the
 * views and posts the first request. A successful response gets display texts and percentages
 * filled in before showStatistics hands the same list to the adapter and the chart. The filter
 * dialog reports back through onChooseFilter, which stores the new filter state and reloads.
 * Export writes from the adapter's current data on an I/O thread and reports through a Snackbar
 * whose timed dismissal is held in the shared timer field.
 */
package com.solvebex.elevator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.snackbar.Snackbar;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.lcc.adapter.ErrorStatisticAdapter;
import com.solvebex.lcc.bean.ErrorStatistic;
import com.solvebex.lcc.view.LogFilterDialog;

import sheet.CellFont;
import sheet.CellStyle;
import sheet.ExcelSheet;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import rows.RowDataProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.config.ServerConfig;
import app.util.FileUtils;
import app.util.LanguageParser;
import app.util.UriUtils;

import org.apache.poi.ss.usermodel.IndexedColors;

import network.ApiClient;

import writer.ExcelWriter;

import format.ExcelFormat;

public class ErrorStatisticActivity extends AppSettingsSupportActivity
        implements View.OnClickListener, LogFilterDialog.OnChooseFilterListener {
    /**
     * Selects request type "1" versus "2" and the version text in the filter label; it starts from
     * the intent and is replaced by the filter dialog.
     */
    private boolean logVersion;
    /**
     * Elevator read from the "elevator" extra; loadStatistics uses its id and the export uses its
     * name, location, load, speed and floor names.
     */
    private AppInfo appInfo;

    private RecyclerView recyclerView;
    private ErrorStatisticAdapter adapter;
    private LinearLayoutManager layoutManager;
    private PieChart pieChart;
    private TextView selectedLabel;
    private LogFilterDialog filterDialog;
    /**
     * When true the label shows the date range and the request sends all=0; when false it sends
     * all=1 and the label shows the all-dates text.
     */
    private boolean defaultFilter;
    /**
     * -1 means no date chosen; showFilterDialog only passes values of zero or more, while the
     * request sends them as text either way.
     */
    private long dateFrom = -1, dateTo = -1;
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

    private TextView filterLabel;
    private ImageButton exportButton;

    /**
     * Localized error-type names keyed by numeric type id, used by fillDisplayText when the server
     * sends no display text.
     */
    private SparseArray<LanguagesInfo> errorTypeNames;

    // 图表的颜色
    private int[] chartColors = new int[]{
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1,
            0xFF3949AB, 0xFF1E88E5, 0xFF039BE5, 0xFF00ACC1,
            0xFF00897B, 0xFF43A047, 0xFF7CB342, 0xFFC0CA33,
            0xFFFDD835, 0xFFFFB300, 0xFFFB8C00, 0xFFF4511E
    };

    /**
     * Holds the only pending Snackbar dismissal; each export result cancels the previous timer
     * before scheduling a new one, and onDestroy cancels it.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_statistic);


        // Order matters: appInfo must be read before loadStatistics uses it, and initViews must
        // create exportButton and the adapter before loadStatistics and its callbacks touch them.
        readIntentExtras();
        loadErrorTypes();
        initViews();
        loadStatistics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending dismissal from running after the activity is gone.
        if (timer != null)
            timer.cancel();
    }

    private void exportErrors() {
        // Disabled for the whole export so a second one cannot start; onComplete and onError turn
        // it back on.
        exportButton.setEnabled(false);

        // Stays up until a timer dismisses it; its text is replaced with the result when the
        // export ends.
        final Snackbar snackbar = Snackbar.make(exportButton, R.string.msg_start_exporting_errors, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();

        // The file is built on an I/O thread and delivered to the main thread, where the Snackbar
        // and button are updated.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                writeErrorsToFile(emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(final File file) {
                        // Success keeps the message for 8 seconds, failure for 3, so the user has
                        // time to press the open action.
                        if (timer != null)
                            timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                snackbar.dismiss();
                            }
                        }, 8000);
                        // Shows the path relative to the external storage root rather than the
                        // absolute path.
                        snackbar.setText(getString(R.string.msg_error_export_finished, FileUtils.relativePath(Environment.getExternalStorageDirectory(), file)))
                                .setAction(R.string.open, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The file is shared through a FileProvider URI, and the
                                        // read grant lets the viewing app open it.
                                        Uri uri = UriUtils.getUriForFile(ErrorStatisticActivity.this, file, "com.solvebex.lcc.fileprovider");
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(uri, "application/vnd.ms-excel");
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // With no app able to view an Excel file, a toast is shown
                                        // instead of starting an activity.
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(ErrorStatisticActivity.this, R.string.msg_no_excel_app_for_open, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (timer != null)
                            timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                snackbar.dismiss();
                            }
                        }, 3000);
                        snackbar.setText(R.string.msg_error_export_failed);
                        exportButton.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        exportButton.setEnabled(true);
                    }
                });

    }

    /**
     * Builds the workbook file, writes an error sheet and an elevator-info sheet, closes
     * everything, and only then emits the file and completes.
     */
    private void writeErrorsToFile(ObservableEmitter<File> emitter) throws Exception {

        // The name is "errors-", the elevator name, "-", the current medium date-time and ".xls".
        String fileName = "errors-" + appInfo.getEle_name().getLanguage() + "-"
                + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
                .format(new Date()) + ".xls";

        // 文件名中的非法字符替换为 -
        fileName = fileName.replaceAll("[|\\\\?*<\":>/\\s]", "-");

        // After the replacement above, each of | \ ? * < " : > / and any whitespace becomes "-",
        // so "errors-Lift A-3:04 PM.xls" becomes "errors-Lift-A-3-04-PM.xls"; the file goes in
        // LCC/errors under external storage.
        File outFile = new File(Environment.getExternalStorageDirectory(), "LCC/errors");
        File file = new File(outFile, fileName);
        FileUtils.createFile(file);

        FileOutputStream outputStream = null;
        ExcelWriter excelWriter = null;
        // A failure from closing the writer is kept here so the output stream is still closed
        // before the failure is thrown.
        Exception closeError = null;
        try {
            outputStream = new FileOutputStream(file);
            excelWriter = new ExcelWriter(outputStream, ExcelFormat.XLS);

            ExcelSheet sheet = new ExcelSheet(1);
            sheet.setName(getString(R.string.title_errors_sheet));

            // 样式
            CellStyle style = new CellStyle();
            style.setBackgroundColor(IndexedColors.PALE_BLUE);
            style.setForegroundColor(IndexedColors.AUTOMATIC);
            CellFont headerFont = new CellFont();
            headerFont.setBold(false);
            headerFont.setFontSize((short) 11);
            headerFont.setFontName("");
            style.setHeaderFont(headerFont);
            CellFont bodyFont = new CellFont();
            bodyFont.setBold(false);
            bodyFont.setFontSize((short) 11);
            bodyFont.setFontName("");
            style.setBodyFont(bodyFont);
            sheet.setStyle(style);
            // 样式

            // 第一个工作簿
            // 多行表头
            List<List<String>> rows = new ArrayList<>();
            // Each inner list is one column's header cells from top to bottom: the title and the
            // total hit count repeat across all five columns, then each column has its own label.
            String title = getString(R.string.title_errors);
            // The total is the sum of hit counts over the adapter's current data.
            String titleCount = getString(R.string.title_errors_count, sumHitCount(adapter.getData()));
            rows.add(Arrays.asList(title, titleCount, getString(R.string.msg_export_errors_column_1)));
            rows.add(Arrays.asList(title, titleCount, getString(R.string.msg_export_errors_column_1)));
            rows.add(Arrays.asList(title, titleCount, getString(R.string.msg_export_errors_column_3)));
            rows.add(Arrays.asList(title, titleCount, getString(R.string.msg_export_errors_column_4)));
            rows.add(Arrays.asList(title, titleCount, getString(R.string.msg_export_errors_column_5)));
            sheet.setRows(rows);
            excelWriter.writeRows(new RowDataProvider() {
                // The pattern multiplies by 100 and pads, so a percent of 0.0725 prints as
                // "07.25%".
                private DecimalFormat df = new DecimalFormat("00.00%");

                @Override
                public Object[] getRow(int rowIndex) {
                    // Data rows start at row 4, so row 4 maps to adapter position 0; a missing
                    // item yields an empty row.
                    ErrorStatistic item = adapter.getItem(rowIndex - 4);
                    if (item != null) {
                        return new String[]{item.getDisplayText(),
                                item.getDisplayText(),
                                "0x" + Integer.toHexString(item.getErrTypeId()).toUpperCase(),
                                item.getHitCount() + "",
                                df.format(item.getPercent())};
                    }
                    return new Object[0];
                }
            }, sheet, 4, adapter.getData().size() + 4);
            // One merge per item joins columns 0 and 1, which both hold the display text.
            for (int i = 3; i < adapter.getData().size() + 3; i++) {
                excelWriter.mergeCells(i, i, 0, 1);
            }

            // 第二个工作簿

            ExcelSheet infoSheet = new ExcelSheet(2);
            infoSheet.setName(getString(R.string.title_elevator_info));
            infoSheet.setStyle(style);
            // Three columns share one header label; each info row is label, value and an empty
            // third cell.
            infoSheet.setRows(Arrays.asList(
                    Collections.singletonList(getString(R.string.msg_export_elevator_info_column)),
                    Collections.singletonList(getString(R.string.msg_export_elevator_info_column)),
                    Collections.singletonList(getString(R.string.msg_export_elevator_info_column))
            ));
            List<List<String>> infoRows = new ArrayList<>();

            infoRows.add(Arrays.asList(getString(R.string.ele_id), appInfo.getEle_id(), null));
            LanguagesInfo name = appInfo.getEle_name();
            infoRows.add(Arrays.asList(getString(R.string.ele_name), name.getLanguage(), null));
            infoRows.add(Arrays.asList(getString(R.string.ele_location), appInfo.getLocation().getLocation(), null));
            infoRows.add(Arrays.asList(getString(R.string.ele_load), appInfo.getLoad_kg() + "kg", null));
            infoRows.add(Arrays.asList(getString(R.string.ele_rate_speed), appInfo.getRated_speed_ms() + "m/s", null));
            // The floor count is the size of the floor name list.
            infoRows.add(Arrays.asList(getString(R.string.ele_floors), appInfo.getFloor_names().size() + "", null));
            StringBuilder floorsBuilder = new StringBuilder();
            for (String floorName : appInfo.getFloor_names()) {
                floorsBuilder.append(floorName).append(", ");
            }
            // Drops the trailing ", ", so floors "1", "2", "3" give "1, 2, 3"; an empty list
            // leaves the text empty.
            if (floorsBuilder.length() != 0)
                floorsBuilder.replace(floorsBuilder.length() - 2, floorsBuilder.length(), "");
            infoRows.add(Arrays.asList(getString(R.string.ele_floors_names), floorsBuilder.toString(), null));
            excelWriter.writeTable(infoRows, infoSheet);
            excelWriter.mergeCells(1, 1, 1, 2);
            excelWriter.mergeCells(2, 2, 1, 2);
            excelWriter.mergeCells(3, 3, 1, 2);
            excelWriter.mergeCells(4, 4, 1, 2);
            excelWriter.mergeCells(5, 5, 1, 2);
            excelWriter.mergeCells(6, 6, 1, 2);
            excelWriter.mergeCells(7, 7, 1, 2);
        } catch (Exception e) {
            // Any write failure is rethrown after the finally block closes the streams, and
            // Observable.create passes it to onError.
            throw new Exception(e);
        } finally {
            // The writer is closed before the stream it writes to.
            if (excelWriter != null) {
                try {
                    excelWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    closeError = e;
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The file is emitted only after both closes, so the workbook is complete by the time the
        // user can open it.
        if (closeError != null)
            throw new Exception(closeError);
        emitter.onNext(file);
        emitter.onComplete();
    }

    /**
     * Adds up hit counts in an int; an empty list gives 0.
     */
    private int sumHitCount(List<ErrorStatistic> statistics) {
        int sum = 0;
        for (ErrorStatistic statistic : statistics) {
            sum += statistic.getHitCount();
        }
        return sum;
    }

    private void loadErrorTypes() {
        errorTypeNames = LanguageParser.loadLanguages(getResources(), "i18n/error_types.txt");
    }

    private void initViews() {
        // The activity is the dialog's listener, so choices come back through onChooseFilter.
        filterDialog = LogFilterDialog.newInstance(this);

        // region: 工具栏
        exportButton = findViewById(R.id.export);
        exportButton.setOnClickListener(this);
        // Stays disabled until showStatistics receives a non-empty list.
        exportButton.setEnabled(false);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.filter).setOnClickListener(this);
        filterLabel = findViewById(R.id.filter_label);
        updateFilterLabel();
        // endregion: 工具栏

        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data, so the empty view is shown until the first response.
        adapter = new ErrorStatisticAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_view);

        selectedLabel = findViewById(R.id.selected_label);

        pieChart = findViewById(R.id.chart_statistic);
        pieChart.getDescription().setEnabled(false);
        // This loading text shows until showStatistics sets chart data.
        pieChart.setNoDataText(getText(R.string.msg_errors_load_ing).toString());
        pieChart.setNoDataTextColor(Color.BLACK);
        pieChart.setDrawEntryLabels(false);
        pieChart.setData(null);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setCenterTextSize(18f);
        pieChart.getLegend().setEnabled(false);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                selectedLabel.setText(null);
            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof PieEntry) {
                    selectedLabel.setText(((PieEntry) e).getLabel());
                    // Each entry's data is the error type id set in showStatistics, unboxed here
                    // to find the matching list row.
                    scrollToErrorType((int) e.getData());
                }
            }
        });
        pieChart.invalidate();
    }

    /**
     * Called for successful responses and, with an empty list, for failures, so the loading views
     * are always hidden afterwards.
     */
    private void showStatistics(List<ErrorStatistic> data) {
        adapter.setNewData(data);

        List<PieEntry> pieEntries = new ArrayList<>();
        for (ErrorStatistic statistic : data) {
            // Slice size is the hit count, the label is the display text, and the type id rides
            // along as entry data for selection.
            pieEntries.add(new PieEntry(statistic.getHitCount(), statistic.getDisplayText(), statistic.getErrTypeId()));
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        // Colors are taken by entry index and repeat once there are more types than the sixteen
        // colors.
        pieDataSet.setColors(chartColors);
        pieDataSet.setDrawValues(false);
        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        // The chart center shows the total number of hits.
        pieChart.setCenterText(sumHitCount(data) + "");
        pieChart.invalidate();

        findViewById(R.id.chart_messages).setVisibility(View.GONE);
        findViewById(R.id.chart_progress).setVisibility(View.GONE);

        // Export is offered only when there is at least one row to write.
        exportButton.setEnabled(!data.isEmpty());

        // 取消 Chart 选中的效果，下次选中时会有回调
        selectedLabel.setText(null);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, logVersion stays false; appInfo is left as it was if the intent
            // has no elevator.
            logVersion = intent.getBooleanExtra("log_version", false);
            appInfo = intent.getParcelableExtra("elevator");
        }
    }

    /**
     * Scrolls the list to the first row with the given type id and puts it at the top; if none
     * matches it scrolls to position 0.
     */
    private void scrollToErrorType(int type) {
        int pos = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ErrorStatistic statistic = adapter.getItem(i);
            if (statistic != null && type == statistic.getErrTypeId()) {
                pos = i;
                break;
            }
        }
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }

    private void loadStatistics() {
        // Disabled while a request is in flight, so export never runs on data about to be
        // replaced.
        exportButton.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("ele_id", appInfo.getEle_id());
        // Example: logVersion true and defaultFilter true send type "1" and all "0"; both false
        // send "2" and "1".
        map.put("type", logVersion ? "1" : "2");
        map.put("startTime", dateFrom + "");
        map.put("endTime", dateTo + "");
        map.put("all", defaultFilter ? "0" : "1");
        String language = Locale.getDefault().getLanguage().toLowerCase();
        // Only Chinese is passed through; any other locale language, such as "fr", is sent as
        // "en".
        map.put("language", language.equals("zh") ? "zh" : "en");
        ApiClient.post(ServerConfig.getServerUrl() + "lcwe/v2/app/err/statistical",
                map, new ProgressSubscriber<List<ErrorStatistic>>(this, true) {
                    @Override
                    protected void onAlError(int code, String message) {
                        Log.w("ErrorStatisticActivity", "无法获取日志统计数据 " + code + " " + message);
                        showStatistics(new ArrayList<ErrorStatistic>());
                    }

                    @Override
                    protected void onAlSuccess(ApiResult<List<ErrorStatistic>> result) {
                        if (result.isSuccessful() && result.getData() != null) {
                            Log.d("ErrorStatisticActivity",
                                    "成功获取日志统计数据 "
                                            + result.getCode() + " "
                                            + result.getMsg() + " "
                                            + result.getData().toString());
                            int sum = sumHitCount(result.getData());
                            for (ErrorStatistic statistic : result.getData()) {
                                fillDisplayText(statistic);
                                // Float division gives each type's share of the total, so 3 hits
                                // out of 12 gives 0.25 rather than integer 0.
                                statistic.setPercent((float) statistic.getHitCount() / sum);
                            }
                            showStatistics(result.getData());
                        } else {
                            // A non-successful result or one with no data goes down the error path
                            // and shows an empty list.
                            onAlError(result.getCode(), result.getMsg());
                        }
                    }
                });
    }

    /**
     * Only fills the text when the server sent none; an unknown type id 31 becomes the
     * unknown-error text followed by " 0x1F".
     */
    private void fillDisplayText(ErrorStatistic statistic) {
        if (TextUtils.isEmpty(statistic.getDisplayText())) {
            int errType = statistic.getErrTypeId();
            LanguagesInfo languagesInfo = errorTypeNames.get(errType);
            if (languagesInfo == null) {
                statistic.setDisplayText(getString(R.string.err_unknown)
                        + " " + "0x" + Integer.toHexString(errType).toUpperCase());
            } else {
                statistic.setDisplayText(languagesInfo.getLanguage());
            }
        }
    }

    private void showFilterDialog() {
        // Skips showing the dialog a second time, and pre-fills it with the current filter; dates
        // are passed only once set.
        if (!filterDialog.isVisible()) {
            if (dateFrom >= 0)
                filterDialog.setDateFrom(dateFrom);
            if (dateTo >= 0)
                filterDialog.setDateTo(dateTo);
            filterDialog.setDefaultFilter(defaultFilter);
            filterDialog.setLogVersion1(logVersion);
            filterDialog.show(getSupportFragmentManager(), "LogFilterDialog");
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateFilterLabel() {
        // Reads like the version text followed by "start - end" in medium date format, or by the
        // all-dates text when no date filter is active.
        filterLabel.setText(
                getString(logVersion ? R.string.filter_version_1 : R.string.filter_version_2)
                        + " "
                        + (defaultFilter ?
                        (dateFormat.format(dateFrom) + " - " + dateFormat.format(dateTo))
                        : getString(R.string.filter_date_all)));
    }

    @Override
    public void onChooseFilter(boolean logVersion, boolean defaultFilter, long dateFrom, long dateTo) {
        this.logVersion = logVersion;
        this.defaultFilter = defaultFilter;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        updateFilterLabel();
        loadStatistics();
    }


    @Override
    public void onClick(View v) {
        // Dispatches the toolbar buttons registered in initViews.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.export:
                exportErrors();
                break;
            case R.id.filter:
                showFilterDialog();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
