/*
 * Drives an RFID reader through the ReaderHelp library to find a single tag. onResume powers the
 * reader on and loads a beep sound. init_Vanch_RFID_Reader connects, sets the inventory session
 * from the reader type, takes the first 24-character EPC from the item's tag list, and starts a
 * background thread that calls FindEPC over and over. Each pass sends the current signal strength,
 * as a string in a what=0 message, to the supplied handler. stop_Vanch_Reader ends that thread,
 * waits for it, then stops reading and disconnects.
 */
package logistics.hub.smartx.com.hublib.readers.vanch;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rfid.trans.ReadTag;
import com.rfid.trans.ReaderHelp;
import com.rfid.trans.ReaderParameter;

import java.util.HashMap;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_VHD86G;

public class VanchReader {
    public  ReaderHelp mReaderHelp = new ReaderHelp();
    private Activity activity;
    /**
     * Loop flag for the finder thread; volatile so a false written by stop_Vanch_Reader is seen by
     * that thread.
     */
    private volatile boolean mWorking = true;
    private volatile Thread mThread = null;
    private Handler handler;
    private static SoundPool soundPool;
    /**
     * Static, so it is shared by every instance; key 1 holds the loaded beep's sound id.
     */
    static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    private static AudioManager audioManager;
    private static float volumnRatio;
    /**
     * Last signal strength sent to the handler; it is not reset when a new search starts.
     */
    int rssi = 0;
    public boolean keyPress = false;
    public VanchReader(Activity activity, Handler handler){
        this.activity = activity;
        this.handler = handler;
    }
    public void onDestroy() {
        mReaderHelp.PowerControll(null, false);
    }
    public void onResume() {
        mReaderHelp.PowerControll(null, true);
        initSound();
    }

    public void playSound() {
        mReaderHelp.playSound();
    }
    /**
     * Builds a new SoundPool with up to 10 streams on every call, and registers the beep with
     * ReaderHelp so its playSound uses it.
     */
    public void initSound() {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundMap.put(1, soundPool.load(this.activity, R.raw.barcodebeep, 1));
        audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
        mReaderHelp.SetSoundID(soundMap.get(1), soundPool);
    }
    public void init_Vanch_RFID_Reader(final Item item) {
        if(mReaderHelp == null)
            return;
        // An existing connection is torn down first, so any earlier finder thread is joined and
        // the port closed before reconnecting.
        if(mReaderHelp.isConnect()) {
            stop_Vanch_Reader();
        }
        int res = -1;
        //1- Connection with the RFID Reader
        res = mReaderHelp.Connect(Dialog_RFID_Scanner_VHD86G.RFID_Devport, 57600,1);
        if(res !=0)
            res = mReaderHelp.Connect(Dialog_RFID_Scanner_VHD86G.RFID_Devport, Dialog_RFID_Scanner_VHD86G.RFID_BAUDRATE,1);
        // On a failed connect the parameters are left untouched and no finder thread is started.
        if (res != 0) {
            return;
        }
        if (res == 0) {
            //2- Get Reader Type
            int readerType = mReaderHelp.GetReaderType();

            //3- Taking inventoryPatameter
            ReaderParameter inventoryPatameter=mReaderHelp.GetInventoryPatameter();
            // Session depends on the reader type code
            if (readerType == 33 || readerType == 40 || readerType == 35
                    || readerType == 55 || readerType == 54) {
                inventoryPatameter.Session =1;
            } else if (readerType == 112 || readerType == 113 || readerType == 49) {
                inventoryPatameter.Session=0xFE;
            } else if (readerType == 97 || readerType == 99 || readerType == 101 || readerType == 102) {
                inventoryPatameter.Session=0x01;
            }
            else {
                inventoryPatameter.Session=0x00;
            }
            //4- Sending inventoryPatameter
            mReaderHelp.SetInventoryPatameter(inventoryPatameter);
        }
        String tag = null;
        // With no tags the reader stays connected but no search starts.
        if(item == null || item.getTagRead() == null || item.getTagRead().isEmpty()) {
            return;
        }
        // For example, "[A, B]" loses its brackets and splits on ", " into {"A", "B"}.
        String [] tags = item.getTagRead()
                .replace("[", "")
                .replace("]", "")
                .split(", ");
        for(String aEpc:tags){
            // Only an entry exactly 24 characters long is accepted; the first match wins.
            if (aEpc.length() == 12*2){
                tag =aEpc;
                break;
            }
        }
        if(tag == null) {
            return;
        }
        Log.i("ItemFindAssetActivity", "init_Vanch_RFID_Reader epc: "+ tag+"\n");
        //5- Start finder
        if (mThread == null) {
            Log.i("ItemFindAssetActivity", "init_Vanch_RFID_Reader mThread null \n");
            mWorking = true;
            final String finalEpc = tag;
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (mWorking) {
                        Log.i("ItemFindAssetActivity", "init_Vanch_RFID_Reader while(mWorking) \n");
                        ReadTag tdata = mReaderHelp.FindEPC(finalEpc);
                        if (tdata == null) {
                                Log.i("ItemFindAssetActivity", "TAG NULA \n");
                                // On a miss the strength decays by 2 per pass and is held at 0,
                                // e.g. 5, 3, 1, then 0.
                                if (rssi > 0) {
                                    rssi -= 2;
                                }
                                if (rssi < 0)
                                    rssi = 0;
                                handler.obtainMessage();
                                Message msg1 = handler.obtainMessage();
                                msg1.what = 0;
                                msg1.obj = rssi + "";
                                handler.sendMessage(msg1);
                            }
                        else {
                                Log.i("ItemFindAssetActivity", "Buscando TAG: " + tdata.epcId +"\n");
                                // On a hit the strength jumps to the tag's reported rssi and a
                                // beep plays.
                                rssi = tdata.rssi;
                                mReaderHelp.playSound();
                                handler.obtainMessage();
                                Message msg = handler.obtainMessage();
                                msg.what = 0;
                                msg.obj = rssi + "";
                                handler.sendMessage(msg);
                            }
                        }
                    }
            });
            mThread.start();
        }
    }
    public void stop_Vanch_Reader() {
        Log.i("ItemFindAssetActivity", "stopVanchReader \n");
        if (mThread != null) {
            Log.i("ItemFindAssetActivity", "stopVanchReader: mThread not null \n");
            // Clearing the flag lets the loop exit after its current FindEPC returns; join waits
            // for that, and mThread is cleared even if the wait is interrupted.
            mWorking = false;
            try {
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mThread = null;
        }
        if(mReaderHelp!=null)
        {
            mReaderHelp.StopInventoryLed();
            mReaderHelp.StopRead();
            mReaderHelp.DisConnect();
        }
    }

    public void setOpenScan523(boolean ena)
    {
    }
}
