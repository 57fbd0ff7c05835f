// Replacement of the DBFlow 4.x runtime: UPDATE of a table.
package com.raizlabs.android.dbflow.sql.language;

public class Update<TModel> {

    private final Class<TModel> table;

    public Update(Class<TModel> table) {
        this.table = table;
    }

    public Where<TModel> set(SQLOperator... conditions) {
        return new From<>(table, null, conditions);
    }
}
