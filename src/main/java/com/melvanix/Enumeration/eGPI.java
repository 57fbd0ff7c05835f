/*
 * Numbers four inputs with zero-based codes, _1 being 0 and _4 being 3, unlike eGPO, whose codes
 * start at 1.
 */
package com.melvanix.Enumeration;

public enum eGPI {

	_1(0x00), _2(0x01), _3(0x02), _4(0x03);

    private int nCode;  //声明私有变量
    private eGPI(int _nCode) {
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
