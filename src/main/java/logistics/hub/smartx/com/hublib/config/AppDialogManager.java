/*
 * Static entry points that open selection dialogs and scanner dialogs. Each picker method builds
 * one dialog class with the caller's arguments and shows it at once, so results reach the caller
 * only through the listener it passes. showScannerProgress instead reads the configured reader
 * code from the app settings, looks up its device row with DBFlow, and picks a scanner dialog by
 * scan type and that code. The scanner dialog it builds is kept in one static field, which blocks
 * new requests while a dialog is showing and is handed out by getBaseDialog.
 */
package logistics.hub.smartx.com.hublib.config;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.dialogs.BaseDialogSearch;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Custodian_Search;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_LocationMobile_Search;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Location_MultiSelection_Search;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Location_Search;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_Category;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_Condition;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_CostCenter;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_Custodian;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_CustodianWithDefaultList;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_Department;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_Disposition;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_Group;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_Job_Type;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_NFECodeTruckLicense;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_Simple_Type;
import logistics.hub.smartx.com.hublib.dialogs.Dialog_TypeCategory_Search;
import logistics.hub.melmerix.com.hublib.model.app.Category;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.Condition;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.Department;
import logistics.hub.smartx.com.hublib.model.app.Disposition;
import logistics.hub.melmerix.com.hublib.model.app.Group;
import logistics.hub.melmerix.com.hublib.model.app.JobType;
import logistics.hub.smartx.com.hublib.model.app.Type;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.readers.Dialog_Keyboard_Reader;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_AR30XD;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_AT50;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Alien;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_AutoID9;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Base;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Beacon;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_C72_Barcode;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_C72_RFID;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Honweywell_Barcode;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Honweywell_IH25;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Rodinbell_Orca50Air;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Rodinbell_Orca50Air_Barcode;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Rodinbell_T30;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_TLS_1128_BT;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_TLS_1153_BT;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Tablet_CL7202K3;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Tablet_CL7202K8;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Tablet_HL7202G9;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Tablet_KT80;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Tablet_KT80_Barcode;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_NordaLio;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_SELDERIX;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_SELDERIX_Barcode;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_VHD86G;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_VHD86G_Barcode;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Zebra_8500;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Zebra_MC3300xR;
import logistics.hub.smartx.com.hublib.readers.Dialog_Scanner_DataWedge;
import logistics.hub.smartx.com.hublib.readers.Dialog_Scanner_NFC;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

public class AppDialogManager {

    /**
     * The one scanner dialog shared by all callers. It is only replaced or cleared in
     * showScannerProgress, so between scans it keeps pointing at the last dialog built, even once
     * dismissed.
     */
    private static Dialog_RFID_Scanner_Base mDialogBase;

    public enum DialogType {
        DLG_TYPE,
        DLG_CATEGORY,
        DLG_TYPE_CATEGORY,
        DLG_CUSTODIAN,
        DLG_GROUP,
        DLG_CONDITION,
        DLG_COST_CENTER,
        DLG_DISPOSITION,
        DLG_DEPARTMENT,
        DLG_LOCATION
    }

    /**
     * Opens the location search with false as its fifth argument. showDialogLocationStock builds
     * the same dialog class with true, and that is the only difference between the two. The method
     * returns before any choice is made, so the chosen Zone arrives only through listener.
     */
    public static void showDialogLocation(Context context, Zone initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult<Zone> listener) {

        new Dialog_Location_Search(context, initial, title, clearButton, false, listener)
                .show();
    }

    /**
     * Multi-selection counterpart of showDialogLocation, with the same false flag. Both initial
     * and the result are ArrayList<Object>, so the element type is not checked at compile time.
     */
    public static void showDialogLocationMultiSelection(Context context, ArrayList<Object> initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult<ArrayList<Object>> listener) {

        new Dialog_Location_MultiSelection_Search(context, initial, title, clearButton, false, listener)
                .show();
    }

    /**
     * Uses a separate dialog class that takes no fifth boolean flag, unlike the other location
     * pickers.
     */
    public static void showDialogLocationMobile(Context context, Zone initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult<Zone> listener) {

        new Dialog_LocationMobile_Search(context, initial, title, clearButton, listener)
                .show();
    }

    /**
     * Same dialog class as showDialogLocation, but with the fifth argument true.
     */
    public static void showDialogLocationStock(Context context, Zone initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult<Zone> listener) {

        new Dialog_Location_Search(context, initial, title, clearButton, true, listener)
                .show();
    }

