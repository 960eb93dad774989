package com.garbevan.horsebrowser.db;

import java.util.HashMap;

/**
 * 删除语句建造者
 */
public class SQLBuilder$DeleteBuilder extends SQLBuilder {

    private String tableName;
    private HashMap whereArgs;

    public SQLBuilder$DeleteBuilder(Class clazz) {
        whereArgs = new HashMap<>();
        this.tableName = clazz.getSimpleName();
    }

    @Override
    public void whereArgs(String argName, String argValue) {
        whereArgs.put(argName, argValue);
    }

    @Override
    public void clear() {
        // Clears the conditions only; the table name stays, so the builder can be reused.
        whereArgs.clear();
    }

    @Override
    public String create() {

        StringBuffer sql = new StringBuffer(SQLBuilder.DELETE_SQL);

        sql.append(tableName);
        // When Util.isNull reports whereArgs, no where clause is written and the statement deletes
        // every row of the table.
        builder(sql, whereArgs, WHERE);

        return sql.toString();
    }
}
