/*
 * Keeps up to two readers, built lazily in synchronized getters as PsamReader(0) and
 * PsamReader(1); getPSAMInstance picks them by index 0 or 1 and returns null otherwise.
 */
package com.lanletix.psam;

import com.lorlanex.pda.psam.PsamReader;

public class PSAMReader {
	
	private static PSAM psam0;
	
	private static PSAM psam1 ;

	public static synchronized PSAM getPSAM() {
		if (psam0 == null) {
			psam0 = new PsamReader(0);
		}
		return psam0;
	}
	
	public static synchronized PSAM getPSAM2() {
		if (psam1 == null) {
			psam1 = new PsamReader(1);
		}
		return psam1;
	}
	
	public static PSAM getPSAMInstance(int index) {
		if (index == 0) {
			return getPSAM() ;
		} else if (1 == index) {
			return getPSAM2() ;
		} else {
			return null; 
		}
	}

}
