package com.ixsaria.libs.uhf.base;

/**
 * for Model Device (读写器)属性配置结构体
 */
public class DeviceSetting {
    /**
     * 0xFF as a signed byte is -1.
     */
    public static final byte DEFAULT_ADDRESS = (byte) 0xFF;

}
