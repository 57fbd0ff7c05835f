// Stand-in for the Zebra RFID API3 SDK (not available): the SDK's stored configuration values.
package com.zebra.rfid.api3;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public static final Map<String, String> values = new HashMap<>();
}
