/*
 * Opens the master-data pickers on a ScreenActivity, through AppDialogManager and once through
 * Dialog_Location_Search directly, after saving the rows they should offer. Each test takes the
 * newest dialog from ShadowDialog, counts the rows in its list or RecyclerView, types into
 * et_search to filter, taps a row and checks what the Choice listener received. Zone pickers are
 * driven through JobTestSupport.pickZone, which the last test expects to throw AssertionError for
 * a zone the dialog does not offer.
 */
package logistics.hub.smartx.com.hublib.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import logistics.hub.melmerix.com.hublib.data.dao.PermissionItemDAO;
import logistics.hub.melmerix.com.hublib.model.app.Area;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.PermissionItem;
import logistics.hub.melmerix.com.hublib.model.app.Site;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Location_Search;

/** The master-data pickers as screens open them through AppDialogManager: they list the local rows, filter them and return the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class AppDialogManagerPickerTest {

    /** Keeps what a picker hands back. */
    static class Choice<T> implements BaseDialogSearch.IDialogResult<T> {
        /**
         * Null until a row is tapped; clearing and multi-selection leave it unchanged.
         */
        T selected;

        @Override
        public void OnDialogItemClear() {
        }

        @Override
        public void OnDialogItemSelected(T item) {
            selected = item;
        }

        @Override
        public void OnDialogItemsSelected(ArrayList<T> list) {
        }
    }

    private ScreenActivity screen;

    @Before
    public void setUp() {
        // setup() takes the screen to resumed, so the pickers have a shown activity to attach to.
        screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
    }

    private static void category(int id, String name, int typeId) {
        Category category = new Category();
        category.setId(id);
        // Codes follow the id, for example C2 for id 2, so each saved row is distinct.
        category.setCode("C" + id);
        category.setName(name);
        category.setTypeId(typeId);
        category.save();
    }

    private static void custodian(int id, String name) {
        Custodian custodian = new Custodian();
        custodian.setId(id);
        custodian.setCode("P" + id);
        custodian.setName(name);
        custodian.save();
    }

    private static void condition(int id, String name) {
        Condition condition = new Condition();
        condition.setId(id);
        condition.setCode("K" + id);
        condition.setName(name);
        condition.save();
    }

    @Test
    public void theCategoryPickerListsTheCategoriesOfItsTypeFiltersThemAndReturnsTheOneTapped() {
        category(1, "Pallets", 7);
        category(2, "Pumps", 7);
        category(3, "Printers", 2);
        Choice<Category> choice = new Choice<>();

        // Type 7 is requested, so of the three categories only the two of type 7 are expected.
        AppDialogManager.showDialogCategory(screen, null, R.string.app_dialog_select_last_selected, false, 7, choice);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.lv_search);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) picker.findViewById(R.id.et_search)).setText("pum");
        assertEquals(1, list.getAdapter().getCount());
        // Position 0 is the first row after filtering; the null view is enough for the dialog's
        // click handling.
        list.performItemClick(null, 0, 0);

        assertEquals("Pumps", choice.selected.getName());
        // Picking a row also closes the dialog.
        assertFalse(picker.isShowing());
    }

    @Test
    public void theCustodianTreeListsTheCustodiansFiltersThemAndReturnsTheOneTapped() {
        custodian(1, "Ana Souza");
        custodian(2, "Bruno Lima");
        custodian(3, "Mariana Paula");
        Choice<Custodian> choice = new Choice<>();

        AppDialogManager.showDialogCustodian(screen, null, R.string.app_dialog_select_last_selected, false, choice);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView tree = picker.findViewById(R.id.rv);
        // All three custodians are listed before any filtering.
        assertEquals(3, tree.getAdapter().getItemCount());

        ((EditText) picker.findViewById(R.id.et_search)).setText("ana");
        assertEquals(2, tree.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out the filtered rows, so getChildAt has views to
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is the second filtered row, the name with "ana" inside it.
        tree.getChildAt(1).performClick();

        assertEquals("Mariana Paula", choice.selected.getName());
        assertFalse(picker.isShowing());
    }

    @Test
    public void theConditionPickerOfAUserAllowedSomeConditionsFindsOnlyThoseByName() {
        condition(1, "Good");
        condition(2, "Damaged");
        condition(3, "Damaged beyond repair");
        PermissionItem permissions = PermissionItemDAO.getPermissionItem();
        // Ids 1 and 2 are allowed, so condition 3 is left out before any search.
        permissions.setPermContitions("1,2");
        permissions.save();
        Choice<Condition> choice = new Choice<>();

        AppDialogManager.showDialogCondition(screen, null, R.string.app_dialog_select_last_selected, false, choice);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.lv_search);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) picker.findViewById(R.id.et_search)).setText("damaged");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        assertEquals("Damaged", choice.selected.getName());
    }

    @Test
    public void theLocationPickerOfTheJobsListsStockZonesToo() throws Exception {
        Zone rack = saveZoneInMainWarehouse("Storage", 4, "Rack 02");
        // Flagged as a stock zone, the rack is still expected in the general location picker.
        rack.setZoneStock(true);
        rack.save();
        Choice<Zone> choice = new Choice<>();

        AppDialogManager.showDialogLocation(screen, null, R.string.app_dialog_select_last_selected, false, choice);
        JobTestSupport.pickZone(ShadowDialog.getLatestDialog(), "Rack 02");

        assertEquals("Rack 02", choice.selected.getName());
    }

    @Test
    public void theLocationPickerForMobileZonesOffersOnlyThose() throws Exception {
        saveZoneInMainWarehouse("Yard", 4, "Rack 02");
        Zone forklift = saveZoneInMainWarehouse("Yard", 5, "Forklift 1");
        forklift.setMobileZone(true);
        forklift.save();
        Choice<Zone> choice = new Choice<>();

        // With these two final flags set to false and true, the test expects a dialog that offers
        // the mobile zone.
        new Dialog_Location_Search(screen, null, R.string.app_dialog_select_last_selected, false, false, true, choice).show();
        JobTestSupport.pickZone(ShadowDialog.getLatestDialog(), "Forklift 1");
        assertEquals("Forklift 1", choice.selected.getName());

        // A new dialog is opened, since the pick above closed the first one.
        new Dialog_Location_Search(screen, null, R.string.app_dialog_select_last_selected, false, false, true, choice).show();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The rack is not a mobile zone, so picking it must fail with pickZone's AssertionError.
        assertThrows(AssertionError.class, () -> JobTestSupport.pickZone(picker, "Rack 02"));
    }

    /** Saves site 1 "Main Warehouse", its area 1 and a zone in that area. */
    private static Zone saveZoneInMainWarehouse(String areaName, int zoneId, String zoneName) {
        // Site 1 and area 1 are saved on every call with the same ids, so zones from repeated
        // calls share one area.
        Site site = new Site();
        site.setId(1);
        site.setName("Main Warehouse");
        site.save();
        Area area = new Area();
        area.setId(1);
        area.setSiteId(1);
        area.setName(areaName);
        area.save();
        Zone zone = new Zone();
        zone.setId(zoneId);
        zone.setSiteId(1);
        zone.setAreaId(1);
        zone.setName(zoneName);
        zone.save();
        return zone;
    }
}
