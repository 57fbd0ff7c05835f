/*
 * Binds the activity_settings_rfid_settings layout: two seek bars, their two value labels, a
 * spinner, two SwitchButton toggles, several text views and a toolbar, fourteen children in all
 * under a RelativeLayout root. inflate builds the tree and hands the root to bind. bind resolves
 * each id in turn inside a labeled block and, on the first absent view, throws with that view's
 * resource name. Construction goes only through bind, so every public field of a returned object
 * is non-null and fixed for its lifetime. Reading or changing widget values is left to callers.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;
import com.suke.widget.SwitchButton;

public final class ActivitySettingsRfidSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nothing here links a SeekBar to its TextView label. Keeping a label's text in step with the
   * bar's progress is done by callers.
   */
  @NonNull
  public final SeekBar sbAlienTransmitPower;

  @NonNull
  public final SeekBar sbAlienVolumeControl;

  @NonNull
  public final AppCompatSpinner spAudiojackLocation;

  /**
   * This field is typed TextView, so it has no checked state. The SwitchButton is bound separately
   * from the id ending in _switch.
   */
  @NonNull
  public final TextView swKeepReaderActive;

  @NonNull
  public final SwitchButton swKeepReaderActiveSwitch;

  /**
   * In this layout sw_skip_same_tag resolves to a TextView, while in
   * ActivitySettingsItemSettingsBinding the same id is a SwitchButton. An id's widget type is
   * fixed per layout, so code shared between the two screens must not assume one type.
   */
  @NonNull
  public final TextView swSkipSameTag;

  @NonNull
  public final SwitchButton swSkipSameTag2;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlienTransmitPower;

  @NonNull
  public final TextView tvAlienVolumeControl;

  /**
   * Argument order must match the call in bind. Many parameters share the TextView type, so a swap
   * would still compile but bind the wrong view to a field.
   */
  private ActivitySettingsRfidSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar sbAlienTransmitPower, @NonNull SeekBar sbAlienVolumeControl,
      @NonNull AppCompatSpinner spAudiojackLocation, @NonNull TextView swKeepReaderActive,
      @NonNull SwitchButton swKeepReaderActiveSwitch, @NonNull TextView swSkipSameTag,
      @NonNull SwitchButton swSkipSameTag2, @NonNull TextView textView19,
      @NonNull TextView textView21, @NonNull TextView textView4, @NonNull TextView textView74,
      @NonNull Toolbar toolbar, @NonNull TextView tvAlienTransmitPower,
      @NonNull TextView tvAlienVolumeControl) {
    this.rootView = rootView;
    this.sbAlienTransmitPower = sbAlienTransmitPower;
    this.sbAlienVolumeControl = sbAlienVolumeControl;
    this.spAudiojackLocation = spAudiojackLocation;
    this.swKeepReaderActive = swKeepReaderActive;
    this.swKeepReaderActiveSwitch = swKeepReaderActiveSwitch;
    this.swSkipSameTag = swSkipSameTag;
    this.swSkipSameTag2 = swSkipSameTag2;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView4 = textView4;
    this.textView74 = textView74;
    this.toolbar = toolbar;
    this.tvAlienTransmitPower = tvAlienTransmitPower;
    this.tvAlienVolumeControl = tvAlienVolumeControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsRfidSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsRfidSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The explicit addView that follows
    // performs the attach.
    View root = inflater.inflate(R.layout.activity_settings_rfid_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsRfidSettingsBinding bind(@NonNull View rootView) {
    int id;
    // There are fourteen lookups, each recording its id before searching, so the thrown message
    // names the first absent view in this order.
    missingId: {
      id = R.id.sb_alien_transmit_power;
      SeekBar sbAlienTransmitPower = ViewBindings.findChildViewById(rootView, id);
      if (sbAlienTransmitPower == null) {
        break missingId;
      }

      id = R.id.sb_alien_volume_control;
      SeekBar sbAlienVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (sbAlienVolumeControl == null) {
        break missingId;
      }

      id = R.id.sp_audiojack_location;
      AppCompatSpinner spAudiojackLocation = ViewBindings.findChildViewById(rootView, id);
      if (spAudiojackLocation == null) {
        break missingId;
      }

      id = R.id.sw_keep_reader_active;
      TextView swKeepReaderActive = ViewBindings.findChildViewById(rootView, id);
      if (swKeepReaderActive == null) {
        break missingId;
      }

      id = R.id.sw_keep_reader_active_switch;
      SwitchButton swKeepReaderActiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swKeepReaderActiveSwitch == null) {
        break missingId;
      }

      id = R.id.sw_skip_same_tag;
      TextView swSkipSameTag = ViewBindings.findChildViewById(rootView, id);
      if (swSkipSameTag == null) {
        break missingId;
      }

      id = R.id.sw_skip_same_tag2;
      SwitchButton swSkipSameTag2 = ViewBindings.findChildViewById(rootView, id);
      if (swSkipSameTag2 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      // This is the AndroidX appcompat Toolbar. A layout declaring the platform
      // android.widget.Toolbar would fail this assignment with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alien_transmit_power;
      TextView tvAlienTransmitPower = ViewBindings.findChildViewById(rootView, id);
      if (tvAlienTransmitPower == null) {
        break missingId;
      }

      id = R.id.tv_alien_volume_control;
      TextView tvAlienVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (tvAlienVolumeControl == null) {
        break missingId;
      }

      return new ActivitySettingsRfidSettingsBinding((RelativeLayout) rootView, sbAlienTransmitPower,
          sbAlienVolumeControl, spAudiojackLocation, swKeepReaderActive, swKeepReaderActiveSwitch,
          swSkipSameTag, swSkipSameTag2, textView19, textView21, textView4, textView74, toolbar,
          tvAlienTransmitPower, tvAlienVolumeControl);
    }
    // This is reached only by a break. The id is resolved against the root's resources to build a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
