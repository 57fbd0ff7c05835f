/*
 * Packs reader setting entries into a frame with _CW_8_11 "0010" and _CW_MID 0xE0, and maps the
 * one-byte reply to a status message. The string constructor turns text shaped like id,hex&id,hex
 * into a run of id bytes, each followed by its value bytes. The byte-array constructor passes its
 * bytes to the BaseFrame constructor.
 */
package com.melvanix.Protocol;

import android.util.Log;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// 保存读写器的配置参数到flash
/// </summary>
public class Frame_0010_E0 extends BaseFrame {

    /// <summary>
    /// 空构造函数
    /// </summary>
    public Frame_0010_E0() {
    }
    /// <summary>
    /// Response code {0:OK, 1:parameter not support, 2:IMJ parameter Error, 3:DNQ parameter Error, 4:ANT parameter Error, 5:ANT2 parameter Error, 6:Save failed}
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|OK");
        put(0x01, "1|Parameter not support");
        put(0x02, "2|IMJ parameter Error");
        put(0x03, "3|DNQ parameter Error");
        put(0x04, "4|ANT parameter Error");
        put(0x05, "5|ANT2 parameter Error");
        put(0x06,"6|Save failed");
    }};

    /// <summary>
    ///  配置读写器的配置参数
    /// </summary>
    /// <param name="eCmdVal">对于下的值</param>
    public Frame_0010_E0(String eCmdVal) {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte)0xE0;

            ByteBuffer buff0 = ByteBuffer.allocate(1 * 256);
            // The & is escaped because split takes a regex; each piece must hold a comma, or
            // temp[1] throws.
            String[] arrtemp=eCmdVal.split("\\&");
            for(int i=0;i<arrtemp.length;i++)
            {
                String[] temp= arrtemp[i].split(",");
                buff0.put(Byte.parseByte(temp[0]));
                buff0.put(Helper_String.hexStringToBytes(temp[1]));
            }

            _Data = new byte[buff0.position()];

            System.arraycopy(buff0.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        }
        catch (Exception ex)
        {
            // Errors are only logged, not rethrown, so a bad eCmdVal leaves _Data unassigned by
            // this constructor.
            Log.d("Debug", "Frame_0010_E0()," + "Error！" + ex.getMessage());
        }
    }

    /// <summary>
    /// 传进来的Frame获取Data
    /// </summary>

    public Frame_0010_E0(byte[] bt) {
        super(bt);
    }

    /// <summary>
    /// frame解析之后的内容返回
    /// </summary>
    public String GetReturnData()
    {
        byte code = _Data[0];
        return DIC_RESPONSE_CODE.get((int)code);
    }
}
