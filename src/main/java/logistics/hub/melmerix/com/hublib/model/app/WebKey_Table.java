/*
 * Maps `WebKey` objects to rows of the SQLite `WebKey` table, as the DBFlow `ModelAdapter` for
 * that class. It has four columns: `id` as the primary key, plus `companyId`, `key` and `active`.
 * Insert, update, delete and `exists` all match rows by `id`, and `User_Table` relies on that `id`
 * column for its `webKey_id` foreign key and its lookup of a user's `WebKey`. No type converters
 * are involved, so the constructor only passes the database definition up.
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

public final class WebKey_Table extends ModelAdapter<WebKey> {
  /**
   * Primary key; `User_Table` joins to this column through `webKey_id`.
   */
  public static final Property<Integer> id = new Property<>(WebKey.class, "id");

  public static final Property<Integer> companyId = new Property<>(WebKey.class, "companyId");

  public static final Property<String> key = new Property<>(WebKey.class, "key");

  /**
   * Stored as INTEGER 1 or 0 because SQLite lacks a boolean type.
   */
  public static final Property<Boolean> active = new Property<>(WebKey.class, "active");

  /**
   * Listed in the same order as the insert and update column lists and the bind positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,companyId,key,active};

  public WebKey_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WebKey> getModelClass() {
    return WebKey.class;
  }

  @Override
  public final String getTableName() {
    return "`WebKey`";
  }

  @Override
  public final WebKey newInstance() {
    return new WebKey();
  }

  /**
   * An update that clashes on `id` replaces the existing row.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * An insert with an `id` already present is skipped without error.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  /**
   * Accepts quoted or unquoted names, since both are normalised by `quoteIfNeeded`; any other name
   * throws `IllegalArgumentException`.
   */
  @Override
  public final Property getProperty(String name) {
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`key`": {
        return key;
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
  public final void bindToInsertValues(ContentValues values, WebKey model) {
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    values.put("`key`", model.getKey());
    values.put("`active`", model.isActive() ? 1 : 0);
  }

  /**
   * With `start` 0 the values go to positions 1 to 4, in the order of `getCompiledStatementQuery`.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WebKey model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getKey());
    // `active` is a primitive boolean, so it is always bound as 1 or 0 and never as NULL.
    statement.bindLong(4 + start, model.isActive() ? 1L : 0L);
  }

  /**
   * Positions 1 to 4 set the columns and position 5 is the WHERE `id`. Both take the model's
   * current `id`, so an update cannot change a row's `id`: it only finds the row under the new
   * value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, WebKey model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getKey());
    statement.bindLong(4, model.isActive() ? 1L : 0L);
    statement.bindNumberOrNull(5, model.getId());
  }

  /**
   * The single placeholder is the key column `id`.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, WebKey model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `WebKey`(`id`,`companyId`,`key`,`active`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `WebKey` SET `id`=?,`companyId`=?,`key`=?,`active`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `WebKey` WHERE `id`=?";
  }

  /**
   * `IF NOT EXISTS` lets this run repeatedly without error; the table declares no foreign keys.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `WebKey`(`id` INTEGER, `companyId` INTEGER, `key` TEXT, `active` INTEGER, PRIMARY KEY(`id`))";
  }

  /**
   * Missing or NULL integer columns load as null through the `null` default.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, WebKey model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("companyId", null));
    model.setKey(cursor.getStringOrDefault("key"));
    // An index of -1 means the column is not in the result set; that case and NULL both give
    // `false`.
    int index_active = cursor.getColumnIndex("active");
    if(index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
  }

  /**
   * True when the count query on this model's `id` returns data.
   */
  @Override
  public final boolean exists(WebKey model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(WebKey.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WebKey model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
