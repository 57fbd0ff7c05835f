/*
 * Maps SiteSync objects to and from a SQLite table named SiteSync for the DBFlow library. The
 * table has an integer id key plus name and code text columns. The adapter creates the table,
 * binds a model's getters into the fixed insert, update and delete SQL kept here, and copies
 * cursor rows back through the model's setters. Inserts that hit an existing id are ignored, while
 * updates that clash replace the conflicting row; primary-key matching and the existence check
 * both filter on id alone.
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
 * This is generated code. Please do not modify
 */
public final class SiteSync_Table extends ModelAdapter<SiteSync> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(SiteSync.class, "id");

  public static final Property<String> name = new Property<String>(SiteSync.class, "name");

  public static final Property<String> code = new Property<String>(SiteSync.class, "code");

  /**
   * The columns are listed in the same order, id, name and code, as the bound parameters and the
   * creation query, and getAllColumnProperties returns this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,code};

  public SiteSync_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SiteSync> getModelClass() {
    return SiteSync.class;
  }

  @Override
  public final String getTableName() {
    // The name is returned already wrapped in backticks, matching the quoted names in the SQL
    // strings below.
    return "`SiteSync`";
  }

  @Override
  public final SiteSync newInstance() {
    return new SiteSync();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // If an update would give a row an id already held by another row, that other row is replaced,
    // matching the OR REPLACE in the update query.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // An insert whose id already exists is dropped without error and the stored name and code
    // stay, matching INSERT OR IGNORE in the compiled query.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`. Any other name reaches the default branch
    // and throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`code`": {
        return code;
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
  public final void bindToInsertValues(ContentValues values, SiteSync model) {
    // The keys carry backticks to match the quoted column names, and a null getter result is put
    // as a null value.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`code`", model.getCode());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SiteSync model, int start) {
    // Positions are offset by start, so with start 0 the id, name and code fill placeholders 1, 2
    // and 3 of the insert query; the OrNull binders write SQL NULL for null values.
    statement.bindNumberOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getName());
    statement.bindStringOrNull(start + 3, model.getCode());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SiteSync model) {
    // Placeholders 1 to 3 feed the SET list and placeholder 4 feeds the WHERE clause, all from
    // getId. For id 7 this gives SET id=7, name=?, code=? WHERE id=7, so only name and code can
    // actually change.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindNumberOrNull(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SiteSync model) {
    // Fills the single placeholder of the delete query, so only the row with this id is removed.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `SiteSync`(`id`,`name`,`code`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `SiteSync` SET `id`=?,`name`=?,`code`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SiteSync` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again without failing when the table already exists.
    return "CREATE TABLE IF NOT EXISTS `SiteSync`(`id` INTEGER, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SiteSync model) {
    // Columns are read by name, so their position in the cursor does not matter; a NULL id stays
    // null because null is the default passed.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
  }

  @Override
  public final boolean exists(SiteSync model, DatabaseWrapper wrapper) {
    // Counts the rows matching the model's id and reports whether there is at least one.
    return SQLite.selectCountOf()
    .from(SiteSync.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SiteSync model) {
    // Because the key is id alone, this single equality is the whole clause that exists uses.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
