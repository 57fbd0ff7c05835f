/*
 * Shows one maintenance work order for editing. onCreateView loads the order from the local store
 * using the int "ID" argument, then fills in its header, status, priority, item, type and vendor.
 * It also builds a card for each checklist field based on the field's type code. Each widget
 * writes its change straight back to the loaded object and calls update(), so the local copy stays
 * current. The done button validates the fields, asks whether the order passes, reloads the fields
 * and sends everything through an asynchronous task. The order must be loaded first, because
 * mountScreen, implementMethods and every listener read mMaintenance and the closed flag.
 */
package com.melmerix.hub.logistics.activities.jobs.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalFragment;
import com.melmerix.hub.logistics.activities.notification.NotificationNewActivity;
import com.melmerix.hub.logistics.adapter.AdapterMaintenancePhotoRecycle;
import com.melmerix.hub.logistics.databinding.FragmentMaintenanceDetailBinding;
import com.melmerix.hub.logistics.dialogs.DialogNotes;
import com.melmerix.hub.logistics.dialogs.DialogRuntime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskMaintenanceSaveWorkFields;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.data.dao.MaintenanceDAO;
import logistics.hub.smartx.com.hublib.data.dao.MaintenanceTypeDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.app.MaintenanceCheckList;
import logistics.hub.smartx.com.hublib.model.app.MaintenanceType;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MaintenancePhoto;
import logistics.hub.melmerix.com.hublib.model.json.JSonMaintenanceUpdate;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.DpUtils;
import logistics.hub.smartx.com.hublib.utils.ImagePicker;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsCard;
import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;
import logistics.hub.smartx.com.hublib.views.SignatureCanvasView;

/**
 * Relies on members inherited from BaseLocalFragment: rootView, mContext, activityLauncher,
 * getUser() and showToastError(). No field state is saved or restored here, so the screen is
 * rebuilt from the local store each time the view is created.
 */
public class MaintenanceDetailEditingFragment extends BaseLocalFragment {

    /**
     * The order being edited, loaded once in onCreateView. It stays null if the lookup throws. The
     * status and priority listeners change it in place, and completeAndSendToWeb changes it again
     * before sending.
     */
    private Maintenance mMaintenance;
    private FragmentMaintenanceDetailBinding binding;
    /**
     * Assigned only in onCreateView, from whether the order already has an executed-on value.
     * Every listener checks it before writing. Because nothing here sets it again after a
     * successful send, the screen keeps treating the order as open until the activity finishes.
     */
    private boolean isMaintenanceStatusClosed = false;

    /**
     * Callers must put the order id into the bundle as an int under "ID". onCreateView reads that
     * key, and without it getInt returns 0.
     */
    public static MaintenanceDetailEditingFragment newInstance(final Bundle args) {
        MaintenanceDetailEditingFragment fragment = new MaintenanceDetailEditingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the fragment manager
        // attaches the returned root itself.
        binding = FragmentMaintenanceDetailBinding.inflate(inflater, container, false);
        // Stores the root in the inherited rootView field so base-class helpers can reach it.
        rootView = binding.getRoot();

        //LOAD ORDER
        try {
            //GET ORDER ID
            final int id = getArguments().getInt("ID");
            // Any exception here, including the null pointer from the next line when no order
            // matches the id, is caught below. mMaintenance then stays null, or the closed flag
            // stays false.
            mMaintenance = MaintenanceDAO.getMaintenanceId(id);
            // An order counts as closed when its executed-on text is non-empty, whatever its
            // status code says. Example: status 2 with an executed-on value still locks every
            // control.
            isMaintenanceStatusClosed = !StringUtils.isEmpty(mMaintenance.getExecutedOn());
        } catch (Exception e) {
            // Load failures are only logged. mountScreen then skips all filling because
            // mMaintenance is null.
            e.printStackTrace();
        }

        // Must run after the load above. It reads mMaintenance and the closed flag, and it
        // registers the status and priority listeners only after the stored values are checked, so
        // restoring them does not write anything back.
        mountScreen();

        implementMethods();

        return binding.getRoot();
    }

