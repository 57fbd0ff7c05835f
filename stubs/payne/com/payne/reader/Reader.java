// Stand-in for the payne UHF reader SDK (not available): the UHF reader; each inventory round reports the tags placed before it (devices.PlacedTags).
package com.payne.reader;

import com.payne.reader.base.Consumer;
import com.payne.reader.bean.config.AntennaCount;
import com.payne.reader.bean.config.Beeper;
import com.payne.reader.bean.receive.Failure;
import com.payne.reader.bean.receive.InventoryFailure;
import com.payne.reader.bean.receive.InventoryTag;
import com.payne.reader.bean.receive.InventoryTagEnd;
import com.payne.reader.bean.receive.Success;
import com.payne.reader.bean.send.InventoryConfig;
import com.payne.reader.bean.send.OutputPowerConfig;
import com.payne.reader.communication.ConnectHandle;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import devices.PlacedTags;

public class Reader {
    /** An inventory round takes this long on the air. */
    private static final long ROUND_MS = 100;
    private static final ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "payne-reader");
        t.setDaemon(true);
        return t;
    });

    private ConnectHandle handle;
    private InventoryConfig inventoryConfig;
    private AntennaCount antennaCount = AntennaCount.SINGLE_CHANNEL;
    private ScheduledFuture<?> round;

    public boolean connect(ConnectHandle handle) {
        this.handle = handle;
        if (!handle.onConnect()) return false;
        handle.onReceive(bytes -> {
        });
        return true;
    }

    public boolean isConnected() {
        return handle != null && handle.isConnected();
    }

    public void disconnect() {
        stopInventory();
        if (handle != null) handle.onDisconnect();
        handle = null;
    }

    public byte getReaderAddress() {
        return (byte) 0xFF;
    }

    public void reset(Consumer<Failure> onFailure) throws Exception {
        if (!isConnected()) onFailure.accept(new Failure("Not connected"));
    }

    public void setInventoryConfig(InventoryConfig inventoryConfig) {
        this.inventoryConfig = inventoryConfig;
    }

    public synchronized void startInventory(boolean fastSwitch) {
        if (round != null) round.cancel(false);
        round = air.schedule(this::runRound, ROUND_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopInventory() {
        if (round != null) round.cancel(false);
        round = null;
    }

    private void runRound() {
        InventoryConfig config = inventoryConfig;
        if (config == null) return;
        try {
            if (!isConnected()) {
                if (config.getOnFailure() != null) config.getOnFailure().accept(new InventoryFailure("Not connected"));
                return;
            }
            for (PlacedTags.Tag tag : PlacedTags.tags()) {
                if (config.getOnInventoryTagSuccess() != null) config.getOnInventoryTagSuccess().accept(new InventoryTag(tag.epc, tag.rssi));
            }
            if (config.getOnInventoryTagEndSuccess() != null) config.getOnInventoryTagEndSuccess().accept(new InventoryTagEnd());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AntennaCount getAntennaCount() {
        return antennaCount;
    }

    public void switchAntennaCount(AntennaCount antennaCount) {
        this.antennaCount = antennaCount;
    }

    public void setBeeperMode(Beeper beeper, Consumer<Success> onSuccess, Consumer<Failure> onFailure) throws Exception {
        answer(onSuccess, onFailure);
    }

    public void setOutputPower(OutputPowerConfig config, Consumer<Success> onSuccess, Consumer<Failure> onFailure) throws Exception {
        answer(onSuccess, onFailure);
    }

    public void setWorkAntenna(int antennaId, Consumer<Success> onSuccess, Consumer<Failure> onFailure) throws Exception {
        answer(antennaId < antennaCount.getCount() ? onSuccess : null, onFailure);
    }

    private void answer(Consumer<Success> onSuccess, Consumer<Failure> onFailure) throws Exception {
        if (isConnected() && onSuccess != null) onSuccess.accept(new Success());
        else if (onFailure != null) onFailure.accept(new Failure(isConnected() ? "Rejected" : "Not connected"));
    }
}
