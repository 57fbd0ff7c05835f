/*
 * Non-cancelable yes/no prompt built on the information layout, with its No button set visible.
 * Its constructor is protected, so only subclasses or classes in this package can create it. Each
 * button closes the dialog and then calls its callback. A null callback stops construction before
 * the layout is set.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import logistics.hub.smartx.com.hublib.R;

public class DialogMessageExit extends Dialog {

    protected DialogMessageExit(Context context, String message, final OnDialogMessage response) {
        // Full screen comes from the DialogFullScreen style; no setLayout call is made here.
        super(context, R.style.DialogFullScreen);
        if(response==null) return;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_information);

        try {
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        }catch(Exception e){e.printStackTrace();}

        try{
            setCancelable(false);
        }catch(Exception e){e.printStackTrace();}

        ((TextView)findViewById(R.id.tv_message_text)).setText(message);
        ((Button)findViewById(R.id.bt_no)).setVisibility(View.VISIBLE);

        findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Yes takes initial focus, so key navigation starts there.
        findViewById(R.id.bt_yes).requestFocus();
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
