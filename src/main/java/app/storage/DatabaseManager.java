/*
 * Keeps one process-wide greenDAO database and session in static fields. init opens a writable
 * database under the given name, creating its parent folder if needed, and wraps it in a
 * DaoMaster. getSession lazily creates one shared DaoSession from that DaoMaster. After close2 or
 * resetDatabase drop both, getSession reopens the database from the remembered name and
 * application context. init must have run once before the first getSession, or getSession throws
 * IllegalStateException.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvebex.common.bean.DaoMaster;
import com.solvebex.common.bean.DaoSession;

import java.io.File;
import java.lang.ref.WeakReference;

public class DatabaseManager {
    private static String databaseName;
    /**
     * Holds the application context weakly; once it is collected, isInitialized returns false and
     * getSession can no longer reopen the database.
     */
    private static WeakReference<Context> contextRef;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public static void init(Context context, String databaseName) {
        // Only the first call while no database is open takes effect; later calls with another
        // name are ignored until close2 runs.
        if (daoMaster == null) {
            synchronized (DatabaseManager.class) {
                if (daoMaster == null) {
                    DatabaseManager.databaseName = databaseName;
                    DatabaseManager.contextRef = new WeakReference<>(context.getApplicationContext());
                    File ff = context.getDatabasePath(databaseName);
                    // A failed folder creation is only logged; the helper is still asked to open
                    // the database.
                    if(!ff.getParentFile().exists() && !ff.getParentFile().mkdirs()){
                        Log.e("GreenDaoManager", "GreenDao database folder: " + ff.getAbsolutePath() + " create failed");
                    }
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(contextRef.get(),
                            databaseName);
                    SQLiteDatabase db = helper.getWritableDatabase();
                    daoMaster = new DaoMaster(db);
                }
            }
        }
    }

    public static void close2() {
        if(daoMaster==null)
            return;
        // The session is dropped along with the database, so the next getSession builds a new
        // session over the reopened database.
        daoSession = null;
        daoMaster.getDatabase().close();
        daoMaster = null;
    }

    /**
     * After a restore has replaced the database files: closes the open database, so the next
     * getSession opens the restored one.
     */
    public static void resetDatabase() {
        close2();
    }

    public static boolean isInitialized() {
        return (databaseName!=null && contextRef!=null && contextRef.get()!=null);
    }

    public static DaoSession getSession() {
        if (daoMaster == null) {
            if (databaseName!=null && contextRef!=null && contextRef.get()!=null) {
                init(contextRef.get(), databaseName);
            }
            else {
                throw new IllegalStateException("Please initialize GreenDaoManager before use it, call GreenDaoManager.init()");
            }
        }
        if (daoSession == null) {
            synchronized (DatabaseManager.class) {
                if (daoSession == null) {
                    daoSession = daoMaster.newSession();
                }
            }
        }

        return daoSession;
    }
}
