// Stand-in for the AltBeacon library (not served): the Bluetooth LE scanner; ranging hears the beacons placed near it (devices.PlacedTags).
package org.altbeacon.beacon;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import devices.PlacedTags;

public class BeaconManager {
    private static BeaconManager instance;
    private final List<BeaconConsumer> consumers = new ArrayList<>();
    private final List<RangeNotifier> rangeNotifiers = new ArrayList<>();
    private final List<Region> rangedRegions = new ArrayList<>();

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) instance = new BeaconManager();
        return instance;
    }

    public void bind(BeaconConsumer consumer) {
        if (!consumers.contains(consumer)) consumers.add(consumer);
        // Calls back at once on this thread, unlike AltBeacon, which calls back once its service
        // connects.
        consumer.onBeaconServiceConnect();
    }

    public void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
    }

    public boolean isBound(BeaconConsumer consumer) {
        return consumers.contains(consumer);
    }

    public void addRangeNotifier(RangeNotifier notifier) {
        if (!rangeNotifiers.contains(notifier)) rangeNotifiers.add(notifier);
    }

    public void removeAllRangeNotifiers() {
        rangeNotifiers.clear();
    }

    public void removeAllMonitorNotifiers() {
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.add(region);
        List<Beacon> heard = new ArrayList<>();
        for (PlacedTags.Tag placed : PlacedTags.beacons()) {
            Beacon beacon = new Beacon(placed.epc, null, placed.rssi);
            if (region.matchesBeacon(beacon)) heard.add(beacon);
        }
        // Reports once per start, from PlacedTags, where AltBeacon reports again each scan cycle.
        for (RangeNotifier notifier : new ArrayList<>(rangeNotifiers)) notifier.didRangeBeaconsInRegion(heard, region);
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.remove(region);
    }
}
