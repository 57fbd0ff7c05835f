/*
 * Shows the face device groups linked to the item returned by ItemNewEditActivity and lets the
 * user add or remove links through server tasks. Adding starts at the assign button: the selection
 * dialog calls OnDialogSelectAccessControl, and after a yes, saveWebItemAccessGroup sends the
 * company, item and group ids with TaskFaceGroupAssocItem and saves the returned link locally.
 * Removing starts from the list's context menu; after a yes, it sends the same three ids with
 * TaskFaceGroupRemoveAssocItem and deletes the matching local row. Each task callback reloads the
 * list from ItemFaceDeviceDAO, so the screen shows the local database.
 */
package com.melmerix.hub.logistics.activities.item;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.adapter.Adapter_Item_Face_Group;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.dialogs.DialogSelectFaceGroupAccessControl;

import java.util.List;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.async.TaskFaceGroupAssocItem;
import logistics.hub.smartx.com.hublib.async.TaskFaceGroupRemoveAssocItem;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.ItemFaceDeviceDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup_Table;

import org.json.JSONObject;

public class ItemNewEditFaceGroupFragment extends FragmentSupport implements DialogSelectFaceGroupAccessControl.IDialogSelectFaceGroupAccessControl {

    /**
     * Static, so every instance of this fragment shares it; it is reassigned from the activity on
     * each onCreateView.
     */
    private static Item mItemSelected;
    private ListView lv_item;
    private Button bt_assign_group;
    private Adapter_Item_Face_Group adapter;

    public static ItemNewEditFaceGroupFragment newInstance(Bundle bundle) {
        ItemNewEditFaceGroupFragment myFragment = new ItemNewEditFaceGroupFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_new_edit_face_group, container, false);
            mContext = inflater.getContext();
        }
        mItemSelected = ItemNewEditActivity.getItemSelected();

        implementMethods();
        refreshAccessCrontrolGroup();

        return rootView;
    }

    private void implementMethods() {
        lv_item = rootView.findViewById(R.id.lv_item);
        // Registering the list lets a long press open the menu built in onCreateContextMenu.
        registerForContextMenu(lv_item);

        bt_assign_group = rootView.findViewById(R.id.bt_assign_group);
        bt_assign_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogSelectFaceGroupAccessControl(getContext(), ItemNewEditFaceGroupFragment.this).show();
            }
        });
    }

    /**
     * Builds a new adapter from the local database on each call. If anything fails, for example a
     * null item, the error is printed and the previous list stays shown.
     */
    public void refreshAccessCrontrolGroup() {
        try {
            // busca as opções
            List<ItemFaceGroup> arrList = ItemFaceDeviceDAO.listByItem(mItemSelected.getId());

            // cria o adaptador com as opções
            adapter = new Adapter_Item_Face_Group(getContext(), arrList);

            lv_item.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        if (getActivity().getMenuInflater() != null) {
            getActivity().getMenuInflater().inflate(R.menu.contextmenu_activity_item_access_control, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItemSelected) {
        try {
            AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuItemSelected.getMenuInfo();
            // The long-pressed row's position selects the link. A null entry returns false without
            // calling the superclass, and other errors are caught so the superclass result is
            // still returned.
            ItemFaceGroup itemSelected = (ItemFaceGroup) lv_item.getAdapter().getItem(adapterContextMenuInfo.position);
            if (itemSelected == null) {
                return false;
            }

            // Only the remove menu id is handled; other ids fall through to the superclass.
            if (menuItemSelected.getItemId() == R.id.mni_custom_field_remove) {
                confirmRemoveAssocItemAccessControl(itemSelected);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return super.onContextItemSelected(menuItemSelected);
    }

    /**
     * Nothing is sent to the server until the user answers yes; a no leaves the link in place.
     */
    private void confirmRemoveAssocItemAccessControl(final ItemFaceGroup mItem) {
        AppMessages.messageConfirm(mContext, R.string.app_access_control_confirma_remove, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                removeWebItemAccessGroup(mItem);
            }

            @Override
            public void onNoClick() {
                // faz nada
            }
        });
    }

    @Override
    public void OnDialogSelectAccessControl(final FaceDeviceGroup group) {
        if (group != null) {
            AppMessages.messageConfirm(mContext, R.string.app_access_control_confirma_add, new DialogMessageConfirmation.OnDialogMessage() {
                @Override
                public void onYesClick() {
                    saveWebItemAccessGroup(group);
                }

                @Override
                public void onNoClick() {
                    // faz nada
                }
            });
            // This reload runs as soon as the confirmation is shown, before any answer. After a
            // yes, the task callback reloads the list again.
            refreshAccessCrontrolGroup();
        }
    }

    /**
     * On a fresh JSONObject, accumulate simply sets each key. The task runs on the thread-pool
     * executor, so it can run alongside other AsyncTasks instead of waiting behind them.
     */
    private void saveWebItemAccessGroup(FaceDeviceGroup group) {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.accumulate("companyId", Application.getApplication().getAppUser().getCompanyId());
            jsonParam.accumulate("itemId", mItemSelected.getId());
            jsonParam.accumulate("faceDeviceGroupId", group.getId());

            new TaskFaceGroupAssocItem(mContext, R.string.aoo_item_access_group_assoc_wait, jsonParam, new TaskFaceGroupAssocItem.ITaskFaceGroupAssocItem() {
                @Override
                public void OnITaskFaceGroupList(final ItemFaceGroup m) {
                    // A non-null link from the server is saved locally before the information
                    // message. Null shows the same string as an error, and the list is reloaded in
                    // both cases.
                    Integer msg = R.string.app_access_control_confirma_add_message;
                    if (m != null) {
                        m.save();
                        AppMessages.messageInformation(mContext, msg, null);
                    } else {
                        AppMessages.messageError(mContext, msg, null);
                    }
                    refreshAccessCrontrolGroup();
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The group id sent comes from the link's faceDeviceGroupId rather than its own id, while the
     * item id comes from the selected item.
     */
    private void removeWebItemAccessGroup(final ItemFaceGroup msg) {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.accumulate("companyId", Application.getApplication().getAppUser().getCompanyId());
            jsonParam.accumulate("itemId", mItemSelected.getId());
            jsonParam.accumulate("faceDeviceGroupId", msg.getFaceDeviceGroupId());

            new TaskFaceGroupRemoveAssocItem(mContext, R.string.aoo_item_access_group_remove_wait, jsonParam, new TaskFaceGroupRemoveAssocItem.ITaskFaceGroupAssocItem() {
                @Override
                public void OnITaskFaceGroupList(final ItemFaceGroup msgItem) {
                    Integer msg = R.string.app_access_control_confirma_remove_success;
                    if (msgItem != null) {
                        // The local row is found by the id of the link the server returned and is
                        // deleted if it exists; if it is already gone, only the message is shown.
                        ItemFaceGroup itemFaceGroup = SQLite.select().from(ItemFaceGroup.class).where(ItemFaceGroup_Table.id.eq(msgItem.getId())).querySingle();
                        if (itemFaceGroup != null) {
                            itemFaceGroup.delete();
                        }
                        AppMessages.messageInformation(mContext, msg, null);
                    } else {
                        // A null result from the task switches the message to the error string
                        // before showing it.
                        msg = R.string.app_access_control_confirma_remove_error;
                        AppMessages.messageError(mContext, msg, null);
                    }
                    refreshAccessCrontrolGroup();
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
