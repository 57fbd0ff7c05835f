/*
 * Gives typed access to the views of the activity_settings2 layout, so callers read fields instead
 * of repeating findViewById lookups. Control runs from either inflate overload into bind. The
 * layout is inflated without attaching, optionally added to the parent by hand, and then bind
 * resolves each required id beneath the root in a fixed order. The first id that finds nothing
 * stops the sequence through a labeled break, and the method throws with that id's resource name.
 * When every lookup succeeds, the private constructor stores each reference in a final field. The
 * root must be a ConstraintLayout, and the relativeLayout15 field is that same root object.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmerix.hub.logistics.R;
import com.suke.widget.SwitchButton;

/**
 * Instances are immutable holders: every field is final and is assigned once in the private
 * constructor. The only ways to obtain one are bind and the two inflate overloads, which both end
 * in bind.
 */
public final class ActivitySettings2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view bind received, cast to
   * ConstraintLayout. If the layout's top element is another class, bind fails at that cast with a
   * ClassCastException, provided the lookups before it succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCustomServerApply;

  @NonNull
  public final Button btCustomServerApplySmartTag;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider9;

  /**
   * Editable field whose content is text; this class does no numeric parsing or range checking of
   * what the user enters.
   */
  @NonNull
  public final TextInputEditText edRfidReaderTransmitPower;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout layoutCustomServer;

  @NonNull
  public final LinearLayout layoutCustomServerSmartTag;

  @NonNull
  public final RadioGroup radioGroupAuditLocations;

  @NonNull
  public final RadioButton radioGroupAuditLocationsTypeCurrent;

  @NonNull
  public final RadioButton radioGroupAuditLocationsTypeHome;

  @NonNull
  public final RadioGroup radioGroupBarcodeType;

  @NonNull
  public final RadioButton radioGroupBarcodeTypeCamera;

  @NonNull
  public final RadioButton radioGroupBarcodeTypeDatawedge;

  @NonNull
  public final RadioButton radioGroupBarcodeTypeScanner;

  /**
   * Several fields whose names begin with radio hold SwitchButton instances from the
   * com.suke.widget library, not RadioButton. Callers must use the declared SwitchButton type when
   * reading these fields or attaching listeners to them.
   */
  @NonNull
  public final SwitchButton radioItemGenerateCode;

  @NonNull
  public final SwitchButton radioItemSendScanWeb;

  @NonNull
  public final SwitchButton radioItemWorkOffline;

  @NonNull
  public final RadioGroup radioLanguageGroup;

  @NonNull
  public final SwitchButton radioServerProtocolType;

  @NonNull
  public final SwitchButton radioServerSmartTagType;

  @NonNull
  public final SwitchButton radioServerType;

  @NonNull
  public final RadioButton rbLanguageEnglish;

  @NonNull
  public final RadioButton rbLanguagePortuguese;

  @NonNull
  public final RadioButton rbLanguageSpanish;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup. Setting properties through either field affects the one view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout15;

  @NonNull
  public final SwitchButton sbCreateBarcodeTag;

  @NonNull
  public final SwitchButton sbCreateEpcTag;

  @NonNull
  public final SwitchButton sbItemShowSummary;

  @NonNull
  public final SeekBar sbReaderBeepVolume;

  @NonNull
  public final SeekBar seekBarAutoCreateBarcodeEpc;

  /**
   * Declared as AppCompatSpinner, while spDefaultRfidReader below is a plain Spinner.
   * AppCompatSpinner extends Spinner, so both take the same adapter calls. This lookup, however,
   * needs the layout element to be an AppCompatSpinner or a subclass of it.
   */
  @NonNull
  public final AppCompatSpinner spAudiojackLocation;

  @NonNull
  public final Spinner spDefaultRfidReader;

  /**
   * The numbered TextView fields are bound only by id and are declared in alphabetical order of
   * their names. Nothing in this class sets their text or their listeners.
   */
  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView textViewHttps;

  /**
   * The id behind this field keeps the spelling tl_trasmit_power. The layout id and the R.id
   * reference in bind must both match it exactly, or bind throws for the missing view.
   */
  @NonNull
  public final TextInputLayout tlTrasmitPower;

  /**
   * Uses the androidx.appcompat Toolbar, not android.widget.Toolbar. Because the lookup in bind
   * assigns the found view to this type, a layout element of the framework class fails there with
   * a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuditLocations;

  @NonNull
  public final TextView tvReaderBeepVolume;

  @NonNull
  public final TextView tvRfidReaderTransmitPower;

  @NonNull
  public final TextView tvRfidReaderTransmitPowerMessage;

  @NonNull
  public final TextView tvSeekBarAutoCreateBarcodeEpc;

  /**
   * Despite the tv prefix this is a TextInputEditText, an editable field. Text read from it is
   * whatever the user typed; this class applies no validation.
   */
  @NonNull
  public final TextInputEditText tvServerCustomServerAddress;

  @NonNull
  public final TextInputEditText tvServerCustomServerAddressSmartTag;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Only bind calls this, and only after every argument has been found, so the NonNull annotations
   * hold for instances built through the public methods. The constructor itself performs no checks
   * and stores each reference as given.
   */
  private ActivitySettings2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCustomServerApply, @NonNull Button btCustomServerApplySmartTag,
      @NonNull View divider10, @NonNull View divider15, @NonNull View divider3,
      @NonNull View divider5, @NonNull View divider9,
      @NonNull TextInputEditText edRfidReaderTransmitPower, @NonNull ImageView imageView12,
      @NonNull LinearLayout layoutCustomServer, @NonNull LinearLayout layoutCustomServerSmartTag,
      @NonNull RadioGroup radioGroupAuditLocations,
      @NonNull RadioButton radioGroupAuditLocationsTypeCurrent,
      @NonNull RadioButton radioGroupAuditLocationsTypeHome, @NonNull RadioGroup radioGroupBarcodeType,
      @NonNull RadioButton radioGroupBarcodeTypeCamera,
      @NonNull RadioButton radioGroupBarcodeTypeDatawedge,
      @NonNull RadioButton radioGroupBarcodeTypeScanner,
      @NonNull SwitchButton radioItemGenerateCode, @NonNull SwitchButton radioItemSendScanWeb,
      @NonNull SwitchButton radioItemWorkOffline, @NonNull RadioGroup radioLanguageGroup,
      @NonNull SwitchButton radioServerProtocolType, @NonNull SwitchButton radioServerSmartTagType,
      @NonNull SwitchButton radioServerType, @NonNull RadioButton rbLanguageEnglish,
      @NonNull RadioButton rbLanguagePortuguese, @NonNull RadioButton rbLanguageSpanish,
      @NonNull ConstraintLayout relativeLayout15, @NonNull SwitchButton sbCreateBarcodeTag,
      @NonNull SwitchButton sbCreateEpcTag, @NonNull SwitchButton sbItemShowSummary,
      @NonNull SeekBar sbReaderBeepVolume, @NonNull SeekBar seekBarAutoCreateBarcodeEpc,
      @NonNull AppCompatSpinner spAudiojackLocation, @NonNull Spinner spDefaultRfidReader,
      @NonNull TextView textView102, @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView84, @NonNull TextView textView85,
      @NonNull TextView textView86, @NonNull TextView textView87, @NonNull TextView textView88,
      @NonNull TextView textView89, @NonNull TextView textView90, @NonNull TextView textView91,
      @NonNull TextView textView92, @NonNull TextView textView94, @NonNull TextView textView95,
      @NonNull TextView textView96, @NonNull TextView textView97, @NonNull TextView textView98,
      @NonNull TextView textView99, @NonNull TextView textViewHttps,
      @NonNull TextInputLayout tlTrasmitPower, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuditLocations, @NonNull TextView tvReaderBeepVolume,
      @NonNull TextView tvRfidReaderTransmitPower, @NonNull TextView tvRfidReaderTransmitPowerMessage,
      @NonNull TextView tvSeekBarAutoCreateBarcodeEpc,
      @NonNull TextInputEditText tvServerCustomServerAddress,
      @NonNull TextInputEditText tvServerCustomServerAddressSmartTag, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    // Assignment follows the parameter list in order. Java requires each final field to be
    // assigned exactly once here, so a field added to the class needs both a parameter and an
    // assignment.
    this.rootView = rootView;
    this.btCustomServerApply = btCustomServerApply;
    this.btCustomServerApplySmartTag = btCustomServerApplySmartTag;
    this.divider10 = divider10;
    this.divider15 = divider15;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.divider9 = divider9;
    this.edRfidReaderTransmitPower = edRfidReaderTransmitPower;
    this.imageView12 = imageView12;
    this.layoutCustomServer = layoutCustomServer;
    this.layoutCustomServerSmartTag = layoutCustomServerSmartTag;
    this.radioGroupAuditLocations = radioGroupAuditLocations;
    this.radioGroupAuditLocationsTypeCurrent = radioGroupAuditLocationsTypeCurrent;
    this.radioGroupAuditLocationsTypeHome = radioGroupAuditLocationsTypeHome;
    this.radioGroupBarcodeType = radioGroupBarcodeType;
    this.radioGroupBarcodeTypeCamera = radioGroupBarcodeTypeCamera;
    this.radioGroupBarcodeTypeDatawedge = radioGroupBarcodeTypeDatawedge;
    this.radioGroupBarcodeTypeScanner = radioGroupBarcodeTypeScanner;
    this.radioItemGenerateCode = radioItemGenerateCode;
    this.radioItemSendScanWeb = radioItemSendScanWeb;
    this.radioItemWorkOffline = radioItemWorkOffline;
    this.radioLanguageGroup = radioLanguageGroup;
    this.radioServerProtocolType = radioServerProtocolType;
    this.radioServerSmartTagType = radioServerSmartTagType;
    this.radioServerType = radioServerType;
    this.rbLanguageEnglish = rbLanguageEnglish;
    this.rbLanguagePortuguese = rbLanguagePortuguese;
    this.rbLanguageSpanish = rbLanguageSpanish;
    this.relativeLayout15 = relativeLayout15;
    this.sbCreateBarcodeTag = sbCreateBarcodeTag;
    this.sbCreateEpcTag = sbCreateEpcTag;
    this.sbItemShowSummary = sbItemShowSummary;
    this.sbReaderBeepVolume = sbReaderBeepVolume;
    this.seekBarAutoCreateBarcodeEpc = seekBarAutoCreateBarcodeEpc;
    this.spAudiojackLocation = spAudiojackLocation;
    this.spDefaultRfidReader = spDefaultRfidReader;
    this.textView102 = textView102;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.textViewHttps = textViewHttps;
    this.tlTrasmitPower = tlTrasmitPower;
    this.toolbar = toolbar;
    this.tvAuditLocations = tvAuditLocations;
    this.tvReaderBeepVolume = tvReaderBeepVolume;
    this.tvRfidReaderTransmitPower = tvRfidReaderTransmitPower;
    this.tvRfidReaderTransmitPowerMessage = tvRfidReaderTransmitPowerMessage;
    this.tvSeekBarAutoCreateBarcodeEpc = tvSeekBarAutoCreateBarcodeEpc;
    this.tvServerCustomServerAddress = tvServerCustomServerAddress;
    this.tvServerCustomServerAddressSmartTag = tvServerCustomServerAddressSmartTag;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Implements ViewBinding by returning the view bind received. When reached through inflate, this
   * is the top of the newly inflated hierarchy. It has a parent only if attachToParent was true or
   * the caller added it elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers that have no parent: it passes a null parent and false. The returned root
   * is therefore unattached, and LayoutInflater does not apply the layout params declared on the
   * layout's root element when no parent is given.
   */
  @NonNull
  public static ActivitySettings2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_settings2 and binds it. The parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivitySettings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. When LayoutInflater
    // attaches, it returns the parent instead of the inflated view, and bind needs the inflated
    // root. Passing the parent still lets the inflater build layout params of the parent's type
    // for that root.
    View root = inflater.inflate(R.layout.activity_settings2, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent,
    // parent.addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached root and on one just added to a parent, because its
    // lookups start from the view it is given, not from the parent.
    return bind(root);
  }

  /**
   * Resolves every required id beneath rootView and returns a fully populated binding, or throws;
   * it never returns null or a partial binding. Lookups run in the order written, so when several
   * views are absent, the message names the first one in that order.
   */
  @NonNull
  public static ActivitySettings2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read which id
    // was last attempted. Each lookup overwrites it before searching.
    int id;
    // A labeled block rather than a loop. Each failed lookup breaks out of it, which skips the
    // constructor call and falls through to the exception at the end. Reaching the return inside
    // the block means every lookup succeeded.
    missingId: {
      id = R.id.bt_custom_server_apply;
      // findChildViewById returns whatever View subtype the variable declares. If the id exists
      // but names a view of another class, the assignment throws a ClassCastException instead of
      // taking the missing-id path.
      Button btCustomServerApply = ViewBindings.findChildViewById(rootView, id);
      if (btCustomServerApply == null) {
        break missingId;
      }

      id = R.id.bt_custom_server_apply_smart_tag;
      Button btCustomServerApplySmartTag = ViewBindings.findChildViewById(rootView, id);
      if (btCustomServerApplySmartTag == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      // TextInputEditText and TextInputLayout come from the Material components library. This edit
      // text and the TextInputLayout looked up later are bound as separate fields, and this class
      // does not connect them.
      id = R.id.ed_rfid_reader_transmit_power;
      TextInputEditText edRfidReaderTransmitPower = ViewBindings.findChildViewById(rootView, id);
      if (edRfidReaderTransmitPower == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      // The two LinearLayout containers are bound as plain references. Showing or hiding them, and
      // reading the address fields bound further down, is left to callers.
      id = R.id.layout_custom_server;
      LinearLayout layoutCustomServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomServer == null) {
        break missingId;
      }

      id = R.id.layout_custom_server_smart_tag;
      LinearLayout layoutCustomServerSmartTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomServerSmartTag == null) {
        break missingId;
      }

      id = R.id.radio_group_audit_locations;
      RadioGroup radioGroupAuditLocations = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAuditLocations == null) {
        break missingId;
      }

      // Radio buttons are bound individually as well as through their RadioGroup. Callers can then
      // check or read one option directly instead of comparing the group's checked id.
      id = R.id.radio_group_audit_locations_type_current;
      RadioButton radioGroupAuditLocationsTypeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAuditLocationsTypeCurrent == null) {
        break missingId;
      }

      id = R.id.radio_group_audit_locations_type_home;
      RadioButton radioGroupAuditLocationsTypeHome = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAuditLocationsTypeHome == null) {
        break missingId;
      }

      id = R.id.radio_group_barcode_type;
      RadioGroup radioGroupBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBarcodeType == null) {
        break missingId;
      }

      id = R.id.radio_group_barcode_type_camera;
      RadioButton radioGroupBarcodeTypeCamera = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBarcodeTypeCamera == null) {
        break missingId;
      }

      id = R.id.radio_group_barcode_type_datawedge;
      RadioButton radioGroupBarcodeTypeDatawedge = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBarcodeTypeDatawedge == null) {
        break missingId;
      }

      id = R.id.radio_group_barcode_type_scanner;
      RadioButton radioGroupBarcodeTypeScanner = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBarcodeTypeScanner == null) {
        break missingId;
      }

      // Ids prefixed radio_item and radio_server resolve to SwitchButton. The layout must
      // therefore declare com.suke.widget.SwitchButton, or a subclass, for these assignments to
      // succeed.
      id = R.id.radio_item_generate_code;
      SwitchButton radioItemGenerateCode = ViewBindings.findChildViewById(rootView, id);
      if (radioItemGenerateCode == null) {
        break missingId;
      }

      id = R.id.radio_item_send_scan_web;
      SwitchButton radioItemSendScanWeb = ViewBindings.findChildViewById(rootView, id);
      if (radioItemSendScanWeb == null) {
        break missingId;
      }

      id = R.id.radio_item_work_offline;
      SwitchButton radioItemWorkOffline = ViewBindings.findChildViewById(rootView, id);
      if (radioItemWorkOffline == null) {
        break missingId;
      }

      id = R.id.radio_language_group;
      RadioGroup radioLanguageGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguageGroup == null) {
        break missingId;
      }

      id = R.id.radio_server_protocol_type;
      SwitchButton radioServerProtocolType = ViewBindings.findChildViewById(rootView, id);
      if (radioServerProtocolType == null) {
        break missingId;
      }

      id = R.id.radio_server_smart_tag_type;
      SwitchButton radioServerSmartTagType = ViewBindings.findChildViewById(rootView, id);
      if (radioServerSmartTagType == null) {
        break missingId;
      }

      id = R.id.radio_server_type;
      SwitchButton radioServerType = ViewBindings.findChildViewById(rootView, id);
      if (radioServerType == null) {
        break missingId;
      }

      id = R.id.rb_language_english;
      RadioButton rbLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.rb_language_portuguese;
      RadioButton rbLanguagePortuguese = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguagePortuguese == null) {
        break missingId;
      }

      id = R.id.rb_language_spanish;
      RadioButton rbLanguageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageSpanish == null) {
        break missingId;
      }

      // relativeLayout15 is the root view of the layout itself
      ConstraintLayout relativeLayout15 = (ConstraintLayout) rootView;

      // Lookups resume after the root is taken; the root needs no null check because it is bind's
      // own parameter. For example, if both sb_create_barcode_tag and view6 were absent, this
      // check fails first and the exception names sb_create_barcode_tag.
      id = R.id.sb_create_barcode_tag;
      SwitchButton sbCreateBarcodeTag = ViewBindings.findChildViewById(rootView, id);
      if (sbCreateBarcodeTag == null) {
        break missingId;
      }

      id = R.id.sb_create_epc_tag;
      SwitchButton sbCreateEpcTag = ViewBindings.findChildViewById(rootView, id);
      if (sbCreateEpcTag == null) {
        break missingId;
      }

      id = R.id.sb_item_show_summary;
      SwitchButton sbItemShowSummary = ViewBindings.findChildViewById(rootView, id);
      if (sbItemShowSummary == null) {
        break missingId;
      }

      // sb_reader_beep_volume resolves to a SeekBar, unlike the sb-prefixed ids just above, which
      // are SwitchButtons. The prefix does not indicate the type; the declared variable type
      // decides what the layout element must be.
      id = R.id.sb_reader_beep_volume;
      SeekBar sbReaderBeepVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbReaderBeepVolume == null) {
        break missingId;
      }

      // This id is written in camelCase, while most ids here use underscores. The R.id name must
      // match the layout exactly, and the same holds for tvSeekBarAutoCreateBarcodeEpc further
      // down.
      id = R.id.seekBarAutoCreateBarcodeEpc;
      SeekBar seekBarAutoCreateBarcodeEpc = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoCreateBarcodeEpc == null) {
        break missingId;
      }

      id = R.id.sp_audiojack_location;
      AppCompatSpinner spAudiojackLocation = ViewBindings.findChildViewById(rootView, id);
      if (spAudiojackLocation == null) {
        break missingId;
      }

      // Declared as a plain Spinner, so any Spinner subclass in the layout, AppCompatSpinner
      // included, passes this assignment.
      id = R.id.sp_default_rfid_reader;
      Spinner spDefaultRfidReader = ViewBindings.findChildViewById(rootView, id);
      if (spDefaultRfidReader == null) {
        break missingId;
      }

      // TextView lookups accept any TextView subclass. A layout element such as a Button under one
      // of these ids would still bind here.
      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.textViewHttps;
      TextView textViewHttps = ViewBindings.findChildViewById(rootView, id);
      if (textViewHttps == null) {
        break missingId;
      }

      id = R.id.tl_trasmit_power;
      TextInputLayout tlTrasmitPower = ViewBindings.findChildViewById(rootView, id);
      if (tlTrasmitPower == null) {
        break missingId;
      }

      // The toolbar is only looked up and stored here. This class does not install it as an action
      // bar or attach it to an activity.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_audit_locations;
      TextView tvAuditLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditLocations == null) {
        break missingId;
      }

      id = R.id.tv_reader_beep_volume;
      TextView tvReaderBeepVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderBeepVolume == null) {
        break missingId;
      }

      id = R.id.tv_rfid_reader_transmit_power;
      TextView tvRfidReaderTransmitPower = ViewBindings.findChildViewById(rootView, id);
      if (tvRfidReaderTransmitPower == null) {
        break missingId;
      }

      id = R.id.tv_rfid_reader_transmit_power_message;
      TextView tvRfidReaderTransmitPowerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRfidReaderTransmitPowerMessage == null) {
        break missingId;
      }

      id = R.id.tvSeekBarAutoCreateBarcodeEpc;
      TextView tvSeekBarAutoCreateBarcodeEpc = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarAutoCreateBarcodeEpc == null) {
        break missingId;
      }

      // Both custom server address fields are TextInputEditText. The one with the smart_tag suffix
      // is a distinct view with its own id, so text entered in one never appears in the other
      // through this binding.
      id = R.id.tv_server_custom_server_address;
      TextInputEditText tvServerCustomServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCustomServerAddress == null) {
        break missingId;
      }

      id = R.id.tv_server_custom_server_address_smart_tag;
      TextInputEditText tvServerCustomServerAddressSmartTag = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCustomServerAddressSmartTag == null) {
        break missingId;
      }

      // view3 through view6 are bound as plain View, so any element type in the layout satisfies
      // them; only their absence makes bind fail.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, control reaches the return below and never arrives
      // at the code after the block.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Passes the root twice, once cast as rootView and once as relativeLayout15, so both fields
      // hold the same object. The argument order must match the constructor's parameter list
      // exactly: many parameters share a type, so a swap would still compile but would store the
      // wrong view in a field.
      return new ActivitySettings2Binding((ConstraintLayout) rootView, btCustomServerApply,
          btCustomServerApplySmartTag, divider10, divider15, divider3, divider5, divider9,
          edRfidReaderTransmitPower, imageView12, layoutCustomServer, layoutCustomServerSmartTag,
          radioGroupAuditLocations, radioGroupAuditLocationsTypeCurrent,
          radioGroupAuditLocationsTypeHome, radioGroupBarcodeType, radioGroupBarcodeTypeCamera,
          radioGroupBarcodeTypeDatawedge, radioGroupBarcodeTypeScanner, radioItemGenerateCode,
          radioItemSendScanWeb, radioItemWorkOffline, radioLanguageGroup, radioServerProtocolType,
          radioServerSmartTagType, radioServerType, rbLanguageEnglish, rbLanguagePortuguese,
          rbLanguageSpanish, relativeLayout15, sbCreateBarcodeTag, sbCreateEpcTag, sbItemShowSummary,
          sbReaderBeepVolume, seekBarAutoCreateBarcodeEpc, spAudiojackLocation,
          spDefaultRfidReader, textView102, textView12, textView14, textView15, textView84,
          textView85, textView86, textView87, textView88, textView89, textView90, textView91,
          textView92, textView94, textView95, textView96, textView97, textView98, textView99,
          textViewHttps, tlTrasmitPower, toolbar, tvAuditLocations, tvReaderBeepVolume,
          tvRfidReaderTransmitPower, tvRfidReaderTransmitPowerMessage, tvSeekBarAutoCreateBarcodeEpc,
          tvServerCustomServerAddress, tvServerCustomServerAddressSmartTag, view3, view4, view5,
          view6);
    }
    // Reached only through a break, with id still holding the constant of the lookup that found
    // nothing. getResourceName returns the qualified form package:type/entry. For example, a
    // failed toolbar lookup produces a name ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException with that name appended, as in "Missing required view with ID:
    // ...:id/toolbar". Every caller of bind or inflate therefore receives either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
