/*
 * Drives a UHF tag reader over a Bluetooth link set through setBluetoothData and turns its replies
 * into UHFTAGInfo lists. startInventoryTag sends the start command and, when an inventory callback
 * is set, starts or wakes an InventoryThread. That thread keeps calling readTagFromBufferList and
 * hands each tag to the callback, while readTagFromBuffer serves the same lists one tag at a time.
 * Reads send a request until the first 0xE3 reply, and after that they only drain frames already
 * received. stopInventory clears the flag the thread watches, and a disconnect stops the thread
 * and leaves the 0xE3 mode.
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
import com.rscja.team.qcom.deviceapi.UhfBleProtocol;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.List;

public class UhfBleReader51 extends BaseUhfReader implements IUhfBle, ConnectionStatusCallback {

    private final String logTag = "RFIDWithUHFBLEN51";
    protected UhfBleProtocol commandFactory = null;
    private List<UHFTAGInfo> tagBuffer = null;
    protected final int readTimeoutMs = 400; // 等待标签数据的超时时长
    protected final int timeoutMs = 1000;


    public UhfBleReader51() {
        super();
        commandFactory = new UhfBleProtocol();
    }


    /**
     * Acts only when an inventory callback is set, since the thread's only output is that
     * callback. An existing thread is woken from its idle wait instead of being replaced.
     */
    private synchronized void startInventoryThread() {
        LogUtility_qcom.myLogDebug(logTag, "startInventoryThread  inventoryCallback=" + inventoryCallback);
        if (inventoryCallback != null) {
            if (inventoryThread != null) {
                inventoryThread.wakeUp();
            }

            if (inventoryThread == null) {
                inventoryThread = new InventoryThread();
                inventoryThread.start();
            }

        }
    }

    /**
     * Only flags the thread and wakes it, so it ends after its current pass; dropping the
     * reference lets the next start create a new thread.
     */
    private synchronized void stopInventoryThread() {
        if (inventoryThread != null) {
            inventoryThread.stopThread();
            inventoryThread = null;
        }
    }

    @Override
    public void getStatus(ConnectionStatus connectionStatus, Object o) {
        if (connectionStatus == ConnectionStatus.CONNECTED) {

        } else if (connectionStatus == ConnectionStatus.DISCONNECTED) {
            // Clearing tidUserMode makes the next read send a request again and learn the reply
            // type anew on the new connection.
            tidUserMode = false;
            stopInventoryThread();
        }
    }

    /**
     * InventoryThread reads this flag to choose between fast polling and its 2-second drain before
     * idling.
     */
    private boolean inventorying = false;// 判断是否正在盘存


    @Override
    public boolean isInventorying() {
        return inventorying;
    }


    @Override
    public synchronized UHFTAGInfo readTagFromBuffer() {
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

    /**
     * supportRssi picks the EPC+TID+USER parser over the EPC-only one. Once an 0xE3 reply sets
     * tidUserMode, requests are no longer sent and only 0xE3 frames are parsed.
     */
    private boolean supportRssi = false;
    private boolean tidUserMode = false;

    @Override
    public synchronized List<UHFTAGInfo> readTagFromBufferList() {
        byte inData[] = null;
        ResponseFrame response = null;
        if (!tidUserMode) {
            byte data[] = commandFactory.getReadTagSendData();
            bluetoothData.send(data);
            long timeMix = SystemClock.uptimeMillis();
            while ((SystemClock.uptimeMillis() - timeMix) < readTimeoutMs) {
                response = bluetoothData.getTagCmd();
                if (response != null) {
                    inData = response.data;
                    // Stays set until a disconnect, and this same frame is then parsed with
                    // parseTagFrame below.
                    if (response.command == 0xE3) {
                        supportRssi = true;
                        tidUserMode = true;
                    }
                    break;
                }
                SystemClock.sleep(20);
            }
        } else {
            response = bluetoothData.getTagCmd();
            if (response != null) {
                inData = response.data;
            }
        }

        List<UHFTAGInfo> list = null;
        // 获取盘存等操作的数据
        if (inData == null || inData.length < 5) {
        } else {

            if (tidUserMode) {
                if (response.command == 0xE3) {
                    list = commandFactory.parseTagFrame(response);
                }
            } else {

                if (supportRssi) {
                    list = commandFactory.parseReadTagDataEPC_TID_USER(inData);
                } else {
                    list = commandFactory.parseReadTagData_EPC(inData);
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
        }
        return list;

    }

    @Override
    public synchronized List<UHFTAGInfo> readTagFromBufferList_EpcTidUser() {
        return readTagFromBufferList();
    }

    @Override
    public void setInventoryCallback(IUHFInventoryCallback callback) {
        LogUtility_qcom.myLogV(logTag, "setInventoryCallback inventoryCallback=" + callback);
        inventoryCallback = callback;
    }

    @Override
    public void setSupportRssi(boolean isSupport) {
        supportRssi = isSupport;
    }

    @Override
    public boolean startInventoryTag() {
        // Dropping tags left from an earlier run makes readTagFromBuffer start from fresh reads.
        tagBuffer = null;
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

        inventorying = true;
        startInventoryThread();

        return true;
    }

    class InventoryThread extends Thread {
        boolean stopped = false;
        Object lock = new Object();
        /**
         * Refreshed when tags arrive and on every empty poll while inventorying. Example: if the
         * last refresh was at stop time t, empty polls repeat every 200 ms until t+2000 ms, and
         * then the thread idles in 100 ms waits.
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
    private IUHFInventoryCallback inventoryCallback = null;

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
    public boolean stopInventory() {
        for (int i = 0; i < 5; i++) {
            byte data[] = commandFactory.getStopInventorySendData();
            if (bluetoothData.sendAndReceive(data, 300) != null) {
                SystemClock.sleep(100);
                break;
            }
        }
        inventorying = false;
        return true;
    }

    /**
     * Per instance, so each reader uses the connection set on it.
     */
    IBluetoothData bluetoothData;

    public void setBluetoothData(IBluetoothData bluetoothData) {
        this.bluetoothData = bluetoothData;
    }
}
