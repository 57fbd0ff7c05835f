/*
 * Fetches a single work order by flow id, using the same list path and JSonWorkOrderList reply
 * type as TaskWorkOrderList. OnFinishRequest hands the listener only the first FlowManager. It
 * declares its own nested ITaskWorkOrderList, which takes one FlowManager and is a separate type
 * from the same-named interface in TaskWorkOrderList. Failures are printed and give null, which
 * reaches the listener as null.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.smartx.com.hublib.model.json.JSonWorkOrderList;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskWorkOrderUnique extends AsyncService<JSonWorkOrderList, Void> {

    private ITaskWorkOrderList response;
    /**
     * The id is appended to the path through string concatenation, so a null id becomes the text
     * null in the path.
     */
    private Long flowId;

    public TaskWorkOrderUnique(Context context, int requestCode,Long flowId, ITaskWorkOrderList response) {
        super(context, requestCode);
        this.response = response;
        this.flowId = flowId;
    }

    @Override
    protected JSonWorkOrderList doInBackground(Void... voids) {
        try {

            // Request
            String response = HttpService.GET(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/workorder/list/" + flowId), null, null);
            // A failed call or a mismatched reply throws here and leads to the null return.
            JSonWorkOrderList jSonWorkOrderList = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(response, JSonWorkOrderList.class);

            return jSonWorkOrderList;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void OnFinishRequest(JSonWorkOrderList jSonWorkOrderList) {
        if (response != null) {
            // Null is passed when the wrapper is null, its data is null or its data is empty;
            // otherwise only element 0 is passed and any further entries are ignored.
            response.OnITaskWorkOrderList((jSonWorkOrderList == null || jSonWorkOrderList.getData() == null || jSonWorkOrderList.getData().isEmpty()) ? null : jSonWorkOrderList.getData().get(0));
        }
    }

    @Override
    protected void OnFinishRequest(JSonWorkOrderList jSonWorkOrderList, boolean flag) {

    }

    public interface ITaskWorkOrderList {
        void OnITaskWorkOrderList(FlowManager flowManagers);
    }

}
