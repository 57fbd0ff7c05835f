/*
 * Collects where checked-in items go (a zone, a custodian or both), a request date, notes and an
 * optional signature, then sends them with the items held by CheckInItemsFragment through
 * TaskCheckInTransfer. Zone and custodian come from search dialogs or camera barcode scans. The
 * chosen object is kept as the text view's tag, and the date as the date field's tag, so
 * saveAndValidate reads tags and not the displayed text. The section visibility that implement
 * sets from the company flow config decides which inputs are required. A successful transfer shows
 * a message whose callback finishes the hosting activity.
 */
package com.melmerix.hub.logistics.activities.jobs.checkin;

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
import com.melmerix.hub.logistics.databinding.FragmentCheckInDetailsBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.async.TaskCheckInTransfer;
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
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckInRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckInResponse;
import logistics.hub.melmerix.com.hublib.model.json.JSonCheckOutReceipt;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class CheckInDetailsFragment extends FragmentSupport {

    /**
     * Request codes for initScannerBarcodeCamera. Each scan also passes its own result callback,
     * which does the handling.
     */
    public static int SCAN_BARCODE_ZONE = 528;
    public static int SCAN_BARCODE_CUSTODY = 529;
    private FragmentCheckInDetailsBinding binding;

    public static CheckInDetailsFragment newInstance(Bundle arguments) {
        CheckInDetailsFragment fragment = new CheckInDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before implement, which wires every view through it.
        binding = FragmentCheckInDetailsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        implement();
        return binding.getRoot();
    }

    private void implement() {
        CompanyFlowConfig companyFlowConfig = CompanyDao.getCompanyFlowConfig();
        // Shown when there is no flow config, or when StringUtils.contains finds the signature
        // option in the list of 1 and 2. Any other option hides the section, and then neither the
        // signature check nor the signature field applies on submit.
        boolean isVisibleSignature = companyFlowConfig == null || StringUtils.contains(
                Arrays.asList(1, 2), companyFlowConfig.getSignatureOption())
                ? true : false;
        binding.layoutSignature.setVisibility(isVisibleSignature ? View.VISIBLE : View.GONE);
        // The text is only for display; the Date in the tag is what the request sends. Setting
        // both here gives a valid date even if the picker is never opened.
        binding.etRequestDate.setText(DateUtils.formatDateToString(new Date()));
        binding.etRequestDate.setTag(new Date());

        // With no config both sections keep their layout visibility. Otherwise check-out option 0
        // shows only location, 1 only custody and 2 both. Any other value hides both, so neither
        // is required and both ids are sent as null.
        if (companyFlowConfig != null) {
            binding.layoutLocation.setVisibility(companyFlowConfig.getCheckOutOption() == 0
                    || companyFlowConfig.getCheckOutOption() == 2
                    ? View.VISIBLE : View.GONE);
            binding.layoutCustody.setVisibility(companyFlowConfig.getCheckOutOption() == 1
                    || companyFlowConfig.getCheckOutOption() == 2
                    ? View.VISIBLE : View.GONE);
        }


        binding.btFindZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogLocation();
            }
        });

        binding.btBarcodeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initScannerBarcodeCamera(SCAN_BARCODE_ZONE, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(result.getResultCode(), result.getData());
                        // Contents are null when the scan returns nothing, and then the current
                        // location is left as it is.
                        if (scanResult.getContents() != null) {
                            BarcodeReader barcode = new BarcodeReader();
                            barcode.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                            // Only trimmed here; findZoneTagLocation upper-cases it before the
                            // lookup.
                            barcode.setBarcode(scanResult.getContents().trim());
                            findZoneTagLocation(barcode);
                        }
                    }

                });
            }
        });

        binding.btFindCustody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogCustody();
            }
        });

        binding.btBarcodeCustody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initScannerBarcodeCamera(SCAN_BARCODE_CUSTODY, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(result.getResultCode(), result.getData());
                        if (scanResult.getContents() != null) {
                            // The custody code is trimmed but not upper-cased, so the lookup in
                            // findCustodyBarcode uses the scanned case.
                            findCustodyBarcode(scanResult.getContents().trim());
                        }
                    }

                });
            }
        });

        binding.ibRequestDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker on the last chosen date, or on now if the tag was never set.
                Date defaultDate = binding.etRequestDate.getTag() == null ? new Date() : (Date) binding.etRequestDate.getTag();
                DateUtils.showDatePicker(getContext(), defaultDate, new DateUtils.IDateTimePicker() {
                    @Override
                    public void OnDateTimePicker(Date selectedDateTime) {
                        binding.etRequestDate.setText(DateUtils.formatDateToString(selectedDateTime));
                        // The tag must be updated along with the text, because saveAndValidate
                        // takes the Date from the tag.
                        binding.etRequestDate.setTag(selectedDateTime);
                    }
                });
            }
        });

        binding.btnClearSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The canvas is cleared only after the user confirms; choosing no keeps the
                // drawing.
                AppMessages.messageConfirm(getContext(), R.string.app_checkin_signature_clear, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        binding.signatureCanvasView.clear();
                    }

                    @Override
                    public void onNoClick() {
                    }
                });
            }
        });

        binding.btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndValidate();
            }
        });
    }

    private void showDialogLocation() {
        // The current zone, which may be null, is read from the tag and handed to the dialog.
        Zone zoneSelected = (Zone) binding.tvLocation.getTag();
        AppDialogManager.showDialogLocation(getContext(), zoneSelected, R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {

            @Override
            public void OnDialogItemsSelected(ArrayList<Zone> items) {
            }

            @Override
            public void OnDialogItemSelected(Zone itemSelected) {
                // A null selection gives empty text and a null tag, which saveAndValidate treats
                // as no location chosen.
                binding.tvLocation.setText(itemSelected == null ? "" : itemSelected.getNamed());
                binding.tvLocation.setTag(itemSelected);
            }

            @Override
            public void OnDialogItemClear() {
                // Clearing resets text and tag together so the two never disagree.
                binding.tvLocation.setText("");
                binding.tvLocation.setTag(null);
            }
        });
    }

    private void showDialogCustody() {
        Custodian custodianSelected = (Custodian) binding.tvCustody.getTag();
        AppDialogManager.showDialogCustodian(getContext(), custodianSelected, R.string.app_dialog_select_custody, false, new BaseDialogSearch.IDialogResult<Custodian>() {

            @Override
            public void OnDialogItemsSelected(ArrayList<Custodian> items) {
            }

            @Override
            public void OnDialogItemSelected(Custodian itemSelected) {
                // Same tag rules as the location picker; a null tag means no custodian is chosen.
                binding.tvCustody.setText(itemSelected == null ? "" : itemSelected.getName());
                binding.tvCustody.setTag(itemSelected);
            }

            @Override
            public void OnDialogItemClear() {
                binding.tvCustody.setText("");
                binding.tvCustody.setTag(null);
            }
        });
    }

    /**
     * Scales the canvas bitmap to 360x200 with filtering off and returns it as a string prefixed
     * "data:image/png;base64,". Any Throwable, such as one from a null canvas bitmap, is swallowed
     * and null is returned, so the request then carries no signature.
     */
    public String getSignature() {
        String imageToCapture = null;
        Bitmap image;
        try {
            image = Bitmap.createScaledBitmap(binding.signatureCanvasView.get(), 360, 200, false);
            if (image != null) {
                imageToCapture = "data:image/png;base64," + Base64Converter.getImageString(image);
            }
        } catch (Throwable e) {
        }
        return imageToCapture;
    }


    /**
     * Upper-cases the barcode, finds the zone tag and then the zone by the tag's zone id. A miss
     * at either step clears the location so an earlier choice is not kept. An exception is only
     * printed and leaves the field unchanged.
     */
    private void findZoneTagLocation(BarcodeReader barcode) {
        try {
            ZoneTag tag = ZoneTagDAO.findZoneTag(barcode.getBarcode().toUpperCase());
            if (tag == null) {
                binding.tvLocation.setText("");
                binding.tvLocation.setTag(null);
            } else {
                Zone zone = ZoneDAO.getZone(tag.getZoneId());
                if (zone == null) {
                    binding.tvLocation.setText("");
                    binding.tvLocation.setTag(null);
                } else {
                    binding.tvLocation.setText(zone.getNamed());
                    binding.tvLocation.setTag(zone);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Looks the custodian up by the scanned code. A miss clears the custody field, and an
     * exception leaves it unchanged.
     */
    private void findCustodyBarcode(String barcode) {
        try {
            Custodian custodian = CustodianDAO.findByCode(barcode);
            if (custodian == null) {
                binding.tvCustody.setText("");
                binding.tvCustody.setTag(null);
            } else {
                binding.tvCustody.setText(custodian.getNamed());
                binding.tvCustody.setTag(custodian);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one error. Location and
     * custody are required only while their sections are visible, and the date check reads the
     * field's text, not its tag. With no items, the activity is switched to the item list, which
     * assumes the host is a CheckInActivity.
     */
    private void saveAndValidate() {

        if (binding.layoutLocation.getVisibility() == View.VISIBLE && binding.tvLocation.getTag() == null) {
            AppMessages.messageError(getContext(), R.string.app_checkin_to_location_empty, null);
            return;
        }
        if (binding.layoutCustody.getVisibility() == View.VISIBLE && binding.tvCustody.getTag() == null) {
            AppMessages.messageError(getContext(), R.string.app_checkin_to_custody_empty, null);
            return;
        }
        if (StringUtils.isEmpty(binding.etRequestDate.getText().toString())) {
            AppMessages.messageError(getContext(), R.string.app_checkin_requested_date_empty, null);
            return;
        }
        if (binding.layoutSignature.getVisibility() == View.VISIBLE && binding.signatureCanvasView.isEmpty()) {
            AppMessages.messageError(getContext(), R.string.app_checkin_signature_empty, null);
            return;
        }
        List<Item> itemList = CheckInItemsFragment.getItemList();
        if (itemList == null || itemList.isEmpty()) {
            AppMessages.messageError(getContext(), R.string.app_checkin_items_empty, null);
            ((CheckInActivity) getActivity()).showItemFragment();
            return;
        }

        // Each item is sent by id with a divergent flag. The flag is true when StringUtils.isEmpty
        // reports the item's estimated return date as empty; for example, an item with return date
        // "" is sent as divergent.
        List<JSonCheckInItemRequest> itensRequest = new ArrayList<>();
        List<String> divergents = new ArrayList<>();
        for (Item i : itemList) {
            JSonCheckInItemRequest item = new JSonCheckInItemRequest();
            item.setItemId(i.getId());
            item.setDivergent(false);
            if (StringUtils.isEmpty(i.getCheckoutEstimatedReturnDate())) {
                divergents.add(i.getNamed());
                item.setDivergent(true);
            }
            itensRequest.add(item);
        }

        List<Long> itemsId = new ArrayList<>();
        for (Item i : itemList) {
            itemsId.add(i.getId().longValue());
        }

        Zone zoneTo = (Zone) binding.tvLocation.getTag();
        Custodian custodianTo = (Custodian) binding.tvCustody.getTag();
        // Set in implement and replaced by each date pick.
        Date requestDate = (Date) binding.etRequestDate.getTag();

        JSonCheckInRequest request = new JSonCheckInRequest();
        request.setCompanyId(getUser().getCompanyId());
        // The id is null when no zone is chosen, as when the section is hidden; the same holds for
        // custody below.
        request.setLocationId(zoneTo == null ? null : zoneTo.getId());
        request.setCustodyId(custodianTo == null ? null : custodianTo.getId());
        request.setRequestDate(requestDate);
        request.setNotes(binding.etNotes.getText().toString().trim());
        // The signature is taken only while the section is visible, and getSignature can still
        // give null.
        request.setSignature(binding.layoutSignature.getVisibility() == View.VISIBLE ? getSignature() : null);
        request.setItems(itensRequest);

        // Run on the thread pool executor. A null response shows a general error. A response with
        // success false shows its error console text formatted into the error string. Success
        // shows an information message whose callback finishes the activity.
        new TaskCheckInTransfer(getContext(), R.string.app_checkin_transfer_message, request, new TaskCheckInTransfer.ITaskCheckInTransfer() {
            @Override
            public void OnTaskCheckInTransfer(JSonCheckInResponse response) {
                if (response == null) {
                    AppMessages.messageError(getContext(), R.string.app_checkin_transfer_message_error, null);
                } else if (!response.getSuccess()) {
                    AppMessages.messageError(getContext(), String.format(getString(R.string.app_checkin_transfer_message_error_param), response.getErrorConsole()), null);
                } else {
                    AppMessages.messageInformation(getContext(), R.string.app_checkin_transfer_message_success, () -> getActivity().finish());
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the receipt URL from the apiBaseTokenUrl template plus the receipt id and queues it
     * with DownloadManager. The file goes to the public Downloads folder as "Receipt_" plus the
     * ref code, typed as PDF, with a notification on completion. The activity is finished right
     * after queueing, and errors are only printed.
     */
    private void downloadReceipt(JSonCheckOutReceipt receipt) {
        try {
            Uri uri = Uri.parse(AppURLs.apiBaseTokenUrl("/api/%1$s/confirmCheckOutReceipt") + "/" + receipt.getId());
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Receipt_" + receipt.getRefCode());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setShowRunningNotification(true);
            request.allowScanningByMediaScanner();
            request.setMimeType("application/pdf");
            request.setVisibleInDownloadsUi(true);
            request.setAllowedOverMetered(true);
            request.setAllowedOverRoaming(true);
            DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            getActivity().finish();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
