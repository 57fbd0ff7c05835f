/*
 * Holds one set of settings for RFID inventory and locate operations: power, Q, session, memory
 * bank byte counts, per-read detail, sound, history and a select mask. Every field is final and is
 * set once from a Builder. Five presets are fetched through Jni when the class initializes, each
 * under an integer type code from 1 to 5, and INVENTORY_TYPE_MAP lists them so a Builder can start
 * from a code. Callers copy a preset or any configuration into a Builder, change values with
 * chained with... calls, and call build(); the private constructor then reads every value back
 * through the Builder's package-private getters. Static methods ask Jni for allowed ranges and
 * inventory type names, and two nested enums convert memory banks and sound types to and from
 * integer codes.
 */
package com.nordalio.api;

import java.util.Arrays;

/**
 * Low-level RFID (Gen2) parameters used for inventory and locate operations.
 *
 * <ol>
 *     <li>Pick one of the static preset configurations.  Locate presets are meant for finding a
 *     specific tag, inventory presets for finding all visible tags.
 *     </li>
 *     <li>Create a UgiRfidConfiguration.Builder from the chosen preset, change the parameters
 *     that need different values and call build().
 *     </li>
 * </ol>
 */
public class UgiRfidConfiguration
{
	/**
	 * This is a non-final static, so it is not a compile-time constant, and static initializers
	 * run in text order. It must be assigned before the preset below reads it, which is why each
	 * type code sits directly above the preset that uses it.
	 */
	private static int LOCATE_DISTANCE_TYPE = 1;
	/***
	 * Preset configuration designed for locating rfid tags over a distance.
	 */
	public static final UgiRfidConfiguration LOCATE_DISTANCE = Jni.rfidConfigurationFromInventoryType(LOCATE_DISTANCE_TYPE);

	/**
	 * A cap of 32 bytes, which is 32 * 8 = 256 mask bits.
	 */
	public static final int MAX_RFID_CONFIGURATION_MASK_LENGTH_BYTES = 32;

	/**
	 * Integer codes for the four memory banks, read by the MemoryBank constants below. They run
	 * from 0 to 3, so each code also works as an index into MemoryBank.TABLE.
	 */
	private static final int UGI_MEMORY_BANK_RESERVED = 0;
	private static final int UGI_MEMORY_BANK_EPC      = 1;
	private static final int UGI_MEMORY_BANK_TID      = 2;
	private static final int UGI_MEMORY_BANK_USER     = 3;


	/**
	 * Type code 2. INVENTORY_TYPE_MAP places this preset at index 2, so the code and the map slot
	 * must change together.
	 */
	private static int	INVENTORY_SHORT_RANGE_TYPE = 2;
	/***
	 * Preset configuration designed for inventorying rfid tags over a short range.
	 */
	public static final UgiRfidConfiguration INVENTORY_SHORT_RANGE = Jni.rfidConfigurationFromInventoryType(INVENTORY_SHORT_RANGE_TYPE);

	private static int INVENTORY_DISTANCE_TYPE = 3;
	/***
	 * Preset configuration designed for inventorying rfid tags over a long range.
	 */
	public static final UgiRfidConfiguration INVENTORY_DISTANCE = Jni.rfidConfigurationFromInventoryType(INVENTORY_DISTANCE_TYPE);

	private static int LOCATE_SHORT_RANGE_TYPE = 4;
	/***
	 * Preset configuration designed for locating rfid tags over a short range.
	 */
	public static final UgiRfidConfiguration LOCATE_SHORT_RANGE = Jni.rfidConfigurationFromInventoryType(LOCATE_SHORT_RANGE_TYPE);

	/**
	 * Code 5 is the highest type code, and INVENTORY_TYPE_MAP has six slots, 0 through 5, to
	 * match.
	 */
	private static int LOCATE_VERY_SHORT_RANGE_TYPE = 5;
	/***
	 * Preset configuration designed for locating rfid tags at very short range.
	 */
	public static final UgiRfidConfiguration LOCATE_VERY_SHORT_RANGE = Jni.rfidConfigurationFromInventoryType(LOCATE_VERY_SHORT_RANGE_TYPE);

