/*
 * Runs the login-with-synchronize task for the current app user and app version on the thread
 * pool, showing the synchronize message and reporting through the given login callback.
 */
package com.melmerix.hub.logistics.services;

import android.content.Context;
import android.os.AsyncTask;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.app.Application;

import logistics.hub.smartx.com.hublib.async.TaskLoginWithSynchronize;
import logistics.hub.melmerix.com.hublib.model.app.User;

public class Sincronize_Services {

    public static void sincronize(Context context, TaskLoginWithSynchronize.ITaskLogin taskLogin){
        User user = Application.getApplication().getAppUser();
        TaskLoginWithSynchronize task = new TaskLoginWithSynchronize(context, R.string.app_sincronize_message, user, Application.getApplication().getAppVersion(), taskLogin);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
