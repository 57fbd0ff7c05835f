/*
 * Maps NotificationClass objects to and from a SQLite table through DBFlow's ModelAdapter
 * contract. It declares one typed column property per field, the SQL used to create the table and
 * to insert, update and delete rows, and methods that copy model fields into statement positions
 * or ContentValues and read them back from a cursor. The two Date fields are stored as INTEGER
 * values through a DateConverter that the constructor takes from the database holder. The date
 * properties reach that same converter by looking up this adapter's instance. Rows are keyed on id
 * alone, and both insert and update replace a conflicting row instead of failing.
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
 * Each column appears in the same order in ALL_COLUMN_PROPERTIES, the SQL strings and the bind
 * methods, and changing one list without the others misaligns values.
 */
public final class NotificationClass_Table extends ModelAdapter<NotificationClass> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(NotificationClass.class, "id");

  public static final Property<Long> companyId = new Property<Long>(NotificationClass.class, "companyId");

  public static final Property<String> name = new Property<String>(NotificationClass.class, "name");

  public static final Property<String> code = new Property<String>(NotificationClass.class, "code");

  public static final Property<Boolean> active = new Property<Boolean>(NotificationClass.class, "active");

  public static final Property<Long> iconId = new Property<Long>(NotificationClass.class, "iconId");

  public static final Property<String> color = new Property<String>(NotificationClass.class, "color");

  /**
   * The column holds a Long while the model holds a Date. The converter is fetched on demand from
   * the registered adapter instance, so the property shares the constructor-built converter
   * instead of keeping its own.
   */
  public static final TypeConvertedProperty<Long, Date> createDate = new TypeConvertedProperty<Long, Date>(NotificationClass.class, "createDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast holds only while FlowManager returns this class as the adapter for
      // NotificationClass.
      NotificationClass_Table adapter = (NotificationClass_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> createdBy = new Property<String>(NotificationClass.class, "createdBy");

  public static final TypeConvertedProperty<Long, Date> modifiedDate = new TypeConvertedProperty<Long, Date>(NotificationClass.class, "modifiedDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      NotificationClass_Table adapter = (NotificationClass_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> modifiedBy = new Property<String>(NotificationClass.class, "modifiedBy");

  public static final Property<Integer> objCategoryId = new Property<Integer>(NotificationClass.class, "objCategoryId");

  public static final Property<String> objCategoryIds = new Property<String>(NotificationClass.class, "objCategoryIds");

  /**
   * The order matches the column list in getCompiledStatementQuery, so position n here is bind
   * position n there.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,companyId,name,code,active,iconId,color,createDate,createdBy,modifiedDate,modifiedBy,objCategoryId,objCategoryIds};

  /**
   * This is set once in the constructor and shared by the date bindings, the cursor loading and
   * both date properties.
   */
  private final DateConverter global_typeConverterDateConverter;

  public NotificationClass_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter;

    // The holder supplies the converter registered for Date. The cast throws ClassCastException if
    // that converter is not a DateConverter.
    typeConverter = holder.getTypeConverterForClass(Date.class);
    global_typeConverterDateConverter = (DateConverter) typeConverter;
  }

  @Override
  public final Class<NotificationClass> getModelClass() {
    return NotificationClass.class;
  }

  @Override
  public final String getTableName() {
    return "`NotificationClass`";
  }

  @Override
  public final NotificationClass newInstance() {
    return new NotificationClass();
  }

  /**
   * With REPLACE, an update that would break a uniqueness rule deletes the clashing row and keeps
   * the new values.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Inserting a model whose id already exists overwrites that row instead of raising a constraint
   * error.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting makes bare and backticked names match the same case, so "color" becomes "`color`"
    // and finds the color property.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`name`": {
        // This is qualified because the local variable name shadows the static field.
        return NotificationClass_Table.name;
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
      default:
       // Any name outside the thirteen columns ends here, including names from another table.
       throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NotificationClass model) {
    // Keys are backticked column names, matching the SQL strings.
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    values.put("`name`", model.getName());
    values.put("`code`", model.getCode());
    // The boolean is stored as 1 or 0 because the column is INTEGER.
    values.put("`active`", model.isActive() ? 1 : 0);
    values.put("`iconId`", model.getIconId());
    values.put("`color`", model.getColor());
    // A null date stays null, so the converter only ever sees a non-null Date here.
    values.put("`createDate`", model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`modifiedDate`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`modifiedBy`", model.getModifiedBy());
    values.put("`objCategoryId`", model.getObjCategoryId());
    values.put("`objCategoryIds`", model.getObjCategoryIds());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationClass model, int start) {
    // The start offset lets a caller shift every position. With start 0, id binds at 1 and
    // objCategoryIds at 13, matching the thirteen placeholders in the insert query.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getCode());
    // The ternary means active is always bound as 0 or 1 and never as NULL.
    statement.bindLong(5 + start, model.isActive() ? 1L : 0L);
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
  public final void bindToUpdateStatement(DatabaseStatement statement, NotificationClass model) {
    // Positions 1 to 13 fill the SET list in column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getCode());
    statement.bindLong(5, model.isActive() ? 1L : 0L);
    statement.bindNumberOrNull(6, model.getIconId());
    statement.bindStringOrNull(7, model.getColor());
    statement.bindNumberOrNull(8, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(9, model.getCreatedBy());
    statement.bindNumberOrNull(10, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(11, model.getModifiedBy());
    statement.bindNumberOrNull(12, model.getObjCategoryId());
    statement.bindStringOrNull(13, model.getObjCategoryIds());
    // Position 14 fills WHERE `id`=?. It is bound from the same getId as position 1, so the
    // statement targets the row whose id equals the model's current id.
    statement.bindNumberOrNull(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NotificationClass model) {
    // The single placeholder in the delete query is the id.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column list and the thirteen placeholders must stay in step with bindToInsertStatement.
    return "INSERT OR REPLACE INTO `NotificationClass`(`id`,`companyId`,`name`,`code`,`active`,`iconId`,`color`,`createDate`,`createdBy`,`modifiedDate`,`modifiedBy`,`objCategoryId`,`objCategoryIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // This has fourteen placeholders, thirteen for SET and one for the key in WHERE.
    return "UPDATE OR REPLACE `NotificationClass` SET `id`=?,`companyId`=?,`name`=?,`code`=?,`active`=?,`iconId`=?,`color`=?,`createDate`=?,`createdBy`=?,`modifiedDate`=?,`modifiedBy`=?,`objCategoryId`=?,`objCategoryIds`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NotificationClass` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated calls harmless when the table is already there. Long, boolean
    // and date fields all use INTEGER columns.
    return "CREATE TABLE IF NOT EXISTS `NotificationClass`(`id` INTEGER, `companyId` INTEGER, `name` TEXT, `code` TEXT, `active` INTEGER, `iconId` INTEGER, `color` TEXT, `createDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, `objCategoryId` INTEGER, `objCategoryIds` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NotificationClass model) {
    // A null default means a missing column or a NULL value gives a null id, not zero.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("companyId", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
    // getColumnIndex returns -1 when the column is absent from the cursor, so both absence and
    // NULL fall through to false.
    int index_Active = cursor.getColumnIndex("active");
    if (index_Active != -1 && !cursor.isNull(index_Active)) {
      model.setActive(cursor.getBoolean(index_Active));
    } else {
      model.setActive(false);
    }
    model.setIconId(cursor.getLongOrDefault("iconId", null));
    model.setColor(cursor.getStringOrDefault("color"));
    int index_CreateDate = cursor.getColumnIndex("createDate");
    // The stored Long is turned back into a Date by the same converter that produced it when
    // binding.
    if (index_CreateDate != -1 && !cursor.isNull(index_CreateDate)) {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_CreateDate)));
    } else {
      // For a missing or NULL column, the value is whatever the converter returns for null.
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    int index_ModifiedDate = cursor.getColumnIndex("modifiedDate");
    if (index_ModifiedDate != -1 && !cursor.isNull(index_ModifiedDate)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_ModifiedDate)));
    } else {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modifiedBy"));
    // This column is read as Integer, unlike the Long reads for the other numeric ids.
    model.setObjCategoryId(cursor.getIntOrDefault("objCategoryId", null));
    model.setObjCategoryIds(cursor.getStringOrDefault("objCategoryIds"));
  }

  @Override
  public final boolean exists(NotificationClass model, DatabaseWrapper wrapper) {
    // This counts rows matching the model's id through the given wrapper instead of loading the
    // row.
    return SQLite.selectCountOf()
    .from(NotificationClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NotificationClass model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause has one condition, id equal to the model's id, which is the single-column key
    // from the creation query.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
