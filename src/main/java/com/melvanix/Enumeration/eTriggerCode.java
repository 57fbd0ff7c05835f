/*
 * Fifteen trigger codes, 0x00 to 0x0E. For the antenna-count constants, a name ending in _and_TID
 * has the odd code and the matching plain EPC name the even code just below it; for example, the
 * Four_Antenna pair is 0x04 and 0x05. The three Custom_Read constants take 0x0C to 0x0E.
 */
package com.melvanix.Enumeration;

/// <summary>
    /// 触发码（根据不同的参数所进行的特殊读取动作）
    /// </summary>
public enum eTriggerCode {

	Single_Antenna_read_EPC(0x00), Single_Antenna_read_EPC_and_TID(0x01), Double_Antenna_read_EPC(0x02), Double_Antenna_read_EPC_and_TID(0x03),
    Four_Antenna_read_EPC(0x04), Four_Antenna_read_EPC_and_TID(0x05), Eight_Antenna_read_EPC(0x06), Eight_Antenna_read_EPC_and_TID(0x07),
    Twelve_Antenna_read_EPC(0x08), Twelve_Antenna_read_EPC_and_TID(0x09), Twenty_four_Antenna_read_EPC(0x0A), Twenty_four_Antenna_read_EPC_and_TID(0x0B)
    , Custom_Read_0(0x0C), Custom_Read_1(0x0D), Custom_Read_2(0x0E);

    private int nCode;//声明私有变量
    private eTriggerCode(int _nCode) {
        this.nCode = _nCode;
    }
    @Override
    //覆写枚举简介方法,自定义返回值
    public String toString() {
        return String.valueOf(this.nCode);
    }
    public int GetNum() {
        return this.nCode;
    }

}
