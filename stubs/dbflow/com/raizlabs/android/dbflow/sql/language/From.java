// Replacement of the DBFlow 4.x runtime: the table of a query, its alias and joins.
package com.raizlabs.android.dbflow.sql.language;

public class From<TModel> extends Where<TModel> {

    From(Class<TModel> table, Select select, SQLOperator[] set) {
        super(table, select, set);
    }

    public From<TModel> as(String alias) {
        tableAlias = alias;
        return this;
    }

    public <TJoin> Join<TJoin, TModel> join(Class<TJoin> table, Join.JoinType joinType) {
        Join<TJoin, TModel> join = new Join<>(this, table, joinType);
        joins.add(join);
        return join;
    }
}
