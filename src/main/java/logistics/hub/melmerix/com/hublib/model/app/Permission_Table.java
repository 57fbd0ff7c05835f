/*
 * DBFlow ModelAdapter that maps Permission to the `Permission` table, with columns id, companyId,
 * code and param and id as the primary key. It supplies the create, insert, update and delete SQL,
 * binds placeholders in column order, loads rows from a cursor and looks up Property objects by
 * name. It reads the model only through its getters, so the stored code is whatever getCode()
 * returns, and every bind calls getParam(), which also rebuilds the model's params list.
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

public final class Permission_Table extends ModelAdapter<Permission> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Permission.class, "id");

  public static final Property<Long> companyId = new Property<Long>(Permission.class, "companyId");

  public static final Property<String> code = new Property<String>(Permission.class, "code");

  public static final Property<String> param = new Property<String>(Permission.class, "param");

  /**
   * Permission's params list has no column here and is never stored; only its comma-joined form in
   * param survives a save, and only if getParams() ran to copy the list into param before binding.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,companyId,code,param};

  public Permission_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Permission> getModelClass() {
    return Permission.class;
  }

  @Override
  public final String getTableName() {
    return "`Permission`";
  }

  @Override
  public final Permission newInstance() {
    return new Permission();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With IGNORE, inserting a Permission whose id already exists keeps the old row, including its
    // old code and param.
    return ConflictAction.IGNORE;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Permission model) {
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    // getCode() returns the trimUpper form, so the database holds that form; loadFromCursor later
    // passes it back through setCode unchanged.
    values.put("`code`", model.getCode());
    // getParam() is not a plain read: a non-empty param also replaces the model's params list, so
    // binding a model for insert changes its in-memory state.
    values.put("`param`", model.getParam());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Permission model,
      int start) {
    // With start 0 the four values go to indices 1 to 4, matching the four placeholders of
    // getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getCode());
    statement.bindStringOrNull(4 + start, model.getParam());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Permission model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindStringOrNull(4, model.getParam());
    // This fills the WHERE `id`=? placeholder; a null id matches no row, so the update changes
    // nothing.
    statement.bindNumberOrNull(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Permission model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `Permission`(`id`,`companyId`,`code`,`param`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Permission` SET `id`=?,`companyId`=?,`code`=?,`param`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Permission` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Permission`(`id` INTEGER, `companyId` INTEGER, `code` TEXT, `param` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, Permission model) {
    // Values go in through the plain setters, so params is not filled here; it stays the empty
    // list of the new instance until getParam() is called.
    model.setId(flowCursor.getLongOrDefault("id", null));
    model.setCompanyId(flowCursor.getLongOrDefault("companyId", null));
    model.setCode(flowCursor.getStringOrDefault("code"));
    model.setParam(flowCursor.getStringOrDefault("param"));
  }

  @Override
  public final boolean exists(Permission model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Permission.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Permission model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Rows are keyed by id alone, so the same id cannot appear twice in this table even with
    // different companyId values.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // The name is normalised with quoteIfNeeded, because each case below is written with
    // backticks.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`code`": {
        return code;
      }
      case "`param`": {
        return param;
      }
      default: {
        // Any name other than the four columns throws IllegalArgumentException.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
