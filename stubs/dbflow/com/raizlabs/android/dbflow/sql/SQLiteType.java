// Replacement of the DBFlow 4.x runtime: SQLite column types.
package com.raizlabs.android.dbflow.sql;

/**
 * There is no BLOB here, unlike DBFlow's SQLiteType.
 */
public enum SQLiteType {
    INTEGER, REAL, TEXT
}
