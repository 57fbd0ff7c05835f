/*
 * Shows one stock record handed over under "STOCK" and lets the user submit a quantity change for
 * it. onCreate finishes at once if the extra is missing or null, or if it has no stock object, so
 * later code reads getObjStock without checks. The quantity field starts at 1 and is stepped by
 * the minus and plus buttons. Confirm sends the amount through TaskListStockZoneUpdate, negated
 * unless add is checked. On success, once the user dismisses the message, local stock data is
 * cleared and RESULT_OK is returned so the list screen reloads.
 */
package com.melmerix.hub.logistics.activities.jobs.stock;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityItemStockDetailBinding;

import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskListStockZoneUpdate;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.StockDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.model.JsonResult;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MLocationStock;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

import org.apache.commons.lang3.StringUtils;

public class ItemStockDetailActivity extends BaseLocalActivity implements View.OnCreateContextMenuListener {
    /**
     * Set once in onCreate; every handler assumes it is non-null with a non-null stock object.
     */
    private StockLocation mStockLocation;

    private ActivityItemStockDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemStockDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The activity is finished with no result set, so the caller sees a cancel and does not
        // reload.
        if (!getIntent().hasExtra("STOCK")) {
            finish();
            return;
        }

        mStockLocation = (StockLocation) getIntent().getSerializableExtra("STOCK");
        if (mStockLocation == null) {
            finish();
            return;
        }

        // The toolbar subtitle and most labels read the stock object, so a record without one is
        // rejected here.
        if (mStockLocation.getObjStock() == null) {
            finish();
            return;
        }

        // Setup Toolbar
        setupToolbar(this, R.id.toolbar, true, true, true, getString(R.string.app_item_stock_title), mStockLocation.getObjStock().getNamed());

        // Implement Methods
        implementMethods();

    }

    private void implementMethods() {
        binding.tvLocation.setText(mStockLocation.getZone().getNamed());
        binding.tvItem.setText(mStockLocation.getObjStock().getNamed());
        binding.tvSku.setText(String.format(getString(R.string.app_item_stock_sku_param), mStockLocation.getObjStock().getSku()));
        // A missing category shows "n/a" instead of a description.
        binding.tvCategory.setText(String.format(getString(R.string.app_item_stock_category_param), mStockLocation.getObjStock().getObjCategory() == null ? "n/a" : mStockLocation.getObjStock().getObjCategory().getDescription()));
        // StringUtils.isEmpty is true for both null and "", so either lot value shows "n/a".
        binding.tvLot.setText(String.format(getString(R.string.app_item_stock_lot_param), StringUtils.isEmpty(mStockLocation.getLot()) ? "n/a" : mStockLocation.getLot()));
        binding.tvMin.setText(String.format(getString(R.string.app_item_stock_mim_param), mStockLocation.getMin()));
        binding.tvMax.setText(String.format(getString(R.string.app_item_stock_max_param), mStockLocation.getMax()));
        binding.tvCurrent.setText(String.format(getString(R.string.app_item_stock_current_param), mStockLocation.getCurrent()));

        // Starts at 1 so confirm works without typing.
        binding.etStockValue.setText("1");
        // Loads the image by its hash, falling back to ic_no_image.
        UtilsImage.loadItemImage(mStockLocation.getObjStock().getImageHash(), binding.ivImage, R.drawable.ic_no_image);

        binding.etStockValue.requestFocus();
        binding.btStockMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty or non-numeric text is ignored; isNumeric accepts digits only, so after
                // "0" becomes "-1", further minus, plus and confirm presses do nothing.
                if (binding.etStockValue.getText().toString().isEmpty()) {
                    return;
                }

                if (!StringUtils.isNumeric(binding.etStockValue.getText())) {
                    return;
                }

                int value = Integer.parseInt(binding.etStockValue.getText().toString()) - 1;
                binding.etStockValue.setText(String.valueOf(value));
            }
        });

        binding.btStockPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.etStockValue.getText().toString().isEmpty()) {
                    return;
                }

                if (!StringUtils.isNumeric(binding.etStockValue.getText())) {
                    return;
                }

                // Same checks as minus; for example "1" becomes "2".
                int value = Integer.parseInt(binding.etStockValue.getText().toString()) + 1;
                binding.etStockValue.setText(String.valueOf(value));
            }
        });

        binding.btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.etStockValue.getText().toString().isEmpty()) {
                    return;
                }

                if (!StringUtils.isNumeric(binding.etStockValue.getText())) {
                    return;
                }

                // Because isNumeric rejects '-', the parsed value here is never negative; the sign
                // comes only from the radio button.
                int value = Integer.parseInt(binding.etStockValue.getText().toString());

                Vo_MLocationStock vo_mLocationStock = new Vo_MLocationStock();
                vo_mLocationStock.setId(mStockLocation.getId());
                vo_mLocationStock.setItemId(mStockLocation.getItemId());
                vo_mLocationStock.setZoneId(mStockLocation.getZoneId());
                // For example, 5 is sent as 5 when add is checked and as -5 otherwise.
                vo_mLocationStock.setQtd(binding.rbAddStock.isChecked() ? value : (value * -1));

                // Sends id, item id, zone id and signed quantity on the thread pool; the callback
                // receives the JsonResult.
                new TaskListStockZoneUpdate(ItemStockDetailActivity.this, R.string.app_item_stock_confirm_message_wait, vo_mLocationStock, new TaskListStockZoneUpdate.ITaskListStockZoneUpdate() {
                    @Override
                    public void OnStockZoneItemsUpdate(JsonResult result) {
                        // No result and an unsuccessful result show the same error and keep the
                        // screen open for another try.
                        if (result == null) {
                            AppMessages.messageError(ItemStockDetailActivity.this, R.string.app_item_stock_confirm_message_error, null);
                            return;
                        }

                        if (!result.getSuccess()) {
                            AppMessages.messageError(ItemStockDetailActivity.this, R.string.app_item_stock_confirm_message_error, null);
                            return;
                        }

                        AppMessages.messageInformation(ItemStockDetailActivity.this, R.string.app_item_stock_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                // Local stock is cleared and RESULT_OK set only after the success
                                // message is acknowledged; ItemStockActivity reloads on that
                                // result.
                                StockDAO.clearStock();
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


            }
        });
    }

    /**
     * This screen takes no scans or pushed messages, so every listener callback is a no-op.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> data) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> data, Integer requestCode) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String barcodeOrEPC) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String barcodeOrEPC) {

    }
}
