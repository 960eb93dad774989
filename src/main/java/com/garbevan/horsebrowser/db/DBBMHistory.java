/*
 * Stores bookmarks, history and bookmark folders in the BMHistory and Folder tables of the
 * DBHelper database, using DBManager's static methods with bound ? parameters. The constructor
 * must run before any other call, because creating a DBManager is what gives it its helper. Most
 * methods catch and print exceptions instead of passing them on. queryBMHistory returns one page
 * of bookmark or history rows and, for bookmarks, lists the child folders first as type 3 entries.
 */
package com.garbevan.horsebrowser.db;

import android.content.Context;
import android.database.Cursor;

import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.model.FileBean;
import com.garbevan.horsebrowser.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 书签历史记录数据库操作类
 */
public class DBBMHistory {

	/**
	 * The new object is discarded; only its side effect of setting DBManager's static helper is
	 * needed.
	 */
	public DBBMHistory(Context context) {
		new DBManager(context);
	}

	/**
	 * 添加书签
	 */
	public boolean Add(Bookmark bookmark) {
		// 根据URL判断是否已存在，存在则不添加
		Boolean isExists = isExists(bookmark.getType(), bookmark.getUrl());
		// When isExists reports a matching url and type, nothing is inserted and true is returned.
		if (!isExists) {
			List<Bookmark> mList = new ArrayList<Bookmark>();
			mList.add(bookmark);
			return Add(mList);
		}
		return true;
	}

