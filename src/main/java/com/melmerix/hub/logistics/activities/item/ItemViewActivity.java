/*
 * Loads one item by the id in ITEM_KEY and fills the screen with cards in a fixed order: an
 * optional image, then code, name, category, condition, status, current and home zone, serial and
 * last seen. Category, condition, disposition and both zones are looked up by the item's ids, and
 * a lookup that finds nothing shows N/A. An unknown id closes the screen with an error instead.
 */
package com.melmerix.hub.logistics.activities.item;

import android.content.Intent;
import android.os.Bundle;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.smartx.com.hublib.databinding.ActivityItemViewBinding;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ItemView;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsCard;

/**
 * Read-only details of one item (extra ITEM_KEY), one card per value. The item id goes back to
 * the caller as the result under the same key.
 */
public class ItemViewActivity extends BaseLocalActivity {

    /**
     * Same key string that BaseLocalFragment.showItemView writes, used both for the incoming id
     * and for the result.
     */
    public static final String ITEM_KEY = "com.melmerix.hub.logistics.activities.item.ItemViewActivity.Item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityItemViewBinding binding = ActivityItemViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives id 0.
        Item item = ItemDAO.selectItem(getIntent().getIntExtra(ITEM_KEY, 0));
        if (item == null) {
            showToastError(R.string.app_item_tag_association_no_item_selected);
            finish();
            return;
        }
        // The title comes from the item's name, so it can only be set after the item is found.
        setupToolbar(this, R.id.toolbar, true, true, true, item.getNamed(), "");
        // Set before the cards are built, so the caller gets RESULT_OK with the item id however
        // the screen is left.
        setResult(RESULT_OK, new Intent().putExtra(ITEM_KEY, item.getId()));

        // Each lookup may return null, as when an id matches no stored row; those cards then show
        // N/A instead of failing.
        Category category = CategoryDAO.getCategory(item.getObjCategoryId());
        Condition condition = ConditionDAO.getCondition(item.getObjConditionId());
        Disposition disposition = DispositionDAO.getDisposition(item.getObjDispositionId());
        Zone currentZone = ZoneDAO.getZone(item.getZoneCurrentId());
        Zone homeZone = ZoneDAO.getZone(item.getZoneHomeId());

        // The image card is added only when the item has an image, and before the others so it
        // sits on top.
        if (!StringUtils.isEmpty(item.getImage())) UtilsCard.createCardImage(this, binding.layout_2, item.getImage());
        // Code, name and serial are shown as stored, without the N/A fallback.
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_code), item.getCode()));
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_name), item.getName()));
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_type_category), category == null ? "N/A" : category.getName()));
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_condition), condition == null ? "N/A" : condition.getName()));
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_status), disposition == null ? "N/A" : disposition.getNamed()));
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_current_location), currentZone == null ? "N/A" : currentZone.getNamed()));
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_home_location), homeZone == null ? "N/A" : homeZone.getNamed()));
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_serial), item.getSerial()));
        // A null last-seen date shows N/A; any other date is formatted by DateUtils.
        UtilsCard.createCard(this, binding.layout_2, new Vo_ItemView(getString(R.string.app_item_last_seen_title), item.getLastSeen() == null ? "N/A" : DateUtils.formatDateTimeToString(item.getLastSeen())));
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) { }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) { }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList, Integer requestCode) { }
}
