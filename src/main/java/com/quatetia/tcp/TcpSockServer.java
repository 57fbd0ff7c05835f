/*
 * Accepts TCP clients on a background thread, starts a TcpSockServer_read for each one, and sends
 * outgoing bytes only to the latest client.
 */
package com.quatetia.tcp;

import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class TcpSockServer
{
	private ServerSocket serversock;
	/**
	 * Replaced on every accept, so earlier clients stop receiving sendByte data.
	 */
	private static TcpSockServer_read st; 
	
	public static TcpSockServer INSTANCE = null;

	public static TcpSockServer getInstance() {
		if (TcpSockServer.INSTANCE == null) {
			Log.w("BLE", "Start Server");
		    TcpSockServer.INSTANCE = new TcpSockServer(9997);
		}

		return TcpSockServer.INSTANCE;
	}	
		
	public TcpSockServer(int port)
	{
		// The accept loop runs off the caller's thread, and any IOException ends it for good.
		new Thread(() -> {
		try
		{
			Log.w("BLE","서버 포트 "+port);
			serversock = new ServerSocket(port);			
			
			while (true)			
			{
				Socket socket = serversock.accept();
				Log.w("BLE","[클라이언트 IP '"+socket.getInetAddress()+"' 접속됨 ]");
				st = new TcpSockServer_read(socket);
				st.start();
				
			}
		}
		catch (IOException e)
		{
			Log.w("BLE","서버 소켓 에러 ");
			e.printStackTrace();
		}
		}).start();
	}
	
	public void sendByte(byte[] byte_buffer) {
		// Data is dropped without notice until the first client connects.
		if (st!=null) st.sendByte(byte_buffer);
	}
	
}
