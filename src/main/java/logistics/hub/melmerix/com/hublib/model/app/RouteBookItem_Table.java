/*
 * Maps RouteBookItem objects to rows of the SQLite table `RouteBookItem` through the DBFlow
 * ModelAdapter contract, with `id` as an auto-increment key. The Property constants let queries
 * name the four columns. The bind methods fill statement parameters in exactly the column order
 * written in the matching query strings, and loadFromCursor reads a row back into a model. Inserts
 * and updates that hit a conflict replace the existing row.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify.
 */
public final class RouteBookItem_Table extends ModelAdapter<RouteBookItem> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(RouteBookItem.class, "id");

  public static final Property<Integer> routeBookId = new Property<Integer>(RouteBookItem.class, "routeBookId");

  public static final Property<Integer> itemId = new Property<Integer>(RouteBookItem.class, "itemId");

  public static final Property<Boolean> withError = new Property<Boolean>(RouteBookItem.class, "withError");

  /**
   * Holds the same column order as getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,routeBookId,itemId,withError};

  public RouteBookItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RouteBookItem> getModelClass() {
    return RouteBookItem.class;
  }

  @Override
  public final String getTableName() {
    return "`RouteBookItem`";
  }

  @Override
  public final RouteBookItem newInstance() {
    return new RouteBookItem();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE here agrees with the "UPDATE OR REPLACE" text in getUpdateStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE here agrees with the "INSERT OR REPLACE" text in both insert query strings.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means a plain name such as "itemId" and a quoted "`itemId`" both reach the
    // same case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`routeBookId`": {
        return routeBookId;
      }
      case "`itemId`": {
        return itemId;
      }
      case "`withError`": {
        return withError;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(RouteBookItem model, Number id) {
    // The database hands the new row id over as a Number; intValue narrows it to fit the Integer
    // id field.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(RouteBookItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<RouteBookItem> createSingleModelSaver() {
    // The saver works with getInsertStatementQuery, which leaves `id` out so SQLite assigns it,
    // and with updateAutoIncrement, which writes that id back into the model.
    return new AutoIncrementModelSaver<RouteBookItem>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RouteBookItem model) {
    // `id` is left out so an insert can let the database choose it. withError is written as 1 or 0
    // because the column is declared INTEGER.
    values.put("`routeBookId`", model.getRouteBookId());
    values.put("`itemId`", model.getItemId());
    values.put("`withError`", model.isWithError() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, RouteBookItem model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RouteBookItem model,
      int start) {
    // Parameter positions are shifted by start. With start 0 they are 1 to 3 for
    // getInsertStatementQuery. With start 1, as bindToStatement passes, they are 2 to 4, after
    // `id` in position 1.
    statement.bindNumberOrNull(1 + start, model.getRouteBookId());
    statement.bindNumberOrNull(2 + start, model.getItemId());
    statement.bindLong(3 + start, model.isWithError() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, RouteBookItem model) {
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RouteBookItem model) {
    // Positions 1 to 4 fill the SET list and position 5 fills the WHERE clause. Both use the
    // model's id, so an update never moves a row to another key.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getRouteBookId());
    statement.bindNumberOrNull(3, model.getItemId());
    statement.bindLong(4, model.isWithError() ? 1 : 0);
    statement.bindNumberOrNull(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RouteBookItem model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `RouteBookItem`(`routeBookId`,`itemId`,`withError`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `RouteBookItem`(`id`,`routeBookId`,`itemId`,`withError`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `RouteBookItem` SET `id`=?,`routeBookId`=?,`itemId`=?,`withError`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RouteBookItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RouteBookItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `routeBookId` INTEGER, `itemId` INTEGER, `withError` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RouteBookItem model) {
    // A null default keeps the Integer fields null when a column is absent or holds NULL, rather
    // than setting them to 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setRouteBookId(cursor.getIntOrDefault("routeBookId", null));
    model.setItemId(cursor.getIntOrDefault("itemId", null));
    int index_withError = cursor.getColumnIndex("withError");
    // getColumnIndex gives -1 when the cursor lacks the column, so a missing column and a NULL
    // value both fall back to false.
    if(index_withError != -1 && !cursor.isNull(index_withError)) {
      model.setWithError(cursor.getBoolean(index_withError));
    } else {
      model.setWithError(false);
    }
  }

  @Override
  public final boolean exists(RouteBookItem model, DatabaseWrapper wrapper) {
    // Only a null or positive id reaches the count query. For example, an id of 0 or -3 returns
    // false at once, while a null id still runs the query.
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf()
    .from(RouteBookItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RouteBookItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the single `id` column, so the clause is one equality on it.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
