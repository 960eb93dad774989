package com.garbevan.horsebrowser.db;

import com.garbevan.horsebrowser.util.Util;

import java.util.Map;

/**
 * Base for the string SQL builders. Each subclass overrides only the add methods it uses; the
 * others stay no-ops, so calling them on the wrong builder is silently ignored.
 */
public abstract class SQLBuilder {

    static final String RACKETS_LEFT = "(";

    static final String RACKETS_RIGHT = ")";

    static final String SELECT_SQL = "select * from  ";

    static final String CREATE_TABLE = "create table ";

    static final String INSERT_SQL = "insert into ";

    static final String UPDATE_SQL = "update ";

    static final String DELETE_SQL = "delete  from  ";

    static final String WHERE = "  where ";

    static final String EQUAL_QUOTES = "='";

    static final String QUOTES_COMMA = "',";

    static final String SINGLE_QUOTES = "'";

    static final String EQUAL = " = ";

    static final String COMMA = ",";

    /**
     * 返回SQL
     */
    abstract String create();

    /**
     * 添加字段到where语句后
     */
    public void whereArgs(String argName, String argValue) {}

    /**
     * 添加字段到set语句后
     */
    public void setArgs(String argName, String argValue) {
    }

    /**
     * 添加字段到表名后
     */
    public void addColumns(String columnName, String columnType) {
    }

    /**
     * 插入字段中
     */
    public void insert(String key, String value) {
    }

    /**
     * 删除容器中的存值
     */
    abstract void clear();

    /**
     * 转义单引号，使值在单引号字面量中保持完整
     */
    static String escapeValue(String value) {
        // Doubling the quote keeps the value inside its literal, e.g. O'Neil becomes O''Neil. A
        // null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Writes part, then key='value' pairs, e.g. " set a='1',b='2'" or "  where a='1' and b='2'".
     * Keys and values must be Strings or the casts throw. When Util.isNull reports args, nothing
     * is written, not even part.
     */
    protected void builder(StringBuffer sql, Map args, String part) {
        if (Util.isNull(args)) {
            return;
        }
        String separator = WHERE.equals(part) ? "' and " : QUOTES_COMMA;
        sql.append(part);
        for (Object entryObj : args.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            sql.append((String) entry.getKey()).append(EQUAL_QUOTES)
                   .append(escapeValue((String) entry.getValue()))
                   .append(separator);
        }
        // Drops the separator after the last pair, keeping its closing quote.
        sql.setLength(sql.length() - separator.length() + 1);
    }
}
