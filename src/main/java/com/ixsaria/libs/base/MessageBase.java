package com.ixsaria.libs.base;

/**
 * 实时接收消息的类型
 */

public class MessageBase {

}
