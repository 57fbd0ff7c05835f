/*
 * Maps the Setting model to one SQLite table through the DBFlow ModelAdapter contract. Static
 * Property fields name the 36 columns. They feed query building, the getProperty lookup and the
 * ALL_COLUMN_PROPERTIES array. For writes, the bind methods copy model fields by position into the
 * insert, update and delete SQL returned by the query getters, and several null fields get fixed
 * fallback values. loadFromCursor applies the same fallbacks when reading, so a written row and
 * the model reloaded from it agree. The id column is the only key; it drives the update and delete
 * WHERE clauses, getPrimaryConditionClause and exists.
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
 * The ORM calls this adapter to create, read, write and delete Setting rows. It declares no
 * instance fields of its own: its column descriptors are static and shared, and the only
 * per-instance input is the database definition handed to the constructor.
 */
public final class Setting_Table extends ModelAdapter<Setting> {
  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<>(Setting.class, "id");

  /**
   * A null model value is written as 30000, and a NULL or absent column is read back as 30000, so
   * this fallback holds in both directions.
   */
  public static final Property<Integer> jobScheduledInterval = new Property<>(Setting.class, "jobScheduledInterval");

  /**
   * Boolean columns are stored as the integers 1 and 0; a NULL or missing column is read back as
   * false.
   */
  public static final Property<Boolean> automaticDownload = new Property<>(Setting.class, "automaticDownload");

  /**
   * Text column with a fallback: a null model value is written as "D001", and a NULL column is
   * read back as "D001".
   */
  public static final Property<String> rfidReader = new Property<>(Setting.class, "rfidReader");

  public static final Property<Integer> volumeControl = new Property<>(Setting.class, "volumeControl");

  public static final Property<Boolean> skipSameTag = new Property<>(Setting.class, "skipSameTag");

  public static final Property<Integer> scanPower = new Property<>(Setting.class, "scanPower");

  public static final Property<Integer> defaultServer = new Property<>(Setting.class, "defaultServer");

  /**
   * Text column with no fallback, so a null model value is stored as SQL NULL.
   */
  public static final Property<String> customServerAddress = new Property<>(Setting.class, "customServerAddress");

  public static final Property<Boolean> useCustomServerHttps = new Property<>(Setting.class, "useCustomServerHttps");

  public static final Property<Boolean> useHttpsProtocolCustomServer = new Property<>(Setting.class, "useHttpsProtocolCustomServer");

  public static final Property<Integer> barcodeType = new Property<>(Setting.class, "barcodeType");

  public static final Property<Integer> languageType = new Property<>(Setting.class, "languageType");

  public static final Property<Integer> dataStorageType = new Property<>(Setting.class, "dataStorageType");

  public static final Property<String> lastSelectZoneCode = new Property<>(Setting.class, "lastSelectZoneCode");

  public static final Property<String> lastSelectZoneCodeTransfer = new Property<>(Setting.class, "lastSelectZoneCodeTransfer");

  /**
   * Integer column with no fallback: a null model value is stored as NULL and loaded back as null.
   */
  public static final Property<Integer> lastNotificationItemSelected = new Property<>(Setting.class, "lastNotificationItemSelected");

  /**
   * Integer fallback here is 1, unlike the other defaulted integer columns, which fall back to 0,
   * 30, 100 or 30000.
   */
  public static final Property<Integer> rfidReaderAudioJackLocation = new Property<>(Setting.class, "rfidReaderAudioJackLocation");

  public static final Property<String> lastSelectZoneCodeAudit = new Property<>(Setting.class, "lastSelectZoneCodeAudit");

  public static final Property<Boolean> scanSentInfoAuto = new Property<>(Setting.class, "scanSentInfoAuto");

  public static final Property<Boolean> newItemGenerateAutoCode = new Property<>(Setting.class, "newItemGenerateAutoCode");

  public static final Property<Integer> lastZoneAuditedId = new Property<>(Setting.class, "lastZoneAuditedId");

  public static final Property<Boolean> showSummaryItemDisplay = new Property<>(Setting.class, "showSummaryItemDisplay");

  public static final Property<Integer> lastSelectedZoneCollect = new Property<>(Setting.class, "lastSelectedZoneCollect");

  public static final Property<Boolean> keepReaderActive = new Property<>(Setting.class, "keepReaderActive");

  public static final Property<String> readerLastMacConnected = new Property<>(Setting.class, "readerLastMacConnected");

  public static final Property<Boolean> workOffline = new Property<>(Setting.class, "workOffline");

  public static final Property<String> lastEPCPrefix = new Property<>(Setting.class, "lastEPCPrefix");

