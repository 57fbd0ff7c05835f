package com.nordalio.api;

import java.io.PrintStream;

/**
 * This class contains methods for communicating with each supported Farsens tag's system controller.
 *
 * See the Farsens documentation for more details.
 *
 * All of the methods in this class are intended to be run when a given tag is in range.  Any tags
 * not currently in range will have no effect.
 */
public class UgiFarsens {

    /** Status callback, used for in-progress messages */
    public interface UgiFarsensStatusCallback {
        void run(String status);
    }

    /** Returned value for temperature-reading functions */
    public interface UgiFarsensReadFenixVortexTemperatureCompletion {
        void run(UgiInventory.TagAccessReturnValues retVal, float tempC);
    }

    /** Returned value for pressure-reading functions */
    public interface UgiFarsensReadFenixVortexPressureCompletion {
        void run(UgiInventory.TagAccessReturnValues retVal, float pressureBar);
    }

    /** Returned values for Kineo reading functions */
    public interface UgiFarsensReadKineoCompletion {
        void run(UgiInventory.TagAccessReturnValues retVal, float x, float y, float z);
    }

    /** Returned value for Titan relay info, used by the read-relay function */
    public interface UgiFarsensReadTitanCompletion {
        void run(UgiInventory.TagAccessReturnValues retVal,
                 /** is relay info valid */ boolean isValid,
                 /** is relay on */ boolean on);
    }

    /** Return value for the Titan write-relay function */
    public interface UgiFarsensWriteTitanCompletion {
        void run(UgiInventory.TagAccessReturnValues retVal);
    }

    /*
     * Used by doSetup functions; one entry per "register" to write.
     *
     * Farsens refers to their registers as being "words", which are two bytes, with the most
     * significant byte first.
     */
    private static class UgiFarsensSetup {
        int offset;
        int data;
        String name;
        UgiFarsensSetup(int offset, int data, String name) {
            this.offset = offset;
            this.data = data;
            this.name = name;
        }
    }

    // read functions.  See the Farsens documentation for more about the below settings.

