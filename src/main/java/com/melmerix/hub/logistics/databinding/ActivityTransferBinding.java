/*
 * Binds the R.layout.activity_transfer layout, rooted in a RelativeLayout, to five child views: a
 * button, a LinearLayout, a list, a toolbar and a text view. inflate creates the tree and passes
 * its root to bind. bind looks up each child by id and builds the instance only when all five
 * exist; otherwise it throws with the name of the first missing id. All fields are final and
 * non-null, so code holding an instance can use them without null checks.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityTransferBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNewTransfer;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final ListView lvItems;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNoItemsAvaiable;

    private ActivityTransferBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNewTransfer,
            @NonNull LinearLayout layoutButtons, @NonNull ListView lvItems,
            @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
        this.rootView = rootView;
        this.btnNewTransfer = btnNewTransfer;
        this.layoutButtons = layoutButtons;
        this.lvItems = lvItems;
        this.toolbar = toolbar;
        this.tvNoItemsAvaiable = tvNoItemsAvaiable;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned unattached and the caller must place getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView after inflating, so bind always sees the layout's
        // own root. parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.activity_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookup order decides the message when several ids are missing. For example, if both
        // lv_items and toolbar are absent, the break happens at lv_items with id set to
        // R.id.lv_items, so only that name appears.
        missingId: {
            id = R.id.btn_new_transfer;
            Button btnNewTransfer = ViewBindings.findChildViewById(rootView, id);
            if (btnNewTransfer == null) {
                break missingId;
            }

            id = R.id.layout_buttons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.lv_items;
            ListView lvItems = ViewBindings.findChildViewById(rootView, id);
            if (lvItems == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_no_items_avaiable;
            TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItemsAvaiable == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout without a check, so a layout with a different
            // root type fails here with ClassCastException after all five lookups pass.
            return new ActivityTransferBinding((RelativeLayout) rootView, btnNewTransfer,
                    layoutButtons, lvItems, toolbar, tvNoItemsAvaiable);
        }
        // The id left from the failed step is turned back into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
