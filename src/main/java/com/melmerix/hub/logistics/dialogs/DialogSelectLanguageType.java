/*
 * Lets the user pick the app language and stores it as a number in the first Setting row: -1 for
 * the default, 0 English, 1 Portuguese, 2 Spanish. The constructor checks the matching radio
 * button. OK compares the stored number with the selection and closes at once when they match.
 * Otherwise it asks for confirmation before saving and reporting the new number. Cancel, or
 * declining the confirmation, saves nothing.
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

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.Setting;

public class DialogSelectLanguageType extends Dialog {

    /**
     * languageTypeId is the saved number, from -1 to 2, and is reported only after a confirmed
     * change.
     */
    public interface IDialogSelectLanguageType {
        void OnDialogSelectLanguageType(Integer languageTypeId);
    }


    private Setting setting;

    private RadioGroup rb_group_language_type;
    private RadioButton rb_language_default;
    private RadioButton rb_language_english;
    private RadioButton rb_language_portuguese;
    private RadioButton rb_language_spanish;

    public DialogSelectLanguageType(final Context context, final IDialogSelectLanguageType response){
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_selected_language_type);

        try{ getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem); }catch (Exception err){ err.printStackTrace(); }
        try{ setCancelable(true); }catch (Exception err){ err.printStackTrace(); }


        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        setting = SQLite.select().from(Setting.class).limit(1).querySingle();

        rb_group_language_type = findViewById(R.id.rb_group_language_type);

        rb_language_default = findViewById(R.id.rb_language_default);
        rb_language_english = findViewById(R.id.rb_language_english);
        rb_language_portuguese = findViewById(R.id.rb_language_portuguese);
        rb_language_spanish = findViewById(R.id.rb_language_spanish);


        // A stored value outside -1 to 2 leaves every button unchecked.
        rb_language_default.setChecked(setting.getLanguageType() == -1);
        rb_language_english.setChecked(setting.getLanguageType() == 0);
        rb_language_portuguese.setChecked(setting.getLanguageType() == 1);
        rb_language_spanish.setChecked(setting.getLanguageType() == 2);


        Button bt_ok = findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchanged choice closes with no prompt, save or callback. For example, stored
                // 1 with Portuguese checked compares 1 == 1 and simply dismisses.
                if(setting.getLanguageType() == getSelectedRadioButtonOption()){
                    dismiss();
                }else {
                    // A different choice, such as stored 1 with Spanish checked (2), shows a
                    // confirmation while this dialog stays open beneath it.
                    AppMessages.messageConfirm(context, R.string.app_settings_change_language, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            // The selection is read again on Yes, so it reflects the radio group
                            // at that moment.
                            setting.setLanguageType(getSelectedRadioButtonOption());
                            setting.save();
                            if(response != null) response.OnDialogSelectLanguageType(getSelectedRadioButtonOption());
                            dismiss();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                }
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




    /**
     * Maps the checked button to the stored number. The default button and an empty group, whose
     * id is -1, both fall to the default case and give -1.
     */
    private int getSelectedRadioButtonOption(){
        switch (rb_group_language_type.getCheckedRadioButtonId()){
            case R.id.rb_language_english:
                return 0;
            case R.id.rb_language_portuguese:
                return 1;
            case R.id.rb_language_spanish:
                return 2;
            default:
                return -1;
        }
    }
}
