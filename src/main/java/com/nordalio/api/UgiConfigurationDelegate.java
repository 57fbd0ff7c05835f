/*
 * Defines the callbacks through which the library hands user interaction and progress to the host
 * app during device setup: region choice, firmware update prompts and progress, volume, permission
 * and auto-rotate notices, and audio auto-configuration progress. Many methods take Runnable or
 * completion arguments, and the flow continues only when the implementation calls the matching
 * one, such as retryUpdate or quit after a failed update. The implementation also holds the Ugi
 * instance and several boolean preference flags, each with a paired setter and getter.
 */
package com.nordalio.api;

public interface UgiConfigurationDelegate {

	/**
	 * This is the reason given to startBackgroundAction; finishBackgroundAction takes no cause.
	 */
	public enum WaitingCauses {
		Generic, LoadingFirmwareUpdate,
		LoadingRegions, SettingRegion, StartingUpdate, LoadingDeviceList
	}
	
	public interface ConfirmRegionCompletion {
		public void exec(boolean nextRun);
	}
	
	/**
	 * Receives the region picked from the array given to chooseRegionFromRegions.
	 */
	public interface ChooseRegionCompletion {
		public void exec(String region);
	}

	public String[] getSpecificRegionsForGrokkerInitialization();
	
	void notifyLoadRegionFailureWithCompletion(Runnable onComplete);
	
	void setRegionCancelled();
	
	void setSpecificRegionsForGrokkerInitialization(String[] regions);
	
	public void chooseRegionFromRegions(String[] regions, int regionsIndex,
			ChooseRegionCompletion onComplete);
	
	void setSendFirstConnectionAndAutomaticConfigurationReports(boolean isSet);
	void setSendGrokkerSerialNumber(boolean isSet);	
	boolean getSendFirstConnectionAndAutomaticConfigurationReports();
	boolean getSendGrokkerSerialNumber();
	void setCheckServerForUnknownDevices(boolean isSet);
	void setDoAutomaticFirmwareUpdate(boolean isSet);
	boolean getCheckServerForUnknownDevices();
	boolean getDoAutomaticFirmwareUpdate();

	void setUgi(Ugi ugi);
	Ugi getUgi();

	void promptAudioJackLocation();
	void promptAudioReconfiguration();
	
	void showUserMessageBeforeFirstConnect(String message, Runnable onComplete);

	void displayFirmwareUpdateProgress(Runnable onComplete);
	void updateFirmwareUpdateProgress(int max, int progress, boolean abortable);
	public void abortFirmwareUpdateInteraction();

	void afterFirmwareUpdate(boolean success);

	public void finishBackgroundAction();
	
	void waitUntilReady(Runnable onComplete);

	void startBackgroundAction(WaitingCauses waitingCause);
	
	void notifyFirmwareUpdateFailure(boolean isLocalError, Runnable retryUpdate, Runnable quit);
	
	void notifyFirmwareUpdateSuccess(int region, Runnable onComplete);
	void notifyFirmwareUpdateErrorLoadingUpdate(Runnable onComplete);
	void notifyFirmwareUpdateErrorStartingUpdate(Runnable onComplete);
	
	/**
	 * The implementation calls exactly one of onUpdate, onNext or onCancel to carry on from the
	 * prompt.
	 */
	void promptForFirmwareUpdate(UgiFirmwareUpdateInfo firmwareUpdateInfo, Runnable onUpdate, Runnable onNext, Runnable onCancel);
	
	void cancelNotifyCantSetVolume();	
	
	void permissionNeeded(Runnable onComplete);

	void notifyCantSetVolume(Runnable onComplete);

	void notifyPermissionRequestFailed(Runnable onComplete);
	
	void notifySetRegionFailure(String region, Runnable onComplete);
	
	void notifySetRegionSuccess(String region, Runnable onComplete);
	
	void afterSetRegionSuccess();
	
	void notifyFirmwareDoesNotSupportSetRegion();
	
	void notifyAutoRotateOff(Runnable onComplete);

	/**
	 * Reports progress as sampleProgress out of sampleTotal, along with the parameters and buffer
	 * size in use.
	 */
	void autoConfigurationProgress(boolean needToAutoConfigure, AudioConnectionParams audioConnectionParams, int bufferSize, int sampleTotal, int sampleProgress);	

	void autoConfigurationCompleted(boolean needToAutoConfigure, AudioConnectionParams audioConnectionParams, int status);
}
