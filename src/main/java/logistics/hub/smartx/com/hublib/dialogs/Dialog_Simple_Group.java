/*
 * Shows a full-screen group picker that works in single or multi-selection mode. In single mode a
 * tap sends the group to the callback and closes the dialog. In multi mode each tap toggles a
 * group in the groups field and shades the row light gray, and a Continue button sends the whole
 * list through OnDialogItemsSelected. The tap handler and the adapter share that list and the
 * picked lookup, so a row's shade after scrolling or searching comes from the list, not from the
 * view. Each edit of the search box reloads groups from GroupDAO.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;
import android.graphics.Color;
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

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.data.dao.GroupDAO;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_Simple_Group extends BaseDialogSearch<Group> {

    /**
     * Holds the multi-selection in tap order; each entry is the object that was tapped, and
     * entries are matched against list rows only by id through picked.
     */
    private ArrayList<Group> groups = new ArrayList<>();
    private Boolean isMultiSelection;
    /**
     * Kept as a field because the text watcher replaces its adapter on every edit.
     */
    private ListView lv_search;

    public Dialog_Simple_Group(Context context, Group selection, Integer title, boolean showClear, boolean multiSelection, final IDialogResult<Group> response) {
        super(context, title, selection, showClear, response);

        // isMultiSelection is set once here, so one dialog never mixes the two tap behaviours.
        isMultiSelection = multiSelection;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_master_data_simple);

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        lv_search = findViewById(R.id.lv_search);

        if(this.findViewById(R.id.et_search) != null)
            this.et_search = (EditText) this.findViewById(R.id.et_search);

        if (lv_search != null) {

            // This local list shadows the groups field; the loaded groups only feed the adapter,
            // and the selection starts empty.
            ArrayList<Group> groups = GroupDAO.getGroups();
            ItemArrayAdapter adapter = new ItemArrayAdapter(context, groups);
            lv_search.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        assert lv_search != null;
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                if (!isMultiSelection) {

                    if (Dialog_Simple_Group.this.response != null) {
                        Group selected = (Group) l.getItemAtPosition(position);
                        Dialog_Simple_Group.this.response.OnDialogItemSelected(selected);
                    }
                    // The dialog closes even when no callback is set.
                    dismiss();

                } else {
                    Group selected = (Group) l.getItemAtPosition(position);

                    // toggle the item in the multi-selection and highlight it
                    Group picked = picked(selected);
                    if (picked != null) {
                        groups.remove(picked);
                        // The highlight goes on the row view, which the list recycles, so the
                        // adapter also sets it from the selection when it binds a row. A search
                        // reloads the groups as new objects, so the selection is matched by id.
                        v.setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        // Example: tapping the group with id 7 adds it and shades the row; tapping
                        // it again finds the stored entry by id, removes it and clears the shade.
                        groups.add(selected);
                        v.setBackgroundColor(Color.LTGRAY);
                    }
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
                    List<Group> items;
                    // An empty query loads all groups and other text goes to findGroups; the
                    // selection survives a search because only the adapter is replaced.
                    if (StringUtils.isEmpty(s.toString()))
                        items = GroupDAO.getGroups();
                    else
                        items = GroupDAO.findGroups(s.toString());

                    ItemArrayAdapter adapter = new ItemArrayAdapter(context, items);
                    lv_search.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        // In multi mode the button bar and Continue button are shown and the last-selected header
        // is hidden; in single mode they are left as the layout defines them.
        if (isMultiSelection) {
            findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
            findViewById(R.id.bt_continue).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_last_selected).setVisibility(View.GONE);
            findViewById(R.id.bt_continue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The groups field itself is handed to the callback, and it is empty if
                    // nothing was tapped.
                    if (Dialog_Simple_Group.this.response != null)
                         Dialog_Simple_Group.this.response.OnDialogItemsSelected(groups);
                    Dialog_Simple_Group.this.dismiss();
                }
            });
        }
    }

    /**
     * Searches the selection by id and returns the stored entry rather than the argument, so
     * remove takes out the object that was added. Ids are compared with equals, so a null id on a
     * stored group throws.
     */
    private Group picked(Group group) {
        for (Group g : groups)
            if (g.getId().equals(group.getId()))
                return g;
        return null;
    }

    @Override
    public void setLastSelectedTitle() {
        TextView title = findViewById(R.id.tv_last_selected);
        title.setText(lastSelected == null ?
                String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A") :
                String.format(getContext().getString(R.string.app_dialog_select_last_selected), lastSelected.getName()));
    }

    private class ItemArrayAdapter extends BaseAdapter {
        private Context mContext;
        class ViewHolder {
            TextView tv_item_name;
        }

        private List<Group> items;

        public ItemArrayAdapter(Context context, List<Group> items) {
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
            // Every row reports id 0, so taps find the group by position.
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

            // The shade is set both ways on every bind, because a recycled row may still carry the
            // shade of the group it showed before.
            if (isMultiSelection)
                convertView.setBackgroundColor(picked(items.get(position)) != null ? Color.LTGRAY : Color.TRANSPARENT);

            try {
                if (items.get(position) != null) {
                    // Upper-cased name; a null name throws inside the try, and the error is
                    // printed.
                    holder.tv_item_name.setText(items.get(position).getName().toUpperCase());

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return convertView;

        }
    }

}
