package com.garbevan.horsebrowser.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 操作DB
 */
public class DBManager {

	/**
	 * Static and shared by every DBManager. Each constructor replaces the helper, and before the
	 * first one every call only prints a NullPointerException.
	 */
	private static DBHelper dbHelper;
	private static SQLiteDatabase db;

	/**
	 * 初始化 new DBHelper
	 * @param context
	 */
	public DBManager(Context context) {
		dbHelper = new DBHelper(context);
	}

	/**
	 * 执行修改操作
	 * @param sql 执行的SQL
	 *
	 */
	public static void execSql(String sql) {
		execSql(sql, null);
	}

	/**
	 * 执行修改操作
	 * @param sql 执行SQL
	 * @param bindArgs SQL参数
	 */
	public static void execSql(String sql, Object[] bindArgs) {
		try {
			if (db == null || !db.isOpen()) {
				db = dbHelper.getWritableDatabase();
			}
			if (bindArgs == null) {
				db.execSQL(sql);
			} else {
				db.execSQL(sql, bindArgs);
			}
			// The shared database stays open, so a cursor from query() can still be read.
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 执行查询操作
	 * @param sql SQL
	 * @return 查询结果
	 */
	public static Cursor query(String sql) {
		return query(sql, null);
	}

	/**
	 * 执行查询操作
	 * @param sql SQL
	 * @param mSelectionArgs SQL参数
	 * @return 查询结果
	 */
	public static Cursor query(String sql, String[] mSelectionArgs) {
		Cursor cursor = null;
		try {
			// The open handle is reused, so earlier cursors stay readable.
			if (db == null || !db.isOpen()) {
				db = dbHelper.getWritableDatabase();
			}
			cursor = db.rawQuery(sql, mSelectionArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when the query fails.
		return cursor;
	}
}
