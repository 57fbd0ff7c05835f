// Replacement of the DBFlow 4.x runtime: a compiled statement with its values bound as parameters.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement {

    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /**
     * Doubles and floats keep their fraction; other numbers are bound as integers.
     */
    public void bindNumber(int index, Number value) {
        if (value instanceof Double || value instanceof Float) {
            bindDouble(index, value.doubleValue());
        } else {
            bindLong(index, value.longValue());
        }
    }

    public void bindNumberOrNull(int index, Number value) {
        if (value != null) bindNumber(index, value); else bindNull(index);
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) bindString(index, value); else bindNull(index);
    }

    public void bindDoubleOrNull(int index, Double value) {
        if (value != null) bindDouble(index, value); else bindNull(index);
    }

    public void bindBlobOrNull(int index, byte[] value) {
        if (value != null) bindBlob(index, value); else bindNull(index);
    }

    /**
     * Binds a value already converted for its column (null, number, byte[] or text).
     */
    public void bindObject(int index, Object value) {
        if (value == null) bindNull(index);
        else if (value instanceof Number) bindNumber(index, (Number) value);
        else if (value instanceof byte[]) bindBlob(index, (byte[]) value);
        else bindString(index, value.toString());
    }

    /**
     * The new row id, or -1 when no row was inserted (e.g. INSERT OR IGNORE on an existing key).
     */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
