package com.nordalio.api;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Marshmallow permission request for recording audio.
 */
public class UgiMarshmallowPermissionActivity extends Activity
{
    /**
     * This activity exists only to ask for audio recording permission, and closes once the answer
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // request the recording permission
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                           0x1234);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults)
    {
        // Must match the request code used in onCreate. Other codes are ignored and do not finish
        // the activity.
        if (requestCode == 0x1234)
        {
            Log.i("", "onRequestPermissionsResult: grantResults.length = " + grantResults.length);

            // finish this Activity
            finish();

            // report the result on the main thread after a short delay
            Util.runOnMainThreadDelayed(100L, new Runnable() {
                @Override
                public void run()
                {
                    // An empty result array, as when the request is cancelled, counts as denied.
                    if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    {
                        // permission was granted
                        UgiDefaultConfigurationUi.marshmallowPermissionsCallback(true);
                    }
                    else
                    {
                        // permission was not granted
                        UgiDefaultConfigurationUi.marshmallowPermissionsCallback(false);
                    }
                }
            });
        }
    }
}
