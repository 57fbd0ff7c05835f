// Stand-in for the vendor port library's com.port.LinkManager: hands out a Link by device name.
package com.port;

public abstract class LinkManager {
    public abstract Link getLink(String name);

    public abstract void pause();

    public abstract void goon();
}
