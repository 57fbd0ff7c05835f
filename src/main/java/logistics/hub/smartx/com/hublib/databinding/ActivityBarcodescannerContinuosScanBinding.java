/*
 * Holds typed references to the root RelativeLayout of one inflated layout and to eight views
 * inside it, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind can also be called directly on a tree that already
 * exists. bind resolves every child id in a fixed order and builds the object only when all eight
 * are found, so a constructed instance has no null field.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import logistics.hub.smartx.com.hublib.R;

public final class ActivityBarcodescannerContinuosScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodePreview;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final Button btContinueCapture;

  @NonNull
  public final Button btPauseCapture;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final View centerHorizont;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityBarcodescannerContinuosScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodePreview, @NonNull DecoratedBarcodeView barcodeScanner,
      @NonNull Button btContinueCapture, @NonNull Button btPauseCapture, @NonNull Button button,
      @NonNull LinearLayout buttonsLayout, @NonNull View centerHorizont,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.barcodePreview = barcodePreview;
    this.barcodeScanner = barcodeScanner;
    this.btContinueCapture = btContinueCapture;
    this.btPauseCapture = btPauseCapture;
    this.button = button;
    this.buttonsLayout = buttonsLayout;
    this.centerHorizont = centerHorizont;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodescannerContinuosScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is inflated without parent layout parameters and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodescannerContinuosScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the parent only supply layout parameters. With true, inflate would
    // return the parent instead of the layout's own root, and bind would then search the wrong
    // view, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_barcodescanner_continuos_scan, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodescannerContinuosScanBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Each lookup is checked before the next one runs. A break leaves the block with id still set
    // to the missing view's id, and the return inside the block is reached only when all eight
    // views are found.
    missingId: {
      id = R.id.barcodePreview;
      ImageView barcodePreview = ViewBindings.findChildViewById(rootView, id);
      if (barcodePreview == null) {
        break missingId;
      }

      // For example, if barcodePreview is found but this lookup returns null, id stays
      // R.id.barcode_scanner and the error names that id. The remaining six lookups are skipped.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.bt_continue_capture;
      Button btContinueCapture = ViewBindings.findChildViewById(rootView, id);
      if (btContinueCapture == null) {
        break missingId;
      }

      id = R.id.bt_pause_capture;
      Button btPauseCapture = ViewBindings.findChildViewById(rootView, id);
      if (btPauseCapture == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.centerHorizont;
      View centerHorizont = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizont == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout; it
      // runs only after every lookup has succeeded.
      return new ActivityBarcodescannerContinuosScanBinding((RelativeLayout) rootView, barcodePreview,
          barcodeScanner, btContinueCapture, btPauseCapture, button, buttonsLayout, centerHorizont,
          textView4);
    }
    // getResourceName turns the numeric id into its package:type/entry form, giving a message such
    // as Missing required view with ID: <package>:id/barcode_scanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
