/*
 * Groups device-level settings (jack position, an audio-focus flag and a user message) with its
 * own AudioConnectionParams, created with defaults at construction, and prints them with the
 * device model for logging.
 */
package com.nordalio.api;

import android.os.Build;

public class DeviceConfiguration {

	public boolean isJackOnTop() {
		return jackOnTop;
	}

	public void setJackOnTop(boolean jackOnTop) {
		this.jackOnTop = jackOnTop;
	}

	private boolean jackOnTop;
	
	/**
	 * It is private and has no setter here, so it reads false.
	 */
	private boolean alwaysHaveAudioFocus;
	public boolean isAlwaysHaveAudioFocus() {
		return alwaysHaveAudioFocus;
	}

	/**
	 * It is never assigned in this class, so getUserMessage returns null.
	 */
	private String userMessage;

	public String getUserMessage() { return userMessage; }

	private AudioConnectionParams audioConnectionParams;
	public AudioConnectionParams getAudioConnectionParams() {
		return audioConnectionParams;
	}	
	public void setAudioConnectionParams(AudioConnectionParams audioConnectionParams) {
		this.audioConnectionParams = audioConnectionParams;
	}

	DeviceConfiguration() {
		jackOnTop = false;
		audioConnectionParams = new AudioConnectionParams();
	}
	
	@Override
	public String toString() {
		return "model: " + Build.MODEL
				+ ", jackOnTop: " + jackOnTop
				+ ", alwaysHaveAudioFocus: " + alwaysHaveAudioFocus
				+ ", audio (" + audioConnectionParams.toString() + ")"
				;
	}
	
}
