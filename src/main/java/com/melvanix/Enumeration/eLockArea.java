/*
 * Selects which memory area a lock acts on, coding DestroyPassword through userdata as 0 to 4;
 * toString gives the code, not the name.
 */
package com.melvanix.Enumeration;

/// <summary>
    /// 锁某区域
    /// </summary>
public enum eLockArea {
	
	DestroyPassword(0x00), AccessPassword(0x01), epc(0x02), tid(0x03), userdata(0x04);

    private int nCode;//声明私有变量
    private eLockArea(int _nCode) {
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
