/*
 * Creates a single tag through the tags/create endpoint and reports either the created ObjTag or
 * an error code to a listener. doInBackground posts the tag and parses the reply as JSonItemTag,
 * returning null on any exception. OnFinishRequest maps three outcomes, no reply, unsuccessful
 * reply or success, to the listener's two callbacks.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemTag;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemTagCreate extends AsyncService<JSonItemTag, Void> {

    public interface ITaskItemTagCreate {
        void OnItemTagCreate(ObjTag tag);
        void OnItemTagCreateError(String code, String consoleError);
    }
    /**
     * Tag to send. Only its serialized form is used; the created tag handed to the listener comes
     * from the reply.
     */
    private ObjTag mTag;
    private ITaskItemTagCreate response;

    public TaskItemTagCreate(Context context, int crudTags, ObjTag mTag, ITaskItemTagCreate response) {
        super(context, crudTags);
        this.mTag = mTag;
        this.response = response;
    }

    @Override
    protected JSonItemTag doInBackground(Void... voids) {

        try {
            // The tag is wrapped in a JsonModel and serialized with toAPI as the POST body.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/tags/create"), null, new JsonModel(mTag).toAPI());
            JSonItemTag result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemTag.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the notification tasks, failures return null. OnFinishRequest turns that null
        // into the fixed error pair below.
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonItemTag data) {


        if (response != null) {

            // A null reply, from any exception in doInBackground, is reported with the fixed code
            // "0000" and text "SERVER ERROR", because there is no server error to forward.
            if (data == null) {
                response.OnItemTagCreateError("0000", "SERVER ERROR");
                return;
            }

            // A parsed reply with success false forwards the server's own error code and console
            // text.
            if (!data.getSuccess()) {
                response.OnItemTagCreateError(data.getErrorCode(), data.getErrorConsole());
                return;
            }

            // On success the listener gets the tag object parsed from the reply's data.
            response.OnItemTagCreate(data.getData());

        }

    }

    /**
     * Empty; all outcomes are handled by the one-argument overload.
     */
    @Override
    protected void OnFinishRequest(JSonItemTag data, boolean skipMessage) {}
}
