// Replacement of the DBFlow 4.x runtime: SQLite's conflict clauses.
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
