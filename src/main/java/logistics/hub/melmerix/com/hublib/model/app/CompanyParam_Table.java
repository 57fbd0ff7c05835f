/*
 * Maps CompanyParam objects to and from the SQLite table of the same name for DBFlow. Static
 * Property objects name each column for query building. The bind methods copy model fields into
 * positional statement parameters, and loadFromCursor copies a row back into a model. Boolean
 * flags are stored as INTEGER 1 or 0, while nullable Long and String fields are bound as SQL NULL
 * when empty. The column order must stay the same in ALL_COLUMN_PROPERTIES, every SQL string, the
 * bind indexes and the creation query, because parameters are matched by position and not by name.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CompanyParam_Table extends ModelAdapter<CompanyParam> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(CompanyParam.class, "id");

  public static final Property<String> checkOutTo = new Property<>(CompanyParam.class, "checkOutTo");

  public static final Property<String> checkInAuto = new Property<>(CompanyParam.class, "checkInAuto");

  public static final Property<Boolean> checkOutTimeEnable = new Property<>(CompanyParam.class, "checkOutTimeEnable");

  public static final Property<Long> checkOutTimeFrame = new Property<>(CompanyParam.class, "checkOutTimeFrame");

  public static final Property<Boolean> checkOutSignature = new Property<>(CompanyParam.class, "checkOutSignature");

  public static final Property<Boolean> checkInSignature = new Property<>(CompanyParam.class, "checkInSignature");

  public static final Property<Boolean> reserveSignature = new Property<>(CompanyParam.class, "reserveSignature");

  public static final Property<Boolean> transferSignature = new Property<>(CompanyParam.class, "transferSignature");

  /**
   * Same order as the INSERT column list. Adding a column means updating this array, getProperty,
   * the three bind methods, the query strings and loadFromCursor together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,checkOutTo,checkInAuto,checkOutTimeEnable,checkOutTimeFrame,checkOutSignature,checkInSignature,reserveSignature,transferSignature};

  public CompanyParam_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<CompanyParam> getModelClass() {
    return CompanyParam.class;
  }

  @Override
  public final String getTableName() {
    return "`CompanyParam`";
  }

  @Override
  public final CompanyParam newInstance() {
    return new CompanyParam();
  }

  /**
   * Paired with UPDATE OR REPLACE. If an update would make one row's id equal another's, SQLite
   * deletes the other row instead of failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Paired with INSERT OR IGNORE. Inserting an id that already exists leaves the stored row
   * untouched and raises no error, so re-saving through insert does not overwrite data.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String propertyName) {
    // quoteIfNeeded adds backticks to a bare name, so both "id" and "`id`" reach the first case.
    // The match is still case-sensitive, so "ID" falls to the default.
    final String name = QueryBuilder.quoteIfNeeded(propertyName);
    switch (name) {
      case "`id`":
        return id;

      case "`checkOutTo`":
        return checkOutTo;

      case "`checkInAuto`":
        return checkInAuto;

      case "`checkOutTimeEnable`":
        return checkOutTimeEnable;

      case "`checkOutTimeFrame`":
        return checkOutTimeFrame;

      case "`checkOutSignature`":
        return checkOutSignature;

      case "`checkInSignature`":
        return checkInSignature;

      case "`reserveSignature`":
        return reserveSignature;

      case "`transferSignature`":
        return transferSignature;

      default:
        // An unknown name throws here instead of returning null, so a column name from another
        // table fails at the call.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CompanyParam model) {
    // ContentValues keys are the quoted column names. Each boolean is written as 1 or 0, and a
    // null id or time frame is put as NULL.
    values.put("`id`", model.getId());
    values.put("`checkOutTo`", model.getCheckOutTo());
    values.put("`checkInAuto`", model.getCheckInAuto());
    values.put("`checkOutTimeEnable`", model.isCheckOutTimeEnable() ? 1 : 0);
    values.put("`checkOutTimeFrame`", model.getCheckOutTimeFrame());
    values.put("`checkOutSignature`", model.isCheckOutSignature() ? 1 : 0);
    values.put("`checkInSignature`", model.isCheckInSignature() ? 1 : 0);
    values.put("`reserveSignature`", model.isReserveSignature() ? 1 : 0);
    values.put("`transferSignature`", model.isTransferSignature() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyParam model,
      int start) {
    // The start offset lets a caller place these nine parameters after others it has already
    // bound. With start 0, id goes to index 1 and transferSignature to index 9, matching the nine
    // placeholders of the insert query.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getCheckOutTo());
    statement.bindStringOrNull(3 + start, model.getCheckInAuto());
    statement.bindLong(4 + start, model.isCheckOutTimeEnable() ? 1L : 0L);
    statement.bindNumberOrNull(5 + start, model.getCheckOutTimeFrame());
    statement.bindLong(6 + start, model.isCheckOutSignature() ? 1L : 0L);
    statement.bindLong(7 + start, model.isCheckInSignature() ? 1L : 0L);
    statement.bindLong(8 + start, model.isReserveSignature() ? 1L : 0L);
    statement.bindLong(9 + start, model.isTransferSignature() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyParam model) {
    // Indexes 1 to 9 fill the SET list in query order, and index 10 fills the WHERE clause. Both
    // use the model's current id, so this path finds a row by the same id it writes and cannot
    // move a row to a new id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getCheckOutTo());
    statement.bindStringOrNull(3, model.getCheckInAuto());
    statement.bindLong(4, model.isCheckOutTimeEnable() ? 1L : 0L);
    statement.bindNumberOrNull(5, model.getCheckOutTimeFrame());
    statement.bindLong(6, model.isCheckOutSignature() ? 1L : 0L);
    statement.bindLong(7, model.isCheckInSignature() ? 1L : 0L);
    statement.bindLong(8, model.isReserveSignature() ? 1L : 0L);
    statement.bindLong(9, model.isTransferSignature() ? 1L : 0L);
    statement.bindNumberOrNull(10, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyParam model) {
    // Binds the single placeholder of the delete query. A model whose id does not exist deletes
    // nothing.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `CompanyParam`(`id`,`checkOutTo`,`checkInAuto`,`checkOutTimeEnable`,`checkOutTimeFrame`,`checkOutSignature`,`checkInSignature`,`reserveSignature`,`transferSignature`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `CompanyParam` SET `id`=?,`checkOutTo`=?,`checkInAuto`=?,`checkOutTimeEnable`=?,`checkOutTimeFrame`=?,`checkOutSignature`=?,`checkInSignature`=?,`reserveSignature`=?,`transferSignature`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyParam` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated runs a no-op. An existing table with an older column set is
    // left as it is and is not altered here.
    return "CREATE TABLE IF NOT EXISTS `CompanyParam`(`id` INTEGER, `checkOutTo` TEXT, `checkInAuto` TEXT, `checkOutTimeEnable` INTEGER, `checkOutTimeFrame` INTEGER, `checkOutSignature` INTEGER, `checkInSignature` INTEGER, `reserveSignature` INTEGER, `transferSignature` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyParam model) {
    // getLongOrDefault is given null as the fallback, so an absent or NULL id stays null rather
    // than becoming 0.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCheckOutTo(cursor.getStringOrDefault("checkOutTo"));
    model.setCheckInAuto(cursor.getStringOrDefault("checkInAuto"));
    // getColumnIndex returns -1 when the cursor does not carry this column, for example after a
    // narrower select. Both that case and a NULL value give false, the same as the primitive's
    // default, while a stored 1 reads back as true.
    int index_checkOutTimeEnable = cursor.getColumnIndex("checkOutTimeEnable");
    if (index_checkOutTimeEnable != -1 && !cursor.isNull(index_checkOutTimeEnable)) {
      model.setCheckOutTimeEnable(cursor.getBoolean(index_checkOutTimeEnable));
    } else {
      model.setCheckOutTimeEnable(false);
    }
    // A NULL time frame is read back as null, not 0, so an unset value survives a round trip.
    model.setCheckOutTimeFrame(cursor.getLongOrDefault("checkOutTimeFrame", null));
    int index_checkOutSignature = cursor.getColumnIndex("checkOutSignature");
    if (index_checkOutSignature != -1 && !cursor.isNull(index_checkOutSignature)) {
      model.setCheckOutSignature(cursor.getBoolean(index_checkOutSignature));
    } else {
      model.setCheckOutSignature(false);
    }
    int index_checkInSignature = cursor.getColumnIndex("checkInSignature");
    if (index_checkInSignature != -1 && !cursor.isNull(index_checkInSignature)) {
      model.setCheckInSignature(cursor.getBoolean(index_checkInSignature));
    } else {
      model.setCheckInSignature(false);
    }
    int index_reserveSignature = cursor.getColumnIndex("reserveSignature");
    if (index_reserveSignature != -1 && !cursor.isNull(index_reserveSignature)) {
      model.setReserveSignature(cursor.getBoolean(index_reserveSignature));
    } else {
      model.setReserveSignature(false);
    }
    int index_transferSignature = cursor.getColumnIndex("transferSignature");
    if (index_transferSignature != -1 && !cursor.isNull(index_transferSignature)) {
      model.setTransferSignature(cursor.getBoolean(index_transferSignature));
    } else {
      model.setTransferSignature(false);
    }
  }

  @Override
  public final boolean exists(CompanyParam model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's primary key clause; hasData is true when that count is
    // above zero.
    return SQLite.selectCountOf()
    .from(CompanyParam.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyParam model) {
    // The row's identity is the id column alone, and this clause is the one exists uses.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
