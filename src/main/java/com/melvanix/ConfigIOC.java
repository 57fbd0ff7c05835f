/*
 * Both parameter methods ignore their arguments and always return an empty string.
 */
package com.melvanix;

public class ConfigIOC {
    public String SetParam(String Reader, String Name, String Param) {
        return "";
    }

    public String GetParam(String Reader, String Name) {
        return "";
    }
}