    /**
     * Wraps response in an anonymous ILocationSearch that forwards each callback unchanged: single
     * selection to OnLocationSearchSelected and multiple selection to
     * OnLocationSearchMultipleSelection. response is only called when the dialog fires a callback,
     * so a null response fails with a NullPointerException at that point rather than here.
     * isMultipleSelection is passed through as a Boolean object.
     */
    public static void showDialogTypeCategoty(Context context, Category initial, Boolean isMultipleSelection, Dialog_TypeCategory_Search.ILocationSearch response) {

        new Dialog_TypeCategory_Search(context, initial, isMultipleSelection, new Dialog_TypeCategory_Search.ILocationSearch() {
            @Override
            public void OnLocationSearchSelected(Category result) {
                response.OnLocationSearchSelected(result);
            }

            @Override
            public void OnLocationSearchMultipleSelection(ArrayList<Category> result) {
                response.OnLocationSearchMultipleSelection(result);
            }
        })
                .show();
    }

    /**
     * Search-style custodian picker typed to Custodian. showDialogSimpleCustodian opens different
     * dialog classes for the same entity.
     */
    public static void showDialogCustodian(Context context, Custodian initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult<Custodian> listener) {

        new Dialog_Custodian_Search(context, initial, title, clearButton, listener)
                .show();
    }

    /**
     * This and the simple pickers below take a raw IDialogResult, so the type of the result handed
     * to the listener is not checked at compile time and the caller must treat it as the matching
     * entity.
     */
    public static void showDialogType(Context context, Type initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_Type(context, initial, title, clearButton, listener)
                .show();
    }

    /**
     * mode is passed straight to Dialog_Simple_Category; its range is not checked here.
     */
    public static void showDialogCategory(Context context, Category initial, Integer title, boolean clearButton, int mode, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_Category(context, initial, title, clearButton, mode, listener)
                .show();
    }

    /**
     * includeEmtyItem is passed through unchanged to Dialog_Simple_Group.
     */
    public static void showDialogGroup(Context context, Group initial, Integer title, boolean clearButton, boolean includeEmtyItem, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_Group(context, initial, title, clearButton, includeEmtyItem, listener)
                .show();
    }

    public static void showDialogCondition(Context context, Condition initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_Condition(context, initial, title, clearButton, listener)
                .show();
    }

    public static void showDialogCostCenter(Context context, CostCenter initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_CostCenter(context, initial, title, clearButton, listener)
                .show();
    }

    public static void showDialogDisposition(Context context, Disposition initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_Disposition(context, initial, title, clearButton, listener)
                .show();
    }
    /**
     * Overload without a list, which builds Dialog_Simple_Custodian. The overload below passes its
     * list to a different dialog class, so the choice of overload decides which dialog appears.
     */
    public static void showDialogSimpleCustodian(Context context, Custodian initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_Custodian(context, initial, title, clearButton, listener)
                .show();
    }

    /**
     * Hands the caller's list to Dialog_Simple_CustodianWithDefaultList instead of
     * Dialog_Simple_Custodian.
     */
    public static void showDialogSimpleCustodian(Context context, Custodian initial, Integer title, boolean clearButton, List<Custodian> list, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_CustodianWithDefaultList(context, initial, title, clearButton, list, listener)
                .show();
    }
    public static void showDialogSimpleDepartment(Context context, Department initial, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_Department(context, initial, title, clearButton, listener)
                .show();
    }

    /**
     * Unlike the other pickers, the selected value and the caller-supplied list come before title
     * here.
     */
    public static void showDialogJobType(Context context, JobType selected, ArrayList<JobType> list, Integer title, boolean clearButton,  BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_Job_Type(context, selected, list, title, clearButton, listener)
                .show();
    }

    /**
     * Takes no initial value; only title, clearButton and the listener reach the dialog.
     */
    public static void showDialogSimpleNFECodeTruckLicense(Context context, Integer title, boolean clearButton, BaseDialogSearch.IDialogResult listener) {

        new Dialog_Simple_NFECodeTruckLicense(context, title, clearButton, listener)
                .show();
    }

