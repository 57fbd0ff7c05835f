/*
 * The lock operations Unlock, Lock, PermanentUnlock and PermanentLock, coded 0 to 3; GetNum
 * returns the code, and toString returns its decimal text.
 */
package com.melvanix.Enumeration;

/// <summary>
    /// 锁某区域具体操作
    /// </summary>
public enum eLockType {
	
	Unlock(0x00), Lock(0x01), PermanentUnlock(0x02), PermanentLock(0x03);

    private int nCode;  //声明私有变量
    private eLockType(int _nCode) {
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
