/*
 * Decodes ro.serialno once in the constructor into revision numbers and 0/1 presence flags, which
 * support and getDeviceModel read after converting a device name with Device.convertDevice. The
 * decoding matches BuiltinPropertiesManager, except that no MCU is reported and the RFID revision
 * range is split differently.
 */
package com.ralvoro.port.serial;

import android.os.Build;

import com.port.Device;
import com.port.PropertiesManager;
import com.util.SystemUtils;

public class SerialPropertiesManager extends PropertiesManager {
    int rfidRevision = 0;
    int scannerRevision = 0;
    int psamPresent = 0;
    int esamPresent = 0;
    int irdaPresent = 0;
    int rs232Present = 0;
    int rs485Present = 0;
    int mcuPresent = 0;
    int backupBatPresent = 0;

    public SerialPropertiesManager() {
        String sn = getSN();
        // A missing value or one shorter than 16 characters leaves every field 0; digits 4 and 5
        // are read as hex revisions, e.g. 'A' gives 10.
        if (sn == null || sn.length() < 16) return;
        sn = sn.toUpperCase();

        // hex digits 4..7 of the serial number encode the fitted hardware
        rfidRevision = Integer.parseInt(sn.charAt(4) + "", 16);
        scannerRevision = Integer.parseInt(sn.charAt(5) + "", 16);

        // E.g. '6' (binary 110) sets esamPresent and irdaPresent only.
        int mask = Integer.parseInt(sn.charAt(6) + "", 16);
        if ((mask & 0x01) != 0) psamPresent = 1;
        if ((mask & 0x02) != 0) esamPresent = 1;
        if ((mask & 0x04) != 0) irdaPresent = 1;
        // The MCU flag is fixed at 0 here, so support for code 9 is always false and getMCUModel
        // always receives 0.
        mcuPresent = 0;
        // Digit 7 uses bit 0 for RS232 and bit 1 for RS485, so '3' sets both.
        mask = Integer.parseInt(sn.charAt(7) + "", 16);
        if ((mask & 0x01) != 0) rs232Present = 1;
        if ((mask & 0x02) != 0) rs485Present = 1;
        if (sn.charAt(0) == 'K') backupBatPresent = 1;
    }

    /**
     * return model of input device
     *
     * @param dev device want to query
     * @return model of device queryed
     */
    @Override
    public String getDeviceModel(String dev) {
        String model = null, nondevice = "NONE";

        int type = Device.convertDevice(dev);
        if (type < 0) return nondevice;

        // The stored value goes to the model helper whether or not support would accept it; codes
        // with no case give "NONE".
        switch (type) {
            case 1:
            case 2:
                model = getRFIDModel(rfidRevision, type);
                break;
            case 3:
            case 4:
                model = getSCANNERModel(scannerRevision);
                break;
            case 5:
                model = getPSAMModel(psamPresent);
                break;
            case 7:
                model = getESAMModel(esamPresent);
                break;
            case 8:
                model = getIRDAModel(irdaPresent);
                break;
            case 9:
                model = getMCUModel(mcuPresent);
                break;
            case 10:
                model = getRS232Model(rs232Present);
                break;
            case 11:
                model = getRS485Model(rs485Present);
                break;
            case 12:
                model = getBackupBatModel(backupBatPresent);
                break;
        }

        return (model != null) ? model : nondevice;
    }

    @Override
    public String getSN() {
        return SystemUtils.getSystemProperties("ro.serialno");
    }

    @Override
    public String getVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public boolean support(String dev) {
        int type = Device.convertDevice(dev);
        if (type < 0) return false;

        switch (type) {
            case 1:
                // RFID revisions 1 to 9 map to code 1 and 10 to 15 to code 2, so exactly one holds
                // for any non-zero revision; e.g. 'C' (12) supports only code 2.
                if (rfidRevision > 0 && rfidRevision < 10) return true;
                break;
            case 2:
                if (rfidRevision >= 10) return true;
                break;
            case 3:
                // Scanner revisions follow the same split, and revision 0 supports neither code 3
                // nor code 4.
                if (scannerRevision > 0 && scannerRevision < 10) return true;
                break;
            case 4:
                if (scannerRevision >= 10) return true;
                break;
            case 5:
                if (psamPresent > 0) return true;
                break;
            case 7:
                if (esamPresent > 0) return true;
                break;
            case 8:
                return irdaPresent > 0;
            case 9:
                return mcuPresent > 0;
            case 10:
                return rs232Present > 0;
            case 11:
                return rs485Present > 0;
            case 12:
                return backupBatPresent > 0;
            // Code 102 is reported as supported even when the serial number could not be decoded.
            case 102:
                return true;
        }

        return false;
    }
}
