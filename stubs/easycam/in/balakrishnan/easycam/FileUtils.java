// Replacement for easycam's FileUtils (not served): deletes the captured pictures, that is every file in the folder of the path given.
package in.balakrishnan.easycam;

import android.content.Context;

import java.io.File;

public class FileUtils {
    public static void clearAllFiles(Context context, String path) {
        File folder = new File(path).getParentFile();
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }
}
