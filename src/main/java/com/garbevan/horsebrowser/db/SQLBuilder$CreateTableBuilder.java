package com.garbevan.horsebrowser.db;

import com.garbevan.horsebrowser.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建表建造者
 */
public class SQLBuilder$CreateTableBuilder extends SQLBuilder {

    /**
     * Every table gets this auto-increment _id column ahead of the added ones, so adding another
     * _id would duplicate the column.
     */
    private final String CREATE_DEFAULT_ID = " ( _id integer primary key autoincrement, ";
    private HashMap columns;
    private String tableName;

    public SQLBuilder$CreateTableBuilder(Class clazz) {
        columns = new HashMap<>();
        // The table is named by the class simple name, so classes with the same simple name share
        // one table.
        this.tableName = clazz.getSimpleName();
    }

    @Override
    public void addColumns(String columnName, String columnType) {
        columns.put(columnName, columnType);
    }

    @Override
    public void clear() {
        columns.clear();
    }

    @Override
    public String create() {

        StringBuffer sql = new StringBuffer(SQLBuilder.CREATE_TABLE);

        sql.append(tableName);

        //不空 则断定存在字段
        if (!Util.isNull(columns)) {

            sql.append(CREATE_DEFAULT_ID);

            for (Object object : columns.entrySet()) {

                Map.Entry map = (Map.Entry) object;
                // Example: class Note with title text gives create table Note ( _id integer
                // primary key autoincrement, title  text). HashMap order sets the column order.
                sql.append((String) map.getKey() + "  "
                        + (String) map.getValue()).append(",");
            }

            //去除最后一个逗号
            sql.deleteCharAt(sql.length() - 1);
        }

        return sql.append(SQLBuilder.RACKETS_RIGHT).toString();
    }
}
