/*
 * Drives ErrorStatisticActivity for one elevator and reads the results from its adapter, pie
 * chart, filter label and exported workbook. setUp starts the server and only then opens the
 * activity, with the elevator and log_version false. Each test first waits for the first load to
 * fill the list, then either uses the filter dialog to trigger a reload or presses export to write
 * an .xls file under external storage. rows() reads the adapter's data each time it is called, so
 * every waitOnMain condition sees the current list.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.charts.PieChart;
import com.solvebex.lcc.adapter.ErrorStatisticAdapter;
import com.solvebex.lcc.bean.ErrorStatistic;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import standin.server.StandInServer;
import com.solvebex.lcc.application.StandInApplication;

/**
 * The error statistics of the elevator, the filter by log version, and the Excel export.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorStatisticTest {
    private StandInServer server;
    private ErrorStatisticActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInApp.start();
        // log_version false gives the V2 log here: the first test reads V2 counts without touching
        // the filter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorStatisticActivity.class)
                .putExtra("elevator", StandInApp.elevator()).putExtra("log_version", false);
        activity = Robolectric.buildActivity(ErrorStatisticActivity.class, intent).setup().get();
    }

    private List<ErrorStatistic> rows() {
        // Assumes the recycler view's adapter is an ErrorStatisticAdapter; any other adapter fails
        // the cast.
        return ((ErrorStatisticAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    @Test
    public void v2StatisticsCountEachErrorTypeAndTheirShare() {
        StandInApplication.waitOnMain(() -> rows().size() == 2);
        // the V2 log holds two door faults, one safety circuit fault and a maintenance entry
        assertEquals("Door open fault", rows().get(0).getDisplayText());
        // The maintenance entry is not counted, so the total is 3 errors.
        assertEquals(2, rows().get(0).getHitCount());
        // Share is hits over that total: 2 door open faults give 2/3 and 1 safety circuit fault
        // gives 1/3.
        assertEquals(2 / 3f, rows().get(0).getPercent(), 1e-6);
        assertEquals(1 / 3f, rows().get(1).getPercent(), 1e-6);
        // The chart's centre text carries the same total of 3.
        assertEquals("3", ((PieChart) activity.findViewById(R.id.chart_statistic)).getCenterText().toString());
        assertTrue(activity.findViewById(R.id.export).isEnabled());
    }

    @Test
    public void filterForLogV1ReloadsWithTheTypeNamesOfTheAppsTable() {
        StandInApplication.waitOnMain(() -> rows().size() == 2);
        activity.findViewById(R.id.filter).performClick();
        // Idling lets the dialog fragment show so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LogFilterDialog");
        dialog.getView().findViewById(R.id.dialog_log_filter_btn_version1).performClick();
        dialog.getView().findViewById(R.id.dialog_log_filter_btn_filter_log).performClick();
        // V2 also has two rows with "Door open fault" first. The type id check on the second row
        // tells the reloaded V1 list from the old one, which a size check alone would not.
        StandInApplication.waitOnMain(() -> rows().size() == 2 && "Door open fault".equals(rows().get(0).getDisplayText())
                && rows().get(1).getErrTypeId() == 2);
        // V1 names come from the app's table i18n/error_types.txt
        assertEquals("Door close fault", rows().get(1).getDisplayText());
        // V1 spreads the same three errors over two rows whose counts sum to 3.
        assertEquals(3, rows().get(0).getHitCount() + rows().get(1).getHitCount());
        assertEquals("Log V1 All dates", ((TextView) activity.findViewById(R.id.filter_label)).getText().toString());
    }

    /** Picks the day in the date picker the filter dialog opened, then OK. */
    private void pickDay(DialogFragment filter, int button, int year, int month, int day) {
        filter.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date picker is a child fragment of the filter dialog. Child 0 of its view holds the
        // DatePicker, and the second view inside child 1 is the button pressed as OK.
        ViewGroup picker = (ViewGroup) ((DialogFragment) filter.getChildFragmentManager().findFragmentByTag("DatePickerDialog")).getView();
        ((DatePicker) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).updateDate(year, month, day);
        ((ViewGroup) picker.getChildAt(1)).getChildAt(1).performClick();
        // Idle so the chosen date reaches the filter dialog before the next button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dateRangePickedInTheFilterCountsTheErrorsOfThoseWholeDays() {
        StandInApplication.waitOnMain(() -> rows().size() == 2);
        activity.findViewById(R.id.filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LogFilterDialog");
        // the V2 log has one error at 9:00 UTC on each of 29 May, 30 May and 1 June 2024
        pickDay(filter, R.id.dialog_log_filter_btn_date_from, 2024, Calendar.MAY, 29);
        // Both ends count as whole days, so 29 and 30 May take in both 9:00 errors and leave out 1
        // June. That gives one hit for each of the two types.
        pickDay(filter, R.id.dialog_log_filter_btn_date_to, 2024, Calendar.MAY, 30);
        filter.getView().findViewById(R.id.dialog_log_filter_btn_filter_log).performClick();
        StandInApplication.waitOnMain(() -> rows().size() == 2 && rows().get(0).getHitCount() == 1);
        assertEquals(1, rows().get(1).getHitCount());
        // The label starts with the version, then the start date in "May 29, 2024" form.
        assertTrue(((TextView) activity.findViewById(R.id.filter_label)).getText().toString().startsWith("Log V2 May 29, 2024"));
    }

    @Test
    public void exportWritesTheCountsAndTheElevatorIntoAnXlsFile() throws Exception {
        // Export is pressed only once the first load has left the button enabled.
        StandInApplication.waitOnMain(() -> activity.findViewById(R.id.export).isEnabled());
        activity.findViewById(R.id.export).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "LCC/errors");
        // The workbook is opened only once the folder holds exactly one file and the button is
        // enabled. That file is then the only entry to read.
        StandInApplication.waitOnMain(() -> activity.findViewById(R.id.export).isEnabled() && folder.list() != null && folder.list().length == 1);
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(new File(folder, folder.list()[0])))) {
            Sheet errors = workbook.getSheetAt(0);
            // Row 1 holds the total, and error rows start at row 3.
            assertEquals("Total: 3", errors.getRow(1).getCell(0).getStringCellValue());
            assertEquals("Door open fault", errors.getRow(3).getCell(0).getStringCellValue());
            assertEquals("0xA", errors.getRow(3).getCell(2).getStringCellValue());
            assertEquals("2", errors.getRow(3).getCell(3).getStringCellValue());
            // The percent cell is text: 2 of 3 gives 66.666…, written with two decimals as
            // "66.67%".
            assertEquals("66.67%", errors.getRow(3).getCell(4).getStringCellValue());
            // The second sheet describes the elevator: its id in row 1 and its floor names joined
            // with ", " in row 7.
            Sheet elevator = workbook.getSheetAt(1);
            assertEquals("E1001", elevator.getRow(1).getCell(1).getStringCellValue());
            assertEquals("B1, 1, 2", elevator.getRow(7).getCell(1).getStringCellValue());
        }
    }
}
