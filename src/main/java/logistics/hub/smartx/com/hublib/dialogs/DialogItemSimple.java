/*
 * Full-screen dialog for picking one Item. It first shows the list passed in. After that, every
 * edit of the search field reloads rows from the database through refreshList, which installs a
 * new adapter each time. Tapping a row passes that Item to the callback and closes the dialog.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.adapter.Adapter_ItemSimple_Item;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;

public class DialogItemSimple extends Dialog {
    private ListView lv_items;
    private EditText et_search;
    private Adapter_ItemSimple_Item adapter;

    /**
     * Kept so refreshList can pass the same default image to each adapter it builds.
     */
    private Integer defaultImage;

    public DialogItemSimple(Context context, final Integer defaultImage, List<Item> items, final IDialogItemSimple response) {
        super(context);

        this.defaultImage = defaultImage;
        // Android requires window features to be requested before setContentView adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_item_simple);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        try {
            this.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        lv_items = findViewById(R.id.lv_items);

        // The adapter gets its own copy, so later changes to the caller's list are not shown.
        adapter = new Adapter_ItemSimple_Item(context, new ArrayList<>(items), defaultImage);

        lv_items.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Read through the list view's current adapter, which after a search is the one
                // refreshList installed.
                Item itemStock = (Item) lv_items.getAdapter().getItem(i);

                // The dialog closes even when no callback was given.
                if (response != null) {
                    response.OnDialogItemSimple(itemStock);
                }

                dismiss();
            }
        });

        //configurar TextWatcher no EditText para recarregar a lista quando o texto mudar
        et_search = findViewById(R.id.et_search);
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
                // Runs on each edit, so every keystroke triggers a database query.
                refreshList(s.toString().trim());
            }
        });
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    private void refreshList(String filter) {
        try {
            ArrayList<Item> list = new ArrayList<>();

            // Under three characters, e.g. "ab", every Item is loaded sorted by name; from "abc"
            // on, ItemDAO.selectSearch picks the rows. Either way the rows come from the database,
            // so clearing the field shows all Items, not the list first passed in.
            if (filter.trim().length() < 3) {
                list.addAll(SQLite.select().from(Item.class).orderBy(Item_Table.name.asc()).queryList());
            } else {
                list.addAll(ItemDAO.selectSearch(filter.trim()));
            }

            adapter = new Adapter_ItemSimple_Item(getContext(), new ArrayList<>(list), defaultImage);
            lv_items.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // On any failure the previous adapter stays in place and the old rows remain shown.
            e.printStackTrace();
        }
    }

    public interface IDialogItemSimple {
        void OnDialogItemSimple(Item item);
    }


}
