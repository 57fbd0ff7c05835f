/*
 * Edits the general fields of one item: code, name, serial, type and category, lookup fields such
 * as group, department, condition, status, cost center, custodians and locations, plus a main
 * image and extra photos. onCreateView reads the new and clone flags and a zone id from the
 * arguments and takes the item from ItemNewEditActivity. It then clears the fields, sets up
 * images, permission-based visibility and click handlers, and finally populateScreen fills the
 * fields from the item and, for a new item, from stored ItemSettings defaults. Each lookup field
 * opens a search dialog and writes the chosen object and its display text back into the field.
 * Image picks, camera shots and ZXing scans return through onActivityResult, which routes them by
 * request code into the shared mItemSelected and then rebuilds the image views through
 * reloadImages.
 */
package com.melmerix.hub.logistics.activities.item;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Item_Photo_Recycle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CostCenterDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DepartmentDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.GroupDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemSettingsDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_TypeCategory_Search;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;
import logistics.hub.melmerix.com.hublib.model.app.ItemSettings;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.ImagePicker;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsEditText;
import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;

/**
 * Extends FragmentSupport, which supplies rootView, mContext, getSettings and mCurrentPhotoImage,
 * all used below without being declared here.
 */
public class ItemNewEditGeneralFragment extends FragmentSupport {

    /**
     * Request codes for the photo picker: one adds a secondary photo and the other replaces the
     * main image, and onActivityResult tells them apart only by these values.
     */
    private static final int PICK_IMAGE_ID = 234;
    private static final int PICK_MAIN_IMAGE_ID = 235;
    /**
     * Static, so it is shared by every instance and is set only through newInstance. The photo
     * buttons start the picker only while it is non-null, and the hardware scanner dialog is shown
     * on it.
     */
    private static BaseLocalActivity mainActivity;
    /**
     * Item being edited, taken from ItemNewEditActivity in onCreateView. Handlers in this fragment
     * change it in place, and several of them save it right away.
     */
    private Item mItemSelected;
    /**
     * Zone id from the arguments. For a new item with stored settings, populateScreen uses a value
     * above zero for both the home and the current location.
     */
    private Integer mItemZoneId;
    /**
     * mNewItem comes from ITEM_NEW_EDIT and mIsClone from ITEM_NEW_CLONE. Either one lets a
     * generated or scanned code replace the current code without a confirmation dialog.
     */
    private boolean mIsClone, mNewItem;
    private RecyclerViewEmptySupport recyclerView;
    /**
     * Photos shown in the horizontal list. reloadImages empties it and then replaces it with a
     * fresh query each time.
     */
    private List<Image> mPhotoList;
    private Button bt_add_photo, bt_add_main_photo;
    private Adapter_Item_Photo_Recycle adapterPhotos;

    /**
     * Request codes for ZXing camera scans of the code, the auxiliary id and the serial.
     * onActivityResult switches on them, so they must stay distinct from each other and from the
     * picker and camera codes.
     */
    private final int mScanCodeReqCode = 0xFFFF;
    private final int mScanAuxCodeReqCode = 0xEEEE;
    private final int mScanSerialReqCode = 0xEEDD;

    /**
     * Builds the fragment with the given arguments, which onCreateView reads for ITEM_NEW_EDIT,
     * ITEM_NEW_CLONE and ITEM_NEW_ZONE_ID. The activity goes into the static field rather than
     * into the arguments, so the latest call sets it for all instances.
     */
    public static ItemNewEditGeneralFragment newInstance(BaseLocalActivity main, Bundle bundle) {
        ItemNewEditGeneralFragment pane = new ItemNewEditGeneralFragment();
        pane.setArguments(bundle);
        mainActivity = main;
        return pane;
    }

