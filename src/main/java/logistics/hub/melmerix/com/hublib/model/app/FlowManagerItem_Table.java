/*
 * Maps FlowManagerItem objects to and from the SQLite table FlowManagerItem through the DBFlow
 * ModelAdapter contract. Static Property fields name the 35 columns for building queries. The
 * adapter instance holds one DateConverter that the four date columns share. Writes bind model
 * values into the insert, update and delete statements, whose placeholder order must match the
 * column lists in the query strings. Reads go through loadFromCursor, which also fetches the
 * linked Item with a second query. The date properties find their converter by looking up this
 * adapter through FlowManager, so that lookup only works once the adapter has been built with a
 * DatabaseHolder.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

import logistics.hub.smartx.com.hublib.config.AppInit;

public final class FlowManagerItem_Table extends ModelAdapter<FlowManagerItem> {
  /**
   * Holds all of the properties
   */
  public static final Property<Long> id = new Property<Long>(FlowManagerItem.class, "id");

  public static final Property<Long> company_id = new Property<Long>(FlowManagerItem.class, "company_id");

  public static final Property<Long> flow_manager_id = new Property<Long>(FlowManagerItem.class, "flow_manager_id");

  public static final Property<Long> item_id = new Property<Long>(FlowManagerItem.class, "item_id");

  public static final Property<Integer> id_item = new Property<Integer>(FlowManagerItem.class, "id_item");

  public static final Property<String> barcode = new Property<String>(FlowManagerItem.class, "barcode");

  /**
   * The converter lives on the adapter instance, but this field is static and is built before any
   * adapter exists. The getter therefore resolves it lazily: at query time it asks FlowManager for
   * the registered FlowManagerItem_Table and returns that instance's DateConverter. The other
   * three date columns below repeat the same lookup, so all four share one converter.
   */
  public static final TypeConvertedProperty<Long, Date> created_date = new TypeConvertedProperty<Long, Date>(FlowManagerItem.class, "created_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        FlowManagerItem_Table adapter = (FlowManagerItem_Table)
            com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<String> created_by = new Property<String>(FlowManagerItem.class, "created_by");

  public static final TypeConvertedProperty<Long, Date> modified_date = new TypeConvertedProperty<Long, Date>(FlowManagerItem.class, "modified_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        FlowManagerItem_Table adapter = (FlowManagerItem_Table)
            com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<String> modified_by = new Property<String>(FlowManagerItem.class, "modified_by");

  public static final Property<String> status = new Property<String>(FlowManagerItem.class, "status");

  public static final Property<String> reason = new Property<String>(FlowManagerItem.class, "reason");

  public static final Property<String> notes = new Property<String>(FlowManagerItem.class, "notes");

  public static final Property<Boolean> found = new Property<Boolean>(FlowManagerItem.class, "found");

  public static final Property<Boolean> rejected = new Property<Boolean>(FlowManagerItem.class, "rejected");

  public static final Property<String> photo = new Property<String>(FlowManagerItem.class, "photo");

  public static final Property<String> photoLocal = new Property<String>(FlowManagerItem.class, "photoLocal");

  public static final Property<String> photo_proof_scan = new Property<String>(FlowManagerItem.class, "photo_proof_scan");

  /**
   * Pairs the enum type the model uses with the text the table stores. The binders write
   * SCAN_TYPE.name() and loadFromCursor reads it back with valueOf, so renaming an enum constant
   * leaves old rows unreadable for this column.
   */
  public static final WrapperProperty<String, AppInit.SCAN_TYPE> barcode_type = new WrapperProperty<String, AppInit.SCAN_TYPE>(FlowManagerItem.class, "barcode_type");

  public static final Property<Double> barcode_latitude = new Property<Double>(FlowManagerItem.class, "barcode_latitude");

  public static final Property<Double> barcode_longitude = new Property<Double>(FlowManagerItem.class, "barcode_longitude");

  public static final Property<String> barcode_mac_address = new Property<String>(FlowManagerItem.class, "barcode_mac_address");

  public static final Property<Boolean> expected = new Property<Boolean>(FlowManagerItem.class, "expected");

  public static final Property<Boolean> change_home_location = new Property<Boolean>(FlowManagerItem.class, "change_home_location");

  public static final Property<Boolean> change_curr_location = new Property<Boolean>(FlowManagerItem.class, "change_curr_location");

  public static final Property<Long> zone_home_old_id = new Property<Long>(FlowManagerItem.class, "zone_home_old_id");

  public static final Property<Long> zone_home_changed_id = new Property<Long>(FlowManagerItem.class, "zone_home_changed_id");

  public static final Property<Long> zone_curr_old_id = new Property<Long>(FlowManagerItem.class, "zone_curr_old_id");

  public static final Property<Long> zone_curr_changed_id = new Property<Long>(FlowManagerItem.class, "zone_curr_changed_id");

  public static final Property<Long> flow_manager_workarea_id = new Property<Long>(FlowManagerItem.class, "flow_manager_workarea_id");

  public static final TypeConvertedProperty<Long, Date> tranfer_date = new TypeConvertedProperty<Long, Date>(FlowManagerItem.class, "tranfer_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        FlowManagerItem_Table adapter = (FlowManagerItem_Table)
            com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<String> transfer_by = new Property<String>(FlowManagerItem.class, "transfer_by");

  public static final TypeConvertedProperty<Long, Date> audited_date = new TypeConvertedProperty<Long, Date>(FlowManagerItem.class, "audited_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        FlowManagerItem_Table adapter = (FlowManagerItem_Table)
            com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<String> audited_by = new Property<String>(FlowManagerItem.class, "audited_by");

  public static final Property<Boolean> new_record = new Property<Boolean>(FlowManagerItem.class, "new_record");

  /**
   * Order matters: it follows the same sequence as the column list in getCompiledStatementQuery
   * and the 1-based positions used by both statement binders. A column added anywhere must be
   * added at the same place in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,company_id,flow_manager_id,item_id,id_item,barcode,created_date,created_by,modified_date,modified_by,status,reason,notes,found,rejected,photo,photoLocal,photo_proof_scan,barcode_type,barcode_latitude,barcode_longitude,barcode_mac_address,expected,change_home_location,change_curr_location,zone_home_old_id,zone_home_changed_id,zone_curr_old_id,zone_curr_changed_id,flow_manager_workarea_id,tranfer_date,transfer_by,audited_date,audited_by,new_record};

  /**
   * Filled once in the constructor and shared by every date column, both here and through the
   * static properties' getters. It converts between Date on the model and the INTEGER values
   * stored in created_date, modified_date, tranfer_date and audited_date.
   */
  private final DateConverter global_typeConverterDateConverter;

  public FlowManagerItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Asks the holder for whatever converter it has registered for Date and casts it to
    // DateConverter. If a converter of another class were registered for Date, this cast would
    // throw and the adapter would fail to build.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<FlowManagerItem> getModelClass() {
    return FlowManagerItem.class;
  }

  @Override
  public final String getTableName() {
    return "`FlowManagerItem`";
  }

  @Override
  public final FlowManagerItem newInstance() {
    return new FlowManagerItem();
  }

  /**
   * REPLACE matches the "UPDATE OR REPLACE" in getUpdateStatementQuery. If an update would break a
   * uniqueness rule, SQLite deletes the conflicting row rather than failing the update.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * IGNORE matches the "INSERT OR IGNORE" in getCompiledStatementQuery. Inserting a model whose id
   * already exists leaves the stored row unchanged and raises no error, so callers that need to
   * overwrite must update instead.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either a bare column name or one already in backticks. For
    // example, both "barcode" and "`barcode`" reach the "`barcode`" case.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`flow_manager_id`": {
        return flow_manager_id;
      }
      case "`item_id`": {
        return item_id;
      }
      case "`id_item`": {
        return id_item;
      }
      case "`barcode`": {
        return barcode;
      }
      case "`created_date`": {
        return created_date;
      }
      case "`created_by`": {
        return created_by;
      }
      case "`modified_date`": {
        return modified_date;
      }
      case "`modified_by`": {
        return modified_by;
      }
      case "`status`": {
        return status;
      }
      case "`reason`": {
        return reason;
      }
      case "`notes`": {
        return notes;
      }
      case "`found`": {
        return found;
      }
      case "`rejected`": {
        return rejected;
      }
      case "`photo`": {
        return photo;
      }
      case "`photoLocal`": {
        return photoLocal;
      }
      case "`photo_proof_scan`": {
        return photo_proof_scan;
      }
      case "`barcode_type`": {
        return barcode_type;
      }
      case "`barcode_latitude`": {
        return barcode_latitude;
      }
      case "`barcode_longitude`": {
        return barcode_longitude;
      }
      case "`barcode_mac_address`": {
        return barcode_mac_address;
      }
      case "`expected`": {
        return expected;
      }
      case "`change_home_location`": {
        return change_home_location;
      }
      case "`change_curr_location`": {
        return change_curr_location;
      }
      case "`zone_home_old_id`": {
        return zone_home_old_id;
      }
      case "`zone_home_changed_id`": {
        return zone_home_changed_id;
      }
      case "`zone_curr_old_id`": {
        return zone_curr_old_id;
      }
      case "`zone_curr_changed_id`": {
        return zone_curr_changed_id;
      }
      case "`flow_manager_workarea_id`": {
        return flow_manager_workarea_id;
      }
      case "`tranfer_date`": {
        return tranfer_date;
      }
      case "`transfer_by`": {
        return transfer_by;
      }
      case "`audited_date`": {
        return audited_date;
      }
      case "`audited_by`": {
        return audited_by;
      }
      case "`new_record`": {
        return new_record;
      }
      // Matching is exact and case-sensitive on the quoted name, so a name with different case or
      // from another table ends up here.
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
  public final void bindToInsertValues(ContentValues values, FlowManagerItem model) {
    // ContentValues keys carry backticks so that they match the quoted column names used
    // throughout this adapter.
    values.put("`id`", model.getId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`flow_manager_id`", model.getFlowManagerId());
    values.put("`item_id`", model.getItemId());
    // id_item is taken from the attached Item object, not from the separate item_id field. The two
    // columns are written independently and can hold different values. With no Item attached, the
    // foreign key column is stored as NULL.
    if (model.getItem() != null) {
      values.put("`id_item`", model.getItem().getId());
    } else {
      values.putNull("`id_item`");
    }

    values.put("`barcode`", model.getBarcode());
    // The converter only runs for a non-null Date. A null date is stored as NULL rather than
    // passed to the converter.
    values.put("`created_date`", model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    values.put("`created_by`", model.getCreatedBy());
    values.put("`modified_date`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`modified_by`", model.getModifiedBy());
    values.put("`status`", model.getStatus());
    values.put("`reason`", model.getReason());
    values.put("`notes`", model.getNotes());
    // Booleans are primitives here and always stored as 1 or 0, never NULL. loadFromCursor reads
    // them back with getBoolean.
    values.put("`found`", model.isFound() ? 1 : 0);
    values.put("`rejected`", model.isRejected() ? 1 : 0);
    values.put("`photo`", model.getPhoto());
    values.put("`photoLocal`", model.getPhotoLocal());
    values.put("`photo_proof_scan`", model.getPhotoProofScan());
    // The enum is stored by constant name, so the stored text follows the Java identifier rather
    // than any ordinal. A null type becomes NULL.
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
    values.put("`flow_manager_workarea_id`", model.getFlowManagerWorkAreaId());
    values.put("`tranfer_date`", model.getTransferDate() != null ? global_typeConverterDateConverter.getDBValue(model.getTransferDate()) : null);
    values.put("`transfer_by`", model.getTransferBy());
    values.put("`audited_date`", model.getAuditedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAuditedDate()) : null);
    values.put("`audited_by`", model.getAuditedBy());
    values.put("`new_record`", model.isNewRecord() ? 1 : 0);
  }

  /**
   * The value at column position n is bound to parameter n + start. With start 0, id goes to
   * parameter 1 and new_record to parameter 35. A non-zero start lets these 35 values sit after
   * other parameters in the same statement. The order must stay in line with
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FlowManagerItem model,
      int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getFlowManagerId());
    statement.bindNumberOrNull(4 + start, model.getItemId());
    if (model.getItem() != null) {
      statement.bindNumberOrNull(5 + start, model.getItem().getId());
    } else {
      // This is the same null rule for the Item as in bindToInsertValues, so a model without an
      // Item inserts NULL into the foreign key column by either insert path.
      statement.bindNull(5 + start);
    }

    statement.bindStringOrNull(6 + start, model.getBarcode());
    statement.bindNumberOrNull(7 + start, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(8 + start, model.getCreatedBy());
    statement.bindNumberOrNull(9 + start, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(10 + start, model.getModifiedBy());
    statement.bindStringOrNull(11 + start, model.getStatus());
    statement.bindStringOrNull(12 + start, model.getReason());
    statement.bindStringOrNull(13 + start, model.getNotes());
    // bindLong with 1L or 0L keeps the boolean encoding the same as bindToInsertValues, so rows
    // inserted either way read back identically.
    statement.bindLong(14 + start, model.isFound() ? 1L : 0L);
    statement.bindLong(15 + start, model.isRejected() ? 1L : 0L);
    statement.bindStringOrNull(16 + start, model.getPhoto());
    statement.bindStringOrNull(17 + start, model.getPhotoLocal());
    statement.bindStringOrNull(18 + start, model.getPhotoProofScan());
    statement.bindStringOrNull(19 + start, model.getBarcodeType() != null ? model.getBarcodeType().name() : null);
    statement.bindDoubleOrNull(20 + start, model.getBarcodeLatitude());
    statement.bindDoubleOrNull(21 + start, model.getBarcodeLongitude());
    statement.bindStringOrNull(22 + start, model.getBarcodeMacAddress());
    statement.bindLong(23 + start, model.isExpected() ? 1L : 0L);
    statement.bindLong(24 + start, model.isChangeHomeLocation() ? 1L : 0L);
    statement.bindLong(25 + start, model.isChangeCurrentLocation() ? 1L : 0L);
    statement.bindNumberOrNull(26 + start, model.getZoneHomeOldId());
    statement.bindNumberOrNull(27 + start, model.getZoneHomeChangedId());
    statement.bindNumberOrNull(28 + start, model.getZoneCurrentOldId());
    statement.bindNumberOrNull(29 + start, model.getZoneCurrentChangedId());
    statement.bindNumberOrNull(30 + start, model.getFlowManagerWorkAreaId());
    statement.bindNumberOrNull(31 + start, model.getTransferDate() != null ? global_typeConverterDateConverter.getDBValue(model.getTransferDate()) : null);
    statement.bindStringOrNull(32 + start, model.getTransferBy());
    statement.bindNumberOrNull(33 + start, model.getAuditedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAuditedDate()) : null);
    statement.bindStringOrNull(34 + start, model.getAuditedBy());
    statement.bindLong(35 + start, model.isNewRecord() ? 1L : 0L);
  }

  /**
   * Binds 36 parameters: the 35 SET values in column order, then the id again for the WHERE
   * clause. The row is found by the model's current id, and that same id is written back into it,
   * so this statement cannot move a row to a different id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FlowManagerItem model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getFlowManagerId());
    statement.bindNumberOrNull(4, model.getItemId());
    if (model.getItem() != null) {
      statement.bindNumberOrNull(5, model.getItem().getId());
    } else {
      statement.bindNull(5);
    }

    statement.bindStringOrNull(6, model.getBarcode());
    statement.bindNumberOrNull(7, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(8, model.getCreatedBy());
    statement.bindNumberOrNull(9, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(10, model.getModifiedBy());
    statement.bindStringOrNull(11, model.getStatus());
    statement.bindStringOrNull(12, model.getReason());
    statement.bindStringOrNull(13, model.getNotes());
    statement.bindLong(14, model.isFound() ? 1L : 0L);
    statement.bindLong(15, model.isRejected() ? 1L : 0L);
    statement.bindStringOrNull(16, model.getPhoto());
    statement.bindStringOrNull(17, model.getPhotoLocal());
    statement.bindStringOrNull(18, model.getPhotoProofScan());
    statement.bindStringOrNull(19, model.getBarcodeType() != null ? model.getBarcodeType().name() : null);
    statement.bindDoubleOrNull(20, model.getBarcodeLatitude());
    statement.bindDoubleOrNull(21, model.getBarcodeLongitude());
    statement.bindStringOrNull(22, model.getBarcodeMacAddress());
    statement.bindLong(23, model.isExpected() ? 1L : 0L);
    statement.bindLong(24, model.isChangeHomeLocation() ? 1L : 0L);
    statement.bindLong(25, model.isChangeCurrentLocation() ? 1L : 0L);
    statement.bindNumberOrNull(26, model.getZoneHomeOldId());
    statement.bindNumberOrNull(27, model.getZoneHomeChangedId());
    statement.bindNumberOrNull(28, model.getZoneCurrentOldId());
    statement.bindNumberOrNull(29, model.getZoneCurrentChangedId());
    statement.bindNumberOrNull(30, model.getFlowManagerWorkAreaId());
    statement.bindNumberOrNull(31, model.getTransferDate() != null ? global_typeConverterDateConverter.getDBValue(model.getTransferDate()) : null);
    statement.bindStringOrNull(32, model.getTransferBy());
    statement.bindNumberOrNull(33, model.getAuditedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAuditedDate()) : null);
    statement.bindStringOrNull(34, model.getAuditedBy());
    statement.bindLong(35, model.isNewRecord() ? 1L : 0L);
    // Parameter 36 fills the WHERE `id`=? at the end of getUpdateStatementQuery. Without it the
    // statement would run with that placeholder unbound.
    statement.bindNumberOrNull(36, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FlowManagerItem model) {
    // The only placeholder in getDeleteStatementQuery. Rows are deleted by id alone, whatever the
    // other columns hold.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There are 35 placeholders, one per column, in the same order as ALL_COLUMN_PROPERTIES and
    // the insert binders.
    return "INSERT OR IGNORE INTO `FlowManagerItem`(`id`,`company_id`,`flow_manager_id`,`item_id`,`id_item`,`barcode`,`created_date`,`created_by`,`modified_date`,`modified_by`,`status`,`reason`,`notes`,`found`,`rejected`,`photo`,`photoLocal`,`photo_proof_scan`,`barcode_type`,`barcode_latitude`,`barcode_longitude`,`barcode_mac_address`,`expected`,`change_home_location`,`change_curr_location`,`zone_home_old_id`,`zone_home_changed_id`,`zone_curr_old_id`,`zone_curr_changed_id`,`flow_manager_workarea_id`,`tranfer_date`,`transfer_by`,`audited_date`,`audited_by`,`new_record`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The update sets all 35 columns, including id, and then filters on id. Its placeholder count
    // is 36, matching bindToUpdateStatement.
    return "UPDATE OR REPLACE `FlowManagerItem` SET `id`=?,`company_id`=?,`flow_manager_id`=?,`item_id`=?,`id_item`=?,`barcode`=?,`created_date`=?,`created_by`=?,`modified_date`=?,`modified_by`=?,`status`=?,`reason`=?,`notes`=?,`found`=?,`rejected`=?,`photo`=?,`photoLocal`=?,`photo_proof_scan`=?,`barcode_type`=?,`barcode_latitude`=?,`barcode_longitude`=?,`barcode_mac_address`=?,`expected`=?,`change_home_location`=?,`change_curr_location`=?,`zone_home_old_id`=?,`zone_home_changed_id`=?,`zone_curr_old_id`=?,`zone_curr_changed_id`=?,`flow_manager_workarea_id`=?,`tranfer_date`=?,`transfer_by`=?,`audited_date`=?,`audited_by`=?,`new_record`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FlowManagerItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // `id` is the only key, declared as a table-level PRIMARY KEY. The foreign key target is
    // worked out when this method runs, from the table name FlowManager holds for Item. With ON
    // DELETE NO ACTION, deleting an Item does not remove or clear the rows that point to it.
    // SQLite does not enforce the (50) lengths on the TEXT columns.
    return "CREATE TABLE IF NOT EXISTS `FlowManagerItem`(`id` INTEGER, `company_id` INTEGER, `flow_manager_id` INTEGER, `item_id` INTEGER, `id_item` INTEGER, `barcode` TEXT, `created_date` INTEGER, `created_by` TEXT(50), `modified_date` INTEGER, `modified_by` TEXT(50), `status` TEXT(50), `reason` TEXT(50), `notes` TEXT, `found` INTEGER, `rejected` INTEGER, `photo` TEXT, `photoLocal` TEXT, `photo_proof_scan` TEXT, `barcode_type` TEXT, `barcode_latitude` REAL, `barcode_longitude` REAL, `barcode_mac_address` TEXT, `expected` INTEGER, `change_home_location` INTEGER, `change_curr_location` INTEGER, `zone_home_old_id` INTEGER, `zone_home_changed_id` INTEGER, `zone_curr_old_id` INTEGER, `zone_curr_changed_id` INTEGER, `flow_manager_workarea_id` INTEGER, `tranfer_date` INTEGER, `transfer_by` TEXT, `audited_date` INTEGER, `audited_by` TEXT, `new_record` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id_item`) REFERENCES " + com.raizlabs.android.dbflow.config.FlowManager.getTableName(Item.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Each column is found by name, not by position, so the cursor may come from a query that
   * selects only some columns. An absent or NULL column falls back to null for object fields, or
   * to false for booleans.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, FlowManagerItem model) {
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    model.setFlowManagerId(cursor.getLongOrDefault("flow_manager_id", null));
    model.setItemId(cursor.getLongOrDefault("item_id", null));
    // A lookup returns -1 when the column is not in the cursor, and that case is treated the same
    // as a NULL value.
    int index_id_item = cursor.getColumnIndex("id_item");
    if (index_id_item != -1 && !cursor.isNull(index_id_item)) {
      // Runs one extra select on the Item table for each loaded row that has an id_item. Loading
      // many rows therefore costs one query per row for this field. If no Item has that id,
      // querySingle yields null and the model ends up with no Item.
      model.setItem(SQLite.select()
          .from(Item.class)
          .where(Item_Table.id.eq(cursor.getInt(index_id_item)))
          .querySingle());
    } else {
      model.setItem(null);
    }

    model.setBarcode(cursor.getStringOrDefault("barcode"));
    int index_created_date = cursor.getColumnIndex("created_date");
    if (index_created_date != -1 && !cursor.isNull(index_created_date)) {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_created_date)));
    } else {
      // An absent or NULL column still passes through the converter, with a null input, instead of
      // leaving the model's previous value in place.
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("created_by"));
    int index_modified_date = cursor.getColumnIndex("modified_date");
    if (index_modified_date != -1 && !cursor.isNull(index_modified_date)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_modified_date)));
    } else {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modified_by"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setReason(cursor.getStringOrDefault("reason"));
    model.setNotes(cursor.getStringOrDefault("notes"));
    int index_found = cursor.getColumnIndex("found");
    if (index_found != -1 && !cursor.isNull(index_found)) {
      model.setFound(cursor.getBoolean(index_found));
    } else {
      // Falls back to false, so a row whose found column is NULL reads the same as one that stored
      // 0.
      model.setFound(false);
    }
    int index_rejected = cursor.getColumnIndex("rejected");
    if (index_rejected != -1 && !cursor.isNull(index_rejected)) {
      model.setRejected(cursor.getBoolean(index_rejected));
    } else {
      model.setRejected(false);
    }
    model.setPhoto(cursor.getStringOrDefault("photo"));
    model.setPhotoLocal(cursor.getStringOrDefault("photoLocal"));
    model.setPhotoProofScan(cursor.getStringOrDefault("photo_proof_scan"));
    int index_barcode_type = cursor.getColumnIndex("barcode_type");
    if (index_barcode_type != -1 && !cursor.isNull(index_barcode_type)) {
      // valueOf throws IllegalArgumentException for text that names no SCAN_TYPE constant.
      // Catching it turns an unknown stored value into a null type instead of failing the whole
      // row load.
      try {
        model.setBarcodeType(AppInit.SCAN_TYPE.valueOf(cursor.getString(index_barcode_type)));
      } catch (IllegalArgumentException e) {
        model.setBarcodeType(null);
      }
    } else {
      model.setBarcodeType(null);
    }

    // Coordinates stay null when the column is missing or NULL rather than defaulting to 0.0, so a
    // missing position can be told apart from a real zero coordinate.
    model.setBarcodeLatitude(cursor.getDoubleOrDefault("barcode_latitude", null));
    model.setBarcodeLongitude(cursor.getDoubleOrDefault("barcode_longitude", null));
    model.setBarcodeMacAddress(cursor.getStringOrDefault("barcode_mac_address"));
    int index_expected = cursor.getColumnIndex("expected");
    if (index_expected != -1 && !cursor.isNull(index_expected)) {
      model.setExpected(cursor.getBoolean(index_expected));
    } else {
      model.setExpected(false);
    }
    int index_change_home_location = cursor.getColumnIndex("change_home_location");
    if (index_change_home_location != -1 && !cursor.isNull(index_change_home_location)) {
      model.setChangeHomeLocation(cursor.getBoolean(index_change_home_location));
    } else {
      model.setChangeHomeLocation(false);
    }
    int index_change_curr_location = cursor.getColumnIndex("change_curr_location");
    if (index_change_curr_location != -1 && !cursor.isNull(index_change_curr_location)) {
      model.setChangeCurrentLocation(cursor.getBoolean(index_change_curr_location));
    } else {
      model.setChangeCurrentLocation(false);
    }
    // The zone and work-area ids are nullable Longs. A missing or NULL column gives null, not 0.
    model.setZoneHomeOldId(cursor.getLongOrDefault("zone_home_old_id", null));
    model.setZoneHomeChangedId(cursor.getLongOrDefault("zone_home_changed_id", null));
    model.setZoneCurrentOldId(cursor.getLongOrDefault("zone_curr_old_id", null));
    model.setZoneCurrentChangedId(cursor.getLongOrDefault("zone_curr_changed_id", null));
    model.setFlowManagerWorkAreaId(cursor.getLongOrDefault("flow_manager_workarea_id", null));
    int index_tranfer_date = cursor.getColumnIndex("tranfer_date");
    if (index_tranfer_date != -1 && !cursor.isNull(index_tranfer_date)) {
      model.setTransferDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_tranfer_date)));
    } else {
      model.setTransferDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setTransferBy(cursor.getStringOrDefault("transfer_by"));
    int index_audited_date = cursor.getColumnIndex("audited_date");
    if (index_audited_date != -1 && !cursor.isNull(index_audited_date)) {
      model.setAuditedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_audited_date)));
    } else {
      model.setAuditedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setAuditedBy(cursor.getStringOrDefault("audited_by"));
    int index_new_record = cursor.getColumnIndex("new_record");
    if (index_new_record != -1 && !cursor.isNull(index_new_record)) {
      model.setNewRecord(cursor.getBoolean(index_new_record));
    } else {
      // new_record defaults to false like the other booleans, so a row lacking the column reads as
      // not new.
      model.setNewRecord(false);
    }
  }

  /**
   * Counts rows that match getPrimaryConditionClause on the given wrapper. Only the model's id is
   * compared, so a row with the same id counts as existing even if every other column differs.
   */
  @Override
  public final boolean exists(FlowManagerItem model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(FlowManagerItem.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * The primary key is the single id column, so the clause holds one equality against the model's
   * current id. exists uses it, and so can any caller that needs to find this model's row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(FlowManagerItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
