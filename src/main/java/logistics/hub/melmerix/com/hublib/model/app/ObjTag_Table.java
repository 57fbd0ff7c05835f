/*
 * Maps the ObjTag model to and from a SQLite table of 21 columns, keyed by `id`, for the DBFlow
 * library. The static Property objects name each column for query building. The instance methods
 * copy model fields into ContentValues or into positional statement parameters, and copy cursor
 * rows back into a model. Date and nullable Boolean fields go through converters that the
 * constructor fetches from the DatabaseHolder. The property getters reach those converters through
 * the adapter that FlowManager has registered. Both insert and update resolve conflicts by
 * replacing the existing row, and every row lookup matches on `id` alone.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.ObjTag;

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
 * Column order is fixed across ALL_COLUMN_PROPERTIES, the INSERT and UPDATE column lists, and the
 * bind methods. A column added or moved in one of them must be changed in all of them, or values
 * land in the wrong columns.
 */
public final class ObjTag_Table extends ModelAdapter<ObjTag> {
  /**
   * Each Property pairs the model class with its column name, so code such as
   * ObjTag_Table.epc.eq(value) can build typed WHERE clauses without writing the column string by
   * hand.
   */
  public static final Property<Integer> id = new Property<Integer>(ObjTag.class, "id");

  public static final Property<Integer> objId = new Property<Integer>(ObjTag.class, "objId");

  public static final Property<Integer> statusId = new Property<Integer>(ObjTag.class, "statusId");

  public static final Property<String> status = new Property<String>(ObjTag.class, "status");

  public static final Property<String> type = new Property<String>(ObjTag.class, "type");

  public static final Property<String> epc = new Property<String>(ObjTag.class, "epc");

  public static final Property<String> tid = new Property<String>(ObjTag.class, "tid");

  public static final Property<String> label = new Property<String>(ObjTag.class, "label");

