/*
 * Adapter that shows maintenance records in an expandable list, with each record grouped under a
 * header entry. The group list sets the order of the groups, and the map supplies each group's
 * records, keyed by the same header objects. getGroupView fills in a header's title and count.
 * getChildView reuses row views through a ViewHolder, looks up the linked item through ItemDAO on
 * every bind, and then sets the text, image, status icon and colour, priority badge and overdue
 * flag. The constructor keeps references to the passed list and map, so later changes to them
 * appear in the adapter.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.melmerix.hub.logistics.R;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.Maintenance;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MaintenanceHeaderView;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Fragment_Maintenance_Expandable extends BaseExpandableListAdapter {

	private Context mContext;
	private List<Vo_MaintenanceHeaderView> mListMaintenanceUsers;
	/**
	 * Lookups use the header objects as keys, so they depend on the header's equals and hashCode.
	 * Every header in the group list needs an entry here, or getChildrenCount and getChild throw a
	 * NullPointerException.
	 */
	private HashMap<Vo_MaintenanceHeaderView, List<Maintenance>> lstItensGrupos;

	public Adapter_Fragment_Maintenance_Expandable(Context context, List<Vo_MaintenanceHeaderView> listMaintenanceUsers, HashMap<Vo_MaintenanceHeaderView, List<Maintenance>> groupItems) {
		this.mContext = context;
		this.mListMaintenanceUsers = listMaintenanceUsers;
		this.lstItensGrupos = groupItems;
	}

	@Override
	public int getGroupCount() {
		return mListMaintenanceUsers.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return lstItensGrupos.get(getGroup(groupPosition)).size();
	}

	@Override
	public Vo_MaintenanceHeaderView getGroup(int groupPosition) {
		return mListMaintenanceUsers.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.lstItensGrupos.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, and hasStableIds returns false, so the list does not expect an
		// id to follow a row when the data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
		View v = view;

		if (v == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = infalInflater.inflate(R.layout.fragment_maintenance_adapter_header, null);
		}

		TextView tv_header = v.findViewById(R.id.tv_header);
		TextView tv_header_count = v.findViewById(R.id.tv_header_count);

		tv_header.setText(getGroup(groupPosition).getTitle());
		// The count shown comes from the header's own getCount, not from the size of its child
		// list in the map.
		tv_header_count.setText(String.format(mContext.getString(R.string.app_maintenance_count_param), getGroup(groupPosition).getCount()));

		return v;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;

		// Only a newly inflated row looks up its views. A recycled row reads them back from the
		// tag set below.
		if (view == null) {
			holder = new ViewHolder();
			LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = infalInflater.inflate(R.layout.fragment_maintenance_adapter_item, null);

			holder.iv_image = view.findViewById(R.id.iv_image);
			holder.tv_title = view.findViewById(R.id.tv_title);
			holder.tv_item_named = view.findViewById(R.id.tv_item_named);
			holder.tv_requested_by = view.findViewById(R.id.tv_requested_by);
			holder.tv_status = view.findViewById(R.id.tv_status);
			holder.tv_code = view.findViewById(R.id.tv_code);

			holder.tv_priority = view.findViewById(R.id.tv_priority);
			holder.tv_due_date = view.findViewById(R.id.tv_due_date);
			holder.tv_overdue = view.findViewById(R.id.tv_overdue);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// One try covers the whole bind. If any step throws, the fields after it keep whatever a
		// recycled row showed before.
		try {
			Maintenance itemChild = (Maintenance) getChild(groupPosition, childPosition);
			// A record without an item id skips the database lookup and shows "N/A" with the
			// placeholder image. Otherwise ItemDAO is queried each time the row is bound.
			Item item = itemChild.getItemId() == null ? null : ItemDAO.selectItem(itemChild.getItemId());

			holder.tv_title.setText(itemChild.getTitle());

			if (item == null)
				holder.tv_item_named.setText("N/A");
			else
				holder.tv_item_named.setText(item.getNamed());

			// An empty or null planner is shown as "N/A" inside the localized requested-by text.
			holder.tv_requested_by.setText(String.format(mContext.getString(R.string.app_maintenance_requested_by_param), StringUtils.isEmpty(itemChild.getPlannedBy()) ? "N/A" : itemChild.getPlannedBy()));

			if(itemChild.getMaintenanceStatus() == null) holder.tv_status.setText("N/A");
			else holder.tv_status.setText(getMaintenanceStatusStr(itemChild.getMaintenanceStatus()));
			holder.tv_code.setText(String.format("# %s", itemChild.getCode()));

			if (itemChild.getPriority() != null)
				holder.tv_priority.setText(getPriorityStr(itemChild.getPriority()));
			else
				holder.tv_priority.setText("N/A");

			holder.tv_due_date.setText(String.format(mContext.getString(R.string.app_maintenance_due_date_param), DateUtils.formatDateTimeToString(itemChild.getPlannedOn())));

			// Image loading has its own try, so a failed load does not stop the status, priority
			// and overdue fields from being set.
			try {
				if(item == null) {
					Glide.with(mContext).load(R.drawable.ic_no_image).into(holder.iv_image);
				}
				else UtilsImage.loadItemImage(item.getImage(), holder.iv_image, R.drawable.ic_no_image);
			}
			catch (Exception ex) { ex.printStackTrace(); }

			// The switch unboxes the status. A null status throws here and is caught, so the text
			// colour and icon are left unchanged. Any status other than 1 to 4 leaves color at 0
			// and icon null, so no icon is set.
			try {
				Drawable icon = null;
				int color = 0;

				// 1 = open, 2 = in progress, 3 = on hold, 4 = closed
				switch (itemChild.getMaintenanceStatus()) {
					case 4:
						icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_baseline_done_24);
						color = ResourcesCompat.getColor(mContext.getResources(), R.color.material_blue_500, null);
						break;
					case 3:
						icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_baseline_pause_circle_24);
						color = ResourcesCompat.getColor(mContext.getResources(), R.color.material_blue_500, null);
						break;
					case 2:
						icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_baseline_rotate_right_24);
						color = ResourcesCompat.getColor(mContext.getResources(), R.color.material_blue_500, null);
						break;
					case 1:
						icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_baseline_lock_24);
						color = ResourcesCompat.getColor(mContext.getResources(), R.color.material_blue_500, null);
						break;
					default: break;
				}

				// Every known status currently uses the same blue for both the text and the icon
				// tint.
				holder.tv_status.setTextColor(color);
				if (icon != null) {
					int iconWidth = 16;
					int iconHeight = 16;

					icon.setBounds(0, 0, iconWidth, iconHeight);
					icon.setTint(color);

					ScaleDrawable scaleDrawable = new ScaleDrawable(icon, Gravity.CENTER, 8f, 8f);
					scaleDrawable.setLevel(10000);
					// The status icon is placed at the start of the status text, tinted with the
					// same colour as the text.
					holder.tv_status.setCompoundDrawablesWithIntrinsicBounds(scaleDrawable.getDrawable(), null, null, null);
				}
			} catch (Throwable t) { t.printStackTrace(); }

			if (itemChild.getPriority() != null) {
				// A priority of zero or below hides the badge, but it still gets a background
				// colour. For example, priority 2 shows a visible orange badge with the medium
				// text.
				holder.tv_priority.setVisibility(itemChild.getPriority() > 0 ? View.VISIBLE : View.GONE);
				int colorPriority;

				switch (itemChild.getPriority()) {
					case 1:
						colorPriority = ResourcesCompat.getColor(mContext.getResources(), R.color.material_green_500, null);
						break;
					case 2:
						colorPriority = ResourcesCompat.getColor(mContext.getResources(), R.color.material_orange_500, null);
						break;
					case 3:
						colorPriority = ResourcesCompat.getColor(mContext.getResources(), R.color.material_red_500, null);
						break;
					// Priorities outside 1 to 3 use the same green as low.
					default:
						colorPriority = ResourcesCompat.getColor(mContext.getResources(), R.color.material_green_500, null);
						break;
				}

				holder.tv_priority.setBackgroundColor(colorPriority);
			} else {
				// A null priority hides the badge, and its text was already set to "N/A" above.
				holder.tv_priority.setVisibility(View.GONE);
			}

			Date workDate = new Date();

			// A record is overdue as soon as the current time passes its planned date, so one
			// planned earlier today counts once that moment has gone by. A null planned date makes
			// Date.after throw, and the outer catch then skips this flag.
			boolean overdue = workDate.after(itemChild.getPlannedOn());
			holder.tv_overdue.setVisibility(overdue ? View.VISIBLE : View.GONE);
		} catch (Throwable throwable) { throwable.printStackTrace(); }

		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches the views of one child row so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView iv_image;

		TextView tv_title;
		TextView tv_item_named;
		TextView tv_requested_by;
		TextView tv_status;
		TextView tv_code;
		TextView tv_priority;
		TextView tv_due_date;
		TextView tv_overdue;
	}

	class ViewHolderHeader {
		TextView tv_item_header_name;
	}

	/**
	 * Turns a status code into a localized label. Codes outside 1 to 4 fall back to the open
	 * label, so 5 shows as open.
	 */
	private String getMaintenanceStatusStr(int status) {
		switch (status) {
			case 4:
				return mContext.getString(R.string.app_maintenance_status_closed);
			case 1:
				return mContext.getString(R.string.app_maintenance_status_open);
			case 2:
				return mContext.getString(R.string.app_maintenance_status_in_progress);
			case 3:
				return mContext.getString(R.string.app_maintenance_status_on_hold);
			default:
				return mContext.getString(R.string.app_maintenance_status_open);
		}
	}

	/**
	 * Turns a priority code into a localized label. Zero and any value outside 1 to 3 both give
	 * the none label, so -1 shows as none.
	 */
	private String getPriorityStr(int priority) {
		switch (priority) {
			case 1:
				return mContext.getString(R.string.app_maintenance_priority_low);
			case 2:
				return mContext.getString(R.string.app_maintenance_priority_medium);
			case 3:
				return mContext.getString(R.string.app_maintenance_priority_high);
			case 0:
				return mContext.getString(R.string.app_maintenance_priority_none);
			default:
				return mContext.getString(R.string.app_maintenance_priority_none);
		}
	}
}
