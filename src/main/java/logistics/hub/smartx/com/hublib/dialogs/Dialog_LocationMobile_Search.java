/*
 * Shows a full-screen picker that lays out locations as a tree of sites, areas and zones, and
 * hands back the zone the user taps. Only zones flagged both mobile and risk are listed. When the
 * stored permission record holds a permLocals value, the zones are further limited to the ids
 * parsed from it. Every load goes through processMap, which starts a TaskLoadLocations: it queries
 * the database off the main thread, builds TreeNodeCustom roots, then swaps them into the shared
 * treeViewAdapter on the main thread. A short timer makes the first, unfiltered load, the search
 * button reloads with the typed text, and tapping a selectable zone reports it through the
 * inherited response callback and closes the dialog.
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
 * Zone is the result type given to BaseDialogSearch, so the inherited response and lastSelected
 * both carry Zone values.
 */
public class Dialog_LocationMobile_Search extends BaseDialogSearch<Zone> {

    /**
     * Tree content for the selectable zone rows; its layout id is what routes it to
     * ItemDescriptionNodeBinder.
     */
    private class ItemDescription<T> implements LayoutItemType {

        private String name;
        private int image;
        private int countHome;
        private int countCurrent;
        private T object;

        /**
         * The name is upper-cased once here, so a null name throws NullPointerException at
         * construction; object keeps the source entity so a click can hand it back.
         */
        public ItemDescription(int image, String name, T object) {
            this.image = image;
            this.name = name.toUpperCase();
            this.object = object;
        }

        /**
         * Same as the three-argument form but also stores the two counts, which stay zero when the
         * shorter constructor is used.
         */
        public ItemDescription(int image, String name, T object, int countHome, int countCurrent) {
            this.image = image;
            this.name = name.toUpperCase();
            this.object = object;
            this.countHome = countHome;
            this.countCurrent = countCurrent;
        }

