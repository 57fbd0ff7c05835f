/*
 * Plays a short tone as reader feedback, with the volume taken from the stored setting and one
 * ToneGenerator kept across calls.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;

public class SoundUtils {
    private static ToneGenerator toneGen;

    public static void playReaderSound(Context context) {
        try {

            Setting setting = SettingDAO.getSetting();
            // Used when no setting is stored.
            int volume = 100;

            if (setting != null) {
                volume = setting.getVolumeControl();
            }

            // A volume of 10 or below plays nothing.
            if (volume > 10) {
                if (toneGen == null) {
                    // Created with the volume seen on the first call; later volume changes only
                    // take effect after the generator is reset below.
                    toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
                }

                // Stopping first makes each call restart the tone instead of overlapping it.
                toneGen.stopTone();
                toneGen.startTone(97, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();

            try {
                toneGen.release();
                toneGen.stopTone();
            } catch (Exception ex) {
            }

            // Dropping the cached generator makes the next call build a new one.
            toneGen = null;
        }
    }

}
