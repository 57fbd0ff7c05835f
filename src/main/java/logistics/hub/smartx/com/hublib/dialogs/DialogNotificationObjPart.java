/*
 * Lets the user pick a notification object part from a full-screen list, optionally narrowed to
 * one type id, and reports the tapped part through a callback before dismissing. Construction
 * loads the parts once through whichever DAO overload matches whether a type id was given. Each
 * search edit then rebuilds the list through refreshList. objTypeId, set once in the constructor,
 * is what both loading paths use to narrow the parts.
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
import logistics.hub.smartx.com.hublib.adapter.Adapter_NotificationObjPart_Item;
import logistics.hub.melmerix.com.hublib.data.dao.NotificationObjPartDAO;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart;
import logistics.hub.melmerix.com.hublib.model.app.NotificationObjPart_Table;

public class DialogNotificationObjPart extends Dialog {

    private ListView lv_items;
	private EditText et_search;
	/**
	 * Null means no type restriction, both at opening and in refreshList.
	 */
	private Integer objTypeId;

    public interface IDialogNotificationObjPart {
        void OnDialogNotificationObjPart(NotificationObjPart objPart);
    }

	public DialogNotificationObjPart(Context context, Integer objTypeId, IDialogNotificationObjPart response) {
        super(context);
		this.objTypeId = objTypeId;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_layout_notification_obj_part);

        try {
            this.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.lv_items = this.findViewById(R.id.lv_items);

		// The DAO is overloaded: without an argument it returns all parts, with objTypeId only
		// those it returns for that type.
		Adapter_NotificationObjPart_Item adapter = new Adapter_NotificationObjPart_Item(context,
				new ArrayList<>(objTypeId == null ? NotificationObjPartDAO.getNotificationObjParts() : NotificationObjPartDAO.getNotificationObjParts(objTypeId)));
        lv_items.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads from the list's current adapter, which refreshList may have replaced, so
                // the position matches the rows on screen.
                NotificationObjPart ct = (NotificationObjPart) DialogNotificationObjPart.this.lv_items.getAdapter().getItem(position);
				if (response != null)
                    response.OnDialogNotificationObjPart(ct);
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
                // Text is trimmed before refreshList, so a query of "  ab " counts as two
                // characters and shows the full list.
                refreshList(et_search.getText().toString().trim());
            }
        });

    }

    /**
     * Under 3 trimmed characters shows all parts by name; from 3 on, only names starting with the
     * text. With a type id, both then keep only the parts the dialog opened with for it.
     */
    private void refreshList(String search) {
        try {
        ArrayList<NotificationObjPart> lst_search = new ArrayList<>();
            // With three or more characters the query adds name LIKE text + "%", so "Bum" returns
            // names such as "Bumper" but not "Rear bumper".
            lst_search = search.trim().length() < 3 ? new ArrayList<>(SQLite.select().from(NotificationObjPart.class).orderBy(NotificationObjPart_Table.name.asc()).queryList()) : new ArrayList<>(SQLite.select().from(NotificationObjPart.class)
                    .where(NotificationObjPart_Table.name.like(search + "%")).orderBy(NotificationObjPart_Table.name.asc())
                    .queryList());
            if (objTypeId != null) {
                // The type's part ids are reloaded on each refresh and used as a membership set;
                // the loop then keeps search results in their name order and drops any part
                // outside the type.
                HashSet<Long> keys = new HashSet<>();
                for (NotificationObjPart part : NotificationObjPartDAO.getNotificationObjParts(objTypeId))
                    keys.add(part.getId());
                ArrayList<NotificationObjPart> lst_type = new ArrayList<>();
                for (NotificationObjPart part : lst_search)
                    if (keys.contains(part.getId()))
                        lst_type.add(part);
                lst_search = lst_type;
            }
			// The adapter is rebuilt rather than changed in place.
			Adapter_NotificationObjPart_Item adapter = new Adapter_NotificationObjPart_Item(getContext(), lst_search);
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
