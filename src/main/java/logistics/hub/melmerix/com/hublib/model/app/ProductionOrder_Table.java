/*
 * Maps ProductionOrder objects to and from the SQLite table `ProductionOrder` for the DBFlow
 * library, covering seventeen columns keyed by the integer id. The static Property fields name
 * each column for query building. The adapter methods bind a model's getters to insert, update and
 * delete statements and fill its setters back from a cursor. Five date fields pass through one
 * DateConverter, taken from the database holder at construction, and are stored as INTEGER values.
 * The column order in ALL_COLUMN_PROPERTIES, the SQL strings and the bind positions must stay
 * identical, since each placeholder is filled by its numeric position.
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

public final class ProductionOrder_Table extends ModelAdapter<ProductionOrder> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(ProductionOrder.class, "id");

  public static final Property<Integer> company_id = new Property<Integer>(ProductionOrder.class, "company_id");

  public static final Property<String> code = new Property<String>(ProductionOrder.class, "code");

  public static final Property<String> description = new Property<String>(ProductionOrder.class, "description");

  public static final Property<Integer> order_type = new Property<Integer>(ProductionOrder.class, "order_type");

  public static final Property<Integer> order_priority = new Property<Integer>(ProductionOrder.class, "order_priority");

  public static final Property<Integer> order_status = new Property<Integer>(ProductionOrder.class, "order_status");

  /**
   * The converter is found through FlowManager's registered adapter for the model class, because a
   * static field cannot reach the instance field dateConverter. The cast assumes that adapter is
   * this class, and the other four date properties below repeat the same lookup.
   */
  public static final TypeConvertedProperty<Long, Date> order_created_date = new TypeConvertedProperty<Long, Date>(ProductionOrder.class, "order_created_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ProductionOrder_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
      }
    });

  public static final Property<String> order_created_by = new Property<String>(ProductionOrder.class, "order_created_by");

  public static final TypeConvertedProperty<Long, Date> order_planned_date = new TypeConvertedProperty<Long, Date>(ProductionOrder.class, "order_planned_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ProductionOrder_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
      }
    });

  public static final TypeConvertedProperty<Long, Date> order_start_date = new TypeConvertedProperty<Long, Date>(ProductionOrder.class, "order_start_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ProductionOrder_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
      }
    });

  public static final TypeConvertedProperty<Long, Date> order_end_date = new TypeConvertedProperty<Long, Date>(ProductionOrder.class, "order_end_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ProductionOrder_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
      }
    });

  public static final Property<Integer> obj_custody_id = new Property<Integer>(ProductionOrder.class, "obj_custody_id");

  public static final Property<String> order_location = new Property<String>(ProductionOrder.class, "order_location");

  public static final Property<String> order_notes = new Property<String>(ProductionOrder.class, "order_notes");

  public static final TypeConvertedProperty<Long, Date> modified_date = new TypeConvertedProperty<Long, Date>(ProductionOrder.class, "modified_date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ProductionOrder_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
      }
    });

  public static final Property<String> modified_by = new Property<String>(ProductionOrder.class, "modified_by");

  /**
   * Turns a java.util.Date into its epoch milliseconds as a Long and back again. It is set once in
   * the constructor and shared by every date column for both binding and cursor loading.
   */
  private final DateConverter dateConverter;

  public ProductionOrder_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registered a DateConverter for Date. An object of any other
    // converter type here would throw ClassCastException when this adapter is built.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ProductionOrder> getModelClass() {
    return ProductionOrder.class;
  }

  @Override
  public final String getTableName() {
    return "`ProductionOrder`";
  }

  @Override
  public final ProductionOrder newInstance() {
    return new ProductionOrder();
  }

  /**
   * REPLACE means a row that collides on the primary key is deleted and rewritten instead of
   * aborting the statement. This matches the OR REPLACE forms in the SQL below.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String propertyName) {
    // quoteIfNeeded adds backticks only to an unquoted name, so "code" and "`code`" both reach the
    // `code` case. Matching is otherwise exact and case-sensitive, as a Java string switch is.
    final String quoted = QueryBuilder.quoteIfNeeded(propertyName);
    switch (quoted) {
      case "`id`":  {
        return id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`code`": {
        return code;
      }
      case "`description`": {
        return description;
      }
      case "`order_type`": {
        return order_type;
      }
      case "`order_priority`": {
        return order_priority;
      }
      case "`order_status`": {
        return order_status;
      }
      case "`order_created_date`": {
        return order_created_date;
      }
      case "`order_created_by`": {
        return order_created_by;
      }
      case "`order_planned_date`": {
        return order_planned_date;
      }
      case "`order_start_date`": {
        return order_start_date;
      }
      case "`order_end_date`": {
        return order_end_date;
      }
      case "`obj_custody_id`": {
        return obj_custody_id;
      }
      case "`order_location`": {
        return order_location;
      }
      case "`order_notes`": {
        return order_notes;
      }
      case "`modified_date`": {
        return modified_date;
      }
      case "`modified_by`": {
        return modified_by;
      }
      // A name that is not one of the seventeen columns, such as a column from another table,
      // fails here instead of returning null.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * This order is the column order used by the SQL statements and every binder below. A new column
   * has to take the same position in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,company_id,code,description,order_type,order_priority,order_status,order_created_date,order_created_by,order_planned_date,order_start_date,order_end_date,obj_custody_id,order_location,order_notes,modified_date,modified_by};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ProductionOrder model) {
    // The keys carry backticks to match the quoted column names. Integer and String getters may
    // return null, which ContentValues keeps as a null value for that column.
    values.put("`id`", model.getId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`code`", model.getCode());
    values.put("`description`", model.getDescription());
    values.put("`order_type`", model.getOrderType());
    values.put("`order_priority`", model.getOrderPriority());
    values.put("`order_status`", model.getOrderStatus());
    // A null date is stored as null and never handed to the converter. A non-null date becomes its
    // millisecond Long; for example, a Date 1500 ms past the epoch is stored as 1500.
    values.put("`order_created_date`", model.getOrderCreatedDate() != null ? dateConverter.getDBValue(model.getOrderCreatedDate()): null);
    values.put("`order_created_by`", model.getOrderCreatedBy());
    values.put("`order_planned_date`", model.getOrderPlannedDate() != null ? dateConverter.getDBValue(model.getOrderPlannedDate()): null);
    values.put("`order_start_date`", model.getOrderStartDate() != null ? dateConverter.getDBValue(model.getOrderStartDate()): null);
    values.put("`order_end_date`", model.getOrderEndDate() != null ? dateConverter.getDBValue(model.getOrderEndDate()): null);
    values.put("`obj_custody_id`", model.getCustodyId());
    values.put("`order_location`", model.getOrderLocation());
    values.put("`order_notes`", model.getOrderNotes());
    values.put("`modified_date`", model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()): null);
    values.put("`modified_by`", model.getModifiedBy());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductionOrder model, int start) {
    // start shifts every position so these seventeen values can follow other bound parameters.
    // With start 0 they fill placeholders 1 to 17 of the insert query in column order.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getCode());
    statement.bindStringOrNull(4 + start, model.getDescription());
    statement.bindNumberOrNull(5 + start, model.getOrderType());
    statement.bindNumberOrNull(6 + start, model.getOrderPriority());
    statement.bindNumberOrNull(7 + start, model.getOrderStatus());
    statement.bindNumberOrNull(8 + start, model.getOrderCreatedDate() != null ? dateConverter.getDBValue(model.getOrderCreatedDate()): null);
    statement.bindStringOrNull(9 + start, model.getOrderCreatedBy());
    statement.bindNumberOrNull(10 + start, model.getOrderPlannedDate() != null ? dateConverter.getDBValue(model.getOrderPlannedDate()): null);
    statement.bindNumberOrNull(11 + start, model.getOrderStartDate() != null ? dateConverter.getDBValue(model.getOrderStartDate()): null);
    statement.bindNumberOrNull(12 + start, model.getOrderEndDate() != null ? dateConverter.getDBValue(model.getOrderEndDate()): null);
    statement.bindNumberOrNull(13 + start, model.getCustodyId());
    statement.bindStringOrNull(14 + start, model.getOrderLocation());
    statement.bindStringOrNull(15 + start, model.getOrderNotes());
    statement.bindNumberOrNull(16 + start, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()): null);
    statement.bindStringOrNull(17 + start, model.getModifiedBy());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProductionOrder model) {
    // Positions 1 to 17 fill the SET list in column order, and position 18 fills the WHERE `id`=?
    // condition.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindStringOrNull(4, model.getDescription());
    statement.bindNumberOrNull(5, model.getOrderType());
    statement.bindNumberOrNull(6, model.getOrderPriority());
    statement.bindNumberOrNull(7, model.getOrderStatus());
    statement.bindNumberOrNull(8, model.getOrderCreatedDate() != null ? dateConverter.getDBValue(model.getOrderCreatedDate()): null);
    statement.bindStringOrNull(9, model.getOrderCreatedBy());
    statement.bindNumberOrNull(10, model.getOrderPlannedDate() != null ? dateConverter.getDBValue(model.getOrderPlannedDate()): null);
    statement.bindNumberOrNull(11, model.getOrderStartDate() != null ? dateConverter.getDBValue(model.getOrderStartDate()): null);
    statement.bindNumberOrNull(12, model.getOrderEndDate() != null ? dateConverter.getDBValue(model.getOrderEndDate()): null);
    statement.bindNumberOrNull(13, model.getCustodyId());
    statement.bindStringOrNull(14, model.getOrderLocation());
    statement.bindStringOrNull(15, model.getOrderNotes());
    statement.bindNumberOrNull(16, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()): null);
    statement.bindStringOrNull(17, model.getModifiedBy());
    // The same id fills both SET `id` and WHERE `id`, so an update rewrites the row in place and
    // keeps its key. For id 7 the statement runs SET `id`=7 ... WHERE `id`=7.
    statement.bindNumberOrNull(18, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProductionOrder model) {
    // Only the primary key is needed here; it fills the single placeholder of the delete query.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // OR REPLACE makes a save with an existing id overwrite that whole row. The seventeen
    // placeholders line up with the seventeen positions bound in bindToInsertStatement.
    return "INSERT OR REPLACE INTO `ProductionOrder`(`id`,`company_id`,`code`,`description`,`order_type`,`order_priority`,`order_status`,`order_created_date`,`order_created_by`,`order_planned_date`,`order_start_date`,`order_end_date`,`obj_custody_id`,`order_location`,`order_notes`,`modified_date`,`modified_by`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ProductionOrder` SET `id`=?,`company_id`=?,`code`=?,`description`=?,`order_type`=?,`order_priority`=?,`order_status`=?,`order_created_date`=?,`order_created_by`=?,`order_planned_date`=?,`order_start_date`=?,`order_end_date`=?,`obj_custody_id`=?,`order_location`=?,`order_notes`=?,`modified_date`=?,`modified_by`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductionOrder` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run repeatedly without error. Dates are INTEGER columns that hold
    // the converter's millisecond values, and id is the only key column.
    return "CREATE TABLE IF NOT EXISTS `ProductionOrder`(`id` INTEGER, `company_id` INTEGER, `code` TEXT, `description` TEXT, `order_type` INTEGER, `order_priority` INTEGER, `order_status` INTEGER, `order_created_date` INTEGER, `order_created_by` TEXT, `order_planned_date` INTEGER, `order_start_date` INTEGER, `order_end_date` INTEGER, `obj_custody_id` INTEGER, `order_location` TEXT, `order_notes` TEXT, `modified_date` INTEGER, `modified_by` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductionOrder model) {
    // getIntOrDefault and getStringOrDefault yield null when the column is absent from the cursor
    // or holds NULL. A query that selects only some columns therefore sets the other fields to
    // null rather than keeping their old values.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("company_id", null));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setOrderType(cursor.getIntOrDefault("order_type", null));
    model.setOrderPriority(cursor.getIntOrDefault("order_priority", null));
    model.setOrderStatus(cursor.getIntOrDefault("order_status", null));
    // Dates are read by index so that a missing column (index -1) or a NULL cell is checked before
    // calling getLong. Both of those cases pass null to the converter, which sets the field to
    // null.
    int index_OrderCreatedDate = cursor.getColumnIndex("order_created_date");
    if (index_OrderCreatedDate != -1 && !cursor.isNull(index_OrderCreatedDate)) {
      model.setOrderCreatedDate(dateConverter.getModelValue(cursor.getLong(index_OrderCreatedDate)));
    } else {
      model.setOrderCreatedDate(dateConverter.getModelValue(null));
    }
    model.setOrderCreatedBy(cursor.getStringOrDefault("order_created_by"));
    int index_OrderPlannedDate = cursor.getColumnIndex("order_planned_date");
    if (index_OrderPlannedDate != -1 && !cursor.isNull(index_OrderPlannedDate)) {
      model.setOrderPlannedDate(dateConverter.getModelValue(cursor.getLong(index_OrderPlannedDate)));
    } else {
      model.setOrderPlannedDate(dateConverter.getModelValue(null));
    }
    int index_OrderStartDate = cursor.getColumnIndex("order_start_date");
    if (index_OrderStartDate != -1 && !cursor.isNull(index_OrderStartDate)) {
      model.setOrderStartDate(dateConverter.getModelValue(cursor.getLong(index_OrderStartDate)));
    } else {
      model.setOrderStartDate(dateConverter.getModelValue(null));
    }
    int index_OrderEndDate = cursor.getColumnIndex("order_end_date");
    if (index_OrderEndDate != -1 && !cursor.isNull(index_OrderEndDate)) {
      model.setOrderEndDate(dateConverter.getModelValue(cursor.getLong(index_OrderEndDate)));
    } else {
      model.setOrderEndDate(dateConverter.getModelValue(null));
    }
    model.setCustodyId(cursor.getIntOrDefault("obj_custody_id", null));
    model.setOrderLocation(cursor.getStringOrDefault("order_location"));
    model.setOrderNotes(cursor.getStringOrDefault("order_notes"));
    int index_ModifiedDate = cursor.getColumnIndex("modified_date");
    if (index_ModifiedDate != -1 && !cursor.isNull(index_ModifiedDate)) {
      model.setModifiedDate(dateConverter.getModelValue(cursor.getLong(index_ModifiedDate)));
    } else {
      model.setModifiedDate(dateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modified_by"));
  }

  @Override
  public final boolean exists(ProductionOrder model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id and returns true when a matching row is
    // found, meaning the model is already stored.
    return SQLite.selectCountOf()
    .from(ProductionOrder.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductionOrder model) {
    // The clause holds one condition, `id` equal to the model's id, because id is the table's only
    // primary key column. exists builds its WHERE clause from it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
