package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.AppInfoDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * An elevator's custom name is kept in the local database, in the folder the
 * backup zips, and is read back after the database is reopened (as after a restore).
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @After
    public void close() {
        DatabaseManager.close2();
    }

    @Test
    public void customNameIsStoredAndReadBackAfterReopening() {
        Application app = RuntimeEnvironment.getApplication();
        // The path LoginActivity.initDatabase opens.
        File databaseFile = new File(app.getExternalFilesDir(null), "LCC/database" + File.separator + "lcc_database");
        DatabaseManager.init(app, databaseFile.getPath());
        AppInfo elevator = new AppInfo();
        elevator.setEle_id("E-1");
        elevator.setEle_custom_name("Lobby left");
        DatabaseManager.getSession().getAppInfoDao().insertOrReplace(elevator);

        DatabaseManager.resetDatabase();
        AppInfo stored = DatabaseManager.getSession().getAppInfoDao().queryBuilder()
                .where(AppInfoDao.Properties.Ele_id.eq("E-1")).unique();

        assertEquals("Lobby left", stored.getEle_custom_name());
        assertTrue(databaseFile.exists());
    }
}
