/*
 * Reads NFC tags inside a scanner dialog by registering NFC foreground dispatch on the host
 * activity when the scan type is NFC, and removing it in stopReaders. The base dialog drives the
 * lifecycle through initReaders and stopReaders, and the constructor schedules initialisation
 * after a countdown. Tag intents reach an inner BaseNFCActivity, which stores the tag in the
 * dialog's mNFCTag field and logs the text decoded from its first NDEF Text record.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Base;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class Dialog_Scanner_NFC extends Dialog_RFID_Scanner_Base {

    private NfcAdapter mNfcAdapter = null;
    private PendingIntent mPendingIntent;
    private Tag mNFCTag;

    private BaseNFCActivity mBaseNFCActivity;

    public Dialog_Scanner_NFC(BaseActivity baseActivity, CompanyDevices currentCompanyDevice, AppInit.SCAN_TYPE scanType, IDialog_Scanner iScannerResult, Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, currentCompanyDevice, scanType, null, iScannerResult, requestCode, ignoreSameTag);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        // NOTE: implement a delay before actual work initialising!
        new TimerCountInitReaders(3000, 1000).start();
    }

    @Override
    public void initReaders() {
        try {
            // depend on the scanner type we start accordingly.
            if (mScanType.equals(AppInit.SCAN_TYPE.NFC)) {
                // Only the NFC scan type sets up the adapter, so for any other type mNfcAdapter
                // stays null and stop_NFC does nothing.
                init_NFC_Reader();
            }
        } catch (Throwable e) {
            // Any failure here is only printed, so the dialog stays open without an active reader.
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_NFC();
    }

    @Override
    public void OnSettingsChange(Setting _set) {

    }

    private void init_NFC_Reader() {
        try {
            // Android returns null here when the device has no NFC hardware.
            mNfcAdapter = NfcAdapter.getDefaultAdapter(mBaseActivity);
            if (mNfcAdapter == null) {
                // Pressing OK closes this scanner dialog, since no reading is possible.
                AppMessages.messageError(mBaseActivity, "NFC Not Supported", new DialogMessageError.OnDialogMessage() {
                    @Override
                    public void onOKClick() {
                        dismiss();
                    }
                });
                return;
            }
            // When NFC is switched off, the user may open the wireless settings, but no dispatch
            // is registered on this pass because of the return below.
            if (!mNfcAdapter.isEnabled()) {
                AppMessages.messageConfirm(mBaseActivity, "NFC is not enabled.", new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        // switch to wireless settings
                        mBaseActivity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
                    }

                    @Override
                    public void onNoClick() {

                    }
                });

                return;
            }

            // now, lets init the nfc subscribe action
            mBaseNFCActivity = new BaseNFCActivity(mBaseActivity, this);
            // SINGLE_TOP asks Android to deliver tag intents to an existing instance through
            // onNewIntent instead of starting a new one.
            mPendingIntent = PendingIntent.getActivity(mBaseActivity, 0,
                    new Intent(mBaseNFCActivity, mBaseNFCActivity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            // Android maps NDEF well-known Text records to the text/plain MIME type, so this
            // single filter matches tags whose first record is a Text record.
            IntentFilter[] intentFilters = new IntentFilter[1];
            intentFilters[0] = new IntentFilter();
            intentFilters[0].addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
            intentFilters[0].addCategory(Intent.CATEGORY_DEFAULT);
            try {
                intentFilters[0].addDataType("text/plain");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // This RuntimeException is caught by the outer Throwable handler and printed.
                throw new RuntimeException("Check your mime type.");
            }
            // A null tech list means only the intent filter decides which tags are dispatched;
            // stop_NFC undoes this registration.
            mNfcAdapter.enableForegroundDispatch(mBaseActivity, mPendingIntent, intentFilters, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void stop_NFC() {
        try {
            // The adapter is null if init never ran, NFC was unsupported, or the scan type was not
            // NFC.
            if (mNfcAdapter != null)
                mNfcAdapter.disableForegroundDispatch(mBaseActivity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * As an inner class it writes straight into the enclosing dialog's mNFCTag field.
     */
    public class BaseNFCActivity extends BaseActivity {

        private Dialog_Scanner_NFC mDialogScanner;
        private BaseActivity baseActivity;

        public BaseNFCActivity(BaseActivity _baseActivity, Dialog_Scanner_NFC _dialog) {
            this.baseActivity = _baseActivity;
            this.mDialogScanner = _dialog;
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            getTagInfo(intent);
        }

        private String getTagInfo(Tag t) {
            // Ndef.get returns null for tags that do not support NDEF.
            Ndef ndef = Ndef.get(t);
            if (ndef == null) {
                LogUtils.e("ndef is null");
                return null;
            }
            // The cached message is the one read when the tag was discovered, so no further tag
            // I/O happens here.
            NdefMessage ndefMessage = ndef.getCachedNdefMessage();
            NdefRecord[] records = ndefMessage.getRecords();
            // The text of the first well-known Text record is returned, and later records are
            // ignored.
            for (NdefRecord ndefRecord : records) {
                if (ndefRecord.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT)) {
                    try {
                        byte[] payload = ndefRecord.getPayload();
                        // The first payload byte is the status byte: bit 7 selects the encoding
                        // and bits 0 to 5 hold the language code length.
                        String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";
                        int languageCodeLength = payload[0] & 63;
                        // e.g. "en"
                        // Get the Text
                        String msg = new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
                        return msg;
                    } catch (UnsupportedEncodingException e) {
                        LogUtils.e("Unsupported Encoding", e);
                        e.printStackTrace();
                    }
                }
            }
            // Null is returned when no record is a well-known Text record.
            return null;
        }

        public void getTagInfo(Intent intent) {
            // Each new tag overwrites the previously stored one.
            mNFCTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            LogUtils.d("TAG Info: " + getTagInfo(mNFCTag));
        }

    }

}
