/*
 * Maps JobClass objects to and from the `JobClass` SQLite table for DBFlow, with one static
 * Property per column for queries. The id comes from the model rather than being generated, and it
 * is bound into every insert. Inserts and updates both use REPLACE, so saving with an id that
 * already exists overwrites that row. Bind methods copy getters into ContentValues or statements
 * in the same order as the SQL strings, and loadFromCursor copies a row back into a model.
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

public final class JobClass_Table extends ModelAdapter<JobClass> {
  public static final Property<Long> id = new Property<Long>(JobClass.class, "id");

  public static final Property<Long> company_id = new Property<Long>(JobClass.class, "company_id");

  public static final Property<String> code = new Property<String>(JobClass.class, "code");

  public static final Property<String> name = new Property<String>(JobClass.class, "name");

  public static final Property<Long> icon_id = new Property<Long>(JobClass.class, "icon_id");

  public static final Property<String> color = new Property<String>(JobClass.class, "color");

  /**
   * Order matches the column list of the compiled insert and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, company_id, code, name, icon_id, color};

  public JobClass_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<JobClass> getModelClass() {
    return JobClass.class;
  }

  @Override
  public final String getTableName() {
    return "`JobClass`";
  }

  @Override
  public final JobClass newInstance() {
    return new JobClass();
  }

  /**
   * Both actions are REPLACE, matching the OR REPLACE clauses in getCompiledStatementQuery and
   * getUpdateStatementQuery.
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
  public final Property getProperty(String columnName) {
    // Plain and backtick-quoted names both match; unknown names throw IllegalArgumentException.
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

  @Override
  public final void bindToInsertValues(ContentValues values, JobClass model) {
    // id is included because the table does not generate it; the caller's value becomes the key.
    values.put("`id`", model.getId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`code`", model.getCode());
    values.put("`name`", model.getName());
    values.put("`icon_id`", model.getIconId());
    values.put("`color`", model.getColor());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JobClass model, int start) {
    // With start 0 the six values fill the six placeholders of getCompiledStatementQuery in column
    // order.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getCode());
    statement.bindStringOrNull(4 + start, model.getName());
    statement.bindNumberOrNull(5 + start, model.getIconId());
    statement.bindStringOrNull(6 + start, model.getColor());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, JobClass model) {
    // Placeholders 1 to 6 are the SET list and 7 is the WHERE id, so the same id is bound twice.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindStringOrNull(4, model.getName());
    statement.bindNumberOrNull(5, model.getIconId());
    statement.bindStringOrNull(6, model.getColor());
    statement.bindNumberOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, JobClass model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `JobClass`(`id`,`company_id`,`code`,`name`,`icon_id`,`color`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `JobClass` SET `id`=?,`company_id`=?,`code`=?,`name`=?,`icon_id`=?,`color`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobClass` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it aliases the rowid, and a
    // NULL id on insert gets a value chosen by SQLite.
    return "CREATE TABLE IF NOT EXISTS `JobClass`(`id` INTEGER, `company_id` INTEGER, `code` TEXT, `name` TEXT, `icon_id` INTEGER, `color` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, JobClass model) {
    // Numeric columns default to null when missing or NULL, so absent values stay null rather than
    // becoming zero.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setIconId(cursor.getLongOrDefault("icon_id", null));
    model.setColor(cursor.getStringOrDefault("color"));
  }

  @Override
  public final boolean exists(JobClass model, DatabaseWrapper wrapper) {
    // Runs the COUNT with the id clause without first checking the id value, so a null id is also
    // queried.
    return SQLite.selectCountOf().from(JobClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(JobClass model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
