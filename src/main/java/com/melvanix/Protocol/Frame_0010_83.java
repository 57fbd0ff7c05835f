package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_83 extends BaseFrame {

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        	put(0x00, "0|Read the success");
        	put(0x01, "1|Module busy");
        	put(0x02, "2|Other errors");
    	}
    };
    public Frame_0010_83() { }
    public Frame_0010_83(String status) {
        try
        {
             this._CW = new ControlWord();
             this._CW._CW_8_11 = "0010";
             this._CW._CW_MID = (byte)0x83;
             ByteBuffer dataBuilder = ByteBuffer.allocate(256);
             dataBuilder.put(Byte.parseByte(status));
             // Only the single parsed byte is copied out of the 256-byte buffer, so a status of
             // "2" gives the payload {0x02}.
             this._Data = new byte[1];
             System.arraycopy(dataBuilder.array(), 0, _Data, 0, _Data.length);
             this._Data_Len = this._Data.length;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_83(),Error！" + ex.getMessage());
        }
    }
    @Override
    public String GetReturnData() {
        if (this._Data.length > 1)
        {
            return Helper_String.Bytes2String(this._Data);
        }
        else
        {
        	byte b = this._Data[0];
             // Codes 0 to 2 map to messages. Any other byte, including negative ones produced by
             // sign extension, gives null.
             return Frame_0010_83.DIC_RESPONSE_CODE.get((int) b);

        }
    }
}
