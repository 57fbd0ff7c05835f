/*
 * Carries raw hex bytes for group "1010", id 0x1B. The text constructor strips commas and converts
 * the rest to bytes, and GetReturnData renders a received payload back as hex text.
 */
package com.lorlanex.pda.rfid.cl06x.protocol;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;

import android.util.Log;

import com.util.Helper.Helper_String;

import java.nio.ByteBuffer;

public class Frame_1010_1B extends BaseFrame {

    public Frame_1010_1B(){
        super();
    }
    public Frame_1010_1B(String param){
        super();
        try{
            _CW=new ControlWord();
            _CW._CW_8_11="1010";
            _CW._CW_MID=0x1b;
            ByteBuffer bf = ByteBuffer.allocate(256);
            // Commas act only as separators, so "A1,B2" and "A1B2" give the same two bytes.
            String params=param.replace(",","");
            byte[] bsRet=Helper_String.hexStringToBytes(params);
            bf.put(bsRet);
            // The payload length is the decoded length; more than 256 bytes overflows the put, and
            // the catch logs it.
            this._Data=new byte[bsRet.length];
            System.arraycopy(bf.array(),0,this._Data,0,this._Data.length);
            this._Data_Len=this._Data.length;
        }
        catch (Exception e){
            Log.d("Debug", "Frame_1010_1B(),Error！" + e.getMessage());
        }
    }
    public Frame_1010_1B(byte[] dataRecive) {
        super(dataRecive);
    }

    @Override
    public String GetReturnData()
    {
        String strReslt="";
        // An empty payload returns "" without calling the formatter.
        if(this._Data.length>0){
            byte[] data=new byte[this._Data.length];
            System.arraycopy(this._Data,0,data,0,this._Data.length);
            strReslt=Helper_String.PrintHexString(data);
        }
        return strReslt;
    }
}
