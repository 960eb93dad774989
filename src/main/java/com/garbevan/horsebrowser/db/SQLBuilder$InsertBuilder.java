package com.garbevan.horsebrowser.db;

import com.garbevan.horsebrowser.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 插入语句建造者
 */
public class SQLBuilder$InsertBuilder extends SQLBuilder {
    private String tableName;
    private HashMap insertArgs;

    public SQLBuilder$InsertBuilder(Class clazz) {
        insertArgs = new HashMap<>();
        this.tableName = clazz.getSimpleName();
    }

    @Override
    public void insert(String key, String value) {
        insertArgs.put(key, value);
    }

    @Override
    public void clear() {
        insertArgs.clear();
    }

    @Override
    public String create() {

        StringBuffer sql = new StringBuffer(SQLBuilder.INSERT_SQL);

        sql.append(tableName);
        // Both passes walk the same unchanged map, so columns and values come out in the same
        // order; adding an entry between the passes would misalign them.
        builder(sql, insertArgs, RACKETS_LEFT, true);
        // Example: {a=1, b=x} gives insert into T(a,b) values('1','x'), with a and b in HashMap
        // order.
        builder(sql, insertArgs, ") values(", false);

        return sql.append(RACKETS_RIGHT).toString();
    }

    /**
     * isKey picks bare key names or quoted, escaped values; either way the trailing comma is
     * removed.
     */
    protected void builder(StringBuffer sql, Map args, String part, boolean isKey) {
        if (Util.isNull(args)) {
            return;
        }
        sql.append(part);
        for (Object entryObj : args.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            if (isKey) {
                sql.append((String) entry.getKey()).append(COMMA);
            } else {
                sql.append(SINGLE_QUOTES).append(escapeValue((String) entry.getValue())).append(QUOTES_COMMA);
            }
        }
        sql.deleteCharAt(sql.length() - 1);
    }

}
