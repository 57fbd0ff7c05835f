/*
 * Shows a titled, cancelable list of options given as string resource ids and reports the tapped
 * row's index to a callback. Ids are resolved to text once at construction, in list order, so the
 * index passed back matches the position in the caller's id list. Tapping does not close the
 * dialog; the callback or caller must dismiss it.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.adapter.DialogSelectOptionAdapter;

public class DialogSelectOption extends Dialog {

	private Integer title = null;
	private IDialogSelectOption response = null;
	private ListView lv_items;
	private List<String> values = new ArrayList<>();


	/**
	 * title must be a non-null string resource id, since it is unboxed for getString.
	 */
	public DialogSelectOption(Context context, Integer title, List<Integer> list, IDialogSelectOption respose) {
		super(context, R.style.DialogFullScreen);
		this.title = title;
		this.response = respose;

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_layout_select_option);
		try {
			this.getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.setCancelable(true);

		((TextView) this.findViewById(R.id.tv_title)).setText(context.getString(title));

		lv_items = this.findViewById(R.id.lv_items);
		// Each id resolves in order, so values.get(i) is the text for list.get(i).
		for (Integer i : list)
			this.values.add((getContext().getString(i)));

		final DialogSelectOptionAdapter adapter = new DialogSelectOptionAdapter(context, values);
		lv_items.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A null callback makes taps do nothing.
				if (response != null)
					response.OnDialogSelectOptionItem(position);
			}
		});
    }

    public interface IDialogSelectOption {
        void OnDialogSelectOptionItem(int position);
    }

}
