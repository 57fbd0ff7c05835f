/*
 * Builds a full-screen dialog with no title over the first Setting row, with two radio buttons for
 * one boolean option. OK saves the checked state, reports it and closes. Cancel closes without
 * saving.
 */
package com.melmerix.hub.logistics.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.model.app.Setting;

/**
 * Chooses whether scanned information is sent automatically, stored in scanSentInfoAuto and
 * reported as 0 (yes) or 1 (no).
 */
public class DialogSelectScanOption extends Dialog {

    public interface IDialogSelectScanOption {
        void OnDialogSelectScanOption(Integer scanOption);
    }


    private Setting setting;

    private RadioButton rb_scan_true;
    private RadioButton rb_scan_false;

    public DialogSelectScanOption(final Context context, final IDialogSelectScanOption response){
        super(context);

        // Requested before setContentView, since window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_selected_scan_option);

        try{ getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem); }catch (Exception err){ err.printStackTrace(); }
        try{ setCancelable(true); }catch (Exception err){ err.printStackTrace(); }


        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // limit(1).querySingle() returns the first Setting row, which is kept in the field so OK
        // saves the same object.
        setting = SQLite.select().from(Setting.class).limit(1).querySingle();


        rb_scan_true = findViewById(R.id.rb_scan_true);
        rb_scan_false = findViewById(R.id.rb_scan_false);

        // The initial state is read from isScanSentInfoAuto, the field OK writes.
        rb_scan_true.setChecked(setting.isScanSentInfoAuto());
        rb_scan_false.setChecked(!setting.isScanSentInfoAuto());



        Button bt_ok = findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rb_scan_true decides the value: checked stores true, and any other state
                // stores false.
                setting.setScanSentInfoAuto(rb_scan_true.isChecked());
                setting.save();

                // The choice is passed to the response as 0/1; the response may be null.
                if(response != null) response.OnDialogSelectScanOption(rb_scan_true.isChecked() ? 0 : 1);
                // Dismissed after the callback, so the dialog is still showing while the caller
                // handles the value.
                dismiss();
            }
        });


        // Cancel leaves the stored setting untouched.
        Button bt_cancel = findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
