// Replacement of the DBFlow 4.x runtime: an SQL function over columns, e.g. COUNT(`id`).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Only COUNT and SUM have factories in this stub; DBFlow's Method also offers avg, max, min, total
 * and more.
 */
public class Method extends Property<Object> {

    private final String function;
    private final IProperty[] arguments;

    public Method(String function, IProperty... arguments) {
        super(null, function);
        this.function = function;
        this.arguments = arguments;
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    public static Method sum(IProperty... properties) {
        return new Method("SUM", properties);
    }

    @Override
    protected String expression() {
        StringBuilder query = new StringBuilder(function).append('(');
        if (arguments.length == 0) query.append('*');
        for (int i = 0; i < arguments.length; i++) {
            query.append(i > 0 ? "," : "").append(arguments[i].getQuery());
        }
        return query.append(')').toString();
    }
}
