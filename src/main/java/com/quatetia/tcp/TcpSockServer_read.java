/*
 * Serves one connected client on its own thread, reading up to 1024 bytes at a time and passing
 * each chunk to every device in the manager's list. It stops at end of stream or on an I/O error.
 */
package com.quatetia.tcp;

import com.garmetra.sdevice.AsDeviceMngr;
import com.garmetra.sdevice.AsDeviceRfid;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class TcpSockServer_read extends Thread 
{
	Socket sock;
	DataInputStream dis;
	DataOutputStream dos;

	/**
	 * The buffer is reused for every read, and only its first rbuff_cnt bytes are valid.
	 */
	byte[] rbuff = new byte[1<<10];
	int rbuff_cnt = 0;

	String sip = null;

	TcpSockServer_read(Socket sock) 
	{
		this.sock = sock;
		sip = sock.getInetAddress().toString();
	}

	public void run() 
	{

		try 
		{
			try 
			{
				dos = new DataOutputStream(sock.getOutputStream());
				dis = new DataInputStream(sock.getInputStream());
				
				while (true) 
				{
					rbuff_cnt = dis.read(rbuff);
					// -1 means the client closed its side.
					if (rbuff_cnt == -1) break;				
					this.fn_testDisplay(rbuff,rbuff_cnt);
				}

				dis.close();
				dos.close();			
				sock.close();
			} 
			finally 
			{
				// streams are closed again on every exit path
				dis.close();
				dos.close();
				sock.close();
			}
		} 
		catch (IOException e) 
		{
			// Any IOException from reading or closing ends the thread here.
			System.out.println("클라이언트 IP '" + sip + "' 접속종료");
		}
	}

	/**
	 * dos is assigned only in run, so this writes nothing useful before the thread starts; write
	 * errors are printed, not thrown.
	 */
	public void sendByte(byte[] byte_buffer) {
		try {
			dos.write(byte_buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void fn_testDisplay(byte[] Buff,int bLen) {
		// Copies the valid bytes so the next read cannot overwrite what devices received.
		byte [] newBuff = new byte[bLen];
		for (int k = 0; k < bLen; k++) {
			newBuff[k] = Buff[k];
		}
		for (int i=0; i < AsDeviceMngr.getInstance().getDeviceList().size(); i++) {
			AsDeviceRfid AsDevice= AsDeviceMngr.getInstance().getDeviceList().get(i);
			AsDevice.TcpsendData(newBuff,bLen);	
		}
	}
}
