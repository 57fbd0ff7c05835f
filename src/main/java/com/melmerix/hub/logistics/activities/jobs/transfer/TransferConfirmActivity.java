/*
 * Loads the flow whose id arrives in the intent, shows its counts, destination zone and notes, and
 * shows the signature panel only when the company parameter asks for one. Confirming goes through
 * saveAndSend, which checks the input, stamps the finish data onto the flow, saves it locally and
 * then calls send. The send task hands its result to onSent, which removes the flow after a
 * successful send. getContentView, getTitleId, send and onSent are protected hooks that a subclass
 * can override.
 */
package com.melmerix.hub.logistics.activities.jobs.transfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskTransferUpdate;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.melmerix.com.hublib.model.app.CompanyParam;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.views.SignatureCanvasView;

/**
 * Final transfer screen: counts, destination, notes and, when the company asks for it, a
 * signature; then sends the finished transfer to the server and removes it from the device.
 */
public class TransferConfirmActivity extends BaseLocalActivity {

    public static final Integer TRANSFER_CONFIRM_REQUEST_CODE = 8655;

    /**
     * Set once in onCreate; the rest of the screen assumes it is non-null.
     */
    protected FlowManager flowManager;
    private TextView tv_pod_location;
    private EditText et_delivery_instructions;
    private SignatureCanvasView signatureCanvasView;
    /**
     * Read once in onCreate; it decides both the signature panel's visibility and whether
     * saveAndSend checks and stores a signature.
     */
    private boolean signatureRequired;

    protected int getContentView() {
        return R.layout.activity_transfer_confirm;
    }

