/*
 * Keeps a watch list of up to 200 tag IDs, each with an RSSI limit string, and while a locate
 * inventory runs turns sightings of those tags into tag records queued for the read-event path.
 * perform() saves the antenna session, stored tag fields and transmit power, forces session S0,
 * adds PEAK_RSSI to the stored fields if it is missing, raises power, starts a poller thread and
 * begins inventory; stop() halts inventory and puts the saved settings back. The poller calls
 * filterTagList about every two seconds and signals events when it reports work.
 * getMultiTagLocateTagInfo then drains the queue that filterTagList fills. importItemList must
 * succeed before addItem or deleteItem can change anything.
 */
package com.zebra.rfid.api3;

import android.os.SystemClock;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Semaphore;

public class MultiTagLocate {
	private Actions actions;
	/** List of items for which multi-tag locating will be performed */
	private TreeMap<String, String> items = null;
	/** List of items currently for which multi-tag locating is not to happen */
	private TreeMap<String, String> removedItems = null;

	/** Events object so that multi-tag locate can do a callback to read event senders */
	Events events;
	/** ID of the reader */
	int readerId;
	/**
	 * Sightings of watched tags with the uptime they were last seen, so a tag can be reported once
	 * more after 10 s without a sighting.
	 */
	private ArrayList<TagSighting> recentTags = null;
	/**
	 * FIFO of tag records waiting to be handed out by getMultiTagLocateTagInfo; filled by
	 * filterTagList, cleared by perform.
	 */
	private LinkedList<TagData> pendingTags = null;
	private TagStorageSettings tagStorageSettings = null;
	private TAG_FIELD[] tagFields = null;
	/**
	 * Field list in effect before perform added PEAK_RSSI, restored by stop.
	 */
	private TAG_FIELD[] savedTagFields = null;
	private boolean performing = false;
	private PollThread pollThread = null;
	private boolean threadStarted = false;
	private boolean stopRequested = false;
	/**
	 * Session read by perform before it forces S0, written back by stop.
	 */
	private SESSION session = SESSION.SESSION_S0;
	/**
	 * Defaults to 300 and is overwritten by perform, so stop without perform writes 300.
	 */
	private int savedPowerIndex = 300;
	/**
	 * Single permit, so only one filterTagList pass runs at a time.
	 */
	private Semaphore lock = new Semaphore(1);

	/**
	 * MultiTagLocate constructor
	 * @param actions Actions class used to chase all actions RFID Reader is expected to perform
     */
	MultiTagLocate(Actions actions) {
		pendingTags = new LinkedList<TagData>();
		recentTags = new ArrayList<TagSighting>();
		this.actions = actions;
	}

	/**
	 * Re-enables a tag that deleteItem moved out: it leaves removedItems and returns to items with
	 * the new RSSI limit, giving 0. Returns -1 when no list is imported or the tag is not in
	 * removedItems, so IDs never imported cannot be added here.
	 */
	public int addItem(String tagID, String rssi) throws InvalidUsageException, OperationFailureException {
		boolean fnd = false;
		if (items != null) {
			if (removedItems.containsKey(tagID)) {
				removedItems.remove(tagID);
				items.put(tagID, rssi);
				fnd = true;
			}
		}
		if (fnd) return 0;
		return -1;
	}

	/**
	 * Moves the entry into removedItems, keeping its RSSI limit so addItem can restore it; -1 when
	 * no list exists or the ID is absent.
	 */
	public int deleteItem(String tagID) throws InvalidUsageException, OperationFailureException {
		if (items != null) {
			boolean found = false;
			String s= null;
			if (items.containsKey(tagID)) {
				s = items.get(tagID);
				items.remove(tagID);
				found = true;
			}
			if (found) {
				removedItems.put(tagID, s);
				return 0;
			}
		}
		return -1;
	}

