/*
 * Maps Inventory objects to rows of the `Inventory` SQLite table for DBFlow. The static Property
 * constants name each column for query building, and the adapter binds model fields into insert,
 * update and delete statements and reads them back from cursors. The id column is AUTOINCREMENT,
 * so one insert path leaves it out and SQLite assigns it, and updateAutoIncrement writes a key
 * back onto the model. createDate is stored as an INTEGER and passes through the DateConverter
 * fetched in the constructor; every other column is stored as the model holds it. Insert conflicts
 * are ignored, while update conflicts replace the clashing row.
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

public final class Inventory_Table extends ModelAdapter<Inventory> {
  public static final Property<Long> id = new Property<>(Inventory.class, "id");

  public static final Property<String> description = new Property<>(Inventory.class, "description");

  public static final Property<String> assigned = new Property<>(Inventory.class, "assigned");

  public static final Property<String> owner = new Property<>(Inventory.class, "owner");

  public static final Property<String> auditListType = new Property<>(Inventory.class, "auditListType");

  public static final Property<String> currentStatus = new Property<>(Inventory.class, "currentStatus");

  /**
   * Queries against createDate convert Date values to the Long column form. The getter finds the
   * registered Inventory_Table through FlowManager and reads its converter field, so it only works
   * once that adapter has been constructed.
   */
  public static final TypeConvertedProperty<Long, Date> createDate = new TypeConvertedProperty<>(Inventory.class, "createDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Inventory_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  public static final Property<String> createdBy = new Property<>(Inventory.class, "createdBy");

  public static final Property<String> modifiedBy = new Property<>(Inventory.class, "modifiedBy");

  public static final Property<String> modifiedDate = new Property<>(Inventory.class, "modifiedDate");

  public static final Property<String> notes = new Property<>(Inventory.class, "notes");

  public static final Property<Integer> currentStatusId = new Property<>(Inventory.class, "currentStatusId");

  public static final Property<String> status = new Property<>(Inventory.class, "status");

  /**
   * The order matches the column order of the compiled insert and creation queries.
   * getAllColumnProperties hands out this same array, so writing into it would change what every
   * caller sees.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, description, assigned, owner, auditListType, currentStatus, createDate, createdBy, modifiedBy, modifiedDate, notes, currentStatusId, status};

  /**
   * The one converter used by every bind and load path for createDate; it is set once in the
   * constructor.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Inventory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter registry is keyed by class; the cast throws ClassCastException at
    // construction if the converter registered for Date is not a DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Inventory> getModelClass() {
    return Inventory.class;
  }

  @Override
  public final String getTableName() {
    // The name is returned already quoted with backticks, the same literal the SQL strings below
    // use.
    return "`Inventory`";
  }

  @Override
  public final Inventory newInstance() {
    return new Inventory();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE matches the "UPDATE OR REPLACE" in getUpdateStatementQuery, so an update that
    // clashes on a unique key removes the other row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // IGNORE matches the "INSERT OR IGNORE" queries: inserting a row whose id already exists does
    // nothing, and the old row stays as it was.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`; both reach the "`id`" case. An unknown
    // name throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`description`": {
        return description;
      }
      case "`assigned`": {
        return assigned;
      }
      case "`owner`": {
        return owner;
      }
      case "`auditListType`": {
        return auditListType;
      }
      case "`currentStatus`": {
        return currentStatus;
      }
      case "`createDate`": {
        return createDate;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`modifiedBy`": {
        return modifiedBy;
      }
      case "`modifiedDate`": {
        return modifiedDate;
      }
      case "`notes`": {
        return notes;
      }
      case "`currentStatusId`": {
        return currentStatusId;
      }
      case "`status`": {
        return status;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Inventory model, Number id) {
    // The id must not be null. longValue narrows whatever Number subtype the caller passes, so an
    // Integer 7 becomes 7L.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Inventory model) {
    // Returns null for a model whose id was never set.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Inventory> createSingleModelSaver() {
    // The saver works with the two insert queries below, one that binds the id and one that leaves
    // it to SQLite.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Inventory model) {
    // id is left out so SQLite can assign it; bindToContentValues adds it in front.
    values.put("`description`", model.getDescription());
    values.put("`assigned`", model.getAssigned());
    values.put("`owner`", model.getOwner());
    values.put("`auditListType`", model.getAuditListType());
    values.put("`currentStatus`", model.getCurrentStatus());
    // The null check keeps null away from the converter. A non-null Date is stored as the Long the
    // converter returns.
    values.put("`createDate`", model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`modifiedBy`", model.getModifiedBy());
    values.put("`modifiedDate`", model.getModifiedDate());
    values.put("`notes`", model.getNotes());
    values.put("`currentStatusId`", model.getCurrentStatusId());
    values.put("`status`", model.getStatus());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Inventory model) {
    // Puts id first, then reuses the insert values, so the result holds all 13 columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Inventory model,
      int start) {
    // Each position is offset by start. With start 0 the fields fill the 12 placeholders of
    // getInsertStatementQuery. bindToStatement passes 1, so description lands at 2 and status at
    // 13, after id at 1, which matches getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getDescription());
    statement.bindStringOrNull(2 + start, model.getAssigned());
    statement.bindStringOrNull(3 + start, model.getOwner());
    statement.bindStringOrNull(4 + start, model.getAuditListType());
    statement.bindStringOrNull(5 + start, model.getCurrentStatus());
    statement.bindNumberOrNull(6 + start, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(7 + start, model.getCreatedBy());
    statement.bindStringOrNull(8 + start, model.getModifiedBy());
    statement.bindStringOrNull(9 + start, model.getModifiedDate());
    statement.bindStringOrNull(10 + start, model.getNotes());
    statement.bindNumberOrNull(11 + start, model.getCurrentStatusId());
    statement.bindStringOrNull(12 + start, model.getStatus());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Inventory model) {
    // id takes placeholder 1, and the call below shifts the other twelve columns up by one.
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Inventory model) {
    // Positions 1 to 13 fill the SET list in column order, and 14 repeats id for the WHERE clause.
    // The row is found by the model's current id, and id is rewritten with that same value.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getDescription());
    statement.bindStringOrNull(3, model.getAssigned());
    statement.bindStringOrNull(4, model.getOwner());
    statement.bindStringOrNull(5, model.getAuditListType());
    statement.bindStringOrNull(6, model.getCurrentStatus());
    statement.bindNumberOrNull(7, model.getCreateDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreateDate()) : null);
    statement.bindStringOrNull(8, model.getCreatedBy());
    statement.bindStringOrNull(9, model.getModifiedBy());
    statement.bindStringOrNull(10, model.getModifiedDate());
    statement.bindStringOrNull(11, model.getNotes());
    statement.bindNumberOrNull(12, model.getCurrentStatusId());
    statement.bindStringOrNull(13, model.getStatus());
    statement.bindNumberOrNull(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Inventory model) {
    // Only the primary key is bound. A null id binds NULL, and `id`=NULL matches no row in SQL.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Twelve placeholders with no id column, so SQLite picks the key.
    return "INSERT OR IGNORE INTO `Inventory`(`description`,`assigned`,`owner`,`auditListType`,`currentStatus`,`createDate`,`createdBy`,`modifiedBy`,`modifiedDate`,`notes`,`currentStatusId`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirteen placeholders that start with an explicit id, filled by bindToStatement.
    return "INSERT OR IGNORE INTO `Inventory`(`id`,`description`,`assigned`,`owner`,`auditListType`,`currentStatus`,`createDate`,`createdBy`,`modifiedBy`,`modifiedDate`,`notes`,`currentStatusId`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Inventory` SET `id`=?,`description`=?,`assigned`=?,`owner`=?,`auditListType`=?,`currentStatus`=?,`createDate`=?,`createdBy`=?,`modifiedBy`=?,`modifiedDate`=?,`notes`=?,`currentStatusId`=?,`status`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Inventory` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // createDate is an INTEGER because of the converter, while modifiedDate is TEXT and stored
    // unchanged. IF NOT EXISTS leaves an existing table as it is, so this string alone does not
    // change an old schema.
    return "CREATE TABLE IF NOT EXISTS `Inventory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `description` TEXT, `assigned` TEXT, `owner` TEXT, `auditListType` TEXT, `currentStatus` TEXT, `createDate` INTEGER, `createdBy` TEXT, `modifiedBy` TEXT, `modifiedDate` TEXT, `notes` TEXT, `currentStatusId` INTEGER, `status` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Inventory model) {
    // With a null default, a missing column or a NULL value yields a null id rather than 0. The
    // string getters below also return null in those cases.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setAssigned(cursor.getStringOrDefault("assigned"));
    model.setOwner(cursor.getStringOrDefault("owner"));
    model.setAuditListType(cursor.getStringOrDefault("auditListType"));
    model.setCurrentStatus(cursor.getStringOrDefault("currentStatus"));
    // The check is done by hand because the raw Long must go through the converter. A missing
    // column (index -1) or a NULL value sends null to getModelValue instead of calling getLong.
    int index_createDate = cursor.getColumnIndex("createDate");
    if(index_createDate != -1 && !cursor.isNull(index_createDate)) {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createDate)));
    } else {
      model.setCreateDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setModifiedBy(cursor.getStringOrDefault("modifiedBy"));
    model.setModifiedDate(cursor.getStringOrDefault("modifiedDate"));
    model.setNotes(cursor.getStringOrDefault("notes"));
    // As with id, a missing or NULL currentStatusId becomes null, not 0.
    model.setCurrentStatusId(cursor.getIntOrDefault("currentStatusId", null));
    model.setStatus(cursor.getStringOrDefault("status"));
  }

  @Override
  public final boolean exists(Inventory model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or negative is reported as absent without a query. For example, id 0
    // returns false at once, while id 5 or a null id runs a count filtered by
    // getPrimaryConditionClause.
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf()
        .from(Inventory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Inventory model) {
    // The row is matched on id alone; exists builds its count query from this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
