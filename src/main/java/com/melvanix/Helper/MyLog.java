/*
 * Prints messages to standard output only while the shared static IsDebug flag is set, which it is
 * by default.
 */
package com.melvanix.Helper;

public class MyLog {

	public static boolean IsDebug = true;

	public static void P(String content) {
		if (IsDebug) {
			System.out.println(content);
		}
	}

	// the tag is not printed
	public static void P(String tag, String content) {
		if (IsDebug) {
			System.out.println(content);
		}
	}

}