	/**
	 * Queues matching reads and expired sightings and returns true if it queued anything. The
	 * poller passes true, so tagInfo stays null and only the expiry scan runs.
	 */
	protected boolean filterTagList(boolean ignoreMismatch) {
		boolean retVal = false;
		try {
			lock.acquire();
			if (performing == true) {
				TagData[] tagInfo = null;
				if (!ignoreMismatch) {
					tagInfo = actions.preGetReadTags(100);
				}
				if (tagInfo != null) {
					for (int i = 0; i < tagInfo.length; i++) {
						if (items.containsKey(tagInfo[i].getTagID())) {
							boolean found = false;
							// Every sighting with the same ID has its time refreshed; a new
							// sighting is added only if none matched.
							for (TagSighting t : recentTags) {
								if (t.tagData.getTagID().equals(tagInfo[i].getTagID())) {
									t.lastSeen = SystemClock.uptimeMillis();
									found = true;
								}
							}
							if (!found) {
								recentTags.add(new TagSighting(tagInfo[i], SystemClock.uptimeMillis()));
							}
							tagInfo[i].isMultiTagLocate = true;
							// The watch list's RSSI limit for this ID travels with the record to
							// event consumers.
							tagInfo[i].MultiTagLocateInfo.setRssiValueLimit(items.get(tagInfo[i].getTagID()));
							pendingTags.add(tagInfo[i]);
							retVal = true;
						}
					}
				}

				// Tags not seen for 10 seconds are reported once more with a cleared value and dropped
				ArrayList<TagSighting> removeList = new ArrayList<TagSighting>();
				for (TagSighting t : recentTags) {
					// Example: a tag last seen at uptime 5000 ms expires on the first pass after
					// 15000 ms.
					if (SystemClock.uptimeMillis() > t.lastSeen + 10000) {
						// Proximity 0 is queued so listeners see the tag drop out before its
						// sighting is removed.
						t.tagData.locateProximity = 0;
						pendingTags.add(t.tagData);
						removeList.add(t);
						retVal = true;
					}
				}
				if (removeList.size() > 0) {
					for (TagSighting t : removeList) {
						recentTags.remove(t);
					}
				}
			} else {
				// When not performing, nothing is queued but true is still returned.
				retVal = true;
			}
		} catch (Exception ex) {
		}finally{
			lock.release();
		}
		return retVal;
	}

	public TreeMap<String, String> getItemList() throws InvalidUsageException, OperationFailureException {
		if (items == null) {
			return null;
		} else {
			return items;
		}
	}

	/**
	 * Hands out up to max queued records in arrival order, removing them. Example: 5 pending with
	 * max 3 returns the three oldest and leaves two; 2 pending with max 3 returns an array of 2.
	 */
	protected TagData[] getMultiTagLocateTagInfo(int max) {
		TagData[] tagInfo = null;
		try {
			if (pendingTags != null) {
				if (pendingTags.size() <= max) {
					max = pendingTags.size();
				}
				tagInfo = new TagData[max];
				for (int i = 0; i < max; i++) {
					tagInfo[i] = pendingTags.removeFirst();
				}
			}
		} catch (Exception ex) {
		}
		return tagInfo;
	}

	/**
	 * Accepts a list only when none is held; purgeItemList must run before a second import.
	 */
	public int importItemList(ArrayMap<String, String> importList) throws InvalidUsageException, OperationFailureException {
		if (items == null) {
			items = new TreeMap<String, String>(importList);
			// A list of more than 200 entries is refused: items is reset to null and -1 returned.
			if (items.size() <= 200) {
				removedItems = new TreeMap<String, String>();
				TreeMap<String, String> i = new TreeMap<String, String>(items);
				items.clear();

				Iterator<String> ii = i.keySet().iterator();
				while (ii.hasNext()) {
					String tagID = ii.next();
					String rssi = i.get(tagID);
					items.put(tagID, rssi);
				}
				int returnCount = items.size();
				// Sightings from any earlier list are dropped so they do not expire into the new
				// run.
				recentTags.clear();
				return returnCount;
			}
			items = null;
		}
		return -1;
	}

	public boolean isMultiTagLocatePerforming() {
		return performing;
	}

