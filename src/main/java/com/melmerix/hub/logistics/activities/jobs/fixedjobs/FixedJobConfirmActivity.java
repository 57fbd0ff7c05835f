/*
 * Final screen of a fixed job. It loads the flow named in the intent, shows its found and
 * not-found counts and notes, and shows a signature pad when the company flow config asks for one.
 * On confirm it checks the signature and saves the notes, signature, finish date, user and item
 * rows on the flow. It then sends the flow to the server and, only after success and the user
 * closing the message, removes it from the device and returns RESULT_OK.
 */
package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.databinding.ActivityFixedJobConfirmBinding;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskFixedJobUpdate;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

/**
 * Final fixed-job screen: found and not-found counts, notes and the signature the company flow
 * config asks for; then sends the job with its items and removes it from the device.
 */
public class FixedJobConfirmActivity extends BaseLocalActivity {

    /**
     * Request code a caller can use to start this screen for a result; RESULT_OK is set only after
     * the server accepted the job.
     */
    public static final Integer DELIVERY_CONFIRM_REQUEST_CODE = 8657;

    private ActivityFixedJobConfirmBinding binding;
    private FlowManager flowManager;
    private boolean signatureRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFixedJobConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_fixed_job_confirm_title, 0);
        toolbar.setNavigationOnClickListener(v -> finish());

        // A missing extra falls back to id 0; when no flow is found the screen closes before any
        // view is filled.
        flowManager = FlowManagerDao.getFlowManager(getIntent().getLongExtra(FlowManager.class.getName() + ".id", 0L));
        if (flowManager == null) {
            finish();
            return;
        }

        // Not-found is total minus found. Example: total 10 and found 7 shows 3 not found with the
        // warning icon; found 10 of 10 hides the not-found count and shows the OK icon.
        int total = FlowManagerItemDao.countTotalItemsByFlow(flowManager.getId());
        int found = FlowManagerItemDao.countTotalFoundItemsByFlow(flowManager.getId());
        binding.tvDescription.setText(flowManager.getSubject());
        binding.tvSubject.setText(String.format(getString(R.string.app_fixed_job_description_param), flowManager.getSubject()));
        binding.tvCode.setText(String.format(getString(R.string.app_fixed_job_code_param), flowManager.getIdentifier1()));
        binding.tvScheduledDate.setText(String.format(getString(R.string.app_fixed_job_request_date_param), DateUtils.formatDateTimeToString(flowManager.getRequestedDate())));
        binding.tvStatus.setText(String.format(getString(R.string.app_fixed_job_status_param), flowManager.getStatus()));
        binding.tvDeliveryItems.setText(String.format(getString(R.string.app_fixed_job_items_total), String.valueOf(total)));
        binding.tvDeliveryCompleteFound.setText(String.valueOf(found));
        binding.tvDeliveryCompleteNotFound.setText(String.valueOf(total - found));
        binding.tvDeliveryCompleteNotFound.setVisibility(found == total ? View.GONE : View.VISIBLE);
        binding.tvDeliveryCompleteNotFoundText.setVisibility(found == total ? View.GONE : View.VISIBLE);
        binding.ivDeliveryConfirmItensOk.setVisibility(found == total ? View.VISIBLE : View.INVISIBLE);
        binding.ivDeliveryConfirmItensWarning.setVisibility(found == total ? View.GONE : View.VISIBLE);
        // The notes field starts with any notes already saved on the flow, so reopening the screen
        // keeps earlier input.
        binding.etDeliveryInstructions.setText(flowManager.getFinishedNotes());

        // A signature is required only when a company flow config exists and its
        // delivery-signature flag is set; otherwise the pad is hidden and none is sent.
        signatureRequired = getCompanyFlowConfig() != null && getCompanyFlowConfig().isDeliverySignature();
        binding.deliveryConfirmLayoutSignature.setVisibility(signatureRequired ? View.VISIBLE : View.GONE);
        binding.signatureCanvasView.setVisibility(signatureRequired ? View.VISIBLE : View.GONE);
        binding.btnClearSignature.setOnClickListener(v -> binding.signatureCanvasView.clear());
        binding.btnConfirmDelivery.setOnClickListener(v -> saveAndSend());
    }

    private void saveAndSend() {
        // Stops before anything is saved, so a missing signature leaves the flow unchanged.
        if (signatureRequired && binding.signatureCanvasView.isEmpty()) {
            AppMessages.messageError(this, R.string.app_delivery_confirm_signature_empty, null);
            return;
        }

        List<FlowManagerItem> items = FlowManagerItemDao.listByFlowId(flowManager.getId());
        for (FlowManagerItem item : items) {
            // Each row goes into the flow without its linked item object.
            item.setItem(null);
        }
        flowManager.setFinishedNotes(binding.etDeliveryInstructions.getText().toString().trim());
        flowManager.setFinishedSignature(signatureRequired ? getSignature() : null);
        flowManager.setFinishedDate(new Date());
        flowManager.setFinishedUser(Application.getApplication().getAppUser().getLogin());
        flowManager.setFlowManagerItems(items);
        // The flow is marked sent and saved locally before the request, so it stays saved this way
        // even when sending fails.
        flowManager.setAlreadySent(true);
        flowManager.save();

        // The task takes a list; here it holds this one flow.
        new TaskFixedJobUpdate(this, R.string.app_flow_confirm_message_wait, Collections.singletonList(flowManager), result -> {
            // The job leaves the device only once the server accepted it.
            if (result != null && result.getSuccess()) {
                AppMessages.messageInformation(this, R.string.app_flow_confirm_message_success, () -> {
                    FlowManagerDao.removeFlow(flowManager.getId());
                    setResult(RESULT_OK);
                    finish();
                });
            } else {
                // On failure the flow stays on the device: a null result shows the generic error,
                // an unsuccessful answer shows the other one.
                AppMessages.messageError(this, result == null ? R.string.app_flow_confirm_message_error_generic : R.string.app_flow_confirm_message_error_success_false, null);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private String getSignature() {
        // The drawing is scaled to 360 by 200 whatever the canvas size, without filtering, and
        // returned as a base64 string behind a PNG data URI prefix.
        Bitmap bitmap = Bitmap.createScaledBitmap(binding.signatureCanvasView.get(), 360, 200, false);
        return "data:image/png;base64," + Base64Converter.getImageString(bitmap);
    }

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
