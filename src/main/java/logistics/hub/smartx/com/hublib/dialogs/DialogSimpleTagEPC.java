/*
 * Presents a searchable full-screen list of tag EPC strings, returns the tapped one through the
 * BaseDialogSearch result callback, then closes. When the layout has a search box, its upper-cased
 * text goes to the inner adapter's Filter. The filter runs a case-insensitive substring match over
 * the full list and publishes the matches, which getCount, getItem and getView then read. Because
 * taps go through getItem, the chosen string is the one shown at that filtered position.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;

public class DialogSimpleTagEPC extends BaseDialogSearch<String> {

	/**
	 * A copy of the tags passed in; the adapter keeps the caller's list instead.
	 */
	private List<String> mTagsOriginal = new ArrayList<String>();

	public DialogSimpleTagEPC(Context context, Integer title, boolean showClear, List<String> tagsEPC, final BaseDialogSearch.IDialogResult<String> response) {
		super(context, title, null, showClear, response);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_master_data_simple);

		this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		final ListView lv_search = this.findViewById(R.id.lv_search);


		// et_search belongs to BaseDialogSearch; it is assigned here only when the layout holds
		// the view.
		if (this.findViewById(R.id.et_search) != null)
			this.et_search = (EditText) this.findViewById(R.id.et_search);

		// Hidden here, so setLastSelectedTitle's text is not visible unless something shows the
		// view again.
		this.findViewById(R.id.tv_last_selected).setVisibility(View.GONE);

		this.mTagsOriginal = new ArrayList<>(tagsEPC);

		final TagEPCArrayAdapter arrayAdapterCord = new TagEPCArrayAdapter(context, tagsEPC);
		lv_search.setAdapter(arrayAdapterCord);
		arrayAdapterCord.notifyDataSetChanged();

		lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (response != null) {
					// getItem reads the filtered list, so the position maps to what the user sees.
					String obj = arrayAdapterCord.getItem(position);
					response.OnDialogItemSelected(obj);
				}
				dismiss();
			}
		});

		if (this.et_search != null)
			this.et_search.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Filters on each keystroke; Filter runs performFiltering on a worker thread
					// and publishResults on the main thread, so the list updates a moment later.
					arrayAdapterCord.getFilter().filter(s.toString().toUpperCase());
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

	}

	@Override
	public void setLastSelectedTitle() {
		TextView tv_last_selected = this.findViewById(R.id.tv_last_selected);
		// Uses "N/A" when the base's lastSelected is null, else that value, in the
		// app_dialog_select_last_selected format.
		tv_last_selected.setText(
				lastSelected == null ?
						String.format(getContext().getString(R.string.app_dialog_select_last_selected), "N/A") :
						String.format(getContext().getString(R.string.app_dialog_select_last_selected), lastSelected));
	}


	/**
	 * Adapter whose visible rows come from mItemFilteredList rather than ArrayAdapter's own
	 * storage, which holds only the initial list.
	 */
	private class TagEPCArrayAdapter extends ArrayAdapter<String> implements Filterable {

		private final List<String> mItems;
		private List<String> mItemFilteredList;
		private Context mContext;

		public TagEPCArrayAdapter(Context context, List<String> items) {
			super(context, R.layout.dialog_master_data_simple, items);
			this.mContext = context;
			this.mItems = items;
			// Starts as the same list object as mItems, so before any filtering every tag shows.
			this.mItemFilteredList = items;
		}

		@Override
		public int getCount() {
			return this.mItemFilteredList.size();
		}

		@Override
		public String getItem(int position) {
			return this.mItemFilteredList.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View rowView = convertView;
			final ViewHolder holder;

			// Inflates a row only when none is recycled; recycled rows reuse the ViewHolder stored
			// in their tag.
			if (convertView == null) {
				holder = new ViewHolder();
				rowView = ((LayoutInflater) mContext.
						getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_master_data_simple_item, null);

				holder.tv_item_name = rowView.findViewById(R.id.tv_item_name);

				rowView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {
				// Rows show the tag upper-cased, whatever its stored case; a null entry sets no
				// text.
				if (this.mItemFilteredList.get(position) != null)
					holder.tv_item_name.setText(this.mItemFilteredList.get(position).toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
			}

			return rowView;
		}

		@Override
		public Filter getFilter() {
			Filter filter = new Filter() {
				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Replaces the list that getCount and getItem read, then redraws.
					mItemFilteredList = (List<String>) results.values;
					notifyDataSetChanged();
				}

				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults results = new FilterResults();

					// Empty text publishes mItems itself, restoring every tag. Otherwise "ab"
					// becomes "AB" and matches "e200ab12" and "AB99", shown as "E200AB12" and
					// "AB99".
					if (constraint == null || constraint.length() == 0) {
						results.count = mItems.size();
						results.values = mItems;
					} else {
						String searchStr = constraint.toString().toUpperCase();
						List<String> resultData = new ArrayList<>();

						// Each stored value is upper-cased here, as its row shows it, so the
						// upper-case query matches what is shown. A null tag here throws.
						for (String str : mItems)
							if (str.toUpperCase().contains(searchStr))
								resultData.add(str);
						results.count = resultData.size();
						results.values = resultData;
					}

					return results;
				}
			};
			return filter;
		}

		class ViewHolder {
			TextView tv_item_name;
		}
	}

}
