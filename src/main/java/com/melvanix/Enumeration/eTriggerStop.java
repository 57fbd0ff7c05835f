/*
 * Stop conditions coded 0 to 5 like eTriggerStart, plus Delay at 6; GetNum gives the code, and
 * toString gives its decimal text, not the constant name.
 */
package com.melvanix.Enumeration;

/// <summary>
    /// 触发停止读取条件设定（何时停止自动发送指令）
    /// </summary>
public enum eTriggerStop {

	OFF(0x00), Low_level(0x01), High_level(0x02), Rising_edge(0x03), Falling_edge(0x04), Any_edge(0x05), Delay(0x06);

    private int nCode;//声明私有变量
    private eTriggerStop(int _nCode) {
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
