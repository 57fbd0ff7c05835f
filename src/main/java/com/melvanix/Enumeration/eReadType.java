/*
 * Two read modes, Single coded 0 and Inventory coded 1; GetNum gives the int, and toString gives
 * its text.
 */
package com.melvanix.Enumeration;

public enum eReadType {

	Single(0x00), Inventory(0x01);

	
    private int nCode;//声明私有变量
    private eReadType(int _nCode) {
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
