// Stand-in for the Chainway (rscja) device SDK (not available): told of a located tag's signal.
package com.rscja.deviceapi.interfaces;

public interface IUHFLocationCallback {
}
