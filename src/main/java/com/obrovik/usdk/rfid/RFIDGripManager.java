/*
 * Wraps a reader manager to power an RFID module on and off, reboot it, read its model and
 * version, and pass its battery and module-status reports to one RFID53RStatusCallBack.
 * monitorRFDT50Status must run first: it stores the context and callback and starts monitoring.
 * Until then, or after closeModelStatus, the control methods do nothing. Reports are posted to a
 * main-looper Handler, so the battery and status fields change, and the callback runs, on the main
 * thread. moduleState53R is a separate uevent path that hands state integers to a
 * GripStateListener only when they change.
 */
package com.obrovik.usdk.rfid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.obrovik.usdk.grip.RFID53RStatusCallBack;
import com.obrovik.usdk.grip.RFID53RVersionInfoCallBack;
import com.obrovik.usdk.listener.GripStateListener;
import com.obrovik.usdk.util.LogUtils;
import com.selderix.rfid.RfidModuleVersionInfoCallBack;
import com.selderix.rfid.RfidReaderMange;
import com.selderix.rfid.RfidReaderMangeModuleInfoCallBack;
import com.selderix.uevent.observer.UEventListener;
import com.selderix.uevent.observer.UEventManager;

import java.util.Map;

public class RFIDGripManager {
    private final int STOP_FINISH = 3;
    private static final int BATTERY_INFO = 1;
    private static final int BASE_STATUS = 2;
    /**
     * Last state seen by the moduleState53R listeners, shared by all of them; starting at -1, the
     * first event with any other value is delivered.
     */
    private int state = -1;
    /**
     * Last module status decoded in the handler, 0 to 3, and 1 before any report arrives.
     */
    public int modelStatus = 1;

