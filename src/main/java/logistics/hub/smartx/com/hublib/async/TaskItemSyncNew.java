/*
 * Uploads locally new or updated items to the items/update endpoint in batches of five and
 * collects one server reply per batch. For each batch it loads the item's custom fields, images,
 * tags and beacons from their DAOs, posts the batch, and parses the reply into a JSonItemUpdate. A
 * progress dialog, if present, shows how many items have been sent. Out-of-memory and JSON errors
 * go to OnFatalError inside doInBackground, which then returns null. The list of replies is handed
 * to OnTaskItemSyncNewResult from the one-argument OnFinishRequest.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.common.collect.Lists;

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
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

public class TaskItemSyncNew extends AsyncService<List<JSonItemUpdate>, Void> {

    public interface ITaskItemSyncNew {
        void OnTaskItemSyncNewResult(List<JSonItemUpdate> data);
        void OnFatalError(Throwable data);
    }
    private ITaskItemSyncNew response;
    /**
     * String resource id for the progress text. Its format must accept three numeric arguments in
     * the order total, sent, total.
     */
    private int messageIdImport;

    public TaskItemSyncNew(Context context, int messageSuccess, int messageIdImport, ITaskItemSyncNew response) {
        super(context, messageSuccess);
        this.response =  response;
        this.messageIdImport = messageIdImport;
    }

    @Override
    protected List<JSonItemUpdate> doInBackground(Void... voids) {
        try {
            List<JSonItemUpdate> result = new ArrayList<>();

            String url = AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/items/update");
            // Guava partition makes consecutive sublists of at most five items. For example, 12
            // items become batches of 5, 5 and 2, which means three POSTs and three entries in
            // result.
            List<List<Item>> splitItems = Lists.partition(ItemDAO.getAllNewUpdateItems(),5);

            // The total comes from a separate count query, not from the list above. The two match
            // only if the table does not change in between.
            long totalItems = ItemDAO.getAllNewUpdateItemsCount();
            int currentItem = 0;
            for (final List<Item> items : splitItems) {

                // currentItem grows only inside this check. Both the dialog and a live context are
                // needed before the resource string can be read. With 12 items the text receives
                // (12, 5, 12), then (12, 10, 12), then (12, 12, 12).
                if ((progressDialog != null) && (context.get() != null)) {
                    currentItem += items.size();
                    // Progress text: total, items sent so far, total
                    String message = String.format(context.get().getString(messageIdImport), totalItems, currentItem, totalItems);
                    progressDialog.setMessageText(message);
                }

                //Buscando dados customizados
                for (final Item item: items) {
                    // Each item gets its related records attached before serialization, so the
                    // POST body carries them with the item; this costs four DAO queries per item.
                    item.setCustomFields(ItemCustomFieldDAO.listByItem(item.getId()));
                    item.setImages(ImageDAO.getImages(item.getId()));
                    item.setObjTags(TagDAO.getTagsByItem(item.getId()));
                    item.setObjBeacons(BeaconDAO.getBeaconsItem(item.getId()));
                }


                // The batch is wrapped in a JsonModel and passed through AppParams.setMapperItem
                // before toAPI serializes it.
                String json = HttpService.POST(url, null, AppParams.setMapperItem(new JsonModel(items)).toAPI());
                JSonItemUpdate serverResult = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(json, JSonItemUpdate.class);
                // Only when the reply reports success is allActionsSuccess set, and then it is set
                // to true. A failed reply keeps whatever value it was parsed with.
                if ((serverResult != null) && (serverResult.getSuccess()))
                    serverResult.setAllActionsSuccess(serverResult.getSuccess());
                // A null parse result is still added, so the list has one entry per batch either
                // way.
                result.add(serverResult);
            }
            try {
                // Requests a garbage collection after the batches that built large JSON bodies.
                // Any exception it throws is only printed.
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;



        } catch (OutOfMemoryError e){
            // OutOfMemoryError is reported from the background step itself, before any finish
            // callback. Returning null discards the replies of batches already sent, even though
            // the server received them.
            if (response != null)
                response.OnFatalError(e);

            e.printStackTrace();
            return null;
        } catch (JsonMappingException e) {

            // This clause must stay before the JsonProcessingException clause;
            // JsonMappingException is its subclass, and the compiler rejects a subclass catch
            // placed after its superclass.
            if (response != null)
                response.OnFatalError(e);

            e.printStackTrace();
            return null;
        } catch (JsonProcessingException e) {
            // Other Jackson parsing failures are handled the same way: fatal-error callback, then
            // a null result.
            if (response != null)
                response.OnFatalError(e);

            e.printStackTrace();
            return null;
        }

    }

    @Override
    protected void OnFinishRequest(List<JSonItemUpdate> data) {
        if (response != null) {
            // Passes the list on as received, which is null after a fatal error handled above.
            response.OnTaskItemSyncNewResult(data);
        }

    }

    /**
     * Empty; the result is delivered only through the one-argument overload.
     */
    @Override
    protected void OnFinishRequest(List<JSonItemUpdate> data, boolean skipMessage) {}
}
