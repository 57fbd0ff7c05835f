package com.uk.tsl.rfid.asciiprotocol.device;

import android.util.Log;

import com.uk.tsl.rfid.asciiprotocol.Constants;
import com.uk.tsl.rfid.asciiprotocol.DeviceProperties;
import com.uk.tsl.rfid.asciiprotocol.commands.VersionInformationCommand;
import com.uk.tsl.utils.Observable;
import com.uk.tsl.utils.StringHelper;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Reader implements INamedReader
{
	private static final String TAG = "Reader";

	// Connection event handlers for the bluetooth transport
	/**
	 * The observer for the Bluetooth transport connection status changes
	 */
	private Observable.Observer<ConnectionState> btConnectionObserver   = new Observable.Observer<ConnectionState>()
	{
		@Override
		public void update(Observable<? extends ConnectionState> observed, ConnectionState arg)
		{
			try
			{
				// The state is read from the transport itself rather than from arg, so the switch
				// sees the current status at the time of handling.
				switch (Reader.this.bluetoothTransport.connectionStatus().value())
				{
					case CONNECTING:
						// USB takes precedence: a Bluetooth change only alters the active
						// transport while no USB transport is attached.
						if (Reader.this.usbTransport == null)
						{
							Reader.this.setActiveTransport(Reader.this.bluetoothTransport);
						}
						break;        		
					case CONNECTED:
						Reader.this.lastConnectSuccessful = true;
						// Clears the connecting marker only if the pending connect was Bluetooth,
						// so a concurrent USB attempt still reports isConnecting().
						if (Reader.this.connectingTransportType == TransportType.BLUETOOTH)
						{
							Reader.this.connectingTransportType = TransportType.NOT_SPECIFIED;
						}
						break;
					case DISCONNECTED:
						if (Reader.this.usbTransport == null)
						{
							Reader.this.setActiveTransport(null);
						}
						if (Reader.this.connectingTransportType == TransportType.BLUETOOTH)
						{
							Reader.this.connectingTransportType = TransportType.NOT_SPECIFIED;
						}
						break;
					default:
						break;
				}
			}
			catch (Exception e)
			{
            	Log.e(TAG, String.format(Locale.US, "BT Connection observer exception: %s", e.getMessage()));
			}
		}
	};
	
	/**
	 * The observer for the USB transport connection status changes
	 */
	private Observable.Observer<ConnectionState> usbConnectionObserver   = new Observable.Observer<ConnectionState>()
	{
		@Override
		public void update(Observable<? extends ConnectionState> observed, ConnectionState arg)
		{
			try
			{
				// Assumes usbTransport is non-null; if it has been cleared, the resulting
				// exception is caught and logged below.
				switch (Reader.this.usbTransport.connectionStatus().value())
				{
					case CONNECTED:
						// USB becomes active as soon as it connects, even if Bluetooth was active.
						Reader.this.setActiveTransport(Reader.this.usbTransport);
						Reader.this.lastConnectSuccessful = true;
						if (Reader.this.connectingTransportType == TransportType.USB)
						{
							Reader.this.connectingTransportType = TransportType.NOT_SPECIFIED;
						}
						break;
                		
					case DISCONNECTED:
						if (Reader.this.bluetoothTransport != null)
						{
							// Change to the BT transport if it is connected
							Reader.this.setActiveTransport(Reader.this.bluetoothTransport.connectionStatus().value() == ConnectionState.CONNECTED ? Reader.this.bluetoothTransport : null);
						}
						else
						{
							Reader.this.setActiveTransport(null);
						}
						if (Reader.this.connectingTransportType == TransportType.USB)
						{
							Reader.this.connectingTransportType = TransportType.NOT_SPECIFIED;
						}
						break;
					default:
						break;
				}
			}
			catch (Exception e)
			{
            	Log.e(TAG, String.format(Locale.US, "USB Connection observer exception: %s", e.getMessage()));
			}
		}
	};
	
	/** Identifies the transport to use for connecting */
	private TransportType connectingTransportType = TransportType.NOT_SPECIFIED;
	
	/**
	 * The bluetooth ASCII protocol transport
	 */
	private IAsciiTransport bluetoothTransport;

	/**
	 * The cached serial number
	 */
	private String cachedSerialNumber = null;

	/**
	 * Get the current device properties.
	 * @return The device properties
	 */
	public DeviceProperties getDeviceProperties()
	{
		return deviceProperties;
	}

	@Override
	public String getDisplayName()
	{
		// Preference order: serial from device info, then the cached serial, then active transport
		// name, then Bluetooth, then USB, then a fixed label.
		if (this.deviceProperties != null && getDeviceProperties().getInformationCommand() != null)
		{
			return getDeviceProperties().getInformationCommand().getSerialNumber();
		}
		else if (this.cachedSerialNumber != null)
		{
			return this.cachedSerialNumber;
		}
		else if (this.activeTransport != null)
		{
			return this.activeTransport.getDisplayName();
		}
		
		if (this.bluetoothTransport != null)
		{
			return this.bluetoothTransport.getDisplayName();
		}
		else if (this.usbTransport != null)
		{
			return this.usbTransport.getDisplayName();
		}
		
		return "TSL Reader";
	}
	
	/**
	 * Gets an informational string for display
	 */
	@Override
	public String getDisplayInfoLine()
	{
		String toDisplay = "";

		// Append BT transport message
		if (this.bluetoothTransport != null)
		{
			toDisplay += this.bluetoothTransport.getDisplayInfoLine();
		}
		
		// Append USB transport message
		if (this.usbTransport != null)
		{
			// The newline is added only between two entries, so a single transport gives one line
			// with no separator.
			toDisplay += (toDisplay.length() != 0) ? "\n" : "";
			toDisplay += this.usbTransport.getDisplayInfoLine();
		}
		return toDisplay;
	}

	/**
	 * @return the allowMultipleTransports
	 */
	public boolean allowMultipleTransports()
	{
		return allowMultipleTransports;
	}

	/**
	 * @param allowMultipleTransports the allowMultipleTransports to set
	 */
	public void setAllowMultipleTransports(boolean allowMultipleTransports)
	{
		this.allowMultipleTransports = allowMultipleTransports;
		if (!this.allowMultipleTransports)
		{
			// Turning multiple transports off closes Bluetooth only when it is not the active one;
			// the USB transport is never disconnected here.
			if (this.activeTransport != this.bluetoothTransport && this.bluetoothTransport != null && this.bluetoothTransport.connectionStatus().value() !=  ConnectionState.DISCONNECTED)
			{
				this.bluetoothTransport.disconnect();
			}
		}
	}

	/**
	 * Sets the current device properties
	 * @param deviceProperties
	 */
	public void setDeviceProperties(DeviceProperties deviceProperties)
	{
		if (this.deviceProperties != deviceProperties)
		{
			this.deviceProperties = deviceProperties;
			
			// Fill in a missing Bluetooth id from the device information
			if (deviceProperties != null && this.transportIds.bluetoothId == null)
			{
				// Use the device properties info to get the address
				String btAddress = null;
				VersionInformationCommand vic = getDeviceProperties().getInformationCommand();
				if (vic != null)
				{
					btAddress = vic.getBluetoothAddress();
				}
				if (btAddress != null)
					this.transportIds.bluetoothId = btAddress;
			}
			
			// Observers are notified only when the reference changes; setting the same object
			// again raises no event.
			this.devicePropertiesEvent.setChanged();
			this.devicePropertiesEvent.notifyObservers(this);
		}
	}

	/**
	 * An observable event triggered by a transport event. 
	 */
	private Observable<IAsciiTransport> transportDidChangeEvent = new Observable<IAsciiTransport>();
	
	public boolean isConnected()
	{
		// Connected if the activeTransport is non-null and in the CONNECTED state
		return ((this.activeTransport != null) && (this.activeTransport.connectionStatus().value() == ConnectionState.CONNECTED));
	}
	
	public boolean isConnecting()
	{
		// True from a successful connect(type) until an observer sees that transport reach
		// CONNECTED or DISCONNECTED.
		return this.connectingTransportType != TransportType.NOT_SPECIFIED;
	}

	/**
	 * An observable event triggered when the device properties change. 
	 */
	private Observable<Reader> devicePropertiesEvent = new Observable<Reader>();
	
	public String getSerialNumber()
	{
		if (this.deviceProperties != null && getDeviceProperties().getInformationCommand() != null)
		{
			// Refreshes the cache from device info whenever it is available, so the serial
			// survives later loss of the device properties.
			this.cachedSerialNumber = getDeviceProperties().getInformationCommand().getSerialNumber();
		}
		return this.cachedSerialNumber;
	}

	public IAsciiTransport getActiveTransport()
	{
		return this.activeTransport;
	}

	public Observable<IAsciiTransport> transportDidChangeEvent()
	{
		return this.transportDidChangeEvent;
	}
	
	public TransportType getLastTransportType()
	{
		return this.lastTransportType;
	}

	public IAsciiTransport getTransport(TransportType transportType)
	{
		IAsciiTransport result;
		
		switch (transportType)
		{
			case BLUETOOTH:
				result = this.bluetoothTransport;
				break;
				
			case USB:
				result = this.usbTransport;
				break;
				
			default:
				result = null;
				break;	
		}
		return result;
	}

	public boolean hasTransportOfType(TransportType transportType)
	{
		if(transportType == null) return false;
		
		boolean result = false;
		
		switch (transportType)
		{
			case BLUETOOTH:
				result = this.bluetoothTransport != null;
				break;
				
			case USB:
				result =  this.usbTransport != null;
				break;

			default:
				break;	
		}
		return result;
	}

    public boolean hasConnectedTransportOfType(TransportType transportType)
    {
        if(transportType == null) return false;

        boolean result = false;

        switch (transportType)
        {
            case BLUETOOTH:
                result = this.bluetoothTransport != null && this.bluetoothTransport.connectionStatus().value() == ConnectionState.CONNECTED;
                break;

            case USB:
                result = this.usbTransport != null && this.usbTransport.connectionStatus().value() == ConnectionState.CONNECTED;
                break;

            default:
                break;
        }
        return result;
    }

	/**
	 * Stores the last transport type that was used to connect with this reader.
	 */
	private TransportType lastTransportType;
	
	/**
	 * Set the transport type of the last transport used with this reader. 
	 * @param newTransportType
	 */
	private void setLastTransportType(TransportType newTransportType)
	{
		this.lastTransportType = newTransportType;
	}

	private void setActiveTransport(IAsciiTransport transport)
	{
		// The change event carries the previous transport, not the new one; observers read
		// getActiveTransport() for the new one.
		if (transport != this.activeTransport)
		{
			IAsciiTransport oldTransport = this.activeTransport;
			
			this.activeTransport = transport;
			
			if (transport != null)
			{
				// A null transport leaves lastTransportType unchanged, so the last used type is
				// kept after a disconnect.
				setLastTransportType(transport.type());
			}
			transportDidChangeEvent().setChanged();
			transportDidChangeEvent().notifyObservers(oldTransport);
		}
		else
		{
			if(transport != null)
				Log.d(TAG, String.format(Locale.US, "Setting the same transport twice: %s", transport.id()));
		}
	}

	/** 
	 * The reader or device active transport
	 */
	private IAsciiTransport activeTransport = null;

	/** 
	 * The USB ASCII protocol transport
	 */
	private IAsciiTransport usbTransport;
	
	/**
	 * True if multiple transports should be allowed to be active at the same time 
	 */
	private boolean allowMultipleTransports = false;

	public synchronized boolean connect()
	{
		Log.d(TAG, String.format(Locale.US, "Smart Connect: %s", getDisplayName()));
		boolean result = false;

		// If a USB transport exists connect that first by default
		if (this.usbTransport != null)
		{
			// USB is tried first when both transports exist; Bluetooth is used only when there is
			// no USB transport.
			result = connect(TransportType.USB);
		}
		else if (this.bluetoothTransport != null)
		{
			result = connect(TransportType.BLUETOOTH);
		}
		else
		{
	    	Log.e(TAG, String.format(Locale.US, "No transports available when connecting: %s", getDisplayName()));
		}
		
		return result;
	}
	
	public boolean connect(TransportType transportType)
	{
		boolean result = false;

		// Reset before the attempt; only a CONNECTED event from an observer sets it back to true.
		this.lastConnectSuccessful = false;
		
		// If the transport exists connect it
		if (hasTransportOfType(transportType))
		{
			// In single-transport mode, whatever is active is disconnected first, even if it is
			// the same type being connected.
			if (this.allowMultipleTransports == false)
			{
				// Ensure previous transport connections are closed
				if (this.activeTransport != null && this.activeTransport.connectionStatus().value() != ConnectionState.DISCONNECTED)
				{
					Log.d(TAG, String.format(Locale.US, "Disconnecting (%s): %s", this.activeTransport.type().name(), getDisplayName()));
					this.activeTransport.disconnect();
				}
			}

			switch (transportType)
			{
				case USB:
					Log.d(TAG, String.format(Locale.US, "Prior to connect: USB transport connection status: %s", this.usbTransport.connectionStatus().value().name()));
					
					result = this.usbTransport.connect();

					if (result == false)
					{
						Log.e(TAG, String.format(Locale.US, "Reader already connecting/connected over USB: %s", getDisplayName()));
					}
					break;
				case BLUETOOTH:
					Log.d(TAG, String.format(Locale.US, "Prior to connect: BT transport connection status: %s", this.bluetoothTransport.connectionStatus().value().name()));
					
					result = this.bluetoothTransport.connect();

					if (result == false)
					{
						Log.e(TAG, String.format(Locale.US, "Reader already connecting/connected over BT: %s", getDisplayName()));
					}
					break;
				default:
					break;
			}
		}
		else
		{
			if(transportType != null)
			{
				Log.w(TAG, String.format(Locale.US, "Transport not available when connecting: %s over %s", getDisplayName(), transportType.name()));
			}
		}
		
		if (result == true)
		{
			// Recorded only when the transport accepted the connect request, so a refused request
			// never leaves isConnecting() true.
			this.connectingTransportType = transportType;
		}
		
		return result;
	}

	private TransportIds transportIds;

	private Reader.TransportIds getTransportIds()
	{
		if (this.transportIds == null)
		{
			this.transportIds = new TransportIds();
		}
		return this.transportIds;
	}

	/**
	 * Initializes a newly allocated empty Reader
	 */
	public Reader()
	{
		super();
	}

	void setSerialNumber(String serialNumber)
	{
		this.cachedSerialNumber = serialNumber;
	}

	/**
	 * Removes the specified transport 
	 * @return True if the transport was removed
	 */
	boolean removeTransport(IAsciiTransport transport)
	{
		boolean result = true;
		
		if (transport == null)
		{
			return false;
		}
		
		// Forget the last transport type if it is this transport's type
		if (getLastTransportType() == transport.type())
		{
			setLastTransportType((TransportType)null);
		}
		
		switch (transport.type())
		{
			case USB:
				if (this.usbTransport != transport)
				{
					Log.e(TAG, String.format(Locale.US, "Trying to remove unknown USB transport: %s", transport.id()));
					result = false;
				}
				else
				{
					this.usbTransport.connectionStatus().removeObserver(this.usbConnectionObserver);
					this.usbTransport = null;

					//  If the active transport is this one change the active transport
					if (this.activeTransport == transport)
					{
						// With no Bluetooth transport the active transport stays set to the
						// removed USB transport.
						if (this.bluetoothTransport != null)
						{
							setActiveTransport(this.bluetoothTransport.connectionStatus().value() == ConnectionState.CONNECTED ? this.bluetoothTransport : null);
						}
					}
				}
				break;
			case BLUETOOTH:
				if (this.bluetoothTransport != transport)
				{
					Log.e(TAG, String.format(Locale.US, "Trying to remove unknown BT transport: %s", transport.id()));
					result = false;
				}
				else
				{
					this.bluetoothTransport.connectionStatus().removeObserver(this.btConnectionObserver);
					this.bluetoothTransport = null;
					
					//  If the active transport is this one change the active transport
					if (this.activeTransport == transport)
					{
						// Bluetooth removal never falls back to USB, because a connected USB
						// transport would already be the active one.
						setActiveTransport(null);
					}
				}
				break;
			default:
				Log.e(TAG, String.format(Locale.US, "removing unknown transport: %s", transport.id()));
				result = false;
				break;		
		}
		return result;

	}

	/**
	 * Adds the specified transport to the reader
	 * @return True if the transport was added
	 */
	boolean addTransport(IAsciiTransport transport)
	{
		boolean result = true;
		
		if (transport == null)
		{
			return false;
		}
		
		switch (transport.type())
		{
			case USB:
				if (this.usbTransport != null)
				{
					Log.e(TAG, String.format(Locale.US, "Adding second USB transport: %s", transport.id()));
					result = false;
				}
				else
				{
					// The id is remembered in transportIds before the transport is attached, so
					// later matchesTransportId() calls recognise it.
					getTransportIds().usbId = transport.id();

					transport.connectionStatus().addObserver(this.usbConnectionObserver);
					this.usbTransport = transport;
					
					if (this.allowMultipleTransports == false)
					{
						// Ensure previous transport connections are closed
						if (this.activeTransport != null && this.activeTransport.connectionStatus().value() !=  ConnectionState.DISCONNECTED)
						{
							Log.d(TAG, String.format(Locale.US, "Disconnecting transport (%s): %s", this.activeTransport.type().name(), this.activeTransport.id()));
							this.activeTransport.disconnect();
						}
					}
	
					// A newly added USB transport replaces the active transport, even clearing it
					// to null when USB is not yet connected.
					setActiveTransport(transport.connectionStatus().value() == ConnectionState.CONNECTED ? transport : null);
				}
				break;
			case BLUETOOTH:
				if (this.bluetoothTransport != null)
				{
					Log.e(TAG, String.format(Locale.US, "Adding second BT transport: %s", transport.id()));
					result = false;
				}
				else
				{
					getTransportIds().bluetoothId = transport.id();
					
					this.bluetoothTransport = transport;
					transport.connectionStatus().addObserver(this.btConnectionObserver);
					
					// If there is no active transport make this one active when it is connected or connecting
					if (getActiveTransport() == null && (transport.connectionStatus().value() == ConnectionState.CONNECTED || transport.connectionStatus().value() == ConnectionState.CONNECTING))
					{
						setActiveTransport(transport);
					}
				}
				break;
	
			default:
				Log.e(TAG, String.format(Locale.US, "Adding unknown transport: %s", transport.id()));
				result = false;
				break;		
		}
		return result;
	}

	/**
	 * @param transport
	 * @return True if the reader has a matching transport with a type and ID
	 */
	boolean hasTransport(IAsciiTransport transport)
	{
		if (transport != null)
		{
			switch (transport.type())
			{
				case USB:
					return (this.usbTransport != null && this.usbTransport.id().equals(transport.id()));
				case BLUETOOTH:
					return (this.bluetoothTransport != null && this.bluetoothTransport.id().equals(transport.id()));
				default:
					break;
			}
		}
		return false;
	}
	
	/**
	 *  True if the given transport matches one of items persisted that identifies it
	 */
	boolean matchesTransportId(IAsciiTransport transport)
	{
		if (this.transportIds == null)
		{
			return false;
		}
		
		boolean result;
		// Unlike hasTransportWithId and TransportIds.matchesTransport, USB and Bluetooth ids are
		// compared case-sensitively here.
		switch (transport.type())
		{
			case USB:
				result = (this.transportIds.usbId != null && this.transportIds.usbId.equals(transport.id()));
				break;
			case BLUETOOTH:
				result = (this.transportIds.bluetoothId != null && this.transportIds.bluetoothId.equals(transport.id()));
				break;
			case BLE:
				result = (this.transportIds.bleId != null && this.transportIds.bleId.equals(transport.id()));
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
	
	/**
	 * @param transportType
	 * @param id
	 * @return True if a transport of the required type and ID is available to the reader
	 */
	boolean hasTransportWithId(TransportType transportType, String id)
	{
		if (StringHelper.isNullOrEmpty(id))
		{
			return false;
		}
		
		switch (transportType)
		{
			case USB:
				return (this.usbTransport != null && this.usbTransport.id().equals(id));
			case BLUETOOTH:
				// Bluetooth ids compare case-insensitively, using the default locale; USB ids must
				// match exactly.
				return (this.bluetoothTransport != null && this.bluetoothTransport.id().toUpperCase().equals(id.toUpperCase()));
			default:
				break;
		}
		return false;
	}
	
	/**
	 * @return True if any transport is assigned to the reader
	 */
	boolean hasAnyTransport()
	{
		return this.bluetoothTransport != null || this.usbTransport != null;
	}
	
	static class TransportIds
	{
		TransportIds()
		{
			super();
			
			this.version = 0;
			this.bluetoothId = null;
			this.usbId = null;
			this.bleId = null;
		}
		
		TransportIds(String description)
		{
			super();
			
			parse(description);
		}
		
		void parse(String description)
		{
			if (!StringHelper.isNullOrEmpty(description))
			{
				// Init
				this.version = 0;
				this.bluetoothId = null;
				this.usbId = null;
				this.bleId = null;
				
				// Expects the serialize() format, e.g. "<1>_<AA:BB>_<null>_<null>": four
				// angle-bracketed fields with no '<', '_' or '>' inside.
				String pattern = "<([^<_>]*)>_<([^<_>]*)>_<([^<_>]*)>_<([^<_>]*)>";
				
				Pattern r = Pattern.compile(pattern);
				Matcher m = r.matcher(description);
			    // With several matches the last one wins; with none, all fields stay at their
			    // reset values.
			    while (m.find()) 
			    {
					try
					{
						// A non-numeric version leaves version at 0.
						this.version = Integer.parseInt(m.group(1));
					}
					catch (Exception e) { }
					
					// serialize() writes a null id as the text "null", so that text is turned back
					// into null here.
					this.bluetoothId = ("null".equals(m.group(2))) ? null : m.group(2); 
					this.usbId = ("null".equals(m.group(3))) ? null : m.group(3);
					this.bleId = ("null".equals(m.group(4))) ? null : m.group(4);
			    }
			}
		}
		
		void mergeFrom(TransportIds other)
		{
			// Copy over valid info from other
			if (this.version == 0)
			{
				this.version = other.version;
			}
			if (this.bluetoothId == null)
			{
				this.bluetoothId = other.bluetoothId;
			}
			if (this.usbId == null)
			{
				this.usbId = other.usbId;
			}
			if (this.bleId == null)
			{
				this.bleId = other.bleId;
			}
		}
		
		boolean overlaps(TransportIds other)
		{
			boolean overlaps = false;
			
			// Compare USB ids
			if (other.usbId != null && this.usbId != null)
			{
				if (this.usbId.equals(other.usbId))
				{
					overlaps = true;
				}
			}

			// Compare BT ids
			if (other.bluetoothId != null && this.bluetoothId != null)
			{
				if (this.bluetoothId.equals(other.bluetoothId))
				{
					overlaps = true;
				}
			}
			
			// Compare BLE ids
			if (other.bleId != null && this.bleId != null)
			{
				if (this.bleId.equals(other.bleId))
				{
					overlaps = true;
				}
			}
			
			return overlaps;
		}

		boolean matchesTransport(IAsciiTransport transport)
		{
			boolean result;
			if (transport == null)
			{
				return false;
			}
			
			switch (transport.type())
			{
				case USB:
					result = (this.usbId != null &&  this.usbId.equals(transport.id()));
					break;
				case BLUETOOTH:
					// Bluetooth and BLE ids compare case-insensitively using Locale.US; USB ids
					// compare exactly.
					result = (this.bluetoothId != null && this.bluetoothId.toUpperCase(Locale.US).equals(transport.id().toUpperCase(Locale.US)));
					break;
				case BLE:
					result = (this.bleId != null && this.bleId.toUpperCase(Locale.US).equals(transport.id().toUpperCase(Locale.US)));
					break;
				default:
					result = false;
					break;
			}

			return result;
		}

		String serialize()
		{	
			// Null ids are written as "null", which parse() turns back into null.
			return String.format(Constants.COMMAND_LOCALE, "<%d>_<%s>_<%s>_<%s>", version, bluetoothId, usbId, bleId);
		}

		
		public int version;
		public String bluetoothId;
		public String usbId;
		public String bleId;
	}
	
	/**
	 * Moves the transports of the other reader to this reader
	 * @param other
	 */
	private void mergeFrom(Reader other)
	{
		// Get the other's transports
		IAsciiTransport otherUsbTransport = other.usbTransport;
		if (this.usbTransport == null)
		{
			this.addTransport(otherUsbTransport);
		}
		else
		{
			Log.w(TAG, String.format(Locale.US, "Merge: already have USB transport"));
		}
		
		IAsciiTransport otherBluetoothTransport = other.bluetoothTransport;
		if (this.bluetoothTransport == null)
		{
			this.addTransport(otherBluetoothTransport);
		}
		else
		{
			Log.d(TAG, String.format(Locale.US, "Merge: already have BT transport"));
		}
		
		// Remove the transports from the other; this ensures they are no longer linked to the old reader
		other.removeTransport(otherUsbTransport);
		other.removeTransport(otherBluetoothTransport);
	}
	
	/**
	 * Merges the transports of two readers
	 * @param targetReader
	 * @param sourceReader
	 * @return The target reader
	 */
	static Reader merge(Reader targetReader,Reader sourceReader)
	{
		if(sourceReader.activeTransport != null)
		{
			// The reader whose active transport is USB receives the other's transports, so a
			// USB-connected reader survives the merge.
			if(sourceReader.activeTransport.type() == TransportType.USB)
			{
				sourceReader.mergeFrom(targetReader);
			}
			else if(targetReader.activeTransport != null && targetReader.activeTransport.type() == TransportType.USB)
			{
				targetReader.mergeFrom(sourceReader);
			}
			else
			{
				sourceReader.mergeFrom(targetReader);
			}
		}
		else
		{
			targetReader.mergeFrom(sourceReader);
		}
		// The target is returned even when the source absorbed the transports.
		return targetReader;
	}


	/**
	 * True if the last connection attempt succeeded
	 */
	private boolean lastConnectSuccessful = false;
	
	/**
	 * @return True if the last call to connect() was successful.
	 */
	public boolean wasLastConnectSuccessful()
	{
		return this.lastConnectSuccessful;
	}
	
	public Observable<Reader> devicePropertiesChangedEvent()
	{
		return this.devicePropertiesEvent;
	}
	
	private DeviceProperties deviceProperties = null;
	
	public void disconnect()
	{
		if (this.bluetoothTransport != null && this.bluetoothTransport.connectionStatus().value() !=  ConnectionState.DISCONNECTED)
		{
			this.bluetoothTransport.disconnect();
		}
		
		if (this.usbTransport != null && this.usbTransport.connectionStatus().value() !=  ConnectionState.DISCONNECTED)
		{
			this.usbTransport.disconnect();
		}
	}

	/**
	 * @return True/False if the reader returned is same as current reader.
	 */
	boolean isSameReader(Reader reader)
	{
		if(this == reader)
		{
			return true;
		}
		String otherId = reader.getSerialNumber();
		String thisId = this.getSerialNumber();

		if(thisId != null && otherId != null)
		{
			return thisId.equals(otherId);
		}
		else
		{
			// Without serials on both readers, identity falls back to a shared transport id of any
			// type; this needs both transportIds to be non-null.
			return this.transportIds.overlaps(reader.transportIds);
		}
	}
}
