/*
 * Chooses the audio-jack settings for the handset the code runs on, keyed by Build.MODEL, and
 * keeps that choice in shared preferences together with the source it came from. Lookup goes in a
 * fixed order: the copy saved earlier, then a device table compiled in as JSON, then, if allowed,
 * a device list fetched once from a server. Static state is shared by every method: ugi must be
 * set by init before anything touches preferences, theDeviceInfo holds the current answer, and
 * loadingFromServerFlag with its monitor lets getDeviceInfo callers wait for a fetch in progress.
 * The class also posts first-connection and auto-configuration reports, and resetPreferences steps
 * the stored source from one kind to the next.
 */
package com.nordalio.api;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each instance is one device-family record, filled by Gson from the compiled-in table, a server
 * response or a saved copy; the static members keep the single record chosen for this handset.
 */
class DeviceInfo {
	/**
	 * Set by init and read by getPreferences and the server callback, so any preference access
	 * before init fails on a null reference.
	 */
	private static Ugi ugi;
	/**
	 * The current answer, or null when nothing matched; written by determineDeviceInfo, by the
	 * server callback on the main thread and by setAudioConfigurationFromAutoConfig.
	 */
	private static DeviceInfo theDeviceInfo;
	/**
	 * Lock and wait/notify object shared by loadDevicesFromServer, which clears the flag under it,
	 * and the background waiter in getDeviceInfo.
	 */
	private static final Object loadingFromServerMontior = new Object();
	/**
	 * True from the moment determineDeviceInfo schedules a server fetch until that fetch's
	 * callback, or the skipped-fetch branch, clears it.
	 */
	private static boolean loadingFromServerFlag;
	
	// ***** For saving in preferences *****
	private static final String DEVICE_INFO_KEY = "deviceInfo";
	/**
	 * Set to true after any server response arrives, whether or not it matched, which stops
	 * determineDeviceInfo from fetching again until deletePreferences removes it.
	 */
	private static final String LIST_LOADED_FROM_SERVER_KEY = "listLoadedFromServer";
	/**
	 * Holds the Ugi.AudioConfigurationSource as its int form, written with getInt() and read back
	 * through fromInt.
	 */
	private static final String INFO_SOURCE_KEY = "configSource";
	/**
	 * Becomes true only after the first-connection report gets an HTTP 200 reply, so a failed post
	 * is retried on a later call.
	 */
	private static final String CONNECTION_REPORTED_KEY = "connectionReported";
	/**
	 * Flag owned by setConnectedOnce and getConnectedOnce; only deletePreferences clears it.
	 */
	private static final String CONNECTED_ONCE_KEY = "connectedOnce";
	
	/**
	 * Gson fills these public fields by name, so renaming one changes its JSON key and neither the
	 * compiled-in table nor copies already saved in preferences would fill it any longer.
	 */
	public String name;
	/**
	 * Every string here is compared against Build.MODEL in findDeviceInList, first for an exact
	 * match and then as a prefix.
	 */
	public List<String> models;
	/**
	 * Carries the audio parameters that validate checks and that
	 * setAudioConfigurationFromAutoConfig replaces.
	 */
	public DeviceConfiguration configuration;
	
	// Returns a description of what is wrong with the audio parameters, or null if they are acceptable
	private String validate() {
		// A record with no configuration or no audio parameters passes, since there is nothing to
		// check.
		if (configuration != null) {
			AudioConnectionParams params = configuration.getAudioConnectionParams();
			if (params != null) {
				// The rate is tested before samples per bit, so a record bad in both reports only
				// the rate.
				int sampleRate = params.getSampleRate();
				// Only 44100 and 48000 pass; any other value, such as 22050, returns "Bad sample
				// rate: 22050".
				if (sampleRate != 44100 && sampleRate != 48000)
					return "Bad sample rate: " + sampleRate;
				// When a JSON entry omits a key, the value read here is whatever the params object
				// held before Gson filled it.
				int samplesPerBit = params.getSamplesPerBit();
				// Nine values are accepted: 8, 10, 12, 16, 20, 24, 36, 48 and 72; for example 30
				// yields "Bad samples/bit: 30", while 36 falls through to the null return.
				if (samplesPerBit != 8 && samplesPerBit != 10 && samplesPerBit != 12 && samplesPerBit != 16
						&& samplesPerBit != 20 && samplesPerBit != 24 && samplesPerBit != 36 && samplesPerBit != 48
						&& samplesPerBit != 72)
					return "Bad samples/bit: " + samplesPerBit;
			}
		}
		return null;
	}

	/**
	 * Shape of the top-level JSON for both the compiled-in table and the server response;
	 * findDeviceInList reads only devices, in list order.
	 */
	private static class DeviceInfoList {
		public int version;
		public String date;
		public List<DeviceInfo> devices;
	}
	
	@Override
	public String toString() {
		// The text includes the model count and the configuration's own toString, for example
		// "name: X, 3 models, " followed by that string.
		return "name: " + name + ", " + models.size() + " models, " + configuration;
	}
	
