/*
 * Maps ProductionOrderStock objects to and from rows of the SQLite table ProductionOrderStock for
 * DBFlow, which calls these overrides to create the table and to insert, update, delete, load and
 * look up rows. Twelve columns are declared as static Property fields. They are listed in one
 * fixed order shared by ALL_COLUMN_PROPERTIES, the insert and update SQL and every binding method,
 * so a change to one must be mirrored in all. The two Date columns, created_date and
 * modified_date, share the single DateConverter taken from the DatabaseHolder in the constructor
 * and are stored as INTEGER. Rows are identified only by id, and saves that clash on id replace
 * the existing row.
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

public final class ProductionOrderStock_Table extends ModelAdapter<ProductionOrderStock> {
  public static final Property<Integer> id = new Property<Integer>(ProductionOrderStock.class, "id");

  public static final Property<Integer> company_id = new Property<Integer>(ProductionOrderStock.class, "company_id");

  public static final Property<Integer> production_order_id = new Property<Integer>(ProductionOrderStock.class, "production_order_id");

  /**
   * Unlike the item table's Long column of the same name, obj_stock_id here is an Integer, read
   * with getIntOrDefault.
   */
  public static final Property<Integer> obj_stock_id = new Property<Integer>(ProductionOrderStock.class, "obj_stock_id");

  public static final Property<Integer> obj_category_id = new Property<Integer>(ProductionOrderStock.class, "obj_category_id");

  public static final Property<Integer> quantity_package = new Property<Integer>(ProductionOrderStock.class, "quantity_package");

  public static final Property<Integer> quantity_total = new Property<Integer>(ProductionOrderStock.class, "quantity_total");

  /**
   * The getter finds the registered adapter through FlowManager each time a converter is
   * requested, because this static field has no access to the instance's converter field.
   */
  public static final TypeConvertedProperty<Long, Date> created_date = new TypeConvertedProperty<Long, Date>(ProductionOrderStock.class, "created_date", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ProductionOrderStock_Table adapter = (ProductionOrderStock_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> created_by = new Property<String>(ProductionOrderStock.class, "created_by");

  /**
   * Resolves its converter the same way as created_date and gets the same DateConverter instance.
   */
  public static final TypeConvertedProperty<Long, Date> modified_date = new TypeConvertedProperty<Long, Date>(ProductionOrderStock.class, "modified_date", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ProductionOrderStock_Table adapter = (ProductionOrderStock_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> modified_by = new Property<String>(ProductionOrderStock.class, "modified_by");

  public static final Property<String> stock_lot = new Property<String>(ProductionOrderStock.class, "stock_lot");

  /**
   * Order matches the column list of getCompiledStatementQuery and the 1 to 12 indices of
   * bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,company_id,production_order_id,obj_stock_id,obj_category_id,quantity_package,quantity_total,created_date,created_by,modified_date,modified_by,stock_lot};

  /**
   * Shared by both date columns for reads and writes; assigned once in the constructor.
   */
  private final DateConverter global_typeConverterDateConverter;

  public ProductionOrderStock_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's Date converter to be a DateConverter; otherwise constructing
    // the adapter throws a ClassCastException.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ProductionOrderStock> getModelClass() {
    return ProductionOrderStock.class;
  }

  @Override
  public final String getTableName() {
    return "`ProductionOrderStock`";
  }

  @Override
  public final ProductionOrderStock newInstance() {
    return new ProductionOrderStock();
  }

  /**
   * Matches UPDATE OR REPLACE: if the new values would collide with another row's id, SQLite
   * removes that row instead of failing the update.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * An insert whose id already exists overwrites that row, as INSERT OR REPLACE does in
   * getCompiledStatementQuery.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // The name is backtick-quoted first, so modified_by and `modified_by` find the same property.
    // The order of the cases has no meaning, and a name outside the twelve columns throws
    // IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch(quoted) {
      case "`quantity_total`": {
        return quantity_total;
      }
      case "`obj_category_id`": {
        return obj_category_id;
      }
      case "`obj_stock_id`": {
        return obj_stock_id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`created_by`": {
        return created_by;
      }
      case "`modified_date`": {
        return modified_date;
      }
      case "`quantity_package`": {
        return quantity_package;
      }
      case "`stock_lot`": {
        return stock_lot;
      }
      case "`id`": {
        return id;
      }
      case "`created_date`": {
        return created_date;
      }
      case "`production_order_id`": {
        return production_order_id;
      }
      case "`modified_by`": {
        return modified_by;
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
  public final void bindToInsertValues(ContentValues values, ProductionOrderStock model) {
    values.put("`id`", model.getId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`production_order_id`", model.getProductionOrderId());
    values.put("`obj_stock_id`", model.getObjStockId());
    values.put("`obj_category_id`", model.getObjCategoryId());
    values.put("`quantity_package`", model.getQuantityPackage());
    values.put("`quantity_total`", model.getQuantityTotal());
    // Null dates go in as NULL and non-null ones become the converter's Long; modified_date below
    // follows the same rule.
    values.put("`created_date`", model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    values.put("`created_by`", model.getCreatedBy());
    values.put("`modified_date`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`modified_by`", model.getModifiedBy());
    values.put("`stock_lot`", model.getStockLot());
  }

  /**
   * Fills placeholders start+1 to start+12 in SQL column order; with start 0, created_date is 8,
   * modified_date 10 and stock_lot 12. The text columns use bindStringOrNull, so a null string
   * writes SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductionOrderStock model,
      int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getProductionOrderId());
    statement.bindNumberOrNull(4 + start, model.getObjStockId());
    statement.bindNumberOrNull(5 + start, model.getObjCategoryId());
    statement.bindNumberOrNull(6 + start, model.getQuantityPackage());
    statement.bindNumberOrNull(7 + start, model.getQuantityTotal());
    statement.bindNumberOrNull(8 + start, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(9 + start, model.getCreatedBy());
    statement.bindNumberOrNull(10 + start, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(11 + start, model.getModifiedBy());
    statement.bindStringOrNull(12 + start, model.getStockLot());
  }

  /**
   * Twelve SET placeholders come first, then a thirteenth for WHERE `id`=?. Both 1 and 13 take
   * getId(), so the statement rewrites the row that has the model's id and leaves id itself
   * unchanged.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ProductionOrderStock model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getProductionOrderId());
    statement.bindNumberOrNull(4, model.getObjStockId());
    statement.bindNumberOrNull(5, model.getObjCategoryId());
    statement.bindNumberOrNull(6, model.getQuantityPackage());
    statement.bindNumberOrNull(7, model.getQuantityTotal());
    statement.bindNumberOrNull(8, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(9, model.getCreatedBy());
    statement.bindNumberOrNull(10, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(11, model.getModifiedBy());
    statement.bindStringOrNull(12, model.getStockLot());
    statement.bindNumberOrNull(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ProductionOrderStock model) {
    // The delete statement's only placeholder; rows are removed by id alone.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ProductionOrderStock`(`id`,`company_id`,`production_order_id`,`obj_stock_id`,`obj_category_id`,`quantity_package`,`quantity_total`,`created_date`,`created_by`,`modified_date`,`modified_by`,`stock_lot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ProductionOrderStock` SET `id`=?,`company_id`=?,`production_order_id`=?,`obj_stock_id`=?,`obj_category_id`=?,`quantity_package`=?,`quantity_total`=?,`created_date`=?,`created_by`=?,`modified_date`=?,`modified_by`=?,`stock_lot`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductionOrderStock` WHERE `id`=?";
  }

  /**
   * All columns accept NULL, and only id is constrained; as a single INTEGER primary key it
   * aliases the SQLite rowid, so inserting a null id lets SQLite assign one. No foreign keys tie
   * production_order_id or obj_stock_id to other tables at the schema level.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProductionOrderStock`(`id` INTEGER, `company_id` INTEGER, `production_order_id` INTEGER, `obj_stock_id` INTEGER, `obj_category_id` INTEGER, `quantity_package` INTEGER, `quantity_total` INTEGER, `created_date` INTEGER, `created_by` TEXT, `modified_date` INTEGER, `modified_by` TEXT, `stock_lot` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Columns are looked up by name rather than position, so a partial projection works. The numeric
   * getters return null for a missing or NULL column, and the one-argument getStringOrDefault
   * yields null for absent text.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductionOrderStock model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("company_id", null));
    model.setProductionOrderId(cursor.getIntOrDefault("production_order_id", null));
    model.setObjStockId(cursor.getIntOrDefault("obj_stock_id", null));
    model.setObjCategoryId(cursor.getIntOrDefault("obj_category_id", null));
    model.setQuantityPackage(cursor.getIntOrDefault("quantity_package", null));
    model.setQuantityTotal(cursor.getIntOrDefault("quantity_total", null));
    // An index of -1 means created_date is not in the projection; that case and a NULL value both
    // hand null to the converter instead of calling getLong.
    int index_CreatedDate = cursor.getColumnIndex("created_date");
    if(index_CreatedDate != -1 && !cursor.isNull(index_CreatedDate)) {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_CreatedDate)));
    } else {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("created_by"));
    // Same absent-or-NULL handling for modified_date, so a NULL in the row reaches the model as
    // the converter's result for null.
    int index_ModifiedDate = cursor.getColumnIndex("modified_date");
    if(index_ModifiedDate != -1 && !cursor.isNull(index_ModifiedDate)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_ModifiedDate)));
    } else {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modified_by"));
    model.setStockLot(cursor.getStringOrDefault("stock_lot"));
  }

  /**
   * Counts rows matching getPrimaryConditionClause and returns true when at least one exists; only
   * the id is compared, not the other columns.
   */
  @Override
  public final boolean exists(ProductionOrderStock model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ProductionOrderStock.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Builds a single equality on id, the table's only key column, which exists uses.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductionOrderStock model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
