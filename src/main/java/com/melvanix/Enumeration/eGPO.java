/*
 * Numbers four outputs with one-based codes, so each code equals its suffix, _1 being 1, unlike
 * the zero-based eGPI.
 */
package com.melvanix.Enumeration;

public enum eGPO {

	_1(0x01), _2(0x02), _3(0x03), _4(0x04);

    private int nCode;  //声明私有变量
    private eGPO(int _nCode) {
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
