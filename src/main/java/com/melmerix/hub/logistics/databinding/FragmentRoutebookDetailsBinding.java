/*
 * Inflates the fragment_routebook_details layout or binds an existing tree, exposing its root
 * ConstraintLayout, two image buttons, a nested ConstraintLayout and four text views as final
 * fields. inflate delegates to bind, which looks up each of the seven children by ID and builds
 * the instance only when all are present. Otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentRoutebookDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btSearchCustody;

  @NonNull
  public final ImageButton btSearchRoute;

  /**
   * A nested container separate from the root; because the field is typed ConstraintLayout, a view
   * of another class under this ID makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView632;

  @NonNull
  public final TextView tvCustody;

  @NonNull
  public final TextView tvRoute;

  private FragmentRoutebookDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btSearchCustody, @NonNull ImageButton btSearchRoute,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView textView63,
      @NonNull TextView textView632, @NonNull TextView tvCustody, @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.btSearchCustody = btSearchCustody;
    this.btSearchRoute = btSearchRoute;
    this.constraintLayout4 = constraintLayout4;
    this.textView63 = textView63;
    this.textView632 = textView632;
    this.tvCustody = tvCustody;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutebookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and gets no
    // LayoutParams derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutebookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_routebook_details, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, instead of through the inflater keeps root pointing at
      // the layout's own top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutebookDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The lookup order is fixed, so if bt_search_custody and tv_route are both missing, only
    // bt_search_custody is reported.
    missingId: {
      id = R.id.bt_search_custody;
      ImageButton btSearchCustody = ViewBindings.findChildViewById(rootView, id);
      if (btSearchCustody == null) {
        break missingId;
      }

      id = R.id.bt_search_route;
      ImageButton btSearchRoute = ViewBindings.findChildViewById(rootView, id);
      if (btSearchRoute == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView632;
      TextView textView632 = ViewBindings.findChildViewById(rootView, id);
      if (textView632 == null) {
        break missingId;
      }

      id = R.id.tv_custody;
      TextView tvCustody = ViewBindings.findChildViewById(rootView, id);
      if (tvCustody == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported even
      // when the root type is also wrong.
      return new FragmentRoutebookDetailsBinding((ConstraintLayout) rootView, btSearchCustody,
          btSearchRoute, constraintLayout4, textView63, textView632, tvCustody, tvRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
