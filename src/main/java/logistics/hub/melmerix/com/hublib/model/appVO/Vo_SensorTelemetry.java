/*
 * Groups an Item, an ObjBeacon and a Vo_BeaconSensor in one Serializable object. There is no
 * constructor of its own, so all three start null, and nothing checks that they belong together.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import java.io.Serializable;

import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;

public class Vo_SensorTelemetry implements Serializable {

    private Item item;
    private ObjBeacon beacon;
    private Vo_BeaconSensor beaconSensor;

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public ObjBeacon getBeacon() {
        return beacon;
    }

    public void setBeacon(ObjBeacon beacon) {
        this.beacon = beacon;
    }

    public Vo_BeaconSensor getBeaconSensor() {
        return beaconSensor;
    }

    public void setBeaconSensor(Vo_BeaconSensor beaconSensor) {
        this.beaconSensor = beaconSensor;
    }
}
