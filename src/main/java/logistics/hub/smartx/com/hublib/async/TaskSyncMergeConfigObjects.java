/*
 * Downloads full item records for groups of item ids and saves them locally, reporting estimated
 * time left while it fetches and while it saves. doInBackground sends one POST per id group with
 * the same site list, adds the returned items to one list, then writes that list to the database
 * in chunks of 100. The one-argument OnFinishRequest passes the returned list, or null after an
 * exception, to the listener.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.json.JSonMergeMobileConfigObjects;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskSyncMergeConfigObjects extends AsyncService<List<Item>, Void> {


    /**
     * Listener: onPreExecute calls it without a check, so it must be non-null; the progress and
     * finish calls do check it.
     */
    private final ITaskSyncMergeConfigObjects response;
    /**
     * Item ids are already split into groups; each inner list becomes one request.
     */
    private List<List<Integer>> mItems;
    private List<Integer> mSites;

    public interface ITaskSyncMergeConfigObjects {
        void OnTaskSyncMergeConfigStart();

        void OnTaskSyncMergeConfigFinish(List<Item> items);

        void OnTaskSyncMergeConfigObjectsFound(Integer found, Integer total, Long eta);

        void OnTaskSyncMergeConfigObjectsImportWithTimer(Integer imported, Integer total, Long eta);
    }


    public TaskSyncMergeConfigObjects(Context context,
                                      List<Integer> mSites,
                                      List<List<Integer>> items,
                                      ITaskSyncMergeConfigObjects callback) {
        super(context, 0);
        this.mSites = mSites;
        this.mItems = items;
        this.response = callback;
    }


    @Override
    public void onPreExecute() {
        this.response.OnTaskSyncMergeConfigStart();
        super.onPreExecute();
    }

    @Override
    protected List<Item> doInBackground(Void... params) {
        try {
            String url = AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/data/merge/mobileConfigItemsByIds");

            List<Item> itemList = new ArrayList<>();
            final long start = System.nanoTime();

            // The total of requested ids across all groups gives the denominator for the fetch
            // estimate. For example, groups of 300, 300 and 150 give 750.
            Long totalSize = 0l;
            for (List<Integer> itemIds : this.mItems)
                totalSize += itemIds.size();

            for (List<Integer> itemIds : this.mItems) {
                JSONArray sitesArray = new JSONArray();
                for (Integer site : this.mSites)
                    sitesArray.put(site);

                JSONArray itemsArray = new JSONArray();
                for (Integer itemId : itemIds)
                    itemsArray.put(itemId);

                JSONObject obj = new JSONObject();
                obj.accumulate("siteIds", sitesArray);
                obj.accumulate("itemsIds", itemsArray);
                obj.accumulate("mergeItems", true);

                String res = HttpService.POST(url, null, obj.toString());
                JSonMergeMobileConfigObjects response = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(res, JSonMergeMobileConfigObjects.class);
                // A missing reply or missing data in any group stops the whole run with an empty
                // list. Items fetched from earlier groups are discarded and nothing is saved.
                if (response == null)
                    return new ArrayList<>();
                if (response.getData() == null)
                    return new ArrayList<>();
                itemList.addAll(response.getData());

                if (this.response != null && !itemList.isEmpty()) {
                    final long duration = System.nanoTime() - start;
                    // The remaining time assumes a constant rate: total × elapsed ÷ fetched −
                    // elapsed. For example, 250 of 1000 fetched after 10 s gives 1000×10/250 − 10
                    // = 30 s. The rate uses returned items, not requested ids.
                    long  estimated_time = (((totalSize * duration) / (itemList.size())) - duration);
                    long secondsToRun = TimeUnit.NANOSECONDS.toSeconds(estimated_time);
                    this.response.OnTaskSyncMergeConfigObjectsFound(itemList.size(), totalSize.intValue(), secondsToRun);
                }
            }

            final long startImport = System.nanoTime();
            int count = 100;

            //parto a lista em pedacos de 100 itens e importa cada pedaco
            List<List<Item>> partitions = Lists.partition(itemList, 100);
            for (List<Item> partition : partitions) {
                ItemDAO.saveItemList(partition);
                count = count + partition.size();
                //produz o tempo de acordo com o tempo que se passou
                if (this.response != null) {
                    final long duration = System.nanoTime() - startImport;
                    // The same proportional estimate as in the fetch phase, computed with count as
                    // the amount done and the full list size as the total, using time measured
                    // since the import began.
                    long  estimated_time = (((itemList.size() * duration) / (count)) - duration);
                    final long secondsToRun = TimeUnit.NANOSECONDS.toSeconds(estimated_time);
                    this.response.OnTaskSyncMergeConfigObjectsImportWithTimer(count, itemList.size(), secondsToRun);
                }
            }
            return itemList;
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception, null reaches the listener through OnFinishRequest, which is
            // different from the empty list returned when a reply has no data.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(List<Item> data) {
        if (this.response != null)
            this.response.OnTaskSyncMergeConfigFinish(data);
    }

    @Override
    protected void OnFinishRequest(List<Item> dataAPI, boolean timeout) throws Throwable {

    }
}
