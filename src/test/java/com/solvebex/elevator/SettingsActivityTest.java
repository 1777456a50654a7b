/*
 * Drives SettingsActivity under Robolectric. open builds the screen with a display-type extra, and
 * page returns the preference fragment in R.id.settings after idling the looper. tap finds an
 * entry by title through nested groups and clicks it, and laidOut measures and lays out a list so
 * its rows get view holders. The tests check values stored through AppSettings, summaries, the
 * entries each display type shows, and the result intent read after finish.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppSettings;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The settings screen stores what the user picks and hands LCCMainActivity, when it closes,
 * which changes need the app to restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Each open replaces this, so page, tap and laidOut always work on the screen opened last;
     * earlier screens are not destroyed.
     */
    private ActivityController<SettingsActivity> controller;

    @Before
    public void setUp() {
        AppSettings.init(RuntimeEnvironment.getApplication());
    }

    private SettingsActivity open(int displayType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("system_display_type", displayType);
        controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        return controller.get();
    }

    private Fragment page() {
        // Idling first lets pending fragment transactions, such as the page a tap opened, commit
        // before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /** The entry (not a category) with this title on the page shown, tapped. */
    private Preference tap(String title) {
        Preference preference = find(((PreferenceFragmentCompat) page()).getPreferenceScreen(), title);
        preference.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return preference;
    }

    /** The page's list, laid out so that its rows exist. */
    private RecyclerView laidOut(int id) {
        RecyclerView list = page().requireView().findViewById(id);
        // A measure spec of 0 means UNSPECIFIED. The layout gives a 1080x1920 area, and only after
        // layout does findViewHolderForAdapterPosition return holders for the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Searches depth first. A group is searched but never matched itself, and the first entry
     * whose title matches is returned, or null. An entry with a null title makes contentEquals
     * throw.
     */
    public static Preference find(PreferenceGroup group, String title) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                Preference found = find((PreferenceGroup) preference, title);
                if (found != null) {
                    return found;
                }
            } else if (title.contentEquals(preference.getTitle())) {
                return preference;
            }
        }
        return null;
    }

    @Test
    public void aNewThemeIsStoredAppliedAndReportedWhenSettingsClose() {
        open(1);
        tap("Theme");
        RecyclerView themes = laidOut(R.id.recyclerView);
        // Picks the third theme row; the stored theme then reads 2, the same as the row's
        // position.
        themes.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, AppSettings.getTheme());
        SettingsActivity recreated = controller.get();
        TypedValue primary = new TypedValue();
        // Resolving colorPrimary in the screen's current theme checks that theme 2 was applied,
        // not just stored.
        recreated.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(recreated, R.color.colorThemePrimaryOrange), primary.data);

        recreated.finish();
        // The shadow returns the intent passed to setResult. Each extra is read with a default
        // opposite to the expected value, so a missing extra fails the assertion.
        Intent result = shadowOf(recreated).getResultIntent();
        assertTrue(result.getBooleanExtra("change_theme", false));
        assertFalse(result.getBooleanExtra("need_start", true));
    }

    /**
     * Lists only direct children, unlike find; an untitled child makes toString throw.
     */
    private static java.util.List<String> titles(PreferenceGroup group) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            titles.add(group.getPreference(i).getTitle().toString());
        }
        return titles;
    }

    @Test
    public void theEntriesShownDependOnTheDisplayType() {
        // Display type 3 shows three groups. Types 2 and 1 differ in the third group, where only
        // type 1 adds "C6 alerts".
        open(3);
        PreferenceGroup screen = ((PreferenceFragmentCompat) page()).getPreferenceScreen();
        assertEquals(Arrays.asList("General", "Theme", "System"), titles(screen));
        assertEquals(Arrays.asList("Language", "Theme", "Start on boot"), titles((PreferenceGroup) screen.getPreference(0)));

        open(2);
        screen = ((PreferenceFragmentCompat) page()).getPreferenceScreen();
        assertEquals(Arrays.asList("Passenger alerts"), titles((PreferenceGroup) screen.getPreference(2)));
        open(1);
        screen = ((PreferenceFragmentCompat) page()).getPreferenceScreen();
        assertEquals(Arrays.asList("Passenger alerts", "C6 alerts"), titles((PreferenceGroup) screen.getPreference(2)));
    }

    @Test
    public void aDraggedStatusOrderIsStoredSummarisedAndAsksForARestart() {
        open(1);
        tap("Status order");
        RecyclerView list = laidOut(R.id.view_order);
        BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) list.getAdapter();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Calls the adapter's drag callbacks directly instead of touch events, moving the first
        // row one place down. The stored key list, joined by spaces, then begins "maintenance
        // normal".
        adapter.onItemDragStart(first);
        adapter.onItemDragMoving(first, list.findViewHolderForAdapterPosition(1));
        adapter.onItemDragEnd(first);

        assertEquals("maintenance normal out_of_order malfunction inactive offline",
                AppSettings.getPrefs().getString("overall_order", null));
        // Back leaves the order page for the main page, where the summary is shown.
        controller.get().onBackPressed();
        PreferenceGroup screen = ((PreferenceFragmentCompat) page()).getPreferenceScreen();
        assertEquals("Maintenance -> Normal -> Out of order -> Malfunction -> Inactive -> Offline",
                find(screen, "Status order").getSummary().toString());
        controller.get().finish();
        assertTrue(shadowOf(controller.get()).getResultIntent().getBooleanExtra("need_start", false));
    }

    @Test
    public void theReconnectIntervalIsStoredInMillisecondsAndNamedInTheSummary() {
        open(1);
        tap("System");
        Preference interval = tap("Reconnect interval");
        // This is the tag PreferenceFragmentCompat gives its preference dialog, looked up in the
        // page's own fragment manager.
        DialogFragment dialog = (DialogFragment) page().getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView choices = ((AlertDialog) dialog.getDialog()).getListView();
        // Clicks the fifth choice (position 4, id 4) with no row view. It stores 7200000 ms, which
        // is 2 × 3,600,000, the "2 hours" in the summary.
        choices.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7200000L, AppSettings.getRebootIntervalMs());
        assertEquals("Reconnect to the live data every 2 hours", interval.getSummary().toString());
    }
}
