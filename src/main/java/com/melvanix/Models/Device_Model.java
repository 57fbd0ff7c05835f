/*
 * Parses the reader information text a device reports into public string fields, one per
 * recognised key. The text must be wrapped in ^ and $. Its inner part is upper-cased, split on
 * commas into entries, and each entry is split on colons into a key and a value. Fields whose key
 * does not appear keep their empty-string defaults.
 */
package com.melvanix.Models;

import com.melvanix.Helper.Helper_String;

/**
 * 读写器信息实体类
 * */
public class Device_Model {
    public Device_Model() {

    }


    public Device_Model(String paramString) {
        // Input that does not start with ^ and end with $ leaves every field empty, and a null
        // argument throws NullPointerException here.
        if (paramString.startsWith("^") && paramString.endsWith("$")) {

            String[] devices = Helper_String.trimEnd(Helper_String.trimStart(paramString, '^'), '$').toUpperCase().split(",");

            for (String item : devices) {
                // An entry with no colon, or with more than one colon (such as a value that itself
                // holds ':'), does not split into exactly two parts and is skipped. Unknown keys
                // are ignored, and a repeated key keeps its last value.
                String[] propertyPairs = item.trim().split(":");
                if (propertyPairs.length == 2) {
                    if (propertyPairs[0].equals("RFID_READER_INFORMATION"))
                        _DeviceType = propertyPairs[1];
                    if (propertyPairs[0].equals("IP"))
                        _IP = propertyPairs[1];
                    if (propertyPairs[0].equals("MASK"))
                        _Mask = propertyPairs[1];
                    if (propertyPairs[0].equals("GATEWAY"))
                        _Gateway = propertyPairs[1];
                    if (propertyPairs[0].equals("MAC"))
                        _MAC = propertyPairs[1].replace("-", ":");
                    if (propertyPairs[0].equals("PORT"))
                        _ServerPort = propertyPairs[1];
                    if (propertyPairs[0].equals("HOST_SERVER_IP"))
                        _RemoteIP = propertyPairs[1];
                    if (propertyPairs[0].equals("HOST_SERVER_PORT"))
                        _RemotePort = propertyPairs[1];
                    if (propertyPairs[0].equals("MODE"))
                        _WorkingMode = propertyPairs[1];
                    if (propertyPairs[0].equals("NET_STATE"))
                        _ConnectMode = propertyPairs[1];
                    if (propertyPairs[0].equals("DHCP_SW"))
                        _DHCP = propertyPairs[1];
                }

            }
        }
    }


    /**
     * MAC地址
     */
    public String _MAC = "";
    /**
     * IP地址
     */
    public String _IP = "";
    /**
     * 本机端口号
     */
    public String _ServerPort = "";
    /**
     * 目的IP
     */
    public String _RemoteIP = "";
    /**
     * 目的端口号
     */
    public String _RemotePort = "";
    /**
     * 工作模式
     * */
    public String _WorkingMode = "";
    /**
     * 连接模式
     * */
    public String _ConnectMode = "";
    /**
     * 读写器类型
     * */
    public String _DeviceType = "";
    /**
     * DHCP
     * */
    public String _DHCP = "";
    /**
     * 子网掩码
     * */
    public String _Mask = "";
    /**
     * 网关
     * */
    public String _Gateway = "";


    @Override
    public String toString()
    {
        return "MAC: "+_MAC+"IP："+_IP;
    }
}
