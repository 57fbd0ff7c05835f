/*
 * Supplies the rows of the item list widget. On each data change it reloads the list from
 * ItemDAO.getAllItemsByLastSeen(20). Each row shows the item's name, its formatted last-seen date
 * and a bracketed list of its tag EPCs or labels and beacon MAC addresses. A click on a row fills
 * in the item's id for the pending intent template that ItemViewWidget set on the list.
 */
package com.melmerix.hub.logistics.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.widget.AdapterView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.melmerix.hub.logistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ItemViewRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /*****************************************************************/

    private Context mContext;

    /**
     * Null before onCreate and after onDestroy. getCount and getViewAt treat null as empty, while
     * getItemId expects the list to be set.
     */
    private List<Item> mItems;

    /*****************************************************************/

    public ItemViewRemoteViewsFactory(Context context, Intent intent) {
        mContext = context;
    }

    @Override
    public void onCreate() {

        mItems = new ArrayList<Item>();

     }

    @Override
    public void onDataSetChanged() {

        if (mItems != null) {
            mItems = new ArrayList<Item>();
        }

        // The read runs under this app's own identity rather than the widget host's calling
        // identity, and that identity is put back straight after.
        final long identityToken = Binder.clearCallingIdentity();

        mItems = ItemDAO.getAllItemsByLastSeen(20);

        Binder.restoreCallingIdentity(identityToken);

    }

    @Override
    public void onDestroy() {
        if (mItems != null) {
            mItems = null;
        }
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public RemoteViews getViewAt(int i) {

        // Returns no view when the position is invalid or there is no data.
        if (i == AdapterView.INVALID_POSITION || mItems == null || mItems.isEmpty()) {
            return null;
        }

        RemoteViews widgetRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.item_view_widget_item);

        widgetRemoteView.setTextViewText(R.id.tv_name, mItems.get(i).getNamed());
        // The string resource is expected to hold one placeholder, which receives the formatted
        // last-seen date.
        widgetRemoteView.setTextViewText(R.id.tv_last_seen, String.format(mContext.getString(R.string.app_item_last_seen), DateUtils.formatDateToString(mItems.get(i).getLastSeen())));
        widgetRemoteView.setTextViewText(R.id.tv_tags, loadItemTagList(mItems.get(i).getId()));

        Intent intent = new Intent();
        // Only the id goes in. setOnClickFillInIntent merges it into the widget's template, so
        // ItemViewActivity gets the item id under this key.
        intent.putExtra("com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item", mItems.get(i).getId());
        widgetRemoteView.setOnClickFillInIntent(R.id.widgetItemContainer, intent);

        return widgetRemoteView;

    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // Because hasStableIds is true, the item's database id serves as the stable row id.
        return mItems.isEmpty() ? 0 : mItems.get(i).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /*****************************************************************/

    /**
     * アイテムに紐づけられているタグ一覧（EPCとBLE）を作成
     * @param idItem IdItem
     * @return タグ一覧
     */
    private String loadItemTagList(Integer idItem)    {

        List<ObjTag> objTagList = ObjTagDAO.listByItem(idItem);
        List<ObjBeacon> objBeaconList = ObjBeaconDAO.listByItem(idItem);

        List<String> labels = new ArrayList<>();

        for (ObjTag curObjTag : objTagList) {
            // A tag with an empty EPC is listed by its trimmed label instead.
            if (StringUtils.isEmpty(curObjTag.getEpc())) {
                labels.add(curObjTag.getLabel().trim());
            } else {
                labels.add(curObjTag.getEpc().trim());
            }
        }

        for (ObjBeacon curObjBeacon : objBeaconList) {
            labels.add(curObjBeacon.getMacAddress());
        }

        // List.toString gives, for example, "[A1, B2]"; an item with no tags or beacons shows
        // "[]".
        return labels.toString();

    }

}
