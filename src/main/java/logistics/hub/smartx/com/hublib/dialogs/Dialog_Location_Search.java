/*
 * Shows a full-screen dialog where the user picks a zone from a site, area and zone tree read from
 * the local DBFlow SQLite database. Each constructor builds the views and starts a short timer
 * whose finish calls processMap with empty text; the search button calls processMap again with the
 * typed text. processMap starts TaskLoadLocations, which reads the permitted zone ids, runs its
 * queries off the main thread and hands a list of root site nodes to the tree adapter on the main
 * thread. The two flag fields and the permission ids filter the zone queries. Tapping a zone leaf
 * passes that zone to the base class callback and closes the dialog.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.PermissionItemDAO;
import logistics.hub.smartx.com.hublib.dialogs.components.TreeNodeCustom;
import logistics.hub.melmerix.com.hublib.model.app.Area;
import logistics.hub.melmerix.com.hublib.model.app.Area_Table;
import logistics.hub.melmerix.com.hublib.model.app.PermissionItem;
import logistics.hub.melmerix.com.hublib.model.app.Site;
import logistics.hub.melmerix.com.hublib.model.app.Site_Table;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.app.Zone_Table;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

/**
 * Dialog whose result type is Zone; the base class supplies the response callback and the
 * lastSelected value that the code below reads.
 */
public class Dialog_Location_Search extends BaseDialogSearch<Zone> {

    public interface ILocationSearch {
        void OnLocationSearchSelected(Zone location);
    }

    private ImageButton ib_search_action;
    private TreeViewAdapter treeViewAdapter;

    /**
     * When true, zone queries keep only zones whose zoneStock is true; when false, the in(true,
     * false) filter admits both values. When true it also narrows the site list built in
     * TaskLoadLocations.
     */
    private boolean showOnlyStockZone;
    /**
     * Same filter applied to mobileZone. Only the second constructor sets it; after the first
     * constructor it keeps Java's default of false, so mobile and non-mobile zones both show.
     */
    private boolean showOnlyMobileZone;

