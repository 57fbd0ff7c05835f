/*
 * Exercises the static ItemDAO, DispositionDAO and ImageDAO methods under Robolectric by saving
 * model objects and reading them back through search, count, paging and image queries. The two
 * private helpers build the rows the tests need. The tests share no fields, and each one saves its
 * rows before running the query it checks.
 */
package logistics.hub.smartx.com.hublib.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.melmerix.com.hublib.data.dao.queries.ItemDispositionCountQueryModel;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_Item;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;

/** Items written and read back through ItemDAO on the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class ItemDAOTest {

    /**
     * Builds an item with no tags or image; the type and disposition ids are the values the count
     * test filters and groups on.
     */
    private static Item item(int id, String code, String name, int typeId, int dispositionId) {
        Item item = new Item();
        item.setId(id);
        item.setCode(code);
        item.setName(name);
        item.setObjTypeId(typeId);
        item.setObjDispositionId(dispositionId);
        return item;
    }

    private static Disposition disposition(int id, String name) {
        Disposition disposition = new Disposition();
        disposition.setId(id);
        disposition.setName(name);
        return disposition;
    }

    @Test
    public void aSavedItemIsFoundAgainThroughItsTag() throws Exception {
        Item pump = item(1, "A1", "Pump", 1, 1);
        ObjTag tag = new ObjTag();
        tag.setId(5);
        tag.setObjId(1);
        tag.setEpc("E28011606000020");
        pump.setObjTags(Collections.singletonList(tag));
        // Only the pump carries a tag, and the valve's code and name do not contain the search
        // text, so only the pump can match.
        ItemDAO.saveItemList(Arrays.asList(pump, item(2, "B2", "Valve", 1, 1)));

        // The search text is the last seven characters of the pump's EPC, so matching on part of a
        // tag is expected to find it.
        List<Item> found = ItemDAO.selectSearch("6000020");

        assertEquals(1, found.size());
        assertEquals("Pump", found.get(0).getName());
        // The tags read are expected in bracketed form, here holding the pump's single EPC.
        assertEquals("[E28011606000020]", found.get(0).getTagRead());
    }

    @Test
    public void dispositionCountsKeepToTheTypeAndGoFromFewestToMost() {
        DispositionDAO.save(Arrays.asList(disposition(1, "Available"), disposition(2, "Checked out")));
        ItemDAO.saveItemList(Arrays.asList(item(1, "A1", "Pump", 1, 1), item(2, "A2", "Pump", 1, 1),
                item(3, "A3", "Valve", 1, 2), item(4, "V4", "Van", 4, 2)));

        // Type 1 holds items 1 and 2 in disposition 1 and item 3 in disposition 2, while the van's
        // type 4 keeps it out of the counts.
        List<ItemDispositionCountQueryModel> counts = ItemDAO.getCountDispositionOrder(1, -1);

        // Two rows are expected, Checked out with 1 before Available with 2, so the order rises
        // with the count.
        assertEquals(2, counts.size());
        assertEquals("Checked out", counts.get(0).getName());
        assertEquals(1, counts.get(0).getCount());
        assertEquals("Available", counts.get(1).getName());
        assertEquals(2, counts.get(1).getCount());
    }

    @Test
    public void anItemWithoutATypeStillShowsOnTheItemsPage() {
        ItemDAO.saveItemList(Arrays.asList(item(1, "A1", "Pump", 1, 1)));

        List<Vo_Item> page = ItemDAO.getVoItemsByLastSeen(5, 0);

        assertEquals(1, page.size());
        assertEquals("Pump", page.get(0).getName());
    }

    @Test
    public void anItemsStoredImageIsReadBackAsItsBase64Text() {
        Image photo = new Image();
        photo.setId(3);
        photo.setObjId(1);
        photo.setImage("iVBORw0KGgoAAAANSUhEUg==");
        ImageDAO.save(photo);

        assertEquals("iVBORw0KGgoAAAANSUhEUg==", ImageDAO.getImageBase64(3));
        // Id 4 was never saved, so its lookup is expected to return null rather than throw.
        assertNull(ImageDAO.getImageBase64(4));
    }
}
