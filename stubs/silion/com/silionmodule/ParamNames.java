// Stand-in for the Silion UHF module SDK (not available): the names of the communication parameters.
package com.silionmodule;

public class ParamNames {
    public static final String Communication_mode = "Communication_mode";
    public static final String Communication_module = "Communication_module";
}
