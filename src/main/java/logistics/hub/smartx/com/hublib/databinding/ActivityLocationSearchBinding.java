/*
 * Binds a search screen layout: a title, a search field with an action button, a list, a
 * last-selected label, clear and continue buttons inside a linear container, and two separator
 * views, all under a RelativeLayout root. inflate builds the view tree and passes it to bind,
 * which resolves the ten children one by one and builds the binding only when all are present. The
 * first missing child aborts the lookup, and bind throws with that child's resource name, so
 * callers never see a partly filled binding.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

/**
 * Instances are immutable: every reference is fixed in the constructor and no field is reassigned
 * afterwards.
 */
public final class ActivityLocationSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibSearchAction;

  @NonNull
  public final LinearLayout llButton;

  /**
   * rv is typed as RecyclerView, so the element with id rv must be a RecyclerView or subclass; a
   * different view type with that id throws ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLastSelected;

  /**
   * viewSeparator and viewSeparator1 are plain View fields, so any view type with those ids
   * satisfies bind.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparator1;

  private ActivityLocationSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btClear,
      @NonNull Button btContinue, @NonNull EditText etSearch,
      @NonNull ImageButton ibSearchAction, @NonNull LinearLayout llButton,
      @NonNull RecyclerView rv, @NonNull TextView tvDialogTitle, @NonNull TextView tvLastSelected,
      @NonNull View viewSeparator, @NonNull View viewSeparator1) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btContinue = btContinue;
    this.etSearch = etSearch;
    this.ibSearchAction = ibSearchAction;
    this.llButton = llButton;
    this.rv = rv;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLastSelected = tvLastSelected;
    this.viewSeparator = viewSeparator;
    this.viewSeparator1 = viewSeparator1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // layout parameters from a parent and the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from it without
    // adding the view; the explicit addView below does the attaching, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_clear;
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_search_action;
      ImageButton ibSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (ibSearchAction == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_selected;
      TextView tvLastSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSelected == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator1;
      View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even though all ten children were found.
      return new ActivityLocationSearchBinding((RelativeLayout) rootView, btClear, btContinue,
          etSearch, ibSearchAction, llButton, rv, tvDialogTitle, tvLastSelected, viewSeparator,
          viewSeparator1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
