/*
 * Lets the user pick a route at the dock given in SELECTED_DOCK, reserves it on the server and
 * returns its dock, route and shipping code to the caller. methods() starts a background task that
 * loads route books for the dock. It keeps distinct route names with status "A" at that dock and
 * stores them, sorted case-insensitively, in mDefaultRoutes, which feeds the list. Tapping a row
 * sets mSelectedRoute; the search box filters mDefaultRoutes by prefix, and a barcode scan fills
 * the search box. Continue sends the dock, the route and the matching local route book ids to the
 * reserve task, which on success finishes with RESULT_OK and extras taken from the first reserved
 * route book.
 */
package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_RouteBook_RouteName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskRouteBookAvaiableByDockList;
import logistics.hub.smartx.com.hublib.async.TaskRouteBookReserveRoute;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonRouteBookReserveRoute;
import logistics.hub.melmerix.com.hublib.model.json.JSonRouteBookReserveRouteError;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RouteBookRouteActivity extends BaseLocalActivity {
    public static final int RouteBookRouteActivity_RequestCode = 18;

    private ListView lv_items;
    private EditText et_search_route;
    private ImageButton iv_barcode;
    private Button bt_continue, bt_cancel;
    private String mSelectedDock, mSelectedRoute;
    /**
     * Extra key the caller must set to the dock code; a missing or empty value closes the screen.
     */
    public static final String SELECTED_DOCK = "SELECTED_DOCK";
    /**
     * Full sorted list of distinct route names; it is the source for filtering and starts empty,
     * so typing before the load finishes shows no routes.
     */
    private List<String> mDefaultRoutes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routebook_route);

        setupToolbar(RouteBookRouteActivity.this, R.id.toolbar, true, true, true, R.string.app_menu_route_book, R.string.app_route_book_select_route);

        et_search_route = (EditText) findViewById(R.id.et_search_route);
        iv_barcode = (ImageButton) findViewById(R.id.iv_barcode);
        lv_items = (ListView) findViewById(R.id.lv_items);

        bt_continue = (Button) findViewById(R.id.bt_continue);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);

        mSelectedDock = getIntent().getStringExtra(SELECTED_DOCK);
        // No return follows finish, so methods() still registers the listeners and starts the
        // listing task.
        if (StringUtils.isEmpty(mSelectedDock))
            finish();

        methods();
    }

    private void methods() {
        new TaskRouteBookAvaiableByDockList(RouteBookRouteActivity.this, R.string.app_route_book_select_route_listing, mSelectedDock, new TaskRouteBookAvaiableByDockList.ITaskRouteBookList() {
            @Override
            public void OnTaskRouteBookList(List<RouteBook> routeBooks) {

                // A new list is built for each result, so duplicates are only checked within one
                // load.
                mDefaultRoutes = new ArrayList<>();
                for (RouteBook routeBook : routeBooks) {
                    // Filters again by dock, case-insensitively, and by status "A". Example:
                    // active routes "R2", "r1", "R2" give ["R2", "r1"], since contains is
                    // case-sensitive and drops only the exact repeat; the sort then yields ["r1",
                    // "R2"].
                    if (routeBook.getDock().equalsIgnoreCase(mSelectedDock) && routeBook.getStatus().equalsIgnoreCase("A")) {
                        //somente incluir as rotas que ainda não estão na lista
                        if (!mDefaultRoutes.contains(routeBook.getRoute())) {
                            mDefaultRoutes.add(routeBook.getRoute());
                        }
                    }
                }
                // Case-insensitive order, so "a10" and "A2" compare as "a10" and "a2".
                Collections.sort(mDefaultRoutes, new Comparator<String>() {
                    @Override
                    public int compare(String s, String t1) {
                        return s.compareToIgnoreCase(t1);
                    }
                });
                Adapter_RouteBook_RouteName adapter = new Adapter_RouteBook_RouteName(RouteBookRouteActivity.this, mDefaultRoutes);
                lv_items.setAdapter(adapter);
                // Shows the no-items view when no active route exists at this dock.
                lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
                adapter.notifyDataSetChanged();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        lv_items.setOnItemClickListener((adapterView, view, i, l) -> {
            // Reads from the adapter currently set, which may be a filtered one, so the position
            // matches the row that was tapped.
            mSelectedRoute = (String) lv_items.getAdapter().getItem(i);

            // A short fade and then a toggle of the row's selected look; mSelectedRoute keeps the
            // last tapped route even when a second tap clears the highlight.
            view.animate().setDuration(100).
                    alpha(0).
                    withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.setSelected(!view.isSelected());
                            view.setAlpha(1);
                        }
                    });
        });

        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check comes first so that StringUtils.isEmpty only ever sees a non-null
                // route.
                if (mSelectedRoute == null || StringUtils.isEmpty(mSelectedRoute)) {
                    AppMessages.messageError(RouteBookRouteActivity.this, R.string.app_route_book_select_route_error, null);
                    return;
                }

                try {

                    JSONArray jsonArrIds = new JSONArray();
                    // Every local route book for this dock and route name is included; the array
                    // may be empty and is still sent.
                    List<RouteBook> allRoutes = RouteBookDAO.listRouteByRouteName(mSelectedDock, mSelectedRoute);
                    for (RouteBook routeBook : allRoutes)
                        jsonArrIds.put(routeBook.getId());

                    // Payload for the reserve task, with keys dock, route and routeIds.
                    JSONObject jsonObjData = new JSONObject();
                    jsonObjData.accumulate("dock", mSelectedDock);
                    jsonObjData.accumulate("route", mSelectedRoute);
                    jsonObjData.accumulate("routeIds", jsonArrIds);

                    new TaskRouteBookReserveRoute(RouteBookRouteActivity.this, R.string.app_route_book_select_route_reserve_wait, jsonObjData, new TaskRouteBookReserveRoute.ITaskRouteBookReserveRoute() {
                        @Override
                        public void OnTaskRouteBookReserveRoute(JSonRouteBookReserveRoute jSonRouteBookReserveRoute) {
                            // A null response, null data or an empty data list all show the same
                            // message and leave the screen open for another try.
                            if (jSonRouteBookReserveRoute == null) {
                                AppMessages.messageError(RouteBookRouteActivity.this, R.string.app_route_book_select_route_no_data, null);
                                return;
                            }
                            if (jSonRouteBookReserveRoute.getData() == null) {
                                AppMessages.messageError(RouteBookRouteActivity.this, R.string.app_route_book_select_route_no_data, null);
                                return;
                            }

                            if (jSonRouteBookReserveRoute.getData().isEmpty()) {
                                AppMessages.messageError(RouteBookRouteActivity.this, R.string.app_route_book_select_route_no_data, null);
                                return;
                            }

                            //SETAR ERRO PARA TODAS AS ROTAS RESERVADAS
                            for (RouteBook routeBook : jSonRouteBookReserveRoute.getData()) {
                                // Only reserved route books with status "A" are marked as having
                                // an error and saved locally.
                                if (routeBook.getStatus().equalsIgnoreCase("A")) {
                                    routeBook.setHasError(true);
                                    routeBook.save();
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("SLDD", jSonRouteBookReserveRoute.getData().get(0).getDock());
                            bundle.putString("SLDR", jSonRouteBookReserveRoute.getData().get(0).getRoute());
                            bundle.putString("SLDRC", jSonRouteBookReserveRoute.getData().get(0).getShippingCode());

                            Intent intentRouteBookActivity = new Intent();
                            // The caller receives dock, route and shipping code under SLDD, SLDR
                            // and SLDRC, all from the first reserved route book.
                            intentRouteBookActivity.putExtra("SLDD", jSonRouteBookReserveRoute.getData().get(0).getDock());
                            intentRouteBookActivity.putExtra("SLDR", jSonRouteBookReserveRoute.getData().get(0).getRoute());
                            intentRouteBookActivity.putExtra("SLDRC", jSonRouteBookReserveRoute.getData().get(0).getShippingCode());

                            setResult(RESULT_OK, intentRouteBookActivity);
                            finish();
                        }

                        @Override
                        public void OnTaskRouteBookReserveRouteError(JSonRouteBookReserveRouteError jSonRouteBookReserveRouteError) {
                            // The route is already reserved: the message shows its name, the user
                            // holding it and when it was reserved, and the screen stays open so
                            // another route can be picked.
                            String message = String.format(getString(R.string.app_route_book_select_route_reserved), jSonRouteBookReserveRouteError.getData().getRouteName(), jSonRouteBookReserveRouteError.getData().getUser(), DateUtils.formatDateTimeToString(jSonRouteBookReserveRouteError.getData().getReservedOn()));
                            AppMessages.messageError(RouteBookRouteActivity.this, message, null);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (Throwable ex) {
                    // A failure while building the request is only logged; the user sees no
                    // message.
                    ex.printStackTrace();
                }
            }
        });

        iv_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan result is handled in onActivityResult under
                // IntentIntegrator.REQUEST_CODE.
                initScannerBarcode(false);
            }
        });

        et_search_route.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //FILTRAR
                List<String> filterRoutes = new ArrayList<>();

                // Prefix match, ignoring case: "ab" matches "AB12" but not "XAB1". Empty text
                // brings back the full list, which is the mDefaultRoutes instance itself.
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    for (String route : mDefaultRoutes)
                        if (route.toLowerCase().startsWith(charSequence.toString().toLowerCase()))
                            filterRoutes.add(route);
                } else {
                    //se está vazio no limpar voltamos com todas as rotas
                    filterRoutes = mDefaultRoutes;
                }

                // Replacing the adapter does not clear mSelectedRoute, so a route chosen before
                // filtering stays selected even if it is filtered out.
                Adapter_RouteBook_RouteName adapter = new Adapter_RouteBook_RouteName(RouteBookRouteActivity.this, filterRoutes);
                lv_items.setAdapter(adapter);
                lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from request code 11 is passed straight back to this screen's caller.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {


            try {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                // A cancelled scan has null contents and changes nothing; otherwise the trimmed
                // text goes into the search box, where the TextWatcher filters the list.
                if (result.getContents() != null) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            et_search_route.setText(result.getContents().trim());
                        }
                    });
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * These callbacks are required by BaseLocalActivity; this screen ignores push messages,
     * scanner errors, RFID reads and DataWedge input.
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
