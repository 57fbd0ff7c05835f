/*
 * Maps FlowManager model objects to and from a SQLite table named FlowManager through the DBFlow
 * ModelAdapter contract. Static column properties are handles for building queries, and
 * getProperty and getAllColumnProperties hand them out. The SQL strings define the table and its
 * insert, update and delete statements, the bind methods fill those statements' placeholders from
 * a model, and loadFromCursor copies a row back into one. The 56 columns keep one fixed order
 * across the property array, every SQL string and the bind indexes, so a column added or moved has
 * to change in all of them together. The only instance state is a Date converter fetched in the
 * constructor, which all six date columns share for writing and reading.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * The key is id alone: update, delete, exists and getPrimaryConditionClause all find a row by id
 * and by nothing else.
 */
public final class FlowManager_Table extends ModelAdapter<FlowManager> {

  /**
   * Primary key column; the update statement binds it twice, once as a SET value and once as the
   * WHERE value, and the delete statement binds it as its only value.
   */
  public static final Property<Long> id = new Property<Long>(FlowManager.class, "id");

  public static final Property<Long> company_id = new Property<Long>(FlowManager.class, "company_id");

  public static final Property<String> code = new Property<String>(FlowManager.class, "code");

  public static final Property<String> flow_type = new Property<String>(FlowManager.class, "flow_type");

