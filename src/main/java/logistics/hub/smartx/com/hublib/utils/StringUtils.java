/*
 * Null-tolerant helpers for strings, numbers and lists, built mostly on Apache Commons Lang. The
 * array…ToQuery methods turn lists into quoted, comma-separated literals for SQL. When the list is
 * null or empty they substitute a placeholder element. The stringToList… methods go the other way
 * and split delimited text into lists. Comparisons and membership tests first normalise through
 * trim, which maps null to "", and through trimUpper, so null, blank and case differences compare
 * alike. Every method is static and no state is kept.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class StringUtils {
    
    /**
     * Drops blank or null elements and wraps each remaining value in single quotes. A null or
     * empty list becomes the single placeholder "#". Example: ["a", "O'Neil", " "] gives
     * 'a','O''Neil', and an empty list gives '#'. A non-empty list whose elements are all blank
     * gives "". The caller's list is not modified, because the placeholder goes into a new list.
     */
    public static String arrayStringToQuery(List<String> value) {
        if (value == null || value.isEmpty()) {
            value = new ArrayList<>();
            value.add("#");
        }
        List<String> queryValue = new ArrayList<>();
        for (String v : value) {
            if (!isEmpty(v)) {
                // escape single quotes so the value stays inside its SQL literal
                queryValue.add("'" + v.replace("'", "''") + "'");
            }
        }
        return org.apache.commons.lang3.StringUtils.join(queryValue, ",");
    }

    /**
     * Long version of arrayStringToQuery: null elements are skipped, numbers are still quoted, and
     * a null or empty list becomes '0'. Example: [1, null, 2] gives '1','2'.
     */
    public static String arrayLongToQuery(List<Long> value) {
        if (value == null || value.isEmpty()) {
            value = new ArrayList<>();
            value.add(0L);
        }
        List<String> queryValue = new ArrayList<>();
        for (Long v : value) {
            if (v != null) {
                queryValue.add("'" + v + "'");
            }
        }
        return org.apache.commons.lang3.StringUtils.join(queryValue, ",");
    }
    
    /**
     * Integer counterpart of arrayLongToQuery, with '0' as the result for a null or empty list.
     */
    public static String arrayIntegerToQuery(List<Integer> value) {
        if (value == null || value.isEmpty()) {
            value = new ArrayList<>();
            value.add(new Integer("0"));
        }
        List<String> queryValue = new ArrayList<>();
        for (Integer v : value) {
            if (v != null) {
                queryValue.add("'" + v + "'");
            }
        }
        return org.apache.commons.lang3.StringUtils.join(queryValue, ",");
    }
    
    /**
     * Joins the non-null values without quoting. The delimiter argument is replaced by a comma
     * before joining, so [1, null, 2] gives "1,2" whatever delim is passed.
     */
    public static String arrayLongToString(List<Long> value, String delim) {
        if (value == null || value.isEmpty()) {
            new Long("0");
        }
        delim = ",";
        List<Long> queryValue = new ArrayList<>();
        for (Long v : value) {
            if (v != null) {
                queryValue.add(v);
            }
        }
        return org.apache.commons.lang3.StringUtils.join(queryValue, delim);
    }
    
    /**
     * Unquoted form of arrayStringToQuery: blank elements are dropped and the rest are joined with
     * delim. A null or empty list yields "#". Example: ["a", "", "b"] with ";" gives "a;b".
     */
    public static String arrayStringToString(List<String> value, String delim) {
        if (value == null || value.isEmpty()) {
            value = new ArrayList<>();
            value.add("#");
        }
        List<String> queryValue = new ArrayList<>();
        for (String v : value) {
            if (!isEmpty(v)) {
                queryValue.add(v);
            }
        }
        return org.apache.commons.lang3.StringUtils.join(queryValue, delim);
    }
    
    /**
     * Splits on the whole delimiter string, keeping empty tokens, then drops blank tokens and
     * trims the rest. Example: " a, ,b " with "," is trimmed to "a, ,b", splits into "a", " ",
     * "b", and returns ["a", "b"]. A null or blank value gives an empty list.
     */
    public static List<String> stringToListString(String value, String delim) {
        List<String> listString = Arrays.asList(
                org.apache.commons.lang3.StringUtils.splitByWholeSeparatorPreserveAllTokens(trim(value), delim));
        List<String> s = new ArrayList<>();
        for (String f : listString) {
            if (!StringUtils.isEmpty(f)) {
                s.add(StringUtils.trim(f));
            }   
        }
        return s;
    }
    /**
     * Splits the same way as stringToListString, then parses each non-blank token with
     * Long.valueOf. A token such as "x" throws NumberFormatException. Example: "1,,2" gives [1,
     * 2].
     */
    public static List<Long> stringToListLong(String value, String delim) {
        String[] listString = org.apache.commons.lang3.StringUtils.splitByWholeSeparatorPreserveAllTokens(trim(value), delim);
        List<Long> s = new ArrayList<>();
        for (String f : listString) {
            if (!StringUtils.isEmpty(f)) {
                s.add(Long.valueOf(f.trim()));
            }
        }
        return s;
    }
    /**
     * Integer counterpart of stringToListLong. A non-numeric or out-of-range token such as
     * "3000000000" throws NumberFormatException.
     */
    public static List<Integer> stringToListInteger(String value, String delim) {
        String[] listString = org.apache.commons.lang3.StringUtils.splitByWholeSeparatorPreserveAllTokens(trim(value), delim);
        List<Integer> s = new ArrayList<>();
        for (String f : listString) {
            if (!StringUtils.isEmpty(f)) {
                s.add(Integer.valueOf(f.trim()));
            }
        }
        return s;
    }
    
    /**
     * Null or empty input yields a new empty list. Elements must be non-null, because the loop
     * unboxes each one to int.
     */
    public static List<Long> arrayIntegerToLong(List<Integer> value) {
        if (value == null) {
            return new ArrayList<>();
        }
        if (value.isEmpty()) {
            return new ArrayList<>();
        }
        List<Long> list = new ArrayList<>();
        for (int x : value) {
            list.add(Long.valueOf(x));
        }
        return list;
    }
    
    
    /**
     * Lets a for-each loop run over a possibly null Iterable: null becomes an empty list, and
     * anything else is returned as is.
     */
    public static <T> Iterable<T> safe(Iterable<T> iterable) {
        return iterable == null ? Collections.<T>emptyList() : iterable;
    }
    
    /**
     * Accepts an optional leading minus, digits, and an optional fraction with at least one digit.
     * "-12.5" matches, but "12." and "+3" do not. value must be non-null.
     */
    public static boolean isNumeric(String value) {
        return value.matches("-?\\d+(\\.\\d+)?");
    }
    
    public static String trimUpper(String value) {
        return trim(value).toUpperCase();
    }
    
    public static String trimLower(String value) {
        return trim(value).toLowerCase();
    }
    
    /**
     * Turns null into "", which is why every trim-based helper here tolerates null.
     */
    public static String trim(String value) {
        return org.apache.commons.lang3.StringUtils.trimToEmpty(value);
    }
    
    /**
     * Allows ASCII letters, digits, spaces and the listed accented letters. The empty string also
     * matches, as it does for the two checks below.
     */
    public static boolean isLatin(String value) {
        return value.matches("^[A-Za-záàâãéèêíïóôõöúçñÁÀÂÃÉÈÍÏÓÔÕÖÚÇÑ0-9 ]*$");
    }
    
    /**
     * Accepts ASCII letters and digits only, so "é" or a space fails.
     */
    public static boolean isAlphaNumeric(String value) {
        return value.matches("^[a-zA-Z0-9]*$");
    }
    
    /**
     * Same as isAlphaNumeric, but underscore and space are also allowed.
     */
    public static boolean isValidBeaconName(String value) {
        return value.matches("^[a-zA-Z0-9_ ]*$");
    }
    
    /**
     * Counts whitespace-only text as empty, so "  " returns true.
     */
    public static boolean isEmpty(String value) {
        if (value == null) {
            return true;
        }
        return org.apache.commons.lang3.StringUtils.isEmpty(value.trim());
    }
    
    /**
     * Converts the Editable to text and applies the whitespace-only rule of isEmpty(String).
     */
    public static boolean isEmpty(Editable value) {
        if (value == null) {
            return true;
        }
        if (isEmpty(value.toString())) {
            return true;  
        }
        return org.apache.commons.lang3.StringUtils.isEmpty(value.toString().trim());
    }
    
    public static boolean isEmpty(Integer value) {
        if (value == null) {
            return true;
        }
        return false;
    }
    
    public static boolean isEmpty(Double value) {
        if (value == null) {
            return true;
        }
        return false;
    }
    
    public static boolean isEmpty(Date value) {
        if (value == null) {
            return true;
        }
        return false;
    }
    
    /**
     * Compares the decimal text of both values, with null treated as "". Two nulls are equal, but
     * null and 0 are not, because "" differs from "0".
     */
    public static boolean equals(Long src, Long value) {
        return org.apache.commons.lang3.StringUtils.equalsIgnoreCase(
                trim(src == null ? "" : src.toString()), trim(value != null ? value.toString() : ""));
    }
    
    public static boolean equals(Integer src, Integer value) {
        return org.apache.commons.lang3.StringUtils.equalsIgnoreCase(
                trim(src == null ? "" : src.toString()), trim(value != null ? value.toString() : ""));
    }
    
    /**
     * Compares Double text, so 1.0 and 1.00 are equal because both print "1.0". 0.0 and -0.0
     * differ.
     */
    public static boolean equals(Double src, Double value) {
        return org.apache.commons.lang3.StringUtils.equalsIgnoreCase(
                trim(src == null ? "" : src.toString()), trim(value != null ? value.toString() : ""));
    }
    
    /**
     * Compares case-insensitively after trimming, with null equal to "". equals(null, "  ") and
     * equals("abc", " ABC ") are both true.
     */
    public static boolean equals(String src, String value) {
        return org.apache.commons.lang3.StringUtils.equalsIgnoreCase(
                trim(src), trim(value));
    }
    
    /**
     * Case-insensitive prefix check. Commons returns true for two nulls and false when only one of
     * them is null.
     */
    public static boolean starts(String str, String pref) {
        return org.apache.commons.lang3.StringUtils.startsWithIgnoreCase(str, pref);
    }

    /**
     * Trims and uppercases both sides before matching, so " abc " is found in ["ABC"]. A null
     * element normalises to "" and therefore matches a null or blank obj.
     */
    public static boolean contains(List<String> asList, String obj) {
        if (asList == null || asList.isEmpty()) {
            return false;
        }
        List<String> list = new ArrayList<String>();
        for (String t : asList) {
            list.add(trimUpper(t));
        }
        return list.contains(StringUtils.trimUpper(obj));
    }
    
    public static boolean contains(List<Long> asList, Long obj) {
        if (asList == null || asList.isEmpty()) {
            return false;
        }
        return asList.contains(obj);
    }
    
    public static boolean contains(List<Integer> asList, Integer obj) {
        if (asList == null || asList.isEmpty()) {
            return false;
        }
        return asList.contains(obj);
    }
    
    /**
     * Returns true when string, trimmed and uppercased, begins with any normalised element, so
     * "ABC-123" matches ["abc"]. A blank or null element normalises to "" and so matches every
     * string.
     */
    public static boolean containsBegin(List<String> asList, String string) {
        if (asList == null || asList.isEmpty()) {
            return false;
        }
        for (String as : asList) {
            if (org.apache.commons.lang3.StringUtils.startsWith(
                    StringUtils.trimUpper(string), StringUtils.trimUpper(as))) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Writes each byte as two uppercase hex digits; negative bytes print as their unsigned value,
     * so {10, -1} gives "0AFF". Null or empty input gives "".
     */
    public static String bytesToASCII(byte[] value) {
        StringBuilder sb = new StringBuilder();
        if (isEmpty(value)) {
            return sb.toString();
        }
        for (int i = 0; i < value.length; ++i) {
            sb.append(String.format("%02X", value[i]));
        }
        return sb.toString();
    }
    
    public static boolean isEmpty(byte[] value) {
        return value == null || value.length == 0;
    }
    
    /**
     * Decodes each pair of hex digits into one char, ignores an odd trailing digit, and trims the
     * decoded text. A non-hex pair throws NumberFormatException. Example: "414220" decodes to "AB
     * " and is returned as "AB".
     */
    public static String hexToString(String hex){
        if (StringUtils.isEmpty(hex)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // 49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for(int i = 0; i < hex.length()-1; i += 2) {    
            // grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            // convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            // convert the decimal to character
            sb.append((char)decimal);
        }    
        return sb.toString().trim();
    }

    /**
     * Repeats ch on the left until the length reaches tam; a value already that long is returned
     * unchanged. Example: padLeft("7", "0", 3) gives "007".
     */
    public static String padLeft(String value, String ch, int tam) {
        value = org.apache.commons.lang3.StringUtils.leftPad(value, tam, ch);
        return value;
    }

    /**
     * Pads on the right the same way: padRight("7", "0", 3) gives "700".
     */
    public static String padRight(String value, String ch, int tam) {
        value = org.apache.commons.lang3.StringUtils.rightPad(value, tam, ch);
        return value;
    }

    public static Integer ifElse(boolean statement, Integer value1, Integer value2) {
        return (statement == true) ? value1 : value2;
    }
}
