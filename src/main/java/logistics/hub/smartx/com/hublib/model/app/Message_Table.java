package logistics.hub.smartx.com.hublib.model.app;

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

/**
 * DO NOT EDIT. Generated code.
 */
public final class Message_Table extends ModelAdapter<Message> {
  public static final Property<Integer> id = new Property<>(Message.class, "id");

  public static final Property<Integer> deviceId = new Property<>(Message.class, "deviceId");

  public static final Property<String> descriptionMessage = new Property<>(Message.class, "descriptionMessage");

  public static final Property<String> type = new Property<>(Message.class, "type");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,deviceId,descriptionMessage,type};

  public Message_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Message> getModelClass() {
    return Message.class;
  }

  @Override
  public final String getTableName() {
    return "`Message`";
  }

  @Override
  public final Message newInstance() {
    return new Message();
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

      case "`deviceId`": {
        return deviceId;
      }

      case "`descriptionMessage`": {
        return descriptionMessage;
      }

      case "`type`": {
        return type;
      }

      default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Message model) {
    values.put("`id`", model.getId());
    values.put("`deviceId`", model.getDeviceId());
    values.put("`descriptionMessage`", model.getDescriptionMessage());
    values.put("`type`", model.getType());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Message model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getDeviceId());
    statement.bindStringOrNull(3 + start, model.getDescriptionMessage());
    statement.bindStringOrNull(4 + start, model.getType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Message model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getDeviceId());
    statement.bindStringOrNull(3, model.getDescriptionMessage());
    statement.bindStringOrNull(4, model.getType());
    statement.bindNumberOrNull(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Message model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Message`(`id`,`deviceId`,`descriptionMessage`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Message` SET `id`=?,`deviceId`=?,`descriptionMessage`=?,`type`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Message` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Message`(`id` INTEGER, `deviceId` INTEGER, `descriptionMessage` TEXT, `type` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Message model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setDeviceId(cursor.getIntOrDefault("deviceId", null));
    model.setDescriptionMessage(cursor.getStringOrDefault("descriptionMessage"));
    model.setType(cursor.getStringOrDefault("type"));
  }

  @Override
  public final boolean exists(Message model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Message.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Message model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
