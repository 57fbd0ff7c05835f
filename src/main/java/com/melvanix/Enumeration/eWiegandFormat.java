/*
 * Wiegand formats coded by position rather than by the number in their names, so Wiegand26 is 0,
 * Wiegand34 is 1 and Wiegand66 is 2, as GetNum and toString report.
 */
package com.melvanix.Enumeration;

/// <summary>
    /// 韦根格式
    /// </summary>
public enum eWiegandFormat {
    Wiegand26(0), Wiegand34(1), Wiegand66(2);

    private int nCode;//声明私有变量
    private eWiegandFormat(int _nCode) {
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
