/*
 * Maps Department objects to and from the SQLite table `Department`, which holds only an id key
 * and a name. Property fields feed typed queries. The prepared INSERT, UPDATE and DELETE strings
 * are filled by the bind methods in the same column order, and loadFromCursor rebuilds a model
 * from a row. Both insert and update use REPLACE on the id key, so writing a Department whose id
 * already exists overwrites that row.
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

public final class Department_Table extends ModelAdapter<Department> {
  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<>(Department.class, "id");

  public static final Property<String> name = new Property<>(Department.class, "name");

  /**
   * Order id, name matches the INSERT column list and the positions used by the binders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name};

  public Department_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Department> getModelClass() {
    return Department.class;
  }

  @Override
  public final String getTableName() {
    return "`Department`";
  }

  @Override
  public final Department newInstance() {
    return new Department();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first means "name" and "`name`" both resolve. Any other column name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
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
  public final void bindToInsertValues(ContentValues values, Department model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Department model,
      int start) {
    // With start 0, id fills placeholder 1 and name fills 2, matching getCompiledStatementQuery. A
    // null id is bound as SQL NULL.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Department model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    // The third placeholder is the WHERE key, so the row is matched by the model's current id,
    // which SET also writes back unchanged.
    statement.bindNumberOrNull(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Department model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Department`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Three placeholders in total: two for SET and one for the key, filled by
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `Department` SET `id`=?,`name`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Department` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only constrained column, so departments with the same name can coexist as long as
    // their ids differ.
    return "CREATE TABLE IF NOT EXISTS `Department`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Department model) {
    // A NULL id stays null instead of becoming 0, because null is passed as the default.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
  }

  @Override
  public final boolean exists(Department model, DatabaseWrapper wrapper) {
    // Builds a count query filtered by getPrimaryConditionClause, so existence is decided by the
    // id alone.
    return SQLite.selectCountOf()
    .from(Department.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Department model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
