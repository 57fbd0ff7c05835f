/*
 * Connects the Java side of the reader API to the native ugrokitapi library: native methods are
 * declared here, and static Java methods serve as entry points that native code calls back into.
 * Most callbacks decode flat int or double arrays into Java objects on the calling thread, then
 * post delivery to the main thread through Util. Audio state is shared static data: one listener
 * tracks the headset jack and audio focus, raises the music stream to maximum while a reader is
 * present, restores it afterwards and reports plug changes to the native byte protocol. The same
 * events steer the orientation of the activity last registered through activityOnResume. init must
 * run before anything that touches ugi or audioManager, and exit undoes its registration.
 */
package com.nordalio.api;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

// Static bridge between the Java API and the native ugrokitapi library.
class Jni
{
    /**
     * Tag for android Log output when no logging destination is set, and for the library-load and
     * emulator messages.
     */
    private static final String LOGGING_TAG = "Ugi";

    /**
     * Raw connection state codes reported by native code; connectionStateInternalToExternal maps 1
     * and 2 both to CONNECTING and any code other than these four to CONNECTED.
     */
    private static final int RAW_CONNECTION_STATE_NOT_CONNECTED = 0;
    private static final int RAW_CONNECTION_STATE_HANDSHAKING = 1;
    private static final int RAW_CONNECTION_STATE_CONNECTING = 2;
    private static final int RAW_CONNECTION_STATE_INCOMPATIBLE_READER = 3;

        /**
         * When true, connectionStateCallback logs each raw state next to its mapped value; as a
         * constant false the logging branch never runs.
         */
        private static final boolean DEBUG_CONNECTION = false;

        public static final int HOST_TEST_RAW = 0;
        public static final int HOST_TEST_BYTE = 1;
        public static final int HOST_TEST_READER = 2;

        static {
                // Runs once when the class initializes, before any native method can be called. An
                // emulator is recognised by Build.PRODUCT starting with "sdk_" or ending in
                // "_sdk"; isEmulator then makes the plug and volume checks behave as if a reader
                // were in the jack.
                try {
                    System.loadLibrary("ugrokitapi");

                        String product = Build.PRODUCT;
                        if (product.startsWith("sdk_") || product.endsWith("_sdk"))
                        {
                            Log.i(LOGGING_TAG, "Emulator detected: Build.PRODUCT = "+product);
                            isEmulator = true;
                        }
                }
                catch (UnsatisfiedLinkError ex) {
                    // The error is logged and rethrown, so class initialization fails and every
                    // later use of Jni fails as well.
                    Log.i(LOGGING_TAG, "Loading library", ex);
                    throw ex;
                }
        }

        /**
         * Set by init and used for the context, connection state and configuration delegate, so
         * init must run before any method that reaches it.
         */
        private static Ugi ugi;

