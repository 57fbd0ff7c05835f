/*
 * Loads the face device group list with a GET and passes the parsed JSonFaceGroupList to a
 * listener. The task is typed on JSonFaceGroupRequest, the wrapper that the response body is read
 * into, and the listener only sees that wrapper's getData(). Any exception while fetching or
 * parsing yields null, and in that case the listener also receives null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.json.JSonFaceGroupList;
import logistics.hub.melmerix.com.hublib.model.json.JSonFaceGroupRequest;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskFaceGroupList extends AsyncService<JSonFaceGroupRequest, Void> {

    private ITaskFaceGroupList response;

    public TaskFaceGroupList(Context context, int mTaskId, ITaskFaceGroupList response) {
        super(context, mTaskId);

        this.response = response;
    }

    @Override
    protected JSonFaceGroupRequest doInBackground(Void... params) {
        try {

            // The request takes no input of its own; the only variable part of the URL is what
            // AppURLs.apiBaseTokenUrl puts in place of %1$s.
            String json = HttpService.GET(AppURLs.apiBaseTokenUrl("/api/%1$s/faceDeviceGroup/list"), null, null);
            JSonFaceGroupRequest result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonFaceGroupRequest.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonFaceGroupRequest result) {

        // A null result is passed on as null instead of an empty group list.
        if (response != null) {
            response.OnITaskFaceGroupList(result == null ? null : result.getData());
        }
    }

    @Override
    protected void OnFinishRequest(JSonFaceGroupRequest jSonObject, boolean logged) {
    }


    public interface ITaskFaceGroupList {
        void OnITaskFaceGroupList(JSonFaceGroupList faceGroup);
    }


}
