/*
 * Maps ObjBeacon objects to and from the SQLite table `ObjBeacon` through the DBFlow ModelAdapter
 * contract, with 37 columns keyed by macAddress. The static Property constants describe each
 * column for query building, and getProperty resolves a column name to one of them. The bind
 * methods write a model's values into ContentValues or into the compiled insert, update and delete
 * statements, and loadFromCursor copies a result row back into a model. All of these follow one
 * fixed column order, which must match ALL_COLUMN_PROPERTIES and the SQL strings. The constructor
 * stores the Date and Boolean converters used for lastSeen and deleted, and the static lastSeen
 * and deleted properties reach those converters through the adapter instance that FlowManager
 * registers for ObjBeacon.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Every insert and update of a beacon goes through the REPLACE conflict action, so a row keyed by
 * an existing macAddress is overwritten instead of causing a constraint failure.
 */
public final class ObjBeacon_Table extends ModelAdapter<ObjBeacon> {
  /**
   * Nullable INTEGER column that is not part of the key; rows are identified only by macAddress,
   * so two beacons may share an id.
   */
  public static final Property<Integer> id = new Property<Integer>(ObjBeacon.class, "id");

  /**
   * Primary Key.
   */
  public static final Property<String> macAddress = new Property<String>(ObjBeacon.class, "macAddress");

  public static final Property<String> compositeId = new Property<String>(ObjBeacon.class, "compositeId");

  public static final Property<String> uuid = new Property<String>(ObjBeacon.class, "uuid");

  public static final Property<String> companyId = new Property<String>(ObjBeacon.class, "companyId");

  /**
   * Kept as raw TEXT with no conversion, unlike lastSeen, so any string format the model holds is
   * stored unchanged.
   */
  public static final Property<String> createDate = new Property<String>(ObjBeacon.class, "createDate");

  public static final Property<Integer> major = new Property<Integer>(ObjBeacon.class, "major");

  public static final Property<Integer> minor = new Property<Integer>(ObjBeacon.class, "minor");

  public static final Property<Integer> objId = new Property<Integer>(ObjBeacon.class, "objId");

  public static final Property<Double> distance = new Property<Double>(ObjBeacon.class, "distance");