  /**
   * Date columns are TypeConvertedProperty instances with Long as the database type and Date as
   * the model type, so a query compares against the stored Long. The static field does not hold
   * the converter. The getter below fetches it from the registered adapter instance when the
   * property asks for it, because a static initializer cannot reach the instance field
   * global_typeConverterDateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> create_date = new TypeConvertedProperty<Long, Date>(FlowManager.class, "create_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The library's FlowManager class has to be written fully qualified, because the simple
          // name FlowManager in this package already names the model class. The cast succeeds only
          // while this class is the adapter registered for the model class passed in.
          FlowManager_Table adapter = (FlowManager_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final Property<String> created_by = new Property<String>(FlowManager.class, "created_by");

  public static final Property<String> identifier1 = new Property<String>(FlowManager.class, "identifier1");

  public static final Property<String> identifier2 = new Property<String>(FlowManager.class, "identifier2");

  /**
   * The converter comes from the same adapter lookup as create_date, so every date column ends at
   * the adapter's one DateConverter field.
   */
  public static final TypeConvertedProperty<Long, Date> due_date = new TypeConvertedProperty<Long, Date>(FlowManager.class, "due_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          FlowManager_Table adapter = (FlowManager_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> requested_date = new TypeConvertedProperty<Long, Date>(FlowManager.class, "requested_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          FlowManager_Table adapter = (FlowManager_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final Property<String> extra_custodies = new Property<String>(FlowManager.class, "extra_custodies");

  public static final Property<String> extra_def_custody = new Property<String>(FlowManager.class, "extra_def_custody");

  public static final Property<String> extra_def_local = new Property<String>(FlowManager.class, "extra_def_local");

  public static final Property<String> extra_locals = new Property<String>(FlowManager.class, "extra_locals");

  public static final Property<String> extra_notes = new Property<String>(FlowManager.class, "extra_notes");

  /**
   * Id-like Long properties such as this one are stored as INTEGER and may be null. They are bound
   * with bindNumberOrNull, so a null value writes SQL NULL instead of failing.
   */
  public static final Property<Long> finished_custody_id = new Property<Long>(FlowManager.class, "finished_custody_id");

  public static final Property<String> finished_custody_name = new Property<String>(FlowManager.class, "finished_custody_name");

  /**
   * The finishing date goes through the shared converter too, so a change to that converter
   * changes how this column and the other five date columns are stored.
   */
  public static final TypeConvertedProperty<Long, Date> finished_date = new TypeConvertedProperty<Long, Date>(FlowManager.class, "finished_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          FlowManager_Table adapter = (FlowManager_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final Property<String> finished_notes = new Property<String>(FlowManager.class, "finished_notes");

  public static final Property<String> finished_signature = new Property<String>(FlowManager.class, "finished_signature");

  public static final Property<String> finished_user = new Property<String>(FlowManager.class, "finished_user");

  public static final Property<Long> finished_zone_id = new Property<Long>(FlowManager.class, "finished_zone_id");

  public static final Property<String> finished_zone_name = new Property<String>(FlowManager.class, "finished_zone_name");

  public static final Property<Long> finished_disposition_id = new Property<Long>(FlowManager.class, "finished_disposition_id");

  public static final Property<Long> finished_condition_id = new Property<Long>(FlowManager.class, "finished_condition_id");

  public static final Property<String> instructions = new Property<String>(FlowManager.class, "instructions");

  public static final Property<String> modified_by = new Property<String>(FlowManager.class, "modified_by");

  public static final TypeConvertedProperty<Long, Date> modified_date = new TypeConvertedProperty<Long, Date>(FlowManager.class, "modified_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          FlowManager_Table adapter = (FlowManager_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  /**
   * Scheduled dates follow the same lookup; a date column added later needs its own getter like
   * this one and the null-guarded conversion in all three binders and in loadFromCursor.
   */
  public static final TypeConvertedProperty<Long, Date> scheduled_date = new TypeConvertedProperty<Long, Date>(FlowManager.class, "scheduled_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          FlowManager_Table adapter = (FlowManager_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final Property<String> status = new Property<String>(FlowManager.class, "status");

  public static final Property<String> subject = new Property<String>(FlowManager.class, "subject");

  public static final Property<Long> to_custody_id = new Property<Long>(FlowManager.class, "to_custody_id");

  public static final Property<String> to_custody_name = new Property<String>(FlowManager.class, "to_custody_name");

  public static final Property<Long> to_zone_id = new Property<Long>(FlowManager.class, "to_zone_id");

  public static final Property<String> to_zone_name = new Property<String>(FlowManager.class, "to_zone_name");

  public static final Property<Long> to_disposition_id = new Property<Long>(FlowManager.class, "to_disposition_id");

  public static final Property<String> to_disposition_name = new Property<String>(FlowManager.class, "to_disposition_name");

  public static final Property<Long> to_condition_id = new Property<Long>(FlowManager.class, "to_condition_id");

  public static final Property<String> to_condition_name = new Property<String>(FlowManager.class, "to_condition_name");

  /**
   * The column name keeps a capital I. getProperty matches names case by case, so asking for
   * user_assigned_id in all lower case throws instead of returning this property.
   */
  public static final Property<Long> user_assigned_Id = new Property<Long>(FlowManager.class, "user_assigned_Id");

  public static final Property<String> user_assigned_name = new Property<String>(FlowManager.class, "user_assigned_name");

  /**
   * user_preview is a Long, not a Boolean: it is bound as a nullable number, while user_inspect
   * and user_local_confirm next to it are reduced to 1 or 0.
   */
  public static final Property<Long> user_preview = new Property<Long>(FlowManager.class, "user_preview");

  /**
   * Boolean columns are stored as INTEGER 1 or 0. The writers never bind NULL for them, and the
   * reader turns a missing or NULL value into false.
   */
  public static final Property<Boolean> user_inspect = new Property<Boolean>(FlowManager.class, "user_inspect");

  public static final Property<Boolean> user_local_confirm = new Property<Boolean>(FlowManager.class, "user_local_confirm");

  public static final Property<Boolean> continueMounting = new Property<Boolean>(FlowManager.class, "continueMounting");

  public static final Property<String> deliveryPhoto1 = new Property<String>(FlowManager.class, "deliveryPhoto1");

  public static final Property<String> deliveryPhoto2 = new Property<String>(FlowManager.class, "deliveryPhoto2");

  public static final Property<Long> deliveryVehicleId = new Property<Long>(FlowManager.class, "deliveryVehicleId");

  public static final Property<String> apSignature = new Property<String>(FlowManager.class, "apSignature");

  public static final Property<String> apInstructions = new Property<String>(FlowManager.class, "apInstructions");

  public static final Property<Boolean> siteDelivery = new Property<Boolean>(FlowManager.class, "siteDelivery");

  public static final Property<Boolean> alreadySent = new Property<Boolean>(FlowManager.class, "alreadySent");

  public static final Property<Long> job_class_id = new Property<Long>(FlowManager.class, "job_class_id");

  public static final Property<Long> job_type_id = new Property<Long>(FlowManager.class, "job_type_id");

  public static final Property<String> employees_related = new Property<String>(FlowManager.class, "employees_related");

  /**
   * truckLicense is the last column, at position 56 in every list and bind sequence in this class.
   */
  public static final Property<String> truckLicense = new Property<String>(FlowManager.class, "truckLicense");

  /**
   * The array order equals the column order in the insert and update SQL and the order of the bind
   * indexes. getAllColumnProperties returns this same array object, so every caller shares it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,company_id,code,flow_type,create_date,created_by,identifier1,identifier2,due_date,requested_date,extra_custodies,extra_def_custody,extra_def_local,extra_locals,extra_notes,finished_custody_id,finished_custody_name,finished_date,finished_notes,finished_signature,finished_user,finished_zone_id,finished_zone_name,finished_disposition_id,finished_condition_id,instructions,modified_by,modified_date,scheduled_date,status,subject,to_custody_id,to_custody_name,to_zone_id,to_zone_name,to_disposition_id,to_disposition_name,to_condition_id,to_condition_name,user_assigned_Id,user_assigned_name,user_preview,user_inspect,user_local_confirm,continueMounting,deliveryPhoto1,deliveryPhoto2,deliveryVehicleId,apSignature,apInstructions,siteDelivery,alreadySent,job_class_id,job_type_id,employees_related,truckLicense};

  /**
   * Set once in the constructor from the holder's converter for Date. Every date write calls
   * getDBValue on it, and every date read calls getModelValue on it.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * The adapter needs the DatabaseHolder only to look up the Date converter; the database
   * definition goes to the ModelAdapter base class.
   */
  public FlowManager_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's result is cast to DateConverter, so construction throws ClassCastException if
    // the converter registered for Date is some other type.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<FlowManager> getModelClass() {
    return FlowManager.class;
  }

  @Override
  public final String getTableName() {
    return "`FlowManager`";
  }

  @Override
  public final FlowManager newInstance() {
    return new FlowManager();
  }

  /**
   * This pairs with the OR REPLACE clause in getUpdateStatementQuery. SQLite settles a uniqueness
   * conflict during that update by deleting the row that already holds the key.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * This pairs with INSERT OR IGNORE in getCompiledStatementQuery. Inserting a model whose id
   * already exists leaves the stored row untouched and raises no error, so an insert cannot
   * overwrite a row.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  /**
   * Resolves a column name to its property. The name first goes through
   * QueryBuilder.quoteIfNeeded, so a plain name and a backtick-quoted name reach the same case.
   * For example, "status" and "`status`" both return the status property.
   */
  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    // A switch on a String compares with equals, so matching is exact and case-sensitive; only the
    // 56 quoted names below match.
    switch (quoted) {
      case "`id`": {
        return id;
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
      case "`finished_disposition_id`": {
        return finished_disposition_id;
      }
      case "`finished_condition_id`": {
        return finished_condition_id;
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
      case "`to_disposition_id`": {
        return to_disposition_id;
      }
      case "`to_disposition_name`": {
        return to_disposition_name;
      }
      case "`to_condition_id`": {
        return to_condition_id;
      }
      case "`to_condition_name`": {
        return to_condition_name;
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
      case "`siteDelivery`": {
        return siteDelivery;
      }
      case "`alreadySent`": {
        return alreadySent;
      }
      case "`job_class_id`": {
        return job_class_id;
      }
      case "`job_type_id`": {
        return job_type_id;
      }
      case "`employees_related`": {
        return employees_related;
      }
      case "`truckLicense`": {
        return truckLicense;
      }
      // This branch catches unknown, misspelled or differently cased names and columns of another
      // table. No fallback property is returned.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * The method returns the shared static array itself, not a copy, so writing into the result
   * changes the column list that every later caller sees.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills a ContentValues with all 56 columns, keyed by backtick-quoted names that match the SQL
   * strings. Nullable objects are put as they are. Dates go through the converter only when they
   * are non-null, and booleans become the integers 1 or 0.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, FlowManager model) {
    values.put("`id`", model.getId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`code`", model.getCode());
    values.put("`flow_type`", model.getFlowType());
    // The null check keeps the converter from being called with a null Date. A missing date is put
    // as a null value instead.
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
    values.put("`finished_disposition_id`", model.getFinishedDispositionId());
    values.put("`finished_condition_id`", model.getFinishedConditionId());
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
    values.put("`to_disposition_id`", model.getToDispositionId());
    values.put("`to_disposition_name`", model.getToDispositionName());
    values.put("`to_condition_id`", model.getToConditionId());
    values.put("`to_condition_name`", model.getToConditionName());
    values.put("`user_assigned_Id`", model.getUserAssignedId());
    values.put("`user_assigned_name`", model.getUserAssignedName());
    values.put("`user_preview`", model.getUserPreview());
    // A boolean is written as Integer 1 for true and 0 for false. This matches the INTEGER column
    // type and the 1L and 0L used by the statement binders.
    values.put("`user_inspect`", model.isUserInspect() ? 1 : 0);
    values.put("`user_local_confirm`", model.isUserLocalConfirm() ? 1 : 0);
    values.put("`continueMounting`", model.isContinueMounting() ? 1 : 0);
    values.put("`deliveryPhoto1`", model.getDeliveryPhoto1());
    values.put("`deliveryPhoto2`", model.getDeliveryPhoto2());
    values.put("`deliveryVehicleId`", model.getDeliveryVehicleId());
    values.put("`apSignature`", model.getApSignature());
    values.put("`apInstructions`", model.getApInstructions());
    values.put("`siteDelivery`", model.isSiteDelivery() ? 1 : 0);
    values.put("`alreadySent`", model.isAlreadySent() ? 1 : 0);
    values.put("`job_class_id`", model.getJobClassId());
    values.put("`job_type_id`", model.getJobTypeId());
    values.put("`employees_related`", model.getEmployeesRelated());
    values.put("`truckLicense`", model.getTruckLicense());
  }

  /**
   * Binds the 56 placeholders of the INSERT OR IGNORE statement in column order, with each index
   * shifted by start. With start 0, id goes to 1 and truckLicense to 56; with start 2, they go to
   * 3 and 58. Each index must keep matching the column list in getCompiledStatementQuery, or
   * values land in the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FlowManager model, int start) {
    // Adding 1 turns the column's 0-based position into SQLite's 1-based parameter index.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getCode());
    statement.bindStringOrNull(4 + start, model.getFlowType());
    // A date is bound as a number after conversion, or as SQL NULL when the model's date is null.
    statement.bindNumberOrNull(5 + start, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(6 + start, model.getCreatedBy());
    statement.bindStringOrNull(7 + start, model.getIdentifier1());
    statement.bindStringOrNull(8 + start, model.getIdentifier2());
    statement.bindNumberOrNull(9 + start, model.getDueDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDueDate()) : null);
    statement.bindNumberOrNull(10 + start, model.getRequestedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getRequestedDate()) : null);
    statement.bindStringOrNull(11 + start, model.getExtraCustodies());
    statement.bindStringOrNull(12 + start, model.getExtraDefCustody());
    statement.bindStringOrNull(13 + start, model.getExtraDefLocal());
    statement.bindStringOrNull(14 + start, model.getExtraLocals());
    statement.bindStringOrNull(15 + start, model.getExtraNotes());
    statement.bindNumberOrNull(16 + start, model.getFinishedCustodyId());
    statement.bindStringOrNull(17 + start, model.getFinishedCustodyName());
    statement.bindNumberOrNull(18 + start, model.getFinishedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getFinishedDate()) : null);
    statement.bindStringOrNull(19 + start, model.getFinishedNotes());
    statement.bindStringOrNull(20 + start, model.getFinishedSignature());
    statement.bindStringOrNull(21 + start, model.getFinishedUser());
    statement.bindNumberOrNull(22 + start, model.getFinishedZoneId());
    statement.bindStringOrNull(23 + start, model.getFinishedZoneName());
    statement.bindNumberOrNull(24 + start, model.getFinishedDispositionId());
    statement.bindNumberOrNull(25 + start, model.getFinishedConditionId());
    statement.bindStringOrNull(26 + start, model.getInstructions());
    statement.bindStringOrNull(27 + start, model.getModifiedBy());
    statement.bindNumberOrNull(28 + start, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindNumberOrNull(29 + start, model.getScheduledDate() != null ? global_typeConverterDateConverter.getDBValue(model.getScheduledDate()) : null);
    statement.bindStringOrNull(30 + start, model.getStatus());
    statement.bindStringOrNull(31 + start, model.getSubject());
    statement.bindNumberOrNull(32 + start, model.getToCustodyId());
    statement.bindStringOrNull(33 + start, model.getToCustodyName());
    statement.bindNumberOrNull(34 + start, model.getToZoneId());
    statement.bindStringOrNull(35 + start, model.getToZoneName());
    statement.bindNumberOrNull(36 + start, model.getToDispositionId());
    statement.bindStringOrNull(37 + start, model.getToDispositionName());
    statement.bindNumberOrNull(38 + start, model.getToConditionId());
    statement.bindStringOrNull(39 + start, model.getToConditionName());
    statement.bindNumberOrNull(40 + start, model.getUserAssignedId());
    statement.bindStringOrNull(41 + start, model.getUserAssignedName());
    statement.bindNumberOrNull(42 + start, model.getUserPreview());
    // Booleans use bindLong and not a null-aware bind, because the model value is always reduced
    // to 1L or 0L first.
    statement.bindLong(43 + start, model.isUserInspect() ? 1L : 0L);
    statement.bindLong(44 + start, model.isUserLocalConfirm() ? 1L : 0L);
    statement.bindLong(45 + start, model.isContinueMounting() ? 1L : 0L);
    statement.bindStringOrNull(46 + start, model.getDeliveryPhoto1());
    statement.bindStringOrNull(47 + start, model.getDeliveryPhoto2());
    statement.bindNumberOrNull(48 + start, model.getDeliveryVehicleId());
    statement.bindStringOrNull(49 + start, model.getApSignature());
    statement.bindStringOrNull(50 + start, model.getApInstructions());
    statement.bindLong(51 + start, model.isSiteDelivery() ? 1L : 0L);
    statement.bindLong(52 + start, model.isAlreadySent() ? 1L : 0L);
    statement.bindNumberOrNull(53 + start, model.getJobClassId());
    statement.bindNumberOrNull(54 + start, model.getJobTypeId());
    statement.bindStringOrNull(55 + start, model.getEmployeesRelated());
    statement.bindStringOrNull(56 + start, model.getTruckLicense());
  }

  /**
   * Binds the UPDATE OR REPLACE statement. Indexes 1 to 56 fill the SET list in the same order as
   * the insert, and index 57 fills the WHERE clause. This method takes no start offset, so its
   * indexes are fixed.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FlowManager model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindStringOrNull(4, model.getFlowType());
    statement.bindNumberOrNull(5, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(6, model.getCreatedBy());
    statement.bindStringOrNull(7, model.getIdentifier1());
    statement.bindStringOrNull(8, model.getIdentifier2());
    statement.bindNumberOrNull(9, model.getDueDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDueDate()) : null);
    statement.bindNumberOrNull(10, model.getRequestedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getRequestedDate()) : null);
    statement.bindStringOrNull(11, model.getExtraCustodies());
    statement.bindStringOrNull(12, model.getExtraDefCustody());
    statement.bindStringOrNull(13, model.getExtraDefLocal());
    statement.bindStringOrNull(14, model.getExtraLocals());
    statement.bindStringOrNull(15, model.getExtraNotes());
    statement.bindNumberOrNull(16, model.getFinishedCustodyId());
    statement.bindStringOrNull(17, model.getFinishedCustodyName());
    statement.bindNumberOrNull(18, model.getFinishedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getFinishedDate()) : null);
    statement.bindStringOrNull(19, model.getFinishedNotes());
    statement.bindStringOrNull(20, model.getFinishedSignature());
    statement.bindStringOrNull(21, model.getFinishedUser());
    statement.bindNumberOrNull(22, model.getFinishedZoneId());
    statement.bindStringOrNull(23, model.getFinishedZoneName());
    statement.bindNumberOrNull(24, model.getFinishedDispositionId());
    statement.bindNumberOrNull(25, model.getFinishedConditionId());
    statement.bindStringOrNull(26, model.getInstructions());
    statement.bindStringOrNull(27, model.getModifiedBy());
    statement.bindNumberOrNull(28, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindNumberOrNull(29, model.getScheduledDate() != null ? global_typeConverterDateConverter.getDBValue(model.getScheduledDate()) : null);
    statement.bindStringOrNull(30, model.getStatus());
    statement.bindStringOrNull(31, model.getSubject());
    statement.bindNumberOrNull(32, model.getToCustodyId());
    statement.bindStringOrNull(33, model.getToCustodyName());
    statement.bindNumberOrNull(34, model.getToZoneId());
    statement.bindStringOrNull(35, model.getToZoneName());
    statement.bindNumberOrNull(36, model.getToDispositionId());
    statement.bindStringOrNull(37, model.getToDispositionName());
    statement.bindNumberOrNull(38, model.getToConditionId());
    statement.bindStringOrNull(39, model.getToConditionName());
    statement.bindNumberOrNull(40, model.getUserAssignedId());
    statement.bindStringOrNull(41, model.getUserAssignedName());
    statement.bindNumberOrNull(42, model.getUserPreview());
    statement.bindLong(43, model.isUserInspect() ? 1L : 0L);
    statement.bindLong(44, model.isUserLocalConfirm() ? 1L : 0L);
    statement.bindLong(45, model.isContinueMounting() ? 1L : 0L);
    statement.bindStringOrNull(46, model.getDeliveryPhoto1());
    statement.bindStringOrNull(47, model.getDeliveryPhoto2());
    statement.bindNumberOrNull(48, model.getDeliveryVehicleId());
    statement.bindStringOrNull(49, model.getApSignature());
    statement.bindStringOrNull(50, model.getApInstructions());
    statement.bindLong(51, model.isSiteDelivery() ? 1L : 0L);
    statement.bindLong(52, model.isAlreadySent() ? 1L : 0L);
    statement.bindNumberOrNull(53, model.getJobClassId());
    statement.bindNumberOrNull(54, model.getJobTypeId());
    statement.bindStringOrNull(55, model.getEmployeesRelated());
    statement.bindStringOrNull(56, model.getTruckLicense());
    // The id is bound a second time for WHERE `id`=?. For a model with id 42, the statement sets
    // id to 42 on the row whose id is 42. If the id is null, the WHERE compares against NULL, and
    // in SQL that matches no row.
    statement.bindNumberOrNull(57, model.getId());
  }

  /**
   * Only the primary key is needed. It goes into the single placeholder of
   * getDeleteStatementQuery; a null id matches no row, so nothing is deleted.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FlowManager model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This column list fixes what each insert bind index means. Its 56 placeholders pair one to
    // one with bindToInsertStatement.
    return "INSERT OR IGNORE INTO `FlowManager`(`id`,`company_id`,`code`,`flow_type`,`create_date`,`created_by`,`identifier1`,`identifier2`,`due_date`,`requested_date`,`extra_custodies`,`extra_def_custody`,`extra_def_local`,`extra_locals`,`extra_notes`,`finished_custody_id`,`finished_custody_name`,`finished_date`,`finished_notes`,`finished_signature`,`finished_user`,`finished_zone_id`,`finished_zone_name`,`finished_disposition_id`,`finished_condition_id`,`instructions`,`modified_by`,`modified_date`,`scheduled_date`,`status`,`subject`,`to_custody_id`,`to_custody_name`,`to_zone_id`,`to_zone_name`,`to_disposition_id`,`to_disposition_name`,`to_condition_id`,`to_condition_name`,`user_assigned_Id`,`user_assigned_name`,`user_preview`,`user_inspect`,`user_local_confirm`,`continueMounting`,`deliveryPhoto1`,`deliveryPhoto2`,`deliveryVehicleId`,`apSignature`,`apInstructions`,`siteDelivery`,`alreadySent`,`job_class_id`,`job_type_id`,`employees_related`,`truckLicense`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET lists all 56 columns, id included, followed by the WHERE placeholder. That makes the 57
    // values that bindToUpdateStatement binds.
    return "UPDATE OR REPLACE `FlowManager` SET `id`=?,`company_id`=?,`code`=?,`flow_type`=?,`create_date`=?,`created_by`=?,`identifier1`=?,`identifier2`=?,`due_date`=?,`requested_date`=?,`extra_custodies`=?,`extra_def_custody`=?,`extra_def_local`=?,`extra_locals`=?,`extra_notes`=?,`finished_custody_id`=?,`finished_custody_name`=?,`finished_date`=?,`finished_notes`=?,`finished_signature`=?,`finished_user`=?,`finished_zone_id`=?,`finished_zone_name`=?,`finished_disposition_id`=?,`finished_condition_id`=?,`instructions`=?,`modified_by`=?,`modified_date`=?,`scheduled_date`=?,`status`=?,`subject`=?,`to_custody_id`=?,`to_custody_name`=?,`to_zone_id`=?,`to_zone_name`=?,`to_disposition_id`=?,`to_disposition_name`=?,`to_condition_id`=?,`to_condition_name`=?,`user_assigned_Id`=?,`user_assigned_name`=?,`user_preview`=?,`user_inspect`=?,`user_local_confirm`=?,`continueMounting`=?,`deliveryPhoto1`=?,`deliveryPhoto2`=?,`deliveryVehicleId`=?,`apSignature`=?,`apInstructions`=?,`siteDelivery`=?,`alreadySent`=?,`job_class_id`=?,`job_type_id`=?,`employees_related`=?,`truckLicense`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by primary key only, so one call removes at most one row.
    return "DELETE FROM `FlowManager` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the statement do nothing when the table already exists, so editing the
    // column list here does not change a table already on disk. Dates and booleans are declared
    // INTEGER, which matches how they are bound, and id is the primary key.
    return "CREATE TABLE IF NOT EXISTS `FlowManager`(`id` INTEGER, `company_id` INTEGER, `code` TEXT, `flow_type` TEXT, `create_date` INTEGER, `created_by` TEXT, `identifier1` TEXT, `identifier2` TEXT, `due_date` INTEGER, `requested_date` INTEGER, `extra_custodies` TEXT, `extra_def_custody` TEXT, `extra_def_local` TEXT, `extra_locals` TEXT, `extra_notes` TEXT, `finished_custody_id` INTEGER, `finished_custody_name` TEXT, `finished_date` INTEGER, `finished_notes` TEXT, `finished_signature` TEXT, `finished_user` TEXT, `finished_zone_id` INTEGER, `finished_zone_name` TEXT, `finished_disposition_id` INTEGER, `finished_condition_id` INTEGER, `instructions` TEXT, `modified_by` TEXT, `modified_date` INTEGER, `scheduled_date` INTEGER, `status` TEXT, `subject` TEXT, `to_custody_id` INTEGER, `to_custody_name` TEXT, `to_zone_id` INTEGER, `to_zone_name` TEXT, `to_disposition_id` INTEGER, `to_disposition_name` TEXT, `to_condition_id` INTEGER, `to_condition_name` TEXT, `user_assigned_Id` INTEGER, `user_assigned_name` TEXT, `user_preview` INTEGER, `user_inspect` INTEGER, `user_local_confirm` INTEGER, `continueMounting` INTEGER, `deliveryPhoto1` TEXT, `deliveryPhoto2` TEXT, `deliveryVehicleId` INTEGER, `apSignature` TEXT, `apInstructions` TEXT, `siteDelivery` INTEGER, `alreadySent` INTEGER, `job_class_id` INTEGER, `job_type_id` INTEGER, `employees_related` TEXT, `truckLicense` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Copies one cursor row into an existing model, setting every field. Long and String columns are
   * read by name with the OrDefault calls, and the Long reads pass null as the fallback. Dates and
   * booleans are read by index after a check that the column is present and not NULL, so for these
   * two kinds a column missing from the cursor is not an error.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, FlowManager model) {
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setFlowType(cursor.getStringOrDefault("flow_type"));
    // getColumnIndex returns -1 when the cursor has no such column. That case and a NULL value
    // both take the else branch.
    int index_create_date = cursor.getColumnIndex("create_date");
    if(index_create_date != -1 && !cursor.isNull(index_create_date)) {
      // The same converter that produced the stored Long on write turns it back into a Date, so
      // reading and writing must keep using one converter.
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_create_date)));
    } else {
      // The converter is called with null here instead of the field being set to null directly, so
      // the converter decides what a missing date becomes.
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("created_by"));
    model.setIdentifier1(cursor.getStringOrDefault("identifier1"));
    model.setIdentifier2(cursor.getStringOrDefault("identifier2"));
    int index_due_date = cursor.getColumnIndex("due_date");
    if(index_due_date != -1 && !cursor.isNull(index_due_date)) {
      model.setDueDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_due_date)));
    } else {
      model.setDueDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_requested_date = cursor.getColumnIndex("requested_date");
    if(index_requested_date != -1 && !cursor.isNull(index_requested_date)) {
      model.setRequestedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_requested_date)));
    } else {
      model.setRequestedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setExtraCustodies(cursor.getStringOrDefault("extra_custodies"));
    model.setExtraDefCustody(cursor.getStringOrDefault("extra_def_custody"));
    model.setExtraDefLocal(cursor.getStringOrDefault("extra_def_local"));
    model.setExtraLocals(cursor.getStringOrDefault("extra_locals"));
    model.setExtraNotes(cursor.getStringOrDefault("extra_notes"));
    model.setFinishedCustodyId(cursor.getLongOrDefault("finished_custody_id", null));
    model.setFinishedCustodyName(cursor.getStringOrDefault("finished_custody_name"));
    int index_finished_date = cursor.getColumnIndex("finished_date");
    if(index_finished_date != -1 && !cursor.isNull(index_finished_date)) {
      model.setFinishedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_finished_date)));
    } else {
      model.setFinishedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setFinishedNotes(cursor.getStringOrDefault("finished_notes"));
    model.setFinishedSignature(cursor.getStringOrDefault("finished_signature"));
    model.setFinishedUser(cursor.getStringOrDefault("finished_user"));
    model.setFinishedZoneId(cursor.getLongOrDefault("finished_zone_id", null));
    model.setFinishedZoneName(cursor.getStringOrDefault("finished_zone_name"));
    model.setFinishedDispositionId(cursor.getLongOrDefault("finished_disposition_id", null));
    model.setFinishedConditionId(cursor.getLongOrDefault("finished_condition_id", null));
    model.setInstructions(cursor.getStringOrDefault("instructions"));
    model.setModifiedBy(cursor.getStringOrDefault("modified_by"));
    int index_modified_date = cursor.getColumnIndex("modified_date");
    if(index_modified_date != -1 && !cursor.isNull(index_modified_date)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_modified_date)));
    } else {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_scheduled_date = cursor.getColumnIndex("scheduled_date");
    if(index_scheduled_date != -1 && !cursor.isNull(index_scheduled_date)) {
      model.setScheduledDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_scheduled_date)));
    } else {
      model.setScheduledDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setSubject(cursor.getStringOrDefault("subject"));
    model.setToCustodyId(cursor.getLongOrDefault("to_custody_id", null));
    model.setToCustodyName(cursor.getStringOrDefault("to_custody_name"));
    model.setToZoneId(cursor.getLongOrDefault("to_zone_id", null));
    model.setToZoneName(cursor.getStringOrDefault("to_zone_name"));
    model.setToDispositionId(cursor.getLongOrDefault("to_disposition_id", null));
    model.setToDispositionName(cursor.getStringOrDefault("to_disposition_name"));
    model.setToConditionId(cursor.getLongOrDefault("to_condition_id", null));
    model.setToConditionName(cursor.getStringOrDefault("to_condition_name"));
    model.setUserAssignedId(cursor.getLongOrDefault("user_assigned_Id", null));
    model.setUserAssignedName(cursor.getStringOrDefault("user_assigned_name"));
    model.setUserPreview(cursor.getLongOrDefault("user_preview", null));
    // Each boolean repeats the same two checks as the dates; only the value read and the fallback
    // differ.
    int index_user_inspect = cursor.getColumnIndex("user_inspect");
    if(index_user_inspect != -1 && !cursor.isNull(index_user_inspect)) {
      model.setUserInspect(cursor.getBoolean(index_user_inspect));
    } else {
      // A missing or NULL boolean reads as false, the same as a stored 0. After loading, NULL and
      // false cannot be told apart.
      model.setUserInspect(false);
    }
    int index_user_local_confirm = cursor.getColumnIndex("user_local_confirm");
    if(index_user_local_confirm != -1 && !cursor.isNull(index_user_local_confirm)) {
      model.setUserLocalConfirm(cursor.getBoolean(index_user_local_confirm));
    } else {
      model.setUserLocalConfirm(false);
    }
    int index_continueMounting = cursor.getColumnIndex("continueMounting");
    if(index_continueMounting != -1 && !cursor.isNull(index_continueMounting)) {
      model.setContinueMounting(cursor.getBoolean(index_continueMounting));
    } else {
      model.setContinueMounting(false);
    }
    model.setDeliveryPhoto1(cursor.getStringOrDefault("deliveryPhoto1"));
    model.setDeliveryPhoto2(cursor.getStringOrDefault("deliveryPhoto2"));
    model.setDeliveryVehicleId(cursor.getLongOrDefault("deliveryVehicleId", null));
    model.setApSignature(cursor.getStringOrDefault("apSignature"));
    model.setApInstructions(cursor.getStringOrDefault("apInstructions"));
    int index_siteDelivery = cursor.getColumnIndex("siteDelivery");
    if(index_siteDelivery != -1 && !cursor.isNull(index_siteDelivery)) {
      model.setSiteDelivery(cursor.getBoolean(index_siteDelivery));
    } else {
      model.setSiteDelivery(false);
    }
    int index_alreadySent = cursor.getColumnIndex("alreadySent");
    if(index_alreadySent != -1 && !cursor.isNull(index_alreadySent)) {
      model.setAlreadySent(cursor.getBoolean(index_alreadySent));
    } else {
      model.setAlreadySent(false);
    }
    model.setJobClassId(cursor.getLongOrDefault("job_class_id", null));
    model.setJobTypeId(cursor.getLongOrDefault("job_type_id", null));
    model.setEmployeesRelated(cursor.getStringOrDefault("employees_related"));
    model.setTruckLicense(cursor.getStringOrDefault("truckLicense"));
  }

  /**
   * Runs a count query on the FlowManager table, filtered by getPrimaryConditionClause, so the
   * result depends on the id only; the model's other fields play no part.
   */
  @Override
  public final boolean exists(FlowManager model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(FlowManager.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds a one-term condition, id equal to the model's id. exists relies on it, so changing the
   * key here changes which row exists matches.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(FlowManager model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
