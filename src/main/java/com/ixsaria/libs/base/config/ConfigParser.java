/*
 * Reads an XML config file with a pull parser and registers one Config for each start tag that
 * carries attributes, then loads two native libraries. The file must exist and be readable,
 * otherwise parsing is skipped with a log line. Each qualifying element gives its tag name as
 * Name, its first two attributes as baud rate and uart, and the text right after the tag as Path.
 */
package com.ixsaria.libs.base.config;

import android.os.Environment;
import android.util.Xml;

import com.ixsaria.libs.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConfigParser {
    public static final String TAG = "javen";

    /**
     * Resolves to ixsaria/etc/ixsaria-config.xml under the Android data directory.
     */
    private static final File CONFIG_FILE = new File(Environment.getDataDirectory(),
            "ixsaria" + File.separator + "etc" + File.separator + "ixsaria-config" + ".xml");

    public static void init() {
        File configFile = CONFIG_FILE;
        LogUtils.d(TAG, configFile.getAbsolutePath());
        Parser(configFile);

        // Runs even when the file is missing or parsing failed, because Parser only logs and
        // returns.
        System.loadLibrary("model");
        System.loadLibrary("stage");
    }

    private static void Parser(File configFile) {
        if (!configFile.exists()) {
            LogUtils.d(TAG, "configFile not exist");
            return;
        }

        if (!configFile.canRead()) {
            LogUtils.d(TAG, "configFile not permission read");
            return;
        }

        LogUtils.d(TAG, "start parser config file");
        StartParser(configFile);
        LogUtils.d(TAG, "end parser config file");
    }

    private static void StartParser(File configFile) {

        FileInputStream fis = null;
        try {
            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例

            fis = new FileInputStream(configFile);
            parser.setInput(fis, "UTF-8");// 设置输入流 并指明编码方式
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    // 开始元素事件
                    case XmlPullParser.START_TAG:
                        // Attributes are read by position, not by name: index 0 is the baud rate
                        // and index 1 is the uart. For example, <uhf b="115200"
                        // u="2">/dev/ttyMT2</uhf> gives Config [Name=uhf, Path=/dev/ttyMT2,
                        // Baudrate=115200, Uart=2].
                        if (parser.getAttributeCount() > 0) {
                            String name = parser.getName();
                            int baudrate = Integer.valueOf(parser.getAttributeValue(0));
                            int uart = Integer.valueOf(parser.getAttributeValue(1));

                            // Steps onto the event after the start tag to read its text; the
                            // next() at the end of the loop then moves past that event.
                            eventType = parser.next();// 继续
                            String path = parser.getText();

                            Config cfg = new Config();
                            cfg.Name = name;
                            cfg.Path = path;
                            cfg.Baudrate = baudrate;
                            cfg.Uart = uart;

                            Config.put(cfg);

                            LogUtils.d(TAG, cfg.toString());
                        }

                        break;

                    default:
                        break;
                }

                eventType = parser.next();// 获取下一个事件类型
            }
        } catch (FileNotFoundException e) {
            // Configs put before the exception stay in the map; parsing stops at the failing
            // point.
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
