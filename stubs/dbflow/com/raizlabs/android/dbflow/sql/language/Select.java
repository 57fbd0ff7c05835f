// Replacement of the DBFlow 4.x runtime: the columns of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] properties;
    boolean distinct;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(table, this, null);
    }

    boolean isAll() {
        return properties.length == 0;
    }

    String getProjection() {
        if (isAll()) return "*";
        StringBuilder projection = new StringBuilder();
        for (int i = 0; i < properties.length; i++) {
            projection.append(i > 0 ? "," : "").append(properties[i].getSelectionQuery());
        }
        return projection.toString();
    }
}
