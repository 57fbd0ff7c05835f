/*
 * Provides the device's latest location from the network and GPS providers. The constructor runs
 * getLocation, which checks which providers are enabled and registers this object for updates from
 * each enabled one, at most once a minute with no distance threshold. It also reads each
 * provider's last known fix, GPS after network. onLocationChanged then keeps the stored Location
 * current, and getLatitude and getLongitude read it or retry getLocation when there is none.
 * stopUsingGPS unregisters the listener, and the class extends Service but is built directly with
 * a Context.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

public class GPSTracker extends Service implements LocationListener {

    private final Context context;

    // flag for GPS status
    private boolean isGPSEnabled = false;

    // flag for network status
    private boolean isNetworkEnabled = false;

    // flag for location availability
    private boolean canGetLocation = false;

    private Location location; // location
    private double latitude; // latitude
    private double longitude; // longitude

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;


    // Declaring a Location Manager
    protected LocationManager locationManager;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }

    public Location getLocation() {
        try {
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off nothing is registered, and the fields keep their earlier
            // values.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled
                return null;
            } else {
                // Set once either provider is enabled, even if no fix is cached, and never reset
                // to false by a later call.
                this.canGetLocation = true;
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    try {
                        // Without location permission this call throws SecurityException, which
                        // the catch below logs before the GPS block runs.
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }

                    } catch (Exception e) {
                        LogUtils.e("GPS Network provider exception ");
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    try {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                        if (locationManager != null) {
                            // GPS runs second, so its fix replaces the network one. If GPS has no
                            // cached fix, location becomes null while latitude and longitude keep
                            // the network values.
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }

                    } catch (Exception e) {
                        LogUtils.e("GPS Services Provider exception ");
                    }
                }
            }

            // May be null even when canGetLocation is true.
            return location;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            // After this the stored location stops changing. However, a later getLatitude or
            // getLongitude with no location calls getLocation and registers again.
            locationManager.removeUpdates(GPSTracker.this);
        }
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        // Reads the current fix; with none, getLocation may refresh the field, and otherwise the
        // last stored value, initially 0.0, is returned. Any exception resets it to 0.0.
        try {
            if (location != null) {
                latitude = location.getLatitude();
            } else {
                getLocation();
            }

            // return latitude
            return latitude;
        } catch (Exception e) {
            latitude = 0.0;
            return 0.0;
        }
    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        try {
            if (location != null) {
                longitude = location.getLongitude();
            } else {
                getLocation();
            }

            // return longitude
            return longitude;
        } catch (Exception e) {
            longitude = 0.0;
            return 0.0;
        }
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the Location is replaced; the latitude and longitude fields catch up on the next
        // getLatitude or getLongitude call.
        this.location = location;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }


    @Override
    public void onProviderEnabled(String provider) {
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
