/*
 * Builds the request body by hand as a JSON array of item and tag id pairs, rather than through
 * JsonModel, and posts it to tags/disassociateList. The reply is parsed as JSonItemTagList, and
 * null is returned on any exception. OnFinishRequest then sends the listener either the reply's
 * tag list or an error code and text.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemTagList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unlinks several tags from their items in one request and reports the removed tags or an
 * error.
 */
public class TaskItemTagDisassociate extends AsyncService<JSonItemTagList, Void> {


    public interface ITaskItemTagDisassociate {
        void OnItemTagDisassociate(List<ObjTag> data);
        void OnItemTagDisassociateError(String code, String consoleError);
    }
    /**
     * Tags to unlink; each tag supplies both ids for its pair, so objId must name the item the tag
     * is linked to.
     */
    private List<ObjTag> mTags;
    private ITaskItemTagDisassociate response;

    public TaskItemTagDisassociate(Context context, int crudTags, List<ObjTag> data, ITaskItemTagDisassociate response) {
        super(context, crudTags);
        this.mTags = data;
        this.response = response;
    }

    @Override
    protected JSonItemTagList doInBackground(Void... voids) {

        try {
            // One object per tag, in list order. Two tags give
            // [{"itemId":a,"tagId":x},{"itemId":b,"tagId":y}]. An empty list sends [].
            JSONArray jsonArray = new JSONArray();
            for (final ObjTag tag: mTags) {

                JSONObject jsonObject = new JSONObject();
                // accumulate on a new object with distinct keys behaves like put, so each key
                // holds a single value.
                jsonObject.accumulate("itemId", tag.getObjId());
                jsonObject.accumulate("tagId", tag.getId());

                jsonArray.put(jsonObject);

            }

            String json = jsonArray.toString();
            // The array string is posted directly as the body, with no JsonModel wrapper, so its
            // layout is exactly what the loop built.
            String jsonRetorno = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/tags/disassociateList"), null, json);
            JSonItemTagList result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(jsonRetorno, JSonItemTagList.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including building the JSON or the network call, ends here with null,
        // which OnFinishRequest reports as "0000"/"SERVER ERROR".
        return null;
    }

    @Override
    protected void OnFinishRequest(JSonItemTagList data) {


        if (response != null) {

            // A null reply has no server error to forward, so the fixed code and text are used.
            if (data == null) {
                response.OnItemTagDisassociateError("0000", "SERVER ERROR");
                return;
            }

            // A reply with success false passes the server's error code and console text on.
            if (!data.getSuccess()) {
                response.OnItemTagDisassociateError(data.getErrorCode(), data.getErrorConsole());
                return;
            }

            // On success the listener receives the tag list from the reply's data, not the mTags
            // list that was sent.
            response.OnItemTagDisassociate(data.getData());

        }

    }

    /**
     * Does nothing; results go through the one-argument overload only.
     */
    @Override
    protected void OnFinishRequest(JSonItemTagList data, boolean skipMessage) {}
}
