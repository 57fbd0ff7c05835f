/*
 * Maps Condition objects to the SQLite table `Condition` for DBFlow: six plain columns with `id`
 * as primary key and no links to other tables. The static Property fields serve typed queries and
 * getProperty lookups. The bind methods fill statement placeholders in the column order of the SQL
 * strings below, and loadFromCursor copies a row back into a model. Both inserting and updating
 * use REPLACE on conflict, so a write whose id is already stored overwrites that row instead of
 * being dropped.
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

public final class Condition_Table extends ModelAdapter<Condition> {


  public static final Property<Integer> id = new Property<>(Condition.class, "id");

  public static final Property<String> parentId = new Property<>(Condition.class, "parentId");

  public static final Property<String> name = new Property<>(Condition.class, "name");

  public static final Property<String> code = new Property<>(Condition.class, "code");

  public static final Property<Integer> iconId = new Property<>(Condition.class, "iconId");

  public static final Property<String> color = new Property<>(Condition.class, "color");

  /**
   * Lists the columns in the same order as the insert, update and creation SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,parentId,name,code,iconId,color};

  public Condition_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Condition> getModelClass() {
    return Condition.class;
  }

  @Override
  public final String getTableName() {
    return "`Condition`";
  }

  @Override
  public final Condition newInstance() {
    return new Condition();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * With INSERT OR REPLACE, inserting a Condition whose id is already present removes the old row
   * and writes the new one. Company and CostCenter ignore such inserts instead.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets "code" and "`code`" both match the same case.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`color`": {
        return Condition_Table.color;
      }
      case "`code`": {
        return Condition_Table.code;
      }
      case "`name`": {
        return Condition_Table.name;
      }
      case "`id`": {
        return Condition_Table.id;
      }
      case "`parentId`": {
        return Condition_Table.parentId;
      }
      case "`iconId`": {
        return Condition_Table.iconId;
      }
      // An unknown name raises an error rather than returning null, so a misspelled column fails
      // where it is looked up.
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
  public final void bindToInsertValues(ContentValues contentValues, Condition model) {
    // The keys carry backticks to match the quoted column names in the SQL strings. A null field
    // is stored as a null value.
    contentValues.put("`id`", model.getId());
    contentValues.put("`parentId`", model.getParentId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`code`", model.getCode());
    contentValues.put("`iconId`", model.getIconId());
    contentValues.put("`color`", model.getColor());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Condition model, int start) {
    // start shifts all six positions. With start 0, id goes to position 1 and color to position 6,
    // matching the VALUES list.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getParentId());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getCode());
    statement.bindNumberOrNull(5 + start, model.getIconId());
    statement.bindStringOrNull(6 + start, model.getColor());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Condition model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getParentId());
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getCode());
    statement.bindNumberOrNull(5, model.getIconId());
    statement.bindStringOrNull(6, model.getColor());
    // Position 7 is the WHERE `id`=? placeholder. Binding the same id in SET and WHERE keeps the
    // key while the other five columns are rewritten.
    statement.bindNumberOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Condition model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Condition`(`id`,`parentId`,`name`,`code`,`iconId`,`color`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Condition` SET `id`=?,`parentId`=?,`name`=?,`code`=?,`iconId`=?,`color`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Condition` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already present, leaving existing rows as
    // they are.
    return "CREATE TABLE IF NOT EXISTS `Condition`(`id` INTEGER, `parentId` TEXT, `name` TEXT, `code` TEXT, `iconId` INTEGER, `color` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Condition model) {
    // Passing null as the default makes a NULL id or iconId come back as null instead of 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setParentId(cursor.getStringOrDefault("parentId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setIconId(cursor.getIntOrDefault("iconId", null));
    model.setColor(cursor.getStringOrDefault("color"));
  }

  @Override
  public final boolean exists(Condition model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Condition.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Condition model) {
    // The clause holds a single equality on id, which exists uses to count the matching rows.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
