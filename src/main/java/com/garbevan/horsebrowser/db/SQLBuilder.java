/*
 * Builds SQL statement strings by concatenation for a table named after a Java class's simple
 * name. Each nested builder collects pairs in its own HashMap through the setters it overrides,
 * and create() assembles the statement from the shared string constants. Setters a builder does
 * not override do nothing. Every value is written as a single-quoted literal after escapeValue
 * doubles its quotes. Pairs come out in HashMap iteration order, not the order they were added.
 * clear() empties the maps but keeps the table name, so an instance can be refilled and reused.
 */
package com.garbevan.horsebrowser.db;

import com.garbevan.horsebrowser.util.Util;

import java.util.HashMap;
import java.util.Map;

public abstract class SQLBuilder {

    static final String RACKETS_LEFT = "(";

    static final String RACKETS_RIGHT = ")";

    static final String SELECT_SQL = "select * from  ";

    static final String CREATE_TABLE = "create table ";

    static final String INSERT_SQL = "insert into ";

    static final String UPDATE_SQL = "update ";

    static final String DELETE_SQL = "delete  from  ";

    /**
     * builder picks the and-joined form only when part equals this exact string, so a where clause
     * spelled with other spacing would be joined with commas.
     */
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
        // Doubles every single quote, e.g. O'Neil becomes O''Neil, so the value cannot end the
        // quoted literal early. A null value is returned as null.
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
        // Each separator starts with the quote that closes the preceding value, so the trim below
        // removes separator.length() - 1 characters: 5 for "' and " and 1 for "',". For example,
        // {a=1, b=2} with WHERE gives "  where a='1' and b='2'".
        String separator = WHERE.equals(part) ? "' and " : QUOTES_COMMA;
        sql.append(part);
        // The raw Map is walked in its own iteration order, which for these HashMaps is not the
        // order the pairs were added.
        for (Object entryObj : args.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            sql.append((String) entry.getKey()).append(EQUAL_QUOTES)
                   .append(escapeValue((String) entry.getValue()))
                   .append(separator);
        }
        // Drops the separator after the last pair, keeping its closing quote.
        sql.setLength(sql.length() - separator.length() + 1);
    }

    /**
     * 创建表建造者
     */
    public static class CreateTableBuilder extends SQLBuilder {

        /**
         * Every created table gets an autoincrement _id primary key ahead of the added columns.
         * The trailing ", " lets the first column follow directly.
         */
        private final String CREATE_DEFAULT_ID = " ( _id integer primary key autoincrement, ";
        private HashMap columns;
        private String tableName;

        /**
         * The table name is the class's simple name without its package, e.g. Foo for any class
         * named Foo.
         */
        public CreateTableBuilder(Class clazz) {
            columns = new HashMap<>();
            this.tableName = clazz.getSimpleName();
        }

        @Override
        public void addColumns(String columnName, String columnType) {
            // Adding the same column name twice keeps only the last type.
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
                    // Each column is written as its name, two spaces, its type and a comma, e.g.
                    // "title  text,". The final comma is deleted below.
                    sql.append((String) map.getKey() + "  "
                            + (String) map.getValue()).append(",");
                }

                //去除最后一个逗号
                sql.deleteCharAt(sql.length() - 1);
            }

            // For example, CreateTableBuilder(Foo) with addColumns("title", "text") gives "create
            // table Foo ( _id integer primary key autoincrement, title  text)".
            return sql.append(SQLBuilder.RACKETS_RIGHT).toString();
        }
    }

    /**
     * 删除语句建造者
     */
    public static class DeleteBuilder extends SQLBuilder {

        private String tableName;
        private HashMap whereArgs;

        public DeleteBuilder(Class clazz) {
            whereArgs = new HashMap<>();
            this.tableName = clazz.getSimpleName();
        }

        @Override
        public void whereArgs(String argName, String argValue) {
            // A repeated argName replaces the earlier value, so only one condition per column is
            // kept.
            whereArgs.put(argName, argValue);
        }

        @Override
        public void clear() {
            whereArgs.clear();
        }

        @Override
        public String create() {

            StringBuffer sql = new StringBuffer(SQLBuilder.DELETE_SQL);

            sql.append(tableName);
            // For example, DeleteBuilder(Foo) with whereArgs("id", "3") gives "delete  from  Foo
            // where id='3'".
            builder(sql, whereArgs, WHERE);

            return sql.toString();
        }
    }

    /**
     * 插入语句建造者
     */
    public static class InsertBuilder extends SQLBuilder {
        private String tableName;
        private HashMap insertArgs;

        public InsertBuilder(Class clazz) {
            insertArgs = new HashMap<>();
            this.tableName = clazz.getSimpleName();
        }

        @Override
        public void insert(String key, String value) {
            // A repeated key replaces its earlier value, so each column appears once.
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
            // Both passes walk the same unmodified HashMap, so the nth column name lines up with
            // the nth value. insert("a","1") and insert("b","2") give "insert into Foo(a,b)
            // values('1','2')", with a and b possibly swapped together.
            builder(sql, insertArgs, RACKETS_LEFT, true);
            builder(sql, insertArgs, ") values(", false);

            return sql.append(RACKETS_RIGHT).toString();
        }

        /**
         * isKey chooses between writing bare column names and quoted, escaped values. Every item
         * ends with a comma, and deleteCharAt drops the last comma.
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
            // For values, the deleted character is the comma of "',", so the closing quote of the
            // last value stays.
            sql.deleteCharAt(sql.length() - 1);
        }

    }

    /**
     * 查询语句建造者
     */
    public static class QueryBuilder extends SQLBuilder {

        private HashMap whereArgs;
        private String table;

        public QueryBuilder(Class clazz) {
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
            // For example, QueryBuilder(Foo) with whereArgs("id", "3") gives "select * from  Foo
            // where id='3'". Further pairs are joined with and.
            builder(sql, whereArgs, WHERE);

            return sql.toString();
        }
    }

    /**
     * 修改语句建造者
     */
    public static class UpdateBuilder extends SQLBuilder {

        private HashMap setArgs;
        private HashMap whereArgs;
        private String tableName;

        public UpdateBuilder(Class clazz) {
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
            // Both maps are emptied so the next create() starts from no set or where pairs.
            setArgs.clear();
            whereArgs.clear();
        }

        @Override
        public String create() {

            StringBuffer sql = new StringBuffer(SQLBuilder.UPDATE_SQL);

            sql.append(tableName);

            // The set pairs must be appended before the where pairs because both go into one
            // buffer, e.g. "update Foo set name='x'  where id='3'".
            builder(sql, setArgs, " set ");
            builder(sql, whereArgs, WHERE);

            return sql.toString();
        }
    }
}
