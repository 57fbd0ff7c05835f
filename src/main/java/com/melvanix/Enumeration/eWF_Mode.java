/*
 * Two modes, Specified coded 0 and Auto coded 1; GetNum returns the code, and toString returns it
 * as text.
 */
package com.melvanix.Enumeration;

public enum eWF_Mode {

	Specified(0x00), Auto(0x01);

    private int nCode;//声明私有变量
    private eWF_Mode(int _nCode) {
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
