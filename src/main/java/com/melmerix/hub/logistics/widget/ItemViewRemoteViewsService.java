/*
 * Gives the widget list a new ItemViewRemoteViewsFactory, bound to the application context, for
 * each request.
 */
package com.melmerix.hub.logistics.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ItemViewRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ItemViewRemoteViewsFactory(this.getApplicationContext(), intent);
    }

}
