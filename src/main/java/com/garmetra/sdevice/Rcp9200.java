/*
 * Encodes commands for an RFID reader into the buffer of an AsDevicePacket, one IOnAsDeviceRfid
 * method per command. Most methods check their arguments first and throw AsDeviceException with
 * code 0x02 on a bad value. They then call startEncodePacket with 0x00, a command code and the
 * payload length, write payload bytes from index 5 with AsDeviceLib helpers, and finish with
 * endEncodePacket. Any exception inside the try block is printed and becomes a false return, so
 * callers only ever see true or false. Every range check runs before startEncodePacket, so a
 * rejected call leaves pkt as it was.
 */
package com.garmetra.sdevice;

import android.util.Log;

import com.garmetra.event.IOnAsDeviceRfid;
import com.garmetra.rfid.AsDeviceRfidChannelInfo;
import com.garmetra.rfid.AsDeviceRfidFhLbtParam;
import com.garmetra.rfid.AsDeviceRfidTypeCQuery;
import com.garmetra.rfid.AsDeviceRfidTypeCSelect;
import com.garmetra.rfid.AsDeviceRfidTypeCTag;

/**
 * The class has no fields; all state lives in the AsDevicePacket handed to each call. Two calls
 * given the same packet therefore write into the same buffer.
 */
public class Rcp9200 implements IOnAsDeviceRfid {