	/**
	 * Parses the embedded JSON into a fresh DeviceInfoList on every call, so each lookup gets new
	 * objects and no parse result is kept between calls.
	 */
	private static DeviceInfoList getCompiledInDevices() {
		// A new Gson instance per call; Gson reflects over DeviceInfoList and DeviceInfo field
		// names to map the keys.
		Gson gson = new Gson();
		// Declared outside the try so the finally block can see it and close it.
		StringReader r = null;
		try {
			// Each entry has a name, a models array of exact or prefix Build.MODEL strings, and a
			// configuration whose optional keys (jackOnTop, userMessage, alwaysHaveAudioFocus,
			// audioConnectionParams) Gson maps onto fields of the same name. Entries are searched
			// in order, so where a model string appears twice the earlier entry wins. New entries
			// must use a sampleRate and samplesPerBit that validate accepts, or each lookup logs
			// them as bad.
			r = new StringReader(
"{" +
	"\"version\": 35," +
	"\"date\": \"2016-05-31 16:00:00\"," +
	
	"\"devices\":[" +
		"{" +
			"\"name\": \"Samsung Galaxy S\"," +
			"\"models\": [\"SCH-I500\", \"GT-I9000\", \"GT-I9001\", \"GT-I9003\", \"GT-I9010\", \"SCH-I510\", \"SCH-R910\",\"SGH-I896\", \"SGH-I897\", \"SGH-N013\", \"SGH-T959\", \"SGH-T959\", \"SGH-I997\",\"SHW-M110\", \"SPH-D700\"]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S2\"," +
			"\"models\": [\"GT-I9100\", \"GT-I9108\", \"GT-I9210\", \"SGH-N033\", \"SGH-N034\", \"SGH-I727\", \"SGH-I777\"," +
				"\"SGH-I927\", \"SGH-R760\", \"SGH-T989\", \"SHW-M250\", \"SCH-J001\", \"SPH-D710\"," +
				"\"GT-I9100G\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S3\"," +
			"\"models\": [\"SCH-I535\", \"GT-I9300\", \"GT-I9305\", \"SHW-M440S\", \"SGH-T999\", \"SGH-I747\", \"SC-06D\"," +
				"\"SCH-R530\", \"SPH-L710\"," +
				"\"GT-I9301I\",  \"SAMSUNG-SGH-I747\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S4 (US models)\"," +
			"\"models\": [\"SCH-I545\", \"SHV-E330\", \"SCH-R970\", \"SCH-R970\", \"GT-I9508\", \"SGH-M919\", \"SCH-I959\"," +
				"\"GT-I9502\", \"GT-I9500\", \"SM-G730\"," +
				"\"GT-I9195\",  \"GT-I9500\",  \"GT-I9190\",  \"SPH-L720T\",  \"GT-I9295\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S4 (EU models)\"," +
			"\"models\": [\"GT-I9505\", \"GT-I9515\"," +
				"\"SAMSUNG-SGH-I337\", \"GT-I9507\",  \"SGH-I337\",  \"SAMSUNG-SGH-I537\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S5\"," +
			"\"models\": [\"SM-G900\", \"SAMSUNG-SM-G900\"," +
				"\"SM-G906\",  \"SM-G901\",  \"SAMSUNG-SM-G870\",  \"SM-G903\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note 10.1\"," +
			"\"models\": [\"SM-P600\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note 8.0\"," +
			"\"models\": [\"GT-N5110\", \"SGH-I467\", \"GT-N5100\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +
		
		"{" +
			"\"name\": \"Samsung Galaxy Young\"," +
			"\"models\": [\"GT-S5360L\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +
		
		"{" +
			"\"name\": \"Samsung Nexus S\"," +
			"\"models\": [\"Nexus S\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +
		
		"{" +
			"\"name\": \"Samsung Galaxy Nexus\"," +
			"\"models\": [\"Galaxy Nexus\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +
		
		"{" +
			"\"name\": \"Samsung Nexus 10 tablet\"," +
			"\"models\": [\"Nexus 10\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +
		
		"{" +
			"\"name\": \"Samsung Galaxy Note 2\"," +
			"\"models\": [\"SCH-I605\", \"GT-N7100\",  \"GT-N7105\",  \"SHV-E250L\",  \"SGH-I317M\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +
		
		"{" +
			"\"name\": \"Samsung Galaxy Core Prime\"," +
			"\"models\": [\"SM-G360H\", \"SM-G360V\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +
		
		"{" +
			"\"name\": \"Samsung Galaxy Note 4\"," +
			"\"models\": [\"SM-N910\", \"SAMSUNG-SM-N910\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +
		
		"{" +
			"\"name\": \"Samsung Galaxy Tab 2 7.0\"," +
			"\"models\": [\"GT-P3110\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 2 10.1\"," +
			"\"models\": [\"GT-P5110\", \"SCH-I915\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy W\"," +
			"\"models\": [\"GT-I8150\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy A3\"," +
			"\"models\": [\"SM-A300\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S5 Mini\"," +
			"\"models\": [\"SM-G800\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note 3\"," +
			"\"models\": [\"SM-N900\", \"SM-N9005\", \"SAMSUNG-SM-N900\", \"SM-N750\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 4 7.0\"," +
			"\"models\": [\"SM-T230\", \"SM-T231\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
				+ "\"audioConnectionParams\" : {"
					+ "\"samplesPerBit\": 12,"
					+ "\"sendNonSymmetric\": true"
				+ "}"
			+ "}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note 8.0\"," +
			"\"models\": [\"GT-N5110\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Ace S5830\"," +
			"\"models\": [\"GT-S5830\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 4 8.0\"," +
			"\"models\": [\"SM-T337V\", \"SM-T335\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S6 edge\"," +
			"\"models\": [\"SAMSUNG-SM-G925\",  \"SM-G925\",  \"SM-G928\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note Pro 12.2\"," +
			"\"models\": [\"SM-P900\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S6\"," +
			"\"models\": [\"SM-G920\",  \"SAMSUNG-SM-G920\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung S Advance\"," +
			"\"models\": [\"GT-I9070\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Young 2\"," +
			"\"models\": [\"SM-G130H\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 3 10.1\"," +
			"\"models\": [\"GT-P5210\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note\"," +
			"\"models\": [\"GT-N7000\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy J1\"," +
			"\"models\": [\"SM-J100\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab S 8.4\"," +
			"\"models\": [\"SM-T700\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 4 10.1\"," +
			"\"models\": [\"SM-T537V\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 10.1\"," +
			"\"models\": [\"GT-N8020\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note Edge\"," +
			"\"models\": [\"SM-N915\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note 5\"," +
			"\"models\": [\"SM-N920\", \"SAMSUNG-SM-N920\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 3 8.0\"," +
			"\"models\": [\"SM-T310\",  \"SM-T311\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Axiom\"," +
			"\"models\": [\"SCH-R830\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Grand Prime\"," +
			"\"models\": [\"SM-G530\", \"SM-G531\", \"SM-S920\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab S 10.5\"," +
			"\"models\": [\"SM-T807\",  \"SM-T817\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S3 Mini\"," +
			"\"models\": [\"SAMSUNG-SM-G730A\",  \"GT-I8190\",  \"GT-I8200N\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
				+ "\"audioConnectionParams\" : {"
					+ "\"samplesPerBit\": 8"
				+ "}"
			+ "}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Player 4\"," +
			"\"models\": [\"YP-G1\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
				+ "\"audioConnectionParams\" : {"
					+ "\"samplesPerBit\": 10"
				+ "}"
			+ "}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Note 5\"," +
			"\"models\": [\"SM-N920T\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Galaxy Tab S 10.5\"," +
			"\"models\": [\"SAMSUNG-SM-T807\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Grand Neo\"," +
			"\"models\": [\"GT-I9060\", \"GT-I9082\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy V\"," +
			"\"models\": [\"SM-G313HZ\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Ace 4\"," +
			"\"models\": [\"SM-G313MU\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 3 Lite 7.0\"," +
			"\"models\": [\"SM-T110\" ]," +
			"\"configuration\": {" +
				"\"alwaysHaveAudioFocus\": true," +
				"\"userMessage\": \"This device (Samsung Galaxy Tab 3 Lite) can take a long time to connect, up to 30 seconds, please be patient.\"," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 24,"
					+ "\"sendNonSymmetric\": true"
				+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Trend\"," +
			"\"models\": [\"GT-S7560\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab A 9.7\"," +
			"\"models\": [\"SM-T550\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy A5\"," +
			"\"models\": [\"SM-A500\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab 4 8.0\"," +
			"\"models\": [\"SM-T330\", \"SM-T332\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12,"
					+ "\"sendNonSymmetric\": true"
				+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S6 Active\"," +
			"\"models\": [\"SAMSUNG-SM-G890\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Avant\"," +
			"\"models\": [\"SM-G386\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Tab A 8.0\"," +
			"\"models\": [\"SM-T350\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Grand 2\"," +
			"\"models\": [\"SM-G7102\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Galaxy Tab S 8.4\"," +
			"\"models\": [\"SM-T320\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Galaxy Tab E 9.6\"," +
			"\"models\": [\"SM-T567\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Alpha\"," +
			"\"models\": [\"SM-G850\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy Win\"," +
			"\"models\": [\"GT-S7562\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S Duos\"," +
			"\"models\": [\"GT-S7562\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy S7\"," +
			"\"models\": [\"SM-G935\", \"SM-G930\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung J1 Ace\"," +
			"\"models\": [\"SM-J110\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Galaxy Tab S2 9.7\"," +
			"\"models\": [\"SM-T815Y\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Galaxy Tab 3 7.0\"," +
			"\"models\": [\"SM-T210\",  \"SAMSUNG-SM-T217\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {"
					+ "\"sendNonSymmetric\": true,"
					+ "\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Samsung Galaxy J7\"," +
			"\"models\": [\"SM-J700\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Nexus 4\"," +
			"\"models\": [\"Nexus 4\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
				+ "\"audioConnectionParams\" : {"
					+ "\"samplesPerBit\": 20"
				+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Nexus 5\"," +
			"\"models\": [\"Nexus 5\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
				+ "\"audioConnectionParams\" : {"
					+ "\"samplesPerBit\": 8"
				+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Optimus L5\"," +
			"\"models\": [\"LG-E612\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
				+ "\"audioConnectionParams\" : {"
					+ "\"samplesPerBit\": 12"
				+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG G2\"," +
			"\"models\": [\"LG-D800\", \"VS980 4G\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG G Flex\"," +
			"\"models\": [\"LG-D958\", \"LG-LS995\", \"LG-D955\", \"LG-D959\", \"LG-D950\", \"LG-F340\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Optimus L3 II Dual\"," +
			"\"models\": [\"LG-E435f\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG G Pad\"," +
			"\"models\": [\"VK810 4G\", \"LG-V510\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG G3\"," +
			"\"models\": [\"LG-D850\", \"LG-D852\", \"LG-D855\", \"VS985 4G\", \"LGUS990\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Optimus G\"," +
			"\"models\": [\"LG-E973\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Optimus G Pro\"," +
			"\"models\": [\"LG-E980\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Optimus Dynamic II\"," +
			"\"models\": [\"LGL39C\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG G3 Vigor\"," +
			"\"models\": [\"LGLS885\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 24" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Sunset\"," +
			"\"models\": [\"LGL33L\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG G4\"," +
			"\"models\": [\"LGLS991\", \"VS986\", \"LG-H815\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Optimus Exceed 2\"," +
			"\"models\": [\"LG-VS450PP\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Optimus Fuel\"," +
			"\"models\": [\"LGL34C\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Escape 2\"," +
			"\"models\": [\"LG-H443\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Optimus L9\"," +
			"\"models\": [\"LG-P760\", \"LG-P778\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"LG Sprint H440\"," +
			"\"models\": [\"LG H440N\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +


		"{" +
			"\"name\": \"Motorola TC55\"," +
			"\"models\": [\"TC55\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola MOTO E\"," +
			"\"models\": [\"XT1022\", \"XT1021\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola MOTO G\"," +
			"\"models\": [\"XT1032\", \"XT1039\", \"XT1034\", \"XT1068\", \"XT1031\", \"XT1033\", \"XT1063\", \"XT1040\", \"XT1028\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola MOTO X\"," +
			"\"models\": [\"XT1049\", \"XT1096\", \"XT1097\", \"XT1052\", \"XT1058\", \"XT1060\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola Droid Ultra\"," +
			"\"models\": [\"XT1080\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola Droid Turbo\"," +
			"\"models\": [\"XT1254\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola XT626\"," +
			"\"models\": [\"XT626\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola Nexus 6\"," +
			"\"models\": [\"Nexus 6\", \"Nexus6\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola Moto G2\"," +
			"\"models\": [\"XT1068\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola Droid\"," +
			"\"models\": [\"DROID RAZR\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola Moto G3\"," +
			"\"models\": [\"MotoG3\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola Droid RAZR M\"," +
			"\"models\": [\"XT907\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola MOTO E2\"," +
			"\"models\": [\"MotoE2\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola ATRIX 2\"," +
			"\"models\": [\"MB865\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola MOTO X\"," +
			"\"models\": [\"XT1575\", \"XT1095\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola DROID Turbo 2\"," +
			"\"models\": [\"XT1585\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Motorola Droid RAZR D\"," +
			"\"models\": [\"XT919\", \"XT915\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +


		"{" +
			"\"name\": \"Sony Xperia Tablet Z\"," +
			"\"models\": [\"SGP311\" ]," +
			"\"configuration\": {" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia U\"," +
			"\"models\": [\"ST25i\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 24" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia S\"," +
			"\"models\": [\"LT26i\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Z3 Compact\"," +
			"\"models\": [\"D5833\", \"D5803\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia M\"," +
			"\"models\": [\"C1905\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Z2\"," +
			"\"models\": [\"D6503\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Z1\"," +
			"\"models\": [\"C6903\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Z1 Compact\"," +
			"\"models\": [\"Xperia Z1 Compact\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
				+ "\"audioConnectionParams\" : {"
					+ "\"sampleRate\": 44100,"
					+ "\"samplesPerBit\": 48"
				+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Sola\"," +
			"\"models\": [\"MT27i\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia M2\"," +
			"\"models\": [\"D2306\", \"D2406\", \"D2303\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia L\"," +
			"\"models\": [\"C2105\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Z5 Compact\"," +
			"\"models\": [\"E5823\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia E3 Dual\"," +
			"\"models\": [\"D2212\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Z3\"," +
			"\"models\": [\"D6603\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia C\"," +
			"\"models\": [\"C2305\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia SP\"," +
			"\"models\": [\"C5303\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia E4 Dual\"," +
			"\"models\": [\"E2124\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia M4 Aqua\"," +
			"\"models\": [\"E2303\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Z5\"," +
			"\"models\": [\"E6653\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sony Xperia Z\"," +
			"\"models\": [\"C6602\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,   " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC D610x\"," +
			"\"models\": [\"HTC_D610x\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC M8x\"," +
			"\"models\": [\"HTC_M8x\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC Desire HD\"," +
			"\"models\": [\"Desire HD\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false," +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC Desire 500\"," +
			"\"models\": [\"HTC_Desire_500\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC One X\"," +
			"\"models\": [\"HTC One X\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC One\"," +
			"\"models\": [\"HTC One\", \"HTCONE\", \"HTC_0P6B6\"   ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC Desire 510\"," +
			"\"models\": [\"HTC Desire 510\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC Droid Incredible 2\"," +
			"\"models\": [\"ADR6350\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC Explorer A310e\"," +
			"\"models\": [\"HTC Explorer A310e\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC One M8\"," +
			"\"models\": [\"HTC6525LVW\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC Nexus 9\"," +
			"\"models\": [\"Nexus 9\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC Droid DNA\"," +
			"\"models\": [\"HTC6435LVW\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"HTC Desire 626\"," +
			"\"models\": [\"HTC Desire 626\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ASUS K00Y\"," +
			"\"models\": [\"K00Y\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
				+ "\"audioConnectionParams\" : {"
					+ "\"samplesPerBit\": 8"
				+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ASUS Google Nexus 7\"," +
			"\"models\": [\"Nexus 7\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ASUS Zenphone 6\"," +
			"\"models\": [\"ASUS_T00\", \"ASUS_Z002\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ASUS Zenphone 2\"," +
			"\"models\": [\"ASUS_Z00AD\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ASUS ZenPad S 8.0\"," +
			"\"models\": [\"P01MA\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ASUS ZenPhone C\"," +
			"\"models\": [\"ASUS_Z007\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ASUS MoMO Pad Smart\"," +
			"\"models\": [\"ME301T\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Foxconn Smart503\"," +
			"\"models\": [\"Smart503\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
					+ "\"audioConnectionParams\" : {"
						+ "\"sampleRate\": 44100,"
						+ "\"samplesPerBit\": 48"
					+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Xiaomi 2013023\"," +
			"\"models\": [\"2013023\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
					+ "\"audioConnectionParams\" : {"
						+ "\"samplesPerBit\": 72"
					+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Xiaomi Mi 2S\"," +
			"\"models\": [\"MI 2S\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Xiaomi 2014817\"," +
			"\"models\": [\"2014817\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 48" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Xiaomi Redmi Note\"," +
			"\"models\": [\"HM NOTE 1\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Xiaomi Mi Note\"," +
			"\"models\": [\"MI NOTE LTE\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Xiaomi Mi 4\"," +
			"\"models\": [\"Mi 4i\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Xiaomi Mi 4c\"," +
			"\"models\": [\"Mi-4c\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Acer Liquid Z200\"," +
			"\"models\": [\"Z200\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Acer Iconia Tab 10\"," +
			"\"models\": [\"A3-A20\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Honor 6\"," +
			"\"models\": [\"H60-L04\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Ascend Y300\"," +
			"\"models\": [\"HUAWEI Y300\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Ascend Y330\"," +
			"\"models\": [\"HUAWEI Y330\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Ascend Mate 2\"," +
			"\"models\": [\"MT2L03\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Y320\"," +
			"\"models\": [\"HUAWEI Y320-U351\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei P8lite\"," +
			"\"models\": [\"ALE-L21\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Honor 4X\"," +
			"\"models\": [\"Che1-L04\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 72" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Mate S\"," +
			"\"models\": [\"HUAWEI CRR-L09\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
					+ "\"audioConnectionParams\" : {"
						+ "\"sampleRate\": 44100,"
						+ "\"samplesPerBit\": 10"
					+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Honor 3X\"," +
			"\"models\": [\"HUAWEI G750-T00\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
					+ "\"audioConnectionParams\" : {"
						+ "\"samplesPerBit\": 16"
					+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Huawei Honor 7\"," +
			"\"models\": [\"PLK-L01\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
					+ "\"audioConnectionParams\" : {"
						+ "\"samplesPerBit\": 10"
					+ "}" +
			"}" +
		"}," +


		"{" +
			"\"name\": \"OnePlus One\"," +
			"\"models\": [\"A0001\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Micromax Bolt\"," +
			"\"models\": [\"Micromax AQ4501\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Yota Phone 2\"," +
			"\"models\": [\"YD201\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Alps M8\"," +
			"\"models\": [\"M8\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ARK Benefit M4\"," +
			"\"models\": [\"ARK_Benefit_M4\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Смартфон QUMO Quest 354\"," +
			"\"models\": [\"QUMO_Quest_354\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ZTE Blade L2 Plus\"," +
			"\"models\": [\"Blade L2 Plus\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ZTE Majesty\"," +
			"\"models\": [\"Z796C\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"ZTE Blade S6\"," +
			"\"models\": [\"Blade S6\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
					+ "\"audioConnectionParams\" : {"
						+ "\"sampleRate\": 44100,"
						+ "\"samplesPerBit\": 8"
					+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Archos 50 Helium Plus\"," +
			"\"models\": [\"Archos 50 Helium Plus\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"SkyWorth Genesis Tablet\"," +
			"\"models\": [\"GT-7326\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 20" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Avvio 793\"," +
			"\"models\": [\"Avvio_793\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sharp AQUOS 306SH\"," +
			"\"models\": [\"306SH\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Infinix X507\"," +
			"\"models\": [\"Infinix X507\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true, " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Sonim XP7700\"," +
			"\"models\": [\"XP7700\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,"
					+ "\"audioConnectionParams\" : {"
						+ "\"samplesPerBit\": 8"
					+ "}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Blu Studio Energy 2\"," +
			"\"models\": [\"STUDIO ENERGY 2\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Blu Advance 4.0\"," +
			"\"models\": [\"BLU ADVANCE 4.0\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Elephone P3000S\"," +
			"\"models\": [\"Elephone_P3000S\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Blackberry Leap\"," +
			"\"models\": [\"Leap\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Meizu MX5\"," +
			"\"models\": [\"MX5\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Lenovo A7000-a\"," +
			"\"models\": [\"Lenovo A7000-a\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Lenovo Vibe P1\"," +
			"\"models\": [\"Lenovo P1ma40\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Lenovo IdeaTab A2107\"," +
			"\"models\": [\"IdeaTab A2107A-F\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"userMessage\": \"This device (Lenovo IdeaTab) requires an audio plug adapter. Please contact Acme Reader support at support@acme-reader.example for details.\"," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36," +
					"\"numInputBuffers\": 2," +
					"\"inputBufferSize\": 512," +
					"\"numOutputBuffers\": 2," +
					"\"outputBufferSize\": 512," +
					"\"sampleAveragingPeriod1\": 5," +
					"\"sampleAveragingPeriod2\": 3" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Lenovo K900\"," +
			"\"models\": [\"Lenovo K900_ROW\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Gionee Pioneer P2\"," +
			"\"models\": [\"P2\" ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 48000," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Haier Smartfren Andromax AD681H\"," +
			"\"models\": [\"Smartfren Andromax AD681H\" ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 10" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Spreadtrum mini G900\"," +
			"\"models\": [\"mini G900\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true," +
				"\"userMessage\": \"This device (Spreadtrum mini G900) requires an audio plug adapter. Please contact Acme Reader support at support@acme-reader.example for details.\"," +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Panasonic SP01\"," +
			"\"models\": [\"SP01\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Kyocera Brigadier\"," +
			"\"models\": [\"E6782\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,  " +
				"\"audioConnectionParams\" : {" +
					"\"sampleRate\": 44100," +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Infocus M2\"," +
			"\"models\": [\"InFocus M2_3G\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 20" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Vodaphone Smart Speed 6\"," +
			"\"models\": [\"VF-795\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 36" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"CloudFone Excite\"," +
			"\"models\": [\"ExciteC\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Verizon Ellipsis 7\"," +
			"\"models\": [\"QMV7B\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 12" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Nvidia SHIELD Tablet\"," +
			"\"models\": [\"SHIELD Tablet\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": false,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 8" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Tecno Phantom Z\"," +
			"\"models\": [\"TECNO-A7\"  ]," +
			"\"configuration\": {" +
				"\"jackOnTop\": true,  " +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"SMIG\"," +
			"\"models\": [\"SMIG\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}," +

		"{" +
			"\"name\": \"Dragon Touch M7\"," +
			"\"models\": [\"M7\"  ]," +
			"\"configuration\": {" +
				"\"audioConnectionParams\" : {" +
					"\"samplesPerBit\": 16" +
				"}" +
			"}" +
		"}" +
	"]" +
"}");
			// Gson.fromJson reads the whole reader and builds the list with devices kept in the
			// order written above.
			return gson.fromJson(r, DeviceInfoList.class);
		} catch (JsonSyntaxException e) {
			// A syntax error anywhere in the table is logged with an empty tag and the whole table
			// is lost, not just the bad entry.
			Log.e("", "getCompiledInDevices: While parsing", e);
			// Null tells callers no compiled-in list could be parsed.
			return null;
		} finally {
			// The null check covers the case where the reader was never created; the reader is
			// closed whether parsing succeeded or threw.
			if (r != null)
				Util.silentClose(r);
		}
	}
	
