/*
 * Maps CostCenter objects to the SQLite table `CostCenter` for DBFlow, with an integer `id`
 * primary key plus `name` and `code` text columns. The Property fields back typed queries, and the
 * bind methods put model values into placeholders in the column order of the SQL strings.
 * loadFromCursor fills a model from a row. A plain insert keeps an existing row with the same id,
 * while an update replaces on conflict.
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

public final class CostCenter_Table extends ModelAdapter<CostCenter> {


  public static final Property<Integer> id = new Property<>(CostCenter.class, "id");

  public static final Property<String> name = new Property<>(CostCenter.class, "name");

  public static final Property<String> code = new Property<>(CostCenter.class, "code");

  /**
   * Same column order as the insert, update and creation SQL below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,code};

  public CostCenter_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CostCenter> getModelClass() {
    return CostCenter.class;
  }

  @Override
  public final String getTableName() {
    return "`CostCenter`";
  }

  @Override
  public final CostCenter newInstance() {
    return new CostCenter();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * A CostCenter inserted with an id that is already stored is skipped without error, so the older
   * name and code remain.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Wrapping the name in backticks lets plain and quoted names reach the same case. Any other
    // name falls to the default and throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`code`": {
        return CostCenter_Table.code;
      }
      case "`name`": {
        return CostCenter_Table.name;
      }
      case "`id`": {
        return CostCenter_Table.id;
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
  public final void bindToInsertValues(ContentValues contentValues, CostCenter model) {
    // The keys are backtick-quoted to match the column names in the SQL strings.
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`code`", model.getCode());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CostCenter model, int start) {
    // start offsets every position. With start 2, id, name and code go to positions 3, 4 and 5.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getCode());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CostCenter model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getCode());
    // Position 4 fills the WHERE `id`=? placeholder, so the same id both selects the row and is
    // written back to it.
    statement.bindNumberOrNull(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CostCenter model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `CostCenter`(`id`,`name`,`code`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `CostCenter` SET `id`=?,`name`=?,`code`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CostCenter` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The table has no foreign keys, so rows can be written and deleted independently of other
    // tables.
    return "CREATE TABLE IF NOT EXISTS `CostCenter`(`id` INTEGER, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CostCenter model) {
    // A NULL id comes back as null because null is given as the default.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
  }

  @Override
  public final boolean exists(CostCenter model, DatabaseWrapper wrapper) {
    // True when at least one row matches the model's id on the given connection.
    return SQLite.selectCountOf()
    .from(CostCenter.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CostCenter model) {
    // A single equality on id forms the clause that identifies this model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
