/*
 * Talks to the PSAM through the static PESAM library class as a request and response channel.
 * Opening initialises the port and keeps the first reply that arrives; read hands out that stored
 * reply, and each command is sent and its reply returned in one xfer call.
 */
package com.lorlanex.hardware;

import android.util.Log;

import cepri.device.utils.PESAM;

import com.port.Link;
import com.util.Helper.Helper_String;

public class PsamLink extends Link
{
    /**
     * Holds the reply captured by open; null means none arrived or opening failed.
     */
    byte[] response = null;

    @Override
    public boolean open(String info)
    {
        try {
            response = null;

            byte[] rbuf = new byte[1024];

            if(PESAM.Init()!=0)
            {
                return false;
            }
            PESAM.Config(115200, 8, 0, 1, 1);

            PESAM.SetTimeOut(1, 3000);
            int len;
            // The reply is capped at 1024 bytes by the buffer, and open returns true only when at
            // least one byte arrived.
            len = PESAM.RecvData(rbuf, 0, rbuf.length);
            if (len > 0)
            {
                response = new byte[len];
                System.arraycopy(rbuf, 0, response, 0, len);
            }

        } catch (Exception e) {
            response = null;
        }

        return (response != null);
    }

    @Override
    public int read(byte[] buf, int offset, int len)
    {
        if (buf == null)
        {
            return -1;   //输出非法
        }

        if ((offset + len) > buf.length)
        {
            return -2;
        }

        if (response == null)
        {
            return 0;
        }

        int wlen;

        // The stored reply is not consumed: every read copies from its start, so a 10-byte reply
        // gives 4 bytes for len 4 and 10 bytes for len 20.
        wlen = len > response.length ? response.length : len;
        System.arraycopy(response, 0, buf, offset, wlen);  //数据拷贝

        if (wlen > 0)
        {
            Log.d("lorlanex", "PSAM Recv: " + Helper_String.Bytes2String(buf, offset, wlen));
        }

        return wlen;
    }

    @Override
    public int write(byte[] buf, int offset, int len)
    {
        // Sends nothing and always reports 0 bytes.
        return 0;
    }

    @Override
    public byte[] xfer(byte[] tx, int offset, int len)
    {
        if (tx == null)
        {
            return null;   //输入非法
        }

        if ((offset + len) > tx.length)
        {
            return null;
        }

        try {
            byte[] rx = new byte[1024];
            byte[] data = null;

            PESAM.SetTimeOut(1, 3000);
            PESAM.SendData(tx, offset, len);
            Log.d("lorlanex", "PSAM Send: " + Helper_String.Bytes2String(tx, offset, len));
            // Replies longer than 1024 bytes are cut to the buffer size; no reply or an exception
            // makes xfer return null.
            int res = PESAM.RecvData(rx, 0, rx.length);
            if (res > 0) {
                Log.d("lorlanex", "PSAM Recv: " + Helper_String.Bytes2String(rx, 0, res));
                data = new byte[res];
                System.arraycopy(rx, 0, data, 0, res);

                return data;
            }
        } catch (Exception e) {}

        return null;
    }

    @Override
    public void close()
    {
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
