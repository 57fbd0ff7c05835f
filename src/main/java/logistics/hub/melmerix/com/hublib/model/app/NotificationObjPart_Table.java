/*
 * Maps NotificationObjPart objects to and from a SQLite table of 13 columns keyed by `id`, as a
 * DBFlow model adapter. The static Property fields name those columns for query building, and
 * ALL_COLUMN_PROPERTIES lists them in table order. Insert, update and delete methods bind model
 * getters into ContentValues or prepared statements in the same order as their SQL strings, and
 * loadFromCursor reads rows back through the setters. Both date columns are stored as numbers
 * through one DateConverter, which the constructor takes from the DatabaseHolder and which the two
 * date properties reach through FlowManager's registered adapter.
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
 * Every column index used below (1 to 13, plus 14 for the update's WHERE) follows the column order
 * declared in getCreationQuery, so adding or moving a column means changing all the binding
 * methods and SQL strings together.
 */
public final class NotificationObjPart_Table extends ModelAdapter<NotificationObjPart> {
  public static final Property<Long> id = new Property<Long>(NotificationObjPart.class, "id");

  public static final Property<Long> companyId = new Property<Long>(NotificationObjPart.class, "companyId");

  public static final Property<String> name = new Property<String>(NotificationObjPart.class, "name");

  public static final Property<String> code = new Property<String>(NotificationObjPart.class, "code");

  public static final Property<Boolean> active = new Property<Boolean>(NotificationObjPart.class, "active");

  public static final Property<Long> iconId = new Property<Long>(NotificationObjPart.class, "iconId");

  public static final Property<String> color = new Property<String>(NotificationObjPart.class, "color");

