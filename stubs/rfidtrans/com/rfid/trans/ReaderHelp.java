// Stand-in for the Vanch UHF reader SDK (rfid.trans, not available): the handheld's UHF module on its serial port; an inventory reports the tags placed before it (devices.PlacedTags).
package com.rfid.trans;

import android.content.Context;
import android.media.SoundPool;

import devices.PlacedTags;

public class ReaderHelp {
    /** A search round takes this long on the air. */
    private static final long SEARCH_ROUND_MS = 50;
    private boolean connected;
    private ReaderParameter parameter = new ReaderParameter();
    private TagCallback callback;
    private SoundPool soundPool;
    private int soundId;

    public void PowerControll(Context context, boolean on) {
        if (!on) connected = false;
    }

    public void SetSoundID(int soundId, SoundPool soundPool) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    public void playSound() {
        if (soundPool != null) soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /** Opens the module's port; 0 when it answers. */
    public int Connect(String port, int baudRate, int logSwitch) {
        connected = true;
        return 0;
    }

    public boolean isConnect() {
        return connected;
    }

    public void DisConnect() {
        connected = false;
    }

    public int GetReaderType() {
        return 0;
    }

    public ReaderParameter GetInventoryPatameter() {
        return parameter;
    }

    public void SetInventoryPatameter(ReaderParameter parameter) {
        this.parameter = parameter;
    }

    public void SetCallBack(TagCallback callback) {
        this.callback = callback;
    }

    /** Starts reading continuously. */
    public void StartRead() {
        report();
    }

    /** Reads once and says when it is done. */
    public void ScanRfid() {
        report();
        if (connected && callback != null) callback.StopReadCallBack();
    }

    public void StopRead() {
    }

    public void StopInventoryLed() {
    }

    /** The tag with this EPC if it is in range, else null. */
    public ReadTag FindEPC(String epc) {
        if (!connected) return null;
        try {
            Thread.sleep(SEARCH_ROUND_MS);
        } catch (InterruptedException e) {
            return null;
        }
        for (PlacedTags.Tag tag : PlacedTags.tags()) {
            if (tag.epc.equalsIgnoreCase(epc)) return read(tag);
        }
        return null;
    }

    private void report() {
        if (!connected || callback == null) return;
        for (PlacedTags.Tag tag : PlacedTags.tags()) callback.tagCallback(read(tag));
    }

    private static ReadTag read(PlacedTags.Tag tag) {
        ReadTag read = new ReadTag();
        read.epcId = tag.epc;
        read.rssi = tag.rssi;
        return read;
    }
}
