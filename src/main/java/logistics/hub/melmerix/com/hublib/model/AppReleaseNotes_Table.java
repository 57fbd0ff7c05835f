/*
 * Maps AppReleaseNotes objects to and from the AppReleaseNotes SQLite table through DBFlow's
 * ModelAdapter contract. The static properties name the six columns for building queries. The
 * instance methods bind a model's fields to the insert, update and delete statements in one fixed
 * column order (id, date, title, description, version, read), and loadFromCursor reads them back.
 * The date column is stored as an INTEGER and passes through one DateConverter, taken from the
 * database holder in the constructor, for every read and write. Rows are keyed only by id.
 */
package logistics.hub.melmerix.com.hublib.model;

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
 *
 *  This is generated code. Do not modify. Modify the table instead
 *
 */
public final class AppReleaseNotes_Table extends ModelAdapter<AppReleaseNotes> {
  /**
   * The database property representing the primary key of the model
   */
  public static final Property<Integer> id = new Property<Integer>(AppReleaseNotes.class, "id");

  /**
   * The database property representing the date of the model
   */
  public static final TypeConvertedProperty<Long, Date> date = new TypeConvertedProperty<Long, Date>(AppReleaseNotes.class, "date", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      // Resolves the converter from the adapter registered for the model class at the time a
      // conversion is needed, so it works only once FlowManager has built this adapter. The cast
      // assumes that adapter is this class.
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((AppReleaseNotes_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  /**
   * The database property representing the title the model stored
   */
  public static final Property<String> title = new Property<String>(AppReleaseNotes.class, "title");

  /**
   * The database property representing the description of the model
   */
  public static final Property<String> description = new Property<String>(AppReleaseNotes.class, "description");

  /**
   * The database property representing the version the model stored
   */
  public static final Property<String> version = new Property<String>(AppReleaseNotes.class, "version");

  /**
   * The database property representing if the model was read or not
   */
  public static final Property<Boolean> read = new Property<Boolean>(AppReleaseNotes.class, "read");

  /**
   * The order matches the column list of the insert and update queries and the bind positions
   * below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,date,title,description,version,read};

  /**
   * Shared by the static date property's getter, the three bind methods and loadFromCursor.
   */
  private final DateConverter global_typeConverterDateConverter;

  public AppReleaseNotes_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder to map Date.class to a DateConverter; any other converter type
    // throws ClassCastException here.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<AppReleaseNotes> getModelClass() {
    return AppReleaseNotes.class;
  }

  @Override
  public final String getTableName() {
    return "`AppReleaseNotes`";
  }

  @Override
  public final AppReleaseNotes newInstance() {
    return new AppReleaseNotes();
  }

  /**
   * Paired with the UPDATE OR REPLACE query: if an update clashes with another row's primary key,
   * SQLite removes that row instead of failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Paired with INSERT OR IGNORE: inserting a model whose id is already stored leaves the old row
   * unchanged and raises no error.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks to a bare name, so "title" and "`title`" reach the same case; any other name
    // falls to the default and throws.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`":{
        return id;
      }
      case "`date`":{
        return date;
      }
      case "`title`":{
        return title;
      }
      case "`description`":{
        return description;
      }
      case "`version`": {
        return version;
      }
      case "`read`": {
        return read;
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
  public final void bindToInsertValues(ContentValues values, AppReleaseNotes model) {
    values.put("`id`", model.getId());
      // A null date is written as SQL NULL; otherwise the converter turns it into a Long for the
      // INTEGER column.
      values.put("`date`", model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
    values.put("`title`", model.getTitle());
      values.put("`description`", model.getDescription());
      values.put("`version`", model.getVersion());
      values.put("`read`", model.isRead() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppReleaseNotes model, int start) {
    // Positions are one-based and shifted by start. With start 0, id binds at 1 and read at 6,
    // matching the six placeholders of getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
    statement.bindStringOrNull(3 + start, model.getTitle());
      statement.bindStringOrNull(4 + start, model.getDescription());
      statement.bindStringOrNull(5 + start, model.getVersion());
      // The boolean is stored as 1 or 0 because the column is INTEGER.
      statement.bindLong(6 + start, model.isRead()? 1 :0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppReleaseNotes model) {
    // Positions 1 to 6 fill the SET list and position 7 fills the WHERE id. Both come from the
    // same getId, so the update targets the row holding the model's current id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
    statement.bindStringOrNull(3, model.getTitle());
      statement.bindStringOrNull(4, model.getDescription());
      statement.bindStringOrNull(5, model.getVersion());
      statement.bindLong(6, model.isRead()? 1 :0);
    statement.bindNumberOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppReleaseNotes model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `AppReleaseNotes`(`id`,`date`,`title`,`description`,`version`,`read`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `AppReleaseNotes` SET `id`=?,`date`=?,`title`=?,`description`=?,`version`=?,`read`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AppReleaseNotes` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the sole primary key; date and read are INTEGER because they hold the converted Long
    // and the 1/0 flag.
    return "CREATE TABLE IF NOT EXISTS `AppReleaseNotes`(`id` INTEGER, `date` INTEGER, `title` TEXT, `description` TEXT, `version` TEXT, `read` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppReleaseNotes model) {
    // A missing id column or a NULL value leaves the id null.
    model.setId(cursor.getIntOrDefault("id", null));
    int date_index = cursor.getColumnIndex("date");
    // An index of -1 means the cursor lacks the column. In that case, as for SQL NULL, the
    // converter is given null instead of a long.
    if(date_index != -1 && !cursor.isNull(date_index)) {
      model.setDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(date_index)));
    } else {
      model.setDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setTitle(cursor.getStringOrDefault("title"));
      model.setDescription(cursor.getStringOrDefault("description"));
      model.setVersion(cursor.getStringOrDefault("version"));
      int read_index = cursor.getColumnIndex("read");
      // A missing or NULL read column loads as false rather than failing.
      if(read_index != -1 && !cursor.isNull(read_index)) {
          model.setRead(cursor.getBoolean(read_index));
      } else {
        model.setRead(false);
      }
  }

  @Override
  public final boolean exists(AppReleaseNotes model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id and returns true when at least one row matches.
    return SQLite.selectCountOf()
    .from(AppReleaseNotes.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppReleaseNotes model) {
    // The clause holds only the id condition, the same key the update and delete queries match on.
    OperatorGroup clause = OperatorGroup.clause();
      clause.and(id.eq(model.getId()));
    return clause;
  }
}
