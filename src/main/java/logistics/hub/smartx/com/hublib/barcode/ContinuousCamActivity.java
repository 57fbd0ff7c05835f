/*
 * Camera scanner that keeps reading barcodes until the user presses a button, saving each new
 * value as a BarcodeReader row tagged with the request id passed in the intent. onCreate reads the
 * options and closes the screen when the id is missing or not positive. onResume builds a fresh
 * detector and camera source each time and onPause releases them, so the pair exists only while
 * the activity is in the foreground. Detections are posted to the UI thread, where repeats are
 * filtered, rows saved, a beep played and the value shown. process() closes the screen with OK if
 * any row exists for the id.
 */
package logistics.hub.smartx.com.hublib.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.client.android.BeepManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.BarcodeReaderDAO;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader_Table;
import logistics.hub.smartx.com.hublib.utils.LogUtils;

public class ContinuousCamActivity extends AppCompatActivity {
    /**
     * Intent extra holding the long id stamped on every saved row and used later to count them.
     */
    public static final String BARCODE_REQUEST_ID = "logistics.hub.smartx.com.hublib.activities.BaseActivity_BarcodeScanner_ContinuosScan.RequestId";
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    private SurfaceHolder.Callback surfaceCallback;
    private BeepManager beepManager;
    /**
     * Last value handled; a repeat of the same value in a row is dropped before any database work,
     * whatever mIgnoreSameBarcode says.
     */
    private String lastText;
    private Long requestId;
    /**
     * When true, a value already saved for this request id is not saved again, though it still
     * beeps and shows.
     */
    private boolean mIgnoreSameBarcode = true;
    public static final Integer MAPBARCODE_REQUEST = 6842;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanned_barcode);
        initViews();
        this.mIgnoreSameBarcode = true;

        try {
            // A missing extra or a failure while reading it both leave the default of true.
            if (!getIntent().hasExtra("IGNORE_SAME_BARCODE")) {

                this.mIgnoreSameBarcode = true;
            } else {
                this.mIgnoreSameBarcode = getIntent().getBooleanExtra("IGNORE_SAME_BARCODE", true);
            }
        } catch (Exception ignored){
            this.mIgnoreSameBarcode = true;
        }

        try{
            // getLongExtra returns 0 when the extra is absent, and the check below rejects that;
            // finish() only schedules the close, so onCreate carries on past it.
            this.requestId = getIntent().getLongExtra(BARCODE_REQUEST_ID, 0);
        }
        catch (Exception ex){
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        if (this.requestId <= 0){
            setResult(Activity.RESULT_CANCELED);
            finish();
        }



    }

    TextView txtBarcodeValue;
    SurfaceView surfaceView;

    private void initViews(){
        txtBarcodeValue = (TextView) findViewById(R.id.txtBarcodeValue);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        // BarcodeReaderDAO.clear() runs each time the screen is created, before any scan from it
        // is stored.
        BarcodeReaderDAO.clear();
        beepManager = new BeepManager(this);
    }

    private void initialiseDetectorsAndSources() {

        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {

                    // Without the camera permission nothing starts here; the permission is only
                    // requested, and the preview begins when the activity resumes after the grant.
                    if (ActivityCompat.checkSelfPermission(ContinuousCamActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(ContinuousCamActivity.this, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                cameraSource.stop();
            }
        };
        // Registered on every resume and removed in onPause, so callbacks never pile up on the
        // holder.
        surfaceView.getHolder().addCallback(surfaceCallback);


        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                // Frames with no barcode are ignored.
                if (barcodes.size() != 0) {
                    // View.post moves the work onto the UI thread so the text view and database
                    // calls run there.
                    txtBarcodeValue.post(new Runnable() {
                        @Override
                        public void run() {

                            // Only the first detection in a frame is used; others in the same
                            // frame are ignored.
                            if (barcodes.valueAt(0) == null) {
                                return;
                            }

                            Barcode barcode = barcodes.valueAt(0);

                            // Example: scanning A, A, B, A skips the second A here, while the last
                            // A passes because B came between; it is then saved only if
                            // mIgnoreSameBarcode is false or A has no row yet.
                            if (barcode.displayValue.equals(lastText)) {
                                return;
                            }
                            else
                            {
                                lastText = barcode.displayValue;
                            }

                            BarcodeReader item = new BarcodeReader();
                            item.setRequestId(requestId);
                            item.setBarcodeType(AppInit.SCAN_TYPE.BARCODE);
                            // The trimmed value is what gets stored and queried, while lastText
                            // keeps the untrimmed value.
                            item.setBarcode(barcode.displayValue.trim());
                            boolean isInCollection = SQLite.select().from(BarcodeReader.class).where(BarcodeReader_Table.barcode.eq(barcode.displayValue.trim())).and(BarcodeReader_Table.requestId.eq(requestId)).querySingle() != null;

                            if (!mIgnoreSameBarcode || !isInCollection){
                                item.save();
                            }

                            try {
                                // A beep or vibration failure is swallowed so the value still gets
                                // shown.
                                beepManager.playBeepSoundAndVibrate();
                            }catch (Exception ignored){ }

                            //Here setText the barcode value
                            txtBarcodeValue.setText(barcode.displayValue);

                            LogUtils.d(barcode.displayValue);

                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        surfaceView.getHolder().removeCallback(surfaceCallback);
        // Both objects are released here and rebuilt by initialiseDetectorsAndSources in onResume.
        cameraSource.release();
        barcodeDetector.release();
    }

    private void startCameraIfReady() {
        // If the surface already exists when the activity resumes, surfaceCreated will not fire
        // again, so the camera is started here once the surface is valid and permission is
        // granted.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid() && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The new camera source must exist before startCameraIfReady uses it.
        initialiseDetectorsAndSources();
        startCameraIfReady();
    }

    /**
     * Takes a View so it can serve as a button click handler.
     */
    public void process(View v){

        try {
            long itens = SQLite.select().from(BarcodeReader.class).where(BarcodeReader_Table.requestId.eq(requestId)).count();
            if (itens == 0)
                setResult(RESULT_CANCELED);
            else
                setResult(RESULT_OK);
        }
        catch (Exception ex){
            // If the count fails, no result is set, so the caller gets Android's default
            // RESULT_CANCELED.
            ex.printStackTrace();
        }
        finish();
    }
}
