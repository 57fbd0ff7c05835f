/*
 * Connects to an RFID reader over a serial port and adds each tag EPC it reports to the shared
 * scan list. The constructor powers the reader on, disables the device scan key and loads a beep
 * sound for the reader library, and show then starts TimerCountInitReaders. initReaders creates
 * the Handler first, because every later path posts to it: the tag callback, the stop callback and
 * the 200 ms timer. Only RFID mode on device code D021 connects, on the UI thread, and picks an
 * inventory session from the reader type. Trigger key 566 and the continuous-read checkbox start
 * and stop reads. stop_RFID stops reading and, unless a restart is in progress, re-enables the
 * scan key and disconnects.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.android.hdms.HDMSManager;
import com.android.hdms.scanner.ScanManager;
import com.rfid.trans.ReadTag;
import com.rfid.trans.ReaderHelp;
import com.rfid.trans.ReaderParameter;
import com.rfid.trans.TagCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_VHD86G extends Dialog_RFID_Scanner_Base {
    /**
     * Static, so it is shared by every instance; key 1 holds the sound id returned by
     * SoundPool.load in initSound.
     */
    static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    /**
     * init_RFID connects to this serial device at RFID_BAUDRATE first, then retries at 57600 when
     * the return code is not 0.
     */
    public static String RFID_Devport = "/dev/ttyHS1";
    public static  int RFID_BAUDRATE = 115200;
    private static SoundPool soundPool;
    private static AudioManager am;
    /**
     * The three message codes handled by the Handler built in initReaders; MsgCallback and the
     * timer in init_RFID send them.
     */
    private static final int MSG_UPDATE_LISTVIEW = 0;
    private static final int MSG_UPDATE_TIME = 1;
    private static final int MSG_UPDATE_STOP = 3;
    private static float volumnRatio;
    /**
     * Null until initReaders runs, so MsgCallback and the timer task must not fire before that.
     */
    Handler handler;
    /**
     * Read in seconds by the timer in init_RFID; 0 means no time limit.
     */
    public static int runtime ;

    private ScanManager mScanManager;
    private Timer mTimer;

    /**
     * stop_RFID sets this to null unless a restart is in progress, which is why the later users
     * check it for null.
     */
    public ReaderHelp mReaderHelp = new ReaderHelp();
    /**
     * Set when key 566 starts a scan and cleared in onKeyUp, so onKeyDown can tell a first press
     * from further down events while the key is held.
     */
    private boolean keyPress = false;

    public Dialog_RFID_Scanner_VHD86G(BaseActivity baseActivity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scan_type, IDialog_Scanner iScannerResult, Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);
        int RFIDpower =  ApplicationSupport.getInstance().getAppSetting().getScanPower();
        // The power bar's maximum is 33, and its starting value comes from the saved scan power
        // setting.
        sb_alien_transmit_power.setMax(33);
        sb_alien_transmit_power.setProgress(RFIDpower);
        layout_rfid_power.setVisibility(View.VISIBLE);
        lay_continuos_reader.setVisibility(View.VISIBLE);
        cb_continuos_reader.setVisibility(View.VISIBLE);
        cb_continuos_reader.setChecked(false);
        layout_volume.setVisibility(View.GONE);
        // The scanner module is fetched on the UI thread; its scan key stays disabled until
        // stop_RFID re-enables it on a full stop.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mScanManager = (ScanManager) HDMSManager.getInstance().getModuleManager(HDMSManager.MODULE_TYPE.SCANNER);
                if (mScanManager != null) {
                    mScanManager.disableScanKey(true);
                }
            }
        });

        // Both the reader library and PowerUtils switch the module on before any connect attempt,
        // and closeDialog switches both off again.
        mReaderHelp.PowerControll(null, true);
        PowerUtils.powerCtrl(PowerUtils.POWER_ON);
        initSound();

    }

    public void show() {
        super.show();
        // The countdown starts only after the dialog is shown, so its views exist before readers
        // are initialised.
        new TimerCountInitReaders(300, 100).start();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        // A settings change schedules a reader restart with a longer 3000 ms countdown.
        new TimerCountRestartReaders(3000, 1000).start();
    }

    public void initReaders() {
      try{
        // Created with the no-argument constructor, so it is bound to the Looper of the thread
        // that calls initReaders, and that thread must have one.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case MSG_UPDATE_LISTVIEW:
                            // Adding an empty string turns a null obj into "null". The split keeps
                            // the text before the first comma, e.g. "E2001234" stays "E2001234",
                            // because MsgCallback sends only the uppercased EPC.
                            String info = msg.obj + "";
                            String[] parts = info.split(",");

                            String epc = parts[0];//EPC
                            addTagToList(epc, epc, 0, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
                            break;
                        case MSG_UPDATE_TIME: {
                        }
                        break;
                        case MSG_UPDATE_STOP: {

                            // The stop is handled only while the timer exists, so a second stop
                            // callback after the timer is cleared does nothing.
                            if (mTimer != null)
                            {
                                mTimer.cancel();
                                mTimer =null;
                                stopInventory();

                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }

        };

        // Barcode mode closes the dialog and powers the reader off. RFID mode on any other device
        // code, and any other scan type, leave the dialog open without connecting.
        if (this.mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
            if(companyDevices.getCode().equalsIgnoreCase("D021")) {
                init_RFID();
            }
        } else if (this.mScanType.equals(AppInit.SCAN_TYPE.BARCODE)){
            closeDialog();
        }
      }catch (Throwable ex){
          ex.printStackTrace();
      }
    }

    private void initSound()
    {
        // The pool allows up to 10 streams. The loaded sound id and the pool are handed to the
        // reader library, which plays the beep itself.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundMap.put(1, soundPool.load(getContext(), R.raw.barcodebeep, 1));
        am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mReaderHelp.SetSoundID(soundMap.get(1), soundPool);
    }

    private void closeDialog() {
        // Power is switched off before the dialog is dismissed and cancelled, so the module is not
        // left powered after the dialog is gone.
        mReaderHelp.PowerControll(null, false);
        PowerUtils.powerCtrl(PowerUtils.POWER_OFF);
        dismiss();
        cancel();
    }

    public void stopReaders() {
        stop_RFID();
    }

    private void init_RFID() {
        try {
            mBaseActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (mReaderHelp == null) {
                        return;
                    }
                    // A reconnect, such as after a settings restart, first stops reading and drops
                    // the existing connection.
                    if (mReaderHelp.isConnect()) {
                        stopInventory();
                        mReaderHelp.DisConnect();
                    }
                    mReaderHelp.Connect(RFID_Devport, RFID_BAUDRATE, 1);

                    // A return value of 0 means connected; any other value triggers one retry at
                    // 57600 baud.
                    int ret = mReaderHelp.Connect(RFID_Devport, RFID_BAUDRATE, 1);
                    // fall back to the lower baud rate
                    if(ret!= 0){
                        ret = mReaderHelp.Connect(RFID_Devport, 57600, 1);
                    }

                    if (ret == 0) {
                        // The inventory session is chosen from the reader type code: listed groups
                        // get 1 or 254, and any unlisted type gets 0.
                        int rdrtype = mReaderHelp.GetReaderType();
                        ReaderParameter param = mReaderHelp.GetInventoryPatameter();
                        if (rdrtype == 0x21 || rdrtype == 0x28 || rdrtype == 0x23 || rdrtype == 0x37
                                || rdrtype == 0x36) {
                            param.Session = 1;
                        } else if (rdrtype == 0x70 || rdrtype == 0x71 || rdrtype == 0x31) {
                            param.Session = 254;
                        } else if (rdrtype == 0x61 || rdrtype == 0x63 || rdrtype == 0x65 || rdrtype == 0x66) {
                            param.Session = 1;
                        } else {
                            param.Session = 0;
                        }
                        Setting setting = ApplicationSupport.getInstance().getAppSetting();
                        mReaderHelp.SetCallBack(new MsgCallback());
                        mReaderHelp.SetInventoryPatameter(param);
                        // The timer posts the elapsed milliseconds every 200 ms. With runtime 3, a
                        // tick at 3200 ms exceeds 3000, so stopInventory runs on every tick after
                        // that.
                        final long beginTime = System.currentTimeMillis();
                        mTimer = new Timer();
                        mTimer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                final long endTime = System.currentTimeMillis();
                                Message msg = handler.obtainMessage();
                                msg.what = MSG_UPDATE_TIME;
                                msg.obj = String.valueOf((endTime - beginTime));
                                handler.sendMessage(msg);
                                if(runtime!=0 && (endTime - beginTime) > runtime*1000) {
                                    stopInventory();
                                }
                            }
                        }, 0, 200);
                        updateScanLabel(mBaseActivity.getString(R.string.app_scanner_reader_orca_connected), false);
                        btn_cancel_scan.setEnabled(true);
                        btn_finish_scan.setEnabled(true);
                    } else {
                        // The return code of the last connect attempt is shown, the timer is
                        // cleared and Finish is disabled, but Cancel stays enabled.
                        updateScanLabel("Connection error - Result " + ret, true);
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        btn_cancel_scan.setEnabled(true);
                        btn_finish_scan.setEnabled(false);
                    }
                    // The listener is attached whether or not the connection succeeded. Each
                    // toggle stops the current read, then starts a continuous read when checked or
                    // a single scan when unchecked.
                    try{
                        if (cb_continuos_reader!=null)
                        {
                            cb_continuos_reader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {
                                    stopInventory();
                                    if (mReaderHelp != null) {
                                        if (isChecked) {
                                            mReaderHelp.StartRead();
                                        } else {
                                            mReaderHelp.ScanRfid();
                                        }
                                    }
                                }
                            });
                        }
                    }catch (Throwable ex)
                    {
                        ex.printStackTrace();
                    }

                }
            });
        } catch (Throwable ex) {

            // Failures reported here go to the crash handler and to the listener as
            // DEVICE_LIB_ERROR, and then the reader is powered off and the dialog closed.
            CrashUtils.crashSystem(mBaseActivity, ex);

            setCancelable(true);

            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, ex.getMessage());
            closeDialog();

            ex.printStackTrace();
        }


    }

    /**
     * The reader library calls these methods, and they hand their data to the Handler instead of
     * updating the UI directly.
     */
    public class MsgCallback implements TagCallback {

        @Override
        public void tagCallback(ReadTag tag) {

            try {
                String data = "";
                String reserve = "";

                // A tag with no EPC is posted as an empty string.
                if (tag.epcId != null) {
                    data = tag.epcId.toUpperCase();
                }
                if (tag.memId != null) {
                    reserve = tag.memId.toUpperCase();
                }
                Message msg = handler.obtainMessage();
                msg.what = MSG_UPDATE_LISTVIEW;
                msg.obj = data;
                handler.sendMessage(msg);

            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void StopReadCallBack() {

            // Ends with MSG_UPDATE_STOP, which cancels the timer and stops the inventory only if
            // the timer is still running.
            Message msg = handler.obtainMessage();
            msg.what = MSG_UPDATE_STOP;
            msg.obj = "";
            handler.sendMessage(msg);
        }
    }

    private void stop_RFID() {
        // This flag is set before any cleanup, so it is set even when a later step throws.
        mFinishReader = true;
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            if (mReaderHelp!= null)
            {
                mReaderHelp.StopInventoryLed();
                mReaderHelp.StopRead();
                // During a restart the connection and scan-key state are kept, and init_RFID then
                // disconnects and reconnects itself.
                if (!mIsRestartingReader) {
                    if (mScanManager!=null)
                        mScanManager.disableScanKey(false);
                    mReaderHelp.DisConnect();
                    mReaderHelp=null;
                }
            }
        } catch (Throwable ex) {
            CrashUtils.crashSystem(getContext(), ex);
            ex.printStackTrace();
        }
    }

    /**
     * Stops the read and the inventory LED and does nothing if the reader was already released.
     */
    private void stopInventory() {
        if (mReaderHelp!= null)
        {
            mReaderHelp.StopRead();
            mReaderHelp.StopInventoryLed();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first down event of key 566 starts a single scan, but only while a reader exists. A
        // further down event before key up stops the inventory instead.
        if(keyCode==566 && !keyPress){
            if  (mReaderHelp!= null) {
                keyPress = true;
                mReaderHelp.ScanRfid();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here without calling super, so it does not close the dialog.
            return true;
        } else if (keyCode==566 && keyPress) {
                stopInventory();
        }

        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode==566){
             keyPress = false;
        }
        return super.onKeyUp(keyCode, event);
    }



}
