/*
 * Full-screen dialog that lists candidate Zone matches and hands the tapped Zone to a consumer.
 * Each row shows the zone's name and its tag EPC number. A private BaseAdapter renders the rows
 * and reuses them through a view holder. All window and view setup sits in one try block, so an
 * exception at any step is printed and the steps after it are left undone.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.melmerix.com.hublib.model.app.Zone;

public class DialogLocationTagSelect extends Dialog {


    private IDialogLocationTagSelect consumer;

    public DialogLocationTagSelect(Context context, List<Zone> matchs, final IDialogLocationTagSelect consumer) {
        super(context);
        this.consumer = consumer;

        try {

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_layout_location_select_tags);
            // Back key and outside touches close the dialog without calling the consumer.
            this.setCancelable(true);
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            final ListView lv = (ListView) findViewById(R.id.lv_search);
            final ItemArrayAdapter itemArrayAdapter = new ItemArrayAdapter(getContext(), matchs);
            lv.setAdapter(itemArrayAdapter);
            itemArrayAdapter.notifyDataSetChanged();

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With no consumer a tap does nothing and the dialog stays open.
                    if (consumer == null) return;
                    consumer.OnZoneSelected((Zone) itemArrayAdapter.getItem(position));
                    dismiss();
                }
            });


            // The cancel button is optional in the layout; it closes the dialog without notifying
            // the consumer.
            if (findViewById(R.id.btn_cancel_scan) != null)
                findViewById(R.id.btn_cancel_scan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class ItemArrayAdapter extends BaseAdapter {

        /**
         * Holds the caller's list itself, not a copy.
         */
        private List<Zone> items;
        private Context mContext;

        public ItemArrayAdapter(Context context, List<Zone> matchs) {
            this.mContext = context;
            items = matchs;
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
            // Every row reports id 0, whatever its position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // The first time a row is needed, its layout is inflated and its two text views are
            // cached in a ViewHolder stored as the view's tag. Recycled views take the holder back
            // from the tag, which skips the lookups.
            if (convertView == null) {
                holder = new ViewHolder();

                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.dialog_layout_location_select_tags_item, null);

                holder.tv_location_name = convertView.findViewById(R.id.tv_location_name);
                holder.tv_tag_number = convertView.findViewById(R.id.tv_tag_number);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {
                // A null entry skips both setText calls, so a reused row keeps whatever text it
                // showed before.
                if (items.get(position) != null) {
                    holder.tv_location_name.setText(items.get(position).getNamed());
                    holder.tv_tag_number.setText(items.get(position).getTagEpcNumber());
                }
            } catch (Exception e) {
                // A failure while reading the zone is printed and the row is returned as it
                // stands.
                e.printStackTrace();
            }
            return convertView;

        }

        class ViewHolder {
            TextView tv_location_name;
            TextView tv_tag_number;
        }
    }


    public interface IDialogLocationTagSelect {
        void OnZoneSelected(Zone zone);
    }
}
