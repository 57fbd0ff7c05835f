/*
 * Gives sixteen channel constants the codes 0 to 15 in declaration order. toString prints the
 * code, so use name() to get the constant name; valueOf still expects the name.
 */
package com.melvanix.Enumeration;

public enum eGB_840_to_845MHz {

	_840_625f(0), _840_875f(1), _841_125f(2), _841_375f(3), _841_625f(4), _841_875f(5),
    _842_125f(6), _842_375f(7), _842_625f(8), _842_875f(9), _843_125f(10), _843_375f(11),
    _843_625f(12), _843_875f(13), _844_125f(14), _844_375f(15);
	
    private int nCode;  //声明私有变量
    private eGB_840_to_845MHz(int _nCode) {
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
