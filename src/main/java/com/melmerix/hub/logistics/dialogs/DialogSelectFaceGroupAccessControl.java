/*
 * Shows every FaceDeviceGroup row, ordered by code ascending, in a full-screen list and hands the
 * tapped group to the caller. The query runs once in the constructor, so groups stored while the
 * dialog is open do not appear. A tap reads the item back from the list's adapter at the tapped
 * position, passes it to the optional callback and closes the dialog. Nothing is saved here.
 */
package com.melmerix.hub.logistics.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.adapter.Adapter_FaceGroup_Items;

import java.util.ArrayList;

import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup;
import logistics.hub.melmerix.com.hublib.model.app.FaceDeviceGroup_Table;

public class DialogSelectFaceGroupAccessControl extends Dialog {

    public interface IDialogSelectFaceGroupAccessControl {
        void OnDialogSelectAccessControl(FaceDeviceGroup selectedItem);
    }


    public DialogSelectFaceGroupAccessControl(final Context context, final IDialogSelectFaceGroupAccessControl response){
        super(context);


        // Requested before setContentView, since window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_selected_access_control);

        try{ getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem); }catch (Exception err){ err.printStackTrace(); }
        try{ setCancelable(true); }catch (Exception err){ err.printStackTrace(); }

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        final ListView lv_items = findViewById(R.id.lv_items);
        final ArrayList<FaceDeviceGroup> list = new ArrayList<>(SQLite.select().from(FaceDeviceGroup.class).orderBy(FaceDeviceGroup_Table.code.asc()).queryList());

        final Adapter_FaceGroup_Items itemAdapter = new Adapter_FaceGroup_Items(context, list);
        lv_items.setAdapter(itemAdapter);
        itemAdapter.notifyDataSetChanged();


        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FaceDeviceGroup item = (FaceDeviceGroup) lv_items.getAdapter().getItem(position);
                // A null item closes the dialog without calling back.
                if(item == null){
                    dismiss();
                    return;
                }

                // The callback is optional; with none, a tap only closes the dialog.
                if(response != null) response.OnDialogSelectAccessControl(item);
                dismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