	/**
	 * Declared after all five presets because static fields initialize in text order; placed
	 * earlier, every slot would read null. Slot 0 holds null so each preset sits at its own type
	 * code, e.g. index 3 gives INVENTORY_DISTANCE. Builder(int) indexes this array directly, so a
	 * code outside 0 to 5 throws ArrayIndexOutOfBoundsException, and code 0 hands null to the copy
	 * constructor.
	 */
	private static final UgiRfidConfiguration[] INVENTORY_TYPE_MAP = {null, LOCATE_DISTANCE, INVENTORY_SHORT_RANGE, INVENTORY_DISTANCE, LOCATE_SHORT_RANGE, LOCATE_VERY_SHORT_RANGE};

	/**
	 * Adding a setting takes five edits: a field here, a line in the constructor, a line in
	 * Builder(UgiRfidConfiguration), a Builder field with getter, and a with... method. The copy
	 * constructor reads these fields directly.
	 */
	protected final double initialPowerLevel;
	/**
	 * Power bounds are stored exactly as set. getMinAllowablePowerLevel and
	 * getMaxAllowablePowerLevel report the range Jni allows, but no check against it happens here.
	 */
	protected final double minPowerLevel;
	protected final double maxPowerLevel;
	/**
	 * In Gen2 a reader uses 2^Q slots per round, so Q = 4 gives 16 slots. getMinAllowableQValue
	 * and getMaxAllowableQValue report the permitted range.
	 */
	protected final int    initialQValue;
	protected final int    minQValue;
	protected final int    maxQValue;
	protected final int    session;
	/**
	 * Its upper limit is reported by getMaxAllowableRoundsWithNoFindsToToggleAB, which casts the
	 * limit from Jni to int.
	 */
	protected final int    roundsWithNoFindsToToggleAB;
	protected final int    sensitivity;
	protected final double powerLevelWrite;
	protected final int    sensitivityWrite;
	protected final boolean setListenBeforeTalk;
	protected final boolean listenBeforeTalk;
	protected final int    maxRoundsPerSecond;
	/**
	 * Byte-count bounds for the TID, User and Reserved banks, with an upper limit from
	 * getMaxAllowableMemoryBankBytes. A no-argument Builder leaves all six at 0.
	 */
	protected final int    minTidBytes;
	protected final int    maxTidBytes;
	protected final int    minUserBytes;
	protected final int    maxUserBytes;
	protected final int    minReservedBytes;
	protected final int    maxReservedBytes;
	protected final boolean continual;
	protected final boolean reportRssi;
	protected final boolean detailedPerReadData;
	protected final int    detailedPerReadNumReads;
	/**
	 * Two independent bank and offset pairs kept alongside detailedPerReadData. A no-argument
	 * Builder sets both banks to User and both offsets to 0.
	 */
	protected final MemoryBank    detailedPerReadMemoryBank1;
	protected final int    detailedPerReadWordOffset1;
	protected final MemoryBank    detailedPerReadMemoryBank2;
	protected final int    detailedPerReadWordOffset2;
	protected final boolean reportSubsequentFinds;
	protected final boolean forceTari25;
	protected final boolean delayAfterSelect;
	protected final SoundTypes soundType;
	protected final double volume;
	protected final int    historyIntervalMSec;
	protected final int    historyDepth;
	/**
	 * Held as the Builder supplied it. getSelectMask hands out a copy rather than this array.
	 */
	protected final byte[] selectMask;
	protected final int    selectMaskBitLength;
	protected final int    selectOffset;
	protected final MemoryBank	   selectBank;

