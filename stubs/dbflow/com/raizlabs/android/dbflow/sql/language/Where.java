// Replacement of the DBFlow 4.x runtime: a SELECT, UPDATE or DELETE being built, and the calls that run it.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> {

    private final Class<TModel> table;
    private final Select select;
    private final SQLOperator[] set;
    String tableAlias;
    final List<Join<?, TModel>> joins = new ArrayList<>();
    private final OperatorGroup conditions = OperatorGroup.nonGroupingClause();
    private final List<IProperty> groupBy = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    /**
     * select for a SELECT, set for an UPDATE, neither for a DELETE.
     */
    Where(Class<TModel> table, Select select, SQLOperator[] set) {
        this.table = table;
        this.select = select;
        this.set = set;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        this.conditions.andAll(conditions);
        return this;
    }

    public Where<TModel> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<TModel> andAll(SQLOperator... conditions) {
        this.conditions.andAll(conditions);
        return this;
    }

    public Where<TModel> groupBy(IProperty... properties) {
        for (IProperty property : properties) groupBy.add(property);
        return this;
    }

    public Where<TModel> orderBy(OrderBy... orderBys) {
        for (OrderBy order : orderBys) orderBy.add(order.getQuery());
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        return orderBy(new OrderBy(property.getQuery(), ascending));
    }

    public Where<TModel> orderBy(NameAlias nameAlias, boolean ascending) {
        return orderBy(new OrderBy(nameAlias.getQuery(), ascending));
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    public Where<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The SQL text; the values of its ? marks are added to args in order.
     */
    private String getQuery(String projection, List<Object> args) {
        StringBuilder query = new StringBuilder();
        String tableName = FlowManager.getTableName(table);
        if (select != null) {
            query.append("SELECT ").append(select.distinct ? "DISTINCT " : "").append(projection != null ? projection : select.getProjection())
                    .append(" FROM ").append(tableName);
            if (tableAlias != null) query.append(" AS ").append(QueryBuilder.quoteIfNeeded(tableAlias));
            for (Join<?, TModel> join : joins) join.appendJoin(query, args);
        } else if (set != null) {
            query.append("UPDATE ").append(tableName).append(" SET ");
            for (int i = 0; i < set.length; i++) {
                if (i > 0) query.append(',');
                set[i].appendConditionToQuery(query, args);
            }
        } else {
            query.append("DELETE FROM ").append(tableName);
        }
        StringBuilder where = new StringBuilder();
        conditions.appendConditionToQuery(where, args);
        if (where.length() > 0) query.append(" WHERE ").append(where);
        // This stub has no HAVING clause, which DBFlow's Where adds through having().
        for (int i = 0; i < groupBy.size(); i++) {
            query.append(i == 0 ? " GROUP BY " : ",").append(groupBy.get(i).getQuery());
        }
        for (int i = 0; i < orderBy.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ",").append(orderBy.get(i));
        }
        if (limit >= 0 || offset >= 0) query.append(" LIMIT ").append(limit);
        if (offset >= 0) query.append(" OFFSET ").append(offset);
        return query.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public FlowCursor query() {
        List<Object> args = new ArrayList<>();
        String query = getQuery(null, args);
        return database().query(query, args);
    }

    private <T> List<T> load(InstanceAdapter<T> adapter, boolean single) {
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query();
        try {
            while ((!single || list.isEmpty()) && cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<TModel> queryList() {
        // DBFlow rejects queryList() on an UPDATE or DELETE with an IllegalArgumentException; this
        // stub has no such check and sends whatever getQuery() builds to database().query().
        return load(FlowManager.getModelAdapter(table), false);
    }

    public TModel querySingle() {
        // Unlike DBFlow, which sets LIMIT 1 on the query before running it, this stub runs the
        // query unchanged and only stops reading after the first row, so limit stays as the caller
        // set it.
        List<TModel> list = load(FlowManager.getModelAdapter(table), true);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The rows loaded into a query model through its QueryModelAdapter.
     */
    public <Q> List<Q> queryCustomList(Class<Q> queryModelClass) {
        return load(FlowManager.getQueryModelAdapter(queryModelClass), false);
    }

    public <Q> Q queryCustomSingle(Class<Q> queryModelClass) {
        List<Q> list = load(FlowManager.getQueryModelAdapter(queryModelClass), true);
        return list.isEmpty() ? null : list.get(0);
    }

    public long count() {
        return count(database());
    }

    /**
     * For select() the number of rows; for a select of columns (COUNT, SUM...) the first value
     * of the first row, 0 when there is none.
     */
    private long count(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(select != null && select.isAll() ? "COUNT(*)" : null, args);
        FlowCursor cursor = databaseWrapper.query(query, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    public void execute() {
        if (select != null) {
            query().close();
        } else {
            executeUpdateDelete();
        }
    }

    /**
     * Runs an UPDATE or DELETE; the number of rows it changed.
     */
    public long executeUpdateDelete() {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = database().compileStatement(getQuery(null, args));
        try {
            // This stub binds the collected values to the ? marks, numbered from 1; DBFlow writes
            // each value into the SQL text instead.
            for (int i = 0; i < args.size(); i++) statement.bindObject(i + 1, args.get(i));
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
