/*
 * Drives a UHF tag reader over a Bluetooth link set through setBluetoothData. Each read request
 * carries a sequence number, and the number echoed back is checked before the next one is used.
 * startInventoryTag sends the start command and, when an inventory callback is set, starts an
 * InventoryThread that keeps calling readTagFromBufferList and passes each tag to the callback;
 * readTagFromBuffer serves the same lists one tag at a time. An 0xE3 reply switches the reader to
 * draining frames without sending requests, and otherwise the parser follows rssiMode or the
 * link's own RSSI support. A disconnect clears inventorying and that mode and stops the thread.
 */
package com.rscja.team.qcom.uhfble;

import android.content.Context;
import android.os.SystemClock;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.ConnectionStatusCallback;
import com.rscja.deviceapi.interfaces.IBluetoothData;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.deviceapi.interfaces.IUHFLocationCallback;
import com.rscja.deviceapi.interfaces.IUHFRadarLocationCallback;
import com.rscja.deviceapi.interfaces.IUhfBle;
import com.rscja.team.qcom.ble.cmd.ResponseFrame;
import com.rscja.team.qcom.deviceapi.UhfBleIndexedProtocol;
import com.rscja.team.qcom.deviceapi.UhfBleProtocol;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class UhfBleReader52 extends BaseUhfReader implements IUhfBle, ConnectionStatusCallback {

    private final String logTag = "RFIDWithUHFBLEN52";
    private List<UHFTAGInfo> tagBuffer = null;
    private IBluetoothData bluetoothData = null;
    protected final int defaultTimeoutMs = 1000;
    /**
     * -1 means unset. setSupportRssi sets 0 or 1, and an 0xE3 reply forces 1.
     */
    private int rssiMode = -1; //0 没有EPC+TID+USER，1有EPC+TID+USER


    private IUHFInventoryCallback inventoryCallback = null;
    private UhfBleProtocol commandFactory = new UhfBleProtocol();
    private boolean tidUserMode = false;

    /**
     * startInventoryTag resets it to 0, and it is wrapped back to 1 before use when it is 0 or
     * above maxSendIndex. sendRetryCount counts requests sent with the current index, timeouts
     * included, and is reset when the index advances.
     */
    int sendIndex = 0; //用于指令发送，有效值在1~10000之间，该序列号主要是对返回的数据进行判断
    int sendRetryCount = 0; //用于指令发送，
    private int[] indexHistory = new int[100];


    private boolean inventorying = false;// 判断是否正在盘存


    @Override
    public void getStatus(ConnectionStatus connectionStatus, Object o) {
        LogUtility_qcom.myLogDebug(logTag, "getStatus  status=" + connectionStatus);
        // Clearing inventorying matters because startInventoryTag returns early while it is set;
        // clearing tidUserMode makes the next read send requests and learn the reply type again.
        if (connectionStatus == ConnectionStatus.DISCONNECTED) {
            inventorying = false;
            tidUserMode = false;

            stopInventoryThread();
        }
    }

    @Override
    public boolean isInventorying() {
        return inventorying;
    }

    @Override
    public UHFTAGInfo readTagFromBuffer() {
        if (tagBuffer != null && tagBuffer.size() > 0) {
            UHFTAGInfo uhftagInfo = tagBuffer.get(0);
            tagBuffer.remove(0);
            return uhftagInfo;
        }

        List<UHFTAGInfo> uhftagInfos = readTagFromBufferList();
        tagBuffer = uhftagInfos;

        if (tagBuffer != null && tagBuffer.size() > 0) {
            UHFTAGInfo uhftagInfo = tagBuffer.get(0);
            tagBuffer.remove(0);

            return uhftagInfo;
        }

        return null;
    }


    @Override
    public List<UHFTAGInfo> readTagFromBufferList() {
        byte inData[] = null;
        ResponseFrame response = null;
        if (!tidUserMode) {
            if (sendIndex <= 0 || sendIndex > maxSendIndex) {
                sendIndex = 1;
            }
            sendRetryCount++;
            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList sendIndex=" + sendIndex + " sendCountFlag=" + sendRetryCount);
            }
            byte data[] = UhfBleIndexedProtocol.getInstance().getReadTagSendData(sendIndex);
            bluetoothData.send(data);
            long timeMix = SystemClock.uptimeMillis();
            while ((SystemClock.uptimeMillis() - timeMix) < 300) {
                SystemClock.sleep(5);
                response = bluetoothData.getTagCmd();
                if (response != null) {
                    inData = response.data;
                    if (response.command == 0xE3) {
                        rssiMode = 1;
                        tidUserMode = true;
                    }
                    break;
                }
            }
            if (inData != null && inData.length >= 2) {
                // The first two data bytes hold the echoed index, big-endian. A mismatch keeps the
                // same index for the next call, but only while fewer than 3 requests have used it.
                // Example: with sendIndex 7, reply bytes 0x00 0x07 move it to 8, while 0x00 0x06
                // on the first try keeps 7. On the third request with index 7, any reply moves it
                // on.
                int inSendIndex = ((inData[0] & 0xff) << 8) | (inData[1] & 0xff);
                if (inSendIndex != sendIndex && sendRetryCount < 3) {
                    //发送和接收的数据索引不匹配
                    if (LogUtility_qcom.isDebug()) {
                        LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList 发送和接收的数据索引不匹配 sendIndex=" + inSendIndex);
                    }
                } else {
                    sendIndex++;
                    sendRetryCount = 0;
                }
            }
        } else {
            response = bluetoothData.getTagCmd();
            if (response != null) {
                inData = response.data;
            }
        }

        List<UHFTAGInfo> list = null;
        // 获取盘存等操作的数据
        if (inData == null || inData.length < 2) {
            LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList sendIndex=" + sendIndex + "失败!" + "  inData=" + inData);
        } else {
            if (tidUserMode) {
                // In tidUserMode, frames with any other command give null.
                if (response.command == 0xE3) {
                    list = commandFactory.parseTagFrame(response);
                }
            } else {
                if (rssiMode == 1) {
                    list = commandFactory.parseReadTagDataEPC_TID_USER(response.data);
                } else if (rssiMode == 0) {
                    list = commandFactory.parseReadTagData_EPC(response.data);
                } else {
                    // 未设置时按蓝牙设备是否支持RSSI解析
                    if (bluetoothData.isSupportRssi()) {
                        list = commandFactory.parseReadTagDataEPC_TID_USER(response.data);
                    } else {
                        list = commandFactory.parseReadTagData_EPC(response.data);
                    }
                }
            }


            if (LogUtility_qcom.isDebug()) {
                int listSize = 0;
                if (list != null) {
                    listSize = list.size();
                }
                LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList list.size=" + listSize + " 原始数据=" + (StringUtility.bytesHexString(inData, inData.length)));
            }

            for (int i = 0; list != null && i < list.size(); i++) {
                list.get(i).setExtraData("address", bluetoothData.getBluetoothDeviceAddress());
            }
            // Frames of 2 to 4 bytes still pass the index check, parsing and logging, but give
            // null, so the thread treats them as no tags.
            if (inData.length < 5) {
                return null;
            }
        }

        return list;

    }

    @Override
    public List<UHFTAGInfo> readTagFromBufferList_EpcTidUser() {
        return readTagFromBufferList();
    }

    @Override
    public void setInventoryCallback(IUHFInventoryCallback callback) {
        inventoryCallback = callback;
    }

    @Override
    public void setSupportRssi(boolean isSupport) {
        if (isSupport) {
            rssiMode = 1;
        } else {
            rssiMode = 0;
        }
    }

    @Override
    public boolean startInventoryTag() {
        if (isInventorying()) {
            return true;
        }
        sendIndex = 0;
        sendRetryCount = 0;
        inventorying = true;
        LogUtility_qcom.myLogDebug(logTag, "startInventoryTag being");
        byte[] data = commandFactory.getStartInventoryTagSendData();
        try {
            // Tries the send at most twice, 200 ms apart; a second failure clears inventorying and
            // returns false.
            for (int i = 0; i < 2 && !bluetoothData.send(data); i++) {
                if (i == 1) {
                    LogUtility_qcom.myLogDebug(logTag, "startInventoryTag fail");
                    inventorying = false;
                    return false;
                }
                Thread.sleep(200);
            }
            // An interrupt during these sleeps is only printed, and the start still reports
            // success.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        startInventoryThread();
        return true;
    }


    class InventoryThread extends Thread {
        boolean stopped = false;
        Object lock = new Object();
        /**
         * Refreshed on every empty poll while inventorying and whenever tags arrive. After a stop,
         * polling goes on every 200 ms until 2000 ms pass with no tags, so late frames still reach
         * the callback. The thread then idles in 100 ms waits until it is stopped or inventory
         * resumes.
         */
        long lastActiveTime = SystemClock.elapsedRealtime();//盘存返回结果的时间

        public void wakeUp() {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        public void stopThread() {
            stopped = true;
            wakeUp();
        }

        @Override
        public void run() {
            LogUtility_qcom.myLogDebug(logTag, "start InventoryThread!");

            while (!stopped) {
                if (!isInventorying()) {
                    if (SystemClock.elapsedRealtime() - lastActiveTime > 2000) {
                        synchronized (lock) {
                            try {
                                lock.wait(100);
                            } catch (InterruptedException e) {
                            }
                        }
                        continue;
                    }
                }


                boolean bStart = false;
                // 获取盘存等操作的数据
                List<UHFTAGInfo> list = readTagFromBufferList();
                if (list != null && !list.isEmpty()) { // 判断读到标签数据

                    bStart = true;

                    lastActiveTime = SystemClock.elapsedRealtime();
                    if (inventoryCallback != null) {
                        for (UHFTAGInfo info : list) {
                            inventoryCallback.callback(info);
                        }
                    }
                }

                // The 10 ms wait keeps polling fast during inventory, and the 200 ms wait slows
                // the drain after a stop.
                if (!bStart) {
                    try {
                        synchronized (lock) {
                            if (isInventorying()) {
                                lastActiveTime = SystemClock.elapsedRealtime();
                                lock.wait(10);
                            } else {
                                lock.wait(200);
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            LogUtility_qcom.myLogDebug(logTag, "end InventoryThread!");
        }
    }

    private InventoryThread inventoryThread = null;

    /**
     * Discards tagBuffer and any queued lists before a run. A thread is created only when a
     * callback is set and none exists, and an existing thread is not woken: it leaves its 100 ms
     * idle wait on its own.
     */
    public synchronized void startInventoryThread() {
        tagBuffer = null;
        tagQueue.clear();
        if (inventoryCallback != null) {
            if (inventoryThread == null) {
                inventoryThread = new InventoryThread();
                inventoryThread.start();
            }
        }
    }

    private void stopInventoryThread() {
        if (inventoryThread != null) {
            inventoryThread.stopThread();
            inventoryThread = null;
        }
    }

    @Override
    public synchronized boolean startLocation(Context context, String strEPC, int threshold, int thresholdType, IUHFLocationCallback callback) {
        stopInventoryThread();
        return true;
    }

    @Override
    public boolean startRadarLocation(Context context, String strEPC, int threshold, int thresholdType, IUHFRadarLocationCallback callback) {
        stopInventoryThread();
        return true;
    }

    @Override
    public synchronized boolean stopInventory() {
        if (!this.isInventorying()) {
            LogUtility_qcom.myLogErr(logTag, "stopInventory() isInventorying()=false");
            return true;
        }
        LogUtility_qcom.myLogDebug(logTag, "stopInventory");
        for (int i = 0; i < 5; i++) {
            byte data[] = commandFactory.getStopInventorySendData();
            if (bluetoothData.sendAndReceive(data, 300) != null) {
                SystemClock.sleep(100);
                break;
            }
        }
        inventorying = false;
        LogUtility_qcom.myLogDebug(logTag, "stopInventory 准备停止线程!");
        return true;
    }

    private int stopRetryCount = 5;
    /**
     * Holds at most 10240 lists, and startInventoryThread empties it before each run.
     */
    private LinkedBlockingQueue<List<UHFTAGInfo>> tagQueue = new LinkedBlockingQueue<List<UHFTAGInfo>>(1024 * 10); //临时数据存储区
    private int maxSendIndex = 10000;


    @Override
    public boolean sendData(byte[] data) {
        return bluetoothData.send(data);
    }

    public void setBluetoothData(IBluetoothData bluetoothData) {
        this.bluetoothData = bluetoothData;
    }
}
