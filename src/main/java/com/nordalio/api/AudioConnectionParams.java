/*
 * Holds the tunable settings of an audio link: samples per bit, sample rate, averaging periods,
 * buffer counts and sizes, and a debug mode. Loading the class reads the device's native output
 * frames per buffer and sample rate. The first constructor call turns those values into shared
 * static defaults, and every new instance copies them. Buffer sizes default to the device's frames
 * per buffer, and the rate is 48000 only when the device reports exactly 48000, otherwise 44100.
 */
package com.nordalio.api;

import android.util.Log;

public class AudioConnectionParams {

	/**
	 * getNumericValue gives each constant's position in table, so table[getNumericValue()] is the
	 * same constant; for example, FIRST_DATA maps to 3 and back.
	 */
	public enum DebugConnectionTypes {
		NONE, HANDSHAKE_1, HANDSHAKE_2, FIRST_DATA;

		int getNumericValue() {
			return this == HANDSHAKE_1 ? 1 : this == HANDSHAKE_2 ? 2 : this == FIRST_DATA ? 3 : 0;
		}

		static DebugConnectionTypes[] table = {NONE, HANDSHAKE_1, HANDSHAKE_2, FIRST_DATA};
	}

	private int samplesPerBit;
	public int getSamplesPerBit() {
		return samplesPerBit;
	}
	public void setSamplesPerBit(int samplesPerBit) {
		this.samplesPerBit = samplesPerBit;
	}
	private int sampleRate;
	public int getSampleRate() {
		return sampleRate;
	}
	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}
	private int sampleAveragingPeriod1;
	public int getSampleAveragingPeriod1() {
		return sampleAveragingPeriod1;
	}
	public void setSampleAveragingPeriod1(int sampleAveragingPeriod1) {
		this.sampleAveragingPeriod1 = sampleAveragingPeriod1;
	}
	private int sampleAveragingPeriod2;	
	public int getSampleAveragingPeriod2() {
		return sampleAveragingPeriod2;
	}
	public void setSampleAveragingPeriod2(int sampleAveragingPeriod2) {
		this.sampleAveragingPeriod2 = sampleAveragingPeriod2;
	}
	private boolean sendNonSymmetric;	
	public boolean getSendNonSymmetric() {
		return sendNonSymmetric;
	}
	public void setSendNonSymmetric(boolean sendNonSymmetric) {
		this.sendNonSymmetric = sendNonSymmetric;
	}

	private DebugConnectionTypes debugType;
	public DebugConnectionTypes getDebugType() {
		return debugType;
	}
	public void setDebugType(DebugConnectionTypes debugType) {
		this.debugType = debugType;
	}
	private int debugSampleCount;	
	public int getDebugSampleCount() {
		return debugSampleCount;
	}
	public void setDebugSampleCount(int debugSampleCount) {
		this.debugSampleCount = debugSampleCount;
	}

	/**
	 * Buffer counts and sizes have only debug-prefixed setters; the constructor fills them from
	 * the static defaults.
	 */
	private int numInputBuffers;
	public int getNumInputBuffers() {
		return numInputBuffers;
	}
	public void debugSetNumInputBuffers(int numInputBuffers) {
		this.numInputBuffers = numInputBuffers;
	}

	private int inputBufferSize;
	public int getInputBufferSize() {
		return inputBufferSize;
	}
	public void debugSetInputBufferSize(int inputBufferSize) {
		this.inputBufferSize = inputBufferSize;
	}

	private int numOutputBuffers;
	public int getNumOutputBuffers() {
		return numOutputBuffers;
	}
	public void debugSetNumOutputBuffers(int numOutputBuffers) {
		this.numOutputBuffers = numOutputBuffers;
	}

	private int outputBufferSize;
	public int getOutputBufferSize() {
		return outputBufferSize;
	}
	public void debugSetOutputBufferSize(int outputBufferSize) {
		this.outputBufferSize = outputBufferSize;
	}

	/**
	 * These stay zero until initDefaults runs, and the constructor checks whether
	 * defaultNumInputBuffers is still zero to decide if they need computing.
	 */
	private static int defaultSamplesPerBit;
	private static int defaultNumInputBuffers;
	private static int defaultInputBufferSize;
	private static int defaultNumOutputBuffers;
	private static int defaultOutputBufferSize;
	private static int defaultSampleRate;

	private static int api17outputSampleRate = 44100;

	private static int api17outputFramesPerBuffer = 512;

	// must follow the static field initializers so the queried values are not overwritten
	static {
		doInit();
	}

	/**
	 * Both properties are parsed as decimal strings, and a null or non-numeric value makes
	 * Integer.valueOf throw NumberFormatException, which is logged. Frames per buffer is assigned
	 * first, so a failure on the sample-rate read keeps the queried buffer size and only the rate
	 * stays at 44100.
	 */
	private static void doInit() {
		try {
			api17outputFramesPerBuffer = Integer.valueOf(Jni.audioManager.getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER"));
			api17outputSampleRate = Integer.valueOf(Jni.audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE"));
		}
		catch (RuntimeException x) {
			Log.e("", "doInit", x);
		}
	}

	/**
	 * For example, a device reporting 48000 Hz and 256 frames gets 48000 samples/s, 12 samples per
	 * bit, and one input and one output buffer of 256 frames each; a device reporting 96000 stays
	 * at 44100.
	 */
	private static void initDefaults() {
		
		defaultSampleRate = 44100;
		defaultSamplesPerBit = 12;
		defaultNumInputBuffers = 1;
		defaultInputBufferSize = api17outputFramesPerBuffer;
		defaultNumOutputBuffers = 1;
		defaultOutputBufferSize = defaultInputBufferSize;

		// use the device's native output rate when it is 48 kHz
		if (api17outputSampleRate == 48000)  defaultSampleRate = 48000;
		defaultSamplesPerBit = 12;
	}

	/**
	 * initDefaults sets defaultNumInputBuffers to 1, so it runs only on the first construction;
	 * averaging, non-symmetric sending and debug settings always start off.
	 */
	AudioConnectionParams() {

		// defaults are computed lazily on first construction
		if (defaultNumInputBuffers == 0) {
			initDefaults();
		}
			
		samplesPerBit = defaultSamplesPerBit;
		sampleRate = defaultSampleRate;
		sampleAveragingPeriod1 = 0;
		sampleAveragingPeriod2 = 0;
		sendNonSymmetric = false;
		debugType = DebugConnectionTypes.NONE;
		debugSampleCount = 0;
		numInputBuffers = defaultNumInputBuffers;
		inputBufferSize = defaultInputBufferSize;
		numOutputBuffers = defaultNumOutputBuffers;
		outputBufferSize = defaultOutputBufferSize;
	}

	@Override
	public String toString() {
		// The result starts with a comma and leaves out the debug fields;
		// DeviceConfiguration.toString places it inside parentheses.
		return ", samples/bit: " + samplesPerBit
				+ ", samples/second: " + sampleRate
				+ ", sample averaging: " + sampleAveragingPeriod1 + "/" + sampleAveragingPeriod2
				+ (sendNonSymmetric ? ", non-symmetric" : "")
				+ ", input buffers: " + numInputBuffers + "/" + inputBufferSize
				+ ", output buffers: " + numOutputBuffers + "/" + outputBufferSize
				;
	}

}
