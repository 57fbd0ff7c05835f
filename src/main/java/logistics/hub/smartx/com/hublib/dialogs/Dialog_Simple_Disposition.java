/*
 * Shows a full-screen list of dispositions and refuses the five disposition ids DISP_CHECK_OUT,
 * DISP_RESERVED, DISP_DISPOSED, DISP_FLOW_DELIVERY and DISP_FLOW_COLLECT. It opens on the allowed
 * dispositions from DispositionDAO, and a text watcher swaps in a new adapter from the DAO as the
 * user types. A tap on any other disposition goes to the callback and closes the dialog. A tap on
 * one of the five only shows a toast and leaves the dialog open. The adapter draws those same five
 * ids in gray, so the list's shading and the tap rule name the same set.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.DispositionDAO;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_Simple_Disposition extends BaseDialogSearch<Disposition> {

    public Dialog_Simple_Disposition(@NonNull Context context, Disposition selection, Integer title, boolean showClear, final IDialogResult response) {
        super(context, title, selection, showClear, response);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_master_data_simple);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The list is looked up before the search box here, and both come from the layout set just
        // above.
        ListView listView = findViewById(R.id.lv_search);

        if(this.findViewById(R.id.et_search) != null)
            this.et_search = (EditText) this.findViewById(R.id.et_search);

        if (listView != null) {
            // The opening list comes from getDispositionsAllowed; the search branch below loads
            // through getDispositions and findDispositions.
            List<Disposition> items = DispositionDAO.getDispositionsAllowed();
            ItemArrayAdapter adapter = new ItemArrayAdapter(context, items);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        assert listView != null;
        // The whole check sits inside the null test on response, so with no callback a tap neither
        // closes the dialog nor shows the toast.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                if (Dialog_Simple_Disposition.this.response != null) {
                    Disposition selected = (Disposition) l.getItemAtPosition(position);
                    // Refused ids are compared with equals on getId; for example, a row whose id
                    // equals DISP_RESERVED shows the toast and the dialog stays open.
                    if (!selected.getId().equals(Disposition.DISP_CHECK_OUT) &&
                            !selected.getId().equals(Disposition.DISP_RESERVED) &&
                            !selected.getId().equals(Disposition.DISP_DISPOSED) &&
                            !selected.getId().equals(Disposition.DISP_FLOW_DELIVERY) &&
                            !selected.getId().equals(Disposition.DISP_FLOW_COLLECT)) {
                        Dialog_Simple_Disposition.this.response.OnDialogItemSelected(selected);
                        Dialog_Simple_Disposition.this.dismiss();
                    }
                    else
                        Toast.makeText(context, context.getString(R.string.app_dialog_disposition_not_allowed), Toast.LENGTH_LONG).show();
                }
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
                    List<Disposition> items;
                    // Empty text, such as after clearing the box, reloads getDispositions; any
                    // other text goes to findDispositions. Refused dispositions in either result
                    // are still listed and still rejected when tapped.
                    if (StringUtils.isEmpty(s.toString()))
                        items = DispositionDAO.getDispositions();
                    else
                        items = DispositionDAO.findDispositions(s.toString());

                    ItemArrayAdapter adapter = new ItemArrayAdapter(context, items);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void setLastSelectedTitle() {
        TextView title = findViewById(R.id.tv_last_selected);
        // Disposition exposes its name through getNamed; "N/A" stands in when nothing was selected
        // before.
        title.setText(lastSelected == null ?
                String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A") :
                String.format(getContext().getString(R.string.app_dialog_select_last_selected), lastSelected.getNamed()));
    }

    private class ItemArrayAdapter extends BaseAdapter {
        private Context mContext;
        class ViewHolder {
            TextView tv_item_name;
        }

        private List<Disposition> items;

        public ItemArrayAdapter(Context context, List<Disposition> items) {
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
            // Every row reports id 0, so the tap handler finds the disposition by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemArrayAdapter.ViewHolder holder;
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

            try {
                if (items.get(position) != null) {
                    // Each row shows the upper-cased name, and rows whose id is one of the five
                    // refused ids get gray text, using the dialog's own context for the color.
                    holder.tv_item_name.setText(items.get(position).getNamed().toUpperCase());
                    if (items.get(position).getId().equals(Disposition.DISP_CHECK_OUT) ||
                        items.get(position).getId().equals(Disposition.DISP_RESERVED) ||
                        items.get(position).getId().equals(Disposition.DISP_DISPOSED) ||
                        items.get(position).getId().equals(Disposition.DISP_FLOW_DELIVERY) ||
                        items.get(position).getId().equals(Disposition.DISP_FLOW_COLLECT))
                        holder.tv_item_name.setTextColor(ContextCompat.getColor(getContext(), R.color.material_gray_500));
                }
            } catch (Exception ex) {
                // A null name or id throws inside the try; the error is printed and the row is
                // returned as far as it got bound.
                ex.printStackTrace();
            }
            return convertView;

        }
    }
}
