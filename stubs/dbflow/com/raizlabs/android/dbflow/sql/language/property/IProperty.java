// Replacement of the DBFlow 4.x runtime: a column or expression usable in queries.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The expression, e.g. `Item`.`id`.
     */
    String getQuery();

    /**
     * The expression as a result column, with its AS name when it has one.
     */
    String getSelectionQuery();
}
