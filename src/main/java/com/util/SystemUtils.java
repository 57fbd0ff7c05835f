/*
 * Android helpers. They read a text file into a string and read system properties through
 * reflection, with a file fallback for the serial number. They also check the locale country, send
 * a broadcast, and launch an installed app by package name.
 */
package com.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;

public class SystemUtils {
	/**
	 * Each line is followed by "\n", so the result ends with a newline. A directory or an
	 * unreadable file yields "", with the problem only logged.
	 */
	public static String ReadTxtFile(String path)
	{
	
		String content = ""; //文件内容字符串
		
		//打开文件
		File file = new File(path);
		//如果path是传递过来的参数，可以做一个非目录的判断
		if (file.isDirectory())
		{
			Log.d("TestFile", "The File doesn't not exist.");
		}
		else
		{
			try {
				InputStream instream = new FileInputStream(file); 
				InputStreamReader inputreader
				= new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				//分行读取
				while (( line = buffreader.readLine()) != null) {
					content += line + "\n";
				} 
				instream.close();
			}
			catch (FileNotFoundException e) 
			{
				Log.d("TestFile", "The File doesn't not exist.");
			} 
			catch (IOException e)
			{ 
				Log.d("TestFile", e.getMessage());
			}
		}
    
    return content;
}
	
	public static String getSystemProperties(String key)
	{
		String ret = null;
		try 
		{
			// The class is reached by reflection. Its get method is called as a static method, so
			// the receiver argument passed to invoke is ignored.
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method get = SystemProperties.getMethod("get", String.class);
			ret = (String)get.invoke(SystemProperties, key);
			// Only for ro.serialno, a null or empty property falls back to the first line of
			// /data/misc/sn.
			if ((ret == null || ret.length() <= 0) && key.equalsIgnoreCase("ro.serialno"))
			{
				InputStream instream = new FileInputStream("/data/misc/sn");
				InputStreamReader inputreader
				= new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				ret = buffreader.readLine();
				instream.close();
			}
			
		} 
		catch (Exception e) {}
		// Any failure is swallowed, and ret keeps whatever value it held, null if the lookup
		// itself failed.
		return ret;
	}
	public static String getSystemProperties(String key, String DefaultValue)
	{
		String ret = null;
		try 
		{
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method get = SystemProperties.getMethod("get", String.class);
			ret = (String)get.invoke(SystemProperties, key);
			if ((ret == null || ret.length() <= 0) && key.equalsIgnoreCase("ro.serialno"))
			{
				InputStream instream = new FileInputStream("/data/misc/sn");
				InputStreamReader inputreader
				= new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				ret = buffreader.readLine();
				instream.close();
			}
			
		} 
		catch (Exception e) {}
		// Only null is replaced by DefaultValue; an empty string is returned as is.
		return ret == null ? DefaultValue : ret;
	}
	
	public static boolean isCN()
	{
		String country = Locale.getDefault().getCountry();
		if (country.endsWith("CN"))
		{
			return true;
		}
		
		return false;
	}
	/**
	 * Broadcasts the key as the "text" extra and the int array as the "append" extra; what happens
	 * next depends on receivers registered for that action.
	 */
	public static void report2Focus(Context context, final String key,final int[] build)
	{
		 Intent intent = new Intent();  
         intent.setAction("com.ralvoro.FocusKeyInservice");
         intent.putExtra("text",key);
         intent.putExtra("append",build);
         context.sendBroadcast(intent);
	}
	public static boolean runAppByPackname(Context context, String packageName)
	{
		// getLaunchIntentForPackage returns null when the package is not installed or has no
		// launch activity; then nothing starts and the method returns false.
		Intent intent =context.getPackageManager().getLaunchIntentForPackage(packageName);
		if(intent!=null)
		{
			context.startActivity(intent);
			return true;
		}
		return false;
		
	}
	
}
