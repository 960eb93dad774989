/*
 * Keeps the download list in the DownloadFile table, taking a handle from DownloadFileHelper for
 * each statement and binding values as parameters. A file is recorded once per name, updated by
 * name and url, and removed by id or in bulk by IsComplete status. downloadFileCancel marks rows
 * with IsComplete 3 by url.
 */
package com.garbevan.horsebrowser.db;

import android.database.Cursor;

import com.garbevan.horsebrowser.model.DownloadFile;

import java.util.ArrayList;
import java.util.List;

public class DBDownloadFile {

	/**
	 * 判断是否已存在
	 */
	private boolean isExists(DownloadFile file) {
		// Matches on Name alone. A query error counts as existing, so addDownloadFile then writes
		// nothing.
		try {
			String sql = "select * from DownloadFile where Name=?";
			Cursor cursor = DownloadFileHelper.getSQLiteDatabase().rawQuery(sql, new String[] { file.getName() });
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
	 * Returns null rather than an empty list when the cursor is null. Otherwise it reads every row
	 * and closes the cursor.
	 */
	private List parserDownloadFile(Cursor cursor) {
		if (cursor != null) {
			List list = new ArrayList();
			while (cursor.moveToNext()) {
				DownloadFile file = new DownloadFile();
				file.setId(cursor.getInt((cursor.getColumnIndex("Id"))));
				file.setName(cursor.getString(cursor.getColumnIndex("Name")));
				file.setUrl(cursor.getString(cursor.getColumnIndex("Url")));
				file.setPath(cursor.getString(cursor.getColumnIndex("Path")));
				file.setSize(cursor.getString(cursor.getColumnIndex("Size")));
				file.setInstall(cursor.getString(cursor.getColumnIndex("Install")));
				file.setIcon(cursor.getString(cursor.getColumnIndex("Icon")));
				file.setVersion(cursor.getString(cursor.getColumnIndex("Version")));
				file.setDate(cursor.getString(cursor.getColumnIndex("Date")));
				file.setIsComplete(cursor.getString(cursor.getColumnIndex("IsComplete")));
				list.add(file);
			}
			cursor.close();
			return list;
		}
		return null;
	}

	/**
	 * 添加下载文件
	 */
	public void addDownloadFile(DownloadFile file) {
		// 判断是否已存在，存在则不添加
		boolean isExists = isExists(file);
		if (!isExists) {
				DownloadFileHelper.getSQLiteDatabase()
						.execSQL(
								"insert into DownloadFile (Name,Url,Path,Size,Install,Icon,Version,Date,IsComplete) values(?,?,?,?,?,?,?,?,?)",
								new Object[] { file.getName(), file.getUrl(), file.getPath(), file.getSize(),
										file.getInstall(), file.getIcon(), file.getVersion(), file.getDate(),
										file.getIsComplete() });
		}
	}

	/**
	 * 删除文件
	 */
	private void del(Object... id) {
			// With no ids there is nothing to run. Otherwise one placeholder per id is appended
			// and the trailing comma is dropped, so three ids give "in (?,?,?)".
			if (id.length == 0) {
				return;
			}
			StringBuffer sb = new StringBuffer("delete from DownloadFile where id in (");
			int size = id.length;
			for (int i = 0; i < size; i++) {
				sb.append("?,");
			}
			sb.deleteCharAt(sb.length() - 1).append(")");
			DownloadFileHelper.getSQLiteDatabase().execSQL(sb.toString(), id);
	}

	/**
	 * 删除数据
	 */
	public void delDownloadFile(List mList) {
		if (mList == null || mList.size() == 0) {
			return;
		}
		// IsComplete 为 "0" 的记录不删除
		for (int i = 0; i < mList.size(); i++) {
			// Entries with IsComplete "0" are removed from the caller's own list. i steps back
			// because each removal shifts the next element into the same index.
			if ("0".equals(((DownloadFile) mList.get(i)).getIsComplete())) {
				mList.remove(i);
				i--;
			}
		}
		// If every entry was removed, del receives an empty array and returns at once.
		int size = mList.size();
		Object ids[] = new Object[size];
		for (int i = 0; i < size; i++) {
			ids[i] = ((DownloadFile) mList.get(i)).getId();
		}
		del(ids);
	}

	/**
	 * 查询所有下载的文件
	 */
	public List getAllDownloadFile() {
			Cursor cursor = DownloadFileHelper.getSQLiteDatabase()
					.rawQuery("select * from DownloadFile  order by Date desc", null);
			return parserDownloadFile(cursor);
	}
	
	/**
	 * 删除 IsComplete 为 1~4 的下载记录
	 */
	public void clearDownloadFile() {
			// Rows with IsComplete "0" survive this clear.
			DownloadFileHelper.getSQLiteDatabase()
					.execSQL("delete from DownloadFile where IsComplete in (1,2,3,4)");
	}

	/**
	 * 修改下载文件安装状态
	 */
	public void updateDownloadFile(DownloadFile file) {
			// Name and Url together select the rows that get the new Install and IsComplete
			// values.
			DownloadFileHelper
					.getSQLiteDatabase()
					.execSQL(
							"update DownloadFile set  Install=?,IsComplete=?  where Name=? and Url=?",
							new Object[] { file.getInstall(), file.getIsComplete(), file.getName(), file.getUrl() });
	}

	/**
	 * 将这些 Url 的记录标记为取消 (IsComplete=3)
	 * @param urlids 要取消的 Url 列表
	 */
	public void downloadFileCancel(List urlids) {
		if (urlids == null || urlids.size() == 0) {
			return;
		}
			// Builds placeholders the same way as del, one ? per url, and toArray binds the list
			// elements in order.
			StringBuffer sb = new StringBuffer("update DownloadFile set  IsComplete=3  where  Url in (");
			int size = urlids.size();
			for (int i = 0; i < size; i++) {
				sb.append("?,");
			}
			sb.deleteCharAt(sb.length() - 1).append(")");
			DownloadFileHelper.getSQLiteDatabase().execSQL(sb.toString(), urlids.toArray());
	}
}
