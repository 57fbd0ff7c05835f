/*
 * Uploads a list of audit FlowManagers as one large JSON file and gives the server's parsed
 * JSonAuditUpdate to a listener. doInBackground first tries to install an HTTP response cache. It
 * then serializes the audits with named field exclusions and writes the JSON to AUDIT_ZONE.txt in
 * a HubLogistics folder. That file is streamed in a chunked POST through an Apache
 * DefaultHttpClient with five-minute timeouts and a custom keep-alive rule. The reply is parsed
 * with the shared Jackson mapper; any failure, including a failed file write, gives an empty
 * JSonAuditUpdate rather than null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.json.JSonAuditUpdate;
import logistics.hub.smartx.com.hublib.utils.FileUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.apache.http.HeaderElement;
import org.apache.http.HeaderElementIterator;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeaderElementIterator;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class TaskAuditUpdate extends AsyncService<JSonAuditUpdate, Void> {

    private ITaskAuditUpdate response;
    /**
     * The audits to upload; they are serialized together into one JSON document.
     */
    private List<FlowManager> audits;

    public TaskAuditUpdate(Context context, int progressType, List<FlowManager> audits, ITaskAuditUpdate response) {
        super(context, progressType);
        this.audits = audits;
        this.response = response;
    }

    @Override
    protected JSonAuditUpdate doInBackground(Void... params) {
        try {

            // This runs on every call; if the install fails, the error is only logged and the
            // upload goes on.
            enableHttpResponseCache();

            JsonModel jsonModel = new JsonModel();
            jsonModel.setObject(audits);
            // Both exclusion lists are registered on jsonModel before parse is called below, so
            // they are in place when the audits are serialized.
            jsonModel.addSerializeAllExcept("flowManagerItem", new String[]{"item"});
            jsonModel.addSerializeAllExcept("item", new String[]{"image", "imageHash", "images"});

            // The folder and file name here match the ones passed to generateFileSDCard, and the
            // upload reads from this path, so the two must stay in step. If getExternalFilesDir
            // returns null, the resulting exception is caught and an empty result is returned.
            File temp = new File(getContext().getExternalFilesDir(null).getAbsolutePath(), "HubLogistics" + File.separator + "AUDIT_ZONE.txt");
            // If the file cannot be written, no request is made and an empty JSonAuditUpdate is
            // returned.
            if (FileUtils.generateFileSDCard(this.getContext(), "HubLogistics", "AUDIT_ZONE.txt", jsonModel.parse(audits))) {

                String addr = AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/audit/update/large");

                HttpPost httpPost = new HttpPost(addr);
                // A length of -1 marks the size as unknown, so the body goes out chunked and the
                // file is read as the request is written, not loaded into memory first.
                InputStreamEntity entity  = new InputStreamEntity(new FileInputStream(temp), -1);
                entity.setContentType("application/octet-stream");
                entity.setChunked(true);
                httpPost.setEntity(entity);

                // The timeout is 1000 * 300 = 300,000 ms, or five minutes, and it is used for both
                // the connect timeout and the read timeout.
                HttpParams httpParameters = new BasicHttpParams();
                // Set the timeout in milliseconds until a connection is established.
                int xTimeoutMilis = 1000 * 300;
                HttpConnectionParams.setConnectionTimeout(httpParameters, xTimeoutMilis);
                // Set the default socket timeout (SO_TIMEOUT)
                // in milliseconds which is the timeout for waiting for data.
                HttpConnectionParams.setSoTimeout(httpParameters, xTimeoutMilis);

                DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
                httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, xTimeoutMilis);
                httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, xTimeoutMilis);

                // The keep-alive time comes from the Keep-Alive response header when that header
                // has a numeric timeout in seconds: "timeout=5" gives 5 * 1000 = 5000 ms. With no
                // such header, or a value that fails to parse, connections are kept for 30,000 ms.
                ConnectionKeepAliveStrategy myStrategy = new ConnectionKeepAliveStrategy() {

                    @Override
                    public long getKeepAliveDuration(HttpResponse response,
                                                     HttpContext context) {
                        HeaderElementIterator it = new BasicHeaderElementIterator(
                                response.headerIterator(HTTP.CONN_KEEP_ALIVE));
                        while (it.hasNext()) {
                            HeaderElement he = it.nextElement();
                            String param = he.getName();
                            String value = he.getValue();
                            // The parameter name is matched without regard to case, and elements
                            // with no value are skipped.
                            if (value != null && param.equalsIgnoreCase("timeout")) {
                                try {
                                    return Long.parseLong(value) * 1000;
                                } catch (NumberFormatException ignore) {
                                }
                            }
                        }
                        HttpHost target = (HttpHost) context.getAttribute(
                                ExecutionContext.HTTP_TARGET_HOST);
                        // Keep alive for 30 seconds only
                        return 30 * 1000;
                    }
                };

                httpClient.setKeepAliveStrategy(myStrategy);

                // Each upload uses a new execution context, so no state is shared between calls.
                HttpContext localContext = new BasicHttpContext();
                HttpResponse response = httpClient.execute(httpPost, localContext);
                // The body is read in full before the connection manager shuts down, because
                // shutting down releases the connection that the entity reads from.
                String result = EntityUtils.toString(response.getEntity());
                httpClient.getConnectionManager().shutdown();

                try {
                    // deleteOnExit only schedules removal for when the VM ends; the file is still
                    // on disk after this call.
                    if (temp.exists())
                        temp.deleteOnExit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The server reply is mapped to JSonAuditUpdate only after the file has been
                // uploaded and the body has been read.
                JSonAuditUpdate jsonCollectHeaderGetAll = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonAuditUpdate.class);
                return jsonCollectHeaderGetAll;
            } else
                return new JSonAuditUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            // Errors anywhere in the upload are logged, and the listener gets an empty object
            // instead of null.
            return new JSonAuditUpdate();
        }
    }

    @Override
    protected void OnFinishRequest(JSonAuditUpdate result) {
        // A null listener is allowed; the result is then dropped.
        if (this.response != null) {
            this.response.OnTaskAuditUpdate(result);
        }
    }

    /**
     * Installs Android's HttpResponseCache through reflection, so a missing class only logs an
     * exception. invoke gets null as its target because install is static. The cache size is 10 *
     * 1024 * 1024 = 10,485,760 bytes, in an "http" folder under the app's cache directory.
     */
    private void enableHttpResponseCache() {
        try {
            long httpCacheSize = 10 * 1024 * 1024; // 10 MiB
            File httpCacheDir = new File(getContext().getCacheDir(), "http");
            Class.forName("android.net.http.HttpResponseCache").getMethod("install", File.class, long.class).invoke(null, httpCacheDir, httpCacheSize);
        } catch (Exception httpResponseCacheNotAvailable) {
            httpResponseCacheNotAvailable.printStackTrace();
        }
    }

    @Override
    protected void OnFinishRequest(JSonAuditUpdate result, boolean hasInternet) {

    }

    public interface ITaskAuditUpdate {
        void OnTaskAuditUpdate(JSonAuditUpdate jSonAuditUpdate);
    }
}
