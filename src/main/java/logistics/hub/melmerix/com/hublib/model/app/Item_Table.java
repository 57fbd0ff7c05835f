/*
 * Translates between Item objects and rows of a SQLite table through DBFlow's ModelAdapter
 * contract: one typed Property per column, the SQL for creating, inserting, updating and deleting
 * rows, and code that copies each field into a statement or out of a cursor. The Property fields,
 * ALL_COLUMN_PROPERTIES, getProperty, the three binders, the three statement strings, the creation
 * query and loadFromCursor all follow one 101-column order and must change together. Date fields
 * go through a single DateConverter taken from the DatabaseHolder at construction, booleans are
 * stored as the integers 1 and 0, and rows are keyed on id.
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
 * Maps Item to the table `Item`. The columns added by Migration_Item keep their snake_case names;
 * the older columns are named after the fields. Related objects and lists are not stored here.
 */
public final class Item_Table extends ModelAdapter<Item> {
  /**
   * Each Property carries the column name exactly as spelled in the SQL strings below, so query
   * conditions built from these constants, such as code.eq(value), depend on that spelling.
   * Integer and Long properties map to INTEGER columns, String to TEXT, Double to REAL, and
   * Boolean to INTEGER holding 1 or 0.
   */
  public static final Property<Integer> id = new Property<Integer>(Item.class, "id");

  public static final Property<String> name = new Property<String>(Item.class, "name");

  public static final Property<String> code = new Property<String>(Item.class, "code");

  public static final Property<String> image = new Property<String>(Item.class, "image");