    /**
     * Sends command 0x01 with one payload byte: any positive power becomes 0xff, and zero or a
     * negative value becomes 0x00, so only on or off is sent. The other two setDevicePower
     * overloads reuse code 0x01 and differ in payload length (6 and 7), which is what tells the
     * frames apart.
     */
    @Override
    public boolean setDevicePower(AsDevicePacket pkt, int power) {
        byte[] pwr = new byte[1];
        if (power > 0) {
            pwr[0] = (byte) 0xff;
        } else {
            pwr[0] = (byte) 0x00;
        }
        try {
            // The header comes first; the single payload byte then lands at index 5, the first
            // byte after the header that the payload writes in this class start from.
            pkt.startEncodePacket((byte) 0x00, (byte) 0x01, 1, true);
            AsDeviceLib.copyByteArray(pwr, 0, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Six one-byte fields at indexes 5 to 10 under code 0x01, with payload length 6. Each int is
     * handed to convertIntToByteArray with a width of one byte and is not range-checked
     * beforehand.
     */
    @Override
    public boolean setDevicePower(AsDevicePacket pkt, int symbolRate, int triRatio, int forwardLeak, int backwardLeak, int txLeak, int cntRate) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x01, 6, true);
            AsDeviceLib.convertIntToByteArray(symbolRate, pkt.packet, 5, 1);
            AsDeviceLib.convertIntToByteArray(triRatio, pkt.packet, 6, 1);
            AsDeviceLib.convertIntToByteArray(forwardLeak, pkt.packet, 7, 1);
            AsDeviceLib.convertIntToByteArray(backwardLeak, pkt.packet, 8, 1);
            AsDeviceLib.convertIntToByteArray(txLeak, pkt.packet, 9, 1);
            AsDeviceLib.convertIntToByteArray(cntRate, pkt.packet, 10, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same code 0x01, but with seven one-byte fields at indexes 5 to 11 and payload length 7. The
     * tagChannel byte at index 11 is what makes this payload one byte longer than the six-field
     * overload.
     */
    @Override
    public boolean setDevicePower(AsDevicePacket pkt, int pwr, int fshapeSel, int fwdleak, int bwdleak, int txleak, int sysconfig, int tagChannel) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x01, 7, true);
            AsDeviceLib.convertIntToByteArray(pwr, pkt.packet, 5, 1);
            AsDeviceLib.convertIntToByteArray(fshapeSel, pkt.packet, 6, 1);
            AsDeviceLib.convertIntToByteArray(fwdleak, pkt.packet, 7, 1);
            AsDeviceLib.convertIntToByteArray(bwdleak, pkt.packet, 8, 1);
            AsDeviceLib.convertIntToByteArray(txleak, pkt.packet, 9, 1);
            AsDeviceLib.convertIntToByteArray(sysconfig, pkt.packet, 10, 1);
            AsDeviceLib.convertIntToByteArray(tagChannel, pkt.packet, 11, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Code 0x03 with the requested type as its only payload byte. Type is not checked, so any int
     * goes to convertIntToByteArray with width 1.
     */
    @Override
    public boolean getReaderInfo(AsDevicePacket pkt, int type) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x03, 1, true);
            AsDeviceLib.convertIntToByteArray(type, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0x06, so only the header is encoded and endEncodePacket
     * follows startEncodePacket directly. setRegion writes the value under 0x07.
     */
    @Override
    public boolean getRegion(AsDevicePacket pkt) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x06, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Region is written as one byte at index 5 under code 0x07, with no range check.
     */
    @Override
    public boolean setRegion(AsDevicePacket pkt, int region) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x07, 1, true);
            AsDeviceLib.convertIntToByteArray(region, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Code 0x08 with no payload. Nothing in this class transmits the packet; this call only
     * prepares the frame in pkt.
     */
    @Override
    public boolean resetReader(AsDevicePacket pkt) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x08, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length read of the select parameters under 0x0B; setTypeCSelectParam writes them under
     * 0x0C.
     */
    @Override
    public boolean getTypeCSelectParam(AsDevicePacket pkt) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x0B, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Builds the 0x0C frame from one packed byte, a four-byte pointer, a length byte, a truncate
     * byte and the mask. Example: a 4-byte mask with sel.length 4 gives len 11, with the mask at
     * indexes 12 to 15.
     */
    @Override
    public boolean setTypeCSelectParam(AsDevicePacket pkt, AsDeviceRfidTypeCSelect sel) {
        // The 3 counts the packed byte, the length byte and the truncate byte; the 4 counts the
        // pointer bytes. This read of sel happens before the try block, so a null sel throws a
        // NullPointerException to the caller instead of returning false.
        int len = 3 + 4 + sel.length;
        try {
            // Accepts target 0 to 4, memoryBank 0 to 3 and truncate 0 or 1. sel.length must equal
            // the mask array length, so the declared payload length and the bytes copied at index
            // 12 agree.
            if (((sel.target != 0) &&
                    (sel.target != 1) &&
                    (sel.target != 2) &&
                    (sel.target != 3) &&
                    (sel.target != 4)) ||
                    ((sel.memoryBank != 1) &&
                            (sel.memoryBank != 0) &&
                            (sel.memoryBank != 2) &&
                            (sel.memoryBank != 3)) ||
                    ((sel.truncate != 1) && (sel.truncate != 0)) ||
                    (sel.length != sel.mask.length)
                    ) {
                // This method's own catch block catches the exception, so the 0x02 code never
                // reaches the caller; the caller sees only false and a printed stack trace.
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x0C, len, true);
            // Packs three fields into one byte: target in bits 5 to 7, action shifted up from bit
            // 2, and memoryBank in bits 0 and 1. Example: target 4, action 0, memoryBank 1 gives
            // 128 + 0 + 1 = 0x81.
            AsDeviceLib.convertIntToByteArray((sel.target << 5) + (sel.action << 2) + sel.memoryBank, pkt.packet, 5, 1);
            // Pointer takes four bytes, indexes 6 to 9, through the long converter.
            AsDeviceLib.convertLongToByteArray(sel.pointer, pkt.packet, 6, 4);
            AsDeviceLib.convertIntToByteArray(sel.length, pkt.packet, 10, 1);
            // The truncate flag sits in the top bit of byte 11, so truncate 1 becomes 0x80 and 0
            // becomes 0x00.
            AsDeviceLib.convertIntToByteArray((sel.truncate << 7), pkt.packet, 11, 1);
            AsDeviceLib.copyByteArray(sel.mask, 0, pkt.packet, 12, sel.mask.length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length read of the query parameters under code 0x0D; setTypeCQueryParam writes them
     * under 0x0E.
     */
    @Override
    public boolean getTypeCQueryParam(AsDevicePacket pkt) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x0D, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Encodes the query parameters as two packed bytes under code 0x0E, with payload length 2. The
     * range check keeps each value inside its bit field, so the OR operations cannot spill into a
     * neighbouring field.
     */
    @Override
    public boolean setTypeCQueryParam(AsDevicePacket pkt, AsDeviceRfidTypeCQuery qry) {

        try {
            // Accepted ranges: queryDR and trext 0 or 1; queryM, sel and session 0 to 3; target 0
            // or 1; slot_num 0 to 15.
            if (((qry.queryDR != 0) && (qry.queryDR != 1)) ||
                    (qry.queryM < 0) ||
                    (qry.queryM > 3) ||
                    ((qry.trext != 0) && (qry.trext != 1)) ||
                    (qry.sel < 0) ||
                    (qry.sel > 3) ||
                    (qry.session < 0) ||
                    (qry.session > 3) ||
                    ((qry.target != 0) && (qry.target != 1)) ||
                    (qry.slot_num < 0) || (qry.slot_num > 15)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x0E, 2, true);
            // Byte 5 layout: queryDR in bit 7, queryM in bits 5 and 6, trext in bit 4, sel in bits
            // 2 and 3, session in bits 0 and 1. Example: queryDR 1, queryM 2, trext 1, sel 0,
            // session 1 gives 0x80 | 0x40 | 0x10 | 0x01 = 0xD1.
            AsDeviceLib.convertIntToByteArray((qry.queryDR << 7) | (qry.queryM << 5) | (qry.trext << 4) | (qry.sel << 2) | qry.session,
                    pkt.packet, 5, 1);
            // Byte 6 holds target in bit 7 and slot_num in bits 3 to 6, leaving bits 0 to 2 zero.
            // Example: target 1, slot_num 4 gives 0x80 | 0x20 = 0xA0.
            AsDeviceLib.convertIntToByteArray((qry.target << 7) | (qry.slot_num << 3), pkt.packet, 6, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length read under code 0x11; setCurrChannel writes under 0x12.
     */
    @Override
    public boolean getCurrChannel(AsDevicePacket pkt) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x11, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Writes channel_num and channel_offset as one byte each at indexes 5 and 6 under code 0x12.
     * Both are limited to 0 to 255, so each value fits its single byte.
     */
    @Override
    public boolean setCurrChannel(AsDevicePacket pkt, AsDeviceRfidChannelInfo info) {

        try {
            if ((info.channel_num < 0) ||
                    (info.channel_num > 255) ||
                    (info.channel_offset < 0) ||
                    (info.channel_offset > 255)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x12, 2, true);
            AsDeviceLib.convertIntToByteArray(info.channel_num, pkt.packet, 5, 1);
            AsDeviceLib.convertIntToByteArray(info.channel_offset, pkt.packet, 6, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length read under code 0x2E; setSession writes under 0x2F.
     */
    @Override
    public boolean getSession(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x2E, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Session is accepted from 0 to 4 and sent as one byte at index 5 under 0x2F. This range is
     * one wider than the 0 to 3 that setTypeCQueryParam allows for its session bits.
     */
    @Override
    public boolean setSession(AsDevicePacket pkt, int session) {
        try {
            if ((session < 0) || (session > 4)) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x2F, 1, true);
            AsDeviceLib.convertIntToByteArray(session, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Zero-length read under code 0x13; setFhLbtParam writes under 0x14.
     */
    @Override
    public boolean getFhLbtParam(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x13, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Payload of 11 bytes under 0x14. It holds four two-byte fields (readtime, idletime, sensetime
     * and lbtlevel at 5, 7, 9 and 11), then three one-byte fields (fhmode, lbtmode and cwmode at
     * 13, 14 and 15). Nothing is range-checked; the fixed widths alone keep the layout in place.
     */
    @Override
    public boolean setFhLbtParam(AsDevicePacket pkt, AsDeviceRfidFhLbtParam param) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x14, 11, true);
            AsDeviceLib.convertIntToByteArray(param.readtime, pkt.packet, 5, 2);
            AsDeviceLib.convertIntToByteArray(param.idletime, pkt.packet, 7, 2);
            AsDeviceLib.convertIntToByteArray(param.sensetime, pkt.packet, 9, 2);
            AsDeviceLib.convertIntToByteArray(param.lbtlevel, pkt.packet, 11, 2);
            AsDeviceLib.convertIntToByteArray(param.fhmode, pkt.packet, 13, 1);
            AsDeviceLib.convertIntToByteArray(param.lbtmode, pkt.packet, 14, 1);
            AsDeviceLib.convertIntToByteArray(param.cwmode, pkt.packet, 15, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length read of the output power level under code 0x15; both power setters below use
     * 0x16.
     */
    @Override
    public boolean getOutputPowerLevel(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x15, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Splits power into a high byte and a low byte by division and remainder, then sends them at
     * indexes 5 and 6 under 0x16. Example: 300 / 256 = 1 and 300 % 256 = 44, giving bytes 0x01 and
     * 0x2C. From 65536 up, the byte cast drops the upper bits of the high part.
     */
    @Override
    public boolean setOtgOutputPowerLevel(AsDevicePacket pkt, int power) {

        byte[] pwr = new byte[2];
        pwr[0] = (byte) (power / 256);
        pwr[1] = (byte) (power % 256);

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x16, 2, true);
            AsDeviceLib.copyByteArray(pwr, 0, pkt.packet, 5, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same 0x16 frame as setOtgOutputPowerLevel, but the high byte is fixed at 0 and power arrives
     * as a single byte. Only 0 to 255, read as unsigned, can be expressed.
     */
    @Override
    public boolean setOutputPowerLevel(AsDevicePacket pkt, byte power) {

        byte[] pwr = new byte[2];
        pwr[0] = 0;
        pwr[1] = power;

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x16, 2, true);
            AsDeviceLib.copyByteArray(pwr, 0, pkt.packet, 5, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Only 0xff and 0x00 are accepted for on_off; any other value, including 1, fails the check
     * and returns false. The accepted value goes as one byte at index 5 under 0x17.
     */
    @Override
    public boolean setRfCw(AsDevicePacket pkt, int on_off) {

        try {
            if ((on_off != 0xff) && (on_off != 0x00)) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x17, 1, true);
            AsDeviceLib.convertIntToByteArray(on_off, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The payload under code 0x24 is the EPC length (2 bytes), the EPC, start_address (2) and
     * data_length (2), which totals 6 + epc_length. Example: a 12-byte EPC fills indexes 7 to 18,
     * so start_address sits at 19 and 20 and data_length at 21 and 22.
     */
    @Override
    public boolean ReadTypeCUserData(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            // epc_length must fit its two-byte field and must not exceed the epc array, so the
            // copy at index 7 stays inside the source.
            if ((tag.epc_length < 0) || (tag.epc_length > 0xffff) || (tag.epc_length > tag.epc.length)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x24, 6 + tag.epc_length, true);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 5, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 7, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.start_address, pkt.packet, 7 + tag.epc_length, 2);
            AsDeviceLib.convertIntToByteArray(tag.data_length, pkt.packet, 7 + tag.epc_length + 2, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Code 0x29 frame: password (4 bytes at 5 to 8), EPC length (2 bytes at 9 and 10), the EPC
     * from index 11, then memory_bank (1), start_address (2) and data_length (2), for 11 +
     * epc_length payload bytes. Example: with a 12-byte EPC, memory_bank lands at 23,
     * start_address at 24 and 25, and data_length at 26 and 27.
     */
    @Override
    public boolean readFromTagMemory(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            // Each upper bound matches the width the value is written with: four bytes for
            // password, two for epc_length, start_address and data_length. memory_bank is limited
            // to 0 to 3.
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    ((tag.memory_bank != 1) &&
                            (tag.memory_bank != 0) &&
                            (tag.memory_bank != 2) &&
                            (tag.memory_bank != 3)) ||
                    (tag.start_address < 0) || (tag.start_address > 0xffff) ||
                    (tag.data_length < 0) || (tag.data_length > 0xffff) || (tag.epc_length > tag.epc.length)) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x29, (11 + tag.epc_length), true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.memory_bank, pkt.packet, 11 + tag.epc_length, 1);
            AsDeviceLib.convertIntToByteArray(tag.start_address, pkt.packet, 11 + tag.epc_length + 1, 2);
            AsDeviceLib.convertIntToByteArray(tag.data_length, pkt.packet, 11 + tag.epc_length + 1 + 2, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same layout and checks as readFromTagMemory but under 0x2B, with blockwise appended as two
     * bytes after data_length, which raises the payload to 13 + epc_length. Example: with a
     * 12-byte EPC, blockwise lands at indexes 28 and 29. blockwise itself is not range-checked.
     */
    @Override
    public boolean readFromTagMemoryParam(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag, int blockwise) {

        try {
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    ((tag.memory_bank != 1) &&
                            (tag.memory_bank != 0) &&
                            (tag.memory_bank != 2) &&
                            (tag.memory_bank != 3)) ||
                    (tag.start_address < 0) || (tag.start_address > 0xffff) ||
                    (tag.data_length < 0) || (tag.data_length > 0xffff) || (tag.epc_length > tag.epc.length)) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x2B, (13 + tag.epc_length), true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.memory_bank, pkt.packet, 11 + tag.epc_length, 1);
            AsDeviceLib.convertIntToByteArray(tag.start_address, pkt.packet, 11 + tag.epc_length + 1, 2);
            AsDeviceLib.convertIntToByteArray(tag.data_length, pkt.packet, 11 + tag.epc_length + 1 + 2, 2);
            AsDeviceLib.convertIntToByteArray(blockwise, pkt.packet, 11 + tag.epc_length + 1 + 2 + 2, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0x30.
     */
    @Override
    public boolean getFreqHoppingTable(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x30, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Four-byte payload under code 0x10: switchmode and cycleTime_ms take one byte each at 5 and
     * 6, and numTags takes two bytes at 7 and 8. None of the three is range-checked.
     */
    @Override
    public boolean setTriggerStopCondition(AsDevicePacket pkt, int switchmode, int cycleTime_ms, int numTags) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x10, 4, true);
            AsDeviceLib.convertIntToByteArray(switchmode, pkt.packet, 5, 1);
            AsDeviceLib.convertIntToByteArray(cycleTime_ms, pkt.packet, 6, 1);
            AsDeviceLib.convertIntToByteArray(numTags, pkt.packet, 7, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Five-byte payload under 0x36: a constant 2 at index 5, then onTime and offTime one byte
     * each, then sleepTime as two bytes at 8 and 9. startReadTagsWithRssi and startReadTagsWithTid
     * write exactly this layout under their own codes.
     */
    @Override
    public boolean startReadTags(AsDevicePacket pkt, int onTime, int offTime, int sleepTime) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x36, 5, true);
            AsDeviceLib.convertIntToByteArray(2, pkt.packet, 5, 1);
            AsDeviceLib.convertIntToByteArray(onTime, pkt.packet, 6, 1);
            AsDeviceLib.convertIntToByteArray(offTime, pkt.packet, 7, 1);
            AsDeviceLib.convertIntToByteArray(sleepTime, pkt.packet, 8, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same five-byte layout as startReadTags, under code 0x38.
     */
    @Override
    public boolean startReadTagsWithRssi(AsDevicePacket pkt, int onTime, int offTime, int sleepTime) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x38, 5, true);
            AsDeviceLib.convertIntToByteArray(2, pkt.packet, 5, 1);
            AsDeviceLib.convertIntToByteArray(onTime, pkt.packet, 6, 1);
            AsDeviceLib.convertIntToByteArray(offTime, pkt.packet, 7, 1);
            AsDeviceLib.convertIntToByteArray(sleepTime, pkt.packet, 8, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same five-byte layout as startReadTags, under code 0x25.
     */
    @Override
    public boolean startReadTagsWithTid(AsDevicePacket pkt, int onTime, int offTime, int sleepTime) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x25, 5, true);
            AsDeviceLib.convertIntToByteArray(2, pkt.packet, 5, 1);
            AsDeviceLib.convertIntToByteArray(onTime, pkt.packet, 6, 1);
            AsDeviceLib.convertIntToByteArray(offTime, pkt.packet, 7, 1);
            AsDeviceLib.convertIntToByteArray(sleepTime, pkt.packet, 8, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Seven-byte payload under 0x3A: degree, antennas, onTime, offTime and sleepTime one byte each
     * at 5 to 9, then flags as two bytes at 10 and 11. Here sleepTime gets one byte, not the two
     * it gets in startReadTags.
     */
    @Override
    public boolean startReadTagsEx2(AsDevicePacket pkt, int degree, int antennas, int onTime, int offTime, int sleepTime, int flags) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x3A, 7, true);
            AsDeviceLib.convertIntToByteArray(degree, pkt.packet, 5, 1);
            AsDeviceLib.convertIntToByteArray(antennas, pkt.packet, 6, 1);
            AsDeviceLib.convertIntToByteArray(onTime, pkt.packet, 7, 1);
            AsDeviceLib.convertIntToByteArray(offTime, pkt.packet, 8, 1);
            AsDeviceLib.convertIntToByteArray(sleepTime, pkt.packet, 9, 1);
            AsDeviceLib.convertIntToByteArray(flags, pkt.packet, 10, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length frame under code 0x37.
     */
    @Override
    public boolean stopReadTags(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x37, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Code 0x46 frame: the readFromTagMemory fields followed by the data. data_length counts
     * two-byte words, since 2 * data_length bytes of tag.data are both declared and copied.
     * Example: a 12-byte EPC and data_length 2 give 11 + 12 + 4 = 27 payload bytes, with the data
     * at indexes 28 to 31.
     */
    @Override
    public boolean writeToTagMemory(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            // Same bounds as readFromTagMemory, plus a comparison of data_length against
            // tag.data.length.
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    ((tag.memory_bank != 1) &&
                            (tag.memory_bank != 0) &&
                            (tag.memory_bank != 2) &&
                            (tag.memory_bank != 3)) ||
                    (tag.start_address < 0) || (tag.start_address > 0xffff) ||
                    (tag.data_length < 0) || (tag.data_length > 0xffff) || (tag.epc_length > tag.epc.length) || (tag.data_length > tag.data.length)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            // The declared length counts the 11 fixed bytes, the EPC and the 2 * data_length data
            // bytes, matching what the copies below write.
            pkt.startEncodePacket((byte) 0x00, (byte) 0x46, (11 + tag.epc_length + 2 * tag.data_length), true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.memory_bank, pkt.packet, 11 + tag.epc_length, 1);
            AsDeviceLib.convertIntToByteArray(tag.start_address, pkt.packet, 11 + tag.epc_length + 1, 2);
            AsDeviceLib.convertIntToByteArray(tag.data_length, pkt.packet, 11 + tag.epc_length + 1 + 2, 2);
            AsDeviceLib.copyByteArray(tag.data, 0, pkt.packet, 11 + tag.epc_length + 1 + 2 + 2, 2 * tag.data_length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same as writeToTagMemory but under 0x49, with mask appended as two bytes after the data, so
     * the payload is 13 + epc_length + 2 * data_length. Example: a 12-byte EPC and data_length 2
     * put mask at indexes 32 and 33.
     */
    @Override
    public boolean writeToTagMemoryParam(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag, int mask) {

        try {
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    ((tag.memory_bank != 1) &&
                            (tag.memory_bank != 0) &&
                            (tag.memory_bank != 2) &&
                            (tag.memory_bank != 3)) ||
                    (tag.start_address < 0) || (tag.start_address > 0xffff) ||
                    (tag.data_length < 0) || (tag.data_length > 0xffff) || (tag.epc_length > tag.epc.length) || (tag.data_length > tag.data.length)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }


            pkt.startEncodePacket((byte) 0x00, (byte) 0x49, (13 + tag.epc_length + 2 * tag.data_length), true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.memory_bank, pkt.packet, 11 + tag.epc_length, 1);
            AsDeviceLib.convertIntToByteArray(tag.start_address, pkt.packet, 11 + tag.epc_length + 1, 2);
            AsDeviceLib.convertIntToByteArray(tag.data_length, pkt.packet, 11 + tag.epc_length + 1 + 2, 2);
            AsDeviceLib.copyByteArray(tag.data, 0, pkt.packet, 11 + tag.epc_length + 1 + 2 + 2, 2 * tag.data_length);
            AsDeviceLib.convertIntToByteArray(mask, pkt.packet, 11 + tag.epc_length + 1 + 2 + 2 + 2 * tag.data_length, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same checks, layout and length as writeToTagMemory, under code 0x47.
     */
    @Override
    public boolean blockwriteToTagMemory(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    ((tag.memory_bank != 1) &&
                            (tag.memory_bank != 0) &&
                            (tag.memory_bank != 2) &&
                            (tag.memory_bank != 3)) ||
                    (tag.start_address < 0) || (tag.start_address > 0xffff) ||
                    (tag.data_length < 0) || (tag.data_length > 0xffff) || (tag.epc_length > tag.epc.length) || (tag.data_length > tag.data.length)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }


            pkt.startEncodePacket((byte) 0x00, (byte) 0x47, (11 + tag.epc_length + 2 * tag.data_length), true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.memory_bank, pkt.packet, 11 + tag.epc_length, 1);
            AsDeviceLib.convertIntToByteArray(tag.start_address, pkt.packet, 11 + tag.epc_length + 1, 2);
            AsDeviceLib.convertIntToByteArray(tag.data_length, pkt.packet, 11 + tag.epc_length + 1 + 2, 2);
            AsDeviceLib.copyByteArray(tag.data, 0, pkt.packet, 11 + tag.epc_length + 1 + 2 + 2, 2 * tag.data_length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Code 0x48 frame with the same fields as readFromTagMemory and no data bytes, so the payload
     * is 11 + epc_length and data_length fills its last two bytes.
     */
    @Override
    public boolean blockeraseTagMemory(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    ((tag.memory_bank != 1) &&
                            (tag.memory_bank != 0) &&
                            (tag.memory_bank != 2) &&
                            (tag.memory_bank != 3)) ||
                    (tag.start_address < 0) || (tag.start_address > 0xffff) ||
                    (tag.epc_length > tag.epc.length)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }


            pkt.startEncodePacket((byte) 0x00, (byte) 0x48, 11 + tag.epc_length, true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.memory_bank, pkt.packet, 11 + tag.epc_length, 1);
            AsDeviceLib.convertIntToByteArray(tag.start_address, pkt.packet, 11 + tag.epc_length + 1, 2);
            AsDeviceLib.convertIntToByteArray(tag.data_length, pkt.packet, 11 + tag.epc_length + 1 + 2, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The payload under 0x65 is the password (4 bytes), the EPC length (2 bytes) and the EPC,
     * which totals 6 + epc_length bytes.
     */
    @Override
    public boolean killTag(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    (tag.recom < 0x00) || (tag.recom > 0xff) ||
                    (tag.epc_length > tag.epc.length)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x65, 6 + tag.epc_length, true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Code 0x82 payload: password, EPC length, the EPC, then lock_mask as three bytes, for 6 + 3 +
     * epc_length. lock_mask is capped at 0xfffff, which is 20 bits and fits the three-byte field
     * with four bits to spare.
     */
    @Override
    public boolean lockTagMemory(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    (tag.lock_mask < 0x00) || (tag.lock_mask > 0xfffff) ||
                    (tag.epc_length > tag.epc.length)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x82, 6 + 3 + tag.epc_length, true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.lock_mask, pkt.packet, 11 + tag.epc_length, 3);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same as lockTagMemory but under 0x88, with blockwise added as two bytes after lock_mask, for
     * 6 + 3 + epc_length + 2. Example: with a 12-byte EPC, lock_mask sits at 23 to 25 and
     * blockwise at 26 and 27.
     */
    @Override
    public boolean lockTagMemoryParam(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag, int blockwise) {

        try {
            if ((tag.password < 0) || (tag.password > 0xffffffffL) ||
                    (tag.epc_length < 0) || (tag.epc_length > 0xffff) ||
                    (tag.lock_mask < 0x00) || (tag.lock_mask > 0xfffff) ||
                    (tag.epc_length > tag.epc.length)
                    ) {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }

            pkt.startEncodePacket((byte) 0x00, (byte) 0x88, (6 + 3 + tag.epc_length + 2), true);
            AsDeviceLib.convertLongToByteArray(tag.password, pkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, pkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, pkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.lock_mask, pkt.packet, 11 + tag.epc_length, 3);
            AsDeviceLib.convertIntToByteArray(blockwise, pkt.packet, 11 + tag.epc_length + 3, 2);

            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0xB7.
     */
    @Override
    public boolean getTemperature(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xB7, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0xC5.
     */
    @Override
    public boolean getRssi(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xC5, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Zero-length request under code 0xC6.
     */
    @Override
    public boolean scanRssi(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xC6, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * value goes as one byte under 0xD2, with no check; eraseRegistry and getRegistry use the
     * adjacent codes 0xD3 and 0xD4.
     */
    @Override
    public boolean updateRegistry(AsDevicePacket pkt, int value) {
        try {
            pkt.startEncodePacket((byte)0x00, (byte) 0xD2, 1, true);
            AsDeviceLib.convertIntToByteArray(value, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Only 0xff is accepted. Any other value throws before startEncodePacket, so pkt is not
     * touched and the result is false.
     */
    @Override
    public boolean eraseRegistry(AsDevicePacket pkt, int value) {
        try {
            if( (value != 0xff))
            {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }
            pkt.startEncodePacket((byte)0x00, (byte) 0xD3, 1, true);
            AsDeviceLib.convertIntToByteArray(value, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * index must be 0 to 9 and is written as two bytes at indexes 5 and 6 under 0xD4.
     */
    @Override
    public boolean getRegistry(AsDevicePacket pkt, int index) {
        try {
            if((index < 0) || (index > 9))
            {
                throw new AsDeviceException("invalid argument", (byte) 0x02);
            }
            pkt.startEncodePacket((byte)0x00, (byte) 0xD4, 2, true);
            AsDeviceLib.convertIntToByteArray(index, pkt.packet, 5, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0xD8.
     */
    @Override
    public boolean getOutputPowerTable(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xD8, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Takes a complete raw frame rather than a payload: byte 2 is checked against command codes,
     * and bytes 3 and 4 give the declared payload length. That declared length, not rcp.length, is
     * what checkPacketSize receives. The whole array is then copied from index 0, and
     * endEncodePacket and checkValidPacket run on the result. An array too short for the rcp[2]
     * read fails there, and the method returns false.
     */
    @Override
    public boolean nativeRcp(AsDevicePacket pkt, byte rcp[]) {
        try {
            int len = AsDeviceLib.convertByteArrayToInt(rcp, 3, 2);
            // automatic (multiple) read commands are rejected
            if ((rcp[2] == 0x27) ||
                    (rcp[2] == 0x36) ||
                    (rcp[2] == 0x28) ||
                    (rcp[2] == 0x37)
                    ) {
                // Codes 0x36 and 0x37 are the ones startReadTags and stopReadTags encode, so those
                // commands cannot be passed through here as raw frames. The 0xF5 code, like 0x02
                // elsewhere, is caught locally and only shows up as false.
                throw new AsDeviceException("auto read is not supported in native API", (byte) 0xF5);
            }

            // Runs before the copy, so if it throws, pkt.packet has not yet been overwritten with
            // rcp.
            pkt.checkPacketSize(len, true);
            AsDeviceLib.copyByteArray(rcp, 0, pkt.packet, 0, rcp.length);
            pkt.endEncodePacket();
            // Runs after endEncodePacket, so it checks the finished frame rather than the raw
            // input.
            pkt.checkValidPacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Builds the parameter block as a string, using AsDeviceLib.byte2string for single bytes and
     * byte2str for arrays. convertStringToByteArray turns it into bytes, which are sent under 0x84
     * with their own length as the payload length. Both branches start with the tag length as two
     * bytes (high, then low), followed by the tag and seven constant bytes. The abort branch ends
     * with id; the other branch appends three more constants after id.
     */
    @Override
    public boolean authentication(AsDevicePacket pkt, boolean abort, byte[] id, byte[] tag) {

        StringBuffer rcp = new StringBuffer();
        // Example: a 300-byte tag gives len_h 0x01 and len_l 0x2C. These reads happen before the
        // try block, so a null tag throws to the caller instead of returning false.
        byte len_h = (byte) ((tag.length >> 8) & 0xff);
        byte len_l = (byte) (tag.length & 0xff);

        if (abort) {
            rcp.append(AsDeviceLib.byte2string(len_h));
            rcp.append(AsDeviceLib.byte2string(len_l));
            rcp.append(AsDeviceLib.byte2str(tag));

            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // TAM1
            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // TAM2
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH FORWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH BACKWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x60)); // AUTHRX, DIS TEST, SECURE COMM    
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // ALL FIELDS INPUT NEED PASSWORD
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // RESERVED FIELD

            rcp.append(AsDeviceLib.byte2str(id));        // ID

        } else {
            rcp.append(AsDeviceLib.byte2string(len_h));
            rcp.append(AsDeviceLib.byte2string(len_l));
            rcp.append(AsDeviceLib.byte2str(tag));

            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // TAM1
            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // TAM2
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH FORWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH BACKWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x78)); // AUTHTX, WITH REPLY, RANDOM TAG KEY     
            rcp.append(AsDeviceLib.byte2string((byte) 0x20)); // KEY NUM
            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // KEY LEN

            rcp.append(AsDeviceLib.byte2str(id));        // ID
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // MSGLEN
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH BACKWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x11)); // CONFREP
        }

        // The conversion also runs outside the try block; only the encoding steps below are
        // covered by the false return.
        byte[] param = AsDeviceLib.convertStringToByteArray(rcp.toString());

        try {

            pkt.startEncodePacket((byte) 0x00, (byte) 0x84, param.length, true);
            AsDeviceLib.copyByteArray(param, 0, pkt.packet, 5, param.length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same as authentication, except that each branch begins with an extra 0x02 byte ahead of the
     * tag length and the frame goes out under code 0x86.
     */
    @Override
    public boolean authenticationEx(AsDevicePacket pkt, boolean abort, byte[] id, byte[] tag) {
        StringBuffer rcp = new StringBuffer();
        byte len_h = (byte) ((tag.length >> 8) & 0xff);
        byte len_l = (byte) (tag.length & 0xff);

        if (abort) {
            rcp.append(AsDeviceLib.byte2string((byte) 0x02));
            rcp.append(AsDeviceLib.byte2string(len_h));
            rcp.append(AsDeviceLib.byte2string(len_l));
            rcp.append(AsDeviceLib.byte2str(tag));

            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // TAM1
            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // TAM2
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH FORWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH BACKWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x60)); // AUTHRX, DIS TEST, SECURE COMM    
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // ALL FIELDS INPUT NEED PASSWORD
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // RESERVED FIELD

            rcp.append(AsDeviceLib.byte2str(id));        // ID

        } else {
            rcp.append(AsDeviceLib.byte2string((byte) 0x02));
            rcp.append(AsDeviceLib.byte2string(len_h));
            rcp.append(AsDeviceLib.byte2string(len_l));
            rcp.append(AsDeviceLib.byte2str(tag));

            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // TAM1
            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // TAM2
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH FORWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH BACKWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x78)); // AUTHTX, WITH REPLY, RANDOM TAG KEY     
            rcp.append(AsDeviceLib.byte2string((byte) 0x20)); // KEY NUM
            rcp.append(AsDeviceLib.byte2string((byte) 0x01)); // KEY LEN

            rcp.append(AsDeviceLib.byte2str(id));        // ID
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // MSGLEN
            rcp.append(AsDeviceLib.byte2string((byte) 0x00)); // PUSH BACKWARD 1 BYTE
            rcp.append(AsDeviceLib.byte2string((byte) 0x11)); // CONFREP
        }

        byte[] param = AsDeviceLib.convertStringToByteArray(rcp.toString());

        try {

            pkt.startEncodePacket((byte) 0x00, (byte) 0x86, param.length, true);
            AsDeviceLib.copyByteArray(param, 0, pkt.packet, 5, param.length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Parameter block under 0x85: id first, then the tag length in two bytes (high, low), the tag,
     * and the single bytes p, l, r, u and ei in that order. As in authentication, the payload
     * length is the length of the converted block, and the length split runs before the try block.
     */
    @Override
    public boolean untraceable(AsDevicePacket pkt, byte[] id, byte[] tag, byte p, byte l, byte r, byte u, byte ei) {
        StringBuffer rcp = new StringBuffer();
        byte len_h = (byte) ((tag.length >> 8) & 0xff);
        byte len_l = (byte) (tag.length & 0xff);

        rcp.append(AsDeviceLib.byte2str(id));
        rcp.append(AsDeviceLib.byte2string(len_h));
        rcp.append(AsDeviceLib.byte2string(len_l));
        rcp.append(AsDeviceLib.byte2str(tag));

        rcp.append(AsDeviceLib.byte2string(p));
        rcp.append(AsDeviceLib.byte2string(l));
        rcp.append(AsDeviceLib.byte2string(r));
        rcp.append(AsDeviceLib.byte2string(u));
        rcp.append(AsDeviceLib.byte2string(ei));

        byte[] param = AsDeviceLib.convertStringToByteArray(rcp.toString());

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x85, param.length, true);
            AsDeviceLib.copyByteArray(param, 0, pkt.packet, 5, param.length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same as untraceable, with a 0x02 byte placed between id and the tag length, and sent under
     * 0x87.
     */
    @Override
    public boolean untraceableEx(AsDevicePacket pkt, byte[] id, byte[] tag, byte p, byte l, byte r, byte u, byte ei) {
        StringBuffer rcp = new StringBuffer();
        byte len_h = (byte) ((tag.length >> 8) & 0xff);
        byte len_l = (byte) (tag.length & 0xff);

        rcp.append(AsDeviceLib.byte2str(id));
        rcp.append(AsDeviceLib.byte2string((byte) 0x02));
        rcp.append(AsDeviceLib.byte2string(len_h));
        rcp.append(AsDeviceLib.byte2string(len_l));
        rcp.append(AsDeviceLib.byte2str(tag));

        rcp.append(AsDeviceLib.byte2string(p));
        rcp.append(AsDeviceLib.byte2string(l));
        rcp.append(AsDeviceLib.byte2string(r));
        rcp.append(AsDeviceLib.byte2string(u));
        rcp.append(AsDeviceLib.byte2string(ei));

        byte[] param = AsDeviceLib.convertStringToByteArray(rcp.toString());

        try {

            pkt.startEncodePacket((byte) 0x00, (byte) 0x87, param.length, true);
            AsDeviceLib.copyByteArray(param, 0, pkt.packet, 5, param.length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0xAA.
     */
    @Override
    public boolean getBeep(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xAA, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends 1 or 0 as a single byte under 0xAB. setBleRfidBeepVibIllumination also uses 0xAB with
     * one byte, and setReaderSetting uses it with four, so only payload length and content
     * separate these frames.
     */
    @Override
    public boolean setBeep(AsDevicePacket pkt, boolean on_off) {

        byte[] cmd = new byte[1];
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xAB, 1, true);
            if (on_off) {
                cmd[0] = 1;
            } else {
                cmd[0] = 0;
            }
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Two bytes under 0xAF: the low eight bits of port, then those of index. Higher bits are
     * masked off, so port 0x1FF is sent as 0xFF.
     */
    @Override
    public boolean calGpAdc(AsDevicePacket pkt, int port, int index) {

        byte[] cmd = new byte[2];
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xAF, 2, true);
            cmd[0] = (byte) (port & 0xff);
            cmd[1] = (byte) (index & 0xff);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0xAD.
     */
    @Override
    public boolean FERtest(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xAD, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The payload is a fixed 20 bytes of 0xaa under 0xAC; the loop fills them before the frame
     * header is started.
     */
    @Override
    public boolean loopBackTest(AsDevicePacket pkt) {

        byte[] cmd = new byte[20];
        int i;
        for (i = 0; i < 20; i++) {
            cmd[i] = (byte) 0xaa;
        }
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xAC, 20, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 20);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Two bytes under 0xAE: a constant 0xff first, then the low byte of mode.
     */
    @Override
    public boolean waveTest(AsDevicePacket pkt, int mode) {

        byte[] cmd = new byte[2];
        cmd[0] = (byte) 0xff;
        cmd[1] = (byte) (mode & 0xff);
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xAE, 2, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same field layout as readFromTagMemory under code 0x2A, with no argument checks. It is
     * encoded into the packet returned by AsDevicePacket.getInstance(), not into pkt, so pkt keeps
     * its previous contents.
     */
    @Override
    public boolean readLongTag(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            // 4 password bytes, 2 EPC-length bytes, the EPC, 3 bytes for memory_bank and
            // start_address, and 2 for data_length. Example: a 12-byte EPC gives 23.
            int len = 4 + 2 + tag.epc_length + 3 + 2;
            AsDevicePacket epkt = AsDevicePacket.getInstance();

            epkt.startEncodePacket((byte) 0x00, (byte) 0x2A, len, true);

            AsDeviceLib.convertLongToByteArray(tag.password, epkt.packet, 5, 4);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, epkt.packet, 9, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, epkt.packet, 11, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.memory_bank, epkt.packet, 11 + tag.epc_length, 1);
            AsDeviceLib.convertIntToByteArray(tag.start_address, epkt.packet, 11 + tag.epc_length + 1, 2);
            AsDeviceLib.convertIntToByteArray(tag.data_length, epkt.packet, 11 + tag.epc_length + 3, 2);

            epkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Code 0x4D frame, also built in the AsDevicePacket.getInstance() packet rather than in pkt.
     * It holds ts (1), password (4), rm (1), EPC length (2), the EPC, data_length (2), then the
     * data. Here data_length counts bits, not bytes.
     */
    @Override
    public boolean genericTransport(AsDevicePacket pkt, AsDeviceRfidTypeCTag tag) {

        try {
            // (data_length + 7) >> 3 rounds bits up to whole bytes: 12 bits need 2 bytes and 16
            // bits also need 2. Example: a 12-byte EPC with data_length 12 gives 8 + 12 + 2 + 2 =
            // 24 payload bytes, with the data at indexes 27 and 28.
            int len = 4 + 1 + 1 + 2 + tag.epc_length + 2 + ((tag.data_length + 7) >> 3);
            AsDevicePacket epkt = AsDevicePacket.getInstance();

            epkt.startEncodePacket((byte) 0x00, (byte) 0x4D, len, true);

            AsDeviceLib.convertIntToByteArray(tag.ts, epkt.packet, 5, 1);
            AsDeviceLib.convertLongToByteArray(tag.password, epkt.packet, 6, 4);
            AsDeviceLib.convertIntToByteArray(tag.rm, epkt.packet, 10, 1);
            AsDeviceLib.convertIntToByteArray(tag.epc_length, epkt.packet, 11, 2);
            AsDeviceLib.copyByteArray(tag.epc, 0, epkt.packet, 13, tag.epc_length);
            AsDeviceLib.convertIntToByteArray(tag.data_length, epkt.packet, 13 + tag.epc_length, 2);
            AsDeviceLib.copyByteArray(tag.data, 0, epkt.packet, 13 + tag.epc_length + 2, ((tag.data_length + 7) >> 3));

            epkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Block under 0x58: id, the length of send in two bytes (high, low), send itself, then st and
     * tel. It goes through the same string conversion as authentication, so the payload length is
     * that of the converted block; a null send throws before the try block.
     */
    @Override
    public boolean readSignature(AsDevicePacket pkt, byte[] id, byte[] send, byte st, byte tel) {

        StringBuffer rcp = new StringBuffer();
        byte len_h = (byte) ((send.length >> 8) & 0xff);
        byte len_l = (byte) (send.length & 0xff);

        rcp.append(AsDeviceLib.byte2str(id));
        rcp.append(AsDeviceLib.byte2string(len_h));
        rcp.append(AsDeviceLib.byte2string(len_l));
        rcp.append(AsDeviceLib.byte2str(send));
        rcp.append(AsDeviceLib.byte2string(st));
        rcp.append(AsDeviceLib.byte2string(tel));

        byte[] param = AsDeviceLib.convertStringToByteArray(rcp.toString());

        try {

            pkt.startEncodePacket((byte) 0x00, (byte) 0x58, param.length, true);
            AsDeviceLib.copyByteArray(param, 0, pkt.packet, 5, param.length);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Passes param unchanged as the single payload byte under 0xAB, the code setBeep uses, so any
     * byte value can be sent instead of only 1 or 0.
     */
    @Override
    public boolean setBleRfidBeepVibIllumination(AsDevicePacket pkt, byte param) {

        byte[] cmd = new byte[1];
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xAB, 1, true);
            cmd[0] = param;
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The command code is taken from cmdid, and the payload is always the single byte 0xff.
     */
    @Override
    public boolean userCommandData(AsDevicePacket pkt, byte cmdid, byte[] data) {

        byte[] cmd = new byte[1];
        try {
            cmd[0] = (byte) 0xff;
            pkt.startEncodePacket((byte) 0x00, cmdid, 1, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends a single zero byte under code 0x6C.
     */
    @Override
    public boolean setProgramMode(AsDevicePacket pkt) {
        try {
            byte[] cmd = new byte[1];
            cmd[0] = (byte) 0x00;
            pkt.startEncodePacket((byte) 0x00, (byte) 0x6C, 1, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 1);
            pkt.endEncodePacket();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0xE4.
     */
    @Override
    public boolean setOptimumFrequencyHoppingTable(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xE4, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0xE5.
     */
    @Override
    public boolean getFreqHPMode(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xE5, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends 1 or 0 as one byte under 0xE6; the byte is chosen before the try block.
     */
    @Override
    public boolean setSmartHoppingOnOFF(AsDevicePacket pkt, boolean on_off) {

        byte[] cmd = new byte[1];

        if (on_off) {
            cmd[0] = 1;
        } else {
            cmd[0] = 0;
        }
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xE6, 1, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0x34; both setAntimode overloads write under 0x35.
     */
    @Override
    public boolean getAntiMode(AsDevicePacket pkt) {
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x34, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Five bytes under 0x35. Each argument is cast to a byte, so only its low eight bits are kept;
     * for example, mode 300 is sent as 0x2C.
     */
    @Override
    public boolean setAntimode(AsDevicePacket pkt, int mode, int increase, int decrease, int maxfreqHopTime, int maxfreqInvTime) {
        byte[] cmd = new byte[5];
        cmd[0] = (byte) mode;
        cmd[1] = (byte) increase;
        cmd[2] = (byte) decrease;
        cmd[3] = (byte) maxfreqHopTime;
        cmd[4] = (byte) maxfreqInvTime;

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x35, 5, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 5);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same 0x35 frame, with the middle three bytes fixed at 4, 7 and 2. Those are the slots the
     * five-argument overload fills from increase, decrease and maxfreqHopTime; antiMode goes where
     * that overload puts maxfreqInvTime.
     */
    @Override
    public boolean setAntimode(AsDevicePacket pkt, int mode, int antiMode) {
        byte[] cmd = new byte[5];
        cmd[0] = (byte) mode;
        cmd[1] = 4;
        cmd[2] = 7;
        cmd[3] = 2;
        cmd[4] = (byte) antiMode;

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x35, 5, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 5);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Seven bytes under 0x3D: a fixed 0xe0 flag and a fixed degree of 1 come first, then count,
     * onTime and offTime one byte each, and sleepTime as two bytes at 10 and 11. Unlike in
     * startReadTagsEx2, flags and degree are not parameters here.
     */
    @Override
    public boolean startExtReadTags(AsDevicePacket pkt, int count, int onTime, int offTime, int sleepTime) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0x3D, 7, true);
            AsDeviceLib.convertIntToByteArray(0xe0, pkt.packet, 5, 1);  // flag
            AsDeviceLib.convertIntToByteArray(1, pkt.packet, 6, 1); // degree
            AsDeviceLib.convertIntToByteArray(count, pkt.packet, 7, 1);
            AsDeviceLib.convertIntToByteArray(onTime, pkt.packet, 8, 1);
            AsDeviceLib.convertIntToByteArray(offTime, pkt.packet, 9, 1);
            AsDeviceLib.convertIntToByteArray(sleepTime, pkt.packet, 10, 2);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends the low byte of param as the single payload byte under 0xD7; getGpio reads under 0xD6.
     */
    @Override
    public boolean setGpio(AsDevicePacket pkt, int param) {

        byte[] cmd = new byte[1];
        cmd[0] = (byte) param;
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xD7, 1, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Zero-length request under code 0xD6.
     */
    @Override
    public boolean getGpio(AsDevicePacket pkt) {

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xD6, 0, true);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends four bytes p, l, r and u under 0xAB, the code setBeep also uses; the four-byte length
     * is what sets this frame apart from the one-byte uses of that code.
     */
    @Override
    public boolean setReaderSetting(AsDevicePacket pkt, byte p, byte l, byte r, byte u) {

        byte[] cmd = new byte[4];
        cmd[0] = p;
        cmd[1] = l;
        cmd[2] = r;
        cmd[3] = u;

        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xAB, 4, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 4);
            pkt.endEncodePacket();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends a single byte 1 under 0xB5. This is the only method here that also logs a failure
     * through android.util.Log, at info level under the tag "ERROR", before printing the stack
     * trace.
     */
    @Override
    public boolean getLeakageCal(AsDevicePacket pkt) {
        byte[] cmd = new byte[1];
        cmd[0] = 1;
        try {
            pkt.startEncodePacket((byte) 0x00, (byte) 0xB5, 1, true);
            AsDeviceLib.copyByteArray(cmd, 0, pkt.packet, 5, 1);
            pkt.endEncodePacket();
        } catch (Exception e) {
            Log.i("ERROR", "Leakage Error" + e.toString());
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
