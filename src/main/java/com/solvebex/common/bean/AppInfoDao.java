/*
 * Maps AppInfo objects to rows of the APP_INFO SQLite table for greenDAO. Properties fixes each
 * field's ordinal and column name, and createTable builds the columns in that same order.
 * bindValues and readEntity rely on that order: field n is bound to statement index n+1 and read
 * from cursor column offset+n. Structured fields such as the elevator type, localized names,
 * location, lists and cameras pass through per-column converter instances, which turn them into
 * TEXT on write and back on read. After an insert, the generated row id is written back into the
 * entity as its key.
 */
package com.solvebex.common.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.storage.ElevatorTypeConverter;
import app.storage.LanguagesInfoConverter;
import app.storage.ListConverter;
import app.storage.LocationInfoConverter;

import java.util.List;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * {@link AppInfo} 的数据库操作类。
 *
 * 内部类 {@link Properties} 定义了 {@link AppInfo} 各字段与数据库列的映射关系，
 * 用于构建类型安全的数据库查询条件（QueryBuilder）。
 */
public class AppInfoDao extends AbstractDao<AppInfo, Long> {

    /**
     * 数据库表名。
     */
    public static final String TABLENAME = "APP_INFO";

    /**
     * 字段列映射定义内部类。
     * 每个 Property 描述一个字段：字段序号、类型、属性名、是否主键、数据库列名。
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in the column _id, and it is the only Property marked as
         * primary key. Each Property's ordinal must equal its column's position in createTable,
         * and must match the bind index minus one and the cursor offset used below. Reordering one
         * of these without the others shifts every later field onto the wrong column.
         */
        public final static Property DatabaseId       = new Property(0, Long.class,    "databaseId",       true,  "_id");
        /**
         * Declared as String because the column stores the converter's text form, although AppInfo
         * holds an ElevatorType object. The same holds for ELE_NAME, LOCATION, PRO_NAME,
         * FLOOR_NAMES, CAMERAS and FUNCTIONS.
         */
        public final static Property ElevatorType      = new Property(1, String.class,  "elevatorType",     false, "ELEVATOR_TYPE");
        public final static Property Ele_id            = new Property(2, String.class,  "ele_id",           false, "ELE_ID");
        public final static Property Ele_no            = new Property(3, String.class,  "ele_no",           false, "ELE_NO");
        public final static Property Ele_pro_no        = new Property(4, String.class,  "ele_pro_no",       false, "ELE_PRO_NO");
        public final static Property Ele_name          = new Property(5, String.class,  "ele_name",         false, "ELE_NAME");
        public final static Property Ele_custom_name   = new Property(6, String.class,  "ele_custom_name",  false, "ELE_CUSTOM_NAME");
        public final static Property Location          = new Property(7, String.class,  "location",         false, "LOCATION");
        public final static Property Pro_name          = new Property(8, String.class,  "pro_name",         false, "PRO_NAME");
        public final static Property Floor_names       = new Property(9, String.class,  "floor_names",      false, "FLOOR_NAMES");
        public final static Property Rated_speed_ms    = new Property(10, String.class, "rated_speed_ms",   false, "RATED_SPEED_MS");
        public final static Property No_of_persons     = new Property(11, String.class, "no_of_persons",    false, "NO_OF_PERSONS");
        public final static Property Load_kg           = new Property(12, String.class, "load_kg",          false, "LOAD_KG");
        /**
         * DOORS, CONTROLLER_TYPE, IOT_TYPE and P_SECECT are primitive ints with NOT NULL columns.
         * They are therefore always bound and are read without a null check.
         */
        public final static Property Doors             = new Property(13, int.class,    "doors",             false, "DOORS");
        public final static Property ControllerType    = new Property(14, int.class,    "controllerType",    false, "CONTROLLER_TYPE");
        public final static Property IotType           = new Property(15, int.class,    "iotType",           false, "IOT_TYPE");
        public final static Property Cameras           = new Property(16, String.class, "cameras",          false, "CAMERAS");
        public final static Property PSecect           = new Property(17, int.class,    "pSecect",           false, "P_SECECT");
        /**
         * Booleans are kept as INTEGER 1 or 0. The column name SELECT is an SQL keyword and is
         * accepted in createTable only because the name is quoted there.
         */
        public final static Property Select            = new Property(18, boolean.class,"select",           false, "SELECT");
        public final static Property Elevator_id       = new Property(19, String.class, "elevator_id",      false, "ELEVATOR_ID");
        public final static Property Functions         = new Property(20, String.class, "functions",         false, "FUNCTIONS");
        public final static Property Vip               = new Property(21, boolean.class,"Vip",              false, "VIP");
    }

    /**
     * 复杂字段的序列化/反序列化转换器。
     */
    private final ElevatorTypeConverter elevatorTypeConverter       = new ElevatorTypeConverter();
    /**
     * Each converter-backed column has its own instance, even ele_name and pro_name, which use the
     * same converter type. Every bind and read for a column goes through that column's instance.
     */
    private final LanguagesInfoConverter ele_nameConverter          = new LanguagesInfoConverter();
    private final LocationInfoConverter  locationConverter          = new LocationInfoConverter();
    private final LanguagesInfoConverter pro_nameConverter          = new LanguagesInfoConverter();
    private final ListConverter          floor_namesConverter       = new ListConverter();
    private final ListConverter          camerasConverter         = new ListConverter();
    private final ListConverter          functionsConverter         = new ListConverter();

    /**
     * Both constructors pass straight to AbstractDao; the second also links the DAO to a
     * DaoSession.
     */
    public AppInfoDao(DaoConfig config) { super(config); }
    public AppInfoDao(DaoConfig config, DaoSession daoSession) { super(config, daoSession); }

    /**
     * 创建 APP_INFO 表。
     * @param db       数据库实例
     * @param ifNotExists true 时使用 CREATE TABLE IF NOT EXISTS
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "APP_INFO" (...),
        // so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here is the ordinal order of Properties. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns the id when an insert leaves it unbound. The
        // primitive-backed columns are NOT NULL because bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: databaseId（自增主键）
                "\"ELEVATOR_TYPE\" TEXT," +                      // 1: elevatorType
                "\"ELE_ID\" TEXT," +                             // 2: ele_id
                "\"ELE_NO\" TEXT," +                             // 3: ele_no
                "\"ELE_PRO_NO\" TEXT," +                         // 4: ele_pro_no
                "\"ELE_NAME\" TEXT," +                           // 5: ele_name
                "\"ELE_CUSTOM_NAME\" TEXT," +                    // 6: ele_custom_name
                "\"LOCATION\" TEXT," +                           // 7: location
                "\"PRO_NAME\" TEXT," +                           // 8: pro_name
                "\"FLOOR_NAMES\" TEXT," +                        // 9: floor_names
                "\"RATED_SPEED_MS\" TEXT," +                     // 10: rated_speed_ms
                "\"NO_OF_PERSONS\" TEXT," +                      // 11: no_of_persons
                "\"LOAD_KG\" TEXT," +                            // 12: load_kg
                "\"DOORS\" INTEGER NOT NULL ," +                 // 13: doors
                "\"CONTROLLER_TYPE\" INTEGER NOT NULL ," +       // 14: controllerType
                "\"IOT_TYPE\" INTEGER NOT NULL ," +              // 15: iotType
                "\"CAMERAS\" TEXT," +                    // 16: cameras
                "\"P_SECECT\" INTEGER NOT NULL ," +              // 17: pSecect
                "\"SELECT\" INTEGER NOT NULL ," +                // 18: select
                "\"ELEVATOR_ID\" TEXT," +                        // 19: elevator_id
                "\"FUNCTIONS\" TEXT," +                          // 20: functions
                "\"VIP\" INTEGER NOT NULL );");                    // 21: Vip
    }

    /** 删除 APP_INFO 表。 */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true,
        // the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Returning true tells greenDAO that AppInfo instances may be written to, for example to set
     * the key after insert, which updateKeyAfterInsert depends on.
     */
    @Override
    protected final boolean isEntityUpdateable() { return true; }

    @Override
    public Long getKey(AppInfo entity) {
        // Returns null both for a null entity and for one never inserted, since the id is set only
        // after insert or when the entity is read from the table.
        return entity != null ? entity.getDatabaseId() : null;
    }

    /**
     * An entity counts as keyed whenever its id is non-null; whether a row with that id exists is
     * not checked.
     */
    @Override
    public boolean hasKey(AppInfo entity) { return entity.getDatabaseId() != null; }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset; a NULL column gives null rather than the 0 that getLong
        // would return.
        return cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        // rowId is the id SQLite produced for the inserted row. Storing it on the entity lets
        // later updates and deletes find the row through getKey.
        entity.setDatabaseId(rowId);
        return rowId;
    }

    /**
     * 将 {@link AppInfo} 对象的各字段绑定到预编译语句中。
     * 复杂字段统一通过对应 Converter 序列化为字符串后绑定。
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfo entity) {
        // Clearing comes first because nullable fields are skipped rather than bound to NULL.
        // Without it, a statement reused for another entity would keep that entity's old value at
        // any skipped index.
        stmt.clearBindings();
        Long databaseId = entity.getDatabaseId();
        // A null id leaves index 1 unbound, so the AUTOINCREMENT key picks the id; a non-null id
        // is inserted as given.
        if (databaseId != null) stmt.bindLong(1, databaseId);

        ElevatorType elevatorType = entity.getElevatorType();
        // The bind index is the ordinal plus one because statement parameters count from 1. For
        // example, elevatorType has ordinal 1 and is bound at index 2 as the converter's string.
        if (elevatorType != null) stmt.bindString(2, elevatorTypeConverter.serialize(elevatorType));

        String ele_id = entity.getEle_id();
        if (ele_id != null) stmt.bindString(3, ele_id);

        String ele_no = entity.getEle_no();
        if (ele_no != null) stmt.bindString(4, ele_no);

        String ele_pro_no = entity.getEle_pro_no();
        if (ele_pro_no != null) stmt.bindString(5, ele_pro_no);

        LanguagesInfo ele_name = entity.getEle_name();
        if (ele_name != null) stmt.bindString(6, ele_nameConverter.serialize(ele_name));

        String ele_custom_name = entity.getEle_custom_name();
        if (ele_custom_name != null) stmt.bindString(7, ele_custom_name);

        LocationInfo location = entity.getLocation();
        if (location != null) stmt.bindString(8, locationConverter.serialize(location));

        LanguagesInfo pro_name = entity.getPro_name();
        if (pro_name != null) stmt.bindString(9, pro_nameConverter.serialize(pro_name));

        // floor_names, ordinal 9, is stored at index 10 as a single string built by its
        // ListConverter.
        List<String> floor_names = entity.getFloor_names();
        if (floor_names != null) stmt.bindString(10, floor_namesConverter.serialize(floor_names));

        String rated_speed_ms = entity.getRated_speed_ms();
        if (rated_speed_ms != null) stmt.bindString(11, rated_speed_ms);

        String no_of_persons = entity.getNo_of_persons();
        if (no_of_persons != null) stmt.bindString(12, no_of_persons);

        String load_kg = entity.getLoad_kg();
        if (load_kg != null) stmt.bindString(13, load_kg);

        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(14, entity.getDoors());
        stmt.bindLong(15, entity.getControllerType());
        stmt.bindLong(16, entity.getIotType());

        List<CameraInfo> cameras = entity.getCameras();
        // cameras, ordinal 16, is bound at index 17. A null list leaves the column NULL, which
        // readEntity turns back into null rather than an empty list.
        if (cameras != null) stmt.bindString(17, camerasConverter.serialize(cameras));

        stmt.bindLong(18, entity.getPSecect());
        // true is stored as 1 and false as 0; readEntity treats any non-zero value as true.
        stmt.bindLong(19, entity.getSelect() ? 1L : 0L);

        String elevator_id = entity.getElevator_id();
        if (elevator_id != null) stmt.bindString(20, elevator_id);

        List<String> functions = entity.getFunctions();
        if (functions != null) stmt.bindString(21, functionsConverter.serialize(functions));

        // Index 22 is the last parameter, one per column of the 22 defined in createTable.
        stmt.bindLong(22, entity.getVip() ? 1L : 0L);
    }

    /**
     * 从 Cursor 构造新的 {@link AppInfo} 对象。
     */
    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        // 所有字段按顺序读取，注意 offset 的累加以对应列序号
        Long databaseId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        // offset is the cursor index of the _id column, and field n is read from offset + n. With
        // offset 0, DOORS (ordinal 13) comes from column 13; with offset 5 it would come from
        // column 18. Converter columns are null-checked first, so a converter only deserializes a
        // non-null string.
        ElevatorType elevatorType = cursor.isNull(offset + 1) ? null : elevatorTypeConverter.deserialize(cursor.getString(offset + 1));
        String ele_id = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String ele_no = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        String ele_pro_no = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        LanguagesInfo ele_name = cursor.isNull(offset + 5) ? null : ele_nameConverter.deserialize(cursor.getString(offset + 5));
        String ele_custom_name = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        LocationInfo location = cursor.isNull(offset + 7) ? null : locationConverter.deserialize(cursor.getString(offset + 7));
        LanguagesInfo pro_name = cursor.isNull(offset + 8) ? null : pro_nameConverter.deserialize(cursor.getString(offset + 8));
        List<String> floor_names = cursor.isNull(offset + 9) ? null : floor_namesConverter.deserialize(cursor.getString(offset + 9));
        String rated_speed_ms = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        String no_of_persons = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        String load_kg = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        // The NOT NULL int columns are read directly, with no isNull check.
        int doors = cursor.getInt(offset + 13);
        int controllerType = cursor.getInt(offset + 14);
        int iotType = cursor.getInt(offset + 15);
        List<CameraInfo> cameras = cursor.isNull(offset + 16) ? null : camerasConverter.deserialize(cursor.getString(offset + 16));
        int pSecect = cursor.getInt(offset + 17);
        // Reads the 0/1 value written by bindValues; any non-zero value gives true.
        boolean select = cursor.getShort(offset + 18) != 0;
        String elevator_id = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        List<String> functions = cursor.isNull(offset + 20) ? null : functionsConverter.deserialize(cursor.getString(offset + 20));
        boolean vip = cursor.getShort(offset + 21) != 0;

        // The values are passed in ordinal order, and absent nullable columns stay null.
        return new AppInfo(databaseId, elevatorType, ele_id, ele_no, ele_pro_no, ele_name,
                ele_custom_name, location, pro_name, floor_names, rated_speed_ms,
                no_of_persons, load_kg, doors, controllerType, iotType,
                cameras, pSecect, select, elevator_id, functions, vip);
    }

    /**
     * 从 Cursor 读取字段到 {@link AppInfo} 对象（原地填充，不新建对象）。
     */
    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        // 字段顺序与 readEntity(Cursor, int) 一致
        entity.setDatabaseId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // Every setter is called, with null where the column is NULL, so each value the entity
        // held before is replaced by the row's value rather than kept. A new object is not
        // created.
        entity.setElevatorType(cursor.isNull(offset + 1) ? null : elevatorTypeConverter.deserialize(cursor.getString(offset + 1)));
        entity.setEle_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEle_no(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEle_pro_no(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEle_name(cursor.isNull(offset + 5) ? null : ele_nameConverter.deserialize(cursor.getString(offset + 5)));
        entity.setEle_custom_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocation(cursor.isNull(offset + 7) ? null : locationConverter.deserialize(cursor.getString(offset + 7)));
        entity.setPro_name(cursor.isNull(offset + 8) ? null : pro_nameConverter.deserialize(cursor.getString(offset + 8)));
        entity.setFloor_names(cursor.isNull(offset + 9) ? null : floor_namesConverter.deserialize(cursor.getString(offset + 9)));
        entity.setRated_speed_ms(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNo_of_persons(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLoad_kg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDoors(cursor.getInt(offset + 13));
        entity.setControllerType(cursor.getInt(offset + 14));
        entity.setIotType(cursor.getInt(offset + 15));
        // A NULL CAMERAS column sets cameras to null, replacing any list the entity already held.
        entity.setCameras(cursor.isNull(offset + 16) ? null : camerasConverter.deserialize(cursor.getString(offset + 16)));
        entity.setPSecect(cursor.getInt(offset + 17));
        entity.setSelect(cursor.getShort(offset + 18) != 0);
        entity.setElevator_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFunctions(cursor.isNull(offset + 20) ? null : functionsConverter.deserialize(cursor.getString(offset + 20)));
        // VIP at offset + 21 is the last column of the row.
        entity.setVip(cursor.getShort(offset + 21) != 0);
    }

    /**
     * 将 {@link AppInfo} 的字段绑定到底层 SQLiteStatement。
     * 与 {@link #bindValues(DatabaseStatement, AppInfo)} 逻辑相同。
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfo entity) {
        // Performs the same bindings as the DatabaseStatement version but on Android's
        // SQLiteStatement. The two must be changed together, or inserts through the two paths
        // would store different columns.
        stmt.clearBindings();
        Long databaseId = entity.getDatabaseId();
        if (databaseId != null) stmt.bindLong(1, databaseId);

        ElevatorType elevatorType = entity.getElevatorType();
        if (elevatorType != null) stmt.bindString(2, elevatorTypeConverter.serialize(elevatorType));

        String ele_id = entity.getEle_id();
        if (ele_id != null) stmt.bindString(3, ele_id);

        String ele_no = entity.getEle_no();
        if (ele_no != null) stmt.bindString(4, ele_no);

        String ele_pro_no = entity.getEle_pro_no();
        if (ele_pro_no != null) stmt.bindString(5, ele_pro_no);

        LanguagesInfo ele_name = entity.getEle_name();
        if (ele_name != null) stmt.bindString(6, ele_nameConverter.serialize(ele_name));

        String ele_custom_name = entity.getEle_custom_name();
        if (ele_custom_name != null) stmt.bindString(7, ele_custom_name);

        LocationInfo location = entity.getLocation();
        if (location != null) stmt.bindString(8, locationConverter.serialize(location));

        LanguagesInfo pro_name = entity.getPro_name();
        if (pro_name != null) stmt.bindString(9, pro_nameConverter.serialize(pro_name));

        List<String> floor_names = entity.getFloor_names();
        if (floor_names != null) stmt.bindString(10, floor_namesConverter.serialize(floor_names));

        String rated_speed_ms = entity.getRated_speed_ms();
        if (rated_speed_ms != null) stmt.bindString(11, rated_speed_ms);

        String no_of_persons = entity.getNo_of_persons();
        if (no_of_persons != null) stmt.bindString(12, no_of_persons);

        String load_kg = entity.getLoad_kg();
        if (load_kg != null) stmt.bindString(13, load_kg);

        stmt.bindLong(14, entity.getDoors());
        stmt.bindLong(15, entity.getControllerType());
        stmt.bindLong(16, entity.getIotType());

        List<CameraInfo> cameras = entity.getCameras();
        if (cameras != null) stmt.bindString(17, camerasConverter.serialize(cameras));

        stmt.bindLong(18, entity.getPSecect());
        stmt.bindLong(19, entity.getSelect() ? 1L : 0L);

        String elevator_id = entity.getElevator_id();
        if (elevator_id != null) stmt.bindString(20, elevator_id);

        List<String> functions = entity.getFunctions();
        if (functions != null) stmt.bindString(21, functionsConverter.serialize(functions));

        // Index 22 is the final column, matching the DatabaseStatement version.
        stmt.bindLong(22, entity.getVip() ? 1L : 0L);
    }
}
