/*
 * Converts ints and shorts to and from byte arrays, most significant byte first; CRC16 uses
 * short2Byte to emit its checksum.
 */
package com.melvanix.Helper;

public class Helper_Byte { 
	/** 
	 * 将int型转换成byte数组（4个字节），直接填充 
	 */  
	public static byte[] int2Byte(int n) {  
		byte[] b = new byte[4];
	    for(int i = 0; i < 4; i++){  
	        b[i] =(byte)( (n >> (8*(3 - i)) ) & 0xFF);
	    }
	    return b;   
	}  
	  
	/** 
	 * 将byte数组（4个字节）转换成int型，直接填充 
	 */  
	public static int byte2Int(byte[] b) {       
	    int iOutcome = 0;  
	    for(int i=0; i<b.length; i++){       
	        // Each byte lands at shift 24, 16, 8, 0 by position, so {0x12, 0x34, 0x56, 0x78} gives
	        // 0x12345678.
	        iOutcome += (b[i] & 0xFF) << (8 * (3 - i));    
	    }       
	    return iOutcome;     
	}  
	
	/**
	 * 将short类型转换为双字节数组 ，直接填充
	 */
	public static byte[] short2Byte(short n){
		byte[] b = new byte[2];
	    for(int i = 0; i < 2; i++){  
	        b[i] =(byte)( (n >> (8*(1 - i)) ) & 0xFF);
	    }
	    return b;  
	}
	
	/**
	 * 将双字节数组转换为short类型，直接填充
	 */
	public static short byte2Short(byte[] b) {       
	    short iOutcome = 0;  
	    for(int i=0; i<b.length; i++){       
	        // The compound += narrows back to short, so {0xFF, 0xFE} gives -2.
	        iOutcome += (b[i] & 0xFF) << (8 * (1 - i));    
	    }       
	    return iOutcome; 
	}

	public static long UnsignedValue(short v){
		// The short read as unsigned, so 0x1234 gives 0x1234 and (short) -1 gives 65535.
		return v & 0xFFFF;
	}
}
