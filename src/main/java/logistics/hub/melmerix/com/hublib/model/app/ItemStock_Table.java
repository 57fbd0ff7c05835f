/*
 * Maps ItemStock objects to and from rows of the ItemStock table in a DBFlow SQLite database.
 * Static Property fields name each of the sixteen columns for query building, and
 * ALL_COLUMN_PROPERTIES lists them in the same order that the insert and update SQL and the bind
 * methods use, so positions must stay aligned across all of them. Writes go through
 * bindToInsertValues or the bind*Statement methods, and reads go through loadFromCursor. The id
 * column alone identifies a row for update, delete and exists. A DateConverter taken from the
 * database holder at construction turns modifiedDate into a number and back.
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
 * Instances are found through FlowManager by model class, and the modifiedDate property relies on
 * that lookup to reach this instance's date converter.
 */
public final class ItemStock_Table extends ModelAdapter<ItemStock> {
  /**
   * Converter for the Date column
   *
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * The main column for this table
   *
   */
  public static final Property<Integer> id = new Property<>(ItemStock.class, "id");

  /**
   * Stored as INTEGER 1 or 0. On load, a missing or null value becomes false rather than null.
   */
  public static final Property<Boolean> active = new Property<>(ItemStock.class, "active");

  public static final Property<Integer> companyId = new Property<>(ItemStock.class, "companyId");

  /**
   * objCategoryId and objCostCenterId are plain integer columns written straight from the model.
   * They are separate from objCategory_id and objCostCenter_id, which are filled from the related
   * objects' ids, and the code writes both pairs without making them agree.
   */
  public static final Property<Integer> objCategoryId = new Property<>(ItemStock.class, "objCategoryId");

  public static final Property<Integer> objCostCenterId = new Property<>(ItemStock.class, "objCostCenterId");

  public static final Property<String> code = new Property<>(ItemStock.class, "code");

  public static final Property<String> name = new Property<>(ItemStock.class, "name");

  public static final Property<String> notes = new Property<>(ItemStock.class, "notes");

  public static final Property<String> sku = new Property<>(ItemStock.class, "sku");

  public static final Property<String> manufacture = new Property<>(ItemStock.class, "manufacture");

  public static final Property<String> extraEmails = new Property<>(ItemStock.class, "extraEmails");

  public static final Property<String> imageHash = new Property<>(ItemStock.class, "imageHash");

  public static final Property<String> modifiedBy = new Property<>(ItemStock.class, "modifiedBy");

