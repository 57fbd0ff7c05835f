/*
 * Blocking progress overlay: a full-screen, non-cancelable dialog with an indeterminate spinner
 * and a message line. A Handler bound to the context's main looper lets setMessageText be called
 * from any thread, since the text change is posted to that thread rather than applied directly.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import logistics.hub.smartx.com.hublib.R;

public class DialogProgress extends Dialog {

    /**
     * Bound to the main looper in the constructor; every later text update goes through it.
     */
    private final Handler handler;

	private TextView tx_texto_progresso;

    public DialogProgress(Context context, CharSequence message) {
        super(context, R.style.DialogFullScreen);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_layout_progress);
        this.handler = new Handler(context.getMainLooper());

        try {
            // Not cancelable, so Back does not close it; the caller must dismiss it.
            this.setCancelable(false);
            this.getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tx_texto_progresso = this.findViewById(R.id.tv_message_text);
        // Missing views are skipped, so a layout without them still builds.
        if (tx_texto_progresso != null)
            tx_texto_progresso.setText(message);

		ProgressBar progressBar = this.findViewById(R.id.pb_progress);
		if (progressBar != null) {
            progressBar.setIndeterminate(true);
			// MULTIPLY tints the spinner drawable with the white color resource.
			progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.corLetraBranco), PorterDuff.Mode.MULTIPLY);
        }
    }

	public void setMessageText(String text) {
		try {
			// Posted, not run at once, so the text changes on the main thread some time after this
			// returns, even when called from that thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (tx_texto_progresso != null) {
						tx_texto_progresso.setText(text);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void runOnUiThread(Runnable runnable) {
		handler.post(runnable);
	}
}
