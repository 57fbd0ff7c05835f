// Replacement of the DBFlow 4.x runtime: a JOIN of another table, with its alias and ON conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

/**
 * DBFlow's Join also takes the joined table as a query or a NameAlias and offers using() besides
 * on(); this stub joins by class with ON conditions only.
 */
public class Join<TModel, TFromModel> {

    /**
     * Only INNER is defined in this stub; DBFlow's JoinType also has LEFT_OUTER, CROSS and
     * NATURAL.
     */
    public enum JoinType {
        INNER
    }

    private final From<TFromModel> from;
    private final Class<TModel> table;
    private final JoinType joinType;
    private String alias;
    private final OperatorGroup on = OperatorGroup.nonGroupingClause();

    Join(From<TFromModel> from, Class<TModel> table, JoinType joinType) {
        this.from = from;
        this.table = table;
        this.joinType = joinType;
    }

    public Join<TModel, TFromModel> as(String alias) {
        this.alias = alias;
        return this;
    }

    public From<TFromModel> on(SQLOperator... conditions) {
        on.andAll(conditions);
        return from;
    }

    void appendJoin(StringBuilder query, List<Object> args) {
        query.append(' ').append(joinType.name()).append(" JOIN ").append(FlowManager.getTableName(table));
        if (alias != null) query.append(" AS ").append(QueryBuilder.quoteIfNeeded(alias));
        StringBuilder condition = new StringBuilder();
        on.appendConditionToQuery(condition, args);
        if (condition.length() > 0) query.append(" ON ").append(condition);
    }
}