  /**
   * The converter is resolved lazily: the getter asks FlowManager for the registered adapter of
   * the model class and reads its converter field, so it works only once an ItemStock_Table
   * instance exists.
   */
  public static final TypeConvertedProperty<Long, Date> modifiedDate = new TypeConvertedProperty<>(ItemStock.class, "modifiedDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((ItemStock_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  public static final Property<Integer> objCategory_id = new Property<>(ItemStock.class, "objCategory_id");

  public static final Property<Integer> objCostCenter_id = new Property<>(ItemStock.class, "objCostCenter_id");

  /**
   * The order matters because it matches parameter positions 1 to 16 in the insert and update
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,active,companyId,objCategoryId,objCostCenterId,code,name,notes,sku,manufacture,extraEmails,imageHash,modifiedBy,modifiedDate,objCategory_id,objCostCenter_id};

  public ItemStock_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the converter registered for Date to be a DateConverter; any other type
    // makes construction fail with ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ItemStock> getModelClass() {
    return ItemStock.class;
  }

  @Override
  public final String getTableName() {
    return "`ItemStock`";
  }

  @Override
  public final ItemStock newInstance() {
    return new ItemStock();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Updates run as UPDATE OR REPLACE, so a row that collides on a unique key with the updated
    // values is replaced rather than the update failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Inserts run as INSERT OR IGNORE, so inserting an id that already exists leaves the stored
    // row unchanged and raises no error.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are absent, so both "sku" and "`sku`" reach the same
    // case below. Any name not in the table throws.
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`active`": {
        return active;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`objCategoryId`": {
        return objCategoryId;
      }
      case "`objCostCenterId`": {
        return objCostCenterId;
      }
      case "`code`": {
        return code;
      }
      case "`name`": {
        return name;
      }
      case "`notes`": {
        return notes;
      }
      case "`sku`": {
        return sku;
      }
      case "`manufacture`": {
        return manufacture;
      }
      case "`extraEmails`": {
        return extraEmails;
      }
      case "`imageHash`": {
        return imageHash;
      }
      case "`modifiedBy`": {
        return modifiedBy;
      }
      case "`modifiedDate`": {
        return modifiedDate;
      }
      case "`objCategory_id`": {
        return objCategory_id;
      }
      case "`objCostCenter_id`": {
        return objCostCenter_id;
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
  public final void bindToInsertValues(ContentValues values, ItemStock model) {
    // Keys are backtick-quoted column names. Boxed values are put as they are, so a null id or
    // string is stored as SQL NULL.
    values.put("`id`", model.getId());
    values.put("`active`", model.isActive() ? 1 : 0);

    values.put("`companyId`", model.getCompanyId());
    values.put("`objCategoryId`", model.getObjCategoryId());
    values.put("`objCostCenterId`", model.getObjCostCenterId());
    values.put("`code`", model.getCode());
    values.put("`name`", model.getName());
    values.put("`notes`", model.getNotes());
    values.put("`sku`", model.getSku());
    values.put("`manufacture`", model.getManufacture());
    values.put("`extraEmails`", model.getExtraEmails());
    values.put("`imageHash`", model.getImageHash());
    values.put("`modifiedBy`", model.getModifiedBy());
    // A null date is put as null; otherwise the converter supplies the stored number.
    values.put("`modifiedDate`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    // The foreign key column comes from the related Category object's id, not from objCategoryId.
    // With no related object the column is set to NULL.
    if (model.getObjCategory() != null) {
      values.put("`objCategory_id`", model.getObjCategory().getId());
    } else {
      values.putNull("`objCategory_id`");
    }

    if (model.getObjCostCenter() != null) {
      values.put("`objCostCenter_id`", model.getObjCostCenter().getId());
    } else {
      values.putNull("`objCostCenter_id`");
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ItemStock model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindLong(2 + start, model.isActive() ? 1L : 0L);
    statement.bindNumberOrNull(3 + start, model.getCompanyId());
    statement.bindNumberOrNull(4 + start, model.getObjCategoryId());
    statement.bindNumberOrNull(5 + start, model.getObjCostCenterId());
    statement.bindStringOrNull(6 + start, model.getCode());
    statement.bindStringOrNull(7 + start, model.getName());
    statement.bindStringOrNull(8 + start, model.getNotes());
    statement.bindStringOrNull(9 + start, model.getSku());
    statement.bindStringOrNull(10 + start, model.getManufacture());
    statement.bindStringOrNull(11 + start, model.getExtraEmails());
    statement.bindStringOrNull(12 + start, model.getImageHash());
    statement.bindStringOrNull(13 + start, model.getModifiedBy());
    // Same null rule as the insert values: bindNumberOrNull binds NULL when the converted value is
    // null.
    statement.bindNumberOrNull(14 + start, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    if (model.getObjCategory() != null) {
      statement.bindNumberOrNull(15 + start, model.getObjCategory().getId());
    } else {
      statement.bindNull(15 + start);
    }

    if (model.getObjCostCenter() != null) {
      statement.bindNumberOrNull(16 + start, model.getObjCostCenter().getId());
    } else {
      statement.bindNull(16 + start);
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ItemStock model) {
    // Positions 1 to 16 follow the SET list of getUpdateStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindLong(2, model.isActive() ? 1L : 0L);
    statement.bindNumberOrNull(3, model.getCompanyId());
    statement.bindNumberOrNull(4, model.getObjCategoryId());
    statement.bindNumberOrNull(5, model.getObjCostCenterId());
    statement.bindStringOrNull(6, model.getCode());
    statement.bindStringOrNull(7, model.getName());
    statement.bindStringOrNull(8, model.getNotes());
    statement.bindStringOrNull(9, model.getSku());
    statement.bindStringOrNull(10, model.getManufacture());
    statement.bindStringOrNull(11, model.getExtraEmails());
    statement.bindStringOrNull(12, model.getImageHash());
    statement.bindStringOrNull(13, model.getModifiedBy());
    statement.bindNumberOrNull(14, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    if (model.getObjCategory() != null) {
      statement.bindNumberOrNull(15, model.getObjCategory().getId());
    } else {
      statement.bindNull(15);
    }

    if (model.getObjCostCenter() != null) {
      statement.bindNumberOrNull(16, model.getObjCostCenter().getId());
    } else {
      statement.bindNull(16);
    }

    // Parameter 17 is the WHERE id. The same id is bound to both SET id and WHERE id, so the key
    // is rewritten to its own value, and a model with a null id matches no row.
    statement.bindNumberOrNull(17, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ItemStock model) {
    // Binds the single parameter of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `ItemStock`(`id`,`active`,`companyId`,`objCategoryId`,`objCostCenterId`,`code`,`name`,`notes`,`sku`,`manufacture`,`extraEmails`,`imageHash`,`modifiedBy`,`modifiedDate`,`objCategory_id`,`objCostCenter_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ItemStock` SET `id`=?,`active`=?,`companyId`=?,`objCategoryId`=?,`objCostCenterId`=?,`code`=?,`name`=?,`notes`=?,`sku`=?,`manufacture`=?,`extraEmails`=?,`imageHash`=?,`modifiedBy`=?,`modifiedDate`=?,`objCategory_id`=?,`objCostCenter_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ItemStock` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key. The two foreign keys point at the id columns of the tables
    // FlowManager names for Category and CostCenter, with no cascade on update or delete.
    return "CREATE TABLE IF NOT EXISTS `ItemStock`(`id` INTEGER, `active` INTEGER, `companyId` INTEGER, `objCategoryId` INTEGER, `objCostCenterId` INTEGER, `code` TEXT, `name` TEXT, `notes` TEXT, `sku` TEXT, `manufacture` TEXT, `extraEmails` TEXT, `imageHash` TEXT, `modifiedBy` TEXT, `modifiedDate` INTEGER, `objCategory_id` INTEGER, `objCostCenter_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`objCategory_id`) REFERENCES " + FlowManager.getTableName(Category.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`objCostCenter_id`) REFERENCES " + FlowManager.getTableName(CostCenter.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ItemStock model) {
    // getIntOrDefault with a null default yields null when the column is absent or NULL, so
    // missing integers stay null instead of becoming zero.
    model.setId(cursor.getIntOrDefault("id", null));
    int index_active = cursor.getColumnIndex("active");
    // The index is -1 when the cursor lacks the column, for example in a query that selects only
    // some columns. Both that case and SQL NULL fall back to false.
    if (index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
    model.setCompanyId(cursor.getIntOrDefault("companyId", null));
    model.setObjCategoryId(cursor.getIntOrDefault("objCategoryId", null));
    model.setObjCostCenterId(cursor.getIntOrDefault("objCostCenterId", null));
    // Absent or NULL text columns leave the field null.
    model.setCode(cursor.getStringOrDefault("code"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setNotes(cursor.getStringOrDefault("notes"));
    model.setSku(cursor.getStringOrDefault("sku"));
    model.setManufacture(cursor.getStringOrDefault("manufacture"));
    model.setExtraEmails(cursor.getStringOrDefault("extraEmails"));
    model.setImageHash(cursor.getStringOrDefault("imageHash"));
    model.setModifiedBy(cursor.getStringOrDefault("modifiedBy"));
    int index_modifiedDate = cursor.getColumnIndex("modifiedDate");
    if (index_modifiedDate != -1 && !cursor.isNull(index_modifiedDate)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_modifiedDate)));
    } else {
      // A missing or NULL column still goes through the converter, which receives null rather than
      // a number.
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_objCategory_id = cursor.getColumnIndex("objCategory_id");
    if (index_objCategory_id != -1 && !cursor.isNull(index_objCategory_id)) {
      // Each non-null foreign key runs a separate single-row query on the Category table.
      // querySingle gives null when no Category has that id, so the relation can be null even when
      // the column holds a value.
      model.setObjCategory(SQLite.select().from(Category.class).where().and(Category_Table.id.eq(cursor.getInt(index_objCategory_id))).querySingle());
    } else {
      model.setObjCategory(null);
    }
    int index_objCostCenter_id = cursor.getColumnIndex("objCostCenter_id");
    if (index_objCostCenter_id != -1 && !cursor.isNull(index_objCostCenter_id)) {
      // The same lookup is made for CostCenter, so loading one row can cost up to two extra
      // queries.
      model.setObjCostCenter(SQLite.select().from(CostCenter.class).where().and(CostCenter_Table.id.eq(cursor.getInt(index_objCostCenter_id))).querySingle());
    } else {
      model.setObjCostCenter(null);
    }
  }

  @Override
  public final boolean exists(ItemStock model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id and reports whether any exist, using the given wrapper
    // rather than the default connection.
    return SQLite.selectCountOf()
    .from(ItemStock.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ItemStock model) {
    final OperatorGroup clause = OperatorGroup.clause();
    // The key condition is id alone, and exists builds its query from this clause.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
