/*
 * Holds one set of application options as a mutable bean: numeric choices, on/off flags, server
 * addresses, and the last zone, reader and prefix values picked. It extends the DBFlow BaseModel
 * and implements Serializable, so the library can handle an instance as a model and it can also be
 * passed as bytes. Callers fill it either through the long constructor or through the no-argument
 * constructor plus setters, and read it back through getters. Just three getters change what is
 * stored, each replacing null with a fixed number; every other getter returns the field as it is.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Jackson skips any property named modelAdapter, both when writing JSON and when reading it, so
 * that name never appears in the serialized settings.
 */
@JsonIgnoreProperties(value = {"modelAdapter"})
public class Setting extends BaseModel implements Serializable {
    // Neither constructor assigns this, so it stays null until setId is called.
    private Integer id;

    // Integer fields like this one are boxed, so null can mean a value was never set; unless a
    // getter below says otherwise, that null reaches the caller unchanged.
    private Integer jobScheduledInterval;

    // Boolean flags like this one are primitives that start false and cannot hold null, so an
    // unset flag and an explicit false look the same.
    private boolean automaticDownload;

    // No getter for a String field substitutes a default, so callers must handle null here and in
    // the other String fields.
    private String rfidReader;

    private Integer volumeControl;

    private boolean skipSameTag;

    // When this is null, getScanPower reads it as 30, but the field itself keeps null.
    private Integer scanPower;

    private Integer defaultServer;

    private String customServerAddress;

    // This is stored apart from useHttpsProtocolCustomServer, and writing one flag leaves the
    // other unchanged.
    private boolean useCustomServerHttps;

    private Integer barcodeType;

    private Integer languageType;

    private Integer dataStorageType;

    private String lastSelectZoneCode;

    private String lastSelectZoneCodeTransfer;

    private Integer lastNotificationItemSelected;

    // When this is null, its getter reads it as 0.
    private Integer rfidReaderAudioJackLocation;

    private String lastSelectZoneCodeAudit;

    private boolean scanSentInfoAuto;

    private boolean newItemGenerateAutoCode;

    private Integer lastZoneAuditedId;

    private boolean showSummaryItemDisplay;

    private Integer lastSelectedZoneCollect;

    private boolean keepReaderActive;


    // This field and the five after it, through autoCreateBarcodeEPCLength, are not parameters of
    // the long constructor, so they can only be set through their setters.
    private String readerLastMacConnected;

    private boolean workOffline;

    private String lastEPCPrefix;

    private Integer lastItemStockZone;

    private boolean autoCreateBarcodeEPC;

    // When this is unset, its getter reports 0 rather than null.
    private Integer autoCreateBarcodeEPCLength;

    private boolean associateTagToItem;

    private boolean useHttpsProtocolCustomServer;

    private Integer defaultServerSmartTag;

    private String customServerAddressSmartTag;

    private Integer lastZoneMobileSelected;

    private Integer auditLocationType;

    // Leaves every field at its default: null for Integer and String fields and false for
    // booleans. Unless other creator annotations are present, Jackson builds instances through a
    // no-argument constructor like this one.
    public Setting() {
    }

