package com.garbevan.horsebrowser.db;

import java.util.HashMap;

/**
 * 查询语句建造者
 */
public class SQLBuilder$QueryBuilder extends SQLBuilder {

    private HashMap whereArgs;
    private String table;

    public SQLBuilder$QueryBuilder(Class clazz) {
        whereArgs = new HashMap<>();
        this.table = clazz.getSimpleName();
    }

    @Override
    public void whereArgs(String argName, String argValue) {
        whereArgs.put(argName, argValue);
    }

    @Override
    public void clear() {
        whereArgs.clear();
    }

    @Override
    public String create() {

        StringBuffer sql = new StringBuffer(SQLBuilder.SELECT_SQL);

        sql.append(table);
        // When Util.isNull reports whereArgs, no where clause is added and every row of the table
        // is selected.
        builder(sql, whereArgs, WHERE);

        return sql.toString();
    }
}
