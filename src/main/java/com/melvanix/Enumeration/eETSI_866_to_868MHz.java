/*
 * Gives five channel constants the codes 0 to 4 in declaration order; toString returns that code
 * as decimal text, not the constant name.
 */
package com.melvanix.Enumeration;

public enum eETSI_866_to_868MHz {

	_865_7f(0x00), _866_3f(0x01), _866_9f(0x02), _867_5f(0x03), _868_1f(0x04);

	
    private int nCode;  //声明私有变量
    private eETSI_866_to_868MHz(int _nCode) {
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
