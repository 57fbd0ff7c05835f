/*
 * Maps ItemFaceGroup objects to and from a SQLite table of four nullable integer columns keyed by
 * id, as DBFlow's ModelAdapter for that class. The static Property objects name each column and
 * are shared by getProperty, the ContentValues binding and the primary-key clause. Inserts bind
 * the four model values in column order into an INSERT OR IGNORE statement. Updates bind the same
 * four values and then id again for the WHERE, while deletes and existence checks match on id
 * alone. loadFromCursor reads the columns back by name into a model instance.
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

public final class ItemFaceGroup_Table extends ModelAdapter<ItemFaceGroup> {

  public static final Property<java.lang.Integer> id = new Property<java.lang.Integer>(ItemFaceGroup.class, "id");

  public static final Property<java.lang.Integer> itemId = new Property<java.lang.Integer>(ItemFaceGroup.class, "itemId");

  public static final Property<java.lang.Integer> faceDeviceGroupId = new Property<java.lang.Integer>(ItemFaceGroup.class, "faceDeviceGroupId");

  public static final Property<java.lang.Integer> faceDeviceServiceId = new Property<java.lang.Integer>(ItemFaceGroup.class, "faceDeviceServiceId");

  /**
   * The order here matches the INSERT column list and bind positions 1 to 4, so a new column must
   * be added in the same place in all three.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,itemId,faceDeviceGroupId,faceDeviceServiceId};

  public ItemFaceGroup_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ItemFaceGroup> getModelClass() {
    return ItemFaceGroup.class;
  }

  @Override
  public final String getTableName() {
    return "`ItemFaceGroup`";
  }

  @Override
  public final ItemFaceGroup newInstance() {
    return new ItemFaceGroup();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE makes SQLite resolve a unique-constraint clash during an update by deleting the
    // conflicting row instead of failing the statement.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // IGNORE means inserting a row whose id is already stored leaves the stored row untouched and
    // raises no error, so a second insert of the same id does not overwrite the first.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both itemId and `itemId` reach the same case; any name that is not one of
    // the four columns throws IllegalArgumentException.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`itemId`": {
        return itemId;
      }
      case "`faceDeviceGroupId`": {
        return faceDeviceGroupId;
      }
      case "`faceDeviceServiceId`": {
        return faceDeviceServiceId;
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
  public final void bindToInsertValues(ContentValues contentValues, ItemFaceGroup model) {
    contentValues.put(id.getInsertFieldName(),model.getId());
    contentValues.put(itemId.getInsertFieldName(),model.getItemId());
    contentValues.put(faceDeviceGroupId.getInsertFieldName(),model.getFaceDeviceGroupId());
    contentValues.put(faceDeviceServiceId.getInsertFieldName(),model.getFaceDeviceServiceId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ItemFaceGroup model,
      int start) {
    // The start offset shifts every placeholder, so with start 0 the id goes to parameter 1 and
    // faceDeviceServiceId to parameter 4, the order of the compiled INSERT.
    statement.bindNumberOrNull(1+start,model.getId());
    statement.bindNumberOrNull(2+start,model.getItemId());
    statement.bindNumberOrNull(3+start,model.getFaceDeviceGroupId());
    statement.bindNumberOrNull(4+start,model.getFaceDeviceServiceId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ItemFaceGroup model) {
    statement.bindNumberOrNull(1,model.getId());
    statement.bindNumberOrNull(2,model.getItemId());
    statement.bindNumberOrNull(3,model.getFaceDeviceGroupId());
    statement.bindNumberOrNull(4,model.getFaceDeviceServiceId());
    // Parameter 5 fills the WHERE id and takes the same model id as the SET id, so this statement
    // rewrites the other three columns of that row and cannot move a row to a new id.
    statement.bindNumberOrNull(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ItemFaceGroup model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column order here must stay in step with bindToInsertStatement, which binds purely by
    // position.
    return "INSERT OR IGNORE INTO `ItemFaceGroup`(`id`,`itemId`,`faceDeviceGroupId`,`faceDeviceServiceId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ItemFaceGroup` SET `id`=?,`itemId`=?,`faceDeviceGroupId`=?,`faceDeviceServiceId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItemFaceGroup` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on a database that already has the table, and an existing table
    // is left as it is even if its columns differ.
    return "CREATE TABLE IF NOT EXISTS `ItemFaceGroup`(`id` INTEGER, `itemId` INTEGER, `faceDeviceGroupId` INTEGER, `faceDeviceServiceId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemFaceGroup model) {
    // A null default makes a NULL column come back as a null Integer rather than 0, so the model
    // can tell an unset value from zero.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setItemId(cursor.getIntOrDefault("itemId", null));
    model.setFaceDeviceGroupId(cursor.getIntOrDefault("faceDeviceGroupId", null));
    model.setFaceDeviceServiceId(cursor.getIntOrDefault("faceDeviceServiceId", null));
  }

  @Override
  public final boolean exists(ItemFaceGroup model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id through getPrimaryConditionClause, so the result
    // depends only on id and not on the other three columns.
    return SQLite.selectCountOf()
    .from(ItemFaceGroup.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemFaceGroup model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
