/*
 * Maps Action objects to and from the Action SQLite table through DBFlow's ModelAdapter contract.
 * Thirteen static properties name the columns for building queries. The bind methods write a
 * model's fields, in one fixed order from id to code, into insert, update and delete statements,
 * and loadFromCursor reads them back. The three Date fields fromDate, toDate and onDate are stored
 * as INTEGER through a single DateConverter fetched from the database holder in the constructor,
 * while duoDate is a plain Integer column with no conversion. Rows are matched only by id. Inserts
 * of an existing id are ignored, and conflicting updates replace the other row.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 *
 *  This is generated code. Do not modify. Modify the table instead
 *
 */
public final class Action_Table extends ModelAdapter<Action> {
  /**
   * The database property identifier of the model
   */
  public static final Property<Integer> id = new Property<Integer>(Action.class, "id");

  /**
   * The database property type of the model
   */
  public static final Property<String> type = new Property<String>(Action.class, "type");

  /**
   * Nullable INTEGER column; loadFromCursor gives null when the column is absent or its value is
   * NULL.
   */
  public static final Property<Integer> zoneId = new Property<Integer>(Action.class, "zoneId");

  public static final Property<Integer> custodyId = new Property<Integer>(Action.class, "custodyId");

  /**
   * A plain Integer column: unlike the three date fields, it is bound and read with no converter.
   */
  public static final Property<Integer> duoDate = new Property<Integer>(Action.class, "duoDate");

  public static final Property<String> notes = new Property<String>(Action.class, "notes");

  public static final Property<String> reason = new Property<String>(Action.class, "reason");

  public static final Property<String> foundBy = new Property<String>(Action.class, "foundBy");

