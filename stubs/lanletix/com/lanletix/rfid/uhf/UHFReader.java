// Stand-in for the vendor SDK's com.lanletix.rfid.uhf.UHFReader: the handheld's UHF module (Cl06xUhfReader) behind its config and tag APIs.
package com.lanletix.rfid.uhf;

import com.lorlanex.pda.rfid.cl06x.uhf.Cl06xUhfReader;

public class UHFReader {
    private static final UHF reader = new Cl06xUhfReader();
    public static final UHFConifg _Config = new UHFConifg(reader);
    public static final Tag6C _Tag6C = new Tag6C(reader);
    public static final TagGB _TagGB = new TagGB(reader);
}
