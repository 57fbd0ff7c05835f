/*
 * Maps FlowManagerHistoryItem objects to and from the SQLite table `FlowManagerHistoryItem`
 * through DBFlow's ModelAdapter. Static Property fields name each of the 27 columns for building
 * queries. The adapter methods copy a model's getters into SQL statements or ContentValues, and
 * copy cursor rows back through its setters. Every binding method, SQL string and the creation
 * query use one fixed column order, so a column added or moved must change in all of them
 * together. Dates go through a DateConverter fetched once in the constructor, booleans are stored
 * as 1 or 0 and the scan type enum as its constant name, while the auto-incremented id is left out
 * of the plain insert and written back into the model after saving.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

import logistics.hub.smartx.com.hublib.config.AppInit;

public final class FlowManagerHistoryItem_Table extends ModelAdapter<FlowManagerHistoryItem> {
  /**
   * Primary key column; the delete and update WHERE clauses, getPrimaryConditionClause and the
   * auto-increment hooks all key on it.
   */
  public static final Property<Long> id = new Property<Long>(FlowManagerHistoryItem.class, "id");

  public static final Property<Long> flow_manager_history_id = new Property<Long>(FlowManagerHistoryItem.class, "flow_manager_history_id");

  public static final Property<Long> company_id = new Property<Long>(FlowManagerHistoryItem.class, "company_id");

  public static final Property<Long> flow_manager_id = new Property<Long>(FlowManagerHistoryItem.class, "flow_manager_id");

  public static final Property<Long> item_id = new Property<Long>(FlowManagerHistoryItem.class, "item_id");

  /**
   * Date column stored as INTEGER. The getter finds the converter lazily: it asks FlowManager for
   * the adapter registered for the given class and reads that instance's dateConverter. It relies
   * on that adapter being this type, otherwise the cast throws ClassCastException.
   */
  public static final TypeConvertedProperty<Long, Date> created_date = new TypeConvertedProperty<Long, Date>(FlowManagerHistoryItem.class, "created_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> getterClass) {
        return ((FlowManagerHistoryItem_Table)com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(getterClass)).dateConverter;
      }
    });

  public static final Property<String> created_by = new Property<String>(FlowManagerHistoryItem.class, "created_by");

  /**
   * Same converter lookup as created_date, so both date columns share the single DateConverter
   * held by the adapter instance.
   */
  public static final TypeConvertedProperty<Long, Date> modified_date = new TypeConvertedProperty<Long, Date>(FlowManagerHistoryItem.class, "modified_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> getterClass) {
        return ((FlowManagerHistoryItem_Table)com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(getterClass)).dateConverter;
      }
    });

  public static final Property<String> modified_by = new Property<String>(FlowManagerHistoryItem.class, "modified_by");

  public static final Property<String> status = new Property<String>(FlowManagerHistoryItem.class, "status");

  public static final Property<String> reason = new Property<String>(FlowManagerHistoryItem.class, "reason");

  public static final Property<String> notes = new Property<String>(FlowManagerHistoryItem.class, "notes");

  /**
   * Boolean columns like this one are written as 1 or 0 and read back as false when the stored
   * value is NULL or the column is absent.
   */
  public static final Property<Boolean> found = new Property<Boolean>(FlowManagerHistoryItem.class, "found");

  public static final Property<String> photo = new Property<String>(FlowManagerHistoryItem.class, "photo");

  public static final Property<String> photo_proof_scan = new Property<String>(FlowManagerHistoryItem.class, "photo_proof_scan");

  public static final Property<String> barcode = new Property<String>(FlowManagerHistoryItem.class, "barcode");

  /**
   * The database conversion holder for the following types: {@link logistics.hub.smartx.com.hublib.config.AppInit.SCAN_TYPE}
   */
  public static final WrapperProperty<String, AppInit.SCAN_TYPE> barcode_type = new WrapperProperty<String, AppInit.SCAN_TYPE>(FlowManagerHistoryItem.class, "barcode_type");

  /**
   * Latitude and longitude are nullable REAL columns, bound with bindDoubleOrNull and read back as
   * null when absent.
   */
  public static final Property<Double> barcode_latitude = new Property<Double>(FlowManagerHistoryItem.class, "barcode_latitude");

  public static final Property<Double> barcode_longitude = new Property<Double>(FlowManagerHistoryItem.class, "barcode_longitude");

  public static final Property<String> barcode_mac_address = new Property<String>(FlowManagerHistoryItem.class, "barcode_mac_address");

  public static final Property<Boolean> expected = new Property<Boolean>(FlowManagerHistoryItem.class, "expected");

  public static final Property<Boolean> change_home_location = new Property<Boolean>(FlowManagerHistoryItem.class, "change_home_location");

  public static final Property<Boolean> change_curr_location = new Property<Boolean>(FlowManagerHistoryItem.class, "change_curr_location");

  /**
   * The four zone id columns are nullable INTEGERs, bound with bindNumberOrNull and read back as
   * null when NULL or absent.
   */
  public static final Property<Long> zone_home_old_id = new Property<Long>(FlowManagerHistoryItem.class, "zone_home_old_id");

  public static final Property<Long> zone_home_changed_id = new Property<Long>(FlowManagerHistoryItem.class, "zone_home_changed_id");

  public static final Property<Long> zone_curr_old_id = new Property<Long>(FlowManagerHistoryItem.class, "zone_curr_old_id");

  public static final Property<Long> zone_curr_changed_id = new Property<Long>(FlowManagerHistoryItem.class, "zone_curr_changed_id");

  /**
   * Lists all 27 columns in table order with id first, matching getCompiledStatementQuery.
   * getAllColumnProperties hands out this one shared array, so a caller that changes an element
   * changes it for every other user.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, flow_manager_history_id, company_id, flow_manager_id, item_id, created_date, created_by, modified_date, modified_by, status, reason, notes, found, photo, photo_proof_scan, barcode, barcode_type, barcode_latitude, barcode_longitude, barcode_mac_address, expected, change_home_location, change_curr_location, zone_home_old_id, zone_home_changed_id, zone_curr_old_id, zone_curr_changed_id};

  /**
   * Converter for both date columns, reached both by the binding methods here and by the static
   * created_date and modified_date properties via FlowManager.
   */
  private final DateConverter dateConverter;

  public FlowManagerHistoryItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder supplies whatever converter is registered for java.util.Date; the cast on the
    // next line throws ClassCastException if that converter is not a DateConverter.
    TypeConverter typeConverterForClass = holder.getTypeConverterForClass(Date.class);
    dateConverter = (DateConverter) typeConverterForClass;
  }

  @Override
  public final Class<FlowManagerHistoryItem> getModelClass() {
    return FlowManagerHistoryItem.class;
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, matching the quoting used in every SQL string below.
    return "`FlowManagerHistoryItem`";
  }

  @Override
  public final FlowManagerHistoryItem newInstance() {
    return new FlowManagerHistoryItem();
  }

  /**
   * Updates run as UPDATE OR REPLACE, so an update that collides with another row on a unique key
   * replaces that row instead of failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Inserts run as INSERT OR IGNORE, so a row whose key already exists is skipped without raising
   * a constraint error and the existing row stays unchanged.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either status or `status`, since both reach the same case
    // label. A name that is not a column of this table falls to the default and throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`status`": {
        return status;
      }
      case "`barcode_longitude`": {
        return barcode_longitude;
      }
      case "`found`": {
        return found;
      }
      case "`notes`": {
        return notes;
      }
      case "`photo`": {
        return photo;
      }
      case "`zone_home_old_id`": {
        return zone_home_old_id;
      }
      case "`expected`": {
        return expected;
      }
      case "`flow_manager_id`": {
        return flow_manager_id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`created_by`": {
        return created_by;
      }
      case "`modified_date`": {
        return modified_date;
      }
      case "`barcode_latitude`": {
        return barcode_latitude;
      }
      case "`item_id`": {
        return item_id;
      }
      case "`id`": {
        return id;
      }
      case "`flow_manager_history_id`": {
        return flow_manager_history_id;
      }
      case "`change_curr_location`": {
        return change_curr_location;
      }
      case "`zone_home_changed_id`": {
        return zone_home_changed_id;
      }
      case "`barcode_type`": {
        return barcode_type;
      }
      case "`created_date`": {
        return created_date;
      }
      case "`change_home_location`": {
        return change_home_location;
      }
      case "`barcode`": {
        return barcode;
      }
      case "`reason`": {
        return reason;
      }
      case "`photo_proof_scan`": {
        return photo_proof_scan;
      }
      case "`zone_curr_old_id`": {
        return zone_curr_old_id;
      }
      case "`modified_by`": {
        return modified_by;
      }
      case "`zone_curr_changed_id`": {
        return zone_curr_changed_id;
      }
      case "`barcode_mac_address`": {
        return barcode_mac_address;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Receives the row id SQLite assigned; longValue turns whatever Number subtype is passed into
   * the long stored on the model.
   */
  @Override
  public final void updateAutoIncrement(FlowManagerHistoryItem model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(FlowManagerHistoryItem model) {
    // Returns the model's current id, which may be null, for example for a model that has never
    // been given or loaded an id.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<FlowManagerHistoryItem> createSingleModelSaver() {
    // The saver for a table whose key is auto-incremented; it works through the id hooks above.
    return new AutoIncrementModelSaver<FlowManagerHistoryItem>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FlowManagerHistoryItem model) {
    // Puts 26 values, every column except id, so SQLite can assign the key. Nullable numbers and
    // strings are put as they are, and null dates or a null barcode type become SQL NULL.
    values.put("`flow_manager_history_id`", model.getFlowManagerHistororyId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`flow_manager_id`", model.getFlowManagerId());
    values.put("`item_id`", model.getItemId());
    // A null date is stored as NULL without calling the converter; otherwise getDBValue turns the
    // Date into the INTEGER value of the column.
    values.put("`created_date`", model.getCreatedDate() != null ? dateConverter.getDBValue(model.getCreatedDate()) : null);
    values.put("`created_by`", model.getCreatedBy());
    values.put("`modified_date`", model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`modified_by`", model.getModifiedBy());
    values.put("`status`", model.getStatus());
    values.put("`reason`", model.getReason());
    values.put("`notes`", model.getNotes());
    // Each of the four boolean flags is stored as 1 for true and 0 for false, never NULL.
    values.put("`found`", model.isFound() ? 1 : 0);
    values.put("`photo`", model.getPhoto());
    values.put("`photo_proof_scan`", model.getPhotoProofScan());
    values.put("`barcode`", model.getBarcode());
    // The enum is stored by name(), so rows written under a constant name that no longer exists
    // load back with a null barcode type in loadFromCursor.
    values.put("`barcode_type`", model.getBarcodeType() != null ? model.getBarcodeType().name() : null);
    values.put("`barcode_latitude`", model.getBarcodeLatitude());
    values.put("`barcode_longitude`", model.getBarcodeLongitude());
    values.put("`barcode_mac_address`", model.getBarcodeMacAddress());
    values.put("`expected`", model.isExpected() ? 1 : 0);
    values.put("`change_home_location`", model.isChangeHomeLocation() ? 1 : 0);
    values.put("`change_curr_location`", model.isChangeCurrentLocation() ? 1 : 0);
    values.put("`zone_home_old_id`", model.getZoneHomeOldId());
    values.put("`zone_home_changed_id`", model.getZoneHomeChangedId());
    values.put("`zone_curr_old_id`", model.getZoneCurrentOldId());
    values.put("`zone_curr_changed_id`", model.getZoneCurrentChangedId());
  }

  /**
   * Same as bindToInsertValues plus the id, for writes where the key is supplied explicitly.
   */
  @Override
  public final void bindToContentValues(ContentValues values, FlowManagerHistoryItem model) {
    // The id goes in first; bindToInsertValues then adds the other 26 columns under the same
    // backtick-quoted keys.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 26 non-id placeholders of getInsertStatementQuery, shifted by start. With start 0,
   * flow_manager_history_id goes to placeholder 1 and found to 12. With start 1, as
   * bindToStatement passes, they move to 2 and 13, leaving placeholder 1 for id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FlowManagerHistoryItem model, int start) {
    statement.bindNumberOrNull(1 + start, model.getFlowManagerHistororyId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getFlowManagerId());
    statement.bindNumberOrNull(4 + start, model.getItemId());
    statement.bindNumberOrNull(5 + start, model.getCreatedDate() != null ? dateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(6 + start, model.getCreatedBy());
    statement.bindNumberOrNull(7 + start, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(8 + start, model.getModifiedBy());
    statement.bindStringOrNull(9 + start, model.getStatus());
    statement.bindStringOrNull(10 + start, model.getReason());
    statement.bindStringOrNull(11 + start, model.getNotes());
    statement.bindLong(12 + start, model.isFound() ? 1L : 0L);
    statement.bindStringOrNull(13 + start, model.getPhoto());
    statement.bindStringOrNull(14 + start, model.getPhotoProofScan());
    statement.bindStringOrNull(15 + start, model.getBarcode());
    statement.bindStringOrNull(16 + start, model.getBarcodeType() != null ? model.getBarcodeType().name() : null);
    statement.bindDoubleOrNull(17 + start, model.getBarcodeLatitude());
    statement.bindDoubleOrNull(18 + start, model.getBarcodeLongitude());
    statement.bindStringOrNull(19 + start, model.getBarcodeMacAddress());
    statement.bindLong(20 + start, model.isExpected() ? 1L : 0L);
    statement.bindLong(21 + start, model.isChangeHomeLocation() ? 1L : 0L);
    statement.bindLong(22 + start, model.isChangeCurrentLocation() ? 1L : 0L);
    statement.bindNumberOrNull(23 + start, model.getZoneHomeOldId());
    statement.bindNumberOrNull(24 + start, model.getZoneHomeChangedId());
    statement.bindNumberOrNull(25 + start, model.getZoneCurrentOldId());
    statement.bindNumberOrNull(26 + start, model.getZoneCurrentChangedId());
  }

  /**
   * Fills the 27 placeholders of getCompiledStatementQuery: id at 1, then the other columns at 2
   * to 27 through bindToInsertStatement with start 1.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, FlowManagerHistoryItem model) {
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds the 27 SET placeholders of getUpdateStatementQuery in table order, so each index is one
   * more than the same column's position in bindToInsertStatement with start 0. The 28th
   * placeholder repeats the id for the WHERE clause, so the SET assigns the row the key it already
   * has.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FlowManagerHistoryItem model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getFlowManagerHistororyId());
    statement.bindNumberOrNull(3, model.getCompanyId());
    statement.bindNumberOrNull(4, model.getFlowManagerId());
    statement.bindNumberOrNull(5, model.getItemId());
    statement.bindNumberOrNull(6, model.getCreatedDate() != null ? dateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(7, model.getCreatedBy());
    statement.bindNumberOrNull(8, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(9, model.getModifiedBy());
    statement.bindStringOrNull(10, model.getStatus());
    statement.bindStringOrNull(11, model.getReason());
    statement.bindStringOrNull(12, model.getNotes());
    statement.bindLong(13, model.isFound() ? 1L : 0L);
    statement.bindStringOrNull(14, model.getPhoto());
    statement.bindStringOrNull(15, model.getPhotoProofScan());
    statement.bindStringOrNull(16, model.getBarcode());
    statement.bindStringOrNull(17, model.getBarcodeType() != null ? model.getBarcodeType().name() : null);
    statement.bindDoubleOrNull(18, model.getBarcodeLatitude());
    statement.bindDoubleOrNull(19, model.getBarcodeLongitude());
    statement.bindStringOrNull(20, model.getBarcodeMacAddress());
    statement.bindLong(21, model.isExpected() ? 1L : 0L);
    statement.bindLong(22, model.isChangeHomeLocation() ? 1L : 0L);
    statement.bindLong(23, model.isChangeCurrentLocation() ? 1L : 0L);
    statement.bindNumberOrNull(24, model.getZoneHomeOldId());
    statement.bindNumberOrNull(25, model.getZoneHomeChangedId());
    statement.bindNumberOrNull(26, model.getZoneCurrentOldId());
    statement.bindNumberOrNull(27, model.getZoneCurrentChangedId());
    // WHERE `id`=? placeholder; with a null id the comparison with NULL is never true in SQL, so
    // no row is updated.
    statement.bindNumberOrNull(28, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FlowManagerHistoryItem model) {
    // Binds the single WHERE id placeholder of getDeleteStatementQuery; a null id likewise matches
    // no row.
    statement.bindNumberOrNull(1, model.getId());
  }

  /**
   * Leaves out id and has 26 placeholders, pairing with bindToInsertStatement at start 0; both
   * must keep the same columns in the same order.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `FlowManagerHistoryItem`(`flow_manager_history_id`,`company_id`,`flow_manager_id`,`item_id`,`created_date`,`created_by`,`modified_date`,`modified_by`,`status`,`reason`,`notes`,`found`,`photo`,`photo_proof_scan`,`barcode`,`barcode_type`,`barcode_latitude`,`barcode_longitude`,`barcode_mac_address`,`expected`,`change_home_location`,`change_curr_location`,`zone_home_old_id`,`zone_home_changed_id`,`zone_curr_old_id`,`zone_curr_changed_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Puts id first among 27 columns and placeholders, pairing with bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `FlowManagerHistoryItem`(`id`,`flow_manager_history_id`,`company_id`,`flow_manager_id`,`item_id`,`created_date`,`created_by`,`modified_date`,`modified_by`,`status`,`reason`,`notes`,`found`,`photo`,`photo_proof_scan`,`barcode`,`barcode_type`,`barcode_latitude`,`barcode_longitude`,`barcode_mac_address`,`expected`,`change_home_location`,`change_curr_location`,`zone_home_old_id`,`zone_home_changed_id`,`zone_curr_old_id`,`zone_curr_changed_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * 28 placeholders in all: 27 column assignments in table order, then the id in the WHERE clause.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `FlowManagerHistoryItem` SET `id`=?,`flow_manager_history_id`=?,`company_id`=?,`flow_manager_id`=?,`item_id`=?,`created_date`=?,`created_by`=?,`modified_date`=?,`modified_by`=?,`status`=?,`reason`=?,`notes`=?,`found`=?,`photo`=?,`photo_proof_scan`=?,`barcode`=?,`barcode_type`=?,`barcode_latitude`=?,`barcode_longitude`=?,`barcode_mac_address`=?,`expected`=?,`change_home_location`=?,`change_curr_location`=?,`zone_home_old_id`=?,`zone_home_changed_id`=?,`zone_curr_old_id`=?,`zone_curr_changed_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FlowManagerHistoryItem` WHERE `id`=?";
  }

  /**
   * With id as INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns increasing keys to rows inserted
   * without one. SQLite does not enforce the TEXT(50) lengths, and IF NOT EXISTS leaves an
   * existing table as it is, even if its layout differs from this one.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `FlowManagerHistoryItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `flow_manager_history_id` INTEGER, `company_id` INTEGER, `flow_manager_id` INTEGER, `item_id` INTEGER, `created_date` INTEGER, `created_by` TEXT(50), `modified_date` INTEGER, `modified_by` TEXT(50), `status` TEXT(50), `reason` TEXT(50), `notes` TEXT, `found` INTEGER, `photo` TEXT, `photo_proof_scan` TEXT, `barcode` TEXT, `barcode_type` TEXT, `barcode_latitude` REAL, `barcode_longitude` REAL, `barcode_mac_address` TEXT, `expected` INTEGER, `change_home_location` INTEGER, `change_curr_location` INTEGER, `zone_home_old_id` INTEGER, `zone_home_changed_id` INTEGER, `zone_curr_old_id` INTEGER, `zone_curr_changed_id` INTEGER)";
  }

  /**
   * Reads each column by name, so the cursor's column order does not matter and columns may be
   * missing from its projection. A missing or NULL number or string becomes null, and a missing or
   * NULL boolean becomes false.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, FlowManagerHistoryItem model) {
    model.setId(cursor.getLongOrDefault("id", null));
    model.setFlowManagerHistororyId(cursor.getLongOrDefault("flow_manager_history_id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    model.setFlowManagerId(cursor.getLongOrDefault("flow_manager_id", null));
    model.setItemId(cursor.getLongOrDefault("item_id", null));
    // Dates are read by hand. getColumnIndex returns -1 when the column is not in the cursor, and
    // in that case or on SQL NULL the converter is given null instead of a long.
    int index_CreatedDate = cursor.getColumnIndex("created_date");
    if (index_CreatedDate != -1 && !cursor.isNull(index_CreatedDate)) {
      model.setCreatedDate(dateConverter.getModelValue(cursor.getLong(index_CreatedDate)));
    } else {
      model.setCreatedDate(dateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("created_by"));
    int index_ModifiedDate = cursor.getColumnIndex("modified_date");
    if (index_ModifiedDate != -1 && !cursor.isNull(index_ModifiedDate)) {
      model.setModifiedDate(dateConverter.getModelValue(cursor.getLong(index_ModifiedDate)));
    } else {
      model.setModifiedDate(dateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modified_by"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setReason(cursor.getStringOrDefault("reason"));
    model.setNotes(cursor.getStringOrDefault("notes"));
    // getBoolean is called only when the column is present and not NULL; otherwise the flag is set
    // to false, so a NULL found reads the same as a stored 0.
    int index_Found = cursor.getColumnIndex("found");
    if (index_Found != -1 && !cursor.isNull(index_Found)) {
      model.setFound(cursor.getBoolean(index_Found));
    } else {
      model.setFound(false);
    }
    model.setPhoto(cursor.getStringOrDefault("photo"));
    model.setPhotoProofScan(cursor.getStringOrDefault("photo_proof_scan"));
    model.setBarcode(cursor.getStringOrDefault("barcode"));
    // The stored name is turned back into a SCAN_TYPE with valueOf. A name matching no constant
    // throws IllegalArgumentException, which is caught so the row still loads, with a null barcode
    // type.
    int index_BarcodeType = cursor.getColumnIndex("barcode_type");
    if (index_BarcodeType != -1 && !cursor.isNull(index_BarcodeType)) {
      String barcodeTypeResult = cursor.getString(index_BarcodeType);
      try {
        model.setBarcodeType(AppInit.SCAN_TYPE.valueOf(barcodeTypeResult));
      } catch (IllegalArgumentException p) {
        model.setBarcodeType(null);
      }
    } else {
      model.setBarcodeType(null);
    }
    model.setBarcodeLatitude(cursor.getDoubleOrDefault("barcode_latitude", null));
    model.setBarcodeLongitude(cursor.getDoubleOrDefault("barcode_longitude", null));
    model.setBarcodeMacAddress(cursor.getStringOrDefault("barcode_mac_address"));
    int index_Expected = cursor.getColumnIndex("expected");
    if (index_Expected != -1 && !cursor.isNull(index_Expected)) {
      model.setExpected(cursor.getBoolean(index_Expected));
    } else {
      model.setExpected(false);
    }
    // Same present-and-not-NULL check as found, applied to each remaining boolean flag, defaulting
    // to false.
    int index_ChangeHomeLocation = cursor.getColumnIndex("change_home_location");
    if (index_ChangeHomeLocation != -1 && !cursor.isNull(index_ChangeHomeLocation)) {
      model.setChangeHomeLocation(cursor.getBoolean(index_ChangeHomeLocation));
    } else {
      model.setChangeHomeLocation(false);
    }
    int index_ChangeCurrentLocation = cursor.getColumnIndex("change_curr_location");
    if (index_ChangeCurrentLocation != -1 && !cursor.isNull(index_ChangeCurrentLocation)) {
      model.setChangeCurrentLocation(cursor.getBoolean(index_ChangeCurrentLocation));
    } else {
      model.setChangeCurrentLocation(false);
    }
    model.setZoneHomeOldId(cursor.getLongOrDefault("zone_home_old_id", null));
    model.setZoneHomeChangedId(cursor.getLongOrDefault("zone_home_changed_id", null));
    model.setZoneCurrentOldId(cursor.getLongOrDefault("zone_curr_old_id", null));
    model.setZoneCurrentChangedId(cursor.getLongOrDefault("zone_curr_changed_id", null));
  }

  /**
   * Returns false at once, without querying, when the id is non-null and zero or negative.
   * Otherwise it checks for a matching row with a count query on getPrimaryConditionClause.
   * Example: id 0 gives false straight away, while id 5 counts rows where id = 5.
   */
  @Override
  public final boolean exists(FlowManagerHistoryItem model, DatabaseWrapper wrapper) {
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf()
    .from(FlowManagerHistoryItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  /**
   * Builds the single id = value condition that exists uses. The condition always uses only the
   * id, never the other columns.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(FlowManagerHistoryItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
