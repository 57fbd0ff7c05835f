/*
 * Drives ItemNewEditActivity under Robolectric against a LogisticsServer that SeedLogin starts,
 * logs into and merges items from before each test, and that is stopped after it. Each test opens
 * the form with an intent whose ITEM_KEY, ITEM_NEW_EDIT and ITEM_NEW_CLONE extras choose new or
 * edit mode. It fills the code, name and serial fields through type and taps the send menu item.
 * It then reads the outcome back through the app's DAOs and the activity's shadow result.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.HashMap;

import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemSettingsDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemSettings;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.ImagePicker;
import server.LogisticsServer;

/**
 * The item form: a new item typed in and saved is sent to the server stand-in and kept under the
 * id the server gave it; a code another item holds is refused before anything is sent; an edited
 * item keeps its tag and smart tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemNewEditActivityTest {

    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before anything else here: it points the app at the server, and the items the
        // edit tests open by id, such as 6, come from the merge it runs.
        server = SeedLogin.start();
        // The last new item's choices are the next one's defaults: type/category, condition, status, zones.
        ItemSettings defaults = new ItemSettings();
        defaults.setId(1);
        defaults.setObjTypeId(1);
        defaults.setObjCategoryId(1);
        defaults.setObjConditionId(1);
        defaults.setObjDispositionId(1);
        // Zone 3 here is what the first test later expects as the new item's current zone.
        defaults.setObjZoneHomeId(3);
        defaults.setObjZoneCurrentId(3);
        defaults.save();
    }

    @After
    public void tearDown() {
        // Stops the server that setUp started; each test starts its own.
        server.stop();
    }

    @Test
    public void newItemIsSentAndStoredUnderTheServerId() throws Exception {
        ItemNewEditActivity activity = openNewItem();
        type(activity, "PJ-0001", "Pallet jack", "SN-PJ-1");

        shadowOf(activity).clickMenuItem(R.id.app_bar_send);
        // SeedLogin.waitFor polls up to 400 times at 25 ms, about 10 s, idling the main looper
        // each time. It returns without failing on timeout, so the asserts below are what catch a
        // send that never finished.
        SeedLogin.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // getIntExtra falls back to 0 when the extra is absent, so a missing id shows up as a
        // lookup of item 0.
        int id = shadowOf(activity).getResultIntent().getIntExtra("ITEM_ID", 0);
        Item saved = ItemDAO.selectItem(id);
        assertNotNull(saved);
        // the form's fields take capitals only
        assertEquals("PALLET JACK", saved.getName());
        assertEquals("SN-PJ-1", saved.getSerial());
        // 3 matches the zone defaults saved in setUp, since the test never picks a zone.
        assertEquals(Integer.valueOf(3), saved.getZoneCurrentId());
        // An empty result means no item other than id still holds the code, so the new item is
        // kept only under the id the server returned.
        assertTrue("only the server's copy is left", ItemDAO.isExistsItemCodeDiff(id, "PJ-0001").isEmpty());
    }

    @Test
    public void codeOfAnotherItemIsRefused() throws Exception {
        Item other = new Item();
        // Id 900 with the same code the form is given below makes the form's code check find a
        // clash.
        other.setId(900);
        other.setCode("PJ-0001");
        other.setName("Older pallet jack");
        other.save();
        ItemNewEditActivity activity = openNewItem();
        type(activity, "PJ-0001", "Pallet jack", "SN-PJ-1");

        shadowOf(activity).clickMenuItem(R.id.app_bar_send);

        // The dialog is checked straight after the tap, with no waitFor, so it must already be
        // shown when the click returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogMessageError);
        // The message view is looked up through the library's R ids, because the error dialog's
        // layout uses them.
        assertEquals(activity.getString(R.string.app_item_edit_item_code_duplicate_save_error),
                ((TextView) dialog.findViewById(logistics.hub.smartx.com.hublib.R.id.tv_message_text)).getText().toString());
        // A refused save leaves the form open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editedItemKeepsItsTags() throws Exception {
        // ITEM_NEW_EDIT false opens existing item 6 for editing rather than as a new item.
        Intent intent = new Intent()
                .putExtra(Item.ITEM_KEY, 6)
                .putExtra("ITEM_NEW_EDIT", false)
                .putExtra("ITEM_NEW_CLONE", false);
        ItemNewEditActivity activity = Robolectric.buildActivity(ItemNewEditActivity.class, intent).setup().get();
        type(activity, "TL-0001", "Torque wrench 50Nm", "SN-TW-1");

        shadowOf(activity).clickMenuItem(R.id.app_bar_send);
        SeedLogin.waitFor(activity::isFinishing);

        // The typed name comes back upper-cased, so "Nm" becomes "NM".
        assertEquals("TORQUE WRENCH 50NM", ItemDAO.selectItem(6).getName());
        // The first tag and first smart tag of item 6 must still be linked to it after the save.
        assertEquals("E2801170000002A1B2C3D406", ObjTagDAO.listByItem(6).get(0).getEpc());
        assertEquals("C4:7C:8D:6A:11:01", ObjBeaconDAO.listByItem(6).get(0).getMacAddress());
    }

    @Test
    public void aPhotoTakenAsTheMainOneReplacesTheMainImage() throws Exception {
        // Replaces FileProvider's static cache of path strategies, so that one built in an earlier
        // test's application is not reused.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Item item = ItemDAO.selectItem(6);
        // An 8×8 bitmap encoded by Base64Converter gives a known main image to compare against
        // after the photo.
        String before = Base64Converter.getImageString(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        item.setImage(before);
        item.save();
        // The gallery count before the photo; the last assert requires it unchanged, so the photo
        // must replace the main image rather than be added as another image.
        int photos = ImageDAO.getAllValidImages(6).size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent()
                .putExtra(Item.ITEM_KEY, 6)
                .putExtra("ITEM_NEW_EDIT", false)
                .putExtra("ITEM_NEW_CLONE", false);
        ItemNewEditActivity activity = Robolectric.buildActivity(ItemNewEditActivity.class, intent).setup().get();
        // A 16×16 JPEG written to ImagePicker's temp file is the photo the screen finds once the
        // chooser answers.
        try (FileOutputStream photo = new FileOutputStream(ImagePicker.getTempFile(activity))) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo);
        }

        activity.findViewById(R.id.bt_add_main_photo).performClick();
        // answer skips the started-for-result requests until one has ACTION_CHOOSER, and fails if
        // none is left. It then delivers RESULT_OK with no data and idles the main looper.
        JobSteps.answer(activity, asked -> Intent.ACTION_CHOOSER.equals(asked.getAction()), Activity.RESULT_OK, null);

        assertNotEquals(before, ItemDAO.selectItem(6).getImage());
        assertEquals(photos, ImageDAO.getAllValidImages(6).size());
    }

    /**
     * ITEM_KEY 0 together with ITEM_NEW_EDIT true opens an empty form for a new item.
     */
    private static ItemNewEditActivity openNewItem() {
        Intent intent = new Intent()
                .putExtra(Item.ITEM_KEY, 0)
                .putExtra("ITEM_NEW_EDIT", true)
                .putExtra("ITEM_NEW_CLONE", false);
        return Robolectric.buildActivity(ItemNewEditActivity.class, intent).setup().get();
    }

    /**
     * The text is set directly, so any upper-casing the asserts see is done by the form itself.
     */
    private static void type(Activity activity, String code, String name, String serial) {
        ((TextView) activity.findViewById(R.id.et_code)).setText(code);
        ((TextView) activity.findViewById(R.id.et_name)).setText(name);
        ((TextView) activity.findViewById(R.id.et_serial)).setText(serial);
    }
}
