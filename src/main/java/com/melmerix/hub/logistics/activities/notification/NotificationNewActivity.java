/*
 * Screen for writing up a maintenance notification against an item: it builds a new record,
 * reopens a stored one for editing, or shows a sent one read-only, and then posts it to a server.
 * onCreate picks one of three start paths from the intent extras, and each path leaves a record in
 * mItemNotification. initMethods wires the pickers, scanners, photo strip and submit button; most
 * of them write their choice both onto a view's tag and into the record, then call update().
 * validateAndSubmit reads the chosen objects back from those tags, saves the record and hands it
 * to TaskItemNotificationUpdate, whose callback marks it sent and closes the screen. Focus changes
 * and onStop copy the two text fields into the record.
 */
package com.melmerix.hub.logistics.activities.notification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.jobs.delivery.DeliveryConfirmActivity;
import com.melmerix.hub.logistics.adapter.AdapterMaintenancePhotoRecycle;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.databinding.ActivityNotificationNewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan;
import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskItemNotificationUpdate;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.DepartmentDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemNotificationDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationClassDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationObjPartDAO;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationPriorityDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemSimple;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.dialogs.DialogNotificationClass;
import logistics.hub.smartx.com.hublib.dialogs.DialogNotificationObjPart;
import logistics.hub.smartx.com.hublib.dialogs.DialogNotificationPriority;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.ObjTag_Table;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MaintenancePhoto;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemNotificationUpdate;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.ImagePicker;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * The view tags hold the current selections as model objects: tvItemName holds an Item,
 * tvNotificationClass a NotificationClass, tvNotificationObjPart a NotificationObjPart and
 * tvNotificationPriority a NotificationPriority. Validation and submit read these tags, not the
 * record, so a choice that reaches only a tag still counts when the form is submitted.
 */
public class NotificationNewActivity extends BaseLocalActivity {

    /**
     * Intent extra key carrying the long id of a stored ItemNotification; when no row matches that
     * id, a fresh record is built instead.
     */
    public static final String REQUEST_NEW = "com.melmerix.hub.logistics.activities.notification.NotificationNewActivity.New";
    public static final Integer REQUEST_CODE = 5541;
     private ActivityNotificationNewBinding binding;

