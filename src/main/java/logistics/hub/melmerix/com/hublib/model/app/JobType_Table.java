/*
 * Maps JobType objects to and from rows of the `JobType` SQLite table through DBFlow's
 * ModelAdapter contract, keyed by the `id` column. The static Property fields name the columns for
 * query building. The same column order (id, company_id, code, name, icon_id, color) runs through
 * ALL_COLUMN_PROPERTIES, the insert and update SQL, the bind methods and the creation query, so a
 * column added or moved must change in all of them together. Saves go through the bind methods
 * into the statement strings, loads come back through loadFromCursor, and exists and delete both
 * match on id.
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

public final class JobType_Table extends ModelAdapter<JobType> {
  /**
   * Primary key column; exists, delete, the update WHERE and getPrimaryConditionClause all select
   * rows by this value.
   */
  public static final Property<Long> id = new Property<>(JobType.class, "id");

  public static final Property<Long> company_id = new Property<>(JobType.class, "company_id");

  public static final Property<String> code = new Property<>(JobType.class, "code");

  public static final Property<String> name = new Property<>(JobType.class, "name");

  public static final Property<Long> icon_id = new Property<>(JobType.class, "icon_id");

  public static final Property<String> color = new Property<>(JobType.class, "color");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,company_id,code,name,icon_id,color};

  public JobType_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<JobType> getModelClass() {
    return JobType.class;
  }

  @Override
  public final String getTableName() {
    return "`JobType`";
  }

  @Override
  public final JobType newInstance() {
    return new JobType();
  }

  /**
   * Both conflict actions are REPLACE, matching the OR REPLACE in the insert and update SQL, so
   * saving a JobType whose id is already stored overwrites that row instead of failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * The name is quoted first, so both id and `id` reach the same case; any name not in this table,
   * such as a column of another model, throws IllegalArgumentException rather than returning null.
   */
  @Override
  public final Property getProperty(String columnName) {
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`code`": {
        return code;
      }
      case "`name`": {
        return name;
      }
      case "`icon_id`": {
        return icon_id;
      }
      case "`color`": {
        return color;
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

  /**
   * Keys carry the same backtick quoting as the SQL strings, and a getter that returns null is put
   * as a null entry, not skipped.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, JobType model) {
    values.put("`id`", model.getId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`code`", model.getCode());
    values.put("`name`", model.getName());
    values.put("`icon_id`", model.getIconId());
    values.put("`color`", model.getColor());
  }

  /**
   * start shifts every placeholder index; with start 0, id binds to ?1 and color to ?6, the six ?
   * of getCompiledStatementQuery, and null getters are bound as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JobType model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getCode());
    statement.bindStringOrNull(4 + start, model.getName());
    statement.bindNumberOrNull(5 + start, model.getIconId());
    statement.bindStringOrNull(6 + start, model.getColor());
  }

  /**
   * Positions 1 to 6 fill the SET list and position 7 fills WHERE `id`=?; both come from getId, so
   * this update only rewrites the row already holding that id and cannot move it to a new one.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, JobType model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindStringOrNull(4, model.getName());
    statement.bindNumberOrNull(5, model.getIconId());
    statement.bindStringOrNull(6, model.getColor());
    statement.bindNumberOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, JobType model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `JobType`(`id`,`company_id`,`code`,`name`,`icon_id`,`color`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `JobType` SET `id`=?,`company_id`=?,`code`=?,`name`=?,`icon_id`=?,`color`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobType` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `JobType`(`id` INTEGER, `company_id` INTEGER, `code` TEXT, `name` TEXT, `icon_id` INTEGER, `color` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Columns are read by name, so their order in the cursor does not matter; a missing or NULL
   * numeric column falls back to the null default passed here.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, JobType model) {
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setIconId(cursor.getLongOrDefault("icon_id", null));
    model.setColor(cursor.getStringOrDefault("color"));
  }

  /**
   * Counts rows whose id equals the model's id; the result is true when at least one row matches.
   */
  @Override
  public final boolean exists(JobType model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(JobType.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(JobType model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