    protected int getTitleId() {
        return R.string.app_transfer_confirm_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        setupToolbar(this, R.id.toolbar, true, true, true, getTitleId(), 0);
        // Back navigation closes the screen without saving anything.
        toolbar.setNavigationOnClickListener(v -> finish());

        flowManager = FlowManagerDao.getFlowManager(getIntent().getLongExtra("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0L));
        // A missing flow ends the screen before any view is wired, so later code never sees a null
        // flowManager.
        if (flowManager == null) {
            finish();
            return;
        }

        tv_pod_location = findViewById(R.id.tv_pod_location);
        et_delivery_instructions = findViewById(R.id.et_delivery_instructions);
        signatureCanvasView = findViewById(R.id.signatureCanvasView);
        // Only the first parameter row is read; with no row at all, no signature is required.
        CompanyParam companyParam = SQLite.select().from(CompanyParam.class).querySingle();
        signatureRequired = companyParam != null && companyParam.isTransferSignature();
        findViewById(R.id.delivery_confirm_layout_signature).setVisibility(signatureRequired ? View.VISIBLE : View.GONE);
        signatureCanvasView.setVisibility(signatureRequired ? View.VISIBLE : View.GONE);

        ((TextView) findViewById(R.id.tv_description)).setText(flowManager.getIdentifier2());
        ((TextView) findViewById(R.id.tv_code)).setText(String.format(getString(R.string.app_transfer_code_param), flowManager.getIdentifier1()));
        ((TextView) findViewById(R.id.tv_scheduled_date)).setText(String.format(getString(R.string.app_transfer_scheduled_date_param), DateUtils.formatDateTimeToString(flowManager.getScheduledDate())));
        ((TextView) findViewById(R.id.tv_status)).setText(String.format(getString(R.string.app_transfer_status_param), flowManager.getStatus()));
        ((TextView) findViewById(R.id.tv_delivery_items)).setText(String.format(getString(R.string.app_transfer_items_total), String.valueOf(FlowManagerItemDao.countTotalItemsByFlow(flowManager.getId()))));
        ((TextView) findViewById(R.id.tv_delivery_complete_found)).setText(String.valueOf(FlowManagerItemDao.countTotalFoundItemsByFlow(flowManager.getId())));
        // Notes and zone saved by an earlier confirm are restored, so a screen reopened after a
        // failed send shows them again.
        et_delivery_instructions.setText(flowManager.getFinishedNotes());
        if (flowManager.getFinishedZoneId() != null) {
            setLocation(ZoneDAO.getZone(flowManager.getFinishedZoneId().intValue()));
        }

        // The location dialog opens with the current zone preselected; picking and clearing both
        // go through setLocation.
        findViewById(R.id.bt_pod_location).setOnClickListener(v -> AppDialogManager.showDialogLocation(this, (Zone) tv_pod_location.getTag(), R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {
            @Override
            public void OnDialogItemSelected(Zone item) {
                setLocation(item);
            }

            @Override
            public void OnDialogItemsSelected(ArrayList<Zone> items) {
            }

            @Override
            public void OnDialogItemClear() {
                setLocation(null);
            }
        }));
        findViewById(R.id.btn_clear_signature).setOnClickListener(v -> signatureCanvasView.clear());
        findViewById(R.id.btn_confirm_delivery).setOnClickListener(v -> saveAndSend());
    }

    /**
     * The view's tag holds the chosen Zone and is what saveAndSend reads; the text is display
     * only, with an empty string for null.
     */
    private void setLocation(Zone zone) {
        tv_pod_location.setTag(zone);
        tv_pod_location.setText(zone == null ? "" : zone.getNamed());
    }

    /**
     * Checks the destination and signature, stores the finished flow with its items and sends it.
     */
    private void saveAndSend() {
        Zone zone = (Zone) tv_pod_location.getTag();
        if (zone == null) {
            AppMessages.messageError(this, R.string.app_pod_to_location_not_defined, null);
            return;
        }
        // An empty signature blocks saving only when a signature is required.
        if (signatureRequired && signatureCanvasView.isEmpty()) {
            AppMessages.messageError(this, R.string.app_delivery_confirm_signature_empty, null);
            return;
        }

        List<FlowManagerItem> items = FlowManagerItemDao.listByFlowId(flowManager.getId());
        // The linked Item is cleared on each flow item before the items are attached to the flow
        // that is saved and sent.
        for (FlowManagerItem item : items) {
            item.setItem(null);
        }
        flowManager.setFinishedZoneId(zone.getId().longValue());
        flowManager.setFinishedZoneName(zone.getNamed());
        flowManager.setFinishedNotes(et_delivery_instructions.getText().toString().trim());
        flowManager.setFinishedSignature(signatureRequired ? getSignature() : null);
        // The finish date is the device time at the moment of confirming.
        flowManager.setFinishedDate(new Date());
        flowManager.setFinishedUser(Application.getApplication().getAppUser().getLogin());
        flowManager.setFlowManagerItems(items);
        flowManager.setAlreadySent(true);
        // Saving happens before sending, so the finish data stays on the device even if the send
        // fails.
        flowManager.save();
        send();
    }

    protected void send() {
        // The task receives a one-element list and reports to onSent. The thread-pool executor
        // lets it run alongside other AsyncTasks instead of waiting in the serial queue.
        new TaskTransferUpdate(this, R.string.app_flow_confirm_message_wait, Collections.singletonList(flowManager), this::onSent)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The flow leaves the device only once the server accepted it; otherwise it stays, marked as
     * sent.
     */
    protected void onSent(JsonResult result) {
        // A null result and a result with success false show different error messages.
        if (result != null && result.getSuccess()) {
            AppMessages.messageInformation(this, R.string.app_flow_confirm_message_success, () -> {
                // Removal runs only after the user acknowledges the success message; RESULT_OK
                // then tells the caller that the transfer finished.
                FlowManagerDao.removeFlow(flowManager.getId());
                setResult(RESULT_OK);
                finish();
            });
        } else {
            AppMessages.messageError(this, result == null ? R.string.app_flow_confirm_message_error_generic : R.string.app_flow_confirm_message_error_success_false, null);
        }
    }

    private String getSignature() {
        // The bitmap is always scaled to 360×200 without filtering, whatever the canvas size, then
        // prefixed as a PNG data URI.
        Bitmap bitmap = Bitmap.createScaledBitmap(signatureCanvasView.get(), 360, 200, false);
        return "data:image/png;base64," + Base64Converter.getImageString(bitmap);
    }

    /**
     * This screen ignores scanner input and push messages.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {
    }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) {
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
    }
}
