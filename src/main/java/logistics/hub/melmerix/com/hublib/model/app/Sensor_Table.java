/*
 * Maps Sensor objects to rows of the SQLite table `Sensor`, keyed by the text column `wsKey`,
 * through the DBFlow ModelAdapter contract. No column is auto-increment, so the caller must supply
 * the key. A plain insert whose key already exists is ignored, while an update replaces the row on
 * conflict. The bind methods fill parameters in the column order of the query strings, and
 * loadFromCursor reads all five text columns back.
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

/**
 * This is generated code. Please do not modify.
 */
public final class Sensor_Table extends ModelAdapter<Sensor> {
  /**
   * The primary key column. Update, delete, exists and getPrimaryConditionClause all match rows on
   * it.
   */
  public static final Property<String> wsKey = new Property<String>(Sensor.class, "wsKey");

  public static final Property<String> macAddress = new Property<String>(Sensor.class, "macAddress");

  public static final Property<String> uuid = new Property<String>(Sensor.class, "uuid");

  public static final Property<String> value = new Property<String>(Sensor.class, "value");

  public static final Property<String> unit = new Property<String>(Sensor.class, "unit");

  /**
   * Holds the same column order as getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wsKey,macAddress,uuid,value,unit};

  public Sensor_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Sensor> getModelClass() {
    return Sensor.class;
  }

  @Override
  public final String getTableName() {
    return "`Sensor`";
  }

  @Override
  public final Sensor newInstance() {
    return new Sensor();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // IGNORE agrees with "INSERT OR IGNORE" in getCompiledStatementQuery. Inserting a Sensor whose
    // wsKey is already stored leaves the stored row unchanged, so changed values need an update.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "unit" and "`unit`" match the cases below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`wsKey`": {
        return wsKey;
      }
      case "`macAddress`": {
        return macAddress;
      }
      case "`uuid`": {
        return uuid;
      }
      case "`value`": {
        return value;
      }
      case "`unit`": {
        return unit;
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
  public final void bindToInsertValues(ContentValues values, Sensor model) {
    // The key is included because the table has no generated id to leave out.
    values.put("`wsKey`", model.getWsKey());
    values.put("`macAddress`", model.getMacAddress());
    values.put("`uuid`", model.getUuid());
    values.put("`value`", model.getValue());
    values.put("`unit`", model.getUnit());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Sensor model,
      int start) {
    // With start 0 the five values take positions 1 to 5, matching the five placeholders of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getWsKey());
    statement.bindStringOrNull(2 + start, model.getMacAddress());
    statement.bindStringOrNull(3 + start, model.getUuid());
    statement.bindStringOrNull(4 + start, model.getValue());
    statement.bindStringOrNull(5 + start, model.getUnit());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Sensor model) {
    // Positions 1 to 5 fill the SET list and position 6 fills the WHERE clause. Both come from
    // getWsKey, so an update cannot rename a row's key; it rewrites the row that already has that
    // key.
    statement.bindStringOrNull(1, model.getWsKey());
    statement.bindStringOrNull(2, model.getMacAddress());
    statement.bindStringOrNull(3, model.getUuid());
    statement.bindStringOrNull(4, model.getValue());
    statement.bindStringOrNull(5, model.getUnit());
    statement.bindStringOrNull(6, model.getWsKey());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Sensor model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getWsKey());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `Sensor`(`wsKey`,`macAddress`,`uuid`,`value`,`unit`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Sensor` SET `wsKey`=?,`macAddress`=?,`uuid`=?,`value`=?,`unit`=? WHERE `wsKey`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Sensor` WHERE `wsKey`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Sensor`(`wsKey` TEXT, `macAddress` TEXT, `uuid` TEXT, `value` TEXT, `unit` TEXT, PRIMARY KEY(`wsKey`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Sensor model) {
    // No default argument is passed, unlike the Integer reads in RouteBookItem_Table; each setter
    // receives whatever the cursor returns for an absent or NULL column.
    model.setWsKey(cursor.getStringOrDefault("wsKey"));
    model.setMacAddress(cursor.getStringOrDefault("macAddress"));
    model.setUuid(cursor.getStringOrDefault("uuid"));
    model.setValue(cursor.getStringOrDefault("value"));
    model.setUnit(cursor.getStringOrDefault("unit"));
  }

  @Override
  public final boolean exists(Sensor model, DatabaseWrapper wrapper) {
    // Unlike RouteBookItem_Table there is no guard on the key value, so every call runs the count
    // query.
    return SQLite.selectCountOf()
    .from(Sensor.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Sensor model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the single `wsKey` column, so the clause is one equality on it.
    clause.and(wsKey.eq(model.getWsKey()));
    return clause;
  }
}
