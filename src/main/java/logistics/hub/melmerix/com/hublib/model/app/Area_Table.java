/*
 * Maps Area objects to and from rows of the SQLite `Area` table for DBFlow, which calls these
 * overrides when it creates the table, saves, updates, deletes or loads a model. The Property
 * constants name the columns for typed queries. The bind methods copy getters into statement slots
 * in the column order of the matching SQL strings, and loadFromCursor does the reverse through
 * setters. Every write, delete and existence check finds its row by `id`.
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

public final class Area_Table extends ModelAdapter<Area>
{
    /**
     * Column handles for building queries; ALL_COLUMN_PROPERTIES keeps them in the same order as
     * the columns in the insert and create statements.
     */
    public static final Property<Integer> id=new Property<>(Area.class, "id");
    public static final Property<Integer> siteId=new Property<>(Area.class, "siteId");
    public static final Property<String> code=new Property<>(Area.class, "code");
    public static final Property<String> name=new Property<>(Area.class, "name");
    public static final IProperty[] ALL_COLUMN_PROPERTIES={id,siteId,code,name,};

    public Area_Table(DatabaseDefinition databaseDefinition)
    {
        super(databaseDefinition);
    }

    @Override
    public final Class<Area> getModelClass()
    {
        return Area.class;
    }

    @Override
    public final String getTableName()
    {
        return "`Area`";
    }

    @Override
    public final Area newInstance()
    {
        return new Area();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction()
    {
        // REPLACE makes a save that collides with an existing `id` overwrite that row instead of
        // failing; the insert and update SQL strings carry the same OR REPLACE clause.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction()
    {
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String name)
    {
        // quoteIfNeeded wraps a bare name in backticks, so "code" and "`code`" both reach the same
        // case; any other name, such as "siteid" with the wrong letter case, throws
        // IllegalArgumentException.
        String formatName=QueryBuilder.quoteIfNeeded(name);
        switch(formatName)
        {
            case "`id`":
            return id;

            case "`siteId`":
            return siteId;

            case "`code`":
            return code;

            case "`name`":
            // The parameter `name` shadows the static field here, so the class qualifier is needed
            // to return the column handle rather than the string.
            return Area_Table.name;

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
    public final void bindToInsertValues(ContentValues values, Area model)
    {
        values.put("`id`", model.getId());
        values.put("`siteId`", model.getSiteId());
        values.put("`code`", model.getCode());
        values.put("`name`", model.getName());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Area model, int start)
    {
        // Slots are shifted by start so the caller can place these values after others in one
        // statement; with start 0 they fill slots 1 to 4 as id, siteId, code, name.
        statement.bindNumberOrNull(1+start, model.getId());
        statement.bindNumberOrNull(2+start, model.getSiteId());
        statement.bindStringOrNull(3+start, model.getCode());
        statement.bindStringOrNull(4+start, model.getName());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Area model)
    {
        // Slots 1 to 4 fill the SET list and slot 5 fills the WHERE clause, both from getId, so
        // the row is found by its current id and keeps that id.
        statement.bindNumberOrNull(1, model.getId());
        statement.bindNumberOrNull(2, model.getSiteId());
        statement.bindStringOrNull(3, model.getCode());
        statement.bindStringOrNull(4, model.getName());
        statement.bindNumberOrNull(5, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Area model)
    {
        statement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery()
    {
        return "INSERT OR REPLACE INTO `Area`(`id`,`siteId`,`code`,`name`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery()
    {
        return "UPDATE OR REPLACE `Area` SET `id`=?,`siteId`=?,`code`=?,`name`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery()
    {
        return "DELETE FROM `Area` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery()
    {
        // An INTEGER column as the sole primary key is SQLite's rowid alias, so inserting a model
        // whose id is null gets a newly assigned id. IF NOT EXISTS leaves an existing table and
        // its columns as they are.
        return "CREATE TABLE IF NOT EXISTS `Area`(`id` INTEGER, `siteId` INTEGER, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Area model)
    {
        // A column absent from the cursor or holding NULL gives null rather than zero for these
        // Integer fields.
        model.setId(cursor.getIntOrDefault("id", null));
        model.setSiteId(cursor.getIntOrDefault("siteId", null));
        model.setCode(cursor.getStringOrDefault("code"));
        model.setName(cursor.getStringOrDefault("name"));
    }

    @Override
    public final boolean exists(Area model, DatabaseWrapper wrapper)
    {
        // Counts rows whose `id` equals the model's id and reports whether any such row is
        // present.
        return SQLite.selectCountOf()
        .from(Area.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Area model)
    {
        OperatorGroup clause=OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
