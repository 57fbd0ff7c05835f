// Stand-in for the vendor SDK's com.lorlanex.pda.rfid.cl06x.link.Cl06xLink: the frame link of the HF module, under the names HfReader calls.
package com.lorlanex.pda.rfid.cl06x.link;

import com.lanletix.rfid.IAsynchronousMessage;
import com.melvanix.Protocol.BaseFrame;

public class Cl06xLink extends com.lorlanex.pda.rfid.cl06x.comm.Cl06xLink {
    public IAsynchronousMessage messageCallback;

    public Cl06xLink(String deviceName) {
        super(deviceName);
    }

    @Override
    protected IAsynchronousMessage listener() {
        return messageCallback;
    }

    public boolean send(BaseFrame frame) {
        return sendFrame(frame);
    }

    public <T extends BaseFrame> T receive(Class<T> type) {
        return receiveFrame(type);
    }
}
