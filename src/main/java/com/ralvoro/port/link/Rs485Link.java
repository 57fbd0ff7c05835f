/*
 * A Link over the serial device /dev/ttyMT2 using Serial, with the same shape as Rs232Link but
 * with even parity. open reads only the baud rate from devID. read takes the available input into
 * a 10240-byte staging buffer and copies at most length bytes out. write sends and flushes, and
 * logs any failure under the "pdasdk.jar" tag. Until open has created serial, clear_input and
 * close have no port to act on.
 */
package com.ralvoro.port.link;

import android.util.Log;

import com.ralvoro.port.x3a.lib.Serial;
import com.port.Link;

import java.io.File;
import java.io.IOException;

public class Rs485Link extends Link {
    final private File device = new File("/dev/ttyMT2");
    private Serial serial = null;
    /**
     * This staging buffer is shared by every read call, so one call can return at most 10240
     * bytes.
     */
    private byte[] buffer = new byte[10240];

    byte[] response = null;


    @Override
    public void clear_input() {
        // serial is null before open, so this call needs a successful open first.
        serial.flushInput();

    }

    @Override
    public void clear_output() {
    }

    @Override
    public void close() {
        try{
            serial.close();}catch (Exception e){}
    }

    @Override
    public boolean open(String devID) {
        String[] items = devID.split(":");
        int baudRate = Integer.parseInt(items[0]);

        try {
            serial = new Serial(device);
            // Parity code 2 is the code TtyMt1Link passes for "E" or "EVEN". The framing is
            // therefore even parity, 8 data bits and 1 stop bit, whatever the other fields of
            // devID say.
            serial.setOption(baudRate, 2, 8, 1);
        } catch (Exception e) {
            try{
                Log.d("Debug", "RS485Link open exception： " + e.getMessage());
            }catch (Exception e1){}
            return false;
        }
        return true;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int numofRead = length;
        if (buffer == null){
            return -1;
        }
        if ((offset+length) > buffer.length){
            return -2;
        }
        try {
            // available() is capped at the staging buffer size, so a backlog larger than 10240
            // bytes is read over several calls.
            int available = serial.getInputStream().available();
            byte[] temp = this.buffer;
            if (available > temp.length){
                available = temp.length;
            }
            int count  = serial.getInputStream().read(this.buffer, 0, available);
            // Returns the smaller of length and bytes read; on an IOException it returns 0
            // with nothing copied.
            if (numofRead > count){
                numofRead = count;
            }
            System.arraycopy(this.buffer, 0, buffer, offset, numofRead);
        } catch (IOException e) {
            Log.d("pdasdk.jar", "IOException: " + e.toString());
            e.printStackTrace();
            numofRead = 0;
        }
        return numofRead;

    }

    @Override
    /**
     *  @param length 要发送的数据长度
     *
     *  @return 返回实际发送的数据长度，小于0表示参数错误
     */
    public int write(byte[] buffer, int offset, int length) {

        // This uses the same argument checks as read: -1 for a null buffer and -2 when offset plus
        // length passes its end.
        if (buffer == null){
            return -1;
        }
        if ((offset+length) > buffer.length){
            return -2;
        }
        try {
            serial.getOutputStream().write(buffer, offset, length);
            serial.getOutputStream().flush();
        } catch (Exception e) {
            Log.d("pdasdk.jar", "write Exception: " + e.getMessage());
            return 0;
        }
        // A successful write reports length; any exception gives 0 after it is logged.
        return length;
    }

    @Override
    public byte[] xfer(byte[] senddata, int waittime, int count) {
        return null;
    }
}
