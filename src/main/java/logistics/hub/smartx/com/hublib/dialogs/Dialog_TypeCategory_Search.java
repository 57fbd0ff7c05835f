/*
 * Shows a full-screen tree with one header per Type, its categories below it, and their
 * sub-categories below those, and reports choices through ILocationSearch. processMap builds the
 * TreeNode list. With fewer than three search characters it walks every type from TypeDAO;
 * otherwise it groups the hits from getCategoryListSearch under their types. In single-selection
 * mode, tapping a selectable node returns its Category and closes the dialog. In multi-selection
 * mode, taps toggle entries in the categories list, which bt_continue hands back. picked() matches
 * categories by id for both the toggle and the row highlight.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.PermissionItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.smartx.com.hublib.dialogs.components.TreeNodeCustom;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.Category_Table;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.smartx.com.hublib.model.app.Type_Table;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class Dialog_TypeCategory_Search extends Dialog {

    /**
     * The category given by the caller. It is read only in the constructor, to build the
     * last-selected line.
     */
    private Category selectedCategory;

    /**
     * Created once in the constructor. Searches refresh its node list rather than replacing the
     * adapter.
     */
    private TreeViewAdapter treeViewAdapter;
    private RecyclerView rv;

    private ILocationSearch response;
    private EditText et_search;

    /**
     * Categories chosen in multi-selection mode, in tap order. Only taps add or remove entries, so
     * the choices survive a new search.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    /**
     * Must not be null, because the ! checks in the constructor and the click listener unbox it.
     */
    private Boolean isMultiSelection;

    /**
     * Draws category rows. Its layout id equals ItemDescription.getLayoutId, and the tree adapter
     * uses that match to pick this binder for those nodes.
     */
    private class ItemDescriptionNodeBinder extends TreeViewBinder<ItemDescriptionNodeBinder.ViewHolder> {
        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_item;
        }

        @Override
        public void bindView(ViewHolder holder, int position, TreeNode node) {
            ItemDescription item = (ItemDescription) node.getContent();

            // An image id of zero or less keeps whatever icon the layout or the recycled row
            // already shows.
            if (item.image > 0)
                holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.image));

            holder.tv_node_value.setText(item.name.toUpperCase());
            // The description line is always blank for categories.
            holder.tv_node_description.setText("");
            // The cast holds because processMap only builds ItemDescription with a Category as its
            // object. In single mode categories stays empty, so every row comes out transparent.
            holder.itemView.setBackgroundColor(picked((Category) item.object) != null ? Color.LTGRAY : Color.TRANSPARENT);
        }

        public class ViewHolder extends TreeViewBinder.ViewHolder {
            ImageView icon;
            TextView tv_node_value;
            TextView tv_node_description;
            public ViewHolder(View rootView) {
                super(rootView);
                this.icon = rootView.findViewById(R.id.icon);
                this.tv_node_value = rootView.findViewById(R.id.tv_node_value);
                this.tv_node_description = rootView.findViewById(R.id.tv_node_description);
            }
        }
    }

    /**
     * Draws type header rows. It sets no background, so headers never show a selection highlight.
     */
    private class ItemHeaderNodeBinder extends TreeViewBinder<ItemHeaderNodeBinder.ViewHolder> {
        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_header;
        }

        @Override
        public void bindView(ViewHolder holder, int position, TreeNode node) {
            ItemHeader item = (ItemHeader) node.getContent();

            if (item.image > 0)
                holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.image));

            // The name was already upper-cased, or set to N/A, in the ItemHeader constructor.
            holder.tv_node_value.setText(item.name);
        }

        public class ViewHolder extends TreeViewBinder.ViewHolder {
            private ImageView icon;
            private TextView tv_node_value;
            public ViewHolder(View rootView) {
                super(rootView);
                this.icon = rootView.findViewById(R.id.icon);
                this.tv_node_value = rootView.findViewById(R.id.tv_node_value);
            }

            public ImageView getIcon() {
                return icon;
            }

            public TextView getTv_node_value() {
                return tv_node_value;
            }
        }
    }

    /**
     * Content for a type header node. Its getLayoutId matches ItemHeaderNodeBinder, which is how
     * the adapter pairs them.
     */
    private class ItemHeader<T> implements LayoutItemType {
        int image;
        String name;
        T object;

        ItemHeader(int image, String name, T object) {
            this.image = image;
            // An empty name becomes N/A, and any other name is upper-cased with the default
            // locale, so the binders show it as is.
            this.name = StringUtils.isEmpty(name) ? "N/A" : name.toUpperCase();
            this.object = object;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_header;
        }
    }

    /**
     * Content for a category node. object carries the Category that selection and highlighting
     * read back.
     */
    private class ItemDescription<T> implements LayoutItemType {
        int image;
        String name;
        T object;

        ItemDescription(int image, String name, T object) {
            this.image = image;
            this.name = StringUtils.isEmpty(name) ? "N/A" : name.toUpperCase();
            this.object = object;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_location_search_icon_holder_item;
        }
    }

    /**
     * Builds the whole tree at once from processMap(""), which takes the short-search branch and
     * lists every type.
     */
    public Dialog_TypeCategory_Search(Context context, Category category, Boolean isMultiSelection, ILocationSearch search) {
        super(context);
        this.response = search;
        this.selectedCategory = category;
        this.isMultiSelection = isMultiSelection;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_location_search);
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ViewGroup viewGroup = findViewById(R.id.container);

        et_search = findViewById(R.id.et_search);
        // This only sets the keyboard's action key. Filtering runs on every text change, not when
        // that key is pressed.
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
                // processMap gets the trimmed text. Below three characters the full tree comes
                // back: typing "ab" still shows everything, while "abc" switches to a name search.
                String search = s.toString().trim();
                // treeViewAdapter is assigned further down in this constructor, so this relies on
                // no text change firing before then.
                treeViewAdapter.refresh(processMap(search));
                treeViewAdapter.notifyDataSetChanged();
            }
        });

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both binders are registered, and each node's content layout id decides which one draws
        // it.
        treeViewAdapter = new TreeViewAdapter(processMap(""),
                Arrays.asList(new TreeViewBinder[]{new ItemDescriptionNodeBinder(), new ItemHeaderNodeBinder()})
        );

        treeViewAdapter.notifyDataSetChanged();
        rv.setAdapter(treeViewAdapter);
        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder) {
                // processMap builds every node as a TreeNodeCustom. It calls setSelectable(false)
                // on a level-one category once it finds that category has sub-categories.
                if (treeNode instanceof TreeNodeCustom) {
                    TreeNodeCustom item = (TreeNodeCustom) treeNode;
                    if (item.isSelectable()) {
                        ItemDescription selected = (ItemDescription) item.getContent();
                        // Single mode returns the tapped Category right away and closes the
                        // dialog.
                        if (!isMultiSelection) {
                            response.OnLocationSearchSelected((Category) selected.object);
                            dismiss();
                        } else {
                            Category category = (Category) selected.object;
                            // Toggling matches categories by id, as a search rebuilds them as new
                            // objects. Row background marks selection, and bindView restores it
                            // when a recycled or rebuilt row is shown again, for example after a
                            // search.
                            Category picked = picked(category);
                            if (picked != null) {
                                categories.remove(picked);
                                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                            } else {
                                categories.add((Category) selected.object);
                                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {

            }
        });

        // The line reads type name, slash, category name: type "A" with category "B" gives "A /
        // B". TypeDAO.getType must return a Type for the category's typeId.
        String lastSelected = "";
        if (selectedCategory != null) {
            Type type = TypeDAO.getType(selectedCategory.getTypeId());
            lastSelected = type.getName() + " / " + selectedCategory.getName();
        }

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(getContext().getString(R.string.app_dialog_select_type_category));
        ((TextView) findViewById(R.id.tv_last_selected)).setText(selectedCategory == null ? String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A")
                : String.format(getContext().getString(R.string.app_dialog_select_last_selected), lastSelected));
        // The clear button is hidden in both modes.
        findViewById(R.id.bt_clear).setVisibility(View.GONE);

        // Single mode hides the button bar, since a tap already returns the choice. Multi mode
        // shows bt_continue and hides the last-selected line instead.
        if (!isMultiSelection) {
            findViewById(R.id.ll_button).setVisibility(View.GONE);
            findViewById(R.id.bt_continue).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
            findViewById(R.id.bt_continue).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_last_selected).setVisibility(View.GONE);

            findViewById(R.id.bt_continue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the categories field itself, the same list that the click listener
                    // and picked() work on.
                    response.OnLocationSearchMultipleSelection(categories);
                    dismiss();
                }
            });
        }
    }

    /**
     * Scans the list and compares ids with equals, so ids must not be null. It returns the stored
     * instance, which remove then finds, or null when there is no match.
     */
    private Category picked(Category category) {
        for (Category c : categories)
            if (c.getId().equals(category.getId()))
                return c;
        return null;
    }

    /**
     * One callback per mode: a single Category on a tap in single mode, or the whole picked list
     * on continue in multi mode.
     */
    public interface ILocationSearch {
        void OnLocationSearchSelected(Category category);
        void OnLocationSearchMultipleSelection(ArrayList<Category> category);
    }

    /**
     * Returns one top-level header per Type, each with category children and their sub-category
     * children, two category levels at most. Each call runs fresh queries, so every qualifying
     * keystroke goes back to the database.
     */
    private List<TreeNode> processMap(String search) {
        List<TreeNode> nodes = new ArrayList<>();
        // Searches of zero to two characters ignore the text and build the whole tree.
        if (search.equals("") || search.length() < 3) {
            List<Type> types = TypeDAO.getTypes();
            for (Type type : types) {
                if (type == null)
                    continue;

                TreeNodeCustom<ItemHeader> header = new TreeNodeCustom<>(new ItemHeader(R.drawable.background_kitkat_black,
                        type == null ? "N/A" : type.getName(), type), false);
                nodes.add(header);

                // The permission string is read again for every type. When it is not empty, it is
                // split on commas into integer ids: "3,7" allows only categories 3 and 7 as level
                // one.
                String perm = PermissionItemDAO.getPermissionItem().getPermCategories();

                List<Category> catListLevel1;
                // With permissions, level one holds only permitted categories that have no parent.
                // Without them, level one holds every category of the type, sub-categories
                // included.
                if (!StringUtils.isEmpty(perm)) {
                    catListLevel1 = SQLite.select().from(Category.class)
                            .where(Category_Table.typeId.eq(type.getId()))
                            .andAll(Category_Table.id.in(StringUtils.stringToListInteger(perm, ",")))
                            .and(Category_Table.parentId.isNull())
                            .orderBy(Category_Table.name.asc()).queryList();
                } else {
                    catListLevel1 = SQLite.select().from(Category.class).where(Category_Table.typeId.eq(type.getId())).orderBy(Category_Table.name.asc()).queryList();
                }

                for (Category category : catListLevel1) {
                    if (category == null)
                        continue;

                    TreeNodeCustom<ItemDescription> itemHeader = new TreeNodeCustom<>(new ItemDescription(R.drawable.background_kitkat_blue, category.getName(), category), true);
                    header.addChild(itemHeader);

                    // Children are queried for each category without any permission filter.
                    // Finding a child makes the parent unselectable, so only categories without
                    // listed children can be picked.
                    List<Category> catListLevel2 = SQLite.select().from(Category.class)
                            .where(Category_Table.typeId.eq(type.getId()))
                            .and(Category_Table.parentId.eq(category.getId()))
                            .orderBy(Category_Table.name.asc()).queryList();

                    for (Category category2 : catListLevel2) {
                        if (category2 == null)
                            continue;

                        TreeNodeCustom<ItemDescription> subHeader = new TreeNodeCustom<>(new ItemDescription(R.drawable.background_kitkat_green, category2.getName(), category2), true);
                        itemHeader.addChild(subHeader);
                        itemHeader.setSelectable(false);
                    }
                }
            }
        } else {
            // Matching categories are collected first and their types second, so only types with
            // at least one hit get a header.
            List<Category> foundCategories = getCategoryListSearch(search);

            List<Type> types = new ArrayList<>();
            for (Category category : foundCategories) {
                // Runs one query per found category. The type list keeps the order of first
                // appearance in the name-sorted hits, contains stops a type being added twice, and
                // a null result is skipped later.
                Type item = SQLite.select().from(Type.class).where(Type_Table.id.eq(category.getTypeId())).orderBy(Type_Table.name.asc()).querySingle();
                if (!types.contains(item))
                    types.add(item);
            }

            for (Type type : types) {
                if (type == null)
                    continue;

                TreeNodeCustom<ItemHeader> header = new TreeNodeCustom<>(new ItemHeader(R.drawable.background_kitkat_black,
                        type == null ? "N/A" : type.getName(), type), false);
                nodes.add(header);

                // Each found category is added only under its own type.
                for (Category category : foundCategories) {
                    if (category == null)
                        continue;
                    if (!type.getId().equals(category.getTypeId()))
                        continue;

                    // A found category becomes a level-one child even if it is itself a
                    // sub-category, since the name search does not filter on parentId.
                    TreeNodeCustom<ItemDescription> itemHeader = new TreeNodeCustom<>(new ItemDescription(R.drawable.background_kitkat_blue, category.getName(), category), true);
                    header.addChild(itemHeader);

                    // Sub-categories are listed in full, even when their names do not match the
                    // search.
                    List<Category> catListLevel2 = SQLite.select().from(Category.class)
                            .where(Category_Table.typeId.eq(type.getId()))
                            .and(Category_Table.parentId.eq(category.getId()))
                            .orderBy(Category_Table.name.asc()).queryList();

                    for (Category category2 : catListLevel2) {
                        if (category2 == null)
                            continue;

                        TreeNodeCustom<ItemDescription> subHeader = new TreeNodeCustom<>(new ItemDescription(R.drawable.background_kitkat_green, category2.getName(), category2), true);
                        itemHeader.addChild(subHeader);
                        itemHeader.setSelectable(false);
                    }
                }
            }
        }
        return nodes;
    }

    /**
     * Without a permission string, a search of three or more characters does a LIKE "%text%" on
     * the name, so "abc" becomes "%abc%", and a shorter one returns every category. With a
     * permission string, both cases are also limited to the permitted ids. Results come from every
     * type and both levels, sorted by name.
     */
    private List<Category> getCategoryListSearch(String search) {
        List<Category> lst = new ArrayList<>();
        String perm = PermissionItemDAO.getPermissionItem().getPermCategories();
        if (StringUtils.isEmpty(perm)) {
            if (search.length() >= 3
            ) {
                String like = "%" + search + "%";
                lst = SQLite.select().from(Category.class)
                        .where(Category_Table.name.like(like))
                        .orderBy(Category_Table.name.asc()).queryList();
            } else {
                lst = SQLite.select().from(Category.class)
                        .orderBy(Category_Table.name.asc()).queryList();
            }
        } else {
            if (search.length() >= 3
            ) {
                String like = "%" + search + "%";
                lst = SQLite.select().from(Category.class)
                        .where(Category_Table.name.like(like))
                        .and(Category_Table.id.in(StringUtils.stringToListInteger(perm, ",")))
                        .orderBy(Category_Table.name.asc())
                        .queryList();
            } else {
                lst = SQLite.select().from(Category.class)
                        .where(Category_Table.id.in(StringUtils.stringToListInteger(perm, ",")))
                        .orderBy(Category_Table.name.asc())
                        .queryList();
            }
        }
        return lst;
    }
}
