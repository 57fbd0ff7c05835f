/*
 * Builds the _CW_MID 0x0F frame with no request data; GetReturnData adds nothing and returns
 * whatever BaseFrame.GetReturnData produces.
 */
package com.melvanix.Protocol;

public class Frame_0001_0F extends BaseFrame {

    /// <summary>
    /// 构造函数
    /// </summary>
    public Frame_0001_0F() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x0F;
            // _Data_Len is set to 0 while this constructor leaves _Data unassigned.
            _Data_Len = 0;
        } catch (RuntimeException ep) {
            throw new RuntimeException("Frame_0001_0F(),Error！" + ep.getMessage());
        }
    }

    /// <summary>
    /// 获取返回数据
    /// </summary>
    @Override
    public String GetReturnData() {
        return super.GetReturnData();
    }

};
