/*
 * Works out which optional modules a reader has from fixed positions in the system serial number,
 * then answers support and model queries by device id from those flags. The constructor fills the
 * type fields once, and support and getDeviceModel only read them. All fields stay 0 when the
 * serial is missing or shorter than 16 characters.
 */
package com.ralvoro.port.reader;

import android.os.Build;

import com.port.Device;
import com.port.PropertiesManager;
import com.util.SystemUtils;

public class ReaderProperties extends PropertiesManager {

	int rfidType = 0;//RFID类型
	int scannerType = 0;//扫码头类型
	int psamType = 0;//PSAM 卡类型
	int esamType = 0;//ESAM类型
	int irdaType = 0;//红外收发类型
	int rs232Type = 0;//RS-232类型
	int rs485Type = 0;//RS-485
	int mcuType = 0;//MCU
	int backupBatType = 0;//后备电池类型
    
    public ReaderProperties()
    {
    	String sn = getSN();
    	if(sn == null || sn.length() < 16)
    	{
    		return;
    	}
    	sn = sn.toUpperCase();
    	// Characters 4 and 5 are each one hex digit, so rfidType and scannerType range from 0 to
    	// 15. A non-hex character makes parseInt throw from the constructor.
    	rfidType = Integer.parseInt("" + sn.charAt(4), 16);
    	scannerType = Integer.parseInt("" + sn.charAt(5), 16);
    	// Character 6 is a bit mask: for '5' (binary 0101) PSAM and IrDA are set and ESAM is not.
    	// Character 7 is read the same way for RS-232 and RS-485.
    	int c = Integer.parseInt("" + sn.charAt(6), 16);
    	if((c & 0x01) != 0) psamType = 1;
    	if((c & 0x02) != 0) esamType = 1;
    	if((c & 0x04) != 0) irdaType = 1;
    	mcuType = 1;// mandatory
    	c = Integer.parseInt("" + sn.charAt(7), 16);
    	if((c & 0x01) != 0) rs232Type = 1;
    	if((c & 0x02) != 0) rs485Type = 1;
    	// Because the serial was upper-cased earlier, a lowercase 'k' also sets this flag.
    	if(sn.charAt(0) == 'K') backupBatType = 1;//后备电池为可选项 
    }
    
    @Override
    public String getDeviceModel(String device) {
    	
    	int id = Device.convertDevice(device);
		
		if(id < 0) {
			return "NONE";
		}
		
		String model = null;
		switch(id){
		case 3:
		case 4:
			model = getSCANNERModel(scannerType);
			break;
		case 1:
		case 2:
			model = getRFIDModel(rfidType, id);
			break;
		case 5:
			model = getPSAMModel(psamType);
			break;
		case 7:
			model = getESAMModel(esamType);
			break;
		case 9:
			model = getMCUModel(mcuType);
			break;
		case 10:
			model = getRS232Model(rs232Type);
			break;
		case 11:
			model = getRS485Model(rs485Type);
			break;
		case 8:
			model = getIRDAModel(irdaType);
			break;
		case 12:
			model = getBackupBatModel(backupBatType);
			break;
		default:
			break;
		}
		return (model != null) ? model : "NONE";
    }
    
    @Override
    protected String getMCUModel(int type) {
		if(type != 1) return null;
		try{
			int ver = ModuleChannel.getInstance().getMcuVersion();
			// The version packs three bytes, so 0x010203 gives "7202MCU-1.2.3". A zero version or
			// a channel error falls back to the fixed string.
			return ver != 0 ? ("7202MCU-" + ((ver >> 16) & 0xff) + "." + ((ver >> 8) & 0xff) + "." + (ver & 0xff)) : "7202MCU-001";
		}catch(Exception e){}
		return "7202MCU-001";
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
    	if(id < 0) return false;
    	switch (id) {
		case 102:
			return true;
		case 5:
			if(psamType == 0) return false;
			return true;
		case 7:
			if(esamType == 0) return false;
			return true;
		case 8:
			if(irdaType == 0) return false;
			return true;
		case 10:
			if(rs232Type == 0) return false;
			return true;
		case 11:
			if(rs485Type == 0) return false;
			return true;
		case 12:
			if(backupBatType == 0) return false;
			return true;
		// The RFID type decides between ids 1 and 2: values 1 to 7 support only id 1, 8 to 11 only
		// id 2, and 12 to 15 both, while 0 supports neither.
		case 1:
			if(rfidType > 0 && rfidType <= 7) return true;
			if(rfidType > 11 && rfidType <= 15) return true;
			return false;
		case 2:
			if(rfidType > 7 && rfidType <= 11) return true;
			if(rfidType > 11 && rfidType <= 15) return true;
			return false;
		case 9:
			if(mcuType == 0) return false;
			return true;
		case 3:
			if(scannerType < 1 || scannerType >= 10) return false;
			return true;
		case 4:
			if(scannerType < 10) return false;
			return true;
		default:
			break;
		}
    	
		return false;
    }
}
