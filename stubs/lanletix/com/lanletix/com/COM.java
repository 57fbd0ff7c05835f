// Stand-in for the vendor SDK's com.lanletix.com.COM: the serial port interface that the handheld's port drivers implement.
package com.lanletix.com;

public abstract class COM {
}
