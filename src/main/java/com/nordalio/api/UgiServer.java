package com.nordalio.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Provides methods for invoking UgRok cloud API proxies.
 *
 */
public class UgiServer {
    private static String TAG = "UgiServer";

    /** our singleton */
    private static final UgiServer singleton = new UgiServer();

    /**
     * get our singleton
     *
     * @return   our singleton
     */
    public static UgiServer getSingleton() {
        return singleton;
    }

    private UgiServer() {
    }

    /** are we doing debug logging? */
    private DebugLevels debugLevel = DebugLevels.None;

    /**
     * set debug state
     *
     * @param newDebugLevel the new debug level
     */
    public void setDebugLevel(DebugLevels newDebugLevel) {
        this.debugLevel = newDebugLevel;
    }

    /** levels of debugging we do */
    public enum DebugLevels {
        /** no debugging messages */
        None,

        /** log server errors */
        Error,

        /** log server requests */
        OneLine,

        /** log server request parameters and results */
        Data,

        /** unbelievable levels of input/output */
        Verbose
    }

    ;

    /** our server URL */
    private String serverUrlBase = "https://api.rfid-vendor.example";

    /**
     * set the server URL so we can use testing or other servers instead of the
     * production server
     *
     * @param newServerUrl new server url
     */
    public void setServerUrlBase(String newServerUrl) {
        this.serverUrlBase = newServerUrl;
    }

    /** completion handler for {@link #apiGeneric} */
    public interface ApiGenericCompletion {
        void exec(byte[] raw, int serverResponseCode, String serverResponseMessage);
    }

    ;
    /**
     * Concatenates method onto the base URL with no separator, so method must begin with the path
     * separator the server expects. Verbose-level logging is passed on to the download itself.
     */
    public void apiGeneric(final String method, String requestMethod, byte[] body, final ApiGenericCompletion _completion) {
        // do what the client wants
        // ... start the async download
        Util.loadUrlAsync(this.serverUrlBase + method, requestMethod, body, "application/json; charset=utf-8", this.debugLevel.ordinal() >= DebugLevels.Verbose.ordinal(), new Util.LoadUrlCompletion() {
            // Runs once per request; raw may be null, in which case the logged length is 0 and
            // null is still handed to the caller.
            public void exec(byte[] raw, int serverResponseCode, String serverResponseMessage) {
                // are we logging this?
                if (UgiServer.this.debugLevel.ordinal() >= DebugLevels.Data.ordinal()) {
                    Jni.log("   RETURN: " + (raw != null ? raw.length : 0) + " bytes");
                }
                // invoke the callback
                _completion.exec(raw, serverResponseCode, serverResponseMessage);
            }
        });
    }

    /** completion handler for {@link #apiCommonJson} */
    public interface ApiJsonCompletion<T> {
        void exec(T resultObject, int serverResponseCode);
    }

    ;
    /**
     * Only a 200 response is parsed; any other code reaches the caller with a null result and that
     * code. The caller must cope with a null object.
     */
    public void apiCommonJson(final String method, String requestMethod, byte[] body, final Class _resultClass, final ApiJsonCompletion _completion) {
        apiGeneric(method, requestMethod, body, new ApiGenericCompletion() {
            public void exec(byte[] raw, int serverResponseCode, String serverResponseMessage) {
                // Other 2xx codes such as 201 or 204 count as errors here and yield a null result.
                if (serverResponseCode != 200) {
                    // is this a server error?
                    if (UgiServer.this.debugLevel.ordinal() >= DebugLevels.Error.ordinal()) {
                        Jni.log("   SERVER ERROR: " + serverResponseCode);
                    }
                    _completion.exec(null, serverResponseCode);
                } else {
                    // get the data (parse json)
                    Gson gson = new Gson();
                    // On malformed JSON the error is logged and the completion receives a null
                    // result with the server response code.
                    try {
                        ByteArrayInputStream in = new ByteArrayInputStream(raw);
                        // The reader uses the platform default charset, which is UTF-8 on Android,
                        // matching the request content type.
                        InputStreamReader reader = new InputStreamReader(in);
                        Object result = gson.fromJson(reader, _resultClass);

                        // are we logging this?
                        if (UgiServer.this.debugLevel.ordinal() >= DebugLevels.Data.ordinal()) {
                            Jni.log("   RETURN: " + gson.toJson(result));
                        }

                        // invoke callback
                        _completion.exec(result, serverResponseCode);
                    } catch (JsonSyntaxException e) {
                        Log.e(TAG, "While parsing", e);
                        _completion.exec(null, serverResponseCode);
                    }
                }
            }
        });
    }

    /**
     * Logs at OneLine level and above, then sends a GET with no body.
     */
    public void apiGet(final String method, final Class resultClass, final ApiJsonCompletion<?> _completion) {
        if (this.debugLevel.ordinal() >= DebugLevels.OneLine.ordinal()) {
            Jni.log("GET: " + method);
        }

        apiCommonJson(method, "GET", null, resultClass, _completion);
    }

    /**
     * The params object is serialized with Gson as the request body; at Data level the JSON is
     * logged before sending.
     */
    public void apiPost(final String method, final Object params, final Class resultClass, final ApiJsonCompletion<?> _completion) {
        if (this.debugLevel.ordinal() >= DebugLevels.OneLine.ordinal()) {
            // The log label says PUT although the request goes out as POST.
            Jni.log("PUT: " + method);
        }

        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);
        if (this.debugLevel.ordinal() >= DebugLevels.Data.ordinal()) {
            Jni.log("   PARAMS: " + paramsJson);
        }

        // getBytes() with no argument uses the platform default charset, UTF-8 on Android,
        // matching the content type.
        apiCommonJson(method, "POST", paramsJson.getBytes(), resultClass, _completion);
    }

    /**
     * URL encode a string as UTF-8
     *
     * @param unencoded the string to encode
     * @return the encoded string, or the input if encoding fails
     */
    public static String urlEncode(String unencoded) {
        try {
            return URLEncoder.encode(unencoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // never happens
            Log.e(TAG, "urlEncode: " + unencoded, e);
            // Falls back to the unencoded input, so the caller always gets a string back.
            return unencoded;
        }
    }

}
