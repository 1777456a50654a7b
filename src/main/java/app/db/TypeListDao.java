/*
 * Wraps one table reached through the injected helper with insert, full clear and filtered query
 * operations. Each query row comes back as a map from column name to string value.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvebex.common.bean.TypeListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import od.TypeListDbHelper;

/**
 * 类型列表表操作类
 */
public class TypeListDao {
	private TypeListDbHelper dbHelper;

	public TypeListDao(TypeListDbHelper dbHelper){
		this.dbHelper = dbHelper;
	}

	//重置sqlite_sequence数据表将自增ID清零
	private void resetSequence(){
		// Setting seq to 0 for this table makes the next AUTOINCREMENT id start again from 1 after
		// a clear.
		String sql = "update sqlite_sequence set seq=0 where name='" + dbHelper.getTableName() + "'";
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL(sql);
	}

	//插入类型
	public boolean insertType(TypeListBean hl){
		boolean flag = false;
		SQLiteDatabase db = null;
		try{
			db = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("name", hl.getTypeTitle());
			values.put("tabelname", hl.getTabelName());
			values.put("selected", hl.getTypeSelect());
			values.put("typeId", hl.getTypeId());
			// insert returns -1 on failure, which becomes false; any exception also leaves the
			// result false.
			long id = db.insert(dbHelper.getTableName(), null, values);
			// Each call opens the database and closes it in finally.
			flag = id != -1;
		}catch (Exception e){
		}finally{
			if (db != null){
				db.close();
			}
		}
		return flag;
	}
	//清除类型数据表内容
	public void clearTable(){
		String sql = "DELETE FROM " + dbHelper.getTableName() + ";";
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL(sql);
		// Rows are deleted before the sequence is reset, so new inserts reuse ids starting from 1.
		resetSequence();
	}
	//按条件查询数据
	public List<Map<String, String>> queryTypes(String whereClause, String[] whereArgs){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try{
			db = dbHelper.getReadableDatabase();
			// Passing null for the columns selects every column; whereArgs bind to ? placeholders
			// in whereClause.
			cursor = db.query(false, dbHelper.getTableName(), null, whereClause, whereArgs, null, null, null, null);
			int column = cursor.getColumnCount();
			String columnName;
			while (cursor.moveToNext()){
				Map<String, String> map = new HashMap<String, String>();
				for (int i = 0; i < column; i++){
					columnName = cursor.getColumnName(i);
					String value = cursor.getString(cursor.getColumnIndex(columnName));
					// SQL NULL is turned into an empty string, so callers cannot tell it apart
					// from a stored "".
					if (value == null){
						value = "";
					}
					map.put(columnName, value);
				}
				list.add(map);
			}
		}catch (Exception e){
		}finally{
			if (cursor != null){
				cursor.close();
			}
			if (db != null){
				db.close();
			}
		}
		return list;
	}
}
