/*
 * Maps Vo_Item query results from a DBFlow database. The static Property constants name each
 * column so queries can refer to them in a typed way, and loadFromCursor copies one cursor row
 * into a Vo_Item through its setters. The constructor takes the Date converter from the
 * DatabaseHolder and keeps it in an instance field. loadFromCursor uses that field directly, and
 * the lastSeen property reaches it through the adapter that FlowManager holds for Vo_Item. Columns
 * are read by name. A column that is absent from the row or NULL becomes null for Integer and
 * String fields and false for Boolean flags.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Adapter for a query model, so it only turns rows into Vo_Item objects; it defines no insert or
 * update of its own.
 */
public final class Vo_Item_QueryTable extends QueryModelAdapter<Vo_Item> {
  /**
   * Each constant names one column with the same string that loadFromCursor reads, so renaming a
   * column means changing both the constant and the matching read.
   */
  public static final Property<Integer> id = new Property<Integer>(Vo_Item.class, "id");

  public static final Property<String> code = new Property<String>(Vo_Item.class, "code");

  public static final Property<String> name = new Property<String>(Vo_Item.class, "name");

  public static final Property<String> serial = new Property<String>(Vo_Item.class, "serial");

  public static final Property<String> image = new Property<String>(Vo_Item.class, "image");

  public static final Property<String> imageHash = new Property<String>(Vo_Item.class, "imageHash");

