/*
 * Feeds hand-built reply frames straight into the response parser's bytes-available listener. A
 * dynamic proxy of the event interface records what reaches onTagMemoryLongReceived. frame
 * computes the length bytes and the CRC, so each test chooses only a code and a payload. One test
 * checks that a 300-byte memory reply arrives as one 300-value array; the other checks that a
 * memory reply after a code 0x4D reply still arrives.
 */
package com.garmetra.rfid;

import static org.junit.Assert.assertEquals;

import com.garmetra.event.IOnAsDeviceRfidEvent;
import com.garmetra.sdevice.AsDeviceLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The AR30XD reader's replies as they come in over OTG: BB, type, code, 2-byte length, payload, 7E, CRC16. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsDeviceRfidResponseTest {

    /**
     * JUnit builds a new test instance per test, so this list starts empty in each.
     */
    private final List<int[]> longMemoryReplies = new ArrayList<>();

    private AsDeviceRfidResponse response() {
        AsDeviceRfidResponse response = new AsDeviceRfidResponse(AsDeviceRfidResponse.targetType.PR9200);
        // Every other event method falls through to return null.
        response.setRfidEvent((IOnAsDeviceRfidEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IOnAsDeviceRfidEvent.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onTagMemoryLongReceived"))
                        longMemoryReplies.add((int[]) args[0]);
                    return null;
                }));
        response.init();
        return response;
    }

    private static byte[] frame(int code, int[] payload) {
        // 5 header values, the payload, 7E and 2 CRC values: a 300-value payload gives 308.
        int[] frame = new int[5 + payload.length + 3];
        frame[0] = 0xBB;
        frame[1] = 0x02;
        frame[2] = code;
        // Length high byte, then low byte: 300 gives 0x01 and 0x2C.
        frame[3] = payload.length >> 8;
        frame[4] = payload.length & 0xFF;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        frame[5 + payload.length] = 0x7E;
        // The CRC is computed over the first frame.length - 2 values and stored high byte first in
        // the last two.
        int crc = AsDeviceLib.Cal_CRC16(frame, frame.length - 2);
        frame[frame.length - 2] = crc >> 8;
        frame[frame.length - 1] = crc & 0xFF;
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++)
            bytes[i] = (byte) frame[i];
        return bytes;
    }

    @Test
    public void aLongTagMemoryReplyReachesTheListenerWhole() {
        int[] payload = new int[300];
        for (int i = 0; i < payload.length; i++)
            payload[i] = i & 0x7F;

        // A 300-value payload needs both length bytes, so a length above 255 is exercised.
        response().getOnBytesAvailableListener().onBytesAvailable(frame(0x2A, payload));

        assertEquals(1, longMemoryReplies.size());
        assertEquals(300, longMemoryReplies.get(0).length);
        assertEquals(299 & 0x7F, longMemoryReplies.get(0)[299]);
    }

    @Test
    public void aShiftReplyOfWholeBytesDoesNotStopTheReceivePath() {
        AsDeviceRfidResponse response = response();
        // 16 bits in two bytes, shifted by one
        response.getOnBytesAvailableListener().onBytesAvailable(frame(0x4D, new int[]{0x00, 0x10, 0xAA, 0xBB}));
        // This memory reply only counts if the parser still takes input after the 0x4D reply; the
        // assertion expects exactly one.
        response.getOnBytesAvailableListener().onBytesAvailable(frame(0x2A, new int[]{0x30, 0x00}));

        assertEquals(1, longMemoryReplies.size());
    }
}
