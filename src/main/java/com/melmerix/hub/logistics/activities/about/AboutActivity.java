/*
 * Shows the app version and last-update time, opens the vendor site when the link is tapped, and
 * asks the app-updater library whether a newer release exists, showing a notice when one does.
 * Each view is looked up and filled only if the inflated layout contains it, so a layout without
 * one of them still works. The scanner and message callbacks of the base activity are empty here.
 */
package com.melmerix.hub.logistics.activities.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;

import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class AboutActivity extends BaseLocalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        setupToolbar(this, R.id.toolbar, true, true, true, R.string.app_about_activity_title, 0);
        // Must run after setContentView, because every view lookup in it needs the inflated
        // layout.
        implementMethods();
    }

    private void implementMethods() {
        // The version string from Application is placed into the localized format text.
        if(findViewById(R.id.tv_about_version) != null){
            (((TextView)findViewById(R.id.tv_about_version))).setText(String.format(getString(R.string.app_about_app_version), Application.getApplication().getAppVersion()));
        }

        if(findViewById(R.id.tv_last_update) != null){
            // A null last-update date falls back to the current time, so the label always shows
            // some date.
            Date date = Application.getApplication().getAppLastUpdate();
            (((TextView)findViewById(R.id.tv_last_update))).
                    setText(String.format(getString(R.string.app_about_app_last_update),
                            DateUtils.formatDateTimeToString((date == null) ? new Date() : date)));
        }

        if(findViewById(R.id.tv_url) != null){
            findViewById(R.id.tv_url).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW with the parsed URI lets the system pick an app, usually a
                    // browser, to open the site.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://www.vendor.example"));
                    startActivity(i);
                }
            });
        }

        // Verifica se é necessario atualizar
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
            .withListener(new AppUpdaterUtils.UpdateListener() {
                @Override
                public void onSuccess(Update update, Boolean isUpdateAvailable) {
                    // The notice is set and made visible only when an update exists; otherwise the
                    // view keeps the visibility given by the layout.
                    if(isUpdateAvailable){
                        if(findViewById(R.id.tv_last_version) != null) {
                            ((TextView) findViewById(R.id.tv_last_version)).setText(String.format(getString(R.string.app_app_update_avaiable), update.getLatestVersion()));
                            findViewById(R.id.tv_last_version).setVisibility(View.VISIBLE);
                        }
                    }

                    // The update details are logged whether or not an update is available.
                    LogUtils.d("Latest Version: " + update.getLatestVersion());
                    LogUtils.d("Latest Version Code: " + update.getLatestVersionCode());
                    LogUtils.d("Release notes: " + update.getReleaseNotes());
                    LogUtils.d("URL: " + update.getUrlToDownload());
                    LogUtils.d("Is update available? " + Boolean.toString(isUpdateAvailable));
                }

                // A failed check is ignored, leaving the screen as it is.
                @Override
                public void onFailed(AppUpdaterError error) {

                }
            });
        // start() launches the check; its result arrives later through the listener above.
        appUpdaterUtils.start();

    }


    /**
     * Scanner, DataWedge and Firebase message callbacks have no use on this screen and are left
     * empty.
     */
    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeList, Integer requestCode) {

    }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scanError, String message) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent data) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String BarcodeData) {

    }
}
