// Replacement of the DBFlow 4.x runtime: one term of ORDER BY.
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {

    private final String column;
    private final boolean ascending;

    public OrderBy(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    public String getQuery() {
        return column + (ascending ? " ASC" : " DESC");
    }
}
