/*
 * Maps JobShippingItem objects to the `JobShippingItem` SQLite table for DBFlow. Static Property
 * fields name each column for typed queries. The adapter methods turn a model into ContentValues
 * or bound statement arguments, and rebuild it from a cursor. Writes go through fixed SQL strings
 * whose placeholder order must match the bind methods. `id` is an autoincrement key that the saver
 * writes back into the model after an insert. The createdDate column goes through a DateConverter
 * that the constructor takes from the DatabaseHolder, so the property can only convert values once
 * FlowManager holds this adapter.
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

public final class JobShippingItem_Table extends ModelAdapter<JobShippingItem> {

  public static final Property<Long> id = new Property<Long>(JobShippingItem.class, "id");

  public static final Property<Long> jobShippingId = new Property<Long>(JobShippingItem.class, "jobShippingId");

  public static final Property<Integer> categoryId = new Property<Integer>(JobShippingItem.class, "categoryId");

  public static final Property<String> categoryCode = new Property<String>(JobShippingItem.class, "categoryCode");

  public static final Property<String> categoryName = new Property<String>(JobShippingItem.class, "categoryName");

  public static final Property<Integer> categoryTotal = new Property<Integer>(JobShippingItem.class, "categoryTotal");

  public static final Property<Integer> amountFoundScan = new Property<Integer>(JobShippingItem.class, "amountFoundScan");

  /**
   * Column stored as Long and exposed as Date. The getter asks FlowManager for the adapter
   * registered for the model class and reads that instance's converter field, so it fails unless
   * that adapter is a JobShippingItem_Table.
   */
  public static final TypeConvertedProperty<Long, Date> createdDate = new TypeConvertedProperty<Long, Date>(JobShippingItem.class, "createdDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      JobShippingItem_Table adapter = (JobShippingItem_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<Boolean> hasError = new Property<Boolean>(JobShippingItem.class, "hasError");

  public static final Property<Boolean> categoryInNFe = new Property<Boolean>(JobShippingItem.class, "categoryInNFe");

  public static final Property<String> nfeCode = new Property<String>(JobShippingItem.class, "nfeCode");

  /**
   * Used by all three bind paths and by loadFromCursor. It is set once, in the constructor.
   */
  private final DateConverter global_typeConverterDateConverter;

  public JobShippingItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; any other
    // registered converter makes construction throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<JobShippingItem> getModelClass() {
    return JobShippingItem.class;
  }

  @Override
  public final String getTableName() {
    return "`JobShippingItem`";
  }

  @Override
  public final JobShippingItem newInstance() {
    return new JobShippingItem();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the OR REPLACE in the update query, so an update that collides with another row's
    // key replaces that row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches INSERT OR REPLACE in both insert queries: a write whose `id` equals an existing row
    // deletes that row and stores this one.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "nfeCode" and "`nfeCode`" reach the same
    // case. Any other name, such as another table's column, falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`jobShippingId`": {
        return jobShippingId;
      }
      case "`categoryId`": {
        return categoryId;
      }
      case "`categoryCode`": {
        return categoryCode;
      }
      case "`categoryName`": {
        return categoryName;
      }
      case "`categoryTotal`": {
        return categoryTotal;
      }
      case "`amountFoundScan`": {
        return amountFoundScan;
      }
      case "`createdDate`": {
        return createdDate;
      }
      case "`hasError`": {
        return hasError;
      }
      case "`categoryInNFe`": {
        return categoryInNFe;
      }
      case "`nfeCode`": {
        return nfeCode;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(JobShippingItem model,
      Number value) {
    // Receives the row id after an insert. longValue() turns whatever Number type arrives into the
    // model's Long id.
    model.setId(value.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(JobShippingItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned without backticks, unlike the column keys used in the bind and query methods.
    return "id";
  }

  @Override
  public final ModelSaver<JobShippingItem> createSingleModelSaver() {
    // This saver works with updateAutoIncrement and getAutoIncrementingId above, so the model
    // holds its database id after a save.
    return new AutoIncrementModelSaver<JobShippingItem>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, JobShippingItem model) {
    // Leaves out `id` so SQLite assigns it; the ten keys follow the column list of
    // getInsertStatementQuery. jobShippingId, categoryId and categoryCode are NOT NULL in the
    // creation query, so a null in any of them makes the write fail.
    values.put("`jobShippingId`", model.getJobShippingId());
    values.put("`categoryId`", model.getCategoryId());
    values.put("`categoryCode`", model.getCategoryCode());
    values.put("`categoryName`", model.getCategoryName());
    values.put("`categoryTotal`", model.getCategoryTotal());
    values.put("`amountFoundScan`", model.getAmountFoundScan());
    // A null date is stored as SQL NULL and is never passed to the converter; any other Date
    // becomes the Long declared by the createdDate property.
    values.put("`createdDate`", model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    // Booleans are stored as INTEGER 1 or 0, and loadFromCursor reads them back with getBoolean.
    values.put("`hasError`", model.isHasError() ? 1 : 0);
    values.put("`categoryInNFe`", model.isCategoryInNFe() ? 1 : 0);
    values.put("`nfeCode`", model.getNfeCode());
  }

  @Override
  public final void bindToContentValues(ContentValues values, JobShippingItem model) {
    // Puts `id` first, then reuses the insert values, giving all eleven columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JobShippingItem model,
      int start) {
    // Indexes are 1-based and shifted by start. With start 0, jobShippingId fills the first of the
    // ten placeholders in getInsertStatementQuery. With start 1, as bindToStatement passes, it
    // fills the second, after `id`.
    statement.bindNumberOrNull(1 + start, model.getJobShippingId());
    statement.bindNumberOrNull(2 + start, model.getCategoryId());
    statement.bindStringOrNull(3 + start, model.getCategoryCode());
    statement.bindStringOrNull(4 + start, model.getCategoryName());
    statement.bindNumberOrNull(5 + start, model.getCategoryTotal());
    statement.bindNumberOrNull(6 + start, model.getAmountFoundScan());
    statement.bindNumberOrNull(7 + start, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindLong(8 + start, model.isHasError() ? 1L : 0L);
    statement.bindLong(9 + start, model.isCategoryInNFe() ? 1L : 0L);
    statement.bindStringOrNull(10 + start, model.getNfeCode());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, JobShippingItem model) {
    // Fills placeholder 1 of getCompiledStatementQuery with `id` and shifts the other ten by one;
    // for example, nfeCode goes to 10 + 1 = 11, the last placeholder.
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, JobShippingItem model) {
    // Arguments 1 to 11 fill SET in column order, and argument 12 fills WHERE `id`=?. Both come
    // from getId, so the update finds the row by the model's id and keeps that id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getJobShippingId());
    statement.bindNumberOrNull(3, model.getCategoryId());
    statement.bindStringOrNull(4, model.getCategoryCode());
    statement.bindStringOrNull(5, model.getCategoryName());
    statement.bindNumberOrNull(6, model.getCategoryTotal());
    statement.bindNumberOrNull(7, model.getAmountFoundScan());
    statement.bindNumberOrNull(8, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindLong(9, model.isHasError() ? 1L : 0L);
    statement.bindLong(10, model.isCategoryInNFe() ? 1L : 0L);
    statement.bindStringOrNull(11, model.getNfeCode());
    statement.bindNumberOrNull(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, JobShippingItem model) {
    // The only argument is `id`, matching the single placeholder of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `JobShippingItem`(`jobShippingId`,`categoryId`,`categoryCode`,`categoryName`,`categoryTotal`,`amountFoundScan`,`createdDate`,`hasError`,`categoryInNFe`,`nfeCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `JobShippingItem`(`id`,`jobShippingId`,`categoryId`,`categoryCode`,`categoryName`,`categoryTotal`,`amountFoundScan`,`createdDate`,`hasError`,`categoryInNFe`,`nfeCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `JobShippingItem` SET `id`=?,`jobShippingId`=?,`categoryId`=?,`categoryCode`=?,`categoryName`=?,`categoryTotal`=?,`amountFoundScan`=?,`createdDate`=?,`hasError`=?,`categoryInNFe`=?,`nfeCode`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobShippingItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // `id` is an INTEGER PRIMARY KEY AUTOINCREMENT. Only jobShippingId, categoryId and
    // categoryCode reject NULL; the other columns accept it.
    return "CREATE TABLE IF NOT EXISTS `JobShippingItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `jobShippingId` INTEGER NOT NULL ON CONFLICT FAIL, `categoryId` INTEGER NOT NULL ON CONFLICT FAIL, `categoryCode` TEXT NOT NULL ON CONFLICT FAIL, `categoryName` TEXT, `categoryTotal` INTEGER, `amountFoundScan` INTEGER, `createdDate` INTEGER, `hasError` INTEGER, `categoryInNFe` INTEGER, `nfeCode` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, JobShippingItem model) {
    // The long and int reads pass null as their fallback, so a missing or NULL column leaves the
    // wrapper field null rather than zero.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setJobShippingId(cursor.getLongOrDefault("jobShippingId", null));
    model.setCategoryId(cursor.getIntOrDefault("categoryId", null));
    model.setCategoryCode(cursor.getStringOrDefault("categoryCode"));
    model.setCategoryName(cursor.getStringOrDefault("categoryName"));
    model.setCategoryTotal(cursor.getIntOrDefault("categoryTotal", null));
    model.setAmountFoundScan(cursor.getIntOrDefault("amountFoundScan", null));
    // getColumnIndex returns -1 when the query did not select this column, so a partial projection
    // and a NULL value both take the else branch.
    int index_createdDate = cursor.getColumnIndex("createdDate");
    if (index_createdDate != -1 && !cursor.isNull(index_createdDate)) {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdDate)));
    } else {
      // Passes null through the converter instead of setting null directly, so DateConverter
      // decides the value of an absent date.
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_hasError = cursor.getColumnIndex("hasError");
    if (index_hasError != -1 && !cursor.isNull(index_hasError)) {
      model.setHasError(cursor.getBoolean(index_hasError));
    } else {
      // A missing or NULL flag reads as false, the same as the stored 0.
      model.setHasError(false);
    }
    int index_categoryInNFe = cursor.getColumnIndex("categoryInNFe");
    if (index_categoryInNFe != -1 && !cursor.isNull(index_categoryInNFe)) {
      model.setCategoryInNFe(cursor.getBoolean(index_categoryInNFe));
    } else {
      model.setCategoryInNFe(false);
    }
    model.setNfeCode(cursor.getStringOrDefault("nfeCode"));
  }

  @Override
  public final boolean exists(JobShippingItem model, DatabaseWrapper wrapper) {
    // An id of zero or below returns false without querying. A positive id, or a null one, runs a
    // count query filtered by the primary clause: for id 7 it checks whether any row has `id` 7.
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf()
    .from(JobShippingItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(JobShippingItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is `id` alone, so exists and the primary clause ignore every other column.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Its order matches the column order of getCompiledStatementQuery and getCreationQuery. Static
   * initialisers run top to bottom, so every property listed here is already set.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, jobShippingId, categoryId, categoryCode, categoryName, categoryTotal, amountFoundScan, createdDate, hasError, categoryInNFe, nfeCode};
}
