/*
 * Shows a full-screen dialog where the user ticks any number of sites, areas and zones in a
 * three-level tree, and keeps the ticked objects in allSelected, seeded from the items passed in.
 * Loading runs in TaskLoadLocations: a short CountDownTimer started by the constructor triggers
 * the first unfiltered load, and the search button triggers later ones. Each load rebuilds the
 * tree from the database on a worker thread and hands it to the adapter on the main thread. Zone
 * queries are narrowed by the comma-separated permission list from PermissionItemDAO and by
 * showOnlyStockZone, and each checkbox is drawn from allSelected by type and id.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Collections;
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
 * The result type ArrayList<Object> matches allSelected, a list that mixes Site, Area and Zone
 * objects.
 */
public class Dialog_Location_MultiSelection_Search extends BaseDialogSearch<ArrayList<Object>> {

    /**
     * Working selection: starts as a copy of the constructor's item list, then updateChildren adds
     * or removes the object of a ticked row and of every row below it, and itemIsSelected reads it
     * to draw each checkbox.
     */
    private ArrayList<Object> allSelected = new ArrayList<>();
    private CustomTreeViewAdapter treeViewAdapter;
    /**
     * Root site nodes of the last finished load, replaced as a whole in onPostExecute.
     */
    private List<TreeNode> nodes = new ArrayList<>();
    private ArrayList<Site> allSelectedSites = new ArrayList<>();
    private ArrayList<Area> allSelectedAreas = new ArrayList<>();
    private ArrayList<Zone> allSelectedZones = new ArrayList<>();
    /**
     * Kept as a field so the checkbox listener can post the node expansion onto the list's message
     * queue.
     */
    RecyclerView rv;
    private ImageButton ib_search_action;

    /**
     * Fixed at construction. Zone queries filter with zoneStock in (true, flag): with true only
     * stock zones pass, with false the set is (true, false) so zones of both kinds pass.
     */
    private boolean showOnlyStockZone;