	/**
	 * Method to start MultiTagLocate initiating configurations/settings
	 * @throws InvalidUsageException
	 * @throws OperationFailureException
	 */
	public void perform() throws InvalidUsageException, OperationFailureException {
		// Stays true unless PEAK_RSSI is already among the stored fields, in which case the
		// settings are not rewritten.
		boolean doUpdate = true;
		Antennas antennas = new Antennas(readerId,1);
		Antennas.SingulationControl sc = antennas.getSingulationControl(1);
		session = sc.getSession();
		sc.setSession(SESSION.SESSION_S0);
		antennas.setSingulationControl(1, sc);

		tagStorageSettings = new TagStorageSettings ();
		ReaderCommands.setTagStorageSettings(readerId, tagStorageSettings);
		tagFields = tagStorageSettings.getTagFields();

		List<TAG_FIELD> tempFields = new ArrayList<TAG_FIELD>();
		for (int s = 0; s < tagFields.length; s++) {
			tempFields.add(tagFields[s]);
			if (tagFields[s].toString().equals("PEAK_RSSI")) doUpdate = false;
		}
		TAG_FIELD[] tempFields2 = new TAG_FIELD[tempFields.size()];
		// Saved before PEAK_RSSI is appended, so stop restores the caller's original field list.
		savedTagFields = tagFields;
		if (doUpdate) {
			tempFields.add(TAG_FIELD.PEAK_RSSI);
			tagStorageSettings.setTagFields(tempFields.toArray(new TAG_FIELD[tempFields.size()]));
			TagStorageConfigurer.applyTagStorageSettings(readerId, tagStorageSettings);
		}

		Antennas.AntennaRfConfig ac = antennas.getAntennaRfConfig(1);
		savedPowerIndex = ac.getTransmitPowerIndex();
		// A MAX_POWER entry in ConfigStore is parsed as the power index; otherwise 300 is used.
		if (ConfigStore.values.containsKey("MAX_POWER")) {
			ac.setTransmitPowerIndex(Integer.parseInt(ConfigStore.values.get("MAX_POWER")));
		} else {
			ac.setTransmitPowerIndex(300);
		}
		antennas.setAntennaRfConfig(1, ac);

		ReaderCommands.setDynamicPowerOptimization(readerId, DYNAMIC_POWER_OPTIMIZATION.DISABLE);
		SetAttribute setAttributeObj = new SetAttribute(1500, "B", Integer.toString(0),0);
		ReaderCommands.setAttribute(readerId, setAttributeObj);

		// Clears records left from an earlier run so they are not delivered now.
		pendingTags.clear();
		performing = true;
		// threadStarted keeps a second poller from starting while one is alive.
		if (!threadStarted) {
			pollThread = new PollThread();
			pollThread.start();
			threadStarted = true;
		}
		ReaderCommands.prepareInventory(readerId);
		RFIDResults r = ReaderCommands.performInventory(readerId, null, null, null);
		// On failure the flag is cleared and the poller interrupted before the error is reported.
		if (RFIDResults.RFID_API_SUCCESS != r) {
			performing = false;
			if (threadStarted) {
				pollThread.interrupt();
				threadStarted = false;
			}
			ErrorReporter.reportError(readerId, "PerformMultiTagLocate", r, true);
		}
	}
	/**
	 * Drops the whole list so importItemList can take a new one; removedItems is replaced on the
	 * next import.
	 */
	public int purgeItemList() throws InvalidUsageException, OperationFailureException {
		if (items != null) {
			items.clear();
			items = null;
			return 0;
		} else {
			return -1;
		}
	}

	protected void setEventsObj(Events e) {
		events = e;
	}

	public void stop() throws  InvalidUsageException, OperationFailureException {
		RFIDResults r = ReaderCommands.stopInventory(readerId);
		performing = false;
		short waitCount = 0;
		while ((threadStarted) && (stopRequested) && (waitCount < 10)) {
			try {
				Thread.sleep(100);
				waitCount++;
			} catch (InterruptedException ex) {}
		}
		pollThread.interrupt();
		Antennas antennas = new Antennas(readerId, 1);
		Antennas.AntennaRfConfig ac = antennas.getAntennaRfConfig(1);
		// Puts back the index saved by perform.
		ac.setTransmitPowerIndex(savedPowerIndex);
		antennas.setAntennaRfConfig(1, ac);

		if (savedTagFields != null) {
			tagStorageSettings = new TagStorageSettings ();
			ReaderCommands.setTagStorageSettings(readerId, tagStorageSettings);
			tagStorageSettings.setTagFields(savedTagFields);
			TagStorageConfigurer.applyTagStorageSettings(readerId, tagStorageSettings);
		}

		Antennas.SingulationControl sc = antennas.getSingulationControl(1);
		sc.setSession(session);
		antennas.setSingulationControl(1, sc);

		// RFID_NO_INVENTORY_IN_PROGRESS counts as success, so stopping an already ended inventory
		// reports nothing.
		if ((RFIDResults.RFID_API_SUCCESS != r) && (RFIDResults.RFID_NO_INVENTORY_IN_PROGRESS  != r)) {
			ErrorReporter.reportError(readerId, "StopMultiTagLocate", r,true);
		}
	}
	public void setBeeperVolume(short vol) {
	}



	private class PollThread extends Thread {
		public PollThread() {
		}

		@Override
		public void run() {
			try {
				// Counts 250 ms ticks; at 8 ticks (about 2 s) it runs a filter pass, and continue
				// pollLoop resets the count. The loop ends once performing is false, or on
				// interrupt from stop or a failed perform.
				pollLoop: while (true) {
					short count = 0;
					while (performing) {
						Thread.sleep(250);
						count = (short) (count + 1);
						if (count >= 8) {
							if (filterTagList(true)) {
								if (events != null) {
									events.notifyReadEventSchedule();
								}
							}
							continue pollLoop;
						}
					}
					break;
				}
			} catch (InterruptedException ex) {
			} finally {
				// Clearing the flag lets the next perform start a fresh poller.
				threadStarted = false;
			}
		}
	}


}
