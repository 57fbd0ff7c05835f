/*
 * Maps FaceDeviceService objects to and from rows of the FaceDeviceService SQLite table for
 * DBFlow's ModelAdapter, keyed by the integer id. The five columns keep one shared order across
 * the property array, the SQL strings, the bind methods and loadFromCursor. The boolean active
 * flag is written as 1 or 0 into an INTEGER column and read back as false when it is absent or
 * NULL. Inserts skip an id that is already stored, updates replace on conflict, and updates,
 * deletes and exists all match on the model's current id.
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

public final class FaceDeviceService_Table extends ModelAdapter<FaceDeviceService> {
  public static final Property<Integer> id = new Property<>(FaceDeviceService.class, "id");

  public static final Property<Integer> companyId = new Property<>(FaceDeviceService.class, "companyId");

  /**
   * Typed as Boolean for queries, but getCreationQuery stores it in an INTEGER column holding 1 or
   * 0.
   */
  public static final Property<Boolean> active = new Property<>(FaceDeviceService.class, "active");

  public static final Property<String> deviceNumber = new Property<>(FaceDeviceService.class, "deviceNumber");

  public static final Property<String> deviceName = new Property<>(FaceDeviceService.class, "deviceName");

  /**
   * Returned as-is by getAllColumnProperties. The order matches the CREATE, INSERT and UPDATE SQL
   * and the bind indexes.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,companyId,active,deviceNumber,deviceName};

  public FaceDeviceService_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<FaceDeviceService> getModelClass() {
    return FaceDeviceService.class;
  }

  @Override
  public final String getTableName() {
    return "`FaceDeviceService`";
  }

  @Override
  public final FaceDeviceService newInstance() {
    return new FaceDeviceService();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE makes an update that clashes with another row's id remove that row instead of
    // failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // IGNORE makes an insert of an existing id a silent no-op that keeps the stored row.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets "active" and "`active`" hit the same case. An unknown name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`active`": {
        return active;
      }
      case "`deviceNumber`": {
        return deviceNumber;
      }
      case "`deviceName`": {
        return deviceName;
      }
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FaceDeviceService model) {
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. This column
    // always gets a value, never NULL.
    values.put("`active`", model.isActive()? 1 : 0);
    values.put("`deviceNumber`", model.getDeviceNumber());
    values.put("`deviceName`", model.getDeviceName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FaceDeviceService model,
      int start) {
    // Indexes are shifted by start. With start 0, id fills the first ? and deviceName the fifth.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    // Same 1-or-0 mapping as bindToInsertValues, bound with bindLong, so active is never bound as
    // NULL.
    statement.bindLong(3 + start, model.isActive() ? 1L : 0L);
    statement.bindStringOrNull(4 + start, model.getDeviceNumber());
    statement.bindStringOrNull(5 + start, model.getDeviceName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FaceDeviceService model) {
    // Slots 1 to 5 follow the SET order of getUpdateStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindLong(3, model.isActive() ? 1L : 0L);
    statement.bindStringOrNull(4, model.getDeviceNumber());
    statement.bindStringOrNull(5, model.getDeviceName());
    // Slot 6 is the WHERE id from the same getter as slot 1, so the update hits the row whose id
    // equals the model's current id.
    statement.bindNumberOrNull(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FaceDeviceService model) {
    // Fills the only placeholder of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `FaceDeviceService`(`id`,`companyId`,`active`,`deviceNumber`,`deviceName`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `FaceDeviceService` SET `id`=?,`companyId`=?,`active`=?,`deviceNumber`=?,`deviceName`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FaceDeviceService` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is declared INTEGER and is the sole primary key column, so SQLite treats it as the rowid
    // and gives a NULL id on insert a generated value.
    return "CREATE TABLE IF NOT EXISTS `FaceDeviceService`(`id` INTEGER, `companyId` INTEGER, `active` INTEGER, `deviceNumber` TEXT, `deviceName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FaceDeviceService model) {
    // The integer columns default to null when missing or NULL.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("companyId", null));
    // getColumnIndex returns -1 when the cursor lacks the column, for example after a query that
    // selects only some columns. That case and a stored NULL both set active to false, so the flag
    // is never left unset.
    int index_active = cursor.getColumnIndex("active");
    if(index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
    model.setDeviceNumber(cursor.getStringOrDefault("deviceNumber"));
    model.setDeviceName(cursor.getStringOrDefault("deviceName"));
  }

  @Override
  public final boolean exists(FaceDeviceService model, DatabaseWrapper wrapper) {
    // Counts the rows that match the model's id on the given wrapper and reports whether any
    // exist.
    return SQLite.selectCountOf()
    .from(FaceDeviceService.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FaceDeviceService model) {
    // A single equality on id, which exists uses to locate this model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
