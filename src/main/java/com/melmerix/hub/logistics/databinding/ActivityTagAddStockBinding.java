/*
 * Collects the views of the R.layout.activity_tag_add_stock layout into one object with a final
 * field per view. The layout has a RelativeLayout root holding buttons, image buttons, two
 * EditText fields and several labels. Callers get an instance from inflate, which builds the tree
 * and delegates to bind, or from bind on an existing tree. bind resolves seventeen children by id
 * in a fixed order and builds the instance only when all of them are found; otherwise it throws
 * naming the first absent one. getRoot() returns the RelativeLayout root, which is the view to
 * show or attach.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityTagAddStockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final ImageButton btFindItemBarcode;

    @NonNull
    public final ImageButton btFindItemManual;

    @NonNull
    public final ImageButton btFindItemRfid;

    @NonNull
    public final Button btSave;

    @NonNull
    public final ImageButton btScanLabel;

    @NonNull
    public final ImageButton btScanTag;

    @NonNull
    public final ImageButton btViewItem;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final LinearLayout layoutScan;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final Toolbar toolbar;

    /**
     * This field and tvBarcodeTag are EditText rather than TextView, so a layout declaring either
     * id as a plain TextView would throw ClassCastException during bind instead of
     * NullPointerException.
     */
    @NonNull
    public final EditText tvBarcodeLabel;

    @NonNull
    public final EditText tvBarcodeTag;

    @NonNull
    public final TextView tvItemName;

    /**
     * Called only from bind, with every view already checked non-null. Six parameters are
     * ImageButton and several others are TextView or EditText, so the argument order in bind must
     * match this list exactly. A swap compiles but points fields at the wrong views.
     */
    private ActivityTagAddStockBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
            @NonNull ImageButton btFindItemBarcode, @NonNull ImageButton btFindItemManual,
            @NonNull ImageButton btFindItemRfid, @NonNull Button btSave,
            @NonNull ImageButton btScanLabel, @NonNull ImageButton btScanTag,
            @NonNull ImageButton btViewItem, @NonNull ImageView imageView9,
            @NonNull LinearLayout layoutScan, @NonNull TextView textView20,
            @NonNull TextView textView25, @NonNull TextView textView28, @NonNull Toolbar toolbar,
            @NonNull EditText tvBarcodeLabel, @NonNull EditText tvBarcodeTag,
            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btFindItemBarcode = btFindItemBarcode;
        this.btFindItemManual = btFindItemManual;
        this.btFindItemRfid = btFindItemRfid;
        this.btSave = btSave;
        this.btScanLabel = btScanLabel;
        this.btScanTag = btScanTag;
        this.btViewItem = btViewItem;
        this.imageView9 = imageView9;
        this.layoutScan = layoutScan;
        this.textView20 = textView20;
        this.textView25 = textView25;
        this.textView28 = textView28;
        this.toolbar = toolbar;
        this.tvBarcodeLabel = tvBarcodeLabel;
        this.tvBarcodeTag = tvBarcodeTag;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTagAddStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to place getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTagAddStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call never attaches by itself, so bind always receives the layout's own root
        // and not parent. Attaching happens below with addView.
        View root = inflater.inflate(R.layout.activity_tag_add_stock, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the seventeen lookups in field order and stops at the first null, so each check runs
     * only if every earlier one passed.
     */
    @NonNull
    public static ActivityTagAddStockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so at the break it names the failing view. For
        // example, a layout missing only layout_scan passes the first nine lookups and throws
        // naming R.id.layout_scan, never reaching the text views after it.
        missingId: {
            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_find_item_barcode;
            ImageButton btFindItemBarcode = ViewBindings.findChildViewById(rootView, id);
            if (btFindItemBarcode == null) {
                break missingId;
            }

            id = R.id.bt_find_item_manual;
            ImageButton btFindItemManual = ViewBindings.findChildViewById(rootView, id);
            if (btFindItemManual == null) {
                break missingId;
            }

            id = R.id.bt_find_item_rfid;
            ImageButton btFindItemRfid = ViewBindings.findChildViewById(rootView, id);
            if (btFindItemRfid == null) {
                break missingId;
            }

            id = R.id.bt_save;
            Button btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.bt_scan_label;
            ImageButton btScanLabel = ViewBindings.findChildViewById(rootView, id);
            if (btScanLabel == null) {
                break missingId;
            }

            id = R.id.bt_scan_tag;
            ImageButton btScanTag = ViewBindings.findChildViewById(rootView, id);
            if (btScanTag == null) {
                break missingId;
            }

            id = R.id.bt_view_item;
            ImageButton btViewItem = ViewBindings.findChildViewById(rootView, id);
            if (btViewItem == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.layout_scan;
            LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
            if (layoutScan == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Found as an EditText, so the view under this id must be an EditText or a subclass of
            // it.
            id = R.id.tv_barcode_label;
            EditText tvBarcodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBarcodeLabel == null) {
                break missingId;
            }

            id = R.id.tv_barcode_tag;
            EditText tvBarcodeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvBarcodeTag == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The root is cast to RelativeLayout
            // here, so a different root type fails with ClassCastException at this point.
            return new ActivityTagAddStockBinding((RelativeLayout) rootView, btCancel,
                    btFindItemBarcode, btFindItemManual, btFindItemRfid, btSave, btScanLabel,
                    btScanTag, btViewItem, imageView9, layoutScan, textView20, textView25,
                    textView28, toolbar, tvBarcodeLabel, tvBarcodeTag, tvItemName);
        }
        // getResourceName turns the numeric id left in id into its resource name, so the message
        // identifies the missing view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
