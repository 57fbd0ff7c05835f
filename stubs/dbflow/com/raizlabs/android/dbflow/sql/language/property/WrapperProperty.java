// Replacement of the DBFlow 4.x runtime: a column stored as T and read as V (e.g. an enum by its name).
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
