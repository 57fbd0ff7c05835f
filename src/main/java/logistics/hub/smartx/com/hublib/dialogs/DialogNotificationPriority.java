/*
 * Presents the priorities of one notification class in a full-screen list and hands the tapped
 * priority to a callback before closing. The class passed in drives both the initial DAO load and
 * every search in refreshList, which the search box's watcher calls after each edit. When no class
 * is given the dialog still sets its layout but wires nothing, so it shows no list.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.adapter.Adapter_NotificationPriority_Item;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationPriorityDAO;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority;
import logistics.hub.melmerix.com.hublib.model.app.NotificationPriority_Table;

public class DialogNotificationPriority extends Dialog {

    private ListView lv_items;
	private EditText et_search;
	/**
	 * Needed for any list: the constructor stops early without it, and refreshList filters by its
	 * id.
	 */
	private NotificationClass notificationClass;

    public interface IDialogNotificationPriority {
        void OnDialogNotificationPriority(NotificationPriority notificationPriority);
    }

    public DialogNotificationPriority(Context context, NotificationClass notificationClass, IDialogNotificationPriority response) {
        super(context);
		this.notificationClass = notificationClass;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_layout_notification_priority);

        try {
            this.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

		// Stopping here leaves lv_items and et_search null and registers no watcher, so
		// refreshList can never run with a null class; the window also keeps its default size.
		if (notificationClass == null)
			return;

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.lv_items = this.findViewById(R.id.lv_items);

		// Initial rows come from the DAO for this class, in whatever order it returns them.
		Adapter_NotificationPriority_Item adapter = new Adapter_NotificationPriority_Item(context,
				new ArrayList<>(NotificationPriorityDAO.getNotificationPriorities(notificationClass)));
        lv_items.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the adapter now on the list, so after a search the position refers to the
                // filtered rows.
                NotificationPriority ct = (NotificationPriority) DialogNotificationPriority.this.lv_items.getAdapter().getItem(position);
                if (response != null)
                    response.OnDialogNotificationPriority(ct);
                dismiss();
            }
        });

        this.et_search = this.findViewById(R.id.et_search);
        this.et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        this.et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Triggered by every change; the text is trimmed first, so spaces alone keep the
                // short-query branch.
                refreshList(et_search.getText().toString().trim());
            }
        });

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Under 3 trimmed characters lists the active priorities of notificationClass, as at opening;
     * from 3 on, those of notificationClass whose names start with the text. '%' and '_' typed by
     * the user act as wildcards.
     */
    private void refreshList(String search) {
        try {
        ArrayList<NotificationPriority> lst_search = new ArrayList<>();
            // The branches differ in source and order: under three characters the DAO result as
            // returned, otherwise a direct query on notificationClassId plus a name prefix, sorted
            // by name. For class id 5 and "Hig", it returns rows with notificationClassId = 5 and
            // name LIKE "Hig%".
            lst_search = search.trim().length() < 3 ? new ArrayList<>(NotificationPriorityDAO.getNotificationPriorities(notificationClass)) : new ArrayList<>(SQLite.select().from(NotificationPriority.class)
                    .where(NotificationPriority_Table.notificationClassId.eq(notificationClass.getId()))
                    .and(NotificationPriority_Table.name.like(search + "%")).orderBy(NotificationPriority_Table.name.asc())
                    .queryList());
			Adapter_NotificationPriority_Item adapter = new Adapter_NotificationPriority_Item(getContext(), lst_search);
            lv_items.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
