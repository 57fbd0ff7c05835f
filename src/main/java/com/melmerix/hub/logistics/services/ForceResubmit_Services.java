/*
 * Sends every locally stored flow already marked as sent again to the server: deliveries to the
 * delivery update endpoint, then collects to the collect update endpoint. forceResubmit starts a
 * background task that shows an optional progress dialog, posts both lists, parses both JSON
 * replies and hands them to the IForceResubmit callback on completion. A failure in either request
 * makes both callback arguments null.
 */
package com.melmerix.hub.logistics.services;

import android.content.Context;
import android.os.AsyncTask;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.facets.IForceResubmit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.dialogs.DialogProgress;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.json.JSonCollectUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class ForceResubmit_Services {

    /**
     * Carries the two parsed server replies from the background step to onPostExecute.
     */
    private static class ForceResubmit {
        JSonCollectUpdate responseCollectUpdate;
        JSonDeliveryUpdate responseDeliveryUpdate;
    }

    private static class TaskResubmit extends AsyncTask<Void, Void, ForceResubmit> {

        private int messageId;
        /**
         * Held weakly so the running task does not keep the context alive; the dialog is skipped
         * if it is already gone.
         */
        private WeakReference<Context> context;
        private DialogProgress progressDialog;
        private IForceResubmit response;

        public TaskResubmit(Context context, int messageId, IForceResubmit response){
            this.context = new WeakReference<Context>(context);
            this.messageId = messageId;
            this.response = response;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Context con = this.context.get();
            // A messageId of zero or below means no progress dialog is shown.
            if (con != null && messageId > 0) {
                progressDialog = new DialogProgress(con, con.getString(messageId));
                progressDialog.setCancelable(false);
                try {
                    if (progressDialog != null && !progressDialog.isShowing())
                        progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected ForceResubmit doInBackground(Void... voids) {

            // Selects flows with alreadySent true, deliveries here and collects below, both read
            // from the local database on the worker thread.
            List<FlowManager> deliveryUpdate = new ArrayList<>(SQLite.select().from(FlowManager.class)
                    .where(FlowManager_Table.alreadySent.eq(true)).and(FlowManager_Table.flow_type.eq("D"))
                    .queryList());

            List<FlowManager> collectUpdate = new ArrayList<>(SQLite.select().from(FlowManager.class)
                    .where(FlowManager_Table.alreadySent.eq(true)).and(FlowManager_Table.flow_type.eq("C"))
                    .queryList());

            JSonCollectUpdate jSonResponseCollectUpdate = new JSonCollectUpdate();
            JSonDeliveryUpdate jSonResponseDeliveryUpdate = new JSonDeliveryUpdate();

            try {
                // Deliveries are posted first; if this request or its parsing fails, the collect
                // request is never sent.
                String resulJson = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/delivery/update"), null, new JsonModel(deliveryUpdate).toAPI());
                jSonResponseDeliveryUpdate = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(resulJson, JSonDeliveryUpdate.class);
            } catch (Exception e) {
                e.printStackTrace();
                // Null signals failure to onPostExecute, which then passes null to both callbacks.
                return null;
            }

            try {
                String resulJson = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/collect/update"), null, new JsonModel(collectUpdate).toAPI());
                jSonResponseCollectUpdate = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(resulJson, JSonCollectUpdate.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            ForceResubmit forceResubmit = new ForceResubmit();
            forceResubmit.responseCollectUpdate = jSonResponseCollectUpdate;
            forceResubmit.responseDeliveryUpdate = jSonResponseDeliveryUpdate;
            return forceResubmit;
        }

        @Override
        protected void onPostExecute(ForceResubmit forceResubmit) {
            super.onPostExecute(forceResubmit);
            try {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Collect is reported before delivery, each as null when the task failed.
            if (response != null) {
                response.onForceResubmitCollect(forceResubmit == null ? null : forceResubmit.responseCollectUpdate);
                response.onForceResubmitDelivery(forceResubmit == null ? null : forceResubmit.responseDeliveryUpdate);
            }
        }
    }

    public static void forceResubmit(Context context, int messageId, IForceResubmit resubmit) {
        TaskResubmit taskResubmit = new TaskResubmit(context, messageId, resubmit);
        taskResubmit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
