/*
 * Static helpers that show the library's modal dialogs: error, yes/no confirmation (plain text or
 * Spanned HTML), information and option pick lists. Every helper except the option-pick one first
 * checks AppInit.getAppConfig() and throws a RuntimeException when it is null, so AppInit must be
 * configured before any of them is called. Overloads taking an Integer resolve it with
 * context.getString, so it must be a string resource id, then pass the text to the same dialog
 * constructor the String form uses. The caller's callback goes straight to the dialog, which
 * decides when it fires.
 */
package logistics.hub.smartx.com.hublib.config;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.widget.EditText;

import java.util.List;

import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmationHtml;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import logistics.hub.smartx.com.hublib.dialogs.DialogSelectOption;

public class AppMessages {

    /**
     * Error dialogs are made non-cancelable and ignore touches outside, so neither the back key
     * nor a tap beside the dialog closes it; it closes only through the dialog's own controls.
     */
    public static void messageError(Context context, String message,
                                    DialogMessageError.OnDialogMessage callback) {
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        DialogMessageError dialogError = new DialogMessageError(context, message, callback);
        dialogError.setCancelable(false);
        dialogError.setCanceledOnTouchOutside(false);
        dialogError.show();
    }

    /**
     * Same as the String form after resolving the id; a null resMessage fails when it is unboxed
     * for getString, before any dialog is built.
     */
    public static void messageError(Context context, Integer resMessage,
                                    DialogMessageError.OnDialogMessage callback) {
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        DialogMessageError dialogError = new DialogMessageError(context, context.getString(resMessage), callback);
        dialogError.setCancelable(false);
        dialogError.setCanceledOnTouchOutside(false);
        dialogError.show();
    }

    public static void messageError(Context context, Integer resMessage, EditText focus,
                                    DialogMessageError.OnDialogMessage callback) {
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        DialogMessageError dialogError = new DialogMessageError(context, context.getString(resMessage), callback);
        dialogError.setCancelable(false);
        dialogError.setCanceledOnTouchOutside(false);
        dialogError.show();
        // The dismiss listener is attached after show() and runs when the dialog closes, moving
        // input focus back to the given field so the user can correct the value behind the error;
        // a null focus simply skips that step.
        dialogError.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (focus != null)
                    focus.requestFocus();
            }
        });
    }

    public static void messageConfirm(Context context, String message,
                                      DialogMessageConfirmation.OnDialogMessage callback){
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        // Both button labels are passed as null and cancelling is disallowed (false); which labels
        // a null produces is decided inside DialogMessageConfirmation.
        new DialogMessageConfirmation(context, message, null, null, false, callback).show();
    }

    public static void messageConfirmHtml(Context context, Spanned message,
                                          DialogMessageConfirmationHtml.OnDialogMessage callback){
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        // Takes already formatted Spanned text instead of a plain String, with the same null
        // labels and no-cancel defaults as messageConfirm.
        new DialogMessageConfirmationHtml(context, message, null, null, false, callback).show();
    }

    public static void messageConfirm(Context context, Integer resMessage,
                                      DialogMessageConfirmation.OnDialogMessage callback){
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        new DialogMessageConfirmation(context, context.getString(resMessage), null, null, false, callback).show();
    }

    /**
     * allowCancel is the only difference from the overload above; it becomes the dialog's fifth
     * argument, where the other overloads pass false.
     */
    public static void messageConfirm(Context context, Integer resMessage, boolean allowCancel,
                                      DialogMessageConfirmation.OnDialogMessage callback){
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        new DialogMessageConfirmation(context, context.getString(resMessage), null, null, allowCancel, callback).show();
    }

    public static void messageConfirm(Context context, Integer resMessage, String positiveButton, String negativeButton,
                                      DialogMessageConfirmation.OnDialogMessage callback){
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        new DialogMessageConfirmation(context, context.getString(resMessage), positiveButton, negativeButton, false, callback).show();
    }

    /**
     * The most general confirmation form; the other Integer overloads equal this call with null
     * labels and/or allowCancel false.
     */
    public static void messageConfirm(Context context, Integer resMessage, String positiveButton, String negativeButton, boolean allowCancel,
                                      DialogMessageConfirmation.OnDialogMessage callback){
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        new DialogMessageConfirmation(context, context.getString(resMessage), positiveButton, negativeButton, allowCancel, callback).show();
    }

    public static void messageInformation(Context context, String message,
                                          DialogMessageInformation.OnDialogMessage callback){
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        new DialogMessageInformation(context, message, callback).show();
    }

    public static void messageInformation(Context context, Integer resMessage,
                                          DialogMessageInformation.OnDialogMessage callback){
        if (AppInit.getAppConfig() == null)
            throw new RuntimeException("App Config is not configured.");
        new DialogMessageInformation(context, context.getString(resMessage), callback).show();
    }

    /**
     * Unlike the other helpers there is no AppConfig check here, so this one runs even before
     * AppInit is configured; title and options stay resource ids and are handed to the dialog
     * unresolved.
     */
    public static void messageDialogSelectOption(Context context, Integer title, List<Integer> options,
                                                 DialogSelectOption.IDialogSelectOption callback) {
        new DialogSelectOption(context, title, options, callback).show();
    }
}
