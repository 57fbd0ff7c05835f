// Replacement of the DBFlow 4.x runtime: inserts a model without its id when it has none, then sets the id SQLite gave.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * No foreign-key models are saved and no change notification is sent, unlike DBFlow.
 */
public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        boolean hasId = id != null && id.longValue() > 0;
        DatabaseStatement statement = wrapper.compileStatement(hasId ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery());
        try {
            if (hasId) adapter.bindToStatement(statement, model);
            else adapter.bindToInsertStatement(statement, model, 0);
            long newId = statement.executeInsert();
            if (newId > -1) adapter.updateAutoIncrement(model, newId);
            return newId;
        } finally {
            statement.close();
        }
    }
}
