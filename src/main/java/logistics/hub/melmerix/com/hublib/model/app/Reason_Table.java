/*
 * Maps Reason objects to and from the SQLite table `Reason` for the DBFlow library, using an
 * integer id key and two text columns, name and reasonType. The Property fields name the columns
 * for queries. The adapter methods bind getters to insert, update and delete statements and fill
 * setters from a cursor, using the same column order throughout. No type converters are used, so
 * the constructor takes only the database definition.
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

public final class Reason_Table extends ModelAdapter<Reason> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(Reason.class, "id");

  public static final Property<String> name = new Property<String>(Reason.class, "name");

  public static final Property<String> reasonType = new Property<String>(Reason.class, "reasonType");

  public Reason_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Reason> getModelClass() {
    return Reason.class;
  }

  @Override
  public final String getTableName() {
    return "`Reason`";
  }

  @Override
  public final Reason newInstance() {
    return new Reason();
  }

  /**
   * REPLACE on either kind of conflict deletes the row with the same id and writes the new one,
   * which matches the OR REPLACE SQL below.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String propertyName) {
    // An unquoted name gets backticks first, so "name" and "`name`" both match. Any name other
    // than these three columns throws.
    final String quoted = QueryBuilder.quoteIfNeeded(propertyName);
    switch (quoted) {
      case "`id`":  {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`reasonType`": {
        return reasonType;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,reasonType};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Reason model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`reasonType`", model.getReasonType());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Reason model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getReasonType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Reason model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getReasonType());
    // Position 4 fills WHERE `id`=? with the same id as position 1, so an update rewrites the row
    // under its current key. For id 3 the statement runs SET `id`=3 ... WHERE `id`=3.
    statement.bindNumberOrNull(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Reason model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Reason`(`id`,`name`,`reasonType`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Reason` SET `id`=?,`name`=?,`reasonType`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Reason` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated create harmless, and reasonType is stored as plain TEXT.
    return "CREATE TABLE IF NOT EXISTS `Reason`(`id` INTEGER, `name` TEXT, `reasonType` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Reason model) {
    // Each getter returns null when its column is missing from the cursor or holds NULL, so a
    // query that selects only some columns leaves the other fields null.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setReasonType(cursor.getStringOrDefault("reasonType"));
  }

  @Override
  public final boolean exists(Reason model, DatabaseWrapper wrapper) {
    // Returns true when a row with the model's id is found; the condition comes from
    // getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(Reason.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Reason model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