    private boolean mNewItem;
    /**
     * The record the screen works on; pickers, photo actions and text-field listeners change it
     * and call update() at once, so stored fields follow the form before submit.
     */
    private ItemNotification mItemNotification;
    /**
     * Horizontal photo strip; it is rebuilt from the record's five photo slots after each add or
     * remove.
     */
    private AdapterMaintenancePhotoRecycle mAdapterMaintenancePhotoRecycle;
    private Integer notificationId = new Random().nextInt(500) + 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_notification_new_title, 0);
         // Three start paths: an existing record id under REQUEST_NEW, an item id under ITEM_ID,
         // or no extra. Only the first path can load a stored record.
         if (getIntent().hasExtra(REQUEST_NEW)) {
            mNewItem = true;
            // getLongExtra falls back to 0. If the DAO returns null for the id, control drops into
            // the else branch below and builds a new record as if no id had been given.
            mItemNotification = ItemNotificationDAO.getItemNotification(getIntent().getLongExtra(REQUEST_NEW, 0));
             if (mItemNotification != null) {
                loadUINotification();
                // The title depends on the ERP sync date. Whether the fields are locked is decided
                // in loadUINotification from isAlreadySent, so the two can differ for a record
                // that was sent but not yet synced.
                if (mItemNotification.getSychronizationERPDate() == null) {
                    toolbar.setTitle(R.string.app_notification_new_title_edit);
                } else {
                    toolbar.setTitle(R.string.app_notification_new_title_view);
                }
                toolbar.setSubtitle(String.format(getString(R.string.app_notification_new_subtitle_edit), mItemNotification.getId()));
            } else {
                // New record stamped from getUser_2: company, user and department ids (the
                // department stays null when the user has none), not-sent flag, creation date and
                // creator name.
                mItemNotification = new ItemNotification();
                 mItemNotification.setCompanyId(getUser_2().getCompanyId().longValue());
                mItemNotification.setUserId(getUser_2().getId().longValue());
                mItemNotification.setUserDepartmentId(getUser_2().getDepartmentId() == null ? null : Long.valueOf(getUser_2().getDepartmentId().longValue()));
                mItemNotification.setAlreadySent(false);
                mItemNotification.setCreateDate(new Date());
                mItemNotification.setCreatedBy(getUser_2().getUserName());

                 // A new record has no sync data, so the sync panel is hidden and the scan panel
                 // offered.
                 findViewById(R.id.layout_sync).setVisibility(View.GONE);
                findViewById(R.id.layout_scan).setVisibility(View.VISIBLE);

                 // Preselects the item remembered from the last successful submit; that setting is
                 // written in the success callback inside validateAndSubmit.
                 Item mSelectedItem = ItemDAO.selectItem(Application.getApplication().getAppSetting().getLastNotificationItemSelected());
                if (mSelectedItem != null) {
                    binding.tvItemName.setText(mSelectedItem.getNamed());
                    binding.tvItemName.setTag(mSelectedItem);

                    mItemNotification.setItemId(mSelectedItem.getId().longValue());
                    mItemNotification.setItemCode(mSelectedItem.getCode());
                    mItemNotification.update();
                }
            }
        } else if (getIntent().hasExtra("ITEM_ID")) {
             // ITEM_ID path: the caller fixes the item, so both the sync panel and the scan panel
             // are hidden. The extra is read as an int with default 0.
             mNewItem = true;
             mItemNotification = new ItemNotification();
             mItemNotification.setCompanyId(getUser_2().getCompanyId().longValue());
             mItemNotification.setUserId(getUser_2().getId().longValue());
             mItemNotification.setUserDepartmentId(getUser_2().getDepartmentId() == null ? null : Long.valueOf(getUser_2().getDepartmentId().longValue()));
             mItemNotification.setAlreadySent(false);
             mItemNotification.setCreateDate(new Date());
             mItemNotification.setCreatedBy(getUser_2().getUserName());

             findViewById(R.id.layout_sync).setVisibility(View.GONE);
             findViewById(R.id.layout_scan).setVisibility(View.GONE);

             // If no item matches the id, the label, tag and record item fields stay empty, and
             // validation later stops at the item check.
             Item mSelectedItem = ItemDAO.selectItem(getIntent().getIntExtra("ITEM_ID", 0));
             if(mSelectedItem != null){
                 binding.tvItemName.setText(mSelectedItem.getNamed());
                 binding.tvItemName.setTag(mSelectedItem);

                 mItemNotification.setItemId(mSelectedItem.getId().longValue());
                 mItemNotification.setItemCode(mSelectedItem.getCode());
                 mItemNotification.update();
             }
        } else {
            // No extras: same setup as the REQUEST_NEW miss, including preselecting the last
            // submitted item.
            mNewItem = true;
            mItemNotification = new ItemNotification();
            mItemNotification.setCompanyId(getUser_2().getCompanyId().longValue());
            mItemNotification.setUserId(getUser_2().getId().longValue());
            mItemNotification.setUserDepartmentId(getUser_2().getDepartmentId() == null ? null : Long.valueOf(getUser_2().getDepartmentId().longValue()));
            mItemNotification.setAlreadySent(false);
            mItemNotification.setCreateDate(new Date());
            mItemNotification.setCreatedBy(getUser_2().getUserName());

            findViewById(R.id.layout_sync).setVisibility(View.GONE);
            findViewById(R.id.layout_scan).setVisibility(View.VISIBLE);

             Item mSelectedItem = ItemDAO.selectItem(Application.getApplication().getAppSetting().getLastNotificationItemSelected());
            if (mSelectedItem != null) {
                binding.tvItemName.setText(mSelectedItem.getNamed());
                binding.tvItemName.setTag(mSelectedItem);

                mItemNotification.setItemId(mSelectedItem.getId().longValue());
                mItemNotification.setItemCode(mSelectedItem.getCode());
                mItemNotification.update();
            }
        }
        // Runs only after mItemNotification is set on every path, because the photo adapter and
        // the sent-state checks inside initMethods read it.
        initMethods();
        hideSoftKeyboard();
    }

    /**
     * Wires every control of the form. It only sets up listeners and visibility; data moves when
     * the user taps or focus changes.
     */
    private void initMethods() {
        // The department is looked up only when the user has a department id; otherwise the label
        // falls back to the not-found text.
        Department department =  getUser_2().getDepartmentId() == null ? null : DepartmentDAO.getDepartment(getUser_2().getDepartmentId());
        //User
        binding.tvUsername.setText(String.format(getString(R.string.app_notification_new_username),getUser_2().getUserName()));
        //Department
        binding.tvDepatment.setText(String.format(getString(R.string.app_notification_new_department),
                department != null ? department.getName() : getString(R.string.app_notification_new_department_not_found)));


        //Category  Class
        binding.btNotificationClass.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Item mItem = (Item) binding.tvItemName.getTag();
                // The class list is filtered by the selected item's category id, or left
                // unfiltered (null) when no item is chosen yet.
                new DialogNotificationClass(NotificationNewActivity.this,
                        mItem == null ? null : mItem.getObjCategoryId(),
                        new DialogNotificationClass.IDialogNotificationClass() {
                    @Override
                    public void OnDialogNotificationClass(NotificationClass ncSelected) {
                        // The previous class is read before the tag is overwritten, so the check
                        // further down compares the old selection with the new one.
                        NotificationClass mNotificationClassSelected = (NotificationClass) binding.tvNotificationClass.getTag();
                        binding.tvNotificationClass.setText(ncSelected.getNamed());
                        binding.tvNotificationClass.setTag(ncSelected);

                        mItemNotification.setNotificationClassId(ncSelected.getId());
                        mItemNotification.setNotificationClassCode(ncSelected.getCode());
                        mItemNotification.update();

                        // The description is pre-filled with the class name only when it is empty,
                        // so typed text is never replaced.
                        if (StringUtils.isEmpty(binding.etDescription.getText().toString())) {
                            if (ncSelected != null) {
                                binding.etDescription.setText(ncSelected.getName());
                            }
                        }
                        //When the class changes, preselect the first priority of the new class
                        if (mNotificationClassSelected != null && mNotificationClassSelected != ncSelected) {
                            NotificationPriority mPriority = null;
                            // If the class has no priorities, get(0) throws and is caught.
                            // mPriority stays null, which clears the priority label, the tag and
                            // both record fields.
                            try {
                                List<NotificationPriority> mPriorities = NotificationPriorityDAO.getNotificationPriorities(ncSelected);
                                mPriority = mPriorities.get(0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                             binding.tvNotificationPriority.setText(mPriority == null ? "" : mPriority.getNamed());
                            binding.tvNotificationPriority.setTag(mPriority);

                            mItemNotification.setNotificationPriorityId(mPriority == null ? null : mPriority.getId());
                            mItemNotification.setNotificationPriorityCode(mPriority == null ? null : mPriority.getCode());
                            mItemNotification.update();
                        }
                    }
                }).show();
            }
        });
        // Tapping the text view runs the button's listener through callOnClick, so both views open
        // the same dialog.
        binding.tvNotificationClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btNotificationClass.callOnClick();
            }
        });

         //Obj Part
        binding.btNotificationObjPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Item mItem = (Item) binding.tvItemName.getTag();
                // The object-part list is filtered by the selected item's category id, the same
                // way as the class list.
                new DialogNotificationObjPart(NotificationNewActivity.this, mItem == null ? null : mItem.getObjCategoryId(), new DialogNotificationObjPart.IDialogNotificationObjPart() {
                    @Override
                    public void OnDialogNotificationObjPart(NotificationObjPart objPartSelected) {
                         binding.tvNotificationObjPart.setText(objPartSelected.getNamed());
                        binding.tvNotificationObjPart.setTag(objPartSelected);

                        mItemNotification.setNotificationObjPartId(objPartSelected.getId());
                        mItemNotification.setNotificationObjPartCode(objPartSelected.getCode());
                        mItemNotification.update();
                    }
                }).show();
            }
        });
        binding.tvNotificationObjPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btNotificationObjPart.callOnClick();
            }
        });

        //Priority
        binding.btNotificationPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Priorities belong to a class, so the dialog refuses to open until a class has
                // been chosen.
                NotificationClass mNotClass = (NotificationClass) binding.tvNotificationClass.getTag();
                if(mNotClass == null){
                    AppMessages.messageError(NotificationNewActivity.this,R.string.app_dialog_notification_priority_no_class_defined, null);
                    return;
                }
                new DialogNotificationPriority(NotificationNewActivity.this, mNotClass, new DialogNotificationPriority.IDialogNotificationPriority() {
                    @Override
                    public void OnDialogNotificationPriority(NotificationPriority selectedPriority) {
                        binding.tvNotificationPriority.setText(selectedPriority.getNamed());
                        binding.tvNotificationPriority.setTag(selectedPriority);

                        mItemNotification.setNotificationPriorityId(selectedPriority == null ? null : selectedPriority.getId());
                        mItemNotification.setNotificationPriorityCode(selectedPriority == null ? null : selectedPriority.getCode());
                        mItemNotification.update();
                    }
                }).show();
            }
        });
        binding.tvNotificationPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btNotificationPriority.callOnClick();
            }
        });

        //Find Item Manually Button
        binding.btFindItemManual.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The manual picker lists every item. A null selection clears the label, the tag
                // and the record's item id and code together.
                new DialogItemSimple(NotificationNewActivity.this, R.mipmap.ic_launcher, ItemDAO.getAllItems(), new DialogItemSimple.IDialogItemSimple() {
                    @Override
                    public void OnDialogItemSimple(Item selectedItem) {
                        if(selectedItem != null){
                            binding.tvItemName.setText(selectedItem.getNamed());
                            binding.tvItemName.setTag(selectedItem);
                        } else {
                            binding.tvItemName.setText("");
                            binding.tvItemName.setTag(null);
                        }

                        mItemNotification.setItemId(selectedItem == null ? null : Long.valueOf(selectedItem.getId().longValue()));
                        mItemNotification.setItemCode(selectedItem == null ? null : selectedItem.getCode());
                        mItemNotification.update();
                    }
                }).show();
            }
        });

         //Item View
        binding.btViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to show until an item is selected, through the picker, a scan
                // or the preselection in onCreate.
                if(binding.tvItemName.getTag() == null){
                    AppMessages.messageError(NotificationNewActivity.this, R.string.app_notification_new_error_item, null);
                    return;
                }
                Item mSelectedItem = (Item) binding.tvItemName.getTag();

                showItemView(mSelectedItem.getId());
            }
        });

        //RFID Button
        binding.btFindItemRfid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The RFID scan dialog reports to iScannerResultRFID; the Activity's own
                // OnScannerRFIDResult overrides stay empty.
                AppDialogManager.showScannerProgress(NotificationNewActivity.this, AppInit.SCAN_TYPE.RFID, null, false, iScannerResultRFID);
            }
        });

         //Barcode Button
        binding.btFindItemBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device barcode setting chooses the reader: the camera scanner, DataWedge, or
                // a hardware barcode scan. The last two share the RFID callback, so every scanned
                // code goes through the same tag lookup.
                if(getSettings().getBarcodeType().intValue() == AppInit.BARCODE_SCANNER_MOBILE){
                    initScannerBarcodeCamera();
                } else if(getSettings().getBarcodeType().intValue() == AppInit.BARCODE_SCANNER_DATAWEDGE){
                    AppDialogManager.showScannerProgress(NotificationNewActivity.this,
                            AppInit.SCAN_TYPE.DATAWEDGE, null, false, iScannerResultRFID);
                } else {
                    AppDialogManager.showScannerProgress(NotificationNewActivity.this, AppInit.SCAN_TYPE.BARCODE, null, false, iScannerResultRFID);
                }
            }
        });

        // Each scan button is hidden when the user lacks its permission code; the manual picker
        // stays available either way.
        if(!AppPermissions.hasPermission("MB0100_012")){
            binding.btFindItemRfid.setVisibility(View.GONE);
        }
        if(!AppPermissions.hasPermission("MB0100_014")){
            binding.btFindItemBarcode.setVisibility(View.GONE);
        }

        //Submit Button
        binding.btSubmit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });

        //Images
        mAdapterMaintenancePhotoRecycle = new AdapterMaintenancePhotoRecycle(this, createPhotoImageNotesList(mItemNotification), new AdapterMaintenancePhotoRecycle.IAdapterMaintenancePhotos() {
            @Override
            public void OnImageClick(final Vo_MaintenancePhoto mVoImage, View mView) {
                PopupMenu mPopupMenu = new PopupMenu(NotificationNewActivity.this, mView);
                // Every menu item leads to the remove confirmation. The listener returns false
                // after only starting the dialog.
                mPopupMenu.setOnMenuItemClickListener(item -> {
                    AppMessages.messageConfirm(NotificationNewActivity.this, R.string.app_maintenance_remove_image_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            // The fieldId is the slot number set in createPhotoImageNotesList, so
                            // each case clears its matching slot. Other photos are not shifted:
                            // removing slot 2 of three leaves slots 1 and 3, and the next added
                            // photo fills slot 2.
                            switch(mVoImage.getFieldId()){
                                case 1:
                                    mItemNotification.setPhoto1(null);
                                    break;
                                case 2:
                                    mItemNotification.setPhoto2(null);
                                    break;
                                case 3:
                                    mItemNotification.setPhoto3(null);
                                    break;
                                 case 4:
                                    mItemNotification.setPhoto4(null);
                                    break;
                                case 5:
                                    mItemNotification.setPhoto5(null);
                                    break;
                            }
                            //Update DB
                            mItemNotification.setModifiedDate(new Date());
                            mItemNotification.setModifiedBy(getUser_2().getUserName());
                            mItemNotification.update();

                             // The list is rebuilt from the record rather than removing one entry,
                             // so the strip always matches the stored slots.
                             mAdapterMaintenancePhotoRecycle.clear();
                            mAdapterMaintenancePhotoRecycle.updateList(createPhotoImageNotesList(mItemNotification));
                            mAdapterMaintenancePhotoRecycle.notifyDataSetChanged();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                    return false;
                });
                // The listener is attached in all cases, but the menu is inflated and shown only
                // for a record not yet sent, so sent photos cannot be removed.
                if(!mItemNotification.isAlreadySent()) {
                    mPopupMenu.getMenuInflater().inflate(R.menu.menu_item_add_edit_image, mPopupMenu.getMenu());
                    mPopupMenu.show();
                }
            }
        });
        // Horizontal strip with a fixed size and a fading scrollbar for scrolling through up to
        // five thumbnails.
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.mRecyclerViewEmptySupport.setHasFixedSize(true);
        binding.mRecyclerViewEmptySupport.setItemAnimator(new DefaultItemAnimator());
        binding.mRecyclerViewEmptySupport.setScrollBarSize(10);
        binding.mRecyclerViewEmptySupport.setScrollbarFadingEnabled(true);
        binding.mRecyclerViewEmptySupport.setHorizontalScrollBarEnabled(true);
        binding.mRecyclerViewEmptySupport.setLayoutManager(llm);
        binding.mRecyclerViewEmptySupport.setAdapter(mAdapterMaintenancePhotoRecycle);
        mAdapterMaintenancePhotoRecycle.notifyDataSetChanged();

         // A sent notification cannot gain photos, so the add button is hidden.
         if(mItemNotification.isAlreadySent()){
            binding.btAddPhoto.setVisibility(View.GONE);
        }
        binding.btAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The record has five photo slots; the count comes from the adapter, whose
                    // entries match the filled slots.
                    if(mAdapterMaintenancePhotoRecycle.getItemCount() >= 5){
                        showToastError(R.string.app_maintenance_add_maximum_images);
                        return;
                    }
                    Intent intent = ImagePicker.getPickImageIntent(NotificationNewActivity.this);
                    // The picker result comes back through activityLauncher's callback, not
                    // through onActivityResult below. Cancelled results and null bitmaps change
                    // nothing.
                    activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if ( result.getResultCode() == RESULT_OK) {
                                try {
                                    final Bitmap bmImage = ImagePicker.getImageFromResult(NotificationNewActivity.this, result.getResultCode(), result.getData());
                                    if (bmImage == null)
                                        return;
                                    //Update DB
                                    if(StringUtils.isEmpty(mItemNotification.getPhoto1())){
                                        mItemNotification.setPhoto1(Base64Converter.getImageString(bmImage, 80));
                                    } else if(StringUtils.isEmpty(mItemNotification.getPhoto2())){
                                        mItemNotification.setPhoto2(Base64Converter.getImageString(bmImage, 80));
                                    } else if(StringUtils.isEmpty(mItemNotification.getPhoto3())){
                                        mItemNotification.setPhoto3(Base64Converter.getImageString(bmImage, 80));
                                    } else if(StringUtils.isEmpty(mItemNotification.getPhoto4())){
                                        mItemNotification.setPhoto4(Base64Converter.getImageString(bmImage, 80));
                                    } else if(StringUtils.isEmpty(mItemNotification.getPhoto5())){
                                        mItemNotification.setPhoto5(Base64Converter.getImageString(bmImage, 80));
                                    }
                                    mItemNotification.setModifiedDate(new Date());
                                    mItemNotification.setModifiedBy(getUser_2().getUserName());
                                    mItemNotification.update();
                                     // The strip is rebuilt from the updated record so the new
                                     // photo appears in its slot order.
                                     mAdapterMaintenancePhotoRecycle.clear();
                                    mAdapterMaintenancePhotoRecycle.updateList(createPhotoImageNotesList(mItemNotification));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

          //Description
        binding.etDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mItemNotification.setDescription(binding.etDescription.getText().toString());
                mItemNotification.update();
            }
        });


          //Notes
        binding.etDetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mItemNotification.setNotes(binding.etDetails.getText().toString());
                mItemNotification.update();
            }
        });



    }
    /**
     * Checks run in a fixed order: class, object part, item, priority, description, details, then
     * photos. The first failure shows an error and returns without saving. For the two text
     * fields, the OK button puts focus back on the field.
     */
    private void validateAndSubmit(){
        if (binding.tvNotificationClass.getTag() == null) {
            AppMessages.messageError(this, R.string.app_notification_new_error_notf_class, null);
            return;
        }
         if (binding.tvNotificationObjPart.getTag() == null) {
            AppMessages.messageError(this, R.string.app_notification_new_error_notf_obj_part, null);
            return;
        }
          if (binding.tvItemName.getTag() == null) {
            AppMessages.messageError(this, R.string.app_notification_new_error_item, null);
            return;
        }
          if (binding.tvNotificationPriority.getTag() == null) {
            AppMessages.messageError(this, R.string.app_notification_new_error_notf_priority, null);
            return;
        }
         if (StringUtils.isEmpty(binding.etDescription.getText().toString())) {
            AppMessages.messageError(this, R.string.app_notification_new_error_description, new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    binding.etDescription.requestFocus();
                }
            });
            return;
        }
        if (StringUtils.isEmpty(binding.etDetails.getText().toString())) {
            AppMessages.messageError(this, R.string.app_notification_new_error_details, new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    binding.etDetails.requestFocus();
                }
            });
            return;
        }
        // Photos are required only for users holding this permission code; one filled slot out of
        // five is enough.
        if (AppPermissions.hasPermission("MB0100_056")) {
            if (StringUtils.isEmpty(mItemNotification.getPhoto1()) &&
                    StringUtils.isEmpty(mItemNotification.getPhoto2()) &&
                     StringUtils.isEmpty(mItemNotification.getPhoto3()) &&
                      StringUtils.isEmpty(mItemNotification.getPhoto4()) &&
                        StringUtils.isEmpty(mItemNotification.getPhoto5())) {
                AppMessages.messageError(this, R.string.app_notification_new_error_no_images, new DialogMessageError.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        binding.etDetails.requestFocus();
                    }
                });
                return;
            }
        }

        //Update item
        try {
            // These casts rely on the checks above; each tag is known to be non-null here.
            NotificationClass mNotificationClass = (NotificationClass) binding.tvNotificationClass.getTag();
            NotificationObjPart mNotificationObjPart = (NotificationObjPart) binding.tvNotificationObjPart.getTag();
            NotificationPriority mNotificationPriority = (NotificationPriority) binding.tvNotificationPriority.getTag();
            Item mItem = (Item) binding.tvItemName.getTag();

            // The record set in onCreate is used here, so only the modified name and date are
            // stamped and the creation fields are kept.
            if(mItemNotification == null) {
                mItemNotification = new ItemNotification()
                        .setId(null)
                        .setCreateDate(new Date())
                        .setCreatedBy(getUser_2().getLogin());
            } else{
                mItemNotification.setModifiedBy(getUser_2().getUserName())
                        .setModifiedDate(new Date());
            }
            // Every form value is copied from the tags and trimmed text, which overrides anything
            // stored earlier. Sync code, sync date, stop check and the sent flag are reset, so the
            // record counts as pending until the server answers.
            mItemNotification.setCompanyId(getUser_2().getCompanyId().longValue())
                    .setUserId(getUser_2().getId().longValue())
                    .setUserDepartmentId(getUser_2().getDepartmentId() == null ? null : Long.valueOf(getUser_2().getDepartmentId().longValue()))
                    .setNotificationClassId(mNotificationClass.getId())
                    .setNotificationClassCode(mNotificationClass.getCode())
                    .setNotificationObjPartId(mNotificationObjPart.getId())
                    .setNotificationObjPartCode(mNotificationObjPart.getCode())
                    .setNotificationPriorityId(mNotificationPriority.getId())
                    .setNotificationPriorityCode(mNotificationPriority.getCode())
                     .setItemId(mItem.getId().longValue())
                    .setItemCode(mItem.getCode())

                    .setDescription(binding.etDescription.getText().toString().trim())
                    .setNotes(binding.etDetails.getText().toString().trim())

                    .setStopCheck(false)
                    .setSychronizationERPCode(null)
                    .setSychronizationERPDate(null)
                    .setAlreadySent(false);

            //DB
            mItemNotification.save();

            try {
                // The stored record is posted as a one-element list on the AsyncTask thread pool;
                // the callback receives the server's JSON result, or null.
                new TaskItemNotificationUpdate(this, R.string.app_notification_confirm_message_wait, Collections.singletonList(mItemNotification), new TaskItemNotificationUpdate.ITaskItemNotificationUpdate() {
                        @Override
                        public void OnTaskItemNotificationUpdate(JSonItemNotificationUpdate postResult) {
                        if(postResult != null) {
                            if (postResult.getSuccess()) {

                                // The response data maps local record ids to server ids, and the
                                // value is cast to int. For example, local id 12 mapped to 3456
                                // stores 3456 as internalId; a response with no data stores 0.
                                long mIntenalId = postResult.getData() == null ? 0 : postResult.getData().get(mItemNotification.getId()).longValue();
                                mItemNotification.setAlreadySent(true);
                                mItemNotification.setInternalId((int) mIntenalId);
                                mItemNotification.save();

                                //Update Settings
                                Setting mSettings = Application.getApplication().getAppSetting();
                                // Stores the submitted item so the next new notification starts
                                // with it preselected in onCreate.
                                mSettings.setLastNotificationItemSelected(mItemNotification.getItemId().intValue());
                                mSettings.save();

                                 AppMessages.messageInformation(NotificationNewActivity.this, R.string.app_notification_confirm_message_success, new DialogMessageInformation.OnDialogMessage() {
                                    @Override
                                    public void onOKClick() {
                                        // Success, a failed result and a null result all set
                                        // RESULT_OK and finish, so the caller cannot tell them
                                        // apart by result code.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            } else {
                                 AppMessages.messageError(NotificationNewActivity.this, R.string.app_notification_confirm_message_error_success_false, new DialogMessageError.OnDialogMessage() {
                                    @Override
                                    public void onOKClick() {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }
                        } else{
                            AppMessages.messageError(NotificationNewActivity.this, R.string.app_notification_confirm_message_error_generic, new DialogMessageError.OnDialogMessage() {
                                @Override
                                public void onOKClick() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    }
                }
           ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } catch(Throwable throwable){
            throwable.printStackTrace();
        }
    }
    /**
     * Restores the form from a stored record by looking up each id through its DAO. Lookups that
     * return null leave an empty label and a null tag. An exception skips the rest of the setup
     * and is only printed.
     */
    private void loadUINotification(){
        try {
            NotificationClass mNotClass = NotificationClassDAO.getNotificationClass(mItemNotification.getNotificationClassId());
            NotificationObjPart mNotObjPart = NotificationObjPartDAO.getNotificationObjPart(mItemNotification.getNotificationObjPartId());
            NotificationPriority mNotPriority = NotificationPriorityDAO.getNotificationPriority(mItemNotification.getNotificationPriorityId());
             Item mSelectedItem = ItemDAO.selectItem(Integer.valueOf(mItemNotification.getItemId().intValue()));

            binding.tvNotificationClass.setText(mNotClass == null ? null : mNotClass.getNamed());
            binding.tvNotificationClass.setTag(mNotClass);

            binding.tvNotificationObjPart.setText(mNotObjPart == null ? null : mNotObjPart.getNamed());
            binding.tvNotificationObjPart.setTag(mNotObjPart);

            binding.tvNotificationPriority.setText(mNotPriority == null ? null : mNotPriority.getNamed());
            binding.tvNotificationPriority.setTag(mNotPriority);

            binding.tvItemName.setText(mSelectedItem != null ? mSelectedItem.getNamed() : null);
            binding.tvItemName.setTag(mSelectedItem);

            binding.etDescription.setText(mItemNotification.getDescription());
            binding.etDetails.setText(mItemNotification.getNotes());

            //Already Sent
            if(mItemNotification.isAlreadySent()){
                 // The sync date and code lines are filled only when the record has a sync date.
                 if(!StringUtils.isEmpty(mItemNotification.getSychronizationERPDate())){
                    binding.tvSyncDate.setText(String.format(getString(R.string.app_notification_adpter_erp_sync_date),
                            DateUtils.formatDateTimeToString(mItemNotification.getSychronizationERPDate())));
                    binding.tvSyncCode.setText(String.format(getString(R.string.app_notification_adpter_erp_sync_code),
                            mItemNotification.getSychronizationERPCode()));
                }

                 // A sent record locks the class, object-part and priority pickers and hides their
                 // buttons.
                 binding.tvNotificationClass.setEnabled(false);
                binding.btNotificationClass.setVisibility(View.GONE);
                binding.tvNotificationObjPart.setEnabled(false);
                binding.btNotificationObjPart.setVisibility(View.GONE);
                binding.tvNotificationPriority.setEnabled(false);
                binding.btNotificationPriority.setVisibility(View.GONE);

                // For a sent record the sync panel appears only when an ERP sync date exists; the
                // scan panel is always hidden.
                findViewById(R.id.layout_sync).setVisibility(mItemNotification.getSychronizationERPDate() != null ? View.VISIBLE : View.GONE);
                findViewById(R.id.layout_scan).setVisibility(View.GONE);

                 binding.etDescription.setEnabled(false);
                binding.etDetails.setEnabled(false);

                 binding.btSubmit.setVisibility(View.GONE);
            } else {
                // For a record not yet sent, the layout matches a new record: no sync panel, scan
                // panel shown.
                findViewById(R.id.layout_sync).setVisibility(View.GONE);
                findViewById(R.id.layout_scan).setVisibility(View.VISIBLE);

            }
        } catch(Throwable t){
            t.printStackTrace();
        }
    }

    @Override
    public void OnDataWedgeReceiveMessage(String label) {

    }

    /**
     * Handles three request codes: the ZXing camera scan, the continuous-scan screen and the
     * delivery confirmation. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // Null contents means the scan was cancelled; otherwise the trimmed code is
                // treated as a barcode and looked up like any other scan.
                if (result.getContents() != null) {
                    BarcodeReader mBarcodeCaptured = new BarcodeReader();
                    mBarcodeCaptured.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                    mBarcodeCaptured.setBarcode(result.getContents().trim());
                    findItem(mBarcodeCaptured);
                }
            } else if(requestCode == BaseActivity_BarcodeScanner_ContinuosScan.MAPBARCODE_REQUEST){
                if(resultCode == RESULT_OK){
                    try {
                        // The continuous scanner leaves its captures in the BarcodeReader table;
                        // only the first row returned is used.
                        List<BarcodeReader> mList = new ArrayList<>(SQLite.select().from(BarcodeReader.class).queryList());
                        if (!mList.isEmpty()) {
                            findItem(mList.get(0));
                        }
                    } catch(Throwable t){
                        t.printStackTrace();
                    }
                }
            } else if(requestCode == DeliveryConfirmActivity.DELIVERY_CONFIRM_REQUEST_CODE){
                // A confirmed delivery closes this screen too and passes RESULT_OK to the caller.
                if(resultCode == RESULT_OK){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        } catch(Throwable t){
            t.printStackTrace();
        }
    }

    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList, Integer requestCode) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String msg) {

    }

    /**
     * Saves the text fields whenever the screen stops, even for a sent record, so typed text is
     * kept if the screen is left before submit.
     */
    @Override
    protected void onStop(){
        super.onStop();
        try {
            mItemNotification.setDescription(binding.etDescription.getText().toString());
            mItemNotification.setNotes(binding.etDetails.getText().toString());
            mItemNotification.update();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //Scanner results from the RFID and barcode buttons
    private IDialog_Scanner iScannerResultRFID = new IDialog_Scanner() {
        @Override
        public void OnScannerError(AppInit.SCAN_ERROR scan_error, String msg) {
            // Shows the scanner's own error text, not a string resource.
            AppMessages.messageError(NotificationNewActivity.this, msg, null);
        }
        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList) {
            // An empty result is ignored. Several codes open a picker of the matching items; a
            // single code goes straight to findItem. Both paths set only the label and tag, and
            // submit later copies the item into the record.
            if (!barcodeReaderList.isEmpty()) {
                if (barcodeReaderList.size() > 1) {
                     new DialogItemSimple(NotificationNewActivity.this, R.mipmap.ic_launcher, findItemBarcodeList(barcodeReaderList), new DialogItemSimple.IDialogItemSimple() {
                        @Override
                        public void OnDialogItemSimple(Item selectedItem) {
                            if(selectedItem != null){
                                // This path labels the item as "[code] name", not getNamed as the
                                // other paths do.
                                binding.tvItemName.setText("[" + selectedItem.getCode() + "] " + selectedItem.getName());
                                binding.tvItemName.setTag(selectedItem);
                            } else {
                                binding.tvItemName.setText("");
                                binding.tvItemName.setTag(null);
                            }
                        }
                    }).show();
                } else {
                    BarcodeReader mBarcodeCaptured = barcodeReaderList.get(0);
                    NotificationNewActivity.this.findItem(mBarcodeCaptured);
                }
            }
        }

        @Override
        public void OnScannerRFIDResult(List<BarcodeReader> list, Integer requestCode) {

        }
    };

    /**
     * Maps a scanned code to an item in two steps: an ObjTag whose epc or label equals the trimmed
     * code, then the Item with that tag's object id. A missing tag shows an error and keeps the
     * current selection; a tag with no item clears the selection.
     */
    private void findItem(BarcodeReader mBarcodeCaptured){
        if(mBarcodeCaptured == null){
            return;
        }

        try {
            ObjTag mTag =  SQLite.select().from(ObjTag.class)
                    .where(ObjTag_Table.epc.eq(mBarcodeCaptured.getBarcode().trim()))
                    .or(ObjTag_Table.label.eq(mBarcodeCaptured.getBarcode().trim()))
                    .limit(1)
                    .querySingle();
            if (mTag != null) {
                Item mItem = SQLite.select()
                        .from(Item.class)
                        .where(Item_Table.id.eq(mTag.getObjId()))
                         .limit(1)
                        .querySingle();
                if (mItem != null) {
                    binding.tvItemName.setText(mItem.getNamed());
                    binding.tvItemName.setTag(mItem);
                } else {
                    binding.tvItemName.setText("");
                    binding.tvItemName.setTag(null);
                }
            } else {
                AppMessages.messageError(NotificationNewActivity.this, R.string.app_item_not_found_scan, null);
            }
        } catch(Throwable t){
            // Any database error clears the selection, so a half-done lookup never leaves an old
            // item looking confirmed.
            binding.tvItemName.setText("");
            binding.tvItemName.setTag(null);
            t.printStackTrace();
        }
    }
    /**
     * Runs findItem's lookup for each code and collects the items found. Null readers and codes
     * without a tag or item are skipped, and two codes pointing at one item add it twice. Any
     * exception returns an empty list, dropping items already found.
     */
    private List<Item> findItemBarcodeList(List<BarcodeReader> barcodeReaderList){
        List<Item> mListItems = new ArrayList<>();
        try {
            for (BarcodeReader mBarcodeCaptured : barcodeReaderList) {
                if(mBarcodeCaptured == null){
                    continue;
                }
                ObjTag mTag = SQLite.select().from(ObjTag.class)
                        .where(ObjTag_Table.epc.eq(mBarcodeCaptured.getBarcode().trim()))
                        .or(ObjTag_Table.label.eq(mBarcodeCaptured.getBarcode().trim()))
                        .limit(1)
                        .querySingle();
                if (mTag != null) {
                    Item mItem = SQLite.select()
                            .from(Item.class)
                            .where(Item_Table.id.eq(mTag.getObjId()))
                            .limit(1)
                            .querySingle();
                    if (mItem != null) {
                        mListItems.add(mItem);
                    }
                }
            }
        } catch(Throwable t){
            return new ArrayList<>();
        }
        return mListItems;
    }

    /**
     * Lists the filled photo slots in order 1 to 5, skipping empty ones. Each entry carries its
     * slot number, which the remove handler reads back through getFieldId.
     */
    private List<Vo_MaintenancePhoto> createPhotoImageNotesList(ItemNotification mItemNotification){
        List<Vo_MaintenancePhoto> mList = new ArrayList<>();
        if(!StringUtils.isEmpty(mItemNotification.getPhoto1()))
            mList.add(new Vo_MaintenancePhoto(1, 99, 1, mItemNotification.getPhoto1()));
        if(!StringUtils.isEmpty(mItemNotification.getPhoto2()))
            mList.add(new Vo_MaintenancePhoto(2, 99, 2, mItemNotification.getPhoto2()));
        if(!StringUtils.isEmpty(mItemNotification.getPhoto3()))
            mList.add(new Vo_MaintenancePhoto(3, 99, 3, mItemNotification.getPhoto3()));
        if(!StringUtils.isEmpty(mItemNotification.getPhoto4()))
            mList.add(new Vo_MaintenancePhoto(4, 99, 4, mItemNotification.getPhoto4()));
        if(!StringUtils.isEmpty(mItemNotification.getPhoto5()))
            mList.add(new Vo_MaintenancePhoto(5, 99, 5, mItemNotification.getPhoto5()));
        return mList;
    }

}
