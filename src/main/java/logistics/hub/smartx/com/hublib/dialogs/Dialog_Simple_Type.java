/*
 * Shows a full-screen searchable list of Type records and returns the tapped one through the base
 * dialog's response callback. The constructor fills the ListView from TypeDAO.getTypes. Each edit
 * of et_search puts in a new ItemArrayAdapter over TypeDAO.findTypes for the typed text, or back
 * over getTypes once the text is empty. Rows show the type name in upper case, while
 * setLastSelectedTitle shows lastSelected's name as stored, or N/A when there is none.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.TypeDAO;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_Simple_Type extends BaseDialogSearch<Type> {

    /**
     * Count, item lookup and ids come from ArrayAdapter. Only getView is overridden, and it reads
     * from the items field.
     */
    private class ItemArrayAdapter extends ArrayAdapter<Type> {

        private Context mContext;
        private List<Type> items;

        public ItemArrayAdapter(Context context,  List<Type> items ) {
            // The layout id passed to super is used only by ArrayAdapter's default getView, which
            // is overridden below, so rows are inflated from dialog_master_data_simple_item.
            super(context, R.layout.dialog_master_data_simple, items);

            this.mContext = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            View v = convertView;
            // Inflates a row and creates its ViewHolder only when there is no recycled view, then
            // stores the holder as the tag so later binds skip findViewById.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.dialog_master_data_simple_item, null);
                holder = new ViewHolder();
                holder.tv_item_name = (TextView) v.findViewById(R.id.tv_item_name);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                if (items.get(position) != null) {
                    // toUpperCase uses the default locale. A null name throws inside the try, the
                    // trace is printed, and the row is still returned.
                    holder.tv_item_name.setText(items.get(position).getName().toUpperCase());
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            return v;
        }

        class ViewHolder {
            TextView tv_item_name;
        }
    }

    /**
     * The name here is not upper-cased, unlike in the rows. With no last selection, N/A fills the
     * same format string.
     */
    @Override
    public void setLastSelectedTitle() {
        ((TextView) findViewById(R.id.tv_last_selected)).setText(lastSelected==null ? String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A")
                : String.format(getContext().getString(R.string.app_dialog_select_last_selected), lastSelected.getName()));
    }

    public Dialog_Simple_Type(final Context context, final Type selected, final Integer title, boolean showClear, IDialogResult<Type> response) {
        super(context, title, selected, showClear, response);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_master_data_simple);
        // Stretches the dialog window to match its parent in both directions, so the list takes
        // the whole screen rather than the default dialog width.
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        ListView lv_search = (ListView) findViewById(R.id.lv_search);

        if (findViewById(R.id.et_search) != null)
            et_search = (EditText) findViewById(R.id.et_search);

        if (lv_search != null) {
            List<Type> items = TypeDAO.getTypes();
            ItemArrayAdapter adapter = new ItemArrayAdapter(context , items);
            lv_search.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // The callback runs only if a response is set, but the dismiss below runs on every
                // tap either way.
                if (Dialog_Simple_Type.this.response != null) {
                    Type item = (Type)parent.getItemAtPosition(position);
                    Dialog_Simple_Type.this.response.OnDialogItemSelected(item);
                }
                dismiss();
            }
        });

        if (et_search != null) {
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {                    }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void afterTextChanged(Editable s) {
                    List<Type> items;
                    // Empty text brings back the complete getTypes list. Anything else, even one
                    // character, goes to TypeDAO.findTypes as typed.
                    if (StringUtils.isEmpty(s.toString())) {
                        items = TypeDAO.getTypes();
                    } else {
                        items = TypeDAO.findTypes(s.toString());
                    }
                    // A new adapter is built for each change, because the current one keeps the
                    // list it was constructed with.
                    ItemArrayAdapter adapter = new ItemArrayAdapter(context, items);
                    lv_search.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