	/**
	 * Private, so outside this class an instance is made through Builder.build(). Values are read
	 * through the Builder's getters at the moment build() runs, so later changes to the Builder do
	 * not alter the stored primitives or enum fields.
	 */
	private UgiRfidConfiguration(Builder builder)
    {
	    initialPowerLevel           = builder.getInitialPowerLevel();
	    minPowerLevel               = builder.getMinPowerLevel();
	    maxPowerLevel               = builder.getMaxPowerLevel();
	    initialQValue               = builder.getInitialQValue();
	    minQValue                   = builder.getMinQValue();
	    maxQValue                   = builder.getMaxQValue();
	    session                     = builder.getSession();
	    roundsWithNoFindsToToggleAB = builder.getRoundsWithNoFindsToToggleAB();
	    sensitivity                 = builder.getSensitivity();
	    powerLevelWrite             = builder.getPowerLevelWrite();
	    sensitivityWrite            = builder.getSensitivityWrite();
	    setListenBeforeTalk         = builder.getSetListenBeforeTalk();
	    listenBeforeTalk            = builder.getListenBeforeTalk();
	    maxRoundsPerSecond          = builder.getMaxRoundsPerSecond();
	    minTidBytes                 = builder.getMinTidBytes();
	    maxTidBytes                 = builder.getMaxTidBytes();
	    minUserBytes                = builder.getMinUserBytes();
	    maxUserBytes                = builder.getMaxUserBytes();
	    minReservedBytes            = builder.getMinReservedBytes();
	    maxReservedBytes            = builder.getMaxReservedBytes();
	    continual                   = builder.wantsContinual();
	    reportRssi                  = builder.wantsReportRssi();
	    detailedPerReadData         = builder.wantsDetailedPerReadData();
	    detailedPerReadNumReads     = builder.getDetailedPerReadNumReads();
	    detailedPerReadMemoryBank1  = builder.getDetailedPerReadMemoryBank1();
	    detailedPerReadWordOffset1  = builder.getDetailedPerReadWordOffset1();
	    detailedPerReadMemoryBank2  = builder.getDetailedPerReadMemoryBank2();
	    detailedPerReadWordOffset2  = builder.getDetailedPerReadWordOffset2();
	    reportSubsequentFinds       = builder.wantsReportSubsequentFinds();
	    forceTari25                 = builder.wantsForceTari25();
	    delayAfterSelect            = builder.wantsDelayAfterSelect();
	    soundType                   = builder.getSoundType();
	    volume                      = builder.getVolume();
	    historyIntervalMSec         = builder.getHistoryIntervalMSec();
	    historyDepth                = builder.getHistoryDepth();
	    selectMask                  = builder.getSelectMask();
	    selectMaskBitLength         = builder.getSelectMaskBitLength();
	    selectOffset                = builder.getSelectOffset();
	    selectBank                  = builder.getSelectBank();
    }

	/**
	 * Plain accessors. All of them except getSelectMask return the stored value or enum reference
	 * itself.
	 */
	public double getInitialPowerLevel()           { return initialPowerLevel; }
	public double getMinPowerLevel()               { return minPowerLevel; }
	public double getMaxPowerLevel()               { return maxPowerLevel; }
    public int    getInitialQValue()               { return initialQValue; }
	public int    getMinQValue()                   { return minQValue; }
	public int    getMaxQValue()                   { return maxQValue; }
	public int    getSession()                     { return session; }
	public int    getRoundsWithNoFindsToToggleAB() { return roundsWithNoFindsToToggleAB; }
	public int    getSensitivity()                 { return sensitivity; }
	public double getPowerLevelWrite()             { return powerLevelWrite; }
	public int    getSensitivityWrite()            { return sensitivityWrite; }
	public boolean getSetListenBeforeTalk()        { return setListenBeforeTalk; }
	public boolean getListenBeforeTalk()           { return listenBeforeTalk; }
	public int    getMaxRoundsPerSecond()          { return maxRoundsPerSecond; }
	public int    getMinTidBytes()                 { return minTidBytes; }
	public int    getMaxTidBytes()                 { return maxTidBytes; }
	public int    getMinUserBytes()                { return minUserBytes; }
	public int    getMaxUserBytes()                { return maxUserBytes; }
	public int    getMinReservedBytes()            { return minReservedBytes; }
	public int    getMaxReservedBytes()            { return maxReservedBytes; }
	public boolean wantsContinual()                { return continual; }
	public boolean wantsReportRssi()               { return reportRssi; }
	public boolean wantsDetailedPerReadData()      { return detailedPerReadData; }
	public int    getDetailedPerReadNumReads()     { return detailedPerReadNumReads; }
	public MemoryBank    getDetailedPerReadMemoryBank1()  { return detailedPerReadMemoryBank1; }
	public int    getDetailedPerReadWordOffset1()  { return detailedPerReadWordOffset1; }
	public MemoryBank    getDetailedPerReadMemoryBank2()  { return detailedPerReadMemoryBank2; }
	public int    getDetailedPerReadWordOffset2()  { return detailedPerReadWordOffset2; }
	public boolean wantsReportSubsequentFinds()    { return reportSubsequentFinds; }
	public boolean wantsForceTari25()              { return forceTari25; }
	public boolean wantsDelayAfterSelect()         { return delayAfterSelect; }
	public SoundTypes getSoundType()               { return soundType; }
	public double getVolume()                      { return volume; }
	public int    getHistoryIntervalMSec()         { return historyIntervalMSec; }
	public int    getHistoryDepth()                { return historyDepth; }
	/**
	 * Returns a fresh copy on each call, so a caller who edits the result cannot change this
	 * configuration's mask. A null mask, as from a no-argument Builder without withSelectMask, is
	 * returned as null, not as an empty array.
	 */
	public byte[] getSelectMask()                  { return selectMask == null ? null : Arrays.copyOf(selectMask, selectMask.length); }
	public int    getSelectMaskBitLength()         { return selectMaskBitLength; }
	public int    getSelectOffset()                { return selectOffset; }
	public MemoryBank    getSelectBank()           { return selectBank; }


