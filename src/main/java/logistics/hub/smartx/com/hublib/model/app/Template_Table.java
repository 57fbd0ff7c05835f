/*
 * Maps Template objects to and from a SQLite table of eleven columns keyed by id, as a DBFlow
 * ModelAdapter. The static Property fields name each column for typed queries, and getProperty
 * turns a column name back into one of them. Writes use the SQL strings returned here, with the
 * bind methods filling placeholders in the same column order as ALL_COLUMN_PROPERTIES, and
 * loadFromCursor fills a Template from a row that was read. Insert and update both resolve
 * conflicts by replacing, so saving a Template whose id already exists overwrites that row instead
 * of failing.
 */
package logistics.hub.smartx.com.hublib.model.app;

import logistics.hub.melmerix.com.hublib.model.app.Template;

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

public final class Template_Table extends ModelAdapter<Template> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(Template.class, "id");

  public static final Property<Integer> zoneHomeId = new Property<Integer>(Template.class, "zoneHomeId");

  /**
   * The String properties (codeSuffix, nameSuffix, description) map to TEXT columns and are bound
   * with bindStringOrNull; all the others are INTEGER columns bound with bindNumberOrNull.
   */
  public static final Property<String> codeSuffix = new Property<String>(Template.class, "codeSuffix");

  public static final Property<Integer> conditionId = new Property<Integer>(Template.class, "conditionId");

  public static final Property<String> nameSuffix = new Property<String>(Template.class, "nameSuffix");

  public static final Property<Integer> categoryId = new Property<Integer>(Template.class, "categoryId");

  public static final Property<Integer> dispositionId = new Property<Integer>(Template.class, "dispositionId");

  public static final Property<Integer> groupId = new Property<Integer>(Template.class, "groupId");

  public static final Property<String> description = new Property<String>(Template.class, "description");

  public static final Property<Integer> zoneCurrentId = new Property<Integer>(Template.class, "zoneCurrentId");

  public static final Property<Integer> costCenterId = new Property<Integer>(Template.class, "costCenterId");

  private final Class<Template> modelClass = Template.class;

  /**
   * Kept with backticks so it can be placed straight into SQL, in the same quoted form the queries
   * below use.
   */
  private final String tableName = "`Template`";

  /**
   * This order matches the column list of the insert and update SQL and the bind indexes 1 to 11,
   * so a column added or moved has to change here, in the SQL strings and in every bind method
   * together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,zoneHomeId,codeSuffix,conditionId,nameSuffix,categoryId,dispositionId,groupId,description,zoneCurrentId,costCenterId};

  public Template_Table(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<Template> getModelClass() {
    return modelClass;
  }

  @Override
  public final String getTableName() {
    return tableName;
  }

  @Override
  public final Template newInstance() {
    return new Template();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // With REPLACE, an update that clashes with another row's primary key removes that row instead
    // of aborting.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR REPLACE in getCompiledStatementQuery, so inserting an id that already
    // exists overwrites the stored row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks, so "id" and "`id`" both reach the same case; any name not
    // listed, such as a column of another table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`zoneHomeId`": {
        return zoneHomeId;
      }
      case "`codeSuffix`": {
        return codeSuffix;
      }
      case "`conditionId`": {
        return conditionId;
      }
      case "`nameSuffix`": {
        return nameSuffix;
      }
      case "`categoryId`": {
        return categoryId;
      }
      case "`dispositionId`": {
        return dispositionId;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`description`": {
        return description;
      }
      case "`zoneCurrentId`": {
        return zoneCurrentId;
      }
      case "`costCenterId`": {
        return costCenterId;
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
  public final void bindToInsertValues(ContentValues values, Template model) {
    // Keys are the quoted column names; a null from a getter is stored as a null value for that
    // column.
    values.put("`id`", model.getId());
    values.put("`zoneHomeId`", model.getZoneHomeId());
    values.put("`codeSuffix`", model.getCodeSuffix());
    values.put("`conditionId`", model.getConditionId());
    values.put("`nameSuffix`", model.getNameSuffix());
    values.put("`categoryId`", model.getCategoryId());
    values.put("`dispositionId`", model.getDispositionId());
    values.put("`groupId`", model.getGroupId());
    values.put("`description`", model.getDescription());
    values.put("`zoneCurrentId`", model.getZoneCurrentId());
    values.put("`costCenterId`", model.getCostCenterId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Template model, int start) {
    // start shifts every index: with start 0, id goes to placeholder 1 and costCenterId to 11,
    // matching the VALUES list; with start 11 they go to 12 and 22.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getZoneHomeId());
    statement.bindStringOrNull(3 + start, model.getCodeSuffix());
    statement.bindNumberOrNull(4 + start, model.getConditionId());
    statement.bindStringOrNull(5 + start, model.getNameSuffix());
    statement.bindNumberOrNull(6 + start, model.getCategoryId());
    statement.bindNumberOrNull(7 + start, model.getDispositionId());
    statement.bindNumberOrNull(8 + start, model.getGroupId());
    statement.bindStringOrNull(9 + start, model.getDescription());
    statement.bindNumberOrNull(10 + start, model.getZoneCurrentId());
    statement.bindNumberOrNull(11 + start, model.getCostCenterId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Template model) {
    // Placeholders 1 to 11 fill the SET list in column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getZoneHomeId());
    statement.bindStringOrNull(3, model.getCodeSuffix());
    statement.bindNumberOrNull(4, model.getConditionId());
    statement.bindStringOrNull(5, model.getNameSuffix());
    statement.bindNumberOrNull(6, model.getCategoryId());
    statement.bindNumberOrNull(7, model.getDispositionId());
    statement.bindNumberOrNull(8, model.getGroupId());
    statement.bindStringOrNull(9, model.getDescription());
    statement.bindNumberOrNull(10, model.getZoneCurrentId());
    statement.bindNumberOrNull(11, model.getCostCenterId());
    // Placeholder 12 is the WHERE id; it is the same model id written in SET, so the update
    // targets the row that already has that id.
    statement.bindNumberOrNull(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Template model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // OR REPLACE deletes an existing row with the same id before the new one is written.
    return "INSERT OR REPLACE INTO `Template`(`id`,`zoneHomeId`,`codeSuffix`,`conditionId`,`nameSuffix`,`categoryId`,`dispositionId`,`groupId`,`description`,`zoneCurrentId`,`costCenterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // OR REPLACE lets a primary-key clash during the update replace the clashing row rather than
    // raise an error.
    return "UPDATE OR REPLACE `Template` SET `id`=?,`zoneHomeId`=?,`codeSuffix`=?,`conditionId`=?,`nameSuffix`=?,`categoryId`=?,`dispositionId`=?,`groupId`=?,`description`=?,`zoneCurrentId`=?,`costCenterId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Template` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again on an existing database do nothing; the id column is
    // the primary key.
    return "CREATE TABLE IF NOT EXISTS `Template`(`id` INTEGER, `zoneHomeId` INTEGER, `codeSuffix` TEXT, `conditionId` INTEGER, `nameSuffix` TEXT, `categoryId` INTEGER, `dispositionId` INTEGER, `groupId` INTEGER, `description` TEXT, `zoneCurrentId` INTEGER, `costCenterId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Template model) {
    // Columns are read by name; integer columns that are missing or NULL come back as null, so the
    // model's Integer fields stay null rather than becoming 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setZoneHomeId(cursor.getIntOrDefault("zoneHomeId", null));
    model.setCodeSuffix(cursor.getStringOrDefault("codeSuffix"));
    model.setConditionId(cursor.getIntOrDefault("conditionId", null));
    model.setNameSuffix(cursor.getStringOrDefault("nameSuffix"));
    model.setCategoryId(cursor.getIntOrDefault("categoryId", null));
    model.setDispositionId(cursor.getIntOrDefault("dispositionId", null));
    model.setGroupId(cursor.getIntOrDefault("groupId", null));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setZoneCurrentId(cursor.getIntOrDefault("zoneCurrentId", null));
    model.setCostCenterId(cursor.getIntOrDefault("costCenterId", null));
  }

  @Override
  public final boolean exists(Template model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause; true when at least one row has the
    // model's id.
    return SQLite.selectCountOf().from(Template.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Template model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause has a single condition, equality on id, because id is the only key column.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
