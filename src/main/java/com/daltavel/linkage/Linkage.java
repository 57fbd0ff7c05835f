/*
 * Loads the native uhf_sdk library once when the class initializes and exposes reader, tag, PSAM
 * and firmware operations as native methods, most of which return an int status and some of which
 * take holder objects from the structures package. Events come in the other way. The four public
 * callback methods receive inventory results, read/write results, Bluetooth bytes and remote
 * status codes, and each hands its data to the listener stored by the matching setter. Each
 * listener field starts null and holds one listener at a time, and a callback that arrives before
 * its setter runs, or with null data or a zero status, is dropped silently. The enums map region
 * and permission choices to explicit int codes.
 */
package com.daltavel.linkage;

import com.daltavel.structures.APDUParams;
import com.daltavel.structures.AntennaPorts;
import com.daltavel.structures.AtrParams;
import com.daltavel.structures.DynamicQParams;
import com.daltavel.structures.FixedQParams;
import com.daltavel.structures.InventoryData;
import com.daltavel.structures.InventoryParams;
import com.daltavel.structures.KrSm7Data;
import com.daltavel.structures.OnBluetoothListener;
import com.daltavel.structures.OnInventoryListener;
import com.daltavel.structures.OnReadWriteListener;
import com.daltavel.structures.OnRemoteListener;
import com.daltavel.structures.PacketData;
import com.daltavel.structures.Parameters;
import com.daltavel.structures.RW_Params;
import com.daltavel.structures.Rfid_Value;
import com.daltavel.structures.SelectCriteria;
import com.daltavel.structures.TagGroup;
import com.daltavel.structures.UpdateParam;

public class Linkage {
    static {
        // Runs once, when the class is first initialized, so the library is bound before any
        // native method below can be called. If the library cannot be found, the
        // UnsatisfiedLinkError escapes class initialization and later uses of the class fail with
        // NoClassDefFoundError.
        System.loadLibrary("uhf_sdk");
    }
    /**
     * Receives every non-null InventoryData passed to inventoryCallBack. It stays null until set,
     * and while it is null those results are discarded.
     */
    private OnInventoryListener onInventoryListener ;

    /**
     * Replaces any earlier listener, since only one is kept; passing null stops delivery of
     * inventory results.
     */
    public  void setOnInventoryListener(OnInventoryListener onInventoryListener)
    {
        this.onInventoryListener=onInventoryListener;
    }

    private OnReadWriteListener onReadWriteListener ;

    /**
     * Follows the same single-slot rule as the inventory setter; the listener gets each non-null
     * RW_Params from RW_CallBack.
     */
    public  void setOnReadWriteListener(OnReadWriteListener onReadWriteListener)
    {
        this.onReadWriteListener=onReadWriteListener;
    }

    private OnBluetoothListener onBluetoothListener ;

    /**
     * Holds one listener for Bluetooth_CallBack; setting another replaces it.
     */
    public  void setOnBluetoothListener(OnBluetoothListener onBluetoothListener)
    {
        this.onBluetoothListener=onBluetoothListener;
    }

    private OnRemoteListener onRemoteListener ;

    /**
     * Holds one listener for Remote_CallBack; setting another replaces it.
     */
    public  void setOnRemoteListener(OnRemoteListener onRemoteListener)
    {
        this.onRemoteListener=onRemoteListener;
    }

    /*
     * 1.inventoryCallBack  盘点数据的上报
     * 2.RW_CallBack        读写标签数据的上报
     * 由DLL调用回设置的单元测试层
     * */
    public void inventoryCallBack(InventoryData info)
    {
        // A null info is never forwarded, so listeners need not guard against it, and when no
        // listener is set the result is simply dropped.
        if(info!=null ){
            if(onInventoryListener!=null){
                onInventoryListener.getInventoryData(info);
            }
        }


    }

    public void RW_CallBack(RW_Params params)
    {
        if(params != null){
            if(onReadWriteListener!=null){
                onReadWriteListener.getReadWriteData(params);
            }
        }
    }

    public void Bluetooth_CallBack(byte[] datawithlen )
    {

        // The same array reference is handed on, so a listener that keeps it sees any later change
        // made to that array.
        if(datawithlen!=null){
            if(onBluetoothListener!=null){
                onBluetoothListener.getBluetoothData(datawithlen);
            }
        }

    }

    public void Remote_CallBack(int status)
    {

        // Unlike the other callbacks, this one filters on value rather than null: a status of 0 is
        // never forwarded, while any nonzero value, negative ones included, reaches the listener.
        if(status!=0 ){
            if(onRemoteListener!=null){
                onRemoteListener.getRemoteData(status);
            }
        }

    }
    /*
     * 实际JNI层定义的接口
     * */

    public native int  initRFID();
    public native void deinitRFID();
    /**
     * Native declarations are resolved against the loaded library on first call, so a method with
     * no matching native symbol throws UnsatisfiedLinkError only when it is invoked. This setter
     * takes seven separate ints, while get_Query takes a single Parameters object.
     */
    public native int  set_Query(int DR,int M,int TRext,int Sel,int Session,int Target,int InventoryFlag);
    public native int  get_Query(Parameters DR_M_Sel_Session_Target);
    public native int  get18K6CSelectCriteria(SelectCriteria sc);
    public native int  set18K6CSelectCriteria(SelectCriteria sc);