    // Copies each argument into the field of the same name in the order listed. Many of the
    // twenty-nine parameters share a type, so swapping two Integer, boolean or String arguments
    // still compiles but stores values in the wrong fields. Null is accepted for every boxed
    // argument; for example, passing null as scanPower later reads back as 30.
    public Setting(Integer jobScheduledInterval, boolean automaticDownload, String rfidReader, Integer volumeControl, boolean skipSameTag, Integer scanPower, Integer defaultServer, String customServerAddress, boolean useCustomServerHttps, Integer barcodeType, Integer languageType, Integer dataStorageType, String lastSelectZoneCode, String lastSelectZoneCodeTransfer, Integer lastNotificationItemSelected, Integer rfidReaderAudioJackLocation, String lastSelectZoneCodeAudit, boolean scanSentInfoAuto, boolean newItemGenerateAutoCode, Integer lastZoneAuditedId, boolean showSummaryItemDisplay, Integer lastSelectedZoneCollect, boolean keepReaderActive, boolean associateTagToItem, boolean useHttpsProtocolCustomServer, Integer defaultServerSmartTag, String customServerAddressSmartTag, Integer lastZoneMobileSelected, Integer auditLocationType) {
        this.jobScheduledInterval = jobScheduledInterval;
        this.automaticDownload = automaticDownload;
        this.rfidReader = rfidReader;
        this.volumeControl = volumeControl;
        this.skipSameTag = skipSameTag;
        this.scanPower = scanPower;
        this.defaultServer = defaultServer;
        this.customServerAddress = customServerAddress;
        this.useCustomServerHttps = useCustomServerHttps;
        this.barcodeType = barcodeType;
        this.languageType = languageType;
        this.dataStorageType = dataStorageType;
        this.lastSelectZoneCode = lastSelectZoneCode;
        this.lastSelectZoneCodeTransfer = lastSelectZoneCodeTransfer;
        this.lastNotificationItemSelected = lastNotificationItemSelected;
        this.rfidReaderAudioJackLocation = rfidReaderAudioJackLocation;
        this.lastSelectZoneCodeAudit = lastSelectZoneCodeAudit;
        this.scanSentInfoAuto = scanSentInfoAuto;
        this.newItemGenerateAutoCode = newItemGenerateAutoCode;
        this.lastZoneAuditedId = lastZoneAuditedId;
        this.showSummaryItemDisplay = showSummaryItemDisplay;
        this.lastSelectedZoneCollect = lastSelectedZoneCollect;
        this.keepReaderActive = keepReaderActive;
        // The assignments jump from keepReaderActive to associateTagToItem, so the six fields
        // declared between them keep their defaults.
        this.associateTagToItem = associateTagToItem;
        this.useHttpsProtocolCustomServer = useHttpsProtocolCustomServer;
        this.defaultServerSmartTag = defaultServerSmartTag;
        this.customServerAddressSmartTag = customServerAddressSmartTag;
        this.lastZoneMobileSelected = lastZoneMobileSelected;
        this.auditLocationType = auditLocationType;
    }

    public Integer getId() {
        return id;
    }

    // This is the only writer of id. Passing null returns the object to its unassigned state.
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getJobScheduledInterval() {
        return jobScheduledInterval;
    }

    public void setJobScheduledInterval(Integer jobScheduledInterval) {
        this.jobScheduledInterval = jobScheduledInterval;
    }

    // Because this boolean getter uses the is prefix, Jackson maps it to a property named
    // automaticDownload; the other is-getters here follow the same rule.
    public boolean isAutomaticDownload() {
        return automaticDownload;
    }

    public void setAutomaticDownload(boolean automaticDownload) {
        this.automaticDownload = automaticDownload;
    }

    public String getRfidReader() {
        return rfidReader;
    }

    public void setRfidReader(String rfidReader) {
        this.rfidReader = rfidReader;
    }

    public Integer getVolumeControl() {
        return volumeControl;
    }

    public void setVolumeControl(Integer volumeControl) {
        this.volumeControl = volumeControl;
    }

    public boolean isSkipSameTag() {
        return skipSameTag;
    }

    public void setSkipSameTag(boolean skipSameTag) {
        this.skipSameTag = skipSameTag;
    }

    // Substitutes 30 when the stored value is null. For example, new Setting().getScanPower()
    // gives 30, and after setScanPower(50) it gives 50. The declared type is Integer, but this
    // getter never returns null.
    public Integer getScanPower() {
        return scanPower == null? 30: scanPower;
    }

    // Null is accepted here, and getScanPower then reports it as 30. No range is checked.
    public void setScanPower(Integer scanPower) {
        this.scanPower = scanPower;
    }

