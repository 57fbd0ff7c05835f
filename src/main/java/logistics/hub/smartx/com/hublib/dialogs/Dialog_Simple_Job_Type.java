/*
 * Shows a full-screen picker over a job-type list the caller passes in, and loads nothing from a
 * DAO. The constructor shows the whole list. A tap sends the job type to the result callback and
 * closes the dialog. Each edit of the search box filters the jobTypes field in memory and swaps in
 * a new adapter. The caller's list is the only source, so the filter runs again over it in full on
 * every keystroke. setLastSelectedTitle formats the last chosen name into the header.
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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.model.app.JobType;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_Simple_Job_Type extends BaseDialogSearch<JobType> {

    /**
     * The empty list it starts with is replaced in the constructor, so this field holds whatever
     * the caller passed.
     */
    private ArrayList<JobType> jobTypes = new ArrayList<>();

    public Dialog_Simple_Job_Type(Context context, JobType selection, ArrayList<JobType> jobTypes, Integer title, boolean showClear, final IDialogResult response) {
        super(context, title, selection, showClear, response);

        // The caller's list is stored, not copied, so later changes the caller makes to it appear
        // in searches.
        this.jobTypes = jobTypes;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_master_data_simple);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (this.findViewById(R.id.et_search) != null)
            this.et_search = (EditText) this.findViewById(R.id.et_search);

        ListView lv_search = findViewById(R.id.lv_search);
        if (lv_search != null) {
            // The first fill shows the caller's list in its own order.
            ItemArrayAdapter adapter = new ItemArrayAdapter(context, this.jobTypes);
            lv_search.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        assert lv_search != null;
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                if (Dialog_Simple_Job_Type.this.response != null) {
                    JobType selected = (JobType) l.getItemAtPosition(position);
                    Dialog_Simple_Job_Type.this.response.OnDialogItemSelected(selected);
                }
                // The dialog closes even when no callback is set.
                Dialog_Simple_Job_Type.this.dismiss();
            }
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
                    // An empty query shows the caller's list object itself; other text builds a
                    // new filtered list, so the source is never narrowed. Example: with job types
                    // named Pick and Pack, typing "pi" leaves only Pick.
                    List<JobType> items;
                    // Matching is case-insensitive substring on name or code; for example "AB"
                    // matches code "XABY" and "xaby". A null name or code throws here.
                    if (StringUtils.isEmpty(s.toString()))
                        items = jobTypes;
                    else
                        items = jobTypes.stream()
                                .filter(jobType -> jobType.getName().toUpperCase().contains(s.toString().toUpperCase()) || jobType.getCode().toUpperCase().contains(s.toString().toUpperCase()))
                                .collect(Collectors.toList());

                    // Each edit builds a new adapter over the result, using the dialog's own
                    // context.
                    ItemArrayAdapter adapter = new ItemArrayAdapter(getContext(), items);
                    lv_search.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void setLastSelectedTitle() {
        TextView title = findViewById(R.id.tv_last_selected);
        // Formats the same string resource with either "N/A" or the name of the inherited
        // lastSelected job type.
        title.setText(lastSelected == null ?
                String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A") :
                String.format(getContext().getString(R.string.app_dialog_select_last_selected), lastSelected.getName()));
    }

    private class ItemArrayAdapter extends BaseAdapter {
        private Context mContext;
        class ViewHolder {
            TextView tv_item_name;
        }

        private List<JobType> items;

        ItemArrayAdapter(Context context, List<JobType> items) {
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
            // Every row reports id 0, so taps find the job type by position.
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

            // Upper-cased name; a null name throws inside the try, the error is printed, and the
            // row keeps its previous text.
            try {
                if (items.get(position) != null)
                    holder.tv_item_name.setText(items.get(position).getName().toUpperCase());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return convertView;

        }
    }
}
