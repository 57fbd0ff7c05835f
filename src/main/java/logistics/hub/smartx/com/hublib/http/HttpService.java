/*
 * Static helpers for blocking HTTP requests that must run off the main thread. GET adds a
 * URL-encoded query, and both POST forms send a JSON body, one with a Basic Authorization header;
 * all three go through request. The reply text is returned for success and error statuses alike,
 * and null is returned when the call fails or there is no stream to read.
 */
package logistics.hub.smartx.com.hublib.http;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Blocking HTTP calls to the web services over HttpURLConnection. Bodies go out as JSON text and
 * the reply body comes back as a String whatever the status; null when the server can't be reached.
 * The server reports its own errors inside the JSON reply.
 */
public class HttpService {

    /**
     * Timeouts are in milliseconds: 30 s to connect and 120 s between reads of the reply.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT = 120 * 1000;

    public static class HeaderRequest {
        private final String name;
        private final String value;

        public HeaderRequest(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * GET of the url; params, when given, are appended as the query string.
     */
    public static String GET(String url, List<HeaderRequest> headers, Map<String, String> params) {
        try {
            if (params != null && !params.isEmpty()) {
                StringBuilder query = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // The first pair starts with ? unless the URL already has a query, and & joins
                    // the rest. For example, "/items" with {k: "a b"} gives "/items?k=a+b", while
                    // "/items?x=1" gives "/items?x=1&k=a+b"; null values are sent as empty.
                    query.append(query.length() == 0 ? (url.contains("?") ? "&" : "?") : "&")
                            .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
                }
                url = url + query;
            }
        } catch (Exception e) {
            // If encoding fails, the URL goes out with none of the parameters, since it is changed
            // only after the whole loop.
            e.printStackTrace();
        }
        return request("GET", url, headers, null);
    }

    public static String POST(String url, List<HeaderRequest> headers, String json) {
        return request("POST", url, headers, json);
    }

    /**
     * POST with HTTP Basic authentication built from user and password.
     */
    public static String POST(String url, List<HeaderRequest> headers, String user, String password, String json) {
        // A null user or password counts as empty; for example, user "u" with no password gives
        // "u:".
        String credentials = (user == null ? "" : user) + ":" + (password == null ? "" : password);
        // NO_WRAP keeps the Base64 text on one line, because a line break inside a header value
        // would break the request.
        String auth = "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return request("POST", url, headers, json, new HeaderRequest("Authorization", auth));
    }

    private static String request(String method, String url, List<HeaderRequest> headers, String body, HeaderRequest... extra) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestProperty("Accept", "application/json");
            if (headers != null) {
                for (HeaderRequest header : headers)
                    connection.setRequestProperty(header.getName(), header.getValue());
            }
            // Extra headers are set last, so the Basic Authorization header replaces any
            // same-named one in headers.
            for (HeaderRequest header : extra)
                connection.setRequestProperty(header.getName(), header.getValue());

            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                // Set after the caller's headers, so a caller's Content-Type is overwritten
                // whenever there is a body.
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                // Fixed-length mode sends the known byte count and streams the body instead of
                // buffering it first.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }

            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, so the server's JSON error
            // body still reaches the caller.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream can give null, for example when the error reply has no body.
            if (in == null)
                return null;
            try (InputStream stream = in) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1)
                    result.write(buffer, 0, read);
                // Bytes are collected in full before decoding, so a multi-byte character split
                // across two reads stays intact.
                return result.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path, including the early null return and the exception path.
            if (connection != null)
                connection.disconnect();
        }
    }
}
