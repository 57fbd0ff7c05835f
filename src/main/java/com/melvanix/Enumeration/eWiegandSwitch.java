/*
 * A switch with Close coded 0 and Open coded 1; toString gives 0 or 1 rather than the constant
 * name.
 */
package com.melvanix.Enumeration;

/// <summary>
    /// 韦根开关.
    /// </summary>
public enum eWiegandSwitch {
	
	Close(0), Open(1);

    private int nCode;//声明私有变量
    private eWiegandSwitch(int _nCode) {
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
