/*
 * Drives the LPMS counter and component screens under Robolectric against the StandInServer held
 * by StandInApplication, with elevator E1001 selected and user u-1001 saved before each test. Each
 * test builds an activity and polls the main looper through waitFor until the asynchronously
 * loaded data shows. It then taps a row or cell and checks the Intent recorded for the next
 * screen, usually building that screen from the same Intent as the app would. server.data is read
 * to check what a submit stored and edited to change what a later load returns. RecyclerViews and
 * the table are measured and laid out by hand so their rows exist as views that can be clicked.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.google.gson.JsonObject;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.bean.LpmsComponent;
import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.view.TableView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.UserManager;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;
import com.solvebex.lcc.application.StandInApplication;

/**
 * The parts screens against the stand-in server, as the app opens them for the
 * selected elevator.
 */
@RunWith(RobolectricTestRunner.class)
public class LpmsPartsTest {
    /**
     * Shared server instance; tests read and edit its data JsonObject directly, so a change made
     * in one test stays in the JSON the server answers from.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Takes the server StandInApplication already runs instead of starting one, then sets the
        // elevator selection and the saved user before any activity is built.
        server = StandInApplication.server;
        Application app = RuntimeEnvironment.getApplication();
        selectElevator("E1001");
        LoginUser user = new LoginUser();
        user.setId("u-1001");
        UserManager.getInstance(app).saveUser(user);
    }

    /**
     * Makes id the repository's only elevator and selects it;
     * anElevatorWithoutPartsDataShowsTheErrorView calls it again after setup to switch to E1002.
     */
    private static void selectElevator(String id) {
        AppInfo elevator = new AppInfo();
        elevator.setEle_id(id);
        ElevatorRepository.getInstance().setElevators(Collections.singletonList(elevator));
        ElevatorRepository.getInstance().selectElevator(id);
    }

