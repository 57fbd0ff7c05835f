/*
 * A Link over the ModuleDriver card-reader calls. open calls openReader at 9600 and keeps the
 * bytes it returns. read copies from those stored bytes, and xfer sends a command through
 * transfer. write and the two clear methods do nothing.
 */
package com.ralvoro.port.link;

import com.port.Link;

public class ReaderLink extends Link {


    /**
     * This holds the bytes returned by the last open, or null after a failed one; it is the only
     * source that read draws from.
     */
    byte[] response = null;


    @Override
    public void clear_input() {
    }

    @Override
    public void clear_output() {
    }

    @Override
    public void close() {
        try{
            ModuleDriver.getInstance().closeReader();
        }catch (Exception e){}
    }

    @Override
    public boolean open(String devID) {
        try {
            response = ModuleDriver.getInstance().openReader(9600);
        }catch (Exception e){
            response = null;
        }

        // open succeeds exactly when openReader returned a non-null array, including an empty one.
        if (response == null){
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
        if (response == null){
            return 0;
        }

        // Each read copies from the start of the stored response and never consumes it, so
        // repeated reads return the same bytes. For example, a 12-byte response read with length 8
        // gives the first 8 bytes every time.
        if (numofRead > response.length){
            numofRead = response.length;
        }
        System.arraycopy(response,0,buffer,offset,numofRead);
        return numofRead;

    }

    @Override
    public int write(byte[] buffer, int offset, int length){
        // Writing is a no-op that reports 0 bytes.
        return 0;
    }

    @Override
    public byte[] xfer(byte[] senddata, int waittime, int count) {
        if (senddata == null){
            return null;
        }
        // count must not exceed the send buffer length, otherwise null is returned
        // without a transfer.
        if (count > senddata.length){
            return null;
        }
        try{
            return ModuleDriver.getInstance().transfer(senddata, waittime, count);
        }catch (Exception e){
            return null;
        }
    }
}
