/*
 * Lets the user turn a scanned barcode into a 24-character RFID EPC by choosing a prefix that is
 * joined in front of the barcode. The BarcodeReader arrives as the "BARCODE" extra, and the
 * preview and its length update as the prefix is typed. The last prefix used is kept in Setting to
 * prefill the next run. Confirming a 24-character EPC sets it and the BARCODE_RFID type on the
 * reader and returns it to the caller under the same key with RESULT_OK.
 */
package com.melmerix.hub.logistics.activities.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityItemTagScannerEditEpcBinding;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ItemTagsScannerEditEPCActivity extends BaseLocalActivity {

    /* VARIABLES */
    private BarcodeReader mBarcodeReader;
    private ActivityItemTagScannerEditEpcBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemTagScannerEditEpcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(this, R.id.toolbar,
                true, true, true, R.string.app_tag_scanner_edit_epc_title, 0);

        // A missing or null "BARCODE" extra closes the screen before implementMethods, so every
        // later use of mBarcodeReader can rely on it being set.
        if (!getIntent().hasExtra("BARCODE")) {
            showToastError(R.string.app_tag_scanner_edit_epc_no_selected);
            finish();
            return;
        } else {
            mBarcodeReader = getIntent().getParcelableExtra("BARCODE");

            if (mBarcodeReader == null) {
                showToastError(R.string.app_tag_scanner_edit_epc_no_selected);
                finish();
                return;
            }
        }

        implementMethods();
    }

    private void implementMethods(){

        Setting mSettings = getSettings();

        binding.tvBarcode.setText(mBarcodeReader.getBarcode());

        // With no saved prefix the field is prefilled with zeros sized by 24 minus the barcode
        // length, e.g. 19 for a 5-character barcode, and the preview is the barcode left-padded
        // with zeros to 24.
        if (StringUtils.isEmpty(mSettings.getLastEPCPrefix())) {
            binding.etEPCPrefix.setText(StringUtils.padLeft("", "0", 24 - mBarcodeReader.getBarcode().length()));

            binding.tvFinalEPC.setText(StringUtils.padLeft(mBarcodeReader.getBarcode(), "0", 24));
            binding.tvEPCSize.setText(String.format(getString(R.string.app_tag_scanner_edit_epc_size), binding.tvFinalEPC.getText().toString().length()));

        }else {
            // A saved prefix is padded with zeros by StringUtils.padRight using that same width,
            // and the barcode is appended so it fills the end of the EPC.
            binding.etEPCPrefix.setText(mSettings.getLastEPCPrefix());

            binding.tvFinalEPC.setText(
                StringUtils.padRight(binding.etEPCPrefix.getText().toString().trim(), "0",
                    24 - mBarcodeReader.getBarcode().length())
                + mBarcodeReader.getBarcode()
            );
            binding.tvEPCSize.setText(String.format(getString(R.string.app_tag_scanner_edit_epc_size), binding.tvFinalEPC.getText().toString().length()));
        }

        binding.etEPCPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.tvFinalEPC.setText(
                    StringUtils.padRight(binding.etEPCPrefix.getText().toString().trim(), "0",
                        24 - mBarcodeReader.getBarcode().length())
                    + mBarcodeReader.getBarcode()
                );

                binding.tvEPCSize.setText(String.format(getString(R.string.app_tag_scanner_edit_epc_size), binding.tvFinalEPC.getText().toString().trim().length()));

                // The preview turns red for any length other than exactly 24 and black at 24.
                int color = binding.tvFinalEPC.getText().toString().length() == 24 ? Color.BLACK : Color.RED;

                binding.tvFinalEPC.setTextColor(color);
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        binding.btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an EPC of exactly 24 characters is accepted; anything else shows an error
                // and keeps the screen open.
                if (binding.tvFinalEPC.getText().toString().length() != 24){
                    AppMessages.messageError(ItemTagsScannerEditEPCActivity.this, R.string.app_tag_scanner_edit_epc_invalid, null);
                } else {
                    mBarcodeReader.setRfidEPC(binding.tvFinalEPC.getText().toString());
                    mBarcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE_RFID);

                    Setting mSettings = getSettings();
                    // The prefix is stored as typed, untrimmed, so the next launch prefills it
                    // unchanged.
                    mSettings.setLastEPCPrefix(binding.etEPCPrefix.getText().toString());
                    mSettings.update();

                    // The same reader object goes back under the "BARCODE" key the caller used to
                    // send it.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("BARCODE", mBarcodeReader);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
    }

    /* IMPLEMENTED METHODS CALLS */
    @Override
    public void OnDataWedgeReceiveMessage(String barcode) { }

    /**
     * Scanner, DataWedge and push callbacks from the base class are left empty, so input arriving
     * while this screen is open is ignored.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) { }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR eType, String errorMessage){ }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> epcResult){ }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> epcResult, Integer requestCode){ }



}