  public static final Property<Integer> lastItemStockZone = new Property<>(Setting.class, "lastItemStockZone");

  public static final Property<Boolean> autoCreateBarcodeEPC = new Property<>(Setting.class, "autoCreateBarcodeEPC");

  public static final Property<Integer> autoCreateBarcodeEPCLength = new Property<>(Setting.class, "autoCreateBarcodeEPCLength");

  public static final Property<Boolean> associateTagToItem = new Property<>(Setting.class, "associateTagToItem");

  public static final Property<Integer> defaultServerSmartTag = new Property<>(Setting.class, "defaultServerSmartTag");

  public static final Property<String> customServerAddressSmartTag = new Property<>(Setting.class, "customServerAddressSmartTag");

  public static final Property<Integer> lastZoneMobileSelected = new Property<>(Setting.class, "lastZoneMobileSelected");

  public static final Property<Integer> auditLocationType = new Property<>(Setting.class, "auditLocationType");

  /**
   * Order matches the column lists in getCompiledStatementQuery and getUpdateStatementQuery and
   * the bind positions 1 to 36. Adding or moving a column means changing every one of these
   * together, or values land in the wrong column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,jobScheduledInterval,automaticDownload,rfidReader,volumeControl,skipSameTag,scanPower,defaultServer,customServerAddress,useCustomServerHttps,useHttpsProtocolCustomServer,barcodeType,languageType,dataStorageType,lastSelectZoneCode,lastSelectZoneCodeTransfer,lastNotificationItemSelected,rfidReaderAudioJackLocation,lastSelectZoneCodeAudit,scanSentInfoAuto,newItemGenerateAutoCode,lastZoneAuditedId,showSummaryItemDisplay,lastSelectedZoneCollect,keepReaderActive,readerLastMacConnected,workOffline,lastEPCPrefix,lastItemStockZone,autoCreateBarcodeEPC,autoCreateBarcodeEPCLength,associateTagToItem,defaultServerSmartTag,customServerAddressSmartTag,lastZoneMobileSelected,auditLocationType};

  public Setting_Table(DatabaseDefinition databaseDefinition) {
    // The definition passed up ties this adapter to the database that owns the Setting table.
    super(databaseDefinition);
  }

  @Override
  public final Class<Setting> getModelClass() {
    return Setting.class;
  }

  @Override
  public final String getTableName() {
    // The name is returned already wrapped in backticks, matching the quoting used in every SQL
    // string below.
    return "`Setting`";
  }

  @Override
  public final Setting newInstance() {
    return new Setting();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Update conflicts resolve by replacing, consistent with the "UPDATE OR REPLACE" prefix of
    // getUpdateStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Insert conflicts resolve by replacing, consistent with the "INSERT OR REPLACE" prefix of
    // getCompiledStatementQuery.
    return ConflictAction.REPLACE;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String propertyName) {
    // quoteIfNeeded normalises the name to its backtick-quoted form, so both the bare spelling
    // "id" and the quoted "`id`" reach the same case below.
    final String name = QueryBuilder.quoteIfNeeded(propertyName);
    // Matching is an exact, case-sensitive string comparison. For example, "ID" becomes "`ID`",
    // matches no case and falls through to the exception.
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`jobScheduledInterval`": {
        return jobScheduledInterval;
      }
      case "`automaticDownload`": {
        return automaticDownload;
      }
      case "`rfidReader`": {
        return rfidReader;
      }
      case "`volumeControl`": {
        return volumeControl;
      }
      case "`skipSameTag`": {
        return skipSameTag;
      }
      case "`scanPower`": {
        return scanPower;
      }
      case "`defaultServer`": {
        return defaultServer;
      }
      case "`customServerAddress`": {
        return customServerAddress;
      }
      case "`useCustomServerHttps`": {
        return useCustomServerHttps;
      }
      case "`useHttpsProtocolCustomServer`": {
        return useHttpsProtocolCustomServer;
      }
      case "`barcodeType`": {
        return barcodeType;
      }
      case "`languageType`": {
        return languageType;
      }
      case "`dataStorageType`": {
        return dataStorageType;
      }
      case "`lastSelectZoneCode`": {
        return lastSelectZoneCode;
      }
      case "`lastSelectZoneCodeTransfer`": {
        return lastSelectZoneCodeTransfer;
      }
      case "`lastNotificationItemSelected`": {
        return lastNotificationItemSelected;
      }
      case "`rfidReaderAudioJackLocation`": {
        return rfidReaderAudioJackLocation;
      }
      case "`lastSelectZoneCodeAudit`": {
        return lastSelectZoneCodeAudit;
      }
      case "`scanSentInfoAuto`": {
        return scanSentInfoAuto;
      }
      case "`newItemGenerateAutoCode`": {
        return newItemGenerateAutoCode;
      }
      case "`lastZoneAuditedId`": {
        return lastZoneAuditedId;
      }
      case "`showSummaryItemDisplay`": {
        return showSummaryItemDisplay;
      }
      case "`lastSelectedZoneCollect`": {
        return lastSelectedZoneCollect;
      }
      case "`keepReaderActive`": {
        return keepReaderActive;
      }
      case "`readerLastMacConnected`": {
        return readerLastMacConnected;
      }
      case "`workOffline`": {
        return workOffline;
      }
      case "`lastEPCPrefix`": {
        return lastEPCPrefix;
      }
      case "`lastItemStockZone`": {
        return lastItemStockZone;
      }
      case "`autoCreateBarcodeEPC`": {
        return autoCreateBarcodeEPC;
      }
      case "`autoCreateBarcodeEPCLength`": {
        return autoCreateBarcodeEPCLength;
      }
      case "`associateTagToItem`": {
        return associateTagToItem;
      }
      case "`defaultServerSmartTag`": {
        return defaultServerSmartTag;
      }
      case "`customServerAddressSmartTag`": {
        return customServerAddressSmartTag;
      }
      case "`lastZoneMobileSelected`": {
        return lastZoneMobileSelected;
      }
      case "`auditLocationType`": {
        return auditLocationType;
      }
      default: {
        // An unknown or misspelled column name fails loudly here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the same static array on every call rather than building a new one.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Setting model) {
    // The id is put as it stands, so a null id is stored as a null value here.
    values.put("`id`", model.getId());
    // Example: a null interval is stored as 30000; a model value of 60000 is stored unchanged.
    values.put("`jobScheduledInterval`", model.getJobScheduledInterval() != null ? model.getJobScheduledInterval() : 30000);
    values.put("`automaticDownload`", model.isAutomaticDownload() ? 1 : 0);
    // A null reader value is replaced with "D001", so this path never stores NULL in that column.
    values.put("`rfidReader`", model.getRfidReader() != null ? model.getRfidReader() : "D001");
    values.put("`volumeControl`", model.getVolumeControl() != null ? model.getVolumeControl() : 100);
    values.put("`skipSameTag`", model.isSkipSameTag() ? 1 : 0);
    values.put("`scanPower`", model.getScanPower() != null ? model.getScanPower() : 30);
    values.put("`defaultServer`", model.getDefaultServer() != null ? model.getDefaultServer() : 0);
    // No fallback: a null address is put as a null value.
    values.put("`customServerAddress`", model.getCustomServerAddress());
    values.put("`useCustomServerHttps`", model.isUseCustomServerHttps() ? 1 : 0);
    values.put("`useHttpsProtocolCustomServer`", model.isUseHttpsProtocolCustomServer() ? 1 : 0);
    values.put("`barcodeType`", model.getBarcodeType() != null ? model.getBarcodeType() : 0);
    values.put("`languageType`", model.getLanguageType() != null ? model.getLanguageType() : 0);
    values.put("`dataStorageType`", model.getDataStorageType() != null ? model.getDataStorageType() : 0);
    values.put("`lastSelectZoneCode`", model.getLastSelectZoneCode());
    values.put("`lastSelectZoneCodeTransfer`", model.getLastSelectZoneCodeTransfer());
    values.put("`lastNotificationItemSelected`", model.getLastNotificationItemSelected());
    // A null jack location is written as 1, the same fallback loadFromCursor uses on reading.
    values.put("`rfidReaderAudioJackLocation`", model.getRfidReaderAudioJackLocation() != null ? model.getRfidReaderAudioJackLocation() : 1);
    values.put("`lastSelectZoneCodeAudit`", model.getLastSelectZoneCodeAudit());
    values.put("`scanSentInfoAuto`", model.isScanSentInfoAuto() ? 1 : 0);
    values.put("`newItemGenerateAutoCode`", model.isNewItemGenerateAutoCode() ? 1 : 0);
    values.put("`lastZoneAuditedId`", model.getLastZoneAuditedId());
    values.put("`showSummaryItemDisplay`", model.isShowSummaryItemDisplay() ? 1 : 0);
    values.put("`lastSelectedZoneCollect`", model.getLastSelectedZoneCollect());
    values.put("`keepReaderActive`", model.isKeepReaderActive() ? 1 : 0);
    values.put("`readerLastMacConnected`", model.getReaderLastMacConnected());
    values.put("`workOffline`", model.isWorkOffline() ? 1 : 0);
    values.put("`lastEPCPrefix`", model.getLastEPCPrefix());
    values.put("`lastItemStockZone`", model.getLastItemStockZone());
    values.put("`autoCreateBarcodeEPC`", model.isAutoCreateBarcodeEPC() ? 1 : 0);
    values.put("`autoCreateBarcodeEPCLength`", model.getAutoCreateBarcodeEPCLength());
    values.put("`associateTagToItem`", model.isAssociateTagToItem() ? 1 : 0);
    values.put("`defaultServerSmartTag`", model.getDefaultServerSmartTag() != null ? model.getDefaultServerSmartTag() : 0);
    values.put("`customServerAddressSmartTag`", model.getCustomServerAddressSmartTag());
    values.put("`lastZoneMobileSelected`", model.getLastZoneMobileSelected());
    values.put("`auditLocationType`", model.getAuditLocationType() != null ? model.getAuditLocationType() : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Setting model, int start) {
    // bindNumberOrNull binds SQL NULL when the id is null, so a model without an id can still be
    // inserted.
    statement.bindNumberOrNull(1 + start, model.getId());
    // A null check picks the branch: a present value is bound as given, otherwise the column
    // fallback is bound as a long, here 30000.
    if (model.getJobScheduledInterval() != null) {
      statement.bindNumber(2 + start, model.getJobScheduledInterval());
    } else {
      statement.bindLong(2 + start, 30000);
    }
    // Booleans are bound as 1L or 0L to fit the INTEGER column type.
    statement.bindLong(3 + start, model.isAutomaticDownload() ? 1L : 0L);
    if (model.getRfidReader() != null) {
      statement.bindString(4 + start, model.getRfidReader());
    } else {
      // A fallback text value keeps this column non-null whenever it is written through this
      // statement.
      statement.bindString(4 + start, "D001");
    }
    if (model.getVolumeControl() != null) {
      statement.bindNumber(5 + start, model.getVolumeControl());
    } else {
      statement.bindLong(5 + start, 100);
    }
    statement.bindLong(6 + start, model.isSkipSameTag() ? 1L : 0L);
    if (model.getScanPower() != null) {
      statement.bindNumber(7 + start, model.getScanPower());
    } else {
      statement.bindLong(7 + start, 30);
    }
    if (model.getDefaultServer() != null) {
      statement.bindNumber(8 + start, model.getDefaultServer());
    } else {
      statement.bindLong(8 + start, 0);
    }
    // Nullable text without a fallback goes through bindStringOrNull, which binds NULL for a null
    // value.
    statement.bindStringOrNull(9 + start, model.getCustomServerAddress());
    statement.bindLong(10 + start, model.isUseCustomServerHttps() ? 1L : 0L);
    statement.bindLong(11 + start, model.isUseHttpsProtocolCustomServer() ? 1L : 0L);
    if (model.getBarcodeType() != null) {
      statement.bindNumber(12 + start, model.getBarcodeType());
    } else {
      statement.bindLong(12 + start, 0);
    }
    if (model.getLanguageType() != null) {
      statement.bindNumber(13 + start, model.getLanguageType());
    } else {
      statement.bindLong(13 + start, 0);
    }
    if (model.getDataStorageType() != null) {
      statement.bindNumber(14 + start, model.getDataStorageType());
    } else {
      statement.bindLong(14 + start, 0);
    }
    statement.bindStringOrNull(15 + start, model.getLastSelectZoneCode());
    statement.bindStringOrNull(16 + start, model.getLastSelectZoneCodeTransfer());
    // Nullable integers without a fallback go through bindNumberOrNull and may be stored as NULL.
    statement.bindNumberOrNull(17 + start, model.getLastNotificationItemSelected());
    if (model.getRfidReaderAudioJackLocation() != null) {
      statement.bindNumber(18 + start, model.getRfidReaderAudioJackLocation());
    } else {
      // The jack-location fallback is 1, matching bindToInsertValues and loadFromCursor.
      statement.bindLong(18 + start, 1);
    }
    statement.bindStringOrNull(19 + start, model.getLastSelectZoneCodeAudit());
    statement.bindLong(20 + start, model.isScanSentInfoAuto() ? 1L : 0L);
    statement.bindLong(21 + start, model.isNewItemGenerateAutoCode() ? 1L : 0L);
    statement.bindNumberOrNull(22 + start, model.getLastZoneAuditedId());
    statement.bindLong(23 + start, model.isShowSummaryItemDisplay() ? 1L : 0L);
    statement.bindNumberOrNull(24 + start, model.getLastSelectedZoneCollect());
    statement.bindLong(25 + start, model.isKeepReaderActive() ? 1L : 0L);
    statement.bindStringOrNull(26 + start, model.getReaderLastMacConnected());
    statement.bindLong(27 + start, model.isWorkOffline() ? 1L : 0L);
    statement.bindStringOrNull(28 + start, model.getLastEPCPrefix());
    statement.bindNumberOrNull(29 + start, model.getLastItemStockZone());
    statement.bindLong(30 + start, model.isAutoCreateBarcodeEPC() ? 1L : 0L);
    statement.bindNumberOrNull(31 + start, model.getAutoCreateBarcodeEPCLength());
    statement.bindLong(32 + start, model.isAssociateTagToItem() ? 1L : 0L);
    if (model.getDefaultServerSmartTag() != null) {
      statement.bindNumber(33 + start, model.getDefaultServerSmartTag());
    } else {
      statement.bindLong(33 + start, 0);
    }
    statement.bindStringOrNull(34 + start, model.getCustomServerAddressSmartTag());
    statement.bindNumberOrNull(35 + start, model.getLastZoneMobileSelected());
    // The final bound column sits at 36 + start. With start 0 this fills the 36th and last
    // placeholder of the insert statement.
    if (model.getAuditLocationType() != null) {
      statement.bindNumber(36 + start, model.getAuditLocationType());
    } else {
      statement.bindLong(36 + start, 0);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Setting model) {
    // Position 1 sets the id column to the model's own id, so the row keeps its key unless the
    // model's id differs from the stored one.
    statement.bindNumberOrNull(1, model.getId());
    if (model.getJobScheduledInterval() != null) {
      statement.bindNumber(2, model.getJobScheduledInterval());
    } else {
      // The same fallbacks as the insert path apply, so an update never writes NULL where an
      // insert would write a default.
      statement.bindLong(2, 30000);
    }
    statement.bindLong(3, model.isAutomaticDownload() ? 1L : 0L);
    if (model.getRfidReader() != null) {
      statement.bindString(4, model.getRfidReader());
    } else {
      statement.bindString(4, "D001");
    }
    if (model.getVolumeControl() != null) {
      statement.bindNumber(5, model.getVolumeControl());
    } else {
      statement.bindLong(5, 100);
    }
    statement.bindLong(6, model.isSkipSameTag() ? 1L : 0L);
    if (model.getScanPower() != null) {
      statement.bindNumber(7, model.getScanPower());
    } else {
      statement.bindLong(7, 30);
    }
    if (model.getDefaultServer() != null) {
      statement.bindNumber(8, model.getDefaultServer());
    } else {
      statement.bindLong(8, 0);
    }
    statement.bindStringOrNull(9, model.getCustomServerAddress());
    statement.bindLong(10, model.isUseCustomServerHttps() ? 1L : 0L);
    statement.bindLong(11, model.isUseHttpsProtocolCustomServer() ? 1L : 0L);
    if (model.getBarcodeType() != null) {
      statement.bindNumber(12, model.getBarcodeType());
    } else {
      statement.bindLong(12, 0);
    }
    if (model.getLanguageType() != null) {
      statement.bindNumber(13, model.getLanguageType());
    } else {
      statement.bindLong(13, 0);
    }
    if (model.getDataStorageType() != null) {
      statement.bindNumber(14, model.getDataStorageType());
    } else {
      statement.bindLong(14, 0);
    }
    statement.bindStringOrNull(15, model.getLastSelectZoneCode());
    statement.bindStringOrNull(16, model.getLastSelectZoneCodeTransfer());
    statement.bindNumberOrNull(17, model.getLastNotificationItemSelected());
    if (model.getRfidReaderAudioJackLocation() != null) {
      statement.bindNumber(18, model.getRfidReaderAudioJackLocation());
    } else {
      statement.bindLong(18, 1);
    }
    statement.bindStringOrNull(19, model.getLastSelectZoneCodeAudit());
    statement.bindLong(20, model.isScanSentInfoAuto() ? 1L : 0L);
    statement.bindLong(21, model.isNewItemGenerateAutoCode() ? 1L : 0L);
    statement.bindNumberOrNull(22, model.getLastZoneAuditedId());
    statement.bindLong(23, model.isShowSummaryItemDisplay() ? 1L : 0L);
    statement.bindNumberOrNull(24, model.getLastSelectedZoneCollect());
    statement.bindLong(25, model.isKeepReaderActive() ? 1L : 0L);
    statement.bindStringOrNull(26, model.getReaderLastMacConnected());
    statement.bindLong(27, model.isWorkOffline() ? 1L : 0L);
    statement.bindStringOrNull(28, model.getLastEPCPrefix());
    statement.bindNumberOrNull(29, model.getLastItemStockZone());
    statement.bindLong(30, model.isAutoCreateBarcodeEPC() ? 1L : 0L);
    statement.bindNumberOrNull(31, model.getAutoCreateBarcodeEPCLength());
    statement.bindLong(32, model.isAssociateTagToItem() ? 1L : 0L);
    if (model.getDefaultServerSmartTag() != null) {
      statement.bindNumber(33, model.getDefaultServerSmartTag());
    } else {
      statement.bindLong(33, 0);
    }
    statement.bindStringOrNull(34, model.getCustomServerAddressSmartTag());
    statement.bindNumberOrNull(35, model.getLastZoneMobileSelected());
    if (model.getAuditLocationType() != null) {
      statement.bindNumber(36, model.getAuditLocationType());
    } else {
      statement.bindLong(36, 0);
    }
    // Position 37 follows the 36 SET placeholders and fills WHERE `id`=?, choosing which row the
    // update touches.
    statement.bindNumberOrNull(37, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Setting model) {
    // The delete statement has a single placeholder, so only the id is bound, at position 1.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There are 36 placeholders, one per column, filled by bindToInsertStatement. OR REPLACE makes
    // an insert whose id matches an existing row replace that row instead of failing.
    return "INSERT OR REPLACE INTO `Setting`(`id`,`jobScheduledInterval`,`automaticDownload`,`rfidReader`,`volumeControl`,`skipSameTag`,`scanPower`,`defaultServer`,`customServerAddress`,`useCustomServerHttps`,`useHttpsProtocolCustomServer`,`barcodeType`,`languageType`,`dataStorageType`,`lastSelectZoneCode`,`lastSelectZoneCodeTransfer`,`lastNotificationItemSelected`,`rfidReaderAudioJackLocation`,`lastSelectZoneCodeAudit`,`scanSentInfoAuto`,`newItemGenerateAutoCode`,`lastZoneAuditedId`,`showSummaryItemDisplay`,`lastSelectedZoneCollect`,`keepReaderActive`,`readerLastMacConnected`,`workOffline`,`lastEPCPrefix`,`lastItemStockZone`,`autoCreateBarcodeEPC`,`autoCreateBarcodeEPCLength`,`associateTagToItem`,`defaultServerSmartTag`,`customServerAddressSmartTag`,`lastZoneMobileSelected`,`auditLocationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are 37 placeholders: 36 in SET and one in WHERE, filled by bindToUpdateStatement. OR
    // REPLACE applies REPLACE resolution if the new values collide with another row's key.
    return "UPDATE OR REPLACE `Setting` SET `id`=?,`jobScheduledInterval`=?,`automaticDownload`=?,`rfidReader`=?,`volumeControl`=?,`skipSameTag`=?,`scanPower`=?,`defaultServer`=?,`customServerAddress`=?,`useCustomServerHttps`=?,`useHttpsProtocolCustomServer`=?,`barcodeType`=?,`languageType`=?,`dataStorageType`=?,`lastSelectZoneCode`=?,`lastSelectZoneCodeTransfer`=?,`lastNotificationItemSelected`=?,`rfidReaderAudioJackLocation`=?,`lastSelectZoneCodeAudit`=?,`scanSentInfoAuto`=?,`newItemGenerateAutoCode`=?,`lastZoneAuditedId`=?,`showSummaryItemDisplay`=?,`lastSelectedZoneCollect`=?,`keepReaderActive`=?,`readerLastMacConnected`=?,`workOffline`=?,`lastEPCPrefix`=?,`lastItemStockZone`=?,`autoCreateBarcodeEPC`=?,`autoCreateBarcodeEPCLength`=?,`associateTagToItem`=?,`defaultServerSmartTag`=?,`customServerAddressSmartTag`=?,`lastZoneMobileSelected`=?,`auditLocationType`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Removes at most the row whose id equals the single bound value.
    return "DELETE FROM `Setting` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The schema declares no column defaults or NOT NULL constraints, so the fallback values exist
    // only in the bind and load methods. Booleans are stored as INTEGER, and IF NOT EXISTS leaves
    // an existing table untouched.
    return "CREATE TABLE IF NOT EXISTS `Setting`(`id` INTEGER, `jobScheduledInterval` INTEGER, `automaticDownload` INTEGER, `rfidReader` TEXT, `volumeControl` INTEGER, `skipSameTag` INTEGER, `scanPower` INTEGER, `defaultServer` INTEGER, `customServerAddress` TEXT, `useCustomServerHttps` INTEGER, `useHttpsProtocolCustomServer` INTEGER, `barcodeType` INTEGER, `languageType` INTEGER, `dataStorageType` INTEGER, `lastSelectZoneCode` TEXT, `lastSelectZoneCodeTransfer` TEXT, `lastNotificationItemSelected` INTEGER, `rfidReaderAudioJackLocation` INTEGER, `lastSelectZoneCodeAudit` TEXT, `scanSentInfoAuto` INTEGER, `newItemGenerateAutoCode` INTEGER, `lastZoneAuditedId` INTEGER, `showSummaryItemDisplay` INTEGER, `lastSelectedZoneCollect` INTEGER, `keepReaderActive` INTEGER, `readerLastMacConnected` TEXT, `workOffline` INTEGER, `lastEPCPrefix` TEXT, `lastItemStockZone` INTEGER, `autoCreateBarcodeEPC` INTEGER, `autoCreateBarcodeEPCLength` INTEGER, `associateTagToItem` INTEGER, `defaultServerSmartTag` INTEGER, `customServerAddressSmartTag` TEXT, `lastZoneMobileSelected` INTEGER, `auditLocationType` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Setting model) {
    // Passing null as the default keeps the id null when the stored value is NULL.
    model.setId(cursor.getIntOrDefault("id", null));
    // The read fallback of 30000 matches the write fallback, so a row written from a null interval
    // reloads as 30000.
    model.setJobScheduledInterval(cursor.getIntOrDefault("jobScheduledInterval", 30000));
    // Booleans are read through the column index: an index of -1 (column absent) or a NULL value
    // both yield false.
    int index_AutomaticDownload = cursor.getColumnIndex("automaticDownload");
    if (index_AutomaticDownload != -1 && !cursor.isNull(index_AutomaticDownload)) {
      model.setAutomaticDownload(cursor.getBoolean(index_AutomaticDownload));
    } else {
      model.setAutomaticDownload(false);
    }
    // Reloads as "D001" when the stored value is NULL or absent, matching the write fallback.
    model.setRfidReader(cursor.getStringOrDefault("rfidReader", "D001"));
    model.setVolumeControl(cursor.getIntOrDefault("volumeControl", 100));
    int index_SkipSameTag = cursor.getColumnIndex("skipSameTag");
    if (index_SkipSameTag != -1 && !cursor.isNull(index_SkipSameTag)) {
      model.setSkipSameTag(cursor.getBoolean(index_SkipSameTag));
    } else {
      model.setSkipSameTag(false);
    }
    model.setScanPower(cursor.getIntOrDefault("scanPower", 30));
    model.setDefaultServer(cursor.getIntOrDefault("defaultServer", 0));
    // Text with no fallback is read through the single-argument getStringOrDefault and is not
    // replaced with a fixed string.
    model.setCustomServerAddress(cursor.getStringOrDefault("customServerAddress"));
    int index_UseCustomServerHttps = cursor.getColumnIndex("useCustomServerHttps");
    if (index_UseCustomServerHttps != -1 && !cursor.isNull(index_UseCustomServerHttps)) {
      model.setUseCustomServerHttps(cursor.getBoolean(index_UseCustomServerHttps));
    } else {
      model.setUseCustomServerHttps(false);
    }
    int index_UseHttpsProtocolCustomServer = cursor.getColumnIndex("useHttpsProtocolCustomServer");
    if (index_UseHttpsProtocolCustomServer != -1 && !cursor.isNull(index_UseHttpsProtocolCustomServer)) {
      model.setUseHttpsProtocolCustomServer(cursor.getBoolean(index_UseHttpsProtocolCustomServer));
    } else {
      model.setUseHttpsProtocolCustomServer(false);
    }
    model.setBarcodeType(cursor.getIntOrDefault("barcodeType", 0));
    model.setLanguageType(cursor.getIntOrDefault("languageType", 0));
    model.setDataStorageType(cursor.getIntOrDefault("dataStorageType", 0));
    model.setLastSelectZoneCode(cursor.getStringOrDefault("lastSelectZoneCode"));
    model.setLastSelectZoneCodeTransfer(cursor.getStringOrDefault("lastSelectZoneCodeTransfer"));
    // Nullable integers default to null on reading, mirroring bindNumberOrNull on writing.
    model.setLastNotificationItemSelected(cursor.getIntOrDefault("lastNotificationItemSelected", null));
    // The read fallback of 1 matches the write fallback for the jack location.
    model.setRfidReaderAudioJackLocation(cursor.getIntOrDefault("rfidReaderAudioJackLocation", 1));
    model.setLastSelectZoneCodeAudit(cursor.getStringOrDefault("lastSelectZoneCodeAudit"));
    int index_ScanSentInfoAuto = cursor.getColumnIndex("scanSentInfoAuto");
    if (index_ScanSentInfoAuto != -1 && !cursor.isNull(index_ScanSentInfoAuto)) {
      model.setScanSentInfoAuto(cursor.getBoolean(index_ScanSentInfoAuto));
    } else {
      model.setScanSentInfoAuto(false);
    }
    int index_NewItemGenerateAutoCode = cursor.getColumnIndex("newItemGenerateAutoCode");
    if (index_NewItemGenerateAutoCode != -1 && !cursor.isNull(index_NewItemGenerateAutoCode)) {
      model.setNewItemGenerateAutoCode(cursor.getBoolean(index_NewItemGenerateAutoCode));
    } else {
      model.setNewItemGenerateAutoCode(false);
    }
    // A NULL stored value stays null in the model; no fallback number is substituted.
    model.setLastZoneAuditedId(cursor.getIntOrDefault("lastZoneAuditedId", null));
    int index_ShowSummaryItemDisplay = cursor.getColumnIndex("showSummaryItemDisplay");
    if (index_ShowSummaryItemDisplay != -1 && !cursor.isNull(index_ShowSummaryItemDisplay)) {
      model.setShowSummaryItemDisplay(cursor.getBoolean(index_ShowSummaryItemDisplay));
    } else {
      model.setShowSummaryItemDisplay(false);
    }
    model.setLastSelectedZoneCollect(cursor.getIntOrDefault("lastSelectedZoneCollect", null));
    int index_KeepReaderActive = cursor.getColumnIndex("keepReaderActive");
    if (index_KeepReaderActive != -1 && !cursor.isNull(index_KeepReaderActive)) {
      model.setKeepReaderActive(cursor.getBoolean(index_KeepReaderActive));
    } else {
      model.setKeepReaderActive(false);
    }
    model.setReaderLastMacConnected(cursor.getStringOrDefault("readerLastMacConnected"));
    int index_WorkOffline = cursor.getColumnIndex("workOffline");
    if (index_WorkOffline != -1 && !cursor.isNull(index_WorkOffline)) {
      model.setWorkOffline(cursor.getBoolean(index_WorkOffline));
    } else {
      model.setWorkOffline(false);
    }
    model.setLastEPCPrefix(cursor.getStringOrDefault("lastEPCPrefix"));
    model.setLastItemStockZone(cursor.getIntOrDefault("lastItemStockZone", null));
    int index_AutoCreateBarcodeEPC = cursor.getColumnIndex("autoCreateBarcodeEPC");
    if (index_AutoCreateBarcodeEPC != -1 && !cursor.isNull(index_AutoCreateBarcodeEPC)) {
      model.setAutoCreateBarcodeEPC(cursor.getBoolean(index_AutoCreateBarcodeEPC));
    } else {
      model.setAutoCreateBarcodeEPC(false);
    }
    model.setAutoCreateBarcodeEPCLength(cursor.getIntOrDefault("autoCreateBarcodeEPCLength", null));
    int index_AssociateTagToItem = cursor.getColumnIndex("associateTagToItem");
    if (index_AssociateTagToItem != -1 && !cursor.isNull(index_AssociateTagToItem)) {
      model.setAssociateTagToItem(cursor.getBoolean(index_AssociateTagToItem));
    } else {
      model.setAssociateTagToItem(false);
    }
    // Fallback 0 here and for auditLocationType below matches the insert, update and ContentValues
    // paths.
    model.setDefaultServerSmartTag(cursor.getIntOrDefault("defaultServerSmartTag", 0));
    model.setCustomServerAddressSmartTag(cursor.getStringOrDefault("customServerAddressSmartTag"));
    model.setLastZoneMobileSelected(cursor.getIntOrDefault("lastZoneMobileSelected", null));
    model.setAuditLocationType(cursor.getIntOrDefault("auditLocationType", 0));
  }

  @Override
  public final boolean exists(Setting model, DatabaseWrapper wrapper) {
    // Builds a count query over Setting, restricted by getPrimaryConditionClause, and runs it on
    // the given wrapper through hasData. The answer therefore depends only on the model's id.
    return SQLite.selectCountOf()
    .from(Setting.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Setting model) {
    // The condition is a single equality on id, the same key the update and delete statements
    // match in their WHERE clauses.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
