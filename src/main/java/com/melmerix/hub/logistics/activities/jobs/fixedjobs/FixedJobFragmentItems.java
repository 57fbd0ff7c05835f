/*
 * Lists the item rows of one fixed job and lets the user act on each row through a context menu:
 * clear or view a photo, edit notes, take a photo, or scan a barcode. Every change is saved to the
 * local database, and the list is rebuilt from the database afterwards. Photos and scans start
 * another activity, and their results come back through onActivityResult. The field
 * flowManagerItemId links that result to the row that started it. A scan only marks a row as found
 * when the scanned tag points at that same row's item within this job.
 */
package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.base.BaseLocalFragment;
import com.melmerix.hub.logistics.adapter.Adapter_Fixed_Job_Items_Item;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.dialogs.DialogNotes;

import in.balakrishnan.easycam.FileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.activities.BaseActivityImageView;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.ObjTag_Table;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class FixedJobFragmentItems extends BaseLocalFragment {

    /**
     * This is read from the fragment arguments when the view is first built, and every later
     * database query and list rebuild is filtered by it.
     */
    private Long deliveryId;
    /**
     * Remembers which row started a barcode scan or a photo, because neither result carries it; it
     * is reset to 0 after each scan is handled.
     */
    private Long flowManagerItemId;
    private ListView lv_items;
    private Adapter_Fixed_Job_Items_Item adapter_deliveryItemsItem;

    private Uri mCropImageUri;

    public static FixedJobFragmentItems newInstance(Bundle args) {
        FixedJobFragmentItems fragment = new FixedJobFragmentItems();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view and its listeners are set up only once. Later calls return the kept view
        // unchanged.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_fixed_job_items, container, false);

            mContext = inflater.getContext();

            lv_items = rootView.findViewById(R.id.lv_items);
            deliveryId = getArguments().getLong("DELIVERY_ID");

            createDeliveryItems(deliveryId);

            // The context menu must be registered here; otherwise a long press on a row opens no
            // menu and onCreateContextMenu is never called.
            registerForContextMenu(lv_items);

            lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // A tap opens the linked item only when the row has an item id. Rows without
                    // one ignore the tap.
                    FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(position);
                    if (flowManagerItem != null && flowManagerItem.getItemId() != null)
                        showItemView(flowManagerItem.getItemId().intValue());
                }
            });
        }
        return rootView;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, view, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        Objects.requireNonNull(getActivity()).getMenuInflater().inflate(R.menu.menu_delivery_items_item, menu);

        // The menu and the selected row are looked up by the same list position, so the options
        // shown match the row that was long-pressed.
        FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);

        if (flowManagerItem != null) {

            // The second and fourth entries of the inflated menu appear only when the row has a
            // photo string, because they act on an existing photo.
            menu.getItem(1).setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));
            menu.getItem(3).setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);

        switch (item.getItemId()) {

            case R.id.mni_clear_photo:

                // Both photo fields are cleared together, and the row is saved before the list is
                // rebuilt, because the rebuild reads from the database.
                flowManagerItem.setPhoto(null);
                flowManagerItem.setPhotoLocal(null);

                flowManagerItem.save();

                createDeliveryItems(deliveryId);

                break;

            case R.id.mni_notes:

                DialogNotes dialogNotes = new DialogNotes(getContext(), flowManagerItem.getNotes(), new DialogNotes.IDialogNotes() {

                    @Override
                    public void OnDialogNotes(String newNotes) {

                        // The callback runs later, when the dialog returns its text, and saves the
                        // new notes to the same row object that opened the menu.
                        flowManagerItem.setNotes(newNotes);
                        flowManagerItem.save();

                        createDeliveryItems(deliveryId);
                    }
                });
                dialogNotes.show();

                break;

            case R.id.mni_scan_item:

                Toast.makeText(getContext(), item.getTitle(), Toast.LENGTH_LONG).show();

                initScannerBarcodeCamera();

                // The row id is stored after the scanner is launched. This still works, because
                // the scan result comes back later through onActivityResult, which reads this
                // field.
                flowManagerItemId = flowManagerItem.getId();

                break;

            case R.id.mni_take_photo:

                // The row id is stored here, and the photo is tied to it when the result extras
                // carry no row id.
                flowManagerItemId = flowManagerItem.getId();
                startCameraPicture(BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE);

                break;

            case R.id.mni_take_reject_item:

                Toast.makeText(getContext(), item.getTitle(), Toast.LENGTH_LONG).show();
                break;

            case R.id.mni_view_photo:

                Bundle bundle = new Bundle();
                bundle.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", flowManagerItem.getPhotoLocal());
                bundle.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL", true);
                // The title is set only when getItem() is not null. createDeliveryItems sets it to
                // null when the linked Item row is missing.
                if (flowManagerItem.getItem() != null)
                    bundle.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE", "[" + flowManagerItem.getItem().getCode() + "] " + flowManagerItem.getItem().getName());

                Intent intent = new Intent(getActivity(), BaseActivityImageView.class);
                intent.putExtras(bundle);

                startActivity(intent);

                break;
        }

        // Every case falls through to the superclass result, so this method returns whatever the
        // parent class returns, even for entries handled above.
        return super.onContextItemSelected(item);
    }

    private void createDeliveryItems(Long deliveryId) {

        // The row list and its adapter are rebuilt from scratch on every call, so any change saved
        // to the database shows up after the next call.
        List<FlowManagerItem> deliveryItems = new ArrayList<>(SQLite.select()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId))
                .queryList());

        List<Item> items = new ArrayList<>();

        for (FlowManagerItem deliveryItem : deliveryItems) {

            // Each row's item id is unboxed here, so every row of the job needs a non-null item
            // id.
            Item item = SQLite.select()
                    .from(Item.class)
                    .where(Item_Table.id.eq(deliveryItem.getItemId().intValue()))
                    .querySingle();

            if (item != null) {

                // The row's found flag is copied onto its item so the list can show which items
                // have been found.
                item.setFoundTask(deliveryItem.isFound());
                items.add(item);
            }

            // The item is set even when it is null, which clears the link for rows whose item no
            // longer exists.
            deliveryItem.setItem(item);
        }

        adapter_deliveryItemsItem = new Adapter_Fixed_Job_Items_Item(getContext(), deliveryItems);

        lv_items.setAdapter(adapter_deliveryItemsItem);
        adapter_deliveryItemsItem.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The row id starts at -1. It is taken from the result extras when they carry one, and
        // otherwise from the stored field.
        Long flowManagerItemId = -1L;

        if (data != null && data.getExtras() != null && data.getExtras().containsKey("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id")) {

            flowManagerItemId = data.getExtras().getLong("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id");
        } else if (this.flowManagerItemId != null) {

            flowManagerItemId = this.flowManagerItemId;
        }

        if (requestCode == BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            String[] resultArray = data.getStringArrayExtra("resultData");

            if (resultArray != null && resultArray.length > 0) {

                // Every returned image is applied to the same row, so with several images the last
                // one saved wins. For example, with two images, the row keeps the second.
                for (String aResultArray : resultArray) {

                    try {
                        Uri imageUri = Uri.parse(aResultArray);
                        updateItemImage(imageUri, flowManagerItemId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only the first path is passed for clean-up, after all images have been read.
                FileUtils.clearAllFiles(mContext, resultArray[0]);
            }

        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {

            // The scan path uses the stored field, not the local id worked out above, so it acts
            // on the row chosen from the scan menu entry.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (scanResult.getContents() != null)
                updateItemScan(this.flowManagerItemId, scanResult.getContents().trim());
        }
    }

    private void updateItemImage(Uri uri, Long flowManagerItemId) {

        FlowManagerItem flowManagerItem = SQLite.select()
                .from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.id.eq(flowManagerItemId))
                .querySingle();

        if (flowManagerItem != null) {

            if (!StringUtils.isEmpty(uri.getPath()))
                try {

                    // The bitmap is always scaled to exactly 400 by 200 pixels, whatever its
                    // shape. For example, a 4000 by 3000 photo is squeezed to 400 by 200. If
                    // decoding fails, the exception is caught, and the photo string keeps its old
                    // value.
                    Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(uri.getPath()), 400, 200, false);
                    // The photo is kept as a data URI with a PNG prefix and the Base64 text of the
                    // scaled bitmap.
                    flowManagerItem.setPhoto("data:image/png;base64," + Base64Converter.getImageString(bitmap));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            // The camera's files are deleted once the result is handled, so the row keeps a copy
            // of its photo in the app's own folder.
            flowManagerItem.setPhotoLocal(UtilsImage.keepPhoto(mContext.getFilesDir(), uri.getPath()));
            flowManagerItem.save();
        }

        // The list is rebuilt even when no row matches, so the screen always reflects the
        // database.
        createDeliveryItems(deliveryId);

        adapter_deliveryItemsItem.notifyDataSetChanged();
    }

    private void updateItemScan(Long flowManagerItemId, String scanResult) {

        // The trimmed scan text matches a tag by either its EPC or its label. If more than one tag
        // matches, only one is returned.
        ObjTag objTag = SQLite.select()
                .from(ObjTag.class)
                .where(ObjTag_Table.epc.eq(scanResult.trim()))
                .or(ObjTag_Table.label.eq(scanResult.trim()))
                .querySingle();

        if (objTag != null) {

            // All three conditions must hold: the row belongs to this job, its item is the tagged
            // object, and it is the row chosen from the menu. Scanning another item's tag
            // therefore changes nothing.
            FlowManagerItem flowManagerItem = SQLite.select()
                    .from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId))
                    .and(FlowManagerItem_Table.item_id.eq(Long.valueOf(objTag.getObjId().longValue())))
                    .and(FlowManagerItem_Table.id.eq(flowManagerItemId))
                    .querySingle();

            if (flowManagerItem != null) {

                Item item = SQLite.select()
                        .from(Item.class)
                        .where(Item_Table.id.eq(objTag.getObjId()))
                        .querySingle();

                // The tag, item and row are updated only when the item itself still exists, so a
                // dangling tag leaves every record unchanged.
                if (item != null) {

                    objTag.setLastSeen(new Date());
                    objTag.save();

                    item.setLastSeen(new Date());
                    item.save();

                    // The modifier name comes from the current app user, and the same moment is
                    // written as last seen on the tag and the item.
                    flowManagerItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());
                    flowManagerItem.setModifiedDate(new Date());
                    flowManagerItem.setFound(true);
                    flowManagerItem.save();
                }
            }
        }

        createDeliveryItems(deliveryId);

        // The field is set to 0, not null. A later camera result without a row id in its extras is
        // therefore looked up as row 0.
        this.flowManagerItemId = 0L;
    }
}
