/*
 * Builds and parses frames for group "0010", id 0x43. The text constructor writes a byte, a hex
 * string and a byte, in that order. The byte-array constructor hands a received payload to
 * BaseFrame, and GetReturnData turns it into either "0|" plus the third byte or a status text.
 */
package com.lorlanex.pda.rfid.cl06x.protocol;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;

import android.util.Log;

import com.util.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_43 extends BaseFrame {
    public static HashMap<Integer, String> DIC_RESPONSE_CODE=new HashMap<Integer,String>(){
        {
            put(0,"0|The query is successful");
            put(1,"1|Other errors");
        }
    };
    public static HashMap<Integer,String> DIC_LOCK=new HashMap<Integer,String>(){
        {
            put(0,"lock");
            put(1,"unlock");
        }
    };
    public Frame_0010_43(){

    }
    public Frame_0010_43(String param){
        try{
            _CW=new ControlWord();
            _CW._CW_8_11="0010";
            _CW._CW_MID=0x43;
            ByteBuffer bf=ByteBuffer.allocate(256);
            int dataLen=0;
            String[] arrParams=param.split("\\|");
            // Any other part count leaves dataLen at 0, giving an empty payload rather than an
            // error.
            if(arrParams.length==3){
                // Byte.parseByte accepts only -128..127, so "200" throws, and the catch below logs
                // it.
                bf.put(Byte.parseByte(arrParams[0]));
                bf.put(Helper_String.hexStringToBytes(arrParams[1]));
                dataLen+=arrParams[1].length()/2;
                bf.put(Byte.parseByte(arrParams[2]));
                // Counts the two single-byte fields; "1|A1B2|0" yields 01 A1 B2 00, four bytes.
                dataLen+=2;
            }
            this._Data=new byte[dataLen];
            System.arraycopy(bf.array(),0,this._Data,0,this._Data.length);
            this._Data_Len=this._Data.length;
        }
        catch (Exception e){
            Log.d("Debug", "Frame_0010_42(),Error！" + e.getMessage());
        }
    }
    public Frame_0010_43(byte[] dataRecive){
        super(dataRecive);
    }
    @Override
    public String GetReturnData() {
        String result = "";
        // The first byte is the status; nonzero values map to the error text.
        byte code = this._Data[0];
        // Masking yields 0..255, so the lookup below never gets a negative key; the third byte is
        // still concatenated as a signed value, so 0xFF prints as "0|-1".
        int iCode = this._Data[0] & 0x00FF;
        if (iCode == 0) {
            // For a zero first byte the reply is reported with a "0|" prefix and the third
            // byte, so that reply must be at least three bytes long.
            result="0|"+this._Data[2];
        }
        else{
            // Only code 1 has an entry, so any other nonzero code returns null.
            result = DIC_RESPONSE_CODE.get(iCode);
        }
        return result;
    }
}
