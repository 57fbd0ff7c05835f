/*
 * Maps FaceDeviceGroup objects to and from rows of the FaceDeviceGroup SQLite table for DBFlow's
 * ModelAdapter, with the integer id as the key. Its five columns keep one shared order across the
 * property array, the CREATE, INSERT and UPDATE SQL, the bind methods and loadFromCursor. Inserts
 * skip an id that is already stored, updates replace on conflict, and updates, deletes and exists
 * all find a row by the model's current id.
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

public final class FaceDeviceGroup_Table extends ModelAdapter<FaceDeviceGroup> {
  public static final Property<Integer> id = new Property<>(FaceDeviceGroup.class, "id");

  public static final Property<Integer> companyId = new Property<>(FaceDeviceGroup.class, "companyId");

  public static final Property<Integer> faceDeviceServiceId = new Property<>(FaceDeviceGroup.class, "faceDeviceServiceId");

  public static final Property<String> code = new Property<>(FaceDeviceGroup.class, "code");

  public static final Property<String> name = new Property<>(FaceDeviceGroup.class, "name");

  /**
   * Returned as-is by getAllColumnProperties. The order matches the CREATE, INSERT and UPDATE SQL
   * and the bind indexes, so a new column is added here and in each of those places.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,companyId,faceDeviceServiceId,code,name};

  public FaceDeviceGroup_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<FaceDeviceGroup> getModelClass() {
    return FaceDeviceGroup.class;
  }

  @Override
  public final String getTableName() {
    return "`FaceDeviceGroup`";
  }

  @Override
  public final FaceDeviceGroup newInstance() {
    return new FaceDeviceGroup();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE lets an update that clashes with another row's id remove that row instead of
    // failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // IGNORE turns an insert of an already stored id into a silent no-op that keeps the old row,
    // so saving edits to an existing group needs the update path.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare name such as "code" is quoted to "`code`" before matching. An unknown name, or a
    // column from another table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`faceDeviceServiceId`": {
        return faceDeviceServiceId;
      }
      case "`code`": {
        return code;
      }
      case "`name`": {
        return name;
      }
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FaceDeviceGroup model) {
    // Null Integer fields are stored as NULL under the backtick-quoted column keys.
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    values.put("`faceDeviceServiceId`", model.getFaceDeviceServiceId());
    values.put("`code`", model.getCode());
    values.put("`name`", model.getName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FaceDeviceGroup model,
      int start) {
    // With start 0, id binds to the first ? of getCompiledStatementQuery and name to the fifth. A
    // larger start moves all five values along for a caller that binds other values first.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getFaceDeviceServiceId());
    statement.bindStringOrNull(4 + start, model.getCode());
    statement.bindStringOrNull(5 + start, model.getName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FaceDeviceGroup model) {
    // Slots 1 to 5 fill the SET list in column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getFaceDeviceServiceId());
    statement.bindStringOrNull(4, model.getCode());
    statement.bindStringOrNull(5, model.getName());
    // Slot 6 is the WHERE id, read from the same getter as slot 1, so the row that gets updated is
    // always the one whose id equals the model's current id.
    statement.bindNumberOrNull(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FaceDeviceGroup model) {
    // Fills the only placeholder of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `FaceDeviceGroup`(`id`,`companyId`,`faceDeviceServiceId`,`code`,`name`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `FaceDeviceGroup` SET `id`=?,`companyId`=?,`faceDeviceServiceId`=?,`code`=?,`name`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FaceDeviceGroup` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is declared INTEGER and is the only primary key column, so SQLite uses it as the rowid. A
    // row inserted with a NULL id gets a generated number.
    return "CREATE TABLE IF NOT EXISTS `FaceDeviceGroup`(`id` INTEGER, `companyId` INTEGER, `faceDeviceServiceId` INTEGER, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FaceDeviceGroup model) {
    // The integer columns default to null, so a missing or NULL column gives a null field. The
    // string columns are read by name.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("companyId", null));
    model.setFaceDeviceServiceId(cursor.getIntOrDefault("faceDeviceServiceId", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setName(cursor.getStringOrDefault("name"));
  }

  @Override
  public final boolean exists(FaceDeviceGroup model, DatabaseWrapper wrapper) {
    // Counts the rows that match the model's id on the given wrapper and reports whether any
    // exist.
    return SQLite.selectCountOf()
    .from(FaceDeviceGroup.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FaceDeviceGroup model) {
    // A single equality on id, used by exists to locate this model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
