/*
 * Reads and writes app preferences kept in the Setting table, with DBFlow queries built and run
 * inside each static method and no cached state. Most writers update one column of the row whose
 * id is 1, though several have no id filter and so change every Setting row; some readers also
 * skip the id filter and take the first row the query returns. Readers fall back to fixed defaults
 * when no row exists or the query throws, and most writers catch and print exceptions instead of
 * passing them on. No method here inserts a new row, so an update that matches no row changes
 * nothing.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.Setting_Table;

public class SettingDAO {

    /**
     * Fallback in milliseconds (30000 is 30 seconds) that getJobScheduledInterval returns only
     * when its query throws.
     */
    private static final int DEFAULT_JOB_SCHEDULED_INTERVAL = 30000;

    /**
     * Deletes every Setting row. Afterwards the getters return their fallbacks and the id-1
     * updates match nothing until a row is saved again.
     */
    public static void clear() {
        Delete.table(Setting.class);
    }

    /**
     * Returns the row with id 1, or null if there is none. Several getters below call this instead
     * of running their own query.
     */
    public static Setting getSetting() {
        return SQLite.select()
                .from(Setting.class)
                .where(Setting_Table.id.eq(1))
                .limit(1)
                .querySingle();
    }

    /**
     * Writes only the jobScheduledInterval column of row 1. If that row is missing, the update
     * affects zero rows and nothing tells the caller.
     */
    public static void saveJobScheduledInterval(int milliseconds) {
        SQLite.update(Setting.class)
                .set(Setting_Table.jobScheduledInterval.eq(milliseconds))
                .where(Setting_Table.id.eq(1))
                .executeUpdateDelete();
    }

    /**
     * Selects only the interval column from the first row, with no id filter. With no row it
     * returns 0, while a thrown exception (such as a null interval when intValue is called)
     * returns the 30000 default, so the two cases give different values.
     */
    public static Integer getJobScheduledInterval() {
        try {
            Setting setting = SQLite.select(Setting_Table.jobScheduledInterval)
                    .from(Setting.class)
                    .limit(1)
                    .querySingle();
            if (setting != null) {
                return setting.getJobScheduledInterval().intValue();
            }
            return 0;
        } catch (Exception e) {
            return DEFAULT_JOB_SCHEDULED_INTERVAL;
        }
    }

    /**
     * Starts from an empty string and keeps it when row 1 is absent or the query throws, so
     * callers get "" in those cases. Otherwise the stored value is returned as read.
     */
    public static String getRfidReader() {
        String rfidReader = "";
        try {
            Setting setting = SQLite.select()
                    .from(Setting.class)
                    .where(Setting_Table.id.eq(1))
                    .limit(1)
                    .querySingle();
            if (setting != null) {
                rfidReader = setting.getRfidReader();
            }
        } catch (Exception e) {
        }
        return rfidReader;
    }

    /**
     * Loads row 1, sets the reader on the model, persists it through update and then save, and
     * finally writes the same value again with a column update. If row 1 is missing, the model is
     * null and the setter call throws; the stack trace is printed and none of the writes happen.
     */
    public static void setRfidReader(String rfidReader) {
        try {
            Setting setting = SQLite.select()
                    .from(Setting.class)
                    .where(Setting_Table.id.eq(1))
                    .limit(1)
                    .querySingle();
            setting.setRfidReader(rfidReader);
            setting.update();
            setting.save();

            SQLite.update(Setting.class)
                    .set(Setting_Table.rfidReader.eq(rfidReader))
                    .where(Setting_Table.id.eq(1))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the automaticDownload flag on row 1 only.
     */
    public static void saveAutomaticDownload(boolean download) {
        SQLite.update(Setting.class)
                .set(Setting_Table.automaticDownload.eq(download))
                .where(Setting_Table.id.eq(1))
                .executeUpdateDelete();
    }

    /**
     * Defaults to true, so the flag reads as enabled when no row exists or the read fails. The
     * query has no id filter and reads the first row returned.
     */
    public static boolean isAutomaticDownload() {
        boolean isAutomaticDownload = true;
        try {
            Setting setting = SQLite.select()
                    .from(Setting.class)
                    .querySingle();
            if (setting != null) {
                isAutomaticDownload = setting.isAutomaticDownload();
            }
        } catch (Exception e) {
        }
        return isAutomaticDownload;
    }

    /**
     * This query has no limit, but querySingle still yields a single row. A missing row or any
     * exception, including a null volume when intValue is called, returns 0.
     */
    public static Integer getUgroVolume() {
        try {
            Setting setting = SQLite.select()
                    .from(Setting.class)
                    .where(Setting_Table.id.eq(1))
                    .querySingle();
            if (setting == null) {
                return 0;
            } else {
                return setting.getVolumeControl().intValue();
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs with execute rather than executeUpdateDelete, so no affected-row count is produced.
     */
    public static void setUgroVolume(Integer volume) {
        SQLite.update(Setting.class)
                .set(Setting_Table.volumeControl.eq(volume))
                .where(Setting_Table.id.eq(1))
                .execute();
    }

    /**
     * Updates scanPower on row 1 only.
     */
    public static void saveScanPower(int scanPower) {
        SQLite.update(Setting.class)
                .set(Setting_Table.scanPower.eq(scanPower))
                .where(Setting_Table.id.eq(1))
                .executeUpdateDelete();
    }

    /**
     * Returns -1 when no row exists or the read fails, marking that nothing was read. Reads the
     * first row with no id filter.
     */
    public static int getScanPower() {
        int scanPower = -1;
        try {
            Setting setting = SQLite.select()
                    .from(Setting.class)
                    .querySingle();
            if (setting != null) {
                scanPower = setting.getScanPower();
            }
        } catch (Exception e) {
        }
        return scanPower;
    }

    /**
     * Updates skipSameTag on row 1 only.
     */
    public static void saveSkipSameTag(boolean onOff) {
        SQLite.update(Setting.class)
                .set(Setting_Table.skipSameTag.eq(onOff))
                .where(Setting_Table.id.eq(1))
                .executeUpdateDelete();
    }

    /**
     * Defaults to true, so the flag reads as on when nothing can be read. Reads the first row with
     * no id filter.
     */
    public static boolean getSkipSameTag() {
        boolean skipSameTag = true;
        try {
            Setting setting = SQLite.select()
                    .from(Setting.class)
                    .querySingle();
            if (setting != null) {
                skipSameTag = setting.isSkipSameTag();
            }
        } catch (Exception e) {
        }
        return skipSameTag;
    }

    /**
     * Calls getSetting twice, running one query for the null check and a second for the value.
     * Returns 0 when row 1 is missing.
     */
    public static Integer getDefaultServer() {
        if (getSetting() != null) {
            return getSetting().getDefaultServer();
        }

        return 0;
    }

    /**
     * Exceptions are printed, not thrown, so a failed write is invisible to the caller. The same
     * holds for every writer below that catches.
     */
    public static void saveDefaultServer(Integer id) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.defaultServer.eq(id))
                    .where(Setting_Table.id.eq(1))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes defaultServerSmartTag on row 1 and only prints failures.
     */
    public static void saveDefaultServerSmartTag(Integer version) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.defaultServerSmartTag.eq(version))
                    .where(Setting_Table.id.eq(1))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getDefaultServer, this makes two getSetting calls. It returns "" only when row 1 is
     * missing.
     */
    public static String getCustomServerAddress() {
        if (getSetting() != null) {
            return getSetting().getCustomServerAddress();
        }
        return "";
    }

    /**
     * Updates customServerAddress on row 1 and prints any failure.
     */
    public static void saveCustomServerAddress(String customServerAddress) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.customServerAddress.eq(customServerAddress))
                    .where(Setting_Table.id.eq(1))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method and each writer after it through saveAuditLocationType has no where clause, so
     * it updates the column in every Setting row, not only row 1.
     */
    public static void saveLastZoneAudited(Integer lastZone) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.lastZoneAuditedId.eq(lastZone))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAutoGenerateCode(boolean autoGenerate) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.newItemGenerateAutoCode.eq(autoGenerate))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveShowSummaryItem(boolean showSummary) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.showSummaryItemDisplay.eq(showSummary))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveSendScanInfo(boolean isInfoAuto) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.scanSentInfoAuto.eq(isInfoAuto))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads row 1 through two getSetting calls and returns 0 when it is missing.
     */
    public static int getBarcodeType() {
        if (getSetting() != null) {
            return getSetting().getBarcodeType();
        }

        return 0;
    }

    /**
     * Stores the value with no range check and, like its neighbours, in every row.
     */
    public static void saveBarcodeType(int barcodeType) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.barcodeType.eq(barcodeType))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAudioJackLocation(int audioJackLocation) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.rfidReaderAudioJackLocation.eq(audioJackLocation))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveWorkOffline(boolean isWorkOffline) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.workOffline.eq(isWorkOffline))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims the name before storing it in rfidReader, the same column that getRfidReader reads. A
     * null argument throws on trim inside the try, so the failure is only printed and the column
     * keeps its old value.
     */
    public static void saveDefaultRFIDReader(String defaultRFIDReader) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.rfidReader.eq(defaultRFIDReader.trim()))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveLastItemStockZone(Integer lastViewedZoneId) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.lastItemStockZone.eq(lastViewedZoneId))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the string as given, without the trim that saveDefaultRFIDReader applies.
     */
    public static void saveReaderLastMacConnected(String readerMacAddressLastConnected) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.readerLastMacConnected.eq(readerMacAddressLastConnected))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two separate updates with no transaction around them. If the second throws, the flag is
     * already stored while the length keeps its old value.
     */
    public static void saveAutoCreateBarcodeEPC(boolean isAutoCreateBarcodeEPC, int length) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.autoCreateBarcodeEPC.eq(isAutoCreateBarcodeEPC))
                    .executeUpdateDelete();

            SQLite.update(Setting.class)
                    .set(Setting_Table.autoCreateBarcodeEPCLength.eq(length))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAssociateEPCToItem(boolean isAssociateTagToItem) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.associateTagToItem.eq(isAssociateTagToItem))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveLastSelectedMobileZone(Integer lastViewedZoneId) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.lastZoneMobileSelected.eq(lastViewedZoneId))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates auditLocationType in every row, with no id filter.
     */
    public static void saveAuditLocationType(int locationTypeId) {
        try {
            SQLite.update(Setting.class)
                    .set(Setting_Table.auditLocationType.eq(locationTypeId))
                    .executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
