// Replacement of the DBFlow 4.x runtime: a column of a table and the conditions and orderings on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * This stub offers only =, !=, LIKE, >=, <=, IN, NOT IN and the null checks; DBFlow's Property
 * also has greaterThan, lessThan, between, glob and notLike, among others.
 */
public class Property<T> implements IProperty, Cloneable {

    private final Class<?> table;
    private final String columnName;
    private String tableName;
    private String alias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    public Class<?> getTable() {
        return table;
    }

    @SuppressWarnings("unchecked")
    private Property<T> copy() {
        try {
            return (Property<T>) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The column qualified by its own table's name.
     */
    public Property<T> withTable() {
        Property<T> property = copy();
        property.tableName = FlowManager.getTableName(table);
        return property;
    }

    public Property<T> withTable(NameAlias tableAlias) {
        Property<T> property = copy();
        property.tableName = tableAlias.getQuery();
        return property;
    }

    public Property<T> as(String alias) {
        Property<T> property = copy();
        property.alias = alias;
        return property;
    }

    /**
     * The quoted column name, as a ContentValues key.
     */
    public String getInsertFieldName() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    protected String expression() {
        return (tableName != null ? tableName + "." : "") + QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return expression();
    }

    @Override
    public String getSelectionQuery() {
        return expression() + (alias != null ? " AS " + QueryBuilder.quoteIfNeeded(alias) : "");
    }

    /**
     * The value as stored: through the type converter registered for its class (Date, Boolean), an
     * enum by its name.
     */
    @SuppressWarnings("unchecked")
    public Object toDatabaseValue(Object value) {
        if (value == null) return null;
        TypeConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
        if (converter != null) return converter.getDBValue(value);
        return value instanceof Enum ? ((Enum<?>) value).name() : value;
    }

    private Operator<T> operator(String operation, Object value) {
        return new Operator<>(this, operation, value, true);
    }

    public Operator<T> eq(T value) {
        return operator("=", value);
    }

    public Operator<T> eq(IProperty property) {
        return operator("=", property);
    }

    public Operator<T> notEq(T value) {
        return operator("!=", value);
    }

    public Operator<T> like(String value) {
        return operator("LIKE", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return operator(">=", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return operator("<=", value);
    }

    public Operator<T> in(Collection<?> values) {
        return operator("IN", values);
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        return in(list(firstValue, values));
    }

    public Operator<T> notIn(Collection<?> values) {
        return operator("NOT IN", values);
    }

    private static <T> List<T> list(T firstValue, T[] values) {
        List<T> list = new ArrayList<>();
        list.add(firstValue);
        list.addAll(Arrays.asList(values));
        return list;
    }

    public Operator<T> isNull() {
        return new Operator<>(this, "IS NULL", null, false);
    }

    public Operator<T> isNotNull() {
        return new Operator<>(this, "IS NOT NULL", null, false);
    }

    public OrderBy asc() {
        return new OrderBy(getQuery(), true);
    }

    public OrderBy desc() {
        return new OrderBy(getQuery(), false);
    }
}
