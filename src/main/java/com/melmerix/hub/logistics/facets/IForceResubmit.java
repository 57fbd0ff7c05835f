/*
 * Callback contract with two hooks: one takes a collect update and the other a delivery update.
 */
package com.melmerix.hub.logistics.facets;

import logistics.hub.melmerix.com.hublib.model.json.JSonCollectUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryUpdate;

public interface IForceResubmit {

    void onForceResubmitCollect(JSonCollectUpdate collectUpdate);

    void onForceResubmitDelivery(JSonDeliveryUpdate deliveryUpdate);
}
