/*
 * Shows a searchable list of NFECodeTruckLicenseQueryModel rows from
 * NFECodeDAO.getNFECodeTruckLicenseDistinct, each row showing its name. The constructor loads the
 * list with a null filter. Each later edit of et_search reloads it with the typed text, or with
 * null once the text is empty, and puts a new ItemArrayAdapter on the same ListView. A tap passes
 * the row's model to response.OnDialogItemSelected and closes the dialog, but only when a response
 * is set. setLastSelectedTitle shows the lastSelected name in the title line, or hides that line
 * when there is none.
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.NFECodeDAO;
import logistics.hub.melmerix.com.hublib.data.dao.queries.NFECodeTruckLicenseQueryModel;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_Simple_NFECodeTruckLicense extends BaseDialogSearch<NFECodeTruckLicenseQueryModel> {

    /**
     * Holds the list it was built with and never changes it, so every reload builds a new adapter
     * instead of updating this one.
     */
    private class ItemArrayAdapter extends BaseAdapter {

        private Context mContext;
        private List<NFECodeTruckLicenseQueryModel> items;

        public ItemArrayAdapter(Context context, List<NFECodeTruckLicenseQueryModel> items) {

            this.mContext = context;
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
            // Every row reports id 0, because the click handler reads the model through
            // getItemAtPosition and never uses the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            View v = convertView;
            // A row is inflated only when no recycled view is passed in. A recycled row carries
            // its ViewHolder as its tag, so findViewById runs once per inflated row.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.dialog_master_data_simple_item, null);
                holder = new ViewHolder();
                holder.tv_item_name = (TextView) v.findViewById(R.id.tv_item_name);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null entry is skipped, and any exception while binding is printed rather than
            // thrown, so getView always returns the row.
            try {
                if (items.get(position) != null) {
                    holder.tv_item_name.setText(items.get(position).getName());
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

    @Override
    public void setLastSelectedTitle() {
        try {
            // With a last selection, its name fills the app_dialog_select_last_selected format
            // string. Otherwise the title line is hidden altogether.
            if(lastSelected != null){

                NFECodeTruckLicenseQueryModel item = lastSelected;
                ((TextView) findViewById(R.id.tv_last_selected)).setText(lastSelected == null ? String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A")
                        : String.format(getContext().getString(R.string.app_dialog_select_last_selected), item.getName()));
            }else{
                ((TextView) findViewById(R.id.tv_last_selected)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Dialog_Simple_NFECodeTruckLicense(final Context context, final Integer title, boolean showClear, IDialogResult response) {
        super(context, title, null, showClear, response);

        // Window features must be requested before setContentView adds content, which is why this
        // call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_master_data_simple);
        ListView lv_search = (ListView) findViewById(R.id.lv_search);

        // et_search is set only when the layout has that view. If it stays null, the filter
        // listener below is never attached.
        if (findViewById(R.id.et_search) != null)
            et_search = (EditText) findViewById(R.id.et_search);

        if (lv_search != null) {
            // Null is the same argument the search listener uses for empty text, so the first list
            // matches the list shown after the search is cleared.
            List<NFECodeTruckLicenseQueryModel> items = NFECodeDAO.getNFECodeTruckLicenseDistinct(null);
            ItemArrayAdapter adapter = new ItemArrayAdapter(context , items);
            lv_search.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Both the callback and the dismiss sit inside this check, so without a response a
                // tap leaves the dialog open.
                if (Dialog_Simple_NFECodeTruckLicense.this.response != null) {
                    NFECodeTruckLicenseQueryModel model = (NFECodeTruckLicenseQueryModel)parent.getItemAtPosition(position);
                    Dialog_Simple_NFECodeTruckLicense.this.response.OnDialogItemSelected(model);
                    dismiss();
                }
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
                    List<NFECodeTruckLicenseQueryModel> items;
                    // Text that StringUtils.isEmpty accepts becomes null, as in the constructor.
                    // Any other text, even one character, is passed exactly as typed.
                    if (StringUtils.isEmpty(s.toString())) {
                        items = NFECodeDAO.getNFECodeTruckLicenseDistinct(null);
                    } else {
                        items = NFECodeDAO.getNFECodeTruckLicenseDistinct(s.toString());
                    }
                    // Each keystroke replaces the adapter, because ItemArrayAdapter keeps the list
                    // it was constructed with.
                    ItemArrayAdapter adapter = new ItemArrayAdapter(context, items);
                    lv_search.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
