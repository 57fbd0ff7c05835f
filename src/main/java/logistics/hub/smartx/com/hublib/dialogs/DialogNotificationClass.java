/*
 * Shows a cancelable, full-screen list of notification classes, optionally limited to one
 * category, and passes the tapped class to a callback before closing. The constructor fills the
 * list once through the DAO. After that, each edit of the search box calls refreshList, which
 * queries the database again and swaps in a new adapter. The tap handler reads from whichever
 * adapter is current, so a tap after filtering returns the row from the filtered list.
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
import java.util.HashSet;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.adapter.Adapter_NotificationClass_Item;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationClassDAO;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass;
import logistics.hub.melmerix.com.hublib.model.app.NotificationClass_Table;

public class DialogNotificationClass extends Dialog {

    private ListView lv_items;
    private EditText et_search;

    /**
     * Receives the class under the tapped row; the dialog dismisses itself right after the call.
     */
    public interface IDialogNotificationClass {
        void OnDialogNotificationClass(NotificationClass notificationClass);
    }

    /**
     * Category filter given at construction; null lists every category.
     */
    private Integer objCategoryId = null;

    public DialogNotificationClass(Context context, Integer objCategoryId, IDialogNotificationClass response) {
        super(context);
        this.objCategoryId = objCategoryId;

        // Must precede setContentView, since Android refuses window feature requests once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_layout_notification_class);

        try {
            this.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.lv_items = this.findViewById(R.id.lv_items);

		// A null category loads every class, otherwise only those the DAO returns for that id; the
		// result is copied into a new ArrayList for the adapter.
		Adapter_NotificationClass_Item adapter = new Adapter_NotificationClass_Item(context,
				new ArrayList<>(objCategoryId == null ? NotificationClassDAO.getNotificationClasses() : NotificationClassDAO.getNotificationClassesByCategory(objCategoryId)));
        lv_items.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Goes through lv_items.getAdapter() rather than the adapter built above, so after a
            // search the position indexes the filtered rows.
            NotificationClass ct = (NotificationClass) DialogNotificationClass.this.lv_items.getAdapter().getItem(position);
                // A null callback is allowed; the dialog still closes.
                if (response != null)
                    response.OnDialogNotificationClass(ct);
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
                // Fires on every edit, deletions included, so trimming the text back below three
                // characters brings back the list not filtered by name.
                refreshList(et_search.getText().toString().trim());
            }
        });
    }

    /**
     * Fewer than 3 non-blank characters lists all classes by name; 3 or more lists names starting
     * with the text, e.g. "Ala" matches names beginning "Ala". With a category, both branches then
     * keep only the classes the dialog opened with for it.
     */
    private void refreshList(String search) {
        try {
        ArrayList<NotificationClass> lst_search = new ArrayList<>();
            // The typed text goes into the LIKE pattern as is, so "Cra" becomes "Cra%"; SQLite's
            // default LIKE ignores ASCII case, so "cra" finds the same rows.
            lst_search = search.trim().length() < 3 ? new ArrayList<>(SQLite.select().from(NotificationClass.class).orderBy(NotificationClass_Table.name.asc()).queryList()) : new ArrayList<>(SQLite.select().from(NotificationClass.class)
                    .where(NotificationClass_Table.name.like(search + "%")).orderBy(NotificationClass_Table.name.asc())
                    .queryList());
            if (objCategoryId != null) {
                // Ids of the category's classes, fetched from the DAO again on each refresh.
                // Intersecting keeps the text query's name order: if the query gives ids 9, 4, 7
                // and the category holds 4, 7, 12, the list shows 4 then 7.
                HashSet<Long> keys = new HashSet<>();
                for (NotificationClass nc : NotificationClassDAO.getNotificationClassesByCategory(objCategoryId))
                    keys.add(nc.getId());
                ArrayList<NotificationClass> lst_category = new ArrayList<>();
                for (NotificationClass nc : lst_search)
                    if (keys.contains(nc.getId()))
                        lst_category.add(nc);
                lst_search = lst_category;
            }
            // A fresh adapter replaces the old one instead of updating it in place.
            Adapter_NotificationClass_Item adapter = new Adapter_NotificationClass_Item(getContext(), lst_search);
            lv_items.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
