/*
 * Lets the user create, clone or edit one inventory item, then sends it to the server. onCreate
 * reads the intent flags, loads or builds the Item held in mItemSelected, wires the picker dialogs
 * and the camera and scanner buttons, and fills the form from the item; for a new item, the
 * last-used picks stored in ItemSettings fill the form instead. Each picker keeps the chosen
 * object as the view's tag and its name as the text. saveItem validates those tags, copies every
 * field back into the item, saves it locally and hands it to TaskItemUpdateMerge, whose callback
 * finishes the activity. Photos and barcode scans come back through onActivityResult; each photo
 * change is saved to the item at once and followed by reloadImages.
 */
package com.melmerix.hub.logistics.activities.item;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Item_Photo_Recycle;

import in.balakrishnan.easycam.FileUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskItemUpdateMerge;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CostCenterDAO;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DepartmentDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.GroupDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemSettingsDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_TypeCategory_Search;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.Image;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemSettings;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonReturnItem;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsEditText;
import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;

/**
 * Methods such as getSettings, setupToolbar, startCameraPicture and initScannerBarcodeCamera, and
 * the constant CAMERA_IMAGE_REQUEST_CODE, are not declared here and come from BaseLocalActivity.
 * The scanner and message callbacks at the end are overrides this screen must supply.
 */
public class ItemEditActivity extends BaseLocalActivity implements View.OnCreateContextMenuListener {

  public final static String ITEM_KEY = "com.melmerix.hub.logistics.activities.item.ItemEditActivity";
  public final static int WINDOW_KEY = 5212;

  /**
   * Request codes passed to initScannerBarcodeCamera so onActivityResult can tell which field a
   * scan belongs to. They are final with constant initializers, so Java accepts them as case
   * labels in the switch there.
   */
  private final int mScanCodeReqCode = 0xFFFF;
  private final int mScanAuxCodeReqCode = 0xEEEE;
  private final int mScanSerialReqCode = 0xEEDD;
  /**
   * mNewItem is true when the screen creates an item, and mIsClone is true when it copies one.
   * Together they decide whether the code field is editable, whether replacing the code asks
   * first, and how saveItem flags the item as new or updated.
   */
  private boolean mNewItem, mIsClone;
  /**
   * Item being edited. For a new item it is built in memory in onCreate and is stored only when
   * saveItem or a photo action calls save() on it.
   */
  private Item mItemSelected;
  /**
   * Zone id taken from the intent. Bundle.getInt yields 0 when the extra is absent, so after
   * onCreate this is never null, and populateScreen uses it only when it is above 0.
   */
  private Integer mItemZoneId;

  private RecyclerViewEmptySupport recyclerView;
  private Adapter_Item_Photo_Recycle adapterPhotos;
  /**
   * Extra photos of the item as returned by ImageDAO.getAllValidImages. reloadImages replaces this
   * list on every call, so anything added to it in between is superseded by the stored rows.
   */
  private List<Image> mPhotoList;
  /**
   * Highest image id handed out by updateItemImage during this screen's life. It starts at 0 and
   * only grows.
   */
  private int mLastImageId;

