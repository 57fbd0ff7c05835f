// Stand-in for the Honeywell RFID service SDK (not available): keeps a firmware file for an update.
package com.honeywell.rfidservice.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FotaUtil {
    /** Copies the firmware file to dest; false when it can't be read or written. */
    public static boolean saveFirmwareToNewFile(String src, String dest) {
        try {
            Files.copy(new File(src).toPath(), new File(dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
