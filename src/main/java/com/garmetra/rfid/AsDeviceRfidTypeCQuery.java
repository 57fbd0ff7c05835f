package com.garmetra.rfid;

public class AsDeviceRfidTypeCQuery {
	/**
	 * Each field holds the small code listed beside it, not the literal value.
	 */
	public int queryM;		// 0:M1, 1:M2, 2:M4, 3:M8
	public int queryDR;	// 0:DR0, 1:DR1
	public int trext;		// 0:long Pilot tone, 1:short Pilot tone
	public int target;		// 0:A, 1:B
	public int session;		// 0:S0, 1:S1, 2:S2, 3:S3
	public int slot_num;	// 0:1slot, 1:2slot, 2:4slot, 3:8slot, 4:16slot, 5:32slot, 6:64slot, 7:128slot
	public int sel;			// 0:ALL, 1:~SL, 2:SL
}
