/*
 * Works out which optional modules the device has from hex digits in its serial number, then
 * answers model and support queries from those flags. The constructor reads the serial through
 * getSN and, if it has at least 15 characters, decodes positions 4 to 7. Digit 4 is the RFID type
 * and digit 5 the scanner type. Digits 6 and 7 are bit masks that switch on PSAM, ESAM, IRDA,
 * laser IRDA, RS232, RS485 and RESAM. getDeviceModel and support both turn a device name into an
 * id through Device.convertDevice and switch on it, reading the fields the constructor set.
 */
package com.lorlanex.device;

import android.os.Build;

import cepri.device.utils.HALMisc;

import com.port.Device;
import com.port.PropertiesManager;
import com.util.SystemUtils;

public class DevicePropertiesManager extends PropertiesManager {
    public DevicePropertiesManager() {
        String sn = getSN();
        // With no serial, or one shorter than 15 characters, every type field keeps its initial 0;
        // Java runs the field initializers below before this body, even though they are written
        // after it.
        if(sn == null) {
            return;
        }
        if(sn.length() < 15) {
            return;
        }
        String szSn = sn.toUpperCase();
        // Each digit is parsed alone as hex, so it ranges 0 to 15, and a non-hex character throws
        // NumberFormatException out of the constructor. Example: digits 4 to 7 of "A53B" give
        // rfidType 10 and scannerType 5. They also give mSam 3, which sets PSAM and ESAM to 2, and
        // funSam 11, which sets RS232 and RS485 but not RESAM, since bit 0x04 is clear.
        rfidType = Integer.parseInt("" + szSn.charAt(4), 16);
        scannerType =  Integer.parseInt("" + szSn.charAt(5), 16);
        int mSam = Integer.parseInt("" + szSn.charAt(6), 16);
        if ((mSam & 0x01) != 0) {
            psamType = 2;
        }
        if ((mSam & 0x02) != 0) {
            esamType = 2;
        }
        if ((mSam & 0x04) != 0) {
            irdaType = 1;
        }
        if ((mSam & 0x08) != 0) {
            laserIrdaType = 1;
        }
        // mcuType is set for any serial that gets this far, whatever its digits.
        mcuType = 1;
        int funSam = Integer.parseInt("" + szSn.charAt(7), 16);
        if ((funSam & 0x01) != 0) {
            rs232Type = 1;
        }
        if ((funSam & 0x02) != 0) {
            rs485Type = 1;
        }
        if ((funSam & 0x04) != 0) {
            resamType = 1;
        }
    }

    int rfidType = 0;
    int scannerType = 0;
    int psamType = 0;
    int esamType = 0;
    int resamType = 0;
    int irdaType = 0;
    int laserIrdaType = 0;
    int rs232Type = 0;
    int rs485Type = 0;
    int mcuType = 0;
    int backupBatType = 0;

    @Override
    public String getDeviceModel(String device) {
        int id = Device.convertDevice(device);
        if(id <0) {
            return "NONE";
        }
        String sz = null;
        // ids as returned by Device.convertDevice
        switch(id) {
            // Ids 17 and 5 both read psamType and so report the same model.
            case 17: {
                sz = getPSAMModel(psamType);
            }
            break;
            case 16: {
                sz = getLaserIRDAModel(laserIrdaType);
            } break;
            case 8: {
                sz = getIRDAModel(irdaType);
            } break;
            case 5: {
                sz = getPSAMModel(psamType);
            } break;
            case 6: {
                sz = getRESAMModel(resamType);
            } break;
            case 10: {
                sz = getRS232Model(rs232Type);
            } break;
            case 11: {
                sz = getRS485Model(rs485Type);
            } break;
            case 9: {
                sz = getMCUModel(mcuType);
            } break;
            case 7: {
                sz = getESAMModel(esamType);
            } break;
            case 2: {
                sz = getRFIDModel(rfidType,id);
            } break;
            case 1 : {
                sz = "7202G9-UHF";
            } break;
            case 12: {
                sz = getBackupBatModel(backupBatType);
            } break;
            case 3 :
            case 4 : {
                sz = getSCANNERModel(scannerType);
            } break;
            default:{ }
        }
        // Ids with no case, or a getter that yields null, come out as "NONE".
        return sz != null ? sz : "NONE";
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
    public boolean support(String device) {
        int id = Device.convertDevice(device);
        if(id < 0) {
            return false;
        }
        // ids as returned by Device.convertDevice
        switch(id) {
            case 17: {
                // The constructor sets psamType only to 0 or 2, so this test and the one for id 5
                // agree after construction.
                if(psamType > 1) {
                    return true;
                }
            }
            break;
            case 16: {
                if(laserIrdaType > 0) {
                    return true;
                }
            } break;
            case 8: {
                if(irdaType > 0) {
                    return true;
                }
            } break;
            case 5: {
                if(psamType > 0) {
                    return true;
                }
            } break;
            case 6: {
                if(resamType > 0) {
                    return true;
                }
            } break;
            case 10: {
                if(rs232Type > 0) {
                    return true;
                }
            } break;
            case 11: {
                if(rs485Type > 0) {
                    return true;
                }
            } break;
            case 9: {
                if(mcuType > 0) {
                    return true;
                }
            } break;
            case 7: {
                if(esamType > 0) {
                    return true;
                }
            } break;
            case 2: {
                // Together the two ranges accept RFID digits 8 to 15, that is any digit with its
                // high bit set; 10 from the example above passes.
                if((rfidType > 7) && (rfidType <= 11)) {
                    return true;
                }
                if((rfidType > 11) && (rfidType <= 15)) {
                    return true;
                }
            } break;
            case 1 : {
                // UHF support is asked of the hardware layer at call time rather than read from
                // the serial.
                if(HALMisc.isUHFExist()) {
                    return true;
                }
            } break;
            case 12: {
                if(backupBatType > 0) {
                    return true;
                }
            } break;
            case 3 : {
                // Scanner digits 1 to 9 count for id 3 and 10 to 15 for id 4, so a nonzero digit
                // supports exactly one of the two.
                if((scannerType > 0) && (scannerType < 10)) {
                    return true;
                }
            } break;
            case 4 : {
                if(scannerType >= 10) {
                    return true;
                }
            } break;
            // These ids report support on every device, whatever the serial holds.
            case 101:
            case 103:
            case 104:
            case 105:
            case 106:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114: {
                return true;
            }
            default:{ }
        }
        return false;
    }
}
