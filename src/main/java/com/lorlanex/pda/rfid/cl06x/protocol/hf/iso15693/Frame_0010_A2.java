/*
 * Builds the command frame with control word group "0010" and message ID 0xA2 from decimal and hex
 * strings. It packs a mode byte, a two-byte length, optional block number and block count bytes,
 * then the hex data, into _Data, and GetReturnData turns a reply back into text. Any parse or
 * buffer error is only logged, which leaves _Data unset.
 */
package com.lorlanex.pda.rfid.cl06x.protocol.hf.iso15693;

import android.util.Log;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;
import com.melvanix.Helper.Helper_Protocol;
import com.util.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_A2 extends BaseFrame {
    public Frame_0010_A2() {
    }

    public Frame_0010_A2(String mode, String blockno, String blockcount, String data) {
        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = (byte) 0xA2;
            ByteBuffer buf = ByteBuffer.allocate(256);

            buf.put(Byte.parseByte(mode));

            byte[] btData = Helper_String.hexStringToBytes(data);
            int datalen = btData.length;
            if (!"".equals(blockno)) {
                buf.put(Helper_Protocol.ReverseIntToU16Bytes(btData.length + 2));
            } else {
                buf.put(Helper_Protocol.ReverseIntToU16Bytes(btData.length));
            }
            // The 3 covers the mode byte and the two length bytes, so 4 data bytes with blockno
            // "1" and blockcount "2" give 4+3+1+1 = 9.
            datalen += 3;
            if (!"".equals(blockno)) {
                buf.put(Byte.parseByte(blockno));
                datalen++;
            }
            if (!"".equals(blockcount)) {
                buf.put(Byte.parseByte(blockcount));
                datalen++;
            }

            buf.put(btData);
            _Data = new byte[datalen];
            System.arraycopy(buf.array(), 0, _Data, 0, _Data.length);

            _Data_Len = _Data.length;

        } catch (Exception ex) {
            Log.d("Debug", "Frame_0010_A2(),Error！" + ex.getMessage());
        }
    }

    /**
     * 返回码
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|Write to successful");
            put(0x01, "1|Module busy");
            put(0x02, "2|Parameter error");
            put(0x03, "3|Other errors");
        }
    };

    /**
     * 获得返回数据定义
     */
    @Override
    public String GetReturnData(){
        String strReturn = "";


        // A reply longer than one byte comes back as text from Bytes2String, while a single byte
        // is looked up as a status code, and a code not in the map yields null.
        if (this._Data.length > 1) {
            strReturn = Helper_String.Bytes2String(this._Data);
        } else {
            // 只有一个返回结果
            int index = (int) this._Data[0];
            strReturn = Frame_0010_A2.DIC_RESPONSE_CODE.get(index);
        }


        return strReturn;
    }

}
