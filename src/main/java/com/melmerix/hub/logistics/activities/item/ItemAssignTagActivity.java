/*
 * Lets the user pick an inventory item, enter or scan a tag label (and, when the associate-tag
 * setting is on, an RFID EPC), then link that tag to the item or unlink it. The selected Item is
 * stored as the view tag of tvItemName. That is the shared state which saving, unlinking and
 * viewing read, and which every lookup path writes or clears. Scan results come back in one of two
 * ways: through the IDialog_Scanner listener objects, or through this activity's own callbacks,
 * where the request code picks the field to fill. saveItem and disassociateTag check their inputs,
 * build an ObjTag and run a background task, and each success clears the screen.
 */
package com.melmerix.hub.logistics.activities.item;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.databinding.ActivityAssignTagBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import logistics.hub.smartx.com.hublib.async.TaskItemTagCreateAssociate;
import logistics.hub.smartx.com.hublib.async.TaskItemTagDisassociateByEPCLabel;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.CompanyDao;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjTagDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemSimple;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.dialogs.DialogSimpleTagEPC;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Besides being the screen, the activity is passed as the scanner listener for the device-barcode
 * path and for camera scans, so its OnScannerRFIDResult(list, requestCode) and onActivityResult
 * overrides receive those results.
 */
public class ItemAssignTagActivity extends BaseLocalActivity implements View.OnCreateContextMenuListener {

    /**
     * Request codes tell the two scan targets apart: the tag-label field and the item lookup. They
     * are compile-time constants so they can serve as switch case labels in both result callbacks,
     * and their values must differ.
     */
    private final int mScanLabelReqCode = 65535;
    private final int mScanTagReqCode   = 61166;

