/*
 * Requests the telemetry values of one sensor type on one device within a date range and passes
 * the list to a listener. doInBackground puts the type, the device MAC and the two formatted dates
 * in a JSON body, posts it, maps the reply to JSonTelemetryMonitorValues and returns its data
 * list. Any exception is printed and turned into an empty list. OnFinishRequest replaces a null
 * list with an empty one, so the listener always receives a list.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_SensorTelemetryValues;
import logistics.hub.melmerix.com.hublib.model.json.JSonTelemetryMonitorValues;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskTelemetryTypeMonitor extends AsyncService<List<Vo_SensorTelemetryValues>, Void> {

    /**
     * Sensor type and device MAC are the two filters sent with the date range; no check is made on
     * them here.
     */
    private String sensorType;
    private String macDevice;
    private Date startDate, finalDate;
    /**
     * Optional listener; a null listener means the result is discarded.
     */
    private ITaskTelemetryMonitorValues response;

    public TaskTelemetryTypeMonitor(Context context, int requestCode, String sensorType, String macDevice, Date startDate, Date finalDate, ITaskTelemetryMonitorValues response) {
        super(context, requestCode);

        this.sensorType = sensorType;
        this.macDevice = macDevice;
        this.startDate = startDate;
        this.finalDate = finalDate;
        this.response = response;
    }

    @Override
    protected List<Vo_SensorTelemetryValues> doInBackground(Void... voids) {
        try {

            // Request
            JSONObject jsonObject = new JSONObject();
            // Keys carry a sensor_ prefix, unlike the dateStart and dateEnd keys of
            // TaskTelemetryMonitor, so the two request bodies are not interchangeable.
            jsonObject.accumulate("sensor_type",  sensorType);
            jsonObject.accumulate("sensor_device", macDevice);
            jsonObject.accumulate("sensor_date_start", DateUtils.convertDateToStringQuery(startDate));
            jsonObject.accumulate("sensor_date_end", DateUtils.convertDateToStringQuery(finalDate));

            // Response
            String response = HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/report/telemetryMonitor/sensor"), null, jsonObject.toString());
            // A failed request or a reply that does not match JSonTelemetryMonitorValues throws
            // here and leads to the empty-list return.
            JSonTelemetryMonitorValues jSonTelemetryMonitor = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonTelemetryMonitorValues.class);

            return jSonTelemetryMonitor.getData();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new ArrayList<>();
    }

    @Override
    protected void OnFinishRequest(List<Vo_SensorTelemetryValues> voSensorTelemetryValues) throws Throwable {
        if (response != null) {
            // A null data list from the server becomes an empty list here.
            response.OnTelemetryMonitorValuesResponse((voSensorTelemetryValues == null) ? new ArrayList<Vo_SensorTelemetryValues>() : voSensorTelemetryValues);
        }
    }

    /**
     * The flagged overload is empty and does nothing.
     */
    @Override
    protected void OnFinishRequest(List<Vo_SensorTelemetryValues> voSensorTelemetryValues, boolean flag) throws Throwable {

    }

    public interface ITaskTelemetryMonitorValues {
        void OnTelemetryMonitorValuesResponse(List<Vo_SensorTelemetryValues> sensorTelemetryValues);
    }
}
