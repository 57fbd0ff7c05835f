/*
 * Loads the list of vehicle tags available for shipping and delivers it to a listener.
 * doInBackground GETs the endpoint and parses the reply. The one-argument OnFinishRequest unwraps
 * the data list for the listener and replaces only a null reply with an empty list.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingAvailableTruck;
import logistics.hub.melmerix.com.hublib.model.json.JSONShippingAvailableTruckResponse;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskShippingAvailableTruckList extends AsyncService<JSONShippingAvailableTruckResponse, Void> {

    /**
     * Optional listener; results are dropped when it is null.
     */
    private ITaskShippingAvailableTruckList response;

    public TaskShippingAvailableTruckList(Context context, int error, ITaskShippingAvailableTruckList callback) {
        super(context, error);
        this.response = callback;
    }

    @Override
    protected JSONShippingAvailableTruckResponse doInBackground(Void... params) {
        try {

            String url = AppURLs.apiBaseTokenUrl("/api/%1$s/shipping/listVehicleTags");
            // A GET with no extra arguments; the reply text is parsed on the next line into the
            // truck response type.
            String list = HttpService.GET(url, null, null);
            JSONShippingAvailableTruckResponse response = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(list, JSONShippingAvailableTruckResponse.class);
            return response;

        } catch (Exception e) {
            // Errors give an empty response object instead of null, so the listener is called with
            // that object's data.
            e.printStackTrace();
            return new JSONShippingAvailableTruckResponse();
        }
    }


    @Override
    protected void OnFinishRequest(JSONShippingAvailableTruckResponse shippingAvaiableTruckResponse, boolean timeout) {

    }

    @Override
    protected void OnFinishRequest(JSONShippingAvailableTruckResponse shippingAvaiableTruckResponse) {
        if (this.response != null) {
            // Only a null reply is replaced by an empty list. Otherwise getData is passed through
            // unchecked, so the listener may receive whatever that returns, including null.
            this.response.OnITasShippingAvailableTruckList(shippingAvaiableTruckResponse == null ? new ArrayList<>() : shippingAvaiableTruckResponse.getData());
        }
    }

    public interface ITaskShippingAvailableTruckList {
        void OnITasShippingAvailableTruckList(List<Vo_ShippingAvailableTruck> transportDocument);
    }
}
