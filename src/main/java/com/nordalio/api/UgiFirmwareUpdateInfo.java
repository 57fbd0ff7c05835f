package com.nordalio.api;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Information about the availability of a firmware update or downgrade, in terms of its name and
 *  its comaptibility with the readers that it can appropriately update to. */

public class UgiFirmwareUpdateInfo {

    // Known basic information about the update.
    private final String name;
    private final int protocol;
    private final String compatibilityString;
    private final String notes;
    private final Collection<Integer> readerSerialNumbers;
    final private Ugi ugi;

    // Information derived from the above.
    private Ugi.CompatibilityValues compatibilityValue;
    private final int softwareVersionMajor;
    private final int softwareVersionMinor;
    private final int softwareVersionBuild;
    private final int compatibilityMajor;
    private final int compatibilityMinor;
    private final int compatibilityBuild;
    private final Date sofwareVersionDate;

    /** Name of the firmware, usually matching its base filename. */
    public String getName() {
        return name;
    }

    /** Internal use; set for compatibility with the firmware update system. */
    public int getProtocol() {
        return protocol;
    }

    /** Description of the firmware, shown to the user during update. */
    public String getNotes() {
        return notes;
    }

    // Value from the Ugi enumeration determining actual compatibility between this firmware and the current software build.
    public Ugi.CompatibilityValues getCompatibilityValue() {
        return compatibilityValue;
    }

    // The remaining functions return detailed information about the firmware version and capabilities.

    /** Major version digit of the firmware version. */
    public int getSoftwareVersionMajor() {
        return softwareVersionMajor;
    }

    /** Minor version digit of the firmware version. */
    public int getSoftwareVersionMinor() {
        return softwareVersionMinor;
    }

    /** Build digit of the firmware version. */
    public int getSoftwareVersionBuild() {
        return softwareVersionBuild;
    }

    /** Major version digit of the compatibility version. */
    public int getCompatibilityMajor() {
        return compatibilityMajor;
    }

    /** Minor version digit of the compatibility version. */
    public int getCompatibilityMinor() {
        return compatibilityMinor;
    }

    /** Build digit of the compatibility version. */
    public int getCompatibilityBuild() {
        return compatibilityBuild;
    }

    /** Release date of the firmware version. */
    public Date getSofwareVersionDate() {
        return sofwareVersionDate;
    }


    // This class is intended to be instantiated in the context of another operation.
    UgiFirmwareUpdateInfo(Ugi ugi,
                          String name,
                          int protocol,
                          String compatibilityString,
                          String notes,
                          Collection<Integer> readerSerialNumbers) {
        this.ugi = ugi;
        this.name = name;
        this.protocol = protocol;
        this.compatibilityString = compatibilityString;
        this.notes = notes;
        this.readerSerialNumbers = readerSerialNumbers;

        // Extract the details about the info and compatibility strings using native code.
        final Object[] results = Jni.FirmwareCheckCompatibility(name, compatibilityString);

        // Detect invalid results.
        if (Ugi.CompatibilityValues.TABLE[(int)results[0]] == Ugi.CompatibilityValues.INVALID) {
            softwareVersionMajor = 0;
            softwareVersionMinor = 0;
            softwareVersionBuild = 0;
            compatibilityMajor = 0;
            compatibilityMinor = 0;
            compatibilityBuild = 0;
            sofwareVersionDate = null;
        } else {
            softwareVersionMajor = (int) results[2];
            softwareVersionMinor = (int) results[3];
            softwareVersionBuild = (int) results[4];

            // Actual firmware versions we can compatibe with.
            compatibilityMajor = (int) results[5];
            compatibilityMinor = (int) results[6];
            compatibilityBuild = (int) results[7];

            String versionDateString = (String) results[8];
            Date sd;
            try {
                SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                // The date is parsed in US month-day-year order and in a fixed time zone, so the
                // same string gives the same Date on every device.
                df.setTimeZone(TimeZone.getTimeZone("America/Denver"));
                sd = df.parse(versionDateString);
            } catch(ParseException ex) {
                Log.e("DEBUG", "Can't parse firmware update date: " + versionDateString, ex);
                // If the date cannot be parsed, it falls back to the current time rather than
                // null, so callers of this branch always get a Date.
                sd = new Date();
            }
            sofwareVersionDate = sd;
        }

        updateCompatibility();
    }

    void updateCompatibility() {
        // Optionally confirm that the updater's reader serial numbers list match the current reader.  This is optional,
        // since updaters don't always specify a list of their compatible readers; if they don't, the serial number
        // check is skipped.
        // An exception is also allowed when a required firmware version is set, the list contains serial number 1,
        // and this update's version matches the required version.
        if (readerSerialNumbers != null && !readerSerialNumbers.contains(ugi.getReaderSerialNumber()) &&
                (ugi.requiredFirmwareVersion == null ||
                        (!readerSerialNumbers.contains(1) ||
                                !(softwareVersionMajor + "." + softwareVersionMinor + "." + softwareVersionBuild).startsWith(ugi.requiredFirmwareVersion)))) {
            compatibilityValue = Ugi.CompatibilityValues.INCOMPATIBLE;
            return;
        }

        // Check the given versions.
        int iResult = (int)Jni.FirmwareCheckCompatibility(name, compatibilityString)[0];
        compatibilityValue = Ugi.CompatibilityValues.TABLE[iResult];
    }

    @Override
    public String toString() {
        return "UgiFirmwareUpdateInfo: " + name + ", " + protocol + ", " + notes + ", comnpatibility " + compatibilityString;
    }
}
