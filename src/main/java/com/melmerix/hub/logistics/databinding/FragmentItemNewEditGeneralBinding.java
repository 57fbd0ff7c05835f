/*
 * Binds the views of one inflated Android layout, the general tab of a new/edit item screen, to
 * typed final fields so callers reach them without their own findViewById calls. Control enters
 * through either inflate overload or directly through bind. inflate builds the view tree from
 * R.layout.fragment_item_new_edit_general and always finishes by handing the root to bind. bind
 * looks up every expected child id in a fixed order and, only when all are present, passes them to
 * the private constructor. A single absent id aborts construction with a NullPointerException
 * naming that id, so no instance ever holds a null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls. A binding is therefore tied to one inflated tree, and a fresh tree needs
 * a fresh bind call rather than reuse of an old binding.
 */
public final class FragmentItemNewEditGeneralBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the interface's View return
     * type to ConstraintLayout. bind casts the given root to that type, so the layout's top-level
     * element must stay a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is a direct reference to a child found by its R.id in bind. Its
     * declared type comes from the cast in that lookup, so changing a widget's class in the layout
     * means changing the field type here too.
     */
    @NonNull
    public final Button btAddMainPhoto;

    @NonNull
    public final Button btAddPhoto;

    @NonNull
    public final ImageButton btScanCode;

    @NonNull
    public final ImageButton btScanSerial;

    /**
     * etCode, etName, etNotes and etSerial are typed EditText, so callers can use EditText methods
     * on them directly.
     */
    @NonNull
    public final EditText etCode;

    /**
     * Although its name shares the et prefix with the EditText fields, this field and the other et
     * fields declared as TextView only expose TextView methods; a caller needing EditText
     * behaviour from them would have to cast, and that cast fails if the layout holds a plain
     * TextView.
     */
    @NonNull
    public final TextView etCondition;

    @NonNull
    public final TextView etCostCenter;

    @NonNull
    public final TextView etCurrentLocation;

    @NonNull
    public final TextView etCustodyAssigned;

    @NonNull
    public final TextView etCustodyOwner;

    @NonNull
    public final TextView etDepartment;

    @NonNull
    public final TextView etGroup;

    @NonNull
    public final TextView etHomeLocation;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNotes;

    @NonNull
    public final EditText etSerial;

    @NonNull
    public final TextView etStatus;

    @NonNull
    public final TextView etTypeCategory;

    /**
     * Declared as an ImageButton like btScanCode and btScanSerial, whereas btAddMainPhoto and
     * btAddPhoto are plain Buttons.
     */
    @NonNull
    public final ImageButton ibNewCode;

    @NonNull
    public final ImageView ivImageItem;

    /**
     * The LinearLayout fields from here down to layoutTypeCategory are container views; holding
     * them lets callers act on a whole group of child views through a single reference.
     */
    @NonNull
    public final LinearLayout layNotes;

    @NonNull
    public final LinearLayout layoutCondition;

    @NonNull
    public final LinearLayout layoutCostCenter;

    @NonNull
    public final LinearLayout layoutCurrentLocation;

    @NonNull
    public final LinearLayout layoutCustodyAssigned;

    @NonNull
    public final LinearLayout layoutCustodyOwner;

    @NonNull
    public final LinearLayout layoutDepartment;

    @NonNull
    public final LinearLayout layoutGroup;

    @NonNull
    public final LinearLayout layoutHomeLocation;

    @NonNull
    public final LinearLayout layoutSerial;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final LinearLayout layoutTypeCategory;

    /**
     * listEmpty and recyclerView are looked up one right after the other in bind, and both must be
     * present for binding to succeed.
     */
    @NonNull
    public final TextView listEmpty;

    /**
     * Typed with RecyclerViewEmptySupport from the hublib views package rather than a platform
     * RecyclerView, so the layout must declare exactly that class at this id or the lookup's cast
     * fails.
     */
    @NonNull
    public final RecyclerViewEmptySupport recyclerView;

    /**
     * The textViewNN fields carry numbered ids and are bound exactly like the named fields; the
     * code here does not tell them apart beyond their ids.
     */
    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView35;

    @NonNull
    public final TextView textView36;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView39;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final TextView textView41;

    /**
     * tvDepartment, tvGroup, tvName and tvSerial are TextViews separate from the et fields of
     * similar names and are found by their own ids.
     */
    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSerial;

    /**
     * Private so that bind is the only way to build an instance, which is what guarantees every
     * argument has already passed a null check. The parameter order must match the argument order
     * of the call at the end of bind exactly; swapping two parameters of the same type would
     * compile yet bind the wrong views.
     */
    private FragmentItemNewEditGeneralBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAddMainPhoto,
            @NonNull Button btAddPhoto, @NonNull ImageButton btScanCode, @NonNull ImageButton btScanSerial,
            @NonNull EditText etCode, @NonNull TextView etCondition, @NonNull TextView etCostCenter,
            @NonNull TextView etCurrentLocation, @NonNull TextView etCustodyAssigned, @NonNull TextView etCustodyOwner,
            @NonNull TextView etDepartment, @NonNull TextView etGroup, @NonNull TextView etHomeLocation,
            @NonNull EditText etName, @NonNull EditText etNotes, @NonNull EditText etSerial,
            @NonNull TextView etStatus, @NonNull TextView etTypeCategory, @NonNull ImageButton ibNewCode,
            @NonNull ImageView ivImageItem, @NonNull LinearLayout layNotes, @NonNull LinearLayout layoutCondition,
            @NonNull LinearLayout layoutCostCenter, @NonNull LinearLayout layoutCurrentLocation,
            @NonNull LinearLayout layoutCustodyAssigned, @NonNull LinearLayout layoutCustodyOwner,
            @NonNull LinearLayout layoutDepartment, @NonNull LinearLayout layoutGroup,
            @NonNull LinearLayout layoutHomeLocation, @NonNull LinearLayout layoutSerial,
            @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutTypeCategory,
            @NonNull TextView listEmpty, @NonNull RecyclerViewEmptySupport recyclerView,
            @NonNull TextView textView16, @NonNull TextView textView20, @NonNull TextView textView3,
            @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37,
            @NonNull TextView textView38, @NonNull TextView textView39, @NonNull TextView textView40,
            @NonNull TextView textView41, @NonNull TextView tvDepartment, @NonNull TextView tvGroup,
            @NonNull TextView tvName, @NonNull TextView tvSerial) {
        // Plain field stores with no further checks; non-nullness rests on the lookups in bind,
        // not on the @NonNull annotations, which are not enforced at run time.
        this.rootView = rootView;
        this.btAddMainPhoto = btAddMainPhoto;
        this.btAddPhoto = btAddPhoto;
        this.btScanCode = btScanCode;
        this.btScanSerial = btScanSerial;
        this.etCode = etCode;
        this.etCondition = etCondition;
        this.etCostCenter = etCostCenter;
        this.etCurrentLocation = etCurrentLocation;
        this.etCustodyAssigned = etCustodyAssigned;
        this.etCustodyOwner = etCustodyOwner;
        this.etDepartment = etDepartment;
        this.etGroup = etGroup;
        this.etHomeLocation = etHomeLocation;
        this.etName = etName;
        this.etNotes = etNotes;
        this.etSerial = etSerial;
        this.etStatus = etStatus;
        this.etTypeCategory = etTypeCategory;
        this.ibNewCode = ibNewCode;
        this.ivImageItem = ivImageItem;
        this.layNotes = layNotes;
        this.layoutCondition = layoutCondition;
        this.layoutCostCenter = layoutCostCenter;
        this.layoutCurrentLocation = layoutCurrentLocation;
        this.layoutCustodyAssigned = layoutCustodyAssigned;
        this.layoutCustodyOwner = layoutCustodyOwner;
        this.layoutDepartment = layoutDepartment;
        this.layoutGroup = layoutGroup;
        this.layoutHomeLocation = layoutHomeLocation;
        this.layoutSerial = layoutSerial;
        this.layoutStatus = layoutStatus;
        this.layoutTypeCategory = layoutTypeCategory;
        this.listEmpty = listEmpty;
        this.recyclerView = recyclerView;
        this.textView16 = textView16;
        this.textView20 = textView20;
        this.textView3 = textView3;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.tvDepartment = tvDepartment;
        this.tvGroup = tvGroup;
        this.tvName = tvName;
        this.tvSerial = tvSerial;
    }

    /**
     * Returns the ConstraintLayout that was passed to bind, the object a fragment returns as its
     * content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for callers with no parent container.
     */
    @NonNull
    public static FragmentItemNewEditGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToParent false means no layout params from a parent are
        // applied during inflation and the root is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView on it; a null parent with true fails with a NullPointerException before bind
     * runs.
     */
    @NonNull
    public static FragmentItemNewEditGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked for attaching.
        // With a non-null parent it still uses that parent to create layout params, and passing
        // false makes inflate return the layout's own root instead of the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.fragment_item_new_edit_general, parent, false);
        // Attaching is done here by hand after inflation so that root remains the layout's own top
        // view whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw if the inflated layout lacks any expected id; when attachToParent
        // was true, root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Works on any view tree, not just one from inflate, such as a view the system has already
     * inflated for a fragment. It searches below rootView by id, checks each result in the order
     * the fields are declared, and throws for the first id it cannot find.
     */
    @NonNull
    public static FragmentItemNewEditGeneralBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call to the
        // error path, with id still holding the id that failed. If every lookup succeeds, the
        // return inside the block means the code after it never runs.
        missingId: {
            // Setting id before each lookup is what makes the error message name the right view; a
            // lookup added without first updating id would report the previous id when it fails.
            id = R.id.bt_add_main_photo;
            // findChildViewById returns the match cast to the variable's type; a view of the wrong
            // class at this id fails with a ClassCastException rather than the missing-id path.
            Button btAddMainPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btAddMainPhoto == null) {
                break missingId;
            }

            id = R.id.bt_add_photo;
            Button btAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btAddPhoto == null) {
                break missingId;
            }

            id = R.id.bt_scan_code;
            ImageButton btScanCode = ViewBindings.findChildViewById(rootView, id);
            if (btScanCode == null) {
                break missingId;
            }

            id = R.id.bt_scan_serial;
            ImageButton btScanSerial = ViewBindings.findChildViewById(rootView, id);
            if (btScanSerial == null) {
                break missingId;
            }

            // The four EditText lookups (etCode, etName, etNotes, etSerial) are spread among the
            // TextView lookups in declaration order, so a missing etName is reported only after
            // every earlier id, etCode through etHomeLocation, has been found.
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_condition;
            TextView etCondition = ViewBindings.findChildViewById(rootView, id);
            if (etCondition == null) {
                break missingId;
            }

            id = R.id.et_cost_center;
            TextView etCostCenter = ViewBindings.findChildViewById(rootView, id);
            if (etCostCenter == null) {
                break missingId;
            }

            id = R.id.et_current_location;
            TextView etCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentLocation == null) {
                break missingId;
            }

            id = R.id.et_custody_assigned;
            TextView etCustodyAssigned = ViewBindings.findChildViewById(rootView, id);
            if (etCustodyAssigned == null) {
                break missingId;
            }

            id = R.id.et_custody_owner;
            TextView etCustodyOwner = ViewBindings.findChildViewById(rootView, id);
            if (etCustodyOwner == null) {
                break missingId;
            }

            id = R.id.et_department;
            TextView etDepartment = ViewBindings.findChildViewById(rootView, id);
            if (etDepartment == null) {
                break missingId;
            }

            id = R.id.et_group;
            TextView etGroup = ViewBindings.findChildViewById(rootView, id);
            if (etGroup == null) {
                break missingId;
            }

            id = R.id.et_home_location;
            TextView etHomeLocation = ViewBindings.findChildViewById(rootView, id);
            if (etHomeLocation == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_notes;
            EditText etNotes = ViewBindings.findChildViewById(rootView, id);
            if (etNotes == null) {
                break missingId;
            }

            id = R.id.et_serial;
            EditText etSerial = ViewBindings.findChildViewById(rootView, id);
            if (etSerial == null) {
                break missingId;
            }

            id = R.id.et_status;
            TextView etStatus = ViewBindings.findChildViewById(rootView, id);
            if (etStatus == null) {
                break missingId;
            }

            id = R.id.et_type_category;
            TextView etTypeCategory = ViewBindings.findChildViewById(rootView, id);
            if (etTypeCategory == null) {
                break missingId;
            }

            id = R.id.ib_new_code;
            ImageButton ibNewCode = ViewBindings.findChildViewById(rootView, id);
            if (ibNewCode == null) {
                break missingId;
            }

            id = R.id.iv_image_item;
            ImageView ivImageItem = ViewBindings.findChildViewById(rootView, id);
            if (ivImageItem == null) {
                break missingId;
            }

            id = R.id.lay_notes;
            LinearLayout layNotes = ViewBindings.findChildViewById(rootView, id);
            if (layNotes == null) {
                break missingId;
            }

            // From here the ids switch from underscore names to camelCase names such as
            // layoutCondition, recyclerView and textView16; each R.id reference must match the
            // layout's id spelling exactly or the code will not compile.
            id = R.id.layoutCondition;
            LinearLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
            if (layoutCondition == null) {
                break missingId;
            }

            id = R.id.layoutCostCenter;
            LinearLayout layoutCostCenter = ViewBindings.findChildViewById(rootView, id);
            if (layoutCostCenter == null) {
                break missingId;
            }

            id = R.id.layoutCurrentLocation;
            LinearLayout layoutCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentLocation == null) {
                break missingId;
            }

            id = R.id.layoutCustodyAssigned;
            LinearLayout layoutCustodyAssigned = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustodyAssigned == null) {
                break missingId;
            }

            id = R.id.layoutCustodyOwner;
            LinearLayout layoutCustodyOwner = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustodyOwner == null) {
                break missingId;
            }

            id = R.id.layoutDepartment;
            LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
            if (layoutDepartment == null) {
                break missingId;
            }

            id = R.id.layoutGroup;
            LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroup == null) {
                break missingId;
            }

            id = R.id.layoutHomeLocation;
            LinearLayout layoutHomeLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeLocation == null) {
                break missingId;
            }

            id = R.id.layoutSerial;
            LinearLayout layoutSerial = ViewBindings.findChildViewById(rootView, id);
            if (layoutSerial == null) {
                break missingId;
            }

            id = R.id.layoutStatus;
            LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layoutTypeCategory;
            LinearLayout layoutTypeCategory = ViewBindings.findChildViewById(rootView, id);
            if (layoutTypeCategory == null) {
                break missingId;
            }

            id = R.id.list_empty;
            TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
            if (listEmpty == null) {
                break missingId;
            }

            // The RecyclerViewEmptySupport lookup uses the same generic helper, so a plain
            // RecyclerView at this id would trip the cast described above.
            id = R.id.recyclerView;
            RecyclerViewEmptySupport recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView textView35 = ViewBindings.findChildViewById(rootView, id);
            if (textView35 == null) {
                break missingId;
            }

            id = R.id.textView36;
            TextView textView36 = ViewBindings.findChildViewById(rootView, id);
            if (textView36 == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView textView37 = ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            id = R.id.textView38;
            TextView textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.textView39;
            TextView textView39 = ViewBindings.findChildViewById(rootView, id);
            if (textView39 == null) {
                break missingId;
            }

            id = R.id.textView40;
            TextView textView40 = ViewBindings.findChildViewById(rootView, id);
            if (textView40 == null) {
                break missingId;
            }

            id = R.id.textView41;
            TextView textView41 = ViewBindings.findChildViewById(rootView, id);
            if (textView41 == null) {
                break missingId;
            }

            id = R.id.tv_department;
            TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartment == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all lookups succeeded.
            id = R.id.tv_serial;
            TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
            if (tvSerial == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all child lookups succeed, so a root
            // of another type still gets its children checked first and then fails here with a
            // ClassCastException. The arguments must follow the constructor's parameter order.
            return new FragmentItemNewEditGeneralBinding((ConstraintLayout) rootView, btAddMainPhoto, btAddPhoto,
                    btScanCode, btScanSerial, etCode, etCondition, etCostCenter, etCurrentLocation,
                    etCustodyAssigned, etCustodyOwner, etDepartment, etGroup, etHomeLocation, etName, etNotes,
                    etSerial, etStatus, etTypeCategory, ibNewCode, ivImageItem, layNotes, layoutCondition,
                    layoutCostCenter, layoutCurrentLocation, layoutCustodyAssigned, layoutCustodyOwner,
                    layoutDepartment, layoutGroup, layoutHomeLocation, layoutSerial, layoutStatus,
                    layoutTypeCategory, listEmpty, recyclerView, textView16, textView20, textView3, textView35,
                    textView36, textView37, textView38, textView39, textView40, textView41, tvDepartment, tvGroup,
                    tvName, tvSerial);
        }
        // Reached only through a break, so id holds the first failing lookup. getResourceName
        // turns the integer id into its full resource name in the package:type/entry form, which
        // is easier to find in the layout than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown from bind itself, before any binding exists, so a caller never
        // receives a partly filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
