/*
 * Base for the app's fragments, adding a way to open an item's details screen from within a
 * fragment.
 */
package com.melmerix.hub.logistics.activities.base;

import android.content.Intent;

import com.melmerix.hub.logistics.activities.item.ItemViewActivity;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;

/**
 * Local Fragment Base
 */
public class BaseLocalFragment extends FragmentSupport {

    /**
     * Opens the item details, as BaseLocalActivity.showItemView does for the screens.
     */
    protected void showItemView(Integer itemId) {
        // A null or 0 id opens nothing; the id goes under ItemViewActivity's ITEM_KEY string and
        // the result comes back to this fragment.
        if (itemId != null && itemId != 0) {
            Intent intent = new Intent(getContext(), ItemViewActivity.class);
            intent.putExtra("com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item", itemId);
            startActivityForResult(intent, 4178);
        }
    }
}
