/*
 * Same confirmation dialog as the plain-text one and built on the same layout, but the message is
 * a Spanned, so styled text such as HTML converted to spans keeps its formatting. Yes and No close
 * the dialog before calling their callback. The optional Cancel closes it with no callback. The
 * button labels change only when both are given.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class DialogMessageConfirmationHtml extends Dialog {

    public DialogMessageConfirmationHtml(Context context, Spanned messageHtml, String yesText, String noText, boolean showCancel, final OnDialogMessage response) {
        super(context);
        // With a null callback nothing below runs, so the dialog has no layout or listeners.
        if(response==null) return;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_confirm);

        try {
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        }catch(Exception e){e.printStackTrace();}
        try{
            // The back key and outside touches do not close it; a button or dismiss() must.
            setCancelable(false);
        }catch(Exception e){e.printStackTrace();}


        // Both labels must be non-empty by StringUtils.isEmpty; otherwise both buttons keep the
        // layout text.
        if(!StringUtils.isEmpty(yesText) && !StringUtils.isEmpty(noText)){
            ((Button) findViewById(R.id.bt_yes)).setText(yesText);
            ((Button) findViewById(R.id.bt_no)).setText(noText);
        }
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if(findViewById(R.id.bt_cancel)!=null){
            findViewById(R.id.bt_cancel).setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }

        // setText with a Spanned keeps its spans, which is what lets the message show styled.
        try{
            ((TextView)findViewById(R.id.tv_message_text)).setText(messageHtml);
            findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closed before the callback, so the callback runs after this dialog is
                    // dismissed.
                    dismiss();
                    if(response!=null)
                        response.onYesClick();
                }
            });

            findViewById(R.id.bt_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if(response!=null)
                        response.onNoClick();
                }
            });
            findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only closes the dialog; neither callback fires.
                    dismiss();
                }
            });
            findViewById(R.id.bt_yes).requestFocus();
        }catch(Exception e){e.printStackTrace();}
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
