/*
 * Shows a full-screen dialog listing custodians as rows of a tree view, filters that list as the
 * user types, and reports the tapped custodian back to the caller. The constructor wires the
 * search box, the RecyclerView and the TreeViewAdapter. Each text change rebuilds the node list
 * through processMap, which reads either the full custodian list or a name-filtered database
 * query. Tapping a selectable node hands its Custodian to the response listener and closes the
 * dialog. ItemHeader and ItemDescription hold the row content, and the two binders turn that
 * content into views.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.smartx.com.hublib.dialogs.components.TreeNodeCustom;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Custodian_Table;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class Dialog_Custodian_Search extends BaseDialogSearch<Custodian> {
    private TreeViewAdapter treeViewAdapter;
    private Custodian selectedCustodian;

    public Dialog_Custodian_Search(@NonNull Context context, Custodian lastSelected, Integer title, boolean showClear, IDialogResult<Custodian> OnDialogSelectListener) {
        super(context, title, lastSelected, showClear, OnDialogSelectListener);
        selectedCustodian = selectedCustodian;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must provide container, et_search, rv and tv_last_selected, because each is
        // looked up by id in this class.
        setContentView(R.layout.activity_location_search);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup container = findViewById(R.id.container);

        EditText et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // This watcher reads treeViewAdapter, which is assigned further down. It still works
        // because the watcher only fires on later edits, after the constructor has finished.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before filtering, so trailing spaces do not change the
                // result. For example, "abc " is treated as "abc", which is long enough to filter.
                String searchText = s.toString().trim();
                treeViewAdapter.refresh(processMap(searchText));
                treeViewAdapter.notifyDataSetChanged();
            }

        });

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The initial list is built with an empty filter, so the dialog opens showing every
        // custodian. Both binders are registered, and the adapter chooses between them by layout
        // id.
        treeViewAdapter = new TreeViewAdapter(processMap(""), Arrays.asList(new ItemDescriptionNodeBinder(), new ItemHeaderNodeBinder()));
        treeViewAdapter.notifyDataSetChanged();

        rv.setAdapter(treeViewAdapter);

        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Every node built in processMap is a TreeNodeCustom wrapping an ItemHeader, so
                // the cast to ItemHeader below relies on that construction. If another node or
                // content type is added, this check and the cast must change with it.
                if (node instanceof TreeNodeCustom) {
                    TreeNodeCustom ts = (TreeNodeCustom) node;
                    if (ts.isSelectable()) {
                        ItemHeader itemHeader = (ItemHeader) ts.getContent();
                        response.OnDialogItemSelected((Custodian) itemHeader.object);
                        dismiss();
                    }
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {

            }
        });
    }

    /**
     * Returns custodians whose name contains nameIn. A blank input returns the whole table, and an
     * input of three or more characters becomes a LIKE pattern wrapped in % on both sides. Shorter
     * input also falls back to the whole table.
     */
    private List<Custodian> getCustodianListSearch(String nameIn) {

        List<Custodian> list = null;

        if (nameIn.trim().equalsIgnoreCase("")) {
            list = SQLite.select().from(Custodian.class).queryList();
        } else if (nameIn.length() >= 3) {
            // For example, "ann" becomes "%ann%", which matches any name containing "ann"
            // anywhere.
            String name = "%" + nameIn + "%";

            list = SQLite.select().from(Custodian.class)
                    .where(Custodian_Table.name.like(name))
                    .or(Custodian_Table.name.like(name))
                    .queryList();
        } else {
            list = SQLite.select().from(Custodian.class).queryList();
        }

        return list;
    }

    /**
     * Builds one header node per custodian. Input shorter than three characters, including empty
     * input, lists everything from CustodianDAO. Longer input goes through the database LIKE
     * search. For example, "jo" lists all custodians and "joh" lists only the matches.
     */
    private List<TreeNode> processMap(String s) {
        List<TreeNode> list = new ArrayList<>();
        // The full list is loaded on every call, even when the filtered branch below does not use
        // it.
        ArrayList<Custodian> custodians = CustodianDAO.getCustodians();

        //region No filter
        if (s.equals("") || s.length() < 3) {
            for (Custodian custodian : custodians) {
                // The drawable, the uppercased name and the Custodian itself are stored in the
                // node. The click listener later takes the Custodian back out of this node.
                list.add(new TreeNodeCustom(new ItemHeader(R.drawable.background_kitkat_red, custodian.getName(), custodian), true));
            }

        }
        //endregion
        //region Filter
        else {
            List<Custodian> filteredCustodians = getCustodianListSearch(s);
            for (Custodian custodian : filteredCustodians) {
                list.add(new TreeNodeCustom(new ItemHeader(R.drawable.background_kitkat_red, custodian.getName(), custodian), true));
            }
        }
        //endregion

        return list;
    }

    /**
     * Binds ItemDescription content to the item row layout. The description text is cleared on
     * every bind so that recycled views do not keep old text.
     */
    private class ItemDescriptionNodeBinder extends TreeViewBinder<ItemDescriptionNodeBinder.ViewHolder> {

        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindView(ViewHolder holder, int position, TreeNode node) {
            // This cast only holds for nodes whose content is an ItemDescription. The adapter
            // sends this binder only content whose layout id matches getLayoutId.
            ItemDescription item = (ItemDescription) node.getContent();
            holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.image));
            holder.tv_node_value.setText(item.name.toUpperCase());
            holder.tv_node_description.setText("");
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_item;
        }

        public class ViewHolder extends TreeViewBinder.ViewHolder {
            ImageView icon;
            TextView tv_node_value;
            TextView tv_node_description;

            public ViewHolder(View rootView) {
                super(rootView);
                icon = rootView.findViewById(R.id.icon);
                tv_node_value = rootView.findViewById(R.id.tv_node_value);
                tv_node_description = rootView.findViewById(R.id.tv_node_description);
            }
        }

    }

    /**
     * Binds ItemHeader content, the kind processMap creates, to the header row layout.
     */
    private class ItemHeaderNodeBinder extends TreeViewBinder<ItemHeaderNodeBinder.ViewHolder> {

        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindView(ViewHolder holder, int position, TreeNode node) {
            ItemHeader item = (ItemHeader) node.getContent();
            holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.image));
            holder.tv_node_value.setText(item.name.toUpperCase());
        }

        @Override
        public int getLayoutId() {
            // This must stay equal to ItemHeader.getLayoutId, because that shared layout id is
            // what routes header content to this binder.
            return R.layout.activity_location_search_icon_holder_header;
        }


        public class ViewHolder extends TreeViewBinder.ViewHolder {
            private ImageView icon;
            private TextView tv_node_value;

            public ViewHolder(View rootView) {
                super(rootView);
                icon = rootView.findViewById(R.id.icon);
                tv_node_value = rootView.findViewById(R.id.tv_node_value);
            }

            public ImageView getIcon() {
                return this.icon;
            }

            public TextView getTv_node_value() {
                return this.tv_node_value;
            }
        }
    }

    /**
     * Holds a row's icon resource, display name and source object. The name is uppercased once
     * here, so the bound text is uppercase whatever the stored name's case.
     */
    private class ItemHeader<T> implements LayoutItemType {
        int image;
        String name;
        T object;

        public ItemHeader(int image, String name, T object) {
            this.image = image;
            this.name = name.toUpperCase();
            this.object = object;
        }

        @Override
        public int getLayoutId() {
            // This shares its layout id with ItemHeaderNodeBinder, which ties this content type to
            // that binder.
            return R.layout.activity_location_search_icon_holder_header;
        }
    }

    private class ItemDescription<T> implements LayoutItemType {
        int image;
        String name;
        T object;

        public ItemDescription(int image, String name, T object) {
            this.image = image;
            this.name = name.toUpperCase();
            this.object = object;
        }

        @Override
        public int getLayoutId() {
            // This matches ItemDescriptionNodeBinder.getLayoutId, so ItemDescription content is
            // bound by that binder.
            return R.layout.activity_location_search_icon_holder_item;
        }
    }

    @Override
    public void setLastSelectedTitle() {
        TextView tv_last_selected = findViewById(R.id.tv_last_selected);
        if (lastSelected == null) {
            String description = getContext().getString(R.string.app_dialog_select_last_selected);

            tv_last_selected.setText(String.format(description, "N/A"));
        } else {
            String description = getContext().getString(R.string.app_dialog_select_last_selected);

            tv_last_selected.setText(String.format(description, lastSelected.getName()));
        }
    }
}