  public static final TypeConvertedProperty<Long, Date> fromDate = new TypeConvertedProperty<Long, Date>(Action.class, "fromDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      // Looks up the converter on the adapter registered for Action at the time a conversion is
      // needed, so it works only after FlowManager has created this adapter. The toDate and onDate
      // getters repeat the same lookup.
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Action_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final TypeConvertedProperty<Long, Date> toDate = new TypeConvertedProperty<Long, Date>(Action.class, "toDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Action_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final TypeConvertedProperty<Long, Date> onDate = new TypeConvertedProperty<Long, Date>(Action.class, "onDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Action_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final Property<String> signature = new Property<String>(Action.class, "signature");

  public static final Property<String> code = new Property<String>(Action.class, "code");

  /**
   * The order matches the column list of the insert and update queries and positions 1 to 13 of
   * the bind methods. A column that is added or moved must change all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,type,zoneId,custodyId,duoDate,notes,reason,foundBy,fromDate,toDate,onDate,signature,code};

  /**
   * One converter serves all three date columns and the static getters above.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Action_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder to map Date.class to a DateConverter; any other converter type
    // throws ClassCastException here.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Action> getModelClass() {
    return Action.class;
  }

  @Override
  public final String getTableName() {
    return "`Action`";
  }

  @Override
  public final Action newInstance() {
    return new Action();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Paired with UPDATE OR REPLACE: if an update's id clashes with another row's key, that row is
    // removed instead of the update failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Paired with INSERT OR IGNORE: inserting an Action whose id is already stored keeps the old
    // row and reports no error.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks to a bare name, so "notes" and "`notes`" reach the same case. Every label is
    // distinct, so the case order has no effect, and unknown names throw.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`type`":{
        return type;
      }
      case "`id`":{
        return id;
      }
      case "`zoneId`":{
        return zoneId;
      }
      case "`custodyId`":{
        return custodyId;
      }
      case "`duoDate`":{
        return duoDate;
      }
      case "`notes`":{
        return notes;
      }
      case "`reason`":{
        return reason;
      }
      case "`foundBy`":{
        return foundBy;
      }
      case "`fromDate`":{
        return fromDate;
      }
      case "`toDate`":{
        return toDate;
      }
      case "`onDate`":{
        return onDate;
      }
      case "`signature`":{
        return signature;
      }
      case "`code`":{
        return code;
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
  public final void bindToInsertValues(ContentValues values, Action model) {
    values.put("`id`", model.getId());
    values.put("`type`", model.getType());
    values.put("`zoneId`", model.getZoneId());
    values.put("`custodyId`", model.getCustodyId());
    values.put("`duoDate`", model.getDuoDate());
    values.put("`notes`", model.getNotes());
    values.put("`reason`", model.getReason());
    values.put("`foundBy`", model.getFoundBy());
    // Null dates become SQL NULL; set dates become the converter's Long so they fit the INTEGER
    // columns.
    values.put("`fromDate`", model.getFromDate() != null ? global_typeConverterDateConverter.getDBValue(model.getFromDate()) : null);
    values.put("`toDate`", model.getToDate() != null ? global_typeConverterDateConverter.getDBValue(model.getToDate()) : null);
    values.put("`onDate`", model.getOnDate() != null ? global_typeConverterDateConverter.getDBValue(model.getOnDate()) : null);
    values.put("`signature`", model.getSignature());
    values.put("`code`", model.getCode());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Action model, int start) {
    // Placeholder positions are one-based plus start. With start 0, id is at 1, fromDate at 9 and
    // code at 13, matching the thirteen question marks in getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getType());
    statement.bindNumberOrNull(3 + start, model.getZoneId());
    statement.bindNumberOrNull(4 + start, model.getCustodyId());
    // duoDate binds directly as a number, with no date conversion.
    statement.bindNumberOrNull(5 + start, model.getDuoDate());
    statement.bindStringOrNull(6 + start, model.getNotes());
    statement.bindStringOrNull(7 + start, model.getReason());
    statement.bindStringOrNull(8 + start, model.getFoundBy());
    statement.bindNumberOrNull(9 + start, model.getFromDate() != null ? global_typeConverterDateConverter.getDBValue(model.getFromDate()) : null);
    statement.bindNumberOrNull(10 + start, model.getToDate() != null ? global_typeConverterDateConverter.getDBValue(model.getToDate()) : null);
    statement.bindNumberOrNull(11 + start, model.getOnDate() != null ? global_typeConverterDateConverter.getDBValue(model.getOnDate()) : null);
    statement.bindStringOrNull(12 + start, model.getSignature());
    statement.bindStringOrNull(13 + start, model.getCode());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Action model) {
    // Positions 1 to 13 fill the SET list in column order; position 14 binds the WHERE id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getType());
    statement.bindNumberOrNull(3, model.getZoneId());
    statement.bindNumberOrNull(4, model.getCustodyId());
    statement.bindNumberOrNull(5, model.getDuoDate());
    statement.bindStringOrNull(6, model.getNotes());
    statement.bindStringOrNull(7, model.getReason());
    statement.bindStringOrNull(8, model.getFoundBy());
    statement.bindNumberOrNull(9, model.getFromDate() != null ? global_typeConverterDateConverter.getDBValue(model.getFromDate()) : null);
    statement.bindNumberOrNull(10, model.getToDate() != null ? global_typeConverterDateConverter.getDBValue(model.getToDate()) : null);
    statement.bindNumberOrNull(11, model.getOnDate() != null ? global_typeConverterDateConverter.getDBValue(model.getOnDate()) : null);
    statement.bindStringOrNull(12, model.getSignature());
    statement.bindStringOrNull(13, model.getCode());
    // Both the SET id and the WHERE id come from getId, so the update rewrites the row with the
    // model's current id and cannot move the row to a new key.
    statement.bindNumberOrNull(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Action model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `Action`(`id`,`type`,`zoneId`,`custodyId`,`duoDate`,`notes`,`reason`,`foundBy`,`fromDate`,`toDate`,`onDate`,`signature`,`code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Action` SET `id`=?,`type`=?,`zoneId`=?,`custodyId`=?,`duoDate`=?,`notes`=?,`reason`=?,`foundBy`=?,`fromDate`=?,`toDate`=?,`onDate`=?,`signature`=?,`code`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Action` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the sole primary key; the three date columns are INTEGER because they hold the
    // converter's Long values.
    return "CREATE TABLE IF NOT EXISTS `Action`(`id` INTEGER, `type` TEXT, `zoneId` INTEGER, `custodyId` INTEGER, `duoDate` INTEGER, `notes` TEXT, `reason` TEXT, `foundBy` TEXT, `fromDate` INTEGER, `toDate` INTEGER, `onDate` INTEGER, `signature` TEXT, `code` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Action model) {
    // getIntOrDefault with null gives a null Integer when the column is missing or its value is
    // NULL. The same holds for zoneId, custodyId and duoDate below.
    model.setId(cursor.getIntOrDefault("id", null));
    // Text columns load through getStringOrDefault, which yields null for a missing column or a
    // NULL value instead of throwing.
    model.setType(cursor.getStringOrDefault("type"));
    model.setZoneId(cursor.getIntOrDefault("zoneId", null));
    model.setCustodyId(cursor.getIntOrDefault("custodyId", null));
    model.setDuoDate(cursor.getIntOrDefault("duoDate", null));
    model.setNotes(cursor.getStringOrDefault("notes"));
    model.setReason(cursor.getStringOrDefault("reason"));
    model.setFoundBy(cursor.getStringOrDefault("foundBy"));
    // An index of -1 means the cursor lacks the column. In that case, as for SQL NULL, the
    // converter receives null instead of a long. The same check repeats for toDate and onDate.
    int index_fromDate = cursor.getColumnIndex("fromDate");
    if(index_fromDate != -1 && !cursor.isNull(index_fromDate)) {
      model.setFromDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_fromDate)));
    } else {
      model.setFromDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_toDate = cursor.getColumnIndex("toDate");
    if(index_toDate != -1 && !cursor.isNull(index_toDate)) {
      model.setToDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_toDate)));
    } else {
      model.setToDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_onDate = cursor.getColumnIndex("onDate");
    if(index_onDate != -1 && !cursor.isNull(index_onDate)) {
      model.setOnDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_onDate)));
    } else {
      model.setOnDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setSignature(cursor.getStringOrDefault("signature"));
    model.setCode(cursor.getStringOrDefault("code"));
  }

  @Override
  public final boolean exists(Action model, DatabaseWrapper wrapper) {
    // Runs a count query on Action filtered by the id clause and returns true when at least one
    // row matches.
    return SQLite.selectCountOf()
    .from(Action.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Action model) {
    // Only the id condition goes into the clause, the same key the update and delete queries match
    // on.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
