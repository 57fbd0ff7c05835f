/*
 * Builds the frame with control word "0010" and message ID 0x90 from the option, auth mode, sector
 * and block bytes, then an optional key-store byte and an optional key with its two-byte length.
 * The result is copied into _Data at exactly its counted size. GetReturnData shows a longer reply
 * as hex or maps a one-byte reply to a status, and construction errors are only logged.
 */
package com.lorlanex.pda.rfid.cl06x.protocol.hf.mifare;

import android.util.Log;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;
import com.melvanix.Helper.Helper_Protocol;
import com.util.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_90 extends BaseFrame {
    public Frame_0010_90(){
    }

    public Frame_0010_90(String option,String AuthMode,String intSector,String intBlock,String KeyStore,String Key) {
        try{
            this._CW = new  ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = (byte) 0x90;

            ByteBuffer buf = ByteBuffer.allocate(256);

            int datalen=4;
            buf.put(Byte.parseByte(option));
            // Unlike the other fields, AuthMode is parsed as an int and narrowed, so "200" is sent
            // as 0xC8 rather than failing Byte.parseByte's -128..127 range.
            buf.put((byte)Integer.parseInt(AuthMode));
            buf.put(Byte.parseByte(intSector));
            buf.put(Byte.parseByte(intBlock));

            if (!"".equals(KeyStore)){
                buf.put(Byte.parseByte(KeyStore));
                datalen++;
            }
            if (!"".equals(Key)){
                byte[] Data = Helper_String.hexStringToBytes(Key);
                buf.put(Helper_Protocol.ReverseIntToU16Bytes(Data.length));
                // The key adds its two length bytes plus the key itself, so a 6-byte key adds 8,
                // and with a key-store byte the total is 4+1+8 = 13.
                datalen=datalen+ 2 +Data.length;
                buf.put(Data);
            }
            _Data = new byte[datalen];
            System.arraycopy(buf.array(),0,_Data,0,_Data.length);

            _Data_Len = _Data.length;

        }catch(Exception ex){
            Log.d("Debug","Frame_0010_90(),Error！" + ex.getMessage());
        }
    }

    /**
     * 返回码
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|Success");
            put(0x01, "1|Module busy");
            put(0x02, "2|Parameter error");
            put(0x03, "3|Read failure");
            put(0x04, "4|Authentication failure");
            put(0x05, "5|Block format error");
            put(0x06, "6|Other errors");
        }
    };

    /**
     * 获得返回数据定义
     */
    @Override
    public String GetReturnData(){
        String strReturn = "";

        if (this._Data.length > 1) {
            strReturn = Helper_String.PrintHexString(this._Data);
        } else {
            // 只有一个返回结果
            int index = (int) this._Data[0];
            // A byte whose code is not in DIC_RESPONSE_CODE yields null, and that includes the
            // negative values that bytes above 0x7F become as int.
            strReturn = Frame_0010_90.DIC_RESPONSE_CODE.get(index);
        }

        return strReturn;
    }
}
