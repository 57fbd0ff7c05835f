/*
 * Binds the views of a single transfer list row, a ConstraintLayout holding two images and six
 * text labels, to typed final fields. inflate produces the row from its layout resource and passes
 * the root to bind. bind either returns an instance with every field set or throws, naming the
 * first missing ID. The instance holds only these view references.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 * Each public field is non-null once an instance exists, since the constructor is reached only
 * after all 8 lookups succeed.
 */
public final class ActivityTransferItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivUploadNeed;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDeliveryItems;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvScheduledDate;

    @NonNull
    public final TextView tvStatus;

    /**
     * The field name keeps the layout's own ID spelling, tv_tranfer_to, so renaming it means
     * changing the layout ID as well.
     */
    @NonNull
    public final TextView tvTranferTo;

    private ActivityTransferItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
            @NonNull ImageView ivUploadNeed, @NonNull TextView tvCode, @NonNull TextView tvDeliveryItems,
            @NonNull TextView tvDescription, @NonNull TextView tvScheduledDate, @NonNull TextView tvStatus,
            @NonNull TextView tvTranferTo) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.ivUploadNeed = ivUploadNeed;
        this.tvCode = tvCode;
        this.tvDeliveryItems = tvDeliveryItems;
        this.tvDescription = tvDescription;
        this.tvScheduledDate = tvScheduledDate;
        this.tvStatus = tvStatus;
        this.tvTranferTo = tvTranferTo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row's own root, so bind receives it. When
        // attachToParent is true, parent must be non-null for the addView call on the next line.
        View root = inflater.inflate(R.layout.activity_transfer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends any null lookup to the exception below. id keeps the last ID
        // tried, so the message names the view that stopped binding; later views are not checked.
        missingId: {
            id = R.id.imageView3;
            // A view found under this ID but of another class fails the typed assignment with a
            // ClassCastException instead of reaching the missing-view path.
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iv_upload_need;
            ImageView ivUploadNeed = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadNeed == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_delivery_items;
            TextView tvDeliveryItems = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryItems == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_scheduled_date;
            TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduledDate == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_tranfer_to;
            TextView tvTranferTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTranferTo == null) {
                break missingId;
            }

            // The row root must be a ConstraintLayout, or this cast throws even though every child
            // was found.
            return new ActivityTransferItemBinding((ConstraintLayout) rootView, imageView3, ivUploadNeed, tvCode,
                    tvDeliveryItems, tvDescription, tvScheduledDate, tvStatus, tvTranferTo);
        }
        // Example: if iv_upload_need is missing, id still equals R.id.iv_upload_need, and the
        // message ends with its package:id/iv_upload_need name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