	/**
	 * Memory banks paired with their integer codes. The constant order and TABLE both follow the
	 * codes 0 to 3.
	 */
	public enum MemoryBank
	{
		Reserved(UGI_MEMORY_BANK_RESERVED),
		Epc(UGI_MEMORY_BANK_EPC),
		Tid(UGI_MEMORY_BANK_TID),
		User(UGI_MEMORY_BANK_USER);

		/**
		 * Written out in code order rather than taken from values(), so fromInt stays correct by
		 * code even if the constants are reordered, as long as this array keeps code order.
		 */
		private static final MemoryBank[] TABLE = new MemoryBank[]{Reserved, Epc, Tid, User};

		private final int mInternalCode;

		MemoryBank(int code) { mInternalCode = code; }

		/**
		 * Looks up by array index, so fromInt(2) returns Tid, whose code is 2. A negative value or
		 * one above 3 throws ArrayIndexOutOfBoundsException; null is never returned.
		 */
		public static MemoryBank fromInt(int i) { return TABLE[i]; }

		/**
		 * For every bank, fromInt(b.getInternalCode()) returns b again, because the codes 0 to 3
		 * match the TABLE positions.
		 */
		public int getInternalCode() { return mInternalCode; }

	};

	/**
	 * Sound modes with integer codes. The codes skip 3 to 5, so a code is not an ordinal:
	 * FIRST_FIND_AND_LAST has ordinal 3 but code 6.
	 */
	public enum SoundTypes
	{
		NONE(0),
		GEIGER_COUNTER(1),
		FIRST_FIND(2),
		FIRST_FIND_AND_LAST(6);

		/**
		 * Package-visible. Code outside the package reads it through getInternalCode.
		 */
		final int value;
		public int getInternalCode() { return value; }
		SoundTypes(int value) { this.value = value; }
		// Indexed by internal code; unused codes map to NONE
		private static final SoundTypes TABLE[] =
		{
			NONE, GEIGER_COUNTER, FIRST_FIND, NONE, NONE, NONE, FIRST_FIND_AND_LAST
		};
		/**
		 * Indexes TABLE by code, so fromInt(6) returns FIRST_FIND_AND_LAST and fromInt(4) returns
		 * NONE; getInternalCode on the result can therefore differ from i. A value below 0 or
		 * above 6 throws ArrayIndexOutOfBoundsException.
		 */
		public static SoundTypes fromInt(int i) { return TABLE[i]; }
	}

	/***
	 * Returns the number of different inventory types.
	 */
	public static int getNmInventoryTypes() { return Jni.RfidConfigurationGetNumInventoryTypes(); }

	/***
	 * Returns the name for the inventory type passed, which can be used for display or debugging purposes.
	 */
	public static String getNameForInventoryType(int type) { return Jni.RfidConfigurationGetInventoryTypeName(type); }

