/*
 * Full-screen dialog that collects a code and a name for a new work area under a given flow
 * manager and saves it. Everything happens in the OK button's click handler. It validates the two
 * fields in a fixed order and stops at the first failure with an error message, whose callback
 * puts focus back on the field at fault. Only after every check passes does it create, save and
 * report the record. The caller receives the saved object through IDialogCreateWorkArea, and the
 * dialog then closes itself.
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

import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerWorkAreaDAO;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class DialogCreateWorkArea extends Dialog {


    public DialogCreateWorkArea(final Context context, final Long flowManagerId, final IDialogCreateWorkArea response) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_work_area);
        try {
            // Failures while setting the background are printed and ignored, so the dialog still
            // opens with its default background.
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Makes the window fill the screen in both directions instead of wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button bt_ok = findViewById(R.id.bt_ok);


        bt_ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The fields are looked up on every click, so the handler reads whatever
                        // the user has typed at that moment.
                        EditText tv_work_area_code = findViewById(R.id.tv_work_area_code);
                        EditText tv_work_area_name = findViewById(R.id.tv_work_area_name);

                        // Each failed check returns early, so the later checks and the save run
                        // only when every earlier check passed; an empty code is reported before
                        // an empty name.
                        if (StringUtils.isEmpty(tv_work_area_code.getText().toString())) {
                            AppMessages.messageError(getContext(), String.format(getContext().getString(R.string.app_work_area_invalid_fields),
                                    getContext().getString(R.string.app_work_area_code)), () -> {
                                tv_work_area_code.requestFocus();
                            });
                            return;
                        }

                        if (StringUtils.isEmpty(tv_work_area_name.getText().toString())) {
                            AppMessages.messageError(getContext(), String.format(getContext().getString(R.string.app_work_area_invalid_fields),
                                    getContext().getString(R.string.app_work_area_name)), () -> {
                                tv_work_area_name.requestFocus();
                            });
                            return;
                        }

                        // Both duplicate lookups receive flowManagerId along with the typed text.
                        // Any non-null result blocks the save and returns focus to the code field.
                        FlowManagerWorkArea duplicate = FlowManagerWorkAreaDAO.findByCode(flowManagerId, tv_work_area_code.getText().toString());
                        if (duplicate != null) {
                            AppMessages.messageError(getContext(), String.format(getContext().getString(R.string.app_work_area_duplicate_value),
                                    getContext().getString(R.string.app_work_area_code)), () -> {
                                tv_work_area_code.requestFocus();
                            });
                            return;
                        }

                        duplicate = FlowManagerWorkAreaDAO.findByCodeName(flowManagerId, tv_work_area_code.getText().toString(), tv_work_area_name.getText().toString());
                        if (duplicate != null) {
                            AppMessages.messageError(getContext(), String.format(getContext().getString(R.string.app_work_area_duplicate_value),
                                    getContext().getString(R.string.app_work_area_code)), () -> {
                                tv_work_area_code.requestFocus();
                            });
                            return;
                        }

                        FlowManagerWorkArea mFlowManagerWorkArea = new FlowManagerWorkArea();
                        mFlowManagerWorkArea.setFlowManagerId(flowManagerId);
                        // Stored values are trimmed and upper-cased, so typing " ab1 " saves the
                        // code as "AB1".
                        mFlowManagerWorkArea.setCode(tv_work_area_code.getText().toString().trim().toUpperCase());
                        mFlowManagerWorkArea.setName(tv_work_area_name.getText().toString().trim().toUpperCase());
                        mFlowManagerWorkArea.setNewRecord(true);
                        mFlowManagerWorkArea.save();

                        // The callback runs after save and before dismiss, so the caller gets the
                        // record as saved while the dialog is still showing.
                        response.OnCreateWorkArea(mFlowManagerWorkArea);

                        dismiss();
                        return;
                    }
                }
        );
    }



    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public interface IDialogCreateWorkArea {
        void OnCreateWorkArea(FlowManagerWorkArea mFlowManagerWorkArea);
    }
}