    /** Reads the tag's local temperature, using Farsens Fenix Vortex's setup.  See above for more deatils. */
    public static void readFenixVortexTemperature(final UgiTag tag, final UgiFarsensStatusCallback statusCallback,
                                                  final UgiFarsensReadFenixVortexTemperatureCompletion completion) {
        doSetup(tag, statusCallback,
                new UgiFarsensSetup[] {
                        new UgiFarsensSetup(0, 0x0017, "averaging mode"),
                        new UgiFarsensSetup(64, 0x0094, "power mode"),
                },
                new DoSetupCompletion() {
                    @Override
                    public void run(UgiInventory.TagAccessReturnValues retVal) {
                        if (retVal != UgiInventory.TagAccessReturnValues.OK) {
                            completion.run(retVal, 0.0f);
                        } else {
                            if (statusCallback != null) {
                                statusCallback.run("reading temperature");
                            }
                            // The read starts at user-memory offset 86 and returns 4 bytes, which
                            // the parse below indexes as 0 to 3. It runs only after both setup
                            // writes have succeeded.
                            tag.getInventory().readTag(tag.getEpc(), UgiRfidConfiguration.MemoryBank.User, 86, 4, 4, new UgiInventory.TagReadCompletion() {
                                @Override
                                public void exec(UgiTag tag, byte[] resultsData, UgiInventory.TagAccessReturnValues result) {
                                    if (result != UgiInventory.TagAccessReturnValues.OK) {
                                        completion.run(result, 0.0f);
                                    } else {
                                        // Only the odd bytes 1 and 3 are used, as the low and high
                                        // bytes of the value. Byte 1 is masked to its unsigned
                                        // value before the OR, so only byte 3 carries the sign.
                                        int rawTemp = ((int)resultsData[3] << 8) | ((int)resultsData[1] & 0xff);
                                        // The raw value is scaled as 1/480 degree per count around
                                        // a 42.5 offset. For example, rawTemp 0 gives 42.5 C and
                                        // rawTemp -480 gives 41.5 C.
                                        float tempC = (float)((rawTemp / 480.0) + 42.5);

                                        // Log the results for reference
                                        System.out.println(String.format("readFenixVortexTemperature: rawData: 0x%02x, 0x%02x, 0x%02x, 0x%02x >> rawTemp: %d >> tempC: %.1f",
                                                resultsData[0], resultsData[1], resultsData[2], resultsData[3], rawTemp, tempC));

                                        completion.run(UgiInventory.TagAccessReturnValues.OK, tempC);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /** Reads the tag's local pressure, using Farsens Fenix Vortex's setup.  See above for more deatils. */
    public static void readFenixVortexPressure(final UgiTag tag, final UgiFarsensStatusCallback statusCallback,
                                               final UgiFarsensReadFenixVortexPressureCompletion completion) {
        doSetup(tag, statusCallback,
                new UgiFarsensSetup[] {
                        new UgiFarsensSetup(0, 0x0017, "averaging mode"),
                        new UgiFarsensSetup(64, 0x0094, "power mode"),
                },
                new DoSetupCompletion() {
                    @Override
                    public void run(UgiInventory.TagAccessReturnValues retVal) {
                        if (retVal != UgiInventory.TagAccessReturnValues.OK) {
                            completion.run(retVal, 0.0f);
                        } else {
                            if (statusCallback != null) {
                                // The status text here says "temperature" even though this method
                                // reads pressure.
                                statusCallback.run("reading temperature");
                            }
                            tag.getInventory().readTag(tag.getEpc(), UgiRfidConfiguration.MemoryBank.User, 80, 6, 6, new UgiInventory.TagReadCompletion() {
                                @Override
                                public void exec(UgiTag tag, byte[] resultsData, UgiInventory.TagAccessReturnValues result) {
                                    if (result != UgiInventory.TagAccessReturnValues.OK) {
                                        completion.run(result, 0.0f);
                                    } else {
                                        // Bytes 5, 3 and 1 are placed in the top three bytes so
                                        // that the shift below is arithmetic and sign-extends from
                                        // byte 5. The lower bytes are masked to their unsigned
                                        // values before the OR.
                                        int rawPres = ((int)resultsData[5] << 24) | (((int)resultsData[3] & 0xff) << 16) | (((int)resultsData[1] & 0xff) << 8);
                                        rawPres >>= 8;
                                        // There are 4096 counts per bar. For example, raw bytes
                                        // 0x00, 0x10, 0x00 give rawPres 4096, which is 1.0 bar.
                                        float pres = (float)(rawPres / 4096.0);

                                        // Log the results for reference
                                        System.out.println(String.format("readFenixVortexPressure: rawData: 0x%02x, 0x%02x, 0x%02x, 0x%02x, 0x%02x, 0x%02x >> rawPres: %d >> pres: %.1f",
                                                resultsData[0], resultsData[1], resultsData[2], resultsData[3], resultsData[4], resultsData[5], rawPres, pres));

                                        completion.run(UgiInventory.TagAccessReturnValues.OK, pres);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /** Reads the tag's XYZ acceleration, using Farsens Kineo's setup.  See above for more deatils. */
    public static void readKineo(final UgiTag tag, final UgiFarsensStatusCallback statusCallback,
                                 final UgiFarsensReadKineoCompletion completion) {
        doSetup(tag, statusCallback,
                new UgiFarsensSetup[] {
                        new UgiFarsensSetup(70, 0x0000, "range"),
                        new UgiFarsensSetup(64, 0x005f, "power mode"),
                },
                new DoSetupCompletion() {
                    @Override
                    public void run(UgiInventory.TagAccessReturnValues retVal) {
                        if (retVal != UgiInventory.TagAccessReturnValues.OK) {
                            completion.run(retVal, 0.0f, 0.0f, 0.0f);
                        } else {
                            if (statusCallback != null) {
                                statusCallback.run("reading orientation");
                            }
                            tag.getInventory().readTag(tag.getEpc(), UgiRfidConfiguration.MemoryBank.User, 80, 12, 12, new UgiInventory.TagReadCompletion() {
                                @Override
                                public void exec(UgiTag tag, byte[] resultsData, UgiInventory.TagAccessReturnValues result) {
                                    if (result != UgiInventory.TagAccessReturnValues.OK) {
                                        completion.run(result, 0.0f, 0.0f, 0.0f);
                                    } else {
                                        // Not quite sure whether sign extention matters here, so we don't do it for now.
                                        int rawX = ((int)resultsData[3] << 8) | ((int)(resultsData[1]) & 0xff);
                                        int rawY = ((int)resultsData[7] << 8) | ((int)(resultsData[5]) & 0xff);
                                        int rawZ = ((int)resultsData[11] << 8) | ((int)(resultsData[9]) & 0xff);
                                        // The raw value covers 65536 counts across RangeSpan. For
                                        // example, rawX 16384 times 4, divided by 65536, gives
                                        // 1.0.
                                        float x = (float)((rawX * RangeSpan) / 65536.0);
                                        float y = (float)((rawY * RangeSpan) / 65536.0);
                                        float z = (float)((rawZ * RangeSpan) / 65536.0);

                                        // Log the results for reference
                                        System.out.println(String.format("readKineo: rawData: 0x%02x, 0x%02x, 0x%02x, 0x%02x, 0x%02x, 0x%02x >> rawX: %d, rawY: %d, rawZ: %d >> X: %.2f, Y: %.2f, Z: %.2f",
                                                resultsData[0], resultsData[1], resultsData[2], resultsData[3], resultsData[4], resultsData[5],
                                                rawX, rawY, rawZ, x, y, z));

                                        completion.run(UgiInventory.TagAccessReturnValues.OK, x, y, z);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /** Reads whether the relay is currently on or off, using Farsens Titan's setup.  See above for more deatils. */
    public static void readTitan(final UgiTag tag,
                                 final UgiFarsensStatusCallback statusCallback,
                                 final UgiFarsensReadTitanCompletion completion) {
        if (statusCallback != null) {
            statusCallback.run("reading relay");
        }

        tag.getInventory().readTag(tag.getEpc(), UgiRfidConfiguration.MemoryBank.User, 12, 4, 4, new UgiInventory.TagReadCompletion() {
            @Override
            public void exec(UgiTag tag, byte[] resultsData, UgiInventory.TagAccessReturnValues result) {
                if (result != UgiInventory.TagAccessReturnValues.OK) {
                    completion.run(result, false, false);
                } else {
                    byte relayOnOffByte = resultsData[3];
                    // Only 0x00 and 0xff count as valid, and 0x00 means the relay is on. Any other
                    // byte reports isValid false, with on also false.
                    final boolean isValid = (relayOnOffByte == 0x00 || relayOnOffByte == (byte) 0xff);
                    final boolean on = (relayOnOffByte == 0x00);
                    
                    // Log the results for reference
                    System.out.println(String.format("readKineo: rawData: 0x%02x, 0x%02x, 0x%02x, 0x%02x >> isValid: %s, isPosition1: %s",
                            resultsData[0], resultsData[1], resultsData[2], resultsData[3], isValid ? "YES" : "NO", on ? "YES" : "NO"));

                    completion.run(UgiInventory.TagAccessReturnValues.OK, isValid, on);
                }
            }
        });
    }

    /** Sets whether the relay is currently on or off, using Farsens Titan's setup.  See above for more deatils. */
    public static void writeTitan(final UgiTag tag, boolean on,
                                  final UgiFarsensStatusCallback statusCallback,
                                  final UgiFarsensWriteTitanCompletion completion) {
        if (statusCallback != null) {
            statusCallback.run("setting relay");
        }

        // Do an alternative-address read at words 7 or 8 to turn the relay off and on, respectively.
        int word = on ? 8 : 7;
        // The relay is switched by a read, not a write. The word index is doubled to get the read
        // offset, so word 8 turns it on and word 7 turns it off. The returned data is ignored and
        // only the access result is passed on.
        tag.getInventory().readTag(tag.getEpc(), UgiRfidConfiguration.MemoryBank.User, word * 2, 4, 4, new UgiInventory.TagReadCompletion() {
            @Override
            public void exec(UgiTag tag, byte[] resultsData, UgiInventory.TagAccessReturnValues result) {
                // nothing to do here
                completion.run(result);
            }
        });
    }

    // Convenience functions used by others above.

    private static final int RangeSpan = 4;

    /**
     * The high byte comes first, giving the two-byte order the tag registers expect. For example,
     * 0x0094 becomes {0x00, 0x94}.
     */
    private static byte[] dataFromWord(int word) {
        // Data is big-endian (probably doesn't match native)
        return new byte[] {
                (byte)((word >> 8) & 0xff),
                (byte)((word >> 0) & 0xff)
        };
    }

    // Completion used internally by doSetup.

    private interface DoSetupCompletion {
        void run(UgiInventory.TagAccessReturnValues retVal);
    }

    // Writes the given sequence of register values to the given tag.  This just iterates through the given UgiFarsensSetup elements
    // in the given setup param, writing one at a time, recursively.  When all have been written, or a write fails, the given
    // completion is called with the tag access result.
    private static void doSetup(final UgiTag tag,
                         final UgiFarsensStatusCallback statusCallback,
                         final UgiFarsensSetup[] setups,
                         final DoSetupCompletion completion) {
        doSetup(tag, statusCallback, setups, 0, completion);
    }

    /**
     * Each write is started only from the completion of the previous one, so writes never overlap.
     * The first failure stops the chain and is reported, and the later entries are not written. An
     * empty setups array throws at the index below.
     */
    private static void doSetup(final UgiTag tag,
                         final UgiFarsensStatusCallback statusCallback,
                         final UgiFarsensSetup[] setups,
                         final int index,
                         final DoSetupCompletion completion) {
        UgiFarsensSetup setup = setups[index];

        if (statusCallback != null) {
            statusCallback.run("writing " + setup.name);
        }

        tag.getInventory().writeTag(tag.getEpc(), UgiRfidConfiguration.MemoryBank.User, setup.offset, dataFromWord(setup.data), null, 0, new UgiInventory.TagAccessCompletion() {
            @Override
            public void exec(UgiTag tag, UgiInventory.TagAccessReturnValues result) {
                if (result != UgiInventory.TagAccessReturnValues.OK) {
                    completion.run(result);
                } else {
                    // The completion fires exactly once: either after the last entry or on the
                    // first failed write.
                    if (index < setups.length - 1) {
                        doSetup(tag, statusCallback, setups, index + 1, completion);
                    } else {
                        completion.run(result);
                    }
                }
            }
        });
    }
}