    /**
     * Runs in a fixed order: device lookup, then the showing check, then the choice of dialog,
     * then a show posted to the UI thread. The method therefore returns before the dialog appears.
     * listener, requestCode and ignoreSameTag go into every scanner dialog except the MANUAL
     * keyboard one.
     */
    public static void showScannerProgress(final BaseActivity context, AppInit.SCAN_TYPE scanType, Integer requestCode, boolean ignoreSameTag, IDialog_Scanner listener) {

        // Any Throwable from the lookup or from a dialog constructor is caught and only printed.
        // The caller then gets no error signal and no dialog.
        try {

            // Stays null for BEACON, NFC and MANUAL, which is why those branches never call
            // getCode(). The BEACON and NFC dialogs receive this null device.
            CompanyDevices companyDevices = null;
            if (!AppInit.SCAN_TYPE.BEACON.equals(scanType)
                    && !AppInit.SCAN_TYPE.NFC.equals(scanType)
                    && !AppInit.SCAN_TYPE.MANUAL.equals(scanType)){

                // Looks up the CompanyDevices row whose code equals the reader code saved in the
                // app settings; querySingle yields one row or null. For example, a setting of
                // "D016" with a matching row and scanType RFID leads to
                // Dialog_RFID_Scanner_C72_RFID below.
                companyDevices = SQLite.select()
                        .from(CompanyDevices.class)
                        .where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader()))
                        .querySingle();

                // With no matching row, only an error message is shown. This covers RFID, BARCODE,
                // DATAWEDGE and BARCODE_RFID, so each of those needs a configured reader. The
                // lookup runs before the showing check, so this error can appear even while a
                // scanner dialog is open.
                if(companyDevices == null) {
                    AppMessages.messageError(context, R.string.app_reader_not_defined, null);
                    return;
                }
            }

            // Only one scanner dialog is allowed at a time. A request made while the previous
            // dialog is still showing is dropped, and its listener is never called. This check
            // also blocks MANUAL, even though the keyboard dialog itself is never kept in
            // mDialogBase.
            if (mDialogBase != null && mDialogBase.isShowing()) {
                return;
            }
            // Cleared so that a request which builds nothing leaves the field null rather than
            // pointing at the old dismissed dialog.
            mDialogBase = null;

