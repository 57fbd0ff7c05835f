/*
 * Drives the notification screens with Robolectric against a LogisticsServer from JobTestSupport.
 * saveNew fills the form by picking the first entry of each search dialog and typing description
 * and details. It supplies a photo through the picker's temp file and a chooser result, submits,
 * and taps OK on whichever dialog follows. The tests check the server's opened list, the To do row
 * right after a save, and an unsent row cancelled with the server stopped. They also cover the
 * closed tab after a sync, two search dialogs of the form, and the tab adapter after a tab is
 * removed and added.
 */
package com.melmerix.hub.logistics.activities.notification;

import static com.melmerix.hub.logistics.activities.jobs.JobSteps.serverGet;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.answer;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.opened;
import static com.melmerix.hub.logistics.activities.jobs.JobSteps.returnResult;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_Notification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.HashMap;

import logistics.hub.melmerix.com.hublib.data.dao.ItemNotificationDAO;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.utils.ImagePicker;
import server.LogisticsServer;

/**
 * Notifications: a maintenance notification written on the device (class, item, part, priority,
 * description) is sent and listed among the server's open notifications, and comes back from the
 * list's sync waiting for approval. Saved, it is listed in To do at once, its row filled in whole.
 * Saved while the server is stopped, it stays on the device unsent and is cancelled from its row's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /**
     * Started before each test and stopped after it; one test stops it before saving.
     */
    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobTestSupport.start();
        // each test has files folders of its own: the photo's file provider must not keep the last test's
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the search dialog behind a button and picks whatever row the dialog lists first.
     */
    private static void pickFirst(NotificationNewActivity form, int button) {
        form.findViewById(button).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(logistics.hub.smartx.com.hublib.R.id.lv_items);
        choices.performItemClick(null, 0, 0);
    }

    /** Writes a notification in the form "+" opens and saves it, as the user does, up to the OK. */
    private static NotificationNewActivity saveNew(NotificationActivity notifications) throws Exception {
        // The add menu item starts the form, and opened returns the activity it started.
        shadowOf(notifications).clickMenuItem(R.id.app_bar_add_notification);
        NotificationNewActivity form = opened(notifications, NotificationNewActivity.class);
        pickFirst(form, R.id.bt_notification_class);
        pickFirst(form, R.id.bt_find_item_manual);
        pickFirst(form, R.id.bt_notification_obj_part);
        pickFirst(form, R.id.bt_notification_priority);
        ((EditText) form.findViewById(R.id.et_description)).setText("Cracked housing");
        ((EditText) form.findViewById(R.id.et_details)).setText("Found during the morning round");
        // the company asks for a photo of the fault: the camera leaves it in the picker's file
        try (FileOutputStream photo = new FileOutputStream(ImagePicker.getTempFile(form))) {
            // A 16 by 16 JPEG is written into the picker's temp file before the photo button is
            // pressed. The chooser then answers OK with no data.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo);
        }
        form.findViewById(R.id.bt_add_photo).performClick();
        answer(form, intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()), Activity.RESULT_OK, null);
        form.findViewById(R.id.bt_submit).performClick();
        // Either dialog ends the wait, because one test saves with the server stopped.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation || ShadowDialog.getLatestDialog() instanceof DialogMessageError);
        tapOk();
        return form;
    }

    @Test
    public void aNewNotificationIsSentToTheServer() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        NotificationNewActivity form = saveNew(notifications);

        assertTrue(form.isFinishing());
        boolean listed = false;
        // The server's opened list is searched by description, ignoring case.
        for (JsonNode notification : serverGet("/mobile/objNotification/listOpened"))
            listed |= notification.path("description").asText().equalsIgnoreCase("Cracked housing");
        assertTrue(listed);

        // brought back by the list's sync, it waits for approval and shows as sent
        shadowOf(notifications).clickMenuItem(R.id.app_bar_sync_notf);
        // After the sync the To do tab holds two rows, and the new one is found by its description
        // rather than by position.
        ListView rows = NotificationOpenedFragment.getInstance().getView().findViewById(R.id.lv_items);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        int row = 0;
        while (!"Cracked housing".equalsIgnoreCase(((ItemNotification) rows.getAdapter().getItem(row)).getDescription())) row++;
        View shown = rows.getAdapter().getView(row, null, rows);
        // The status reads approval pending and the not-sent icon is hidden, since the
        // notification reached the server.
        assertEquals(notifications.getString(R.string.app_notification_ap_status, notifications.getString(R.string.app_notification_ap_status_approval_pending)),
                ((TextView) shown.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.iv_not_sent).getVisibility());
    }

    @Test
    public void aSavedNotificationIsListedInToDoAtOnceWithItsRowWhole() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // returnResult hands the form's result to the list.
        returnResult(notifications, saveNew(notifications));

        // no sync: the "+" result reloads the tab, and the row made on the device, with no approval
        // status yet, is filled to the end
        ListView rows = NotificationOpenedFragment.getInstance().getView().findViewById(R.id.lv_items);
        // Only the notification just saved is listed.
        assertEquals(1, rows.getAdapter().getCount());
        View shown = rows.getAdapter().getView(0, null, rows);
        assertEquals(notifications.getString(R.string.app_notification_ap_status, notifications.getString(R.string.app_notification_ap_status_not_defined)),
                ((TextView) shown.findViewById(R.id.tv_status)).getText().toString());
        // With no users assigned, the line reads N/A.
        assertEquals(notifications.getString(R.string.app_notification_assigned_users, "N/A"),
                ((TextView) shown.findViewById(R.id.tv_assigned_users)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.iv_not_sent).getVisibility());
        // The not-sent icon and the ERP code are both hidden for this row.
        assertEquals(View.GONE, shown.findViewById(R.id.tv_erp_code).getVisibility());
    }

    @Test
    public void aNotificationNotYetSentIsCancelledFromItsRowsMenu() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Stopped before saving, so the submit cannot reach the server and the notification stays
        // on the device as not sent.
        server.stop();
        returnResult(notifications, saveNew(notifications));
        ListView rows = NotificationOpenedFragment.getInstance().getView().findViewById(R.id.lv_items);
        assertEquals(1, rows.getAdapter().getCount());
        // Exactly one notification waits to be sent.
        assertEquals(1, ItemNotificationDAO.getNotificationsNotSent().size());
        Long saved = ((ItemNotification) rows.getAdapter().getItem(0)).getId();

        // a long press on the unsent row opens its menu; "Cancel notification", then Yes
        rows.getChildAt(0).performLongClick();
        // The row's menu is an alert dialog whose first entry is the cancel action.
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(notifications.getString(R.string.app_item_action_mni_cancel_notification), ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        menu.performItemClick(null, 0, 0);
        assertEquals(notifications.getString(R.string.app_notification_cancel_notification_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_text)).getText().toString());
        // Yes on the cancel question must remove both the row and the stored notification.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();

        assertEquals(0, rows.getAdapter().getCount());
        assertNull(ItemNotificationDAO.getItemNotification(saved));
    }

    @Test
    public void aClosedNotificationFromTheServerShowsItIsSentAndItsErpSync() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The sync also fills the closed tab, which must end up with one notification from the
        // server.
        shadowOf(notifications).clickMenuItem(R.id.app_bar_sync_notf);
        ListView rows = NotificationClosedFragment.getInstance().getView().findViewById(R.id.lv_items);
        waitFor(() -> rows.getAdapter().getCount() == 1);

        View shown = rows.getAdapter().getView(0, null, rows);
        // The web sync flag reads yes, and the ERP sync date reads not executed.
        assertEquals(notifications.getString(R.string.app_notification_adpter_sync, notifications.getString(R.string.app_yes)),
                ((TextView) shown.findViewById(R.id.tv_sync_web)).getText().toString());
        assertEquals(notifications.getString(R.string.app_notification_adpter_erp_sync_date, notifications.getString(R.string.app_notification_adpter_erp_sync_not_executed)),
                ((TextView) shown.findViewById(R.id.tv_synchronization_date)).getText().toString());
    }

    @Test
    public void thePartIsPickedBeforeTheItem() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(notifications).clickMenuItem(R.id.app_bar_add_notification);
        NotificationNewActivity form = opened(notifications, NotificationNewActivity.class);

        // The part is picked with no item chosen yet, and its text must still be filled.
        pickFirst(form, R.id.bt_notification_obj_part);

        assertTrue(((TextView) form.findViewById(R.id.tv_notification_obj_part)).getText().length() > 0);
    }

    @Test
    public void aPrioritySearchFindsOnlyThePrioritiesOfTheChosenClass() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(notifications).clickMenuItem(R.id.app_bar_add_notification);
        NotificationNewActivity form = opened(notifications, NotificationNewActivity.class);
        pickFirst(form, R.id.bt_notification_class); // Breakdown, whose priority is High; Low is Inspection's

        form.findViewById(R.id.bt_notification_priority).performClick();
        EditText search = ShadowDialog.getLatestDialog().findViewById(logistics.hub.smartx.com.hublib.R.id.et_search);
        ListView priorities = ShadowDialog.getLatestDialog().findViewById(logistics.hub.smartx.com.hublib.R.id.lv_items);
        // The priority dialog filters as text is typed: "Hig" leaves the chosen class's one
        // priority, and "Low" leaves none.
        search.setText("Hig");
        assertEquals(1, priorities.getAdapter().getCount());
        search.setText("Low");
        assertEquals(0, priorities.getAdapter().getCount());
    }

    @Test
    public void aTabAddedAfterTheFirstTabIsRemovedShowsItsOwnPage() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ViewPager pager = notifications.findViewById(R.id.viewPager);
        Adapter_Fragment_Notification tabs = (Adapter_Fragment_Notification) pager.getAdapter();

        // Removing the first tab and idling the looper lets the pager drop that page before a new
        // To do fragment is added.
        tabs.removeTabPage(0);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationOpenedFragment toDo = NotificationOpenedFragment.newInstance(null);
        tabs.addFragment(toDo, notifications.getString(R.string.app_maintenance_to_do));
        // notifyDataSetChanged followed by an idle attaches the new fragment. Its view must then
        // sit in the pager, as must the closed tab's view.
        tabs.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(toDo.isAdded());
        assertEquals(pager, toDo.getView().getParent());
        assertEquals(pager, NotificationClosedFragment.getInstance().getView().getParent());
    }
}
