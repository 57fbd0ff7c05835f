/*
 * Stores flow records fetched from the server into the local database and fetches them by type.
 * importFlowManager deletes existing rows for the incoming ids with their child tables, then saves
 * each flow together with its user, vehicle, work areas, job data and items. requestFromWeb starts
 * the list task for one flow type; its callback imports the result, downloads an XLS export per
 * flow for delivery and fixed-job types, and broadcasts a refresh intent. Database calls run
 * inside the task callbacks, and downloads go through the system DownloadManager.
 */
package com.melmerix.hub.logistics.services;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskDeliveryList;
import logistics.hub.smartx.com.hublib.async.TaskFixedJobList;
import logistics.hub.smartx.com.hublib.async.TaskWorkOrderList;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistory;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistoryItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistoryItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerHistory_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.User_Table;

public class FlowManager_Services {

    /**
     * With removeAll, incoming flows replace stored ones of the same id and type; without it, rows
     * are only saved over existing ones.
     */
    public static void importFlowManager(String flowType, List<FlowManager> flowManagers, boolean removeAll) throws Exception {
        if (removeAll) {
            List<Long> ids = new ArrayList<>();
            for (FlowManager flow : flowManagers) {
                ids.add(flow.getId());
            }
            // Only the id column is read, because the rows are just used to collect ids of flows
            // already stored.
            List<FlowManager> oldFlows = new ArrayList<>(SQLite.select(FlowManager_Table.id).from(FlowManager.class)
                    .where(FlowManager_Table.flow_type.eq(flowType))
                    .and(FlowManager_Table.id.in(ids))
                    .queryList());
            List<Long> oldIds = new ArrayList<>();
            for (FlowManager flow : oldFlows) {
                oldIds.add(flow.getId());
            }
            // Children go before their flow rows, so no item, history or work area row is left
            // pointing at a deleted flow.
            if (!oldIds.isEmpty()) {
                SQLite.delete().from(FlowManagerWorkArea.class).where(FlowManagerWorkArea_Table.flow_manager_id.in(oldIds)).executeUpdateDelete();
                SQLite.delete().from(FlowManagerHistoryItem.class).where(FlowManagerHistoryItem_Table.flow_manager_id.in(oldIds)).executeUpdateDelete();
                SQLite.delete().from(FlowManagerHistory.class).where(FlowManagerHistory_Table.flow_manager_id.in(oldIds)).executeUpdateDelete();
                SQLite.delete().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.in(oldIds)).executeUpdateDelete();
                SQLite.delete().from(FlowManager.class).where(FlowManager_Table.id.in(oldIds)).executeUpdateDelete();
            }
            // For a delivery import every stored delivery flow is also removed before saving, so
            // the server list becomes the whole local delivery set. Example: stored ids 1, 2, 3
            // and incoming 2, 4 leave only 2 and 4.
            if (flowType.contains("D")) {
                List<FlowManager> deliveryFlow = new ArrayList<>(SQLite.select().from(FlowManager.class)
                        .where(FlowManager_Table.flow_type.eq("D"))
                        .orderBy(FlowManager_Table.scheduled_date.desc())
                        .queryList());
                for (FlowManager fh : deliveryFlow) {
                    FlowManagerDao.removeFlow(fh.getId());
                }
            }
        }

        if (flowManagers != null) {

            for (FlowManager flowManager : flowManagers) {
                flowManager.save();
                if (flowManager.getUserAssigned() != null){
                    // Looks up the assigned user by id; one that isn't stored yet is saved with
                    // app login turned off.
                    long userCount = SQLite.select().from(User.class).where(User_Table.id.eq(flowManager.getUserAssignedId().intValue())).count();
                    if (userCount <= 0){
                        flowManager.getUserAssigned().setLoginApp(false);
                        flowManager.getUserAssigned().save();
                    }
                }
                if (flowManager.getDeliveryVehicle() != null) {
                    // The vehicle item is saved only when absent, so a stored copy is not
                    // overwritten.
                    if (ItemDAO.selectItem(flowManager.getDeliveryVehicle().getId()) == null)
                        flowManager.getDeliveryVehicle().save();
                }
                // Each of these four groups is saved in its own try, so one failing save is logged
                // and the rest of the flow still imports.
                try {
                    if (flowManager.getWorkAreas() != null)
                        for (FlowManagerWorkArea w : flowManager.getWorkAreas())
                            w.save();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    if (flowManager.getToCustody() != null)
                        flowManager.getToCustody().save();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    if (flowManager.getJobClass() != null)
                        flowManager.getJobClass().save();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    if (flowManager.getJobType() != null)
                        flowManager.getJobType().save();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Items are iterated without a null check on the list.
                List<FlowManagerItem> items = flowManager.getFlowManagerItems();
                for (FlowManagerItem item : items) {

                    // An item entry without an attached item is skipped and not saved at all.
                    if (item.getItem() != null){

                        if (item.getItem().getObjDisposition() != null) {
                            // Disposition, condition and category are inserted only when missing,
                            // so rows already stored keep their local values.
                            if (DispositionDAO.getDisposition(item.getItem().getObjDisposition().getId()) == null)
                                item.getItem().getObjDisposition().save();
                        }
                        if (item.getItem().getObjCondition() != null) {
                            if (ConditionDAO.getCondition(item.getItem().getObjCondition().getId()) == null)
                                item.getItem().getObjCondition().save();
                        }
                        if (item.getItem().getObjCategory() != null) {
                            if (CategoryDAO.getCategory(item.getItem().getObjCategory().getId()) == null)
                                item.getItem().getObjCategory().save();
                        }
                        List<ObjBeacon> beacons = item.getItem().getObjBeacons();
                        // Beacons and tags are saved every time, then the item, then the flow item
                        // that references it.
                        for (ObjBeacon b : beacons) {
                            b.save();
                        }
                        List<ObjTag> tags = item.getItem().getObjTags();
                        for (ObjTag tag : tags) {
                            tag.save();
                        }
                        if (item.getItem() != null) {
                                item.getItem().save();
                        }
                        item.save();
                    }
                }
            }
        }
    }

