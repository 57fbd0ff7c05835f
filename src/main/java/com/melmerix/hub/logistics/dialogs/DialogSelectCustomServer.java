/*
 * Lets the user choose between the default server and a custom server address, and stores the
 * choice in the Setting record. The constructor builds a full-screen dialog with no title. It
 * wires the radio group so the address field shows only for the custom option, then checks the
 * stored option and fills in the stored address. OK validates the input, writes the server type,
 * the address and possibly the HTTPS flag in one save, reports to the caller, then closes. Cancel
 * closes without saving.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class DialogSelectCustomServer extends Dialog {

    /**
     * changed is true only when the saved server type differs from the one stored before OK, and
     * typeSelected is 1 for custom or 0 for default.
     */
    public interface IDialogSelectCustomServer {
        void OnDialogSelectCustomServer(boolean changed, int typeSelected);
    }


    private TextInputLayout tv_custom_server_address_layout;
    private TextInputEditText tv_custom_server_address;
    private Button bt_ok;
    private RadioGroup rb_group_server;
    private RadioButton rb_server_default;
    private RadioButton rb_server_custom;


    public DialogSelectCustomServer(final Context context, final IDialogSelectCustomServer response){
        super(context);

        // The no-title feature is requested before setContentView because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_selected_custom_server);

        try{ getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem); }catch (Exception err){ err.printStackTrace(); }
        try{ setCancelable(true); }catch (Exception err){ err.printStackTrace(); }


        // Applied after the content is set so the dialog fills the whole screen instead of
        // wrapping its layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        tv_custom_server_address_layout = findViewById(R.id.tv_custom_server_address_layout);
        tv_custom_server_address = findViewById(R.id.tv_custom_server_address);
        bt_ok = findViewById(R.id.bt_ok);
        rb_group_server = findViewById(R.id.rb_group_server);
        rb_server_default = findViewById(R.id.rb_server_default);
        rb_server_custom = findViewById(R.id.rb_server_custom);

        rb_group_server.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the custom button hides the address field, including -1 when
                // nothing is checked.
                tv_custom_server_address_layout.setVisibility(checkedId == R.id.rb_server_custom ? View.VISIBLE : View.GONE);
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A custom server needs an address: with an empty field the dialog shows an error,
                // focuses the field and stays open with nothing saved.
                if(rb_group_server.getCheckedRadioButtonId() == R.id.rb_server_custom && StringUtils.isEmpty(tv_custom_server_address.getText().toString())){
                    AppMessages.messageError(getContext(), R.string.app_settings_custom_server_address_empty, null);
                    tv_custom_server_address.requestFocus();
                    return;
                }

                Setting setting = SettingDAO.getSetting();
                // Compared before any setter runs. For example, stored type 0 with custom checked
                // gives 0 != 1, so changed is true.
                boolean serverTypeChanged = setting.getDefaultServer() != (rb_group_server.getCheckedRadioButtonId() == R.id.rb_server_custom ? 1 : 0);


                setting.setDefaultServer(rb_group_server.getCheckedRadioButtonId() == R.id.rb_server_custom ? 1 : 0);
                // The address is stored even when the default server is chosen, and an empty field
                // is saved as an empty string.
                setting.setCustomServerAddress(StringUtils.isEmpty(tv_custom_server_address.getText().toString()) ? "" : tv_custom_server_address.getText().toString());
                // When the server type changes, the HTTPS flag follows the new choice, so switching to
                // custom turns HTTPS on and switching to default turns it off; otherwise it is kept.
                if(serverTypeChanged) setting.setUseCustomServerHttps(rb_group_server.getCheckedRadioButtonId() == R.id.rb_server_custom);
                setting.save();


                // Runs after save, so the stored Setting already holds the new values when the
                // callback fires.
                response.OnDialogSelectCustomServer(serverTypeChanged, rb_group_server.getCheckedRadioButtonId() == R.id.rb_server_custom ? 1 : 0);
                dismiss();
            }
        });


        // The checked-change listener is already registered, so checking the stored option below
        // fires it whenever the selection changes, which sets the address field's visibility. A
        // stored type other than 0 or 1 checks neither button.
        Setting setting = SettingDAO.getSetting();
        rb_server_default.setChecked(setting.getDefaultServer() == 0);
        rb_server_custom.setChecked(setting.getDefaultServer() == 1);
        tv_custom_server_address.setText(setting.getCustomServerAddress());


        Button bt_cancel = findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only delegates to Dialog and adds no behaviour.
     */
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
