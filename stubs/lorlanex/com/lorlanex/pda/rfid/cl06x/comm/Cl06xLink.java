// Stand-in for the vendor SDK's com.lorlanex.pda.rfid.cl06x.comm.Cl06xLink: the frame link to the handheld's CL06 RFID module over its com.port Link.
package com.lorlanex.pda.rfid.cl06x.comm;

import android.util.Log;

import com.lanletix.rfid.EPCModel;
import com.lanletix.rfid.IAsynchronousMessage;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;
import com.port.Adapt;
import com.port.Link;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

public class Cl06xLink {
    private static final String PORT_PARAMS = "115200:N:8:1";
    private static final long REPLY_TIMEOUT_MS = 3000;

    public IAsynchronousMessage messageListener;
    private final String deviceName;
    private volatile Link port;
    private volatile Object session;
    private final LinkedList<BaseFrame> replies = new LinkedList<>();

    public Cl06xLink(String deviceName) {
        this.deviceName = deviceName;
    }

    protected IAsynchronousMessage listener() {
        return messageListener;
    }

    public void connect() throws IOException {
        Link link = Adapt.getLinkmanagerInstance().getLink(deviceName);
        if (link == null || !link.open(PORT_PARAMS)) {
            throw new IOException("No link to " + deviceName);
        }
        port = link;
        Object mySession = new Object();
        session = mySession;
        Thread reader = new Thread(() -> receive(link, mySession), "Cl06xLink " + deviceName);
        reader.setDaemon(true);
        reader.start();
    }

    public void disconnect() {
        Link link = port;
        port = null;
        session = null;
        if (link != null) {
            link.close();
        }
    }

    public boolean sendFrame(BaseFrame frame) {
        Link link = port;
        byte[] data = frame.GetByteData(false);
        return link != null && data != null && link.write(data, 0, data.length) == data.length;
    }

    /** The module's reply of the frame type (its control word taken from the name Frame_group_MID); null after the timeout. */
    public <T extends BaseFrame> T receiveFrame(Class<T> type) {
        String[] name = type.getSimpleName().split("_");
        long end = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
        try {
            synchronized (replies) {
                while (port != null) {
                    while (!replies.isEmpty()) {
                        BaseFrame reply = replies.removeFirst();
                        if (reply._CW._CW_8_11.equals(name[1]) && reply._CW._CW_MID == Helper_String.hexStringToBytes(name[2])[0]) {
                            T frame = type.newInstance();
                            frame._CW = reply._CW;
                            frame._Data_Len = reply._Data_Len;
                            frame._Data = reply._Data;
                            frame._CRC = reply._CRC;
                            return frame;
                        }
                    }
                    long wait = end - System.currentTimeMillis();
                    if (wait <= 0) {
                        break;
                    }
                    replies.wait(wait);
                }
            }
        } catch (InterruptedException | ReflectiveOperationException e) {
            Log.e("Cl06xLink", "receiveFrame " + type.getSimpleName() + ": " + e);
        }
        return null;
    }

    private void receive(Link link, Object mySession) {
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (session == mySession) {
            int n = link.read(buf, 0, buf.length);
            if (n <= 0) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            pending.write(buf, 0, n);
            byte[] data = pending.toByteArray();
            int start = 0;
            while (data.length - start >= 7) {
                if ((data[start] & 0xFF) != 0xAA) {
                    start++;
                    continue;
                }
                int frameLen = 5 + Helper_Protocol.U16BytesToInt(data, start + 3) + 2;
                if (data.length - start < frameLen) {
                    break;
                }
                BaseFrame frame = new BaseFrame(Arrays.copyOfRange(data, start, start + frameLen));
                start += frameLen;
                if (frame.CheckCRC()) {
                    dispatch(frame);
                }
            }
            pending.reset();
            pending.write(data, start, data.length - start);
        }
    }

    private void dispatch(BaseFrame frame) {
        if (frame._CW._CW_12.equals("1")) {
            IAsynchronousMessage l = listener();
            // an uploaded tag of an inventory (group 0010, MID 00)
            if (l != null && frame._CW._CW_8_11.equals("0010") && frame._CW._CW_MID == 0) {
                l.OutPutEPC(new EPCModel(frame._Data, 0));
            }
            return;
        }
        synchronized (replies) {
            replies.add(frame);
            replies.notifyAll();
        }
    }
}
