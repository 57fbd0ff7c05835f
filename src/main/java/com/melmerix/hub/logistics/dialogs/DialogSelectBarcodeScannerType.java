/*
 * Full-screen dialog that lets the user pick how barcodes are scanned and stores the choice in the
 * app's Setting record. On creation it loads the first Setting row and checks the radio button
 * matching its barcode type. On OK it maps the checked button back to a numeric type, saves the
 * setting, reports the type to the optional callback and closes. Cancel closes without saving or
 * reporting.
 */
package com.melmerix.hub.logistics.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.model.app.Setting;

public class DialogSelectBarcodeScannerType extends Dialog {

    /**
     * Kept as a field because the OK listener reads the group's selection after construction.
     */
    private RadioGroup rb_group_scanner_type;

    private RadioButton rb_scanner_camera;
    private RadioButton rb_scanner_manual;
    private RadioButton rb_scanner_data_wedge;

    private Setting setting;

    public DialogSelectBarcodeScannerType(final Context context, final IDialogSelectBarcodeScannerType response) {
        super(context);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_selected_barcodescanner_type);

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


        // Only the first row is read, and the change is later saved back to this same instance.
        setting = SQLite.select().from(Setting.class).limit(1).querySingle();

        rb_group_scanner_type = (RadioGroup) findViewById(R.id.rb_group_scanner_type);

        rb_scanner_camera = (RadioButton) findViewById(R.id.rb_scanner_camera);
        rb_scanner_manual = (RadioButton) findViewById(R.id.rb_scanner_manual);
        rb_scanner_data_wedge = (RadioButton) findViewById(R.id.rb_scanner_data_wedge);

        // Exactly one of the three buttons is checked when the stored type is 0, 1 or 2; any other
        // stored value leaves all three unchecked.
        rb_scanner_camera.setChecked(setting.getBarcodeType() == 0);
        rb_scanner_manual.setChecked(setting.getBarcodeType() == 1);
        rb_scanner_data_wedge.setChecked(setting.getBarcodeType() == 2);

        Button bt_ok = (Button) findViewById(R.id.bt_ok);

        bt_ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // getCheckedRadioButtonId returns -1 when nothing is checked. That matches
                        // no case, so scannerType keeps its initial 0 and camera is saved.
                        int checkedId = rb_group_scanner_type.getCheckedRadioButtonId();
                        // 0 = camera, 1 = manual, 2 = data wedge
                        int scannerType = 0;
                        switch (checkedId) {
                            case R.id.rb_scanner_camera:
                                scannerType = 0;
                                break;
                            case R.id.rb_scanner_manual:
                                scannerType = 1;
                                break;
                            case R.id.rb_scanner_data_wedge:
                                scannerType = 2;
                                break;
                        }

                        // Saved before the callback, so a caller that rereads Setting in its
                        // handler sees the new type.
                        setting.setBarcodeType(scannerType);
                        setting.save();

                        if (response != null) {
                            response.OnDialogSelectBarcodeScannerType(scannerType);
                        }
                        dismiss();
                    }
                }
        );

        // Dismisses without touching setting, so nothing chosen in the group is kept.
        Button bt_cancel = (Button) findViewById(R.id.bt_cancel);

        bt_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }
        );
    }


    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public interface IDialogSelectBarcodeScannerType {
        void OnDialogSelectBarcodeScannerType(Integer scannerType);
    }
}
