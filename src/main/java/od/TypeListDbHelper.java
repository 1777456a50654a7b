package od;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the type (channel) list that app.db.TypeListDao reads and writes: one table with
 * the columns TypeListDao stores.
 */
public class TypeListDbHelper extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "type_list";

    public TypeListDbHelper(Context context) {
        super(context, "type_list.db", null, 1);
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, tabelname TEXT, selected TEXT, typeId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
