/*
 * Maps BarcodeReader objects to and from the SQLite table `BarcodeReader` for DBFlow. Static
 * Property objects name the seventeen columns for query building. The bind methods copy a model's
 * fields into statements or ContentValues, and loadFromCursor copies a row back into a model. The
 * insert, update and delete SQL strings returned here line up, placeholder by placeholder, with
 * their bind methods. A column added or reordered must therefore change the property array, the
 * SQL text, the three binders and the cursor reader together. Dates pass through one DateConverter
 * taken from the DatabaseHolder at construction, and the scan type is stored as its enum constant
 * name.
 */
package logistics.hub.melmerix.com.hublib.model.barcode;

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
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

import logistics.hub.smartx.com.hublib.config.AppInit;

public final class BarcodeReader_Table extends ModelAdapter<BarcodeReader> {
  public static final Property<Integer> id = new Property<Integer>(BarcodeReader.class, "id");

  public static final Property<Long> requestId = new Property<Long>(BarcodeReader.class, "requestId");

  public static final Property<String> barcode = new Property<String>(BarcodeReader.class, "barcode");

  public static final Property<String> barcode_image = new Property<String>(BarcodeReader.class, "barcode_image");

  public static final Property<Boolean> is_barcode_scanner = new Property<Boolean>(BarcodeReader.class, "is_barcode_scanner");

  public static final Property<String> rfid_epc = new Property<String>(BarcodeReader.class, "rfid_epc");

  public static final Property<Integer> rfid_rssi = new Property<Integer>(BarcodeReader.class, "rfid_rssi");

  public static final Property<Boolean> is_rfid_scanner = new Property<Boolean>(BarcodeReader.class, "is_rfid_scanner");

  /**
   * The getter looks up this table's adapter through FlowManager and returns its converter field,
   * so queries on this property convert dates with the same DateConverter as the binders. The cast
   * fails if the adapter registered for modelClass is not a BarcodeReader_Table.
   */
  public static final TypeConvertedProperty<Long, Date> reader_date = new TypeConvertedProperty<Long, Date>(BarcodeReader.class, "reader_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((BarcodeReader_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  /**
   * The column holds a String while queries can be typed with the SCAN_TYPE enum; the stored text
   * is the constant's name, as written by the binders.
   */
  public static final WrapperProperty<String, AppInit.SCAN_TYPE> barcode_type = new WrapperProperty<String, AppInit.SCAN_TYPE>(BarcodeReader.class, "barcode_type");

  public static final Property<String> beacon_name = new Property<String>(BarcodeReader.class, "beacon_name");

  public static final Property<String> beacon_mac_address = new Property<String>(BarcodeReader.class, "beacon_mac_address");

  public static final Property<String> beacon_uuid1 = new Property<String>(BarcodeReader.class, "beacon_uuid1");

  public static final Property<String> beacon_uuid2 = new Property<String>(BarcodeReader.class, "beacon_uuid2");

  public static final Property<String> beacon_uuid3 = new Property<String>(BarcodeReader.class, "beacon_uuid3");

  public static final Property<Integer> beacon_tx_power = new Property<Integer>(BarcodeReader.class, "beacon_tx_power");

  public static final Property<Double> beacon_distance = new Property<Double>(BarcodeReader.class, "beacon_distance");

  /**
   * The order here matches the column order in every SQL string and the bind indices 1 to 17.
   * getAllColumnProperties hands out this same array instance, not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,requestId,barcode,barcode_image,is_barcode_scanner,rfid_epc,rfid_rssi,is_rfid_scanner,reader_date,barcode_type,beacon_name,beacon_mac_address,beacon_uuid1,beacon_uuid2,beacon_uuid3,beacon_tx_power,beacon_distance};

  /**
   * Set once in the constructor and read by the reader_date property, all three binders and
   * loadFromCursor.
   */
  private final DateConverter global_typeConverterDateConverter;

  public BarcodeReader_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter;
    // The holder supplies whichever converter is registered for Date; the cast below throws
    // ClassCastException if that converter is not a DateConverter.
    typeConverter = holder.getTypeConverterForClass(Date.class);
    global_typeConverterDateConverter = (DateConverter) typeConverter;
  }

