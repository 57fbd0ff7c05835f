/*
 * Maps Group objects to the GroupItem SQLite table for DBFlow, with four columns keyed by an
 * integer id. The bind methods fill insert, update and delete statements in the column order of
 * the SQL strings, and loadFromCursor reads a row back into a model. The table name differs from
 * the class name, so raw SQL has to use GroupItem. Inserts of an existing id are ignored, and
 * updates replace any row they collide with.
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

public final class Group_Table extends ModelAdapter<Group> {
  /**
   * Primary Key
   **/
  public static final Property<Integer> id = new Property<Integer>(Group.class, "id");

  public static final Property<String> name = new Property<String>(Group.class, "name");

  public static final Property<Integer> iconId = new Property<Integer>(Group.class, "iconId");

  public static final Property<String> icon = new Property<String>(Group.class, "icon");

  /**
   * Order matches the column lists in the SQL strings and the bind indices.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,iconId,icon};

  public Group_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Group> getModelClass() {
    return Group.class;
  }

  @Override
  public final String getTableName() {
    return "`GroupItem`";
  }

  @Override
  public final Group newInstance() {
    return new Group();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting lets name and `name` match the same case; unknown names throw
    // IllegalArgumentException.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified because the name parameter hides this static property.
        return Group_Table.name;
      }
      case "`iconId`": {
        return iconId;
      }
      case "`icon`": {
        return icon;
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
  public final void bindToInsertValues(ContentValues values, Group model) {
    // iconId and icon are stored side by side; nothing here requires either one or checks that
    // they agree.
    values.put("`id`", model.getId() );
    values.put("`name`", model.getName() );
    values.put("`iconId`", model.getIconId() );
    values.put("`icon`", model.getIcon() );
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Group model, int start) {
    // With start 0, indices 1 to 4 match the four placeholders of getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getId() );
    statement.bindStringOrNull(2 + start, model.getName() );
    statement.bindNumberOrNull(3 + start, model.getIconId() );
    statement.bindStringOrNull(4 + start, model.getIcon() );
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Group model) {
    // Positions 1 to 4 are the SET values and 5 is the WHERE id; a model with id 3 binds 3 at both
    // 1 and 5, so row 3 is rewritten in place.
    statement.bindNumberOrNull(1, model.getId() );
    statement.bindStringOrNull(2, model.getName() );
    statement.bindNumberOrNull(3, model.getIconId() );
    statement.bindStringOrNull(4, model.getIcon() );
    statement.bindNumberOrNull(5, model.getId() );

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Group model) {
    statement.bindNumberOrNull(1, model.getId() );

  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `GroupItem`(`id`,`name`,`iconId`,`icon`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `GroupItem` SET `id`=?,`name`=?,`iconId`=?,`icon`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `GroupItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key, and it is the only key used by exists, update and delete.
    return "CREATE TABLE IF NOT EXISTS `GroupItem`(`id` INTEGER, `name` TEXT, `iconId` INTEGER, `icon` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Group model) {
    // Ids are read as Integer with a null default, so a missing or NULL id or iconId becomes null
    // rather than 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setIconId(cursor.getIntOrDefault("iconId", null));
    model.setIcon(cursor.getStringOrDefault("icon"));
  }

  @Override
  public final boolean exists(Group model, DatabaseWrapper wrapper) {
    // True when the count query finds a row whose id equals the model's id.
    return SQLite.selectCountOf()
    .from(Group.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Group model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq( model.getId()));
    return clause;
  }
}
