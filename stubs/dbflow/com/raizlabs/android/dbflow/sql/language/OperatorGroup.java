// Replacement of the DBFlow 4.x runtime: conditions joined by AND/OR, in parentheses when nested.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean parenthesis;

    private OperatorGroup(boolean parenthesis) {
        this.parenthesis = parenthesis;
    }

    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    public static OperatorGroup clause(SQLOperator... operators) {
        return clause().andAll(operators);
    }

    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup(false);
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        if (operator != null) {
            separators.add(separator);
            operators.add(operator);
        }
        return this;
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    public OperatorGroup andAll(SQLOperator... operators) {
        for (SQLOperator operator : operators) and(operator);
        return this;
    }

    public OperatorGroup orAll(SQLOperator... operators) {
        for (SQLOperator operator : operators) or(operator);
        return this;
    }

    public int size() {
        return operators.size();
    }

    /**
     * An empty group (or one holding only empty groups) adds nothing.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        // Unlike DBFlow, whose operators write their values into the SQL text of a QueryBuilder,
        // this stub writes a ? for each value and collects the values in args, so callers must
        // bind them in the order they were added.
        StringBuilder conditions = new StringBuilder();
        for (int i = 0; i < operators.size(); i++) {
            StringBuilder condition = new StringBuilder();
            operators.get(i).appendConditionToQuery(condition, args);
            if (condition.length() > 0) {
                if (conditions.length() > 0) conditions.append(separators.get(i));
                conditions.append(condition);
            }
        }
        if (conditions.length() > 0) {
            query.append(parenthesis ? "(" : "").append(conditions).append(parenthesis ? ")" : "");
        }
    }
}
