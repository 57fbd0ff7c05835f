/*
 * Maps FlowManagerHistory objects to and from one SQLite table through DBFlow's ModelAdapter
 * contract. Static Property handles name the 45 columns for query building. The bind methods copy
 * a model's getters into ContentValues or into numbered statement parameters, and loadFromCursor
 * copies a row back through the setters. Each bind method fills placeholders in the exact column
 * order of its SQL string, so adding, removing or moving a column means changing the Property
 * list, the query strings, every bind method and loadFromCursor together. Dates pass through the
 * one DateConverter taken in the constructor, flags are stored as 1 or 0, and updates, deletes and
 * existence checks all key on the autoincrement id.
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

/**
 * One instance serves the whole table and owns the date converter that both the bind methods and
 * the static date Properties depend on.
 */
public final class FlowManagerHistory_Table extends ModelAdapter<FlowManagerHistory> {
  /**
   * Primary-key column. The model's id may be null, as the null check in exists and the
   * null-tolerant binds allow. getPrimaryConditionClause, the update WHERE clause and the delete
   * all match on it.
   */
  public static final Property<Long> id = new Property<>(FlowManagerHistory.class, "id");

  /**
   * Plain Long and String columns like this one are read and written without conversion, and a
   * null value binds as SQL NULL.
   */
  public static final Property<Long> flow_manager_id = new Property<>(FlowManagerHistory.class, "flow_manager_id");

  public static final Property<Long> company_id = new Property<>(FlowManagerHistory.class, "company_id");

  public static final Property<String> code = new Property<>(FlowManagerHistory.class, "code");

  public static final Property<String> flow_type = new Property<>(FlowManagerHistory.class, "flow_type");

