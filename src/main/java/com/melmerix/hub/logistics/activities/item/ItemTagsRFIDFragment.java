/*
 * Shows the RFID tags linked to one item in a list and lets the user select several through a
 * contextual action mode and remove them. Tags load from ObjTagDAO by the item id taken from the
 * fragment arguments. A long click starts selection, later clicks toggle rows, and the action mode
 * title tracks the count. Deleting marks the selected tags deleted and saves them, then removes
 * local-only tags through ObjTagDAO and, when a network is up, sends the rest to
 * TaskItemTagDisassociate, reloading the shared list afterward. The host activity must be an
 * ItemTagsActivity, since the current action mode is handed to it.
 */
package com.melmerix.hub.logistics.activities.item;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.adapter.Adapter_Tag_RFID;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.async.TaskItemTagDisassociate;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.smartx.com.hublib.utils.NetworkUtils;

public class ItemTagsRFIDFragment extends FragmentSupport {

    private ListView lv_items;
    private Integer itemId;
    private Adapter_Tag_RFID adapter;
    /**
     * Same list instance the adapter was built over; reloads clear and refill it in place so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private List<ObjTag> objTagList;
    /**
     * Non-null only while the selection action mode is open; click handling and the delete flow
     * check it before acting.
     */
    private ActionMode mActionMode;