  /**
   * A static field cannot read the instance converter fields directly, so the getter looks up the
   * registered ObjTag_Table instance when the converter is first needed. That lookup only works
   * once FlowManager has set up this adapter.
   */
  public static final TypeConvertedProperty<Long, Date> lastSeen = new TypeConvertedProperty<Long, Date>(ObjTag.class, "lastSeen", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast assumes FlowManager hands back this exact adapter class for ObjTag; any other
      // adapter type would throw ClassCastException here.
      ObjTag_Table adapter = (ObjTag_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<Integer> count = new Property<Integer>(ObjTag.class, "count");

  public static final TypeConvertedProperty<Long, Date> firstSeen = new TypeConvertedProperty<Long, Date>(ObjTag.class, "firstSeen", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ObjTag_Table adapter = (ObjTag_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> summary = new Property<String>(ObjTag.class, "summary");

  public static final Property<Boolean> found = new Property<Boolean>(ObjTag.class, "found");

  public static final Property<String> latitude = new Property<String>(ObjTag.class, "latitude");

  public static final Property<String> longitude = new Property<String>(ObjTag.class, "longitude");

  /**
   * `deleted` and `updated` are nullable Booleans stored as Integer through the shared
   * BooleanConverter, whereas `found` and `local` are primitive flags written as 1 or 0 directly.
   */
  public static final TypeConvertedProperty<Integer, Boolean> deleted = new TypeConvertedProperty<Integer, Boolean>(ObjTag.class, "deleted", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ObjTag_Table adapter = (ObjTag_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final Property<String> epcAscii = new Property<String>(ObjTag.class, "epcAscii");

  public static final Property<Integer> rssi = new Property<Integer>(ObjTag.class, "rssi");

  public static final Property<String> compositeId = new Property<String>(ObjTag.class, "compositeId");

  public static final TypeConvertedProperty<Integer, Boolean> updated = new TypeConvertedProperty<Integer, Boolean>(ObjTag.class, "updated", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ObjTag_Table adapter = (ObjTag_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final Property<Boolean> local = new Property<Boolean>(ObjTag.class, "local");

  /**
   * Returned by getAllColumnProperties, so a select of all columns follows this order. It lists
   * the same 21 columns as the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,objId,statusId,status,type,epc,tid,label,lastSeen,count,firstSeen,summary,found,latitude,longitude,deleted,epcAscii,rssi,compositeId,updated,local};

  /**
   * Converts Date fields to the Long stored in the INTEGER columns `lastSeen` and `firstSeen`, and
   * back again.
   */
  private final DateConverter global_typeConverterDateConverter;

  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * Both converters are looked up by model type. If the holder registered a different converter
   * class for Date or Boolean, these casts throw ClassCastException when the adapter is built.
   */
  public ObjTag_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<ObjTag> getModelClass() {
    return ObjTag.class;
  }

  @Override
  public final String getTableName() {
    return "`ObjTag`";
  }

  @Override
  public final ObjTag newInstance() {
    return new ObjTag();
  }

  /**
   * With REPLACE, an update that collides with a unique constraint deletes the conflicting row
   * instead of failing. The statement text below says the same with UPDATE OR REPLACE.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Matches the INSERT OR REPLACE text in getCompiledStatementQuery, so saving a tag whose `id`
   * already exists overwrites that whole row.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Names arrive either bare or already backticked. quoteIfNeeded turns "epc" into "`epc`" so
    // both forms reach the same case below.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`objId`": {
        return objId;
      }
      case "`statusId`": {
        return statusId;
      }
      case "`status`": {
        return status;
      }
      case "`type`": {
        return type;
      }
      case "`epc`": {
        return epc;
      }
      case "`tid`": {
        return tid;
      }
      case "`label`": {
        return label;
      }
      case "`lastSeen`": {
        return lastSeen;
      }
      case "`count`": {
        return count;
      }
      case "`firstSeen`": {
        return firstSeen;
      }
      case "`summary`": {
        return summary;
      }
      case "`found`": {
        return found;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`epcAscii`": {
        return epcAscii;
      }
      case "`rssi`": {
        return rssi;
      }
      case "`compositeId`": {
        return compositeId;
      }
      case "`updated`": {
        return updated;
      }
      case "`local`": {
        return local;
      }
      // Any name outside the 21 columns, including a column of another table, fails fast here
      // rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys carry backticks to match the quoted column names in the table definition. A null Date or
   * nullable Boolean is stored as SQL NULL instead of being passed to a converter.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ObjTag model) {
    values.put("`id`", model.getId());
    values.put("`objId`", model.getObjId());
    values.put("`statusId`", model.getStatusId());
    values.put("`status`", model.getStatus());
    values.put("`type`", model.getType());
    values.put("`epc`", model.getEpc());
    values.put("`tid`", model.getTid());
    values.put("`label`", model.getLabel());
    values.put("`lastSeen`", model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    values.put("`count`", model.getCount());
    values.put("`firstSeen`", model.getFirstSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getFirstSeen()) : null);
    values.put("`summary`", model.getSummary());
    // `found` cannot be null on the model side, so false is written as 0 rather than NULL, and a
    // reload reads it back as false.
    values.put("`found`", model.isFound()? 1 : 0);
    values.put("`latitude`", model.getLatitude());
    values.put("`longitude`", model.getLongitude());
    values.put("`deleted`", model.isDeleted() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted()) : null);
    values.put("`epcAscii`", model.getEpcAscii());
    values.put("`rssi`", model.getRssi());
    values.put("`compositeId`", model.getCompositeId());
    values.put("`updated`", model.isUpdated() != null ? global_typeConverterBooleanConverter.getDBValue(model.isUpdated()) : null);
    values.put("`local`", model.isLocal()? 1 : 0);
  }

  /**
   * The offset lets the caller place these 21 values after parameters it has already bound. With
   * start 0, `id` goes to index 1 and `local` to 21; with start 3 they go to 4 and 24. The indexes
   * follow the column order of the INSERT text.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ObjTag model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getObjId());
    statement.bindNumberOrNull(3 + start, model.getStatusId());
    statement.bindStringOrNull(4 + start, model.getStatus());
    statement.bindStringOrNull(5 + start, model.getType());
    statement.bindStringOrNull(6 + start, model.getEpc());
    statement.bindStringOrNull(7 + start, model.getTid());
    statement.bindStringOrNull(8 + start, model.getLabel());
    statement.bindNumberOrNull(9 + start, model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    statement.bindNumberOrNull(10 + start, model.getCount());
    statement.bindNumberOrNull(11 + start, model.getFirstSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getFirstSeen()) : null);
    statement.bindStringOrNull(12 + start, model.getSummary());
    statement.bindLong(13 + start, model.isFound()? 1L : 0L);
    statement.bindStringOrNull(14 + start, model.getLatitude());
    statement.bindStringOrNull(15 + start, model.getLongitude());
    statement.bindNumberOrNull(16 + start, model.isDeleted() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted()) : null);
    statement.bindStringOrNull(17 + start, model.getEpcAscii());
    statement.bindNumberOrNull(18 + start, model.getRssi());
    statement.bindStringOrNull(19 + start, model.getCompositeId());
    statement.bindNumberOrNull(20 + start, model.isUpdated() != null ? global_typeConverterBooleanConverter.getDBValue(model.isUpdated()) : null);
    statement.bindLong(21 + start, model.isLocal()? 1L : 0L);
  }

  /**
   * Indexes 1 to 21 fill the SET list of getUpdateStatementQuery in order, and index 22 fills its
   * WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ObjTag model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getObjId());
    statement.bindNumberOrNull(3, model.getStatusId());
    statement.bindStringOrNull(4, model.getStatus());
    statement.bindStringOrNull(5, model.getType());
    statement.bindStringOrNull(6, model.getEpc());
    statement.bindStringOrNull(7, model.getTid());
    statement.bindStringOrNull(8, model.getLabel());
    statement.bindNumberOrNull(9, model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    statement.bindNumberOrNull(10, model.getCount());
    statement.bindNumberOrNull(11, model.getFirstSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getFirstSeen()) : null);
    statement.bindStringOrNull(12, model.getSummary());
    statement.bindLong(13, model.isFound()? 1L : 0L);
    statement.bindStringOrNull(14, model.getLatitude());
    statement.bindStringOrNull(15, model.getLongitude());
    statement.bindNumberOrNull(16, model.isDeleted() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted()) : null);
    statement.bindStringOrNull(17, model.getEpcAscii());
    statement.bindNumberOrNull(18, model.getRssi());
    statement.bindStringOrNull(19, model.getCompositeId());
    statement.bindNumberOrNull(20, model.isUpdated() != null ? global_typeConverterBooleanConverter.getDBValue(model.isUpdated()) : null);
    statement.bindLong(21, model.isLocal()? 1L : 0L);
    // Binding the same id to the WHERE parameter targets the row with the model's current id. The
    // SET `id`=? at index 1 therefore rewrites the key with its existing value and leaves it
    // unchanged.
    statement.bindNumberOrNull(22, model.getId());
  }

  /**
   * Only the key is bound, matching the single parameter in getDeleteStatementQuery; a model with
   * a null id binds NULL, and `id`=NULL matches no row.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ObjTag model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  /**
   * The 21 placeholders are filled by bindToInsertStatement with a start offset of 0.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ObjTag`(`id`,`objId`,`statusId`,`status`,`type`,`epc`,`tid`,`label`,`lastSeen`,`count`,`firstSeen`,`summary`,`found`,`latitude`,`longitude`,`deleted`,`epcAscii`,`rssi`,`compositeId`,`updated`,`local`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The WHERE placeholder is the 22nd parameter, so a changed column count must also move that
   * index in bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ObjTag` SET `id`=?,`objId`=?,`statusId`=?,`status`=?,`type`=?,`epc`=?,`tid`=?,`label`=?,`lastSeen`=?,`count`=?,`firstSeen`=?,`summary`=?,`found`=?,`latitude`=?,`longitude`=?,`deleted`=?,`epcAscii`=?,`rssi`=?,`compositeId`=?,`updated`=?,`local`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ObjTag` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // `id` is the table's INTEGER primary key, so in SQLite inserting a NULL id has the database
    // assign a new row id. IF NOT EXISTS leaves a table that already exists untouched.
    return "CREATE TABLE IF NOT EXISTS `ObjTag`(`id` INTEGER, `objId` INTEGER, `statusId` INTEGER, `status` TEXT, `type` TEXT, `epc` TEXT, `tid` TEXT, `label` TEXT, `lastSeen` INTEGER, `count` INTEGER, `firstSeen` INTEGER, `summary` TEXT, `found` INTEGER, `latitude` TEXT, `longitude` TEXT, `deleted` INTEGER, `epcAscii` TEXT, `rssi` INTEGER, `compositeId` TEXT, `updated` INTEGER, `local` INTEGER, PRIMARY KEY(`id`))";
  }

  /**
   * Each column is read by name, so the cursor may hold a partial projection. A column that is
   * missing or NULL leaves the wrapper fields null and sets `found` and `local` to false.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ObjTag model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setObjId(cursor.getIntOrDefault("objId", null));
    model.setStatusId(cursor.getIntOrDefault("statusId", null));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setEpc(cursor.getStringOrDefault("epc"));
    model.setTid(cursor.getStringOrDefault("tid"));
    model.setLabel(cursor.getStringOrDefault("label"));
    // getColumnIndex returns -1 when the column is not in the cursor, so both that case and a
    // stored NULL fall to the else branch. That branch hands null to the converter rather than
    // calling getLong.
    int index_lastSeen = cursor.getColumnIndex("lastSeen");
    if(index_lastSeen != -1 && !cursor.isNull(index_lastSeen)) {
      model.setLastSeen(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_lastSeen)));
    } else {
      model.setLastSeen(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCount(cursor.getIntOrDefault("count", null));
    int index_firstSeen = cursor.getColumnIndex("firstSeen");
    if(index_firstSeen != -1 && !cursor.isNull(index_firstSeen)) {
      model.setFirstSeen(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_firstSeen)));
    } else {
      model.setFirstSeen(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setSummary(cursor.getStringOrDefault("summary"));
    // A primitive boolean has no null state, so a missing or NULL `found` becomes false, the same
    // as a stored 0.
    int index_found = cursor.getColumnIndex("found");
    if(index_found != -1 && !cursor.isNull(index_found)) {
      model.setFound(cursor.getBoolean(index_found));
    } else {
      model.setFound(false);
    }
    model.setLatitude(cursor.getStringOrDefault("latitude"));
    model.setLongitude(cursor.getStringOrDefault("longitude"));
    // Read with getInt because the BooleanConverter maps from Integer. A missing or NULL value
    // goes to the converter as null, so the nullable field can keep its null.
    int index_deleted = cursor.getColumnIndex("deleted");
    if(index_deleted != -1 && !cursor.isNull(index_deleted)) {
      model.setDeleted(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_deleted)));
    } else {
      model.setDeleted(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setEpcAscii(cursor.getStringOrDefault("epcAscii"));
    model.setRssi(cursor.getIntOrDefault("rssi", null));
    model.setCompositeId(cursor.getStringOrDefault("compositeId"));
    int index_updated = cursor.getColumnIndex("updated");
    if(index_updated != -1 && !cursor.isNull(index_updated)) {
      model.setUpdated(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_updated)));
    } else {
      model.setUpdated(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_local = cursor.getColumnIndex("local");
    if(index_local != -1 && !cursor.isNull(index_local)) {
      model.setLocal(cursor.getBoolean(index_local));
    } else {
      model.setLocal(false);
    }
  }

  /**
   * Runs SELECT COUNT(*) restricted by the primary key clause below and reports whether any row
   * matches.
   */
  @Override
  public final boolean exists(ObjTag model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ObjTag.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Identity is the `id` column alone. exists uses this clause, so two tags with equal epc but
   * different ids count as separate rows.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ObjTag model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
