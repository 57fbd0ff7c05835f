/*
 * Maps CompanyDevices objects to the SQLite table `CompanyDevices`, whose four columns are id,
 * code, name and active. The static Property constants name those columns for query building. Each
 * bind method fills the placeholders of the matching SQL string returned below, in the same column
 * order, and loadFromCursor reads a row back into a model. Inserts skip rows whose id already
 * exists, while updates replace on conflict.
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

public final class CompanyDevices_Table extends ModelAdapter<CompanyDevices> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(CompanyDevices.class, "id");

  public static final Property<String> code = new Property<>(CompanyDevices.class, "code");

  public static final Property<String> name = new Property<>(CompanyDevices.class, "name");

  public static final Property<Boolean> active = new Property<>(CompanyDevices.class, "active");

  /**
   * The array order id, code, name, active is the same column order used by every statement and
   * bind method.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, code, name, active};

  public CompanyDevices_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CompanyDevices> getModelClass() {
    return CompanyDevices.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name can be placed directly into SQL text.
    return "`CompanyDevices`";
  }

  @Override
  public final CompanyDevices newInstance() {
    return new CompanyDevices();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE produces the "UPDATE OR REPLACE" form in getUpdateStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // IGNORE produces "INSERT OR IGNORE", so inserting a model whose id is already stored leaves
    // the existing row untouched and raises no error.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String rawName) {
    // Raw names are quoted first, so getProperty("code") and getProperty("`code`") both resolve to
    // code; any other name throws.
    final String columnName = QueryBuilder.quoteIfNeeded(rawName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`code`": {
        return code;
      }
      case "`name`": {
        return name;
      }
      case "`active`": {
        return active;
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
  public final void bindToInsertValues(ContentValues values, CompanyDevices model) {
    values.put("`id`", model.getId());
    values.put("`code`", model.getCode());
    values.put("`name`", model.getName());
    // SQLite has no boolean type, so active is stored as 1 or 0 in an INTEGER column.
    values.put("`active`", model.isActive() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyDevices model, int start) {
    // The start value shifts every placeholder; with start 0, id binds to position 1 and active to
    // position 4.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getCode());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindLong(4 + start, model.isActive() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyDevices model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getCode());
    statement.bindStringOrNull(3, model.getName());
    statement.bindLong(4, model.isActive() ? 1 : 0);
    // The fifth placeholder is the WHERE id=? check, so the model's current id chooses the row to
    // update.
    statement.bindNumberOrNull(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyDevices model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `CompanyDevices`(`id`,`code`,`name`,`active`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `CompanyDevices` SET `id`=?,`code`=?,`name`=?,`active`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyDevices` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run repeatedly without failing once the table exists.
    return "CREATE TABLE IF NOT EXISTS `CompanyDevices`(`id` INTEGER, `code` TEXT, `name` TEXT, `active` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyDevices model) {
    // A null default means a missing or NULL id column yields a null id rather than 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setName(cursor.getStringOrDefault("name"));
    int index_active = cursor.getColumnIndex("active");
    // A missing column (index -1) or a NULL value both leave active false.
    if (index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
  }

  @Override
  public final boolean exists(CompanyDevices model, DatabaseWrapper wrapper) {
    // Reports whether a row with the model's id is present, using the clause built below.
    return SQLite.selectCountOf()
        .from(CompanyDevices.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyDevices model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