        /**
         * Registers one listener object for ACTION_HEADSET_PLUG broadcasts; the same object is
         * later passed to AudioManager as the focus listener. No headset state is read directly
         * here: the plug flags stay false until a broadcast arrives, and Android delivers the
         * sticky headset broadcast on registration if one exists.
         */
        public static void init(Ugi ugi)
        {
            Jni.ugi = ugi;

        // A fresh listener replaces any earlier one, so calling init twice without exit leaves the
        // first receiver registered.
        actionHeadsetPlugListener = new ActionHeadsetPlugListener();
            audioManager = (AudioManager)ugi.getContext().getSystemService(Context.AUDIO_SERVICE);
            ugi.getContext().registerReceiver(actionHeadsetPlugListener, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        }

        /**
         * Order matters: focus is abandoned while actionHeadsetPlugListener is still set, because
         * abandonAudioFocus hands that listener to AudioManager; only then is the field cleared.
         * Calling exit without a prior init fails at the unregister.
         */
        public static void exit()
        {
            ugi.getContext().unregisterReceiver(actionHeadsetPlugListener);
            if (inRequestAudioFocus) {
                abandonAudioFocus();
            }
            actionHeadsetPlugListener = null;
        }

        static void setThreadName(String name)
        {
            Thread.currentThread().setName(name);
        }

        /**
         * Keeps the screen on when _disable is true and lets it sleep again when false, through
         * FLAG_KEEP_SCREEN_ON on the window. With no current activity the request is dropped, not
         * queued. Window flags are changed on the UI thread, and currentActivity is read again
         * inside the runnable because the activity may pause between posting and running.
         */
        static void enableDisableIdleTimeout(final boolean _disable)
        {
            Activity activity = currentActivity;
            if (activity != null)
            {
                activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        if (currentActivity != null)
                        {
                            Window wind = currentActivity.getWindow();
                            // getWindow can return null; the request is then ignored.
                            if (wind == null) return;
                            if (_disable)
                            {
                                wind.addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
                            }
                            else
                            {
                                wind.clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
                            }
                        }
                    }
                });
            }
        }

        /**
         * When null, log and logError go to android Log; when set, every message goes to the
         * destination's logString on the main thread.
         */
        private static Ugi.LoggingDestination loggingDestination = null;
        public static Ugi.LoggingDestination getLoggingDestination()
        {
            return loggingDestination;
        }
        public static void setLoggingDestination(Ugi.LoggingDestination _loggingDestination)
        {
            loggingDestination = _loggingDestination;
        }

        /**
         * With no destination the string goes to System.out. Otherwise logString runs directly
         * when already on the main looper thread and is posted through Util.runOnMainThread from
         * any other thread, so a destination is only called on the main thread.
         */
        static void loggingCallback(final String s)
        {
            if (loggingDestination == null)
            {
                System.out.println(s);
            }
            else
            {
                if (Looper.getMainLooper().getThread() == Thread.currentThread())
                {
                        loggingDestination.logString(s);
                }
                else
                {
                    Util.runOnMainThread(new Runnable()
                    {
                        public void run()
                        {
                            loggingDestination.logString(s);
                        }
                    });
                }
            }
        }

        public static void log(String s)
        {
            if (loggingDestination != null)
                loggingCallback(s);
            else
                Log.i(LOGGING_TAG, s);
        }

        /**
         * The "ERROR: " prefix marks the level for a destination, whose logString takes only a
         * string; Log.e carries the level itself.
         */
        public static void logError(String s)
        {
            if (loggingDestination != null)
                loggingCallback("ERROR: "+s);
            else
                Log.e(LOGGING_TAG, s);
        }

        /**
         * Reports any plug in the jack, taken from the broadcast's state extra, whether or not the
         * plugged device has a microphone; an emulator always counts as plugged in.
         */
        public static boolean isHeadsetPluggedIn()
        {
            return isEmulator || isHeadsetPluggedIn;
        }

        /**
         * Stricter than isHeadsetPluggedIn: needs a device with a microphone (isWiredHeadsetOn) or
         * an emulator, plus audio focus unless ignoreAudioFocus is true. For example, headphones
         * without a microphone give false here even while focus is held.
         */
        static boolean isPluggedIn(boolean ignoreAudioFocus)
        {
            return (haveAudioFocus || ignoreAudioFocus) && (isEmulator || isWiredHeadsetOn);
        }

        /**
         * Set in init; used for focus requests and for reading and writing the music stream
         * volume.
         */
        static AudioManager audioManager;
        static boolean isEmulator;

        /**
         * True between requestAudioFocus and abandonAudioFocus; while set, plug and focus events
         * are forwarded to ByteProtocolHelperHandleReaderConnected, and exit abandons focus.
         */
        private static boolean inRequestAudioFocus = false;
        /**
         * Any plug in the jack, from the broadcast state extra.
         */
        private static boolean isHeadsetPluggedIn = false;
        /**
         * True only when the plugged device reports a microphone; cleared on unplug.
         */
        private static boolean isWiredHeadsetOn = false;
        /**
         * Whether focus currently counts as held; changed only in handleFocusChange, which adjusts
         * volume on each change.
         */
        private static boolean haveAudioFocus = false;

        /**
         * Set once the stream reaches maximum, or once raising it failed while a reader was
         * already connected; nothing in this file sets it back to false, so later waiters run at
         * once.
         */
        private static boolean volumeSetSuccessfully = false;
        /**
         * A single waiter slot: a second waiter registered before volumeSetSuccessfully becomes
         * true replaces the first, which then never runs.
         */
        private static Runnable waitingForVolumeSetSuccessfullyObj = null;

        /**
         * The stream volume before it was raised, written back when the reader leaves or focus is
         * lost; volumeIsSaved keeps repeated raises from overwriting the first, pre-raise value.
         */
        private static int savedVolume;
        private static boolean volumeIsSaved = false;
        /**
         * Outcome flags for volume attempts, set here and never cleared in this file: success
         * means the read-back matched the maximum, failure means it did not.
         */
        static boolean successSettingVolume;
        static boolean failedSettingVolume;
        /**
         * Limits the FLAG_SHOW_UI attempt, which shows the system volume panel, to the first
         * failure; later failures go to the configuration delegate instead.
         */
        private static boolean haveTriedSettingVolumeWithShowUI = false;
        /**
         * Generation number for volume polling: each new poll chain takes the next value, and an
         * older chain stops once it sees the counter has moved on.
         */
        private static int pollForFullVolumeCounter = 0;
        /**
         * Set when the stream was already at maximum before any change was made.
         */
        static boolean volumeAtMaximum;

        /**
         * Only AUDIOFOCUS_GAIN counts as holding focus; transient losses, ducking and
         * AUDIOFOCUS_LOSS all count as not holding it. A loaded device configuration with
         * isAlwaysHaveAudioFocus forces true for every change. Volume is touched only when the
         * held value actually flips, so repeated gains do not save or restore again.
         */
        private static void handleFocusChange(int focusChange)
        {           
                boolean hasFocus = (focusChange == AudioManager.AUDIOFOCUS_GAIN);
                DeviceInfo devInfo = DeviceInfo.getDeviceInfoAfterLoaded();
                if (devInfo != null && devInfo.configuration.isAlwaysHaveAudioFocus())
                    hasFocus = true;
                if (hasFocus != haveAudioFocus)
                {
                        haveAudioFocus = hasFocus;
                        setOrResetVolume();
                }
        }

        /**
         * The request result is fed to handleFocusChange as if it were a focus change:
         * AUDIOFOCUS_REQUEST_GRANTED and AUDIOFOCUS_GAIN are both 1 in Android, so a granted
         * request counts as gaining focus and a failed one (0) as not holding it. The flag is set
         * first so focus events arriving during the request are already forwarded to native code.
         */
        public static void requestAudioFocus()
        {
                inRequestAudioFocus = true;
                int res = audioManager.requestAudioFocus(actionHeadsetPlugListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                handleFocusChange(res);
        }
        /**
         * A synthetic AUDIOFOCUS_LOSS is applied first so the saved volume is restored before the
         * listener is released. Clearing inRequestAudioFocus before abandoning stops later focus
         * callbacks from forwarding plug state to native code.
         */
        public static void abandonAudioFocus()
        {
                if (haveAudioFocus)
                        handleFocusChange(AudioManager.AUDIOFOCUS_LOSS);
                inRequestAudioFocus = false;
                audioManager.abandonAudioFocus(actionHeadsetPlugListener);
        }

        /**
         * Runs the waiter now if the volume is already settled, else parks it for
         * setVolumeSetSuccessfully, which this file calls only from the main-thread volume
         * runnable.
         */
        private static void waitForVolumeSetSuccessfully(Runnable waiter)
        {
            if (volumeSetSuccessfully)
                waiter.run();
            else
                waitingForVolumeSetSuccessfullyObj = waiter;
        }

        private static void setVolumeSetSuccessfully()
        {
            volumeSetSuccessfully = true;
            // The waiter runs before the slot is cleared; a waiter it registers itself runs at
            // once, since the flag is already true.
            if (waitingForVolumeSetSuccessfullyObj != null)
            {
                waitingForVolumeSetSuccessfullyObj.run();
                waitingForVolumeSetSuccessfullyObj = null;
            }
        }

        /**
         * Raises the music stream to maximum while a reader is present (a device with a
         * microphone, or an emulator) and focus is held, and otherwise restores any saved volume.
         * The raise runs on the main thread; the restore runs on the calling thread. The raise
         * path ends either by releasing the volume waiter or by starting a poll that calls this
         * method again once the stream reaches maximum.
         */
        private static void setOrResetVolume()
        {
                if ((isEmulator || isWiredHeadsetOn) && haveAudioFocus)
                {
                    Util.runOnMainThread(new Runnable() { public void run() {
                        int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Already at maximum: nothing is saved, so a later restore leaves the
                        // volume alone.
                        if (currVolume == maxVolume)
                        {
                            volumeAtMaximum = true;
                            setVolumeSetSuccessfully();
                        }
                        else
                        {
                            // Only the first pre-raise volume is saved; a second raise, for
                            // example after the user lowered the volume with the reader still in,
                            // keeps the original value for the restore.
                            if (!volumeIsSaved)
                            {
                                savedVolume = currVolume;
                                volumeIsSaved = true;
                            }
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                            // The read-back tells whether the system accepted the full value; only
                            // a match counts as success.
                            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == maxVolume)
                            {
                                successSettingVolume = true;
                                setVolumeSetSuccessfully();
                            }
                            else
                            {
                                failedSettingVolume = true;
                                // With a reader already connected the lower volume is accepted and
                                // waiters are released, so auto configuration is not held up.
                                // Before connection, the first failure retries with FLAG_SHOW_UI
                                // and polls, setting with the UI flag again on each poll; later
                                // failures ask the delegate to tell the user, passing a retry that
                                // reruns this method, and poll without setting.
                                if (ugi.isConnected())
                                    setVolumeSetSuccessfully();
                                else if (!haveTriedSettingVolumeWithShowUI)
                                {
                                    haveTriedSettingVolumeWithShowUI = true;
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_SHOW_UI);
                                    // Pre-increment gives this chain a new generation, which ends
                                    // any chain already running.
                                    pollForFullVolume(++pollForFullVolumeCounter, true);
                                }
                                else
                                {
                                    // The retry runnable goes through the same checks again, so it
                                    // also restores rather than raises if the reader has gone.
                                    ugi.getConfigurationDelegate().notifyCantSetVolume(new Runnable()
                                    {
                                        public void run()
                                        {
                                            setOrResetVolume();
                                        }
                                    });
                                    pollForFullVolume(++pollForFullVolumeCounter, false);
                                }
                            }
                        }
                    }});
                }
                else if (volumeIsSaved)
                {
                        // Restore path, taken when the reader is gone or focus lost; clearing
                        // volumeIsSaved lets the next raise save a fresh value.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                        volumeIsSaved = false;
                }
        }

        /**
         * Checks the volume after a delay of 100 through Util.runOnMainThreadDelayed and
         * reschedules itself with the same counter until the stream is at maximum or no wired
         * headset is reported. A chain whose counter no longer matches stops at its next
         * reschedule, so only the newest chain continues: if chain 1 is running when chain 2
         * starts, chain 1 schedules nothing more after its current check.
         */
        private static void pollForFullVolume(final int counter, final boolean tryToSetUsingShowUI)
        {
            if (counter == pollForFullVolumeCounter)
            Util.runOnMainThreadDelayed(100, new Runnable() { public void run() {
                // Polling ends silently on unplug; a new plug broadcast starts the volume logic
                // over.
                if (audioManager.isWiredHeadsetOn())
                {
                    int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    if (currVolume == maxVolume)
                    {
                        // Clears any user notice from the delegate, then reruns setOrResetVolume,
                        // which now finds the stream at maximum and releases waiters.
                        ugi.getConfigurationDelegate().cancelNotifyCantSetVolume();
                        setOrResetVolume();
                    }
                    else
                    {
                        if (tryToSetUsingShowUI)
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_SHOW_UI);
                        pollForFullVolume(counter, tryToSetUsingShowUI);
                    }
                }
            }});
        }

        /**
         * One object plays both Android roles, so the same instance is registered as broadcast
         * receiver and passed as focus listener. Both handlers update shared state and then, while
         * focus is being requested, tell native code whether a reader now counts as plugged in
         * through isPluggedIn(false).
         */
        private static class ActionHeadsetPlugListener extends BroadcastReceiver implements AudioManager.OnAudioFocusChangeListener
        {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                        // Any jack change aborts a pending pre-auto-config step, since
                        // BeforeAutoConfigAfterConnectCallback reads this flag when the volume
                        // wait ends.
                        abortBeforeAutoConfigAfterConnect = true;

                        // ACTION_HEADSET_PLUG extras: state 1 means plugged, microphone 1 means
                        // the device has a microphone; a missing extra reads as 0, so unplugged or
                        // no microphone.
                        isHeadsetPluggedIn = (intent.getIntExtra("state", 0) == 1);
                        if (isHeadsetPluggedIn)
                                isWiredHeadsetOn = (intent.getIntExtra("microphone", 0) == 1);
                        else
                                isWiredHeadsetOn = false;
                        // Volume and rotation both read the flags just set, so they must follow
                        // the updates above.
                        setOrResetVolume();

                        // Rotation depends on isHeadsetPluggedIn, so plugging in can flip the
                        // screen upside down where the jack is on top, and unplugging flips it
                        // back.
                        setRotation(currentActivity);

                        if (inRequestAudioFocus)
                                ByteProtocolHelperHandleReaderConnected(isPluggedIn(false));
                }

                @Override
                public void onAudioFocusChange(int focusChange)
                {                       
                        // handleFocusChange adjusts volume only when the held value flips; native
                        // code is told either way while focus is being requested.
                        handleFocusChange(focusChange);

                        if (inRequestAudioFocus)
                                ByteProtocolHelperHandleReaderConnected(isPluggedIn(false));
                }
        }
        private static ActionHeadsetPlugListener actionHeadsetPlugListener;

    /**
     * The activity last passed to activityOnResume, cleared when that same activity pauses or is
     * destroyed; while null, orientation and keep-screen-on requests are dropped.
     */
    private static Activity currentActivity;
    /**
     * Rotation options captured from the current activity's onResume or later update call.
     */
    private static boolean currentHandleRotation;
    private static boolean currentAllowRotationOnTablet;

    static Activity getCurrentActivity() { return currentActivity; }

    /**
     * Chooses reverse portrait when the jack should face up and portrait otherwise, only when
     * rotation handling is on and the device is not a tablet allowed to rotate freely. Jack
     * position comes from the override, or for Default from the loaded device configuration, where
     * no loaded configuration means portrait. Example: override Top with a device plugged in gives
     * reverse portrait; with nothing plugged in it gives portrait, except on an emulator.
     */
    private static void setRotation(Activity activity)
    {
        if (activity != null && currentHandleRotation && (!currentAllowRotationOnTablet || !Ugi.isTablet()))
        {
                        boolean rot = false;

                        if (currentHandleRotation)
                        {
                        switch (jackLocationOverride)
                        {
                        case Default:
                                DeviceInfo devInfo = DeviceInfo.getDeviceInfoAfterLoaded();
                                rot = (devInfo != null && devInfo.configuration.isJackOnTop());
                                break;
                        case Top:
                                rot = true;
                                break;
                        case Bottom:
                                rot = false;
                                break;
                        }

                                // only turn upside down while a reader is plugged in
                                if (!isEmulator && !isHeadsetPluggedIn)
                                        rot = false;
                        }

                        activity.setRequestedOrientation(rot ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Default defers to the device configuration; Top and Bottom force the choice. Changing it
     * reapplies rotation at once.
     */
    private static Ugi.AudioJackLocation jackLocationOverride = Ugi.AudioJackLocation.Default;
    public static void overrideJackLocation(Ugi.AudioJackLocation jackLocation)
    {
        jackLocationOverride = jackLocation;
        setRotation(currentActivity);
    }

    /**
     * To be called from the activity's onResume: it becomes the target for orientation and
     * keep-screen-on, and its rotation is applied immediately.
     */
    public static void activityOnResume(Activity activity, boolean _handleRotation, boolean _allowRotationOnTablet)
    {
        currentActivity = activity;
        currentHandleRotation = _handleRotation;
        currentAllowRotationOnTablet = _allowRotationOnTablet;

        setRotation(activity);
    }
    /**
     * Clears currentActivity only when it is this activity, so a pause arriving after another
     * activity has resumed leaves the newer one in place.
     */
    public static void activityOnPause(Activity activity)
    {
        if (currentActivity != null && currentActivity.equals(activity))
            currentActivity = null;
    }
    /**
     * Same rule as activityOnPause, applied on destroy.
     */
    public static void activityOnDestroy(Activity activity)
    {
        if (currentActivity != null && currentActivity.equals(activity))
            currentActivity = null;
    }

    /**
     * Ignored for any activity other than the current one, compared by reference. Turning handling
     * off hands orientation back to the sensor; turning it on reapplies the jack-based choice.
     */
    public static void activityUpdateHandleScreenRotation(Activity activity, boolean _handleScreenRotation, boolean _allowRotationOnTablet)
    {
        if (activity == currentActivity)
        {
            currentHandleRotation = _handleScreenRotation;
            currentAllowRotationOnTablet = _allowRotationOnTablet;

            if (currentHandleRotation)
                setRotation(activity);
            else
                currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Unpacks the native array in a fixed order: samples per bit, sample rate, two averaging
     * periods, non-symmetric flag (nonzero is true), debug type as an index into
     * DebugConnectionTypes.table, and debug sample count; at least seven entries are needed.
     */
    public static AudioConnectionParams getByteProtocolGetConfigurationParams()
    {
            int[] vals = ByteProtocolGetConfigurationParams();
            AudioConnectionParams ret = new AudioConnectionParams();
            ret.setSamplesPerBit(vals[0]);
            ret.setSampleRate(vals[1]);
            ret.setSampleAveragingPeriod1(vals[2]);
            ret.setSampleAveragingPeriod2(vals[3]);
            ret.setSendNonSymmetric(vals[4] != 0);
            ret.setDebugType(AudioConnectionParams.DebugConnectionTypes.table[vals[5]]);
            ret.setDebugSampleCount(vals[6]);
            return ret;
    }

        /**
         * Maps the raw state on the calling thread and delivers it to ugi on the main thread, then
         * calls DeviceInfo.setConnectedOnce on every callback, NOT_CONNECTED included, without
         * waiting for the posted delivery.
         */
        public static void connectionStateCallback(int connectionState)
        {
                final Ugi.ConnectionStates connectionStateExternal = connectionStateInternalToExternal(connectionState);

                if (DEBUG_CONNECTION)
                {
                        Log.i(LOGGING_TAG, "connectionStateCallback() connectionState="+connectionState+", connectionStateExternal="+connectionStateExternal);
                }

                Util.runOnMainThread(new Runnable() { public void run() {
                        ugi.jniConnectionStateChanged(connectionStateExternal);
                }});

                DeviceInfo.setConnectedOnce();
        }

        /**
         * Codes 1 and 2 both become CONNECTING; any code outside 0 to 3, negatives included,
         * becomes CONNECTED. For example 2 gives CONNECTING and 4 gives CONNECTED.
         */
        private static Ugi.ConnectionStates connectionStateInternalToExternal(int connectionState)
        {
                if (connectionState == RAW_CONNECTION_STATE_NOT_CONNECTED)
                        return Ugi.ConnectionStates.NOT_CONNECTED;
                else if (connectionState == RAW_CONNECTION_STATE_HANDSHAKING)
                        return Ugi.ConnectionStates.CONNECTING;
                else if (connectionState == RAW_CONNECTION_STATE_CONNECTING)
                        return Ugi.ConnectionStates.CONNECTING;
                else if (connectionState == RAW_CONNECTION_STATE_INCOMPATIBLE_READER)
                        return Ugi.ConnectionStates.INCOMPATIBLE_READER;
                else
                        return Ugi.ConnectionStates.CONNECTED;
        }

        public enum RfidLimitsFields
        {
                MIN_POWER,
                MAX_POWER,
                MIN_Q,
                MAX_Q,
                MAX_ROUNDS_WITH_NO_FINDS_TO_TOGGLE_AB,
                MAX_MEMORY_BANK_BYTES,
        }

        /**
         * Builds a configuration from native defaults for one inventory type. Entries 0 to 37 are
         * consumed in builder order through currentIndex, so the builder calls must keep the
         * native array's order; withSelectMask takes no slot. Entry 30 is read first to size the
         * mask and consumed again as the bit length. Mask bytes follow from entry 38, one per
         * double, cast to byte. Example: 12 bits need (12+7)/8 = 2 bytes, read from entries 38 and
         * 39; zero bits leave the mask null.
         */
        public static UgiRfidConfiguration rfidConfigurationFromInventoryType(int inventoryType)
        {
                double [] vals = RfidConfigurationGetInventoryDefaults(inventoryType);
                int currentIndex = 0;

                byte[] selectMask = null;
                int numSelectMaskBits = (int)vals[30];
                if (numSelectMaskBits > 0)
                {
                        int numBytes = (numSelectMaskBits+7)/8;
                        selectMask = new byte[numBytes];
                        for (int i = 0; i < numBytes; ++i) selectMask[i] = (byte)vals[38+i];
                }

                // Memory bank entries are used as ordinals into MemoryBank.values(); sound type
                // goes through SoundTypes.fromInt.
                return new UgiRfidConfiguration.Builder().withInitialPowerLevel(vals[currentIndex++])
                .withMinPowerLevel(vals[currentIndex++])
                .withMaxPowerLevel(vals[currentIndex++])
                .withInitialQValue((int)vals[currentIndex++])
                .withMinQValue((int)vals[currentIndex++])
                .withMaxQValue((int)vals[currentIndex++])
                .withSession((int)vals[currentIndex++])
                .withRoundsWithNoFindsToToggleAB((int)vals[currentIndex++])
                .withSensitivity((int)vals[currentIndex++])
                .withPowerLevelWrite(vals[currentIndex++])
                .withSensitivityWrite((int)vals[currentIndex++])
                .withSetListenBeforeTalk(vals[currentIndex++] != 0)
                .withListenBeforeTalk(vals[currentIndex++] != 0)
                .withMaxRoundsPerSecond((int)vals[currentIndex++])
                .withMinTidBytes((int)vals[currentIndex++])
                .withMaxTidBytes((int)vals[currentIndex++])
                .withMinUserBytes((int)vals[currentIndex++])
                .withMaxUserBytes((int)vals[currentIndex++])
                .withMinReservedBytes((int)vals[currentIndex++])
                .withMaxReservedBytes((int)vals[currentIndex++])
                .withContinual(vals[currentIndex++] != 0)
                .withReportRssi(vals[currentIndex++] != 0)
                .withDetailedPerReadData(vals[currentIndex++] != 0)
                .withReportSubsequentFinds(vals[currentIndex++] != 0)
                .withForceTari25(vals[currentIndex++] != 0)
                .withDelayAfterSelect(vals[currentIndex++] != 0)
                .withSoundType(UgiRfidConfiguration.SoundTypes.fromInt((int)vals[currentIndex++]))
                .withVolume(vals[currentIndex++])
                .withHistoryIntervalMSec((int)vals[currentIndex++])
                .withHistoryDepth((int)vals[currentIndex++])
                .withSelectMask(selectMask)
                .withSelectMaskBitLength((int)vals[currentIndex++])
                .withSelectOffset((int)vals[currentIndex++])
                .withSelectBank(UgiRfidConfiguration.MemoryBank.values()[(int)vals[currentIndex++]])
                .withDetailedPerReadNumReads((int)vals[currentIndex++])
                .withDetailedPerReadMemoryBank1(UgiRfidConfiguration.MemoryBank.values()[(int)vals[currentIndex++]])
                .withDetailedPerReadWordOffset1((int)vals[currentIndex++])
                .withDetailedPerReadMemoryBank2(UgiRfidConfiguration.MemoryBank.values()[(int)vals[currentIndex++]])
                .withDetailedPerReadWordOffset2((int)vals[currentIndex++])
                .build();
        }

        /**
         * Flattens a configuration into the layout the native inventory calls take: the same 38
         * fields at 0 to 37 in the same order as rfidConfigurationFromInventoryType, then a
         * has-mask flag at 38 and mask bytes from 39. Banks are sent as getInternalCode values,
         * booleans as 1.0 or 0.0.
         */
        private static double[] rfidConfigurationToArray(UgiRfidConfiguration configuration)
        {
                int currentIndex = 0;

                boolean hasSelectMask = (configuration.selectMask != null);
                // The explicit bit length wins when positive, else eight bits per mask byte.
                // Example: a 4-byte mask with bit length 0 sends 32 bits in a 43-entry array; with
                // bit length 20 it sends 20 bits, copies 3 bytes and gives 42 entries.
                int numSelectMaskBits = hasSelectMask ? (configuration.getSelectMaskBitLength() > 0 ? configuration.getSelectMaskBitLength() : configuration.selectMask.length * 8) : 0;
                int numSelectMaskBytes = (numSelectMaskBits+7)/8;
                double[] vals = new double[39+numSelectMaskBytes];

                vals[38] = hasSelectMask ? 1.0 : 0.0;
                // Bytes are copied as signed Java values, so 0xFF arrives as -1.0.
                for (int i = 0; i < numSelectMaskBytes; ++i) vals[39+i] = configuration.selectMask[i];

                vals[currentIndex++] = configuration.getInitialPowerLevel();
                vals[currentIndex++] = configuration.getMinPowerLevel();
                vals[currentIndex++] = configuration.getMaxPowerLevel();
                vals[currentIndex++] = configuration.getInitialQValue();
                vals[currentIndex++] = configuration.getMinQValue();
                vals[currentIndex++] = configuration.getMaxQValue();
                vals[currentIndex++] = configuration.getSession();
                vals[currentIndex++] = configuration.getRoundsWithNoFindsToToggleAB();
                vals[currentIndex++] = configuration.getSensitivity();
                vals[currentIndex++] = configuration.getPowerLevelWrite();
                vals[currentIndex++] = configuration.getSensitivityWrite();
                vals[currentIndex++] = configuration.getSetListenBeforeTalk() ? 1.0 : 0.0;
                vals[currentIndex++] = configuration.getListenBeforeTalk() ? 1.0 : 0.0;
                vals[currentIndex++] = configuration.getMaxRoundsPerSecond();
                vals[currentIndex++] = configuration.getMinTidBytes();
                vals[currentIndex++] = configuration.getMaxTidBytes();
                vals[currentIndex++] = configuration.getMinUserBytes();
                vals[currentIndex++] = configuration.getMaxUserBytes();
                vals[currentIndex++] = configuration.getMinReservedBytes();
                vals[currentIndex++] = configuration.getMaxReservedBytes();
                vals[currentIndex++] = configuration.wantsContinual() ? 1.0 : 0.0;
                vals[currentIndex++] = configuration.wantsReportRssi() ? 1.0 : 0.0;
                vals[currentIndex++] = configuration.wantsDetailedPerReadData() ? 1.0 : 0.0;
                vals[currentIndex++] = configuration.wantsReportSubsequentFinds() ? 1.0 : 0.0;
                vals[currentIndex++] = configuration.wantsForceTari25() ? 1.0 : 0.0;
                vals[currentIndex++] = configuration.wantsDelayAfterSelect() ? 1.0 : 0.0;
                vals[currentIndex++] = configuration.getSoundType().value;
                vals[currentIndex++] = configuration.getVolume();
                vals[currentIndex++] = configuration.getHistoryIntervalMSec();
                vals[currentIndex++] = configuration.getHistoryDepth();
                vals[currentIndex++] = numSelectMaskBits;
                vals[currentIndex++] = configuration.getSelectOffset();
                vals[currentIndex++] = configuration.getSelectBank().getInternalCode();
                vals[currentIndex++] = configuration.getDetailedPerReadNumReads();
                vals[currentIndex++] = configuration.getDetailedPerReadMemoryBank1().getInternalCode();
                vals[currentIndex++] = configuration.getDetailedPerReadWordOffset1();
                vals[currentIndex++] = configuration.getDetailedPerReadMemoryBank2().getInternalCode();
                vals[currentIndex++] = configuration.getDetailedPerReadWordOffset2();

                return vals;
        }

        native private static double[] RfidConfigurationGetInventoryDefaults(int inventoryType);
        native private static double[] RfidConfigurationGetInventoryLimits();
        native public static String RfidConfigurationGetInventoryTypeName(int inventoryType);
        native public static int RfidConfigurationGetNumInventoryTypes();

        native public static boolean AutoConfigIsRunning();
        public static double[] rfidConfigurationgetLimits()
        {
                return RfidConfigurationGetInventoryLimits();
        }

        /**
         * First step before native auto configuration after a connection. Clearing the abort flag
         * means only jack changes from here on abort. On a first-ever connection with a device
         * user message, the delegate shows the message and continues by running the given
         * runnable; otherwise the next step runs at once.
         */
        public static void beforeAutoConfigAfterConnect()
        {
                abortBeforeAutoConfigAfterConnect = false;
                DeviceInfo deviceInfo = DeviceInfo.getDeviceInfoAfterLoaded();

                if (!DeviceInfo.getConnectedOnce() && deviceInfo != null && deviceInfo.configuration.getUserMessage() != null)
                {
                        ugi.getConfigurationDelegate().showUserMessageBeforeFirstConnect(deviceInfo.configuration.getUserMessage(),
                                new Runnable()
                                {
                                    public void run()
                                    {
                                        beforeAutoConfigAfterConnect2();
                                    }
                                }
                        );
                }
                else
                    beforeAutoConfigAfterConnect2();
        }

        /**
         * Defers the native callback until the volume is settled; the abort flag is read when the
         * waiter runs, not when it is created, so a jack change during the wait still aborts.
         */
        public static void beforeAutoConfigAfterConnect2()
        {
            // make sure have set the volume before doing auto config
            Runnable doneWaitingObj = new Runnable() { public void run() {
                    BeforeAutoConfigAfterConnectCallback(abortBeforeAutoConfigAfterConnect);
            }};
            waitForVolumeSetSuccessfully(doneWaitingObj);
        }

        /**
         * Set by every headset broadcast and cleared by beforeAutoConfigAfterConnect.
         */
        private static boolean abortBeforeAutoConfigAfterConnect = false;
        public static native void BeforeAutoConfigAfterConnectCallback(boolean abort);

        /**
         * The first seven ints share the layout of getByteProtocolGetConfigurationParams; four
         * debug values follow, input buffer count and size then output buffer count and size, so
         * eleven entries are needed.
         */
        private static AudioConnectionParams audioConnectionParamsFromArray(int[] _params)
        {
                AudioConnectionParams paramsObj = new AudioConnectionParams();
                int curIndex = 0;
                paramsObj.setSamplesPerBit(_params[curIndex++]);
                paramsObj.setSampleRate(_params[curIndex++]);
                paramsObj.setSampleAveragingPeriod1(_params[curIndex++]);
                paramsObj.setSampleAveragingPeriod2(_params[curIndex++]);
                paramsObj.setSendNonSymmetric(_params[curIndex++] != 0);
                paramsObj.setDebugType(AudioConnectionParams.DebugConnectionTypes.table[_params[curIndex++]]);
                paramsObj.setDebugSampleCount(_params[curIndex++]);
                paramsObj.debugSetNumInputBuffers(_params[curIndex++]);
                paramsObj.debugSetInputBufferSize(_params[curIndex++]);
                paramsObj.debugSetNumOutputBuffers(_params[curIndex++]);
                paramsObj.debugSetOutputBufferSize(_params[curIndex++]);
                return paramsObj;
        }

        /**
         * Carries the caller's test callbacks through native code as an opaque info object, which
         * comes back in the test callbacks and is cast to this class.
         */
        private static class TestConnectionInfo
        {
            Ugi.TestConnectionProgressCompletion progressCompletion;
            Ugi.TestConnectionCompletion completion;
        }

        /**
         * Passed to native code as the info object for an open-connection request and cast back in
         * the open-connection callbacks.
         */
        private static class OpenConnectionInfo
        {
            OpenConnectionConfigurationProgressCompletion progressCompletion;
            OpenConnectionConfigurationCompletion configurationCompletion;
            Ugi ugi;
        }

        public interface OpenConnectionConfigurationProgressCompletion
        {
            void exec(boolean isPluggedIn, AudioConnectionParams params, int configNum, int progressForConfig, int totalForConfig);
        }

        public interface OpenConnectionConfigurationCompletion
        {
            void exec(boolean success, AudioConnectionParams params, int elapsedSeconds);
        }

        /**
         * Decodes parameters on the native thread and posts the progress report to the main
         * thread; with no progress completion nothing is posted.
         */
        public static void openConnectionProgressCallback(final boolean _isPluggedIn, final int[] _params, final int _configNum, final int _progressForConfig, final int _totalForConfig, Object infoObject)
        {
                final AudioConnectionParams _paramsObj = audioConnectionParamsFromArray(_params);
                final OpenConnectionInfo _info = (OpenConnectionInfo) infoObject;
                if (_info.progressCompletion != null)
                Util.runOnMainThread(new Runnable() { public void run() {
                        _info.progressCompletion.exec(_isPluggedIn, _paramsObj, _configNum, _progressForConfig, _totalForConfig);
                }});
        }

        /**
         * Same pattern as the progress callback, for the final result and elapsed seconds.
         */
        public static void openConnectionCallback(final boolean _success, final int[] _params, final int _elapsedSeconds, Object infoObject)
        {
                final AudioConnectionParams _paramsObj = audioConnectionParamsFromArray(_params);
                final OpenConnectionInfo _info = (OpenConnectionInfo) infoObject;
                if (_info.configurationCompletion != null)
                Util.runOnMainThread(new Runnable() { public void run() {
                        _info.configurationCompletion.exec(_success, _paramsObj, _elapsedSeconds);
                }});
        }

        native public static void CommandOpenConnection(boolean _isPluggedIn, int samplesPerBit, int sampleRate, int sampleAveragingPeriod1, int sampleAveragingPeriod2, boolean sendNonSymmetric, int debugType, int debugSampleCount, int numInputBuffers, int inputBufferSize, int numOutputBuffers, int outputBufferSize, Object info);

        /**
         * Null params sends zero for every numeric field and false for the flag. Without a
         * configuration completion no info object is created and null is passed, so a progress
         * completion on its own is not kept.
         */
        public static void CallCommandOpenConnection(boolean _isPluggedIn, AudioConnectionParams _params, Ugi _ugi, OpenConnectionConfigurationProgressCompletion _progressCompletion, OpenConnectionConfigurationCompletion _configurationCompletion)
        {
                OpenConnectionInfo info = null;
                if (_configurationCompletion != null)
                {
                    info = new OpenConnectionInfo();
                    info.ugi = _ugi;
                        info.progressCompletion = _progressCompletion;
                        info.configurationCompletion = _configurationCompletion;
                }
                Jni.CommandOpenConnection(_isPluggedIn,
                        _params != null ? _params.getSamplesPerBit() : 0,
                        _params != null ? _params.getSampleRate() : 0,
                        _params != null ? _params.getSampleAveragingPeriod1() : 0,
                        _params != null ? _params.getSampleAveragingPeriod2() : 0,
                        _params != null ? _params.getSendNonSymmetric() : false,
                        _params != null ? _params.getDebugType().getNumericValue() : 0,
                        _params != null ? _params.getDebugSampleCount() : 0,
                        _params != null ? _params.getNumInputBuffers() : 0,
                        _params != null ? _params.getInputBufferSize() : 0,
                        _params != null ? _params.getNumOutputBuffers() : 0,
                        _params != null ? _params.getOutputBufferSize() : 0,
                        info);
        }

        public static void testConnectionProgressCallback(final int _state, final int _numErrors, final int _numRetries, Object infoObject)
        {
                final TestConnectionInfo _info = (TestConnectionInfo) infoObject;
                if (_info.progressCompletion != null)
                Util.runOnMainThread(new Runnable() { public void run() {
                        _info.progressCompletion.exec(_state, _numErrors, _numRetries);
                }});
        }

        /**
         * The result code is an index into TestConnectionResults.TABLE, looked up on the native
         * thread before posting.
         */
        public static void testConnectionCallback(final int resultIndex, final int _numErrors, final int _numRetries, Object infoObject)
        {
                final Ugi.TestConnectionResults _result = Ugi.TestConnectionResults.TABLE[resultIndex];
                final TestConnectionInfo _info = (TestConnectionInfo) infoObject;
                if (_info.completion != null)
                Util.runOnMainThread(new Runnable() { public void run() {
                        _info.completion.exec(_result, _numErrors, _numRetries);
                }});
        }

        native public static void CommandTestConnection(int samplesPerBit, int sampleRate, int sampleAveragingPeriod1, int sampleAveragingPeriod2, boolean sendNonSymmetric, int debugType, int debugSampleCount, int numInputBuffers, int inputBufferSize, int numOutputBuffers, int outputBufferSize, int testType, Object info);
        /**
         * Unlike the open call, params must be non-null, and an info object is always created,
         * even when both completions are null.
         */
        public static void CallCommandTestConnection(AudioConnectionParams _params, int _testType, Ugi.TestConnectionProgressCompletion _progressCompletion, Ugi.TestConnectionCompletion _completion)
        {
                TestConnectionInfo info = new TestConnectionInfo();
                info.progressCompletion = _progressCompletion;
                info.completion = _completion;
                Jni.CommandTestConnection(
                        _params.getSamplesPerBit(),
                        _params.getSampleRate(),
                        _params.getSampleAveragingPeriod1(),
                        _params.getSampleAveragingPeriod2(),
                        _params.getSendNonSymmetric(),
                        _params.getDebugType().getNumericValue(),
                        _params.getDebugSampleCount(),
                        _params.getNumInputBuffers(),
                        _params.getInputBufferSize(),
                        _params.getNumOutputBuffers(),
                        _params.getOutputBufferSize(),
                        _testType,
                        info);
        }

        public static native void CommandCloseConnection(boolean _isPluggedIn);

        native public static void CommandSetDebug(boolean debug);

        native private static double[] CommandGetGeigerCounterSound();
        /**
         * Returns null when native code does. All five entries, clickRate included, are truncated
         * toward zero, so 2.9 becomes 2.
         */
        public static Ugi.GeigerCounterSound getGeigerCounterSound()
        {
                double[] p = CommandGetGeigerCounterSound();
                if (p == null) return null;
                Ugi.GeigerCounterSound gc = new Ugi.GeigerCounterSound();
                gc.frequency = (int)p[0];
                gc.durationMsec = (int)p[1];
                gc.clickRate = (int)p[2];
                gc.maxClicksPerSecond = (int)p[3];
                gc.historyDepthMsec = (int)p[4];
                return gc;
        }
        native static private void CommandSetGeigerCounterSound(int frequency, int durationMsec, double clickRate, int maxClicksPerSecond, int historyDepthMsec);
        /**
         * val must be non-null; its fields reach native code as separate arguments.
         */
        public static void setGeigerCounterSound(Ugi.GeigerCounterSound val)
        {
                Jni.CommandSetGeigerCounterSound(val.frequency, val.durationMsec, val.clickRate, val.maxClicksPerSecond, val.historyDepthMsec);
        }

        native private static int[] CommandGetFoundItemSound();
        native private static int[] CommandGetFoundLastItemSound();

        /**
         * Pairs consecutive ints as frequency then duration; an odd final int is ignored. For
         * example [440, 100, 880, 50] gives two tones.
         */
        private static Ugi.SpeakerTone[] getSoundCommon(int[] params)
        {
                int count = params.length/2;
                Ugi.SpeakerTone[] ret = new Ugi.SpeakerTone[count];
                for (int i = 0; i < count; ++i)
                {
                        ret[i] = new Ugi.SpeakerTone(params[i*2], params[i*2+1]);
                }
                return ret;
        }
        // the returned array ends with a zero frequency/duration pair
        private static int[] setSoundCommon(Ugi.SpeakerTone[] val)
        {
                // Sized for one extra pair: 2 tones make 6 ints, tones at 0 to 3 and the
                // terminator at 4 and 5; an empty array gives just two zeros.
                int[] ret = new int[(val.length+1)*2];
                for (int i = 0; i < val.length; ++i)
                {
                        ret[i*2] = val[i].getFrequency();
                        ret[i*2+1] = val[i].getDurationMsec();
                }
                // Java already zero-fills new arrays; these lines make the terminator explicit.
                ret[val.length*2] = 0;
                ret[val.length*2+1] = 0;
                return ret;
        }

        public static Ugi.SpeakerTone[] /* not None */ getFoundItemSound()
        {
                return getSoundCommon(CommandGetFoundItemSound());
        }
        native static private void CommandSetFoundItemSound(int[] params);
        public static void setFoundItemSound(Ugi.SpeakerTone[] /* not None */ val)
        {
                Jni.CommandSetFoundItemSound(setSoundCommon(val));
        }

        public static Ugi.SpeakerTone[] /* not None */ getFoundLastItemSound()
        {
                return getSoundCommon(CommandGetFoundLastItemSound());
        }
        native static private void CommandSetFoundLastItemSound(int[] params);
        public static void setFoundLastItemSound(Ugi.SpeakerTone[] /* not None */ val)
        {
                Jni.CommandSetFoundLastItemSound(setSoundCommon(val));
        }

        /**
         * Flattens a region into 11 header ints followed by its frequencies; entry 10 holds the
         * frequency count so native code can find the end. For example 3 frequencies give 14 ints,
         * with the frequencies at 11 to 13. Booleans become 1 or 0.
         */
        private static int[] getRegionValues(Ugi.RegionEntry _region)
        {
                int[] ret = new int[11+_region.frequencies.length];
                ret[0] = _region.region;
                ret[1] = _region.revisionNumber;
                ret[2] = _region.frequencyBand;
                ret[3] = _region.maxTimePerFrequency;
                ret[4] = _region.minMsPerInventoryRound;
                ret[5] = _region.listenBeforeTalkDefault ? 1 : 0;
                ret[6] = _region.listenBeforeTalkAllowOverride ? 1 : 0;
                ret[7] = _region.listenBeforeTalkMS;
                ret[8] = _region.listenBeforeTalkThreshhold;
                ret[9] = _region.maxPower;
                ret[10] = _region.frequencies.length;
                System.arraycopy(_region.frequencies, 0, ret, 11, _region.frequencies.length);
                return ret;
        }

        native public static boolean CommandGetEnforceRegionSetting();
        native public static String GetRegionName();
        native public static int GetRegionIndex();
        native public static boolean UserHasSetRegion();
        native public static boolean CommandSetRegionByName(String regionName);
        native public static boolean CommandSetRegion(int[] region);
        native public static boolean CommandProvisionSetUserHasSetRegion(boolean userHasSetRegion);
        native public static boolean CommandUserCanSetRegion();

        /**
         * Runs in the background: sets the region natively by name, retunes the antenna while
         * ignoring each per-frequency report, and on tuning success marks the region as user-set
         * and reports that call's result. When the native set fails, completion receives false on
         * the background thread.
         */
        public static void setRegionByName(final Ugi _ugi, final String regionName, final Ugi.SetRegionCompletion completion)
        {
                final Runnable runnable1 = new Runnable() { public void run()
                {
                        if (CommandSetRegionByName(regionName))
                            _ugi.tuneAntenna(new Ugi.TuneAntennaOneFrequencyTunedCompletion()
                            {
                                    public boolean exec(int frequency, int reflectedPower, int numTuned, int numTotal)
                                    {
                                            // throw away (silently) any tuning
                                            return false;
                                    }
                            }, new Ugi.TuneAntennaCompletion()
                            { public void exec(boolean success) {
                                    if (!success)
                                        completion.exec(false);
                                    else
                                    {
                                        // The completion gets the result of
                                        // CommandProvisionSetUserHasSetRegion(true), not a fixed
                                        // true.
                                        boolean userCanSetRegion = CommandProvisionSetUserHasSetRegion(true);
                                        completion.exec(userCanSetRegion);
                                    }
                            }});
                        else
                            completion.exec(false);
                }};
                Util.runInBackground(runnable1);
        }
        /**
         * Same sequence as setRegionByName, with the region sent as the flat int array from
         * getRegionValues.
         */
        public static void setRegion(final Ugi _ugi, final Ugi.RegionEntry region, final Ugi.SetRegionCompletion completion)
        {
            final Runnable runnable1 = new Runnable() { public void run()
            {
                    if (CommandSetRegion(Jni.getRegionValues(region)))
                        _ugi.tuneAntenna(new Ugi.TuneAntennaOneFrequencyTunedCompletion()
                        {
                                public boolean exec(int frequency, int reflectedPower, int numTuned, int numTotal)
                                {
                                        // throw away (silently) any tuning
                                        return false;
                                }
                        }, new Ugi.TuneAntennaCompletion()
                        { public void exec(boolean success) {
                                if (!success)
                                {
                                    completion.exec(false);
                                }
                                else
                                {
                                    boolean userCanSetRegion = CommandProvisionSetUserHasSetRegion(true);
                                    completion.exec(userCanSetRegion);
                                }
                        }});
                    else
                        completion.exec(false);
            }};
            Util.runInBackground(runnable1);
        }
        native public static boolean CommandUserMustSetRegion();

        native static public boolean ValidateRegionEntry(int[] _region, String name);
        /**
         * Validates natively with the same flat layout that setRegion sends, plus the region name.
         */
        public static boolean validateRegionEntry(Ugi.RegionEntry _region)
        {
                return ValidateRegionEntry(getRegionValues(_region), _region.name);
        }
        
        native static private long InventoryStart(byte[][] _filters, boolean useFilters, double[] _config, boolean _deferStart, boolean _autoStop, Object inventory);
        /**
         * Converts the configuration to the native double layout; the UgiInventory travels as an
         * Object, matching the inventoryObject that the inventory callbacks below cast back to
         * UgiInventory.
         */
        public static long InventoryStart(byte[][] filters, boolean useFilters, UgiRfidConfiguration configuration, boolean deferStart, boolean autoStop, UgiInventory inventory)
        {
                return InventoryStart(filters, useFilters, rfidConfigurationToArray(configuration), deferStart, autoStop, inventory);
        }

        native static public void InventoryRestartAfterTemporarilyStop(long inventory, double[] config);
        public static void InventoryRestartAfterTemporarilyStop(long inventory, UgiRfidConfiguration configuration)
        {
                // A null configuration is passed on as null rather than as an empty array.
                InventoryRestartAfterTemporarilyStop(inventory, configuration != null ? rfidConfigurationToArray(configuration) : null);
        }

        native static public boolean InventoryStop(long inventory);
        native static public void InventoryStopTemporarily(long inventory);
        native static public boolean InventoryIsStoppedTemporarily(long inventory);

        native static public int InventoryGetNumberOfInventoryCycles(long inventory);
        native static public void InventoryReadTag(long inventory, byte[] epc, int epcBits, int bank, int wordOffset, int numWords, Object callback);
        native static public void InventoryWriteTag(long inventory, byte[] epc, int epcBits, int bank, byte[] data, byte[] beforeMask, int wordOffset, Object callback);
        native static public void InventoryLockUnlockTag(long inventory, byte[] epc, int epcBits, int lockAction, Object callback);
        native static public void InventoryCustomCommandTag(long inventory, byte[] epc, int epcBits, byte[] body, int expectedBytesToRead, int maxRetries, int maxMsec, Object callback);
        native static public void InventoryProgramTag(long inventory, byte[] oldEPC, byte[] newEpc, int newEpcBits, Object callback);
        native static public void InventoryChangePower(long inventory, double powerLevel, double minPowerLevel, double maxPowerLevel, Object callback);
        native static public boolean InventoryGetIsRunning();

        private static native void ReleaseStateCallbackCallback(long cb, long inv, long callbackObjectOpaque);
        /**
         * On the main thread the native release runs first, then the inventory data is cleared
         * using the round count captured on the native thread.
         */
        public static void releaseStateCallback(final long cb, final long inv, final int numInventoryRounds, final long callbackObjectOpaque, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;

                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                ReleaseStateCallbackCallback(cb, inv, callbackObjectOpaque);

                                _inventory.clearInventoryData(numInventoryRounds);
                        }
                });
        }
        public static void historyCallback(final int numCurrentlyVisibleTags, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;

                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                _inventory.inventoryHistoryCallback(numCurrentlyVisibleTags);
                        }
                });
        }
        /**
         * Like the other inventory callbacks, this hands its arguments unchanged to the
         * UgiInventory on the main thread.
         */
        public static void stateCallback(final boolean isRunning, final int statusBits, final boolean isTemporaryState, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;

                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                _inventory.inventoryStateCallback(isRunning, statusBits, isTemporaryState);
                        }
                });
        }

        /**
         * Unlike the other inventory callbacks, this runs on the calling native thread and returns
         * the inventory's answer directly, because native code receives the boolean as the return
         * value.
         */
        public static boolean filterLowLevelCallback(byte[] epc, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;
                return _inventory.inventoryFilterLowLevelCallback(epc);
        }

        public static void tagChangedCallback(boolean _forceUpdate,
                boolean _forceVisuallyUpdate,
                int _seenCount,
                byte[] _epc,
                byte[] _tid,
                byte[] _user,
                byte[] _reserved,
                long _timeFirstRead,
                int _totalNumReads,
                long _timeOfMostRecentRead,
                double _averageRssiI,
                double _averageRssiQ,
                boolean _isVisible,
                int[] _readHistory,
                double[] _detailedPerReadData,
                Object inventoryObject)
        {
        // inventoryObject is actually an instance of UgiInventory
        UgiInventory.DetailedPerReadData[] dprd = null;
        // Per-read data arrives as groups of six doubles, in constructor order: time cast to long,
        // an int, two doubles, then two ints. 18 doubles give 3 entries; doubles beyond the last
        // full group are ignored. Null stays null.
        if (_detailedPerReadData != null)
        {
                final int numDPRD = _detailedPerReadData.length/6;
                dprd = new UgiInventory.DetailedPerReadData[numDPRD];
                for (int i = 0; i < numDPRD; ++i)
                {
                        dprd[i] = new UgiInventory.DetailedPerReadData((long)_detailedPerReadData[i*6], (int)_detailedPerReadData[i*6+1],
                                _detailedPerReadData[i*6+2], _detailedPerReadData[i*6+3],
                                (int)_detailedPerReadData[i*6+4], (int)_detailedPerReadData[i*6+5]);
                }
        }

        // Decoding happens on the native thread; only the finished array reference is captured for
        // main-thread delivery.
        final UgiInventory _inventory = (UgiInventory)inventoryObject;
        final UgiInventory.DetailedPerReadData[] _dprd = dprd;

                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                _inventory.inventoryTagChangedCallback(_forceUpdate, _forceVisuallyUpdate, _seenCount, _epc, _tid, _user, _reserved,
                                        _timeFirstRead, _totalNumReads, _timeOfMostRecentRead, _averageRssiI, _averageRssiQ,
                                        _isVisible,
                                        _readHistory,
                                        _dprd);
                        }
                });
        }
        public static void tagProgrammedCallback(final byte[] oldEpc, final byte[] newEpc, final int result, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;

                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                _inventory.inventoryTagProgrammedCallback(oldEpc, newEpc, result);
                        }
                });
        }
        public static void tagAccessedCallback(final byte[] epc, final int result, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;

                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                _inventory.inventoryTagAccessedCallback(epc, result);
                        }
                });
        }
        public static void tagReadCallback(final byte[] epc, final byte[] data, final int result, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;
                
                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                _inventory.inventoryTagReadCallback(epc, data, result);
                        }
                });
        }

        public static void tagCustomCommandCallback(final byte[] epc, final boolean headerBit, final byte[] body, final int result, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;
                
                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                _inventory.inventoryCustomCommandCallback(epc, headerBit, body, result);
                        }
                });
        }

        public static void changePowerCallback(final boolean success, Object inventoryObject)
        {
        final UgiInventory _inventory = (UgiInventory)inventoryObject;

                Util.runOnMainThread(new Runnable()
                {
                        public void run()
                        {
                                _inventory.inventoryChangePower(success);
                        }
                });
        }

        native static public void InventorySetDebug(boolean debug);

        native public static void ByteProtocolInit();
        native public static void ByteProtocolExit();
        native public static void ByteProtocolHelperHandleReaderConnected(boolean connected);
        native public static void ByteProtocolSetDebug(boolean debug);
        native public static boolean ByteProtocolGetDebug();
        native public static void ByteProtocolSetErrorDebug(boolean debug);
        native public static boolean ByteProtocolGetErrorDebug();
        native public static void ByteProtocolSetStateDebug(boolean debug);
        native public static boolean ByteProtocolGetStateDebug();
        native public static int[] ByteProtocolGetConfigurationParams();

        native public static void PacketProtocolSetDebug(boolean debug);

        native public static int[] CommandGetAntennaTuning();

        native private static int[] GetDiagnosticData(boolean resetCounters);
        native public static boolean GetHasBattery();
        native public static boolean GetHasExternalPower();
        native public static int GetNumVolumeLevels();
        native private static int[] GetBatteryInfo();
        native public static int GetBatteryCapacity();
        native public static int GetBatteryCapacitymAh();
        native public static double GetMaxPower();
        native public static int GetMaxSensitivity();
        native public static int GetMaxTonesInSound();
        native public static int GetRequiredProtocolVersion();
        native public static int GetSupportedProtocolVersion();
        native public static int GetReaderHardwareType();
        native public static String GetReaderHardwareTypeName();
        native public static int GetReaderHardwareRevision();
        native public static int GetReaderSerialNumber();
        native public static int GetReaderProtocolVersion();
        native public static long GetReaderInternalId();
        native public static boolean GetDeviceInitializedSuccessfully();
        native public static boolean GetSoftwareIsReader();
        native public static int GetSoftwareVersionMajor();
        native public static int GetSoftwareVersionMinor();
        native public static int GetSoftwareVersionBuild();
        native public static String GetCompileDateTime();

    /**
     * Returns null when native code does. Entry 0 is fixed point with 16 fraction bits, so 65536
     * gives a skew factor of 1.0 and 98304 gives 1.5; entries 1 to 17 are counters copied as is,
     * so 18 ints are needed.
     */
    public static Ugi.DiagnosticData getDiagnosticData(boolean resetCounters)
    {
        int[] p = GetDiagnosticData(resetCounters);
        if (p == null) return null;

        Ugi.DiagnosticData d = new Ugi.DiagnosticData();
        d.byteProtocolSkewFactor = p[0]/65536.0;
        d.byteProtocolBytesSent = p[1];
        d.byteProtocolBytesReceived = p[2];
        d.byteProtocolSubsequentReadTimeouts = p[3];
        d.packetProtocolPacketsSent = p[4];
        d.packetProtocolPacketsReceived = p[5];
        d.packetProtocolSendFailures = p[6];
        d.packetProtocolSendRetries = p[7];
        d.packetProtocolSendTimeouts = p[8];
        d.packetProtocolInvalidPackets = p[9];
        d.packetProtocolInternalCrcMismatches = p[10];
        d.packetProtocolCrcMismatches = p[11];
        d.rawInventoryRounds = p[12];
        d.rawTagFinds = p[13];
        d.inventoryUnique = p[14];
        d.inventoryForgotten = p[15];
        d.inventoryForgottenNotAcknowledged = p[16];
        d.inventoryForgottenNotSent = p[17];
        return d;
    }

    /**
     * Returns null when native code does. Flags are nonzero-is-true; voltage is entry 5 divided by
     * 1000, so 3700 becomes 3.7.
     */
    public static Ugi.BatteryInfo getBatteryInfo()
    {
        int[] p = GetBatteryInfo();
        if (p == null) return null;

        Ugi.BatteryInfo d = new Ugi.BatteryInfo();
        d.canScan = p[0] != 0;
        d.externalPowerIsConnected = p[1] != 0;
        d.isCharging = p[2] != 0;
        d.minutesRemaining = p[3];
        d.percentRemaining = p[4];
        d.voltage = p[5]/1000.0;
        return d;
    }

    /**
     * Registered callbacks share one native periodic report, started with the first callback and
     * ended when the list becomes empty.
     */
    private static ArrayList<Ugi.ReportConnectionStateAndBatteryInfoPeriodicallyCallback> reportBatteryInfoCallbacks = new ArrayList<Ugi.ReportConnectionStateAndBatteryInfoPeriodicallyCallback>();
    native private static void BatteryReportInfoPeriodically();
    native private static void BatteryEndReportInfoPeriodically();
    native private static void BatteryForceReportInfoNow();

    /**
     * The first registration starts native periodic reporting; every registration then forces a
     * report. The callback itself is returned as the token. Registering the same callback twice
     * adds it twice, so it is called twice per delivery and needs two end calls.
     */
    public static Object reportConnectionStateAndBatteryInfoPeriodically(Ugi.ReportConnectionStateAndBatteryInfoPeriodicallyCallback callback)
    {
        reportBatteryInfoCallbacks.add(callback);
        if (reportBatteryInfoCallbacks.size() == 1)
        {
            BatteryReportInfoPeriodically();
            BatteryForceReportInfoNow();
        }
        else
            BatteryForceReportInfoNow();
        return callback;
    }
    /**
     * The token must be a callback returned by the register call, else the cast throws;
     * ArrayList.remove drops one occurrence, and native reporting stops only when the list is
     * empty.
     */
    public static void endReportConnectionStateAndBatteryInfoPeriodically(Object token)
    {
        Ugi.ReportConnectionStateAndBatteryInfoPeriodicallyCallback callback = (Ugi.ReportConnectionStateAndBatteryInfoPeriodicallyCallback)token;
        reportBatteryInfoCallbacks.remove(callback);
        if (reportBatteryInfoCallbacks.size() == 0)
            BatteryEndReportInfoPeriodically();
    }

    /**
     * Both codes are mapped on the native thread; the callback list is read on the main thread at
     * delivery time, so a callback removed before the post runs does not receive it.
     */
    public static void reportBatteryInfoCallback(final int connectionStateInt, final int ongoingOperationInt, final boolean batteryInfoValid,
            final boolean externalPowerPresent,
            final boolean isCharging,
            final boolean canScan,
            final int averagedBatteryPercentage,
            final String errorMessage)
    {
        final Ugi.ConnectionStates connectionState = connectionStateInternalToExternal(connectionStateInt);
        final Ugi.OngoingOperations ongoingOperation = ongoingOperationInternalToExternal(ongoingOperationInt);

        Util.runOnMainThread(new Runnable()
        {
            public void run()
            {
                for (Ugi.ReportConnectionStateAndBatteryInfoPeriodicallyCallback callback : reportBatteryInfoCallbacks)
                    callback.exec(connectionState, ongoingOperation, batteryInfoValid,
                        externalPowerPresent, isCharging, canScan, averagedBatteryPercentage, errorMessage);
            }
        });
    }

    /**
     * 0 is INACTIVE, 1 INVENTORY, 2 FIRMWARE_UPDATE; any other code, negatives included, is OTHER.
     */
    private static Ugi.OngoingOperations ongoingOperationInternalToExternal(int ongoingOperation)
    {
        if (ongoingOperation == 0)
            return Ugi.OngoingOperations.INACTIVE;
        else if (ongoingOperation == 1)
            return Ugi.OngoingOperations.INVENTORY;
        else if (ongoingOperation == 2)
            return Ugi.OngoingOperations.FIRMWARE_UPDATE;
        else
            return Ugi.OngoingOperations.OTHER;
    }

    public static native void HostTestInit(int testType);
    public static native void HostTestExit(int testType);
    public static native int HostTestGetNumTestTypes();
    public static native String HostTestGetTestName(int testType, int testNum);
    public static native int HostTestGetNumTests(int testType);
    public static native void HostTestRunTest(int testType, int testNum);

    private static native void CommandTuneAntenna(Object info);
    /**
     * Carries both tuning callbacks through native code as the info object passed to
     * CommandTuneAntenna.
     */
    private static class TuneAntennaInfo
    {
        Ugi.TuneAntennaOneFrequencyTunedCompletion oneFrequencyTunedCompletion;
        Ugi.TuneAntennaCompletion completion;
    }
    private static native void SetCancelTuning(boolean cancelTuning);
    /**
     * The per-frequency completion runs on the main thread and its boolean result goes straight to
     * SetCancelTuning, so true sets native cancellation and false clears it.
     */
    public static void tuneOneFrequencyCallback(final int frequency, final int dbAbove1V, final int numTuned, final int numTotal, Object infoObject)
    {
        final TuneAntennaInfo _info = (TuneAntennaInfo) infoObject;
        Util.runOnMainThread(new Runnable() { public void run() {
                SetCancelTuning(_info.oneFrequencyTunedCompletion.exec(frequency, dbAbove1V, numTuned, numTotal));
        }});
    }
    public static void tuneCompletedCallback(final boolean _success, Object infoObject)
    {
        final TuneAntennaInfo _info = (TuneAntennaInfo) infoObject;
        Util.runOnMainThread(new Runnable() { public void run() {
                _info.completion.exec(_success);
        }});
    }
    /**
     * Both completions must be non-null, since the tuning callbacks call them without checks.
     */
    public static void tuneAntenna(Ugi.TuneAntennaOneFrequencyTunedCompletion _oneFrequencyTunedCompletion, Ugi.TuneAntennaCompletion _completion)
    {
            TuneAntennaInfo info = new TuneAntennaInfo();
            info.oneFrequencyTunedCompletion = _oneFrequencyTunedCompletion;
            info.completion = _completion;
            CommandTuneAntenna(info);
    }

    native public static Object[] FirmwareCheckCompatibility(String firmwareFilename, String loaderFilename);

    /**
     * Runs the delegate's progress on the main thread with the third argument inverted from
     * _isLoaderPhase, so it is true outside the loader phase; the delegate's return value goes to
     * SetCancelUpdate.
     */
    public static void fuProgressCallback(int _amountDone, int _amountTotal, boolean _isLoaderPhase, Object delegate)
    {
        final Ugi.FirmwareUpdateDelegate _delegate = (Ugi.FirmwareUpdateDelegate) delegate;
        Util.runOnMainThread(new Runnable() { public void run() {
                SetCancelUpdate(_delegate.firmwareUpdateProgress(_amountDone, _amountTotal, !_isLoaderPhase));
        }});
    }
    /**
     * The int result is converted with FirmwareUpdateReturnValues.fromInt on the main thread
     * before it reaches the delegate.
     */
    public static void fuCompletedCallback(int _result, int _totalSeconds, Object delegate)
    {
            final Ugi.FirmwareUpdateDelegate _delegate = (Ugi.FirmwareUpdateDelegate) delegate;
            Util.runOnMainThread(new Runnable() { public void run() {
            Ugi.FirmwareUpdateReturnValues _ret = Ugi.FirmwareUpdateReturnValues.fromInt(_result);
                    _delegate.firmwareUpdateCompleted(_ret, _totalSeconds);
            }});
    }
    native private static void SetCancelUpdate(boolean cancelUpdate);
    native public static int FirmwareUpdate(String firmwareFilename, String loaderFilename, boolean ignoreVersion, boolean useLoader, Object delegate);
    /**
     * The delegate travels as an Object and is cast back to FirmwareUpdateDelegate in the two
     * firmware callbacks above.
     */
    public static int firmwareUpdate(String firmwareFilename, String loaderFilename, boolean ignoreVersion, boolean useLoader, Ugi.FirmwareUpdateDelegate delegate)
    {
        return Jni.FirmwareUpdate(firmwareFilename, loaderFilename, ignoreVersion, useLoader, delegate);
    }
    native public static boolean FirmwareUpdateIsUpdateInProgress();
    native public static void FirmwareSetDebug(boolean debug);

    native public static boolean UtilIsNordaLioEpc(byte[] epc);
    native public static String UtilEpcToTagUri(byte[] epc);
    native public static String UtilEpcGetManufacturerNameIfUnprogrammed(byte[] epc);
    native public static byte[] UtilGetNewNordaLioEpc();
}
