/*
 * Builds an outgoing request frame from bar-separated text. The control word gets group "0010" and
 * id 0x13. The payload is packed into a 256-byte scratch buffer, then trimmed to the counted
 * length and stored in _Data and _Data_Len. The text holds a numeric value, a hex string and an
 * optional third part, which the inherited GetOptionalParam turns into id-to-bytes entries. Only
 * id 1 is written, as the id, a two-byte length and the bytes. Any parse or overflow error is
 * caught and logged, and this constructor then leaves _Data unassigned.
 */
package com.lorlanex.pda.rfid.cl06x.protocol;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;

import android.util.Log;

import com.melvanix.Helper.Helper_Protocol;
import com.util.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Frame_0010_13  extends BaseFrame {

    /**
     * Status texts keyed by code, each stored as "code|text". The map is public, static and
     * mutable, so every caller shares one instance.
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE=new HashMap<Integer,String>(){
        {
            put(0,"0|Inactivated operation is successful");
            put(1,"1|Antenna port parameter error");
            put(2,"2|Choose parameter error");
            put(3,"3|CRC check error");
            put(4,"4|Lack of power");
            put(5,"5|Inactivated password mistake");
            put(6,"6|Other tags error");
            put(7,"7|The tag is missing");
            put(8,"8|Device error send instructions");
        }
    };

    public Frame_0010_13(){
        super();
    }

    public Frame_0010_13(String param){
        try{
            _CW=new ControlWord();
            _CW._CW_8_11="0010";
            _CW._CW_MID=0x13;
            ByteBuffer bf=ByteBuffer.allocate(256);
            int dataLen=0;
            // split drops trailing empty parts, so "5|" yields one element, neither branch below
            // runs, and the payload is empty.
            String[] arrParams=param.split("\\|");
            if(arrParams.length>=2){
                // Integer.parseInt followed by the cast keeps only the low eight bits, so "300" is
                // sent as 44 rather than rejected.
                bf.put((byte)Integer.parseInt(arrParams[0]));
                bf.put(Helper_String.hexStringToBytes(arrParams[1]));
                // Counts one byte for the value plus one byte per two hex digits, so "1|A1B2C3"
                // gives 1 + 3 = 4.
                dataLen+=1+(arrParams[1].length()/2);
            }
            if(arrParams.length==3){
                String optionParam=arrParams[2];
                HashMap<Byte,byte[]> _dicOptionalData=GetOptionalParam(optionParam);
                // HashMap iteration follows hash order, not input order, and a repeated id keeps
                // one entry, so optional parameters may be written in a different order than they
                // were given.
                Iterator<Map.Entry<Byte,byte[]>> iter=_dicOptionalData.entrySet().iterator();
                while (iter.hasNext()){
                    Map.Entry<Byte,byte[]> entry=iter.next();
                    byte paramsId=entry.getKey();
                    int paramsType=0x00FF&paramsId;
                    byte[] arrParamInput=entry.getValue();
                    // Ids other than 1 match no case and are silently not written.
                    switch (paramsType){
                        case 0x01:{
                            bf.put((byte)0x01);
                            bf.put(Helper_Protocol.ReverseIntToU16Bytes(arrParamInput.length));
                            dataLen+=3;
                            bf.put(arrParamInput);
                            dataLen+=arrParamInput.length;
                            break;
                        }

                    }
                }
            }
            this._Data=new byte[dataLen];
            System.arraycopy(bf.array(),0,this._Data,0,this._Data.length);
            this._Data_Len=this._Data.length;
        }
        catch (Exception e){
            Log.d("Debug", "Frame_0010_13(),Error！" + e.getMessage());
        }
    }
}