    public Integer getDefaultServer() {
        return defaultServer;
    }

    public void setDefaultServer(Integer defaultServer) {
        this.defaultServer = defaultServer;
    }

    public String getCustomServerAddress() {
        return customServerAddress;
    }

    public void setCustomServerAddress(String customServerAddress) {
        this.customServerAddress = customServerAddress;
    }

    public Integer getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(Integer barcodeType) {
        this.barcodeType = barcodeType;
    }

    public Integer getLanguageType() {
        return languageType;
    }

    public void setLanguageType(Integer languageType) {
        this.languageType = languageType;
    }

    public Integer getDataStorageType() {
        return dataStorageType;
    }

    public void setDataStorageType(Integer dataStorageType) {
        this.dataStorageType = dataStorageType;
    }

    public String getLastSelectZoneCode() {
        return lastSelectZoneCode;
    }

    public void setLastSelectZoneCode(String lastSelectZoneCode) {
        this.lastSelectZoneCode = lastSelectZoneCode;
    }

    public String getLastSelectZoneCodeTransfer() {
        return lastSelectZoneCodeTransfer;
    }

    public void setLastSelectZoneCodeTransfer(String lastSelectZoneCodeTransfer) {
        this.lastSelectZoneCodeTransfer = lastSelectZoneCodeTransfer;
    }

    public Integer getLastNotificationItemSelected() {
        return lastNotificationItemSelected;
    }

    public void setLastNotificationItemSelected(Integer lastNotificationItemSelected) {
        this.lastNotificationItemSelected = lastNotificationItemSelected;
    }

    public Integer getRfidReaderAudioJackLocation() {
        // Returns 0 in place of null, so a fresh Setting reports 0. Any stored number, including a
        // negative one, comes back unchanged.
        return rfidReaderAudioJackLocation == null? 0 :rfidReaderAudioJackLocation;
    }

    // Null may be stored here, and the getter will then report 0.
    public void setRfidReaderAudioJackLocation(Integer rfidReaderAudioJackLocation) {
        this.rfidReaderAudioJackLocation = rfidReaderAudioJackLocation;
    }

    // This reads useCustomServerHttps, not useHttpsProtocolCustomServer; the two flags are
    // separate fields.
    public boolean isUseCustomServerHttps() {
        return useCustomServerHttps;
    }

    public void setUseCustomServerHttps(boolean useCustomServerHttps) {
        this.useCustomServerHttps = useCustomServerHttps;
    }

    public String getLastSelectZoneCodeAudit() {
        return lastSelectZoneCodeAudit;
    }

    public void setLastSelectZoneCodeAudit(String lastSelectZoneCodeAudit) {
        this.lastSelectZoneCodeAudit = lastSelectZoneCodeAudit;
    }

    public boolean isScanSentInfoAuto() {
        return scanSentInfoAuto;
    }

    public void setScanSentInfoAuto(boolean scanSentInfoAuto) {
        this.scanSentInfoAuto = scanSentInfoAuto;
    }

    public boolean isNewItemGenerateAutoCode() {
        return newItemGenerateAutoCode;
    }

    public void setNewItemGenerateAutoCode(boolean newItemGenerateAutoCode) {
        this.newItemGenerateAutoCode = newItemGenerateAutoCode;
    }

    public Integer getLastZoneAuditedId() {
        return lastZoneAuditedId;
    }

    public void setLastZoneAuditedId(Integer lastZoneAuditedId) {
        this.lastZoneAuditedId = lastZoneAuditedId;
    }

    public boolean isShowSummaryItemDisplay() {
        return showSummaryItemDisplay;
    }

    // This is the one setter in the class that returns this instead of void, so a chain can start
    // here. For example, new Setting().setShowSummaryItemDisplay(true).setWorkOffline(true)
    // compiles as a statement, but nothing can follow the void setter.
    public Setting setShowSummaryItemDisplay(boolean showSummaryItemDisplay) {
        this.showSummaryItemDisplay = showSummaryItemDisplay;
        return this;
    }