        /**
         * Returns the same layout id that ItemDescriptionNodeBinder reports, which is how the
         * adapter pairs this content with that binder.
         */
        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_item;
        }
    }

    /**
     * Tree content for the non-selectable site and area rows, paired with ItemHeaderNodeBinder
     * through the header layout id.
     */
    private class ItemHeader<T> implements LayoutItemType {

        int image;
        String name;
        T object;

        /**
         * Upper-cases the name on construction, so the name must not be null.
         */
        public ItemHeader(int image, String name, T object) {
            this.image = image;
            this.name = name.toUpperCase();
            this.object = object;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_header;
        }
    }

    /**
     * Fills header rows by resolving the drawable resource stored in the ItemHeader and showing
     * its name.
     */
    private class ItemHeaderNodeBinder extends TreeViewBinder<ItemHeaderNodeBinder.ViewHolder> {

        public class ViewHolder extends TreeViewBinder.ViewHolder {
            private ImageView icon;
            private TextView tv_node_value;

            /**
             * Looks up the icon and text views once per inflated row, so bindView can reuse them
             * each time the row is recycled.
             */
            public ViewHolder(View rootView) {
                super(rootView);
                this.icon = (ImageView) rootView.findViewById(R.id.icon);
                this.tv_node_value = (TextView) rootView.findViewById(R.id.tv_node_value);
            }

            public ImageView getIcon() {
                return icon;
            }

            public TextView getTv_node_value() {
                return tv_node_value;
            }
        }

        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindView(ViewHolder holder, int position, TreeNode node) {
            // The cast holds only while this binder's layout id matches ItemHeader's alone;
            // pairing the header layout with other content would throw ClassCastException here.
            ItemHeader element = (ItemHeader) node.getContent();
            holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), element.image));
            holder.tv_node_value.setText(element.name.toUpperCase());
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_header;
        }
    }

    /**
     * Fills zone rows from ItemDescription content, resolving the icon resource against the
     * dialog's context on each bind.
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
            ItemDescription item = (ItemDescription) node.getContent();
            holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.image));
            holder.tv_node_value.setText(item.name.toUpperCase());
            // The description line is cleared on every bind, so a recycled row never keeps text
            // from an earlier item.
            holder.tv_node_description.setText("");
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_item;
        }

    }

    /**
     * Callback shape carrying a chosen Zone; the dialog itself reports selections through the
     * inherited response field.
     */
    public interface ILocationSearch {
        void OnLocationSearchSelected(Zone zone);
    }

    /**
     * Shared by the click listener and by TaskLoadLocations, which replaces its roots after each
     * load.
     */
    private TreeViewAdapter treeViewAdapter;
    private ImageButton ib_search_action;

    /**
     * One-shot timer used only to run the first load; its onFinish calls processMap with an empty
     * search, which builds the full tree.
     */
    private class TimerShowLocations extends CountDownTimer {

        public TimerShowLocations(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            processMap("");
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Sets up the search box, the tree list and its click handling, then schedules the initial
     * load. requestWindowFeature comes before setContentView because Android rejects window
     * features once content has been set.
     */
    public Dialog_LocationMobile_Search(final Context activity, Zone currentSelected, Integer title, boolean showClear, IDialogResult<Zone> response) {
        super(activity, title, currentSelected, showClear, response);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_location_search);

        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the dialog fills
        // the screen.
        this.getWindow().setLayout(-1, -1);
        final ViewGroup container = (ViewGroup) findViewById(R.id.container);

        ib_search_action = (ImageButton) findViewById(R.id.ib_search_action);

        final EditText et_search = (EditText) findViewById(R.id.et_search);
        // Shows a search action on the soft keyboard, but no editor-action listener is attached,
        // so a search still has to go through ib_search_action.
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

        // The adapter starts with no nodes and is filled later by TaskLoadLocations; the binder
        // list lets it render both the header and the item layouts.
        treeViewAdapter = new TreeViewAdapter(new ArrayList<>(), Arrays.asList(
                new ItemDescriptionNodeBinder(), new ItemHeaderNodeBinder()));

        treeViewAdapter.notifyDataSetChanged();
        rv.setAdapter(treeViewAdapter);

        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder viewHolder) {

                // Only TreeNodeCustom nodes created as selectable answer a click. In this class
                // those are always zone leaves holding ItemDescription, so taps on site and area
                // headers fall through.
                if (node instanceof TreeNodeCustom) {
                    TreeNodeCustom nodecustom = (TreeNodeCustom) node;
                    if (nodecustom.isSelectable()) {
                        // The cast to ItemDescription depends on that pairing; a header node
                        // marked selectable would throw ClassCastException here.
                        ItemDescription nodeDetails = (ItemDescription<Zone>) nodecustom.getContent();
                        Dialog_LocationMobile_Search.this.response.OnDialogItemSelected((Zone) nodeDetails.object);
                        Dialog_LocationMobile_Search.this.dismiss();
                    }
                }
                // Returning false leaves the click unconsumed, so the adapter goes on to toggle
                // the node's expansion itself.
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {

            }
        });

        // After 20 ms the timer finishes and starts the first full load, so loading begins after
        // the constructor has returned rather than inside it.
        new TimerShowLocations(20, 20).start();

        ib_search_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String textSearch = et_search.getText().toString();

                // Trimmed text of three or more characters runs a filtered load, and blank text
                // reloads the full tree; one or two characters do nothing. For example, "  pump "
                // trims to "pump", which has four characters, so processMap("pump") runs.
                if (textSearch.toString().trim().length() >= 3) {
                    processMap(textSearch.toString().trim());
                } else if (textSearch.toString().trim().isEmpty()) {
                    processMap("");
                }
            }
        });

    }

    /**
     * Returns zones flagged mobile and risk, sorted by name, and narrowed to the permitted ids
     * when that list is non-empty. Blank text gives all such zones, or only those whose areaId
     * equals siteId when siteId is above zero. Text of three or more characters matches name or
     * code anywhere, and shorter text falls back to the unfiltered list. This class only calls it
     * with siteId 0.
     */
    private List<Zone> getZoneListSearch(Integer siteId, String textSearch) {

        List<Zone> listZones = null;
        List<Integer> listIds = new ArrayList<>();
        PermissionItem permissionItem = PermissionItemDAO.getPermissionItem();

        // Without a permission record, or with an empty permLocals, listIds stays empty, which
        // means no id restriction rather than no zones. For example, if parsing yields [4, 7],
        // every query adds id IN (4, 7).
        if (permissionItem != null && !StringUtils.isEmpty(permissionItem.getPermLocals())) {
            listIds = StringUtils.stringToListInteger(permissionItem.getPermLocals(), ",");
        }

        // siteId is an Integer, so a null value would throw when unboxed in the comparison below.
        if (textSearch.trim().equalsIgnoreCase("")) {
            if (siteId > 0) {
                if (listIds.isEmpty()) {
                    listZones = SQLite.select()
                            .from(Zone.class)
                            .where(Zone_Table.areaId.eq(siteId))
                            .and(Zone_Table.mobileZone.eq(true))
                            .and(Zone_Table.riskZone.eq(true))
                            .orderBy(Zone_Table.name, true)
                            .queryList();
                } else {
                    listZones = SQLite.select()
                            .from(Zone.class)
                            .where(Zone_Table.areaId.eq(siteId))
                            .and(Zone_Table.mobileZone.eq(true))
                            .and(Zone_Table.riskZone.eq(true))
                            .and(Zone_Table.id.in(listIds))
                            .orderBy(Zone_Table.name, true)
                            .queryList();
                }
            } else {

                if (listIds.isEmpty()) {
                    listZones = SQLite.select()
                            .from(Zone.class)
                            .where(Zone_Table.mobileZone.eq(true))
                            .and(Zone_Table.riskZone.eq(true))
                            .orderBy(Zone_Table.name, true)
                            .queryList();
                } else {
                    listZones = SQLite.select()
                            .from(Zone.class)
                            .where(Zone_Table.id.in(listIds))
                            .and(Zone_Table.mobileZone.eq(true))
                            .and(Zone_Table.riskZone.eq(true))
                            .orderBy(Zone_Table.name, true)
                            .queryList();

                }
            }
        } else if (textSearch.length() >= 3) {
            // Wrapping the text in % makes LIKE a contains match. The search from
            // TaskLoadLocations is upper-cased, so "PUMP" becomes "%PUMP%", and because SQLite
            // LIKE ignores ASCII case a name such as "Pump Room" still matches.
            String strTxt = "%" + textSearch + "%";
            if (listIds.isEmpty()) {
                // grouped so the mobile/risk filters apply to both name and code matches
                listZones = SQLite.select()
                        .from(Zone.class)
                        .where(OperatorGroup.clause()
                                .and(Zone_Table.name.like(strTxt))
                                .or(Zone_Table.code.like(strTxt)))
                        .and(Zone_Table.mobileZone.eq(true))
                        .and(Zone_Table.riskZone.eq(true))
                        .orderBy(Zone_Table.name, true)
                        .queryList();
            } else {
                // The name-or-code test is built as its own clause, so the id restriction and the
                // flag filters are ANDed with the whole group rather than with the code test
                // alone.
                OperatorGroup operatorGroup = OperatorGroup.clause()
                        .and(Zone_Table.name.like(strTxt))
                        .or(Zone_Table.code.like(strTxt));
                listZones = SQLite.select()
                        .from(Zone.class)
                        .where(Zone_Table.id.in(listIds))
                        .and(operatorGroup)
                        .and(Zone_Table.mobileZone.eq(true))
                        .and(Zone_Table.riskZone.eq(true))
                        .orderBy(Zone_Table.name, true)
                        .queryList();
            }

        } else {

            // Text of one or two characters reaches this branch and is ignored, returning the same
            // list as blank text.
            if (listIds.isEmpty()) {
                listZones = SQLite.select()
                        .from(Zone.class)
                        .where(Zone_Table.mobileZone.eq(true))
                        .and(Zone_Table.riskZone.eq(true))
                        .orderBy(Zone_Table.name, true)
                        .queryList();

            } else {
                listZones = SQLite.select()
                        .from(Zone.class)
                        .where(Zone_Table.id.in(listIds))
                        .and(Zone_Table.mobileZone.eq(true))
                        .and(Zone_Table.riskZone.eq(true))
                        .orderBy(Zone_Table.name, true)
                        .queryList();

            }
        }

        return listZones;
    }

    /**
     * Each call starts a new task on THREAD_POOL_EXECUTOR, so loads can overlap, and when several
     * run the tree ends up showing whichever finishes last. Exceptions from starting the task are
     * only printed.
     */
    private void processMap(String search) {

        try {
            TaskLoadLocations task = new TaskLoadLocations(search);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs one load: the progress dialog on the main thread, the queries and tree building in the
     * background, then the adapter refresh and dialog dismissal back on the main thread.
     */
    class TaskLoadLocations extends AsyncTask<Void, Void, List<TreeNode>> {

        private DialogProgress progressDialog;
        private String mSearch;

        public TaskLoadLocations(String search) {
            // The search is stored upper-cased; matching still relies on SQLite LIKE ignoring
            // ASCII case. A null search would throw here, but processMap is only given non-null
            // strings in this class.
            mSearch = search.toUpperCase();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new DialogProgress(getContext(), getContext().getString(R.string.app_location_search_wait));
                // Made non-cancelable so the user cannot close it while the load runs;
                // onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Throwable tx) {
                tx.printStackTrace();
            }
        }

        @Override
        protected List<TreeNode> doInBackground(Void... unit) {

            // Same permission parsing as in getZoneListSearch: an empty list means no id
            // restriction.
            List<Integer> listIds = new ArrayList<>();

            PermissionItem permissionItem = PermissionItemDAO.getPermissionItem();
            if (permissionItem != null && !StringUtils.isEmpty(permissionItem.getPermLocals())) {
                listIds = StringUtils.stringToListInteger(permissionItem.getPermLocals(), ",");
            }

            // Starts as every site ordered by name. It is replaced below only when at least one
            // permitted zone exists, so when no zone matches, the full site list is kept.
            ArrayList<Site> listSites = new ArrayList(SQLite
                    .select()
                    .from(Site.class)
                    .orderBy(Site_Table.name, true)
                    .queryList());

            List<Zone> listZones = new ArrayList<>();

            if (listIds.isEmpty()) {
                // This zone list is only used to find which sites hold a permitted zone; zones are
                // queried again per area when the tree is built.
                listZones = new ArrayList(SQLite
                        .select()
                        .from(Zone.class)
                        .where(Zone_Table.mobileZone.eq(true))
                        .and(Zone_Table.riskZone.eq(true))
                        .queryList());
            } else {
                listZones = new ArrayList(SQLite
                        .select()
                        .from(Zone.class)
                        .where(Zone_Table.mobileZone.eq(true))
                        .and(Zone_Table.riskZone.eq(true))
                        .and(Zone_Table.id.in(listIds))
                        .queryList());
            }

            // Holds the distinct site ids of those zones; for example, zones with site ids 3, 3
            // and 5 give [3, 5], and only those sites become roots of the unfiltered tree.
            List<Integer> SiteIds = new ArrayList<>();
            if (listZones.isEmpty()) {
                SiteIds = new ArrayList<>();
            } else {
                SiteIds = listZones.stream().map(Zone::getSiteId).distinct().collect(Collectors.toList());
            }

            if (!SiteIds.isEmpty()) {
                listSites = new ArrayList(SQLite
                        .select()
                        .from(Site.class)
                        .where(Site_Table.id.in(SiteIds))
                        .orderBy(Site_Table.name, true)
                        .queryList());
            }

            List<TreeNode> roots = new ArrayList<>();

            // A search of three or more characters builds the tree bottom-up from the matching
            // zones; otherwise the tree is built top-down from listSites.
            if (!mSearch.equals("") && mSearch.length() >= 3) {

                // Site id 0 means no area restriction; the permission ids are applied inside
                // getZoneListSearch.
                List<Zone> listZonesSearch = getZoneListSearch(0, mSearch);
                List<Area> listAreas = new ArrayList<>();
                List<Site> listSiteSearch = new ArrayList<>();

                List<Integer> siteIds = new ArrayList<>();
                List<Integer> areaIds = new ArrayList<>();

                // Collects each area id once, in first-seen order, from the matching zones.
                for (Zone zone : listZonesSearch) {
                    if (!areaIds.contains(zone.getAreaId())) {
                        areaIds.add(zone.getAreaId());
                    }
                }

                listAreas = SQLite.select()
                        .from(Area.class)
                        .where(Area_Table.id.in(areaIds))
                        .orderBy(Area_Table.name, true)
                        .queryList();

                // Sites are reached through each area's siteId rather than the zone's getSiteId,
                // so a zone appears only if its area points to a listed site.
                for (Area area : listAreas) {
                    if (!siteIds.contains(area.getSiteId())) {
                        siteIds.add(area.getSiteId());
                    }
                }

                listSiteSearch = SQLite.select().from(Site.class)
                        .where(Site_Table.id.in(siteIds))
                        .orderBy(Site_Table.name, true)
                        .queryList();

                // Nests area nodes under their site and zone nodes under their area by id;
                // Objects.equals compares the boxed ids by value and tolerates nulls.
                for (Site site : listSiteSearch) {
                    TreeNodeCustom nodeS = new TreeNodeCustom<>(new ItemHeader(R.drawable.ic_icon_site, site.getNamed(), site), false);
                    roots.add(nodeS);
                    for (Area area : listAreas) {
                        if (!Objects.equals(area.getSiteId(), site.getId())) {
                            continue;
                        }
                        TreeNodeCustom nodeA = new TreeNodeCustom<>(new ItemHeader(R.drawable.ic_icon_area, area.getNamed(), area), false);
                        nodeS.addChild(nodeA);
                        for (Zone zone : listZonesSearch) {
                            if (!Objects.equals(zone.getAreaId(), area.getId())) {
                                continue;
                            }
                            TreeNodeCustom nodeL = new TreeNodeCustom<>(new ItemDescription(R.drawable.ic_icon_zone, zone.getNamed(), zone), true);
                            nodeA.addChild(nodeL);
                        }
                    }
                }
            } else {

                // Every site in listSites gets a root node even when none of its areas adds a
                // child, while areas are attached only once they hold at least one zone.
                for (Site site : listSites) {

                    TreeNodeCustom nodeS = new TreeNodeCustom<>(new ItemHeader(R.drawable.ic_icon_site, site.getNamed(), site), false);
                    roots.add(nodeS);

                    // Areas are queried per site without an ordering, so their order follows the
                    // database rather than the name order used for sites.
                    List<Area> listAreas = SQLite
                            .select()
                            .from(Area.class).where(Area_Table.siteId.eq(site.getId()))
                            .queryList();

                    for (Area area : listAreas) {
                        // With an empty listIds there is no restriction, so an area's zones are
                        // chosen by the mobile and risk flags alone.
                        if (listIds.isEmpty()) {
                            TreeNodeCustom nodeA = new TreeNodeCustom<>(new ItemHeader(R.drawable.ic_icon_area, area.getNamed(), area), false);

                            List<Zone> listZones2 = SQLite
                                    .select()
                                    .from(Zone.class)
                                    .where(Zone_Table.areaId.eq(area.getId()))
                                    .and(Zone_Table.mobileZone.eq(true))
                                    .and(Zone_Table.riskZone.eq(true))
                                    .queryList();

                            boolean addArea = false;
                            for (Zone zone : listZones2) {
                                TreeNodeCustom nodeL = new TreeNodeCustom<>(new ItemDescription(R.drawable.ic_icon_zone, zone.getNamed(), zone), true);
                                nodeA.addChild(nodeL);
                                addArea = true;
                            }
                            if (addArea) {
                                nodeS.addChild(nodeA);
                            }

                        } else {

                            List<Zone> listZones2 = SQLite
                                    .select()
                                    .from(Zone.class)
                                    .where(Zone_Table.areaId.eq(area.getId()))
                                    .and(Zone_Table.mobileZone.eq(true))
                                    .and(Zone_Table.riskZone.eq(true))
                                    .and(Zone_Table.id.in(listIds))
                                    .queryList();

                            // An area with no permitted zones is skipped before any node is made;
                            // otherwise the same query runs again and its result builds the zone
                            // nodes.
                            if (!listZones2.isEmpty()) {
                                TreeNodeCustom nodeA = new TreeNodeCustom<>(new ItemHeader(R.drawable.ic_icon_area, area.getNamed(), area), false);

                                listZones2 = SQLite
                                        .select()
                                        .from(Zone.class)
                                        .where(Zone_Table.areaId.eq(area.getId()))
                                        .and(Zone_Table.mobileZone.eq(true))
                                        .and(Zone_Table.riskZone.eq(true))
                                        .and(Zone_Table.id.in(listIds))
                                        .queryList();

                                boolean addArea = false;
                                for (Zone zone : listZones2) {
                                    TreeNodeCustom nodeL = new TreeNodeCustom<>(new ItemDescription(R.drawable.ic_icon_zone, zone.getNamed(), zone), true);
                                    nodeA.addChild(nodeL);
                                    addArea = true;
                                }
                                if (addArea) {
                                    nodeS.addChild(nodeA);
                                }
                            }
                        }
                    }
                }
            }
            return roots;
        }

        @Override
        protected void onPostExecute(List<TreeNode> roots) {
            super.onPostExecute(roots);
            try {
                treeViewAdapter.refresh(roots);
                treeViewAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows the last chosen zone's name in the header line and hides the line when nothing was
     * chosen, so the "N/A" text is set but never visible; any failure is only printed.
     */
    @Override
    public void setLastSelectedTitle() {
        try {
            ((TextView) findViewById(R.id.tv_last_selected)).setText(lastSelected == null ? String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A") : String.format(getContext().getString(R.string.app_dialog_select_last_selected), lastSelected.getName()));
            ((TextView) findViewById(R.id.tv_last_selected)).setVisibility(lastSelected == null ? View.GONE : View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