  /**
   * lastSeen is the only column with a type converter, because the database holds a Long and the
   * model a Date. The getter below fetches the adapter that FlowManager has for the model class
   * and casts it to this class. It therefore depends on that adapter having been built and being a
   * Vo_Item_QueryTable.
   */
  public static final TypeConvertedProperty<Long, Date> lastSeen = new TypeConvertedProperty<Long, Date>(Vo_Item.class, "lastSeen", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Vo_Item_QueryTable adapter = (Vo_Item_QueryTable) FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final Property<String> property = new Property<String>(Vo_Item.class, "property");

  public static final Property<String> brand = new Property<String>(Vo_Item.class, "brand");

  public static final Property<String> model = new Property<String>(Vo_Item.class, "model");

  public static final Property<Integer> objTypeId = new Property<Integer>(Vo_Item.class, "objTypeId");

  public static final Property<String> objTypeName = new Property<String>(Vo_Item.class, "objTypeName");

  public static final Property<Integer> objCategoryId = new Property<Integer>(Vo_Item.class, "objCategoryId");

  public static final Property<String> objCategoryNamed = new Property<String>(Vo_Item.class, "objCategoryNamed");

  public static final Property<Integer> objGroupId = new Property<Integer>(Vo_Item.class, "objGroupId");

  public static final Property<String> objGroupNamed = new Property<String>(Vo_Item.class, "objGroupNamed");

  public static final Property<Integer> objDepartmentId = new Property<Integer>(Vo_Item.class, "objDepartmentId");

  public static final Property<String> objDepartmentNamed = new Property<String>(Vo_Item.class, "objDepartmentNamed");

  public static final Property<Integer> objConditionId = new Property<Integer>(Vo_Item.class, "objConditionId");

  public static final Property<String> objConditionNamed = new Property<String>(Vo_Item.class, "objConditionNamed");

  public static final Property<Integer> objDispositionId = new Property<Integer>(Vo_Item.class, "objDispositionId");

  public static final Property<String> objDispositionNamed = new Property<String>(Vo_Item.class, "objDispositionNamed");

  public static final Property<Integer> objCostCenterId = new Property<Integer>(Vo_Item.class, "objCostCenterId");

  public static final Property<String> objCostCenterNamed = new Property<String>(Vo_Item.class, "objCostCenterNamed");

  public static final Property<Integer> objCustodyOwnerId = new Property<Integer>(Vo_Item.class, "objCustodyOwnerId");

  public static final Property<String> objCustodyOwnerNamed = new Property<String>(Vo_Item.class, "objCustodyOwnerNamed");

  public static final Property<Integer> objCustodyAssigId = new Property<Integer>(Vo_Item.class, "objCustodyAssigId");

  public static final Property<String> objCustodyAssigNamed = new Property<String>(Vo_Item.class, "objCustodyAssigNamed");

  public static final Property<Integer> zoneCurrentId = new Property<Integer>(Vo_Item.class, "zoneCurrentId");

  public static final Property<String> zoneCurrentNamed = new Property<String>(Vo_Item.class, "zoneCurrentNamed");

  public static final Property<Integer> zoneHomeId = new Property<Integer>(Vo_Item.class, "zoneHomeId");

  public static final Property<String> zoneHomeNamed = new Property<String>(Vo_Item.class, "zoneHomeNamed");

  /**
   * Boolean columns; loadFromCursor maps a missing or NULL value for each of these to false rather
   * than null.
   */
  public static final Property<Boolean> searched = new Property<Boolean>(Vo_Item.class, "searched");

  /**
   * Coordinates are kept as text columns, not numbers, so any ordering on them in a query is by
   * text.
   */
  public static final Property<String> latitude = new Property<String>(Vo_Item.class, "latitude");

  public static final Property<String> longitude = new Property<String>(Vo_Item.class, "longitude");

  public static final Property<Boolean> found = new Property<Boolean>(Vo_Item.class, "found");

  /**
   * lastUpdate is a plain String column, unlike lastSeen, so no converter is applied to it.
   */
  public static final Property<String> lastUpdate = new Property<String>(Vo_Item.class, "lastUpdate");

  public static final Property<Boolean> objNew = new Property<Boolean>(Vo_Item.class, "objNew");

  public static final Property<Boolean> objUpdate = new Property<Boolean>(Vo_Item.class, "objUpdate");

  public static final Property<Boolean> deleted = new Property<Boolean>(Vo_Item.class, "deleted");

  public static final Property<String> notes = new Property<String>(Vo_Item.class, "notes");

  public static final Property<Boolean> localItem = new Property<Boolean>(Vo_Item.class, "localItem");

  public static final Property<Boolean> logicalExclusion = new Property<Boolean>(Vo_Item.class, "logicalExclusion");

  /**
   * Set once in the constructor and shared by loadFromCursor and the lastSeen property getter.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Vo_Item_QueryTable(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder must have a DateConverter registered for Date, because this cast fails for any
    // other converter type.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Vo_Item> getModelClass() {
    return Vo_Item.class;
  }

  /**
   * Gives the empty Vo_Item that loadFromCursor then fills.
   */
  @Override
  public final Vo_Item newInstance() {
    return new Vo_Item();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Vo_Item model) {
    // getIntOrDefault with a null default leaves the id null, rather than 0, when the column is
    // missing or NULL.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setSerial(cursor.getStringOrDefault("serial"));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setImageHash(cursor.getStringOrDefault("imageHash"));
    // getColumnIndex gives -1 when the query did not select lastSeen. Both that case and a NULL
    // value skip getLong, so no number is read for an absent date.
    int index_LastSeen = cursor.getColumnIndex("lastSeen");
    if (index_LastSeen != -1 && !cursor.isNull(index_LastSeen)) {
      model.setLastSeen(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_LastSeen)));
    } else {
      // Null is still passed through the converter rather than set directly, so the converter
      // decides the model value for an absent date.
      model.setLastSeen(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setProperty(cursor.getStringOrDefault("property"));
    model.setBrand(cursor.getStringOrDefault("brand"));
    model.setModel(cursor.getStringOrDefault("model"));
    model.setObjTypeId(cursor.getIntOrDefault("objTypeId", null));
    model.setObjTypeName(cursor.getStringOrDefault("objTypeName"));
    model.setObjCategoryId(cursor.getIntOrDefault("objCategoryId", null));
    model.setObjCategoryNamed(cursor.getStringOrDefault("objCategoryNamed"));
    model.setObjGroupId(cursor.getIntOrDefault("objGroupId", null));
    model.setObjGroupNamed(cursor.getStringOrDefault("objGroupNamed"));
    model.setObjDepartmentId(cursor.getIntOrDefault("objDepartmentId", null));
    model.setObjDepartmentNamed(cursor.getStringOrDefault("objDepartmentNamed"));
    model.setObjConditionId(cursor.getIntOrDefault("objConditionId", null));
    model.setObjConditionNamed(cursor.getStringOrDefault("objConditionNamed"));
    model.setObjDispositionId(cursor.getIntOrDefault("objDispositionId", null));
    model.setObjDispositionNamed(cursor.getStringOrDefault("objDispositionNamed"));
    model.setObjCostCenterId(cursor.getIntOrDefault("objCostCenterId", null));
    model.setObjCostCenterNamed(cursor.getStringOrDefault("objCostCenterNamed"));
    model.setObjCustodyOwnerId(cursor.getIntOrDefault("objCustodyOwnerId", null));
    model.setObjCustodyOwnerNamed(cursor.getStringOrDefault("objCustodyOwnerNamed"));
    model.setObjCustodyAssigId(cursor.getIntOrDefault("objCustodyAssigId", null));
    model.setObjCustodyAssigNamed(cursor.getStringOrDefault("objCustodyAssigNamed"));
    model.setZoneCurrentId(cursor.getIntOrDefault("zoneCurrentId", null));
    model.setZoneCurrentNamed(cursor.getStringOrDefault("zoneCurrentNamed"));
    model.setZoneHomeId(cursor.getIntOrDefault("zoneHomeId", null));
    model.setZoneHomeNamed(cursor.getStringOrDefault("zoneHomeNamed"));
    // Same guard as for lastSeen: a missing column or a NULL gives false, so a query that selects
    // only some columns still leaves searched false. The flags below follow the same pattern.
    int index_Searched = cursor.getColumnIndex("searched");
    if (index_Searched != -1 && !cursor.isNull(index_Searched)) {
      model.setSearched(cursor.getBoolean(index_Searched));
    } else {
      model.setSearched(false);
    }
    model.setLatitude(cursor.getStringOrDefault("latitude"));
    model.setLongitude(cursor.getStringOrDefault("longitude"));
    int index_Found = cursor.getColumnIndex("found");
    if (index_Found != -1 && !cursor.isNull(index_Found)) {
      model.setFound(cursor.getBoolean(index_Found));
    } else {
      model.setFound(false);
    }
    model.setLastUpdate(cursor.getStringOrDefault("lastUpdate"));
    int index_ObjNew = cursor.getColumnIndex("objNew");
    if (index_ObjNew != -1 && !cursor.isNull(index_ObjNew)) {
      model.setObjNew(cursor.getBoolean(index_ObjNew));
    } else {
      model.setObjNew(false);
    }
    int index_ObjUpdate = cursor.getColumnIndex("objUpdate");
    if (index_ObjUpdate != -1 && !cursor.isNull(index_ObjUpdate)) {
      model.setObjUpdate(cursor.getBoolean(index_ObjUpdate));
    } else {
      model.setObjUpdate(false);
    }
    int index_Deleted = cursor.getColumnIndex("deleted");
    if (index_Deleted != -1 && !cursor.isNull(index_Deleted)) {
      model.setDeleted(cursor.getBoolean(index_Deleted));
    } else {
      model.setDeleted(false);
    }
    model.setNotes(cursor.getStringOrDefault("notes"));
    int index_LocalItem = cursor.getColumnIndex("localItem");
    if (index_LocalItem != -1 && !cursor.isNull(index_LocalItem)) {
      model.setLocalItem(cursor.getBoolean(index_LocalItem));
    } else {
      model.setLocalItem(false);
    }
    // logicalExclusion is the last field read. A new column added to Vo_Item needs both a Property
    // constant above and a matching read here.
    int index_LogicalExclusion = cursor.getColumnIndex("logicalExclusion");
    if (index_LogicalExclusion != -1 && !cursor.isNull(index_LogicalExclusion)) {
      model.setLogicalExclusion(cursor.getBoolean(index_LogicalExclusion));
    } else {
      model.setLogicalExclusion(false);
    }
  }
}
