/*
 * Maps NFECode objects to and from the SQLite table `NFECode` through DBFlow's ModelAdapter. It
 * works like a plain column mapping, except that the three Date fields pass through one
 * DateConverter on every path. On writes, a non-null Date becomes an INTEGER value and a null
 * stays NULL. On reads, the stored value is turned back into a Date. The converter is taken from
 * the DatabaseHolder in the constructor, and the static date properties reach it through the
 * registered adapter instance. The column order in ALL_COLUMN_PROPERTIES, the SQL strings and the
 * bind indexes must change together.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import logistics.hub.smartx.com.hublib.model.app.NFECode;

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

public final class NFECode_Table extends ModelAdapter<NFECode> {


    public static final Property<Long> id = new Property<Long>(NFECode.class, "id");

    public static final Property<Long> companyId = new Property<Long>(NFECode.class, "companyId");

    public static final Property<String> nfeCode = new Property<String>(NFECode.class, "nfeCode");

    /**
     * Static fields can't read the instance converter. So the getter fetches the adapter
     * registered for the model class and takes its converter when a query needs to convert a
     * value.
     */
    public static final TypeConvertedProperty<Long, Date> issueDate = new TypeConvertedProperty<Long, Date>(NFECode.class, "issueDate", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    // The cast needs the adapter registered for modelClass to be an NFECode_Table;
                    // any other adapter type throws ClassCastException here.
                    return ((NFECode_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });

    public static final Property<String> truckLicense = new Property<String>(NFECode.class, "truckLicense");

    public static final Property<String> customerCode = new Property<String>(NFECode.class, "customerCode");

    public static final Property<String> shipmentNumber = new Property<String>(NFECode.class, "shipmentNumber");

    public static final Property<String> dispatchSite = new Property<String>(NFECode.class, "dispatchSite");

    /**
     * Same converter lookup as issueDate.
     */
    public static final TypeConvertedProperty<Long, Date> nfeShippingDate = new TypeConvertedProperty<Long, Date>(NFECode.class, "nfeShippingDate", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((NFECode_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });

    /**
     * Same converter lookup as issueDate.
     */
    public static final TypeConvertedProperty<Long, Date> nfeTransitDate = new TypeConvertedProperty<Long, Date>(NFECode.class, "nfeTransitDate", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((NFECode_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });

    /**
     * Same order as the INSERT column list: id first and nfeTransitDate tenth, matching bind slots
     * 1 to 10.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, companyId, nfeCode, issueDate, truckLicense, customerCode, shipmentNumber, dispatchSite, nfeShippingDate, nfeTransitDate};

    /**
     * One instance serves all three date columns in every bind and load method; it is set once in
     * the constructor.
     */
    private final DateConverter global_typeConverterDateConverter;

    @Override
    public final Class<NFECode> getModelClass() {
        return NFECode.class;
    }

    @Override
    public final String getTableName() {
        return "`NFECode`";
    }

    public NFECode_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for java.util.Date must be a DateConverter; any other registered
        // type fails with ClassCastException when the adapter is built, not at first use.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final NFECode newInstance() {
        return new NFECode();
    }


    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // Paired with UPDATE OR REPLACE: a conflicting row is deleted instead of the update
        // failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // Paired with INSERT OR IGNORE: an existing id keeps its stored row and the insert is
        // silently skipped.
        return ConflictAction.IGNORE;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Accepts names with or without backticks; a name outside these ten columns throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`companyId`": {
                return companyId;
            }
            case "`nfeCode`": {
                return nfeCode;
            }
            case "`issueDate`": {
                return issueDate;
            }
            case "`truckLicense`": {
                return truckLicense;
            }
            case "`customerCode`": {
                return customerCode;
            }
            case "`shipmentNumber`": {
                return shipmentNumber;
            }
            case "`dispatchSite`": {
                return dispatchSite;
            }
            case "`nfeShippingDate`": {
                return nfeShippingDate;
            }
            case "`nfeTransitDate`": {
                return nfeTransitDate;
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
    public final void bindToInsertValues(ContentValues contentValues, NFECode model) {
        contentValues.put("`id`", model.getId());
        contentValues.put("`companyId`", model.getCompanyId());
        contentValues.put("`nfeCode`", model.getNfeCode());
        // The converter runs only for a non-null date; a null date is put as SQL NULL and never
        // reaches getDBValue. The same guard guards each date column in every bind method.
        contentValues.put("`issueDate`", model.getIssueDate() != null ? global_typeConverterDateConverter.getDBValue(model.getIssueDate()) : null);
        contentValues.put("`truckLicense`", model.getTruckLicense());
        contentValues.put("`customerCode`", model.getCustomerCode());
        contentValues.put("`shipmentNumber`", model.getShipmentNumber());
        contentValues.put("`dispatchSite`", model.getDispatchSite());
        contentValues.put("`nfeShippingDate`", model.getNfeShippingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getNfeShippingDate()) : null);
        contentValues.put("`nfeTransitDate`", model.getNfeTransitDate() != null ? global_typeConverterDateConverter.getDBValue(model.getNfeTransitDate()) : null);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, NFECode model, int start) {
        // start shifts all ten slots. Text columns bind as strings and the converted dates bind as
        // numbers, matching the TEXT and INTEGER types in getCreationQuery.
        sqLiteStatement.bindNumberOrNull(1 + start, model.getId());
        sqLiteStatement.bindNumberOrNull(2 + start, model.getCompanyId());
        sqLiteStatement.bindStringOrNull(3 + start, model.getNfeCode());
        sqLiteStatement.bindNumberOrNull(4 + start, model.getIssueDate() != null ? global_typeConverterDateConverter.getDBValue(model.getIssueDate()) : null);
        sqLiteStatement.bindStringOrNull(5 + start, model.getTruckLicense());
        sqLiteStatement.bindStringOrNull(6 + start, model.getCustomerCode());
        sqLiteStatement.bindStringOrNull(7 + start, model.getShipmentNumber());
        sqLiteStatement.bindStringOrNull(8 + start, model.getDispatchSite());
        sqLiteStatement.bindNumberOrNull(9 + start, model.getNfeShippingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getNfeShippingDate()) : null);
        sqLiteStatement.bindNumberOrNull(10 + start, model.getNfeTransitDate() != null ? global_typeConverterDateConverter.getDBValue(model.getNfeTransitDate()) : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, NFECode model) {
        // Slots 1 to 10 fill SET and slot 11 the WHERE id, both from the model's id. The row is
        // found by its current id, and that id is also written back unchanged.
        sqLiteStatement.bindNumberOrNull(1, model.getId());
        sqLiteStatement.bindNumberOrNull(2, model.getCompanyId());
        sqLiteStatement.bindStringOrNull(3, model.getNfeCode());
        sqLiteStatement.bindNumberOrNull(4, model.getIssueDate() != null ? global_typeConverterDateConverter.getDBValue(model.getIssueDate()) : null);
        sqLiteStatement.bindStringOrNull(5, model.getTruckLicense());
        sqLiteStatement.bindStringOrNull(6, model.getCustomerCode());
        sqLiteStatement.bindStringOrNull(7, model.getShipmentNumber());
        sqLiteStatement.bindStringOrNull(8, model.getDispatchSite());
        sqLiteStatement.bindNumberOrNull(9, model.getNfeShippingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getNfeShippingDate()) : null);
        sqLiteStatement.bindNumberOrNull(10, model.getNfeTransitDate() != null ? global_typeConverterDateConverter.getDBValue(model.getNfeTransitDate()) : null);
        sqLiteStatement.bindNumberOrNull(11, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, NFECode model) {
        // Deletes by id only; a null id matches no row because `id`=NULL is never true.
        sqLiteStatement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR IGNORE INTO `NFECode`(`id`,`companyId`,`nfeCode`,`issueDate`,`truckLicense`,`customerCode`,`shipmentNumber`,`dispatchSite`,`nfeShippingDate`,`nfeTransitDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `NFECode` SET `id`=?,`companyId`=?,`nfeCode`=?,`issueDate`=?,`truckLicense`=?,`customerCode`=?,`shipmentNumber`=?,`dispatchSite`=?,`nfeShippingDate`=?,`nfeTransitDate`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NFECode` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Dates are INTEGER columns holding the converter's Long value. `id` alone is the primary
        // key and SQLite's rowid alias, so an insert with a null id gets a new id from SQLite.
        return "CREATE TABLE IF NOT EXISTS `NFECode`(`id` INTEGER, `companyId` INTEGER, `nfeCode` TEXT, `issueDate` INTEGER, `truckLicense` TEXT, `customerCode` TEXT, `shipmentNumber` TEXT, `dispatchSite` TEXT, `nfeShippingDate` INTEGER, `nfeTransitDate` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, NFECode model) {
        // A missing or NULL numeric or text column gives null, not 0 or an empty string.
        model.setId(cursor.getLongOrDefault("id", null));
        model.setCompanyId(cursor.getLongOrDefault("companyId", null));
        model.setNfeCode(cursor.getStringOrDefault("nfeCode"));
        // getColumnIndex returns -1 when the query didn't select this column. Then, as for a NULL
        // value, the date is set from getModelValue(null) instead of reading a bad index.
        int index_issueDate = cursor.getColumnIndex("issueDate");
        if (index_issueDate != -1 && !cursor.isNull(index_issueDate)) {
            model.setIssueDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_issueDate)));
        } else {
            model.setIssueDate(global_typeConverterDateConverter.getModelValue(null));
        }
        model.setTruckLicense(cursor.getStringOrDefault("truckLicense"));
        model.setCustomerCode(cursor.getStringOrDefault("customerCode"));
        model.setShipmentNumber(cursor.getStringOrDefault("shipmentNumber"));
        model.setDispatchSite(cursor.getStringOrDefault("dispatchSite"));
        int index_nfeShippingDate = cursor.getColumnIndex("nfeShippingDate");
        if (index_nfeShippingDate != -1 && !cursor.isNull(index_nfeShippingDate)) {
            model.setNfeShippingDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_nfeShippingDate)));
        } else {
            model.setNfeShippingDate(global_typeConverterDateConverter.getModelValue(null));
        }
        int index_nfeTransitDate = cursor.getColumnIndex("nfeTransitDate");
        if (index_nfeTransitDate != -1 && !cursor.isNull(index_nfeTransitDate)) {
            model.setNfeTransitDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_nfeTransitDate)));
        } else {
            model.setNfeTransitDate(global_typeConverterDateConverter.getModelValue(null));
        }
    }

    @Override
    public final boolean exists(NFECode model, DatabaseWrapper wrapper) {
        // Counts rows that match the id clause; true when at least one exists.
        return SQLite.selectCountOf()
                .from(NFECode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(NFECode model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key condition is id alone, matching the WHERE clauses of the update and delete
        // statements.
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
