/*
 * Uploads a list of items in one request and mirrors the server's answer into the local database.
 * The items are wrapped in a JsonModel, mapped by AppParams.setMapperItem and posted. The reply is
 * parsed into a JSonItemUpdate. On a successful reply, every returned item replaces its local rows
 * in the beacon, tag, image, item and custom-field tables. Returned items flagged deleted are then
 * removed again. Any exception turns the result into null, which OnFinishRequest passes to the
 * listener as it is.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.BeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemCustomFieldDAO;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonReturnItem;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemUpdateMerge extends AsyncService<JSonItemUpdate, Void> {

    /**
     * Items to upload. Only this list is sent; the local rows that get replaced are chosen from
     * the server's reply instead.
     */
    private List<Item> items;
    private ITaskItemUpdate response;

    public TaskItemUpdateMerge(Context context, int progressTitle, List<Item> items, ITaskItemUpdate response) {
        super(context, progressTitle);

        this.response = response;
        this.items = items;
    }

    @Override
    protected JSonItemUpdate doInBackground(Void... params) {
        JSonItemUpdate result;
        try {
            JsonModel jModel = new JsonModel(items);
            final String urlApi = AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/items/update");
            final String jsonResult = HttpService.POST(urlApi, null, AppParams.setMapperItem(jModel).toAPI());
            result = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(jsonResult, JSonItemUpdate.class);


            // Local tables change only when the server marks the whole call successful, so a
            // failed reply leaves the database untouched.
            if(result != null && result.getSuccess()) {
                // Example: the reply returns items 7 and 9, and 9 is flagged deleted. That gives
                // idList [7, 9], both items saved, and deletedIdList [9]. Rows for 7 and 9 are
                // wiped, both are saved, then 9's rows are wiped again.
                List<Integer> idList = new ArrayList<>();
                List<Item> itensSalvos = new ArrayList<>();
                List<Item> itensDeleted = new ArrayList<>();
                List<Integer> deletedIdList = new ArrayList<>();
                for(JSonReturnItem jSonReturn : result.getData()) {
                    idList.add(jSonReturn.getObjId());
                    itensSalvos.add(jSonReturn.getmItem());
                    // A returned entry with no item throws here. The catch below then turns the
                    // whole result into null, even after nothing was written.
                    if(jSonReturn.getmItem().isDeleted()){
                        deletedIdList.add(jSonReturn.getObjId());
                    }
                }

                for (Item item: itensSalvos) {
                    if(item.isDeleted()){
                        itensDeleted.add(item);
                    }
                }

                if(!itensSalvos.isEmpty()) {
                    // Child tables are cleared by item id before ItemDAO.saveItemList, so the
                    // saved items replace the old rows instead of sitting beside them.
                    BeaconDAO.deleteItemsIn(idList);
                    TagDAO.deleteItemsIn(idList);
                    ImageDAO.deleteItemsIn(idList);
                    ItemDAO.deleteItemsIn(idList);
                    ItemCustomFieldDAO.deleteItemsIn(idList);

                    ItemDAO.saveItemList(itensSalvos);
                }

                // Returned items flagged deleted are removed again by their own ids after the save.
                if(!itensDeleted.isEmpty()){
                    BeaconDAO.deleteItemsIn(deletedIdList);
                    TagDAO.deleteItemsIn(deletedIdList);
                    ImageDAO.deleteItemsIn(deletedIdList);
                    ItemDAO.deleteItemsIn(deletedIdList);
                    ItemCustomFieldDAO.deleteItemsIn(deletedIdList);
                }
            }
            if (result != null) {
                // The flag copies getSuccess for every parsed reply, failed ones included.
                result.setAllActionsSuccess(result.getSuccess());
            }
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return ((result == null) ? null : result);
    }

    @Override
    protected void OnFinishRequest(final JSonItemUpdate result) {
        if (response != null) {
            // The listener gets the parsed reply or null, and must check getSuccess itself.
            response.OnTaskItemUpdate(result);
        }
    }

    @Override
    protected void OnFinishRequest(JSonItemUpdate result, boolean cancelled) {

    }

    public interface ITaskItemUpdate {

        void OnTaskItemUpdate(JSonItemUpdate jSonItem);
    }
}
