/*
 * Maps MaintenanceCheckListHistory objects to and from the SQLite table
 * MaintenanceCheckListHistory for DBFlow, which calls these methods to create the table, bind
 * values for insert, update and delete, and read rows back. Each bind and read method uses the
 * same eight-column order: id, companyId, objMaintenanceId, fieldType, modifiedDate, fieldName,
 * beforeValue, afterValue. That order must match the SQL text returned by the query methods. The
 * Date in modifiedDate is stored in an INTEGER column through the DateConverter taken from the
 * database holder in the constructor, and rows are keyed by id alone.
 */
package logistics.hub.smartx.com.hublib.model.app;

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
 * This is generated code. Do not modify.
 */
public final class MaintenanceCheckListHistory_Table extends ModelAdapter<MaintenanceCheckListHistory> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(MaintenanceCheckListHistory.class, "id");

  public static final Property<Integer> companyId = new Property<Integer>(MaintenanceCheckListHistory.class, "companyId");

  public static final Property<Integer> objMaintenanceId = new Property<Integer>(MaintenanceCheckListHistory.class, "objMaintenanceId");

  public static final Property<Integer> fieldType = new Property<Integer>(MaintenanceCheckListHistory.class, "fieldType");

  /**
   * A static column handle cannot reach an instance field, so its converter is found at run time:
   * the getter asks FlowManager for this table's adapter instance and returns that instance's
   * dateConverter, which maps the column's Long storage type to Date in queries.
   */
  public static final TypeConvertedProperty<Long, Date> modifiedDate = new TypeConvertedProperty<Long, Date>(MaintenanceCheckListHistory.class, "modifiedDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((MaintenanceCheckListHistory_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  public static final Property<String> fieldName = new Property<String>(MaintenanceCheckListHistory.class, "fieldName");

  public static final Property<String> beforeValue = new Property<String>(MaintenanceCheckListHistory.class, "beforeValue");

  public static final Property<String> afterValue = new Property<String>(MaintenanceCheckListHistory.class, "afterValue");

  /**
   * Column order here matches the order used in the bind methods and the SQL strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, companyId, objMaintenanceId, fieldType, modifiedDate, fieldName, beforeValue, afterValue};

  /**
   * Set once in the constructor and used for every read and write of modifiedDate; the static
   * modifiedDate property also reaches it through the adapter instance.
   */
  private final DateConverter dateConverter;

  public MaintenanceCheckListHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Casts the holder's converter for Date to DateConverter; a registered converter of any other
    // type would make this cast throw ClassCastException.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MaintenanceCheckListHistory> getModelClass() {
    return MaintenanceCheckListHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`MaintenanceCheckListHistory`";
  }

  @Override
  public final MaintenanceCheckListHistory newInstance() {
    return new MaintenanceCheckListHistory();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // An update that hits a constraint conflict replaces the conflicting row, matching the UPDATE
    // OR REPLACE text below.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // An insert whose id already exists is dropped without error, matching INSERT OR IGNORE;
    // changing an existing row needs an update instead.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both id and `id` match the same case; a name from another table, or a
    // misspelled one, throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`objMaintenanceId`": {
        return objMaintenanceId;
      }
      case "`fieldType`": {
        return fieldType;
      }
      case "`modifiedDate`": {
        return modifiedDate;
      }
      case "`fieldName`": {
        return fieldName;
      }
      case "`beforeValue`": {
        return beforeValue;
      }
      case "`afterValue`": {
        return afterValue;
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
  public final void bindToInsertValues(ContentValues values, MaintenanceCheckListHistory model) {
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    values.put("`objMaintenanceId`", model.getObjMaintenanceId());
    values.put("`fieldType`", model.getFieldType());
    // A null date is stored as null; otherwise the converter turns it into the number held in the
    // INTEGER column.
    values.put("`modifiedDate`", model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`fieldName`", model.getFieldName());
    values.put("`beforeValue`", model.getBeforeValue());
    values.put("`afterValue`", model.getAfterValue());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MaintenanceCheckListHistory model, int start) {
    // start shifts every parameter position, so with start 0 id goes to position 1 and afterValue
    // to 8, the same order as the VALUES list.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getObjMaintenanceId());
    statement.bindNumberOrNull(4 + start, model.getFieldType());
    statement.bindNumberOrNull(5 + start, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(6 + start, model.getFieldName());
    statement.bindStringOrNull(7 + start, model.getBeforeValue());
    statement.bindStringOrNull(8 + start, model.getAfterValue());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MaintenanceCheckListHistory model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getObjMaintenanceId());
    statement.bindNumberOrNull(4, model.getFieldType());
    statement.bindNumberOrNull(5, model.getModifiedDate() != null ? dateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(6, model.getFieldName());
    statement.bindStringOrNull(7, model.getBeforeValue());
    statement.bindStringOrNull(8, model.getAfterValue());
    // Position 9 fills the WHERE id=? placeholder, so the row updated is the one whose id equals
    // the model's current id.
    statement.bindNumberOrNull(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MaintenanceCheckListHistory model) {
    // Deletes by primary key only; a null id binds NULL, and id=NULL matches no row in SQLite.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `MaintenanceCheckListHistory`(`id`,`companyId`,`objMaintenanceId`,`fieldType`,`modifiedDate`,`fieldName`,`beforeValue`,`afterValue`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `MaintenanceCheckListHistory` SET `id`=?,`companyId`=?,`objMaintenanceId`=?,`fieldType`=?,`modifiedDate`=?,`fieldName`=?,`beforeValue`=?,`afterValue`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MaintenanceCheckListHistory` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so column changes made in this string do
    // not reach tables that already exist.
    return "CREATE TABLE IF NOT EXISTS `MaintenanceCheckListHistory`(`id` INTEGER, `companyId` INTEGER, `objMaintenanceId` INTEGER, `fieldType` INTEGER, `modifiedDate` INTEGER, `fieldName` TEXT, `beforeValue` TEXT, `afterValue` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MaintenanceCheckListHistory model) {
    // Columns missing from the cursor or holding NULL leave the Integer fields null rather than 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("companyId", null));
    model.setObjMaintenanceId(cursor.getIntOrDefault("objMaintenanceId", null));
    model.setFieldType(cursor.getIntOrDefault("fieldType", null));
    // The date column is read by hand: a missing column (index -1) or a NULL value passes null to
    // the converter, and anything else is read as a long and turned into a Date.
    int index_modifiedDate = cursor.getColumnIndex("modifiedDate");
    if (index_modifiedDate != -1 && !cursor.isNull(index_modifiedDate)) {
      model.setModifiedDate(dateConverter.getModelValue(cursor.getLong(index_modifiedDate)));
    } else {
      model.setModifiedDate(dateConverter.getModelValue(null));
    }
    model.setFieldName(cursor.getStringOrDefault("fieldName"));
    model.setBeforeValue(cursor.getStringOrDefault("beforeValue"));
    model.setAfterValue(cursor.getStringOrDefault("afterValue"));
  }

  @Override
  public final boolean exists(MaintenanceCheckListHistory model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary key clause and reports whether there are any.
    return SQLite.selectCountOf()
    .from(MaintenanceCheckListHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MaintenanceCheckListHistory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is id only, so exists, update and delete all depend on getId().
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
