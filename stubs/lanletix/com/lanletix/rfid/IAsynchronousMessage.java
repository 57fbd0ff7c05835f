// Stand-in for the vendor SDK's com.lanletix.rfid.IAsynchronousMessage: receives each tag the reader reports.
package com.lanletix.rfid;

public interface IAsynchronousMessage {
    void OutPutEPC(EPCModel model);
}
