/*
 * DBFlow ModelAdapter that maps PermissionItem to the `PermissionItem` SQLite table, with one
 * column per model field and id as the primary key. It supplies the SQL text for create, insert,
 * update and delete, binds model values into those statements in column order, reads rows back in
 * loadFromCursor, and resolves column names to Property objects for query building. Inserts use
 * INSERT OR IGNORE and updates use UPDATE OR REPLACE, and the bind methods depend on the query
 * strings listing the columns in the same order.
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

public final class PermissionItem_Table extends ModelAdapter<PermissionItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(PermissionItem.class, "id");

  public static final Property<String> permCategories = new Property<String>(PermissionItem.class, "permCategories");

  public static final Property<String> permCustodies = new Property<String>(PermissionItem.class, "permCustodies");

  public static final Property<String> permContitions = new Property<String>(PermissionItem.class, "permContitions");

  public static final Property<String> permDepartments = new Property<String>(PermissionItem.class, "permDepartments");

  public static final Property<String> permCostCenters = new Property<String>(PermissionItem.class, "permCostCenters");

  public static final Property<String> permDispositions = new Property<String>(PermissionItem.class, "permDispositions");

  public static final Property<String> permGroups = new Property<String>(PermissionItem.class, "permGroups");

  public static final Property<String> permTypes = new Property<String>(PermissionItem.class, "permTypes");

  public static final Property<String> permLocals = new Property<String>(PermissionItem.class, "permLocals");

  /**
   * Same column order as getCompiledStatementQuery and the bind methods, so code that walks this
   * array gets the columns in table order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,permCategories,permCustodies,permContitions,permDepartments,permCostCenters,permDispositions,permGroups,permTypes,permLocals};

  public PermissionItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PermissionItem> getModelClass() {
    return PermissionItem.class;
  }

  @Override
  public final String getTableName() {
    return "`PermissionItem`";
  }

  @Override
  public final PermissionItem newInstance() {
    return new PermissionItem();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the OR REPLACE in getUpdateStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With IGNORE, inserting an item whose id already exists leaves the stored row unchanged and
    // raises no error, so changed data has to go through update rather than insert.
    return ConflictAction.IGNORE;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PermissionItem model) {
    // The keys carry backticks to match the quoted column names used in the SQL strings.
    values.put("`id`", model.getId());
    values.put("`permCategories`", model.getPermCategories());
    values.put("`permCustodies`", model.getPermCustodies());
    values.put("`permContitions`", model.getPermContitions());
    values.put("`permDepartments`", model.getPermDepartments());
    values.put("`permCostCenters`", model.getPermCostCenters());
    values.put("`permDispositions`", model.getPermDispositions());
    values.put("`permGroups`", model.getPermGroups());
    values.put("`permTypes`", model.getPermTypes());
    values.put("`permLocals`", model.getPermLocals());
  }

  /**
   * start shifts every index so these values can follow others in a larger statement; with start
   * 0, id goes to index 1 and permLocals to index 10, matching the ten placeholders of
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PermissionItem model,
      int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getPermCategories());
    statement.bindStringOrNull(3 + start, model.getPermCustodies());
    statement.bindStringOrNull(4 + start, model.getPermContitions());
    statement.bindStringOrNull(5 + start, model.getPermDepartments());
    statement.bindStringOrNull(6 + start, model.getPermCostCenters());
    statement.bindStringOrNull(7 + start, model.getPermDispositions());
    statement.bindStringOrNull(8 + start, model.getPermGroups());
    statement.bindStringOrNull(9 + start, model.getPermTypes());
    statement.bindStringOrNull(10 + start, model.getPermLocals());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PermissionItem model) {
    // Indices 1 to 10 fill the SET list in column order and index 11 fills the WHERE; both id
    // values come from getId(), so an update never moves a row to a different id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getPermCategories());
    statement.bindStringOrNull(3, model.getPermCustodies());
    statement.bindStringOrNull(4, model.getPermContitions());
    statement.bindStringOrNull(5, model.getPermDepartments());
    statement.bindStringOrNull(6, model.getPermCostCenters());
    statement.bindStringOrNull(7, model.getPermDispositions());
    statement.bindStringOrNull(8, model.getPermGroups());
    statement.bindStringOrNull(9, model.getPermTypes());
    statement.bindStringOrNull(10, model.getPermLocals());
    // This fills the WHERE `id`=? placeholder; if getId() is null the comparison id = NULL is
    // never true in SQL, so no row is updated.
    statement.bindNumberOrNull(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PermissionItem model) {
    // The same rule applies here: a null id deletes nothing.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Because id is declared INTEGER with PRIMARY KEY(`id`), SQLite uses it as the rowid, so an
    // insert with a null id gets a newly assigned key instead of a stored null.
    return "INSERT OR IGNORE INTO `PermissionItem`(`id`,`permCategories`,`permCustodies`,`permContitions`,`permDepartments`,`permCostCenters`,`permDispositions`,`permGroups`,`permTypes`,`permLocals`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `PermissionItem` SET `id`=?,`permCategories`=?,`permCustodies`=?,`permContitions`=?,`permDepartments`=?,`permCostCenters`=?,`permDispositions`=?,`permGroups`=?,`permTypes`=?,`permLocals`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PermissionItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table, but it never
    // alters an existing table, so a column added here does not appear in an already created
    // database.
    return "CREATE TABLE IF NOT EXISTS `PermissionItem`(`id` INTEGER, `permCategories` TEXT, `permCustodies` TEXT, `permContitions` TEXT, `permDepartments` TEXT, `permCostCenters` TEXT, `permDispositions` TEXT, `permGroups` TEXT, `permTypes` TEXT, `permLocals` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, PermissionItem model) {
    // Passing null as the default keeps a missing or NULL id as null rather than 0; the string
    // columns use getStringOrDefault with its own default.
    model.setId(flowCursor.getLongOrDefault("id", null));
    model.setPermCategories(flowCursor.getStringOrDefault("permCategories"));
    model.setPermCustodies(flowCursor.getStringOrDefault("permCustodies"));
    model.setPermContitions(flowCursor.getStringOrDefault("permContitions"));
    model.setPermDepartments(flowCursor.getStringOrDefault("permDepartments"));
    model.setPermCostCenters(flowCursor.getStringOrDefault("permCostCenters"));
    model.setPermDispositions(flowCursor.getStringOrDefault("permDispositions"));
    model.setPermGroups(flowCursor.getStringOrDefault("permGroups"));
    model.setPermTypes(flowCursor.getStringOrDefault("permTypes"));
    model.setPermLocals(flowCursor.getStringOrDefault("permLocals"));
  }

  @Override
  public final boolean exists(PermissionItem model, DatabaseWrapper wrapper) {
    // Checks for the row by id alone, using a count query built from getPrimaryConditionClause; no
    // other column is compared.
    return SQLite.selectCountOf()
    .from(PermissionItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PermissionItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds only the id condition, so exists and every DBFlow operation that uses this
    // clause identify a row by id and nothing else.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // The name is normalised with quoteIfNeeded before matching, because every case below is
    // written with backticks.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`permCategories`": {
        return permCategories;
      }
      case "`permCustodies`": {
        return permCustodies;
      }
      case "`permContitions`": {
        return permContitions;
      }
      case "`permDepartments`": {
        return permDepartments;
      }
      case "`permCostCenters`": {
        return permCostCenters;
      }
      case "`permDispositions`": {
        return permDispositions;
      }
      case "`permGroups`": {
        return permGroups;
      }
      case "`permTypes`": {
        return permTypes;
      }
      case "`permLocals`": {
        return permLocals;
      }
      // Any name that is not one of the ten columns, including a column of another table, throws
      // instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
