/*
 * Lists the custom fields stored for the item returned by ItemNewEditActivity and lets each one be
 * edited from a long-press context menu. Choosing edit opens DialogEditCustomField with this
 * fragment as its callback. The callback saves the field, flags and saves an item that is not new,
 * and reloads the list from ItemCustomFieldDAO.
 */
package com.melmerix.hub.logistics.activities.item;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.adapter.Adapter_Item_Custom_Field;
import com.melmerix.hub.logistics.dialogs.DialogEditCustomField;

import java.util.List;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.melmerix.com.hublib.data.dao.ItemCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;

public class ItemNewEditCustomFieldsFragment extends FragmentSupport implements DialogEditCustomField.IDialogEditCustomField {

    /**
     * Static, so every instance of this fragment shares it; it is reassigned from the activity on
     * each onCreateView.
     */
    private static Item mItemSelected;
    private ListView lv_item;
    private Adapter_Item_Custom_Field adapter;

    public static ItemNewEditCustomFieldsFragment newInstance(Bundle bundle) {
        ItemNewEditCustomFieldsFragment myFragment = new ItemNewEditCustomFieldsFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_new_edit_custom_fields, container, false);
            mContext = inflater.getContext();
        }
        // Reassigned on every view creation, so the list below always reflects the activity's
        // current item.
        mItemSelected = ItemNewEditActivity.getItemSelected();

        implementMethods();
        refreshCustomFields();

        return rootView;
    }

    private void implementMethods() {
        lv_item = rootView.findViewById(R.id.lv_item);
        // Registering the list lets a long press open the menu built in onCreateContextMenu.
        registerForContextMenu(lv_item);
    }

    /**
     * Builds a new adapter from the database on each call instead of updating the old one. If
     * anything fails, for example a null item, the error is printed and the previous adapter stays
     * on screen.
     */
    public void refreshCustomFields() {
        try {
            // busca as opções
            List<ItemCustomField> arrList = ItemCustomFieldDAO.listByItem(mItemSelected.getId());

            // cria o adaptador com as opções
            adapter = new Adapter_Item_Custom_Field(getContext(), arrList);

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
            getActivity().getMenuInflater().inflate(R.menu.contextmenu_activity_item_custom_field, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItemSelected) {
        try {
            AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuItemSelected.getMenuInfo();
            // The long-pressed row's position selects the field from the adapter. Errors such as
            // missing menu info are caught and printed, and the superclass result is still
            // returned.
            ItemCustomField itemSelected = (ItemCustomField) lv_item.getAdapter().getItem(adapterContextMenuInfo.position);
            if (itemSelected == null) {
                return false;
            }

            // Only the edit menu id is handled here; other ids go straight to the superclass.
            if (menuItemSelected.getItemId() == R.id.mni_custom_field_edit) {
                showDialogCustomField(itemSelected);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return super.onContextItemSelected(menuItemSelected);
    }

    private void showDialogCustomField(ItemCustomField m) {
        new DialogEditCustomField(getContext(), m, this).show();
    }

    @Override
    public void OnDialogEditCustomField(ItemCustomField m) {
        // A null field from the dialog means nothing was returned, so nothing is saved and the
        // list is not reloaded.
        if (m != null) {
            m.save();

            //qumando o produto não é novo
            if (!mItemSelected.isObjNew()) {
                // marca para ser atualizado
                mItemSelected.setObjUpdate(true);
                mItemSelected.save();
            }

            refreshCustomFields();
        }
    }
}
