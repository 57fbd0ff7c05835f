/*
 * Maps five baud rates to the index codes 0 to 4; GetNum yields the index, not the rate, so
 * _115200bps gives 2.
 */
package com.melvanix.Enumeration;

public enum eBaudrate {

	_9600bps(0x00),_19200bps(0x01),_115200bps(0x02),_230400bps(0x03),_460800bps(0x04);

    private int nCode;  //声明私有变量
    private eBaudrate(int _nCode) {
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
