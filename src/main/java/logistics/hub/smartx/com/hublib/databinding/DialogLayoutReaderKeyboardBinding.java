/*
 * Binds the views of the keyboard reader dialog layout to typed fields, so callers skip manual id
 * lookups. Either inflate overload produces the tree and hands it to bind. bind looks up each of
 * its ten child views by id, stops at the first that is absent and throws with its resource name,
 * and otherwise builds the object through the private constructor. Every field is non-null,
 * because no lookup in this binding is optional.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class DialogLayoutReaderKeyboardBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout returned by getRoot; it is not among the looked-up views because
   * findChildViewById searches only below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAddTag;

  @NonNull
  public final Button btnCancelScan;

  @NonNull
  public final Button btnFinishScan;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Despite the tv prefix, this is an EditText and so accepts typed input; tvTagList is likewise a
   * ListView, not a TextView.
   */
  @NonNull
  public final EditText tvBarcodeTag;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvScanType;

  @NonNull
  public final ListView tvTagList;

  @NonNull
  public final TextView tvTagListEmpty;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private DialogLayoutReaderKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAddTag, @NonNull Button btnCancelScan, @NonNull Button btnFinishScan,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull EditText tvBarcodeTag, @NonNull TextView tvScanTitle, @NonNull TextView tvScanType,
      @NonNull ListView tvTagList, @NonNull TextView tvTagListEmpty) {
    this.rootView = rootView;
    this.btAddTag = btAddTag;
    this.btnCancelScan = btnCancelScan;
    this.btnFinishScan = btnFinishScan;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.tvBarcodeTag = tvBarcodeTag;
    this.tvScanTitle = tvScanTitle;
    this.tvScanType = tvScanType;
    this.tvTagList = tvTagList;
    this.tvTagListEmpty = tvTagListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not applied
   * against any container.
   */
  @NonNull
  public static DialogLayoutReaderKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and always inflates detached. A true attachToParent then
   * adds the root with addView, which requires parent to be non-null.
   */
  @NonNull
  public static DialogLayoutReaderKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_reader_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten required children in a fixed order; the root must be a ConstraintLayout, or
   * the cast in the return throws.
   */
  @NonNull
  public static DialogLayoutReaderKeyboardBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the resource id that was not found.
    int id;
    // A break leaves the block with id set to the view that was not found; completing the block
    // returns the binding.
    missingId: {
      id = R.id.bt_add_tag;
      Button btAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btAddTag == null) {
        break missingId;
      }

      id = R.id.btn_cancel_scan;
      Button btnCancelScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScan == null) {
        break missingId;
      }

      id = R.id.btn_finish_scan;
      Button btnFinishScan = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishScan == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_barcode_tag;
      EditText tvBarcodeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeTag == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_scan_type;
      TextView tvScanType = ViewBindings.findChildViewById(rootView, id);
      if (tvScanType == null) {
        break missingId;
      }

      id = R.id.tv_tag_list;
      ListView tvTagList = ViewBindings.findChildViewById(rootView, id);
      if (tvTagList == null) {
        break missingId;
      }

      id = R.id.tv_tag_list_empty;
      TextView tvTagListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTagListEmpty == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; several parameters share a type, so a swap
      // would still compile but bind the wrong views.
      return new DialogLayoutReaderKeyboardBinding((ConstraintLayout) rootView, btAddTag,
          btnCancelScan, btnFinishScan, linearLayout, linearLayout2, tvBarcodeTag, tvScanTitle,
          tvScanType, tvTagList, tvTagListEmpty);
    }
    // Reached only through a break, so id is the first missing view in lookup order. For example,
    // if tv_scan_title and tv_tag_list are both absent, tv_scan_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
