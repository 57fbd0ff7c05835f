// Replacement of the DBFlow 4.x runtime: the open database, on Android's own SQLite.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * A concrete class over SQLiteDatabase here. In DBFlow 4, DatabaseWrapper is an interface, and
 * AndroidDatabase implements it.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return new FlowCursor(database.rawQuery(query, selectionArgs));
    }

    /**
     * Runs a query whose values (already converted for their columns) are bound to its ? marks.
     */
    public FlowCursor query(String query, final List<Object> args) {
        // DBFlow's DatabaseWrapper has no query(String, List) form. Its query takes a table and
        // columns.
        return new FlowCursor(database.rawQueryWithFactory((db, driver, editTable, sqLiteQuery) -> {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                if (value == null) sqLiteQuery.bindNull(i + 1);
                else if (value instanceof Double || value instanceof Float) sqLiteQuery.bindDouble(i + 1, ((Number) value).doubleValue());
                else if (value instanceof Number) sqLiteQuery.bindLong(i + 1, ((Number) value).longValue());
                else if (value instanceof byte[]) sqLiteQuery.bindBlob(i + 1, (byte[]) value);
                else sqLiteQuery.bindString(i + 1, value.toString());
            }
            return new SQLiteCursor(driver, editTable, sqLiteQuery);
        }, query, null, null));
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
