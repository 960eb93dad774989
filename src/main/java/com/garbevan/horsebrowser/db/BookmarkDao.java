/*
 * Reads and writes bookmark, history and folder rows in the database opened by BookmarkSqlite,
 * building every SQL statement as a string. Each statement goes through execSQL, which logs it,
 * runs it on the shared handle and returns a cursor only for queries. Text values pass through
 * escape before they are placed between quotes. parserBookmark and parserFile turn query rows into
 * objects, with parserObject and setValue copying each column into the setter that matches a field
 * name. getBookmarks and getHistory hand back open cursors, so their callers must close them.
 */
package com.garbevan.horsebrowser.db;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garbevan.horsebrowser.model.Bookmark;
import com.garbevan.horsebrowser.model.FileDirectory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookmarkDao {

    /**
     * 
     * @param sql
     *            要执行的sql语句
     * @param flag
     *            是否是查询语句 true 是，false 否
     * @return 查询时返回的cursor，否则为null
     * 
     */
    private Cursor execSQL(String sql, boolean flag) {
        Cursor cursor = null;
        SQLiteDatabase db = BookmarkSqlite.getHelper();
        Log.i("MainActivity", "sql=" + sql);
        // An SQLException is printed and swallowed, so a failing query gives a null cursor and a
        // failing write changes nothing; callers test the cursor for null.
        try {
            if (flag) {
                cursor = db.rawQuery(sql, null);
            } else {
                db.execSQL(sql);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * 转义单引号，用于拼接到SQL字符串常量中
     */
    private String escape(String value) {
        // String.valueOf turns null into the text "null", and each single quote is doubled, so
        // it's becomes it''s and stays inside one SQL string literal.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 判断书签,历史记录是否已存在.
     * 
     * */

    private boolean isExistRecord(Bookmark mBookmark) {
        // Only types 1 and 2 build a query, each matching the escaped url within its own type, so
        // one url can be stored once as a bookmark and once as history.
        String sql = "";
        String url = escape(mBookmark.getUrl());
        if (1 == mBookmark.getType()) {
            // sql语句查找是否存在相同url的记录
            sql = "select * from bookmark where   url='" + url + "' and type=1";
        } else if (2 == mBookmark.getType()) {
            // sql语句查找是否存在相同url的记录
            sql = "select * from bookmark where   url='" + url + "' and type=2";
        }
        Cursor cursor = execSQL(sql, true);

        // Only the first row matters, so the cursor is closed on both branches right after
        // moveToFirst.
        if ((cursor == null) || (!cursor.moveToFirst())) {
            if (cursor != null)
                cursor.close();
            return false;
        } else {
            if (cursor != null)
                cursor.close();
            return true;
        }

    }

    /**
     * Folders are listed alongside bookmarks as type 3 entries that carry only the folder name.
     */
    private Bookmark parserFileToBookmark(FileDirectory fd) {
        Bookmark t = new Bookmark();
        t.setType(3);
        t.setUrlName(fd.getFileName());
        return t;
    }

    /**
     * Fills t from the cursor's current row by reflection. Each declared field whose type text
     * ends in java.lang.String is read with getString, and each ending in int with getInt, from
     * the column named exactly like the field; fields of other types are left as they are.
     * Reflection errors are printed, and the partly filled object is still returned.
     */
    private Object parserObject(Object t, Cursor cursor) {
        try {
            Field[] fields = t.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                // Class.toString gives "class java.lang.String" for String and plain "int" for the
                // primitive, which is why both tests check the suffix.
                String typeName = field.getType().toString();
                Log.i("MainActivity", "type" + typeName);
                Log.i("MainActivity", "type" + field.getName());
                if (typeName.endsWith(String.class.getCanonicalName())) {
                    setValue(t, field.getName(), cursor.getString(cursor
                            .getColumnIndex(field.getName())));
                    Log.i("MainActivity", "***t=" + t.toString());
                } else if (typeName.endsWith("int")) {
                    setValue(t, field.getName(), cursor.getInt(cursor
                            .getColumnIndex(field.getName())));
                    Log.i("MainActivity", "*****t=" + t.toString());
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * The lint warning is suppressed because toLowerCase uses the default locale.
     */
    @SuppressLint("DefaultLocale")
    private void setValue(Object t, String fieldName, Object value)
            throws IllegalAccessException, InvocationTargetException {
        // Scans all public methods, strips the set prefix and compares the rest with the field
        // name ignoring case, so field urlName reaches setUrlName and dId reaches setdId. Every
        // method that matches is invoked with the value.
        Method[] methods = t.getClass().getMethods();
        for (Method method : methods) {
            String methodName = method.getName();
            if (methodName.startsWith("set")) {
                methodName = methodName.substring(3);
                if (methodName.toLowerCase().equalsIgnoreCase(
                        fieldName.toLowerCase())) {
                    method.invoke(t, value);
                }
            }
        }
    }

    /**
     * 添加
     * 
     * */

    public void addBookmark(Bookmark mBookmark) {

        // Nothing is written when the url already exists for this type. The positional slots fill
        // urlName, url, dId, icon, time and type in column order, and %3$d and %6$d insert the
        // ints without quotes.
        if (!isExistRecord(mBookmark)) {
            String sql = String
                    .format("insert into bookmark (urlName,url,dId,icon,time,type) values('%1$s','%2$s',%3$d,'%4$s','%5$s',%6$d);",
                            escape(mBookmark.getUrlName()), escape(mBookmark.getUrl()),
                            mBookmark.getdId(), escape(mBookmark.getIcon()),
                            escape(mBookmark.getTime()), mBookmark.getType());
            execSQL(sql, false);
        }
    }

    /**
     * 判断历史记录是否存在，如果存在则更新，否者添加
     */
    public void addHistoryRecord(Bookmark mBookmark) {

        String sql = "";
        // An existing row only gets its name refreshed. A new row is inserted as type 2 with dId
        // -1, whatever type and dId the argument carries.
        if (isExistRecord(mBookmark)) {
            sql = String.format(
                    "update bookmark set urlname='%1$s' where url='%2$s'",
                    escape(mBookmark.getUrlName()), escape(mBookmark.getUrl()));
        } else {
            sql = String
                    .format("insert into  bookmark (urlName,url,dId,icon,time,type) values('%1$s','%2$s',-1,'%3$s','%4$s',2)",
                            escape(mBookmark.getUrlName()), escape(mBookmark.getUrl()),
                            escape(mBookmark.getIcon()), escape(mBookmark.getTime()));
        }
        execSQL(sql, false);
    }

    /**
     * 清理书签表
     * 
     * */
    public void clearBookmar() {
        // Removes every type 1 row but leaves history rows and the file_directory table alone.
        String sql = "delete from bookmark where type=1";
        execSQL(sql, false);

    }

    /**
     * 清理历史记录
     * 
     * */
    public void clearHistory() {
        String sql = "delete from bookmark  where type=2";
        execSQL(sql, false);
    }

    /**
     * 根据url从数据库中删除一条数据
     * */
    public void delBookmark(List<Bookmark> blist) {
        // Null or empty input does nothing. Otherwise one delete runs per item, matched on url
        // alone with no type condition.
        if ((blist == null) || (blist.size() == 0)) {
            return;
        }
        Iterator<Bookmark> iterator = blist.iterator();
        Bookmark temp = null;
        String sql = "";
        while (iterator.hasNext()) {
            temp = iterator.next();
            sql = String.format("delete from bookmark where url='%1$s'",
                    escape(temp.getUrl()));
            execSQL(sql, false);
        }
    }

    /**
     * 根据多选的下标删除多个url
     * */
    public void delHostory(List<Bookmark> hList) {

        // Same per-item delete by url as delBookmark.
        if ((hList == null) || (hList.size() == 0))
            return;
        Bookmark temp = null;
        String sql = "";
        Iterator<Bookmark> iterator = hList.iterator();
        while (iterator.hasNext()) {
            temp = iterator.next();
            sql = String.format("delete from bookmark where url='%1$s'",
                    escape(temp.getUrl()));
            execSQL(sql, false);
        }
    }

    /**
     * 获得所有数据
     * 
     * */
    public ArrayList getAllBookmark(int did) {
        // Builds a mixed, untyped list: first the type 1 bookmarks whose dId equals did, then each
        // file_directory row whose pId equals did, converted into a type 3 entry.
        ArrayList temp = new ArrayList();
        String sql = String
                .format("select * from bookmark where type=1  and  dId=%1$d",
                        did);
        Cursor cursor = execSQL(sql, true);
        temp.addAll(parserBookmark(new ArrayList<Bookmark>(), cursor,
                new Bookmark()));
        // If the folder query fails, parserFile gets a null cursor and the folder part of the list
        // stays empty.
        sql = String.format("select * from file_directory where pId=%1$d", did);
        ArrayList<FileDirectory> tt = parserFile(new ArrayList<FileDirectory>(),
                execSQL(sql, true), new FileDirectory());
        Iterator<FileDirectory> iterator = tt.iterator();
        while (iterator.hasNext()) {
            FileDirectory fd = iterator.next();
            temp.add(parserFileToBookmark(fd));
        }
        return temp;
    }

    /**
     * 获取所有的历史
     * 
     * */
    public ArrayList getAllHistory() {
        // Unlike getHistory, this consumes the cursor and closes it inside parserBookmark.
        String sql = "select * from bookmark where type=2";
        Cursor cursor = execSQL(sql, true);
        return parserBookmark(new ArrayList<Bookmark>(), cursor, new Bookmark());
    }

    /**
     * 获取该文件组数据
     * 
     * */
    public Cursor getBookmarks(String did) {
        // A null id falls back to 0, which is the default dId in the table definition.
        if (did == null) {
            did = "0";
        }
        String sql = String
                .format(
                        "select * from bookmark where type=1  and dId=%1$s",
                        did);
        return execSQL(sql, true);
    }

    /**
     * 所有历史记录
     * 
     * */
    public Cursor getHistory() {
        String sql = "select * from bookmark where type=2";
        return execSQL(sql, true);
    }

    /**
     * 解析Cursor,数据保存在list里边.
     * 
     * @param list
     *            保留数据
     * @param cursor
     *            存数据的cursor
     * @param bookmark
     *            返回书签对象
     * 
     * */
    public ArrayList parserBookmark(ArrayList list, Cursor cursor,
            Bookmark bookmark) {
        // A null cursor leaves the list unchanged. Otherwise the cursor is read to the end and
        // closed here; each row fills a new Bookmark.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(parserObject(new Bookmark(), cursor));

            }
            cursor.close();
        }
        return list;
    }

    /**
     * Uses the same read-to-the-end-and-close loop as parserBookmark, but builds FileDirectory
     * objects.
     */
    public ArrayList parserFile(ArrayList list, Cursor cursor,
            FileDirectory fd) {
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(parserObject(new FileDirectory(), cursor));

            }
            cursor.close();
        }
        return list;
    }
}
