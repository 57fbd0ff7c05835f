/*
 * Maps InventoryItem objects to the SQLite table InventoryItem, whose rows are keyed by the pair
 * inventoryId and itemId and carry a found flag. The adapter declares a Property per column,
 * supplies the create, insert, update and delete SQL, and binds or reads model fields in the same
 * column order. There is no autoincrement column, so key values are written exactly as the model
 * holds them. The boolean found is stored as 1 or 0.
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

public final class InventoryItem_Table extends ModelAdapter<InventoryItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> inventoryId = new Property<Long>(InventoryItem.class, "inventoryId");

  /**
   * Primary Key
   */
  public static final Property<Long> itemId = new Property<Long>(InventoryItem.class, "itemId");

  public static final Property<Boolean> found = new Property<Boolean>(InventoryItem.class, "found");

  /**
   * The order matches the CREATE TABLE columns and the insert placeholders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{inventoryId,itemId,found};

  public InventoryItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InventoryItem> getModelClass() {
    return InventoryItem.class;
  }

  @Override
  public final String getTableName() {
    return "`InventoryItem`";
  }

  @Override
  public final InventoryItem newInstance() {
    return new InventoryItem();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR REPLACE query. Saving a model whose key pair already exists replaces
    // that row, and so its found value, instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Accepts quoted or unquoted column names. Any other name throws IllegalArgumentException.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`inventoryId`": {
        return inventoryId;
      }
      case "`itemId`": {
        return itemId;
      }
      case "`found`": {
        return found;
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
  public final void bindToInsertValues(ContentValues contentValues, InventoryItem model) {

    contentValues.put("`inventoryId`", model.getInventoryId());

    contentValues.put("`itemId`", model.getItemId());

    // found is read through a primitive boolean getter and written as 1 or 0 to fit the INTEGER
    // column.
    contentValues.put("`found`", model.isFound() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InventoryItem model,
      int start) {

    // With start 0 the three values fill the three placeholders of getCompiledStatementQuery in
    // order.
    statement.bindNumberOrNull(1 + start, model.getInventoryId());
    statement.bindNumberOrNull(2 + start, model.getItemId());
    statement.bindLong(3 + start, model.isFound() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, InventoryItem model) {
    // Placeholders 1 to 3 are the SET values, and 4 and 5 are the WHERE key read again from the
    // same model. The update therefore only matches the row whose key equals the model's current
    // pair.
    Long inventoryId;
    inventoryId = model.getInventoryId();
    statement.bindNumberOrNull(1, inventoryId);
    Long itemId;
    itemId = model.getItemId();
    statement.bindNumberOrNull(2, itemId);
    statement.bindLong(3, model.isFound() ? 1 : 0);
    Long inventoryId2;
    inventoryId2 = model.getInventoryId();
    statement.bindNumberOrNull(4, inventoryId2);
    Long itemId2;
    itemId2 = model.getItemId();
    statement.bindNumberOrNull(5, itemId2);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, InventoryItem model) {
    Long inventoryId;
    inventoryId = model.getInventoryId();
    // Both key parts are bound because the primary key is composite and the DELETE query filters
    // on both columns.
    statement.bindNumberOrNull(1, inventoryId);
    Long itemId;
    itemId = model.getItemId();
    statement.bindNumberOrNull(2, itemId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `InventoryItem`(`inventoryId`,`itemId`,`found`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `InventoryItem` SET `inventoryId`=?,`itemId`=?,`found`=? WHERE `inventoryId`=? AND `itemId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `InventoryItem` WHERE `inventoryId`=? AND `itemId`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `InventoryItem`(`inventoryId` INTEGER, `itemId` INTEGER, `found` INTEGER, PRIMARY KEY(`inventoryId`, `itemId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, InventoryItem model) {
    // Key columns fall back to null when they are missing from the cursor or NULL.
    model.setInventoryId(cursor.getLongOrDefault("inventoryId", null));
    model.setItemId(cursor.getLongOrDefault("itemId", null));
    int index_found = cursor.getColumnIndex("found");
    // A missing found column or SQL NULL is read as false, so a loaded model always gets a
    // definite flag.
    if (index_found != -1 && !cursor.isNull(index_found)) {
      model.setFound(cursor.getBoolean(index_found));
    } else {
      model.setFound(false);
    }
  }

  @Override
  public final boolean exists(InventoryItem model, DatabaseWrapper wrapper) {
    // There is no key guard here, so every call runs a count query on both key columns.
    return SQLite.selectCountOf()
    .from(InventoryItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(InventoryItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Two equality terms joined by AND, one per key column, match at most one row because the pair
    // is the primary key.
    clause.and(inventoryId.eq(model.getInventoryId()));
    clause.and(itemId.eq(model.getItemId()));
    return clause;
  }
}
