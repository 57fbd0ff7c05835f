/*
 * Maps the ItemNotification model onto one SQLite table through DBFlow's ModelAdapter contract.
 * The static Property fields name the 43 columns for query building, and the instance methods copy
 * model fields into ContentValues or prepared-statement slots, and back out of a cursor. Each
 * write path binds columns in a fixed order that must match its SQL string, so the insert,
 * compiled, update and delete queries change together with their bind methods. Dates go through
 * one DateConverter taken from the database holder in the constructor. The static date properties
 * reach the same converter through the adapter instance registered with FlowManager.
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
 * DBFlow builds the single instance of this adapter from a DatabaseHolder and DatabaseDefinition,
 * and every model read or write for the table passes through it, so column order here is a
 * contract shared by several methods and strings.
 */
public final class ItemNotification_Table extends ModelAdapter<ItemNotification> {
  /**
   * Primary key column; it is also the auto-increment column named by
   * getAutoIncrementingColumnName, the only column in getPrimaryConditionClause, and the one
   * tested by the WHERE clauses of the update and delete queries.
   */
  public static final Property<Long> id = new Property<>(ItemNotification.class, "id");

  /**
   * Long columns like this one are written with bindNumberOrNull and read with a null default, so
   * a model value of null round-trips as SQL NULL rather than turning into zero.
   */
  public static final Property<Long> company_id = new Property<>(ItemNotification.class, "company_id");

  public static final Property<Long> user_id = new Property<>(ItemNotification.class, "user_id");

  public static final Property<Long> user_department_id = new Property<>(ItemNotification.class, "user_department_id");

  public static final Property<Long> notification_class_id = new Property<>(ItemNotification.class, "notification_class_id");

  /**
   * String columns are written with bindStringOrNull and read with getStringOrDefault, so a null
   * string is stored as NULL and comes back as null.
   */
  public static final Property<String> notification_class_code = new Property<>(ItemNotification.class, "notification_class_code");

  public static final Property<Long> notification_priority_id = new Property<>(ItemNotification.class, "notification_priority_id");

  public static final Property<String> notification_priority_code = new Property<>(ItemNotification.class, "notification_priority_code");

  /**
   * The column is named obj_part_id, but the model accessors are getNotificationObjPartId and
   * setNotificationObjPartId, so renaming either side means editing every bind method and
   * loadFromCursor, not just this property.
   */
  public static final Property<Long> obj_part_id = new Property<>(ItemNotification.class, "obj_part_id");

  public static final Property<String> obj_part_code = new Property<>(ItemNotification.class, "obj_part_code");

  public static final Property<Long> item_id = new Property<>(ItemNotification.class, "item_id");

  public static final Property<String> item_code = new Property<>(ItemNotification.class, "item_code");

  public static final Property<String> description = new Property<>(ItemNotification.class, "description");

  public static final Property<String> notes = new Property<>(ItemNotification.class, "notes");

  /**
   * Boolean column stored as INTEGER 1 or 0; in loadFromCursor a NULL or absent value reads back
   * as false, never as null.
   */
  public static final Property<Boolean> stop_check = new Property<>(ItemNotification.class, "stop_check");

  public static final Property<String> sychronization_erp_code = new Property<>(ItemNotification.class, "sychronization_erp_code");

