/*
 * Creates a beacon and associates it in one POST, then reports either the created ObjBeacon or an
 * error to a listener. doInBackground serializes objBeacon through JsonModel, parses the reply
 * into JSonItemBeacon, and returns null on any exception. OnFinishRequest turns that result into
 * one of two callbacks: an error with a code and message, or success with the returned beacon.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemBeacon;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemBeaconCreateAssociate extends AsyncService<JSonItemBeacon, Void> {

    private ObjBeacon objBeacon;
    private ITaskItemBeaconCreate response;

    public TaskItemBeaconCreateAssociate(Context context, int mTaskId, ObjBeacon objBeacon, ITaskItemBeaconCreate response) {
        super(context, mTaskId);
        this.objBeacon = objBeacon;
        this.response = response;
    }

    @Override
    protected JSonItemBeacon doInBackground(Void... params) {
        try {
            // The ObjBeacon passed in is the request body, and the listener later receives the
            // ObjBeacon the server returns.
            String json = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/beacons/createAndAssociate"), null, new JsonModel(objBeacon).toAPI());
            JSonItemBeacon result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemBeacon.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(JSonItemBeacon result) {

        if (response != null) {
            // A null result covers every failure in doInBackground, whether network, parsing or
            // any other exception. Each of these reaches the listener as code "0000" with the
            // message "SERVER ERROR".
            if (result == null) {
                response.OnItemBeaconCreateError("0000", "SERVER ERROR");
                return;
            }

            // A reply that parsed but has success set to false passes on the server's own error
            // code and console text instead.
            if (!result.getSuccess()) {
                response.OnItemBeaconCreateError(result.getErrorCode(), result.getErrorConsole());
                return;
            }

            // OnItemBeaconCreate runs only after both checks pass, so when a listener is set,
            // exactly one of the two callbacks fires for each finished request.
            response.OnItemBeaconCreate(result.getData());
        }

    }

    @Override
    protected void OnFinishRequest(JSonItemBeacon jSonObject, boolean logged) {
    }


    public interface ITaskItemBeaconCreate {
        void OnItemBeaconCreateError(String code, String error);

        void OnItemBeaconCreate(ObjBeacon result);
    }

}
