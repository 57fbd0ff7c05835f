// Stand-in input for every reader stand-in in stubs/: the RFID tags, barcodes and beacons placed before the readers.
package devices;

import java.util.ArrayList;
import java.util.List;

/**
 * A test places tags with {@link #placeTag}, {@link #placeBarcode} and {@link #placeBeacon}; a run places them with the
 * system properties {@code devices.tags} ("EPC[=RSSI],..."), {@code devices.barcodes} ("CODE,...") and
 * {@code devices.beacons} ("MAC[=RSSI],..."). Each inventory or scan a stand-in reader starts reports what is placed
 * at that moment, one read for each placement (a tag placed twice is read twice).
 */
public final class PlacedTags {

    /** A tag placed: its EPC (for a beacon, its MAC address) and the signal strength it is read with. */
    public static final class Tag {
        public final String epc;
        public final int rssi;

        Tag(String epc, int rssi) {
            this.epc = epc;
            this.rssi = rssi;
        }
    }

    private static final List<Tag> tags = new ArrayList<>();
    private static final List<String> barcodes = new ArrayList<>();
    private static final List<Tag> beacons = new ArrayList<>();

    static {
        for (String s : split(System.getProperty("devices.tags"))) tags.add(parse(s));
        for (String s : split(System.getProperty("devices.barcodes"))) barcodes.add(s);
        for (String s : split(System.getProperty("devices.beacons"))) beacons.add(parse(s));
    }

    private PlacedTags() {
    }

    public static synchronized void placeTag(String epc, int rssi) {
        tags.add(new Tag(epc, rssi));
    }

    public static synchronized void placeBarcode(String code) {
        barcodes.add(code);
    }

    public static synchronized void placeBeacon(String mac, int rssi) {
        beacons.add(new Tag(mac, rssi));
    }

    public static synchronized void clear() {
        tags.clear();
        barcodes.clear();
        beacons.clear();
    }

    public static synchronized List<Tag> tags() {
        return new ArrayList<>(tags);
    }

    public static synchronized List<String> barcodes() {
        return new ArrayList<>(barcodes);
    }

    public static synchronized List<Tag> beacons() {
        return new ArrayList<>(beacons);
    }

    private static List<String> split(String value) {
        List<String> out = new ArrayList<>();
        if (value != null) {
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    private static Tag parse(String s) {
        int i = s.indexOf('=');
        return i < 0 ? new Tag(s, 0) : new Tag(s.substring(0, i).trim(), Integer.parseInt(s.substring(i + 1).trim()));
    }
}
