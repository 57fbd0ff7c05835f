/*
 * Lists the stock items held at one chosen zone and opens a detail screen for a tapped item. The
 * zone comes from a search dialog or from a scanned barcode. The scan uses the camera or a scanner
 * progress dialog, depending on settings, and the code is matched against zone tags and zone
 * beacons. The selected Zone is stored as the tag of tvStockLocation; that tag is the shared state
 * read when the dialog opens and when the detail screen returns OK. Every load replaces the
 * adapter with a new one filled by TaskListStockZoneItems on the thread pool.
 */
package com.melmerix.hub.logistics.activities.jobs.stock;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Activity_ItemStock_ZoneItems;
import com.melmerix.hub.logistics.databinding.ActivityItemStockBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.async.TaskListStockZoneItems;
import logistics.hub.smartx.com.hublib.config.AppDialogManager;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneBeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneTagDAO;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.ZoneBeacon;
import logistics.hub.melmerix.com.hublib.model.app.ZoneTag;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class ItemStockActivity extends BaseLocalActivity implements View.OnCreateContextMenuListener {
    // SCANNER REQUEST CODE
    private final int mScanLocationReqCode = 255;
    private ActivityItemStockBinding binding;
    /**
     * Replaced rather than refilled on every reload, so item clicks always read from whichever
     * adapter is currently set on lvItems.
     */
    private Adapter_Activity_ItemStock_ZoneItems mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create main view
        binding = ActivityItemStockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Setup Toolbar
        setupToolbar(this, R.id.toolbar, true, true, true,
                R.string.app_item_stock_title, R.string.app_item_stock_subtitle);

        // Implement Methods
        implementMethods();
    }

    /**
     * Wires the list, the location picker, the scan button and item clicks; it relies on binding
     * already being inflated in onCreate.
     */
    private void implementMethods() {

        mAdapter = new Adapter_Activity_ItemStock_ZoneItems(this, new ArrayList<>());
        binding.lvItems.setAdapter(mAdapter);
        // tvNoStockItem is shown whenever the current adapter has zero items, including at start
        // and after a clear.
        binding.lvItems.setEmptyView(binding.tvNoStockItem);
        mAdapter.notifyDataSetChanged();

        binding.btStockLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current tag, null when nothing is selected yet, is passed in as the dialog's
                // starting zone.
                AppDialogManager.showDialogLocationStock(ItemStockActivity.this, (Zone) binding.tvStockLocation.getTag(), R.string.app_dialog_select_location, true, new BaseDialogSearch.IDialogResult<Zone>() {
                    @Override
                    public void OnDialogItemSelected(Zone zone) {
                        // Text and tag are set before loading so a later reload after the detail
                        // screen uses the same zone.
                        binding.tvStockLocation.setText(zone.getNamed());
                        binding.tvStockLocation.setTag(zone);
                        findStockItemsZoneWeb(zone);
                    }

                    @Override
                    public void OnDialogItemsSelected(ArrayList<Zone> location) {

                    }

                    @Override
                    public void OnDialogItemClear() {
                        // Clearing resets label, tag and list together, the same end state as
                        // findStockItemsZoneWeb(null).
                        binding.tvStockLocation.setText("");
                        binding.tvStockLocation.setTag(null);
                        mAdapter = new Adapter_Activity_ItemStock_ZoneItems(ItemStockActivity.this, new ArrayList<>());
                        binding.lvItems.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        binding.btStockScanLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile setting opens the camera scanner, whose result returns through
                // onActivityResult; otherwise the progress dialog, with this activity as listener,
                // reports through OnScannerRFIDResult with the request code.
                if (getSettings().getBarcodeType().intValue() == AppInit.BARCODE_SCANNER_MOBILE)
                    initScannerBarcodeCamera(ItemStockActivity.this, mScanLocationReqCode);
                else
                    AppDialogManager.showScannerProgress(ItemStockActivity.this,
                            AppInit.SCAN_TYPE.BARCODE, mScanLocationReqCode, false,
                            ItemStockActivity.this);
            }
        });

        binding.lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter currently attached, which the last reload
                // installed.
                StockLocation stockLocation = mAdapter.getItem(position);
                Intent intent = new Intent(ItemStockActivity.this, ItemStockDetailActivity.class);
                // The detail screen reads this exact "STOCK" key with getSerializableExtra, so the
                // key must stay in sync.
                intent.putExtra("STOCK", stockLocation);

                activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The detail screen sets RESULT_OK only after a successful update; the
                        // list is then reloaded for the zone in the tag, and a cancel leaves it
                        // unchanged.
                        if (result.getResultCode() == RESULT_OK) {
                            findStockItemsZoneWeb((Zone) binding.tvStockLocation.getTag());
                        }
                    }
                });
            }
        });
    }
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> data) {}

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> data, Integer requestCode) {
        // Only the first reading is used; if three codes arrive, just data.get(0) is looked up.
        if (data == null || data.isEmpty()) return;
        BarcodeReader barcodeReader = data.get(0);

        if (requestCode == mScanLocationReqCode) {
            findZoneTagLocation(barcodeReader);
        }
    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String barcodeOrEPC) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String barcodeOrEPC) {

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every activity result is parsed as a camera scan regardless of requestCode; a result
            // with no contents, such as a cancelled scan, returns early, and any exception is
            // printed and dropped.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result.getContents() == null) return;

            BarcodeReader barcodeReader = new BarcodeReader();
            barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
            // Trimmed so surrounding whitespace does not spoil the upper-cased lookup in
            // findZoneTagLocation.
            barcodeReader.setBarcode(result.getContents().trim());

            findZoneTagLocation(barcodeReader);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    /**
     * A null zone resets the list to empty without starting a task; otherwise
     * TaskListStockZoneItems fetches the zone's StockLocation list and the callback installs it.
     */
    void findStockItemsZoneWeb(Zone zone) {
        try {
            if (zone == null) {
                mAdapter = new Adapter_Activity_ItemStock_ZoneItems(this, new ArrayList<>());
                binding.lvItems.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                return;
            }

            new TaskListStockZoneItems(this, R.string.app_item_stock_search_item_stock, zone, new TaskListStockZoneItems.ITaskListStockZoneItems() {
                @Override
                public void OnListStockZoneItems(List<StockLocation> data) {
                    // A fresh adapter per result; an empty list makes the empty view appear.
                    mAdapter = new Adapter_Activity_ItemStock_ZoneItems(ItemStockActivity.this, data);
                    binding.lvItems.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the code up upper-cased in both tag and beacon tables, so "z-01" is searched as
     * "Z-01". UI changes are posted with runOnUiThread, so it can be called off the UI thread.
     */
    private void findZoneTagLocation(BarcodeReader barcodeReader) {
        try {
            ZoneTag zoneTag = ZoneTagDAO.findZoneTag(barcodeReader.getBarcode().toUpperCase());
            ZoneBeacon zoneBeacon = ZoneBeaconDAO.findZoneBeacon(barcodeReader.getBarcode().toUpperCase());
            // An unknown code clears the selection and empties the list rather than keeping the
            // previous zone.
            if (zoneBeacon == null && zoneTag == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvStockLocation.setText("");
                        binding.tvStockLocation.setTag(null);
                        findStockItemsZoneWeb(null);
                    }
                });
                return;
            }

            Zone zone = null;
            // When both a tag and a beacon match, the tag's zone wins.
            if (zoneTag != null) {
                zone = ZoneDAO.getZone(zoneTag.getZoneId());
            } else if (zoneBeacon != null) {
                zone = ZoneDAO.getZone(zoneBeacon.getZoneId());
            }

            // A tag or beacon pointing to no stored zone is treated the same as no match.
            if (zone == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvStockLocation.setText("");
                        binding.tvStockLocation.setTag(null);
                        findStockItemsZoneWeb(null);
                    }
                });
                return;
            }

            // Copied into an effectively final local for use inside the Runnable.
            Zone finalZone = zone;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.tvStockLocation.setText(finalZone.getNamed());
                    binding.tvStockLocation.setTag(finalZone);
                }
            });

            // Loading starts from the calling thread while the label and tag update is only
            // posted, so the two are not ordered with respect to each other.
            findStockItemsZoneWeb(zone);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
