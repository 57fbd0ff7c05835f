/*
 * Connects to the Android media scanner and asks it to scan each entry listed directly in one
 * directory. The constructor starts the connection, and scanning begins only when
 * onMediaScannerConnected is called back. That callback lists the directory, stores the number of
 * outstanding scans in an atomic counter and requests one scan per entry. Each onScanCompleted
 * callback lowers the counter, and the call that brings it to zero disconnects and drops the
 * connection.
 */
package com.garmetra.utility;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection mScanner;
    private File mScanDir;
    /**
     * This is an AtomicInteger so that completion callbacks which overlap cannot lose a decrement.
     */
    private final AtomicInteger mPendingScans = new AtomicInteger();
    public MediaScannerClient(Context context, File sourceDir) {
        mScanDir = sourceDir;
        mScanner = new MediaScannerConnection(context,
                this);
        // connect() returns before the connection exists, so mScanDir must already be set when the
        // connected callback reads it.
        mScanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        File[] files = mScanDir.listFiles();
        // listFiles returns null when mScanDir is not a directory or cannot be listed; then
        // nothing is scanned and the connection is left open.
        if (files == null) {
            return;
        }
        // The count is set before any scan is requested, so a completion that arrives during the
        // loop decrements the full total. For example, with three files it starts at 3, and the
        // third completion takes it to 0.
        mPendingScans.set(files.length);
        for (File f : files) {
            String path = f.getAbsolutePath();
            // A null MIME type lets the scanner work out the type from the file extension.
            mScanner.scanFile(path,null);
            Log.i("MyMediaScannerConnectionClient",
                    "Media Scan completed on file: path=" + path);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Called once per scanned file, so the last completion disconnects and clears the
        // scanner.
        Log.i("MyMediaScannerConnectionClient",
                "Media Scan completed on directory: path=" + path + " uri="
                        + uri);
        if (mPendingScans.decrementAndGet() > 0) {
            return;
        }
        mScanner.disconnect();

        mScanner = null;
    }

    /**
     * This replaces the connection that later scanFile and disconnect calls use; the callbacks act
     * on whatever instance is set when they run.
     */
    public void setScanner(MediaScannerConnection scanner) {
        this.mScanner = scanner;
    }
}