    /**
     * Builds the dialog with the mobile-zone filter off. requestWindowFeature has to run before
     * setContentView, since Android refuses window features once content has been added.
     */
    public Dialog_Location_Search(Context context, Zone asLastSelected, Integer title, boolean showClear, boolean showOnlyStockZone, BaseDialogSearch.IDialogResult<Zone> onDialogSelection) {
        super(context, title, asLastSelected, showClear, onDialogSelection);

        this.showOnlyStockZone = showOnlyStockZone;

        // This dialog don't have title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_location_search);
        // Makes the dialog fill the screen in both directions instead of using the default dialog
        // size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup container = (ViewGroup) findViewById(R.id.container);

        ib_search_action = (ImageButton)findViewById(R.id.ib_search_action);

        final EditText et_search;

        et_search = (EditText) findViewById(R.id.et_search);
        // Only sets the keyboard's action key to a search action; results are loaded only when the
        // search button is tapped.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts with no nodes and is filled when TaskLoadLocations finishes. Both
        // binders are registered so zone rows and site or area header rows each find their layout.
        treeViewAdapter = new TreeViewAdapter(new ArrayList<>(), Arrays.asList(new ItemDescriptionNodeBinder(), new ItemHeaderNodeBinder()));
        treeViewAdapter.notifyDataSetChanged();
        rv.setAdapter(treeViewAdapter);

        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder viewHolder) {

                // Only zone leaves are built as selectable, so taps on site or area headers do
                // nothing here. The casts to ItemDescription and Zone hold because selectable
                // nodes are only ever created from an ItemDescription wrapping a Zone.
                if (node instanceof TreeNodeCustom) {

                    TreeNodeCustom treeNodeCustom = (TreeNodeCustom)node;
                    if (treeNodeCustom.isSelectable()) {

                        ItemDescription selectedNodeDescription = (ItemDescription) treeNodeCustom.getContent();

                        // Hands the chosen zone to the caller's callback first, then closes the
                        // dialog.
                        response.OnDialogItemSelected((Zone) selectedNodeDescription.object);

                        dismiss();

                    }
                }

                // Returning false in every case leaves the adapter free to expand or collapse the
                // tapped node, which is how site and area headers open.
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {

            }
        });

        // Inicialize map with first locations
        new TimerShowLocations(20, 20).start();

        // Trimmed text of 3 or more characters runs a search, empty text reloads the full tree,
        // and 1 or 2 characters do nothing. For example "  ab " trims to length 2 and is ignored,
        // while " abc" searches for "abc".
        ib_search_action.setOnClickListener(v -> {

            String textToSearch = et_search.getText().toString();

            if (textToSearch.toString().trim().length() >= 3) {
                processMap(textToSearch.toString().trim());
            } else if (textToSearch.toString().trim().isEmpty()) {
                // Reload all locations
                processMap("");
            }
        });
    }

    /**
     * Same setup as the other constructor plus the mobile-zone filter. Any change to the view
     * setup or listeners has to be made in both constructors, since each repeats it in full.
     */
    public Dialog_Location_Search(Context context, Zone asLastSelected, Integer title, boolean showClear, boolean showOnlyStockZone, boolean showOnlyMobileZone, BaseDialogSearch.IDialogResult<Zone> onDialogSelection) {
        super(context, title, asLastSelected, showClear, onDialogSelection);

        this.showOnlyStockZone = showOnlyStockZone;
        this.showOnlyMobileZone = showOnlyMobileZone;

        // This dialog don't have title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_location_search);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup container = (ViewGroup) findViewById(R.id.container);

        ib_search_action = (ImageButton)findViewById(R.id.ib_search_action);

        final EditText et_search;

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        treeViewAdapter = new TreeViewAdapter(new ArrayList<>(), Arrays.asList(new ItemDescriptionNodeBinder(), new ItemHeaderNodeBinder()));
        treeViewAdapter.notifyDataSetChanged();
        rv.setAdapter(treeViewAdapter);

        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder viewHolder) {

                if (node instanceof TreeNodeCustom) {

                    TreeNodeCustom treeNodeCustom = (TreeNodeCustom)node;
                    if (treeNodeCustom.isSelectable()) {

                        ItemDescription selectedNodeDescription = (ItemDescription) treeNodeCustom.getContent();

                        response.OnDialogItemSelected((Zone) selectedNodeDescription.object);

                        dismiss();

                    }
                }

                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {

            }
        });

        // Inicialize map with first locations
        new TimerShowLocations(20, 20).start();

        ib_search_action.setOnClickListener(v -> {

            String textToSearch = et_search.getText().toString();

            if (textToSearch.toString().trim().length() >= 3) {
                processMap(textToSearch.toString().trim());
            } else if (textToSearch.toString().trim().isEmpty()) {
                // Reload all locations
                processMap("");
            }
        });
    }

    /**
     * Returns zones filtered by the stock and mobile flags and the user's permitted ids. Search
     * text of 1 or 2 characters ignores the text and returns the same list as an empty search
     * without an area.
     */
    private List<Zone> getZoneListSearch(Integer areaId, String search) {

        // Starts empty so that a missing permission record or a blank permission string means no
        // id restriction at all rather than an empty result.
        List<Integer> localIds = new ArrayList<>();
        PermissionItem permissionItem = PermissionItemDAO.getPermissionItem();
        if (permissionItem != null) {
            if (!StringUtils.isEmpty(permissionItem.getPermLocals())) {
                // Reads the permitted ids from the comma-separated permission string; when the
                // list is non-empty, the queries below keep only zones whose id is in it.
                localIds = StringUtils.stringToListInteger(permissionItem.getPermLocals(), ",");
            }
        }

        List<Zone> zoneList;

        // Empty search: a positive areaId limits zones to that area, otherwise zones of all areas
        // are returned. All six queries here apply both flag filters and order by zone name.
        if (search.trim().equalsIgnoreCase("")) {
            if (areaId > 0) {
                if (localIds.isEmpty()) {
                    // Worked example of the flag filter: with showOnlyStockZone false the clause
                    // is zoneStock IN (true, false) and admits every zone; with it true the clause
                    // becomes IN (true, true), keeping stock zones only.
                    zoneList = SQLite.select().from(Zone.class)
                            .where(Zone_Table.areaId.eq(areaId)).and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone)).orderBy(Zone_Table.name.asc()).queryList();
                } else {
                    zoneList = SQLite.select().from(Zone.class)
                            .where(Zone_Table.areaId.eq(areaId)).and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                            .and(Zone_Table.id.in(localIds))
                            .orderBy(Zone_Table.name.asc()).queryList();
                }
            } else {
                if (localIds.isEmpty()) {
                    zoneList = SQLite.select().from(Zone.class)
                            .where(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone)).orderBy(Zone_Table.name.asc()).queryList();
                } else {
                    zoneList = SQLite.select().from(Zone.class)
                            .where(Zone_Table.id.in(localIds))
                            .and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                            .orderBy(Zone_Table.name.asc()).queryList();
                }
            }

        } else if (search.length() >= 3) {

            // Wraps the text for a contains match, so "DOCK" becomes "%DOCK%" and matches a name
            // or code such as "MAIN DOCK 2". The length test above counts the untrimmed text while
            // the empty test trims, so "ab " lands here and searches "%ab %".
            search = "%" + search + "%";
            if (localIds.isEmpty()) {
                // The OperatorGroup keeps name LIKE and code LIKE together in their own
                // parentheses, so the OR cannot bypass the flag filters that are joined after it.
                zoneList = SQLite.select().from(Zone.class)
                        .where(OperatorGroup.clause().and(Zone_Table.name.like(search)).or(Zone_Table.code.like(search))).and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                        .orderBy(Zone_Table.name.asc()).queryList();
            } else {
                // With permission ids, a zone must be permitted and also match by name or by code.
                OperatorGroup or = OperatorGroup.clause().and(Zone_Table.name.like(search)).or(Zone_Table.code.like(search));
                zoneList = SQLite.select().from(Zone.class)
                        .where(Zone_Table.id.in(localIds))
                        .and(or)
                        .and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                        .orderBy(Zone_Table.name.asc()).queryList();
            }

        } else {
            // Only reached for 1 or 2 non-blank characters; the text is dropped and the query is
            // the same as an empty search without an area.
            if (localIds.isEmpty()) {
                zoneList = SQLite.select().from(Zone.class)
                        .where(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                        .orderBy(Zone_Table.name.asc()).queryList();
            } else {
                zoneList = SQLite.select().from(Zone.class)
                        .where(Zone_Table.id.in(localIds))
                        .and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                        .orderBy(Zone_Table.name.asc()).queryList();
            }
        }

        return zoneList;
    }

    /**
     * Starts a fresh TaskLoadLocations on the shared thread pool, so loads run in parallel rather
     * than queued behind other AsyncTasks; overlapping calls each refresh the tree, and the one
     * that finishes last is what stays shown. Any exception while starting the task is printed and
     * the tree is left as it was.
     */
    private void processMap(String search) {
        try {

            new TaskLoadLocations(search).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot countdown started by the constructors with 20 ms: onTick does nothing and onFinish
     * runs the first full load. CountDownTimer calls back through the main looper here, so the
     * load starts only after the constructor has returned.
     */
    private class TimerShowLocations extends CountDownTimer {
        public TimerShowLocations(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            processMap("");
        }
    }

    /**
     * Loads and builds the tree for one search text: onPreExecute shows a progress dialog on the
     * main thread, doInBackground runs every query off it and returns the root site nodes, and
     * onPostExecute replaces the tree and hides the dialog.
     */
    class TaskLoadLocations extends AsyncTask<Void, Void, List<TreeNode>> {
        private DialogProgress progressDialog;
        private String mSearch;

        public TaskLoadLocations(String search) {
            // Uppercased once here, so "dock" becomes "DOCK"; both the length test and
            // getZoneListSearch below see this form.
            mSearch = search.toUpperCase();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new DialogProgress(getContext(), getContext().getString(R.string.app_location_search_wait));
                // Non-cancelable, so the back key cannot hide it; onPostExecute is what dismisses
                // it.
                progressDialog.setCancelable(false);
                if (progressDialog != null && !progressDialog.isShowing())
                    progressDialog.show();
            } catch (Throwable throwable) {
                // A failure to show the progress dialog is only printed; the load still goes
                // ahead.
                throwable.printStackTrace();
            }
        }

        @Override
        protected List<TreeNode> doInBackground(Void... voids) {

            // Same permission parsing as getZoneListSearch; an empty list means no id restriction.
            List<Integer> localIds = new ArrayList<>();
            PermissionItem permissionItem = PermissionItemDAO.getPermissionItem();
            if (permissionItem != null) {
                if (!StringUtils.isEmpty(permissionItem.getPermLocals())) {
                    localIds = StringUtils.stringToListInteger(permissionItem.getPermLocals(), ",");
                }
            }

            ArrayList<Site> sites;

            // Get site list
            sites = new ArrayList(SQLite.select().from(Site.class).orderBy(Site_Table.name.asc()).queryList());

            // With the stock flag on, the site list is narrowed to sites owning at least one stock
            // zone the user may see. If no such zone is found, siteIds stays empty and the full
            // site list from above is kept.
            if (showOnlyStockZone) {

                List<Zone> zoneList;
                // Zone list
                if (localIds.isEmpty()) {
                    zoneList = new ArrayList(SQLite.select().from(Zone.class)
                            .where(Zone_Table.zoneStock.eq(showOnlyStockZone))
                            .queryList());
                } else {
                    zoneList = new ArrayList(SQLite.select().from(Zone.class)
                            .where(Zone_Table.zoneStock.eq(showOnlyStockZone))
                            .and(Zone_Table.id.in(localIds))
                            .queryList());
                }

                List<Integer> siteIds;
                if (zoneList.isEmpty()) {
                    siteIds = new ArrayList<>();
                } else {
                    // Distinct site ids of those zones; for example zones in sites 3, 3 and 5 give
                    // [3, 5].
                    siteIds = zoneList.stream()
                            .map((zone)->zone.getSiteId())
                            .distinct()
                            .collect(Collectors.toList());
                }

                if (!siteIds.isEmpty()) {
                    sites = new ArrayList(SQLite.select()
                            .from(Site.class)
                            .where(Site_Table.id.in(siteIds))
                            .orderBy(Site_Table.name.asc())
                            .queryList());
                }
            }

            List<TreeNode> nodeList = new ArrayList<>();
            // Any text shorter than 3 characters, empty included, builds the full tree; from the
            // search button only empty or 3+ character text reaches here.
            if (mSearch.equals("") || mSearch.length() < 3) {

                // If we not has a search, generate all locations item!
                for (Site site : sites) {

                    // Every site in the list gets a node, even when no area or zone under it
                    // survives the filters.
                    ItemHeader siteHeaderNode = new ItemHeader(R.drawable.ic_icon_site, site.getNamed(), site);
                    TreeNodeCustom siteNode = new TreeNodeCustom(siteHeaderNode, false);
                    nodeList.add(siteNode);

                    List<Area> areaList = SQLite
                            .select()
                            .from(Area.class)
                            .where(Area_Table.siteId.eq(site.getId()))
                            .queryList();

                    // Areas and zones in this branch keep database order, unlike the sites, which
                    // are ordered by name.
                    for (Area area : areaList) {

                        // Without permission ids every area is shown, even with an empty zone
                        // list; with ids, an area appears only when at least one permitted zone
                        // passes the flag filters.
                        if (localIds.isEmpty()) {

                            ItemHeader areaHeaderNode = new ItemHeader(R.drawable.ic_icon_area, area.getNamed(), area);
                            TreeNodeCustom areaNode = new TreeNodeCustom(areaHeaderNode, false);
                            siteNode.addChild(areaNode);

                            List<Zone> zoneList = SQLite.select()
                                    .from(Zone.class)
                                    .where(Zone_Table.areaId.eq(area.getId()))
                                    .and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                                    .queryList();

                            for (Zone zone : zoneList) {
                                ItemDescription itemDescription = new ItemDescription(R.drawable.ic_icon_zone, zone.getNamed(), zone);
                                // Zone leaves are the only nodes built with selectable true, which
                                // the click listener relies on to tell them from headers.
                                TreeNodeCustom zoneNode = new TreeNodeCustom(itemDescription, true);
                                areaNode.addChild(zoneNode);
                            }

                        } else {

                            List<Zone> zoneList = SQLite.select()
                                    .from(Zone.class)
                                    .where(Zone_Table.areaId.eq(area.getId()))
                                    .and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                                    .and(Zone_Table.id.in(localIds))
                                    .queryList();

                            if (!zoneList.isEmpty()) {

                                ItemHeader areaHeaderNode = new ItemHeader(R.drawable.ic_icon_area, area.getNamed(), area);
                                TreeNodeCustom areaNode = new TreeNodeCustom(areaHeaderNode, false);
                                siteNode.addChild(areaNode);

                                zoneList = SQLite.select()
                                        .from(Zone.class)
                                        .where(Zone_Table.areaId.eq(area.getId()))
                                        .and(Zone_Table.zoneStock.in(true, showOnlyStockZone)).and(Zone_Table.mobileZone.in(true, showOnlyMobileZone))
                                        .and(Zone_Table.id.in(localIds))
                                        .queryList();

                                for (Zone zone : zoneList) {
                                    ItemDescription itemDescription = new ItemDescription(R.drawable.ic_icon_zone, zone.getNamed(), zone);
                                    TreeNodeCustom zoneNode = new TreeNodeCustom(itemDescription, true);
                                    areaNode.addChild(zoneNode);
                                }
                            }
                        }
                    }
                }
            } else {

                // Processar busca
                List<Zone> zoneList = getZoneListSearch(0, mSearch);
                // Search path: matching zones come from getZoneListSearch, where areaId 0 has no
                // effect because only its empty-search branch reads it. Their areas and sites are
                // then loaded so the tree shows only the paths that lead to a match.
                List<Site> siteListFinal = new ArrayList<>();
                List<Area> areaListFinal = new ArrayList<>();

                List<Integer> listAreaIds = new ArrayList<>();
                // Collects distinct area ids in the order they are first seen; for example zones
                // in areas 4, 9 and 4 give [4, 9].
                for (Zone zone : zoneList) {
                    if (!listAreaIds.contains(zone.getAreaId())) {
                        listAreaIds.add(zone.getAreaId());
                    }
                }

                // One IN query fetches every area that holds a matching zone, ordered by name.
                areaListFinal = SQLite
                        .select()
                        .from(Area.class)
                        .where(Area_Table.id.in(listAreaIds))
                        .orderBy(Area_Table.name.asc())
                        .queryList();

                // Same de-duplication one level up; areas in sites 2, 2 and 7 give [2, 7].
                List<Integer> listSiteIds = new ArrayList<>();
                for (Area area : areaListFinal) {
                    if (!listSiteIds.contains(area.getSiteId())) {
                        listSiteIds.add(area.getSiteId());
                    }
                }

                siteListFinal = SQLite
                        .select()
                        .from(Site.class)
                        .where(Site_Table.id.in(listSiteIds))
                        .orderBy(Site_Table.name.asc())
                        .queryList();

                // Criação lista treeview final
                for (Site site : siteListFinal) {

                    ItemHeader siteHeaderNode = new ItemHeader(R.drawable.ic_icon_site, site.getNamed(), site);
                    TreeNodeCustom siteNode = new TreeNodeCustom(siteHeaderNode, false);
                    nodeList.add(siteNode);

                    // Nested scans pair each area with its site and each zone with its area in
                    // memory. Objects.equals compares the boxed ids by value, where == on Integer
                    // objects only matches reliably inside the cached range -128 to 127.
                    for (Area area : areaListFinal) {

                        if (!Objects.equals(area.getSiteId(), site.getId())) {
                            continue;
                        }

                        ItemHeader areaHeaderNode = new ItemHeader(R.drawable.ic_icon_area, area.getNamed(), area);
                        TreeNodeCustom areaNode = new TreeNodeCustom(areaHeaderNode, false);
                        siteNode.addChild(areaNode);

                        // Zones keep the name order returned by getZoneListSearch within each
                        // area.
                        for (Zone zone : zoneList) {
                            if (!Objects.equals(zone.getAreaId(), area.getId())) {
                                continue;
                            }
                            ItemDescription itemDescription = new ItemDescription(R.drawable.ic_icon_zone, zone.getNamed(), zone);
                            TreeNodeCustom zoneNode = new TreeNodeCustom(itemDescription, true);
                            areaNode.addChild(zoneNode);
                        }
                    }
                }
            }

            return nodeList;
        }

        @Override
        protected void onPostExecute(List<TreeNode> treeNodes) {
            super.onPostExecute(treeNodes);
            try {
                treeViewAdapter.refresh(treeNodes);
                treeViewAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Content for site and area rows. The name is uppercased when built; object holds the Site or
     * Area, while the binder reads only image and name.
     */
    private class ItemHeader<T> implements LayoutItemType {

        int image;
        String name;
        T object;

        public ItemHeader(int image, String text, T object) {
            this.image = image;
            this.name = text.toUpperCase();
            this.object = object;
        }

        /**
         * Returns the header layout, the same id ItemHeaderNodeBinder returns, which is how the
         * adapter pairs this content with that binder.
         */
        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_header;
        }
    }

    /**
     * Binds header rows by drawing the icon resource and the name into the header layout.
     */
    private class ItemHeaderNodeBinder extends TreeViewBinder<ItemHeaderNodeBinder.ViewHolder> {

        public class ViewHolder extends TreeViewBinder.ViewHolder {
            private ImageView icon;
            private TextView tv_node_value;

            public ViewHolder(View rootView) {
                super(rootView);
                this.icon = (ImageView) rootView.findViewById(R.id.icon);
                this.tv_node_value = (TextView) rootView.findViewById(R.id.tv_node_value);
            }

            public ImageView getIcon() { return icon; }
            public TextView getTv_node_value() { return tv_node_value; }

        }

        @Override
        public ItemHeaderNodeBinder.ViewHolder provideViewHolder(View itemView) {
            return new ItemHeaderNodeBinder.ViewHolder(itemView);
        }

        @Override
        public void bindView(ItemHeaderNodeBinder.ViewHolder holder, int position, TreeNode node) {
            // The cast holds because this binder only receives nodes whose content reports the
            // header layout id, and only ItemHeader does.
            ItemHeader itemHeader = (ItemHeader) node.getContent();
            holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), itemHeader.image));
            holder.tv_node_value.setText(itemHeader.name.toUpperCase());
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_header;
        }
    }

    /**
     * Content for selectable zone rows; object holds the Zone that the click listener passes to
     * the caller.
     */
    private class ItemDescription<T> implements LayoutItemType {

        private int image;
        private String name;
        private T object;
        private int countHome;
        private int countCurrent;

        public ItemDescription(int image, String text, T object) {
            this.image = image;
            this.name = text.toUpperCase();
            this.object = object;
        }

        public ItemDescription(int image, String text, T object, int countHome, int countCurrent) {
            this.image = image;
            this.name = text.toUpperCase();
            this.object = object;
            this.countHome = countHome;
            this.countCurrent = countCurrent;
        }

        /**
         * Item layout id, the same one ItemDescriptionNodeBinder returns, so zone rows are bound
         * by that binder.
         */
        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_item;
        }
    }

    /**
     * Binds zone rows by drawing the icon and name and clearing the description line.
     */
    private class ItemDescriptionNodeBinder extends TreeViewBinder<ItemDescriptionNodeBinder.ViewHolder> {

        public class ViewHolder extends TreeViewBinder.ViewHolder {
            ImageView icon;
            TextView tv_node_value;
            TextView tv_node_description;

            public ViewHolder(View rootView) {
                super(rootView);
                this.icon = (ImageView) rootView.findViewById(R.id.icon);
                this.tv_node_value = (TextView) rootView.findViewById(R.id.tv_node_value);
                this.tv_node_description = (TextView) rootView.findViewById(R.id.tv_node_description);
            }
        }

        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindView(ViewHolder holder, int position, TreeNode node) {
            ItemDescription itemDescription = (ItemDescription) node.getContent();
            holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), itemDescription.image));
            holder.tv_node_value.setText(itemDescription.name.toUpperCase());
            // Cleared on each bind because RecyclerView reuses holders, so text left from an
            // earlier row cannot show here.
            holder.tv_node_description.setText("");
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_item;
        }
    }

    /**
     * Shows the last-selected label with the zone name from the base class, or hides it when there
     * is none; in that case the N/A text is set but not seen, because the view is GONE. Any
     * failure, such as the label being absent from the layout, is printed and the dialog carries
     * on.
     */
    @Override
    public void setLastSelectedTitle() {
        try {
            ((TextView)findViewById(R.id.tv_last_selected)).setText(lastSelected == null ? String.format(getContext().getString(R.string.app_dialog_select_last_selected),"N/A") : String.format(getContext().getString(R.string.app_dialog_select_last_selected),lastSelected.getName()));
            ((TextView)findViewById(R.id.tv_last_selected)).setVisibility(lastSelected == null ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
