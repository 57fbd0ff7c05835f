/*
 * Maps Notification objects to and from the `Notification` SQLite table through DBFlow's
 * ModelAdapter contract, where id is an AUTOINCREMENT primary key. Plain inserts go through
 * getInsertStatementQuery and bindToInsertStatement, which leave id out so SQLite assigns it. The
 * AutoIncrementModelSaver then writes the new id back through updateAutoIncrement. The
 * bindToStatement and bindToContentValues paths put the id in front of the same five columns for
 * the full six-column statement. All columns are stored as raw values, with no type converters.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Notification_Table extends ModelAdapter<Notification> {
  public static final Property<Long> id = new Property<Long>(Notification.class, "id");

  /**
   * Held as a raw Long; nothing here converts it to or from a date.
   */
  public static final Property<Long> sentDate = new Property<Long>(Notification.class, "sentDate");

  public static final Property<String> data = new Property<String>(Notification.class, "data");

  public static final Property<String> type = new Property<String>(Notification.class, "type");

  public static final Property<String> op = new Property<String>(Notification.class, "op");

  public static final Property<String> push = new Property<String>(Notification.class, "push");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,sentDate,data,type,op,push};

  public Notification_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Notification> getModelClass() {
    return Notification.class;
  }

  @Override
  public final String getTableName() {
    return "`Notification`";
  }

  @Override
  public final Notification newInstance() {
    return new Notification();
  }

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
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`sentDate`": {
        return sentDate;
      }
      case "`data`": {
        return data;
      }
      case "`type`": {
        return type;
      }
      case "`op`": {
        return op;
      }
      case "`push`": {
        return push;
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
  public final void bindToInsertValues(ContentValues values, Notification model) {
    // Leaves out id, so an insert through these values lets SQLite pick the next autoincrement id.
    values.put("`sentDate`", model.getSentDate());
    values.put("`data`", model.getData());
    values.put("`type`", model.getType());
    values.put("`op`", model.getOp());
    values.put("`push`", model.getPush());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Notification model) {
    // Puts id ahead of the insert values, for writes that must keep the model's own id.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Notification model, int start) {
    // With start 0, positions start + 1 to start + 5 match the five placeholders of
    // getInsertStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getSentDate());
    statement.bindStringOrNull(2 + start, model.getData());
    statement.bindStringOrNull(3 + start, model.getType());
    statement.bindStringOrNull(4 + start, model.getOp());
    statement.bindStringOrNull(5 + start, model.getPush());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Notification model) {
    statement.bindNumberOrNull(1, model.getId());
    // With id bound at position 1, start 1 shifts the remaining five values to positions 2 to 6,
    // matching getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Notification model) {
    // Position 7 binds the id again for the WHERE clause, so the row updated is the one with the
    // model's current id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getSentDate());
    statement.bindStringOrNull(3, model.getData());
    statement.bindStringOrNull(4, model.getType());
    statement.bindStringOrNull(5, model.getOp());
    statement.bindStringOrNull(6, model.getPush());
    statement.bindNumberOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Notification model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `Notification`(`sentDate`,`data`,`type`,`op`,`push`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Notification`(`id`,`sentDate`,`data`,`type`,`op`,`push`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Notification` SET `id`=?,`sentDate`=?,`data`=?,`type`=?,`op`=?,`push`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Notification` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `Notification`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sentDate` INTEGER, `data` TEXT, `type` TEXT, `op` TEXT, `push` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Notification model) {
    model.setId(cursor.getLongOrDefault("id", null));
    model.setSentDate(cursor.getLongOrDefault("sentDate", null));
    model.setData(cursor.getStringOrDefault("data"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setOp(cursor.getStringOrDefault("op"));
    model.setPush(cursor.getStringOrDefault("push"));
  }

  @Override
  public final boolean exists(Notification model, DatabaseWrapper wrapper) {
    // An id that is set but 0 or negative counts as not stored without any query; for example, id
    // 0 returns false at once. A positive or null id runs the COUNT query on the id.
    return ((model.getId() != null && model.getId() > 0)|| model.getId() == null)&& SQLite.selectCountOf()
    .from(Notification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Notification model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final ModelSaver<Notification> createSingleModelSaver() {
    // Returning this saver sends single saves through the autoincrement methods below.
    return new AutoIncrementModelSaver<Notification>();
  }

  @Override
  public final void updateAutoIncrement(Notification model, Number id) {
    // Receives the id the database assigned after an insert and stores it on the model as a long.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Notification model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }
}