	/**
	 * 批量添加书签
	 */
	public boolean Add(List<Bookmark> mList) {
		try {
			int len = mList.size();
			for (int i = 0; i < len; i++) {
				Bookmark diary = mList.get(i);
				// Passing null for the first column lets SQLite assign Id, since Id is the INTEGER
				// PRIMARY KEY. The six values that follow match the table's column order: DID,
				// UrlName, Url, Icon, Time, Type.
				DBManager.execSql(
						"insert into BMHistory values(null,?,?,?,?,?,?)",
						new Object[] { diary.getdId(), diary.getUrlName(),
								diary.getUrl(), diary.getIcon(), diary.getTime(), diary.getType()});
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		return true;
	}
	
	/**
	 * 更新时间
	 */
	public void updateTime(String url) {
		try {
			// Stamps every row with this url, whatever its type, with the current time from Util.
			DBManager.execSql("update   BMHistory  set Time=?   where Url=?", new Object[] { Util.getCurrentTime(),
				url });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新时间
	 */
	public void updateTime(String time, String id) {
		try {
			DBManager.execSql("update   BMHistory  set Time=?   where Id=?", new Object[] { time,
				id });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 清空历史记录
	 */
	public void clearHistory() {
		try {
			// Removes only type 2 rows; bookmarks and folders stay.
			DBManager.execSql("delete from BMHistory where type=2 ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除
	 */
	public void delete(String id) {
		try {
			// Runs once per Id, so id may be a comma-separated list such as "4,7".
			for (String one : id.split(","))
				DBManager.execSql("delete from BMHistory where id in (?)", new Object[] { one });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除 IsUpload=1 的记录
	 */
	public void deleteAll() {
		try {
			DBManager.execSql("delete from BMHistory where IsUpload=1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
/******************************************文件夹********************************************************************/
	
	/**
	 * 新建文件夹
	 */
	public void createFolder(String pId, String str) {
		try {
			// SQLite assigns Id, and PId stores pId exactly as given.
			DBManager.execSql("insert into Folder (PId,Name) values(?,?)",
					new Object[] { pId, str });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 重命名文件夹
	 * @param id 主键
	 * @param str 名称
	 */
	public void renameFolder(String id, String str) {
		try {
			DBManager.execSql("update   Folder set Name=? where Id=?",
					new Object[] { str, id });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除文件夹
	 * @param id 主键
	 */
	public void deleteFolder(String id) {
		try {
			// Like delete, runs one statement per comma-separated id and removes only Folder rows.
			for (String one : id.split(","))
				DBManager.execSql("delete from Folder where id in (?)", new Object[] { one });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 判断是否已存在
	 */
	public boolean isExists(int type, String url) {
		// The url is bound, while the int type is appended to the text directly. A query that
		// throws is reported as existing, so Add then skips the insert.
		String sql = "select * from BMHistory where Url=?  and  Type=" + type;
		try {
			Cursor cursor = DBManager.query(sql, new String[] { url });
			if (cursor != null && cursor.moveToFirst()) {
				cursor.close();
				return true;
			} else {
				if (cursor != null)
					cursor.close();
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * 分页查询书签，历史记录
	 */
	public List<Bookmark> queryBMHistory(int did, int type, int pageNum,
			int pageSize) {
		// Turns a 1-based page number into a row offset: page 3 with size 20 gives 40. Zero stays
		// 0.
		if (pageNum > 0) {
			pageNum = (pageNum - 1) * pageSize;
		}
		List<Bookmark> list = new ArrayList<Bookmark>();
		try {
			// Only for type 1, the folders whose PId equals did are listed first and marked type
			// 3. They are not limited by the page size.
			if (1==type) {//书签
				//读取该节点下的文件夹
				String folderSql ="select * from Folder where PId=?";
			    Cursor fcursor=DBManager.query(folderSql, new String[] { String.valueOf(did)}); 
				if (fcursor != null) {
					while (fcursor.moveToNext()) {
						Bookmark diary = new Bookmark();
						diary.setId(Integer.parseInt(fcursor.getString(fcursor.getColumnIndex("Id"))));
						diary.setdId(Integer.parseInt(fcursor.getString(fcursor.getColumnIndex("PId"))));
						diary.setUrlName(fcursor.getString(fcursor.getColumnIndex("Name")));
						//文件夹
						diary.setType(3);
						list.add(diary);
					}
					fcursor.close();
				}
			}
			// Selects rows for this did and type, newest Time first, then LIMIT offset,count
			// applies the page.
			String sql = "select * from BMHistory where Did=? and Type=? order by Time desc LIMIT ?,?";
			Cursor cursor = DBManager.query(sql, new String[] { String.valueOf(did), String.valueOf(type),
					String.valueOf(pageNum), String.valueOf(pageSize) });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					list.add(convertToDiary(cursor));
				}
				cursor.close();
				return list;
			} else {
				 return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// 将Cursor中的数据转存到Bookmark中
	private Bookmark convertToDiary(Cursor cursor) {
		// Numeric columns are read as text and parsed, starting with DID. If a read or parse
		// throws, for example on a null value, the remaining setters are skipped and the partly
		// filled Bookmark is still returned.
		Bookmark diary = null;
		try {
			diary = new Bookmark();
			diary.setdId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("DID"))));
			diary.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))));
			diary.setUrlName(cursor.getString(cursor.getColumnIndex("UrlName")));
			diary.setIcon(cursor.getString(cursor.getColumnIndex("Icon")));
			diary.setUrl(cursor.getString(cursor.getColumnIndex("Url")));
			diary.setType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Type"))));
			diary.setTime(cursor.getString(cursor.getColumnIndex("Time")));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return diary;
	}


	/**
	 * 查询所有书签文件夹
	 */
	public List getAllBMFloder() {
		// Each folder row becomes a FileBean built from Id, PId and Name. Any exception is dropped
		// silently, and the rows collected so far are returned.
		List list = new ArrayList();
		try {
			String sql = "select * from Folder";
			Cursor cursor = DBManager.query(sql, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					FileBean fileBean = new FileBean(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))),
							Integer.parseInt(cursor.getString(cursor.getColumnIndex("PId"))), cursor.getString(cursor
									.getColumnIndex("Name")));
					list.add(fileBean);
				}
				cursor.close();
				return list;
			} else {
				return list;
			}
		} catch (Exception e) {
		}
		return list;
	}
}
