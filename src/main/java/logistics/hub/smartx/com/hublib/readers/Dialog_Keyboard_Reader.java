/*
 * Shows a full-screen dialog where the user types codes by hand. Each Add press trims the text,
 * skips blanks and appends the code to the adapter's list. Finish turns every listed code into a
 * BarcodeReader and hands the whole list to the IDialog_Scanner callback, while Cancel hands it an
 * empty list. Both buttons close the dialog, and the callback step is skipped when no callback was
 * given. The adapter is exposed so callers can read or extend the list, and genBarcodeMoc fills it
 * with random numbers.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.adapter.Adapter_Manual_Tag_Barcode;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/***
 * Modal de digitacao manual de codigos.
 */
public class Dialog_Keyboard_Reader extends Dialog {

    private BaseActivity mBaseActivity;
    private IDialog_Scanner mIDialogKeyboardReader;

    private EditText tv_barcode_tag;
    private ListView tv_tag_list;
    private Button bt_add_tag;
    private Button btn_finish_scan;
    private Button btn_cancel_scan;

    private Adapter_Manual_Tag_Barcode mAdapter;

    /**
     * The constructor must set the content view before any findViewById call, or every view lookup
     * returns null and wiring the listeners fails.
     */
    public Dialog_Keyboard_Reader(BaseActivity baseActivity, IDialog_Scanner iDialogKeyboardReader) {
        super(baseActivity, R.style.Theme_DialogsInAndroid);

        // Window setup failures are only printed, so the dialog is still built with default window
        // settings.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_layout_reader_keyboard);

            // With cancel disabled, Back and outside taps do nothing, so the dialog closes only
            // through the Cancel or Finish buttons.
            setCancelable(false); // Define o Dialogo nao podera ser cancelado
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem); // Define o Fundo do modal
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); // Define a Largura e Altura
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBaseActivity = baseActivity;

        mIDialogKeyboardReader = iDialogKeyboardReader;
        //Inicia os Componentes
        bt_add_tag = (Button) findViewById(R.id.bt_add_tag);
        btn_cancel_scan = (Button) findViewById(R.id.btn_cancel_scan);
        btn_finish_scan = (Button) findViewById(R.id.btn_finish_scan);
        tv_tag_list = (ListView) findViewById(R.id.tv_tag_list);
        tv_barcode_tag = (EditText) findViewById(R.id.tv_barcode_tag);

        // Cria o Adaptador da lista
        mAdapter = new Adapter_Manual_Tag_Barcode(baseActivity, new ArrayList<String>());
        tv_tag_list.setAdapter(mAdapter);
        // While the adapter has no rows, the list shows the empty-state view in its place.
        tv_tag_list.setEmptyView(findViewById(R.id.tv_tag_list_empty));
        mAdapter.notifyDataSetChanged();

        setClickListeners();
    }

    private void setClickListeners() {

        bt_add_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String barcode = tv_barcode_tag.getText().toString().trim();

                // Whitespace-only input becomes empty after trim, so it is refused and focus
                // returns to the field.
                if (StringUtils.isEmpty(barcode)) {

                    tv_barcode_tag.requestFocus();
                    return;
                }

                mAdapter.addBarcode(barcode);
                // The field is cleared and refocused so the next code can be typed straight away.
                tv_barcode_tag.setText("");
                tv_barcode_tag.requestFocus();
            }
        });


        btn_cancel_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mIDialogKeyboardReader != null) {

                    // An empty list, rather than no call, lets the caller tell that the scan ended
                    // without results.
                    mIDialogKeyboardReader.OnScannerRFIDResult(new ArrayList<BarcodeReader>());
                }

                dismiss();
            }
        });


        btn_finish_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mIDialogKeyboardReader != null) {

                    List<BarcodeReader> list_barcode_reader = new ArrayList<BarcodeReader>();

                    // The code text fills both the barcode and the EPC field, so consumers reading
                    // either one get the same value.
                    for (String tag : mAdapter.getData()) {

                        BarcodeReader barcodeReader = new BarcodeReader();
                        barcodeReader.setBarcode(tag);
                        barcodeReader.setRfidEPC(tag);
                        barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                        barcodeReader.setReaderDate(new Date());

                        // A colon marks a beacon address; for example, typing AA:BB:CC:DD:EE:FF
                        // yields type BEACON with that text as the MAC, while 12345 stays BARCODE.
                        if (tag.contains(":")) {
                            barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BEACON);
                            barcodeReader.setBeaconMacAddress(tag);
                        }
                        list_barcode_reader.add(barcodeReader);
                    }

                    mIDialogKeyboardReader.OnScannerRFIDResult(list_barcode_reader);
                }

                dismiss();
            }
        });

        tv_barcode_tag.requestFocus();

    }

    /**
     * Exposes the live adapter, so changes made through it appear in the list and are included on
     * Finish.
     */
    public Adapter_Manual_Tag_Barcode getAdapter() {
        return mAdapter;
    }

    /**
     * Adds random codes between 0 and 9998 through the same addBarcode path that typed codes use.
     */
    public void genBarcodeMoc(int quantity) {

        List<String> lorem_ipsum = new ArrayList<String>();

        for (int i = 0; i <= quantity; ++i) {

            mAdapter.addBarcode(String.valueOf(new Random().nextInt(9999)));
        }

    }
}
