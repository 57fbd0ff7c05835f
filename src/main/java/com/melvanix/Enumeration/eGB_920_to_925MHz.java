/*
 * Sixteen channel constants with the codes 0 to 15 in declaration order, read through GetNum or
 * toString. These codes overlap those of eGB_840_to_845MHz, so the enum type, not the number,
 * tells which list a code belongs to.
 */
package com.melvanix.Enumeration;

public enum eGB_920_to_925MHz {

	_920_625f(0), _920_875f(1), _921_125f(2), _921_375f(3), _921_625f(4), _921_875f(5),
    _922_125f(6), _922_375f(7), _922_625f(8), _922_875f(9), _923_125f(10), _923_375f(11),
    _923_625f(12), _923_875f(13), _924_125f(14), _924_375f(15);
	
    private int nCode;  //声明私有变量
    private eGB_920_to_925MHz(int _nCode) {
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
