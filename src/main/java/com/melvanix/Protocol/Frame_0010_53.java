/*
 * Builds the outgoing frame with _CW_8_11 "0010" and _CW_MID 0x53 from a pipe-separated string,
 * and turns the first byte of a reply into text. The constructor parses a leading decimal byte and
 * may then encode tagged parameters from the second field. GetReturnData looks that first byte up
 * in DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Frame_0010_53 extends BaseFrame {
	// 响应代码
	public static HashMap<Byte,String> DIC_RESPONSE_CODE=new HashMap<Byte,String>();

	static
	{
	    DIC_RESPONSE_CODE.put((byte)0x00, "0|OK");
	    DIC_RESPONSE_CODE.put((byte)0x01, "1|The antenna pore parameter error");
	    DIC_RESPONSE_CODE.put((byte)0x02, "2|Select read parameter error");
	    DIC_RESPONSE_CODE.put((byte)0x03, "3|CRC check error");
	    DIC_RESPONSE_CODE.put((byte)0x04, "4|Power shortage");
	    DIC_RESPONSE_CODE.put((byte)0x05, "5|Kill password error");
	    DIC_RESPONSE_CODE.put((byte)0x06, "6|Insufficient permissions");
	    DIC_RESPONSE_CODE.put((byte)0x07, "7|Authentication failed");
	    DIC_RESPONSE_CODE.put((byte)0x08, "8|Other tag error");
	    DIC_RESPONSE_CODE.put((byte)0x09, "9|Tag lost");
	    DIC_RESPONSE_CODE.put((byte)0x0A, "10|Instruction error");
	}

    public Frame_0010_53() { }
    public Frame_0010_53(String Param_UserData) {
         this._CW = new ControlWord();
         _CW._CW_8_11 = "0010";
         _CW._CW_MID = (byte)0x53;
         ArrayList<Byte> _Data = new ArrayList<Byte>();
         // A limit of -1 keeps a trailing empty field, so "5|" gives two fields and enters the
         // optional branch.
         String[] arr=Param_UserData.split("[|]",-1);
         if(arr.length>=1)
         {
	        // arr[0] must be a signed decimal byte. An empty string or a value outside -128..127
	        // throws NumberFormatException, and this constructor does not catch it.
	        byte tempByte= Byte.parseByte(arr[0]);
            _Data.add(tempByte);
         }
         // Only exactly two fields reach this branch. With three or more fields, everything after
         // the first is dropped.
         if(arr.length==2)
         {
        	// 可选参数: 0x01 带U16长度前缀, 0x02 直接附加数据
        	Map<Byte, byte[]> tempMap = GetOptionalParam(arr[1]);
            // Entries are written in the returned map's iteration order. Key 0x01 becomes tag
            // 0x01, then the bytes GetReverseU16 makes from the value length, then the value. Key
            // 0x02 becomes tag 0x02 followed directly by the value. Any other key adds nothing.
            for (Map.Entry<Byte, byte[]> tmpitem : tempMap.entrySet())
            {
            	tmpitem.getKey();
            	if(tmpitem.getKey() == 0x01)
            	{
                    _Data.add((byte)0x01);
	                short tmplen= (short) tmpitem.getValue().length;
	                byte[] tmpbt=Helper_String.GetReverseU16(tmplen);
                    _Data.addAll( Helper_String.BytesToArraylist(tmpbt));
                    _Data.addAll( Helper_String.BytesToArraylist(tmpitem.getValue()));
            	}
            	else if(tmpitem.getKey() == 0x02)
            	{
                    _Data.add((byte)0x02);
	                byte[] tmpbt=tmpitem.getValue();
	                _Data.addAll( Helper_String.BytesToArraylist(tmpbt));
            	}
            }
          }
         this._Data =Helper_String.ArraylisttoBytes(_Data);
         this._Data_Len = this._Data.length;
    }
    @Override
    public String GetReturnData(){
        // Returns null when the first byte is not 0x00 to 0x0A, and throws if _Data is empty.
        return DIC_RESPONSE_CODE.get(this._Data[0]);
    }
}
