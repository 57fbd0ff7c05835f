/*
 * Full-screen, non-cancelable error message with one button, which closes the dialog and then
 * calls onOKClick. Unlike the confirmation dialogs, a null callback still builds the whole layout;
 * only the call is skipped.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import logistics.hub.smartx.com.hublib.R;

public class DialogMessageError extends Dialog {

    public DialogMessageError(Context context, String message, final OnDialogMessage response) {
        // DialogFullScreen is passed as the dialog's theme; the window is still sized to match its
        // parent below.
        super(context, R.style.DialogFullScreen);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_error);

        try {
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        }catch(Exception e){e.printStackTrace();}
        try{
            // Only the button or a dismiss() call closes it.
            setCancelable(false);
        }catch(Exception e){e.printStackTrace();}

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ((TextView)findViewById(R.id.tv_message_text)).setText(message);

        findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, then the callback runs; the information dialog does the
                // reverse.
                dismiss();
                if(response!=null)
                    response.onOKClick();
            }
        });
        // Focus starts on the only button.
        findViewById(R.id.bt_yes).requestFocus();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public interface OnDialogMessage {
        void onOKClick();
    }

}
