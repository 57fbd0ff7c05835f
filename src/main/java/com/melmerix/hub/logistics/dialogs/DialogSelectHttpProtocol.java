/*
 * Lets the user switch the stored HTTPS flag of the Setting record between HTTP and HTTPS. The
 * constructor checks the radio button that matches the stored flag. OK re-reads the Setting, saves
 * the checked choice, tells the caller whether the flag changed and closes. Cancel closes without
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
import android.widget.RadioGroup;

import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;

public class DialogSelectHttpProtocol extends Dialog {

    /**
     * actualHttpProtocolChanged is true only when the saved flag differs from the value stored
     * before OK was pressed.
     */
    public interface IDialogSelectHttpProtocol {
        void OnDialogSelectHttpProtocol(boolean actualHttpProtocolChanged);
    }


    private Button bt_ok;
    private RadioGroup rb_group_server;
    private RadioButton rb_protocol_http;
    private RadioButton rb_protocol_https;


    public DialogSelectHttpProtocol(Context context, final IDialogSelectHttpProtocol response){
        super(context);

        // Requested before setContentView, since window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_selected_http_protocol);

        try{ getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem); }catch (Exception err){ err.printStackTrace(); }
        try{ setCancelable(true); }catch (Exception err){ err.printStackTrace(); }


        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        bt_ok = findViewById(R.id.bt_ok);
        rb_group_server = findViewById(R.id.rb_group_server);
        rb_protocol_http = findViewById(R.id.rb_protocol_http);
        rb_protocol_https = findViewById(R.id.rb_protocol_https);


        Setting setting = SettingDAO.getSetting();
        // Exactly one button starts checked, because the two calls use the flag and its negation.
        rb_protocol_http.setChecked(!setting.isUseCustomServerHttps());
        rb_protocol_https.setChecked(setting.isUseCustomServerHttps());


        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Setting is fetched again at OK rather than reused from the constructor.
                Setting setting = SettingDAO.getSetting();
                // Read before the save so it reflects a real change.
                boolean protocolChanged = setting.isUseCustomServerHttps() != rb_protocol_https.isChecked();
                // The flag is saved on every OK, even when it is unchanged. For example, stored
                // true with HTTPS still checked saves true and reports false.
                setting.setUseCustomServerHttps(rb_protocol_https.isChecked());
                setting.save();

                response.OnDialogSelectHttpProtocol(protocolChanged);
                dismiss();
            }
        });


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
