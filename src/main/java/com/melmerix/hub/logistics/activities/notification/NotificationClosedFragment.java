/*
 * Shows the done tab: closed notifications read from the local store, with the list rebuilt on
 * each refreshList. A single static instance lets the activity reach the tab. newInstance creates
 * it once, onCreate points it at whichever object the system actually builds, and onDestroy clears
 * it only if it still points here. A separate user sync fetches closed notifications from the
 * server, saves them as sent and reloads the list.
 */
package com.melmerix.hub.logistics.activities.notification;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmerix.hub.logistics.activities.base.BaseLocalFragment;
import com.melmerix.hub.logistics.adapter.Adapter_ItemNotificationClosed_Item;
import com.melmerix.hub.logistics.databinding.FragmentNotificationClosedBinding;

import java.util.ArrayList;

import logistics.hub.smartx.com.hublib.async.TaskItemNotificationListByUserClosed;
import logistics.hub.melmerix.com.hublib.data.dao.ItemNotificationDAO;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationList;

public class NotificationClosedFragment extends BaseLocalFragment {
    private static NotificationClosedFragment instance;

    private FragmentNotificationClosedBinding binding;

    public NotificationClosedFragment() {
    }

    public static NotificationClosedFragment newInstance(Bundle arguments) {
        if (instance == null) {
            instance = new NotificationClosedFragment();
            instance.setArguments(arguments);
        }
        // Arguments are set only on first creation; later calls return the existing fragment
        // unchanged.
        return instance;
    }

    public static NotificationClosedFragment getInstance() { return instance; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system is built with the empty constructor, not newInstance,
        // so the static reference is updated here.
        instance = this;
    }

    @Override
    public void onDestroy() {
        // The identity check keeps an older instance's destroy from clearing a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationClosedBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        implement();
        return binding.getRoot();
    }

    private void implement() {
        refreshList();
    }

    public void refreshList() {
        // Needs binding, so it is only valid after onCreateView. Each call builds a new adapter
        // over what the DAO returns when passed 50.
        ArrayList<ItemNotification> list = ItemNotificationDAO.getNotificationsClosed(50);
        Adapter_ItemNotificationClosed_Item adapter = new Adapter_ItemNotificationClosed_Item(getContext(), list);
        binding.lvItems.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void syncListNotificationsByUserClosed(){
        try {
            TaskItemNotificationListByUserClosed taskItemNotificationListByUserClosed = new TaskItemNotificationListByUserClosed(getContext(), 0, new TaskItemNotificationListByUserClosed.ITaskItemNotificationList() {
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

                    // Local closed records are not cleared first, unlike the activity's combined
                    // sync; the returned records are saved on top of them.
                    for (ItemNotification notification:result.getData()) {
                        notification.setAlreadySent(true);
                        notification.save();
                    }

                    refreshList();
                }
            });
            taskItemNotificationListByUserClosed.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Throwable ex){
            ex.printStackTrace();
        }
    }
}