	/***
	 * Returns the minimum allowable power level.
	 */
	public static double getMinAllowablePowerLevel() { return Jni.rfidConfigurationgetLimits()[Jni.RfidLimitsFields.MIN_POWER.ordinal()]; }

	/***
	 * Returns the maximum allowable power level.
	 */
	public static double getMaxAllowablePowerLevel() { return Jni.rfidConfigurationgetLimits()[Jni.RfidLimitsFields.MAX_POWER.ordinal()]; }

	/***
	 * Returns the minimum allowable Q value.
	 */
	public static int getMinAllowableQValue() { return (int)Jni.rfidConfigurationgetLimits()[Jni.RfidLimitsFields.MIN_Q.ordinal()]; }

	/***
	 * Returns the maximum allowable Q value.
	 */
	public static int getMaxAllowableQValue() { return (int)Jni.rfidConfigurationgetLimits()[Jni.RfidLimitsFields.MAX_Q.ordinal()]; }

	/***
	 * Returns the maximum allowable number of rounds with no finds before toggling between A and B.
	 */
	public static int getMaxAllowableRoundsWithNoFindsToToggleAB() { return (int)Jni.rfidConfigurationgetLimits()[Jni.RfidLimitsFields.MAX_ROUNDS_WITH_NO_FINDS_TO_TOGGLE_AB.ordinal()]; }

	/***
	 * Returns the maximum allowable number of memory bank bytes.
	 */
	public static int getMaxAllowableMemoryBankBytes() { return (int)Jni.rfidConfigurationgetLimits()[Jni.RfidLimitsFields.MAX_MEMORY_BANK_BYTES.ordinal()]; }

	/***
	 * Builder for UgiRfidConfiguration instances.  Start from a preset or an existing
	 * configuration, adjust values with the with... methods and call build().
	 */
	public static class Builder
	{
		/**
		 * These initializers matter only for a Builder made with the no-argument constructor,
		 * because the copy constructor overwrites every field, these included.
		 */
		private int maxRoundsPerSecond     = 0;
		private int minTidBytes            = 0;
		private int maxTidBytes            = 0;
		private int minUserBytes           = 0;
		private int maxUserBytes           = 0;
		private int minReservedBytes       = 0;
		private int maxReservedBytes       = 0;

		/**
		 * The non-zero defaults give a no-argument Builder User for both per-read banks,
		 * subsequent finds on, GEIGER_COUNTER sound at volume 1.0, history depth 20 at 500 ms, and
		 * Epc as the select bank.
		 */
		private MemoryBank detailedPerReadMemoryBank1 = MemoryBank.User;
		private MemoryBank detailedPerReadMemoryBank2 = MemoryBank.User;
		private boolean    reportSubsequentFinds      = true;
		private boolean    forceTari25                = false;
		private boolean    delayAfterSelect           = false;
		private SoundTypes soundType                  = SoundTypes.GEIGER_COUNTER;
		private double     volume                     = 1.0;
		private int        historyIntervalMSec        = 500;
		private int        historyDepth               = 20;
		private MemoryBank selectBank                 = MemoryBank.Epc;

		/**
		 * No initializer here. A no-argument Builder starts these at Java defaults: power levels,
		 * Q values, session and sensitivities 0, booleans false, and selectMask null until set.
		 */
		private double     initialPowerLevel;
		private double     minPowerLevel;
		private double     maxPowerLevel;
		private int        initialQValue;
		private int        minQValue;
		private int        maxQValue;
		private int        session;
		private int        roundsWithNoFindsToToggleAB;
		private int        sensitivity;
		private double     powerLevelWrite;
		private int        sensitivityWrite;
		private boolean    setListenBeforeTalk;
		private boolean    listenBeforeTalk;
		private boolean    continual;
		private boolean    reportRssi;
		private boolean    detailedPerReadData;
		private int        detailedPerReadNumReads;
		private int        detailedPerReadWordOffset1;
		private int        detailedPerReadWordOffset2;
		/**
		 * Null until withSelectMask or the copy constructor sets it. build() passes this reference
		 * on unchanged through getSelectMask.
		 */
		private byte[]     selectMask;
		private int        selectMaskBitLength;
		private int        selectOffset;

