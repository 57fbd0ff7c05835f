/*
 * Maps CompanyFlowConfig objects to and from an SQLite table of eighteen integer columns through
 * DBFlow's ModelAdapter hooks. Writes go through one of three binders, and each binder's
 * placeholder order must match the column list in its SQL string. Reads go through loadFromCursor,
 * which copies each column into a setter and then runs an extra query for each non-null link
 * column to fetch the related Zone, Custodian, Disposition or Condition. The id column alone
 * identifies a row: delete, the update's WHERE clause, exists and getPrimaryConditionClause all
 * compare against it. Both insert and update resolve conflicts by replacing the clashing row.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.Disposition_Table;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CompanyFlowConfig_Table extends ModelAdapter<CompanyFlowConfig> {
    /**
     * Primary Key;
     */
    public static final Property<Integer> id =
            new Property<>(CompanyFlowConfig.class, "id");

    public static final Property<Integer> companyId =
            new Property<>(CompanyFlowConfig.class, "companyId");

    public static final Property<Integer> checkOutOption =
            new Property<>(CompanyFlowConfig.class, "checkOutOption");

    public static final Property<Integer> checkOutTimeDays =
            new Property<>(CompanyFlowConfig.class, "checkOutTimeDays");

    /**
     * Typed Boolean for queries, though the column itself is INTEGER and holds the 1 or 0 written
     * by the binders.
     */
    public static final Property<Boolean> checkOutEnableTime =
            new Property<>(CompanyFlowConfig.class, "checkOutEnableTime");

    public static final Property<Integer> checkInOptionLocation =
            new Property<>(CompanyFlowConfig.class, "checkInOptionLocation");

    public static final Property<Integer> checkInOptionCustody =
            new Property<>(CompanyFlowConfig.class, "checkInOptionCustody");

    public static final Property<Integer> signatureOption =
            new Property<>(CompanyFlowConfig.class, "signatureOption");

    public static final Property<Integer> deliveryOptions =
            new Property<>(CompanyFlowConfig.class, "deliveryOptions");

    public static final Property<Boolean> deliverySignature =
            new Property<>(CompanyFlowConfig.class, "deliverySignature");

    /**
     * collectZoneId and id_collect_zone are distinct columns: the first copies the model's raw id
     * field, the second is written from collectZone.getId() and is the one carrying the foreign
     * key to Zone; the other three collect pairs follow the same split.
     */
    public static final Property<Integer> collectZoneId =
            new Property<>(CompanyFlowConfig.class, "collectZoneId");

    public static final Property<Integer> id_collect_zone =
            new Property<>(CompanyFlowConfig.class, "id_collect_zone");

    public static final Property<Integer> collectCustodyId =
            new Property<>(CompanyFlowConfig.class, "collectCustodyId");

    public static final Property<Integer> id_collect_custody =
            new Property<>(CompanyFlowConfig.class, "id_collect_custody");

    public static final Property<Integer> collectDispositionId =
            new Property<>(CompanyFlowConfig.class, "collectDispositionId");

    public static final Property<Integer> id_collect_disposition =
            new Property<>(CompanyFlowConfig.class, "id_collect_disposition");

    public static final Property<Integer> collectConditionId =
            new Property<>(CompanyFlowConfig.class, "collectConditionId");

    public static final Property<Integer> id_collect_condition =
            new Property<>(CompanyFlowConfig.class, "id_collect_condition");

    /**
     * Lists all eighteen columns in table order, the same order used by getCompiledStatementQuery
     * and the insert binder; adding a column means changing this array, getProperty, every binder,
     * every SQL string and loadFromCursor together.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, companyId, checkOutOption, checkOutTimeDays, checkOutEnableTime, checkInOptionLocation, checkInOptionCustody, signatureOption, deliveryOptions, deliverySignature, collectZoneId, id_collect_zone, collectCustodyId, id_collect_custody, collectDispositionId, id_collect_disposition, collectConditionId, id_collect_condition};

    /**
     * Takes the database definition this adapter is registered under and hands it to ModelAdapter.
     */
    public CompanyFlowConfig_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CompanyFlowConfig> getModelClass() {
        return CompanyFlowConfig.class;
    }

    @Override
    public final String getTableName() {
        // Returned already backtick-quoted, matching the quoted name used inside every SQL string
        // below.
        return "`CompanyFlowConfig`";
    }

    @Override
    public final CompanyFlowConfig newInstance() {
        return new CompanyFlowConfig();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // REPLACE means an update that collides with a uniqueness constraint removes the clashing
        // row and writes this one; the same action appears as UPDATE OR REPLACE in
        // getUpdateStatementQuery.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // Inserting a model whose id already exists replaces that entire row instead of failing,
        // matching INSERT OR REPLACE in getCompiledStatementQuery.
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quotes the name with backticks only when it is not already quoted, so both id and `id`
        // reach the same case; the match is exact and case-sensitive.
        final String $ = QueryBuilder.quoteIfNeeded(columnName);
        switch ($) {
            case "`id`": {
                return id;
            }
            case "`companyId`": {
                return companyId;
            }
            case "`checkOutOption`": {
                return checkOutOption;
            }
            case "`checkOutTimeDays`": {
                return checkOutTimeDays;
            }
            case "`checkOutEnableTime`": {
                return checkOutEnableTime;
            }
            case "`checkInOptionLocation`": {
                return checkInOptionLocation;
            }
            case "`checkInOptionCustody`": {
                return checkInOptionCustody;
            }
            case "`signatureOption`": {
                return signatureOption;
            }
            case "`deliveryOptions`": {
                return deliveryOptions;
            }
            case "`deliverySignature`": {
                return deliverySignature;
            }
            case "`collectZoneId`": {
                return collectZoneId;
            }
            case "`id_collect_zone`": {
                return id_collect_zone;
            }
            case "`collectCustodyId`": {
                return collectCustodyId;
            }
            case "`id_collect_custody`": {
                return id_collect_custody;
            }
            case "`collectDispositionId`": {
                return collectDispositionId;
            }
            case "`id_collect_disposition`": {
                return id_collect_disposition;
            }
            case "`collectConditionId`": {
                return collectConditionId;
            }
            case "`id_collect_condition`": {
                return id_collect_condition;
            }
            default: {
                // Reached for any name not listed, so a misspelled column or one from another
                // table fails here instead of producing a query.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CompanyFlowConfig model) {
        // Keys are the quoted column names; a null Integer from a getter is stored as a null
        // value, which becomes SQL NULL.
        values.put("`id`", model.getId());
        values.put("`companyId`", model.getCompanyId());
        values.put("`checkOutOption`", model.getCheckOutOption());
        values.put("`checkOutTimeDays`", model.getCheckOutTimeDays());
        // Flags are converted to 1 or 0 and are never null here.
        values.put("`checkOutEnableTime`", model.isCheckOutEnableTime() ? 1 : 0);
        values.put("`checkInOptionLocation`", model.getCheckInOptionLocation());
        values.put("`checkInOptionCustody`", model.getCheckInOptionCustody());
        values.put("`signatureOption`", model.getSignatureOption());
        values.put("`deliveryOptions`", model.getDeliveryOptions());
        values.put("`deliverySignature`", model.isDeliverySignature() ? 1 : 0);
        values.put("`collectZoneId`", model.getCollectZoneId());
        // The link column comes from the attached object's id, not from collectZoneId; with no
        // attached Zone it is written as NULL even when collectZoneId is set.
        if (model.getCollectZone() != null) {
            values.put("`id_collect_zone`", model.getCollectZone().getId());
        } else {
            values.putNull("`id_collect_zone`");
        }

        values.put("`collectCustodyId`", model.getCollectCustodyId());
        if (model.getCollectCustody() != null) {
            values.put("`id_collect_custody`", model.getCollectCustody().getId());
        } else {
            values.putNull("`id_collect_custody`");
        }

        values.put("`collectDispositionId`", model.getCollectDispositionId());
        if (model.getCollectDisposition() != null) {
            values.put("`id_collect_disposition`", model.getCollectDisposition().getId());
        } else {
            values.putNull("`id_collect_disposition`");
        }

        values.put("`collectConditionId`", model.getCollectConditionId());
        if (model.getCollectCondition() != null) {
            values.put("`id_collect_condition`", model.getCollectCondition().getId());
        } else {
            values.putNull("`id_collect_condition`");
        }

    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CompanyFlowConfig model, int start) {
        // Placeholders are 1-based and shifted by start, so this block can be bound after earlier
        // values; with start 0, id goes to slot 1 and id_collect_condition to slot 18. The order
        // must follow the column list in getCompiledStatementQuery.
        statement.bindNumberOrNull(1 + start, model.getId());
        statement.bindNumberOrNull(2 + start, model.getCompanyId());
        statement.bindNumberOrNull(3 + start, model.getCheckOutOption());
        statement.bindNumberOrNull(4 + start, model.getCheckOutTimeDays());
        statement.bindLong(5 + start, model.isCheckOutEnableTime() ? 1L : 0L);
        statement.bindNumberOrNull(6 + start, model.getCheckInOptionLocation());
        statement.bindNumberOrNull(7 + start, model.getCheckInOptionCustody());
        statement.bindNumberOrNull(8 + start, model.getSignatureOption());
        statement.bindNumberOrNull(9 + start, model.getDeliveryOptions());
        statement.bindLong(10 + start, model.isDeliverySignature() ? 1L : 0L);
        statement.bindNumberOrNull(11 + start, model.getCollectZoneId());
        // Same link rule as bindToInsertValues: slot 12 plus start is NULL unless a Zone object is
        // attached.
        if (model.getCollectZone() != null) {
            statement.bindNumberOrNull(12 + start, model.getCollectZone().getId());
        } else {
            statement.bindNull(12 + start);
        }
        statement.bindNumberOrNull(13 + start, model.getCollectCustodyId());
        if (model.getCollectCustody() != null) {
            statement.bindNumberOrNull(14 + start, model.getCollectCustody().getId());
        } else {
            statement.bindNull(14 + start);
        }
        statement.bindNumberOrNull(15 + start, model.getCollectDispositionId());
        if (model.getCollectDisposition() != null) {
            statement.bindNumberOrNull(16 + start, model.getCollectDisposition().getId());
        } else {
            statement.bindNull(16 + start);
        }
        statement.bindNumberOrNull(17 + start, model.getCollectConditionId());
        if (model.getCollectCondition() != null) {
            statement.bindNumberOrNull(18 + start, model.getCollectCondition().getId());
        } else {
            statement.bindNull(18 + start);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CompanyFlowConfig model) {
        // Slots 1 to 18 fill the SET list in column order, the same layout as the insert binder
        // with start 0.
        statement.bindNumberOrNull(1, model.getId());
        statement.bindNumberOrNull(2, model.getCompanyId());
        statement.bindNumberOrNull(3, model.getCheckOutOption());
        statement.bindNumberOrNull(4, model.getCheckOutTimeDays());
        statement.bindLong(5, model.isCheckOutEnableTime() ? 1L : 0L);
        statement.bindNumberOrNull(6, model.getCheckInOptionLocation());
        statement.bindNumberOrNull(7, model.getCheckInOptionCustody());
        statement.bindNumberOrNull(8, model.getSignatureOption());
        statement.bindNumberOrNull(9, model.getDeliveryOptions());
        statement.bindLong(10, model.isDeliverySignature() ? 1L : 0L);
        statement.bindNumberOrNull(11, model.getCollectZoneId());
        if (model.getCollectZone() != null) {
            statement.bindNumberOrNull(12, model.getCollectZone().getId());
        } else {
            statement.bindNull(12);
        }
        statement.bindNumberOrNull(13, model.getCollectCustodyId());
        if (model.getCollectCustody() != null) {
            statement.bindNumberOrNull(14, model.getCollectCustody().getId());
        } else {
            statement.bindNull(14);
        }
        statement.bindNumberOrNull(15, model.getCollectDispositionId());
        if (model.getCollectDisposition() != null) {
            statement.bindNumberOrNull(16, model.getCollectDisposition().getId());
        } else {
            statement.bindNull(16);
        }
        statement.bindNumberOrNull(17, model.getCollectConditionId());
        if (model.getCollectCondition() != null) {
            statement.bindNumberOrNull(18, model.getCollectCondition().getId());
        } else {
            statement.bindNull(18);
        }
        // Slot 19 is the WHERE id=? value; because it is the same current id bound to slot 1, the
        // statement targets the row already holding that id and cannot move a row to a new key.
        statement.bindNumberOrNull(19, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CompanyFlowConfig model) {
        // Only the key is bound, matching the single placeholder in getDeleteStatementQuery;
        // linked Zone, Custodian, Disposition and Condition rows are not touched.
        statement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Eighteen placeholders, one per column in ALL_COLUMN_PROPERTIES order, filled by
        // bindToInsertStatement.
        return "INSERT OR REPLACE INTO `CompanyFlowConfig`(`id`,`companyId`,`checkOutOption`,`checkOutTimeDays`,`checkOutEnableTime`,`checkInOptionLocation`,`checkInOptionCustody`,`signatureOption`,`deliveryOptions`,`deliverySignature`,`collectZoneId`,`id_collect_zone`,`collectCustodyId`,`id_collect_custody`,`collectDispositionId`,`id_collect_disposition`,`collectConditionId`,`id_collect_condition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `CompanyFlowConfig` SET `id`=?,`companyId`=?,`checkOutOption`=?,`checkOutTimeDays`=?,`checkOutEnableTime`=?,`checkInOptionLocation`=?,`checkInOptionCustody`=?,`signatureOption`=?,`deliveryOptions`=?,`deliverySignature`=?,`collectZoneId`=?,`id_collect_zone`=?,`collectCustodyId`=?,`id_collect_custody`=?,`collectDispositionId`=?,`id_collect_disposition`=?,`collectConditionId`=?,`id_collect_condition`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CompanyFlowConfig` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The four referenced table names are looked up through FlowManager each time this string
        // is built, so they resolve to whatever names those models are registered with. NO ACTION
        // on update and delete means changing or removing a referenced row does not cascade into
        // this table.
        return "CREATE TABLE IF NOT EXISTS `CompanyFlowConfig`(`id` INTEGER, `companyId` INTEGER, `checkOutOption` INTEGER, `checkOutTimeDays` INTEGER, `checkOutEnableTime` INTEGER, `checkInOptionLocation` INTEGER, `checkInOptionCustody` INTEGER, `signatureOption` INTEGER, `deliveryOptions` INTEGER, `deliverySignature` INTEGER, `collectZoneId` INTEGER, `id_collect_zone` INTEGER, `collectCustodyId` INTEGER, `id_collect_custody` INTEGER, `collectDispositionId` INTEGER, `id_collect_disposition` INTEGER, `collectConditionId` INTEGER, `id_collect_condition` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id_collect_zone`) REFERENCES " + FlowManager.getTableName(Zone.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`id_collect_custody`) REFERENCES " + FlowManager.getTableName(Custodian.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`id_collect_disposition`) REFERENCES " + FlowManager.getTableName(Disposition.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`id_collect_condition`) REFERENCES " + FlowManager.getTableName(Condition.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CompanyFlowConfig model) {
        // getIntOrDefault returns the given default, here null, when the column is absent or NULL,
        // so missing Integer options load as null rather than 0.
        model.setId(cursor.getIntOrDefault("id", null));
        model.setCompanyId(cursor.getIntOrDefault("companyId", null));
        model.setCheckOutOption(cursor.getIntOrDefault("checkOutOption", null));
        model.setCheckOutTimeDays(cursor.getIntOrDefault("checkOutTimeDays", null));
        // getColumnIndex yields -1 for a column the cursor lacks; together with the null check,
        // this makes an absent or NULL flag load as false.
        int index_CheckOutEnableTime = cursor.getColumnIndex("checkOutEnableTime");
        if (index_CheckOutEnableTime != -1 && !cursor.isNull(index_CheckOutEnableTime)) {
            model.setCheckOutEnableTime(cursor.getBoolean(index_CheckOutEnableTime));
        }
        else {
            model.setCheckOutEnableTime(false);
        }
        model.setCheckInOptionLocation(cursor.getIntOrDefault("checkInOptionLocation", null));
        model.setCheckInOptionCustody(cursor.getIntOrDefault("checkInOptionCustody", null));
        model.setSignatureOption(cursor.getIntOrDefault("signatureOption", null));
        model.setDeliveryOptions(cursor.getIntOrDefault("deliveryOptions", null));
        int index_DeliverySignature = cursor.getColumnIndex("deliverySignature");
        if (index_DeliverySignature != -1 && !cursor.isNull(index_DeliverySignature)) {
            model.setDeliverySignature(cursor.getBoolean(index_DeliverySignature));
        }
        else {
            model.setDeliverySignature(false);
        }
        // The raw id field is loaded on its own and plays no part in the lookup below, which uses
        // id_collect_zone.
        model.setCollectZoneId(cursor.getIntOrDefault("collectZoneId", null));
        // Each non-null link column triggers its own query, so loading one row can cost up to four
        // extra lookups; querySingle gives null when no Zone has that id, leaving collectZone null
        // even though id_collect_zone was set.
        int index_id_collect_zone = cursor.getColumnIndex("id_collect_zone");
        if (index_id_collect_zone != -1 && !cursor.isNull(index_id_collect_zone)) {
            model.setCollectZone(SQLite.select().from(Zone.class).where(Zone_Table.id.eq(cursor.getInt(index_id_collect_zone))).querySingle());
        }
        else {
            model.setCollectZone(null);
        }
        model.setCollectCustodyId(cursor.getIntOrDefault("collectCustodyId", null));
        // Custody, disposition and condition follow the same pattern, each against its own table's
        // id property.
        int index_id_collect_custody = cursor.getColumnIndex("id_collect_custody");
        if (index_id_collect_custody != -1 && !cursor.isNull(index_id_collect_custody)) {
            model.setCollectCustody(SQLite.select().from(Custodian.class).where(Custodian_Table.id.eq(cursor.getInt(index_id_collect_custody))).querySingle());
        }
        else {
            model.setCollectCustody(null);
        }
        model.setCollectDispositionId(cursor.getIntOrDefault("collectDispositionId", null));
        int index_id_collect_disposition = cursor.getColumnIndex("id_collect_disposition");
        if (index_id_collect_disposition != -1 && !cursor.isNull(index_id_collect_disposition)) {
            model.setCollectDisposition(SQLite.select().from(Disposition.class).where(Disposition_Table.id.eq(cursor.getInt(index_id_collect_disposition))).querySingle());
        }
        else {
            model.setCollectDisposition(null);
        }
        model.setCollectConditionId(cursor.getIntOrDefault("collectConditionId", null));
        int index_id_collect_condition = cursor.getColumnIndex("id_collect_condition");
        if (index_id_collect_condition != -1 && !cursor.isNull(index_id_collect_condition)) {
            model.setCollectCondition(SQLite.select().from(Condition.class).where(Condition_Table.id.eq(cursor.getInt(index_id_collect_condition))).querySingle());
        }
        else {
            model.setCollectCondition(null);
        }
    }

    @Override
    public final boolean exists(CompanyFlowConfig model, DatabaseWrapper wrapper) {
        // Runs a count over rows matching the primary-key clause on the given wrapper and answers
        // whether any such row exists.
        return SQLite.selectCountOf()
            .from(CompanyFlowConfig.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CompanyFlowConfig model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only id takes part in the key; every other field is ignored when this clause identifies
        // a row.
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
