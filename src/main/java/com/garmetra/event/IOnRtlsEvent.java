package com.garmetra.event;

/**
 * @interface IOnRtlsEvent
 * @brief RTLS pos, cal data listner (help getting tag data, calibration data)
 */
public interface IOnRtlsEvent
{
	/**
	 * All three values arrive as strings; type tells which kind of event this is.
	 */
	public void onRtlsEvent(String type, String tag_pc, String tag_epc);
}
