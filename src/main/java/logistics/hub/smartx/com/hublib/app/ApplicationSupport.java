package logistics.hub.smartx.com.hublib.app;

import com.google.firebase.FirebaseApp;
import com.nordalio.api.Ugi;
import com.orhanobut.hawk.Hawk;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.altbeacon.beacon.BeaconManager;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.User_Table;
import logistics.hub.smartx.com.hublib.asciiprotocol.AsciiCommander;
import logistics.hub.smartx.com.hublib.config.AppConfig;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.utils.GPSTracker;

/**
 * The library's application: opens the database and holds what the screens and readers share (the
 * settings row, the logged-in user, the GPS tracker and the reader connections).
 */
public class ApplicationSupport extends android.app.Application {

    private static ApplicationSupport instance;

    private GPSTracker gpsTracker;
    private AsciiCommander commander;
    private boolean errorLoadingOrcLibs = false;

    public static ApplicationSupport getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() already works inside the inits below.
        instance = this;
        AppInit.init(new AppConfig.Builder(getPackageName(), this).build());
        Hawk.init(this).build();
        FirebaseApp.initializeApp(this);
        // The DBFlow database opens here; getAppSetting and getUser_2 query it and need this done
        // first.
        FlowManager.init(this);
    }

    /**
     * The settings row (id 1); the first call writes it with the table's default values.
     */
    public Setting getAppSetting() {
        Setting setting = SettingDAO.getSetting();
        if (setting == null) {
            setting = new Setting();
            setting.setId(1);
            setting.save();
            // Read back after saving, so the caller gets the row as stored, with its defaults
            // filled in.
            setting = SettingDAO.getSetting();
        }
        return setting;
    }

    /**
     * The user who logged in on this device, or null. (getUser() is taken by Context's UserHandle.)
     */
    public User getUser_2() {
        // limit(1) returns just one row even if several users have loginApp set.
        return SQLite.select()
                .from(User.class)
                .where(User_Table.loginApp.eq(true))
                .limit(1)
                .querySingle();
    }

    public GPSTracker getGpsTracker() {
        // Built on first use and then kept for the life of the application.
        if (gpsTracker == null)
            gpsTracker = new GPSTracker(this);
        return gpsTracker;
    }

    public Ugi getUgi() {
        return Ugi.getSingleton();
    }

    public AsciiCommander getCommander() {
        return commander;
    }

    public void setCommander(AsciiCommander commander) {
        this.commander = commander;
    }

    public BeaconManager getBeaconManager() {
        return BeaconManager.getInstanceForApplication(this);
    }

    public boolean getErrorLoadingOrcLibs() {
        return errorLoadingOrcLibs;
    }
}
