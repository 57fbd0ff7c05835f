/*
 * Nine channel constants with the codes 0x00 to 0x08 in declaration order; toString returns the
 * code in decimal, so _925_125f prints as 8.
 */
package com.melvanix.Enumeration;

public enum eID_923_to_925MHz {

	
	_923_125f(0x00), _923_375f(0x01), _923_625f(0x02), _923_875f(0x03), _924_125f(0x04), _924_375f(0x05),
    _924_625f(0x06), _924_875f(0x07), _925_125f(0x08);

    private int nCode;  //声明私有变量
    private eID_923_to_925MHz(int _nCode) {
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
