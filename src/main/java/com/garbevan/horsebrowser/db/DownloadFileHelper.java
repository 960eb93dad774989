/*
 * Opens download_db, creates the DownloadFile table on first use, and hands out its writable
 * database through one shared helper.
 */
package com.garbevan.horsebrowser.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garbevan.horsebrowser.app.App;

public class DownloadFileHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "download_db";
	private static final int VERSION = 1;

	public DownloadFileHelper() {
		super(App.getApp(), DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table DownloadFile(Id integer primary key,Name Text,Url Text,Path Text,Size Text,Install varchar(2),Icon Text,Version Text,Date varchar(25),IsComplete varchar(2))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * The holder class loads only on first access, which creates a single helper lazily without
	 * explicit locking.
	 */
	private static class DownloadFileHelperHolder {
		public static DownloadFileHelper helper = new DownloadFileHelper();
	}

	public static SQLiteDatabase getSQLiteDatabase() {
		// After the first call, getWritableDatabase keeps returning the same open database.
		return DownloadFileHelperHolder.helper.getWritableDatabase();
	}

}
