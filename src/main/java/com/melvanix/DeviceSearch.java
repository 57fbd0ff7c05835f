/*
 * Listens for device announcements on a UDP multicast group and passes each received datagram, as
 * text, to the ISearchDevice callback both as debug output and as a Device_Model. Start launches
 * two daemon threads that share udpClient and IsStartOrStop. The receiver joins the group on one
 * local IPv4 address, picked by a counter modulo the address list. When more than one local
 * address exists, a timer thread closes the socket every five seconds, so the receiver's blocking
 * receive fails and it rejoins on another address. Both threads loop while IsStartOrStop is true.
 */
package com.melvanix;

import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Models.Device_Model;

import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DeviceSearch {
    /**
     * Receives both debug text and parsed devices; when it is null, WriteDebug and WriteDeviceInfo
     * drop their messages.
     */
    public ISearchDevice iMsg = null;
    private String _GroupIP = "230.1.1.116";
    private int _GroupPort = 9091;
    /**
     * Run flag read by both background threads; Start sets it, Stop clears it, and each thread's
     * loop ends once it reads false.
     */
    private Boolean IsStartOrStop = false;

    /**
     * Selects the address to join, taken modulo ipList size; it grows by one on every receive
     * pass, successful or not.
     */
    int ip_Index = 0;

    /**
     * Local IPv4 addresses captured by Start; their count decides whether the timer thread keeps
     * rotating the socket.
     */
    List<String> ipList = null;

    /**
     * Replaced by the receiver thread and closed by the timer thread and by Stop.
     */
    MulticastSocket udpClient = null;


    /**
     * 设备搜索
     *
     * @param iMsg        搜索设备接口
     * @param strGroupIP  广播IP地址，默认230.1.1.116
     * @param iGroupPort  广播端口号，默认9091
     */
    public DeviceSearch(ISearchDevice iMsg, String strGroupIP, int iGroupPort) {
        this.iMsg = iMsg;
        _GroupIP = strGroupIP;
        _GroupPort = iGroupPort;
    }

    /**
     * 设备搜索
     *
     * @param iMsg        搜索设备接口
     */
    public DeviceSearch(ISearchDevice iMsg) {
        // Keeps the default group address and port from the field initializers.
        this.iMsg = iMsg;
    }

    /**
     * 开启端口，执行广播获取消息
     */
    public void Start() {
        // The flag is set without synchronization, so two concurrent calls to Start can both pass
        // this check before it turns true.
        if (IsStartOrStop == false) {

            // Snapshot taken once per Start, so interfaces added later are not used until the next
            // Start.
            ipList = DeviceSearch.getLocalIPList();
            IsStartOrStop = true;
            Thread startThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    IsStartOrStop = true;
                    // True means the next pass must open a new socket; it starts true so the first
                    // pass opens one.
                    Boolean isWhile = true;
                    String strMsg = "";
                    while (IsStartOrStop) {
                        try {
                            if (isWhile) {
                                // The previous socket is closed before binding the same group
                                // endpoint again.
                                if (udpClient != null) {
                                    udpClient.close();
                                }
                                udpClient = new MulticastSocket(new InetSocketAddress(_GroupIP, _GroupPort)); //创建一个指定端点的MulticastSocket
                                // Joins on the interface owning entry ip_Index modulo size; with
                                // three addresses and ip_Index 4, entry 1 is used.
                                udpClient.joinGroup(new InetSocketAddress(InetAddress.getByName(_GroupIP), _GroupPort), NetworkInterface.getByInetAddress(InetAddress.getByName(ipList.get(ip_Index % ipList.size())))); //加入多播组
                            }
                            WriteDebug("Recvice.");
                            int bufferSize = 8192;
                            // A fresh 8192-byte buffer per datagram; receive truncates any longer
                            // datagram to this size.
                            byte[] bytes = new byte[bufferSize];
                            DatagramPacket dp = new DatagramPacket(bytes, bufferSize);
                            // Blocks until a datagram arrives or another thread closes the socket,
                            // which throws into the catch below.
                            udpClient.receive(dp);
                            // Decoded with the platform default charset over only the received
                            // length.
                            strMsg = new String(dp.getData(), 0, dp.getLength());
                            if (strMsg.equals(null) == false) {
                                WriteDebug(strMsg);
                                WriteDeviceInfo(strMsg);
                            } else {
                                WriteDebug("Read Len: -1.");
                            }
                            // After a successful receive, the same socket is reused on the next
                            // pass.
                            isWhile = false;
                        } catch (Exception ex) {
                            WriteDebug("多网卡轮循，切换到下一网卡...");
                            // Any failure, including a socket closed by the timer, forces a rebind
                            // whose address follows the incremented ip_Index.
                            isWhile = true;
                        }
                        ip_Index++;
                    }
                }
            });
            // Daemon, so the search does not keep the JVM alive.
            startThread.setDaemon(true);//设置为守护线程
            startThread.start(); //启动
            // 多网卡时定时关闭套接字，使接收线程切换到下一网卡
            Thread stopThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (IsStartOrStop) {
                        // With one or no local address there is nothing to rotate, so this thread
                        // ends at once.
                        if (ipList.size() > 1) {
                            try {
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (udpClient != null) {
                                udpClient.close();
                            }
                        } else {
                            break;
                        }
                    }
                }
            });
            stopThread.setDaemon(true);//设置为守护线程
            stopThread.start(); //启动
        }
    }

    /**
     * 关闭网络端口，停止广播
     */
    public void Stop() {
        // udpClient is dereferenced here, so Stop expects Start to have opened a socket; the
        // receiver exits at its next loop check once the flag is cleared.
        udpClient.close();
        udpClient = null;
        IsStartOrStop = false;
    }

    /**
     * 日志写入接口
     *
     * @param msg      字符串
     */
    private void WriteDebug(String msg) {
        // Both callbacks lock this instance, so messages reach iMsg one at a time.
        synchronized (this) {
            if (iMsg != null) {
                iMsg.DebugMsg(msg);
            }
        }
    }

    /**
     * 设备信息输出接口
     *
     * @param msg      字符串
     */
    private void WriteDeviceInfo(String msg) {
        synchronized (this) {
            if (iMsg != null) {
                // Each datagram's text is parsed by the Device_Model constructor.
                iMsg.DeviceInfo(new Device_Model(msg));
            }
        }
    }

    /**
     * Collects each IPv4 address of each interface in enumeration order, so an interface with two
     * addresses appears twice; IPv6 addresses are skipped, and on SocketException the addresses
     * gathered so far are returned.
     */
    public static List<String> getLocalIPList() {
        List<String> ipList = new ArrayList<String>();
        Enumeration<NetworkInterface> allNetInterfaces;
        InetAddress ip;
        try {
            allNetInterfaces = NetworkInterface.getNetworkInterfaces();

            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = allNetInterfaces
                        .nextElement();
                Enumeration<InetAddress> addresses = netInterface
                        .getInetAddresses();
                while (addresses.hasMoreElements()) {
                    ip = addresses.nextElement();
                    if (ip != null && ip instanceof Inet4Address) {
                        ipList.add(ip.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ipList;
    }
}
