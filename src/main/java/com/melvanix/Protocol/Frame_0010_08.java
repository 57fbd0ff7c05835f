/*
 * Turns a response payload into text: the first byte becomes an unsigned decimal code, then a "|"
 * and a walk over the remaining bytes that emits "&"-joined entries. The constructor sets only the
 * control word and a zero data length, and GetReturnData reads _Data as it is filled in elsewhere.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/// <summary>
/// MID=08
/// </summary>
public class Frame_0010_08 extends BaseFrame {
    public Frame_0010_08() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x08;

            _Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_08(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        String s = "";


        if (this._Data.length >= 1) {
            s += String.valueOf(Integer.valueOf(Byte.toString(this._Data[0]) + "") & 0xFF);
        }

        if (this._Data.length > 1) {
            int len1 = 1;
            /// <summary>
            /// Result: code|entry&entry...
            /// An entry is "25," followed by two hex bytes, or "type,b-b-..."
            /// where the byte count follows the type as a big-endian U16.
            /// </summary>
            s += "|";
            for (int i = len1; i < this._Data.length; i++) {
                // When fewer than three bytes are left from i, the walk ends and the short tail is
                // dropped; with only 2 or 3 payload bytes the result is "code|".
                if (i + 2 >= this._Data.length) {
                    break;
                }
                if (Byte.toString(this._Data[i]).equals("25")) {
                    s += "25," + Helper_String.PrintHexString(this._Data[i + 1]) + Helper_String.PrintHexString(this._Data[i += 2]) + "&";
                } else {
                    s += this._Data[i] + ",";
                    // Example {0,1,0,2,5,6}: type 1, length 2, values "5-6", giving "0|1,5-6".
                    // Values are printed as signed bytes.
                    int len = ReverseBytesToU16(this._Data, i + 1) & 0xFFFF;
                    i += 3;
                    len = Math.min(len, this._Data.length - i);
                    int j;
                    for (j = 0; j < len; j++) {
                        s += this._Data[i + j] + "-";
                    }
                    // Stepping back leaves i on the last value, or on the last length byte when
                    // len is 0, so the loop's i++ reaches the next entry.
                    j--;
                    i += j;
                    s = Helper_String.trimEnd(s, '-') + "&";
                }
            }
            s = Helper_String.trimEnd(s, '&');
        }


        return s;
    }

    public static short ReverseBytesToU16(byte bytes[], int startIndex) {
        int i;
        try {
            byte []bt=new byte[2];
            System.arraycopy(bytes, startIndex,bt,0,2);
            i= (ByteArrayToInt1(bt));
        } catch (Exception ex) {
            throw new RuntimeException("网络字节序转换成U16异常！");
        }

        // Callers mask the result with 0xFFFF, because the short cast makes values above 0x7FFF
        // negative.
        return (short) i;
    }

    public static int ByteArrayToInt1(byte[] b) {
        return   b[1] & 0xFF |
                (b[0] & 0xFF) << 8;
    }
}
