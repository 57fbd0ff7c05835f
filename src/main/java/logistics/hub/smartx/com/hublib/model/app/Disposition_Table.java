/*
 * DBFlow model adapter that maps Disposition onto the SQLite table `Disposition`. It supplies the
 * SQL text for creating the table and for insert, update and delete, and binds model fields to
 * statement parameters in one fixed column order: id, name, code, color, iconId, icon, reserved.
 * Inserts and updates use REPLACE on conflict, so a row with an existing id is overwritten. Rows
 * are read back through loadFromCursor, and the id alone identifies a row for exists, update and
 * delete.
 */
package logistics.hub.smartx.com.hublib.model.app;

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

@SuppressWarnings("ALL")
public final class Disposition_Table extends ModelAdapter<Disposition> {
    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<>(Disposition.class, "id");

    /**
     * Typed column handles for building queries. ALL_COLUMN_PROPERTIES lists them in the same
     * order as the SQL statements and bindings.
     */
    public static final Property<String> name = new Property<>(Disposition.class, "name");

    public static final Property<String> code = new Property<>(Disposition.class, "code");

    public static final Property<String> color = new Property<>(Disposition.class, "color");

    public static final Property<Integer> iconId = new Property<>(Disposition.class, "iconId");

    public static final Property<String> icon = new Property<>(Disposition.class, "icon");

    public static final Property<Boolean> reserved = new Property<>(Disposition.class, "reserved");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, code, color, iconId, icon, reserved};

    public Disposition_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Disposition> getModelClass() {
        return Disposition.class;
    }

    @Override
    public final String getTableName() {
        return "`Disposition`";
    }

    @Override
    public final Disposition newInstance() {
        return new Disposition();
    }

    /**
     * REPLACE on update and on insert means a primary-key clash overwrites the other row instead
     * of failing. The compiled INSERT OR REPLACE and UPDATE OR REPLACE statements reflect this.
     */
    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String name) {
        // Quotes the incoming name with backticks when needed, so both "name" and "`name`" resolve
        // to the name property.
        final String quotedName = QueryBuilder.quoteIfNeeded(name);
        switch (quotedName) {
            case "`id`":{
                return id;
            }
            case "`name`":{
                return Disposition_Table.name;
            }
            case "`code`":{
                return code;
            }
            case "`color`":{
                return color;
            }
            case "`iconId`":{
                return iconId;
            }
            case "`icon`":{
                return icon;
            }
            case "`reserved`":{
                return reserved;
            }
            default:
                // Any name that is not one of the seven columns throws IllegalArgumentException
                // instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Keys are backtick-quoted column names. The reserved flag is stored as the integer 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, Disposition model) {
        contentValues.put("`id`", model.getId());
        contentValues.put("`name`", model.getName());
        contentValues.put("`code`", model.getCode());
        contentValues.put("`color`", model.getColor());
        contentValues.put("`iconId`", model.getIconId());
        contentValues.put("`icon`", model.getIcon());
        contentValues.put("`reserved`", model.isReserved( ) ?1 : 0);
    }

    /**
     * Parameter positions are 1-based and shifted by start, so with start 0 the id goes to
     * parameter 1 and reserved to parameter 7, matching the column order in
     * getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Disposition model, int start) {
        statement.bindNumberOrNull(1 + start, model.getId());
        statement.bindStringOrNull(2 + start, model.getName());
        statement.bindStringOrNull(3 + start, model.getCode());
        statement.bindStringOrNull(4 + start, model.getColor());
        statement.bindNumberOrNull(5 + start, model.getIconId());
        statement.bindStringOrNull(6 + start, model.getIcon());
        statement.bindLong(7 + start,model.isReserved( ) ?1 : 0);
    }

    /**
     * Binds eight parameters: the seven SET values, then the id again for the WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Disposition model) {
        statement.bindNumberOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getCode());
        statement.bindStringOrNull(4, model.getColor());
        statement.bindNumberOrNull(5, model.getIconId());
        statement.bindStringOrNull(6, model.getIcon());
        statement.bindLong(7,model.isReserved( ) ?1 : 0);
        // The WHERE id comes from the same model id as the SET id, so an update only reaches the
        // row whose id the model currently holds.
        statement.bindNumberOrNull(8, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Disposition model) {
        statement.bindNumberOrNull(1, model.getId());
    }

    /**
     * Column order here must stay in step with both bind methods and ALL_COLUMN_PROPERTIES.
     * Reordering only one of them would put values into the wrong columns.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `Disposition`(`id`,`name`,`code`,`color`,`iconId`,`icon`,`reserved`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `Disposition` SET `id`=?,`name`=?,`code`=?,`color`=?,`iconId`=?,`icon`=?,`reserved`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Disposition` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Disposition`(`id` INTEGER, `name` TEXT, `code` TEXT, `color` TEXT, `iconId` INTEGER, `icon` TEXT, `reserved` INTEGER, PRIMARY KEY(`id`))";
    }

    /**
     * Fills an existing model from the current cursor row. The id and iconId become null when
     * their column is missing or NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Disposition model) {
        model.setId(cursor.getIntOrDefault("id", null));
        model.setName(cursor.getStringOrDefault("name"));
        model.setCode(cursor.getStringOrDefault("code"));
        model.setColor(cursor.getStringOrDefault("color"));
        model.setIconId(cursor.getIntOrDefault("iconId", null));
        model.setIcon(cursor.getStringOrDefault("icon"));
        // A missing reserved column (index -1) or a NULL value sets reserved to false, so the flag
        // never stays stale on a reused model.
        int index_reserved= cursor.getColumnIndex("reserved");
        if (index_reserved != -1 &&!cursor.isNull(index_reserved)) {
            model.setReserved(cursor.getBoolean(index_reserved));
        } else {
            model.setReserved(false);
        }
    }

    /**
     * Counts rows that match the model's id and reports whether that count query returns data.
     */
    @Override
    public final boolean exists(Disposition model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(Disposition.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * The primary condition is only id equality. With a null id, id.eq receives null.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Disposition model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
