package com.nordalio.api;

import android.util.Log;

/**
 * Utility methods for working with Magnus tags
 */
public class UgiRfMicron {

    /**
     * Use with {@link #configToReadMagnusSensorValue}
     */
    public enum MagnusModels {
        Model401,
        Model402,
        Model403
    }
    /**
     * Use with {@link #configToReadMagnusSensorValue}
     */
    public enum RssiLimitTypes {
        /** Do not perform a magnus-based rssi limited inventory pass**/
        None,
        /** Magnus-based rssi limited inventory pass will read only on-chip RSSIs that are less than or equal the provided Rssi floor**/
        LessThanOrEqual,
        /** Magnus-based rssi limited inventory pass will read only on-chip RSSIs that are greater than or equal the provided Rssi floor**/
        GreaterThanOrEqual
    }

    /**
     * Creates a configuration for Magnus-related sensor value collection and processing
     * @param baseConfig Configuration to which the magnus-related additions should be made
     * @param model The Magnus tag type targeted
     * @param rssiLimit_type The kind of rssi filtering to apply, if any
     * @param rssiLimit_rawFloorCode Register value specifying the rssi limit
     * @return UgiRfidConfiguration
     */
    public static UgiRfidConfiguration configToReadMagnusSensorValue(UgiRfidConfiguration baseConfig, MagnusModels model, RssiLimitTypes rssiLimit_type, int rssiLimit_rawFloorCode)
    {
        UgiRfidConfiguration.Builder builder = new UgiRfidConfiguration.Builder(baseConfig);

        // Every Magnus read uses forced Tari 25 with one detailed per-read word.
        // getMagnusSensorCode later reads that word.
        builder = builder
                .withForceTari25(true)
                .withDetailedPerReadData(true)
                .withDetailedPerReadNumReads(1);

        // A model outside these three leaves memory bank 1 and word offset 1 as inherited from
        // baseConfig.
        if(model == MagnusModels.Model401)
            builder = builder
                    .withDetailedPerReadMemoryBank1(UgiRfidConfiguration.MemoryBank.User)
                    .withDetailedPerReadWordOffset1(11);
        else if(model == MagnusModels.Model402)
            builder = builder
                    .withDetailedPerReadMemoryBank1(UgiRfidConfiguration.MemoryBank.Reserved)
                    .withDetailedPerReadWordOffset1(11);
        else if(model == MagnusModels.Model403)
            builder = builder
                    .withDetailedPerReadMemoryBank1(UgiRfidConfiguration.MemoryBank.Reserved)
                    .withDetailedPerReadWordOffset1(12);

        if(rssiLimit_type != RssiLimitTypes.None)
        {
            int actionControl = 1;
            if(rssiLimit_type == RssiLimitTypes.LessThanOrEqual)
                actionControl = 0;
            // The floor code is expected to fit in the low 5 bits, with bit 5 selecting the
            // comparison: 0 for less-than-or-equal, 1 for greater-than-or-equal. For example,
            // floor 12 with GreaterThanOrEqual gives 12 | 32 = 44. Larger floor codes spill into
            // the action bit.
            byte select = (byte)(rssiLimit_rawFloorCode | (actionControl << 5));
            builder = builder
                    .withSelectMask(new byte[]{select})
                    .withSelectMaskBitLength(8)
                    .withSelectOffset((model == MagnusModels.Model403 ? 208 : 160))
                    .withSelectBank(UgiRfidConfiguration.MemoryBank.User)
                    .withDetailedPerReadNumReads(2);

            if(model == MagnusModels.Model401)
                builder = builder
                        .withDetailedPerReadMemoryBank2(UgiRfidConfiguration.MemoryBank.User)
                        .withDetailedPerReadWordOffset2(9);
            else
                builder = builder
                        .withDetailedPerReadMemoryBank2(UgiRfidConfiguration.MemoryBank.Reserved)
                        .withDetailedPerReadWordOffset2(13);
        }

        return builder.build();
    }

