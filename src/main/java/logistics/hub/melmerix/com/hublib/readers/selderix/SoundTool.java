package logistics.hub.melmerix.com.hublib.readers.selderix;

import android.content.Context;

import logistics.hub.smartx.com.hublib.utils.SoundUtils;

/**
 * Beeps while the searched tag is in range, with the reader sound of the other scanners.
 */
public class SoundTool {

    private static SoundTool instance;
    private final Context context;

    private SoundTool(Context context) {
        // Keeps only the application context, so the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept; contexts passed later are ignored.
     */
    public static synchronized SoundTool getInstance(Context context) {
        if (instance == null) {
            instance = new SoundTool(context);
        }
        return instance;
    }

    public void playBeep(int times) {
        // A count of zero or less plays nothing.
        for (int i = 0; i < times; i++) {
            SoundUtils.playReaderSound(context);
        }
    }
}