    private static Context mContext;
    private RfidReaderMange rfidReaderMange;
    /**
     * Last forwarded battery level and status; -1 means none yet, so the next reading is
     * forwarded. clearState resets both to -1.
     */
    private int mlevel = -1;
    private int mBatteryChangeState = -1;
    private RFID53RStatusCallBack mRFID53RStatusCallBack;
    private static volatile RFIDGripManager mInstance;
    private static String TAG = RFIDGripManager.class.getSimpleName();
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BATTERY_INFO:
                    Bundle data = msg.getData();
                    int level = data.getInt("level");
                    int status = data.getInt("status");
                    // A reading is forwarded only when its level or status differs from the last
                    // forwarded one. Example: after (80, 1), a new (80, 1) is dropped, while (80,
                    // 0) or (79, 1) is passed on; the second argument is true only when status is
                    // 0.
                    if (mlevel != level) {
                        mlevel = level;
                        mBatteryChangeState = status;
                        if (mRFID53RStatusCallBack != null) {
                            mRFID53RStatusCallBack.onReadBatteryInfo(level, status == 0);
                        }
                    } else {
                        if (mBatteryChangeState != status) {
                            mlevel = level;
                            mBatteryChangeState = status;
                            if (mRFID53RStatusCallBack != null) {
                                mRFID53RStatusCallBack.onReadBatteryInfo(level, status == 0);
                            }
                        }
                    }
                    break;
                case BASE_STATUS:
                    String moduleState = (String) msg.obj;
                    // Codes other than "0" to "3" leave modelStatus unchanged and trigger no
                    // callback.
                    switch (moduleState) {
                        case "0":  // 关闭
                            modelStatus = 0;
                            if (mRFID53RStatusCallBack != null) {
                                mRFID53RStatusCallBack.onModuleStatus(modelStatus);
                            }
                            break;
                        case "1": // 开启
                            modelStatus = 1;
                            if (mRFID53RStatusCallBack != null) {
                                mRFID53RStatusCallBack.onModuleStatus(modelStatus);
                            }
                            break;
                        case "2":  // 关闭中
                            modelStatus = 2;
                            // Forgetting the battery reading here means the first reading after
                            // this state is forwarded even if it matches the old one.
                            clearState();
                            if (mRFID53RStatusCallBack != null) {
                                mRFID53RStatusCallBack.onModuleStatus(modelStatus);
                            }
                            break;
                        case "3":  // 开启中
                            modelStatus = 3;
                            if (mRFID53RStatusCallBack != null) {
                                mRFID53RStatusCallBack.onModuleStatus(modelStatus);
                            }
                            break;
                    }
                    break;
            }
        }
    };

    private int initSleepMS = 1500;

    /**
     * Double-checked locking: the volatile field lets a thread that skips the lock see a fully
     * built instance.
     */
    public static RFIDGripManager getInstance() {
        if (mInstance == null) {
            synchronized (RFIDGripManager.class) {
                if (mInstance == null) {
                    mInstance = new RFIDGripManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * This goes straight to the reader manager's getInstance, so it works before monitoring
     * starts; initModelStatus later calls setEnableLog(false) on the manager it holds.
     */
    public void setEnableLog(boolean isWriteLog) {
        RfidReaderMange.getInstance().setEnableLog(isWriteLog);
    }


    /**
     * Each call adds another UEventManager and listener. All of them compare against the shared
     * state field, so each value is reported once per change; with a null listener, state is only
     * updated.
     */
    public void moduleState53R(GripStateListener listener) {
        UEventManager uEventManager = new UEventManager();
        uEventManager.addModuleListener(new UEventListener() {
            @Override
            public void listener(int newState) {
                LogUtils.v(TAG, "moduleState ==>  " + state + "  " + newState);
                if (state != newState) {
                    state = newState;
                    if (listener != null) {
                        listener.listener(state);
                    }
                }
            }
        });
    }

    // 监听模块状态
    public void monitorRFDT50Status(Context context, RFID53RStatusCallBack callBack) {
        Log.v("USDKManager", "monitorRFDT50Status()");
        // mContext is static, so only the first context is kept; later calls replace the callback
        // and restart monitoring with the stored context.
        if (mContext == null) {
            mContext = context;
        }
        this.mRFID53RStatusCallBack = callBack;
        initModelStatus();
    }

    /**
     * 初始话模块管理类 监听
     */
    private void initModelStatus() {
        if (rfidReaderMange == null) {
            rfidReaderMange = RfidReaderMange.getInstance();
        }
        // initialize and startMonitorModuleInfo run on every call, even when a manager is already
        // held.
        rfidReaderMange.initialize(mContext);
        try {
            rfidReaderMange.startMonitorModuleInfo(new RfidReaderMangeModuleInfoCallBack() {
                @Override
                public void onReadBatteryInfo(Map<String, Object> batteryInfoMap) {
                    // Both callbacks only package data and post it, so the handler alone reads and
                    // writes the state fields. The casts need Integer values under BatteryLevel
                    // and BatteryStatus; unboxing a missing key throws.
                    Message msg = mHandler.obtainMessage();
                    msg.what = BATTERY_INFO;
                    Bundle bundle = new Bundle();
                    bundle.putInt("level", (int) batteryInfoMap.get("BatteryLevel"));
                    bundle.putInt("status", (int) batteryInfoMap.get("BatteryStatus"));
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onModuleStatus(String modelStatusCode) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = BASE_STATUS;
                    msg.obj = modelStatusCode;
                    mHandler.sendMessage(msg);
                }
            });
            if (rfidReaderMange != null) {
                rfidReaderMange.setEnableLog(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开模块电源
     */
    public void enableRFIDModule() {
        if (rfidReaderMange != null) {
            rfidReaderMange.enableRFIDModule();
        }
    }

    /**
     * 关闭模块电源
     */
    public void disableRFIDModule() {
        if (rfidReaderMange != null) {
            rfidReaderMange.disableRFIDModule();
        }
    }

    public String getRfidModel() {
        if (rfidReaderMange != null) {
            return rfidReaderMange.getRfidModel();
        } else {
            return "";
        }
    }

    /**
     * reboot rfid module
     */
    public void rebootModule() {
        if (rfidReaderMange != null) {
            rfidReaderMange.rebootModule();
        }
    }

    private RFID53RVersionInfoCallBack mRFID53RVersionInfoCallBack;

    /**
     * get rfid module version number
     *
     * @param RFID53RVersionInfoCallBack receives the version string
     */
    public void getModuleVersion(RFID53RVersionInfoCallBack RFID53RVersionInfoCallBack) {
        // The reply is routed through this field, which is read when the version arrives, so a
        // later call sends an earlier pending reply to the newer callback. Without a manager, the
        // callback is stored but never called.
        this.mRFID53RVersionInfoCallBack = RFID53RVersionInfoCallBack;
        if (rfidReaderMange != null) {
            rfidReaderMange.getModuleVersion(new RfidModuleVersionInfoCallBack() {
                @Override
                public void onVersionInfo(String versionInfo) {
                    if (mRFID53RVersionInfoCallBack != null) {
                        mRFID53RVersionInfoCallBack.onVersionInfo(versionInfo);
                    }
                }
            });
        }
    }

    private void clearState() {
        mlevel = -1;
        mBatteryChangeState = -1;
    }

    /**
     * After this, monitorRFDT50Status must run again to get and initialize a manager; the status
     * callback and battery fields are kept.
     */
    public void closeModelStatus() {
        if (rfidReaderMange != null) {
            rfidReaderMange.release();
            rfidReaderMange = null;
        }
    }

}
