/*
 * Defines HORSEbROWSER.db with the Folder and BMHistory tables that DBBMHistory reads and writes
 * through DBManager.
 */
package com.garbevan.horsebrowser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作类
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "HORSEbROWSER.db";

	private static final int VERSION = 1;

	public DBHelper(Context c) {
		super(c, DB_NAME, null, VERSION);
	}

	/**
	 * 创建DB
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Called only when the database file is new, so both tables are created together.
		createFolder(db);
		createBMHistory(db);
	}

	/**
	 * 在 DB 创建一个书签历史记录表
	 * @param db
	 */
	public void createBMHistory(SQLiteDatabase db) {
		// Id INTEGER PRIMARY KEY aliases the rowid, so an insert with a null Id gets the next
		// number.
		db.execSQL("create table BMHistory(Id INTEGER PRIMARY KEY,DID INTEGER,UrlName Text,Url Text,Icon Text,Time Text,Type INTEGER)");
	}
	
	/**
	 * 在 DB 创建一个文件夹表
	 * @param db
	 */
	public void createFolder(SQLiteDatabase db) {
		db.execSQL("create table Folder(Id INTEGER PRIMARY KEY ,PId INTEGER,Name TEXT)");
	}

	/**
	 * 升级DB
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
