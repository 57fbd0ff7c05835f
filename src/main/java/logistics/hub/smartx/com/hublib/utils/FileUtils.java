/*
 * Writes a string to a named file, replacing any earlier file of that name, and reports success as
 * a boolean. The first overload places the file under the app's external files directory and
 * always Base64-encodes the text. The second takes a full directory path and encodes only when
 * blnCrypted is set. It then deletes files in that directory that are a day or more old. A
 * directory that cannot be created, or an IOException, yields false.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class FileUtils {

    public static boolean generateFileSDCard(Context context, String strPath, String strFile, String strContent) {
        try {
            final String DIR_AUDIT = strPath;
            final String AUDIT_FILE = strFile;
            final String AUDIT_DATA = strContent;

            File appDirectory = new File(context.getExternalFilesDir(null), DIR_AUDIT);
            if (!appDirectory.exists()) {
                if (!appDirectory.mkdirs()) {
                    LogUtils.e("Cannot create audit dir");
                    return false;
                }
            }

            File auditFile = new File(appDirectory, AUDIT_FILE);
            // Removing the old file first means the append-mode writer below starts on an empty
            // file, so the file holds only this call's content.
            if (auditFile.exists()) {
                auditFile.delete();
            }

            // getBytes uses the platform charset, and Base64.DEFAULT breaks the output into lines
            // of 76 characters.
            String strData = Base64.encodeToString(AUDIT_DATA.getBytes(), Base64.DEFAULT);

            FileWriter fileWriter = new FileWriter(auditFile, true);

            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.append(strData);
            bufferedWriter.close();

            fileWriter.close();
            return true;

        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean generateFileSDCard(Context context, String strPath, String strFile, String strContent, boolean blnCrypted) {
        try {
            final String DIR_AUDIT = strPath;
            final String AUDIT_FILE = strFile;
            final String AUDIT_DATA = strContent;

            File appDirectory = new File(DIR_AUDIT);
            if (!appDirectory.exists()) {
                // mkdir creates only the last directory, so a path whose parent is missing returns
                // false here.
                if (!appDirectory.mkdir()) {
                    LogUtils.e("Cannot create audit dir");
                    return false;
                }
            }

            File auditFile = new File(appDirectory, AUDIT_FILE);
            if (auditFile.exists()) {
                auditFile.delete();
            }

            String strData = blnCrypted ? Base64.encodeToString(AUDIT_DATA.getBytes(), Base64.DEFAULT) : AUDIT_DATA;

            FileWriter fileWriter = new FileWriter(auditFile, true);

            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.append(strData);
            bufferedWriter.close();

            fileWriter.close();

            // remove files in the directory that are at least a day old
            try {
                // The file just written is zero days old and survives. A file modified 23 hours
                // ago counts 0 days and stays, while one at 25 hours counts 1 and is deleted,
                // whoever wrote it. If listFiles returns null, the error is only printed and the
                // method still returns true.
                for (File file : appDirectory.listFiles()) {
                    if (file.isFile()) {

                        Date dtLastModified = new Date(file.lastModified());
                        Date dtNow = new Date();

                        long differenceInDays = DateUtils.getDifferenceDays(dtLastModified, dtNow);
                        if (differenceInDays > 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;

        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

}