    /**
     * Get the Magnus-based sensor code from a DetailedPerReadData
     * @param perReadData The detailed per-read data
     * @return The unconverted sensor code
     */
    public static int getMagnusSensorCode(UgiInventory.DetailedPerReadData perReadData)
    {
        return perReadData.getReadData1();
    }

    /**
     * Get the Magnus-based on-chip rssi from a DetailedPerReadData
     * @param perReadData The detailed per-read data
     * @return The unconverted on-chip rssi
     */
    public static int getMagnusOnChipRssi(UgiInventory.DetailedPerReadData perReadData)
    {
        return perReadData.getReadData2();
    }

    /**
     * Creates a configuration for using the Magnus sensor to read temperature
     * @param baseConfig Configuration to which the temperature-related additions should be made
     * @return UgiRfidConfiguration
     */
    public static UgiRfidConfiguration configToReadMagnusTemperature(UgiRfidConfiguration baseConfig)
    {
        UgiRfidConfiguration.Builder builder = new UgiRfidConfiguration.Builder(baseConfig);

        return builder
                .withMinUserBytes(24)
                .withMaxUserBytes(24)
                .withSelectMask(new byte[0])
                .withSelectMaskBitLength(0)
                .withSelectOffset(224)
                .withSelectBank(UgiRfidConfiguration.MemoryBank.User)
                .withDetailedPerReadData(true)
                .withDetailedPerReadNumReads(1)
                .withDetailedPerReadMemoryBank1(UgiRfidConfiguration.MemoryBank.Reserved)
                .withDetailedPerReadWordOffset1(14)
                .withInitialPowerLevel(25)
                .withMinPowerLevel(23)
                .withMaxPowerLevel(27)
                .build();

    }
    /**
     * Get the temperature in celsius from a tag having been scanned via a configuration built
     * with {@link #configToReadMagnusTemperature} and the associated detailed per-read data
     * @param tag The associated tag
     * @param perreadData The associated detailed per-read data
     * @return The temperature in Celsius, or -999 if the raw sensor reading is 0
     */
    public static double getMagnusTemperature(UgiTag tag, UgiInventory.DetailedPerReadData perreadData)
    {
        // A raw value of 0 is treated as no reading, and the sentinel -999 is returned instead of
        // interpolating.
        if(perreadData.getReadData1() == 0)
        {
            Log.i("", "UgiRfMicron.getMagnusTemperature: raw data is 0, invalid");
            return -999;
        }

        // Indexes 18 to 23 require at least 24 user bytes, which configToReadMagnusTemperature
        // requests through min and max user bytes. Tags read with a different configuration may
        // have a shorter array and throw.
        byte[] user = tag.getUserBytes();

        // calibration words stored in user memory
        int c1 = ((user[18] & 0xff) << 8) | (user[19] & 0xff);
        int c2 = ((user[20] & 0xff) << 8) | (user[21] & 0xff);
        int c3 = ((user[22] & 0xff) << 8) | (user[23] & 0xff);

        int t1 = c1>>4; //first calibration codepoint
        // Calibration fields straddle word boundaries: t1 is the top 12 bits of c1, t2 is the low
        // 4 bits of c1 joined with the top 7 bits of c2 (11 bits), and t3 is the low 9 bits of c2
        // joined with the top 3 bits of c3.
        int t2 = ((c1&0xf)<<7) | (c2>>9);
        int target = ((c3>>2)&0x7ff);
        int tenbit = perreadData.getReadData1();
        int t3 = (c2&0x1ff)<<3 | (c3>>13); //second calibration codepoint

        //interpolate two-point linear temperature approximation
        int tempC30 = Math.round((target - t2) * (tenbit - t1) / (float)(t3 - t1) + t2 - 800);

        //divide by 10 to present a true temperature
        double tempC = tempC30 / 10.0;

        return tempC;
    }
}
