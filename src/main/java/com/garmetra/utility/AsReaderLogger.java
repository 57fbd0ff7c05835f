/*
 * Writes short values as decimal text lines to a file in an AE100 folder on external storage.
 * setFileOut stores the enable flag and builds a timestamped name but opens nothing; SetFileOutput
 * opens a stream for whatever name it is given. toFileOutput writes only once a stream exists,
 * while FileOutputRelease closes only while the flag is set.
 */
package com.garmetra.utility;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AsReaderLogger {
	
	private FileOutputStream fos;
	private String strFileName;
	private boolean bFileOut = false;
	public String getStrFileName() {
		return strFileName;
	}
	public void setStrFileName(String strFileName) {
		this.strFileName = strFileName;
	}
	public void setFileOut(boolean bState, String fileName)
	{
		bFileOut = bState;
		SimpleDateFormat formatter = new SimpleDateFormat ( "yyMMdd-HHmmss", Locale.KOREA );
		Date currentTime = new Date ( );
		String dTime = formatter.format ( currentTime );
		// With name "scan" the result is scan_ followed by the 13-character yyMMdd-HHmmss stamp
		// and .txt.
		setStrFileName(fileName + "_" + dTime + ".txt");
	}
	
	
	/**
	 * Opens the named file for writing, truncating any existing content; on failure output is
	 * disabled and, while fos is unset, later writes are skipped.
	 */
	public void SetFileOutput(boolean bEnDisable, String strFilename)
	{
		bFileOut = bEnDisable;
		if(bEnDisable == true)
		{
			File path = new File(Environment.getExternalStorageDirectory() + "/AE100/");
			if(!path.exists())
			{
				path.mkdirs();
			}
			
			try
			{
				File file = new File(path, strFilename);
				fos = new FileOutputStream(file);
				Log.i("logfile", "open");
			}
			catch(IOException e)
			{
				Log.i("logfile", "err");
				e.printStackTrace();
				bFileOut = false;
			}
		}
	}
	
	public void FileOutputRelease()
	{
		if(bFileOut == true)
		{
			try
			{
				fos.close();
			} catch (IOException e){
				e.printStackTrace();
			}
		}
	}
	
	public void toFileOutput(short data)
	{
		if(fos == null)
		{
			return;
		}
		try {
			// A value of -5 becomes the bytes of "-5\n"; flushing after each value keeps the file
			// current at the cost of one write per call.
			String strData = Integer.toString(data)+"\n";
			fos.write(strData.getBytes());
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

}
