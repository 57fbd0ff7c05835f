/*
 * Maps Category objects to and from rows of the SQLite `Category` table for DBFlow, which calls
 * these overrides to create the table and to save, update, delete or load a model. The Property
 * constants name the seven columns for typed queries. The bind methods copy getters into statement
 * slots in the exact column order of the matching SQL strings. loadFromCursor reads them back into
 * setters. Rows are keyed by `id`, which update, delete and the existence check all match on.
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

public final class Category_Table extends ModelAdapter<Category>
{
    public static final Property<Integer> id=new Property<>(Category.class, "id");
    public static final Property<Integer> parentId=new Property<>(Category.class, "parentId");
    public static final Property<String> code=new Property<>(Category.class, "code");
    public static final Property<String> name=new Property<>(Category.class, "name");
    public static final Property<Integer> typeId=new Property<>(Category.class, "typeId");
    public static final Property<Integer> iconId=new Property<>(Category.class, "iconId");
    public static final Property<String> icon=new Property<>(Category.class, "icon");
    /**
     * Order matches the column lists of the insert and create statements; getAllColumnProperties
     * returns this same array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES={id,parentId,code,name,typeId,iconId,icon,};

    public Category_Table(DatabaseDefinition databaseDefinition)
    {
        super(databaseDefinition);
    }

    @Override
    public final Class<Category> getModelClass()
    {
        return Category.class;
    }

    @Override
    public final String getTableName()
    {
        return "`Category`";
    }

    @Override
    public final Category newInstance()
    {
        return new Category();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction()
    {
        // REPLACE makes a save that hits an existing `id` overwrite that row instead of raising a
        // constraint error, in line with the OR REPLACE in both SQL strings.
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
        // Quoting first lets callers pass "icon" or "`icon`" alike; a name outside the seven
        // columns, or with different letter case, throws IllegalArgumentException.
        String formatName=QueryBuilder.quoteIfNeeded(name);
        switch(formatName)
        {
            case "`id`":
            return id;

            case "`parentId`":
            return parentId;

            case "`code`":
            return code;

            case "`name`":
            // The parameter `name` hides the static field, so the class qualifier is needed to
            // return the column handle.
            return Category_Table.name;

            case "`typeId`":
            return typeId;

            case "`iconId`":
            return iconId;

            case "`icon`":
            return icon;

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
    public final void bindToInsertValues(ContentValues values, Category model)
    {
        // Keys carry the same backticks as the SQL strings; nullable Integer and String getters
        // are put as they are.
        values.put("`id`", model.getId());
        values.put("`parentId`", model.getParentId());
        values.put("`code`", model.getCode());
        values.put("`name`", model.getName());
        values.put("`typeId`", model.getTypeId());
        values.put("`iconId`", model.getIconId());
        values.put("`icon`", model.getIcon());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Category model, int start)
    {
        // The start offset lets the caller put these seven values after earlier ones; with start
        // 0, slot 5 holds typeId and slot 7 holds icon.
        statement.bindNumberOrNull(1+start, model.getId());
        statement.bindNumberOrNull(2+start, model.getParentId());
        statement.bindStringOrNull(3+start, model.getCode());
        statement.bindStringOrNull(4+start, model.getName());
        statement.bindNumberOrNull(5+start, model.getTypeId());
        statement.bindNumberOrNull(6+start, model.getIconId());
        statement.bindStringOrNull(7+start, model.getIcon());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Category model)
    {
        // Slots 1 to 7 fill the SET list and slot 8 the WHERE clause, both from getId, so the row
        // is found by its current id and keeps it.
        statement.bindNumberOrNull(1, model.getId());
        statement.bindNumberOrNull(2, model.getParentId());
        statement.bindStringOrNull(3, model.getCode());
        statement.bindStringOrNull(4, model.getName());
        statement.bindNumberOrNull(5, model.getTypeId());
        statement.bindNumberOrNull(6, model.getIconId());
        statement.bindStringOrNull(7, model.getIcon());
        statement.bindNumberOrNull(8, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Category model)
    {
        statement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery()
    {
        return "INSERT OR REPLACE INTO `Category`(`id`,`parentId`,`code`,`name`,`typeId`,`iconId`,`icon`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery()
    {
        return "UPDATE OR REPLACE `Category` SET `id`=?,`parentId`=?,`code`=?,`name`=?,`typeId`=?,`iconId`=?,`icon`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery()
    {
        return "DELETE FROM `Category` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery()
    {
        // A lone INTEGER primary key is SQLite's rowid alias, so inserting with a null id makes
        // SQLite assign one. IF NOT EXISTS skips creation when the table is already present,
        // leaving its columns as they were.
        return "CREATE TABLE IF NOT EXISTS `Category`(`id` INTEGER, `parentId` INTEGER, `code` TEXT, `name` TEXT, `typeId` INTEGER, `iconId` INTEGER, `icon` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Category model)
    {
        // Each Integer setter gets null, not zero, when its column is missing from the cursor or
        // holds NULL.
        model.setId(cursor.getIntOrDefault("id", null));
        model.setParentId(cursor.getIntOrDefault("parentId", null));
        model.setCode(cursor.getStringOrDefault("code"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setTypeId(cursor.getIntOrDefault("typeId", null));
        model.setIconId(cursor.getIntOrDefault("iconId", null));
        model.setIcon(cursor.getStringOrDefault("icon"));
    }

    @Override
    public final boolean exists(Category model, DatabaseWrapper wrapper)
    {
        // Runs a count restricted to the model's `id` and reports whether any row matched.
        return SQLite.selectCountOf()
        .from(Category.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Category model)
    {
        // The primary key is the single `id` column, so the clause holds one equality.
        OperatorGroup clause=OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
