// Replacement of the DBFlow 4.x runtime: a column whose values go through a type converter (e.g. Date as INTEGER).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object toDatabaseValue(Object value) {
        return convertToDB && value != null ? getter.getTypeConverter(getTable()).getDBValue(value) : super.toDatabaseValue(value);
    }
}
