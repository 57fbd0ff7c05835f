/*
 * Maps ItemCustomField objects to the five-column `ItemCustomField` SQLite table. id is a plain
 * INTEGER primary key with no autoincrement handling here, so every insert writes the id the model
 * carries. Both insert and update use REPLACE, so saving a model whose id already exists
 * overwrites that row. The categoryCustomField object reference is neither written nor read; only
 * categoryCustomFieldId is.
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

public final class ItemCustomField_Table extends ModelAdapter<ItemCustomField> {
  public static final Property<Integer> id = new Property<>(ItemCustomField.class, "id");

  public static final Property<Integer> itemId = new Property<>(ItemCustomField.class, "itemId");

  public static final Property<Integer> categoryCustomFieldId = new Property<>(ItemCustomField.class, "categoryCustomFieldId");

  public static final Property<String> value = new Property<>(ItemCustomField.class, "value");

  public static final Property<Integer> sequence = new Property<>(ItemCustomField.class, "sequence");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, itemId, categoryCustomFieldId, value, sequence};

  /**
   * No type converters are needed, so only the database definition is passed on.
   */
  public ItemCustomField_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ItemCustomField> getModelClass() {
    return ItemCustomField.class;
  }

  @Override
  public final String getTableName() {
    return "`ItemCustomField`";
  }

  @Override
  public final ItemCustomField newInstance() {
    return new ItemCustomField();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE matches the "INSERT OR REPLACE" query. Inserting id 3 when id 3 exists deletes the
    // old row and writes the new one rather than failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`itemId`": {
        return itemId;
      }
      case "`categoryCustomFieldId`": {
        return categoryCustomFieldId;
      }
      case "`value`": {
        return value;
      }
      case "`sequence`": {
        return sequence;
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
  public final void bindToInsertValues(ContentValues values, ItemCustomField model) {
    // id is included because this table assigns no keys of its own.
    values.put("`id`", model.getId());
    values.put("`itemId`", model.getItemId());
    values.put("`categoryCustomFieldId`", model.getCategoryCustomFieldId());
    values.put("`value`", model.getValue());
    values.put("`sequence`", model.getSequence());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ItemCustomField model,
      int start) {
    // Positions are offset by start; with start 0 they fill the five placeholders of
    // getCompiledStatementQuery in column order.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getItemId());
    statement.bindNumberOrNull(3 + start, model.getCategoryCustomFieldId());
    statement.bindStringOrNull(4 + start, model.getValue());
    statement.bindNumberOrNull(5 + start, model.getSequence());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ItemCustomField model) {
    // Positions 1 to 5 fill the SET list, and 6 repeats id for the WHERE clause, so the row is
    // found and rewritten by its current id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getItemId());
    statement.bindNumberOrNull(3, model.getCategoryCustomFieldId());
    statement.bindStringOrNull(4, model.getValue());
    statement.bindNumberOrNull(5, model.getSequence());
    statement.bindNumberOrNull(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ItemCustomField model) {
    // A null id binds NULL, which matches no row.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ItemCustomField`(`id`,`itemId`,`categoryCustomFieldId`,`value`,`sequence`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ItemCustomField` SET `id`=?,`itemId`=?,`categoryCustomFieldId`=?,`value`=?,`sequence`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItemCustomField` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table unchanged.
    return "CREATE TABLE IF NOT EXISTS `ItemCustomField`(`id` INTEGER, `itemId` INTEGER, `categoryCustomFieldId` INTEGER, `value` TEXT, `sequence` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemCustomField model) {
    // Each Integer column becomes null, not 0, when it is missing or NULL; value does the same for
    // strings.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setItemId(cursor.getIntOrDefault("itemId", null));
    model.setCategoryCustomFieldId(cursor.getIntOrDefault("categoryCustomFieldId", null));
    model.setValue(cursor.getStringOrDefault("value"));
    model.setSequence(cursor.getIntOrDefault("sequence", null));
  }

  @Override
  public final boolean exists(ItemCustomField model, DatabaseWrapper wrapper) {
    // Unlike Inventory_Table, there is no check on the id value, so a count query always runs.
    return SQLite.selectCountOf()
        .from(ItemCustomField.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemCustomField model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The row is matched on id alone.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
