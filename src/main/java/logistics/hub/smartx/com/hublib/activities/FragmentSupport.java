/*
 * Serves as a base fragment with shared helpers for its subclasses: launching barcode scans and
 * the camera or gallery, opening an item's image carousel, reading the stored user, settings and
 * company flow config, and showing toasts. onAttach registers an activity-result launcher and
 * keeps the context. onStart reapplies the saved language and forces upper-case input on every
 * EditText under rootView, which is only read here, so it has to be set for the filter to apply.
 * The photo flow checks camera permission and offers take, gallery or cancel in a dialog; for the
 * camera it first creates a temporary JPEG and keeps that path in mCurrentPhotoImage.
 */
package logistics.hub.smartx.com.hublib.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.smartx.com.hublib.utils.GPSTracker;
import logistics.hub.smartx.com.hublib.utils.LanguageUtils;

public class FragmentSupport extends Fragment {
    protected View rootView;
    //Image
    protected String mCurrentPhotoImage;
    /**
     * Registered in onAttach; the callback overload of initScannerBarcodeCamera launches through
     * it, so that overload only works after attach.
     */
    protected BetterActivityResult<Intent, ActivityResult> activityLauncher;
    protected Context mContext;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activityLauncher = BetterActivityResult.registerActivityForResult(this);
        this.mContext = context;
    }


    @Override
    public void onStart() {
        super.onStart();
        LanguageUtils.updateLanguage(this.getContext(), LanguageUtils.getLanguage());
        initEditTextToUpperCase();
    }


    /**
     * Appends AllCaps after any existing filters instead of replacing them, so length limits or
     * other filters set in layouts keep working. A null rootView yields no EditTexts, and a
     * rootView that is not a ViewGroup fails the cast, which is only logged.
     */
    private void initEditTextToUpperCase() {
        try {
            List<EditText> allEditTexts = findAppEditText((ViewGroup) rootView);
            for (EditText editText : allEditTexts) {
                InputFilter[] oldFilters = editText.getFilters();
                InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
                System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
                newFilters[oldFilters.length] = new InputFilter.AllCaps();
                editText.setFilters(newFilters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the view tree depth first, collecting EditTexts in layout order and recursing into
     * nested ViewGroups; any error yields an empty list rather than a partial one.
     */
    private static List<EditText> findAppEditText(ViewGroup viewGroup) {
        List<EditText> result = new ArrayList<EditText>();
        try {
            if (viewGroup == null)
                return new ArrayList<EditText>();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof EditText) {
                    result.add((EditText) view);
                } else if (view instanceof ViewGroup) {
                    result.addAll(Objects.requireNonNull(findAppEditText((ViewGroup) view)));
                }
            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return new ArrayList<EditText>();
        }
    }

    public void initScannerBarcodeCamera() {
        // Uses camera id 0 and IntentIntegrator's default request code, so the result arrives in
        // onActivityResult under that code.
        Intent intent = IntentIntegrator
                .forSupportFragment(this)
                .setCameraId(0)
                .setPrompt(getString(R.string.app_barcodescanner_title))
                .createScanIntent();
        startActivityForResult(intent, IntentIntegrator.REQUEST_CODE);
    }

    public void initScannerBarcodeCamera(Integer requestCode) {
        Intent intent = IntentIntegrator
                .forSupportFragment(this)
                .setCameraId(0)
                .setPrompt(getString(R.string.app_barcodescanner_title))
                .setRequestCode(requestCode)
                .createScanIntent();
        // The same code is set on the integrator and used for the launch, so parsing and matching
        // in onActivityResult agree.
        startActivityForResult(intent, requestCode);
    }

    public void initScannerBarcodeCamera(int requestCode, BetterActivityResult.OnActivityResult<ActivityResult> onActivityResult) {
        Intent intent = IntentIntegrator
                .forSupportFragment(this)
                .setCameraId(0)
                .setPrompt(getString(R.string.app_barcodescanner_title))
                .setRequestCode(requestCode)
                .createScanIntent();
        // Here the request code only goes into the scan intent; the result is delivered to the
        // onActivityResult callback instead of the fragment's onActivityResult.
        this.activityLauncher.launch(intent, onActivityResult);
    }

    public void showItemImages(Integer id) {
        Bundle b = new Bundle();
        // IMAGE_UNIQUE is not passed, so the carousel reads it as false and shows the stored
        // images too.
        b.putInt(BaseActivityItemImageView.IMAGE_ITEM, (int)id);
        Intent i = new Intent(this.getContext(), BaseActivityItemImageView.class);
        i.putExtras(b);
        startActivity(i);
    }

    public User getUser() {
        try {
            // Returns the first stored user, or null when there is none or the query fails.
            return SQLite.select().from(User.class).limit(1).querySingle();
        } catch (Exception ex) {
            return null;
        }
    }

    public Setting getSettings() {
        return ApplicationSupport.getInstance().getAppSetting();
    }

    public CompanyFlowConfig getCompanyFlowConfig() {
        // Unlike getUser, a failing query is not caught here and reaches the caller.
        return SQLite.select().from(CompanyFlowConfig.class).limit(1).querySingle();
    }

    public GPSTracker getGpsTracker() {
        return ApplicationSupport.getInstance().getGpsTracker();
    }

    //#region Image Methods
    public void startCameraPicture(Integer requestCode) {
        selectImage(requestCode);
    }

    protected File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = this.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Kept so the code handling the camera result can find the full-size file, since the
        // camera writes into it rather than returning it.
        mCurrentPhotoImage = image.getAbsolutePath();
        return image;
    }

    private void selectImage(int requestCode) {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // An empty builder produces a VM policy with no checks, replacing whatever VM policy
            // was set before.
            StrictMode.setVmPolicy(builder.build());

            PackageManager pm = this.getActivity().getPackageManager();
            int hasPerm = pm.checkPermission(android.Manifest.permission.CAMERA, this.getActivity().getPackageName());
            // Only the camera permission is checked, even for the gallery option; without it the
            // dialog never opens and a toast is shown.
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {

                final CharSequence[] options = {this.getActivity().getString(R.string.app_photo_select_option_take), this.getActivity().getString(R.string.app_photo_select_option_gallery), this.getActivity().getString(R.string.app_photo_select_option_cancel)};
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity());
                dialogBuilder.setTitle(this.getActivity().getString(R.string.app_photo_select_option));
                dialogBuilder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Options are matched by their displayed text, so the three strings must
                        // stay distinct.
                        if (options[item].equals(getActivity().getString(R.string.app_photo_select_option_take))) {
                            dialog.dismiss();
                            // Reset first so that a failed file creation below leaves no stale
                            // path from an earlier photo.
                            mCurrentPhotoImage = null;

                            File photoFile = null;
                            try {
                                photoFile = createImageFile();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            //take photo
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // If the file could not be created, the camera starts without
                            // EXTRA_OUTPUT, so no full-size file is written and mCurrentPhotoImage
                            // stays null.
                            if (photoFile != null) {
                                Uri photoURI = FileProvider.getUriForFile(
                                        getActivity(),
                                        "com.melmerix.hub.logistics.fileprovider",
                                        photoFile);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            }
                            FragmentSupport.this.startActivityForResult(intent, requestCode);

                        } else if (options[item].equals(getActivity().getString(R.string.app_photo_select_option_gallery))) {
                            dialog.dismiss();
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Camera and gallery share one request code, so the result handler has
                            // to tell them apart from the returned data or mCurrentPhotoImage.
                            FragmentSupport.this.startActivityForResult(intent, requestCode);
                        } else if (options[item].equals(getActivity().getString(R.string.app_photo_select_option_cancel))) {
                            dialog.dismiss();
                        }
                    }
                });
                dialogBuilder.show();
            } else {
                Toast.makeText(this.getActivity(), "Camera Permission error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), "Camera Permission error", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    //#endregion



    /************************************************************
     *  Toast
     ****/
    public void showToast(final Activity activity, final String msg) {
        // Posting to the UI thread lets these helpers be called from background threads.
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    public void showToast(final Activity activity, final Integer msgResouceId) {
        activity.runOnUiThread(() -> Toast.makeText(activity, msgResouceId, Toast.LENGTH_SHORT).show());
    }

    public void showToastError(final Context context, final Integer msg) {
        try {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            View view = toast.getView();
            // getView can return null, in which case the toast is shown without the red background
            // and white text.
            if (view != null) {
                //To change the Background of Toast
                view.getBackground().setColorFilter(Color.rgb(153, 0, 0), PorterDuff.Mode.SRC_IN);
                //if you need to change the color of text in toast
                TextView text = view.findViewById(android.R.id.message);
                text.setTextColor(Color.WHITE);
            }
            toast.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
