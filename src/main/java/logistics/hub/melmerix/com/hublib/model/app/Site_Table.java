/*
 * Lets DBFlow store Site objects in a SQLite table named Site with an integer id primary key and
 * name and code text columns. It supplies the table's creation SQL, fixed insert, update and
 * delete statements, and the code that binds a model's getters into those statements and fills a
 * model from a cursor through its setters. An insert that repeats an existing id is ignored, and
 * an update that clashes with another row replaces it. The row a model stands for is found by its
 * id alone.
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
public final class Site_Table extends ModelAdapter<Site> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(Site.class, "id");

  public static final Property<String> name = new Property<String>(Site.class, "name");

  public static final Property<String> code = new Property<String>(Site.class, "code");

  /**
   * The order id, name and code matches the placeholder order used in every bind method and the
   * column order in the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,code};

  public Site_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Site> getModelClass() {
    return Site.class;
  }

  @Override
  public final String getTableName() {
    // The backticks are already part of the returned name, as in the SQL text below.
    return "`Site`";
  }

  @Override
  public final Site newInstance() {
    return new Site();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // This matches the UPDATE OR REPLACE wording in getUpdateStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // This matches INSERT OR IGNORE, so saving a Site whose id is already stored leaves the stored
    // row untouched.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalizing to the backticked form lets both name and `name` match a case; an unknown column
    // throws IllegalArgumentException.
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
  public final void bindToInsertValues(ContentValues values, Site model) {
    // Keys are written with backticks to match the quoted column names.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`code`", model.getCode());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Site model, int start) {
    // Adding start to each position keeps id, name and code on the consecutive placeholders 1, 2
    // and 3 when start is 0; null values bind as SQL NULL.
    statement.bindNumberOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getName());
    statement.bindStringOrNull(start + 3, model.getCode());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Site model) {
    // The id fills both the SET list and the WHERE placeholder, so a Site with id 4 rewrites the
    // name and code of row 4 and keeps its id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindNumberOrNull(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Site model) {
    // Only the id is bound, since the delete filters on the key alone.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `Site`(`id`,`name`,`code`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Site` SET `id`=?,`name`=?,`code`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Site` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Running this again when the table exists does nothing.
    return "CREATE TABLE IF NOT EXISTS `Site`(`id` INTEGER, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Site model) {
    // Passing null as the default keeps a missing or NULL id as null instead of 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
  }

  @Override
  public final boolean exists(Site model, DatabaseWrapper wrapper) {
    // Runs a count query restricted by the primary-key clause and returns true when any row
    // matches.
    return SQLite.selectCountOf()
    .from(Site.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Site model) {
    // The clause holds one equality, id equal to the model's id, and exists uses it as its filter.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
