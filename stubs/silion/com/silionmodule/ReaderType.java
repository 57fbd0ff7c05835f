// Stand-in for the Silion UHF module SDK (not available): the antenna types of a reader.
package com.silionmodule;

public class ReaderType {
    public enum AntTypeE {
        ONE_ANT, TWO_ANTS, FOUR_ANTS;

        public static AntTypeE valueOf(int antennas) {
            return antennas <= 1 ? ONE_ANT : antennas == 2 ? TWO_ANTS : FOUR_ANTS;
        }
    }
}