    /** Runs the main looper until the condition holds (the requests run on worker threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 passes with a 25 ms sleep each, about 5 seconds in all, draining the main
        // looper every pass so results posted from worker threads get delivered.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One more drain after the loop so the final check sees callbacks posted during the last
        // sleep; the assertion fails the test when the time ran out.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private static String text(android.app.Activity activity, int id) {
        // Casts without checking, so id must name a TextView in the activity's layout, or the call
        // throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the RecyclerView of the first fragment of type page whose view has been created, or
     * null while none has, which is why callers only use it inside waitFor or after one.
     */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return ((VeilRecyclerFrameView) f.getView().findViewById(R.id.recyclerView)).getRecyclerView();
            }
        }
        return null;
    }

    /**
     * Expects 4 counters both in the location count and in the fragment's adapter, clicks the
     * second row and checks that the quantity table it opens shows that counter per floor and
     * door.
     */
    @Test
    public void countersAreListedByLocationAndADetailedCounterOpensItsFloorTable() throws Exception {
        LpmsCounterListActivity counters = Robolectric.buildActivity(LpmsCounterListActivity.class).setup().get();
        waitFor(() -> "4".equals(text(counters, R.id.tv_location_all_count)));
        // list is called twice because the fragment may not have its view yet; the second call
        // reads the adapter only after the first proved non-null.
        waitFor(() -> list(counters, app.elevator.ui.CounterListFragment.class) != null
                && list(counters, app.elevator.ui.CounterListFragment.class).getAdapter().getItemCount() == 4);
        RecyclerView rows = list(counters, app.elevator.ui.CounterListFragment.class);
        // Without an explicit measure and layout no rows are bound under Robolectric and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        // Sorted by name, ascending: Car door cycles, Landing door cycles, Operating hours, Travel distance.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        // getNextStartedActivity hands back the Intent recorded for the click; it is consumed, so
        // a later call would not return it again.
        Intent next = shadowOf(counters).getNextStartedActivity();
        assertEquals(LpmsCounterQuantityActivity.class.getName(), next.getComponent().getClassName());
        // The clicked counter travels as a Parcelable under lpms_counter; the row at position 1
        // must carry index 2.
        LpmsCounter counter = next.getParcelableExtra("lpms_counter");
        assertEquals(2, counter.getIndex());

        // Built from the recorded Intent, so the table loads the counter that was tapped.
        LpmsCounterQuantityActivity table = Robolectric.buildActivity(LpmsCounterQuantityActivity.class, next).setup().get();
        // summary_text reading 3 counters marks the end of loading; the headers and cells are
        // checked only after it.
        waitFor(() -> text(table, R.id.summary_text).equals("3 counters"));
        AbstractTableAdapter<?, ?, ?> adapter = ((TableView2) table.findViewById(R.id.table_view)).getAdapter();
        assertEquals("[FLOOR, DOOR1]", String.valueOf(adapter.getColumnHeaderItems()));
        // getCellItem takes the column first, so (1, 0) is the DOOR1 cell of the first row.
        assertEquals(105000, ((LpmsCounter) adapter.getCellItem(1, 0)).getValue());
    }

    /**
     * Opens the first of five components, checks its two usage limits, edits them through the form
     * and checks both the reloaded labels and what the server stored.
     */
    @Test
    public void aComponentsUsageLimitsAreEditedAndTheChangeIsRecorded() throws Exception {
        LpmsComponentListActivity components = Robolectric.buildActivity(LpmsComponentListActivity.class).setup().get();
        waitFor(() -> "5".equals(text(components, R.id.tv_location_all_count)));
        waitFor(() -> list(components, app.elevator.ui.PartListFragment.class) != null
                && list(components, app.elevator.ui.PartListFragment.class).getAdapter().getItemCount() == 5);
        RecyclerView rows = list(components, app.elevator.ui.PartListFragment.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        // Laid out by hand, as in the counter test, so row 0 has a bound view holder to click.
        rows.layout(0, 0, 480, 3000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(components).getNextStartedActivity();
        assertEquals(LpmsComponentActivity.class.getName(), next.getComponent().getClassName());
        // The parcelled component is identified by database id P-1, the same id the later tests
        // pass to openComponent.
        assertEquals("P-1", ((LpmsComponent) next.getParcelableExtra("lpms_component")).getDatabaseId());

        LpmsComponentActivity detail = Robolectric.buildActivity(LpmsComponentActivity.class, next).setup().get();
        waitFor(() -> text(detail, R.id.component_name_text).equals("Machine brake"));
        // Limits show in hours with one decimal.
        assertEquals("150.0 h", text(detail, R.id.warning_usage_text));
        assertEquals("200.0 h", text(detail, R.id.expected_usage_text));

        detail.findViewById(R.id.edit_usage_button).performClick();
        ((TextView) detail.findViewById(R.id.expected_usage_input)).setText("180");
        ((TextView) detail.findViewById(R.id.warning_usage_input)).setText("120");
        // 180 expected lies inside the 100 to 400 range for a 200 h factory value, and 120 warning
        // is below 95% of 180 (171), so submit enables.
        assertTrue(detail.findViewById(R.id.submit_button).isEnabled());
        detail.findViewById(R.id.submit_button).performClick();

        // After submit the labels show the saved values, so the wait ends when the new warning
        // value appears.
        waitFor(() -> text(detail, R.id.warning_usage_text).equals("120.0 h"));
        assertEquals("180.0 h", text(detail, R.id.expected_usage_text));
        JsonObject part = server.data.getAsJsonObject("lpms").getAsJsonObject("E1001").getAsJsonArray("parts").get(0).getAsJsonObject();
        // The server keeps minutes: 120 h × 60 = 7200 and 180 h × 60 = 10800.
        assertEquals(7200, part.get("createWarningAt").getAsLong());
        assertEquals(10800, part.get("expectedLife").getAsLong());
        // The edit adds exactly one entry to the usage history list shown below the limits.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.usage_history_list)).getAdapter().getItemCount() == 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
    /**
     * Builds a component with only id, floor and door set and starts the detail screen from it, as
     * a list row would; the screen loads the rest for the selected elevator.
     */
    private LpmsComponentActivity openComponent(String partId, int floor, int door) throws Exception {
        LpmsComponent component = new LpmsComponent();
        component.setDatabaseId(partId);
        component.setRelatedFloorNo(floor);
        component.setRelatedDoorNo(door);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LpmsComponentActivity.class)
                .putExtra("lpms_component", component);
        return Robolectric.buildActivity(LpmsComponentActivity.class, intent).setup().get();
    }

    @Test
    public void usageEditIsOfferedOnlyForChangedValuesWithinTheirRanges() throws Exception {
        LpmsComponentActivity detail = openComponent("P-1", 0, 0);
        waitFor(() -> text(detail, R.id.component_name_text).equals("Machine brake"));
        detail.findViewById(R.id.edit_usage_button).performClick();
        TextView expected = detail.findViewById(R.id.expected_usage_input);
        TextView warning = detail.findViewById(R.id.warning_usage_input);
        View submit = detail.findViewById(R.id.submit_button);
        // Unchanged values: nothing to send.
        assertFalse(submit.isEnabled());
        // Warning above 95% of the expected usage (200 h allows 60 to 190 h).
        warning.setText("195");
        assertFalse(submit.isEnabled());
        // 190 is exactly 95% of 200 and is accepted, so the upper bound is inclusive.
        warning.setText("190");
        assertTrue(submit.isEnabled());
        // Expected usage beyond twice the factory value (200 h allows 100 to 400 h).
        expected.setText("410");
        // Warning is raised to 300, below 95% of 410 (389.5), so only the expected value of 410,
        // above 2 × 200 = 400, can be what disables submit.
        warning.setText("300");
        assertFalse(submit.isEnabled());
        // The allowed range comes from the factory value of 200 h, not from the typed 410.
        assertEquals("Allowed: 100.0 to 400.0", text(detail, R.id.expected_range_text));
    }

    @Test
    public void anElevatorWithoutPartsDataShowsTheErrorView() throws Exception {
        // Runs after setup, so the detail screen loads for E1002, which has no parts data; it
        // shows the error layout and hides the summary and the bottom sheet.
        selectElevator("E1002");
        LpmsComponentActivity detail = openComponent("P-1", 0, 0);
        waitFor(() -> detail.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.summary_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_sheet).getVisibility());
    }

    /**
     * Opens the quantity table for P-3 and checks that a FLOOR cell starts nothing while a DOOR1
     * usage cell starts the detail for that floor's entry.
     */
    @Test
    public void theQuantityTableOpensTheEntryOfTheTappedUsageCellOnly() throws Exception {
        LpmsComponent lock = new LpmsComponent();
        lock.setDatabaseId("P-3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LpmsComponentQuantityActivity.class)
                .putExtra("lpms_component", lock);
        LpmsComponentQuantityActivity table = Robolectric.buildActivity(LpmsComponentQuantityActivity.class, intent).setup().get();
        waitFor(() -> text(table, R.id.tv_related_component_count).equals("Quantity: 3"));
        TableView2 view = table.findViewById(R.id.table_view);
        assertEquals("[FLOOR, DOOR1]", String.valueOf(view.getAdapter().getColumnHeaderItems()));
        // Laid out by hand so the cell layout manager has a row view at position 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        android.view.ViewGroup row = (android.view.ViewGroup) view.getCellLayoutManager().findViewByPosition(0);
        // Child 0 is the row header; then the FLOOR and DOOR1 cells.
        row.getChildAt(1).performClick();
        // Tapping the FLOOR cell starts no activity.
        assertEquals(null, shadowOf(table).getNextStartedActivity());
        row.getChildAt(2).performClick();
        Intent next = shadowOf(table).getNextStartedActivity();
        LpmsComponent entry = next.getParcelableExtra("lpms_component");
        assertEquals("P-3", entry.getDatabaseId());
        // The started entry carries the part id, floor 2 and the usage 105000 from the tapped
        // cell.
        assertEquals(2, entry.getRelatedFloorNo());
        assertEquals(105000, entry.getCurrentUsage());

        // The entry's detail, as the server keeps it for that floor and door.
        LpmsComponentActivity detail = Robolectric.buildActivity(LpmsComponentActivity.class, next).setup().get();
        waitFor(() -> text(detail, R.id.component_name_text).equals("Landing door lock"));
        // error_layout stays hidden, so the server has a detail for P-3 at that floor and door.
        assertEquals(View.GONE, detail.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void aRefreshThatBringsEntriesShowsTheTableInPlaceOfTheEmptyState() throws Exception {
        // Entry 2 of E1001's parts is P-3's record; its entries are taken out and kept in entries,
        // and an empty array put in their place so the first load finds nothing.
        JsonObject lock = server.data.getAsJsonObject("lpms").getAsJsonObject("E1001").getAsJsonArray("parts").get(2).getAsJsonObject();
        com.google.gson.JsonElement entries = lock.remove("entries");
        lock.add("entries", new com.google.gson.JsonArray());
        LpmsComponent part = new LpmsComponent();
        part.setDatabaseId("P-3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LpmsComponentQuantityActivity.class)
                .putExtra("lpms_component", part);
        LpmsComponentQuantityActivity table = Robolectric.buildActivity(LpmsComponentQuantityActivity.class, intent).setup().get();
        // With no entries the screen shows layout_empty instead of the table.
        waitFor(() -> table.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);

        // The entries go back before the refresh, so the refresh loads all three and the table
        // replaces the empty state.
        lock.add("entries", entries);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) table.findViewById(R.id.smart_refresh)).autoRefresh();
        waitFor(() -> text(table, R.id.tv_related_component_count).equals("Quantity: 3"));
        assertEquals(View.VISIBLE, table.findViewById(R.id.card_table).getVisibility());
        assertEquals(View.GONE, table.findViewById(R.id.layout_empty).getVisibility());
    }

    /**
     * Opens the sort panel, checks radio_three and then radio_four, and expects the four counters
     * in descending order of value.
     */
    @Test
    public void theSortPanelReordersTheCountersByValueDescending() throws Exception {
        LpmsCounterListActivity counters = Robolectric.buildActivity(LpmsCounterListActivity.class).setup().get();
        waitFor(() -> list(counters, app.elevator.ui.CounterListFragment.class) != null
                && list(counters, app.elevator.ui.CounterListFragment.class).getAdapter().getItemCount() == 4);
        counters.findViewById(R.id.iv_sort).performClick();
        ShadowLooper.idleMainLooper();
        // The sort panel is a PopupWindow, so it is reached through the application shadow rather
        // than the activity's views.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.RadioButton) panel.findViewById(R.id.radio_three)).setChecked(true);
        ((android.widget.RadioButton) panel.findViewById(R.id.radio_four)).setChecked(true);
        // Draining the looper applies the new sort before the adapter's data is read.
        ShadowLooper.idleMainLooper();
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(counters, app.elevator.ui.CounterListFragment.class).getAdapter()).getData();
        StringBuilder names = new StringBuilder();
        for (Object c : data) {
            names.append(((LpmsCounter) c).getName()).append(';');
        }
        assertEquals("Travel distance;Car door cycles;Operating hours;Landing door cycles;", names.toString());
    }
}
