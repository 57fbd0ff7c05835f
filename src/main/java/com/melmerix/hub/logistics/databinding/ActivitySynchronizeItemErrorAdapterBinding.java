/*
 * Binds the three text views of the R.layout.activity_synchronize_item_error_adapter layout, whose
 * root is a ConstraintLayout, into one object with a final field per view. inflate builds the view
 * tree and passes its root to bind. bind looks up tv_item_error, tv_item_named and tv_log_date in
 * that order and hands them to the private constructor. A caller holding an already inflated view
 * can call bind directly instead.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivitySynchronizeItemErrorAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemError;

    @NonNull
    public final TextView tvItemNamed;

    @NonNull
    public final TextView tvLogDate;

    private ActivitySynchronizeItemErrorAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemError, @NonNull TextView tvItemNamed,
            @NonNull TextView tvLogDate) {
        this.rootView = rootView;
        this.tvItemError = tvItemError;
        this.tvItemNamed = tvItemNamed;
        this.tvLogDate = tvLogDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySynchronizeItemErrorAdapterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so attaching getRoot() is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySynchronizeItemErrorAdapterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflation rather than passed to inflate, so
        // bind always gets the layout's own root. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_synchronize_item_error_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySynchronizeItemErrorAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first missing view ends the block with id still set to that view's id. For example,
        // a layout without tv_log_date passes the first two lookups and then throws naming
        // R.id.tv_log_date.
        missingId: {
            id = R.id.tv_item_error;
            TextView tvItemError = ViewBindings.findChildViewById(rootView, id);
            if (tvItemError == null) {
                break missingId;
            }

            id = R.id.tv_item_named;
            TextView tvItemNamed = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNamed == null) {
                break missingId;
            }

            id = R.id.tv_log_date;
            TextView tvLogDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLogDate == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException even after all three lookups succeed.
            return new ActivitySynchronizeItemErrorAdapterBinding((ConstraintLayout) rootView,
                    tvItemError, tvItemNamed, tvLogDate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
