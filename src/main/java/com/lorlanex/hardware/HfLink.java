/*
 * Drives the RFID channel through the static HF library class: open parses a settings string and
 * configures the port, write and read move raw frames with logging, and close and the clear calls
 * release or flush it.
 */
package com.lorlanex.hardware;

import android.util.Log;

import cepri.device.utils.HF;

import com.port.Link;
import com.util.Helper.Helper_String;

/**
 *作用: 控制逻辑接口数据收发实例
 *说明: 控制逻辑接口数据收发实例，以下为RFID Link，继承Link抽象接口
 */
public class HfLink extends Link
{
	//按指定参数配置RFID通道
	@Override
	public boolean open(String info)
	{
		try {
			// For "115200:N:8:1" the port gets Config(115200, 8, 0, 1, 0), since any parity text
			// other than E, EVEN, O or ODD leaves parity at 0.
			String[] infos = info.split(":");
			int baud 	= Integer.parseInt(infos[0]);
			int parity 	= 0;	//no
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
			
			if(HF.Init()!=0)
				return false;
			
			HF.SetTimeOut(1, 0x01);
			if(HF.Config(baud, datab, parity, stopb, 0) != 0)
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
		Log.d("lorlanex", "HF Send: " + Helper_String.Bytes2String(buf, offset, len));
		int success = HF.SendData(buf, offset, len);
		
		// SendData returns 0 on success, and only then is the full len reported; a failed send
		// reports 0 bytes.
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
		int length = HF.RecvData(buf, offset, len);
		if (length > 0)
		{
			Log.d("lorlanex", "HF Recv: " + Helper_String.Bytes2String(buf, offset, length));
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
		// hf关闭
		HF.DeInit();
	}
	
	@Override
	public void clear_input() {
		
		// 清除RFID接收缓存内数据
		
		HF.ClearRecvCache();
	}

	@Override
	public void clear_output()
	{
		// 清除RFID通道发送缓存内数据
		HF.ClearSendCache();
	}
}
