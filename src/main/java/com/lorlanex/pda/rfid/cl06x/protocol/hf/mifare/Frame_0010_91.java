/*
 * Builds the frame with control word "0010" and message ID 0x91 from the option, sector and block
 * bytes, then the hex data with its two-byte length, then an optional key-store byte and an
 * optional key with its own length. Everything is trimmed into _Data. GetReturnData always treats
 * the reply's first byte as a status code.
 */
package com.lorlanex.pda.rfid.cl06x.protocol.hf.mifare;

import android.util.Log;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;
import com.melvanix.Helper.Helper_Protocol;
import com.util.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_91 extends BaseFrame {
    public Frame_0010_91(){
    }

    public Frame_0010_91(String option,String intSector,String intBlock,String Data,String KeyStore,String Key) {
        try{
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = (byte) 0x91;

            ByteBuffer buf = ByteBuffer.allocate(256);


            // The count starts at 3 for the option, sector and block bytes, so 16 data bytes bring
            // it to 3+2+16 = 21 before any key fields.
            int datalen=3;

            // A value outside -128..127 or a non-number makes Byte.parseByte throw, and the catch
            // below only logs it, so _Data stays unset.
            buf.put(Byte.parseByte(option));
            buf.put(Byte.parseByte(intSector));
            buf.put(Byte.parseByte(intBlock));
            byte[] btData = Helper_String.hexStringToBytes(Data);
            buf.put(Helper_Protocol.ReverseIntToU16Bytes(btData.length));

            datalen=datalen + 2 +btData.length;
            buf.put(btData);

            if(!"".equals(KeyStore)){
                buf.put(Byte.parseByte(KeyStore));
                datalen++;
            }
            if(!"".equals(Key)){
                byte[] Data2 = Helper_String.hexStringToBytes(Key);
                buf.put(Helper_Protocol.ReverseIntToU16Bytes(Data2.length));
                datalen=datalen + 2 +Data2.length;
                buf.put(Data2);
            }
            _Data = new byte[datalen];
            System.arraycopy(buf.array(),0,_Data,0,_Data.length);

            _Data_Len = _Data.length;

        }catch(Exception ex){
            Log.d("Debug","Frame_0010_91(),Error！" + ex.getMessage());
        }
    }


    /**
     * 返回码
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|Write to successful");
            put(0x01, "1|Error writing parameter");
            put(0x02, "2|Access password mistake");
            put(0x03, "3|Other errors");
        }
    };

    /**
     * 获得返回数据定义
     */
    @Override
    public String GetReturnData(){
        String strReturn = "";

        // 只有一个返回结果
        int index = (int) this._Data[0];
        strReturn = Frame_0010_91.DIC_RESPONSE_CODE.get(index);

        return strReturn;
    }
}