  @Override
  public final Class<BarcodeReader> getModelClass() {
    return BarcodeReader.class;
  }

  @Override
  public final String getTableName() {
    return "`BarcodeReader`";
  }

  @Override
  public final BarcodeReader newInstance() {
    return new BarcodeReader();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the UPDATE OR REPLACE text below: an update that collides with another row's unique
    // key replaces that row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches INSERT OR IGNORE below: inserting a model whose id is already stored leaves the
    // existing row unchanged and raises no error.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "barcode" and "`barcode`" reach the same
    // case. Any other name falls to the default branch and throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`requestId`": {
        return requestId;
      }
      case "`barcode`": {
        return barcode;
      }
      case "`barcode_image`": {
        return barcode_image;
      }
      case "`is_barcode_scanner`": {
        return is_barcode_scanner;
      }
      case "`rfid_epc`": {
        return rfid_epc;
      }
      case "`rfid_rssi`": {
        return rfid_rssi;
      }
      case "`is_rfid_scanner`": {
        return is_rfid_scanner;
      }
      case "`reader_date`": {
        return reader_date;
      }
      case "`barcode_type`": {
        return barcode_type;
      }
      case "`beacon_name`": {
        return beacon_name;
      }
      case "`beacon_mac_address`": {
        return beacon_mac_address;
      }
      case "`beacon_uuid1`": {
        return beacon_uuid1;
      }
      case "`beacon_uuid2`": {
        return beacon_uuid2;
      }
      case "`beacon_uuid3`": {
        return beacon_uuid3;
      }
      case "`beacon_tx_power`": {
        return beacon_tx_power;
      }
      case "`beacon_distance`": {
        return beacon_distance;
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
  public final void bindToInsertValues(ContentValues values, BarcodeReader model) {
    // Keys keep the backticks used in the SQL text. A null from a getter is stored as SQL NULL.
    values.put("`id`", model.getId());
    values.put("`requestId`", model.getRequestId());
    values.put("`barcode`", model.getBarcode());
    values.put("`barcode_image`", model.getBarcodeImage());
    // SQLite has no boolean type, so flags are stored as 1 or 0 in INTEGER columns.
    values.put("`is_barcode_scanner`", model.isBarcode() ? 1 : 0);
    values.put("`rfid_epc`", model.getRfidEPC());
    values.put("`rfid_rssi`", model.getRfidRSSI());
    values.put("`is_rfid_scanner`", model.isRFID() ? 1 : 0);
    // A null date is stored as NULL and never handed to the converter.
    values.put("`reader_date`", model.getReaderDate() != null ? global_typeConverterDateConverter.getDBValue(model.getReaderDate()) : null);
    // Only the enum name is stored. Renaming a SCAN_TYPE constant leaves old rows with names that
    // loadFromCursor reads back as null.
    values.put("`barcode_type`", model.getBarcodeType() != null ? model.getBarcodeType().name() : null);
    values.put("`beacon_name`", model.getBeaconName());
    values.put("`beacon_mac_address`", model.getBeaconMacAddress());
    values.put("`beacon_uuid1`", model.getBeaconUUID1());
    values.put("`beacon_uuid2`", model.getBeaconUUID2());
    values.put("`beacon_uuid3`", model.getBeaconUUID3());
    values.put("`beacon_tx_power`", model.getBeaconTxPower());
    values.put("`beacon_distance`", model.getBeaconDistance());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BarcodeReader model,
      int start) {
    // start shifts every placeholder so these values can follow earlier bound arguments. With
    // start 0, id goes to placeholder 1 and beacon_distance to 17, matching
    // getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getRequestId());
    statement.bindStringOrNull(3 + start, model.getBarcode());
    statement.bindStringOrNull(4 + start, model.getBarcodeImage());
    statement.bindLong(5 + start, model.isBarcode() ? 1L : 0L);
    statement.bindStringOrNull(6 + start, model.getRfidEPC());
    statement.bindNumberOrNull(7 + start, model.getRfidRSSI());
    statement.bindLong(8 + start, model.isRFID() ? 1L : 0L);
    // Same null guard as in bindToInsertValues, so placeholder 9 gets NULL for a missing date.
    statement.bindNumberOrNull(9 + start, model.getReaderDate() != null ? global_typeConverterDateConverter.getDBValue(model.getReaderDate()) : null);
    statement.bindStringOrNull(10 + start, model.getBarcodeType() != null ? model.getBarcodeType().name() : null);
    statement.bindStringOrNull(11 + start, model.getBeaconName());
    statement.bindStringOrNull(12 + start, model.getBeaconMacAddress());
    statement.bindStringOrNull(13 + start, model.getBeaconUUID1());
    statement.bindStringOrNull(14 + start, model.getBeaconUUID2());
    statement.bindStringOrNull(15 + start, model.getBeaconUUID3());
    statement.bindNumberOrNull(16 + start, model.getBeaconTxPower());
    statement.bindDoubleOrNull(17 + start, model.getBeaconDistance());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BarcodeReader model) {
    // Indices 1 to 17 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getRequestId());
    statement.bindStringOrNull(3, model.getBarcode());
    statement.bindStringOrNull(4, model.getBarcodeImage());
    statement.bindLong(5, model.isBarcode() ? 1L : 0L);
    statement.bindStringOrNull(6, model.getRfidEPC());
    statement.bindNumberOrNull(7, model.getRfidRSSI());
    statement.bindLong(8, model.isRFID() ? 1L : 0L);
    statement.bindNumberOrNull(9, model.getReaderDate() != null ? global_typeConverterDateConverter.getDBValue(model.getReaderDate()) : null);
    statement.bindStringOrNull(10, model.getBarcodeType() != null ? model.getBarcodeType().name() : null);
    statement.bindStringOrNull(11, model.getBeaconName());
    statement.bindStringOrNull(12, model.getBeaconMacAddress());
    statement.bindStringOrNull(13, model.getBeaconUUID1());
    statement.bindStringOrNull(14, model.getBeaconUUID2());
    statement.bindStringOrNull(15, model.getBeaconUUID3());
    statement.bindNumberOrNull(16, model.getBeaconTxPower());
    statement.bindDoubleOrNull(17, model.getBeaconDistance());
    // Placeholder 18 is the WHERE `id`=? value. It is bound to the same id as the SET clause, so
    // for a model with id 5 the statement is SET `id`=5 … WHERE `id`=5. This method can rewrite a
    // row's other columns but never move it to a new id.
    statement.bindNumberOrNull(18, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BarcodeReader model) {
    // Only the primary key is bound, matching the single placeholder in getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seventeen placeholders, filled by bindToInsertStatement in the same column order.
    return "INSERT OR IGNORE INTO `BarcodeReader`(`id`,`requestId`,`barcode`,`barcode_image`,`is_barcode_scanner`,`rfid_epc`,`rfid_rssi`,`is_rfid_scanner`,`reader_date`,`barcode_type`,`beacon_name`,`beacon_mac_address`,`beacon_uuid1`,`beacon_uuid2`,`beacon_uuid3`,`beacon_tx_power`,`beacon_distance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eighteen placeholders: seventeen SET values and one id for the WHERE clause, all filled by
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `BarcodeReader` SET `id`=?,`requestId`=?,`barcode`=?,`barcode_image`=?,`is_barcode_scanner`=?,`rfid_epc`=?,`rfid_rssi`=?,`is_rfid_scanner`=?,`reader_date`=?,`barcode_type`=?,`beacon_name`=?,`beacon_mac_address`=?,`beacon_uuid1`=?,`beacon_uuid2`=?,`beacon_uuid3`=?,`beacon_tx_power`=?,`beacon_distance`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BarcodeReader` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only primary key column. Because it is declared INTEGER, SQLite treats it as the
    // rowid, so an insert with a null id receives the next rowid. IF NOT EXISTS leaves an already
    // existing table with its old columns unchanged.
    return "CREATE TABLE IF NOT EXISTS `BarcodeReader`(`id` INTEGER, `requestId` INTEGER, `barcode` TEXT, `barcode_image` TEXT, `is_barcode_scanner` INTEGER, `rfid_epc` TEXT, `rfid_rssi` INTEGER, `is_rfid_scanner` INTEGER, `reader_date` INTEGER, `barcode_type` TEXT, `beacon_name` TEXT, `beacon_mac_address` TEXT, `beacon_uuid1` TEXT, `beacon_uuid2` TEXT, `beacon_uuid3` TEXT, `beacon_tx_power` INTEGER, `beacon_distance` REAL, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BarcodeReader model) {
    // Nullable numbers are read with a null default, so a missing column or a NULL value leaves
    // the boxed field null rather than zero.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setRequestId(cursor.getLongOrDefault("requestId", null));
    model.setBarcode(cursor.getStringOrDefault("barcode"));
    model.setBarcodeImage(cursor.getStringOrDefault("barcode_image"));
    // Flags are read by index. An absent column or a NULL value becomes false, never null.
    int index_is_barcode_scanner = cursor.getColumnIndex("is_barcode_scanner");
    if (index_is_barcode_scanner != -1 && !cursor.isNull(index_is_barcode_scanner)) {
      model.setBarcode(cursor.getBoolean(index_is_barcode_scanner));
    } else {
      model.setBarcode(false);
    }
    model.setRfidEPC(cursor.getStringOrDefault("rfid_epc"));
    model.setRfidRSSI(cursor.getIntOrDefault("rfid_rssi", null));
    int index_is_rfid_scanner = cursor.getColumnIndex("is_rfid_scanner");
    if (index_is_rfid_scanner != -1 && !cursor.isNull(index_is_rfid_scanner)) {
      model.setRFID(cursor.getBoolean(index_is_rfid_scanner));
    } else {
      model.setRFID(false);
    }
    // Present values are stored longs that the converter turns back into a Date.
    int index_reader_date = cursor.getColumnIndex("reader_date");
    if (index_reader_date != -1 && !cursor.isNull(index_reader_date)) {
      model.setReaderDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_reader_date)));
    } else {
      // A NULL or missing column still goes through the converter; DateConverter maps null to a
      // null Date.
      model.setReaderDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_barcode_type = cursor.getColumnIndex("barcode_type");
    // Only a present, non-NULL column is parsed; everything else yields a null scan type.
    if (index_barcode_type != -1 && !cursor.isNull(index_barcode_type)) {
      {
        // Sets the value to the database deserialized type.
        try {
          // valueOf needs the exact, case-sensitive constant name. An unknown string is caught
          // below and becomes null, so a stale type name never makes loading fail.
          model.setBarcodeType(AppInit.SCAN_TYPE.valueOf(cursor.getString(index_barcode_type)));
        } catch (IllegalArgumentException i) {
          // No enum constant
          model.setBarcodeType(null);
        }
      }
    } else {
      model.setBarcodeType(null);
    }
    model.setBeaconName(cursor.getStringOrDefault("beacon_name"));
    model.setBeaconMacAddress(cursor.getStringOrDefault("beacon_mac_address"));
    model.setBeaconUUID1(cursor.getStringOrDefault("beacon_uuid1"));
    model.setBeaconUUID2(cursor.getStringOrDefault("beacon_uuid2"));
    model.setBeaconUUID3(cursor.getStringOrDefault("beacon_uuid3"));
    // Same null-default rule as the other boxed numbers: NULL tx power stays null.
    model.setBeaconTxPower(cursor.getIntOrDefault("beacon_tx_power", null));
    // The REAL column is read as a Double, so a NULL distance stays null rather than 0.0.
    model.setBeaconDistance(cursor.getDoubleOrDefault("beacon_distance", null));
  }

  @Override
  public final boolean exists(BarcodeReader model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary key clause and reports true when at least one row has the
    // model's id.
    return SQLite.selectCountOf()
    .from(BarcodeReader.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BarcodeReader model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause uses id alone, the same key that the update and delete statements use in their
    // WHERE clauses.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
