/*
 * Binds the activity_shipping_document_transport_item layout: an ImageView and five TextViews
 * under a ConstraintLayout root, exposed as typed final fields. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an already inflated view to bind. bind resolves the
 * six children in the order they are listed and throws on the first absent one, naming its
 * resource, so a returned object always has every field set.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityShippingDocumentTransportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTransportDocument;

  /**
   * totalItemsCategories and tvTotalCategories are distinct views under different ids, and each
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextView totalItemsCategories;

  @NonNull
  public final TextView tvNfes;

  @NonNull
  public final TextView tvTotalCategories;

  @NonNull
  public final TextView tvTotalNfe;

  @NonNull
  public final TextView tvTransportDocument;

  /**
   * Five TextView parameters come in a row. Their order must match the call in bind, because a
   * swap would still compile.
   */
  private ActivityShippingDocumentTransportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTransportDocument, @NonNull TextView totalItemsCategories,
      @NonNull TextView tvNfes, @NonNull TextView tvTotalCategories, @NonNull TextView tvTotalNfe,
      @NonNull TextView tvTransportDocument) {
    this.rootView = rootView;
    this.ivTransportDocument = ivTransportDocument;
    this.totalItemsCategories = totalItemsCategories;
    this.tvNfes = tvNfes;
    this.tvTotalCategories = tvTotalCategories;
    this.tvTotalNfe = tvTotalNfe;
    this.tvTransportDocument = tvTransportDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingDocumentTransportItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is used for addView. With false,
   * parent may be null and only affects layout params.
   */
  @NonNull
  public static ActivityShippingDocumentTransportItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root, the view bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_shipping_document_transport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingDocumentTransportItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.iv_transport_document;
      ImageView ivTransportDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivTransportDocument == null) {
        break missingId;
      }

      id = R.id.total_items_categories;
      TextView totalItemsCategories = ViewBindings.findChildViewById(rootView, id);
      if (totalItemsCategories == null) {
        break missingId;
      }

      id = R.id.tv_nfes;
      TextView tvNfes = ViewBindings.findChildViewById(rootView, id);
      if (tvNfes == null) {
        break missingId;
      }

      id = R.id.tv_total_categories;
      TextView tvTotalCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCategories == null) {
        break missingId;
      }

      id = R.id.tv_total_nfe;
      TextView tvTotalNfe = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNfe == null) {
        break missingId;
      }

      id = R.id.tv_transport_document;
      TextView tvTransportDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportDocument == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout or a
      // subclass of it.
      return new ActivityShippingDocumentTransportItemBinding((ConstraintLayout) rootView,
          ivTransportDocument, totalItemsCategories, tvNfes, tvTotalCategories, tvTotalNfe,
          tvTransportDocument);
    }
    // The message joins a fixed prefix with the resource name. For example, it ends in id/tv_nfes
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
