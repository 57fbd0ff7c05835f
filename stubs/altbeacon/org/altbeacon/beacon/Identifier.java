// Stand-in for the AltBeacon library (not served): one identifier of a beacon.
package org.altbeacon.beacon;

public class Identifier {
    private final String value;

    public Identifier(String value) {
        this.value = value;
    }

    /**
     * Accepts any text; AltBeacon throws on malformed values.
     */
    public static Identifier parse(String value) {
        return new Identifier(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
