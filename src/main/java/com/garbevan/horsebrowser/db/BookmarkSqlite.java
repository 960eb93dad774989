/*
 * Opens bookmark.db through one lazily created SQLiteOpenHelper bound to the application context,
 * and defines the bookmark and file_directory tables. BookmarkDao asks getHelper for the database
 * handle on every statement.
 */
package com.garbevan.horsebrowser.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garbevan.horsebrowser.app.App;

public class BookmarkSqlite extends SQLiteOpenHelper {
	private final static String DB_NAME = "bookmark.db";
	public final static String BOOKMARK_TABLE = "bookmark";

	/**
	 * Shared helper instance, created by the first getHelper call.
	 */
	private static BookmarkSqlite db = null;

	private static Object obj = new Object();
	private final static int version =1;

	public BookmarkSqlite() {
		super(App.getApp(), DB_NAME, null, version);

	}

	/**
	 * Double-checked locking on obj keeps concurrent first calls from creating two helpers. After
	 * that, every call returns the helper's readable database, which SQLiteOpenHelper keeps open
	 * between calls.
	 */
	public static SQLiteDatabase getHelper() {
		if (db == null) {
			synchronized (obj) {
				if (db == null) {

					db = new BookmarkSqlite();
				}
			}
		}
		 return db.getReadableDatabase();
	}

	public static final String BOOKMARK_ID = "id";
	public static final String BOOKMARK_URLNAME = "urlName";
	public static final String BOOKMARK_URL = "url";
	public static final String BOOKMARK_ICON = "icon";

	/**
	 * 用户选择书签类型，1：代表收藏夹，2：代表历史记录，3:代表文件夹
	 * **/
	public static final String BOOKMARK_TYPE = "type";

	/** 文件夹标记 dId父id */
	public static final String BOOKMARK_DID = "dId";
	/** 记录时间 */
	public static final String BOOKMARK_TIME = "time";
	/**
	 * 创建书签表
	 * 
	 * */
	private static final String CREATEBOOKMARK = "create table if not exists "
			+ BookmarkSqlite.BOOKMARK_TABLE + "("
			+ BookmarkSqlite.BOOKMARK_ID + "  integer primary key autoincrement,"

			+ BookmarkSqlite.BOOKMARK_DID + " integer default 0,"
			+ BookmarkSqlite.BOOKMARK_URLNAME + " varchar(50)," + "  " + BookmarkSqlite.BOOKMARK_URL
			+ " text,"
			+ BookmarkSqlite.BOOKMARK_ICON + " varchar(50),"
			+ BookmarkSqlite.BOOKMARK_TIME + " varchar(50),"
			+ BookmarkSqlite.BOOKMARK_TYPE + " integer)";
	
	//文件目录表
	public static final String FILE_TABLE="file_directory";
	public static  final String FILE_DID="dId";
	public static final String FILE_FILENAME="fileName";
	public static final String FILE_PID="pId";
	/**
	 * This statement creates only two columns: the autoincrement dId key and pId.
	 */
	private static final String CREATEFILE = "create table if not exists "
			+ BookmarkSqlite.FILE_TABLE+ "("
			+ BookmarkSqlite.FILE_DID + "  integer primary key autoincrement," +
			 BookmarkSqlite.FILE_PID+ " integer)";

	/**
	 * Runs only when bookmark.db does not exist yet. The "if not exists" clause makes both
	 * statements harmless if they run against existing tables.
	 */
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATEBOOKMARK);
		db.execSQL(CREATEFILE);
	}
	/**
	 * Empty, so a schema change would need the version raised above 1 and migration steps added
	 * here.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
