/*
 * Converts between tag codes and readable text by encoding characters as hex and decoding hex
 * pairs back into characters. convertEPC picks one of three outcomes: a hex-decoded value, the
 * last twelve digits of a numeric code, or a twelve-character printable code. It uses isHex and
 * isAscii to decide. EpcFromToken goes the other way and builds a 24-character value.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.util.Log;

public class TagConversion {
	
	/**
	 * A token of exactly 24 characters is kept after trimming and uppercasing; any other length is
	 * hex-encoded, then left-padded with "20". Example: "12" becomes "3132", then
	 * "202020202020202020203132". Results longer than 24 stay unpadded.
	 */
	public static String EpcFromToken(String token){
		token = StringUtils.trimUpper(org.apache.commons.lang3.StringUtils.trimToEmpty(token));
		if (token.length() != 24) {
			token = convertStringToHex(token);
		}
		token = StringUtils.padLeft(token, "20", 24);
		return token;
	}
	
	public static String convertStringToHex(String str) {
		char[] chars = str.toCharArray();
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < chars.length; i++) {
			// No zero padding is added, so character codes below 16 yield a single lowercase
			// digit.
			hex.append(Integer.toHexString((int) chars[i]));
		}
		return hex.toString();
	}
	
	/**
	 * Any decoded character outside letters, digits and space empties the result. An odd length or
	 * a non-hex pair throws inside the loop; the exception is logged and the text decoded so far
	 * is returned.
	 */
	public static String convertEpcAsc(String epc) {
		StringBuilder val = new StringBuilder();
        try {
            for( int i = 0; i < epc.length(); i+=2 ) {
                String str = epc.substring(i, i+2);
                char ch    = (char)Integer.parseInt(str, 16);
                if (!String.valueOf(ch).matches("[a-zA-Z0-9 ]*")) {
                	val = new StringBuilder();
                	break;
                }
                val.append(ch);
            }
        } catch (Exception ex) {
        	Log.e("TagConversion", ex.getMessage());
        } 
		return val.toString();
	}
	
	public static String convertHexToString(String hex){
	    StringBuilder sb = new StringBuilder(); 
	    for( int i=0; i<hex.length()-1; i+=2 ){
	        String output = hex.substring(i, (i + 2));
	        int decimal = Integer.parseInt(output, 16);
	        sb.append((char)decimal);
	    }
	    return sb.toString();
	}
	
	/**
	 * Example: "313233" decodes to "123" through the hex branch. "0000123456789012" fails isHex,
	 * because "00" decodes to a non-alphanumeric char, so it becomes "123456789012".
	 */
	public static String convertEPC(String epc){
		epc = org.apache.commons.lang3.StringUtils.trimToEmpty(epc);
		if (isHex(epc)) {
			epc = convertHexToString(epc);
		} else {
			if (epc.length() >= 12 && epc.matches("[0-9]+")) {
				epc = epc.substring(epc.length() - 12, epc.length());
			} else if(isAscii(epc) && epc.length() == 12) {
				epc = epc;
			} else {
				epc = "";
			}
		}
		return org.apache.commons.lang3.StringUtils.trimToEmpty(epc);
	}
	
	/**
	 * Returns true when the decoded text is empty or holds only letters, digits and spaces, so ""
	 * counts as hex. A parse failure returns false.
	 */
	public static boolean isHex(String code) {
		try{
		    return org.apache.commons.lang3.StringUtils.isAlphanumericSpace((convertHexToString(code)));
		} catch(Exception e) {
			return false;
		}
	}
	
	public static boolean isAscii(String code) {
		try{
		    return org.apache.commons.lang3.StringUtils.isAsciiPrintable(code);
		} catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Skips leading '0' and space characters, so "00 12" gives "12". A string made only of zeros
	 * and spaces is returned unchanged.
	 */
	public static String trimLeadingZeros(String txt) {
        for (int i = 0; i < txt.length(); i++) {
            char chr = txt.charAt(i);
            if (!(chr == '0' || Character.isSpaceChar(chr))) {
                return txt.substring(i);
            }
        }
        return txt;
    }
	
}
