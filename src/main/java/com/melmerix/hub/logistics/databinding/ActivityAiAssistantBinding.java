/*
 * Ties each child view that the activity_ai_assistant layout must contain to a typed, final field,
 * so callers reach buttons, the text input, the list and the progress bars without their own
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves all
 * thirteen required children by id and calls the private constructor only after every lookup
 * succeeds. The first missing child ends the lookups with an exception, so any instance holds a
 * full set of non-null views under one root.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityAiAssistantBinding implements ViewBinding {
  /**
   * The root that bind received, kept as the layout's top-level ConstraintLayout; every other
   * field is a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAssets;

  @NonNull
  public final ImageButton buttonMic;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final Button buttonSensors;

  @NonNull
  public final Button buttonSystem;

  @NonNull
  public final EditText editTextQuestion;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final LinearLayout layoutTopics;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressRecording;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * non-null: bind reaches this call only after all lookups have succeeded.
   */
  private ActivityAiAssistantBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAssets,
      @NonNull ImageButton buttonMic, @NonNull ImageButton buttonSend, @NonNull Button buttonSensors,
      @NonNull Button buttonSystem, @NonNull EditText editTextQuestion,
      @NonNull ConstraintLayout layoutInput, @NonNull LinearLayout layoutTopics,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressRecording,
      @NonNull RecyclerView recyclerViewChat, @NonNull TextView textViewEmpty,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAssets = buttonAssets;
    this.buttonMic = buttonMic;
    this.buttonSend = buttonSend;
    this.buttonSensors = buttonSensors;
    this.buttonSystem = buttonSystem;
    this.editTextQuestion = editTextQuestion;
    this.layoutInput = layoutInput;
    this.layoutTopics = layoutTopics;
    this.progressBar = progressBar;
    this.progressRecording = progressRecording;
    this.recyclerViewChat = recyclerViewChat;
    this.textViewEmpty = textViewEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received rather than a new view, so the root and the bound fields
    // always belong to one tree.
    return rootView;
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached; the
    // caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachment is requested, because inflating with true returns the
    // parent rather than the layout's own root, and bind needs that root; parent still supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_ai_assistant, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException,
      // so callers must supply one whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id not
    // found. Lookups run in field order: with buttonAssets present and buttonMic absent, the block
    // stops at the second step and reports buttonMic even if later views are also missing.
    missingId: {
      id = R.id.buttonAssets;
      // findChildViewById has a generic return type, so a view with this id but of another class
      // fails here with ClassCastException rather than reaching the null break.
      Button buttonAssets = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssets == null) {
        break missingId;
      }

      id = R.id.buttonMic;
      ImageButton buttonMic = ViewBindings.findChildViewById(rootView, id);
      if (buttonMic == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      ImageButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttonSensors;
      Button buttonSensors = ViewBindings.findChildViewById(rootView, id);
      if (buttonSensors == null) {
        break missingId;
      }

      id = R.id.buttonSystem;
      Button buttonSystem = ViewBindings.findChildViewById(rootView, id);
      if (buttonSystem == null) {
        break missingId;
      }

      id = R.id.editTextQuestion;
      EditText editTextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuestion == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutTopics;
      LinearLayout layoutTopics = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopics == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressRecording;
      ProgressBar progressRecording = ViewBindings.findChildViewById(rootView, id);
      if (progressRecording == null) {
        break missingId;
      }

      id = R.id.recyclerViewChat;
      RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityAiAssistantBinding((ConstraintLayout) rootView, buttonAssets, buttonMic,
          buttonSend, buttonSensors, buttonSystem, editTextQuestion, layoutInput, layoutTopics,
          progressBar, progressRecording, recyclerViewChat, textViewEmpty, toolbar);
    }
    // Reached only through a break; converts the stored numeric id into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
