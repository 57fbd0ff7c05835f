// Stand-in for the Chainway (rscja) device SDK (not available): told of tags found by the radar location.
package com.rscja.deviceapi.interfaces;

public interface IUHFRadarLocationCallback {
}
