/*
 * Builds and shows Android alert dialogs for a reader SDK: confirmations, single-choice lists,
 * menus, text input, timed notices, a shared waiting dialog and a connection-loss alert, plus
 * small color and error-text helpers. Almost every dialog is created through showAndStyleAlert,
 * which shows it via the current UiDelegate, restyles its buttons and wraps the showing in
 * moveDisconnectedOnTopIfNeeded so an open disconnected alert is re-created above the new dialog.
 * Static state holds one waiting dialog at a time and a reference-counted disconnected alert that
 * a Ugi connection listener keeps up to date, so startDisconnectedAlert and stopDisconnectedAlert
 * calls must be paired. The inventory helpers tie the asynchronous stop of the active UgiInventory
 * to waiting and dismissed dialogs. Dialogs are returned as Object and handed back to hideUI,
 * updateAlert or stopInventoryWithShownAlert, which cast them to AlertDialog.
 */
package com.nordalio.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UgiUiUtil {
    /**
     * Process-wide delegate used by showAndStyleAlert to show every styled dialog; it is never
     * null because setUiDelegate substitutes a new default for null.
     */
    private static UiDelegate uiDelegate = new DefaultUiDelegate();

    public static UiDelegate getUiDelegate() { return uiDelegate; }
    public static void setUiDelegate(UiDelegate uiDelegate) {
        UgiUiUtil.uiDelegate = uiDelegate == null ? new DefaultUiDelegate() : uiDelegate;
    }

    /**
     * Hooks for the host app to supply colors, a context and its own way of showing dialogs in
     * place of DefaultUiDelegate.
     */
    public interface UiDelegate {
        int getUiThemeColor();
        int getUiTextColorOnThemeColor();
        void showDialog(AlertDialog dialog);
        Context getContext();
    }

    public static class DefaultUiDelegate implements UiDelegate {
        public int getUiThemeColor() { return Color.parseColor("#446bcd"); }
        public int getUiTextColorOnThemeColor() { return Color.WHITE; }
        public void showDialog(AlertDialog dialog) { dialog.show(); }
        /**
         * The context comes from the Ugi singleton's current activity, so it is only as current as
         * that activity reference.
         */
        public Context getContext() { return Ugi.getSingleton().getCurrentActivity(); }
    }

    public interface TraverseSubviewsCallback {
        /**
         * Returns the matching view to stop the search, or null to keep looking.
         */
        View exec(View awv);
    }

    /**
     * Returns the first non-null callback result among the descendants of v, visiting each child
     * before its own subviews. Matches found at any depth are returned; the method yields null
     * only when no descendant matched.
     */
    public static View traverseSubviews(View v, TraverseSubviewsCallback callback)
    {
        // The callback is never applied to v itself, so a root that is not a ViewGroup yields null
        // straight away.
        if (!(v instanceof ViewGroup))
            return null;

        ViewGroup vg = (ViewGroup) v;

        for (int idx = 0; idx < vg.getChildCount(); idx++) {
            View sv = vg.getChildAt(idx);

            View found = callback.exec(sv);
            if (found != null) return found;

            found = traverseSubviews(sv, callback);
            if (found != null) return found;
        }

        return null;
    }
    
    /**
     * Moves each RGB channel toward full intensity by scaling its distance from 1, keeping alpha.
     * With amount 0.5 a channel of 68 becomes 68/256 = 0.265625, then 1 - 0.734375 * 0.5 =
     * 0.6328125, and 256 * that truncates to 162.
     */
    public static int lightenColor(int color, double amount) {
        double red = Color.red(color) / 256.0;
        double green = Color.green(color) / 256.0;
        double blue = Color.blue(color) / 256.0;

        red = 1 - (1 - red) * amount;
        green = 1 - (1 - green) * amount;
        blue = 1 - (1 - blue) * amount;

        return Color.argb(Color.alpha(color), (int) (256 * red), (int) (256 * green), (int) (256 * blue));
    }

    /**
     * Scales each RGB channel by amount and keeps alpha; with amount 0.5 a channel of 68 becomes
     * 68/256 * 0.5 * 256 = 34.
     */
    public static int darkenColor(int color, double amount) {
        double red = Color.red(color) / 256.0;
        double green = Color.green(color) / 256.0;
        double blue = Color.blue(color) / 256.0;

        red *= amount;
        green *= amount;
        blue *= amount;

        return Color.argb(Color.alpha(color), (int) (256 * red), (int) (256 * green), (int) (256 * blue));
    }

    /**
     * Buttons exist only once the dialog has been shown, so this is called after showing; a
     * missing button (for example no neutral label) is skipped.
     */
    private static void styleAlertButton(final AlertDialog dialog, int whichButton) {
        Button b = dialog.getButton(whichButton);
        if (b == null) return;
        // Widens horizontal padding by 10 px each side on top of whatever padding the button
        // already has.
        b.setPadding(b.getPaddingLeft() + 10, b.getPaddingTop(), b.getPaddingRight() + 10, b.getPaddingBottom());
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setAllCaps(false);
    }

    public final static int NULL_COLOR = Color.argb(69, 18, 35, 52);

    /**
     * Truncates dp times screen density, so 10 dp at density 2.5 gives 25 px and 3 dp at 1.5 gives
     * 4 (4.5 truncated).
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Shared exit of the dialog builders: creates the dialog from the builder, shows it and styles
     * its buttons. The dialog is returned even though showing goes through the delegate and may
     * keep the disconnected alert above it.
     */
    private static AlertDialog showAndStyleAlert(AlertDialog.Builder alertDialogBuilder) {
        uiDelegate.getUiThemeColor();

        final AlertDialog alertDialog = alertDialogBuilder.create();
        final Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                uiDelegate.showDialog(alertDialog);
                // Styling must follow showDialog because AlertDialog creates its buttons when
                // shown.
                styleAlertButton(alertDialog, DialogInterface.BUTTON_POSITIVE);
                styleAlertButton(alertDialog, DialogInterface.BUTTON_NEGATIVE);
                styleAlertButton(alertDialog, DialogInterface.BUTTON_NEUTRAL);
            }
        };

        // Wrapping the show lets an open disconnected alert be torn down and re-created after this
        // dialog, leaving it on top.
        moveDisconnectedOnTopIfNeeded(new Runnable() {
            @Override
            public void run() {
                showRunnable.run();
            }
        });

        return alertDialog;
    }

    /**
     * Plain single-line text with autocorrect, usable as the style argument of showTextInput.
     */
    public static final int DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;

    /**
     * Accepts the Object returned by the show methods; it must really be an AlertDialog or the
     * cast throws.
     */
    public static void hideUI(Object ui) {
        ((AlertDialog) ui).dismiss();
    }

    public static void updateAlert(Object ui, String message) {
        ((AlertDialog)ui).setMessage(message);
    }

    /**
     * A null label leaves that button out, while an empty ok or cancel label gets the default text
     * "ok" or "cancel"; the neutral label has no default. Each completion is optional and runs on
     * its button.
     */
    public static Object showOkNeutralCancel(Context context, String title, String message, String ok, String neutral, String cancel, final Runnable completion, final Runnable neutralCompletion, final Runnable cancelCompletion) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);

        if  (ok      != null) alertDialogBuilder.setPositiveButton(ok.equals("") ? "ok" : ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (completion != null) completion.run();
            }
        });
        if  (neutral != null) alertDialogBuilder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (neutralCompletion != null) neutralCompletion.run();
            }
        });
        if  (cancel  != null) {
            alertDialogBuilder.setNegativeButton(cancel.equals("") ? "cancel" : cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (cancelCompletion != null) cancelCompletion.run();
                }
            });
            // Back or outside-tap cancellation runs the same completion as the cancel button, but
            // only when a cancel button exists.
            if  (cancelCompletion != null) alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelCompletion.run();
                }
            });
        }
        else
            alertDialogBuilder.setCancelable(false);

        return showAndStyleAlert(alertDialogBuilder);
    }

    public static Object showOkCancel(Context context, String title, String message, String ok, String cancel, final Runnable completion, final Runnable cancelCompletion) {
        return showOkNeutralCancel(context, title, message, ok, null, cancel, completion, null, cancelCompletion);
    }

    public static Object showOk(Context context, String title, String message, String ok, final Runnable completion) {
        // Passing null as cancel makes this a single-button dialog that cannot be cancelled.
        return showOkCancel(context, title, message, ok, null, completion, null);
    }

    public static Object showOk(Context context, String title, String message) {
        // The empty label makes showOkNeutralCancel use "ok" as the button text, with no
        // completion.
        return showOk(context, title, message, "", null);
    }

    public interface ShowChoicesCompletion {
        void exec(int index, String text);
    }

    public interface ShowChoicesConfirmationCompletion {
        void exec(int index, String text, Runnable confirmed);
    }

    /**
     * Mutable holder for the selected row, since the anonymous listeners can only capture final
     * locals.
     */
    private static class ShowChoicesIndex {
        int index;
    }

    /**
     * The selection is tracked as rows are tapped and acted on only when OK is pressed. If
     * confirmationCompletion is given, it receives a runnable and the dialog closes and
     * actionCompletion runs only when that runnable is called; otherwise both happen at once.
     */
    public static Object showChoices(final Context context, final String[] choices, int startingIndex, String title, String ok, boolean deselectable, final ShowChoicesCompletion actionCompletion, final ShowChoicesConfirmationCompletion confirmationCompletion, final Runnable cancelCompletion) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        final ShowChoicesIndex index = new ShowChoicesIndex();
        index.index = startingIndex;
        // A startingIndex of -1 leaves every row unchecked, which the OK handler treats as no
        // selection.
        alertDialogBuilder.setSingleChoiceItems(choices, startingIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                index.index = which;
            }
        });
        if (ok != null) 
            alertDialogBuilder.setPositiveButton(ok.equals("") ? "ok" : ok, null);
        // deselectable decides both whether a "cancel" button is added and whether back or outside
        // tap may cancel the dialog.
        if (deselectable) {
            alertDialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (cancelCompletion != null) cancelCompletion.run();
                }
            });
            if (cancelCompletion != null) alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    cancelCompletion.run();
                }
            });
        }
        else
            alertDialogBuilder.setCancelable(false);

        final AlertDialog dialog = showAndStyleAlert(alertDialogBuilder);
        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Setting the View listener on the shown button bypasses AlertDialog's automatic
        // dismissal, so the dialog stays open while a selection is missing or awaits confirmation.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index.index == -1) {
                    // Opens a second OK alert on top and keeps the choice dialog open.
                    showOk(context, null, "You must make a selection");
                }
                else {
                    if (confirmationCompletion != null)
                        confirmationCompletion.exec(index.index, choices[index.index], new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                if (actionCompletion != null) actionCompletion.exec(index.index, choices[index.index]);
                            }
                        });
                    else {
                        dialog.dismiss();
                        if (actionCompletion != null) actionCompletion.exec(index.index, choices[index.index]);
                    }
                }
            }
        });

        return dialog;
    }

    public static Object showChoices(final Context context, final String title, final String ok, final String cancel, final String[] choices, int startingIndex, final ShowChoicesCompletion actionCompletion, final Runnable cancelCompletion) {
        // Always deselectable and without a confirmation step.
        return showChoices(context, choices, startingIndex, title, ok, true, actionCompletion, null, cancelCompletion);
    }

    /**
     * One menu row: the text shown and the runnable invoked when the row is tapped.
     */
    public static class MenuTitleAndHandler {
        String title;
        Runnable handler;

        public MenuTitleAndHandler(String title, Runnable handler) {
            this.title = title;
            this.handler = handler;
        }
    }

    /**
     * Rows appear in the order of options, and a tap runs the handler at the same index. The menu
     * always has a "cancel" button and can be cancelled by back or outside tap.
     */
    public static Object showMenu(final Context context, String title, final Runnable cancelCompletion, final MenuTitleAndHandler... options)
    {
        String[] titles = new String[options.length];
        for (int idx = 0; idx < options.length; idx++)
            titles[idx] = options[idx].title;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setItems(titles, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The handler is run directly, so each option must carry a non-null handler.
                options[which].handler.run();
            }
        });
        alertDialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (cancelCompletion != null) cancelCompletion.run();
            }
        });
        if (cancelCompletion != null) alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelCompletion.run();
            }
        });

        return showAndStyleAlert(alertDialogBuilder);
    }

    /**
     * Shows a non-cancellable alert without buttons and dismisses it on the main thread after the
     * given time; 2.5 seconds becomes a delay of 2500 ms.
     */
    public static void showToast(Context context, String title, String message, double seconds) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message).setCancelable(false);

        final AlertDialog alert = showAndStyleAlert(alertDialogBuilder);
        Util.runOnMainThreadDelayed((int) (seconds * 1000), new Runnable() {
            @Override
            public void run() {
                alert.dismiss();
            }
        });
    }

    public static void showToast(Context context, String title, String message) {
        // Two seconds by default.
        showToast(context, title, message, 2.0);
    }

    public interface ShowTextInputCompletion {
        void exec(String text);
    }

    public interface ShowTextInputShouldEnableForTextCompletion {
        boolean exec(String text);
    }

    /**
     * ok and actionCompletion must be non-null, since the label is compared with "" and the
     * completion is called unchecked. style is an InputType mask such as DEFAULT_INPUT_TYPE, and
     * defaultValue fills the field at start.
     */
    public static Object showTextInput(final Context context, String title, String message, String ok, String defaultValue, int style, final ShowTextInputCompletion actionCompletion, final Runnable cancelCompletion, final ShowTextInputShouldEnableForTextCompletion shouldEnableForTextCompletion) {
        final EditText input = new EditText(context);
        input.setInputType(style);
        input.setText(defaultValue);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(input);
        alertDialogBuilder.setPositiveButton(ok.equals("") ? "ok" : ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                actionCompletion.exec(input.getText().toString());
            }
        });
        alertDialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (cancelCompletion != null) cancelCompletion.run();
            }
        });
        if (cancelCompletion != null) alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelCompletion.run();
            }
        });

        final AlertDialog alertDialog = showAndStyleAlert(alertDialogBuilder);
        // The watcher is added after showing because the positive button exists only then; the
        // button keeps its enabled state until the text first changes, and each later change asks
        // shouldEnableForTextCompletion again.
        if (shouldEnableForTextCompletion != null) input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                boolean shouldEnable = shouldEnableForTextCompletion.exec(s.toString());
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(shouldEnable);
            }
            
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });

        return alertDialog;
    }

    /**
     * The single waiting dialog: a ProgressDialog when an Activity was given, otherwise the
     * AlertDialog from showOk, or null when none is shown.
     */
    private static Object waitingAlert;

    /**
     * Any previous waiting dialog is dismissed first, so at most one exists. The message always
     * gets "..." appended, and a cancel option is offered only when cancelCompletion is non-null.
     */
    public static void showWaiting(Context context, String message, final Runnable cancelCompletion) {
        hideWaiting();
        if (!(context instanceof Activity)) {
            // Without an Activity the fallback is an OK-style alert whose only button, labelled
            // "cancel", exists only with a completion; with none there is no button and no way to
            // cancel.
            waitingAlert = showOk(context, null, message + "...", cancelCompletion == null ? null : "cancel", cancelCompletion);
        }
        else {
            final ProgressDialog pd = new ProgressDialog(context);
            waitingAlert = pd;
            pd.setMessage(message + "...");
            pd.setIndeterminate(true);
            if (cancelCompletion != null) {
                pd.setButton(DialogInterface.BUTTON_NEGATIVE, "cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears the shared slot before running the completion so isWaitingShown
                        // reports false inside it.
                        hideWaiting();
                        cancelCompletion.run();
                    }
                });
                styleAlertButton(pd, DialogInterface.BUTTON_NEGATIVE);
            }

            moveDisconnectedOnTopIfNeeded(new Runnable() {
                @Override
                public void run() {
                    pd.show();
                }
            });
        }
    }

    public static void showWaiting(Context context, String message) {
        showWaiting(context, message, null);
    }

    /**
     * Safe to call repeatedly; it does nothing when no waiting dialog is recorded.
     */
    public static void hideWaiting() {
        if (waitingAlert == null) return;
        if (waitingAlert instanceof ProgressDialog)
            ((ProgressDialog)waitingAlert).dismiss();
        else
            hideUI(waitingAlert);
        waitingAlert = null;
    }
    
    /**
     * Updates the text in place, keeping the same "..." suffix as showWaiting; it does nothing
     * when nothing is shown.
     */
    public static void updateWaiting(String message) {
        if (waitingAlert == null) return;
        if (waitingAlert instanceof ProgressDialog)
            ((ProgressDialog)waitingAlert).setMessage(message + "...");
        else
            updateAlert(waitingAlert, message + "...");
    }
    
    public static boolean isWaitingShown() {
        return waitingAlert != null;
    }

    /**
     * completion runs exactly once: right away when there is no active inventory, or after the
     * stop finishes. The "stopping" dialog is shown only while the inventory is actually scanning.
     */
    public static void stopInventoryWithCompletionShowWaiting(Context context, final UgiInventory.StopInventoryCompletion completion) {
        UgiInventory i = Ugi.getSingleton().getActiveInventory();
        if (i != null) {
            if (i.isScanning()) showWaiting(context, "stopping");
            i.stopInventory(new UgiInventory.StopInventoryCompletion() {
                @Override
                public void exec() {
                    hideWaiting();
                    if (completion != null) completion.exec();
                }
            });
        }
        else {
            if (completion != null) completion.exec();
        }
    }

    /**
     * Runs completion once both the inventory has stopped and alert has been dismissed, whichever
     * comes last. The one-element arrays are shared flags the two callbacks can both change.
     */
    public static void stopInventoryWithShownAlert(final Context context, Object alert, final Runnable completion) {
        final boolean[] inventoryStopped = new boolean[] { false };
        final boolean[] dialogDismissed = new boolean[] { false };

        if (Ugi.getSingleton().getActiveInventory() != null)
            Ugi.getSingleton().getActiveInventory().stopInventory(new UgiInventory.StopInventoryCompletion() {
                @Override
                public void exec() {
                    inventoryStopped[0] = true;

                    if (dialogDismissed[0]) {
                        hideWaiting();
                        if (completion != null) completion.run();
                    }
                }
            });
        else
            inventoryStopped[0] = true;
        
        ((AlertDialog) alert).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogDismissed[0] = true;

                if (inventoryStopped[0]) {
                    if (completion != null) completion.run();
                }
                else {
                    // The dialog went first, so a waiting dialog covers the gap until the stop
                    // callback hides it and runs completion.
                    showWaiting(context, "stopping");
                }
            }
        });
    }

    /**
     * Length of the "connecting..." window in ms after a connection attempt starts, before the
     * alert reports an error.
     */
    private static final int  DISCONNECTED_DELAY_AFTER_CONNECT_FOR_PROBLEM = 3000;

    /**
     * Number of start calls not yet matched by stop; the listener and alert exist only while it is
     * above zero.
     */
    private static int                                    disconnectedCount = 0;
    private static Context                                disconnectedContext = null;
    private static Ugi.ConnectionStateListener            disconnectedListener = null;
    private static Object /* AlertDialog */               disconnectedAlert = null;
    private static Runnable                               disconnectedCancelCompletion = null;
    private static Ugi.ConnectionStates                   disconnectedState = Ugi.ConnectionStates.NOT_CONNECTED;
    private static Date                                   disconnectedStartedConnecting = null;

    /**
     * Each call replaces the stored context and cancel completion, so the latest caller's values
     * are used. Only the first call of a nested run installs the connection listener and checks
     * state.
     */
    public static void startDisconnectedAlert(Context context, Runnable cancelCompletion) {
        disconnectedContext = context;
        disconnectedCancelCompletion = cancelCompletion;

        disconnectedCount++;

        if (disconnectedCount == 1) {
            updateDisconnectedAlert(false);

            disconnectedListener = new Ugi.ConnectionStateListener() {
                @Override
                public void connectionStateChanged(Ugi.ConnectionStates state) {
                    // On moving into CONNECTING from the recorded NOT_CONNECTED state, the start
                    // time is stamped and a re-check is scheduled 3010 ms later, just past the
                    // window, so the title can change from "connecting..." to the error text even
                    // if no further state change arrives.
                    if (disconnectedState == Ugi.ConnectionStates.NOT_CONNECTED && Ugi.getSingleton().getConnectionState() == Ugi.ConnectionStates.CONNECTING) {
                        disconnectedStartedConnecting = new Date();
                        Util.runOnMainThreadDelayed(DISCONNECTED_DELAY_AFTER_CONNECT_FOR_PROBLEM + 10, new Runnable() {
                            @Override
                            public void run() {
                                updateDisconnectedAlert(false);
                            }
                        });
                    }

                    updateDisconnectedAlert(false);
                }
            };
            Ugi.getSingleton().addConnectionStateListener(disconnectedListener);
        }
    }

    /**
     * Returns early when no listener is installed, so extra stop calls cannot drive the count
     * below zero.
     */
    public static void stopDisconnectedAlert() {
        if (disconnectedListener == null)
            return;

        if (--disconnectedCount == 0) {
            Ugi.getSingleton().removeConnectionStateListener(disconnectedListener);
            disconnectedListener = null;

            // force hides the alert whatever the connection state is.
            updateDisconnectedAlert(true);

            disconnectedCancelCompletion = null;
        }
    }

    /**
     * The alert is hidden when forced, connected, or while Jni.AutoConfigIsRunning is true;
     * otherwise it is created if missing, or its title and message are refreshed in place.
     */
    private static void updateDisconnectedAlert(boolean force) {
        if (force || Ugi.getSingleton().isConnected() || Jni.AutoConfigIsRunning()) {
            if (disconnectedAlert != null)
                hideDisconnectedAlertLow();
        }
        else {
            if (disconnectedAlert == null) {
                showDisconnectedAlertLow();
            }
            else {
                String[] titleAndMessage = getDisconnectedAlertTitleAndMessage();
                AlertDialog d = (AlertDialog) disconnectedAlert;
                d.setTitle(titleAndMessage[0]);
                d.setMessage(titleAndMessage[1]);
            }
        }
    }
    
    /**
     * Assignment happens after showOkCancel returns, so the nested moveDisconnectedOnTopIfNeeded
     * sees no alert and just shows the new one.
     */
    private static void showDisconnectedAlertLow() {
        String[] titleAndMessage = getDisconnectedAlertTitleAndMessage();
        disconnectedAlert = showOkCancel(disconnectedContext, titleAndMessage[0], titleAndMessage[1], "help", "cancel", new Runnable() {
            @Override
            public void run() {
                // Hidden before opening the help page, then rebuilt if any caller still holds a
                // start, so it comes back after the user returns.
                hideDisconnectedAlertLow();

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.reader-vendor.example/help-android"));
                disconnectedContext.startActivity(intent);

                if (disconnectedCount > 0) updateDisconnectedAlert(false);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (disconnectedCancelCompletion != null) disconnectedCancelCompletion.run();
                // Cancelling releases one start count; the alert is torn down only when that was
                // the last one.
                stopDisconnectedAlert();
            }
        });
    }

    private static void hideDisconnectedAlertLow() {
        hideUI(disconnectedAlert);
        disconnectedAlert = null;
    }
    
    /**
     * Returns {title, message}. When the connection state is not NOT_CONNECTED, a start stamp less
     * than 3000 ms old yields the "connecting..." text, for example 1200 ms after the stamp, and
     * 3500 ms after it yields the error text. NOT_CONNECTED always yields the "disconnected" text.
     */
    private static String[] getDisconnectedAlertTitleAndMessage() {
        if  (Ugi.getSingleton().getConnectionState() != Ugi.ConnectionStates.NOT_CONNECTED && disconnectedState != Ugi.ConnectionStates.CONNECTED) {
            if  (disconnectedStartedConnecting != null && new Date().getTime() - disconnectedStartedConnecting.getTime() < DISCONNECTED_DELAY_AFTER_CONNECT_FOR_PROBLEM)
                return new String[] { "connecting...", " \n " };
            else
                return new String[] { "error", "can't communicate with Grokker\ncheck Grokker battery level" };
        }
        else {
            return new String[] { "disconnected", "please connect your Grokker\n " };
        }
    }
    
    /**
     * Takes down an open disconnected alert, runs the runnable, which normally shows another
     * dialog, and then shows the alert again so it is created last and sits on top.
     */
    private static void moveDisconnectedOnTopIfNeeded(Runnable runnable) {
        if (disconnectedAlert != null) {
            hideDisconnectedAlertLow();
            runnable.run();
            updateDisconnectedAlert(false);
        }
        else
            runnable.run();
    }

    public static Object showInventoryError(Context context, int error) {
        return showInventoryError(context, error, null);
    }

    /**
     * Returns the shown alert when the code maps to a message; otherwise okCompletion runs at once
     * and null is returned.
     */
    public static Object showInventoryError(Context context, int error, Runnable okCompletion) {
        String message = getInventoryErrorMessage(error);

        if (message != null)
            return UgiUiUtil.showOk(context, "inventory error", message, "", okCompletion);
        else if (okCompletion != null) 
            okCompletion.run();
        
        return null;
    }

    /**
     * OK maps to null; any value not listed produces "Unknown error: " followed by the value's
     * string form.
     */
    public static String getTagAccessErrorMessage(UgiInventory.TagAccessReturnValues status) {
        if (status == UgiInventory.TagAccessReturnValues.OK)
            return null;
        else if (status == UgiInventory.TagAccessReturnValues.WRONG_PASSWORD)
            return "wrong password";
        else if (status == UgiInventory.TagAccessReturnValues.PASSWORD_REQUIRED)
            return "password required";
        else if (status == UgiInventory.TagAccessReturnValues.MEMORY_OVERRUN)
            return "memory overrun";
        else if (status == UgiInventory.TagAccessReturnValues.TAG_NOT_FOUND)
            return "tag not found";
        else if (status == UgiInventory.TagAccessReturnValues.GENERAL_ERROR)
            return "general error";
        else if (status == UgiInventory.TagAccessReturnValues.INVENTORY_STOPPED)
            return "inventory stopped";
        else
            return "Unknown error: " + status;
    }
    
    /**
     * 0 and 99 both count as no error and give null. Codes 7, 8, 9, 10 and 98 have fixed texts,
     * and any other code gets a generic prefix with the number, so 42 ends in "42".
     */
    public static String getInventoryErrorMessage(int error) {
        final int NO_ERROR_VLINGD = 99;
        final int NO_ERROR = 0;

        if (error == NO_ERROR || error == NO_ERROR_VLINGD) {
            return null;
        }
        
        if (error == 9)
            return "Grokker is not provisioned";
        if (error == 7)
            return "Battery level too low\nPlease charge the Grokker";
        if (error == 8)
            return "Temperature too high\nAllow the Grokker to cool down";
        if (error == 10)
            return "Region is not set";
        else if (error == 98)
            return "Error communicating with Grokker";
        else
            return "Grokker error: " + error;
    }

    /**
     * A null title becomes the app label plus ": " and the version name, or just the label if the
     * package lookup throws. The body starts as blank lines and is refilled on every periodic
     * report while the dialog is open.
     */
    public static Object showVersionAlert(Activity activity, String title, final boolean includeDevelopmentInfo) {
        if (title == null) {
            title = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
            try {
                title += ": " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            }
            catch (Exception e) {
                Log.e("", "showVersionAlert", e);
            }
        }

        // Holder for the periodic-report id, which exists only after the dialog and its OK
        // callback have been created.
        final Object[] reportId = new Object[1];
        // The dialog has no cancel button, so back or outside tap cannot close it; only OK closes
        // it, and that ends the periodic reporting.
        final Object dialog = UgiUiUtil.showOk(activity, title, "\n\n\n", "", new Runnable() {
            @Override
            public void run() {
                Ugi.getSingleton().endReportConnectionStateAndBatteryInfoPeriodically(reportId[0]);
            }
        });

        reportId[0] = Ugi.getSingleton().reportConnectionStateAndBatteryInfoPeriodically(new Ugi.ReportConnectionStateAndBatteryInfoPeriodicallyCallback() {
            @Override
            public void exec(Ugi.ConnectionStates state, Ugi.OngoingOperations ongoingOperation, boolean charging, boolean lowBattery, boolean inventoryRunning, boolean autoConfigRunning, int powerLevel, String connectionDescription) {
                String message = "";
                message += "android model: " + Build.MODEL;
                // Development info adds the SDK version, its date in US "MMM d yyyy" form, and the
                // supported protocol.
                if (includeDevelopmentInfo) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM d yyyy", Locale.US);
                    message += "\nSDK: " + Ugi.getSingleton().getSdkVersionMajor() + "." + Ugi.getSingleton().getSdkVersionMinor() + "." + Ugi.getSingleton().getSdkVersionBuild()
                            + ", " + sdf.format(Ugi.getSingleton().getSdkVersionDateTime())
                            + ", protocol " + Ugi.getSingleton().getSupportedProtocolVersion();
                }

                // Reader model, serial and firmware are shown only while connected; the connection
                // description is appended in every state.
                if (state == Ugi.ConnectionStates.CONNECTED) {
                    message += "\ngrokker: " + Ugi.getSingleton().getReaderHardwareModel()
                            + "\nserial #: " + Ugi.getSingleton().getReaderSerialNumber()
                            + "\nfirmware: " + Ugi.getSingleton().getFirmwareVersionMajor() + "." + Ugi.getSingleton().getFirmwareVersionMinor() + "." + Ugi.getSingleton().getFirmwareVersionBuild();
                    if  (includeDevelopmentInfo)
                        message += "\nprotocol: " + Ugi.getSingleton().getReaderProtocolVersion();
                }
                
                message += "\n" + connectionDescription;
                UgiUiUtil.updateAlert(dialog, message);
            }
        });

        return dialog;
    }
}