  /**
   * The column holds a Long and the model holds a Date. The converter is looked up on demand
   * rather than stored statically, because it lives in an adapter instance that only exists once
   * the database holder has built it.
   */
  public static final TypeConvertedProperty<Long, Date> lastSeen = new TypeConvertedProperty<Long, Date>(ObjBeacon.class, "lastSeen", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast only succeeds if the adapter that FlowManager registers for the model class is
      // this class; any other adapter type would throw ClassCastException here.
      ObjBeacon_Table adapter = (ObjBeacon_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * A primitive boolean in the model, written as 1 or 0 directly, so the column never needs a
   * converter and is never written as NULL.
   */
  public static final Property<Boolean> found = new Property<Boolean>(ObjBeacon.class, "found");

  public static final Property<String> typeCode = new Property<String>(ObjBeacon.class, "typeCode");

  public static final Property<String> name = new Property<String>(ObjBeacon.class, "name");

  public static final Property<String> manufacturer = new Property<String>(ObjBeacon.class, "manufacturer");

  public static final Property<Double> rssi = new Property<Double>(ObjBeacon.class, "rssi");

  public static final Property<String> serviceUuid = new Property<String>(ObjBeacon.class, "serviceUuid");

  public static final Property<Integer> txPower = new Property<Integer>(ObjBeacon.class, "txPower");

  public static final Property<String> latitude = new Property<String>(ObjBeacon.class, "latitude");

  public static final Property<String> longitude = new Property<String>(ObjBeacon.class, "longitude");

  public static final Property<Integer> count = new Property<Integer>(ObjBeacon.class, "count");

  public static final Property<String> battery = new Property<String>(ObjBeacon.class, "battery");

  public static final Property<String> temperature = new Property<String>(ObjBeacon.class, "temperature");

  public static final Property<String> accelerometer = new Property<String>(ObjBeacon.class, "accelerometer");

  /**
   * Unlike found, updated and local, this flag is a nullable Boolean in the model, so it goes
   * through BooleanConverter and can be stored as NULL.
   */
  public static final TypeConvertedProperty<Integer, Boolean> deleted = new TypeConvertedProperty<Integer, Boolean>(ObjBeacon.class, "deleted", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ObjBeacon_Table adapter = (ObjBeacon_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final Property<String> humidity = new Property<String>(ObjBeacon.class, "humidity");

  /**
   * Light sensor data
   */
  public static final Property<String> light = new Property<String>(ObjBeacon.class, "light");

  public static final Property<String> scanRecord = new Property<String>(ObjBeacon.class, "scanRecord");

  public static final Property<String> eventCount = new Property<String>(ObjBeacon.class, "eventCount");

  public static final Property<String> eventCountType = new Property<String>(ObjBeacon.class, "eventCountType");

  public static final Property<String> batteryVoltage = new Property<String>(ObjBeacon.class, "batteryVoltage");

  public static final Property<String> beaconType = new Property<String>(ObjBeacon.class, "beaconType");

  /**
   * Like found, stored as 1 or 0 without a converter and read back as false when the column is
   * missing or NULL.
   */
  public static final Property<Boolean> updated = new Property<Boolean>(ObjBeacon.class, "updated");

  public static final Property<Boolean> local = new Property<Boolean>(ObjBeacon.class, "local");

  public static final Property<String> phoneNumber = new Property<String>(ObjBeacon.class, "phoneNumber");

  public static final Property<Integer> deviceModel = new Property<Integer>(ObjBeacon.class, "deviceModel");

  public static final Property<String> integrationId = new Property<String>(ObjBeacon.class, "integrationId");

  /**
   * Assigned once in the constructor and read by every bind and load method, as well as by the
   * lastSeen property's getter.
   */
  private final DateConverter global_typeConverterDateConverter;

  private final BooleanConverter global_typeConverterBooleanConverter;

  public ObjBeacon_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Both casts assume the holder has the library's DateConverter and BooleanConverter registered
    // for Date and Boolean; any other converter class registered there makes construction throw
    // ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<ObjBeacon> getModelClass() {
    return ObjBeacon.class;
  }

  @Override
  public final String getTableName() {
    // The name is backtick-quoted so it matches the quoted form used in every SQL string below.
    return "`ObjBeacon`";
  }

  @Override
  public final ObjBeacon newInstance() {
    return new ObjBeacon();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE turns the update into UPDATE OR REPLACE, matching the text in
    // getUpdateStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE matches the INSERT OR REPLACE text in getCompiledStatementQuery, so saving a beacon
    // whose macAddress already exists replaces the whole row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either form of a name: both "rssi" and "`rssi`" become
    // "`rssi`" and hit the same case. The match is exact and case-sensitive, so "RSSI" falls
    // through to the default case.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`macAddress`": {
        return macAddress;
      }
      case "`compositeId`": {
        return compositeId;
      }
      case "`uuid`": {
        return uuid;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`createDate`": {
        return createDate;
      }
      case "`major`": {
        return major;
      }
      case "`minor`": {
        return minor;
      }
      case "`objId`": {
        return objId;
      }
      case "`distance`": {
        return distance;
      }
      case "`lastSeen`": {
        return lastSeen;
      }
      case "`found`": {
        return found;
      }
      case "`typeCode`": {
        return typeCode;
      }
      case "`name`": {
        // Qualified with the class name because the parameter `name` shadows the static field; a
        // bare `name` would refer to the String argument and would not compile as a Property.
        return ObjBeacon_Table.name;
      }
      case "`manufacturer`": {
        return manufacturer;
      }
      case "`rssi`": {
        return rssi;
      }
      case "`serviceUuid`": {
        return serviceUuid;
      }
      case "`txPower`": {
        return txPower;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`count`": {
        return count;
      }
      case "`battery`": {
        return battery;
      }
      case "`temperature`": {
        return temperature;
      }
      case "`accelerometer`": {
        return accelerometer;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`humidity`": {
        return humidity;
      }
      case "`light`": {
        return light;
      }
      case "`scanRecord`": {
        return scanRecord;
      }
      case "`eventCount`": {
        return eventCount;
      }
      case "`eventCountType`": {
        return eventCountType;
      }
      case "`batteryVoltage`": {
        return batteryVoltage;
      }
      case "`beaconType`": {
        return beaconType;
      }
      case "`updated`": {
        return updated;
      }
      case "`local`": {
        return local;
      }
      case "`phoneNumber`": {
        return phoneNumber;
      }
      case "`deviceModel`": {
        return deviceModel;
      }
      case "`integrationId`": {
        return integrationId;
      }
      // Any name that is not one of the 37 columns, including a column of another table, ends here
      // rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * The order here is the column order used by the bind methods, the INSERT column list and the
   * CREATE TABLE definition; adding or moving a column means changing all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,macAddress,compositeId,uuid,companyId,createDate,major,minor,objId,distance,lastSeen,found,typeCode,name,manufacturer,rssi,serviceUuid,txPower,latitude,longitude,count,battery,temperature,accelerometer,deleted,humidity,light,scanRecord,eventCount,eventCountType,batteryVoltage,beaconType,updated,local,phoneNumber,deviceModel,integrationId};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ObjBeacon model) {
    // Keys are quoted column names. Nullable wrappers such as id, major and minor are put as-is,
    // so a null field becomes SQL NULL in the row.
    values.put("`id`", model.getId());
    values.put("`macAddress`", model.getMacAddress());
    values.put("`compositeId`", model.getCompositeId());
    values.put("`uuid`", model.getUuid());
    values.put("`companyId`", model.getCompanyId());
    values.put("`createDate`", model.getCreateDate());
    values.put("`major`", model.getMajor());
    values.put("`minor`", model.getMinor());
    values.put("`objId`", model.getObjId());
    values.put("`distance`", model.getDistance());
    // A null lastSeen is stored as NULL; otherwise DateConverter turns the Date into its Long
    // database value, the same value bindToInsertStatement binds as parameter 11.
    values.put("`lastSeen`", model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    // Primitive booleans become 1 for true and 0 for false; loadFromCursor reads these back with
    // getBoolean.
    values.put("`found`", model.isFound() ? 1 : 0);
    values.put("`typeCode`", model.getTypeCode());
    values.put("`name`", model.getName());
    values.put("`manufacturer`", model.getManufacturer());
    values.put("`rssi`", model.getRssi());
    values.put("`serviceUuid`", model.getServiceUuid());
    values.put("`txPower`", model.getTxPower());
    values.put("`latitude`", model.getLatitude());
    values.put("`longitude`", model.getLongitude());
    values.put("`count`", model.getCount());
    values.put("`battery`", model.getBattery());
    values.put("`temperature`", model.getTemperature());
    values.put("`accelerometer`", model.getAccelerometer());
    // A null deleted flag stays NULL instead of being coerced to 0, so a NULL value can later be
    // told apart from false.
    values.put("`deleted`", model.isDeleted() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted()) : null);
    values.put("`humidity`", model.getHumidity());
    values.put("`light`", model.getLight());
    values.put("`scanRecord`", model.getScanRecord());
    values.put("`eventCount`", model.getEventCount());
    values.put("`eventCountType`", model.getEventCountType());
    values.put("`batteryVoltage`", model.getBatteryVoltage());
    values.put("`beaconType`", model.getBeaconType());
    values.put("`updated`", model.isUpdated() ? 1 : 0);
    values.put("`local`", model.isLocal() ? 1 : 0);
    values.put("`phoneNumber`", model.getPhoneNumber());
    values.put("`deviceModel`", model.getDeviceModel());
    values.put("`integrationId`", model.getIntegrationId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ObjBeacon model, int start) {
    // Parameters go to positions start+1 through start+37, so with start 0 they fill the 37
    // placeholders of getCompiledStatementQuery in order; the offset lets a caller shift all 37
    // positions together.
    statement.bindNumberOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getMacAddress());
    statement.bindStringOrNull(start + 3, model.getCompositeId());
    statement.bindStringOrNull(start + 4, model.getUuid());
    statement.bindStringOrNull(start + 5, model.getCompanyId());
    statement.bindStringOrNull(start + 6, model.getCreateDate());
    statement.bindNumberOrNull(start + 7, model.getMajor());
    statement.bindNumberOrNull(start + 8, model.getMinor());
    statement.bindNumberOrNull(start + 9, model.getObjId());
    statement.bindDoubleOrNull(start + 10, model.getDistance());
    // Same null rule as bindToInsertValues: a missing Date binds NULL, otherwise the converter's
    // Long.
    statement.bindNumberOrNull(start + 11, model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    // found, updated and local use bindLong instead of an OrNull variant because the model values
    // are primitives and cannot be null.
    statement.bindLong(start + 12, model.isFound() ? 1 : 0);
    statement.bindStringOrNull(start + 13, model.getTypeCode());
    statement.bindStringOrNull(start + 14, model.getName());
    statement.bindStringOrNull(start + 15, model.getManufacturer());
    statement.bindDoubleOrNull(start + 16, model.getRssi());
    statement.bindStringOrNull(start + 17, model.getServiceUuid());
    statement.bindNumberOrNull(start + 18, model.getTxPower());
    statement.bindStringOrNull(start + 19, model.getLatitude());
    statement.bindStringOrNull(start + 20, model.getLongitude());
    statement.bindNumberOrNull(start + 21, model.getCount());
    statement.bindStringOrNull(start + 22, model.getBattery());
    statement.bindStringOrNull(start + 23, model.getTemperature());
    statement.bindStringOrNull(start + 24, model.getAccelerometer());
    statement.bindNumberOrNull(start + 25, model.isDeleted() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted()) : null);
    statement.bindStringOrNull(start + 26, model.getHumidity());
    statement.bindStringOrNull(start + 27, model.getLight());
    statement.bindStringOrNull(start + 28, model.getScanRecord());
    statement.bindStringOrNull(start + 29, model.getEventCount());
    statement.bindStringOrNull(start + 30, model.getEventCountType());
    statement.bindStringOrNull(start + 31, model.getBatteryVoltage());
    statement.bindStringOrNull(start + 32, model.getBeaconType());
    statement.bindLong(start + 33, model.isUpdated() ? 1 : 0);
    statement.bindLong(start + 34, model.isLocal() ? 1 : 0);
    statement.bindStringOrNull(start + 35, model.getPhoneNumber());
    statement.bindNumberOrNull(start + 36, model.getDeviceModel());
    statement.bindStringOrNull(start + 37, model.getIntegrationId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ObjBeacon model) {
    // Positions 1 to 37 fill the SET list of getUpdateStatementQuery in the same column order as
    // the insert binding, with no start offset.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getMacAddress());
    statement.bindStringOrNull(3, model.getCompositeId());
    statement.bindStringOrNull(4, model.getUuid());
    statement.bindStringOrNull(5, model.getCompanyId());
    statement.bindStringOrNull(6, model.getCreateDate());
    statement.bindNumberOrNull(7, model.getMajor());
    statement.bindNumberOrNull(8, model.getMinor());
    statement.bindNumberOrNull(9, model.getObjId());
    statement.bindDoubleOrNull(10, model.getDistance());
    statement.bindNumberOrNull(11, model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    statement.bindLong(12, model.isFound() ? 1 : 0);
    statement.bindStringOrNull(13, model.getTypeCode());
    statement.bindStringOrNull(14, model.getName());
    statement.bindStringOrNull(15, model.getManufacturer());
    statement.bindDoubleOrNull(16, model.getRssi());
    statement.bindStringOrNull(17, model.getServiceUuid());
    statement.bindNumberOrNull(18, model.getTxPower());
    statement.bindStringOrNull(19, model.getLatitude());
    statement.bindStringOrNull(20, model.getLongitude());
    statement.bindNumberOrNull(21, model.getCount());
    statement.bindStringOrNull(22, model.getBattery());
    statement.bindStringOrNull(23, model.getTemperature());
    statement.bindStringOrNull(24, model.getAccelerometer());
    statement.bindNumberOrNull(25, model.isDeleted() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted()) : null);
    statement.bindStringOrNull(26, model.getHumidity());
    statement.bindStringOrNull(27, model.getLight());
    statement.bindStringOrNull(28, model.getScanRecord());
    statement.bindStringOrNull(29, model.getEventCount());
    statement.bindStringOrNull(30, model.getEventCountType());
    statement.bindStringOrNull(31, model.getBatteryVoltage());
    statement.bindStringOrNull(32, model.getBeaconType());
    statement.bindLong(33, model.isUpdated() ? 1 : 0);
    statement.bindLong(34, model.isLocal() ? 1 : 0);
    statement.bindStringOrNull(35, model.getPhoneNumber());
    statement.bindNumberOrNull(36, model.getDeviceModel());
    statement.bindStringOrNull(37, model.getIntegrationId());
    // Position 38 is the WHERE key. The same current macAddress is also bound as the SET value at
    // position 2, so an update can only rewrite the row whose key already equals the model's
    // macAddress; it cannot move a row to a new key.
    statement.bindStringOrNull(38, model.getMacAddress());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ObjBeacon model) {
    // Only the key is bound; the single placeholder is the macAddress in getDeleteStatementQuery,
    // so the other fields of the model do not affect which row is removed.
    statement.bindStringOrNull(1, model.getMacAddress());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There are 37 placeholders, one per listed column, in the order that bindToInsertStatement
    // fills them; the count and order must stay in step with that method.
    return "INSERT OR REPLACE INTO `ObjBeacon`(`id`,`macAddress`,`compositeId`,`uuid`,`companyId`,`createDate`,`major`,`minor`,`objId`,`distance`,`lastSeen`,`found`,`typeCode`,`name`,`manufacturer`,`rssi`,`serviceUuid`,`txPower`,`latitude`,`longitude`,`count`,`battery`,`temperature`,`accelerometer`,`deleted`,`humidity`,`light`,`scanRecord`,`eventCount`,`eventCountType`,`batteryVoltage`,`beaconType`,`updated`,`local`,`phoneNumber`,`deviceModel`,`integrationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE placeholder is parameter 38, bound to macAddress at the end of
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `ObjBeacon` SET `id`=?,`macAddress`=?,`compositeId`=?,`uuid`=?,`companyId`=?,`createDate`=?,`major`=?,`minor`=?,`objId`=?,`distance`=?,`lastSeen`=?,`found`=?,`typeCode`=?,`name`=?,`manufacturer`=?,`rssi`=?,`serviceUuid`=?,`txPower`=?,`latitude`=?,`longitude`=?,`count`=?,`battery`=?,`temperature`=?,`accelerometer`=?,`deleted`=?,`humidity`=?,`light`=?,`scanRecord`=?,`eventCount`=?,`eventCountType`=?,`batteryVoltage`=?,`beaconType`=?,`updated`=?,`local`=?,`phoneNumber`=?,`deviceModel`=?,`integrationId`=? WHERE `macAddress`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ObjBeacon` WHERE `macAddress`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Booleans (found, deleted, updated, local) and lastSeen are stored as INTEGER, and the
    // coordinates and most sensor readings are TEXT. macAddress is the only key column.
    return "CREATE TABLE IF NOT EXISTS `ObjBeacon`(`id` INTEGER, `macAddress` TEXT, `compositeId` TEXT, `uuid` TEXT, `companyId` TEXT, `createDate` TEXT, `major` INTEGER, `minor` INTEGER, `objId` INTEGER, `distance` REAL, `lastSeen` INTEGER, `found` INTEGER, `typeCode` TEXT, `name` TEXT, `manufacturer` TEXT, `rssi` REAL, `serviceUuid` TEXT, `txPower` INTEGER, `latitude` TEXT, `longitude` TEXT, `count` INTEGER, `battery` TEXT, `temperature` TEXT, `accelerometer` TEXT, `deleted` INTEGER, `humidity` TEXT, `light` TEXT, `scanRecord` TEXT, `eventCount` TEXT, `eventCountType` TEXT, `batteryVoltage` TEXT, `beaconType` TEXT, `updated` INTEGER, `local` INTEGER, `phoneNumber` TEXT, `deviceModel` INTEGER, `integrationId` TEXT, PRIMARY KEY(`macAddress`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ObjBeacon model) {
    // The null default means a missing or NULL integer column leaves the model's wrapper field
    // null rather than zero.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setMacAddress(cursor.getStringOrDefault("macAddress"));
    model.setCompositeId(cursor.getStringOrDefault("compositeId"));
    model.setUuid(cursor.getStringOrDefault("uuid"));
    model.setCompanyId(cursor.getStringOrDefault("companyId"));
    model.setCreateDate(cursor.getStringOrDefault("createDate"));
    model.setMajor(cursor.getIntOrDefault("major", null));
    model.setMinor(cursor.getIntOrDefault("minor", null));
    model.setObjId(cursor.getIntOrDefault("objId", null));
    model.setDistance(cursor.getDoubleOrDefault("distance", null));
    // getColumnIndex returns -1 when the query did not select this column, as with a partial
    // projection. Both that case and a NULL value pass null to the converter instead of calling
    // getLong.
    int index_lastSeen = cursor.getColumnIndex("lastSeen");
    if (index_lastSeen != -1 && !cursor.isNull(index_lastSeen)) {
      model.setLastSeen(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_lastSeen)));
    } else {
      model.setLastSeen(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_found = cursor.getColumnIndex("found");
    if (index_found != -1 && !cursor.isNull(index_found)) {
      model.setFound(cursor.getBoolean(index_found));
    } else {
      // A missing or NULL found column reads as false, the same value a freshly written 0 would
      // give.
      model.setFound(false);
    }
    model.setTypeCode(cursor.getStringOrDefault("typeCode"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setManufacturer(cursor.getStringOrDefault("manufacturer"));
    model.setRssi(cursor.getDoubleOrDefault("rssi", null));
    model.setServiceUuid(cursor.getStringOrDefault("serviceUuid"));
    model.setTxPower(cursor.getIntOrDefault("txPower", null));
    model.setLatitude(cursor.getStringOrDefault("latitude"));
    model.setLongitude(cursor.getStringOrDefault("longitude"));
    model.setCount(cursor.getIntOrDefault("count", null));
    model.setBattery(cursor.getStringOrDefault("battery"));
    model.setTemperature(cursor.getStringOrDefault("temperature"));
    model.setAccelerometer(cursor.getStringOrDefault("accelerometer"));
    int index_deleted = cursor.getColumnIndex("deleted");
    if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
      // The stored integer goes back through BooleanConverter, the reverse of the getDBValue call
      // used when binding.
      model.setDeleted(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_deleted)));
    } else {
      // A NULL or unselected deleted column is handed to the converter as null, matching how a
      // null model value is written as NULL.
      model.setDeleted(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setHumidity(cursor.getStringOrDefault("humidity"));
    model.setLight(cursor.getStringOrDefault("light"));
    model.setScanRecord(cursor.getStringOrDefault("scanRecord"));
    model.setEventCount(cursor.getStringOrDefault("eventCount"));
    model.setEventCountType(cursor.getStringOrDefault("eventCountType"));
    model.setBatteryVoltage(cursor.getStringOrDefault("batteryVoltage"));
    model.setBeaconType(cursor.getStringOrDefault("beaconType"));
    int index_updated = cursor.getColumnIndex("updated");
    if (index_updated != -1 && !cursor.isNull(index_updated)) {
      model.setUpdated(cursor.getBoolean(index_updated));
    } else {
      // updated and local follow the same rule as found: true only when the column is present,
      // non-null and nonzero by getBoolean.
      model.setUpdated(false);
    }
    int index_local = cursor.getColumnIndex("local");
    if (index_local != -1 && !cursor.isNull(index_local)) {
      model.setLocal(cursor.getBoolean(index_local));
    } else {
      model.setLocal(false);
    }
    model.setPhoneNumber(cursor.getStringOrDefault("phoneNumber"));
    model.setDeviceModel(cursor.getIntOrDefault("deviceModel", null));
    model.setIntegrationId(cursor.getStringOrDefault("integrationId"));
  }

  @Override
  public final boolean exists(ObjBeacon model, DatabaseWrapper wrapper) {
    // Builds a count query on the ObjBeacon table restricted by the primary-key clause, so
    // existence depends only on macAddress and not on any other field of the model.
    return SQLite.selectCountOf()
    .from(ObjBeacon.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ObjBeacon model) {
    // The clause holds one equality on macAddress, the table's only key column, so it selects at
    // most one row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(macAddress.eq(model.getMacAddress()));
    return clause;
  }
}