	/**
	 * Finds the record for Build.MODEL in two passes: every exact match across the whole list is
	 * tried before any prefix match, so an exact entry late in the list beats a prefix entry near
	 * the top. Returns null when neither pass matches. The source label only appears in log text.
	 */
	private static DeviceInfo findDeviceInList(String source, DeviceInfoList list) {
		// Comparisons use String.equals and startsWith, so they are case-sensitive.
		String model = Build.MODEL;
		for (DeviceInfo i : list.devices) {
			// Validation runs only in the first pass and only on entries reached before an exact
			// match returns; a failure is logged and the entry can still be matched.
			String m = i.validate();
			if (m != null) {
				Log.e("", "Bad device info from " + source + ": " + i.name + ": " + m);
			}
			// An entry with its model listed twice matches on the first occurrence; the duplicate
			// changes nothing.
			for (String candidate : i.models)
				if (model.equals(candidate))
					return i;
		}
		// Prefix pass: a model such as "ABC-123X" with no exact entry matches a candidate
		// "ABC-123"; the first entry in list order whose candidate is a prefix wins, even if a
		// later candidate is longer.
		for (DeviceInfo i : list.devices) {
			for (String candidate : i.models)
				if (model.startsWith(candidate))
					return i;
		}
		// Null here means no exact or prefix match in the given list.
		return null;
	}
	
