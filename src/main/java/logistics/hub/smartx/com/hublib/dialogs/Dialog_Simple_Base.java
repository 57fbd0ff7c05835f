/*
 * Abstract base for search pickers that builds the full-screen layout and wires row taps and the
 * search box; subclasses supply load and getName. The constructor does not fill the list, so a
 * subclass calls show only after its own fields are set, since load may read them. Each show call
 * replaces the adapter.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * The master-data picker of Dialog_Simple_Department for any list: the rows come from load(""), each edit of the
 * search box reloads them with the text typed, and a tap hands the row to the listener.
 */
abstract class Dialog_Simple_Base<T> extends BaseDialogSearch<T> {

    private final ListView lv_search;

    Dialog_Simple_Base(Context context, T selection, Integer title, boolean showClear, final IDialogResult response) {
        super(context, title, selection, showClear, response);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_master_data_simple);
        // Makes the dialog fill the screen's width and height instead of wrapping its content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // et_search is inherited from the base class. The null check below lets a layout leave out
        // the search box.
        this.et_search = findViewById(R.id.et_search);
        lv_search = findViewById(R.id.lv_search);
        lv_search.setOnItemClickListener((l, v, position, rowId) -> {
            // The unchecked cast holds because the adapter only ever holds T. The row is handed
            // over before the dialog closes.
            if (this.response != null) {
                this.response.OnDialogItemSelected((T) l.getItemAtPosition(position));
            }
            dismiss();
        });

        if (et_search != null) {
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reloads on every edit, so load runs once per keystroke with the whole
                    // current text.
                    show(s.toString());
                }
            });
        }
    }

    /** Shows the rows for the search text; an empty text shows them all. */
    void show(String search) {
        // Any text StringUtils.isEmpty accepts becomes "", the value load treats as show-all. A
        // fresh adapter is set on each call.
        lv_search.setAdapter(new ItemArrayAdapter(load(StringUtils.isEmpty(search) ? "" : search)));
    }

    /** The rows matching the search text ("" for all). */
    abstract List<T> load(String search);

    /**
     * Text shown for a row and in the last-selected title.
     */
    abstract String getName(T item);

    /** In-memory filter of the pickers that list a given list: the text inside the name or code, any case. */
    static boolean matches(String search, String name, String code) {
        // The search must not be null, since trim is called on it. A null name or code just fails
        // its half of the test. Example: search " Mat" becomes "mat", which is found in
        // "Materials", so the row matches even if its code is "MT-1".
        String s = search.trim().toLowerCase();
        return (name != null && name.toLowerCase().contains(s)) || (code != null && code.toLowerCase().contains(s));
    }

    @Override
    public void setLastSelectedTitle() {
        TextView title = findViewById(R.id.tv_last_selected);
        title.setText(String.format(getContext().getString(R.string.app_dialog_select_last_selected),
                lastSelected == null ? "N/A" : getName(lastSelected)));
    }

    /**
     * Wraps the list one load returned. Ids are positions, so they change whenever the rows are
     * reloaded.
     */
    private class ItemArrayAdapter extends BaseAdapter {
        private final List<T> items;

        ItemArrayAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered and inflates a new one only otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_master_data_simple_item, parent, false);
            }
            // Names are shown upper-cased, and a null name shows as a blank row.
            String name = getName(items.get(position));
            ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(name == null ? "" : name.toUpperCase());
            return convertView;
        }
    }
}
