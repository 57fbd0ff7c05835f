/*
 * Maps ProductionOrderStockItem objects to and from rows of the SQLite table
 * ProductionOrderStockItem for the DBFlow library, which calls these overrides to create the
 * table, save, update, delete, load or check a model. The static Property fields name the eight
 * columns for query building. Every binding method, SQL string and ALL_COLUMN_PROPERTIES list
 * those columns in one fixed order, so adding or moving a column means changing all of them
 * together. The one Date column passes through the DateConverter fetched in the constructor and is
 * stored as INTEGER. Rows are keyed by id alone, and both insert and update resolve key clashes by
 * replacing the old row.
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

public final class ProductionOrderStockItem_Table extends ModelAdapter<ProductionOrderStockItem> {
  public static final Property<Integer> id = new Property<Integer>(ProductionOrderStockItem.class, "id");

  public static final Property<Integer> company_id = new Property<Integer>(ProductionOrderStockItem.class, "company_id");

  public static final Property<Integer> production_order_id = new Property<Integer>(ProductionOrderStockItem.class, "production_order_id");

  public static final Property<Integer> production_order_stock_id = new Property<Integer>(ProductionOrderStockItem.class, "production_order_stock_id");

  public static final Property<Integer> obj_id = new Property<Integer>(ProductionOrderStockItem.class, "obj_id");

  public static final Property<Long> obj_stock_id = new Property<Long>(ProductionOrderStockItem.class, "obj_stock_id");

  /**
   * Column handle for the Date-typed created_date. Being static, it cannot reach the adapter's
   * converter field directly, so the getter looks up the registered adapter instance through
   * FlowManager whenever a converter is needed and returns that adapter's DateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> created_date = new TypeConvertedProperty<Long, Date>(ProductionOrderStockItem.class, "created_date", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ProductionOrderStockItem_Table adapter = (ProductionOrderStockItem_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> created_by = new Property<String>(ProductionOrderStockItem.class, "created_by");

  /**
   * Same order as the column list in getCompiledStatementQuery and the indices bound in
   * bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,company_id,production_order_id,production_order_stock_id,obj_id,obj_stock_id,created_date,created_by};

  /**
   * Set once in the constructor and shared by every read and write of created_date; the static
   * created_date property reaches it through the adapter instance.
   */
  private final DateConverter global_typeConverterDateConverter;

  public ProductionOrderStockItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the converter the holder registered for Date is a DateConverter; any other
    // type fails here with a ClassCastException when the adapter is built.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ProductionOrderStockItem> getModelClass() {
    return ProductionOrderStockItem.class;
  }

  @Override
  public final String getTableName() {
    return "`ProductionOrderStockItem`";
  }

  @Override
  public final ProductionOrderStockItem newInstance() {
    return new ProductionOrderStockItem();
  }

  /**
   * REPLACE matches the OR REPLACE in the update and insert SQL below: saving a row whose id
   * already exists overwrites that row instead of failing on the primary key.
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
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either id or `id`; both become `id` and match the same case.
    // Any other name, such as a column of another table, reaches the default branch and throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch(quoted) {
      case "`obj_id`": {
        return obj_id;
      }
      case "`obj_stock_id`": {
        return obj_stock_id;
      }
      case "`production_order_stock_id`": {
        return production_order_stock_id;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`created_by`": {
        return created_by;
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
  public final void bindToInsertValues(ContentValues values, ProductionOrderStockItem model) {
    values.put("`id`", model.getId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`production_order_id`", model.getProductionOrderId());
    values.put("`production_order_stock_id`", model.getProductionOrderStockId());
    values.put("`obj_id`", model.getObjId());
    values.put("`obj_stock_id`", model.getObjStockId());
    // A null date is stored as SQL NULL without calling the converter; otherwise the converter
    // turns the Date into the Long written to the INTEGER column.
    values.put("`created_date`", model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    values.put("`created_by`", model.getCreatedBy());
  }

  /**
   * Binds the eight values to placeholders start+1 through start+8 in the column order of
   * getCompiledStatementQuery. With start 0, id goes to 1 and created_by to 8, so reordering
   * either this method or the SQL swaps column values silently.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductionOrderStockItem model,
      int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getProductionOrderId());
    statement.bindNumberOrNull(4 + start, model.getProductionOrderStockId());
    statement.bindNumberOrNull(5 + start, model.getObjId());
    statement.bindNumberOrNull(6 + start, model.getObjStockId());
    statement.bindNumberOrNull(7 + start, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(8 + start, model.getCreatedBy());
  }

  /**
   * Placeholders 1 to 8 fill the SET list of getUpdateStatementQuery and 9 fills WHERE `id`=?.
   * Both take getId(), so the update targets the row holding the model's current id and cannot
   * move a row to a new id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ProductionOrderStockItem model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getProductionOrderId());
    statement.bindNumberOrNull(4, model.getProductionOrderStockId());
    statement.bindNumberOrNull(5, model.getObjId());
    statement.bindNumberOrNull(6, model.getObjStockId());
    statement.bindNumberOrNull(7, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(8, model.getCreatedBy());
    statement.bindNumberOrNull(9, model.getId());
  }

  /**
   * Binds the sole placeholder of getDeleteStatementQuery, so deletion is by id only.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ProductionOrderStockItem model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ProductionOrderStockItem`(`id`,`company_id`,`production_order_id`,`production_order_stock_id`,`obj_id`,`obj_stock_id`,`created_date`,`created_by`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ProductionOrderStockItem` SET `id`=?,`company_id`=?,`production_order_id`=?,`production_order_stock_id`=?,`obj_id`=?,`obj_stock_id`=?,`created_date`=?,`created_by`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductionOrderStockItem` WHERE `id`=?";
  }

  /**
   * Every column may hold NULL. The key is the single INTEGER column id, which in SQLite aliases
   * the rowid, so a row inserted with a null id is given a new key. IF NOT EXISTS makes creation a
   * no-op when the table is already there.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProductionOrderStockItem`(`id` INTEGER, `company_id` INTEGER, `production_order_id` INTEGER, `production_order_stock_id` INTEGER, `obj_id` INTEGER, `obj_stock_id` INTEGER, `created_date` INTEGER, `created_by` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Reads columns by name, so a cursor projecting only some columns still works: getIntOrDefault
   * and getLongOrDefault give null where a column is absent or NULL. obj_stock_id is read as a
   * Long to match its Long property.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductionOrderStockItem model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("company_id", null));
    model.setProductionOrderId(cursor.getIntOrDefault("production_order_id", null));
    model.setProductionOrderStockId(cursor.getIntOrDefault("production_order_stock_id", null));
    model.setObjId(cursor.getIntOrDefault("obj_id", null));
    model.setObjStockId(cursor.getLongOrDefault("obj_stock_id" , null));
    // getColumnIndex returns -1 when created_date is not in the cursor; that case and a NULL value
    // both pass null to the converter instead of reading a long.
    int index_CreatedDate = cursor.getColumnIndex("created_date");
    if(index_CreatedDate != -1 && !cursor.isNull(index_CreatedDate)) {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_CreatedDate)));
    } else {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("created_by"));
  }

  /**
   * Runs SELECT COUNT over rows matching getPrimaryConditionClause, that is, rows with the same
   * id, and returns true when one is found.
   */
  @Override
  public final boolean exists(ProductionOrderStockItem model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ProductionOrderStockItem.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * The condition is id equal to the model's id, the only key column; exists relies on it.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductionOrderStockItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
