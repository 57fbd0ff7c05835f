// Replacement of the DBFlow 4.x runtime: a condition of a query.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Unlike DBFlow's SQLOperator, which has no args list and puts values into the SQL itself.
 */
public interface SQLOperator {

    /**
     * Appends the condition's SQL, with a ? for each value, and adds those values to args in order.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
