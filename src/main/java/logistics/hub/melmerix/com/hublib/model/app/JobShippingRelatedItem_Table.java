/*
 * Maps JobShippingRelatedItem objects to and from the SQLite table `JobShippingRelatedItem`
 * through DBFlow's ModelAdapter contract. The static Property fields name the columns for query
 * building. The bind methods copy model fields into ContentValues or prepared statements in the
 * same column order as the SQL strings, and loadFromCursor reads a row back into a model. The id
 * column is auto-increment: insert binding leaves it out, and updateAutoIncrement writes the
 * generated key back onto the model. A DateConverter taken from the DatabaseHolder stores
 * createdDate as an INTEGER column and turns it back into a Date.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class JobShippingRelatedItem_Table extends ModelAdapter<JobShippingRelatedItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(JobShippingRelatedItem.class, "id");

  public static final Property<Long> jobShippingId = new Property<Long>(JobShippingRelatedItem.class, "jobShippingId");

  public static final Property<Long> jobShippingItemId = new Property<Long>(JobShippingRelatedItem.class, "jobShippingItemId");

  public static final Property<Integer> itemId = new Property<Integer>(JobShippingRelatedItem.class, "itemId");

  public static final Property<String> tagBeacon = new Property<String>(JobShippingRelatedItem.class, "tagBeacon");

  /**
   * The static property cannot hold the instance converter, so it fetches it at use time by asking
   * FlowManager for this table's registered adapter; the adapter must therefore be registered
   * before this property converts a value.
   */
  public static final TypeConvertedProperty<Long, Date> createdDate = new TypeConvertedProperty<Long, Date>(JobShippingRelatedItem.class, "createdDate", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      JobShippingRelatedItem_Table adapter = (JobShippingRelatedItem_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Order matches the column order in getCompiledStatementQuery and getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, jobShippingId, jobShippingItemId, itemId, tagBeacon, createdDate};

  /**
   * Set once in the constructor and shared by every bind method, loadFromCursor and the
   * createdDate property's getter.
   */
  private final DateConverter global_typeConverterDateConverter;

  public JobShippingRelatedItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast fails with ClassCastException at construction if the holder's converter for Date is
    // not a DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<JobShippingRelatedItem> getModelClass() {
    return JobShippingRelatedItem.class;
  }

  @Override
  public final String getTableName() {
    return "`JobShippingRelatedItem`";
  }

  @Override
  public final JobShippingRelatedItem newInstance() {
    return new JobShippingRelatedItem();
  }

  /**
   * REPLACE matches the "OR REPLACE" written into the update and insert SQL below, so a row that
   * clashes on the primary key is replaced rather than failing.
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
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "id" and "`id`" both reach case "`id`"; any
    // other name throws.
    final String nameOrAlias = QueryBuilder.quoteIfNeeded(name);
    switch (nameOrAlias) {
      case "`id`":
        return id;
      case "`jobShippingId`":
        return jobShippingId;
      case "`jobShippingItemId`":
        return jobShippingItemId;
      case "`itemId`":
        return itemId;
      case "`tagBeacon`":
        return tagBeacon;
      case "`createdDate`":
        return createdDate;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(JobShippingRelatedItem model, Number id) {
    // Receives the row id SQLite generated on insert and narrows it to long for the model.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(JobShippingRelatedItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<JobShippingRelatedItem> createSingleModelSaver() {
    return new AutoIncrementModelSaver<JobShippingRelatedItem>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, JobShippingRelatedItem model) {
    // id is left out so SQLite assigns it; null Long and Integer fields are stored as NULL.
    values.put("`jobShippingId`", model.getJobShippingId());
    values.put("`jobShippingItemId`", model.getJobShippingItemId());
    values.put("`itemId`", model.getItemId());
    values.put("`tagBeacon`", model.getTagBeacon());
    // A null date is written as NULL directly and never handed to the converter.
    values.put("`createdDate`", model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, JobShippingRelatedItem model) {
    // Puts id first, then reuses the insert columns, giving a full-row set of values.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JobShippingRelatedItem model,
      int start) {
    // start shifts every index: getInsertStatementQuery has 5 placeholders, so start 0 fills 1 to
    // 5, while bindToStatement passes start 1 so the same code fills 2 to 6 after id at 1.
    statement.bindNumberOrNull(start + 1, model.getJobShippingId());
    statement.bindNumberOrNull(start + 2, model.getJobShippingItemId());
    statement.bindNumberOrNull(start + 3, model.getItemId());
    statement.bindStringOrNull(start + 4, model.getTagBeacon());
    statement.bindNumberOrNull(start + 5, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, JobShippingRelatedItem model) {
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      JobShippingRelatedItem model) {
    // Seven placeholders: 1 to 6 are the SET values and 7 is the WHERE id, so the same id is bound
    // twice and the row keeps its key.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getJobShippingId());
    statement.bindNumberOrNull(3, model.getJobShippingItemId());
    statement.bindNumberOrNull(4, model.getItemId());
    statement.bindStringOrNull(5, model.getTagBeacon());
    statement.bindNumberOrNull(6, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindNumberOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      JobShippingRelatedItem model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `JobShippingRelatedItem`(`jobShippingId`,`jobShippingItemId`,`itemId`,`tagBeacon`,`createdDate`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `JobShippingRelatedItem`(`id`,`jobShippingId`,`jobShippingItemId`,`itemId`,`tagBeacon`,`createdDate`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `JobShippingRelatedItem` SET `id`=?,`jobShippingId`=?,`jobShippingItemId`=?,`itemId`=?,`tagBeacon`=?,`createdDate`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobShippingRelatedItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // jobShippingId and jobShippingItemId are NOT NULL, so SQLite rejects a row whose model leaves
    // either Long null.
    return "CREATE TABLE IF NOT EXISTS `JobShippingRelatedItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `jobShippingId` INTEGER NOT NULL ON CONFLICT FAIL, `jobShippingItemId` INTEGER NOT NULL ON CONFLICT FAIL, `itemId` INTEGER, `tagBeacon` TEXT, `createdDate` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, JobShippingRelatedItem model) {
    // With a null default, a missing column or an SQL NULL becomes null on the model.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setJobShippingId(cursor.getLongOrDefault("jobShippingId", null));
    model.setJobShippingItemId(cursor.getLongOrDefault("jobShippingItemId", null));
    model.setItemId(cursor.getIntOrDefault("itemId", null));
    model.setTagBeacon(cursor.getStringOrDefault("tagBeacon"));
    // createdDate is read by index so that a stored number goes through the converter; a missing
    // or NULL column passes null to the converter instead.
    int index_createdDate = cursor.getColumnIndex("createdDate");
    if (index_createdDate != -1 && !cursor.isNull(index_createdDate)) {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdDate)));
    } else {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(JobShippingRelatedItem model, DatabaseWrapper wrapper) {
    // An id of zero or below returns false without querying; a null or positive id runs a COUNT on
    // the primary-key clause, e.g. id 5 counts rows where id = 5.
    return ((model.getId() != null && model.getId() > 0 || model.getId() == null) && SQLite.selectCountOf()
    .from(JobShippingRelatedItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(JobShippingRelatedItem model) {
    // The primary key is id alone, so this clause drives exists, update and delete matching.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
