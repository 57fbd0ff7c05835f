/*
 * Holds typed references to the views of the item_message_user layout, a message text and a
 * timestamp text under a ConstraintLayout root. inflate builds the layout and hands it to bind,
 * which can also wrap a tree built elsewhere. bind finds both text views by id, message first, and
 * throws if either is absent.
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

public final class ItemMessageUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewMessage;

    @NonNull
    public final TextView textViewTimestamp;

    private ItemMessageUserBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView textViewMessage, @NonNull TextView textViewTimestamp) {
        this.rootView = rootView;
        this.textViewMessage = textViewMessage;
        this.textViewTimestamp = textViewTimestamp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here instead of by the inflater, so bind always receives the
        // layout root. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_message_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageUserBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        // The message view is checked first, so when both are absent the exception names
        // textViewMessage. When only the timestamp is absent it names textViewTimestamp.
        missingId: {
            id = R.id.textViewMessage;
            TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }

            id = R.id.textViewTimestamp;
            TextView textViewTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimestamp == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemMessageUserBinding((ConstraintLayout) rootView, textViewMessage,
                    textViewTimestamp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
