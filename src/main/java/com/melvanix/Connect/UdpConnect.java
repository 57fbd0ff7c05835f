/*
 * Advertises a reader's network settings over UDP multicast and applies settings that arrive as
 * text. RdrInfoUpload queries the reader through Param_Option and builds a
 * "^RFID_READER_INFORMATION:" string of name, IP, MAC, port, host server, mode and net state. It
 * stores the string in the static RdrData and starts SendThread, which re-sends it and rebuilds it
 * from CurrentConnID. RdrInfoSetting(String) sends a raw string to a second multicast group.
 * RdrInfoSetting(String, String) parses comma-separated KEY:VALUE items and calls the matching
 * Param_Option setters, counting replies other than "0|OK". The Get helpers each split one
 * Param_Option reply on '|' and fall back to "Error" when the field count is not what they expect.
 */
package com.melvanix.Connect;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Param_Option;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class UdpConnect {
    /**
     * This is the port for the settings group used by RdrInfoSetting(String). The info broadcast
     * uses a port of its own.
     */
    private static int Port = 62345;
    /**
     * It is static, so every instance shares it. RdrInfoUpload sets it, and SendThread replaces it
     * on each pass.
     */
    private static byte[] RdrData;
    /**
     * SendThread queries this connection on every rebuild. Because it is static, a later
     * RdrInfoUpload on any instance changes what every running SendThread reports.
     */
    private static String CurrentConnID;
    /**
     * Sends the previous RdrData every 3 s, then rebuilds it. Each rebuilt byte array is put into
     * the packet for the next send.
     */
    Thread SendThread = new Thread(new Runnable() {
        // The thread is a field, so RdrInfoUpload can start it once per instance. A second call
        // builds RdrData again and then throws IllegalThreadStateException from start.
        public void run() {
            MulticastSocket ms = null;
            try {
                ms = new MulticastSocket(5566);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                ms.joinGroup(InetAddress.getByName("230.1.1.116"));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            DatagramPacket dp = null;
            try {
                // The packet wraps RdrData as it is when the thread starts, so the first send
                // carries the string that RdrInfoUpload built.
                dp = new DatagramPacket(RdrData, RdrData.length, InetAddress.getByName("230.1.1.116"), 5566);
            } catch (UnknownHostException e1) {
                e1.printStackTrace();
            }

            // The loop never exits. Each pass sends, rebuilds the string, swaps it into the packet
            // and sleeps 3 s, so a settings change shows up in the advertisement on a later pass.
            while (true) {
                try {
                    ms.send(dp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String _s = null;
                try {
                    // Each rebuild makes eight Param_Option calls against CurrentConnID. GetPort,
                    // GetHostServerIP, GetHostServerPort and GetMode each call
                    // GetReaderServerOrClient separately, and GetRdrName and GetNetState each call
                    // GetReaderInformation.
                    _s = "^RFID_READER_INFORMATION:"
                            + GetRdrName(CurrentConnID)
                            + ",IP:" + GetRdrIP(CurrentConnID)
                            + "\uff0cMAC:" + GetRdrMAC(CurrentConnID)
                            + "\uff0cPORT:" + GetPort(CurrentConnID)
                            + "\uff0cHOST_SERVER_IP:" + GetHostServerIP(CurrentConnID)
                            + "\uff0cHOST_SERVER_PORT:" + GetHostServerPort(CurrentConnID)
                            + "\uff0cMODE:" + GetMode(CurrentConnID)
                            + ",NET_STATE:" + GetNetState(CurrentConnID) + "$";
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                RdrData = _s.getBytes();
                // setData points the packet at the new array, with offset 0 and length equal to
                // the array's length.
                dp.setData(RdrData);
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * Builds the first advertisement on the caller's thread. The caller therefore waits for the
     * reader queries and gets any InterruptedException before SendThread starts.
     */
    public void RdrInfoUpload(String ConnectionString) throws InterruptedException {
        String _s = "";
        // It is set before the thread starts, so the thread's rebuilds query the same connection
        // as this first build.
        CurrentConnID = ConnectionString;
        _s = "^RFID_READER_INFORMATION:"
                + GetRdrName(ConnectionString)
                + ",IP:" + GetRdrIP(ConnectionString)
                + "\uff0cMAC:" + GetRdrMAC(ConnectionString)
                + "\uff0cPORT:" + GetPort(ConnectionString)
                + "\uff0cHOST_SERVER_IP:" + GetHostServerIP(ConnectionString)
                + "\uff0cHOST_SERVER_PORT:" + GetHostServerPort(ConnectionString)
                + "\uff0cMODE:" + GetMode(ConnectionString)
                + ",NET_STATE:" + GetNetState(ConnectionString) + "$";
        RdrData = _s.getBytes();
        SendThread.start();
    }

    /**
     * Expects a three-field reply and returns the middle field up to its first '_'. "0|NAME_V1|x"
     * gives "NAME". split drops trailing empty fields, so "a|b|" counts as two fields and gives
     * "Error".
     */
    private static String GetRdrName(String ConnectionString) throws InterruptedException {
        String RdrInfo = Param_Option.GetReaderInformation(ConnectionString);
        String[] data = RdrInfo.split("\\|");
        if (data.length == 3) {
            RdrInfo = data[1].split("_")[0];
        } else {
            RdrInfo = "Error";
        }
        return RdrInfo;
    }

    /**
     * Returns the first of three fields, so "ip|x|y" gives "ip". Any other field count gives
     * "Error".
     */
    private static String GetRdrIP(String ConnectionString) throws InterruptedException {
        String RdrPortParam = Param_Option.GetReaderNetworkPortParam(ConnectionString);
        String[] data = RdrPortParam.split("\\|");
        if (data.length == 3) {
            RdrPortParam = data[0];
        } else {
            RdrPortParam = "Error";
        }
        return RdrPortParam;
    }

    /**
     * The MAC reply is returned unchanged and unvalidated.
     */
    private static String GetRdrMAC(String ConnectionString) throws InterruptedException {
        String MAC = Param_Option.GetReaderMacParam(ConnectionString);
        return MAC;
    }

    /**
     * The GetReaderServerOrClient reply is read as four fields: mode, port, host server IP and
     * host server port, by the indices these helpers use. Field 1 is returned here.
     */
    private static String GetPort(String ConnectionString) throws InterruptedException {
        String ServerOrClient = Param_Option.GetReaderServerOrClient(ConnectionString);
        String[] data = ServerOrClient.split("\\|");
        if (data.length == 4) {
            ServerOrClient = data[1];
        } else {
            ServerOrClient = "Error";
        }
        return ServerOrClient;
    }

    private static String GetHostServerIP(String ConnectionString) throws InterruptedException {
        String ServerOrClient = Param_Option.GetReaderServerOrClient(ConnectionString);
        String[] data = ServerOrClient.split("\\|");
        if (data.length == 4) {
            ServerOrClient = data[2];
        } else {
            ServerOrClient = "Error";
        }
        return ServerOrClient;
    }

    private static String GetHostServerPort(String ConnectionString) throws InterruptedException {
        String ServerOrClient = Param_Option.GetReaderServerOrClient(ConnectionString);
        String[] data = ServerOrClient.split("\\|");
        if (data.length == 4) {
            ServerOrClient = data[3];
        } else {
            ServerOrClient = "Error";
        }
        return ServerOrClient;
    }

    private static String GetMode(String ConnectionString) throws InterruptedException {
        String ServerOrClient = Param_Option.GetReaderServerOrClient(ConnectionString);
        String[] data = ServerOrClient.split("\\|");
        if (data.length == 4) {
            // A mode field of "0" gives Server. Any other value, not only "1", gives Client.
            ServerOrClient = data[0].equals("0") ? "Server" : "Client";
        } else {
            ServerOrClient = "Error";
        }
        return ServerOrClient;
    }

    /**
     * ACTIVE means only that the information query returned exactly three fields. It fetches the
     * same reply that GetRdrName parses.
     */
    private static String GetNetState(String ConnectionString) throws InterruptedException //网络状态
    {
        String NetState = Param_Option.GetReaderInformation(ConnectionString);
        String[] data = NetState.split("\\|");
        if (data.length == 3) {
            NetState = "ACTIVE";
        } else {
            NetState = "INACTIVE";
        }
        return NetState;
    }

    /**
     * Sends the string's bytes, in the platform's default charset, as one datagram to the settings
     * group on Port. A new socket is opened on each call, and errors are printed rather than
     * thrown.
     */
    public static void RdrInfoSetting(String ConnectionString) {
        try {
            MulticastSocket ms1 = new MulticastSocket(Port);
            ms1.joinGroup(InetAddress.getByName("230.1.1.117"));
            byte[] sendBuffer1 = ConnectionString.getBytes();
            DatagramPacket dp1 = new DatagramPacket(sendBuffer1, sendBuffer1.length, InetAddress.getByName("230.1.1.117"), Port);
            ms1.send(dp1);
        } catch (Exception e) {
            System.err.println("UDP Setting:" + e.getMessage());
        }
    }

    /**
     * Returns the MAC of the first interface that is up, not loopback, not virtual and has a
     * hardware address. When none is found or an error occurs, it returns an empty string.
     */
    private static String getLocalMac() {
        try {
            Enumeration<NetworkInterface> netInterfaces = null;
            netInterfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface ni;
            while (netInterfaces.hasMoreElements()) {
                ni = netInterfaces.nextElement();
                if (!ni.isLoopback() && !ni.isVirtual() && ni.isUp()) {
                    byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes != null) {
                        StringBuilder mac = new StringBuilder();
                        for (int i = 0; i < macBytes.length; i++) {
                            // %02X prints a negative byte as its unsigned value, so bytes 0x0A and
                            // 0xAB give "0A-AB". No separator follows the last pair.
                            mac.append(String.format("%02X%s", macBytes[i], (i < macBytes.length - 1) ? "-" : ""));
                        }
                        if (mac.length() > 0)
                            return mac.toString();
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("MAC\u5730\u5740\u83b7\u53d6\u5931\u8d25:" + e.getMessage());
        }
        return "";
    }

    /**
     * "0" maps to OFF. Every other reply, error text included, maps to ON.
     */
    private static String GetDHCPState(String ConnectionString) {
        String DHCP = "";
        DHCP = Param_Option.GetDHCP(ConnectionString);
        if (DHCP.equals("0")) {
            DHCP = "OFF";
        } else {
            DHCP = "ON";
        }
        return DHCP;
    }

    /**
     * Applies the parsed items. "^MODE:SERVER,Port:6000$" sets MODE to "0|" and Port to "6000",
     * then calls SetReaderServerOrClient with "0|1,6000". A client setting sends "1|2,<host
     * ip>&3,<host port>".
     */
    public static void RdrInfoSetting(String ConnectionString, String s) throws InterruptedException {
        int ErrorSum = 0;
        String Data = Helper_String.trimEnd(Helper_String.trimStart(s, '^'), '$');
        String[] SettingItem = Data.split(",");
        String DHCP_SW = "";
        String MAC = "";
        String MODE = "";
        String HOST_SERVER_PORT = "";
        String HOST_SERVER_IP = "";
        String Port = "";
        String IP = "";
        for (String item : SettingItem) {
            // A value containing ':' keeps only the text before its second colon, so a MAC written
            // as "AA:BB:.." keeps "AA". A matched key with no ':' throws
            // ArrayIndexOutOfBoundsException.
            String[] Setting_Data = item.split(":");
            String str = Setting_Data[0];
            // Keys match exactly and case-sensitively, and unknown keys are ignored. A repeated
            // key keeps its last value.
            if ("DHCP_SW".equals(str)) {
                if ("ON".equals(Setting_Data[1])) {
                    DHCP_SW = "1";
                } else {
                    DHCP_SW = "0";
                }
            }
            if("IP".equals(str))
            {
                IP=Setting_Data[1];
            }
            if ("MAC".equals(str)) {
                MAC = Setting_Data[1];
            }
            if ("Port".equals(str)) {
                Port = Setting_Data[1];
            }

            if ("HOST_SERVER_IP".equals(str)) {
                HOST_SERVER_IP = Setting_Data[1];
            }
            if ("HOST_SERVER_PORT".equals(str)) {
                HOST_SERVER_PORT = Setting_Data[1];
            }
            if ("MODE".equals(str)) {
                // Only the exact value "SERVER" selects server mode. Anything else selects client.
                if ("SERVER".equals(Setting_Data[1])) {
                    MODE = "0|";
                } else {
                    MODE = "1|";
                }
            }
        }
        // Settings are applied in a fixed order: DHCP, MAC, mode, then IP, whatever their order in
        // the string. Each failed step adds one to ErrorSum, and the later steps still run.
        if (!DHCP_SW.isEmpty()) {
            if (!"0|OK".equals(Param_Option.SetDHCP(ConnectionString, DHCP_SW))) {
                ErrorSum += 1;
            }
        }
        if (!MAC.isEmpty()) {
            if (!"0|OK".equals(Param_Option.SetReaderMacParam(ConnectionString, MAC))) {
                ErrorSum += 1;
            }
        }
        if (!MODE.isEmpty()) {
            if ("0|".equals(MODE)) {
                // Port is used only here, so a Port item without a MODE item is not applied. The
                // host server values are likewise used only in client mode.
                MODE = "0|1," + Port;
                if (!"0|OK".equals(Param_Option.SetReaderServerOrClient(ConnectionString, MODE))) {
                    ErrorSum += 1;
                }
            } else {
                MODE = "1|2," + HOST_SERVER_IP + "&3," + HOST_SERVER_PORT;
                // A trailing '|' is trimmed from the client-mode reply before it is compared. The
                // server-mode reply is compared as it is.
                String Status = Helper_String.trimEnd(Param_Option.SetReaderServerOrClient(ConnectionString, MODE), '|');
                if (!"0|OK".equals(Status)) {
                    ErrorSum += 1;
                }
            }
        }
        if(!IP.isEmpty())
        {
          // Changing the IP keeps the other two fields of the current network parameters, so
          // reading "ip|x|y" sends "newIp|x|y". If the reply does not have three fields, the IP is
          // not applied and no error is counted.
          String Status=Param_Option.GetReaderNetworkPortParam(ConnectionString);
          String[] data = Status.split("\\|");
          if (data.length == 3)
          {
              String NetAddress=IP+"|"+data[1]+"|"+data[2];
              if (!"0|OK".equals(Param_Option.SetReaderNetworkPortParam(ConnectionString,NetAddress))) {
                ErrorSum += 1;
              }
          }
        }
        // Success is shown only by printing "0|OK". The method returns nothing, so callers cannot
        // read ErrorSum.
        if (ErrorSum == 0) {
            System.out.println("0|OK");
        }
    }
}