    /**
     * item must not be null, because its elements are copied into allSelected right after super
     * returns.
     */
    public Dialog_Location_MultiSelection_Search(Context ctx, ArrayList<Object> item,
                                                 Integer title, boolean showClear,
                                                 boolean showOnlyStockZone,
                                                 IDialogResult<ArrayList<Object>> callBack) {
        super(ctx, title, item, showClear, callBack);
        // allSelected is a separate ArrayList, so adding and removing entries later leaves the
        // caller's list object unchanged, though the objects inside are shared.
        allSelected.addAll(item);
        this.showOnlyStockZone = showOnlyStockZone;

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_location_search);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup container = findViewById(R.id.container);
        ib_search_action = findViewById(R.id.ib_search_action);
        final EditText et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty; the first TaskLoadLocations fills it. Only
        // ItemDescriptionNodeBinder is registered, matching the ItemDescription content every node
        // carries.
        treeViewAdapter = new CustomTreeViewAdapter(new ArrayList<>(), Collections.singletonList(new ItemDescriptionNodeBinder()));
        treeViewAdapter.notifyDataSetChanged();
        rv.setAdapter(treeViewAdapter);

        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder viewHolder) {
                if (node instanceof TreeNodeCustom) {
                    TreeNodeCustom nodeCustom = (TreeNodeCustom) node;

                    // EVITAR SELECCIONAR
                    if (nodeCustom.isSelectable() == true) {
                        ItemDescription itemDescription = (ItemDescription) nodeCustom.getContent();
                        // Only nodes with children react to a row click, by flipping between
                        // expanded and collapsed; leaf zones change state only through their
                        // checkbox.
                        if (nodeCustom.getChildList() != null && !nodeCustom.getChildList().isEmpty()) {
                            if (nodeCustom.isExpand())
                                nodeCustom.collapse();
                            else
                                nodeCustom.expand();
                        }
                    }
                }

                return false;
            }

            @Override
            public void onToggle(boolean collapse, RecyclerView.ViewHolder viewHolder) {
            }
        });

        // A 20 ms timer with a 20 ms tick reaches onFinish after about 20 ms, which starts one
        // unfiltered load once the constructor has finished.
        TimerShowLocations countDownFind = new TimerShowLocations(20, 20);
        countDownFind.start();

        ib_search_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newSearch = et_search.getText().toString();
                // Trimmed text of three or more characters runs a search, for example "abc"
                // searches for "abc". Empty or blank text reloads the full tree. One or two
                // characters, such as "ab", do nothing, and the current tree stays.
                if (newSearch.toString().trim().length() >= 3) {
                    processMap(newSearch.toString().trim());
                } else {
                    if (newSearch.toString().trim().isEmpty())
                        processMap("");
                }
            }
        });
    }

    /**
     * Returns zones sorted by name that pass the stock filter and, when the stored permission list
     * is non-empty, whose id is in that list. idArea matters only for empty text, where a positive
     * id limits the result to that area. Text of three or more characters matches name or code
     * anywhere, and one or two characters fall back to the unfiltered list. textSearch must be
     * non-null.
     */
    private List<Zone> getZoneListSearch(Integer idArea, String textSearch) {
        List<Zone> zoneList = null;
        List<Integer> permLocals = new ArrayList<>();
        PermissionItem pi = PermissionItemDAO.getPermissionItem();
        // VALIDAR CONTRA EL PERIMSO A ZONAS SI HAY ASIGNADO ALGUNO O NO
        if (pi != null)
            if (!StringUtils.isEmpty(pi.getPermLocals()))
                permLocals = StringUtils.stringToListInteger(pi.getPermLocals(), ",");

        // The emptiness test uses the trimmed text but the length test below uses it untrimmed, so
        // "   " takes this branch and " ab" takes the search branch.
        if (textSearch.trim().equalsIgnoreCase("")) {
            if (idArea <= 0) {
                if (permLocals.isEmpty() == true)
                    zoneList = new Select().from(Zone.class).where(Zone_Table.zoneStock.in(true, this.showOnlyStockZone)).orderBy(Zone_Table.name.asc()).queryList();
                else
                    zoneList = new Select().from(Zone.class).where(Zone_Table.id.in(permLocals)).and(Zone_Table.zoneStock.in(true, this.showOnlyStockZone)).orderBy(Zone_Table.name.asc()).queryList();
            } else {
                if (permLocals.isEmpty() == true)
                    zoneList = new Select().from(Zone.class).where(Zone_Table.areaId.eq(idArea)).and(Zone_Table.zoneStock.in(true, this.showOnlyStockZone)).orderBy(Zone_Table.name.asc()).queryList();
                else
                    zoneList = new Select().from(Zone.class).where(Zone_Table.areaId.eq(idArea)).and(Zone_Table.zoneStock.in(true, this.showOnlyStockZone)).and(Zone_Table.id.in(permLocals)).orderBy(Zone_Table.name.asc()).queryList();
            }
        } else if (textSearch.length() >= 3) {
            // Wraps the text for a contains match, for example "ABC" becomes "%ABC%". SQLite's
            // LIKE ignores ASCII case by default, so the upper-cased text from TaskLoadLocations
            // still matches lower-case names.
            textSearch = "%" + textSearch + "%";
            // OperatorGroup.clause() puts the two LIKE tests in one parenthesised group, so the
            // stock and permission conditions apply to both alternatives rather than only to the
            // code match.
            if (permLocals.isEmpty() == true)
                zoneList = new Select().from(Zone.class).where(OperatorGroup.clause().and(Zone_Table.name.like(textSearch)).or(Zone_Table.code.like(textSearch))).and(Zone_Table.zoneStock.in(true, this.showOnlyStockZone)).orderBy(Zone_Table.name.asc()).queryList();
            else {
                OperatorGroup operatorGroup = OperatorGroup.clause().and(Zone_Table.name.like(textSearch)).or(Zone_Table.code.like(textSearch));
                zoneList = new Select().from(Zone.class).where(Zone_Table.id.in(permLocals)).and(operatorGroup).and(Zone_Table.zoneStock.in(true, this.showOnlyStockZone)).orderBy(Zone_Table.name.asc()).queryList();
            }
        } else {
            // Text of one or two characters, which the search button never sends, returns the same
            // list as an empty search with no area.
            if (permLocals.isEmpty() == true)
                zoneList = new Select().from(Zone.class).where(Zone_Table.zoneStock.in(true, this.showOnlyStockZone)).orderBy(Zone_Table.name.asc()).queryList();
            else
                zoneList = new Select().from(Zone.class).where(Zone_Table.id.in(permLocals)).and(Zone_Table.zoneStock.in(true, this.showOnlyStockZone)).orderBy(Zone_Table.name.asc()).queryList();
        }
        return zoneList;
    }

    /**
     * One-shot timer whose only job is to call processMap("") when it finishes; ticks are ignored.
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
     * Each call starts a new independent task and does not cancel one still running, so when two
     * overlap, whichever finishes last sets the tree. Failures to start are only printed.
     */
    private void processMap(String mSearch) {
        try {
            // THREAD_POOL_EXECUTOR lets tasks run in parallel instead of queuing behind other
            // AsyncTasks on the default serial executor.
            new TaskLoadLocations(mSearch).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the site, area and zone tree for one search string. The progress dialog opens on the
     * main thread before the queries, the database work runs on a worker thread, and the result is
     * applied back on the main thread.
     */
    class TaskLoadLocations extends AsyncTask<Void, Void, List<TreeNode>> {

        private DialogProgress progressDialog;
        private String mSearch;

        public TaskLoadLocations(String search) {
            // Upper-cased once here; search must be non-null.
            this.mSearch = search.toUpperCase();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                this.progressDialog = new DialogProgress(Dialog_Location_MultiSelection_Search.this.getContext(),
                        Dialog_Location_MultiSelection_Search.this.getContext().getString(R.string.app_location_search_wait));
                // The dialog cannot be dismissed by the user, so it stays until onPostExecute
                // closes it.
                this.progressDialog.setCancelable(false);
                if (this.progressDialog != null && !this.progressDialog.isShowing())
                    this.progressDialog.show();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        @Override
        protected List<TreeNode> doInBackground(Void... voids) {
            List<Site> siteList;
            // VALIDAR SI EL PERMISO A ZONAS ESTA ASIGNADO O NO
            List<Integer> permLocals = new ArrayList<>();
            PermissionItem pi = PermissionItemDAO.getPermissionItem();
            if (pi != null)
                if (!StringUtils.isEmpty(pi.getPermLocals()))
                    permLocals = StringUtils.stringToListInteger(pi.getPermLocals(), ",");

            // SELECCIONAR LAS ZONAS QUE CUMPLAN CON EL FILTRO DE SHOW ONLY STOCK ZONE
            siteList = new ArrayList<>(new Select().from(Site.class).orderBy(Site_Table.name.asc()).queryList());
            // With the stock-only flag set, sites are narrowed to those owning at least one stock
            // zone, within the permission list when there is one. For example, stock zones on
            // sites 1, 1 and 4 give the distinct ids [1, 4].
            if (Dialog_Location_MultiSelection_Search.this.showOnlyStockZone) {
                List<Zone> zoneList;
                if (permLocals.isEmpty() == true)
                    zoneList = new ArrayList<>(new Select().from(Zone.class).where(Zone_Table.zoneStock.eq(Dialog_Location_MultiSelection_Search.this.showOnlyStockZone)).queryList());
                else
                    zoneList = new ArrayList<>(new Select().from(Zone.class).where(Zone_Table.zoneStock.eq(Dialog_Location_MultiSelection_Search.this.showOnlyStockZone)).and(Zone_Table.id.in(permLocals)).queryList());
                List<Integer> listIntegerOfSites;
                if (zoneList.isEmpty()) listIntegerOfSites = new ArrayList<>();
                else listIntegerOfSites = zoneList.stream().map(Zone::getSiteId)
                        .distinct()
                        .collect(Collectors.toList());
                // If no zone qualifies, the id list is empty and siteList keeps every site instead
                // of becoming empty.
                if (!listIntegerOfSites.isEmpty())
                    siteList = new ArrayList<>(new Select().from(Site.class).where(Site_Table.id.in(listIntegerOfSites)).orderBy(Site_Table.name.asc()).queryList());
            }

            List<TreeNode> nodes1 = new ArrayList<>();

            // Search mode builds the tree upward from the matching zones: their distinct area ids
            // pick the areas, and those areas' distinct site ids pick the sites. Every site
            // therefore shows only areas that hold a match, and every area shows only its matching
            // zones.
            if (!mSearch.equals("") && mSearch.length() >= 3) {
                List<Zone> zoneList = getZoneListSearch(0, this.mSearch);
                List<Area> areaList = new ArrayList<>();
                List<Site> siteList1 = new ArrayList<>();
                List<Integer> areaIdList = new ArrayList<>();
                // contains keeps each area id once, so ten zones in one area still give a single
                // id.
                for (Zone zone : zoneList)
                    if (areaIdList.contains(zone.getAreaId()) == false)
                        areaIdList.add(zone.getAreaId());
                if (areaList.size() <= 0)
                    areaList = new Select().from(Area.class).where(Area_Table.id.in(areaIdList)).orderBy(Area_Table.name.asc()).queryList();
                List<Integer> siteIdList = new ArrayList<>();
                for (Area area : areaList)
                    if (siteIdList.contains(area.getSiteId()) == false)
                        siteIdList.add(area.getSiteId());
                siteList1 = new Select().from(Site.class).where(Site_Table.id.in(siteIdList)).orderBy(Site_Table.name.asc()).queryList();
                for (Site site : siteList1) {
                    // Each node's isSelected flag comes from equals on the stored objects, while
                    // the checkbox on screen is drawn by itemIsSelected, which compares ids.
                    TreeNodeCustom<ItemDescription> nodeSite = new TreeNodeCustom<>(new ItemDescription(allSelected.contains(site), site.getNamed(), site), true);
                    nodes1.add(nodeSite);

                    TreeNodeCustom<ItemDescription> nodeArea;
                    TreeNodeCustom<ItemDescription> nodeZone;

                    for (Area area : areaList) {
                        // only the areas that belong to this site
                        if (!Objects.equals(area.getSiteId(), site.getId()))
                            continue;
                        nodeArea = new TreeNodeCustom<>(new ItemDescription(allSelected.contains(area), area.getNamed(), area), true);
                        nodeSite.addChild(nodeArea);
                        for (Zone zone : zoneList) {
                            // only the zones that belong to this area
                            if (!Objects.equals(zone.getAreaId(), area.getId()))
                                continue;
                            nodeZone = new TreeNodeCustom<>(new ItemDescription(allSelected.contains(zone), zone.getNamed(), zone), true);
                            nodeArea.addChild(nodeZone);
                        }
                    }
                }
            } else {
                // Browse mode lists every site from siteList with its areas and zones; unlike
                // sites, areas and zones here are queried without a name order.
                for (Site site : siteList) {
                    TreeNodeCustom<ItemDescription> nodeSite = new TreeNodeCustom<>(new ItemDescription(allSelected.contains(site), site.getNamed(), site), true);
                    nodes1.add(nodeSite);

                    TreeNodeCustom<ItemDescription> nodeArea;
                    TreeNodeCustom<ItemDescription> nodeZone;

                    List<Area> siteAreas = new Select().from(Area.class).where(Area_Table.siteId.eq(site.getId())).queryList();

                    for (Area area : siteAreas) {

                        // Without a permission list, every area of the site is added even when
                        // none of its zones pass the stock filter, so it can appear with no
                        // children.
                        if (permLocals.isEmpty() == true) {
                            nodeArea = new TreeNodeCustom<>(new ItemDescription(allSelected.contains(area), area.getNamed(), area), true);
                            nodeSite.addChild(nodeArea);
                            List<Zone> areaZones = new Select().from(Zone.class).where(Zone_Table.areaId.eq(area.getId())).and(Zone_Table.zoneStock.in(true, Dialog_Location_MultiSelection_Search.this.showOnlyStockZone)).queryList();
                            for (Zone zone : areaZones) {
                                nodeZone = new TreeNodeCustom<>(new ItemDescription(allSelected.contains(zone), zone.getNamed(), zone), true);
                                nodeArea.addChild(nodeZone);
                            }
                        } else {
                            // With a permission list, an area is listed only if it holds at least
                            // one permitted zone it may show. Otherwise it is
                            // skipped entirely.
                            List<Zone> permittedZones = new Select().from(Zone.class).where(Zone_Table.areaId.eq(area.getId())).and(Zone_Table.zoneStock.in(true, Dialog_Location_MultiSelection_Search.this.showOnlyStockZone)).and(Zone_Table.id.in(permLocals)).queryList();
                            if (permittedZones.isEmpty() == false) {
                                nodeArea = new TreeNodeCustom<>(new ItemDescription(allSelected.contains(area), area.getNamed(), area), true);
                                nodeSite.addChild(nodeArea);
                                List<Zone> areaZones = new Select().from(Zone.class).where(Zone_Table.areaId.eq(area.getId())).and(Zone_Table.zoneStock.in(true, Dialog_Location_MultiSelection_Search.this.showOnlyStockZone)).and(Zone_Table.id.in(permLocals)).queryList();
                                for (Zone zone : areaZones) {
                                    nodeZone = new TreeNodeCustom<>(new ItemDescription(allSelected.contains(zone), zone.getNamed(), zone), true);
                                    nodeArea.addChild(nodeZone);
                                }
                            }
                        }
                    }
                }
            }

            return nodes1;
        }

        @Override
        protected void onPostExecute(List<TreeNode> treeNodes) {
            super.onPostExecute(treeNodes);
            try {
                // Replacing the node list discards earlier expansion state, so every reload shows
                // only collapsed sites.
                nodes = treeNodes;
                treeViewAdapter.refresh(nodes);
                treeViewAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Kept in its own try block so the progress dialog is dismissed even when refreshing
            // the adapter throws.
            try {
                if (this.progressDialog != null && this.progressDialog.isShowing())
                    this.progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Compares by concrete type and id instead of equals, so a Site, Area or Zone counts as
     * selected when an entry of the same class with the same id is in allSelected, even if it is a
     * different object. Any other type returns false.
     */
    private Boolean itemIsSelected(Object item) {
        Boolean response = false;

        if (item instanceof Site)
            response = allSelected.stream().anyMatch(i -> i instanceof Site && ((Site)i).getId().equals(((Site) item).getId()));
        else if (item instanceof Area)
            response = allSelected.stream().anyMatch(i -> i instanceof Area && ((Area)i).getId().equals(((Area) item).getId()));
        else if (item instanceof Zone)
            response = allSelected.stream().anyMatch(i -> i instanceof Zone && ((Zone)i).getId().equals(((Zone) item).getId()));

        return response;
    }

    /**
     * Recursively applies one checkbox change to a node and every descendant: each node's object
     * is added to or removed from allSelected, and each child's isSelected flag is set. Ticking a
     * site with two areas of three zones each adds 1 + 2 + 6 = 9 objects.
     */
    private void updateChildren(Boolean isChecked, TreeNode node) {
        List<TreeNode<ItemDescription>> children = node.getChildList();
        ItemDescription nodeData = (ItemDescription) node.getContent();

        // add appends without looking for an existing entry, and remove drops the first entry that
        // equals the object.
        if (isChecked)
            allSelected.add(nodeData.object);
        else
            allSelected.remove(nodeData.object);

        if (children != null) {
            // UPDATE CHILDS
            for (TreeNode<ItemDescription> child : children) {
                child.getContent().isSelected = isChecked;
                updateChildren(isChecked, child);
            }
        }
    }

    /**
     * Draws every tree row: upper-cased name, empty description, and a checkbox that reads and
     * writes allSelected.
     */
    private class ItemDescriptionNodeBinder extends TreeViewBinder<ItemDescriptionNodeBinder.ViewHolder> {
        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindView(ViewHolder holder, int position, final TreeNode node) {
            ItemDescription itemDescription = (ItemDescription) node.getContent();
            holder.checkbox.setOnCheckedChangeListener(null);
            // Descendants ticked through a parent show as checked on the next bind, because
            // updateChildren has put their objects into allSelected.
            holder.checkbox.setChecked(itemIsSelected(itemDescription.object));
            holder.tv_node_value.setText(itemDescription.name.toUpperCase());
            holder.tv_node_description.setText("");
            holder.checkbox.setEnabled(true);
            // The old listener is removed before setChecked and this one attached after it, so
            // that programmatic change triggers no listener on this recycled row.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    updateChildren(isChecked, node);
                    // ABRIR EL ITEM SELECCIONADO
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            node.expand();
                        }
                    });
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_multiselection_search_icon_holder_item;
        }

        public class ViewHolder extends TreeViewBinder.ViewHolder {
            TextView tv_node_value;
            TextView tv_node_description;
            CheckBox checkbox;

            public ViewHolder(View rootView) {
                super(rootView);
                this.checkbox = (CheckBox) rootView.findViewById(R.id.checkbox);
                this.tv_node_value = (TextView) rootView.findViewById(R.id.tv_node_value);
                this.tv_node_description = (TextView) rootView.findViewById(R.id.tv_node_description);
            }
        }
    }

    /**
     * Binds a header row's checkbox from allSelected.contains, which uses equals, and attaches no
     * change listener, so ticking it leaves allSelected unchanged.
     */
    private class ItemHeaderNodeBinder extends TreeViewBinder<ItemHeaderNodeBinder.ViewHolder> {
        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindView(ViewHolder holder, int position, final TreeNode node) {
            ItemDescription itemDescription = (ItemDescription) node.getContent();
            holder.checkBox.setChecked(allSelected.contains(itemDescription.object));
            holder.tv_node_value.setText(itemDescription.name.toUpperCase());
            holder.checkBox.setEnabled(true);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_multiselection_search_icon_holder_header;
        }

        public class ViewHolder extends TreeViewBinder.ViewHolder {
            private CheckBox checkBox;
            private TextView tv_node_value;

            public ViewHolder(View rootView) {
                super(rootView);
                this.checkBox = (CheckBox) rootView.findViewById(R.id.checkbox);
                this.tv_node_value = (TextView) rootView.findViewById(R.id.tv_node_value);
                this.checkBox.setEnabled(true);
            }

            public CheckBox getCheckBox() {
                return checkBox;
            }

            public TextView getTv_node_value() {
                return tv_node_value;
            }
        }

    }

    /**
     * Header content holding an upper-cased name and any object; its layout id is the one
     * ItemHeaderNodeBinder returns.
     */
    private class ItemHeader<T> implements LayoutItemType {
        String name;
        T object;

        public ItemHeader(String name, T object) {
            this.name = name.toUpperCase();
            this.object = object;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_multiselection_search_icon_holder_header;
        }
    }

    /**
     * Content of every tree node: the upper-cased name, the Site, Area or Zone it stands for, and
     * a selection flag that updateChildren keeps in step for children. Its layout id equals the
     * one ItemDescriptionNodeBinder returns.
     */
    private class ItemDescription<T> implements LayoutItemType {
        private String name;
        private T object;
        private Boolean isSelected;
        private int countHome;
        private int countCurrent;

        public ItemDescription(Boolean isSelected, String _name, T object) {
            // _name must be non-null, because toUpperCase is called on it.
            this.name = _name.toUpperCase();
            this.object = object;
            this.isSelected = isSelected;
        }

        /**
         * Same as the first constructor but also stores two counts, which no code in this class
         * reads.
         */
        public ItemDescription(Boolean isSelected, String _name, T object, int countHome, int countCurrent) {
            this.name = _name.toUpperCase();
            this.object = object;
            this.countHome = countHome;
            this.countCurrent = countCurrent;
            this.isSelected = isSelected;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_multiselection_search_icon_holder_item;
        }
    }

    /**
     * Callback type that takes one chosen Zone.
     */
    public interface ILocationSearch {
        void OnLocationSearchSelected(final Zone zone);
    }

    /**
     * This dialog has no single last selection to show, so the base layout's last-selected label
     * is hidden.
     */
    @Override
    public void setLastSelectedTitle() {
        TextView tv_last_selected = (TextView) findViewById(R.id.tv_last_selected);
        tv_last_selected.setVisibility(View.GONE);
    }
}
