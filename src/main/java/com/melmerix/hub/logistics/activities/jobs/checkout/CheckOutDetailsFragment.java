/*
 * Collects the check-out header (destination location, custodian, request and due dates, notes and
 * a signature) and submits it with the items chosen on the sibling items page. Which sections
 * appear depends on the company flow config read when the view is created; with no config every
 * section shows. Validation only insists on fields whose section is visible. The chosen Zone,
 * Custodian and Date objects are kept in the views' tags while the text shows a label, and the
 * request is built from those tags. Submission runs TaskCheckOutTransfer on the thread pool and
 * closes the activity after a success message.
 */
package com.melmerix.hub.logistics.activities.jobs.checkout;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.databinding.FragmentCheckOutDetailsBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.async.TaskCheckOutTransfer;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CompanyDao;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneTagDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckInItemRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckOutReceipt;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckOutRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckOutResponse;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class CheckOutDetailsFragment extends FragmentSupport {

    private FragmentCheckOutDetailsBinding binding;

    /**
     * Request codes handed to the camera scanner for the zone and custodian scans; each button's
     * result arrives in its own callback, not in the activity's onActivityResult.
     */
    public static int SCAN_BARCODE_ZONE = 528;
    public static int SCAN_BARCODE_CUSTODY = 529;

    /**
     * The bundle is attached as given; the activity passes the same extras to the items fragment.
     */
    public static CheckOutDetailsFragment newInstance(Bundle arguments){
        CheckOutDetailsFragment classInstance = new CheckOutDetailsFragment();
        classInstance.setArguments(arguments);
        return classInstance;
    }

    public CheckOutDetailsFragment() { super(); }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckOutDetailsBinding.inflate(inflater, container, false);
        // Sets the inherited rootView field before implement() wires the listeners.
        rootView = binding.getRoot();
        implement();
        return binding.getRoot();
    }

    private void implement() {
        // A null config makes every condition below true, so all four sections show.
        CompanyFlowConfig companyFlowConfig = CompanyDao.getCompanyFlowConfig();

        // The check-out option chooses the sections: 0 shows location only, 1 shows custody only,
        // 2 shows both. For example, option 1 fails the {0, 2} test, so location is hidden, and
        // passes {1, 2}, so custody is shown.
        binding.layoutLocation.setVisibility((
                companyFlowConfig == null ||
                        StringUtils.contains(Arrays.asList(0, 2), companyFlowConfig.getCheckOutOption())
        ) ? View.VISIBLE : View.GONE);

        binding.layoutCustody.setVisibility((
                companyFlowConfig == null ||
                        StringUtils.contains(Arrays.asList(1, 2), companyFlowConfig.getCheckOutOption())
        ) ? View.VISIBLE : View.GONE);

        // Signature option 0 or 2 shows the pad; any other value hides it, and then no signature
        // is sent.
        binding.layoutSignature.setVisibility((
                companyFlowConfig == null ||
                        StringUtils.contains(Arrays.asList(0, 2), companyFlowConfig.getSignatureOption())
        ) ? View.VISIBLE : View.GONE);

        binding.layoutDuedate.setVisibility((
                companyFlowConfig == null ||
                        companyFlowConfig.isCheckOutEnableTime()
        ) ? View.VISIBLE : View.GONE);

        // Both dates start at the current moment. The text shows the formatted date and the tag
        // holds the Date that the pickers start from and the request sends.
        binding.etRequestDate.setText(DateUtils.formatDateToString(new Date()));
        binding.etRequestDate.setTag(new Date());

        binding.etDueDate.setText(DateUtils.formatDateToString(new Date()));
        binding.etDueDate.setTag(new Date());

        binding.btFindZone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { showDialogLocation(); }
        });

        binding.btBarcodeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancelled scan gives null contents and changes nothing; otherwise the trimmed
                // code is looked up as a zone tag.
                initScannerBarcodeCamera(SCAN_BARCODE_ZONE, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override public void onActivityResult(ActivityResult result) {
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(result.getResultCode(), result.getData());
                        if (scanResult.getContents() != null){
                            BarcodeReader barcodeReader = new BarcodeReader();
                            barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                            barcodeReader.setBarcode(scanResult.getContents().trim());
                            findZoneTagLocation(barcodeReader);
                        }
                    }
                });
            }
        });

        binding.btFindCustody.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { showDialogCustody(); }
        });

        binding.btBarcodeCustody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the custodian: the trimmed code is looked up as is, with no
                // change of case.
                initScannerBarcodeCamera(SCAN_BARCODE_CUSTODY, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override public void onActivityResult(ActivityResult result) {
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(result.getResultCode(), result.getData());
                        if (scanResult.getContents() != null) {
                            String barcode = scanResult.getContents().trim();
                            findCustodyBarcode(barcode);
                        }
                    }
                });
            }
        });

        binding.ibRequestDate.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                // The picker opens on the stored Date, or on now if the tag is empty; the chosen
                // date replaces both the text and the tag.
                Date dueDate = new Date();
                if (binding.etRequestDate.getTag() != null)
                    dueDate = (Date)binding.etRequestDate.getTag();

                DateUtils.showDatePicker(getContext(), dueDate, new DateUtils.IDateTimePicker() {
                    @Override
                    public void OnDateTimePicker(Date dateTime) {
                        binding.etRequestDate.setText(DateUtils.formatDateToString(dateTime));
                        binding.etRequestDate.setTag(dateTime);
                    }
                });
            }
        });

        binding.ibDueDate.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                Date dueDate = new Date();
                if (binding.etDueDate.getTag() != null)
                    dueDate = (Date)binding.etDueDate.getTag();

                DateUtils.showDatePicker(getContext(), dueDate, new DateUtils.IDateTimePicker() {
                    @Override
                    public void OnDateTimePicker(Date dateTime) {
                        binding.etDueDate.setText(DateUtils.formatDateToString(dateTime));
                        binding.etDueDate.setTag(dateTime);
                    }
                });
            }
        });

        binding.btnClearSignature.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                // Clearing the signature needs a yes, so a stray tap does not wipe the pad.
                AppMessages.messageConfirm(getContext(), R.string.app_checkout_signature_clear, new DialogMessageConfirmation.OnDialogMessage(){
                    @Override public void onYesClick() {
                        binding.signatureCanvasView.clear();
                    }
                    @Override public void onNoClick() {}
                });
            }
        });

        binding.btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { saveAndValidate(); }
        });
    }

    private void showDialogLocation() {
        // The current Zone tag is passed as the preselection. The tag only ever holds a Zone or
        // null, so the cast holds.
        Zone currentZone =(Zone)binding.tvLocation.getTag();
        AppDialogManager.showDialogLocation(getContext(), currentZone, R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>(){
            // Only single selection is handled; multi-select results are ignored.
            @Override public void OnDialogItemsSelected(ArrayList<Zone> selectedZoneList) { }
            @Override public void OnDialogItemSelected(Zone selectedZone) {
                // A null selection blanks the text and also stores null, which saveAndValidate
                // treats as no location.
                binding.tvLocation.setText(selectedZone == null ? "" : selectedZone.getNamed());
                binding.tvLocation.setTag(selectedZone);
            }
            @Override public void OnDialogItemClear() { binding.tvLocation.setText(""); binding.tvLocation.setTag(null);  }
        });
    }

    private void showDialogCustody() {
        // Mirrors showDialogLocation for custodians: the current tag is passed as the
        // preselection, and clearing resets both the text and the tag.
        Custodian currentCustodian = (Custodian)binding.tvCustody.getTag();
        AppDialogManager.showDialogCustodian(getContext(), currentCustodian, R.string.app_dialog_select_custody, false, new BaseDialogSearch.IDialogResult<Custodian>(){
            @Override public void OnDialogItemsSelected(ArrayList<Custodian> selectedCustodianList) { }
            @Override public void OnDialogItemSelected(Custodian selectedCustodian) {
                binding.tvCustody.setText(selectedCustodian == null ? "" : selectedCustodian.getName());
                binding.tvCustody.setTag(selectedCustodian);
            }
            @Override public void OnDialogItemClear() { binding.tvCustody.setText(""); binding.tvCustody.setTag(null);  }
        });
    }

    /**
     * Scales the pad bitmap to 360x200 without filtering and Base64-encodes it behind a PNG
     * data-URI prefix. Any Throwable along the way is swallowed and null is returned, so callers
     * must accept a missing signature.
     */
    public String getSignature() {
        String signature = null;
        try {
            Bitmap bitmap = Bitmap.createScaledBitmap(binding.signatureCanvasView.get(), 360, 200, false);
            if (bitmap != null) {
                signature = "data:image/png;base64," + Base64Converter.getImageString(bitmap);
            }
        }catch(Throwable ignore){ }
        return signature;
    }

    private void findZoneTagLocation(BarcodeReader barcodeReader) {
        try {
            // The code is upper-cased before lookup, so a scanned "ab12" is searched as "AB12".
            ZoneTag zoneTag = ZoneTagDAO.findZoneTag(barcodeReader.getBarcode().toUpperCase());

            // A missing tag or zone clears both the label and the tag, so an unmatched scan never
            // leaves an earlier location in place. If the lookup throws, only the stack trace is
            // printed and the field keeps its previous value.
            if (zoneTag == null) {
                binding.tvLocation.setText("");
                binding.tvLocation.setTag(null);
                return;
            }

            Zone zone = ZoneDAO.getZone(zoneTag.getZoneId());
            if (zone == null) {
                binding.tvLocation.setText("");
                binding.tvLocation.setTag(null);
                return;
            }

            binding.tvLocation.setText(zone.getNamed());
            binding.tvLocation.setTag(zone);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void findCustodyBarcode(String barcode) {
        try {
            // A custodian that is not found clears the field in the same way as an unmatched zone;
            // errors are only printed.
            Custodian custodian = CustodianDAO.findByCode(barcode);
            if (custodian == null) {
                binding.tvCustody.setText("");
                binding.tvCustody.setTag(null);
                return;
            }
            binding.tvCustody.setText(custodian.getNamed());
            binding.tvCustody.setTag(custodian);

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and stops. The
     * location, custody, due-date and signature checks apply only when their section is visible,
     * while the request date is always required.
     */
    private void saveAndValidate() {
        if (binding.layoutLocation.getVisibility() == View.VISIBLE && binding.tvLocation.getTag() == null) {
            AppMessages.messageError(getContext(), R.string.app_checkout_to_location_empty, null);
            return;
        }

        if (binding.layoutCustody.getVisibility() == View.VISIBLE && binding.tvCustody.getTag() == null) {
            AppMessages.messageError(getContext(), R.string.app_checkout_to_custody_empty, null);
            return;
        }

        if (StringUtils.isEmpty(binding.etRequestDate.getText().toString())) {
            AppMessages.messageError(getContext(), R.string.app_checkout_requested_date_empty, null);
            return;
        }

        if (binding.layoutDuedate.getVisibility() == View.VISIBLE &&
                StringUtils.isEmpty(binding.etDueDate.getText().toString())) {
            AppMessages.messageError(getContext(), R.string.app_checkout_due_date_empty, null);
            return;
        }

        if (binding.layoutSignature.getVisibility() == View.VISIBLE && binding.signatureCanvasView.isEmpty()) {
            AppMessages.messageError(getContext(), R.string.app_checkout_signature_empty, null);
            return;
        }

        // The items come from the items fragment's static list. If it is null or empty, an error
        // is shown and the pager moves to the items page; the cast assumes the host is
        // CheckOutActivity.
        List<Item> _items=  CheckOutItemsFragment.getItemList();
        if (_items == null || _items.isEmpty()) {
            AppMessages.messageError(getContext(), R.string.app_checkout_items_empty, null);
            ((CheckOutActivity)getActivity()).showItemFragment();
            return;
        }

        //Ajustando lista de itens da requisição...
        List<JSonCheckInItemRequest> _checkInItemRequest = new ArrayList<>();
        for (Item item: _items){
            JSonCheckInItemRequest checkInItemRequest = new JSonCheckInItemRequest();
            checkInItemRequest.setItemId(item.getId());
            checkInItemRequest.setDivergent(false);
            // An item is flagged divergent when its disposition id is 3 or 5, or when it already
            // has an estimated return date. For example, disposition 3 with no date gives true;
            // disposition 1 with an empty date gives false.
            if (StringUtils.contains(Arrays.asList(3, 5), item.getObjDispositionId()) ||
                    !StringUtils.isEmpty(item.getCheckoutEstimatedReturnDate()))
                checkInItemRequest.setDivergent(true);

            _checkInItemRequest.add(checkInItemRequest);
        }

        List<Long> itemCheckOutId = new ArrayList<>();
        for (Item item : _items)
            itemCheckOutId.add(item.getId().longValue());

        // Hidden location or custody sections leave their tags null, and those fields are sent as
        // null. The due date is read from its tag even when its section is hidden, so it still
        // carries the value set at start.
        Zone   zone      = (Zone)binding.tvLocation.getTag();
        Custodian custodian = (Custodian)binding.tvCustody.getTag();
        Date requestDate = (Date)binding.etRequestDate.getTag();
        Date dueDate = (Date)binding.etDueDate.getTag();

        JSonCheckOutRequest checkOutRequest = new JSonCheckOutRequest();
        checkOutRequest.setCompanyId(getUser().getCompanyId());
        checkOutRequest.setLocationId(zone == null ? null : zone.getId());
        checkOutRequest.setCustodyId(custodian == null ? null : custodian.getId());
        checkOutRequest.setRequestDate(requestDate);
        checkOutRequest.setDueDate(dueDate);
        checkOutRequest.setNotes(binding.etNotes.getText().toString().trim());
        // The signature is attached only when its section is visible, and it may still be null if
        // encoding failed.
        checkOutRequest.setSignature(binding.layoutSignature.getVisibility() == View.VISIBLE ? getSignature() : null);
        checkOutRequest.setItems(_checkInItemRequest);

        // A null response shows a generic error. An unsuccessful one shows the server's error text
        // formatted into the message. Only success shows the information message, and
        // acknowledging it finishes the activity. THREAD_POOL_EXECUTOR runs the task alongside
        // other AsyncTasks instead of on the serial default executor.
        new TaskCheckOutTransfer(getContext(), R.string.app_checkout_transfer_message, checkOutRequest, new TaskCheckOutTransfer.ITaskCheckOutTransfer() {
            @Override public void OnTaskCheckOutTransfer(JSonCheckOutResponse checkOutResponse) {
                if (checkOutResponse == null) {
                    AppMessages.messageError(getContext(), R.string.app_checkout_transfer_message_error, null);
                    return;
                }

                if (!checkOutResponse.getSuccess()) {
                    String message = String.format(getString(R.string.app_checkout_transfer_message_error_param), checkOutResponse.getErrorConsole());
                    AppMessages.messageError(getContext(), message, null);
                    return;
                }

                AppMessages.messageInformation(
                    getContext(),
                    R.string.app_checkout_transfer_message_success,
                    () -> {
                        getActivity().finish();
                    }
                );
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void downloadReceipt(JSonCheckOutReceipt checkOutReceipt) {
        try {
            Uri uri = Uri.parse(AppURLs.apiBaseTokenUrl("/api/%1$s/confirmCheckOutReceipt") + "/" + checkOutReceipt.getId());
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Receipt_" + checkOutReceipt.getRefCode());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setShowRunningNotification(true);
            request.allowScanningByMediaScanner();
            request.setMimeType("application/pdf");
            request.setVisibleInDownloadsUi(true);
            request.setAllowedOverMetered(true);
            request.setAllowedOverRoaming(true);

            DownloadManager downloadManager = (DownloadManager)getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = downloadManager.enqueue(request);
            downloadManager.openDownloadedFile(downloadId);

            getActivity().finish();

        } catch(Throwable ex) {
            ex.printStackTrace();
        }
    }
}