            /* RFID */
            if (scanType.equals(AppInit.SCAN_TYPE.RFID)) {

                // The code is matched ignoring case, so "d008" picks the same reader as "D008". If
                // no branch matches, mDialogBase stays null and no dialog is shown.
                if (companyDevices.getCode().equalsIgnoreCase("D008")) {
                    mDialogBase = new Dialog_RFID_Scanner_TLS_1128_BT(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D009")) {
                    mDialogBase = new Dialog_RFID_Scanner_TLS_1153_BT(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D001")) {
                    mDialogBase = new Dialog_RFID_Scanner_NordaLio(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D005")) {
                    mDialogBase = new Dialog_RFID_Scanner_Alien(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D")) {
                    // The one-letter code "D" is its own case. equalsIgnoreCase compares whole
                    // strings, so it matches only "D" or "d", never codes such as "D004".
                    mDialogBase = new Dialog_RFID_Scanner_Tablet_KT80(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D007")) {
                    mDialogBase = new Dialog_RFID_Scanner_AutoID9(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D004")) {
                    // D004 and D013 both build the Zebra_8500 dialog, here and in the BARCODE
                    // branch.
                    mDialogBase = new Dialog_RFID_Scanner_Zebra_8500(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D013")) {
                    mDialogBase = new Dialog_RFID_Scanner_Zebra_8500(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D010")) {
                    mDialogBase = new Dialog_RFID_Scanner_Tablet_CL7202K3(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D014")) {
                    mDialogBase = new Dialog_RFID_Scanner_Tablet_CL7202K8(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D011")) {
                    mDialogBase = new Dialog_RFID_Scanner_Tablet_HL7202G9(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D012")) {
                    mDialogBase = new Dialog_RFID_Scanner_AR30XD(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D015")) {
                    mDialogBase = new Dialog_RFID_Scanner_Honweywell_IH25(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D016")) {
                    mDialogBase = new Dialog_RFID_Scanner_C72_RFID(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D017")) {
                    mDialogBase = new Dialog_RFID_Scanner_Zebra_MC3300xR(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D018")) {
                    mDialogBase = new Dialog_RFID_Scanner_Rodinbell_T30(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D019")) {
                    mDialogBase = new Dialog_RFID_Scanner_Rodinbell_Orca50Air(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D020")) {
                    mDialogBase = new Dialog_RFID_Scanner_AT50(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D021")) {
                    mDialogBase = new Dialog_RFID_Scanner_VHD86G(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D006")) {
                    mDialogBase = new Dialog_RFID_Scanner_SELDERIX(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                }

            /* BEACON */
            } else if (scanType.equals(AppInit.SCAN_TYPE.BEACON)) {
                // Built without a reader lookup, so companyDevices is null here.
                mDialogBase = new Dialog_RFID_Scanner_Beacon(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);

            /* BARCODE */
            } else if (scanType.equals(AppInit.SCAN_TYPE.BARCODE)) {

                // D001, D009, D012 and D020 have no case here, so a BARCODE request with those
                // readers shows no dialog. D, D015, D016, D019, D021 and D006 switch to separate
                // barcode classes. The other codes reuse their RFID dialog class, which receives
                // scanType BARCODE.
                if (companyDevices.getCode().equalsIgnoreCase("D004")) {
                    mDialogBase = new Dialog_RFID_Scanner_Zebra_8500(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D013")) {
                    mDialogBase = new Dialog_RFID_Scanner_Zebra_8500(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D005")) {
                    mDialogBase = new Dialog_RFID_Scanner_Alien(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D")) {
                    mDialogBase = new Dialog_RFID_Scanner_Tablet_KT80_Barcode(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D008")) {
                    mDialogBase = new Dialog_RFID_Scanner_TLS_1128_BT(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D007")) {
                    mDialogBase = new Dialog_RFID_Scanner_AutoID9(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D010")) {
                    mDialogBase = new Dialog_RFID_Scanner_Tablet_CL7202K3(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D011")) {
                    mDialogBase = new Dialog_RFID_Scanner_Tablet_HL7202G9(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D015")) {
                    mDialogBase = new Dialog_RFID_Scanner_Honweywell_Barcode(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D016")) {
                    mDialogBase = new Dialog_RFID_Scanner_C72_Barcode(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D014")) {
                    mDialogBase = new Dialog_RFID_Scanner_Tablet_CL7202K8(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D017")) {
                    mDialogBase = new Dialog_RFID_Scanner_Zebra_MC3300xR(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D018")) {
                    mDialogBase = new Dialog_RFID_Scanner_Rodinbell_T30(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D019")) {
                    mDialogBase = new Dialog_RFID_Scanner_Rodinbell_Orca50Air_Barcode(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D021")) {
                    mDialogBase = new Dialog_RFID_Scanner_VHD86G_Barcode(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                } else if (companyDevices.getCode().equalsIgnoreCase("D006")) {
                    mDialogBase = new Dialog_RFID_Scanner_SELDERIX_Barcode(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
                }

            /* NFC */
            } else if (scanType.equals(AppInit.SCAN_TYPE.NFC)) {
                // Like BEACON, the NFC dialog gets a null device.
                mDialogBase = new Dialog_Scanner_NFC(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
            } else if (scanType.equals(AppInit.SCAN_TYPE.MANUAL)) {

                // The keyboard reader takes only the context and the listener, with no device,
                // request code or same-tag flag.
                final Dialog_Keyboard_Reader keyboardDialog = new Dialog_Keyboard_Reader(context, listener);

                // The keyboard dialog is shown from its own posted runnable and never stored in
                // mDialogBase. After a MANUAL request, getBaseDialog returns null, and the next
                // request's showing check cannot see this dialog.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            if (!keyboardDialog.isShowing()) {

                                keyboardDialog.show();
                            }

                        } catch (Throwable e) {
                            // Failures while showing are printed and swallowed on the UI thread.
                            e.printStackTrace();
                        }
                    }
                });

                // Returning here skips the shared show step below, which would do nothing anyway
                // because mDialogBase is null.
                return;

            /* DataWedge */
            } else if (scanType.equals(AppInit.SCAN_TYPE.DATAWEDGE)) {
                // DataWedge still needs a device row from the lookup above, and that row is passed
                // to this dialog.
                mDialogBase = new Dialog_Scanner_DataWedge(context, companyDevices, scanType, listener, requestCode, ignoreSameTag);
            }

            // The runnable reads mDialogBase when it runs on the UI thread, not when it is posted,
            // so it shows whatever dialog the field holds at that moment.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {

                        // Null when this call built no dialog, for example for BARCODE_RFID or
                        // an unmatched code.
                        if (mDialogBase != null && !mDialogBase.isShowing()) {

                            mDialogBase.show();
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * May return null, or a dialog that has already been dismissed, since the field is only
     * cleared when the next scan request starts.
     */
    public static Dialog_RFID_Scanner_Base getBaseDialog(){
        return mDialogBase;
    }

}
