package com.melvanix.Connect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/** Reader settings go out by UDP multicast to group 230.1.1.117 on port 62345. */
public class UdpConnectTest {

    @Test
    public void everySettingSentReachesTheSettingsPort() throws Exception {
        try (MulticastSocket receiver = new MulticastSocket(62345)) {
            receiver.joinGroup(InetAddress.getByName("230.1.1.117"));
            receiver.setSoTimeout(3000);

            UdpConnect.RdrInfoSetting("^MODE:SERVER$");
            UdpConnect.RdrInfoSetting("^MODE:CLIENT$");

            DatagramPacket packet = new DatagramPacket(new byte[64], 64);
            receiver.receive(packet);
            assertEquals("^MODE:SERVER$", new String(packet.getData(), 0, packet.getLength()));
            receiver.receive(packet);
            assertEquals("^MODE:CLIENT$", new String(packet.getData(), 0, packet.getLength()));
        }
    }
}
