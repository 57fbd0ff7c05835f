/*
 * Shows the user's notifications in a two-tab pager (To do and done) and drives server work from
 * the options menu. Each tab is a fragment reached through its static getInstance. Sending uploads
 * unsent local notifications and stamps them with server ids. Syncing replaces the local open and
 * closed lists with the server's, and pulls ERP codes for records that have a server id. A
 * successful operation, a confirmed cancel, a return from the new-notification screen and a
 * broadcast received while the screen is started each reload the tabs from the local store.
 */
package com.melmerix.hub.logistics.activities.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Fragment_Notification;
import com.melmerix.hub.logistics.databinding.ActivityNotificationBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskItemNotificationListByUserOpenedClosed;
import logistics.hub.smartx.com.hublib.async.TaskItemNotificationListErp;
import logistics.hub.smartx.com.hublib.async.TaskItemNotificationUpdate;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.ItemNotificationDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationList;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationOpenedClosedList;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationUpdate;

/**
 * Screen with two tabs of notifications, open and closed, plus menu actions to create, send and
 * sync them. Its list view is the To do list a row's context menu was opened on. Its floating button
 * and new-notification button are never bound here, so initMethods is not called and its listeners
 * stay unset.
 */
public class NotificationActivity extends BaseLocalActivity {
    /**
     * Generated view binding; its viewPager and tabs are the only views this activity wires.
     */
    private ActivityNotificationBinding binding;
    /**
     * Null until a context menu has been opened, so onContextItemSelected depends on
     * onCreateContextMenu having run first.
     */
    private ListView lv_items;
    private FloatingActionButton speedDial;
    private Button btn_notification_new;

    /**
     * Created anew in each onStart and unregistered in onStop, so broadcasts refresh the tabs only
     * while the activity is started.
     */
    private BroadcastReceiver firebaseMessageBroacast;

    /**
     * Holds the two tab fragments in the order added: index 0 the open list, index 1 the closed
     * list.
     */
    private Adapter_Fragment_Notification adapterFragmentMaintenance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(this,
                R.id.toolbar,
                true,
                true,
                true,
                R.string.app_notification_title,
                0);

        adapterFragmentMaintenance = new Adapter_Fragment_Notification(getSupportFragmentManager());

        // Both fragments come from newInstance, which returns a surviving static instance
        // unchanged, so the intent extras reach a fragment only when it is first created.
        adapterFragmentMaintenance.addFragment(NotificationOpenedFragment.newInstance(getIntent().getExtras()), getString(R.string.app_maintenance_to_do));
        adapterFragmentMaintenance.addFragment(NotificationClosedFragment.newInstance(getIntent().getExtras()), getString(R.string.app_maintenance_done));