    /**
     * Runs five separate deletes keyed by the flow id, starting with the flow row; an exception
     * stops the sequence and reaches the caller.
     */
    public static void removeFlowManager(Long flowManagerId) throws Exception {
        SQLite.delete().from(FlowManager.class).where(FlowManager_Table.id.eq(flowManagerId)).executeUpdateDelete();
        SQLite.delete().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(flowManagerId)).executeUpdateDelete();
        SQLite.delete().from(FlowManagerHistory.class).where(FlowManagerHistory_Table.flow_manager_id.eq(flowManagerId)).executeUpdateDelete();
        SQLite.delete().from(FlowManagerHistoryItem.class).where(FlowManagerHistoryItem_Table.flow_manager_id.eq(flowManagerId)).executeUpdateDelete();
        SQLite.delete().from(FlowManagerWorkArea.class).where(FlowManagerWorkArea_Table.flow_manager_id.eq(flowManagerId)).executeUpdateDelete();
    }

    /**
     * Request code passed with the storage permission request, identifying its answer in the
     * activity's result callback.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1554;

    /**
     * Checks the filter for D, then T, then W and starts only the first match. Example: a list
     * holding T and D runs the delivery request only. Each callback imports with removeAll true,
     * and any exception is printed, skipping the refresh broadcast.
     */
    public static void requestFromWeb(List<String> fitroTipo, Context context) throws Exception {

        if (fitroTipo.contains("D")) {
            TaskDeliveryList taskRequestFlow = new TaskDeliveryList(context, R.string.app_delivery_list_request, new TaskDeliveryList.ITaskDeliveryList() {
                @Override
                public void OnTaskDeliveryList(List<FlowManager> flowManagers) {
                    try {

                        importFlowManager("D", flowManagers, true);

                        if (flowManagers != null) {
                            if (flowManagers.size() > 0) {
                                // The export is fetched only when the server returned at least one
                                // flow.
                                downloadXLSFixedJob(context,flowManagers);
                            }
                        }
                        // Broadcast after the import so listeners reload the stored flows.
                        Intent intent = new Intent("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification");
                        intent.putExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification.Refresh", true);
                        context.sendBroadcast(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            taskRequestFlow.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else if (fitroTipo.contains("T")) {

            TaskFixedJobList taskRequestFlow = new TaskFixedJobList(context, R.string.app_fixed_job_list_request, new TaskFixedJobList.ITaskFixedJobList() {
                @Override
                public void OnITaskFixedJobList(List<FlowManager> flowManagers) {
                    try {

                        importFlowManager("T", flowManagers, true);
                        if (flowManagers != null){
                            if (flowManagers.size() > 0) {
                                downloadXLSFixedJob(context,flowManagers);
                            }
                        }
                        Intent intent = new Intent("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification");
                        intent.putExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification.Refresh", true);
                        context.sendBroadcast(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            taskRequestFlow.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else if (fitroTipo.contains("W")) {
            TaskWorkOrderList taskRequestFlow = new TaskWorkOrderList(context, R.string.app_work_order_list_request, new TaskWorkOrderList.ITaskWorkOrderList() {
                @Override
                public void OnITaskWorkOrderList(List<FlowManager> flowManagers) {
                    try {
                        // Work orders are imported and broadcast with no XLS download.
                        importFlowManager("W", flowManagers, true);
                        Intent intent = new Intent("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification");
                        intent.putExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification.Refresh", true);
                        context.sendBroadcast(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            taskRequestFlow.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Queues one XLS export download per flow into the public Downloads folder, named after the
     * flow's trimmed identifier1. Example: identifier " AB12 " gives AB12.xls.
     */
    private static void downloadXLSFixedJob(Context context,List<FlowManager> managers){

        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The context is cast to Activity here; a non-activity context throws, which the
                // outer catch absorbs, so nothing is downloaded. The request is asynchronous, so
                // the loop below runs without waiting for the user's answer.
                ActivityCompat.requestPermissions((Activity)context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
            // The try wraps the whole loop, so an error on one flow, such as a null identifier,
            // stops the downloads of every later flow.
            for (FlowManager flowManager : managers) {
                String downloadUrl = AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/audit/export/allItems/xls/");
                downloadUrl = downloadUrl + "/" + flowManager.getId();
                Uri downloadUri = Uri.parse(downloadUrl);
                // The older file of the same name is removed first, so the new download replaces
                // the previous export.
                deleteFile(flowManager.getIdentifier1().trim() + ".xls");
                DownloadManager.Request req = new DownloadManager.Request(downloadUri);
                req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, flowManager.getIdentifier1().trim() + ".xls");
                req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                req.setShowRunningNotification(false);
                req.allowScanningByMediaScanner();
                req.setMimeType("application/xls");
                req.setVisibleInDownloadsUi(true);

                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(req);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Deletes a file by name from the public Downloads folder if it exists; errors are printed and
     * ignored.
     */
    private static void deleteFile(String filename){
        try {
            File file = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + filename);
            if (file.exists ()) file.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
