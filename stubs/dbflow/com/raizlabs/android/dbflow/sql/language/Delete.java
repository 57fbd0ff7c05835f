// Replacement of the DBFlow 4.x runtime: DELETE of rows.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(table, null, null);
    }

    /**
     * Deletes the rows matching the conditions; with none, every row.
     */
    public static <TModel> void table(Class<TModel> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).executeUpdateDelete();
    }

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) table(table);
    }
}
