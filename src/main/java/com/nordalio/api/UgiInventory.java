package com.nordalio.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An inventory run on a Ugi reader.
 * Holds all tags found by the inventory.
 */

public class UgiInventory
{
    /**
     * Zero passed as the access password where the tag has none set.
     */
    public static final int NO_PASSWORD = 0x00000000;

    // this must reference the same UGI instance this inventory was created with
    private final Ugi                                   ugi;

    // The configuration used for this inventory
    private final UgiRfidConfiguration                  configuration;

    // start time for this inventory
    private final Date                                  startTime;

    // handle of the native inventory, 0 once released
    private long                                        inventoryData;

    /**
     * Round count captured when the native handle was released, so the count is still readable
     * afterwards.
     */
    private int                                         numInventoryRoundsWhenReleased;


    /**
     * Stores the final round count before zeroing the handle, so getNumInventoryRounds switches to
     * the stored value without a gap.
     */
    void clearInventoryData(int numberOfInventoryRounds)
    {
        this.numInventoryRoundsWhenReleased = numberOfInventoryRounds;
        inventoryData = 0;
    }

    // all of the tags for this inventory, mapped by their EPC
    private Map<UgiEpc,UgiTag>                          tagsByEpc = new HashMap<UgiEpc, UgiTag>();

    // tags that were filtered and should not be reported up to the delegate
    private Set<UgiEpc>                                 ignoredEpcs = new HashSet<UgiEpc>();

    // the inventory delegate
    private UgiInventoryDelegate                        delegate;

    /**
     * These flags cache which optional listener interfaces the delegate implements. setDelegate
     * must recompute them whenever the delegate changes, or callbacks go to the wrong interface.
     */
    private boolean                                     respondsToDidStart;
    private boolean                                     respondsToDidStop;
    private boolean                                     respondsToFilter;
    private boolean                                     respondsToFilterLowLevel;
    private boolean                                     respondsToHistoryInterval;
    private boolean                                     respondsToTagChanged;
    private boolean                                     respondsToTagFound;
    private boolean                                     respondsToTagSubsequentFinds;

    /**
     * Get the inventory delegate this inventory is using.
     * @return the inventory delegate
     */
    public UgiInventoryDelegate getDelegate() { return delegate; }

    /**
     * Get the RFID configuration for this inventory.
     * @return the configuration this inventory was started with
     */
    public UgiRfidConfiguration getRfidConfiguration() { return configuration; }

    /**
     * Get the start time for this inventory.
     * @return the date this inventory was started
     */
    public Date getStartTime() { return startTime; }

    // Constructor for initializing an inventory
    UgiInventory(Ugi ugi, UgiRfidConfiguration configuration, UgiInventoryDelegate delegate)
    {
        // The Ugi instance is compared against getActiveInventory() by every callback, so it must
        // be the one that owns this inventory.
        this.ugi = ugi;
        this.configuration = configuration;
        this.startTime = new Date();

        // set the delegate
        setDelegate(delegate);
    }


    /**
     * Get a tag with the given epc, if it exists in the inventory.
     * @param epc  the epc to search for in the inventory
     * @return the UgiTag object with the given epc, or null if the epc is not found in the inventory.
     */
    public UgiTag getTagByEpc(UgiEpc epc)
    {
        // Returns null for unknown EPCs, and also for EPCs the filter rejected, since those are
        // never added to the map.
        return tagsByEpc.get(epc);
    }


    /**
     * Return a list of all tags in this inventory.
     * @return the list of tags in this inventory
     */
    public List<UgiTag> getTags()
    {
        // Returns a copy, so callers may modify it. Its order follows the HashMap and is not the
        // order in which tags were found.
        return new ArrayList<UgiTag>(tagsByEpc.values());
    }


    /**
     * Query whether this inventory is currently paused.
     * @return true if the inventory is paused
     */
    public boolean isPaused()
    {
        // An inventory that is not the active one always reports not paused, whatever its native
        // state.
        return this == ugi.getActiveInventory() && Jni.InventoryIsStoppedTemporarily(inventoryData);
    }

    /**
     * Query whether this inventory is currently scanning.
     * @return the inventory scanning status
     */
    public boolean isScanning()
    {
        // Checks the engine-wide running flag, so it is only meaningful for the active inventory,
        // which is tested first.
        return this == ugi.getActiveInventory() && Jni.InventoryGetIsRunning();
    }


    /**
     * Query the number of inventory rounds of tag data.
     * @return the number of inventory rounds completed by the inventory engine
     */
    public int getNumInventoryRounds()
    {
        // While the native handle is live, the engine is asked for the count. After release, the
        // value captured in clearInventoryData is returned instead.
        if (inventoryData != 0)
            return Jni.InventoryGetNumberOfInventoryCycles(inventoryData);
        else
            return numInventoryRoundsWhenReleased;
    }


