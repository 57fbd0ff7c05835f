package com.nordalio.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

/**
 * This class implements the {@link UgiConfigurationDelegate} interface
 * and provides a default UI. The arguments are passed directly as
 * messages to the user.<p>
 *
 * This class is public, so apps can subclass it to change some of the UI
 * while keeping the rest of the default look-and-feel.
 *
 * @see Ugi
 * @see UgiConfigurationDelegate
 */
public class UgiDefaultConfigurationUi implements UgiConfigurationDelegate
{
    /** Create an instance of the {@link UgiConfigurationDelegate} interface.
    */
    public UgiDefaultConfigurationUi()
    {
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#getSendGrokkerSerialNumber()}
        This value defaults to true.
        @see UgiConfigurationDelegate#getSendGrokkerSerialNumber()
     */
    @Override
    public boolean getSendGrokkerSerialNumber() { return _sendGrokkerSerialNumber; }
    
    /** The default implementation for {@link UgiConfigurationDelegate#setSendGrokkerSerialNumber(boolean)}
        @see UgiConfigurationDelegate#setSendGrokkerSerialNumber(boolean)
     */
    @Override
    public void setSendGrokkerSerialNumber(final boolean v) { _sendGrokkerSerialNumber = v; }
    
    /** The default implementation for {@link UgiConfigurationDelegate#waitUntilReady(Runnable)}
        @see UgiConfigurationDelegate#waitUntilReady(Runnable)
     */
    @Override
    public void waitUntilReady(final Runnable completion) { ugi.waitForFirstActivity(completion); }

    /** The default implementation for {@link UgiConfigurationDelegate#permissionNeeded(Runnable)}
     Starts a separate activity that requests the audio recording permission.
     @see UgiConfigurationDelegate#permissionNeeded(Runnable) */
    @Override
    public void permissionNeeded(final Runnable completion)
    {
        //Keep the completion "around".
        _permissionNeededCompletion = completion;
        
        //Go to a special activity to call the permissions sequence.
        Intent intent = new Intent(getContext(), UgiMarshmallowPermissionActivity.class);
        // The context may not be an Activity, so NEW_TASK is needed to start an activity from it;
        // without the flag startActivity can fail.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
    
    /** Internal callback from the activity providing marshmallow permission requests.
     @param success whether access permission was granted */
    static void marshmallowPermissionsCallback(boolean success)
    {
        // The cast assumes the configured delegate is this class or a subclass; any other delegate
        // type throws ClassCastException here.
        UgiDefaultConfigurationUi delegate = (UgiDefaultConfigurationUi) Ugi.singleton.
            getConfigurationDelegate();
        // On denial the stored completion is kept, so the retry below reruns the same completion
        // once permission is finally granted.
        if (success) {
            //Call the original completion on permission granted.
            delegate._permissionNeededCompletion.run();
        }
        else {
            // Show the "access not granted" UI on permission denied and start again.
            delegate.notifyPermissionRequestFailed(new Runnable()
            {
                @Override
                public void run()
                {
                    // Retry loop: each denial shows the warning and then relaunches the permission
                    // activity, with no limit on attempts.
                    delegate.permissionNeeded(delegate._permissionNeededCompletion);
                }
            });
        }
    }

    /** The default implementation for {@link UgiConfigurationDelegate#notifyPermissionRequestFailed(Runnable)}
     @see UgiConfigurationDelegate#notifyPermissionRequestFailed(Runnable) */
    @Override
    public void notifyPermissionRequestFailed(final Runnable completion)
    {
        // Empty button text is passed for the default OK label; the completion runs when the
        // dialog is dismissed.
        showOk("warning", "You must give the application permission to record audio or the U Grok It reader cannot be used.",
            "", completion);
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#notifyAutoRotateOff(Runnable)}
        @see UgiConfigurationDelegate#notifyAutoRotateOff(Runnable)
     */
    @Override
    public void notifyAutoRotateOff(final Runnable okButtonCompletion)
    {
        showOk("warning",
               "Your device's auto-rotation setting is turned OFF, which means the screen" +
               " will not automatically rotate right-side-up. If you would like the screen to " +
               "rotate automatically, please go to your Settings application and select Auto-rotate " +
               "in the Display section.",
                   "",
               okButtonCompletion);
    }

    /* Tell the user something important before the first attempt to connect to the grokker.
       Default implementation: display a message with an OK button that runs the completion
       when it's clicked.
     @param message the text of the message
     @param okButtonCompletion code to run when the okButton is touched. */
    @Override
    public void showUserMessageBeforeFirstConnect(final String message, final Runnable okButtonCompletion)
    {
        showOk("Important Message", message, "", okButtonCompletion);
    }
    /** The default implementation for {@link UgiConfigurationDelegate#promptAudioJackLocation()}
        @see UgiConfigurationDelegate#promptAudioJackLocation()
     */
    @Override
    public void promptAudioJackLocation()
    {
        // The stored preference is an int index into the choices below, so the order of these
        // strings must match AudioJackLocation.fromInt.
        int current = getUgi().getAudioJackLocationPreference().getInt();
        String[] choices = new String[] {"Detect automatically", "Top of device", "Bottom of device"};
        showChoices(
                    choices, current,
                    "Audio Jack Location",
                    "set", true, new UgiUiUtil.ShowChoicesCompletion()
                    {
                        @Override
                        public void exec(final int which, final String choice)
                        {
                            // The chosen button index is mapped back through fromInt; reordering
                            // the choices array changes which location is saved.
                            getUgi().setAudioJackLocation(Ugi.AudioJackLocation.fromInt(which));
                        }
                    },
                    null, null);
    }

    /** The default implementation for {@link UgiConfigurationDelegate#notifyCantSetVolume(Runnable)}
        @see UgiConfigurationDelegate#notifyCantSetVolume(Runnable)
     */
    @Override
    public void notifyCantSetVolume(final Runnable completion)
    {
        // Any earlier volume alert is dismissed first, so at most one is on screen and the stored
        // handle always refers to the visible one.
        cancelNotifyCantSetVolume();
        _notifyCantSetVolumeObject =  
            showOk("Volume",
                "Please set the volume to the highest level (" +
                "this device does not allow U Grok It to do this automatically)",
                "", 
                new Runnable() {
                    @Override
                    public void run() {
                        // The handle is cleared before the caller's completion runs, so a later
                        // cancel does not try to hide a dialog that is already gone.
                        _notifyCantSetVolumeObject = null;
                        completion.run();
                    }
                });
    }
    /** The default implementation for {@link UgiConfigurationDelegate#cancelNotifyCantSetVolume()}
        @see UgiConfigurationDelegate#cancelNotifyCantSetVolume()
     */
    @Override
    public void cancelNotifyCantSetVolume()
    {
        if (_notifyCantSetVolumeObject != null) {
            hideAlert(_notifyCantSetVolumeObject);
            _notifyCantSetVolumeObject = null;
        }
    }

    // The default implementation for {@link UgiConfigurationDelegate#getCheckServerForUnknownDevices()}
    // @see UgiConfigurationDelegate#getCheckServerForUnknownDevices()
    @Override
    public boolean getCheckServerForUnknownDevices()
    { return _checkServerForUnknownDevices; }

    // The default implementation for {@link UgiConfigurationDelegate#setCheckServerForUnknownDevices(boolean)}
    // @see UgiConfigurationDelegate#setCheckServerForUnknownDevices(boolean)
    @Override
    public void setCheckServerForUnknownDevices(final boolean v)
    { _checkServerForUnknownDevices = v; }

    // The default implementation for {@link UgiConfigurationDelegate#getSendFirstConnectionAndAutomaticConfigurationReports()}
    // @see UgiConfigurationDelegate#getSendFirstConnectionAndAutomaticConfigurationReports()
    @Override
    public boolean getSendFirstConnectionAndAutomaticConfigurationReports()
    { return _sendFirstConnectionAndAutomaticConfigurationReports; }

    // The default implementation for {@link UgiConfigurationDelegate#setSendFirstConnectionAndAutomaticConfigurationReports(boolean)}
    // @see UgiConfigurationDelegate#setSendFirstConnectionAndAutomaticConfigurationReports(boolean)
    @Override
    public void setSendFirstConnectionAndAutomaticConfigurationReports(final boolean v)
    { _sendFirstConnectionAndAutomaticConfigurationReports = v; }

    //Dialog object from autoConfigurationProgress, to allow hiding it.
    private Object _acAlertDialog = null;
    /**
     * The handle is cleared after hiding, so repeated calls, or calls when no progress alert
     * exists, do nothing.
     */
    private void hideAutoConfigAlert()
    {
        if (_acAlertDialog != null) {
            hideAlert(_acAlertDialog);
            _acAlertDialog = null;
        }
    }

    /** The default implementation for {@link UgiConfigurationDelegate#autoConfigurationProgress(boolean, AudioConnectionParams, int, int, int)}
        @see UgiConfigurationDelegate#autoConfigurationProgress(boolean, AudioConnectionParams, int, int, int)
     */
    @Override
    public void autoConfigurationProgress(final boolean active, final AudioConnectionParams params,
                                          final int trial, final int done, final int totalToParse)
    {
        // params is read only while active, so it may be null when active is false.
        if (active) {
            String message = "Determining the best settings for this Android device.\n" +
                "This configuration will only be done once, and takes 1-2 minutes.\n\n" +
                "Trying #" + trial + ": " + done + "/" + totalToParse + " (" +
                params.getSampleRate() + ", " + params.getSamplesPerBit() + ")";
            // The first progress call creates the alert; later calls only update its text so the
            // dialog does not flicker or stack.
            if (_acAlertDialog == null) {
                // A null button text and null completion give an alert with no OK action, so it
                // stays up until hidden when progress ends.
                _acAlertDialog = showOk("automatic configuration", message, null, null);
            }
            else {
                updateAlert(_acAlertDialog, message);
            }
        }
        else {
            // The inactive call only hides the progress alert; the result is shown separately by
            // autoConfigurationCompleted.
            hideAutoConfigAlert();
        }
    }

    /** The default implementation for {@link UgiConfigurationDelegate#autoConfigurationCompleted(boolean, AudioConnectionParams, int)}
        @see UgiConfigurationDelegate#autoConfigurationCompleted(boolean, AudioConnectionParams, int)
     */
    @Override
    public void autoConfigurationCompleted(final boolean success,
                                           final AudioConnectionParams params,
                                           final int timeInSeconds)
    {
        //Hide the progress alert.
        hideAutoConfigAlert();

        //Show the result as a separate alert.
        showOk("automatic configuration",
               success ?
               ("success: " + timeInSeconds + " seconds (" +
                params.getSampleRate() + ", " +
                params.getSamplesPerBit() + ")") :
               "failure",
               "", null);
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#promptAudioReconfiguration()}
        @see UgiConfigurationDelegate#promptAudioReconfiguration()
     */
    @Override
    public void promptAudioReconfiguration()
    {
        Ugi.AudioConfigurationSource source = getUgi().getAudioConfigurationSource();
        // Any source outside the three known values, including null, is shown as "Unknown" instead
        // of failing.
        String sourceAsString =
            (source == Ugi.AudioConfigurationSource.Local) ? "Local" :
            ((source == Ugi.AudioConfigurationSource.Server) ? "Server" :
             ((source == Ugi.AudioConfigurationSource.AutoConfig) ? "Automatic Configuration" :
              "Unknown"));
            
        showOkCancel("Audio Configuration",
                     "If you are having connection problems, reconfiguring may help." +
                     "\n\nConfiguration is currently from " + sourceAsString,
                     "reconfigure", "",
                     new Runnable() {
                         @Override
                         public void run() {
                             getUgi().forceAudioReconfiguration();
                         }
                     },
                     null);
    }

    // The default implementation for {@link UgiConfigurationDelegate#getDoAutomaticFirmwareUpdate()
    // @see UgiConfigurationDelegate#getDoAutomaticFirmwareUpdate()
    @Override
    public boolean getDoAutomaticFirmwareUpdate()
    { return _doAutomaticFirmwareUpdate; }
    
    // The default implementation for {@link UgiConfigurationDelegate#setDoAutomaticFirmwareUpdate(boolean)
    // @see UgiConfigurationDelegate#setDoAutomaticFirmwareUpdate(boolean)
    @Override
    public void setDoAutomaticFirmwareUpdate(final boolean v)
    { _doAutomaticFirmwareUpdate = v; }

    //Dialog object to hide for firmware update alerts
    private Object _fuAlertDialog = null;
    private void hideFirmwareUpdateAlert()
    {
        if (_fuAlertDialog != null) {
            hideAlert(_fuAlertDialog);
            _fuAlertDialog = null;
        }
    }

    /** The default implementation for {@link UgiConfigurationDelegate#promptForFirmwareUpdate(UgiFirmwareUpdateInfo, Runnable, Runnable, Runnable)}
        @see UgiConfigurationDelegate#promptForFirmwareUpdate(UgiFirmwareUpdateInfo, Runnable, Runnable, Runnable)
     */
    @Override
    public void promptForFirmwareUpdate(final UgiFirmwareUpdateInfo updateInfo,
                                        final Runnable beginCompletion, final Runnable laterCompletion,
                                        final Runnable neverCompletion)
    {
        // Any previous firmware alert is hidden first, so only one firmware dialog is tracked in
        // _fuAlertDialog at a time.
        hideFirmwareUpdateAlert();
        String message = "An update is available\n" +
            "Version: " + updateInfo.getSoftwareVersionMajor() + "." +
                          updateInfo.getSoftwareVersionMinor() + "." +
                          updateInfo.getSoftwareVersionBuild() + "\n" +
                          updateInfo.getNotes();
        _fuAlertDialog =
            showOkCancel("grokker update", message, "update", "later", beginCompletion, laterCompletion);
    }

    /** The default implementation for {@link UgiConfigurationDelegate#notifyFirmwareUpdateErrorLoadingUpdate(Runnable)}
        @see UgiConfigurationDelegate#notifyFirmwareUpdateErrorLoadingUpdate(Runnable)
     */
    @Override
    public void notifyFirmwareUpdateErrorLoadingUpdate(final Runnable completion)
    {
        showOk("grokker update", "can't load update", "", completion);
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#notifyFirmwareUpdateErrorStartingUpdate(Runnable)}
        @see UgiConfigurationDelegate#notifyFirmwareUpdateErrorStartingUpdate(Runnable)
     */
    @Override
    public void notifyFirmwareUpdateErrorStartingUpdate(final Runnable completion)
    {
        showOk("grokker update", "error starting update", "", completion);
    }
    
    //Needed internally to determine button states for the progress alert.
    private boolean _fuAlertViewHasCancel = false;
    
    private void showProgressAlert(final String progressText, final Runnable cancelCompletion)
    {
        hideFirmwareUpdateAlert();
        //Remember whether the alert has a cancel button.
        _fuAlertViewHasCancel = (cancelCompletion != null);
        // With no ok text the alert has no OK button; the cancel button appears only when a cancel
        // completion exists, and then with the default label.
        _fuAlertDialog =
            showOkCancel("grokker update", progressText, null, (cancelCompletion != null ? "" : null),
                         null, cancelCompletion);
    }

    /** The default implementation for {@link UgiConfigurationDelegate#displayFirmwareUpdateProgress(Runnable)}
        @see UgiConfigurationDelegate#displayFirmwareUpdateProgress(Runnable)
     */
    @Override
    public void displayFirmwareUpdateProgress(final Runnable cancelCompletion)
    {
        showProgressAlert("starting update...", cancelCompletion);
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#updateFirmwareUpdateProgress(int, int, boolean)}
        @see UgiConfigurationDelegate#updateFirmwareUpdateProgress(int, int, boolean)
     */
    @Override
    public void updateFirmwareUpdateProgress(final int blocksSent, final int totalBlocks, final boolean canCancel)
    {
        // Integer percent, truncated. Example: 37 of 150 blocks gives 3700 / 150 = 24, shown as
        // "24%". totalBlocks of 0 throws ArithmeticException.
        int percent = (100 * blocksSent) / totalBlocks;
        String progressText = percent + "%";
        // A dialog's buttons cannot be removed in place, so losing cancel rebuilds the alert;
        // every other case only changes the text.
        if (!canCancel && _fuAlertViewHasCancel) {
            //If the cancel button state has to be changed, the alert
            //has to be dismissed and a new one created.
            showProgressAlert(progressText, null);
        }
        else {
            // This assumes displayFirmwareUpdateProgress already created _fuAlertDialog.
            updateAlert(_fuAlertDialog, progressText);
        }
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#notifyFirmwareUpdateSuccess(int, Runnable)}
        @see UgiConfigurationDelegate#notifyFirmwareUpdateSuccess(int, Runnable)
     */
    @Override
    public void notifyFirmwareUpdateSuccess(final int timeInSeconds, final Runnable completion)
    {
        //Dismiss the existing alert.
        hideFirmwareUpdateAlert();
        
        String message = "update successful\n" + timeInSeconds + " seconds\n" +
            "version: " + ugi.getFirmwareVersionMajor() + "." +
            ugi.getFirmwareVersionMinor() + "." + ugi.getFirmwareVersionBuild();
        showOk("grokker update", message, "", completion);
    }
    
    @Override
    public void afterFirmwareUpdate(final boolean success)
    {
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#notifyFirmwareUpdateFailure(boolean, Runnable, Runnable)}
        @see UgiConfigurationDelegate#notifyFirmwareUpdateFailure(boolean, Runnable, Runnable)
     */
    @Override
    public void notifyFirmwareUpdateFailure(final boolean allowedAttemptsExceeded, final Runnable retryCompletion,
                                            final Runnable cancelCompletion)
    {
        //Dismiss the existing alert.
        hideFirmwareUpdateAlert();
        // "try again" appears only with a retry completion, and the cancel button while
        // attempts remain or when there is no "try again" button.
        _fuAlertDialog =
            showOkCancel("grokker update", "update failed",
                         retryCompletion != null ? "try again" : null,
                         ((!allowedAttemptsExceeded || retryCompletion == null) ? "" : null),
                         retryCompletion, cancelCompletion);
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#abortFirmwareUpdateInteraction()}
        @see UgiConfigurationDelegate#abortFirmwareUpdateInteraction()
     */
    @Override
    public void abortFirmwareUpdateInteraction()
    {
        //Dismiss the existing alert.
        hideFirmwareUpdateAlert();
    }

    // The default implementation for {@link UgiConfigurationDelegate#getSpecificRegionsForGrokkerInitialization()}
    @Override
    public String[] getSpecificRegionsForGrokkerInitialization() { return _specificRegionsForGrokkerInitialization; }

    // The default implementation for {@link UgiConfigurationDelegate#setSpecificRegionsForGrokkerInitialization(String[])}
    @Override
    public void setSpecificRegionsForGrokkerInitialization(final String[] v) { _specificRegionsForGrokkerInitialization = v; }

    //Dialog object to hide for region setting alerts
    private Object _srAlertDialog = null;

    /** The default implementation for {@link UgiConfigurationDelegate#notifyLoadRegionFailureWithCompletion(Runnable)}
        @see UgiConfigurationDelegate#notifyLoadRegionFailureWithCompletion(Runnable)
     */
    @Override
    public void notifyLoadRegionFailureWithCompletion(final Runnable retryCompletion)
    {
        //NOTE: USER TEXT
        _srAlertDialog =
            showOk("set region", "Before using a new Grokker you must choose the region of the world for it to operate in. This requires Internet connectivity",
                   "try again", new Runnable() {
                       @Override
                       public void run() {
                           _srAlertDialog = null;
                           retryCompletion.run();
                       }
                   });
    }

    /** The default implementation for {@link UgiConfigurationDelegate#chooseRegionFromRegions(String[], int, ChooseRegionCompletion)}
        @see UgiConfigurationDelegate#chooseRegionFromRegions(String[], int, ChooseRegionCompletion)
     */
    @Override
    public void chooseRegionFromRegions(final String[] possibleRegions, final int oldIndex,
                                        final ChooseRegionCompletion completion)
    {
        // The handle is replaced by the confirmation dialog below when confirmation is requested,
        // so setRegionCancelled hides whichever region dialog is newest.
        _srAlertDialog =
            showChoices(possibleRegions, oldIndex,
                        //NOTE: USER TEXT
                        "Please choose the region you are using the Grokker in", "set",
                        !ugi.getUserMustSetRegion(),
                        new UgiUiUtil.ShowChoicesCompletion() {
                            @Override
                            public void exec(final int which, final String choice) {
                                _srAlertDialog = null;
                                completion.exec(choice);
                            }
                        },
                        //Ask for confirmation before setting the chosen region.
                        new UgiUiUtil.ShowChoicesConfirmationCompletion() {
                            @Override
                            public void exec(final int which, final String choice, final Runnable runOnOk) {
                                //NOTE: USER TEXT
                                _srAlertDialog =
                                    showOkCancel("set region",
                                                 "Setting a region other than the region you are operating in is illegal",
                                                 "set region", "",
                                                 new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         // The region completion runs only after the user
                                                         // confirms the warning; cancelling the warning
                                                         // leaves the region unset.
                                                         runOnOk.run();
                                                     }
                                                 },
                                                 null);
                            }
                        },
                        null);
    }

    /** The default implementation for {@link UgiConfigurationDelegate#setRegionCancelled()}
        @see UgiConfigurationDelegate#setRegionCancelled()
     */
    @Override
    public void setRegionCancelled()
    {
        // This hides only the most recent region dialog recorded in _srAlertDialog.
        if (_srAlertDialog != null) {
            hideAlert(_srAlertDialog);
            _srAlertDialog = null;
        }
    }

    /** The default implementation for {@link UgiConfigurationDelegate#notifySetRegionSuccess(String, Runnable)}
        @see UgiConfigurationDelegate#notifySetRegionSuccess(String, Runnable)
     */
    @Override
    public void notifySetRegionSuccess(final String regionText, final Runnable completion)
    {
        //NOTE: USER TEXT
        _srAlertDialog =
            showOk("set region", "Set region to " + regionText, "continue", completion);
    }

    /** For derived classes, called after a successful region setting operation.
     */
    @Override
    public void afterSetRegionSuccess()
    {
    }

    /** The default implementation for {@link UgiConfigurationDelegate#notifySetRegionFailure(String, Runnable)}
        @see UgiConfigurationDelegate#notifySetRegionFailure(String, Runnable)
     */
    @Override
    public void notifySetRegionFailure(final String regionText, final Runnable retryCompletion)
    {
        //NOTE: USER TEXT
        _srAlertDialog =
            showOkCancel("set region", "Error setting region " + regionText, "try again",
                         null, retryCompletion, null);
    }

    /** The default implementation for {@link UgiConfigurationDelegate#notifyFirmwareDoesNotSupportSetRegion()}
        @see UgiConfigurationDelegate#notifyFirmwareDoesNotSupportSetRegion()
     */
    @Override
    public void notifyFirmwareDoesNotSupportSetRegion()
    {
        //NOTE: USER TEXT
        showOk("set region",
               "This firmware version does not support region setting. Please update the firmware first.",
               "", null);
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#startBackgroundAction(WaitingCauses)}
        @see UgiConfigurationDelegate#startBackgroundAction(WaitingCauses)
     */
    @Override
    public void startBackgroundAction(final WaitingCauses waitingCauses)
    {
        //NOTE: USER TEXT
        String message =
            (waitingCauses == WaitingCauses.LoadingFirmwareUpdate ? "loading update" :
             ((waitingCauses == WaitingCauses.LoadingRegions) ? "loading regions" :
              ((waitingCauses == WaitingCauses.SettingRegion) ? "setting region" :
               ((waitingCauses == WaitingCauses.StartingUpdate) ? "starting update" :
                ((waitingCauses == WaitingCauses.LoadingDeviceList) ? "loading device info" : "")))));
        // An unrecognized cause shows the waiting indicator with an empty message.
        showWaiting(message);
    }
    
    /** The default implementation for {@link UgiConfigurationDelegate#finishBackgroundAction()}
        @see UgiConfigurationDelegate#finishBackgroundAction()
     */
    @Override
    public void finishBackgroundAction()
    {
        hideWaiting();
    }
    
    //The default utility implementations. Provide a default Context, then use the UgiUiUtil functions.
    
    /** Get the current UI Delegate's Android Context.
        @return the current context. */
    public Context getContext() { return UgiUiUtil.getUiDelegate().getContext(); }

    /** Constructs a choice selection, with one button for each of the given strings,
        followed by the requested cancelButtonText.
     @param choices array of the strings to be used for individual buttons.
     @param selectedIndex array index of the initially selected value.
     @param title the text to display at the top of the display.
     @param cancelButtonText text for the cancel button.
     @param cancelable whether the choice is cancelable. 
     @param completion code to run with the array index and text of the selected choice.
     @param confirmCompletion if not null, this executes when an item is selected, and is
     given a {@link Runnable} to run once the choice is confirmed.
     @param cancelCompletion code to run when the choice is cancelled.
     @return the created UI element (if it needs to be removed externally).
    */
    public Object showChoices(final String[] choices, final int selectedIndex,
                              final String title, final String cancelButtonText,
                              final boolean cancelable, final UgiUiUtil.ShowChoicesCompletion completion,
                              final UgiUiUtil.ShowChoicesConfirmationCompletion confirmCompletion,
                              final Runnable cancelCompletion)
    {
        return UgiUiUtil.showChoices(getContext(), choices, selectedIndex, title, cancelButtonText,
                                     cancelable, completion, confirmCompletion, cancelCompletion);
    }
    
    /** Create an Ok/Cancel dialog.
     @param title optional title text.
     @param message required display message.
     @param okButtonText optional text for Ok button.
     @param cancelButtonText optional text for Cancel button.
     @param okCompletion code to execute when Ok button is pressed or null (does nothing).
     @param cancelCompletion code to execute when Cancel button is pressed or null (does nothing).
     @return new dialog to pass to {@link #hideAlert}.
     */
    public Object showOkCancel(final String title, final String message, final String okButtonText,
                               final String cancelButtonText, final Runnable okCompletion,
                               final Runnable cancelCompletion)
    {
        return UgiUiUtil.showOkCancel(getContext(), title, message, okButtonText, cancelButtonText,
                                      okCompletion, cancelCompletion);
    }

    /** Create a simple Ok dialog.
     @param title optional title text.
     @param message required display message.
     @param okButtonText optional text for Ok button.
     @param completion code to execute when Ok button is pressed or null (does nothing).
     @return new dialog to pass to {@link #hideAlert}.
     */
    public Object showOk(final String title, final String message, final String okButtonText,
                         final Runnable completion)
    {
        return UgiUiUtil.showOk(getContext(), title, message, okButtonText, completion);
    }
    
    /** Hide an alert dialog.
     @param viewObject the dialog to remove (this typically comes from calling showChoices,
     showOkCancel, showOk, or a derived method).
    */
    public void hideAlert(final Object viewObject)
    {
        UgiUiUtil.hideUI(viewObject);
    }
    
    /** Update the text of an existing, non-hidden alert dialog.
     @param alertObject the dialog that was created for the alert.
     @param text the new text for the alert message.
     */
    public void updateAlert(final Object alertObject, final String text)
    {
        // The cast requires the object to be an AlertDialog as returned by the show methods; other
        // objects throw ClassCastException.
        UgiUiUtil.updateAlert((AlertDialog) alertObject, text);
    }
    
    /** Show a waiting indicator with a message and a cancel completion.
     @param messageOrNull the message to show.
     @param cancelCompletion code to run when waiting is cancelled.
     */
    public void showWaiting(final String messageOrNull, final Runnable cancelCompletion)
    {
        UgiUiUtil.showWaiting(getContext(), messageOrNull, cancelCompletion);
    }
    
    /** Show a waiting indicator with a message.
     @param messageOrNull the message to show.
     */
    public void showWaiting(final String messageOrNull)
    {
        UgiUiUtil.showWaiting(getContext(), messageOrNull);
    }
    
    /** Hide the waiting indicator.
     */
    public void hideWaiting()
    {
        UgiUiUtil.hideWaiting();
    }

    // Returns the current Ugi object.
    @Override
    public Ugi getUgi() { return ugi; }

    // Provides the Ugi object.
    @Override
    public void setUgi(final Ugi v) { ugi = v; }

    //Reference to the Ugi object; used to get various settings.
    private Ugi ugi;

    //Default button text (an empty string).
    private final String DEFAULT_BUTTON_TEXT = "";

    //Internal storage flags, see getters and setters above.
    private boolean _sendGrokkerSerialNumber = true;
    //Dialog object from notifyCantSetVolume, to allow hiding it.
    private Object _notifyCantSetVolumeObject = null;

    /**
     * These feature flags all default to true until the Ugi object or the app changes them.
     */
    private boolean _checkServerForUnknownDevices = true;
    private boolean _sendFirstConnectionAndAutomaticConfigurationReports = true;

    private boolean _doAutomaticFirmwareUpdate = true;

    //Storage for get/setSpecificRegionsForGrokkerInitialization.
    private String[] _specificRegionsForGrokkerInitialization = null;

    //For permissionNeeded.
    private Runnable _permissionNeededCompletion;
}
