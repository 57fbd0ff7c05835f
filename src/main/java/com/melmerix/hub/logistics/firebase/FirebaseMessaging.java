/*
 * Receives Firebase data messages and acts on their "type", "op" and "push" values, changing the
 * local database and fetching fresh records from the server. Delete operations parse push as ids
 * or codes and remove local rows directly. New or update operations post work to the main looper,
 * where an async task fetches records and imports them in its callback. After a change,
 * sendBroadcastApp tells an open app to refresh, but only when the app is in the foreground. New
 * deliveries and fixed jobs that arrive while the app is in the background raise a system
 * notification instead. onNewToken sends a refreshed token to the server when it differs from the
 * stored user's token.
 */
package com.melmerix.hub.logistics.firebase;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.delivery.DeliveryActivity;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.services.FlowManager_Services;
import com.melmerix.hub.logistics.services.Sincronize_Services;
import com.melmerix.hub.logistics.widget.ItemViewWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import logistics.hub.smartx.com.hublib.async.TaskDeliveryUnique;
import logistics.hub.smartx.com.hublib.async.TaskFixedJobUnique;
import logistics.hub.smartx.com.hublib.async.TaskItemNotificationList;
import logistics.hub.smartx.com.hublib.async.TaskLoginWithSynchronize;
import logistics.hub.smartx.com.hublib.async.TaskMergeItem;
import logistics.hub.smartx.com.hublib.async.TaskTokenUpdate;
import logistics.hub.smartx.com.hublib.async.TaskWorkOrderUnique;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.data.dao.JobShippingDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NFECodeDAO;
import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MergeItems;
import logistics.hub.melmerix.com.hublib.model.json.JSonLogin;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Classe de tratamento de mensagens enviadas através do Firebase
 */
public class FirebaseMessaging extends FirebaseMessagingService {

    /** Identificador de notificação FIREBASE */
    public static final String FIREBASE_MESSAGING_NOTIFICATION = "com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification";

    /** Broadcast para refrescar os dados */
    public static final String FIREBASE_MESSAGING_NOTIFICATION_REFRESH = "com.melmerix.hub.logistics.firebase.FirebaseMessaging.Notification.Refresh";

    /** Tipo da entrada */
    public static final String FIREBASE_MESSAGE_TYPE = "com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType";

    /** Referencia dos valores da entrada */
    public static final String FIREBASE_MESSAGE_VALUE = "com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbValues";
    /**
     * Key for the string list of shipping codes, which only the shipment branch fills;
     * FIREBASE_MESSAGE_VALUE carries the integer id list.
     */
    public static final String FIREBASE_MESSAGE_VALUE_CODES = "com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbValues.codes";

    /** Canal das notificações */
    public static final String NOTIFICATION_CHANNEL_ID = "hb_channel_id_01";