		/***
		 * Constructs a Builder from the preset configuration for the given inventory type.
		 */
		protected Builder(int inventoryType)
		{
			// Delegates to the copy constructor with the preset stored at that code, e.g.
			// Builder(4) starts from LOCATE_SHORT_RANGE. See INVENTORY_TYPE_MAP for codes 0 and
			// out of range.
			this(UgiRfidConfiguration.INVENTORY_TYPE_MAP[inventoryType]);
		}

		/**
		 * Starts from field initializers and Java defaults instead of a preset, so power, Q and
		 * session stay 0 unless set.
		 */
		public Builder() {}

		/***
		 * Constructs a new Builder holding the values of an existing configuration.
		 * @param preConfiguredUgiRfidConfig configuration to copy the values from
		 */
		public Builder(UgiRfidConfiguration preConfiguredUgiRfidConfig)
		{
			// Copies every field of the source configuration. A null source throws
			// NullPointerException on this first read. Later with... calls change only the
			// Builder, since the source's fields are final.
			initialPowerLevel           = preConfiguredUgiRfidConfig.initialPowerLevel;
			minPowerLevel               = preConfiguredUgiRfidConfig.minPowerLevel;
			maxPowerLevel               = preConfiguredUgiRfidConfig.maxPowerLevel;
			initialQValue               = preConfiguredUgiRfidConfig.initialQValue;
			minQValue                   = preConfiguredUgiRfidConfig.minQValue;
			maxQValue                   = preConfiguredUgiRfidConfig.maxQValue;
			session                     = preConfiguredUgiRfidConfig.session;
			roundsWithNoFindsToToggleAB = preConfiguredUgiRfidConfig.roundsWithNoFindsToToggleAB;
			sensitivity                 = preConfiguredUgiRfidConfig.sensitivity;
			powerLevelWrite             = preConfiguredUgiRfidConfig.powerLevelWrite;
			sensitivityWrite            = preConfiguredUgiRfidConfig.sensitivityWrite;
			setListenBeforeTalk         = preConfiguredUgiRfidConfig.setListenBeforeTalk;
			listenBeforeTalk            = preConfiguredUgiRfidConfig.listenBeforeTalk;
			maxRoundsPerSecond          = preConfiguredUgiRfidConfig.maxRoundsPerSecond;
			minTidBytes                 = preConfiguredUgiRfidConfig.minTidBytes;
			maxTidBytes                 = preConfiguredUgiRfidConfig.maxTidBytes;
			minUserBytes                = preConfiguredUgiRfidConfig.minUserBytes;
			maxUserBytes                = preConfiguredUgiRfidConfig.maxUserBytes;
			minReservedBytes            = preConfiguredUgiRfidConfig.minReservedBytes;
			maxReservedBytes            = preConfiguredUgiRfidConfig.maxReservedBytes;
			continual                   = preConfiguredUgiRfidConfig.continual;
			reportRssi                  = preConfiguredUgiRfidConfig.reportRssi;
			detailedPerReadData         = preConfiguredUgiRfidConfig.detailedPerReadData;
			detailedPerReadNumReads     = preConfiguredUgiRfidConfig.detailedPerReadNumReads;
			detailedPerReadMemoryBank1  = preConfiguredUgiRfidConfig.detailedPerReadMemoryBank1;
			detailedPerReadWordOffset1  = preConfiguredUgiRfidConfig.detailedPerReadWordOffset1;
			detailedPerReadMemoryBank2  = preConfiguredUgiRfidConfig.detailedPerReadMemoryBank2;
			detailedPerReadWordOffset2  = preConfiguredUgiRfidConfig.detailedPerReadWordOffset2;
			reportSubsequentFinds       = preConfiguredUgiRfidConfig.reportSubsequentFinds;
			forceTari25                 = preConfiguredUgiRfidConfig.forceTari25;
			delayAfterSelect            = preConfiguredUgiRfidConfig.delayAfterSelect;
			soundType                   = preConfiguredUgiRfidConfig.soundType;
			volume                      = preConfiguredUgiRfidConfig.volume;
			historyIntervalMSec         = preConfiguredUgiRfidConfig.historyIntervalMSec;
			historyDepth                = preConfiguredUgiRfidConfig.historyDepth;
			// Uses the copying getter, so this Builder holds its own mask array, and edits to it
			// cannot reach the source or a preset.
			selectMask                  = preConfiguredUgiRfidConfig.getSelectMask();
			selectMaskBitLength         = preConfiguredUgiRfidConfig.selectMaskBitLength;
			selectOffset                = preConfiguredUgiRfidConfig.selectOffset;
			selectBank                  = preConfiguredUgiRfidConfig.selectBank;
		}


