/*
 * Maps ZoneBeacon objects to the `ZoneBeacon` SQLite table through DBFlow's ModelAdapter, with
 * macAddress as the primary key. The static Property fields serve as typed column references for
 * building queries. The bind methods fill the placeholders of the fixed insert, update and delete
 * SQL strings in the column order macAddress, uuid, id, major, minor, zoneId, so a new column must
 * be added at the same position in each query string and each bind method. loadFromCursor fills a
 * model from a result row, and exists and getPrimaryConditionClause find a row by its key.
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
 * This is generated code. Please do not modify. This table provides static access to {@link Property}s and to create the SQLite table
 * from {@link ZoneBeacon}
 */
public final class ZoneBeacon_Table extends ModelAdapter<ZoneBeacon> {
    /**
     * Primary key
     */
    public static final Property<String> macAddress = new Property<String>(ZoneBeacon.class, "macAddress");

    public static final Property<String> uuid = new Property<String>(ZoneBeacon.class, "uuid");

    public static final Property<Integer> id = new Property<Integer>(ZoneBeacon.class, "id");

    public static final Property<String> major = new Property<String>(ZoneBeacon.class, "major");

    public static final Property<String> minor = new Property<String>(ZoneBeacon.class, "minor");

    public static final Property<Integer> zoneId = new Property<Integer>(ZoneBeacon.class, "zoneId");

    /**
     * Lists the columns in table order; getAllColumnProperties returns this same shared array
     * rather than a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {macAddress, uuid, id, major, minor, zoneId};

    public ZoneBeacon_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ZoneBeacon> getModelClass() {
        return ZoneBeacon.class;
    }

    @Override
    public final String getTableName() {
        return "`ZoneBeacon`";
    }

    @Override
    public final ZoneBeacon newInstance() {
        return new ZoneBeacon();
    }

    /**
     * Both inserts and updates use REPLACE on a conflict, so a row whose macAddress collides with
     * an existing one replaces that row instead of failing.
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
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either macAddress or `macAddress`; any other name,
        // including another table's column, throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`macAddress`": {
                return macAddress;
            }
            case "`uuid`": {
                return uuid;
            }
            case "`id`": {
                return id;
            }
            case "`major`": {
                return major;
            }
            case "`minor`": {
                return minor;
            }
            case "`zoneId`": {
                return zoneId;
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
    public final void bindToInsertValues(ContentValues values, ZoneBeacon model) {
        values.put("`macAddress`", model.getMacAddress());
        values.put("`uuid`", model.getUuid());
        values.put("`id`", model.getId());
        values.put("`major`", model.getMajor());
        values.put("`minor`", model.getMinor());
        values.put("`zoneId`", model.getZoneId());
    }

    /**
     * The start offset shifts every placeholder position, so values land at start+1 through
     * start+6 in the column order of the insert query.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ZoneBeacon model, int start) {
        statement.bindStringOrNull(1 + start, model.getMacAddress());
        statement.bindStringOrNull(2 + start, model.getUuid());
        statement.bindNumberOrNull(3 + start, model.getId());
        statement.bindStringOrNull(4 + start, model.getMajor());
        statement.bindStringOrNull(5 + start, model.getMinor());
        statement.bindNumberOrNull(6 + start, model.getZoneId());
    }

    /**
     * Positions 1 to 6 fill the SET list and position 7 the WHERE clause; both take the model's
     * current macAddress, so the statement targets the row whose key equals the present value.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ZoneBeacon model) {
        statement.bindStringOrNull(1, model.getMacAddress());
        statement.bindStringOrNull(2, model.getUuid());
        statement.bindNumberOrNull(3, model.getId());
        statement.bindStringOrNull(4, model.getMajor());
        statement.bindStringOrNull(5, model.getMinor());
        statement.bindNumberOrNull(6, model.getZoneId());
        statement.bindStringOrNull(7, model.getMacAddress());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ZoneBeacon model) {
        statement.bindStringOrNull(1, model.getMacAddress());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `ZoneBeacon`(`macAddress`,`uuid`,`id`,`major`,`minor`,`zoneId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `ZoneBeacon` SET `macAddress`=?,`uuid`=?,`id`=?,`major`=?,`minor`=?,`zoneId`=? WHERE `macAddress`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ZoneBeacon` WHERE `macAddress`=?";
    }

    @Override
    public final String getCreationQuery() {
        // macAddress is the only key column; id and zoneId are plain INTEGER columns with no
        // uniqueness rule, and IF NOT EXISTS makes the statement do nothing when the table already
        // exists.
        return "CREATE TABLE IF NOT EXISTS `ZoneBeacon`(`macAddress` TEXT, `uuid` TEXT, `id` INTEGER, `major` TEXT, `minor` TEXT, `zoneId` INTEGER, PRIMARY KEY(`macAddress`))";
    }

    /**
     * Missing or NULL columns come back as null: getStringOrDefault yields null for text, and the
     * null default passed to getIntOrDefault keeps the Integer fields null instead of 0.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ZoneBeacon model) {
        model.setMacAddress(cursor.getStringOrDefault("macAddress"));
        model.setUuid(cursor.getStringOrDefault("uuid"));
        model.setId(cursor.getIntOrDefault("id", null));
        model.setMajor(cursor.getStringOrDefault("major"));
        model.setMinor(cursor.getStringOrDefault("minor"));
        model.setZoneId(cursor.getIntOrDefault("zoneId", null));
    }

    /**
     * Runs a COUNT query restricted by the primary-key clause and reports whether any row matched.
     */
    @Override
    public final boolean exists(ZoneBeacon model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(ZoneBeacon.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ZoneBeacon model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(macAddress.eq(model.getMacAddress()));
        return clause;
    }
}
