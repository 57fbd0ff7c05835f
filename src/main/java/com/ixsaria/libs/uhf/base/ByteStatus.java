/*
 * Declares three private byte status constants, SUCCESS_LOCK 0, FAIL_LOCK -1 and LOCK -2.
 */
package com.ixsaria.libs.uhf.base;

public class ByteStatus {

    private static final byte SUCCESS_LOCK = 0;

    private static final byte FAIL_LOCK = -1;

    private static final byte LOCK = -2;


}
