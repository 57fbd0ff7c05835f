/*
 * Drives the laser infrared port through the static LaserIRDA library class: open configures the
 * port from a settings string, write and read move raw frames with logging, and close and the
 * clear calls release or flush it.
 */
package com.lorlanex.hardware;

import android.util.Log;

import cepri.device.utils.LaserIRDA;

import com.port.Link;
import com.util.Helper.Helper_String;

public class LaserIrdaLink extends Link
{
    @Override
    public boolean open(String info)
    {
        try {
            // For "2400:O:8:1" the port is configured with Config(2400, 8, 1, 1, 0); an
            // unrecognised parity text means parity 0.
            String[] infos = info.split(":");
            int baud    = Integer.parseInt(infos[0]);
            int parity  = 0;	// none
            int datab   = Integer.parseInt(infos[2]);
            int stopb   = Integer.parseInt(infos[3]);

            if (infos[1].equalsIgnoreCase("E") || infos[1].equalsIgnoreCase("EVEN"))
            {
                parity = 2;	// even
            }
            else if (infos[1].equalsIgnoreCase("O") || infos[1].equalsIgnoreCase("ODD"))
            {
                parity = 1;	// odd
            }

            // Init must succeed first; a nonzero result returns false before any setting is
            // applied.
            if(LaserIRDA.Init()!=0)
                return false;

            LaserIRDA.SetTimeOut(1, 0x00);
            if(LaserIRDA.Config(baud, datab, parity, stopb, 0) != 0)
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
        Log.d("lorlanex", "LaserIR Send: " + Helper_String.Bytes2String(buf, offset, len));
        int success = LaserIRDA.SendData(buf, offset, len);

        // A send is all or nothing: len when SendData returns 0, otherwise 0.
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
        int length = LaserIRDA.RecvData(buf, offset, len);
        // RecvData's count goes back to the caller as is, and logging happens only for a positive
        // count.
        if (length > 0)
        {
            Log.d("lorlanex", "LaserIR Recv: " + Helper_String.Bytes2String(buf, offset, length));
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
        LaserIRDA.DeInit();
    }

    // 清除接收缓存内数据
    @Override
    public void clear_input()
    {
        LaserIRDA.ClearRecvCache();
    }

    //清除发送缓存内数据
    @Override
    public void clear_output() {

        LaserIRDA.ClearSendCache();
    }
}
