package com.rscja.deviceapi;

/**
 * Kept for existing callers. All methods are static natives, so the instance from getInstance()
 * carries no state.
 */
@Deprecated
final class UHFApi {

    private static UHFApi single = null;

    private UHFApi() {

    }

    /**
     * The instance is created lazily under the class lock, so concurrent callers get the same
     * object.
     */
    public static synchronized UHFApi getInstance() {
        if (single == null) {
            single = new UHFApi();
        }
        return single;
    }

    static {
        // The libraries load when the class is first used, with UhfReaderCom before UHFApi. If
        // either is missing, class initialisation throws UnsatisfiedLinkError and no native method
        // can be called.
        System.loadLibrary("UhfReaderCom");
        System.loadLibrary("UHFApi");
    }

    /**
     * 选择模块设备
     */
    public native static boolean UhfSelDev(String port, int br);

    /**
     * 建立与读写器的连接
     *
     * @return 设备句柄
     */
    public native static int UhfReaderConnect(String ip, int port, byte flag);

    /**
     * 断开和读写器的连接
     *
     * @param handle 设备句柄
     * @return true: 断开成功 false: 断开失败
     */
    public native static boolean UhfReaderDisconnect(int handle, byte flag);


    /**
     * 添加过滤条件
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfAddFilter(int handle, byte ant, byte index, byte bank, byte point, byte[] mask, byte[] maskdata,byte length, byte[] epc, byte flag);

    /**
     * 删除过滤条件
     *
     * @param handle 设备句柄
     * @param index  过滤区索引
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfDeleteFilterByIndex(int handle, byte index, byte[] ant, byte flag);

    /**
     * 按索引选择过滤条件
     *
     * @param handle 设备句柄
     * @param index  过滤区索引
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfSelectFilterByIndex(int handle, byte index, byte mode, byte[] ant, byte flag);

    /**
     * 开始按索引获取过滤条件
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfStartGetFilterByIndex(int handle, byte index, byte status, byte[] ant, byte flag);

    /**
     * 按索引读取过滤条件
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfReadFilterByIndex(int handle, byte[] index, byte[] mode, byte[] bank,
                                                      byte[] point, byte[] len, byte[] data, byte[] mask, byte[] ant, byte[] status, byte[] count);

    /**
     * 获取频率
     *
     * @param handle      设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfGetFrequency(int handle, byte[] freq, byte[] region, byte[] halfduplex, byte[] freqnum, byte[] findex, byte[] errcode, byte hdmode);

    /**
     * 获取读写器的UID
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfGetReaderUID(int handle, byte[] uid, byte flag);

    /**
     * 获取寄存器的值
     *
     * @param handle 设备句柄
     * @param addr   寄存器地址
     * @param num    寄存器数量
     * @param value  返回寄存器的值
     * @param status 返回的操作结果
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfGetRegister(int handle, int addr, int num, byte[] value, byte[] status, byte flag);

    /**
     * 获取读写器的版本信息
     *
     * @param handle  设备句柄
     * @param version 返回的版本信息数据
     * @param errcode 返回的操作结果
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfGetVersion(int handle, byte[] version, byte[] errcode, byte param);

    /**
     * 获取读写器的输出功率
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfGetPower(int handle, byte[] power, byte flag);

    /**
     * 设置读写器的输出功率
     *
     * @param handle 设备句柄
     * @param ant    天线号
     * @param power  功率
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfSetPower(int handle, byte ant, byte power, byte param);

    /**
     * 设置寄存器的值
     *
     * @param handle 设备句柄
     * @param addr   寄存器地址
     * @param num    寄存器数量
     * @param value  寄存器的值
     * @param status 返回的操作结果
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfSetRegister(final int handle, int addr, int num, byte[] value, byte[] status, byte reserve);

    /**
     * 停止操作
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfStopOperation(int handle, byte reserve);

    /**
     * 恢复寄存器默认值
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfResetRegister(int handle, byte reserve);

    /**
     * 保存参数设置
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfSaveRegister(int handle, byte reserve);


    /**
     * 读取多标签数据
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfGetDataFromMultiTag(int handle, byte[] epc, byte[] tid, byte[] user, byte[] antcountlist, byte[] pPeek, byte[] isrn, byte[] status);

    /**
     * 单步盘存标签
     *
     * @param handle  设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfInventorySingleTag(int handle, byte[] uidbuff, byte[] ant, byte reserve);

    /**
     * 按EPC擦除标签数据
     *
     * @param handle  设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfEraseDataByEPC(int handle, byte[] uid, byte uidLen, byte[] accpwd, byte membank, byte[] word, byte[] status, byte reserve);

    /**
     * 擦除单标签数据
     *
     * @param handle     设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfEraseDataFromSingleTag(int handle, byte[] uidbuff, byte uidlen, byte[] kpwd, byte membank, byte[] word, byte[] status, byte reserve);

    /**
     * 进入休眠模式
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfEnterSleepMode(int handle, byte reserve);

    /**
     * 启动盘存标签
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfStartInventory(final int handle, byte sessiontarget, byte ant, byte reserve);

    /**
     * 连续盘存标签
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfReadInventory(int handle, byte[] epc, byte[] ant);

    /**
     * 启动读取多标签数据
     *
     * @param handle  设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfStartReadDataFromMultiTag(final int handle, byte[] data, byte dlen, byte[] adr, byte membank, byte len, byte[] ant, byte rn);

    /**
     * 提交更新
     *
     * @param handle 设备句柄
     * @param status 状态信息
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfUpdateCommit(int handle, byte[] status, byte reserve);

    /**
     * 按EPC读取标签最大数据
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfReadMaxDataByEPC(int handle, byte[] epc, byte epcLength, byte[] pwd, byte[] membank, byte[] word,
                                                     byte[] data, byte[] err, byte reserve);

    /**
     * 读取单标签最大数据
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfReadMaxDataFromSingleTag(int handle, byte[] uid, byte ant, byte[] membank, byte[] word, byte[] kpwd,
                                                             byte[] data, byte[] status, byte[] errcode, byte flag);

    /**
     * 按EPC读取标签数据
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfReadDataByEPC(int handle, byte[] epc, byte epcLength, byte[] pwd, byte membank, byte[] word,
                                                  byte[] data, byte[] err, byte reserve);

    /**
     * 读取单标签数据
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfReadDataFromSingleTag(int handle, byte[] uid, byte len, byte[] kpwd, byte membank, byte[] word,
                                                          byte[] data, byte[] status, byte[] errcode, byte ant);

    /**
     * 按EPC写入标签数据
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfWriteDataByEPC(final int handle, byte[] epc, byte epclen, byte[] data, byte dlen, byte[] membank, byte[] word, byte[] err, byte reserve);

    /**
     * 设置频率
     *
     * @param handle    设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfSetFrequency(int handle, byte mode, byte region, byte[] freqTable, byte hdmode, byte findex, byte distance, byte reserved);

    /**
     * 查询功放状态
     *
     * @param handle 设备句柄
     * @param status 返回状态
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfGetPaStatus(int handle, byte[] status, byte flag);


    /**
     * 写入单标签数据
     *
     * @param handle     设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfWriteDataToSingleTag(int handle, byte[] data, byte len, byte[] writedata, byte dataLength, byte[] membank, byte[] word, byte[] status, byte[] tag, byte ant);


    /**
     * 块写入单标签数据
     *
     * @param handle      设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfBlockWriteDataToSingleTag(int handle, byte[] uid, byte uidLen, byte[] kpwd, byte membank, byte[] word,
                                                              byte[] blockWords, byte[] data, byte[] status, byte[] errcode, byte[] tag, byte ant);

    /**
     * 块根据EPC写入标签数据
     *
     * @param handle      设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfBlockWriteDataByEPC(int handle, byte[] epc, byte epclen, byte[] kpwd, byte membank, byte[] word, byte[] data, byte[] blockwords, byte[] status, byte[] errcode, byte[] macepc, byte param);


    /**
     * 块根据EPC写入标签EPC号
     *
     * @param handle      设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfBlockWriteEPCByEPC(int handle, byte[] epc, byte epclen, byte[] kpwd, byte[] writedata, byte[] isResult, byte[] status, byte[] errcode, byte[] macepc, byte param);

    /**
     * 块写入单标签EPC号
     *
     * @param handle      设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfBlockWriteEPCToSingleTag(int handle, byte[] kpwd, byte len, byte[] writedata, byte[] isResult, byte[] dataLength, byte[] status, byte[] errcode, byte[] tag, byte ant);

    /**
     * 销毁单标签
     *
     * @param handle  设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfKillSingleTag(int handle, byte[] kpwd, byte[] uid, byte[] status, byte reserve);

    /**
     * 按EPC销毁标签
     *
     * @param handle  设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfKillTagByEPC(int handle, byte[] epc, byte[] kpwd, byte[] status, byte reserve);

    /**
     * 按EPC锁定标签存储区
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfLockMemByEPC(int handle, byte[] epc, byte[] kpwd, byte[] membank, byte[] errcode, byte reserve);

    /**
     * 锁定单标签存储区
     *
     * @param handle 设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfLockMemFromSingleTag(int handle,  byte[] membank, byte[] keyaction, byte[] kpwd, byte[] errcode, byte reserve);

    /**
     * 发送升级数据大小
     *
     * @param handle  设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfUpdateSendSize(int handle, byte[] size, byte[] status, byte reserve);

    /**
     * 发送升级数据
     *
     * @param handle  设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfUpdateSendData(int handle, byte[] rn, byte len, byte type,  int address, byte[] status, byte reserve);

    /**
     * 发送升级RN32
     *
     * @param handle  设备句柄
     * @return true: 成功 false: 失败
     */
    public native static boolean UhfUpdateSendRN32(int handle, byte[] writedata, byte[] status, byte ant);
    /**
     * Unlike the other calls, this returns an int rather than a boolean, and it takes a port name
     * and baud rate instead of a device handle.
     */
    public native static int UhfUpdateInit(String port, int br, byte[] status, byte[] version, byte reserve);
}
