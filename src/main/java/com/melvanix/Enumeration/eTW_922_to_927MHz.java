/*
 * Twenty-three channel constants coded 0x00 to 0x16 strictly in declaration order, so a constant's
 * code is its position; for example, _924_25f, the ninth constant, is 0x08.
 */
package com.melvanix.Enumeration;

public enum eTW_922_to_927MHz {
	
	_922_25f(0x00), _922_50f(0x01), _922_75f(0x02), _922_00f(0x03),
    _923_25f(0x04), _923_50f(0x05), _923_75f(0x06), _923_00f(0x07),
    _924_25f(0x08), _924_50f(0x09), _924_75f(0x0A), _924_00f(0x0B),
    _925_25f(0x0C), _925_50f(0x0D), _925_75f(0x0E), _925_00f(0x0F),
    _926_25f(0x10), _926_50f(0x11), _926_75f(0x12), _926_00f(0x13),
    _927_25f(0x14), _927_50f(0x15), _927_75f(0x16);

    private int nCode;//声明私有变量
    private eTW_922_to_927MHz(int _nCode) {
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
