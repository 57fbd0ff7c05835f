/*
 * Maps ItemSettings objects to and from a SQLite table of twelve nullable integer columns keyed by
 * id, as a DBFlow ModelAdapter. The static Property fields name each column for query building,
 * and getProperty resolves a column name back to one of them. The bind methods copy model getters
 * into ContentValues or statement placeholders in the same column order as the SQL strings, and
 * loadFromCursor copies a row back through the setters. Inserts run as INSERT OR IGNORE and
 * updates as UPDATE OR REPLACE, while exists, update and delete all match on id alone.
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

public final class ItemSettings_Table extends ModelAdapter<ItemSettings> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(ItemSettings.class, "id");

  public static final Property<Integer> objTypeId = new Property<Integer>(ItemSettings.class, "objTypeId");

  public static final Property<Integer> objCategoryId = new Property<Integer>(ItemSettings.class, "objCategoryId");

  public static final Property<Integer> objGroupId = new Property<Integer>(ItemSettings.class, "objGroupId");

  public static final Property<Integer> objDepartmentId = new Property<Integer>(ItemSettings.class, "objDepartmentId");

  public static final Property<Integer> objConditionId = new Property<Integer>(ItemSettings.class, "objConditionId");

  public static final Property<Integer> objDispositionId = new Property<Integer>(ItemSettings.class, "objDispositionId");

  public static final Property<Integer> objCostCenterId = new Property<Integer>(ItemSettings.class, "objCostCenterId");

  public static final Property<Integer> objCustodyOwnerId = new Property<Integer>(ItemSettings.class, "objCustodyOwnerId");

  public static final Property<Integer> objCustodyAssigId = new Property<Integer>(ItemSettings.class, "objCustodyAssigId");

  public static final Property<Integer> objZoneCurrentId = new Property<Integer>(ItemSettings.class, "objZoneCurrentId");

  public static final Property<Integer> objZoneHomeId = new Property<Integer>(ItemSettings.class, "objZoneHomeId");

  /**
   * Lists the twelve columns in the same order as the insert and update SQL and the bind
   * positions, so a column added or moved here must be added or moved in every one of those places
   * too.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,objTypeId,objCategoryId,objGroupId,objDepartmentId,objConditionId,objDispositionId,objCostCenterId,objCustodyOwnerId,objCustodyAssigId,objZoneCurrentId,objZoneHomeId};

  public ItemSettings_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ItemSettings> getModelClass() {
    return ItemSettings.class;
  }

  @Override
  public final String getTableName() {
    return "`ItemSettings`";
  }

  @Override
  public final ItemSettings newInstance() {
    return new ItemSettings();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // On update, OR REPLACE means that if the new id collides with another row's key, SQLite
    // deletes that other row and lets the update proceed instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // On insert, IGNORE means a row whose id already exists is left untouched and no error is
    // raised, so changing a stored model has to go through the update path.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks when it is not already quoted, so both "id" and "`id`" reach
    // the first case; matching is exact, so a name in a different case falls through to the
    // exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`objTypeId`": {
        return objTypeId;
      }
      case "`objCategoryId`": {
        return objCategoryId;
      }
      case "`objGroupId`": {
        return objGroupId;
      }
      case "`objDepartmentId`": {
        return objDepartmentId;
      }
      case "`objConditionId`": {
        return objConditionId;
      }
      case "`objDispositionId`": {
        return objDispositionId;
      }
      case "`objCostCenterId`": {
        return objCostCenterId;
      }
      case "`objCustodyOwnerId`": {
        return objCustodyOwnerId;
      }
      case "`objCustodyAssigId`": {
        return objCustodyAssigId;
      }
      case "`objZoneCurrentId`": {
        return objZoneCurrentId;
      }
      case "`objZoneHomeId`": {
        return objZoneHomeId;
      }
      default: {
        // Any name that is not one of this table's twelve columns fails loudly here instead of
        // returning a property that belongs to another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ItemSettings model) {
    // Keys carry the same backtick quoting as the SQL strings, and a null getter result is stored
    // as a null value rather than skipped.
    values.put("`id`", model.getId());
    values.put("`objTypeId`", model.getObjTypeId());
    values.put("`objCategoryId`", model.getObjCategoryId());
    values.put("`objGroupId`", model.getObjGroupId());
    values.put("`objDepartmentId`", model.getObjDepartmentId());
    values.put("`objConditionId`", model.getObjConditionId());
    values.put("`objDispositionId`", model.getObjDispositionId());
    values.put("`objCostCenterId`", model.getObjCostCenterId());
    values.put("`objCustodyOwnerId`", model.getObjCustodyOwnerId());
    values.put("`objCustodyAssigId`", model.getObjCustodyAssigId());
    values.put("`objZoneCurrentId`", model.getObjZoneCurrentId());
    values.put("`objZoneHomeId`", model.getObjZoneHomeId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ItemSettings model,
      int start) {
    // The start offset lets a caller place these values after other arguments already bound; with
    // start 0, positions 1 to 12 line up with the twelve placeholders of
    // getCompiledStatementQuery. A null getter result binds SQL NULL.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getObjTypeId());
    statement.bindNumberOrNull(3 + start, model.getObjCategoryId());
    statement.bindNumberOrNull(4 + start, model.getObjGroupId());
    statement.bindNumberOrNull(5 + start, model.getObjDepartmentId());
    statement.bindNumberOrNull(6 + start, model.getObjConditionId());
    statement.bindNumberOrNull(7 + start, model.getObjDispositionId());
    statement.bindNumberOrNull(8 + start, model.getObjCostCenterId());
    statement.bindNumberOrNull(9 + start, model.getObjCustodyOwnerId());
    statement.bindNumberOrNull(10 + start, model.getObjCustodyAssigId());
    statement.bindNumberOrNull(11 + start, model.getObjZoneCurrentId());
    statement.bindNumberOrNull(12 + start, model.getObjZoneHomeId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ItemSettings model) {
    // Positions 1 to 12 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getObjTypeId());
    statement.bindNumberOrNull(3, model.getObjCategoryId());
    statement.bindNumberOrNull(4, model.getObjGroupId());
    statement.bindNumberOrNull(5, model.getObjDepartmentId());
    statement.bindNumberOrNull(6, model.getObjConditionId());
    statement.bindNumberOrNull(7, model.getObjDispositionId());
    statement.bindNumberOrNull(8, model.getObjCostCenterId());
    statement.bindNumberOrNull(9, model.getObjCustodyOwnerId());
    statement.bindNumberOrNull(10, model.getObjCustodyAssigId());
    statement.bindNumberOrNull(11, model.getObjZoneCurrentId());
    statement.bindNumberOrNull(12, model.getObjZoneHomeId());
    // The thirteenth placeholder is the WHERE id, bound to the same id as the SET list, so the
    // update targets the model's own row and rewrites its key to the same value. For a model with
    // id 7, the query becomes SET `id`=7, … WHERE `id`=7.
    statement.bindNumberOrNull(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ItemSettings model) {
    // Fills the single placeholder of getDeleteStatementQuery, so a delete removes only the row
    // with this model's id.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The OR IGNORE here matches getInsertOnConflictAction; changing one without the other leaves
    // the adapter reporting a conflict rule that the SQL does not follow.
    final String query = "INSERT OR IGNORE INTO `ItemSettings`(`id`,`objTypeId`,`objCategoryId`,`objGroupId`,`objDepartmentId`,`objConditionId`,`objDispositionId`,`objCostCenterId`,`objCustodyOwnerId`,`objCustodyAssigId`,`objZoneCurrentId`,`objZoneHomeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    return query;
  }

  @Override
  public final String getUpdateStatementQuery() {
    // OR REPLACE matches getUpdateOnConflictAction, and the SET list order must match
    // bindToUpdateStatement.
    final String query = "UPDATE OR REPLACE `ItemSettings` SET `id`=?,`objTypeId`=?,`objCategoryId`=?,`objGroupId`=?,`objDepartmentId`=?,`objConditionId`=?,`objDispositionId`=?,`objCostCenterId`=?,`objCustodyOwnerId`=?,`objCustodyAssigId`=?,`objZoneCurrentId`=?,`objZoneHomeId`=? WHERE `id`=?";
    return query;
  }

  @Override
  public final String getDeleteStatementQuery() {
    final String query = "DELETE FROM `ItemSettings` WHERE `id`=?";
    return query;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this safe to run on every open, but it never alters a table that already
    // exists, so a column added here does not reach old databases. Because id is declared INTEGER
    // and named in PRIMARY KEY, SQLite treats it as the rowid and assigns a value when a null id
    // is inserted.
    final String query = "CREATE TABLE IF NOT EXISTS `ItemSettings`(`id` INTEGER, `objTypeId` INTEGER, `objCategoryId` INTEGER, `objGroupId` INTEGER, `objDepartmentId` INTEGER, `objConditionId` INTEGER, `objDispositionId` INTEGER, `objCostCenterId` INTEGER, `objCustodyOwnerId` INTEGER, `objCustodyAssigId` INTEGER, `objZoneCurrentId` INTEGER, `objZoneHomeId` INTEGER, PRIMARY KEY(`id`))";
    return query;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemSettings model) {
    // Passing null as the default turns a NULL value or an absent column into a null Integer
    // instead of 0, keeping "not set" distinct from the value zero.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setObjTypeId(cursor.getIntOrDefault("objTypeId", null));
    model.setObjCategoryId(cursor.getIntOrDefault("objCategoryId", null));
    model.setObjGroupId(cursor.getIntOrDefault("objGroupId", null));
    model.setObjDepartmentId(cursor.getIntOrDefault("objDepartmentId", null));
    model.setObjConditionId(cursor.getIntOrDefault("objConditionId", null));
    model.setObjDispositionId(cursor.getIntOrDefault("objDispositionId", null));
    model.setObjCostCenterId(cursor.getIntOrDefault("objCostCenterId", null));
    model.setObjCustodyOwnerId(cursor.getIntOrDefault("objCustodyOwnerId", null));
    model.setObjCustodyAssigId(cursor.getIntOrDefault("objCustodyAssigId", null));
    model.setObjZoneCurrentId(cursor.getIntOrDefault("objZoneCurrentId", null));
    model.setObjZoneHomeId(cursor.getIntOrDefault("objZoneHomeId", null));
  }

  @Override
  public final boolean exists(ItemSettings model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, using the same clause as update and delete, and
    // reports true when that count is above zero.
    return SQLite.selectCountOf()
    .from(ItemSettings.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemSettings model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is compared, so two models with equal ids count as the same row even when every
    // other column differs.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