    public static ItemTagsRFIDFragment newInstance(Bundle parameters) {
        ItemTagsRFIDFragment fragment = new ItemTagsRFIDFragment();
        fragment.setArguments(parameters);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited rootView is built once and returned as is on later calls, so the list,
        // adapter and listeners are set up a single time.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_item_tags_rfid, container, false);
            mContext = inflater.getContext();

            lv_items = rootView.findViewById(R.id.lv_items);

            // Missing arguments throw here and fall back to item id 0; an absent key also yields 0
            // from getInt.
            try {
                itemId = getArguments().getInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key");
            } catch (Exception e) {
                itemId = 0;
            }

            //Preparing List
            objTagList = ObjTagDAO.listRFIDByItem(itemId);
            adapter = new Adapter_Tag_RFID(getContext(), objTagList);
            lv_items.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            implementMethods();
        }
        return rootView;
    }

    private void implementMethods() {

        // Plain clicks change the selection only once the action mode is already open.
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mActionMode != null) {
                    onListItemSelect(position);
                }
            }
        });

        lv_items.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long click always toggles the row and returns true to consume the event, so it
                // is how a selection starts.
                onListItemSelect(position);
                return true;
            }
        });

    }

    // List item select method
    private void onListItemSelect(int position) {

        adapter.toggleSelection(position);

        boolean hasCheckedItems = adapter.getSelectedCount() > 0;

        // The first selected row opens the action mode and hands it to the host activity;
        // deselecting the last row finishes it, which runs onDestroyActionMode.
        if (hasCheckedItems && mActionMode == null) {

            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(mActionModeCallback);
            ((ItemTagsActivity) getActivity()).setActionMode(mActionMode);

        } else if (!hasCheckedItems && mActionMode != null) {
            mActionMode.finish();
            ((ItemTagsActivity) getActivity()).setActionMode(mActionMode);
        }

        // The title shows the live count, e.g. two checked rows give "2 selected".
        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(adapter.getSelectedCount()) + " selected");
    }

    public void reloadItemsFromDatabase() {
        //Reloading Items
        try {
            // The list is refilled in place rather than replaced, so an adapter built over it
            // keeps showing current data.
            if (objTagList == null) {
                objTagList = new ArrayList<>();
            }

            objTagList.clear();
            objTagList.addAll(ObjTagDAO.listRFIDByItem(itemId));

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new Adapter_Tag_RFID(getContext(), objTagList);
                adapter.notifyDataSetChanged();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Set action mode null after use
    public void setNullToActionMode() {

        try {
            // Clears the field and tells the host activity; it runs from onDestroyActionMode, so
            // it fires whenever the action mode ends.
            if (mActionMode != null) {
                mActionMode = null;
                try {
                    ((ItemTagsActivity) Objects.requireNonNull(getActivity())).setActionMode(mActionMode);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Delete selected rows
    public void deleteRows() {

        SparseBooleanArray selected = adapter.getSelectedIds();

        // Walks selected positions from the highest key down so removing by index does not shift
        // positions still to be removed; e.g. with rows 1 and 3 selected, 3 goes first and 1 still
        // points at the right element.
        for (int i = (selected.size() - 1); i >= 0; i--) {

            if (selected.valueAt(i)) {

                //Remove selected items following the ids
                objTagList.remove(selected.keyAt(i));
                //Reload Data
                adapter.notifyDataSetChanged();
            }
        }
        Toast.makeText(getActivity(), selected.size() + " item deleted.", Toast.LENGTH_SHORT).show();
        mActionMode.finish();
    }


    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_actionmode_select, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false since the menu needs no change after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_action_mode_delete:
                    confirmDelete();
                    break;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Ending the mode, by finish or by the back button, clears the adapter selection and
            // resets mActionMode through setNullToActionMode.
            adapter.removeSelection();
            setNullToActionMode();
        }
    };

    private void confirmDelete(){

        // With nothing selected an error message is shown and no tag is touched.
        if (getAdapterSelected().size() <= 0){ //Check if some tag Is selected
            AppMessages.messageError(getContext(), R.string.app_item_tags_remove_no_tag_selected, null);
        }else {

            List<ObjTag> mTagsRemoveOff = new ArrayList<>();
            List<ObjTag> mTagsRemoveOn = new ArrayList<>();

            // Every selected tag is flagged deleted and saved before any removal, then split by
            // isLocal: local tags are removed from the database directly, the others need the
            // server.
            for (ObjTag mTag : getAdapterSelected()) {
                mTag.setDeleted(true);
                mTag.save();

                if (mTag.isLocal()){ // Simply remove
                    mTagsRemoveOff.add(mTag);
                }else { // Call server to remove
                    mTagsRemoveOn.add(mTag);
                }
            }

            // Offline, only local tags are removed, without asking; tags needing the server keep
            // the deleted flag saved above.
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                if (!mTagsRemoveOff.isEmpty()) {
                    ObjTagDAO.removeTags(mTagsRemoveOff);
                    reloadItemsFromDatabase();
                    if (mActionMode != null) {
                        mActionMode.finish();
                    }
                }
            }else {
                //Show Confirmation
                if (!mTagsRemoveOn.isEmpty() || !mTagsRemoveOff.isEmpty()){
                    // Online, removal waits for the user's confirmation; answering No leaves the
                    // saved deleted flags in place and the action mode open.
                    AppMessages.messageConfirm(getContext(), R.string.app_item_tags_remove_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            //Remove on line Tags
                            if (!mTagsRemoveOn.isEmpty()) {
                                // Server removal runs asynchronously, so the local reload below
                                // can happen before it completes; callRemoveOnLineTags reloads
                                // again on success.
                                callRemoveOnLineTags(mTagsRemoveOn);
                            }
                            //Remove off line Tags
                            if (!mTagsRemoveOff.isEmpty()) {
                                ObjTagDAO.removeTags(mTagsRemoveOff);
                                reloadItemsFromDatabase();
                            }

                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                }

            }
        }

    }

    private void callRemoveOnLineTags(List<ObjTag> mTagsRemoveOn) {
        try {
            new TaskItemTagDisassociate(getContext(), R.string.app_item_tags_remove_wait, mTagsRemoveOn, new TaskItemTagDisassociate.ITaskItemTagDisassociate() {
                @Override
                public void OnItemTagDisassociate(List<ObjTag> result) {

                    // On success both the tags the task returns and every tag that was sent are
                    // deleted locally, then the list is reloaded; the error callback does nothing.
                    for (ObjTag mTag: result) {
                        mTag.delete();
                    }

                    //Remove On Line Tags from database
                    for (ObjTag mTag: mTagsRemoveOn) {
                        mTag.delete();
                    }

                    reloadItemsFromDatabase();
                }

                @Override
                public void OnItemTagDisassociateError(String errorTitle, String errorMessage) {

                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps selected positions to tags in objTagList, highest position first, and flags each one
     * deleted on the object without saving it.
     */
    public List<ObjTag> getAdapterSelected(){

        List<ObjTag> mTags = new ArrayList<>();

        SparseBooleanArray selected = adapter.getSelectedIds();

        for (int i = (selected.size() - 1); i >= 0; i--) {

            if (selected.valueAt(i)) {

                ObjTag selectedTag = objTagList.get(selected.keyAt(i));
                selectedTag.setDeleted(true);
                mTags.add(selectedTag);
            }
        }

        return mTags;
    }

}
