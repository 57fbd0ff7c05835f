// Stand-in for the vendor SDK's com.lanletix.psam.PSAM: the PSAM card slot interface that PsamReader implements.
package com.lanletix.psam;

public abstract class PSAM {
    public abstract byte[] open(String communicationArg);

    public abstract void close();

    public abstract byte[] xfer(byte[] data, int offset, int length);
}