  /**
   * Date columns are INTEGER in SQL and Date in the model. The getter fetches the converter only
   * when a query needs it, because the converter is held on the adapter instance and not in a
   * static field.
   */
  public static final TypeConvertedProperty<Long, Date> create_date = new TypeConvertedProperty<>(FlowManagerHistory.class, "create_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        // Looks up the registered adapter for the model class through FlowManager and casts it to
        // this class. It therefore works only once FlowManager has been initialised with the
        // database that holds this table.
        return ((FlowManagerHistory_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final Property<String> created_by = new Property<>(FlowManagerHistory.class, "created_by");

  public static final Property<String> identifier1 = new Property<>(FlowManagerHistory.class, "identifier1");

  public static final Property<String> identifier2 = new Property<>(FlowManagerHistory.class, "identifier2");

  /**
   * Uses the same converter lookup as create_date. All six date columns share the one
   * DateConverter instance.
   */
  public static final TypeConvertedProperty<Long, Date> due_date = new TypeConvertedProperty<>(FlowManagerHistory.class, "due_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((FlowManagerHistory_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  /**
   * Uses the same converter lookup as create_date.
   */
  public static final TypeConvertedProperty<Long, Date> requested_date = new TypeConvertedProperty<>(FlowManagerHistory.class, "requested_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((FlowManagerHistory_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final Property<String> extra_custodies = new Property<>(FlowManagerHistory.class, "extra_custodies");

  public static final Property<String> extra_def_custody = new Property<>(FlowManagerHistory.class, "extra_def_custody");

  public static final Property<String> extra_def_local = new Property<>(FlowManagerHistory.class, "extra_def_local");

  public static final Property<String> extra_locals = new Property<>(FlowManagerHistory.class, "extra_locals");

  public static final Property<String> extra_notes = new Property<>(FlowManagerHistory.class, "extra_notes");

  public static final Property<Long> finished_custody_id = new Property<>(FlowManagerHistory.class, "finished_custody_id");

  public static final Property<String> finished_custody_name = new Property<>(FlowManagerHistory.class, "finished_custody_name");

  /**
   * Uses the same converter lookup as create_date.
   */
  public static final TypeConvertedProperty<Long, Date> finished_date = new TypeConvertedProperty<>(FlowManagerHistory.class, "finished_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((FlowManagerHistory_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final Property<String> finished_notes = new Property<>(FlowManagerHistory.class, "finished_notes");

  public static final Property<String> finished_signature = new Property<>(FlowManagerHistory.class, "finished_signature");

  public static final Property<String> finished_user = new Property<>(FlowManagerHistory.class, "finished_user");

  public static final Property<Long> finished_zone_id = new Property<>(FlowManagerHistory.class, "finished_zone_id");

  public static final Property<String> finished_zone_name = new Property<>(FlowManagerHistory.class, "finished_zone_name");

  public static final Property<String> instructions = new Property<>(FlowManagerHistory.class, "instructions");

  public static final Property<String> modified_by = new Property<>(FlowManagerHistory.class, "modified_by");

  /**
   * Uses the same converter lookup as create_date.
   */
  public static final TypeConvertedProperty<Long, Date> modified_date = new TypeConvertedProperty<>(FlowManagerHistory.class, "modified_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((FlowManagerHistory_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  /**
   * Uses the same converter lookup as create_date.
   */
  public static final TypeConvertedProperty<Long, Date> scheduled_date = new TypeConvertedProperty<>(FlowManagerHistory.class, "scheduled_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((FlowManagerHistory_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final Property<String> status = new Property<>(FlowManagerHistory.class, "status");

  public static final Property<String> subject = new Property<>(FlowManagerHistory.class, "subject");

  public static final Property<Long> to_custody_id = new Property<>(FlowManagerHistory.class, "to_custody_id");

  public static final Property<String> to_custody_name = new Property<>(FlowManagerHistory.class, "to_custody_name");

  public static final Property<Long> to_zone_id = new Property<>(FlowManagerHistory.class, "to_zone_id");

  public static final Property<String> to_zone_name = new Property<>(FlowManagerHistory.class, "to_zone_name");

  /**
   * The column name keeps its capital I. getProperty matches names case-sensitively, so asking it
   * for user_assigned_id throws instead of returning this Property.
   */
  public static final Property<Long> user_assigned_Id = new Property<>(FlowManagerHistory.class, "user_assigned_Id");

  public static final Property<String> user_assigned_name = new Property<>(FlowManagerHistory.class, "user_assigned_name");

  /**
   * Typed Long, unlike the three Boolean flag columns that follow it.
   */
  public static final Property<Long> user_preview = new Property<>(FlowManagerHistory.class, "user_preview");

  /**
   * Boolean columns are stored as INTEGER 1 or 0. loadFromCursor reads them back as false when the
   * column is missing or NULL.
   */
  public static final Property<Boolean> user_inspect = new Property<>(FlowManagerHistory.class, "user_inspect");

  public static final Property<Boolean> user_local_confirm = new Property<>(FlowManagerHistory.class, "user_local_confirm");

  public static final Property<Boolean> continueMounting = new Property<>(FlowManagerHistory.class, "continueMounting");

  public static final Property<String> deliveryPhoto1 = new Property<>(FlowManagerHistory.class, "deliveryPhoto1");

  public static final Property<String> deliveryPhoto2 = new Property<>(FlowManagerHistory.class, "deliveryPhoto2");

  public static final Property<Long> deliveryVehicleId = new Property<>(FlowManagerHistory.class, "deliveryVehicleId");

  public static final Property<String> apSignature = new Property<>(FlowManagerHistory.class, "apSignature");

  public static final Property<String> apInstructions = new Property<>(FlowManagerHistory.class, "apInstructions");

  /**
   * Lists the 45 columns in table order with id first. getAllColumnProperties hands out this same
   * array, so a write to any slot is seen by every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,flow_manager_id,company_id,code,flow_type,create_date,created_by,identifier1,identifier2,due_date,requested_date,extra_custodies,extra_def_custody,extra_def_local,extra_locals,extra_notes,finished_custody_id,finished_custody_name,finished_date,finished_notes,finished_signature,finished_user,finished_zone_id,finished_zone_name,instructions,modified_by,modified_date,scheduled_date,status,subject,to_custody_id,to_custody_name,to_zone_id,to_zone_name,user_assigned_Id,user_assigned_name,user_preview,user_inspect,user_local_confirm,continueMounting,deliveryPhoto1,deliveryPhoto2,deliveryVehicleId,apSignature,apInstructions};

  /**
   * Assigned once in the constructor. Every date conversion in the bind methods and in
   * loadFromCursor goes through it, and the static date Properties reach it through their getters.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Takes whatever converter the holder registers for java.util.Date. The cast throws
   * ClassCastException if that converter is not a DateConverter.
   */
  public FlowManagerHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter;
    typeConverter = holder.getTypeConverterForClass(Date.class);
    global_typeConverterDateConverter = (DateConverter)typeConverter;
  }

  /**
   * Ties this adapter to its model class. The date Property getters use a model class to find this
   * same adapter again through FlowManager.
   */
  @Override
  public final Class<FlowManagerHistory> getModelClass() {
    return FlowManagerHistory.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so it can be placed straight into SQL. The query strings below hard-code the
    // same quoted name, so a rename must change them too.
    return "`FlowManagerHistory`";
  }

  @Override
  public final FlowManagerHistory newInstance() {
    // Supplies the empty object that loadFromCursor then fills column by column.
    return new FlowManagerHistory();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the UPDATE OR REPLACE in getUpdateStatementQuery. Under SQLite's REPLACE rule, an
    // update that breaks a uniqueness constraint deletes the conflicting row and writes this one.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR IGNORE in both insert queries. Inserting with an id that already
    // exists does nothing and raises no error, so the stored row stays unchanged.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "status" and "`status`" both become
    // "`status`" and return the status Property.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    // A Java string switch compares with equals, so there is no trimming and no case folding of
    // the name.
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`flow_manager_id`": {
        return flow_manager_id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`code`": {
        return code;
      }
      case "`flow_type`": {
        return flow_type;
      }
      case "`create_date`": {
        return create_date;
      }
      case "`created_by`": {
        return created_by;
      }
      case "`identifier1`": {
        return identifier1;
      }
      case "`identifier2`": {
        return identifier2;
      }
      case "`due_date`": {
        return due_date;
      }
      case "`requested_date`": {
        return requested_date;
      }
      case "`extra_custodies`": {
        return extra_custodies;
      }
      case "`extra_def_custody`": {
        return extra_def_custody;
      }
      case "`extra_def_local`": {
        return extra_def_local;
      }
      case "`extra_locals`": {
        return extra_locals;
      }
      case "`extra_notes`": {
        return extra_notes;
      }
      case "`finished_custody_id`": {
        return finished_custody_id;
      }
      case "`finished_custody_name`": {
        return finished_custody_name;
      }
      case "`finished_date`": {
        return finished_date;
      }
      case "`finished_notes`": {
        return finished_notes;
      }
      case "`finished_signature`": {
        return finished_signature;
      }
      case "`finished_user`": {
        return finished_user;
      }
      case "`finished_zone_id`": {
        return finished_zone_id;
      }
      case "`finished_zone_name`": {
        return finished_zone_name;
      }
      case "`instructions`": {
        return instructions;
      }
      case "`modified_by`": {
        return modified_by;
      }
      case "`modified_date`": {
        return modified_date;
      }
      case "`scheduled_date`": {
        return scheduled_date;
      }
      case "`status`": {
        return status;
      }
      case "`subject`": {
        return subject;
      }
      case "`to_custody_id`": {
        return to_custody_id;
      }
      case "`to_custody_name`": {
        return to_custody_name;
      }
      case "`to_zone_id`": {
        return to_zone_id;
      }
      case "`to_zone_name`": {
        return to_zone_name;
      }
      case "`user_assigned_Id`": {
        return user_assigned_Id;
      }
      case "`user_assigned_name`": {
        return user_assigned_name;
      }
      case "`user_preview`": {
        return user_preview;
      }
      case "`user_inspect`": {
        return user_inspect;
      }
      case "`user_local_confirm`": {
        return user_local_confirm;
      }
      case "`continueMounting`": {
        return continueMounting;
      }
      case "`deliveryPhoto1`": {
        return deliveryPhoto1;
      }
      case "`deliveryPhoto2`": {
        return deliveryPhoto2;
      }
      case "`deliveryVehicleId`": {
        return deliveryVehicleId;
      }
      case "`apSignature`": {
        return apSignature;
      }
      case "`apInstructions`": {
        return apInstructions;
      }
      // Any other name, including a column from another table, ends here instead of returning
      // null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Stores the new row id on the model. The id must not be null, since longValue is called on it
   * directly.
   */
  @Override
  public final void updateAutoIncrement(FlowManagerHistory model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(FlowManagerHistory model) {
    // Returns the model's id as it is, including null.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted, unlike the column keys used in ContentValues and in the query strings.
    return "id";
  }

  /**
   * The auto-increment saver works with updateAutoIncrement, getAutoIncrementingId and the insert
   * query that leaves out id.
   */
  @Override
  public final ModelSaver<FlowManagerHistory> createSingleModelSaver() {
    return new AutoIncrementModelSaver<FlowManagerHistory>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves out id so SQLite assigns it, and bindToContentValues adds id when the full row is
   * wanted. Keys are backtick-quoted column names.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, FlowManagerHistory model) {
    // Long getters are put as they are, so a null field is recorded as a NULL value.
    values.put("`flow_manager_id`", model.getFlowManagerId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`code`", model.getCode());
    values.put("`flow_type`", model.getFlowType());
    // Each date is null-checked before conversion, so a null Date stores NULL without reaching the
    // converter. A non-null Date is stored as the Long the converter returns.
    values.put("`create_date`", model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    values.put("`created_by`", model.getCreatedBy());
    values.put("`identifier1`", model.getIdentifier1());
    values.put("`identifier2`", model.getIdentifier2());
    values.put("`due_date`", model.getDueDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDueDate()) : null);
    values.put("`requested_date`", model.getRequestedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getRequestedDate()) : null);
    values.put("`extra_custodies`", model.getExtraCustodies());
    values.put("`extra_def_custody`", model.getExtraDefCustody());
    values.put("`extra_def_local`", model.getExtraDefLocal());
    values.put("`extra_locals`", model.getExtraLocals());
    values.put("`extra_notes`", model.getExtraNotes());
    values.put("`finished_custody_id`", model.getFinishedCustodyId());
    values.put("`finished_custody_name`", model.getFinishedCustodyName());
    values.put("`finished_date`", model.getFinishedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getFinishedDate()) : null);
    values.put("`finished_notes`", model.getFinishedNotes());
    values.put("`finished_signature`", model.getFinishedSignature());
    values.put("`finished_user`", model.getFinishedUser());
    values.put("`finished_zone_id`", model.getFinishedZoneId());
    values.put("`finished_zone_name`", model.getFinishedZoneName());
    values.put("`instructions`", model.getInstructions());
    values.put("`modified_by`", model.getModifiedBy());
    values.put("`modified_date`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`scheduled_date`", model.getScheduledDate() != null ? global_typeConverterDateConverter.getDBValue(model.getScheduledDate()) : null);
    values.put("`status`", model.getStatus());
    values.put("`subject`", model.getSubject());
    values.put("`to_custody_id`", model.getToCustodyId());
    values.put("`to_custody_name`", model.getToCustodyName());
    values.put("`to_zone_id`", model.getToZoneId());
    values.put("`to_zone_name`", model.getToZoneName());
    values.put("`user_assigned_Id`", model.getUserAssignedId());
    values.put("`user_assigned_name`", model.getUserAssignedName());
    values.put("`user_preview`", model.getUserPreview());
    // The three flags always store 1 or 0 and never NULL.
    values.put("`user_inspect`", model.isUserInspect() ? 1 : 0);
    values.put("`user_local_confirm`", model.isUserLocalConfirm() ? 1 : 0);
    values.put("`continueMounting`", model.isContinueMounting() ? 1 : 0);
    values.put("`deliveryPhoto1`", model.getDeliveryPhoto1());
    values.put("`deliveryPhoto2`", model.getDeliveryPhoto2());
    values.put("`deliveryVehicleId`", model.getDeliveryVehicleId());
    values.put("`apSignature`", model.getApSignature());
    values.put("`apInstructions`", model.getApInstructions());
  }

  /**
   * Puts id first and then the 44 insert columns, giving all 45 columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, FlowManagerHistory model) {
    // The id is put even when it is null, and ContentValues records that as a NULL value.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 44 non-id columns at positions start+1 to start+44, in the column order of
   * getInsertStatementQuery. With start 0, flow_manager_id lands on placeholder 1 and
   * apInstructions on 44. SQLite does not reject a value of the wrong type, so two swapped lines
   * here would write values into each other's columns without any error.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FlowManagerHistory model,
      int start) {
    // bindNumberOrNull binds SQL NULL for a null number, and bindStringOrNull does the same for a
    // null string.
    statement.bindNumberOrNull(start + 1, model.getFlowManagerId());
    statement.bindNumberOrNull(start + 2, model.getCompanyId());
    statement.bindStringOrNull(start + 3, model.getCode());
    statement.bindStringOrNull(start + 4, model.getFlowType());
    // Dates are bound as the converter's Long, or as NULL when the Date is null.
    statement.bindNumberOrNull(start + 5, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(start + 6, model.getCreatedBy());
    statement.bindStringOrNull(start + 7, model.getIdentifier1());
    statement.bindStringOrNull(start + 8, model.getIdentifier2());
    statement.bindNumberOrNull(start + 9, model.getDueDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDueDate()) : null);
    statement.bindNumberOrNull(start + 10, model.getRequestedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getRequestedDate()) : null);
    statement.bindStringOrNull(start + 11, model.getExtraCustodies());
    statement.bindStringOrNull(start + 12, model.getExtraDefCustody());
    statement.bindStringOrNull(start + 13, model.getExtraDefLocal());
    statement.bindStringOrNull(start + 14, model.getExtraLocals());
    statement.bindStringOrNull(start + 15, model.getExtraNotes());
    statement.bindNumberOrNull(start + 16, model.getFinishedCustodyId());
    statement.bindStringOrNull(start + 17, model.getFinishedCustodyName());
    statement.bindNumberOrNull(start + 18, model.getFinishedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getFinishedDate()) : null);
    statement.bindStringOrNull(start + 19, model.getFinishedNotes());
    statement.bindStringOrNull(start + 20, model.getFinishedSignature());
    statement.bindStringOrNull(start + 21, model.getFinishedUser());
    statement.bindNumberOrNull(start + 22, model.getFinishedZoneId());
    statement.bindStringOrNull(start + 23, model.getFinishedZoneName());
    statement.bindStringOrNull(start + 24, model.getInstructions());
    statement.bindStringOrNull(start + 25, model.getModifiedBy());
    statement.bindNumberOrNull(start + 26, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindNumberOrNull(start + 27, model.getScheduledDate() != null ? global_typeConverterDateConverter.getDBValue(model.getScheduledDate()) : null);
    statement.bindStringOrNull(start + 28, model.getStatus());
    statement.bindStringOrNull(start + 29, model.getSubject());
    statement.bindNumberOrNull(start + 30, model.getToCustodyId());
    statement.bindStringOrNull(start + 31, model.getToCustodyName());
    statement.bindNumberOrNull(start + 32, model.getToZoneId());
    statement.bindStringOrNull(start + 33, model.getToZoneName());
    statement.bindNumberOrNull(start + 34, model.getUserAssignedId());
    statement.bindStringOrNull(start + 35, model.getUserAssignedName());
    statement.bindNumberOrNull(start + 36, model.getUserPreview());
    // Flags are bound with bindLong as 1L or 0L, so these three positions are never NULL.
    statement.bindLong(start + 37, model.isUserInspect() ? 1L : 0L);
    statement.bindLong(start + 38, model.isUserLocalConfirm() ? 1L : 0L);
    statement.bindLong(start + 39, model.isContinueMounting() ? 1L : 0L);
    statement.bindStringOrNull(start + 40, model.getDeliveryPhoto1());
    statement.bindStringOrNull(start + 41, model.getDeliveryPhoto2());
    statement.bindNumberOrNull(start + 42, model.getDeliveryVehicleId());
    statement.bindStringOrNull(start + 43, model.getApSignature());
    statement.bindStringOrNull(start + 44, model.getApInstructions());
  }

  /**
   * Binds id at placeholder 1 and shifts the rest by passing start 1. That puts flow_manager_id on
   * 2 and apInstructions on 45, matching the 45 placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, FlowManagerHistory model) {
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds the 46 placeholders of getUpdateStatementQuery. Positions 1 to 45 are the SET values in
   * table order, and 46 is the id in the WHERE clause. The same id goes to 1 and to 46, so a model
   * with id 7 runs SET `id`=7 … WHERE `id`=7 and its key does not move.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FlowManagerHistory model) {
    // Placeholder 1 sets the id column to the model's own id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getFlowManagerId());
    statement.bindNumberOrNull(3, model.getCompanyId());
    statement.bindStringOrNull(4, model.getCode());
    statement.bindStringOrNull(5, model.getFlowType());
    statement.bindNumberOrNull(6, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(7, model.getCreatedBy());
    statement.bindStringOrNull(8, model.getIdentifier1());
    statement.bindStringOrNull(9, model.getIdentifier2());
    statement.bindNumberOrNull(10, model.getDueDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDueDate()) : null);
    statement.bindNumberOrNull(11, model.getRequestedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getRequestedDate()) : null);
    statement.bindStringOrNull(12, model.getExtraCustodies());
    statement.bindStringOrNull(13, model.getExtraDefCustody());
    statement.bindStringOrNull(14, model.getExtraDefLocal());
    statement.bindStringOrNull(15, model.getExtraLocals());
    statement.bindStringOrNull(16, model.getExtraNotes());
    statement.bindNumberOrNull(17, model.getFinishedCustodyId());
    statement.bindStringOrNull(18, model.getFinishedCustodyName());
    statement.bindNumberOrNull(19, model.getFinishedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getFinishedDate()) : null);
    statement.bindStringOrNull(20, model.getFinishedNotes());
    statement.bindStringOrNull(21, model.getFinishedSignature());
    statement.bindStringOrNull(22, model.getFinishedUser());
    statement.bindNumberOrNull(23, model.getFinishedZoneId());
    statement.bindStringOrNull(24, model.getFinishedZoneName());
    statement.bindStringOrNull(25, model.getInstructions());
    statement.bindStringOrNull(26, model.getModifiedBy());
    statement.bindNumberOrNull(27, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindNumberOrNull(28, model.getScheduledDate() != null ? global_typeConverterDateConverter.getDBValue(model.getScheduledDate()) : null);
    statement.bindStringOrNull(29, model.getStatus());
    statement.bindStringOrNull(30, model.getSubject());
    statement.bindNumberOrNull(31, model.getToCustodyId());
    statement.bindStringOrNull(32, model.getToCustodyName());
    statement.bindNumberOrNull(33, model.getToZoneId());
    statement.bindStringOrNull(34, model.getToZoneName());
    statement.bindNumberOrNull(35, model.getUserAssignedId());
    statement.bindStringOrNull(36, model.getUserAssignedName());
    statement.bindNumberOrNull(37, model.getUserPreview());
    // Flags are bound as 1L or 0L, as in the insert binding.
    statement.bindLong(38, model.isUserInspect() ? 1L : 0L);
    statement.bindLong(39, model.isUserLocalConfirm() ? 1L : 0L);
    statement.bindLong(40, model.isContinueMounting() ? 1L : 0L);
    statement.bindStringOrNull(41, model.getDeliveryPhoto1());
    statement.bindStringOrNull(42, model.getDeliveryPhoto2());
    statement.bindNumberOrNull(43, model.getDeliveryVehicleId());
    statement.bindStringOrNull(44, model.getApSignature());
    statement.bindStringOrNull(45, model.getApInstructions());
    // Fills the WHERE placeholder. A null id binds NULL, and under SQL comparison rules `id`=NULL
    // matches no row.
    statement.bindNumberOrNull(46, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FlowManagerHistory model) {
    // Fills the single WHERE placeholder of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lists 44 columns and 44 placeholders with id excluded, bound by bindToInsertStatement with
    // start 0.
    return "INSERT OR IGNORE INTO `FlowManagerHistory`(`flow_manager_id`,`company_id`,`code`,`flow_type`,`create_date`,`created_by`,`identifier1`,`identifier2`,`due_date`,`requested_date`,`extra_custodies`,`extra_def_custody`,`extra_def_local`,`extra_locals`,`extra_notes`,`finished_custody_id`,`finished_custody_name`,`finished_date`,`finished_notes`,`finished_signature`,`finished_user`,`finished_zone_id`,`finished_zone_name`,`instructions`,`modified_by`,`modified_date`,`scheduled_date`,`status`,`subject`,`to_custody_id`,`to_custody_name`,`to_zone_id`,`to_zone_name`,`user_assigned_Id`,`user_assigned_name`,`user_preview`,`user_inspect`,`user_local_confirm`,`continueMounting`,`deliveryPhoto1`,`deliveryPhoto2`,`deliveryVehicleId`,`apSignature`,`apInstructions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists 45 columns including id, matching the positions bound by bindToStatement. With an id
    // already in the table, OR IGNORE leaves the stored row as it was.
    return "INSERT OR IGNORE INTO `FlowManagerHistory`(`id`,`flow_manager_id`,`company_id`,`code`,`flow_type`,`create_date`,`created_by`,`identifier1`,`identifier2`,`due_date`,`requested_date`,`extra_custodies`,`extra_def_custody`,`extra_def_local`,`extra_locals`,`extra_notes`,`finished_custody_id`,`finished_custody_name`,`finished_date`,`finished_notes`,`finished_signature`,`finished_user`,`finished_zone_id`,`finished_zone_name`,`instructions`,`modified_by`,`modified_date`,`scheduled_date`,`status`,`subject`,`to_custody_id`,`to_custody_name`,`to_zone_id`,`to_zone_name`,`user_assigned_Id`,`user_assigned_name`,`user_preview`,`user_inspect`,`user_local_confirm`,`continueMounting`,`deliveryPhoto1`,`deliveryPhoto2`,`deliveryVehicleId`,`apSignature`,`apInstructions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET lists all 45 columns, then WHERE `id`=? adds placeholder 46, as bound in
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `FlowManagerHistory` SET `id`=?,`flow_manager_id`=?,`company_id`=?,`code`=?,`flow_type`=?,`create_date`=?,`created_by`=?,`identifier1`=?,`identifier2`=?,`due_date`=?,`requested_date`=?,`extra_custodies`=?,`extra_def_custody`=?,`extra_def_local`=?,`extra_locals`=?,`extra_notes`=?,`finished_custody_id`=?,`finished_custody_name`=?,`finished_date`=?,`finished_notes`=?,`finished_signature`=?,`finished_user`=?,`finished_zone_id`=?,`finished_zone_name`=?,`instructions`=?,`modified_by`=?,`modified_date`=?,`scheduled_date`=?,`status`=?,`subject`=?,`to_custody_id`=?,`to_custody_name`=?,`to_zone_id`=?,`to_zone_name`=?,`user_assigned_Id`=?,`user_assigned_name`=?,`user_preview`=?,`user_inspect`=?,`user_local_confirm`=?,`continueMounting`=?,`deliveryPhoto1`=?,`deliveryPhoto2`=?,`deliveryVehicleId`=?,`apSignature`=?,`apInstructions`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FlowManagerHistory` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Column types follow the bind methods: Long values, dates and 0/1 flags are INTEGER, and
    // strings are TEXT. AUTOINCREMENT stops SQLite from reusing ids of deleted rows. IF NOT EXISTS
    // makes repeat calls harmless, but it also leaves an existing table's columns unchanged.
    return "CREATE TABLE IF NOT EXISTS `FlowManagerHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `flow_manager_id` INTEGER, `company_id` INTEGER, `code` TEXT, `flow_type` TEXT, `create_date` INTEGER, `created_by` TEXT, `identifier1` TEXT, `identifier2` TEXT, `due_date` INTEGER, `requested_date` INTEGER, `extra_custodies` TEXT, `extra_def_custody` TEXT, `extra_def_local` TEXT, `extra_locals` TEXT, `extra_notes` TEXT, `finished_custody_id` INTEGER, `finished_custody_name` TEXT, `finished_date` INTEGER, `finished_notes` TEXT, `finished_signature` TEXT, `finished_user` TEXT, `finished_zone_id` INTEGER, `finished_zone_name` TEXT, `instructions` TEXT, `modified_by` TEXT, `modified_date` INTEGER, `scheduled_date` INTEGER, `status` TEXT, `subject` TEXT, `to_custody_id` INTEGER, `to_custody_name` TEXT, `to_zone_id` INTEGER, `to_zone_name` TEXT, `user_assigned_Id` INTEGER, `user_assigned_name` TEXT, `user_preview` INTEGER, `user_inspect` INTEGER, `user_local_confirm` INTEGER, `continueMounting` INTEGER, `deliveryPhoto1` TEXT, `deliveryPhoto2` TEXT, `deliveryVehicleId` INTEGER, `apSignature` TEXT, `apInstructions` TEXT)";
  }

  /**
   * Reads by column name rather than position, so a cursor holding only some columns still loads.
   * Each missing or NULL column sets null on the model, or sets false for the three flags.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, FlowManagerHistory model) {
    // getLongOrDefault with a null default keeps an absent or NULL number as null instead of 0.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setFlowManagerId(cursor.getLongOrDefault("flow_manager_id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    // getStringOrDefault gives null for an absent or NULL text column.
    model.setCode(cursor.getStringOrDefault("code"));
    model.setFlowType(cursor.getStringOrDefault("flow_type"));
    // getColumnIndex returns -1 when the cursor lacks the column. The check avoids reading index
    // -1, and a NULL cell goes to the else branch instead of getLong.
    int index_CreateDate = cursor.getColumnIndex("create_date");
    if(index_CreateDate != -1 && !cursor.isNull(index_CreateDate)) {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_CreateDate)));
    } else {
      // Passes null through the converter instead of setting null directly, so the field gets
      // whatever the converter maps null to.
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("created_by"));
    model.setIdentifier1(cursor.getStringOrDefault("identifier1"));
    model.setIdentifier2(cursor.getStringOrDefault("identifier2"));
    int index_DueDate = cursor.getColumnIndex("due_date");
    if(index_DueDate != -1 && !cursor.isNull(index_DueDate)) {
      model.setDueDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_DueDate)));
    } else {
      model.setDueDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_RequestedDate = cursor.getColumnIndex("requested_date");
    if(index_RequestedDate != -1 && !cursor.isNull(index_RequestedDate)) {
      model.setRequestedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_RequestedDate)));
    } else {
      model.setRequestedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setExtraCustodies(cursor.getStringOrDefault("extra_custodies"));
    model.setExtraDefCustody(cursor.getStringOrDefault("extra_def_custody"));
    model.setExtraDefLocal(cursor.getStringOrDefault("extra_def_local"));
    model.setExtraLocals(cursor.getStringOrDefault("extra_locals"));
    model.setExtraNotes(cursor.getStringOrDefault("extra_notes"));
    // The finished, target-zone and user ids use the same null-preserving read as flow_manager_id.
    model.setFinishedCustodyId(cursor.getLongOrDefault("finished_custody_id", null));
    model.setFinishedCustodyName(cursor.getStringOrDefault("finished_custody_name"));
    int index_FinishedDate = cursor.getColumnIndex("finished_date");
    if(index_FinishedDate != -1 && !cursor.isNull(index_FinishedDate)) {
      model.setFinishedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_FinishedDate)));
    } else {
      model.setFinishedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setFinishedNotes(cursor.getStringOrDefault("finished_notes"));
    model.setFinishedSignature(cursor.getStringOrDefault("finished_signature"));
    model.setFinishedUser(cursor.getStringOrDefault("finished_user"));
    model.setFinishedZoneId(cursor.getLongOrDefault("finished_zone_id", null));
    model.setFinishedZoneName(cursor.getStringOrDefault("finished_zone_name"));
    model.setInstructions(cursor.getStringOrDefault("instructions"));
    model.setModifiedBy(cursor.getStringOrDefault("modified_by"));
    int index_ModifiedDate = cursor.getColumnIndex("modified_date");
    if(index_ModifiedDate != -1 && !cursor.isNull(index_ModifiedDate)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_ModifiedDate)));
    } else {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_ScheduledDate = cursor.getColumnIndex("scheduled_date");
    if(index_ScheduledDate != -1 && !cursor.isNull(index_ScheduledDate)) {
      model.setScheduledDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_ScheduledDate)));
    } else {
      model.setScheduledDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setSubject(cursor.getStringOrDefault("subject"));
    model.setToCustodyId(cursor.getLongOrDefault("to_custody_id", null));
    model.setToCustodyName(cursor.getStringOrDefault("to_custody_name"));
    model.setToZoneId(cursor.getLongOrDefault("to_zone_id", null));
    model.setToZoneName(cursor.getStringOrDefault("to_zone_name"));
    model.setUserAssignedId(cursor.getLongOrDefault("user_assigned_Id", null));
    model.setUserAssignedName(cursor.getStringOrDefault("user_assigned_name"));
    model.setUserPreview(cursor.getLongOrDefault("user_preview", null));
    // The flags fall back to false when the column is absent or NULL, so a partial cursor still
    // yields a definite value.
    int index_UserInspect = cursor.getColumnIndex("user_inspect");
    if(index_UserInspect != -1 && !cursor.isNull(index_UserInspect)) {
      // Reads the stored integer back as a boolean, reversing the 1-or-0 encoding used by the bind
      // methods.
      model.setUserInspect(cursor.getBoolean(index_UserInspect));
    } else {
      model.setUserInspect(false);
    }
    int index_UserLocalConfirm = cursor.getColumnIndex("user_local_confirm");
    if(index_UserLocalConfirm != -1 && !cursor.isNull(index_UserLocalConfirm)) {
      model.setUserLocalConfirm(cursor.getBoolean(index_UserLocalConfirm));
    } else {
      model.setUserLocalConfirm(false);
    }
    int index_ContinueMounting = cursor.getColumnIndex("continueMounting");
    if(index_ContinueMounting != -1 && !cursor.isNull(index_ContinueMounting)) {
      model.setContinueMounting(cursor.getBoolean(index_ContinueMounting));
    } else {
      model.setContinueMounting(false);
    }
    model.setDeliveryPhoto1(cursor.getStringOrDefault("deliveryPhoto1"));
    model.setDeliveryPhoto2(cursor.getStringOrDefault("deliveryPhoto2"));
    model.setDeliveryVehicleId(cursor.getLongOrDefault("deliveryVehicleId", null));
    model.setApSignature(cursor.getStringOrDefault("apSignature"));
    model.setApInstructions(cursor.getStringOrDefault("apInstructions"));
  }

  /**
   * Returns false for an id of zero or below without touching the database. For a null or positive
   * id, it runs a COUNT query filtered by getPrimaryConditionClause and reports whether that query
   * has data. For example, id 5 queries WHERE `id`=5, while id 0 or -3 returns false at once.
   */
  @Override
  public final boolean exists(FlowManagerHistory model, DatabaseWrapper wrapper) {
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf()
    .from(FlowManagerHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FlowManagerHistory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key condition is only the id equality, added to an empty group, so the clause holds
    // exactly one condition.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
