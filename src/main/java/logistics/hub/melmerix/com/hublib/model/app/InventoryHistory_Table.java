/*
 * Maps InventoryHistory objects to and from the SQLite table InventoryHistory for DBFlow. It
 * declares one typed Property per column, supplies the SQL for create, insert, update and delete,
 * and either binds model fields into those statements or reads them back from a cursor. The id
 * column is an autoincrement primary key, so the plain insert query leaves it out and the library
 * writes the assigned value back into the model through updateAutoIncrement. Both date columns are
 * stored as INTEGER through the Date converter that the database holder supplies at construction.
 * That one converter instance serves every read and write.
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

public final class InventoryHistory_Table extends ModelAdapter<InventoryHistory> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(InventoryHistory.class, "id");

  public static final Property<Integer> zoneHomeId = new Property<Integer>(InventoryHistory.class, "zoneHomeId");

  /**
   * The converter is looked up lazily from the registered adapter instance through FlowManager.
   * This static field is built before any InventoryHistory_Table object, and so before its
   * converter field, exists.
   */
  public static final TypeConvertedProperty<Long, Date> createDate = new TypeConvertedProperty<Long, Date>(InventoryHistory.class, "createDate", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      InventoryHistory_Table adapter = (InventoryHistory_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Uses the same lazy lookup as createDate and shares the single DateConverter held by the
   * adapter.
   */
  public static final TypeConvertedProperty<Long, Date> sendDate = new TypeConvertedProperty<Long, Date>(InventoryHistory.class, "sendDate", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      InventoryHistory_Table adapter = (InventoryHistory_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> type = new Property<String>(InventoryHistory.class, "type");

  public static final Property<String> param = new Property<String>(InventoryHistory.class, "param");

  public static final Property<String> status = new Property<String>(InventoryHistory.class, "status");

  /**
   * The order here matches the column order of the CREATE TABLE query and the compiled insert
   * statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,zoneHomeId,createDate,sendDate,type,param,status};

  /**
   * Set once in the constructor and then used by both date columns for every bind and cursor read.
   */
  private final DateConverter global_typeConverterDateConverter;

  public InventoryHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The converter the holder registered for Date must be a DateConverter, or the cast below
    // throws ClassCastException while the adapter is constructed.
    TypeConverter
        typeConverter
            = holder.getTypeConverterForClass(Date.class);
    global_typeConverterDateConverter = (DateConverter) typeConverter;
  }

  @Override
  public final Class<InventoryHistory> getModelClass() {
    return InventoryHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`InventoryHistory`";
  }

  @Override
  public final InventoryHistory newInstance() {
    return new InventoryHistory();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the UPDATE OR REPLACE query: an update that breaks a uniqueness constraint replaces
    // the conflicting row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches INSERT OR IGNORE: an insert whose key already exists is dropped without error, and
    // the stored row stays unchanged.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either id or `id`, and both reach the same case. Any name
    // outside this table throws IllegalArgumentException.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`id`": {
        return id;
      }
      case "`zoneHomeId`": {
        return zoneHomeId;
      }
      case "`createDate`": {
        return createDate;
      }
      case "`sendDate`": {
        return sendDate;
      }
      case "`type`": {
        return type;
      }
      case "`param`": {
        return param;
      }
      case "`status`": {
        return status;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(InventoryHistory model, Number id) {
    // Stores the row id the database assigned after an insert. The Number is narrowed to long, so
    // only its integral part is kept.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(InventoryHistory model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<InventoryHistory> createSingleModelSaver() {
    // The auto-increment saver relies on updateAutoIncrement and getAutoIncrementingId above to
    // read and fill in the id column.
    return new AutoIncrementModelSaver<InventoryHistory>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      InventoryHistory model) {

    // The id is not written here, so an insert from these values lets SQLite assign it. A null
    // getter result is stored as SQL NULL.
    contentValues.put("`zoneHomeId`", model.getZoneHomeId());

    // A null date is stored as NULL without calling the converter. Any other date becomes the
    // converter's Long value.
    contentValues.put("`createDate`", model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);

    contentValues.put("`sendDate`", model.getSendDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSendDate()) : null);

    contentValues.put("`type`", model.getType());

    contentValues.put("`param`", model.getParam());

    contentValues.put("`status`", model.getStatus());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      InventoryHistory model) {
    // Adds the id first, then reuses the insert bindings for the remaining six columns.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      InventoryHistory model, int start) {

    // Positions are offset by start. With start 0 they fill the six placeholders of
    // getInsertStatementQuery. With start 1 they fill positions 2 to 7 of the compiled query,
    // after the id.
    statement.bindNumberOrNull(1 + start, model.getZoneHomeId());
    statement.bindNumberOrNull(2 + start, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindNumberOrNull(3 + start, model.getSendDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSendDate()) : null);
    statement.bindStringOrNull(4 + start, model.getType());
    statement.bindStringOrNull(5 + start, model.getParam());
    statement.bindStringOrNull(6 + start, model.getStatus());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      InventoryHistory model) {
    // The id takes placeholder 1, so the remaining columns shift by one to line up with
    // getCompiledStatementQuery, which lists id first.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      InventoryHistory model) {
    // Placeholders 1 to 7 are the SET values in table order, and placeholder 8 is the WHERE id.
    // Both use the model's current id, so the matched row keeps its key.
    statement.bindLong(1, model.getId());
    Number zoneHomeId;
    zoneHomeId = model.getZoneHomeId();
    statement.bindNumberOrNull(2, zoneHomeId);
    Long createDate;
    createDate = (model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindNumberOrNull(3, createDate);
    Long sendDate;
    sendDate = (model.getSendDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSendDate()) : null);
    statement.bindNumberOrNull(4, sendDate);
    String type;
    type = model.getType();
    statement.bindStringOrNull(5, type);
    String param;
    param = model.getParam();
    statement.bindStringOrNull(6, param);
    String status;
    status = model.getStatus();
    statement.bindStringOrNull(7, status);
    statement.bindLong(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      InventoryHistory model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `InventoryHistory`(`zoneHomeId`,`createDate`,`sendDate`,`type`,`param`,`status`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `InventoryHistory`(`id`,`zoneHomeId`,`createDate`,`sendDate`,`type`,`param`,`status`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `InventoryHistory` SET `id`=?,`zoneHomeId`=?,`createDate`=?,`sendDate`=?,`type`=?,`param`=?,`status`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `InventoryHistory` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `InventoryHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `zoneHomeId` INTEGER, `createDate` INTEGER, `sendDate` INTEGER, `type` TEXT, `param` TEXT, `status` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, InventoryHistory model) {
    // Columns are read by name, so their order in the cursor does not matter. zoneHomeId falls
    // back to null when the column is missing or NULL.
    model.setId(cursor.getLongOrDefault("id"));
    model.setZoneHomeId(cursor.getIntOrDefault("zoneHomeId", null));
    int index_createDate = cursor.getColumnIndex("createDate");
    // An index of -1 means the cursor lacks the column. In that case, or for SQL NULL, the
    // converter is given null and the setter still runs, so any date already on the model is
    // overwritten.
    if (index_createDate != -1 && !cursor.isNull(index_createDate)) {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createDate)));
    } else {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_sendDate = cursor.getColumnIndex("sendDate");
    if (index_sendDate != -1 && !cursor.isNull(index_sendDate)) {
      model.setSendDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_sendDate)));
    } else {
      model.setSendDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setType(cursor.getStringOrDefault("type"));
    model.setParam(cursor.getStringOrDefault("param"));
    model.setStatus(cursor.getStringOrDefault("status"));
  }

  @Override
  public final boolean exists(InventoryHistory model, DatabaseWrapper wrapper) {
    // An id of zero or less short-circuits to false without a query. Otherwise the method counts
    // the rows that match the id clause below.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(InventoryHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(InventoryHistory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the single id column, so one equality term identifies at most one row.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
