// Stand-in for the handheld's CL06 UHF module on its "UHF" link: answers each request frame with status 0, and an inventory (frame 0010/10) with a tag frame for each tag placed before it (devices.PlacedTags).
package com.port;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import devices.PlacedTags;

public class Cl06xModuleLink extends Link {
    private final ByteArrayOutputStream toHost = new ByteArrayOutputStream();

    @Override
    public boolean open(String params) {
        return true;
    }

    @Override
    public synchronized void close() {
        toHost.reset();
    }

    @Override
    public synchronized int read(byte[] buf, int offset, int len) {
        byte[] pending = toHost.toByteArray();
        int n = Math.min(len, pending.length);
        System.arraycopy(pending, 0, buf, offset, n);
        toHost.reset();
        toHost.write(pending, n, pending.length - n);
        return n;
    }

    @Override
    public synchronized int write(byte[] buf, int offset, int len) {
        BaseFrame request = new BaseFrame(Arrays.copyOfRange(buf, offset, offset + len));
        if (request._CW == null || !request.CheckCRC()) {
            return len;
        }
        String group = request._CW._CW_8_11;
        send(group, request._CW._CW_MID, false, new byte[]{0});
        if (group.equals("0010") && request._CW._CW_MID == 0x10) {
            for (PlacedTags.Tag tag : PlacedTags.tags()) {
                byte[] epc = Helper_String.hexStringToBytes(tag.epc);
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.write(Helper_Protocol.ReverseIntToU16Bytes(epc.length), 0, 2);
                data.write(epc, 0, epc.length);
                data.write(Helper_Protocol.ReverseIntToU16Bytes((epc.length / 2) << 11), 0, 2); // PC: EPC length in words
                data.write(1); // antenna
                data.write(1); // field 1: RSSI
                data.write(tag.rssi);
                send("0010", (byte) 0x00, true, data.toByteArray());
            }
            send("0010", (byte) 0x01, true, new byte[]{0});
        }
        return len;
    }

    private void send(String group, byte mid, boolean upload, byte[] data) {
        BaseFrame frame = new BaseFrame();
        frame._CW = new ControlWord(mid, group, upload ? "1" : "0", "0");
        frame._Data = data;
        frame._Data_Len = data.length;
        byte[] bytes = frame.GetByteData(false);
        toHost.write(bytes, 0, bytes.length);
    }

    @Override
    public byte[] xfer(byte[] buf, int offset, int len) {
        return null;
    }

    @Override
    public synchronized void clear_input() {
        toHost.reset();
    }

    @Override
    public void clear_output() {
    }
}
