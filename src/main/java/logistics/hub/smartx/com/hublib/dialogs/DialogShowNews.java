/*
 * Lists release notes in a full-screen dialog and marks them read as soon as the dialog is
 * constructed, whether or not it is ever shown. An optional close button dismisses it.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.adapter.Adapter_Item_Release_Notes;
import logistics.hub.melmerix.com.hublib.controller.Controller_ReleaseNotes;

public class DialogShowNews extends Dialog {

    public DialogShowNews(Context context) {
        super(context);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_layout_release_notes);

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		final ListView lv_items = this.findViewById(R.id.lv_items);

		// Notes are loaded once here; the list does not refresh while open.
		Adapter_Item_Release_Notes adapter = new Adapter_Item_Release_Notes(context, Controller_ReleaseNotes.getReleaseNotesList());
        lv_items.setAdapter(adapter);
        adapter.notifyDataSetChanged();

		// Called in the constructor, not on show or dismiss, so building the dialog alone marks
		// the notes read.
		Controller_ReleaseNotes.markAsRead();

		// Layouts without bt_close still work; the dialog is then closed only by cancelling or by
		// the caller.
		if (this.findViewById(R.id.bt_close) != null)
			this.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }


}
