/*
 * Maps StockLocation objects to and from a SQLite table named StockLocation through DBFlow's
 * ModelAdapter. Static Property objects name each of the fourteen columns for query building.
 * ALL_COLUMN_PROPERTIES lists them in the same order as the ? placeholders in the insert and
 * update SQL, and the bind methods fill those placeholders by position. Writes flatten the zone
 * reference into the zone_id and zone_areaId key columns and turn the two Date fields into Long
 * values, using one DateConverter taken from the DatabaseHolder at construction; loadFromCursor
 * reverses both, running a separate Zone query. The primary key is id alone, used by update,
 * delete, exists and getPrimaryConditionClause.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class StockLocation_Table extends ModelAdapter<StockLocation> {

    public static final Property<Integer> id = new Property<Integer>(StockLocation.class, "id");
    public static final Property<Integer> zoneId = new Property<Integer>(StockLocation.class, "zoneId");
    /**
     * zone_id and zone_areaId hold the two parts of the zone key, matching Zone's id and areaId
     * per the creation query, and are kept apart from the plain zoneId column.
     */
    public static final Property<Integer> zone_id = new Property<Integer>(StockLocation.class, "zone_id");
    public static final Property<Integer> zone_areaId = new Property<Integer>(StockLocation.class, "zone_areaId");
    public static final Property<Integer> min = new Property<Integer>(StockLocation.class, "min");
    public static final Property<Integer> max = new Property<Integer>(StockLocation.class, "max");
    public static final Property<Integer> current = new Property<Integer>(StockLocation.class, "current");
    public static final Property<String> lot = new Property<String>(StockLocation.class, "lot");
    public static final Property<String> currency = new Property<String>(StockLocation.class, "currency");
    public static final Property<String> cost = new Property<String>(StockLocation.class, "cost");
    /**
     * Date columns are stored as Long; the getter asks FlowManager for the adapter instance
     * registered for the model class and borrows its converter, so this static property depends on
     * that adapter being registered.
     */
    public static final TypeConvertedProperty<Long, Date> expiration = new TypeConvertedProperty<Long, Date>(StockLocation.class, "expiration", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((StockLocation_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });
    public static final TypeConvertedProperty<Long, Date> purchased = new TypeConvertedProperty<Long, Date>(StockLocation.class, "purchased", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((StockLocation_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });
    public static final Property<Integer> itemId = new Property<Integer>(StockLocation.class, "itemId");
    public static final Property<Integer> newCurrentValue = new Property<Integer>(StockLocation.class, "newCurrentValue");

    /**
     * This order must match the column list in getCompiledStatementQuery and positions 1 to 14 in
     * the bind methods, so adding a column means changing all of them together.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, zoneId, zone_id, zone_areaId, min, max, current, lot, currency, cost, expiration, purchased, itemId, newCurrentValue};

    /**
     * Shared by the bind methods, loadFromCursor and the two static Date properties.
     */
    private final DateConverter global_typeConverterDateConverter;

    public StockLocation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast throws ClassCastException if the holder's converter for Date is some other
        // TypeConverter.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<StockLocation> getModelClass() {
        return StockLocation.class;
    }

    @Override
    public final String getTableName() {
        return "`StockLocation`";
    }

    @Override
    public final StockLocation newInstance() {
        return new StockLocation();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // REPLACE matches the UPDATE OR REPLACE in getUpdateStatementQuery, so a row that
        // conflicts with the new values is removed rather than failing the update.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // IGNORE matches the INSERT OR IGNORE in getCompiledStatementQuery, so inserting an id
        // that already exists leaves the stored row unchanged.
        return ConflictAction.IGNORE;
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks when missing, so getProperty("min") and
        // getProperty("`min`") both reach the `min` case; any other name, including another
        // table's column, throws IllegalArgumentException.
        String nameRelative = QueryBuilder.quoteIfNeeded(name);
        switch (nameRelative) {
            case "`zone_areaId`": {
                return zone_areaId;
            }
            case "`cost`": {
                return cost;
            }
            case "`current`": {
                return current;
            }
            case "`currency`": {
                return currency;
            }
            case "`zone_id`": {
                return zone_id;
            }
            case "`expiration`": {
                return expiration;
            }
            case "`purchased`": {
                return purchased;
            }
            case "`zoneId`": {
                return zoneId;
            }
            case "`id`": {
                return id;
            }
            case "`lot`": {
                return lot;
            }
            case "`max`": {
                return max;
            }
            case "`min`": {
                return min;
            }
            case "`newCurrentValue`": {
                return newCurrentValue;
            }
            case "`itemId`": {
                return itemId;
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
    public final void bindToInsertValues(ContentValues values, StockLocation model) {
        // zone contributes its two key parts, or both columns are set to null when no zone is
        // attached, so zone_id and zone_areaId are always written as a pair.
        values.put("`id`", model.getId() );
        values.put("`zoneId`", model.getZoneId() );
        if (model.getZone() != null) {
            values.put("`zone_id`", model.getZone().getId() );
            values.put("`zone_areaId`", model.getZone().getAreaId() );
        } else {
            values.putNull("`zone_id`");
            values.putNull("`zone_areaId`");
        }

        values.put("`min`", model.getMin() );
        values.put("`max`", model.getMax() );
        values.put("`current`", model.getCurrent() );
        values.put("`lot`", model.getLot() );
        values.put("`currency`", model.getCurrency() );
        values.put("`cost`", model.getCost() );
        // A Date becomes its converter's Long value; a null Date is stored as SQL NULL without
        // calling the converter.
        values.put("`expiration`", model.getExpiration() != null ? global_typeConverterDateConverter.getDBValue(model.getExpiration()) : null);
        values.put("`purchased`", model.getPurchased() != null ? global_typeConverterDateConverter.getDBValue(model.getPurchased()) : null);
        values.put("`itemId`", model.getItemId() );
        values.put("`newCurrentValue`", model.getNewCurrentValue() );
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, StockLocation model, int start) {
        // Slots are offset by start, so with start 0 id goes to slot 1 and newCurrentValue to slot
        // 14, following the column order of getCompiledStatementQuery.
        statement.bindNumberOrNull(1 + start, model.getId());
        statement.bindNumberOrNull(2 + start, model.getZoneId());
        if (model.getZone() != null) {
            statement.bindNumberOrNull(3 + start, model.getZone().getId());
            statement.bindNumberOrNull(4 + start, model.getZone().getAreaId());
        } else {
            statement.bindNull(3 + start);
            statement.bindNull(4 + start);
        }

        statement.bindNumberOrNull(5 + start, model.getMin());
        statement.bindNumberOrNull(6 + start, model.getMax());
        statement.bindNumberOrNull(7 + start, model.getCurrent());
        statement.bindStringOrNull(8 + start, model.getLot());
        statement.bindStringOrNull(9 + start, model.getCurrency());
        statement.bindStringOrNull(10 + start, model.getCost());
        statement.bindNumberOrNull(11 + start, model.getExpiration() != null ? global_typeConverterDateConverter.getDBValue(model.getExpiration()) : null);
        statement.bindNumberOrNull(12 + start, model.getPurchased() != null ? global_typeConverterDateConverter.getDBValue(model.getPurchased()) : null);
        statement.bindNumberOrNull(13 + start, model.getItemId());
        statement.bindNumberOrNull(14 + start, model.getNewCurrentValue());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, StockLocation model) {
        // Slots 1 to 14 fill the SET list in column order, with the same zone and Date handling as
        // the insert binding.
        statement.bindNumberOrNull(1, model.getId());
        statement.bindNumberOrNull(2, model.getZoneId());
        if (model.getZone() != null) {
            statement.bindNumberOrNull(3, model.getZone().getId());
            statement.bindNumberOrNull(4, model.getZone().getAreaId());
        } else {
            statement.bindNull(3);
            statement.bindNull(4);
        }

        statement.bindNumberOrNull(5, model.getMin());
        statement.bindNumberOrNull(6, model.getMax());
        statement.bindNumberOrNull(7, model.getCurrent());
        statement.bindStringOrNull(8, model.getLot());
        statement.bindStringOrNull(9, model.getCurrency());
        statement.bindStringOrNull(10, model.getCost());
        statement.bindNumberOrNull(11, model.getExpiration() != null ? global_typeConverterDateConverter.getDBValue(model.getExpiration()) : null);
        statement.bindNumberOrNull(12, model.getPurchased() != null ? global_typeConverterDateConverter.getDBValue(model.getPurchased()) : null);
        statement.bindNumberOrNull(13, model.getItemId());
        statement.bindNumberOrNull(14, model.getNewCurrentValue());
        // Slot 15 is the WHERE `id`=? placeholder, bound from the same getId, so the row is found
        // by the model's current id.
        statement.bindNumberOrNull(15, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, StockLocation model) {
        // Only the id is bound, matching the single placeholder in getDeleteStatementQuery.
        statement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR IGNORE INTO `StockLocation`(`id`,`zoneId`,`zone_id`,`zone_areaId`,`min`,`max`,`current`,`lot`,`currency`,`cost`,`expiration`,`purchased`,`itemId`,`newCurrentValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `StockLocation` SET `id`=?,`zoneId`=?,`zone_id`=?,`zone_areaId`=?,`min`=?,`max`=?,`current`=?,`lot`=?,`currency`=?,`cost`=?,`expiration`=?,`purchased`=?,`itemId`=?,`newCurrentValue`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `StockLocation` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The composite foreign key (zone_id, zone_areaId) refers to Zone's (id, areaId), with the
        // Zone table name resolved through FlowManager when this runs. IF NOT EXISTS leaves an
        // existing table as it is, so column changes made here do not reach a table that is
        // already there.
        return "CREATE TABLE IF NOT EXISTS `StockLocation`(`id` INTEGER, `zoneId` INTEGER, `zone_id` INTEGER ,`zone_areaId` INTEGER, `min` INTEGER, `max` INTEGER, `current` INTEGER, `lot` TEXT, `currency` TEXT, `cost` TEXT, `expiration` INTEGER, `purchased` INTEGER, `itemId` INTEGER, `newCurrentValue` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`zone_id`, `zone_areaId`) REFERENCES " + FlowManager.getTableName(Zone.class) + "(`id`, `areaId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, StockLocation model) {
        // Columns are read by name, so a cursor from a narrower projection leaves absent Integer
        // and String fields at null.
        model.setId(cursor.getIntOrDefault("id", null));
        model.setZoneId(cursor.getIntOrDefault("zoneId", null));
        int index_zone_id = cursor.getColumnIndex("zone_id");
        int index_zone_areaId = cursor.getColumnIndex("zone_areaId");
        // The zone is fetched only when both key columns are present and non-null; for example
        // zone_id 7 with zone_areaId NULL gives a null zone with no query. Each row that has a
        // zone costs one extra Zone query, and querySingle yields null when no Zone matches.
        if(index_zone_id != -1 && !cursor.isNull(index_zone_id) && index_zone_areaId != -1 && !cursor.isNull(index_zone_areaId)) {
            model.setZone(SQLite.select()
                    .from(Zone.class)
                    .where().and(Zone_Table.id.eq(cursor.getInt(index_zone_id)))
                    .and(Zone_Table.areaId.eq(cursor.getInt(index_zone_areaId)))
                    .querySingle());
        } else {
            model.setZone(null);
        }

        model.setMin(cursor.getIntOrDefault("min", null));
        model.setMax(cursor.getIntOrDefault("max", null));
        model.setCurrent(cursor.getIntOrDefault("current", null));
        model.setLot(cursor.getStringOrDefault("lot"));
        model.setCurrency(cursor.getStringOrDefault("currency"));
        model.setCost(cursor.getStringOrDefault("cost"));
        int index_expiration = cursor.getColumnIndex("expiration");
        if(index_expiration != -1 && !cursor.isNull(index_expiration)) {
            // A stored Long goes to the converter; a missing or NULL column passes null to the
            // converter instead.
            model.setExpiration(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_expiration)));
        } else {
            model.setExpiration(global_typeConverterDateConverter.getModelValue(null));
        }

        int index_purchased = cursor.getColumnIndex("purchased");
        if(index_purchased != -1 && !cursor.isNull(index_purchased)) {
            model.setPurchased(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_purchased)));
        } else {
            model.setPurchased(global_typeConverterDateConverter.getModelValue(null));
        }

        model.setItemId(cursor.getIntOrDefault("itemId", null));
        model.setNewCurrentValue(cursor.getIntOrDefault("newCurrentValue", null));
    }

    @Override
    public final boolean exists(StockLocation model, DatabaseWrapper wrapper) {
        // Builds a count query over rows whose id equals the model's id and runs it on the given
        // wrapper rather than the default database.
        return SQLite.selectCountOf()
                .from(StockLocation.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(StockLocation model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only id forms the key, so two models with the same id address the same row in update,
        // delete and exists.
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
