/*
 * Maps Type objects to and from a SQLite table with columns id, name, code and i18n, keyed by id,
 * as a DBFlow ModelAdapter. The static Property fields name the columns for queries, and
 * getProperty resolves a column name to one of them. Bind methods fill the insert, update and
 * delete placeholders in the order of ALL_COLUMN_PROPERTIES, and loadFromCursor fills a Type from
 * a row. Inserts ignore a clashing id and keep the existing row, while updates replace on
 * conflict.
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

public final class Type_Table extends ModelAdapter<Type> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(Type.class, "id");

  public static final Property<String> name = new Property<String>(Type.class, "name");

  public static final Property<String> code = new Property<String>(Type.class, "code");

  public static final Property<String> i18n = new Property<String>(Type.class, "i18n");

  private final Class<Type> modelClass = Type.class;

  private final String tableName = "`Type`";

  /**
   * This order matches the column lists in the SQL strings and the bind indexes 1 to 4, so these
   * have to change together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,code,i18n};

  public Type_Table(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<Type> getModelClass() {
    return modelClass;
  }

  @Override
  public final String getTableName() {
    return tableName;
  }

  @Override
  public final Type newInstance() {
    return new Type();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR IGNORE query: inserting an id that already exists leaves the stored
    // row as it is and writes nothing.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks so "name" and "`name`" both match; any other column name
    // throws.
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
      case "`i18n`": {
        return i18n;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Type model) {
    values.put("`id`", model.getId());
    // getName returns the translated text for known type keys, so that text, not the key, is what
    // goes into the name column here and in both bind-statement methods.
    values.put("`name`", model.getName());
    values.put("`code`", model.getCode());
    values.put("`i18n`", model.getI18n());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Type model, int start) {
    // start shifts every index: with start 0 the four values take placeholders 1 to 4, in the
    // order of the INSERT column list.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getCode());
    statement.bindStringOrNull(4 + start, model.getI18n());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Type model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindStringOrNull(4, model.getI18n());
    // Placeholder 5 is the WHERE id; it repeats the model id written in SET, so the update targets
    // the row that already has this id.
    statement.bindNumberOrNull(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Type model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // OR IGNORE skips the row when its id already exists, which differs from the replacing update
    // statement.
    return "INSERT OR IGNORE INTO `Type`(`id`,`name`,`code`,`i18n`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // OR REPLACE lets a primary-key clash during the update replace the clashing row rather than
    // raise an error.
    return "UPDATE OR REPLACE `Type` SET `id`=?,`name`=?,`code`=?,`i18n`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Type` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation do nothing; id is the primary key.
    return "CREATE TABLE IF NOT EXISTS `Type`(`id` INTEGER, `name` TEXT, `code` TEXT, `i18n` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Type model) {
    // A missing or NULL id becomes null rather than 0.
    model.setId(cursor.getIntOrDefault("id", null));
    // The raw column value goes into the field through setName; translation happens only later,
    // when getName or getDescription is called.
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setI18n(cursor.getStringOrDefault("i18n"));
  }

  @Override
  public final boolean exists(Type model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause; true when a row with the model's id
    // exists.
    return SQLite.selectCountOf().from(Type.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Type model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single equality on id, because id is the only key column.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
