/*
 * Five channel constants coded 0 to 4 in declaration order, exposed as an int by GetNum and as
 * decimal text by toString.
 */
package com.melvanix.Enumeration;

public enum eRUS_866_to_867MHz {

	_866_6f(0x00), _866_8f(0x01), _867_0f(0x02), _867_2f(0x03), _867_4f(0x04);

    private int nCode;//声明私有变量
    private eRUS_866_to_867MHz(int _nCode) {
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
