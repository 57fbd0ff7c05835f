/*
 * Lock modes with the codes 0x00 to 0x03 for the four access levels, then a gap before the three
 * Safemode constants at 0x11 to 0x13.
 */
package com.melvanix.Enumeration;

public enum eLockTypeGB {


	Readable_Writable(0x00), ReadOnly(0x01), WriteOnly(0x02), Unreadable_Unwritable(0x03),
			Safemode_0x11(0x11), Safemode_0x12(0x12), Safemode_0x13(0x13);

	private int nCode;//声明私有变量
	private eLockTypeGB(int _nCode) {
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
