package com.uk.tsl.barcodeconfiguration;

import com.uk.tsl.rfid.asciiprotocol.commands.IAsciiCommandExecuting;
import com.uk.tsl.rfid.asciiprotocol.enumerations.TriState;

/**
 * Abstract class to support configurable settings in an integer memory location
 *
 */
abstract class ConfigurableBarcodeSetting implements ISymbologySetting
{
	/**
	 * The command interface to the RFID reader
	 */
	protected IAsciiCommandExecuting commander = null;

	/**
	 * The configure barcode command instance that is modified and reused for commands
	 */
	protected ConfigureBarcodeCommand configureBarcode = ConfigureBarcodeCommand.synchronousCommand();

	/**
	 * A simple internal value cache
	 */
	private Integer cachedValue = null;
	/** The memory bank for this setting */
	private int address;

	/**
	 * Constructor. Assumes a synchronous command is required.
	 * @param commander The reader command interface
	 * @param address The Int memory bank address to use
	 * @param factoryDefault The vendor setting for this property
	 */
	protected ConfigurableBarcodeSetting(IAsciiCommandExecuting commander, int address, int factoryDefault)
	{
		this.commander = commander;

		this.address = address;

		// The save flag starts false, so makePermanent does nothing until a transient write
		// occurs.
		setFactoryDefaultInternal(factoryDefault);

		setSaveRequired(false);
	}

	@Override
	public void clearCache()
	{
		this.cachedValue = null;
	}

	protected int getFactoryDefaultInternal()
	{
		return this.factoryDefault;
	}

	@Override
	public boolean getSaveRequired()
	{
		return this.saveRequired;
	}

	/**
	 * Gets the property value, reading it from the reader when not cached.
	 * @param defaultValue The value to use when the read value is negative
	 * @return The property value
	 */
	protected int getValueInternal(int defaultValue)
	{
		// The read happens only once per cache lifetime; a negative reply is replaced by
		// defaultValue and that substitute is cached, so it is not re-read until clearCache().
		if (this.cachedValue == null)
		{
			this.cachedValue = readValue();
			if (this.cachedValue < 0)
			{
				this.cachedValue = defaultValue;
			}
		}
		return this.cachedValue;
	}

	@Override
	public void makePermanent()
	{
		// Check if a transient value is set, if so then make it permanent
		if (getSaveRequired())
		{
			// Reads the reader's current value rather than the cache, so the transient value on
			// the reader is what gets saved.
			int value = readValue();

			// Don't save a negative value
			if (value < 0)
				return;

			setValueInternal(value, ReaderMemory.Permanent);
		}
	}

	/**
	 * Reads the property value from the reader.
	 * @return The property value, or zero if the command fails
	 */
	protected int readValue()
	{
		// The command object is shared with writeValue, so address and permanence must be set on
		// every use; NOT_SPECIFIED makes this a read rather than a write.
		this.configureBarcode.setAddress(this.address);
		this.configureBarcode.setIsWritePermanent(TriState.NOT_SPECIFIED);

		int value;
		try
		{
			// Read the barcode property
			this.commander.executeCommand(this.configureBarcode);
			value = this.configureBarcode.getValue();
		}
		catch (Exception e)
		{
			//TODO Log the error
			value = 0;
		}
		return value;
	}

	@Override
	public void setFactoryDefault()
	{
		setValueInternal(getFactoryDefaultInternal(), ReaderMemory.Permanent);
	}

	/**
	 * Sets the factory default value for the property.
	 * @param value The reader factory value
	 */
	protected void setFactoryDefaultInternal(int value)
	{
		this.factoryDefault = value;
	}

	/**
	 * Stores the factory default value for the property.
	 */
	private int factoryDefault;

	/**
	 * Indicates a transient property value has been set but not made permanent
	 */
	private boolean saveRequired;

	/**
	 * Sets if a transient property value has been set but not made permanent
	 * @param saveRequired
	 */
	public void setSaveRequired(boolean saveRequired)
	{
		this.saveRequired = saveRequired;
	}

	/**
	 * Writes the setting in the specified store
	 * @param value The value to write
	 * @param writeMemory The memory to write
	 */
	protected void setValueInternal(int value, ReaderMemory writeMemory)
	{
		boolean isWritePermanent = (writeMemory == ReaderMemory.Permanent);

		// The cache and save flag are updated even when writeValue reports failure, so the cache
		// can then disagree with the reader.
		writeValue(value, isWritePermanent);
		this.cachedValue = value;
		// A transient write marks the setting as needing makePermanent; a permanent write clears
		// that mark.
		setSaveRequired(!isWritePermanent);
	}

	/**
	 * Writes the property value to the reader.
	 * @param value The value to write
	 * @param storePermanently True to write to permanent memory
	 * @return True if the write was successful
	 */
	protected boolean writeValue(int value, boolean storePermanently)
	{
		this.configureBarcode.setAddress(this.address);
		this.configureBarcode.setValue(value);
		this.configureBarcode.setIsWritePermanent(storePermanently ? TriState.YES : TriState.NO);

		boolean didSucceed = true;
		try
		{
			// Write the barcode property
			this.commander.executeCommand(this.configureBarcode);
		}
		catch (Exception e)
		{
			//TODO Log the error
			didSucceed = false;
		}
		return didSucceed;
	}
}
