/*
 * Shows the items recorded for one route book, either those flagged with an error or those
 * without, depending on the SHOW_ONLY_ERROR extra, plus the route name, description, custodian and
 * item count. onCreate checks the ROUTE_ID extra and then calls implementMethods, which reloads
 * the route book, sets the toolbar, fills the list through refreshList and then fills the header
 * fields. The clear-read menu action asks for confirmation, deletes the route book's items,
 * refreshes the list and resets the route book's loaded counters and error fields. mRouteId and
 * mShowOnlyErrors are set once in onCreate and read later by refreshList and the menu handler.
 */
package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_RouteBook_Material_Detail_TagItem;

import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class RouteBookMaterialDetailItemActivity extends BaseLocalActivity {

    /**
     * Route book id from the ROUTE_ID extra; it is 0 when the extra is absent, which onCreate
     * treats as invalid.
     */
    private Integer mRouteId;
    /**
     * Chooses which DAO query refreshList runs: true lists only items with an error, false only
     * items without one.
     */
    private boolean mShowOnlyErrors;
    private ListView lv_items;

    private TextView tv_route_name;
    private TextView tv_route_description;
    private TextView tv_custody;
    private TextView tv_items_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routebook_material_detail_tagitem);

        lv_items = (ListView) findViewById(R.id.lv_items);
        // The empty view is shown whenever the adapter has no rows, for example right after a
        // clear.
        lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));

        tv_route_name = (TextView) findViewById(R.id.tv_route_name);
        tv_route_description = (TextView) findViewById(R.id.tv_route_description);
        tv_custody = (TextView) findViewById(R.id.tv_custody);
        tv_items_found = (TextView) findViewById(R.id.tv_items_found);

        mShowOnlyErrors = getIntent().getBooleanExtra("SHOW_ONLY_ERROR", false);
        // The default of 0 makes a missing extra fail the check below.
        mRouteId = getIntent().getIntExtra("ROUTE_ID", 0);

        // Returning right after finish keeps the rest of the setup from running without a usable
        // id.
        if (mRouteId <= 0) {
            finish();
            return;
        }
        RouteBook routeBook = RouteBookDAO.get(mRouteId);
        // A missing route book closes the screen, but execution still reaches implementMethods,
        // whose try block catches the failure from the null route book and calls finish.
        if (routeBook == null)
            finish();

        implementMethods();
    }

    private void refreshList() {
        // Example: with SHOW_ONLY_ERROR true and ROUTE_ID 7, only route book 7's items that have
        // an error are listed.
        List<Item> items = mShowOnlyErrors ? RouteBookDAO.listItemsByRouteBookOnlyWithError(mRouteId) : RouteBookDAO.listItemsByRouteBookOnlyWithNOError(mRouteId);

        // A new adapter is built on every call, so the list always shows what the DAO returns at
        // that moment.
        Adapter_RouteBook_Material_Detail_TagItem adapterTagItem = new Adapter_RouteBook_Material_Detail_TagItem(this, items);
        lv_items.setAdapter(adapterTagItem);
        adapterTagItem.notifyDataSetChanged();
    }

    private void implementMethods() {
        // Called from onCreate on the UI thread, so the Runnable runs at once, before onCreate
        // returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    RouteBook routeBook = RouteBookDAO.get(mRouteId);

                    // TOOLBAR
                    setupToolbar(RouteBookMaterialDetailItemActivity.this, R.id.toolbar, true, true, true, getString(R.string.app_menu_route_book), String.format(getString(R.string.app_route_book_route_code), routeBook.getShippingCode()));

                    // ITEMS
                    RouteBookMaterialDetailItemActivity.this.refreshList();

                    // A missing custodian is shown as "N/A" below.
                    Custodian custodian = CustodianDAO.getCustodian(routeBook.getIdCustodyInternal());

                    // DETALHES
                    tv_route_name.setText(routeBook.getRoute());
                    tv_route_description.setText(routeBook.getDescription());
                    tv_custody.setText((custodian != null ? custodian.getDescription() : "N/A"));
                    // The count comes from the adapter that refreshList has just set, so
                    // refreshList must run before this line.
                    tv_items_found.setText(String.format(getString(R.string.app_scan_item_items_found), lv_items.getAdapter().getCount()));
                } catch (Throwable ex) {
                    // Any failure while loading, such as a null route book, closes the screen.
                    ex.printStackTrace();
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the clear-read item is handled here; nothing is deleted until the user confirms.
        if (item.getItemId() == R.id.app_route_book_clear_read) {
            AppMessages.messageConfirm(this, R.string.app_route_book_scan_clear_message, new DialogMessageConfirmation.OnDialogMessage() {
                @Override
                public void onYesClick() {
                    //remove todos os items
                    RouteBookDAO.deleteRouteBookItem(mRouteId);
                    // Refreshing after the delete shows the now empty list.
                    RouteBookMaterialDetailItemActivity.this.refreshList();

                    // Loads a fresh copy, zeroes the module and box counters, marks it as having
                    // an error and empties the box justification before saving.
                    RouteBook routeBook = RouteBookDAO.get(mRouteId);
                    routeBook.setModifiedDate(new Date());
                    routeBook.setAmountModuleLoaded(0);
                    routeBook.setAmountBoxLoaded(0);
                    routeBook.setHasError(true);
                    routeBook.setErrorBoxJustification("");
                    routeBook.save();
                }

                @Override
                public void onNoClick() {

                }
            });
            return true;
        }

        // Other items, such as the toolbar's home button, are handled by the base activity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * These callbacks are required by BaseLocalActivity; this screen ignores push messages and
     * scanner input.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR errorType, String errorMessage) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listRead) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listRead, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String currentValue) {

    }
}
