/*
 * Holds typed references to the views of the R.layout.activity_synchronize_item_data layout, so
 * callers can use them without looking each one up. A caller gets an instance either from inflate,
 * which builds the view tree and hands its root to bind, or by calling bind on a tree it already
 * has. bind resolves every required child by id and passes them all to the private constructor in
 * a single call. The root must be a ConstraintLayout, and that same object is exposed twice:
 * through getRoot() and as relativeLayout13. Every field is final, so an instance never changes
 * which views it points to.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivitySynchronizeItemDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btCancelImport;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final ProgressBar pbProgressGeneral;

    @NonNull
    public final ProgressBar pbProgressItems;

    @NonNull
    public final ProgressBar progressBar2;

    /**
     * Not found by a child lookup: bind fills this with the root view itself, so it is the same
     * object that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout relativeLayout13;

    @NonNull
    public final TextView textView68;

    @NonNull
    public final TextView textView73;

    @NonNull
    public final TextView textView76;

    @NonNull
    public final TextView textView77;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvProgressGeneral;

    @NonNull
    public final TextView tvProgressItems;

    @NonNull
    public final TextView tvProgressItemsTimer;

    @NonNull
    public final TextView tvTotalItemsFound;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. Several parameters share a type, so the argument order in bind must match this
     * list exactly; a swap would still compile but would point fields at the wrong views.
     */
    private ActivitySynchronizeItemDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btCancelImport, @NonNull ImageView imageViewLogo,
            @NonNull ProgressBar pbProgressGeneral, @NonNull ProgressBar pbProgressItems,
            @NonNull ProgressBar progressBar2, @NonNull ConstraintLayout relativeLayout13,
            @NonNull TextView textView68, @NonNull TextView textView73, @NonNull TextView textView76,
            @NonNull TextView textView77, @NonNull Toolbar toolbar,
            @NonNull TextView tvProgressGeneral, @NonNull TextView tvProgressItems,
            @NonNull TextView tvProgressItemsTimer, @NonNull TextView tvTotalItemsFound) {
        this.rootView = rootView;
        this.btCancelImport = btCancelImport;
        this.imageViewLogo = imageViewLogo;
        this.pbProgressGeneral = pbProgressGeneral;
        this.pbProgressItems = pbProgressItems;
        this.progressBar2 = progressBar2;
        this.relativeLayout13 = relativeLayout13;
        this.textView68 = textView68;
        this.textView73 = textView73;
        this.textView76 = textView76;
        this.textView77 = textView77;
        this.toolbar = toolbar;
        this.tvProgressGeneral = tvProgressGeneral;
        this.tvProgressItems = tvProgressItems;
        this.tvProgressItemsTimer = tvProgressItemsTimer;
        this.tvTotalItemsFound = tvTotalItemsFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must attach getRoot() itself.
     */
    @NonNull
    public static ActivitySynchronizeItemDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySynchronizeItemDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call never attaches by itself. parent is passed only so the root can take
        // layout params from it. Attaching is done afterwards with addView, so bind always
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_synchronize_item_data, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the first required child not found under rootView ends the search and raises a
     * NullPointerException naming that view's id. A layout edit that drops or renames an id
     * therefore shows up here rather than later as a null field.
     */
    @NonNull
    public static ActivitySynchronizeItemDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id into id before searching, so on break the variable still holds
        // the id that failed. For example, if textView73 is absent, the six lookups before it
        // succeed, id equals R.id.textView73, and the message names that resource.
        missingId: {
            id = R.id.bt_cancel_import;
            Button btCancelImport = ViewBindings.findChildViewById(rootView, id);
            if (btCancelImport == null) {
                break missingId;
            }

            id = R.id.imageViewLogo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = R.id.pbProgressGeneral;
            ProgressBar pbProgressGeneral = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressGeneral == null) {
                break missingId;
            }

            id = R.id.pbProgressItems;
            ProgressBar pbProgressItems = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressItems == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            // The root itself is used here instead of a lookup, so this step cannot fail and
            // leaves id unchanged. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout relativeLayout13 = (ConstraintLayout) rootView;

            id = R.id.textView68;
            TextView textView68 = ViewBindings.findChildViewById(rootView, id);
            if (textView68 == null) {
                break missingId;
            }

            id = R.id.textView73;
            TextView textView73 = ViewBindings.findChildViewById(rootView, id);
            if (textView73 == null) {
                break missingId;
            }

            id = R.id.textView76;
            TextView textView76 = ViewBindings.findChildViewById(rootView, id);
            if (textView76 == null) {
                break missingId;
            }

            id = R.id.textView77;
            TextView textView77 = ViewBindings.findChildViewById(rootView, id);
            if (textView77 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvProgressGeneral;
            TextView tvProgressGeneral = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressGeneral == null) {
                break missingId;
            }

            id = R.id.tvProgressItems;
            TextView tvProgressItems = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressItems == null) {
                break missingId;
            }

            id = R.id.tvProgressItemsTimer;
            TextView tvProgressItemsTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressItemsTimer == null) {
                break missingId;
            }

            id = R.id.tvTotalItemsFound;
            TextView tvTotalItemsFound = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalItemsFound == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root is cast again for the
            // rootView field.
            return new ActivitySynchronizeItemDataBinding((ConstraintLayout) rootView,
                    btCancelImport, imageViewLogo, pbProgressGeneral, pbProgressItems,
                    progressBar2, relativeLayout13, textView68, textView73, textView76, textView77,
                    toolbar, tvProgressGeneral, tvProgressItems, tvProgressItemsTimer,
                    tvTotalItemsFound);
        }
        // getResourceName turns the numeric id held in id back into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
