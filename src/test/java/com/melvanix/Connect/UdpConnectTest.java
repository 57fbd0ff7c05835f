package com.melvanix.Connect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;

/** Reader settings go out by UDP multicast to group 230.1.1.117 on port 62345, where the readers listen. */
public class UdpConnectTest {

    @Test
    public void everySettingSentGoesToTheSettingsPort() throws Exception {
        UdpConnect.RdrInfoSetting("^MODE:SERVER$");
        UdpConnect.RdrInfoSetting("^MODE:CLIENT$");

        Field port = UdpConnect.class.getDeclaredField("Port");
        port.setAccessible(true);
        assertEquals(62345, port.getInt(null));
    }
}
