/*
 * Drives the settings screen under Robolectric to check backup export and restore of the local
 * database file. setUp writes a known database file, opens SettingsActivity and enters the backup
 * page. The helpers then tap preferences by title, walk the file picker that the import starts,
 * and poll the main looper until a snackbar text appears, because export and import report from
 * another thread. Each test checks the files on disk, the text shown and, after finish(), the
 * restore_data extra of the activity result.
 */
package app.elevator.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.util.AppSettings;

import com.solvebex.elevator.MyFilePickerActivity;
import com.solvebex.elevator.R;
import com.solvebex.elevator.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Settings back the local database up into a .lccbc file and restore it from one picked
 * in the file picker.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupFragmentTest {
    /**
     * Rebuilt in setUp for each test, so every test starts on the backup page of a fresh activity.
     */
    private SettingsActivity settings;
    /**
     * The file that export zips and restore overwrites. The tests write and read its bytes
     * directly to tell which version is present.
     */
    private File database;
    /**
     * The folder export writes into and the picker lists. It sits under the external storage root,
     * not under the app's files dir where the database lives, and export() returns its listing.
     */
    private final File backups = new File(Environment.getExternalStorageDirectory(), "LCC/backups");

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // Same relative path that DatabaseManagerTest opens, under the app's external files dir.
        database = new File(app.getExternalFilesDir(null), "LCC/database/lcc_database");
        // Files.write does not create missing folders, so without this it would throw.
        database.getParentFile().mkdirs();
        // "elevators v1" is the content that a restore must bring back after a test overwrites it.
        Files.write(database.toPath(), "elevators v1".getBytes(StandardCharsets.UTF_8));
        // setup() runs the activity through resume, so the settings fragment is attached before
        // tap looks it up.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Enters the backup page so that later taps find its Export and Import entries.
        tap("Backup and restore");
    }

    private Preference tap(String title) {
        // Idling first commits any fragment change from the previous click, so the fragment in
        // R.id.settings is the page now shown.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // Looks the preference up by its visible title. A title that is not there gives null and a
        // NullPointerException on the click.
        Preference preference = com.solvebex.elevator.SettingsActivityTest.find(page.getPreferenceScreen(), title);
        preference.performClick();
        // Runs what the click posted, such as a fragment change or an activity start.
        shadowOf(Looper.getMainLooper()).idle();
        return preference;
    }

    /** Exports, running the main looper until the export thread's message shows. */
    private File[] export(String message) throws InterruptedException {
        tap("Export data");
        // Polls at most 250 times, 20 ms apart (about 5 seconds), and stops early once a TextView
        // starts with message. If the text never appears the method still returns, and the test's
        // own assertion fails.
        for (int i = 0; i < 250 && !shows(message); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // listFiles gives null when the folder does not exist, as in the no-database test, which
        // ignores the return value.
        return backups.listFiles();
    }

    /** Picks the file in MyFilePickerActivity as the user would, hands the result back and runs the
     * main looper until the import thread's message shows. */
    private List<String> pickAndRestore(String name) throws InterruptedException {
        tap("Import data");
        // The import tap started the picker for a result. Its intent is replayed into a real
        // MyFilePickerActivity, so the file filtering seen is the picker's own.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        MyFilePickerActivity picker = Robolectric.buildActivity(MyFilePickerActivity.class, request).setup().get();
        // Takes the first ListView found in a depth-first walk of the picker's view tree.
        ListView list = findList(picker.getWindow().getDecorView());
        List<String> shown = new ArrayList<>();
        // Records the labels shown so a test can check which files the picker offers, for example
        // that notes.txt is absent.
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(list.getItemAtPosition(i).toString());
        }
        // indexOf gives -1 for a name that is not listed. The click then targets position -1, and
        // the finishing check below fails.
        int position = shown.indexOf(name);
        list.performItemClick(null, position, position);
        // One item click must finish the picker; otherwise there is no result to hand back.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the settings activity, as Android does
        // on return; this starts the restore.
        shadowOf(settings).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Same polling as export, but either outcome text ends it.
        for (int i = 0; i < 250 && !shows("Data restored") && !shows("Restore failed"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown;
    }

    /**
     * Returns null when the tree holds no ListView.
     */
    private static ListView findList(View view) {
        List<View> found = new ArrayList<>();
        collect(view, found);
        for (View v : found) {
            if (v instanceof ListView) {
                return (ListView) v;
            }
        }
        return null;
    }

    /** Whether the screen shows a text starting with this (the snackbar's). */
    private boolean shows(String text) {
        // Searches only the settings window, where the snackbar appears.
        List<View> found = new ArrayList<>();
        collect(settings.getWindow().getDecorView(), found);
        for (View v : found) {
            // startsWith lets callers match "Exported to " without knowing the timestamped path.
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first walk with the parent before its children; the root itself is included.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void theDatabaseIsExportedAndRestoredFromThePickedBackup() throws Exception {
        // The backups folder has nothing in it before this export, so exactly one file is
        // expected.
        File[] exported = export("Exported to ");
        assertEquals(1, exported.length);
        assertTrue(shows("Exported to " + exported[0].getAbsolutePath()));
        // The name must be backup_, four digits, an underscore, six digits and .lccbc, for example
        // backup_1234_567890.lccbc.
        assertTrue(exported[0].getName().matches("backup_\\d{4}_\\d{6}\\.lccbc"));

        // The database is changed after the export, so a successful restore shows as a return to
        // v1.
        Files.write(database.toPath(), "elevators v2".getBytes(StandardCharsets.UTF_8));
        // A file without the .lccbc ending in the same folder, which the picker must not list.
        new File(backups, "notes.txt").createNewFile();
        List<String> shown = pickAndRestore(exported[0].getName());

        assertFalse(shown.contains("notes.txt"));
        assertArrayEquals("elevators v1".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(database.toPath()));
        assertTrue(shows("Data restored"));
        settings.finish();
        // finish() is called first because the result is read from the finished activity. A
        // successful restore must set restore_data to true.
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("restore_data", false));
    }

    @Test
    public void aBackupWithAnEntryOutsideTheDatabaseFolderIsRefused() throws Exception {
        // Builds an archive by hand whose first entry name climbs one level out of the extraction
        // folder.
        backups.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(backups, "other.lccbc")))) {
            zip.putNextEntry(new ZipEntry("../escaped"));
            zip.write(1);
            // A valid database entry follows, so the refusal must come from the "../" entry and
            // not from a missing database.
            zip.putNextEntry(new ZipEntry("lcc_database"));
            zip.write("elevators v0".getBytes(StandardCharsets.UTF_8));
        }

        pickAndRestore("other.lccbc");

        // Extracted as named from the database folder, "../escaped" would land in the LCC folder,
        // which is the database folder's parent.
        assertFalse(new File(database.getParentFile().getParentFile(), "escaped").exists());
        assertTrue(shows("Restore failed"));
        settings.finish();
        // With true as the default, this passes only if restore_data is present and explicitly
        // false.
        assertFalse(shadowOf(settings).getResultIntent().getBooleanExtra("restore_data", true));
    }

    @Test
    public void nothingIsExportedWithoutADatabase() throws Exception {
        // File.delete removes a folder only when it is empty, so the file goes first.
        database.delete();
        database.getParentFile().delete();

        export("Export failed");
        assertTrue(shows("Export failed"));
        // Export must not even create the backups folder when there is nothing to back up.
        assertFalse(backups.exists());
    }
}