		/**
		 * Each call creates a new configuration from the Builder's current values, so one Builder
		 * can be changed and built again to make variants. No value is checked against the
		 * getMaxAllowable... limits here.
		 */
		public UgiRfidConfiguration build() { return new UgiRfidConfiguration(this); }
		/**
		 * Each with... method stores its argument unchanged and returns this so calls chain, e.g.
		 * new Builder(INVENTORY_DISTANCE).withSession(1).withReportRssi(true).build().
		 */
		public Builder withInitialPowerLevel(double val) { initialPowerLevel = val; return this; }
		public Builder withMinPowerLevel(double val) { minPowerLevel = val; return this; }
		public Builder withMaxPowerLevel(double val) { maxPowerLevel = val; return this; }
		public Builder withInitialQValue(int val)                                           { initialQValue = val; return this; }
		public Builder withMinQValue(int val)                                               { minQValue = val; return this; }
		public Builder withMaxQValue(int val)                                               { maxQValue = val; return this; }

		/***
		 * Specifies which session to use for singulating tags.
		 * @param val session number
		 * @return this Builder
		 */
		public Builder withSession(int val)                                                 { session = val; return this; }

		public Builder withRoundsWithNoFindsToToggleAB(int val)                             { roundsWithNoFindsToToggleAB = val; return this; }
		public Builder withSensitivity(int val)                                             { sensitivity = val; return this; }
		public Builder withPowerLevelWrite(double val)                                      { powerLevelWrite = val; return this; }
		public Builder withSensitivityWrite(int val)                                        { sensitivityWrite = val; return this; }
		public Builder withSetListenBeforeTalk(boolean val)                                 { setListenBeforeTalk = val; return this; }
		public Builder withListenBeforeTalk(boolean val)                                    { listenBeforeTalk = val; return this; }
		public Builder withMaxRoundsPerSecond(int val)                                      { maxRoundsPerSecond = val; return this; }
		public Builder withMinTidBytes(int val)                                             { minTidBytes = val; return this; }
		public Builder withMaxTidBytes(int val)                                             { maxTidBytes = val; return this; }
		public Builder withMinUserBytes(int val)                                            { minUserBytes = val; return this; }
		public Builder withMaxUserBytes(int val)                                            { maxUserBytes = val; return this; }
		public Builder withMinReservedBytes(int val)                                        { minReservedBytes = val; return this; }
		public Builder withMaxReservedBytes(int val)                                        { maxReservedBytes = val; return this; }
		public Builder withContinual(boolean val)                                           { continual = val; return this; }
		public Builder withReportRssi(boolean val)                                          { reportRssi = val; return this; }
		public Builder withDetailedPerReadData(boolean val)                                 { detailedPerReadData = val; return this; }
		public Builder withDetailedPerReadNumReads(int val)                                 { detailedPerReadNumReads = val; return this; }
		/**
		 * Null is accepted and stored as it is; nothing in this class swaps it for the User
		 * default. The same holds for withDetailedPerReadMemoryBank2, withSoundType and
		 * withSelectBank.
		 */
		public Builder withDetailedPerReadMemoryBank1(MemoryBank val)                             { detailedPerReadMemoryBank1 = val; return this; }
		public Builder withDetailedPerReadWordOffset1(int val)                              { detailedPerReadWordOffset1 = val; return this; }
		public Builder withDetailedPerReadMemoryBank2(MemoryBank val)                             { detailedPerReadMemoryBank2 = val; return this; }
		public Builder withDetailedPerReadWordOffset2(int val)                              { detailedPerReadWordOffset2 = val; return this; }
		public Builder withReportSubsequentFinds(boolean val)                               { reportSubsequentFinds = val; return this; }
		public Builder withForceTari25(boolean val)                                         { forceTari25 = val; return this; }
		public Builder withDelayAfterSelect(boolean val)                                    { delayAfterSelect = val; return this; }
		public Builder withSoundType(SoundTypes val)                                              { soundType = val; return this; }
		public Builder withVolume(double val)                                              { volume = val; return this; }
		public Builder withHistoryIntervalMSec(int val)                                     { historyIntervalMSec = val; return this; }
		public Builder withHistoryDepth(int val)                                            { historyDepth = val; return this; }
		/**
		 * The mask, its bit length and its offset are set by three separate calls, so the caller
		 * keeps them consistent; for example, a 2-byte mask covers at most 2 * 8 = 16 bits.
		 */
		public Builder withSelectMask(byte[]val)                                            { selectMask = val; return this; }
		public Builder withSelectMaskBitLength(int val)                                     { selectMaskBitLength = val; return this; }
		public Builder withSelectOffset(int val)                                            { selectOffset = val; return this; }
		public Builder withSelectBank(MemoryBank val)                                             { selectBank = val; return this; }


