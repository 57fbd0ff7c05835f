/*
 * Shows the route-book items for one dock, route name and custodian, and lets the user attach a
 * note wherever the loaded box, pallet or cover count differs from the expected count. onCreate
 * checks the intent extras and reads the three key values once, then methods() fills the header,
 * loads the list and wires the list and buttons. Every later change reloads the list through
 * refreshList(), which queries the DAO again and builds a new adapter: a saved note, cleared
 * notes, a return from the material screen, or a "routebook" push message. Before closing,
 * checkAllErrors() decides whether the user must confirm leaving with unjustified differences.
 */
package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_RouteBook_Details;

import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class RouteBookDetailActivity extends BaseLocalActivity
{
    public static final int RouteBookDetailActivity_RequestCode = 16;
    private ListView lv_items;
    private TextView tv_route_name;
    private TextView tv_provider_name;
    private Button bt_continue;
    private Button bt_clear_justifications;
    /**
     * Dock, route name and custodian id form the key for every DAO query in this screen;
     * mRouteCode only feeds the toolbar subtitle.
     */
    private String mDockCode;
    private String mRouteCode;
    private String mRouteName;
    private Integer mCustodyId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routebook_detail);

        lv_items = findViewById(R.id.lv_items);
        lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
        tv_route_name = findViewById(R.id.tv_route_name);
        tv_provider_name = findViewById(R.id.tv_provider_name);
        bt_continue = findViewById(R.id.bt_continue);
        bt_clear_justifications = findViewById(R.id.bt_clear_justifications);

        // Finishing here, before the extras are read, keeps a missing or empty dock or route name,
        // or a custodian id of zero or less, out of every later query.
        if (!checkExtras(getIntent())) {
            finish();
            return;
        }

        mDockCode = getIntent().getExtras().getString("SLDD");
        mRouteCode = getIntent().getExtras().getString("SLDRC");
        mRouteName = getIntent().getExtras().getString("SLDR");
        // Zero is the default for a missing extra, and checkExtras has already rejected zero, so a
        // value above zero is expected from here on.
        mCustodyId = getIntent().getExtras().getInt("SLDC", 0);

        setupToolbar(this,
                R.id.toolbar,
                true,
                true,
                true,
                getString(R.string.app_menu_route_book),
                String.format(getString(R.string.app_route_book_route_code), mRouteCode));

        // The toolbar arrow reports RESULT_OK, the same result that the continue button sets when
        // it finishes.
        toolbar.setNavigationOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        methods();
    }

    /**
     * All three extras must exist, both strings must be non-empty and the id must be positive; for
     * example SLDD "D1", SLDR "R7", SLDC 0 returns false.
     */
    private boolean checkExtras(Intent intent)
    {
        if (!intent.hasExtra("SLDD")) {
            return false;
        } else if (!intent.hasExtra("SLDR")) {
            return false;
        } else if (!intent.hasExtra("SLDC")) {
            return false;
        }

        String paSLDD = intent.getStringExtra("SLDD");
        String paSLDR = intent.getStringExtra("SLDR");
        int paSLDC = intent.getIntExtra("SLDC", 0);

        return (!StringUtils.isEmpty(paSLDD) && !StringUtils.isEmpty(paSLDR) && paSLDC > 0);
    }

    private void methods()
    {
        // The header reads "dock - route name" and the custodian line reads "[code] - name", for
        // example "D1 - R7" and "[C12] - Name".
        tv_route_name.setText(String.format("%s - %s", mDockCode, mRouteName));
        Custodian pCustodian = CustodianDAO.getCustodian(mCustodyId);
        tv_provider_name.setText(String.format("[%s] - %s", pCustodian.getCode(), pCustodian.getName()));

        // The first load happens before the listeners are set, so the list is already filled when
        // a tap can arrive.
        refreshList();

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter the list holds now; because refreshList swaps
                // adapters, a position always maps into the latest loaded rows.
                RouteBook lRouteBook =  (RouteBook) lv_items.getAdapter().getItem(position);

                Intent intent = new Intent(RouteBookDetailActivity.this, RouteBookMaterialDetailActivity.class);
                intent.putExtra("ROUTE_ID", lRouteBook.getId());
                // The material screen receives only the item id; onActivityResult reloads the list
                // when it returns, so edits made there show up here.
                startActivityForResult(intent, RouteBookMaterialDetailActivity.RouteBookMaterialDetailActivity_RequestCode);
            }
        });

        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the list from stored rows so the screen shows what is checked;
                // checkAllErrors still runs its own query.
                refreshList();
                // A true result means an unjustified difference or a zero loaded amount was found,
                // so the user must confirm before leaving; otherwise the screen closes at once.
                if (checkAllErrors()) {
                    AppMessages.messageConfirm(RouteBookDetailActivity.this,
                            R.string.app_route_book_details_not_justification,
                            new DialogMessageConfirmation.OnDialogMessage() {
                                @Override
                                public void onYesClick() {
                                    // On confirmation, each item of the route gets the current
                                    // time and user name and is written with update(); the result
                                    // is set only after the loop ends.
                                    List<RouteBook> pItems = RouteBookDAO.listRouteByRouteAndCustodyOrderDesc(mDockCode, mRouteName, mCustodyId);
                                    for (RouteBook lItem : pItems) {
                                        lItem.setModifiedDate(new Date());
                                        lItem.setModifiedBy(getUser_2().getUserName());
                                        lItem.update();
                                    }
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                // Declining leaves the screen open so notes can still be added.
                                @Override
                                public void onNoClick() {

                                }
                            });
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        bt_clear_justifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMessages.messageConfirm(
                        RouteBookDetailActivity.this,
                        R.string.app_route_book_bt_clear_justification_msg_confirm,
                        new DialogMessageConfirmation.OnDialogMessage() {
                            @Override
                            public void onYesClick() {
                                // Sets all three justifications to null on each item and saves it,
                                // then redraws the list; the modification date and user are left
                                // as they were.
                                List<RouteBook> pItems = RouteBookDAO.listRouteByRouteAndCustody(mDockCode, mRouteName, mCustodyId);
                                for (RouteBook lItem : pItems) {
                                    lItem.setErrorBoxJustification(null);
                                    lItem.setErrorA1Justification(null);
                                    lItem.setErrorA2Justification(null);
                                    lItem.save();
                                }
                                refreshList();
                            }

                            @Override
                            public void onNoClick() {

                            }
                        });
            }
        });
    }

    /**
     * Queries the items again and builds a fresh adapter whose justification callback compares
     * each loaded count with its expected total and opens a note dialog for every field that
     * differs.
     */
    private void refreshList()
    {
        final List<RouteBook> pItems = RouteBookDAO.listRouteByRouteAndCustody(mDockCode, mRouteName, mCustodyId);
        Adapter_RouteBook_Details adapter = new Adapter_RouteBook_Details(this, pItems, new Adapter_RouteBook_Details.IJustification() {
            @Override
            public void OnJustification(RouteBook item)
            {
                // Each expected total is the per-day amount times the daily maximum; for example 4
                // boxes and a maximum of 3 give pTotalBox 12.
                int pTotalBox = (item.getAmountBox() * item.getAmountMaxDaily().intValue());
                // A missing pallet or cover amount counts as an expected total of 0, so any loaded
                // quantity of that kind counts as an excess.
                int pTotalPallet = item.getAmountPallet() == null ? 0 : (item.getAmountPallet() * item.getAmountMaxDaily().intValue());
                int pTotalCover = item.getAmountCover() == null ? 0 : (item.getAmountCover() * item.getAmountMaxDaily().intValue());

                // A field with 0 loaded and 0 expected is skipped. Each of the three fields is
                // checked on its own, so one tap can open up to three dialogs.
                if (item.getAmountBoxLoaded() > 0 || pTotalBox != 0) {
                    // Too few loaded opens a DOWN dialog with the shortfall; for example an
                    // expected 12 with 10 loaded passes 12, 10 and 2.
                    if (item.getAmountBoxLoaded() < pTotalBox) {
                        DialogRouteBookNotes dialog = new DialogRouteBookNotes(
                                RouteBookDetailActivity.this,
                                item,
                                DialogRouteBookNotes.EnumField._CX,
                                DialogRouteBookNotes.EnumType._DOWN,
                                pTotalBox,
                                item.getAmountBoxLoaded(),
                                (pTotalBox - item.getAmountBoxLoaded()),
                                mDialogRouteBookNotes);
                        dialog.show();
                    } else if (item.getAmountBoxLoaded() > pTotalBox) {
                        DialogRouteBookNotes dialog = new DialogRouteBookNotes(
                                RouteBookDetailActivity.this,
                                item,
                                DialogRouteBookNotes.EnumField._CX,
                                DialogRouteBookNotes.EnumType._UP,
                                pTotalBox,
                                item.getAmountBoxLoaded(),
                                (item.getAmountBoxLoaded() - pTotalBox),
                                mDialogRouteBookNotes);
                        dialog.show();
                    }
                }

                // Pallets follow the same rule as boxes, and their note is stored through the _A1
                // field.
                if (item.getAmountPalletLoaded() > 0 || pTotalPallet != 0) {
                    if (item.getAmountPalletLoaded() < pTotalPallet) {
                        DialogRouteBookNotes dialog = new DialogRouteBookNotes(
                                RouteBookDetailActivity.this,
                                item,
                                DialogRouteBookNotes.EnumField._A1,
                                DialogRouteBookNotes.EnumType._DOWN,
                                pTotalPallet,
                                item.getAmountPalletLoaded(),
                                (pTotalPallet - item.getAmountPalletLoaded()),
                                mDialogRouteBookNotes);
                        dialog.show();
                    } else if (item.getAmountPalletLoaded() > pTotalPallet) {
                        DialogRouteBookNotes dialog = new DialogRouteBookNotes(
                                RouteBookDetailActivity.this,
                                item,
                                DialogRouteBookNotes.EnumField._A1,
                                DialogRouteBookNotes.EnumType._UP,
                                pTotalPallet,
                                item.getAmountPalletLoaded(),
                                (item.getAmountPalletLoaded() - pTotalPallet),
                                mDialogRouteBookNotes);
                        dialog.show();
                    }
                }

                // Covers follow the same rule as boxes, and their note is stored through the _A2
                // field.
                if (item.getAmountCoverLoaded() > 0 || pTotalCover != 0) {
                    if (item.getAmountCoverLoaded() < pTotalCover) {
                        DialogRouteBookNotes dialog = new DialogRouteBookNotes(
                                RouteBookDetailActivity.this,
                                item,
                                DialogRouteBookNotes.EnumField._A2,
                                DialogRouteBookNotes.EnumType._DOWN,
                                pTotalCover,
                                item.getAmountCoverLoaded(),
                                (pTotalCover - item.getAmountCoverLoaded()),
                                mDialogRouteBookNotes);
                        dialog.show();
                    } else if (item.getAmountCoverLoaded() > pTotalCover) {
                        DialogRouteBookNotes dialog = new DialogRouteBookNotes(
                                RouteBookDetailActivity.this,
                                item,
                                DialogRouteBookNotes.EnumField._A2,
                                DialogRouteBookNotes.EnumType._UP,
                                pTotalCover,
                                item.getAmountCoverLoaded(),
                                (item.getAmountCoverLoaded() - pTotalCover),
                                mDialogRouteBookNotes);
                        dialog.show();
                    }
                }
            }
        });

        // Setting a new adapter replaces the old rows completely, so every reload repaints the
        // whole list.
        lv_items.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Runs when a note dialog returns. The field tag picks which justification gets the trimmed
     * text; the item is then saved and the list reloaded. This field is set while the activity is
     * constructed, so it already exists when refreshList first runs in onCreate.
     */
    private final DialogRouteBookNotes.IDialogNotes mDialogRouteBookNotes = (item, figureMessage, justificationMessage) -> {
        try {
            switch (figureMessage)
            {
                case _CX:
                    item.setErrorBoxJustification(justificationMessage.trim());
                    break;
                case _A1:
                    item.setErrorA1Justification(justificationMessage.trim());
                    break;
                case _A2:
                    item.setErrorA2Justification(justificationMessage.trim());
                    break;
            }
            // The modification date and user are set only the first time an item changes; later
            // notes keep the first stamp.
            if (item.getModifiedDate() == null) {
                item.setModifiedDate(new Date());
                item.setModifiedBy(getUser_2().getUserName());
            }
            item.save();

            refreshList();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads whatever the request or result code was, so any child screen's changes
        // show up.
        refreshList();
    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR errorType, String message) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> items, Integer requestCode) {
    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> items) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {
        try {
            // Only pushes whose type extra equals "routebook", ignoring case, trigger a reload;
            // any exception is printed and ignored.
            if (!intent.hasExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType")) return;
            if (!intent.getStringExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType").equalsIgnoreCase("routebook")) return;

            refreshList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when leaving should need confirmation; only items whose error flag is set are
     * examined, in the DAO's order.
     */
    public boolean checkAllErrors()
    {
        List<RouteBook> pItems = RouteBookDAO.listRouteByRouteAndCustody(mDockCode, mRouteName, mCustodyId);
        // An unjustified mismatch returns at once; a zero loaded amount on any checked item is reported too
        boolean isValidateBox = false;
        for (RouteBook item : pItems)
        {
            // Pallet is checked only when the item has a pallet code and the box step did not set
            // the flag, and cover follows the same rule. A zero loaded amount sets the flag and
            // skips the later fields of that item. A flag set by an item is reported before the
            // next item is checked.
            if (!item.isHasError()) continue;

            // Uses the same totals as the dialog path, so a difference found here matches the
            // dialog the user would see.
            int pTotalBox = (item.getAmountBox() * item.getAmountMaxDaily());
            int pTotalPallet = item.getAmountPallet() == null ? 0 : item.getAmountPallet() * item.getAmountMaxDaily();
            int pTotalCover = item.getAmountCover() == null ? 0 : item.getAmountCover() * item.getAmountMaxDaily();

            // With an expected box total of 12: 10 loaded and no box note returns true at once; 10
            // loaded with a note clears the flag and moves on to pallets; 0 loaded sets the flag
            // and returns true below.
            if (item.getAmountBoxLoaded() == 0) {
                isValidateBox = true;
            } else if (item.getAmountBoxLoaded() != pTotalBox && StringUtils.isEmpty(item.getErrorBoxJustification())) {
                return true;
            } else {
                isValidateBox = false;
            }
            if (!StringUtils.isEmpty(item.getPallet()) && !isValidateBox)
            {
                if (item.getAmountPalletLoaded() == 0) {
                    isValidateBox = true;
                } else if (item.getAmountPalletLoaded() != pTotalPallet && StringUtils.isEmpty(item.getErrorA1Justification())) {
                    return true;
                } else {
                    isValidateBox = false;
                }
            }
            if (!StringUtils.isEmpty(item.getCover()) && !isValidateBox)
            {
                if (item.getAmountCoverLoaded() == 0) {
                    isValidateBox = true;
                } else if (item.getAmountCoverLoaded() != pTotalCover && StringUtils.isEmpty(item.getErrorA2Justification())) {
                    return true;
                } else {
                    isValidateBox = false;
                }
            }
            if (isValidateBox) return true;
        }
        // Reaching this line means no item set the flag, since any item that did returned already,
        // so the result here is false.
        return isValidateBox;
    }

    /**
     * Returns true as soon as one item of the route has its error flag set, and false for an empty
     * list.
     */
    public boolean checkIfExistsError()
    {
        List<RouteBook> pItems = RouteBookDAO.listRouteByRouteAndCustody(mDockCode, mRouteName, mCustodyId);
        for (RouteBook item : pItems) {
            if (item.isHasError()) return true;
        }
        return false;
    }
}
