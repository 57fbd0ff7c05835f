/*
 * Maps the Maintenance model to and from a SQLite table named Maintenance through DBFlow's
 * ModelAdapter contract. Static Property fields name each of the 34 columns for building queries.
 * The adapter methods turn a model into bound SQL parameters for insert, update and delete, and
 * turn a cursor row back into a model. Four Date fields pass through one DateConverter taken from
 * the DatabaseHolder at construction, and two boolean fields are stored as 1 or 0. Parameters are
 * bound by position, so the column order in the SQL strings and the bind methods must stay
 * identical, and inserts and updates both use REPLACE on conflict, keyed on id.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.Maintenance;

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
 * Instances are built from a DatabaseHolder and a DatabaseDefinition. The static converted
 * properties below reach an instance again through FlowManager.getInstanceAdapter to get at its
 * dateConverter.
 */
public final class Maintenance_Table extends ModelAdapter<Maintenance> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(Maintenance.class, "id");

  public static final Property<String> code = new Property<String>(Maintenance.class, "code");

  public static final Property<Integer> typeId = new Property<Integer>(Maintenance.class, "typeId");

  /**
   * The getter finds the converter lazily, because a static field cannot hold an instance's
   * dateConverter. Each call asks FlowManager for the adapter registered for the model class and
   * reads that adapter's field. This needs FlowManager to be initialised with this adapter first,
   * and the cast throws ClassCastException if a different adapter type is registered for the
   * class.
   */
  public static final TypeConvertedProperty<Long, Date> plannedOn = new TypeConvertedProperty<Long, Date>(Maintenance.class, "plannedOn", true,
    new  com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Maintenance_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final Property<Double> plannedCost = new Property<Double>(Maintenance.class, "plannedCost");

  public static final Property<String> plannedCostUnit = new Property<String>(Maintenance.class, "plannedCostUnit");

  public static final Property<String> plannedBy = new Property<String>(Maintenance.class, "plannedBy");

  public static final Property<String> location = new Property<String>(Maintenance.class, "location");

  public static final Property<String> executedBy = new Property<String>(Maintenance.class, "executedBy");

  /**
   * Same lazy lookup as plannedOn. executedOn shares the single dateConverter instance, so a
   * change to how Date is stored affects all four date columns together.
   */
  public static final TypeConvertedProperty<Long, Date> executedOn = new TypeConvertedProperty<Long, Date>(Maintenance.class, "executedOn", true,
    new  com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Maintenance_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final Property<Double> realCost = new Property<Double>(Maintenance.class, "realCost");

  public static final Property<String> realCostUnit = new Property<String>(Maintenance.class, "realCostUnit");

  public static final Property<String> notes = new Property<String>(Maintenance.class, "notes");

  public static final Property<String> signature = new Property<String>(Maintenance.class, "signature");

  public static final Property<Integer> frequency = new Property<Integer>(Maintenance.class, "frequency");

  /**
   * Unlike the four Date columns, untilDate is a plain String stored as TEXT, so no converter runs
   * on it and its text is bound and read as is.
   */
  public static final Property<String> untilDate = new Property<String>(Maintenance.class, "untilDate");

  public static final Property<Integer> daysOfWeek = new Property<Integer>(Maintenance.class, "daysOfWeek");

  public static final Property<Integer> everyDay = new Property<Integer>(Maintenance.class, "everyDay");

  public static final Property<Integer> itemId = new Property<Integer>(Maintenance.class, "itemId");

  public static final Property<String> type = new Property<String>(Maintenance.class, "type");

  public static final Property<Integer> maintenanceStatus = new Property<Integer>(Maintenance.class, "maintenanceStatus");

  public static final Property<String> status = new Property<String>(Maintenance.class, "status");

  public static final Property<String> title = new Property<String>(Maintenance.class, "title");

  public static final Property<String> description = new Property<String>(Maintenance.class, "description");

  public static final Property<Integer> priority = new Property<Integer>(Maintenance.class, "priority");

  public static final Property<String> assignedToUserId = new Property<String>(Maintenance.class, "assignedToUserId");

  public static final Property<Integer> vendorCustodyId = new Property<Integer>(Maintenance.class, "vendorCustodyId");

  public static final Property<Integer> startDateBefore = new Property<Integer>(Maintenance.class, "startDateBefore");

  public static final Property<Integer> procedureChecklistId = new Property<Integer>(Maintenance.class, "procedureChecklistId");

  public static final TypeConvertedProperty<Long, Date> modifiedDate = new TypeConvertedProperty<Long, Date>(Maintenance.class, "modifiedDate", true,
    new  com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Maintenance_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final Property<String> modifiedBy = new Property<String>(Maintenance.class, "modifiedBy");

  public static final TypeConvertedProperty<Long, Date> modifiedDateLocal = new TypeConvertedProperty<Long, Date>(Maintenance.class, "modifiedDateLocal", true,
    new  com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Maintenance_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final Property<Boolean> approved = new Property<Boolean>(Maintenance.class, "approved");

  public static final Property<Boolean> maintenanceFinished = new Property<Boolean>(Maintenance.class, "maintenanceFinished");

  /**
   * Listed in the same order as the SQL column list and the bind indices. There, plannedOn is
   * fourth and binds to index 4 + start, so reordering columns in the SQL without moving the binds
   * would write later values into the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,code,typeId,plannedOn,plannedCost,plannedCostUnit,plannedBy,location,executedBy,executedOn,realCost,realCostUnit,notes,signature,frequency,untilDate,daysOfWeek,everyDay,itemId,type,maintenanceStatus,status,title,description,priority,assignedToUserId,vendorCustodyId,startDateBefore,procedureChecklistId,modifiedDate,modifiedBy,modifiedDateLocal,approved,maintenanceFinished};

  /**
   * Set once in the constructor and shared by every Date column, in binding, in reading and in the
   * static properties' getters.
   */
  private final DateConverter dateConverter;

  public Maintenance_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter registered for Date is cast to DateConverter. A converter of another
    // type registered for Date would throw ClassCastException here, when the adapter is built.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Maintenance> getModelClass() {
    return Maintenance.class;
  }

  @Override
  public final String getTableName() {
    return "`Maintenance`";
  }

  @Override
  public final Maintenance newInstance() {
    return new Maintenance();
  }

  /**
   * With REPLACE, an update whose values clash with a uniqueness constraint removes the clashing
   * row instead of failing. This matches the OR REPLACE in getUpdateStatementQuery.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Inserting a model whose id already exists replaces the stored row instead of raising a
   * constraint error, matching INSERT OR REPLACE in getCompiledStatementQuery.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either the bare or the backquoted name, so "title" and
    // "`title`" both reach the "`title`" case. Matching is exact and case-sensitive, so "Title"
    // falls through to the default.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`code`": {
        return code;
      }
      case "`typeId`": {
        return typeId;
      }
      case "`plannedOn`": {
        return plannedOn;
      }
      case "`plannedCost`": {
        return plannedCost;
      }
      case "`plannedCostUnit`": {
        return plannedCostUnit;
      }
      case "`plannedBy`": {
        return plannedBy;
      }
      case "`location`": {
        return location;
      }
      case "`executedBy`": {
        return executedBy;
      }
      case "`executedOn`": {
        return executedOn;
      }
      case "`realCost`": {
        return realCost;
      }
      case "`realCostUnit`": {
        return realCostUnit;
      }
      case "`notes`": {
        return notes;
      }
      case "`signature`": {
        return signature;
      }
      case "`frequency`": {
        return frequency;
      }
      case "`untilDate`": {
        return untilDate;
      }
      case "`daysOfWeek`": {
        return daysOfWeek;
      }
      case "`everyDay`": {
        return everyDay;
      }
      case "`itemId`": {
        return itemId;
      }
      case "`type`": {
        return type;
      }
      case "`maintenanceStatus`": {
        return maintenanceStatus;
      }
      case "`status`": {
        return status;
      }
      case "`title`": {
        return title;
      }
      case "`description`": {
        return description;
      }
      case "`priority`": {
        return priority;
      }
      case "`assignedToUserId`": {
        return assignedToUserId;
      }
      case "`vendorCustodyId`": {
        return vendorCustodyId;
      }
      case "`startDateBefore`": {
        return startDateBefore;
      }
      case "`procedureChecklistId`": {
        return procedureChecklistId;
      }
      case "`modifiedDate`": {
        return modifiedDate;
      }
      case "`modifiedBy`": {
        return modifiedBy;
      }
      case "`modifiedDateLocal`": {
        return modifiedDateLocal;
      }
      case "`approved`": {
        return approved;
      }
      case "`maintenanceFinished`": {
        return maintenanceFinished;
      }
      // Any name outside the 34 known columns ends here with IllegalArgumentException instead of
      // returning null.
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
   * Fills a ContentValues keyed by backquoted column names. Date fields become the converter's
   * Long or null, and the two booleans become 1 or 0 so they fit the INTEGER columns declared in
   * getCreationQuery.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Maintenance model) {
    values.put("`id`", model.getId());
    values.put("`code`", model.getCode());
    values.put("`typeId`", model.getTypeId());
    // The null check keeps a null from reaching the converter and stores SQL NULL for an unset
    // plannedOn. The same pattern guards executedOn, modifiedDate and modifiedDateLocal.
    values.put("`plannedOn`", model.getPlannedOn() != null ? dateConverter.getDBValue(model.getPlannedOn()): null);
    values.put("`plannedCost`", model.getPlannedCost());
    values.put("`plannedCostUnit`", model.getPlannedCostUnit());
    values.put("`plannedBy`", model.getPlannedBy());
    values.put("`location`", model.getLocation());
    values.put("`executedBy`", model.getExecutedBy());
    values.put("`executedOn`", model.getExecutedOn() != null ? dateConverter.getDBValue(model.getExecutedOn()): null);
    values.put("`realCost`", model.getRealCost());
    values.put("`realCostUnit`", model.getRealCostUnit());
    values.put("`notes`", model.getNotes());
    values.put("`signature`", model.getSignature());
    values.put("`frequency`", model.getFrequency());
    values.put("`untilDate`", model.getUntilDate());
    values.put("`daysOfWeek`", model.getDaysOfWeek());
    values.put("`everyDay`", model.getEveryDay());
    values.put("`itemId`", model.getItemId());
    values.put("`type`", model.getType());
    values.put("`maintenanceStatus`", model.getMaintenanceStatus());
    values.put("`status`", model.getStatus());
    values.put("`title`", model.getTitle());
    values.put("`description`", model.getDescription());
    values.put("`priority`", model.getPriority());
    values.put("`assignedToUserId`", model.getAssignedToUserId());
    values.put("`vendorCustodyId`", model.getVendorCustodyId());
    values.put("`startDateBefore`", model.getStartDateBefore());
    values.put("`procedureChecklistId`", model.getProcedureChecklistId());
    values.put("`modifiedDate`", model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()): null);
    values.put("`modifiedBy`", model.getModifiedBy());
    values.put("`modifiedDateLocal`", model.getModifiedDateLocal() != null ? dateConverter.getDBValue(model.getModifiedDateLocal()): null);
    // The ternary writes only 1 or 0, so this method never stores NULL in approved. loadFromCursor
    // turns a NULL or absent approved into false anyway.
    values.put("`approved`", model.isApproved() ? 1 : 0);
    values.put("`maintenanceFinished`", model.isMaintenanceFinished() ? 1 : 0);
  }

  /**
   * Binds all 34 columns by position for the compiled INSERT, each shifted by start. With start 0,
   * id goes to index 1 and maintenanceFinished to 34. With start 2 they go to 3 and 36.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Maintenance model,
      int start) {
    // A null id is bound as NULL. Because id is the sole INTEGER primary key in getCreationQuery,
    // SQLite then assigns a fresh rowid to the new row.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getCode());
    statement.bindNumberOrNull(3 + start, model.getTypeId());
    statement.bindNumberOrNull(4 + start, model.getPlannedOn() != null ? dateConverter.getDBValue(model.getPlannedOn()): null);
    statement.bindDoubleOrNull(5 + start, model.getPlannedCost());
    statement.bindStringOrNull(6 + start, model.getPlannedCostUnit());
    statement.bindStringOrNull(7 + start, model.getPlannedBy());
    statement.bindStringOrNull(8 + start, model.getLocation());
    statement.bindStringOrNull(9 + start, model.getExecutedBy());
    statement.bindNumberOrNull(10 + start, model.getExecutedOn() != null ? dateConverter.getDBValue(model.getExecutedOn()): null);
    statement.bindDoubleOrNull(11 + start, model.getRealCost());
    statement.bindStringOrNull(12 + start, model.getRealCostUnit());
    statement.bindStringOrNull(13 + start, model.getNotes());
    statement.bindStringOrNull(14 + start, model.getSignature());
    statement.bindNumberOrNull(15 + start, model.getFrequency());
    statement.bindStringOrNull(16 + start, model.getUntilDate());
    statement.bindNumberOrNull(17 + start, model.getDaysOfWeek());
    statement.bindNumberOrNull(18 + start, model.getEveryDay());
    statement.bindNumberOrNull(19 + start, model.getItemId());
    statement.bindStringOrNull(20 + start, model.getType());
    statement.bindNumberOrNull(21 + start, model.getMaintenanceStatus());
    statement.bindStringOrNull(22 + start, model.getStatus());
    statement.bindStringOrNull(23 + start, model.getTitle());
    statement.bindStringOrNull(24 + start, model.getDescription());
    statement.bindNumberOrNull(25 + start, model.getPriority());
    statement.bindStringOrNull(26 + start, model.getAssignedToUserId());
    statement.bindNumberOrNull(27 + start, model.getVendorCustodyId());
    statement.bindNumberOrNull(28 + start, model.getStartDateBefore());
    statement.bindNumberOrNull(29 + start, model.getProcedureChecklistId());
    statement.bindNumberOrNull(30 + start, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()): null);
    statement.bindStringOrNull(31 + start, model.getModifiedBy());
    statement.bindNumberOrNull(32 + start, model.getModifiedDateLocal() != null ? dateConverter.getDBValue(model.getModifiedDateLocal()): null);
    // Booleans go through bindLong as 1L or 0L, the integer form held by the INTEGER approved and
    // maintenanceFinished columns.
    statement.bindLong(33 + start, model.isApproved() ? 1L : 0L);
    statement.bindLong(34 + start, model.isMaintenanceFinished() ? 1L : 0L);
  }

  /**
   * Binds the 34 SET values in the same order as the insert binds but without an offset, then
   * binds the key for the WHERE clause as the 35th parameter.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Maintenance model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getCode());
    statement.bindNumberOrNull(3, model.getTypeId());
    statement.bindNumberOrNull(4, model.getPlannedOn() != null ? dateConverter.getDBValue(model.getPlannedOn()): null);
    statement.bindDoubleOrNull(5, model.getPlannedCost());
    statement.bindStringOrNull(6, model.getPlannedCostUnit());
    statement.bindStringOrNull(7, model.getPlannedBy());
    statement.bindStringOrNull(8, model.getLocation());
    statement.bindStringOrNull(9, model.getExecutedBy());
    statement.bindNumberOrNull(10, model.getExecutedOn() != null ? dateConverter.getDBValue(model.getExecutedOn()): null);
    statement.bindDoubleOrNull(11, model.getRealCost());
    statement.bindStringOrNull(12, model.getRealCostUnit());
    statement.bindStringOrNull(13, model.getNotes());
    statement.bindStringOrNull(14, model.getSignature());
    statement.bindNumberOrNull(15, model.getFrequency());
    statement.bindStringOrNull(16, model.getUntilDate());
    statement.bindNumberOrNull(17, model.getDaysOfWeek());
    statement.bindNumberOrNull(18, model.getEveryDay());
    statement.bindNumberOrNull(19, model.getItemId());
    statement.bindStringOrNull(20, model.getType());
    statement.bindNumberOrNull(21, model.getMaintenanceStatus());
    statement.bindStringOrNull(22, model.getStatus());
    statement.bindStringOrNull(23, model.getTitle());
    statement.bindStringOrNull(24, model.getDescription());
    statement.bindNumberOrNull(25, model.getPriority());
    statement.bindStringOrNull(26, model.getAssignedToUserId());
    statement.bindNumberOrNull(27, model.getVendorCustodyId());
    statement.bindNumberOrNull(28, model.getStartDateBefore());
    statement.bindNumberOrNull(29, model.getProcedureChecklistId());
    statement.bindNumberOrNull(30, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()): null);
    statement.bindStringOrNull(31, model.getModifiedBy());
    statement.bindNumberOrNull(32, model.getModifiedDateLocal() != null ? dateConverter.getDBValue(model.getModifiedDateLocal()): null);
    statement.bindLong(33, model.isApproved() ? 1L : 0L);
    statement.bindLong(34, model.isMaintenanceFinished() ? 1L : 0L);
    // The WHERE value comes from the same getId as parameter 1, so the update targets the row
    // whose id equals the model's current id. An id changed on the model therefore aims the update
    // at a different row rather than renaming the old one. A null id binds NULL, and `id`=NULL
    // matches no row in SQL.
    statement.bindNumberOrNull(35, model.getId());
  }

  /**
   * The single parameter of getDeleteStatementQuery is the model's id, so deletion depends only on
   * the key and ignores every other field.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Maintenance model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  /**
   * The 34 placeholders match bindToInsertStatement's indices 1 to 34, before start is added, one
   * for one.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Maintenance`(`id`,`code`,`typeId`,`plannedOn`,`plannedCost`,`plannedCostUnit`,`plannedBy`,`location`,`executedBy`,`executedOn`,`realCost`,`realCostUnit`,`notes`,`signature`,`frequency`,`untilDate`,`daysOfWeek`,`everyDay`,`itemId`,`type`,`maintenanceStatus`,`status`,`title`,`description`,`priority`,`assignedToUserId`,`vendorCustodyId`,`startDateBefore`,`procedureChecklistId`,`modifiedDate`,`modifiedBy`,`modifiedDateLocal`,`approved`,`maintenanceFinished`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Parameters 1 to 34 are the SET values and parameter 35 is the WHERE key, as bound in
   * bindToUpdateStatement. OR REPLACE settles constraint clashes by replacing the clashing row.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Maintenance` SET `id`=?,`code`=?,`typeId`=?,`plannedOn`=?,`plannedCost`=?,`plannedCostUnit`=?,`plannedBy`=?,`location`=?,`executedBy`=?,`executedOn`=?,`realCost`=?,`realCostUnit`=?,`notes`=?,`signature`=?,`frequency`=?,`untilDate`=?,`daysOfWeek`=?,`everyDay`=?,`itemId`=?,`type`=?,`maintenanceStatus`=?,`status`=?,`title`=?,`description`=?,`priority`=?,`assignedToUserId`=?,`vendorCustodyId`=?,`startDateBefore`=?,`procedureChecklistId`=?,`modifiedDate`=?,`modifiedBy`=?,`modifiedDateLocal`=?,`approved`=?,`maintenanceFinished`=? WHERE `id`=?";
  }

  /**
   * Keyed on the primary key alone, matching the single binding in bindToDeleteStatement.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Maintenance` WHERE `id`=?";
  }

  /**
   * IF NOT EXISTS lets the statement run again without error when the table is present, but an
   * existing table then keeps its old columns if this list changes. Dates are INTEGER because they
   * hold the converter's Long, costs are REAL, and booleans are INTEGER holding 1 or 0.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Maintenance`(`id` INTEGER, `code` TEXT, `typeId` INTEGER, `plannedOn` INTEGER, `plannedCost` REAL, `plannedCostUnit` TEXT, `plannedBy` TEXT, `location` TEXT, `executedBy` TEXT, `executedOn` INTEGER, `realCost` REAL, `realCostUnit` TEXT, `notes` TEXT, `signature` TEXT, `frequency` INTEGER, `untilDate` TEXT, `daysOfWeek` INTEGER, `everyDay` INTEGER, `itemId` INTEGER, `type` TEXT, `maintenanceStatus` INTEGER, `status` TEXT, `title` TEXT, `description` TEXT, `priority` INTEGER, `assignedToUserId` TEXT, `vendorCustodyId` INTEGER, `startDateBefore` INTEGER, `procedureChecklistId` INTEGER, `modifiedDate` INTEGER, `modifiedBy` TEXT, `modifiedDateLocal` INTEGER, `approved` INTEGER, `maintenanceFinished` INTEGER, PRIMARY KEY(`id`))";
  }

  /**
   * Reads each column by name, so a cursor that selects only some columns still loads. Absent or
   * NULL numeric and text columns give null, absent or NULL dates go through the converter with
   * null, and absent or NULL booleans give false.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Maintenance model) {
    // Passing null as the default keeps a NULL or missing id as null on the model instead of
    // turning it into 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setTypeId(cursor.getIntOrDefault("typeId", null));
    // getColumnIndex returns -1 when the cursor lacks the column, so checking it before isNull
    // avoids reading an invalid index. cursor.getLong runs only for a present, non-NULL value.
    int index_plannedOn = cursor.getColumnIndex("plannedOn");
    if (index_plannedOn != -1 && !cursor.isNull(index_plannedOn)) {
      model.setPlannedOn(dateConverter.getModelValue(cursor.getLong(index_plannedOn)));
    } else {
      // The field is set from the converter's result for null rather than left untouched. A reused
      // model instance therefore does not keep a date from a row loaded earlier.
      model.setPlannedOn(dateConverter.getModelValue(null));
    }
    // A null default keeps an unset cost distinct from 0.0, matching bindDoubleOrNull on the write
    // side.
    model.setPlannedCost(cursor.getDoubleOrDefault("plannedCost", null));
    model.setPlannedCostUnit(cursor.getStringOrDefault("plannedCostUnit"));
    model.setPlannedBy(cursor.getStringOrDefault("plannedBy"));
    model.setLocation(cursor.getStringOrDefault("location"));
    model.setExecutedBy(cursor.getStringOrDefault("executedBy"));
    int index_executedOn = cursor.getColumnIndex("executedOn");
    if (index_executedOn != -1 && !cursor.isNull(index_executedOn)) {
      model.setExecutedOn(dateConverter.getModelValue(cursor.getLong(index_executedOn)));
    } else {
      model.setExecutedOn(dateConverter.getModelValue(null));
    }
    model.setRealCost(cursor.getDoubleOrDefault("realCost", null));
    model.setRealCostUnit(cursor.getStringOrDefault("realCostUnit"));
    model.setNotes(cursor.getStringOrDefault("notes"));
    model.setSignature(cursor.getStringOrDefault("signature"));
    model.setFrequency(cursor.getIntOrDefault("frequency", null));
    model.setUntilDate(cursor.getStringOrDefault("untilDate"));
    model.setDaysOfWeek(cursor.getIntOrDefault("daysOfWeek", null));
    model.setEveryDay(cursor.getIntOrDefault("everyDay", null));
    model.setItemId(cursor.getIntOrDefault("itemId", null));
    model.setType(cursor.getStringOrDefault("type"));
    model.setMaintenanceStatus(cursor.getIntOrDefault("maintenanceStatus", null));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setPriority(cursor.getIntOrDefault("priority", null));
    model.setAssignedToUserId(cursor.getStringOrDefault("assignedToUserId"));
    model.setVendorCustodyId(cursor.getIntOrDefault("vendorCustodyId", null));
    model.setStartDateBefore(cursor.getIntOrDefault("startDateBefore", null));
    model.setProcedureChecklistId(cursor.getIntOrDefault("procedureChecklistId", null));
    int index_modifiedDate = cursor.getColumnIndex("modifiedDate");
    if (index_modifiedDate != -1 && !cursor.isNull(index_modifiedDate)) {
      model.setModifiedDate(dateConverter.getModelValue(cursor.getLong(index_modifiedDate)));
    } else {
      model.setModifiedDate(dateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modifiedBy"));
    int index_modifiedDateLocal = cursor.getColumnIndex("modifiedDateLocal");
    if (index_modifiedDateLocal != -1 && !cursor.isNull(index_modifiedDateLocal)) {
      model.setModifiedDateLocal(dateConverter.getModelValue(cursor.getLong(index_modifiedDateLocal)));
    } else {
      model.setModifiedDateLocal(dateConverter.getModelValue(null));
    }
    // Like the dates, approved is looked up by index, so a missing or NULL column falls back to
    // false, in line with the 1/0 encoding used by the bind methods.
    int index_approved = cursor.getColumnIndex("approved");
    if (index_approved != -1 && !cursor.isNull(index_approved)) {
      model.setApproved(cursor.getBoolean(index_approved));
    } else {
      model.setApproved(false);
    }
    int index_maintenanceFinished = cursor.getColumnIndex("maintenanceFinished");
    if (index_maintenanceFinished != -1 && !cursor.isNull(index_maintenanceFinished)) {
      model.setMaintenanceFinished(cursor.getBoolean(index_maintenanceFinished));
    } else {
      model.setMaintenanceFinished(false);
    }
  }

  /**
   * Runs a count query on Maintenance filtered by getPrimaryConditionClause, so it reports whether
   * a row with the model's id is stored. Other fields are not compared, so a row with the same id
   * but different data still counts as existing.
   */
  @Override
  public final boolean exists(Maintenance model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Maintenance.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The clause is a single id equality, the same key used by the update's WHERE and by the delete
   * statement. This keeps exists, update and delete in agreement on which row a model refers to.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Maintenance model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
