/*
 * Builds and parses frames for group "0010", id 0x53. The text form is one required value, sent as
 * a single byte, and an optional second part that the inherited GetOptionalParam splits into
 * id-to-bytes entries. Only id 1 is written, as id, two-byte length and data; other ids are
 * dropped. Received payloads go to BaseFrame, and GetReturnData maps the first byte to a status
 * text.
 */
package com.lorlanex.pda.rfid.cl06x.protocol;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;

import android.util.Log;

import com.melvanix.Helper.Helper_Protocol;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Frame_0010_53  extends BaseFrame {
    public static HashMap<Integer, String> DIC_RESPONSE_CODE=new HashMap<Integer,String>(){
        {
            put(0,"0|OK");
            put(1,"1|The antenna pore parameter error");
            put(2,"2|Select read parameter error");
            put(3,"3|CRC check error");
            put(4,"4|Power shortage");
            put(5,"5|Kill password error");
            put(6,"6|Insufficient permissions");
            put(7,"7|Authentication failed");
            put(8,"8|Other tag error");
            put(9,"9|Tag lost");
            put(10,"10|Instruction error");
        }
    };
    public Frame_0010_53(){
        super();
    }
    public Frame_0010_53(String param){
        try{
            _CW=new ControlWord();
            _CW._CW_8_11="0010";
            _CW._CW_MID=0x53;
            ByteBuffer bf=ByteBuffer.allocate(256);
            int dataLen=0;
            String[] arrParams=param.split("\\|");
            // split returns at least one element for any non-null text, so this test always
            // passes; an empty text makes parseInt throw, and the catch logs it.
            if(arrParams.length>=1){
                bf.put((byte)Integer.parseInt(arrParams[0]));
                dataLen+=1;
            }
            // The optional section is read only with exactly two parts, so "2|x|y" writes just the
            // first byte.
            if(arrParams.length==2){
                String optionParam=arrParams[1];
                HashMap<Byte,byte[]> _dicOptionalData=GetOptionalParam(optionParam);
                Iterator<Map.Entry<Byte,byte[]>> iter=_dicOptionalData.entrySet().iterator();
                while (iter.hasNext()){
                    Map.Entry<Byte,byte[]> entry=iter.next();
                    byte paramsId=entry.getKey();
                    int paramsType=0x00FF&paramsId;
                    byte[] arrParamInput=entry.getValue();
                    // Ids other than 1 match no case and add nothing.
                    switch (paramsType){
                        case 0x01:{
                            bf.put((byte)0x01);
                            bf.put(Helper_Protocol.ReverseIntToU16Bytes(arrParamInput.length));
                            // Worked case: one value plus an id-1 entry of four bytes gives 1 + 3
                            // + 4 = 8 bytes.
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
            Log.d("Debug", "Frame_0010_53(),Error！" + e.getMessage());
        }
    }
    public Frame_0010_53(byte[] dataRecive){
        super(dataRecive);
    }
    @Override
    public String GetReturnData(){
        String result="";
        byte code=this._Data[0];
        // The status is looked up as a signed byte, so codes outside 0..10 return null.
        result=DIC_RESPONSE_CODE.get((int) code);
        return result;
    }
}