  private LinearLayout layoutCard;
  private Button bt_add_photo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_item_edit);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    layoutCard = findViewById(R.id.layout);

    // getExtras() must be non-null here. Missing boolean extras read as false and a missing item
    // id reads as 0, so a launch without flags is treated as an edit.
    mNewItem = getIntent().getExtras().getBoolean("ITEM_NEW_EDIT");
    mIsClone = getIntent().getExtras().getBoolean("ITEM_NEW_CLONE");
    mItemSelected = ItemDAO.selectItem(getIntent().getExtras().getInt("logistics.hub.melmerix.com.hublib.model.app.Item.Key"));
    mItemZoneId = getIntent().getExtras().getInt("ITEM_NEW_ZONE_ID");

    String sTitle = (mNewItem ? getString(R.string.app_item_new_title) : getString(R.string.app_item_edit_title));

    // A fresh in-memory Item is built only for a new screen whose id matched no stored item. Its
    // id, and its code when auto code is on, are the current time in whole seconds; for example,
    // 5,000,999 ms gives 5000.
    if (mItemSelected == null && mNewItem) {
      mItemSelected = new Item();
      mItemSelected.setId((int) (System.currentTimeMillis() / 1000));
      // Marked new and local so that saveItem always sends this item as a creation, even if a
      // later flag would say update.
      mItemSelected.setObjNew(true);
      mItemSelected.setObjUpdate(false);
      mItemSelected.setCode(getSettings().isNewItemGenerateAutoCode() ? String.valueOf((System.currentTimeMillis() / 1000)) : "");
      mItemSelected.setLocalItem(true);
      setupToolbar(this, R.id.toolbar, true, true, true, sTitle, "");
    } else {
      // On the edit path mItemSelected must be non-null, because getName is called on it. The
      // caller therefore has to pass an id that ItemDAO finds whenever ITEM_NEW_EDIT is false.
      setupToolbar(this, R.id.toolbar, true, true, true, sTitle, mItemSelected.getName());
    }

    recyclerView = findViewById(R.id.recyclerView);
    bt_add_photo = findViewById(R.id.bt_add_photo);

    // Blanks every form field before populateScreen writes into it. Fields whose lookup returns
    // null, or that populateScreen never reaches after a failure, then stay empty instead of
    // keeping layout text.
    UtilsEditText.clearTexts(this, R.id.et_code, R.id.et_name, R.id.et_serial, R.id.et_name,
        R.id.et_type_category, R.id.et_group, R.id.et_department, R.id.et_condition, R.id.et_status,
        R.id.et_cost_center, R.id.et_custody_owner, R.id.et_custody_assigned, R.id.et_home_location, R.id.et_current_location,
        R.id.et_aux_id, R.id.et_brand, R.id.et_model, R.id.et_critical_index, R.id.et_classification,
        R.id.et_tec_name, R.id.et_lot, R.id.et_expiration_date, R.id.et_purchase_date, R.id.et_purchase_order, R.id.et_purchase_from, R.id.et_purchase_cost,
        R.id.et_replacement_cost, R.id.et_placed_in_service, R.id.et_service_life);

    // The photo strip scrolls sideways, one row of thumbnails.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);

    // implementMethods runs reloadImages, which attaches the adapter to recyclerView, so it must
    // follow the layout manager setup above. populateScreen then sets the text and tags that the
    // click handlers read back when a dialog opens.
    implementMethods();
    implementClicks();
    populateScreen(mItemSelected);

    // Hides sections by permission after the form is filled. populateScreen separately toggles the
    // purchase row containers using the same permission codes.
    itemVisibility();

    // The toolbar arrow mirrors onBackPressed. For a new item it asks before leaving and removes
    // the record, which may already be stored because photo handling calls save(). In every case
    // it finishes without setting a result.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mNewItem) {
          AppMessages.messageConfirm(ItemEditActivity.this, R.string.app_item_edit_save_item_not_saved, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
              if (mItemSelected != null) {
                ItemDAO.remove(mItemSelected);
              }

              finish();
            }

            @Override
            public void onNoClick() {

            }
          });

        } else {
          finish();
        }
      }
    });

    // With auto code on, the code is already filled in, so focus goes straight to the name field.
    if(getSettings().isNewItemGenerateAutoCode()){
      findViewById(R.id.et_name).requestFocus();
    }else {
      findViewById(R.id.et_code).requestFocus();
    }
  }

  /**
   * Each permission code checked here hides the section bound to it when the user holds that code.
   * Nothing in this method shows a section again, so the result depends only on the permissions at
   * creation time.
   */
  private void itemVisibility() {
    // The serial row is hidden only when CP0020_053 is held and CP0020_098 is not. saveItem makes
    // the serial required under CP0020_098, so that combination keeps the row visible.
    if (AppPermissions.hasPermission("CP0020_053") && !AppPermissions.hasPermission("CP0020_098")) {
      findViewById(R.id.layoutSerial).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_051")) {
      findViewById(R.id.layoutBrand).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_052")) {
      findViewById(R.id.layoutModel).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_024")) {
      findViewById(R.id.layoutGroup).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_025")) {
      findViewById(R.id.layoutDepartment).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_026")) {
      findViewById(R.id.layoutCostCenter).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_027")) {
      findViewById(R.id.layoutCustodyOwner).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_028")) {
      findViewById(R.id.layoutCustodyAssigned).setVisibility(View.GONE);
    }

    // The additional-info container is hidden only when all six codes are held. These are the same
    // six codes that hide its child rows one by one below, so the container disappears exactly
    // when every row inside it would be hidden.
    if (AppPermissions.hasAllPermission(new String[]{"CP0020_023", "CP0020_045", "CP0020_044", "CP0020_043", "CP0020_041", "CP0020_042"})) {
      findViewById(R.id.layoutAddInfo).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_023")) {
      findViewById(R.id.layoutAuxId).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_045")) {
      findViewById(R.id.layoutCritIndex).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_044")) {
      findViewById(R.id.layoutClassification).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_043")) {
      findViewById(R.id.layoutTecLoc).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_041")) {
      findViewById(R.id.layoutLot).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_042")) {
      findViewById(R.id.layoutExpDate).setVisibility(View.GONE);
    }

    // These hide the purchase input views themselves. populateScreen hides their surrounding
    // lay_purchase_* rows under the same codes, and hides the whole purchase section when all
    // seven codes are held.
    if (AppPermissions.hasPermission("CP0020_060")) {
      findViewById(R.id.et_purchase_date).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_061")) {
      findViewById(R.id.et_purchase_order).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_062")) {
      findViewById(R.id.et_purchase_from).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_063")) {
      findViewById(R.id.et_purchase_cost).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_064")) {
      findViewById(R.id.et_replacement_cost).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_065")) {
      findViewById(R.id.et_placed_in_service).setVisibility(View.GONE);
    }

    if (AppPermissions.hasPermission("CP0020_066")) {
      findViewById(R.id.et_service_life).setVisibility(View.GONE);
    }
  }

  /**
   * Loads the photos, then puts a search icon at the right end of each field that opens a picker
   * dialog instead of taking typed text.
   */
  private void implementMethods() {
    reloadImages();

    ((TextView) findViewById(R.id.et_type_category)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_group)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_department)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_condition)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_status)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_cost_center)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_custody_owner)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_custody_assigned)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_home_location)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
    ((TextView) findViewById(R.id.et_current_location)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_black_24dp, 0);
  }

  /**
   * Rebuilds the main image view, its remove menu and the photo strip from the stored item and its
   * image rows. It runs at start and after every photo addition or removal, so it must leave the
   * screen consistent with what is saved.
   */
  private void reloadImages() {
    // The old list is emptied before the fresh query replaces it. On the first call the list is
    // still null, so the clear is skipped.
    if (mPhotoList != null) {
      mPhotoList.clear();
    }

    if (!StringUtils.isEmpty(mItemSelected.getImage())) {
      try {
        // The image field holds either Base64 data or a short name. Strings over 30 characters are
        // decoded in place. Shorter ones are put into the server path "/cache/<name>.jpg" and
        // loaded by Glide, which shows ic_no_image if loading fails.
        if (mItemSelected.getImage().length() > 30) {
          Bitmap imageBitmap = Base64Converter.getImageBitmap(mItemSelected.getImage());
          ImageView iv = findViewById(R.id.iv_image_item);
          iv.setImageBitmap(imageBitmap);
        } else {
          String imgUrl = String.format(AppURLs.apiBaseUrl("/cache/%1$s.jpg"), mItemSelected.getImage());
          Glide.with(this).load(imgUrl).error(R.drawable.ic_no_image).into((ImageView) findViewById(R.id.iv_image_item));
        }
      } catch (Exception e) {
        ((ImageView) findViewById(R.id.iv_image_item)).setImageResource(R.drawable.ic_no_image);
      }
    } else {
      ((ImageView) findViewById(R.id.iv_image_item)).setImageResource(R.drawable.ic_no_image);
    }

    // The tap listener is set again on every reload, replacing the earlier one. A tap does nothing
    // while the item has no main image.
    findViewById(R.id.iv_image_item).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (StringUtils.isEmpty(mItemSelected.getImage())) {
          return;
        }

        PopupMenu popupMenu = new PopupMenu(ItemEditActivity.this, findViewById(R.id.iv_image_item));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            // On confirmation the main image is cleared and ObjImageUpdate is set so the next sync
            // carries the removal. The item is then saved and the view rebuilt from storage.
            AppMessages.messageConfirm(ItemEditActivity.this, R.string.app_item_edit_remove_image_main_confirm,
                new DialogMessageConfirmation.OnDialogMessage() {
                  @Override
                  public void onYesClick() {
                    mItemSelected.setImage(null);
                    mItemSelected.setObjImageUpdate(true);
                    mItemSelected.setImageUpdated(null);
                    mItemSelected.save();
                    reloadImages();
                  }

                  @Override
                  public void onNoClick() {

                  }
                });

            return false;
          }
        });
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_item_add_edit_image, popupMenu.getMenu());
        popupMenu.show();
      }
    });

    // Reloads the item's extra photos by item id, so newly saved or soft-deleted rows are
    // reflected immediately.
    mPhotoList = ImageDAO.getAllValidImages(mItemSelected.getId());

    // A new adapter is created on each reload. Tapping a thumbnail opens the same single-action
    // remove menu as the main image.
    adapterPhotos = new Adapter_Item_Photo_Recycle(this, mPhotoList, new Adapter_Item_Photo_Recycle.IAdapter_Item_Photos() {
      @Override
      public void OnImageClick(final Image image, View view) {
        view.setTag(image);
        PopupMenu popupMenu = new PopupMenu(ItemEditActivity.this, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            AppMessages.messageConfirm(ItemEditActivity.this, R.string.app_item_edit_remove_image_confirm, new DialogMessageConfirmation.OnDialogMessage() {
              @Override
              public void onYesClick() {
                // A non-primary photo is only marked deleted and kept in the table, and the item
                // is flagged for update so the sync sends the change. The primary photo is instead
                // removed from the item's main image field, exactly as in the main image menu.
                if (!image.isPrimary()) {
                  image.setDeleted(true);
                  image.save();
                  mItemSelected.setObjUpdate(true);
                  mItemSelected.save();
                } else {
                  mItemSelected.setImage(null);
                  mItemSelected.setObjImageUpdate(true);
                  mItemSelected.setImageUpdated(null);
                  mItemSelected.save();
                }

                reloadImages();
              }

              @Override
              public void onNoClick() {

              }
            });

            return false;
          }
        });

        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_item_add_edit_image, popupMenu.getMenu());
        popupMenu.show();
      }
    });

    recyclerView.setAdapter(adapterPhotos);

    // The adapter has just been attached, so this only redraws the list once more.
    adapterPhotos.notifyDataSetChanged();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_item_add_edit, menu);

    try {
      // Tag editing is offered only when an existing item is edited, not for new or cloned items.
      // If the inflated menu lacks the entry, findItem returns null and the exception is caught
      // and printed.
      menu.findItem(R.id.app_edit_tag).setVisible(!mNewItem && !mIsClone);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // app_bar_send runs saveItem. app_edit_tag opens the tag editor for the item id, but a
    // local-only item gets an error message instead.
    switch (id) {
      case R.id.app_bar_send:
        saveItem();
        return true;

      case R.id.app_edit_tag:
        if (mItemSelected.isLocalItem()) {
          AppMessages.messageError(ItemEditActivity.this, R.string.app_item_edit_tag_select, null);
          return true;
        }

        showItemEditTags(mItemSelected.getId());
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Each picker opens a search dialog preselected with the field's current tag and writes back the
   * chosen object as tag and its name as text. saveItem reads these tags, not the typed text.
   */
  private void implementClicks() {
    findViewById(R.id.et_type_category).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The tag holds only the Category. Its Type is looked up by the category's type id to
        // build the "Type / Category" label, and saveItem repeats that lookup when copying the
        // form into the item.
        AppDialogManager.showDialogTypeCategoty(ItemEditActivity.this, (Category) findViewById(R.id.et_type_category).getTag(), false, new Dialog_TypeCategory_Search.ILocationSearch() {
          @Override
          public void OnLocationSearchSelected(Category locationItem) {
            Type t = TypeDAO.getType(locationItem.getTypeId());
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_type_category, locationItem, t.getName() + " / " + locationItem.getName());
          }

          @Override
          public void OnLocationSearchMultipleSelection(ArrayList<Category> locations_selected) {

          }
        });
      }
    });

    findViewById(R.id.et_group).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Group, department, cost center and both custodian fields support clearing. Clearing sets
        // the tag to null, so saveItem stores no reference for that field.
        AppDialogManager.showDialogGroup(ItemEditActivity.this, (Group) findViewById(R.id.et_group).getTag(), R.string.app_dialog_select_group, true, false, new BaseDialogSearch.IDialogResult<Group>() {
          @Override
          public void OnDialogItemSelected(Group obj) {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_group, obj, obj.getName());
          }

          @Override
          public void OnDialogItemClear() {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_group, null, "");
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<Group> itemsSelected) {

          }
        });
      }
    });

    findViewById(R.id.et_department).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogManager.showDialogSimpleDepartment(ItemEditActivity.this, (Department) findViewById(R.id.et_department).getTag(), R.string.app_dialog_select_department, true, new BaseDialogSearch.IDialogResult<Department>() {
          @Override
          public void OnDialogItemSelected(Department obj) {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_department, obj, obj.getName());
          }

          @Override
          public void OnDialogItemClear() {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_department, null, "");
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<Department> itemsSelected) {

          }
        });
      }
    });

    findViewById(R.id.et_condition).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Condition, status and the two location pickers ignore the clear action, so once set they
        // can only be replaced. saveItem requires all four.
        AppDialogManager.showDialogCondition(ItemEditActivity.this, (Condition) findViewById(R.id.et_condition).getTag(), R.string.app_dialog_select_condition, false, new BaseDialogSearch.IDialogResult<Condition>() {
          @Override
          public void OnDialogItemSelected(Condition obj) {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_condition, obj, obj.getName());
          }

          @Override
          public void OnDialogItemClear() {
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<Condition> itemsSelected) {

          }
        });
      }
    });

    findViewById(R.id.et_status).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Disposition labels come from getNamed rather than getName. A status picked here may
        // still be rejected by saveItem's disposition check.
        AppDialogManager.showDialogDisposition(ItemEditActivity.this, (Disposition) findViewById(R.id.et_status).getTag(), R.string.app_dialog_select_status, false, new BaseDialogSearch.IDialogResult<Disposition>() {
          @Override
          public void OnDialogItemSelected(Disposition obj) {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_status, obj, obj.getNamed());
          }

          @Override
          public void OnDialogItemClear() {
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<Disposition> itemsSelected) {

          }
        });
      }
    });

    findViewById(R.id.et_cost_center).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogManager.showDialogCostCenter(ItemEditActivity.this, (CostCenter) findViewById(R.id.et_cost_center).getTag(), R.string.app_dialog_select_cost_center, true, new BaseDialogSearch.IDialogResult<CostCenter>() {
          @Override
          public void OnDialogItemSelected(CostCenter obj) {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_cost_center, obj, obj.getName());
          }

          @Override
          public void OnDialogItemClear() {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_cost_center, null, "");
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<CostCenter> itemsSelected) {

          }
        });
      }
    });

    findViewById(R.id.et_custody_owner).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogManager.showDialogCustodian(ItemEditActivity.this, (Custodian) findViewById(R.id.et_custody_owner).getTag(), R.string.app_dialog_select_custody, true, new BaseDialogSearch.IDialogResult<Custodian>() {
          @Override
          public void OnDialogItemSelected(Custodian obj) {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_custody_owner, obj, obj.getName());
          }

          @Override
          public void OnDialogItemClear() {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_custody_owner, null, "");
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<Custodian> itemsSelected) {

          }
        });
      }
    });

    findViewById(R.id.et_custody_assigned).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogManager.showDialogCustodian(ItemEditActivity.this, (Custodian) findViewById(R.id.et_custody_assigned).getTag(), R.string.app_dialog_select_custody, true, new BaseDialogSearch.IDialogResult<Custodian>() {
          @Override
          public void OnDialogItemSelected(Custodian obj) {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_custody_assigned, obj, obj.getName());
          }

          @Override
          public void OnDialogItemClear() {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_custody_assigned, null, "");
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<Custodian> itemsSelected) {

          }
        });
      }
    });

    findViewById(R.id.et_home_location).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogManager.showDialogLocation(ItemEditActivity.this, (Zone) findViewById(R.id.et_home_location).getTag(), R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {
          @Override
          public void OnDialogItemSelected(Zone obj) {
            // For a new item, picking a home location also fills the current location with the
            // same zone. When editing, only the home location changes.
            if (mNewItem) {
              UtilsEditText.setText(ItemEditActivity.this, R.id.et_home_location, obj, obj.getName());
              UtilsEditText.setText(ItemEditActivity.this, R.id.et_current_location, obj, obj.getName());
            } else {
              UtilsEditText.setText(ItemEditActivity.this, R.id.et_home_location, obj, obj.getName());
            }
          }

          @Override
          public void OnDialogItemClear() {
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<Zone> itemsSelected) {

          }
        });
      }
    });

    findViewById(R.id.et_current_location).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogManager.showDialogLocation(ItemEditActivity.this, (Zone) findViewById(R.id.et_current_location).getTag(), R.string.app_dialog_select_location, false, new BaseDialogSearch.IDialogResult<Zone>() {
          @Override
          public void OnDialogItemSelected(Zone obj) {
            UtilsEditText.setText(ItemEditActivity.this, R.id.et_current_location, obj, obj.getName());
          }

          @Override
          public void OnDialogItemClear() {
          }

          @Override
          public void OnDialogItemsSelected(ArrayList<Zone> itemsSelected) {
          }
        });
      }
    });

    // Date fields keep the Date as their tag, and with no tag the picker opens at today.
    // Calendar.MONTH is zero-based like the DatePickerDialog month argument, so it passes through
    // unchanged.
    findViewById(R.id.et_expiration_date).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Date dTag = (Date) findViewById(R.id.et_expiration_date).getTag();

        Calendar cal = Calendar.getInstance();
        cal.setTime(dTag == null ? new Date() : dTag);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(ItemEditActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, listenerExpirationDate, year, month, day).show();
      }
    });

    findViewById(R.id.et_purchase_date).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Date dTag = (Date) findViewById(R.id.et_purchase_date).getTag();

        Calendar cal = Calendar.getInstance();
        cal.setTime(dTag == null ? new Date() : dTag);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(ItemEditActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, listenerPurchaseDate, year, month, day).show();
      }
    });

    findViewById(R.id.et_placed_in_service).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Date dTag = (Date) findViewById(R.id.et_placed_in_service).getTag();

        Calendar cal = Calendar.getInstance();
        cal.setTime(dTag == null ? new Date() : dTag);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(ItemEditActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, listenerPlacedServiceDate, year, month, day).show();
      }
    });

    // Without camera permission the user gets a message and no camera opens. Otherwise the photo
    // result comes back to onActivityResult under CAMERA_IMAGE_REQUEST_CODE.
    bt_add_photo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(ItemEditActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
          AppMessages.messageError(ItemEditActivity.this, "The app is not allowed to access your device's camera. Check the application permissions and try again.", null);
          return;
        }

        startCameraPicture(5, CAMERA_IMAGE_REQUEST_CODE);
      }
    });


    // The new code is the current time in whole seconds. An existing item, whose code field is
    // locked, asks for confirmation first; new and cloned items get the code at once.
    findViewById(R.id.ib_new_code).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!mNewItem && !mIsClone) {
          AppMessages.messageConfirm(ItemEditActivity.this, R.string.app_item_edit_generate_code, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
              mItemSelected.setCode(String.valueOf((System.currentTimeMillis() / 1000)));
              UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_code, mItemSelected.getCode());
            }

            @Override
            public void onNoClick() {

            }
          });
        } else {
          mItemSelected.setCode(String.valueOf((System.currentTimeMillis() / 1000)));
          UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_code, mItemSelected.getCode());
        }
      }
    });

    // Scan buttons are optional in the layout, so each one is wired only if present. Each starts
    // the camera scanner with its own request code, which decides the target field in
    // onActivityResult.
    if(findViewById(R.id.bt_scan_code) !=null) {
      findViewById(R.id.bt_scan_code).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          initScannerBarcodeCamera(ItemEditActivity.this, mScanCodeReqCode);
        }
      });
    }

    if(findViewById(R.id.bt_scan_auxcode) !=null) {
      findViewById(R.id.bt_scan_auxcode).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          initScannerBarcodeCamera(ItemEditActivity.this, mScanAuxCodeReqCode);
        }
      });
    }

    if(findViewById(R.id.bt_scan_serial) !=null) {
      findViewById(R.id.bt_scan_serial).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          initScannerBarcodeCamera(ItemEditActivity.this, mScanSerialReqCode);
        }
      });
    }
  }

  /**
   * The parameter shadows the field of the same name; onCreate passes the field itself, so both
   * refer to the same item. For new items, stored defaults override the item's references before
   * the form is filled.
   */
  private void populateScreen(Item mItemSelected) {
    try {
      // A null reference id is looked up as -1. Any lookup that returns null leaves its field
      // blank, because each setText below is guarded by a null check.
      Type t = TypeDAO.getType(mItemSelected.getObjTypeId() == null ? -1 : mItemSelected.getObjTypeId());
      Category c = CategoryDAO.getCategory(mItemSelected.getObjCategoryId() == null ? -1 : mItemSelected.getObjCategoryId());
      Group g = GroupDAO.getGroup(mItemSelected.getObjGroupId() == null ? -1 : mItemSelected.getObjGroupId());
      Department d = DepartmentDAO.getDepartment(mItemSelected.getObjDepartmentId() == null ? -1 : mItemSelected.getObjDepartmentId());
      Condition dc = ConditionDAO.getCondition(mItemSelected.getObjConditionId() == null ? -1 : mItemSelected.getObjConditionId());
      Disposition ds = DispositionDAO.getDisposition(mItemSelected.getObjDispositionId() == null ? -1 : mItemSelected.getObjDispositionId());
      CostCenter cc = CostCenterDAO.getCostCenter(mItemSelected.getObjCostCenterId() == null ? -1 : mItemSelected.getObjCostCenterId());
      Custodian cOwn = CustodianDAO.getCustodian(mItemSelected.getObjCustodyOwnerId() == null ? -1 : mItemSelected.getObjCustodyOwnerId());
      Custodian cAss = CustodianDAO.getCustodian(mItemSelected.getObjCustodyAssigId() == null ? -1 : mItemSelected.getObjCustodyAssigId());
      Zone zoneHome = ZoneDAO.getZone(mItemSelected.getZoneHomeId() == null ? -1 : mItemSelected.getZoneHomeId());
      Zone zoneCurrent = ZoneDAO.getZone(mItemSelected.getZoneCurrentId() == null ? -1 : mItemSelected.getZoneCurrentId());

      // New items start from the last-used picks saved by saveItem. Each non-null id in the
      // settings replaces the item's value; for example, a settings group id of 7 with an item
      // group of null shows group 7.
      if (mNewItem) {
        ItemSettings settings = ItemSettingsDAO.getSettings();

        // With no settings row yet, an empty one with id 1 is saved. This guarantees that
        // saveItem, which calls update() on getSettings(), finds a row after the first new item.
        if (settings == null) {
          settings = new ItemSettings();
          settings.setId(1);
          settings.save();
        } else {
          t = settings.getObjTypeId() == null ? t : TypeDAO.getType(settings.getObjTypeId());
          c = settings.getObjCategoryId() == null ? c : CategoryDAO.getCategory(settings.getObjCategoryId());
          g = settings.getObjGroupId() == null ? g : GroupDAO.getGroup(settings.getObjGroupId());
          d = settings.getObjDepartmentId() == null ? d : DepartmentDAO.getDepartment(settings.getObjDepartmentId());
          dc = settings.getObjConditionId() == null ? dc : ConditionDAO.getCondition(settings.getObjConditionId());
          ds = settings.getObjDispositionId() == null ? ds : DispositionDAO.getDisposition(settings.getObjDispositionId());
          cc = settings.getObjCostCenterId() == null ? cc : CostCenterDAO.getCostCenter(settings.getObjCostCenterId());
          cOwn = settings.getObjCustodyOwnerId() == null ? cOwn : CustodianDAO.getCustodian(settings.getObjCustodyOwnerId());
          cAss = settings.getObjCustodyAssigId() == null ? cAss : CustodianDAO.getCustodian(settings.getObjCustodyAssigId());
          zoneHome = settings.getObjZoneHomeId() == null ? zoneHome : ZoneDAO.getZone(settings.getObjZoneHomeId());
          zoneCurrent = settings.getObjZoneCurrentId() == null ? zoneCurrent : ZoneDAO.getZone(settings.getObjZoneCurrentId());

          // The intent zone overrides both locations only when a settings row already existed. For
          // example, ITEM_NEW_ZONE_ID 12 shows zone 12 as home and current, whatever the settings
          // hold.
          if (mItemZoneId != null && mItemZoneId > 0) {
            zoneHome = ZoneDAO.getZone(mItemZoneId);
            zoneCurrent = ZoneDAO.getZone(mItemZoneId);
          }
        }
      }

      // The code is editable only for new or cloned items.
      findViewById(R.id.et_code).setEnabled(mNewItem || mIsClone);

      // This condition reduces to !mIsClone, so the code text is gray for new and edited items and
      // keeps its normal color for clones.
      if ((!mNewItem || !mIsClone) && !mIsClone) {
        ((EditText) findViewById(R.id.et_code)).setTextColor(Color.GRAY);
      }

      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_code, mItemSelected.getCode());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_name, mItemSelected.getName());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_serial, mItemSelected.getSerial());
      // Type and category are shown only when both are found, because the label needs both names.
      if (t != null && c != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_type_category, c, t.getName() + " / " + c.getName());
      }

      if (g != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_group, g, g.getName());
      }

      if (d != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_department, d, d.getName());
      }

      if (dc != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_condition, dc, dc.getName());
      }

      if (ds != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_status, ds, ds.getNamed());
      }

      if (cc != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_cost_center, cc, cc.getName());
      }

      if (cOwn != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_custody_owner, cOwn, cOwn.getName());
      }

      if (cAss != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_custody_assigned, cAss, cAss.getName());
      }

      if (zoneHome != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_home_location, zoneHome, zoneHome.getNamed());
      }

      if (zoneCurrent != null) {
        UtilsEditText.setText(ItemEditActivity.this, R.id.et_current_location, zoneCurrent, zoneCurrent.getNamed());
      }

      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_aux_id, mItemSelected.getProperty());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_brand, mItemSelected.getBrand());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_model, mItemSelected.getModel());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_critical_index, mItemSelected.getCriticalityIndex());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_classification, mItemSelected.getClassification());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_tec_name, mItemSelected.getTechnicalLocation());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_lot, mItemSelected.getLot());
      // Date fields get the same Date as tag and display value, matching what the date listeners
      // write.
      UtilsEditText.setText(ItemEditActivity.this, R.id.et_expiration_date, mItemSelected.getExpirationDate(), mItemSelected.getExpirationDate());

      // The whole purchase section is hidden only when all seven purchase codes are held.
      // Otherwise each row below hides by its own code.
      boolean isNoPermPurc = (AppPermissions.hasPermission("CP0020_060") && AppPermissions.hasPermission("CP0020_061") && AppPermissions.hasPermission("CP0020_062") && AppPermissions.hasPermission("CP0020_063") && AppPermissions.hasPermission("CP0020_064") && AppPermissions.hasPermission("CP0020_065") && AppPermissions.hasPermission("CP0020_066"));
      findViewById(R.id.lay_purchase_infomation).setVisibility(isNoPermPurc ? View.GONE : View.VISIBLE);

      findViewById(R.id.lay_purchase_date).setVisibility(AppPermissions.hasPermission("CP0020_060") ? View.GONE : View.VISIBLE);
      findViewById(R.id.lay_purchase_order).setVisibility(AppPermissions.hasPermission("CP0020_061") ? View.GONE : View.VISIBLE);
      findViewById(R.id.lay_purchase_from).setVisibility(AppPermissions.hasPermission("CP0020_062") ? View.GONE : View.VISIBLE);
      findViewById(R.id.lay_purchase_cost).setVisibility(AppPermissions.hasPermission("CP0020_063") ? View.GONE : View.VISIBLE);
      findViewById(R.id.lay_purchase_replac).setVisibility(AppPermissions.hasPermission("CP0020_064") ? View.GONE : View.VISIBLE);
      findViewById(R.id.lay_purchase_placed_service).setVisibility(AppPermissions.hasPermission("CP0020_065") ? View.GONE : View.VISIBLE);
      findViewById(R.id.lay_purchase_service_life).setVisibility(AppPermissions.hasPermission("CP0020_066") ? View.GONE : View.VISIBLE);

      UtilsEditText.setText(ItemEditActivity.this, R.id.et_purchase_date, mItemSelected.getPurDate(), mItemSelected.getPurDate());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_purchase_order, mItemSelected.getPurOrder());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_purchase_from, mItemSelected.getPurFrom());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_purchase_cost, mItemSelected.getPurCost());
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_replacement_cost, mItemSelected.getPurReplace());
      UtilsEditText.setText(ItemEditActivity.this, R.id.et_placed_in_service, mItemSelected.getDepInService(), mItemSelected.getDepInService());
      // A missing service life shows as 0 and is saved back as 0 unless the user changes it.
      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_service_life, mItemSelected.getDepMonths() == null ? 0L : mItemSelected.getDepMonths().longValue());

      UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_notes, mItemSelected.getNotes());
    } catch (Throwable err) {
      err.printStackTrace();
    }
  }

  /**
   * Validates in a fixed order and stops at the first failure with one error message. It then
   * copies the form into the item, stores it, updates the new-item defaults and runs
   * TaskItemUpdateMerge in the background. Every path of the task callback finishes the activity.
   */
  private void saveItem() {
    // Code and name are checked by their text. Picker fields are checked by tag, because text
    // alone does not prove an object was selected.
    if (StringUtils.isEmpty(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_code))) {
      AppMessages.messageError(ItemEditActivity.this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_code)), null);

      findViewById(R.id.et_code).requestFocus();
      return;
    }

    if (StringUtils.isEmpty(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_name))) {
      AppMessages.messageError(ItemEditActivity.this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_name)), null);

      findViewById(R.id.et_name).requestFocus();
      return;
    }

    // Group, department, cost center and both custodians are optional and may be saved as null.
    if (UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_type_category) == null) {
      AppMessages.messageError(ItemEditActivity.this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_type_category)), null);
      return;
    }

    if (UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_condition) == null) {
      AppMessages.messageError(ItemEditActivity.this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_condition)), null);
      return;
    }

    if (UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_status) == null) {
      AppMessages.messageError(ItemEditActivity.this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_status)), null);
      return;
    }

    if (UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_home_location) == null) {
      AppMessages.messageError(ItemEditActivity.this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_home_location)), null);
      return;
    }

    if (UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_current_location) == null) {
      AppMessages.messageError(ItemEditActivity.this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_current_location)), null);
      return;
    }

    // The status tag is non-null here thanks to the check above. The item cannot be saved with any
    // of these five dispositions, compared by id.
    Disposition dispTag = (Disposition) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_status);
    if (dispTag.getId().equals(Disposition.DISP_CHECK_OUT)
        || dispTag.getId().equals(Disposition.DISP_RESERVED)
        || dispTag.getId().equals(Disposition.DISP_DISPOSED)
        || dispTag.getId().equals(Disposition.DISP_FLOW_DELIVERY)
        || dispTag.getId().equals(Disposition.DISP_FLOW_COLLECT)) {
      AppMessages.messageError(ItemEditActivity.this, getString(R.string.app_dialog_disposition_not_allowed), null);
      return;
    }

    // When CP0020_098 is held the serial is required; itemVisibility keeps the serial row visible
    // in that case.
    if (AppPermissions.hasPermission("CP0020_098")) {
      if (UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_serial) == null) {
        AppMessages.messageError(ItemEditActivity.this, String.format(getString(R.string.app_item_edit_item_save_error), getString(R.string.app_item_serial)), null);
        return;
      }
    }

    try {
      mItemSelected.setCode(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_code));
      mItemSelected.setName(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_name));
      mItemSelected.setSerial(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_serial));
      // Marks the record as changed locally: last seen becomes now, status becomes MODIFIED,
      // pending change and move flags are cleared, and auto code and template are reset.
      mItemSelected.setLastSeen(new Date());
      mItemSelected.setAutoCode(false);
      mItemSelected.setTplId(null);
      mItemSelected.setStatus("MODIFIED");
      mItemSelected.setChangeIsPending(false);
      mItemSelected.setMoveIsPending(false);
      mItemSelected.setNotes(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_notes));
      mItemSelected.setProperty(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_aux_id));
      mItemSelected.setBrand(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_brand));
      mItemSelected.setModel(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_model));
      mItemSelected.setCriticalityIndex(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_critical_index));
      mItemSelected.setClassification(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_classification));
      mItemSelected.setTechnicalLocation(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_tec_name));
      mItemSelected.setLot(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_lot));
      mItemSelected.setExpirationDate(UtilsEditText.getEditTextDateValue(ItemEditActivity.this, R.id.et_expiration_date));
      mItemSelected.setPurDate(UtilsEditText.getEditTextDateValue(ItemEditActivity.this, R.id.et_purchase_date));
      mItemSelected.setPurFrom(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_purchase_from));
      mItemSelected.setPurCost(UtilsEditText.getEditTextDoubleValue(ItemEditActivity.this, R.id.et_purchase_cost));
      mItemSelected.setPurReplace(UtilsEditText.getEditTextDoubleValue(ItemEditActivity.this, R.id.et_replacement_cost));
      mItemSelected.setPurOrder(UtilsEditText.getEditTextValue(ItemEditActivity.this, R.id.et_purchase_order));
      mItemSelected.setDepInService(UtilsEditText.getEditTextDateValue(ItemEditActivity.this, R.id.et_placed_in_service));
      mItemSelected.setDepMonths(UtilsEditText.getEditTextIntegerValue(ItemEditActivity.this, R.id.et_service_life).longValue());

      // The category tag is non-null because of the validation above. The type is derived from it
      // again rather than stored separately in the form.
      Category cat = (Category) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_type_category);
      Type typ = TypeDAO.getType(cat.getTypeId());
      mItemSelected.setObjType(typ);
      mItemSelected.setObjCategory(cat);

      mItemSelected.setObjGroup((Group) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_group));
      mItemSelected.setObjDepartment((Department) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_department));
      mItemSelected.setObjCondition((Condition) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_condition));
      mItemSelected.setObjDisposition((Disposition) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_status));
      mItemSelected.setObjCostCenter((CostCenter) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_cost_center));
      mItemSelected.setZoneHome((Zone) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_home_location));
      mItemSelected.setZoneCurrent((Zone) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_current_location));
      mItemSelected.setObjCustodyOwner((Custodian) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_custody_owner));
      mItemSelected.setObjCustodyAssig((Custodian) UtilsEditText.getEditTagValue(ItemEditActivity.this, R.id.et_custody_assigned));

      // Flags by case: editing an existing item sets update; a new item sets new. A clone or a
      // local-only item is always sent as new, so the server creates it; for example, an item made
      // earlier offline and never sent still goes out as a creation.
      mItemSelected.setObjUpdate(!mNewItem);
      mItemSelected.setObjNew(mNewItem);

      if (mIsClone || mItemSelected.isLocalItem()) {
        mItemSelected.setObjUpdate(false);
        mItemSelected.setObjNew(true);
      }

      // The item's image rows are attached to it and the item is stored locally before the network
      // call. If sending fails, the edits remain saved on the device.
      mItemSelected.setImages((ArrayList<Image>) ImageDAO.selectAllImages(mItemSelected.getId()));
      mItemSelected.save();

      // A new item's picks become the defaults that populateScreen reads for the next new item.
      // The settings row exists because populateScreen created one if it was missing.
      if (mNewItem) {
        ItemSettings settings = ItemSettingsDAO.getSettings();
        settings.setObjTypeId(mItemSelected.getObjTypeId());
        settings.setObjCategoryId(mItemSelected.getObjCategoryId());
        settings.setObjGroupId(mItemSelected.getObjGroupId());
        settings.setObjDepartmentId(mItemSelected.getObjDepartmentId());
        settings.setObjConditionId(mItemSelected.getObjConditionId());
        settings.setObjDispositionId(mItemSelected.getObjDispositionId());
        settings.setObjCostCenterId(mItemSelected.getObjCostCenterId());
        settings.setObjCustodyOwnerId(mItemSelected.getObjCustodyOwnerId());
        settings.setObjCustodyAssigId(mItemSelected.getObjCustodyAssigId());
        settings.setObjZoneHomeId(mItemSelected.getZoneHomeId());
        settings.setObjZoneCurrentId(mItemSelected.getZoneCurrentId());
        settings.update();
      }

      // Sends the single item through TaskItemUpdateMerge on the shared thread pool. The callback
      // below decides the activity result.
      new TaskItemUpdateMerge(ItemEditActivity.this, R.string.app_item_edit_save_item, Collections.singletonList(mItemSelected), new TaskItemUpdateMerge.ITaskItemUpdate() {
        @Override
        public void OnTaskItemUpdate(JSonItemUpdate result) {
          // A null result means no usable reply. After the message the screen still finishes with
          // RESULT_OK, and the local save stays in place.
          if (result == null) {
            AppMessages.messageError(ItemEditActivity.this, R.string.app_item_edit_save_item_error_generic, new DialogMessageError.OnDialogMessage() {
              @Override
              public void onOKClick() {
                setResult(Activity.RESULT_OK);
                finish();
              }
            });
          } else {
            // Success requires both overall success and success of every action. For new or cloned
            // items, the local record is deleted because the server now holds the item, and the
            // returned object id goes back as ITEM_ID; if several entries arrive, the last one's
            // id is used.
            if (result.getSuccess() && result.isAllActionsSuccess()) {
              ArrayList<Image> imgList = new ArrayList<>();
              Integer itemId = 0;
              for (JSonReturnItem item : result.getData()) {
                if (mNewItem || mIsClone) {
                  mItemSelected.delete();
                  itemId = item.getObjId();
                }
              }

              if (mNewItem || mIsClone) {
                Intent intent = new Intent();
                intent.putExtra("ITEM_ID", itemId);
                setResult(Activity.RESULT_OK, intent);
              } else {
                setResult(Activity.RESULT_OK);
              }

              finish();
            } else {
              // The server error code is turned into text by AppParams.parseError. After the
              // message the screen still finishes with RESULT_OK.
              String errorWEb = String.format(getString(R.string.app_item_edit_save_item_error_web), AppParams.parseError(result.getErrorCode()));
              AppMessages.messageError(ItemEditActivity.this, errorWEb, new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                  setResult(Activity.RESULT_OK);
                  finish();
                }
              });
            }
          }
        }
      }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } catch (Exception ex) {
      // A failure while copying fields or starting the task is only printed, and the screen stays
      // open with its current values.
      ex.printStackTrace();
    }
  }

  /**
   * Builds a Date at local midnight from the picker values. The month is zero-based on both sides;
   * for example, picking the third month arrives as 2 and gives March.
   */
  private DatePickerDialog.OnDateSetListener listenerExpirationDate =
      new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
          GregorianCalendar gc = new GregorianCalendar(year, monthOfYear, dayOfMonth);
          Date d = gc.getTime();
          UtilsEditText.setText(ItemEditActivity.this, R.id.et_expiration_date, d, d);
        }
      };

  private DatePickerDialog.OnDateSetListener listenerPurchaseDate =
      new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
          GregorianCalendar gc = new GregorianCalendar(year, monthOfYear, dayOfMonth);
          Date d = gc.getTime();
          UtilsEditText.setText(ItemEditActivity.this, R.id.et_purchase_date, d, d);
        }
      };

  private DatePickerDialog.OnDateSetListener listenerPlacedServiceDate =
      new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
          GregorianCalendar gc = new GregorianCalendar(year, monthOfYear, dayOfMonth);
          Date d = gc.getTime();
          UtilsEditText.setText(ItemEditActivity.this, R.id.et_placed_in_service, d, d);
        }
      };

  /**
   * Handles results from both the camera and the barcode scanner. Photo results are matched first
   * by request code; anything else is treated as a scan.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    super.onActivityResult(requestCode, resultCode, resultData);

    // This check runs before any result is handled, so without camera permission scan results are
    // dropped too, with the same message.
    if (ContextCompat.checkSelfPermission(ItemEditActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
      AppMessages.messageError(ItemEditActivity.this, "The app is not allowed to access your device's camera. Check the application permissions and try again.", null);
      return;
    }

    // Each returned path is decoded and resized to exactly 400x600 without filtering, whatever its
    // original shape. If the item has no main image, the first photo becomes the main image and
    // the rest become extra photos.
    if (requestCode == CAMERA_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      String[] imgs = resultData.getStringArrayExtra("resultData");

      if (imgs == null || imgs.length <= 0) {
        return;
      }

      Bitmap BitmapImage;
      for (String path : imgs) {
        // A file that fails to decode or scale is skipped, and the loop continues with the other
        // photos.
        try {
          BitmapImage = BitmapFactory.decodeFile(path);
          BitmapImage = Bitmap.createScaledBitmap(BitmapImage, 400, 600, false);
          updateItemImage(BitmapImage);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      // The files are cleared only after the loop has read every path.
      FileUtils.clearAllFiles(ItemEditActivity.this, imgs[0]);
      return;
    }

    // An absent result or empty contents means there is nothing to apply, so no field changes.
    final IntentResult result = IntentIntegrator.parseActivityResult(resultCode, resultData);
    if (result == null) {
      return;
    }

    if (result.getContents() == null) {
      return;
    }

    // Scanned text is trimmed before use. Serial and auxiliary id are replaced directly; the code
    // is replaced directly only for new or cloned items, and otherwise after the same confirmation
    // used for generating a code.
    switch (requestCode) {
      case mScanSerialReqCode:
        mItemSelected.setSerial(result.getContents().trim());
        UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_serial, mItemSelected.getSerial());
        break;

      case mScanAuxCodeReqCode:
        mItemSelected.setProperty(result.getContents().trim());
        UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_aux_id, mItemSelected.getProperty());
        break;

      case mScanCodeReqCode:
        if (mNewItem || mIsClone) {
          mItemSelected.setCode(result.getContents().trim());
          UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_code, mItemSelected.getCode());
        } else {
          AppMessages.messageConfirm(ItemEditActivity.this, R.string.app_item_edit_generate_code, new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
              mItemSelected.setCode(result.getContents().trim());
              UtilsEditText.setEditText(ItemEditActivity.this, R.id.et_code, mItemSelected.getCode());
            }

            @Override
            public void onNoClick() {

            }
          });
        }
        break;
    }
  }

  /**
   * If the item has no main image, the photo becomes the main image and is flagged through
   * ObjImageUpdate for upload. Otherwise it becomes a new extra Image row linked by item id. For
   * example, three photos on an item without an image give one main image and two rows.
   */
  private void updateItemImage(Bitmap mBitmapImage) {
    if (StringUtils.isEmpty(mItemSelected.getImage())) {
      mItemSelected.setImage(Base64Converter.getImageString(mBitmapImage));
      mItemSelected.setObjImageUpdate(true);
      mItemSelected.setObjUpdate(true);
      mItemSelected.save();
    } else {
      // Extra photos are stored as new, not deleted and not primary, so reloadImages lists them
      // and the remove menu soft-deletes them.
      Image image = new Image();
      // The image id is the current time in whole seconds, moved past the last id used here so
      // that images saved within the same second still get distinct ids.
      int imageId = (int) (System.currentTimeMillis() / 1000);
      // For example, with mLastImageId at 500 and the current second also 500, the photo gets id
      // 501.
      if (imageId <= mLastImageId) {
        imageId = mLastImageId + 1;
      }
      mLastImageId = imageId;
      image.setId(imageId);
      image.setDeleted(false);
      image.setNew(true);
      image.setObjId(mItemSelected.getId());
      image.setImage(Base64Converter.getImageString(mBitmapImage));
      image.setPrimary(false);
      image.save();

      // The item is flagged for update so the added photo is carried by the next sync.
      mItemSelected.setObjUpdate(true);
      mItemSelected.save();

      // reloadImages below replaces this list with the stored rows, which already include the
      // image saved above.
      mPhotoList.add(image);
    }

    reloadImages();
  }

  @Override
  public void onBackPressed() {
    // For a new item, leaving asks for confirmation and removes any record that photo handling may
    // already have saved. Declining keeps the user on the screen.
    if (mNewItem) {
      AppMessages.messageConfirm(ItemEditActivity.this, R.string.app_item_edit_save_item_not_saved, new DialogMessageConfirmation.OnDialogMessage() {
        @Override
        public void onYesClick() {
          if (mItemSelected != null) {
            ItemDAO.remove(mItemSelected);
          }

          // The qualified super call reaches the activity's own back handling from inside the
          // dialog callback. A plain onBackPressed() here would reopen this confirmation.
          ItemEditActivity.super.onBackPressed();
        }

        @Override
        public void onNoClick() {

        }
      });
    } else {
      super.onBackPressed();
    }
  }

  /**
   * These overrides receive hardware scanner, DataWedge and push-message events, which this screen
   * ignores. Its barcode input arrives through onActivityResult instead.
   */
  @Override
  public void OnScannerError(AppInit.SCAN_ERROR error, String message) {
    // UNUSED
  }

  @Override
  public void OnScannerRFIDResult(List<BarcodeReader> barcodes_scanned) {
    // UNUSED
  }

  @Override
  public void OnScannerRFIDResult(List<BarcodeReader> barcodes_scanned, Integer requestCode) {
    // UNUSED
  }

  @Override
  public void OnDataWedgeReceiveMessage(String readData) {
    // UNUSED
  }

  @Override
  public void OnFirebaseMessageReceived(Intent dataMessage) {
    // UNUSED
  }
}
