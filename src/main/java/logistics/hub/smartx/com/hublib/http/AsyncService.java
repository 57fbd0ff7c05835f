package logistics.hub.smartx.com.hublib.http;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import logistics.hub.smartx.com.hublib.dialogs.DialogProgress;

/**
 * Base of the server tasks: runs doInBackground off the main thread, shows a progress dialog while
 * it runs (only when a message is given), and hands the result to OnFinishRequest(result) when it
 * completes, or to OnFinishRequest(result, true) when it was cancelled. Exactly one of the two is
 * called per run.
 */
public abstract class AsyncService<Result, Params> extends AsyncTask<Params, Void, Result> {

    /**
     * Held weakly so a pending task does not keep a finished Activity alive.
     */
    protected WeakReference<Context> context;
    /**
     * Null when the task was started without a message (message id 0) or the dialog could not show.
     */
    protected DialogProgress progressDialog;
    private final int messageId;
    private final String message;

    public AsyncService(Context context, int messageId) {
        this.context = new WeakReference<Context>(context);
        this.messageId = messageId;
        this.message = null;
    }

    public AsyncService(Context context, String message) {
        this.context = new WeakReference<Context>(context);
        this.messageId = 0;
        this.message = message;
    }

    protected Context getContext() {
        return context.get();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Context con = context.get();
        String text = (con != null && messageId > 0) ? con.getString(messageId) : message;
        if (con == null || text == null)
            return;
        try {
            progressDialog = new DialogProgress(con, text);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        dismissProgress();
        try {
            OnFinishRequest(result);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onCancelled(Result result) {
        dismissProgress();
        try {
            OnFinishRequest(result, true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The task completed; result is what doInBackground returned.
     */
    protected abstract void OnFinishRequest(Result result) throws Throwable;

    /**
     * The task was cancelled before it completed; canceled is always true.
     */
    protected abstract void OnFinishRequest(Result result, boolean canceled) throws Throwable;
}
