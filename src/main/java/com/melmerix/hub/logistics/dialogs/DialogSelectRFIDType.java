/*
 * Lists every CompanyDevices row, sorted by name, and makes the tapped device's code the selected
 * RFID reader. It edits the Setting object held by ApplicationSupport rather than querying the
 * Setting table. A tap stores the code, clears the last connected MAC, saves, reports the code to
 * the optional callback and closes. A null item just closes the dialog.
 */
package com.melmerix.hub.logistics.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.adapter.Adapter_RFID_Type_Item;

import java.util.ArrayList;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.Setting;

public class DialogSelectRFIDType extends Dialog {
    public interface IDialogSelectRFIDType {
        void OnDialogSelectRFIDType(String rfid_type_code);
    }


    public DialogSelectRFIDType(final Context context, final IDialogSelectRFIDType response){
        super(context);

        // Requested before setContentView, since window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_selected_rfid_type);


        try{ getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem); }catch (Exception err){ err.printStackTrace(); }
        try{ setCancelable(true); }catch (Exception err){ err.printStackTrace(); }

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Fetched once when the dialog is built and captured by the click listener, so each tap
        // changes and saves this same object.
        final Setting setting = ApplicationSupport.getInstance().getAppSetting();

        final ListView lv_items = findViewById(R.id.lv_items);
        final Adapter_RFID_Type_Item itemsAdapter = new Adapter_RFID_Type_Item(context, new ArrayList<>(SQLite.select().from(CompanyDevices.class).orderBy(CompanyDevices_Table.name.asc()).queryList()));
        lv_items.setAdapter(itemsAdapter);
        itemsAdapter.notifyDataSetChanged();


        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyDevices item = (CompanyDevices) lv_items.getAdapter().getItem(position);
                if (item == null) {
                    dismiss();
                    return;
                }

                setting.setRfidReader(item.getCode());
                // Cleared together with the new reader code, so the save does not keep a previous
                // reader's MAC alongside the new code.
                setting.setReaderLastMacConnected(null);
                setting.save();

                if(response != null) response.OnDialogSelectRFIDType(item.getCode());
                dismiss();
            }
        });

        // The cancel button is wired only when the layout has one. Without this check, a missing
        // button would throw a NullPointerException.
        if(findViewById(R.id.bt_cancel) != null) {
            Button bt_cancel = findViewById(R.id.bt_cancel);
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
