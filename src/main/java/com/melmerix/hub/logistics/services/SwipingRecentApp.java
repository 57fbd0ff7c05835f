/*
 * Background service whose job is reacting when the user swipes the app out of the recent list: it
 * stops the readers of the open base dialog, cancels that dialog and leaves the foreground state.
 * It offers no binding and asks not to be restarted after the system kills it.
 */
package com.melmerix.hub.logistics.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class SwipingRecentApp extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; it is only started.
		return null;
	}

	/**
	 * Chamado quando a aplicação é removida da lista de recentes:
	 * para os leitores e fecha o diálogo aberto.
	 */
	@Override
	public void onTaskRemoved(Intent intent) {
		LogUtils.d("App terminate");
		terminateAllReadersDialogs();
		// Leaves foreground mode and removes its notification.
		stopForeground(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void terminateAllReadersDialogs() {
		try {
			// Only a dialog that is currently showing has its readers stopped and is cancelled.
			if (AppDialogManager.getBaseDialog() != null) {
				if (AppDialogManager.getBaseDialog().isShowing()) {
					AppDialogManager.getBaseDialog().stopReaders();
					AppDialogManager.getBaseDialog().cancel();
				}
			}
		} catch (Throwable e) {
			// Any failure is reported through the crash utility instead of being thrown, so the
			// cleanup path never ends in an exception.
			CrashUtils.crashSystem(this,e);
			e.printStackTrace();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Not sticky: after the process is killed the system does not recreate the service on its
		// own.
		return START_NOT_STICKY;
	}
}