    /**
     * Set the delegate for this inventory.
     * @param delegate the inventory delegate used for tag reports, etc.
     */
    public void setDelegate(UgiInventoryDelegate delegate)
    {
        // Passing null clears every responds flag, so all optional callbacks stop.
        this.delegate = delegate;

        this.respondsToDidStart = this.delegate instanceof UgiInventoryDelegate.InventoryDidStartListener;
        this.respondsToDidStop = this.delegate instanceof UgiInventoryDelegate.InventoryDidStopListener;
        this.respondsToFilter = this.delegate instanceof UgiInventoryDelegate.InventoryFilterListener;
        this.respondsToFilterLowLevel = this.delegate instanceof UgiInventoryDelegate.InventoryFilterLowLevelListener;
        this.respondsToTagChanged = this.delegate instanceof UgiInventoryDelegate.InventoryTagChangedListener;
        this.respondsToHistoryInterval = this.delegate instanceof UgiInventoryDelegate.InventoryHistoryIntervalListener;
        this.respondsToTagFound = this.delegate instanceof UgiInventoryDelegate.InventoryTagFoundListener;
        this.respondsToTagSubsequentFinds = this.delegate instanceof UgiInventoryDelegate.InventoryTagSubsequentFindsListener;
    }


    // Start the inventory, with an optional list of EPCs passed to the native engine
    boolean startInventory(List<UgiEpc> epcs, boolean powerOnly)
    {
        byte[][] allTagsEpcList = null;
        // A null list and an empty list are treated the same. In both cases null is passed to the
        // engine.
        int epcCount = (epcs != null ? epcs.size() : 0);

        // Bit 0x2000 of the logging flags enables inventory logging throughout this class.
        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: startInventory: " + epcCount + " epcs");
        }

        if (epcCount != 0)
        {
            // Each EPC becomes one row of the jagged array in list order, for example 3 EPCs give
            // byte[3][].
            allTagsEpcList = new byte[epcCount][];
            for (int i=0; i < epcs.size(); i++)
                allTagsEpcList[i] = epcs.get(i).toBytes();
        }

        // The low-level filter and history flags are sent to the engine at start, so changing the
        // delegate later does not change which of those callbacks the engine produces.
        inventoryData = Jni.InventoryStart(allTagsEpcList,
                                           powerOnly,
                                           this.configuration,
                                           this.respondsToFilterLowLevel,
                                           this.respondsToHistoryInterval,
                                           this);

        // Listeners are notified even when start failed and the handle is 0.
        sendInventoryStateChangedNotification();

