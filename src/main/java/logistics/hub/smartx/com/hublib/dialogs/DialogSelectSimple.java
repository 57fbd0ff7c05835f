/*
 * Generic form of the option picker: it shows a list of values of any type under a title resource
 * and reports the tapped index to a callback. The caller's list object itself is kept and handed
 * to the adapter, not a copy. A tap does not dismiss the dialog.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.adapter.DialogSelectSimpleAdapter;

public class DialogSelectSimple<T> extends Dialog {

	private Integer title = null;
	private IDialogSelectOption response = null;
	private ListView lv_items;
	private List<T> values = new ArrayList<>();

	/**
	 * A separate nested type from the one with the same name in DialogSelectOption; the two are
	 * not interchangeable.
	 */
	public interface IDialogSelectOption {
        void OnDialogSelectOptionItem(int position);
    }

	/**
	 * title must be a non-null string resource id, since it is unboxed for getString.
	 */
	public DialogSelectSimple(Context context, Integer title, List<T> values, IDialogSelectOption response) {
		super(context, R.style.DialogFullScreen);
		this.title = title;
		this.response = response;
		// Keeps the caller's list, so the index sent back is a position in that same list.
		this.values = values;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_select_option);

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            this.getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setCancelable(true);

		((TextView) this.findViewById(R.id.tv_title)).setText(context.getString(title));

        lv_items = this.findViewById(R.id.lv_items);

		final DialogSelectSimpleAdapter<T> adapter = new DialogSelectSimpleAdapter<>(context, this.values);
        lv_items.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a callback, taps do nothing; the dialog stays open either way.
                if (response != null)
					response.OnDialogSelectOptionItem(position);
            }
        });
    }

}
