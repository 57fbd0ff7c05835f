/*
 * Maps NFECodeItem objects to and from the SQLite table `NFECodeItem` through DBFlow's
 * ModelAdapter. The static Property objects name the five columns for typed queries. The bind
 * methods copy model getters into statement slots in the order the SQL strings list the columns,
 * and loadFromCursor copies a row back through the setters. Every write and lookup keys on `id`,
 * so ALL_COLUMN_PROPERTIES, the SQL strings and the bind indexes must change together.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.NFECodeItem;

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

public final class NFECodeItem_Table extends ModelAdapter<NFECodeItem> {


    public static final Property<Long> id = new Property<Long>(NFECodeItem.class, "id");

    public static final Property<Long> nfeCodeId = new Property<Long>(NFECodeItem.class, "nfeCodeId");

    public static final Property<String> categoryCode = new Property<String>(NFECodeItem.class, "categoryCode");

    public static final Property<Integer> categoryTotal = new Property<Integer>(NFECodeItem.class, "categoryTotal");

    public static final Property<Integer> categoryId = new Property<Integer>(NFECodeItem.class, "categoryId");

    /**
     * Same order as the INSERT column list, and the same order as bind slots 1 to 5.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, nfeCodeId, categoryCode, categoryTotal, categoryId};

    @Override
    public final Class<NFECodeItem> getModelClass() {
        return NFECodeItem.class;
    }

    @Override
    public final String getTableName() {
        return "`NFECodeItem`";
    }

    public NFECodeItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final NFECodeItem newInstance() {
        return new NFECodeItem();
    }


    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // Matches the OR REPLACE in getUpdateStatementQuery: if an update collides with a
        // constraint, the conflicting row is deleted instead of the update failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // Matches INSERT OR IGNORE: inserting an id that already exists keeps the stored row and
        // raises no error, so saving changes to an existing row needs the update path.
        return ConflictAction.IGNORE;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either id or `id`; any other name throws
        // IllegalArgumentException instead of returning null.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`nfeCodeId`": {
                return nfeCodeId;
            }
            case "`categoryCode`": {
                return categoryCode;
            }
            case "`categoryTotal`": {
                return categoryTotal;
            }
            case "`categoryId`": {
                return categoryId;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, NFECodeItem model) {
        // ContentValues path: keys are the backtick-quoted column names, and a null getter stores
        // SQL NULL.
        contentValues.put("`id`", model.getId());
        contentValues.put("`nfeCodeId`", model.getNfeCodeId());
        contentValues.put("`categoryCode`", model.getCategoryCode());
        contentValues.put("`categoryTotal`", model.getCategoryTotal());
        contentValues.put("`categoryId`", model.getCategoryId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, NFECodeItem model, int start) {
        // start shifts the slots so these five values can follow other bound values; with start 0
        // they fill slots 1 to 5 of the INSERT.
        sqLiteStatement.bindNumberOrNull(1 + start, model.getId());
        sqLiteStatement.bindNumberOrNull(2 + start, model.getNfeCodeId());
        sqLiteStatement.bindStringOrNull(3 + start, model.getCategoryCode());
        sqLiteStatement.bindNumberOrNull(4 + start, model.getCategoryTotal());
        sqLiteStatement.bindNumberOrNull(5 + start, model.getCategoryId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, NFECodeItem model) {
        // Slots 1 to 5 are the SET values and slot 6 is the WHERE id. Both come from the model's
        // id, so this path can't give a row a new id.
        sqLiteStatement.bindNumberOrNull(1, model.getId());
        sqLiteStatement.bindNumberOrNull(2, model.getNfeCodeId());
        sqLiteStatement.bindStringOrNull(3, model.getCategoryCode());
        sqLiteStatement.bindNumberOrNull(4, model.getCategoryTotal());
        sqLiteStatement.bindNumberOrNull(5, model.getCategoryId());
        sqLiteStatement.bindNumberOrNull(6, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, NFECodeItem model) {
        // Only the key is bound; a null id matches no row, because `id`=NULL is never true in SQL.
        sqLiteStatement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR IGNORE INTO `NFECodeItem`(`id`,`nfeCodeId`,`categoryCode`,`categoryTotal`,`categoryId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `NFECodeItem` SET `id`=?,`nfeCodeId`=?,`categoryCode`=?,`categoryTotal`=?,`categoryId`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NFECodeItem` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // A single INTEGER PRIMARY KEY column is SQLite's rowid alias, so an insert with a null id
        // gets a fresh id from SQLite. IF NOT EXISTS makes repeat calls harmless.
        return "CREATE TABLE IF NOT EXISTS `NFECodeItem`(`id` INTEGER, `nfeCodeId` INTEGER, `categoryCode` TEXT, `categoryTotal` INTEGER, `categoryId` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, NFECodeItem model) {
        // A missing or NULL column gives null, not 0, so the boxed fields keep absent apart from
        // zero.
        model.setId(cursor.getLongOrDefault("id", null));
        model.setNfeCodeId(cursor.getLongOrDefault("nfeCodeId", null));
        model.setCategoryCode(cursor.getStringOrDefault("categoryCode"));
        model.setCategoryTotal(cursor.getIntOrDefault("categoryTotal", null));
        model.setCategoryId(cursor.getIntOrDefault("categoryId", null));
    }

    @Override
    public final boolean exists(NFECodeItem model, DatabaseWrapper wrapper) {
        // Counts rows that match getPrimaryConditionClause; true when a row with the model's id
        // exists.
        return SQLite.selectCountOf()
                .from(NFECodeItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(NFECodeItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
