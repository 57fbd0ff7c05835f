/*
 * Shows the custodians of one route book, picked by dock and route, and lets the user filter them,
 * open each one's detail screen, and finish the whole route. onCreate reads the dock, route and
 * route code from intent extras, then methods() fills the list and wires the listeners. The list
 * adapter is rebuilt from RouteBookDAO on each search change, after the detail screen returns, and
 * when a "routebook" push message arrives. Confirm runs checkErrors, asks for confirmation, then
 * confirmTransmitRoute sends the route books in a background task. On success it clears item
 * links, removes the route books and returns RESULT_OK.
 */
package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_RouteBook_Custodian;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskRouteBookFinishRoute;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookItem;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class RouteBookCustodyActivity extends BaseLocalActivity {

    /**
     * Request code that callers use when they start this screen for a result.
     */
    public static final int RouteBookCustodyActivity_RequestCode = 19;

    /**
     * Intent extra keys shared with RouteBookDetailActivity. SELECTED_CUSTODY carries only the
     * custodian id, not the Custodian object.
     */
    public static final String SELECTED_DOCK = "SLDD";
    public static final String SELECTED_ROUTE = "SLDR";
    public static final String SELECTED_ROUTE_CODE = "SLDRC";
    public static final String SELECTED_CUSTODY = "SLDC";

    private String mSelectedDock;
    private String mSelectedRoute;
    private String mSelectedRouteCode;
    /**
     * Set on each list tap so its id can be passed to the detail screen.
     */
    private Custodian mSelectedCustody;

    private ListView lv_items;
    private Button bt_confirm;
    private Button bt_cancel;
    private EditText et_search_route;
    private ImageButton iv_barcode;
    private TextView tv_route_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_routebook_custodian);

        lv_items = findViewById(R.id.lv_items);
        bt_confirm = findViewById(R.id.bt_confirm);
        bt_cancel = findViewById(R.id.bt_cancel);
        et_search_route = findViewById(R.id.et_search_route);
        iv_barcode = findViewById(R.id.iv_barcode);
        tv_route_name = findViewById(R.id.tv_route_name);

        // finish() only schedules the close and does not return from onCreate, so the setup below,
        // including methods(), still runs.
        if (!getIntent().hasExtra(SELECTED_ROUTE))
            finish();

        mSelectedDock = getIntent().getStringExtra(SELECTED_DOCK);
        mSelectedRoute = getIntent().getStringExtra(SELECTED_ROUTE);
        mSelectedRouteCode = getIntent().getStringExtra(SELECTED_ROUTE_CODE);

        // All three extras are needed, because the DAO queries and the toolbar subtitle use them.
        if (StringUtils.isEmpty(mSelectedDock)
                || StringUtils.isEmpty(mSelectedRoute)
                || StringUtils.isEmpty(mSelectedRouteCode))
            finish();


        // The subtitle fills the route code into a string resource that holds a format
        // placeholder.
        setupToolbar(this, R.id.toolbar, true, true, true
                , getString(R.string.app_menu_route_book)
                , String.format(getString(R.string.app_route_book_route_code), mSelectedRouteCode));


        try {
            // Keeps the soft keyboard hidden on entry so the search field does not open it. A
            // failure here is only logged.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A route with no custodians returns RESULT_CANCELED to the caller. An exception from
            // the DAO is printed and the screen stays open.
            if (RouteBookDAO.listCustodies(mSelectedDock, mSelectedRoute).isEmpty()) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        methods();
    }

    private void methods() {

        // Header text joins dock and route, e.g. dock "D1" and route "R7" give "D1 - R7".
        tv_route_name.setText(String.format("%s - %s", mSelectedDock, mSelectedRoute));

        List<Custodian> custodians = RouteBookDAO.listCustodies(mSelectedDock, mSelectedRoute);
        Adapter_RouteBook_Custodian adapter = new Adapter_RouteBook_Custodian(this, mSelectedDock, mSelectedRoute, custodians);
        lv_items.setAdapter(adapter);
        lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
        adapter.notifyDataSetChanged();

        lv_items.setOnItemClickListener((adapterView, view, i, l) -> {
            // The item is read from the adapter now on the list, so after filtering, position i
            // refers to the filtered list and not to the full DAO list.
            mSelectedCustody = (Custodian) lv_items.getAdapter().getItem(i);

            // A 100 ms fade to transparent, then alpha is put back to 1 as tap feedback. The
            // view's state is restored even though the next screen opens.
            view.animate()
                    .setDuration(100)
                    .alpha(0)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.setAlpha(1);
                        }
                    });
            // The detail screen gets the dock, route, custodian id and route code.
            // onActivityResult reloads the list when it returns, whatever its result code.
            Intent myIntent = new Intent(this, RouteBookDetailActivity.class);
            myIntent.putExtra(SELECTED_DOCK, mSelectedDock);
            myIntent.putExtra(SELECTED_ROUTE, mSelectedRoute);
            myIntent.putExtra(SELECTED_CUSTODY, mSelectedCustody.getId());
            myIntent.putExtra(SELECTED_ROUTE_CODE, mSelectedRouteCode);
            startActivityForResult(myIntent, RouteBookDetailActivity.RouteBookDetailActivity_RequestCode);
        });

        iv_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scan results that come back with IntentIntegrator.REQUEST_CODE are handled in
                // onActivityResult and written into the search field.
                initScannerBarcode(false);
            }
        });

        et_search_route.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each change by a case-insensitive prefix match on custodian code or
                // name. Typing "ab" keeps code "AB12" or name "Abel", but not "Cab". Empty text
                // reloads the full list. Each keystroke queries the DAO again and replaces the
                // adapter.
                List<Custodian> list = new ArrayList<>();
                if (!StringUtils.isEmpty(s.toString())) {
                    List<Custodian> listDB = RouteBookDAO.listCustodies(mSelectedDock, mSelectedRoute);

                    for (Custodian custodian : listDB) {
                        if (custodian.getCode().toLowerCase().startsWith(s.toString().toLowerCase())
                                || custodian.getName().toLowerCase().startsWith(s.toString().toLowerCase()))
                            list.add(custodian);
                    }
                } else
                    list = RouteBookDAO.listCustodies(mSelectedDock, mSelectedRoute);


                Adapter_RouteBook_Custodian adapter = new Adapter_RouteBook_Custodian(RouteBookCustodyActivity.this, mSelectedDock, mSelectedRoute, list);
                lv_items.setAdapter(adapter);
                lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Disables confirm so repeated taps cannot start a second check or dialog.
                        // Each branch below turns it back on.
                        bt_confirm.setEnabled(false);
                    }
                });


                if (!checkErrors()) {
                    AppMessages.messageConfirm(RouteBookCustodyActivity.this, R.string.app_route_book_msg_finish_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            // confirmTransmitRoute only starts the async task, so the button is
                            // re-enabled once the task is launched, not when it finishes.
                            confirmTransmitRoute();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bt_confirm.setEnabled(true);
                                }
                            });
                        }

                        @Override
                        public void onNoClick() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bt_confirm.setEnabled(true);
                                }
                            });
                        }
                    });
                } else {
                    // checkErrors has already shown its error message, so only the button needs
                    // restoring.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bt_confirm.setEnabled(true);
                        }
                    });
                }
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result, so the caller gets the default result code.
                finish();
            }
        });
    }

    private void confirmTransmitRoute() {
        try {
            // Every route book of this dock and route is sent, including ones flagged with errors.
            // Each one carries the ids of its items that are not marked with an error.
            List<RouteBook> listToListFinished = new ArrayList<>();
            List<RouteBook> listRouteBooks = RouteBookDAO.listRouteByRouteName(mSelectedDock, mSelectedRoute);
            List<Integer> intListIds;
            for (RouteBook routeBook : listRouteBooks) {
                intListIds = new ArrayList<>();
                List<RouteBookItem> listBookItemByIdRouteConfirmed = RouteBookDAO.listRouteBookItem(routeBook.getId());
                for (RouteBookItem rbi : listBookItemByIdRouteConfirmed) {
                    if (!rbi.isWithError())
                        intListIds.add(rbi.getItemId());

                }

                // Justification texts are blanked only for route books without an error, so stale
                // text is not sent for a clean route.
                if (!routeBook.isHasError()) {
                    routeBook.setErrorBoxJustification("");
                    routeBook.setErrorA1Justification("");
                    routeBook.setErrorA2Justification("");
                }

                routeBook.setFinishItemList(intListIds);
                listToListFinished.add(routeBook);
            }

            // The callback gets the ids of the route books that finished. A null or empty list is
            // treated as failure and only an error message is shown.
            TaskRouteBookFinishRoute taskRouteBookFinishRoute = new TaskRouteBookFinishRoute(this, R.string.app_route_book_msg_finish_wait, listToListFinished
                    , new TaskRouteBookFinishRoute.ITaskRouteBookFinishRoute() {
                @Override
                public void OnFinishRoute(List<Integer> listIdsRouteFinished) {
                    Integer app_route_book_msg_finish_error = R.string.app_route_book_msg_finish_error;

                    if (listIdsRouteFinished == null) {
                        AppMessages.messageError(RouteBookCustodyActivity.this, app_route_book_msg_finish_error, null);
                    } else {
                        if (listIdsRouteFinished.isEmpty()) {
                            AppMessages.messageError(RouteBookCustodyActivity.this, app_route_book_msg_finish_error, null);
                        } else {
                            try {
                                // Items that still point to the finished route books get
                                // routeBookId cleared and saved before the route books are
                                // removed. A failure here is printed, and removal still goes
                                // ahead.
                                List<Item> itemList = ItemDAO.listItemsByRoute(listIdsRouteFinished);
                                for (Item item : itemList) {
                                    item.setRouteBookId(null);
                                    item.save();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                            RouteBookDAO.remove(listIdsRouteFinished);
                            AppMessages.messageInformation(
                                    RouteBookCustodyActivity.this, R.string.app_route_book_msg_finish_success, new DialogMessageInformation.OnDialogMessage() {
                                        @Override
                                        public void onOKClick() {
                                            // RESULT_OK is sent only after the user acknowledges
                                            // success, and it tells the caller the route was
                                            // finished and removed.
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    });
                        }
                    }
                }
            });

            // Runs on the thread pool executor, so it does not queue behind other AsyncTasks on
            // the default serial executor.
            taskRouteBookFinishRoute.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only route books flagged hasError are checked again. The expected totals are the per-unit
     * amount times amountMaxDaily, and a null pallet or cover amount counts as 0. The loop stops
     * at the first error, so hasError is false each time a new route book is reached.
     */
    public boolean checkErrors() {
        boolean hasError = false;

        List<RouteBook> listRouteBooks = RouteBookDAO.listRouteByRouteName(mSelectedDock, mSelectedRoute);
        for (RouteBook routeBook : listRouteBooks) {
            if (routeBook.isHasError()) {
                // e.g. amountBox 3 and amountMaxDaily 2 give boxTotal 6. Loaded 6 passes, loaded 4
                // fails, and loaded 0 passes only when boxTotal is also 0.
                int boxTotal = routeBook.getAmountBox() * routeBook.getAmountMaxDaily();
                int palletTotal = routeBook.getAmountPallet() == null ?
                        0
                        : routeBook.getAmountPallet() * routeBook.getAmountMaxDaily();
                int coverTotal = routeBook.getAmountCover() == null ?
                        0
                        : routeBook.getAmountCover() * routeBook.getAmountMaxDaily();

                // A count passes when nothing was loaded and nothing was expected, or when a
                // nonzero loaded count equals the expected total. Any other case is an error.
                hasError = routeBook.getAmountBoxLoaded() == 0 && boxTotal == 0 || routeBook.getAmountBoxLoaded() != 0 && routeBook.getAmountBoxLoaded() == boxTotal ? false : true;

                // Pallet and cover are checked only when the route book names a pallet or cover
                // and the earlier counts passed. Once an error is found, later checks cannot clear
                // it.
                if (!StringUtils.isEmpty(routeBook.getPallet()) && !hasError)
                    hasError = routeBook.getAmountPalletLoaded() == 0 && palletTotal == 0 || routeBook.getAmountPalletLoaded() != 0 && routeBook.getAmountPalletLoaded() == palletTotal ? false : true;

                if (!StringUtils.isEmpty(routeBook.getCover()) && !hasError)
                    hasError = routeBook.getAmountCoverLoaded() == 0 && coverTotal == 0 || routeBook.getAmountCoverLoaded() != 0 && routeBook.getAmountCoverLoaded() == coverTotal ? false : true;

            }

            if (hasError) {
                CustodianDAO.getCustodian(routeBook.getIdCustodyInternal());
                // One generic error message is shown for the first failing route book. Returning
                // true makes the confirm handler re-enable the button without finishing anything.
                AppMessages.messageError(RouteBookCustodyActivity.this, R.string.app_route_book_msg_finish_error, null);
                break;
            }
        }
        return hasError;
    }


    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

        try {
            // Reacts only to push intents whose type extra equals "routebook", ignoring case. Any
            // other message leaves the list as it is.
            if (intent.hasExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType") && intent.getStringExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType").equalsIgnoreCase("routebook")) {
                List<Custodian> custodians = RouteBookDAO.listCustodies(mSelectedDock, mSelectedRoute);
                Adapter_RouteBook_Custodian adapter = new Adapter_RouteBook_Custodian(this, mSelectedDock, mSelectedRoute, custodians);
                lv_items.setAdapter(adapter);
                lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Reloads custodians after the detail screen, since changes made there can alter the list
        // or empty it.
        if (requestCode == RouteBookDetailActivity.RouteBookDetailActivity_RequestCode) {
            List<Custodian> custodians = RouteBookDAO.listCustodies(mSelectedDock, mSelectedRoute);
            Adapter_RouteBook_Custodian adapter = new Adapter_RouteBook_Custodian(this, mSelectedDock, mSelectedRoute, custodians);
            lv_items.setAdapter(adapter);
            lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
            adapter.notifyDataSetChanged();
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // barcode scanner result
            try {
                // The trimmed scan text is put into the search field. This fires the TextWatcher,
                // which filters the list by that code.
                final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (result.getContents() != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            et_search_route.setText(result.getContents().trim());
                        }
                    });
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The RFID, scanner-error and DataWedge callbacks below are required by the base class and do
     * nothing on this screen.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodes) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String message) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodes, Integer requestCode) {

    }
}