        // With only two pages, a limit of 2 keeps both fragments' views alive whichever tab shows,
        // so refreshList on either tab finds its bound list.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapterFragmentMaintenance);
        // The pager opens on the To do tab.
        binding.viewPager.setCurrentItem(0);
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    private void initMethods(){
        btn_notification_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new notification: no id extra is passed, and both tabs reload when the
                // launched screen returns, whatever its result.
                Intent intent = new Intent(NotificationActivity.this, NotificationNewActivity.class);
                activityLauncher.launch(intent, result -> refreshList());
            }
        });

        speedDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationActivity.this, NotificationNewActivity.class);
                activityLauncher.launch(intent, result -> refreshList());
            }
        });

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemNotification itemNotification = (ItemNotification) lv_items.getAdapter().getItem(position);
                if(itemNotification!=null){
                    Intent intent = new Intent(NotificationActivity.this, NotificationNewActivity.class);
                    // Passes the row's local id under the same key the opened tab uses; this path
                    // uses startActivityForResult, so no refresh callback is attached here.
                    intent.putExtra("com.melmerix.hub.logistics.activities.notification.NotificationNewActivity.New", itemNotification.getId());
                    startActivityForResult(intent, NotificationNewActivity.REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.app_bar_add_notification) {
            Intent intent = new Intent(this, NotificationNewActivity.class);
            activityLauncher.launch(intent, result -> refreshList());
            return true;
        }

        // Both syncs start at once on the thread pool, so their callbacks may finish in either
        // order. The ERP sync gathers its ids synchronously, from local records as they are before
        // the opened/closed replacement arrives.
        if (id == R.id.app_bar_sync_notf) {
            syncListNotificationByUserOpenedAndClosed();
            syncNotificationsWithERP();
            return true;
        }

        if (id == R.id.app_bar_send) {
            sendNotifications();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void sendNotifications(){
        // Only records the DAO reports as not yet sent are uploaded, all in one task.
        final List<ItemNotification> listNotifications = ItemNotificationDAO.getNotificationsNotSent();
        if(listNotifications.size()>0){
            TaskItemNotificationUpdate taskItemNotificationUpdate = new TaskItemNotificationUpdate(this, R.string.app_notification_sent_wait, listNotifications, new TaskItemNotificationUpdate.ITaskItemNotificationUpdate() {
                @Override
                public void OnTaskItemNotificationUpdate(JSonItemNotificationUpdate result) {
                    if(result.getSuccess()){
                        // Keys are local ids, values are the ids assigned by the server
                        for (Long key:result.getData().keySet()) {
                            // Keys with no matching local record are skipped.
                            ItemNotification itemNotification = ItemNotificationDAO.getItemNotification(key);
                            if(itemNotification!=null){
                                itemNotification.setAlreadySent(true);
                                // The server id is narrowed to int and kept as internalId, which
                                // syncNotificationsWithERP later queries with. For example, an
                                // entry 12 → 3405 marks local notification 12 as sent with
                                // internalId 3405.
                                itemNotification.setInternalId(result.getData().get(key).intValue());
                                // The notification number is reset to 0 together with the sent
                                // flag and server id, all in one save.
                                itemNotification.setNotificationNumber(0);
                                itemNotification.save();
                            }
                        }
                        AppMessages.messageInformation(NotificationActivity.this, R.string.app_notification_sent_success, new DialogMessageInformation.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                refreshList();
                            }
                        });
                    }
                    else{
                        // On failure nothing is marked sent, so the next send picks up the same
                        // records again.
                        AppMessages.messageInformation(NotificationActivity.this, R.string.app_notification_sent_error, null);
                    }
                }
            });
            taskItemNotificationUpdate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else{
            // Nothing pending: only a message is shown and no task is started.
            AppMessages.messageInformation(this, getString(R.string.app_notification_sent_not_notifications), null);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // v is the list the opened tab registered for context menus; keeping it lets
        // onContextItemSelected look up the same row by position.
        lv_items = (ListView) v;
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        getMenuInflater().inflate(R.menu.contextmenu_notification_item, menu);

        ItemNotification item = (ItemNotification)lv_items.getAdapter().getItem(info.position);
        if(item!=null){
            // For rows already sent, the first entry of the inflated menu is hidden, so it is
            // offered only for notifications not yet sent.
            if(item.isAlreadySent()){
                MenuItem menuItem = menu.getItem(0);
                menuItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Reads the row from the list saved by onCreateContextMenu, at the position recorded for
        // this menu.
        ItemNotification itemNotification = (ItemNotification) lv_items.getAdapter().getItem(info.position);

        switch (item.getItemId()) {
            case R.id.mni_cancel_notification:
                cancelNotification(itemNotification);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Null rows are ignored. After the user confirms, only the local record is deleted; no server
     * call is made here.
     */
    private void cancelNotification(final ItemNotification itemNotification){
        if(itemNotification!=null){
            AppMessages.messageConfirm(this, R.string.app_notification_cancel_notification_message, new DialogMessageConfirmation.OnDialogMessage() {
                @Override
                public void onYesClick() {
                    itemNotification.delete();
                    refreshList();
                }

                @Override
                public void onNoClick() {

                }
            });
        }
    }

    private void syncNotificationsWithERP(){
        List<Long> listInternalIds;
        try {
            listInternalIds = new ArrayList<>();
            // Records without an internalId have no server id to query the ERP with, so they are
            // left out.
            for (ItemNotification itemNotification : ItemNotificationDAO.getNotificationsWithoutERP()) {
                if (itemNotification.getInternalId() != null) {
                    listInternalIds.add(itemNotification.getInternalId().longValue());
                }
            }
            // With nothing to query, this returns without starting a task or showing any message.
            if (listInternalIds.isEmpty()) {
                return;
            }
            new TaskItemNotificationListErp(this, R.string.app_notification_sent_sync_wait, listInternalIds, new TaskItemNotificationListErp.ITaskItemNotificationList() {
                @Override
                public void OnTaskItemNotificationList(JSonItemNotificationList result) {
                    // A null result or failure shows the error; a missing or empty data list
                    // returns silently, with no message and no refresh.
                    if (result != null && result.getSuccess()) {
                        if (result.getData() == null) {
                            return;
                        }
                        if (result.getData().isEmpty()) {
                            return;
                        }

                        // Match server records to local notifications by internal id
                        for (ItemNotification itemNotifications : ItemNotificationDAO.getNotificationsWithoutERP()) {
                            for (ItemNotification itemNotificationFinded : result.getData()) {
                                // Server ids are compared as long against the local int
                                // internalId. For example, server record 3405 matches local
                                // internalId 3405 and its ERP date and code are copied. Every pair
                                // is checked, so the cost is local count times server count.
                                if (itemNotifications.getInternalId() != null && itemNotificationFinded.getId().longValue()==itemNotifications.getInternalId().intValue()) {
                                    itemNotifications.setSychronizationERPDate(itemNotificationFinded.getSychronizationERPDate());
                                    itemNotifications.setSychronizationERPCode(itemNotificationFinded.getSychronizationERPCode());
                                    itemNotifications.save();
                                }
                            }
                        }


                        // The success message, and the refresh behind its OK button, come even
                        // when no record matched.
                        AppMessages.messageInformation(NotificationActivity.this, R.string.app_notification_sent_sync_success, new DialogMessageInformation.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                refreshList();
                            }
                        });
                    } else {
                        AppMessages.messageInformation(NotificationActivity.this, R.string.app_notification_sent_sync_error, null);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            // Only the setup and task start are guarded; the callback runs later, outside this
            // try.
            e.printStackTrace();
        }
    }

    private void syncListNotificationByUserOpenedAndClosed(){
        TaskItemNotificationListByUserOpenedClosed taskItemNotificationListByUserOpenedClosed= null;
        try {
            taskItemNotificationListByUserOpenedClosed = new TaskItemNotificationListByUserOpenedClosed(this, R.string.app_notification_sent_sync_wait, new TaskItemNotificationListByUserOpenedClosed.ITaskItemNotificationList() {
                @Override
                public void OnTaskItemNotificationList(JSonItemNotificationOpenedClosedList result) {
                    // Null, failed or data-less responses end silently, with no message and no
                    // refresh.
                    if(result==null){
                        return;
                    }

                    if(!result.getSuccess()){
                        return;
                    }

                    if(result.getData()==null){
                        return;
                    }

                    // A non-null open list, even an empty one, first removes the local open
                    // records through the DAO, then saves each server record marked as sent.
                    if(result.getData().getOPENED_LIST()!=null){
                        ItemNotificationDAO.removeItemNotificationOpen();
                        for (ItemNotification itemNotification:result.getData().getOPENED_LIST()) {
                            itemNotification.setAlreadySent(true);
                            itemNotification.save();
                        }
                        // Refreshes through the fragment's static instance, which that fragment
                        // sets when it is created.
                        NotificationOpenedFragment.getInstance().refreshList();
                    }

                    // The closed list is handled the same way, clearing local closed records
                    // first; each list is processed only when the server sent it.
                    if(result.getData().getCLOSED_LIST()!=null){
                        ItemNotificationDAO.clearItemNotificationClosed();
                        for (ItemNotification itemNotification:result.getData().getCLOSED_LIST()) {
                            itemNotification.setAlreadySent(true);
                            itemNotification.save();
                        }
                        NotificationClosedFragment.getInstance().refreshList();
                    }
                }
            });
            taskItemNotificationListByUserOpenedClosed.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads both tabs' lists from local storage, as the sync does, for every caller in this
     * activity, including the broadcast receiver.
     */
    private void refreshList() {
        NotificationOpenedFragment.getInstance().refreshList();
        NotificationClosedFragment.getInstance().refreshList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            firebaseMessageBroacast = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refreshList();
                }
            };

            // From API 33, receivers registered at runtime must state whether they are exported;
            // older versions take no flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(firebaseMessageBroacast, new IntentFilter("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification"), Context.RECEIVER_EXPORTED);
            }else{
                registerReceiver(firebaseMessageBroacast, new IntentFilter("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // The field is null only if onStop runs before any onStart; a failed unregister is
            // caught and logged.
            if (firebaseMessageBroacast != null) {
                unregisterReceiver(firebaseMessageBroacast);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These base-class callbacks for DataWedge, scanner errors, RFID and Firebase messages are all
     * empty, so scans have no effect here; list refreshes come from the receiver set up in onStart
     * and from the actions above.
     */
    @Override
    public void OnDataWedgeReceiveMessage(String message) { }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listRFID) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listRFID, Integer requestCode) { }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) { }
}
