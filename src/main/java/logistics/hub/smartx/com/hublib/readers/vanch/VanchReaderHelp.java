/*
 * Holds one shared static ReaderHelp instance and a helper that writes a message into a TextView,
 * prefixed with the current time.
 */
package logistics.hub.smartx.com.hublib.readers.vanch;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.rfid.trans.ReaderHelp;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class VanchReaderHelp {

    public static ReaderHelp rrlib = new ReaderHelp();


    @SuppressLint("SimpleDateFormat")
    public static void writelog(String log, TextView vanch_textlog){
        SimpleDateFormat formatter;
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        formatter = new SimpleDateFormat("HH:mm:ss");
        String str = formatter.format(curDate);
        // As this calls setText, call it from the UI thread.
        vanch_textlog.setText(str+" "+log);
    }

}