  /**
   * Date columns use a TypeConvertedProperty whose converter is fetched on demand: a static field
   * cannot reach the adapter's instance field, so the getter asks FlowManager for the registered
   * Item adapter and returns its DateConverter. This needs FlowManager to be set up and to hold an
   * Item_Table for Item before such a property converts a value.
   */
  public static final TypeConvertedProperty<Long, Date> lastSeen = new TypeConvertedProperty<Long, Date>(Item.class, "lastSeen", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Item_Table adapter = (Item_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<Integer> objConditionId = new Property<Integer>(Item.class, "objConditionId");

  public static final Property<Integer> objDispositionId = new Property<Integer>(Item.class, "objDispositionId");

  public static final Property<Integer> objDepartmentId = new Property<Integer>(Item.class, "objDepartmentId");

  public static final Property<Integer> objCostCenterId = new Property<Integer>(Item.class, "objCostCenterId");

  /**
   * Several column names do not match the accessor names on Item: obj_pur_cost is read and written
   * through getPurCost and setPurCost, and obj_pur_cost_cur through getPurCostCur and
   * setPurCostCur. Renaming either the column or the accessor means editing the bind and load
   * methods by hand.
   */
  public static final Property<Double> obj_pur_cost = new Property<Double>(Item.class, "obj_pur_cost");

  public static final Property<String> obj_pur_cost_cur = new Property<String>(Item.class, "obj_pur_cost_cur");

  public static final Property<Integer> objCustodyOwnerId = new Property<Integer>(Item.class, "objCustodyOwnerId");

  public static final Property<Integer> objCustodyAssigId = new Property<Integer>(Item.class, "objCustodyAssigId");

  /**
   * areaCurrentId through zoneHomeName hold both ids and denormalised codes and names for the
   * current and home zones; the adapter stores each as given and does not derive names from ids.
   */
  public static final Property<Integer> areaCurrentId = new Property<Integer>(Item.class, "areaCurrentId");

  public static final Property<Integer> areaHomeId = new Property<Integer>(Item.class, "areaHomeId");

  public static final Property<String> zoneCurrentCode = new Property<String>(Item.class, "zoneCurrentCode");

  public static final Property<Integer> zoneCurrentId = new Property<Integer>(Item.class, "zoneCurrentId");

  public static final Property<Integer> zoneHomeId = new Property<Integer>(Item.class, "zoneHomeId");

  public static final Property<Integer> zonePendingId = new Property<Integer>(Item.class, "zonePendingId");

  public static final Property<String> zoneCurrentName = new Property<String>(Item.class, "zoneCurrentName");

  public static final Property<String> zoneHomeCode = new Property<String>(Item.class, "zoneHomeCode");

  public static final Property<String> zoneHomeName = new Property<String>(Item.class, "zoneHomeName");

  /**
   * changeIsPending, moveIsPending and deleted are the first Boolean columns. Every Boolean column
   * here is fed from a primitive boolean getter, so this adapter never writes NULL into one,
   * though a row written by other means may hold NULL and then loads as false.
   */
  public static final Property<Boolean> changeIsPending = new Property<Boolean>(Item.class, "changeIsPending");

  public static final Property<Boolean> moveIsPending = new Property<Boolean>(Item.class, "moveIsPending");

  public static final Property<String> massChangeLabel = new Property<String>(Item.class, "massChangeLabel");

  public static final Property<Boolean> deleted = new Property<Boolean>(Item.class, "deleted");

  public static final Property<Integer> actionId = new Property<Integer>(Item.class, "actionId");

  public static final Property<Integer> objGroupId = new Property<Integer>(Item.class, "objGroupId");

  public static final Property<Integer> objTypeId = new Property<Integer>(Item.class, "objTypeId");

  public static final Property<Integer> objCategoryId = new Property<Integer>(Item.class, "objCategoryId");

  public static final Property<String> status = new Property<String>(Item.class, "status");

  /**
   * latitude and longitude are TEXT, so SQL ordering or comparison on them is textual: "10.5"
   * sorts before "9.1".
   */
  public static final Property<String> latitude = new Property<String>(Item.class, "latitude");

  public static final Property<String> longitude = new Property<String>(Item.class, "longitude");

  public static final Property<Boolean> objNew = new Property<Boolean>(Item.class, "objNew");

  public static final Property<Boolean> autoCode = new Property<Boolean>(Item.class, "autoCode");

  public static final Property<Integer> tplId = new Property<Integer>(Item.class, "tplId");

  /**
   * lastUpdate and imageUpdated are TEXT and bypass the DateConverter, unlike the Date columns
   * further down; whatever string the model holds is stored unchanged.
   */
  public static final Property<String> lastUpdate = new Property<String>(Item.class, "lastUpdate");

  public static final Property<String> imageUpdated = new Property<String>(Item.class, "imageUpdated");

  public static final Property<Integer> reasonId = new Property<Integer>(Item.class, "reasonId");

  public static final Property<String> notes = new Property<String>(Item.class, "notes");

  public static final Property<String> property = new Property<String>(Item.class, "property");

  public static final Property<Boolean> objUpdate = new Property<Boolean>(Item.class, "objUpdate");

  public static final Property<Boolean> objImageUpdate = new Property<Boolean>(Item.class, "objImageUpdate");

  /**
   * logical_exclusion and invoice_number map to isLogicalExclusion and getInvoiceNumber and their
   * setters.
   */
  public static final Property<Boolean> logical_exclusion = new Property<Boolean>(Item.class, "logical_exclusion");

  public static final Property<String> invoice_number = new Property<String>(Item.class, "invoice_number");

  public static final Property<Boolean> found = new Property<Boolean>(Item.class, "found");

  public static final Property<Boolean> foundInventory = new Property<Boolean>(Item.class, "foundInventory");

  public static final Property<Boolean> foundTask = new Property<Boolean>(Item.class, "foundTask");

  public static final Property<String> markerType = new Property<String>(Item.class, "markerType");

  public static final Property<Boolean> searched = new Property<Boolean>(Item.class, "searched");

  public static final Property<Boolean> blackList = new Property<Boolean>(Item.class, "blackList");

  /**
   * The twenty obj_flexible_field columns map in order to getFlexibleFieldValue1 through
   * getFlexibleFieldValue20 and the matching setters; each is plain TEXT.
   */
  public static final Property<String> obj_flexible_field1 = new Property<String>(Item.class, "obj_flexible_field1");

  public static final Property<String> obj_flexible_field2 = new Property<String>(Item.class, "obj_flexible_field2");

  public static final Property<String> obj_flexible_field3 = new Property<String>(Item.class, "obj_flexible_field3");

  public static final Property<String> obj_flexible_field4 = new Property<String>(Item.class, "obj_flexible_field4");

  public static final Property<String> obj_flexible_field5 = new Property<String>(Item.class, "obj_flexible_field5");

  public static final Property<String> obj_flexible_field6 = new Property<String>(Item.class, "obj_flexible_field6");

  public static final Property<String> obj_flexible_field7 = new Property<String>(Item.class, "obj_flexible_field7");

  public static final Property<String> obj_flexible_field8 = new Property<String>(Item.class, "obj_flexible_field8");

  public static final Property<String> obj_flexible_field9 = new Property<String>(Item.class, "obj_flexible_field9");

  public static final Property<String> obj_flexible_field10 = new Property<String>(Item.class, "obj_flexible_field10");

  public static final Property<String> obj_flexible_field11 = new Property<String>(Item.class, "obj_flexible_field11");

  public static final Property<String> obj_flexible_field12 = new Property<String>(Item.class, "obj_flexible_field12");

  public static final Property<String> obj_flexible_field13 = new Property<String>(Item.class, "obj_flexible_field13");

  public static final Property<String> obj_flexible_field14 = new Property<String>(Item.class, "obj_flexible_field14");

  public static final Property<String> obj_flexible_field15 = new Property<String>(Item.class, "obj_flexible_field15");

  public static final Property<String> obj_flexible_field16 = new Property<String>(Item.class, "obj_flexible_field16");

  public static final Property<String> obj_flexible_field17 = new Property<String>(Item.class, "obj_flexible_field17");

  public static final Property<String> obj_flexible_field18 = new Property<String>(Item.class, "obj_flexible_field18");

  public static final Property<String> obj_flexible_field19 = new Property<String>(Item.class, "obj_flexible_field19");

  public static final Property<String> obj_flexible_field20 = new Property<String>(Item.class, "obj_flexible_field20");

  /**
   * obj_local_item maps to isLocalItem and setLocalItem, and routebook_id to getRouteBookId and
   * setRouteBookId.
   */
  public static final Property<Boolean> obj_local_item = new Property<Boolean>(Item.class, "obj_local_item");

  public static final Property<Integer> routebook_id = new Property<Integer>(Item.class, "routebook_id");

  public static final Property<String> tagRead = new Property<String>(Item.class, "tagRead");

  public static final Property<Boolean> disposal = new Property<Boolean>(Item.class, "disposal");

  public static final Property<String> imageHash = new Property<String>(Item.class, "imageHash");

  /**
   * From obj_lot on, the obj_ columns map to accessors without the prefix, for example obj_lot to
   * getLot and obj_technical_location to getTechnicalLocation.
   */
  public static final Property<String> obj_lot = new Property<String>(Item.class, "obj_lot");

  /**
   * Same on-demand converter lookup as lastSeen; every TypeConvertedProperty in this class
   * resolves to the one DateConverter field.
   */
  public static final TypeConvertedProperty<Long, Date> obj_expiration_date = new TypeConvertedProperty<Long, Date>(Item.class, "obj_expiration_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Item_Table adapter = (Item_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<String> obj_criticality_index = new Property<String>(Item.class, "obj_criticality_index");

  public static final Property<String> obj_classification = new Property<String>(Item.class, "obj_classification");

  public static final Property<String> obj_technical_location = new Property<String>(Item.class, "obj_technical_location");

  /**
   * obj_audit_audited is stored as 1 or 0 through isAuditAudited; its date and author columns are
   * separate, so the flag can be set while both stay NULL.
   */
  public static final Property<Boolean> obj_audit_audited = new Property<Boolean>(Item.class, "obj_audit_audited");

  public static final TypeConvertedProperty<Long, Date> obj_audit_audited_date = new TypeConvertedProperty<Long, Date>(Item.class, "obj_audit_audited_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Item_Table adapter = (Item_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<String> obj_audit_audited_by = new Property<String>(Item.class, "obj_audit_audited_by");

  public static final Property<String> serial = new Property<String>(Item.class, "serial");

  public static final Property<Integer> containerId = new Property<Integer>(Item.class, "containerId");

  public static final Property<String> brand = new Property<String>(Item.class, "brand");

  public static final Property<String> model = new Property<String>(Item.class, "model");

  /**
   * user_face_credential_id and obj_dep_months are Long properties, bound through bindNumberOrNull
   * and read with getLongOrDefault, so values beyond the int range are kept; the other numeric ids
   * are Integer and read with getIntOrDefault.
   */
  public static final Property<Long> user_face_credential_id = new Property<Long>(Item.class, "user_face_credential_id");

  public static final Property<String> obj_pur_order = new Property<String>(Item.class, "obj_pur_order");

  public static final TypeConvertedProperty<Long, Date> obj_pur_date = new TypeConvertedProperty<Long, Date>(Item.class, "obj_pur_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Item_Table adapter = (Item_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<String> obj_pur_from = new Property<String>(Item.class, "obj_pur_from");

  /**
   * obj_pur_replace is REAL like obj_pur_cost and is bound with bindDoubleOrNull;
   * obj_pur_replace_curr maps to getPurReplaceCur.
   */
  public static final Property<Double> obj_pur_replace = new Property<Double>(Item.class, "obj_pur_replace");

  public static final Property<String> obj_pur_replace_curr = new Property<String>(Item.class, "obj_pur_replace_curr");

  public static final TypeConvertedProperty<Long, Date> obj_dep_in_service = new TypeConvertedProperty<Long, Date>(Item.class, "obj_dep_in_service", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Item_Table adapter = (Item_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<Long> obj_dep_months = new Property<Long>(Item.class, "obj_dep_months");

  public static final Property<Boolean> alarmed = new Property<Boolean>(Item.class, "alarmed");

  public static final TypeConvertedProperty<Long, Date> alarmed_date = new TypeConvertedProperty<Long, Date>(Item.class, "alarmed_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Item_Table adapter = (Item_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<String> alarmed_by = new Property<String>(Item.class, "alarmed_by");

  public static final TypeConvertedProperty<Long, Date> obj_next_service = new TypeConvertedProperty<Long, Date>(Item.class, "obj_next_service", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Item_Table adapter = (Item_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final TypeConvertedProperty<Long, Date> checkout_estimated_return_date = new TypeConvertedProperty<Long, Date>(Item.class, "checkout_estimated_return_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Item_Table adapter = (Item_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  /**
   * The order here is the table's column order: the nth entry, counting from 1, is bind position n
   * in the insert and update statements. For example name is second and binds at 2 (plus start on
   * insert), and checkout_estimated_return_date is 101st and last.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,code,image,lastSeen,objConditionId,objDispositionId,objDepartmentId,objCostCenterId,obj_pur_cost,obj_pur_cost_cur,objCustodyOwnerId,objCustodyAssigId,areaCurrentId,areaHomeId,zoneCurrentCode,zoneCurrentId,zoneHomeId,zonePendingId,zoneCurrentName,zoneHomeCode,zoneHomeName,changeIsPending,moveIsPending,massChangeLabel,deleted,actionId,objGroupId,objTypeId,objCategoryId,status,latitude,longitude,objNew,autoCode,tplId,lastUpdate,imageUpdated,reasonId,notes,property,objUpdate,objImageUpdate,logical_exclusion,invoice_number,found,foundInventory,foundTask,markerType,searched,blackList,obj_flexible_field1,obj_flexible_field2,obj_flexible_field3,obj_flexible_field4,obj_flexible_field5,obj_flexible_field6,obj_flexible_field7,obj_flexible_field8,obj_flexible_field9,obj_flexible_field10,obj_flexible_field11,obj_flexible_field12,obj_flexible_field13,obj_flexible_field14,obj_flexible_field15,obj_flexible_field16,obj_flexible_field17,obj_flexible_field18,obj_flexible_field19,obj_flexible_field20,obj_local_item,routebook_id,tagRead,disposal,imageHash,obj_lot,obj_expiration_date,obj_criticality_index,obj_classification,obj_technical_location,obj_audit_audited,obj_audit_audited_date,obj_audit_audited_by,serial,containerId,brand,model,user_face_credential_id,obj_pur_order,obj_pur_date,obj_pur_from,obj_pur_replace,obj_pur_replace_curr,obj_dep_in_service,obj_dep_months,alarmed,alarmed_date,alarmed_by,obj_next_service,checkout_estimated_return_date};

  /**
   * Shared by every Date column in the bind and load methods and reached by the static
   * TypeConvertedProperty getters; final, so it is set once in the constructor.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * The holder must map Date to a DateConverter, since the looked-up converter is cast to that
   * class before being kept.
   */
  public Item_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Item> getModelClass() {
    return Item.class;
  }

  /**
   * Returned with backticks in place, matching the quoted table name used in every statement
   * string.
   */
  @Override
  public final String getTableName() {
    return "`Item`";
  }

  /**
   * Gives DBFlow an empty Item to fill, so Item needs an accessible no-argument constructor.
   */
  @Override
  public final Item newInstance() {
    return new Item();
  }

  /**
   * Matches the OR REPLACE clause written into getUpdateStatementQuery.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Matches INSERT OR IGNORE in getCompiledStatementQuery: an insert whose id is already present
   * is skipped without error and the stored row stays as it was, so changing an existing item has
   * to go through the update statement.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  /**
   * Quotes the name with backticks if needed, then matches it exactly and case-sensitively against
   * the 101 quoted column names. For example "lastSeen" becomes "`lastSeen`" and returns the
   * lastSeen property, while "LastSeen" or a column of another table falls to the default branch
   * and throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`code`": {
        return code;
      }
      case "`image`": {
        return image;
      }
      case "`lastSeen`": {
        return lastSeen;
      }
      case "`objConditionId`": {
        return objConditionId;
      }
      case "`objDispositionId`": {
        return objDispositionId;
      }
      case "`objDepartmentId`": {
        return objDepartmentId;
      }
      case "`objCostCenterId`": {
        return objCostCenterId;
      }
      case "`obj_pur_cost`": {
        return obj_pur_cost;
      }
      case "`obj_pur_cost_cur`": {
        return obj_pur_cost_cur;
      }
      case "`objCustodyOwnerId`": {
        return objCustodyOwnerId;
      }
      case "`objCustodyAssigId`": {
        return objCustodyAssigId;
      }
      case "`areaCurrentId`": {
        return areaCurrentId;
      }
      case "`areaHomeId`": {
        return areaHomeId;
      }
      case "`zoneCurrentCode`": {
        return zoneCurrentCode;
      }
      case "`zoneCurrentId`": {
        return zoneCurrentId;
      }
      case "`zoneHomeId`": {
        return zoneHomeId;
      }
      case "`zonePendingId`": {
        return zonePendingId;
      }
      case "`zoneCurrentName`": {
        return zoneCurrentName;
      }
      case "`zoneHomeCode`": {
        return zoneHomeCode;
      }
      case "`zoneHomeName`": {
        return zoneHomeName;
      }
      case "`changeIsPending`": {
        return changeIsPending;
      }
      case "`moveIsPending`": {
        return moveIsPending;
      }
      case "`massChangeLabel`": {
        return massChangeLabel;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`actionId`": {
        return actionId;
      }
      case "`objGroupId`": {
        return objGroupId;
      }
      case "`objTypeId`": {
        return objTypeId;
      }
      case "`objCategoryId`": {
        return objCategoryId;
      }
      case "`status`": {
        return status;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`objNew`": {
        return objNew;
      }
      case "`autoCode`": {
        return autoCode;
      }
      case "`tplId`": {
        return tplId;
      }
      case "`lastUpdate`": {
        return lastUpdate;
      }
      case "`imageUpdated`": {
        return imageUpdated;
      }
      case "`reasonId`": {
        return reasonId;
      }
      case "`notes`": {
        return notes;
      }
      case "`property`": {
        return property;
      }
      case "`objUpdate`": {
        return objUpdate;
      }
      case "`objImageUpdate`": {
        return objImageUpdate;
      }
      case "`logical_exclusion`": {
        return logical_exclusion;
      }
      case "`invoice_number`": {
        return invoice_number;
      }
      case "`found`": {
        return found;
      }
      case "`foundInventory`": {
        return foundInventory;
      }
      case "`foundTask`": {
        return foundTask;
      }
      case "`markerType`": {
        return markerType;
      }
      case "`searched`": {
        return searched;
      }
      case "`blackList`": {
        return blackList;
      }
      case "`obj_flexible_field1`": {
        return obj_flexible_field1;
      }
      case "`obj_flexible_field2`": {
        return obj_flexible_field2;
      }
      case "`obj_flexible_field3`": {
        return obj_flexible_field3;
      }
      case "`obj_flexible_field4`": {
        return obj_flexible_field4;
      }
      case "`obj_flexible_field5`": {
        return obj_flexible_field5;
      }
      case "`obj_flexible_field6`": {
        return obj_flexible_field6;
      }
      case "`obj_flexible_field7`": {
        return obj_flexible_field7;
      }
      case "`obj_flexible_field8`": {
        return obj_flexible_field8;
      }
      case "`obj_flexible_field9`": {
        return obj_flexible_field9;
      }
      case "`obj_flexible_field10`": {
        return obj_flexible_field10;
      }
      case "`obj_flexible_field11`": {
        return obj_flexible_field11;
      }
      case "`obj_flexible_field12`": {
        return obj_flexible_field12;
      }
      case "`obj_flexible_field13`": {
        return obj_flexible_field13;
      }
      case "`obj_flexible_field14`": {
        return obj_flexible_field14;
      }
      case "`obj_flexible_field15`": {
        return obj_flexible_field15;
      }
      case "`obj_flexible_field16`": {
        return obj_flexible_field16;
      }
      case "`obj_flexible_field17`": {
        return obj_flexible_field17;
      }
      case "`obj_flexible_field18`": {
        return obj_flexible_field18;
      }
      case "`obj_flexible_field19`": {
        return obj_flexible_field19;
      }
      case "`obj_flexible_field20`": {
        return obj_flexible_field20;
      }
      case "`obj_local_item`": {
        return obj_local_item;
      }
      case "`routebook_id`": {
        return routebook_id;
      }
      case "`tagRead`": {
        return tagRead;
      }
      case "`disposal`": {
        return disposal;
      }
      case "`imageHash`": {
        return imageHash;
      }
      case "`obj_lot`": {
        return obj_lot;
      }
      case "`obj_expiration_date`": {
        return obj_expiration_date;
      }
      case "`obj_criticality_index`": {
        return obj_criticality_index;
      }
      case "`obj_classification`": {
        return obj_classification;
      }
      case "`obj_technical_location`": {
        return obj_technical_location;
      }
      case "`obj_audit_audited`": {
        return obj_audit_audited;
      }
      case "`obj_audit_audited_date`": {
        return obj_audit_audited_date;
      }
      case "`obj_audit_audited_by`": {
        return obj_audit_audited_by;
      }
      case "`serial`": {
        return serial;
      }
      case "`containerId`": {
        return containerId;
      }
      case "`brand`": {
        return brand;
      }
      case "`model`": {
        return model;
      }
      case "`user_face_credential_id`": {
        return user_face_credential_id;
      }
      case "`obj_pur_order`": {
        return obj_pur_order;
      }
      case "`obj_pur_date`": {
        return obj_pur_date;
      }
      case "`obj_pur_from`": {
        return obj_pur_from;
      }
      case "`obj_pur_replace`": {
        return obj_pur_replace;
      }
      case "`obj_pur_replace_curr`": {
        return obj_pur_replace_curr;
      }
      case "`obj_dep_in_service`": {
        return obj_dep_in_service;
      }
      case "`obj_dep_months`": {
        return obj_dep_months;
      }
      case "`alarmed`": {
        return alarmed;
      }
      case "`alarmed_date`": {
        return alarmed_date;
      }
      case "`alarmed_by`": {
        return alarmed_by;
      }
      case "`obj_next_service`": {
        return obj_next_service;
      }
      case "`checkout_estimated_return_date`": {
        return checkout_estimated_return_date;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns the shared static array itself rather than a copy, so writing into it would change the
   * column list for every later caller.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills a ContentValues map keyed by backtick-quoted column names, carrying the same 101 values
   * as the statement binders. Wrapper values go in as they are, including null; primitive booleans
   * become Integer 1 or 0; each Date is null-checked and turned into a Long by the converter, so a
   * missing date stores NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Item model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`code`", model.getCode());
    values.put("`image`", model.getImage());
    // The null check is needed because the converter is handed a Date; a Date whose getTime() is
    // 1000 is stored as 1000, and loadFromCursor turns that number back into an equal Date.
    values.put("`lastSeen`", model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    values.put("`objConditionId`", model.getObjConditionId());
    values.put("`objDispositionId`", model.getObjDispositionId());
    values.put("`objDepartmentId`", model.getObjDepartmentId());
    values.put("`objCostCenterId`", model.getObjCostCenterId());
    // The key is the column name while the getter follows the model's own naming; the same split
    // applies to every obj_ and snake_case column below.
    values.put("`obj_pur_cost`", model.getPurCost());
    values.put("`obj_pur_cost_cur`", model.getPurCostCur());
    values.put("`objCustodyOwnerId`", model.getObjCustodyOwnerId());
    values.put("`objCustodyAssigId`", model.getObjCustodyAssigId());
    values.put("`areaCurrentId`", model.getAreaCurrentId());
    values.put("`areaHomeId`", model.getAreaHomeId());
    values.put("`zoneCurrentCode`", model.getZoneCurrentCode());
    values.put("`zoneCurrentId`", model.getZoneCurrentId());
    values.put("`zoneHomeId`", model.getZoneHomeId());
    values.put("`zonePendingId`", model.getZonePendingId());
    values.put("`zoneCurrentName`", model.getZoneCurrentName());
    values.put("`zoneHomeCode`", model.getZoneHomeCode());
    values.put("`zoneHomeName`", model.getZoneHomeName());
    // Primitive flags are written as 1 or 0 and never as NULL.
    values.put("`changeIsPending`", model.isChangeIsPending() ? 1 : 0);
    values.put("`moveIsPending`", model.isMoveIsPending() ? 1 : 0);
    values.put("`massChangeLabel`", model.getMassChangeLabel());
    values.put("`deleted`", model.isDeleted() ? 1 : 0);
    values.put("`actionId`", model.getActionId());
    values.put("`objGroupId`", model.getObjGroupId());
    values.put("`objTypeId`", model.getObjTypeId());
    values.put("`objCategoryId`", model.getObjCategoryId());
    values.put("`status`", model.getStatus());
    values.put("`latitude`", model.getLatitude());
    values.put("`longitude`", model.getLongitude());
    values.put("`objNew`", model.isObjNew() ? 1 : 0);
    values.put("`autoCode`", model.isAutoCode() ? 1 : 0);
    values.put("`tplId`", model.getTplId());
    values.put("`lastUpdate`", model.getLastUpdate());
    values.put("`imageUpdated`", model.getImageUpdated());
    values.put("`reasonId`", model.getReasonId());
    values.put("`notes`", model.getNotes());
    values.put("`property`", model.getProperty());
    values.put("`objUpdate`", model.isObjUpdate() ? 1 : 0);
    values.put("`objImageUpdate`", model.isObjImageUpdate() ? 1 : 0);
    values.put("`logical_exclusion`", model.isLogicalExclusion() ? 1 : 0);
    values.put("`invoice_number`", model.getInvoiceNumber());
    values.put("`found`", model.isFound() ? 1 : 0);
    values.put("`foundInventory`", model.isFoundInventory() ? 1 : 0);
    values.put("`foundTask`", model.isFoundTask() ? 1 : 0);
    values.put("`markerType`", model.getMarkerType());
    values.put("`searched`", model.isSearched() ? 1 : 0);
    values.put("`blackList`", model.isBlackList() ? 1 : 0);
    // Flexible fields 1 to 20 go to obj_flexible_field1 to obj_flexible_field20 in the same
    // numbering.
    values.put("`obj_flexible_field1`", model.getFlexibleFieldValue1());
    values.put("`obj_flexible_field2`", model.getFlexibleFieldValue2());
    values.put("`obj_flexible_field3`", model.getFlexibleFieldValue3());
    values.put("`obj_flexible_field4`", model.getFlexibleFieldValue4());
    values.put("`obj_flexible_field5`", model.getFlexibleFieldValue5());
    values.put("`obj_flexible_field6`", model.getFlexibleFieldValue6());
    values.put("`obj_flexible_field7`", model.getFlexibleFieldValue7());
    values.put("`obj_flexible_field8`", model.getFlexibleFieldValue8());
    values.put("`obj_flexible_field9`", model.getFlexibleFieldValue9());
    values.put("`obj_flexible_field10`", model.getFlexibleFieldValue10());
    values.put("`obj_flexible_field11`", model.getFlexibleFieldValue11());
    values.put("`obj_flexible_field12`", model.getFlexibleFieldValue12());
    values.put("`obj_flexible_field13`", model.getFlexibleFieldValue13());
    values.put("`obj_flexible_field14`", model.getFlexibleFieldValue14());
    values.put("`obj_flexible_field15`", model.getFlexibleFieldValue15());
    values.put("`obj_flexible_field16`", model.getFlexibleFieldValue16());
    values.put("`obj_flexible_field17`", model.getFlexibleFieldValue17());
    values.put("`obj_flexible_field18`", model.getFlexibleFieldValue18());
    values.put("`obj_flexible_field19`", model.getFlexibleFieldValue19());
    values.put("`obj_flexible_field20`", model.getFlexibleFieldValue20());
    values.put("`obj_local_item`", model.isLocalItem() ? 1 : 0);
    values.put("`routebook_id`", model.getRouteBookId());
    values.put("`tagRead`", model.getTagRead());
    values.put("`disposal`", model.isDisposal() ? 1 : 0);
    values.put("`imageHash`", model.getImageHash());
    values.put("`obj_lot`", model.getLot());
    // Each remaining Date column repeats the lastSeen pattern: null stays NULL, otherwise the
    // converter's Long is stored.
    values.put("`obj_expiration_date`", model.getExpirationDate() != null ? global_typeConverterDateConverter.getDBValue(model.getExpirationDate()) : null);
    values.put("`obj_criticality_index`", model.getCriticalityIndex());
    values.put("`obj_classification`", model.getClassification());
    values.put("`obj_technical_location`", model.getTechnicalLocation());
    values.put("`obj_audit_audited`", model.isAuditAudited() ? 1 : 0);
    values.put("`obj_audit_audited_date`", model.getAuditAuditedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAuditAuditedDate()) : null);
    values.put("`obj_audit_audited_by`", model.getAuditAuditedBy());
    values.put("`serial`", model.getSerial());
    values.put("`containerId`", model.getContainerId());
    values.put("`brand`", model.getBrand());
    values.put("`model`", model.getModel());
    values.put("`user_face_credential_id`", model.getUserFaceCredentialId());
    values.put("`obj_pur_order`", model.getPurOrder());
    values.put("`obj_pur_date`", model.getPurDate() != null ? global_typeConverterDateConverter.getDBValue(model.getPurDate()) : null);
    values.put("`obj_pur_from`", model.getPurFrom());
    values.put("`obj_pur_replace`", model.getPurReplace());
    values.put("`obj_pur_replace_curr`", model.getPurReplaceCur());
    values.put("`obj_dep_in_service`", model.getDepInService() != null ? global_typeConverterDateConverter.getDBValue(model.getDepInService()) : null);
    values.put("`obj_dep_months`", model.getDepMonths());
    values.put("`alarmed`", model.isAlarmed() ? 1 : 0);
    values.put("`alarmed_date`", model.getAlarmedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAlarmedDate()) : null);
    values.put("`alarmed_by`", model.getAlarmedBy());
    values.put("`obj_next_service`", model.getNextService() != null ? global_typeConverterDateConverter.getDBValue(model.getNextService()) : null);
    values.put("`checkout_estimated_return_date`", model.getCheckoutEstimatedReturnDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCheckoutEstimatedReturnDate()) : null);
  }

  /**
   * Binds the same values as bindToInsertValues to the placeholders of getCompiledStatementQuery,
   * each at its column position plus start. With start 0, id binds at 1 and
   * checkout_estimated_return_date at 101; with start 5 they bind at 6 and 106. The OrNull calls
   * bind SQL NULL for absent wrapper values.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Item model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getCode());
    statement.bindStringOrNull(4 + start, model.getImage());
    // Dates are converted before binding, so bindNumberOrNull receives a Long or null, never a
    // Date.
    statement.bindNumberOrNull(5 + start, model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    statement.bindNumberOrNull(6 + start, model.getObjConditionId());
    statement.bindNumberOrNull(7 + start, model.getObjDispositionId());
    statement.bindNumberOrNull(8 + start, model.getObjDepartmentId());
    statement.bindNumberOrNull(9 + start, model.getObjCostCenterId());
    // REAL columns use bindDoubleOrNull; the other numeric wrappers go through bindNumberOrNull.
    statement.bindDoubleOrNull(10 + start, model.getPurCost());
    statement.bindStringOrNull(11 + start, model.getPurCostCur());
    statement.bindNumberOrNull(12 + start, model.getObjCustodyOwnerId());
    statement.bindNumberOrNull(13 + start, model.getObjCustodyAssigId());
    statement.bindNumberOrNull(14 + start, model.getAreaCurrentId());
    statement.bindNumberOrNull(15 + start, model.getAreaHomeId());
    statement.bindStringOrNull(16 + start, model.getZoneCurrentCode());
    statement.bindNumberOrNull(17 + start, model.getZoneCurrentId());
    statement.bindNumberOrNull(18 + start, model.getZoneHomeId());
    statement.bindNumberOrNull(19 + start, model.getZonePendingId());
    statement.bindStringOrNull(20 + start, model.getZoneCurrentName());
    statement.bindStringOrNull(21 + start, model.getZoneHomeCode());
    statement.bindStringOrNull(22 + start, model.getZoneHomeName());
    // bindLong with 1L or 0L, since the boolean getters return primitives and cannot be null.
    statement.bindLong(23 + start, model.isChangeIsPending() ? 1L : 0L);
    statement.bindLong(24 + start, model.isMoveIsPending() ? 1L : 0L);
    statement.bindStringOrNull(25 + start, model.getMassChangeLabel());
    statement.bindLong(26 + start, model.isDeleted() ? 1L : 0L);
    statement.bindNumberOrNull(27 + start, model.getActionId());
    statement.bindNumberOrNull(28 + start, model.getObjGroupId());
    statement.bindNumberOrNull(29 + start, model.getObjTypeId());
    statement.bindNumberOrNull(30 + start, model.getObjCategoryId());
    statement.bindStringOrNull(31 + start, model.getStatus());
    statement.bindStringOrNull(32 + start, model.getLatitude());
    statement.bindStringOrNull(33 + start, model.getLongitude());
    statement.bindLong(34 + start, model.isObjNew() ? 1L : 0L);
    statement.bindLong(35 + start, model.isAutoCode() ? 1L : 0L);
    statement.bindNumberOrNull(36 + start, model.getTplId());
    statement.bindStringOrNull(37 + start, model.getLastUpdate());
    statement.bindStringOrNull(38 + start, model.getImageUpdated());
    statement.bindNumberOrNull(39 + start, model.getReasonId());
    statement.bindStringOrNull(40 + start, model.getNotes());
    statement.bindStringOrNull(41 + start, model.getProperty());
    statement.bindLong(42 + start, model.isObjUpdate() ? 1L : 0L);
    statement.bindLong(43 + start, model.isObjImageUpdate() ? 1L : 0L);
    statement.bindLong(44 + start, model.isLogicalExclusion() ? 1L : 0L);
    statement.bindStringOrNull(45 + start, model.getInvoiceNumber());
    statement.bindLong(46 + start, model.isFound() ? 1L : 0L);
    statement.bindLong(47 + start, model.isFoundInventory() ? 1L : 0L);
    statement.bindLong(48 + start, model.isFoundTask() ? 1L : 0L);
    statement.bindStringOrNull(49 + start, model.getMarkerType());
    statement.bindLong(50 + start, model.isSearched() ? 1L : 0L);
    statement.bindLong(51 + start, model.isBlackList() ? 1L : 0L);
    // Positions 52 to 71 hold flexible fields 1 to 20; inserting a column before them shifts all
    // of these by one.
    statement.bindStringOrNull(52 + start, model.getFlexibleFieldValue1());
    statement.bindStringOrNull(53 + start, model.getFlexibleFieldValue2());
    statement.bindStringOrNull(54 + start, model.getFlexibleFieldValue3());
    statement.bindStringOrNull(55 + start, model.getFlexibleFieldValue4());
    statement.bindStringOrNull(56 + start, model.getFlexibleFieldValue5());
    statement.bindStringOrNull(57 + start, model.getFlexibleFieldValue6());
    statement.bindStringOrNull(58 + start, model.getFlexibleFieldValue7());
    statement.bindStringOrNull(59 + start, model.getFlexibleFieldValue8());
    statement.bindStringOrNull(60 + start, model.getFlexibleFieldValue9());
    statement.bindStringOrNull(61 + start, model.getFlexibleFieldValue10());
    statement.bindStringOrNull(62 + start, model.getFlexibleFieldValue11());
    statement.bindStringOrNull(63 + start, model.getFlexibleFieldValue12());
    statement.bindStringOrNull(64 + start, model.getFlexibleFieldValue13());
    statement.bindStringOrNull(65 + start, model.getFlexibleFieldValue14());
    statement.bindStringOrNull(66 + start, model.getFlexibleFieldValue15());
    statement.bindStringOrNull(67 + start, model.getFlexibleFieldValue16());
    statement.bindStringOrNull(68 + start, model.getFlexibleFieldValue17());
    statement.bindStringOrNull(69 + start, model.getFlexibleFieldValue18());
    statement.bindStringOrNull(70 + start, model.getFlexibleFieldValue19());
    statement.bindStringOrNull(71 + start, model.getFlexibleFieldValue20());
    statement.bindLong(72 + start, model.isLocalItem() ? 1L : 0L);
    statement.bindNumberOrNull(73 + start, model.getRouteBookId());
    statement.bindStringOrNull(74 + start, model.getTagRead());
    statement.bindLong(75 + start, model.isDisposal() ? 1L : 0L);
    statement.bindStringOrNull(76 + start, model.getImageHash());
    statement.bindStringOrNull(77 + start, model.getLot());
    // Position 78 is the first of the later Date columns; each one is converted or bound as NULL
    // as with lastSeen.
    statement.bindNumberOrNull(78 + start, model.getExpirationDate() != null ? global_typeConverterDateConverter.getDBValue(model.getExpirationDate()) : null);
    statement.bindStringOrNull(79 + start, model.getCriticalityIndex());
    statement.bindStringOrNull(80 + start, model.getClassification());
    statement.bindStringOrNull(81 + start, model.getTechnicalLocation());
    statement.bindLong(82 + start, model.isAuditAudited() ? 1L : 0L);
    statement.bindNumberOrNull(83 + start, model.getAuditAuditedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAuditAuditedDate()) : null);
    statement.bindStringOrNull(84 + start, model.getAuditAuditedBy());
    statement.bindStringOrNull(85 + start, model.getSerial());
    statement.bindNumberOrNull(86 + start, model.getContainerId());
    statement.bindStringOrNull(87 + start, model.getBrand());
    statement.bindStringOrNull(88 + start, model.getModel());
    // Long ids go through bindNumberOrNull, which keeps values beyond the int range.
    statement.bindNumberOrNull(89 + start, model.getUserFaceCredentialId());
    statement.bindStringOrNull(90 + start, model.getPurOrder());
    statement.bindNumberOrNull(91 + start, model.getPurDate() != null ? global_typeConverterDateConverter.getDBValue(model.getPurDate()) : null);
    statement.bindStringOrNull(92 + start, model.getPurFrom());
    statement.bindDoubleOrNull(93 + start, model.getPurReplace());
    statement.bindStringOrNull(94 + start, model.getPurReplaceCur());
    statement.bindNumberOrNull(95 + start, model.getDepInService() != null ? global_typeConverterDateConverter.getDBValue(model.getDepInService()) : null);
    statement.bindNumberOrNull(96 + start, model.getDepMonths());
    statement.bindLong(97 + start, model.isAlarmed() ? 1L : 0L);
    statement.bindNumberOrNull(98 + start, model.getAlarmedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAlarmedDate()) : null);
    statement.bindStringOrNull(99 + start, model.getAlarmedBy());
    statement.bindNumberOrNull(100 + start, model.getNextService() != null ? global_typeConverterDateConverter.getDBValue(model.getNextService()) : null);
    statement.bindNumberOrNull(101 + start, model.getCheckoutEstimatedReturnDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCheckoutEstimatedReturnDate()) : null);
  }

  /**
   * Binds positions 1 to 101 in the SET order of getUpdateStatementQuery, with no start offset,
   * then binds id again for the WHERE clause. Both id slots come from the same getter, so the row
   * is found and rewritten under its current id; a model whose id is not in the table updates no
   * row.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Item model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindStringOrNull(4, model.getImage());
    statement.bindNumberOrNull(5, model.getLastSeen() != null ? global_typeConverterDateConverter.getDBValue(model.getLastSeen()) : null);
    statement.bindNumberOrNull(6, model.getObjConditionId());
    statement.bindNumberOrNull(7, model.getObjDispositionId());
    statement.bindNumberOrNull(8, model.getObjDepartmentId());
    statement.bindNumberOrNull(9, model.getObjCostCenterId());
    statement.bindDoubleOrNull(10, model.getPurCost());
    statement.bindStringOrNull(11, model.getPurCostCur());
    statement.bindNumberOrNull(12, model.getObjCustodyOwnerId());
    statement.bindNumberOrNull(13, model.getObjCustodyAssigId());
    statement.bindNumberOrNull(14, model.getAreaCurrentId());
    statement.bindNumberOrNull(15, model.getAreaHomeId());
    statement.bindStringOrNull(16, model.getZoneCurrentCode());
    statement.bindNumberOrNull(17, model.getZoneCurrentId());
    statement.bindNumberOrNull(18, model.getZoneHomeId());
    statement.bindNumberOrNull(19, model.getZonePendingId());
    statement.bindStringOrNull(20, model.getZoneCurrentName());
    statement.bindStringOrNull(21, model.getZoneHomeCode());
    statement.bindStringOrNull(22, model.getZoneHomeName());
    statement.bindLong(23, model.isChangeIsPending() ? 1L : 0L);
    statement.bindLong(24, model.isMoveIsPending() ? 1L : 0L);
    statement.bindStringOrNull(25, model.getMassChangeLabel());
    statement.bindLong(26, model.isDeleted() ? 1L : 0L);
    statement.bindNumberOrNull(27, model.getActionId());
    statement.bindNumberOrNull(28, model.getObjGroupId());
    statement.bindNumberOrNull(29, model.getObjTypeId());
    statement.bindNumberOrNull(30, model.getObjCategoryId());
    statement.bindStringOrNull(31, model.getStatus());
    statement.bindStringOrNull(32, model.getLatitude());
    statement.bindStringOrNull(33, model.getLongitude());
    statement.bindLong(34, model.isObjNew() ? 1L : 0L);
    statement.bindLong(35, model.isAutoCode() ? 1L : 0L);
    statement.bindNumberOrNull(36, model.getTplId());
    statement.bindStringOrNull(37, model.getLastUpdate());
    statement.bindStringOrNull(38, model.getImageUpdated());
    statement.bindNumberOrNull(39, model.getReasonId());
    statement.bindStringOrNull(40, model.getNotes());
    statement.bindStringOrNull(41, model.getProperty());
    statement.bindLong(42, model.isObjUpdate() ? 1L : 0L);
    statement.bindLong(43, model.isObjImageUpdate() ? 1L : 0L);
    statement.bindLong(44, model.isLogicalExclusion() ? 1L : 0L);
    statement.bindStringOrNull(45, model.getInvoiceNumber());
    statement.bindLong(46, model.isFound() ? 1L : 0L);
    statement.bindLong(47, model.isFoundInventory() ? 1L : 0L);
    statement.bindLong(48, model.isFoundTask() ? 1L : 0L);
    statement.bindStringOrNull(49, model.getMarkerType());
    statement.bindLong(50, model.isSearched() ? 1L : 0L);
    statement.bindLong(51, model.isBlackList() ? 1L : 0L);
    statement.bindStringOrNull(52, model.getFlexibleFieldValue1());
    statement.bindStringOrNull(53, model.getFlexibleFieldValue2());
    statement.bindStringOrNull(54, model.getFlexibleFieldValue3());
    statement.bindStringOrNull(55, model.getFlexibleFieldValue4());
    statement.bindStringOrNull(56, model.getFlexibleFieldValue5());
    statement.bindStringOrNull(57, model.getFlexibleFieldValue6());
    statement.bindStringOrNull(58, model.getFlexibleFieldValue7());
    statement.bindStringOrNull(59, model.getFlexibleFieldValue8());
    statement.bindStringOrNull(60, model.getFlexibleFieldValue9());
    statement.bindStringOrNull(61, model.getFlexibleFieldValue10());
    statement.bindStringOrNull(62, model.getFlexibleFieldValue11());
    statement.bindStringOrNull(63, model.getFlexibleFieldValue12());
    statement.bindStringOrNull(64, model.getFlexibleFieldValue13());
    statement.bindStringOrNull(65, model.getFlexibleFieldValue14());
    statement.bindStringOrNull(66, model.getFlexibleFieldValue15());
    statement.bindStringOrNull(67, model.getFlexibleFieldValue16());
    statement.bindStringOrNull(68, model.getFlexibleFieldValue17());
    statement.bindStringOrNull(69, model.getFlexibleFieldValue18());
    statement.bindStringOrNull(70, model.getFlexibleFieldValue19());
    statement.bindStringOrNull(71, model.getFlexibleFieldValue20());
    statement.bindLong(72, model.isLocalItem() ? 1L : 0L);
    statement.bindNumberOrNull(73, model.getRouteBookId());
    statement.bindStringOrNull(74, model.getTagRead());
    statement.bindLong(75, model.isDisposal() ? 1L : 0L);
    statement.bindStringOrNull(76, model.getImageHash());
    statement.bindStringOrNull(77, model.getLot());
    statement.bindNumberOrNull(78, model.getExpirationDate() != null ? global_typeConverterDateConverter.getDBValue(model.getExpirationDate()) : null);
    statement.bindStringOrNull(79, model.getCriticalityIndex());
    statement.bindStringOrNull(80, model.getClassification());
    statement.bindStringOrNull(81, model.getTechnicalLocation());
    statement.bindLong(82, model.isAuditAudited() ? 1L : 0L);
    statement.bindNumberOrNull(83, model.getAuditAuditedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAuditAuditedDate()) : null);
    statement.bindStringOrNull(84, model.getAuditAuditedBy());
    statement.bindStringOrNull(85, model.getSerial());
    statement.bindNumberOrNull(86, model.getContainerId());
    statement.bindStringOrNull(87, model.getBrand());
    statement.bindStringOrNull(88, model.getModel());
    statement.bindNumberOrNull(89, model.getUserFaceCredentialId());
    statement.bindStringOrNull(90, model.getPurOrder());
    statement.bindNumberOrNull(91, model.getPurDate() != null ? global_typeConverterDateConverter.getDBValue(model.getPurDate()) : null);
    statement.bindStringOrNull(92, model.getPurFrom());
    statement.bindDoubleOrNull(93, model.getPurReplace());
    statement.bindStringOrNull(94, model.getPurReplaceCur());
    statement.bindNumberOrNull(95, model.getDepInService() != null ? global_typeConverterDateConverter.getDBValue(model.getDepInService()) : null);
    statement.bindNumberOrNull(96, model.getDepMonths());
    statement.bindLong(97, model.isAlarmed() ? 1L : 0L);
    statement.bindNumberOrNull(98, model.getAlarmedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getAlarmedDate()) : null);
    statement.bindStringOrNull(99, model.getAlarmedBy());
    statement.bindNumberOrNull(100, model.getNextService() != null ? global_typeConverterDateConverter.getDBValue(model.getNextService()) : null);
    statement.bindNumberOrNull(101, model.getCheckoutEstimatedReturnDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCheckoutEstimatedReturnDate()) : null);
    // Position 102 is the WHERE `id`=? placeholder; adding a column moves it to 103 and shifts
    // every later SET position by one.
    statement.bindNumberOrNull(102, model.getId());
  }

  /**
   * Binds only the key, for the single placeholder in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Item model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  /**
   * Lists the 101 columns and 101 placeholders in ALL_COLUMN_PROPERTIES order, the order
   * bindToInsertStatement follows.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `Item`(`id`,`name`,`code`,`image`,`lastSeen`,`objConditionId`,`objDispositionId`,`objDepartmentId`,`objCostCenterId`,`obj_pur_cost`,`obj_pur_cost_cur`,`objCustodyOwnerId`,`objCustodyAssigId`,`areaCurrentId`,`areaHomeId`,`zoneCurrentCode`,`zoneCurrentId`,`zoneHomeId`,`zonePendingId`,`zoneCurrentName`,`zoneHomeCode`,`zoneHomeName`,`changeIsPending`,`moveIsPending`,`massChangeLabel`,`deleted`,`actionId`,`objGroupId`,`objTypeId`,`objCategoryId`,`status`,`latitude`,`longitude`,`objNew`,`autoCode`,`tplId`,`lastUpdate`,`imageUpdated`,`reasonId`,`notes`,`property`,`objUpdate`,`objImageUpdate`,`logical_exclusion`,`invoice_number`,`found`,`foundInventory`,`foundTask`,`markerType`,`searched`,`blackList`,`obj_flexible_field1`,`obj_flexible_field2`,`obj_flexible_field3`,`obj_flexible_field4`,`obj_flexible_field5`,`obj_flexible_field6`,`obj_flexible_field7`,`obj_flexible_field8`,`obj_flexible_field9`,`obj_flexible_field10`,`obj_flexible_field11`,`obj_flexible_field12`,`obj_flexible_field13`,`obj_flexible_field14`,`obj_flexible_field15`,`obj_flexible_field16`,`obj_flexible_field17`,`obj_flexible_field18`,`obj_flexible_field19`,`obj_flexible_field20`,`obj_local_item`,`routebook_id`,`tagRead`,`disposal`,`imageHash`,`obj_lot`,`obj_expiration_date`,`obj_criticality_index`,`obj_classification`,`obj_technical_location`,`obj_audit_audited`,`obj_audit_audited_date`,`obj_audit_audited_by`,`serial`,`containerId`,`brand`,`model`,`user_face_credential_id`,`obj_pur_order`,`obj_pur_date`,`obj_pur_from`,`obj_pur_replace`,`obj_pur_replace_curr`,`obj_dep_in_service`,`obj_dep_months`,`alarmed`,`alarmed_date`,`alarmed_by`,`obj_next_service`,`checkout_estimated_return_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * UPDATE OR REPLACE tells SQLite that if the update would break a uniqueness constraint, it
   * deletes the conflicting row and completes the update instead of failing. The only key here is
   * id, and it is set to the same value it is matched on.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Item` SET `id`=?,`name`=?,`code`=?,`image`=?,`lastSeen`=?,`objConditionId`=?,`objDispositionId`=?,`objDepartmentId`=?,`objCostCenterId`=?,`obj_pur_cost`=?,`obj_pur_cost_cur`=?,`objCustodyOwnerId`=?,`objCustodyAssigId`=?,`areaCurrentId`=?,`areaHomeId`=?,`zoneCurrentCode`=?,`zoneCurrentId`=?,`zoneHomeId`=?,`zonePendingId`=?,`zoneCurrentName`=?,`zoneHomeCode`=?,`zoneHomeName`=?,`changeIsPending`=?,`moveIsPending`=?,`massChangeLabel`=?,`deleted`=?,`actionId`=?,`objGroupId`=?,`objTypeId`=?,`objCategoryId`=?,`status`=?,`latitude`=?,`longitude`=?,`objNew`=?,`autoCode`=?,`tplId`=?,`lastUpdate`=?,`imageUpdated`=?,`reasonId`=?,`notes`=?,`property`=?,`objUpdate`=?,`objImageUpdate`=?,`logical_exclusion`=?,`invoice_number`=?,`found`=?,`foundInventory`=?,`foundTask`=?,`markerType`=?,`searched`=?,`blackList`=?,`obj_flexible_field1`=?,`obj_flexible_field2`=?,`obj_flexible_field3`=?,`obj_flexible_field4`=?,`obj_flexible_field5`=?,`obj_flexible_field6`=?,`obj_flexible_field7`=?,`obj_flexible_field8`=?,`obj_flexible_field9`=?,`obj_flexible_field10`=?,`obj_flexible_field11`=?,`obj_flexible_field12`=?,`obj_flexible_field13`=?,`obj_flexible_field14`=?,`obj_flexible_field15`=?,`obj_flexible_field16`=?,`obj_flexible_field17`=?,`obj_flexible_field18`=?,`obj_flexible_field19`=?,`obj_flexible_field20`=?,`obj_local_item`=?,`routebook_id`=?,`tagRead`=?,`disposal`=?,`imageHash`=?,`obj_lot`=?,`obj_expiration_date`=?,`obj_criticality_index`=?,`obj_classification`=?,`obj_technical_location`=?,`obj_audit_audited`=?,`obj_audit_audited_date`=?,`obj_audit_audited_by`=?,`serial`=?,`containerId`=?,`brand`=?,`model`=?,`user_face_credential_id`=?,`obj_pur_order`=?,`obj_pur_date`=?,`obj_pur_from`=?,`obj_pur_replace`=?,`obj_pur_replace_curr`=?,`obj_dep_in_service`=?,`obj_dep_months`=?,`alarmed`=?,`alarmed_date`=?,`alarmed_by`=?,`obj_next_service`=?,`checkout_estimated_return_date`=? WHERE `id`=?";
  }

  /**
   * Removes at most one row, since id is the primary key.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Item` WHERE `id`=?";
  }

  /**
   * CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so a column added to this
   * string appears only in newly created databases; older ones get it only if a migration alters
   * the table. id is INTEGER and the sole primary key, which in SQLite makes it an alias of the
   * rowid, so an insert with a null id receives a new integer key.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Item`(`id` INTEGER, `name` TEXT, `code` TEXT, `image` TEXT, `lastSeen` INTEGER, `objConditionId` INTEGER, `objDispositionId` INTEGER, `objDepartmentId` INTEGER, `objCostCenterId` INTEGER, `obj_pur_cost` REAL, `obj_pur_cost_cur` TEXT, `objCustodyOwnerId` INTEGER, `objCustodyAssigId` INTEGER, `areaCurrentId` INTEGER, `areaHomeId` INTEGER, `zoneCurrentCode` TEXT, `zoneCurrentId` INTEGER, `zoneHomeId` INTEGER, `zonePendingId` INTEGER, `zoneCurrentName` TEXT, `zoneHomeCode` TEXT, `zoneHomeName` TEXT, `changeIsPending` INTEGER, `moveIsPending` INTEGER, `massChangeLabel` TEXT, `deleted` INTEGER, `actionId` INTEGER, `objGroupId` INTEGER, `objTypeId` INTEGER, `objCategoryId` INTEGER, `status` TEXT, `latitude` TEXT, `longitude` TEXT, `objNew` INTEGER, `autoCode` INTEGER, `tplId` INTEGER, `lastUpdate` TEXT, `imageUpdated` TEXT, `reasonId` INTEGER, `notes` TEXT, `property` TEXT, `objUpdate` INTEGER, `objImageUpdate` INTEGER, `logical_exclusion` INTEGER, `invoice_number` TEXT, `found` INTEGER, `foundInventory` INTEGER, `foundTask` INTEGER, `markerType` TEXT, `searched` INTEGER, `blackList` INTEGER, `obj_flexible_field1` TEXT, `obj_flexible_field2` TEXT, `obj_flexible_field3` TEXT, `obj_flexible_field4` TEXT, `obj_flexible_field5` TEXT, `obj_flexible_field6` TEXT, `obj_flexible_field7` TEXT, `obj_flexible_field8` TEXT, `obj_flexible_field9` TEXT, `obj_flexible_field10` TEXT, `obj_flexible_field11` TEXT, `obj_flexible_field12` TEXT, `obj_flexible_field13` TEXT, `obj_flexible_field14` TEXT, `obj_flexible_field15` TEXT, `obj_flexible_field16` TEXT, `obj_flexible_field17` TEXT, `obj_flexible_field18` TEXT, `obj_flexible_field19` TEXT, `obj_flexible_field20` TEXT, `obj_local_item` INTEGER, `routebook_id` INTEGER, `tagRead` TEXT, `disposal` INTEGER, `imageHash` TEXT, `obj_lot` TEXT, `obj_expiration_date` INTEGER, `obj_criticality_index` TEXT, `obj_classification` TEXT, `obj_technical_location` TEXT, `obj_audit_audited` INTEGER, `obj_audit_audited_date` INTEGER, `obj_audit_audited_by` TEXT, `serial` TEXT, `containerId` INTEGER, `brand` TEXT, `model` TEXT, `user_face_credential_id` INTEGER, `obj_pur_order` TEXT, `obj_pur_date` INTEGER, `obj_pur_from` TEXT, `obj_pur_replace` REAL, `obj_pur_replace_curr` TEXT, `obj_dep_in_service` INTEGER, `obj_dep_months` INTEGER, `alarmed` INTEGER, `alarmed_date` INTEGER, `alarmed_by` TEXT, `obj_next_service` INTEGER, `checkout_estimated_return_date` INTEGER, PRIMARY KEY(`id`));";
  }

  /**
   * Reads each column by name rather than by position, so any column order works, as does a cursor
   * that selects only some columns. An absent or NULL column gives null for wrapper, String and
   * Date fields and false for boolean fields; these defaults overwrite what the model held, so
   * loading from a partial selection clears the fields that were not selected.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Item model) {
    // getIntOrDefault with null as default returns null when the column is missing or holds NULL,
    // keeping the Integer field empty rather than 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setImage(cursor.getStringOrDefault("image"));
    // The index test guards both a missing column, where getColumnIndex returns -1, and a NULL
    // value; either case sets the date to null instead of converting.
    int index_lastSeen = cursor.getColumnIndex("lastSeen");
    if (index_lastSeen != -1 && !cursor.isNull(index_lastSeen)) {
      model.setLastSeen(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_lastSeen)));
    } else {
      model.setLastSeen(null);
    }
    model.setObjConditionId(cursor.getIntOrDefault("objConditionId", null));
    model.setObjDispositionId(cursor.getIntOrDefault("objDispositionId", null));
    model.setObjDepartmentId(cursor.getIntOrDefault("objDepartmentId", null));
    model.setObjCostCenterId(cursor.getIntOrDefault("objCostCenterId", null));
    // obj_pur_cost is read as a Double with null as default, the counterpart of bindDoubleOrNull
    // on the write side.
    model.setPurCost(cursor.getDoubleOrDefault("obj_pur_cost", null));
    model.setPurCostCur(cursor.getStringOrDefault("obj_pur_cost_cur"));
    model.setObjCustodyOwnerId(cursor.getIntOrDefault("objCustodyOwnerId", null));
    model.setObjCustodyAssigId(cursor.getIntOrDefault("objCustodyAssigId", null));
    model.setAreaCurrentId(cursor.getIntOrDefault("areaCurrentId", null));
    model.setAreaHomeId(cursor.getIntOrDefault("areaHomeId", null));
    model.setZoneCurrentCode(cursor.getStringOrDefault("zoneCurrentCode"));
    model.setZoneCurrentId(cursor.getIntOrDefault("zoneCurrentId", null));
    model.setZoneHomeId(cursor.getIntOrDefault("zoneHomeId", null));
    model.setZonePendingId(cursor.getIntOrDefault("zonePendingId", null));
    model.setZoneCurrentName(cursor.getStringOrDefault("zoneCurrentName"));
    model.setZoneHomeCode(cursor.getStringOrDefault("zoneHomeCode"));
    model.setZoneHomeName(cursor.getStringOrDefault("zoneHomeName"));
    // Boolean columns follow the same guard: missing or NULL gives false, otherwise
    // cursor.getBoolean reads the stored integer.
    int index_changeIsPending = cursor.getColumnIndex("changeIsPending");
    if (index_changeIsPending != -1 && !cursor.isNull(index_changeIsPending)) {
      model.setChangeIsPending(cursor.getBoolean(index_changeIsPending));
    } else {
      model.setChangeIsPending(false);
    }
    int index_moveIsPending = cursor.getColumnIndex("moveIsPending");
    if (index_moveIsPending != -1 && !cursor.isNull(index_moveIsPending)) {
      model.setMoveIsPending(cursor.getBoolean(index_moveIsPending));
    } else {
      model.setMoveIsPending(false);
    }
    model.setMassChangeLabel(cursor.getStringOrDefault("massChangeLabel"));
    int index_deleted = cursor.getColumnIndex("deleted");
    if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
      model.setDeleted(cursor.getBoolean(index_deleted));
    } else {
      model.setDeleted(false);
    }
    model.setActionId(cursor.getIntOrDefault("actionId", null));
    model.setObjGroupId(cursor.getIntOrDefault("objGroupId", null));
    model.setObjTypeId(cursor.getIntOrDefault("objTypeId", null));
    model.setObjCategoryId(cursor.getIntOrDefault("objCategoryId", null));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setLatitude(cursor.getStringOrDefault("latitude"));
    model.setLongitude(cursor.getStringOrDefault("longitude"));
    int index_objNew = cursor.getColumnIndex("objNew");
    if (index_objNew != -1 && !cursor.isNull(index_objNew)) {
      model.setObjNew(cursor.getBoolean(index_objNew));
    } else {
      model.setObjNew(false);
    }
    int index_autoCode = cursor.getColumnIndex("autoCode");
    if (index_autoCode != -1 && !cursor.isNull(index_autoCode)) {
      model.setAutoCode(cursor.getBoolean(index_autoCode));
    } else {
      model.setAutoCode(false);
    }
    model.setTplId(cursor.getIntOrDefault("tplId", null));
    model.setLastUpdate(cursor.getStringOrDefault("lastUpdate"));
    model.setImageUpdated(cursor.getStringOrDefault("imageUpdated"));
    model.setReasonId(cursor.getIntOrDefault("reasonId", null));
    model.setNotes(cursor.getStringOrDefault("notes"));
    model.setProperty(cursor.getStringOrDefault("property"));
    int index_objUpdate = cursor.getColumnIndex("objUpdate");
    if (index_objUpdate != -1 && !cursor.isNull(index_objUpdate)) {
      model.setObjUpdate(cursor.getBoolean(index_objUpdate));
    } else {
      model.setObjUpdate(false);
    }
    int index_objImageUpdate = cursor.getColumnIndex("objImageUpdate");
    if (index_objImageUpdate != -1 && !cursor.isNull(index_objImageUpdate)) {
      model.setObjImageUpdate(cursor.getBoolean(index_objImageUpdate));
    } else {
      model.setObjImageUpdate(false);
    }
    int index_logical_exclusion = cursor.getColumnIndex("logical_exclusion");
    if (index_logical_exclusion != -1 && !cursor.isNull(index_logical_exclusion)) {
      model.setLogicalExclusion(cursor.getBoolean(index_logical_exclusion));
    } else {
      model.setLogicalExclusion(false);
    }
    model.setInvoiceNumber(cursor.getStringOrDefault("invoice_number"));
    int index_found = cursor.getColumnIndex("found");
    if (index_found != -1 && !cursor.isNull(index_found)) {
      model.setFound(cursor.getBoolean(index_found));
    } else {
      model.setFound(false);
    }
    int index_foundInventory = cursor.getColumnIndex("foundInventory");
    if (index_foundInventory != -1 && !cursor.isNull(index_foundInventory)) {
      model.setFoundInventory(cursor.getBoolean(index_foundInventory));
    } else {
      model.setFoundInventory(false);
    }
    int index_foundTask = cursor.getColumnIndex("foundTask");
    if (index_foundTask != -1 && !cursor.isNull(index_foundTask)) {
      model.setFoundTask(cursor.getBoolean(index_foundTask));
    } else {
      model.setFoundTask(false);
    }
    model.setMarkerType(cursor.getStringOrDefault("markerType"));
    int index_searched = cursor.getColumnIndex("searched");
    if (index_searched != -1 && !cursor.isNull(index_searched)) {
      model.setSearched(cursor.getBoolean(index_searched));
    } else {
      model.setSearched(false);
    }
    int index_blackList = cursor.getColumnIndex("blackList");
    if (index_blackList != -1 && !cursor.isNull(index_blackList)) {
      model.setBlackList(cursor.getBoolean(index_blackList));
    } else {
      model.setBlackList(false);
    }
    // Flexible fields are read back in the same 1 to 20 numbering, with null when a column is
    // missing or NULL.
    model.setFlexibleFieldValue1(cursor.getStringOrDefault("obj_flexible_field1"));
    model.setFlexibleFieldValue2(cursor.getStringOrDefault("obj_flexible_field2"));
    model.setFlexibleFieldValue3(cursor.getStringOrDefault("obj_flexible_field3"));
    model.setFlexibleFieldValue4(cursor.getStringOrDefault("obj_flexible_field4"));
    model.setFlexibleFieldValue5(cursor.getStringOrDefault("obj_flexible_field5"));
    model.setFlexibleFieldValue6(cursor.getStringOrDefault("obj_flexible_field6"));
    model.setFlexibleFieldValue7(cursor.getStringOrDefault("obj_flexible_field7"));
    model.setFlexibleFieldValue8(cursor.getStringOrDefault("obj_flexible_field8"));
    model.setFlexibleFieldValue9(cursor.getStringOrDefault("obj_flexible_field9"));
    model.setFlexibleFieldValue10(cursor.getStringOrDefault("obj_flexible_field10"));
    model.setFlexibleFieldValue11(cursor.getStringOrDefault("obj_flexible_field11"));
    model.setFlexibleFieldValue12(cursor.getStringOrDefault("obj_flexible_field12"));
    model.setFlexibleFieldValue13(cursor.getStringOrDefault("obj_flexible_field13"));
    model.setFlexibleFieldValue14(cursor.getStringOrDefault("obj_flexible_field14"));
    model.setFlexibleFieldValue15(cursor.getStringOrDefault("obj_flexible_field15"));
    model.setFlexibleFieldValue16(cursor.getStringOrDefault("obj_flexible_field16"));
    model.setFlexibleFieldValue17(cursor.getStringOrDefault("obj_flexible_field17"));
    model.setFlexibleFieldValue18(cursor.getStringOrDefault("obj_flexible_field18"));
    model.setFlexibleFieldValue19(cursor.getStringOrDefault("obj_flexible_field19"));
    model.setFlexibleFieldValue20(cursor.getStringOrDefault("obj_flexible_field20"));
    int index_obj_local_item = cursor.getColumnIndex("obj_local_item");
    if (index_obj_local_item != -1 && !cursor.isNull(index_obj_local_item)) {
      model.setLocalItem(cursor.getBoolean(index_obj_local_item));
    } else {
      model.setLocalItem(false);
    }
    model.setRouteBookId(cursor.getIntOrDefault("routebook_id", null));
    model.setTagRead(cursor.getStringOrDefault("tagRead"));
    int index_disposal = cursor.getColumnIndex("disposal");
    if (index_disposal != -1 && !cursor.isNull(index_disposal)) {
      model.setDisposal(cursor.getBoolean(index_disposal));
    } else {
      model.setDisposal(false);
    }
    model.setImageHash(cursor.getStringOrDefault("imageHash"));
    model.setLot(cursor.getStringOrDefault("obj_lot"));
    int index_obj_expiration_date = cursor.getColumnIndex("obj_expiration_date");
    if (index_obj_expiration_date != -1 && !cursor.isNull(index_obj_expiration_date)) {
      model.setExpirationDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_obj_expiration_date)));
    } else {
      model.setExpirationDate(null);
    }
    model.setCriticalityIndex(cursor.getStringOrDefault("obj_criticality_index"));
    model.setClassification(cursor.getStringOrDefault("obj_classification"));
    model.setTechnicalLocation(cursor.getStringOrDefault("obj_technical_location"));
    int index_obj_audit_audited = cursor.getColumnIndex("obj_audit_audited");
    if (index_obj_audit_audited != -1 && !cursor.isNull(index_obj_audit_audited)) {
      model.setAuditAudited(cursor.getBoolean(index_obj_audit_audited));
    } else {
      model.setAuditAudited(false);
    }
    int index_obj_audit_audited_date = cursor.getColumnIndex("obj_audit_audited_date");
    if (index_obj_audit_audited_date != -1 && !cursor.isNull(index_obj_audit_audited_date)) {
      model.setAuditAuditedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_obj_audit_audited_date)));
    } else {
      model.setAuditAuditedDate(null);
    }
    model.setAuditAuditedBy(cursor.getStringOrDefault("obj_audit_audited_by"));
    model.setSerial(cursor.getStringOrDefault("serial"));
    model.setContainerId(cursor.getIntOrDefault("containerId", null));
    model.setBrand(cursor.getStringOrDefault("brand"));
    model.setModel(cursor.getStringOrDefault("model"));
    // Long columns use getLongOrDefault so large ids survive the round trip.
    model.setUserFaceCredentialId(cursor.getLongOrDefault("user_face_credential_id", null));
    model.setPurOrder(cursor.getStringOrDefault("obj_pur_order"));
    int index_obj_pur_date = cursor.getColumnIndex("obj_pur_date");
    if (index_obj_pur_date != -1 && !cursor.isNull(index_obj_pur_date)) {
      model.setPurDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_obj_pur_date)));
    } else {
      model.setPurDate(null);
    }
    model.setPurFrom(cursor.getStringOrDefault("obj_pur_from"));
    model.setPurReplace(cursor.getDoubleOrDefault("obj_pur_replace", null));
    model.setPurReplaceCur(cursor.getStringOrDefault("obj_pur_replace_curr"));
    int index_obj_dep_in_service = cursor.getColumnIndex("obj_dep_in_service");
    if (index_obj_dep_in_service != -1 && !cursor.isNull(index_obj_dep_in_service)) {
      model.setDepInService(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_obj_dep_in_service)));
    } else {
      model.setDepInService(null);
    }
    // obj_dep_months is read as a Long, the type it was bound with.
    model.setDepMonths(cursor.getLongOrDefault("obj_dep_months", null));
    int index_alarmed = cursor.getColumnIndex("alarmed");
    if (index_alarmed != -1 && !cursor.isNull(index_alarmed)) {
      model.setAlarmed(cursor.getBoolean(index_alarmed));
    } else {
      model.setAlarmed(false);
    }
    int index_alarmed_date = cursor.getColumnIndex("alarmed_date");
    if (index_alarmed_date != -1 && !cursor.isNull(index_alarmed_date)) {
      model.setAlarmedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_alarmed_date)));
    } else {
      model.setAlarmedDate(null);
    }
    model.setAlarmedBy(cursor.getStringOrDefault("alarmed_by"));
    int index_obj_next_service = cursor.getColumnIndex("obj_next_service");
    if (index_obj_next_service != -1 && !cursor.isNull(index_obj_next_service)) {
      model.setNextService(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_obj_next_service)));
    } else {
      model.setNextService(null);
    }
    int index_checkout_estimated_return_date = cursor.getColumnIndex("checkout_estimated_return_date");
    if (index_checkout_estimated_return_date != -1 && !cursor.isNull(index_checkout_estimated_return_date)) {
      model.setCheckoutEstimatedReturnDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_checkout_estimated_return_date)));
    } else {
      model.setCheckoutEstimatedReturnDate(null);
    }
  }

  /**
   * Counts rows whose id equals the model's id, with the same clause as getPrimaryConditionClause,
   * and returns true when at least one such row exists.
   */
  @Override
  public final boolean exists(Item model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Item.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Builds the single key condition `id` equal to the model's id; the update and delete strings
   * also match on this one column.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Item model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
