// Stand-in for the AltBeacon library (not served): the beacons to look for; null identifiers match any beacon.
package org.altbeacon.beacon;

public class Region {
    private final String uniqueId;
    private final Identifier id1, id2, id3;

    public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
        this.uniqueId = uniqueId;
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean matchesBeacon(Beacon beacon) {
        return matches(id1, beacon.getId1()) && matches(id2, beacon.getId2()) && matches(id3, beacon.getId3());
    }

    private static boolean matches(Identifier wanted, Identifier actual) {
        return wanted == null || (actual != null && wanted.toString().equalsIgnoreCase(actual.toString()));
    }
}
