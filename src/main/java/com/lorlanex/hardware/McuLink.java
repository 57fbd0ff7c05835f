/*
 * Drives the MCU channel through the static PESAM library class, the same class PsamLink uses,
 * with fixed serial settings in place of a settings string.
 */
package com.lorlanex.hardware;

import android.util.Log;

import cepri.device.utils.PESAM;

import com.port.Link;
import com.util.Helper.Helper_String;

public class McuLink extends Link
{
	@Override
	public boolean open(String info)
	{
		try {
            
            // The info string is ignored; update mode 1 is set before Init here, and close sets it
            // again before DeInit.
            PESAM.SetUpdataMode(1);
			
			if(PESAM.Init()!=0)
			{
				return false;
			}
			
			PESAM.SetTimeOut(1, 0x01);
			// The Config result is not checked, so open reports true once Init has succeeded.
			PESAM.Config(115200, 8, 0, 1, 0);
			return true;

		} catch (Exception e) {

			return false;
		}
	}
	
	@Override
	public int write(byte[] buf, int offset, int len)
	{
		Log.d("lorlanex", "MCU Send: " + Helper_String.Bytes2String(buf, offset, len));
		int success = PESAM.SendData(buf, offset, len);
		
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
		int length = PESAM.RecvData(buf, offset, len);
		if (length > 0)
		{
			Log.d("lorlanex", "MCU Recv: " + Helper_String.Bytes2String(buf, offset, length));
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
		PESAM.SetUpdataMode(1);
		PESAM.DeInit();
	}

	@Override
	public void clear_input() {
		PESAM.ClearRecvCache();
	}

	@Override
	public void clear_output() {
		PESAM.ClearSendCache();
	}
}