	private static final boolean DEBUG_DONT_LOAD_FROM_SERVER = false;
	private static final boolean DEBUG_DONT_FIND_LOCAL = false;
	
	private static final boolean DEBUG_ALWAYS_SEND_FIRST_CONNECTION = false;
	private static final boolean DEBUG_REMOVE_PREFERENCES_IN_INIT = false;
	
	private static final boolean DEBUG_LOG = false;
	
	// ***** Things to call early on *****

	public static void init(Ugi u, boolean allowServerLoad) {
		// Must run before any method that reads preferences, because getPreferences reaches the
		// context through this field.
		ugi = u;

		// Logs the model string the lookup will match and the platform API level once at startup.
		Jni.log("Model: " + Build.MODEL + ", API level: " + Build.VERSION.SDK_INT);
		logPreferences("init()");

		// Startup allows the compiled-in table; the caller decides whether a server fetch may
		// follow.
		determineDeviceInfo(true, allowServerLoad);
	}
	
	/**
	 * Rebuilds theDeviceInfo from scratch: saved copy first, then the compiled-in table if
	 * considerLocal, then an emulator placeholder, and finally a server fetch if allowServerLoad
	 * and no fetch has completed before. resetPreferences drives it with different flag pairs to
	 * move between sources. Anything found without the server is saved with source Local.
	 */
	private static void determineDeviceInfo(boolean considerLocal, boolean allowServerLoad) {
		// Cleared first so an earlier answer cannot survive if every step below finds nothing.
		theDeviceInfo = null;
		
		// Needs init to have set ugi, since getPreferences goes through it.
		SharedPreferences p = getPreferences();
		// The JSON text written by saveDeviceInfo; null when nothing has been saved or after
		// deletePreferences.
		String saved = p.getString(DEVICE_INFO_KEY, null);
		if (saved != null) {
			// The stored int is turned back into the enum; a missing key reads as 0 and goes
			// through fromInt like any other value.
			Ugi.AudioConfigurationSource cfgSource = Ugi.AudioConfigurationSource.fromInt(p.getInt(INFO_SOURCE_KEY, 0));
			// For a Local source the table is consulted again so changes to the compiled-in
			// entries take effect over the saved copy; if the model has since left the table, the
			// saved copy below is used.
			if (cfgSource == Ugi.AudioConfigurationSource.Local) {
				// Make sure local settings are still there
				theDeviceInfo = findDeviceInList("compiled-in", getCompiledInDevices());
			}
			
			// Reached for Server or AutoConfig sources, or when a Local re-lookup found nothing.
			if (theDeviceInfo == null) {
				// Not using local version, use saved one
				Gson gson = new Gson();
				// Restores the record exactly as saveDeviceInfo serialized it, including any
				// parameters written by auto-configuration.
				theDeviceInfo = gson.fromJson(saved, DeviceInfo.class);
			}
		}
		
		// Reached only when nothing was saved, since a saved string always yields a record above.
		if (theDeviceInfo == null) {
			// False when resetPreferences moves away from the local table, so the table is skipped
			// even if it lists this model.
			if (considerLocal)
				// Next check compiled local settings
				theDeviceInfo = findDeviceInList("compiled-in", getCompiledInDevices());
			
			// If an emulator, fill in a fake device info record
			if (Jni.isEmulator && theDeviceInfo == null) {
				// The placeholder has a default DeviceConfiguration and lists the current model,
				// so a later findDeviceInList is not involved and toString has a models list to
				// count.
				theDeviceInfo = new DeviceInfo();
				theDeviceInfo.configuration = new DeviceConfiguration();
				theDeviceInfo.models = new ArrayList<>();
				theDeviceInfo.models.add(Build.MODEL);
				// The name embeds the current time, so each placeholder created differs; after
				// saving as Local, a later start fails the table lookup and falls back to this
				// saved copy.
				theDeviceInfo.name = "Emulator " + new Date().toString();
			}
			
			// A record from the table or an emulator placeholder is persisted with source Local so
			// the next start reads it from the saved copy.
			if (theDeviceInfo != null) {
				// Found it, save it
				saveDeviceInfo(Ugi.AudioConfigurationSource.Local);
			}
			else {
				// Trace for an unknown model: on the first start the flag is set and a fetch is
				// scheduled; once a response arrives with no match, the list-loaded key is true
				// and the record key is removed, so the next start finds nothing saved, fails the
				// table, skips this branch and leaves theDeviceInfo null.
				if (allowServerLoad && !p.getBoolean(LIST_LOADED_FROM_SERVER_KEY, false)) {
					// Set before scheduling so a getDeviceInfo call made straight after init
					// already sees a fetch in progress and waits.
					loadingFromServerFlag = true;
					loadDevicesFromServer();
				}
			}
		}
	}

