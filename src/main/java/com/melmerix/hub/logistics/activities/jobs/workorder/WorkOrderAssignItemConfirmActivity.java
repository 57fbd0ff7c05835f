/*
 * Last step of assigning items to a work order. It shows how many new items and new work areas
 * will be sent and collects delivery notes. When the company flow configuration asks for it, it
 * also collects a signature. On confirm it saves the notes, the signature and the item list on the
 * local work order, marks it as sent, builds one JSON entry for each new item and sends them
 * through TaskWorkOrderAssignItems. The response callback reports the outcome, and on success it
 * returns RESULT_OK so the assign screen closes as well.
 */
package com.melmerix.hub.logistics.activities.jobs.workorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskWorkOrderAssignItems;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerWorkAreaDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonWorkOrderAssignItems;
import logistics.hub.smartx.com.hublib.model.json.JSonWorkOrderAssignItemsResponse;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.views.SignatureCanvasView;

public class WorkOrderAssignItemConfirmActivity extends BaseLocalActivity implements TaskWorkOrderAssignItems.ITaskWorkOrderAssignItems {

    /**
     * Request code the assign screen uses to start this screen and to recognise its result.
     */
    public static final int REQ_WORK_ORDER = 20566;

    private EditText et_delivery_instructions;
    private SignatureCanvasView signatureCanvasView;
    /**
     * Loaded once in onCreate, then updated and saved when the user confirms.
     */
    private FlowManager mFlowManager;
    private Long flowManagerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_work_order_assign_confirm);

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_work_order_assign_confirm_title, 0);

        try {

            Bundle bundle = getIntent().getExtras();
            flowManagerId = bundle.getLong("logistics.hub.smartx.com.hublib.model.app.FlowManager.id", 0L);

        } catch (Exception ex) {

            flowManagerId = 0L;
            finish();
        }

        if (flowManagerId == 0L) {

            finish();
        }

        // A work order that is not found closes the screen before any views are bound.
        mFlowManager = FlowManagerDao.getFlowManager(flowManagerId);

        if (mFlowManager == null) {

            finish();
            return;
        }

        implementMethods();
    }

    private void implementMethods() {

        ConstraintLayout constraintLayout = findViewById(R.id.delivery_confirm_layout_signature);

        et_delivery_instructions = findViewById(R.id.et_delivery_instructions);

        ImageButton btn_clearSignature = findViewById(R.id.btn_clear_signature);
        Button btn_confirmDelivery = findViewById(R.id.btn_confirm_delivery);
        signatureCanvasView = findViewById(R.id.signatureCanvasView);
        TextView tv_items_found = findViewById(R.id.tv_items_found);
        TextView tv_areas_found = findViewById(R.id.tv_areas_found);

        // Both counts include only new records, which are the ones that get sent.
        tv_items_found.setText(String.valueOf(FlowManagerItemDao.countNewFlowItems(flowManagerId)));
        tv_areas_found.setText(String.valueOf(FlowManagerWorkAreaDAO.countNewFlowWorkAreas(flowManagerId)));

        // The signature pad is hidden unless it is required; saveCurrentFlowManagerAndSent checks
        // the same flag, so a hidden pad never blocks sending or adds a signature.
        constraintLayout.setVisibility(getCompanyFlowConfig().isDeliverySignature() ? View.VISIBLE : View.GONE);
        // Prefilled with the notes saved on the work order, so a second confirm attempt keeps the
        // earlier text.
        et_delivery_instructions.setText(mFlowManager.getFinishedNotes());

        btn_clearSignature.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clearing the signature asks for confirmation before the canvas is wiped.
                AppMessages.messageConfirm(WorkOrderAssignItemConfirmActivity.this, R.string.app_work_order_assign_confirm_signature_clear, new DialogMessageConfirmation.OnDialogMessage() {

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

        btn_confirmDelivery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveCurrentFlowManagerAndSent();
            }
        });
    }

    /**
     * @return Retornamos la firma escalada como data URI PNG en base64
     */
    public String getSignature() {

        Bitmap image = signatureCanvasView.get();

        // Scales to a fixed 360 by 200 without filtering or keeping the aspect ratio; for example,
        // a 720 by 300 canvas is halved in width and cut to two thirds in height.
        image = Bitmap.createScaledBitmap(image, 360, 200, false);
        String result = "data:image/png;base64," + Base64Converter.getImageString(image);

        return result;
    }

    private void saveCurrentFlowManagerAndSent() {

        /*
            Controlamos firma de ser necesario
         */
        if (getCompanyFlowConfig().isDeliverySignature() && signatureCanvasView.isEmpty()) {

            AppMessages.messageError(WorkOrderAssignItemConfirmActivity.this, R.string.app_work_order_assign_confirm_signature_empty, null);
            et_delivery_instructions.requestFocus();

            return;
        }

        // Loads every item of the order, both new and existing, to save on the work order.
        final List<FlowManagerItem> items = FlowManagerItemDao.listByFlowId(flowManagerId);

        for (FlowManagerItem item : items) {

            /*
                Quitamos relacion de items si lo trae
             */
            item.setItem(null);
        }

        // Saved locally before the request, so the notes, signature and sent flag stay stored even
        // if sending fails.
        mFlowManager.setFinishedNotes(et_delivery_instructions.getText().toString().trim());
        mFlowManager.setFinishedSignature(getCompanyFlowConfig().isDeliverySignature() ? getSignature() : null);
        mFlowManager.setFlowManagerItems(items);
        mFlowManager.setAlreadySent(true);
        mFlowManager.save();

        List<JSonWorkOrderAssignItems> itemSend = new ArrayList<>();

        for (FlowManagerItem flowManagerItem : items) {

            // Only items flagged as new are sent; the others are saved with the work order but
            // left out of the request.
            if (flowManagerItem.isNewRecord()) {

                JSonWorkOrderAssignItems json = new JSonWorkOrderAssignItems();
                json.setFlowManagerId(flowManagerItem.getFlowManagerId());
                json.setItemId(flowManagerItem.getItemId());
                // The last-seen time is the item's creation date, while the position is the GPS
                // reading taken at send time.
                json.setLastSeen(flowManagerItem.getCreatedDate());
                json.setLatitude(String.valueOf(Application.getInstance().getGpsTracker().getLatitude()));
                json.setLongitude(String.valueOf(Application.getInstance().getGpsTracker().getLongitude()));

                FlowManagerWorkArea wk = FlowManagerWorkAreaDAO.getWorkArea(flowManagerItem.getFlowManagerWorkAreaId());

                // An existing area is sent by id only, and a new area by code and name with a null
                // id, so each entry carries exactly one form.
                json.setFlowManagerWorkAreaId(wk.isNewRecord() ? null : wk.getId());
                json.setWorkAreaCode(!wk.isNewRecord() ? null : wk.getCode());
                json.setWorkAreaName(!wk.isNewRecord() ? null : wk.getName());

                itemSend.add(json);
            }
        }

        new TaskWorkOrderAssignItems(this, R.string.app_work_order_assign_confirm_message_wait, itemSend, this)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void OnITaskWorkAssignItems(JSonWorkOrderAssignItemsResponse jSonWorkOrderAssignItemsResponse) {

        // The same error message covers both a null response and a response whose success flag is
        // false.
        Integer message = R.string.app_work_order_assign_confirm_message_error_success_false;

        if (jSonWorkOrderAssignItemsResponse != null) {

            if (jSonWorkOrderAssignItemsResponse.getSuccess()) {

                AppMessages.messageInformation(this, R.string.app_work_order_assign_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {

                    @Override
                    public void onOKClick() {

                        // RESULT_OK is set only after the user acknowledges the success dialog,
                        // and the assign screen then finishes as well.
                        setResult(RESULT_OK);
                        finish();
                    }
                });

            } else {

                AppMessages.messageError(this, message, null);
            }

        } else {

            AppMessages.messageError(this, message, null);
        }
    }

    @Override
    public void OnDataWedgeReceiveMessage(String s) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String s) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> list, Integer requestCode) {

    }
}
