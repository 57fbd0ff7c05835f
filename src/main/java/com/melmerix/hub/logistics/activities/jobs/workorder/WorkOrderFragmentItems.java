/*
 * Lists the items of one work order in an expandable list grouped by work area, and lets a
 * long-press on an item scan its tag, take, view or clear a photo, edit notes, or open related
 * screens. `createDeliveryItems` loads the rows through the DAOs and builds a new adapter. Every
 * change saves the row and then calls it again, so the list is rebuilt from the database. Three
 * fields are shared across methods. `deliveryId` is set once from the arguments. The adapter is
 * read by clicks and menus to find the touched row. `flowManagerItemId` is set before the scanner
 * or camera opens and is read when `onActivityResult` brings the result back. The adapter must be
 * built before the menus are used, because every action reads its row from it.
 */
package com.melmerix.hub.logistics.activities.jobs.workorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.activities.base.BaseLocalFragment;
import com.melmerix.hub.logistics.activities.jobs.maintenance.MaintenancePerItemActivity;
import com.melmerix.hub.logistics.activities.notification.NotificationNewActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Work_Order_Header_Items_Item;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.dialogs.DialogNotes;

import in.balakrishnan.easycam.FileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BaseActivityImageView;
import logistics.hub.melmerix.com.hublib.config.AppPermissions;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerItemDao;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerWorkAreaDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerWorkArea;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.ObjTag_Table;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class WorkOrderFragmentItems extends BaseLocalFragment {

    private ExpandableListView lv_items;
    /**
     * Read once from the arguments; every refresh and the scan match filter by it.
     */
    private Long deliveryId;
    /**
     * Replaced on every refresh, so row lookups always go through the newest adapter.
     */
    private Adapter_Work_Order_Header_Items_Item adapter_deliveryItemsItem;

    public static WorkOrderFragmentItems newInstance(Bundle args) {
        WorkOrderFragmentItems fragment = new WorkOrderFragmentItems();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options-menu callback, which at the end of the file only defers to the
        // parent.
        this.setHasOptionsMenu(true);
    }

    /**
     * Remembers which item started a barcode scan or a photo, so the result can be matched to it
     * when it returns in onActivityResult.
     */
    private Long flowManagerItemId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only once per fragment instance, so the list, context-menu registration and click
        // listener are not set up twice.
        if (rootView==null){

            rootView = inflater.inflate(R.layout.fragment_work_order_items,container,false);
            mContext = inflater.getContext();

            lv_items = rootView.findViewById(R.id.lv_items);

            deliveryId = getArguments().getLong("DELIVERY_ID");

            createDeliveryItems(deliveryId);

            // Long-pressing a row now calls `onCreateContextMenu`, which builds the item menu.
            registerForContextMenu(lv_items);

            lv_items.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    FlowManagerItem flowManagerItem = (FlowManagerItem) adapter_deliveryItemsItem.getChild(groupPosition,childPosition);

                    // The item id is checked because `intValue()` on a null Long would throw.
                    if (flowManagerItem != null && flowManagerItem.getItemId() != null) {
                        showItemView(flowManagerItem.getItemId().intValue());
                    }

                    // Returning false reports the click as not consumed.
                    return false;
                }

            });
        }

        return rootView;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(contextMenu, v, menuInfo);
        // The cast assumes the menu comes from the expandable list registered above.
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;

        int type = ExpandableListView.getPackedPositionType(info.packedPosition);
        int group = ExpandableListView.getPackedPositionGroup(info.packedPosition);
        int child = ExpandableListView.getPackedPositionChild(info.packedPosition);

        // Only child (item) rows get a menu; long-pressing a work-area header adds nothing.
        if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD){
            MenuInflater menuinflater = requireActivity().getMenuInflater();
            menuinflater.inflate(R.menu.menu_workorderm_item,contextMenu);

            FlowManagerItem flowManagerItem =  (FlowManagerItem) adapter_deliveryItemsItem.getChild(group,child);

            if (flowManagerItem != null){
                // View and clear are shown only when the row has a stored photo string.
                contextMenu.findItem(R.id.mni_view_photo).setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));
                contextMenu.findItem(R.id.mni_clear_photo).setVisible(!StringUtils.isEmpty(flowManagerItem.getPhoto()));
            }

            //Permissions
            if (contextMenu.findItem(R.id.mni_view_details)!=null){
                // Details is always hidden, images is always shown, and two other entries follow
                // the named permission codes.
                contextMenu.findItem(R.id.mni_view_details).setVisible(false);
            }

            if (contextMenu.findItem(R.id.mni_view_workorder)!=null){
                contextMenu.findItem(R.id.mni_view_workorder).setVisible(AppPermissions.hasPermission("MB0100_039"));
            }

            if (contextMenu.findItem(R.id.mni_view_service_request)!=null){
                contextMenu.findItem(R.id.mni_view_service_request).setVisible(AppPermissions.hasPermission("MB0100_024"));
            }

            if (contextMenu.findItem(R.id.mni_view_images)!=null){
                contextMenu.findItem(R.id.mni_view_images).setVisible(true);
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The packed position is decoded again here, because the menu item carries only the menu
        // info, not the row.
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

        int type = ExpandableListView.getPackedPositionType(info.packedPosition);

        if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD){
            int group = ExpandableListView.getPackedPositionGroup(info.packedPosition);
            int child = ExpandableListView.getPackedPositionChild(info.packedPosition);

            //Pega o objeto de assets
            final FlowManagerItem flowManagerItem =  (FlowManagerItem) adapter_deliveryItemsItem.getChild(group,child);

            switch (item.getItemId()){
                // The scanner opens first and the id is stored just after; this works because the
                // scan result is only read later, in `onActivityResult`.
                case R.id.mni_scan_item:
                    Toast.makeText(getContext(),item.getTitle(), Toast.LENGTH_LONG).show();

                    initScannerBarcodeCamera();

                    this.flowManagerItemId = flowManagerItem.getId();

                    break;
                case R.id.mni_take_photo:
                    // The row id is stored before the camera opens, so the camera result can be
                    // tied back to this row.
                    this.flowManagerItemId = flowManagerItem.getId();
                    startCameraPicture(BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE);

                    break;

                case R.id.mni_view_photo:
                    Bundle b = new Bundle();
                    // The viewer gets the local file path, flagged as local, with a title built as
                    // "[code] name"; for example, code A12 and name Pump give "[A12] Pump".
                    b.putString("ACTIVITY_IMAGE_VIEW_PATH_IMAGE", flowManagerItem.getPhotoLocal());
                    b.putBoolean("ACTIVITY_IMAGE_VIEW_PATH_LOCAL",true);
                    b.putString("ACTIVITY_IMAGE_VIEW_IMAGE_TITLE","[" +flowManagerItem.getItem().getCode() + "] " + flowManagerItem.getItem().getName());

                    Intent it = new Intent(getActivity(),BaseActivityImageView.class);
                    it.putExtras(b);
                    startActivity(it);
                    break;

                case R.id.mni_clear_photo:
                    // Both the encoded photo and the local path are cleared and saved, then the
                    // list is rebuilt so the view and clear entries disappear.
                    flowManagerItem.setPhoto(null);
                    flowManagerItem.setPhotoLocal(null);
                    flowManagerItem.save();

                    createDeliveryItems(deliveryId);

                    break;

                case R.id.mni_notes:

                    // The dialog starts with the current notes; only its callback saves and
                    // refreshes, so cancelling leaves the row unchanged.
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
                    Toast.makeText(getContext(),item.getTitle(), Toast.LENGTH_LONG).show();

                    break;
                case R.id.mni_view_images:

                    showItemImages(flowManagerItem.getItemId().intValue());

                    break;
                case R.id.mni_view_service_request:

                    b = new Bundle();
                    b.putInt("ITEM_ID", flowManagerItem.getItemId().intValue());

                    Intent intent = new Intent(getContext(), NotificationNewActivity.class);
                    intent.putExtras(b);

                    // The service request and maintenance screens both receive the item id as the
                    // int extra `ITEM_ID`.
                    activityLauncher.launch(intent);

                    break;
                case R.id.mni_view_workorder:
                    Bundle bWorkOrder = new Bundle();
                    bWorkOrder.putInt("ITEM_ID", flowManagerItem.getItemId().intValue());

                    Intent intentWorkOrder = new Intent(getContext(), MaintenancePerItemActivity.class);
                    intentWorkOrder.putExtras(bWorkOrder);

                    activityLauncher.launch(intentWorkOrder);

                    break;
            }

            // Child rows end by deferring to the parent; header rows return false.
            return super.onContextItemSelected(item);
        }

        return false;
    }

    /**
     * Rebuilds the whole list from the database: it attaches an `Item` to each row, loads the work
     * areas, queries each area's rows, and installs a new adapter with every group expanded.
     */
    private void createDeliveryItems(Long deliveryId) {

        //Recupera os assets
        List<FlowManagerItem> deliveryItems = FlowManagerItemDao.listByFlowId(deliveryId);
        List<Item> items = new ArrayList<>();

        //Pega o detalhe de cada asset
        for (FlowManagerItem di : deliveryItems) {
          // Each row's found flag is copied onto its `Item`; the lookup result is attached to the
          // row even when it is null.
          Item item = ItemDAO.selectItem( di.getItemId().intValue());

          if (item != null){
              item.setFoundTask(di.isFound());
              items.add(item);
          }

          di.setItem(item);
        }

        //Recupera as áreas de trabalho
        List<FlowManagerWorkArea> deliveryWorkAreas = FlowManagerWorkAreaDAO.listByFlowManager(deliveryId);
        // The map keys are the same work-area instances passed in the list, so the adapter can
        // look groups up by those objects.
        HashMap<FlowManagerWorkArea, List<FlowManagerItem>> groups = new HashMap<>();

        for (FlowManagerWorkArea dwa : deliveryWorkAreas){

            // Children are queried per area by both delivery and area id, so a row appears under
            // the area it is linked to.
            List<FlowManagerItem> deliveryworkitems = FlowManagerItemDao.listByFlowManagerArea(deliveryId,dwa.getId());
            groups.put(dwa,deliveryworkitems);

        }

        adapter_deliveryItemsItem = new Adapter_Work_Order_Header_Items_Item(getContext(),deliveryWorkAreas,groups);

        lv_items.setAdapter(adapter_deliveryItemsItem);

        // Every group is expanded, with animation, so all items are visible without tapping
        // headers.
        for (int i = 0; i < adapter_deliveryItemsItem.getGroupCount(); i++) {
            lv_items.expandGroup(i,true);
        }

        adapter_deliveryItemsItem.notifyDataSetChanged();

        lv_items.setSelectedGroup(0);

        lv_items.smoothScrollToPositionFromTop(lv_items.getCount()*2,5000);
    }

    //CAMERA PICTURE
    private Uri mCropImageUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the camera result carries no item id, the row remembered from the context menu is used.
        Long intentId = this.flowManagerItemId != null ? this.flowManagerItemId : -1l;
        if (data != null && data.getExtras() != null){
            // When the extra is present, it overrides the remembered id.
            intentId = data.getExtras().getLong("logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem.id", intentId);
        }

        //TAKE PHOTO
        if (requestCode == BaseLocalActivity.CAMERA_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera returns its file paths as the string array `resultData`.
            String[] photos = data.getStringArrayExtra("resultData");

            if (photos != null && photos.length > 0) {
                for (String path : photos) {
                    try {
                        // Each path is handled on its own; a failure is printed and the loop moves
                        // on to the next path.
                        Uri uri = Uri.parse(path);

                        // All paths target the same row, so with two photos the second call
                        // overwrites the first, and the row keeps the last one.
                        updateItemImage(uri,intentId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // File cleanup runs only after every path was handled, because `updateItemImage`
                // copies the file first.
                FileUtils.clearAllFiles(mContext,photos[0]);
            }

        }
        //SCAN BARCODE
        else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // `getContents()` is null when the scan was cancelled, and then nothing is updated.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result.getContents() != null) {
                // The scan uses the id stored by the context menu directly, not `intentId`.
                updateItemScan(flowManagerItemId,result.getContents().trim());
            }
        }
    }

    /**
     * Stores a photo on the row with the given id: a 400x200 scaled copy encoded as a PNG data
     * URI, plus a path to a kept local copy. It then rebuilds the list.
     */
    private void updateItemImage(Uri imageUri, Long asstId) {
        FlowManagerItem flowManagerItem = SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.id.eq(asstId))
                .querySingle();

        if (flowManagerItem != null){
            // If decoding or encoding throws, the encoded photo keeps its old value, but the local
            // copy is still stored below.
            if (!StringUtils.isEmpty(imageUri.getPath())){
                try{
                    Bitmap image = BitmapFactory.decodeFile(imageUri.getPath());
                    // The size is fixed at 400x200 whatever the source shape, and filter=false
                    // skips bilinear filtering.
                    image = Bitmap.createScaledBitmap(image,400,200,false);

                    //atualiza local
                    flowManagerItem.setPhoto("data:image/png;base64," + Base64Converter.getImageString(image));
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            // The camera's files are deleted once the result is handled, so the row keeps a copy
            // of its photo in the app's own folder.
            flowManagerItem.setPhotoLocal(UtilsImage.keepPhoto(mContext.getFilesDir(), imageUri.getPath()));
            flowManagerItem.save();
        }

        // The refresh runs even when no row matched the id.
        createDeliveryItems(deliveryId);

        adapter_deliveryItemsItem.notifyDataSetChanged();
    }

    /**
     * Marks a row as found only when the scanned code belongs to that same row's item. For
     * example, scanning another item's tag changes nothing except refreshing the list.
     */
    private void updateItemScan(Long flowManagerItemId, String code) {

        // The code, trimmed, is matched against either the tag's EPC or its label; only a single
        // match is taken.
        ObjTag objTag = SQLite.select().from(ObjTag.class).where(ObjTag_Table.epc.eq(code.trim())).or(ObjTag_Table.label.eq(code.trim()))
                .querySingle();

        if (objTag != null){
            // All three conditions must hold: the row is in this delivery, links to the tag's
            // object, and is the row chosen in the menu.
            FlowManagerItem flowManagerItem = SQLite.select().from(FlowManagerItem.class).where(FlowManagerItem_Table.flow_manager_id.eq(this.deliveryId))
                    .and(FlowManagerItem_Table.item_id.eq(Long.valueOf(objTag.getObjId().longValue()))).and(FlowManagerItem_Table.id.eq(flowManagerItemId))
                    .querySingle();

            if (flowManagerItem != null){
                Item asset = SQLite.select().from(Item.class).where(Item_Table.id.eq(objTag.getObjId())).querySingle();

                if (asset != null){
                    // The tag and the item both get a fresh last-seen time before the row is
                    // marked found and stamped with the current user's name.
                    objTag.setLastSeen(new Date());
                    objTag.save();

                    asset.setLastSeen(new Date());
                    asset.save();

                    flowManagerItem.setModifiedBy(Application.getApplication().getAppUser().getUserName());
                    flowManagerItem.setModifiedDate(new Date());
                    flowManagerItem.setFound(true);

                    flowManagerItem.save();
                }
            }
        }

        createDeliveryItems(this.deliveryId);

        // The id is reset to 0, not null, so a later result without an id extra falls back to 0
        // rather than -1.
        this.flowManagerItemId = 0l;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
}