	// ***** Query and update *****
	
	private static void saveDeviceInfo(Ugi.AudioConfigurationSource cfgSource) {
		// Edits are batched in one editor and committed by the apply at the end.
		SharedPreferences.Editor e = getPreferences().edit();
		// A null record removes the stored JSON rather than storing "null", so determineDeviceInfo
		// later treats it as nothing saved.
		if (theDeviceInfo != null) {
			// Convert to JSON representation
			Gson gson = new Gson();
			// Gson serializes the public fields by name, the same form determineDeviceInfo parses
			// back.
			String s = gson.toJson(theDeviceInfo);
			e.putString(DEVICE_INFO_KEY, s);
		} else
			e.remove(DEVICE_INFO_KEY);
		// The source is written even when the record was removed, so after a server reply with no
		// match getAudioConfigurationSource reports Server with no record saved. apply updates the
		// in-memory preferences at once and writes to disk in the background.
		e.putInt(INFO_SOURCE_KEY, cfgSource.getInt()).apply();
		logPreferences("saveDeviceInfo(" + cfgSource + ")");
	}

	/**
	 * Schedules a fetch of the server's device list on the main thread. Every path through the
	 * scheduled task clears loadingFromServerFlag and wakes waiters, which getDeviceInfo relies on
	 * to finish. A failed request leaves the list-loaded key unset, so a later determineDeviceInfo
	 * with server loading allowed tries again.
	 */
	private static void loadDevicesFromServer() {
		// Run on the main thread after a short delay
		Util.runOnMainThreadDelayed(10, new Runnable() {
			@Override
			public void run() {
				// The configuration delegate can veto the fetch; the else branch below still
				// releases any waiters.
				if (ugi.getConfigurationDelegate().getCheckServerForUnknownDevices()) {
					// The model is passed through UgiServer.urlEncode before being appended, so
					// spaces and other reserved characters in Build.MODEL do not break the query
					// string.
					String url = "/firmware/devices?platform=android&model=" + UgiServer.urlEncode(Build.MODEL);
					// The reply is parsed into the same DeviceInfoList shape as the compiled-in
					// table, so findDeviceInList treats both alike.
					UgiServer.getSingleton().apiGet(url, DeviceInfoList.class, new UgiServer.ApiJsonCompletion<DeviceInfoList>() {
						@Override
						public void exec(DeviceInfoList response, int statusCode) {
							// A null response means the request or its parsing failed; only the
							// status code is logged and no preference changes.
							if (response == null)
								// Error in http get
								Jni.log("Cannot load device list from server: " + statusCode);
							else {
								// Either null or the device info
								theDeviceInfo = findDeviceInList("server", response);
		
								// Don't try again in the future
								SharedPreferences.Editor e = getPreferences().edit();
								// Set after any non-null reply, matched or not, which is what
								// stops repeated fetches for a model the server does not list.
								e.putBoolean(LIST_LOADED_FROM_SERVER_KEY, true).apply();
		
								// Saves with source Server, removing the stored record when the
								// server list had no match.
								saveDeviceInfo(Ugi.AudioConfigurationSource.Server);
							}
							
							// The flag is cleared only after theDeviceInfo is assigned and saved,
							// so a woken waiter reads the new value.
							synchronized (loadingFromServerMontior) {
								loadingFromServerFlag = false;
								loadingFromServerMontior.notifyAll();
							}
						}
					});
				}
				else {
					// Without this, a getDeviceInfo caller waiting on the flag would never be
					// released when the delegate disables server checks.
					synchronized (loadingFromServerMontior) {
						loadingFromServerFlag = false;
						loadingFromServerMontior.notifyAll();
					}
				}
			}
		});
	}
	
