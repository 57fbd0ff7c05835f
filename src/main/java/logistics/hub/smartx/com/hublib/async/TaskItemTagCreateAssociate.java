/*
 * Creates a tag and links it in one call to the tags/createAndAssociate endpoint, then reports the
 * resulting ObjTag or an error code to a listener. doInBackground posts the tag and parses the
 * reply as JSonItemTag, returning null on any exception. OnFinishRequest sorts the outcome into no
 * reply, server-reported failure or success. Apart from the endpoint path, it behaves like the
 * plain create task.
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

public class TaskItemTagCreateAssociate extends AsyncService<JSonItemTag, Void> {

    public interface ITaskItemTagCreate {
        void OnItemTagCreate(ObjTag tag);
        void OnItemTagCreateError(String code, String consoleError);
    }
    /**
     * Tag sent in the request body; the tag given to the listener is the one parsed from the
     * reply, not this object.
     */
    private ObjTag mTag;
    private ITaskItemTagCreate response;

    public TaskItemTagCreateAssociate(Context context, int crudTags, ObjTag mTag, ITaskItemTagCreate response) {
        super(context, crudTags);
        this.mTag = mTag;
        this.response = response;
    }

    @Override
    protected JSonItemTag doInBackground(Void... voids) {

        try {
            // The JsonModel wrapper and toAPI produce the body.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/tags/createAndAssociate"), null, new JsonModel(mTag).toAPI());
            JSonItemTag result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemTag.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null return marks a transport or parsing failure for OnFinishRequest to report.
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonItemTag data) {


        if (response != null) {

            // With no reply at all, the listener gets the fixed pair "0000" and "SERVER ERROR".
            if (data == null) {
                response.OnItemTagCreateError("0000", "SERVER ERROR");
                return;
            }

            // The server answered but reported failure, so its code and console text are passed
            // through unchanged.
            if (!data.getSuccess()) {
                response.OnItemTagCreateError(data.getErrorCode(), data.getErrorConsole());
                return;
            }

            // Success delivers the tag from the reply's data to the listener.
            response.OnItemTagCreate(data.getData());

        }

    }

    /**
     * Left empty, so only the one-argument overload reports results.
     */
    @Override
    protected void OnFinishRequest(JSonItemTag data, boolean skipMessage) {}
}
