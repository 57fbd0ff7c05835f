// Replacement of the DBFlow 4.x runtime: a comparison of a column with values (bound as parameters) or another column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {

    private final Property<T> property;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    /**
     * value is one value, a Collection for IN lists, or an IProperty to compare with.
     */
    public Operator(Property<T> property, String operation, Object value, boolean hasValue) {
        this.property = property;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(property.getQuery()).append(' ').append(operation);
        if (!hasValue) {
            return;
        }
        if (value instanceof IProperty) {
            query.append(' ').append(((IProperty) value).getQuery());
        } else if (value instanceof Collection) {
            query.append(" (");
            String separator = "";
            for (Object item : (Collection<?>) value) {
                query.append(separator).append('?');
                args.add(property.toDatabaseValue(item));
                separator = ",";
            }
            query.append(')');
        } else {
            // The value is bound as a ? parameter, whereas DBFlow writes values into the SQL text.
            query.append(" ?");
            args.add(property.toDatabaseValue(value));
        }
    }
}
