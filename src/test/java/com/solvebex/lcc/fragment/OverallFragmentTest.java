/*
 * Hosts OverallFragment in a small activity that serves three elevators, one of them faulty. The
 * section order is stored in AppSettings, and the database already holds E-1 renamed to "Lobby".
 * The tests flatten the list's adapter data into header titles and elevator ids and read the count
 * views. They also drive taps, long presses and the rename dialog. setUp has to initialise
 * AppSettings and DatabaseManager and fill the host's list before the fragment is added, and
 * tearDown closes the session that setUp opened.
 */
package com.solvebex.lcc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.DatabaseManager;
import app.util.AppSettings;

import appinfo.AppInfoStore;

import com.google.gson.Gson;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.AppInfoDao;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.OverallSection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The overall page groups the user's elevators by status in the stored order, a tap
 * selects an elevator and a long press renames it in the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class OverallFragmentTest {

    /** Stands where LCCMainActivity stands: the page's host holding the user's elevators. */
    public static class Host extends AppCompatActivity implements AppInfoStore {
        /**
         * getAllApps hands out this list itself, so renames the fragment makes on these objects
         * can be read back from it.
         */
        final List<AppInfo> elevators = new ArrayList<>();
        /**
         * Written by setCurrentApp; the tap test reads it to see which elevator was selected.
         */
        AppInfo current;

        @Override
        public AppInfo getCurrentApp() {
            return current;
        }

        @Override
        public void setCurrentApp(AppInfo appInfo) {
            current = appInfo;
        }

        @Override
        public List<AppInfo> getAllApps() {
            return elevators;
        }

        @Override
        public void refresh() {
        }
    }

    private Host host;
    private OverallFragment fragment;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // Space-separated section keys: out of order first, then normal, then offline. That is why
        // "Out of order" heads the list; no elevator is offline, so that section gets no header.
        AppSettings.getPrefs().edit().putString("overall_order", "out_of_order normal offline").commit();
        DatabaseManager.init(app, new File(app.getExternalFilesDir(null), "LCC/database/lcc_database").getPath());
        // The activity is set up empty, and the elevators are added before the fragment is
        // attached at the end of setUp.
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.elevators.addAll(Arrays.asList(
                elevator("E-1", "Lift A", ElevatorType.NORMAL),
                elevator("E-2", "Lift B", ElevatorType.FAULT),
                elevator("E-3", "Lift C", ElevatorType.NORMAL)));
        // Only E-1 is stored up front, with the custom name the rename dialog is expected to
        // prefill.
        host.elevators.get(0).setEle_custom_name("Lobby");
        DatabaseManager.getSession().getAppInfoDao().insertOrReplace(host.elevators.get(0));
        fragment = OverallFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work posted to the main looper so the list is filled before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        DatabaseManager.close2();
    }

    private static AppInfo elevator(String id, String name, ElevatorType type) {
        AppInfo info = new AppInfo();
        info.setEle_id(id);
        info.setEle_name(new LanguagesInfo(1, name));
        info.setElevatorType(type);
        return info;
    }

    /**
     * A header becomes its title and any other row the id of its elevator. The starting data gives
     * ["Out of order", "E-2", "Running", "E-1", "E-3"].
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (OverallSection section : adapterData()) {
            rows.add(section.isHeader ? section.header : section.t.getAppInfo().getEle_id());
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private List<OverallSection> adapterData() {
        RecyclerView list = fragment.rootView.findViewById(R.id.rv_overall);
        return ((com.solvebex.lcc.adapter.OverallAdapter) list.getAdapter()).getData();
    }

    private String count(int id) {
        return ((TextView) fragment.rootView.findViewById(id)).getText().toString();
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = fragment.rootView.findViewById(R.id.rv_overall);
        // Measuring and laying out at a full-screen size gives the list view holders to return;
        // before a layout, findViewHolderForAdapterPosition has none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void sectionsFollowTheStoredOrderTapSelectsAndLongPressRenames() {
        // Positions 0 and 2 are headers, 1 is E-2 (FAULT), and 3 and 4 are E-1 and E-3 (NORMAL).
        // The total of 3 therefore splits into 2 normal and 1 fault.
        assertEquals(Arrays.asList("Out of order", "E-2", "Running", "E-1", "E-3"), rows());
        assertEquals("3", count(R.id.tv_total_count));
        assertEquals("2", count(R.id.tv_normal_count));
        assertEquals("1", count(R.id.tv_fault_count));

        row(3).itemView.performClick();
        assertEquals("E-1", host.current.getEle_id());

        // Position 4 is E-3, the third entry of host.elevators, which setUp never stored in the
        // database.
        row(4).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog lives in the fragment's child fragment manager under "RenameDialog", once the
        // looper has run.
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("RenameDialog");
        ((TextView) dialog.getDialog().findViewById(R.id.et_custom_name)).setText("Car park lift");
        dialog.getDialog().findViewById(R.id.tv_confirm_rename).performClick();

        assertEquals("Car park lift", host.elevators.get(2).getEle_custom_name());
        // E-3 had no row before, so a non-null result shows the rename wrote one.
        AppInfo stored = DatabaseManager.getSession().getAppInfoDao().queryBuilder()
                .where(AppInfoDao.Properties.Ele_id.eq("E-3")).unique();
        assertEquals("Car park lift", stored.getEle_custom_name());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Car park lift", ((TextView) row(4).itemView.findViewById(R.id.textSectionName)).getText().toString());
    }

    @Test
    public void aLiveStatusChangeMovesTheElevatorToItsSectionAddingAndDroppingSections() {
        Gson gson = new Gson();
        // State 1000 moves E-2 to "Running". The "Out of order" section is left empty and dropped,
        // and the running rows follow the host's order E-1, E-2, E-3.
        fragment.onTypeUpdated(gson.fromJson("{\"elevatorId\":\"E-2\",\"ele_state\":{\"state\":1000}}", TypeListBean.class));
        assertEquals(Arrays.asList("Running", "E-1", "E-2", "E-3"), rows());
        assertEquals("3", count(R.id.tv_normal_count));
        assertEquals("0", count(R.id.tv_fault_count));

        // State 1003 moves E-1 into a new "Maintenance" section, which comes after "Running" here
        // even though the stored order does not name it. Normal drops from 3 to 2.
        fragment.onTypeUpdated(gson.fromJson("{\"elevatorId\":\"E-1\",\"ele_state\":{\"state\":1003}}", TypeListBean.class));
        assertEquals(Arrays.asList("Running", "E-2", "E-3", "Maintenance", "E-1"), rows());
        assertEquals("1", count(R.id.tv_maintenance_count));
        assertEquals("2", count(R.id.tv_normal_count));
    }

    @Test
    public void renamingBackToTheDefaultNameClearsTheCustomName() {
        // Position 3 is E-1, stored as "Lobby" in setUp.
        row(3).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("RenameDialog");
        TextView name = dialog.getDialog().findViewById(R.id.et_custom_name);
        assertEquals("Lobby", name.getText().toString());
        // Reset fills in the default name from ele_name, "Lift A".
        dialog.getDialog().findViewById(R.id.tv_reset_to_default).performClick();
        assertEquals("Lift A", name.getText().toString());
        dialog.getDialog().findViewById(R.id.tv_confirm_rename).performClick();

        // Confirming the default name stores no custom name: it is null both on the host's object
        // and in the database row.
        assertNull(host.elevators.get(0).getEle_custom_name());
        assertNull(DatabaseManager.getSession().getAppInfoDao().queryBuilder()
                .where(AppInfoDao.Properties.Ele_id.eq("E-1")).unique().getEle_custom_name());
        shadowOf(Looper.getMainLooper()).idle();
        // With no custom name, the row falls back to the default name.
        assertEquals("Lift A", ((TextView) row(3).itemView.findViewById(R.id.textSectionName)).getText().toString());
    }
}
