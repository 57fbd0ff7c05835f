/*
 * Maps FlowManagerWorkArea objects to the FlowManagerWorkArea SQLite table for DBFlow. The static
 * properties name its six columns, and the bind methods write a model's values into insert, update
 * and delete statements in the same column order as the SQL strings. loadFromCursor reads a row
 * back into a model. A row is identified by id alone, which getPrimaryConditionClause, exists, the
 * update WHERE clause and delete all use; inserts skip rows whose id already exists, while updates
 * replace any row they collide with.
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

public final class FlowManagerWorkArea_Table extends ModelAdapter<FlowManagerWorkArea> {
  /**
   * Primary Key
   **/
  public static final Property<Long> id = new Property<Long>(FlowManagerWorkArea.class, "id");

  public static final Property<Long> company_id = new Property<Long>(FlowManagerWorkArea.class, "company_id");

  public static final Property<Long> flow_manager_id = new Property<Long>(FlowManagerWorkArea.class, "flow_manager_id");

  public static final Property<String> code = new Property<String>(FlowManagerWorkArea.class, "code");

  public static final Property<String> name = new Property<String>(FlowManagerWorkArea.class, "name");

  /**
   * Stored as INTEGER 1 or 0; the bind methods convert the boolean and loadFromCursor converts it
   * back.
   */
  public static final Property<Boolean> new_record = new Property<Boolean>(FlowManagerWorkArea.class, "new_record");

  /**
   * Column order here matches the column lists in the SQL strings and the placeholder indices used
   * by the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,company_id,flow_manager_id,code,name,new_record};

  public FlowManagerWorkArea_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FlowManagerWorkArea> getModelClass() {
    return FlowManagerWorkArea.class;
  }

  @Override
  public final String getTableName() {
    return "`FlowManagerWorkArea`";
  }

  @Override
  public final FlowManagerWorkArea newInstance() {
    return new FlowManagerWorkArea();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // With UPDATE OR REPLACE, an update whose id collides with another row deletes that row
    // instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With INSERT OR IGNORE, inserting a model whose id already exists leaves the stored row
    // unchanged and raises no error.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both name and `name` reach the same case; any other name, such as a
    // column of another table, throws.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`flow_manager_id`": {
        return flow_manager_id;
      }
      case "`code`": {
        return code;
      }
      case "`name`": {
        // Qualified because the parameter called name hides the static property of the same name.
        return FlowManagerWorkArea_Table.name;
      }
      case "`new_record`": {
        return new_record;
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
  public final void bindToInsertValues(ContentValues values, FlowManagerWorkArea model) {
    values.put("`id`", model.getId() );
    values.put("`company_id`", model.getCompanyId() );
    values.put("`flow_manager_id`", model.getFlowManagerId() );
    values.put("`code`", model.getCode() );
    values.put("`name`", model.getName() );
    // new_record is a primitive boolean, so it is always written as 1 or 0, never null.
    values.put("`new_record`", model.isNewRecord() ? 1 : 0 );
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FlowManagerWorkArea model,
      int start) {
    // Placeholder index is start plus the column position; with start 0, indices 1 to 6 line up
    // with the six placeholders in getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getId() );
    statement.bindNumberOrNull(2 + start, model.getCompanyId() );
    statement.bindNumberOrNull(3 + start, model.getFlowManagerId() );
    statement.bindStringOrNull(4 + start, model.getCode() );
    statement.bindStringOrNull(5 + start, model.getName() );
    statement.bindLong(6 + start, model.isNewRecord() ? 1 : 0 );
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      FlowManagerWorkArea model) {
    // Binds the six SET values at 1 to 6 and the id again at 7 for the WHERE clause. For a model
    // with id 5, both positions get 5, so the row with id 5 is rewritten and keeps its id.
    statement.bindNumberOrNull(1, model.getId() );
    statement.bindNumberOrNull(2, model.getCompanyId() );
    statement.bindNumberOrNull(3, model.getFlowManagerId() );
    statement.bindStringOrNull(4, model.getCode() );
    statement.bindStringOrNull(5, model.getName() );
    statement.bindLong(6, model.isNewRecord() ? 1 : 0 );
    statement.bindNumberOrNull(7, model.getId() );

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      FlowManagerWorkArea model) {
    statement.bindNumberOrNull(1, model.getId() );

  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `FlowManagerWorkArea`(`id`,`company_id`,`flow_manager_id`,`code`,`name`,`new_record`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `FlowManagerWorkArea` SET `id`=?,`company_id`=?,`flow_manager_id`=?,`code`=?,`name`=?,`new_record`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FlowManagerWorkArea` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless, but it also leaves an existing table's
    // columns as they are.
    return "CREATE TABLE IF NOT EXISTS `FlowManagerWorkArea`(`id` INTEGER, `company_id` INTEGER, `flow_manager_id` INTEGER, `code` TEXT, `name` TEXT, `new_record` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FlowManagerWorkArea model) {
    // The null defaults keep a missing or NULL numeric column as null instead of 0.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    model.setFlowManagerId(cursor.getLongOrDefault("flow_manager_id", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setName(cursor.getStringOrDefault("name"));
    int index_new_record= cursor.getColumnIndex("new_record");
    // A column that is absent (index -1) or NULL falls through to false; the return skips that
    // fallback once a value is read.
    if(index_new_record != -1 && !cursor.isNull(index_new_record)) {
      model.setNewRecord(cursor.getBoolean(index_new_record));return;
    }

    model.setNewRecord(false);

  }

  @Override
  public final boolean exists(FlowManagerWorkArea model, DatabaseWrapper wrapper) {
    // Runs a count query restricted to the model's id and reports whether a row is found.
    return SQLite.selectCountOf()
    .from(FlowManagerWorkArea.class)

    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FlowManagerWorkArea model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq( model.getId()));
    return clause;
  }
}