		/**
		 * Package-private getters that the UgiRfidConfiguration constructor reads during build().
		 * They return each field as it currently stands.
		 */
		double 		getInitialPowerLevel()           { return initialPowerLevel; }
		double 		getMinPowerLevel()               { return minPowerLevel; }
		double 		getMaxPowerLevel()               { return maxPowerLevel; }
		int     	getInitialQValue()               { return initialQValue; }
		int     	getMinQValue()                   { return minQValue; }
		int     	getMaxQValue()                   { return maxQValue; }
		int     	getSession()                     { return session; }
		int     	getRoundsWithNoFindsToToggleAB() { return roundsWithNoFindsToToggleAB; }
		int     	getSensitivity()                 { return sensitivity; }
		double  	getPowerLevelWrite()             { return powerLevelWrite; }
		int     	getSensitivityWrite()            { return sensitivityWrite; }
		boolean  	getSetListenBeforeTalk()         { return setListenBeforeTalk; }
		boolean  	getListenBeforeTalk()            { return listenBeforeTalk; }
		int     	getMaxRoundsPerSecond()          { return maxRoundsPerSecond; }
		int     	getMinTidBytes()                 { return minTidBytes; }
		int     	getMaxTidBytes()                 { return maxTidBytes; }
		int     	getMinUserBytes()                { return minUserBytes; }
		int     	getMaxUserBytes()                { return maxUserBytes; }
		int     	getMinReservedBytes()            { return minReservedBytes; }
		int     	getMaxReservedBytes()            { return maxReservedBytes; }
		boolean  	wantsContinual()                 { return continual; }
		boolean  	wantsReportRssi()                { return reportRssi; }
		boolean  	wantsDetailedPerReadData()       { return detailedPerReadData; }
		int     	getDetailedPerReadNumReads()     { return detailedPerReadNumReads; }
		MemoryBank  getDetailedPerReadMemoryBank1()  { return detailedPerReadMemoryBank1; }
		int     	getDetailedPerReadWordOffset1()  { return detailedPerReadWordOffset1; }
		MemoryBank  getDetailedPerReadMemoryBank2()  { return detailedPerReadMemoryBank2; }
		int     	getDetailedPerReadWordOffset2()  { return detailedPerReadWordOffset2; }
		boolean  	wantsReportSubsequentFinds()     { return reportSubsequentFinds; }
		boolean  	wantsForceTari25()               { return forceTari25; }
		boolean  	wantsDelayAfterSelect()          { return delayAfterSelect; }
		SoundTypes 	getSoundType()               { return soundType; }
		double  	getVolume()                      { return volume; }
		int     	getHistoryIntervalMSec()         { return historyIntervalMSec; }
		int     	getHistoryDepth()                { return historyDepth; }
		byte[] 		getSelectMask()                  { return selectMask; }
		int     	getSelectMaskBitLength()         { return selectMaskBitLength; }
		int     	getSelectOffset()                { return selectOffset; }
		MemoryBank    getSelectBank()                { return selectBank; }
	}
}
