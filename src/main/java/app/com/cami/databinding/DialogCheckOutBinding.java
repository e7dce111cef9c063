/*
 * Wraps the dialog_check_out layout so callers reach its checkboxes, radio buttons, text fields,
 * images and buttons through typed fields instead of repeated id lookups. Both inflate overloads
 * end in bind. bind looks up every required child under the root, stops at the first one that is
 * absent and throws a NullPointerException naming that id. When every lookup succeeds, it hands
 * all the views to the private constructor. The resulting object only holds references, so its
 * fields stay tied to the one view tree that getRoot returns.
 */
package app.com.cami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.cami.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Once an instance is built, every view field is final and non-null.
 */
public final class DialogCheckOutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id Cb_isChecked, so if it cannot be found the error shows that resource name,
   * not this field name.
   */
  @NonNull
  public final AppCompatCheckBox CbIsChecked;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatCheckBox checkboxInputType;

  @NonNull
  public final AppCompatCheckBox checkboxMandatory;

  @NonNull
  public final CardView cvAddCheckoutDetails;

  @NonNull
  public final AppCompatEditText etCheckout;

  @NonNull
  public final AppCompatEditText etInputType;

  @NonNull
  public final AppCompatImageView ivAddCheckoutDetails;

  @NonNull
  public final AppCompatImageView ivCheckoutPhotoDelete;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatRadioButton rbCheckboxNormal;

  @NonNull
  public final AppCompatRadioButton rbCheckboxYesNoNA;

  @NonNull
  public final RadioGroup rgCheckListType;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCheckListType;

  @NonNull
  public final AppCompatTextView tvCheckoutAttachment;

  @NonNull
  public final AppCompatTextView tvCheckoutCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores references; all null checks have already happened in bind.
   */
  private DialogCheckOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox CbIsChecked, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatCheckBox checkboxInputType, @NonNull AppCompatCheckBox checkboxMandatory,
      @NonNull CardView cvAddCheckoutDetails, @NonNull AppCompatEditText etCheckout,
      @NonNull AppCompatEditText etInputType, @NonNull AppCompatImageView ivAddCheckoutDetails,
      @NonNull AppCompatImageView ivCheckoutPhotoDelete, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatRadioButton rbCheckboxNormal,
      @NonNull AppCompatRadioButton rbCheckboxYesNoNA, @NonNull RadioGroup rgCheckListType,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvCheckListType,
      @NonNull AppCompatTextView tvCheckoutAttachment,
      @NonNull AppCompatTextView tvCheckoutCategory, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.CbIsChecked = CbIsChecked;
    this.btnSave = btnSave;
    this.checkboxInputType = checkboxInputType;
    this.checkboxMandatory = checkboxMandatory;
    this.cvAddCheckoutDetails = cvAddCheckoutDetails;
    this.etCheckout = etCheckout;
    this.etInputType = etInputType;
    this.ivAddCheckoutDetails = ivAddCheckoutDetails;
    this.ivCheckoutPhotoDelete = ivCheckoutPhotoDelete;
    this.ivClose = ivClose;
    this.rbCheckboxNormal = rbCheckboxNormal;
    this.rbCheckboxYesNoNA = rbCheckboxYesNoNA;
    this.rgCheckListType = rgCheckListType;
    this.tvCategory = tvCategory;
    this.tvCheckListType = tvCheckListType;
    this.tvCheckoutAttachment = tvCheckoutAttachment;
    this.tvCheckoutCategory = tvCheckoutCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it for layout params without adding the
    // view; the view is added in the next step, and only when asked.
    View root = inflater.inflate(R.layout.dialog_check_out, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the same ids, including one inflated elsewhere.
   */
  @NonNull
  public static DialogCheckOutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // sought. Only the return at the end of the block skips the throw below.
    missingId: {
      // The lookups run in a fixed order, so the error names the first absent view in that order.
      // For example, if btnSave and tvTitle are both missing, the block exits at the second check
      // with id set to btnSave, and tvTitle is never searched.
      id = R.id.Cb_isChecked;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. The assignment also casts to the field's type, so a view of another class under this
      // id fails with a ClassCastException rather than the missing-view error.
      AppCompatCheckBox CbIsChecked = ViewBindings.findChildViewById(rootView, id);
      if (CbIsChecked == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkboxInputType;
      AppCompatCheckBox checkboxInputType = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInputType == null) {
        break missingId;
      }

      id = R.id.checkboxMandatory;
      AppCompatCheckBox checkboxMandatory = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMandatory == null) {
        break missingId;
      }

      id = R.id.cvAddCheckoutDetails;
      CardView cvAddCheckoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvAddCheckoutDetails == null) {
        break missingId;
      }

      id = R.id.etCheckout;
      AppCompatEditText etCheckout = ViewBindings.findChildViewById(rootView, id);
      if (etCheckout == null) {
        break missingId;
      }

      id = R.id.etInputType;
      AppCompatEditText etInputType = ViewBindings.findChildViewById(rootView, id);
      if (etInputType == null) {
        break missingId;
      }

      id = R.id.ivAddCheckoutDetails;
      AppCompatImageView ivAddCheckoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCheckoutDetails == null) {
        break missingId;
      }

      id = R.id.ivCheckoutPhotoDelete;
      AppCompatImageView ivCheckoutPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckoutPhotoDelete == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbCheckboxNormal;
      AppCompatRadioButton rbCheckboxNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckboxNormal == null) {
        break missingId;
      }

      id = R.id.rbCheckboxYesNoNA;
      AppCompatRadioButton rbCheckboxYesNoNA = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckboxYesNoNA == null) {
        break missingId;
      }

      id = R.id.rgCheckListType;
      RadioGroup rgCheckListType = ViewBindings.findChildViewById(rootView, id);
      if (rgCheckListType == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCheckListType;
      AppCompatTextView tvCheckListType = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckListType == null) {
        break missingId;
      }

      id = R.id.tvCheckoutAttachment;
      AppCompatTextView tvCheckoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutAttachment == null) {
        break missingId;
      }

      id = R.id.tvCheckoutCategory;
      AppCompatTextView tvCheckoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogCheckOutBinding((ConstraintLayout) rootView, CbIsChecked, btnSave,
          checkboxInputType, checkboxMandatory, cvAddCheckoutDetails, etCheckout, etInputType,
          ivAddCheckoutDetails, ivCheckoutPhotoDelete, ivClose, rbCheckboxNormal, rbCheckboxYesNoNA,
          rgCheckListType, tvCategory, tvCheckListType, tvCheckoutAttachment, tvCheckoutCategory,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example ending in id/btnSave, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
