// Stand-in for the vendor SDK's com.util.Lock: the monitor a decode waits on.
package com.util;

public class Lock {
}
