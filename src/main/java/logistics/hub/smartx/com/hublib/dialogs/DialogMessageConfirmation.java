/*
 * Full-screen confirmation dialog with Yes and No buttons and an optional Cancel button. Yes and
 * No each close the dialog and then call the matching callback. Cancel only closes it, so the
 * caller hears nothing. Custom button labels are used only when both are given.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class DialogMessageConfirmation extends Dialog {

    public DialogMessageConfirmation(Context context, String message, String yesText, String noText, boolean showCancel, final OnDialogMessage response) {
        super(context);
        // Without a callback the constructor stops here: no layout is set and no button is wired.
        if (response == null) return;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_confirm);

        try {
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Not cancelable, so the back key and outside touches leave it open; it closes through
            // its buttons or a dismiss() call.
            setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // If either label is empty by StringUtils.isEmpty, both buttons keep their layout text.
        if (!StringUtils.isEmpty(yesText) && !StringUtils.isEmpty(noText)) {
            ((Button) findViewById(R.id.bt_yes)).setText(yesText);
            ((Button) findViewById(R.id.bt_no)).setText(noText);
        }
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (findViewById(R.id.bt_cancel) != null) {
            // Hidden with GONE, so a hidden Cancel takes no space in the row.
            findViewById(R.id.bt_cancel).setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }

        try {
            ((TextView) findViewById(R.id.tv_message_text)).setText(message);
            findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closed before the callback, so the callback runs with this dialog already
                    // dismissed.
                    dismiss();
                    if (response != null)
                        response.onYesClick();
                }
            });

            findViewById(R.id.bt_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (response != null)
                        response.onNoClick();
                }
            });
            findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Initial focus goes to Yes, so key navigation starts there.
            findViewById(R.id.bt_yes).requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public interface OnDialogMessage {
        void onNoClick();

        void onYesClick();
    }


}