        // Success means only that the engine returned a non-zero handle.
        return inventoryData != 0;
    }


    /**
     * Status 0 is the normal-stop code. Other values are the engine's stop reason.
     */
    private void sendStopToDelegate(int status)
    {
        if (respondsToDidStop)
            ((UgiInventoryDelegate.InventoryDidStopListener) delegate).inventoryDidStop(status);
    }


    private void sendInventoryStateChangedNotification()
    {
        ugi.sendInventoryStateChanged();
    }



    /**
     * Run once the engine confirms the stop, which may happen after stopInventory returns.
     */
    public interface StopInventoryCompletion
    {
        /**
         * The async stop inventory completed.
         */
        void exec();
    }

    private StopInventoryCompletion stopInventoryCompletion;
        
    
    /**
     * Stop the inventory, and call a completion handler.
     * @param completion the completion to call once stopped
     */
    public void stopInventory(StopInventoryCompletion completion)
    {
        // Only the active inventory may be stopped. Any other instance throws.
        if (this != ugi.getActiveInventory())
            throw new IllegalStateException("stopInventory() called when not the active inventory");

        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: stopInventory");
        }

        // A false return means no asynchronous stop is pending, so the stop is completed here and
        // now. Otherwise the completion is held until inventoryStateCallback reports the stop.
        if (!Jni.InventoryStop(inventoryData))
        {
            ugi.clearActiveInventory();
            sendStopToDelegate(0);
            if (completion != null)
                completion.exec();
        }
        else
        {
            // Only one pending stop completion is kept. A second call before the callback replaces
            // the first completion.
            this.stopInventoryCompletion = completion;
        }

        sendInventoryStateChangedNotification();
    }



    /**
     * Stop the inventory
     */
    public void stopInventory()
    {
        stopInventory(null);
    }


    /**
     * Pause a running inventory.
     */
    public void pauseInventory()
    {
        // Pausing keeps the native handle and the tag map. Only the active inventory may pause.
        if (this != ugi.getActiveInventory())
            throw new IllegalStateException("pauseInventory() called when not the active inventory");

        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: pauseInventory");
        }

        Jni.InventoryStopTemporarily(inventoryData);

        sendInventoryStateChangedNotification();
    }



    /**
     * Resume (unpause) a paused inventory.
     */
    public void resumeInventory()
    {
        // A null configuration is passed through to the engine on resume.
        resumeInventory((UgiRfidConfiguration)null);
    }


    /**
     * Resume (unpause) a paused inventory, using a new inventory delegate.
     *
     * @param newDelegate the new inventory delegate
     */
    public void resumeInventory(UgiInventoryDelegate newDelegate)
    {
        // The delegate is swapped before resuming, so callbacks after the restart go to the new
        // delegate.
        setDelegate(newDelegate);
        resumeInventory((UgiRfidConfiguration)null);
    }


    /**
     * Resume (unpause) a paused inventory, with a new configuration.
     *
     * @param newConfiguration  the new configuration
     */
    public void resumeInventory(UgiRfidConfiguration newConfiguration)
    {
        // Only the active inventory may resume. Any other instance throws.
        if (this != ugi.getActiveInventory())
            throw new IllegalStateException("resumeInventory() called when not the active inventory");

        Jni.InventoryRestartAfterTemporarilyStop(inventoryData, newConfiguration);

        sendInventoryStateChangedNotification();
    }

    /**
     * Resume (unpause) a paused inventory, using a new inventory delegate, with a new configuration.
     *
     * @param newDelegate       the new inventory delegate
     * @param newConfiguration  the new configuration
     */
    public void resumeInventory(UgiInventoryDelegate newDelegate, UgiRfidConfiguration newConfiguration)
    {
        setDelegate(newDelegate);
        resumeInventory(newConfiguration);
    }


    /**
     * A callback from JNI to call a delegate
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    void inventoryHistoryCallback(final int intervalMs)
    {
        //
        // if this is not the active inventory, never send anything
        //
        if (this != ugi.getActiveInventory())
            return;

        if (respondsToHistoryInterval)
            ((UgiInventoryDelegate.InventoryHistoryIntervalListener) delegate).inventoryHistoryInterval();
    }


    /**
     * A callback from JNI to call a delegate
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    void inventoryStateCallback(final boolean isRunning, final int stopReason, final boolean startAgain)
    {
        // isRunning true means the reader started. False means it stopped, with stopReason giving
        // the cause.
        if (isRunning)
        {
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: reader started inventory");
            }

            if (respondsToDidStart)
                ((UgiInventoryDelegate.InventoryDidStartListener) delegate).inventoryDidStart();
        }
        else
        {
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: reader stopped inventory");
            }

            // Reason 0 is a normal stop. The inventory stays active only if the engine will start
            // it again.
            if (stopReason == 0)
            {
                if (!startAgain)
                    ugi.clearActiveInventory();
            }
            else if (stopReason == 99)
            {
                if (this != ugi.getActiveInventory())
                    return;             // not the active inventory, nothing to do
            }
            else
            {
                // some other failure
                ugi.clearActiveInventory();
            }

            // The delegate hears of the stop before the pending completion runs.
            sendStopToDelegate(stopReason);

            if (this.stopInventoryCompletion != null)
            {
                // The completion runs before the field is cleared. A completion that itself stores
                // a new completion here would have it cleared.
                this.stopInventoryCompletion.exec();
                this.stopInventoryCompletion = null;
            }
        }

        // Sent for both start and stop, but not on the early return for reason 99.
        sendInventoryStateChangedNotification();
    }



    /**
     * A callback from JNI to call a delegate
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    boolean inventoryFilterLowLevelCallback(final byte[] data)
    {
        //
        // if this is not the active inventory, never send anything
        //
        if (this != ugi.getActiveInventory())
            return false;

        // if the inventory listener implements this method, call it
        if (respondsToFilterLowLevel)
            return ((UgiInventoryDelegate.InventoryFilterLowLevelListener) delegate).inventoryFilterLowLevel(data);

        // no filter implementation, don't filter
        return false;

    }

    /**
     * A callback from JNI to call a delegate
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    void inventoryTagChangedCallback(final boolean firstRead,
                                     final boolean visible,
                                     final int finds,
                                     final byte[] epcData,
                                     final byte[] userData,
                                     final byte[] userData2,
                                     final byte[] userData3,
                                     final long firstSeenTimeMs,
                                     final int antenna,
                                     final long rawiq,
                                     final double rssi,
                                     final double phase,
                                     final boolean isFreqHopTabValid,
                                     final int []freqs,
                                     final DetailedPerReadData[] additionalReads)
    {
        //
        // if this is not the active inventory, never send anything
        //
        if (this != ugi.getActiveInventory())
            return;

        // check if the EPC is on the filtered tags list
        //
        UgiEpc epc = new UgiEpc(epcData);
        // Once rejected by the filter, an EPC is dropped on every later report without asking the
        // delegate again.
        if (ignoredEpcs.contains(epc))
            return;

        // Reads are merged by EPC, so repeated reports update one UgiTag object.
        UgiTag tag = tagsByEpc.get(epc);

        //
        // create a tag if it doesn't already exist in the list
        //
        if (tag != null)
        {
            // tag already in list, update state
            tag.update(userData, userData2, userData3, isFreqHopTabValid, antenna, rawiq, rssi, phase, freqs);
        }
        else
        {
            //
            // check if the EPC is filtered.  If it is, don't process it, just return
            //
            if (respondsToFilter)
            {
                // The filter is consulted only the first time an EPC is seen. Tags already in the
                // map are never filtered again.
                if (((UgiInventoryDelegate.InventoryFilterListener) delegate).inventoryFilter(epc))
                {
                    ignoredEpcs.add(epc);
                    return;
                }
            }

            // tag not in list, add it
            tag = new UgiTag(this, epc, userData, userData2, userData3, firstSeenTimeMs);
            // update is applied straight after construction, so the first read's antenna, RSSI and
            // phase are recorded like later reads.
            tag.update(userData, userData2, userData3, isFreqHopTabValid, antenna, rawiq, rssi, phase, freqs);
            tagsByEpc.put(epc, tag);
        }


        //
        // send callbacks to delegate (if it is the active inventory)
        //
        if (tag != null)
        {
            // Visibility messages need 0x2000. The per-change message also needs 0x4000.
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                if (firstRead)
                {
                    Jni.log("INVENTORY: first read: " + tag);
                }
                else if (visible)
                {
                    if (tag.getTagReadState().isVisible())
                    {
                        Jni.log("INVENTORY: visible again: " + tag);
                    }
                    else
                    {
                        Jni.log("INVENTORY: no longer visible: " + tag);
                    }
                }
                else
                {
                    if ((Ugi.loggingStatus & 0x4000) != 0)
                    {
                        Jni.log("INVENTORY: tag changed, " + finds + " finds: " + tag);
                    }
                }
            }

            // Found fires only on the first read. Subsequent finds fires only on later reads with
            // a non-zero count.
            if (respondsToTagFound && firstRead)
            {
                ((UgiInventoryDelegate.InventoryTagFoundListener) delegate).inventoryTagFound(tag, additionalReads);
            }
            if (respondsToTagSubsequentFinds && !firstRead && finds != 0)
            {
                ((UgiInventoryDelegate.InventoryTagSubsequentFindsListener) delegate).inventoryTagSubsequentFinds(tag, finds, additionalReads);
            }

            // Changed fires only when the visibility flag is set, and firstRead tells the delegate
            // whether this is the first sighting.
            if (respondsToTagChanged && visible)
            {
                ((UgiInventoryDelegate.InventoryTagChangedListener) delegate).inventoryTagChanged(tag, firstRead);
            }
        }
    }


    // Mapping of the completion handlers to the EPC that the handler is waiting for
    private static HashMap<UgiEpc, TagAccessCompletion>     accessTagCompletions = new HashMap<UgiEpc, TagAccessCompletion>();

    /**
     * Completions are kept in a static map keyed by EPC, shared by all inventories. A second
     * request for the same EPC before its callback replaces the first completion, which then never
     * runs.
     */
    public interface TagAccessCompletion
    {
        /**
         * The tag write completed.
         * @param tag write completed on this tag
         * @param status         status of write
         */
        void exec(UgiTag tag, TagAccessReturnValues  status);
    }

    /**
     * The declaration order matters: TABLE maps native status code n to entry n, so codes run 0 to
     * 6. Any other code throws ArrayIndexOutOfBoundsException in the callbacks.
     */
    public enum TagAccessReturnValues
    {
        OK,
        WRONG_PASSWORD,
        PASSWORD_REQUIRED,
        MEMORY_OVERRUN,
        TAG_NOT_FOUND,
        GENERAL_ERROR,
        INVENTORY_STOPPED,
        ;

        // maps the native status codes to values
        private static final TagAccessReturnValues[] TABLE = new TagAccessReturnValues[]
                {
                    OK,
                    WRONG_PASSWORD,
                    PASSWORD_REQUIRED,
                    MEMORY_OVERRUN,
                    TAG_NOT_FOUND,
                    GENERAL_ERROR,
                    INVENTORY_STOPPED,
                };
    }


    /**
     * Program the tag to use this new EPC
     *
     * @param oldEpc    The current EPC that identifies the tag.  This will be the EPC in the UgiTag object.
     * @param newEpc    The new EPC.  This must have the same number of bytes as the old EPC.
     * @param password  The access password for the tag
     * @param onComplete    The completion handler
     */
    public void programTag(UgiEpc oldEpc, UgiEpc newEpc, int password, TagAccessCompletion  onComplete)
    {
        // Null EPCs are rejected before any bytes are sent to the engine.
        if(oldEpc == null || newEpc == null) {
            throw new IllegalArgumentException("Must pass in valid oldEpc and newEpc values");
        }

        byte[] oldEpcBytes = oldEpc.toBytes();
        byte[] newEpcBytes = newEpc.toBytes();

        // The EPC length must not change. For example, a 12-byte EPC can only be replaced by
        // another 12-byte EPC.
        if(oldEpcBytes.length != newEpcBytes.length) {
            throw new IllegalArgumentException(
                String.format("oldEpc and newEpc EPC lengths must be the same (%d != %d)",
                                oldEpcBytes.length, newEpcBytes.length));
        }

        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: programming tag, changing EPC: " + oldEpc + " to " + newEpc);
        }

        // The completion is keyed by the old EPC, because the callback reports the old EPC.
        if (onComplete != null)
            accessTagCompletions.put(oldEpc, onComplete);

        Jni.InventoryProgramTag(inventoryData, oldEpcBytes, newEpcBytes, password, this);
    }


    /**
     * remove() makes each completion run at most once.
     */
    private static void callAccessCompletion(UgiEpc epc, UgiTag tag, TagAccessReturnValues  status)
    {
        TagAccessCompletion completion = accessTagCompletions.remove(epc);
        if (completion != null)
            completion.exec(tag, status);
    }


    /**
     * A callback from JNI to call a completion handler
     */
    void inventoryTagProgrammedCallback(final byte[] oldEpcData, final byte[] newEpcData, final int status)
    {
        // status must be 0 to 6 to index TABLE.
        TagAccessReturnValues  tagAccessValues = TagAccessReturnValues.TABLE[status];

        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: tag programmed callback, result = " + tagAccessValues);
        }

        // The tag is looked up by its old EPC before the map is rekeyed.
        UgiEpc oldEpc = new UgiEpc(oldEpcData);
        UgiTag tag = tagsByEpc.get(oldEpc);

        if (tagAccessValues == TagAccessReturnValues.OK)
        {
            // programming succeeded, change the internal tag state
            tagsByEpc.remove(oldEpc);
            // On success the same UgiTag object moves to the new key, so references held by the
            // delegate stay valid.
            UgiEpc newEpc = new UgiEpc(newEpcData);
            tag.changeEpc(newEpc);
            tagsByEpc.put(newEpc, tag);

            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: tag programmed successfully: " + tag);
            }
        }
        else
        {
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: tag programming failed: " + tag);
            }
        }

        // call the completion handler, if necessary
        callAccessCompletion(oldEpc, tag, tagAccessValues);
    }




    /**
     * Write data to a tag
     *
     * @param epc                   The EPC that identifies the tag.
     * @param destinationBank       The memory bank to write the tag
     * @param destinationWordOffset The offset from the start of the memory bank to start the write
     * @param dataToWrite           The data to write.
     * @param dataMask              Optional mask for the data to write, may be null
     * @param password              The access password for the tag
     * @param onComplete            The completion handler
     */
    public void writeTag(UgiEpc epc, UgiRfidConfiguration.MemoryBank destinationBank, int destinationWordOffset,
                         byte[] dataToWrite, byte[] dataMask, int password,
                         TagAccessCompletion onComplete)
    {
        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: writing tag: " + epc + ", memory bank: " + destinationBank + ", offset: " + destinationWordOffset
                    + ", bytes: " + Util.byteArrayToString(dataToWrite));
        }

        if (onComplete != null)
            accessTagCompletions.put(epc, onComplete);

        Jni.InventoryWriteTag(inventoryData,
                            epc.toBytes(),
                            destinationBank.getInternalCode(),
                            destinationWordOffset,
                            dataToWrite, dataMask, password,
                            this);
    }


    /**
     * A callback from UgiJni to call a completion handler
     */
    void inventoryTagAccessedCallback(final byte[] epcData, final int status)
    {
        // The status is decoded before the active check, so an out-of-range code throws even for
        // an inactive inventory.
        TagAccessReturnValues tagAccessValues = TagAccessReturnValues.TABLE[status];

        //
        // if this is not the active inventory, never send anything
        //
        if (this != ugi.getActiveInventory())
            return;

        // If the inventory is not active, this returns early and the stored completion for the EPC
        // is left in the shared map.
        UgiEpc epc = new UgiEpc(epcData);
        UgiTag tag = tagsByEpc.get(epc);

        if (tagAccessValues == TagAccessReturnValues.OK)
        {
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: tag written successfully: " + tag);
            }
        }
        else
        {
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: tag writing failed: " + tag);
            }
        }

        callAccessCompletion(epc, tag, tagAccessValues);
    }


    /**
     * Update the password used for tag access for a given tag.
     * @param epc                   The EPC that identifies the tag.
     * @param oldPassword           The old access password for the tag
     * @param newPassword           The new access password for the tag
     * @param onComplete            The completion handler
     */
    public void setTagAccessPassword(UgiEpc epc, int oldPassword, int newPassword, TagAccessCompletion onComplete)
    {
        // The 32-bit password is split big-endian. For example 0x12345678 gives the bytes 12 34 56
        // 78.
        byte[] newPasswordBytes = new byte[4];

        // write the new password in network byte order
        newPasswordBytes[0] = (byte) (newPassword >> 24);
        newPasswordBytes[1] = (byte) (newPassword >> 16);
        newPasswordBytes[2] = (byte) (newPassword >> 8);
        newPasswordBytes[3] = (byte) (newPassword >> 0);

        // Written to the Reserved bank at offset 2, authorised with the old password.
        writeTag(epc, UgiRfidConfiguration.MemoryBank.Reserved, 2, newPasswordBytes, null,
                 oldPassword, onComplete);
    }

    /**
     * Update the password used for kill for a given tag.
     * @param epc                   The EPC that identifies the tag.
     * @param oldPassword           The old kill password for the tag
     * @param newPassword           The new kill  password for the tag
     * @param onComplete            The completion handler
     */
    public void setTagKillPassword(UgiEpc epc, int oldPassword, int newPassword, TagAccessCompletion onComplete)
    {
        byte[] newPasswordBytes = new byte[4];

        // write the new password in network byte order
        newPasswordBytes[0] = (byte) (newPassword >> 24);
        newPasswordBytes[1] = (byte) (newPassword >> 16);
        newPasswordBytes[2] = (byte) (newPassword >> 8);
        newPasswordBytes[3] = (byte) (newPassword >> 0);

        // The kill password goes to the Reserved bank at offset 0, after the same byte split.
        writeTag(epc, UgiRfidConfiguration.MemoryBank.Reserved, 0, newPasswordBytes, null,
                 oldPassword, onComplete);
    }




    /**
     * Each memory area has a 2-bit mask field and a 2-bit action field. For example, permanently
     * locking the EPC is (MASK_CHANGE_WRITABLE_AND_PERMALOCK << EPC_MASK_BIT_OFFSET) |
     * (ACTION_PERMANENTLY_NOT_WRITABLE << EPC_ACTION_BIT_OFFSET), which is 0xC000 | 0x30 = 0xC030.
     */
    public static class LockUnlockMaskAndAction
    {
        public static final int ACTION_WRITABLE                   = 0;
        public static final int ACTION_WRITE_RESTRICTED           = 2;
        public static final int ACTION_PERMANENTLY_WRITABLE       = 1;
        public static final int ACTION_PERMANENTLY_NOT_WRITABLE   = 3;

        /**
         * The mask selects which action bits take effect. With MASK_CHANGE_NONE, that area is left
         * as it is.
         */
        public static final int MASK_CHANGE_NONE                  = 0;
        public static final int MASK_CHANGE_PERMALOCK             = 1;
        public static final int MASK_CHANGE_WRITABLE              = 2;
        public static final int MASK_CHANGE_WRITABLE_AND_PERMALOCK = 3;

        /**
         * Mask fields occupy bits 10 to 19 and action fields bits 0 to 9, two bits per area.
         */
        public static final int USER_MASK_BIT_OFFSET              = 10;
        public static final int TID_MASK_BIT_OFFSET               = 12;
        public static final int EPC_MASK_BIT_OFFSET               = 14;
        public static final int ACCESS_PASSWORD_MASK_BIT_OFFSET   = 16;
        public static final int KILL_PASSWORD_MASK_BIT_OFFSET     = 18;

        public static final int USER_ACTION_BIT_OFFSET            = 0;
        public static final int TID_ACTION_BIT_OFFSET             = 2;
        public static final int EPC_ACTION_BIT_OFFSET             = 4;
        public static final int ACCESS_PASSWORD_ACTION_BIT_OFFSET = 6;
        public static final int KILL_PASSWORD_ACTION_BIT_OFFSET   = 8;
    }


    /**
     * Lock or unlock memory banks in a tag.
     *
     * @param epc               The EPC that identifies the tag.
     * @param maskAndAction     Mask and action bitfields for memory banks.
     * @param password          The access password for the tag
     * @param onComplete        The completion handler
     */
    public void lockUnlockTag(UgiEpc epc, int maskAndAction, int password,
            TagAccessCompletion onComplete)
    {
        // maskAndAction is sent as-is. Build it from the LockUnlockMaskAndAction constants.
        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: locking/unlocking tag: " + epc + ", maskAndAction: " + maskAndAction);
        }

        if (onComplete != null)
            accessTagCompletions.put(epc, onComplete);

        Jni.InventoryLockUnlockTag(inventoryData,
                                   epc.toBytes(),
                                   maskAndAction, password,
                                   this);

    }


    public interface TagReadCompletion
    {
        /**
         * The tag read completed.
         * @param tag           read completed on this tag
         * @param data          the returned data
         * @param status        status of read
         */
        void exec(UgiTag tag, byte[] data, TagAccessReturnValues status);
    }


    private static HashMap<UgiEpc, TagReadCompletion>     readTagCompletions = new HashMap<UgiEpc, TagReadCompletion>();

    /**
     * Read data from a tag
     *
     * @param epc                   The EPC that identifies the tag.
     * @param memoryBank            The memory bank to read from the tag
     * @param destinationWordOffset The offset from the start of the memory bank to start the read
     * @param minSizeBytes          minimum number of bytes to read
     * @param maxSizeBytes          maximum number of bytes to read
     * @param onComplete            The completion handler
     */
    public void readTag(UgiEpc epc, UgiRfidConfiguration.MemoryBank memoryBank, int destinationWordOffset,
                            int minSizeBytes, int maxSizeBytes,
                            TagReadCompletion onComplete)
    {
        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: reading tag: " + epc + ", memoryBank: " + memoryBank + ", offset: " + destinationWordOffset + ", numBytes: " + minSizeBytes + "-" + maxSizeBytes);
        }

        // The completion is stored even when null. The read callback checks for null before
        // calling it.
        readTagCompletions.put(epc, onComplete);

        Jni.InventoryReadTag(inventoryData,
                           epc.toBytes(),
                           memoryBank.getInternalCode(),
                           destinationWordOffset,
                           minSizeBytes, maxSizeBytes,
                           this);
    }


    /**
     * A callback from JNI to call a completion handler
     */
    void inventoryTagReadCallback(final byte[] epcData, final byte[] data, final int status)
    {
        // The read callback does not check for the active inventory, so it completes even after
        // the inventory has stopped.
        TagAccessReturnValues  tagAccessValues = TagAccessReturnValues.TABLE[status];

        UgiEpc epc = new UgiEpc(epcData);
        UgiTag tag = tagsByEpc.get(epc);

        if (tagAccessValues == TagAccessReturnValues.OK)
        {
            // read succeeded
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: tag read successfully: " + tag);
            }
        }
        else
        {
            // read failed
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: tag read failed: " + tag);
            }
        }

        // remove() guarantees that the completion runs at most once for each request.
        TagReadCompletion completion = readTagCompletions.remove(epc);

        if (completion != null)
        {
            // call the completion handler, if necessary
            completion.exec(tag, data, tagAccessValues);
        }
    }


    public interface TagCustomCommandCompletion
    {
        /**
         * The custom command to tag completed.
         * @param tag           completed on this tag
         * @param success       true if command succeeded
         * @param responseData  response data from tag
         * @param status        status of command
         */
        void exec(UgiTag tag, boolean success, byte[] responseData, TagAccessReturnValues status);
    }


    private static HashMap<UgiEpc, TagCustomCommandCompletion> customCommandCompletions = new HashMap<UgiEpc, TagCustomCommandCompletion>();


    /**
     * Send a custom command to a tag
     *
     * @param epc                         The EPC that identifies the tag.
     * @param commandAndAdditionalData    Command bytes and additional data
     * @param commandBits                 Number of valid command bits
     * @param clientWantsResultWithoutHeader  response length without header
     * @param clientWantsResultWithHeader     response length with header
     * @param timeoutMs                   Timeout in milliseconds
     * @param onComplete                  The completion handler
     */
    public void customCommandToTag(UgiEpc epc, byte[] commandAndAdditionalData, int commandBits,
                                   int clientWantsResultWithoutHeader, int clientWantsResultWithHeader, int timeoutMs,
                                   TagCustomCommandCompletion onComplete)
    {
        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: custom command to tag: " + epc + ", "
                        + commandBits + " command bits: " + Util.byteArrayToString(commandAndAdditionalData)
                        + ", respNoHdr: " + clientWantsResultWithoutHeader + ", respWithHdr: " + clientWantsResultWithHeader
                        + ", timeout: " + timeoutMs);
        }

        // This is keyed by EPC in a map shared by all inventories. A later command to the same tag
        // replaces this completion.
        customCommandCompletions.put(epc, onComplete);

        Jni.InventoryCustomCommandTag(inventoryData,
                                      epc.toBytes(),
                                      commandBits, commandAndAdditionalData,
                                      clientWantsResultWithoutHeader, clientWantsResultWithHeader,
                                      timeoutMs,
                                      this);
    }


    /**
     * A callback from JNI to call a completion handler
     */
    void inventoryCustomCommandCallback(final byte[] epcData, final boolean success, final byte[] responseData, final int status)
    {
        // Like the read callback, this completes regardless of which inventory is active.
        TagAccessReturnValues  tagAccessValues = TagAccessReturnValues.TABLE[status];

        UgiEpc epc = new UgiEpc(epcData);
        UgiTag tag = tagsByEpc.get(epc);

        if (tagAccessValues == TagAccessReturnValues.OK)
        {
            // command succeeded
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: tag custom command sucess: " + tag);
            }
        }
        else
        {
            // command failed
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: tag custom command failed: " + tag);
            }
        }

        TagCustomCommandCompletion completion = customCommandCompletions.remove(epc);

        if (completion != null)
        {
            // call the completion handler, if necessary
            completion.exec(tag, success, responseData, tagAccessValues);
        }
    }


    public interface ChangePowerCompletion
    {
        /**
         * The change power completed.
         * @param success   true if change succeeded
         */
        void exec(boolean success);
    }


    /**
     * A single static slot, so a new changePower call replaces any pending completion.
     */
    private static ChangePowerCompletion changePowerCompletion;


    /**
     * Change power in an inventory.
     *
     * @param minPowerDbm               Minimum power in dBm
     * @param maxPowerDbm               Maximum power in dBm
     * @param readerPowerDbm            Power in dBm for the reader
     * @param onComplete                  The completion handler
     */
    public void changePower(double minPowerDbm, double maxPowerDbm, double readerPowerDbm, ChangePowerCompletion onComplete)
    {
        if ((Ugi.loggingStatus & 0x2000) != 0)
        {
            Jni.log("INVENTORY: change power: " + minPowerDbm + "/" + maxPowerDbm + "/" + readerPowerDbm);
        }

        changePowerCompletion = onComplete;

        Jni.InventoryChangePower(inventoryData,
                                 minPowerDbm, maxPowerDbm, readerPowerDbm,
                                 this);
    }


    /**
     * A callback from JNI to call a completion handler
     */
    void inventoryChangePower(final boolean success)
    {
        // A null completion means the result is neither logged nor reported.
        if (changePowerCompletion != null)
        {
            if ((Ugi.loggingStatus & 0x2000) != 0)
            {
                Jni.log("INVENTORY: change power, success = " + success);
            }

            changePowerCompletion.exec(success);
        }
    }


    /**
     * A class representing additional detailed tag reads.
     */
    public static class DetailedPerReadData
    {
        /**
         * Built from epoch milliseconds supplied by the engine.
         */
        private final Date timestamp;
        private final int frequency;
        private final double rssiI;
        private final double rssiQ;
        private final int readData1;
        private final int readData2;

        /**
         * The timestamp for this additional read.
         * @return the timestamp for the read
         */
        public Date getTimestamp() { return timestamp; }

        /**
         * The frequency in Hz for this additional read.
         * @return the frequency in Hz for the read
         */
        public int getFrequency() { return frequency; }

        /**
         * The RSSI I value for this additional read.
         * @return the RSSI I value for the read
         */
        public double getRssiI() { return rssiI; }

        /**
         * The RSSI Q value for this additional read.
         * @return the RSSI Q value for the read
         */
        public double getRssiQ() { return rssiQ; }

        /**
         * The readData1 value for this read.
         * @return the readData1 value for the read
         */
        public int getReadData1() { return readData1; }

        /**
         * The readData2 value for this read.
         * @return the readData2 value for the read
         */
        public int getReadData2() { return readData2; }

        // Constructor
        DetailedPerReadData(long timestampMs, int frequency, double rssiI, double rssiQ, int readData1, int readData2)
        {
            this.timestamp = new Date(timestampMs);
            this.frequency = frequency;
            this.rssiI = rssiI;
            this.rssiQ = rssiQ;
            this.readData1 = readData1;
            this.readData2 = readData2;
        }

        @Override
        public String toString()
        {
            // Integer division truncates Hz to whole MHz. For example 915750000 Hz prints as
            // 915MHz.
            return "" + timestamp + ": " + frequency / 1000000 + "MHz"
                + ", RSSI: " + rssiI + "/" + rssiQ + ", data1: " + readData1
                + ", data2: " + readData2;
        }
    }

}
