/*
 * Works out which modules the device carries from hex digits of the system serial number, then
 * answers support and model queries from those stored values. The constructor decodes the serial
 * once into version numbers and flags, and support and getDeviceModel both map a device id through
 * Device.convertDevice and switch on the result against these fields.
 */
package com.lorlanex.hardware;

import android.os.Build;

import com.port.Device;
import com.port.PropertiesManager;
import com.util.SystemUtils;

public class HardwarePropertiesManager extends PropertiesManager
{
    /**
     * Zero in a field means the module is absent or the serial was too short to decode.
     */
    int rfidVersion = 0;
    int scannerVersion = 0;
    int psamFlag = 0;
    int esamFlag = 0;
    int resamFlag = 0;
    int irdaFlag = 0;
    int laserIrdaFlag = 0;
    int rs232Flag = 0;
    int rs485Flag = 0;
    int mcuFlag = 0;
    int backupBatFlag = 0;

    // The module configuration is encoded in hex digits 4 to 7 of the serial number
    public HardwarePropertiesManager()
    {
        String sn = getSN();
        // A null serial or one under 15 characters leaves every field at 0, so support then
        // answers true only for the ids it accepts unconditionally.
        if (sn == null || sn.length() < 15) {
            return;
        }
        sn = sn.toUpperCase();

        // Each position holds one hex digit; a character outside 0-9 and A-F makes parseInt throw
        // NumberFormatException out of the constructor.
        rfidVersion = Integer.parseInt(sn.charAt(4) + "", 16);
        scannerVersion = Integer.parseInt(sn.charAt(5) + "", 16);

        // Digit 6 is a bit mask: for 'B' (1011) the PSAM, ESAM and laser IrDA flags are set and
        // the IrDA flag is not.
        int flags = Integer.parseInt(sn.charAt(6) + "", 16);
        if ((flags & 0x01) != 0) {
            psamFlag = 1;
        }
        if ((flags & 0x02) != 0) {
            // support only tests this flag for being above zero, while getDeviceModel passes the
            // value 2 on to getESAMModel.
            esamFlag = 2;
        }
        if ((flags & 0x04) != 0) {
            irdaFlag = 1;
        }
        if ((flags & 0x08) != 0) {
            laserIrdaFlag = 1;
        }
        // The MCU flag is set for every serial long enough to decode, whatever its digits.
        mcuFlag = 1;

        // Digit 7 is a second mask; '5' (0101) sets the RS232 and resam flags.
        flags = Integer.parseInt(sn.charAt(7) + "", 16);
        if ((flags & 0x01) != 0) {
            rs232Flag = 1;
        }
        if ((flags & 0x02) != 0) {
            rs485Flag = 1;
        }
        if ((flags & 0x04) != 0) {
            resamFlag = 1;
        }
    }

    @Override
    public boolean support(String deviceId)
    {
        boolean ok = false;

        int device = Device.convertDevice(deviceId);
        if (device < 0) {
            return false;
        }

        switch (device) {
            case 1:
                // Device 1 is supported for RFID versions 1-7 and 12-15, device 2 for 8-15, so
                // versions 12-15 report both and version 0x0B reports only device 2.
                if ((rfidVersion > 0 && rfidVersion <= 7) || (rfidVersion > 0x0b && rfidVersion <= 0x0f)) {
                    ok = true;
                }
                break;
            case 2:
                if ((rfidVersion > 0x07 && rfidVersion <= 0x0b) || (rfidVersion > 0x0b && rfidVersion <= 0x0f)) {
                    ok = true;
                }
                break;
            case 3:
                // Scanner versions 1-9 select device 3 and 10 or higher select device 4, so
                // exactly one of them is supported whenever the version is nonzero.
                if (scannerVersion>0 && scannerVersion < 0x0a) {
                    ok = true;
                }
                break;
            case 4:
                if ((scannerVersion >= 0x0a)) {
                    ok = true;
                }
                break;
            case 5:
                if (psamFlag > 0) {
                    ok = true;
                }
                break;
            case 6:
                if (resamFlag > 0) {
                    ok = true;
                }
                break;
            case 7:
                if (esamFlag > 0) {
                    ok = true;
                }
                break;
            case 8:
                if (irdaFlag > 0) {
                    ok = true;
                }
                break;
            case 16:
                if (laserIrdaFlag > 0) {
                    ok = true;
                }
                break;
            case 10:
                if (rs232Flag > 0) {
                    ok = true;
                }
                break;
            case 11:
                if (rs485Flag > 0) {
                    ok = true;
                }
                break;
            case 9:
                if (mcuFlag > 0) {
                    ok = true;
                }
                break;
            case 12:
                // The constructor never sets backupBatFlag, so a freshly built instance answers
                // false here.
                if (backupBatFlag > 0) {
                    ok = true;
                }
                break;
            // These ids are reported supported regardless of the serial number.
            case 104:
            case 105:
            case 106:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
                ok = true;
                break;
            default:
                break;
        }

        return ok;
    }

    @Override
    public String getSN()
    {
        return SystemUtils.getSystemProperties("ro.serialno");
    }

    @Override
    public String getVersion()
    {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceModel(String deviceId)
    {
        int device = Device.convertDevice(deviceId);
        String model = "NONE";

        if (device < 0) {
            return "NONE";
        }

        switch (device) {
            case 1:
            case 2:
                model = getRFIDModel(rfidVersion, device);
                break;
            case 3:
            case 4:
                model = getSCANNERModel(scannerVersion);
                break;
            case 5:
                model = getPSAMModel(psamFlag);
                break;
            case 6:
                model = getRESAMModel(resamFlag);
                break;
            case 7:
                model = getESAMModel(esamFlag);
                break;
            case 8:
                model = getIRDAModel(irdaFlag);
                break;
            case 16:
                model = getLaserIRDAModel(laserIrdaFlag);
                break;
            case 10:
                model = getRS232Model(rs232Flag);
                break;
            case 11:
                model = getRS485Model(rs485Flag);
                break;
            case 9:
                model = getMCUModel(mcuFlag);
                break;
            case 12:
                model = getBackupBatModel(backupBatFlag);
                break;
            default:
                // An id outside the cases, or a helper that returns null, ends as the string
                // "NONE" rather than null.
                model = null;
                break;
        }

        if (model == null) {
            model = "NONE";
        }

        return model;
    }
}
