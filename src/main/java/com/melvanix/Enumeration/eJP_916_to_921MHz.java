/*
 * Four channel constants coded 0 to 3 in declaration order; GetNum gives the int, and toString
 * gives the same value as text.
 */
package com.melvanix.Enumeration;

public enum eJP_916_to_921MHz {

	_916_8f(0x00), _918_0f(0x01), _919_2f(0x02), _920_4f(0x03);

	
    private int nCode;  //声明私有变量
    private eJP_916_to_921MHz(int _nCode) {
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