    public native int  readOEM(int addr,Rfid_Value len);
    public native int  writeOEM(int addr,int len);
    public native void setRFModuleType(int moduletype);
    public native void powerOnRFModule();
    public native void powerOffRFModule();

    public native int  setAntennaPort(int newantmask,int worktime,int sleeptime,int awake,int millisecond);
    /**
     * Returns the bytes directly and also takes an Rfid_Value, the same pairing used by
     * getVersion, getBoardSoftVersion and getBoardSerialNumber.
     */
    public native byte[]  getSerialNumber(Rfid_Value valueLen );
    public native int  setAntennaPortState(int iAntenna, int AntennaState);
    public native int  getAntennaPortState(int iAntenna, Rfid_Value bEnabled);
    public native int  setPowerLevel(int iAntenna,int newValue);
    public native int  getPowerLevel(int iAntenna,Rfid_Value retValue);
    /**
     * The only method here that returns a double; the Rfid_Value is passed in addition to that
     * return value.
     */
    public native double getAntennaSWR(int iAntenna,Rfid_Value retValue);


    public native int  getAntennaPortNum( Rfid_Value antnum);
    public native int  getAntennaPort(int len,AntennaPorts data);
    public native byte[]  getVersion(Rfid_Value hardversionLen );
    public native byte[]  getBoardSoftVersion(Rfid_Value softversionLen );
    public native byte[]  getBoardSerialNumber(Rfid_Value moduleLen );
    /**
     * Gives the current antennas as a single int, while getCurrentAntArray gives them as an int
     * array.
     */
    public native int  getCurrentAntNum( );
    public native int[]  getCurrentAntArray( );

    public native int  enableEngTest(int bflag);
    public native int  authenticationSM7();

    public native int  saveR2000Setting();

    public native int  krSm7Inventory(InventoryData InventoryDatas);
    public native int  krSm7Read(int memBank, int wordPtr, int count, byte[] PassWord,KrSm7Data rMsg);
    /**
     * Blockwrite and Write share one parameter order, with data before password and memoryBank
     * second, whereas Radio_WriteTag puts memoryBank first and password before data.
     */
    public native int krSm7Blockwrite(int writeLen, int memoryBank, int wordPtr, byte[] writeData, byte[] password);
    public native int krSm7Write(int writeLen, int memoryBank, int wordPtr, byte[] writeData, byte[] password);
    public native int krSm7End();


    //用unity参数初始化PSAM 串口打开 PSAM设备通电
    public native int  initPSAMDev(String uartname, int dwBaudRate, AtrParams strAtrinfo);
    //选择PSAM号
    public native int  selectPSAMDev(int cardnum);
    //PSAM下电  PSAM串口关闭
    public native int  deinitPsamDev();

    /**
     * The APDU header bytes and lengths go in as separate ints, and the APDUParams type sets LE
     * and outData together through setValue.
     */
    public native int  APDUInterface(int cla,int ins,int p1,int p2,int lc,int le,byte[] data,APDUParams psamdata);

    public native int  macWriteSM7Register(int wordPtr,int writeData);
    public native int  macReadSM7Register(int ReadAddr, Rfid_Value writeData);
    public native int  macGetSM7Packet(int off, int len, PacketData writeData);

    public native int  writeSM7Tag(int writeLen, int wordCnt, int wordPtr, byte[] arrWriteData );
    public native int  readSM7Tag(int writeLen, int wordCnt, int wordPtr);

    public native int  boardReboot();
    /**
     * Shares the writeLen, wordCnt, wordPtr and byte array parameter list of writeSM7Tag.
     */
    public native int  boardFirmwareUpdate(int writeLen, int wordCnt, int wordPtr,byte[] arrWriteData);


    /**
     * Each constant carries an explicit code, so use getValue(), not ordinal(), when an int is
     * needed. Here the codes 0 to 4 happen to follow declaration order, so reordering the
     * constants would change ordinal() but not getValue().
     */
    public enum RFID_18K6C_TAG_MEM_PERM
    {
        WRITEABLE(0),
        ALWAYS_WRITEABLE(1),
        SECURED_WRITEABLE(2),
        ALWAYS_NOT_WRITEABLE(3),
        NO_CHANGE(4),
        /**
         * The semicolon ends the constant list and is required because a field, a constructor and
         * a method follow.
         */
        ;
        private int result;
        RFID_18K6C_TAG_MEM_PERM(int value)
        {
            result = value;
        }
        public int getValue()
        {
            return result;
        }
    };

    /**
     * Uses the same pattern and the same codes 0 to 4 as RFID_18K6C_TAG_MEM_PERM, but it is a
     * distinct type, so a memory permission cannot be passed where a password permission is
     * expected.
     */
    public enum RFID_18K6C_TAG_PWD_PERM
    {
        ACCESSIBLE(0),
        ALWAYS_ACCESSIBLE(1),
        SECURED_ACCESSIBLE(2),
        ALWAYS_NOT_ACCESSIBLE(3),
        NO_CHANGE(4),
        ;
        private int result;
        RFID_18K6C_TAG_PWD_PERM(int value)
        {
            result = value;
        }
        public int getValue()
        {
            return result;
        }
    };

