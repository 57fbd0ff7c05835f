/*
 * Shows a full-screen list of departments from DepartmentDAO, narrows it as the user types, and
 * hands a tapped department to the result callback before closing. The constructor wires
 * everything in order: it sets the layout, fills the list, attaches the tap listener, then
 * attaches a text watcher that swaps in a new adapter on each edit. The tap handler reads the
 * department back through getItemAtPosition, so it always gets the entry at that position in
 * whichever adapter is current. setLastSelectedTitle fills the header from the inherited
 * lastSelected value.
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

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.DepartmentDAO;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_Simple_Department extends BaseDialogSearch<Department> {

    /**
     * selection and showClear are only passed to the base constructor; response is read back later
     * through the inherited response field.
     */
    public Dialog_Simple_Department(@NonNull Context context, Department selection, Integer title, boolean showClear, final IDialogResult response) {
        super(context, title, selection, showClear, response);

        // The no-title feature has to be requested before setContentView, because Android refuses
        // window features once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_master_data_simple);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // et_search is an inherited field; it stays unset when the layout has no search box, and
        // the text watcher below is then never attached.
        if(this.findViewById(R.id.et_search) != null)
            this.et_search = (EditText) this.findViewById(R.id.et_search);

        ListView listView = (ListView) findViewById(R.id.lv_search);
        if (listView != null) {
            // The first fill shows every department; each search later replaces this adapter with
            // a new one.
            ArrayList<Department> items = DepartmentDAO.getDepartments();
            ItemArrayAdapter adapter = new ItemArrayAdapter(context, items);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        assert listView != null;
        // A tap reports the department under the row when a callback is set, and the dialog closes
        // either way.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                if (Dialog_Simple_Department.this.response != null) {
                    Department selected = (Department) l.getItemAtPosition(position);
                    Dialog_Simple_Department.this.response.OnDialogItemSelected(selected);
                }
                Dialog_Simple_Department.this.dismiss();
            }
        });

        if(et_search != null) {
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty query, such as after the user clears the box, reloads every
                    // department; any other text goes to findDepartments.
                    List<Department> items;
                    if (StringUtils.isEmpty(s.toString()))
                        items = DepartmentDAO.getDepartments();
                    else
                        items = DepartmentDAO.findDepartments(s.toString());

                    ItemArrayAdapter adapter = new ItemArrayAdapter(context, items);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void setLastSelectedTitle() {
        // Formats the same string resource with either "N/A" or the name of the inherited
        // lastSelected department.
        TextView title = findViewById(R.id.tv_last_selected);
        title.setText(lastSelected == null ?
                String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A") :
                String.format(getContext().getString(R.string.app_dialog_select_last_selected), lastSelected.getName()));
    }

    /**
     * Renders a fixed department list; it keeps the list reference it is given and never changes
     * it.
     */
    private class ItemArrayAdapter extends BaseAdapter {
        private Context mContext;
        class ViewHolder {
            TextView tv_item_name;
        }

        private List<Department> items;

        public ItemArrayAdapter(Context context, List<Department> items) {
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
        public long getItemId(int arg0) {
            // Every row reports id 0, so the tap handler finds the department by position, not by
            // id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemArrayAdapter.ViewHolder holder;
            // A new row is inflated and its TextView cached in the tag; a recycled row reuses the
            // cached holder instead of looking the view up again.
            if (convertView == null) {
                holder = new ItemArrayAdapter.ViewHolder();
                LayoutInflater mInflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.dialog_master_data_simple_item, null);

                holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);

                convertView.setTag(holder);
            } else {
                holder = (ItemArrayAdapter.ViewHolder) convertView.getTag();
            }

            // Names are shown upper-cased; a null name throws inside the try, the error is
            // printed, and the row keeps whatever text it showed before.
            try {
                if (items.get(position) != null) {
                    holder.tv_item_name.setText(items.get(position).getName().toUpperCase());

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return convertView;

        }
    }
}
