/*
 * Returns null for every channel name, and pause and goon do nothing.
 */
package com.lorlanex.stub;

import com.port.Link;
import com.port.LinkManager;

public class StubLinkManager extends LinkManager
{
	@Override
    public Link getLink(String name)
	{
		return null;
	}

	@Override
	public void pause() {		
	}

	@Override
	public void goon() {		
	}
}
