/*
 * Lists the item lines of one delivery and offers a context menu on each line: scan, notes, photo,
 * view photo and clear photo. createDeliveryItems reloads the lines for deliveryId, attaches each
 * line's Item and installs a new list adapter; every change calls it again to refresh the list.
 * Scan and photo take two steps. The menu handler stores the chosen line's id in the
 * flowManagerItemId field and starts the scanner or camera, and onActivityResult later uses that
 * field to pass the result to updateItemScan or updateItemImage. A scan marks a line found only
 * when the code matches a tag whose object is that same line's item in this delivery.
 */
package com.melmerix.hub.logistics.activities.jobs.delivery;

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
import com.melmerix.hub.logistics.adapter.Adapter_Delivery_Items_Item;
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

public class DeliveryFragmentItems extends BaseLocalFragment {

    ////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////       D E C L A R A T I O N S       /////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////

    // ------------------------ Numeric ------------------------
    private Long deliveryId;
    /**
     * Holds the line being scanned or photographed between starting the barcode scanner or camera
     * and its result in onActivityResult; updateItemScan sets it back to 0.
     */
    private Long flowManagerItemId;

    // ------------------------ Objects ------------------------
    private Uri mCropImageUri;

    /**
     * Replaced by a new adapter on every createDeliveryItems call, so keep no other reference to
     * it.
     */
    private Adapter_Delivery_Items_Item adapter_deliveryItemsItem;

    // ------------------------ Controls ------------------------
    private ListView lv_items;

    ////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////       I N I T I A L I Z A T I O N       ///////////////////
    ////////////////////////////////////////////////////////////////////////////////////////
    public DeliveryFragmentItems() {
    }

    public static DeliveryFragmentItems newInstance(Bundle args) {
        DeliveryFragmentItems fragment = new DeliveryFragmentItems();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_delivery_items, container, false);
            mContext = inflater.getContext();

            lv_items = rootView.findViewById(R.id.lv_items);

            // Kept in a field because the notes, photo and scan handlers refresh the list with it
            // long after onCreateView.
            deliveryId = getArguments().getLong(DeliveryDetailActivity.DELIVERY_ID);

            createDeliveryItems(deliveryId);

            // Long-pressing a row opens the menu built in onCreateContextMenu; the chosen entry is
            // handled in onContextItemSelected.
            registerForContextMenu(lv_items);

            lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Adapter entries are the FlowManagerItem lines passed in createDeliveryItems.
                    // A tap passes the line's item id, narrowed to int, to showItemView.
                    FlowManagerItem managerItem = (FlowManagerItem) lv_items.getAdapter().getItem(position);
                    if (managerItem != null && managerItem.getItemId() != null) {
                        showItemView(managerItem.getItemId().intValue());
                    }
                }
            });
        }

        return rootView;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        // The menu_delivery_items_item resource sets the order of entries that the index calls
        // below depend on.
        Objects.requireNonNull(getActivity()).getMenuInflater().inflate(R.menu.menu_delivery_items_item, menu);

        final FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        if (flowManagerItem != null) {
            // Entries 1 and 3 are hidden when the line has no photo. These are positions, not ids,
            // so reordering the menu resource changes which entries get hidden.
            menu.getItem(1).setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));
            menu.getItem(3).setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // info.position is the long-pressed row, read through the current adapter.
        final FlowManagerItem flowManagerItem = (FlowManagerItem) lv_items.getAdapter().getItem(info.position);
        switch (item.getItemId()) {
            case R.id.mni_scan_item:
                Toast.makeText(getContext(), item.getTitle(), Toast.LENGTH_LONG).show();
                ((BaseLocalActivity) getActivity()).initSettingsScannerBarcode();

                // The scanner result comes back later through onActivityResult, so setting the id
                // after starting the scanner still happens before the result is read.
                flowManagerItemId = flowManagerItem.getId();
                break;

            case R.id.mni_notes:
                // The dialog opens with the current notes. On confirm, the new text is saved on
                // the line and the list is rebuilt so the row shows it.
                new DialogNotes(getContext(), flowManagerItem.getNotes(), new DialogNotes.IDialogNotes() {
                    @Override
                    public void OnDialogNotes(String notes) {
                        flowManagerItem.setNotes(notes);
                        flowManagerItem.save();
                        createDeliveryItems(deliveryId);
                    }
                }).show();
                break;

            case R.id.mni_take_reject_item:
                Toast.makeText(getContext(), item.getTitle(), Toast.LENGTH_LONG).show();
                break;

            case R.id.mni_take_photo:
                // The id is stored first so that updateItemImage knows which line the returned
                // photo belongs to.
                flowManagerItemId = flowManagerItem.getId();
                // This request code must match the one onActivityResult checks before it handles
                // the photo.
                startCameraPicture(BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE);
                break;

            case R.id.mni_clear_photo:
                // Both the encoded photo and the local path are cleared. The list is then rebuilt,
                // so the next context menu hides the photo-only entries again.
                flowManagerItem.setPhoto(null);
                flowManagerItem.setPhotoLocal(null);
                flowManagerItem.save();
                createDeliveryItems(deliveryId);
                break;

            case R.id.mni_view_photo:
                Bundle mBundle = new Bundle();
                mBundle.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", flowManagerItem.getPhotoLocal());
                mBundle.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL", true);
                // The title reads "[code] name" from the Item attached to the line in
                // createDeliveryItems, for example "[A12] Pallet".
                mBundle.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE", "[" + flowManagerItem.getItem().getCode() + "] " + flowManagerItem.getItem().getName());

                Intent _intent = new Intent(getActivity(), BaseActivityImageView.class);
                _intent.putExtras(mBundle);
                startActivity(_intent);
                break;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    ////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////    M E T H O D S    /////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////
    private void createDeliveryItems(Long deliveryId) {
        // Loads every line whose flow_manager_id is this delivery and copies them into a new list
        // for the adapter.
        List<FlowManagerItem> itens = new ArrayList<>(SQLite.select().from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId))
                .queryList());


        List<Item> items = new ArrayList<>();
        for (FlowManagerItem _fmi : itens) {

            // Runs one Item query per line, using the line's item id narrowed to int.
            Item _item = SQLite.select().from(Item.class)
                    .where(Item_Table.id.eq(_fmi.getItemId().intValue()))
                    .querySingle();

            if (_item != null) {
                // Copies the line's found flag onto its Item.
                _item.setFoundTask(_fmi.isFound());
                items.add(_item);
            }

            // The line's Item is set even when it is null, so it always reflects the latest
            // lookup.
            _fmi.setItem(_item);
        }

        adapter_deliveryItemsItem = new Adapter_Delivery_Items_Item(getContext(), itens);
        // A new adapter is set on each call instead of updating the old one, which is how every
        // change reaches the screen.
        lv_items.setAdapter(adapter_deliveryItemsItem);
        adapter_deliveryItemsItem.notifyDataSetChanged();
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////    I N T E R F A C E S    /////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The local id is read from the result extras and defaults to -1, which matches no line;
        // it hides the field of the same name, which the scan and camera branches use explicitly.
        Long flowManagerItemId = -1L;

        if (data != null && data.getExtras() != null) {
            flowManagerItemId = data.getExtras().getLong("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id");
        }

        // Photos are handled only on RESULT_OK. If the user cancels, nothing changes, and the
        // field keeps the chosen line's id.
        if (requestCode == BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String[] result = data.getStringArrayExtra("resultData");

            if (result != null && result.length > 0) {

                // Every returned path is written to the same chosen line, and each one overwrites
                // the last. With two paths, the line ends up with the second photo.
                for (String path : result) {
                    try {
                        updateItemImage(Uri.parse(path), this.flowManagerItemId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // FileUtils.clearAllFiles is called with the first path only after the loop, so
                // each path has already been copied by updateItemImage.
                FileUtils.clearAllFiles(mContext, result[0]);
            } else return;

        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // With ZXing, getContents() is null when the scan is cancelled; in that case nothing
            // is updated and the stored id is left as it was.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult.getContents() != null) {
                // The code is trimmed here and again in updateItemScan before matching.
                updateItemScan(this.flowManagerItemId, scanResult.getContents().trim());
            }
        }
    }

    private void updateItemImage(Uri imageUri, Long flowManagerItemId) {
        // The encoded photo is stored as a data URI, this prefix followed by Base64 image data.
        String photo_64base = "data:image/png;base64,";
        FlowManagerItem _item = SQLite.select().from(FlowManagerItem.class)
                .where(FlowManagerItem_Table.id.eq(flowManagerItemId))
                .querySingle();

        // If the line id matches no row, nothing is saved, but the list is still refreshed.
        if (_item != null) {
            if (!StringUtils.isEmpty(imageUri.getPath())) {
                try {
                    // The image is scaled to a fixed 400 by 200 pixels whatever its shape, so a
                    // 4000 by 3000 photo is stretched to that size. If decoding or encoding
                    // throws, the old photo value stays but the local copy below is still saved.
                    _item.setPhoto(photo_64base + Base64Converter.getImageString(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imageUri.getPath()), 400, 200, false)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The camera's files are deleted once the result is handled, so the row keeps a copy
            // of its photo in the app's own folder.
            _item.setPhotoLocal(UtilsImage.keepPhoto(mContext.getFilesDir(), imageUri.getPath()));
            _item.save();
        }

        createDeliveryItems(deliveryId);

        adapter_deliveryItemsItem.notifyDataSetChanged();
    }

    private void updateItemScan(Long flowManagerItemId, String codeRead) {

        // A code matches a tag whose epc or label equals it; querySingle takes one row even if
        // several match.
        ObjTag _objTag = SQLite.select().from(ObjTag.class)
                .where(ObjTag_Table.epc.eq(codeRead.trim()))
                .or(ObjTag_Table.label.eq(codeRead.trim()))
                .querySingle();

        if (_objTag != null) {
            // All three conditions must hold: the line is in this delivery, its item is the tag's
            // object, and it is the line chosen from the menu. Scanning item 7's tag while item
            // 9's line is selected matches nothing and saves nothing.
            FlowManagerItem _item = SQLite.select().from(FlowManagerItem.class)
                    .where(FlowManagerItem_Table.flow_manager_id.eq(deliveryId))
                    .and(FlowManagerItem_Table.item_id.eq(Long.valueOf(_objTag.getObjId().longValue())))
                    .and(FlowManagerItem_Table.id.eq(flowManagerItemId))
                    .querySingle();

            if (_item != null) {
                Item _it = SQLite.select().from(Item.class)
                        .where(Item_Table.id.eq(_objTag.getObjId()))
                        .querySingle();

                // The tag, the item and the line are saved only when the tag's Item row exists, so
                // a missing Item leaves all three unchanged.
                if (_it != null) {
                    _objTag.setLastSeen(new Date());
                    _objTag.save();

                    _it.setLastSeen(new Date());
                    _it.save();

                    // The line records the signed-in app user's name and the current time as its
                    // last change.
                    _item.setModifiedBy(Application.getApplication().getAppUser().getUserName());
                    _item.setModifiedDate(new Date());
                    _item.setFound(true);
                    _item.save();
                }
            }
        }

        // The list is rebuilt whether or not the scan matched.
        createDeliveryItems(deliveryId);

        this.flowManagerItemId = 0L;
    }
}
