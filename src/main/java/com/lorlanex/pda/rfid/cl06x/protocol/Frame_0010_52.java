/*
 * Builds and parses frames for group "0010", id 0x52. The text form has three required
 * bar-separated values, each sent as a single byte, and an optional fourth part that the inherited
 * GetOptionalParam splits into id-to-bytes entries. Id 1 is written as id, two-byte length and
 * data, id 2 as id and data, and other ids are dropped. Received payloads go to BaseFrame, and
 * GetReturnData maps the status byte to text.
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

public class Frame_0010_52  extends BaseFrame {
    public static HashMap<Integer, String> DIC_RESPONSE_CODE=new HashMap<Integer,String>(){
        {
            put(0,"0|OK");
            put(1,"1|The antenna port parameter error");
            put(2,"2|Select parameter error");
            put(3,"3|Lock parameter error");
            put(4,"4|CRC check error");
            put(5,"5|Power shortage");
            put(6,"6|Data area overflow");
            put(7,"7|The data area is locked");
            put(8,"8|Access password error");
            put(9,"9|Insufficient permissions");
            put(10,"10|Authentication failed");
            put(11,"11|Other tag error");
            put(12,"12|Tag lost");
            put(13,"13|Instruction error");
        }
    };
    public Frame_0010_52(){
        super();
    }
    public Frame_0010_52(String param){
        try{
            _CW=new ControlWord();
            _CW._CW_8_11="0010";
            _CW._CW_MID=0x52;
            ByteBuffer bf=ByteBuffer.allocate(256);
            int dataLen=0;
            String[] arrParams=param.split("\\|");
            if(arrParams.length>=3){
                // Each value is parsed as an int and then cast, keeping its low eight bits, so
                // "257" becomes 1.
                bf.put((byte)Integer.parseInt(arrParams[0]));
                bf.put((byte)Integer.parseInt(arrParams[1]));
                bf.put((byte)Integer.parseInt(arrParams[2]));
                dataLen+=3;
            }
            // Optional entries are read only when there are exactly four parts; with five or more,
            // the three bytes are still written but the optional part is skipped.
            if(arrParams.length==4){
                String optionParam=arrParams[3];
                HashMap<Byte,byte[]> _dicOptionalData=GetOptionalParam(optionParam);
                // Iteration follows HashMap order, so ids 1 and 2 may appear in either order in
                // the payload.
                Iterator<Map.Entry<Byte,byte[]>> iter=_dicOptionalData.entrySet().iterator();
                while (iter.hasNext()){
                    Map.Entry<Byte,byte[]> entry=iter.next();
                    byte paramsId=entry.getKey();
                    int paramsType=0x00FF&paramsId;
                    byte[] arrParamInput=entry.getValue();
                    switch (paramsType){
                        case 0x01:{
                            bf.put((byte)0x01);
                            bf.put(Helper_Protocol.ReverseIntToU16Bytes(arrParamInput.length));
                            // Id 1 costs three bytes before its data, so an entry of four bytes
                            // adds 7 to dataLen.
                            dataLen+=3;
                            bf.put(arrParamInput);
                            dataLen+=arrParamInput.length;
                            break;
                        }
                        case 0x02:{
                            // Id 2 adds one id byte plus its data, with no length field.
                            bf.put((byte)0x02);
                            dataLen+=1;
                            bf.put(arrParamInput);
                            dataLen+=arrParamInput.length;
                            break;
                        }
                    }
                }
            }
            // _Data receives only the counted bytes from the front of the 256-byte buffer; "1|2|3"
            // yields 01 02 03.
            this._Data=new byte[dataLen];
            System.arraycopy(bf.array(),0,this._Data,0,this._Data.length);
            Helper_String.PrintHexString(this._Data);
            this._Data_Len=this._Data.length;
        }
        catch (Exception e){
            Log.d("Debug", "Frame_0010_52(),Error！" + e.getMessage());
        }
    }
    public Frame_0010_52(byte[] dataRecive){
        super(dataRecive);
    }
    @Override
    public String GetReturnData(){
        String result="";
        byte code=this._Data[0];
        // Lookup uses the signed first byte; a code absent from the table returns null.
        result=DIC_RESPONSE_CODE.get((int) code);
        return result;
    }
}
