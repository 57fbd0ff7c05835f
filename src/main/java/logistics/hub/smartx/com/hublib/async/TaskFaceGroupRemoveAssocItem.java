/*
 * Posts a request to remove an item's association with a face device access group and returns the
 * resulting ItemFaceGroup to a listener. The body is mObject.toString(), sent unchanged, and the
 * reply is parsed into JSonFaceGroupAssocResult, with null standing for any failure. The flow is
 * the same as TaskFaceGroupAssocItem, differing only in the endpoint and in declaring its own
 * nested listener type.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.ItemFaceGroup;
import logistics.hub.melmerix.com.hublib.model.json.JSonFaceGroupAssocResult;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskFaceGroupRemoveAssocItem extends AsyncService<JSonFaceGroupAssocResult, Void> {

    /**
     * Only its string form is sent, so the caller must supply an object whose toString() is the
     * JSON body.
     */
    private Object mObject;
    private ITaskFaceGroupAssocItem response;

    public TaskFaceGroupRemoveAssocItem(Context context, int mTaskId, Object mObject, ITaskFaceGroupAssocItem response) {
        super(context, mTaskId);
        this.response = response;
        this.mObject = mObject;
    }

    @Override
    protected JSonFaceGroupAssocResult doInBackground(Void... params) {
        try {

            // A null mObject throws inside the try and ends as a null result.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/faceDeviceGroup/removeAssocItemAccessGroup"), null, mObject.toString());
            JSonFaceGroupAssocResult result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonFaceGroupAssocResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonFaceGroupAssocResult result) {

        if (response != null) {
            response.OnITaskFaceGroupList(result == null ? null : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonFaceGroupAssocResult jSonObject, boolean logged) {
    }


    /**
     * A different type from TaskFaceGroupAssocItem.ITaskFaceGroupAssocItem despite the same name
     * and method, so a listener used for both tasks has to implement both interfaces.
     */
    public interface ITaskFaceGroupAssocItem {
        void OnITaskFaceGroupList(ItemFaceGroup faceGroup);

    }

}
