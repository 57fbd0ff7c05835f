/*
 * Shows the To do tab: open notifications from the local store. A tap opens the new-notification
 * screen with that record's id, and a long press raises the activity's context menu. A static
 * instance gives the activity access to the tab. newInstance creates it once, onCreateView
 * repoints it at the fragment whose view was just built, and nothing clears it on destroy. A user
 * sync fetches open notifications from the server, saves them as sent and reloads the list.
 */
package com.melmerix.hub.logistics.activities.notification;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;

import com.melmerix.hub.logistics.activities.base.BaseLocalFragment;
import com.melmerix.hub.logistics.adapter.Adapter_ItemNotificationOpened_Item;
import com.melmerix.hub.logistics.databinding.FragmentNotificationOpenedBinding;

import java.util.ArrayList;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskItemNotificationListByUserOpened;
import logistics.hub.melmerix.com.hublib.data.dao.ItemNotificationDAO;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationList;

public class NotificationOpenedFragment extends BaseLocalFragment {
    private static NotificationOpenedFragment instance;

    private FragmentNotificationOpenedBinding binding;

    public NotificationOpenedFragment() {
    }

    public static NotificationOpenedFragment newInstance(Bundle arguments) {
        if (instance == null) {
            instance = new NotificationOpenedFragment();
            instance.setArguments(arguments);
        }
        return instance;
    }

    public static NotificationOpenedFragment getInstance() { return instance; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the view is bound, so the static reference follows the fragment whose view
        // was created last.
        instance = this;
        binding = FragmentNotificationOpenedBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        implement();
        return binding.getRoot();
    }

    private void implement() {
        refreshList();
        // Registering the list routes long presses to the host activity's onCreateContextMenu,
        // which receives this list as its view.
        registerForContextMenu(binding.lvItems);

        binding.lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemNotification itemNotification = (ItemNotification) binding.lvItems.getAdapter().getItem(position);
                if(itemNotification!=null){
                    Intent intent = new Intent(getContext(), NotificationNewActivity.class);
                    // Passes the row's local id under this key; the list reloads when the launched
                    // screen returns, whatever its result.
                    intent.putExtra("com.melmerix.hub.logistics.activities.notification.NotificationNewActivity.New", itemNotification.getId());
                    activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            refreshList();
                        }
                    });
                }
            }
        });
    }

    public void refreshList() {
        // Passes 20 to the DAO, against 50 on the done tab; requires onCreateView to have bound
        // the view first.
        ArrayList<ItemNotification> list = ItemNotificationDAO.getNotificationsOpened(20);
        Adapter_ItemNotificationOpened_Item adapter = new Adapter_ItemNotificationOpened_Item(getContext(), list);
        binding.lvItems.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void syncListNotificationsByUserOpened(){
        try {
            TaskItemNotificationListByUserOpened taskItemNotificationListByUserOpened = new TaskItemNotificationListByUserOpened(getContext(), 0, new TaskItemNotificationListByUserOpened.ITaskItemNotificationList() {
                @Override
                public void OnTaskItemNotificationList(JSonItemNotificationList result) {
                    if(result==null){
                        return;
                    }

                    if(!result.getSuccess()){
                        return;
                    }

                    if(result.getData()==null){
                        return;
                    }

                    // Returned records are saved over the local ones without clearing first,
                    // unlike the activity's combined sync.
                    for (ItemNotification notification:result.getData()) {
                        notification.setAlreadySent(true);
                        notification.save();
                    }

                    refreshList();
                }
            });
            taskItemNotificationListByUserOpened.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Throwable ex){
            ex.printStackTrace();
        }
    }
}
