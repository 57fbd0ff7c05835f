/*
 * Edits one option of the first Setting row: whether new items get an automatically generated
 * code. The constructor checks the radio button that matches the stored flag. OK writes the
 * checked state, saves, closes and then notifies the optional callback. No cancel button is wired,
 * so the only way to close without saving is to cancel the dialog, which setCancelable(true)
 * allows.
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

public class DialogSelectItemSettings extends Dialog {

    private Setting setting;
    private IDialogSelectItemSettings response;

    private RadioButton rb_scan_true;
    private RadioButton rb_scan_false;

    public DialogSelectItemSettings(final Context context, IDialogSelectItemSettings response){
        super(context);
        this.response = response;


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_selected_item_settings);

        try{ getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem); }catch (Exception err){ err.printStackTrace(); }
        try{ setCancelable(true); }catch (Exception err){ err.printStackTrace(); }


        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // limit(1).querySingle() takes the first Setting row, and this same object is kept in the
        // field and saved by OK.
        setting = SQLite.select().from(Setting.class).limit(1).querySingle();


        rb_scan_true = findViewById(R.id.rb_scan_true);
        rb_scan_false = findViewById(R.id.rb_scan_false);

        rb_scan_true.setChecked(setting.isNewItemGenerateAutoCode());
        rb_scan_false.setChecked(!setting.isNewItemGenerateAutoCode());


        Button bt_ok = findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rb_scan_true decides the value: checked stores true, and any other state
                // stores false.
                setting.setNewItemGenerateAutoCode(rb_scan_true.isChecked());
                setting.save();

                dismiss();

                // The callback takes no arguments and is called after dismiss has been requested.
                if(response != null) response.OnChangeItemSettings();
            }
        });
    }



    public interface IDialogSelectItemSettings {
        void OnChangeItemSettings();
    }
}
