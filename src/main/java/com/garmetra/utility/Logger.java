/*
 * Singleton that appends tagged, timestamped lines to a CSV file in an RFIDLOG folder on external
 * storage. enableCSVLogFileName must run first: it picks the file name, creates or empties the
 * file and starts a thread that polls the shared mLogData list, writing one entry per pass and
 * sleeping 1 ms between passes. addLogData and addLogDataBuffer format messages and queue them
 * while logging is on; otherwise addLogData sends the message to Logcat and addLogDataBuffer drops
 * it.
 */
package com.garmetra.utility;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Logger
{
	private static final Logger mInstance = new Logger();
	private FileOutputStream m_fos = null;

	private LogfileWriteThread threadLogWrite = null;
	private boolean m_bExitThread = false;
	private ArrayList<String> mLogData = new ArrayList<String>();

	// 로그 출력 사용 여부
	private boolean isLogging = false;
	// 로그 파일 이름
	private String strFileName = "";

	final String FILE_FOLDER = "/RFIDLOG/";
	final String FILE_NAME = "Log.csv";

	public static Logger getInstance()
	{
		return mInstance;
	}

	public void setUpdateFileList(Context context)
	{
		String PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
		
		String PATH_FILE = PATH + "/RFIDLOG/";
		File logFile = new File(PATH_FILE);
		@SuppressWarnings("unused")
		MediaScannerClient client = new MediaScannerClient(context, logFile);
	}

	private String getCurrentTime()
	{
		long CurTime = System.currentTimeMillis();
		Date date = new Date(CurTime);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

		return dateFormat.format(date);
	}

	public void enableCSVLogFileName(String strFileName, boolean bSetDefaultFileName)
	{
		if (isLogging == false)
		{
			isLogging = true;
			if (bSetDefaultFileName == true)
				this.strFileName = FILE_NAME;
			else
			{
				// With name "scan" this yields scan_ plus the 15-character yyyyMMdd_HHmmss stamp
				// and .csv.
				String strTemp = strFileName + "_" + getCurrentTime() + ".csv";
				this.strFileName = strTemp;
			}

			// The writer thread and file are set up only once; nothing in this class clears
			// isLogging or threadLogWrite, so later calls change nothing.
			if (threadLogWrite == null)
			{
				releaseFile();
				threadLogWrite = new LogfileWriteThread();
				threadLogWrite.start();

				File path = new File(getFilePath());
				if (path.exists() == false)
				{
					path.mkdirs();
				}

				try
				{
					String tmpPath = getFilePath() + getFileName();
					File file = new File(tmpPath);
					// Opening here creates or empties the file; the lines themselves are appended
					// through RandomAccessFile in writeLogData, not through m_fos.
					m_fos = new FileOutputStream(file);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	private String getFileName()
	{
		if (strFileName.length() == 0)
		{
			strFileName = FILE_NAME;
		}

		return strFileName;
	}

	private String getFilePath()
	{
		String PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
		String PATH_FILE = PATH + FILE_FOLDER;

		return PATH_FILE;
	}

	// 쌓인 로그 데이터를 파일에 기록하는 스레드
	class LogfileWriteThread extends Thread
	{
		public void run()
		{
			super.run();
			while (m_bExitThread == false)
			{
				// 저장 데이터가 있으면...
				if (mLogData.size() > 0)
				{
					synchronized (mLogData)
					{
						// Oldest entry first; the file write runs inside the lock, so addLogData
						// callers wait while it happens.
						String message = mLogData.get(0);
						mLogData.remove(0);
						writeLogData(message);
					}
				}

				try
				{
					Thread.sleep(1);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public void addLogDataBuffer(int type, int[] data)
	{
		if (isLogging == false)
		{
			return;
		}

		StringBuilder message = new StringBuilder();
		for (int i = 0; i < data.length; i++)
		{
			// Each value becomes two uppercase hex digits and a space, e.g. {10, 255} gives "0A FF
			// ".
			message.append(String.format("%02X ", data[i]));
		}

		addLogData(type, message.toString());
	}

	public void addLogData(int type, String data)
	{
		String message = "";

		switch (type)
		{
			case 0:
				message = "[RX] ";
				break;
			case 1:
				message = "[TX] ";
				break;
			case 2:
				message = "[EVT] ";
				break;
			case 100:
				message = "[SDK EVT] ";
				break;
			default:
				message = "[Unknown] ";
		}

		if (isLogging == false)
		{
			Log.d("Debug", message + data);
			return;
		}

		// The queued line is tag, comma, time, comma, data, e.g. "[TX] , <stamp>, 0A FF ".
		message = message + ", " + getCurrentTime() + ", " + data;

		// Added under the mLogData lock, which the writer thread also holds while removing.
		synchronized (mLogData)
		{
			mLogData.add(message);
		}
	}

	private void writeLogData(String message)
	{
		if (isLogging == false)
		{
			return;
		}

		File path = new File(getFilePath());
		if (path.exists() == false)
		{
			path.mkdirs();
		}

		RandomAccessFile saveFile = null;
		try
		{
			String tmpPath = getFilePath() + getFileName();
			File file = new File(path, tmpPath);
			saveFile = new RandomAccessFile(tmpPath, "rw");
			// Seeking to the end appends; each message is preceded by a newline, so the file
			// starts with a blank line. writeBytes keeps only the low byte of each char.
			saveFile.seek(saveFile.length());
			saveFile.writeBytes("\n" + message);

			saveFile.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private void releaseFile()
	{
		if (m_fos != null)
		{
			try
			{
				m_fos.flush();
				m_fos.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			// Nulling lets a repeated releaseFile call skip the close.
			m_fos = null;
		}
	}
}
