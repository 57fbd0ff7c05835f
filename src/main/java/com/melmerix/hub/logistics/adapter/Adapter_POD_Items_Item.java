/*
 * Lists the scanned items of a delivery, one row per FlowManagerItem, showing the barcode, markers
 * for notes and photos, and a type line for tag scans. The adapter keeps the list it was given and
 * overrides add, remove, getItem, getPosition and getCount to work on that list directly. Because
 * of this, an item equal to one already present replaces it instead of being added twice.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Adapter_POD_Items_Item extends ArrayAdapter<FlowManagerItem> {

    private Context mContext;
    private List<FlowManagerItem> mItemList;

    public Adapter_POD_Items_Item(Context pContext, List<FlowManagerItem> pItems) {
        // The same list is passed to ArrayAdapter, so both sides see one list.
        super(pContext, R.layout.activity_pod_items_item,pItems);
        this.mContext = pContext;
        this.mItemList = pItems;
    }

    class ViewHolder {
        ImageView iv_pod_image;
        TextView tv_pod_item_code;
        TextView tv_pod_item_rssi;
        ImageView iv_pod_notes;
        ImageView iv_pod_photo;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.activity_pod_items_item, null);
            holder.iv_pod_image = (ImageView) convertView.findViewById(R.id.iv_pod_image);
            holder.tv_pod_item_code = (TextView) convertView.findViewById(R.id.tv_pod_item_code);
            holder.tv_pod_item_rssi = (TextView) convertView.findViewById(R.id.tv_pod_item_rssi);
            holder.iv_pod_notes = (ImageView) convertView.findViewById(R.id.iv_pod_notes);
            holder.iv_pod_photo = (ImageView) convertView.findViewById(R.id.iv_pod_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // get current item
        try {
            final FlowManagerItem fmi = mItemList.get(position);
            if (fmi != null) {
                holder.tv_pod_item_code.setText(fmi.getBarcode());
                // The notes and photo icons appear only when the item has a non-empty note or
                // photo.
                holder.iv_pod_notes.setVisibility(StringUtils.isEmpty(mItemList.get(position).getNotes())?View.GONE:View.VISIBLE);
                holder.iv_pod_photo.setVisibility(StringUtils.isEmpty(mItemList.get(position).getPhoto())?View.GONE:View.VISIBLE);
                // The extra line shows only for RFID scans. For RFID and beacon scans its text is
                // the scan type.
                holder.tv_pod_item_rssi.setVisibility(fmi.getBarcodeType() == AppInit.SCAN_TYPE.RFID? View.VISIBLE:View.GONE);

                if (fmi.getBarcodeType().equals(AppInit.SCAN_TYPE.RFID) ||
                        fmi.getBarcodeType().equals(AppInit.SCAN_TYPE.BEACON)) {

                    holder.tv_pod_item_rssi.setText(String.valueOf(fmi.getBarcodeType()));

                }
            }
        }catch (Exception e){
            // Any binding error is logged, and the row is returned as filled so far.
            e.printStackTrace();
        }
        return convertView;
    }

    @Nullable
    @Override
    public FlowManagerItem getItem(int position) {
        // Reads the list directly, so a position outside it throws IndexOutOfBoundsException.
        return mItemList.get(position);
    }

    @Override
    public int getPosition(@Nullable FlowManagerItem item) {
        // Found by equals, giving -1 when the item is absent.
        return mItemList.indexOf(item);
    }

    @Override
    public void add(@Nullable FlowManagerItem item) {
        // Equality decides duplicates. An item equal to the one at index 2 replaces index 2 and
        // the count stays the same, while a new item is appended at the end.
        if (!mItemList.contains(item)) {
            mItemList.add(item);
        } else{
            int pos = getPosition(item);
            mItemList.set(pos, item);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mItemList == null? 0:mItemList.size();
    }

    @Override
    public void remove(@Nullable FlowManagerItem item) {
        // Removes the first equal item, if there is one. The list is redrawn even when nothing was
        // removed.
        if (mItemList.contains(item)) {
            mItemList.remove(item);
        }

        notifyDataSetChanged();
    }
}
