/*
 * Carries raw frames to and from the security unit through the static SecurityUnit library class,
 * behind the Link interface that HardwareLinkManager returns for "ESAM". A caller opens the link
 * with a settings string, then writes and reads byte ranges that come back as byte counts, and
 * closes it to release the unit.
 */
package com.lorlanex.hardware;

import android.util.Log;

import cepri.device.utils.SecurityUnit;

import com.port.Link;
import com.util.Helper.Helper_String;

/**
 *作用: 控制逻辑接口数据收发实例
 *说明: 控制逻辑接口数据收发实例，含ESAM。继承Link抽象接口
 */

public class EsamLink extends Link
{
	@Override
	public boolean open(String info)
	{
		try {
			// Expects "baud:parity:databits:stopbits", so "9600:E:8:1" becomes Config(9600, 8, 2,
			// 1, 0); too few fields or a non-numeric field throws, and the catch returns false.
			String[] infos = info.split(":");
			int baud 	= Integer.parseInt(infos[0]);
			int parity 	= 0;	// none
			int datab 	= Integer.parseInt(infos[2]);
			int stopb 	= Integer.parseInt(infos[3]);
			
			if (infos[1].equalsIgnoreCase("E") || infos[1].equalsIgnoreCase("EVEN"))
			{
				parity = 2;	// even
			}
			else if (infos[1].equalsIgnoreCase("O") || infos[1].equalsIgnoreCase("ODD"))
			{
				parity = 1;	// odd
			}
			
			// Init has to report 0 before any timeout or line setting is applied.
			if(SecurityUnit.Init()!=0)
			{
				return false;
			}
			
			SecurityUnit.SetTimeOut(1, 0x01);
			if(SecurityUnit.Config(baud, datab, parity, stopb, 0) != 0)
			{
				return false;
			}
			
			return true;

		} catch (Exception e) {

			return false;
		}
	}
	
	@Override
	public int write(byte[] buf, int offset, int len)
	{
		Log.d("lorlanex", "SU Send: " + Helper_String.Bytes2String(buf, offset, len));
		int success = SecurityUnit.SendData(buf, offset, len);
		
		if (success == 0)
		{
			return len;
		}
		else
		{
			return 0;
		}
	}
	
	@Override
	public int read(byte[] buf, int offset, int len)
	{
		int length = SecurityUnit.RecvData(buf, offset, len);
		if (length > 0)
		{
			Log.d("lorlanex", "SU Recv: " + Helper_String.Bytes2String(buf, offset, length));
		}
		return length;
	}
	
	@Override
	public byte[] xfer(byte[] tx, int offset, int len)
	{
		return null;
	}

	@Override
	public void close()
	{
		SecurityUnit.DeInit();
	}

	@Override
	public void clear_input() {
		SecurityUnit.ClearRecvCache();
	}

	@Override
	public void clear_output() {
		SecurityUnit.ClearSendCache();
	}
}
