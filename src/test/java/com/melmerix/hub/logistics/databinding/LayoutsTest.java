/*
 * Checks the app's view bindings and menus under a plain Application, with AppTheme applied
 * through a wrapping context. The first test finds every top-level Binding class of the two
 * binding packages on the test classpath and calls each one's static inflate, collecting the cause
 * of every failure. The second test inflates every menu resource once, then checks that given menu
 * items sit at fixed indexes.
 */
package com.melmerix.hub.logistics.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

import com.melmerix.hub.logistics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The screens' resources: every view binding of the build binds the layout it names (so each screen that
 * inflates one gets all its views), and the menus hold the entries at the positions the screens hide by index.
 * A plain Application hosts them: only the resources and the bindings are under test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {

    /**
     * Wrapping with AppTheme gives inflated views the theme attributes their layouts resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyViewBindingBindsItsLayout() throws Exception {
        Set<String> bindings = new TreeSet<>();
        for (String pkg : new String[]{"com.melmerix.hub.logistics.databinding", "logistics.hub.smartx.com.hublib.databinding"}) {
            // getResources can return one directory per classpath root that holds the package, and
            // each one is listed.
            for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
                for (String f : new File(url.toURI()).list()) {
                    // Names holding $ are nested classes; the substring strips the six characters
                    // of ".class", so ActivityMainBinding.class becomes ActivityMainBinding.
                    if (f.endsWith("Binding.class") && !f.contains("$")) bindings.add(pkg + "." + f.substring(0, f.length() - 6));
                }
            }
        }
        List<String> failed = new ArrayList<>();
        for (String name : bindings) {
            try {
                // inflate(LayoutInflater) is static, so the receiver is null; anything inflate
                // throws arrives wrapped in InvocationTargetException, whose cause is recorded.
                Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, LayoutInflater.from(context));
            } catch (InvocationTargetException e) {
                failed.add(name + ": " + e.getCause());
            }
        }
        // The lower bound fails a scan that found almost nothing, which would otherwise pass the
        // empty-list check with no bindings tested.
        assertTrue(bindings.size() > 100);
        // Comparing with an empty list puts every failing binding and its cause into the one
        // failure message.
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void menusHoldTheEntriesTheScreensHideByPosition() throws Exception {
        for (Field f : R.menu.class.getFields()) {
            // Inflating every menu resource fails the test on any malformed menu, even one whose
            // positions are not checked below.
            menu(f.getInt(null));
        }
        Menu item = menu(R.menu.contextmenu_activity_item);
        // Only indexes 2, 3, 4 and 6 are pinned; the entries at the other indexes may change.
        assertEquals(R.id.mni_edit_asset, item.getItem(2).getItemId());
        assertEquals(R.id.mni_edit_tags, item.getItem(3).getItemId());
        assertEquals(R.id.mni_delete_asset, item.getItem(4).getItemId());
        assertEquals(R.id.mni_clone, item.getItem(6).getItemId());
        // The five item-row menus must share one layout at indexes 0, 1 and 3.
        for (int id : new int[]{R.menu.menu_delivery_items_item, R.menu.menu_transfer_items_item, R.menu.menu_pod_items_item,
                R.menu.menu_blind_inventory_items_item, R.menu.menu_workorderm_item}) {
            Menu row = menu(id);
            assertEquals(R.id.mni_scan_item, row.getItem(0).getItemId());
            assertEquals(R.id.mni_view_photo, row.getItem(1).getItemId());
            assertEquals(R.id.mni_clear_photo, row.getItem(3).getItemId());
        }
        assertEquals(R.id.mni_take_reject_item, menu(R.menu.menu_workorder_assign_items).getItem(0).getItemId());
        assertEquals(R.id.mni_cancel_notification, menu(R.menu.contextmenu_notification_item).getItem(0).getItemId());
    }

    private Menu menu(int id) {
        // A standalone MenuBuilder needs no activity or toolbar to inflate into.
        Menu menu = new MenuBuilder(context);
        new SupportMenuInflater(context).inflate(id, menu);
        return menu;
    }
}
