/*
 * Decides which hardware modules a device has, and the model string of each, from the serial
 * number in the "ro.serialno" system property. The constructor decodes the serial once into counts
 * and flags held in fields. support maps a device name through Device.convertDevice and checks the
 * matching field. getDeviceModel uses the same fields to pick an inherited per-module getter;
 * getMCUModel is overridden here to query the MCU firmware version through ModuleDriver.
 */
package com.ralvoro.port.link;

import android.os.Build;

import com.port.Device;
import com.port.PropertiesManager;
import com.util.SystemUtils;

public class ModelManager2 extends PropertiesManager {
    /**
     * All counts and flags stay 0 when the serial is null or shorter than 15 characters, and then
     * support reports every module-backed device as absent.
     */
    int rfidCount = 0;
    int scannerCount = 0;
    int psamFlag = 0;
    int esamFlag = 0;
    int irdaFlag = 0;
    int rs232Flag = 0;
    int rs485Flag = 0;
    int mcuFlag = 0;
    int backupBatFlag = 0;

    public ModelManager2() {
        String id = getSN();
        // characters 4 to 7 of the serial number encode the fitted modules as hex digits
        if (id != null && id.length() >= 15) {
            id = id.toUpperCase();
            // Each character is parsed as one hex digit, giving 0 to 15. For example, 'A' at index
            // 4 gives rfidCount 10. A character that is not a hex digit makes parseInt throw
            // NumberFormatException out of the constructor.
            rfidCount = Integer.parseInt(id.charAt(4) + "", 16);
            scannerCount = Integer.parseInt(id.charAt(5) + "", 16);
            // Character 6 is a bit mask: 1 means PSAM, 2 means ESAM, 4 means IrDA and 8 means MCU.
            // For example, '5' (binary 0101) sets psamFlag and irdaFlag.
            int tmp = Integer.parseInt(id.charAt(6) + "", 16);
            if ((tmp & 1) != 0) {
                psamFlag = 1;
            }
            if ((tmp & 2) != 0) {
                esamFlag = 1;
            }
            if ((tmp & 4) != 0) {
                irdaFlag = 1;
            }
            if ((tmp & 8) != 0) {
                mcuFlag = 1;
            }

            // Only bits 1 and 2 of character 7 are read, for rs232Flag and rs485Flag; bits 4 and 8
            // are ignored.
            tmp = Integer.parseInt(id.charAt(7) + "", 16);
            if ((tmp & 1) != 0) {
                rs232Flag = 1;
            }
            if ((tmp & 2) != 0) {
                rs485Flag = 1;
            }
            // The first character is compared after upper-casing, so a lowercase 'k' also marks a
            // backup battery.
            char type = id.charAt(0);
            if (type == 'K') {
                backupBatFlag = 1;
            }
        }
    }

    @Override
    public String getDeviceModel(String name) {
        String model = "NONE";
        // A negative device code, a code with no case, or a getter that returns null all give the
        // result "NONE". Codes 1 and 2 share getRFIDModel, which also receives the code itself,
        // while 3 and 4 share getSCANNERModel.
        int device = Device.convertDevice(name);
        if (device < 0)
            return model;
        String str = null;
        switch (device) {
            case 1:
            case 2:
                str = getRFIDModel(rfidCount, device);
                break;
            case 3:
            case 4:
                str = getSCANNERModel(scannerCount);
                break;
            case 5:
                str = getPSAMModel(psamFlag);
                break;
            case 7:
                str = getESAMModel(esamFlag);
                break;
            case 8:
                str = getIRDAModel(irdaFlag);
                break;
            case 9:
                str = getMCUModel(mcuFlag);
                break;
            case 10:
                str = getRS232Model(rs232Flag);
                break;
            case 11:
                str = getRS485Model(rs485Flag);
                break;
            case 12:
                str = getBackupBatModel(backupBatFlag);
                break;
            default:
                break;
        }
        if (str != null)
            model = str;
        return model;
    }

    @Override
    protected String getMCUModel(int flag) {
        // A flag other than 1 returns null, which getDeviceModel turns into "NONE".
        if (flag == 1) {
            try {
                int value = ModuleDriver.getInstance().getMcuVersion();
                if (value == 0)
                    return "7202MCU-001";
                // The version packs major, minor and revision into bits 23-16, 15-8 and 7-0. For
                // example, 0x010203 gives "7202MCU-1.2.3". A value of 0 or an exception gives
                // "7202MCU-001".
                int major = (value >> 16) & 0xff;
                int minor = (value >> 8) & 0xff;
                int revise = (value >> 0) & 0xff;
                return "7202MCU-" + major + "." + minor + "." + revise;
            } catch (Exception e) {
                return "7202MCU-001";
            }
        }
        return null;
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
    public boolean support(String name) {
        boolean avaliable = false;
        int device = Device.convertDevice(name);
        if (device < 0)
            return avaliable;
        switch (device) {
            // The single hex digit for RFID splits between two device codes: 1 to 9 supports code
            // 1, and 10 to 15 supports code 2, so at most one of the two is true. The scanner
            // digit splits the same way between codes 3 and 4.
            case 1:
                if (rfidCount > 0 && rfidCount < 10)
                    avaliable = true;
                break;
            case 2:
                if (rfidCount >= 10)
                    avaliable = true;
                break;
            case 3:
                if (scannerCount > 0 && scannerCount < 10)
                    avaliable = true;
                break;
            case 4:
                if (scannerCount >= 10)
                    avaliable = true;
                break;
            case 5:
                if (psamFlag > 0)
                    avaliable = true;
                break;
            case 7:
                if (esamFlag > 0)
                    avaliable = true;
                break;
            case 8:
                if (irdaFlag > 0)
                    avaliable = true;
                break;
            case 9:
                if (mcuFlag > 0)
                    avaliable = true;
                break;
            case 10:
                if (rs232Flag > 0)
                    avaliable = true;
                break;
            case 11:
                if (rs485Flag > 0)
                    avaliable = true;
                break;
            case 12:
                if (backupBatFlag > 0)
                    avaliable = true;
                break;
            // Code 102 is reported as supported whatever the serial number holds.
            case 102:
                avaliable = true;
                break;
        }
        return avaliable;
    }

}
