// Replacement of the DBFlow 4.x runtime: the entry point; loads the generated holder and finds adapters and databases.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;

    /**
     * Loads the generated holder for this context. Calling it again (a new Application) closes the
     * databases opened so far; each opens again, for the new context, when first used.
     */
    public static synchronized void init(Context ctx) {
        if (holder != null) {
            for (DatabaseDefinition definition : holder.databaseForClass.values()) {
                definition.close();
            }
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No GeneratedDatabaseHolder found", e);
        }
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("FlowManager.init(Context) was not called");
        return context;
    }

    private static DatabaseHolder holder() {
        getContext();
        return holder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder().getDatabase(databaseClass);
        if (definition == null) throw new IllegalArgumentException("No database registered for " + databaseClass);
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder().getDatabaseForTable(table);
        // Throws IllegalArgumentException, where DBFlow throws its own InvalidDBConfiguration for
        // an unregistered table.
        if (definition == null) throw new IllegalArgumentException(table + " is not registered with a database");
        return definition;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return holder().getTypeConverterForClass(clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = getDatabaseForTable(table).getModelAdapterForTable(table);
        if (adapter == null) throw new IllegalArgumentException(table + " has no model adapter");
        return adapter;
    }

    public static <T> QueryModelAdapter<T> getQueryModelAdapter(Class<T> queryModel) {
        QueryModelAdapter<T> adapter = getDatabaseForTable(queryModel).getQueryModelAdapterForQueryClass(queryModel);
        if (adapter == null) throw new IllegalArgumentException(queryModel + " has no query model adapter");
        return adapter;
    }

    /**
     * The model adapter of a table, else the query model adapter of a query class.
     */
    public static InstanceAdapter getInstanceAdapter(Class<?> modelClass) {
        DatabaseDefinition definition = getDatabaseForTable(modelClass);
        InstanceAdapter adapter = definition.getModelAdapterForTable(modelClass);
        // Gives null when the class has neither adapter, where DBFlow throws; model view adapters
        // are never tried here.
        return adapter != null ? adapter : definition.getQueryModelAdapterForQueryClass(modelClass);
    }
}
