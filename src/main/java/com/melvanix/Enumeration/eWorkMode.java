/*
 * Two work modes, Server coded 0 and Client coded 1, read through GetNum or as text through
 * toString.
 */
package com.melvanix.Enumeration;

public enum eWorkMode {
	
	Server(0), Client(1);

    private int nCode;//声明私有变量
    private eWorkMode(int _nCode) {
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
