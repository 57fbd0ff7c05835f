package logistics.hub.smartx.com.hublib.model.app;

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

/**
 * DO NOT EDIT. Generated code.
 */
public final class MessageAttributes_Table extends ModelAdapter<MessageAttributes> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(MessageAttributes.class, "id");

  public static final Property<Integer> frequency = new Property<>(MessageAttributes.class, "frequency");

  public static final Property<String> message = new Property<>(MessageAttributes.class, "message");

  public static final Property<String> data = new Property<>(MessageAttributes.class, "data");

  public static final Property<String> phone = new Property<>(MessageAttributes.class, "phone");

  public static final Property<Integer> index = new Property<>(MessageAttributes.class, "index");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,frequency,message,data,phone,index};

  public MessageAttributes_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MessageAttributes> getModelClass() {
    return MessageAttributes.class;
  }

  @Override
  public final String getTableName() {
    return "`MessageAttributes`";
  }

  @Override
  public final MessageAttributes newInstance() {
    return new MessageAttributes();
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

      case "`frequency`": {
        return frequency;
      }

      case "`message`": {
        return message;
      }

      case "`data`": {
        return data;
      }

      case "`phone`": {
        return phone;
      }

      case "`index`": {
        return index;
      }

      default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(MessageAttributes model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(MessageAttributes model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<MessageAttributes> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MessageAttributes model) {
    values.put("`frequency`", model.getFrequency());
    values.put("`message`", model.getMessage());
    values.put("`data`", model.getData());
    values.put("`phone`", model.getPhone());
    values.put("`index`", model.getIndex());
  }

  @Override
  public final void bindToContentValues(ContentValues values, MessageAttributes model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MessageAttributes model,
      int start) {
    statement.bindNumberOrNull(1 + start, model.getFrequency());
    statement.bindStringOrNull(2 + start, model.getMessage());
    statement.bindStringOrNull(3 + start, model.getData());
    statement.bindStringOrNull(4 + start, model.getPhone());
    statement.bindNumberOrNull(5 + start, model.getIndex());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MessageAttributes model) {
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MessageAttributes model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getFrequency());
    statement.bindStringOrNull(3, model.getMessage());
    statement.bindStringOrNull(4, model.getData());
    statement.bindStringOrNull(5, model.getPhone());
    statement.bindNumberOrNull(6, model.getIndex());
    statement.bindNumberOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MessageAttributes model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `MessageAttributes`(`frequency`,`message`,`data`,`phone`,`index`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `MessageAttributes`(`id`,`frequency`,`message`,`data`,`phone`,`index`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `MessageAttributes` SET `id`=?,`frequency`=?,`message`=?,`data`=?,`phone`=?,`index`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MessageAttributes` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MessageAttributes`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `frequency` INTEGER, `message` TEXT, `data` TEXT, `phone` TEXT, `index` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MessageAttributes model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setFrequency(cursor.getIntOrDefault("frequency", null));
    model.setMessage(cursor.getStringOrDefault("message"));
    model.setData(cursor.getStringOrDefault("data"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setIndex(cursor.getIntOrDefault("index", null));
  }

  @Override
  public final boolean exists(MessageAttributes model, DatabaseWrapper wrapper) {
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf()
    .from(MessageAttributes.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MessageAttributes model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