	// ***** For external use *****

	/**
	 * Method for use once loading has finished.
	 * Returns null if not found.
	 */
	public static DeviceInfo getDeviceInfoAfterLoaded() {
		// Returns whatever is current without waiting, so during a server fetch this may be null
		// even though a record is about to arrive.
		return theDeviceInfo;
	}
	
	/**
	 * Callback for getDeviceInfo; weWaited is false when it ran at once on the caller's thread and
	 * true when it ran on the main thread after a server fetch ended.
	 */
	public static interface GetDeviceInfoCompletion {
		void exec(DeviceInfo deviceInfo, boolean weWaited);
	}
	
	/**
	 * Method that waits when needed until
	 * the device info has been loaded.
	 */
	public static boolean getDeviceInfo(final GetDeviceInfoCompletion completion) {
		// With no fetch pending, the completion runs synchronously on the calling thread and false
		// is returned, telling the caller it has already run.
		if (!loadingFromServerFlag) {
			completion.exec(theDeviceInfo, false);
			return false;
		}
		else {
			// The wait happens on a background thread so the main thread, which runs the server
			// callback that clears the flag, is never blocked.
			Util.runInBackground(new Runnable() {
				@Override
				public void run() {
					// The loop rechecks the flag after every return from wait, covering spurious
					// wakeups and interrupts as well as real notifications.
					while (true) {
						try {
							synchronized (loadingFromServerMontior) {
								// The flag is checked under the monitor, so a notify sent before
								// this point is never waited for.
								if (loadingFromServerFlag)
									loadingFromServerMontior.wait();
							}
						} catch (InterruptedException e) {
							// An interrupt is only logged; the loop goes round and waits again
							// while the fetch is still pending.
							Log.e("", "Interrupted while waiting in getDeviceInfo");
						}
						// Read outside the lock; the loop exits only once the server callback, or
						// the skipped-fetch branch, has cleared the flag.
						if (!loadingFromServerFlag)
							break;
					}
					// The completion is posted to the main thread, so on this path it never runs
					// on the waiting thread.
					Util.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							completion.exec(theDeviceInfo, true);
						}
					});
				}
			});
			// True tells the caller the completion will run later.
			return true;
		}
	}
	
	// ***** For auto configuration *****

	public static void setAudioConfigurationFromAutoConfig(Ugi u, boolean success, AudioConnectionParams params, int elapsed) {
		// A null result from auto-configuration is replaced by default parameters so a record is
		// still saved.
		if (params == null)
			params = new AudioConnectionParams();
		
		// Fill in a fake device info record
		if (theDeviceInfo == null) {
			// Placeholder used when no source produced a record; unlike the emulator case its name
			// starts with "Unknown", and it lists the current model.
			theDeviceInfo = new DeviceInfo();
			theDeviceInfo.configuration = new DeviceConfiguration();
			theDeviceInfo.models = new ArrayList<>();
			theDeviceInfo.models.add(Build.MODEL);
			theDeviceInfo.name = "Unknown " + new Date().toString();
		}
		
		// Replaces the whole parameter object in the configuration; other configuration fields of
		// an existing record stay as they were.
		theDeviceInfo.configuration.setAudioConnectionParams(params);
		
		// Saved as AutoConfig whether or not the run succeeded; success only travels in the
		// report.
		saveDeviceInfo(Ugi.AudioConfigurationSource.AutoConfig);
		// The report is sent after saving, so the deviceInfo it carries already holds the new
		// parameters.
		reportAutoConfig(u, success, elapsed);
	}
	
	/**
	 * Plain holder filled by reportAutoConfig and handed to apiPost; fields left unset keep their
	 * defaults, such as serialNumber staying 0.
	 */
	private static class AutoConfigReport {
		boolean success;
		boolean volumeAtMaximum;
		boolean failedSettingVolume;
		boolean successSettingVolume;
		/**
		 * Refers to the live theDeviceInfo record, not a copy taken at report time.
		 */
		DeviceInfo deviceInfo;
		String androidManufacturer;
		String androidProduct;
		String androidBrand;
		String androidDevice;
		int serialNumber;
		/**
		 * Holds the sample rate of a freshly built AudioConnectionParams, not the rate chosen by
		 * auto-configuration.
		 */
		int defaultSampleRate;
		int apiLevel;
		String sdkVersion;
		String firmwareVersion;
		int hardwareRevision;
		Date date;
		/**
		 * Copied unchanged from the elapsed argument of setAudioConfigurationFromAutoConfig.
		 */
		int elapsedSeconds;
	}
	
	/**
	 * Posts one auto-configuration report when the delegate allows it; otherwise only logs that
	 * nothing was sent. The response is ignored, so a failed post is not retried.
	 */
	private static void reportAutoConfig(Ugi u, boolean success, int elapsed) {
		if (u.getConfigurationDelegate().getSendFirstConnectionAndAutomaticConfigurationReports()) {
			AutoConfigReport p = new AutoConfigReport();
			// A new default params object is built just to read its default rate.
			p.defaultSampleRate = new AudioConnectionParams().getSampleRate();
			p.androidManufacturer = Build.MANUFACTURER;
			p.androidProduct = Build.PRODUCT;
			p.androidBrand = Build.BRAND;
			p.androidDevice = Build.DEVICE;
			p.deviceInfo = theDeviceInfo;
			p.success = success;
			p.apiLevel = Build.VERSION.SDK_INT;
			// Joins the three parts with dots, so major 1, minor 12 and build 3 give "1.12.3"; the
			// firmware string below is built the same way.
			p.sdkVersion = Integer.toString(u.getSdkVersionMajor()) + "." + Integer.toString(u.getSdkVersionMinor()) + "." + Integer.toString(u.getSdkVersionBuild());
			p.firmwareVersion = Integer.toString(u.getFirmwareVersionMajor()) + "." + Integer.toString(u.getFirmwareVersionMinor()) + "." + Integer.toString(u.getFirmwareVersionBuild());
			p.hardwareRevision = u.getReaderHardwareRevision();
			p.date = new Date();
			p.elapsedSeconds = elapsed;
			// The three volume flags are copied from Jni's static state at the moment of
			// reporting.
			p.volumeAtMaximum = Jni.volumeAtMaximum;
			p.failedSettingVolume = Jni.failedSettingVolume;
			p.successSettingVolume = Jni.successSettingVolume;
			
			// The reader serial number is included only when the delegate allows it; otherwise the
			// field stays 0.
			if (u.getConfigurationDelegate().getSendGrokkerSerialNumber()) {
				p.serialNumber = u.getReaderSerialNumber();
			}
			
			// The empty completion discards both the response and the status code.
			UgiServer.getSingleton().apiPost("/firmware/deviceAutoConfig", p, String.class, new UgiServer.ApiJsonCompletion<String>() {
				@Override
				public void exec(String response, int statusCode) {
				}
			});
		}
	    else Jni.log("Automatic configuration report not sent");
	}

	// ***** First connection report *****
	
	private static class FirstConnectionReport {
		/**
		 * The value matched against the device tables, sent alongside the raw Build fields below.
		 */
		String model;
		boolean volumeAtMaximum;
		boolean failedSettingVolume;
		boolean successSettingVolume;
		/**
		 * Taken from the Ugi object at report time rather than read from preferences here.
		 */
		Ugi.AudioConfigurationSource audioConfigurationSource;
		/**
		 * Refers to the current theDeviceInfo, which may be null when no source matched.
		 */
		DeviceInfo deviceInfo;
		String androidManufacturer;
		String androidProduct;
		String androidBrand;
		String androidDevice;
		/**
		 * Stays 0 unless the delegate allows sending the serial number.
		 */
		int serialNumber;
		int apiLevel;
		String sdkVersion;
		String firmwareVersion;
		int hardwareRevision;
		Date date;
	}
	
	// Report first connection
	public static void reportConnectedIfFirstConnection(final Ugi u) {
		// Both the first-connection report and the auto-configuration report are gated by the same
		// delegate setting.
		if (u.getConfigurationDelegate().getSendFirstConnectionAndAutomaticConfigurationReports()) {
			SharedPreferences p = getPreferences();
			// Defaults to false, so a fresh install or cleared preferences sends the report.
			boolean alreadyReported = p.getBoolean(CONNECTION_REPORTED_KEY, false);
	
			if (!alreadyReported) {
				// Filled the same way as the auto-configuration report, plus the model string and
				// the configuration source.
				FirstConnectionReport r = new FirstConnectionReport();
				r.model = Build.MODEL;
				r.audioConfigurationSource = u.getAudioConfigurationSource();
				r.androidManufacturer = Build.MANUFACTURER;
				r.androidProduct = Build.PRODUCT;
				r.androidBrand = Build.BRAND;
				r.androidDevice = Build.DEVICE;
				r.deviceInfo = theDeviceInfo;
				r.apiLevel = Build.VERSION.SDK_INT;
				// Major, minor and build joined with dots, as in reportAutoConfig; for example 2,
				// 0 and 15 give "2.0.15".
				r.sdkVersion = Integer.toString(u.getSdkVersionMajor()) + "." + Integer.toString(u.getSdkVersionMinor()) + "." + Integer.toString(u.getSdkVersionBuild());
				r.firmwareVersion = Integer.toString(u.getFirmwareVersionMajor()) + "." + Integer.toString(u.getFirmwareVersionMinor()) + "." + Integer.toString(u.getFirmwareVersionBuild());
				r.hardwareRevision = u.getReaderHardwareRevision();
				r.date = new Date();
				r.volumeAtMaximum = Jni.volumeAtMaximum;
				r.failedSettingVolume = Jni.failedSettingVolume;
				r.successSettingVolume = Jni.successSettingVolume;
				
				// Serial number sent only with the delegate's permission; otherwise it remains 0.
				if (u.getConfigurationDelegate().getSendGrokkerSerialNumber()) {
					r.serialNumber = u.getReaderSerialNumber();
				}
				UgiServer.getSingleton().apiPost("/firmware/deviceFirstConnection", r, String.class, new UgiServer.ApiJsonCompletion<String>() {
					@Override
					public void exec(String response, int statusCode) {
						// Only a 200 status marks the report as sent; any other status leaves the
						// key false so the next call posts again.
						if (statusCode == 200) {
							SharedPreferences.Editor e = getPreferences().edit();
							e.putBoolean(CONNECTION_REPORTED_KEY, true).apply();
						}
					}
				});
			}
		}
	}
	
	/**
	 * Reads the persisted flag on each call, defaulting to false when it was never set or
	 * preferences were deleted.
	 */
	public static boolean getConnectedOnce() {
		SharedPreferences p = getPreferences();
		boolean connectedOnce = p.getBoolean(CONNECTED_ONCE_KEY, false);
		return connectedOnce;
	}
	
	/**
	 * Persists the flag with apply; only deletePreferences removes it.
	 */
	public static void setConnectedOnce() {
		SharedPreferences.Editor e = getPreferences().edit();
		e.putBoolean(CONNECTED_ONCE_KEY, true).apply();
	}
	
	// ***** For everything *****
	
	private static void deletePreferences() {
		// Removes all five keys this class uses in a single edit committed by one apply.
		SharedPreferences.Editor e = getPreferences().edit();
		e.remove(DEVICE_INFO_KEY);
		e.remove(LIST_LOADED_FROM_SERVER_KEY);
		e.remove(INFO_SOURCE_KEY);
		e.remove(CONNECTION_REPORTED_KEY);
		e.remove(CONNECTED_ONCE_KEY);
		// apply makes the removals visible to later reads right away, which resetPreferences needs
		// before it calls determineDeviceInfo.
		e.apply();
	}
	
	/**
	 * Moves the stored source one step: Local goes to a server lookup, Server goes to neither
	 * table nor server so the record stays null, and any other source goes back to the compiled-in
	 * table with server fallback. The parameter shadows the static field; getPreferences still
	 * uses the static one set by init.
	 */
	public static void resetPreferences(Ugi ugi) {
		// The source must be read before deletePreferences, which removes the key it comes from.
		Ugi.AudioConfigurationSource cfgSource = Ugi.AudioConfigurationSource.fromInt(
						getPreferences().getInt(INFO_SOURCE_KEY, 0));
		// Clearing the list-loaded key is what lets the Local branch fetch from the server again.
		deletePreferences();
		if (cfgSource == Ugi.AudioConfigurationSource.Local) {
			// A single bit of the logging status decides whether these state messages are written.
			if ((ugi.getLoggingStatus() & 0x1000) != 0)
				Jni.log("STATE: resetPreferences: moving from local to server");
			// considerLocal false skips the table, so with nothing saved the only way to a record
			// is the server fetch, or the emulator placeholder.
			determineDeviceInfo(false, true);
		}
		else if (cfgSource == Ugi.AudioConfigurationSource.Server) {
			if ((ugi.getLoggingStatus() & 0x1000) != 0)
				Jni.log("STATE: resetPreferences: moving from server to auto-config");
			// Neither table nor server is tried, leaving theDeviceInfo null on a real device so
			// auto-configuration can supply parameters.
			determineDeviceInfo(false, false);
		}
		else {
			if ((ugi.getLoggingStatus() & 0x1000) != 0)
				Jni.log("STATE: resetPreferences: moving from auto-config to local");
			// Both lookups allowed, the same path init takes on a fresh install.
			determineDeviceInfo(true, true);
		}
	}
	
	/**
	 * Reads the stored source on each call; a missing key reads as 0 before fromInt converts it.
	 */
	public static Ugi.AudioConfigurationSource getAudioConfigurationSource() {
		SharedPreferences p = getPreferences();
		Ugi.AudioConfigurationSource cfgSource = Ugi.AudioConfigurationSource.fromInt(
				p.getInt(INFO_SOURCE_KEY, 0));
		return cfgSource;
	}
	
	private static SharedPreferences getPreferences() {
		// Mode 0 is Context.MODE_PRIVATE, so the file is private to the app; every key in this
		// class lives in this one preferences file.
		return ugi.getContext().getSharedPreferences("com.nordalio.discovergrok", 0);
	}
	
	private static void logPreferences(String where) {
	}
}
