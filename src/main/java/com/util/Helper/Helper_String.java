/*
 * Static string helpers. Most turn bytes into uppercase two-digit hex text and parse such text
 * back into bytes. Others pad, insert into and strip characters from strings.
 */
package com.util.Helper;

public class Helper_String {
	public static String Bytes2String(byte[] bytes) {
		String str = "";
		return Bytes2String(bytes, str);
	}
	
	public static String Bytes2String(byte[] bytes, int offset, int length) {
		String str = "";
		return Bytes2String(bytes, offset, length, str);
	}
	
	/**
	 * Returns null for a null array, a negative offset, a length of zero or less, or a range past
	 * the array end. The separator follows every byte, including the last: {0x0A, 0xFF} with " "
	 * gives "0A FF ".
	 */
	public static String Bytes2String(byte[] bytes, int offset, int length, String Separator) {
		if (bytes == null || offset < 0 || 0 >= length || offset + length > bytes.length)
		{
			return null;
		}
		
		int tempi; 
		String tempstr; 
		StringBuffer hex = new StringBuffer();

		
       for(int i=0 ; i<length ;i++)
       {
    	   // Masking with 255 maps the signed byte to 0..255, so -1 becomes "ff" rather than
    	   // "ffffffff".
    	   tempi=bytes[i+offset]&255; 
    	   tempstr=Integer.toHexString(tempi);  
    	   
   	       if((tempstr.length())==1)tempstr="0"+tempstr; 
   	         
   	       hex.append(""+tempstr.toUpperCase());
   	       if (Separator != null)
   	       {
   	    	   hex.append(Separator);
   	       }
       }
       
       return hex.toString();
	}
	
	public static String Bytes2String(byte[] bytes, String Separator) {
		return bytes == null ? null : Bytes2String(bytes, 0, bytes.length, Separator);
	}
	
	/**
	 * Prepends one character at a time until the width is reached; strings already that wide are
	 * returned unchanged. Example: "7", 3, '0' gives "007".
	 */
	public static String PadLeft(String str, int width, char PaddedChar) {
		if (str.length() < width)
		{
			int calc = width - str.length();
			for (int i = 0; i < calc; i++)
			{
				str = PaddedChar + str;
			}
		}

		return str;
	}
	
	public static String PadRight(String str, int width, char PaddedChar) {
		if (str.length() < width)
		{
			int calc = width - str.length();
			for (int i = 0; i < calc; i++)
			{
				str += PaddedChar;
			}
		}

		return str;
	}
	
	/**
	 * Formats one byte as two uppercase hex digits.
	 */
	public static String PrintHexString(byte b)
	{  
	    String hex = "";  
	    try {
	    hex = Integer.toHexString(b & 0xFF); 
	    if(hex.length() == 1)
	    {  
	        hex = '0' + hex;  
	    } 
	    
	    hex = hex.toUpperCase();
	    } catch (Exception e) {
		}
	    return hex;  
	}
	/**
	 * Concatenates two-digit uppercase hex with no separator; a null array throws.
	 */
	public static String PrintHexString(byte[] b)
	{  
		StringBuilder sb = new StringBuilder("");
		for(int i=0; i < b.length; i++)
		{  
		    String hex = Integer.toHexString(b[i] & 0xFF);  
		    if(hex.length() == 1)
		    {  
		        hex = '0' + hex;  
		    }  
		    sb.append("" + hex.toUpperCase());  
		}  
		
		return sb.toString();
	}
	
	/**
	 * Characters outside 0-9 and A-F map to -1.
	 */
	private static byte charToByte(char c) {
	    return (byte) "0123456789ABCDEF".indexOf(c);
	}
	
	/**
	 * Each pair of characters becomes one byte, with the first as the high nibble. The halved
	 * length rounds down, so an odd trailing character is ignored: "1a2" becomes "1A2", which
	 * gives {0x1A}.
	 */
	public static byte[] hexStringToBytes(String hexString) {
	    if (hexString == null || hexString.equals("")) {
	       return null;
	    }
	    hexString = hexString.toUpperCase();
	    int length = hexString.length() / 2;
	    char[] hexChars = hexString.toCharArray();
	    byte[] d = new byte[length];
	    for (int i = 0; i < length; i++) {
	       int pos = i * 2;
	       d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
	    }
	    return d;
	}
	
	/**
	 * pos must lie between 0 and src.length(), or substring throws.
	 */
	public static  String insert(String src, char c, int pos) {
   	 	return src.substring(0, pos) + c + src.substring(pos, src.length());
	}
	
	public static  String insert(String src, String c, int pos) {
   	 	return src.substring(0, pos) + c + src.substring(pos, src.length());
	}
	
	/**
	 * Removes every occurrence of ch; null input returns null.
	 */
	public static String remove(String base, char ch) {
		  if(base == null) {
		    return null;
		  }
		  StringBuffer sb = new StringBuffer();
		  for(int i = 0; i < base.length(); i ++) {
		    char tmp = base.charAt(i);
		    if( tmp != ch) {
		      sb.append(tmp);
		    }
		  }
		  return sb.toString();
	}
}