    /**
     * Inflates the layout only once and reuses rootView afterwards. It re-reads the arguments and
     * the selected item and repeats all setup on every call, so the fields are cleared and
     * refilled each time the view is requested.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup android_container, Bundle savedInstanceState) {

        // Creating the view only when rootView is null keeps the same view tree, with its
        // listeners, across repeated calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_new_edit_general, android_container, false);
            mContext = inflater.getContext();
        }
        // getBoolean returns false for a missing key, so absent flags mean an existing item that
        // is not a clone.
        mNewItem = getArguments().getBoolean("ITEM_NEW_EDIT");
        mIsClone = getArguments().getBoolean("ITEM_NEW_CLONE");
        // getInt returns 0 for a missing key, and populateScreen treats 0 as no zone because it
        // requires a value above zero.
        mItemZoneId = getArguments().getInt("ITEM_NEW_ZONE_ID");
        // Taken from a static getter on the activity, so this fragment edits the same object the
        // activity returns rather than a copy of its own.
        mItemSelected = ItemNewEditActivity.getItemSelected();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        bt_add_photo = rootView.findViewById(R.id.bt_add_photo);
        bt_add_main_photo = rootView.findViewById(R.id.bt_add_main_photo);

        // Empties every listed field before populateScreen refills them, so a reused rootView
        // keeps no values from an earlier call. Any field with no matching value on the item stays
        // empty.
        UtilsEditText.clearTexts(rootView,
                R.id.et_code,
                R.id.et_name,
                R.id.et_serial,
                R.id.et_name,
                R.id.et_type_category,
                R.id.et_group,
                R.id.et_department,
                R.id.et_condition,
                R.id.et_status,
                R.id.et_cost_center,
                R.id.et_custody_owner,
                R.id.et_custody_assigned,
                R.id.et_home_location,
                R.id.et_current_location,
                R.id.et_notes);

        // Horizontal orientation puts the photos in one sideways-scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The order matters: images, icons and visibility come first, then the listeners, and
        // populateScreen runs last so the clear step above cannot wipe its values.
        implementMethods();
        implementClicks();
        populateScreen(mItemSelected);

        // Picks the first focused field. With auto code generation on, a new item starts at the
        // name because its code needs no typing. Without it, a new item starts at the code, and an
        // existing item always starts at the name.
        if (mNewItem) {
            if (getSettings().isNewItemGenerateAutoCode()) {
                rootView.findViewById(R.id.et_name).requestFocus();
            } else {
                rootView.findViewById(R.id.et_code).requestFocus();
            }
        } else {
            rootView.findViewById(R.id.et_name).requestFocus();
        }
        return rootView;
    }

    /**
     * Loads the images and puts a search icon at the right end of each lookup field, marking it as
     * one that opens a dialog. It then applies the permission-based hiding.
     */
    private void implementMethods() {
        reloadImages();
        ((TextView) rootView.findViewById(R.id.et_type_category)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_group)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_department)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_condition)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_status)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_cost_center)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_custody_owner)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_custody_assigned)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_home_location)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
        ((TextView) rootView.findViewById(R.id.et_current_location)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);

        itemVisibility();
    }

    /**
     * Rebuilds both image views: the main image from the item's image string, and the photo list
     * from ImageDAO. Each image change in this fragment ends with a call here. The call also
     * registers the main image click listener again and creates a new adapter each time.
     */
    private void reloadImages() {

        // Empties the previous list before the field is pointed at a new query result further
        // down.
        if (mPhotoList != null) {
            mPhotoList.clear();
        }

        // With no item selected, the main image shows the no-image drawable. The same drawable is
        // used for an empty image string and for any decode or load failure.
        if (mItemSelected == null) {
            ((ImageView) rootView.findViewById(R.id.iv_image_item)).setImageResource(R.drawable.ic_no_image);
        } else if (!StringUtils.isEmpty(mItemSelected.getImage())) {
            try {
                // An image string longer than 30 characters is decoded as Base64 bitmap data. A
                // shorter one is used as a name under the server cache; for example a 12-character
                // value becomes the file part of /cache/<value>.jpg.
                if (mItemSelected.getImage().length() > 30) {
                    Bitmap bmp = Base64Converter.getImageBitmap(mItemSelected.getImage());
                    ((ImageView) rootView.findViewById(R.id.iv_image_item)).setImageBitmap(bmp);
                } else {
                    // The %1$s placeholder in the path returned by apiBaseUrl is filled with the
                    // image string. Glide loads it asynchronously and falls back to the no-image
                    // drawable if the load fails.
                    String url = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), mItemSelected.getImage());
                    Glide.with(this).load(url).error(R.drawable.ic_no_image)
                            .into((ImageView) rootView.findViewById(R.id.iv_image_item));
                }
            } catch (Exception ex) {
                ((ImageView) rootView.findViewById(R.id.iv_image_item)).setImageResource(R.drawable.ic_no_image);
            }
        } else {
            ((ImageView) rootView.findViewById(R.id.iv_image_item)).setImageResource(R.drawable.ic_no_image);
        }

        // Tapping the main image opens a popup menu anchored to it. Choosing from the menu leads
        // to a removal confirmation.
        rootView.findViewById(R.id.iv_image_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no main image there is nothing to remove, so no menu opens.
                if (StringUtils.isEmpty(mItemSelected.getImage())) {
                    return;
                }

                View btn_image_option = rootView.findViewById(R.id.iv_image_item);
                PopupMenu popup = new PopupMenu(mContext, btn_image_option);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    // The chosen menu item is not inspected, so any entry in the menu leads to the
                    // removal prompt.
                    public boolean onMenuItemClick(MenuItem item) {

                        AppMessages.messageConfirm(mContext, R.string.app_item_edit_remove_image_main_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                            @Override
                            public void onYesClick() {
                                // Clears the image string and its hash, flags the image as changed
                                // and resets its update value. The reload then shows the no-image
                                // drawable. The item itself is not saved in this handler.
                                mItemSelected.setImage(null);
                                mItemSelected.setImageHash(null);
                                mItemSelected.setObjImageUpdate(true);
                                mItemSelected.setImageUpdated(null);
                                reloadImages();
                            }

                            @Override
                            public void onNoClick() {
                            }
                        });
                        // Returning false reports the click as not consumed; the confirmation
                        // dialog has already been shown by then.
                        return false;
                    }
                });
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.menu_item_add_edit_image, popup.getMenu());
                //displaying the popup
                popup.show();
            }
        });

        // With no item selected, the query uses -1 as the item id.
        mPhotoList = ImageDAO.getAllValidImages(mItemSelected == null ? -1 : mItemSelected.getId());

        // The adapter callback receives the tapped image and its view. The view is tagged with the
        // image, and the popup is anchored to that row.
        adapterPhotos = new Adapter_Item_Photo_Recycle(mContext, mPhotoList, (image, view) -> {
            view.setTag(image);
            PopupMenu popup = new PopupMenu(mContext, view);
            //adding click listener
            popup.setOnMenuItemClickListener(item -> {
                AppMessages.messageConfirm(mContext, R.string.app_item_edit_remove_image_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        // A secondary photo is marked deleted, saved at once, and the item is
                        // flagged as updated. A primary image instead clears the item's own image
                        // string and flags the image change, as the main image menu does.
                        if (!image.isPrimary()) {
                            image.setDeleted(true);
                            image.save();
                            mItemSelected.setObjUpdate(true);
                        } else {
                            mItemSelected.setImage(null);
                            mItemSelected.setObjImageUpdate(true);
                            mItemSelected.setImageUpdated(null);
                        }
                        // Reloading queries the photos again, so the list reflects the stored
                        // state after the change.
                        reloadImages();
                    }

                    @Override
                    public void onNoClick() {
                    }
                });
                return false;
            });

            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.menu_item_add_edit_image, popup.getMenu());
            //displaying the popup
            popup.show();
        });

        // A fresh adapter is attached on every reload, and notifyDataSetChanged makes the list
        // draw the new rows.
        recyclerView.setAdapter(adapterPhotos);
        adapterPhotos.notifyDataSetChanged();
    }

    /**
     * Registers handlers for every tappable field and button. Each lookup handler passes the
     * field's current tag to its dialog as the present choice. On selection it stores the chosen
     * object, together with its display text, in the same field.
     */
    private void implementClicks() {
        rootView.findViewById(R.id.et_type_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type and category are picked together: the dialog returns a category, its parent
                // type is looked up from the category's type id, and the field shows "Type /
                // Category". Picking a category also resets the item's custom fields.
                AppDialogManager.showDialogTypeCategoty(mContext, (Category) rootView.findViewById(R.id.et_type_category).getTag(), false, new Dialog_TypeCategory_Search.ILocationSearch() {
                    @Override
                    public void OnLocationSearchSelected(Category node) {
                        Type parent = TypeDAO.getType(node.getTypeId());
                        UtilsEditText.setText(rootView, R.id.et_type_category, node, parent.getName() + " / " + node.getName());

                        clearItemCustomFieldAndAddByCategory(node);
                    }

                    @Override
                    public void OnLocationSearchMultipleSelection(ArrayList<Category> selecteds) {
                    }
                });
            }
        });

        rootView.findViewById(R.id.et_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group, department, cost center and both custodian fields handle the clear
                // callback by dropping the tag and emptying the text. Condition, status and both
                // locations leave the clear callback empty, so a clear keeps the previous value.
                AppDialogManager.showDialogGroup(mContext, (Group) rootView.findViewById(R.id.et_group).getTag(), R.string.app_dialog_select_group, true, false, new BaseDialogSearch.IDialogResult() {
                    @Override
                    public void OnDialogItemSelected(Object node) {
                        Group putGroup = (Group) node;
                        UtilsEditText.setText(rootView, R.id.et_group, node, putGroup.getName());
                    }

                    @Override
                    public void OnDialogItemClear() {
                        // A null object and empty text leave the field with no selection.
                        UtilsEditText.setText(rootView, R.id.et_group, null, "");
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList selectedIds) {
                    }
                });
            }
        });

        rootView.findViewById(R.id.et_department).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogManager.showDialogSimpleDepartment(mContext, (Department) rootView.findViewById(R.id.et_department).getTag(), R.string.app_dialog_select_department, true, new BaseDialogSearch.IDialogResult() {
                    @Override
                    public void OnDialogItemSelected(Object node) {
                        Department putDepartment = (Department) node;
                        UtilsEditText.setText(rootView, R.id.et_department, node, putDepartment.getName());
                    }

                    @Override
                    public void OnDialogItemClear() {
                        UtilsEditText.setText(rootView, R.id.et_department, null, "");
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList selectedIds) {
                    }
                });
            }
        });

        rootView.findViewById(R.id.et_condition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogManager.showDialogCondition(mContext, (Condition) rootView.findViewById(R.id.et_condition).getTag(), R.string.app_dialog_select_condition, false, new BaseDialogSearch.IDialogResult() {
                    @Override
                    public void OnDialogItemSelected(Object node) {
                        Condition putCondition = (Condition) node;
                        UtilsEditText.setText(rootView, R.id.et_condition, node, putCondition.getName());
                    }

                    @Override
                    public void OnDialogItemClear() {
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList selectedIds) {
                    }
                });
            }
        });

        rootView.findViewById(R.id.et_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status shows the disposition through getNamed rather than getName, the same way
                // populateScreen fills this field.
                AppDialogManager.showDialogDisposition(mContext, (Disposition) rootView.findViewById(R.id.et_status).getTag(), R.string.app_dialog_select_status, false, new BaseDialogSearch.IDialogResult() {
                    @Override
                    public void OnDialogItemSelected(Object node) {
                        Disposition putDisposition = (Disposition) node;
                        UtilsEditText.setText(rootView, R.id.et_status, node, putDisposition.getNamed());
                    }

                    @Override
                    public void OnDialogItemClear() {
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList selectedIds) {
                    }
                });
            }
        });

        rootView.findViewById(R.id.et_cost_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is typed to CostCenter, so the callback receives the object without
                // a cast, unlike the untyped group and department callbacks above.
                AppDialogManager.showDialogCostCenter(mContext, (CostCenter) rootView.findViewById(R.id.et_cost_center).getTag(), R.string.app_dialog_select_cost_center, true, new BaseDialogSearch.IDialogResult<CostCenter>() {
                    @Override
                    public void OnDialogItemSelected(CostCenter node) {
                        UtilsEditText.setText(rootView, R.id.et_cost_center, node, node.getName());
                    }

                    @Override
                    public void OnDialogItemClear() {
                        UtilsEditText.setText(rootView, R.id.et_cost_center, null, "");
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<CostCenter> selectedIds) {
                    }
                });
            }
        });

        rootView.findViewById(R.id.et_custody_owner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner and assigned custodian fields open the same custodian dialog with the
                // same title; only the field written differs.
                AppDialogManager.showDialogCustodian(mContext, (Custodian) rootView.findViewById(R.id.et_custody_owner).getTag(), R.string.app_dialog_select_custody, true, new BaseDialogSearch.IDialogResult<Custodian>() {
                    @Override
                    public void OnDialogItemSelected(Custodian node) {
                        UtilsEditText.setText(rootView, R.id.et_custody_owner, node, node.getName());
                    }

                    @Override
                    public void OnDialogItemClear() {
                        UtilsEditText.setText(rootView, R.id.et_custody_owner, null, "");
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<Custodian> selectedIds) {
                    }
                });
            }
        });

        rootView.findViewById(R.id.et_custody_assigned).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogManager.showDialogCustodian(mContext, (Custodian) rootView.findViewById(R.id.et_custody_assigned).getTag(), R.string.app_dialog_select_custody, true, new BaseDialogSearch.IDialogResult<Custodian>() {
                    @Override
                    public void OnDialogItemSelected(Custodian node) {
                        UtilsEditText.setText(rootView, R.id.et_custody_assigned, node, node.getName());
                    }

                    @Override
                    public void OnDialogItemClear() {
                        UtilsEditText.setText(rootView, R.id.et_custody_assigned, null, "");
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<Custodian> selectedIds) {
                    }
                });
            }
        });

        rootView.findViewById(R.id.et_home_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogManager.showDialogLocation(mContext, (Zone) rootView.findViewById(R.id.et_home_location).getTag(), R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {
                    @Override
                    public void OnDialogItemSelected(Zone node) {
                        // For a new item, choosing the home location also sets the current
                        // location to the same zone. For an existing item only the home location
                        // changes.
                        if (mNewItem) {
                            UtilsEditText.setText(rootView, R.id.et_home_location, node, node.getName());
                            UtilsEditText.setText(rootView, R.id.et_current_location, node, node.getName());
                        } else {
                            UtilsEditText.setText(rootView, R.id.et_home_location, node, node.getName());
                        }
                    }

                    @Override
                    public void OnDialogItemClear() {
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<Zone> selectedIds) {
                    }
                });
            }
        });

        // The current location only ever updates itself, whether or not the item is new.
        rootView.findViewById(R.id.et_current_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogManager.showDialogLocation(mContext, (Zone) rootView.findViewById(R.id.et_current_location).getTag(), R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {
                    @Override
                    public void OnDialogItemSelected(Zone node) {
                        UtilsEditText.setText(rootView, R.id.et_current_location, node, node.getName());
                    }

                    @Override
                    public void OnDialogItemClear() {
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<Zone> selectedIds) {
                    }
                });
            }
        });

        //region[ Image Buttons ]
        bt_add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera permission is checked before the picker opens. Without it an error is
                // shown and nothing starts.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    AppMessages.messageError(mContext, "The app is not allowed to access your device's camera. Check the application permissions and try again.", null);
                    return;
                }

                // The five-photo limit applies only once the item has a main image. It counts the
                // valid images stored for the item, so five stored photos block a sixth.
                if (!StringUtils.isEmpty(mItemSelected.getImage())) {
                    int size = ImageDAO.getAllValidImages(mItemSelected.getId()).size();
                    if (size >= 5) {
                        AppMessages.messageError(mContext, R.string.app_item_edit_images_max, null);
                        return;
                    }
                }

                // The picker starts only while the static activity is set. Any exception from
                // building or starting the intent is only logged, and the result returns under
                // PICK_IMAGE_ID.
                if (mainActivity != null) {
                    try {
                        Intent chooseImageIntent = ImagePicker.getPickImageIntent(getContext());
                        startActivityForResult(chooseImageIntent, PICK_IMAGE_ID);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        // Same checks as the photo button, but the result returns under PICK_MAIN_IMAGE_ID, which
        // replaces the main image instead of adding a photo.
        bt_add_main_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    AppMessages.messageError(mContext, "The app is not allowed to access your device's camera. Check the application permissions and try again.", null);
                    return;
                }

                if (!StringUtils.isEmpty(mItemSelected.getImage())) {
                    int size = ImageDAO.getAllValidImages(mItemSelected.getId()).size();
                    if (size >= 5) {
                        AppMessages.messageError(mContext, R.string.app_item_edit_images_max, null);
                        return;
                    }
                }

                if (mainActivity != null) {
                    try {
                        Intent chooseImageIntent = ImagePicker.getPickImageIntent(getContext());
                        startActivityForResult(chooseImageIntent, PICK_MAIN_IMAGE_ID);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        //endregion

        //region[ BarCode Buttons ]
        rootView.findViewById(R.id.et_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying happens only while the code field is disabled, that is read-only. An
                // enabled field keeps normal editing, and an empty one has nothing to copy.
                if (rootView.findViewById(R.id.et_code).isEnabled()) {
                    return;
                }

                if (StringUtils.isEmpty(((EditText) rootView.findViewById(R.id.et_code)).getText().toString())) {
                    return;
                }

                try {
                    // The clip is labelled with the item code string resource, and a toast
                    // confirms the copy. Failures are only logged, with no message to the user.
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText(getString(R.string.app_item_code), ((EditText) rootView.findViewById(R.id.et_code)).getText().toString());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getContext(), getString(R.string.app_item_edit_code_copy_clipboard), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        // Generates a code from the current time in whole seconds; for example 1234567890123 ms
        // becomes "1234567890". New and cloned items take it at once. An existing item asks first,
        // because the new code would replace the one it already has.
        rootView.findViewById(R.id.ib_new_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mNewItem || mIsClone) {
                    mItemSelected.setCode(String.valueOf(System.currentTimeMillis() / 1000L));
                    UtilsEditText.setEditText(rootView, R.id.et_code, mItemSelected.getCode());
                } else {
                    AppMessages.messageConfirm(mContext, R.string.app_item_edit_generate_code, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            mItemSelected.setCode(String.valueOf(System.currentTimeMillis() / 1000L));
                            UtilsEditText.setEditText(rootView, R.id.et_code, mItemSelected.getCode());
                        }

                        @Override
                        public void onNoClick() {
                        }
                    });
                }
            }
        });

        // The scan buttons may be absent from the layout, so each listener is attached only when
        // its view exists.
        if (rootView.findViewById(R.id.bt_scan_code) != null) {
            rootView.findViewById(R.id.bt_scan_code).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With the mobile barcode setting, the scan uses the phone camera through
                    // ZXing and returns in onActivityResult. Otherwise a scanner dialog reports
                    // its reads through the IDialog_Scanner callback.
                    if (getSettings().getBarcodeType().equals(AppInit.BARCODE_SCANNER_MOBILE)) {
                        initScannerBarcodeCamera(mScanCodeReqCode);
                    } else {
                        // 99999 is passed as the request code and checked again in the callback,
                        // so only this scan's result sets the code. On this path an existing
                        // item's code is replaced without the confirmation used by the camera
                        // path.
                        AppDialogManager.showScannerProgress(mainActivity, AppInit.SCAN_TYPE.BARCODE, 99999, false, new IDialog_Scanner() {
                            @Override
                            public void OnScannerRFIDResult(List<BarcodeReader> rfids) {

                            }

                            @Override
                            public void OnScannerRFIDResult(List<BarcodeReader> rfids, Integer requestCode) {

                                if (requestCode.equals(99999)) {
                                    if (rfids == null) {
                                        return;
                                    }
                                    if (rfids.isEmpty()) {
                                        return;
                                    }

                                    // When the scanner returns several reads, only the first one
                                    // is used.
                                    BarcodeReader barcodeReader = rfids.get(0);
                                    mItemSelected.setCode(barcodeReader.getBarcode());
                                    UtilsEditText.setEditText(rootView, R.id.et_code, mItemSelected.getCode());
                                }
                            }

                            @Override
                            public void OnScannerError(AppInit.SCAN_ERROR errorType, String errorMessage) {

                            }
                        });
                    }
                }
            });
        }

        // The auxiliary id always scans through the camera, whatever barcode setting is active.
        // The result is stored as the item's property.
        if (rootView.findViewById(R.id.bt_scan_auxcode) != null) {
            rootView.findViewById(R.id.bt_scan_auxcode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initScannerBarcodeCamera(mScanAuxCodeReqCode);
                }
            });
        }

        if (rootView.findViewById(R.id.bt_scan_serial) != null) {
            rootView.findViewById(R.id.bt_scan_serial).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getSettings().getBarcodeType().equals(AppInit.BARCODE_SCANNER_MOBILE)) {
                        initScannerBarcodeCamera(mScanSerialReqCode);
                    } else {
                        // Same flow as the code scan, with its own request code 999991, so the
                        // result is written to the serial instead.
                        AppDialogManager.showScannerProgress(mainActivity, AppInit.SCAN_TYPE.BARCODE, 999991, false, new IDialog_Scanner() {
                            @Override
                            public void OnScannerRFIDResult(List<BarcodeReader> rfids) {

                            }

                            @Override
                            public void OnScannerRFIDResult(List<BarcodeReader> rfids, Integer requestCode) {

                                if (requestCode.equals(999991)) {
                                    if (rfids == null) {
                                        return;
                                    }
                                    if (rfids.isEmpty()) {
                                        return;
                                    }

                                    BarcodeReader barcodeReader = rfids.get(0);
                                    mItemSelected.setSerial(barcodeReader.getBarcode());
                                    UtilsEditText.setEditText(rootView, R.id.et_serial, mItemSelected.getSerial());
                                }
                            }

                            @Override
                            public void OnScannerError(AppInit.SCAN_ERROR errorType, String errorMessage) {

                            }
                        });
                    }
                }
            });
        }
        //endregion
    }

    /**
     * Replaces the item's custom fields with one row for each custom field defined for the chosen
     * category, each starting at that field's default value. It then asks the custom fields
     * fragment to redraw. The rows are saved immediately, independent of when the item itself is
     * saved.
     */
    private void clearItemCustomFieldAndAddByCategory(Category node) {

        try {
            // Deleting first means fields left over from the previous category do not remain next
            // to the new ones.
            ItemCustomFieldDAO.deleteByItem(mItemSelected.getId());
            List<CategoryCustomField> categoryCustomFields = CategoryCustomFieldDAO.listByCategory(node.getId());
            for (CategoryCustomField ccf : categoryCustomFields) {
                ItemCustomField itemCustomField = new ItemCustomField();
                itemCustomField.setItemId((int) (System.currentTimeMillis() / 1000L));
                itemCustomField.setCategoryCustomFieldId(ccf.getId());
                itemCustomField.setItemId(mItemSelected.getId());
                // The category's default value becomes the starting value, so a category with
                // three custom fields yields three saved rows holding those defaults.
                itemCustomField.setValue(ccf.getDefaultValue());
                itemCustomField.save();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The custom fields fragment is reached through a static getter on the activity. If that
        // call fails, the exception is only logged.
        try {
            ItemNewEditActivity.getmItemNewEditCustomFieldsFragment().refreshCustomFields();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides field rows based on permission codes checked through AppPermissions. The serial row is
     * hidden only when the first code is granted and the second is not. Each of the other rows is
     * hidden when its own single code is granted.
     */
    private void itemVisibility() {
        if (AppPermissions.hasPermission("CP0020_053")) {
            if (!AppPermissions.hasPermission("CP0020_098")) {
                rootView.findViewById(R.id.layoutSerial).setVisibility(View.GONE);
            }
        }
        if (AppPermissions.hasPermission("CP0020_024")) {
            rootView.findViewById(R.id.layoutGroup).setVisibility(View.GONE);
        }
        if (AppPermissions.hasPermission("CP0020_025")) {
            rootView.findViewById(R.id.layoutDepartment).setVisibility(View.GONE);
        }
        if (AppPermissions.hasPermission("CP0020_026")) {
            rootView.findViewById(R.id.layoutCostCenter).setVisibility(View.GONE);
        }
        if (AppPermissions.hasPermission("CP0020_027")) {
            rootView.findViewById(R.id.layoutCustodyOwner).setVisibility(View.GONE);
        }
        if (AppPermissions.hasPermission("CP0020_028")) {
            rootView.findViewById(R.id.layoutCustodyAssigned).setVisibility(View.GONE);
        }
    }

    /**
     * Resolves each lookup id through its DAO, using -1 when the id is null. For a new item,
     * stored ItemSettings defaults then replace those values. Only non-null lookups are written,
     * so unresolved fields stay as cleared in onCreateView. Any throwable, for example from a null
     * item, is logged and leaves the remaining fields unfilled.
     */
    private void populateScreen(Item item) {
        try {

            Type itemType = TypeDAO.getType(item.getObjTypeId() == null ? -1 : item.getObjTypeId());
            Category itemCategory = CategoryDAO.getCategory(item.getObjCategoryId() == null ? -1 : item.getObjCategoryId());
            Group itemGroup = GroupDAO.getGroup(item.getObjGroupId() == null ? -1 : item.getObjGroupId());
            Department itemDepartment = DepartmentDAO.getDepartment(item.getObjDepartmentId() == null ? -1 : item.getObjDepartmentId());
            Condition itemCondition = ConditionDAO.getCondition(item.getObjConditionId() == null ? -1 : item.getObjConditionId());
            Disposition itemDisposition = DispositionDAO.getDisposition(item.getObjDispositionId() == null ? -1 : item.getObjDispositionId());
            CostCenter itemCostCenter = CostCenterDAO.getCostCenter(item.getObjCostCenterId() == null ? -1 : item.getObjCostCenterId());
            Custodian itemCustodyOwner = CustodianDAO.getCustodian(item.getObjCustodyOwnerId() == null ? -1 : item.getObjCustodyOwnerId());
            Custodian itemCustodyAssigned = CustodianDAO.getCustodian(item.getObjCustodyAssigId() == null ? -1 : item.getObjCustodyAssigId());
            Zone itemZoneHome = ZoneDAO.getZone(item.getZoneHomeId() == null ? -1 : item.getZoneHomeId());
            Zone itemZoneCurrent = ZoneDAO.getZone(item.getZoneCurrentId() == null ? -1 : item.getZoneCurrentId());

            // Defaults apply only when mNewItem is set; otherwise the lookups resolved from the
            // item are kept.
            if (mNewItem) {
                ItemSettings itemSettings = ItemSettingsDAO.getSettings();
                // When no settings exist, a row with id 1 is created and saved. No defaults apply
                // on that pass, and neither does the zone from the arguments.
                if (itemSettings == null) {
                    itemSettings = new ItemSettings();
                    itemSettings.setId(1);
                    itemSettings.save();
                } else {
                    // Each default overrides the item's value only when the setting is non-null,
                    // so an unset default leaves the item's lookup in place.
                    if (itemSettings.getObjTypeId() != null) {
                        itemType = TypeDAO.getType(itemSettings.getObjTypeId());
                    }
                    if (itemSettings.getObjCategoryId() != null) {
                        itemCategory = CategoryDAO.getCategory(itemSettings.getObjCategoryId());
                    }
                    if (itemSettings.getObjGroupId() != null) {
                        itemGroup = GroupDAO.getGroup(itemSettings.getObjGroupId());
                    }
                    if (itemSettings.getObjDepartmentId() != null) {
                        itemDepartment = DepartmentDAO.getDepartment(itemSettings.getObjDepartmentId());
                    }
                    if (itemSettings.getObjConditionId() != null) {
                        itemCondition = ConditionDAO.getCondition(itemSettings.getObjConditionId());
                    }
                    if (itemSettings.getObjDispositionId() != null) {
                        itemDisposition = DispositionDAO.getDisposition(itemSettings.getObjDispositionId());
                    }
                    if (itemSettings.getObjCostCenterId() != null) {
                        itemCostCenter = CostCenterDAO.getCostCenter(itemSettings.getObjCostCenterId());
                    }
                    if (itemSettings.getObjCustodyOwnerId() != null) {
                        itemCustodyOwner = CustodianDAO.getCustodian(itemSettings.getObjCustodyOwnerId());
                    }
                    if (itemSettings.getObjCustodyAssigId() != null) {
                        itemCustodyAssigned = CustodianDAO.getCustodian(itemSettings.getObjCustodyAssigId());
                    }
                    if (itemSettings.getObjZoneHomeId() != null) {
                        itemZoneHome = ZoneDAO.getZone(itemSettings.getObjZoneHomeId());
                    }
                    if (itemSettings.getObjZoneCurrentId() != null) {
                        itemZoneCurrent = ZoneDAO.getZone(itemSettings.getObjZoneCurrentId());
                    }
                    // A zone from the arguments takes precedence over the stored home and current
                    // defaults. For example, ITEM_NEW_ZONE_ID 7 sets both fields to zone 7, while
                    // 0 keeps the settings.
                    if (mItemZoneId != null && mItemZoneId > 0) {
                        itemZoneHome = ZoneDAO.getZone(mItemZoneId);
                        itemZoneCurrent = ZoneDAO.getZone(mItemZoneId);
                    }
                }
            }

            // Code, name and serial come straight from the item; the lookups below use the objects
            // resolved above.
            UtilsEditText.setEditText(rootView, R.id.et_code, item.getCode());
            UtilsEditText.setEditText(rootView, R.id.et_name, item.getName());
            UtilsEditText.setEditText(rootView, R.id.et_serial, item.getSerial());

            // Type and category are filled only when both resolve, so a category without its type
            // leaves the field empty.
            if (itemType != null && itemCategory != null) {
                UtilsEditText.setText(rootView, R.id.et_type_category, itemCategory, itemType.getName() + " / " + itemCategory.getName());
            }
            if (itemGroup != null) {
                UtilsEditText.setText(rootView, R.id.et_group, itemGroup, itemGroup.getName());
            }
            if (itemDepartment != null) {
                UtilsEditText.setText(rootView, R.id.et_department, itemDepartment, itemDepartment.getName());
            }
            if (itemCondition != null) {
                UtilsEditText.setText(rootView, R.id.et_condition, itemCondition, itemCondition.getName());
            }
            if (itemDisposition != null) {
                UtilsEditText.setText(rootView, R.id.et_status, itemDisposition, itemDisposition.getNamed());
            }
            if (itemCostCenter != null) {
                UtilsEditText.setText(rootView, R.id.et_cost_center, itemCostCenter, itemCostCenter.getName());
            }
            if (itemCustodyOwner != null) {
                UtilsEditText.setText(rootView, R.id.et_custody_owner, itemCustodyOwner, itemCustodyOwner.getName());
            }
            if (itemCustodyAssigned != null) {
                UtilsEditText.setText(rootView, R.id.et_custody_assigned, itemCustodyAssigned, itemCustodyAssigned.getName());
            }
            if (itemZoneHome != null) {
                // Zones are shown through getNamed here, while the location dialog handlers write
                // getName.
                UtilsEditText.setText(rootView, R.id.et_home_location, itemZoneHome, itemZoneHome.getNamed());
            }
            if (itemZoneCurrent != null) {
                UtilsEditText.setText(rootView, R.id.et_current_location, itemZoneCurrent, itemZoneCurrent.getNamed());
            }
            UtilsEditText.setEditText(rootView, R.id.et_notes, item.getNotes());

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Routes results by request code in this order: photo picker, main image picker, camera, and
     * finally ZXing scans. Each result first passes a camera permission check that shows an error
     * and returns when permission is denied, including scan results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            AppMessages.messageError(mContext, "The app is not allowed to access your device's camera. Check the application permissions and try again.", null);
            return;
        }

        // A picked photo goes through updateItemImage, which makes it the main image when the item
        // has none yet. Exceptions while reading the result are only logged.
        if (PICK_IMAGE_ID == requestCode) {
            // Get the user's selected image.
            try {
                Bitmap bitmap = ImagePicker.getImageFromResult(getContext(), resultCode, intent);
                updateItemImage(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Stores the picked bitmap as a Base64 string on the item and saves it immediately. A null
        // bitmap leaves the image unchanged, and the view is reloaded either way.
        if (PICK_MAIN_IMAGE_ID == requestCode) {
            try {
                Bitmap bitmap = ImagePicker.getImageFromResult(getContext(), resultCode, intent);
                if (bitmap != null) {
                    mItemSelected.setImage(Base64Converter.getImageString(bitmap));
                    mItemSelected.setObjImageUpdate(true);
                    mItemSelected.setObjUpdate(true);
                    mItemSelected.save();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            reloadImages();
            return;
        }

        // Handles the camera request code shared through BaseLocalActivity, accepted only with
        // RESULT_OK. A file path in mCurrentPhotoImage takes precedence. Otherwise the intent is
        // read, first as a content Uri and then as a bitmap in the data extra.
        if (requestCode == BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (mCurrentPhotoImage != null) {
                try {
                    File f = new File(mCurrentPhotoImage);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), Uri.fromFile(f));
                    updateItemImage(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (intent != null) {
                try {
                    Bitmap bitmap;
                    if (intent.getData() instanceof Uri) {
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), intent.getData());
                        updateItemImage(bitmap);
                    } else if (intent.hasExtra("data")) {
                        // The data extra is where a camera app can place a small bitmap directly
                        // instead of writing a file.
                        bitmap = (Bitmap) intent.getExtras().get("data");
                        updateItemImage(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns even when no bitmap was obtained, so a camera result never reaches the scan
            // parser below.
            return;
        }

        // Anything left is treated as a ZXing scan. A null result or null contents ends the
        // handling here.
        try {
            final IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);
            if (result == null) {
                return;
            }
            if (result.getContents() == null) {
                return;
            }

            // The request code chooses the field for the scanned text. Contents are trimmed, so "
            // ABC12 " is stored as "ABC12".
            switch (requestCode) {
                case mScanCodeReqCode:

                    // Same rule as the generate button: new or cloned items take the scanned code
                    // at once, and an existing item asks before its code is replaced.
                    if (mNewItem || mIsClone) {
                        mItemSelected.setCode(result.getContents().trim());
                        UtilsEditText.setEditText(rootView, R.id.et_code, mItemSelected.getCode());
                    } else {
                        AppMessages.messageConfirm(mContext, R.string.app_item_edit_generate_code, new DialogMessageConfirmation.OnDialogMessage() {
                            @Override
                            public void onYesClick() {
                                mItemSelected.setCode(result.getContents().trim());
                                UtilsEditText.setEditText(rootView, R.id.et_code, mItemSelected.getCode());
                            }

                            @Override
                            public void onNoClick() {
                            }
                        });
                    }
                    break;
                // The auxiliary scan is stored as the item's property and shown in the aux id
                // field.
                case mScanAuxCodeReqCode:
                    mItemSelected.setProperty(result.getContents().trim());
                    UtilsEditText.setEditText(rootView, R.id.et_aux_id, mItemSelected.getProperty());
                    break;
                // The serial scan updates both the item and the serial field; the item is not
                // saved here.
                case mScanSerialReqCode:
                    mItemSelected.setSerial(result.getContents().trim());
                    UtilsEditText.setEditText(rootView, R.id.et_serial, mItemSelected.getSerial());
                    break;
                // Unknown request codes are ignored.
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If the item has no main image yet, the bitmap becomes the main image. Otherwise it is saved
     * as a separate non-primary Image row linked to the item. The item is saved in both cases, and
     * the views are reloaded even after a failure.
     */
    private void updateItemImage(Bitmap bitmap) {
        try {
            if (StringUtils.isEmpty(mItemSelected.getImage())) {
                mItemSelected.setImage(Base64Converter.getImageString(bitmap));
                mItemSelected.setObjImageUpdate(true);
                mItemSelected.setObjUpdate(true);
                mItemSelected.save();
            } else {

                Image image = new Image();
                // The photo id is the current time in whole seconds cast to int; for example
                // 1234567890123 ms gives 1234567890.
                image.setId((int) (System.currentTimeMillis() / 1000L));
                image.setDeleted(false);
                image.setNew(true);
                image.setObjId(mItemSelected.getId());
                image.setImage(Base64Converter.getImageString(bitmap));
                // Not primary, so removing it from the photo menu marks this row deleted instead
                // of clearing the item's main image.
                image.setPrimary(false);
                image.save();

                mItemSelected.setObjUpdate(true);
                mItemSelected.save();

                // Added to the in-memory list, which the reloadImages call right after replaces
                // with a fresh query.
                mPhotoList.add(image);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        reloadImages();
    }
}
