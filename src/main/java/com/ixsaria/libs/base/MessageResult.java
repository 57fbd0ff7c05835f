package com.ixsaria.libs.base;

/**
 * 操作结果类型
 */

public class MessageResult {

}
