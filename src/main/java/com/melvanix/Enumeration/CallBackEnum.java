/*
 * Maps each callback kind to a fixed int code, 0x00 to 0x02 and then GPIO at 0x09; toString and
 * GetNum both expose that code.
 */
package com.melvanix.Enumeration;

public enum CallBackEnum {
	Tag(0x00), TagOver(0x01), CommandRec(0x02),GPIO(0x09);
	
    private int nCode;  //声明私有变量
    private CallBackEnum(int _nCode) {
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
