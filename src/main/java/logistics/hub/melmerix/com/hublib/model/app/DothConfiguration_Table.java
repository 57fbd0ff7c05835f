/*
 * Maps DothConfiguration objects to and from rows of the DothConfiguration SQLite table for
 * DBFlow's ModelAdapter, with macAddress as the key. The same nine columns appear in one fixed
 * order in ALL_COLUMN_PROPERTIES, the CREATE, INSERT and UPDATE SQL, every bind method and
 * loadFromCursor, so a column change must be made in all of them. Writes run the compiled
 * statements after a bind method fills their placeholders, and reads fill an instance from
 * newInstance through loadFromCursor. Updates, deletes, exists and getPrimaryConditionClause all
 * find a row by the model's current macAddress.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.DothConfiguration;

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

public final class DothConfiguration_Table extends ModelAdapter<DothConfiguration> {
  /**
   * Primary Key
   */
  public static final Property<String> macAddress = new Property<>(DothConfiguration.class, "macAddress");

  /**
   * Each Property names one column for typed query building; the String or Integer type parameter
   * matches the TEXT or INTEGER type in getCreationQuery.
   */
  public static final Property<String> deviceName = new Property<>(DothConfiguration.class, "deviceName");

  public static final Property<Integer> scanTxPower = new Property<>(DothConfiguration.class, "scanTxPower");

  public static final Property<Integer> scanTxDuty = new Property<>(DothConfiguration.class, "scanTxDuty");

  public static final Property<Integer> inventoryTxPower = new Property<>(DothConfiguration.class, "inventoryTxPower");

  public static final Property<Integer> inventoryTxDuty = new Property<>(DothConfiguration.class, "inventoryTxDuty");

  public static final Property<Integer> associationTxPower = new Property<>(DothConfiguration.class, "associationTxPower");

  public static final Property<Integer> associationTxDuty = new Property<>(DothConfiguration.class, "associationTxDuty");

  public static final Property<Integer> batteryState = new Property<>(DothConfiguration.class, "batteryState");

  /**
   * Returned as-is by getAllColumnProperties. It lists the columns in the same order as the
   * CREATE, INSERT and UPDATE SQL, so a new column belongs here as well as in each bind method and
   * in loadFromCursor.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{macAddress,deviceName,scanTxPower,scanTxDuty,inventoryTxPower,inventoryTxDuty,associationTxPower,associationTxDuty,batteryState};

  public DothConfiguration_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<DothConfiguration> getModelClass() {
    return DothConfiguration.class;
  }

  @Override
  public final String getTableName() {
    return "`DothConfiguration`";
  }

  @Override
  public final DothConfiguration newInstance() {
    return new DothConfiguration();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // With REPLACE, an update that would break the macAddress key constraint removes the clashing
    // row instead of failing, as the UPDATE OR REPLACE in getUpdateStatementQuery spells out.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With IGNORE, inserting a model whose macAddress is already stored leaves the stored row
    // unchanged and raises no error, so changes to an existing row have to go through the update
    // path.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "scanTxPower" and "`scanTxPower`" reach the
    // same case. Any other name, including a column of another table, falls through to the
    // exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`macAddress`": {
        return macAddress;
      }
      case "`deviceName`": {
        return deviceName;
      }
      case "`scanTxPower`": {
        return scanTxPower;
      }
      case "`scanTxDuty`": {
        return scanTxDuty;
      }
      case "`inventoryTxPower`": {
        return inventoryTxPower;
      }
      case "`inventoryTxDuty`": {
        return inventoryTxDuty;
      }
      case "`associationTxPower`": {
        return associationTxPower;
      }
      case "`associationTxDuty`": {
        return associationTxDuty;
      }
      case "`batteryState`": {
        return batteryState;
      }
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DothConfiguration model) {
    // Keys carry the same backtick quoting as the SQL. The Integer getters are passed as they are,
    // so a null field is stored as NULL.
    values.put("`macAddress`", model.getMacAddress());
    values.put("`deviceName`", model.getDeviceName());
    values.put("`scanTxPower`", model.getScanTxPower());
    values.put("`scanTxDuty`", model.getScanTxDuty());
    values.put("`inventoryTxPower`", model.getInventoryTxPower());
    values.put("`inventoryTxDuty`", model.getInventoryTxDuty());
    values.put("`associationTxPower`", model.getAssociationTxPower());
    values.put("`associationTxDuty`", model.getAssociationTxDuty());
    values.put("`batteryState`", model.getBatteryState());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DothConfiguration model, int start) {
    // Indexes are shifted by start so a caller can place these nine values after others. With
    // start 0, macAddress fills the first ? of getCompiledStatementQuery and batteryState the
    // ninth, and the OrNull binders write SQL NULL for null fields.
    statement.bindStringOrNull(start + 1, model.getMacAddress());
    statement.bindStringOrNull(start + 2, model.getDeviceName());
    statement.bindNumberOrNull(start + 3, model.getScanTxPower());
    statement.bindNumberOrNull(start + 4, model.getScanTxDuty());
    statement.bindNumberOrNull(start + 5, model.getInventoryTxPower());
    statement.bindNumberOrNull(start + 6, model.getInventoryTxDuty());
    statement.bindNumberOrNull(start + 7, model.getAssociationTxPower());
    statement.bindNumberOrNull(start + 8, model.getAssociationTxDuty());
    statement.bindNumberOrNull(start + 9, model.getBatteryState());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DothConfiguration model) {
    // Slots 1 to 9 fill the SET list in the column order of getUpdateStatementQuery.
    statement.bindStringOrNull(1, model.getMacAddress());
    statement.bindStringOrNull(2, model.getDeviceName());
    statement.bindNumberOrNull(3, model.getScanTxPower());
    statement.bindNumberOrNull(4, model.getScanTxDuty());
    statement.bindNumberOrNull(5, model.getInventoryTxPower());
    statement.bindNumberOrNull(6, model.getInventoryTxDuty());
    statement.bindNumberOrNull(7, model.getAssociationTxPower());
    statement.bindNumberOrNull(8, model.getAssociationTxDuty());
    statement.bindNumberOrNull(9, model.getBatteryState());
    // Slot 10 is the WHERE key, and it comes from the same getter as slot 1. An update therefore
    // always targets the row whose macAddress equals the model's current value. If the model's
    // address was changed, the row under the new address is touched, not the row under the old
    // one.
    statement.bindStringOrNull(10, model.getMacAddress());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DothConfiguration model) {
    // Fills the only placeholder of getDeleteStatementQuery, so a delete removes at most the one
    // row holding this macAddress.
    statement.bindStringOrNull(1, model.getMacAddress());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `DothConfiguration`(`macAddress`,`deviceName`,`scanTxPower`,`scanTxDuty`,`inventoryTxPower`,`inventoryTxDuty`,`associationTxPower`,`associationTxDuty`,`batteryState`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `DothConfiguration` SET `macAddress`=?,`deviceName`=?,`scanTxPower`=?,`scanTxDuty`=?,`inventoryTxPower`=?,`inventoryTxDuty`=?,`associationTxPower`=?,`associationTxDuty`=?,`batteryState`=? WHERE `macAddress`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DothConfiguration` WHERE `macAddress`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Because of IF NOT EXISTS, running this again on an existing table does nothing, so later
    // column changes do not reach a table that was already created.
    return "CREATE TABLE IF NOT EXISTS `DothConfiguration`(`macAddress` TEXT, `deviceName` TEXT, `scanTxPower` INTEGER, `scanTxDuty` INTEGER, `inventoryTxPower` INTEGER, `inventoryTxDuty` INTEGER, `associationTxPower` INTEGER, `associationTxDuty` INTEGER, `batteryState` INTEGER, PRIMARY KEY(`macAddress`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DothConfiguration model) {
    // Strings are read by column name. Each Integer column passes null as its default, so a
    // missing or NULL column gives a null field rather than 0.
    model.setMacAddress(cursor.getStringOrDefault("macAddress"));
    model.setDeviceName(cursor.getStringOrDefault("deviceName"));
    model.setScanTxPower(cursor.getIntOrDefault("scanTxPower", null));
    model.setScanTxDuty(cursor.getIntOrDefault("scanTxDuty", null));
    model.setInventoryTxPower(cursor.getIntOrDefault("inventoryTxPower", null));
    model.setInventoryTxDuty(cursor.getIntOrDefault("inventoryTxDuty", null));
    model.setAssociationTxPower(cursor.getIntOrDefault("associationTxPower", null));
    model.setAssociationTxDuty(cursor.getIntOrDefault("associationTxDuty", null));
    model.setBatteryState(cursor.getIntOrDefault("batteryState", null));
  }

  @Override
  public final boolean exists(DothConfiguration model, DatabaseWrapper wrapper) {
    // Counts the rows that match the model's macAddress on the given wrapper and reports whether
    // any were found.
    return SQLite.selectCountOf()
    .from(DothConfiguration.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DothConfiguration model) {
    // Builds the one-condition clause macAddress = model value that exists uses to find this
    // model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(macAddress.eq(model.getMacAddress()));
    return clause;
  }
}
