/*
 * Posts a request to associate an item with a face device access group and returns the resulting
 * ItemFaceGroup to a listener. The request body is whatever mObject.toString() yields, so the
 * caller must pass an object whose string form is the JSON the endpoint expects. The reply is
 * parsed into JSonFaceGroupAssocResult, and any failure becomes null. OnFinishRequest forwards the
 * contained ItemFaceGroup, or null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup;
import logistics.hub.melmerix.com.hublib.model.json.JSonFaceGroupAssocResult;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskFaceGroupAssocItem extends AsyncService<JSonFaceGroupAssocResult, Void> {

    /**
     * Typed as Object because only its toString() is used, as the raw request body.
     */
    private Object mObject;
    private ITaskFaceGroupAssocItem response;

    public TaskFaceGroupAssocItem(Context context, int mTaskId, Object mObject, ITaskFaceGroupAssocItem response) {
        super(context, mTaskId);

        this.response = response;
        this.mObject = mObject;
    }

    @Override
    protected JSonFaceGroupAssocResult doInBackground(Void... params) {
        try {

            // A null mObject throws here inside the try, so it ends as a null result rather than
            // escaping the task.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/faceDeviceGroup/assocItemAccessGroup"), null, mObject.toString());
            JSonFaceGroupAssocResult result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonFaceGroupAssocResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonFaceGroupAssocResult result) {

        // Both a failure and a reply without data reach the listener as null.
        if (response != null) {
            response.OnITaskFaceGroupList(result == null ? null : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonFaceGroupAssocResult jSonObject, boolean logged) {
    }


    public interface ITaskFaceGroupAssocItem {
        void OnITaskFaceGroupList(ItemFaceGroup faceGroup);
    }


}
