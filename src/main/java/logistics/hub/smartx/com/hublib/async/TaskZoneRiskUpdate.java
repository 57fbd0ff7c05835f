/*
 * Posts a single Zone to the location zone risk update path and hands the parsed
 * JSonZoneRiskUpdate to a listener. doInBackground serialises the zone through JsonModel and
 * toAPI, then maps the reply. On any exception it prints the exception and returns null.
 * OnFinishRequest forwards the result unchanged when a listener is set.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.json.JSonZoneRiskUpdate;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskZoneRiskUpdate extends AsyncService<JSonZoneRiskUpdate, Void> {
    /**
     * Both fields are final, so the zone and the listener are fixed once the task is built.
     */
    private final ITaskZoneRiskUpdate response;
    /**
     * Kept by reference and serialised only when doInBackground runs.
     */
    private final Zone mZoneRisk;

    public TaskZoneRiskUpdate(Context context, int requestCode, Zone zoneRisk, ITaskZoneRiskUpdate response) {
        super(context, requestCode);
        this.response = response;
        this.mZoneRisk = zoneRisk;
    }

    @Override
    protected JSonZoneRiskUpdate doInBackground(Void... voids) {
        try {

            // Request
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/api/%1$s/locationZoneRisk/update"), null, new JsonModel(mZoneRisk).toAPI());
            // A reply that does not match JSonZoneRiskUpdate throws here and leads to the null
            // return.
            JSonZoneRiskUpdate jSonZoneRiskUpdate = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonZoneRiskUpdate.class);
            return jSonZoneRiskUpdate;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonZoneRiskUpdate jSonZoneRiskUpdate) {
        if (response != null) {
            // A null result from a failed request is passed to the listener as is.
            response.OnStockZoneItemsUpdate(jSonZoneRiskUpdate);
        }
    }

    @Override
    protected void OnFinishRequest(JSonZoneRiskUpdate jSonZoneRiskUpdate, boolean flag) {

    }

    public interface ITaskZoneRiskUpdate {
        void OnStockZoneItemsUpdate(JSonZoneRiskUpdate jSonZoneRiskUpdate);
    }
}
