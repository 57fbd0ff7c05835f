package com.melmerix.hub.logistics.adapter;

import android.content.Context;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;

/**
 * List adapter for the items of one fixed job; the rows are those of a delivery's items.
 */
public class Adapter_Fixed_Job_Items_Item extends Adapter_Delivery_Items_Item {

    public Adapter_Fixed_Job_Items_Item(Context context, List<FlowManagerItem> values) {
        // No behaviour of its own; any change to delivery item rows shows here too.
        super(context, values);
    }
}