    private ActivityAssignTagBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set before setupToolbar runs, because the toolbar is looked
        // up by R.id.toolbar inside that content.
        binding = ActivityAssignTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The three true flags and the trailing 0 are passed through to BaseLocalActivity
        // unchanged; the string resource becomes the toolbar title.
        setupToolbar(ItemAssignTagActivity.this, R.id.toolbar,true, true, true, R.string.app_menu_tag_association, 0);
        implementMethods();
    }

    private void implementMethods () {

        /** Check if is to associate EPC to Item **/
        binding.llAssociateEpc.setVisibility(getSettings().isAssociateTagToItem() ? View.VISIBLE : View.GONE);

        // Tag-label scan branches on the barcode-type setting. Mobile opens the camera with
        // mScanTagReqCode, so the result lands in onActivityResult. DataWedge routes reads to
        // iScannerDataWedgeBarcodeResult. Any other value uses the device scanner with this
        // activity as listener, so the result arrives in OnScannerRFIDResult(list, requestCode).
        binding.btScanTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE) {
                    initScannerBarcodeCamera(ItemAssignTagActivity.this, mScanTagReqCode);
                }else if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_DATAWEDGE) {
                    AppDialogManager.showScannerProgress(ItemAssignTagActivity.this, AppInit.SCAN_TYPE.DATAWEDGE, null, false, iScannerDataWedgeBarcodeResult);
                }else {
                    AppDialogManager.showScannerProgress(ItemAssignTagActivity.this, AppInit.SCAN_TYPE.BARCODE, mScanTagReqCode, false, ItemAssignTagActivity.this);
                }
            }
        });
        // Save validates the form and starts the create-and-associate task.
        binding.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveItem();
            }
        });
        // Cancel only resets the form; it does not undo anything already sent.
        binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearScreen();
            }
        });
        binding.btFindItemRfid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RFID reading is used only when an active company device is registered; otherwise
                // a camera scan runs with the label request code.
                if(CompanyDao.findActiveCompanyDevice() != null) {
                    // RFID reads are delivered to iScannerResultRFID, which resolves them to items
                    // through the tag table.
                    AppDialogManager.showScannerProgress(ItemAssignTagActivity.this, AppInit.SCAN_TYPE.RFID, null, false, iScannerResultRFID);
                }else {
                    initScannerBarcodeCamera(ItemAssignTagActivity.this, mScanLabelReqCode);
                }
            }
        });
        binding.btFindItemBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Barcode item lookup follows the same setting as the tag scan, but DataWedge
                // reads go to iScannerDataWedgeResult. The device-scanner path reuses
                // iScannerResultRFID, so barcode reads are resolved to items just like RFID reads.
                if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_MOBILE) {
                    initScannerBarcodeCamera(ItemAssignTagActivity.this, mScanLabelReqCode);
                }else if (getSettings().getBarcodeType() == AppInit.BARCODE_SCANNER_DATAWEDGE) {
                    AppDialogManager.showScannerProgress(ItemAssignTagActivity.this, AppInit.SCAN_TYPE.DATAWEDGE, null, false, iScannerDataWedgeResult);
                }else {
                    if(CompanyDao.findActiveCompanyDevice() != null) {
                        AppDialogManager.showScannerProgress(ItemAssignTagActivity.this, AppInit.SCAN_TYPE.BARCODE, null, false, iScannerResultRFID);
                    }else {
                        // With no active company device, the camera is started through the
                        // no-argument overload, which passes neither request code.
                        initScannerBarcodeCamera();
                    }
                }

            }
        });
        binding.btFindItemManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual selection lists every item from ItemDAO. A null pick clears both the name
                // and the stored Item, so later save or unlink calls refuse to run.
                new DialogItemSimple(ItemAssignTagActivity.this, R.mipmap.ic_launcher, ItemDAO.getAllItems(), new DialogItemSimple.IDialogItemSimple() {
                    @Override
                    public void OnDialogItemSimple(Item item) {
                        if(item != null) {
                            binding.tvItemName.setText(item.getNamed());
                            binding.tvItemName.setTag(item);
                        }else {
                            binding.tvItemName.setText("");
                            binding.tvItemName.setTag(null);
                        }
                    }
                }).show();
            }
        });
        binding.btViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Viewing needs a selected Item; its id is what showItemView receives.
                if(binding.tvItemName.getTag() == null) {
                    AppMessages.messageError(ItemAssignTagActivity.this, R.string.app_item_tag_association_no_item_selected, null);
                    return;
                }
                final Item mItem = (Item) binding.tvItemName.getTag();
                showItemView(mItem.getId());
            }
        });
        binding.btDisassociate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disassociateTag();
            }
        });

        binding.btScanEpc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EPC capture uses RFID only when a company device is active. Reads go to
                // iScannerEPCResultRFID, which fills tvBarcodeEpc rather than the item or label
                // fields.
                if(CompanyDao.findActiveCompanyDevice() != null) {
                    AppDialogManager.showScannerProgress(ItemAssignTagActivity.this, AppInit.SCAN_TYPE.RFID, null, true, iScannerEPCResultRFID);
                }else {
                    initScannerBarcodeCamera();
                }
            }
        });
    }

    private void clearScreen(){
        // The reset is posted with runOnUiThread so it can be called from dialog and task
        // callbacks. Clearing the view tag also drops the selected Item, which is the guard that
        // saveItem and disassociateTag check first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvItemName.setText("");
                binding.tvItemName.setTag(null);
                binding.tvBarcodeTag.getText().clear();
                binding.tvBarcodeEpc.getText().clear();
            }
        });
    }

    /**
     * Validation runs in a fixed order: first an item, then a non-empty tag label, then, when the
     * associate setting is on, a non-empty EPC. Each failure shows an error tied to the tag field
     * and stops. Any exception is only printed, so nothing is shown to the user.
     */
    private void saveItem() {
        try {
            final Item mItem = (Item) binding.tvItemName.getTag();
            if(mItem == null) {
                AppMessages.messageError(ItemAssignTagActivity.this, R.string.app_item_tag_association_no_item_selected,
                        (EditText) findViewById(R.id.tv_barcode_tag), null);
                return;
            }

            final String mBarTag = ((EditText) findViewById(R.id.tv_barcode_tag)).getText().toString();
            if(StringUtils.isEmpty(mBarTag)) {
                AppMessages.messageError(ItemAssignTagActivity.this, R.string.app_item_tag_association_no_tag,
                        (EditText) findViewById(R.id.tv_barcode_tag), null);
                return;
            }

            // By default the EPC stored is the label run through StringUtils.padLeft with "0" to
            // 24. When the associate-tag setting is on, the scanned EPC field, padded the same
            // way, replaces it.
            String padStr  = StringUtils.padLeft(mBarTag, "0", 24);
            if(getSettings().isAssociateTagToItem()) {
                if(StringUtils.isEmpty(binding.tvBarcodeEpc.getText().toString()) ) {
                    AppMessages.messageError(ItemAssignTagActivity.this, R.string.app_item_tag_association_no_tag_epc,
                            (EditText) findViewById(R.id.tv_barcode_tag), null);
                    return;
                }
                padStr = StringUtils.padLeft(binding.tvBarcodeEpc.getText().toString(), "0", 24);
            }

            final String mMessage = String.format(getString(R.string.app_item_tag_association_confirm), mBarTag, mItem.getNamed());
            // The tag is built as found, not deleted, status 1, type "rfid/label", and tied to the
            // item by both objId and the Item reference.
            final ObjTag mTag = new ObjTag();
            mTag.setObjId(mItem.getId());
            mTag.setItem(mItem);
            mTag.setLabel( mBarTag );
            mTag.setEpc( padStr );
            mTag.setDeleted(false);
            mTag.setType("rfid/label");
            mTag.setStatusId(1);
            mTag.setFirstSeen(new Date());
            // lastSeen receives the very Date instance stored as firstSeen, so both start equal.
            mTag.setLastSeen(mTag.getFirstSeen());
            mTag.setFound(true);
            // The current GPS coordinates are stored as their String.valueOf text.
            mTag.setLatitude(String.valueOf(Application.getInstance().getGpsTracker().getLatitude()));
            mTag.setLongitude(String.valueOf(Application.getInstance().getGpsTracker().getLongitude()));

            // The new tag is added to the item's in-memory tag list before the task runs, so it
            // remains there even when the server call fails.
            mItem.getObjTags().add(mTag);

            // The task runs on the shared thread pool, and its result comes back through the two
            // callbacks below.
            new TaskItemTagCreateAssociate(this, R.string.app_tag_scanner_message_wait, mTag, new TaskItemTagCreateAssociate.ITaskItemTagCreate() {

                @Override
                public void OnItemTagCreate(ObjTag tag) {
                    // A non-null tag from the task is re-linked to the item, marked updated and
                    // not local, and saved. Only after the user confirms the success dialog is the
                    // screen cleared. A null result shows the save-error text without a detail
                    // message.
                    if(tag != null) {
                        tag.setObjId(mItem.getId());
                        tag.setDeleted(false);
                        tag.setUpdated(true);
                        tag.setLocal(false);
                        tag.save();

                        AppMessages.messageInformation(ItemAssignTagActivity.this, R.string.app_tag_associate_tags_success, new DialogMessageInformation.OnDialogMessage() {
                            @Override
                            public void onOKClick() {
                                clearScreen();
                            }
                        });
                    }else {
                        AppMessages.messageError(ItemAssignTagActivity.this, R.string.app_item_tag_association_save_error, null);
                    }

                }

                @Override
                public void OnItemTagCreateError(String code, String message) {
                    // The save-error resource is used as a format string, with the task's error
                    // message inserted.
                    final String mErrorMessage = String.format(getString(R.string.app_item_tag_association_save_error), message);
                    AppMessages.messageError(ItemAssignTagActivity.this, mErrorMessage, null);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlinking needs an item and a tag label, but no EPC. Its EPC is always the padded label,
     * even when the associate-tag setting is on.
     */
    private void disassociateTag() {
        try {
            final Item mItem = (Item) binding.tvItemName.getTag();
            if(mItem == null) {
                AppMessages.messageError(ItemAssignTagActivity.this, R.string.app_item_tag_association_no_item_selected,
                        (EditText) findViewById(R.id.tv_barcode_tag), null);
                return;
            }

            final String mBarTag = ((EditText) findViewById(R.id.tv_barcode_tag)).getText().toString();
            if(StringUtils.isEmpty(mBarTag)) {
                AppMessages.messageError(ItemAssignTagActivity.this, R.string.app_item_tag_association_no_tag,
                        (EditText) findViewById(R.id.tv_barcode_tag), null);
                return;
            }

            final String mMessage = String.format(getString(R.string.app_item_tag_association_disassociate_confirm), mBarTag, mItem.getNamed());
            // Nothing is built or sent until the user confirms; choosing No does nothing.
            AppMessages.messageConfirm(ItemAssignTagActivity.this, mMessage, new DialogMessageConfirmation.OnDialogMessage() {
                @Override
                public void onYesClick() {

                    // The request tag is populated the same way as in saveItem, including the GPS
                    // text and the same-Date first/last seen.
                    final ObjTag mObjTag = new ObjTag();
                    mObjTag.setObjId(mItem.getId());
                    mObjTag.setItem(mItem);
                    mObjTag.setLabel( mBarTag );
                    mObjTag.setEpc( StringUtils.padLeft(mBarTag, "0", 24) );
                    mObjTag.setDeleted(false);
                    mObjTag.setType("rfid/label");
                    mObjTag.setStatusId(1);
                    mObjTag.setFirstSeen(new Date());
                    mObjTag.setLastSeen(mObjTag.getFirstSeen());
                    mObjTag.setFound(true);
                    mObjTag.setLatitude(String.valueOf(Application.getInstance().getGpsTracker().getLatitude()));
                    mObjTag.setLongitude(String.valueOf(Application.getInstance().getGpsTracker().getLongitude()));
                    mItem.getObjTags().add(mObjTag);

                    // The task receives the tag built from the label and EPC, and returns the tags
                    // it unlinked.
                    new TaskItemTagDisassociateByEPCLabel(ItemAssignTagActivity.this, R.string.app_item_tags_remove_wait, mObjTag,
                            new TaskItemTagDisassociateByEPCLabel.ITaskItemTagDisassociate() {
                        @Override
                        public void OnItemTagDisassociate(List<ObjTag> tags) {
                            // Each returned tag loses both its Item reference and its objId
                            // locally before update, so later lookups through ObjTagDAO no longer
                            // reach the item.
                            for (ObjTag tag : tags) {
                                tag.setItem(null);
                                tag.setObjId(null);
                                tag.update();
                            }
                            AppMessages.messageInformation(ItemAssignTagActivity.this, R.string.app_item_tag_association_disassociate_success,
                                    new DialogMessageInformation.OnDialogMessage() {
                                        @Override
                                        public void onOKClick() {
                                            clearScreen();
                                        }
                                    });

                        }

                        @Override
                        public void OnItemTagDisassociateError(String code, String message) {
                            // Unlink failures reuse the save-error format string with the task's
                            // message.
                            final String mErrorMessage = String.format(getString(R.string.app_item_tag_association_save_error), message);
                            AppMessages.messageError(ItemAssignTagActivity.this, mErrorMessage, null);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                @Override
                public void onNoClick() { }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the list-only OnScannerRFIDResult overload does any work here; the request-code
     * overload is empty. An empty read list changes nothing.
     */
    private final IDialog_Scanner iScannerResultRFID = new IDialog_Scanner() {
        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders, Integer requestCode) { }
        @Override
        public void OnScannerError(AppInit.SCAN_ERROR error, String value) {
            AppMessages.messageError(ItemAssignTagActivity.this, value, null);
        }

        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> bReaders) {
            if(!bReaders.isEmpty()) {
                // Several reads are resolved to their items and offered in a picker. A single read
                // goes straight to findItem, which also falls back to an item-code lookup.
                if(bReaders.size() > 1) {
                    new DialogItemSimple(ItemAssignTagActivity.this, R.mipmap.ic_launcher, findItemBarcodeList(bReaders),
                            new DialogItemSimple.IDialogItemSimple() {
                        @Override
                        public void OnDialogItemSimple(Item item) {
                            if(item != null) {
                                binding.tvItemName.setText(item.getNamed());
                                binding.tvItemName.setTag(item);
                            }else {
                                binding.tvItemName.setText("");
                                binding.tvItemName.setTag(null);
                            }
                        }
                    }).show();
                }else {
                    BarcodeReader mReader = bReaders.get(0);
                    findItem(mReader);
                }
            }
        }
    };

    /**
     * Fills only the EPC field. It is used by the EPC scan button.
     */
    private final IDialog_Scanner iScannerEPCResultRFID = new IDialog_Scanner() {
        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders, Integer requestCode) { }
        @Override
        public void OnScannerError(AppInit.SCAN_ERROR error, String value) {
            AppMessages.messageError(ItemAssignTagActivity.this, value, null);
        }

        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> bReaders) {
            if(!bReaders.isEmpty()) {
                if(bReaders.size() > 1) {
                    // Duplicate barcodes are removed so a tag read many times shows up once in the
                    // chooser.
                    List<String> bList = bReaders.stream().map(o -> o.getBarcode()).distinct().collect(Collectors.toList());
                    new DialogSimpleTagEPC(ItemAssignTagActivity.this, R.string.app_item_tag_association_epc, true, bList, new BaseDialogSearch.IDialogResult<String>() {
                        @Override
                        public void OnDialogItemSelected(String value) {
                            binding.tvBarcodeEpc.setText(value);
                        }

                        @Override
                        public void OnDialogItemClear() {
                            // Clearing in the chooser empties the EPC field, so a later save with
                            // the associate setting on is rejected.
                            binding.tvBarcodeEpc.setText("");
                        }

                        @Override
                        public void OnDialogItemsSelected(ArrayList<String> values) {

                        }
                    }).show();
                }else {
                    binding.tvBarcodeEpc.setText(bReaders.get(0).getBarcode());
                }
            }
        }
    };

    /**
     * Used for DataWedge item lookup. With more than one read it opens the EPC chooser and writes
     * the choice into tvBarcodeEpc. With exactly one read it resolves an item through findItem.
     */
    private final IDialog_Scanner iScannerDataWedgeResult = new IDialog_Scanner() {
        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders, Integer requestCode) { }
        @Override
        public void OnScannerError(AppInit.SCAN_ERROR error, String value) {
            AppMessages.messageError(ItemAssignTagActivity.this, value, null);
        }

        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> bReaders) {
            if(!bReaders.isEmpty()) {
                if(bReaders.size() > 1) {
                    List<String> bList = bReaders.stream().map(o -> o.getBarcode()).distinct().collect(Collectors.toList());
                    new DialogSimpleTagEPC(ItemAssignTagActivity.this, R.string.app_item_tag_association_epc, true, bList, new BaseDialogSearch.IDialogResult<String>() {
                        @Override
                        public void OnDialogItemSelected(String value) {
                            binding.tvBarcodeEpc.setText(value);
                        }

                        @Override
                        public void OnDialogItemClear() {
                            binding.tvBarcodeEpc.setText("");
                        }

                        @Override
                        public void OnDialogItemsSelected(ArrayList<String> values) {

                        }
                    }).show();
                }else {
                    BarcodeReader mReader = bReaders.get(0);
                    findItem(mReader);
                }
            }
        }
    };

    /**
     * Used for DataWedge tag-label scans. Several reads go through the same distinct-barcode
     * chooser, but the choice is written into tvBarcodeTag, and one read is written there
     * directly. Any exception empties tvBarcodeTag.
     */
    private final IDialog_Scanner iScannerDataWedgeBarcodeResult = new IDialog_Scanner() {
        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders, Integer requestCode) { }
        @Override
        public void OnScannerError(AppInit.SCAN_ERROR error, String value) {
            AppMessages.messageError(ItemAssignTagActivity.this, value, null);
        }

        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> bReaders) {
            try {
                if(!bReaders.isEmpty()) {
                    if(bReaders.size() > 1) {
                        List<String> bList = bReaders.stream().map(o -> o.getBarcode()).distinct().collect(Collectors.toList());
                        new DialogSimpleTagEPC(ItemAssignTagActivity.this, R.string.app_item_tag_association_epc, true, bList, new BaseDialogSearch.IDialogResult<String>() {
                            @Override
                            public void OnDialogItemSelected(String value) {
                                binding.tvBarcodeTag.setText(value);
                            }

                            @Override
                            public void OnDialogItemClear() {
                                binding.tvBarcodeTag.setText("");
                            }

                            @Override
                            public void OnDialogItemsSelected(ArrayList<String> values) {
                            }
                        }).show();
                    }else {
                        BarcodeReader mReader = bReaders.get(0);
                        binding.tvBarcodeTag.setText(mReader.getBarcode());
                    }
                }
            }catch (Exception e) {
                binding.tvBarcodeTag.setText("");
            }
        }
    };

    /**
     * DataWedge broadcasts are not handled here; DataWedge results arrive through the listener
     * objects above.
     */
    @Override
    public void OnDataWedgeReceiveMessage(String data) {
    }

    /**
     * Receives device-scanner results started with this activity as the listener. Only the first
     * read is used. The request code picks the target field, and an unmatched code is ignored.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders, Integer requestCode) {
        if (barcodeReaders != null && !barcodeReaders.isEmpty()) {
            BarcodeReader mReader = barcodeReaders.get(0);
            switch (requestCode)
            {
                // The tag label is filled and focused so it can be checked before saving.
                case mScanTagReqCode:
                    ((EditText) findViewById(R.id.tv_barcode_tag)).setText(mReader.getBarcode());
                    findViewById(R.id.tv_barcode_tag).requestFocus();
                    break;
                // An item-lookup code fills the label field and focuses it, but does not call
                // findItem here.
                case mScanLabelReqCode:
                    ((EditText) findViewById(R.id.tv_barcode_label)).setText(mReader.getBarcode());
                    findViewById(R.id.tv_barcode_label).requestFocus();
                    break;
            }
        }
    }

    /**
     * Camera scans return through ZXing's IntentIntegrator. A null result, or null contents when
     * the scan is cancelled, leaves the form unchanged, and any Throwable is only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            IntentResult intentResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (intentResult == null) {
                return;
            }
            if (intentResult.getContents() == null) {
                return;
            }

            switch (requestCode)
            {
                case mScanTagReqCode:
                    ((EditText) findViewById(R.id.tv_barcode_tag)).setText(intentResult.getContents().trim());
                    findViewById(R.id.tv_barcode_tag).requestFocus();
                    break;
                // For item lookup, the trimmed text is first resolved with findItem, then written
                // into the label field and focused.
                case mScanLabelReqCode:
                    findItem(new BarcodeReader(intentResult.getContents().trim()));
                    ((EditText) findViewById(R.id.tv_barcode_label)).setText(intentResult.getContents().trim());
                    findViewById(R.id.tv_barcode_label).requestFocus();
                    break;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * These listener overrides take no action; errors and plain reads for this screen go through
     * the listener objects instead.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) {  }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaders) {   }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) { }

    /**
     * Maps each read to an item through the tag table and skips null reads, unknown tags and tags
     * without an item. Duplicates are dropped using the list's contains check, so, for example,
     * two EPCs on the same item give one entry. Any Throwable discards partial results and returns
     * an empty list.
     */
    private List<Item> findItemBarcodeList(List<BarcodeReader> bReaders) {
        List<Item> mList = new ArrayList<>();
        try {
            for (BarcodeReader reader : bReaders) {
                if(reader != null) {
                    ObjTag mTag = ObjTagDAO.findTag(reader.getBarcode().trim());
                    if(mTag != null) {
                        Item mItem = ItemDAO.findById(mTag.getObjId());
                        if(mItem != null) {
                            if(!mList.contains(mItem)) {
                                mList.add(mItem);
                            }
                        }
                    }
                }
            }
           return mList;
        }catch (Throwable t) {
            return new ArrayList<>();
        }
    }

    /**
     * Tries a tag-table lookup on the trimmed barcode first. If a tag matches but its item is
     * missing, the selection is cleared with no message. If no tag matches, the barcode is tried
     * as an item code, and an error is shown when that fails too.
     */
    private void findItem(BarcodeReader reader) {
        if(reader != null) {
            try {
                ObjTag mTag = ObjTagDAO.findTag(reader.getBarcode().trim());
                if(mTag != null) {
                    Item mItem = ItemDAO.findById(mTag.getObjId());
                    if(mItem != null) {
                        binding.tvItemName.setText(mItem.getNamed());
                        binding.tvItemName.setTag(mItem);
                    }else {
                        binding.tvItemName.setText("");
                        binding.tvItemName.setTag(null);
                    }
                }else {
                    // The fallback lets a plain item code select the item even when no tag is
                    // associated yet.
                    Item mItem = ItemDAO.getItemByCode(reader.getBarcode().trim());
                    if (mItem != null) {
                        binding.tvItemName.setText(mItem.getNamed());
                        binding.tvItemName.setTag(mItem);
                    } else {
                        binding.tvItemName.setText("");
                        binding.tvItemName.setTag(null);
                        AppMessages.messageError(ItemAssignTagActivity.this, R.string.app_item_not_found_scan, null);
                    }
                }
            } catch (Throwable e) {
                // A lookup failure clears the selection, so save and unlink stay blocked until a
                // valid item is chosen. A null reader changes nothing.
                binding.tvItemName.setText("");
                binding.tvItemName.setTag(null);
                e.printStackTrace();
            }
        }
    }

}