    /**
     * Wires only the done button. The click validates the fields and counts inspection results,
     * then runs one of two dialog chains that both end in completeAndSendToWeb with the chosen
     * approval.
     */
    private void implementMethods() {
        binding.btDoneWorkOrder.setOnClickListener(view -> {
            // Turns false as soon as one non-photo field has no first value.
            Boolean isValid = true;
            // Counts inspection answers stored as "2", which is the tag of the Fail radio built
            // for type 7 fields.
            int iCountInspecNonCompliant = 0;
            // Counts every record in the list fetched with 7. The disapprove rule uses it to tell
            // "no inspection fields" apart from "inspection fields, none failed".
            int iCountInspecNonCompliantTotal = 0;
            //VALIDATE MANDATORY FIELDS
            for (MaintenanceCheckList field : MaintenanceDAO.listAllWorkOrderFields(mMaintenance.getId())) {
                // getType() returns an Integer, so equals(9) compares against a boxed 9 and a null
                // type simply fails the test. Type 9 (photo) fields are skipped.
                if (field.getType().equals(9)) {
                    //PHOTOS ARE NOT MANDATORY
                } else {
                    // The first empty required field ends the loop through break; which field it
                    // was is not reported.
                    if (StringUtils.isEmpty(field.getOptionValue1())) {
                        isValid = false;
                        break;
                    }
                }
            }
            //COUNT FAILED INSPECTION FIELDS
            for (MaintenanceCheckList field : MaintenanceDAO.listAllWorkOrderFields(mMaintenance.getId(), 7)) {
                iCountInspecNonCompliantTotal += 1;
                if (!StringUtils.isEmpty(field.getOptionValue1())) {
                    // Empty answers are ruled out first, because calling equalsIgnoreCase on a
                    // null value would throw.
                    if (field.getOptionValue1().equalsIgnoreCase("2")) {
                        iCountInspecNonCompliant += 1;
                    }
                }
            }
            // With empty required fields, the user must first confirm going on despite them; with
            // none, the pass or fail dialog appears directly. Both paths apply the same disapprove
            // rule.
            if (!isValid) {
                // Copies the counters into effectively final locals, because the anonymous dialog
                // callbacks below can only capture final or effectively final variables.
                int finalICountInspecNonCompliant = iCountInspecNonCompliant;
                int finalICountInspecNonCompliantTotal = iCountInspecNonCompliantTotal;
                // First confirmation, warning that some fields are empty. Yes opens the pass or
                // fail dialog and No does nothing.
                AppMessages.messageConfirm(getContext(), R.string.app_maintenance_message_empty_fields_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {

                        // The positive button carries the approved label and the negative button
                        // the disapproved label, so onYesClick means approve and onNoClick means
                        // disapprove.
                        AppMessages.messageConfirm(getContext(), R.string.app_maintenance_message_pass_or_fail_confirm,
                                getString(R.string.app_maintenance_bt_approved),
                                getString(R.string.app_maintenance_bt_disapproved), true, new DialogMessageConfirmation.OnDialogMessage() {
                                    @Override
                                    public void onYesClick() {
                                        // Approval is accepted without looking at the inspection
                                        // counts.
                                        completeAndSendToWeb(true);
                                    }

                                    @Override
                                    public void onNoClick() {
                                        // Disapproval is refused when inspection fields exist but
                                        // none is marked Fail. Example: 3 inspection fields with 0
                                        // failed shows the error and sends nothing; 1 failed, or
                                        // no inspection fields at all, sends with approved false.
                                        if (!(finalICountInspecNonCompliant > 0) && finalICountInspecNonCompliantTotal > 0) {
                                            AppMessages.messageError(getContext(), getString(R.string.app_maintenance_message_pass_or_fail_confirm_not_marked), null);
                                        } else {
                                            completeAndSendToWeb(false);
                                        }
                                    }
                                });
                    }

                    // Declining the empty-fields warning leaves the order untouched and unsent.
                    @Override
                    public void onNoClick() {


                    }
                });
            } else {

                int finalICountInspecNonCompliant = iCountInspecNonCompliant;
                int finalICountInspecNonCompliantTotal = iCountInspecNonCompliantTotal;
                // Same pass or fail dialog as above, reached when every required field has a
                // value.
                AppMessages.messageConfirm(getContext(), R.string.app_maintenance_message_pass_or_fail_confirm,
                        getString(R.string.app_maintenance_bt_approved),
                        getString(R.string.app_maintenance_bt_disapproved), true, new DialogMessageConfirmation.OnDialogMessage() {
                            @Override
                            public void onYesClick() {
                                completeAndSendToWeb(true);
                            }

                            @Override
                            public void onNoClick() {
                                // Same rule as the other branch, with the two outcomes in the
                                // opposite order. Example: total 4, failed 0 gives the error;
                                // total 4, failed 2 sends with approved false; total 0 sends with
                                // approved false.
                                if (finalICountInspecNonCompliant > 0 || !(finalICountInspecNonCompliantTotal > 0)) {
                                    completeAndSendToWeb(false);
                                } else {
                                    AppMessages.messageError(getContext(), getString(R.string.app_maintenance_message_pass_or_fail_confirm_not_marked), null);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Marks the order closed with the given approval, attaches the current field list and starts
     * the upload task. The result arrives later on the callback. Local field records are replaced
     * with the server's copy, and the activity closes, only when the response reports success.
     */
    private void completeAndSendToWeb(boolean approved) {
        try {
            //CHANGE STATUS TO DONE
            binding.btDoneWorkOrder.requestFocus();
            // Checking the closed radio fires the rgStatus listener set in mountScreen. Because
            // the closed flag is still false, that listener writes status 4 and a local modified
            // date to the store before the lines below run.
            binding.rgStatusClosed.setChecked(true);
            // The lines from here on change only the in-memory object. They are not persisted
            // locally unless the server call succeeds and its returned data is stored.
            mMaintenance.setMaintenanceStatus(Maintenance.STATUS_CLOSE);
            mMaintenance.setApproved(approved);
            mMaintenance.setModifiedDate(new Date());
            // getUser() comes from the base fragment. A null user would throw here, and the catch
            // at the end of the method only logs it.
            mMaintenance.setModifiedBy(getUser().getUserName());

            // Reloads every field from the store right before sending, so the upload carries all
            // the answers the widgets have autosaved, not the list read while the screen was
            // built.
            mMaintenance.setListWorkOrderFields(MaintenanceDAO.listAllWorkOrderFields(mMaintenance.getId()));
            // The string resource is the wait message shown while the task runs. The callback
            // receives the parsed server reply, or null.
            TaskMaintenanceSaveWorkFields taskMaintenanceSaveWorkFields = new TaskMaintenanceSaveWorkFields(getContext(), R.string.app_maintenance_message_save_wait, mMaintenance, new TaskMaintenanceSaveWorkFields.ITaskMaintenanceUpdate() {
                @Override
                public void OnITaskMaintenanceUpdate(JSonMaintenanceUpdate jSonMaintenanceUpdate) {
                    // A null or failed response shows an error. Only a successful response saves
                    // the returned data and closes the screen.
                    if (jSonMaintenanceUpdate == null) {
                        AppMessages.messageError(getContext(), R.string.app_item_edit_save_item_error_generic, null);
                    } else if (!jSonMaintenanceUpdate.getSuccess()) {
                        AppMessages.messageError(getContext(), R.string.app_item_edit_save_item_error_generic, null);
                    } else {
                        if (jSonMaintenanceUpdate.getSuccess()) {
                            // Each field record in the reply is saved locally, so server-side
                            // changes to fields replace the device copies.
                            for (MaintenanceCheckList obj : jSonMaintenanceUpdate.getData().getListWorkOrderFields()) {
                                obj.save();
                            }
                            //SAVE INFORMATION TO LOCAL
                            jSonMaintenanceUpdate.getData().update();

                            // The activity is finished only after the user dismisses the success
                            // dialog; the error branches leave the screen open for a retry.
                            AppMessages.messageInformation(getContext(), R.string.app_maintenance_message_save_success, new DialogMessageInformation.OnDialogMessage() {
                                @Override
                                public void onOKClick() {
                                    try {
                                        // RESULT_OK tells the activity that started this screen
                                        // that the order was completed.
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    } catch (Throwable t) {
                                        t.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
            });
            // THREAD_POOL_EXECUTOR lets the task run in parallel instead of waiting behind other
            // AsyncTasks on the default serial executor.
            taskMaintenanceSaveWorkFields.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Failures while preparing the task are only logged; no message is shown, and the
            // order stays checked as closed on screen.
            e.printStackTrace();
        }
    }

    /**
     * Fills the static views from mMaintenance, builds one card per checklist field, then
     * registers the status and priority autosave listeners. Those listeners are attached even when
     * the order failed to load, because they sit outside the null check.
     */
    private void mountScreen() {
        // Everything that reads the order is guarded, so a failed load shows the empty layout
        // instead of throwing.
        if (mMaintenance != null) {

            //MOUNT ORDER INFORMATION
            binding.tvOrderTitle.setText(mMaintenance.getTitle());
            binding.tvDescription.setText(mMaintenance.getDescription());
            // The due date shown is the order's planned-on date.
            binding.tvDueDate.setText(DateUtils.formatDateTimeToString(mMaintenance.getPlannedOn()));

            //HIDE FOR CLOSED WORK ORDER
            binding.layoutWorkOrderDone.setVisibility(isMaintenanceStatusClosed ? View.GONE : View.VISIBLE);
            // Each radio is disabled on its own, because disabling a RadioGroup does not disable
            // its children.
            binding.rgStatusOpen.setEnabled(!isMaintenanceStatusClosed);
            binding.rgStatusInProgress.setEnabled(!isMaintenanceStatusClosed);
            binding.rgStatusOnHold.setEnabled(!isMaintenanceStatusClosed);
            binding.rgStatusClosed.setEnabled(!isMaintenanceStatusClosed);
            binding.rgPriorityNone.setEnabled(!isMaintenanceStatusClosed);
            binding.rgPriorityLow.setEnabled(!isMaintenanceStatusClosed);
            binding.rgPriorityMedium.setEnabled(!isMaintenanceStatusClosed);
            binding.rgPriorityHigh.setEnabled(!isMaintenanceStatusClosed);

            //FILL ORDER STATUS
            if (mMaintenance.getMaintenanceStatus() != null) {
                // Status codes map 1 to open, 2 to in progress, 3 to on hold and 4 to closed. Any
                // other code leaves no status radio checked. The null check above keeps the switch
                // from unboxing a null Integer.
                switch (mMaintenance.getMaintenanceStatus()) {
                    case 1:
                        binding.rgStatusOpen.setChecked(true);
                        break;
                    case 2:
                        binding.rgStatusInProgress.setChecked(true);
                        break;
                    case 3:
                        binding.rgStatusOnHold.setChecked(true);
                        break;
                    case 4:
                        binding.rgStatusClosed.setChecked(true);
                        break;
                }
            }

            //FILL PRIORITY STATUS
            if (mMaintenance.getPriority() != null) {
                // Priority codes map 0 to none, 1 to low, 2 to medium and 3 to high. Other codes
                // leave the priority group empty.
                switch (mMaintenance.getPriority()) {
                    case 0:
                        binding.rgPriorityNone.setChecked(true);
                        break;
                    case 1:
                        binding.rgPriorityLow.setChecked(true);
                        break;
                    case 2:
                        binding.rgPriorityMedium.setChecked(true);
                        break;
                    case 3:
                        binding.rgPriorityHigh.setChecked(true);
                        break;
                }
            }

            //ITEM INFORMATION
            final Item itemDetail = ItemDAO.selectItem(mMaintenance.getItemId());
            // The category is looked up only when the item exists, since its id comes from the
            // item.
            final Category category = itemDetail == null ? null : CategoryDAO.getCategory(itemDetail.getObjCategoryId());
            binding.tvItemName.setText(itemDetail == null ? "n/a" : itemDetail.getNamed());
            binding.tvItemCategoryName.setText(category == null ? "n/a" : category.getDescription());
            binding.tvItemLastSeen.setText(itemDetail == null ? "n/a" : DateUtils.formatDateTimeToString(itemDetail.getLastSeen()));

            //WORK ORDER INFORMATION
            final MaintenanceType type = MaintenanceTypeDAO.getMaintenanceType(mMaintenance.getTypeId());
            binding.tvOrderType.setText(type == null ? "n/a" : type.getName());
            binding.tvOrderLocation.setText(mMaintenance.getLocation());
            // The vendor lookup runs only when the item was found. Without an item the vendor
            // shows "n/a" even when the order has a vendor custody id.
            final Custodian vendor = itemDetail == null ? null : CustodianDAO.getCustodian(mMaintenance.getVendorCustodyId());
            binding.tvOrderVendorName.setText(vendor == null ? "n/a" : vendor.getDescription());

            //WORK ORDER FIELDS
            binding.procedureCheckListFields.setVisibility(mMaintenance.getProcedureChecklistId() == null ? View.GONE : View.VISIBLE);
            //GENERATE DYNAMIC LIST
            if (MaintenanceDAO.hasWorkOrderFields(mMaintenance.getId())) {

                // Loaded once and applied as bold to the titles and checkboxes built below.
                final Typeface DEFAULT_FONT = UtilsCard.getDefaultAppFont(getContext());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // lp is the same object as layoutParams, not a copy; any later change to its
                // margins applies to every view that holds it, including the header card.
                LinearLayout.LayoutParams lp = layoutParams;
                lp.setMargins(0, 0, 0, 0);

                //START TEMPLATE FIELDS
                final LinearLayout llPrincipalField = new LinearLayout(getContext());
                llPrincipalField.setOrientation(LinearLayout.VERTICAL);
                llPrincipalField.setLayoutParams(lp);
                // 8dp is converted to pixels once and used for all four sides of the header card.
                int padding = DpUtils.convertDpToPixel(8, getContext());
                llPrincipalField.setPadding(padding, padding, padding, padding);
                llPrincipalField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.backgroud_round_corners_blue));
                // Tints the rounded background drawable so the header card shows in blue behind
                // its white text.
                llPrincipalField.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_blue_500)));

                TextView textViewFieldDescription = new TextView(getContext());
                textViewFieldDescription.setText(getString(R.string.app_maintenance_procedure_work_order));
                // The text size is the converted value of 60 pixels, so the title scales with
                // screen density.
                textViewFieldDescription.setTextSize(DpUtils.convertPixelsToDp(60, getContext()));
                textViewFieldDescription.setTextColor(Color.WHITE);
                textViewFieldDescription.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                textViewFieldDescription.setGravity(Gravity.CENTER);
                textViewFieldDescription.setTypeface(DEFAULT_FONT, Typeface.BOLD);
                llPrincipalField.addView(textViewFieldDescription);

                // Second header line, centred below the title.
                TextView textViewFieldCompleteDescription = new TextView(getContext());
                textViewFieldCompleteDescription.setText(getString(R.string.app_maintenance_procedure_work_order_complete));
                textViewFieldCompleteDescription.setTextColor(Color.WHITE);
                textViewFieldCompleteDescription.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                textViewFieldCompleteDescription.setGravity(Gravity.CENTER);
                textViewFieldCompleteDescription.setTypeface(DEFAULT_FONT, Typeface.BOLD);
                llPrincipalField.addView(textViewFieldCompleteDescription);

                //ADD TEMPLATE FIELDS
                binding.procedureCheckListFields.addView(llPrincipalField);


                // One card per field record, in the order the store returns them. Each card holds
                // an optional procedure image, the type-specific input, a separator, a footer
                // button row and an optional runtime row.
                for (final MaintenanceCheckList mField : MaintenanceDAO.listAllWorkOrderFields(mMaintenance.getId())) {

                    // Records without an id or a type are skipped; the type checks below would
                    // throw on unboxing a null type.
                    if (mField == null || mField.getId() == null || mField.getType() == null) continue;

                    // Same shared params object again. Setting the 8dp bottom margin here also
                    // changes the header card's margins, because all of them point to one
                    // instance.
                    LinearLayout.LayoutParams lpField = layoutParams;
                    lpField.setMargins(0, 0, 0, DpUtils.convertDpToPixel(8, getContext()));

                    //START TEMPLATE FIELDS
                    final LinearLayout llField = new LinearLayout(getContext());
                    llField.setOrientation(LinearLayout.VERTICAL);
                    llField.setLayoutParams(lpField);
                    int paddingField = DpUtils.convertDpToPixel(8, getContext());
                    llField.setPadding(paddingField, paddingField, paddingField, paddingField);
                    llField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.backgroud_round_corners));
                    // The card carries its field record as a tag, so code holding only the view
                    // can find the record.
                    llField.setTag(mField);

                    //ADD TEMPLATE FIELDS
                    binding.procedureCheckListFields.addView(llField);

                    //ADD IMAGE
                    if (!StringUtils.isEmpty(mField.getProcedureImage())) {

                        // Procedure images get a fixed height of 120dp and a 16dp gap below.
                        final LinearLayout.LayoutParams imageParamsLP = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DpUtils.convertDpToPixel(120, getContext()));
                        imageParamsLP.setMargins(0, 0, 0, DpUtils.convertDpToPixel(16, getContext()));
                        final ImageView mImageField = new ImageView(getContext());
                        // The content description holds the raw image name, which is also the key
                        // in the image URL.
                        mImageField.setContentDescription(mField.getProcedureImage());
                        mImageField.setScaleType(ImageView.ScaleType.FIT_XY);
                        mImageField.setLayoutParams(imageParamsLP);

                        //LOAD IMAGE INTO DETAIL
                        final String imageUrl = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), mField.getProcedureImage());
                        // Glide rounds the bitmap's corners with a 32 pixel radius and loads it
                        // asynchronously into the view.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(imageUrl)
                                .transform(new RoundedCorners(32))
                                .addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                                        // A failed load hides the image so the card does not keep
                                        // an empty 120dp gap.
                                        mImageField.setVisibility(View.GONE);
                                        // Returning false lets Glide go on with its normal failure
                                        // handling for the target.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, @NonNull Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                        // Shows the image again on success, in case an earlier
                                        // failure on a reused request had hidden it.
                                        mImageField.setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                })
                                .into(mImageField);
                        // Tapping the image hands the remote URL to whichever installed app
                        // handles image viewing.
                        mImageField.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //SHOW PICTURE IN EXTERNAL APP
                                Intent attachmentIntent = new Intent(Intent.ACTION_VIEW);
                                attachmentIntent.setDataAndType(Uri.parse(imageUrl), "image/*");
                                // Grants read and write access to the URI for the receiving app.
                                attachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // startActivity throws when no installed app can view images, and
                                // nothing here catches it.
                                startActivity(attachmentIntent);
                            }
                        });
                        llField.addView(mImageField);

                    }

                    // Created for every field, but types 2 to 11 add it with the field's title as
                    // text; type 1 never adds it. For type 9 it also carries the photo adapter as
                    // its tag.
                    final TextView tvDescription = new TextView(getContext());
                    tvDescription.setText(mField.getDescription());
                    tvDescription.setTypeface(DEFAULT_FONT, Typeface.BOLD);

                    //TYPE=1 - TICK MARK
                    //SHOW ONLY TITLE
                    if (mField.getType() == 1) {
                        // Type 1 is a single checkbox whose label is the title, so no separate
                        // title view is added.
                        final CheckBox checkBox = new CheckBox(getContext());
                        checkBox.setText(mField.getTitle());
                        checkBox.setTypeface(DEFAULT_FONT, Typeface.BOLD);
                        checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        checkBox.setEnabled(!isMaintenanceStatusClosed);
                        checkBox.setTag(mField);
                        // Any non-empty first value counts as ticked. The listener is attached
                        // only afterwards, so restoring the state writes nothing.
                        checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue1()));
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (!isMaintenanceStatusClosed) {
                                    // A ticked box stores the literal "Checked", and unticking
                                    // stores null; validation reads null as unanswered.
                                    mField.setOptionValue1(b ? "Checked" : null);
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    // update() writes the field record to the local store at once;
                                    // there is no batch save.
                                    mField.update();
                                    // Has no visible effect at present, since showAutoSaveMessage
                                    // is empty.
                                    showAutoSaveMessage(mField.getTitle());
                                }
                            }
                        });
                        llField.addView(checkBox);
                    }

                    //TYPE=2 - TEXT (OPTION1=THE TYPED VALUE)
                    //SHOW TITLE & EDIT TEXT
                    if (mField.getType() == 2) {

                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        // Type 2 is free text. The stored first value is restored before the
                        // listeners are attached, so restoring it triggers no save.
                        final EditText mTextField = new EditText(getContext());
                        mTextField.setText(mField.getOptionValue1());
                        // Capitalises each word and allows keyboard suggestions.
                        mTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                        mTextField.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        mTextField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_form_textbox), null);
                        mTextField.setTag(mField);
                        mTextField.setEnabled(!isMaintenanceStatusClosed);

                        // The focus flag is ignored, so the text is saved both when the field
                        // gains focus and when it loses it.
                        mTextField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (!isMaintenanceStatusClosed) {
                                    mField.setOptionValue1(mTextField.getText().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                    showAutoSaveMessage(mField.getTitle());
                                }
                            }
                        });

                        // Together with the focus listener, this saves the text as it is typed,
                        // not only when the user leaves the field.
                        mTextField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Runs on every keystroke and writes the record each time.
                                // Example: typing "abc" performs three local updates.
                                if (!isMaintenanceStatusClosed) {
                                    mField.setOptionValue1(mTextField.getText().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Unlike the save above, this call is not guarded by the closed
                                // flag; it changes nothing because the message method is empty.
                                showAutoSaveMessage(mField.getTitle());
                            }
                        });

                        llField.addView(mTextField);
                    }

                    //TYPE=3 - NUMBER (OPTION1=THE TYPED VALUE)
                    //SHOW TITLE & EDIT TEXT
                    if (mField.getType() == 3) {

                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        // Type 3 has the same save behaviour as type 2, limited to numeric input.
                        final EditText mTextField = new EditText(getContext());
                        mTextField.setText(mField.getOptionValue1());
                        // TYPE_CLASS_NUMBER alone offers digits only, with no sign or decimal
                        // point; type 4 below adds both.
                        mTextField.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mTextField.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        mTextField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pound), null);
                        mTextField.setTag(mField);
                        mTextField.setEnabled(!isMaintenanceStatusClosed);

                        mTextField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (!isMaintenanceStatusClosed) {
                                    mField.setOptionValue1(mTextField.getText().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                    showAutoSaveMessage(mField.getTitle());
                                }
                            }
                        });

                        mTextField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (!isMaintenanceStatusClosed) {
                                    mField.setOptionValue1(mTextField.getText().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                showAutoSaveMessage(mField.getTitle());
                            }
                        });

                        llField.addView(mTextField);
                    }

                    //TYPE=4 - MONEY (OPTION1=THE TYPED VALUE)
                    //SHOW TITLE & EDIT TEXT
                    if (mField.getType() == 4) {

                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        // Type 4 is a money amount, stored as the raw typed text with the same
                        // per-keystroke and focus saves.
                        final EditText mTextField = new EditText(getContext());
                        mTextField.setText(mField.getOptionValue1());
                        // Allows a minus sign and a decimal point. The text is kept as typed, so
                        // "-12.50" is stored as "-12.50".
                        mTextField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        mTextField.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        mTextField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_currency_usd), null);
                        mTextField.setTag(mField);
                        mTextField.setEnabled(!isMaintenanceStatusClosed);

                        mTextField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (!isMaintenanceStatusClosed) {
                                    mField.setOptionValue1(mTextField.getText().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                    showAutoSaveMessage(mField.getTitle());
                                }
                            }
                        });

                        mTextField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (!isMaintenanceStatusClosed) {
                                    mField.setOptionValue1(mTextField.getText().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                showAutoSaveMessage(mField.getTitle());
                            }
                        });

                        llField.addView(mTextField);
                    }

                    //TYPE=5 - CHECKLIST (FOR EACH OPTION WHEN CHECKED VALUE IS "Checked", WHEN UNCHECKED VALUE IS NULL)
                    //SHOW TITLE
                    if (mField.getType() == 5) {

                        // Type 5 shows one checkbox for each of up to 14 non-empty option labels.
                        // Option n stores "Checked" or null in value slot n, so several can be
                        // ticked at once.
                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        //OPTION 1
                        if (!StringUtils.isEmpty(mField.getOption1())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption1());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                            // The tag holds the option number. Nothing here reads it back; each
                            // listener already knows which slot it writes.
                            checkBox.setTag(1);
                            // Each box restores its state from its own value slot, and the
                            // listener is attached only after.
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue1()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        // Only slot 1 is read by the done button's check, so a
                                        // checklist passes validation only when its first option
                                        // is ticked.
                                        mField.setOptionValue1(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 2
                        if (!StringUtils.isEmpty(mField.getOption2())) {
                            // Options 2 to 14 repeat the option 1 pattern, each bound to the value
                            // slot with its own number.
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption2());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(2);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue2()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        // Slot 2 stores "Checked" or null.
                                        mField.setOptionValue2(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 3
                        if (!StringUtils.isEmpty(mField.getOption3())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption3());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(3);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue3()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue3(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 4
                        if (!StringUtils.isEmpty(mField.getOption4())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption4());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(4);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue4()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue4(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 5
                        if (!StringUtils.isEmpty(mField.getOption5())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption5());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(5);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue5()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue5(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 6
                        if (!StringUtils.isEmpty(mField.getOption6())) {
                            // Option 6 is bound to value slot 6 in the same way.
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption6());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(6);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue6()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue6(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 7
                        if (!StringUtils.isEmpty(mField.getOption7())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption7());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(7);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue7()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue7(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 8
                        if (!StringUtils.isEmpty(mField.getOption8())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption8());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(8);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue8()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue8(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 9
                        if (!StringUtils.isEmpty(mField.getOption9())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption9());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(9);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue9()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue9(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 10
                        if (!StringUtils.isEmpty(mField.getOption10())) {
                            // Option 10 is bound to value slot 10.
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption10());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(10);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue10()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue10(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 11
                        if (!StringUtils.isEmpty(mField.getOption11())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption11());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(11);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue11()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue11(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 12
                        if (!StringUtils.isEmpty(mField.getOption12())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption12());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(12);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue12()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue12(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 13
                        if (!StringUtils.isEmpty(mField.getOption13())) {
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption13());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(13);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue13()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue13(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }
                        //OPTION 14
                        if (!StringUtils.isEmpty(mField.getOption14())) {
                            // The last option, 14, matches the last value slot written by this
                            // form.
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(mField.getOption14());
                            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox.setTag(14);
                            checkBox.setChecked(!StringUtils.isEmpty(mField.getOptionValue14()));
                            checkBox.setEnabled(!isMaintenanceStatusClosed);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (!isMaintenanceStatusClosed) {
                                        mField.setOptionValue14(b ? "Checked" : null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                }
                            });
                            llField.addView(checkBox);
                        }

                    }

                    //TYPE=6 - RADIO AND SELECT (FOR EACH OPTION ADD OPTION VALUE WITH THE CHEKED VALUE)
                    //SHOW TITLE
                    if (mField.getType() == 6) {

                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        //CREATE GROUP
                        final RadioGroup radioGroupTemplateId = new RadioGroup(getContext());
                        radioGroupTemplateId.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Disabling the group does not disable its radio buttons; for closed
                        // orders the loop after check() disables them.
                        radioGroupTemplateId.setEnabled(!isMaintenanceStatusClosed);

                        // -1 means no option matches. Passing it to check() clears the selection.
                        int checkedId = -1;

                        //OPTION 1
                        if (!StringUtils.isEmpty(mField.getOption1())) {
                            final RadioButton rbOption1 = new RadioButton(getContext());
                            rbOption1.setText(mField.getOption1());
                            rbOption1.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption1.setTag(1);
                            // The button is added before getId() is read, because RadioGroup gives
                            // a generated id only to radio buttons added without one.
                            radioGroupTemplateId.addView(rbOption1);
                            // A stored "1" selects option 1. Options with empty labels get no
                            // button, so a stored number pointing at one of them selects nothing.
                            if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("1")) {
                                checkedId = rbOption1.getId();
                            }
                        }
                        //OPTION 2
                        if (!StringUtils.isEmpty(mField.getOption2())) {
                            final RadioButton rbOption2 = new RadioButton(getContext());
                            rbOption2.setText(mField.getOption2());
                            rbOption2.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption2.setTag(2);
                            radioGroupTemplateId.addView(rbOption2);
                            // A positive id means an earlier option already matched, so later
                            // options are not compared. Example: stored "3" with options 1 to 4
                            // filled checks the third button and leaves checkedId unchanged for
                            // option 4.
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("2")) {
                                    checkedId = rbOption2.getId();
                                }
                            }
                        }
                        //OPTION 3
                        if (!StringUtils.isEmpty(mField.getOption3())) {
                            final RadioButton rbOption3 = new RadioButton(getContext());
                            rbOption3.setText(mField.getOption3());
                            rbOption3.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption3.setTag(3);
                            radioGroupTemplateId.addView(rbOption3);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("3")) {
                                    checkedId = rbOption3.getId();
                                }
                            }
                        }
                        //OPTION 4
                        if (!StringUtils.isEmpty(mField.getOption4())) {
                            final RadioButton rbOption4 = new RadioButton(getContext());
                            rbOption4.setText(mField.getOption4());
                            rbOption4.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption4.setTag(4);
                            radioGroupTemplateId.addView(rbOption4);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("4")) {
                                    checkedId = rbOption4.getId();
                                }
                            }
                        }
                        //OPTION 5
                        if (!StringUtils.isEmpty(mField.getOption5())) {
                            final RadioButton rbOption5 = new RadioButton(getContext());
                            rbOption5.setText(mField.getOption5());
                            rbOption5.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption5.setTag(5);
                            radioGroupTemplateId.addView(rbOption5);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("5")) {
                                    checkedId = rbOption5.getId();
                                }
                            }
                        }
                        //OPTION 6
                        if (!StringUtils.isEmpty(mField.getOption6())) {
                            final RadioButton rbOption6 = new RadioButton(getContext());
                            rbOption6.setText(mField.getOption6());
                            rbOption6.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption6.setTag(6);
                            radioGroupTemplateId.addView(rbOption6);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("6")) {
                                    checkedId = rbOption6.getId();
                                }
                            }
                        }
                        //OPTION 7
                        if (!StringUtils.isEmpty(mField.getOption7())) {
                            final RadioButton rbOption7 = new RadioButton(getContext());
                            rbOption7.setText(mField.getOption7());
                            rbOption7.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption7.setTag(7);
                            radioGroupTemplateId.addView(rbOption7);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("7")) {
                                    checkedId = rbOption7.getId();
                                }
                            }
                        }
                        //OPTION 8
                        if (!StringUtils.isEmpty(mField.getOption8())) {
                            final RadioButton rbOption8 = new RadioButton(getContext());
                            rbOption8.setText(mField.getOption8());
                            rbOption8.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption8.setTag(8);
                            radioGroupTemplateId.addView(rbOption8);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("8")) {
                                    checkedId = rbOption8.getId();
                                }
                            }
                        }
                        //OPTION 9
                        if (!StringUtils.isEmpty(mField.getOption9())) {
                            final RadioButton rbOption9 = new RadioButton(getContext());
                            rbOption9.setText(mField.getOption9());
                            rbOption9.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption9.setTag(9);
                            radioGroupTemplateId.addView(rbOption9);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("9")) {
                                    checkedId = rbOption9.getId();
                                }
                            }
                        }
                        //OPTION 10
                        if (!StringUtils.isEmpty(mField.getOption10())) {
                            final RadioButton rbOption10 = new RadioButton(getContext());
                            rbOption10.setText(mField.getOption10());
                            rbOption10.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption10.setTag(10);
                            radioGroupTemplateId.addView(rbOption10);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("10")) {
                                    checkedId = rbOption10.getId();
                                }
                            }
                        }
                        //OPTION 11
                        if (!StringUtils.isEmpty(mField.getOption11())) {
                            final RadioButton rbOption11 = new RadioButton(getContext());
                            rbOption11.setText(mField.getOption11());
                            rbOption11.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption11.setTag(11);
                            radioGroupTemplateId.addView(rbOption11);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("11")) {
                                    checkedId = rbOption11.getId();
                                }
                            }
                        }
                        //OPTION 12
                        if (!StringUtils.isEmpty(mField.getOption12())) {
                            final RadioButton rbOption12 = new RadioButton(getContext());
                            rbOption12.setText(mField.getOption12());
                            rbOption12.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption12.setTag(12);
                            radioGroupTemplateId.addView(rbOption12);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("12")) {
                                    checkedId = rbOption12.getId();
                                }
                            }
                        }
                        //OPTION 13
                        if (!StringUtils.isEmpty(mField.getOption13())) {
                            final RadioButton rbOption13 = new RadioButton(getContext());
                            rbOption13.setText(mField.getOption13());
                            rbOption13.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption13.setTag(13);
                            radioGroupTemplateId.addView(rbOption13);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("13")) {
                                    checkedId = rbOption13.getId();
                                }
                            }
                        }
                        //OPTION 14
                        if (!StringUtils.isEmpty(mField.getOption14())) {
                            final RadioButton rbOption14 = new RadioButton(getContext());
                            rbOption14.setText(mField.getOption14());
                            rbOption14.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            rbOption14.setTag(14);
                            radioGroupTemplateId.addView(rbOption14);
                            if (checkedId > 0) {
                            } else {
                                if (!StringUtils.isEmpty(mField.getOptionValue1()) && mField.getOptionValue1().equals("14")) {
                                    checkedId = rbOption14.getId();
                                }
                            }
                        }

                        // check() runs before the change listener is attached, so restoring the
                        // saved choice writes nothing back.
                        radioGroupTemplateId.check(checkedId);
                        if (isMaintenanceStatusClosed) {
                            // Disables each child radio, which the group's own disabled state does
                            // not do.
                            for (int i = 0; i < radioGroupTemplateId.getChildCount(); i++) {
                                radioGroupTemplateId.getChildAt(i).setEnabled(false);
                            }
                        }

                        //DETECT CHANGE
                        radioGroupTemplateId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (!isMaintenanceStatusClosed) {
                                    // The selected button's Integer tag becomes the stored text.
                                    // Example: tapping the fifth option stores "5".
                                    mField.setOptionValue1(radioGroup.findViewById(i).getTag().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                    showAutoSaveMessage(mField.getTitle());
                                }
                            }
                        });

                        llField.addView(radioGroupTemplateId);
                    }

                    //TYPE=7 - INSPECTIONFIELD - (OPTION1=PASSED(0), FLAGGED(1), FAILED(2), N/A(3))
                    //SHOW TITLE
                    if (mField.getType() == 7) {
                        // Type 7 is an inspection result with four fixed choices. The chosen tag
                        // is stored as text in value slot 1, and the done button counts "2" as a
                        // failure.
                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        // The group carries its field as a tag, and each button is disabled
                        // individually for closed orders.
                        final RadioGroup radioGroupTemplateId = new RadioGroup(getContext());
                        radioGroupTemplateId.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        radioGroupTemplateId.setOrientation(RadioGroup.VERTICAL);
                        radioGroupTemplateId.setGravity(Gravity.START);
                        radioGroupTemplateId.setTag(mField);
                        radioGroupTemplateId.setEnabled(!isMaintenanceStatusClosed);

                        final RadioButton rbPassed = new RadioButton(getContext());
                        rbPassed.setText(getString(R.string.app_maintenance_inspection_field_pass));
                        rbPassed.setTextColor(ContextCompat.getColor(getContext(), R.color.material_green_600));
                        rbPassed.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Tags follow the stored codes 0 pass, 1 flag, 2 fail, 3 not applicable.
                        // The buttons appear in the order Pass, Fail, Flag, N/A, so a button's
                        // position does not match its code.
                        rbPassed.setTag(0);
                        rbPassed.setEnabled(!isMaintenanceStatusClosed);
                        radioGroupTemplateId.addView(rbPassed);

                        final RadioButton rbFailed = new RadioButton(getContext());
                        rbFailed.setTextColor(ContextCompat.getColor(getContext(), R.color.material_red_600));
                        rbFailed.setText(getString(R.string.app_maintenance_inspection_field_fail));
                        rbFailed.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Tag 2 is the value the done button's inspection count treats as a
                        // failure.
                        rbFailed.setTag(2);
                        rbFailed.setEnabled(!isMaintenanceStatusClosed);
                        radioGroupTemplateId.addView(rbFailed);

                        final RadioButton rbFlagged = new RadioButton(getContext());
                        rbFlagged.setTextColor(ContextCompat.getColor(getContext(), R.color.material_orange_600));
                        rbFlagged.setText(getString(R.string.app_maintenance_inspection_field_flag));
                        rbFlagged.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        rbFlagged.setTag(1);
                        rbFlagged.setEnabled(!isMaintenanceStatusClosed);
                        radioGroupTemplateId.addView(rbFlagged);

                        final RadioButton rbNA = new RadioButton(getContext());
                        rbNA.setText(getString(R.string.app_maintenance_inspection_field_not_applicable));
                        rbNA.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        rbNA.setTag(3);
                        rbNA.setEnabled(!isMaintenanceStatusClosed);
                        radioGroupTemplateId.addView(rbNA);

                        // Maps the stored code to a button. Empty selects none, "0" Pass, "1"
                        // Flag, "2" Fail, and anything else non-empty N/A. Example: a stored "7"
                        // shows N/A checked.
                        int checkedIdAux = StringUtils.isEmpty(mField.getOptionValue1()) ? -1 : mField.getOptionValue1().equals("0") ? rbPassed.getId() : mField.getOptionValue1().equals("1") ? rbFlagged.getId() : mField.getOptionValue1().equals("2") ? rbFailed.getId() : rbNA.getId();
                        // Restored before the listener is attached, so no save is triggered.
                        radioGroupTemplateId.check(checkedIdAux);

                        //DETECT CHANGE
                        radioGroupTemplateId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (!isMaintenanceStatusClosed) {
                                    // Stores the chosen tag's text, for example "2" when Fail is
                                    // tapped.
                                    mField.setOptionValue1(radioGroup.findViewById(i).getTag().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                    showAutoSaveMessage(mField.getTitle());
                                }
                            }
                        });

                        llField.addView(radioGroupTemplateId);
                    }

                    //TYPE=8 - Yes/No/NA - (OPTION1=YES(0), NO(1), N/A(2))
                    //SHOW TITLE
                    if (mField.getType() == 8) {
                        // Type 8 is Yes/No/N/A, stored in value slot 1 as "0", "1" or "2".
                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        final RadioGroup radioGroupTemplateId = new RadioGroup(getContext());
                        radioGroupTemplateId.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        radioGroupTemplateId.setOrientation(RadioGroup.VERTICAL);
                        radioGroupTemplateId.setGravity(Gravity.START);
                        radioGroupTemplateId.setTag(mField);
                        radioGroupTemplateId.setEnabled(!isMaintenanceStatusClosed);

                        final RadioButton rbYes = new RadioButton(getContext());
                        rbYes.setText(getString(R.string.app_maintenance_yes_no_na_yes_field));
                        rbYes.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        rbYes.setTag(0);
                        rbYes.setEnabled(!isMaintenanceStatusClosed);
                        radioGroupTemplateId.addView(rbYes);

                        final RadioButton rbFailed = new RadioButton(getContext());
                        rbFailed.setText(getString(R.string.app_maintenance_yes_no_na_no_field));
                        rbFailed.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Tag 1 marks the No answer, although the variable name reuses the
                        // inspection wording.
                        rbFailed.setTag(1);
                        rbFailed.setEnabled(!isMaintenanceStatusClosed);
                        radioGroupTemplateId.addView(rbFailed);

                        final RadioButton rbNA = new RadioButton(getContext());
                        rbNA.setText(getString(R.string.app_maintenance_yes_no_na_na_field));
                        rbNA.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        rbNA.setTag(2);
                        rbNA.setEnabled(!isMaintenanceStatusClosed);
                        radioGroupTemplateId.addView(rbNA);

                        // Empty selects none, "0" Yes, "1" No, and any other non-empty value N/A.
                        int checkedIdAux = StringUtils.isEmpty(mField.getOptionValue1()) ? -1 : mField.getOptionValue1().equals("0") ? rbYes.getId() : mField.getOptionValue1().equals("1") ? rbFailed.getId() : rbNA.getId();
                        radioGroupTemplateId.check(checkedIdAux);

                        //DETECT CHANGE
                        radioGroupTemplateId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (!isMaintenanceStatusClosed) {
                                    mField.setOptionValue1(radioGroup.findViewById(i).getTag().toString());
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                    showAutoSaveMessage(mField.getTitle());
                                }
                            }
                        });

                        llField.addView(radioGroupTemplateId);
                    }

                    //TYPE=9 - PHOTOS
                    //SHOW TITLE
                    if (mField.getType() == 9) {
                        // Type 9 holds up to five photos, stored as Base64 text in value slots 1
                        // to 5. The done button does not require any.
                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        //PHOTOS
                        final AdapterMaintenancePhotoRecycle mAdapterMaintenancePhotoRecycle = new AdapterMaintenancePhotoRecycle(getContext(), createPhotoImageList(mField), new AdapterMaintenancePhotoRecycle.IAdapterMaintenancePhotos() {
                            @Override
                            public void OnImageClick(Vo_MaintenancePhoto obj, View anchor) {
                                // Every item of the inflated menu leads to the same removal
                                // confirmation; which item was chosen is not checked.
                                PopupMenu menu = new PopupMenu(mContext, anchor);
                                menu.setOnMenuItemClickListener(menuItem -> {
                                    AppMessages.messageConfirm(mContext, R.string.app_maintenance_remove_image_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                                        @Override
                                        public void onYesClick() {
                                            // The photo's field id is its slot number from
                                            // createPhotoImageList, so slot n is cleared. Example:
                                            // with slots 1 and 3 filled, removing the second
                                            // thumbnail clears slot 3.
                                            switch (obj.getFieldId()) {
                                                case 1:
                                                    mField.setOptionValue1(null);
                                                    break;
                                                case 2:
                                                    mField.setOptionValue2(null);
                                                    break;
                                                case 3:
                                                    mField.setOptionValue3(null);
                                                    break;
                                                case 4:
                                                    mField.setOptionValue4(null);
                                                    break;
                                                case 5:
                                                    mField.setOptionValue5(null);
                                                    break;
                                            }
                                            mField.setModifiedDate(new Date());
                                            mField.setModifiedBy(getUser().getUserName());
                                            mField.update();
                                            showAutoSaveMessage(mField.getTitle());

                                            // Reaches the adapter through the title's tag. The
                                            // adapter variable cannot be used inside the callback
                                            // passed to its own constructor, because it is not yet
                                            // assigned there.
                                            if (tvDescription.getTag() != null && tvDescription.getTag() instanceof AdapterMaintenancePhotoRecycle) {
                                                ((AdapterMaintenancePhotoRecycle) tvDescription.getTag()).clear();
                                                ((AdapterMaintenancePhotoRecycle) tvDescription.getTag()).updateList(createPhotoImageList(mField));
                                                ((AdapterMaintenancePhotoRecycle) tvDescription.getTag()).notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onNoClick() {

                                        }
                                    });

                                    // Returning false reports the menu click as not consumed; the
                                    // removal itself waits for the dialog.
                                    return false;
                                });
                                MenuInflater menuInflater = menu.getMenuInflater();
                                menuInflater.inflate(R.menu.menu_item_add_edit_image, menu.getMenu());
                                menu.show();
                            }
                        });
                        // Stores the adapter where the removal callback above looks for it.
                        tvDescription.setTag(mAdapterMaintenancePhotoRecycle);

                        final LinearLayout.LayoutParams paramsRecycle = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        // Thumbnails scroll sideways in one row.
                        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                        final RecyclerViewEmptySupport mRecyclerView = new RecyclerViewEmptySupport(getContext());
                        mRecyclerView.setLayoutParams(paramsRecycle);
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        mRecyclerView.setScrollBarSize(10);
                        mRecyclerView.setScrollbarFadingEnabled(true);
                        mRecyclerView.setHorizontalScrollBarEnabled(true);
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mRecyclerView.setAdapter(mAdapterMaintenancePhotoRecycle);
                        mAdapterMaintenancePhotoRecycle.notifyDataSetChanged();
                        llField.addView(mRecyclerView);

                        //ADD PHOTO BUTTON
                        final LinearLayout.LayoutParams layoutParamsLL = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                DpUtils.convertDpToPixel(32, getContext()));
                        // A 10 pixel end margin separates the button from the next view in a row.
                        layoutParamsLL.setMargins(0, 0, 10, 0);
                        layoutParamsLL.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                        final Drawable addImageDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_add_photo_alternate_24);
                        addImageDrawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_blue_500)));
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.Button_WhiteNoBorder);
                        // The theme wrapper and the style argument both apply the white borderless
                        // button style.
                        final Button addImageButton = new Button(ctw, null, R.style.Button_WhiteNoBorder);
                        addImageButton.setText(getString(R.string.app_maintenance_add_image));
                        addImageButton.setTextSize(10);
                        addImageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(addImageDrawable, null, null, null);
                        addImageButton.setLayoutParams(layoutParamsLL);
                        addImageButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        addImageButton.setCompoundDrawablePadding(10);
                        // Hidden for closed orders, so no photos can be added.
                        addImageButton.setVisibility(isMaintenanceStatusClosed ? View.GONE : View.VISIBLE);
                        addImageButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The adapter count equals the number of filled slots, so 5
                                    // means every slot is taken and the slot chain below would
                                    // find none free.
                                    if (mAdapterMaintenancePhotoRecycle.getItemCount() >= 5) {
                                        showToastError(getActivity(), R.string.app_maintenance_add_maximum_images);
                                        return;
                                    }

                                    // The returned intent is started through the base fragment's
                                    // launcher; the result arrives in the callback below.
                                    final Intent chooseImageIntent = ImagePicker.getPickImageIntent(getContext());
                                    activityLauncher.launch(chooseImageIntent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                                        @Override
                                        public void onActivityResult(ActivityResult result) {
                                            if (result.getResultCode() == Activity.RESULT_OK) {
                                                try {
                                                    final Bitmap bitmap = ImagePicker.getImageFromResult(getContext(), result.getResultCode(), result.getData());
                                                    // A cancelled pick or an unreadable image gives no
                                                    // bitmap and changes nothing.
                                                    if (bitmap == null) return;

                                                    // The photo goes into the first empty slot, encoded
                                                    // with the argument 80. Example: slots 1 and 2
                                                    // filled and 3 empty puts it in slot 3, and a later
                                                    // removal of slot 1 makes slot 1 the next one
                                                    // filled.
                                                    if (StringUtils.isEmpty(mField.getOptionValue1())) {
                                                        mField.setOptionValue1(Base64Converter.getImageString(bitmap, 80));
                                                    } else if (StringUtils.isEmpty(mField.getOptionValue2())) {
                                                        mField.setOptionValue2(Base64Converter.getImageString(bitmap, 80));
                                                    } else if (StringUtils.isEmpty(mField.getOptionValue3())) {
                                                        mField.setOptionValue3(Base64Converter.getImageString(bitmap, 80));
                                                    } else if (StringUtils.isEmpty(mField.getOptionValue4())) {
                                                        mField.setOptionValue4(Base64Converter.getImageString(bitmap, 80));
                                                    } else if (StringUtils.isEmpty(mField.getOptionValue5())) {
                                                        mField.setOptionValue5(Base64Converter.getImageString(bitmap, 80));
                                                    }

                                                    mField.setModifiedDate(new Date());
                                                    mField.setModifiedBy(getUser().getUserName());
                                                    mField.update();
                                                    showAutoSaveMessage(mField.getTitle());

                                                    // Rebuilds the adapter's list from the slots, so
                                                    // positions and field ids match storage again.
                                                    mAdapterMaintenancePhotoRecycle.clear();
                                                    mAdapterMaintenancePhotoRecycle.updateList(createPhotoImageList(mField));
                                                } catch (Exception E) {
                                                    E.printStackTrace();
                                                }
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        llField.addView(addImageButton);
                    }

                    //TYPE=10 - SIGNATURE - OPTION1 BASE64 IMAGE
                    if (mField.getType() == 10) {

                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        // Type 10 is a signature, stored as Base64 image text in value slot 1.
                        final SignaturePad mSignaturePad = new SignaturePad(getContext(), null);
                        mSignaturePad.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DpUtils.convertDpToPixel(120, getContext())));
                        mSignaturePad.setPenColorRes(R.color.material_blue_700);
                        mSignaturePad.setBackgroundColor(Color.WHITE);
                        // Trimming guards the decoder against surrounding whitespace in the stored
                        // text.
                        if (!StringUtils.isEmpty(mField.getOptionValue1())) {
                            String imageString = mField.getOptionValue1().trim();
                            mSignaturePad.setSignatureBitmap(Base64Converter.getImageBitmap(imageString));
                        }
                        // Disabling the pad stops drawing on closed orders.
                        mSignaturePad.setEnabled(!isMaintenanceStatusClosed);
                        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                            @Override
                            public void onStartSigning() {

                            }

                            @Override
                            public void onSigned() {
                                if (!isMaintenanceStatusClosed) {
                                    // The whole pad bitmap is encoded and saved after each stroke,
                                    // with no autosave message.
                                    mField.setOptionValue1(Base64Converter.getImageString(mSignaturePad.getSignatureBitmap()));
                                    mField.setModifiedDate(new Date());
                                    mField.setModifiedBy(getUser().getUserName());
                                    mField.update();
                                }
                            }

                            @Override
                            public void onClear() {

                            }
                        });

                        LinearLayout.LayoutParams linearLayoutze = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearLayoutze.setMargins(0, DpUtils.convertDpToPixel(8, getContext()), 0, 0);

                        LinearLayout linearLayoutBtsLL = new LinearLayout(getContext());
                        linearLayoutBtsLL.setLayoutParams(linearLayoutze);
                        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.ButtonImage_White);
                        // Clearing asks for confirmation first, then empties both the pad and the
                        // stored value.
                        final ImageButton btClearSignature = new ImageButton(ctw, null, R.style.ButtonImage_White);
                        btClearSignature.setLayoutParams(new LinearLayout.LayoutParams(
                                DpUtils.convertDpToPixel(32, getContext()),
                                DpUtils.convertDpToPixel(32, getContext())));
                        btClearSignature.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        btClearSignature.setImageResource(R.drawable.ic_clear_signature);
                        linearLayoutBtsLL.addView(btClearSignature);
                        btClearSignature.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closed orders keep their signature; the tap is ignored.
                                if (isMaintenanceStatusClosed) return;

                                AppMessages.messageConfirm(getContext(), R.string.app_maintenance_message_clear_signature, new DialogMessageConfirmation.OnDialogMessage() {
                                    @Override
                                    public void onYesClick() {
                                        mSignaturePad.clear();
                                        mField.setOptionValue1(null);
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }

                                    @Override
                                    public void onNoClick() {

                                    }
                                });
                            }
                        });

                        llField.addView(mSignaturePad);
                        llField.addView(linearLayoutBtsLL);
                    }

                    //TYPE=11 - DATE (OPTION1=THE TYPED VALUE)
                    //SHOW TITLE & EDIT TEXT
                    if (mField.getType() == 11) {

                        tvDescription.setText(mField.getTitle());
                        llField.addView(tvDescription);

                        final EditText mTextField = new EditText(getContext());
                        // A null value shows an empty box; otherwise the stored text is parsed and
                        // shown in the display date format.
                        mTextField.setText(mField.getOptionValue1() == null ? "" : DateUtils.formatDateToString(DateUtils.convertStringToDateBasic(mField.getOptionValue1())));
                        // The tag holds the date the picker opens on: the stored date, or today
                        // when empty.
                        mTextField.setTag(StringUtils.isEmpty(mField.getOptionValue1()) ? new Date() : DateUtils.convertStringToDateBasic(mField.getOptionValue1()));
                        // TYPE_NULL keeps the soft keyboard from opening, so the date can only be
                        // set through the picker.
                        mTextField.setInputType(InputType.TYPE_NULL);
                        mTextField.setSelected(false);
                        mTextField.setTextIsSelectable(false);
                        mTextField.setClickable(true);
                        mTextField.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        mTextField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_date_range_24), null);
                        mTextField.setEnabled(!isMaintenanceStatusClosed);

                        mTextField.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isMaintenanceStatusClosed) return;

                                // Falls back to today if the tag was never set.
                                final Date selectedDate = mTextField.getTag() == null ? new Date() : (Date) mTextField.getTag();
                                DateUtils.showDatePicker(getContext(), selectedDate, new DateUtils.IDateTimePicker() {
                                    @Override
                                    public void OnDateTimePicker(Date date) {
                                        mTextField.setText(DateUtils.formatDateToString(date));
                                        mTextField.setTag(date);
                                        // The picked date is stored in the basic storage format,
                                        // while the box shows the display format.
                                        mField.setOptionValue1(DateUtils.convertDateToStringBasic(date));
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                });
                            }
                        });

                        llField.addView(mTextField);
                    }

                    //ADD FOOTER
                    final LinearLayout.LayoutParams layoutParamsLL = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Builds the footer row under each card's input. The view-more, notes,
                    // note-photo and service-request buttons are added to it depending on the
                    // field.
                    layoutParamsLL.setMargins(0, DpUtils.convertDpToPixel(8, getContext()), 0, 0);
                    final LinearLayout linearLayoutBts = new LinearLayout(getContext());
                    linearLayoutBts.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayoutBts.setLayoutParams(layoutParamsLL);

                    // One params object is shared by every footer button: 32dp high, with a 10
                    // pixel end margin.
                    final LinearLayout.LayoutParams paramsButtons = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DpUtils.convertDpToPixel(32, getContext()));
                    paramsButtons.setMargins(0, 0, 10, 0);
                    paramsButtons.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

                    // The wrapper is reused below for every footer button and the runtime button.
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.Button_WhiteNoBorder);
                    final Drawable viewMoreImageDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_info_24);

                    viewMoreImageDrawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_blue_500)));
                    final Button btViewMoreContent = new Button(ctw, null, R.style.Button_WhiteNoBorder);
                    btViewMoreContent.setText(getString(R.string.app_maintenance_bt_view_more));
                    btViewMoreContent.setTextSize(10);
                    btViewMoreContent.setCompoundDrawablesRelativeWithIntrinsicBounds(viewMoreImageDrawable, null, null, null);
                    btViewMoreContent.setLayoutParams(paramsButtons);
                    btViewMoreContent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    btViewMoreContent.setCompoundDrawablePadding(10);
                    btViewMoreContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Joins the expected result and the proposed action; an empty part is
                            // replaced by the text of the "none" priority string.
                            String message = new StringBuilder().append(getString(R.string.app_maintenance_expected_result)).append(":\n")
                                    .append(StringUtils.isEmpty(mField.getDescription()) ? getString(R.string.app_maintenance_priority_none) : mField.getDescription())
                                    .append("\n\n")
                                    .append(getString(R.string.app_maintenance_proposed_action)).append(":\n")
                                    .append(StringUtils.isEmpty(mField.getActionDescription()) ? getString(R.string.app_maintenance_priority_none) : mField.getActionDescription())
                                    .toString();
                            AppMessages.messageInformation(getContext(), message, null);
                        }
                    });
                    // The button is added only when at least one of the two texts exists.
                    if (!StringUtils.isEmpty(mField.getDescription()) || !StringUtils.isEmpty(mField.getActionDescription())) {
                        linearLayoutBts.addView(btViewMoreContent);
                    }

                    final Drawable viewNotesImageDrawable = ContextCompat.getDrawable(getContext(), R.drawable.baseline_add_circle_24);
                    viewNotesImageDrawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_blue_500)));
                    final Button btAddNotes = new Button(ctw, null, R.style.Button_WhiteNoBorder);
                    btAddNotes.setText(getString(R.string.app_dialog_notes));
                    btAddNotes.setTextSize(10);
                    btAddNotes.setCompoundDrawablesRelativeWithIntrinsicBounds(viewNotesImageDrawable, null, null, null);
                    btAddNotes.setLayoutParams(paramsButtons);
                    btAddNotes.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    btAddNotes.setCompoundDrawablePadding(10);
                    btAddNotes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Closed orders show the notes read-only, or the "none" text when
                            // there are none.
                            if (isMaintenanceStatusClosed) {
                                //JUST DISPLAY NOTES
                                AppMessages.messageInformation(getContext(),
                                        new StringBuilder()
                                                .append(getString(R.string.app_dialog_notes))
                                                .append("\n\n")
                                                .append(StringUtils.isEmpty(mField.getNotes()) ? getString(R.string.app_maintenance_priority_none) : mField.getNotes()).toString(), null);
                            } else {
                                DialogNotes mDialogNotes = new DialogNotes(getContext(), mField.getNotes(), new DialogNotes.IDialogNotes() {
                                    @Override
                                    public void OnDialogNotes(String s) {
                                        // The note is stored trimmed, and it is written at once
                                        // like every other change.
                                        mField.setNotes(s.trim());
                                        mField.setModifiedDate(new Date());
                                        mField.setModifiedBy(getUser().getUserName());
                                        mField.update();
                                        showAutoSaveMessage(mField.getTitle());
                                    }
                                });
                                mDialogNotes.show();
                            }
                        }
                    });
                    linearLayoutBts.addView(btAddNotes);

                    // Every field except type 9 also gets up to five note photos, stored in their
                    // own image-note slots and separate from the value slots.
                    if (mField.getType() != 9) {

                        final Drawable addImageDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_add_photo_alternate_24);
                        addImageDrawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_blue_500)));

                        //PHOTOS
                        final View viewTemp = new View(getContext());
                        // An invisible view serves only to hold the adapter as its tag, for the
                        // same reason the title view does for type 9.
                        viewTemp.setVisibility(View.GONE);
                        llField.addView(viewTemp);
                        final AdapterMaintenancePhotoRecycle mAdapterMaintenancePhotoRecycle = new AdapterMaintenancePhotoRecycle(getContext(), createPhotoImageNotesList(mField), new AdapterMaintenancePhotoRecycle.IAdapterMaintenancePhotos() {
                            @Override
                            public void OnImageClick(Vo_MaintenancePhoto obj, View anchor) {
                                PopupMenu menu = new PopupMenu(mContext, anchor);
                                menu.setOnMenuItemClickListener(menuItem -> {
                                    AppMessages.messageConfirm(mContext, R.string.app_maintenance_remove_image_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                                        @Override
                                        public void onYesClick() {
                                            // Field id n clears image-note slot n, matching the
                                            // numbers createPhotoImageNotesList assigns.
                                            switch (obj.getFieldId()) {
                                                case 1:
                                                    mField.setImageNotes1(null);
                                                    break;
                                                case 2:
                                                    mField.setImageNotes2(null);
                                                    break;
                                                case 3:
                                                    mField.setImageNotes3(null);
                                                    break;
                                                case 4:
                                                    mField.setImageNotes4(null);
                                                    break;
                                                case 5:
                                                    mField.setImageNotes5(null);
                                                    break;
                                            }
                                            mField.setModifiedDate(new Date());
                                            mField.setModifiedBy(getUser().getUserName());
                                            mField.update();
                                            showAutoSaveMessage(mField.getTitle());

                                            // Reloads the adapter from the image-note slots after
                                            // the removal.
                                            if (viewTemp.getTag() != null && viewTemp.getTag() instanceof AdapterMaintenancePhotoRecycle) {
                                                ((AdapterMaintenancePhotoRecycle) viewTemp.getTag()).clear();
                                                ((AdapterMaintenancePhotoRecycle) viewTemp.getTag()).updateList(createPhotoImageNotesList(mField));
                                                ((AdapterMaintenancePhotoRecycle) viewTemp.getTag()).notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onNoClick() {

                                        }
                                    });

                                    return false;
                                });
                                MenuInflater menuInflater = menu.getMenuInflater();
                                menuInflater.inflate(R.menu.menu_item_add_edit_image, menu.getMenu());
                                menu.show();
                            }
                        });
                        viewTemp.setTag(mAdapterMaintenancePhotoRecycle);

                        final LinearLayout.LayoutParams paramsRecycle = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                        final RecyclerViewEmptySupport mRecyclerView = new RecyclerViewEmptySupport(getContext());
                        mRecyclerView.setLayoutParams(paramsRecycle);
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        mRecyclerView.setScrollBarSize(10);
                        mRecyclerView.setScrollbarFadingEnabled(true);
                        mRecyclerView.setHorizontalScrollBarEnabled(true);
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mRecyclerView.setAdapter(mAdapterMaintenancePhotoRecycle);
                        mAdapterMaintenancePhotoRecycle.notifyDataSetChanged();
                        llField.addView(mRecyclerView);

                        // Unlike type 9's add button, this one sits in the footer row, while its
                        // thumbnails sit in the card above the separator.
                        final Button addImageButton = new Button(ctw, null, R.style.Button_WhiteNoBorder);
                        addImageButton.setText(getString(R.string.app_maintenance_add_image));
                        addImageButton.setTextSize(10);
                        addImageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(addImageDrawable, null, null, null);
                        addImageButton.setLayoutParams(paramsButtons);
                        addImageButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        addImageButton.setCompoundDrawablePadding(10);
                        addImageButton.setVisibility(isMaintenanceStatusClosed ? View.GONE : View.VISIBLE);
                        addImageButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The same five-photo limit, counted against the image-note
                                    // slots.
                                    if (mAdapterMaintenancePhotoRecycle.getItemCount() >= 5) {
                                        showToastError(getActivity(), R.string.app_maintenance_add_maximum_images);
                                        return;
                                    }

                                    final Intent chooseImageIntent = ImagePicker.getPickImageIntent(getContext());
                                    activityLauncher.launch(chooseImageIntent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                                        @Override
                                        public void onActivityResult(ActivityResult result) {
                                            if (result.getResultCode() == Activity.RESULT_OK) {
                                                try {
                                                    final Bitmap bitmap = ImagePicker.getImageFromResult(getContext(), result.getResultCode(), result.getData());
                                                    if (bitmap == null) return;

                                                    // Fills the first empty image-note slot, encoded
                                                    // with the argument 100 where field photos use 80.
                                                    if (StringUtils.isEmpty(mField.getImageNotes1())) {
                                                        mField.setImageNotes1(Base64Converter.getImageString(bitmap, 100));
                                                    } else if (StringUtils.isEmpty(mField.getImageNotes2())) {
                                                        mField.setImageNotes2(Base64Converter.getImageString(bitmap, 100));
                                                    } else if (StringUtils.isEmpty(mField.getImageNotes3())) {
                                                        mField.setImageNotes3(Base64Converter.getImageString(bitmap, 100));
                                                    } else if (StringUtils.isEmpty(mField.getImageNotes4())) {
                                                        mField.setImageNotes4(Base64Converter.getImageString(bitmap, 100));
                                                    } else if (StringUtils.isEmpty(mField.getImageNotes5())) {
                                                        mField.setImageNotes5(Base64Converter.getImageString(bitmap, 100));
                                                    }

                                                    mField.setModifiedDate(new Date());
                                                    mField.setModifiedBy(getUser().getUserName());
                                                    mField.update();
                                                    showAutoSaveMessage(mField.getTitle());

                                                    // Reloads the thumbnails from the image-note slots
                                                    // after the add.
                                                    mAdapterMaintenancePhotoRecycle.clear();
                                                    mAdapterMaintenancePhotoRecycle.updateList(createPhotoImageNotesList(mField));
                                                } catch (Exception E) {
                                                    E.printStackTrace();
                                                }
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        linearLayoutBts.addView(addImageButton);
                    }


                    // Opens the new-notification screen for the order's item. Hidden for closed
                    // orders.
                    final Drawable serviceRequestImageDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_assignment_late_black_24dp);
                    serviceRequestImageDrawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.material_blue_500)));
                    final Button btServiceRequest = new Button(ctw, null, R.style.Button_WhiteNoBorder);
                    btServiceRequest.setText(getString(R.string.app_maintenance_service_request));
                    btServiceRequest.setTextSize(10);
                    btServiceRequest.setCompoundDrawablesRelativeWithIntrinsicBounds(serviceRequestImageDrawable, null, null, null);
                    btServiceRequest.setLayoutParams(paramsButtons);
                    btServiceRequest.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    btServiceRequest.setCompoundDrawablePadding(10);
                    btServiceRequest.setVisibility(isMaintenanceStatusClosed ? View.GONE : View.VISIBLE);
                    btServiceRequest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // Passes the item id as an int under "ITEM_ID"; getItemId() must not
                            // be null, or unboxing throws.
                            bundle.putInt("ITEM_ID", mMaintenance.getItemId());

                            final Intent intent = new Intent(getContext(), NotificationNewActivity.class);
                            intent.putExtras(bundle);
                            // The result is ignored, so nothing on this screen changes afterwards.
                            activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                                @Override
                                public void onActivityResult(ActivityResult result) {
                                }
                            });
                        }
                    });
                    linearLayoutBts.addView(btServiceRequest);

                    // A full-width line one pixel high, placed 8dp below the input.
                    LinearLayout.LayoutParams lpHR = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    lpHR.setMargins(0, DpUtils.convertDpToPixel(8, getContext()), 0, 0);
                    final View mHR = new View(getContext());
                    mHR.setBackgroundColor(Color.GRAY);
                    mHR.setLayoutParams(lpHR);

                    // The separator is added before the footer row, so the buttons sit below it.
                    llField.addView(mHR);
                    llField.addView(linearLayoutBts);



                    //ADD RUNTIME
                    if (mField.getRuntime() != null && mField.getRuntime() > 0) {

                        //START TEMPLATE FIELDS
                        final LinearLayout llFieldRuntime = new LinearLayout(getContext());
                        // Added only for fields with a positive runtime setting, as its own row
                        // under the footer.
                        llFieldRuntime.setOrientation(LinearLayout.HORIZONTAL);
                        // Shares its params object with the footer row, so both get the same 8dp
                        // top margin.
                        llFieldRuntime.setLayoutParams(layoutParamsLL);

                        //ADD TEMPLATE FIELDS
                        llField.addView(llFieldRuntime);

                        final Drawable mDrawableAddRuntime = ContextCompat.getDrawable(getContext(), R.drawable.baseline_access_time_filled_24);
                        // The clock icon is red while no positive runtime value is stored and blue
                        // once one is. Example: 0 or null gives red, and 15 gives blue.
                        mDrawableAddRuntime.setTintList(ColorStateList.valueOf(StringUtils.isEmpty(mField.getRuntimeValue()) || mField.getRuntimeValue() == null || mField.getRuntimeValue() <= 0 ? ContextCompat.getColor(mContext, R.color.material_red_500) : ContextCompat.getColor(mContext, R.color.material_blue_500)));
                        final Button btAddRuntime = new Button(ctw, null, R.style.Button_WhiteNoBorder);
                        btAddRuntime.setText(getString(R.string.app_maintenance_runtime));
                        btAddRuntime.setTextSize(10);
                        btAddRuntime.setCompoundDrawablesRelativeWithIntrinsicBounds(mDrawableAddRuntime, null, null, null);
                        btAddRuntime.setLayoutParams(paramsButtons);
                        btAddRuntime.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        btAddRuntime.setCompoundDrawablePadding(10);
                        btAddRuntime.setVisibility(isMaintenanceStatusClosed ? View.GONE : View.VISIBLE);
                        btAddRuntime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (isMaintenanceStatusClosed) {
                                    //JUST DISPLAY RUNTIME
                                    AppMessages.messageInformation(getContext(),
                                            new StringBuilder()
                                                    .append(getString(R.string.app_maintenance_runtime_title))
                                                    .append("\n\n")
                                                    .append(StringUtils.isEmpty(mField.getRuntimeValue()) ? getString(R.string.app_maintenance_priority_none) : mField.getRuntimeValue()).toString(), null);
                                } else {
                                    // The dialog starts from the stored value and returns the new
                                    // one as an Integer.
                                    DialogRuntime mDialogRuntime = new DialogRuntime(getContext(), mField.getRuntimeValue(), new DialogRuntime.IDialogNotes() {
                                        @Override
                                        public void OnDialogNotes(Integer value) {
                                            mField.setRuntimeValue(value);
                                            mField.setModifiedDate(new Date());
                                            mField.setModifiedBy(getUser().getUserName());
                                            mField.update();
                                            showAutoSaveMessage(mField.getTitle());

                                            // Recolours the icon straight away, so a saved
                                            // positive value turns it blue without rebuilding the
                                            // card.
                                            mDrawableAddRuntime.setTintList(ColorStateList.valueOf(StringUtils.isEmpty(mField.getRuntimeValue()) || mField.getRuntimeValue() == null || mField.getRuntimeValue() <= 0 ? ContextCompat.getColor(mContext, R.color.material_red_500) : ContextCompat.getColor(mContext, R.color.material_blue_500)));
                                        }
                                    });
                                    mDialogRuntime.show();
                                }

                            }
                        });
                        llFieldRuntime.addView(btAddRuntime);
                    }

                }
                // Runs once after all the cards are built.
                changeWorkOrderFieldsFont(binding.procedureCheckListFields);
            }
        }

        //AUTO SAVE FOR STATUS AND PRIORITY
        binding.rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked radio to a status code; any id other than open, on hold or in
                // progress becomes 4. Checking the closed radio from completeAndSendToWeb also
                // runs this listener.
                final int orientationSelected = i == binding.rgStatusOpen.getId() ? 1 : i == binding.rgStatusOnHold.getId() ? 3 : i == binding.rgStatusInProgress.getId() ? 2 : 4;
                if (!isMaintenanceStatusClosed) {
                    mMaintenance.setMaintenanceStatus(orientationSelected);
                    // The order stores a local modified date here, whereas field records use
                    // setModifiedDate and setModifiedBy.
                    mMaintenance.setModifiedDateLocal(new Date());
                    mMaintenance.update();
                    showAutoSaveMessage(getString(R.string.app_maintenance_status));
                }
            }
        });
        binding.rgPriority.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the radio to 0 none, 1 low, 2 medium, and 3 for any other id.
                final int orientationSelected = i == binding.rgPriorityNone.getId() ? 0 : i == binding.rgPriorityLow.getId() ? 1 : i == binding.rgPriorityMedium.getId() ? 2 : 3;
                if (!isMaintenanceStatusClosed) {
                    mMaintenance.setPriority(orientationSelected);
                    mMaintenance.setModifiedDateLocal(new Date());
                    mMaintenance.update();
                    showAutoSaveMessage(getString(R.string.app_maintenance_priority));
                }
            }
        });
    }

    /**
     * Adds nothing to the base behaviour; no context menu is registered in this class.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * Defers entirely to the base class.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        return super.onContextItemSelected(item);
    }

    /**
     * Applies the app font in bold to the container's direct children only; views nested inside
     * the cards are not visited.
     */
    private void changeWorkOrderFieldsFont(LinearLayout mProcedureCheckListFields) {

        final Typeface DEFAULT_FONT = UtilsCard.getDefaultAppFont(getContext());

        int count = mProcedureCheckListFields.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mProcedureCheckListFields.getChildAt(i);
            // CheckBox extends TextView, so a checkbox child matches both tests and gets the same
            // typeface twice.
            if (v instanceof CheckBox) {
                ((CheckBox) v).setTypeface(DEFAULT_FONT, Typeface.BOLD);
            }
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(DEFAULT_FONT, Typeface.BOLD);
            }
        }
    }

    /**
     * Converts a drawn signature view into a PNG data URI string.
     */
    private String getSignature(SignatureCanvasView mView) {
        // Scales to exactly 360 by 200 pixels without filtering, whatever the view's aspect ratio.
        final Bitmap mSignatureScale = Bitmap.createScaledBitmap(mView.get(), 360, 200, false);
        // The data URI prefix lets the string be used directly as an image source.
        return "data:image/png;base64," + Base64Converter.getImageString(mSignatureScale);
    }

    /**
     * Builds the thumbnail list from value slots 1 to 5, skipping empty slots. Each entry keeps
     * its slot number as the field id, which the removal code uses to clear the right slot.
     */
    private List<Vo_MaintenancePhoto> createPhotoImageList(MaintenanceCheckList obj) {

        List<Vo_MaintenancePhoto> mList = new ArrayList<>();
        if (!StringUtils.isEmpty(obj.getOptionValue1())) {
            // Example: only slots 2 and 4 filled gives two entries with field ids 2 and 4, shown
            // in that order.
            mList.add(new Vo_MaintenancePhoto(1, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getOptionValue1()));
        }
        if (!StringUtils.isEmpty(obj.getOptionValue2())) {
            mList.add(new Vo_MaintenancePhoto(2, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getOptionValue2()));
        }
        if (!StringUtils.isEmpty(obj.getOptionValue3())) {
            mList.add(new Vo_MaintenancePhoto(3, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getOptionValue3()));
        }
        if (!StringUtils.isEmpty(obj.getOptionValue4())) {
            mList.add(new Vo_MaintenancePhoto(4, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getOptionValue4()));
        }
        if (!StringUtils.isEmpty(obj.getOptionValue5())) {
            mList.add(new Vo_MaintenancePhoto(5, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getOptionValue5()));
        }
        return mList;
    }

    /**
     * Same as createPhotoImageList, but reads the image-note slots, so note photos and type 9
     * photos never mix.
     */
    private List<Vo_MaintenancePhoto> createPhotoImageNotesList(MaintenanceCheckList obj) {

        List<Vo_MaintenancePhoto> mList = new ArrayList<>();
        if (!StringUtils.isEmpty(obj.getImageNotes1())) {
            // Field id 1 maps back to image-note slot 1 in the removal switch.
            mList.add(new Vo_MaintenancePhoto(1, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getImageNotes1()));
        }
        if (!StringUtils.isEmpty(obj.getImageNotes2())) {
            mList.add(new Vo_MaintenancePhoto(2, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getImageNotes2()));
        }
        if (!StringUtils.isEmpty(obj.getImageNotes3())) {
            mList.add(new Vo_MaintenancePhoto(3, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getImageNotes3()));
        }
        if (!StringUtils.isEmpty(obj.getImageNotes4())) {
            mList.add(new Vo_MaintenancePhoto(4, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getImageNotes4()));
        }
        if (!StringUtils.isEmpty(obj.getImageNotes5())) {
            mList.add(new Vo_MaintenancePhoto(5, obj.getObjMaintenanceId(), obj.getProcedureChecklistFieldId(), obj.getImageNotes5()));
        }
        return mList;
    }

    /**
     * Called after every autosave with the changed field's title or section name, but it shows
     * nothing, so saves happen silently.
     */
    private void showAutoSaveMessage(String msgExtra) {
        //NO MESSAGE IS SHOWN
    }


}
