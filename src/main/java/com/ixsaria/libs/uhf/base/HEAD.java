/*
 * Holds one constant byte, 0xA0, which as a signed Java byte is -96.
 */
package com.ixsaria.libs.uhf.base;

public class HEAD {
	public static final byte HEAD=(byte)0xA0;
}
