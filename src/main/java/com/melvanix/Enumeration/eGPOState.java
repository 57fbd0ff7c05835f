/*
 * Two-level output state: Low has code 0 and _High code 1, both returned by GetNum and, as text,
 * by toString.
 */
package com.melvanix.Enumeration;

public enum eGPOState {

	Low(0x00), _High(0x01);

	
    private int nCode;  //声明私有变量
    private eGPOState(int _nCode) {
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
