/*
 * Feeds delivery lists, parsed from JSON with the app's Jackson mapper, to
 * FlowManager_Services.importFlowManager and reads the outcome back through FlowManagerDao. One
 * test checks that a delivery is stored with its single item and that item's nested Item. The
 * other imports two lists in a row and checks that the second replaces the first, items included.
 */
package com.melmerix.hub.logistics.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/** Deliveries as the server sends them, stored with their items and read back. */
@RunWith(RobolectricTestRunner.class)
public class FlowManager_ServicesTest {

    /**
     * Builds a list holding one delivery of type D whose single item has id id times 10, for
     * example 100 for delivery 10, and points back to the delivery through flowManagerId.
     */
    private static List<FlowManager> deliveries(long id, String code) throws Exception {
        String json = "{\"success\":true,\"data\":[{\"id\":" + id + ",\"flowType\":\"D\",\"code\":\"" + code + "\","
                + "\"flowManagerItems\":[{\"id\":" + (id * 10) + ",\"flowManagerId\":" + id + ",\"itemId\":1,\"expected\":true,"
                + "\"item\":{\"id\":1,\"code\":\"A1\",\"name\":\"Pump\"}}]}]}";
        // The JSON is read as the whole server reply, and getData returns the list under "data".
        return JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonDeliveryList.class).getData();
    }

    @Test
    public void aDeliveryIsStoredWithItsItems() throws Exception {
        // The type passed, D, matches the flowType inside the JSON.
        FlowManager_Services.importFlowManager("D", deliveries(10, "D-10"), true);

        assertEquals("D-10", FlowManagerDao.getFlowManager(10L).getCode());
        List<FlowManagerItem> items = FlowManagerDao.getFlowManagerItems(10L);
        assertEquals(1, items.size());
        assertTrue(items.get(0).isExpected());
        assertEquals("Pump", items.get(0).getItem().getName());
    }

    @Test
    public void aDeliveryTheServerNoLongerSendsIsRemoved() throws Exception {
        FlowManager_Services.importFlowManager("D", deliveries(10, "D-10"), true);
        // The second list does not hold delivery 10, so this import drops it.
        FlowManager_Services.importFlowManager("D", deliveries(11, "D-11"), true);

        assertNull(FlowManagerDao.getFlowManager(10L));
        // The removed delivery's items go with it.
        assertTrue(FlowManagerDao.getFlowManagerItems(10L).isEmpty());
        assertEquals("D-11", FlowManagerDao.getFlowManager(11L).getCode());
    }
}
