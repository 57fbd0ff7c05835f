// Stand-in for the missing parts of the NordaLio reader library (not available): an activity that hosts the reader.
package com.nordalio.api;

import android.app.Activity;

public class UgiActivity extends Activity {
    /** Whether the reader library turns the screen when the audio jack is on top. */
    public boolean ugiShouldHandleRotation() {
        return true;
    }
}
