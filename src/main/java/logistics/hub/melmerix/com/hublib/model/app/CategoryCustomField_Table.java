/*
 * Maps CategoryCustomField objects to and from rows of the SQLite `CategoryCustomField` table for
 * DBFlow, which calls these overrides to create the table and to save, update, delete or load a
 * model. Each write path copies the model's getters into slots in the column order of its SQL
 * string. loadFromCursor fills the setters back from a query row. The two boolean fields are kept
 * as 1 or 0 in INTEGER columns. Every row is keyed by `id`, which the update, delete and existence
 * checks all match on.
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

public final class CategoryCustomField_Table extends ModelAdapter<CategoryCustomField>
{
    public static final Property<Integer> id=new Property<>(CategoryCustomField.class, "id");
    public static final Property<Integer> categoryId=new Property<>(CategoryCustomField.class, "categoryId");
    public static final Property<String> name=new Property<>(CategoryCustomField.class, "name");
    public static final Property<String> type=new Property<>(CategoryCustomField.class, "type");
    /**
     * These two flags are declared Boolean here but stored as INTEGER columns holding 1 or 0, as
     * the bind methods write them.
     */
    public static final Property<Boolean> readOnly=new Property<>(CategoryCustomField.class, "readOnly");
    public static final Property<Boolean> mandatory=new Property<>(CategoryCustomField.class, "mandatory");
    public static final Property<String> defaultValue=new Property<>(CategoryCustomField.class, "defaultValue");
    public static final Property<Integer> sequence=new Property<>(CategoryCustomField.class, "sequence");
    /**
     * Listed in the same order as the columns of the insert and create statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES={id,categoryId,name,type,readOnly,mandatory,defaultValue,sequence,};

    public CategoryCustomField_Table(DatabaseDefinition databaseDefinition)
    {
        super(databaseDefinition);
    }

    @Override
    public final Class<CategoryCustomField> getModelClass()
    {
        return CategoryCustomField.class;
    }

    @Override
    public final String getTableName()
    {
        return "`CategoryCustomField`";
    }

    @Override
    public final CategoryCustomField newInstance()
    {
        return new CategoryCustomField();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction()
    {
        // REPLACE turns a collision on an existing `id` into an overwrite of that row; the insert
        // and update SQL strings use the same OR REPLACE clause.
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
        // Bare and backticked names both match after quoting, so "type" and "`type`" return the
        // same handle; an unknown name throws IllegalArgumentException.
        String formatName=QueryBuilder.quoteIfNeeded(name);
        switch(formatName)
        {
            case "`id`":
            return id;

            case "`categoryId`":
            return categoryId;

            case "`name`":
            // The parameter `name` shadows the static field, so the class qualifier is needed to
            // return the column handle.
            return CategoryCustomField_Table.name;

            case "`type`":
            return type;

            case "`readOnly`":
            return readOnly;

            case "`mandatory`":
            return mandatory;

            case "`defaultValue`":
            return defaultValue;

            case "`sequence`":
            return sequence;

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
    public final void bindToInsertValues(ContentValues values, CategoryCustomField model)
    {
        values.put("`id`", model.getId());
        values.put("`categoryId`", model.getCategoryId());
        values.put("`name`", model.getName());
        values.put("`type`", model.getType());
        // The flags go into ContentValues as 1 or 0 to fit the INTEGER columns declared in
        // getCreationQuery.
        values.put("`readOnly`", model.isReadOnly() ? 1 : 0);
        values.put("`mandatory`", model.isMandatory() ? 1 : 0);
        values.put("`defaultValue`", model.getDefaultValue());
        values.put("`sequence`", model.getSequence());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CategoryCustomField model, int start)
    {
        // Offsetting by start lets the caller place these eight values after earlier ones in a
        // shared statement; with start 0 they fill slots 1 to 8.
        statement.bindNumberOrNull(1+start, model.getId());
        statement.bindNumberOrNull(2+start, model.getCategoryId());
        statement.bindStringOrNull(3+start, model.getName());
        statement.bindStringOrNull(4+start, model.getType());
        // The flags always bind a value, 1L for true and 0L for false, never NULL, unlike the
        // nullable Integer and String columns around them.
        statement.bindLong(5+start, model.isReadOnly() ? 1L : 0L);
        statement.bindLong(6+start, model.isMandatory() ? 1L : 0L);
        statement.bindStringOrNull(7+start, model.getDefaultValue());
        statement.bindNumberOrNull(8+start, model.getSequence());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CategoryCustomField model)
    {
        // Slots 1 to 8 fill the SET list and slot 9 the WHERE clause, both taking getId, so the
        // row is located by its current id and keeps it.
        statement.bindNumberOrNull(1, model.getId());
        statement.bindNumberOrNull(2, model.getCategoryId());
        statement.bindStringOrNull(3, model.getName());
        statement.bindStringOrNull(4, model.getType());
        statement.bindLong(5, model.isReadOnly() ? 1L : 0L);
        statement.bindLong(6, model.isMandatory() ? 1L : 0L);
        statement.bindStringOrNull(7, model.getDefaultValue());
        statement.bindNumberOrNull(8, model.getSequence());
        statement.bindNumberOrNull(9, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CategoryCustomField model)
    {
        statement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery()
    {
        return "INSERT OR REPLACE INTO `CategoryCustomField`(`id`,`categoryId`,`name`,`type`,`readOnly`,`mandatory`,`defaultValue`,`sequence`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery()
    {
        return "UPDATE OR REPLACE `CategoryCustomField` SET `id`=?,`categoryId`=?,`name`=?,`type`=?,`readOnly`=?,`mandatory`=?,`defaultValue`=?,`sequence`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery()
    {
        return "DELETE FROM `CategoryCustomField` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery()
    {
        // Since `id` is an INTEGER sole primary key it acts as SQLite's rowid, so an insert with a
        // null id receives a new one. IF NOT EXISTS leaves a table that already exists unchanged.
        return "CREATE TABLE IF NOT EXISTS `CategoryCustomField`(`id` INTEGER, `categoryId` INTEGER, `name` TEXT, `type` TEXT, `readOnly` INTEGER, `mandatory` INTEGER, `defaultValue` TEXT, `sequence` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CategoryCustomField model)
    {
        // A missing column or a NULL value yields null for the Integer fields rather than zero.
        model.setId(cursor.getIntOrDefault("id", null));
        model.setCategoryId(cursor.getIntOrDefault("categoryId", null));
        model.setName(cursor.getStringOrDefault("name"));
        model.setType(cursor.getStringOrDefault("type"));
        // getColumnIndex gives -1 when the query did not select this column, for example one
        // selecting only name and type. In that case, or when the value is SQL NULL, the flag is
        // set to false rather than read.
        final int indexReadOnly=cursor.getColumnIndex("readOnly");
        if(indexReadOnly!=-1&&!cursor.isNull(indexReadOnly))
        {
            model.setReadOnly(cursor.getBoolean(indexReadOnly));
        }
        else
        {
            model.setReadOnly(false);
        }
        final int indexMandatory=cursor.getColumnIndex("mandatory");
        if(indexMandatory!=-1&&!cursor.isNull(indexMandatory))
        {
            model.setMandatory(cursor.getBoolean(indexMandatory));
        }
        else
        {
            model.setMandatory(false);
        }
        model.setDefaultValue(cursor.getStringOrDefault("defaultValue"));
        model.setSequence(cursor.getIntOrDefault("sequence", null));
    }

    @Override
    public final boolean exists(CategoryCustomField model, DatabaseWrapper wrapper)
    {
        // Counts rows whose `id` equals the model's id and reports whether any exist.
        return SQLite.selectCountOf()
        .from(CategoryCustomField.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CategoryCustomField model)
    {
        // The primary key is the single `id` column, so the clause holds one equality.
        OperatorGroup clause=OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
