/*
 * Asks the server for telemetry monitor readings between two dates and hands the resulting list to
 * a listener. doInBackground formats both dates with DateUtils, puts them in a JSON body, posts
 * it, maps the reply with the shared Jackson mapper and returns the payload's data list. Any
 * exception is printed and replaced by an empty list. OnFinishRequest also turns a null list into
 * an empty one before calling the listener, so a registered listener never receives null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_SensorTelemetry;
import logistics.hub.melmerix.com.hublib.model.json.JSonTelemetryMonitor;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskTelemetryMonitor extends AsyncService<List<Vo_SensorTelemetry>, Void> {

    private Date startDate, finalDate;
    /**
     * Optional listener; when it is null the result of the request is dropped.
     */
    private ITaskTelemetryMonitor response;

    public TaskTelemetryMonitor(Context context, int requestCode, Date startDate, Date finalDate, ITaskTelemetryMonitor response) {
        super(context, requestCode);

        this.startDate = startDate;
        this.finalDate = finalDate;
        this.response = response;
    }

    @Override
    protected List<Vo_SensorTelemetry> doInBackground(Void... voids) {
        try {

            // Request
            JSONObject jsonObject = new JSONObject();
            // On a fresh JSONObject with distinct keys, accumulate behaves like put, so each key
            // holds a single value.
            jsonObject.accumulate("dateStart", DateUtils.convertDateToStringQuery(startDate));
            jsonObject.accumulate("dateEnd", DateUtils.convertDateToStringQuery(finalDate));

            // Response
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/report/telemetryMonitor"), null, jsonObject.toString());
            // A reply that is not valid JSON or does not match JSonTelemetryMonitor throws here
            // and ends in the empty-list return below.
            JSonTelemetryMonitor jSonTelemetryMonitor = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonTelemetryMonitor.class);

            // getData may itself return null; OnFinishRequest replaces that with an empty list.
            return jSonTelemetryMonitor.getData();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new ArrayList<>();
    }

    @Override
    protected void OnFinishRequest(List<Vo_SensorTelemetry> voSensorTelemetries) throws Throwable {
        if (response != null) {
            response.OnTelemetryMonitorResponse((voSensorTelemetries == null) ? new ArrayList<Vo_SensorTelemetry>() : voSensorTelemetries);
        }
    }

    /**
     * Overload with a flag is left empty, so calling it has no effect.
     */
    @Override
    protected void OnFinishRequest(List<Vo_SensorTelemetry> voSensorTelemetries, boolean flag) throws Throwable {

    }

    public interface ITaskTelemetryMonitor {
        void OnTelemetryMonitorResponse(List<Vo_SensorTelemetry> voSensorTelemetries);
    }
}
