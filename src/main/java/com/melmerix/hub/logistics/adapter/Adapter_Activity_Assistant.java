/*
 * Chat list for an assistant conversation, built on ListAdapter so each submitted list is diffed
 * against the last one. Each message picks a view type from its message type: USER messages use
 * the user layout and holder, and every other type uses the assistant layout. Both holders show
 * the content and an HH:mm time in the device locale. ChatDiffCallback identifies messages by
 * timestamp and compares their contents with equals.
 */
package com.melmerix.hub.logistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.model.aiassistant.AssistantChatMessage;
import com.melmerix.hub.logistics.model.aiassistant.AssistantMessageType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Adapter_Activity_Assistant extends ListAdapter<AssistantChatMessage, RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; any message type other than USER maps to 2.
     */
    private static final int VIEW_TYPE_USER = 1;
    private static final int VIEW_TYPE_ASSISTANT = 2;

    public Adapter_Activity_Assistant() {
        // The diff callback lets submitList compute row changes instead of redrawing the whole
        // list.
        super(new ChatDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        AssistantChatMessage message = getItem(position);
        // A USER message returns 1. Any other type, including null, returns 2.
        return message.getType() == AssistantMessageType.USER ? VIEW_TYPE_USER : VIEW_TYPE_ASSISTANT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the user bubble, and any other value inflates the assistant bubble,
        // matching the two codes from getItemViewType.
        if (viewType == VIEW_TYPE_USER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_user, parent, false);
            return new UserMessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_assistant, parent, false);
            return new AssistantMessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AssistantChatMessage message = getItem(position);
        // Dispatches on the holder's class, which was fixed by the view type when the holder was
        // created.
        if (holder instanceof UserMessageViewHolder) {
            ((UserMessageViewHolder) holder).bind(message);
        } else if (holder instanceof AssistantMessageViewHolder) {
            ((AssistantMessageViewHolder) holder).bind(message);
        }
    }

    static class UserMessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewMessage;
        private final TextView textViewTimestamp;

        public UserMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewMessage = itemView.findViewById(R.id.textViewMessage);
            textViewTimestamp = itemView.findViewById(R.id.textViewTimestamp);
        }

        public void bind(AssistantChatMessage message) {
            textViewMessage.setText(message.getContent());
            textViewTimestamp.setText(formatTimestamp(message.getTimestamp()));
        }

        /**
         * Drops the date and keeps only the hours and minutes of the epoch-millisecond timestamp.
         * Two messages sent on different days at 14:05 both show "14:05".
         */
        private String formatTimestamp(long timestamp) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return sdf.format(new Date(timestamp));
        }
    }

    static class AssistantMessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewMessage;
        private final TextView textViewTimestamp;

        public AssistantMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Uses different view ids from the user layout, matching item_message_assistant.
            textViewMessage = itemView.findViewById(R.id.txtAssistantMessage);
            textViewTimestamp = itemView.findViewById(R.id.txtAssistantMessageTime);
        }

        public void bind(AssistantChatMessage message) {
            textViewMessage.setText(message.getContent());
            textViewTimestamp.setText(formatTimestamp(message.getTimestamp()));
        }

        private String formatTimestamp(long timestamp) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return sdf.format(new Date(timestamp));
        }
    }

    private static class ChatDiffCallback extends DiffUtil.ItemCallback<AssistantChatMessage> {
        @Override
        public boolean areItemsTheSame(@NonNull AssistantChatMessage oldItem, @NonNull AssistantChatMessage newItem) {
            // Two messages with the same millisecond timestamp count as the same item, so the diff
            // may update one in place of the other.
            return oldItem.getTimestamp() == newItem.getTimestamp();
        }

        @Override
        public boolean areContentsTheSame(@NonNull AssistantChatMessage oldItem, @NonNull AssistantChatMessage newItem) {
            // The result depends on how AssistantChatMessage defines equals.
            return oldItem.equals(newItem);
        }
    }
}