    /**
     * The first chain of types is if/else-if, and routebook, user-update-passwd, shipment and
     * receipt_validation_update are separate ifs checked after it. These type strings all differ,
     * so each message reaches one handler at most. Unknown types or ops are ignored.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtils.d("New Firebase - onMessageReceived: " + remoteMessage.getData().toString());

        // Recupera a mensagem enviada pela FCM
        final String _op = remoteMessage.getData().get("op");
        final String _type = remoteMessage.getData().get("type");
        final String _push = remoteMessage.getData().get("push");

        // All three keys are required, even for types that never read push, such as cia_security
        // and user-update-passwd; a message missing any of them is dropped without a log.
        if (StringUtils.isEmpty(_type) || StringUtils.isEmpty(_op) || StringUtils.isEmpty(_push)) {
            return;
        }

        // Trabalhos para o transportador
        if (_type.equalsIgnoreCase("delivery")) {

            // Push must be a JSON integer array: "[12,15]" becomes [12, 15]. Parsing happens
            // before the op check and outside any try block, so a push that is not such an array
            // ends the handler with Gson's exception.
            final List<Integer> ids = new Gson().fromJson(_push, new TypeToken<ArrayList<Integer>>() {}.getType());

            // Novo trabalho
            if (_op.equalsIgnoreCase("new")) {

                // requestDeliveryFromWeb posts again itself, so the fetch tasks start two
                // main-loop turns after this message.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        requestDeliveryFromWeb(ids);
                    }
                });

                // Apaga a entrada do banco de dados
            } else if (_op.equalsIgnoreCase("delete")) {
                try {
                    // Each id is removed; a failure stops the loop, and the broadcast below is
                    // still sent.
                    for (Integer id : ids) {
                        FlowManager_Services.removeFlowManager(id.longValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The removed ids go out as the broadcast value so an open screen can drop them.
                // Nothing is sent if the app is in the background.
                sendBroadcastApp(_type, ids, new ArrayList<>());
            }


        } else if (_type.equalsIgnoreCase("audit_upd_item")) { // Itens atualizado pelo WEB

            // The op value is not checked here: any op for audit_upd_item triggers a merge with
            // notification enabled.
            final List<Integer> ids = new Gson().fromJson(_push, new TypeToken<ArrayList<Integer>>() {}.getType());

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    requestItemFromWeb(ids, true);
                }
            });

        } else if (_type.equalsIgnoreCase("item_notification_update")) { // Itens Notificação


            // Ids are parsed as Long here, because TaskItemNotificationList takes a List<Long>.
            final List<Long> ids = new Gson().fromJson(_push, new TypeToken<ArrayList<Long>>() {}.getType());

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    requestItemNotificationFromWeb(ids);

                }
            });

        } else if (_type.equalsIgnoreCase("fixed_job")) { // Job Fixed

            // Follows the delivery branch, but the fetched job is imported under "T" instead of
            // "D".
            final List<Integer> ids = new Gson().fromJson(_push, new TypeToken<ArrayList<Integer>>() {}.getType());

            // Novo trabalho
            if (_op.equalsIgnoreCase("new")) {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        requestFixedJobFromWeb(ids);
                    }
                });

                // Apaga a entrada do banco de dados
            } else if (_op.equalsIgnoreCase("delete")) {
                // As in the delivery branch, a failed removal stops the loop and the broadcast
                // still goes out with the full id list.
                try {
                    for (Integer id : ids) {
                        FlowManager_Services.removeFlowManager(id.longValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendBroadcastApp(_type, ids, new ArrayList<>());
            }


        } else if (_type.equalsIgnoreCase("items")) {

            final List<Integer> ids = new Gson().fromJson(_push, new TypeToken<ArrayList<Integer>>() {}.getType());

            // "new" and "update" are handled the same way. The method is called here without an
            // outer post, but it posts to the main looper itself.
            if (_op.equalsIgnoreCase("new")) {
                requestItemFromWeb(ids, true);

            } else if (_op.equalsIgnoreCase("update")) {
                requestItemFromWeb(ids, true);

            } else if (_op.equalsIgnoreCase("delete")) {
                try {
                    // Items are removed before their flow-manager links. The broadcast uses type
                    // DELETE_ITEMS rather than "items", and it is skipped if either delete throws.
                    ItemDAO.deleteItemsIn(ids);
                    FlowManagerItemDao.deleteByItem(ids);
                    sendBroadcastApp("DELETE_ITEMS", ids, new ArrayList<>());

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        } else if (_type.equalsIgnoreCase("cia_user")) { // Alterações nos dados do usuário

            if (_op.equalsIgnoreCase("update")) {

                // Re-runs the login with synchronisation. The menu refresh is broadcast only if
                // that login succeeds.
                requestUserInfoFromWeb();

            } else if (_op.equalsIgnoreCase("delete")) {

                try {
                    // reset dos dados e fecha o aplicativo (desabilita USER)
                    Application.getApplication().resetDatabaseAllTables();
                    // killProcess does not return, so the table reset has to run before it; any
                    // exception from the reset skips the kill.
                    android.os.Process.killProcess(android.os.Process.myPid());

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        } else if (_type.equalsIgnoreCase("cia_security")) { // Alterações nas configurações de segurança


            try {
                // Ignores op and the content of push and runs a full synchronisation with a null
                // second argument. The call is made directly here, without a post to the main
                // looper.
                Sincronize_Services.sincronize(getApplicationContext(), null);
            } catch (Throwable e) {
                e.printStackTrace();
            }


        } else if (_type.equalsIgnoreCase("work_order")) { // Work Order

            final List<Integer> ids = new Gson().fromJson(_push, new TypeToken<ArrayList<Integer>>() {}.getType());

            // Atualiza
            if (_op.equalsIgnoreCase("update")) {

                // Each id gets its own posted request and task, so the results arrive and are
                // imported independently.
                for (Integer id : ids) {
                    requestWorkOrderFromWeb(id);
                }

            }

            // Apaga a entrada do banco de dados
            if (_op.equalsIgnoreCase("delete")) {
                try {
                    for (Integer id : ids) {
                        FlowManager_Services.removeFlowManager(id.longValue());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendBroadcastApp(_type, ids, new ArrayList<>());
            }

        }

        // Here push is a plain shipping code, not JSON. It is trimmed before the check and the
        // lookup, and the broadcast carries empty lists.
        if (_type.equalsIgnoreCase("routebook")) {
            if (_op.equalsIgnoreCase("delete") && !StringUtils.isEmpty(_push.trim())) {
                RouteBookDAO.removeByShippingCode(_push.trim());
                sendBroadcastApp(_type, new ArrayList<>(), new ArrayList<>());
            }
        }

        // The op value is ignored. Like the cia_user update, it refreshes the user through a login
        // task, and requestUserInfoFromWeb posts once more inside.
        if (_type.equalsIgnoreCase("user-update-passwd")) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    requestUserInfoFromWeb();
                }
            });
        }

        if (_type.equalsIgnoreCase("shipment")) {
            // Push is a shipping code. Each matching JobShipping is deleted along with its NFE
            // codes, and its shipping number is collected so the broadcast can carry it under
            // FIREBASE_MESSAGE_VALUE_CODES.
            if (_op.equalsIgnoreCase("delete") && !StringUtils.isEmpty(_push.trim())) {

                List<String> shippingCodes = new ArrayList<>();
                try {
                    List<JobShipping> shipping = JobShippingDAO.getShipping(_push.trim());
                    for (JobShipping jobShipping : shipping) {
                        JobShippingDAO.delete(jobShipping.getId());
                        NFECodeDAO.deleteByShippingNumber(jobShipping.getShippingNumber());
                        shippingCodes.add(jobShipping.getShippingNumber());
                    }
                } catch (Exception e) {
                    // A failure stops the loop, but the numbers collected so far are still
                    // broadcast.
                    e.printStackTrace();
                }

                sendBroadcastApp(_type, new ArrayList<>(), shippingCodes);
            }
        }

        if (_type.equalsIgnoreCase("receipt_validation_update")) {
            if (_op.equalsIgnoreCase("delete") && !StringUtils.isEmpty(_push.trim())) {
                try {
                    // Push is read with Jackson as a list of longs, for example "[7,9]" giving
                    // flows 7 and 9. Only JsonProcessingException is caught, and no broadcast
                    // follows this branch.
                    List<Long> flowIds = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(_push.trim(), new TypeReference<List<Long>>() {});
                    for (Long flowId : flowIds) {
                        FlowManagerDao.removeFlow(flowId);

                    }
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        LogUtils.d("New Firebase - onMessageSent: " + s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        // Only the message id is logged; the exception is passed to the superclass and not printed
        // here.
        LogUtils.d("New Firebase - onSendError: " + s);
    }

    @Override
    public void onNewToken(final String refreshedToken) {
        super.onNewToken(refreshedToken);
        LogUtils.d("New Firebase - onNewToken"); // Usar para debugar

        // A null or empty token becomes "" for the upload.
        final String token = StringUtils.isEmpty(refreshedToken) ? "" : refreshedToken;

        // The user lookup, the comparison and the task start all run on the main looper.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                try {
                    User appUser = Application.getApplication().getAppUser();
                    // With no logged-in user nothing is uploaded, and the token is not kept for
                    // later.
                    if (appUser == null) return;

                    // An upload happens when the stored token is empty or differs from the new
                    // one, ignoring case; an equal token sends nothing.
                    if (StringUtils.isEmpty(appUser.getToken()) || !refreshedToken.equalsIgnoreCase(appUser.getToken())) {

                        LogUtils.d("New Firebase - onNewToken Changed"); // Usar para debugar
                        new TaskTokenUpdate(FirebaseMessaging.this, 0, token).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Envia uma notificação para a aplicação recarregar os dados caso esteja aberta
     */
    private void sendBroadcastApp(String type, List<Integer> ids, List<String> stringCodes) {

        // The broadcast is sent only while the app is in the foreground; otherwise only the
        // database changes made by the caller remain.
        if (!isAppIsInBackground()) {
            Intent broadcastIntent = new Intent(FIREBASE_MESSAGING_NOTIFICATION);
            // Restricting the intent to the app's package keeps other apps' receivers from getting
            // it.
            broadcastIntent.setPackage("com.melmerix.hub.logistics");
            // The refresh flag is always true, so receivers can tell these intents apart by the
            // action and this extra.
            broadcastIntent.putExtra(FIREBASE_MESSAGING_NOTIFICATION_REFRESH, true);

            if (!StringUtils.isEmpty(type)) {
                // Callers passing "" as the type send no type extra at all, which gives a generic
                // refresh.
                broadcastIntent.putExtra(FIREBASE_MESSAGE_TYPE, StringUtils.isEmpty(type) ? "" : type);
            }

            // A null list leaves out the value extra, while an empty list is still added as an
            // empty extra.
            if (ids != null) {
                broadcastIntent.putIntegerArrayListExtra(FIREBASE_MESSAGE_VALUE, (ArrayList<Integer>) ids);
            }

            // Codes are added only when at least one is present, so most callers send no codes
            // extra.
            if (stringCodes != null && !stringCodes.isEmpty()) {
                broadcastIntent.putStringArrayListExtra(FIREBASE_MESSAGE_VALUE_CODES, (ArrayList<String>) stringCodes);
            }

            sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Solicita o trabalho
     *
     * @param ids Identificação do trabalho para transportador
     */
    private void requestDeliveryFromWeb(final List<Integer> ids) {

        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // One TaskDeliveryUnique is started per id, each fetching a single flow
                    // manager. A failure to build or start one task is caught, and the loop goes
                    // on with the next id.
                    for (Integer id : ids) {
                        try {
                            TaskDeliveryUnique taskDeliveryUnique = new TaskDeliveryUnique(FirebaseMessaging.this, 0, id.longValue(), new TaskDeliveryUnique.ITaskDeliveryList() {

                                @Override
                                public void OnTaskDeliveryList(FlowManager flowManagerDelivery) {

                                    // A null result means nothing was fetched. No import,
                                    // broadcast or notification follows.
                                    if (flowManagerDelivery == null) {
                                        return;
                                    }

                                    try {
                                        FlowManager_Services.importFlowManager("D", Collections.singletonList(flowManagerDelivery), false);
                                        // A generic refresh with no type and no ids. It is reached
                                        // only if the import did not throw.
                                        sendBroadcastApp("", null, new ArrayList<String>());

                                        // Mostra as notificações
                                        if (isAppIsInBackground()) {
                                            // The broadcast above only fires in the foreground and
                                            // this alert only in the background, so the user is
                                            // told in either state.
                                            showApplicationNotification(flowManagerDelivery);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            taskDeliveryUnique.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Solicita ao WEB o trabalho fixo
     */
    private void requestFixedJobFromWeb(final List<Integer> ids) {

        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Same per-id pattern as requestDeliveryFromWeb, with TaskFixedJobUnique,
                    // import kind "T" and the same background notification.
                    for (Integer id : ids) {
                        try {
                            TaskFixedJobUnique taskFixedJobUnique = new TaskFixedJobUnique(FirebaseMessaging.this, 0, id.longValue(), new TaskFixedJobUnique.ITaskFixedJobUnique() {

                                @Override
                                public void OnITaskFixedJobUnique(FlowManager flowManagerFixedJob) {
                                    if (flowManagerFixedJob == null) {
                                        return;
                                    }

                                    try {
                                        FlowManager_Services.importFlowManager("T", Collections.singletonList(flowManagerFixedJob), false);
                                        sendBroadcastApp("", null, new ArrayList<String>());

                                        // Mostra as notificações
                                        if (isAppIsInBackground()) {
                                            showApplicationNotification(flowManagerFixedJob);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            taskFixedJobUnique.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Solicita as informações de uma WorkOrder ao WEB
     */
    private void requestWorkOrderFromWeb(final Integer id) {

        // Cria objeto de solicitação
        try {
            runOnUiThread(new Runnable() {


                @Override
                public void run() {

                    try {
                        // One task for a single work order. The result is imported under "W" with
                        // the last flag true, and unlike deliveries no system notification is
                        // raised.
                        new TaskWorkOrderUnique(FirebaseMessaging.this, 0, id.longValue(), new TaskWorkOrderUnique.ITaskWorkOrderList() {

                            @Override
                            public void OnITaskWorkOrderList(FlowManager flowManagerWorkOrder) {

                                if (flowManagerWorkOrder == null) {
                                    return;
                                }

                                try {
                                    FlowManager_Services.importFlowManager("W", Collections.singletonList(flowManagerWorkOrder), true);
                                    // This refresh is skipped when the import throws, because both
                                    // calls share the try block.
                                    sendBroadcastApp("", null, new ArrayList<>());

                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Recupera dados do usuário
     */
    private void requestUserInfoFromWeb() {
        // The user is read once on the calling thread, before the post, so the login uses whoever
        // was logged in when the message arrived.
        final User user = Application.getApplication().getAppUser();

        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Sends the current app version with the login, and the task runs on the
                    // thread pool.
                    new TaskLoginWithSynchronize(FirebaseMessaging.this, 0, user, Application.getApplication().getAppVersion(), new TaskLoginWithSynchronize.ITaskLogin() {

                        @Override
                        public void OnLoginResponse(JSonLogin result) {

                            // A null or unsuccessful login response sends no broadcast.
                            if (result == null || !result.getSuccess()) {
                                return;
                            }

                            // Atualiza o menu da aplicação
                            sendBroadcastApp("UPDATE_MENU", new ArrayList<>(), new ArrayList<>());
                        }

                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Solicita ao WEB as informações de itens atualizadas
     *
     * @param ids items que foram alterados
     */
    private void requestItemFromWeb(final List<Integer> ids, boolean toNotify) {

        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    try {

                        // The ids and the toNotify flag are forwarded as given, and the two zero
                        // arguments are passed through unchanged.
                        new TaskMergeItem(FirebaseMessaging.this, 0, 0, ids, toNotify, new TaskMergeItem.ITaskMergeItems() {

                            @Override
                            public void OnIaskMergeItems(Vo_MergeItems result, boolean sincronizeSucess) {

                                // Ocorreu um erro
                                if (!sincronizeSucess || result == null || result.getObjs() == null) {

                                    // Local data is deleted only when the sync succeeded but
                                    // returned no result or no list. A failed sync only refreshes
                                    // the widget.
                                    if (sincronizeSucess) {

                                        try {
                                            ItemDAO.deleteItemsIn(ids);
                                            FlowManagerDao.deleteByItem(ids);
                                            FlowManagerItemDao.deleteByItem(ids);
                                            sendBroadcastApp("DELETE_ITEMS", ids, new ArrayList<String>());

                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Tudo processado com sucesso
                                } else {

                                    // Cria uma lista com os códigos dos itens
                                    List<Integer> codes = new ArrayList<>();
                                    // Collects the ids of the returned items, which can be fewer
                                    // than were requested. For example, requesting [3, 4] and
                                    // getting back only item 3 broadcasts UPDATE_ITEMS with [3],
                                    // and item 4 stays in the local database.
                                    for (Item item : result.getObjs()) {
                                        codes.add(item.getId());
                                    }

                                    // A null list was already handled above, so only an empty list
                                    // reaches DELETE_ITEMS here. For example, requesting [3, 4]
                                    // and getting [] broadcasts DELETE_ITEMS with [3, 4] without
                                    // deleting those rows locally.
                                    if (result.getObjs() == null || result.getObjs().isEmpty()) {
                                        sendBroadcastApp("DELETE_ITEMS", ids, new ArrayList<String>());
                                    } else {
                                        sendBroadcastApp("UPDATE_ITEMS", codes, new ArrayList<String>());
                                    }
                                }

                                // Recarrega os widget
                                ItemViewWidget.sendRefreshBroadcast(FirebaseMessaging.this);
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Solicita ao WEB as notificações dos itens
     */
    private void requestItemNotificationFromWeb(List<Long> ids) {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    try {
                        // The callback runs once the task finishes. It merges the returned
                        // notifications into the local table and then sends one refresh.
                        TaskItemNotificationList taskItemNotification = new TaskItemNotificationList(FirebaseMessaging.this, 0, ids, result -> {

                            if (result == null) {
                                return;
                            }

                            // An unsuccessful result or a missing data list leaves the local table
                            // unchanged and sends no broadcast.
                            if (!result.getSuccess() || result.getData() == null) {
                                return;
                            }

                            for (ItemNotification itemNotification : result.getData()) {
                                // Matches the local internal_id against the server id narrowed to
                                // int. For example, 42L finds the row with internal_id 42, while
                                // values outside the int range wrap before the match.
                                ItemNotification notification = SQLite.select().from(ItemNotification.class)
                                        .where(ItemNotification_Table.internal_id.eq(Integer.valueOf(itemNotification.getId().intValue())))
                                        .querySingle();
                                if (notification != null) {
                                    // An existing row keeps all its other fields; only the two ERP
                                    // synchronisation values are copied over before the update.
                                    notification.setSychronizationERPCode(itemNotification.getSychronizationERPCode());
                                    notification.setSychronizationERPDate(itemNotification.getSychronizationERPDate());
                                    notification.update();
                                } else {
                                    // An id with no local row is inserted as the complete server
                                    // object.
                                    itemNotification.save();
                                }
                            }
                            // Sent after the loop even when the data list was empty.
                            sendBroadcastApp("", null, new ArrayList<String>());

                        });

                        taskItemNotification.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Executa em threat de UI
     */
    private void runOnUiThread(Runnable runnable) {
        try {
            // A new Handler bound to the main looper is made on each call. post returns at once,
            // and runnables run later on the main thread in the order they were posted.
            Handler mainHandler = new Handler(getApplicationContext().getMainLooper());
            mainHandler.post(runnable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Verifica se a aplicação está aberta ou não
     */
    private boolean isAppIsInBackground() {
        // Defaults to true, so an exception while querying processes counts as background. Callers
        // then skip the refresh broadcast and may show a notification.
        boolean isInBackground = true;

        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {

                // Only processes at IMPORTANCE_FOREGROUND are examined. The app counts as
                // foreground when any of them lists this package; the loop does not stop at the
                // first match, but the result is the same.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {

                        if (activeProcess.equals(getPackageName())) {
                            // Aplicação encontrada
                            isInBackground = false;
                        }
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return isInBackground;
    }

    /**
     * Mostra um alerta em modo standby
     */
    private void showApplicationNotification(final FlowManager flowManager) {

        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    String title = getString(R.string.app_name);
                    // The job appears as identifier2 followed by identifier1 in parentheses; for
                    // example, values "A12" and "B7" give "A12(B7)" inside the formatted resource
                    // text.
                    String message = String.format(getString(R.string.app_notification_new_delivery), flowManager.getIdentifier2() + "(" + flowManager.getIdentifier1() + ")");

                    // Monta a notificação
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(FirebaseMessaging.this, NOTIFICATION_CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_stat_melmerix)
                            .setTicker(flowManager.getCode())
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                    // Pending Intents
                    Intent resultIntent = new Intent(FirebaseMessaging.this, DeliveryActivity.class);
                    // Every notification uses request code 1 with FLAG_UPDATE_CURRENT and an
                    // intent without extras, so tapping any of them opens DeliveryActivity without
                    // pointing at a specific job.
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(FirebaseMessaging.this, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.setContentIntent(resultPendingIntent);

                    // Builds the notification and issues it.
                    NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    Notification notification = new Notification();
                    notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONLY_ALERT_ONCE;

                    // The channel is rebuilt and registered with the same id on every
                    // notification; registration is skipped only when createNotificationChannel
                    // returns null.
                    NotificationChannel notificationChannel = createNotificationChannel();
                    if (notificationChannel != null) {
                        mNotifyMgr.createNotificationChannel(notificationChannel);
                    }

                    try {
                        // Using the flow manager id as the notification id means a later alert for
                        // the same job replaces the earlier one. If getId fails, a random id is
                        // used, and that alert replaces none.
                        mNotifyMgr.notify(flowManager.getId().intValue(), mBuilder.build());

                    } catch (Exception e) {
                        mNotifyMgr.notify(new Random().nextInt(), mBuilder.build());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create a notification channel.
     */
    private NotificationChannel createNotificationChannel() {

        try {

            // The channel is built with IMPORTANCE_MAX and red lights enabled. It returns null
            // only when construction throws, and the caller then posts without registering a
            // channel.
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "ALERTS", importance);
            notificationChannel.setDescription("ALERT_CHANNEL");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            return notificationChannel;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
