package com.ixsaria.libs.uhf.impl;

import com.ixsaria.libs.base.MessageBase;
import com.ixsaria.libs.base.MessageResult;
import com.ixsaria.libs.base.abstrat.Dispatcher;
import com.ixsaria.libs.uhf.UHFMessageResultParser;
import com.ixsaria.libs.uhf.base.MessageTran;
import com.ixsaria.libs.uhf.base.Reader;
import com.ixsaria.libs.utils.LogUtils;

import java.util.Arrays;

public class UHFDispatcher extends Dispatcher {
    private UHFMessageResultParser mMessageResultParser;

    public UHFDispatcher(Reader reader){
        mMessageResultParser = new UHFMessageResultParser(reader);
    }

    /**
     * Joins leftover bytes with new input and scans for packets shaped as 0xa0, a length byte n,
     * then n more bytes, which is n + 2 bytes in all.
     */
    @Override
    public MessageBase assemblyData(byte[] data, int len) {
        MessageBase messageTran = null;
        try {
            int dataLen = mEffectiveLength + len;
            byte[] datas = new byte[dataLen];
            System.arraycopy(mBuffer, 0, datas, 0, mEffectiveLength);
            System.arraycopy(data, 0, datas, mEffectiveLength, len);

            int lastSkipped = 0, packetLen, tail, hasParsed = 0,i;
            byte[] packet;
            for (i = 0; i < dataLen; i++) {
                if (dataLen > i + 1) {
                    // &0xff: The highest bit of a byte in Java is the sign bit and 0xff is used to remove negative values.
                    if (datas[i] == (byte) 0xa0) {
                        packetLen = datas[i + 1] & 0xFF;
                        tail = i + packetLen + 1;
                        // A packet that is not fully received is skipped for now, and its bytes
                        // stay in the carry-over buffer until more data arrives.
                        if (tail < dataLen) {
                            packet = new byte[packetLen + 2];
                            System.arraycopy(datas, i, packet, 0, packet.length);
                            // The first complete packet is returned; the bytes after it stay in
                            // the carry-over buffer and are scanned again on a fresh pass.
                            messageTran = new MessageTran(packet);
                            i = i + packetLen + 1;
                            hasParsed = i + 1;
                            break;
                        } else {
                            i = i + packetLen + 1;
                        }
                    } else {
                        lastSkipped = i;
                    }
                }
            }
            // drop trailing bytes that are not part of any packet
            if (hasParsed < lastSkipped) {
                hasParsed = lastSkipped + 1;
            }

            if (hasParsed < dataLen) {
                mEffectiveLength = dataLen - hasParsed;
                // The clear assumes mBuffer holds at least 1024 bytes; it grows to fit a longer
                // carry-over.
                if (mEffectiveLength > mBuffer.length) mBuffer = new byte[mEffectiveLength];
                Arrays.fill(mBuffer, 0,1024,(byte)0);
                System.arraycopy(datas, hasParsed, mBuffer, 0, mEffectiveLength);
                if (messageTran != null) dispatcher(new byte[0], 0);
            } else {
                mEffectiveLength = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageTran;
    }

    @Override
    public MessageResult analyData(MessageBase messageBase) {
        MessageTran messageTran = (MessageTran) messageBase;
        // Only frames whose type byte is 0xa0 are parsed; any other frame is logged and yields
        // null.
        if (messageTran.getPacketType() != (byte) 0xa0) {
            LogUtils.d("javen", "MessageTran HEAD != HEAD.HEAD");
            return null;
        }
        return mMessageResultParser.parser(messageTran);
    }
}
