/*
 * Drives the infrared port through the static IRDA library class, with the same open, write, read
 * and clear steps as the HF link.
 */
package com.lorlanex.hardware;

import android.util.Log;

import cepri.device.utils.IRDA;

import com.port.Link;
import com.util.Helper.Helper_String;

/**
 *作用: 控制逻辑接口数据收发实例
 *说明: 控制逻辑接口数据收发实例，以下为IRDA Link，继承Link抽象接口
 */
public class IrdaLink extends Link
{
    @Override
    public boolean open(String info)
    {
        try {
            // Settings are "baud:parity:databits:stopbits", so "1200:E:8:1" gives Config(1200, 8,
            // 2, 1, 0); missing or non-numeric fields end in the catch and return false.
            String[] infos = info.split(":");
            int baud    = Integer.parseInt(infos[0]);
            int parity  = 0;	//no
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

            // Init must report 0 before the timeout and line settings are applied; otherwise open
            // fails without configuring anything.
            if(IRDA.Init()!=0)
                return false;

            // The second timeout argument is 0x00 here, where the HF and ESAM links pass 0x01.
            IRDA.SetTimeOut(1, 0x00);
            if(IRDA.Config(baud, datab, parity, stopb, 0) != 0)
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
        Log.d("lorlanex", "IRDA Send: " + Helper_String.Bytes2String(buf, offset, len));
        int success = IRDA.SendData(buf, offset, len);

        // Sending is all or nothing: len when SendData returns 0, otherwise 0.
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
        int length = IRDA.RecvData(buf, offset, len);
        // The received count is returned unchanged, zero or negative included, and only a positive
        // count is logged.
        if (length > 0)
        {
            Log.d("lorlanex", "IRDA Recv: " + Helper_String.Bytes2String(buf, offset, length));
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
        IRDA.DeInit();
    }

    // 清除IRDA接收缓存内数据
    @Override
    public void clear_input()
    {
        IRDA.ClearRecvCache();
    }

    //清除IRDA通道发送缓存内数据
    @Override
    public void clear_output() {

        IRDA.ClearSendCache();
    }
}
