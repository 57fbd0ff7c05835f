package logistics.hub.melmerix.com.hublib.readers.selderix;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.obrovik.usdk.RFIDSDKManager;
import com.obrovik.usdk.bean.Tag6C;
import com.obrovik.usdk.rfid.RfidManager;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;

/**
 * Tracks one item's tags by EPC and streams a decaying signal strength to the caller's handler as
 * string messages with what 0.
 */
public class SelderixReader {

    int rssi = 0;
    private Activity activity;
    private static RfidManager rfidManager;
    private volatile boolean  mWorking = true;
    private volatile Thread mThread = null;
    private volatile int mGeneration = 0;

    Handler handler; //handler provided by the caller, receives the rssi values

    public SelderixReader(Activity activity, Handler handler){
        this.activity = activity;
        this.handler = handler;
        RFIDSDKManager.getInstance().power(true);
        SoundTool.getInstance(activity);
    }

    public void init_SELDERIX_reader(Item item){  //@TODO: return error/success when connected
        // Only a stop moves the generation on, so a second init while the search runs keeps it
        // running, as before.
        final int gen = mGeneration;
        Thread connectThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Waits before connecting; the connect runs off the UI thread because it blocks.
                SystemClock.sleep(1500);
                if (gen != mGeneration) return;
                boolean connected = RFIDSDKManager.getInstance().connect();

                if(connected){
                    rfidManager = RFIDSDKManager.getInstance().getRfidManager();
                    // Only one polling thread runs; a second init while one is active does
                    // nothing.
                    if (mThread == null) {
                        mWorking = true;

                        //@TODO: improve here, the problem is that if tags from item are empty, we cannot start the process
                        ////-------------work to fetch tags-----------------
                        List<ObjTag> tags = TagDAO.getTagsByItem(item.getId());

                        if(tags.isEmpty()){ //no tag to work with
                            // With no tags the polling thread is never started, so the handler
                            // receives no messages at all.
                            return;
                        }

                            //create a list with the epc of all tags of the item
                            final List mTagStrs = tags.stream().map(ObjTag::getEpc).collect(Collectors.toList());

                        ////-------------work to fetch tags end-------------
                        mThread = new Thread(new Runnable() {

                            @Override
                            public void run() {
                                Boolean found = false;
                                // Loops without sleeping, so it polls as fast as findEpc returns
                                // until stopThread clears the flag.
                                while (mWorking && gen == mGeneration) {
                                    found = false;

                                    for(Iterator<String> it = mTagStrs.iterator(); it.hasNext();){

                                        String mTagStr = it.next();

                                        Tag6C mTag6C = RFIDSDKManager.getInstance().getRfidManager().findEpc(mTagStr);

                                        if (mTag6C != null) {
                                            found = true;
                                            // Each hit overwrites rssi, so with several tags found
                                            // the last one in list order wins.
                                            rssi = mTag6C.rssi;
                                            SoundTool.getInstance(activity).playBeep(1);

                                            //send rssi to the handler
                                            Message msg = handler.obtainMessage();
                                            msg.what = 0;
                                            msg.obj = rssi+"";
                                            handler.sendMessage(msg);
                                        }
                                    }

                                    if(!found){
                                        //no tag seen in this pass, let the rssi decay
                                        if(rssi>0) rssi -= 2;
                                        if(rssi<0) rssi = 0;

                                        //send rssi to the handler
                                        Message msg = handler.obtainMessage();
                                        msg.what = 0;
                                        msg.obj = (rssi+"");
                                        handler.sendMessage(msg);
                                    }


                                }
                            }
                        });
                        mThread.start();
                    }
                }
            }
        });
        connectThread.start();
    }

    private void stopThread()
    {
        if (mThread != null)
        {
            // The thread notices the flag only between passes, so one more pass may still send
            // messages.
            mWorking = false;
            // Clearing the reference allows a new init to start a fresh thread even before the old
            // one ends.
            mThread = null;
        }
    }

    public void stop_SELDERIX_reader(){
        mGeneration++;
        stopThread();

        if(RFIDSDKManager.getInstance().getRfidManager() != null)
            RFIDSDKManager.getInstance().getRfidManager().disConnect();

    }

}
