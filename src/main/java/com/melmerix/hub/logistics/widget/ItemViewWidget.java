/*
 * Drives the item list widget. onUpdate binds each instance's list to ItemViewRemoteViewsService
 * and sets one click template that opens ItemViewActivity with its parent stack.
 * sendRefreshBroadcast sends an update action to this provider. onReceive then marks every
 * instance's list data as changed, which makes the factory reload, before passing the intent to
 * the base class.
 */
package com.melmerix.hub.logistics.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.TaskStackBuilder;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.item.ItemViewActivity;

public class ItemViewWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them

        for (int appWidgetId : appWidgetIds) {

            // Built fresh for each id, so if one widget fails, the error is caught and logged and
            // the remaining widgets still update.
            RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.item_view_widget);

            try {

                Intent intent = new Intent(context, ItemViewRemoteViewsService.class);
                widget.setRemoteAdapter(R.id.lv_items_widget, intent);

                final Intent onItemClick = new Intent(context, ItemViewActivity.class);

                TaskStackBuilder stackBuilder;
                PendingIntent clickPendingIntentTemplate;

                stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(onItemClick);
                // FLAG_MUTABLE lets each row's fill-in intent add the item id. Request code 0 with
                // FLAG_UPDATE_CURRENT means all instances share and refresh one PendingIntent.
                clickPendingIntentTemplate = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                widget.setPendingIntentTemplate(R.id.lv_items_widget, clickPendingIntentTemplate);

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, widget);

            } catch (Throwable e) {

                e.printStackTrace();

            }

        }

    }

    public static void sendRefreshBroadcast(Context context) {

        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The explicit component makes sure only this provider receives the broadcast.
        intent.setComponent(new ComponentName(context, ItemViewWidget.class));
        context.sendBroadcast(intent);

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Handles both system updates and sendRefreshBroadcast by flagging the list stale for
        // every instance, which triggers onDataSetChanged in the factory.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetComponent = new ComponentName(context, ItemViewWidget.class);
            final int[] appWidgetIds = widgetManager.getAppWidgetIds(widgetComponent);

            widgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.lv_items_widget);

        }

        // The base class still handles the intent as it would for any provider broadcast.
        super.onReceive(context, intent);

    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

    }

    @Override
    public void onDisabled(Context context) {

    }

    @Override
    public void onEnabled(Context context) {

    }

}
