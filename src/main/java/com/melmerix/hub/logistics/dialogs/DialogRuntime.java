/*
 * Full-screen dialog that edits one integer value in a text field. When OK is pressed, it returns
 * the value through its own IDialogNotes callback and closes. Any other way of closing reports
 * nothing.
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

import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class DialogRuntime extends Dialog {

    private EditText ed_notes;

    public DialogRuntime(final Context context, final Integer value, final IDialogNotes response) {
        super(context);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_runtime);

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
        // Null and 0 both show an empty field, and an empty field comes back as 0, so both
        // round-trip to 0. A value of 15 shows "15" and comes back as 15.
        ed_notes.setText(value == null || value == 0 ? "" : String.valueOf(value));

        Button bt_ok = (Button) findViewById(R.id.bt_ok);

        bt_ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (response != null) {
                            response.OnDialogNotes(StringUtils.isEmpty(ed_notes.getText().toString()) ? 0 : Integer.parseInt(ed_notes.getText().toString()));
                        }
                        dismiss();
                    }
                }
        );
        // Focus goes to the value field once the dialog is fully set up.
        ed_notes.requestFocus();
    }


    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Distinct from DialogNotes.IDialogNotes despite the shared name; this one receives an
     * Integer.
     */
    public interface IDialogNotes {
        void OnDialogNotes(Integer value);
    }
}
