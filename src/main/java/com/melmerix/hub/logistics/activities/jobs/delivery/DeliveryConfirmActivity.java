/*
 * Shows a summary of one delivery record and finishes it, showing counts of total, found and
 * not-found items, an optional signature pad and closing notes. onCreate loads the record by the
 * id from the intent extra and closes when the id is 0 or no row matches. implementMethods then
 * fills the views and wires the buttons. Confirming runs saveCurrentFlowManagerAndSent, which
 * checks the signature, writes finish data and a status onto the record, saves it, and posts it
 * through TaskDeliveryUpdate. The task's callback decides whether the local record is removed and
 * whether the screen closes.
 */
package com.melmerix.hub.logistics.activities.jobs.delivery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskDeliveryUpdate;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryUpdate;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.views.SignatureCanvasView;

public class DeliveryConfirmActivity extends BaseLocalActivity{

    public static final Integer DELIVERY_CONFIRM_REQUEST_CODE = 8654;
    /**
     * Id of the record being confirmed, read once in onCreate; saveCurrentFlowManagerAndSent uses
     * it to load the record's items.
     */
    private Long deliveryId;

    private TextView tv_description;
    private TextView tv_code;
    private TextView tv_subject;
    private TextView tv_scheduled_date;
    private TextView tv_status;
    private TextView tv_delivery_items;
    private TextView tv_delivery_complete_found;
    private TextView tv_delivery_complete_not_found_text;
    private TextView tv_delivery_complete_not_found;
    private TextView tv_delivery_complete_status;
    private ImageView iv_delivery_confirm_itens_ok;
    private ImageView iv_delivery_confirm_itens_warning;
    private EditText et_delivery_instructions;
    /**
     * Loaded once in onCreate and then edited and saved in place on confirm; it is non-null once
     * onCreate gets past its checks.
     */
    private FlowManager flowManager;
    private SignatureCanvasView signatureCanvasView;
    private ImageButton btn_clear_signature;
    private Button btn_confirm_delivery;
    private ConstraintLayout delivery_confirm_layout_signature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delivery_confirm);
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_delivery_confirm_title, 0);

        //LAYOUT
        tv_description = findViewById(R.id.tv_description);
        tv_code = findViewById(R.id.tv_code);
        tv_subject = findViewById(R.id.tv_subject);
        tv_scheduled_date = findViewById(R.id.tv_scheduled_date);
        tv_status = findViewById(R.id.tv_status);
        tv_delivery_items = findViewById(R.id.tv_delivery_items);
        tv_delivery_complete_found = findViewById(R.id.tv_delivery_complete_found);
        tv_delivery_complete_not_found_text = findViewById(R.id.tv_delivery_complete_not_found_text);
        tv_delivery_complete_not_found = findViewById(R.id.tv_delivery_complete_not_found);
        tv_delivery_complete_status = findViewById(R.id.tv_delivery_complete_status);
        delivery_confirm_layout_signature = findViewById(R.id.delivery_confirm_layout_signature);
        iv_delivery_confirm_itens_ok = findViewById(R.id.iv_delivery_confirm_itens_ok);
        iv_delivery_confirm_itens_warning = findViewById(R.id.iv_delivery_confirm_itens_warning);
        et_delivery_instructions = findViewById(R.id.et_delivery_instructions);
        signatureCanvasView = findViewById(R.id.signatureCanvasView);
        btn_clear_signature = findViewById(R.id.btn_clear_signature);
        btn_confirm_delivery = findViewById(R.id.btn_confirm_delivery);

        try {
            // getExtras() returns null when no extras were sent; the resulting exception lands in
            // the catch, which sets the id to 0 and leads to the early return below.
            deliveryId = getIntent().getExtras().getLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0L);
        } catch (Exception ex) {
            deliveryId = 0L;
        }

        // finish() does not return from onCreate, so return explicitly to skip the setup below.
        if (deliveryId == 0) { finish(); return; }

        flowManager = SQLite.select().from(FlowManager.class)
                .where(FlowManager_Table.id.eq(deliveryId))
                .querySingle();

        // When no row matches, return so implementMethods does not read the null
        // flowManager.
        if (flowManager == null) { finish(); return; }

        // The toolbar back arrow only closes the screen and sets no result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        implementMethods();
    }

    private void implementMethods() {

        // Each count comes back narrowed to int and is then widened to long. The three counts
        // drive both the labels and the icons below.
        long totalItems = FlowManagerItemDao.countTotalItemsByFlow(flowManager.getId()).intValue();
        long totalItemsFound = FlowManagerItemDao.countTotalFoundItemsByFlow(flowManager.getId()).intValue();
        long totalItemsNotFound = FlowManagerItemDao.countTotalNotFoundItemsByFlow(flowManager.getId()).intValue();

        tv_description.setText(flowManager.getIdentifier2());
        tv_subject.setText(String.format(getString(R.string.app_delivery_description_param), flowManager.getSubject()));
        tv_code.setText(String.format(getString(R.string.app_delivery_order_param), flowManager.getIdentifier1()));
        tv_scheduled_date.setText(String.format(getString(R.string.app_delivery_scheduled_date_param), DateUtils.formatDateTimeToString(flowManager.getScheduledDate())));
        tv_status.setText(String.format(getString(R.string.app_delivery_status_param), flowManager.getStatus()));
        tv_delivery_items.setText(String.format(getString(R.string.app_delivery_items_total), String.valueOf(totalItems)));
        tv_delivery_complete_found.setText(String.valueOf(totalItemsFound));
        tv_delivery_complete_not_found.setText(String.valueOf(totalItemsNotFound));
        // The signature section shows only when the company flow config asks for a signature. The
        // same flag gates the empty-pad check and the signature image on confirm.
        delivery_confirm_layout_signature.setVisibility(getCompanyFlowConfig().isDeliverySignature() ? View.VISIBLE : View.GONE);
        // The ok icon shows only when every item was found, for example 4 of 4; otherwise it stays
        // invisible but keeps its space.
        iv_delivery_confirm_itens_ok.setVisibility(totalItemsFound == totalItems ? View.VISIBLE : View.INVISIBLE);
        iv_delivery_confirm_itens_warning.setVisibility(totalItemsFound != totalItems ? View.VISIBLE : View.INVISIBLE);
        // The found count is tested first, so 0 found gives the failed text even when the total is
        // also 0. For example, 5 of 5 gives complete and 3 of 5 gives partial.
        tv_delivery_complete_status.setText(totalItemsFound == 0 ? getString(R.string.app_delivery_status_sent_failed) : totalItemsFound == totalItems ? getString(R.string.app_delivery_status_sent_complete) : getString(R.string.app_delivery_status_sent_partial));
        // This overrides the warning icon visibility set just above: the icon shows whenever at
        // least one item is not found and is removed from the layout otherwise.
        iv_delivery_confirm_itens_warning.setVisibility(totalItemsNotFound == 0 ? View.GONE : View.VISIBLE);
        tv_delivery_complete_not_found_text.setVisibility(totalItemsNotFound == 0 ? View.GONE : View.VISIBLE);
        tv_delivery_complete_not_found.setVisibility(totalItemsNotFound == 0 ? View.GONE : View.VISIBLE);
        // Prefills the notes field with finished notes already stored on the record, so they can
        // be edited before confirming.
        et_delivery_instructions.setText(flowManager.getFinishedNotes());

        btn_confirm_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCurrentFlowManagerAndSent();
            }
        });

        btn_clear_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the pad asks for confirmation first, because the drawn signature cannot
                // be recovered.
                AppMessages.messageConfirm(DeliveryConfirmActivity.this,
                        R.string.app_delivery_confirm_signature_clear, new DialogMessageConfirmation.OnDialogMessage() {
                            @Override
                            public void onYesClick() {
                                signatureCanvasView.clear();
                            }

                            @Override
                            public void onNoClick() {

                            }
                        });


            }
        });
    }

    private void saveCurrentFlowManagerAndSent() {

        // When a signature is required and the pad is empty, the save stops at this point: an
        // error is shown, focus moves to the notes field, and nothing is written or sent.
        if(getCompanyFlowConfig().isDeliverySignature() && signatureCanvasView.isEmpty()){
            AppMessages.messageError(this, R.string.app_delivery_confirm_signature_empty, null);
            et_delivery_instructions.requestFocus();
            return;
        }

        // Items are read fresh from the database by the record id and copied into a mutable list
        // before their item references are cleared.
        List<FlowManagerItem> itemList = new ArrayList<>(SQLite.select()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId))
                .queryList());

        for(FlowManagerItem flowManagerItem : itemList){
            flowManagerItem.setItem(null);
        }

        // Counts are queried again here rather than reused from the screen, so the status reflects
        // the database at confirm time.
        long totalItems = FlowManagerItemDao.countTotalItemsByFlow(flowManager.getId()).intValue();
        long totalItemsFound = FlowManagerItemDao.countTotalFoundItemsByFlow(flowManager.getId()).intValue();

        flowManager.setFinishedNotes(et_delivery_instructions.getText().toString().trim());
        // The signature stays null when the config does not ask for one, even if something was
        // drawn.
        flowManager.setFinishedSignature(getCompanyFlowConfig().isDeliverySignature() ? getSignature() : null);
        flowManager.setFinishedDate(new Date());
        flowManager.setFinishedUser(Application.getApplication().getAppUser().getLogin());
        flowManager.setFlowManagerItems(itemList);
        // The status follows the same order as the label: 0 found gives failed, equal counts give
        // complete, and anything else gives part_completed. For example, 2 found of 6 gives
        // part_completed.
        flowManager.setStatus(totalItemsFound == 0 ? "failed" : totalItems == totalItemsFound ? "complete" : "part_completed");
        // The record is saved locally with the sent flag before the request runs, whatever the
        // outcome of the upload turns out to be.
        flowManager.setAlreadySent(true);
        flowManager.save();

        // The task takes a list, so the single record is wrapped in a one-element list.
        TaskDeliveryUpdate task = new TaskDeliveryUpdate(this, R.string.app_delivery_confirm_message_wait, Collections.singletonList(flowManager), new TaskDeliveryUpdate.ITaskDeliveryUpdate() {
            @Override
            public void OnTaskDeliveryUpdate(JSonDeliveryUpdate jSonDeliveryUpdate) {
                if (jSonDeliveryUpdate != null) {
                    // A false success flag shows an error and leaves the screen open, so the user
                    // can confirm again.
                    if (jSonDeliveryUpdate.getSuccess())
                        AppMessages.messageInformation(DeliveryConfirmActivity.this, R.string.app_delivery_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                            @Override
                            public void onOKClick() {

                                // Only after a confirmed success is the record removed from the
                                // local database, before RESULT_OK is returned.
                                FlowManagerDao.removeFlow(flowManager.getId());
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    else
                        AppMessages.messageError(DeliveryConfirmActivity.this, R.string.app_delivery_confirm_message_error_success_false, null);
                } else {

                    // A null response still returns RESULT_OK and closes the screen, but the
                    // record stays in the local database, marked as sent.
                    AppMessages.messageError(DeliveryConfirmActivity.this, R.string.app_delivery_confirm_message_error_generic, new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            }
        });

        //Send the order to server API
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Scales the pad's bitmap to a fixed 360 by 200 pixels without filtering, whatever its aspect
     * ratio, and returns the Base64Converter string with a PNG data URI prefix.
     */
    public String getSignature(){

        Bitmap largerBmp = signatureCanvasView.get();
        Bitmap smallerBmp = Bitmap.createScaledBitmap(largerBmp, 360, 200, false);
        return "data:image/png;base64," + Base64Converter.getImageString(smallerBmp);
    }

    /**
     * The scanner, DataWedge and Firebase callbacks are overridden with no action, since this
     * screen takes no scans.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String message) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lstReaderResult) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> lstReaderResult, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String realData) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent dataIntent) {

    }
}
