/*
 * Sends one tag's removal request to the server and reports the outcome through a listener. The
 * constructor stores the tag and the listener. doInBackground posts the tag's item id, EPC and
 * label, then parses the reply into a JSonItemTagList, or returns null on any failure.
 * OnFinishRequest turns that value into exactly one of the two interface callbacks. The overload
 * that takes a cancel flag does nothing.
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

import org.json.JSONObject;

/**
 * Posts one tag's item id, EPC and label to the disassociate endpoint and reports the server's
 * list of removed tags or an error to the listener.
 */
public class TaskItemTagDisassociateByEPCLabel extends AsyncService<JSonItemTagList, Void> {

    /**
     * The tag whose item id, EPC and label make up the whole request body.
     */
    private ObjTag mTag;
    private ITaskItemTagDisassociate response;

    public TaskItemTagDisassociateByEPCLabel(Context context, int progressTitle, ObjTag tag, ITaskItemTagDisassociate response) {
        super(context, progressTitle);

        this.mTag = tag;
        this.response = response;
    }

    @Override
    protected JSonItemTagList doInBackground(Void... params) {
        JSonItemTagList jSonItemTag;
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.accumulate("itemId", mTag.getObjId());
            jsonParam.accumulate("epc", mTag.getEpc());
            jsonParam.accumulate("label", mTag.getLabel());
            // The path keeps its %1$s placeholder for AppURLs.apiBaseTokenUrl to fill. A null
            // query argument is passed and the JSON goes as the body.
            final String result = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/tags/disassociateByEpcAndLabel"), null, jsonParam.toString());
            jSonItemTag = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonItemTagList.class);
        } catch (Exception e) {
            // Any failure becomes a null result, whether from the network, the parse or a null
            // tag. Callers cannot tell these cases apart.
            jSonItemTag = null;
            e.printStackTrace();
        }
        return ((jSonItemTag == null) ? null : jSonItemTag);
    }

    @Override
    protected void OnFinishRequest(final JSonItemTagList result) {
        if (this.response != null) {
            if (result == null) {
                // A null result is always reported with the fixed code "0000", because no server
                // detail exists.
                response.OnItemTagDisassociateError("0000", "SERVER ERROR");
                return;
            }
            // A reply that parsed but was flagged unsuccessful passes the server's own code and
            // console text on. Only a successful reply reaches OnItemTagDisassociate.
            if (!result.getSuccess()) {
                response.OnItemTagDisassociateError(result.getErrorCode(), result.getErrorConsole());
                return;
            }
            response.OnItemTagDisassociate(result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonItemTagList result, boolean canceled) {

    }



    public interface ITaskItemTagDisassociate {

        void OnItemTagDisassociate(List<ObjTag> listTags);
        void OnItemTagDisassociateError(String errorCode, String error);
    }
}
