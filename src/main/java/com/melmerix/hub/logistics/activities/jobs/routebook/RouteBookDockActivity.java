/*
 * Lets the user pick one dock from those found in the route-book list and passes it on to the
 * route selection screen. methods() starts TaskRouteBookList on the thread pool; its callback
 * reduces the routes to a sorted list of distinct dock names held in mDefaultDock. The search box
 * filters that list by prefix, a tap stores the choice in mSelectedDock, and continue opens
 * RouteBookRouteActivity with that dock and closes this screen.
 */
package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_RouteBook_DockName;
import com.melmerix.hub.logistics.adapter.Adapter_RouteBook_RouteName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskRouteBookList;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class RouteBookDockActivity extends BaseLocalActivity
{
    public static final int RouteBookDockActivity_RequestCode = 20;

    private EditText et_search_route;
    private ImageButton iv_barcode;
    private ListView lv_items;
    private Button bt_continue;
    private Button bt_cancel;
    /**
     * Stays empty until the background task returns, so typing in the search box before then shows
     * an empty list.
     */
    private List<String> mDefaultDock = new ArrayList<>();
    /**
     * Stays null until a row is tapped, and keeps its value when the search text changes the
     * visible rows.
     */
    private String mSelectedDock;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routebook_dock);

        setupToolbar(this,
                R.id.toolbar,
                true,
                true,
                true,
                R.string.app_menu_route_book,
                R.string.app_route_book_select_dock);

        et_search_route = findViewById(R.id.et_search_route);
        iv_barcode = findViewById(R.id.iv_barcode);
        lv_items = findViewById(R.id.lv_items);
        bt_continue = findViewById(R.id.bt_continue);
        bt_cancel = findViewById(R.id.bt_cancel);

        methods();
    }

    private void methods()
    {
        new TaskRouteBookList(RouteBookDockActivity.this, R.string.app_route_book_select_route_listing, new TaskRouteBookList.ITaskRouteBookList() {
            @Override
            public void OnTaskRouteBookList(List<RouteBook> paList)
            {
                // The list is rebuilt from scratch, and contains() keeps each dock once however
                // many routes share it; for example docks B, a, B become [a, B] after the
                // case-insensitive sort.
                mDefaultDock = new ArrayList<>();

                for (RouteBook item : paList)
                {
                    if (!mDefaultDock.contains(item.getDock()))
                        mDefaultDock.add(item.getDock());
                }

                Collections.sort(mDefaultDock, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return lhs.compareToIgnoreCase(rhs);
                    }
                });

                Adapter_RouteBook_DockName adapter = new Adapter_RouteBook_DockName(RouteBookDockActivity.this, mDefaultDock);
                lv_items.setAdapter(adapter);
                lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
                adapter.notifyDataSetChanged();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // A tap stores the dock at once; the 100 ms fade then flips the row's selected state and
        // restores full opacity.
        lv_items.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedDock = (String) lv_items.getAdapter().getItem(position);

            view.animate().setDuration(100).alpha(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setSelected(!view.isSelected());
                    view.setAlpha(1);
                }
            });
        });

        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continuing without a tapped dock shows an error and stays on this screen.
                if (mSelectedDock == null || StringUtils.isEmpty(mSelectedDock)) {
                    AppMessages.messageError(RouteBookDockActivity.this, R.string.app_route_book_select_dock_error, null);
                    return;
                }

                // After the route screen is started, this screen sets its own result with the same
                // intent, SELECTED_DOCK included, and finishes, so the back stack skips the dock
                // list.
                Intent intent = new Intent(RouteBookDockActivity.this, RouteBookRouteActivity.class);
                intent.putExtra("SELECTED_DOCK", mSelectedDock);
                startActivityForResult(intent, RouteBookRouteActivity.RouteBookRouteActivity_RequestCode);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        iv_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initScannerBarcode(false);
            }
        });

        et_search_route.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches by prefix ignoring case, so "d0" matches "D01" but not "AD01". Empty
                // text shows the full dock list object itself instead of a copy.
                List<String> pItems = new ArrayList<>();
                if (!StringUtils.isEmpty(s.toString()))
                {
                    for (String item : mDefaultDock)
                    {
                        if (item.toLowerCase().startsWith(s.toString().toLowerCase()))
                            pItems.add(item);
                    }
                } else {
                    pItems = mDefaultDock;
                }

                // Each text change builds a new adapter over the filtered names; positions in
                // later taps refer to this filtered list.
                Adapter_RouteBook_RouteName adapter = new Adapter_RouteBook_RouteName(RouteBookDockActivity.this, pItems);
                lv_items.setAdapter(adapter);
                lv_items.setEmptyView(findViewById(R.id.tv_no_items_avaiable));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR errorType, String message) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> items, Integer requestCode) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> items) { }

    @Override
    public void OnDataWedgeReceiveMessage(String message) { }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) { }
}
