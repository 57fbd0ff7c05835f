/*
 * Base Android activity that the app's screens extend. It shares startup permission requests,
 * toolbar setup, theming from a stored company theme, locale handling, barcode scanner launches,
 * progress dialogs and toasts. On create it asks for the default, location and Bluetooth
 * permissions and, when enabled, sets the screen orientation from the last known headset-jack
 * state. On start and resume it reapplies the theme, and while resumed it listens for headset plug
 * broadcasts that update that shared static state and reorient the screen. Theming walks the
 * window's view tree for the first toolbar, collapsing toolbar, app bar and tab layout, and colors
 * them from the single CompanyTheme row read through DBFlow.
 */
package logistics.hub.smartx.com.hublib.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.barcode.ContinuousCamActivity;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogProgress;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig;
import logistics.hub.melmerix.com.hublib.model.app.CompanyTheme;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.smartx.com.hublib.utils.GPSTracker;
import logistics.hub.smartx.com.hublib.utils.LanguageUtils;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.views.CustomImageView;

/**
 * Abstract so each screen subclasses it; onResume and onPause register and unregister the headset
 * receiver before their super calls, and most steps catch and print their own exceptions so one
 * failure does not abort a lifecycle callback.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request code passed with the location request so onRequestPermissionsResult can tell that
     * result apart from the others.
     */
    public final static int PERM_LOCATION_PERMISSION = 9025;
    /**
     * Permissão
     */
    protected final static int REQ_PERM_SYSTEM_ALERT_WINDOW = 9900;

    /**
     * Static, so every BaseActivity instance shares the last headset state; it starts at 0 so a
     * fresh process orients as unplugged, and it can become -1 when a plug broadcast carries no
     * "state" extra.
     */
    protected static Integer defaultJackPlugged = 0; // 0 - unplugged , 1 - plugged;
    /**
     * Static flag read in onCreate; while true each new activity applies the jack-based
     * orientation, and subclasses can clear it to keep their own orientation.
     */
    protected static boolean isChangeOrientation = true;

    /**
     * Checked one by one in requestPermission_DEFAULT, which asks only for the entries not yet
     * granted.
     */
    private static final String appDefaultPermissions[] = {
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.BLUETOOTH_PRIVILEGED,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE,
    };


    /**
     * Set by setupToolbar and getToolbar; applyTheme applies the title and subtitle text
     * appearances only while this is non-null.
     */
    protected Toolbar toolbar;
    protected Drawer drawerMenu;
    /**
     * When a subclass assigns a drawer header here, applyTheme paints its background with the
     * theme's primary color.
     */
    protected AccountHeader appProfileHeader;

    /**
     * Created lazily by showSimpleProgress and reset to null by hideSimpleProgress, so each show
     * after a hide builds a fresh dialog with its own message.
     */
    protected DialogProgress mDialogProgress;

    /**
     * One receiver per activity, registered in onResume and unregistered in onPause so it only
     * reacts while this screen is in front.
     */
    private AudioJackIntentReceiver audioJackIntentReceiver = new AudioJackIntentReceiver();

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {}

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };

    /**
     * Built during field initialization with this activity, which runs before onCreate.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    /**
     * Reads the single CompanyTheme row, prefixes "#" to the stored hex and parses it; for example
     * "3F51B5" becomes "#3F51B5" and parses to 0xFF3F51B5. Returns 0 when there is no row, no
     * primary color, or parsing fails, and applyTheme treats 0 as meaning no theme color.
     */
    public static int getThemeColorPrimary(){
        try
        {
            CompanyTheme companyTheme = SQLite
                    .select()
                    .from(CompanyTheme.class)
                    .querySingle();
            if(companyTheme != null)
            {
                if(companyTheme.getColorPrimary() == null)
                    return 0;
                return Color.parseColor("#" + companyTheme.getColorPrimary());
            }
        }
        catch (Exception e){
            return 0;
        }
        return 0;
    }

    /**
     * Depth-first, pre-order search that returns the first Toolbar found; the instance check comes
     * before the recursion, so a Toolbar's own children are never searched. A null group throws
     * inside the try and yields null.
     */
    private static Toolbar findToolbar(ViewGroup viewGroup)
    {
        try
        {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View v = viewGroup.getChildAt(i);
                if (v instanceof Toolbar)
                {
                    return (Toolbar) v;
                }
                if (v instanceof ViewGroup)
                {
                    Toolbar tb = findToolbar((ViewGroup) v);
                    if (tb != null)
                        return tb;
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same depth-first first-match search as findToolbar, for a CollapsingToolbarLayout.
     */
    private static CollapsingToolbarLayout findCollapsingToolbarLayout(ViewGroup viewGroup)
    {
        try
        {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View v = viewGroup.getChildAt(i);
                if (v instanceof CollapsingToolbarLayout)
                {
                    return (CollapsingToolbarLayout) v;
                }
                if (v instanceof ViewGroup)
                {
                    CollapsingToolbarLayout tb = findCollapsingToolbarLayout((ViewGroup) v);
                    if (tb != null)
                        return tb;
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same depth-first first-match search as findToolbar, for an AppBarLayout.
     */
    private static AppBarLayout findAppBarLayout(ViewGroup viewGroup)
    {
        try
        {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View v = viewGroup.getChildAt(i);
                if (v instanceof AppBarLayout)
                {
                    return (AppBarLayout) v;
                }
                if (v instanceof ViewGroup)
                {
                    AppBarLayout tb = findAppBarLayout((ViewGroup) v);
                    if (tb != null)
                        return tb;
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same depth-first first-match search as findToolbar, for a TabLayout.
     */
    private static TabLayout findAppTabLayout(ViewGroup viewGroup)
    {
        try
        {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View v = viewGroup.getChildAt(i);
                if (v instanceof TabLayout)
                {
                    return (TabLayout) v;
                }
                if (v instanceof ViewGroup)
                {
                    TabLayout tb = findAppTabLayout((ViewGroup) v);
                    if (tb != null)
                        return tb;
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Collects every EditText in the subtree in layout order. A null group gives an empty list,
     * and any error discards the partial result and also returns an empty list.
     */
    private static List<EditText> findAppEditText(ViewGroup viewGroup)
    {
        List<EditText> lst = new ArrayList<>();
        try
        {
            if(viewGroup == null)
                return new ArrayList<EditText>();
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View v = viewGroup.getChildAt(i);
                if (v instanceof EditText)
                {
                    lst.add((EditText) v);
                }
                else if (v instanceof ViewGroup)
                {
                    // The recursive call never returns null, so requireNonNull only guards the
                    // addAll.
                    lst.addAll(Objects.requireNonNull(findAppEditText((ViewGroup) v)));
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return new ArrayList<EditText>();
        }
        return lst;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try
        {
            // Wraps the new base context with the locale from LanguageUtils before the activity
            // loads any resources, so strings resolve in the chosen language.
            super.attachBaseContext(LanguageUtils.updateLanguage(newBase, LanguageUtils.getLanguage()));
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets vector drawables be loaded from resources through the compat layer on older
        // platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        try
        {
            // Default permissions, then the location dialog, then Bluetooth; they share one try,
            // so an exception in an earlier call skips the later ones.
            requestPermission_DEFAULT();
            requestLocationPermission();
            requestBluetoothPermission();
        }
        catch (Throwable e){
            e.printStackTrace();
        }

        // Uses the jack state last recorded by any activity's receiver, so a newly opened screen
        // starts in the matching orientation.
        if(isChangeOrientation){
          changeScreenOrientation(defaultJackPlugged);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Theme and font run in separate try blocks so a theming failure still lets applyTypeFont
        // run.
        try {
            applyTheme(this);
        }
        catch (Throwable e){
            e.printStackTrace();
        }
        try
        {
            applyTypeFont(this);
        }
        catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try
        {
            // ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current jack
            // state at once and reorients this screen right away.
            registerReceiver(audioJackIntentReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        }catch (Throwable e){
            e.printStackTrace();
        }
        try
        {
            super.onResume();
        }catch (Exception ignore){
            ignore.printStackTrace();
        }
        try {
            // Reapplied on every resume so color changes stored while the screen was hidden take
            // effect.
            applyTheme(this);
        }
        catch (Throwable e){
            e.printStackTrace();
        }
        LanguageUtils.updateLanguage(this, LanguageUtils.getLanguage());
    }

    @Override
    protected void onPause() {
        try
        {
            // Mirrors the registration in onResume; unregistering a receiver that is not
            // registered throws, which is caught here.
            unregisterReceiver(audioJackIntentReceiver);
        }catch (Throwable e){
            e.printStackTrace();
        }
        try
        {
            super.onPause();
        }catch (Exception ignore){
            ignore.printStackTrace();
        }

    }

    /**
     * Looks up the toolbar by id, installs it as the support action bar with the given display
     * flags, then sets the title and subtitle only for non-null ids greater than 0. Finally it
     * themes the activity. The toolbar field is overwritten even when the lookup returns null, and
     * then nothing else runs.
     */
    protected void setupToolbar(final BaseActivity baseActivity, Integer toolbarid,boolean displayHomeAsUpEnabled, boolean displayShowHomeEnabled, boolean displayShowTitleEnabled, Integer idResourceTitle, Integer idResourceSubTitle) {
        try
        {

            this.toolbar = baseActivity.findViewById(toolbarid);
            if (this.toolbar != null) {
                baseActivity.setSupportActionBar(this.toolbar);
                baseActivity.getSupportActionBar().setDisplayUseLogoEnabled(false);
                baseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
                baseActivity.getSupportActionBar().setDisplayShowHomeEnabled(displayShowHomeEnabled);
                baseActivity.getSupportActionBar().setDisplayShowTitleEnabled(displayShowTitleEnabled);
                if (baseActivity.getSupportActionBar() != null) {
                    if (idResourceTitle != null && idResourceTitle > 0) {
                        baseActivity.getSupportActionBar().setTitle(idResourceTitle);
                        // Sets the title on both the action bar and the toolbar so either one
                        // shows the same text.
                        this.toolbar.setTitle(idResourceTitle);
                    }
                    if (idResourceSubTitle != null && idResourceSubTitle > 0) {
                        this.toolbar.setSubtitle(idResourceSubTitle);
                    }
                }
                // The navigation icon finishes the activity instead of doing an up-navigation to a
                // parent screen.
                this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.finish();
                    }
                });

                applyTheme(baseActivity);
            }
        }
        catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the resource-id overload, but the title and subtitle strings are applied only
     * when StringUtils.isEmpty reports them as non-empty.
     */
    protected void setupToolbar(final BaseActivity baseActivity, Integer toolbarid,boolean displayHomeAsUpEnabled, boolean displayShowHomeEnabled, boolean displayShowTitleEnabled, String idResourceTitle, String idResourceSubTitle) {
        try
        {

            this.toolbar = baseActivity.findViewById(toolbarid);
            if (this.toolbar != null) {
                baseActivity.setSupportActionBar(this.toolbar);
                baseActivity.getSupportActionBar().setDisplayUseLogoEnabled(false);
                baseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
                baseActivity.getSupportActionBar().setDisplayShowHomeEnabled(displayShowHomeEnabled);
                baseActivity.getSupportActionBar().setDisplayShowTitleEnabled(displayShowTitleEnabled);
                if (baseActivity.getSupportActionBar() != null) {
                    if (!StringUtils.isEmpty(idResourceTitle)) {
                        baseActivity.getSupportActionBar().setTitle(idResourceTitle);
                        this.toolbar.setTitle(idResourceTitle);
                    }
                    if (!StringUtils.isEmpty(idResourceSubTitle)) {
                        this.toolbar.setSubtitle(idResourceSubTitle);
                    }
                }
                this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.finish();
                    }
                });

                applyTheme(baseActivity);
            }
        }
        catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the found view in the toolbar field so later applyTheme calls style it; returns null
     * when the lookup fails.
     */
    protected Toolbar getToolbar(BaseActivity baseActivity, Integer toolbarid) {
        try {
            this.toolbar = baseActivity.findViewById(toolbarid);
            return this.toolbar;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks for the overlay permission only when it is not yet granted; the answer comes back under
     * REQ_PERM_SYSTEM_ALERT_WINDOW.
     */
    protected void requestPermission_WINDOW_ALERT() {
        if (checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, REQ_PERM_SYSTEM_ALERT_WINDOW);
        }
    }


    /**
     * Builds the list of default permissions still denied and requests them together under request
     * code 4; when every one is granted no dialog is shown.
     */
    protected void requestPermission_DEFAULT() {
        List<String> permissionRequestList = new ArrayList<>();
        for (String perm: appDefaultPermissions)
        {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), perm) !=
                PackageManager.PERMISSION_GRANTED) {
                permissionRequestList.add(perm);
            }
        }
        if (!permissionRequestList.isEmpty()) { //empty if all permissions are granted
            ActivityCompat.requestPermissions(this,
                    permissionRequestList.toArray(new String[permissionRequestList.size()]),
                    4);
        }
    }

    /**
     * Requests Bluetooth scan and connect under request code 8888 every time, without first
     * checking whether they are already granted.
     */
    protected void requestBluetoothPermission(){

            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                    },
                    8888);
    }

    /**
     * Acts only when both coarse and fine location are denied. It shows a confirmation dialog
     * first: yes requests whichever of the two are still missing, and no shows the denied message.
     */
    protected void requestLocationPermission() {

        if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
          &&
            ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        )
        {
            AppMessages.messageConfirm(this, R.string.app_permission_location, new DialogMessageConfirmation.OnDialogMessage() {
                @Override
                public void onYesClick() {
                    // Checks each permission again inside the callback because the grant state can
                    // change while the dialog is open.
                    List<String> permissionRequestList = new ArrayList<>();
                    List<String> permissionList = Arrays.asList(new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    });
                    for (String perm: permissionList)
                    {
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), perm) !=
                            PackageManager.PERMISSION_GRANTED)
                        {
                            permissionRequestList.add(perm);
                        }
                    }
                    if (!permissionRequestList.isEmpty())
                    { //empty if all permissions are granted
                        ActivityCompat.requestPermissions(BaseActivity.this,
                                permissionRequestList.toArray(new String[0]),
                                PERM_LOCATION_PERMISSION);
                    }
                }

                @Override
                public void onNoClick() {
                    AppMessages.messageError(BaseActivity.this, R.string.app_permission_location_denied,null);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] granResults){
        // Calls super so AppCompat can dispatch the result to any fragment that made the request.
        super.onRequestPermissionsResult(requestCode,permissions,granResults);

        for(int i=0;i<permissions.length;i++){
            String permission = permissions[i];
            int grantResult = granResults[i];
        }
    }

    /**
     * Returns the first User row, or null when the table is empty or the query throws.
     */
    public User getUser_2(){
        try{
            return SQLite
                    .select()
                    .from(User.class)
                    .limit(1)
                    .querySingle();
        }catch (Exception ignore) {}
        return null;
    }

    public Setting getSettings() {
        // Delegates to the application singleton, so all activities see the same Setting object.
        return ApplicationSupport.getInstance().getAppSetting();
    }

    /**
     * Static twin of getSettings for callers without an activity instance.
     */
    public static Setting getStaticSettings() {
        return ApplicationSupport.getInstance().getAppSetting();
    }
    /**
     * Returns the first CompanyFlowConfig row or null; unlike getUser_2, query errors are not
     * caught here.
     */
    public CompanyFlowConfig getCompanyFlowConfig() {
      return  SQLite
          .select()
          .from(CompanyFlowConfig.class)
          .limit(1)
          .querySingle();
    }

    public GPSTracker getGpsTracker() {
      // Returns the GPS tracker held by the application singleton.
      return ApplicationSupport.getInstance().getGpsTracker();
    }

    public boolean isScreenLarge() {
        try
        {
            // Masks screenLayout to its size bits; only LARGE or XLARGE return true, while SMALL,
            // NORMAL and UNDEFINED return false.
            final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        }catch (Throwable ex){
            ex.printStackTrace();
            return false;
        }
    }

    public void initScannerBarcodeCamera() {
        try
        {
            // Builds a ZXing scan intent with camera 0 and the localized prompt; the result
            // arrives in this activity's onActivityResult under IntentIntegrator.REQUEST_CODE.
            IntentIntegrator integrator = new IntentIntegrator(BaseActivity.this);
            integrator.setCameraId(0);
            integrator.setPrompt(getString(R.string.app_barcodescanner_title));
            Intent intent = integrator.createScanIntent();
            startActivityForResult(intent, IntentIntegrator.REQUEST_CODE);
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    public void initScannerBarcodeCamera(Activity activity, int requestCode) {
        try
        {
            // initiateScan starts the scanner from the passed activity, so that activity, not this
            // one, receives the result under the given request code.
            IntentIntegrator integrator = new IntentIntegrator(activity);
            integrator.setCameraId(0);
            integrator.setPrompt(getString(R.string.app_barcodescanner_title));
            integrator.setRequestCode(requestCode);
            integrator.initiateScan();
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    public void initScannerBarcodeCameraAsResult(Activity activity, int requestCode) {
        try
        {
            // The integrator is bound to this activity and the intent is started here, so this
            // activity's onActivityResult receives the result under requestCode.
            IntentIntegrator integrator = new IntentIntegrator(BaseActivity.this);
            integrator.setCameraId(0);
            integrator.setPrompt(getString(R.string.app_barcodescanner_title));
            integrator.setRequestCode(requestCode);
            Intent intent = integrator.createScanIntent();
            startActivityForResult(intent, requestCode);
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    public void initScannerBarcodeCameraContinuous(Long requestId){
        try
        {

            // Opens the continuous scanner with the caller's request id as an extra; the result
            // comes back under ContinuousCamActivity.MAPBARCODE_REQUEST.
            Intent intent = new Intent(this, ContinuousCamActivity.class);
            intent.putExtra("logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan.RequestId", requestId);
            startActivityForResult(intent, ContinuousCamActivity.MAPBARCODE_REQUEST);
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }


    /**
     * Applies styles in this order: toolbar text appearances, all-caps filters on edit fields, and
     * colors from the stored CompanyTheme for the toolbar, status bar, collapsing toolbar, app
     * bar, tabs and drawer header. It runs from onStart, onResume and setupToolbar.
     */
    public void applyTheme(BaseActivity baseActivity) {
        try {
            if(this.toolbar != null) {
                this.toolbar.setTitleTextAppearance(baseActivity, R.style.ToolbarTitleAppearence);
                this.toolbar.setSubtitleTextAppearance(baseActivity, R.style.ToolbarSubTitleAppearence);
            }
        } catch (Exception e) {
            try {
                LogUtils.e("Erro aplicando stilo no toolbar", e);
            } catch (Exception e2) {
                e2.printStackTrace();
                // Returns early only when both the styling and the logging of its failure throw,
                // skipping all later theming.
                return;
            }
        }
        try
        {
            // Define os estilos baseado na cor primary
            ViewGroup vg = (ViewGroup) baseActivity.getWindow().getDecorView();
            try
            {
                //to all caps de todos os edittext
                if(!baseActivity.getClass().getName().contains("LogInActivity") && !baseActivity.getClass().getName().contains("Settings2Activity") && !baseActivity.getClass().getName().contains("ResetPasswordActivity"))
                {
                    List<EditText> lst =  findAppEditText(vg);
                    for (EditText ed : lst){
                        // Copies the existing filters and appends AllCaps last, so filters such as
                        // a length limit are kept; for example, one existing filter becomes an
                        // array of two.
                        InputFilter [] FilterArray = ed.getFilters();
                        InputFilter [] newArray = new InputFilter[FilterArray.length + 1];
                        System.arraycopy(FilterArray, 0, newArray, 0, FilterArray.length);
                        newArray[FilterArray.length] = new InputFilter.AllCaps();
                        ed.setFilters(newArray);
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            CompanyTheme companyTheme = SQLite
                    .select()
                    .from(CompanyTheme.class)
                    .querySingle();
            if(companyTheme != null)
            {
                // All four colors must be set; if any is null the method returns before coloring
                // anything, including the status bar.
                if(companyTheme.getColorPrimary() == null)
                    return;
                if(companyTheme.getColorPrimaryDark() == null)
                    return;
                if(companyTheme.getColorFontTitle() == null)
                    return;
                if(companyTheme.getColorFontSubtitle() == null)
                    return;
                {
                    Toolbar toobar = findToolbar(vg);
                    // findViewById on the found id confirms it resolves in this activity; a
                    // toolbar with no id cannot match, because findViewById returns null for
                    // NO_ID, so it is left uncolored.
                    if (toobar != null && baseActivity.findViewById(toobar.getId()) != null)
                    {
                        int colorPrimary        = Color.parseColor("#" + companyTheme.getColorPrimary());
                        int colorPrimaryDark    = Color.parseColor("#" + companyTheme.getColorPrimaryDark());
                        int colorFontTitle      = Color.parseColor("#" + companyTheme.getColorFontTitle());
                        int colorFontSubtitle   = Color.parseColor("#" + companyTheme.getColorFontSubtitle());
                        toobar.setBackgroundColor(colorPrimary);
                        toobar.setTitleTextColor(colorFontTitle);
                        toobar.setSubtitleTextColor(colorFontSubtitle);
                        // This status bar color is overwritten with the primary color by the final
                        // block below, which runs afterwards whenever a theme row with all four
                        // colors exists.
                        baseActivity.getWindow().setStatusBarColor(colorPrimaryDark);
                    }
                }
                {
                    CollapsingToolbarLayout collapsingToolbarLayout = findCollapsingToolbarLayout(vg);
                    if (collapsingToolbarLayout != null && baseActivity.findViewById(collapsingToolbarLayout.getId()) != null)
                    {
                        int colorPrimary = Color.parseColor("#" + companyTheme.getColorPrimary());
                        collapsingToolbarLayout.setBackgroundColor(colorPrimary);
                        // The content scrim uses the same primary color, so the collapsed bar
                        // matches the expanded background.
                        collapsingToolbarLayout.setContentScrimColor(colorPrimary);
                    }
                }
                {
                    AppBarLayout appBarLayout = findAppBarLayout(vg);
                    if (appBarLayout != null && baseActivity.findViewById(appBarLayout.getId()) != null)
                        appBarLayout.setBackgroundColor(Color.parseColor("#" + companyTheme.getColorPrimary()));
                }
                {
                    TabLayout tabLayout = findAppTabLayout(vg);
                    if (tabLayout != null && baseActivity.findViewById(tabLayout.getId()) != null){
                        // Selected tabs get white text and all others light gray; order matters
                        // because the first matching state set wins and the empty set matches
                        // every state.
                        ColorStateList colorStateList = new ColorStateList(
                                new int[][]{
                                        new int[]{android.R.attr.state_selected}, // selected
                                        new int[]{}, // default
                                },
                                new int[] {
                                        ContextCompat.getColor(baseActivity, R.color.colorWhite),
                                        ContextCompat.getColor(baseActivity, R.color.corCinzaClaro),
                                }
                        );
                        int mColorPrimary     = Color.parseColor("#" + companyTheme.getColorPrimary());
                        int mColorSecondary   = Color.parseColor("#" + companyTheme.getColorPrimaryDark());
                        // The indicator uses the primary-dark color, and its height is given in
                        // pixels.
                        tabLayout.setSelectedTabIndicatorColor(mColorSecondary);
                        tabLayout.setTabTextColors(colorStateList);
                        tabLayout.setSelectedTabIndicatorHeight(5);
                    }
                }
                // Aplica no header do drawer lateral
                if(appProfileHeader != null){
                    // Falls back to the blue-light resource color when getThemeColorPrimary
                    // returns 0, meaning no usable theme color.
                    Drawable newdrawable =
                            CustomImageView.drawDrawable(
                                    (getThemeColorPrimary() == 0
                                            ? ContextCompat.getColor(this, R.color.colorBlueLight)
                                            : getThemeColorPrimary()));
                    ImageHolder imageHolder = new ImageHolder(newdrawable);
                    appProfileHeader.setHeaderBackground(imageHolder);
                }
                try {
                    int colorPrimary        = Color.parseColor("#" + companyTheme.getColorPrimary());
                    Window window = getWindow();
                    // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    // set and the translucent status flag cleared, so both flags are changed
                    // first.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorPrimary);
                } catch(Exception e)
                {
                    e.printStackTrace();
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Hide keyboard
     */
    public void hideSoftKeyboard()
    {
        // Does nothing when no view has focus, since the keyboard is hidden through the focused
        // view's window token.
        if (getCurrentFocus() != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(View view)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Requests focus first because the input method only shows for a focused view.
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    private boolean isRFID_NordaLio(){
        try
        {
            // Looks up the device whose code equals the configured RFID reader setting; true only
            // when a row is found and its code equals "D001" ignoring case. Any error returns
            // false.
            CompanyDevices cd = SQLite.select().from(CompanyDevices.class)
                    .where(CompanyDevices_Table.code.eq(getSettings().getRfidReader())).querySingle();
            return (cd != null ? cd.getCode().equalsIgnoreCase("D001") : false);
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Inner class so it can call this activity's changeScreenOrientation directly.
     */
    private class AudioJackIntentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try
            {
                if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG))
                {
                    // Writes the shared static state, so activities created later start from this
                    // value; it is -1 when the broadcast has no "state" extra.
                    defaultJackPlugged = intent.getIntExtra("state", -1); // 0 - unplugged , 1 - plugged;
                    changeScreenOrientation(defaultJackPlugged);
                }
            }catch (Throwable ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only the reader matched by isRFID_NordaLio gets jack-dependent orientation; every other setup
     * is fixed to portrait. A null jack location is saved as 1 (portrait) before use. With the
     * jack plugged, location 0 gives reverse portrait, 1 gives portrait, and any other value locks
     * the current orientation. Unplugged gives portrait. A state of -1 matches no case, so the
     * orientation stays as it was. Passing a null value throws on unboxing, and that exception is
     * caught and logged.
     */
    private void changeScreenOrientation(Integer plugged){
                try
                {
                    if(isRFID_NordaLio())
                    {
                        // Read from the settings on every call, so a changed jack location applies
                        // at the next plug event or new activity.
                        Integer audioJackPosition = getSettings().getRfidReaderAudioJackLocation();
                        if(audioJackPosition == null)
                        {
                            Setting st = getSettings();
                            st.setRfidReaderAudioJackLocation(1);
                            // Persisting the default means later calls find a value and skip this
                            // write.
                            st.save();
                            audioJackPosition = 1;
                        }
                        switch (plugged)
                        {
                            case 1:
                                if(audioJackPosition == 0)
                                    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                                else if(audioJackPosition == 1)
                                    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // default position
                                else
                                    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                                break;
                            case 0:
                                setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // default position
                                break;
                        }
                    }
                    else{
                        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // default position
                    }
                }
                catch (Throwable ex){
                    ex.printStackTrace();
                }
    }

    /**
     * Ponto para aplicar fontes customizadas; vazio por padrão
     */
    protected void applyTypeFont(BaseActivity activity) {
    }

    public void showItemImages(final Integer itemId){
        // Launch
        Bundle bundle = new Bundle();
        // Passes the item id under the viewer's key; a null itemId throws on unboxing before the
        // viewer starts.
        bundle.putInt("logistics.hub.smartx.com.hublib.activities.BaseActivityItemImageView.IMAGE_ITEM", itemId);
        Intent intent = new Intent(BaseActivity.this, BaseActivityItemImageView.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showItemImages(final Integer itemId, boolean is_unique){
        // Launch
        Bundle bundle = new Bundle();
        bundle.putInt("logistics.hub.smartx.com.hublib.activities.BaseActivityItemImageView.IMAGE_ITEM", itemId);
        // Also passes the unique flag that the viewer reads under its own key.
        bundle.putBoolean("logistics.hub.smartx.com.hublib.activities.BaseActivityItemImageView.IMAGE_UNIQUE", is_unique);
        Intent intent = new Intent(BaseActivity.this, BaseActivityItemImageView.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showSimpleProgress(final int mMessage)
    {
        // Runs on the UI thread so background workers can call it. The message only applies when
        // the dialog is created: calling with message B while the dialog for message A exists just
        // keeps showing A.
        this.runOnUiThread(new Runnable()
        {

            public void run()
            {
                if (mDialogProgress == null)
                {
                    mDialogProgress = new DialogProgress(BaseActivity.this, getString(mMessage));
                }
                if (!mDialogProgress.isShowing())
                {
                    mDialogProgress.show();
                }
            }
        });
    }

    public void hideSimpleProgress()
    {
        // Dismisses and drops the dialog only while it is showing; a created but hidden dialog is
        // kept and reused by the next showSimpleProgress.
        this.runOnUiThread(new Runnable()
        {

            public void run()
            {
                if (mDialogProgress != null && mDialogProgress.isShowing())
                {
                    mDialogProgress.dismiss();
                    mDialogProgress = null;
                }
            }
        });

    }

    /**
     * Returns false only when a foreground-importance process lists this package. It stays true
     * when none does and when the lookup throws, for example if getRunningAppProcesses returns
     * null.
     */
    public boolean isAppIsInBackground() {
        boolean isInBackground = true;
        try
        {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses)
            {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                {
                    for (String activeProcess : processInfo.pkgList)
                    {
                        if (activeProcess.equals(getPackageName()))
                        {
                            isInBackground = false;
                        }
                    }
                }
            }
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
        }
        return isInBackground;
    }

    /**
     * Utilizado para mostrar mensagens na tela
     */
    public void showToast(final String message) {
        // Posted to the UI thread so it works from any thread; it uses the application context so
        // the toast does not depend on this activity's window.
        runOnUiThread(() -> {
            final Toast toast = Toast.makeText(getApplicationContext(), message, android.widget.Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public void showToast(final Context context, final String message) {
        // Same as the single-argument version but with a caller-chosen context for the toast.
        runOnUiThread(() -> {
            final Toast toast = Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public void showToast(final Integer messageId) {
        runOnUiThread(() -> {
            // Resolves the string resource through this activity, so the text follows the locale
            // applied in attachBaseContext.
            final Toast toast = Toast.makeText(BaseActivity.this, messageId, android.widget.Toast.LENGTH_SHORT);
            toast.show();
        });
    }


    public void showToastError(Integer msg){
        this.runOnUiThread(new Runnable()
        {

            public void run()
            {
                // Shows a long toast, tinting its background dark red and its text white only when
                // getView returns a view; when it returns null, the toast appears with default
                // styling.
                Toast toast = Toast.makeText( BaseActivity.this , msg, Toast.LENGTH_LONG);
                View view = toast.getView();
                if(view != null)
                {
                    view.getBackground().setColorFilter(Color.rgb(153,0,0), PorterDuff.Mode.SRC_IN);
                    TextView textView = (TextView) view.findViewById(android.R.id.message);
                    textView.setTextColor(Color.WHITE);
                }

                toast.show();

            }
        });
    }

    protected void disconnectBluetooth() {
        try {
            // Turns the adapter off only when it is on; on a device without Bluetooth
            // getDefaultAdapter returns null, and the resulting exception is caught.
            final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter.isEnabled())
                bluetoothAdapter.disable();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
