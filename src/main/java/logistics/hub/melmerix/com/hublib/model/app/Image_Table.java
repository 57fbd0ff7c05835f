/*
 * Maps Image objects to and from a SQLite table whose primary key is the pair of id and objId,
 * through the ModelAdapter hooks DBFlow calls. The Property constants name the columns for
 * queries. The bind methods copy a model's fields into statement placeholders, whose positions
 * must match the SQL strings returned further down, and loadFromCursor copies a row back into a
 * model. Booleans are stored as 1 and 0 in INTEGER columns. Both inserts and updates use OR
 * REPLACE, so writing a key pair that already exists overwrites that row instead of failing.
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

/**
 * This is generated code. Please do not modify
 */
public final class Image_Table extends ModelAdapter<Image> {
  /**
   * Together with objId this forms the composite key that the update, delete and exists lookups
   * match on.
   */
  public static final Property<Integer> id = new Property<>(Image.class, "id");

  public static final Property<Integer> objId = new Property<>(Image.class, "objId");

  public static final Property<String> image = new Property<>(Image.class, "image");

  public static final Property<Boolean> deleted = new Property<>(Image.class, "deleted");

  public static final Property<Boolean> isNew = new Property<>(Image.class, "isNew");

  /**
   * Holds the model's isPrimary flag; the column name differs from the accessor name, so queries
   * on that flag go through this constant.
   */
  public static final Property<Boolean> obj_image_primary = new Property<>(Image.class, "obj_image_primary");

  /**
   * The order matches the column order of the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,objId,image,deleted,isNew,obj_image_primary};

  public Image_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Image> getModelClass() {
    return Image.class;
  }

  @Override
  public final String getTableName() {
    return "`Image`";
  }

  @Override
  public final Image newInstance() {
    return new Image();
  }

  /**
   * REPLACE makes SQLite remove a row that collides on the key and keep the new one, instead of
   * aborting the statement; insert below does the same.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * The name is quoted first, so both id and `id` resolve to the same constant. Any name that is
   * not a column of this table throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`objId`": {
        return objId;
      }
      case "`image`": {
        return image;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`isNew`": {
        return isNew;
      }
      case "`obj_image_primary`": {
        return obj_image_primary;
      }
      default:
       throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Image model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`objId`", model.getObjId());
    contentValues.put("`image`", model.getImage());
    contentValues.put("`deleted`", model.isDeleted() ? 1 : 0);
    contentValues.put("`isNew`", model.isNew() ? 1 : 0);
    contentValues.put("`obj_image_primary`", model.isPrimary() ? 1 : 0);
  }

  /**
   * The six positions, shifted by start, follow the placeholders of getCompiledStatementQuery.
   * With start 0 the id goes to placeholder 1 and the primary flag to 6. A null id, objId or image
   * is bound as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Image model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getObjId());
    statement.bindStringOrNull(3 + start, model.getImage());
    statement.bindLong(4 + start, model.isDeleted() ? 1 : 0);
    statement.bindLong(5 + start, model.isNew() ? 1 : 0);
    statement.bindLong(6 + start, model.isPrimary() ? 1 : 0);
  }

  /**
   * Binds eight placeholders: the six SET values, then id and objId again for the WHERE clause.
   * For id 5 and objId 2 the matched row is the one keyed 5 and 2, and its key columns are
   * rewritten to those same values.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Image model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getObjId());
    statement.bindStringOrNull(3, model.getImage());
    statement.bindLong(4, model.isDeleted() ? 1 : 0);
    statement.bindLong(5, model.isNew() ? 1 : 0);
    statement.bindLong(6, model.isPrimary() ? 1 : 0);
    statement.bindNumberOrNull(7, model.getId());
    statement.bindNumberOrNull(8, model.getObjId());
  }

  /**
   * Placeholder 1 takes id and placeholder 2 takes objId, in the order of the WHERE clause of
   * getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Image model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getObjId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `Image`(`id`,`objId`,`image`,`deleted`,`isNew`,`obj_image_primary`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Image` SET `id`=?,`objId`=?,`image`=?,`deleted`=?,`isNew`=?,`obj_image_primary`=? WHERE `id`=? AND `objId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Image` WHERE `id`=? AND `objId`=?";
  }

  /**
   * Because the key is the pair, one id can appear in several rows that differ in objId.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Image`(`id` INTEGER, `objId` INTEGER, `image` TEXT, `deleted` INTEGER, `isNew` INTEGER, `obj_image_primary` INTEGER, PRIMARY KEY(`id`, `objId`))";
  }

  /**
   * Id, objId and image become null when the column is absent from the cursor or holds NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Image model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setObjId(cursor.getIntOrDefault("objId", null));
    model.setImage(cursor.getStringOrDefault("image"));
    int index_deleted = cursor.getColumnIndex("deleted");
    // getColumnIndex returns -1 when the cursor lacks the column. Both that case and a NULL value
    // read as false, and the two flags below follow the same rule.
    if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
      model.setDeleted(cursor.getBoolean(index_deleted));
    } else {
      model.setDeleted(false);
    }
    int index_isNew = cursor.getColumnIndex("isNew");
    if (index_isNew != -1 && !cursor.isNull(index_isNew)) {
      model.setNew(cursor.getBoolean(index_isNew));
    } else {
      model.setNew(false);
    }
    int index_obj_image_primary = cursor.getColumnIndex("obj_image_primary");
    if (index_obj_image_primary != -1 && !cursor.isNull(index_obj_image_primary)) {
      model.setPrimary(cursor.getBoolean(index_obj_image_primary));
    } else {
      model.setPrimary(false);
    }
  }

  /**
   * Counts the rows matching both key columns of the model and reports whether there is at least
   * one.
   */
  @Override
  public final boolean exists(Image model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Image.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Image model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    clause.and(objId.eq(model.getObjId()));
    return clause;
  }
}
