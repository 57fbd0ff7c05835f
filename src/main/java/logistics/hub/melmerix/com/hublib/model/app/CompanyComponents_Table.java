/*
 * Maps CompanyComponents objects to a one-column SQLite table whose only column, `component`, is
 * both the stored value and the primary key. DBFlow calls these overrides to create the table and
 * to insert, update, delete and load rows. Inserts use IGNORE, while updates use REPLACE. Saving a
 * component string already present therefore keeps the existing row and adds nothing.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CompanyComponents_Table extends ModelAdapter<CompanyComponents>
{
    public static final Property<String> component=new Property<>(CompanyComponents.class, "component");
    public static final IProperty[] ALL_COLUMN_PROPERTIES={component,};

    public CompanyComponents_Table(DatabaseDefinition databaseDefinition)
    {
        super(databaseDefinition);
    }

    @Override
    public final Class<CompanyComponents> getModelClass()
    {
        return CompanyComponents.class;
    }

    @Override
    public final String getTableName()
    {
        return "`CompanyComponents`";
    }

    @Override
    public final CompanyComponents newInstance()
    {
        return new CompanyComponents();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction()
    {
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction()
    {
        // With IGNORE, inserting "A" when "A" is already stored adds no row and raises no error;
        // getCompiledStatementQuery uses INSERT OR IGNORE to match.
        return ConflictAction.IGNORE;
    }

    @Override
    public final Property getProperty(String name)
    {
        // "component" and "`component`" both match after quoting; any other name throws
        // IllegalArgumentException.
        String formatName=QueryBuilder.quoteIfNeeded(name);
        switch(formatName)
        {
            case "`component`":
            return component;

            default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties()
    {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CompanyComponents model)
    {
        values.put("`component`", model.getComponent());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CompanyComponents model, int start)
    {
        statement.bindStringOrNull(1+start, model.getComponent());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CompanyComponents model)
    {
        // Both slots get the same value because the key is the only column: the WHERE clause finds
        // the row by its component and the SET writes that same text back.
        statement.bindStringOrNull(1, model.getComponent());
        statement.bindStringOrNull(2, model.getComponent());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CompanyComponents model)
    {
        // Deletion matches on the component text itself, since it is the whole key.
        statement.bindStringOrNull(1, model.getComponent());
    }

    @Override
    public final String getCompiledStatementQuery()
    {
        return "INSERT OR IGNORE INTO `CompanyComponents`(`component`) VALUES (?)";
    }

    @Override
    public final String getUpdateStatementQuery()
    {
        return "UPDATE OR REPLACE `CompanyComponents` SET `component`=? WHERE `component`=?";
    }

    @Override
    public final String getDeleteStatementQuery()
    {
        return "DELETE FROM `CompanyComponents` WHERE `component`=?";
    }

    @Override
    public final String getCreationQuery()
    {
        // The TEXT key keeps each component string to at most one row; IF NOT EXISTS leaves an
        // existing table as it is.
        return "CREATE TABLE IF NOT EXISTS `CompanyComponents`(`component` TEXT, PRIMARY KEY(`component`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CompanyComponents model)
    {
        // Falls back to the default string value when the column is missing or NULL.
        model.setComponent(cursor.getStringOrDefault("component"));
    }

    @Override
    public final boolean exists(CompanyComponents model, DatabaseWrapper wrapper)
    {
        // Counts rows whose component equals the model's and reports whether any exist.
        return SQLite.selectCountOf()
        .from(CompanyComponents.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CompanyComponents model)
    {
        OperatorGroup clause=OperatorGroup.clause();
        clause.and(component.eq(model.getComponent()));
        return clause;
    }
}