    public Integer getLastSelectedZoneCollect() {
        return lastSelectedZoneCollect;
    }

    public void setLastSelectedZoneCollect(Integer lastSelectedZoneCollect) {
        this.lastSelectedZoneCollect = lastSelectedZoneCollect;
    }

    public boolean isKeepReaderActive() {
        return keepReaderActive;
    }

    public void setKeepReaderActive(boolean keepReaderActive) {
        this.keepReaderActive = keepReaderActive;
    }

    public String getReaderLastMacConnected() {
        return readerLastMacConnected;
    }

    public void setReaderLastMacConnected(String readerLastMacConnected) {
        this.readerLastMacConnected = readerLastMacConnected;
    }

    // The constructors never set this flag, so it is false until setWorkOffline(true) is called.
    public boolean isWorkOffline() {
        return workOffline;
    }

    public void setWorkOffline(boolean workOffline) {
        this.workOffline = workOffline;
    }

    public String getLastEPCPrefix() {
        return lastEPCPrefix;
    }

    public void setLastEPCPrefix(String lastEPCPrefix) {
        this.lastEPCPrefix = lastEPCPrefix;
    }

    public Integer getLastItemStockZone() {
        return lastItemStockZone;
    }

    public void setLastItemStockZone(Integer lastItemStockZone) {
        this.lastItemStockZone = lastItemStockZone;
    }

    public boolean isAutoCreateBarcodeEPC() {
        return autoCreateBarcodeEPC;
    }

    public void setAutoCreateBarcodeEPC(boolean autoCreateBarcodeEPC) {
        this.autoCreateBarcodeEPC = autoCreateBarcodeEPC;
    }

    public Integer getAutoCreateBarcodeEPCLength() {
        // Returns 0 for an unset length. For example, a Setting built with the long constructor,
        // which never receives this value, reports 0 until setAutoCreateBarcodeEPCLength is
        // called.
        return autoCreateBarcodeEPCLength == null? 0: autoCreateBarcodeEPCLength;
    }

    // Null is stored as given and reads back as 0.
    public void setAutoCreateBarcodeEPCLength(Integer autoCreateBarcodeEPCLength) {
        this.autoCreateBarcodeEPCLength = autoCreateBarcodeEPCLength;
    }

    public boolean isAssociateTagToItem() {
        return associateTagToItem;
    }

    public void setAssociateTagToItem(boolean associateTagToItem) {
        this.associateTagToItem = associateTagToItem;
    }

    // This reads useHttpsProtocolCustomServer, which the long constructor sets from its
    // twenty-fifth argument, separately from useCustomServerHttps.
    public boolean isUseHttpsProtocolCustomServer() {
        return useHttpsProtocolCustomServer;
    }

    public void setUseHttpsProtocolCustomServer(boolean useHttpsProtocolCustomServer) {
        this.useHttpsProtocolCustomServer = useHttpsProtocolCustomServer;
    }

    public Integer getDefaultServerSmartTag() {
        return defaultServerSmartTag;
    }

    public void setCustomServerAddressSmartTag(String customServerAddressSmartTag) {
        this.customServerAddressSmartTag = customServerAddressSmartTag;
    }

    public String getCustomServerAddressSmartTag() {
        return customServerAddressSmartTag;
    }

    public void setDefaultServerSmartTag(Integer defaultServerSmartTag) {
        this.defaultServerSmartTag = defaultServerSmartTag;
    }

    public Integer getLastZoneMobileSelected() {
        return lastZoneMobileSelected;
    }

    public void setLastZoneMobileSelected(Integer lastZoneMobileSelected) {
        this.lastZoneMobileSelected = lastZoneMobileSelected;
    }

    public Integer getAuditLocationType() {
        return auditLocationType;
    }

    public void setAuditLocationType(Integer auditLocationType) {
        this.auditLocationType = auditLocationType;
    }
}
