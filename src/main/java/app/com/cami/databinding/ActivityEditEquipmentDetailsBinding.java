/*
 * Binds the activity_edit_equipment_details layout and exposes each required view as a public
 * final field. inflate builds the view tree and hands it to bind. bind looks up twenty child IDs
 * in a fixed order and wraps the toolbar and top-view includes in their own binding classes. It
 * then passes everything to the private constructor. A single missing ID ends bind with an
 * exception that names that resource, so no partly filled binding is ever returned.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable holders of view references; the views themselves remain mutable and
 * belong to the tree returned by getRoot.
 */
public final class ActivityEditEquipmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnEditEquipment;

  /**
   * The four edit fields and their TextInputLayout wrappers are separate fields with separate IDs,
   * so the layout must give an ID to both the wrapper and the field inside it.
   */
  @NonNull
  public final AppCompatEditText etManufacturer;

  @NonNull
  public final AppCompatEditText etModel;

  @NonNull
  public final AppCompatEditText etSerialNumber;

  @NonNull
  public final AppCompatEditText etTag;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout systemCheckTextInput;

  @NonNull
  public final TextInputLayout textInputManufacturer;

  @NonNull
  public final TextInputLayout textInputModel;

  @NonNull
  public final TextInputLayout textInputSerialnumber;

  @NonNull
  public final TextInputLayout textInputTag;

  /**
   * A binding object for an included layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarEditEquipmentDetails;

  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final AppCompatTextView tvEquipmentName;

  @NonNull
  public final AppCompatTextView tvProjectName;

  @NonNull
  public final AppCompatTextView tvProjectNameTxt;

  @NonNull
  public final AppCompatAutoCompleteTextView tvSystemCheck;

  /**
   * Takes twenty-one arguments in the order used by the call in bind. Several arguments share a
   * type: four AppCompatEditText, five TextInputLayout, three AppCompatTextView and two Guideline.
   * Swapping two of the same type still compiles but binds the wrong view, so keep the constructor
   * and the call aligned when editing.
   */
  private ActivityEditEquipmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatButton btnEditEquipment,
      @NonNull AppCompatEditText etManufacturer, @NonNull AppCompatEditText etModel,
      @NonNull AppCompatEditText etSerialNumber, @NonNull AppCompatEditText etTag,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout systemCheckTextInput,
      @NonNull TextInputLayout textInputManufacturer, @NonNull TextInputLayout textInputModel,
      @NonNull TextInputLayout textInputSerialnumber, @NonNull TextInputLayout textInputTag,
      @NonNull ToolbarLayoutBinding toolbarEditEquipmentDetails, @NonNull TopViewBinding topView,
      @NonNull AppCompatTextView tvEquipmentName, @NonNull AppCompatTextView tvProjectName,
      @NonNull AppCompatTextView tvProjectNameTxt,
      @NonNull AppCompatAutoCompleteTextView tvSystemCheck) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnEditEquipment = btnEditEquipment;
    this.etManufacturer = etManufacturer;
    this.etModel = etModel;
    this.etSerialNumber = etSerialNumber;
    this.etTag = etTag;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.progressBar = progressBar;
    this.systemCheckTextInput = systemCheckTextInput;
    this.textInputManufacturer = textInputManufacturer;
    this.textInputModel = textInputModel;
    this.textInputSerialnumber = textInputSerialnumber;
    this.textInputTag = textInputTag;
    this.toolbarEditEquipmentDetails = toolbarEditEquipmentDetails;
    this.topView = topView;
    this.tvEquipmentName = tvEquipmentName;
    this.tvProjectName = tvProjectName;
    this.tvProjectNameTxt = tvProjectNameTxt;
    this.tvSystemCheck = tvSystemCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent; the caller must attach getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout's own top view. With
    // attach set here, inflate would return the parent. The parent still supplies layout params,
    // and the add below does the attaching. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_equipment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEquipmentDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Labeled block used as an early exit. Because id is declared outside the block and set before
    // each lookup, it still holds the failing ID after any break.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnEditEquipment;
      AppCompatButton btnEditEquipment = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEquipment == null) {
        break missingId;
      }

      id = R.id.etManufacturer;
      AppCompatEditText etManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (etManufacturer == null) {
        break missingId;
      }

      id = R.id.etModel;
      AppCompatEditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.etSerialNumber;
      AppCompatEditText etSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNumber == null) {
        break missingId;
      }

      id = R.id.etTag;
      AppCompatEditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This lookup and tv_system_check use snake_case resource IDs while the fields are
      // camelCase, so a search for the field name in the layout XML will not find them.
      id = R.id.system_check_text_input;
      TextInputLayout systemCheckTextInput = ViewBindings.findChildViewById(rootView, id);
      if (systemCheckTextInput == null) {
        break missingId;
      }

      id = R.id.textInputManufacturer;
      TextInputLayout textInputManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (textInputManufacturer == null) {
        break missingId;
      }

      id = R.id.textInputModel;
      TextInputLayout textInputModel = ViewBindings.findChildViewById(rootView, id);
      if (textInputModel == null) {
        break missingId;
      }

      id = R.id.textInputSerialnumber;
      TextInputLayout textInputSerialnumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputSerialnumber == null) {
        break missingId;
      }

      id = R.id.textInputTag;
      TextInputLayout textInputTag = ViewBindings.findChildViewById(rootView, id);
      if (textInputTag == null) {
        break missingId;
      }

      id = R.id.toolbarEditEquipmentDetails;
      View toolbarEditEquipmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditEquipmentDetails == null) {
        break missingId;
      }
      // Any exception from ToolbarLayoutBinding.bind leaves bind from this point, ahead of the
      // later lookups, and is not the missing-ID error below.
      ToolbarLayoutBinding binding_toolbarEditEquipmentDetails = ToolbarLayoutBinding.bind(toolbarEditEquipmentDetails);

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Same pattern as the toolbar: a null check on the included root view, then delegation to
      // TopViewBinding.bind.
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvEquipmentName;
      AppCompatTextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectNameTxt;
      AppCompatTextView tvProjectNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameTxt == null) {
        break missingId;
      }

      id = R.id.tv_system_check;
      // findChildViewById is generic, so the type check happens at this assignment; a view of
      // another class under this ID throws ClassCastException instead of reaching the missing-ID
      // error.
      AppCompatAutoCompleteTextView tvSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCheck == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top-level view must be a
      // ConstraintLayout. This runs only after all twenty lookups succeed.
      return new ActivityEditEquipmentDetailsBinding((ConstraintLayout) rootView, bottomView,
          btnEditEquipment, etManufacturer, etModel, etSerialNumber, etTag, guidelineLeft,
          guidelineRight, progressBar, systemCheckTextInput, textInputManufacturer, textInputModel,
          textInputSerialnumber, textInputTag, binding_toolbarEditEquipmentDetails, binding_topView,
          tvEquipmentName, tvProjectName, tvProjectNameTxt, tvSystemCheck);
    }
    // Example: if etTag is absent, every earlier lookup succeeded, id is R.id.etTag, and the
    // message ends with a name of the form package:id/etTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
