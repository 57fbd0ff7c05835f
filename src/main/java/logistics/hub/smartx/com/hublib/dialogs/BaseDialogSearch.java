/*
 * Abstract base for search dialogs that report a choice of type T through IDialogResult. The
 * constructor only stores the title resource, the last selection, the clear flag and the callback.
 * The views are looked up later, in onStart, which sets the title, shows or hides the button row,
 * wires the clear button and then calls the subclass hook setLastSelectedTitle. Each lookup is
 * skipped when its id is missing from the layout the subclass sets.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import logistics.hub.smartx.com.hublib.R;

public abstract class BaseDialogSearch<T> extends Dialog {

    protected IDialogResult<T> response;
    protected EditText et_search;
    protected T lastSelected;
    private Integer title;
    private boolean showClear;

    BaseDialogSearch(Context context, Integer title, T lastSelected, boolean showClear, IDialogResult<T> response) {
        super(context);

        try {
            // Wrapped so that a failure while sizing the window is only printed and construction
            // goes on.
            this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.lastSelected = lastSelected;

        this.title = title;
        this.showClear = showClear;
        this.response = response;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (findViewById(R.id.tv_dialog_title) != null)
            ((TextView) findViewById(R.id.tv_dialog_title)).setText(getContext().getString(title));

        if (findViewById(R.id.ll_button) != null)
            findViewById(R.id.ll_button).setVisibility(showClear ? View.VISIBLE : View.GONE);

        if (findViewById(R.id.bt_clear) != null) {
            findViewById(R.id.bt_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null callback the clear button does nothing, not even dismiss.
                    if (response != null) {
                        response.OnDialogItemClear();
                        dismiss();
                    }
                }
            });
        }

        setLastSelectedTitle();

    }

    public abstract void setLastSelectedTitle();

    public interface IDialogResult<T> {
        void OnDialogItemClear();

        void OnDialogItemSelected(T item);

        void OnDialogItemsSelected(ArrayList<T> list);
    }
}
