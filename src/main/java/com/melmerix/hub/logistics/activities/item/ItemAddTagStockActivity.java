/*
 * Screen that pairs a scanned item label barcode with a scanned tag barcode and submits them as
 * one new item carrying one tag. On creation it wires the buttons, then checks that the stored
 * company detail holds nonzero defaults for type, category, condition, disposition and both zones;
 * if not, an error dialog closes the screen on OK. Each scan button opens either the camera
 * scanner, whose result arrives in onActivityResult, or the scanner progress dialog, whose result
 * arrives in OnScannerRFIDResult; both paths use the request code to pick the field to fill. Save
 * builds an Item and ObjTag from the fields, GPS position and company defaults and hands them to
 * TaskItemUpdateMerge on the thread pool, whose callback reports the outcome and clears the fields
 * on success.
 */
package com.melmerix.hub.logistics.activities.item;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.melmerix.com.hublib.data.dao.CompanyDao;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemUpdate;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ItemAddTagStockActivity  extends BaseLocalActivity implements View.OnCreateContextMenuListener {

    /**
     * Request codes that route a scan result to the label or tag field; both are final with
     * constant initializers so they can serve as case labels in the two switch statements, and
     * they must differ or those switches would hold duplicate labels.
     */
    private final int mScanLabelReqCode = 65535;
    private final int mScanTagReqCode = 61166;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_add_stock);
        setupToolbar(this,R.id.toolbar, true, true, true, R.string.app_tag_stock_title, 0);

        implementMethods();

        // saveItem copies these defaults with intValue(), so a missing one would make every save
        // fail; the dialog's OK closes the activity instead.
        if (!checkApiDefault()){
            AppMessages.messageError(this, R.string.app_tag_stock_company_default_empty, new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    finish();
                }
            });
        }
    }

    private void implementMethods(){
        // Each button is wired only if the layout contains it, so a layout without one still
        // loads.
        if (findViewById(R.id.bt_scan_label)!=null)
            findViewById(R.id.bt_scan_label).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The barcode type setting picks the path: the mobile type starts the camera
                    // scanner, whose result returns through onActivityResult, while any other type
                    // shows the scanner dialog with this activity as listener, so the result comes
                    // back through OnScannerRFIDResult with the same request code.
                    if (getSettings().getBarcodeType().intValue() == AppInit.BARCODE_SCANNER_MOBILE)
                        initScannerBarcodeCamera(ItemAddTagStockActivity.this, mScanLabelReqCode );
                    else
                        AppDialogManager.showScannerProgress( ItemAddTagStockActivity.this, AppInit.SCAN_TYPE.BARCODE, mScanLabelReqCode, false,  ItemAddTagStockActivity.this );
                }
            });

        // Same routing as the label button, but tagged with the tag request code so the result
        // fills the tag field.
        if (findViewById(R.id.bt_scan_tag)!=null)
            findViewById(R.id.bt_scan_tag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getSettings().getBarcodeType().intValue() == AppInit.BARCODE_SCANNER_MOBILE)
                        initScannerBarcodeCamera(ItemAddTagStockActivity.this, mScanTagReqCode );
                    else
                        AppDialogManager.showScannerProgress( ItemAddTagStockActivity.this, AppInit.SCAN_TYPE.BARCODE, mScanTagReqCode, false,  ItemAddTagStockActivity.this );
                }
            });

        if (findViewById(R.id.bt_save)!=null)
            findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveItem();
                }
            });

        // Cancel only empties both fields and keeps the screen open.
        if (findViewById(R.id.bt_cancel)!=null)
            findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearScreen();
                }
            });

    }

    private void clearScreen() {
        // Wrapped in runOnUiThread because clearScreen is reached from the save task's callback as
        // well as from a click.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((EditText) findViewById(R.id.tv_barcode_label)).getText().clear();
                ((EditText) findViewById(R.id.tv_barcode_tag)).getText().clear();
                // Focus goes back to the label field so the next pair starts with the label.
                findViewById(R.id.tv_barcode_label).requestFocus();
            }
        });
    }

    private void saveItem(){

        try {

            // The company defaults are read first; a null detail or null id throws at the intValue
            // calls below, and the catch at the end only prints it.
            CompanyDetail omc = CompanyDao.getCompanyDetail();

            String barcodeLabel = ((EditText) findViewById(R.id.tv_barcode_label)).getText().toString();
            String barcodeTag = ((EditText) findViewById(R.id.tv_barcode_tag)).getText().toString();

            // The label is checked before the tag, and either empty field stops the save before
            // anything is built or sent.
            if (StringUtils.isEmpty(barcodeLabel)) {
                AppMessages.messageError(this, R.string.app_tag_stock_label_empty, (EditText) findViewById(R.id.tv_barcode_label), null );
                return;
            }

            if (StringUtils.isEmpty(barcodeTag)) {
                AppMessages.messageError(this, R.string.app_tag_stock_tag_empty, (EditText) findViewById(R.id.tv_barcode_tag), null );
                return;
            }

            // The label becomes the item code and the name is derived from it, so a label of A100
            // gives the name ITEM A100; the item is flagged as new rather than an update, with no
            // pending change or move.
            Item item = new Item();
            item.setCode(barcodeLabel);
            item.setName("ITEM " + item.getCode());
            item.setSerial(null);
            item.setLastSeen(new Date());
            item.setAutoCode(false);
            item.setTplId(null);
            item.setStatus("MODIFIED");
            item.setChangeIsPending(false);
            item.setMoveIsPending(false);
            item.setNotes("");
            // Latitude and longitude are read from the GPS tracker in separate calls and stored as
            // strings; the tag below reads them again the same way.
            item.setLatitude(String.valueOf(Application.getInstance().getGpsTracker().getLatitude()));
            item.setLongitude(String.valueOf(Application.getInstance().getGpsTracker().getLongitude()));
            item.setObjTypeId(omc.getObjTypeId().intValue());
            item.setObjCategoryId(omc.getObjCategoryId().intValue());
            item.setObjGroup(null);
            item.setObjDepartment(null);
            item.setObjConditionId(omc.getObjConditionId().intValue());
            item.setObjDispositionId(omc.getObjDispositionId().intValue());
            item.setObjCostCenter(null);
            item.setZoneHomeId(omc.getObjZoneHomeId().intValue());
            item.setZoneCurrentId(omc.getObjZoneCurrentId().intValue());
            item.setObjCustodyOwner(null);
            item.setObjCustodyAssig(null);
            item.setObjUpdate(false);
            item.setObjNew(true);
            item.setImages(null);

            ObjTag objTag = new ObjTag();
            objTag.setObjId(item.getId());
            objTag.setItem(item);
            // The label keeps the raw scanned tag text while the EPC holds the padded form; for a
            // tag of 12345 the EPC is nineteen zeros followed by 12345.
            objTag.setLabel(barcodeTag);
            // EPC is the tag barcode left-padded with zeros to 24 characters
            objTag.setEpc(StringUtils.padLeft(barcodeTag, "0", 24));
            objTag.setDeleted(false);
            objTag.setType("rfid/label");
            objTag.setStatusId(1);
            objTag.setFirstSeen(new Date());
            // Last seen is the very Date instance used for first seen, so both hold the same
            // moment.
            objTag.setLastSeen(objTag.getFirstSeen());
            objTag.setFound(true);
            objTag.setLatitude(String.valueOf(Application.getInstance().getGpsTracker().getLatitude()));
            objTag.setLongitude(String.valueOf(Application.getInstance().getGpsTracker().getLongitude()));

            // The tag travels inside the item, and only this one-item list is handed to the merge
            // task.
            item.getObjTags().add(objTag);

            (new logistics.hub.smartx.com.hublib.async.TaskItemUpdateMerge(
                    this, R.string.app_item_edit_save_item, Collections.singletonList(item),
                    new logistics.hub.smartx.com.hublib.async.TaskItemUpdateMerge.ITaskItemUpdate() {
                        // A null response is treated as a generic failure; otherwise both the
                        // overall success flag and the all-actions flag must be true, or the web
                        // error text is shown with the parsed error code.
                        @Override
                        public void OnTaskItemUpdate(JSonItemUpdate jSonItemUpdate) {

                            if (jSonItemUpdate == null) {
                                AppMessages.messageError( ItemAddTagStockActivity.this, R.string.app_item_edit_save_item_error_generic, null );
                                return;
                            }

                            boolean success = jSonItemUpdate.getSuccess();
                            boolean successAction = jSonItemUpdate.isAllActionsSuccess();

                            if (!success || !successAction) {

                                String error = String.format(getString(R.string.app_item_edit_save_item_error_web),
                                        AppParams.parseError(jSonItemUpdate.getErrorCode()));

                                AppMessages.messageError( ItemAddTagStockActivity.this, error,
                                        new DialogMessageError.OnDialogMessage() {
                                            @Override
                                            public void onOKClick() {
                                                // On failure the fields keep their values and focus
                                                // returns to the label field so the user can correct
                                                // and retry.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        findViewById(R.id.tv_barcode_label).requestFocus();
                                                    }
                                                });
                                            }
                                        });

                                return;

                            }

                            // Success shows a toast and then clears both fields for the next pair.
                            Toast.makeText(ItemAddTagStockActivity.this, R.string.app_tag_stock_saved, Toast.LENGTH_LONG).show();
                            clearScreen();

                        }
                    }
            )).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        } catch (Exception e) {
            // Any exception while reading fields, building the item or starting the task is only
            // printed, with no message to the user.
            e.printStackTrace();
        }

    }

    /**
     * DataWedge messages, scanner errors, Firebase messages and the scan result without a request
     * code are ignored here; only the request-code variant of OnScannerRFIDResult is handled.
     */
    @Override
    public void OnDataWedgeReceiveMessage(String s) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String s) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list, Integer requestCode) {
        // Only the first barcode of the list is used; a null or empty list and an unknown request
        // code leave both fields untouched.
        if (list == null || list.isEmpty()) return;

        BarcodeReader barcode = list.get(0);

        switch (requestCode){
            case mScanLabelReqCode :
                ((EditText) findViewById(R.id.tv_barcode_label)).setText(barcode.getBarcode());
                findViewById(R.id.tv_barcode_label).requestFocus();
                break;
            case mScanTagReqCode :
                ((EditText) findViewById(R.id.tv_barcode_tag)).setText(barcode.getBarcode());
                findViewById(R.id.tv_barcode_tag).requestFocus();
                break;
        }
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // The camera scanner result is parsed from the returned intent; a null result or null
            // contents means no scan data and nothing changes.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);

            if (result == null) return;

            if (result.getContents() == null) return;

            switch (requestCode){
                case mScanLabelReqCode :
                    ((EditText) findViewById(R.id.tv_barcode_label)).setText(result.getContents().trim());
                    findViewById(R.id.tv_barcode_label).requestFocus();
                    break;
                case mScanTagReqCode :
                    ((EditText) findViewById(R.id.tv_barcode_tag)).setText(result.getContents().trim());
                    findViewById(R.id.tv_barcode_tag).requestFocus();
                    break;
            }

        } catch (Throwable e) {
            // Parsing or view errors are only printed, so a bad result never crashes the screen.
            e.printStackTrace();
        }

    }

    /**
     * Valid only when the company detail exists and each of the six default ids is non-null and
     * nonzero, compared through longValue; for example a category id of 0 returns false, and any
     * exception while reading also leaves the result false.
     */
    private boolean checkApiDefault() {

        boolean valid = false;

        try {

            CompanyDetail omc = CompanyDao.getCompanyDetail();

            if (omc == null) return valid;

            if (omc.getObjCategoryId() == null || omc.getObjCategoryId().longValue() == 0) return valid;

            if (omc.getObjConditionId() == null || omc.getObjConditionId().longValue() == 0) return valid;

            if (omc.getObjDispositionId() == null || omc.getObjDispositionId().longValue() == 0) return valid;

            if (omc.getObjTypeId() == null || omc.getObjTypeId().longValue() == 0) return valid;

            if (omc.getObjZoneHomeId() == null || omc.getObjZoneHomeId().longValue() == 0) return valid;

            if (omc.getObjZoneCurrentId() == null || omc.getObjZoneCurrentId().longValue() == 0) return valid;

            valid = true;

        } catch (Exception e){

        }

        return valid;
    }

}
