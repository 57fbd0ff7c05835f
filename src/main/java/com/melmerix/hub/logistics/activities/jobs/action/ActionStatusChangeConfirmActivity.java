/*
 * Reuses the transfer confirmation screen with its own layout and title, and sends the flow to the
 * status-change task instead of the transfer one.
 */
package com.melmerix.hub.logistics.activities.jobs.action;

import android.os.AsyncTask;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.transfer.TransferConfirmActivity;

import logistics.hub.smartx.com.hublib.async.TaskActionChangeStatusUpdate;

/**
 * Final status-change screen: the transfer confirmation, sent to the status-update route.
 */
public class ActionStatusChangeConfirmActivity extends TransferConfirmActivity {

    /**
     * Request code a caller can use when it starts this screen for a result.
     */
    public static final Integer ACTION_STATUS_CHANGE_CONFIRM_REQUEST_CODE = 8656;

    @Override
    protected int getContentView() {
        return R.layout.activity_action_status_change_confirm;
    }

    @Override
    protected int getTitleId() {
        return R.string.app_action_status_confirm_title;
    }

    @Override
    protected void send() {
        // The task runs on the shared thread pool with the wait message shown, and its result goes
        // to the inherited onSent.
        new TaskActionChangeStatusUpdate(this, R.string.app_flow_confirm_message_wait, flowManager, this::onSent)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
