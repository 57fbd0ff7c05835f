/*
 * Adds twenty-five settings columns to the Setting table, queued in onPreMigrate and applied one
 * ALTER TABLE at a time by the base migrate. Switch-like options and stored ids are INTEGER, while
 * zone codes, addresses, MAC and prefix strings are TEXT. Rows that existed before the upgrade
 * read NULL in each new column, so code reading these settings has to cope with NULL as well as
 * with written values.
 */
package logistics.hub.melmerix.com.hublib.data.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import logistics.hub.melmerix.com.hublib.model.app.Setting;

public class Migration_Setting extends AlterTableMigration<Setting> {

    public Migration_Setting(Class<Setting> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, "volumeControl");
        addColumn(SQLiteType.TEXT, "lastSelectZoneCode");
        addColumn(SQLiteType.TEXT, "lastSelectZoneCodeTransfer");
        addColumn(SQLiteType.INTEGER, "lastNotificationItemSelected");
        addColumn(SQLiteType.INTEGER, "rfidReaderAudioJackLocation");
        addColumn(SQLiteType.INTEGER, "useCustomServerHttps");
        addColumn(SQLiteType.TEXT, "lastSelectZoneCodeAudit");

        // The blank line above has no effect on the migration; every addColumn call in the method
        // is queued into the same single ALTER TABLE sequence.
        addColumn(SQLiteType.INTEGER, "scanSentInfoAuto");
        addColumn(SQLiteType.INTEGER, "newItemGenerateAutoCode");
        addColumn(SQLiteType.INTEGER, "lastZoneAuditedId");
        addColumn(SQLiteType.INTEGER, "showSummaryItemDisplay");
        addColumn(SQLiteType.INTEGER, "lastSelectedZoneCollect");
        addColumn(SQLiteType.INTEGER, "keepReaderActive");
        // readerLastMacConnected and customServerAddressSmartTag are TEXT, so the strings are
        // stored as written rather than parsed.
        addColumn(SQLiteType.TEXT, "readerLastMacConnected");
        addColumn(SQLiteType.INTEGER, "workOffline");
        addColumn(SQLiteType.TEXT, "lastEPCPrefix");
        addColumn(SQLiteType.INTEGER, "lastItemStockZone");
        addColumn(SQLiteType.INTEGER, "autoCreateBarcodeEPC");
        addColumn(SQLiteType.INTEGER, "autoCreateBarcodeEPCLength");
        addColumn(SQLiteType.INTEGER, "associateTagToItem");
        addColumn(SQLiteType.INTEGER, "useHttpsProtocolCustomServer");
        addColumn(SQLiteType.INTEGER, "defaultServerSmartTag");
        addColumn(SQLiteType.TEXT, "customServerAddressSmartTag");
        addColumn(SQLiteType.INTEGER, "lastZoneMobileSelected");
        addColumn(SQLiteType.INTEGER, "auditLocationType");
    }

    /**
     * Only calls the base hook, so the post-migrate work is whatever the base class does.
     */
    @Override
    public void onPostMigrate() {
        super.onPostMigrate();
    }
}
