package com.garbevan.horsebrowser.db;

import java.util.HashMap;

/**
 * 修改语句建造者
 */
public class SQLBuilder$UpdateBuilder extends SQLBuilder {

    private HashMap setArgs;
    private HashMap whereArgs;
    private String tableName;

    public SQLBuilder$UpdateBuilder(Class clazz) {
        setArgs = new HashMap<>();
        whereArgs = new HashMap<>();
        this.tableName = clazz.getSimpleName();
    }

    @Override
    public void whereArgs(String argName, String argValue) {
        whereArgs.put(argName, argValue);
    }

    @Override
    public void setArgs(String argName, String argValue) {
        setArgs.put(argName, argValue);
    }

    @Override
    public void clear() {
        // Both maps are emptied so set and where values from one statement do not carry into the
        // next.
        setArgs.clear();
        whereArgs.clear();
    }

    @Override
    public String create() {

        StringBuffer sql = new StringBuffer(SQLBuilder.UPDATE_SQL);

        sql.append(tableName);

        // The set pairs must come before the where clause. When Util.isNull reports whereArgs,
        // every row is updated.
        builder(sql, setArgs, " set ");
        builder(sql, whereArgs, WHERE);

        return sql.toString();
    }
}
