/*
 * Two choices, end_of_the_EPC_data coded 0 and end_of_the_TID_data coded 1; GetNum and toString
 * both give the code, not the name.
 */
package com.melvanix.Enumeration;

public enum eWiegandDetails {
    end_of_the_EPC_data(0), end_of_the_TID_data(1);

    private int nCode;//声明私有变量
    private eWiegandDetails(int _nCode) {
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
