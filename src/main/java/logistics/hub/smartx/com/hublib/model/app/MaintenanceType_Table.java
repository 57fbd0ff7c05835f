/*
 * Maps MaintenanceType objects to the SQLite table MaintenanceType, with the columns id, name and
 * notes, for DBFlow's save, load and delete calls. Binding, cursor reading and the SQL strings all
 * share that column order, and id is the only primary key used for lookups, updates and deletes.
 * Duplicate inserts are skipped, and update conflicts replace the existing row.
 */
package logistics.hub.smartx.com.hublib.model.app;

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
 * This is generated code. Do not modify.
 */
public final class MaintenanceType_Table extends ModelAdapter<MaintenanceType> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(MaintenanceType.class, "id");

  public static final Property<String> name = new Property<String>(MaintenanceType.class, "name");

  public static final Property<String> notes = new Property<String>(MaintenanceType.class, "notes");

  /**
   * Same order as the bind methods, the cursor reads and the SQL strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, notes};

  public MaintenanceType_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MaintenanceType> getModelClass() {
    return MaintenanceType.class;
  }

  @Override
  public final String getTableName() {
    return "`MaintenanceType`";
  }

  @Override
  public final MaintenanceType newInstance() {
    return new MaintenanceType();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Accepts a column name with or without backticks; an unknown name throws
    // IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // The parameter name shadows the static column field, so the field is qualified with the
        // class name here.
        return MaintenanceType_Table.name;
      }
      case "`notes`": {
        return notes;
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
  public final void bindToInsertValues(ContentValues values, MaintenanceType model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`notes`", model.getNotes());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MaintenanceType model, int start) {
    // Positions 1 to 3 follow the VALUES list, each shifted by start; with start 0, id binds at 1
    // and notes at 3.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getNotes());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MaintenanceType model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getNotes());
    // The fourth parameter fills WHERE id=?, so the model's current id selects the row to update.
    statement.bindNumberOrNull(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MaintenanceType model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // INSERT OR IGNORE drops a row whose id already exists without raising an error.
    return "INSERT OR IGNORE INTO `MaintenanceType`(`id`,`name`,`notes`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `MaintenanceType` SET `id`=?,`name`=?,`notes`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MaintenanceType` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps an existing table as it is, so edits to this column list do not reach
    // tables that already exist.
    return "CREATE TABLE IF NOT EXISTS `MaintenanceType`(`id` INTEGER, `name` TEXT, `notes` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MaintenanceType model) {
    model.setId(cursor.getIntOrDefault("id", null));
    // Missing or NULL columns give null for name and notes instead of throwing.
    model.setName(cursor.getStringOrDefault("name"));
    model.setNotes(cursor.getStringOrDefault("notes"));
  }

  @Override
  public final boolean exists(MaintenanceType model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(MaintenanceType.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MaintenanceType model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Builds the condition id = model id, the only condition exists uses.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