  /**
   * The converter is found lazily: FlowManager returns the adapter registered for the model class,
   * which is cast to this class to read its private DateConverter, so the cast only succeeds while
   * that registered adapter is a NotificationObjPart_Table.
   */
  public static final TypeConvertedProperty<Long, Date> createDate = new TypeConvertedProperty<Long, Date>(NotificationObjPart.class, "createDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((NotificationObjPart_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final Property<String> createdBy = new Property<String>(NotificationObjPart.class, "createdBy");

  /**
   * Same lookup as createDate, sharing the one DateConverter instance held by the adapter.
   */
  public static final TypeConvertedProperty<Long, Date> modifiedDate = new TypeConvertedProperty<Long, Date>(NotificationObjPart.class, "modifiedDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((NotificationObjPart_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final Property<String> modifiedBy = new Property<String>(NotificationObjPart.class, "modifiedBy");

  public static final Property<Integer> objCategoryId = new Property<Integer>(NotificationObjPart.class, "objCategoryId");

  public static final Property<String> objCategoryIds = new Property<String>(NotificationObjPart.class, "objCategoryIds");

  /**
   * Order here matches the column order in the insert and update SQL, with id first and
   * objCategoryIds last.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,companyId,name,code,active,iconId,color,createDate,createdBy,modifiedDate,modifiedBy,objCategoryId,objCategoryIds};

  /**
   * Set once in the constructor and used by every bind and load method for the two date columns.
   */
  private final DateConverter global_typeConverterDateConverter;

  public NotificationObjPart_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter type;
    // The holder is asked for the converter registered for java.util.Date; the cast throws
    // ClassCastException if that converter is not a DateConverter.
    type = holder.getTypeConverterForClass(java.util.Date.class);
    global_typeConverterDateConverter = (DateConverter) type;
  }

  @Override
  public final Class<NotificationObjPart> getModelClass() {
    return NotificationObjPart.class;
  }

  @Override
  public final String getTableName() {
    return "`NotificationObjPart`";
  }

  @Override
  public final NotificationObjPart newInstance() {
    return new NotificationObjPart();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE lets an update that collides with another row's primary key remove that row instead
    // of failing.
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Paired with the INSERT OR REPLACE statement, so saving a model whose id already exists
    // overwrites the stored row.
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names are wrapped in backticks before matching, so both "name" and "`name`" reach the
    // `name` case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`name`": {
        return name;
      }
      case "`code`": {
        return code;
      }
      case "`active`": {
        return active;
      }
      case "`iconId`": {
        return iconId;
      }
      case "`color`": {
        return color;
      }
      case "`createDate`": {
        return createDate;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`modifiedDate`": {
        return modifiedDate;
      }
      case "`modifiedBy`": {
        return modifiedBy;
      }
      case "`objCategoryId`": {
        return objCategoryId;
      }
      case "`objCategoryIds`": {
        return objCategoryIds;
      }
      default: {
        // Any column name not among the 13 listed ends here, including names from another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NotificationObjPart model) {
    // Keys carry the same backtick quoting as the SQL strings; a null boxed id is stored as SQL
    // NULL.
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    values.put("`name`", model.getName());
    values.put("`code`", model.getCode());
    // The boolean is stored as 1 or 0, so this column is never written as NULL.
    values.put("`active`", model.isActive() ? 1 : 0);
    values.put("`iconId`", model.getIconId());
    values.put("`color`", model.getColor());
    // A null date stays null; otherwise the converter turns the Date into its numeric database
    // value.
    values.put("`createDate`", model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`modifiedDate`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`modifiedBy`", model.getModifiedBy());
    values.put("`objCategoryId`", model.getObjCategoryId());
    values.put("`objCategoryIds`", model.getObjCategoryIds());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationObjPart model,
      int start) {
    // The start offset shifts every index; with start 0 the values land on placeholders 1 to 13 of
    // getCompiledStatementQuery, for example objCategoryIds at 13.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getCode());
    // bindLong is used instead of bindNumberOrNull because the flag is always 1 or 0.
    statement.bindLong(5 + start, model.isActive() ? 1 : 0);
    statement.bindNumberOrNull(6 + start, model.getIconId());
    statement.bindStringOrNull(7 + start, model.getColor());
    statement.bindNumberOrNull(8 + start, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(9 + start, model.getCreatedBy());
    statement.bindNumberOrNull(10 + start, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(11 + start, model.getModifiedBy());
    statement.bindNumberOrNull(12 + start, model.getObjCategoryId());
    statement.bindStringOrNull(13 + start, model.getObjCategoryIds());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, NotificationObjPart model) {
    // Positions 1 to 13 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getCode());
    statement.bindLong(5, model.isActive() ? 1 : 0);
    statement.bindNumberOrNull(6, model.getIconId());
    statement.bindStringOrNull(7, model.getColor());
    statement.bindNumberOrNull(8, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(9, model.getCreatedBy());
    statement.bindNumberOrNull(10, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(11, model.getModifiedBy());
    statement.bindNumberOrNull(12, model.getObjCategoryId());
    statement.bindStringOrNull(13, model.getObjCategoryIds());
    // Position 14 is the WHERE placeholder, so the row is matched by the same id that position 1
    // writes back.
    statement.bindNumberOrNull(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NotificationObjPart model) {
    // Only the primary key is bound, matching the single placeholder in getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirteen placeholders, bound by bindToInsertStatement at 1 + start through 13 + start.
    return "INSERT OR REPLACE INTO `NotificationObjPart`(`id`,`companyId`,`name`,`code`,`active`,`iconId`,`color`,`createDate`,`createdBy`,`modifiedDate`,`modifiedBy`,`objCategoryId`,`objCategoryIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE `id`=? is the fourteenth parameter, after the thirteen SET values.
    return "UPDATE OR REPLACE `NotificationObjPart` SET `id`=?,`companyId`=?,`name`=?,`code`=?,`active`=?,`iconId`=?,`color`=?,`createDate`=?,`createdBy`=?,`modifiedDate`=?,`modifiedBy`=?,`objCategoryId`=?,`objCategoryIds`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NotificationObjPart` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows untouched; `active` and both dates are
    // INTEGER because they are stored as 1/0 and converter numbers.
    return "CREATE TABLE IF NOT EXISTS `NotificationObjPart`(`id` INTEGER, `companyId` INTEGER, `name` TEXT, `code` TEXT, `active` INTEGER, `iconId` INTEGER, `color` TEXT, `createDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, `objCategoryId` INTEGER, `objCategoryIds` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NotificationObjPart model) {
    // A missing or NULL column yields the null default here, so boxed ids come back as null, not
    // 0.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("companyId", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
    // getColumnIndex returns -1 when the cursor lacks the column, and that case falls back to
    // false just like SQL NULL.
    int index_active = cursor.getColumnIndex("active");
    if(index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
    model.setIconId(cursor.getLongOrDefault("iconId", null));
    model.setColor(cursor.getStringOrDefault("color"));
    // A stored number is turned back into a Date by the converter, the reverse of getDBValue in
    // the bind methods.
    int index_createDate = cursor.getColumnIndex("createDate");
    if(index_createDate != -1 && !cursor.isNull(index_createDate)) {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createDate)));
    } else {
      // On a missing column or NULL, null is handed to the converter rather than set directly, so
      // its result decides the model's date.
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    int index_modifiedDate = cursor.getColumnIndex("modifiedDate");
    if(index_modifiedDate != -1 && !cursor.isNull(index_modifiedDate)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_modifiedDate)));
    } else {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modifiedBy"));
    // objCategoryId is read as an Integer, unlike the Long ids above, matching its
    // Property<Integer> declaration.
    model.setObjCategoryId(cursor.getIntOrDefault("objCategoryId", null));
    model.setObjCategoryIds(cursor.getStringOrDefault("objCategoryIds"));
  }

  @Override
  public final boolean exists(NotificationObjPart model, DatabaseWrapper wrapper) {
    // Runs a count query over this table filtered by the model's primary key clause; hasData
    // answers on the database given by the caller.
    return SQLite.selectCountOf()
    .from(NotificationObjPart.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NotificationObjPart model) {
    // The clause holds one condition, `id` equal to the model's id, and is shared by exists and
    // other primary-key lookups.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
