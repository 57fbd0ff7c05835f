/*
 * Maps RouteBookGroup to the SQLite table RouteBookGroup for DBFlow: it declares the table and its
 * columns, binds model fields to the insert, update and delete statements, and fills models back
 * from cursors. The id column is an AUTOINCREMENT primary key, so inserts can omit it and the
 * generated value is written back to the model. Both Date fields pass through one DateConverter
 * taken from the DatabaseHolder in the constructor, which the static date properties also reach
 * through FlowManager. Every statement uses OR REPLACE, so a clash on the key replaces the row.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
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

public final class RouteBookGroup_Table extends ModelAdapter<RouteBookGroup> {
    
    public static final Property<java.lang.Integer> id = new Property<>(RouteBookGroup.class, "id");
    
    public static final Property<java.lang.String> code = new Property<>(RouteBookGroup.class, "code");
    
    public static final Property<java.lang.Integer> routeBookId = new Property<>(RouteBookGroup.class, "routeBookId");
    
    public static final Property<java.lang.Integer> custodyId = new Property<>(RouteBookGroup.class, "custodyId");
    
    /**
     * The converter is fetched on demand through the adapter FlowManager has registered for the
     * model class, so using this property in a query needs DBFlow initialized, and the cast
     * assumes that adapter is this class.
     */
    public static final TypeConvertedProperty<java.lang.Long,java.util.Date> date = new TypeConvertedProperty<>(RouteBookGroup.class, "date", true, 
          new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((RouteBookGroup_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });
    
    public static final TypeConvertedProperty<java.lang.Long,java.util.Date> shippingData = new TypeConvertedProperty<>(RouteBookGroup.class, "shippingData", true, 
          new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((RouteBookGroup_Table) com.raizlabs.android.dbflow.config.FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

    /**
     * Same order as the columns in getCreationQuery and the compiled insert.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, code, routeBookId, custodyId, date, shippingData};

    /**
     * Used by every bind and load method for both date columns; set once in the constructor.
     */
    private final DateConverter global_typeConverterDateConverter;

    public RouteBookGroup_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
      // The cast assumes the holder's converter for Date is a DateConverter; any other registered
      // type throws ClassCastException here.
      global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);
    }

    @Override
    public final Class<RouteBookGroup> getModelClass() {
      return RouteBookGroup.class;
    }

    @Override
    public final String getTableName() {
      return "`RouteBookGroup`";
    }

    @Override
    public final RouteBookGroup newInstance() {
      return new RouteBookGroup();
    }

    /**
     * REPLACE on both update and insert means a write that clashes with an existing id overwrites
     * that row instead of failing.
     */
    @Override
    public final ConflictAction getUpdateOnConflictAction() {
      return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
      return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String name) {
      // Quoting first lets both id and `id` match the backticked cases; any other name, including
      // one from another table, throws.
      final String quoted = QueryBuilder.quoteIfNeeded(name);
      switch (quoted) {
        case "`id`": {
          return id;
        }
        case "`code`": {
          return code;
        }
        case "`routeBookId`": {
          return routeBookId;
        }
        case "`custodyId`": {
          return custodyId;
        }
        case "`date`": {
          return date;
        }
        case "`shippingData`": {
          return shippingData;
        }
        default: {
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }
    }

    @Override
    public final void updateAutoIncrement(RouteBookGroup model, Number id) {
      model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(RouteBookGroup model) {
      return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
      return "id";
    }

    /**
     * AutoIncrementModelSaver chooses, per insert, between the id-less insert query and the
     * compiled one that binds the model's id.
     */
    @Override
    public final ModelSaver<RouteBookGroup> createSingleModelSaver() {
      return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, RouteBookGroup model) {
      contentValues.put("`code`", model.getCode());
      contentValues.put("`routeBookId`", model.getRouteBookId());
      contentValues.put("`custodyId`", model.getCustodyId());
      contentValues.put("`date`", model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
      contentValues.put("`shippingData`", model.getShippingData() != null ? global_typeConverterDateConverter.getDBValue(model.getShippingData()) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, RouteBookGroup model) {
      // Puts id first and then reuses the insert values, so the two maps differ only by id.
      contentValues.put("`id`", model.getId());
      bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, RouteBookGroup model,
        int start) {
      statement.bindStringOrNull(start + 1, model.getCode());
      statement.bindNumberOrNull(start + 2, model.getRouteBookId());
      statement.bindNumberOrNull(start + 3, model.getCustodyId());
      statement.bindNumberOrNull(start + 4, model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
      statement.bindNumberOrNull(start + 5, model.getShippingData() != null ? global_typeConverterDateConverter.getDBValue(model.getShippingData()) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, RouteBookGroup model) {
      // Binds id to slot 1 and passes start 1, so code moves to 2 and shippingData to 6, matching
      // the six placeholders of getCompiledStatementQuery.
      statement.bindNumberOrNull(1, model.getId());
      bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, RouteBookGroup model) {
      statement.bindNumberOrNull(1, model.getId());
      statement.bindStringOrNull(2, model.getCode());
      statement.bindNumberOrNull(3, model.getRouteBookId());
      statement.bindNumberOrNull(4, model.getCustodyId());
      statement.bindNumberOrNull(5, model.getDate() != null ? global_typeConverterDateConverter.getDBValue(model.getDate()) : null);
      statement.bindNumberOrNull(6, model.getShippingData() != null ? global_typeConverterDateConverter.getDBValue(model.getShippingData()) : null);
      statement.bindNumberOrNull(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, RouteBookGroup model) {
      statement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
      return "INSERT OR REPLACE INTO `RouteBookGroup`(`code`,`routeBookId`,`custodyId`,`date`,`shippingData`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
      return "INSERT OR REPLACE INTO `RouteBookGroup`(`id`,`code`,`routeBookId`,`custodyId`,`date`,`shippingData`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
      return "UPDATE OR REPLACE `RouteBookGroup` SET `id`=?,`code`=?,`routeBookId`=?,`custodyId`=?,`date`=?,`shippingData`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
      return "DELETE FROM `RouteBookGroup` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
      // IF NOT EXISTS leaves an existing table as it is, so a column added here reaches an older
      // database only through a migration.
      return "CREATE TABLE IF NOT EXISTS `RouteBookGroup`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `routeBookId` INTEGER, `custodyId` INTEGER, `date` INTEGER, `shippingData` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, RouteBookGroup model) {
      // Passing null as the default leaves id null when the column is missing or NULL.
      model.setId(cursor.getIntOrDefault("id", null));
      model.setCode(cursor.getStringOrDefault("code"));
      model.setRouteBookId(cursor.getIntOrDefault("routeBookId", null));
      model.setCustodyId(cursor.getIntOrDefault("custodyId", null));
      // Index -1 means the query did not select this column; getLong is called only on a present,
      // non-NULL column, and otherwise the converter gets null.
      int index_date = cursor.getColumnIndex("date");
      if (index_date != -1 && !cursor.isNull(index_date)) {
        model.setDate(global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index_date))));
      } else {
        model.setDate(global_typeConverterDateConverter.getModelValue(null));
      }
      int index_shippingData = cursor.getColumnIndex("shippingData");
      if (index_shippingData != -1 && !cursor.isNull(index_shippingData)) {
        model.setShippingData(global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index_shippingData))));
      } else {
        model.setShippingData(global_typeConverterDateConverter.getModelValue(null));
      }
    }

    @Override
    public final boolean exists(RouteBookGroup model, DatabaseWrapper wrapper) {
      // For a positive id this counts rows matching getPrimaryConditionClause; for zero or a
      // negative id it returns false without querying, e.g. id 0 gives false while id 7 runs a
      // count where id = 7.
      return ((model.getId() != null && model.getId() > 0)|| (model.getId() == null)) && SQLite.selectCountOf()
      .from(RouteBookGroup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(RouteBookGroup model) {
      // Matches on id alone, the table's only key column.
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(id.eq(model.getId()));
      return clause;
    }
}
