/*
 * Listens for TCP connections on an address and port, 7206 by default, with a backlog of 100. The
 * constructors bind the ServerSocket, and Start launches a daemon thread running ActionListen.
 * Each accepted socket is wrapped in a TcpConnect, registered in RFIDReader.HP_CONNECT under
 * "ip:port", and given its processing and receive threads. Close clears the loop flag and closes
 * the server socket, so a pending accept throws and the listening thread exits.
 */
package com.melvanix.Connect;

import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.RFIDReader;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 以太网和WiFi通信时候用到的监听以及Server
 */
public class Listener {
    //监听队列长度
    public static int LISTEN_COUNT = 100;

    private ServerSocket listenSocket =null;

    /**
     * Checked once per accepted connection, so clearing it alone does not interrupt a blocked
     * accept.
     */
    public Boolean isLisStartOrStop = false;

    public String listenIP ="";
    public int listenPort = 7206;

    public IAsynchronousMessage log = null;

    //监听线程
    Thread listenThread = new Thread(new Runnable() {
        @Override
        public void run() {
            ActionListen();
        }
    });

    public Listener(String ip,IAsynchronousMessage rfidLog) throws IOException {
        listenIP = ip;
        // Binding throws IOException if the address cannot be resolved or the port is in use, so
        // no Listener is created.
        listenSocket =new ServerSocket(listenPort,Listener.LISTEN_COUNT,InetAddress.getByName(listenIP));
        log = rfidLog;
    }

    public Listener(String ip,String port,IAsynchronousMessage rfidLog) throws IOException {
        listenIP = ip;
        // A non-numeric port makes Integer.valueOf throw NumberFormatException.
        listenPort = Integer.valueOf(port);
        listenSocket =new ServerSocket(listenPort,Listener.LISTEN_COUNT,InetAddress.getByName(listenIP));
        log = rfidLog;
    }

    /**
     * 启动监听
     */
    public void Start(){
        isLisStartOrStop = true;
        listenThread.setDaemon(true);
        listenThread.start();

    }

    /**
     * 关闭监听
     * @throws IOException
     */
    public void Close() throws IOException {
        isLisStartOrStop = false;
        if(listenSocket!=null){
            // Closing makes a blocked accept throw. The outer catch in ActionListen logs this and
            // the thread ends.
            listenSocket.close();
            listenSocket =null;
        }
    }

    /**
     *监听的具体实现方法
     */
    public void ActionListen(){

        try {
            while(isLisStartOrStop){

                //监听
                Socket conn = listenSocket.accept();
                try {

                // The remote host and port of the accepted peer become the connection's identity
                // and name.
                TcpConnect wc = new TcpConnect(conn.getInetAddress().getHostAddress(),conn.getPort());

                wc.serverIp = conn.getInetAddress().getHostAddress();
                wc.serverPort = conn.getPort();
                wc._ConnectName = wc.serverIp+":"+wc.serverPort;
                wc._ConnectType = 3;
                wc._IsReConnect = false;

                wc.sConn = conn;
                wc.sConn.setKeepAlive(true);
                // Reads on this socket time out after 1000 ms instead of blocking indefinitely.
                wc.sConn.setSoTimeout(1000);
                wc._IsStartReceive = true;
                wc.inStream  =  wc.sConn.getInputStream();
                wc.outStream =  wc.sConn.getOutputStream();

                // Without a listener callback, the connection is neither registered nor given
                // myLog, yet its threads are still started below.
                if(log!=null){
                    wc.myLog = log;
                    // Duplicates or connections over the limit are closed here and skipped.
                    if(!RFIDReader.HP_CONNECT.containsKey(wc._ConnectName) && RFIDReader.HP_CONNECT.size() <= RFIDReader.MAX_CONNCET_COUNT) {
                        RFIDReader.HP_CONNECT.put(wc._ConnectName, wc);
                        log.PortConnecting(wc._ConnectName);
                    }else
                    {
                        conn.close();
                        continue;
                    }
                }

                //在线程内启动接受线程
                wc.StartProcess();
                wc.StartReceive();
                } catch (Exception e) {
                    System.err.println("监听线程："+e.getMessage());
                    // A failure while setting up one connection closes only that socket, and the
                    // loop goes on accepting.
                    try { conn.close(); } catch (IOException ignored) { }
                }
            }
        }catch (Exception ex){
            System.err.println("监听线程："+ex.getMessage());
        }
    }
}
