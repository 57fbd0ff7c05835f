/*
 * Numbers antennas 1 to 24 with single-bit codes, 1 << (n - 1), so the codes can be OR-ed into one
 * mask; for example, _1 combined with _3 gives 0x05, and _24 is the top bit, 0x800000.
 */
package com.melvanix.Enumeration;

public enum eAntennaNo {
	
	_1(0x01), _2(0x02), _3(0x04), _4(0x08),
    _5(0x10), _6(0x20), _7(0x40), _8(0x80),
    _9(0x100), _10(0x200), _11(0x400), _12(0x800),
    _13(0x1000), _14(0x2000), _15(0x4000), _16(0x8000),
    _17(0x10000), _18(0x20000), _19(0x40000), _20(0x80000),
    _21(0x100000), _22(0x200000), _23(0x400000), _24(0x800000);

	
    private int nCode;  //声明私有变量
    private eAntennaNo(int _nCode) {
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
