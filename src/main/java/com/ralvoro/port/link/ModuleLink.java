/*
 * A Link that drives one numbered port through the ModuleDriver singleton. open parses a
 * "baud:parity:dataBits:stopBits" string, closes the port and opens it again with those settings.
 * read and write check the buffer and pass the call to the driver. Driver exceptions never leave
 * this class: close and the clear methods ignore them, open returns false, and read and write
 * return 0.
 */
package com.ralvoro.port.link;

import com.port.Link;

public class ModuleLink extends Link {
    private int port;
    public ModuleLink(int port) {
        this.port = port;
    }

    @Override
    public void clear_input() {
        try {
            ModuleDriver.getInstance().clearInput(port);
        }catch (Exception e){}
    }

    @Override
    public void clear_output() {

        try {
            ModuleDriver.getInstance().clearOutput(port);
        }catch (Exception e){}

    }

    @Override
    public void close() {
        try {
            ModuleDriver.getInstance().closePort(port);
        }catch (Exception e){}
    }

    @Override
    public boolean open(String devID) {
        // For example, "9600:E:8:1" gives baud 9600, parity 2, 8 data bits and stop-bit code 0.
        // These parses sit outside the try, so a short or non-numeric devID throws to the caller.
        String[] items = devID.split(":");
        int baudRate = Integer.parseInt(items[0]);
        int dataBits = Integer.parseInt(items[2]);
        int stopBits = Integer.parseInt(items[3]);
        // Only a value of 2 is passed on as 2; every other stop-bit value, including 1, is sent as
        // 0.
        if (stopBits == 2) {
            stopBits = 2;
        }else{
            stopBits = 0;
        }
        // Parity code 1 means odd and 2 means even; any other letter in the second field leaves 0.
        int parity = 0;
        if (items[1].equalsIgnoreCase("E") || items[1].equalsIgnoreCase("EVEN"))
        {
            parity = 2;
        }
        else if (items[1].equalsIgnoreCase("O") || items[1].equalsIgnoreCase("ODD"))
        {
            parity = 1;
        }

        try{
            // closePort is called before every openPort, whether or not the port was open.
            ModuleDriver.getInstance().closePort(port);
            return ModuleDriver.getInstance().openPort(port,baudRate,dataBits,stopBits,parity);
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (buffer == null){
            return -1;
        }
        // A null buffer returns -1 and a range past the end returns -2; only the upper end of the
        // range is checked.
        if ((offset+length) > buffer.length){
            return -2;
        }

        try {
            length = ModuleDriver.getInstance().readPort(port, buffer, offset, length);
        }catch (Exception e){
            return 0;
        }
        return length;
    }

    @Override
    public int write(byte[] buffer, int offset, int length){
        if (buffer == null){
            return -1;
        }
        if ((offset+length) > buffer.length){
            return -2;
        }
        try {
            length = ModuleDriver.getInstance().writePort(port, buffer, offset, length);
        }catch (Exception e){
            return 0;
        }
        return length;
    }

    /**
     * Transfers are not supported on this link; this always returns null.
     */
    @Override
    public byte[] xfer(byte[] senddata, int waittime, int count) {

        return null;
    }
}
