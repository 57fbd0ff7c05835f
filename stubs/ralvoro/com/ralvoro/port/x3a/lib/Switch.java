// Stand-in for the handheld's switch driver (com.ralvoro.port.x3a.lib.Switch): this machine has no such switches; each read gives -1.
package com.ralvoro.port.x3a.lib;

public class Switch {
    public static int connect(int id, boolean on) {
        return -1;
    }
}
