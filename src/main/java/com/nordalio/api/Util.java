package com.nordalio.api;

import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class Util
{
   /**
    * Creates a new 'handler' object suitable for use with {@link #runOnMainThread(Runnable)},
    * on the main thread.
    */
   static void init()
   {
      // A Handler built with no Looper binds to the calling thread's looper, so this must be
      // called on the main thread.
      mainThreadHandler = new Handler();
   }

   /**
    * Creates a clone of the passed byte array and returns the clone.
    * If the parameter passed is null, the result is null.
    *
    * @param bytes The array to copy.
    * @return The clone.
    */
   public static byte[] copyByteArray(byte[] bytes)
   {
      if (bytes == null)
         return null;
      return bytes.clone();
   }

   public static String byteArrayToString(byte[] key)
   {
      if (key == null)
         return null;

      StringBuilder sb = new StringBuilder(key.length * 2);
      for (byte aKey : key)
      {
         // The mask keeps the high nibble non-negative despite sign extension, e.g. byte -1 gives
         // 0x0f, so the output is "FF".
         int c = (aKey >> 4) & 0x0f;
         sb.append(NibbleToChar(c));
         c = aKey & 0x0f;
         sb.append(NibbleToChar(c));
      }
      return sb.toString();
   }

   public static byte[] stringToByteArray(String key)
   {
      // Two characters make one byte; for an odd length the last character is ignored, e.g. "ABC"
      // gives one byte, 0xAB. A null key throws.
      byte[] bytes = new byte[key.length() / 2];
      for (int i = 0; i < bytes.length; i++)
      {
         int c1 = CharToNibble(key.charAt(i * 2));
         // Any character that is not a valid digit makes the whole result null rather than a
         // partial array.
         if (c1 == -1)
            return null;
         int c2 = CharToNibble(key.charAt((i * 2) + 1));
         if (c2 == -1)
            return null;
         // Example: "3F" gives c1 = 3, c2 = 15, so the byte is 0x3F.
         bytes[i] = (byte)(c1 << 4 | c2);
      }
      return bytes;
   }

   /**
    * Runs the passed {@link Runnable} on a background thread. The callback will be wrapped
    * in a try/catch block and any exceptions will be logged. This method will NOT
    * synchronize with the main thread; if you need to do that, pass the containing block
    * to {@link #runOnMainThread(Runnable)}.
    *
    * @param runnable The callback to run on a background thread.
    */
   public static void runInBackground(final Runnable runnable)
   {
      new Thread(new Runnable()
      {
         public void run()
         {
            try
            {
               runnable.run();
            }
            catch (Throwable e)
            {
               Log.e(TAG, "Uncaught exception in runInBackground", e);
            }
         }
      }).start();
   }

   /**
    * Runs the passed {@link Runnable} on the foreground (main) thread. The callback will be
    * wrapped in a try/catch block and any exceptions will be logged.
    *
    * @param runnable The callback to run on the main thread.
    */
   public static void runOnMainThread(final Runnable runnable)
   {
      // init must have run on the main thread first, or mainThreadHandler is null and this throws.
      mainThreadHandler.post(new Runnable()
      {
         public void run()
         {
            try
            {
               runnable.run();
            }
            catch (Throwable e)
            {
               Log.e(TAG, "Uncaught exception in runOnMainThread", e);
            }
         }
      });
   }

   /**
    * Runs the passed {@link Runnable} on the foreground (main) thread after a short period of time delay(milliseconds). The callback will be
    * wrapped in a try/catch block and any exceptions will be logged.
    *
    * @param delay The delay in milliseconds.
    * @param runnable The callback to run on the main thread.
    */
   public static void runOnMainThreadDelayed(final long delay, final Runnable runnable)
   {
      mainThreadHandler.postDelayed(new Runnable()
      {
         public void run()
         {
            try
            {
               runnable.run();
            }
            catch (Throwable e)
            {
               Log.e(TAG, "Uncaught exception in runOnMainThread", e);
            }
         }
      }, delay);
   }

   public interface LoadUrlCompletion
   {
      void exec(byte[] data, int responseCode, String responseMessage);
   }

   public static void loadUrlAsync(final String _urlString,
                                   final String _method,
                                   final byte[] _requestData,
                                   final String _contentType,
                                   final boolean _verboseDebug,
                                   final LoadUrlCompletion _callback)
   {
      runInBackground(new Runnable()
      {
         @Override
         public void run()
         {
            // Single-element arrays let loadUrl return the code and message alongside the body.
            final int[] responseCode = new int[1];
            final String[] responseMessage = new String[1];
            final byte[] data = loadUrl(_urlString, _method, _requestData, _contentType, _verboseDebug, responseCode, responseMessage);
            // The callback always runs on the main thread, also on failure, where data is null.
            runOnMainThread(new Runnable()
            {
               @Override
               public void run()
               {
                  _callback.exec(data, responseCode[0], responseMessage[0]);
               }
            });
         }
      });
   }

   public static byte[] loadUrl(String urlString,
                                String method,
                                byte[] requestData,
                                String contentType,
                                boolean verboseDebug,
                                int[] responseCode,
                                String[] responseMessage)
   {
      HttpURLConnection urlConnection = null;
      try
      {
         urlConnection = (HttpURLConnection)(new URL(urlString).openConnection());
         urlConnection.setRequestMethod(method);
         if (requestData != null)
         {
            if (contentType != null)
               urlConnection.setRequestProperty("Content-Type", contentType);
            urlConnection.setDoOutput(true);
            urlConnection.getOutputStream().write(requestData);
         }
         if (verboseDebug)
         {
            Jni.log("REQUEST: " + method + ": " + urlString + (requestData != null ? ", " + requestData.length + " bytes" : ""));
            if (urlConnection.getHeaderFields() == null)
               Jni.log("   (No header fields)");
            else
               for (Map.Entry<String, List<String>> entry : urlConnection.getHeaderFields().entrySet())
                  Jni.log("   HEADER: " + entry.getKey() + " = " + entry.getValue());
         }
         urlConnection.connect();
         responseCode[0] = urlConnection.getResponseCode();
         responseMessage[0] = urlConnection.getResponseMessage();
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         // Any 2xx code reads the normal stream; any other code reads the error stream, so a body is
         // returned for error responses as well.
         copyStreamToStream(responseCode[0] / 100 == 2 ? urlConnection.getInputStream() : urlConnection.getErrorStream(), baos);
         byte[] data = baos.toByteArray();
         if (verboseDebug)
         {
            Jni.log("RESPONSE CODE: " + responseCode[0] + ", data: " + data.length + " bytes");
            for (Map.Entry<String, List<String>> entry : urlConnection.getHeaderFields().entrySet())
               Jni.log("   HEADER: " + entry.getKey() + " = " + entry.getValue());
         }
         return data;
      }
      catch (IOException e)
      {
         // Any I/O failure, including a bad URL, is logged and yields null; the response code and
         // message are then left as they were.
         Log.i(TAG, "Can't load URL: " + urlString + ": " + e.getMessage());
         return null;
      }
      finally
      {
         // The connection is released on both success and failure.
         if (urlConnection != null)
            urlConnection.disconnect();
      }
   }

   public static byte[] loadUrl(String urlString, boolean verboseDebug)
   {
      // Code and message go to throwaway arrays, so callers of this form see only the body or
      // null.
      return loadUrl(urlString, "GET", null, null, verboseDebug, new int[1], new String[1]);
   }

   public static String loadStringFromUrl(String urlString, boolean verboseDebug)
   {
      byte[] data = loadUrl(urlString, verboseDebug);
      // Decoded with the platform default charset.
      if (data != null)
         return new String(data);
      return null;
   }

   public static void byteArrayToFile(File file, byte[] bytes)
         throws IOException
   {
      FileOutputStream out = null;
      try
      {
         out = new FileOutputStream(file);
         out.write(bytes);
      }
      finally
      {
         if (out != null)
            out.close();
      }
   }

   /**
    * Copies all content from inputStream to outputStream. Does not close either inputStream or outputStream.
    *
    * @param inputStream  The input stream.
    * @param outputStream The output stream.
    * @return The number of bytes copied.
    */
   public static int copyStreamToStream(InputStream inputStream, OutputStream outputStream) throws IOException
   {
      int bytesRead;
      int totalBytes = 0;
      byte[] buffer = new byte[1024 * 4];
      // The loop stops at end of stream (-1); the total counts only bytes written.
      while ((bytesRead = inputStream.read(buffer)) > 0)
      {
         totalBytes += bytesRead;
         outputStream.write(buffer, 0, bytesRead);
      }
      return totalBytes;
   }

   public static String readLine(InputStream in) throws IOException
   {
      StringBuilder sb = new StringBuilder();
      while (true)
      {
         int c = in.read();
         // Reading stops at '\n', which is dropped, or at end of stream; a '\r' before the newline
         // is kept.
         if (c != '\n')
         {
            if (c != -1)
               sb.append((char)c);
            else
               return sb.toString();
         }
         else
            return sb.toString();
      }
   }

   public static void silentClose(InputStream input)
   {
      try
      {
         input.close();
      }
      catch (IOException e)
      {
         Log.e("ERROR", "silentClose", e);
      }
   }

   public static void silentClose(OutputStream output)
   {
      try
      {
         output.close();
      }
      catch (IOException e)
      {
         Log.e("ERROR", "silentClose", e);
      }
   }

   public static void silentClose(Reader in)
   {
      try
      {
         in.close();
      }
      catch (IOException e)
      {
         Log.e("ERROR", "silentClose", e);
      }
   }

   public static void silentClose(Writer output)
   {
      try
      {
         output.close();
      }
      catch (IOException e)
      {
         Log.e("ERROR", "silentClose", e);
      }
   }

   private static int CharToNibble(char nibbleChar)
   {
      if ((nibbleChar >= '0') && (nibbleChar <= '9'))
         return nibbleChar - '0';
      if ((nibbleChar >= 'a') && (nibbleChar <= 'z'))
         return nibbleChar - 'a' + 10;
      if ((nibbleChar >= 'A') && (nibbleChar <= 'Z'))
         return nibbleChar - 'A' + 10;
      return -1;
   }

   private static char NibbleToChar(int nibble)
   {
      // Values 0 to 9 become '0'..'9' and 10 to 15 become 'A'..'F', so output is always upper
      // case.
      nibble += (nibble < 10 ? '0' : 'A' - 10);
      return (char)nibble;
   }

   private static Handler mainThreadHandler;

   private static final String TAG = "Util";
}
