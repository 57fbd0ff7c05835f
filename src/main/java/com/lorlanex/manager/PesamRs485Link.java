/*
 * Runs an RS485 channel through the PESAM library, logging every send and every non-empty receive
 * under the DeviceAdapter tag.
 */
package com.lorlanex.manager;

import android.util.Log;

import cepri.device.utils.PESAM;

import com.port.Link;
import com.util.Helper.Helper_String;

public class PesamRs485Link extends Link {
    @Override
    public void clear_input() {
        PESAM.ClearRecvCache();
    }

    @Override
    public void clear_output() {
        PESAM.ClearSendCache();
    }

    @Override
    public void close() {
        PESAM.DeInit();
    }

    @Override
    public boolean open(String param) {
        int baud, data_bit, parity, stop_bit;
        try {
            // The setting string is baud:parity:databits:stopbits, so "9600:E:8:1" gives baud
            // 9600, parity 2, data 8 and stop 1. A short string, a non-number or a null param
            // throws inside the try, and the catch returns false.
            String []Param=param.split(":");
            baud=Integer.parseInt(Param[0]);
            data_bit=Integer.parseInt(Param[2]);
            stop_bit=Integer.parseInt(Param[3]);
            // Parity letters other than E/EVEN or O/ODD, such as "N", fall through to 0.
            if(Param[1].equalsIgnoreCase("E")||Param[1].equalsIgnoreCase("EVEN")) {
                parity=2;
            }
            else if(Param[1].equalsIgnoreCase("O")||Param[1].equalsIgnoreCase("ODD")) {
                parity=1;
            }
            else {
                parity=0;
            }
            // Config runs only after Init returns 0; a nonzero Init leaves the port unconfigured
            // and open returns false.
            if(PESAM.Init()!=0) {
                return false;
            }
            PESAM.SetTimeOut(1,1);
            PESAM.Config(baud, data_bit, parity, stop_bit, 1);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public int read(byte[] buf, int srcPos, int size) {
        int retSize=PESAM.RecvData(buf, srcPos, size);
        if(retSize>0) {
            Log.d("DeviceAdapter", "RS485 Recv: "+ Helper_String.Bytes2String(buf,srcPos,retSize));
        }
        return retSize;
    }

    @Override
    public int write(byte[] buf, int srcPos, int size) {
        Log.d("DeviceAdapter", "RS485 Send: "+ Helper_String.Bytes2String(buf,srcPos,size));
        // SendData returning 0 is taken as success and reported as all size bytes written; any
        // other result reports 0.
        if(0==PESAM.SendData(buf, srcPos, size)) {
            return size;
        }
        return 0;
    }

    @Override
    public byte[] xfer(byte[] buf, int size, int timeout) {
        return null;
    }
}
