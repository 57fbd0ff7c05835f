/*
 * Holds typed references to the views of the item_message_assistant layout: two CardView
 * containers, an avatar image and three text views under a ConstraintLayout root. inflate creates
 * the layout and passes it to bind. bind resolves the six views by id in order, throwing on the
 * first one absent, and only then casts the root and builds the binding. The resulting public
 * fields give callers direct access to each view without further lookups.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ItemMessageAssistantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView avatarCard;

    @NonNull
    public final CardView cardAssistantMessage;

    @NonNull
    public final ImageView imgAssistantAvatar;

    @NonNull
    public final TextView txtAssistantMessage;

    @NonNull
    public final TextView txtAssistantMessageTime;

    @NonNull
    public final TextView txtAssistantName;

    /**
     * Stores the six views bind has already resolved. Being private, it is reached only through
     * bind.
     */
    private ItemMessageAssistantBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CardView avatarCard, @NonNull CardView cardAssistantMessage,
                                        @NonNull ImageView imgAssistantAvatar, @NonNull TextView txtAssistantMessage,
                                        @NonNull TextView txtAssistantMessageTime, @NonNull TextView txtAssistantName) {
        this.rootView = rootView;
        this.avatarCard = avatarCard;
        this.cardAssistantMessage = cardAssistantMessage;
        this.imgAssistantAvatar = imgAssistantAvatar;
        this.txtAssistantMessage = txtAssistantMessage;
        this.txtAssistantMessageTime = txtAssistantMessageTime;
        this.txtAssistantName = txtAssistantName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the inflater does not apply the root's
        // layout params from the layout.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself. When
        // attachToParent is true the root is added to the parent afterwards, which throws if
        // parent is null.
        View root = inflater.inflate(R.layout.item_message_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageAssistantBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        // Each step stores the id before looking it up, so a break leaves id naming the view that
        // failed. If txtAssistantMessageTime is absent, the four earlier views are found and
        // discarded, and txtAssistantName is never looked up.
        missingId: {
            id = R.id.avatarCard;
            CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
            if (avatarCard == null) {
                break missingId;
            }

            id = R.id.cardAssistantMessage;
            CardView cardAssistantMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardAssistantMessage == null) {
                break missingId;
            }

            id = R.id.imgAssistantAvatar;
            ImageView imgAssistantAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAssistantAvatar == null) {
                break missingId;
            }

            id = R.id.txtAssistantMessage;
            TextView txtAssistantMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtAssistantMessage == null) {
                break missingId;
            }

            id = R.id.txtAssistantMessageTime;
            TextView txtAssistantMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (txtAssistantMessageTime == null) {
                break missingId;
            }

            id = R.id.txtAssistantName;
            TextView txtAssistantName = ViewBindings.findChildViewById(rootView, id);
            if (txtAssistantName == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout, even
            // when all six children were found.
            return new ItemMessageAssistantBinding((ConstraintLayout) rootView, avatarCard,
                    cardAssistantMessage, imgAssistantAvatar, txtAssistantMessage,
                    txtAssistantMessageTime, txtAssistantName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
