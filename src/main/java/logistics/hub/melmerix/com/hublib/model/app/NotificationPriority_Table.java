/*
 * Maps NotificationPriority objects to and from the `NotificationPriority` SQLite table through
 * DBFlow's ModelAdapter contract. The static properties name each column for query building. The
 * binding methods, the SQL strings and loadFromCursor all walk the same twelve columns in the same
 * order, so a column added or moved must change in all of them together. Date columns pass through
 * the DateConverter taken from the DatabaseHolder at construction. The two date properties reach
 * that converter by asking FlowManager for this adapter instance, so they resolve only once the
 * adapter is registered.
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

public final class NotificationPriority_Table extends ModelAdapter<NotificationPriority> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(NotificationPriority.class, "id");

  public static final Property<Long> companyId = new Property<Long>(NotificationPriority.class, "companyId");

  public static final Property<Long> notificationClassId = new Property<Long>(NotificationPriority.class, "notificationClassId");

  public static final Property<String> name = new Property<String>(NotificationPriority.class, "name");

  public static final Property<String> code = new Property<String>(NotificationPriority.class, "code");

  /**
   * Stored as INTEGER 1 or 0; see bindToInsertValues and loadFromCursor.
   */
  public static final Property<Boolean> active = new Property<Boolean>(NotificationPriority.class, "active");

  public static final Property<Long> iconId = new Property<Long>(NotificationPriority.class, "iconId");

  public static final Property<String> color = new Property<String>(NotificationPriority.class, "color");

  /**
   * The model holds a Date but the table holds an INTEGER. The getter below casts the adapter
   * registered for the model class to this type to borrow its dateConverter, so it throws
   * ClassCastException if that adapter is of another type.
   */
  public static final TypeConvertedProperty<Long, Date> createDate = new TypeConvertedProperty<Long, Date>(NotificationPriority.class, "createDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((NotificationPriority_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final Property<String> createdBy = new Property<String>(NotificationPriority.class, "createdBy");

  public static final TypeConvertedProperty<Long, Date> modifiedDate = new TypeConvertedProperty<Long, Date>(NotificationPriority.class, "modifiedDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((NotificationPriority_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final Property<String> modifiedBy = new Property<String>(NotificationPriority.class, "modifiedBy");

  /**
   * Listed in the same order as the columns of getCreationQuery and the placeholders of the insert
   * statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,companyId,notificationClassId,name,code,active,iconId,color,createDate,createdBy,modifiedDate,modifiedBy};

  /**
   * Set once in the constructor and shared by the bind methods, loadFromCursor and both date
   * properties.
   */
  private final DateConverter dateConverter;

  public NotificationPriority_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder's converter for Date is a DateConverter; any other converter
    // type throws ClassCastException here.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<NotificationPriority> getModelClass() {
    return NotificationPriority.class;
  }

  @Override
  public final String getTableName() {
    return "`NotificationPriority`";
  }

  @Override
  public final NotificationPriority newInstance() {
    return new NotificationPriority();
  }

  /**
   * Both conflict actions are REPLACE, matching the OR REPLACE in the insert and update SQL below,
   * so a clash on the primary key overwrites the existing row instead of raising an error.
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
  public final Property getProperty(String columnName) {
    // Quoting first lets both id and `id` match the backticked cases; any name not in this table
    // reaches the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`notificationClassId`": {
        return notificationClassId;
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
  public final void bindToInsertValues(ContentValues values, NotificationPriority model) {
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    values.put("`notificationClassId`", model.getNotificationClassId());
    values.put("`name`", model.getName());
    values.put("`code`", model.getCode());
    // The boolean is stored as 1 or 0 because SQLite has no boolean type.
    values.put("`active`", model.isActive() ? 1 : 0);
    values.put("`iconId`", model.getIconId());
    values.put("`color`", model.getColor());
    // A null date is written as SQL NULL without calling the converter; a set date is stored as
    // the converter's numeric value.
    values.put("`createDate`", model.getCreateDate() != null ? dateConverter.getDBValue(model.getCreateDate()) : null);
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`modifiedDate`", model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`modifiedBy`", model.getModifiedBy());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationPriority model, int start) {
    // Placeholders are numbered from start + 1, so with start 0 the twelve values fill positions 1
    // to 12 of getCompiledStatementQuery in column order.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getNotificationClassId());
    statement.bindStringOrNull(4 + start, model.getName());
    statement.bindStringOrNull(5 + start, model.getCode());
    statement.bindLong(6 + start, model.isActive() ? 1L : 0L);
    statement.bindNumberOrNull(7 + start, model.getIconId());
    statement.bindStringOrNull(8 + start, model.getColor());
    statement.bindNumberOrNull(9 + start, model.getCreateDate() != null ? dateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(10 + start, model.getCreatedBy());
    statement.bindNumberOrNull(11 + start, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(12 + start, model.getModifiedBy());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, NotificationPriority model) {
    // Positions 1 to 12 fill the SET list and position 13 fills the WHERE clause. Both take the
    // model's current id, so the update targets the row whose id the model holds now.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getNotificationClassId());
    statement.bindStringOrNull(4, model.getName());
    statement.bindStringOrNull(5, model.getCode());
    statement.bindLong(6, model.isActive() ? 1L : 0L);
    statement.bindNumberOrNull(7, model.getIconId());
    statement.bindStringOrNull(8, model.getColor());
    statement.bindNumberOrNull(9, model.getCreateDate() != null ? dateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(10, model.getCreatedBy());
    statement.bindNumberOrNull(11, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(12, model.getModifiedBy());
    statement.bindNumberOrNull(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NotificationPriority model) {
    // The single placeholder is the id in getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `NotificationPriority`(`id`,`companyId`,`notificationClassId`,`name`,`code`,`active`,`iconId`,`color`,`createDate`,`createdBy`,`modifiedDate`,`modifiedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `NotificationPriority` SET `id`=?,`companyId`=?,`notificationClassId`=?,`name`=?,`code`=?,`active`=?,`iconId`=?,`color`=?,`createDate`=?,`createdBy`=?,`modifiedDate`=?,`modifiedBy`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NotificationPriority` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The id column is the primary key but is not declared AUTOINCREMENT, and this adapter assigns
    // no ids itself, so the model supplies its own id.
    return "CREATE TABLE IF NOT EXISTS `NotificationPriority`(`id` INTEGER, `companyId` INTEGER, `notificationClassId` INTEGER, `name` TEXT, `code` TEXT, `active` INTEGER, `iconId` INTEGER, `color` TEXT, `createDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NotificationPriority model) {
    // Columns that are absent from the cursor or NULL come back as null for the object fields.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("companyId", null));
    model.setNotificationClassId(cursor.getLongOrDefault("notificationClassId", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
    // getColumnIndex returns -1 when the cursor lacks the column, so a missing or NULL active
    // column falls back to false instead of throwing.
    int index_active = cursor.getColumnIndex("active");
    if(index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
    model.setIconId(cursor.getLongOrDefault("iconId", null));
    model.setColor(cursor.getStringOrDefault("color"));
    int index_createDate = cursor.getColumnIndex("createDate");
    if(index_createDate != -1 && !cursor.isNull(index_createDate)) {
      model.setCreateDate(dateConverter.getModelValue(cursor.getLong(index_createDate)));
    } else {
      // A missing or NULL createDate still goes through the converter with null as input, and the
      // model gets whatever the converter maps null to.
      model.setCreateDate(dateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    int index_modifiedDate = cursor.getColumnIndex("modifiedDate");
    if(index_modifiedDate != -1 && !cursor.isNull(index_modifiedDate)) {
      model.setModifiedDate(dateConverter.getModelValue(cursor.getLong(index_modifiedDate)));
    } else {
      model.setModifiedDate(dateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modifiedBy"));
  }

  @Override
  public final boolean exists(NotificationPriority model, DatabaseWrapper wrapper) {
    // Runs a COUNT query restricted to the model's id and reports whether it returned data, that
    // is, whether a row with that id is stored.
    return SQLite.selectCountOf()
    .from(NotificationPriority.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NotificationPriority model) {
    // The primary condition holds only the id, so two objects with equal ids refer to the same row
    // whatever their other fields hold.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
