/*
 * Builds and parses frames for group "0010", id 0x50. The text constructor always writes two
 * leading bytes from the first two bar-separated parts. When a third part is present, it reads
 * "&"-separated "id,hex" entries and writes each as its id byte followed by its data; only id 1
 * gets a two-byte length inserted before its data. Received payloads go to BaseFrame, and
 * GetReturnData maps the first byte to a status text.
 */
package com.lorlanex.pda.rfid.cl06x.protocol;

import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;

import android.util.Log;

import com.melvanix.Helper.Helper_Protocol;
import com.util.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_50  extends BaseFrame{
    public static HashMap<Integer, String> DIC_RESPONSE_CODE=new HashMap<Integer,String>(){
        {
            put(0,"0|OK");
            put(1,"1|The antenna pore parameter error");
            put(2,"2|Select read parameter error");
            put(3,"3|TID read parameter error");
            put(4,"4|Userdata read parameter error");
            put(5,"5|Other parameter error");
        }
    };
    public Frame_0010_50(){
        super();
    }
    public Frame_0010_50(String param){
        try{
            _CW=new ControlWord();
            _CW._CW_8_11="0010";
            _CW._CW_MID=0x50;
            ByteBuffer bf=ByteBuffer.allocate(256);
            int dataLen=0;
            String[] arrParams=param.split("\\|");
            // The first two parts are read without a length check, so text with fewer than two
            // parts throws, is caught, and leaves _Data unassigned.
            bf.put(Byte.parseByte(arrParams[0]));
            bf.put(Byte.parseByte(arrParams[1]));
            dataLen=dataLen+2;
            if(arrParams.length==3){
                String optionParam=arrParams[2];
                String[] arrOParam=optionParam.split("\\&");
                for(String oParam:arrOParam){
                    String[] arrIdAndData=oParam.split(",");
                    // Only the exact text "1" takes this branch, so "01" goes to the other branch
                    // and is written without a length.
                    if(arrIdAndData[0].equals("1")){
                        bf.put(Byte.parseByte(arrIdAndData[0]));
                        dataLen=dataLen+1;
                        // parameter 1 is prefixed with its byte length
                        arrIdAndData[1]=Helper_String.PrintHexString(Helper_Protocol.ReverseIntToU16Bytes(arrIdAndData[1].length()/2)).concat(arrIdAndData[1]);
                        // Worked case: "0|1|1,A1B2&2,05" writes 00 01, then 01, the two length
                        // bytes for 2, A1 B2, then 02 05, so dataLen = 2 + 5 + 2 = 9.
                        byte[]  arrParamData=Helper_String.hexStringToBytes(arrIdAndData[1]);
                        bf.put(arrParamData);
                        dataLen+=arrParamData.length;
                    }
                    else{
                        // Any other id is passed through with its data as given; the id text must
                        // still fit Byte.parseByte.
                        bf.put(Byte.parseByte(arrIdAndData[0]));
                        dataLen=dataLen+1;
                        byte[]  arrParamData=Helper_String.hexStringToBytes(arrIdAndData[1]);
                        bf.put(arrParamData);
                        dataLen+=arrParamData.length;
                    }
                }
            }
            this._Data=new byte[dataLen];
            System.arraycopy(bf.array(),0,this._Data,0,this._Data.length);
            Helper_String.PrintHexString(this._Data);
            this._Data_Len=this._Data.length;
            }
        catch (Exception e){
            Log.d("Debug", "Frame_0010_50(),Error！" + e.getMessage());
        }

    }

    public Frame_0010_50(byte[] dataRecive){
        super(dataRecive);
    }

    @Override
    public String GetReturnData(){
        String result="";
        byte code=this._Data[0];
        // The signed byte is widened unchanged, so a status of 0x80 or above looks up a negative
        // key, and any code without an entry yields null.
        result=DIC_RESPONSE_CODE.get((int) code);
        return result;
    }
}
