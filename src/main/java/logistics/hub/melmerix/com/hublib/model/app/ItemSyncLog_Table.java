/*
 * Maps ItemSyncLog objects to and from the `ItemSyncLog` SQLite table for DBFlow. Static Property
 * constants name each of the seven columns for building queries. The adapter copies a model's
 * getters into ContentValues or prepared statements, and the placeholder order must match the SQL
 * strings returned below; loadFromCursor copies a row back into a model. The id column
 * auto-increments, so inserts leave it out and the auto-increment saver reads and writes it
 * through the three auto-increment methods. Dates pass through one DateConverter instance taken
 * from the database holder in the constructor.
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

public final class ItemSyncLog_Table extends ModelAdapter<ItemSyncLog> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(ItemSyncLog.class, "id");

  /**
   * Looks up the adapter registered for the model class when called and returns its converter,
   * because a static field cannot read the instance field directly; the cast assumes that
   * registered adapter is this class.
   */
  public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty<Long, Date>(ItemSyncLog.class,
      "date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          ItemSyncLog_Table adapter = (ItemSyncLog_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final Property<String> itemCode = new Property<String>(ItemSyncLog.class, "itemCode");

  public static final Property<String> itemName = new Property<String>(ItemSyncLog.class, "itemName");

  public static final Property<Boolean> error = new Property<Boolean>(ItemSyncLog.class, "error");

  public static final Property<String> errorDescription = new Property<String>(ItemSyncLog.class, "errorDescription");

  public static final Property<String> successDescription = new Property<String>(ItemSyncLog.class, "successDescription");

  /**
   * Order matches the column list of the creation query and the compiled insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, date, itemCode, itemName, error, errorDescription, successDescription};

  /**
   * Converts between Date and the Long stored in the INTEGER `date` column; every bind and load
   * method uses it, so writes and reads share the same encoding.
   */
  private final DateConverter global_typeConverterDateConverter;

  public ItemSyncLog_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast throws ClassCastException if the holder's converter for Date is not a
    // DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ItemSyncLog> getModelClass() {
    return ItemSyncLog.class;
  }

  @Override
  public final String getTableName() {
    return "`ItemSyncLog`";
  }

  @Override
  public final ItemSyncLog newInstance() {
    return new ItemSyncLog();
  }

  /**
   * Updates use REPLACE, so a conflicting row is overwritten, while inserts use IGNORE, so an
   * insert that hits a constraint is skipped without error; the SQL strings below carry the same
   * OR REPLACE and OR IGNORE clauses.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both id and `id` reach the same case; any other name, including a column
    // of another table, throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`date`": {
        return date;
      }
      case "`itemCode`": {
        return itemCode;
      }
      case "`itemName`": {
        return itemName;
      }
      case "`error`": {
        return error;
      }
      case "`errorDescription`": {
        return errorDescription;
      }
      case "`successDescription`": {
        return successDescription;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ItemSyncLog model, Number id) {
    // The generated row id is narrowed with intValue, so the model holds only ids within int
    // range.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ItemSyncLog model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<ItemSyncLog> createSingleModelSaver() {
    // This saver relies on the three auto-increment methods above to find and set the id column.
    return new AutoIncrementModelSaver<ItemSyncLog>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ItemSyncLog model) {
    // A null date is written as SQL NULL instead of going through the converter; id is left out so
    // SQLite assigns it.
    values.put("`date`", model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
    values.put("`itemCode`", model.getItemCode());
    values.put("`itemName`", model.getItemName());
    // The boolean is stored as 1 or 0 in the INTEGER column.
    values.put("`error`", model.isError() ? 1 : 0);
    values.put("`errorDescription`", model.getErrorDescription());
    values.put("`successDescription`", model.getSuccessDescription());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ItemSyncLog model) {
    // Puts id ahead of the insert columns, for writes that must carry an existing id.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ItemSyncLog model, int start) {
    // Positions are offset by start: with start 0 they fill the six placeholders of
    // getInsertStatementQuery, and with start 1 (from bindToStatement) they fill placeholders 2 to
    // 7 of getCompiledStatementQuery after id at 1.
    statement.bindNumberOrNull(1 + start, model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
    statement.bindStringOrNull(2 + start, model.getItemCode());
    statement.bindStringOrNull(3 + start, model.getItemName());
    statement.bindLong(4 + start, model.isError() ? 1L : 0L);
    statement.bindStringOrNull(5 + start, model.getErrorDescription());
    statement.bindStringOrNull(6 + start, model.getSuccessDescription());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ItemSyncLog model) {
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ItemSyncLog model) {
    // Placeholders 1 to 7 are the SET values and 8 is the WHERE id, so id is bound twice and the
    // row keeps its own key.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
    statement.bindStringOrNull(3, model.getItemCode());
    statement.bindStringOrNull(4, model.getItemName());
    statement.bindLong(5, model.isError() ? 1L : 0L);
    statement.bindStringOrNull(6, model.getErrorDescription());
    statement.bindStringOrNull(7, model.getSuccessDescription());
    statement.bindNumberOrNull(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ItemSyncLog model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `ItemSyncLog`(`date`,`itemCode`,`itemName`,`error`,`errorDescription`,`successDescription`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `ItemSyncLog`(`id`,`date`,`itemCode`,`itemName`,`error`,`errorDescription`,`successDescription`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ItemSyncLog` SET `id`=?,`date`=?,`itemCode`=?,`itemName`=?,`error`=?,`errorDescription`=?,`successDescription`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItemSyncLog` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ItemSyncLog`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `itemCode` TEXT, `itemName` TEXT, `error` INTEGER, `errorDescription` TEXT, `successDescription` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemSyncLog model) {
    // Read with a null default, so a missing or NULL id column leaves the id null.
    model.setId(cursor.getIntOrDefault("id", null));
    int index_date = cursor.getColumnIndex("date");
    // getColumnIndex returns -1 when the cursor lacks the column; that case and a NULL value both
    // pass null to the converter instead of reading a long.
    if (index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date)));
    } else {
      model.setDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setItemCode(cursor.getStringOrDefault("itemCode"));
    model.setItemName(cursor.getStringOrDefault("itemName"));
    int index_error = cursor.getColumnIndex("error");
    if (index_error != -1 && !cursor.isNull(index_error)) {
      model.setError(cursor.getBoolean(index_error));
    } else {
      // A missing or NULL error column reads as false.
      model.setError(false);
    }
    model.setErrorDescription(cursor.getStringOrDefault("errorDescription"));
    model.setSuccessDescription(cursor.getStringOrDefault("successDescription"));
  }

  @Override
  public final boolean exists(ItemSyncLog model, DatabaseWrapper wrapper) {
    // Only a non-null id of zero or below skips the query and returns false; a positive or null id
    // runs a COUNT with the primary-key clause. For example, id 5 queries the table, while id 0
    // returns false at once.
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf().from(ItemSyncLog.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemSyncLog model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on id alone, the same key used by the delete query and the update WHERE clause.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
