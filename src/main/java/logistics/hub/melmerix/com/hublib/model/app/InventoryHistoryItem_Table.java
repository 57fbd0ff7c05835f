/*
 * Maps InventoryHistoryItem objects to a SQLite table whose id is an AUTOINCREMENT primary key.
 * There are two insert forms. getInsertStatementQuery, bound by bindToInsertStatement at offset 0,
 * leaves id out so SQLite generates it, while getCompiledStatementQuery, bound by bindToStatement,
 * writes id as well. AutoIncrementModelSaver then copies the generated key into the model through
 * updateAutoIncrement. Inserts use OR IGNORE, so a conflicting insert is skipped without an error,
 * while updates use OR REPLACE.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class InventoryHistoryItem_Table extends ModelAdapter<InventoryHistoryItem> {
  public static final Property<Integer> id = new Property<>(InventoryHistoryItem.class, "id");

  public static final Property<Integer> inventoryHistoryId = new Property<>(InventoryHistoryItem.class, "inventoryHistoryId");

  public static final Property<Integer> itemId = new Property<>(InventoryHistoryItem.class, "itemId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,inventoryHistoryId,itemId};

  public InventoryHistoryItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InventoryHistoryItem> getModelClass() {
    return InventoryHistoryItem.class;
  }

  @Override
  public final String getTableName() {
    return "`InventoryHistoryItem`";
  }

  @Override
  public final InventoryHistoryItem newInstance() {
    return new InventoryHistoryItem();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * With IGNORE, an insert whose id already exists leaves the stored row unchanged and raises no
   * error.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  /**
   * The name is quoted first, so id and `id` match the same case. Any other name throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`inventoryHistoryId`": {
        return inventoryHistoryId;
      }
      case "`itemId`": {
        return itemId;
      }
      default:
       throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Stores the key SQLite assigned on insert. intValue keeps only the low 32 bits of the number it
   * is passed.
   */
  @Override
  public final void updateAutoIncrement(InventoryHistoryItem model, Number id) {
    model.setId(id.intValue());
  }

  /**
   * This getter and the column name below tell the saver where the generated key lives, in the
   * model and in the table.
   */
  @Override
  public final Number getAutoIncrementingId(InventoryHistoryItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<InventoryHistoryItem> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves id out so that SQLite assigns it. Null link ids are stored as NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, InventoryHistoryItem model) {
    contentValues.put("`inventoryHistoryId`", model.getInventoryHistoryId());
    contentValues.put("`itemId`", model.getItemId());
  }

  /**
   * Adds id to the insert values, for writes that keep a key the model already has.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, InventoryHistoryItem model) {
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  /**
   * start shifts the placeholders. At 0 they fill the two slots of getInsertStatementQuery; at 1
   * they fill slots 2 and 3, after id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InventoryHistoryItem model,
      int start) {
    statement.bindNumberOrNull(1 + start, model.getInventoryHistoryId());
    statement.bindNumberOrNull(2 + start, model.getItemId());
  }

  /**
   * For id 7, history 3 and item 9, this binds 7, 3 and 9 to the three placeholders of
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, InventoryHistoryItem model) {
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds four placeholders: the three SET values, then id again for the WHERE clause, so the key
   * stays the same.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, InventoryHistoryItem model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getInventoryHistoryId());
    statement.bindNumberOrNull(3, model.getItemId());
    statement.bindNumberOrNull(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, InventoryHistoryItem model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `InventoryHistoryItem`(`inventoryHistoryId`,`itemId`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `InventoryHistoryItem`(`id`,`inventoryHistoryId`,`itemId`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `InventoryHistoryItem` SET `id`=?,`inventoryHistoryId`=?,`itemId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `InventoryHistoryItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `InventoryHistoryItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `inventoryHistoryId` INTEGER, `itemId` INTEGER)";
  }

  /**
   * Each column reads as null when the cursor lacks it or it holds NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, InventoryHistoryItem model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setInventoryHistoryId(cursor.getIntOrDefault("inventoryHistoryId", null));
    model.setItemId(cursor.getIntOrDefault("itemId", null));
  }

  /**
   * Returns false without any query when id is zero or negative; a null or positive id runs a
   * count on the id clause. For example, id 0 gives false, and id 4 gives true only when a row
   * with id 4 exists.
   */
  @Override
  public final boolean exists(InventoryHistoryItem model, DatabaseWrapper wrapper) {
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf()
    .from(InventoryHistoryItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Matches on id alone, the table's single key column.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(InventoryHistoryItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
