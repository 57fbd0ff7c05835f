/*
 * Maps ZoneTag objects to the `ZoneTag` SQLite table through DBFlow's ModelAdapter, keyed by the
 * Integer id. Static Property fields name the columns, the bind methods fill the placeholders of
 * the fixed insert, update and delete strings in the column order id, epc, label, zoneId, and
 * loadFromCursor reads a row back into a model. Keeping each query string and its bind method in
 * the same column order is what puts each value in its right column.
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
 * This is generated code. Please do not modify. This table provides static access to {@link Property}s and to create the SQLite table
 * from {@link ZoneTag}
 */
public final class ZoneTag_Table extends ModelAdapter<ZoneTag> {
  /**
   * Primary key
   */
  public static final Property<Integer> id = new Property<Integer>(ZoneTag.class, "id");

  public static final Property<String> epc = new Property<String>(ZoneTag.class, "epc");

  public static final Property<String> label = new Property<String>(ZoneTag.class, "label");

  public static final Property<Integer> zoneId = new Property<Integer>(ZoneTag.class, "zoneId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, epc, label,zoneId};

  public ZoneTag_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ZoneTag> getModelClass() {
    return ZoneTag.class;
  }

  @Override
  public final String getTableName() {
    return "`ZoneTag`";
  }

  @Override
  public final ZoneTag newInstance() {
    return new ZoneTag();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Inserts and updates both replace an existing row with the same id rather than failing on the
   * key conflict.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Column names match with or without backquotes; an unknown name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`epc`": {
        return epc;
      }
      case "`label`": {
        return label;
      }
      case "`zoneId`": {
        return zoneId;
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
  public final void bindToInsertValues(ContentValues values, ZoneTag model) {
    values.put("`id`", model.getId());
    values.put("`epc`", model.getEpc());
    values.put("`label`", model.getLabel());
    values.put("`zoneId`", model.getZoneId());
  }

  /**
   * Values go to placeholders start+1 through start+4, matching the column list of the insert
   * query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ZoneTag model, int start) {
    statement.bindNumberOrNull(1 + start,model.getId());
    statement.bindStringOrNull(2 + start,model.getEpc());
    statement.bindStringOrNull(3 + start,model.getLabel());
    statement.bindNumberOrNull(4 + start,model.getZoneId());
  }

  /**
   * The id is bound twice: at position 5 it fills the WHERE clause, so the row updated is the one
   * whose id equals the model's current id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ZoneTag model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getEpc());
    statement.bindStringOrNull(3, model.getLabel());
    statement.bindNumberOrNull(4, model.getZoneId());
    statement.bindNumberOrNull(5, model.getId());

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ZoneTag model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ZoneTag`(`id`,`epc`,`label`,`zoneId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ZoneTag` SET `id`=?,`epc`=?,`label`=?,`zoneId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ZoneTag` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Because id is declared INTEGER and is the single-column primary key, SQLite treats it as the
    // rowid, so an insert with a null id receives a newly assigned id value.
    return "CREATE TABLE IF NOT EXISTS `ZoneTag`(`id` INTEGER, `epc` TEXT, `label` TEXT, `zoneId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ZoneTag model) {
    // The null defaults keep id and zoneId null, not 0, when a column is missing or NULL.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setEpc(cursor.getStringOrDefault("epc"));
    model.setLabel(cursor.getStringOrDefault("label"));
    model.setZoneId(cursor.getIntOrDefault("zoneId", null));
  }

  @Override
  public final boolean exists(ZoneTag model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ZoneTag.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the condition that matches the model's id; exists counts rows under it to decide
   * whether the tag is already stored.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ZoneTag model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
