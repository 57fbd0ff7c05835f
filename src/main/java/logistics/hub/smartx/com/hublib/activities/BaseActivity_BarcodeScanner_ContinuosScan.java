/*
 * Runs a camera scanner that keeps decoding barcodes and records each accepted one as a row in a
 * local DBFlow table, tagged with the request id passed by the caller. onCreate empties that
 * table, configures the camera and a decoder for many symbologies, and registers the callback;
 * onResume and onPause start and stop the camera along with the activity, and the pause and resume
 * buttons do the same on demand while swapping which button is enabled. The callback filters
 * repeats, beeps, shows a preview and saves a row with a scaled Base64 snapshot. process then sets
 * RESULT_OK if any row exists for the request and RESULT_CANCELED otherwise, with no data
 * attached.
 */
package logistics.hub.smartx.com.hublib.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Arrays;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.BarcodeReaderDAO;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader_Table;
import logistics.hub.smartx.com.hublib.utils.Base64Converter;

public class BaseActivity_BarcodeScanner_ContinuosScan extends BaseActivity {

	public static final String BARCODE_REQUEST_ID = "logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan.RequestId";
	public static final String MAPBARCODE_VALUES = "logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan.mapBarcode";

	public  static final Integer MAPBARCODE_REQUEST = 6842;
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    private String lastText;
    private Button bt_pause_capture;
    private Button bt_continue_capture;
    private Long requestId;
    /**
     * When true, a barcode already saved for this request is not saved again.
     */
    private boolean mIgnoreSameBarcode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcodescanner_continuos_scan);

        bt_pause_capture = findViewById(R.id.bt_pause_capture);
        bt_continue_capture = findViewById(R.id.bt_continue_capture);
        bt_pause_capture.setEnabled(true);
        bt_continue_capture.setEnabled(false);
        //clear scanner table
        BarcodeReaderDAO.clear();
        mIgnoreSameBarcode = true;
        try {
            if (!getIntent().hasExtra("IGNORE_SAME_BARCODE")) {
                mIgnoreSameBarcode = true;
            }
            // The extra defaults to true, so duplicates are ignored unless the caller passes
            // IGNORE_SAME_BARCODE as false.
            mIgnoreSameBarcode = getIntent().getBooleanExtra("IGNORE_SAME_BARCODE", true);
        } catch (Exception e) {
            mIgnoreSameBarcode = true;
        }

        barcodeView = findViewById(R.id.barcode_scanner);
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.getCameraSettings().setMeteringEnabled(true);
        barcodeView.getCameraSettings().setExposureEnabled(true);
        barcodeView.getCameraSettings().setAutoFocusEnabled(true);
        barcodeView.getCameraSettings().setFocusMode(CameraSettings.FocusMode.AUTO);
        BarcodeFormat[] allFormats = new BarcodeFormat[]{
                BarcodeFormat.AZTEC,
                BarcodeFormat.CODABAR,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128,
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.ITF,
                BarcodeFormat.MAXICODE,
                BarcodeFormat.PDF_417,
                BarcodeFormat.QR_CODE,
                BarcodeFormat.RSS_14,
                BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.UPC_EAN_EXTENSION,
        };
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(Arrays.asList(allFormats)));
        // Decoding is set up as continuous but held paused here; the camera actually starts in
        // onResume.
        barcodeView.decodeContinuous(callback);
        barcodeView.pauseAndWait();
        beepManager = new BeepManager(this);

        try {
            requestId = getIntent().getLongExtra(BARCODE_REQUEST_ID, 0L);
        } catch (Exception ex) {
            setResult(RESULT_CANCELED);
            finish();
        }
        // A missing or non-positive request id cancels the screen, because every saved row and the
        // final count are keyed by it.
        if (requestId <= 0) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyTheme(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    public void pause(View view) {
        barcodeView.pause();
        bt_pause_capture.setEnabled(false);
        bt_continue_capture.setEnabled(true);
    }

    public void resume(View view) {
        barcodeView.resume();
        bt_pause_capture.setEnabled(true);
        bt_continue_capture.setEnabled(false);
    }

    public void process(View view) {
        barcodeView.pause();
        try {
            // RESULT_CANCELED means no row was saved for this request; if the query throws, no
            // result is set here and the activity still finishes.
            if (SQLite.select().from(BarcodeReader.class).where(BarcodeReader_Table.requestId.eq(requestId)).count() == 0) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    public void triggerScan(View view) {
        // Decodes a single barcode through the same callback, so the same duplicate filters and
        // saving apply.
        barcodeView.decodeSingle(callback);
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // lastText only remembers the most recent code, so it blocks back-to-back repeats
            // only: reads of A, A, B, A pass A, B, A on to the checks below.
            if(result.getText() == null || result.getText().equals(lastText)) {
                return;
            }

            lastText = result.getText();
            barcodeView.setStatusText(result.getText());

            try {
                beepManager.playBeepSoundAndVibrate();
            } catch (Exception ignored) {
            }


            ImageView imageView = findViewById(R.id.barcodePreview);
            imageView.setImageBitmap(result.getBitmapWithResultPoints(Color.YELLOW));

            //save barcode to db
            BarcodeReader barcodeReader = new BarcodeReader();
            barcodeReader.setRequestId(requestId);
            barcodeReader.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
            barcodeReader.setBarcode(result.getText().trim());

            // True when a row with the same trimmed code already exists for this request.
            boolean ignoreScanner = (SQLite.select().from(BarcodeReader.class)
                    .where(BarcodeReader_Table.barcode.eq(result.getText().trim()))
                    .and(BarcodeReader_Table.requestId.eq(requestId))
                    .querySingle() != null);

            // A row is saved when duplicates are allowed or the code is new for this request; with
            // the flag on, a second read of "123" after "456" finds the existing "123" row and is
            // dropped.
            if (mIgnoreSameBarcode == false || ignoreScanner == false) {
                // The snapshot is stretched to 360 by 200 pixels and stored as a PNG data URI, so
                // each saved row carries its own small image.
                Bitmap image = Bitmap.createScaledBitmap(result.getBitmap(), 360, 200, false);
                barcodeReader.setBarcodeImage("data:image/png;base64," + Base64Converter.getImageString(image));
                barcodeReader.save();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance to consume the key; only keys it leaves unhandled
        // reach the default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

}