    public enum RFID_18K6C_COUNTRY_REGION
    {
        China840_845(0),
        China920_925(1),
        Open_Area902_928(2),
        user_Area(3),

        ;
        private int result;
        RFID_18K6C_COUNTRY_REGION(int value)
        {
            result = value;
        }
        public int getValue()
        {
            return result;
        }
    };

    /**
     * These codes do not follow declaration order and skip 0 and 5. China840_845 is 4 here with
     * ordinal 0, but it is 0 in RFID_18K6C_COUNTRY_REGION, while China920_925 is 1 in both, so the
     * two region enums cannot be swapped by name or by ordinal.
     */
    public enum RFID_18K6C_COUNTRY_REGION_QILIAN
    {

        China840_845(4),
        China920_925(1),
        US902_928(2),
        Europe865_867(3),
        Korea917_923(6),
        ;
        private int result;
        RFID_18K6C_COUNTRY_REGION_QILIAN(int value)
        {
            result = value;
        }
        public int getValue()
        {
            return result;
        }
    };

    /**
     * The region is read into an Rfid_Value but written as a plain int, and the region enums
     * supply such ints through getValue().
     */
    public native int Radio_MacGetRegion (Rfid_Value region);
    public native int Radio_MacSetRegion (int region);
    public native int Radio_SetSingleFrequency (int singleFreqChannel);
    public native int Radio_GetSingleFrequency (Rfid_Value singleFreqChannel);

    /**
     * Unlike setPowerLevel and getPowerLevel, this pair takes no antenna index.
     */
    public native int Radio_GetAntennaPower (Rfid_Value powerLevel);
    public native int Radio_SetAntennaPower (int powerLevel);
    /**
     * Returns void, so unlike most calls here it reports no status to the caller.
     */
    public native void startInventory(int type);
    public native void stopInventory();
    public native void pushRemoteRFIDData(byte[] data);
    /*
     * Reader management command
     * */
    public native void setRFConnectMode(int mode);
    //Protocol and Baud Rate Setting Commands
    public native int  open_serial(String uartname);   //open the comport
    /**
     * Takes no port name, unlike open_serial.
     */
    public native int  close_serial();  //close the com port

    public native int Radio_GetQueryTagGroup (TagGroup TagGroup);
    public native int Radio_SetQueryTagGroup (TagGroup TagGroup);
    public native int Radio_GetPostMatchCriteria (SelectCriteria param);
    public native int Radio_SetPostMatchCriteria (SelectCriteria param);
    public native int Radio_GetSingulationAlgorithmFixedParameters ( FixedQParams param);
    public native int Radio_SetSingulationAlgorithmFixedParameters ( FixedQParams param);

    public native int Radio_SetSingulationAlgorithmDyParameters ( DynamicQParams param);
    public native int Radio_GetSingulationAlgorithmDyParameters ( DynamicQParams param);
    public native int Radio_GetInventoryParams (InventoryParams param);
    public native int Radio_SetInventoryParams (InventoryParams param);
    /**
     * Radio_ReadTag and Radio_WriteTag take no time limit and no RW_Params, while the Sync
     * variants add a millisecond-named int and an RW_Params, the type that RW_CallBack hands to
     * the read/write listener.
     */
    public native int Radio_ReadTag (int  memoryBank,  int wordPtr,  int count,  byte[] password);
    public native int Radio_WriteTag (int  memoryBank,  int wordPtr,  int count,  byte[] password,  byte[] data );
    /**
     * In both Sync calls msectim comes just before RW_Params, and in this one data comes before
     * msectim.
     */
    public native int Radio_WriteTagSync (int  memoryBank,  int wordPtr,  int count, byte[] password,  byte[] data , int msectim ,RW_Params param);
    public native int Radio_readTagSync (int  memoryBank,  int wordPtr,  int count, byte[] password, int msectim, RW_Params param);
    /**
     * Takes a millisecond-named limit like the Sync calls but no RW_Params.
     */
    public native int Radio_LockTag (byte[] password,  int mask,  int action,  int  memoryBank, int lockType ,int msectim);

    /**
     * Takes only the password and EPC byte arrays, with no memory bank or time limit.
     */
    public native int Radio_KillTag(byte[] password,  byte[] epc);

    public native int Radio_BlockWriteTag (int  memoryBank,  int wordPtr,  int count,  byte[] password,  byte[] data );
    /**
     * The profile is set as a plain int and read back into an Rfid_Value.
     */
    public native int Radio_SetCurrentLinkProfile (int u8Profile);
    public native int Radio_GetCurrentLinkProfile (Rfid_Value profile );

    public native int  prepareModuleUpdate( UpdateParam operationParam);
    /**
     * The buffer length is passed separately as bufLen rather than taken from firmwareBuf.
     */
    public native int  updateModuleFirmware( byte[] firmwareBuf,  int bufLen);



}
