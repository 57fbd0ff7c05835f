/*
 * Full-screen dialog for entering free-text notes, pre-filled with a default value. Pressing OK
 * passes the trimmed text to the optional callback and then closes the dialog. The dialog is
 * cancelable, and closing it any other way reports nothing.
 */
package com.melmerix.hub.logistics.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.model.app.Setting;

public class DialogNotes extends Dialog {

    private EditText ed_notes;

    private Setting setting;

    public DialogNotes(final Context context, final String defaultValue, final IDialogNotes response) {
        super(context);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_notes);

        try {
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ed_notes = (EditText) findViewById(R.id.ed_notes);
        // The default text is shown as is; only the value returned on OK is trimmed.
        ed_notes.setText(defaultValue);

        Button bt_ok = (Button) findViewById(R.id.bt_ok);

        bt_ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null response is allowed; the dialog then just closes without
                        // reporting the text.
                        if (response != null) {
                            response.OnDialogNotes(ed_notes.getText().toString().trim());
                        }
                        dismiss();
                    }
                }
        );
        // Focus is requested last, after the layout and listener are set up, so the notes field is
        // active when the dialog appears.
        ed_notes.requestFocus();
    }


    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public interface IDialogNotes {
        void OnDialogNotes(String notes);
    }
}
