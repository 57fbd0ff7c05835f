/*
 * Binds a chart screen whose root is a RelativeLayout and keeps typed references to eight
 * children: a toolbar, an expandable panel, two EditText date fields, an apply Button, an
 * ImageView, a TextView and a LineChart from the MPAndroidChart library. The inflate overloads
 * inflate the layout, attach it to a parent on request and pass the root to bind. bind checks each
 * ID in turn and either returns a complete binding or throws, naming the first ID that was not
 * found.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.melmerix.hub.logistics.R;

public final class ActivitySensorMonitorGraphicBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btApply;

  /**
   * A charting-library view; bind expects the layout to declare a LineChart under R.id.chart.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ExpandableRelativeLayout expandableLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tvEndDate;

  @NonNull
  public final EditText tvStartDate;

  /**
   * Private, reached only from bind, so every field is non-null once an instance exists.
   */
  private ActivitySensorMonitorGraphicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btApply, @NonNull LineChart chart,
      @NonNull ExpandableRelativeLayout expandableLayout, @NonNull ImageView imageView10,
      @NonNull TextView textView18, @NonNull Toolbar toolbar, @NonNull EditText tvEndDate,
      @NonNull EditText tvStartDate) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.chart = chart;
    this.expandableLayout = expandableLayout;
    this.imageView10 = imageView10;
    this.textView18 = textView18;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorMonitorGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorMonitorGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is handled by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_sensor_monitor_graphic, parent, false);
    // A true flag with a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorMonitorGraphicBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block to the throw below, with id holding the failing
    // ID. If chart is missing, for example, bt_apply has already been found but is dropped, and
    // the message names chart.
    missingId: {
      id = R.id.bt_apply;
      Button btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.chart;
      // A view of another class under R.id.chart fails this assignment with ClassCastException
      // instead of reaching the null check.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableRelativeLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      EditText tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      EditText tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySensorMonitorGraphicBinding((RelativeLayout) rootView, btApply, chart,
          expandableLayout, imageView10, textView18, toolbar, tvEndDate, tvStartDate);
    }
    // Runs only after a break; getResourceName converts the ID left in id into a name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
