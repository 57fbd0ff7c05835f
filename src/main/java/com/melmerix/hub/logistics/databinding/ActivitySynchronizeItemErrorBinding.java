/*
 * Binds the R.layout.activity_synchronize_item_error layout, whose root is a RelativeLayout, to
 * its list view and toolbar. inflate creates the tree and delegates to bind. bind finds lv_items
 * and then toolbar, and builds the instance only once both are found, so either both fields are
 * set or no instance exists at all.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivitySynchronizeItemErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView lvItems;

    @NonNull
    public final Toolbar toolbar;

    private ActivitySynchronizeItemErrorBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView lvItems, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.lvItems = lvItems;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySynchronizeItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySynchronizeItemErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately with addView, so bind receives the inflated root rather
        // than parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_synchronize_item_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySynchronizeItemErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // lv_items is looked up first, so if both views are missing, the exception names lv_items,
        // which is the id left in id at the break.
        missingId: {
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

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivitySynchronizeItemErrorBinding((RelativeLayout) rootView, lvItems,
                    toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
