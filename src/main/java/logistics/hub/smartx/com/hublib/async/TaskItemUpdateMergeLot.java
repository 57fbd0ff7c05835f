/*
 * Uploads items to the server in batches of five and collects one parsed reply per batch. Before
 * each batch is sent, every item in it is filled from the local DAOs with its custom fields,
 * images, tags and beacons. The progress dialog text is updated before each batch. After each
 * post, the batch payload is written to a sync file under the public Documents folder. Memory and
 * Jackson errors stop the loop and go to OnFatalError. The list built so far is then still
 * returned and handed to OnTaskItemUpdate.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;
import android.os.Environment;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.melmerix.com.hublib.data.dao.BeaconDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ImageDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ItemCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.json.JSonItemUpdate;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.FileUtils;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class TaskItemUpdateMergeLot extends AsyncService<List<JSonItemUpdate>, Void> {

    private List<Item> items;
    private ITaskItemUpdate response;
    /**
     * String resource used as a format with three arguments: the total count, the number sent so
     * far, and the total again.
     */
    private int messageIdImport;

    public TaskItemUpdateMergeLot(Context context, int progressTitle, int messageIdImport, List<Item> items, ITaskItemUpdate response) {
        super(context, progressTitle);

        this.response = response;
        this.messageIdImport = messageIdImport;
        this.items = items;
    }

    @Override
    protected List<JSonItemUpdate> doInBackground(Void... params) {
        // Holds one entry per finished batch. If an error is caught, it keeps only the batches
        // that completed before it.
        List<JSonItemUpdate> result = new ArrayList<>();
        try {
            final String urlApi = AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/items/update");
            int action = 0;
            // items are uploaded in batches of 5
            for (List<Item> listo : Lists.partition(items, 5)) {

                // Example: 12 items give batches of 5, 5 and 2. action becomes 5, 10, then 12, and
                // each message is formatted with (12, action, 12). No text is set without a dialog
                // or a live context.
                if(this.progressDialog != null && context.get() != null) {
                    String message = context.get().getString(messageIdImport);
                    action += listo.size();
                    message = String.format(message, items.size(), action, items.size());
                    this.progressDialog.setMessageText(message);
                }


                List<Item> list = new ArrayList<>();
                for (Item item : listo) {
                    // These setters change the caller's Item objects, so the loaded children stay
                    // on them after the task ends.
                    item.setCustomFields(ItemCustomFieldDAO.listByItem(item.getId()));
                    item.setImages(ImageDAO.getImages(item.getId()));
                    item.setObjTags(TagDAO.getTagsByItem(item.getId()));
                    item.setObjBeacons(BeaconDAO.getBeaconsItem(item.getId()));

                    list.add(item);
                }
                JsonModel listMap = AppParams.setMapperItem(new JsonModel(list));
                final String jsonResult = HttpService.POST(urlApi, null, listMap.toAPI());
                // A null or empty reply is handed to the parser as the empty string.
                JSonItemUpdate r = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(StringUtils.isEmpty(jsonResult) ? "" : jsonResult, JSonItemUpdate.class);

                // Unlike TaskItemUpdateMerge, the flag is set only when the batch succeeded, so a
                // failed reply keeps its parsed default.
                if (r != null && r.getSuccess()) {
                    r.setAllActionsSuccess(r.getSuccess());
                }
                result.add(r);

            // One file is written per batch, holding only that batch's payload, which is
            // serialized a second time here.
            generateSyncFile(listMap.toAPI());
            }

        } catch (OutOfMemoryError e){
            // The listener may hear OnFatalError and then OnTaskItemUpdate with the partial list.
            if (response != null) {
                response.OnFatalError(e);
            }
            e.printStackTrace();
        } catch (JsonMappingException e){
            if (response != null) {
                response.OnFatalError(e);
            }
            e.printStackTrace();
        } catch (JsonProcessingException e) {
            if (response != null) {
                response.OnFatalError(e);
            }
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void OnFinishRequest(final List<JSonItemUpdate> result) {
        if (response != null) {
            response.OnTaskItemUpdate(result);
        }
    }

    private void generateSyncFile(String json) {
        try {
            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "HubLogistics";


            // The file name is the current date and time without separators. FileUtils receives
            // true as its last argument.
            String fileName = "SYNC_ITEMS_".concat(DateUtils.getDateInternationalCompleteWithoutSeparators(new Date())) + ".txt";

            FileUtils.generateFileSDCard(getContext(), directory, fileName, json, true);

        } catch (Exception e) {
            // A failure to write the file is only printed and never interrupts the upload.
            e.printStackTrace();
        }
    }


    @Override
    protected void OnFinishRequest(List<JSonItemUpdate> result, boolean cancelled) {

    }

    public interface ITaskItemUpdate {

        void OnTaskItemUpdate(List<JSonItemUpdate> jSonItem);
        void OnFatalError(Throwable throwable);
    }
}
