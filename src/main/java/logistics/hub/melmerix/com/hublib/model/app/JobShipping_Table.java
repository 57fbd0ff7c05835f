/*
 * Maps JobShipping objects to and from the SQLite table `JobShippingNew` through DBFlow's
 * ModelAdapter contract; the table name differs from the class name, and every SQL string uses
 * `JobShippingNew`. Static Property fields name the columns for queries. The bind methods write
 * fields into ContentValues or prepared statements in the column order of the SQL strings, and
 * loadFromCursor reads them back. The id column is auto-increment: insert binding omits it, and
 * updateAutoIncrement stores the generated key on the model. A DateConverter from the
 * DatabaseHolder stores createdDate as INTEGER. hasSent and hasError are stored as 1 or 0 and read
 * back as booleans.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class JobShipping_Table extends ModelAdapter<JobShipping> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(JobShipping.class, "id");

  public static final Property<String> shippingNumber = new Property<String>(JobShipping.class, "shippingNumber");

  public static final Property<String> truckLicense = new Property<String>(JobShipping.class, "truckLicense");

  public static final Property<Integer> objItemId = new Property<Integer>(JobShipping.class, "objItemId");

  public static final Property<Integer> objTagId = new Property<Integer>(JobShipping.class, "objTagId");

  /**
   * The converter is looked up through FlowManager's registered instance of this adapter, so that
   * adapter must exist before the property converts a value.
   */
  public static final TypeConvertedProperty<Long, Date> createdDate = new TypeConvertedProperty<Long, Date>(JobShipping.class, "createdDate", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      JobShipping_Table adapter = (JobShipping_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> createdBy = new Property<String>(JobShipping.class, "createdBy");

  public static final Property<Boolean> hasSent = new Property<Boolean>(JobShipping.class, "hasSent");

  public static final Property<Boolean> hasError = new Property<Boolean>(JobShipping.class, "hasError");

  public static final Property<Integer> totalItems = new Property<Integer>(JobShipping.class, "totalItems");

  public static final Property<String> nfeCodeRelated = new Property<String>(JobShipping.class, "nfeCodeRelated");

  /**
   * The eleven entries follow the column order of getCompiledStatementQuery and getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, shippingNumber, truckLicense, objItemId, objTagId, createdDate, createdBy, hasSent, hasError, totalItems, nfeCodeRelated};

  /**
   * Assigned once in the constructor; used by the createdDate binds, loadFromCursor and the static
   * createdDate property.
   */
  private final DateConverter global_typeConverterDateConverter;

  public JobShipping_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Throws ClassCastException here if the holder's Date converter is not a DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<JobShipping> getModelClass() {
    return JobShipping.class;
  }

  @Override
  public final String getTableName() {
    // `JobShippingNew` is the name the insert, update, delete and create SQL below all use;
    // changing it means changing each string.
    return "`JobShippingNew`";
  }

  @Override
  public final JobShipping newInstance() {
    return new JobShipping();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE agrees with the "OR REPLACE" in the update and insert SQL, so a key clash replaces
    // the existing row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Bare names get backticks first, so "hasSent" and "`hasSent`" match the same case; unknown
    // names throw IllegalArgumentException.
    final String nameOrAlias = QueryBuilder.quoteIfNeeded(name);
    switch (nameOrAlias) {
      case "`id`":
        return id;
      case "`shippingNumber`":
        return shippingNumber;
      case "`truckLicense`":
        return truckLicense;
      case "`objItemId`":
        return objItemId;
      case "`objTagId`":
        return objTagId;
      case "`createdDate`":
        return createdDate;
      case "`createdBy`":
        return createdBy;
      case "`hasSent`":
        return hasSent;
      case "`hasError`":
        return hasError;
      case "`totalItems`":
        return totalItems;
      case "`nfeCodeRelated`":
        return nfeCodeRelated;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(JobShipping model, Number id) {
    // Called with the row id SQLite generated, narrowed to long.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(JobShipping model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<JobShipping> createSingleModelSaver() {
    return new AutoIncrementModelSaver<JobShipping>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, JobShipping model) {
    // id is omitted so SQLite assigns it; null strings and numbers become NULL.
    values.put("`shippingNumber`", model.getShippingNumber());
    values.put("`truckLicense`", model.getTruckLicense());
    values.put("`objItemId`", model.getObjItemId());
    values.put("`objTagId`", model.getObjTagId());
    values.put("`createdDate`", model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    values.put("`createdBy`", model.getCreatedBy());
    // Booleans are written as 1 or 0, never NULL, e.g. hasSent true stores 1.
    values.put("`hasSent`", model.isHasSent() ? 1 : 0);
    values.put("`hasError`", model.isHasError() ? 1 : 0);
    values.put("`totalItems`", model.getTotalItems());
    values.put("`nfeCodeRelated`", model.getNfeCodeRelated());
  }

  @Override
  public final void bindToContentValues(ContentValues values, JobShipping model) {
    // id goes in first, then the same ten columns as an insert, for a full-row write.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JobShipping model,
      int start) {
    // There are ten placeholders. start 0 fills 1 to 10 for getInsertStatementQuery;
    // bindToStatement passes 1, so the same fields fill 2 to 11 after id at 1.
    statement.bindStringOrNull(start + 1, model.getShippingNumber());
    statement.bindStringOrNull(start + 2, model.getTruckLicense());
    statement.bindNumberOrNull(start + 3, model.getObjItemId());
    statement.bindNumberOrNull(start + 4, model.getObjTagId());
    statement.bindNumberOrNull(start + 5, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(start + 6, model.getCreatedBy());
    // bindLong is used because the flags are never null.
    statement.bindLong(start + 7, model.isHasSent() ? 1L : 0L);
    statement.bindLong(start + 8, model.isHasError() ? 1L : 0L);
    statement.bindNumberOrNull(start + 9, model.getTotalItems());
    statement.bindStringOrNull(start + 10, model.getNfeCodeRelated());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, JobShipping model) {
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, JobShipping model) {
    // Twelve placeholders: 1 to 11 are the SET values in column order, and 12 is the WHERE id; the
    // same id fills both 1 and 12, so the key is unchanged.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getShippingNumber());
    statement.bindStringOrNull(3, model.getTruckLicense());
    statement.bindNumberOrNull(4, model.getObjItemId());
    statement.bindNumberOrNull(5, model.getObjTagId());
    statement.bindNumberOrNull(6, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(7, model.getCreatedBy());
    statement.bindLong(8, model.isHasSent() ? 1L : 0L);
    statement.bindLong(9, model.isHasError() ? 1L : 0L);
    statement.bindNumberOrNull(10, model.getTotalItems());
    statement.bindStringOrNull(11, model.getNfeCodeRelated());
    statement.bindNumberOrNull(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, JobShipping model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `JobShippingNew`(`shippingNumber`,`truckLicense`,`objItemId`,`objTagId`,`createdDate`,`createdBy`,`hasSent`,`hasError`,`totalItems`,`nfeCodeRelated`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This statement includes id, so a model with an id already set overwrites that row through OR
    // REPLACE.
    return "INSERT OR REPLACE INTO `JobShippingNew`(`id`,`shippingNumber`,`truckLicense`,`objItemId`,`objTagId`,`createdDate`,`createdBy`,`hasSent`,`hasError`,`totalItems`,`nfeCodeRelated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `JobShippingNew` SET `id`=?,`shippingNumber`=?,`truckLicense`=?,`objItemId`=?,`objTagId`=?,`createdDate`=?,`createdBy`=?,`hasSent`=?,`hasError`=?,`totalItems`=?,`nfeCodeRelated`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobShippingNew` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // No column has NOT NULL, so every field may be stored empty; hasSent and hasError are plain
    // INTEGER, holding the 1 or 0 the binds write.
    return "CREATE TABLE IF NOT EXISTS `JobShippingNew`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `shippingNumber` TEXT, `truckLicense` TEXT, `objItemId` INTEGER, `objTagId` INTEGER, `createdDate` INTEGER, `createdBy` TEXT, `hasSent` INTEGER, `hasError` INTEGER, `totalItems` INTEGER, `nfeCodeRelated` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, JobShipping model) {
    // A missing column or SQL NULL gives null for the Long, Integer and String fields.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setShippingNumber(cursor.getStringOrDefault("shippingNumber"));
    model.setTruckLicense(cursor.getStringOrDefault("truckLicense"));
    model.setObjItemId(cursor.getIntOrDefault("objItemId", null));
    model.setObjTagId(cursor.getIntOrDefault("objTagId", null));
    // The converter gets the stored number when the column is present and not NULL; otherwise it
    // gets null.
    int index_createdDate = cursor.getColumnIndex("createdDate");
    if (index_createdDate != -1 && !cursor.isNull(index_createdDate)) {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdDate)));
    } else {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    // A NULL or missing flag reads as false, matching the 0 the binds write for false; stored
    // values go through getBoolean.
    int index_hasSent = cursor.getColumnIndex("hasSent");
    if (index_hasSent != -1 && !cursor.isNull(index_hasSent)) {
      model.setHasSent(cursor.getBoolean(index_hasSent));
    } else {
      model.setHasSent(false);
    }
    int index_hasError = cursor.getColumnIndex("hasError");
    if (index_hasError != -1 && !cursor.isNull(index_hasError)) {
      model.setHasError(cursor.getBoolean(index_hasError));
    } else {
      model.setHasError(false);
    }
    // totalItems is an Integer, so an empty column stays null rather than 0.
    model.setTotalItems(cursor.getIntOrDefault("totalItems", null));
    model.setNfeCodeRelated(cursor.getStringOrDefault("nfeCodeRelated"));
  }

  @Override
  public final boolean exists(JobShipping model, DatabaseWrapper wrapper) {
    // An id of zero or below returns false without touching the database; a null or positive id
    // runs a COUNT on the id clause, e.g. id 7 checks for a row where id = 7.
    return ((model.getId() != null && model.getId() > 0 || model.getId() == null) && SQLite.selectCountOf()
    .from(JobShipping.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(JobShipping model) {
    // The primary key is id alone; exists uses this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
