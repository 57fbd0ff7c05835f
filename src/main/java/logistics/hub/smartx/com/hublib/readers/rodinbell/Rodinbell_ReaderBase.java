/*
 * The constructor starts a daemon thread that reads the input stream one byte at a time and
 * collects bytes into a line. On each carriage return or line feed it hands the collected bytes to
 * the callback. signOut clears the running flag, closes both streams and interrupts the thread.
 */
package logistics.hub.smartx.com.hublib.readers.rodinbell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the scan module's serial line: each code it sends ends with a carriage return or a line feed.
 */
public class Rodinbell_ReaderBase {

    interface OnCode {
        void onCode(byte[] code);
    }

    private final InputStream in;
    private final OutputStream out;
    private final Thread thread;
    private volatile boolean running = true;

    Rodinbell_ReaderBase(InputStream in, OutputStream out, OnCode onCode) {
        this.in = in;
        this.out = out;
        thread = new Thread(() -> {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            try {
                int b;
                // Reading stops when running turns false, checked only between reads, or at end of
                // stream, when read returns -1.
                while (running && (b = in.read()) >= 0) {
                    if (b == '\r' || b == '\n') {
                        // Empty lines are skipped, so a CR LF pair yields one code: "ABC\r\n"
                        // delivers ABC once.
                        if (line.size() > 0) onCode.onCode(line.toByteArray());
                        // Reset after each terminator so the next code starts empty.
                        line.reset();
                    } else {
                        line.write(b);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, "rodinbell-scan");
        thread.setDaemon(true);
        thread.start();
    }

    /** Stops reading and closes the line. */
    public void signOut() {
        // Set before the streams are closed, so the loop ends at its next check instead of reading
        // again.
        running = false;
        try {
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        thread.interrupt();
    }
}
