package logistics.hub.smartx.com.hublib.asciiprotocol;

/**
 * A Bluetooth device as the pickers list it: its name and MAC address.
 */
public class BluetoothDeviceModel {
    private final String name;
    private final String mac;

    public BluetoothDeviceModel(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        // A null name gives an empty first line; the MAC always goes on the second.
        return (name == null ? "" : name) + "\n" + mac;
    }
}
