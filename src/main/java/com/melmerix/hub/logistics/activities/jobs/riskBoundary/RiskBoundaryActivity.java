/*
 * Lets the user pick a mobile zone, edit its coordinates, in-service flag and three risk distances
 * (caution, danger, exclusion), and send them to the server. A zone comes from the location dialog
 * or from a scanned tag or beacon code. Either path stores the Zone object as the tag of
 * tvStockLocation, saves its id through SettingDAO and fills the form through updateUIZone. The
 * save button reads that tag back, validates the fields, copies them into it and runs
 * TaskZoneRiskUpdate off the main thread. Coordinates can also be picked on
 * RiskBoundaryMapActivity, through the ITEM_LATITUDE and ITEM_LONGITUDE extras.
 */
package com.melmerix.hub.logistics.activities.jobs.riskBoundary;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityRiskBoundaryBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskZoneRiskUpdate;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneTagDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonZoneRiskUpdate;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Location scans are tagged with mScanLocationReqCode. Camera results arrive through
 * onActivityResult and scanner-dialog results through the requestCode overload of
 * OnScannerRFIDResult, and both end in findZoneTagLocation.
 */
public class RiskBoundaryActivity extends BaseLocalActivity implements View.OnCreateContextMenuListener {

    private ActivityRiskBoundaryBinding binding;
    /**
     * Request code given to both scanner routes, so their results can be matched in
     * onActivityResult and OnScannerRFIDResult.
     */
    private final int mScanLocationReqCode = 255;
    private final int mScanItemReqCode = 511;
    private final int mScanItemLotReqCode = 767;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRiskBoundaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_menu_main_risk_boundary, null);

        implementMethods();
    }

    /**
     * Wires every button. The listeners share the form state held in the binding, above all the
     * Zone stored as the tag of tvStockLocation, which the location, scan and save handlers set or
     * read back.
     */
    private void implementMethods() {

            createMenuSpeedDialView();

            binding.btRequestLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        Intent intent = new Intent(RiskBoundaryActivity.this, RiskBoundaryMapActivity.class);

                        // Typed coordinates are passed only when both fields are non-empty.
                        // Otherwise 0.0 is sent, which RiskBoundaryMapActivity treats as no
                        // coordinate and replaces with the GPS position. Non-numeric text makes
                        // Double.valueOf throw NumberFormatException, which the catch below only
                        // logs, so the map does not open.
                        if (!StringUtils.isEmpty(binding.etLatitude.getText()) &&
                            !StringUtils.isEmpty(binding.etLongitude.getText())) {

                            intent.putExtra("ITEM_LATITUDE", Double.valueOf(binding.etLatitude.getText().toString()));
                            intent.putExtra("ITEM_LONGITUDE", Double.valueOf(binding.etLongitude.getText().toString()));

                        } else {

                            intent.putExtra("ITEM_LATITUDE", 0.0);
                            intent.putExtra("ITEM_LONGITUDE", 0.0);
                        }

                        activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult o) {

                                // Leaving the map without its confirm button gives no data intent,
                                // so the coordinate fields stay unchanged.
                                if (o.getData() == null) {
                                    return;
                                }

                                if (o.getData().getExtras() == null) {
                                    return;
                                }

                                // Only the latitude key is checked; if the longitude key were
                                // absent, getDouble would give 0.0 for it.
                                if (o.getData().getExtras().containsKey("ITEM_LATITUDE")) {

                                    // BigDecimal keeps small values in plain notation: for 1.0E-5,
                                    // String.valueOf of the double gives "1.0E-5" while the
                                    // BigDecimal form gives "0.000010".
                                    binding.etLatitude.setText(String.valueOf(BigDecimal.valueOf(o.getData().getExtras().getDouble("ITEM_LATITUDE"))));
                                    binding.etLongitude.setText(String.valueOf(BigDecimal.valueOf(o.getData().getExtras().getDouble("ITEM_LONGITUDE"))));
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            binding.btStockLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Zone currently held as the tag is handed to the dialog. Picking a zone
                    // stores it as the tag, saves its id through SettingDAO and refills the form
                    // from it.
                    AppDialogManager.showDialogLocationMobile(RiskBoundaryActivity.this, (Zone) binding.tvStockLocation.getTag(), R.string.app_dialog_select_location, true, new BaseDialogSearch.IDialogResult<Zone>() {

                        @Override
                        public void OnDialogItemSelected(Zone item) {
                            if (item != null) {
                                binding.tvStockLocation.setText(item.getNamed());
                                binding.tvStockLocation.setTag(item);
                                SettingDAO.saveLastSelectedMobileZone(item.getId());
                                updateUIZone(item);
                            }
                        }

                        @Override
                        public void OnDialogItemsSelected(ArrayList<Zone> items) {
                        }

                        @Override
                        public void OnDialogItemClear() {

                            binding.tvStockLocation.setText("");
                            binding.tvStockLocation.setTag(null);
                            SettingDAO.saveLastSelectedMobileZone(null);
                        }
                    });
                }
            });

            binding.btStockScanLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With the mobile barcode type the camera scanner is used, and its result
                    // comes back through onActivityResult. Any other type opens the scanner
                    // progress dialog with this activity passed in as the listener.
                    if (getSettings().getBarcodeType().intValue() == AppInit.BARCODE_SCANNER_MOBILE) {
                        initScannerBarcodeCamera(RiskBoundaryActivity.this, mScanLocationReqCode);
                    } else {
                        AppDialogManager.showScannerProgress(RiskBoundaryActivity.this, AppInit.SCAN_TYPE.BARCODE, mScanLocationReqCode, false, RiskBoundaryActivity.this);
                    }
                }
            });

            binding.btSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The Zone held as the tag is the very object that gets edited and sent.
                    // Without one, nothing can be saved.
                    Zone item = (Zone) binding.tvStockLocation.getTag();

                    if (item == null) {
                        AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_zone_risk_not_selected, null);
                        return;
                    }

                    // Checks run in form order and stop at the first empty field. Its error dialog
                    // moves focus back to that field when OK is pressed.
                    if (StringUtils.isEmpty(binding.etLatitude.getText().toString())) {
                        AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_latitude_empty, new DialogMessageError.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                binding.etLatitude.requestFocus();
                            }
                        });
                        return;
                    }

                    if (StringUtils.isEmpty(binding.etLongitude.getText().toString())) {
                        AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_longitude_empty, new DialogMessageError.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                binding.etLongitude.requestFocus();
                            }
                        });
                        return;
                    }

                    if (StringUtils.isEmpty(binding.etCaution.getText().toString())) {
                        AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_risk_caution_empty, new DialogMessageError.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                binding.etCaution.requestFocus();
                            }
                        });
                        return;
                    }

                    if (StringUtils.isEmpty(binding.etDanger.getText().toString())) {
                        AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_risk_danger_empty, new DialogMessageError.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                binding.etDanger.requestFocus();
                            }
                        });
                        return;
                    }

                    if (StringUtils.isEmpty(binding.etExclusion.getText().toString())) {
                        AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_risk_exclusion_empty, new DialogMessageError.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                binding.etExclusion.requestFocus();
                            }
                        });
                        return;
                    }

                    // Values are written into the selected Zone object before the server confirms
                    // them, so a failed update still leaves the edited values on that object.
                    // Numbers that do not parse show the save error and nothing is sent.
                    try {
                        item.setLatitude(Double.valueOf(binding.etLatitude.getText().toString()));
                        item.setLongitude(Double.valueOf(binding.etLongitude.getText().toString()));
                        // The radio button's checked state becomes the in-service flag sent with
                        // the zone.
                        item.setRiskInService(binding.radioZoneInService.isChecked());
                        item.setRiskCautionZone(Double.valueOf(binding.etCaution.getText().toString()));
                        item.setRiskDangerZone(Double.valueOf(binding.etDanger.getText().toString()));
                        item.setRiskExclusionZone(Double.valueOf(binding.etExclusion.getText().toString()));
                    } catch (NumberFormatException e) {
                        AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_confirm_message_error, null);
                        return;
                    }

                    // Runs on AsyncTask's thread pool rather than its default serial executor. The
                    // callback treats a null result and an unsuccessful result the same way, with
                    // the same error message.
                    new TaskZoneRiskUpdate(RiskBoundaryActivity.this, R.string.app_risk_settings_confirm_message_wait, item, new TaskZoneRiskUpdate.ITaskZoneRiskUpdate() {
                        @Override
                        public void OnStockZoneItemsUpdate(JSonZoneRiskUpdate result) {
                            if (result == null) {
                                AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_confirm_message_error, null);
                                return;
                            }
                            if (!result.getSuccess()) {
                                AppMessages.messageError(RiskBoundaryActivity.this, R.string.app_risk_settings_confirm_message_error, null);
                                return;
                            }
                            AppMessages.messageInformation(RiskBoundaryActivity.this, R.string.app_risk_settings_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                                @Override
                                public void onOKClick() {
                                    // update() is called on the returned data, and the form is
                                    // cleared (zone included), only after the user confirms the
                                    // success dialog.
                                    result.getData().update();
                                    clearScreen(true);
                                }
                            });
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });

            binding.btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Cancel clears every field and the selected zone on screen, but keeps the id
                    // saved through SettingDAO.
                    clearScreen(true);
                }
            });
    }

    /**
     * Fills the form from a Zone through runOnUiThread, which runs the block at once when already
     * on the main thread. Risk distances are shown cut to whole numbers: a stored caution distance
     * of 12.7 shows as "12", and saving then sends 12.0. Values that StringUtils.isEmpty reports
     * as empty show as blank.
     */
    private void updateUIZone(Zone item) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                binding.etLatitude.setText(String.valueOf(item.getLatitude()));
                binding.etLongitude.setText(String.valueOf(item.getLongitude()));
                binding.etCaution.setText(((StringUtils.isEmpty(item.getRiskCautionZone()))?"":String.valueOf(item.getRiskCautionZone().intValue())));
                binding.etDanger.setText(((StringUtils.isEmpty(item.getRiskDangerZone()))?"":String.valueOf(item.getRiskDangerZone().intValue())));
                binding.etExclusion.setText(((StringUtils.isEmpty(item.getRiskExclusionZone()))?"":String.valueOf(item.getRiskExclusionZone().intValue())));
                binding.radioZoneInService.setChecked(item.isRiskInService());
            }
        });
    }

    /**
     * Handles results from the scanner dialog. A null or empty list is ignored; otherwise, for the
     * location request code, only the first tag is resolved.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> tags, Integer requestCode) {

        if (tags == null || tags.isEmpty()) {
            return;
        }

        if (requestCode == mScanLocationReqCode) {

            findZoneTagLocation(tags.get(0));
        }
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> tags) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera scan has no contents and is ignored. Otherwise the trimmed text is
        // wrapped in a BarcodeReader and resolved the same way as a dialog scan.
        if (requestCode == mScanLocationReqCode) {
            try {

                IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);

                if (scanResult.getContents() == null)
                    return;

                BarcodeReader barcode = new BarcodeReader();
                barcode.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                barcode.setBarcode(scanResult.getContents().trim());

                findZoneTagLocation(barcode);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves a scanned code to a mobile zone by upper-casing it and looking it up both as a zone
     * tag and as a zone beacon. When both match, the tag's zone wins. Any lookup error is only
     * logged.
     */
    private void findZoneTagLocation(final BarcodeReader barcodeReader) {

        try {

            final ZoneTag zoneTag = ZoneTagDAO.findZoneTag(barcodeReader.getBarcode().toUpperCase());
            final ZoneBeacon zoneBeacon = ZoneBeaconDAO.findZoneBeacon(barcodeReader.getBarcode().toUpperCase());

            // An unknown code clears the zone label and tag, but keeps the saved zone id and
            // leaves the form fields as they were.
            if (zoneBeacon == null && zoneTag == null) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        binding.tvStockLocation.setText("");
                        binding.tvStockLocation.setTag(null);
                    }
                });

                return;
            }

            Zone zone = null;

            if (zoneTag != null) {
                zone = ZoneDAO.getZone(zoneTag.getZoneId());
            } else if (zoneBeacon != null) {
                zone = ZoneDAO.getZone(zoneBeacon.getZoneId());
            }

            // Only mobile zones are accepted here
            if (zone != null && !zone.isMobileZone()) {
                zone = null;
            }

            // A missing or non-mobile zone also clears the saved zone id, unlike the unknown-code
            // case above.
            if (zone == null) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        binding.tvStockLocation.setText("");
                        binding.tvStockLocation.setTag(null);
                        SettingDAO.saveLastSelectedMobileZone(null);
                    }
                });

                return;
            }

            // A final copy is needed for the anonymous Runnable. The screen is then updated the
            // same way as after a dialog pick.
            final Zone finalZone = zone;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    binding.tvStockLocation.setText(finalZone.getNamed());
                    binding.tvStockLocation.setTag(finalZone);
                    SettingDAO.saveLastSelectedMobileZone(finalZone.getId());
                    updateUIZone(finalZone);
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * With includeZone true, resets the label, the tag, every text field and the radio button;
     * with false the screen is left as it is. The zone id saved through SettingDAO is kept in both
     * cases.
     */
    private void clearScreen(final boolean includeZone) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (includeZone) {

                    binding.tvStockLocation.setText("");
                    binding.tvStockLocation.setTag(null);
                    binding.etLatitude.setText("");
                    binding.etLongitude.setText("");
                    binding.etCaution.setText("");
                    binding.etDanger.setText("");
                    binding.etExclusion.setText("");
                    binding.radioZoneInService.setChecked(false);
                }
            }
        });
    }

    /**
     * Restores the label and tag from the saved mobile zone id, when that zone is still found. The
     * form fields are not filled.
     */
    private void loadLastSelectedItemStockZone() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (getSettings().getLastZoneMobileSelected() != null) {

                    Zone lastZone = ZoneDAO.getZone(getSettings().getLastZoneMobileSelected());

                    if (lastZone != null) {

                        binding.tvStockLocation.setText(lastZone.getNamed());
                        binding.tvStockLocation.setTag(lastZone);
                    }
                }
            }
        });
    }

    /**
     * These callbacks from the base class do nothing on this screen.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String data) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String error) {

    }
}
