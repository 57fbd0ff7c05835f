/*
 * Start conditions coded from OFF at 0 through Any_edge at 5. eTriggerStop uses the same codes for
 * the same names and adds Delay at 6, but the two types cannot be swapped.
 */
package com.melvanix.Enumeration;

/// <summary>
    /// 触发开始喚醒指令时间设定（从哪一个状态开始启动发送唤醒码）
    /// </summary>
public enum eTriggerStart {

	OFF(0x00), Low_level(0x01), High_level(0x02), Rising_edge(0x03),Falling_edge(0x04), Any_edge(0x05);

    private int nCode;//声明私有变量
    private eTriggerStart(int _nCode) {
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