  /**
   * Date column stored as INTEGER; the getter resolves the converter lazily by fetching the
   * adapter registered for the model class, so this static property can convert date values in
   * queries only after DBFlow has built that adapter.
   */
  public static final TypeConvertedProperty<Long, Date> sychronization_erp_date = new TypeConvertedProperty<>(ItemNotification.class, "sychronization_erp_date", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      // The cast assumes the adapter FlowManager holds for the model class is this type; any other
      // adapter type would throw ClassCastException here.
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      // Handing back the adapter's own converter field means query conditions on this property
      // encode dates exactly as the bind methods and loadFromCursor do.
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> photo1 = new Property<>(ItemNotification.class, "photo1");

  public static final Property<String> photo2 = new Property<>(ItemNotification.class, "photo2");

  public static final Property<String> photo3 = new Property<>(ItemNotification.class, "photo3");

  public static final Property<String> photo4 = new Property<>(ItemNotification.class, "photo4");

  public static final Property<String> photo5 = new Property<>(ItemNotification.class, "photo5");

  /**
   * Same lazy converter lookup as sychronization_erp_date; the model side uses getCreateDate and
   * setCreateDate, whose names differ from the column name.
   */
  public static final TypeConvertedProperty<Long, Date> created_date = new TypeConvertedProperty<>(ItemNotification.class, "created_date", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> created_by = new Property<>(ItemNotification.class, "created_by");

  /**
   * Same lazy converter lookup; read and written through getModifiedDate and setModifiedDate.
   */
  public static final TypeConvertedProperty<Long, Date> modified_date = new TypeConvertedProperty<>(ItemNotification.class, "modified_date", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> modified_by = new Property<>(ItemNotification.class, "modified_by");

  /**
   * Boolean column stored as 1 or 0 and read back as false when NULL; its camelCase name must be
   * matched exactly in getProperty, because the switch there compares strings case-sensitively.
   */
  public static final Property<Boolean> alreadySent = new Property<>(ItemNotification.class, "alreadySent");

  /**
   * Integer columns such as this are read with getIntOrDefault and a null default, so an empty
   * column gives a null Integer rather than 0.
   */
  public static final Property<Integer> internal_id = new Property<>(ItemNotification.class, "internal_id");

  public static final Property<Integer> notification_number = new Property<>(ItemNotification.class, "notification_number");

  public static final Property<Integer> supStage = new Property<>(ItemNotification.class, "supStage");

  public static final Property<Integer> supApprovalStatus = new Property<>(ItemNotification.class, "supApprovalStatus");

  public static final Property<Integer> supPriority = new Property<>(ItemNotification.class, "supPriority");

  /**
   * All of the sup date columns use the one shared converter, so changing how dates are stored
   * affects them together with created_date and modified_date.
   */
  public static final TypeConvertedProperty<Long, Date> supReportedDate = new TypeConvertedProperty<>(ItemNotification.class, "supReportedDate", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Same lazy converter lookup as the other date properties.
   */
  public static final TypeConvertedProperty<Long, Date> supRequestedStart = new TypeConvertedProperty<>(ItemNotification.class, "supRequestedStart", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Same lazy converter lookup; stored as INTEGER like every date column here.
   */
  public static final TypeConvertedProperty<Long, Date> supRequestedEnd = new TypeConvertedProperty<>(ItemNotification.class, "supRequestedEnd", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Same lazy converter lookup as the other date properties.
   */
  public static final TypeConvertedProperty<Long, Date> supFirstResponseBy = new TypeConvertedProperty<>(ItemNotification.class, "supFirstResponseBy", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Same lazy converter lookup as the other date properties.
   */
  public static final TypeConvertedProperty<Long, Date> supDueBy = new TypeConvertedProperty<>(ItemNotification.class, "supDueBy", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> supAssignedUser = new Property<>(ItemNotification.class, "supAssignedUser");

  public static final Property<String> supAssignedUserStr = new Property<>(ItemNotification.class, "supAssignedUserStr");

  /**
   * Numeric column among the sup text columns; it is bound with bindNumberOrNull, not
   * bindStringOrNull.
   */
  public static final Property<Long> supVendorCustodyId = new Property<>(ItemNotification.class, "supVendorCustodyId");

  public static final Property<String> supProblemDescription = new Property<>(ItemNotification.class, "supProblemDescription");

  public static final Property<String> supProblemResultDescription = new Property<>(ItemNotification.class, "supProblemResultDescription");

  /**
   * Last column in every list: slot 42 + start in bindToInsertStatement, slot 43 in the update SET
   * list, and the final entry of ALL_COLUMN_PROPERTIES and the creation query.
   */
  public static final TypeConvertedProperty<Long, Date> supFinishedDate = new TypeConvertedProperty<>(ItemNotification.class, "supFinishedDate", true,
        new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      ItemNotification_Table adapter = (ItemNotification_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Holds all 43 columns in the same order as the creation query and the compiled insert;
   * getAllColumnProperties returns this array itself, so writing into it changes it for every
   * caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,company_id,user_id,user_department_id,notification_class_id,notification_class_code,notification_priority_id,notification_priority_code,obj_part_id,obj_part_code,item_id,item_code,description,notes,stop_check,sychronization_erp_code,sychronization_erp_date,photo1,photo2,photo3,photo4,photo5,created_date,created_by,modified_date,modified_by,alreadySent,internal_id,notification_number,supStage,supApprovalStatus,supPriority,supReportedDate,supRequestedStart,supRequestedEnd,supFirstResponseBy,supDueBy,supAssignedUser,supAssignedUserStr,supVendorCustodyId,supProblemDescription,supProblemResultDescription,supFinishedDate};

  /**
   * Converts between java.util.Date on the model and the Long stored in INTEGER columns; every
   * date bind, every date read in loadFromCursor and every static date property's getter use this
   * one field.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * The converter is fetched once here, so all later conversions depend on what the holder had
   * registered for Date when this adapter was built.
   */
  public ItemNotification_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter;
    // Looks up the converter the holder registered for java.util.Date.
    typeConverter = holder.getTypeConverterForClass(Date.class);
    // The cast requires that converter to be a DateConverter; a different registered type would
    // fail here with ClassCastException, when the adapter is constructed.
    global_typeConverterDateConverter = (DateConverter) typeConverter;
  }

  @Override
  public final Class<ItemNotification> getModelClass() {
    return ItemNotification.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, the same form used inside every SQL string below.
    return "`ItemNotification`";
  }

  @Override
  public final ItemNotification newInstance() {
    // Gives loaders a blank model that loadFromCursor then fills column by column.
    return new ItemNotification();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Must agree with the "UPDATE OR REPLACE" in getUpdateStatementQuery: an update that collides
    // with another row's unique key replaces that row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Must agree with the "INSERT OR IGNORE" in both insert queries: an insert that collides, for
    // example on an id already in the table, is dropped without an error.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets a caller pass either id or `id` and reach the same case; since a String
    // switch is case-sensitive, a name such as ID does not match and falls to the default.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`user_id`": {
        return user_id;
      }
      case "`user_department_id`": {
        return user_department_id;
      }
      case "`notification_class_id`": {
        return notification_class_id;
      }
      case "`notification_class_code`": {
        return notification_class_code;
      }
      case "`notification_priority_id`": {
        return notification_priority_id;
      }
      case "`notification_priority_code`": {
        return notification_priority_code;
      }
      case "`obj_part_id`": {
        return obj_part_id;
      }
      case "`obj_part_code`": {
        return obj_part_code;
      }
      case "`item_id`": {
        return item_id;
      }
      case "`item_code`": {
        return item_code;
      }
      case "`description`": {
        return description;
      }
      case "`notes`": {
        return notes;
      }
      case "`stop_check`": {
        return stop_check;
      }
      case "`sychronization_erp_code`": {
        return sychronization_erp_code;
      }
      case "`sychronization_erp_date`": {
        return sychronization_erp_date;
      }
      case "`photo1`": {
        return photo1;
      }
      case "`photo2`": {
        return photo2;
      }
      case "`photo3`": {
        return photo3;
      }
      case "`photo4`": {
        return photo4;
      }
      case "`photo5`": {
        return photo5;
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
      case "`alreadySent`": {
        return alreadySent;
      }
      case "`internal_id`": {
        return internal_id;
      }
      case "`notification_number`": {
        return notification_number;
      }
      case "`supStage`": {
        return supStage;
      }
      case "`supApprovalStatus`": {
        return supApprovalStatus;
      }
      case "`supPriority`": {
        return supPriority;
      }
      case "`supReportedDate`": {
        return supReportedDate;
      }
      case "`supRequestedStart`": {
        return supRequestedStart;
      }
      case "`supRequestedEnd`": {
        return supRequestedEnd;
      }
      case "`supFirstResponseBy`": {
        return supFirstResponseBy;
      }
      case "`supDueBy`": {
        return supDueBy;
      }
      case "`supAssignedUser`": {
        return supAssignedUser;
      }
      case "`supAssignedUserStr`": {
        return supAssignedUserStr;
      }
      case "`supVendorCustodyId`": {
        return supVendorCustodyId;
      }
      case "`supProblemDescription`": {
        return supProblemDescription;
      }
      case "`supProblemResultDescription`": {
        return supProblemResultDescription;
      }
      case "`supFinishedDate`": {
        return supFinishedDate;
      }
      // Any name outside these 43 columns, including one from another table, ends here with
      // IllegalArgumentException instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ItemNotification model, Number id) {
     // Receives the row id SQLite assigned after an insert; longValue converts whatever Number
     // type arrives into the Long the model stores.
     model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ItemNotification model) {
    // Returns the model's id unchanged, which may be null before the model is first saved.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Plain name without backticks, unlike the quoted names used in getProperty and the SQL
    // strings.
    return "id";
  }

  @Override
  public final ModelSaver<ItemNotification> createSingleModelSaver() {
    // An auto-increment saver, which relies on updateAutoIncrement to copy the new row id back
    // into the model after an insert.
    return new AutoIncrementModelSaver<ItemNotification>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ItemNotification model) {
    // Keys are backtick-quoted column names; id is left out so SQLite's AUTOINCREMENT can assign
    // it, and bindToContentValues adds it when the full row is wanted.
    values.put("`company_id`", model.getCompanyId());
    values.put("`user_id`", model.getUserId());
    values.put("`user_department_id`", model.getUserDepartmentId());
    values.put("`notification_class_id`", model.getNotificationClassId());
    values.put("`notification_class_code`", model.getNotificationClassCode());
    values.put("`notification_priority_id`", model.getNotificationPriorityId());
    values.put("`notification_priority_code`", model.getNotificationPriorityCode());
    values.put("`obj_part_id`", model.getNotificationObjPartId());
    values.put("`obj_part_code`", model.getNotificationObjPartCode());
    values.put("`item_id`", model.getItemId());
    values.put("`item_code`", model.getItemCode());
    values.put("`description`", model.getDescription());
    values.put("`notes`", model.getNotes());
    // The boolean becomes 1 or 0, the same encoding bindLong uses in the statement binds and
    // getBoolean reads back.
    values.put("`stop_check`", model.isStopCheck() ? 1 : 0);
    values.put("`sychronization_erp_code`", model.getSychronizationERPCode());
    // A null date is put as null directly, so the converter only ever sees non-null dates on this
    // path.
    values.put("`sychronization_erp_date`", model.getSychronizationERPDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSychronizationERPDate()) : null);
    values.put("`photo1`", model.getPhoto1());
    values.put("`photo2`", model.getPhoto2());
    values.put("`photo3`", model.getPhoto3());
    values.put("`photo4`", model.getPhoto4());
    values.put("`photo5`", model.getPhoto5());
    values.put("`created_date`", model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    values.put("`created_by`", model.getCreatedBy());
    values.put("`modified_date`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`modified_by`", model.getModifiedBy());
    values.put("`alreadySent`", model.isAlreadySent() ? 1 : 0);
    values.put("`internal_id`", model.getInternalId());
    values.put("`notification_number`", model.getNotificationNumber());
    values.put("`supStage`", model.getSupStage());
    values.put("`supApprovalStatus`", model.getSupApprovalStatus());
    values.put("`supPriority`", model.getSupPriority());
    values.put("`supReportedDate`", model.getSupReportedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSupReportedDate()) : null);
    values.put("`supRequestedStart`", model.getSupRequestedStart() != null ? global_typeConverterDateConverter.getDBValue(model.getSupRequestedStart()) : null);
    values.put("`supRequestedEnd`", model.getSupRequestedEnd() != null ? global_typeConverterDateConverter.getDBValue(model.getSupRequestedEnd()) : null);
    values.put("`supFirstResponseBy`", model.getSupFirstResponseBy() != null ? global_typeConverterDateConverter.getDBValue(model.getSupFirstResponseBy()) : null);
    values.put("`supDueBy`", model.getSupDueBy() != null ? global_typeConverterDateConverter.getDBValue(model.getSupDueBy()) : null);
    values.put("`supAssignedUser`", model.getSupAssignedUser());
    values.put("`supAssignedUserStr`", model.getSupAssignedUserStr());
    values.put("`supVendorCustodyId`", model.getSupVendorCustodyId());
    values.put("`supProblemDescription`", model.getSupProblemDescription());
    values.put("`supProblemResultDescription`", model.getSupProblemResultDescription());
    values.put("`supFinishedDate`", model.getSupFinishedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSupFinishedDate()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ItemNotification model) {
    // Putting id first and then every other column through bindToInsertValues gives all 43 keys
    // for a full row.
    values.put("`id`", model.getId());
    // Reusing bindToInsertValues keeps the column list for the non-key fields in one place.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      ItemNotification model, int start) {
    // Slot numbers are offset by start: with start 0 they fill the 42 placeholders of
    // getInsertStatementQuery, company_id at 1 through supFinishedDate at 42, and with start 1
    // each shifts up one so id can occupy slot 1.
    sqLiteStatement.bindNumberOrNull(1 + start, model.getCompanyId());
    sqLiteStatement.bindNumberOrNull(2 + start, model.getUserId());
    sqLiteStatement.bindNumberOrNull(3 + start, model.getUserDepartmentId());
    sqLiteStatement.bindNumberOrNull(4 + start, model.getNotificationClassId());
    sqLiteStatement.bindStringOrNull(5 + start, model.getNotificationClassCode());
    sqLiteStatement.bindNumberOrNull(6 + start, model.getNotificationPriorityId());
    sqLiteStatement.bindStringOrNull(7 + start, model.getNotificationPriorityCode());
    sqLiteStatement.bindNumberOrNull(8 + start, model.getNotificationObjPartId());
    sqLiteStatement.bindStringOrNull(9 + start, model.getNotificationObjPartCode());
    sqLiteStatement.bindNumberOrNull(10 + start, model.getItemId());
    sqLiteStatement.bindStringOrNull(11 + start, model.getItemCode());
    sqLiteStatement.bindStringOrNull(12 + start, model.getDescription());
    sqLiteStatement.bindStringOrNull(13 + start, model.getNotes());
    // bindLong is used because the expression always yields 1L or 0L, so there is no null to
    // handle.
    sqLiteStatement.bindLong(14 + start, model.isStopCheck() ? 1L : 0L);
    sqLiteStatement.bindStringOrNull(15 + start, model.getSychronizationERPCode());
    // The null check keeps the column NULL instead of handing a null date to the converter.
    sqLiteStatement.bindNumberOrNull(16 + start, model.getSychronizationERPDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSychronizationERPDate()) : null);
    sqLiteStatement.bindStringOrNull(17 + start, model.getPhoto1());
    sqLiteStatement.bindStringOrNull(18 + start, model.getPhoto2());
    sqLiteStatement.bindStringOrNull(19 + start, model.getPhoto3());
    sqLiteStatement.bindStringOrNull(20 + start, model.getPhoto4());
    sqLiteStatement.bindStringOrNull(21 + start, model.getPhoto5());
    // created_date is read from getCreateDate; a null date is bound as NULL.
    sqLiteStatement.bindNumberOrNull(22 + start, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    sqLiteStatement.bindStringOrNull(23 + start, model.getCreatedBy());
    sqLiteStatement.bindNumberOrNull(24 + start, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    sqLiteStatement.bindStringOrNull(25 + start, model.getModifiedBy());
    sqLiteStatement.bindLong(26 + start, model.isAlreadySent() ? 1L : 0L);
    sqLiteStatement.bindNumberOrNull(27 + start, model.getInternalId());
    sqLiteStatement.bindNumberOrNull(28 + start, model.getNotificationNumber());
    sqLiteStatement.bindNumberOrNull(29 + start, model.getSupStage());
    sqLiteStatement.bindNumberOrNull(30 + start, model.getSupApprovalStatus());
    sqLiteStatement.bindNumberOrNull(31 + start, model.getSupPriority());
    sqLiteStatement.bindNumberOrNull(32 + start, model.getSupReportedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSupReportedDate()) : null);
    sqLiteStatement.bindNumberOrNull(33 + start, model.getSupRequestedStart() != null ? global_typeConverterDateConverter.getDBValue(model.getSupRequestedStart()) : null);
    sqLiteStatement.bindNumberOrNull(34 + start, model.getSupRequestedEnd() != null ? global_typeConverterDateConverter.getDBValue(model.getSupRequestedEnd()) : null);
    sqLiteStatement.bindNumberOrNull(35 + start, model.getSupFirstResponseBy() != null ? global_typeConverterDateConverter.getDBValue(model.getSupFirstResponseBy()) : null);
    sqLiteStatement.bindNumberOrNull(36 + start, model.getSupDueBy() != null ? global_typeConverterDateConverter.getDBValue(model.getSupDueBy()) : null);
    sqLiteStatement.bindStringOrNull(37 + start, model.getSupAssignedUser());
    sqLiteStatement.bindStringOrNull(38 + start, model.getSupAssignedUserStr());
    sqLiteStatement.bindNumberOrNull(39 + start, model.getSupVendorCustodyId());
    sqLiteStatement.bindStringOrNull(40 + start, model.getSupProblemDescription());
    sqLiteStatement.bindStringOrNull(41 + start, model.getSupProblemResultDescription());
    // Highest slot of this method; a new column has to be appended here, to both insert queries
    // and to bindToUpdateStatement in the same position.
    sqLiteStatement.bindNumberOrNull(42 + start, model.getSupFinishedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSupFinishedDate()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, ItemNotification model) {
    // Slot 1 of getCompiledStatementQuery is the id column, the one column the plain insert leaves
    // out.
    sqLiteStatement.bindNumberOrNull(1, model.getId());
    // With start 1 every column moves up one slot, for example company_id to 1 + 1 = 2 and
    // supFinishedDate to 42 + 1 = 43, matching the 43 placeholders of the compiled query.
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
      ItemNotification model) {
    // Slots 1 to 43 follow the SET list of getUpdateStatementQuery in order, beginning with id,
    // which is assigned its current value.
    sqLiteStatement.bindNumberOrNull(1, model.getId());
    sqLiteStatement.bindNumberOrNull(2, model.getCompanyId());
    sqLiteStatement.bindNumberOrNull(3, model.getUserId());
    sqLiteStatement.bindNumberOrNull(4, model.getUserDepartmentId());
    sqLiteStatement.bindNumberOrNull(5, model.getNotificationClassId());
    sqLiteStatement.bindStringOrNull(6, model.getNotificationClassCode());
    sqLiteStatement.bindNumberOrNull(7, model.getNotificationPriorityId());
    sqLiteStatement.bindStringOrNull(8, model.getNotificationPriorityCode());
    sqLiteStatement.bindNumberOrNull(9, model.getNotificationObjPartId());
    sqLiteStatement.bindStringOrNull(10, model.getNotificationObjPartCode());
    sqLiteStatement.bindNumberOrNull(11, model.getItemId());
    sqLiteStatement.bindStringOrNull(12, model.getItemCode());
    sqLiteStatement.bindStringOrNull(13, model.getDescription());
    sqLiteStatement.bindStringOrNull(14, model.getNotes());
    sqLiteStatement.bindLong(15, model.isStopCheck() ? 1L : 0L);
    sqLiteStatement.bindStringOrNull(16, model.getSychronizationERPCode());
    sqLiteStatement.bindNumberOrNull(17, model.getSychronizationERPDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSychronizationERPDate()) : null);
    sqLiteStatement.bindStringOrNull(18, model.getPhoto1());
    sqLiteStatement.bindStringOrNull(19, model.getPhoto2());
    sqLiteStatement.bindStringOrNull(20, model.getPhoto3());
    sqLiteStatement.bindStringOrNull(21, model.getPhoto4());
    sqLiteStatement.bindStringOrNull(22, model.getPhoto5());
    sqLiteStatement.bindNumberOrNull(23, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    sqLiteStatement.bindStringOrNull(24, model.getCreatedBy());
    sqLiteStatement.bindNumberOrNull(25, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    sqLiteStatement.bindStringOrNull(26, model.getModifiedBy());
    sqLiteStatement.bindLong(27, model.isAlreadySent() ? 1L : 0L);
    sqLiteStatement.bindNumberOrNull(28, model.getInternalId());
    sqLiteStatement.bindNumberOrNull(29, model.getNotificationNumber());
    sqLiteStatement.bindNumberOrNull(30, model.getSupStage());
    sqLiteStatement.bindNumberOrNull(31, model.getSupApprovalStatus());
    sqLiteStatement.bindNumberOrNull(32, model.getSupPriority());
    sqLiteStatement.bindNumberOrNull(33, model.getSupReportedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSupReportedDate()) : null);
    sqLiteStatement.bindNumberOrNull(34, model.getSupRequestedStart() != null ? global_typeConverterDateConverter.getDBValue(model.getSupRequestedStart()) : null);
    sqLiteStatement.bindNumberOrNull(35, model.getSupRequestedEnd() != null ? global_typeConverterDateConverter.getDBValue(model.getSupRequestedEnd()) : null);
    sqLiteStatement.bindNumberOrNull(36, model.getSupFirstResponseBy() != null ? global_typeConverterDateConverter.getDBValue(model.getSupFirstResponseBy()) : null);
    sqLiteStatement.bindNumberOrNull(37, model.getSupDueBy() != null ? global_typeConverterDateConverter.getDBValue(model.getSupDueBy()) : null);
    sqLiteStatement.bindStringOrNull(38, model.getSupAssignedUser());
    sqLiteStatement.bindStringOrNull(39, model.getSupAssignedUserStr());
    sqLiteStatement.bindNumberOrNull(40, model.getSupVendorCustodyId());
    sqLiteStatement.bindStringOrNull(41, model.getSupProblemDescription());
    sqLiteStatement.bindStringOrNull(42, model.getSupProblemResultDescription());
    sqLiteStatement.bindNumberOrNull(43, model.getSupFinishedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getSupFinishedDate()) : null);
    // Slot 44 is the WHERE id=? placeholder; it gets the same id as slot 1, so the matched row
    // keeps its key.
    sqLiteStatement.bindNumberOrNull(44, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      ItemNotification model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    sqLiteStatement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lists 42 columns without id, so SQLite assigns the key; the 42 placeholders are filled by
    // bindToInsertStatement with start 0.
    return "INSERT OR IGNORE INTO `ItemNotification`(`company_id`,`user_id`,`user_department_id`,`notification_class_id`,`notification_class_code`,`notification_priority_id`,`notification_priority_code`,`obj_part_id`,`obj_part_code`,`item_id`,`item_code`,`description`,`notes`,`stop_check`,`sychronization_erp_code`,`sychronization_erp_date`,`photo1`,`photo2`,`photo3`,`photo4`,`photo5`,`created_date`,`created_by`,`modified_date`,`modified_by`,`alreadySent`,`internal_id`,`notification_number`,`supStage`,`supApprovalStatus`,`supPriority`,`supReportedDate`,`supRequestedStart`,`supRequestedEnd`,`supFirstResponseBy`,`supDueBy`,`supAssignedUser`,`supAssignedUserStr`,`supVendorCustodyId`,`supProblemDescription`,`supProblemResultDescription`,`supFinishedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same columns as the plain insert with id first, 43 placeholders in all; with OR IGNORE, an
    // explicit id already present leaves the existing row unchanged.
    return "INSERT OR IGNORE INTO `ItemNotification`(`id`,`company_id`,`user_id`,`user_department_id`,`notification_class_id`,`notification_class_code`,`notification_priority_id`,`notification_priority_code`,`obj_part_id`,`obj_part_code`,`item_id`,`item_code`,`description`,`notes`,`stop_check`,`sychronization_erp_code`,`sychronization_erp_date`,`photo1`,`photo2`,`photo3`,`photo4`,`photo5`,`created_date`,`created_by`,`modified_date`,`modified_by`,`alreadySent`,`internal_id`,`notification_number`,`supStage`,`supApprovalStatus`,`supPriority`,`supReportedDate`,`supRequestedStart`,`supRequestedEnd`,`supFirstResponseBy`,`supDueBy`,`supAssignedUser`,`supAssignedUserStr`,`supVendorCustodyId`,`supProblemDescription`,`supProblemResultDescription`,`supFinishedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 43 SET placeholders plus the WHERE id, 44 in all, bound by bindToUpdateStatement; OR REPLACE
    // matches getUpdateOnConflictAction.
    return "UPDATE OR REPLACE `ItemNotification` SET `id`=?,`company_id`=?,`user_id`=?,`user_department_id`=?,`notification_class_id`=?,`notification_class_code`=?,`notification_priority_id`=?,`notification_priority_code`=?,`obj_part_id`=?,`obj_part_code`=?,`item_id`=?,`item_code`=?,`description`=?,`notes`=?,`stop_check`=?,`sychronization_erp_code`=?,`sychronization_erp_date`=?,`photo1`=?,`photo2`=?,`photo3`=?,`photo4`=?,`photo5`=?,`created_date`=?,`created_by`=?,`modified_date`=?,`modified_by`=?,`alreadySent`=?,`internal_id`=?,`notification_number`=?,`supStage`=?,`supApprovalStatus`=?,`supPriority`=?,`supReportedDate`=?,`supRequestedStart`=?,`supRequestedEnd`=?,`supFirstResponseBy`=?,`supDueBy`=?,`supAssignedUser`=?,`supAssignedUserStr`=?,`supVendorCustodyId`=?,`supProblemDescription`=?,`supProblemResultDescription`=?,`supFinishedDate`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Because id is the primary key, this removes at most one row.
    return "DELETE FROM `ItemNotification` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so a column added to this statement does
    // not appear in such a table through this query alone.
    return "CREATE TABLE IF NOT EXISTS `ItemNotification`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `company_id` INTEGER, `user_id` INTEGER, `user_department_id` INTEGER, `notification_class_id` INTEGER, `notification_class_code` TEXT, `notification_priority_id` INTEGER, `notification_priority_code` TEXT, `obj_part_id` INTEGER, `obj_part_code` TEXT, `item_id` INTEGER, `item_code` TEXT, `description` TEXT, `notes` TEXT, `stop_check` INTEGER, `sychronization_erp_code` TEXT, `sychronization_erp_date` INTEGER, `photo1` TEXT, `photo2` TEXT, `photo3` TEXT, `photo4` TEXT, `photo5` TEXT, `created_date` INTEGER, `created_by` TEXT, `modified_date` INTEGER, `modified_by` TEXT, `alreadySent` INTEGER, `internal_id` INTEGER, `notification_number` INTEGER, `supStage` INTEGER, `supApprovalStatus` INTEGER, `supPriority` INTEGER, `supReportedDate` INTEGER, `supRequestedStart` INTEGER, `supRequestedEnd` INTEGER, `supFirstResponseBy` INTEGER, `supDueBy` INTEGER, `supAssignedUser` TEXT, `supAssignedUserStr` TEXT, `supVendorCustodyId` INTEGER, `supProblemDescription` TEXT, `supProblemResultDescription` TEXT, `supFinishedDate` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemNotification model) {
    // getLongOrDefault with a null default returns null when the column is missing from the cursor
    // or holds NULL, instead of 0.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    model.setUserId(cursor.getLongOrDefault("user_id", null));
    model.setUserDepartmentId(cursor.getLongOrDefault("user_department_id", null));
    model.setNotificationClassId(cursor.getLongOrDefault("notification_class_id", null));
    // getStringOrDefault gives null for a missing or NULL column.
    model.setNotificationClassCode(cursor.getStringOrDefault("notification_class_code"));
    model.setNotificationPriorityId(cursor.getLongOrDefault("notification_priority_id", null));
    model.setNotificationPriorityCode(cursor.getStringOrDefault("notification_priority_code"));
    model.setNotificationObjPartId(cursor.getLongOrDefault("obj_part_id", null));
    model.setNotificationObjPartCode(cursor.getStringOrDefault("obj_part_code"));
    model.setItemId(cursor.getLongOrDefault("item_id", null));
    model.setItemCode(cursor.getStringOrDefault("item_code"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setNotes(cursor.getStringOrDefault("notes"));
    // getColumnIndex returns -1 when the cursor's projection lacks the column, so a select of only
    // some columns falls through to the default instead of throwing.
    int columnIndexstop_check = cursor.getColumnIndex("stop_check");
    if (columnIndexstop_check != -1 && !cursor.isNull(columnIndexstop_check)) {
      model.setStopCheck(cursor.getBoolean(columnIndexstop_check));
    } else {
      // Both a NULL value and an absent column end up as false.
      model.setStopCheck(false);
    }
    model.setSychronizationERPCode(cursor.getStringOrDefault("sychronization_erp_code"));
    // Dates follow the same index check; getLong is reached only when the column is present and
    // non-null.
    int columnIndexsychronization_erp_date = cursor.getColumnIndex("sychronization_erp_date");
    if (columnIndexsychronization_erp_date != -1 && !cursor.isNull(columnIndexsychronization_erp_date)) {
      model.setSychronizationERPDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexsychronization_erp_date)));
    } else {
      // Null goes through the converter instead of being set directly, and DBFlow's DateConverter
      // maps a null Long to a null Date.
      model.setSychronizationERPDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setPhoto1(cursor.getStringOrDefault("photo1"));
    model.setPhoto2(cursor.getStringOrDefault("photo2"));
    model.setPhoto3(cursor.getStringOrDefault("photo3"));
    model.setPhoto4(cursor.getStringOrDefault("photo4"));
    model.setPhoto5(cursor.getStringOrDefault("photo5"));
    int columnIndexcreated_date = cursor.getColumnIndex("created_date");
    if (columnIndexcreated_date != -1 && !cursor.isNull(columnIndexcreated_date)) {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexcreated_date)));
    } else {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("created_by"));
    int columnIndexmodified_date = cursor.getColumnIndex("modified_date");
    if (columnIndexmodified_date != -1 && !cursor.isNull(columnIndexmodified_date)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexmodified_date)));
    } else {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modified_by"));
    // Same index check and false default as stop_check.
    int columnIndexalreadySent = cursor.getColumnIndex("alreadySent");
    if (columnIndexalreadySent != -1 && !cursor.isNull(columnIndexalreadySent)) {
      model.setAlreadySent(cursor.getBoolean(columnIndexalreadySent));
    } else {
      model.setAlreadySent(false);
    }
    // Integer columns use getIntOrDefault with a null default, so an empty column gives null, not
    // 0.
    model.setInternalId(cursor.getIntOrDefault("internal_id", null));
    model.setNotificationNumber(cursor.getIntOrDefault("notification_number", null));
    model.setSupStage(cursor.getIntOrDefault("supStage", null));
    model.setSupApprovalStatus(cursor.getIntOrDefault("supApprovalStatus", null));
    model.setSupPriority(cursor.getIntOrDefault("supPriority", null));
    // The sup date columns repeat the present-and-non-null check before calling getLong.
    int columnIndexsupReportedDate = cursor.getColumnIndex("supReportedDate");
    if (columnIndexsupReportedDate != -1 && !cursor.isNull(columnIndexsupReportedDate)) {
      model.setSupReportedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexsupReportedDate)));
    } else {
      model.setSupReportedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int columnIndexsupRequestedStart = cursor.getColumnIndex("supRequestedStart");
    if (columnIndexsupRequestedStart != -1 && !cursor.isNull(columnIndexsupRequestedStart)) {
      model.setSupRequestedStart(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexsupRequestedStart)));
    } else {
      model.setSupRequestedStart(global_typeConverterDateConverter.getModelValue(null));
    }
    int columnIndexsupRequestedEnd = cursor.getColumnIndex("supRequestedEnd");
    if (columnIndexsupRequestedEnd != -1 && !cursor.isNull(columnIndexsupRequestedEnd)) {
      model.setSupRequestedEnd(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexsupRequestedEnd)));
    } else {
      model.setSupRequestedEnd(global_typeConverterDateConverter.getModelValue(null));
    }
    int columnIndexsupFirstResponseBy = cursor.getColumnIndex("supFirstResponseBy");
    if (columnIndexsupFirstResponseBy != -1 && !cursor.isNull(columnIndexsupFirstResponseBy)) {
      model.setSupFirstResponseBy(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexsupFirstResponseBy)));
    } else {
      model.setSupFirstResponseBy(global_typeConverterDateConverter.getModelValue(null));
    }
    int columnIndexsupDueBy = cursor.getColumnIndex("supDueBy");
    if (columnIndexsupDueBy != -1 && !cursor.isNull(columnIndexsupDueBy)) {
      model.setSupDueBy(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexsupDueBy)));
    } else {
      model.setSupDueBy(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setSupAssignedUser(cursor.getStringOrDefault("supAssignedUser"));
    model.setSupAssignedUserStr(cursor.getStringOrDefault("supAssignedUserStr"));
    // Read as Long, matching the bindNumberOrNull used for this column on write.
    model.setSupVendorCustodyId(cursor.getLongOrDefault("supVendorCustodyId", null));
    model.setSupProblemDescription(cursor.getStringOrDefault("supProblemDescription"));
    model.setSupProblemResultDescription(cursor.getStringOrDefault("supProblemResultDescription"));
    int columnIndexsupFinishedDate = cursor.getColumnIndex("supFinishedDate");
    if (columnIndexsupFinishedDate != -1 && !cursor.isNull(columnIndexsupFinishedDate)) {
      model.setSupFinishedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(columnIndexsupFinishedDate)));
    } else {
      model.setSupFinishedDate(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(ItemNotification model, DatabaseWrapper wrapper) {
    // An id of zero or below returns false without touching the database; an id such as 5 or a
    // null id runs a count query with getPrimaryConditionClause. For example, id 0 gives false,
    // and id 5 gives true only when a row with id 5 exists.
    return ((model.getId() != null && model.getId() > 0)|| model.getId() == null) && SQLite.selectCountOf()
    .from(ItemNotification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemNotification model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The id column alone forms the primary condition, so exists and any lookup by model match on
    // id only.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
